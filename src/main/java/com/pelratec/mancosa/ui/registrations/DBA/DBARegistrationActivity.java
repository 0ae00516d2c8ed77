/*
 * Runs a DBA registration screen. On creation it asks the server for the registration process
 * data, and `update()` sends each webservice result, by its "mode" extra, to parsing, fragment
 * refreshes, an OTP dialog or an upload follow-up. Every request follows one pattern: check
 * connectivity, read the stored user name and password, show a progress bar, register as observer,
 * and send a HeaderDetails JSON through WebserviceHandler. Saving the form and uploading a
 * supporting document both go through OTP first; a correct code either sends the stored form JSON
 * or uploads the pending attachment. Picked files are staged in mediaMap, and entries with a
 * negative server id are uploaded once a save returns a registration request id.
 */
package com.pelratec.mancosa.ui.registrations.DBA;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.StudentEmploymentsListResponse;
import com.pelratec.mancosa.models.DBA.get.StudentQualificationsListResponse;
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.ReRegistration.ReregDocumentsModel;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.imageView.AudioPlayerActivity;
import com.pelratec.mancosa.ui.imageView.DocumentsLoaderActivity;
import com.pelratec.mancosa.ui.imageView.ImageGalleryActivity;
import com.pelratec.mancosa.ui.imageView.MediaUtils;
import com.pelratec.mancosa.ui.osa.updateModule.PinEntryEditText;
import com.pelratec.mancosa.ui.registrations.ReturningRegistrationFragment;
import com.pelratec.mancosa.ui.specialRequests.Deferral.DeferralActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that hosts DBAFragmentNew in R.id.fragmentFrameLayout and observes webservice
 * callbacks. Its public request methods send their results to the child fragment found under that
 * container.
 */
public class DBARegistrationActivity extends MainActivityMancosa implements Observer {
    private Context context;
    public static final String DBA = "DBA";
    /**
     * registrationType comes from NewRequestType in the first MainDetails entry and stays empty
     * until the form loads; otpAuthentication does nothing while it is blank. registrationJsonData
     * holds the form JSON waiting for a confirmed OTP.
     */
    private String registrationType = "", registrationJsonData = "";
    /**
     * These flags decide what a confirmed OTP does. isSendRegData true sends registrationJsonData;
     * otherwise the attachment staged under attachmentType is uploaded. Once isAuthenticateOTP is
     * true it is never set back to false, so later supporting-document uploads skip the OTP step.
     */
    private boolean isSendRegData = false, isSendAttachment = false, isAuthenticateOTP = false;
    /**
     * Context of the attachment being picked, set by the selectAndUpload methods before the picker
     * opens and read when the file comes back. For other uploads attachmentType is
     * "OtherUpload_<typeOfScript>_<moduleId>", for example "OtherUpload_Exam_12" for script "Exam"
     * and module "12".
     */
    private String attachmentType = "", attachmentTypeId = "", newRequestType = "", typeOfScript = "", moduleId = "";
    /**
     * Replaced with a fresh parse each time an employment save returns while the employment
     * fragment is showing; null before that.
     */
    private StudentEmploymentsListResponse studentEmploymentsListResponse;
    /**
     * Replaced with a fresh parse each time a qualification save returns while the qualification
     * fragment is showing; null before that.
     */
    private StudentQualificationsListResponse studentQualificationsListResponse;
    /**
     * Documents keyed by attachment type, or by generated keys such as "Support Doc_2" for
     * documents already on the server. Putting a key again replaces the earlier entry. Server id
     * -1 marks a local file not yet uploaded, and 1 marks one that is on the server.
     */
    private final SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = new SimpleArrayMap<>();
    /**
     * reRegistrationServerId is the registration request id. A non-blank value that is not "null"
     * makes isCompletedPreRegistration true, and the id is built into every upload file name.
     * reRegistrationOTPId is the OTPValidationID of the last confirmed code.
     */
    private String reRegistrationServerId = "", reRegistrationOTPId = "";
    /**
     * Each request replaces this reference, and the result handlers close whichever bar it holds
     * at that moment.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    /**
     * Created on the first download and reused after that; stopped in onDestroy.
     */
    private RequestQueue mRequestQueue;
    /**
     * Records the request type chosen when each media key was staged, so uploads fired after a
     * save use that type and not the current newRequestType.
     */
    private final SimpleArrayMap<String, String> mediaRequestTypeMap = new SimpleArrayMap<>();
    /**
     * Label in the other-upload row that shows the picked file's name once the file comes back.
     */
    MaterialTextView fileNameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflates the layout, enables Up navigation and starts loading the process data.
        // Exceptions are only printed, so a failure leaves the screen without a form.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reregistration);
        try {
            this.context = this;
            try {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                setTitle("Registration Request");
                getRegistrationDetailsFromServer();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the employment list from the most recent employment save, or null if none has
     * returned yet.
     */
    public StudentEmploymentsListResponse getStudentEmploymentsListResponse() {
        return studentEmploymentsListResponse;
    }

    /**
     * Returns the qualification list from the most recent qualification save, or null if none has
     * returned yet.
     */
    public StudentQualificationsListResponse getStudentQualificationsListResponse() {
        return studentQualificationsListResponse;
    }

    // step for fetch data from server
    private void getRegistrationDetailsFromServer() {
        // Works only when online. `update()` builds the form when a "getRegType" result arrives,
        // passing its "result" string to getReregistrationForm.
        try {
            if (MainApplication.isInternetOn()) {
                new UserProfileDataStore().getProfileData(this);
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                // get reregistration process
                getDBARegistrationProcessData(this);
            } else {
                // When offline, no request is queued; the user only sees the no-connection toast.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            ex.printStackTrace();
        }
    }

    // get reregistration form details
    private void getReregistrationForm(String json) {
        // Stops with an info dialog, instead of building the form, when a non-blank "Message"
        // appears in the top-level Message array or in MainDetails[0] without NewRequestType.
        // Otherwise it records the request type, restores any existing request id and supporting
        // documents, then adds DBAFragmentNew built from the raw JSON.
        try {
            JSONObject jsonObject = null;
            try {
                // If parsing fails, jsonObject stays null. The optJSONArray call below then
                // throws, the outer handler catches it, and no fragment is added.
                jsonObject = new JSONObject(json);
                if (JsonObjectParser.isContainsKey(jsonObject, "Message")) {
                    JSONArray messageArray = jsonObject.optJSONArray("Message");
                    if (messageArray != null) {
                        for (int i = 0; i < messageArray.length(); i++) {
                            JSONObject messageObject = messageArray.getJSONObject(i);
                            if (JsonObjectParser.isContainsKey(messageObject, "Message")) {
                                String message = JsonObjectParser.getString("Message", messageObject).trim();
                                // The text "null" counts as no message, so a literal null string
                                // from the server does not block the form. The loop returns at the
                                // first real message.
                                if (message.length() > 0 && !message.equalsIgnoreCase("null")) {
                                    Intent in = new Intent();
                                    in.putExtra("isUpdate", true);
                                    Utils.showDialogWithOkButton(this, "Info\n\n " + message, true, in);
                                    return;
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only the first MainDetails entry is read. A missing or empty array throws and aborts
            // setup through the outer catch.
            JSONArray mainArray = jsonObject.optJSONArray("MainDetails");
            JSONObject mainObject = mainArray.getJSONObject(0);
            // Example: {"NewRequestType":"DBA"} sets registrationType to "DBA" and continues;
            // {"Message":"Closed"} shows the dialog and returns before any fragment is added.
            if (JsonObjectParser.isContainsKey(mainObject, "NewRequestType")) {
                registrationType = JsonObjectParser.getString("NewRequestType", mainObject);
            } else if (JsonObjectParser.isContainsKey(mainObject, "Message")) {
                String message = JsonObjectParser.getString("Message", mainObject).trim();
                if (message.length() > 0 && !message.equalsIgnoreCase("null")) {
                    Intent in = new Intent();
                    in.putExtra("isUpdate", true);
                    Utils.showDialogWithOkButton(this, "Info\n\n " + message, true, in);
                    return;
                }
            }
            try {
                // A non-blank RegistrationRequestId on the first DBA data entry means a request
                // already exists. Storing it allows uploads, and addMediaData loads the server's
                // supporting documents into mediaMap. Failures here are swallowed so the form
                // still opens.
                DBAModuleGetResponse dbaModuleGetResponse = JsonObjectParser.fetchDBAModule(json);
                if (dbaModuleGetResponse != null && dbaModuleGetResponse.getDbaData() != null && dbaModuleGetResponse.getDbaData().size() > 0) {
                    String regServerId = dbaModuleGetResponse.getDbaData().get(0).getRegistrationRequestId();
                    if (regServerId != null && regServerId.trim().length() > 0 && !regServerId.equalsIgnoreCase("null")) {
                        reRegistrationServerId = regServerId;
                        addMediaData(json);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            setTitle("DBA Request");
            // The fragment receives the same JSON so it can fill its own fields.
            DBAFragmentNew dbaFragmentNew = DBAFragmentNew.newInstance(json);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The fragment is added, not replaced, into R.id.fragmentFrameLayout; `update()` and
            // updateSupportingDocsView look it up again with findFragmentById on this container.
            fragmentTransaction.add(R.id.fragmentFrameLayout, dbaFragmentNew);
            fragmentTransaction.commit();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // response: add supporting media info
    private void addMediaData(String json) {
        // Turns the server's supporting documents into mediaMap entries with server id 1, so they
        // count as already uploaded. The key is "<UploadDocumentType>_<n>" when the type id
        // matches a document model, else "Support Doc_<n>", where n is the 1-based position.
        // Example: the third document with type id "7" matching upload type "ID Copy" gets key "ID
        // Copy_3".
        try {
            ArrayList<ReregDocumentsModel> documentsModels = JsonObjectParser.fetchReregDocumentsDetails(json);
            ArrayList<SpecialRequestMediaModel> supportingDocs = JsonObjectParser.fetchSupportingDocuments(json);
            if (supportingDocs.size() > 0) {
                for (int i = 0; i < supportingDocs.size(); i++) {
                    String key = supportingDocs.get(i).getDocumentTypeId();
                    long id = i + 1;
                    String mediaKey = "Support Doc_" + id;
                    // The inner loop does not stop at a match, so when several document models
                    // share the type id, the last one decides the key.
                    for (int j = 0; j < documentsModels.size(); j++) {
                        if (documentsModels.get(j).getUploadDocumentTypeId().equalsIgnoreCase(key)) {
                            mediaKey = documentsModels.get(j).getUploadDocumentType() + "_" + id;
                        }
                    }
                    // Concatenating with "" turns a null server path or description into the text
                    // "null"; showOtherMediaFile treats that text like an empty path.
                    SpecialRequestMediaModel model = getMedia(1, mediaKey, key, "",
                            "" + supportingDocs.get(i).getServerMediaPath(), "", "", "" + supportingDocs.get(i).getDocDescription());
                    mediaMap.put(mediaKey, model);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // get program module details
    public void getReRegistrationModules(String preferredIntakeId, String registrationRequestId, String registrationId) {
        // Sends the intake and request ids with mode "PreferedIntakeChange", wrapped as
        // {"Datanames":"HeaderDetails","HeaderDetails":{...}}. Without a stored user name, nothing
        // is sent and no progress bar appears.
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userNameStr = userProfileModel.getUserName();
                    String passwordStr = userProfileModel.getPassword();
                    // The field layout inside HeaderDetails comes from JsonObjectBuilder; this
                    // method only adds the wrapper.
                    JSONObject jsonObject = JsonObjectBuilder.getReRegistrationModules(preferredIntakeId, registrationRequestId, registrationId);
                    JSONObject headerDetails = new JSONObject();
                    headerDetails.put("Datanames", "HeaderDetails");
                    headerDetails.put("HeaderDetails", jsonObject);
                    WebserviceHandler.getInstance(context).getReRegistrationModulesData(userNameStr, passwordStr, headerDetails + "",
                            "PreferedIntakeChange");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // get programs, intake, campus values
    public void getRetRegistrationModules(String newIntakeId, String yearOfProgram, String intakeProgramId) {
        // Sends the new intake, program year and intake program id with mode
        // "GetProgramandIntakeModules", using the same HeaderDetails wrapper and profile check as
        // the module request above.
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userNameStr = userProfileModel.getUserName();
                    String passwordStr = userProfileModel.getPassword();
                    JSONObject jsonObject = JsonObjectBuilder.getReturningRegistrationModules(newIntakeId, yearOfProgram, intakeProgramId);
                    JSONObject headerDetails = new JSONObject();
                    headerDetails.put("Datanames", "HeaderDetails");
                    headerDetails.put("HeaderDetails", jsonObject);
                    WebserviceHandler.getInstance(context).getReRegistrationModulesData(userNameStr, passwordStr, headerDetails + "",
                            "GetProgramandIntakeModules");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // get city values by country Id
    public void getRetRegistrationCities(String countryId) {
        // Builds the header itself with Mode "getCitiesProvince" and the country id. `update()`
        // passes the city list to a ReturningRegistrationFragment, or to the DBA request, contact
        // or employment child of DBAFragmentNew, whichever is showing.
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userNameStr = userProfileModel.getUserName();
                    String passwordStr = userProfileModel.getPassword();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Mode", "getCitiesProvince");
                    jsonObject.put("CountryId", countryId);
                    JSONObject headerDetails = new JSONObject();
                    headerDetails.put("Datanames", "HeaderDetails");
                    headerDetails.put("HeaderDetails", jsonObject);
                    WebserviceHandler.getInstance(context).getRetRegistrationCitiesData(userNameStr, passwordStr, headerDetails + ""
                            , "getCitiesProvince");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * True after any correct OTP in this activity instance.
     */
    public boolean getIsAuthenticateOTP() {
        return isAuthenticateOTP;
    }

    /**
     * Empty until a code is confirmed in confirmDialog.
     */
    public String getReRegistrationOTPId() {
        return reRegistrationOTPId;
    }

    // step for data save
    public void sendRegistrationData(String json) {
        // Only stores the form JSON and asks for an OTP; the save itself runs from confirmDialog
        // after the correct code is typed. Clearing isSendAttachment and setting isSendRegData
        // makes that confirmation send the form rather than an attachment.
        try {
            registrationJsonData = json;
            isSendRegData = true;
            isSendAttachment = false;
            otpAuthentication(registrationType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // step for document upload
    public void selectAndUploadOtherAttachment(View v, MaterialTextView fileNameView, String typeOfScript, String moduleId) {
        // Prepares other-upload state, then opens the picker. The returned file goes to
        // showApprovedDialogForOtherFiles, which only stages it. The upload happens after a later
        // save returns a request id. attachmentTypeId keeps its earlier value, but the OtherUpload
        // branch of uploadMedia sends DocumentTypeId "0" anyway.
        try {
            // Kept so showApprovedDialogForOtherFiles can write the chosen file name into the row
            // that started the pick.
            this.fileNameView = fileNameView;
            isSendRegData = false;
            isSendAttachment = false;
            attachmentType = "OtherUpload" + "_" + typeOfScript + "_" + moduleId;
            newRequestType = "OtherUpload";
            this.typeOfScript = typeOfScript;
            this.moduleId = moduleId;
            invokePicturesMenu(v);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // step for document upload
    public void selectAndUploadAttachment(View v, String attachmentType, String attachmentTypeId, String newRequestType) {
        // Prepares supporting-document state and opens the picker. The returned file goes to
        // showApprovedDialog, which can upload at once when a request id already exists.
        try {
            isSendRegData = false;
            isSendAttachment = false;
            this.attachmentType = attachmentType;
            this.attachmentTypeId = attachmentTypeId;
            this.newRequestType = newRequestType;
            invokePicturesMenu(v);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks the server to issue an OTP with mode "authotp". NewRequestType is always sent as
     * "ReReg"; the registrationType argument only decides whether the call happens. `update()`
     * opens confirmDialog when the reply's "Mode" extra, with a capital M, is "authotp".
     */
    private void otpAuthentication(String registrationType) {
        if (registrationType.trim().length() > 0) {
            try {
                if (MainApplication.isInternetOn()) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Mode", "authotp");
                    jsonObject.put("NewRequestType", "ReReg");
                    JSONObject headerDetails = new JSONObject();
                    headerDetails.put("Datanames", "HeaderDetails");
                    headerDetails.put("HeaderDetails", jsonObject);
                    // Read after the progress bar is shown. Without a stored user name, the
                    // request is not sent.
                    UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(this);
                    if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                        String userNameStr = userProfileModel.getUserName();
                        String passwordStr = userProfileModel.getPassword();
                        WebserviceHandler.getInstance(this).sendDBAData(userNameStr, passwordStr, headerDetails + "", "" + "authotp");
                    }
                } else {
                    MainApplication.showShortToast(this, getString(R.string.no_internet_connection));
                }
            } catch (Exception ex) {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reads MobileNumber, OTP and OTPValidationID from the reply extras and checks the typed code
     * against OTP on the device. The dialog cannot be cancelled; "No" only dismisses it, so the
     * pending form or attachment waits for another attempt.
     */
    private void confirmDialog(Context c, Bundle extras) {
        try {
            final String mobileStr = extras.getString("MobileNumber");
            extras.getString("Email");
            final String otpStr = extras.getString("OTP");
            final String otpValidationId = extras.getString("OTPValidationID");

            final AlertDialog.Builder builder = new AlertDialog.Builder(c);
            LayoutInflater inflater = LayoutInflater.from(c);
            final View alertDialogView = inflater.inflate(R.layout.otp_dialog, null);
            MaterialTextView tvMailInfo = alertDialogView.findViewById(R.id.tv_mail_info);
            final PinEntryEditText edtPinEntry = alertDialogView.findViewById(R.id.txt_pin_entry);
            MaterialTextView tvNo = alertDialogView.findViewById(R.id.tv_no);
            MaterialTextView tvYes = alertDialogView.findViewById(R.id.tv_yes);
            tvMailInfo.setText("Please type the verification code sent to \n" + UiUtility.getSecurePhone(mobileStr));
            builder.setView(alertDialogView);
            builder.setCancelable(false);
            final AlertDialog alert = builder.create();
            try {
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            alert.show();
            tvNo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    alert.dismiss();
                }
            });

            tvYes.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try {
                        // An exact string comparison. A null OTP in the extras makes every attempt
                        // fail. A match records the validation id before the follow-up request
                        // runs.
                        if (otpStr != null && edtPinEntry.getText().toString().equals(otpStr)) {
                            isAuthenticateOTP = true;
                            reRegistrationOTPId = otpValidationId;
                            // isSendRegData chooses between the form save and the attachment
                            // upload. The attachment branch needs mediaMap to still hold
                            // attachmentType; otherwise nothing is sent, though the dialog still
                            // closes.
                            if (isSendRegData) {
                                sendDBADataToServer(registrationJsonData, otpValidationId);
                            } else {
                                if (mediaMap.containsKey(attachmentType)) {
                                    SpecialRequestMediaModel mediaModel = mediaMap.get(attachmentType);
                                    uploadMedia(mediaModel, newRequestType);
                                }
                            }
                            alert.dismiss();
                        } else if (otpStr != null && edtPinEntry.getText().toString().length() == otpStr.length()) {
                            Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            edtPinEntry.setText(null);
                        } else {
                            Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            edtPinEntry.setText(null);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Performs the same steps as sendDBADataToServer. It adds OTPID to HeaderDetails, takes the
     * webservice mode from HeaderDetails.Mode (default "DBASave") and sends the whole object.
     */
    public void sendArticulationDataToServer(String jsonStr, String otpId) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(this);
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    // A JSON string without HeaderDetails is sent unchanged, with no OTPID and the
                    // default mode.
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    if (JsonObjectParser.isContainsKey(jsonObject, "HeaderDetails")) {
                        JSONObject headerDetails = jsonObject.getJSONObject("HeaderDetails");
                        headerDetails.put("OTPID", otpId);
                    }

                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userNameStr = userProfileModel.getUserName();
                    String passwordStr = userProfileModel.getPassword();
                    String mode = "DBASave";
                    if (JsonObjectParser.isContainsKey(jsonObject, "HeaderDetails")) {
                        JSONObject headerDetails = jsonObject.getJSONObject("HeaderDetails");
                        if (JsonObjectParser.isContainsKey(headerDetails, "Mode")) {
                            mode = headerDetails.getString("Mode");
                        }
                    }
                    WebserviceHandler.getInstance(this).sendDBAData(userNameStr, passwordStr,
                            jsonObject.toString(), "" + mode);
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            ex.printStackTrace();
        }
    }

    /**
     * Called from confirmDialog with registrationJsonData and the confirmed validation id. The
     * OTPID goes into the HeaderDetails object itself, so the sent string carries it.
     */
    public void sendDBADataToServer(String jsonStr, String otpId) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(this);
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    if (JsonObjectParser.isContainsKey(jsonObject, "HeaderDetails")) {
                        JSONObject headerDetails = jsonObject.getJSONObject("HeaderDetails");
                        headerDetails.put("OTPID", otpId);
                    }

                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userNameStr = userProfileModel.getUserName();
                    String passwordStr = userProfileModel.getPassword();
                    // The Mode in HeaderDetails picks the webservice mode and therefore the branch
                    // in `update()`. Example: HeaderDetails {"Mode":"contactdetailssaveupdate"}
                    // ends in successDialog; a missing Mode becomes "DBASave" and ends in
                    // dbaSuccessDialog.
                    String mode = "DBASave";
                    if (JsonObjectParser.isContainsKey(jsonObject, "HeaderDetails")) {
                        JSONObject headerDetails = jsonObject.getJSONObject("HeaderDetails");
                        if (JsonObjectParser.isContainsKey(headerDetails, "Mode")) {
                            mode = headerDetails.getString("Mode");
                        }
                    }
                    WebserviceHandler.getInstance(this).sendDBAData(userNameStr, passwordStr,
                            jsonObject.toString(), "" + mode);
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            // Also reached when jsonStr is not valid JSON; the bar is closed because no reply will
            // arrive.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            ex.printStackTrace();
        }
    }

    /**
     * Shows a themed popup anchored at the tapped view with camera, gallery and documents choices.
     * addMediaFile below receives the picked file path.
     */
    private void invokePicturesMenu(View v) {
        try {
            Context wrapper = new ContextThemeWrapper(this, R.style.MyPopupMenu);
            PopupMenu popupMenu = new PopupMenu(wrapper, v, Gravity.END);
            popupMenu.getMenuInflater().inflate(R.menu.media_pictures_menu, popupMenu.getMenu());
            // Forces menu icons to show; any other menu item id does nothing but still counts as
            // handled.
            Utils.setForceShowIcon(popupMenu);
            popupMenu.setOnMenuItemClickListener(item -> {
                int itemId = item.getItemId();
                if (itemId == R.id.take_photo) {
                    openCamera();
                } else if (itemId == R.id.attach_image) {
                    openGallery();
                } else if (itemId == R.id.documents) {
                    openDocuments();
                }
                return true;
            });
            popupMenu.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void addMediaFile(String path, String name) {
        // The name is ignored. Which dialog opens depends only on newRequestType, set before the
        // picker opened.
        addMediaFile(path);
    }

    private void addMediaFile(final String url) {
        try {
            // Paths that do not exist as local files are dropped without any message.
            boolean exists = new File(url).exists();
            if (exists) {
                if (newRequestType.equalsIgnoreCase("OtherUpload")) {
                    showApprovedDialogForOtherFiles(url);
                } else {
                    showApprovedDialog(url);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the picked file's name in fileNameView (the last path segment, for example
     * "/data/x/scan.pdf" gives "scan.pdf") and a preview dialog. Send stages the file with server
     * id -1 plus typeOfScript and moduleId; nothing is uploaded and no OTP is asked here.
     */
    private void showApprovedDialogForOtherFiles(String path) {
        try {
            if (fileNameView != null) {
                String[] urlSplit = path.split("/");
                fileNameView.setVisibility(View.VISIBLE);
                fileNameView.setText(urlSplit[urlSplit.length - 1]);
            }
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Rect displayRectangle = new Rect();
            Window window = this.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            {
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.pre_registration_document_conformation, null);
                // The minimum width is 85% of the visible frame; a 1080 px wide frame gives 918
                // px.
                layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
                dialog.setContentView(layout);
                dialog.setCancelable(false);
                try {
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                final ImageView imgStudent = dialog.findViewById(R.id.imgStudent);
                MaterialTextView tvUploadDocument = dialog.findViewById(R.id.tvUploadDocument);
                tvUploadDocument.setText("Upload " + typeOfScript);

                try {
                    // Preview failures are swallowed so the dialog still opens, only without a
                    // thumbnail.
                    MediaUtils.loadBitmap(imgStudent, path, ContentType.getContentType(path), 0, null);
                    imgStudent.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (path != null && !path.equalsIgnoreCase("") && !path.equalsIgnoreCase("null")) {
                                    // Tapping the preview opens the local file in the matching
                                    // viewer, titled from attachmentType.
                                    viewMedia(path, attachmentType);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                }

                MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
                MaterialButton btnSend = dialog.findViewById(R.id.btnSend);
                btnCancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel leaves mediaMap unchanged, so a file staged earlier under the
                        // same key stays staged.
                        isSendAttachment = false;
                        dialog.dismiss();
                    }
                });

                btnSend.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Server id -1 marks the entry for the upload loop that runs after a
                            // save.
                            SpecialRequestMediaModel mediaModel = getMedia(-1, attachmentType, attachmentTypeId, path, "", typeOfScript, moduleId, "");
                            mediaMap.put(attachmentType, mediaModel);
                            mediaRequestTypeMap.put(attachmentType, newRequestType);
                            dialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

                dialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same preview dialog, with a description field added. Send stages the file, refreshes the
     * upload list, and uploads only if a registration request id exists: through OTP the first
     * time, directly after a code has been confirmed. Without an id, the file waits in mediaMap
     * until a save returns one.
     */
    private void showApprovedDialog(String path) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Rect displayRectangle = new Rect();
            Window window = this.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            {
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.pre_registration_document_conformation, null);
                layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
                dialog.setContentView(layout);
                dialog.setCancelable(false);
                try {
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                final ImageView imgStudent = dialog.findViewById(R.id.imgStudent);
                MaterialTextView tvUploadDocument = dialog.findViewById(R.id.tvUploadDocument);
                TextInputLayout tiDocDescription = dialog.findViewById(R.id.tiDocDescription);
                tiDocDescription.setVisibility(View.VISIBLE);
                TextInputEditText etDocDescription = dialog.findViewById(R.id.etDocDescription);
                // The attachment type is shown as given, for example "Upload Supporting Doc(ID
                // Copy)".
                tvUploadDocument.setText("Upload Supporting Doc(" + attachmentType + ")");

                try {
                    MediaUtils.loadBitmap(imgStudent, path, ContentType.getContentType(path), 0, null);
                    imgStudent.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (path != null && !path.equalsIgnoreCase("") && !path.equalsIgnoreCase("null")) {
                                    viewMedia(path, attachmentType);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                }

                MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
                MaterialButton btnSend = dialog.findViewById(R.id.btnSend);
                btnCancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isSendAttachment = false;
                        dialog.dismiss();
                    }
                });

                btnSend.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The description is read when Send is tapped, so edits made before
                            // tapping are included.
                            SpecialRequestMediaModel mediaModel = getMedia(-1, attachmentType, attachmentTypeId, path, "", "", "", etDocDescription.getText().toString());
                            mediaMap.put(attachmentType, mediaModel);
                            mediaRequestTypeMap.put(attachmentType, newRequestType);
                            // Refreshed before any upload so the documents fragment shows the
                            // staged file right away.
                            updateSupportingDocsView();
                            if (isCompletedPreRegistration()) {
                                isSendAttachment = true;
                                if (isAuthenticateOTP) {
                                    uploadMedia(mediaModel, newRequestType);
                                } else {
                                    // After the OTP reply, confirmDialog uploads
                                    // mediaMap.get(attachmentType), the entry just staged, because
                                    // isSendRegData was cleared when the picker opened.
                                    otpAuthentication(registrationType);
                                }
                            }
                            dialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

                dialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Prefers a local file named exactly docType in getFilesDir(); otherwise it downloads.
     * Example: server url "docs/a.pdf" with docType "ID.pdf" gets the base URL prepended,
     * extension ".pdf", docType "ID", and is saved as "ID.pdf", the name this method checks first
     * next time.
     */
    public void showOtherMediaFile(String serverUrl, String docType) {
        try {
            File documentsDirectory = this.getFilesDir();
            File file = new File(documentsDirectory, docType);
            boolean exists = file.exists();
            String mediaPath = "";
            if (exists) {
                mediaPath = file.getPath();
            }

            if (mediaPath != null && !mediaPath.equalsIgnoreCase("") && !mediaPath.equalsIgnoreCase("null")) {
                // local
                viewMedia(mediaPath, docType);
            } else if (serverUrl != null && !serverUrl.equalsIgnoreCase("") && !serverUrl.equalsIgnoreCase("null")) {
                // download from server
                String baseUrl = NetworkUrls.getInstance(context).getMediaGetUrl();
                // The base URL is added only when the server url does not already contain it, so
                // full URLs pass through unchanged.
                if (!serverUrl.contains(baseUrl)) {
                    serverUrl = baseUrl + "/" + serverUrl;
                }
                String extension = ".png";
                // A dot counts as an extension only if it comes after the last slash;
                // "host/dir.v2/file" keeps the default ".png".
                if (serverUrl.lastIndexOf(".") > serverUrl.lastIndexOf("/")) {
                    extension = serverUrl.substring(serverUrl.lastIndexOf("."));
                }

                if (docType.endsWith(extension)) {
                    // Removing the extension stops downloadMedia from saving the file as
                    // "ID.pdf.pdf".
                    docType = docType.replace(extension, "");
                }
                downloadMedia(serverUrl, docType, "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Downloads the bytes and writes them to app-private storage as docType plus extension,
     * replacing any older file. It records that path on the mediaMap entry keyed by docType, if
     * there is one, and opens a viewer. Any url not starting with "http", in any case, gets the
     * media base URL prepended.
     */
    public void downloadMedia(String serverUrl, final String docType, String docParentId) {
        try {
            String extension = ".png";
            if (serverUrl.lastIndexOf(".") > serverUrl.lastIndexOf("/")) {
                extension = serverUrl.substring(serverUrl.lastIndexOf("."));
            }
            if (!serverUrl.toLowerCase().startsWith("http")) {
                String baseUrl = NetworkUrls.getInstance(context).getMediaGetUrl();
                serverUrl = baseUrl + "/" + serverUrl;
            }

            final String docName = docType + extension;
            InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, serverUrl,
                    new Response.Listener<byte[]>() {
                        @Override
                        public void onResponse(byte[] response) {
                            if (response != null) {
                                try {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    // The stream is closed in finally so a failed write does not
                                    // leave the file open. Write errors only log and skip the
                                    // viewer.
                                    FileOutputStream fos = openFileOutput(docName, Context.MODE_PRIVATE);
                                    try {
                                        fos.write(response);
                                    } finally {
                                        fos.close();
                                    }
                                    Toast.makeText(context, "Download complete.", Toast.LENGTH_LONG).show();
                                    File documentsDirectory = getFilesDir();
                                    File file = new File(documentsDirectory, docName);
                                    SpecialRequestMediaModel mediaModel = getMedia(docType);
                                    if (mediaModel != null) {
                                        mediaModel.setLocalMediaPath(file.getPath());
                                    }
                                    viewMedia(file.getPath(), docType);
                                } catch (Exception e) {
                                    Log.d("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                    error.printStackTrace();
                }
            }, null);
            // Each attempt times out after 50 seconds. `retry()` rethrows the error, so Volley
            // delivers the first failure to the error listener without another attempt.
            request.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            if (mRequestQueue == null) {
                // An explicit HurlStack queue, created once and reused by later downloads in this
                // activity.
                mRequestQueue = Volley.newRequestQueue(context, new HurlStack());
            }
            mRequestQueue.add(request);
            // The bar is shown after queueing; both the success and error listeners close it.
            mProgressBarHandler = ProgressBarHandler.show(context);
        } catch (Exception ex) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }

    /**
     * Compared without regard to case against the PROFORMA constant; any other type gets
     * "Supporting Doc(<type>)". A null docType throws and leaves the title empty.
     */
    private String getTitle(String docType) {
        String title = "";
        try {
            if (docType.equalsIgnoreCase(DeferralActivity.PROFORMA)) {
                title = "PRO FORMA INVOICE";
            } else {
                title = "Supporting Doc(" + docType + ")";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return title;
    }

    // view media
    public void viewMedia(String mediaPath, String documentType) {
        // Picks a viewer from the content type of the path. Audio opens AudioPlayerActivity, image
        // or video opens ImageGalleryActivity, PDF opens DocumentsLoaderActivity with a title, and
        // anything else goes to a system chooser with a content URI.
        try {
            String title = getTitle(documentType);
            ArrayList<String> mediaArray = new ArrayList<>();
            ArrayList<MediaModel> mediaModelArray = new ArrayList<>();
            String contentType = ContentType.getContentType(mediaPath);
            if (ContentType.isAudioType(contentType)) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setLocalFilePath(mediaPath);
                mediaModelArray.add(mediaModel);
                Intent audioIntent = new Intent(context, AudioPlayerActivity.class);
                audioIntent.putExtra("arrayList", mediaModelArray);
                // The list always holds exactly one entry here, so playall is always false.
                if (mediaModelArray.size() > 1) {
                    audioIntent.putExtra("playall", true);
                } else {
                    audioIntent.putExtra("playall", false);
                }
                audioIntent.putExtra("songIndex", 0);
                audioIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(audioIntent);
            } else if (ContentType.isImageType(contentType) || ContentType.isVideoType(contentType)) {
                mediaArray.add(mediaPath);
                Intent imagesIntent = new Intent(context, ImageGalleryActivity.class);
                imagesIntent.putStringArrayListExtra("arrayList", mediaArray);
                imagesIntent.putExtra("path", mediaPath);
                imagesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(imagesIntent);
            } else if (ContentType.isPdfType(contentType)) {
                Bundle bundle = new Bundle();
                bundle.putString("file_path", mediaPath);
                bundle.putString("title", title);
                Intent documentsIntent = new Intent(context, DocumentsLoaderActivity.class);
                documentsIntent.putExtras(bundle);
                startActivity(documentsIntent);
            } else {
                File f = new File(mediaPath);
                Uri uri = Uri.fromFile(f);
                // The MIME type comes from the file extension. An unknown extension gives a null
                // type, and the chooser then matches on the URI alone.
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // FileProvider turns the private file into a content URI. Its authority must match
                // a provider declared for the app, or getUriForFile throws and the outer handler
                // catches it.
                final Uri photoURI = FileProvider.getUriForFile(context, "com.pelratec.mancosa.provider", f);
                intent.setDataAndType(photoURI, mimeType);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(Intent.createChooser(intent, "Complete action using"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // upload supporting documents
    private void uploadMedia(SpecialRequestMediaModel model, String newRequestType) {
        // Does nothing if the local file is gone. The upload name is
        // "<registrationType>_<registration number>_<request id>_" plus the document type, or the
        // OtherUpload parts, plus the extension. `update()` strips that prefix again to find the
        // mediaMap key. Example: "DBA", "R1", "55", "ID Copy_3", ".pdf" give "DBA_R1_55_ID
        // Copy_3.pdf".
        try {
            if (MainApplication.isInternetOn()) {
                String url = model.getLocalMediaPath();
                boolean exists = new File(url).exists();
                if (!exists) {
                    return;
                }
                String extension = "";
                // The extension is everything from the last dot in the whole path, dot included.
                if (url.contains(".")) {
                    extension = url.substring(url.lastIndexOf("."));
                }
                MancosaUserDetails userDetails = new MancosaUserDetails(context);
                String urmId = userDetails.getRegistrationNumber();
                String fileName = registrationType + "_" + urmId + "_" + reRegistrationServerId;
                JSONObject jsonObject = new JSONObject();
                String regMode = "ReRegSaveSupdocs";
                // OtherUpload sends folder "SrStudentRegistration", DocumentTypeId "0", the script
                // type and module, and uses "OtherUpload" as the mode. Other types use mode
                // "ReRegSaveSupdocs", folder "Registration" and the description.
                if (newRequestType.equalsIgnoreCase("OtherUpload")) {
                    // Example: script "Exam", module "12" and ".pdf" give
                    // "..._OtherUpload_Exam_12.pdf". After `update()` strips the prefix and
                    // extension, that leaves "OtherUpload_Exam_12", the attachmentType key it was
                    // staged under.
                    fileName += "_" + newRequestType + "_" + model.getTypeOfScript() + "_" + model.getModuleId() + extension;
                    jsonObject.put("Id", reRegistrationServerId);
                    jsonObject.put("NewRequestType", newRequestType);
                    jsonObject.put("DocumentTypeId", "0");
                    jsonObject.put("UploadDocumentFolder", "SrStudentRegistration");
                    jsonObject.put("TypesOfcriptupload", model.getTypeOfScript());
                    jsonObject.put("ModuleId", model.getModuleId());
                    regMode = newRequestType;
                } else {
                    fileName += "_" + model.getDocumentType() + extension;
                    jsonObject.put("Id", reRegistrationServerId);
                    jsonObject.put("NewRequestType", newRequestType);
                    jsonObject.put("DocumentTypeId", model.getDocumentTypeId());
                    jsonObject.put("UploadDocumentFolder", "Registration");
                    jsonObject.put("UploadDocumentDesc", model.getDocDescription());
                }

                // MediaDetails always carries a one-item array describing this file.
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject);
                JSONObject mediaDetailsObj = new JSONObject();
                mediaDetailsObj.put("MediaDetails", jsonArray);

                String json = mediaDetailsObj + "";
                String fileFormat = ContentType.getContentType(url);
                // Credentials come from MancosaUserDetails here rather than UserProfileDataStore.
                // A null profile throws and is caught before any request is sent.
                UserProfileModel userProfileModel = new MancosaUserDetails(context).getProfileData();
                String userName = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                WebserviceHandler.getInstance(this).uploadSupportingDocument(userName, password, fileName, fileFormat, url, json, regMode);
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            ex.printStackTrace();
        }
    }

    // get country details
    public void getCountryValues() {
        // Requests the country list with mode "getregcountry". `update()` passes it to
        // DBAFragmentNew and, if showing, to its registration request child.
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userNameStr = userProfileModel.getUserName();
                    String passwordStr = userProfileModel.getPassword();
                    JSONObject jsonObject = JsonObjectBuilder.getCommonData("getregcountry");
                    JSONObject headerDetails = new JSONObject();
                    headerDetails.put("Datanames", "HeaderDetails");
                    headerDetails.put("HeaderDetails", jsonObject);
                    WebserviceHandler.getInstance(context).getArticulationData(userNameStr, passwordStr, headerDetails + "", "getregcountry");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // get job details
    public void getJobCategoryValues() {
        // Requests job categories with mode "jobcategory", built by
        // JsonObjectBuilder.getCommonData. `update()` gives the result to DBAFragmentNew and its
        // request child, like countries.
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userNameStr = userProfileModel.getUserName();
                    String passwordStr = userProfileModel.getPassword();
                    JSONObject jsonObject = JsonObjectBuilder.getCommonData("jobcategory");
                    JSONObject headerDetails = new JSONObject();
                    headerDetails.put("Datanames", "HeaderDetails");
                    headerDetails.put("HeaderDetails", jsonObject);
                    WebserviceHandler.getInstance(context).getArticulationData(userNameStr, passwordStr, headerDetails + "", "jobcategory");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // get articulation program details
    public void getProgramDDLValues(String oldIntakeProgramId, String intakeId) {
        // Requests the program list for the old intake program and intake with mode "ProgramDDL".
        // Only a showing DBARegistrationRequestFragment receives the result.
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userNameStr = userProfileModel.getUserName();
                    String passwordStr = userProfileModel.getPassword();
                    JSONObject jsonObject = JsonObjectBuilder.getArticulationProgram(oldIntakeProgramId, intakeId);
                    JSONObject headerDetails = new JSONObject();
                    headerDetails.put("Datanames", "HeaderDetails");
                    headerDetails.put("HeaderDetails", jsonObject);
                    WebserviceHandler.getInstance(context).getArticulationData(userNameStr, passwordStr, headerDetails + "", "ProgramDDL");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // get articulation program change details
    public void getProgramChangeValues(String programId) {
        // Requests change values for one program with mode "ProgramChange". Only a showing
        // DBARegistrationRequestFragment receives the result.
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userNameStr = userProfileModel.getUserName();
                    String passwordStr = userProfileModel.getPassword();
                    JSONObject jsonObject = JsonObjectBuilder.getProgramChangeValues(programId);
                    JSONObject headerDetails = new JSONObject();
                    headerDetails.put("Datanames", "HeaderDetails");
                    headerDetails.put("HeaderDetails", jsonObject);
                    WebserviceHandler.getInstance(context).getArticulationData(userNameStr, passwordStr, headerDetails + "", "ProgramChange");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Observer callback for every request above. Only Intent data with extras is handled. A
        // "success" key with a String value runs each mode check below in turn, and an "error" key
        // shows a toast. Each check is independent; a mode with no matching branch only closes the
        // progress bar.
        try {
            if (data instanceof Intent) {
                Bundle extras = ((Intent) data).getExtras();
                if (extras == null) {
                    return;
                }
                Set<String> keys = extras.keySet();
                Iterator<String> iterate = keys.iterator();
                while (iterate.hasNext()) {
                    String key = iterate.next();
                    // The handling sits inside the key loop, so it runs once for the "success" key
                    // itself; other keys such as "mode" or "result" are skipped.
                    if (key.equals("success")) {
                        Object object = extras.get(key);
                        if (object instanceof String) {
                            // Prefixing "" turns a missing mode into "null", so equalsIgnoreCase
                            // never sees null and simply fails to match.
                            if (extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("getRegType")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = extras.getString("result");
                                getReregistrationForm(result);
                            }

                            if (extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("ProgramDDL")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = extras.getString("result");
                                // Results go to the current child of DBAFragmentNew through
                                // getFragment(). If a different child is showing, the result is
                                // dropped.
                                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (fragment instanceof DBAFragmentNew) {
                                    Fragment childFragment = ((DBAFragmentNew) fragment).getFragment();
                                    if (childFragment instanceof DBARegistrationRequestFragment) {
                                        ((DBARegistrationRequestFragment) childFragment).setArticulationProgramValues(result);
                                    }
                                }
                            }

                            if (extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("jobcategory")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = extras.getString("result");
                                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (fragment instanceof DBAFragmentNew) {
                                    ((DBAFragmentNew) fragment).setJobCategoryValues(result);
                                    Fragment childFragment = ((DBAFragmentNew) fragment).getFragment();
                                    if (childFragment instanceof DBARegistrationRequestFragment) {
                                        ((DBARegistrationRequestFragment) childFragment).setJobCategoryValues(result);
                                    }
                                }
                            }

                            if (extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("getregcountry")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = extras.getString("result");
                                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (fragment instanceof DBAFragmentNew) {
                                    ((DBAFragmentNew) fragment).setRegCountryValues(result);
                                    Fragment childFragment = ((DBAFragmentNew) fragment).getFragment();
                                    if (childFragment instanceof DBARegistrationRequestFragment) {
                                        ((DBARegistrationRequestFragment) childFragment).setRegCountryValues(result);
                                    }
                                }
                            }

                            if (extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("ProgramChange")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = extras.getString("result");
                                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (fragment instanceof DBAFragmentNew) {
                                    Fragment childFragment = ((DBAFragmentNew) fragment).getFragment();
                                    if (childFragment instanceof DBARegistrationRequestFragment) {
                                        ((DBARegistrationRequestFragment) childFragment).setProgramChangeValues(result);
                                    }
                                }
                            }

                            if (extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("getCitiesProvince")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = extras.getString("result");
                                Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                // City results can also target a ReturningRegistrationFragment in
                                // the same container, in which case the DBA checks below do not
                                // match.
                                if (fragment instanceof ReturningRegistrationFragment) {
                                    ((ReturningRegistrationFragment) fragment).setRetRegistrationCities(result);
                                }
                                if (fragment instanceof DBAFragmentNew) {
                                    Fragment childFragment = ((DBAFragmentNew) fragment).getFragment();
                                    if (childFragment instanceof DBARegistrationRequestFragment) {
                                        ((DBARegistrationRequestFragment) childFragment).setArticulationCities(result);
                                    }

                                    if (childFragment instanceof DBAContactDetailsFragment) {
                                        ((DBAContactDetailsFragment) childFragment).setArticulationCities(result);
                                    }

                                    if (childFragment instanceof DBAEmploymentInfoFragment) {
                                        ((DBAEmploymentInfoFragment) childFragment).setArticulationCities(result);
                                    }
                                }
                            }

                            // The OTP reply is matched on "Mode" with a capital M, unlike the
                            // other branches, which read "mode".
                            if (extras.containsKey("Mode") && ("" + extras.getString("Mode")).equalsIgnoreCase("authotp")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                confirmDialog(context, extras);
                            }

                            // Four save modes share this post-save handling. Only the first term
                            // checks containsKey; the others rely on a missing mode reading as
                            // "null". A non-JSON result throws here and skips the rest of the
                            // handling.
                            if ((extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("DBASave"))
                                    || ("" + extras.getString("mode")).equalsIgnoreCase("contactdetailssaveupdate")||
                                    (""+extras.getString("mode")).equalsIgnoreCase("qualificationsaveorupdate")||
                                    (""+extras.getString("mode")).equalsIgnoreCase("employeesaveorupdate")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = extras.getString("result");
                                JSONObject jsonObject=new JSONObject(result);
                                String detailsKey = "DBADetails";
                                // When several DBADetails entries carry RegistrationRequestId, the
                                // last one wins. With no DBADetails, the earlier id is kept.
                                if (JsonObjectParser.isContainsKey(jsonObject, detailsKey) && context != null) {
                                    JSONArray jsonArray = jsonObject.optJSONArray(detailsKey);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo = jsonArray.getJSONObject(i);
                                        String key1 = "RegistrationRequestId";
                                        if (JsonObjectParser.isContainsKey(jo, key1)) {
                                            reRegistrationServerId = JsonObjectParser.getString(key1, jo);
                                        }
                                    }
                                }

                                // Once a request id is known, every staged entry with a negative
                                // server id is uploaded with the request type recorded when it was
                                // staged, or the current newRequestType if none was recorded. Each
                                // upload replaces mProgressBarHandler.
                                if (reRegistrationServerId != null && reRegistrationServerId.trim().length() > 0) {
                                    for (int i = 0; i < mediaMap.size(); i++) {
                                        SpecialRequestMediaModel mediaModel = mediaMap.valueAt(i);
                                        if (mediaModel.getDocumentServerId() < 0) {
                                            String mediaKey = mediaMap.keyAt(i);
                                            String requestType = mediaRequestTypeMap.containsKey(mediaKey) ? mediaRequestTypeMap.get(mediaKey) : newRequestType;
                                            uploadMedia(mediaModel, requestType);
                                        }
                                    }
                                }
                                // Only "DBASave" gets the DBA-specific dialog; the contact,
                                // qualification and employment saves share the generic one.
                                if (("" + extras.getString("mode")).equalsIgnoreCase("DBASave")) {
                                    dbaSuccessDialog();
                                } else {
                                    successDialog();
                                }

                                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (fragment instanceof DBAFragmentNew) {
                                    Fragment childFragment = ((DBAFragmentNew) fragment).getFragment();
                                    if (childFragment instanceof DBARegistrationRequestFragment) {
                                        ((DBARegistrationRequestFragment) childFragment).setSaveVisibility();
                                    }
                                    if (childFragment instanceof DBAContactDetailsFragment) {
                                        ((DBAContactDetailsFragment) childFragment).setSaveVisibility();
                                    }
                                    // The parsed list is stored before updateUIDetails runs, so a
                                    // fragment that reads getStudentQualificationsListResponse
                                    // during the refresh sees the new data.
                                    if(childFragment instanceof DBAQualificationFragment) {
                                        ((DBAQualificationFragment) childFragment).setSaveVisibility();
                                        studentQualificationsListResponse=JsonObjectParser.fetchDBAStudentQualificationsListResponse(result);
                                        ((DBAQualificationFragment) childFragment).updateUIDetails();
                                    }
                                    // Same order for employments: store the parsed list first,
                                    // then ask the fragment to redraw.
                                    if(childFragment instanceof DBAEmploymentInfoFragment) {
                                        ((DBAEmploymentInfoFragment) childFragment).setSaveVisibility();
                                        studentEmploymentsListResponse=JsonObjectParser.fetchDBAStudentEmploymentsListResponse(result);
                                        ((DBAEmploymentInfoFragment) childFragment).updateUIDetails();
                                    }
                                }

                                // Clearing the flags means a later OTP confirmation does not send
                                // this form again.
                                isSendRegData = false;
                                isSendAttachment = false;
                            }

                            if (extras.containsKey("mode")) {
                                String mode = "" + extras.getString("mode");
                                // Upload replies. fileName must be present; a null value throws,
                                // and the entry is not marked. The key comes from removing the
                                // name prefix and extension, for example "DBA_R1_55_ID Copy_3.pdf"
                                // gives "ID Copy_3". This works only while registrationType, the
                                // registration number and the request id are unchanged since the
                                // upload.
                                if (mode.equalsIgnoreCase("ReRegSaveSupdocs") || mode.equalsIgnoreCase("OtherUpload")) {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    MainApplication.showShortToast(context, "Document Uploaded..");
                                    extras.getString("serverUrl");
                                    String fileName = extras.getString("fileName");
                                    String extension = ".png";
                                    if (fileName.contains(".")) {
                                        extension = fileName.substring(fileName.lastIndexOf("."));
                                    }
                                    // Other uploads get only a toast; supporting documents also
                                    // get a dialog.
                                    if (mode.equalsIgnoreCase("OtherUpload")) {
                                        MainApplication.showShortToast(context, "File Submitted successfully.");
                                    } else {
                                        articulationSuccessMediaDialog();
                                    }
                                    MancosaUserDetails userDetails = new MancosaUserDetails(context);
                                    String urmId = userDetails.getRegistrationNumber();
                                    String mediaKey = fileName.replace(registrationType + "_" + urmId + "_" + reRegistrationServerId + "_", "").replace(extension, "");
                                    SpecialRequestMediaModel mediaModel = getMedia(mediaKey);
                                    if (mediaModel != null) {
                                        // Server id 1 stops the post-save loop from uploading this
                                        // entry again.
                                        mediaModel.setDocumentServerId(1);
                                    }
                                    isSendRegData = false;
                                    isSendAttachment = false;
                                }
                            }
                        }
                        // Reached after any String success value, so the bar closes even for modes
                        // no branch handles.
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                    } else if (key.equals("error")) {
                        // The error text comes from getErrorMessage: a CNError gives its message,
                        // anything else its toString.
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                        extras.get(key);
                        String errMsg = getErrorMessage(extras, key);
                        MainApplication.showShortToast(context, errMsg);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Generic confirmation after the contact, qualification and employment saves.
     */
    private void successDialog() {
        try {
            Intent in = new Intent();
            in.putExtra("isUpdate", true);
            Utils.showDialogWithOkButton(this, "Data Submitted successfully.", false, in);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Confirmation shown after a supporting document upload other than OtherUpload.
     */
    private void articulationSuccessMediaDialog() {
        try {
            Intent in = new Intent();
            in.putExtra("isUpdate", true);
            Utils.showDialogWithOkButton(this, "File Submitted successfully.", false, in);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Confirmation after a "DBASave" reply.
     */
    private void dbaSuccessDialog() {
        try {
            Intent in = new Intent();
            in.putExtra("isUpdate", true);
            Utils.showDialogWithOkButton(this, "DBA registration request saved successfully.", false, in);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void registrationSuccessDialog() {
        try {
            Intent in = new Intent();
            in.putExtra("isUpdate", true);
            Utils.showDialogWithOkButton(this, "Thank You for the Response.\n\nYour online application was successful, a Registration Consultant will be in contact with you shortly. A system generated pro-forma invoice has been sent to your email address.", false, in);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A CNError gives its localized message; any other value gives its toString. A null value
     * throws inside the try, so the method returns an empty string.
     */
    public String getErrorMessage(Bundle bundle, String key) {
        String errorMsg = "";
        try {
            Object obj = bundle.get(key);
            if (obj instanceof CNError) {
                CNError error = (CNError) obj;
                errorMsg = error.getMessage(context);
            } else {
                errorMsg = obj.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return errorMsg;
    }

    @Override
    public void onDestroy() {
        // Stopping the queue keeps pending downloads from calling back into a destroyed activity.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up returns RESULT_OK to the caller. Every menu item is reported as handled because the
        // method always returns true.
        if (item.getItemId() == android.R.id.home) {
            try {
                this.setResult(RESULT_OK);
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return true;
    }

    /**
     * True only when the request id, after trimming, is non-empty and not the text "null" in any
     * case. Upload decisions in showApprovedDialog depend on it.
     */
    public boolean isCompletedPreRegistration() {
        try {
            if (reRegistrationServerId != null && !reRegistrationServerId.trim().equalsIgnoreCase("null") &&
                    reRegistrationServerId.trim().length() > 0) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public void updateSupportingDocsView() {
        try {
            // Only a DBAUploadDocumentsFragment showing inside DBAFragmentNew is refreshed;
            // otherwise nothing happens.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
            if (fragment instanceof DBAFragmentNew) {
                Fragment childFragment = ((DBAFragmentNew) fragment).getFragment();
                if (childFragment instanceof DBAUploadDocumentsFragment) {
                    ((DBAUploadDocumentsFragment) childFragment).updateSupportingDocsView();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public SpecialRequestMediaModel getMedia(int serverId, String docType, String docTypeId, String localMediaPath,
                                             String serverMediaPath, String typeOfScript, String moduleId, String docDescription) {
        // Builds a new media model with the display name equal to docType. Callers pass server id
        // -1 for staged local files and 1 for documents already on the server.
        SpecialRequestMediaModel model = new SpecialRequestMediaModel();
        model.setDocumentServerId(serverId);
        model.setDocumentType(docType);
        model.setDocumentTypeId(docTypeId);
        model.setDocumentDisplayName(docType);
        model.setLocalMediaPath(localMediaPath);
        model.setServerMediaPath(serverMediaPath);
        model.setTypeOfScript(typeOfScript);
        model.setModuleId(moduleId);
        model.setDocDescription(docDescription);
        return model;
    }

    /**
     * Returns null when nothing is staged under that key.
     */
    public SpecialRequestMediaModel getMedia(String docType) {
        if (mediaMap.containsKey(docType)) {
            return mediaMap.get(docType);
        }
        return null;
    }

    public SimpleArrayMap<String, SpecialRequestMediaModel> getMedia() {
        // Returns the live field, so changes made by callers show up in the uploads this activity
        // performs.
        return mediaMap;
    }

    public void setRegistrationUpdateView() {
    }



    // volley for binary data
    public static class InputStreamVolleyRequest extends Request<byte[]> {

        /**
         * Filled from the response headers in parseNetworkResponse; null until a response has been
         * parsed.
         */
        public Map<String, String> responseHeaders;
        private final Response.Listener<byte[]> mListener;
        // parameters of the request
        private Map<String, String> mParams;

        public InputStreamVolleyRequest(int method, String mUrl, Response.Listener<byte[]> listener,
                                        Response.ErrorListener errorListener, HashMap<String, String> params) {
            // Caching is off, so each download fetches fresh bytes from the server.
            super(method, mUrl, errorListener);
            setShouldCache(false);
            mListener = listener;
            // May be null, as downloadMedia passes. Volley only sends these params as a body for
            // POST or PUT, not for the GET used here.
            mParams = params;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            return mParams;
        }

        @Override
        protected void deliverResponse(byte[] response) {
            // Volley calls this on the main thread by default, so the listener can show toasts and
            // start activities.
            mListener.onResponse(response);
        }

        @Override
        protected com.android.volley.Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            responseHeaders = response.headers;
            // The raw body bytes are the result. The cache entry parsed from the headers goes
            // unused because caching is off.
            return com.android.volley.Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }

    }
}
