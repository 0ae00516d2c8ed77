package com.pelratec.mancosa.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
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
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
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
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;
import com.pelratec.mancosa.service.network.UserManager;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import java.util.ArrayList;

/**
 * Each public method sends one getCommonDetails request and shows a progress notification. On
 * reply it stores the parsed rows, broadcasts a Bundle, or both. A Bundle holds "mode" with
 * "success" or "result" on success, or "error" on failure.
 */
public class WebserviceHandler {
    private String TAG = "Mancosa WebserviceHandler";
    private Context context = null;
    private NotificationManager dNotifyManager = null;
    private NotificationCompat.Builder dBuilder = null;
    /**
     * Download and upload use separate IDs and builders, so an upload and a download can each hold
     * their own progress notification without one replacing the other.
     */
    private int D_NOTIFICATION_ID = 0;
    private NotificationManager uNotifyManager = null;
    private NotificationCompat.Builder uBuilder = null;
    private int U_NOTIFICATION_ID = 1;

    /**
     * Posts data under the request name "CommunicationAndroidPostData" and tracks it on the upload
     * notification.
     */
    public void sendRSVPDetails(String DeviceID, String UserID, String AppVersionID) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);
            new UserManager().getCommonDetails(context, DeviceID, UserID, AppVersionID, "CommunicationAndroidPostData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(final CNSucess result) {
                    // Logging has its own try so that a failure while reading or logging the
                    // result cannot skip the broadcast and notification below.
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
            // Only exceptions thrown while starting the request land here. In this Bundle "error"
            // is a String message, while the callbacks put a CNError parcelable under the same
            // key, so receivers must check the value's type.
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Only the "MarksView" action produces a success broadcast. Any other action gets a generic
     * failure broadcast even though the request itself succeeded.
     */
    public void getExamResults(String DeviceID, String UserID, String AppVersionID, String action) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, DeviceID, UserID, AppVersionID, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(final CNSucess result) {
                    // isSuccess stays false unless the action matched and the broadcast was sent,
                    // so a null result or a throwing getResult also ends in the generic failure
                    // below.
                    boolean isSuccess = false;
                    String mData = "";
                    try {
                        mData = result.getResult();

                        // A null action throws here and is caught, so it is reported as a generic
                        // failure and does not crash the callback.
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

                    if (!isSuccess) {
                        CNError cnError = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", cnError);
                        // The failure Bundle carries the action under "Mode" with a capital M,
                        // while the success Bundle uses "mode". A receiver must read the matching
                        // key.
                        bundle.putString("Mode", action);
                        broadcastIntent(context, bundle);
                    }

                    // Runs on every success reply, whether or not the data was usable, so the
                    // notification always leaves the in-progress state here.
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
     * Same flow as getExamResults, but only the "GetSpecialRequestAccess" action counts as
     * success.
     */
    public void getSpecialRequests(String DeviceID, String UserID, String AppVersionID, String action) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, DeviceID, UserID, AppVersionID, "CommunicationGetData", new CommonServiceCallback() {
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
     * Replaces the stored exam module list when the action is "ExamsInfo". A successful reply
     * sends no broadcast, only the notification update. Errors are broadcast.
     */
    public void getDataExamModuleInfo(String DeviceID, String UserID, String AppVersionID, String action) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, DeviceID, UserID, AppVersionID, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(final CNSucess result) {
                    String mData = "";
                    try {
                        mData = result.getResult();

                        if (action.equals("ExamsInfo")) {
                            showLog(TAG, "getExamModuleInfo: " + mData);

                            ExamModuleInfoDataStore examModuleInfoDataStore = new ExamModuleInfoDataStore();
                            // The table is cleared before parsing. An empty or unparseable
                            // response therefore leaves it empty, whereas the other loaders clear
                            // a table only when new rows arrived.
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
     * TableNames is sent as the request name, and action picks how the reply is parsed. When
     * isBroadcastResponse is false the caller gets no Bundle, on success or on error, and only the
     * notification changes.
     */
    public void getCombinedModuleExamAuthInfo(final String DeviceID, String UserID, String AppVersionID, final String action, String TableNames,
                                              final boolean isBroadcastResponse) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, DeviceID, UserID, AppVersionID, TableNames, new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(final CNSucess result) {
                    String mData = "";
                    // One try covers all three tables. An exception in a later parse stops the
                    // remaining ones but keeps whatever was already saved.
                    try {
                        mData = result.getResult();

                        if (action.equals("CombinedModuleExamAuthInfo")) {
                            showLog(TAG, "getStudentInfoDetails: " + mData);

                            // Uploaded documents are saved without clearing the table first,
                            // unlike the two tables below.
                            ArrayList<TranExamAuthUploadedDocumentsModel> mUploadedDocs = JsonObjectParser.fetchExamAuthUploadedDocumentsDetails(mData);
                            if (mUploadedDocs.size() > 0) {
                                new TranExamAuthUploadedDocumentsDataStore().save(context, mUploadedDocs);
                            }

                            ArrayList<TranExamAuthStudentInfoModel> mModuleDetails = JsonObjectParser.fetchExamAuthModuleDetails(mData);
                            // The table is cleared only when the reply holds rows, so an empty
                            // list keeps the previous data.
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
                    // This "Success" is sent even when parsing threw above or the action did not
                    // match, so it only means the server replied.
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
     * Loads exam authorisation data for "StudentExamAuthMainDetails" or the student profile for
     * "studentinfo". Each table is replaced only when the reply holds rows for it. The
     * isBroadcastResponse flag works as in getCombinedModuleExamAuthInfo.
     */
    public void getDataAssessmentStudentInfo(final String DeviceID, String UserID, String AppVersionID, final String action, String TableNames,
                                             final boolean isBroadcastResponse) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, DeviceID, UserID, AppVersionID, TableNames, new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(final CNSucess result) {
                    String mData = "";
                    try {
                        mData = result.getResult();

                        // The action comparisons are exact and case-sensitive. The two values
                        // differ, so at most one branch runs per reply.
                        if (action.equals("StudentExamAuthMainDetails")) {
                            showLog(TAG, "Student Details: " + mData);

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

                            // The student documents table is never cleared. Rows are merged by the
                            // save call below rather than replaced wholesale.
                            ArrayList<ExamAuthStudentDocumentsModel> mStudentDocs = JsonObjectParser.fetchStudentDocumentsDetails(mData);
                            if (mStudentDocs.size() > 0) {
                                ExamAuthStudentDocumentsDataStore examAuthStudentDocumentsDataStore = new ExamAuthStudentDocumentsDataStore();
                                ExamAuthStudentDocumentsModel examAuthStudentDocumentsModel;
                                // keep the local path of documents already downloaded for the same token
                                for (int i = 0; i < mStudentDocs.size(); i++) {
                                    // "" + token turns a null token into the text "null", and that
                                    // text is what gets looked up.
                                    examAuthStudentDocumentsModel = examAuthStudentDocumentsDataStore.getData(context, "" + mStudentDocs.get(i).getToken());
                                    if (examAuthStudentDocumentsModel != null && isFileExists(examAuthStudentDocumentsModel)) {
                                        String originalPath = examAuthStudentDocumentsModel.getLocalFilePath();
                                        mStudentDocs.get(i).setLocalFilePath(originalPath);
                                    }
                                }
                                // Saving happens after the loop, so the kept local paths are part
                                // of what is written.
                                examAuthStudentDocumentsDataStore.save(context, mStudentDocs);
                                // Runs only when documents arrived, and only after they have been
                                // saved.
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
                                // Only the first student row feeds the preferences. "" + value
                                // stores a null date of birth or ID number as the text "null".
                                new PrefManager(context).setDOB("" + mStudentDetails.get(0).getDob());
                                new PrefManager(context).setIDNumber("" + mStudentDetails.get(0).getIdNumber());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // As in the combined loader, "Success" is broadcast even if a parse above
                    // threw, so earlier tables may have been updated and later ones not.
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

}
