/*
 * Runs the registration form screen end to end under Robolectric, against the `server` field that
 * comes from AppTestSupport. Each test logs in and opens the form from its home tile, fills it
 * through the view tree, and submits with the one-time code read from the server's outbox. It then
 * checks the rows the server stored and reopens the form to check what it shows. `main` and `reg`
 * are shared state: `openForm` must run first, and `reopen` replaces `reg`. The `pick`, `tick` and
 * `attach` helpers hide how popups, list screens, module rows and the document picker are driven.
 */
package com.pelratec.mancosa.ui.registrations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.activity.MainActivity;
import com.pelratec.mancosa.ui.fragments.HomeFragment;
import com.pelratec.mancosa.ui.imageView.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The Registration Form tile: re-registration (year, semester), returning registration, terms, closed registration. */
public class RegistrationFormTest extends AppTestSupport {
    /**
     * Two more test accounts: the first has a semester-based re-registration with a module limit,
     * the second has no registration open.
     */
    static final String NALEDI = "MAN2021077", NALEDI_PASSWORD = "Naledi@2021";
    static final String AYANDA = "MAN2022015", AYANDA_PASSWORD = "Ayanda@2022";
    /**
     * Start of the alert shown after a successful save; `alertShown` matches it as a prefix, so
     * any text after it is ignored.
     */
    static final String SAVED = "Thank You for the Response.";

    /**
     * Kept by `openForm` so `reopen` can tap the tile again without logging in a second time.
     */
    MainActivity main;
    /**
     * The form screen under test; every helper reads its views from here. After `reopen` it is a
     * new activity, so view references taken earlier belong to the closed screen and must be
     * looked up again.
     */
    Activity reg;

    @Test
    public void reRegistersForTheYearWithADocumentAndReopensTheSavedRequest() throws Exception {
        openForm(THANDI, THANDI_PASSWORD);
        ViewGroup modules = reg.findViewById(R.id.linearModules);
        // One row per module the server lists for this student, so the form neither drops nor adds
        // modules.
        assertEquals(server.rows("modulelist", THANDI).size(), modules.getChildCount());
        tick(modules, "Financial Accounting 3");
        tick(modules, "Taxation 3");
        // The plan is taken from the server's second row rather than typed in, so the later
        // assertions follow whatever the seed holds.
        JsonObject plan = server.rows("paymentplanDDL").get(1);
        pick(reg.findViewById(R.id.tvPaymentPlan), s(plan, "PaymentPlan"));
        JsonObject docType = server.rows("DocumentDDL").get(1);
        // `attach` returns the bytes it wrote, so the stored file can be compared byte for byte
        // further down.
        byte[] slip = attach(s(docType, "UploadDocumentType"), "slip.pdf", "Bank deposit slip");
        submitWithOneTimeCode();

        assertTrue(alertShown(SAVED));
        // Reads the student's first stored request; the save is expected to have produced it.
        JsonObject saved = server.rows("RegDataList", THANDI).get(0);
        assertEquals(s(plan, "PaymentPlanId"), s(saved, "PaymentPlanId"));
        // `ids` joins ModuleId values in stored order, so the two ticked modules must be stored in
        // the order they are listed.
        assertEquals("1301,1303", ids(saved, "_ReRegistrationRequestModules", "ModuleId"));
        JsonObject doc = server.rows("SupportingDocuments", THANDI).get(0);
        // The document row is tied to the request through its RegistrationRequestId.
        assertEquals(s(saved, "RegistrationRequestId"), s(doc, "RequestId"));
        assertEquals(s(docType, "UploadDocumentTypeId"), s(doc, "UploadDocumentTypeId"));
        assertArrayEquals(slip, server.file(s(doc, "FilePath")));

        reopen();
        // Looks up `modules` again because the old group belonged to the closed screen. Three rows
        // with the first and third ticked means the two chosen modules were listed first and
        // third.
        assertEquals("[true, false, true]", ticks(modules = reg.findViewById(R.id.linearModules), R.id.cbReregSelectedModule).toString());
        assertEquals(s(plan, "PaymentPlan"), text(R.id.tvPaymentPlan));
        assertEquals("Bank deposit slip", text(((ViewGroup) reg.findViewById(R.id.linearDocuments)).getChildAt(0).findViewById(R.id.doc_description)));
        // A saved request opens read-only: proforma shown, submit hidden and module boxes not
        // clickable.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.layoutProforma).getVisibility());
        assertEquals(View.GONE, reg.findViewById(R.id.layoutSubmit).getVisibility());
        assertFalse(modules.getChildAt(1).findViewById(R.id.cbReregSelectedModule).isClickable());
        shadowOf(reg).clickMenuItem(R.id.action_edit);   // the server allows the student to edit
        // Edit mode relabels the save button and brings the submit area and clickable boxes back.
        assertEquals("Update Data", text(R.id.tvSave));
        assertEquals(View.VISIBLE, reg.findViewById(R.id.layoutSubmit).getVisibility());
        assertTrue(((ViewGroup) reg.findViewById(R.id.linearModules)).getChildAt(1).findViewById(R.id.cbReregSelectedModule).isClickable());
    }

    @Test
    public void reRegistersBySemesterAndReopensTheSavedRequest() {
        openForm(NALEDI, NALEDI_PASSWORD);
        // The server's limit for this student, two modules, is shown before anything is ticked.
        assertEquals("You can't select more than 2 module(s) during this re-registration.", text(R.id.tvNoOfSelectedModules));
        ViewGroup modules = reg.findViewById(R.id.linearModules);
        tick(modules, "Financial Accounting 3");
        tick(modules, "Taxation 3");
        pick(reg.findViewById(R.id.tvPaymentPlan), "Full payment");
        submitWithOneTimeCode();

        assertTrue(alertShown(SAVED));
        JsonObject saved = server.rows("RegDataList", NALEDI).get(0);
        assertEquals("1301,1303", ids(saved, "_ReRegistrationRequestModules", "ModuleId"));
        // Each stored module row carries a semester value, and both here hold 1.
        assertEquals("1,1", ids(saved, "_ReRegistrationRequestModules", "Semester"));
        reopen();
        // Two rows listed, both ticked as saved.
        assertEquals("[true, true]", ticks(reg.findViewById(R.id.linearModules), R.id.cbReregSelectedModule).toString());
        assertEquals("Full payment", text(R.id.tvPaymentPlan));
    }

    @Test
    public void returningRegistrationCarriesAModuleWithAnExemptionAndADocument() throws Exception {
        // Set before `openForm` so the student row the form loads already carries the flag.
        useSeed(t -> seedRow(t, "StudentInfo", "_student", "5002").addProperty("IsRPLRegistration", "Y")); // an RPL student, not applying for the NDP
        openForm(SIPHO, SIPHO_PASSWORD);
        ViewGroup carried = reg.findViewById(R.id.linearCarryingModules);
        // `names` flattens every group's items, so exactly one carried module is listed.
        assertEquals("[Corporate Finance]", names(carried).toString());
        ViewGroup modules = reg.findViewById(R.id.linearModules);
        tick(modules, "Digital Business Strategy");
        pick(reg.findViewById(R.id.tvPaymentOfFeeDD), "Self");
        pick(reg.findViewById(R.id.tvPaymentMethodDD), "Electronic transfer");
        pick(reg.findViewById(R.id.tvPaymentPlanDD), "Full payment");
        // Tapping the add icon appends an exemption row; child 0 is the first and only one.
        reg.findViewById(R.id.imageViewAddModuleExemptionRequestRowStudent).performClick();
        ViewGroup row = (ViewGroup) ((ViewGroup) reg.findViewById(R.id.linearAddModuleExemptionRequest)).getChildAt(0);
        pick(row.findViewById(R.id.tvModuleInProgrammeApplyingDD), "Leadership");
        ((EditText) row.findViewById(R.id.etInstitution)).setText("Durban University of Technology");
        ((EditText) row.findViewById(R.id.etProgramme)).setText("BTech Management");
        ((EditText) row.findViewById(R.id.etModule)).setText("Leadership 3");
        pick(row.findViewById(R.id.tvModuleNQFLevelDD), "NQF level 7");
        ((EditText) row.findViewById(R.id.etPercentageMarksObtained)).setText("72");
        pick(row.findViewById(R.id.tvCourseCompletedDD), "Yes");
        pick(row.findViewById(R.id.tvYearCompletedDD), "2024");
        // The type name comes from the `Documentddl` rows, a different key from the one the
        // re-registration tests read.
        attach(s(server.rows("Documentddl").get(0), "UploadDocumentType"), "id.pdf", "Certified ID");
        submitWithOneTimeCode();

        assertTrue(alertShown(SAVED));
        JsonObject saved = server.rows("ReturningData", SIPHO).get(0);
        // Five modules are stored, even though only one was ticked on screen.
        assertEquals("2102,2101,2201,2202,2204", ids(saved, "_RetRegModulesList", "ModuleId"));
        // The flags line up position by position with the ids above, so only the first stored
        // module is marked as carried.
        assertEquals("Y,N,N,N,N", ids(saved, "_RetRegModulesList", "IsCarryingModule"));
        // Four fields of the single exemption are joined with commas. This works only because
        // `ids` on a one-element list adds no comma of its own, giving `2101,...,72,2024`.
        assertEquals("2101,Durban University of Technology,72,2024", ids(saved, "_RegistrationRequestsExemptionsList",
                "ProgramModuleId") + "," + ids(saved, "_RegistrationRequestsExemptionsList", "ClearedFromInstitution")
                + "," + ids(saved, "_RegistrationRequestsExemptionsList", "MarksObtainedInModule") + "," + ids(saved, "_RegistrationRequestsExemptionsList", "YearModuleCleared"));
        assertEquals(s(saved, "RegistrationRequestId"), s(server.rows("SupportingDocuments", SIPHO).get(0), "RequestId"));
        // The RPL flag set in the seed is stored as Y, while the NDP flag is stored as N.
        assertEquals("Y N", s(saved, "IsRPLRegistration") + " " + s(saved, "IsNDPApplication"));

        reopen();
        // Reads the boxes of the second module group only: its first item is unticked and its
        // second ticked.
        assertEquals("[false, true]", ticks(((ViewGroup) reg.findViewById(R.id.linearModules)).getChildAt(1), R.id.cbRetRegSelectedModule).toString());
        row = (ViewGroup) ((ViewGroup) reg.findViewById(R.id.linearAddModuleExemptionRequest)).getChildAt(0);
        assertEquals("Leadership", text(row.findViewById(R.id.tvModuleInProgrammeApplyingDD)));
        assertEquals("NQF level 7", text(row.findViewById(R.id.tvModuleNQFLevelDD)));
        assertEquals("Self", text(R.id.tvPaymentOfFeeDD));
        assertEquals("Certified ID", text(((ViewGroup) reg.findViewById(R.id.linearDocuments)).getChildAt(0).findViewById(R.id.doc_description)));
    }

    @Test
    public void returningRegistrationPaidByAGuardianKeepsTheGuardiansContactsAndAddress() {
        openForm(SIPHO, SIPHO_PASSWORD);
        tick(reg.findViewById(R.id.linearModules), "Digital Business Strategy");
        // The guardian section stays hidden until the fee payer is set to a parent or guardian.
        assertEquals(View.GONE, reg.findViewById(R.id.linearGuardianDetails).getVisibility());
        pick(reg.findViewById(R.id.tvPaymentOfFeeDD), "Parent / Guardian");
        assertEquals(View.VISIBLE, reg.findViewById(R.id.linearGuardianDetails).getVisibility());
        pick(reg.findViewById(R.id.tvPaymentMethodDD), "Electronic transfer");
        pick(reg.findViewById(R.id.tvPaymentPlanDD), "Full payment");
        ((EditText) reg.findViewById(R.id.etSurname)).setText("Dlamini");
        ((EditText) reg.findViewById(R.id.etFirstName)).setText("Nomsa");
        pick(reg.findViewById(R.id.tvIdNumberTypeDD), "South African ID");
        ((EditText) reg.findViewById(R.id.etIdNumber)).setText("6504120456082");
        pick(reg.findViewById(R.id.tvRelationshipWithStudentDD), "Parent");
        View phone = ((ViewGroup) reg.findViewById(R.id.linearContactNumber)).getChildAt(0);
        pick(phone.findViewById(R.id.tvCountryDD), "South Africa");
        pick(phone.findViewById(R.id.tvContactTypeDD), "Cell phone");
        ((EditText) phone.findViewById(R.id.etContact)).setText("0825550123");
        View email = ((ViewGroup) reg.findViewById(R.id.linearContactEmail)).getChildAt(0);
        pick(email.findViewById(R.id.tvEmailTypeDD), "Personal");
        ((EditText) email.findViewById(R.id.etEmail)).setText("nomsa.dlamini@example.org");
        View address = ((ViewGroup) reg.findViewById(R.id.linearParentAddress)).getChildAt(0);
        pick(address.findViewById(R.id.tvAddressTypeTypeDD), "Residential");
        ((EditText) address.findViewById(R.id.etStreetName)).setText("12 Florida Road");
        pick(address.findViewById(R.id.tvCountry), "South Africa");
        settle();   // the country's provinces and cities come from the server
        address.findViewById(R.id.tvProvince).performClick();   // the first tap builds the list for the country shown
        pick(address.findViewById(R.id.tvProvince), "KwaZulu-Natal");
        address.findViewById(R.id.tvCity).performClick();
        pick(address.findViewById(R.id.tvCity), "Durban");
        submitWithOneTimeCode();

        assertTrue(alertShown(SAVED));
        JsonObject saved = server.rows("ReturningData", SIPHO).get(0);
        // The fee-payer id and the guardian's stored fields are compared as one space-separated
        // string, so a failure shows all six values at once.
        assertEquals("4 Dlamini Nomsa 1 6504120456082 1", s(saved, "PayResponsibilityOfCourseFeesId") + " " + s(saved, "PrcSurname") + " "
                + s(saved, "PrcFirstName") + " " + s(saved, "PrcIdNumberTypeId") + " " + s(saved, "PrcIdNumber") + " " + s(saved, "PRC_RelationshipId"));
        // The phone row is tagged with a type value and stores the number with country and
        // phone-type ids.
        assertEquals("PRC 0825550123 1 1", ids(saved, "_RegPhonesList", "Type") + " " + ids(saved, "_RegPhonesList", "PhoneNumber") + " "
                + ids(saved, "_RegPhonesList", "CountryId") + " " + ids(saved, "_RegPhonesList", "PhoneTypeId"));
        assertEquals("nomsa.dlamini@example.org", ids(saved, "_RegEmailsList", "Email"));
        // Country, province and city ids of the address row, joined with commas.
        assertEquals("1,1,1", ids(saved, "_RegAddressesList", "CountryId") + "," + ids(saved, "_RegAddressesList", "ProvinceId") + ","
                + ids(saved, "_RegAddressesList", "CityId"));

        reopen();
        // The saved fee payer brings the guardian section back on reopen, filled from the stored
        // request.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.linearGuardianDetails).getVisibility());
        assertEquals("Dlamini Nomsa South African ID 6504120456082 Parent", text(R.id.etSurname) + " " + text(R.id.etFirstName) + " "
                + text(R.id.tvIdNumberTypeDD) + " " + text(R.id.etIdNumber) + " " + text(R.id.tvRelationshipWithStudentDD));
        phone = ((ViewGroup) reg.findViewById(R.id.linearContactNumber)).getChildAt(0);
        assertEquals("South Africa Cell phone 0825550123", text(phone.findViewById(R.id.tvCountryDD)) + " "
                + text(phone.findViewById(R.id.tvContactTypeDD)) + " " + text(phone.findViewById(R.id.etContact)));
        email = ((ViewGroup) reg.findViewById(R.id.linearContactEmail)).getChildAt(0);
        assertEquals("nomsa.dlamini@example.org", text(email.findViewById(R.id.etEmail)));
        address = ((ViewGroup) reg.findViewById(R.id.linearParentAddress)).getChildAt(0);
        assertEquals("Residential 12 Florida Road South Africa KwaZulu-Natal Durban", text(address.findViewById(R.id.tvAddressTypeTypeDD)) + " "
                + text(address.findViewById(R.id.etStreetName)) + " " + text(address.findViewById(R.id.tvCountry)) + " "
                + text(address.findViewById(R.id.tvProvince)) + " " + text(address.findViewById(R.id.tvCity)));
    }

    @Test
    public void readsTheTermsOfTheFormAndTheGeneralTerms() {
        openForm(THANDI, THANDI_PASSWORD);
        // Taps the span whose text is exactly "Re-Registration", which starts the terms screen.
        link("Re-Registration");
        // `startNext` builds and runs the activity the link started.
        TermsAndConditionsActivity terms = startNext(TermsAndConditionsActivity.class);
        String shown = text(terms.findViewById(R.id.tvTermsAndConditions));
        assertTrue(shown, shown.contains("Declaration by student relating to application for Re-Registration"));
        // Only terms in the two wanted categories are checked, each shown as "SeqNum. text"; other
        // categories are not asserted either way.
        for (JsonObject t : server.rows("TermsAndConditions")) {
            String line = s(t, "SeqNum") + ". " + s(t, "TermAndCondition");
            boolean wanted = s(t, "Category").equals("Re-Registration") || s(t, "Category").equals("DISSERTATION");
            if (wanted)
                assertTrue(line, shown.contains(line));
        }
        // The DISSERTATION category appears as its own heading surrounded by blank lines.
        assertTrue(shown.contains("\n\nDISSERTATION\n\n"));
        // `closeTopScreen` returns the screen beneath, the form, so the next link is read from it.
        reg = closeTopScreen();
        link("general");
        Intent web = nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = s(server.rows("TermsAndConditionsURL").get(0), "TermsAndConditionsURL");
        assertEquals(url, web.getStringExtra("redirectUrl"));
        // Strips the media base URL prefix and expects the rest to be a file the fake server
        // holds; `substring` assumes the URL starts with that base.
        assertNotNull(server.file(url.substring(server.mediaBaseUrl().length())));
    }

    @Test
    public void closesWithTheServersMessageWhenNoRegistrationIsOpen() {
        openForm(AYANDA, AYANDA_PASSWORD);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        // The alert title, a blank line and the server's message end up in one message string.
        assertEquals("Info\n\n There is no registration open for you at the moment.", text(info.findViewById(android.R.id.message)));
        // Confirming the alert finishes the form; `pump` runs the queued work before `isFinishing`
        // is checked.
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump();
        assertTrue(reg.isFinishing());
    }

    @Test
    public void refusesAFormWithoutPaymentPlanAndAWrongCode() {
        openForm(THANDI, THANDI_PASSWORD);
        tick(reg.findViewById(R.id.linearModules), "Taxation 3");
        // Terms are accepted but no payment plan is chosen, so only the plan check can refuse the
        // save.
        accept();
        reg.findViewById(R.id.tvSave).performClick();
        settle();
        assertEquals("Please select Payment Option..", latestToast());
        // Validation stops before a code is requested, so no OTP row exists for the student.
        assertTrue(server.rows("OTP", THANDI).isEmpty());

        pick(reg.findViewById(R.id.tvPaymentPlan), "Full payment");
        idleFor(2100);   // the save button is enabled again after 2 s
        reg.findViewById(R.id.tvSave).performClick();
        settle();
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.txt_pin_entry)).setText(oneTimeCode().equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.tv_yes).performClick();
        settle();
        assertEquals("Incorrect OTP", latestToast());
        // A wrong code stores no request.
        assertTrue(server.rows("RegDataList", THANDI).isEmpty());
    }

    @Test
    public void aDocumentAddedWhileEditingIsUploadedOnce() throws Exception {
        openForm(THANDI, THANDI_PASSWORD);
        tick(reg.findViewById(R.id.linearModules), "Taxation 3");
        pick(reg.findViewById(R.id.tvPaymentPlan), "Full payment");
        submitWithOneTimeCode();
        reopen();
        // Edit mode must be on before a document can be added to the saved request.
        shadowOf(reg).clickMenuItem(R.id.action_edit);
        attach(s(server.rows("DocumentDDL").get(0), "UploadDocumentType"), "id.pdf", "Certified ID");
        settle(); // the one-time code is asked once the server has sent it
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.txt_pin_entry)).setText(oneTimeCode());
        otp.findViewById(R.id.tv_yes).performClick();
        settle();
        // Confirming the code stores the new document once.
        assertEquals(1, server.rows("SupportingDocuments", THANDI).size());
        // `tick` toggles, and the earlier module is still ticked, so the request now holds both.
        tick(reg.findViewById(R.id.linearModules), "Strategic Management 3");
        reg.findViewById(R.id.tvSave).performClick();
        settle();
        otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.txt_pin_entry)).setText(oneTimeCode());
        otp.findViewById(R.id.tv_yes).performClick();
        settle();
        assertEquals("1302,1303", ids(server.rows("RegDataList", THANDI).get(0), "_ReRegistrationRequestModules", "ModuleId"));
        // Saving the form again leaves the document count at one, so the document is not sent a
        // second time.
        assertEquals(1, server.rows("SupportingDocuments", THANDI).size());
    }

    // ------------------------------------------------------------------ steps

    void openForm(String user, String password) {
        // `login` returns the main activity, which is kept for `reopen`.
        main = login(user, password);
        // Any dialog shown after login is dismissed before the tile is tapped.
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet != null)
            sheet.dismiss();
        reg = openHomeTile(main, HomeFragment.REREGISTRATION_FORM);
        // Lets the server calls finish so the form is filled before the test reads it.
        settle();
    }

    /**
     * Closes the form and opens it again from the same main screen, so what it shows is reloaded
     * from the server.
     */
    void reopen() {
        closeTopScreen();
        reg = openHomeTile(main, HomeFragment.REREGISTRATION_FORM);
        settle();
    }

    /**
     * Both boxes are checked; the refusal test checks them too, so a later refusal can only come
     * from other fields.
     */
    void accept() {
        ((CheckBox) reg.findViewById(R.id.cbAcknowledge)).setChecked(true);
        ((CheckBox) reg.findViewById(R.id.cbAcceptTerms)).setChecked(true);
    }

    /** Accepts the terms, presses Submit and types the one-time code the server sent. */
    void submitWithOneTimeCode() {
        accept();
        reg.findViewById(R.id.tvSave).performClick();
        settle();
        Dialog otp = ShadowDialog.getLatestDialog();
        // Checks that the latest dialog is the code prompt, not an error alert, before typing into
        // it.
        assertTrue(text(otp.findViewById(R.id.tv_mail_info)).startsWith("Please type the verification code"));
        ((EditText) otp.findViewById(R.id.txt_pin_entry)).setText(oneTimeCode());
        otp.findViewById(R.id.tv_yes).performClick();
        settle();
    }

    /** The code in the latest one-time PIN message the server sent. */
    String oneTimeCode() {
        // The outbox rows are in send order, so the last one is the newest message; an empty
        // outbox makes `get(-1)` throw.
        List<JsonObject> sent = server.rows("Outbox");
        // Takes the first run of six digits in the body; `assertTrue` fails if there is none.
        Matcher m = Pattern.compile("(\\d{6})").matcher(s(sent.get(sent.size() - 1), "Body"));
        assertTrue(m.find());
        return m.group(1);
    }

    /** Chooses a document type, picks a file from the device's documents and confirms it with a description. */
    byte[] attach(String type, String name, String description) throws Exception {
        // Selects the spinner entry by its label. If several match, the last one wins; if none
        // match, the selection stays as it was.
        Spinner types = reg.findViewById(R.id.spDocumentType);
        for (int i = 0; i < types.getAdapter().getCount(); i++)
            if (types.getAdapter().getItem(i).toString().equals(type))
                types.setSelection(i);
        pump();
        // Storage permission is granted before the image icon is tapped.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        reg.findViewById(R.id.ivImageDocument).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Popups are not rendered, so the listener is called directly with the documents item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.documents));
        // The picker the menu started for a result; its intent is needed to route the reply back.
        ShadowActivity.IntentForResult picker = shadowOf(reg).getNextStartedActivityForResult();
        File file = new File(app.getCacheDir(), name);
        // A small file starting with a PDF header plus the description, so each attachment's
        // content differs.
        byte[] bytes = ("%PDF-1.4 " + description).getBytes();
        Files.write(file.toPath(), bytes);
        // Feeds the file URI back as if it had been picked, which then opens the description
        // dialog.
        shadowOf(reg).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        pump();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.etDocDescription)).setText(description);
        confirm.findViewById(R.id.btnSend).performClick();
        pump();
        // The written bytes are returned so callers can compare them with the server's stored
        // copy.
        return bytes;
    }

    /** Opens a dropdown and picks the item: a popup for short lists, the list screen for long ones. */
    void pick(View dropdown, String item) {
        // The popup from an earlier pick is remembered so it is not mistaken for one this click
        // opened.
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        dropdown.performClick();
        pump();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // A new popup means a short list: its item is chosen through the listener.
        if (menu != null && menu != before) {
            for (int i = 0; i < menu.getMenu().size(); i++) {
                MenuItem option = menu.getMenu().getItem(i);
                if (option.getTitle().toString().equals(item)) {
                    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(option);
                    pump();
                    return;
                }
            }
            // A popup without the item fails here rather than falling through to the list-screen
            // path.
            throw new AssertionError("no " + item + " offered");
        }
        // Otherwise the dropdown must have started a list screen for a result.
        ShadowActivity.IntentForResult list = shadowOf(reg).getNextStartedActivityForResult();
        assertNotNull("the dropdown opened nothing", list);
        // Also takes the same start off the application's queue, so a later `nextStartedActivity`
        // does not return it.
        shadowOf(app).getNextStartedActivity();
        // Runs the list screen with the dropdown's own intent, clicks the matching item and hands
        // its result back to the form.
        GeneralListActivity screen = Robolectric.buildActivity(GeneralListActivity.class, list.intent).setup().get();
        StickyListHeadersListView items = screen.findViewById(R.id.lvProjects);
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (((GeneralListItemModel) items.getAdapter().getItem(i)).getListItemText().equals(item)) {
                // Clicks through the wrapped list with a null view and id 0; only the position is
                // used to find the item.
                items.getWrappedList().performItemClick(null, i, 0);
                shadowOf(reg).receiveResult(list.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
                pump();
                return;
            }
        throw new AssertionError("no " + item + " listed");
    }

    /** Taps the underlined word of "I accept ... general & <type> terms and conditions". */
    void link(String word) {
        TextView accept = reg.findViewById(R.id.tvAcceptTerms);
        Spanned text = (Spanned) accept.getText();
        // Spans are compared by the text they cover, and every matching span is clicked.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class))
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(word))
                span.onClick(accept);
        // Lets a started screen or page load settle before the caller inspects it.
        settle();
    }

    /** Ticks the module row (re-registration row or returning group item) showing this name. */
    static void tick(ViewGroup rows, String module) {
        // Clicking toggles, so ticking an already ticked module unticks it, and duplicate names
        // all toggle.
        for (View box : find(rows, module))
            box.performClick();
    }

    /**
     * A row holding a group container is a group and is searched recursively; any other row is
     * matched by its module name.
     */
    static List<View> find(ViewGroup rows, String module) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView name = row.findViewById(R.id.tvModule);
            ViewGroup items = row.findViewById(R.id.linearModuleGroupItem);
            if (items != null)
                out.addAll(find(items, module));
            else if (name != null && name.getText().toString().equals(module))
                out.add(row.findViewById(R.id.cbReregSelectedModule) != null ? row.findViewById(R.id.cbReregSelectedModule) : row.findViewById(R.id.cbRetRegSelectedModule));
        }
        return out;
    }

    static List<Boolean> ticks(View rows, int box) {
        // Given a group row, reads its items; given a plain container, reads its children
        // directly.
        ViewGroup group = rows.findViewById(R.id.linearModuleGroupItem) != null ? rows.findViewById(R.id.linearModuleGroupItem) : (ViewGroup) rows;
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++)
            out.add(((CheckBox) group.getChildAt(i).findViewById(box)).isChecked());
        return out;
    }

    /**
     * Every child is expected to be a group with an item container; a child without one throws.
     */
    static List<String> names(ViewGroup groups) {
        List<String> out = new ArrayList<>();
        for (int g = 0; g < groups.getChildCount(); g++) {
            ViewGroup items = groups.getChildAt(g).findViewById(R.id.linearModuleGroupItem);
            for (int i = 0; i < items.getChildCount(); i++)
                out.add(text(items.getChildAt(i).findViewById(R.id.tvModule)));
        }
        return out;
    }

    /**
     * Searches every dialog shown so far, not just the latest, since other dialogs may open after
     * the save alert.
     */
    boolean alertShown(String start) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.findViewById(android.R.id.message) != null && text(d.findViewById(android.R.id.message)).startsWith(start))
                return true;
        return false;
    }

    String text(int id) {
        return text(reg.findViewById(id));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Gson returns null for a missing key, so a missing field fails with a NullPointerException.
     */
    static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** The values of one field of a list saved with a request, comma separated. */
    static String ids(JsonObject request, String list, String field) {
        StringBuilder out = new StringBuilder();
        for (com.google.gson.JsonElement e : request.getAsJsonArray(list))
            out.append(out.length() > 0 ? "," : "").append(e.getAsJsonObject().get(field).getAsString());
        return out.toString();
    }
}
