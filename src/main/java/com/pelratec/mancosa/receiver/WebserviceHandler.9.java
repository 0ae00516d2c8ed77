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
 * Sends web service requests for aegrotat, registration process and registration change
 * data, then routes the responses to broadcasts and notifications.
 */
public class WebserviceHandler {
    private String TAG = "Mancosa WebserviceHandler";
    private Context context = null;
    private NotificationManager dNotifyManager = null;
    private NotificationCompat.Builder dBuilder = null;
    private int D_NOTIFICATION_ID = 0;

    public void sendAegrotatModulesData(String userId, String action, String post, final String mode) {
        try {
            // Show notification properties
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            new UserManager().getCommonDetails(context, userId, action, post, "RegistrationPostData", new CommonServiceCallback() {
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
                                    String OTP = id = email = mobileNumber = OTPValidationID = isAuthorised = studentId = "";

                                    jsonArray = jsonObject.optJSONArray("OTPDetails");

                                    for (int i = 0; i < jsonArray.length(); i++) {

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

    public void getRegistrationProcessData(String token, String memberNumber, String regNumber, final String mode) {
        try {
            // Show notification properties
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            new UserManager().getCommonDetails(context, token, memberNumber, regNumber, "GetRegistrations", new CommonServiceCallback() {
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

    public void getRegistrationChangeData(String token, String action, String post, final String mode) {
        try {
            // Show notification properties
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress", true);

            new UserManager().getCommonDetails(context, token, action, post, "ChangeRequestsGetData", new CommonServiceCallback() {
                @Override
                public void onCommonServiceSuccess(CNSucess response) {
                    boolean isSendSuccess = false;

                    try {
                        String result = response.getResult();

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
}
