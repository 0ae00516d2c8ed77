/*
 * Base activity that reads the stored user profile and sends the student's credentials, with a
 * JSON body for each request mode, through WebserviceHandler. Subclasses use it to fetch profile,
 * notification, chat, exam, registration, bursary, payment and special-request data. Broadcasts
 * reaching DataReceiver go to the single observer held in the static mObservers; that receiver is
 * registered in onResume and unregistered in onPause. A second receiver on the "admin_channel"
 * action, and a pending copy in PrefManager checked on each resume, both open a timed question
 * dialog; the answer is checked against stored student details and sent back. The activity also
 * runs camera, gallery and document picking through Activity Result launchers, the
 * location-settings prompt and the terms-and-conditions links.
 */
package com.pelratec.mancosa.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.constants.SPKeyConstants;
import com.pelratec.mancosa.database.ExamModuleInfoDataStore;
import com.pelratec.mancosa.database.RandomQuestionsDataStore;
import com.pelratec.mancosa.database.ReportsSyncDateDataStore;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.OSAModels.ExamModuleInfoModel;
import com.pelratec.mancosa.models.OSAModels.RandomQuestionsModel;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoRequest.HeaderDetails;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoRequest.MainEntity;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.TermsAndConditions.TermsAndConditionsResponse;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.MancosaBroadcastReceiver;
import com.pelratec.mancosa.receiver.MancosaObserver;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.network.UserManager;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.imageView.MediaGalleryUtils;
import com.pelratec.mancosa.ui.imageView.RealPathUtil;
import com.pelratec.mancosa.ui.imageView.WebViewActivity;
import com.pelratec.mancosa.ui.registrations.TermsAndConditionsActivity;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityMancosa extends AppCompatActivity {

    /**
     * Created once per instance in onCreate; onResume registers it, onPause unregisters it, and
     * each case-request update it gets is passed to updateFragments.
     */
    DataReceiver dataReceiver;
    /**
     * Static, so one MancosaObserver is shared by every instance of this activity and its
     * subclasses; onCreate creates it only while it is null, and addObserver keeps at most one
     * observer attached to it.
     */
    protected static Observable mObservers;
    /**
     * Static reference set to the newest instance in onCreate; the launcher callbacks, toasts and
     * terms requests use it as their Context, so they act through whichever instance was created
     * last.
     */
    private static Context context;
    public static long mSigningSequence = 1;

    private PrefManager prefManager;
    /**
     * Static, so one countdown runs at a time across instances; startCounterTimer cancels the
     * previous one before it creates a new one.
     */
    protected static CountDownTimer mCountDownTimer;
    /**
     * Milliseconds left on the question countdown, shared with updateCountDownText; -1 until the
     * first timer starts, 180000 after each start or cancel, and the latest tick value while
     * running.
     */
    protected static long remainingTimeValue = -1;

    private boolean syncDataFromServer;
    private boolean isProfileDataExist = false;
    /**
     * Filled by getAllPageCallsInfo on the student chat path, which reads the student id from it.
     */
    private UserProfileModel userProfileModel = null;

    /**
     * Content Uri shared between a launch method and its result callback: launchCamera and
     * launchStorageCameraIntent store a newly inserted MediaStore entry here, and
     * galleryResultLauncher replaces it with the picked image.
     */
    private Uri imageUri;


    /**
     * Runs the full refresh with the stored credentials. It does nothing when offline or when no
     * stored profile has a non-blank user name. Notifications are fetched with the full flag false
     * and chat with it true. Exam module info and exam-auth details come last through their
     * boolean overloads, which read the profile again. All calls share one try block, so an
     * exception stops the requests after it.
     */
    protected void getDataFromServer() {
        try {
            if (!MainApplication.isInternetOn()) {
                return;
            }
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(MainActivityMancosa.this);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                getStudentProfileData(userName, password);
                getNonMaintainceData(userName, password);
                getMessageCategories(userName, password);
                getNotificationData(userName, password, "GetNotifications", false);
                getUserChatData(userName, password, "studentchat", true);
                getDataAssessmentStudentInfo(userName, password, "studentinfo");
                getDataExamModuleInfo(false);
                getDataAssessmentStudentInfo(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles "admin_channel" broadcasts while the activity is resumed. Only "OSAQuestion"
     * messages for a logged-in profile lead to a dialog. Before that, the pending copy in
     * PrefManager and the shown notification are cleared, so the same question is not offered
     * again on the next resume.
     */
    private final BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            try {
                UserProfileDataStore objDataStore = new UserProfileDataStore();
                UserProfileModel profileModel = objDataStore.getProfileData(MainActivityMancosa.this);
                if (profileModel == null || profileModel.getUserName() == null || profileModel.getUserName().trim().length() <= 0) {
                    return;
                }

                String title = intent.getStringExtra("title");
                String message = intent.getStringExtra("message");
                String keyType = intent.getStringExtra("keyType");
                String keyId = intent.getStringExtra("keyId");
                String timers = intent.getStringExtra("time");
                String timeZoneId = "";
                String keyMainId = "";
                // timeZone and keyMainId are optional extras; concatenating with "" turns a
                // present but null extra into the text "null" instead of null, so the
                // equalsIgnoreCase calls below cannot throw.
                if (intent.hasExtra("timeZone")) {
                    timeZoneId = "" + intent.getStringExtra("timeZone");
                }
                if (intent.hasExtra("keyMainId")) {
                    keyMainId = "" + intent.getStringExtra("keyMainId");
                }
                if (keyType != null && keyType.equalsIgnoreCase("OSAQuestion")) {
                    clearNotification();
                    prefManager.setNotificationData("");
                    // Expiry is checked only for a time value longer than five characters that
                    // parses to a positive long; otherwise the question is shown unchecked.
                    // Example: sent at T with the clock at T+200000 ms is past T+180000, so it is
                    // dropped.
                    if (timers != null && timers.length() > 5) {
                        long expiredTime = NumberUtil.convertTolong(timers, 0);
                        if (expiredTime > 0) {
                            // A question is only valid for three minutes after it was sent
                            if (timeZoneId.equalsIgnoreCase("africa/harare") && DateUtils.getSouthAfricaTime() > (expiredTime + (3 * 60 * 1000))) {
                                return;
                            } else if (!timeZoneId.equalsIgnoreCase("africa/harare") && System.currentTimeMillis() > (expiredTime + (3 * 60 * 1000))) {
                                MainApplication.showToast(context, "Expired");
                                return;
                            }
                        }
                    }
                    questionDialog(keyId, title, message, timers, keyMainId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static context and prefManager are set first, because isViewOSADetails, both
        // receivers and the question dialog read prefManager.
        context = this;
        prefManager = new PrefManager(this);
        try {
            if (mObservers == null) {
                mObservers = new MancosaObserver();
            }
            if (dataReceiver == null) {
                dataReceiver = new DataReceiver();
            }
            // Registered in each onResume. onPause unregisters it, so questions
            // broadcast while the activity is paused are not shown by this receiver.

            // A non-empty stored Firebase id marks the user session as active. An exception here
            // skips getStudentQuestionsInfo below.
            if (!prefManager.getFirebaseId().equalsIgnoreCase("")) {
                prefManager.setUserSession(true);
            }
            // Asks the server for exam questions once per creation; getStudentQuestionsInfo
            // decides whether a request is actually sent.
            getStudentQuestionsInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ContextCompat with RECEIVER_NOT_EXPORTED keeps the "admin_channel" receiver closed to
     * broadcasts from other apps; any failure is printed and ignored.
     */
    private void registerStudentQuestionsInfo() {
        try {
            ContextCompat.registerReceiver(this, myReceiver, new IntentFilter("admin_channel"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * unregisterReceiver throws when the receiver is not registered, for example after a failed
     * register; the exception is printed and swallowed so that onPause carries on.
     */
    private void unregisterStudentQuestionsInfo() {
        try {
            unregisterReceiver(myReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests "ExamsInfo" and then the combined module and exam-auth data, passing isFull only to
     * the second request; both need a stored profile with a non-blank user name.
     */
    public void getDataExamModuleInfo(boolean isFull) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(MainActivityMancosa.this);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                getDataExamModuleInfo(profileModel.getUserName(), profileModel.getPassword(), "ExamsInfo");
                getCombinedModuleExamAuthInfo(isFull);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a HeaderDetails with mode "GetDefferalInfo" in a MainEntity whose Datanames is
     * "HeaderDetails", serialises it with JsonObjectBuilder and sends it. The same mode string
     * also goes to the handler as the request key. The Context argument is used only to read the
     * profile.
     */
    public void getDeferralInfoData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                HeaderDetails headerDetails = new HeaderDetails();
                headerDetails.setMode("GetDefferalInfo");
                MainEntity objEntity = new MainEntity();
                objEntity.setDatanames("HeaderDetails");
                objEntity.setHeaderDetails(headerDetails);
                String jsonStr = JsonObjectBuilder.GetDeferralnfoRequest(objEntity);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getDeferralInfoData(userName, password, jsonStr + "", "GetDefferalInfo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as getDeferralInfoData, using the de-registration request classes and mode
     * "GetDeRegInfo".
     */
    public void getDeRegistrationInfoData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataRequest.HeaderDetails headerDetails = new com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataRequest.HeaderDetails();
                headerDetails.setMode("GetDeRegInfo");
                com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataRequest.MainEntity objEntity = new com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataRequest.MainEntity();
                objEntity.setDatanames("HeaderDetails");
                objEntity.setHeaderDetails(headerDetails);
                String jsonStr = JsonObjectBuilder.getDeRegDataRequest(objEntity);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getDeRegInfoData(userName, password, jsonStr + "", "GetDeRegInfo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Lists aegrotat requests: mode "aegrotatlist" in the same HeaderDetails and MainEntity
     * wrapper, sent through getAegroataListData.
     */
    public void getAegrotatListData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatListRequest.HeaderDetails headerDetails = new com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatListRequest.HeaderDetails();
                headerDetails.setMode("aegrotatlist");
                com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatListRequest.MainEntity objEntity = new com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatListRequest.MainEntity();
                objEntity.setDatanames("HeaderDetails");
                objEntity.setHeaderDetails(headerDetails);
                String jsonStr = JsonObjectBuilder.getAegrotatListRequest(objEntity);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getAegroataListData(userName, password, jsonStr + "", "aegrotatlist");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches one aegrotat request. Its id goes into HeaderDetails next to mode "getaegrotat"
     * exactly as given, with no check for null or empty.
     */
    public void getAegrotatInfoData(Context context, String aegrotatRequestId) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataRequest.HeaderDetails headerDetails = new com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataRequest.HeaderDetails();
                headerDetails.setMode("getaegrotat");

                headerDetails.setAegrotatRequestId(aegrotatRequestId);
                com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataRequest.MainEntity objEntity = new com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataRequest.MainEntity();
                objEntity.setDatanames("HeaderDetails");
                objEntity.setHeaderDetails(headerDetails);
                String jsonStr = JsonObjectBuilder.getAegrotatDataRequest(objEntity);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getAegrotatInfoData(userName, password, jsonStr + "", "getaegrotat");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Program change info uses the same model wrapper with mode "GetProgramChangeInfo".
     */
    public void getProgramChangeInfoData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                com.pelratec.mancosa.models.SpecialRequest.programchange.get.ProgramChangeInfoRequest.HeaderDetails headerDetails = new com.pelratec.mancosa.models.SpecialRequest.programchange.get.ProgramChangeInfoRequest.HeaderDetails();
                headerDetails.setMode("GetProgramChangeInfo");
                com.pelratec.mancosa.models.SpecialRequest.programchange.get.ProgramChangeInfoRequest.MainEntity objEntity = new com.pelratec.mancosa.models.SpecialRequest.programchange.get.ProgramChangeInfoRequest.MainEntity();
                objEntity.setDatanames("HeaderDetails");
                objEntity.setHeaderDetails(headerDetails);
                String jsonStr = JsonObjectBuilder.getProgramChangeInfoRequest(objEntity);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getProgramChangeInfoData(userName, password, jsonStr + "", "GetProgramChangeInfo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the common header for "getRegType" and wraps it by hand as
     * {"Datanames":"HeaderDetails","HeaderDetails":{...}}; the JSONObject's string form is what
     * gets sent. getDBARegistrationProcessData sends the same body to a different handler method.
     */
    public void getRegistrationProcessData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject headerDetailsObject = JsonObjectBuilder.getCommonDetails("getRegType");
                JSONObject eligibilityObjects = new JSONObject();
                eligibilityObjects.put("Datanames", "HeaderDetails");
                eligibilityObjects.put("HeaderDetails", headerDetailsObject);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getRegistrationProcessData(userName, password, eligibilityObjects + "", "getRegType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mode "BasicInfoandRequestTypes" through getRegistrationChangeData. The elective, exemption
     * and previous-request methods below reuse that handler method with their own modes, so only
     * the mode string tells those requests apart.
     */
    public void getRegistrationChangeData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject headerDetailsObject = JsonObjectBuilder.getCommonDetails("BasicInfoandRequestTypes");
                JSONObject eligibilityObjects = new JSONObject();
                eligibilityObjects.put("Datanames", "HeaderDetails");
                eligibilityObjects.put("HeaderDetails", headerDetailsObject);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getRegistrationChangeData(userName, password, eligibilityObjects + "", "BasicInfoandRequestTypes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current and new qualification and option ids together under one mode via
     * getProgramChangeDetails; the four ids must stay in the order that builder call expects.
     */
    public void getProgramChangeModules(Context context, String qualificationNameId, String optionNumberId, String newqualificationNameId, String newoptionNumberId) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject headerDetailsObject = JsonObjectBuilder.getProgramChangeDetails("ProgramChangeRequestForRegistrationOptionNumberChange", qualificationNameId, optionNumberId, newqualificationNameId, newoptionNumberId);
                JSONObject eligibilityObjects = new JSONObject();
                eligibilityObjects.put("Datanames", "HeaderDetails");
                eligibilityObjects.put("HeaderDetails", headerDetailsObject);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getProgramChangeData(userName, password, eligibilityObjects + "", "ProgramChangeRequestForRegistrationOptionNumberChange");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mode "viewbursary"; getBursaryCompanyData sends "bursarycompany" through the same
     * getBursaryChangeData handler method.
     */
    public void getBursaryData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject headerDetailsObject = JsonObjectBuilder.getCommonDetails("viewbursary");
                JSONObject eligibilityObjects = new JSONObject();
                eligibilityObjects.put("Datanames", "HeaderDetails");
                eligibilityObjects.put("HeaderDetails", headerDetailsObject);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getBursaryChangeData(userName, password, eligibilityObjects + "", "viewbursary");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bursary company list, mode "bursarycompany", wrapped in the Datanames envelope.
     */
    public void getBursaryCompanyData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject headerDetailsObject = JsonObjectBuilder.getCommonDetails("bursarycompany");
                JSONObject eligibilityObjects = new JSONObject();
                eligibilityObjects.put("Datanames", "HeaderDetails");
                eligibilityObjects.put("HeaderDetails", headerDetailsObject);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getBursaryChangeData(userName, password, eligibilityObjects + "", "bursarycompany");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Elective change request data, mode "ElactiveChangeRequest", sent through the
     * registration-change handler method.
     */
    public void getElectiveChangeData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject headerDetailsObject = JsonObjectBuilder.getCommonDetails("ElactiveChangeRequest");
                JSONObject eligibilityObjects = new JSONObject();
                eligibilityObjects.put("Datanames", "HeaderDetails");
                eligibilityObjects.put("HeaderDetails", headerDetailsObject);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getRegistrationChangeData(userName, password, eligibilityObjects + "", "ElactiveChangeRequest");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Exemption change request data, mode "ExemptionsChangeRequest", sent through the same
     * registration-change handler method.
     */
    public void getManageExemptionsData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject headerDetailsObject = JsonObjectBuilder.getCommonDetails("ExemptionsChangeRequest");
                JSONObject eligibilityObjects = new JSONObject();
                eligibilityObjects.put("Datanames", "HeaderDetails");
                eligibilityObjects.put("HeaderDetails", headerDetailsObject);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getRegistrationChangeData(userName, password, eligibilityObjects + "", "ExemptionsChangeRequest");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drop-down values for earlier requests, mode "getdropdownpreviousrequestinfo", through the
     * registration-change handler method.
     */
    public void getDropDownPreviousRequestData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject headerDetailsObject = JsonObjectBuilder.getCommonDetails("getdropdownpreviousrequestinfo");
                JSONObject eligibilityObjects = new JSONObject();
                eligibilityObjects.put("Datanames", "HeaderDetails");
                eligibilityObjects.put("HeaderDetails", headerDetailsObject);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getRegistrationChangeData(userName, password, eligibilityObjects + "", "getdropdownpreviousrequestinfo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same "getRegType" body as getRegistrationProcessData, but handed to
     * getDBARegistrationProcessData, which getRetRegistrationCities also uses.
     */
    public void getDBARegistrationProcessData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject headerDetailsObject = JsonObjectBuilder.getCommonDetails("getRegType");
                JSONObject eligibilityObjects = new JSONObject();
                eligibilityObjects.put("Datanames", "HeaderDetails");
                eligibilityObjects.put("HeaderDetails", headerDetailsObject);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getDBARegistrationProcessData(userName, password, eligibilityObjects + "", "getRegType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Registers both receivers, then opens any question still stored in PrefManager.
     * super.onResume runs last and still runs when any of these steps throws, because the failure
     * is caught.
     */
    @Override
    protected void onResume() {
        try {
            registerStudentQuestionsInfo();
            dataReceiver.registerReceiver(this);
            questionDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();

    }

    /**
     * Pairs with onResume; once the receivers are unregistered, this activity does not see
     * "admin_channel" questions until the next resume, when questionDialog() reads any copy kept
     * in PrefManager.
     */
    @Override
    protected void onPause() {
        try {
            unregisterStudentQuestionsInfo();
            dataReceiver.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Unlike most request methods here, this one takes the credentials from the caller instead of
     * reading the profile; mode "MessageCategories".
     */
    public void getMessageCategories(String userName, String password) {
        try {
            com.pelratec.mancosa.models.Notifications.get.MessageCategoriesRequest.MainEntity objEntity = new com.pelratec.mancosa.models.Notifications.get.MessageCategoriesRequest.MainEntity();
            objEntity.setMode("MessageCategories");
            String jsonStr = JsonObjectBuilder.getMessageCategoriesRequest(objEntity);
            WebserviceHandler.getInstance(MainActivityMancosa.this).getMessageCategories(userName, password, jsonStr.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the "profile" common data with the credentials supplied by the caller, as
     * getDataFromServer does.
     */
    public void getStudentProfileData(String userName, String password) {
        try {
            JSONObject jsonObject = JsonObjectBuilder.getCommonData("profile");
            WebserviceHandler.getInstance(MainActivityMancosa.this).getStudentProfileDetails(userName, password, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the profile itself and returns early without one; the handler receives both
     * "CombinedModuleExamAuthInfo" and the "ExamAuthGetData" route, plus isFull.
     */
    public void getCombinedModuleExamAuthInfo(boolean isFull) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(MainActivityMancosa.this);
            if (profileModel == null || profileModel.getUserName() == null || profileModel.getUserName().trim().length() <= 0) {
                return;
            }
            String userName = profileModel.getUserName();
            String password = profileModel.getPassword();
            JSONObject jsonObject = JsonObjectBuilder.getCommonData("CombinedModuleExamAuthInfo");
            WebserviceHandler.getInstance(MainActivityMancosa.this).getCombinedModuleExamAuthInfo(userName, password, jsonObject + "", "CombinedModuleExamAuthInfo", "ExamAuthGetData", isFull);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode "Nonmaintenance" with the caller's credentials.
     */
    public void getNonMaintainceData(String userName, String password) {
        try {
            JSONObject jsonObject = JsonObjectBuilder.getCommonData("Nonmaintenance");
            WebserviceHandler.getInstance(MainActivityMancosa.this).getNonMaintenanceDetails(userName, password, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Document list request, built from a DocumentsListRequest entity with mode "Documents".
     */
    public void getDocumentsProcessData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                com.pelratec.mancosa.models.Documents.get.DocumentsListRequest.MainEntity objEntity = new com.pelratec.mancosa.models.Documents.get.DocumentsListRequest.MainEntity();
                objEntity.setMode("Documents");
                String jsonStr = JsonObjectBuilder.getDocumentsListRequest(objEntity);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getDocumentsProcessData(userName, password, jsonStr + "", "Documents");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the "MarksView" common data with the stored credentials.
     */
    public void getExamResultsData(Context context, String examID) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject jsonObject = JsonObjectBuilder.getCommonData("MarksView");
                WebserviceHandler.getInstance(MainActivityMancosa.this).getExamResults(userName, password, jsonObject + "", "MarksView");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the "GetSpecialRequestAccess" common data with the stored credentials.
     */
    public void getSpecialRequestsData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject jsonObject = JsonObjectBuilder.getCommonData("GetSpecialRequestAccess");
                WebserviceHandler.getInstance(MainActivityMancosa.this).getSpecialRequests(userName, password, jsonObject + "", "GetSpecialRequestAccess");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts infoType on the "CommunicationGetData" route with isFull false; getDataFromServer
     * calls it with "studentinfo".
     */
    void getDataAssessmentStudentInfo(String userName, String password, String infoType) {
        try {
            JSONObject jsonObject = JsonObjectBuilder.getCommonData(infoType);
            WebserviceHandler.getInstance(MainActivityMancosa.this).getDataAssessmentStudentInfo(userName, password, jsonObject + "", infoType, "CommunicationGetData", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three-argument form that sends the common data for infoType; getDataExamModuleInfo(boolean)
     * calls it with "ExamsInfo".
     */
    void getDataExamModuleInfo(String userName, String password, String infoType) {
        try {
            JSONObject jsonObject = JsonObjectBuilder.getCommonData(infoType);
            WebserviceHandler.getInstance(MainActivityMancosa.this).getDataExamModuleInfo(userName, password, jsonObject + "", infoType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the "Countries" common data with the stored credentials.
     */
    public void getCountriesData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject jsonObject = JsonObjectBuilder.getCommonData("Countries");
                WebserviceHandler.getInstance(MainActivityMancosa.this).getCountriesData(userName, password, jsonObject + "", "Countries");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wraps "getregcountry" in the Datanames envelope and sends it through getArticulationData on
     * the WebserviceHandler for the given context, not for this activity.
     */
    public void getCountryValues(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject jsonObject = JsonObjectBuilder.getCommonData("getregcountry");
                JSONObject eligibilityObjects = new JSONObject();
                eligibilityObjects.put("Datanames", "HeaderDetails");
                eligibilityObjects.put("HeaderDetails", jsonObject);
                WebserviceHandler.getInstance(context).getArticulationData(userName, password, eligibilityObjects + "", "getregcountry");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the header by hand with Mode "getCitiesProvince" and the given CountryId; for
     * example, countryId "5" gives HeaderDetails {"Mode":"getCitiesProvince","CountryId":"5"}
     * inside the usual envelope.
     */
    public void getRetRegistrationCities(Context context, String countryId) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Mode", "getCitiesProvince");
                jsonObject.put("CountryId", countryId);
                JSONObject eligibilityObjects = new JSONObject();
                eligibilityObjects.put("Datanames", "HeaderDetails");
                eligibilityObjects.put("HeaderDetails", jsonObject);
                WebserviceHandler.getInstance(context).getDBARegistrationProcessData(userName, password, eligibilityObjects + "", "getCitiesProvince");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests "StudentExamAuthMainDetails" on the "ExamAuthGetData" route and passes isFull
     * through; getDataFromServer calls it with false.
     */
    public void getDataAssessmentStudentInfo(boolean isFull) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(MainActivityMancosa.this);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject jsonObject = JsonObjectBuilder.getCommonData("StudentExamAuthMainDetails");
                WebserviceHandler.getInstance(MainActivityMancosa.this).getDataAssessmentStudentInfo(userName, password, jsonObject + "", "StudentExamAuthMainDetails", "ExamAuthGetData", isFull);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends type 1 when a last sync date is stored for "GET_NOTIFICATIONS_DATA" and 0 otherwise,
     * together with that date or "", page size 50 and page number 0. A failure while reading the
     * date falls back to 0 and "".
     */
    public void getNotificationData(String userName, String password, String keyType, boolean isFull) {
        try {
            ReportsSyncDateDataStore objDataStore = new ReportsSyncDateDataStore();
            String lastSyncDate = "";
            int newUpdate = 0;
            try {
                lastSyncDate = objDataStore.getLastSyncDateStrig(this, "GET_NOTIFICATIONS_DATA");
                if (!TextUtils.isEmpty(lastSyncDate)) {
                    newUpdate = 1;
                } else {
                    lastSyncDate = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                lastSyncDate = "";
            }
            getAllPageCallsInfo(context, userName, password, newUpdate, 50, 0, lastSyncDate, keyType, isFull);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as getNotificationData, but keyed on "GET_MEMBER_CHAT_DATA" and starting at page number
     * 1, where notifications start at 0.
     */
    public void getUserChatData(String userName, String password, String keyType, boolean isFull) {
        try {
            ReportsSyncDateDataStore objDataStore = new ReportsSyncDateDataStore();
            String lastSyncDate = "";
            int newUpdate = 0;
            try {
                lastSyncDate = objDataStore.getLastSyncDateStrig(this, "GET_MEMBER_CHAT_DATA");
                if (!TextUtils.isEmpty(lastSyncDate)) {
                    newUpdate = 1;
                } else {
                    lastSyncDate = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                lastSyncDate = "";
            }
            getAllPageCallsInfo(context, userName, password, newUpdate, 50, 1, lastSyncDate, keyType, isFull);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one page's request body and hands it, with pageSize and syncDate, to
     * WebserviceHandler.getAllPageCallsInfo. For "studentchat" in any case, the body comes from
     * getCommonDetails with the student id. Any other keyType fills a GetNotificationsRequest
     * entity carrying type, page number and page size but not syncDate.
     */
    public void getAllPageCallsInfo(Context context, String userName, String password, int type, int pageSize, int pageNumber, String syncDate, String keyType, boolean isFull) {
        try {
            String jsonStr = "";
            if (keyType.equalsIgnoreCase("studentchat")) {
                UserProfileDataStore objDataStore = new UserProfileDataStore();
                UserProfileModel profileModel = objDataStore.getProfileData(context);
                if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                    // The profile is cached in the field; if none is stored, the earlier cached
                    // value is used, and a null cache makes getStudentId throw into the catch
                    // below, so no request is sent.
                    userProfileModel = profileModel;
                }
                jsonStr = JsonObjectBuilder.getCommonDetails(keyType, userProfileModel.getStudentId(), type, pageSize, pageNumber, syncDate).toString();
            } else {
                com.pelratec.mancosa.models.Notifications.get.GetNotificationsRequest.MainEntity objEntity = new com.pelratec.mancosa.models.Notifications.get.GetNotificationsRequest.MainEntity();
                objEntity.setMode(keyType);
                objEntity.setType(type);
                objEntity.setPageNumber(pageNumber);
                objEntity.setPageSize(pageSize);
                jsonStr = JsonObjectBuilder.getNotificationsRequest(objEntity);
            }
            WebserviceHandler.getInstance(context).getAllPageCallsInfo(context, userName, password, jsonStr, keyType, pageSize, syncDate, isFull);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mode "GetOnlinePayments" with payment detail id "0", built from the GetOnlinePaymentsRequest
     * entity.
     */
    public void getPaymentsProcessData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                com.pelratec.mancosa.models.Payments.GetOnlinePaymentsRequest.MainEntity objEntity = new com.pelratec.mancosa.models.Payments.GetOnlinePaymentsRequest.MainEntity();
                objEntity.setMode("GetOnlinePayments");
                objEntity.setPaymentDetailId("0");
                String jsonStr = JsonObjectBuilder.getOnlinePaymentsRequest(objEntity);
                WebserviceHandler.getInstance(MainActivityMancosa.this).getPaymentsProcessData(userName, password, jsonStr + "", "GetOnlinePayments");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static helper that shows a long Snackbar on the given view: a space before the message, gray
     * background, white bold centred text at least as wide as the view. The context is used only
     * to resolve the gray colour.
     */
    public static void showSnackBar(String message, View view, Context context) {
        try {
            Snackbar snackbar = Snackbar.make(view, " " + message, Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setMinimumWidth(view.getWidth());
            textView.setTextColor(Color.WHITE);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True when either the GPS or the network location provider is on; false when the
     * LocationManager service is unavailable.
     */
    public boolean checkIfLocationOpened() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Client built by setLocation; it is kept so that a later call and onDestroy can disconnect
     * it.
     */
    GoogleApiClient mGoogleApiClient = null;

    /**
     * Starts the location-settings prompt only when online and the GPS provider is off. Any
     * previous client is disconnected, and a new one is built with the LocationServices API and
     * connected; its onConnected hands off to onConnectedLocation. Returns true only when that
     * connect was started. An enabled GPS, no network or an exception all return false. An enabled
     * network provider alone does not stop the prompt, unlike in checkIfLocationOpened.
     */
    public boolean setLocation() {
        boolean isOk = false;
        try {
            if (MainApplication.isInternetOn()) {
                LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
                if (lm != null) {
                    boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (!gps_enabled) {
                        if (mGoogleApiClient != null) {
                            mGoogleApiClient.disconnect();
                        }
                        mGoogleApiClient = new GoogleApiClient.Builder(this)
                                .addApi(LocationServices.API)
                                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                                    @Override
                                    public void onConnected(@Nullable Bundle bundle) {
                                        onConnectedLocation(bundle, mGoogleApiClient);
                                    }

                                    @Override
                                    public void onConnectionSuspended(int i) {
                                    }
                                })
                                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                                    @Override
                                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                                    }
                                }).build();
                        mGoogleApiClient.connect();
                        isOk = true;
                        return isOk;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOk;
    }


    /**
     * Answer attempts in the current question dialog; questionDialog resets it to 0 and each OK
     * press adds one.
     */
    int count = 0;

    /**
     * Checks the device settings against a high-accuracy request (10000 ms interval, 5000 ms
     * fastest) with setAlwaysShow(true). Success needs no action. A ResolvableApiException opens
     * the system dialog with request code SPKeyConstants.GPS_ENABLE_REQUEST, whose result comes
     * back to this activity. Other failures are ignored.
     */
    public void onConnectedLocation(Bundle bundle, GoogleApiClient mGoogleApiClient) {
        try {
            LocationRequest mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setInterval(10000);
            mLocationRequest.setFastestInterval(5000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
            builder.setAlwaysShow(true);
            Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(context).checkLocationSettings(builder.build());
            result.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                }
            });
            result.addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    if (e instanceof ResolvableApiException) {
                        try {
                            ResolvableApiException resolvable = (ResolvableApiException) e;
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            resolvable.startResolutionForResult(MainActivityMancosa.this, SPKeyConstants.GPS_ENABLE_REQUEST);
                        } catch (Exception e1) {
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the intent to the shared MancosaObserver's setValue; nothing happens when mObservers
     * is null or is some other Observable.
     */
    public void updateFragments(Intent intent) {
        try {
            if (MainActivityMancosa.mObservers != null && MainActivityMancosa.mObservers instanceof MancosaObserver) {
                ((MancosaObserver) MainActivityMancosa.mObservers).setValue(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(String message) {
    }

    /**
     * Keeps a single observer: every current observer is removed first, then the argument is added
     * only if it is an Observer, so any other argument just empties the list. The parameter
     * shadows the static field, hence the class-qualified name.
     */
    public void addObserver(Object mObservers) {
        try {
            if (MainActivityMancosa.mObservers != null) {
                MainActivityMancosa.mObservers.deleteObservers();
                if (mObservers instanceof Observer) {
                    MainActivityMancosa.mObservers.addObserver((Observer) mObservers);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every observer, not only the one passed in; the argument is not used.
     */
    public void deleteObserver(Object mObservers) {
        try {
            if (MainActivityMancosa.mObservers != null) {
                MainActivityMancosa.mObservers.deleteObservers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives each stored image path tagged "media" and each document path tagged "file"; its
     * body here is empty, so the paths take effect only where a subclass overrides it.
     */
    public void addMediaFile(String filePath, String mediaType) {
    }


    @Override
    public void onDestroy() {
        try {
            // Disconnects the location client built by setLocation before the activity goes away.
            if (mGoogleApiClient != null) {
                mGoogleApiClient.disconnect();
            }
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the device's Firebase id under mode "updatefirebaseid" in the Datanames envelope,
     * using the caller's credentials and context.
     */
    public void sendFirebaseId(Context context, String userName, String password, String firebaseId) {
        try {
            JSONObject jsonObject = JsonObjectBuilder.geFirebaseDetails("updatefirebaseid", firebaseId);
            JSONObject eligibilityObjects = new JSONObject();
            eligibilityObjects.put("Datanames", "HeaderDetails");
            eligibilityObjects.put("HeaderDetails", jsonObject);
            WebserviceHandler.getInstance(context).sendFirebaseDetailsDetails(userName, password, eligibilityObjects.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the stored eligibility flag is "yes" or "y" in any case; null, any other text
     * or an exception gives false.
     */
    protected boolean isViewOSADetails() {
        boolean isViewOSA = false;
        try {
            String isEligible = prefManager.isEligibleForOSA();
            if (isEligible != null) {
                if (isEligible.equalsIgnoreCase("yes") || isEligible.equalsIgnoreCase("y")) {
                    isViewOSA = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isViewOSA;
    }


    /**
     * Sends a request only when online, logged in and OSA-eligible. It loads today's exam modules
     * for the server-formatted date and sends one "StudentQuestions" request as soon as any module
     * is inside its exam window. The break stops after the first match, so several open modules
     * still give one request; no match sends nothing.
     */
    void getStudentQuestionsInfo() {
        try {
            if (!MainApplication.isInternetOn()) {
                return;
            }

            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(MainActivityMancosa.this);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                if (isViewOSADetails()) {
                    Date todaysDate = new Date();
                    String formatedDate = DateUtils.getServerDate(todaysDate, true);
                    ExamModuleInfoDataStore objModuleInfoDataStore = new ExamModuleInfoDataStore();
                    ArrayList<ExamModuleInfoModel> models = objModuleInfoDataStore.getTodaysModules(context, formatedDate);
                    for (int i = 0; i < models.size(); i++) {
                        if (isViewAuthenticate(models.get(i))) {
                            JSONObject jsonObject = JsonObjectBuilder.getCommonData("StudentQuestions");
                            WebserviceHandler.getInstance(MainActivityMancosa.this).getStudentQuestionsInfo(userName, password, jsonObject + "", "StudentQuestions");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Joins the date part before the first space of the examination date with the start and end
     * times and parses both as "yyyy-MM-dd HH:mm". The window is inclusive at both ends and is
     * compared with getSouthAfricaTime. Example: start 09:00 and end 11:00 count from 09:00 up to
     * and including 11:00 that day. A missing field or a parse failure gives false.
     */
    public boolean isViewAuthenticate(ExamModuleInfoModel model) {
        boolean isDisplay = false;
        try {
            String[] examDates = model.getExaminationDate().split(" ");
            String fromTime = examDates[0] + " " + model.getExaminationStartTime();
            String toTime = examDates[0] + " " + model.getExaminationEndTime();
            long fromDate = DateUtils.getTimeStamp(fromTime, "yyyy-MM-dd HH:mm");
            long ToDate = DateUtils.getTimeStamp(toTime, "yyyy-MM-dd HH:mm");
            long currentServerDateTime = DateUtils.getSouthAfricaTime();
            if (currentServerDateTime >= fromDate && currentServerDateTime <= ToDate) {
                isDisplay = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDisplay;
    }


    /**
     * Shows the non-cancellable answer dialog with a 180000 ms countdown. Stored notification data
     * is cleared and the attempt count reset before anything is built. The question model looked
     * up by keyId decides which check runs; with no model, the answer is still sent, with result
     * false.
     */
    public void questionDialog(final String keyId, String title, String message, String timers, String keyMainId) {
        try {
            PrefManager manager = new PrefManager(this);
            manager.setNotificationData("");
            count = 0;
            final RandomQuestionsModel model = new RandomQuestionsDataStore().getData(this, keyId);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(MainActivityMancosa.this);
            View convertView = inflater.inflate(R.layout.question_dialog, null);
            TextView tvQuestion = (TextView) convertView.findViewById(R.id.tvQuestion);
            TextView tvCountDown = (TextView) convertView.findViewById(R.id.tvCountDown);
            TextView tvHeading = (TextView) convertView.findViewById(R.id.tvTitle);
            TextView tvCancel = (TextView) convertView.findViewById(R.id.tvCancel);
            TextView tvOk = (TextView) convertView.findViewById(R.id.tvOk);
            final EditText etQuestionAnswer = (EditText) convertView.findViewById(R.id.etQuestionAnswer);
            Utils.editTextOnTouchFocusable(this, etQuestionAnswer);
            Utils.etTextChangeListenerNew(etQuestionAnswer);
            tvQuestion.setText(message);
            tvHeading.setText(title);
            // For a DOB question, the hint asks for the year only, which is the only form
            // validDate accepts.
            if (model != null && model.getQuestionType().equalsIgnoreCase("DOB")) {
                tvQuestion.setText(message + " (YYYY - Eq: 1992)");
            }
            builder.setView(convertView);
            builder.setCancelable(false);
            final AlertDialog alert = builder.create();
            try {
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            alert.show();
            // The countdown starts after show; its onFinish dismisses this dialog if it is still
            // open.
            startCounterTimer(tvCountDown, alert);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        cancelTimer();
                        clearNotification();
                        alert.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // count rises before the empty check, so a blank press also uses up an
                        // attempt.
                        count = count + 1;
                        // Reset errors
                        etQuestionAnswer.setError("");
                        String answer = etQuestionAnswer.getText().toString().trim();
                        if (TextUtils.isEmpty(answer)) {
                            etQuestionAnswer.setError(getString(R.string.error_field_required));
                            return;
                        }
                        // result starts true and only a second failed check clears it. If the
                        // question model or the student details are missing, or the checks throw,
                        // the answer is sent with result false, as it could not be checked.
                        boolean result = true;
                        try {
                            // All checks below work the same way: a mismatch on the first try
                            // shows an error and keeps the dialog open, while on a later try it
                            // only sets result false and the answer is sent anyway. Example: a
                            // wrong surname twice is sent with false; wrong, then right, is sent
                            // with true.
                            StudentDetailsModel detailsModel = new StudentDetailsDataStore().getData(context, "");
                            if (model != null && detailsModel != null) {
                                String idNumber = new PrefManager(MainActivityMancosa.this).getIDNumber();
                                // The ID number check is skipped when no ID number is stored or
                                // the stored value is the text "null"; the comparison ignores
                                // case.
                                if (model.getQuestionType().equalsIgnoreCase("IDNumber") && (idNumber != null && idNumber.length() > 0) && !idNumber.equalsIgnoreCase("null") && !answer.equalsIgnoreCase(idNumber)) {
                                    if (count < 2) {
                                        etQuestionAnswer.setError("Please Enter Valid Data!!");
                                        return;
                                    } else {
                                        result = false;
                                    }
                                }
                                if (model.getQuestionType().equalsIgnoreCase("Surname") && !answer.equalsIgnoreCase(detailsModel.getSurname())) {
                                    if (count < 2) {
                                        etQuestionAnswer.setError("Please Enter Valid Data!!");
                                        return;
                                    } else {
                                        result = false;
                                    }
                                }

                                // Any question type containing "email" in any case is checked
                                // against the trimmed stored email; a null stored email skips the
                                // check.
                                if (model.getQuestionType().toLowerCase().contains("email") && detailsModel.getEmail() != null && !answer.equalsIgnoreCase(detailsModel.getEmail().trim())) {
                                    if (count < 2) {
                                        etQuestionAnswer.setError("Please Enter Valid Data!!");
                                        return;
                                    } else {
                                        result = false;
                                    }
                                }
                                String dobValue = new PrefManager(MainActivityMancosa.this).getDOB();
                                // The DOB check runs only when the stored value is longer than two
                                // characters and is not "null"; otherwise any answer passes it.
                                if (model.getQuestionType().equalsIgnoreCase("DOB")) {
                                    if (dobValue != null && !dobValue.trim().equalsIgnoreCase("null") && dobValue.trim().length() > 2) {
                                        if (!validDate(dobValue, answer)) {
                                            if (count < 2) {
                                                etQuestionAnswer.setError("Please Enter Valid Data!!");
                                                return;
                                            } else {
                                                result = false;
                                            }
                                        }
                                    }
                                }
                            } else {
                                result = false;
                            }
                        } catch (Exception e) {
                            result = false;
                            e.printStackTrace();
                        }
                        // The answer is sent before the timer is stopped and the dialog closed.
                        sendQuestionAnswerToServer(answer, keyId, result, keyMainId);
                        cancelTimer();
                        clearNotification();
                        alert.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a stored value containing 1992 with answer "1992" passes; "92", "abcd" and "0000"
     * fail, because the answer must have four characters and parse to a positive int. A null
     * dobValue throws inside the try and gives false.
     */
    public boolean validDate(String dobValue, String answer) {
        boolean isok = false;
        try {
            // The answer must be a four digit year contained in the stored date of birth
            if (answer != null && answer.length() == 4) {
                if (NumberUtil.convertToint(answer, -1) > 0) {
                    if (dobValue.toLowerCase().contains(answer.toLowerCase())) {
                        isok = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isok;
    }

    /**
     * When online, wraps the answer, question key, check result and keyMainId under mode
     * "randomquestion" in the Datanames envelope and sends it with the stored credentials.
     * Offline, it only shows a short toast and the answer is not kept.
     */
    private void sendQuestionAnswerToServer(String value, String keyId, boolean result, String keyMainId) {
        try {
            if (MainApplication.isInternetOn()) {
                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(this);
                UserProfileModel profileModel = mancosaUserDetails.getProfileData();

                JSONObject jsonObjectComman = JsonObjectBuilder.getQuestionAnswerDetails("randomquestion", profileModel.getUserName(), keyId, value, result, keyMainId);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Datanames", "HeaderDetails");
                jsonObject.put("HeaderDetails", jsonObjectComman);
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                WebserviceHandler.getInstance(this).sendQuestionAnswer(userName, password, jsonObject.toString());
            } else {
                MainApplication.showShortToast(context, "Network unavailable.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike most request methods here, this sends the common details object directly, without the
     * Datanames envelope; mode "GetDataModificationRequests".
     */
    public void getBasicUserDetailsData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject headerDetailsObject = JsonObjectBuilder.getCommonDetails("GetDataModificationRequests");
                WebserviceHandler.getInstance(MainActivityMancosa.this).getBasicUserDetailsData(userName, password, headerDetailsObject + "", "GetDataModificationRequests");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same handler method and unwrapped body as getBasicUserDetailsData, with mode
     * "GetContactDetails".
     */
    public void getContactDetailsData(Context context) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                JSONObject headerDetailsObject = JsonObjectBuilder.getCommonDetails("GetContactDetails");
                WebserviceHandler.getInstance(MainActivityMancosa.this).getBasicUserDetailsData(userName, password, headerDetailsObject + "", "GetContactDetails");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replays a question stored in PrefManager as JSON. The text must contain "{" and hold
     * message, title, keyId and time, or getString throws and nothing is shown; keyMainId is
     * optional and becomes "" when absent. The stored copy and the notification are cleared before
     * the expiry check, so an expired or shown question is not replayed on the next resume.
     */
    private void questionDialog() {
        try {
            String notificationData = prefManager.getNotificationData();
            if (notificationData != null && notificationData.length() > 0 && notificationData.contains("{")) {
                try {
                    JSONObject jsonObject = new JSONObject(notificationData);
                    String message = jsonObject.getString("message");
                    String title = jsonObject.getString("title");
                    String keyId = jsonObject.getString("keyId");
                    String timers = jsonObject.getString("time");
                    prefManager.setNotificationData("");
                    clearNotification();
                    if (timers != null && timers.length() > 5) {
                        long expiredTime = NumberUtil.convertTolong(timers, 0);
                        if (expiredTime > 0) {
                            // This path checks expiry only against the device clock, with the same
                            // 180000 ms window.
                            if (System.currentTimeMillis() > (expiredTime + (3 * 60 * 1000))) {
                                MainApplication.showShortToast(context, "Expired");
                                return;
                            }
                        }
                    }
                    questionDialog(keyId, title, message, timers, jsonObject.optString("keyMainId"));

                } catch (JSONException e) {

                    e.printStackTrace();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels this app's notification with id 456; both question paths call it so that a handled
     * question leaves the tray.
     */
    private void clearNotification() {
        try {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.cancel(456);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets remainingTimeValue to 180000 ms and cancels any running timer, then creates one that
     * ticks every 1000 ms. Each tick stores the time left and redraws the label. onFinish
     * dismisses the dialog if it is still showing and shows "Time Expired".
     */
    public void startCounterTimer(final TextView txtCurrentTime, final AlertDialog alert) {
        try {
            remainingTimeValue = 180000L;
            cancelTimer();
            mCountDownTimer = new CountDownTimer(remainingTimeValue, 1000L) {

                @Override
                public void onFinish() {
                    try {
                        if (alert != null && alert.isShowing()) {
                            alert.dismiss();
                        }
                        MainApplication.showToast(context, "Time Expired");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        remainingTimeValue = millisUntilFinished;
                        updateCountDownText(txtCurrentTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats remainingTimeValue as hh:mm:ss. Example: 180000 ms is 180 s, so 0 hours, 3 minutes
     * and 0 seconds, shown as 00:03:00; 59999 ms shows 00:00:59.
     */
    public void updateCountDownText(TextView txtCurrentTime) {
        try {
            int hours;
            int seconds;
            int minuts;
            long miliSec = MainActivityMancosa.remainingTimeValue;
            hours = (int) ((miliSec / 1000) / 60) / 60;
            minuts = (int) (miliSec / 1000) / 60;
            seconds = (int) (miliSec / 1000) % 60;
            String timeLeftFormattedTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minuts, seconds);
            txtCurrentTime.setText(timeLeftFormattedTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the shared timer and resets the time left to the full 180000 ms; with no timer it only
     * resets the value.
     */
    public void cancelTimer() {
        try {
            remainingTimeValue = 180000L;
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void logData(String string) {
    }


    /**
     * Every launcher is a field initialiser, so it is registered while the activity is
     * constructed, before it starts, as registerForActivityResult requires. A granted camera
     * permission opens the camera; a denied one shows a toast.
     */
    private final ActivityResultLauncher<String> mCameraPermissionResult = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean isPermissionGranted) {
                    if (isPermissionGranted) {
                        launchCamera();
                    } else {
                        Toast.makeText(context, "Camera Permission Denied!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    /**
     * Reads back the full image the camera wrote to imageUri and passes it through
     * rotateImageIfRequired. It saves the result under a millisecond-timestamp .jpg name, in
     * internal storage from API 29 and external storage below it. It then deletes the gallery copy
     * and gives the saved path to addMediaFile. Any result other than RESULT_OK returns with
     * nothing saved.
     */
    private final ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }
                    try {
                        Bitmap mBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                        if (mBitmap != null) {
                            // The bitmap's in-memory byte count is logged and passed to the store
                            // helper as the size.
                            long byteSize = mBitmap.getAllocationByteCount();
                            Log.e("BitmapSize:>", byteSize + "");
                            Bitmap mBitmap1 = MediaGalleryUtils.rotateImageIfRequired(mBitmap, imageUri, context);
                            String destination = System.currentTimeMillis() + ".jpg";
                            String storageImage = "";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                storageImage = MediaGalleryUtils.storeImageInInternalStorage(context, mBitmap1, destination, byteSize);
                            } else {
                                storageImage = MediaGalleryUtils.storeImageInExternalStorage(context, mBitmap1, destination, byteSize);
                            }
                            try {
                                // A failed gallery delete is printed and does not stop
                                // addMediaFile.
                                MediaGalleryUtils.deleteImageFromGallery(MediaGalleryUtils.convertImageUriToFile(imageUri, MainActivityMancosa.this), MainActivityMancosa.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            addMediaFile(storageImage);
                        } else {
                            Toast.makeText(context, "Unable to Process Image", Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

    /**
     * Gallery path: a granted permission opens the picker through launchStorageCameraIntent.
     */
    private final ActivityResultLauncher<String> mStorageCameraPermissionResult = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean isPermissionGranted) {
                    if (isPermissionGranted) {
                        launchStorageCameraIntent();
                    } else {
                        Toast.makeText(context, "Storage Permission Denied!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    /**
     * Deletes the placeholder MediaStore entry first, whatever the result. On RESULT_OK it
     * resolves the picked Uri to a file path, decodes it and stores a copy as the camera path
     * does, using the file length as the size. A failed decode or missing data shows a toast.
     */
    private final ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (imageUri != null) {
                        try {
                            context.getContentResolver().delete(imageUri, null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }
                    Intent data = result.getData();
                    if (data != null) {
                        // The picked image replaces imageUri. The MediaStore entry inserted by
                        // launchStorageCameraIntent was deleted above.
                        imageUri = data.getData();
                        String mPath = MediaGalleryUtils.convertImageUriToFile(imageUri, MainActivityMancosa.this);
                        Bitmap mBitmap = BitmapFactory.decodeFile(mPath, new BitmapFactory.Options());
                        if (mBitmap != null) {
                            long size = new File(mPath).length();
                            Log.e("SizeINScreen:>", size + "");
                            try {
                                // If rotation fails, the unrotated bitmap is stored.
                                mBitmap = MediaGalleryUtils.rotateImageIfRequired(mBitmap, Uri.parse(mPath), context);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            String destination = System.currentTimeMillis() + ".jpg";
                            String storageImage = "";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                storageImage = MediaGalleryUtils.storeImageInInternalStorage(context, mBitmap, destination, size);
                            } else {
                                storageImage = MediaGalleryUtils.storeImageInExternalStorage(context, mBitmap, destination, size);
                            }
                            addMediaFile(storageImage);
                        } else {
                            Toast.makeText(context, "Unable to Process Image", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    /**
     * Document path: a granted permission opens the file picker; a denied one shows a toast.
     */
    private final ActivityResultLauncher<String> mStorageDocumentsPermissionResult = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean isPermissionGranted) {
                    if (isPermissionGranted) {
                        launchStorageDocumentsIntent();
                    } else {
                        Toast.makeText(context, "Storage Permission Denied!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

    /**
     * Converts the picked Uri to a path and accepts it if isSupportedTypeOfFile passes on either
     * the mime type or the extension. Accepted paths go to addDocumentFile; any other file gets a
     * toast listing the allowed extensions.
     */
    private final ActivityResultLauncher<Intent> documentResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }
                    Intent data = result.getData();
                    if (data != null) {
                        Uri selectedFile = data.getData(); //The uri with the location of the file
                        if (selectedFile != null) {
                            String mPath = RealPathUtil.getDocumentFilePath(context, selectedFile, "");
                            if (isSupportedTypeOfFile(selectedFile, mPath)) {
                                addDocumentFile(mPath);
                            } else {
                                MainApplication.showToast(context, "File with the provided extension is not allowed, Allowed types: .pdf, .doc, .docx, .txt, .ppt, .pptx, .xls, .xlsx, .png, .jpg, .jpeg and .gif");
                            }
                        }
                    }
                }
            });

    /**
     * Inserts an empty MediaStore image entry to get a Uri, then asks the camera app to write the
     * full picture there through EXTRA_OUTPUT; cameraResultLauncher reads it back from imageUri.
     */
    private void launchCamera() {
        try {
            ContentValues mContentValues = new ContentValues();
            mContentValues.put(MediaStore.Images.Media.TITLE, "CameraImage.jpg");
            mContentValues.put(MediaStore.Images.Media.DESCRIPTION, "Image captured by camera");
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mContentValues);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraResultLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also inserts a MediaStore entry into imageUri, then opens ACTION_PICK for images;
     * galleryResultLauncher deletes that entry when the picker returns.
     */
    private void launchStorageCameraIntent() {
        try {
            ContentValues mContentValues = new ContentValues();
            mContentValues.put(MediaStore.Images.Media.TITLE, "CameraImage.jpg");
            mContentValues.put(MediaStore.Images.Media.DESCRIPTION, "Image captured by camera");
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mContentValues);
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // sets the data and type
            intent.setDataAndType(imageUri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            Intent chooseFile = new Intent();
            chooseFile.setType("image/*");
            chooseFile.setAction(Intent.ACTION_GET_CONTENT);
            Intent.createChooser(chooseFile, "Select file to upload ");
            galleryResultLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchStorageDocumentsIntent() {
        try {
            Intent filePickerIntent;
            if (android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                filePickerIntent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
                filePickerIntent.putExtra("CONTENT_TYPE", "*/*");
                filePickerIntent.addCategory(Intent.CATEGORY_DEFAULT);
            } else {
                String[] mimeTypes = MediaGalleryUtils.getMimeTypeDetails();
                filePickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                filePickerIntent.setType("*/*");
                filePickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                filePickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                filePickerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            }
            Intent.createChooser(filePickerIntent, "Select file to upload ");
            documentResultLauncher.launch(filePickerIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts the file when the mime type belongs to any ContentType group. If the type is
     * unsupported or null, it falls back to the text after the last dot of the path, matched
     * exactly against the listed extensions. Example: "notes.docx" gives "docx" and passes; a path
     * with no dot gives "" and fails. A null path throws in the fallback, and the result stays
     * false.
     */
    private boolean isSupportedTypeOfFile(Uri uri, String path) {
        boolean isSupported = false;
        try {
            String mimeType = getMimeType(uri);
            if (mimeType != null) {
                if (ContentType.isSupportedType(mimeType) || ContentType.isSupportedImageType(mimeType)
                        || ContentType.isSupportedAudioType(mimeType) || ContentType.isSupportedVideoType(mimeType)) {
                    isSupported = true;
                }
                Log.e("mimeType", mimeType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] filterName = new String[]{"txt", "doc", "docx", "ppt", "pptx",
                    "xls", "xlsx", "pdf", "png", "jpg", "jpeg", "gif"};

            // Fall back to the file extension when the mime type is not supported
            if (!isSupported) {
                String extension = path.contains(".") ? path.substring(path.lastIndexOf(".") + 1) : "";
                if (!Utils.isNull(extension) && Arrays.asList(filterName).contains(extension)) {
                    isSupported = true;
                }
                Log.e("extension", extension);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSupported;
    }

    /**
     * Content Uris ask the ContentResolver; other schemes map the URL's lower-cased extension
     * through MimeTypeMap. Returns null when neither yields a type or on error.
     */
    private String getMimeType(Uri uri) {
        String mimeType = null;
        try {
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                ContentResolver cr = getContentResolver();
                mimeType = cr.getType(uri);
            } else {
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mimeType;
    }


    /**
     * Images from the camera and the gallery are tagged "media"; addDocumentFile below tags picked
     * documents "file".
     */
    private void addMediaFile(String filePath) {
        addMediaFile(filePath, "media");
    }

    private void addDocumentFile(String filePath) {
        addMediaFile(filePath, "file");
    }

    /**
     * When Permission reports the camera permission missing, it is requested through the launcher,
     * whose callback opens the camera on grant; either way, launchCamera runs only while the
     * permission is held.
     */
    public void openCamera() {
        try {
            Permission permission = new Permission(this, this);
            if (!permission.checkCameraPermission()) {
                mCameraPermissionResult.launch(Manifest.permission.CAMERA);
            } else {
                launchCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gallery and documents both check storage access through Permission and request
     * READ_MEDIA_IMAGES when it is missing.
     */
    public void openGallery() {
        try {
            Permission permission = new Permission(this, this);
            if (!permission.checkStoragePermission()) {
                mStorageCameraPermissionResult.launch(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                launchStorageCameraIntent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openDocuments() {
        try {
            Permission permission = new Permission(this, this);
            if (!permission.checkStoragePermission()) {
                mStorageDocumentsPermissionResult.launch(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                launchStorageDocumentsIntent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an acceptance sentence with two blue underlined links: "general" (span 0 to 7,
     * exactly its seven letters) opens the general terms, and the type text, spanned over its full
     * length, opens the terms for that type. LinkMovementMethod is what makes the span clicks
     * fire. Each link disables a view for 2000 ms so that repeated taps are ignored.
     */
    public void setTermsAndConditions(String type, MaterialTextView acceptConditions) {
        try {

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            SpannableString spannableString = new SpannableString("general");

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        // widget is the TextView hosting the span, here acceptConditions, so both
                        // links disable the same view.
                        widget.setEnabled(false);
                        viewTermsAndConditions("General");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postDelayEnableView(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(Color.BLUE);
                }
            }, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString spannableString1 = new SpannableString(type);
            spannableString1.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        acceptConditions.setEnabled(false);
                        viewTermsAndConditions(type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postDelayEnableView(acceptConditions);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(Color.BLUE);
                }
            }, 0, type.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.append("I accept Example College's ").append(spannableString);
            ssb.append(" & ").append(spannableString1);
            ssb.append(" terms and conditions");
            acceptConditions.setText(ssb, TextView.BufferType.SPANNABLE);
            acceptConditions.setClickable(true);
            acceptConditions.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-enables the view 2000 ms later on the calling thread's Looper, and only if it is disabled
     * at the time of the call.
     */
    private void postDelayEnableView(final View widget) {
        try {
            if (!widget.isEnabled()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        widget.setEnabled(true);
                    }
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the terms through UserManager with mode "TermsAndConditions" on the
     * "CommunicationGetData" route. On success, "General" in any case opens the web page through
     * viewGeneralTermsAndConditions; any other type opens TermsAndConditionsActivity with the raw
     * result. The error callback is empty, so a failed request shows nothing.
     */
    public void viewTermsAndConditions(String type) {
        try {
            UserProfileDataStore objDataStore = new UserProfileDataStore();
            UserProfileModel profileModel = objDataStore.getProfileData(MainActivityMancosa.context);
            if (profileModel != null && profileModel.getUserName() != null && profileModel.getUserName().trim().length() > 0) {
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                String jsonStr = JsonObjectBuilder.getTermsAndConditionsDetails("TermsAndConditions", "").toString();
                UserManager userManager = new UserManager();
                userManager.getCommonDetails(MainActivityMancosa.context, userName, password, jsonStr, "CommunicationGetData", new CommonServiceCallback() {
                    @Override
                    public void onCommonServiceSuccess(CNSucess response) {
                        try {
                            String result = response.getResult();
                            if (type != null && type.equalsIgnoreCase("General")) {
                                viewGeneralTermsAndConditions(result);
                            } else {
                                viewTermsAndConditions(type, result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCommonServiceError(CNError error) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens WebViewActivity with the first TermsAndConditionsURL, but only when the text starts
     * with "{", the parsed list is non-empty and the link starts with "http" in any case, which
     * also covers https.
     */
    public void viewGeneralTermsAndConditions(String jsonObjectString) {
        try {
            if (jsonObjectString != null && jsonObjectString.length() > 0 && jsonObjectString.startsWith("{")) {

                TermsAndConditionsResponse responseModel = JsonObjectParser.fetchTermsAndConditionsDetails(jsonObjectString);
                if (responseModel != null && responseModel.getTermsAndConditionsURL() != null && responseModel.getTermsAndConditionsURL().size() > 0) {
                    String urlLink = responseModel.getTermsAndConditionsURL().get(0).getTermsAndConditionsURL();
                    if (urlLink != null && urlLink.toLowerCase().startsWith("http")) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("redirectUrl", urlLink);
                        intent.putExtra("title", "Terms And Conditions");
                        context.startActivity(intent);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the raw response and the type to TermsAndConditionsActivity; a null or empty response
     * opens nothing.
     */
    public void viewTermsAndConditions(String type, String jsonObjectString) {
        try {
            if (jsonObjectString != null && jsonObjectString.length() > 0) {
                Intent intent = new Intent(context, TermsAndConditionsActivity.class);
                intent.putExtra("termsAndConditions", jsonObjectString);
                intent.putExtra("type", type + "");
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards each case-request update intent to updateFragments; onResume and onPause register
     * and unregister it through its own registerReceiver and unregisterReceiver.
     */
    private class DataReceiver extends MancosaBroadcastReceiver {

        @Override
        public void onCaseRequestsUpdated(Context context, Intent intent) {
            try {
                updateFragments(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
