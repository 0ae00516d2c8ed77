package com.pelratec.mancosa.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import com.pelratec.mancosa.database.ChatDetailsDataStore;
import com.pelratec.mancosa.database.ExamAuthStudentDocumentsDataStore;
import com.pelratec.mancosa.database.MessageCategoryDataStore;
import com.pelratec.mancosa.database.MessageSubCategoryDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.ChatDetailsModel;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.Category;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.MessageCategoriesResponse;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.SubCategory;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.callbacks.FileUploadServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;
import com.pelratec.mancosa.service.network.UserManager;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the upload and sync calls through UserManager, stores what the server returns in the local
 * data stores, and reports each outcome as a Bundle passed to broadcastIntent. Receivers tell the
 * calls apart by the "mode" value.
 */
public class WebserviceHandler {

    private String TAG = "Mancosa WebserviceHandler";
    private Context context = null;
    private NotificationManager dNotifyManager = null;
    private NotificationCompat.Builder dBuilder = null;
    /**
     * Downloads and uploads use separate notification ids, 0 and 1, so an upload notice does not
     * replace a download notice in the tray.
     */
    private int D_NOTIFICATION_ID = 0;
    private NotificationManager uNotifyManager = null;
    private NotificationCompat.Builder uBuilder = null;
    private int U_NOTIFICATION_ID = 1;

    private void uploadAttachment(String userId, String deviceId, String jsonString, String
            filePath, String token, final String jsonStringFields, String header, final String finaltAG,
                                  final ExamAuthStudentDocumentsModel documentsModel) {
        try {
            showLog("jsonString for Media", jsonStringFields);
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Upload in progress", true);

            new UserManager().uploadAttachment(context, userId, deviceId, jsonString, filePath, token, jsonStringFields, "ExamAuthSaveMediaFile", true, new FileUploadServiceCallback() {
                @Override
                public void onFileUploadServiceSuccess(CNSucess successFiles) {
                    try {
                        String response = successFiles.getResult();
                        showLog("uploadAttachment", response);
                        try {
                            JSONObject jsonObjectExamAuth = new JSONObject(response);
                            // If "DocumentsSave" is missing, nothing is saved locally, but the
                            // success broadcast below still goes out.
                            if (JsonObjectParser.isContainsKey(jsonObjectExamAuth, "DocumentsSave")) {
                                JSONArray jsonArrayStudentDocuments = jsonObjectExamAuth.optJSONArray("DocumentsSave");
                                String str_serverDocumentID = "", str_serverFileUrl = "";
                                // Only the last array element's DocumentID and FileUrl survive the
                                // loop. If the array is empty, the model is saved with both values
                                // as empty strings.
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
                        // This runs even when parsing above threw, because the inner catch
                        // swallows the exception. Receivers get "success" whether or not the
                        // document was stored.
                        if (context != null) {
                            Bundle bundle = new Bundle();
                            // The tag goes under "Mode" with a capital M here. The error path
                            // below uses lowercase "mode".
                            bundle.putString("Mode", finaltAG);
                            bundle.putString("success", "Attachment uploaded..");
                            broadcastIntent(context, bundle);
                            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                                    "Media Uploaded", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This runs on every success, after the "Media Uploaded" call above, so the
                    // notification always ends with the text "Data Uploaded".
                    setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                            "Data Uploaded", false);

                }

                @Override
                public void onFileUploadServiceError(CNError error) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        bundle.putString("mode", finaltAG);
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
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Data Uploaded", false);
        }
    }

    /**
     * Marks chat messages as read on the server, then updates their send status in the local
     * store.
     */
    public void sendChatReadStatusData(String userId, String deviceId, String jsonStringFields, final ArrayList<String> chatMessageIds) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Upload in progress", true);
            Log.d("jsonStringFields", jsonStringFields);
            new UserManager().getCommonDetails(context, userId, deviceId, jsonStringFields,
                    "CommunicationAndroidPostData", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            // A null or empty id list is allowed; the call is still made, but no
                            // local rows change.
                            if (chatMessageIds != null && chatMessageIds.size() > 0) {
                                ChatDetailsDataStore chatDetailsDataStore = new ChatDetailsDataStore();
                                chatDetailsDataStore.updateSendStatus(context, chatMessageIds);
                            }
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
     * Posts a text chat message. Success and failure both save the model locally and broadcast it
     * under mode "savechat" with a "data" list, so the chat screen can show the message either
     * way.
     */
    public void sendChatPlainData(String userId, String deviceId, String jsonStringFields, final
    ChatDetailsModel chatDetailsModel) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Upload in progress", true);
            Log.d("jsonStringFields", jsonStringFields);
            new UserManager().getCommonDetails(context, userId, deviceId, jsonStringFields,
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
                                    // Every element writes into the same chatDetailsModel, then
                                    // saves and broadcasts it. A response with two entries
                                    // produces two saves and two success broadcasts of that one
                                    // model.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // ChatMessageID falls back to "" when the element lacks
                                        // the key. CreatedOn and UpdatedOn keep their earlier
                                        // values when "CreatedOn" is absent.
                                        String ChatMessageID = "", CreatedOn;
                                        JSONObject jsonObjectMessageURL = jsonArray.getJSONObject(i);
                                        if (JsonObjectParser.isContainsKey(jsonObjectMessageURL, "ChatMessageID")) {
                                            ChatMessageID = JsonObjectParser.getString("ChatMessageID", jsonObjectMessageURL);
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
                                            bundle.putString("ChatMessageID", ChatMessageID);
                                            // ChatLocalMessageID lets the receiver match the
                                            // server id back to the message it created locally.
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

                            // With no confirmed message, "-1" is stored as the chat id and a
                            // GENERIC_FAILURE error is broadcast under mode "savechat", with the
                            // same "data" shape as the error callback.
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
                        public void onCommonServiceError(CNError cnError) {
                            if (context != null) {
                                // "-1" is the chat id stored for a message the server did not
                                // confirm, the same value used in the success callback's fallback.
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
            // This bundle carries no "mode", so receivers that route by mode cannot tie it to
            // "savechat".
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Uploads a chat attachment. Apart from the endpoint and the FileUrl step, this follows the
     * same save, broadcast and "-1" fallback rules as sendChatPlainData.
     */
    public void uploadChatsMedia(String userId, String deviceId, String jsonString, String
            filePath, String token,
                                 final String fields, final ChatDetailsModel chatDetailsModel) {
        try {
            showLog("jsonString for media", fields);
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Upload in progress", true);
            new UserManager().uploadAttachment(context, userId, deviceId, jsonString,
                    filePath, token, fields, "SaveStudentChatMediaFile/Post", true, new FileUploadServiceCallback() {
                        @Override
                        public void onFileUploadServiceSuccess(CNSucess cnSucess) {
                            // Set once a returned message has been saved and broadcast
                            boolean hasMessages = false;
                            try {
                                String response = cnSucess.getResult();
                                JSONObject jsonObject = new JSONObject(response);
                                if (JsonObjectParser.isContainsKey(jsonObject, "ActiveChatCollection")) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("ActiveChatCollection");
                                    // As in sendChatPlainData, each element overwrites the shared
                                    // model. The last element's FileUrl, id and CreatedOn are the
                                    // ones left on it.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String ChatMessageID = "", CreatedOn;
                                        JSONObject jsonObjectMessageURL = jsonArray.getJSONObject(i);
                                        if (JsonObjectParser.isContainsKey(jsonObjectMessageURL, "ChatMessageID")) {
                                            ChatMessageID = JsonObjectParser.getString("ChatMessageID", jsonObjectMessageURL);
                                        }
                                        // Without "FileUrl", the model keeps whatever server file
                                        // URL it already had.
                                        if (JsonObjectParser.isContainsKey(jsonObjectMessageURL,
                                                "FileUrl")) {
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

                            // Missing collection, empty collection, parse error or null context
                            // all end here, with a "-1" id and a GENERIC_FAILURE error.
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
                                // The model is saved with "-1" before the broadcast, so the store
                                // already holds the failed state when receivers react.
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
     * Sends device details through the shared "CommunicationAndroidPostData" endpoint. Nothing
     * from the response is read or stored, and no broadcast is sent on success or error.
     */
    public void sendFirebaseDetailsDetails(String userId, String deviceId, String jsonStringFields) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder,
                    "Download in progress", true);
            new UserManager().getCommonDetails(context, userId, deviceId, jsonStringFields,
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
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder,
                    "Data Uploaded", false);
        }
    }

    /**
     * Fetches message categories and subcategories and replaces the local copies.
     */
    public void getMessageCategories(String userId, String deviceId, String jsonStringFields) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder,
                    "Download in progress", true);
            new UserManager().getCommonDetails(context, userId, deviceId, jsonStringFields,
                    "CommunicationGetData", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            try {
                                String response = cnSucess.getResult();
                                showLog(TAG, "getMessageCategories: " + response);
                                MessageCategoriesResponse categoryResponse = JsonObjectParser.fetchMessageCategoriesResponse(response);
                                List<Category> messageCategories = categoryResponse.getCategories();
                                // Delete-then-save happens only for a non-empty list, so an empty
                                // response keeps the categories cached earlier instead of clearing
                                // them.
                                if (messageCategories.size() > 0) {
                                    MessageCategoryDataStore categoryDataStore = new MessageCategoryDataStore();
                                    // Deleting before saving means the table is briefly empty. If
                                    // save throws, the categories stay cleared until the next
                                    // successful fetch.
                                    categoryDataStore.deleteAllData(context);
                                    categoryDataStore.save(context, messageCategories);
                                }

                                List<SubCategory> messageSubCategories = categoryResponse.getSubCategories();
                                // Subcategories are replaced on their own, apart from categories.
                                // If the category step throws, this block is skipped and the old
                                // subcategories remain.
                                if (messageSubCategories.size() > 0) {
                                    MessageSubCategoryDataStore subCategoryDataStore = new MessageSubCategoryDataStore();
                                    subCategoryDataStore.deleteAllData(context);
                                    subCategoryDataStore.save(context, messageSubCategories);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // This is sent even when parsing or saving above failed, so
                            // "CategoryNames" means the call returned, not that the stores were
                            // refreshed.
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
                                // This error bundle has no "mode", unlike the success bundle
                                // above.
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
}
