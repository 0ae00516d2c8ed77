/*
 * Saves a login profile through UserProfileMapper, changes its password, and checks that the
 * mapper reads every value back as given. It then opens the SMISDB file itself and checks that the
 * Password and StudentId columns differ from those plain values.
 */
package com.pelratec.mancosa.database.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelratec.mancosa.models.UserProfileModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The login profile goes into the database built from the shipped schema and reads back as saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserProfileMapperTest {

    @Test
    public void savedProfileReadsBackDecryptedAndIsStoredEncrypted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The mapper is a process-wide singleton; start from this test's own database.
        Field instance = UserProfileMapper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // After the reset, getInstance builds a fresh mapper bound to this test's application.
        UserProfileMapper mapper = UserProfileMapper.getInstance(app);

        UserProfileModel profile = new UserProfileModel();
        profile.setUserName("MAN2024001");
        profile.setPassword("s3cret pass");
        profile.setStatus("1");
        profile.setStudentId("4711");
        mapper.insert(profile);
        // The read-back must show the new password, so this also checks that updatePassword finds
        // the row by user name.
        mapper.updatePassword("MAN2024001", "n3w pass");

        UserProfileModel read = mapper.getData();
        assertEquals("MAN2024001", read.getUserName());
        assertEquals("n3w pass", read.getPassword());
        assertEquals("1", read.getStatus());
        assertEquals("4711", read.getStudentId());

        // Opened directly through SQLite rather than through the mapper, so the raw column values
        // are seen and not the mapper's read-back values.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("SMISDB").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT Password, StudentId FROM UserProfile WHERE UserName = ?", new String[]{"MAN2024001"})) {
            // Assumes the inserted row exists; if it is missing, moveToFirst returns false and
            // getString throws.
            cursor.moveToFirst();
            assertNotEquals("n3w pass", cursor.getString(0));
            assertNotEquals("4711", cursor.getString(1));
        } finally {
            // Closed in finally so that a failed assertion does not leave the read-only connection
            // open.
            db.close();
        }
    }
}
