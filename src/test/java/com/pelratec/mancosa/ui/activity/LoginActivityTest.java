package com.pelratec.mancosa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;

import android.widget.TextView;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestSupport {

    @Test
    public void studentLogsInOnline() {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        assertEquals("Thandi Nkosi", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = startLoginScreen();
        typeAndPressLogin(login, SIPHO, "nope");
        settle();
        assertEquals("Wrong password.", latestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
