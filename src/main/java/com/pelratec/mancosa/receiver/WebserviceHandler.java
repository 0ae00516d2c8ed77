/*
 * Sends the app's requests to the server and turns each reply into stored data or broadcast
 * results. Most public request methods follow one shape: they raise a download or upload counter,
 * hand a service name and a JSON request string to UserManager, and in the success or error
 * callback parse the reply, replace or merge rows in local data stores, and broadcast a Bundle
 * carrying "success" or "error" plus a mode so screens can match the reply to their request.
 * setNotification keeps the counters and refreshes the notification list and the profile once a
 * counter drops back to zero. A few flows chain: the exam-authorisation student sync triggers
 * document downloads, an OTP session reply stores the session details that document uploads later
 * need, and chat and notification lists ask the main activity for their next page. One shared
 * instance, made by getInstance, holds the context for all of this.
 */
package com.pelratec.mancosa.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import com.pelratec.mancosa.constants.Utilits;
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
import android.util.Log;
import com.pelratec.mancosa.database.AuthorisationTypesDataStore;
import com.pelratec.mancosa.database.ExamAuthDocumentTypesDataStore;
import com.pelratec.mancosa.database.ExamAuthStudentDocumentsDataStore;
import com.pelratec.mancosa.database.ExamAuthStudentFinalAuthDataStore;
import com.pelratec.mancosa.database.ExamAuthStudentsInfoDataStore;
import com.pelratec.mancosa.database.ExamModuleInfoDataStore;
import com.pelratec.mancosa.database.OTPTypesDataStore;
import com.pelratec.mancosa.database.RandomQuestionsDataStore;
import com.pelratec.mancosa.database.SuspectTypesDataStore;
import com.pelratec.mancosa.database.TranExamAuthStudentInfoDataStore;
import com.pelratec.mancosa.database.TranExamAuthUploadedDocumentsDataStore;
import com.pelratec.mancosa.models.OSAModels.AuthorisationTypesModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthDocumentTypesModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentFinalAuthModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentsInfoModel;
import com.pelratec.mancosa.models.OSAModels.ExamModuleInfoModel;
import com.pelratec.mancosa.models.OSAModels.OTPTypesModel;
import com.pelratec.mancosa.models.OSAModels.RandomQuestionsModel;
import com.pelratec.mancosa.models.OSAModels.SuspectTypesModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthStudentInfoModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthUploadedDocumentsModel;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import com.pelratec.mancosa.database.SharedPreferencesStorage;
import com.pelratec.mancosa.database.UploadedDocumentsDataStore;
import com.pelratec.mancosa.models.OSAModels.UploadedDocumentsModel;
import com.pelratec.mancosa.ui.UiUtility;
import org.json.JSONArray;
import org.json.JSONObject;
import android.os.Build;
import android.text.TextUtils;
import com.pelratec.mancosa.database.ChatDetailsDataStore;
import com.pelratec.mancosa.database.NotificationsDataStore;
import com.pelratec.mancosa.database.ReportsSyncDateDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.ChatDetailsModel;
import com.pelratec.mancosa.models.Notifications.get.GetNotificationsResponse.GetNotificationsResponse;
import com.pelratec.mancosa.models.Notifications.get.GetNotificationsResponse.Notification;
import com.pelratec.mancosa.models.ReportsSyncModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.service.callbacks.FileUploadServiceCallback;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.imageView.MediaGalleryUtils;
import com.squareup.picasso.Picasso;
import java.io.File;
import java.util.List;
import com.pelratec.mancosa.database.MessageCategoryDataStore;
import com.pelratec.mancosa.database.MessageSubCategoryDataStore;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.Category;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.MessageCategoriesResponse;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.SubCategory;
import com.pelratec.mancosa.database.QuestionAnswerDataStore;
import com.pelratec.mancosa.models.QuestionAnswerModel;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.pelratec.mancosa.R;
import java.io.FileOutputStream;

/**
 * Runs the service calls that fetch data from the server and reports progress
 * and results through notifications and broadcasts.
 */
public class WebserviceHandler {
    /**
     * Passed as the tag to showLog, whose body is empty, so these tagged messages reach no log.
     */
    private String TAG = "Acme WebserviceHandler";

    /**
     * Set once, from the context given to the first getInstance call. Every callback, data store
     * call and broadcast below uses it, and so do the context null checks, except where a method
     * takes its own Context argument.
     */
    private Context context = null;

    /**
     * Download-side manager and builder handed to setNotification. The counter a call affects is
     * chosen only by the id argument, so passing this pair together with U_NOTIFICATION_ID still
     * moves the upload count.
     */
    private NotificationManager dNotifyManager = null;
    private NotificationCompat.Builder dBuilder = null;
    /**
     * How many download-side requests have started without finishing. setNotification raises it on
     * start, lowers it on finish, and never lets it go below zero.
     */
    private int dNotifyCount = 0;
    /**
     * Selects the download counter inside setNotification. It must differ from U_NOTIFICATION_ID,
     * because setNotification tests this id first, and an equal upload id would never reach its
     * own branch.
     */
    private int D_NOTIFICATION_ID = 0;
    /**
     * Progress texts handed to setNotification. The counting there does not read the message, so
     * the literal strings used by later methods behave exactly like these constants.
     */
    private static final String DOWNLOAD_COMPLETE = "Download complete";
    private static final String DOWNLOAD_IN_PROGRESS = "Download in progress";

    /**
     * Upload-side counterpart of the download manager and builder, given its own title in the
     * constructor.
     */
    private NotificationManager uNotifyManager = null;
    private NotificationCompat.Builder uBuilder = null;
    private static final String DATA_UPLOADED = "Data Uploaded";
    private static final String UPLOAD_IN_PROGRESS = "Upload in progress";
    /**
     * How many upload-side requests are in flight, kept the same way as dNotifyCount.
     * U_NOTIFICATION_ID selects it.
     */
    private int uNotifyCount = 0;
    private int U_NOTIFICATION_ID = 1;

    /**
     * Tags passed to fetchAllListDetailsPaging so it records the chat list and the notification
     * list under separate sync ids. A new list type needs a new value here and a new branch there.
     */
    public final int CALL_TYPE_MEMBER_CHAT_LIST = 1;
    public final int CALL_TYPE_NOTIFICATIONS_LIST = 2;

    public static boolean IS_UPLOAD_UNREPORTED_MEDIA = false;
    /**
     * Static, so shared by every caller. downloadFile increments it before each download to put a
     * running number into the file name, which keeps two names made in the same millisecond apart.
     */
    static int count;
    /**
     * The single shared handler. The constructor is private, so getInstance is the only way to
     * obtain one.
     */
    private static WebserviceHandler instance;

    /**
     * Creates the handler on first use and returns the same object afterwards, ignoring the
     * context passed on later calls. If construction throws, for example because the context is
     * null and no notification service can be looked up, the exception is printed, null is
     * returned, and the next call tries again. There is no locking, so two threads making the
     * first call at the same moment could each build an instance.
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
     * Strong references to Picasso targets started by downloadProfilePictures. A BitmapTarget
     * removes itself when its load succeeds or fails, so the set holds only loads still in
     * progress. BitmapTarget keeps Object's identity equality, so each target is its own entry.
     */
    final Set<Target> protectedFromGarbageCollectorTargets;

    /**
     * Looks up the notification service through the context, which throws on a null context;
     * getInstance catches that. Both managers end up as the same system service, while the two
     * builders carry separate titles.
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
     * Fetches the signed-in student's profile through CommunicationGetData. On success only the
     * first parsed record is kept. It replaces all stored student details and, when it has a
     * non-empty picture URL, starts a picture download saved under the student's first name.
     * Nothing is broadcast on success; screens see the result through the data store and through
     * the profile refresh that setNotification triggers when the last download finishes.
     */
    public void getStudentProfileDetails(String userId, String password, String jsonString) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, password, jsonString, "CommunicationGetData",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            try {
                                String jRes = cnSucess.getResult();
                                showLog(TAG, "getStudentProfileDetails: " + jRes);
                                ArrayList<StudentDetailsModel> studentDetailsList = JsonObjectParser.fetchStudentDetails(jRes);
                                // An empty parse result leaves the stored profile untouched, so a
                                // reply with no rows never wipes the previous student.
                                if (studentDetailsList.size() > 0) {
                                    StudentDetailsModel studentDetailsModel = studentDetailsList.get(0);
                                    StudentDetailsDataStore studentDetailsDataStore = new StudentDetailsDataStore();
                                    // Deleting before saving keeps exactly one student row, the
                                    // one just received.
                                    studentDetailsDataStore.deleteAllData(context);
                                    studentDetailsDataStore.save(context, studentDetailsModel);
                                    // The picture file is named after the first name. A null first
                                    // name gives a file called "null.png" in BitmapTarget.
                                    if (studentDetailsModel.getProfilePic() != null && !studentDetailsModel.getProfilePic().equalsIgnoreCase("")) {
                                        downloadProfilePictures(context, studentDetailsModel.getProfilePic(), studentDetailsModel.getFirstName());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs after the try, so a parse or storage failure still lowers the
                            // download count.
                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            // The error path acts only when the shared context exists. It
                            // broadcasts the CNError itself as a parcelable under "error", so
                            // receivers read it with getParcelable rather than getString.
                            if (context != null) {
                                Bundle b = new Bundle();
                                b.putParcelable("error", cnError);
                                broadcastIntent(context, b);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached only when starting the request throws. The broadcast then carries the
            // exception message as a plain string under "error", unlike the CNError sent from the
            // callbacks.
            e.printStackTrace();
            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Asks the server to send password details to the student. This method uses its Context
     * argument rather than the shared field for toasts, broadcasts and the null check, so it works
     * with whichever context the caller supplies.
     */
    public void forgotPasswordService(final Context context, String userId, final String studemail, String jsonString) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);
            UserManager userManager = new UserManager();
            // The request carries the fixed password "abcd" in place of the student's own,
            // together with the caller's JSON.
            userManager.getCommonDetails(context, userId, "abcd", jsonString, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess cnSucess) {
                    try {
                        // The reply content is not examined; any success callback is treated as a
                        // sent email.
                        cnSucess.getResult();
                        // Utils.isaNull decides which toast text is shown. The broadcast below
                        // always appends studemail, so a null address produces a success text
                        // ending in "null".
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
                    // Completion is posted under the download id used when progress was shown.
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_COMPLETE, false);
                }

                @Override
                public void onCommonServiceError(CNError cnError) {
                    if (context != null) {
                        // The error toast takes its text from CNError.getMessage with the context;
                        // the same error is then broadcast and the download count lowered.
                        Toast.makeText(context.getApplicationContext(), cnError.getMessage(context), Toast.LENGTH_LONG).show();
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
     * Downloads the student's raised queries and replaces the stored list when the reply parses to
     * at least one row. It then always broadcasts mode "SubmittedTickets" so the ticket screen
     * reloads from the data store, even if parsing failed.
     */
    public void getRaisedQueryDetails(String userId, String password, String jsonString) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, password, jsonString, "CommunicationGetData",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            try {
                                String jRes = cnSucess.getResult();
                                showLog(TAG, "getRaisedQueries: " + jRes);
                                ArrayList<RaisedQueriesModel> raisedQueryList = JsonObjectParser.fetchRaisedQueriesDetails(jRes);
                                // An empty or unparseable reply keeps the previous queries, since
                                // the delete only runs after a non-empty parse.
                                if (raisedQueryList.size() > 0) {
                                    RaisedQueriesDataStore raisedQueriesDataStore = new RaisedQueriesDataStore();
                                    raisedQueriesDataStore.deleteAllData(context);
                                    raisedQueriesDataStore.save(context, raisedQueryList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Broadcast whatever the parse outcome, so receivers should reread the
                            // store rather than assume new data arrived.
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
     * Reads ticket data from the QMSStudentTicketsFrmMIS service. With mode
     * "GetFreshDeskLogaQuery" the raw reply is broadcast under "result". Every successful reply
     * then also triggers a second "SubmittedTickets" broadcast, so a receiver listening for both
     * sees two intents per call.
     */
    public void getFDRaisedQueryDetails(String userId, String password, String jsonString, String mode) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, password, jsonString, "QMSStudentTicketsFrmMIS",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            try {
                                String result = cnSucess.getResult();
                                // A null mode throws here. The catch swallows it, and the call
                                // still ends with the "SubmittedTickets" broadcast and the count
                                // decrement.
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
     * Downloads the department list and replaces the stored departments when the reply is
     * non-empty. There is no success broadcast; only the error path notifies receivers.
     */
    public void getNonMaintenanceDetails(String userId, String password, String jsonString) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, password, jsonString, "CommunicationGetData",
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
     * Asks ExamAuthGetData for the student's exam questions. With mode "StudentQuestions", it
     * raises an in-app alert for the first question if that question has no answer yet. Other
     * modes, or an answered first question, produce nothing beyond the count decrement.
     */
    public void getStudentQuestionsInfo(String userId, String password, String jsonString, String mode) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, password, jsonString, "ExamAuthGetData",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            try {
                                String jResult = cnSucess.getResult();
                                if (mode.equals("StudentQuestions")) {
                                    showLog(TAG, "Student Questions : " + jResult);
                                    ArrayList<StudentQuestionsModel> questionsList = JsonObjectParser.fetchStudentQuestionsInfo(jResult);
                                    // Only the first parsed question is examined. Its answer
                                    // counts as missing when it is null, the text "null" in any
                                    // case after trimming, or blank after trimming. For example, "
                                    // " and "NULL" both trigger the alert while "B" does not.
                                    if (questionsList.size() > 0 && (questionsList.get(0).getAnswer() == null || questionsList.get(0).getAnswer().trim().equalsIgnoreCase("null") || questionsList.get(0).getAnswer().trim().length() < 1)) {
                                        // CreatedOn is read with the pattern yyyy-MM-dd HH:mm:ss
                                        // and turned into milliseconds, which are sent as a string
                                        // under "time".
                                        long timeInMilis = DateUtils.getTimeStamp(questionsList.get(0).getCreatedOn(), "yyyy-MM-dd HH:mm:ss");
                                        // Unlike the other replies, this is an ordinary broadcast
                                        // with action "admin_channel", not a local one. The
                                        // receiver must therefore be registered for that action
                                        // with a context, not with LocalBroadcastManager.
                                        Intent broadCastIntent = new Intent("admin_channel");
                                        broadCastIntent.putExtra("message", questionsList.get(0).getQuestion());
                                        broadCastIntent.putExtra("title", questionsList.get(0).getTitle());
                                        broadCastIntent.putExtra("keyType", "OSAQuestion");
                                        broadCastIntent.putExtra("keyId", questionsList.get(0).getRandomQusetionID());
                                        broadCastIntent.putExtra("timeZone", "africa/harare");
                                        broadCastIntent.putExtra("time", "" + timeInMilis);
                                        // Appending "" turns the question id into a String extra,
                                        // so the receiver must read it with getStringExtra.
                                        broadCastIntent.putExtra("keyMainId", questionsList.get(0).getExamQuestionId() + "");
                                        if (context != null) {
                                            // Restricting the intent to this app's package keeps
                                            // the alert inside the app even though it goes through
                                            // the system broadcast path.
                                            broadCastIntent.setPackage(context.getPackageName());
                                            context.sendBroadcast(broadCastIntent);
                                        }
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
     * Downloads news, announcements and notices. With mode "NewsAnnouncementNotices" the raw reply
     * is broadcast for the screen to parse; any other mode turns the successful call into a
     * GENERIC_FAILURE broadcast. The success Bundle here uses the key "Mode" with a capital M,
     * while most other success replies in this class use "mode".
     */
    public void getNewsData(String userId, String password, String jsonString, String mode) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, password, jsonString, "CommunicationGetData",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            // Stays false if the mode does not match or if reading the result
                            // throws. Either way the caller receives the generic error below
                            // instead of silence.
                            boolean isNewsData = false;
                            try {
                                String jResult = cnSucess.getResult();
                                if (mode.equals("NewsAnnouncementNotices")) {
                                    showLog(TAG, "News Details: " + jResult);
                                    isNewsData = true;
                                    Bundle b = new Bundle();
                                    b.putString("Mode", "NewsAnnouncementNotices");
                                    b.putString("result", jResult);
                                    b.putString("success", "Success");
                                    broadcastIntent(context, b);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (!isNewsData) {
                                // Built locally rather than received from the server, so its code
                                // is always GENERIC_FAILURE and its message "Error". The mode is
                                // attached so the news screen can recognise its own failure.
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
     * Downloads the student's document list and broadcasts it raw under "result" when mode is
     * "Documents"; any other mode yields the generic error. The success Bundle uses lowercase
     * "mode" but the generic error Bundle uses "Mode", so receivers that match on mode need to
     * check both keys.
     */
    public void getDocumentsProcessData(String userId, String password, String jsonString, String mode) {
        try {
            // Implementation of progress notification
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, DOWNLOAD_IN_PROGRESS, true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userId, password, jsonString, "CommunicationGetData",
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

    /**
     * Same request and reply shape as the other raw-result reads, for online payment history. Mode
     * must be "GetOnlinePayments" for the result to be broadcast.
     */
    public void getPaymentsProcessData(String userId, String password, String jsonString, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userId,password,jsonString, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    boolean isCallinitiated = false;
                    try {
                        String response = sucess.getResult();
                        if (mode.equals("GetOnlinePayments")) {
                            showLog(TAG, "Online Payment Details: "+response);
                            isCallinitiated = true;
                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", response);
                            bundle.putString("success","Success");
                            broadcastIntent(context, bundle);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!isCallinitiated) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE,"Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("Mode", mode);
                        broadcastIntent(context, bundle);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);

                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Fetches payment URLs from the OnlinePayments service rather than CommunicationGetData. Mode
     * must be "GetPaymentURLs"; otherwise a successful call is reported as the generic error.
     */
    public void getPaymentURLSData(String userId, String password, String jsonString, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userId,password,jsonString, "OnlinePayments", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    boolean isCallinitiated = false;
                    try {
                        String response = sucess.getResult();
                        if (mode.equals("GetPaymentURLs")) {
                            showLog(TAG, "Payment URL's: "+response);
                            isCallinitiated = true;
                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", response);
                            bundle.putString("success","Success");
                            broadcastIntent(context, bundle);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!isCallinitiated) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE,"Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("Mode", mode);
                        broadcastIntent(context, bundle);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);

                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads payment status through CommunicationGetData and broadcasts it under mode
     * "PaymentStatus". The mode passed in must match exactly, including case.
     */
    public void getPaymentsStatusData(String userId, String password, String jsonString, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userId,password,jsonString, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    boolean isCallinitiated = false;
                    try {
                        String response = sucess.getResult();
                        if (mode.equals("PaymentStatus")) {
                            showLog(TAG, "Payment Status Details: "+response);
                            isCallinitiated = true;
                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", response);
                            bundle.putString("success","Success");
                            broadcastIntent(context, bundle);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!isCallinitiated) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE,"Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("Mode", mode);
                        broadcastIntent(context, bundle);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);

                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Serves two screens from one request: mode "RSVP" and mode "graduationceremony" each
     * broadcast the raw reply under their own mode. Since mode can equal only one of them, at most
     * one success broadcast is sent.
     */
    public void getRSVPData(String userId, String password, String jsonString, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userId,password,jsonString, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    boolean isCallinitiated = false;
                    try {
                        String response = sucess.getResult();
                        if (mode.equals("RSVP")) {
                            showLog(TAG, "RSVP Details: "+response);
                            isCallinitiated = true;
                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", response);
                            bundle.putString("success","Success");
                            broadcastIntent(context, bundle);
                        }
                        // A separate if rather than an else-if. It adds no second broadcast
                        // because the two strings differ.
                        if (mode.equals("graduationceremony")) {
                            showLog(TAG, "graduation ceremony: "+response);
                            isCallinitiated = true;
                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", response);
                            bundle.putString("success","Success");
                            broadcastIntent(context, bundle);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!isCallinitiated) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE,"Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("Mode", mode);
                        broadcastIntent(context, bundle);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);

                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads RSVP data for the non-maintenance case and broadcasts it under mode
     * "RSVPNonmaintenance".
     */
    public void getRSPVNonMaintainceData(String userId, String password, String jsonString, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userId,password,jsonString, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    boolean isCallinitiated = false;
                    try {
                        String response = sucess.getResult();
                        if (mode.equals("RSVPNonmaintenance")) {
                            showLog(TAG, "RSVP Non Maintaince Details: "+response);
                            isCallinitiated = true;
                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", response);
                            bundle.putString("success","Success");
                            broadcastIntent(context, bundle);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!isCallinitiated) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE,"Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("Mode", mode);
                        broadcastIntent(context, bundle);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);

                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Posts a new query through CommunicationAndroidPostData on the upload side. Any success
     * callback counts as success: the reply is only logged, and the broadcast carries "CallType"
     * "LogaQuery" rather than a mode.
     */
    public void sendNewQueryDetails(String userId, String password, String jsonString) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);
            new UserManager().getCommonDetails(context,userId,password,jsonString, "CommunicationAndroidPostData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    try {
                        String response = sucess.getResult();
                        // Log.d rather than showLog, so this reply does appear in the log.
                        Log.d("Log A Query", response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Kept apart from the logging try, so a logging failure does not prevent the
                    // success broadcast and the count decrement.
                    try {
                        if (context != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("CallType", "LogaQuery");
                            bundle.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, bundle);
                        }

                        // setNotification chooses the counter from the id, so this lowers the
                        // upload count even though the download manager and builder are passed.
                        setNotification(U_NOTIFICATION_ID, dNotifyManager, dBuilder, "Data Uploaded", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    // The error Bundle repeats "CallType" so the same receiver can tell a failed
                    // query post from other errors.
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("CallType", "LogaQuery");
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);

                        setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads RSVP address data. Mode must be "RSVPAddress" for the raw reply to be broadcast.
     */
    public void getRSVPAddressData(String userId, String password, String jsonString, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userId,password,jsonString, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    boolean isCallinitiated = false;
                    try {
                        String response = sucess.getResult();
                        if (mode.equals("RSVPAddress")) {
                            showLog(TAG, "RSVP Address Details: "+response);
                            isCallinitiated = true;
                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", response);
                            bundle.putString("success","Success");
                            broadcastIntent(context, bundle);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!isCallinitiated) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE,"Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("Mode", mode);
                        broadcastIntent(context, bundle);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);

                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads RSVP seat availability. Mode must be "RSVPSeatsInfo".
     */
    public void getSeatsInfoData(String userId, String password, String jsonString, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userId,password,jsonString, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    boolean isCallinitiated = false;
                    try {
                        String response = sucess.getResult();
                        if (mode.equals("RSVPSeatsInfo")) {
                            showLog(TAG, "RSVP Seats Info: "+response);
                            isCallinitiated = true;
                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", response);
                            bundle.putString("success","Success");
                            broadcastIntent(context, bundle);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!isCallinitiated) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE,"Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("Mode", mode);
                        broadcastIntent(context, bundle);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);

                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Posts RSVP answers on the upload side. Any success callback broadcasts mode "RSVPPostData"
     * with a fixed success text; the reply is only logged.
     */
    public void sendRSVPDetails(String userName, String password, String jsonString) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);
            new UserManager().getCommonDetails(context, userName, password, jsonString, "CommunicationAndroidPostData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(final CNSucess result) {
                    try {
                        Log.d("RSVP", result.getResult());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (context != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("mode", "RSVPPostData");
                            bundle.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, bundle);
                        }
                        setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);
                        setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads exam marks. Action must be "MarksView", and the raw reply goes out under "result" for
     * the marks screen to parse.
     */
    public void getExamResults(String userName, String password, String jsonString, String action) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userName, password, jsonString, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(final CNSucess result) {
                    boolean isSuccess = false;
                    // Starts empty so that a failure in getResult leaves no stale text. The value
                    // is broadcast only for the matching action.
                    String mData = "";
                    try {
                        mData = result.getResult();

                        if (action.equals("MarksView")) {
                            showLog(TAG, "Marks View Details: " + mData);
                            isSuccess=true;
                            Bundle bundle = new Bundle();
                            bundle.putString("mode", action);
                            bundle.putString("result", mData);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A failed getResult or a different action lands here. The marks screen then
                    // sees a GENERIC_FAILURE with the action under "Mode".
                    if (!isSuccess) {
                        CNError cnError = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", cnError);
                        bundle.putString("Mode", action);
                        broadcastIntent(context, bundle);
                    }

                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads special-request access data. Action must be "GetSpecialRequestAccess".
     */
    public void getSpecialRequests(String userName, String password, String jsonString, String action) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userName, password, jsonString, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(final CNSucess result) {
                    boolean isSuccess = false;
                    String mData = "";
                    try {
                        mData = result.getResult();

                        if (action.equals("GetSpecialRequestAccess")) {
                            showLog(TAG, "Special Requests Details: " + mData);
                            isSuccess=true;
                            Bundle bundle = new Bundle();
                            bundle.putString("mode", action);
                            bundle.putString("result", mData);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!isSuccess) {
                        CNError cnError = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", cnError);
                        bundle.putString("Mode", action);
                        broadcastIntent(context, bundle);
                    }

                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Refreshes stored exam module information when action is "ExamsInfo". Nothing is broadcast on
     * success; callers read the module store after the download count drops.
     */
    public void getDataExamModuleInfo(String userName, String password, String jsonString, String action) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userName, password, jsonString, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(final CNSucess result) {
                    String mData = "";
                    try {
                        mData = result.getResult();

                        if (action.equals("ExamsInfo")) {
                            showLog(TAG, "getExamModuleInfo: " + mData);

                            ExamModuleInfoDataStore examModuleInfoDataStore = new ExamModuleInfoDataStore();
                            // Unlike most refreshes here, the table is cleared before parsing. A
                            // reply with no modules, or one that fails to parse, therefore leaves
                            // the module table empty.
                            examModuleInfoDataStore.deleteAllData(context);
                            ArrayList<ExamModuleInfoModel> mExamModules = JsonObjectParser.fetchExamModuleInfo(mData);
                            if (mExamModules.size() > 0) {
                                examModuleInfoDataStore.save(context, mExamModules);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * methodName is sent as the request name, and action picks how the reply is parsed. When
     * isBroadcastResponse is false the caller gets no Bundle, on success or on error, and only the
     * notification changes.
     */
    public void getCombinedModuleExamAuthInfo(final String userName, String password, String jsonString, final String action, String methodName,
                                              final boolean isBroadcastResponse) {
        try {
            // methodName is not fixed here, so the same parsing serves whichever service the
            // caller names.
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userName, password, jsonString, methodName, new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(final CNSucess result) {
                    String mData = "";
                    try {
                        mData = result.getResult();

                        // Three lists come from one reply. Each is parsed on its own, so one empty
                        // list does not stop the others from being stored.
                        if (action.equals("CombinedModuleExamAuthInfo")) {
                            showLog(TAG, "getStudentInfoDetails: " + mData);

                            ArrayList<TranExamAuthUploadedDocumentsModel> mUploadedDocs = JsonObjectParser.fetchExamAuthUploadedDocumentsDetails(mData);
                            if (mUploadedDocs.size() > 0) {
                                // Uploaded-document rows are saved without clearing the table
                                // first, so they merge with what is already stored. The two lists
                                // below replace their tables when non-empty.
                                new TranExamAuthUploadedDocumentsDataStore().save(context, mUploadedDocs);
                            }

                            ArrayList<TranExamAuthStudentInfoModel> mModuleDetails = JsonObjectParser.fetchExamAuthModuleDetails(mData);
                            if (mModuleDetails.size() > 0) {
                                TranExamAuthStudentInfoDataStore tranExamAuthStudentInfoDataStore = new TranExamAuthStudentInfoDataStore();
                                tranExamAuthStudentInfoDataStore.deleteAllData(context);
                                tranExamAuthStudentInfoDataStore.save(context, mModuleDetails);
                            }

                            ArrayList<RandomQuestionsModel> mRandomQuestions = JsonObjectParser.fetchRandomQuestions(mData);
                            if (mRandomQuestions.size() > 0) {
                                RandomQuestionsDataStore randomQuestionsDataStore = new RandomQuestionsDataStore();
                                randomQuestionsDataStore.deleteAllData(context);
                                randomQuestionsDataStore.save(context, mRandomQuestions);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sent after the try, so a parse failure or a non-matching action still
                    // reports success to the caller when broadcasting is on.
                    if (isBroadcastResponse) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mode", action);
                        bundle.putString("success", "Success");
                        broadcastIntent(context, bundle);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        // Even with broadcasting off, the error still lowers the download count,
                        // keeping the counter in step with the call.
                        if (isBroadcastResponse) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("error", error);
                            bundle.putString("mode", action);
                            broadcastIntent(context, bundle);
                        }
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Fills the exam-authorisation tables from one reply. Action "StudentExamAuthMainDetails"
     * replaces up to six tables, merges the student documents, and then fetches missing identity
     * documents. Action "studentinfo" replaces only the student info and copies date of birth and
     * ID number into preferences. methodName picks the service; isBroadcastResponse decides
     * whether the caller hears back.
     */
    public void getDataAssessmentStudentInfo(final String userName, String password, String jsonString, final String action, String methodName,
                                             final boolean isBroadcastResponse) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userName, password, jsonString, methodName, new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(final CNSucess result) {
                    String mData = "";
                    try {
                        mData = result.getResult();

                        if (action.equals("StudentExamAuthMainDetails")) {
                            showLog(TAG, "Student Details: " + mData);

                            // Each of the following blocks replaces its table only when the parsed
                            // list is non-empty, so a section missing from the reply keeps its old
                            // rows.
                            ArrayList<ExamAuthStudentsInfoModel> mStudentDetails = JsonObjectParser.fetchStudentInfoDetails(mData);
                            if (mStudentDetails.size() > 0) {
                                ExamAuthStudentsInfoDataStore examAuthStudentsInfoDataStore = new ExamAuthStudentsInfoDataStore();
                                examAuthStudentsInfoDataStore.deleteAllData(context);
                                examAuthStudentsInfoDataStore.save(context, mStudentDetails);
                            }

                            ArrayList<ExamAuthStudentFinalAuthModel> mFinalAuth = JsonObjectParser.fetchAuthDetails(mData);
                            if (mFinalAuth.size() > 0) {
                                ExamAuthStudentFinalAuthDataStore examAuthStudentFinalAuthDataStore = new ExamAuthStudentFinalAuthDataStore();
                                examAuthStudentFinalAuthDataStore.deleteAllData(context);
                                examAuthStudentFinalAuthDataStore.save(context, mFinalAuth);
                            }

                            ArrayList<OTPTypesModel> mOTPTypes = JsonObjectParser.fetchOTPTypesDetails(mData);
                            if (mOTPTypes.size() > 0) {
                                OTPTypesDataStore otpTypesDataStore = new OTPTypesDataStore();
                                otpTypesDataStore.deleteAllData(context);
                                otpTypesDataStore.save(context, mOTPTypes);
                            }

                            ArrayList<ExamAuthDocumentTypesModel> mDocTypes = JsonObjectParser.fetchDocumentTypesDetails(mData);
                            if (mDocTypes.size() > 0) {
                                ExamAuthDocumentTypesDataStore examAuthDocumentTypesDataStore = new ExamAuthDocumentTypesDataStore();
                                examAuthDocumentTypesDataStore.deleteAllData(context);
                                examAuthDocumentTypesDataStore.save(context, mDocTypes);
                            }

                            ArrayList<AuthorisationTypesModel> mAuthTypes = JsonObjectParser.fetchAuthTypes(mData);
                            if (mAuthTypes.size() > 0) {
                                AuthorisationTypesDataStore authorisationTypesDataStore = new AuthorisationTypesDataStore();
                                authorisationTypesDataStore.deleteAllData(context);
                                authorisationTypesDataStore.save(context, mAuthTypes);
                            }

                            ArrayList<SuspectTypesModel> mSusTypes = JsonObjectParser.fetchSuspectTypes(mData);
                            if (mSusTypes.size() > 0) {
                                SuspectTypesDataStore suspectTypesDataStore = new SuspectTypesDataStore();
                                suspectTypesDataStore.deleteAllData(context);
                                suspectTypesDataStore.save(context, mSusTypes);
                            }

                            // Student documents are saved without clearing the table. Existing
                            // rows are found by token through the data store's getData lookup.
                            ArrayList<ExamAuthStudentDocumentsModel> mStudentDocs = JsonObjectParser.fetchStudentDocumentsDetails(mData);
                            if (mStudentDocs.size() > 0) {
                                ExamAuthStudentDocumentsDataStore examAuthStudentDocumentsDataStore = new ExamAuthStudentDocumentsDataStore();
                                ExamAuthStudentDocumentsModel examAuthStudentDocumentsModel;
                                // keep the local path of documents already downloaded for the same token
                                for (int i = 0; i < mStudentDocs.size(); i++) {
                                    examAuthStudentDocumentsModel = examAuthStudentDocumentsDataStore.getData(context, "" + mStudentDocs.get(i).getToken());
                                    // isFileExists requires the old file to exist and to exceed
                                    // 100 bytes. Otherwise the new row keeps the local path it was
                                    // parsed with, and downloadStudentIdDocuments may fetch the
                                    // file again.
                                    if (examAuthStudentDocumentsModel != null && isFileExists(examAuthStudentDocumentsModel)) {
                                        String originalPath = examAuthStudentDocumentsModel.getLocalFilePath();
                                        mStudentDocs.get(i).setLocalFilePath(originalPath);
                                    }
                                }
                                examAuthStudentDocumentsDataStore.save(context, mStudentDocs);
                                // Runs after the save, and only when the reply held documents.
                                downloadStudentIdDocuments();
                            }
                        }

                        if (action.equals("studentinfo")) {
                            showLog(TAG, "getStudentInfoDetails: " + mData);

                            ArrayList<ExamAuthStudentsInfoModel> mStudentDetails = JsonObjectParser.fetchStudentInfoDetails(mData);
                            if (mStudentDetails.size() > 0) {
                                ExamAuthStudentsInfoDataStore examAuthStudentsInfoDataStore = new ExamAuthStudentsInfoDataStore();
                                examAuthStudentsInfoDataStore.deleteAllData(context);
                                examAuthStudentsInfoDataStore.save(context, mStudentDetails);
                                // Only the first student row feeds preferences. Concatenating with
                                // "" turns a null value into the text "null".
                                new PrefManager(context).setDOB("" + mStudentDetails.get(0).getDob());
                                new PrefManager(context).setIDNumber("" + mStudentDetails.get(0).getIdNumber());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isBroadcastResponse) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mode", action);
                        bundle.putString("success", "Success");
                        broadcastIntent(context, bundle);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        if (isBroadcastResponse) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("error", error);
                            bundle.putString("mode", action);
                            broadcastIntent(context, bundle);
                        }
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads the documents already uploaded for an exam authorisation when mode is
     * "examauthuploaddocs" and merges them into the uploaded-documents store. The caller decides
     * with saveApi whether a result is broadcast. When it is, the Bundle echoes
     * authorisationInfoId so the screen can match it to the record it asked about.
     */
    public void getDataFinalExamAuthInfo(String userId, String password, String jsonString,
                                         final String mode,
                                         final String authorisationInfoId, final boolean saveApi) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress",
                    true);

            new UserManager().getCommonDetails(context, userId, password, jsonString,
                    "ExamAuthGetData",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess response) {
                            try {
                                String result = response.getResult();
                                if (mode.equals("examauthuploaddocs")) {
                                    showLog(TAG, "getExamAuthUploadedDocs: " + result);
                                    ArrayList<UploadedDocumentsModel> uploadedDocumentsItemLists =
                                            JsonObjectParser.fetchUploadedDocumentsDetails(result);
                                    if (uploadedDocumentsItemLists.size() > 0) {


                                        UploadedDocumentsDataStore uploadedDocumentsDataStore = new UploadedDocumentsDataStore();
                                        // Saved without clearing the table, so documents from
                                        // earlier authorisations stay stored.
                                        uploadedDocumentsDataStore.save(context, uploadedDocumentsItemLists);

                                    }
                                    // The success broadcast depends only on saveApi and the mode,
                                    // not on whether any documents were parsed.
                                    if (saveApi){
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mode", mode);
                                        bundle.putString("ExamAuthUploadedDocuments", "ExamAuthUploadedDocuments");
                                        bundle.putString("AuthorisationInfoId", authorisationInfoId);
                                        bundle.putString("success", "Success");
                                        broadcastIntent(context, bundle);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder,
                                    "Download complete",
                                    false);
                        }

                        @Override
                        public void onCommonServiceError(CNError error) {

                            if (context != null) {
                                // The error Bundle carries the same marker keys as the success
                                // one, so one receiver branch can handle both outcomes for this
                                // authorisation.
                                if (saveApi){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mode", mode);
                                    bundle.putString("ExamAuthUploadedDocuments", "ExamAuthUploadedDocuments");
                                    bundle.putString("AuthorisationInfoId", authorisationInfoId);
                                    bundle.putParcelable("error", error);
                                    broadcastIntent(context, bundle);
                                }
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder,
                                        "Download complete", false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Downloads the student's photo and identity documents when they are not yet on the device.
     * The photo is fetched whenever it is missing; the front and back ID pages only while the
     * student is unauthorised. Each download goes through downloadFile, which skips the transfer
     * when MainApplication.isInternetOn is false.
     */
    private void downloadStudentIdDocuments() {
        try {
            ExamAuthStudentFinalAuthModel finalAuthModel = UiUtility.getStudentFinalAuthDetails(context);
            ExamAuthStudentDocumentsModel frontId = UiUtility.getStudentID1(context);
            ExamAuthStudentDocumentsModel backId = UiUtility.getStudentID2(context);
            ExamAuthStudentDocumentsModel studentPhoto = UiUtility.getStudentPhoto(context);
            // Checked before the authorisation test, so a missing photo is requested even if the
            // ID step throws below.
            if (studentPhoto != null  && !isFileExists(studentPhoto)) {
                downloadFile(studentPhoto);
            }
            // ID documents are only fetched while the student is not yet authorised
            if (finalAuthModel == null || !(finalAuthModel.getIsAuthorised().trim().equalsIgnoreCase("y") || finalAuthModel.getIsAuthorised().trim().equalsIgnoreCase("yes"))) {
                // Authorised means IsAuthorised, trimmed, equals "y" or "yes" in any case. So "
                // YES " skips both ID pages, while "N" or a missing final-auth record fetches
                // them. A null IsAuthorised throws, and the catch then skips both.
                if (frontId != null && !isFileExists(frontId)) {
                    downloadFile(frontId);
                }
                if (backId != null && !isFileExists(backId)) {
                    downloadFile(backId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Reads the country list. Mode must be "Countries" for the raw reply to be broadcast.
     */
    public void getCountriesData(String userId, String password, String jsonString,
                                 final String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress",
                    true);

            new UserManager().getCommonDetails(context, userId, password, jsonString,
                    "CommunicationGetData",
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess response) {
                            boolean status = false;
                            try {
                                String result = response.getResult();
                                if (mode.equals("Countries")) {
                                    showLog(TAG, "Contries Details: " + result);
                                    status = true;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mode", mode);
                                    bundle.putString("result", result);
                                    bundle.putString("success", "Success");
                                    broadcastIntent(context, bundle);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (!status) {
                                CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                bundle.putString("Mode", mode);
                                broadcastIntent(context, bundle);
                            }
                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder,
                                    "Download complete",
                                    false);
                        }

                        @Override
                        public void onCommonServiceError(CNError error) {

                            if (context != null) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                broadcastIntent(context, bundle);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder,
                                        "Download complete", false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Runs one of three OTP steps through the named service, chosen by mode ignoring case:
     * "authotp" requests an OTP, "otpsession" opens a session, and "updatephone" changes the phone
     * number. The reply must be a JSON object; otherwise parsing throws and the caller gets the
     * generic error. Progress is counted on the upload side.
     */
    public void otpAuthenticationDetails(String userId, String password, String jsonString,
                                         String serviceName,
                                         final String mode) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);

            // Log.d, not showLog, so the request JSON is written to the log on every OTP call.
            Log.d("jsonStringFields", jsonString);

            new UserManager().getCommonDetails(context, userId, password, jsonString, serviceName,
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess response) {
                            // true once at least one result has been broadcast
                            boolean status = false;
                            try {
                                String result = response.getResult();
                                JSONObject jsonObject = new JSONObject(result);
                                // Compared ignoring case, so "AuthOTP" is accepted, but the
                                // success Bundle always names the mode in lowercase.
                                if (mode.equalsIgnoreCase("authotp")) {
                                    if (JsonObjectParser.isContainsKey(jsonObject, "OTPDetails")) {
                                        if (context != null) {

                                            // Each array entry is one OTP record. The fields are
                                            // declared outside the loop, so a key missing from a
                                            // later entry keeps the previous entry's value.
                                            JSONArray authOtp = jsonObject
                                                    .optJSONArray("OTPDetails");
                                            String otpValidationID = "";
                                            String email = "";
                                            String mobileNumber = "";
                                            String otp = "";
                                            // One success broadcast per entry. An empty array
                                            // sends none, which leaves status false and produces
                                            // the generic error.
                                            for (int s = 0; s < authOtp.length(); s++) {

                                                JSONObject innerjsonObject = authOtp.getJSONObject(s);

                                                if(JsonObjectParser.isContainsKey(innerjsonObject, "OTP")) {
                                                    otp = JsonObjectParser.getString("OTP", innerjsonObject).trim();
                                                }

                                                if(JsonObjectParser.isContainsKey(innerjsonObject, "OTPValidationID")) {
                                                    otpValidationID = JsonObjectParser.getString("OTPValidationID", innerjsonObject).trim();
                                                }

                                                if(JsonObjectParser.isContainsKey(innerjsonObject, "Email")) {
                                                    email = JsonObjectParser.getString("Email", innerjsonObject).trim();
                                                }

                                                if(JsonObjectParser.isContainsKey(innerjsonObject, "MobileNumber")) {
                                                    mobileNumber = JsonObjectParser.getString("MobileNumber", innerjsonObject).trim();
                                                }

                                                // The returned mobile number replaces the stored
                                                // student's cell number. The lookup uses the user
                                                // id, so a student not stored locally is left alone.
                                                // This block's own try keeps a storage failure from
                                                // stopping the broadcast.
                                                try {
                                                    StudentDetailsDataStore dataStore = new StudentDetailsDataStore();
                                                    StudentDetailsModel studentDetailsModel =
                                                            dataStore.getData(context, userId);
                                                    if (studentDetailsModel != null) {
                                                        studentDetailsModel.setCell(mobileNumber);
                                                        dataStore.deleteAllData(context);
                                                        dataStore.save(context,
                                                                studentDetailsModel);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                Bundle bundle1 = new Bundle();
                                                bundle1.putString("success", "Success");
                                                bundle1.putString("Mode", "authotp");
                                                bundle1.putString("OTP", otp);
                                                bundle1.putString("OTPValidationID", otpValidationID);
                                                bundle1.putString("Email", email);
                                                bundle1.putString("MobileNumber", mobileNumber);
                                                broadcastIntent(context, bundle1);
                                                status = true;
                                            }
                                        }
                                    }
                                }

                                // A separate if rather than an else-if. Since mode has one value,
                                // only one of the three branches can run.
                                if (mode.equalsIgnoreCase("otpsession")) {
                                    if (JsonObjectParser.isContainsKey(jsonObject, "OTPSession")) {
                                        if (context != null) {

                                            JSONArray otpSession = jsonObject
                                                    .optJSONArray("OTPSession");

                                            String otpValidationID = "";
                                            String studentSessionId = "";
                                            for (int s = 0; s < otpSession.length(); s++) {

                                                JSONObject jsonObject1 = otpSession.getJSONObject(s);
                                                if(JsonObjectParser.isContainsKey(jsonObject1,
                                                        "OTPValidationID")) {
                                                    otpValidationID = JsonObjectParser.getString(
                                                            "OTPValidationID",
                                                            jsonObject1).trim();
                                                }

                                                if(JsonObjectParser.isContainsKey(jsonObject1,
                                                        "StudentSessionId")) {
                                                    studentSessionId = JsonObjectParser.getString(
                                                            "StudentSessionId",
                                                            jsonObject1).trim();
                                                }

                                                // Stored as the session id, "@", then the validation
                                                // id; for example "S7" and "V3" give "S7@V3". The
                                                // document upload methods split this value to fill
                                                // their requests, so an otpsession call must succeed
                                                // before uploading. With several entries, the last
                                                // one written wins.
                                                String sessionDetails = studentSessionId + "@" + otpValidationID;
                                                SharedPreferencesStorage.getInstance().setSessionDetails(context, sessionDetails);

                                                Bundle bundle1 = new Bundle();
                                                bundle1.putString("success", "Success");
                                                bundle1.putString("Mode", "otpsession");
                                                bundle1.putString("OTPValidationID",
                                                        otpValidationID);
                                                bundle1.putString("StudentSessionId",
                                                        studentSessionId);
                                                broadcastIntent(context, bundle1);
                                                status = true;

                                            }
                                        }
                                    }

                                }
                                // The changed details come back as student info in the same reply.
                                // The stored student info is replaced from them when non-empty.
                                if (mode.equalsIgnoreCase("updatephone")) {
                                    if (JsonObjectParser.isContainsKey(jsonObject,
                                            "PhoneNumberUpdateCollection")) {
                                        if (context != null) {
                                            try {
                                                ArrayList<ExamAuthStudentsInfoModel> studentsInfoModels =
                                                        JsonObjectParser.fetchStudentInfoDetails(result);
                                                if (studentsInfoModels.size() > 0) {

                                                    ExamAuthStudentsInfoDataStore studentsInfoDataStore =
                                                            new ExamAuthStudentsInfoDataStore();
                                                    studentsInfoDataStore.deleteAllData(context);
                                                    studentsInfoDataStore.save(context,
                                                            studentsInfoModels);
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Broadcast once the collection key is present, even
                                            // if parsing the student info failed inside the inner
                                            // try.
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("success", "Success");
                                            bundle1.putString("Mode", "updatephone");
                                            broadcastIntent(context, bundle1);
                                            status = true;
                                        }
                                    }
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (!status) {
                                // Covers a mode other than the three, a reply that is not JSON, a
                                // missing key, and an empty array. The error Bundle names the
                                // requested mode.
                                CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                bundle.putString("Mode", mode);
                                broadcastIntent(context, bundle);
                            }
                            // setNotification picks the counter by id, so this lowers the upload
                            // count even though the download pair is passed.
                            setNotification(U_NOTIFICATION_ID, dNotifyManager, dBuilder,
                                    "Data Uploaded",
                                    false);
                        }

                        @Override
                        public void onCommonServiceError(CNError error) {

                            if (context != null) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                broadcastIntent(context, bundle);
                                setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                                        "Data Uploaded", false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Saves an exam-authorisation record when mode is "saveexamauth". The id the server returns is
     * written into infoModel, which is then stored, and the id is broadcast under
     * "ExamAuthInfoID". Progress is counted on the upload side.
     */
    public void saveExamAuthDetails(String userId, String password, String jsonString,
                                    TranExamAuthStudentInfoModel infoModel, String serviceName,
                                    final String mode) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);

            Log.d("jsonStringFields", jsonString);

            new UserManager().getCommonDetails(context, userId, password, jsonString, serviceName,
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess response) {
                            boolean status = false;
                            try {
                                String result = response.getResult();
                                JSONObject jsonObject = new JSONObject(result);
                                if (mode.equalsIgnoreCase("saveexamauth")) {
                                    if (JsonObjectParser.isContainsKey(jsonObject, "ExamAuthSave")) {
                                        if (context != null) {

                                            JSONArray authOtp = jsonObject
                                                    .optJSONArray("ExamAuthSave");
                                            String authorisationInfoID = "";
                                            // Each entry carrying ExamAuthInfoID overwrites the id
                                            // on the same infoModel and saves it again. With
                                            // several entries, the last id is the one kept and
                                            // broadcast.
                                            for (int s = 0; s < authOtp.length(); s++) {

                                                JSONObject innerjsonObject = authOtp.getJSONObject(s);

                                                if(JsonObjectParser.isContainsKey(innerjsonObject, "ExamAuthInfoID")) {
                                                    authorisationInfoID = JsonObjectParser.getString("ExamAuthInfoID", innerjsonObject);
                                                    infoModel.setAuthorisationInfoId(authorisationInfoID);
                                                    ArrayList<TranExamAuthStudentInfoModel> studentInfoModels = new ArrayList<>();
                                                    studentInfoModels.add(infoModel);
                                                    TranExamAuthStudentInfoDataStore studentInfoDataStore = new TranExamAuthStudentInfoDataStore();
                                                    studentInfoDataStore.save(context, studentInfoModels);
                                                }
                                            }
                                            // Sent once after the loop. An empty array still
                                            // reports success, with an empty id.
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("success", "Success");
                                            bundle1.putString("Mode", mode);
                                            bundle1.putString("ExamAuthInfoID",
                                                    authorisationInfoID);
                                            broadcastIntent(context, bundle1);
                                            status = true;

                                        }
                                    }
                                }



                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Reached when the reply lacks ExamAuthSave, is not a JSON object, or
                            // the mode differs. The Bundle carries the mode so the save screen can
                            // recognise it.
                            if (!status) {
                                CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                                Bundle bundle = new Bundle();
                                bundle.putString("Mode", mode);
                                bundle.putParcelable("error", error);
                                broadcastIntent(context, bundle);
                            }
                            setNotification(U_NOTIFICATION_ID, dNotifyManager, dBuilder,
                                    "Data Uploaded",
                                    false);
                        }

                        @Override
                        public void onCommonServiceError(CNError error) {

                            if (context != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("Mode", mode);
                                bundle.putParcelable("error", error);
                                broadcastIntent(context, bundle);
                                setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                                        "Data Uploaded", false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Starts an upload for the first document in the list whose local file exists, provided
     * session details are stored, and returns true once that upload has started. Only one document
     * is sent per call; the caller calls again for the rest. It returns false when the list is
     * null or empty, no file exists, the session details are missing or lack "@", or building the
     * request throws.
     */
    public boolean uploadExamAuthDocumentsData(String user_name, String password_str, List<TranExamAuthUploadedDocumentsModel> filesContentList, String mode, String docType) {
        boolean isUploading = false;
        try {
            if (filesContentList != null && filesContentList.size() > 0) {
                for (TranExamAuthUploadedDocumentsModel model : filesContentList) {
                    String localFilePathStr = model.getLocalFilePath();
                    File file = new File(localFilePathStr);
                    // Example: with a list of [missing file, present file], the first is skipped
                    // and the second is uploaded.
                    if (!file.exists()) {
                        continue;
                    }
                    // Read afresh for each document whose file exists. When no session is stored,
                    // every such document is passed over and false is returned.
                    String sessionDetails = SharedPreferencesStorage.getInstance().getSessionDetails(context);
                    if (sessionDetails != null && sessionDetails.trim().length() > 0 && sessionDetails.contains("@")) {
                        // Session details are kept as a session id and an OTP validation id joined by "@". Anything
                        // after a second "@" is ignored.
                        String[] split = sessionDetails.split("@");
                        String studentSessionId = split[0];
                        // A value with nothing after the "@", such as "S7@", splits into one
                        // element, so this index throws and the outer catch then returns false.
                        String otpValidationId = split[1];

                        // The session id and the OTP validation id go into the JSON body built by
                        // JsonObjectBuilder, together with the document and the mode.
                        JSONObject jsonObject = JsonObjectBuilder.mediaReportExamAuth(model, mode, studentSessionId, otpValidationId);
                        uploadAttachmentExamAuth(user_name, password_str, model.getDocumentName(), model.getDocumentContentType(), model.getLocalFilePath(), jsonObject.toString(), model.getLocalMessageId(), mode, docType, model);
                        isUploading = true;
                        // Returning here is what limits each call to a single upload.
                        return isUploading;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isUploading;
    }

    /**
     * Sends one exam-authorisation document file. docType is passed to UserManager in the position
     * where the other upload helpers pass an endpoint name. On success, the document id and file
     * URL returned by the server are written into documentsModel, which is then stored, and the
     * mode is broadcast with a success text.
     */
    private void uploadAttachmentExamAuth(String user_name, String password_str, String fileName, String document_content_type, String localFilePath, String jsonString, String messageID, final String mode, final String docType, final TranExamAuthUploadedDocumentsModel documentsModel) {
        try {
            showLog("jsonString for Media", jsonString);
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);
            UserManager userManager = new UserManager();
            userManager.uploadAttachment(context, user_name, password_str, fileName, document_content_type, localFilePath, jsonString, docType, true, new FileUploadServiceCallback() {
                @Override
                public void onFileUploadServiceSuccess(CNSucess successResponse) {
                    try {
                        String responseStr = successResponse.getResult();
                        showLog("uploadAttachment", responseStr);
                        String outDocumentId = "";
                        String outDocumentFilePath = "";
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            if (JsonObjectParser.isContainsKey(jsonObject, "ExamAuthDocumentsSave")) {
                                JSONArray jsonArray = jsonObject.optJSONArray("ExamAuthDocumentsSave");
                                // Each entry overwrites outDocumentId and outDocumentFilePath, so
                                // the last entry's values are the ones stored.
                                for (int p = 0; p < jsonArray.length(); p++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(p);
                                    if (JsonObjectParser.isContainsKey(jsonObject1, "ExamAuthDocumentID")) {
                                        outDocumentId = JsonObjectParser.getString("ExamAuthDocumentID", jsonObject1);
                                    }
                                    if (JsonObjectParser.isContainsKey(jsonObject1, "FileUrl")) {
                                        outDocumentFilePath = JsonObjectParser.getString("FileUrl", jsonObject1);
                                    }
                                    if (JsonObjectParser.isContainsKey(jsonObject1, "Token")) {
                                        JsonObjectParser.getString("Token", jsonObject1);
                                    }
                                }
                                TranExamAuthUploadedDocumentsDataStore documentsDataStore = new TranExamAuthUploadedDocumentsDataStore();
                                // The caller's model is updated in place, so the caller's object
                                // also carries the server id afterwards.
                                documentsModel.setDocumentId(outDocumentId);
                                documentsModel.setDocumentFilePath(outDocumentFilePath);
                                ArrayList<TranExamAuthUploadedDocumentsModel> filesContentList = new ArrayList<TranExamAuthUploadedDocumentsModel>();
                                filesContentList.add(documentsModel);
                                documentsDataStore.save(context, filesContentList);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // On success with a context, the upload count is lowered here and again
                        // just below. Each decrement stops at zero.
                        if (context != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Mode", mode);
                            bundle.putString("success", "Attachment uploaded..");
                            broadcastIntent(context, bundle);
                            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Media Uploaded", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                }

                @Override
                public void onFileUploadServiceError(CNError errorResponse) {
                    // The error Bundle uses lowercase "mode", while the success Bundle above uses
                    // "Mode".
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", errorResponse);
                        bundle.putString("mode", mode);
                        broadcastIntent(context, bundle);
                    }
                    setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                }

                @Override
                public void publishProgress(CNSucess response) {

                }
            });
        } catch (Exception e) {
            // Reached when starting the upload throws. It lowers the upload count but broadcasts
            // nothing.
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
        }
    }

    /**
     * Treats a document as present on the device only when its path is longer than five characters
     * and the file exists with more than 100 bytes. Example: "/a.jpg" at 80 bytes counts as
     * missing and is downloaded again. An empty or null path always counts as missing.
     */
    private boolean isFileExists(ExamAuthStudentDocumentsModel mediaModel) {
        boolean isFile = false;
        try {
            if (mediaModel != null) {
                String localFilePath = mediaModel.getLocalFilePath();
                if (localFilePath != null && localFilePath.length() > 5) {
                    File f = new File(localFilePath);
                    // The size floor keeps empty or cut-short downloads from being taken as
                    // complete files.
                    if (f.exists() && f.length() > 100) {
                        isFile = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFile;
    }

    /**
     * Downloads one student document to a freshly named local file using the stored user's
     * credentials. It does nothing when MainApplication.isInternetOn returns false. The local path
     * is recorded later, by downloadAttachment's success callback.
     */
    private void downloadFile(ExamAuthStudentDocumentsModel documentsModel) {
        try {
            boolean isInternetOn = MainApplication.isInternetOn();
            if (isInternetOn) {
                String filename = documentsModel.getServerFilePath();
                // Example: with the counter at 2 and the clock at 1234 ms, the file name is
                // "3_1234.jpg". The counter keeps two downloads started in the same millisecond
                // from sharing a name.
                count = count + 1;
                String destinationFileSavePath = count + "_" + System.currentTimeMillis() + ".jpg";
                // From Android 10 (Q) onward the path comes from
                // MediaGalleryUtils.createInternalFile, before that from createFile. Both turn the
                // generated name into the destination path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    destinationFileSavePath = MediaGalleryUtils.createInternalFile(context, destinationFileSavePath);
                } else {
                    destinationFileSavePath = MediaGalleryUtils.createFile(context, destinationFileSavePath);
                }

                // If getProfileData returns null, the call on it throws and the catch skips the
                // download.
                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                UserProfileModel userProfileModel = mancosaUserDetails.getProfileData();
                String userName = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();
                String mode = "uploadeddocs";
                // Mode "uploadeddocs" makes downloadAttachment store the new path on the document
                // found by this student document id.
                getInstance(context).downloadAttachment(userName, password, mode, filename, destinationFileSavePath, documentsModel.getStudentDocumentID());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads a file from serverFilePath to filePath through UserManager. For mode
     * "uploadeddocs" it records filePath on the exam-authorisation document whose student document
     * id equals serverId; for other modes it only broadcasts. It does not touch the progress
     * counters.
     */
    public void downloadAttachment(String user_name, String password_str, final String mode, String serverFilePath, final String filePath, final String serverId) {
        try {
            UserManager userManager = new UserManager();
            userManager.downloadMedia(context, user_name, password_str, serverFilePath, filePath, new FileUploadServiceCallback() {
                @Override
                public void onFileUploadServiceSuccess(CNSucess successResponse) {
                    successResponse.getResult();
                    // Compared ignoring case, so "UploadedDocs" also updates the document store.
                    if (mode.equalsIgnoreCase("uploadeddocs")) {
                        ExamAuthStudentDocumentsDataStore documentsDataStore = new ExamAuthStudentDocumentsDataStore();
                        ExamAuthStudentDocumentsModel documentsModel = documentsDataStore.getDataByStudentDocumentId(context, serverId);
                        // If the document row no longer exists, the file stays on disk but no row
                        // points to it. The success broadcast is sent anyway.
                        if (documentsModel != null) {
                            documentsModel.setLocalFilePath(filePath);
                            ArrayList<ExamAuthStudentDocumentsModel> documentsModels = new ArrayList<ExamAuthStudentDocumentsModel>();
                            documentsModels.add(documentsModel);
                            documentsDataStore.save(context, documentsModels);
                        }
                    }
                    // Sent for every successful download whatever the mode, with serverId so the
                    // receiver can tell which file finished.
                    Bundle bundle = new Bundle();
                    bundle.putString("success", "Success");
                    bundle.putString("mode", mode);
                    bundle.putString("ServerId", serverId);
                    broadcastIntent(context, bundle);
                }

                @Override
                public void onFileUploadServiceError(CNError errorResponse) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mode", mode);
                        bundle.putString("ServerId", serverId);
                        bundle.putParcelable("error", errorResponse);
                        broadcastIntent(context, bundle);
                    }
                }

                @Override
                public void publishProgress(CNSucess response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads chat media with the same transfer call as the six-argument overload. For mode
     * "DownloadChatMedia" it stores filePath on the chat message with id serverId. It echoes
     * typeViewOrShare so the chat screen knows whether to open or share the file.
     */
    public void downloadAttachment(String user_name, String password_str, final String mode, String serverFilePath, final String filePath, final String serverId, final String typeViewOrShare) {
        try {
            UserManager userManager = new UserManager();
            userManager.downloadMedia(context, user_name, password_str, serverFilePath, filePath, new FileUploadServiceCallback() {
                @Override
                public void onFileUploadServiceSuccess(CNSucess successResponse) {
                    successResponse.getResult();
                    if (mode.equalsIgnoreCase("DownloadChatMedia")) {
                        ChatDetailsDataStore chatDetailsDataStore = new ChatDetailsDataStore();
                        ChatDetailsModel detailsModel = chatDetailsDataStore.getData(context, serverId);
                        if (detailsModel != null) {
                            detailsModel.setLocalFilePath(filePath);
                            ArrayList<ChatDetailsModel> detailsModels = new ArrayList<ChatDetailsModel>();
                            detailsModels.add(detailsModel);
                            // saveLocalMediaPaths is used rather than save, so only the local path
                            // of the stored message is updated.
                            chatDetailsDataStore.saveLocalMediaPaths(context, detailsModels);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("success", "Success");
                    bundle.putString("mode", mode);
                    bundle.putString("ServerId", serverId);
                    bundle.putString("TypeViewOrShare", typeViewOrShare);
                    broadcastIntent(context, bundle);
                }

                @Override
                public void onFileUploadServiceError(CNError errorResponse) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mode", mode);
                        bundle.putString("ServerId", serverId);
                        bundle.putParcelable("error", errorResponse);
                        broadcastIntent(context, bundle);
                    }
                }

                @Override
                public void publishProgress(CNSucess response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page of the chat list or the notification list through CommunicationGetData and
     * stores it. A non-empty page is saved, handed to fetchAllListDetailsPaging to request the
     * next page and record the sync time, and broadcast when isBroadcastResponse is set. The
     * context argument is passed on to the paging step, which casts it to the main activity.
     */
    public void getAllPageCallsInfo(final Context context, final String user_name, final String password_str, final String jsonString, final String mode, final int pageSize, final String lastUpdateTime, final boolean isBroadcastResponse) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager userManager = new UserManager();
            final String actionname = "CommunicationGetData";
            userManager.getCommonDetails(context, user_name, password_str, jsonString, actionname, new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess successResponse) {
                    try {
                        String responseStr = successResponse.getResult();
                        // The mode strings are matched exactly. Any other mode reaches the count
                        // decrement without storing or broadcasting.
                        if (mode.equals("studentchat")) {
                            showLog(TAG, "MemberChatDetails " + responseStr);
                            JSONObject jsonObject = new JSONObject(responseStr);
                            // A reply without StudentChatCollection stores nothing and sends no
                            // broadcast; only the count decrement happens.
                            if (JsonObjectParser.isContainsKey(jsonObject, "StudentChatCollection")) {
                                ArrayList<ChatDetailsModel> chatDetailsModels = JsonObjectParser.fetchMemberChat(responseStr);
                                if (chatDetailsModels.size() > 0) {
                                    new ChatDetailsDataStore().save(context, chatDetailsModels);
                                    // Paging is requested before the broadcast, so the next page
                                    // may already be on its way when receivers handle this one.
                                    fetchAllListDetailsPaging(context, user_name, password_str, chatDetailsModels.size(), responseStr, CALL_TYPE_MEMBER_CHAT_LIST, mode, pageSize, lastUpdateTime, isBroadcastResponse);
                                    if (isBroadcastResponse) {
                                        Bundle chatBundle = new Bundle();
                                        chatBundle.putString("success", "Success");
                                        // The parsed chat models go along as a parcelable list, so
                                        // the screen can show them without rereading the store.
                                        chatBundle.putParcelableArrayList("data", chatDetailsModels);
                                        chatBundle.putString("mode", "studentchat");
                                        broadcastIntent(context, chatBundle);
                                    }

                                }
                            }
                        }
                        if (mode.equals("GetNotifications")) {
                            showLog(TAG, "NotificationDetails " + responseStr);
                            GetNotificationsResponse notificationsResponse = JsonObjectParser.fetchNotificationsResponse(responseStr);
                            // Checked for null at each level, so a reply missing the notification
                            // array is skipped without an error.
                            if (notificationsResponse != null && notificationsResponse.getNotifications() != null && notificationsResponse.getNotifications().size() > 0) {
                                List<Notification> notifications = notificationsResponse.getNotifications();
                                new NotificationsDataStore().save(context, notifications);
                                // The number of notifications on this page decides only whether a
                                // sync time is stored, not whether paging continues.
                                fetchAllListDetailsPaging(context, user_name, password_str, notifications.size(), responseStr, CALL_TYPE_NOTIFICATIONS_LIST, mode, pageSize, lastUpdateTime, isBroadcastResponse);
                                if (isBroadcastResponse) {
                                    Bundle notificationBundle = new Bundle();
                                    notificationBundle.putString("success", "Success");
                                    notificationBundle.putString("mode", "GetNotifications");
                                    broadcastIntent(context, notificationBundle);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try, so the count drops even when the reply cannot be parsed.
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError errorResponse) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        // The error Bundle uses "Mode" with a capital M, while both success
                        // Bundles use lowercase "mode".
                        bundle.putString("Mode", mode);
                        bundle.putParcelable("error", errorResponse);
                        broadcastIntent(context, bundle);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    // Requests the next page while pages remain, then stores the newest sync time for the list.
    private void fetchAllListDetailsPaging(final Context context, String user_name, String password_str, int resultListLen, String responseBody, int listType, String mode, int pageSize, String lastUpdateTime, boolean isBroadcastResponse) {
        try {
            // Stays empty for any listType other than the two call-type constants, and the sync
            // time is then stored under an empty id.
            String syncId = "";
            // listType 1 is chat, 2 notifications; each has its own sync id.
            if (listType == CALL_TYPE_MEMBER_CHAT_LIST) {
                syncId = "GET_MEMBER_CHAT_DATA";
            } else if (listType == CALL_TYPE_NOTIFICATIONS_LIST) {
                syncId = "GET_NOTIFICATIONS_DATA";
            }
            // The reply must be a JSON object with a "Header" array; without it, nothing is paged
            // or recorded. The empty catch at the end swallows any failure here without printing
            // it.
            JSONObject jsonObject = new JSONObject(responseBody);
            if (JsonObjectParser.isContainsKey(jsonObject, "Header")) {
                JSONArray jsonArray = jsonObject.getJSONArray("Header");
                // Only the first header entry is read.
                JSONObject headerObj = jsonArray.getJSONObject(0);
                int pageNumber = 0;
                if (JsonObjectParser.isContainsKey(headerObj, "PageNumber")) {
                    String headerNumStr = headerObj.getString("PageNumber");
                    // isDigitsOnly rejects signs and spaces, so such values leave the default 0.
                    // An empty string passes the check but makes parseInt throw, which ends the
                    // whole method through the empty catch; a number too large for an int does the
                    // same.
                    if (TextUtils.isDigitsOnly(headerNumStr)) {
                        pageNumber = Integer.parseInt(headerNumStr);
                    }
                }
                // The reply's page number plus one is the page to ask for next. Example:
                // PageNumber "2" and NumberOfPages "5" give 3, and since 3 is at most 5, page 3 is
                // requested. PageNumber "5" gives 6, which exceeds 5, so paging stops.
                pageNumber = pageNumber + 1;
                int totalPages = 0;
                if (JsonObjectParser.isContainsKey(headerObj, "NumberOfPages")) {
                    String totalPagesStr = headerObj.getString("NumberOfPages");
                    if (TextUtils.isDigitsOnly(totalPagesStr)) {
                        totalPages = Integer.parseInt(totalPagesStr);
                    }
                }
                // A pageSize of zero or less turns paging off. A reply with no NumberOfPages
                // leaves totalPages at 0, so no further page is asked for.
                if (pageSize > 0 && pageNumber <= totalPages) {
                    // The context must be the main activity. Any other context makes this cast
                    // throw, the empty catch hides it, and the sync time below is then not stored
                    // either.
                    MainActivityMancosa mainActivityMancosa = (MainActivityMancosa) context;
                    mainActivityMancosa.getAllPageCallsInfo(context, user_name, password_str, Utilits.DATA_TYPE_ALL_RECORDS, pageSize, pageNumber, lastUpdateTime, mode, isBroadcastResponse);
                }
                if (resultListLen > 0) {
                    // The server timestamp, or the current time when the reply has none, becomes
                    // the list's sync time.
                    long maxLastSyncDate = getLastSyncDate(responseBody);
                    ReportsSyncDateDataStore reportsSyncDateDataStore = new ReportsSyncDateDataStore();
                    ReportsSyncModel lastSyncDate = reportsSyncDateDataStore.getLastSyncDate(context, syncId);
                    // Only a newer time replaces the stored one, so an older page arriving late
                    // cannot move the sync time backwards.
                    if (lastSyncDate == null || lastSyncDate.getLastSyncTime() < maxLastSyncDate) {
                        ReportsSyncModel reportsSyncModel = new ReportsSyncModel();
                        reportsSyncModel.setSyncId(syncId);
                        reportsSyncModel.setLastSyncTime(maxLastSyncDate);
                        // The page recorded is the next one to ask for, not the one just received.
                        reportsSyncModel.setPageNumber(pageNumber);
                        reportsSyncModel.setTotalNumberOfPages(totalPages);
                        insertOrUpdateReportLastUpdateTime(reportsSyncModel);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes one sync record through ReportsSyncDateDataStore.insertOrUpdate using the shared
     * context. Failures are printed and ignored, so the previous sync time stays.
     */
    private void insertOrUpdateReportLastUpdateTime(ReportsSyncModel reportsSyncModel) {
        try {
            ReportsSyncDateDataStore reportsSyncDateDataStore = new ReportsSyncDateDataStore();
            reportsSyncDateDataStore.insertOrUpdate(context, reportsSyncModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a Picasso load of imageUrl into a BitmapTarget that saves the picture under the name
     * given as fileSavePath; the caller passes the first name there. The load is asynchronous, so
     * this method returns before the file is written.
     */
    private void downloadProfilePictures(Context context, String imageUrl, String fileSavePath) {
        try {
            // A URL ending in "/" is not loaded, and neither is a null URL.
            if (imageUrl != null && !imageUrl.endsWith("/")) {
                BitmapTarget bitmapTarget = new BitmapTarget(context, fileSavePath);
                // Picasso holds targets weakly, so keep a strong reference until loading ends
                protectedFromGarbageCollectorTargets.add(bitmapTarget);
                Picasso.get().load(imageUrl).into(bitmapTarget);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single-upload rule as uploadExamAuthDocumentsData, for student identity documents. It
     * starts one upload for the first document whose file exists, provided session details
     * containing "@" are stored, then returns true. The request body comes from
     * JsonObjectBuilder.mediaReport instead of the exam-auth builder.
     */
    public boolean uploadDocumentsData(String user_name, String password_str, List<ExamAuthStudentDocumentsModel> filesContentList, String mode) {
        boolean isUploading = false;
        try {
            if (filesContentList != null && filesContentList.size() > 0) {
                for (ExamAuthStudentDocumentsModel model : filesContentList) {
                    String localFilePathStr = model.getLocalFilePath();
                    File file = new File(localFilePathStr);
                    if (!file.exists()) {
                        continue;
                    }
                    String sessionDetails = SharedPreferencesStorage.getInstance().getSessionDetails(context);
                    if (sessionDetails != null && sessionDetails.trim().length() > 0 && sessionDetails.contains("@")) {
                        // The session details hold the session id and the OTP validation id stored
                        // by the otpsession step, joined by "@"; for example "S7@V3" yields "S7"
                        // and "V3".
                        String[] split = sessionDetails.split("@");
                        String studentSessionId = split[0];
                        String otpValidationId = split[1];

                        JSONObject jsonObject = JsonObjectBuilder.mediaReport(model, mode, studentSessionId, otpValidationId);
                        // The upload helper writes the server's document id and URL back into this
                        // model when it succeeds.
                        uploadAttachment(user_name, password_str, model.getDocumentName(), model.getDocumentContentType(), model.getLocalFilePath(), jsonObject.toString(), model.getLocalMessageId(), mode, model);
                        isUploading = true;
                        return isUploading;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isUploading;
    }

    /**
     * Uploads one student document to the ExamAuthSaveMediaFile endpoint. On success, the
     * DocumentsSave reply gives the server document id and file URL, which are written into
     * documentsModel and stored. The caller then hears of success under "Mode".
     */
    private void uploadAttachment(String userName, String password, String fileName, String
            contentType, String localFilePath, final String jsonString, String localMessageId, final String mode,
                                  final ExamAuthStudentDocumentsModel documentsModel) {
        try {
            showLog("jsonString for Media", jsonString);
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Upload in progress", true);

            new UserManager().uploadAttachment(context, userName, password, fileName, contentType, localFilePath, jsonString, "ExamAuthSaveMediaFile", true, new FileUploadServiceCallback() {
                @Override
                public void onFileUploadServiceSuccess(CNSucess successFiles) {
                    try {
                        String response = successFiles.getResult();
                        showLog("uploadAttachment", response);
                        try {
                            JSONObject jsonObjectExamAuth = new JSONObject(response);
                            if (JsonObjectParser.isContainsKey(jsonObjectExamAuth, "DocumentsSave")) {
                                JSONArray jsonArrayStudentDocuments = jsonObjectExamAuth.optJSONArray("DocumentsSave");
                                String str_serverDocumentID = "", str_serverFileUrl = "";
                                // Every entry overwrites the two values, so the last entry's id
                                // and URL are kept.
                                for (int i = 0; i < jsonArrayStudentDocuments.length(); i++) {
                                    JSONObject jsonObjectStudentDocuments = jsonArrayStudentDocuments.getJSONObject(i);
                                    if (JsonObjectParser.isContainsKey(jsonObjectStudentDocuments, "DocumentID")) {
                                        str_serverDocumentID = JsonObjectParser.getString("DocumentID", jsonObjectStudentDocuments);
                                    }
                                    if (JsonObjectParser.isContainsKey(jsonObjectStudentDocuments, "FileUrl")) {
                                        str_serverFileUrl = JsonObjectParser.getString("FileUrl", jsonObjectStudentDocuments);
                                    }
                                    // The token is read but not stored
                                    if (JsonObjectParser.isContainsKey(jsonObjectStudentDocuments, "Token")) {
                                        JsonObjectParser.getString("Token", jsonObjectStudentDocuments);
                                    }
                                }

                                ExamAuthStudentDocumentsDataStore documentsDataStore = new ExamAuthStudentDocumentsDataStore();
                                // The model is updated in place and saved as a one-item list, so
                                // the stored row and the caller's object both carry the server id.
                                documentsModel.setStudentDocumentID(str_serverDocumentID);
                                documentsModel.setServerFilePath(str_serverFileUrl);
                                ArrayList<ExamAuthStudentDocumentsModel> documentsModels = new
                                        ArrayList<>();
                                documentsModels.add(documentsModel);
                                documentsDataStore.save(context, documentsModels);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (context != null) {
                            Bundle bundle = new Bundle();
                            // The mode goes under "Mode" with a capital M here. The error path
                            // below uses lowercase "mode".
                            bundle.putString("Mode", mode);
                            bundle.putString("success", "Attachment uploaded..");
                            broadcastIntent(context, bundle);
                            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                                    "Media Uploaded", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A second decrement on the success path, after the one above. The count stops
                    // at zero.
                    setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                            "Data Uploaded", false);

                }

                @Override
                public void onFileUploadServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("mode", mode);
                        broadcastIntent(context, bundle);
                    }
                    setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                            "Data Uploaded", false);
                }

                @Override
                public void publishProgress(CNSucess cnSucess) {

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            // Reached when starting the upload throws. Only the upload count is lowered, and
            // nothing is broadcast.
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Data Uploaded", false);
        }
    }

    /**
     * Tells the server which chat messages were read and, on success, marks those ids as sent in
     * the chat store. Neither outcome is broadcast; only the upload count changes. An empty or
     * null id list still sends the request but updates nothing.
     */
    public void sendChatReadStatusData(String userId, String password, String jsonStringFields, final ArrayList<String> chatMessageIds) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Upload in progress", true);
            Log.d("jsonStringFields", jsonStringFields);
            new UserManager().getCommonDetails(context, userId, password, jsonStringFields,
                    "CommunicationAndroidPostData", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            if (chatMessageIds != null && chatMessageIds.size() > 0) {
                                ChatDetailsDataStore chatDetailsDataStore = new ChatDetailsDataStore();
                                chatDetailsDataStore.updateSendStatus(context, chatMessageIds);
                            }
                            // The upload counter is chosen by this id even though the download
                            // pair is passed.
                            setNotification(U_NOTIFICATION_ID, dNotifyManager, dBuilder,
                                    "Data Uploaded", false);
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            if (context != null) {
                                setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                                        "Data Uploaded", false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a text chat message and ties the local copy to the server's record. For each entry in
     * the reply's ActiveChatCollection, the server message id and creation time are written into
     * chatDetailsModel, which is saved and broadcast as mode "savechat". If no entry is handled,
     * the message is saved with id "-1" and a "Send fail" error is broadcast, so the screen can
     * show it as unsent.
     */
    public void sendChatPlainData(String userId, String password, String jsonStringFields, final
    ChatDetailsModel chatDetailsModel) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Upload in progress", true);
            Log.d("jsonStringFields", jsonStringFields);
            new UserManager().getCommonDetails(context, userId, password, jsonStringFields,
                    "CommunicationAndroidPostData", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            // Set once a returned message has been saved and broadcast
                            boolean hasMessages = false;
                            try {
                                String response = cnSucess.getResult();
                                JSONObject jsonObject = new JSONObject(response);
                                if (JsonObjectParser.isContainsKey(jsonObject, "ActiveChatCollection")) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("ActiveChatCollection");
                                    // Every entry overwrites fields on the same chatDetailsModel
                                    // and broadcasts it. A reply with two entries therefore sends
                                    // two broadcasts and leaves the second entry's values stored.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String ChatMessageID = "", CreatedOn;
                                        JSONObject jsonObjectMessageURL = jsonArray.getJSONObject(i);
                                        if (JsonObjectParser.isContainsKey(jsonObjectMessageURL, "ChatMessageID")) {
                                            ChatMessageID = JsonObjectParser.getString("ChatMessageID", jsonObjectMessageURL);
                                        }
                                        if (JsonObjectParser.isContainsKey(jsonObjectMessageURL,
                                                "CreatedOn")) {
                                            // The server timestamp goes through getServerDate
                                            // before being stored as both the created and the
                                            // updated time.
                                            CreatedOn = JsonObjectParser.getServerDate(JsonObjectParser.getString("CreatedOn", jsonObjectMessageURL));
                                            chatDetailsModel.setCreatedOn(CreatedOn);
                                            chatDetailsModel.setUpdatedOn(CreatedOn);
                                        }
                                        // An entry without ChatMessageID stores an empty id rather
                                        // than "-1", so the message still counts as sent.
                                        chatDetailsModel.setChatMessageId(ChatMessageID);
                                        if (context != null) {
                                            ArrayList<ChatDetailsModel> chatDetailsModels = new ArrayList<>();
                                            chatDetailsModels.add(chatDetailsModel);
                                            new ChatDetailsDataStore().save(context, chatDetailsModels);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("success", "Success");
                                            bundle.putString("mode", "savechat");
                                            bundle.putString("ChatMessageID", ChatMessageID);
                                            // The local message id lets the chat screen find the
                                            // bubble it drew before the server answered and update
                                            // it.
                                            bundle.putString("ChatLocalMessageID", chatDetailsModel.getLocalMessageId());
                                            bundle.putParcelableArrayList("data", chatDetailsModels);
                                            broadcastIntent(context, bundle);
                                            hasMessages = true;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (!hasMessages) {
                                // "-1" is the marker stored for a message the server did not
                                // accept, both here and in the error callback below.
                                chatDetailsModel.setChatMessageId("-1");
                                ArrayList<ChatDetailsModel> chatDetailsModels = new ArrayList<>();
                                chatDetailsModels.add(chatDetailsModel);
                                new ChatDetailsDataStore().save(context, chatDetailsModels);
                                CNError cnError = new CNError(ResponseCodes.GENERIC_FAILURE, "Send fail");
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", cnError);
                                bundle.putString("mode", "savechat");
                                bundle.putParcelableArrayList("data", chatDetailsModels);
                                broadcastIntent(context, bundle);
                            }
                            setNotification(U_NOTIFICATION_ID, dNotifyManager, dBuilder,
                                    "Data Uploaded", false);
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            if (context != null) {
                                chatDetailsModel.setChatMessageId("-1");
                                ArrayList<ChatDetailsModel> chatDetailsModels = new ArrayList<>();
                                chatDetailsModels.add(chatDetailsModel);
                                new ChatDetailsDataStore().save(context, chatDetailsModels);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", cnError);
                                bundle.putString("mode", "savechat");
                                bundle.putParcelableArrayList("data", chatDetailsModels);
                                broadcastIntent(context, bundle);
                                setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                                        "Data Uploaded", false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Sends a chat message with an attached file to the SaveStudentChatMediaFile/Post endpoint.
     * Handling matches sendChatPlainData, except that the server's FileUrl for the attachment is
     * also stored on the message.
     */
    public void uploadChatsMedia(String userId, String password, String fileName, String
            contentType, String localFilePath,
                                 final String jsonString, final ChatDetailsModel chatDetailsModel) {
        try {
            showLog("jsonString for media", jsonString);
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Upload in progress", true);
            new UserManager().uploadAttachment(context, userId, password, fileName,
                    contentType, localFilePath, jsonString, "SaveStudentChatMediaFile/Post", true, new FileUploadServiceCallback() {
                        @Override
                        public void onFileUploadServiceSuccess(CNSucess cnSucess) {
                            // Set once a returned message has been saved and broadcast
                            boolean hasMessages = false;
                            try {
                                String response = cnSucess.getResult();
                                JSONObject jsonObject = new JSONObject(response);
                                if (JsonObjectParser.isContainsKey(jsonObject, "ActiveChatCollection")) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("ActiveChatCollection");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String ChatMessageID = "", CreatedOn;
                                        JSONObject jsonObjectMessageURL = jsonArray.getJSONObject(i);
                                        if (JsonObjectParser.isContainsKey(jsonObjectMessageURL, "ChatMessageID")) {
                                            ChatMessageID = JsonObjectParser.getString("ChatMessageID", jsonObjectMessageURL);
                                        }
                                        if (JsonObjectParser.isContainsKey(jsonObjectMessageURL,
                                                "FileUrl")) {
                                            // Kept as the message's server file URL. A reply
                                            // without FileUrl leaves any earlier URL on the model.
                                            String FileUrl = JsonObjectParser.getString("FileUrl", jsonObjectMessageURL);
                                            chatDetailsModel.setServerFileUrl(FileUrl);
                                        }
                                        if (JsonObjectParser.isContainsKey(jsonObjectMessageURL,
                                                "CreatedOn")) {
                                            CreatedOn = JsonObjectParser.getServerDate(JsonObjectParser.getString("CreatedOn", jsonObjectMessageURL));
                                            chatDetailsModel.setCreatedOn(CreatedOn);
                                            chatDetailsModel.setUpdatedOn(CreatedOn);
                                        }
                                        chatDetailsModel.setChatMessageId(ChatMessageID);
                                        if (context != null) {
                                            ArrayList<ChatDetailsModel> chatDetailsModels = new ArrayList<>();
                                            chatDetailsModels.add(chatDetailsModel);
                                            new ChatDetailsDataStore().save(context, chatDetailsModels);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("success", "Success");
                                            bundle.putString("mode", "savechat");
                                            bundle.putParcelableArrayList("data", chatDetailsModels);
                                            bundle.putString("ChatMessageID", ChatMessageID);
                                            bundle.putString("ChatLocalMessageID", chatDetailsModel.getLocalMessageId());

                                            broadcastIntent(context, bundle);
                                            hasMessages = true;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A reply with no accepted entry, a reply that is not a JSON object,
                            // or a missing collection all end here, marking the message unsent.
                            if (!hasMessages) {
                                chatDetailsModel.setChatMessageId("-1");
                                ArrayList<ChatDetailsModel> chatDetailsModels = new ArrayList<>();
                                chatDetailsModels.add(chatDetailsModel);
                                new ChatDetailsDataStore().save(context, chatDetailsModels);
                                CNError cnError = new CNError(ResponseCodes.GENERIC_FAILURE, "Send fail");
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", cnError);
                                bundle.putString("mode", "savechat");
                                bundle.putParcelableArrayList("data", chatDetailsModels);
                                broadcastIntent(context, bundle);
                            }
                            setNotification(U_NOTIFICATION_ID, dNotifyManager, dBuilder,
                                    "Data Uploaded", false);
                        }

                        @Override
                        public void onFileUploadServiceError(CNError cnError) {
                            if (context != null) {
                                chatDetailsModel.setChatMessageId("-1");
                                ArrayList<ChatDetailsModel> chatDetailsModels = new ArrayList<>();
                                chatDetailsModels.add(chatDetailsModel);
                                new ChatDetailsDataStore().save(context, chatDetailsModels);
                                Bundle bundle = new Bundle();
                                bundle.putString("mode", "savechat");
                                bundle.putParcelableArrayList("data", chatDetailsModels);
                                bundle.putParcelable("error", cnError);
                                broadcastIntent(context, bundle);
                            }
                            // Lowered whether or not the context exists, unlike in the
                            // text-message error path.
                            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                                    "Data Uploaded", false);
                        }

                        @Override
                        public void publishProgress(CNSucess cnSucess) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Data Uploaded", false);
        }
    }

    /**
     * Posts device registration details through CommunicationAndroidPostData on the upload side.
     * The reply is ignored, and nothing is broadcast on success or on a service error; only a
     * failure to start the request reaches receivers.
     */
    public void sendFirebaseDetailsDetails(String userId, String password, String jsonStringFields) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Upload in progress", true);
            new UserManager().getCommonDetails(context, userId, password, jsonStringFields,
                    "CommunicationAndroidPostData", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            try {
                                setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                                        "Data Uploaded", false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            if (context != null) {
                                setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                                        "Data Uploaded", false);
                            }
                        }
                    });


        } catch (Exception e) {
            // Unlike most outer catches here, this one lowers the upload count as well as
            // broadcasting the message.
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Data Uploaded", false);
        }
    }

    /**
     * Refreshes the stored message categories and subcategories, then broadcasts mode
     * "CategoryNames" so pickers reload from the store.
     */
    public void getMessageCategories(String userId, String password, String jsonStringFields) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder,
                    "Download in progress", true);
            new UserManager().getCommonDetails(context, userId, password, jsonStringFields,
                    "CommunicationGetData", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            try {
                                String response = cnSucess.getResult();
                                showLog(TAG, "getMessageCategories: " + response);
                                // A null response object throws on getCategories. The catch
                                // swallows it, and the "CategoryNames" success broadcast is still
                                // sent.
                                MessageCategoriesResponse categoryResponse = JsonObjectParser.fetchMessageCategoriesResponse(response);
                                List<Category> messageCategories = categoryResponse.getCategories();
                                // Categories and subcategories are replaced separately, each only
                                // when its own list is non-empty. A reply with new categories but
                                // no subcategories therefore keeps the old subcategories.
                                if (messageCategories.size() > 0) {
                                    MessageCategoryDataStore categoryDataStore = new MessageCategoryDataStore();
                                    categoryDataStore.deleteAllData(context);
                                    categoryDataStore.save(context, messageCategories);
                                }

                                List<SubCategory> messageSubCategories = categoryResponse.getSubCategories();
                                if (messageSubCategories.size() > 0) {
                                    MessageSubCategoryDataStore subCategoryDataStore = new MessageSubCategoryDataStore();
                                    subCategoryDataStore.deleteAllData(context);
                                    subCategoryDataStore.save(context, messageSubCategories);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (context != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("mode", "CategoryNames");
                                bundle.putString("success", "Category Details");
                                broadcastIntent(context, bundle);
                            }
                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder,
                                    "Download complete", false);
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            if (context != null) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", cnError);
                                broadcastIntent(context, bundle);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder,
                                        "Download complete", false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Posts the student's answer through ExamAuthAndroidPostData and, when the reply holds any
     * question answers, replaces the stored ones with them. Nothing is broadcast; errors only
     * lower the upload count.
     */
    public void sendQuestionAnswer(String userName, String password, final String fields) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);
            Log.d("jsonStringFields",fields);
            final UserManager netManager = new UserManager();
            netManager.getCommonDetails(context, userName, password, fields, "ExamAuthAndroidPostData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess cnSucess) {
                    try {

                        String result = cnSucess.getResult();
                        showLog(TAG, "GetAnswerData: " + result);
                        ArrayList<QuestionAnswerModel> list=JsonObjectParser.fetchQuestionAnswer(result);
                        if (list.size()>0){
                            QuestionAnswerDataStore store = new QuestionAnswerDataStore();
                            store.deleteAllData(context);
                            store.save(context,list);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Lowers the upload count; the id picks the counter, not the manager and
                    // builder passed.
                    setNotification(U_NOTIFICATION_ID, dNotifyManager, dBuilder, "Data Uploaded", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads deferral information from the GetRegistrations service. Mode must be
     * "GetDefferalInfo", spelled as here, for the raw reply to be broadcast.
     */
    public void getDeferralInfoData(String userName, String password, String fields, final String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            final UserManager netManager = new UserManager();
            netManager.getCommonDetails(context, userName, password, fields, "GetRegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess cnSucess) {
                    boolean isBroadcasted = false;
                    try {
                        String result = cnSucess.getResult();
                        if (mode.equals("GetDefferalInfo")) {
                            showLog(TAG, "Deferral Info Details: " + result);
                            isBroadcasted = true;
                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", result);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isBroadcasted) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {

                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        broadcastIntent(context, b);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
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
     * Serves two deferral lookups from GetRegistrations: mode "GetDefferalModules" for the module
     * list and "GetDefferalPreferredIntake" for intake choices. Each broadcasts the raw reply
     * under its own mode.
     */
    public void getDeferralModulesData(String userName, String password, String fields, final String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            final UserManager netManager = new UserManager();
            netManager.getCommonDetails(context, userName, password, fields, "GetRegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess cnSucess) {
                    boolean isBroadcasted = false;
                    try {
                        String result = cnSucess.getResult();
                        if (mode.equals("GetDefferalModules")) {
                            showLog(TAG, "Deferral Module Details: " + result);
                            isBroadcasted = true;
                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", result);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }
                        if (mode.equals("GetDefferalPreferredIntake")) {
                            showLog(TAG, "Deferral Module Details: " + result);
                            isBroadcasted = true;
                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", result);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isBroadcasted) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {

                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        broadcastIntent(context, b);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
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
     * Reads exam types for an aegrotat intake change when mode is "aegrotatintakechange".
     * selectedId is not sent to the server; it is echoed in the success Bundle so the screen can
     * restore the choice that triggered the request.
     */
    public void getExamTypesData(String userName, String password, String fields, final String mode, final String selectedId) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            final UserManager netManager = new UserManager();
            netManager.getCommonDetails(context, userName, password, fields, "GetRegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess cnSucess) {
                    boolean isBroadcasted = false;
                    try {
                        String result = cnSucess.getResult();
                        if (mode.equals("aegrotatintakechange")) {
                            showLog(TAG, "Exam Type Details: " + result);
                            isBroadcasted = true;
                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", result);
                            b.putString("selectedId", selectedId);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isBroadcasted) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {

                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        broadcastIntent(context, b);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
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
     * Same as getExamTypesData, for final-exam type changes. Mode must be "finalexamtypechange",
     * and selectedId is echoed back on success.
     */
    public void getSupplyExamTypesData(String userName, String password, String fields, final String mode, final String selectedId) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            final UserManager netManager = new UserManager();
            netManager.getCommonDetails(context, userName, password, fields, "GetRegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess cnSucess) {
                    boolean isBroadcasted = false;
                    try {
                        String result = cnSucess.getResult();
                        if (mode.equals("finalexamtypechange")) {
                            showLog(TAG, "Supply Exam Type Details: " + result);
                            isBroadcasted = true;
                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", result);
                            b.putString("selectedId", selectedId);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isBroadcasted) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {

                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        broadcastIntent(context, b);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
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
     * Reads the modules available for an aegrotat request. Mode must be "getaegrotatmodules".
     */
    public void getAegrotatModulesData(String userName, String password, String fields, final String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            final UserManager netManager = new UserManager();
            netManager.getCommonDetails(context, userName, password, fields, "GetRegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess cnSucess) {
                    boolean isBroadcasted = false;
                    try {
                        String result = cnSucess.getResult();
                        if (mode.equals("getaegrotatmodules")) {
                            showLog(TAG, "Aegrotat Modules Details: " + result);
                            isBroadcasted = true;
                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", result);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isBroadcasted) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {

                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        broadcastIntent(context, b);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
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
     * Uploads a supporting file and broadcasts where the server stored it. The endpoint depends on
     * the mode, and the reply's UploadDetail gives the server path. The success Bundle returns
     * that path together with the local path and file name.
     */
    public void uploadSupportingDocument(String userName, String password, final String fileName, String contentType, final String fileUri, String jsonString, final String mode) {
        try {
            showLog("jsonString for Media", jsonString);
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);
            // Default endpoint for modes not listed below.
            String urlName = "SavePOPFile/Post";
            // Compared ignoring case, so "savedeferralsupdocs" also goes to the registration
            // endpoint. Examples: "saveAegrotatSupdocs" gives RegistrationFile/Post, "OtherUpload"
            // gives RegistrationOtherFile/Post, "savedocs" gives the proctoring endpoint, and any
            // other mode keeps SavePOPFile/Post.
            if (mode.equalsIgnoreCase("saveDeferralSupdocs") || mode.equalsIgnoreCase("saveAegrotatSupdocs") || mode.equalsIgnoreCase("saveDeRegSupdocs") || mode.equalsIgnoreCase("ReRegSaveSupdocs") || mode.equalsIgnoreCase("saveProgChangeSupdocs")) {
                urlName = "RegistrationFile/Post";
            }

            // Checked after the registration list, but the mode sets do not overlap, so no mode is
            // assigned twice.
            if (mode.equalsIgnoreCase("OtherUpload")) {
                urlName = "RegistrationOtherFile/Post";
            } else if (mode.equalsIgnoreCase("savedocs")) {
                urlName = "ExamAuthSaveProctoringMediaFile/Post";
            }

            final UserManager netManager = new UserManager();
            netManager.uploadAttachment(context, userName, password, fileName, contentType, fileUri, jsonString, urlName, true, new FileUploadServiceCallback() {
                @Override
                public void onFileUploadServiceSuccess(CNSucess cnSucess) {
                    try {
                        String result = cnSucess.getResult();
                        showLog("uploadAttachment", result);
                        String serverFilePath = "";
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (JsonObjectParser.isContainsKey(jsonObject, "UploadDetail")) {
                                JSONArray jsonArray = jsonObject.optJSONArray("UploadDetail");
                                // The last entry with FilePath wins. A reply without UploadDetail
                                // sends an empty serverUrl with the success broadcast.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject childJsonObject = jsonArray.getJSONObject(i);
                                    if (JsonObjectParser.isContainsKey(childJsonObject, "FilePath")) {
                                        serverFilePath = JsonObjectParser.getString("FilePath", childJsonObject);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (context != null) {
                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("serverUrl", serverFilePath);
                            b.putString("filePath", fileUri);
                            b.putString("fileName", fileName);
                            b.putString("success", "Attachment uploaded..");
                            broadcastIntent(context, b);
                            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Media Uploaded", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On success with a context, the upload count is lowered twice, here and in
                    // the block above. Each step stops at zero.
                    setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                }

                @Override
                public void onFileUploadServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("mode", mode);

                        broadcastIntent(context, bundle);
                    }
                    setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                }

                @Override
                public void publishProgress(CNSucess obj) {
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
        }

    }

    /**
     * Posts registration forms through RegistrationPostData and broadcasts the outcome. Modes
     * "savedeff", "acceptliabilities", "copacceptliabilities" and "savedereg" broadcast the raw
     * reply. Mode "authotp", in any case, parses OTP records and broadcasts one Bundle per record.
     * Progress is counted on the download side although this posts data.
     */
    public void sendDeferralModulesData(final String userName, final String password,
                                        final String jsonString, final String mode) {

        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userName, password,
                    jsonString, "RegistrationPostData", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess result) {

                            boolean isSuccess = false;

                            try {
                                String resultData = result.getResult();

                                if (mode.equals("savedeff")) {

                                    showLog(TAG, "Deferral Details: " + resultData);

                                    isSuccess = true;

                                    Bundle bundle = new Bundle();
                                    bundle.putString("mode", mode);
                                    bundle.putString("result", resultData);
                                    bundle.putString("success", "Success");
                                    broadcastIntent(context, bundle);
                                }

                                if (mode.equals("acceptliabilities")) {

                                    showLog(TAG, "Accept liabilities: " + resultData);

                                    isSuccess = true;

                                    Bundle bundle = new Bundle();
                                    bundle.putString("mode", mode);
                                    bundle.putString("result", resultData);
                                    bundle.putString("success", "Success");
                                    broadcastIntent(context, bundle);
                                }
                                if (mode.equals("copacceptliabilities")) {

                                    showLog(TAG, "Accept liabilities COP: " + resultData);

                                    isSuccess = true;

                                    Bundle bundle = new Bundle();
                                    bundle.putString("mode", mode);
                                    bundle.putString("result", resultData);
                                    bundle.putString("success", "Success");
                                    broadcastIntent(context, bundle);
                                }

                                if (mode.equals("savedereg")) {

                                    showLog(TAG, "De Registration Details: " + resultData);

                                    isSuccess = true;

                                    Bundle bundle = new Bundle();
                                    bundle.putString("mode", mode);
                                    bundle.putString("result", resultData);
                                    bundle.putString("success", "Success");
                                    broadcastIntent(context, bundle);
                                }

                                // The registration OTP reply uses the keys OTPnumber and OTPID,
                                // unlike otpAuthenticationDetails, which reads OTP and
                                // OTPValidationID. The Bundle keys are the same in both, so
                                // receivers see one shape.
                                if (mode.equalsIgnoreCase("authotp") || mode.equalsIgnoreCase("authotp")) {
                                    JSONObject jsonObject = new JSONObject(resultData);
                                    if (JsonObjectParser.isContainsKey(jsonObject, "OTPDetails")) {
                                        if (context != null) {
                                            JSONArray jsonArray = jsonObject.optJSONArray("OTPDetails");
                                            String OTP = "";
                                            String OTPValidationID = "";
                                            String Email = "";
                                            String MobileNumber = "";
                                            String RegistrationNumber = "";
                                            String IsAuthorised = "";
                                            String studentID = "";
                                            // One broadcast per record. Values missing from a
                                            // record keep those of the previous record, because
                                            // the variables live outside the loop.
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject json = jsonArray.getJSONObject(i);

                                                if (JsonObjectParser.isContainsKey(json, "OTPnumber")) {
                                                    OTP = JsonObjectParser.getString("OTPnumber", json).trim();
                                                }
                                                if (JsonObjectParser.isContainsKey(json, "OTPID")) {
                                                    OTPValidationID = JsonObjectParser.getString("OTPID", json).trim();
                                                }
                                                if (JsonObjectParser.isContainsKey(json, "Email")) {
                                                    Email = JsonObjectParser.getString("Email", json).trim();
                                                }
                                                if (JsonObjectParser.isContainsKey(json, "MobileNumber")) {
                                                    MobileNumber = JsonObjectParser.getString("MobileNumber", json).trim();
                                                }
                                                if (JsonObjectParser.isContainsKey(json, "RegistrationNumber")) {
                                                    RegistrationNumber = JsonObjectParser.getString("RegistrationNumber", json).trim();
                                                }
                                                if (JsonObjectParser.isContainsKey(json, "IsAuthorised")) {
                                                    IsAuthorised = JsonObjectParser.getString("IsAuthorised", json).trim();
                                                }
                                                if (JsonObjectParser.isContainsKey(json, "StudentId")) {
                                                    studentID = JsonObjectParser.getString("StudentId", json).trim();
                                                }

                                                // Replaces the stored cell number with the one
                                                // returned, looked up by userName. A student not
                                                // stored locally is left alone.
                                                try {
                                                    StudentDetailsDataStore dataStore = new StudentDetailsDataStore();
                                                    StudentDetailsModel model = dataStore.getData(context, userName);
                                                    if (model != null) {
                                                        model.setCell(MobileNumber);
                                                        dataStore.deleteAllData(context);
                                                        dataStore.save(context, model);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                isSuccess = true;

                                                Bundle bundle = new Bundle();
                                                bundle.putString("success", "Success");

                                                // Both branches write "authotp", so the Bundle mode
                                                // is always lowercase whatever the case of the mode
                                                // passed in.
                                                if (mode.equalsIgnoreCase("authotp")) {
                                                    bundle.putString("Mode", "authotp");
                                                } else {
                                                    bundle.putString("Mode", "authotp");
                                                }

                                                bundle.putString("OTP", OTP);
                                                bundle.putString("OTPValidationID", OTPValidationID);
                                                bundle.putString("Email", Email);
                                                bundle.putString("MobileNumber", MobileNumber);
                                                bundle.putString("RegistrationNumber", RegistrationNumber);
                                                bundle.putString("IsAuthorised", IsAuthorised);
                                                bundle.putString("StudentId", studentID);
                                                broadcastIntent(context, bundle);
                                            }

                                        }
                                    }
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Covers an unknown mode, a reply that is not JSON for "authotp", a
                            // missing OTPDetails key, and an empty record array.
                            if (!isSuccess) {
                                CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                bundle.putString("Mode", mode);
                                broadcastIntent(context, bundle);
                            }

                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                        }

                        @Override
                        public void onCommonServiceError(CNError error) {
                            if (context != null) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                broadcastIntent(context, bundle);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads deregistration information from GetRegistrations. Mode must be "GetDeRegInfo".
     */
    public void getDeRegInfoData(final String userName, final String password,
                                 final String jsonString, final String mode) {

        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userName, password,
                    jsonString, "GetRegistrations", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess result) {

                            boolean isSuccess = false;

                            try {
                                String resultData = result.getResult();

                                if (mode.equals("GetDeRegInfo")) {

                                    showLog(TAG, "DeReg Info Details: " + resultData);

                                    isSuccess = true;

                                    Bundle bundle = new Bundle();
                                    bundle.putString("mode", mode);
                                    bundle.putString("result", resultData);
                                    bundle.putString("success", "Success");
                                    broadcastIntent(context, bundle);

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            if (!isSuccess) {
                                CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                bundle.putString("Mode", mode);
                                broadcastIntent(context, bundle);
                            }

                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                        }

                        @Override
                        public void onCommonServiceError(CNError error) {
                            if (context != null) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                broadcastIntent(context, bundle);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads the student's aegrotat list from GetRegistrations. Mode must be "aegrotatlist".
     */
    public void getAegroataListData(final String userName, final String password,
                                    final String jsonString, final String mode) {

        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userName, password,
                    jsonString, "GetRegistrations", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess result) {

                            boolean isSuccess = false;

                            try {
                                String resultData = result.getResult();

                                if (mode.equals("aegrotatlist")) {

                                    showLog(TAG, "Aegrotat list Details: " + resultData);

                                    isSuccess = true;

                                    Bundle bundle = new Bundle();
                                    bundle.putString("mode", mode);
                                    bundle.putString("result", resultData);
                                    bundle.putString("success", "Success");
                                    broadcastIntent(context, bundle);

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            if (!isSuccess) {
                                CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                bundle.putString("Mode", mode);
                                broadcastIntent(context, bundle);
                            }

                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                        }

                        @Override
                        public void onCommonServiceError(CNError error) {
                            if (context != null) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                broadcastIntent(context, bundle);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();

            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads programme change information from GetRegistrations. Mode must be
     * "GetProgramChangeInfo".
     */
    public void getProgramChangeInfoData(final String userName, final String password,
                                         final String jsonString, final String mode) {

        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userName, password,
                    jsonString, "GetRegistrations", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess result) {

                            boolean isSuccess = false;

                            try {
                                String resultData = result.getResult();

                                if (mode.equals("GetProgramChangeInfo")) {

                                    showLog(TAG, "Program Change Info Details: " + resultData);

                                    isSuccess = true;

                                    Bundle bundle = new Bundle();
                                    bundle.putString("mode", mode);
                                    bundle.putString("result", resultData);
                                    bundle.putString("success", "Success");
                                    broadcastIntent(context, bundle);

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            if (!isSuccess) {
                                CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                bundle.putString("Mode", mode);
                                broadcastIntent(context, bundle);
                            }

                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                        }

                        @Override
                        public void onCommonServiceError(CNError error) {
                            if (context != null) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                broadcastIntent(context, bundle);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads aegrotat information from GetRegistrations. Mode must be "getaegrotat".
     */
    public void getAegrotatInfoData(final String userName, final String password,
                                    final String jsonString, final String mode) {

        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userName, password,
                    jsonString, "GetRegistrations", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess result) {

                            boolean isSuccess = false;

                            try {
                                String resultData = result.getResult();

                                if (mode.equals("getaegrotat")) {

                                    showLog(TAG, "Aegro Info Details: " + resultData);

                                    isSuccess = true;

                                    Bundle bundle = new Bundle();
                                    bundle.putString("mode", mode);
                                    bundle.putString("result", resultData);
                                    bundle.putString("success", "Success");
                                    broadcastIntent(context, bundle);

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            if (!isSuccess) {
                                CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                bundle.putString("Mode", mode);
                                broadcastIntent(context, bundle);
                            }

                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                        }

                        @Override
                        public void onCommonServiceError(CNError error) {
                            if (context != null) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                broadcastIntent(context, bundle);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Posts aegrotat forms through RegistrationPostData. Mode "AegrotatSave" broadcasts the raw
     * reply. Mode "authotp", in any case, parses OTP records with the registration key names and
     * broadcasts one Bundle per record. The else-if makes the two branches exclusive.
     */
    public void sendAegrotatModulesData(String userId, String password, String jsonString, final String mode) {
        try {
            // Show notification properties
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            new UserManager().getCommonDetails(context, userId, password, jsonString, "RegistrationPostData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess response) {
                    boolean isSendSuccess = false;

                    try {
                        String result = response.getResult();

                        if (mode.equals("AegrotatSave")) {
                            showLog(TAG, "Aegrotat Details: " + result);
                            isSendSuccess = true;

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", result);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);
                        } else if (mode.equalsIgnoreCase("authotp")
                                || mode.equalsIgnoreCase("authotp")) {

                            JSONObject jsonObject = new JSONObject(result);

                            if (JsonObjectParser.isContainsKey(jsonObject, "OTPDetails")) {
                                if (context != null) {

                                    JSONArray jsonArray = null;
                                    String id, email, mobileNumber, OTPValidationID, isAuthorised, studentId;
                                    // The chained assignment starts all seven fields as empty
                                    // strings, so a record missing a key sends either "" or the
                                    // previous record's value.
                                    String OTP = id = email = mobileNumber = OTPValidationID = isAuthorised = studentId = "";

                                    jsonArray = jsonObject.optJSONArray("OTPDetails");

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        // jsonObject is reused for each record; the outer object
                                        // is no longer needed once the array has been taken from
                                        // it.
                                        jsonObject = jsonArray.getJSONObject(i);

                                        if (JsonObjectParser.isContainsKey(jsonObject, "OTPnumber")) {
                                            OTP = JsonObjectParser.getString("OTPnumber", jsonObject).trim();
                                        }

                                        if (JsonObjectParser.isContainsKey(jsonObject, "OTPID")) {
                                            OTPValidationID = JsonObjectParser.getString("OTPID", jsonObject).trim();
                                        }

                                        if (JsonObjectParser.isContainsKey(jsonObject, "Email")) {
                                            email = JsonObjectParser.getString("Email", jsonObject).trim();
                                        }

                                        if (JsonObjectParser.isContainsKey(jsonObject, "MobileNumber")) {
                                            mobileNumber = JsonObjectParser.getString("MobileNumber", jsonObject).trim();
                                        }

                                        if (JsonObjectParser.isContainsKey(jsonObject, "RegistrationNumber")) {
                                            id = JsonObjectParser.getString("RegistrationNumber", jsonObject).trim();
                                        }

                                        if (JsonObjectParser.isContainsKey(jsonObject, "IsAuthorised")) {
                                            isAuthorised = JsonObjectParser.getString("IsAuthorised", jsonObject).trim();
                                        }

                                        if (JsonObjectParser.isContainsKey(jsonObject, "StudentId")) {
                                            studentId = JsonObjectParser.getString("StudentId", jsonObject).trim();
                                        }

                                        try {
                                            StudentDetailsDataStore studentDetailsDataStore = new StudentDetailsDataStore();
                                            // The cell number update is keyed by userId. Its own
                                            // try keeps a storage failure from blocking the
                                            // broadcast.
                                            StudentDetailsModel studentDetailsModel = studentDetailsDataStore.getData(context, userId);

                                            if (studentDetailsModel != null) {
                                                studentDetailsModel.setCell(mobileNumber);
                                                studentDetailsDataStore.deleteAllData(context);
                                                studentDetailsDataStore.save(context, studentDetailsModel);
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        isSendSuccess = true;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("success", "Success");

                                        if (mode.equalsIgnoreCase("authotp")) {
                                            bundle.putString("Mode", "authotp");
                                        } else {
                                            bundle.putString("Mode", "authotp");
                                        }

                                        bundle.putString("OTP", OTP);
                                        bundle.putString("OTPValidationID", OTPValidationID);
                                        bundle.putString("Email", email);
                                        bundle.putString("MobileNumber", mobileNumber);
                                        bundle.putString("RegistrationNumber", id);
                                        bundle.putString("IsAuthorised", isAuthorised);
                                        bundle.putString("StudentId", studentId);

                                        broadcastIntent(context, bundle);
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Equivalent to !isSendSuccess. The generic error carries the mode under
                    // "Mode".
                    if (isSendSuccess == false) {
                        CNError cnError = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", cnError);
                        bundle.putString("Mode", mode);

                        broadcastIntent(context, bundle);
                    }

                    // Show notification properties
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);

                        // Show notification properties
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads the registration type from GetRegistrations. Mode must be "getRegType".
     */
    public void getRegistrationProcessData(String userName, String password, String jsonString, final String mode) {
        try {
            // Show notification properties
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            new UserManager().getCommonDetails(context, userName, password, jsonString, "GetRegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess response) {
                    boolean isSendSuccess = false;

                    try {
                        String result = response.getResult();

                        if (mode.equals("getRegType")) {
                            showLog(TAG, "Reregistration Details: " + result);
                            isSendSuccess = true;

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", result);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (isSendSuccess == false) {
                        CNError cnError = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", cnError);
                        bundle.putString("Mode", mode);

                        broadcastIntent(context, bundle);
                    }

                    // Show notification properties
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);

                        // Show notification properties
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads change-request data from ChangeRequestsGetData for nine modes, each broadcasting the
     * raw reply under its own mode. The three Post modes and the two bursary modes carry the
     * success text "Data Submitted Successfully.", while the lookups carry "Success", so receivers
     * should branch on the mode rather than on that text.
     */
    public void getRegistrationChangeData(String userName, String password, String jsonString, final String mode) {
        try {
            // Show notification properties
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            new UserManager().getCommonDetails(context, userName, password, jsonString, "ChangeRequestsGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess response) {
                    boolean isSendSuccess = false;

                    try {
                        String result = response.getResult();

                        // A chain of separate ifs. Mode can equal only one of the strings, so at
                        // most one success broadcast is sent.
                        if (mode.equals("BasicInfoandRequestTypes")) {
                            showLog(TAG, "Registration Change Details: " + result);
                            isSendSuccess = true;

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", result);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);
                        }

                        if (mode.equals("ElactiveChangeRequest")) {
                            showLog(TAG, "Elective Change Details: " + result);
                            isSendSuccess = true;

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", result);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);
                        }

                        if (mode.equals("ExemptionsChangeRequest")) {
                            showLog(TAG, "Exemptions Change Details: " + result);
                            isSendSuccess = true;

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", result);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);
                        }

                        if (mode.equals("getdropdownpreviousrequestinfo")) {
                            showLog(TAG, "Previous Request Details: " + result);
                            isSendSuccess = true;

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", result);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);
                        }

                        if (mode.equals("PostElectiveModuleChange")) {
                            showLog(TAG, "Post Elective Module Change Details: " + result);
                            isSendSuccess = true;

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", result);
                            bundle.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, bundle);
                        }

                        if (mode.equals("PostManageExemption")) {
                            showLog(TAG, "Post Manage Exemption Details: " + result);
                            isSendSuccess = true;

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", result);
                            bundle.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, bundle);
                        }

                        if (mode.equals("Postprogramchange")) {
                            showLog(TAG, "Post Program Change Details: " + result);
                            isSendSuccess = true;

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", result);
                            bundle.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, bundle);
                        }

                        if (mode.equals("viewbursary")) {
                            showLog(TAG, "Bursary Details: " + result);
                            isSendSuccess = true;

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", result);
                            bundle.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, bundle);
                        }

                        if (mode.equals("bursarycompany")) {
                            showLog(TAG, "Bursary Company Details: " + result);
                            isSendSuccess = true;

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", result);
                            bundle.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, bundle);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (isSendSuccess == false) {
                        CNError cnError = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", cnError);
                        bundle.putString("Mode", mode);

                        broadcastIntent(context, bundle);
                    }

                    // Show notification properties
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);

                        // Show notification properties
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads bursary data from GetRegistrations for mode "viewbursary" or "bursarycompany". The
     * same modes in getRegistrationChangeData go to ChangeRequestsGetData instead.
     */
    public void getBursaryChangeData(final String userName, final String password, final String jsonString, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager um = new UserManager();
            um.getCommonDetails(context, userName, password, jsonString, "GetRegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess us) {

                    // Set once a mode is recognised; a failed broadcast does not count as an error
                    boolean flag = false;

                    try {
                        String res = us.getResult();

                        if (mode.equals("viewbursary")) {
                            showLog(TAG, "Bursary Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, b);
                        }

                        if (mode.equals("bursarycompany")) {
                            showLog(TAG, "Bursary Company Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, b);
                        }

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    if(!flag)
                    {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }

                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);

                }

                @Override
                public void onCommonServiceError(CNError ue) {
                    if (context != null) {

                        Bundle b = new Bundle();
                        b.putParcelable("error", ue);
                        broadcastIntent(context, b);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();

            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Posts change requests through ChangeRequestsPostData for seven modes, each broadcasting the
     * raw reply under its mode. The four lookup-style modes reply with "Success", and the three
     * Post modes with "Data Submitted Successfully.".
     */
    public void postRegistrationChangeData(final String userName, final String password, final String jsonString, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager um = new UserManager();
            um.getCommonDetails(context, userName, password, jsonString, "ChangeRequestsPostData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess us) {

                    // Set once a mode is recognised; a failed broadcast does not count as an error
                    boolean flag = false;

                    try {
                        String res = us.getResult();

                        if (mode.equals("BasicInfoandRequestTypes")) {
                            showLog(TAG, "Registration Change Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }

                        if (mode.equals("ElactiveChangeRequest")) {
                            showLog(TAG, "Elective Change Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }

                        if (mode.equals("ExemptionsChangeRequest")) {
                            showLog(TAG, "Exemptions Change Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }

                        if (mode.equals("getdropdownpreviousrequestinfo")) {
                            showLog(TAG, "Previous Request Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }

                        if (mode.equals("PostElectiveModuleChange")) {
                            showLog(TAG, "Post Elective Module Change Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, b);
                        }

                        if (mode.equals("PostManageExemption")) {
                            showLog(TAG, "Post Manage Exemption Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, b);
                        }

                        if (mode.equals("Postprogramchange")) {
                            showLog(TAG, "Post Program Change Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, b);
                        }

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    if(!flag)
                    {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }

                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);

                }

                @Override
                public void onCommonServiceError(CNError ue) {
                    if (context != null) {

                        Bundle b = new Bundle();
                        b.putParcelable("error", ue);
                        broadcastIntent(context, b);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();

            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Posts bursary details through RegistrationPostData. Mode must be "savebursary".
     */
    public void postBursaryChangeData(final String userName, final String password, final String jsonString, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager um = new UserManager();
            um.getCommonDetails(context, userName, password, jsonString, "RegistrationPostData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess us) {

                    // Set once a mode is recognised; a failed broadcast does not count as an error
                    boolean flag = false;

                    try {
                        String res = us.getResult();

                        if (mode.equals("savebursary")) {
                            showLog(TAG, "Bursary Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, b);
                        }

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    if(!flag)
                    {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }

                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);

                }

                @Override
                public void onCommonServiceError(CNError ue) {
                    if (context != null) {

                        Bundle b = new Bundle();
                        b.putParcelable("error", ue);
                        broadcastIntent(context, b);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();

            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Reads programme change options for a registration option number change from
     * ChangeRequestsGetData. Only the one long mode string is accepted.
     */
    public void getProgramChangeData(final String userName, final String password, final String jsonString, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager um = new UserManager();
            um.getCommonDetails(context, userName, password, jsonString, "ChangeRequestsGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess us) {

                    // Set once a mode is recognised; a failed broadcast does not count as an error
                    boolean flag = false;

                    try {
                        String res = us.getResult();

                        if (mode.equals("ProgramChangeRequestForRegistrationOptionNumberChange")) {
                            showLog(TAG, "Program Change Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    if(!flag)
                    {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }

                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);

                }

                @Override
                public void onCommonServiceError(CNError ue) {
                    if (context != null) {

                        Bundle b = new Bundle();
                        b.putParcelable("error", ue);
                        broadcastIntent(context, b);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();

            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Reads DBA registration data from GetDBARegistrations for mode "getRegType" or
     * "getCitiesProvince". Both return the raw reply for the screen to parse.
     */
    public void getDBARegistrationProcessData(final String userName, final String password, final String jsonString, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager um = new UserManager();
            um.getCommonDetails(context, userName, password, jsonString, "GetDBARegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess us) {

                    // Set once a mode is recognised; a failed broadcast does not count as an error
                    boolean flag = false;

                    try {
                        String res = us.getResult();

                        if (mode.equals("getRegType")) {
                            showLog(TAG, "DBA Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }

                        if (mode.equals("getCitiesProvince")) {
                            showLog(TAG, "Reregistration Module Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    if(!flag)
                    {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }

                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);

                }

                @Override
                public void onCommonServiceError(CNError ue) {
                    if (context != null) {

                        Bundle b = new Bundle();
                        b.putParcelable("error", ue);
                        broadcastIntent(context, b);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();

            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

	/**
	 * <p>
	 * Calls the GetRegistrations service and broadcasts the result for the given mode.
	 * </p>
	 *
	 * @param mode {@link String}, for determining the Service Mode
	 */
	public void getReRegistrationModulesData(final String studentId, final String password, final String jsonString, final String mode) {

		try {

			// Only the two mode strings below produce data. For anything else, receivers get the
			// generic error under "Mode".
			setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
			UserManager manager = new UserManager();
			manager.getCommonDetails(context, studentId, password, jsonString, "GetRegistrations", new CommonServiceCallback() {

				@Override
				public void onCommonServiceSuccess(CNSucess object) {

					boolean isSuccess = false;
					try {
						String serviceResponse = object.getResult();

						// Matched with equals, so case must be exact: "preferedintakechange" gets
						// the error.
						if (mode.equals("PreferedIntakeChange")) {
							showLog(TAG, "Reregistration Module Details: " + serviceResponse);
							isSuccess = true;
							Bundle bundle = new Bundle();
							bundle.putString("mode", mode);
							bundle.putString("result", serviceResponse);
							bundle.putString("success", "Success");
							broadcastIntent(context, bundle);
						}

						if (mode.equals("GetProgramandIntakeModules")) {
							showLog(TAG, "Retregistration Module Details: " + serviceResponse);
							isSuccess = true;
							Bundle bundle = new Bundle();
							bundle.putString("mode", mode);
							bundle.putString("result", serviceResponse);
							bundle.putString("success", "Success");
							broadcastIntent(context, bundle);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (!isSuccess) {
						CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						bundle.putString("Mode", mode);
						broadcastIntent(context, bundle);
					}

					setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
				}

				@Override
				public void onCommonServiceError(CNError error) {

					if (context != null) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						broadcastIntent(context, bundle);

						setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
			String error = e.getMessage();
			Bundle bundle = new Bundle();
			bundle.putString("error", error);
			broadcastIntent(context, bundle);
		}
	}

	/**
	 * Reads cities and provinces from GetRegistrations. Mode must be "getCitiesProvince". The same
	 * mode sent to getDBARegistrationProcessData asks GetDBARegistrations instead.
	 */
	public void getRetRegistrationCitiesData(final String studentId, final String password, final String jsonString, final String mode) {

		try {

			setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
			UserManager manager = new UserManager();
			manager.getCommonDetails(context, studentId, password, jsonString, "GetRegistrations", new CommonServiceCallback() {

				@Override
				public void onCommonServiceSuccess(CNSucess object) {

					boolean isSuccess = false;
					try {
						String serviceResponse = object.getResult();

						if (mode.equals("getCitiesProvince")) {
							showLog(TAG, "Reregistration Module Details: " + serviceResponse);
							isSuccess = true;
							Bundle bundle = new Bundle();
							bundle.putString("mode", mode);
							bundle.putString("result", serviceResponse);
							bundle.putString("success", "Success");
							broadcastIntent(context, bundle);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (!isSuccess) {
						CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						bundle.putString("Mode", mode);
						broadcastIntent(context, bundle);
					}

					setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
				}

				@Override
				public void onCommonServiceError(CNError error) {

					if (context != null) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						broadcastIntent(context, bundle);

						setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
			String error = e.getMessage();
			Bundle bundle = new Bundle();
			bundle.putString("error", error);
			broadcastIntent(context, bundle);
		}
	}

	/**
	 * Posts re-registration forms through RegistrationPostData. Six save modes broadcast the raw
	 * reply; "authotp" parses OTP records as sendDeferralModulesData does. Progress is counted on
	 * the download side.
	 */
	public void sendReregModulesData(final String userId, final String password, final String jsonString, final String mode) {

		try {

			setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
			UserManager manager = new UserManager();
			manager.getCommonDetails(context, userId, password, jsonString, "RegistrationPostData", new CommonServiceCallback() {

				@Override
				public void onCommonServiceSuccess(CNSucess object) {

					boolean isSuccess = false;
					try {
						String serviceResponse = object.getResult();

						// ReRegSave and ReturningSave must match case exactly; the other four are
						// compared ignoring case.
						if (mode.equals("ReRegSave") || mode.equals("ReturningSave") || mode.equalsIgnoreCase("ArtSave") ||
								mode.equalsIgnoreCase("contactdetailssaveupdate") || mode.equalsIgnoreCase("qualificationsaveorupdate") ||
								mode.equalsIgnoreCase("employeesaveorupdate")) {
							showLog(TAG, "Rereg Details: " + serviceResponse);
							isSuccess = true;
							Bundle bundle = new Bundle();
							bundle.putString("mode", mode);
							bundle.putString("result", serviceResponse);
							bundle.putString("success", "Success");
							broadcastIntent(context, bundle);
						}

						if (mode.equalsIgnoreCase("authotp") || mode.equalsIgnoreCase("authotp")) {

							JSONObject responseObject = new JSONObject(serviceResponse);
							if (JsonObjectParser.isContainsKey(responseObject, "OTPDetails")) {
								if (context != null) {
									JSONArray array = responseObject.optJSONArray("OTPDetails");
									String otp = "", otpValidationID = "", email = "", mobileNumber = "", registrationNumber = "", isAuthorised = "", studentId = "";

									// one broadcast per OTP entry
									for (int i = 0; i < array.length(); i++) {
										JSONObject innerObject = array.getJSONObject(i);

										if (JsonObjectParser.isContainsKey(innerObject, "OTPnumber")) {
											otp = JsonObjectParser.getString("OTPnumber", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "OTPID")) {
											otpValidationID = JsonObjectParser.getString("OTPID", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "Email")) {
											email = JsonObjectParser.getString("Email", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "MobileNumber")) {
											mobileNumber = JsonObjectParser.getString("MobileNumber", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "RegistrationNumber")) {
											registrationNumber = JsonObjectParser.getString("RegistrationNumber", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "IsAuthorised")) {
											isAuthorised = JsonObjectParser.getString("IsAuthorised", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "StudentId")) {
											studentId = JsonObjectParser.getString("StudentId", innerObject).trim();
										}

										// save mobile number into db
										try {
											StudentDetailsDataStore datastore = new StudentDetailsDataStore();
											StudentDetailsModel data = datastore.getData(context, userId);
											if (data != null) {
												data.setCell(mobileNumber);
												datastore.deleteAllData(context);
												datastore.save(context, data);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}

										// Set per record, so an OTP reply with an empty array
										// still ends in the generic error.
										isSuccess = true;
										Bundle bundle = new Bundle();
										bundle.putString("success", "Success");
										if (mode.equalsIgnoreCase("authotp")) {
											bundle.putString("Mode", "authotp");
										} else {
											bundle.putString("Mode", "authotp");
										}
										bundle.putString("OTP", otp);
										bundle.putString("OTPValidationID", otpValidationID);
										bundle.putString("Email", email);
										bundle.putString("MobileNumber", mobileNumber);
										bundle.putString("RegistrationNumber", registrationNumber);
										bundle.putString("IsAuthorised", isAuthorised);
										bundle.putString("StudentId", studentId);
										broadcastIntent(context, bundle);
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (!isSuccess) {
						CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						bundle.putString("Mode", mode);
						broadcastIntent(context, bundle);
					}

					setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
				}

				@Override
				public void onCommonServiceError(CNError error) {

					if (context != null) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						broadcastIntent(context, bundle);

						setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
			String error = e.getMessage();
			Bundle bundle = new Bundle();
			bundle.putString("error", error);
			broadcastIntent(context, bundle);
		}
	}

	/**
	 * Posts DBA registration forms through DBARegistrationPostData. "DBASave" and the three
	 * detail-update modes, compared ignoring case, broadcast the raw reply. "authotp" parses OTP
	 * records with the registration key names.
	 */
	public void sendDBAData(final String userId, final String password, final String jsonString, final String mode) {

		try {

			setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
			UserManager manager = new UserManager();
			manager.getCommonDetails(context, userId, password, jsonString, "DBARegistrationPostData", new CommonServiceCallback() {

				@Override
				public void onCommonServiceSuccess(CNSucess object) {

					boolean isSuccess = false;
					try {
						String serviceResponse = object.getResult();

						if (mode.equalsIgnoreCase("DBASave") || mode.equalsIgnoreCase("contactdetailssaveupdate") || mode.equalsIgnoreCase("qualificationsaveorupdate") ||
								mode.equalsIgnoreCase("employeesaveorupdate")) {
							showLog(TAG, "Rereg Details: " + serviceResponse);

							isSuccess = true;
							Bundle bundle = new Bundle();
							bundle.putString("mode", mode);
							bundle.putString("result", serviceResponse);
							bundle.putString("success", "Success");
							broadcastIntent(context, bundle);
						}

						if (mode.equalsIgnoreCase("authotp") || mode.equalsIgnoreCase("authotp")) {

							JSONObject responseObject = new JSONObject(serviceResponse);
							if (JsonObjectParser.isContainsKey(responseObject, "OTPDetails")) {
								if (context != null) {
									// Each record is broadcast separately, and its mobile number
									// also replaces the stored cell number for userId.
									JSONArray array = responseObject.optJSONArray("OTPDetails");
									String otp = "", otpValidationID = "", email = "", mobileNumber = "", registrationNumber = "", isAuthorised = "", studentId = "";

									// one broadcast per OTP entry
									for (int i = 0; i < array.length(); i++) {
										JSONObject innerObject = array.getJSONObject(i);

										if (JsonObjectParser.isContainsKey(innerObject, "OTPnumber")) {
											otp = JsonObjectParser.getString("OTPnumber", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "OTPID")) {
											otpValidationID = JsonObjectParser.getString("OTPID", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "Email")) {
											email = JsonObjectParser.getString("Email", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "MobileNumber")) {
											mobileNumber = JsonObjectParser.getString("MobileNumber", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "RegistrationNumber")) {
											registrationNumber = JsonObjectParser.getString("RegistrationNumber", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "IsAuthorised")) {
											isAuthorised = JsonObjectParser.getString("IsAuthorised", innerObject).trim();
										}
										if (JsonObjectParser.isContainsKey(innerObject, "StudentId")) {
											studentId = JsonObjectParser.getString("StudentId", innerObject).trim();
										}

										// save mobile number into db
										try {
											StudentDetailsDataStore datastore = new StudentDetailsDataStore();
											StudentDetailsModel data = datastore.getData(context, userId);
											if (data != null) {
												data.setCell(mobileNumber);
												datastore.deleteAllData(context);
												datastore.save(context, data);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}

										isSuccess = true;
										Bundle bundle = new Bundle();
										bundle.putString("success", "Success");
										if (mode.equalsIgnoreCase("authotp")) {
											bundle.putString("Mode", "authotp");
										} else {
											bundle.putString("Mode", "authotp");
										}
										bundle.putString("OTP", otp);
										bundle.putString("OTPValidationID", otpValidationID);
										bundle.putString("Email", email);
										bundle.putString("MobileNumber", mobileNumber);
										bundle.putString("RegistrationNumber", registrationNumber);
										bundle.putString("IsAuthorised", isAuthorised);
										bundle.putString("StudentId", studentId);
										broadcastIntent(context, bundle);
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (!isSuccess) {
						CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						bundle.putString("Mode", mode);
						broadcastIntent(context, bundle);
					}

					setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
				}

				@Override
				public void onCommonServiceError(CNError error) {

					if (context != null) {
						Bundle bundle = new Bundle();
						bundle.putParcelable("error", error);
						broadcastIntent(context, bundle);

						setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
			String error = e.getMessage();
			Bundle bundle = new Bundle();
			bundle.putString("error", error);
			broadcastIntent(context, bundle);
		}
	}

    /**
     * Reads lookup data for articulation forms from GetRegistrations. Modes "ProgramDDL",
     * "ProgramChange", "jobcategory" and "getregcountry" each broadcast the raw reply under their
     * own mode.
     */
    public void getArticulationData(String userName, String password, final String jsonString, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            new UserManager().getCommonDetails(context, userName, password, jsonString, "GetRegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    // Becomes true when a mode is handled. The generic error is sent when it is
                    // still false.
                    boolean errorFlag = false;
                    try {

                        String results = sucess.getResult();

                        if (mode.equals("ProgramDDL")) {

                            showLog(TAG, "Articulation Program Details: " + results);


                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", results);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);

                            errorFlag = true;
                        }

                        if (mode.equals("ProgramChange")) {

                            showLog(TAG, "Program Change Values: " + results);


                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", results);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);

                            errorFlag = true;
                        }

                        if (mode.equals("jobcategory")) {

                            showLog(TAG, "Job Category Values: " + results);


                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", results);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);

                            errorFlag = true;
                        }

                        if (mode.equals("getregcountry")) {

                            showLog(TAG, "Country Values: " + results);


                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", results);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);

                            errorFlag = true;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!errorFlag) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("Mode", mode);
                        broadcastIntent(context, bundle);
                    }

                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Reads the student's data modification requests or contact details through
     * CommunicationGetData, for modes "GetDataModificationRequests" and "GetContactDetails".
     */
    public void getBasicUserDetailsData(String userName, String password, final String jsonString, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            new UserManager().getCommonDetails(context, userName, password, jsonString, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    boolean errorFlag = false;
                    try {

                        String results = sucess.getResult();

                        if (mode.equals("GetDataModificationRequests")) {

                            showLog(TAG, "User Details: " + results);


                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", results);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);

                            errorFlag = true;
                        }

                        if (mode.equals("GetContactDetails")) {

                            showLog(TAG, "Contact Details: " + results);


                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", results);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);

                            errorFlag = true;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!errorFlag) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("Mode", mode);
                        broadcastIntent(context, bundle);
                    }

                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Posts basic-information or contact-detail changes through CommunicationAndroidPostData, for
     * modes "UpdateChangeBasicInfo" and "contactdetailssaveupdate". Progress is counted on the
     * download side although this posts data.
     */
    public void postBasicUserDetailsData(String userName, String password, final String jsonString, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            new UserManager().getCommonDetails(context, userName, password, jsonString, "CommunicationAndroidPostData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    boolean errorFlag = false;
                    try {

                        String results = sucess.getResult();

                        if (mode.equals("UpdateChangeBasicInfo")) {

                            showLog(TAG, "User Details: " + results);


                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", results);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);

                            errorFlag = true;
                        }

                        if (mode.equals("contactdetailssaveupdate")) {

                            showLog(TAG, "Contact Details: " + results);


                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("result", results);
                            bundle.putString("success", "Success");
                            broadcastIntent(context, bundle);

                            errorFlag = true;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!errorFlag) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("Mode", mode);
                        broadcastIntent(context, bundle);
                    }

                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Uploads a file for the exemptions or profile screens to the endpoint the caller passes. The
     * reply's Data object supplies the stored location, which the success Bundle returns along
     * with the local path and file name.
     */
    public void uploadManageExcemptionsProfileMedia(String userName, String password, String fileName, String contentType, String filePath, String jsonString, String mode, String uploadEndpoint) {
        try {

            showLog("jsonString for Media", jsonString);

            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);

            new UserManager().uploadAttachment(context, userName, password, fileName, contentType, filePath, jsonString, uploadEndpoint, true, new FileUploadServiceCallback() {
                @Override
                public void onFileUploadServiceSuccess(CNSucess sucess) {
                    try {
                        String serverUrl = "";
                        String imagePath = "";
                        String result = sucess.getResult();

                        showLog("uploadAttachment", result);

                        try {
                            JSONObject jObj = new JSONObject(result);

                            // Here Data is a single JSON object, not an array as in the other
                            // upload replies.
                            if (JsonObjectParser.isContainsKey(jObj, "Data")) {
                                JSONObject objData = jObj.optJSONObject("Data");

                                // The server URL is the receive URL followed by the image path, joined
                                // with no separator. For example, "files/" and "img.jpg" give
                                // "files/img.jpg". The image path alone is also sent as the folder
                                // path.
                                if (JsonObjectParser.isContainsKey(objData, "FilesToReceiveUrl"))
                                    serverUrl += JsonObjectParser.getString("FilesToReceiveUrl", objData);

                                if (JsonObjectParser.isContainsKey(objData, "ImagePath")) {
                                    // Appended after FilesToReceiveUrl, so a reply with only
                                    // ImagePath gives a serverUrl equal to the path itself.
                                    serverUrl += JsonObjectParser.getString("ImagePath", objData);

                                    imagePath = JsonObjectParser.getString("ImagePath", objData);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Sent even when the reply had no Data, in which case serverUrl and
                        // serverUrlFolderPath are empty strings.
                        if (context != null) {

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("serverUrl", serverUrl);
                            bundle.putString("serverUrlFolderPath", imagePath);
                            bundle.putString("filePath", filePath);
                            bundle.putString("fileName", fileName);
                            bundle.putString("success", "Attachment uploaded..");
                            broadcastIntent(context, bundle);

                            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Media Uploaded", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Lowered a second time, after the decrement in the block above. Each
                    // decrement stops at zero.
                    setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                }

                @Override
                public void publishProgress(CNSucess sucess) {

                }

                @Override
                public void onFileUploadServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("mode", mode);
                        broadcastIntent(context, bundle);
                    }

                    setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
        }
    }

    /**
     * Returns the reply's UTCTimeStamp in milliseconds. It returns the current time instead when
     * the body is empty, does not start with "{", lacks the key, or holds anything but digits. The
     * value is treated as seconds, so three zeros are appended; for example, "1234" becomes
     * 1234000.
     */
    private long getLastSyncDate(String responseBody) {
        long timestamp = System.currentTimeMillis();
        try {
            // The startsWith check keeps array and plain-text bodies out of the parser. A body
            // with leading spaces also fails it and yields the current time.
            if (!TextUtils.isEmpty(responseBody) && responseBody.startsWith("{")) {
                JSONObject jObj = new JSONObject(responseBody);
                if (jObj.has("UTCTimeStamp")) {
                    String time = jObj.getString("UTCTimeStamp");
                    if (!TextUtils.isEmpty(time)) {
                        // A digit string too long for a long makes parseLong throw, and the empty
                        // catch then returns the current time.
                        if (TextUtils.isDigitsOnly(time))
                            timestamp = Long.parseLong(time + "000");
                    }

                }
            }
        } catch (Exception e) {
        }
        return timestamp;
    }

    /**
     * Sends the Bundle as the extras of a local broadcast with the app's custom action, so only
     * receivers registered with LocalBroadcastManager in this process get it. Any exception is
     * printed and swallowed, so callers never learn that a broadcast failed. Success and error
     * Bundles use "mode" or "Mode" depending on the method, so receivers usually check both.
     */
    public void broadcastIntent(Context context, Bundle b) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.pelratec.mancosa.CUSTOM_INTENT");
            intent.putExtras(b);
            // LocalBroadcastManager.getInstance works from the application context, so any context
            // of this app reaches the same receivers.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks in-flight requests rather than drawing a notification. It raises or lowers the
     * counter chosen by notifyID, and when a finishing call leaves that counter at zero it
     * refreshes the notifications list and the profile. Example: two downloads start and the count
     * goes to 2; the first ends, leaving 1 and no refresh; the second ends, leaving 0 and a
     * refresh. A finishing call with the count already at 0 leaves it at 0 and refreshes again.
     */
    private void setNotification(int notifyID, NotificationManager notifyManager, NotificationCompat.Builder builder, String message, boolean incrementCount) {
        try {
            // A local variable that shadows the static count used for file names.
            int count = 0;
            // An id other than the two constants changes neither counter and leaves count at 0, so
            // a finishing call with such an id still triggers the refresh.
            if (notifyID == D_NOTIFICATION_ID) {
                if (incrementCount)
                    dNotifyCount++;
                else {
                    if (dNotifyCount > 0)
                        dNotifyCount--;
                }
                count = dNotifyCount;
            } else if (notifyID == U_NOTIFICATION_ID) {
                if (incrementCount)
                    uNotifyCount++;
                else {
                    if (uNotifyCount > 0)
                        uNotifyCount--;
                }
                count = uNotifyCount;
            }

            // Refreshing only on finish means starting a request never redraws the lists.
            if (incrementCount == false) {
                if (count == 0) {
                    UiUtility.updateNotificationsList(context);
                    UiUtility.updateProfile(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from the constructor. A null context throws here, and getInstance then returns null.
     */
    private NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The builder gets only a title and the small icon; the single-argument constructor sets no
     * channel.
     */
    private NotificationCompat.Builder getNotificationCompatBuilder(String title) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        builder.setSmallIcon(R.mipmap.ic_action_gobut_fill_24px);

        return builder;
    }

    private void showShortToast(String message) {

    }

    /**
     * Has an empty body, so every showLog call in this class produces no output; the Log.d calls
     * do log.
     */
    private void showLog(String tag, String message) {
    }

    private void showLogError(String tag, String message) {
    }

    /**
     * Picasso target that writes a loaded profile picture into the directory returned by
     * UiUtility.getRootProfileDirectory, then refreshes the profile. It holds the context and
     * first name it was built with, and removes itself from protectedFromGarbageCollectorTargets
     * when loading ends either way.
     */
    private class BitmapTarget implements Target {

        String firstName;
        Context context;

        public BitmapTarget(Context context, String firName) {
            this.firstName = firName;
            this.context = context;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            try {

                File directory = UiUtility.getRootProfileDirectory(context);
                // The file name is the first name plus ".png", while the bytes written below are
                // JPEG at quality 90.
                String filename = firstName + ".png";
                File file = new File(directory, filename);
                // Opening the stream this way replaces any earlier file of the same name, so a new
                // picture overwrites the old one.
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                // If compress or a write throws, the empty catch skips close and the refresh;
                // removal from the set below still runs.
                out.close();

                // Refreshes only after the file has been written and closed.
                UiUtility.updateProfile(context);

            } catch (Exception e) {

            }

            // Dropping the reference lets the target be collected once Picasso is done with it.
            if (protectedFromGarbageCollectorTargets.contains(this))
                protectedFromGarbageCollectorTargets.remove(this);
        }

        /**
         * A failed load writes nothing, so any previous picture file stays as it was.
         */
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            if (protectedFromGarbageCollectorTargets.contains(this))
                protectedFromGarbageCollectorTargets.remove(this);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    }
}
