/*
 * Each test either starts the login screen or logs in fully through AppTestSupport, then checks
 * the toast, the next started activity, the requests in flight or rows on the server replacement.
 * The offline and date/time cases first change device state through Robolectric's connectivity
 * shadow or Settings.Global, then press login.
 */
package com.pelratec.mancosa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Login (online, wrong password, empty field, offline, date/time gate) and forgot password. */
public class LoginActivityTest extends AppTestSupport {

    @Test
    public void studentLogsInOnlineAndIsStoredForLater() {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        assertEquals("Thandi Nkosi", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        // The online login leaves the profile in the local store, holding the student id the
        // server returned.
        assertEquals("5001", new UserProfileDataStore().getProfileData(app).getStudentId());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = startLoginScreen();
        typeAndPressLogin(login, SIPHO, "nope");
        settle();
        assertEquals("Wrong password.", latestToast());
        // After a refused login, no screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordMarksTheFieldAndSendsNothing() {
        LoginActivity login = startLoginScreen();
        typeAndPressLogin(login, SIPHO, "");
        EditText password = login.findViewById(R.id.etPassword);
        // The error shows as the password field's right-hand compound drawable (index 2), and no
        // request is queued.
        assertEquals(R.mipmap.custom_error_icon, shadowOf(password.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(0, requestsInFlight());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void returningStudentLogsInOfflineWithStoredPassword() {
        // An online login first stores LERATO's profile, so the offline path has a password to
        // check against.
        login(LERATO, LERATO_PASSWORD);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the networks and the active network info makes the app see no connection.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);

        LoginActivity login = startLoginScreen();
        // With a stored profile and no connection, the user name box is hidden and the stored name
        // is shown, which is why null is passed as the user below.
        assertEquals(View.GONE, login.findViewById(R.id.etUserName).getVisibility());
        assertEquals("Lerato Mokoena", ((TextView) login.findViewById(R.id.tvUser)).getText().toString());
        typeAndPressLogin(login, null, "wrong");
        // A wrong offline password is refused locally with the app's wrong_password string rather
        // than a server message.
        assertEquals(app.getString(R.string.wrong_password), latestToast());
        typeAndPressLogin(login, null, LERATO_PASSWORD);
        startNext(MainActivity.class);
    }

    @Test
    public void loginWaitsForAutomaticDateAndTime() {
        // AUTO_TIME 0 turns automatic date and time off, so the gate dialog appears instead of a
        // login request.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        LoginActivity login = startLoginScreen();
        typeAndPressLogin(login, THANDI, THANDI_PASSWORD);
        androidx.appcompat.app.AlertDialog gate = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        // The positive button leads to the system date settings, and no login request is sent
        // while the gate is up.
        tap(gate.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_DATE_SETTINGS, nextStartedActivity().getAction());
        assertEquals(0, requestsInFlight());

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1); // the student turns it on
        typeAndPressLogin(login, THANDI, THANDI_PASSWORD);
        startNext(MainActivity.class);
    }

    @Test
    public void forgotPasswordSendsTheRequestAndShowsTheReply() {
        LoginActivity login = startLoginScreen();
        login.findViewById(R.id.tvForgotPassword).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE)); // empty user id
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        // The blank form is answered with a second alert whose view is the message text.
        assertEquals("Please enter valid User ID", ((TextView) shadowOf(error).getView()).getText().toString());
        tap(error.getButton(DialogInterface.BUTTON_POSITIVE)); // back to the form
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etUserId)).setText(SIPHO);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();

        assertEquals("Password details are sent to your registered email Id.", latestToast());
        // The server replacement records the outgoing mail in Outbox; exactly one is expected,
        // addressed to SIPHO's registered address.
        List<JsonObject> outbox = server.rows("Outbox");
        assertEquals(1, outbox.size());
        assertEquals("sipho.dlamini@student.example", outbox.get(0).get("To").getAsString());
    }
}
