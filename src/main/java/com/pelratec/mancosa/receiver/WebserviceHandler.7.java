package com.pelratec.mancosa.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import com.pelratec.mancosa.database.QuestionAnswerDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.QuestionAnswerModel;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.callbacks.FileUploadServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;
import com.pelratec.mancosa.service.network.UserManager;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the app's registration and exam web calls through UserManager. Each call shows a
 * notification while it runs and reports its outcome through broadcastIntent bundles keyed by
 * mode.
 */
public class WebserviceHandler {
    private String TAG = "Mancosa WebserviceHandler";
    private Context context = null;
    private NotificationManager dNotifyManager = null;
    private NotificationCompat.Builder dBuilder = null;
    /**
     * Downloads share ID 0 and uploads share ID 1, so two requests of the same kind update one
     * notification and the later call's text wins.
     */
    private int D_NOTIFICATION_ID = 0;
    private NotificationManager uNotifyManager = null;
    private NotificationCompat.Builder uBuilder = null;
    private int U_NOTIFICATION_ID = 1;


    /**
     * Posts answer data to ExamAuthAndroidPostData and stores the parsed question-answer list.
     * Neither callback path broadcasts anything, so callers only see the result through the store
     * and the upload notification.
     */
    public void sendQuestionAnswer(String accessToken, String userId, final String fields) {
        try {
            // The upload notification is opened before the request so it stays visible while the
            // request is in flight.
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);
            Log.d("jsonStringFields",fields);
            final UserManager netManager = new UserManager();
            netManager.getCommonDetails(context, accessToken, userId, fields, "ExamAuthAndroidPostData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess cnSucess) {
                    try {

                        String result = cnSucess.getResult();
                        showLog(TAG, "GetAnswerData: " + result);
                        ArrayList<QuestionAnswerModel> list=JsonObjectParser.fetchQuestionAnswer(result);
                        // Stored answers are replaced only when the response yields at least one
                        // row. An empty list keeps the previous data. Deleting first leaves the
                        // store holding only the latest set.
                        if (list.size()>0){
                            QuestionAnswerDataStore store = new QuestionAnswerDataStore();
                            store.deleteAllData(context);
                            store.save(context,list);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This update sits outside the try, so the notification is closed even when
                    // parsing or saving fails.
                    setNotification(U_NOTIFICATION_ID, dNotifyManager, dBuilder, "Data Uploaded", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    // When context is null, the upload notification is left at "Upload in
                    // progress".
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
     * All four download methods call GetRegistrations. The mode decides whether the result is
     * broadcast, so a mode that does not belong to the method always yields an error broadcast.
     */
    public void getDeferralInfoData(String accessToken, String userId, String fields, final String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            final UserManager netManager = new UserManager();
            netManager.getCommonDetails(context, accessToken, userId, fields, "GetRegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess cnSucess) {
                    boolean isBroadcasted = false;
                    try {
                        String result = cnSucess.getResult();
                        // The match is exact and case-sensitive. Any other mode, or a null mode
                        // (which throws and is caught), turns a successful response into a
                        // GENERIC_FAILURE broadcast.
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
                    // The flag is set before the bundle is built, so an exception thrown while
                    // building or sending the success broadcast is swallowed and no fallback error
                    // broadcast follows.
                    if (!isBroadcasted) {
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        // Failure bundles carry the mode under "Mode" with a capital M, while
                        // success bundles use "mode", so a receiver matching on the mode must read
                        // both keys.
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    if (context != null) {

                        // The service-error bundle carries no mode, so receivers cannot tell which
                        // request failed. When context is null, nothing is broadcast and the
                        // notification stays at "Download in progress".
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        broadcastIntent(context, b);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            // This path puts a String under "error", while the callback paths put a CNError
            // parcelable under the same key, so receivers must not assume one type for "error".
            e.printStackTrace();
            Bundle b = new Bundle();
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    public void getDeferralModulesData(String accessToken, String userId, String fields, final String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            final UserManager netManager = new UserManager();
            netManager.getCommonDetails(context, accessToken, userId, fields, "GetRegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess cnSucess) {
                    boolean isBroadcasted = false;
                    try {
                        String result = cnSucess.getResult();
                        // The two checks are independent. Since the modes differ, at most one
                        // success broadcast is sent per response.
                        if (mode.equals("GetDefferalModules")) {
                            showLog(TAG, "Deferral Module Details: " + result);
                            isBroadcasted = true;
                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", result);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }
                        // The log text says "Deferral Module Details" for the preferred-intake
                        // mode too, so logs alone cannot tell the two modes apart.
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
     * selectedId is echoed back only in the success bundle, so receivers get it only when the
     * request succeeds.
     */
    public void getExamTypesData(String accessToken, String userId, String fields, final String mode, final String selectedId) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            final UserManager netManager = new UserManager();
            netManager.getCommonDetails(context, accessToken, userId, fields, "GetRegistrations", new CommonServiceCallback() {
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
     * selectedId is echoed back only in the success bundle, as in getExamTypesData.
     */
    public void getSupplyExamTypesData(String accessToken, String userId, String fields, final String mode, final String selectedId) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            final UserManager netManager = new UserManager();
            netManager.getCommonDetails(context, accessToken, userId, fields, "GetRegistrations", new CommonServiceCallback() {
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

    public void getAegrotatModulesData(String accessToken, String userId, String fields, final String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            final UserManager netManager = new UserManager();
            netManager.getCommonDetails(context, accessToken, userId, fields, "GetRegistrations", new CommonServiceCallback() {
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
     * Picks the upload path from mode, then broadcasts the server file path with the local uri and
     * file name so the receiver can pair them.
     */
    public void uploadSupportingDocument(String accessToken, String userId, final String fileName, String documentTypeId, final String fileUri, String jsonString, final String mode) {
        try {
            showLog("jsonString for Media", jsonString);
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);
            String urlName = "SavePOPFile/Post";
            // These modes compare case-insensitively, unlike the download methods. Modes not
            // listed here or below keep the SavePOPFile/Post path.
            if (mode.equalsIgnoreCase("saveDeferralSupdocs") || mode.equalsIgnoreCase("saveAegrotatSupdocs") || mode.equalsIgnoreCase("saveDeRegSupdocs") || mode.equalsIgnoreCase("ReRegSaveSupdocs") || mode.equalsIgnoreCase("saveProgChangeSupdocs")) {
                urlName = "RegistrationFile/Post";
            }

            // This check comes after the list above, but none of its modes overlap with that list,
            // so at most one assignment replaces the default.
            if (mode.equalsIgnoreCase("OtherUpload")) {
                urlName = "RegistrationOtherFile/Post";
            } else if (mode.equalsIgnoreCase("savedocs")) {
                urlName = "ExamAuthSaveProctoringMediaFile/Post";
            }

            final UserManager netManager = new UserManager();
            netManager.uploadAttachment(context, accessToken, userId, fileName, documentTypeId, fileUri, jsonString, urlName, true, new FileUploadServiceCallback() {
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
                                // The last entry with a FilePath wins. If there is none, or the
                                // JSON fails to parse, the success broadcast still goes out with
                                // an empty serverUrl.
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

                        // The success broadcast is skipped when context is null, but the
                        // notification below is still updated.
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
                    // This runs after the block above, so on success the notification shows "Data
                    // Uploaded" and not "Media Uploaded".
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
                    // The error path also ends with "Data Uploaded", so the notification text
                    // alone does not show whether the upload failed.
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
            // The notification is closed here because the callbacks never run when the call throws
            // before they are registered.
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
        }

    }

}
