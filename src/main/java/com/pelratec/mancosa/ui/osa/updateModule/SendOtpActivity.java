/*
 * Runs either the phone-number step of a multi-step student update flow or a plain one-time-code
 * check of the number already on file. The mode comes from the StepsToComplete list in the
 * starting Intent: with Constants.UPDATE_PHONE_NUMBER the user picks a country code and types a
 * number, otherwise the stored cell number is shown locked. Before each request this activity
 * calls addObserver, then posts the request through WebserviceHandler with a Mode of authotp,
 * otpsession or updatephone. update dispatches the replies on that Mode: it shows the code-entry
 * dialog, then either updates the phone or goes straight to the next step. The next screen is
 * chosen from the remaining steps, and its RESULT_OK finishes this screen as well.
 */
package com.pelratec.mancosa.ui.osa.updateModule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.Constants;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.constants.SPKeyConstants;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.models.OSAModels.CountryCodeDetailsModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentsInfoModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.json.JSONObject;

/**
 * Implements Observer so that replies to the requests it registers for are handled in update on
 * this activity.
 */
public class SendOtpActivity extends MainActivityMancosa implements Observer {

    /**
     * The visibility of linearCountryCode doubles as the update-mode flag for isValidData and
     * getMobileNumber(): only while it is VISIBLE are the country code checked and prepended.
     */
    private LinearLayout linearCountryCode,linearNext,linearPrevious;
    private MaterialButton btnSendOTP;
    private EditText etPhoneNumber;
    private MaterialTextView spCountryCodes,tvOTPHeader;
    /**
     * Step codes still to do, taken from the launching Intent; may stay null, which both the
     * layout choice and moveToNextStep treat as "no phone update".
     */
    private ArrayList<String> stepsToComplete= null;
    /**
     * One handle shared by all three requests, so only the latest progress view is kept; update
     * closes it first for any reply.
     */
    ProgressBarHandler mProgressBarHandler = null;
    /**
     * Set to this activity in onCreate and used by the dialogs, toasts and web calls, so it is
     * null until then.
     */
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            // getStringArrayListExtra gives null when the extra is absent, hence the null checks
            // on every later use.
            stepsToComplete= intent.getStringArrayListExtra("StepsToComplete");
            // The send-OTP layout is used for a phone update, the authentication layout for a
            // check of the stored number; setUI looks up the same ids in both.
            if(stepsToComplete!=null&&stepsToComplete.contains(Constants.UPDATE_PHONE_NUMBER))
                setContentView(R.layout.osa_activity_send_otp);
            else
                setContentView(R.layout.osa_activity_otp_authentication);
            context=this;
            // Kept in its own try so that a missing action bar only skips the elevation and does
            // not stop setUI from running.
            try {
                getSupportActionBar().setElevation(0);
            }catch (Exception e){
                e.printStackTrace();
            }
            setUI();
            // Showing the country-code row here is what switches validation and number building
            // into update mode.
            if(stepsToComplete!=null&&stepsToComplete.contains(Constants.UPDATE_PHONE_NUMBER)) {
                linearCountryCode.setVisibility(View.VISIBLE);
                // Offers the stored number or a new one and fills in the country code before the
                // user types anything.
                setMobileNumberDialog();
                getSupportActionBar().setTitle("Step 1 of 4");

            }else {
                // In authentication mode the code is sent to the number on file; "" + means a null
                // number shows as the text "null".
                ExamAuthStudentsInfoModel studentsInfoModel=UiUtility.getStudentInfo(context);
                etPhoneNumber.setText(""+studentsInfoModel.getCellNumber());
                // Disabled and not focusable so the number cannot be edited before the code is
                // sent.
                etPhoneNumber.setEnabled(false);
                etPhoneNumber.setFocusable(false);
                getSupportActionBar().setTitle("OTP Authentication");

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Looks up the views in whichever layout onCreate set and wires both send triggers to the same
     * validate-then-send path.
     */
    private void setUI() {
        try {
            linearCountryCode=(LinearLayout) findViewById(R.id.linearCountryCode);
            btnSendOTP=findViewById(R.id.btnSendOTP);
            spCountryCodes=findViewById(R.id.spCountryCodes);
            etPhoneNumber=findViewById(R.id.etPhoneNumber);
            tvOTPHeader=findViewById(R.id.tvOTPHeader);
            // Must come after spCountryCodes is found, since it attaches the picker click to that
            // view.
            bindCountryCodes(spCountryCodes);
            linearNext=findViewById(R.id.linearNext);
            linearPrevious=findViewById(R.id.linearPrevious);
            // The Next and Previous links exist only in some layouts, so they are wired only when
            // both are found.
            if(linearNext!=null&&linearPrevious!=null) {
                // Previous is hidden because this screen is the first step shown.
                linearPrevious.setVisibility(View.GONE);
                linearNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Sends only when validation passes and the built number is not blank,
                            // so an empty field in authentication mode sends nothing.
                            if (isValidData() && getMobileNumber().trim().length() > 0) {
                                otpAuthentication(getMobileNumber());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            btnSendOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (isValidData() && getMobileNumber().trim().length() > 0) {
                            otpAuthentication(getMobileNumber());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        try {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            if (arg != null) {
                // Replies that are not an Intent, or carry no extras, are ignored after the
                // progress is closed.
                if(arg instanceof Intent) {
                    Intent intent = (Intent) arg;
                    Bundle bundle = intent.getExtras();
                    if (bundle == null)
                        return;
                    Set<String> keys = bundle.keySet();
                    Iterator<String> it = keys.iterator();
                    while (it.hasNext()) {
                        String key = it.next();
                        // A String under "success" is the completion signal; what happens next
                        // depends on the case-insensitive Mode extra.
                        if (key.equals("success")) {
                            Object object = bundle.get(key);
                            if (object instanceof String) {
                                // First reply: the code was sent, so the entry dialog opens with
                                // the OTP, OTPValidationID and MobileNumber from this bundle.
                                if (bundle.containsKey("Mode") && ("" + bundle.getString("Mode")).equalsIgnoreCase("authotp")) {
                                    confirmDialog(context,bundle);
                                    return;
                                }
                                if (bundle.containsKey("Mode") && ("" + bundle.getString("Mode")).equalsIgnoreCase("otpsession")) {
                                    // When the phone is not being updated the check alone
                                    // completes this step; if stepsToComplete is null or holds the
                                    // phone step, the new number is sent with the session and
                                    // validation ids from this reply.
                                    if(stepsToComplete!=null&&!stepsToComplete.contains(Constants.UPDATE_PHONE_NUMBER)){
                                        moveToNextStep();
                                    } else {
                                        String otpValidationId=bundle.getString("OTPValidationID");
                                        updatePhoneNumber(bundle.getString("StudentSessionId"),otpValidationId);
                                    }
                                }
                                // Last reply of the update path: refreshes the assessment student
                                // info and then moves on.
                                if (bundle.containsKey("Mode") && ("" + bundle.getString("Mode")).equalsIgnoreCase("updatephone")) {
                                    getDataAssessmentStudentInfo(false);
                                    moveToNextStep();
                                    return;
                                }
                            }
                        } else if (key.equals("error")) {
                            Object object = bundle.get(key);
                            String strErrorMessage = getErrorMessage(bundle, key);
                            MainApplication.showShortToast(context, strErrorMessage);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Picks the first pending step in fixed order ID1, ID2, selfie and passes the full list on;
     * with none left it finishes this screen with RESULT_OK.
     */
    private void moveToNextStep() {
        try {
            Intent intent=null;
            if (stepsToComplete != null && stepsToComplete.contains(Constants.ID1_CODE)) {
                intent = new Intent(context, IdProof1Activity.class);
                intent.putStringArrayListExtra("StepsToComplete", stepsToComplete);
            } else if (stepsToComplete != null && stepsToComplete.contains(Constants.ID2_CODE)) {
                intent = new Intent(context, IdProof2Activity.class);
                intent.putStringArrayListExtra("StepsToComplete", stepsToComplete);
            } else if (stepsToComplete != null && stepsToComplete.contains(Constants.SELFIE_CODE)) {
                intent = new Intent(context, TakeSelfieActivity.class);
                intent.putStringArrayListExtra("StepsToComplete", stepsToComplete);
            }
            // Started for a result so that a RESULT_OK from the next screen, in onActivityResult,
            // finishes this one and unwinds the chain.
            if(intent!=null)
                startActivityForResult(intent,SPKeyConstants.UPDATE_FORM_REQUEST);
            else
                onBackPressed();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Converts an error value into display text and returns an empty string if conversion throws,
     * for example when the value under the key is null.
     */
    public String getErrorMessage(Bundle bundle, String key) {
        String strErrorMessage="";
        try {
            Object object = bundle.get(key);
            // CNError values are resolved against the context; any other object falls back to its
            // toString.
            if (object instanceof CNError) {
                strErrorMessage = ((CNError) object).getMessage(context);
            } else {

                strErrorMessage = object.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  strErrorMessage;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.osa_cancel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Cancel follows the same path as Back, so it also returns RESULT_OK to the caller.
        if (id == R.id.action_cancel) {
            onBackPressed();
        }

        return false;
    }
    @Override
    public void onBackPressed() {
        try {
            // Every exit through Back or Cancel reports RESULT_OK, which onActivityResult in a
            // previous screen of the chain may use to finish as well.
            setResult(RESULT_OK);
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Opens the country list when the code field is tapped; the chosen code comes back in
     * onActivityResult under request code 2.
     */
    public void bindCountryCodes(MaterialTextView spCountryCodes) {
        spCountryCodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    stringArrayList.add("" + spCountryCodes.getText().toString());

                    Intent iCountryCode = new Intent(SendOtpActivity.this, CountryListActivity.class);
                    startActivityForResult(iCountryCode, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Country table shared by getMobileNumber(ExamAuthStudentsInfoModel) and getStdCode; each call
     * fetches it again from UiUtility.
     */
    public ArrayList<CountryCodeDetailsModel> getCountryCodes() {
        return UiUtility.getCountryCodeDetails(context);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from a later step finishes this screen too; any other result leaves it open
        // for the user.
        if(requestCode==SPKeyConstants.UPDATE_FORM_REQUEST){
            try{
                if(resultCode==RESULT_OK)
                    onBackPressed();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            try {
                // Only a non-blank CountryCode from the picker replaces the field, so backing out
                // of the list keeps the old code.
                if(requestCode==2&& resultCode == RESULT_OK) {
                    if (data != null) {
                        String strResultCode=data.getStringExtra("CountryCode");
                        if(strResultCode!=null&&strResultCode.trim().length()>0){
                            spCountryCodes.setText(strResultCode);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns true when the input may be sent; outside update mode it makes no checks, and it
     * returns false if anything throws.
     */
    private boolean isValidData() {
        boolean isSelectNumberCode=false;
        try {
            String strCellNumber=""+etPhoneNumber.getText();
            if(stepsToComplete!=null&&stepsToComplete.contains(Constants.UPDATE_PHONE_NUMBER)&&linearCountryCode.getVisibility()==View.VISIBLE){
                // A code that does not parse gives -1 and fails the "less than 1" test, so "27"
                // passes while empty text does not.
                int intPhoneNumberCode= NumberUtil.convertToint(""+spCountryCodes.getText(),-1);
                // Text containing "code" or "country", in any case, counts as no code chosen yet,
                // whatever it parses to.
                if((""+spCountryCodes.getText()).toLowerCase().contains("code")||(""+spCountryCodes.getText()).toLowerCase().contains("country")){
                    MainApplication.showShortToast(context, "Please Select Country Code.");
                    return false;
                }
                if(intPhoneNumberCode<1) {
                    MainApplication.showShortToast(context, "Please Select Country Code.");
                    return false;
                }
                else if(strCellNumber.length()<1){
                    MainApplication.showShortToast(context, "Please Enter Phone Number.");
                    return false;
                }else if(strCellNumber.length()<5){
                    MainApplication.showShortToast(context, "Please Enter Valid Phone Number.");
                    return false;
                }
            }
            isSelectNumberCode=true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return isSelectNumberCode;
    }
    /**
     * Sends the first request, asking the server to send a code to strPhoneNumber; the reply is
     * handled in update under Mode authotp.
     */
    private void otpAuthentication(String strPhoneNumber) {
        try {
            if (MainApplication.isInternetOn()) {
                // Progress is shown and the observer added before the call so that the reply has a
                // handler and a progress to close.
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                String strRegistrationNumber=mancosaUserDetails.getRegistrationNumber();

                // Payload shape: {"Datanames":"HeaderDetails","HeaderDetails":{Mode,
                // RegistrationNumber, MobileNumber, OTPEventType}}, sent as a string.
                JSONObject jsonObjectHeaderDetails= new JSONObject();
                jsonObjectHeaderDetails.put("Mode","authotp");
                jsonObjectHeaderDetails.put("RegistrationNumber",strRegistrationNumber);
                jsonObjectHeaderDetails.put("MobileNumber",strPhoneNumber);
                jsonObjectHeaderDetails.put("OTPEventType","InfoUpdate");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Datanames", "HeaderDetails");
                jsonObject.put("HeaderDetails", jsonObjectHeaderDetails);

                UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                UserProfileModel userProfileModel = userProfileDataStore.getProfileData(this);
                // The request needs a stored user name; without one no request goes out and the
                // progress is closed here.
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    String userName = userProfileModel.getUserName();
                    String password = userProfileModel.getPassword();
                    WebserviceHandler.getInstance(context).otpAuthenticationDetails(userName, password, jsonObject.toString(), "ExamAuthAndroidPostData", "authotp");
                } else {
                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                }
            } else {
                // Offline, only a toast is shown and no progress is opened.
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }
    /**
     * Sends the code the user typed, with the validation id from the authotp reply; the reply
     * reaches update under Mode otpsession.
     */
    private void otpSession(String strOtpNumber,String strOTPValidationID) {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                String strRegistrationNumber=mancosaUserDetails.getRegistrationNumber();

                JSONObject jsonObjectHeaderDetails= new JSONObject();
                // Same HeaderDetails wrapper as the first request, with OTP and OTPValidationID
                // instead of the mobile number.
                jsonObjectHeaderDetails.put("Mode","otpsession");
                jsonObjectHeaderDetails.put("RegistrationNumber",strRegistrationNumber);
                jsonObjectHeaderDetails.put("OTP",strOtpNumber);
                jsonObjectHeaderDetails.put("OTPValidationID",strOTPValidationID);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Datanames", "HeaderDetails");
                jsonObject.put("HeaderDetails", jsonObjectHeaderDetails);

                UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                UserProfileModel userProfileModel = userProfileDataStore.getProfileData(this);
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    String userName = userProfileModel.getUserName();
                    String password = userProfileModel.getPassword();
                    WebserviceHandler.getInstance(context).otpAuthenticationDetails(userName, password, jsonObject.toString(), "ExamAuthAndroidPostData", "otpsession");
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
     * Stores the new number once the code is confirmed; the number is rebuilt from the current
     * fields, so edits made after sending the code are what gets saved.
     */
    private void updatePhoneNumber(String strStudentSessionId,String strOTPValidationID) {
        try {
            if (MainApplication.isInternetOn()) {
                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                String strRegistrationNumber=mancosaUserDetails.getRegistrationNumber();

                JSONObject jsonObjectHeaderDetails= new JSONObject();
                jsonObjectHeaderDetails.put("Mode","updatephone");
                jsonObjectHeaderDetails.put("RegistrationNumber",strRegistrationNumber);
                jsonObjectHeaderDetails.put("OTPValidationID",strOTPValidationID);
                // getMobileNumber() prepends the country code in update mode, so "27" and
                // "821234567" are sent as "27821234567".
                jsonObjectHeaderDetails.put("MobileNumber",getMobileNumber());
                jsonObjectHeaderDetails.put("StudentSessionId",strStudentSessionId);
                jsonObjectHeaderDetails.put("OTPEventType","InfoUpdate");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Datanames", "HeaderDetails");
                jsonObject.put("HeaderDetails", jsonObjectHeaderDetails);

                UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                UserProfileModel userProfileModel = userProfileDataStore.getProfileData(this);
                // Unlike the other two requests, the progress and observer are set only once a
                // profile is found, so without one nothing is shown or sent.
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = userProfileModel.getUserName();
                    String password = userProfileModel.getPassword();
                    WebserviceHandler.getInstance(context).otpAuthenticationDetails(userName, password, jsonObject.toString(), "ExamAuthAndroidPostData", "updatephone");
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
     * In update mode, asks whether to keep the stored number or enter a new one; with no usable
     * stored number it only fills the country code from the network.
     */
    private void setMobileNumberDialog() {
        try {
            ExamAuthStudentsInfoModel studentsInfoModel=UiUtility.getStudentInfo(context);
            // A stored number shorter than five characters after trimming is treated as unusable,
            // matching the length rule in isValidData.
            if(studentsInfoModel!=null&&studentsInfoModel.getCellNumber()!=null&&studentsInfoModel.getCellNumber().trim().length()>=5){

                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.osa_summative_update_view_otp_dialog);

                // The dialog layout gets a minimum width of 90% of the visible frame, for example
                // 972 px on a 1080 px frame.
                Rect displayRectangle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.osa_summative_update_view_otp_dialog, null);
                layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
                layout.setBackgroundResource(R.drawable.login_layout_corners);
                // Replaces the content set just above with the inflated, width-adjusted view, so
                // the findViewById calls below search this view.
                dialog.setContentView(layout);
                // Not cancelable, so the user has to pick one of the two options.
                dialog.setCancelable(false);

                MaterialTextView tvUpdateMobile = (MaterialTextView) dialog.findViewById(R.id.tvUpdateMobile);
                MaterialTextView tvCreateNewNumber = (MaterialTextView) dialog.findViewById(R.id.tvCreateNewNumber);
                tvUpdateMobile.setText(""+studentsInfoModel.getCellNumber());
                tvUpdateMobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Splits the stored number into country code and local part so each
                            // goes into its own field.
                            String strCellNumber=getMobileNumber(studentsInfoModel);
                            String strStdCode=getStdCode(studentsInfoModel);
                            if(strStdCode!=null)
                                spCountryCodes.setText(strStdCode);
                            if(strCellNumber!=null)
                                etPhoneNumber.setText(strCellNumber);
                            dialog.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                tvCreateNewNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A new number gets only the country code from the network; the number
                            // field is left for the user.
                            String strStdCode=getStdCode(null);
                            if(strStdCode!=null)
                                spCountryCodes.setText(strStdCode);
                            dialog.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                dialog.show();
            }else {
                String strStdCode=getStdCode(null);
                if(strStdCode!=null)
                    spCountryCodes.setText(strStdCode);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds the number to send: in update mode the parsed country code is placed in front of the
     * typed digits, otherwise the field text is used as is.
     */
    private String getMobileNumber() {
        String strMobileNumber=""+etPhoneNumber.getText();
        try {
            if(stepsToComplete!=null&&stepsToComplete.contains(Constants.UPDATE_PHONE_NUMBER)&&linearCountryCode.getVisibility()==View.VISIBLE) {
                int intPhoneCode = NumberUtil.convertToint("" + spCountryCodes.getText(), -1);
                // If the code does not parse to a positive number the typed text is returned
                // unchanged.
                if (intPhoneCode > 0)
                    strMobileNumber = intPhoneCode + strMobileNumber;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return strMobileNumber;
    }
    // Strips the international prefix and the venue country's code from the stored number
    private String getMobileNumber(ExamAuthStudentsInfoModel studentsInfoModel) {
        // Stays null when there is no model or anything throws, including a null stored number at
        // the trim.
        String strMobileNumber=null;
        try {
            if(studentsInfoModel!=null) {
                String strCellNumber = studentsInfoModel.getCellNumber();
                strCellNumber=strCellNumber.trim();
                try {
                    // Every "+" is removed, then a leading "00", then one more leading "0".
                    if(strCellNumber.contains("+"))
                        strCellNumber=strCellNumber.replace("+","");
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Example: "+27821234567" and "0027821234567" both become "27821234567", and
                // "0821234567" becomes "821234567".
                if(strCellNumber.startsWith("00")){
                    strCellNumber = strCellNumber.replaceFirst("00", "");
                }
                if(strCellNumber.startsWith("0")){
                    strCellNumber = strCellNumber.replaceFirst("0", "");
                }
                ArrayList<CountryCodeDetailsModel> arrayListCountryCodes = getCountryCodes();
                if (arrayListCountryCodes != null && arrayListCountryCodes.size() > 0) {
                    for (CountryCodeDetailsModel countryCodeDetailsModel : arrayListCountryCodes) {
                        String strCountryCodeISO2 = countryCodeDetailsModel.getCountryCodeISO2();
                        // Only table entries whose ISO2 code equals the exam venue country,
                        // ignoring case, are used to strip the country code.
                        if(strCountryCodeISO2.equalsIgnoreCase(studentsInfoModel.getExamVenueCountryCode())){
                            String strStdCode=countryCodeDetailsModel.getSTDCode();
                            // If a table entry for "ZA" has code "27", "27821234567" becomes
                            // "821234567"; a number not starting with the code is left alone.
                            if(strCellNumber.startsWith(strStdCode)&&strCellNumber.startsWith(strStdCode)){
                                 strCellNumber = strCellNumber.replaceFirst(strStdCode, "");
                            }
                        }
                    }
                }
                // Any model that reaches here gives a non-null result, even when nothing was
                // stripped.
                return ""+strCellNumber;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return strMobileNumber;
    }
    // Country code taken from the stored number, else from the network's country
    private String getStdCode(ExamAuthStudentsInfoModel studentsInfoModel) {
        // Returns null when the country table is empty or missing, when no rule matches, or when
        // anything throws.
        try {
            ArrayList<CountryCodeDetailsModel> arrayListCountryCodes = getCountryCodes();
            if (arrayListCountryCodes != null && arrayListCountryCodes.size() > 0) {
                if(studentsInfoModel!=null){
                    String strCellNumber = studentsInfoModel.getCellNumber();
                    strCellNumber=strCellNumber.trim();
                    // Same normalisation as getMobileNumber(ExamAuthStudentsInfoModel), except
                    // that only a leading "+" is removed here.
                    if(strCellNumber.startsWith("+")){
                        strCellNumber=strCellNumber.replaceFirst("\\+","");
                    }
                    if(strCellNumber.startsWith("00")){
                        strCellNumber = strCellNumber.replaceFirst("00", "");
                    }
                    if(strCellNumber.startsWith("0")){
                        strCellNumber = strCellNumber.replaceFirst("0", "");
                    }
                    for(CountryCodeDetailsModel countryCodeDetailsModel: arrayListCountryCodes){
                        String strCountryCodeISO2=countryCodeDetailsModel.getCountryCodeISO2();
                        // The venue country's code is returned only if the normalised number
                        // starts with it, so "27821234567" with venue "ZA" gives "27".
                        if(strCountryCodeISO2.equalsIgnoreCase(studentsInfoModel.getExamVenueCountryCode())){
                            String strStdCode=countryCodeDetailsModel.getSTDCode();
                            if(strCellNumber.startsWith(strStdCode)&&strCellNumber.startsWith(strStdCode)){
                                return strStdCode;
                            }
                        }
                    }
                }
                // Fallback and the only path for a null model: the network country is matched
                // against both ISO2 and ISO3 codes, ignoring case.
                TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
                if(telephonyManager!=null){
                    String networkCountryIso=telephonyManager.getNetworkCountryIso();
                    for(int i=0;i<arrayListCountryCodes.size();i++){
                        if(arrayListCountryCodes.get(i).getCountryCodeISO2().equalsIgnoreCase(networkCountryIso)||arrayListCountryCodes.get(i).getCountryCodeISO3().equalsIgnoreCase(networkCountryIso))
                            return arrayListCountryCodes.get(i).getSTDCode();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Plain Dialog version of the code-entry popup, used by confirmDialog when building the
     * AlertDialog throws.
     */
    public void confirmDialog1(final Context context, Bundle bundle) {
        try {
            final String strMobile =bundle.getString("MobileNumber");
            final String strEmail =bundle.getString("Email");
            final String  strOTPNumber=bundle.getString("OTP");
            final String strOTPValidationID=bundle.getString("OTPValidationID");

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.osa_otp_dialog1);

            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.osa_otp_dialog1, null);
            layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            layout.setBackgroundResource(R.drawable.login_layout_corners);
            dialog.setContentView(layout);
            dialog.setCancelable(false);

            MaterialTextView tv_mail_info = (MaterialTextView) dialog.findViewById(R.id.tv_mail_info);
            final EditText txtPinEntry = (EditText) dialog.findViewById(R.id.txt_pin_entry);
            MaterialTextView tv_no = (MaterialTextView) dialog.findViewById(R.id.tv_no);
            MaterialTextView tv_yes = (MaterialTextView) dialog.findViewById(R.id.tv_yes);
            // Only a masked form of the mobile number from the reply is shown, produced by
            // UiUtility.getSecurePhone.
            tv_mail_info.setText("Please type the verification code sent to \n" + UiUtility.getSecurePhone(strMobile));

            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The typed code is compared with the OTP from the authotp reply; a match
                        // sends otpsession and closes the dialog.
                        if (txtPinEntry.getText().toString().equals(strOTPNumber)) {
                            otpSession(strOTPNumber,strOTPValidationID);
                            dialog.dismiss();
                        } else if (txtPinEntry.getText().toString().length() == strOTPNumber.length()) {
                            Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            txtPinEntry.setText(null);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Shows the code-entry dialog for the authotp reply; the OTP to compare against and the
     * validation id are taken from that reply's bundle.
     */
    public void confirmDialog(final Context context, Bundle bundle) {
        try {
            final String strMobile =bundle.getString("MobileNumber");
            final String strEmail =bundle.getString("Email");
            final String  strOTPNumber=bundle.getString("OTP");
            final String strOTPValidationID=bundle.getString("OTPValidationID");

            AlertDialog.Builder mBuilder=new AlertDialog.Builder(context);
            View mView= LayoutInflater.from(context).inflate(R.layout.osa_otp_dialog,null);
            MaterialTextView tv_mail_info = (MaterialTextView) mView.findViewById(R.id.tv_mail_info);
            // The pin field is cast to PinEntryEditText; if the layout does not match, the outer
            // catch switches to confirmDialog1.
            final PinEntryEditText txtPinEntry = (PinEntryEditText) mView.findViewById(R.id.txt_pin_entry);
            MaterialTextView tv_no = (MaterialTextView) mView.findViewById(R.id.tv_no);
            MaterialTextView tv_yes = (MaterialTextView) mView.findViewById(R.id.tv_yes);
            tv_mail_info.setText("Please type the verification code sent to \n" + UiUtility.getSecurePhone(strMobile));

            mBuilder.setView(mView);
            mBuilder.setCancelable(false);
            final AlertDialog dialog=mBuilder.create();
            // Kept in its own try so a failure to clear the background does not stop the dialog
            // from showing.
            try{
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }catch (Exception e){
                e.printStackTrace();
            }
            dialog.show();
            // Listeners are attached right after show, on the same thread, before any tap can be
            // handled.
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // If the bundle has no OTP, the length comparison throws and the catch
                        // leaves the dialog open.
                        if (txtPinEntry.getText().toString().equals(strOTPNumber)) {
                            otpSession(strOTPNumber,strOTPValidationID);
                            dialog.dismiss();
                        } else if (txtPinEntry.getText().toString().length() == strOTPNumber.length()) {
                            Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            txtPinEntry.setText(null);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            // Any failure while building this dialog falls back to the plain Dialog version with
            // the same bundle.
            confirmDialog1(context,bundle);
        }
    }
}
