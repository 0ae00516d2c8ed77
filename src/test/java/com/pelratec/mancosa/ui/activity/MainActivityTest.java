/*
 * Drives MainActivity under Robolectric the way a logged-in student would. Each test logs in
 * through the inherited login helper, then clicks views and reads dialogs, toasts and started
 * intents. It checks both the fake server's rows and the local data stores. Tests that need other
 * seed data call useSeed before login, so the login sync brings the edited rows down. The tab
 * helper switches the bottom navigation and hands back a fragment's view. closeTopScreenFor
 * delivers an activity result to the newest screen on the screens list. Server-side checks of what
 * a tap wrote come after a settle() call.
 */
package com.pelratec.mancosa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.backgroundService.ExamMonitoringService;
import com.pelratec.mancosa.backgroundService.MyBackgroundService;
import com.pelratec.mancosa.database.ChatDetailsDataStore;
import com.pelratec.mancosa.database.DepartmentsDataStore;
import com.pelratec.mancosa.database.ExamAuthStudentsInfoDataStore;
import com.pelratec.mancosa.database.ExamModuleInfoDataStore;
import com.pelratec.mancosa.database.MessageCategoryDataStore;
import com.pelratec.mancosa.database.NotificationsDataStore;
import com.pelratec.mancosa.database.ReportsSyncDateDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.fcm.FcmListenerService;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.fragments.HomeFragment;
import com.pelratec.mancosa.ui.notifications.NotificationCategoriesActivity;
import com.pelratec.mancosa.ui.payments.PaymentsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;

/** Home screen: change password, syncs and Profile tab, message/feedback sheets, tiles, Settings tab, background work. */
public class MainActivityTest extends AppTestSupport {

    /**
     * Selects the bottom-navigation item, then returns the given fragment's root view; callers
     * must pass the fragment that belongs to the item, as the helper does not check that the two
     * match.
     */
    private static View tab(MainActivity main, int item, androidx.fragment.app.Fragment fragment) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(item);
        return fragment.getView();
    }

    @Test
    public void changedPasswordIsTakenByTheNextLogin() {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        View profile = tab(main, R.id.navigation_profile, main.getProfileFragment());
        profile.findViewById(R.id.linearChangePassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing change with all three fields empty must flag the old-password field and start
        // no request.
        dialog.findViewById(R.id.tvChange).performClick(); // nothing typed
        EditText old = dialog.findViewById(R.id.etOldPassword);
        // getCompoundDrawables() returns left, top, right and bottom drawables, so index 2 is the
        // icon drawn at the field's right end; the shadow reports which resource it was created
        // from.
        assertEquals(R.mipmap.custom_error_icon, shadowOf(old.getCompoundDrawables()[2]).getCreatedFromResId());
        // Zero requests in flight shows that validation stopped the change before any network
        // call.
        assertEquals(0, requestsInFlight());

        old.setText(THANDI_PASSWORD);
        ((EditText) dialog.findViewById(R.id.etNewPassword)).setText("Thandi#2026");
        ((EditText) dialog.findViewById(R.id.etNewPassswordReType)).setText("Thandi#2026");
        dialog.findViewById(R.id.tvChange).performClick();
        settle();
        // Success is checked three ways: the alert text, the password the server now stores for
        // the student, and the password kept in the local UserProfileDataStore.
        assertEquals("Password Changed successfully", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Thandi#2026", server.student(THANDI).get("Password").getAsString());
        assertEquals("Thandi#2026", new UserProfileDataStore().getProfileData(app).getPassword());

        // A fresh login screen gets null for the user name and only the new password, and the test
        // then expects MainActivity as the next screen.
        LoginActivity login = startLoginScreen();
        typeAndPressLogin(login, null, "Thandi#2026");
        startNext(MainActivity.class);
    }

    @Test
    public void syncsFillTheLocalTablesAndProfileTabShowsTheStudent() {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        // Each local table must hold exactly as many rows as the server has for it after the login
        // sync; the chat store is queried by student id "5001".
        assertEquals(server.rows("Departments").size(), new DepartmentsDataStore().getData(app).size());
        assertEquals(server.rows("MessageCategories").size(), new MessageCategoryDataStore().getData(app).size());
        assertEquals(server.rows("Notifications", THANDI).size(), new NotificationsDataStore().getData(app).size());
        assertEquals(server.rows("Chat", THANDI).size(), new ChatDetailsDataStore().getDataFromStudentId(app, "5001").size());
        assertEquals(server.rows("ExaminationDetails", THANDI).size(), new ExamModuleInfoDataStore().getData(app).size());
        // ExamAuthStudentsInfoDataStore must end up with exactly one row.
        assertEquals(1, new ExamAuthStudentsInfoDataStore().getData(app).size());
        // the notification sync date is kept under the id the next sync reads
        assertNotNull(new ReportsSyncDateDataStore().getLastSyncDate(app, "GET_NOTIFICATIONS_DATA"));

        View profile = tab(main, R.id.navigation_profile, main.getProfileFragment());
        // updateProfile() runs after the tab is shown and before its labels are read; name,
        // programme and e-mail must then match the seeded student.
        main.updateProfile();
        assertEquals("Thandi Nkosi", ((TextView) profile.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("Bachelor of Commerce", ((TextView) profile.findViewById(R.id.tvProgram)).getText().toString());
        assertEquals("thandi.nkosi@student.example", ((TextView) profile.findViewById(R.id.tvEmailId)).getText().toString());
    }

    @Test
    public void singleNameStudentSeesNumberAndDetails() throws Exception {
        // A blank Surname in the seed is the single-name case: the home tab must show the
        // registration number in tvRegistrationNumber, and the Profile tab still shows the e-mail.
        useSeed(tables -> seedRow(tables, "Students", "UserName", THANDI).addProperty("Surname", ""));
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        assertEquals(THANDI, ((TextView) main.getHomeFragment().getView().findViewById(R.id.tvRegistrationNumber)).getText().toString());
        View profile = tab(main, R.id.navigation_profile, main.getProfileFragment());
        main.updateProfile();
        assertEquals("thandi.nkosi@student.example", ((TextView) profile.findViewById(R.id.tvEmailId)).getText().toString());
    }

    @Test
    public void turningThePhoneKeepsOneSetOfTabs() {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        tab(main, R.id.navigation_profile, main.getProfileFragment());
        @SuppressWarnings("unchecked")
        ActivityController<MainActivity> top = (ActivityController<MainActivity>) screens.get(screens.size() - 1);
        MainActivity turned = top.recreate().get();
        pump();
        // Three fragments after recreation means the restored tabs were not added a second time; a
        // higher count would mean duplicate tabs.
        assertEquals(3, turned.getSupportFragmentManager().getFragments().size());
        tab(turned, R.id.navigation_home, turned.getHomeFragment());
        pump();
        // Switching to Home on the rebuilt activity must hide the Profile fragment and show Home.
        assertTrue(turned.getProfileFragment().isHidden());
        assertFalse(turned.getHomeFragment().isHidden());
    }

    @Test
    public void messageSheetAnswerReachesTheServer() {
        login(SIPHO, SIPHO_PASSWORD);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Update your contact details", ((TextView) sheet.findViewById(R.id.tvMessageTitle)).getText().toString());
        // Submitting the message sheet must close it, toast, and set MessageReadStatus to "1" on
        // the student's first MessageInfo row on the server.
        sheet.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertFalse(sheet.isShowing());
        assertEquals("Message Read Status Submitted Successfully!", latestToast());
        assertEquals("1", server.rows("MessageInfo", SIPHO).get(0).get("MessageReadStatus").getAsString());
    }

    @Test
    public void feedbackSheetAnswersReachTheServer() {
        login(LERATO, LERATO_PASSWORD);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnSubmit).performClick(); // nothing rated
        // With no rating given the sheet refuses to submit: a toast asks for feedback and no
        // request is started.
        assertEquals("Please Provide Your Feedback!", latestToast());
        assertEquals(0, requestsInFlight());

        LinearLayout points = sheet.findViewById(R.id.linearFeedback);
        // The sheet has one row per server FeedBackPoints entry; the first is answered with a
        // rating of 4 and the second with a typed comment.
        assertEquals(server.rows("FeedBackPoints").size(), points.getChildCount());
        ((RatingBar) points.getChildAt(0).findViewById(R.id.rbFeedback)).setRating(4);
        ((EditText) points.getChildAt(1).findViewById(R.id.etComments)).setText("Quick answer"); // "Any comments?" is Text
        sheet.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertEquals("Feedback Submitted Successfully!", latestToast());
        // One response per shown point must reach the server, with the comment as the second
        // response. FeedbackInfo must mark the student's feedback as received with "Y".
        assertEquals(points.getChildCount(), server.rows("FeedbackResponses").size());
        assertEquals("Quick answer", server.rows("FeedbackResponses").get(1).get("Response").getAsString());
        assertEquals("Y", server.rows("FeedbackInfo", LERATO).get(0).get("IsFeedbackReceived").getAsString());
    }

    @Test
    public void feedbackSheetSubmitsWhenAPointWithoutTitleIsLeftOut() throws Exception {
        useSeed(tables -> {
            // The extra point copies point 1's row, then gets FRPID "3" and an empty FRP, so only
            // the missing title sets it apart.
            JsonObject blank = seedRow(tables, "FeedBackPoints", "FRPID", "1").deepCopy();
            blank.addProperty("FRPID", "3");
            blank.addProperty("FRP", "");
            tables.getAsJsonArray("FeedBackPoints").add(blank);
        });
        login(LERATO, LERATO_PASSWORD);
        Dialog sheet = ShadowDialog.getLatestDialog();
        LinearLayout points = sheet.findViewById(R.id.linearFeedback);
        // The untitled point adds no row, so the sheet still holds two; submitting with those two
        // answered must succeed, showing the left-out point is not required.
        assertEquals(2, points.getChildCount());
        ((RatingBar) points.getChildAt(0).findViewById(R.id.rbFeedback)).setRating(5);
        ((EditText) points.getChildAt(1).findViewById(R.id.etComments)).setText("Fine");
        sheet.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertEquals("Feedback Submitted Successfully!", latestToast());
    }

    @Test
    public void tilesOpenTheScreenTheirLabelNamesWithoutTheOptionalTiles() throws Exception {
        useSeed(tables -> {
            JsonObject thandi = seedRow(tables, "Students", "UserName", THANDI);
            // Both flags set to "N" leave the optional tiles out, and the remaining tiles must
            // still open the screens their labels name.
            thandi.addProperty("IsEligibleForOSA", "N");
            thandi.addProperty("IsShowResultsOnApp", "N");
        });
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        assertTrue(openHomeTile(main, HomeFragment.NOTIFICATIONS) instanceof NotificationCategoriesActivity);
        settle();
        // closeTopScreen() returns to MainActivity before the next tile is opened.
        closeTopScreen();
        assertTrue(openHomeTile(main, HomeFragment.PAYMENT) instanceof PaymentsActivity);
    }

    @Test
    public void settingsTabLinksClearCacheAndPushId() throws Exception {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        // Delivering a token through FcmListenerService.onNewToken gives the Settings tab a push
        // id to reveal later.
        ServiceController<FcmListenerService> fcm = Robolectric.buildService(FcmListenerService.class).create();
        fcm.get().onNewToken("push-token-42");
        View settings = tab(main, R.id.navigation_settings, main.getSettingsFragment());

        settings.findViewById(R.id.linearNotifications).performClick();
        Intent intent = nextStartedActivity();
        // Notifications opens the system's per-app notification settings for this package. Help
        // and About University open web pages. About App opens a link whose id query parameter is
        // the package name.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals(app.getPackageName(), intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        settings.findViewById(R.id.linearHelp).performClick();
        assertEquals(Uri.parse("https://www.university.example/contact-us/"), nextStartedActivity().getData());
        settings.findViewById(R.id.linearAboutUniversity).performClick();
        assertEquals(Uri.parse("https://www.university.example/"), nextStartedActivity().getData());
        settings.findViewById(R.id.linearAboutApp).performClick();
        assertEquals("com.pelratec.mancosa", nextStartedActivity().getData().getQueryParameter("id"));

        // A file is put in the folder named by the app_name string plus "Pics" under the files
        // directory, so clearing app data has something to remove; the whole folder must be gone
        // afterward.
        File pics = new File(app.getFilesDir(), app.getString(R.string.app_name) + "Pics");
        pics.mkdirs();
        assertTrue(new File(pics, "photo.png").createNewFile());
        settings.findViewById(R.id.linearClearAppData).performClick();
        assertEquals("Cache Cleared Successfully!", latestToast());
        assertFalse(pics.exists());

        TextView pushId = settings.findViewById(R.id.tvFirebaseId);
        // Three taps on About Company leave the push id hidden; the fourth reveals it, holding the
        // token given to onNewToken.
        for (int i = 0; i < 3; i++)
            settings.findViewById(R.id.linearAboutCompany).performClick();
        assertEquals(View.GONE, pushId.getVisibility());
        settings.findViewById(R.id.linearAboutCompany).performClick();
        assertEquals(View.VISIBLE, pushId.getVisibility());
        assertEquals("push-token-42", pushId.getText().toString());
    }

    @Test
    public void examDayStartsTheBackgroundServiceWhichStartsExamMonitoring() throws Exception {
        useSeed(tables -> {
            JsonObject thandi = seedRow(tables, "Students", "UserName", THANDI);
            // The seed turns IsRecordVideo on with RecordVideoIntervelSeconds "30" for the student
            // before the first login.
            thandi.addProperty("IsRecordVideo", "Y");
            thandi.addProperty("RecordVideoIntervelSeconds", "30");
        });
        login(THANDI, THANDI_PASSWORD); // fills today's exam modules
        // After the first login the service is not running yet; it is expected only after the next
        // login, once overlay permission is granted.
        assertFalse(MainApplication.checkIsServiceRunning(app));

        LoginActivity login = startLoginScreen();
        typeAndPressLogin(login, null, THANDI_PASSWORD);
        startNext(MainActivity.class);
        // The second login first asks for overlay permission. Granting it in ShadowSettings and
        // returning to MainActivity must toast and start the service.
        Intent overlay = nextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        ShadowSettings.setCanDrawOverlays(true); // the student allows it and comes back
        closeTopScreenFor(overlay);
        assertEquals("Service Started!", latestToast());
        assertTrue(MainApplication.checkIsServiceRunning(app));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The next scheduled alarm's PendingIntent must target MyBackgroundService. Building that
        // service from the saved intent does what the system would do when the alarm fires.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyBackgroundService.class.getName(), fired.getComponent().getClassName());
        // the alarm fires: the host starts MyBackgroundService, whose timer starts exam monitoring
        ServiceController<MyBackgroundService> background = Robolectric.buildService(MyBackgroundService.class, fired).create();
        // waitFor polls until startedServices records a start of ExamMonitoringService; the
        // background service is destroyed after the check.
        waitFor("ExamMonitoringService started", () -> startedServices.stream().anyMatch(i -> ExamMonitoringService.class.getName().equals(i.getComponent().getClassName())));
        background.destroy();
    }

    /** The overlay-permission settings screen (not an app screen) returns to the top screen. */
    private void closeTopScreenFor(Intent settingsScreen) {
        // The overlay settings screen is a system screen, so its result is delivered by hand to
        // the top MainActivity. RESULT_CANCELED still lets the service start, because the
        // permission is read from ShadowSettings rather than from the result code.
        MainActivity main = (MainActivity) screens.get(screens.size() - 1).get();
        shadowOf(main).receiveResult(settingsScreen, android.app.Activity.RESULT_CANCELED, null);
        pump();
    }
}
