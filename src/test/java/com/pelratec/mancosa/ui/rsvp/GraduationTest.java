/*
 * Drives the graduation screens end to end under Robolectric. Each test logs a seeded student in
 * and opens a Home tile. It then works the form through its views, spinners, popup menus and
 * dialogs, and reads what reached the test server through server.rows and server.file. The private
 * steps at the end hold the repeated gestures: logging in past the message dialog, selecting a
 * spinner item, and returning a written file from the document picker. Each step pumps or idles
 * the looper afterwards, so the screen's listeners and posted work get a chance to run before the
 * next assertion.
 */
package com.pelratec.mancosa.ui.rsvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.ui.activity.MainActivity;
import com.pelratec.mancosa.ui.fragments.HomeFragment;
import com.pelratec.mancosa.ui.imageView.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;

/** Graduation RSVP and the ceremony data change, from the Home tiles. */
public class GraduationTest extends AppTestSupport {

    /**
     * Walks an attending RSVP from the form to the stored row and back. The seat map returns its
     * choice to the RSVP screen, and the ID proof is confirmed in its own dialog before the form's
     * send. When reopened, the screen shows the stored answer instead of the form.
     */
    @Test
    public void rsvpWithSessionSeatsAndIdProofIsSentAndShownAgain() throws Exception {
        MainActivity main = loginSipho();
        RSVPActivity rsvp = (RSVPActivity) openHomeTile(main, HomeFragment.GRADUATION);
        settle();
        assertEquals("Mr Sipho Dlamini,", text(rsvp, R.id.tvStudentName));

        rsvp.findViewById(R.id.rbAttending).performClick();
        Spinner venue = rsvp.findViewById(R.id.spVenue);
        // Choosing attending leaves the venue preset and locked, so the test checks its position
        // and enabled state instead of selecting it.
        assertEquals(1, venue.getSelectedItemPosition()); // the college's venue for Sipho, read-only
        assertFalse(venue.isEnabled());
        select(rsvp, R.id.spGraduationDate, 1);
        Spinner sessions = rsvp.findViewById(R.id.spSession);
        assertEquals(3, sessions.getCount()); // both sessions of the date
        select(rsvp, R.id.spSession, 1);
        assertEquals("Reporting Time: 08:30", text(rsvp, R.id.tvReportingTime));
        // Position 3 of the guests spinner is the choice read back as NoOfGuests "2" in the stored
        // row below.
        select(rsvp, R.id.spNoOfGuestsAttending, 3); // "2 Guests"

        rsvp.findViewById(R.id.btnSelectSeats).performClick();
        SelectSeatsActivity seats = startNext(SelectSeatsActivity.class);
        settle();
        View map = seats.findViewById(R.id.tableLayout);
        // The click on seat 301 must leave the selection unchanged. The assertion lists only the
        // two seats taken here, with tag "303" shown as "R1:3" and "304" as "R1:4".
        map.findViewWithTag("301").performClick(); // held by another graduate
        map.findViewWithTag("303").performClick();
        map.findViewWithTag("304").performClick();
        assertEquals("R1:3, R1:4", text(seats, R.id.tvSelectedSeats));
        seats.findViewById(R.id.btnProceed).performClick();
        closeTopScreen();
        // Closing the seat screen after Proceed brings the choice back to the RSVP form, which
        // shows it with the "Selected Seats: " prefix.
        assertEquals("Selected Seats: R1:3, R1:4", text(rsvp, R.id.tvSelectedSeats));

        select(rsvp, R.id.spDocumentType, 1); // ID Proof
        attachDocument(rsvp, rsvp.findViewById(R.id.ivImageDocument), "id.pdf");
        // The attachment opens a confirmation dialog, and its send button handles the file. Only
        // after that does the form's own send submit the RSVP.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSend).performClick();
        settle();
        rsvp.findViewById(R.id.btnSend).performClick();
        settle();

        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Data Submitted Successfully.", shadowOf(done).getMessage().toString());
        JsonObject g = server.rows("GraduationDetails", SIPHO).get(0);
        assertEquals("A", g.get("RSVPType").getAsString());
        assertEquals("21", g.get("GraduationDateId").getAsString());
        assertEquals("10:00", g.get("SessionStartTime").getAsString());
        assertEquals("2", g.get("NoOfGuests").getAsString());
        assertEquals("Y", g.get("UploadedIDProof").getAsString());
        assertTrue(server.file(g.get("UploadIDProofFilePath").getAsString()) != null);
        // Seats 301 to 304 are checked by id. For "303" and "304", compareTo("303") is 0 or more,
        // so they must now belong to this student. "301" and "302" compare below zero and must
        // still belong to the other registration number. The row text serves as the failure
        // message.
        for (JsonObject seat : server.rows("seatsallocation"))
            if (seat.get("VenueSeatListId").getAsString().matches("30[1-4]"))
                assertEquals(seat.toString(), seat.get("VenueSeatListId").getAsString().compareTo("303") >= 0 ? SIPHO : "MAN2018777",
                        seat.get("RegistrationNumber").getAsString());

        // OK on the success dialog and closing the screen lead back to MainActivity, so the tile
        // is opened afresh.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        closeTopScreen();
        RSVPActivity again = (RSVPActivity) openHomeTile(main, HomeFragment.GRADUATION);
        settle();
        // A stored RSVP switches the screen to its summary: the submitted-data block is visible,
        // the form is gone, and the seats come back from the server.
        assertEquals(View.VISIBLE, again.findViewById(R.id.linearRsvpSubmittedData).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.linearRsvpForm).getVisibility());
        assertEquals("Selected Seats: R1:3, R1:4", text(again, R.id.tvSelectedSeats));

        again.findViewById(R.id.tvGraduationQueryEmail).performClick();
        // The started intent carries the mail intent as its EXTRA_INTENT, so the action, mailto
        // data and address extra are read from that inner intent.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:graduation@studentportal.example", mail.getData().toString());
        assertEquals("graduation@studentportal.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        again.findViewById(R.id.tvGraduationDetails).performClick();
        Intent letter = nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), letter.getComponent().getClassName());
        // The letter link is expected under the server's media base URL, with the registration
        // number in the file name.
        assertEquals(server.mediaBaseUrl() + "/Graduation/MAN2019042_GraduationLetter.html", letter.getStringExtra("redirectUrl"));
    }

    /**
     * Not attending calls for a courier address. The first send is refused while the building is
     * empty. The send after the address screen stores the edited address together with RSVPType
     * "N".
     */
    @Test
    public void notAttendingSendsTheEditedCourierAddress() {
        RSVPActivity rsvp = (RSVPActivity) openHomeTile(loginSipho(), HomeFragment.GRADUATION);
        settle();
        rsvp.findViewById(R.id.rbNotAttending).performClick();
        rsvp.findViewById(R.id.btnSend).performClick(); // the building is still empty
        // The refusal shows only in the building field's background, which is checked through the
        // drawable resource it was created from.
        assertEquals(R.drawable.error_style, shadowOf(rsvp.findViewById(R.id.tvBuilding).getBackground()).getCreatedFromResId());

        rsvp.findViewById(R.id.btnEditAddress).performClick();
        EditAddressActivity edit = startNext(EditAddressActivity.class);
        settle();
        ((EditText) edit.findViewById(R.id.etBuildingName)).setText("Oxford Parks");
        // Province is set before city, and each is followed by the wait in select, so the city
        // choice is made after the province choice has been handled.
        select(edit, R.id.spProvince, 3); // Western Cape
        select(edit, R.id.spCity, 1); // Cape Town
        edit.findViewById(R.id.btnSave).performClick();
        closeTopScreen();
        // Saving and closing the edit screen copies the new city into the RSVP form before the
        // second send.
        assertEquals("Cape Town", text(rsvp, R.id.tvCity));
        rsvp.findViewById(R.id.btnSend).performClick();
        settle();

        JsonObject address = server.rows("CourierDetails", SIPHO).get(0);
        assertEquals("Oxford Parks", address.get("BuildingName").getAsString());
        assertEquals("Cape Town", address.get("City").getAsString());
        assertEquals("N", server.rows("GraduationDetails", SIPHO).get(0).get("RSVPType").getAsString());
    }

    /**
     * Changing the surname and the venue each call for a proof document. A send with neither
     * attached stops at a toast. Once both are attached, the acknowledged send stores one
     * modification row with the new surname, venue id and reason.
     */
    @Test
    public void ceremonyDataChangeFromItsHomeTile() throws Exception {
        MainActivity main = loginSipho();
        GraduationCermonyActivity ceremony = (GraduationCermonyActivity) openHomeTile(main, HomeFragment.GRADUATION_CERMONY);
        settle();
        // The extra 100 ms lets work posted with a delay on opening run before the registration
        // number and surname are read.
        idleFor(100);
        assertEquals("MAN2019042", text(ceremony, R.id.tvRegistrationNumber));
        assertEquals("Dlamini", text(ceremony, R.id.etSurname));

        ((EditText) ceremony.findViewById(R.id.etSurname)).setText("Dlamini-Zulu");
        // Editing the surname makes the proof section appear, and the venue and reason choices do
        // the same for the venue-change proof.
        assertEquals(View.VISIBLE, ceremony.findViewById(R.id.llProofOfDocuments).getVisibility());
        select(ceremony, R.id.spVenue, 2); // Gallagher Convention Centre
        select(ceremony, R.id.spReasonForVenueChange, 2); // Work commitments
        assertEquals(View.VISIBLE, ceremony.findViewById(R.id.llVenueChangeLayout).getVisibility());
        ceremony.findViewById(R.id.btnSend).performClick();
        assertEquals("Please Select Proof of Documents.", latestToast());

        attachDocument(ceremony, ceremony.findViewById(R.id.ivProofOfDocuments), "marriage.pdf");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSend).performClick();
        settle();
        attachDocument(ceremony, ceremony.findViewById(R.id.ivVenueChangeProof), "employer.pdf");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSend).performClick();
        settle();
        acknowledgeAndSend(ceremony);

        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Data Submitted Successfully.", shadowOf(done).getMessage().toString());
        JsonObject change = server.rows("CeremonyDataModifications", SIPHO).get(0);
        assertEquals("Dlamini-Zulu", change.get("Surname").getAsString());
        assertEquals("2", change.get("VenueId").getAsString());
        assertEquals("Work commitments", change.get("Reason").getAsString());
        assertEquals("Y", change.get("UploadedIDProof").getAsString());
        assertEquals("Y", change.get("UploadedVenueChangeProof").getAsString());

        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        closeTopScreen();
        GraduationCermonyActivity again = (GraduationCermonyActivity) openHomeTile(main, HomeFragment.GRADUATION_CERMONY);
        settle();
        // After a change is stored, reopening the tile shows the no-data block and an alert saying
        // it has been submitted.
        assertEquals(View.VISIBLE, again.findViewById(R.id.linearNoDataLayout).getVisibility());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("has been submitted"));
    }

    @Test
    public void savedTitleLastInTheListIsPreselected() throws Exception {
        // The seed change runs before login, so the student row already carries PrefixId "4" when
        // the screen loads and the title spinner opens at position 4.
        useSeed(tables -> seedRow(tables, "Students", "UserName", SIPHO).addProperty("PrefixId", "4")); // Dr
        RSVPActivity rsvp = (RSVPActivity) openHomeTile(loginSipho(), HomeFragment.GRADUATION);
        settle();
        assertEquals(4, ((Spinner) rsvp.findViewById(R.id.spTitle)).getSelectedItemPosition());
        rsvp.findViewById(R.id.rbAttending).performClick();
        assertEquals(View.GONE, rsvp.findViewById(R.id.tvMandatoryDocDetails).getVisibility()); // no ID proof asked
    }

    /**
     * Only the surname changes and the venue stays as it was, so the Reason field must be sent as
     * an empty string.
     */
    @Test
    public void ceremonyChangeWithTheSameVenueSendsNoReason() throws Exception {
        GraduationCermonyActivity ceremony = (GraduationCermonyActivity) openHomeTile(loginSipho(), HomeFragment.GRADUATION_CERMONY);
        settle();
        idleFor(100);
        ((EditText) ceremony.findViewById(R.id.etSurname)).setText("Dlamini-Zulu");
        attachDocument(ceremony, ceremony.findViewById(R.id.ivProofOfDocuments), "marriage.pdf");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSend).performClick();
        settle();
        acknowledgeAndSend(ceremony);
        assertEquals("", server.rows("CeremonyDataModifications", SIPHO).get(0).get("Reason").getAsString());
    }

    // ------------------------------------------------------------------ steps

    private void acknowledgeAndSend(GraduationCermonyActivity ceremony) {
        ((CheckBox) ceremony.findViewById(R.id.cbAcknowledge)).setChecked(true);
        ((CheckBox) ceremony.findViewById(R.id.cbAcceptTerms)).setChecked(true);
        // Ticks both acknowledgement boxes, presses send and settles, so the upload and the result
        // dialog have run before the caller asserts.
        ceremony.findViewById(R.id.btnSend).performClick();
        settle();
    }

    private MainActivity loginSipho() {
        MainActivity main = login(SIPHO, SIPHO_PASSWORD);
        // Logging in this student leaves a message dialog open. Dismissing it makes the latest
        // dialog afterwards belong to the screen under test.
        ShadowDialog.getLatestDialog().dismiss(); // Sipho's message sheet
        pump();
        return main;
    }

    private void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // The 50 ms idle after setSelection lets the spinner's selection listener and any posted
        // loading run before later steps read dependent views.
        idleFor(50);
    }

    /** Attaches a file through the screen's picker menu (Documents), as the student picks it. */
    private void attachDocument(Activity screen, View attach, String name) throws Exception {
        // Granting both storage permissions first keeps the attach click from stopping at a
        // permission request.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        attach.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not driven by touch, so its listener is called directly with the Documents
        // item to start the picker.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.documents));
        pump();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picker launch also sits in the application's queue of started activities. Taking it
        // off here means a later read of that queue, such as the mail check, meets the intent
        // started after it.
        shadowOf(app).getNextStartedActivity();
        File file = new File(screen.getFilesDir(), name);
        Files.write(file.toPath(), ("scan of " + name).getBytes());
        // The picker answers RESULT_OK with the file URI as data. The caller then presses send on
        // the confirmation dialog this opens.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        pump();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
