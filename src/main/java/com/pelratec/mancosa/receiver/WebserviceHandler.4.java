package com.pelratec.mancosa.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import com.pelratec.mancosa.database.ExamAuthStudentsInfoDataStore;
import com.pelratec.mancosa.database.SharedPreferencesStorage;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.TranExamAuthStudentInfoDataStore;
import com.pelratec.mancosa.database.UploadedDocumentsDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentFinalAuthModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentsInfoModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthStudentInfoModel;
import com.pelratec.mancosa.models.OSAModels.UploadedDocumentsModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;
import com.pelratec.mancosa.service.network.UserManager;
import com.pelratec.mancosa.ui.UiUtility;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebserviceHandler {

    private String TAG = "Mancosa WebserviceHandler";


    private Context context = null;
    private NotificationManager dNotifyManager = null;
    private NotificationCompat.Builder dBuilder = null;
    private int D_NOTIFICATION_ID = 0;
    private NotificationManager uNotifyManager = null;
    private NotificationCompat.Builder uBuilder = null;
    private int U_NOTIFICATION_ID = 1;

    public void getDataFinalExamAuthInfo(String userId, String token, String jsonString,
                                         final String mode,
                                         final String authorisationInfoId, final boolean saveApi) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress",
                    true);

            new UserManager().getCommonDetails(context, userId, token, jsonString,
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
                                        uploadedDocumentsDataStore.save(context, uploadedDocumentsItemLists);

                                    }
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

    private void downloadStudentIdDocuments() {
        try {
            ExamAuthStudentFinalAuthModel finalAuthModel = UiUtility.getStudentFinalAuthDetails(context);
            ExamAuthStudentDocumentsModel frontId = UiUtility.getStudentID1(context);
            ExamAuthStudentDocumentsModel backId = UiUtility.getStudentID2(context);
            ExamAuthStudentDocumentsModel studentPhoto = UiUtility.getStudentPhoto(context);
            if (studentPhoto != null  && !isFileExists(studentPhoto)) {
                downloadFile(studentPhoto);
            }
            // ID documents are only fetched while the student is not yet authorised
            if (finalAuthModel == null || !(finalAuthModel.getIsAuthorised().trim().equalsIgnoreCase("y") || finalAuthModel.getIsAuthorised().trim().equalsIgnoreCase("yes"))) {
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

    public void getCountriesData(String userId, String token, String jsonString,
                                 final String mode) {
        try {
            setNotification(D_NOTIFICATION_ID, dNotifyManager, dBuilder, "Download in progress",
                    true);

            new UserManager().getCommonDetails(context, userId, token, jsonString,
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

    public void otpAuthenticationDetails(String userId, String token, String jsonString,
                                         String serviceName,
                                         final String mode) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);

            Log.d("jsonStringFields", jsonString);

            new UserManager().getCommonDetails(context, userId, token, jsonString, serviceName,
                    new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess response) {
                            // true once at least one result has been broadcast
                            boolean status = false;
                            try {
                                String result = response.getResult();
                                JSONObject jsonObject = new JSONObject(result);
                                if (mode.equalsIgnoreCase("authotp")) {
                                    if (JsonObjectParser.isContainsKey(jsonObject, "OTPDetails")) {
                                        if (context != null) {

                                            JSONArray authOtp = jsonObject
                                                    .optJSONArray("OTPDetails");
                                            String otpValidationID = "";
                                            String email = "";
                                            String mobileNumber = "";
                                            String otp = "";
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
                                CNError error = new CNError(ResponseCodes.GENERIC_FAILURE, "Error");
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("error", error);
                                bundle.putString("Mode", mode);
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

    public void saveExamAuthDetails(String userId, String token, String jsonString,
                                    TranExamAuthStudentInfoModel infoModel, String serviceName,
                                    final String mode) {
        try {
            setNotification(U_NOTIFICATION_ID, uNotifyManager, uBuilder, "Upload in progress", true);

            Log.d("jsonStringFields", jsonString);

            new UserManager().getCommonDetails(context, userId, token, jsonString, serviceName,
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

}
