/*
 * Drives the Articulation (new programme) form the Registration tile opens for Lerato, using the
 * steps inherited from RegistrationFormSteps. A typical test fills the request tab, saves,
 * confirms with the one-time code, and then checks the rows the test server stored or what the
 * form shows when it is opened again. The tests cover the module exemption, a blended-learning
 * seed that hides the tuition question, and debit order and RPL values that survive reopening.
 * They also cover refusal when the tuition answer is missing, qualification and employment rows,
 * contact rows, and document uploads. home keeps the logged-in main screen so a second openForm
 * within one test reuses it.
 */
package com.pelratec.mancosa.ui.registrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.ui.activity.MainActivity;
import com.pelratec.mancosa.ui.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Applying for a new programme: the NewProg form the Registration tile opens for Lerato. */
public class ArticulationTest extends RegistrationFormSteps {

    /**
     * Null until the first openForm; a reopen within the same test skips logging in again.
     */
    private MainActivity home;

    /**
     * Assigns the inherited form field, which every step method reads, so it must run before any
     * of them.
     */
    private void openForm() {
        if (home == null)
            home = login(LERATO, LERATO_PASSWORD);
        form = openHomeTile(home, HomeFragment.REREGISTRATION_FORM);
        settle();
    }

    @Test
    public void appliesForNewProgrammeWithModuleExemption() {
        openForm();
        assertEquals("Articulation Request", form.getTitle().toString());
        fillRequest();
        save();
        enterOneTimeCode(LERATO);

        assertEquals("Articulation registration request saved successfully.", dialogMessage());
        // Once the request is saved the request tab hides its submit area; the qualifications tab
        // later shows it again.
        assertEquals(View.GONE, form.findViewById(R.id.layoutSubmit).getVisibility());
        List<JsonObject> saved = server.rows("ArticulatData", LERATO);
        assertEquals(1, saved.size());
        JsonObject request = saved.get(0);
        // The picks resolve to the server's ids: programme 12 and intake 105.
        assertEquals("12", request.get("New_IntakeProgramId").getAsString());
        assertEquals("105", request.get("New_IntakeId").getAsString());
        // The Yes answer to Registration To Tuition is stored as Y.
        assertEquals("Y", request.get("RegisteredToTuition").getAsString());
        assertEquals(today(), request.get("DateofEnrollmentContract").getAsString()); // the contract date field's default
        // The exemption list holds the single row fillRequest added, with Leadership stored as
        // module 2101.
        JsonObject exemption = request.getAsJsonArray("_RegistrationRequestsExemptionsList").get(0).getAsJsonObject();
        assertEquals("2101", exemption.get("ProgramModuleId").getAsString());
        assertEquals("Durban University of Technology", exemption.get("ClearedFromInstitution").getAsString());
    }

    @Test
    public void appliesInBlendedLearningWhereTheTuitionQuestionIsHidden() throws Exception {
        useSeed(t -> {
            // Re-seeds programme 12 and payment plan 1 under id 2, so the choices fillRequest
            // makes are still offered after Blended Learning is picked.
            seedRow(t, "ProgramDDL", "ProgramId", "12").addProperty("LearningModeId", "2");
            seedRow(t, "regpaymentplansr", "id", "1").addProperty("ParentID", "2");
        });
        openForm();
        pick(R.id.tvLearningModeDD, "Blended Learning");
        // fillRequest checks this visibility and skips the tuition pick while the question is
        // hidden.
        assertEquals(View.GONE, form.findViewById(R.id.llRegistrationToTuitions).getVisibility());
        fillRequest();
        save();
        enterOneTimeCode(LERATO);
        assertEquals("Articulation registration request saved successfully.", dialogMessage());
    }

    @Test
    public void reopensADebitOrderApplicationWithBranchNameCodeAndRplChoiceInPlace() {
        openForm();
        fillRequest();
        // Overrides the Electronic transfer method fillRequest picked.
        pick(R.id.tvPaymentMethodDD, "Debit order");
        View page = form.getWindow().getDecorView();
        type(page, R.id.etDebitOrderBankName, "First National Bank");
        type(page, R.id.etDebitOrderBranchCode, "250655");
        type(page, R.id.etDebitOrderBranchName, "Durban Central");
        type(page, R.id.etDebitOrderAccountNumber, "62000000001");
        // One click turns the RPL switch on; the NDP switch is left untouched.
        form.findViewById(R.id.switchRPLRegistration).performClick();
        save();
        enterOneTimeCode(LERATO);

        // Closing and reopening loads the form from the saved application, which is what the
        // following asserts check.
        closeTopScreen();
        openForm();
        page = form.getWindow().getDecorView();
        assertEquals("Durban Central", text(page, R.id.etDebitOrderBranchName));
        assertEquals("250655", text(page, R.id.etDebitOrderBranchCode));
        assertTrue(((Checkable) form.findViewById(R.id.switchRPLRegistration)).isChecked());
        assertFalse(((Checkable) form.findViewById(R.id.switchNDPApplication)).isChecked());
    }

    @Test
    public void refusesToSaveWithoutTheRegistrationToTuitionAnswer() {
        openForm();
        save();
        assertEquals("Please Select Registration To Tuition", latestToast());
        // No one-time code was requested, so validation stopped the save before the server was
        // asked for one.
        assertTrue(server.rows("OTP", LERATO).isEmpty());
        // The dropdown is left blank rather than given a default answer.
        assertEquals("", ((TextView) form.findViewById(R.id.tvRegistrationToTuitionsDD)).getText().toString());
    }

    @Test
    public void savesQualificationsAndEmploymentThatReadBack() {
        openForm();
        fillRequest();
        save();
        enterOneTimeCode(LERATO);

        openTab(R.id.tabsArticulation, 2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.layoutSubmit).getVisibility());
        // The new row is appended after the one already loaded, which is why lastRow finds it.
        form.findViewById(R.id.imageQualificationsRow).performClick();
        View row = lastRow(R.id.linearNewQualifications);
        type(row, R.id.etInstitutionQualification, "Durban University of Technology");
        pick(row.findViewById(R.id.tvQualificationCategoryDD), "NQF level 7");
        pick(row.findViewById(R.id.tvQualificationDD), "Bachelor degree");
        pick(row.findViewById(R.id.tvQualificationNQFLevelDD), "NQF level 7");
        // The year lists count back from the current year, so relative years are offered in any
        // year the test runs.
        pick(row.findViewById(R.id.tvFromYearDD), yearsAgo(6));
        pick(row.findViewById(R.id.tvToYearDD), yearsAgo(4));
        pick(row.findViewById(R.id.tvDurationInYearsDD), "3Years");
        pick(row.findViewById(R.id.tvIsHighestQualificationDD), "Yes");
        save();
        assertEquals("Data Submitted successfully.", dialogMessage());
        ViewGroup rows = form.findViewById(R.id.linearNewQualifications);
        // Two rows: the qualification already on record and the one just saved.
        assertEquals(2, rows.getChildCount());
        assertEquals("NQF level 7", text(rows.getChildAt(1), R.id.tvQualificationNQFLevelDD));

        // Editing the saved row must update its record; the stored count stays at two.
        type(rows.getChildAt(1), R.id.etInstitutionQualification, "Mangosuthu University of Technology");
        save();
        List<JsonObject> stored = server.rows("StudentQualificationsList", LERATO);
        assertEquals(2, stored.size());
        assertEquals("Mangosuthu University of Technology", stored.get(1).get("NameOfSchoolOrInstitutionOrUniversity").getAsString());
        assertEquals("Mangosuthu University of Technology", text(lastRow(R.id.linearNewQualifications), R.id.etInstitutionQualification));
        rows.getChildAt(0).findViewById(R.id.imageViewRemoveQualificationRow).performClick(); // the remaining row keeps its own record
        // After the removal, index 0 is the former second row, so its edit must reach record 1
        // while record 0 keeps Durban High School.
        type(rows.getChildAt(0), R.id.etInstitutionQualification, "University of Johannesburg");
        save();
        stored = server.rows("StudentQualificationsList", LERATO);
        assertEquals("Durban High School", stored.get(0).get("NameOfSchoolOrInstitutionOrUniversity").getAsString());
        assertEquals("University of Johannesburg", stored.get(1).get("NameOfSchoolOrInstitutionOrUniversity").getAsString());

        openTab(R.id.tabsArticulation, 3);
        form.findViewById(R.id.imageEmploymentRow).performClick();
        row = lastRow(R.id.linearNewEmployments);
        type(row, R.id.etEmployer, "Ethekwini Municipality");
        pick(row.findViewById(R.id.tvSectorDD), "Public sector");
        pick(row.findViewById(R.id.tvJobCategoryDDQualification), "Finance");
        type(row, R.id.etEmploymentFromDate, "01-Mar-2022");
        pick(row.findViewById(R.id.tvIsCurrentEmployerDD), "Yes");
        type(row, R.id.etEmployerCell, "0313111111");
        type(row, R.id.etEmployerEmail, "hr@durban.example");
        type(row, R.id.etEmployerBuildingNumber, "166");
        type(row, R.id.etEmployerBuildingName, "City Hall");
        type(row, R.id.etEmployerStreetName, "Anton Lembede Street");
        type(row, R.id.etEmployerPostalCode, "4001");
        pick(row.findViewById(R.id.tvCountryDDQualification), "South Africa");
        // The province list depends on the chosen country, so it must load before a province is
        // picked.
        settle();
        pick(row.findViewById(R.id.tvProvinceDD), "KwaZulu-Natal");
        pick(row.findViewById(R.id.tvCityDD), "Durban");
        save();
        assertEquals("Data Submitted successfully.", dialogMessage());
        List<JsonObject> employments = server.rows("StudentEmploymentsList", LERATO);
        // The employment already on record plus the new one.
        assertEquals(2, employments.size());
        assertEquals("Ethekwini Municipality", employments.get(1).get("Organization").getAsString());
        assertEquals("Durban", text(lastRow(R.id.linearNewEmployments), R.id.tvCityDD));
    }

    @Test
    public void editsContactDetailsThatReadBack() {
        openForm();
        fillRequest();
        save();
        enterOneTimeCode(LERATO);

        openTab(R.id.tabsArticulation, 1);
        View phone = lastRow(R.id.linearContactNumberStudent);
        // The phone row loaded from the profile is of type Cell phone.
        assertEquals("Cell phone", text(phone, R.id.tvContactTypeDD));
        type(phone, R.id.etContact, "0829998877");
        form.findViewById(R.id.imageViewAddEmailRowStudent).performClick();
        View email = lastRow(R.id.linearContactEmailStudent);
        pick(email.findViewById(R.id.tvEmailTypeDD), "Work");
        type(email, R.id.etEmail, "lerato@work.example");
        form.findViewById(R.id.imageViewAddCourierAddressRowStudent).performClick();
        View address = lastRow(R.id.linearCourierAddressStudent);
        pick(address.findViewById(R.id.tvAddressTypeTypeDD), "Postal");
        type(address, R.id.etHouseNumber, "PO Box 12");
        pick(address.findViewById(R.id.tvCountry), "South Africa");
        settle();
        pick(address.findViewById(R.id.tvProvince), "Gauteng");
        pick(address.findViewById(R.id.tvCity), "Pretoria");
        save();
        assertEquals("Data Submitted successfully.", dialogMessage());
        assertEquals("0829998877", server.rows("Phones", LERATO).get(0).get("PhoneNumber").getAsString());
        // Adding an email row stores a second email rather than replacing the first.
        assertEquals(2, server.rows("Emails", LERATO).size());
        // The new postal address is the second address row, with Pretoria stored as city 4.
        assertEquals("4", server.rows("Addresses", LERATO).get(1).get("CityId").getAsString());

        closeTopScreen();
        openForm();
        assertEquals("January 2027", ((TextView) form.findViewById(R.id.tvNewIntakeDD)).getText().toString()); // the saved application's intake and campus
        assertEquals("Johannesburg Campus", ((TextView) form.findViewById(R.id.tvCampusDD)).getText().toString());
        openTab(R.id.tabsArticulation, 1);
        assertEquals("0829998877", text(lastRow(R.id.linearContactNumberStudent), R.id.etContact));
        assertEquals("lerato@work.example", text(lastRow(R.id.linearContactEmailStudent), R.id.etEmail));
        assertEquals("Pretoria", text(lastRow(R.id.linearCourierAddressStudent), R.id.tvCity));
    }

    @Test
    public void uploadsSupportingDocuments() throws Exception {
        openForm();
        fillRequest();
        View exemption = lastRow(R.id.linearAddModuleExemptionRequest);
        // pickDocument grants storage access, chooses the documents entry and returns the file to
        // the form as the picker's result.
        pickDocument(exemption.findViewById(R.id.ivCompletionCertificate), "leadership-certificate.pdf", "%PDF-1.4 certificate");
        // The attachment is only taken once the dialog's send button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSend).performClick();
        assertEquals("leadership-certificate.pdf", text(exemption, R.id.tvCompletionCertificate));
        save();
        enterOneTimeCode(LERATO);

        openTab(R.id.tabsArticulation, 4);
        ((Spinner) form.findViewById(R.id.spDocumentType)).setSelection(1);
        pump();
        pickDocument(form.findViewById(R.id.ivImageDocument), "id-copy.pdf", "%PDF-1.4 id");
        Dialog confirm = ShadowDialog.getLatestDialog();
        type(confirm.getWindow().getDecorView(), R.id.etDocDescription, "Certified copy");
        confirm.findViewById(R.id.btnSend).performClick();
        settle();
        assertEquals("File Submitted successfully.", dialogMessage());
        assertTrue(text(lastRow(R.id.linearDocuments), R.id.file_picker_text).startsWith("Copy of ID"));
        String requestId = server.rows("ArticulatData", LERATO).get(0).get("RegistrationRequestId").getAsString();
        List<JsonObject> files = server.rows("Files", LERATO);
        // The exemption certificate goes up with the request save through
        // RegistrationOtherFile/Post, then the tab's document through RegistrationFile/Post, in
        // that order.
        assertEquals(2, files.size());
        assertEquals("RegistrationOtherFile/Post", files.get(0).get("Method").getAsString());
        assertEquals("RegistrationFile/Post", files.get(1).get("Method").getAsString());
        // The tab's document is the second supporting-document row and must point at the saved
        // request.
        JsonObject document = server.rows("SupportingDocuments", LERATO).get(1);
        assertEquals(requestId, document.get("RequestId").getAsString());
        assertEquals("1", document.get("UploadDocumentTypeId").getAsString());
        // The bytes stored on the server must equal what the picked file held.
        assertEquals("%PDF-1.4 id", new String(server.file(files.get(1).get("FilePath").getAsString())));
    }

    /**
     * Casts the view found by id to TextView; a wrong id fails loudly rather than returning a
     * wrong value.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
