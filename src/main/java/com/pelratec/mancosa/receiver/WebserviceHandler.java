package com.pelratec.mancosa.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import com.pelratec.mancosa.database.DepartmentsDataStore;
import com.pelratec.mancosa.database.RaisedQueriesDataStore;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.DepartmentsModel;
import com.pelratec.mancosa.models.Queries.RaiseQuery.RaisedQueriesModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.StudentQuestionsModel;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;
import com.pelratec.mancosa.service.network.UserManager;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;
import com.squareup.picasso.Target;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs the service calls that fetch data from the server and reports progress
 * and results through notifications and broadcasts.
 */
public class WebserviceHandler {
    private String TAG = "Acme WebserviceHandler";

    private Context context = null;

    /**
     * Download progress is always posted under id 0, so every fetch method below shares and
     * overwrites a single notification.
     */
    private NotificationManager dNotifyManager = null;
    private NotificationCompat.Builder dBuilder = null;
    private int dNotifyCount = 0;
    private int D_NOTIFICATION_ID = 0;
    private static final String DOWNLOAD_COMPLETE = "Download complete";
    private static final String DOWNLOAD_IN_PROGRESS = "Download in progress";

    /**
     * Upload progress uses id 1, which keeps it separate from the download notification.
     */
    private NotificationManager uNotifyManager = null;
    private NotificationCompat.Builder uBuilder = null;
    private static final String DATA_UPLOADED = "Data Uploaded";
    private static final String UPLOAD_IN_PROGRESS = "Upload in progress";
    private int uNotifyCount = 0;
    private int U_NOTIFICATION_ID = 1;

    public final int CALL_TYPE_MEMBER_CHAT_LIST = 1;
    public final int CALL_TYPE_NOTIFICATIONS_LIST = 2;

    public static boolean IS_UPLOAD_UNREPORTED_MEDIA = false;
    static int count;
    private static WebserviceHandler instance;

    /**
     * Lazily creates the single shared handler and keeps the context from the first call; the
     * context passed to later calls is ignored. If the constructor throws, this returns null and
     * the next call tries again.
     */
    public static WebserviceHandler getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new WebserviceHandler(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Picasso holds Target objects only weakly, so targets are kept in this set to hold a strong
     * reference while an image load is pending.
     */
    final Set<Target> protectedFromGarbageCollectorTargets;

    /**
     * Download and upload progress each get their own builder, and each reuses its builder, so
     * every update replaces the same notification instead of adding a new one.
     */
    private WebserviceHandler(Context context) {
        protectedFromGarbageCollectorTargets = new HashSet<>();
        this.context = context;

        dNotifyManager = getNotificationManager();
        dBuilder = getNotificationCompatBuilder("Synchronisation of Data to Device");

        uNotifyManager = getNotificationManager();
        uBuilder = getNotificationCompatBuilder("Uploading Data to Server");
    }

    /**
     * Fetches the student profile, replaces the cached copy and starts a download of the profile
     * picture. The progress notification is shown before the request so it is visible while the
     * call is pending.
     */
    public void getStudentProfileDetails(String userId, String authKey, String sessionKey) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, authKey, sessionKey, "CommunicationGetData",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            try {
                                String jRes = cnSucess.getResult();
                                showLog(TAG, "getStudentProfileDetails: " + jRes);
                                ArrayList<StudentDetailsModel> studentDetailsList = JsonObjectParser.fetchStudentDetails(jRes);
                                // An empty result leaves the stored profile untouched, so a blank
                                // response never wipes cached data.
                                if (studentDetailsList.size() > 0) {
                                    // Only the first record is kept; any further records in the
                                    // response are dropped.
                                    StudentDetailsModel studentDetailsModel = studentDetailsList.get(0);
                                    StudentDetailsDataStore studentDetailsDataStore = new StudentDetailsDataStore();
                                    // Clearing before saving leaves exactly one stored profile
                                    // after each successful fetch.
                                    studentDetailsDataStore.deleteAllData(context);
                                    studentDetailsDataStore.save(context, studentDetailsModel);
                                    // The picture download is skipped when the URL is null or
                                    // empty.
                                    if (studentDetailsModel.getProfilePic() != null && !studentDetailsModel.getProfilePic().equalsIgnoreCase("")) {
                                        downloadProfilePictures(context, studentDetailsModel.getProfilePic(), studentDetailsModel.getFirstName());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Placed outside the try so the notification switches to complete even
                            // when parsing or saving throws.
                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            // When context is null, neither the error broadcast nor the completion
                            // update is sent.
                            if (context != null) {
                                Bundle b = new Bundle();
                                b.putParcelable("error", cnError);
                                broadcastIntent(context, b);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                            }
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while starting the request reach here. Unlike the callbacks,
            // this puts a String rather than a CNError under "error", so receivers must handle
            // both types for that key.
            e.printStackTrace();
            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Requests password details for the user. This method uses its own context parameter, not the
     * field, both for the request and inside the callbacks.
     */
    public void forgotPasswordService(final Context context, String userId, final String studemail, String authKey) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);
            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, "abcd", authKey, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess cnSucess) {
                    try {
                        // The result body is discarded; reaching this callback is what triggers
                        // the success message.
                        cnSucess.getResult();
                        // The toast names the email only when Utils.isaNull reports it as present;
                        // the broadcast text below always includes it.
                        if (!Utils.isaNull(studemail)) {
                            Toast.makeText(context.getApplicationContext(), "Password details are sent to your registered email: " + studemail, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context.getApplicationContext(), "Password details are sent to your registered email Id.", Toast.LENGTH_LONG).show();
                        }
                        Bundle b = new Bundle();
                        b.putString("success", "Password details are sent to your registered email: " + studemail);
                        broadcastIntent(context, b);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Completion is posted under the upload id (1) rather than the download id
                    // used when progress was shown.
                    setNotification(U_NOTIFICATION_ID, dNotifyManager, dBuilder, DATA_UPLOADED, false);
                }

                @Override
                public void onCommonServiceError(CNError cnError) {
                    if (context != null) {
                        Toast.makeText(context.getApplicationContext(), cnError.getMessage(context), Toast.LENGTH_LONG).show();
                        Bundle b = new Bundle();
                        b.putParcelable("error", cnError);
                        broadcastIntent(context, b);
                        setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, DATA_UPLOADED, false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Fetches raised queries and replaces the stored list.
     */
    public void getRaisedQueryDetails(String userId, String authKey, String sessionKey) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, authKey, sessionKey, "CommunicationGetData",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            try {
                                String jRes = cnSucess.getResult();
                                showLog(TAG, "getRaisedQueries: " + jRes);
                                ArrayList<RaisedQueriesModel> raisedQueryList = JsonObjectParser.fetchRaisedQueriesDetails(jRes);
                                // As with the profile, an empty list keeps the existing stored
                                // queries.
                                if (raisedQueryList.size() > 0) {
                                    RaisedQueriesDataStore raisedQueriesDataStore = new RaisedQueriesDataStore();
                                    raisedQueriesDataStore.deleteAllData(context);
                                    raisedQueriesDataStore.save(context, raisedQueryList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Sent after the store is rewritten, so a receiver that reloads from
                            // the store on "SubmittedTickets" sees the new rows. It is also sent
                            // when parsing failed, in which case the old rows remain.
                            if (context != null) {
                                Bundle b = new Bundle();
                                b.putString("mode", "SubmittedTickets");
                                b.putString("success", "Submitted Tickets");
                                broadcastIntent(context, b);
                            }
                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            if (context != null) {
                                Bundle b = new Bundle();
                                b.putParcelable("error", cnError);
                                broadcastIntent(context, b);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Fetches tickets with "QMSStudentTicketsFrmMIS". mode is captured by the callback and so must
     * be effectively final.
     */
    public void getFDRaisedQueryDetails(String userId, String authKey, String sessionKey, String mode) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, authKey, sessionKey, "QMSStudentTicketsFrmMIS",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            try {
                                String result = cnSucess.getResult();
                                // Only this mode forwards the raw result. A null mode throws here;
                                // the catch absorbs it and the fallthrough broadcast below is
                                // still sent.
                                if (mode.equals("GetFreshDeskLogaQuery")) {
                                    showLog(TAG, "Reregistration Details: " + result);
                                    Bundle b = new Bundle();
                                    b.putString("mode", mode);
                                    b.putString("result", result);
                                    b.putString("success", "Success");
                                    broadcastIntent(context, b);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // Always sent, so in "GetFreshDeskLogaQuery" mode receivers get two
                            // broadcasts: the raw result first, then this one.
                            if (context != null) {
                                Bundle b = new Bundle();
                                b.putString("mode", "SubmittedTickets");
                                b.putString("success", "Submitted Tickets");
                                broadcastIntent(context, b);
                            }
                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            if (context != null) {
                                Bundle b = new Bundle();
                                b.putParcelable("error", cnError);
                                broadcastIntent(context, b);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Fetches departments and replaces the stored list; an empty result keeps the existing rows.
     */
    public void getNonMaintenanceDetails(String userId, String authKey, String sessionKey) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, authKey, sessionKey, "CommunicationGetData",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            try {
                                String jRes = cnSucess.getResult();
                                showLog(TAG, "getNonMaintainceDetails: " + jRes);
                                ArrayList<DepartmentsModel> departmentList = JsonObjectParser.fetchDepartmentsDetails(jRes);
                                if (departmentList.size() > 0) {
                                    DepartmentsDataStore departmentsDataStore = new DepartmentsDataStore();
                                    departmentsDataStore.deleteAllData(context);
                                    departmentsDataStore.save(context, departmentList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            if (context != null) {
                                Bundle b = new Bundle();
                                b.putParcelable("error", cnError);
                                broadcastIntent(context, b);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Fetches student questions. An alert is raised only in "StudentQuestions" mode and only for
     * the first question in the response.
     */
    public void getStudentQuestionsInfo(String userId, String authKey, String sessionKey, String mode) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, authKey, sessionKey, "ExamAuthGetData",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            try {
                                String jResult = cnSucess.getResult();
                                if (mode.equals("StudentQuestions")) {
                                    showLog(TAG, "Student Questions : " + jResult);
                                    ArrayList<StudentQuestionsModel> questionsList = JsonObjectParser.fetchStudentQuestionsInfo(jResult);
                                    // The first question counts as unanswered when its answer is
                                    // null, blank after trimming, or the literal text "null". A
                                    // non-empty list is checked first, so get(0) is never called
                                    // on an empty list.
                                    if (questionsList.size() > 0 && (questionsList.get(0).getAnswer() == null || questionsList.get(0).getAnswer().trim().equalsIgnoreCase("null") || questionsList.get(0).getAnswer().trim().length() < 1)) {
                                        // createdOn must match "yyyy-MM-dd HH:mm:ss". If parsing
                                        // throws, the catch below drops the alert and the
                                        // completion notification is still posted.
                                        long timeInMilis = DateUtils.getTimeStamp(questionsList.get(0).getCreatedOn(), "yyyy-MM-dd HH:mm:ss");
                                        // This goes out through context.sendBroadcast on the
                                        // "admin_channel" action, not through broadcastIntent, so
                                        // receivers of the other results do not get it.
                                        Intent broadCastIntent = new Intent("admin_channel");
                                        broadCastIntent.putExtra("message", questionsList.get(0).getQuestion());
                                        broadCastIntent.putExtra("title", questionsList.get(0).getTitle());
                                        broadCastIntent.putExtra("keyType", "OSAQuestion");
                                        broadCastIntent.putExtra("keyId", questionsList.get(0).getRandomQusetionID());
                                        broadCastIntent.putExtra("timeZone", "africa/harare");
                                        // Time and keyMainId are sent as strings; appending ""
                                        // turns a null id into "null" instead of omitting it.
                                        broadCastIntent.putExtra("time", "" + timeInMilis);
                                        broadCastIntent.putExtra("keyMainId", questionsList.get(0).getExamQuestionId() + "");
                                        if (context != null)
                                            context.sendBroadcast(broadCastIntent);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            if (context != null) {
                                Bundle b = new Bundle();
                                b.putParcelable("error", cnError);
                                broadcastIntent(context, b);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Fetches news. Any mode other than "NewsAnnouncementNotices" ends in a generic failure
     * broadcast, even when the server call succeeded.
     */
    public void getNewsData(String userId, String authKey, String sessionKey, String mode) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, authKey, sessionKey, "CommunicationGetData",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            boolean isNewsData = false;
                            try {
                                String jResult = cnSucess.getResult();
                                if (mode.equals("NewsAnnouncementNotices")) {
                                    showLog(TAG, "News Details: " + jResult);
                                    isNewsData = true;
                                    Bundle b = new Bundle();
                                    // This uses the key "Mode" with a capital M, while most other
                                    // broadcasts use "mode", so receivers need to check the
                                    // matching spelling.
                                    b.putString("Mode", "NewsAnnouncementNotices");
                                    b.putString("result", jResult);
                                    b.putString("success", "Success");
                                    broadcastIntent(context, b);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Also taken when the broadcast above throws before isNewsData is set.
                            // If it throws after being set, no error is sent.
                            if (!isNewsData) {
                                CNError cnError = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                                Bundle b = new Bundle();
                                b.putParcelable("error", cnError);
                                b.putString("Mode", mode);
                                broadcastIntent(context, b);
                            }

                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            if (context != null) {
                                Bundle b = new Bundle();
                                b.putParcelable("error", cnError);
                                broadcastIntent(context, b);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Fetches documents. Only "Documents" mode forwards the result; any other mode gets a generic
     * failure broadcast.
     */
    public void getDocumentsProcessData(String userId, String authKey, String sessionKey, String mode) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, authKey, sessionKey, "CommunicationGetData",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            boolean isdocumentData = false;
                            try {
                                String jResult = cnSucess.getResult();
                                if (mode.equals("Documents")) {
                                    showLog(TAG, "Documents Details: " + jResult);
                                    isdocumentData = true;
                                    Bundle b = new Bundle();
                                    // On success the key is "mode"; on failure below it is "Mode",
                                    // so a receiver reading only one key misses the other case.
                                    b.putString("mode", mode);
                                    b.putString("result", jResult);
                                    b.putString("success", "Success");
                                    broadcastIntent(context, b);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (!isdocumentData) {
                                CNError cnError = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                                Bundle b = new Bundle();
                                b.putParcelable("error", cnError);
                                b.putString("Mode", mode);
                                broadcastIntent(context, b);
                            }

                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            if (context != null) {
                                Bundle b = new Bundle();
                                b.putParcelable("error", cnError);
                                broadcastIntent(context, b);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }
}
