/*
 * Tests raising a student query. openNewQuery logs Thandi in, opens the Raised Queries tile, taps
 * its add button and returns the submit form, keeping the list screen in a field. The first test
 * fills and submits the form, checks the Queries row the server stored and the success dialog,
 * then returns to the list and finds the new row. The second test submits with the placeholder
 * department and then with an empty subject, and checks that the server's query count stays at the
 * one seeded row.
 */
package com.pelratec.mancosa.ui.queries;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.gson.JsonObject;
import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.ui.activity.MainActivity;
import com.pelratec.mancosa.ui.fragments.HomeFragment;
import com.pelratec.mancosa.ui.queries.raiseQuery.RaisedQueriesListActivity;
import com.pelratec.mancosa.ui.queries.raiseQuery.SubmitTicketActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class RaisedQueriesTest extends AppTestSupport {

    /**
     * Set by openNewQuery so the test can read the list screen again after the form has closed.
     */
    RaisedQueriesListActivity list;

    /**
     * Order matters: the list must settle before its button is tapped, and startNext then returns
     * the form that tap launched.
     */
    SubmitTicketActivity openNewQuery() {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        list = (RaisedQueriesListActivity) openHomeTile(main, HomeFragment.RAISED_QUERIES);
        settle();
        list.findViewById(R.id.logaQueryFab).performClick();
        return startNext(SubmitTicketActivity.class);
    }

    static void fill(SubmitTicketActivity form, String department, String subject, String comments) {
        AppCompatSpinner departments = form.findViewById(R.id.spDepartment);
        // Selects every matching adapter item, so the last match wins; with no match the spinner
        // keeps its current selection.
        for (int i = 0; i < departments.getAdapter().getCount(); i++)
            if (department.equals(departments.getAdapter().getItem(i)))
                departments.setSelection(i);
        ((EditText) form.findViewById(R.id.etSubject)).setText(subject);
        ((EditText) form.findViewById(R.id.etQueryComments)).setText(comments);
    }

    static String rowText(ListView lv, int position, int id) {
        // Builds the row straight from the adapter with a throwaway parent, so rows can be read
        // without the ListView having laid them out.
        View row = lv.getAdapter().getView(position, null, new FrameLayout(lv.getContext()));
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void studentRaisesAQueryAndTheListShowsIt() {
        SubmitTicketActivity form = openNewQuery();
        fill(form, "Registrations", "Exam timetable", "When is the timetable published?");
        form.findViewById(R.id.btnSubmit).performClick();
        settle();
        List<JsonObject> stored = server.rows("Queries", THANDI);
        // The last row is the newly raised query; the server already holds one query for Thandi.
        JsonObject query = stored.get(stored.size() - 1);
        // The Registrations spinner entry is stored as department id 4.
        assertEquals("4", query.get("DepartmentId").getAsString());
        assertEquals("Exam timetable", query.get("Subject").getAsString());
        assertEquals("When is the timetable published?", query.get("QueryComments").getAsString());

        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Data Submitted Successfully.", shadowOf(done).getMessage().toString());
        tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        closeTopScreen(); // back to the list, which asks the server again
        settle();
        ListView lv = list.findViewById(R.id.listView);
        // Two rows: the query seeded before the test and the one just raised.
        assertEquals(2, lv.getAdapter().getCount());
        // The list order is not pinned, so the test locates the new row by its subject before
        // checking it.
        int row = "Exam timetable".equals(rowText(lv, 0, R.id.tvCategory)) ? 0 : 1;
        assertEquals("Exam timetable", rowText(lv, row, R.id.tvCategory));
        assertEquals("Registrations", rowText(lv, row, R.id.tvDept));
        assertEquals("Open", rowText(lv, row, R.id.tvDescription));
    }

    @Test
    public void queryWithoutDepartmentOrSubjectIsRefused() {
        SubmitTicketActivity form = openNewQuery();
        // "Select" is the spinner's no-choice entry, so this submission lacks a department.
        fill(form, "Select", "Exam timetable", "When?");
        form.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertEquals(1, server.rows("Queries", THANDI).size()); // the app's own check: nothing sent

        fill(form, "Registrations", "", "When?");
        form.findViewById(R.id.btnSubmit).performClick();
        settle();
        // The empty subject is refused the same way, with no second row stored.
        assertEquals(1, server.rows("Queries", THANDI).size());
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please choose a department and enter a subject.", shadowOf(refused).getMessage().toString());
    }

    /**
     * Typed to return ShadowAlertDialog, so getMessage is available on the dialogs this class
     * reads.
     */
    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
