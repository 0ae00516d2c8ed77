/*
 * Exercises the information screens reached from home: notification categories and their lists,
 * the documents list with plain, pass-key and link rows, results per programme, and the chat
 * departments list. Each test logs in a seeded student, sometimes first adjusting the server
 * replacement's seed through useSeed. It opens the screen by a home tile or button, then checks
 * the views along with what the server rows or the started intents received.
 */
package com.pelratec.mancosa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.NotificationsDataStore;
import com.pelratec.mancosa.ui.chat.ChattingActivity;
import com.pelratec.mancosa.ui.fragments.HomeFragment;
import com.pelratec.mancosa.ui.imageView.DocumentsLoaderActivity;
import com.pelratec.mancosa.ui.imageView.WebViewActivity;
import com.pelratec.mancosa.ui.notifications.NotificationCategoriesActivity;
import com.pelratec.mancosa.ui.notifications.NotificationsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Notifications, documents, assessment results, departments. */
public class InformationScreensTest extends AppTestSupport {

    /**
     * AdapterView children only exist after layout, so the parent is laid out before the child at
     * index is taken.
     */
    private static View child(View parent, int index) {
        layout(parent);
        return ((android.view.ViewGroup) parent).getChildAt(index);
    }

    @Test
    public void categoryShowsUnreadCountAndReadingOneMarksItReadOnTheServer() {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        // openHomeTile's result is cast to the expected screen, so a tile that opens a different
        // screen fails here with a ClassCastException.
        NotificationCategoriesActivity categories = (NotificationCategoriesActivity) openHomeTile(main, HomeFragment.NOTIFICATIONS);
        settle();
        GridView grid = categories.findViewById(R.id.gridView);
        View academic = child(grid, 0); // category 1 holds one unread notification of Thandi's
        assertEquals("Academic", ((TextView) academic.findViewById(R.id.tvNotificationTitle)).getText().toString());
        assertEquals("1", ((TextView) academic.findViewById(R.id.tvUnreadCount)).getText().toString());

        // Clicking the category opens the list of its notifications.
        grid.performItemClick(academic, 0, 0);
        NotificationsActivity list = startNext(NotificationsActivity.class);
        ListView notifications = list.findViewById(R.id.lvNotifications);
        View first = child(notifications, 0);
        assertEquals("Examination timetable published", ((TextView) first.findViewById(R.id.tv_heading)).getText().toString());
        notifications.performItemClick(first, 0, 0);
        settle();
        // Reading the first notification sets its ReadStatus to "0" on the server, and the local
        // store's unread count for category 1 drops to zero.
        assertEquals("0", server.rows("Notifications", THANDI).get(0).get("ReadStatus").getAsString());
        assertEquals(0, new NotificationsDataStore().getUnreadMessagesCount(app, "1"));
    }

    @Test
    public void documentsListDownloadAndProtectedOneAsksForItsPassKey() throws Exception {
        useSeed(tables -> {
            // Copies document row 50012 under a new id and makes FilePath web_url with a URL as
            // its name, which adds a third row that opens as a link.
            JsonObject link = seedRow(tables, "Documents", "RegistrationDocumentId", "50012").deepCopy();
            link.addProperty("RegistrationDocumentId", "50013");
            link.addProperty("FilePath", "web_url");
            link.addProperty("UploadDocumentCurrentName", "https://www.university.example/timetable");
            link.addProperty("UploadDocumentType", "Timetable");
            tables.getAsJsonArray("Documents").add(link);
        });
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        DocumentsActivity documents = (DocumentsActivity) openHomeTile(main, HomeFragment.DOCUMENTS);
        settle();
        // Two seeded documents plus the added link give a count of 3.
        assertEquals("3", ((TextView) documents.findViewById(R.id.tvDocumentsCount)).getText().toString());
        LinearLayout rows = documents.findViewById(R.id.linearDocuments);

        // unprotected: downloaded from the media base and opened
        rows.getChildAt(1).findViewById(R.id.linearMainLayout).performClick();
        Intent open = nextStartedActivity();
        assertEquals(DocumentsLoaderActivity.class.getName(), open.getComponent().getClassName());
        byte[] served = server.file("Documents/MAN2021001_Registration.pdf");
        // The file handed to the viewer must be as long as the one the server serves under that
        // path, which shows the download completed.
        assertEquals(served.length, new java.io.File(open.getStringExtra("file_path")).length());

        // protected: the pass key is asked before it opens
        rows.getChildAt(0).findViewById(R.id.linearMainLayout).performClick();
        // The click does not raise the dialog at once, so the condition is checked until a dialog
        // with the pin entry field appears.
        waitFor("the pass key dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_pin_entry) != null);
        Dialog passKey = ShadowDialog.getLatestDialog();
        ((EditText) passKey.findViewById(R.id.txt_pin_entry)).setText("111111");
        passKey.findViewById(R.id.tv_yes).performClick();
        // A wrong key is answered with a toast.
        assertEquals("Incorrect Password", latestToast());
        ((EditText) passKey.findViewById(R.id.txt_pin_entry)).setText("980512");
        passKey.findViewById(R.id.tv_yes).performClick();
        open = nextStartedActivity();
        assertEquals(DocumentsLoaderActivity.class.getName(), open.getComponent().getClassName());
        // Only after the correct key is the viewer started, and the key is passed on as the
        // PassKey extra.
        assertEquals("980512", open.getStringExtra("PassKey"));

        // a link document opens its URL
        rows.getChildAt(2).findViewById(R.id.linearMainLayout).performClick();
        open = nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        // The link document's URL goes to WebViewActivity as the redirectUrl extra.
        assertEquals("https://www.university.example/timetable", open.getStringExtra("redirectUrl"));
    }

    @Test
    public void documentStoredWithoutExtensionDownloadsAndOpens() throws Exception {
        // Points document 50012 at a FilePath with no extension; the next line serves the profile
        // picture's bytes under that path.
        useSeed(tables -> seedRow(tables, "Documents", "RegistrationDocumentId", "50012").addProperty("FilePath", "Documents/MAN2021001_Photo"));
        server.putFile("Documents/MAN2021001_Photo", server.file("Profiles/5001.png"));
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        DocumentsActivity documents = (DocumentsActivity) openHomeTile(main, HomeFragment.DOCUMENTS);
        settle();
        ((LinearLayout) documents.findViewById(R.id.linearDocuments)).getChildAt(1).findViewById(R.id.linearMainLayout).performClick();
        Intent open = nextStartedActivity(); // no extension: opened as a picture
        assertNotNull("the downloaded document did not open", open);
        // Unlike the PDF case, the file arrives under the path extra rather than file_path, and an
        // equal length shows the whole picture was saved.
        assertEquals(server.file("Profiles/5001.png").length, new java.io.File(open.getStringExtra("path")).length());
    }

    @Test
    public void resultsByProgrammeWithModuleMarksAndComments() throws Exception {
        useSeed(tables -> {
            // A second Marks row, copied from Economics 1 and moved to programme id 9, gives the
            // spinner a second programme with one module.
            JsonObject other = seedRow(tables, "Marks", "ModuleName", "Economics 1").deepCopy();
            other.addProperty("ProgramId", "9");
            other.addProperty("Program", "Higher Certificate in Accounting");
            other.addProperty("ModuleName", "Bookkeeping");
            other.addProperty("FinalMark", "81");
            other.addProperty("Comments", "Distinction.");
            tables.getAsJsonArray("Marks").add(other);
        });
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        ExamResultsActivity results = (ExamResultsActivity) openHomeTile(main, HomeFragment.RESULTS);
        settle();
        AppCompatSpinner programmes = results.findViewById(R.id.spProgramName);
        assertEquals(2, programmes.getAdapter().getCount());
        LinearLayout modules = results.findViewById(R.id.linearModulesMainLayout);
        assertEquals("Bachelor of Commerce", programmes.getSelectedItem());
        // The first programme, Bachelor of Commerce, is selected on opening and lists three module
        // rows.
        assertEquals(3, modules.getChildCount());

        // 1 - position flips between positions 0 and 1, whichever is selected now.
        programmes.setSelection(1 - programmes.getSelectedItemPosition());
        layout(programmes); // the spinner tells its listener on layout
        pump();
        // After the switch only the other programme's single Bookkeeping module is listed.
        assertEquals(1, modules.getChildCount());
        View module = modules.getChildAt(0);
        assertEquals("Bookkeeping", ((TextView) module.findViewById(R.id.tvModuleName)).getText().toString());
        assertEquals("81", ((TextView) module.findViewById(R.id.tvFinalMarks)).getText().toString());
        LinearLayout details = module.findViewById(R.id.linearDynamicView);
        // The comments line is the last child of the module's dynamic detail view.
        TextView comments = details.getChildAt(details.getChildCount() - 1).findViewById(R.id.tvData);
        assertEquals("Distinction.", comments.getText().toString());
    }

    @Test
    public void departmentsListOpensTheChatWithTheChosenDepartment() {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        // The chat icon on the home fragment opens the departments list.
        main.getHomeFragment().getView().findViewById(R.id.ivChat).performClick();
        DepartmentsActivity departments = startNext(DepartmentsActivity.class);
        RecyclerView list = departments.findViewById(R.id.rvDepartments);
        layout(list);
        View first = list.getChildAt(0); // the department Thandi has chatted with comes first
        assertEquals("Registrations", ((TextView) first.findViewById(R.id.tvDepartmentName)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.tvCount)).getText().toString());
        View second = list.getChildAt(1); // then by name
        assertEquals("Assessments", ((TextView) second.findViewById(R.id.tvDepartmentName)).getText().toString());

        // Clicking the second department starts ChattingActivity with that department's id and the
        // student's id as extras.
        second.performClick();
        Intent chat = nextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        // "2" is the id the Assessments department carries in the seed.
        assertEquals("2", chat.getStringExtra("toDepartmentId"));
        // The studentId extra carries the login user name THANDI, not the numeric student id 5001.
        assertEquals(THANDI, chat.getStringExtra("studentId"));
    }
}
