/*
 * Tests the DBA application reached through Special Request and its DBA row. openDbaForm logs a
 * student in, taps the row and keeps the screen that opens as the shared form. Thandi is refused:
 * the server's message is shown, the tabs are never built, and pressing OK finishes the screen.
 * Sipho fills the request tab with Doctoral choices and RPL switched on, confirms with the
 * one-time code, and then saves a phone, a qualification and a supporting document on the other
 * tabs. Each save is checked against the server's rows, and the form is reopened to confirm the
 * RPL choice persisted.
 */
package com.pelratec.mancosa.ui.registrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.ui.fragments.HomeFragment;
import com.pelratec.mancosa.ui.registrations.DBA.DBARegistrationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Applying for the DBA: Special Request, DBA row, the form's request, contact, qualification and document tabs. */
public class DBARegistrationTest extends RegistrationFormSteps {

    /**
     * The DBA screen is started by the Special Request screen, so startNext has to pick it up
     * before settle loads its data.
     */
    private void openDbaForm(String student, String password) {
        openHomeTile(login(student, password), HomeFragment.SPECIAL_REQUEST).findViewById(R.id.linearDBA).performClick();
        form = startNext(DBARegistrationActivity.class);
        settle();
    }

    @Test
    public void closesWithTheServersMessageForAStudentWhoCannotApply() {
        openDbaForm(THANDI, THANDI_PASSWORD);
        // The message text comes from the server, prefixed with Info.
        assertEquals("Info\n\n The DBA is open to students of a Masters programme.", dialogMessage());
        // A refused student never gets the tabbed form; the tab layout is absent.
        assertNull(form.findViewById(R.id.tabsDBA));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Pressing OK on the refusal finishes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void appliesForTheDbaWithContactsQualificationAndDocument() throws Exception {
        openDbaForm(SIPHO, SIPHO_PASSWORD);
        assertEquals("DBA Request", form.getTitle().toString());
        // Doctoral is chosen as both category and sub-category, as fillRequest expects.
        fillRequest("Doctoral", "Doctor of Business Administration");
        // Switching RPL on here is what the reopened form checks at the end.
        form.findViewById(R.id.switchRPLRegistration).performClick();
        save();
        enterOneTimeCode(SIPHO);
        assertEquals("DBA registration request saved successfully.", dialogMessage());
        JsonObject request = server.rows("DBAData", SIPHO).get(0);
        // The Doctor of Business Administration pick is stored as programme 14.
        assertEquals("14", request.get("New_IntakeProgramId").getAsString());
        assertEquals(today(), request.get("DateofEnrollmentContract").getAsString()); // the contract date field's default

        openTab(R.id.tabsDBA, 1);
        type(lastRow(R.id.linearContactNumberStudent), R.id.etContact, "0821110000");
        save();
        assertEquals("Data Submitted successfully.", dialogMessage());
        assertEquals("0821110000", server.rows("Phones", SIPHO).get(0).get("PhoneNumber").getAsString());

        openTab(R.id.tabsDBA, 2);
        form.findViewById(R.id.imageQualificationsRow).performClick();
        View row = lastRow(R.id.linearNewQualifications);
        type(row, R.id.etInstitutionQualification, "University of KwaZulu-Natal");
        pick(row.findViewById(R.id.tvQualificationCategoryDD), "NQF level 7");
        pick(row.findViewById(R.id.tvQualificationDD), "Honours degree");
        pick(row.findViewById(R.id.tvQualificationNQFLevelDD), "NQF level 8");
        pick(row.findViewById(R.id.tvFromYearDD), yearsAgo(6));
        pick(row.findViewById(R.id.tvToYearDD), yearsAgo(4));
        pick(row.findViewById(R.id.tvDurationInYearsDD), "2Years");
        pick(row.findViewById(R.id.tvIsHighestQualificationDD), "Yes");
        save();
        assertEquals("Data Submitted successfully.", dialogMessage());
        // Two rows: the qualification already on record and the new one.
        assertEquals(2, ((ViewGroup) form.findViewById(R.id.linearNewQualifications)).getChildCount());
        List<JsonObject> qualifications = server.rows("StudentQualificationsList", SIPHO);
        assertEquals("University of KwaZulu-Natal", qualifications.get(1).get("NameOfSchoolOrInstitutionOrUniversity").getAsString());

        // Tab 4 holds the documents; entry 1 of the type spinner is chosen before attaching.
        openTab(R.id.tabsDBA, 4);
        ((Spinner) form.findViewById(R.id.spDocumentType)).setSelection(1);
        pump();
        pickDocument(form.findViewById(R.id.ivImageDocument), "masters-transcript.pdf", "%PDF-1.4 transcript");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSend).performClick();
        settle();
        assertEquals("File Submitted successfully.", dialogMessage());
        // With no exemption attachment this time, the first supporting-document row is this
        // upload, tied to the saved request id.
        JsonObject document = server.rows("SupportingDocuments", SIPHO).get(0);
        assertEquals(request.get("RegistrationRequestId").getAsString(), document.get("RequestId").getAsString());
        assertEquals("RegistrationFile/Post", document.get("Endpoint").getAsString());

        closeTopScreen().findViewById(R.id.linearDBA).performClick(); // the saved request reopens
        form = startNext(DBARegistrationActivity.class);
        settle();
        // RPL was switched on before saving, so the reopened form shows it on and NDP still off.
        assertTrue(((Checkable) form.findViewById(R.id.switchRPLRegistration)).isChecked());
        assertFalse(((Checkable) form.findViewById(R.id.switchNDPApplication)).isChecked());
    }
}
