/*
 * Drives FcmListenerService directly. Each test builds a fresh service, hands it a token or a
 * RemoteMessage, then inspects the shadow notification manager, sent broadcasts, dialogs and the
 * rows on the server replacement. Question messages carry key_type OSAQuestion and an id matched
 * against a question seeded into StudentQuestions. A matching id lets the answer be sent as
 * correct, and a screen that was stopped shows the question once it resumes.
 */
package com.pelratec.mancosa.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push token, push messages and the exam question they carry (the host's part: handing RemoteMessages to the service). */
public class FcmListenerServiceTest extends AppTestSupport {

    private FcmListenerService fcm() {
        // Each call creates a new service instance through Robolectric's lifecycle; the instance
        // is created but not bound.
        return Robolectric.buildService(FcmListenerService.class).create().get();
    }

    private ShadowNotificationManager notifications() {
        // Shadow of the system notification manager, used to look notifications up by id and to
        // count them.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * keyId must equal the seeded RandomQusetionID ("2") for the app to find its stored question,
     * so question("9") finds none; key_Mainid matches the seeded ExamQuestionId.
     */
    private static RemoteMessage question(String keyId) {
        return new RemoteMessage.Builder("exam@fcm").addData("key_type", "OSAQuestion").addData("key_id", keyId)
                .addData("key_Mainid", "9901").addData("title", "Identity check").addData("message", "Please enter your surname.").build();
    }

    private void seedQuestion() throws Exception {
        // Seeds one question for student id 5001 (THANDI's, as the login test shows) with an empty
        // Answer, which the tests later expect the app to fill.
        useSeed(tables -> {
            JsonObject q = new JsonObject();
            q.addProperty("_student", "5001");
            q.addProperty("ExamQuestionId", "9901");
            q.addProperty("RandomQusetionID", "2");
            q.addProperty("Question", "Please enter your surname.");
            q.addProperty("Answer", "");
            tables.getAsJsonArray("StudentQuestions").add(q);
        });
    }

    private void answer(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.etQuestionAnswer)).setText(text);
        // Pressing OK submits the answer; settle() runs before callers make their assertions.
        dialog.findViewById(R.id.tvOk).performClick();
        settle();
    }

    @Test
    public void tokenIsSentAndAMessageBecomesANotificationOpeningHome() {
        // The token arrives before login, and the assertion below shows it ends up in the
        // student's FirebaseDeviceId on the server.
        fcm().onNewToken("token-7f3a");
        login(THANDI, THANDI_PASSWORD);
        assertEquals("token-7f3a", server.student(THANDI).get("FirebaseDeviceId").getAsString());

        fcm().onMessageReceived(new RemoteMessage.Builder("news@fcm").addData("title", "Fee statement").addData("message", "Your statement is ready.").build());
        // A plain message's notification is looked up under id 123, while question messages use
        // 456.
        Notification n = notifications().getNotification(123);
        assertEquals("Fee statement", n.extras.getString(Notification.EXTRA_TITLE));
        // The notification's pending intent must launch MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void questionReachesTheOpenScreenAndTheAnswerTheServer() throws Exception {
        seedQuestion();
        login(THANDI, THANDI_PASSWORD);
        fcm().onMessageReceived(question("2"));
        assertNotNull(notifications().getNotification(456));
        for (Intent sent : shadowOf(app).getBroadcastIntents())
            if (FcmListenerService.ADMIN_CHANNEL_ID.equals(sent.getAction()))
                assertEquals(app.getPackageName(), sent.getPackage()); // the question stays inside the app
        // pump() runs queued work so that the question dialog exists before it is looked up.
        pump();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please enter your surname.", ((TextView) dialog.findViewById(R.id.tvQuestion)).getText().toString());

        // An empty answer is refused with the required-field error, and the same dialog takes a
        // second try.
        answer(dialog, "");
        assertEquals(app.getString(R.string.error_field_required), ((EditText) dialog.findViewById(R.id.etQuestionAnswer)).getError().toString());
        answer(dialog, "Nkosi");
        assertFalse(dialog.isShowing());
        assertEquals(0, notifications().size()); // the question's notification is cleared
        // The answer and the IsCorrect flag reach the server as strings in the student's first
        // StudentQuestions row.
        assertEquals("Nkosi", server.rows("StudentQuestions", THANDI).get(0).get("Answer").getAsString());
        assertEquals("true", server.rows("StudentQuestions", THANDI).get(0).get("IsCorrect").getAsString());
    }

    @Test
    public void answerToAQuestionTheAppHasNotStoredIsNotSentAsPassed() throws Exception {
        seedQuestion();
        login(THANDI, THANDI_PASSWORD);
        fcm().onMessageReceived(question("9")); // a question the app has not stored, so it cannot check the answer
        pump();
        answer(ShadowDialog.getLatestDialog(), "Nkosi");
        // The answer is still sent; only IsCorrect differs from the case where the id matches.
        assertEquals("false", server.rows("StudentQuestions", THANDI).get(0).get("IsCorrect").getAsString());
    }

    @Test
    public void questionArrivingWhileNoScreenListensIsShownOnReturn() throws Exception {
        seedQuestion();
        login(THANDI, THANDI_PASSWORD);
        // Takes the controller of the most recently started screen, which is the home screen login
        // left in front.
        ActivityController<?> home = screens.get(screens.size() - 1);
        home.pause().stop(); // the student switches to another app
        fcm().onMessageReceived(question("2"));
        pump();
        // The latest dialog has no question view, so the question was held back while the screen
        // was stopped.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvQuestion));

        home.restart().start().resume(); // and comes back
        pump();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Once the screen resumes, the held-back question is on display.
        assertTrue(dialog.isShowing());
        answer(dialog, "Nkosi");
        assertEquals("Nkosi", server.rows("StudentQuestions", THANDI).get(0).get("Answer").getAsString());
    }
}
