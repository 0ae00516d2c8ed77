package com.pelratec.mancosa.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;
import com.pelratec.mancosa.service.network.UserManager;

/**
 * Each public method sends one request through UserManager and reports the outcome as a Bundle
 * handed to broadcastIntent. Receivers tell outcomes apart by the keys set here, not by a return
 * value.
 */
public class WebserviceHandler {

    private String TAG = "Mancosa " + WebserviceHandler.class.getSimpleName();

    private Context context = null;

    private NotificationManager dNotifyManager = null;
    private NotificationCompat.Builder dBuilder = null;
    /**
     * Every method posts its status under this same id, so a newer request's "in progress" or
     * "complete" replaces whatever an earlier request showed.
     */
    private int D_NOTIFICATION_ID = 0;

    /**
     * Sends "GetRegistrations". The result is broadcast only for mode "viewbursary" or
     * "bursarycompany", and any other mode, including null, ends in a generic failure broadcast.
     */
    public void getBursaryChangeData(final String html, final String mancosaUser, final String token, final String mode) {
        try {

            // Posted before the request is made. Both callbacks later replace it with "Download
            // complete", the error callback only when context is set.
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager um = new UserManager();
            um.getCommonDetails(context, html, mancosaUser, token, "GetRegistrations", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess us) {

                    // Set once a mode is recognised; a failed broadcast does not count as an error
                    boolean flag = false;

                    try {
                        // The raw result string is forwarded unparsed under "result". This class
                        // does not inspect its content.
                        String res = us.getResult();

                        // Matching is exact and case-sensitive. A null mode throws here, is caught
                        // below and leaves flag false, so it is reported as an error.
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

                    // Reached for an unrecognised mode, or when reading the result failed before
                    // any mode matched, for example a null CNSucess.
                    if(!flag)
                    {
                        // Every local failure is reported with GENERIC_FAILURE and the text
                        // "Error", so receivers cannot tell an unknown mode from a failed read.
                        CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                        Bundle b = new Bundle();
                        b.putParcelable("error", error);
                        // The error bundle uses the key "Mode" while success bundles use "mode",
                        // so a receiver must check both spellings to recover the mode.
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }

                    // Sent after both the success and the failure broadcasts of this callback,
                    // replacing the in-progress status posted at the start.
                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);

                }

                @Override
                public void onCommonServiceError(CNError ue) {
                    // With no context nothing is broadcast and the in-progress status stays
                    // showing. The success path makes no such check before broadcasting.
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
            // Only covers exceptions thrown while this method itself runs. The in-progress status
            // posted above is not replaced on this path.
            e.printStackTrace();

            Bundle b = new Bundle();
            // Unlike the callbacks, this puts the exception message as a plain String under
            // "error", and that message may be null. A receiver reading "error" must therefore
            // handle both a String and a parcelable CNError.
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Sends "ChangeRequestsPostData" and accepts seven modes. The "Post..." modes carry "Data
     * Submitted Successfully." in the "success" key and the rest carry "Success". Receivers should
     * branch on "mode", not on that text.
     */
    public void postRegistrationChangeData(final String html, final String mancosaUser, final String token, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager um = new UserManager();
            um.getCommonDetails(context, html, mancosaUser, token, "ChangeRequestsPostData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess us) {

                    // Set once a mode is recognised; a failed broadcast does not count as an error
                    boolean flag = false;

                    try {
                        String res = us.getResult();

                        // Each block compares against a different literal, so at most one of these
                        // independent blocks runs per response.
                        if (mode.equals("BasicInfoandRequestTypes")) {
                            showLog(TAG, "Registration Change Details: " + res);

                            flag = true;

                            Bundle b = new Bundle();
                            b.putString("mode", mode);
                            b.putString("result", res);
                            b.putString("success", "Success");
                            broadcastIntent(context, b);
                        }

                        // The literal "ElactiveChangeRequest" must match exactly what callers pass
                        // as mode.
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
                        // As in the other methods, the failure bundle carries the mode under
                        // "Mode", while a matched mode is sent under "mode".
                        b.putString("Mode", mode);
                        broadcastIntent(context, b);
                    }

                    setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);

                }

                @Override
                public void onCommonServiceError(CNError ue) {
                    // Same rule as the other error callbacks: without a context neither the
                    // broadcast nor the status update happens.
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
            // The message may be null, and no CNError or mode is included, so a receiver cannot
            // tell which request failed.
            b.putString("error", e.getMessage());
            broadcastIntent(context, b);
        }
    }

    /**
     * Sends "RegistrationPostData". Only mode "savebursary" is recognised, and any other value
     * ends in a generic failure broadcast.
     */
    public void postBursaryChangeData(final String html, final String mancosaUser, final String token, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager um = new UserManager();
            um.getCommonDetails(context, html, mancosaUser, token, "RegistrationPostData", new CommonServiceCallback() {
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
     * Sends "ChangeRequestsGetData". Only the single option-number-change mode below is
     * recognised.
     */
    public void getProgramChangeData(final String html, final String mancosaUser, final String token, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager um = new UserManager();
            um.getCommonDetails(context, html, mancosaUser, token, "ChangeRequestsGetData", new CommonServiceCallback() {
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
     * Sends "GetDBARegistrations" for mode "getRegType" or "getCitiesProvince". Both carry
     * "Success" in the "success" key.
     */
    public void getDBARegistrationProcessData(final String html, final String mancosaUser, final String token, final String mode) {
        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager um = new UserManager();
            um.getCommonDetails(context, html, mancosaUser, token, "GetDBARegistrations", new CommonServiceCallback() {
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
}
