/*
 * End-to-end Robolectric tests of the OSA screen against the seeded test server. Each test logs in
 * as a seed student, opens the OSA tile and clicks through the step screens and dialogs. Step
 * screens are picked up with startNext, and their results are handed back to the parent by hand
 * through returnTo and backTo. This unwinding must go from the innermost screen outwards, so each
 * parent receives its own child's result. Checks cover the visible text (flattened by texts),
 * toasts, and the rows the server stored. The default time zone is swapped once for the class and
 * restored after it, while the network country is set before each test.
 */
package com.pelratec.mancosa.ui.osa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.ui.activity.MainActivity;
import com.pelratec.mancosa.ui.fragments.HomeFragment;
import com.pelratec.mancosa.ui.osa.authorisationModule.OTPAuthenticationActivity;
import com.pelratec.mancosa.ui.osa.authorisationModule.SelfAuthorisationActivity;
import com.pelratec.mancosa.ui.osa.authorisationModule.SupportTeamAuthorisationActivity;
import com.pelratec.mancosa.ui.osa.updateModule.CountryListActivity;
import com.pelratec.mancosa.ui.osa.updateModule.IdProof1Activity;
import com.pelratec.mancosa.ui.osa.updateModule.IdProof2Activity;
import com.pelratec.mancosa.ui.osa.updateModule.SendOtpActivity;
import com.pelratec.mancosa.ui.osa.updateModule.TakeSelfieActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.TimeZone;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Online summative assessment, from the Home OSA tile: readiness steps (mobile number,
 * ID documents, selfie), exam authentication for a module, and the identity question during an
 * exam. The phone is in South Africa (its clock and network), as the OSA windows are South African
 * times. ML Kit's text recognition engine is native code for Android devices: here its native
 * calls do nothing (the classes that hold them are instrumented), so it reads no text from an ID
 * photo and the screens' own "not recognised" path runs. Robolectric's stand-in for
 * MediaStore.Images.Media.getBitmap returns a blank picture; MediaStoreImages reads the photo the
 * camera wrote, as Android does.
 */
@Config(shadows = SummativeAssessmentActivityTest.MediaStoreImages.class, instrumentedPackages = {"com.google.mlkit.vision.text.bundled.common.zba",
        "com.google.android.libraries.vision.visionkit.pipeline.AndroidAssetUtil",
        "com.google.android.libraries.vision.visionkit.pipeline.alt.NativePipelineImpl"})
public class SummativeAssessmentActivityTest extends AppTestSupport {

    /** Seed student sitting an authenticated exam right now (stubs/server/seed.json). */
    static final String AYANDA = "MAN2022015", AYANDA_PASSWORD = "Ayanda@2022";

    // Holds the host's zone so it can be restored. TimeZone.setDefault is JVM-wide, so leaving
    // Johannesburg in place would change local times for every test class that runs later.
    private static TimeZone hostZone;
    // Set only by throughLocationAndCode; the authentication tests later hand the
    // self-authorisation screen's result back to it. JUnit creates a new instance for each test,
    // so the value does not carry over between tests.
    private OTPAuthenticationActivity codeScreen;

    @BeforeClass
    public static void phoneInSouthAfrica() {
        hostZone = TimeZone.getDefault();
        // The OSA windows, such as the two-hour rule checked below, are compared against local
        // clock time, so the zone decides which modules count as running now.
        TimeZone.setDefault(TimeZone.getTimeZone("Africa/Johannesburg"));
    }

    @AfterClass
    public static void hostZoneBack() {
        TimeZone.setDefault(hostZone);
    }

    @Before
    public void phoneOnASouthAfricanNetwork() {
        // Robolectric resets shadow state between tests, so the "za" network country is set again
        // before each one.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("za");
    }

    // ------------------------------------------------------------------ readiness and modules

    @Test
    public void listsTodaysAndUpcomingModules() {
        SummativeAssessmentActivity osa = openOsa(THANDI, THANDI_PASSWORD);
        String today = texts(osa.findViewById(R.id.linearCurrentModulesList));
        // texts joins every visible TextView with '|', so "Title|Code|Month Year|" checks that
        // these fields are adjacent and in this order.
        assertTrue(today, today.contains("Marketing Management 2|1202|January 2025|"));
        assertTrue(today, today.contains("Business Law 2|1204|"));
        assertTrue(today, today.contains("Authenticate|"));
        String later = texts(osa.findViewById(R.id.linearUpcomingModulesList));
        assertTrue(later, later.contains("Human Resource Management 2|1203|January 2025|"));
        // Upcoming modules end with a 09:00 start time and, being outside their window, show no
        // Authenticate button.
        assertTrue(later, later.endsWith(" 09:00|"));
        assertFalse(later, later.contains("Authenticate"));
    }

    // ------------------------------------------------------------------ mobile number

    @Test
    public void changesTheMobileNumberWithAOneTimeCode() {
        SummativeAssessmentActivity osa = openOsa(SIPHO, SIPHO_PASSWORD);
        // A student who has not yet changed the number sees step 1 asking them to confirm or
        // update it.
        assertTrue(texts(osa.findViewById(R.id.linearUpdateSteps)).startsWith("Step 1|Confirm or update your mobile number.|Step 2|"));
        osa.findViewById(R.id.btnUpdate).performClick();
        SendOtpActivity send = startNext(SendOtpActivity.class);
        // The create-new-number choice leaves the number field empty, as
        // emptyPhoneNumberSendsNoCode shows. The update choice, used in other tests, sends a code
        // without any number being typed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreateNewNumber).performClick();
        send.findViewById(R.id.spCountryCodes).performClick();
        CountryListActivity countries = startNext(CountryListActivity.class);
        settle();
        ListView list = ((StickyListHeadersListView) countries.findViewById(R.id.lvCountry)).getWrappedList();
        // Builds each row through the adapter and clicks every row whose text mentions the
        // country, using the position as both position and id.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (texts(list.getAdapter().getView(i, null, list)).contains("Botswana"))
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        // Passes the country list's result back to the send screen so the chosen dialling code is
        // applied.
        returnTo(send, countries);
        ((EditText) send.findViewById(R.id.etPhoneNumber)).setText("711112233");
        send.findViewById(R.id.btnSendOTP).performClick();
        enterSmsCode(SIPHO);
        // Once the code is accepted, the first ID step opens; backing out of it and then unwinding
        // the send screen returns to the OSA screen.
        startNext(IdProof1Activity.class).onBackPressed();
        backTo(osa, send);
        // The stored number is the chosen country's dialling code (267) followed by the typed
        // 711112233.
        assertEquals("267711112233", server.student(SIPHO).get("Cell").getAsString());
        assertTrue(texts(osa.findViewById(R.id.linearUpdateSteps)).startsWith("Step 1|Mobile Number Updated|"));
    }

    @Test
    public void wrongOneTimeCodeIsRefused() {
        SummativeAssessmentActivity osa = openOsa(SIPHO, SIPHO_PASSWORD);
        osa.findViewById(R.id.btnUpdate).performClick();
        SendOtpActivity send = startNext(SendOtpActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdateMobile).performClick();
        send.findViewById(R.id.btnSendOTP).performClick();
        settle();
        Dialog otp = ShadowDialog.getLatestDialog();
        // Types a six-digit code that differs from the one sent: 000000, or 111111 if the real
        // code happens to be 000000.
        String code = smsCode(SIPHO);
        EditText pin = otp.findViewById(R.id.txt_pin_entry);
        pin.setText(code.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.tv_yes).performClick();
        settle();
        assertEquals("Incorrect OTP", latestToast());
        assertTrue(otp.isShowing());
        // After a refusal the dialog stays open with an empty pin, and the server row stays unused
        // with the number flag still at N.
        assertEquals("", pin.getText().toString());
        assertEquals("N", server.rows("OTP", SIPHO).get(0).get("Used").getAsString());
        assertEquals("N", server.student(SIPHO).get("IsCellNumberUpdated").getAsString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneNumberSendsNoCode() {
        SummativeAssessmentActivity osa = openOsa(SIPHO, SIPHO_PASSWORD);
        osa.findViewById(R.id.btnUpdate).performClick();
        SendOtpActivity send = startNext(SendOtpActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreateNewNumber).performClick();
        send.findViewById(R.id.btnSendOTP).performClick();
        settle();
        assertEquals("Please Enter Phone Number.", latestToast());
        // An empty number creates no OTP row on the server at all.
        assertTrue(server.rows("OTP", SIPHO).isEmpty());
    }

    // ------------------------------------------------------------------ documents, selfie

    @Test
    public void uploadsBothIdDocuments() {
        SummativeAssessmentActivity osa = openOsa(SIPHO, SIPHO_PASSWORD);
        osa.findViewById(R.id.btnUpdate).performClick();
        SendOtpActivity send = startNext(SendOtpActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdateMobile).performClick();
        send.findViewById(R.id.btnSendOTP).performClick();
        enterSmsCode(SIPHO);
        IdProof1Activity id1 = startNext(IdProof1Activity.class);
        // Each ID screen gets a photo that text recognition cannot read, so the upload goes
        // through the retry-then-send path.
        sendUnreadablePhoto(id1);
        IdProof2Activity id2 = startNext(IdProof2Activity.class);
        sendUnreadablePhoto(id2);
        TakeSelfieActivity selfie = startNext(TakeSelfieActivity.class);
        selfie.onBackPressed();
        // Unwinds from the selfie screen to ID 2, then to ID 1, and then back to the OSA screen.
        returnTo(id2, selfie);
        returnTo(id1, id2);
        backTo(osa, send);
        assertTrue(texts(osa.findViewById(R.id.linearUpdateSteps)).contains("Photo ID1 Uploaded|Step 3|Photo ID2 Uploaded|Step 4|Have to take selfie|"));
        List<JsonObject> docs = server.rows("Uploadeddocuments", SIPHO);
        assertEquals(2, docs.size());
        // The two uploads get distinct tokens, and a stored file of more than 100 bytes shows that
        // real image data reached the server.
        assertNotEquals(docs.get(0).get("Token"), docs.get(1).get("Token"));
        assertTrue(server.file(docs.get(1).get("FileUrl").getAsString()).length > 100);
    }

    @Test
    public void takesTheSelfie() {
        SummativeAssessmentActivity osa = openOsa(LERATO, LERATO_PASSWORD);
        assertTrue(texts(osa.findViewById(R.id.linearUpdateSteps)).contains("Photo ID2 Uploaded|Step 4|Have to take selfie|"));
        osa.findViewById(R.id.btnUpdate).performClick();
        SendOtpActivity send = startNext(SendOtpActivity.class);
        // This seed student already has a registered number, which the send screen fills in.
        assertEquals("0845551234", ((EditText) send.findViewById(R.id.etPhoneNumber)).getText().toString());
        send.findViewById(R.id.btnSendOTP).performClick();
        enterSmsCode(LERATO);
        TakeSelfieActivity selfie = startNext(TakeSelfieActivity.class);
        takePhoto(selfie, R.id.btnCamera, face());
        selfie.findViewById(R.id.linearNext).performClick();
        settle();
        assertEquals("Selfie uploaded", latestToast());
        backTo(osa, send);
        assertEquals("0845551234", ((TextView) osa.findViewById(R.id.tvRegisteredNumber)).getText().toString());
        // Row index 2 is the third upload for this student, after the two ID documents, and the
        // test expects it to carry document type 3.
        JsonObject photo = server.rows("Uploadeddocuments", LERATO).get(2);
        assertEquals("3", photo.get("DocumentTypeID").getAsString());
        assertTrue(server.file(photo.get("FileUrl").getAsString()).length > 100);
    }

    // ------------------------------------------------------------------ exam authentication

    @Test
    public void authenticatesForTheRunningModule() {
        SummativeAssessmentActivity osa = openOsa(THANDI, THANDI_PASSWORD);
        SelfAuthorisationActivity self = throughLocationAndCode(osa);
        // The logged-in student's own seeded photo, re-encoded as JPEG, is sent so that the face
        // comparison matches.
        takePhoto(self, R.id.btnTakeSelfie, jpeg(server.file("OSA/MAN2021001_photo.png")));
        settle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("MAN2021001", ((TextView) done.findViewById(R.id.tvStudentId)).getText().toString());
        done.findViewById(R.id.btnDone).performClick();
        JsonObject auth = server.rows("ExamAuthModuleDetails", THANDI).get(0);
        // These coordinates are the last-known GPS fix set up in throughLocationAndCode.
        assertEquals("-29.8587", auth.get("Lattittude").getAsString());
        assertEquals("31.0218", auth.get("Longittude").getAsString());
        assertEquals("Y", auth.get("IsAuthorised").getAsString());
        JsonObject selfie = server.rows("ExamAuthUploadeddocuments", THANDI).get(0);
        // The comment is expected to match the pattern "FCR: 0.9<digits>/0.7".
        assertTrue(selfie.get("Comments").getAsString(), selfie.get("Comments").getAsString().matches("FCR: 0\\.9\\d*/0\\.7"));
        // The selfie row and the authentication row share the same ExamAuthInfoID.
        assertEquals(auth.get("ExamAuthInfoID"), selfie.get("ExamAuthInfoID"));
        returnTo(codeScreen, self);
        backTo(osa, codeScreen);
        // After a successful authentication, the module's button changes from Authenticate to View
        // Status.
        assertEquals("View Status", moduleButton(osa, "Marketing Management 2").getText().toString());
    }

    @Test
    public void repeatedFaceMismatchGoesToTheSupportTeam() {
        SummativeAssessmentActivity osa = openOsa(THANDI, THANDI_PASSWORD);
        SelfAuthorisationActivity self = throughLocationAndCode(osa);
        // Another seed student's photo is used, so the faces do not match.
        byte[] someoneElse = jpeg(server.file("OSA/MAN2022015_photo.png"));
        // After four mismatched selfies the test expects a "Face not match" toast and a dialog
        // offering a live selfie for the support team.
        for (int i = 0; i < 4; i++)
            takePhoto(self, R.id.btnTakeSelfie, someoneElse);
        assertEquals("Face not match", latestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTakeLiveSelfie).performClick();
        SupportTeamAuthorisationActivity support = startNext(SupportTeamAuthorisationActivity.class);
        takePhoto(support, R.id.btnTakeSelfie, someoneElse);
        support.findViewById(R.id.btnSend).performClick();
        settle();
        JsonObject selfie = server.rows("ExamAuthUploadeddocuments", THANDI).get(0);
        // The support-team upload is stored with AuthorisationTypeId 2 and SuspectTypeId 1, while
        // the module stays unauthorised (N).
        assertEquals("2", selfie.get("AuthorisationTypeId").getAsString());
        assertEquals("1", selfie.get("SuspectTypeId").getAsString());
        assertEquals("N", server.rows("ExamAuthModuleDetails", THANDI).get(0).get("IsAuthorised").getAsString());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        returnTo(self, support);
        returnTo(codeScreen, self);
        backTo(osa, codeScreen);
        moduleButton(osa, "Marketing Management 2").performClick();
        settle();
        // Once a live selfie is pending, tapping the module shows the approval-wait toast instead
        // of starting authentication.
        assertEquals("Your live selfie requires approval by the support team before your OSA can become available.", latestToast());
    }

    @Test
    public void moduleOutsideItsWindowCannotBeAuthenticated() {
        SummativeAssessmentActivity osa = openOsa(THANDI, THANDI_PASSWORD);
        moduleButton(osa, "Business Law 2").performClick();
        pump();
        assertEquals("The OSA Authentication procedure will only be available two hours prior to the scheduled time.", latestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // A module outside its window starts no screen and asks the server for no code.
        assertTrue(server.rows("OTP", THANDI).isEmpty());
    }

    // ------------------------------------------------------------------ identity question

    @Test
    public void answersTheIdentityQuestionInTime() {
        Dialog question = questionDuringTheExam();
        String left = ((TextView) question.findViewById(R.id.tvCountDown)).getText().toString();
        // Right after the dialog opens, the countdown reads between 00:02:00 and 00:03:59.
        assertTrue(left, left.matches("00:0[23]:\\d\\d"));
        ((EditText) question.findViewById(R.id.etQuestionAnswer)).setText("1999");
        question.findViewById(R.id.tvOk).performClick();
        settle();
        assertFalse(question.isShowing());
        JsonObject asked = server.rows("StudentQuestions", AYANDA).get(0);
        assertEquals("1999", asked.get("Answer").getAsString());
        assertEquals("true", asked.get("IsCorrect").getAsString());
    }

    @Test
    public void unansweredQuestionExpires() {
        Dialog question = questionDuringTheExam();
        // Advances three minutes of clock time without answering; the dialog closes and the stored
        // answer stays empty.
        idleFor(3 * 60 * 1000);
        assertFalse(question.isShowing());
        assertEquals("Time Expired", latestToast());
        assertEquals("", server.rows("StudentQuestions", AYANDA).get(0).get("Answer").getAsString());
    }

    /** Ayanda, whose authenticated exam is running, opens the OSA screen and is asked a question. */
    private Dialog questionDuringTheExam() {
        // For this seed student the identity question appears as soon as the OSA screen opens,
        // because their authenticated exam is running.
        openOsa(AYANDA, AYANDA_PASSWORD);
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("Please enter your year of birth. (YYYY - Eq: 1992)", ((TextView) question.findViewById(R.id.tvQuestion)).getText().toString());
        return question;
    }

    // ------------------------------------------------------------------ steps of the tests

    private SummativeAssessmentActivity openOsa(String user, String password) {
        MainActivity main = login(user, password);
        SummativeAssessmentActivity osa = (SummativeAssessmentActivity) openHomeTile(main, HomeFragment.ONLINE_SUMMATIVE_ASSESSMENTS);
        settle();
        return osa;
    }

    /** Types the code of the text message the server sent into the code dialog and confirms it. */
    private void enterSmsCode(String user) {
        // Settles first so that the code request reaches the server and the code dialog is
        // showing.
        settle();
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.txt_pin_entry)).setText(smsCode(user));
        otp.findViewById(R.id.tv_yes).performClick();
        settle();
    }

    private String smsCode(String user) {
        List<JsonObject> sms = server.rows("Outbox", user);
        // Takes the student's latest Outbox message and keeps only its digits, so a body like
        // "Your code is 123456" gives "123456". The body must hold no other digits, and an empty
        // Outbox fails here with an index of -1.
        return sms.get(sms.size() - 1).get("Body").getAsString().replaceAll("\\D", "");
    }

    /** Module "Marketing Management 2" (running now): location on, code by text message. */
    private SelfAuthorisationActivity throughLocationAndCode(SummativeAssessmentActivity osa) {
        // Grants location permission, enables GPS and sets a current last-known fix, so the app's
        // location check passes and these coordinates are sent to the server.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-29.8587);
        fix.setLongitude(31.0218);
        fix.setTime(System.currentTimeMillis());
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        moduleButton(osa, "Marketing Management 2").performClick();
        // Kept in the field so the calling test can later return the self-authorisation screen's
        // result to it.
        codeScreen = startNext(OTPAuthenticationActivity.class);
        codeScreen.findViewById(R.id.btnSendOTP).performClick();
        settle();
        // The app fills the pin itself from the message, so the test only confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick(); // code filled in from the message
        settle();
        return startNext(SelfAuthorisationActivity.class);
    }

    // Returns the status button of the first current-module row whose text contains the name, and
    // throws AssertionError if no row matches.
    private TextView moduleButton(SummativeAssessmentActivity osa, String module) {
        LinearLayout modules = osa.findViewById(R.id.linearCurrentModulesList);
        for (int i = 0; i < modules.getChildCount(); i++)
            if (texts(modules.getChildAt(i)).contains(module))
                return modules.getChildAt(i).findViewById(R.id.btnStatus);
        throw new AssertionError("no module " + module);
    }

    /** An ID photo the text recognition can't read: retried once, then sent anyway. */
    private void sendUnreadablePhoto(Activity screen) {
        // The first unreadable photo brings up the retry dialog.
        takePhoto(screen, R.id.btnCamera, face());
        waitForDialog(R.id.btnRetry).findViewById(R.id.btnRetry).performClick();
        // The second unreadable photo brings up the same dialog, now with its send layout visible.
        takePhoto(screen, R.id.btnCamera, face());
        Dialog failure = waitForDialog(R.id.btnRetry);
        assertEquals(View.VISIBLE, failure.findViewById(R.id.layoutSend).getVisibility());
        failure.findViewById(R.id.btnSend).performClick();
        settle();
    }

    private Dialog waitForDialog(int viewId) {
        // Polls because the dialog appears only once recognition of the photo has finished; it
        // checks that the latest dialog is showing and contains the wanted view.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the camera button and hands the app the picture as the camera's result, as a phone does. */
    private void takePhoto(Activity screen, int button, byte[] jpeg) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(button).performClick();
        pump();
        // The click must have started the capture intent; its EXTRA_OUTPUT Uri is where the app
        // expects the photo.
        Intent camera = nextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the photo the camera app stored where the app asked
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(target, () -> new ByteArrayInputStream(jpeg));
        // The result is RESULT_OK with no data intent, because the picture lives at the Uri the
        // app supplied.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        pump();
    }

    /** A face as the phone's camera sees it (skin-coloured oval, two eyes). */
    private static byte[] face() {
        // Draws a 300×400 ARGB picture: a coloured background, a large oval and two small ovals
        // for the eyes.
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(0xFF466EA0);
        Paint p = new Paint();
        p.setColor(0xFFE0AC96);
        c.drawOval(new RectF(45, 75, 255, 365), p);
        p.setColor(0xFF281E1E);
        c.drawOval(new RectF(95, 185, 125, 205), p);
        c.drawOval(new RectF(175, 185, 205, 205), p);
        return jpeg(b);
    }

    private static byte[] jpeg(byte[] picture) {
        // Decodes any image bytes, such as a seeded PNG, into a Bitmap so it can be re-encoded as
        // JPEG. decodeByteArray returns null for undecodable bytes, which would then fail in
        // compress.
        return jpeg(BitmapFactory.decodeByteArray(picture, 0, picture.length));
    }

    private static byte[] jpeg(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes the picture as JPEG at quality 95.
        b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /** Hands the result of a finished screen to the screen that started it. */
    private void returnTo(Activity parent, Activity child) {
        // Delivers the child's own starting intent, its result code and its result data to the
        // parent, as if the child had finished. The child must already have set its result.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        pump();
    }

    /** The step screen closes back to the OSA screen, which refreshes from the server. */
    private void backTo(SummativeAssessmentActivity osa, Activity step) {
        returnTo(osa, step);
        settle();
    }

    // Walks the tree depth first, adding each visible TextView's text followed by '|'; EditText
    // counts because it is a TextView. A view that is not VISIBLE contributes "", along with its
    // whole subtree.
    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE)
            return "";
        if (v instanceof TextView)
            b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** MediaStore.Images.Media.getBitmap as Android 15 has it: the picture stored under the Uri. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Opens the Uri through the resolver and decodes it. The result is null if the stream
            // holds no decodable image, and try-with-resources closes the stream.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
