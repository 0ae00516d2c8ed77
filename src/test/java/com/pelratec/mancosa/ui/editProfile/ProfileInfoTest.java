/*
 * Covers ProfileInfoActivity, reached from the Profile tab's View info row. Its basic-details page
 * sends a change request with an ID proof, and its contact-details page saves phones and
 * addresses. Each test logs in, dismisses the message sheet shown at login, opens the Profile tab
 * and the info screen, and edits through the same dropdowns and pickers a student uses. It then
 * saves and checks the server's rows, and where it matters a newly opened info screen. pick
 * handles dropdowns that open either a popup menu or a GeneralListActivity, and attachDocument
 * returns a file through the picker's activity result.
 */
package com.pelratec.mancosa.ui.editProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Profile tab, "View info": basic details change request and contact details. */
public class ProfileInfoTest extends AppTestSupport {

    @Test
    public void basicDetailsChangeIsRequestedWithIdProofAndShownAgain() throws Exception {
        MainActivity main = loginAndOpenProfileTab();
        ProfileInfoActivity info = openViewInfo(main);
        // The page opens with the stored gender and a date of birth shown as dd-MMM-yyyy.
        assertEquals("Male", text(info, R.id.tvGender));
        assertEquals("03-Mar-1987", text(info, R.id.etDOB));

        ((EditText) info.findViewById(R.id.etSurname)).setText("Dlamini-Zulu");
        // The ID change is made of three steps: choosing Passport, typing its number, and
        // attaching a proof file. Attaching raises a confirmation dialog whose send button uploads
        // the file.
        pick(info, info.findViewById(R.id.tvIdType), "Passport");
        ((EditText) info.findViewById(R.id.etIdOrPassportNumber)).setText("A1234567");
        attachDocument(info, info.findViewById(R.id.ivUploadIDProof), "passport.pdf");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnSend).performClick();
        settle();
        assertEquals("Id Proof Uploaded", latestToast());
        // After upload the label shows the server's name for the proof, not the picked name
        // passport.pdf.
        assertEquals("UploadIDProof_MAN2019042.pdf", text(info, R.id.tvUploadIDProof));
        info.findViewById(R.id.tvSave).performClick();
        settle();

        // Saving creates one DataModificationRequests row with the new surname, ID type and
        // number, and the unchanged gender stored as "M".
        List<JsonObject> requests = server.rows("DataModificationRequests", SIPHO);
        assertEquals(1, requests.size());
        JsonObject r = requests.get(0);
        assertEquals("Dlamini-Zulu", r.get("Surname").getAsString());
        assertEquals("2", r.get("IDType").getAsString());
        assertEquals("A1234567", r.get("IDorPassportNumber").getAsString());
        assertEquals("M", r.get("Gender").getAsString());
        String proof = r.get("UploadIDProofFilePath").getAsString();
        assertTrue(proof, proof.endsWith("_UploadIDProof_MAN2019042.pdf"));
        // The stored proof path is cut at "Uploads/" to get the server's file key; its content
        // must be the text attachDocument wrote.
        assertEquals("passport scan", new String(server.file(proof.substring(proof.indexOf("Uploads/")))));

        closeTopScreen();
        // A newly opened info screen must show the requested values, with the date of birth
        // unchanged.
        ProfileInfoActivity again = openViewInfo(main);
        assertEquals("Dlamini-Zulu", text(again, R.id.etSurname));
        assertEquals("Passport", text(again, R.id.tvIdType));
        assertEquals("A1234567", text(again, R.id.etIdOrPassportNumber));
        assertEquals("03-Mar-1987", text(again, R.id.etDOB));
    }

    @Test
    public void contactDetailsAreSavedWithServerPlacesAndReadBack() throws Exception {
        MainActivity main = loginAndOpenProfileTab();
        ProfileInfoActivity info = openViewInfo(main);
        View contacts = contactsTab(info);
        LinearLayout phones = contacts.findViewById(R.id.linearContactNumberStudent);
        LinearLayout addresses = contacts.findViewById(R.id.linearCourierAddressStudent);
        // Before editing, the first phone row and the first address row show the seeded values.
        assertEquals("0837654321", text(phones.getChildAt(0), R.id.etContact));
        View home = addresses.getChildAt(0);
        assertEquals("KwaZulu-Natal", text(home, R.id.tvProvince));

        ((EditText) phones.getChildAt(0).findViewById(R.id.etContact)).setText("0829990000");
        pick(info, home.findViewById(R.id.tvProvince), "Gauteng");
        pick(info, home.findViewById(R.id.tvCity), "Johannesburg");
        // The add button appends a second address row at index 1, which is filled in as a postal
        // address.
        contacts.findViewById(R.id.imageViewAddCourierAddressRowStudent).performClick();
        View postal = addresses.getChildAt(1);
        pick(info, postal.findViewById(R.id.tvAddressTypeTypeDD), "Postal");
        ((EditText) postal.findViewById(R.id.etHouseNumber)).setText("PO Box 55");
        pick(info, postal.findViewById(R.id.tvCountry), "South Africa");
        // settle() sits between the country and province choices, so any loading the country
        // choice started is done before the province dropdown opens.
        settle();
        pick(info, postal.findViewById(R.id.tvProvince), "Western Cape");
        pick(info, postal.findViewById(R.id.tvCity), "Cape Town");
        ((EditText) postal.findViewById(R.id.etPostalCode)).setText("8001");
        contacts.findViewById(R.id.tvSave).performClick();
        settle();

        // Saving ends in an alert. The server must then hold the new phone and two addresses, each
        // with the city picked for it.
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Data Submitted successfully.", shadowOf(done).getMessage().toString());
        assertEquals("0829990000", server.rows("Phones", SIPHO).get(0).get("PhoneNumber").getAsString());
        List<JsonObject> stored = server.rows("Addresses", SIPHO);
        assertEquals(2, stored.size());
        assertEquals("3", stored.get(0).get("CityId").getAsString());
        assertEquals("5", stored.get(1).get("CityId").getAsString());

        // The alert is confirmed and the info screen closed; a new one is opened to check that the
        // values come back.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        closeTopScreen();
        View read = contactsTab(openViewInfo(main));
        assertEquals("0829990000", text(((LinearLayout) read.findViewById(R.id.linearContactNumberStudent)).getChildAt(0), R.id.etContact));
        LinearLayout readAddresses = read.findViewById(R.id.linearCourierAddressStudent);
        assertEquals(2, readAddresses.getChildCount());
        assertEquals("Johannesburg", text(readAddresses.getChildAt(0), R.id.tvCity));
        assertEquals("Postal", text(readAddresses.getChildAt(1), R.id.tvAddressTypeTypeDD));
        assertEquals("Cape Town", text(readAddresses.getChildAt(1), R.id.tvCity));
    }

    @Test
    public void savedAddressesInTwoCountriesKeepTheirCities() {
        // A second address with CountryId "2" is added on the server before login.
        JsonObject postal = new JsonObject();
        for (String[] kv : new String[][]{{"Type", "Student"}, {"AddressTypeId", "2"}, {"HouseOrBuildingOrFlatNumber", "Plot 7"},
                {"CityId", "6"}, {"ProvinceId", "4"}, {"CountryId", "2"}, {"PostalCode", ""}, {"IsPreferredContactAddress", "N"}})
            postal.addProperty(kv[0], kv[1]);
        server.add("Addresses", SIPHO, postal);
        View contacts = contactsTab(openViewInfo(loginAndOpenProfileTab()));
        // Saving with no edits must keep both cities, "1" and "6", even though the addresses lie
        // in different countries.
        contacts.findViewById(R.id.tvSave).performClick();
        settle();

        List<JsonObject> stored = server.rows("Addresses", SIPHO);
        assertEquals(2, stored.size());
        assertEquals("1", stored.get(0).get("CityId").getAsString());
        assertEquals("6", stored.get(1).get("CityId").getAsString());
    }

    @Test
    public void emptySurnameIsRefused() {
        ProfileInfoActivity info = openViewInfo(loginAndOpenProfileTab());
        ((EditText) info.findViewById(R.id.etSurname)).setText("  ");
        info.findViewById(R.id.tvSave).performClick();
        settle();
        // No request may reach the server, and the field gets the error_style background.
        assertTrue(server.rows("DataModificationRequests", SIPHO).isEmpty());
        assertEquals(R.drawable.error_style, shadowOf(info.findViewById(R.id.etSurname).getBackground()).getCreatedFromResId());
    }

    // ------------------------------------------------------------------ steps

    private MainActivity loginAndOpenProfileTab() {
        MainActivity main = login(SIPHO, SIPHO_PASSWORD);
        ShadowDialog.getLatestDialog().dismiss(); // Sipho's message sheet
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_profile);
        pump();
        return main;
    }

    private ProfileInfoActivity openViewInfo(MainActivity main) {
        main.findViewById(R.id.linearViewInfo).performClick();
        ProfileInfoActivity info = startNext(ProfileInfoActivity.class);
        settle();
        return info;
    }

    private View contactsTab(ProfileInfoActivity info) {
        // The contacts page is page 1 of the pager. Its fragment is found by type among the
        // manager's fragments, and the test fails if none is there.
        info.getViewPager().setCurrentItem(1);
        pump();
        for (Fragment f : info.getSupportFragmentManager().getFragments())
            if (f instanceof ContactDetailsFragment)
                return f.getView();
        throw new AssertionError("no contact details tab");
    }

    /** Picks from a dropdown: its popup menu, or the list screen (some dropdowns need a second tap to open). */
    private void pick(Activity screen, TextView dropdown, String item) {
        // The menu shown before the tap is remembered, so a menu left over from an earlier pick is
        // not taken for a new one.
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        // Up to two taps are tried. After each tap, a new popup menu is searched by item title,
        // otherwise a started screen is treated as the list. If neither appears after two taps,
        // the test fails naming the dropdown's id.
        for (int tap = 0; tap < 2; tap++) {
            dropdown.performClick();
            pump();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            if (menu != null && menu != before) {
                for (int i = 0; i < menu.getMenu().size(); i++)
                    if (menu.getMenu().getItem(i).getTitle().toString().equals(item)) {
                        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                        pump();
                        return;
                    }
                throw new AssertionError("no " + item + " in the menu");
            }
            if (shadowOf(app).peekNextStartedActivity() != null) {
                // In the list screen the matching item is clicked by position on the wrapped list,
                // then the list screen is closed so the choice returns to the caller.
                GeneralListActivity list = startNext(GeneralListActivity.class);
                StickyListHeadersListView lv = list.findViewById(R.id.lvProjects);
                for (int i = 0; i < lv.getAdapter().getCount(); i++)
                    if (((GeneralListItemModel) lv.getAdapter().getItem(i)).getListItemText().equals(item)) {
                        lv.getWrappedList().performItemClick(null, i, 0);
                        closeTopScreen();
                        return;
                    }
                throw new AssertionError("no " + item + " in the list");
            }
        }
        throw new AssertionError(dropdown.getResources().getResourceEntryName(dropdown.getId()) + " opened nothing");
    }

    /** Attaches a file through the screen's picker menu (Documents), as the student picks it. */
    private void attachDocument(Activity screen, View attach, String name) throws Exception {
        // Both storage permissions are granted before the attach button is tapped.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        attach.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.documents));
        pump();
        // The picker is taken from the started-for-result queue, and the same start is also
        // removed from the application's started list. Otherwise pick() would later take it for a
        // list screen.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(app).getNextStartedActivity();
        File file = new File(screen.getFilesDir(), name);
        // The content "passport scan" is what the upload test later reads back from the server.
        Files.write(file.toPath(), "passport scan".getBytes());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        pump();
        // No further screen may start once the result is delivered.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /**
     * Reads a TextView's text by id from an activity; the overload below does the same from a row
     * view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
