/*
 * Reads and writes the app's saved settings in one private SharedPreferences file, through a
 * getter and setter pair per key. The constructor opens the file and takes one Editor that every
 * setter reuses. Each setter puts its value and commits at once, so the value is written before
 * the setter returns and nothing is left pending for a later call. Most keys hold strings,
 * including values whose names read like flags, such as isMBAProgram, so callers compare whatever
 * text was written.
 */
package com.pelratec.mancosa.ui.adapters;

import android.content.Context;
import android.content.SharedPreferences;

// Shared Preferences
public class PrefManager {
    /**
     * Opened once in the constructor and read by every getter.
     */
    SharedPreferences pref;
    /**
     * Reused by every setter; because each setter commits right after its put, no edit is left
     * waiting in it between calls.
     */
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * MODE_PRIVATE limits the file to this app.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "MANCOSASIS";
    /**
     * These key names are what is stored on disk, so renaming one makes values saved under the old
     * name unreachable through this class.
     */
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String FIREBASE_ID = "FirebaseId";
    private static final String USER_SESSION = "isUserLogin";
    private static final String NOTIFICATION_DATA = "notificationData";
    private static final String DOB = "dob";
    private static final String ID_NUMBER = "idNumber";
    private static final String FEEDBACK_NEEDED_OR_NOT = "feedbackNeededOrNot";
    private static final String SHOW_MESSAGE_OR_NOT = "showMessageOrNot";
    private static final String SHOW_RESULTS_ON_APP = "showResultsOnApp";

    private static final String IS_MBA_PROGRAM = "isMBAProgram";
    private static final String IS_SOE_PROGRAM_CATEGORY = "isSOEProgramCategory";
    private static final String IS_ELIGIBLE_FOR_OSA = "isEligibleForOSA";
    private static final String EXAM_AUTH_FROM_DATE = "examAuthFromDate";
    private static final String EXAM_AUTH_TO_DATE = "examAuthToDate";

    private static final String SERVER_PRO_MEDIA_GET_URI = "serverProMediaGetURI";

    private static final String IS_RECORD_AUDIO = "isRecordAudio";
    private static final String RECORD_AUDIO_INTERVEL_SECONDS = "recordAudioIntervelSeconds";
    private static final String AUDIO_DURATION_SECONDS = "audioDurationSeconds";
    private static final String IS_RECORD_VIDEO = "isRecordVideo";
    private static final String RECORD_VIDEO_INTERVEL_SECONDS = "recordVideoIntervelSeconds";
    private static final String VIDEO_DURATION_SECONDS = "videoDurationSeconds";

    /**
     * getSharedPreferences returns the same instance for the same name within a process, so all
     * PrefManager objects see each other's commits.
     */
    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here and in every other setter.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true when never written, so a fresh install counts as a first launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }



    public void setFirebaseId(String firebaseId) {
        editor.putString(FIREBASE_ID, firebaseId);
        editor.commit();
    }

    public String getFirebaseId() {
        // Each string getter returns an empty string for a key that was never written, so callers
        // cannot tell that apart from an empty value that was saved.
        return pref.getString(FIREBASE_ID, "");
    }

    public void setUserSession(boolean isLogin) {
        editor.putBoolean(USER_SESSION, isLogin);
        editor.commit();
    }

    public boolean getUserSession() {
        // Defaults to false, so nothing stored reads as no session.
        return pref.getBoolean(USER_SESSION, false);
    }

    public void setNotificationData(String notificationData) {
        editor.putString(NOTIFICATION_DATA, notificationData);
        editor.commit();
    }

    public String getNotificationData() {
        return pref.getString(NOTIFICATION_DATA, "");
    }

    public void setDOB(String strDOB) {
        editor.putString(DOB, strDOB);
        editor.commit();
    }

    public String getDOB() {
        return pref.getString(DOB, "");
    }

    public void setIDNumber(String idNumber) {
        editor.putString(ID_NUMBER, idNumber);
        editor.commit();
    }

    public String getIDNumber() {
        return pref.getString(ID_NUMBER, "");
    }

    public void setFeedbackNeededOrNot(String feedbackNeededOrNot) {
        editor.putString(FEEDBACK_NEEDED_OR_NOT, feedbackNeededOrNot);
        editor.commit();
    }

    public String getFeedbackNeededOrNot() {
        return pref.getString(FEEDBACK_NEEDED_OR_NOT, "");
    }

    public void setShowMessageOrNot(String showMessageOrNot) {
        editor.putString(SHOW_MESSAGE_OR_NOT, showMessageOrNot);
        editor.commit();
    }

    public String getShowMessageOrNot() {
        return pref.getString(SHOW_MESSAGE_OR_NOT, "");
    }

    public void setShowResultsOnApp(String showResultsOnApp) {
        editor.putString(SHOW_RESULTS_ON_APP, showResultsOnApp);
        editor.commit();
    }

    public String getShowResultsOnApp() {
        return pref.getString(SHOW_RESULTS_ON_APP, "");
    }

    public void setMBAProgram(String isMBAProgram) {
        editor.putString(IS_MBA_PROGRAM, isMBAProgram);
        editor.commit();
    }

    /**
     * Named like a boolean check but returns the stored string; the same holds for
     * isSOEProgramCategory and isEligibleForOSA.
     */
    public String isMBAProgram() {
        return pref.getString(IS_MBA_PROGRAM, "");
    }

    public void setSOEProgramCategory(String isSOEProgramCategory) {
        editor.putString(IS_SOE_PROGRAM_CATEGORY, isSOEProgramCategory);
        editor.commit();
    }

    public String isSOEProgramCategory() {
        return pref.getString(IS_SOE_PROGRAM_CATEGORY, "");
    }

    public void setEligibleForOSA(String isEligibleForOSA) {
        editor.putString(IS_ELIGIBLE_FOR_OSA, isEligibleForOSA);
        editor.commit();
    }

    public String isEligibleForOSA() {
        return pref.getString(IS_ELIGIBLE_FOR_OSA, "");
    }

    public void setExamAuthFromDate(String examAuthFromDate) {
        // Dates are kept as the caller's text; nothing here parses or checks them.
        editor.putString(EXAM_AUTH_FROM_DATE, examAuthFromDate);
        editor.commit();
    }

    public String getExamAuthFromDate() {
        return pref.getString(EXAM_AUTH_FROM_DATE, "");
    }

    public void setExamAuthToDate(String examAuthToDate) {
        editor.putString(EXAM_AUTH_TO_DATE, examAuthToDate);
        editor.commit();
    }

    public String getExamAuthToDate() {
        return pref.getString(EXAM_AUTH_TO_DATE, "");
    }

    public void setServerProMediaGetURI(String serverProMediaGetURI) {
        editor.putString(SERVER_PRO_MEDIA_GET_URI, serverProMediaGetURI);
        editor.commit();
    }

    public String getServerProMediaGetURI() {
        return pref.getString(SERVER_PRO_MEDIA_GET_URI, "");
    }

    public void setIsRecordAudio(String isRecordAudio) {
        // All six recording settings, including the interval and duration seconds, are stored as
        // strings, so callers parse any numbers themselves.
        editor.putString(IS_RECORD_AUDIO, isRecordAudio);
        editor.commit();
    }

    public String getIsRecordAudio() {
        return pref.getString(IS_RECORD_AUDIO, "");
    }

    public void setRecordAudioIntervelSeconds(String recordAudioIntervelSeconds) {
        editor.putString(RECORD_AUDIO_INTERVEL_SECONDS, recordAudioIntervelSeconds);
        editor.commit();
    }

    public String getRecordAudioIntervelSeconds() {
        return pref.getString(RECORD_AUDIO_INTERVEL_SECONDS, "");
    }

    public void setAudioDurationSeconds(String audioDurationSeconds) {
        editor.putString(AUDIO_DURATION_SECONDS, audioDurationSeconds);
        editor.commit();
    }

    public String getAudioDurationSeconds() {
        return pref.getString(AUDIO_DURATION_SECONDS, "");
    }

    public void setIsRecordVideo(String isRecordVideo) {
        editor.putString(IS_RECORD_VIDEO, isRecordVideo);
        editor.commit();
    }

    public String getIsRecordVideo() {
        return pref.getString(IS_RECORD_VIDEO, "");
    }

    public void setRecordVideoIntervelSeconds(String recordVideoIntervelSeconds) {
        editor.putString(RECORD_VIDEO_INTERVEL_SECONDS, recordVideoIntervelSeconds);
        editor.commit();
    }

    public String getRecordVideoIntervelSeconds() {
        return pref.getString(RECORD_VIDEO_INTERVEL_SECONDS, "");
    }

    public void setVideoDurationSeconds(String videoDurationSeconds) {
        editor.putString(VIDEO_DURATION_SECONDS, videoDurationSeconds);
        editor.commit();
    }

    public String getVideoDurationSeconds() {
        return pref.getString(VIDEO_DURATION_SECONDS, "");
    }




}
