/*
 * Exercises ChattingActivity, and the file viewers that it and the Documents screen open, from a
 * logged-in student's chat with a department. openRegistrationsChat walks from home to departments
 * to the first department and returns the open chat. row, text and count read the chat's adapter
 * directly rather than the list's on-screen children. attachPhoto drives the attach menu and feeds
 * a picked file back as an activity result. staffMessage builds server chat rows as if staff had
 * sent them. Tests add such rows to the fake server before or after opening the chat, then advance
 * time with idleFor so the chat's periodic refresh fetches them.
 */
package com.pelratec.mancosa.ui.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.ChatDetailsDataStore;
import com.pelratec.mancosa.ui.activity.DepartmentsActivity;
import com.pelratec.mancosa.ui.activity.MainActivity;
import com.pelratec.mancosa.ui.adapters.ChattingAdapter;
import com.pelratec.mancosa.ui.activity.DocumentsActivity;
import com.pelratec.mancosa.ui.fragments.HomeFragment;
import com.pelratec.mancosa.ui.imageView.AudioPlayerActivity;
import com.pelratec.mancosa.ui.imageView.DocumentsLoaderActivity;
import com.pelratec.mancosa.ui.imageView.ImageGalleryActivity;
import com.pelratec.mancosa.ui.imageView.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ChattingActivityTest extends AppTestSupport {

    /** Home chat icon, then the first department (Registrations, where Thandi has a message). */
    ChattingActivity openRegistrationsChat() {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        // The chat icon on the home tab opens the departments list.
        main.getHomeFragment().getView().findViewById(R.id.ivChat).performClick();
        DepartmentsActivity departments = startNext(DepartmentsActivity.class);
        RecyclerView list = departments.findViewById(R.id.rvDepartments);
        // layout(list) runs before getChildAt(0), which returns null while a RecyclerView has no
        // laid-out children.
        layout(list);
        list.getChildAt(0).performClick();
        ChattingActivity chat = startNext(ChattingActivity.class);
        settle();
        return chat;
    }

    /** The rows the chat shows: a message's text, or the row's view for a file. */
    static View row(Activity chat, int i) {
        // A new view is built from the adapter for position i with a throwaway FrameLayout parent,
        // so rows outside the visible part of the list can be read too.
        ChattingAdapter adapter = (ChattingAdapter) ((StickyListHeadersListView) chat.findViewById(R.id.lvChatting)).getAdapter();
        return adapter.getView(i, null, new FrameLayout(chat));
    }

    static String text(Activity chat, int i) {
        TextView message = row(chat, i).findViewById(R.id.tvMessage);
        // File rows have no tvMessage view, so they read as "(file)".
        return message == null ? "(file)" : message.getText().toString();
    }

    static int count(Activity chat) {
        return ((StickyListHeadersListView) chat.findViewById(R.id.lvChatting)).getAdapter().getCount();
    }

    /** Picks a photo from the gallery through the attach menu, as the chat's user does. */
    void attachPhoto(ChattingActivity chat, File photo) throws Exception {
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40×30 JPEG is written so the photo has decodable bytes that the app can copy
            // and upload and the test can compare.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // READ_MEDIA_IMAGES is granted before the attach menu is used.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        chat.findViewById(R.id.imgAttach).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.attach_image));
        Intent picker = nextStartedActivity();
        // The picker intent the app started gets RESULT_OK with the photo's file Uri, as a gallery
        // would return it.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        pump();
    }

    static JsonObject staffMessage(String id, String text, String file) {
        String time = java.time.LocalDateTime.now().withNano(0).toString();
        JsonObject m = new JsonObject();
        // kv holds field-name and value pairs. A null file makes a Text message with FileType
        // "plain"; a non-null file makes a File message with FileType "image" and the file's own
        // name as FileOrginalName.
        String[] kv = {"ChatMessageID", id, "FromUserID", "901", "ToUserID", "5001", "FromUserType", "MISUser", "MISUserID", "901",
                "StudentID", "5001", "MessageContentType", file == null ? "Text" : "File", "Message", text, "FileOrginalName",
                file == null ? "" : new File(file).getName(), "FileUrl", file == null ? "" : file, "FileType", file == null ? "plain" : "image",
                "ToUserMessageStatus", "false", "Token", "srv" + id, "SubToken", "1", "IsActive", "Y", "CreatedOn", time,
                "UpdatedOn", time, "LastUpdatedTime", time, "isSharedFile", "N", "RegistrationNumber", THANDI, "DepartmentId", "4"};
        // i steps by 2, so kv[i] is the name and kv[i + 1] its value; the array must keep an even
        // length.
        for (int i = 0; i < kv.length; i += 2)
            m.addProperty(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void studentChatsWithADepartmentSendsTextAndPhotoAndOpensTheReply() throws Exception {
        ChattingActivity chat = openRegistrationsChat();
        // Row 0 is the department's seeded message.
        assertEquals("Good day Thandi, your registration documents were received.", text(chat, 0));
        // opening the chat sent the read receipt of the department's message
        assertEquals("true", server.rows("Chat", THANDI).get(0).get("ToUserMessageStatus").getAsString());

        ((EditText) chat.findViewById(R.id.etChatView)).setText("When does the second semester start?");
        chat.findViewById(R.id.imgSend).performClick();
        settle();
        // The last server row is the one just sent. It must carry DepartmentId "4", show up as row
        // 1, and leave the input empty.
        List<JsonObject> stored = server.rows("Chat", THANDI);
        JsonObject sent = stored.get(stored.size() - 1);
        assertEquals("When does the second semester start?", sent.get("Message").getAsString());
        assertEquals("4", sent.get("DepartmentId").getAsString());
        assertEquals("When does the second semester start?", text(chat, 1));
        assertEquals("", ((EditText) chat.findViewById(R.id.etChatView)).getText().toString());

        File photo = new File(app.getCacheDir(), "notes.jpg");
        attachPhoto(chat, photo);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.image_content).getVisibility()); // the preview
        // Sending while the preview is shown posts the photo as a File message with FileType
        // "image".
        chat.findViewById(R.id.imgSend).performClick();
        settle();
        stored = server.rows("Chat", THANDI);
        sent = stored.get(stored.size() - 1);
        assertEquals("image", sent.get("FileType").getAsString());
        assertEquals("4", sent.get("DepartmentId").getAsString());
        // the app sends its own copy of the picked photo
        String copy = new ChatDetailsDataStore().getData(app, sent.get("ChatMessageID").getAsString()).getLocalFilePath();
        // The bytes the server stored must equal the local file recorded in ChatDetailsDataStore
        // for that message id.
        assertArrayEquals(Files.readAllBytes(new File(copy).toPath()), server.file(sent.get("FileUrl").getAsString()));
        // Three rows now: the department's message, the sent text and the sent photo.
        assertEquals(3, count(chat));

        // the department answers with a text and a picture; the chat's refresh brings them
        byte[] timetable = Files.readAllBytes(photo.toPath());
        // The server's picture reuses the bytes attachPhoto wrote, so the later download can be
        // compared byte for byte.
        server.putFile("Chat/timetable.jpg", timetable);
        server.add("Chat", THANDI, staffMessage("7001", "It starts on 1 July.", null));
        server.add("Chat", THANDI, staffMessage("7002", "", "Chat/timetable.jpg"));
        // idleFor(10000) advances ten seconds, so the refresh fetches both replies. The count goes
        // from 3 to 5, with the text reply at row 3 and the picture at row 4.
        idleFor(10000);
        settle();
        assertEquals(5, count(chat));
        assertEquals("It starts on 1 July.", text(chat, 3));
        // stored was read before the replies were added, so index stored.size() is the first
        // reply; it must now be marked read on the server.
        assertEquals("true", server.rows("Chat", THANDI).get(stored.size()).get("ToUserMessageStatus").getAsString());

        // the received picture is downloaded, then shown in the viewer
        row(chat, 4).findViewById(R.id.imgPhoto).performClick();
        settle();
        ImageGalleryActivity viewer = startNext(ImageGalleryActivity.class);
        // The viewer's path extra must point to a file holding exactly the server's bytes.
        assertArrayEquals(timetable, Files.readAllBytes(new File(viewer.getIntent().getStringExtra("path")).toPath()));
    }

    /** Chat opens pictures and audio in the app's viewers; Documents opens PDFs and web links. */
    @Test
    public void viewersShowThePictureAudioPdfAndWebPageTheyAreHanded() throws Exception {
        useSeed(tables -> {
            // A copy of document 50012 becomes link row 50013 with FilePath "web_url". Its name
            // uses the {{media}} placeholder, which the last assertion expects to become the
            // server's media base URL.
            JsonObject link = seedRow(tables, "Documents", "RegistrationDocumentId", "50012").deepCopy();
            link.addProperty("RegistrationDocumentId", "50013");
            link.addProperty("FilePath", "web_url");
            link.addProperty("UploadDocumentCurrentName", "{{media}}/Terms/general.html");
            tables.getAsJsonArray("Documents").add(link);
        });
        ChattingActivity chat = openRegistrationsChat();
        File photo = new File(app.getCacheDir(), "notes.jpg");
        attachPhoto(chat, photo);
        ((View) chat.findViewById(R.id.image_content).getParent()).performClick(); // the preview of the attached photo
        ImageGalleryActivity gallery = startNext(ImageGalleryActivity.class);
        String shown = gallery.getIntent().getStringExtra("path");
        // The gallery gets the app's copy of the photo, a non-empty .jpg, shown as a single page
        // with the image counter hidden.
        assertTrue(shown.endsWith(".jpg") && new File(shown).length() > 0); // the app's copy of the photo
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.galleryViewPager)).getAdapter().getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.tvImageCount).getVisibility());
        closeTopScreen();

        chat.findViewById(R.id.remove_image_button).performClick(); // the photo is not sent after all
        File talk = new File(app.getCacheDir(), "talk.mp3");
        Files.write(talk.toPath(), new byte[]{1, 2, 3});
        // ShadowMediaPlayer is told the file lasts 65000 ms, so the player must show 65 s as
        // "1:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(talk.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        chat.findViewById(R.id.imgAttach).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The documents item of the attach menu returns the MP3, and tapping its preview starts
        // the audio player.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.documents));
        shadowOf(chat).receiveResult(nextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(talk)));
        pump();
        ((View) chat.findViewById(R.id.image_content).getParent()).performClick();
        Intent play = nextStartedActivity();
        // Writing the whole intent to a Parcel throws if any extra cannot be flattened, so this
        // checks the intent before the player is built from it.
        Parcel parcel = Parcel.obtain();
        play.writeToParcel(parcel, 0); // the list of files travels as a Serializable extra
        parcel.recycle();
        AudioPlayerActivity player = show(Robolectric.buildActivity(AudioPlayerActivity.class, play));
        assertEquals("talk.mp3", ((TextView) player.findViewById(R.id.tvSongTitle)).getText().toString());
        assertEquals("1:05", ((TextView) player.findViewById(R.id.tvTotalDuration)).getText().toString());
        // Three closes remove the player, chat and departments screens; the third close returns
        // MainActivity.
        closeTopScreen();
        closeTopScreen();
        MainActivity main = (MainActivity) closeTopScreen();

        DocumentsActivity documents = (DocumentsActivity) openHomeTile(main, HomeFragment.DOCUMENTS);
        settle();
        LinearLayout rows = documents.findViewById(R.id.linearDocuments);
        rows.getChildAt(1).findViewById(R.id.linearMainLayout).performClick(); // the proof of registration (PDF)
        DocumentsLoaderActivity pdf = startNext(DocumentsLoaderActivity.class);
        String path = pdf.getIntent().getStringExtra("file_path");
        // The PDF viewer must open a local file byte-identical to the server's registration PDF,
        // titled with that file's name.
        assertArrayEquals(server.file("Documents/MAN2021001_Registration.pdf"), Files.readAllBytes(new File(path).toPath()));
        assertEquals(new File(path).getName(), ((TextView) pdf.findViewById(R.id.tvFileName)).getText().toString());
        closeTopScreen();
        rows.getChildAt(2).findViewById(R.id.linearMainLayout).performClick(); // the link
        WebViewActivity web = startNext(WebViewActivity.class);
        // The link row loads the page under the server's media base URL, in place of {{media}}.
        assertEquals(server.mediaBaseUrl() + "/Terms/general.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aLongChatArrivesPageByPage() throws Exception {
        useSeed(tables -> { // more messages than one page (50) holds
            for (int i = 1; i <= 60; i++) {
                // Ids run from 201 to 260 with texts "Reminder 1" to "Reminder 60", each tagged
                // with _student "5001".
                JsonObject m = staffMessage("" + (200 + i), "Reminder " + i, null);
                m.addProperty("_student", "5001");
                tables.getAsJsonArray("Chat").add(m);
            }
        });
        ChattingActivity chat = openRegistrationsChat();
        // Sixty reminders plus the department's own message give 61 rows; index 60 must be
        // "Reminder 60", so messages past the first page are fetched and kept in order.
        assertEquals(61, count(chat));
        assertEquals("Reminder 60", text(chat, 60));
    }

    @Test
    public void messagesOfDaysWhoseDateLabelsHoldEqualCharacterSumsStandUnderTheirOwnDates() {
        // Days 18 and 21 give labels "Sat, 18 Oct 2025" and "Tue, 21 Oct 2025". These differ only
        // in weekday and day, whose character codes sum alike: 296 + 105 for Sat and 18, 302 + 99
        // for Tue and 21, both 401.
        for (String day : new String[]{"18", "21"}) {
            JsonObject m = staffMessage("71" + day, "Sent on day " + day, null);
            m.addProperty("CreatedOn", "2025-10-" + day + "T09:00:00");
            server.add("Chat", THANDI, m);
        }
        ChattingActivity chat = openRegistrationsChat();
        ChattingAdapter adapter = (ChattingAdapter) ((StickyListHeadersListView) chat.findViewById(R.id.lvChatting)).getAdapter();
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < count(chat); i++)
            texts.add(text(chat, i));
        int first = texts.indexOf("Sent on day 18"), second = texts.indexOf("Sent on day 21");
        assertEquals("Sat, 18 Oct 2025 Tue, 21 Oct 2025", adapter.getDate(adapter.getSelectedObject(first)) + " " + adapter.getDate(adapter.getSelectedObject(second)));
        // Despite the equal sums, the two header ids must differ, so each message sits under its
        // own date.
        assertNotEquals(adapter.getHeaderId(first), adapter.getHeaderId(second));
    }

    @Test
    public void aPictureTappedOfflineLeavesTheChatRefreshing() throws Exception {
        // One picture message is on the server before the chat opens, so the chat starts with two
        // rows.
        server.putFile("Chat/timetable.jpg", new byte[]{1, 2, 3});
        server.add("Chat", THANDI, staffMessage("7002", "", "Chat/timetable.jpg"));
        ChattingActivity chat = openRegistrationsChat();
        assertEquals(2, count(chat));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active, mobile (0) and Wi-Fi (1) network infos are saved, set to null for the tap,
        // then restored.
        NetworkInfo online = cm.getActiveNetworkInfo(), mobile = cm.getNetworkInfo(0), wifi = cm.getNetworkInfo(1);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(0, null);
        shadowOf(cm).setNetworkInfo(1, null);
        // Tapping the picture while every network entry is null is the offline case; the test only
        // asks that the chat keeps refreshing afterward.
        row(chat, 1).findViewById(R.id.imgPhoto).performClick();
        shadowOf(cm).setActiveNetworkInfo(online);
        shadowOf(cm).setNetworkInfo(0, mobile);
        shadowOf(cm).setNetworkInfo(1, wifi);

        server.add("Chat", THANDI, staffMessage("7001", "It starts on 1 July.", null));
        idleFor(21000); // the chat refreshes every 20 s
        settle();
        // Two rows plus the new reply: the offline tap did not stop the refresh.
        assertEquals(3, count(chat)); // the reply came with the refresh
    }

    @Test
    public void blankMessageIsNotSent() {
        ChattingActivity chat = openRegistrationsChat();
        // The server's chat row count is taken before sending, so an unchanged size shows nothing
        // was posted.
        int before = server.rows("Chat", THANDI).size();
        ((EditText) chat.findViewById(R.id.etChatView)).setText("   ");
        chat.findViewById(R.id.imgSend).performClick();
        settle();
        assertEquals(before, server.rows("Chat", THANDI).size());
        assertEquals(1, count(chat));
        // The field may be either cleared or left holding the spaces; both are accepted.
        assertTrue(Arrays.asList("", "   ").contains(((EditText) chat.findViewById(R.id.etChatView)).getText().toString()));
    }
}
