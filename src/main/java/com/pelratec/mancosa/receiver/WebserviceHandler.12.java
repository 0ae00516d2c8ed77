package com.pelratec.mancosa.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.callbacks.FileUploadServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;
import com.pelratec.mancosa.service.network.UserManager;
import com.pelratec.mancosa.ui.UiUtility;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;
import org.json.JSONObject;

public class WebserviceHandler {

    private String TAG = "Mancosa WebserviceHandler";

    private Context context = null;

    /**
     * Picasso holds its targets only weakly, so each BitmapTarget is kept here until its load
     * succeeds or fails. Otherwise it could be collected before a callback arrives.
     */
    final Set<Target> protectedFromGarbageCollectorTargets;

    //Notifications
    private NotificationManager dNotifyManager = null;
    private NotificationCompat.Builder dBuilder = null;
    private int dNotifyCount = 0;
    /**
     * Download and upload IDs must differ, since setNotification picks which counter to change by
     * comparing the ID against both.
     */
    private int D_NOTIFICATION_ID = 0;

    private NotificationManager uNotifyManager = null;
    private NotificationCompat.Builder uBuilder = null;
    private int uNotifyCount = 0;
    private int U_NOTIFICATION_ID = 1;

    public void getArticulationData(String accessToken, String refreshToken, final String url, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            new UserManager().getCommonDetails(context, accessToken, refreshToken, url, "GetRegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    // Set true only once a matching mode has sent its result. If it stays false,
                    // either no mode matched or an exception came before the broadcast, and the
                    // generic failure below is sent instead.
                    boolean errorFlag = false;
                    try {

                        String results = sucess.getResult();

                        // Modes are matched case-sensitively. A null mode throws here, is caught,
                        // and ends as the generic failure.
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
                        // The failure bundle stores the mode under "Mode", while success bundles
                        // use "mode". Receivers reading one key will not see the other.
                        bundle.putString("Mode", mode);
                        broadcastIntent(context, bundle);
                    }

                    // Every success path reaches this line once, so each started download is
                    // counted as finished exactly once here.
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    // With a null context nothing is broadcast and the download counter is not
                    // lowered.
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);
                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });

        } catch (Exception e) {
            // Only an exception thrown while starting the request lands here. The error goes out
            // as a plain message string, not as a CNError parcel.
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }


    public void getBasicUserDetailsData(String accessToken, String refreshToken, final String url, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            new UserManager().getCommonDetails(context, accessToken, refreshToken, url, "CommunicationGetData", new CommonServiceCallback() {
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

    public void postBasicUserDetailsData(String accessToken, String refreshToken, final String url, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            new UserManager().getCommonDetails(context, accessToken, refreshToken, url, "CommunicationAndroidPostData", new CommonServiceCallback() {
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
     * Reports the upload under the given mode, with the local file path and name echoed back so
     * receivers can match the result to the file they sent.
     */
    public void uploadManageExcemptionsProfileMedia(String accessToken, String refreshToken, String fileName, String tag, String filePath, String jsonString, String mode, String addOrEdit) {
        try {

            showLog("jsonString for Media", jsonString);

            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);

            new UserManager().uploadAttachment(context, accessToken, refreshToken, fileName, tag, filePath, jsonString, addOrEdit, true, new FileUploadServiceCallback() {
                @Override
                public void onFileUploadServiceSuccess(CNSucess sucess) {
                    try {
                        String id = "";
                        String imagePath = "";
                        String result = sucess.getResult();

                        showLog("uploadAttachment", result);

                        // Parse errors are contained here, so the success broadcast still goes out
                        // with empty serverUrl and serverUrlFolderPath.
                        try {
                            JSONObject jObj = new JSONObject(result);

                            if (JsonObjectParser.isContainsKey(jObj, "Data")) {
                                JSONObject objData = jObj.optJSONObject("Data");

                                // The ID is the receive URL followed by the image path, joined
                                // with no separator. For example, "files/" and "img.jpg" give
                                // "files/img.jpg". The image path alone is also sent as the folder
                                // path.
                                if (JsonObjectParser.isContainsKey(objData, "FilesToReceiveUrl"))
                                    id += JsonObjectParser.getString("FilesToReceiveUrl", objData);

                                if (JsonObjectParser.isContainsKey(objData, "ImagePath")) {
                                    id += JsonObjectParser.getString("ImagePath", objData);

                                    imagePath = JsonObjectParser.getString("ImagePath", objData);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (context != null) {

                            Bundle bundle = new Bundle();
                            bundle.putString("mode", mode);
                            bundle.putString("serverUrl", id);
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

                    // Runs after every success, whether or not the bundle above was sent.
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

                    // The upload counter is lowered even when the context is null, unlike the
                    // download error paths.
                    setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
            // Lowers the upload counter raised at the start, so a failed start still balances the
            // count.
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Data Uploaded", false);
        }
    }

    /**
     * Turns a JSON payload such as {"UTCTimeStamp":"1700000000"} from seconds into milliseconds by
     * appending three zeros, giving 1700000000000. It falls back to the current time in several
     * cases: empty input, input not starting with "{", a missing key, non-digit text, or a value
     * too long to fit in a long after the zeros are added.
     */
    private long getLastSyncDate(String timeStamp) {
        long timestamp = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(timeStamp) && timeStamp.startsWith("{")) {
                JSONObject jObj = new JSONObject(timeStamp);
                if (jObj.has("UTCTimeStamp")) {
                    String time = jObj.getString("UTCTimeStamp");
                    // The emptiness check matters because isDigitsOnly is true for an empty
                    // string, and parsing "000" would give zero.
                    if (!TextUtils.isEmpty(time)) {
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
     * Every result, success or error, goes out under this one action on the app-local broadcast
     * bus. Receivers tell them apart by the "mode", "success" and "error" extras.
     */
    public void broadcastIntent(Context context, Bundle b) {
        try {
            Intent intent = new Intent();
            // Receivers must register for exactly this action string to get any result.
            intent.setAction("com.pelratec.mancosa.CUSTOM_INTENT");
            intent.putExtras(b);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Counts in-flight requests for each channel. A start adds one. A finish takes one away but
     * never goes below zero. Only the finish that brings a count back to zero refreshes the
     * notification list and profile. For example, two downloads start (count 2), the first ends
     * (1, no refresh), and the second ends (0, refresh).
     */
    private void setNotification(int notifyID, NotificationManager notifyManager, NotificationCompat.Builder builder, String message, boolean incrementCount) {
        try {
            int count = 0;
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


    private NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Uses the builder constructor without a notification channel ID.
     */
    private NotificationCompat.Builder getNotificationCompatBuilder(String title) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        builder.setSmallIcon(R.mipmap.ic_action_gobut_fill_24px);

        return builder;
    }

    private void showShortToast(String message) {

    }

    private void showLog(String tag, String message) {
    }

    private void showLogError(String tag, String message) {
    }

    /**
     * Saves a loaded bitmap into the profile directory under the given name, then refreshes the
     * profile view.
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
                String filename = firstName + ".png";
                File file = new File(directory, filename);
                FileOutputStream out = new FileOutputStream(file);
                // Writes at quality 90 out of 100. The stream is closed only on success, because
                // any exception skips straight to the empty catch.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();

                UiUtility.updateProfile(context);

            } catch (Exception e) {

            }

            // This runs after the try, so the target is released even when saving the file fails.
            if (protectedFromGarbageCollectorTargets.contains(this))
                protectedFromGarbageCollectorTargets.remove(this);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // A failed load releases the target too, so the set only holds loads that are still
            // pending.
            if (protectedFromGarbageCollectorTargets.contains(this))
                protectedFromGarbageCollectorTargets.remove(this);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    }

}
