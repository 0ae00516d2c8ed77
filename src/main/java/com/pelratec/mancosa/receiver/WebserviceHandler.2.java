package com.pelratec.mancosa.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;
import com.pelratec.mancosa.service.network.UserManager;

/**
 * Starts requests through UserManager and reports each outcome with broadcastIntent, showing a
 * progress notification while a request runs. A success bundle carries "mode", "result" and
 * "success". A failure bundle carries "error".
 */
public class WebserviceHandler {

    private String TAG = "Portal WebserviceHandler";

    private Context context = null;

    //Download Notification
    private NotificationManager dNotifyManager = null;
    private NotificationCompat.Builder dBuilder = null;
    /**
     * All download methods share this id, and all upload methods share U_NOTIFICATION_ID. The two
     * ids differ, so an upload and a download show as separate notifications. Two overlapping
     * downloads share one notification, and whichever finishes first marks it complete while the
     * other is still running.
     */
    private int D_NOTIFICATION_ID = 0;

    //Upload Notification
    private NotificationManager uNotifyManager = null;
    private NotificationCompat.Builder uBuilder = null;
    private int U_NOTIFICATION_ID = 1;

    /**
     * Fetches through "CommunicationGetData" and forwards the reply only when mode is
     * "GetOnlinePayments". mode is captured by the anonymous callback, so it must stay effectively
     * final.
     */
    public void getPaymentsProcessData(String userId, String token, String deviceId, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            // A new UserManager is created for every request. Its callbacks may run after this
            // method has returned.
            new UserManager().getCommonDetails(context, userId,token,deviceId, "CommunicationGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    boolean isCallinitiated = false;
                    try {
                        String response = sucess.getResult();
                        // mode is only checked after the reply arrives. Any mode other than
                        // "GetOnlinePayments" still makes the network call and then ends in the
                        // generic failure broadcast below. A null mode throws here, is caught
                        // below, and ends in that failure too.
                        if (mode.equals("GetOnlinePayments")) {
                            showLog(TAG, "Online Payment Details: "+response);
                            // The flag is set before the bundle is built and sent. If anything
                            // from here on throws, the exception is only printed and no failure
                            // broadcast follows.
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
                        // Failure bundles store the mode under "Mode", while success bundles use
                        // "mode". A receiver must read the key that matches the outcome.
                        bundle.putString("Mode", mode);
                        broadcastIntent(context, bundle);
                    }
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                }

                @Override
                public void onCommonServiceError(CNError error) {
                    // With a null context nothing is broadcast and the notification is not reset,
                    // so it keeps showing "Download in progress".
                    if (context != null) {
                        Bundle bundle = new Bundle();
                        // This bundle has no mode entry, so a receiver cannot tell from it which
                        // request failed.
                        bundle.putParcelable("error", error);
                        broadcastIntent(context, bundle);

                        setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            // Here "error" holds a String, which is null when the exception has no message. The
            // callbacks put a CNError parcelable under the same key, so receivers must handle both
            // types. This catch sees only exceptions thrown while starting the request, not ones
            // thrown later inside the callbacks.
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Forwards the reply only when mode is "GetPaymentURLs". Any other mode ends in the generic
     * failure broadcast.
     */
    public void getPaymentURLSData(String userId, String token, String deviceId, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            // Unlike the other getters, this one calls "OnlinePayments" rather than
            // "CommunicationGetData".
            new UserManager().getCommonDetails(context, userId,token,deviceId, "OnlinePayments", new CommonServiceCallback() {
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
                        // The generic failure carries only ResponseCodes.GENERIC_FAILURE and the
                        // text "Error". The reply received is not included.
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
     * Fetches through "CommunicationGetData" and forwards the reply only when mode is
     * "PaymentStatus".
     */
    public void getPaymentsStatusData(String userId, String token, String deviceId, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userId,token,deviceId, "CommunicationGetData", new CommonServiceCallback() {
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
     * Serves two modes, "RSVP" and "graduationceremony", over the same service call. Any other
     * mode ends in the generic failure broadcast.
     */
    public void getRSVPData(String userId, String token, String deviceId, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userId,token,deviceId, "CommunicationGetData", new CommonServiceCallback() {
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
                        // The two modes are tested with separate ifs. mode can equal only one of
                        // them, so at most one success bundle is sent.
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
                        // This failure bundle is sent both for a mode matching neither RSVP value
                        // and for an exception thrown before the flag was set.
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
     * Forwards the reply only when mode is exactly "RSVPNonmaintenance". The comparison is
     * case-sensitive.
     */
    public void getRSPVNonMaintainceData(String userId, String token, String deviceId, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userId,token,deviceId, "CommunicationGetData", new CommonServiceCallback() {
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
     * Posts through "CommunicationAndroidPostData" and drives the upload notification. Success is
     * reported whatever the reply contains; the reply itself is only logged and never broadcast.
     */
    public void sendNewQueryDetails(String userId, String token, String deviceId) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);
            new UserManager().getCommonDetails(context,userId,token,deviceId, "CommunicationAndroidPostData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess sucess) {
                    // This is kept in its own try so that a failure while reading or logging the
                    // reply does not stop the confirmation broadcast below.
                    try {
                        String response = sucess.getResult();
                        Log.d("Log A Query", response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (context != null) {
                            Bundle bundle = new Bundle();
                            // The receiver identifies this broadcast by "CallType" rather than
                            // "mode", because this method takes no mode.
                            bundle.putString("CallType", "LogaQuery");
                            bundle.putString("success", "Data Submitted Successfully.");
                            broadcastIntent(context, bundle);
                        }

                        setNotification(U_NOTIFICATION_ID, dNotifyManager, dBuilder, "Data Uploaded", false);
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

                        // As with the download errors, the notification is reset only when context
                        // is non-null.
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
     * Forwards the reply only when mode is "RSVPAddress". Any other mode still makes the call,
     * then broadcasts the generic failure.
     */
    public void getRSVPAddressData(String userId, String token, String deviceId, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userId,token,deviceId, "CommunicationGetData", new CommonServiceCallback() {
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
     * Forwards the reply only when mode is "RSVPSeatsInfo". Any other mode still makes the call,
     * then broadcasts the generic failure.
     */
    public void getSeatsInfoData(String userId, String token, String deviceId, String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);
            new UserManager().getCommonDetails(context, userId,token,deviceId, "CommunicationGetData", new CommonServiceCallback() {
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

}
