package com.pelratec.mancosa.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;
import com.pelratec.mancosa.service.network.UserManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each public method sends one request through UserManager.getCommonDetails and reports the
 * outcome only as broadcast bundles. Success bundles carry "success"; failure bundles carry
 * "error". Receivers must tell the two apart by key.
 */
public class WebserviceHandler {
    private String TAG = "Campus WebserviceHandler";
    private Context context = null;
    private NotificationManager dNotifyManager = null;
    private NotificationCompat.Builder dBuilder = null;
    /**
     * All methods share this one ID, so a new request reuses the same notification. A later
     * "Download complete" from one request can replace the progress text of another that is still
     * running.
     */
    private int D_NOTIFICATION_ID = 0;

    /**
     * Posts to "RegistrationPostData". The mode argument alone selects which branch handles the
     * reply. A mode that matches no branch still sends the request, but the reply ends in the
     * generic failure broadcast.
     */
    public void sendDeferralModulesData(final String userName, final String password,
                                        final String studentGroup, final String mode) {

        try {

            // The progress notification goes up before the request. Only the two callbacks set it
            // back to "Download complete", so the order matters.
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userName, password,
                    studentGroup, "RegistrationPostData", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess result) {

                            // This stays false if no mode matches, if the reply fails to parse, or
                            // if an exception is thrown before a branch sets it. Any of these
                            // produces exactly one failure broadcast below.
                            boolean isSuccess = false;

                            try {
                                String resultData = result.getResult();

                                // These modes are compared case-sensitively. A null mode throws
                                // here, is caught below, and ends as a failure broadcast whose
                                // "Mode" is null.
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

                                // Unlike the other modes, authotp is matched ignoring case, so
                                // "AuthOTP" is accepted too.
                                if (mode.equalsIgnoreCase("authotp") || mode.equalsIgnoreCase("authotp")) {
                                    // A reply that is not a JSON object throws JSONException here.
                                    // The catch below turns that into the generic failure
                                    // broadcast.
                                    JSONObject jsonObject = new JSONObject(resultData);
                                    // If "OTPDetails" is absent or context is null, no success
                                    // bundle is sent and isSuccess stays false.
                                    if (JsonObjectParser.isContainsKey(jsonObject, "OTPDetails")) {
                                        if (context != null) {
                                            // optJSONArray gives null when the value is not an
                                            // array. The loop's length() call then throws, and the
                                            // reply ends as a failure.
                                            JSONArray jsonArray = jsonObject.optJSONArray("OTPDetails");
                                            // These are declared outside the loop, so when a later
                                            // element lacks a key it keeps the value from an
                                            // earlier element. For example, with two elements
                                            // where only the first has "Email", both broadcasts
                                            // carry that email.
                                            String OTP = "";
                                            String OTPValidationID = "";
                                            String Email = "";
                                            String MobileNumber = "";
                                            String RegistrationNumber = "";
                                            String IsAuthorised = "";
                                            String studentID = "";
                                            // One success broadcast is sent per array element. An
                                            // empty array sends none, leaves isSuccess false, and
                                            // yields the failure broadcast instead.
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

                                                // The stored student record is refreshed with the
                                                // mobile number from this element. If the element
                                                // has no "MobileNumber", an empty string is stored.
                                                try {
                                                    StudentDetailsDataStore dataStore = new StudentDetailsDataStore();
                                                    // Only an existing record for userName is updated.
                                                    // If there is none, nothing is written, and the
                                                    // broadcast still goes out.
                                                    StudentDetailsModel model = dataStore.getData(context, userName);
                                                    if (model != null) {
                                                        model.setCell(MobileNumber);
                                                        // Every row is deleted before the save, so the store
                                                        // ends with only this model. If save throws after
                                                        // the delete, the store is left empty and the error
                                                        // is swallowed.
                                                        dataStore.deleteAllData(context);
                                                        dataStore.save(context, model);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // Success is set even if the store update above
                                                // failed. The store step never blocks the broadcast.
                                                isSuccess = true;

                                                Bundle bundle = new Bundle();
                                                bundle.putString("success", "Success");

                                                // The OTP bundle uses the key "Mode" with a capital
                                                // M, the same key the failure bundles use. The other
                                                // success bundles use "mode".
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

                            // The failure bundle holds a CNError parcelable under "error".
                            // Receivers read the request through "Mode" here, not "mode".
                            if (!isSuccess) {
                                CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                bundle.putString("Mode", mode);
                                broadcastIntent(context, bundle);
                            }

                            // This runs after either outcome of the success callback, so the
                            // notification always leaves the in-progress state once a reply
                            // arrives.
                            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                        }

                        @Override
                        public void onCommonServiceError(CNError error) {
                            // With a null context nothing is broadcast, and the notification stays
                            // at "Download in progress".
                            if (context != null) {
                                Bundle bundle = new Bundle();
                                // The error is passed through unchanged, and this bundle has no
                                // "Mode" key. Receivers cannot tell from it which request failed.
                                bundle.putParcelable("error", error);
                                broadcastIntent(context, bundle);
                                setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download complete", false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

            Bundle bundle = new Bundle();
            // Here "error" holds a String message, not a CNError parcelable. Receivers must handle
            // both types under the same key. The message may be null.
            bundle.putString("error", e.getMessage());
            broadcastIntent(context, bundle);
        }
    }

    /**
     * Calls "GetRegistrations" and answers only mode "GetDeRegInfo". Any other mode gets the
     * failure broadcast.
     */
    public void getDeRegInfoData(final String userName, final String password,
                                 final String studentGroup, final String mode) {

        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userName, password,
                    studentGroup, "GetRegistrations", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess result) {

                            boolean isSuccess = false;

                            try {
                                String resultData = result.getResult();

                                // The reply is passed on raw under "result". Parsing is left to
                                // the receiver.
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
     * Uses the same "GetRegistrations" service as the other getters. Only the mode "aegrotatlist"
     * produces a success bundle.
     */
    public void getAegroataListData(final String userName, final String password,
                                    final String studentGroup, final String mode) {

        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userName, password,
                    studentGroup, "GetRegistrations", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess result) {

                            boolean isSuccess = false;

                            try {
                                String resultData = result.getResult();

                                // This exact spelling, all lowercase, is required. A caller
                                // passing a differently cased value gets the failure broadcast.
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
     * Calls "GetRegistrations" and accepts only mode "GetProgramChangeInfo". The reply is
     * forwarded unparsed.
     */
    public void getProgramChangeInfoData(final String userName, final String password,
                                         final String studentGroup, final String mode) {

        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userName, password,
                    studentGroup, "GetRegistrations", new CommonServiceCallback() {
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
     * Calls "GetRegistrations" and accepts only mode "getaegrotat". The reply is forwarded
     * unparsed.
     */
    public void getAegrotatInfoData(final String userName, final String password,
                                    final String studentGroup, final String mode) {

        try {

            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            UserManager userManager = new UserManager();
            userManager.getCommonDetails(context, userName, password,
                    studentGroup, "GetRegistrations", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess result) {

                            boolean isSuccess = false;

                            try {
                                String resultData = result.getResult();

                                // The mode must match exactly. With equals, a null mode throws, is
                                // caught below, and ends as a failure broadcast.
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

}
