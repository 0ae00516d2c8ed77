/*
 * Exercises each special request raised from the Special Request Home tile under Robolectric. A
 * test opens the request screen and fills it through dropdown popups, the long-list screen,
 * spinners, check boxes and the document picker. It then saves and types the one-time code the
 * server stored for the student. Finally it checks the rows the test server received and what the
 * screen shows when opened again. The private steps at the end hold these shared gestures. pick,
 * chooseFromList and attach find their item by visible text and fail when it is absent, while
 * lastCode, typeCode and confirmLatestDialog expect their dialog or row to be the latest one.
 */
package com.pelratec.mancosa.ui.specialRequests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.pelratec.mancosa.ui.specialRequests.Aegrotat.AegrotatActivity;
import com.pelratec.mancosa.ui.specialRequests.Aegrotat.AegrotatListActivity;
import com.pelratec.mancosa.ui.specialRequests.Deferral.DeferralActivity;
import com.pelratec.mancosa.ui.specialRequests.Deregistration.DeregistrationActivity;
import com.pelratec.mancosa.ui.specialRequests.RegistrationChangeRequests.ElectiveChangeActivity;
import com.pelratec.mancosa.ui.specialRequests.RegistrationChangeRequests.ManageExemptionsActivity;
import com.pelratec.mancosa.ui.specialRequests.RegistrationChangeRequests.ProgramChangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The special requests a student raises from the Home tile "Special Request": each is filled in,
 * confirmed with the one-time code the server sends and read back from the server replacement.
 */
public class SpecialRequestsTest extends AppTestSupport {

    /**
     * The seeded student already has one aegrotat request, so the new request becomes the second
     * row both on the server and in the list. It is then opened again with its module and
     * document.
     */
    @Test
    public void aegrotatIsListedSavedWithItsDocumentAndOpensAgain() throws Exception {
        SpecialRequestActivity home = openSpecialRequests();
        home.findViewById(R.id.linearAegrotat).performClick();
        AegrotatListActivity list = startNext(AegrotatListActivity.class);
        settle();
        ListView requests = list.findViewById(R.id.listView);
        assertEquals(1, requests.getAdapter().getCount());

        list.findViewById(R.id.logAegrotat).performClick();
        // Peeking leaves the launch queued; its intent is kept because it is needed later to hand
        // the form's result back to this list.
        Intent newRequest = shadowOf(list).peekNextStartedActivityForResult().intent;
        AegrotatActivity form = startNext(AegrotatActivity.class);
        settle();
        TextView intake = form.findViewById(R.id.tvIntake);
        assertEquals("January 2025", intake.getText().toString()); // the student's own intake, fixed
        assertFalse(intake.isEnabled());
        pick(form.findViewById(R.id.tvExaminationType), "Final examination");
        pick(form.findViewById(R.id.tvSupplyExaminationType), "Aegrotat examination");
        LinearLayout modules = form.findViewById(R.id.linearAegrotatModules);
        // Row 1 is a module already granted, and it shows its status. Row 0 is the one ticked, and
        // it comes back alone when the request is reopened.
        assertEquals("Status: Approved", text(modules.getChildAt(1), R.id.tvAlreadyApplied)); // Economics 1, granted before
        ((CheckBox) modules.getChildAt(0).findViewById(R.id.cbAegrotatSelectedModule)).setChecked(true);
        ((EditText) form.findViewById(R.id.etReason)).setText("Admitted to hospital on the exam day");
        attach(form, R.id.spDocumentType, "Medical certificate", form.findViewById(R.id.ivImageDocument), "note.pdf", "Doctor's note");
        form.findViewById(R.id.tvSave).performClick();
        settle();
        // Saving asks for the one-time code instead of posting at once, and the request is stored
        // only once the right code is typed.
        typeCode(lastCode());

        List<JsonObject> saved = server.rows("aegrotatlist", THANDI);
        assertEquals(2, saved.size());
        // Index 1 holds the new request, after the seeded one at index 0.
        JsonObject request = saved.get(1);
        assertEquals("Admitted to hospital on the exam day", request.get("ReasonForApplication").getAsString());
        assertEquals("4", request.get("SuppExaminationTypeId").getAsString());
        assertEquals("1101", request.getAsJsonArray("_AegrotatModulesList").get(0).getAsJsonObject().get("ModuleId").getAsString());
        JsonObject document = server.rows("SupportingDocuments", THANDI).get(0);
        // The supporting document is tied to the request through RequestId, which must equal the
        // request's own AegrotatRequestId.
        assertEquals(request.get("AegrotatRequestId").getAsString(), document.get("RequestId").getAsString());
        assertEquals("Medical certificate", document.get("UploadDocumentType").getAsString());
        assertEquals("Aegrotat request submitted successfully.", confirmLatestDialog());

        // The form's result code and intent are passed to the list by hand, as finishing the form
        // would. The list then reloads and shows two rows.
        shadowOf(list).receiveResult(newRequest, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
        assertEquals(2, requests.getAdapter().getCount());
        // getView builds the row for position 1, so its status and module-count texts can be read
        // without scrolling.
        View row = requests.getAdapter().getView(1, null, requests);
        assertEquals("Waiting", text(row, R.id.tvRequestStatus));
        assertEquals("1", text(row, R.id.tvModulesRequestCount));

        // Clicking the new row opens the form again, filled from the stored request.
        requests.performItemClick(row, 1, 1);
        AegrotatActivity opened = startNext(AegrotatActivity.class);
        settle();
        // text takes a View, so lookups on an activity go through its window's decor view.
        assertEquals("Admitted to hospital on the exam day", text(opened.getWindow().getDecorView(), R.id.etReason));
        assertEquals("Aegrotat examination", text(opened.getWindow().getDecorView(), R.id.tvSupplyExaminationType));
        LinearLayout appliedFor = opened.findViewById(R.id.linearAegrotatModules);
        assertEquals(1, appliedFor.getChildCount());
        assertEquals("Financial Accounting 1", text(appliedFor.getChildAt(0), R.id.tvModule));
        assertEquals(1, ((LinearLayout) opened.findViewById(R.id.linearDocuments)).getChildCount());
    }

    /**
     * A deferral for a whole year is saved with its modules and document, and reopens as a
     * read-only record with no submit block.
     */
    @Test
    public void deferralOfAYearIsSavedWithItsModulesAndShownAgain() throws Exception {
        SpecialRequestActivity home = openSpecialRequests();
        home.findViewById(R.id.linearDeferral).performClick();
        DeferralActivity form = startNext(DeferralActivity.class);
        settle();
        // The three picks run in this order, and each settles before the next, so every dropdown
        // is read after the choice before it has been handled.
        pick(form.findViewById(R.id.tvDeferralSemYear), "Year");
        pick(form.findViewById(R.id.tvDeferralYearData), "Year 2");
        pick(form.findViewById(R.id.tvPreferredNewIntake), "July 2027");
        LinearLayout modules = form.findViewById(R.id.linearDeferralModules);
        // The module rows appear only after the picks, each carrying the chosen intake.
        assertEquals(3, modules.getChildCount()); // the modules of year 2, moved to the chosen intake
        assertEquals("July 2027", text(modules.getChildAt(0), R.id.tvNewIntake));
        ((EditText) form.findViewById(R.id.etReason)).setText("Moving abroad for work this year");
        attach(form, R.id.spDocumentType, "Proof of payment", form.findViewById(R.id.ivImageDocument), "letter.pdf", "Employer letter");
        ((CheckBox) form.findViewById(R.id.cbAcknowledge)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cbAcceptTerms)).setChecked(true);
        form.findViewById(R.id.tvSave).performClick();
        settle();
        typeCode(lastCode());

        JsonObject deferral = server.rows("DeferralData", THANDI).get(0);
        // Choosing "Year" is stored as "Y", and "Year 2" as DeferralYear "2".
        assertEquals("Y", deferral.get("DeferralForYearOrSem").getAsString());
        assertEquals("2", deferral.get("DeferralYear").getAsString());
        assertEquals("106", deferral.get("PreferredIntakeId").getAsString());
        assertEquals(3, deferral.getAsJsonArray("_RegistrationRequestModules").size());
        // The document's RequestId must match the DeferralId of the stored deferral.
        assertEquals(deferral.get("DeferralId").getAsString(), server.rows("SupportingDocuments", THANDI).get(0).get("RequestId").getAsString());
        confirmLatestDialog();

        home.findViewById(R.id.linearDeferral).performClick();
        DeferralActivity again = startNext(DeferralActivity.class);
        settle();
        View shown = again.getWindow().getDecorView();
        assertEquals("Year 2", text(shown, R.id.tvDeferralYearData));
        assertEquals("July 2027", text(shown, R.id.tvPreferredNewIntake));
        assertEquals("Moving abroad for work this year", text(shown, R.id.etReason));
        assertEquals(View.GONE, again.findViewById(R.id.layoutSubmit).getVisibility());
    }

    /**
     * A deregistration is saved first. When it is opened again, its liabilities must be answered
     * in a dialog before the stored form is shown.
     */
    @Test
    public void deregistrationIsSavedAndItsLiabilitiesAcceptedAfterwards() throws Exception {
        SpecialRequestActivity home = openSpecialRequests();
        saveDeregistration(home, "Copy of ID");
        JsonObject request = server.rows("DeRegData", THANDI).get(0);
        assertEquals("Cannot afford the fees", request.get("ReasonForRequest").getAsString());
        assertEquals(1, server.rows("SupportingDocuments", THANDI).size());
        confirmLatestDialog();

        // Opened again: the fees still owed are shown to be accepted before anything else.
        home.findViewById(R.id.linearDeRegistration).performClick();
        startNext(DeregistrationActivity.class);
        settle();
        // On reopening, the latest dialog is the liabilities one, with two liability rows.
        Dialog liabilities = ShadowDialog.getLatestDialog();
        assertEquals(2, ((LinearLayout) liabilities.findViewById(R.id.linearLiabilitiesDetails)).getChildCount());
        // Submitting with no type chosen stops at a toast and must post nothing to
        // AcceptedLiabilities.
        liabilities.findViewById(R.id.tvSubmit).performClick(); // no answer chosen yet
        assertEquals("Please Select Type", latestToast());
        assertTrue(server.rows("AcceptedLiabilities", THANDI).isEmpty());
        pick(liabilities.findViewById(R.id.tvType), "Yes");
        liabilities.findViewById(R.id.tvSubmit).performClick();
        settle();
        assertEquals("Data submitted successfully..", confirmLatestDialog());
        request = server.rows("DeRegData", THANDI).get(0);
        // Answering "Yes" sets both the accept and the acknowledge flag to "Y" on the same
        // deregistration row.
        assertEquals("Y", request.get("AcceptLiability").getAsString());
        assertEquals("Y", request.get("AcknowledgeLiability").getAsString());

        home.findViewById(R.id.linearDeRegistration).performClick();
        DeregistrationActivity shown = startNext(DeregistrationActivity.class);
        settle();
        // Once the liabilities are answered, reopening shows the stored form with its reason.
        assertEquals("Cannot afford the fees", text(shown.getWindow().getDecorView(), R.id.etReason));
    }

    @Test
    public void deregistrationUploadsEachDocumentUnderItsOwnType() throws Exception {
        // Two document types give two attach rounds and two uploads.
        saveDeregistration(openSpecialRequests(), "Copy of ID", "Proof of payment");
        List<JsonObject> files = server.rows("Files", THANDI);
        assertEquals(2, files.size());
        // Each upload is named after its document type, and the Files rows keep the order of
        // attachment.
        assertTrue(files.get(0).get("FileName").getAsString().endsWith("_Copy of ID.pdf"));
        assertTrue(files.get(1).get("FileName").getAsString().endsWith("_Proof of payment.pdf"));
    }

    /**
     * A programme change is saved with one module and a document. Reopened, it shows the waiting
     * state, and its liabilities are then accepted from a link.
     */
    @Test
    public void programmeChangeIsPostedWaitsForAuthorisationAndItsLiabilitiesAreAccepted() throws Exception {
        SpecialRequestActivity home = openSpecialRequests();
        home.findViewById(R.id.linearChangeProgramRegistration).performClick();
        ProgramChangeActivity form = startNext(ProgramChangeActivity.class);
        settle();
        // The new learning mode and year open filled with the student's current values.
        assertEquals("Distance Learning", text(form.getWindow().getDecorView(), R.id.tvNewLearningMode)); // the current ones
        assertEquals("Year 2", text(form.getWindow().getDecorView(), R.id.tvNewYearOfProgramme));
        pick(form.findViewById(R.id.tvNewProgrammeStructureIntake), "January 2027");
        pick(form.findViewById(R.id.tvNewProgramme), "Bachelor of Business Administration");
        // Intake, programme and option are picked in order, each settled. After the option, one
        // module group for the chosen intake is shown.
        pick(form.findViewById(R.id.tvNewRegistrationOption), "Option 1");
        LinearLayout groups = form.findViewById(R.id.linearNewProgram);
        assertEquals(1, groups.getChildCount());
        assertEquals("January 2027", text(groups.getChildAt(0), R.id.tvAssessmentIntake));
        // The first module of the group is ticked as the one to take under the new programme.
        LinearLayout group = groups.getChildAt(0).findViewById(R.id.linearModuleGroupItem);
        ((CheckBox) group.getChildAt(0).findViewById(R.id.cbRetRegSelectedModule)).setChecked(true);
        ((EditText) form.findViewById(R.id.etReason)).setText("I want to study business administration");
        attach(form, R.id.spDocumentType, "Academic transcript", form.findViewById(R.id.ivImageDocument), "transcript.pdf", "Transcript");
        ((CheckBox) form.findViewById(R.id.cbAcknowledge)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cbAcceptTerms)).setChecked(true);
        form.findViewById(R.id.tvSave).performClick();
        settle();
        typeCode(lastCode());

        JsonObject request = server.rows("PreviousRequests", THANDI).get(0);
        assertEquals("PRG", request.get("RegistrationChangeTypeCode").getAsString());
        assertEquals("5013", request.get("New_IntakeProgramId").getAsString());
        assertEquals("I want to study business administration", request.get("ReasonToChange").getAsString());
        // The requested modules and the supporting document both carry the RegistrationChangeId of
        // the request row.
        assertEquals(request.get("RegistrationChangeId").getAsString(),
                server.rows("ChangeRequestedModulesList", THANDI).get(0).get("RegistrationChangeId").getAsString());
        assertEquals(request.get("RegistrationChangeId").getAsString(), server.rows("SupportingDocuments", THANDI).get(0).get("RequestId").getAsString());
        assertEquals("Data Submitted Successfully.", confirmLatestDialog());

        home.findViewById(R.id.linearChangeProgramRegistration).performClick();
        ProgramChangeActivity waiting = startNext(ProgramChangeActivity.class);
        settle();
        View shown = waiting.getWindow().getDecorView();
        // While the change waits, the request form is hidden and the save control shows the
        // waiting text instead.
        assertEquals(View.GONE, waiting.findViewById(R.id.llChangeRequest).getVisibility());
        assertEquals("Bachelor of Business Administration", text(shown, R.id.tvChangeRequestProgram));
        assertEquals("Waiting For Authorisation", text(shown, R.id.tvSave));
        // Here the liabilities dialog opens from its own link, not on opening as it does for
        // deregistration.
        waiting.findViewById(R.id.tvLiabilities).performClick();
        Dialog liabilities = ShadowDialog.getLatestDialog();
        pick(liabilities.findViewById(R.id.tvType), "Yes");
        liabilities.findViewById(R.id.tvSubmit).performClick();
        settle();
        assertEquals("Data submitted successfully..", confirmLatestDialog());
        assertEquals("Y", server.rows("PreviousRequests", THANDI).get(0).get("AcceptLiability").getAsString());
    }

    @Test
    public void electiveChangeIsPostedAndThenWaits() throws Exception {
        SpecialRequestActivity home = openSpecialRequests();
        home.findViewById(R.id.linearChangeElectiveModules).performClick();
        ElectiveChangeActivity form = startNext(ElectiveChangeActivity.class);
        settle();
        LinearLayout electives = form.findViewById(R.id.linearElectiveChange);
        assertEquals(2, electives.getChildCount());
        // Child 1 is the elective switched to, and the reason goes in that row's own field.
        View taxation = electives.getChildAt(1);
        assertEquals("Taxation 3", text(taxation, R.id.tvModule));
        ((CheckBox) taxation.findViewById(R.id.cbElectiveModule)).setChecked(true);
        ((EditText) taxation.findViewById(R.id.etReason)).setText("Taxation fits my work");
        ((CheckBox) form.findViewById(R.id.cbAcknowledge)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cbAcceptTerms)).setChecked(true);
        form.findViewById(R.id.tvSave).performClick();
        settle();
        typeCode(lastCode());

        JsonObject request = server.rows("PreviousRequests", THANDI).get(0);
        // PreviousRequests holds both change kinds; the type code tells this one apart from a
        // programme change.
        assertEquals("EM", request.get("RegistrationChangeTypeCode").getAsString());
        JsonObject module = server.rows("ElectiveChangeRequestedModulesList", THANDI).get(0);
        assertEquals("1303", module.get("ModuleId").getAsString());
        assertEquals("105", module.get("New_AssessmentIntakeId").getAsString());
        assertEquals("Taxation fits my work", module.get("ReasonToChange").getAsString());
        assertEquals("Data Submitted Successfully.", confirmLatestDialog());

        home.findViewById(R.id.linearChangeElectiveModules).performClick();
        ElectiveChangeActivity waiting = startNext(ElectiveChangeActivity.class);
        settle();
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.llWaitingRequest).getVisibility());
        assertEquals("Elective module change", text(waiting.getWindow().getDecorView(), R.id.tvRequestType));
    }

    @Test
    public void exemptionIsRequestedWithItsCertificateAndListed() throws Exception {
        SpecialRequestActivity home = openSpecialRequests();
        home.findViewById(R.id.linearManageExemptionsModules).performClick();
        ManageExemptionsActivity form = startNext(ManageExemptionsActivity.class);
        settle();
        // Each tap on the add image appends one exemption row; this test fills row 0.
        form.findViewById(R.id.imageManageExemptionsModules).performClick();
        View row = ((LinearLayout) form.findViewById(R.id.linearManageExemptionsModules)).getChildAt(0);
        pick(row.findViewById(R.id.tvModuleInProgrammeApplying), "Economics 1");
        ((EditText) row.findViewById(R.id.etInstitutionName)).setText("University of Durban");
        ((EditText) row.findViewById(R.id.etCompletedProgramme)).setText("Diploma in Economics");
        ((EditText) row.findViewById(R.id.etCompletedModuleName)).setText("Economics 101");
        pick(row.findViewById(R.id.tvModuleNQFLevel), "NQF level 6");
        ((EditText) row.findViewById(R.id.etMarksObtained)).setText("72");
        pick(row.findViewById(R.id.tvCourseCompleted), "Yes");
        pick(row.findViewById(R.id.tvYearCompleted), "2019");
        // Passing 0 and null skips the document-type spinner, and the row's own certificate image
        // opens the picker.
        attach(form, 0, null, row.findViewById(R.id.ivCompletionCertificate), "diploma.pdf", "Diploma");
        settle();
        // The certificate is uploaded as soon as it is confirmed, before saving, by a call whose
        // method name starts with UploadRegistrationDocs.
        assertTrue(server.rows("Files", THANDI).get(0).get("Method").getAsString().startsWith("UploadRegistrationDocs"));
        form.findViewById(R.id.tvSave).performClick();
        settle();
        typeCode(lastCode());

        assertEquals("ME", server.rows("PreviousRequests", THANDI).get(0).get("RegistrationChangeTypeCode").getAsString());
        JsonObject exemption = server.rows("ExemptedList", THANDI).get(0);
        assertEquals("1102", exemption.get("ProgramModuleId").getAsString());
        assertEquals("University of Durban", exemption.get("ClearedFromInstitution").getAsString());
        assertEquals("2019", exemption.get("YearModuleCleared").getAsString());
        assertNotNull(server.file(server.rows("Files", THANDI).get(0).get("FilePath").getAsString()));
        // The exemption's FilePath must end with the uploaded file's path, so the stored value may
        // carry text in front of it.
        assertTrue(exemption.get("FilePath").getAsString().endsWith(server.rows("Files", THANDI).get(0).get("FilePath").getAsString()));
        assertEquals("Data Submitted Successfully.", confirmLatestDialog());

        home.findViewById(R.id.linearManageExemptionsModules).performClick();
        ManageExemptionsActivity waiting = startNext(ManageExemptionsActivity.class);
        settle();
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.llWaitingRequest).getVisibility());
        // The list menu item opens a dialog listing the stored exemptions with their status.
        shadowOf(waiting).clickMenuItem(R.id.action_list);
        LinearLayout listed = ShadowDialog.getLatestDialog().findViewById(R.id.linearExemptionsDetails);
        assertEquals("Economics 1", text(listed.getChildAt(0), R.id.tvModuleInProgrammeApplying));
        assertEquals("Waiting For Authorisation", text(listed.getChildAt(0), R.id.tvStatus));
    }

    @Test
    public void exemptionRowKeepsItsModuleAfterAnEarlierRowIsDeleted() throws Exception {
        SpecialRequestActivity home = openSpecialRequests();
        home.findViewById(R.id.linearManageExemptionsModules).performClick();
        ManageExemptionsActivity form = startNext(ManageExemptionsActivity.class);
        settle();
        // Three rows are added and the first is deleted, so index 1 now holds the row added third.
        // The module picked there must stay in that row.
        for (int i = 0; i < 3; i++)
            form.findViewById(R.id.imageManageExemptionsModules).performClick();
        LinearLayout rows = form.findViewById(R.id.linearManageExemptionsModules);
        rows.getChildAt(0).findViewById(R.id.imageViewManageExemption).performClick();
        pick(rows.getChildAt(1).findViewById(R.id.tvModuleInProgrammeApplying), "Economics 1");
        assertEquals("Economics 1", text(rows.getChildAt(1), R.id.tvModuleInProgrammeApplying));
    }

    @Test
    public void bursaryIsRequestedFromACompanyAndThenShownAsRaised() throws Exception {
        SpecialRequestActivity home = openSpecialRequests();
        BursaryRequestActivity form = openBursary(home);
        // The bursary form lists three modules before any company is chosen.
        assertEquals(3, ((LinearLayout) form.findViewById(R.id.linearNewProgramModules)).getChildCount()); // the modules it would pay
        // The company comes from the long list screen, not from a popup.
        chooseFromList(form, form.findViewById(R.id.tvBursaryCompany), "Transnet Skills Fund");
        ((EditText) form.findViewById(R.id.etReason)).setText("My employer funds my studies");
        form.findViewById(R.id.tvSave).performClick();
        settle();
        typeCode(lastCode());

        JsonObject request = server.rows("busarylist", THANDI).get(0);
        assertEquals("Transnet Skills Fund", request.get("CompanyName").getAsString());
        assertEquals("My employer funds my studies", request.get("ReasonForRequest").getAsString());
        confirmLatestDialog();

        BursaryRequestActivity again = openBursary(home);
        assertEquals("Transnet Skills Fund", text(again.getWindow().getDecorView(), R.id.tvBursaryCompany));
        // A raised request reopens showing its company, with save disabled.
        assertFalse(again.findViewById(R.id.tvSave).isEnabled());
    }

    /** The shared confirmation step: a wrong one-time code is refused on the phone and nothing is sent. */
    @Test
    public void wrongOneTimeCodeIsRefusedAndTheRightOneSaves() throws Exception {
        BursaryRequestActivity form = openBursary(openSpecialRequests());
        chooseFromList(form, form.findViewById(R.id.tvBursaryCompany), "Sasol Bursary Fund");
        ((EditText) form.findViewById(R.id.etReason)).setText("Sasol sponsors me");
        form.findViewById(R.id.tvSave).performClick();
        settle();
        String code = lastCode();
        // The wrong code always differs from the real one: "000000" when the real code is anything
        // else, "111111" when it is "000000".
        typeCode(code.equals("000000") ? "111111" : "000000");
        assertEquals("Incorrect OTP", latestToast());
        // After the refusal nothing is stored and the code dialog stays open, which the second
        // typeCode call asserts before typing the right code.
        assertTrue(server.rows("busarylist", THANDI).isEmpty());
        typeCode(code);
        assertEquals(1, server.rows("busarylist", THANDI).size());
    }

    /** A required choice left empty is refused before a code is asked for. */
    @Test
    public void emptyRequiredChoiceIsRefused() throws Exception {
        BursaryRequestActivity form = openBursary(openSpecialRequests());
        ((EditText) form.findViewById(R.id.etReason)).setText("No company chosen");
        form.findViewById(R.id.tvSave).performClick();
        settle();
        assertEquals("Please Select Bursary Company", latestToast());
        // No OTP row shows that validation stopped before a code was requested.
        assertTrue(server.rows("OTP", THANDI).isEmpty());
        assertTrue(server.rows("busarylist", THANDI).isEmpty());
    }

    // ------------------------------------------------------------------ the steps every request shares

    private SpecialRequestActivity openSpecialRequests() {
        // Every test in this file logs in as the same student.
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        SpecialRequestActivity home = (SpecialRequestActivity) openHomeTile(main, HomeFragment.SPECIAL_REQUEST);
        settle();
        return home;
    }

    private BursaryRequestActivity openBursary(SpecialRequestActivity home) {
        home.findViewById(R.id.linearBursaryRequest).performClick();
        BursaryRequestActivity form = startNext(BursaryRequestActivity.class);
        settle();
        return form;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Picks an item of a short dropdown (the popup list the form opens) and waits for what it loads. */
    private void pick(TextView dropdown, String item) {
        dropdown.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++)
            if (menu.getMenu().getItem(i).getTitle().toString().equals(item)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                settle();
                return;
            }
        // The failure names the dropdown by its resource entry name.
        fail("no item " + item + " in " + dropdown.getResources().getResourceEntryName(dropdown.getId()));
    }

    /** Picks an item of a long dropdown, which opens the list screen. */
    private void chooseFromList(Activity form, TextView dropdown, String item) {
        dropdown.performClick();
        // The dropdown starts the list screen for a result. Robolectric does not run that screen,
        // so it is built here from the same intent and set up.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        GeneralListActivity listScreen = Robolectric.buildActivity(GeneralListActivity.class, request).setup().get();
        StickyListHeadersListView list = listScreen.findViewById(R.id.lvProjects);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (item.equals(((GeneralListItemModel) list.getAdapter().getItem(i)).getListItemText())) {
                // The click goes to the wrapped ListView, with a null view and i as both position
                // and id. The list screen's result code and intent are then handed back to the
                // form as the answer to the same request.
                list.getWrappedList().performItemClick(null, i, i);
                shadowOf(form).receiveResult(request, shadowOf(listScreen).getResultCode(), shadowOf(listScreen).getResultIntent());
                pump();
                return;
            }
        fail("no item " + item);
    }

    /** Chooses the document type (if given), picks a file through the document picker and confirms it. */
    private void attach(Activity form, int typeSpinner, String type, View attachButton, String name, String text) throws Exception {
        // A null type leaves the spinner untouched.
        if (type != null) {
            Spinner types = form.findViewById(typeSpinner);
            for (int i = 0; i < types.getCount(); i++)
                if (type.equals(types.getItemAtPosition(i)))
                    types.setSelection(i);
            pump();
        }
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        attachButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.documents));
        pump();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File file = new File(form.getFilesDir(), name);
        // The file begins with a PDF header followed by the given text, so each attachment has its
        // own content.
        Files.write(file.toPath(), ("%PDF-1.4 " + text).getBytes());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        pump();
        Dialog confirm = ShadowDialog.getLatestDialog();
        EditText description = confirm.findViewById(R.id.etDocDescription);
        // The description is filled only when the confirmation dialog shows that field; otherwise
        // the dialog is confirmed as it stands.
        if (description != null && description.getVisibility() == View.VISIBLE)
            description.setText(text);
        confirm.findViewById(R.id.btnSend).performClick();
        pump();
    }

    /** Fills the deregistration form with a document of each type, saves it and confirms the code. */
    private void saveDeregistration(SpecialRequestActivity home, String... documentTypes) throws Exception {
        home.findViewById(R.id.linearDeRegistration).performClick();
        DeregistrationActivity form = startNext(DeregistrationActivity.class);
        settle();
        ((EditText) form.findViewById(R.id.etReason)).setText("Cannot afford the fees");
        // Each type gets its own attach round, with a file named after the type, so two types give
        // two uploads.
        for (String type : documentTypes)
            attach(form, R.id.spDocumentType, type, form.findViewById(R.id.ivImageDocument), type + ".pdf", type);
        ((CheckBox) form.findViewById(R.id.cbAcknowledge)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cbAcceptTerms)).setChecked(true);
        form.findViewById(R.id.tvSave).performClick();
        settle();
        typeCode(lastCode());
    }

    /** The one-time code the server last sent to the student's phone. */
    private String lastCode() {
        List<JsonObject> codes = server.rows("OTP", THANDI);
        assertFalse("no one-time code was sent", codes.isEmpty());
        // The last OTP row is the most recent code sent.
        return codes.get(codes.size() - 1).get("OTP").getAsString();
    }

    /** Types the code into the code dialog and confirms it. */
    private void typeCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking that the latest dialog holds the pin entry makes a save that was refused before
        // the code step fail here.
        assertTrue("no code dialog", dialog.isShowing() && dialog.findViewById(R.id.txt_pin_entry) != null);
        ((EditText) dialog.findViewById(R.id.txt_pin_entry)).setText(code);
        dialog.findViewById(R.id.tv_yes).performClick();
        // Settling after the confirm lets the code check and any post that follows it run before
        // the caller reads the server.
        settle();
    }

    /** The message of the dialog the screen shows last, after pressing its OK. */
    private String confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog.isShowing());
        // The message is read before OK is pressed, because pressing it closes the dialog.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump();
        return message;
    }
}
