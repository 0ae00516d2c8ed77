/*
 * Runs the one-time-password step of exam authorisation for one exam module and then opens the
 * self-authorisation screen. The Send OTP tap tries to get location permission and a location fix,
 * then posts an "authotp" request for the student's stored cell number. Each request registers
 * this activity as an observer, and update() receives every reply and chains the next step by its
 * Mode: "authotp" opens the code-entry dialog, "otpsession" sends the saved authorisation with
 * coordinates, and "saveexamauth" starts SelfAuthorisationActivity. All three requests share one
 * progress handler, which update() closes on any reply.
 */
package com.pelratec.mancosa.ui.osa.authorisationModule;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentsInfoModel;
import com.pelratec.mancosa.models.OSAModels.ExamModuleInfoModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthStudentInfoModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.Permission;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.osa.LocationTrack;
import com.pelratec.mancosa.ui.osa.updateModule.PinEntryEditText;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.json.JSONObject;

/**
 * Activity that drives the authorisation flow and also acts as the Observer for web-service
 * replies, so its update() method is the single entry point for every response.
 */
public class OTPAuthenticationActivity extends MainActivityMancosa implements Observer {
    private Context context;
    private LinearLayout linearPrevious, linearNext;
    private MaterialTextView tvOTPHeader;
    /**
     * Exam details passed in the "ExamModuleInfo" extra; getTranExamAuthStudentInfoModel copies
     * most of its fields into the saved authorisation.
     */
    private ExamModuleInfoModel examModuleInfoModel;
    private MaterialButton btnSendOTP;
    private EditText etPhoneNumber;
    /**
     * Coordinates stay at 0.0 unless setLocationDetails gets a fix, and are then sent as the
     * strings "0.0".
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    /**
     * Counts Send OTP taps over the activity's life; from the fourth tap on, the location step is
     * skipped.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The parcel is read before any view exists; if it is missing, the field stays null
            // and only the save step, which reads it, is affected.
            examModuleInfoModel = getIntent().getParcelableExtra("ExamModuleInfo");
            setContentView(R.layout.osa_update_authentication);
            context = OTPAuthenticationActivity.this;
            getSupportActionBar().setElevation(0);
            setUI();
            ExamAuthStudentsInfoModel model = UiUtility.getStudentInfo(context);
            // The number is filled from stored student info and locked, so the OTP always goes to
            // that number; string concatenation turns a null cell number into the text "null".
            etPhoneNumber.setText("" + model.getCellNumber());
            etPhoneNumber.setEnabled(false);
            etPhoneNumber.setFocusable(false);
            getSupportActionBar().setTitle("OTP Authentication");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Get current location details*/
    private void setLocationDetails() {
        try {
            // The tracker is built only when checkIfLocationOpened reports location is on;
            // otherwise latitude and longitude keep their earlier values.
            LocationTrack gps = null;
            if (checkIfLocationOpened()) {
                gps = new LocationTrack(context);
            }
            // Coordinates are copied only when the tracker returned a fix, so a missing fix leaves
            // the 0.0 defaults in place.
            if (gps != null && gps.getLatLongs() != null) {
                longitude = gps.getLongitude();
                latitude = gps.getLatitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by all three requests and replaced by each new show() call; update() closes whichever
     * handle is current when a reply arrives.
     */
    ProgressBarHandler mProgressBarHandler = null;

    private void setUI() {
        btnSendOTP = findViewById(R.id.btnSendOTP);
        etPhoneNumber = findViewById(R.id.etPhoneNumber);
        tvOTPHeader = findViewById(R.id.tvOTPHeader);
        // Taps one to three on other devices go through the permission and location path; tap four
        // onward, or any tap on a device with the MainApplication model flag set, sends the OTP at
        // once.
        btnSendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    count++;
                    // After three attempts, or on Huawei devices, the location step is skipped
                    if (count < 4 && !MainApplication.IS_DEVICE_MODEL_HUAWEI) {
                        // A denied permission shows the settings dialog and sends nothing, so the
                        // user must tap again; each retry raises count toward the skip limit.
                        if (isPermissionDenied()) {
                            return;
                        } else {
                            enableLocation();
                        }
                    } else {
                        otpAuthentication("" + etPhoneNumber.getText());
                    }
                } catch (Exception e) {
                    // Any failure on the location path falls back to sending the OTP without
                    // coordinates, and a failure there is dropped silently.
                    try{
                        otpAuthentication("" + etPhoneNumber.getText());
                    }catch (Exception ex){
                    }
                }

            }
        });
    }

    /*Returns true and shows the settings dialog if the location permission is denied*/
    public boolean isPermissionDenied() {
        try {
            // Runtime permissions exist only above API 22, so older devices always report not
            // denied.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                Permission mPermission = new Permission(OTPAuthenticationActivity.this, getApplicationContext());
                if (mPermission.checkPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Utils.showPermissionDialog(OTPAuthenticationActivity.this,
                            "Location permission has been denied, please enable this permission."
                            + System.getProperty("line.separator") + System.getProperty("line.separator")
                            + "Goto Phone Settings -> Apps -> Mancosa -> Permissions (make this in enable mode)");
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the "authotp" request that asks the server to issue a code for the given number; the
     * reply arrives later in update().
     */
    private void otpAuthentication(String phoneNumber) {
        // A blank number sends nothing and shows no message.
        if (phoneNumber.trim().length() > 0) {
            try {
                if (MainApplication.isInternetOn()) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    // Registration must happen before the request so the reply reaches update().
                    addObserver(this);
                    MancosaUserDetails mMancosaUserDetails = new MancosaUserDetails(context);
                    String registrationNumber = mMancosaUserDetails.getRegistrationNumber();

                    // The body has the shape {"Datanames":"HeaderDetails","HeaderDetails":{...}};
                    // the same wrapper is used by all three requests.
                    JSONObject headerObj = new JSONObject();
                    headerObj.put("Mode", "authotp");
                    headerObj.put("RegistrationNumber", registrationNumber);
                    headerObj.put("MobileNumber", phoneNumber);
                    headerObj.put("OTPEventType", "ExamAuth");
                    JSONObject reqObj = new JSONObject();
                    reqObj.put("Datanames", "HeaderDetails");
                    reqObj.put("HeaderDetails", headerObj);
                    UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(OTPAuthenticationActivity.this);
                    // Requests are sent only with a stored, non-blank user name; otherwise the
                    // spinner is closed and the tap does nothing visible.
                    if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                        String userName = userProfileModel.getUserName();
                        String unCryptedPassword = userProfileModel.getPassword();
                        WebserviceHandler.getInstance(context).otpAuthenticationDetails(userName, unCryptedPassword, reqObj.toString(), "ExamAuthAndroidPostData", "authotp");
                    } else {
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                    }

                } else {
                    MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                }
            } catch (Exception e) {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends the "otpsession" request with the code and its validation ID once the user has entered
     * a matching code; a successful reply leads update() to sendGoogleLocationDetails.
     */
    private void otpSession(String opt, String otpValidationID) {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                MancosaUserDetails mMancosaUserDetails = new MancosaUserDetails(context);
                String registrationNumber = mMancosaUserDetails.getRegistrationNumber();

                JSONObject headerObj = new JSONObject();
                headerObj.put("Mode", "otpsession");
                headerObj.put("RegistrationNumber", registrationNumber);
                headerObj.put("OTP", opt);
                headerObj.put("OTPValidationID", otpValidationID);
                JSONObject reqObj = new JSONObject();
                reqObj.put("Datanames", "HeaderDetails");
                reqObj.put("HeaderDetails", headerObj);
                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(OTPAuthenticationActivity.this);
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    String userName = userProfileModel.getUserName();
                    String unCryptedPassword = userProfileModel.getPassword();
                    WebserviceHandler.getInstance(context).otpAuthenticationDetails(userName, unCryptedPassword, reqObj.toString(), "ExamAuthAndroidPostData", "otpsession");
                } else {
                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                }

            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Saves the authorisation record, including the collected coordinates, as a "saveexamauth"
     * request; a successful reply makes update() call moveToNextStep.
     */
    private void sendGoogleLocationDetails(String studentSessionID, String otpValidationID) {
        try {
            if (MainApplication.isInternetOn()) {

                MancosaUserDetails mMancosaUserDetails = new MancosaUserDetails(context);
                String registrationNumber = mMancosaUserDetails.getRegistrationNumber();
                TranExamAuthStudentInfoModel model = getTranExamAuthStudentInfoModel(registrationNumber);
                // The session and validation IDs from the "otpsession" reply are merged into the
                // save payload by JsonObjectBuilder.
                JSONObject reqObj = JsonObjectBuilder.saveExamAuth(model, studentSessionID, otpValidationID);
                JSONObject obj = new JSONObject();
                obj.put("Datanames", "HeaderDetails");
                obj.put("HeaderDetails", reqObj);
                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(OTPAuthenticationActivity.this);
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    // Here the spinner is shown only once the profile check has passed, so a
                    // missing profile leaves no spinner to close.
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = userProfileModel.getUserName();
                    String unCryptedPassword = userProfileModel.getPassword();
                    WebserviceHandler.getInstance(context).saveExamAuthDetails(userName, unCryptedPassword, obj.toString(), model, "ExamAuthAndroidPostData", "saveexamauth");
                }

            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Builds the record to save by copying exam details from the intent parcel and adding the
     * current coordinates; fields the client does not know are sent as empty strings.
     */
    private TranExamAuthStudentInfoModel getTranExamAuthStudentInfoModel(String registrationNumber) {
        try {
            TranExamAuthStudentInfoModel model = new TranExamAuthStudentInfoModel();
            // ID "0" marks a new record for the server to assign.
            model.setAuthorisationInfoId(0 + "");
            model.setRegistrationNumber(registrationNumber + "");
            model.setAssessmentIntake(examModuleInfoModel.getAssessmentIntake() + "");
            model.setProgrammeId(examModuleInfoModel.getProgrammeId());
            model.setModuleId(examModuleInfoModel.getModuleId());
            model.setExaminationTypeId(examModuleInfoModel.getExaminationTypeId());
            model.setExaminationDate(examModuleInfoModel.getExaminationDate());
            model.setExaminationStartTime(examModuleInfoModel.getExaminationStartTime());
            model.setExaminationEndTime(examModuleInfoModel.getExaminationEndTime());

            model.setLattittude(latitude + "");
            model.setLongittude(longitude + "");

            model.setStudentDevicePlatform("");
            model.setStudentDeviceId("");
            // The authorisation type reuses the examination type ID from the parcel.
            model.setAuthorisationTypeId(examModuleInfoModel.getExaminationTypeId());
            model.setAuthorisationStatus("");
            model.setAuthorisedBy("");
            model.setAuthorisedOn("");
            model.setCreatedBy("");
            model.setCreatedOn("");
            model.setUpdatedBy("");
            model.setUpdatedOn("");

            model.setProgrammeName(examModuleInfoModel.getProgrammeName());
            model.setModuleName(examModuleInfoModel.getModuleName());
            model.setExDate(examModuleInfoModel.getExDate());
            model.setExamScheduleId(examModuleInfoModel.getExamScheduleId());
            model.setMoodleIntake(examModuleInfoModel.getMoodleIntake());

            return model;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null if any step throws, for example when no ExamModuleInfo extra was supplied.
        return null;
    }


    /**
     * Shows the code-entry dialog after an "authotp" reply; the reply bundle holds the number, the
     * issued OTP and its validation ID.
     */
    public void confirmDialog(Context context, Bundle bundle) {
        try{
            String mobile = bundle.getString("MobileNumber");
            bundle.getString("Email");
            String otp = bundle.getString("OTP");
            String otpValidationID = bundle.getString("OTPValidationID");
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View confirmView = LayoutInflater.from(context).inflate(R.layout.osa_otp_dialog, null);
            MaterialTextView tvMailInfo = (MaterialTextView) confirmView.findViewById(R.id.tv_mail_info);
            PinEntryEditText txtPinEntry = (PinEntryEditText) confirmView.findViewById(R.id.txt_pin_entry);
            MaterialTextView tvNo = (MaterialTextView) confirmView.findViewById(R.id.tv_no);
            MaterialTextView tvYes = (MaterialTextView) confirmView.findViewById(R.id.tv_yes);

            try {
                // Prefills the pin only when the server returned a real value longer than two
                // characters, skipping null and the literal text "null".
                if (otp != null && !otp.trim().equalsIgnoreCase("null") && otp.length() > 2) {
                    txtPinEntry.setText(otp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // getSecurePhone masks the number before it is shown.
            tvMailInfo.setText("Please type the verification code sent to \n" + UiUtility.getSecurePhone(mobile));

            builder.setView(confirmView);
            // Not cancelable, so the dialog closes only through the No or Yes actions.
            builder.setCancelable(false);
            final AlertDialog alert = builder.create();
            try {
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            alert.show();
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                }
            });
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A match sends otpSession and closes the dialog. A wrong entry of full
                        // length, such as four wrong digits against a four-digit code, shows
                        // "Incorrect OTP" and clears the field. A shorter entry does nothing.
                        if (txtPinEntry.getText().toString().equals(otp)) {
                            otpSession(otp, otpValidationID);
                            alert.dismiss();
                        } else if (txtPinEntry.getText().toString().length() == otp.length()) {
                            Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            txtPinEntry.setText(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            // If building the pin-entry dialog throws, the same flow is retried with the simpler
            // layout in confirmDialog2.
            confirmDialog2(context, bundle);
        }

    }

    /**
     * Same confirmation flow as confirmDialog, but using a layout with a plain EditText; failures
     * here are only logged, so no dialog appears.
     */
    public void confirmDialog2(Context context, Bundle bundle) {
        try{
            String mobile = bundle.getString("MobileNumber");
            bundle.getString("Email");
            String otp = bundle.getString("OTP");
            String otpValidationID = bundle.getString("OTPValidationID");
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View confirmView = LayoutInflater.from(context).inflate(R.layout.osa_otp_dialog1, null);
            MaterialTextView tvMailInfo = (MaterialTextView) confirmView.findViewById(R.id.tv_mail_info);
            EditText txtPinEntry = (EditText) confirmView.findViewById(R.id.txt_pin_entry);
            MaterialTextView tvNo = (MaterialTextView) confirmView.findViewById(R.id.tv_no);
            MaterialTextView tvYes = (MaterialTextView) confirmView.findViewById(R.id.tv_yes);

            tvMailInfo.setText("Please type the verification code sent to \n" + UiUtility.getSecurePhone(mobile));

            builder.setView(confirmView);
            builder.setCancelable(false);

            try {
                if (otp != null && !otp.trim().equalsIgnoreCase("null") && otp.length() > 2) {
                    txtPinEntry.setText(otp);
                }
            } catch (Exception e) {
            }


            final AlertDialog alert = builder.create();
            try {
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            alert.show();
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                }
            });
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (txtPinEntry.getText().toString().equals(otp)) {
                            otpSession(otp, otpValidationID);
                            alert.dismiss();
                        } else if (txtPinEntry.getText().toString().length() == otp.length()) {
                            Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            txtPinEntry.setText(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Observer callback for every web-service reply; the reply is an Intent whose extras carry
     * either a "success" or an "error" key, plus the "Mode" of the request.
     */
    @Override
    public void update(Observable observable, Object data) {
        try {
            // The spinner is closed first, whatever the outcome, so a failed or unknown reply does
            // not leave it showing.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            if (data != null && data instanceof Intent) {
                Intent intent = (Intent) data;
                Bundle bundle = intent.getExtras();
                if (bundle == null) return;
                Set<String> keys = bundle.keySet();
                // Each key is checked in turn, so a bundle holding both "success" and "error"
                // would run both branches.
                for (String key : keys) {
                    if (key.equals("success")) {
                        Object object = bundle.get(key);
                        if (object instanceof String) {
                            // A successful "authotp" reply opens the code dialog. The appended
                            // empty string turns a missing Mode into the text "null", which
                            // matches no branch.
                            if (bundle.containsKey("Mode") && (bundle.getString("Mode") + "").equalsIgnoreCase("authotp")) {
                                confirmDialog(context, bundle);
                            }
                            // A successful "otpsession" reply carries the session ID needed to
                            // save the authorisation record.
                            if (bundle.containsKey("Mode") && (bundle.getString("Mode") + "").equalsIgnoreCase("otpsession")) {
                                String otpValidationID = bundle.getString("OTPValidationID");
                                sendGoogleLocationDetails(bundle.getString("StudentSessionId"), otpValidationID);
                            }

                            // A successful save moves on to self-authorisation with the
                            // server-assigned ID.
                            if (bundle.containsKey("Mode") && (bundle.getString("Mode") + "").equalsIgnoreCase("saveexamauth")) {
                                moveToNextStep(bundle);
                            }
                        }
                    } else if (key.equals("error")) {
                        // An error reply shows its message as a short toast; a missing error
                        // object yields an empty message.
                        bundle.get(key);
                        String message = getErrorMessage(bundle, key);
                        MainApplication.showShortToast(context, message);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the self-authorisation screen with the saved record's ID; request code 104 is matched
     * in onActivityResult.
     */
    private void moveToNextStep(Bundle bundle) {
        try {
            String examAuthID = bundle.getString("ExamAuthInfoID");
            Intent in = new Intent(context, SelfAuthorisationActivity.class);
            in.putExtra("ExamAuthInfoID", examAuthID);
            startActivityForResult(in, 104);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns an error extra into text: CNError values supply their own message for this context,
     * and anything else uses toString(). If the extra is null, the exception is caught and an
     * empty string is returned.
     */
    public String getErrorMessage(Bundle bundle, String key) {
        String message = "";
        try {
            Object errorObject = bundle.get(key);
            if (errorObject instanceof CNError) {
                message = ((CNError) errorObject).getMessage(context);
            } else {
                message = errorObject.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.osa_cancel, menu);
        return true;
    }

    /**
     * The cancel action leaves through onBackPressed, so cancelling also reports RESULT_OK.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_cancel) {
            onBackPressed();
        }
        // Returns false even after handling cancel.
        return false;
    }

    /**
     * Every exit reports RESULT_OK, so the caller cannot tell a cancel from a completed
     * authorisation by the result code.
     */
    @Override
    public void onBackPressed() {
        try {
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When self-authorisation returns OK under code 104, this screen also finishes with RESULT_OK,
     * passing completion back up the chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104 && resultCode == RESULT_OK) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tries to get a location fix before sending the OTP. In every branch the OTP is still sent,
     * except when a permission prompt is shown or setLocation() returns true.
     */
    private void enableLocation() {
        try {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // The prompt is shown only when the system allows a rationale; otherwise the OTP
                // is sent without coordinates.
                if (ActivityCompat.shouldShowRequestPermissionRationale(OTPAuthenticationActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(OTPAuthenticationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {
                    otpAuthentication("" + etPhoneNumber.getText());
                }
            } else {
                if (!checkIfLocationOpened()) {
                    // When location is off, setLocation() decides the path: false sends the OTP at
                    // once, and true sends nothing here.
                    if (!setLocation()) {
                        otpAuthentication("" + etPhoneNumber.getText());
                    }
                } else {
                    // Location is on, so the fix is read first so its coordinates are in place for
                    // the later save request.
                    setLocationDetails();
                    otpAuthentication("" + etPhoneNumber.getText());
                }
            }
        } catch (Exception e) {
            otpAuthentication("" + etPhoneNumber.getText());

        }
    }

    /**
     * Handles the answer to the request code 1 prompt from enableLocation, taking the same
     * location-then-OTP path when access is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // The permission is checked again after the grant result before any location access is
            // attempted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (!checkIfLocationOpened()) {
                        if (!setLocation()) {
                            otpAuthentication("" + etPhoneNumber.getText());
                        }
                    } else {
                        setLocationDetails();
                        otpAuthentication("" + etPhoneNumber.getText());
                    }
                    overridePendingTransition(0, 0);
                } else {
                    otpAuthentication("" + etPhoneNumber.getText());
                }
            } else {
                // On denial, only a toast is shown and no OTP is sent, so the user has to tap Send
                // OTP again.
                Toast.makeText(context, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }

}
