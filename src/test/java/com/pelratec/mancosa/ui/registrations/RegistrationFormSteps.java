package com.pelratec.mancosa.ui.registrations;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** What a student does on the Articulation (NewProg) and DBA forms: dropdowns, tabs, the one-time code, files. */
abstract class RegistrationFormSteps extends AppTestSupport {

    /** The form's screen (MainRegistrationActivity or DBARegistrationActivity). */
    protected Activity form;

    /** Picks text in a dropdown: its in-place menu, or the list screen it opens (some build their list on a first tap). */
    protected void pick(View dropdown, String text) {
        for (int tap = 0; tap < 2; tap++) {
            PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
            dropdown.performClick();
            pump();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            if (menu != null && menu != before) {
                for (int i = 0; i < menu.getMenu().size(); i++) {
                    MenuItem item = menu.getMenu().getItem(i);
                    if (item.getTitle().toString().equals(text)) {
                        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
                        pump();
                        return;
                    }
                }
                throw new AssertionError("no " + text + " in the menu of " + name(dropdown));
            }
            ShadowActivity.IntentForResult started = nextStartedForResult(GeneralListActivity.class);
            if (started != null) {
                GeneralListActivity list = show(Robolectric.buildActivity(GeneralListActivity.class, started.intent));
                StickyListHeadersListView items = list.findViewById(R.id.lvProjects);
                for (int i = 0; i < items.getAdapter().getCount(); i++)
                    if (((GeneralListItemModel) items.getAdapter().getItem(i)).getListItemText().equals(text)) {
                        items.getWrappedList().performItemClick(null, i, 0);
                        closeTopScreen();
                        return;
                    }
                StringBuilder seen = new StringBuilder();
                for (int i = 0; i < items.getAdapter().getCount(); i++)
                    seen.append(((GeneralListItemModel) items.getAdapter().getItem(i)).getListItemText()).append("; ");
                throw new AssertionError("no " + text + " in the list of " + name(dropdown) + ": " + seen);
            }
        }
        throw new AssertionError(name(dropdown) + " opened no choice");
    }

    /** The next screen of this class the form started for a result (others it started are passed over), or null. */
    protected ShadowActivity.IntentForResult nextStartedForResult(Class<?> screen) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(form).getNextStartedActivityForResult()) != null)
            if (started.intent.getComponent() == null || (screen != null && started.intent.getComponent().getClassName().equals(screen.getName())))
                break;
        if (started != null)
            shadowOf(app).getNextStartedActivity();
        return started;
    }

    protected void pick(int dropdown, String text) {
        pick(form.findViewById(dropdown), text);
    }

    /** A year the forms' year lists offer (they count back from the current year). */
    protected static String yearsAgo(int years) {
        return "" + (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - years);
    }

    /** Today as the server keeps the dates the forms send. */
    protected static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'00:00:00", java.util.Locale.ENGLISH).format(new java.util.Date());
    }

    protected static void type(View row, int field, String text) {
        ((EditText) row.findViewById(field)).setText(text);
    }

    /** The last row of a list the form adds rows to. */
    protected View lastRow(int list) {
        ViewGroup rows = form.findViewById(list);
        return rows.getChildAt(rows.getChildCount() - 1);
    }

    protected void openTab(int tabs, int position) {
        ((TabLayout) form.findViewById(tabs)).getTabAt(position).select();
        pump();
    }

    protected void save() {
        form.findViewById(R.id.tvSave).performClick();
        settle();
    }

    /** Types the one-time code the server sent the student into the code dialog and confirms. */
    protected void enterOneTimeCode(String student) {
        List<JsonObject> sent = server.rows("OTP", student);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_pin_entry)).setText(sent.get(sent.size() - 1).get("OTP").getAsString());
        dialog.findViewById(R.id.tv_yes).performClick();
        settle();
    }

    /** Message of the app's latest OK dialog (Utils.showDialogWithOkButton). */
    protected static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** The request tab as a student applying for an MBA fills it, with one module exemption request. */
    protected void fillRequest() {
        fillRequest("Masters", "Master of Business Administration");
        form.findViewById(R.id.imageViewAddModuleExemptionRequestRowStudent).performClick();
        View row = lastRow(R.id.linearAddModuleExemptionRequest);
        pick(row.findViewById(R.id.tvModuleInProgrammeApplyingDD), "Leadership");
        type(row, R.id.etInstitution, "Durban University of Technology");
        type(row, R.id.etProgramme, "BTech Management");
        type(row, R.id.etModule, "Leadership 3");
        pick(row.findViewById(R.id.tvModuleNQFLevelDD), "NQF level 7");
        type(row, R.id.etPercentageMarksObtained, "72");
        pick(row.findViewById(R.id.tvCourseCompletedDD), "Yes");
        pick(row.findViewById(R.id.tvYearCompletedDD), yearsAgo(1));
    }

    /** The request tab's required answers for a programme of this category (its sub-category has the same name). */
    protected void fillRequest(String category, String programme) {
        pick(R.id.tvNewIntakeDD, "January 2027");
        settle();
        if (form.findViewById(R.id.llRegistrationToTuitions).getVisibility() == View.VISIBLE)
            pick(R.id.tvRegistrationToTuitionsDD, "Yes");
        pick(R.id.tvProgrammeCategoryDD, category);
        pick(R.id.tvProgrammeSubCategoryDD, category);
        pick(R.id.tvProgrammeTypeDD, programme);
        settle();
        pick(R.id.tvYearOfProgrammeDD, "1");
        pick(R.id.tvCampusDD, "Johannesburg Campus");
        pick(R.id.tvStudentTypeDD, "Local");
        pick(R.id.tvRegionDD, "KwaZulu-Natal");
        pick(R.id.tvIDTypeDD, "South African ID");
        pick(R.id.tvPaymentOfFeeDD, "Self");
        pick(R.id.tvPaymentMethodDD, "Electronic transfer");
        pick(R.id.tvPaymentPlanDD, "Full payment");
        pick(R.id.tvPreferredDayOfPaymentDD, "1st of the month");
        pick(R.id.tvExamCentreDD, "Durban Campus");
        pick(R.id.tvWorkShopDD, "Durban Campus");
        ((RadioButton) form.findViewById(R.id.rbAvailabilityToStudyGroupsYes)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rbInternetAccessYes)).setChecked(true);
    }

    /** Picks a file in the system's document picker the form opened (the storage permission granted). */
    protected void pickDocument(View attachButton, String fileName, String content) throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        attachButton.performClick();
        pump();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.documents));
        pump();
        ShadowActivity.IntentForResult picker = nextStartedForResult(null);
        assertNotNull("no document picker", picker);
        File file = new File(app.getCacheDir(), fileName);
        Files.write(file.toPath(), content.getBytes());
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        pump();
    }

    private static String name(View v) {
        return v.getResources().getResourceEntryName(v.getId());
    }
}
