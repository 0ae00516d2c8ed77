package com.pelratec.mancosa.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import com.pelratec.mancosa.database.ChatDetailsDataStore;
import com.pelratec.mancosa.database.ExamAuthStudentDocumentsDataStore;
import com.pelratec.mancosa.database.NotificationsDataStore;
import com.pelratec.mancosa.database.ReportsSyncDateDataStore;
import com.pelratec.mancosa.database.SharedPreferencesStorage;
import com.pelratec.mancosa.database.TranExamAuthUploadedDocumentsDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.ChatDetailsModel;
import com.pelratec.mancosa.models.Notifications.get.GetNotificationsResponse.GetNotificationsResponse;
import com.pelratec.mancosa.models.Notifications.get.GetNotificationsResponse.Notification;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthUploadedDocumentsModel;
import com.pelratec.mancosa.models.ReportsSyncModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.callbacks.FileUploadServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.network.UserManager;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.imageView.MediaGalleryUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebserviceHandler {

    private Context context = null;

    /**
     * Download progress uses notification id 0 and upload progress uses id 1, so the two never
     * replace each other.
     */
    private NotificationManager dNotifyManager = null;
    private NotificationCompat.Builder dBuilder = null;
    private int D_NOTIFICATION_ID = 0;

    private NotificationManager uNotifyManager = null;
    private NotificationCompat.Builder uBuilder = null;
    private int U_NOTIFICATION_ID = 1;

    private String TAG = "Mancosa WebserviceHandler";


    /**
     * Picasso keeps only weak references to targets, so entries here keep pending image targets
     * alive.
     */
    final Set<Target> protectedFromGarbageCollectorTargets;
    /**
     * This counter is shared by all instances and only serves to make download file names unique.
     */
    static int count = 0;

    /**
     * Starts an upload for at most one document, the first whose local file exists, and only while
     * session details are stored. Returns true once that upload is started, and the remaining
     * documents wait for a later call. Returns false for a null or empty list, when no file
     * exists, or when no session is stored.
     */
    public boolean uploadExamAuthDocumentsData(String user_name, String password_str, List<TranExamAuthUploadedDocumentsModel> filesContentList, String mode, String docType) {
        boolean isUploading = false;
        try {
            if (filesContentList != null && filesContentList.size() > 0) {
                for (TranExamAuthUploadedDocumentsModel model : filesContentList) {
                    String localFilePathStr = model.getLocalFilePath();
                    File file = new File(localFilePathStr);
                    if (!file.exists()) {
                        continue;
                    }
                    String sessionDetails = SharedPreferencesStorage.getInstance().getSessionDetails(context);
                    if (sessionDetails != null && sessionDetails.trim().length() > 0 && sessionDetails.contains("@")) {
                        isUploading = true;
                        // Session details are kept as a token and a date joined by "@". Anything
                        // after a second "@" is ignored.
                        String[] split = sessionDetails.split("@");
                        String sessionToken = split[0];
                        String sessionDate = split[1];

                        JSONObject jsonObject = JsonObjectBuilder.mediaReportExamAuth(model, mode, sessionToken, sessionDate);
                        // The upload runs asynchronously, so success or failure is reported only
                        // through the broadcasts and the notification.
                        uploadAttachmentExamAuth(user_name, password_str, model.getDocumentName(), model.getDocumentContentType(), model.getLocalFilePath(), jsonObject.toString(), model.getLocalMessageId(), mode, docType, model);
                        return isUploading;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isUploading;
    }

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
                            // The document row is saved only when the response holds
                            // ExamAuthDocumentsSave. If the array has several entries, the values
                            // from the last one win. A missing key leaves that field as an empty
                            // string.
                            if (JsonObjectParser.isContainsKey(jsonObject, "ExamAuthDocumentsSave")) {
                                JSONArray jsonArray = jsonObject.optJSONArray("ExamAuthDocumentsSave");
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
                                // The model passed in is updated in place with the server's id and
                                // file URL before it is saved.
                                documentsModel.setDocumentId(outDocumentId);
                                documentsModel.setDocumentFilePath(outDocumentFilePath);
                                ArrayList<TranExamAuthUploadedDocumentsModel> filesContentList = new ArrayList<TranExamAuthUploadedDocumentsModel>();
                                filesContentList.add(documentsModel);
                                documentsDataStore.save(context, filesContentList);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The success bundle carries the mode under "Mode", while the error bundle
                        // below uses "mode". Receivers have to look up the matching key.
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
                    // This runs even when the handling above threw, so the upload notification is
                    // always closed on success. Its text replaces "Media Uploaded".
                    setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                }

                @Override
                public void onFileUploadServiceError(CNError errorResponse) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", errorResponse);
                        bundle.putString("mode", mode);
                        broadcastIntent(context, bundle);
                    }
                    // The notification is closed on error even when no broadcast could be sent.
                    setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                }

                @Override
                public void publishProgress(CNSucess response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            // Closes the progress notification if starting the upload threw before any callback
            // could run.
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
        }
    }

    /**
     * A file counts as present only when its path is longer than 5 characters and the file is
     * larger than 100 bytes. A null model, a short path or a file of 100 bytes or less gives
     * false.
     */
    private boolean isFileExists(ExamAuthStudentDocumentsModel mediaModel) {
        boolean isFile = false;
        try {
            if (mediaModel != null) {
                String localFilePath = mediaModel.getLocalFilePath();
                if (localFilePath != null && localFilePath.length() > 5) {
                    File f = new File(localFilePath);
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

    private void downloadFile(ExamAuthStudentDocumentsModel documentsModel) {
        try {
            boolean isInternetOn = MainApplication.isInternetOn();
            // When offline, nothing is requested and no broadcast is sent.
            if (isInternetOn) {
                String filename = documentsModel.getServerFilePath();
                // count is static, so file names stay distinct across instances. Because the
                // counter is combined with the time in milliseconds, two downloads started in the
                // same millisecond still differ, for example "3_<millis>.jpg" and
                // "4_<millis>.jpg". The name always ends in .jpg, whatever the file holds.
                count = count + 1;
                String destinationFileSavePath = count + "_" + System.currentTimeMillis() + ".jpg";
                // From Android 10 (Q) the file goes to app-internal storage. Earlier versions use
                // MediaGalleryUtils.createFile.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    destinationFileSavePath = MediaGalleryUtils.createInternalFile(context, destinationFileSavePath);
                } else {
                    destinationFileSavePath = MediaGalleryUtils.createFile(context, destinationFileSavePath);
                }

                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                UserProfileModel userProfileModel = mancosaUserDetails.getProfileData();
                String userName = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();
                String mode = "uploadeddocs";
                getInstance(context).downloadAttachment(userName, password, mode, filename, destinationFileSavePath, documentsModel.getStudentDocumentID());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downloadAttachment(String user_name, String password_str, final String mode, String serverFilePath, final String filePath, final String serverId) {
        try {
            UserManager userManager = new UserManager();
            userManager.downloadMedia(context, user_name, password_str, serverFilePath, filePath, new FileUploadServiceCallback() {
                @Override
                public void onFileUploadServiceSuccess(CNSucess successResponse) {
                    successResponse.getResult();
                    // Only "uploadeddocs" downloads record the local path, but every mode still
                    // gets the success broadcast.
                    if (mode.equalsIgnoreCase("uploadeddocs")) {
                        ExamAuthStudentDocumentsDataStore documentsDataStore = new ExamAuthStudentDocumentsDataStore();
                        // The row is found by its student document id. If that row is gone, the
                        // downloaded file stays on disk but no row points to it.
                        ExamAuthStudentDocumentsModel documentsModel = documentsDataStore.getDataByStudentDocumentId(context, serverId);
                        if (documentsModel != null) {
                            documentsModel.setLocalFilePath(filePath);
                            ArrayList<ExamAuthStudentDocumentsModel> documentsModels = new ArrayList<ExamAuthStudentDocumentsModel>();
                            documentsModels.add(documentsModel);
                            documentsDataStore.save(context, documentsModels);
                        }
                    }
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
     * Works like the overload above, but for chat media. Only "DownloadChatMedia" records the path
     * on the chat row, and typeViewOrShare is passed back unchanged in the success broadcast.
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
     * Fetches one page of chat ("studentchat") or notifications ("GetNotifications"). For any
     * other mode the response is ignored and only the notification is updated. The context
     * parameter shadows the field, so broadcasts use the caller's context while notifications use
     * the fields.
     */
    public void getAllPageCallsInfo(final Context context, final String user_name, final String password_str, final String token, final String mode, final int pageSize, final String lastUpdateTime, final boolean isBroadcastResponse) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager userManager = new UserManager();
            final String actionname = "CommunicationGetData";
            userManager.getCommonDetails(context, user_name, password_str, token, actionname, new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess successResponse) {
                    try {
                        String responseStr = successResponse.getResult();
                        if (mode.equals("studentchat")) {
                            showLog(TAG, "MemberChatDetails " + responseStr);
                            JSONObject jsonObject = new JSONObject(responseStr);
                            if (JsonObjectParser.isContainsKey(jsonObject, "StudentChatCollection")) {
                                ArrayList<ChatDetailsModel> chatDetailsModels = JsonObjectParser.fetchMemberChat(responseStr);
                                // An empty page saves nothing, requests no further page and leaves
                                // the sync time as it was.
                                if (chatDetailsModels.size() > 0) {
                                    new ChatDetailsDataStore().save(context, chatDetailsModels);
                                    // Rows are saved before paging, so each page is stored even if
                                    // a later page fails. The next page is requested before
                                    // receivers are told about this one.
                                    fetchAllListDetailsPaging(context, user_name, password_str, chatDetailsModels.size(), responseStr, 1, mode, pageSize, lastUpdateTime, isBroadcastResponse);
                                    if (isBroadcastResponse) {
                                        Bundle chatBundle = new Bundle();
                                        chatBundle.putString("success", "Success");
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
                            if (notificationsResponse != null && notificationsResponse.getNotifications() != null && notificationsResponse.getNotifications().size() > 0) {
                                List<Notification> notifications = notificationsResponse.getNotifications();
                                new NotificationsDataStore().save(context, notifications);
                                // The same paging runs for notifications, as listType 2.
                                fetchAllListDetailsPaging(context, user_name, password_str, notifications.size(), responseStr, 2, mode, pageSize, lastUpdateTime, isBroadcastResponse);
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
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError errorResponse) {
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Mode", mode);
                        bundle.putParcelable("error", errorResponse);
                        broadcastIntent(context, bundle);
                        // On error the notification is closed only when a context was passed.
                        // Otherwise it keeps showing download progress.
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
            String syncId = "";
            // Only listType 1 gets a named sync id. Other list types, such as 2 for notifications,
            // keep the initial id for both the lookup and the save.
            if (listType == 1) {
                syncId = "GET_MEMBER_CHAT_DATA";
            }
            JSONObject jsonObject = new JSONObject(responseBody);
            if (JsonObjectParser.isContainsKey(jsonObject, "Header")) {
                JSONArray jsonArray = jsonObject.getJSONArray("Header");
                // Only the first Header entry is read. An empty Header array throws and ends the
                // method with nothing stored.
                JSONObject headerObj = jsonArray.getJSONObject(0);
                int pageNumber = 0;
                if (JsonObjectParser.isContainsKey(headerObj, "PageNumber")) {
                    String headerNumStr = headerObj.getString("PageNumber");
                    // isDigitsOnly rejects signs and decimals such as "-1" or "2.0", which leaves
                    // the default. An empty string passes it but fails parseInt, and that ends the
                    // method in the catch.
                    if (TextUtils.isDigitsOnly(headerNumStr)) {
                        pageNumber = Integer.parseInt(headerNumStr);
                    }
                }
                // The header's PageNumber is the page just received, so this becomes the page to
                // ask for next. With PageNumber 2 and NumberOfPages 5, page 3 is requested. When
                // page 5 arrives, 6 exceeds 5 and paging stops. With no PageNumber or
                // NumberOfPages in the header, this gives page 1 against 0 pages, so nothing more
                // is requested.
                pageNumber = pageNumber + 1;
                int totalPages = 0;
                if (JsonObjectParser.isContainsKey(headerObj, "NumberOfPages")) {
                    String totalPagesStr = headerObj.getString("NumberOfPages");
                    if (TextUtils.isDigitsOnly(totalPagesStr)) {
                        totalPages = Integer.parseInt(totalPagesStr);
                    }
                }
                // A pageSize of 0 or less turns paging off. The cast needs the context to be a
                // MainActivityMancosa. Any other context throws here, and the empty catch then
                // also skips storing the sync time.
                if (pageSize > 0 && pageNumber <= totalPages) {
                    MainActivityMancosa mainActivityMancosa = (MainActivityMancosa) context;
                    // Each further page comes back through getAllPageCallsInfo and lands here
                    // again, so the chain fetches one page per response until the last one.
                    mainActivityMancosa.getAllPageCallsInfo(context, user_name, password_str, 0, pageSize, pageNumber, lastUpdateTime, mode, isBroadcastResponse);
                }
                if (resultListLen > 0) {
                    long maxLastSyncDate = getLastSyncDate(responseBody);
                    ReportsSyncDateDataStore reportsSyncDateDataStore = new ReportsSyncDateDataStore();
                    ReportsSyncModel lastSyncDate = reportsSyncDateDataStore.getLastSyncDate(context, syncId);
                    // The stored sync time only moves forward: it is written when none exists yet
                    // or when this response's value is newer. The saved page number is the next
                    // page to fetch, not the one just received.
                    if (lastSyncDate == null || lastSyncDate.getLastSyncTime() < maxLastSyncDate) {
                        ReportsSyncModel reportsSyncModel = new ReportsSyncModel();
                        reportsSyncModel.setSyncId(syncId);
                        reportsSyncModel.setLastSyncTime(maxLastSyncDate);
                        reportsSyncModel.setPageNumber(pageNumber);
                        reportsSyncModel.setTotalNumberOfPages(totalPages);
                        insertOrUpdateReportLastUpdateTime(reportsSyncModel);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void insertOrUpdateReportLastUpdateTime(ReportsSyncModel reportsSyncModel) {
        try {
            ReportsSyncDateDataStore reportsSyncDateDataStore = new ReportsSyncDateDataStore();
            reportsSyncDateDataStore.insertOrUpdate(context, reportsSyncModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadProfilePictures(Context context, String imageUrl, String fileSavePath) {
        try {
            // A null URL is skipped, and so is a URL ending in "/", since it has no file part.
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
     * Follows the same rule as uploadExamAuthDocumentsData: at most one upload is started per
     * call, for the first document whose file exists.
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
                        isUploading = true;
                        String[] split = sessionDetails.split("@");
                        String sessionToken = split[0];
                        String sessionDate = split[1];

                        JSONObject jsonObject = JsonObjectBuilder.mediaReport(model, mode, sessionToken, sessionDate);
                        uploadAttachment(user_name, password_str, model.getDocumentName(), model.getDocumentContentType(), model.getLocalFilePath(), jsonObject.toString(), model.getLocalMessageId(), mode, model);
                        return isUploading;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isUploading;
    }
}
