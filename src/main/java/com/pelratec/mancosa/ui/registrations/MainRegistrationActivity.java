/*
 * Runs the student registration request screen. It fetches the pending request from the server and
 * uses the returned NewRequestType to pick one of four fragments: re-registration, semester-wise
 * re-registration, returning registration or articulation. It then serves as the network and
 * attachment hub those fragments call into. Every request wraps its data under HeaderDetails,
 * shows a spinner and registers this activity as observer. Replies arrive in update, which
 * dispatches on the mode string to the visible fragment or to a dialog. Saves and uploads both go
 * through an OTP step that confirmDialog completes, and attachments wait in mediaMap with server
 * id -1 until a positive request id exists.
 */
package com.pelratec.mancosa.ui.registrations;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.database.DepartmentsDataStore;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.StudentEmploymentsListResponse;
import com.pelratec.mancosa.models.Atriculation.get.StudentQualificationsListResponse;
import com.pelratec.mancosa.models.DepartmentsModel;
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.ReRegistration.ReRegDataModel;
import com.pelratec.mancosa.models.ReRegistration.ReregDocumentsModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RetRegModuleGetResponse;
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
import com.pelratec.mancosa.ui.chat.ChattingActivity;
import com.pelratec.mancosa.ui.imageView.AudioPlayerActivity;
import com.pelratec.mancosa.ui.imageView.DocumentsLoaderActivity;
import com.pelratec.mancosa.ui.imageView.ImageGalleryActivity;
import com.pelratec.mancosa.ui.imageView.MediaUtils;
import com.pelratec.mancosa.ui.osa.updateModule.PinEntryEditText;
import com.pelratec.mancosa.ui.registrations.Articulation.ArticulationContactDetailsFragment;
import com.pelratec.mancosa.ui.registrations.Articulation.ArticulationEmploymentInfoFragment;
import com.pelratec.mancosa.ui.registrations.Articulation.ArticulationFragmentNew;
import com.pelratec.mancosa.ui.registrations.Articulation.ArticulationQualificationFragment;
import com.pelratec.mancosa.ui.registrations.Articulation.ArticulationRegistrationRequestFragment;
import com.pelratec.mancosa.ui.registrations.Articulation.ArticulationUploadDocumentsFragment;
import com.pelratec.mancosa.ui.specialRequests.Deferral.DeferralActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements Observer so WebserviceHandler replies reach update. The pending save and the
 * attachment being picked are each held in one set of fields, so starting a new pick overwrites
 * the type, id and request type of the previous one.
 */
public class MainRegistrationActivity extends MainActivityMancosa implements Observer {

    /**
     * Request type codes, compared ignoring case with NewRequestType from the first MainDetails
     * entry to choose which fragment to add. RE_REG is also sent as NewRequestType in every OTP
     * request, whichever type is open.
     */
    public static final String ARTICULATION = "NewProg";
    public static final String RET_REG = "MoveYear";
    public static final String RE_REG = "ReReg";
    public static final String SEM_RE_REG = "SemReReg";
    public static final String RET_REG_CM = "RetRegCM";
    public static final String ELECTIVE = "Elective";
    public static final String TEST_PROFORMA = "http://203.0.113.10/SISStudentportalUAT/Images/first.jpg";
    /**
     * Stays empty until getReregistrationForm reads it. otpAuthentication does nothing while it is
     * empty. uploadMedia puts it at the front of every uploaded file name and update strips the
     * same prefix, so it must not change between an upload and its reply.
     */
    private String registrationType = "";
    /**
     * Registration JSON held while the OTP dialog is open; confirmDialog sends it once the typed
     * code matches.
     */
    private String registrationJsonData = "";

    /**
     * mediaMap key under which addMediaData stores the pro-forma invoice.
     */
    public static String PROFORMA = "Proforma";

    /**
     * Tells confirmDialog what to continue after a matching OTP: true sends registrationJsonData,
     * false uploads the mediaMap entry named by attachmentType. Both pick methods and every
     * finished save or upload reset it to false.
     */
    private boolean isSendRegData = false;
    private boolean isSendAttachment = false;
    /**
     * Set when an OTP matches and never reset in this class; while true, showApprovedDialog
     * uploads new supporting documents without asking for another code.
     */
    private boolean isAuthenticateOTP = false;
    /**
     * mediaMap key of the file currently being picked. The confirm dialogs store under it, and
     * confirmDialog uploads the entry it names.
     */
    private String attachmentType = "";
    private String attachmentTypeId = "";
    /**
     * OtherUpload routes a picked file to showApprovedDialogForOtherFiles. Any other value routes
     * it to showApprovedDialog, and uploadMedia sends that value as NewRequestType in the document
     * metadata.
     */
    private String newRequestType = "";
    private Context context;
    private String typeOfScript = "";
    private String moduleId = "";
    /**
     * Attachments keyed by document type. documentServerId -1 marks a local file not yet uploaded
     * and 1 a file known to be on the server. After a save, update uploads every entry below zero,
     * and it sets an entry to 1 when that entry's upload reply arrives. Putting under an existing
     * key replaces the earlier entry.
     */
    private final SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = new SimpleArrayMap<>();
    /**
     * Server id of the registration request. It comes from the fetched form for an existing
     * request, or from the reply to the first save. isCompletedPreRegistration tests it, and
     * uploadMedia writes it both into the metadata Id and into the file name.
     */
    private String reRegistrationServerId = "";
    /**
     * OTP validation id of the last matched code, exposed through getReRegistrationOTPId.
     */
    private String reRegistrationOTPId = "";
    /**
     * Assigned and hidden in onCreateOptionsMenu; checkAndUpdateSendBackToExit shows it when the
     * server allows the student to edit.
     */
    private MenuItem editDataMenu;
    private FloatingActionButton floatingActionButton;
    /**
     * Both lists stay null until a save reply arrives while the matching articulation
     * qualification or employment page is showing; update then parses them from that reply.
     */
    private StudentQualificationsListResponse studentQualificationsListResponse;
    private StudentEmploymentsListResponse studentEmploymentsListResponse;
    /**
     * Spinner handle shared by all requests. Each new request replaces it, so a second request
     * sent before the first reply leaves only the newer spinner reachable.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    /**
     * Created by the first download and stopped in onDestroy.
     */
    private RequestQueue mRequestQueue = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrations);
        try {
            context = this;
            try {
                // The fragment is only added once the form reply reaches update, so the screen
                // stays empty until the server answers.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                setTitle("Registration Request");
                getRegistrationDetailsFromServer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the download queue's dispatchers and drops the reference; downloadMedia would
        // create a fresh queue if called again.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Set only by update after an articulation save reply, so callers must handle null before
     * then.
     */
    public StudentEmploymentsListResponse getStudentEmploymentsListResponse() {
        return studentEmploymentsListResponse;
    }

    public StudentQualificationsListResponse getStudentQualificationsListResponse() {
        return studentQualificationsListResponse;
    }


    /**
     * Starts the initial fetch through the inherited getRegistrationProcessData. update takes the
     * reply whose mode is getRegType and passes its result to getReregistrationForm.
     */
    private void getRegistrationDetailsFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore dataStore = new UserProfileDataStore();
                UserProfileModel profileModel = dataStore.getProfileData(this);

                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getRegistrationProcessData(this);

            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }


    /**
     * Turns the fetched form into a screen. A non-blank server message, found either in the
     * top-level Message array or in MainDetails, is shown in a dialog instead of any form.
     * Otherwise registrationType is read. For an existing request, its id, attachments and edit
     * permission are loaded before the matching fragment is added with the raw JSON.
     */
    private void getReregistrationForm(String jsonResult) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            // First pass: the first Message entry that is neither blank nor the text null is shown
            // and ends the method. Parse errors here are printed and fall through to the second
            // pass.
            if (JsonObjectParser.isContainsKey(jsonObject, "Message")) {
                JSONArray jsonArray = jsonObject.optJSONArray("Message");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        if (JsonObjectParser.isContainsKey(jsonObject1, "Message")) {
                            String message = JsonObjectParser.getString("Message", jsonObject1).trim();
                            if (message.length() > 0 && !message.equalsIgnoreCase("null")) {
                                Intent intent = new Intent();
                                intent.putExtra("isUpdate", true);
                                Utils.showDialogWithOkButton(this, "Info\n\n " +
                                        message, true, intent);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Second pass reads only the first MainDetails entry. If MainDetails is absent,
        // optJSONArray returns null and the next call throws into the outer catch, so no fragment
        // is added.
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);
            JSONArray jsonArray = jsonObject.optJSONArray("MainDetails");
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            // NewRequestType wins; a Message in the same entry is only looked at when that key is
            // missing.
            if (JsonObjectParser.isContainsKey(jsonObject1, "NewRequestType")) {
                registrationType = JsonObjectParser.getString("NewRequestType", jsonObject1);

            } else if (JsonObjectParser.isContainsKey(jsonObject1, "Message")) {
                String message = JsonObjectParser.getString("Message", jsonObject1).trim();
                if (message.length() > 0 && !message.equalsIgnoreCase("null")) {
                    Intent intent = new Intent();
                    intent.putExtra("isUpdate", true);
                    Utils.showDialogWithOkButton(this, "Info\n\n " + message, true, intent);
                    return;
                }
            }

            // Both re-registration kinds need modules. An empty modulelist array ends with a No
            // modules found dialog, while a missing modulelist key or a parse error still lets the
            // form open.
            if (registrationType.equalsIgnoreCase(RE_REG) ||
                    registrationType.equalsIgnoreCase(SEM_RE_REG)) {
                try {
                    jsonObject = new JSONObject(jsonResult);
                    if (JsonObjectParser.isContainsKey(jsonObject, "modulelist")) {
                        jsonArray = jsonObject.optJSONArray("modulelist");
                        if (jsonArray != null) {
                            if (jsonArray.length() < 1) {
                                Intent intent = new Intent();
                                intent.putExtra("isUpdate", true);
                                Utils.showDialogWithOkButton(this, "No modules found.", true, intent);
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Chat button. It opens a chat with the department stored locally under code D0007,
            // sent from the student's registration number.
            this.floatingActionButton = findViewById(R.id.floatingActionButton);
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DepartmentsDataStore departmentsDataStore = new DepartmentsDataStore();
                        DepartmentsModel departmentsModel = departmentsDataStore.getDataByCode(context, "D0007");

                        UserProfileDataStore dataStore = new UserProfileDataStore();
                        UserProfileModel profileModel = dataStore.getProfileData(context);
                        // studentId stays empty without a saved profile, so no chat opens.
                        // misUserId is always 0, and toDepartmentId is only added when the
                        // department is found locally.
                        String studentId = "";
                        if (profileModel != null) {
                            StudentDetailsDataStore studentDetailsDataStore = new StudentDetailsDataStore();
                            studentId = studentDetailsDataStore.getData(context, profileModel.getUserName())
                                    .getRegistrationNumber().trim();
                        }

                        if (studentId != null && studentId.length() > 0) {
                            Intent intent = new Intent(context, ChattingActivity.class);
                            intent.putExtra("studentId", studentId);
                            intent.putExtra("misUserId", "0");
                            if (departmentsModel != null) {
                                intent.putExtra("toDepartmentId", departmentsModel.getDepartmentId());
                            }
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Each type first checks whether the request already exists, by its
            // RegistrationRequestId. Only then are its attachments loaded into mediaMap and the
            // edit menu considered. A new request leaves reRegistrationServerId empty, so picked
            // attachments wait until the first save. A type matching none of the constants adds no
            // fragment.
            if (registrationType.equalsIgnoreCase(RE_REG)) {
                try {
                    ArrayList<ReRegDataModel> reRegDataModels = JsonObjectParser.fetchRegDataList(jsonResult);
                    if (reRegDataModels != null && reRegDataModels.size() > 0) {
                        // For ReReg and SemReReg, an id of null, the text null or 0 means no
                        // request exists yet.
                        if ((reRegDataModels.get(0).getRegistrationRequestId()) != null &&
                                !(reRegDataModels.get(0).getRegistrationRequestId()).equalsIgnoreCase("null")
                                && !(reRegDataModels.get(0).getRegistrationRequestId()).equals("0")) {
                            reRegistrationServerId = reRegDataModels.get(0).getRegistrationRequestId();
                            // reRegistrationServerId is set first because
                            // checkAndUpdateSendBackToExit only acts once
                            // isCompletedPreRegistration sees a positive id.
                            addMediaData(jsonResult, reRegDataModels.get(0).getProformaInvoice());
                            checkAndUpdateSendBackToExit(jsonResult);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                setTitle("Re Registration Request");

                // The fragment receives the whole raw JSON string and builds its form from it.
                ReRegistrationFragment reRegistrationFragment = ReRegistrationFragment.newInstance(jsonResult);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragmentFrameLayout, reRegistrationFragment);
                fragmentTransaction.commit();

            } else if (registrationType.equalsIgnoreCase(SEM_RE_REG)) {
                try {
                    ArrayList<ReRegDataModel> reRegDataModels = JsonObjectParser.fetchRegDataList(jsonResult);
                    if (reRegDataModels != null && reRegDataModels.size() > 0) {
                        if ((reRegDataModels.get(0).getRegistrationRequestId()) != null &&
                                !(reRegDataModels.get(0).getRegistrationRequestId()).equalsIgnoreCase("null")
                                && !(reRegDataModels.get(0).getRegistrationRequestId()).equals("0")) {
                            reRegistrationServerId = reRegDataModels.get(0).getRegistrationRequestId();
                            addMediaData(jsonResult, reRegDataModels.get(0).getProformaInvoice());
                            checkAndUpdateSendBackToExit(jsonResult);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setTitle("Sem wise Re Registration Request");
                SemWiseReRegistrationFragment reRegistrationFragment = SemWiseReRegistrationFragment.newInstance(jsonResult);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragmentFrameLayout, reRegistrationFragment);
                fragmentTransaction.commit();

            } else if (registrationType.equalsIgnoreCase(RET_REG)) {
                try {
                    // Returning registrations take the id from the first returning data entry;
                    // here a blank id, not 0, marks a new request.
                    RetRegModuleGetResponse moduleGetResponse = JsonObjectParser.fetchReturningRegWC(jsonResult);
                    if (moduleGetResponse != null) {
                        if (moduleGetResponse.getReturningData() != null &&
                                moduleGetResponse.getReturningData().size() > 0) {
                            String regRegId = moduleGetResponse.getReturningData().get(0).getRegistrationRequestId();
                            if (regRegId != null &&
                                    regRegId.trim().length() > 0 &&
                                    !regRegId.equalsIgnoreCase("null")) {
                                reRegistrationServerId = regRegId;
                                addMediaData(jsonResult, moduleGetResponse.getReturningData().get(0).getProformaInvoice());
                                checkAndUpdateSendBackToExit(jsonResult);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setTitle("Returning Registration Request");
                ReturningRegistrationFragment reRegistrationFragment = ReturningRegistrationFragment.newInstance(jsonResult);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragmentFrameLayout, reRegistrationFragment);
                fragmentTransaction.commit();
                return;


            } else if (registrationType.equalsIgnoreCase(RET_REG_CM)) {
                try {
                    RetRegModuleGetResponse moduleGetResponse = JsonObjectParser.fetchReturningRegWC(jsonResult);
                    if (moduleGetResponse != null) {
                        if (moduleGetResponse.getReturningData() != null &&
                                moduleGetResponse.getReturningData().size() > 0) {
                            String regRegId = moduleGetResponse.getReturningData().get(0).getRegistrationRequestId();
                            if (regRegId != null &&
                                    regRegId.trim().length() > 0 &&
                                    !regRegId.equalsIgnoreCase("null")) {
                                reRegistrationServerId = regRegId;
                                addMediaData(jsonResult, moduleGetResponse.getReturningData().get(0).getProformaInvoice());
                                checkAndUpdateSendBackToExit(jsonResult);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setTitle("Returning Registration Request");
                ReturningRegistrationFragment reRegistrationFragment = ReturningRegistrationFragment.newInstance(jsonResult);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragmentFrameLayout, reRegistrationFragment);
                fragmentTransaction.commit();

            } else if (registrationType.equalsIgnoreCase(ARTICULATION)) {
                try {
                    AtriculationModuleGetResponse atriculationModuleGetResponse = JsonObjectParser.fetchAtriculationModule(jsonResult);
                    if (atriculationModuleGetResponse != null) {
                        if (atriculationModuleGetResponse.getArticulatData() != null &&
                                atriculationModuleGetResponse.getArticulatData().size() > 0) {
                            String regRegId = atriculationModuleGetResponse.getArticulatData().get(0).getRegistrationRequestId();
                            if (regRegId != null &&
                                    regRegId.trim().length() > 0 &&
                                    !regRegId.equalsIgnoreCase("null")) {
                                reRegistrationServerId = regRegId;
                                // Articulation passes an empty proforma value, unlike the other
                                // types, which pass the invoice from their parsed data.
                                addMediaData(jsonResult, "");
                                checkAndUpdateSendBackToExit(jsonResult);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setTitle("Articulation Request");
                ArticulationFragmentNew reRegistrationFragment = ArticulationFragmentNew.newInstance(jsonResult);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragmentFrameLayout, reRegistrationFragment);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the edit menu item when the request exists on the server and
     * StudentInfo[0].AllowEditTheRequestByStudent is y in either case. onCreateOptionsMenu must
     * have run first so editDataMenu is set. If it has not run, or StudentInfo is missing, the
     * exception is printed and the item stays hidden.
     */
    private void checkAndUpdateSendBackToExit(String jsonResult) {
        try {
            if (isCompletedPreRegistration()) {
                JSONObject jsonObject = new JSONObject(jsonResult);
                JSONArray jsonArray = jsonObject.optJSONArray("StudentInfo");
                JSONObject jsonObjectTemp = jsonArray.getJSONObject(0);
                String canEdit = "";
                if (JsonObjectParser.isContainsKey(jsonObjectTemp, "AllowEditTheRequestByStudent")) {
                    canEdit = JsonObjectParser.getString("AllowEditTheRequestByStudent", jsonObjectTemp);
                }

                if (canEdit.equalsIgnoreCase("y")) {
                    editDataMenu.setVisible(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills mediaMap with attachments already on the server, all with documentServerId 1, so
     * update never uploads them again. The invoice goes under PROFORMA. Every other supporting
     * document is keyed by its upload type name, taken from the document types list in the same
     * JSON, plus its 1-based position in the supporting list. With no matching type, the key is
     * Support Doc_ plus that position.
     */
    private void addMediaData(String jsonResult, String proforma) {
        try {
            ArrayList<ReregDocumentsModel> documentsModels = JsonObjectParser.fetchReregDocumentsDetails(jsonResult);
            if (!Utils.isaNull(proforma)) {
                SpecialRequestMediaModel media = getMedia(1, PROFORMA, "", "", proforma, "", "", "");
                mediaMap.put(PROFORMA, media);
            }
            // Example: if the third supporting document has DocumentTypeId 5 and the types list
            // maps 5 to ID Copy, it is stored as ID Copy_3; with no match it becomes Support
            // Doc_3. Skipped invoices still count toward the position, so the numbers can have
            // gaps.
            ArrayList<SpecialRequestMediaModel> supportingDocs = JsonObjectParser.fetchSupportingDocuments(jsonResult);
            if (supportingDocs.size() > 0) {
                for (int i = 0; i < supportingDocs.size(); i++) {
                    // Pro-forma invoices are kept separately, skip them here
                    if (supportingDocs.get(i).getDocumentType() == null ||
                            !(supportingDocs.get(i).
                                    getDocumentType().toLowerCase().startsWith("pro-forma") ||
                                    supportingDocs.get(i).
                                            getDocumentType().toLowerCase().startsWith("proforma"))) {

                        String documentTypeId = supportingDocs.get(i).getDocumentTypeId();
                        String documentType = "Support Doc_" + (i + 1);
                        // Every type is checked, so with duplicate type ids the last match names
                        // the document.
                        for (int j = 0; j < documentsModels.size(); j++) {
                            if (documentsModels.get(j).getUploadDocumentTypeId().equalsIgnoreCase(documentTypeId)) {
                                documentType = documentsModels.get(j).getUploadDocumentType() + "_" + (i + 1);
                            }
                        }

                        SpecialRequestMediaModel media = getMedia(1, documentType, documentTypeId,
                                "", "" + supportingDocs.get(i).getServerMediaPath(), "", "",
                                supportingDocs.get(i).getDocDescription());
                        mediaMap.put(documentType, media);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the modules of another preferred intake. A saved profile with a non-blank user name
     * is required; without one nothing is sent. The reply comes back under mode
     * PreferedIntakeChange, and update passes it to whichever re-registration fragment is showing.
     */
    public void getReRegistrationModules(String preferredIntakeId, String registrationRequestId, String registrationId) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore profileDataStore = new UserProfileDataStore();
                UserProfileModel profileModel = profileDataStore
                        .getProfileData(context);

                if (profileModel != null && (profileModel.getUserName() != null
                        && profileModel.getUserName().trim().length() > 0)) {

                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = profileModel.getUserName();
                    String password = profileModel.getPassword();
                    JSONObject jsonObjectData =
                            JsonObjectBuilder.getReRegistrationModules(preferredIntakeId, registrationRequestId, registrationId);
                    // Every request here is wrapped the same way: Datanames names the key
                    // HeaderDetails, and HeaderDetails holds the actual fields.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Datanames", "HeaderDetails");
                    jsonObject.put("HeaderDetails", jsonObjectData);
                    WebserviceHandler.getInstance(context).getReRegistrationModulesData(userName, password,
                            jsonObject + "", "PreferedIntakeChange");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request call as getReRegistrationModules but with mode GetProgramandIntakeModules,
     * whose reply update gives only to ReturningRegistrationFragment.
     */
    public void getRetRegistrationModules(String newIntakeId, String yearOfProgram, String intakeProgramId) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore profileDataStore = new UserProfileDataStore();
                UserProfileModel profileModel = profileDataStore
                        .getProfileData(context);

                if (profileModel != null && (profileModel.getUserName() != null
                        && profileModel.getUserName().trim().length() > 0)) {

                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = profileModel.getUserName();
                    String password = profileModel.getPassword();
                    JSONObject jsonObjectData =
                            JsonObjectBuilder.getReturningRegistrationModules(newIntakeId, yearOfProgram, intakeProgramId);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Datanames", "HeaderDetails");
                    jsonObject.put("HeaderDetails", jsonObjectData);
                    WebserviceHandler.getInstance(context).getReRegistrationModulesData(userName, password,
                            jsonObject + "", "GetProgramandIntakeModules");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches cities or provinces for a country. The getCitiesProvince reply goes to the returning
     * fragment, or to whichever articulation page is showing: registration request, contact
     * details or employment.
     */
    public void getRetRegistrationCities(String countryCode) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore profileDataStore = new UserProfileDataStore();
                UserProfileModel profileModel = profileDataStore
                        .getProfileData(context);

                if (profileModel != null && (profileModel.getUserName() != null
                        && profileModel.getUserName().trim().length() > 0)) {

                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = profileModel.getUserName();
                    String password = profileModel.getPassword();
                    JSONObject jsonObjectData = new JSONObject();
                    jsonObjectData.put("Mode", "getCitiesProvince");
                    jsonObjectData.put("CountryId", countryCode);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Datanames", "HeaderDetails");
                    jsonObject.put("HeaderDetails", jsonObjectData);
                    WebserviceHandler.getInstance(context).getRetRegistrationCitiesData(userName, password,
                            jsonObject + "", "getCitiesProvince");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean getIsAuthenticateOTP() {
        return isAuthenticateOTP;
    }

    public String getReRegistrationOTPId() {
        return reRegistrationOTPId;
    }

    /**
     * Entry point for fragment saves. The JSON is only stored here and the OTP flow started. The
     * actual send happens in confirmDialog through sendReregDataToServer once the code matches. A
     * new OTP is requested on every save, even if one matched earlier.
     */
    public void sendRegistrationData(String jsonData) {
        try {
            this.registrationJsonData = jsonData;
            this.isSendRegData = true;
            this.isSendAttachment = false;

            otpAuthentication(registrationType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Label supplied by the fragment that started an OtherUpload pick;
     * showApprovedDialogForOtherFiles writes the chosen file's name into it.
     */
    MaterialTextView materialTextView1;

    /**
     * Starts picking a file for a script type and module. The key is built as
     * OtherUpload_type_module, for example OtherUpload_Exam_42 for type Exam and module 42.
     * uploadMedia recognises that key by its OtherUpload part, and update rebuilds it from the
     * uploaded file name.
     */
    public void selectAndUploadOtherAttachment(View view, MaterialTextView tvFileName, String typeOfScript, String moduleId) {
        try {
            materialTextView1 = tvFileName;
            isSendRegData = false;
            isSendAttachment = false;
            attachmentType = "OtherUpload_" + typeOfScript + "_" + moduleId;

            newRequestType = "OtherUpload";
            this.typeOfScript = typeOfScript;
            this.moduleId = moduleId;
            invokePicturesMenu(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts picking a supporting document of the given type. The chosen file comes back through
     * addMediaFile and, unless the caller passes OtherUpload as newRequestType, goes to
     * showApprovedDialog.
     */
    public void selectAndUploadAttachment(View view, String attachmentType, String attachmentTypeId, String newRequestType) {
        try {
            isSendRegData = false;
            isSendAttachment = false;
            this.attachmentType = attachmentType;
            this.attachmentTypeId = attachmentTypeId;
            this.newRequestType = newRequestType;
            invokePicturesMenu(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to send an OTP, using mode authotp. The parameter only gates the call:
     * nothing is sent while it is blank, and the header always names RE_REG. The reply is
     * recognised in update by its capitalised Mode key and opens confirmDialog.
     */
    private void otpAuthentication(String registrationType) {
        if (registrationType.trim().length() > 0) {
            try {
                if (MainApplication.isInternetOn()) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    JSONObject jsonObjectData = new JSONObject();
                    jsonObjectData.put("Mode", "authotp");
                    jsonObjectData.put("NewRequestType", RE_REG);

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Datanames", "HeaderDetails");
                    jsonObject.put("HeaderDetails", jsonObjectData);

                    UserProfileDataStore dataStore = new UserProfileDataStore();
                    UserProfileModel profileModel = dataStore.getProfileData(this);
                    if (profileModel != null && profileModel.getUserName() != null &&
                            profileModel.getUserName().trim().length() > 0) {

                        String userName = profileModel.getUserName();
                        String password = profileModel.getPassword();
                        WebserviceHandler.getInstance(this).sendReregModulesData(userName, password, jsonObject + "", "authotp");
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

    // Asks for the OTP sent to the student and continues the pending save or upload once it matches
    private void confirmDialog(Context context, Bundle bundle) {

        try {
            // The reply bundle carries the code itself, so the match below is checked on the
            // device; OTPValidationID is kept to go with the data sent afterwards.
            String phone = bundle.getString("MobileNumber");
            String email = bundle.getString("Email");
            String otp = bundle.getString("OTP");
            String otpId = bundle.getString("OTPValidationID");

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.otp_dialog, null);

            MaterialTextView textView1 = view.findViewById(R.id.tv_mail_info);
            PinEntryEditText txtPinEntry = view.findViewById(R.id.txt_pin_entry);

            MaterialTextView tvNo = view.findViewById(R.id.tv_no);
            MaterialTextView tvYes = view.findViewById(R.id.tv_yes);

            textView1.setText("Please type the verification code sent to \n" + UiUtility.getSecurePhone(phone));

            builder.setView(view);
            // Not cancelable, so the dialog only closes through No or a matching code.
            builder.setCancelable(false);
            AlertDialog alert = builder.create();
            try {
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            alert.show();
            tvNo.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {

                    alert.dismiss();

                }

            });
            tvYes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // A match records the OTP id and then continues the action the flags
                        // describe: the stored registration JSON, or the attachment under
                        // attachmentType. If that key is no longer in mediaMap, nothing is
                        // uploaded but the dialog still closes.
                        if (otp != null && txtPinEntry.getText().toString().equals(otp)) {
                            isAuthenticateOTP = true;
                            reRegistrationOTPId = otpId;

                            if (isSendRegData) {
                                sendReregDataToServer(registrationJsonData, otpId);
                            } else {
                                if (mediaMap.containsKey(attachmentType)) {
                                    SpecialRequestMediaModel media = mediaMap.get(attachmentType);
                                    uploadMedia(media, newRequestType);
                                }
                            }
                            alert.dismiss();
                        } else if (otp != null && txtPinEntry.getText().toString().length() == otp.length()) {
                            Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            txtPinEntry.setText(null);
                            return;
                        } else {
                            Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            txtPinEntry.setText(null);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {}
    }

    /**
     * Sends articulation page data with the OTP id added to HeaderDetails. The mode sent is
     * HeaderDetails.Mode when present, else ArtSave. update treats ArtSave and the contact,
     * qualification and employment save modes as saves, each with its own message.
     */
    public void sendArticulationDataToServer(String jsonData, String otpId) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore profileDataStore = new UserProfileDataStore();
                UserProfileModel profileModel = profileDataStore
                        .getProfileData(this);

                if (profileModel != null && (profileModel.getUserName() != null
                        && profileModel.getUserName().trim().length() > 0)) {

                    // jsonData must parse as a JSON object; a parse error closes the spinner in
                    // the catch. Without HeaderDetails, the OTP id is not added, but the data is
                    // still sent under the default mode.
                    JSONObject jsonObject = new JSONObject(jsonData);
                    if (JsonObjectParser.isContainsKey(jsonObject, "HeaderDetails")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("HeaderDetails");
                        jsonObjectData.put("OTPID", otpId);
                    }

                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = profileModel.getUserName();
                    String password = profileModel.getPassword();
                    String mode = "ArtSave";
                    if (JsonObjectParser.isContainsKey(jsonObject, "HeaderDetails")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("HeaderDetails");
                        if (JsonObjectParser.isContainsKey(jsonObjectData, "Mode")) {
                            mode = jsonObjectData.getString("Mode");
                        }
                    }
                    WebserviceHandler.getInstance(this).sendReregModulesData(userName, password, jsonObject.toString(), mode);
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
     * Same steps as sendArticulationDataToServer with ReRegSave as the default mode; confirmDialog
     * calls it after a matching OTP.
     */
    public void sendReregDataToServer(String jsonData, String otpId) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore profileDataStore = new UserProfileDataStore();
                UserProfileModel profileModel = profileDataStore
                        .getProfileData(this);

                if (profileModel != null && (profileModel.getUserName() != null
                        && profileModel.getUserName().trim().length() > 0)) {

                    JSONObject jsonObject = new JSONObject(jsonData);
                    if (JsonObjectParser.isContainsKey(jsonObject, "HeaderDetails")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("HeaderDetails");
                        jsonObjectData.put("OTPID", otpId);
                    }

                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = profileModel.getUserName();
                    String password = profileModel.getPassword();
                    String mode = "ReRegSave";
                    if (JsonObjectParser.isContainsKey(jsonObject, "HeaderDetails")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("HeaderDetails");
                        if (JsonObjectParser.isContainsKey(jsonObjectData, "Mode")) {
                            mode = jsonObjectData.getString("Mode");
                        }
                    }
                    WebserviceHandler.getInstance(this).sendReregModulesData(userName, password, jsonObject.toString(), mode);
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
     * Shows the camera, gallery and documents menu anchored at the given view. openCamera,
     * openGallery and openDocuments come from the base activity, and the chosen file returns
     * through addMediaFile.
     */
    private void invokePicturesMenu(View view) {
        try {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.MyPopupMenu);
            PopupMenu popup = new PopupMenu(wrapper, view, Gravity.END);
            popup.getMenuInflater().inflate(R.menu.media_pictures_menu, popup.getMenu());
            Utils.setForceShowIcon(popup);

            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.take_photo:
                        openCamera();
                        break;
                    case R.id.attach_image:
                        openGallery();
                        break;
                    case R.id.documents:
                        openDocuments();
                        break;
                }
                return true;
            });
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Base activity callback for a picked file; the title is ignored.
     */
    @Override
    public void addMediaFile(String path, String title) {
        addMediaFile(path);
    }

    /**
     * Paths that do not exist on disk are ignored. The dialog is chosen by the newRequestType set
     * when the pick started.
     */
    private void addMediaFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                if (newRequestType.equalsIgnoreCase("OtherUpload")) {
                    showApprovedDialogForOtherFiles(path);
                } else {
                    showApprovedDialog(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Preview and confirm dialog for an OtherUpload file. Confirming only stores the file in
     * mediaMap with server id -1. Unlike showApprovedDialog it starts no upload, so the file goes
     * up when update uploads pending entries after the next save.
     */
    private void showApprovedDialogForOtherFiles(String url) {
        try {

            if (materialTextView1 != null) {
                // Shows only the last path segment, so /data/files/report.pdf is shown as
                // report.pdf.
                String p[] = url.split("/");
                materialTextView1.setVisibility(View.VISIBLE);
                materialTextView1.setText(p[p.length - 1]);
            }


            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.pre_registration_document_conformation, null);
            // Widens the dialog content to 85% of the visible window width; a 1080 px wide frame
            // gives 918 px.
            layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
            dialog.setContentView(layout);
            dialog.setCancelable(false);

            try {
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ImageView img_student = dialog.findViewById(R.id.imgStudent);
            MaterialTextView tvUploadDocument = dialog.findViewById(R.id.tvUploadDocument);
            tvUploadDocument.setText("Upload " + typeOfScript);
            try {
                // Loads a preview by the file's content type, and tapping it opens the file
                // through viewMedia. Preview errors are swallowed so the dialog still appears.
                MediaUtils.loadBitmap(img_student, url, ContentType.getContentType(url), 0L, null);

                img_student.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (url != null
                                    && !url.equalsIgnoreCase("")
                                    && !url.equalsIgnoreCase("null")) {

                                viewMedia(url, attachmentType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
            }

            MaterialButton cancel = dialog.findViewById(R.id.btnCancel);
            MaterialButton update = dialog.findViewById(R.id.btnSend);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cancel leaves mediaMap unchanged.
                    isSendAttachment = false;
                    dialog.dismiss();
                }
            });

            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SpecialRequestMediaModel media = getMedia(-1, attachmentType,
                                attachmentTypeId, url, "", typeOfScript, moduleId, "");
                        mediaMap.put(attachmentType, media);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Preview and confirm dialog for a supporting document, with a description field. Confirming
     * replaces any stored document with the same type id and stores the new one with server id -1.
     * It then refreshes the fragment's document list. If the request already exists on the server
     * it uploads at once, first asking for an OTP when none has matched yet.
     */
    private void showApprovedDialog(String url) {
        try {

            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.pre_registration_document_conformation, null);
            layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
            dialog.setContentView(layout);
            dialog.setCancelable(false);

            try {
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ImageView img_student = dialog.findViewById(R.id.imgStudent);
            MaterialTextView tvUploadDocument = dialog.findViewById(R.id.tvUploadDocument);
            TextInputLayout tiDocDescription = dialog.findViewById(R.id.tiDocDescription);
            tiDocDescription.setVisibility(View.VISIBLE);
            TextInputEditText etDocDescription = dialog.findViewById(R.id.etDocDescription);
            tvUploadDocument.setText("Upload Supporting Doc(" + attachmentType + ")");
            try {
                MediaUtils.loadBitmap(img_student, url, ContentType.getContentType(url), 0L, null);
                img_student.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (url != null
                                    && !url.equalsIgnoreCase("")
                                    && !url.equalsIgnoreCase("null")) {
                                viewMedia(url, attachmentType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
            }

            MaterialButton cancel = dialog.findViewById(R.id.btnCancel);
            MaterialButton update = dialog.findViewById(R.id.btnSend);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    isSendAttachment = false;
                    dialog.dismiss();
                }
            });

            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SpecialRequestMediaModel media = getMedia(-1, attachmentType,
                                attachmentTypeId, url, "", "", "", etDocDescription.getText().toString());
                        // A blank or null type id skips the removal, so only the attachmentType
                        // key is replaced. Otherwise every entry with that type id is dropped; for
                        // example, a server copy stored as ID Copy_3 goes when a new pick with the
                        // same type id is confirmed.
                        if (attachmentTypeId != null &&
                                !attachmentTypeId.trim().equalsIgnoreCase("null")
                                && attachmentTypeId.trim().length() > 0) {
                            for (int i = 0; i < mediaMap.size(); i++) {
                                if (mediaMap.valueAt(i).getDocumentTypeId().equalsIgnoreCase(attachmentTypeId)) {
                                    mediaMap.removeAt(i);
                                    // removeAt shifts later entries down one slot, so the index
                                    // steps back to check the entry that moved into i.
                                    i--;
                                }
                            }
                        }
                        mediaMap.put(attachmentType, media);
                        updateSupportingDocsView();
                        // Before the first save there is no request id, so the file waits in
                        // mediaMap until update uploads pending entries after that save.
                        if (isCompletedPreRegistration()) {
                            isSendAttachment = true;
                            if (isAuthenticateOTP) {
                                uploadMedia(media, newRequestType);
                            } else {
                                otpAuthentication(registrationType);
                            }
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a document, preferring a copy in the app's private files folder named exactly
     * docTypeId, and otherwise downloading it. Downloads are saved as docTypeId plus the URL's
     * extension. A later call therefore only finds the local copy when docTypeId already ends in
     * that extension, such as ID.pdf.
     */
    public void showOtherMediaFile(String serverUrl, String docTypeId) {
        try {

            File file = new File(getFilesDir(), docTypeId);
            String imagePath = "";
            if (file.exists()) {
                imagePath = file.getPath();
            }
            if (imagePath != null
                    && !imagePath.equalsIgnoreCase("")
                    && !imagePath.equalsIgnoreCase("null")) {
                viewMedia(imagePath, docTypeId);
            } else if (serverUrl != null
                    && !serverUrl.equalsIgnoreCase("")
                    && !serverUrl.equalsIgnoreCase("null")) {
                NetworkUrls networkUrls = NetworkUrls.getInstance(context);
                String mediaUrl = networkUrls.getMediaGetUrl();

                // Relative paths are joined onto the media base URL; a URL that already contains
                // that base is kept as it is.
                if (!serverUrl.contains(mediaUrl)) {
                    serverUrl = mediaUrl + "/" + serverUrl;
                }

                String extension = ".png";
                // The extension is taken only when the last dot comes after the last slash.
                // docs/a.pdf gives .pdf, while host.example/file, with no dot in its last segment,
                // falls back to .png.
                if (serverUrl.lastIndexOf(".") > serverUrl.lastIndexOf("/")) {
                    extension = serverUrl.substring(serverUrl.lastIndexOf("."));
                }

                // Removes the extension so downloadMedia does not add it twice: ID.pdf with
                // extension .pdf becomes ID, which is saved as ID.pdf.
                if (docTypeId.endsWith(extension)) {
                    docTypeId = docTypeId.replace(extension, "");
                }

                downloadMedia(serverUrl, docTypeId, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads a file with Volley into the private files folder as docTypeId plus the URL's
     * extension. It records the local path on the mediaMap entry keyed by docTypeId, if one
     * exists, then opens the file. Paths not starting with http are joined onto the media base
     * URL.
     */
    public void downloadMedia(String serverUrl, String docTypeId, String docParentId) {

        try {
            String extension = ".png";
            if (serverUrl.lastIndexOf(".") > serverUrl.lastIndexOf("/")) {
                extension = serverUrl.substring(serverUrl.lastIndexOf("."));
            }

            if (!serverUrl.toLowerCase().startsWith("http")) {
                NetworkUrls networkUrls = NetworkUrls.getInstance(context);
                String mediaUrl = networkUrls.getMediaGetUrl();
                serverUrl = mediaUrl + "/" + serverUrl;
            }

            final String docName = docTypeId + extension;
            InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, serverUrl,
                    new Response.Listener<byte[]>() {
                        @Override
                        public void onResponse(byte[] response) {
                            if (response != null) {
                                try {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    // MODE_PRIVATE overwrites any earlier file of the same name;
                                    // the stream is closed even if the write throws.
                                    FileOutputStream openFileOutput = openFileOutput(docName, Context.MODE_PRIVATE);
                                    try {
                                        openFileOutput.write(response);
                                    } finally {
                                        openFileOutput.close();
                                    }

                                    Toast.makeText(context, "Download complete.", Toast.LENGTH_LONG).show();

                                    File file = new File(getFilesDir(), docName);

                                    // mediaMap is keyed by document type, so only an entry whose
                                    // key equals docTypeId gets the local path.
                                    SpecialRequestMediaModel mediaModel = getMedia(docTypeId);
                                    if (mediaModel != null) {
                                        mediaModel.setLocalMediaPath(file.getPath());
                                    }

                                    viewMedia(file.getPath(), docTypeId);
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

            // Timeout of 50000 ms. retry rethrows the error, so the first failure goes straight to
            // the error listener.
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

            // One queue per activity, created on first use and reused by later downloads.
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(context, new HurlStack());
            }
            mRequestQueue.add(request);

            // The spinner is shown after enqueueing; both the success and error listeners close
            // it.
            mProgressBarHandler = ProgressBarHandler.show(context);
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }

    /**
     * Title for the PDF viewer: the pro-forma heading when the type equals
     * DeferralActivity.PROFORMA, otherwise Supporting Doc(type).
     */
    private String getTitle(String media_type) {
        String title = "";
        try {
            if (media_type.equalsIgnoreCase(DeferralActivity.PROFORMA)) {
                title = "PRO FORMA INVOICE";
            } else {
                title = "Supporting Doc(" + media_type + ")";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }

    /**
     * Opens a file by its content type. Audio goes to AudioPlayerActivity, images and videos to
     * ImageGalleryActivity, and PDFs to DocumentsLoaderActivity with a title from getTitle.
     * Anything else goes through a system chooser with a FileProvider uri and read permission.
     */
    public void viewMedia(String path, String docTypeId) {
        try {
            String title = getTitle(docTypeId);
            Intent intent = null;
            ArrayList<String> mediaList = new ArrayList<>();
            ArrayList<MediaModel> audioList = new ArrayList<>();
            String contentType = ContentType.getContentType(path);

            if (ContentType.isAudioType(contentType)) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setLocalFilePath(path);
                audioList.add(mediaModel);
                intent = new Intent(context, AudioPlayerActivity.class);
                intent.putExtra("arrayList", audioList);
                // The list always holds one item here, so playall is false and playback starts at
                // index 0.
                if (audioList.size() > 1) {
                    intent.putExtra("playall", true);
                } else {
                    intent.putExtra("playall", false);
                }
                intent.putExtra("songIndex", 0);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else if (ContentType.isImageType(contentType) || ContentType.isVideoType(contentType)) {

                mediaList.add(path);
                intent = new Intent(context, ImageGalleryActivity.class);
                intent.putStringArrayListExtra("arrayList", mediaList);
                intent.putExtra("path", path);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else if (ContentType.isPdfType(contentType)) {
                Bundle bundle = new Bundle();
                bundle.putString("file_path", path);
                bundle.putString("title", title);
                intent = new Intent(context, DocumentsLoaderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {

                // The MIME type comes from the extension, and an unknown extension gives null. The
                // file must sit under a path the provider exposes, or getUriForFile throws into
                // the outer catch.
                File file1 = new File(path);
                Uri path1 = Uri.fromFile(file1);
                String extension = MimeTypeMap.getFileExtensionFromUrl(path1.toString());
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                Intent openAttachment = new Intent();
                openAttachment.setAction(Intent.ACTION_VIEW);
                openAttachment.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(context, "com.pelratec.mancosa.provider", file1);
                openAttachment.setDataAndType(uri, mimeType);
                openAttachment.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(Intent.createChooser(openAttachment, "Complete action using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uploads one attachment with its metadata. Files missing on disk are skipped, which covers
     * server-only entries whose local path is empty. The file name is the registration type,
     * registration number and request id, then either OtherUpload with script and module or the
     * document type, then a millisecond timestamp and the extension. update parses this name back
     * to find the entry.
     */
    private void uploadMedia(SpecialRequestMediaModel media, String newRequestType) {

        try {
            if (MainApplication.isInternetOn()) {
                String filePath = media.getLocalMediaPath();
                File file = new File(filePath);
                if (!file.exists()) {
                    return;
                }


                String extension = "";
                if (filePath.contains(".")) {
                    extension = filePath.substring(filePath.lastIndexOf("."));
                }

                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                String registrationNumber = mancosaUserDetails.getRegistrationNumber();

                // Example: ReReg with registration number 12345, request 678, document type ID
                // Copy and a .pdf file gives ReReg_12345_678_ID Copy_ followed by the millisecond
                // count and .pdf.
                String fileName = registrationType + "_" + registrationNumber + "_" +
                        reRegistrationServerId;

                JSONObject jsonObject = new JSONObject();
                // OtherUpload files use a separate folder, type id 0, the script type and the
                // module id, and their mode becomes OtherUpload. Other documents carry their type
                // id and description under mode ReRegSaveSupdocs; the incoming newRequestType is
                // sent as NewRequestType before being replaced.
                if (media.getDocumentType().contains("OtherUpload")) {
                    fileName = fileName + "_" + "OtherUpload" + "_" +
                            media.getTypeOfScript() + "_" +
                            media.getModuleId() + "_" +
                            System.currentTimeMillis() + extension;
                    jsonObject.put("Id", reRegistrationServerId);
                    jsonObject.put("NewRequestType", "OtherUpload");
                    jsonObject.put("DocumentTypeId", "0");
                    jsonObject.put("UploadDocumentFolder", "SrStudentRegistration");
                    jsonObject.put("TypesOfcriptupload", media.getTypeOfScript());
                    jsonObject.put("ModuleId", media.getModuleId());
                    newRequestType = "OtherUpload";

                } else {
                    fileName = fileName + "_" +
                            media.getDocumentType() + "_" +
                            System.currentTimeMillis() + extension;
                    jsonObject.put("Id", reRegistrationServerId);
                    jsonObject.put("NewRequestType", newRequestType);
                    jsonObject.put("DocumentTypeId", media.getDocumentTypeId());
                    jsonObject.put("UploadDocumentFolder", "Registration");
                    jsonObject.put("UploadDocumentDesc", media.getDocDescription());
                    newRequestType = "ReRegSaveSupdocs";
                }
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject);

                JSONObject mainObject = new JSONObject();
                mainObject.put("MediaDetails", jsonArray);

                String contentType = ContentType.getContentType(filePath);

                // A missing profile throws here, and the catch closes the spinner without sending.
                UserProfileModel profileModel = mancosaUserDetails.getProfileData();
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();

                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                WebserviceHandler.getInstance(this).uploadSupportingDocument(userName, password,
                        fileName, contentType, filePath, mainObject.toString(), newRequestType);
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Country list for articulation. The getregcountry reply goes to ArticulationFragmentNew and
     * also to its inner page when that is the registration request page.
     */
    public void getCountryValues() {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                UserProfileModel userProfileModel = userProfileDataStore.getProfileData(context);

                if (userProfileModel != null && (userProfileModel.getUserName() != null
                        && userProfileModel.getUserName().trim().length() > 0)) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = userProfileModel.getUserName();
                    String password = userProfileModel.getPassword();

                    JSONObject jsonObjectData = JsonObjectBuilder.getCommonData("getregcountry");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Datanames", "HeaderDetails");
                    jsonObject.put("HeaderDetails", jsonObjectData);

                    WebserviceHandler.getInstance(context).getArticulationData(userName, password,
                            jsonObject + "", "getregcountry");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same path as getCountryValues for job categories, under mode jobcategory.
     */
    public void getJobCategoryValues() {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                UserProfileModel userProfileModel = userProfileDataStore.getProfileData(context);

                if (userProfileModel != null && (userProfileModel.getUserName() != null
                        && userProfileModel.getUserName().trim().length() > 0)) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = userProfileModel.getUserName();
                    String password = userProfileModel.getPassword();

                    JSONObject jsonObjectData = JsonObjectBuilder.getCommonData("jobcategory");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Datanames", "HeaderDetails");
                    jsonObject.put("HeaderDetails", jsonObjectData);

                    WebserviceHandler.getInstance(context).getArticulationData(userName, password,
                            jsonObject + "", "jobcategory");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Programs for an intake, given the old intake program; the ProgramDDL reply only reaches the
     * articulation registration request page.
     */
    public void getProgramDDLValues(String oldIntakeProgramId, String intakeId) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                UserProfileModel userProfileModel = userProfileDataStore.getProfileData(context);

                if (userProfileModel != null && (userProfileModel.getUserName() != null
                        && userProfileModel.getUserName().trim().length() > 0)) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = userProfileModel.getUserName();
                    String password = userProfileModel.getPassword();

                    JSONObject jsonObjectData = JsonObjectBuilder.getArticulationProgram(oldIntakeProgramId, intakeId);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Datanames", "HeaderDetails");
                    jsonObject.put("HeaderDetails", jsonObjectData);

                    WebserviceHandler.getInstance(context).getArticulationData(userName, password,
                            jsonObject + "", "ProgramDDL");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Details for a chosen program code; the ProgramChange reply also only reaches the
     * articulation registration request page.
     */
    public void getProgramChangeValues(String programCode) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                UserProfileModel userProfileModel = userProfileDataStore.getProfileData(context);

                if (userProfileModel != null && (userProfileModel.getUserName() != null
                        && userProfileModel.getUserName().trim().length() > 0)) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = userProfileModel.getUserName();
                    String password = userProfileModel.getPassword();

                    JSONObject jsonObjectData = JsonObjectBuilder.getProgramChangeValues(programCode);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Datanames", "HeaderDetails");
                    jsonObject.put("HeaderDetails", jsonObjectData);

                    WebserviceHandler.getInstance(context).getArticulationData(userName, password,
                            jsonObject + "", "ProgramChange");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Observer callback for every webservice reply. The reply is an Intent whose extras hold
     * either success, with mode and result, or error. A success bundle is checked against every
     * mode below in turn. Each handler closes the spinner and passes the result to the fragment in
     * fragmentFrameLayout, or for articulation to its current inner page. A reply whose target is
     * not showing is dropped.
     */
    @Override
    public void update(Observable observable, Object data) {
        try {
            if (data instanceof Intent) {
                Bundle resultBundle = ((Intent) data).getExtras();
                if (resultBundle == null) {
                    return;
                }
                // Walks all extras keys, but only success and error trigger work; a success value
                // that is not a String handles no mode.
                for (String key : resultBundle.keySet()) {
                    if (key.equals("success")) {
                        Object obj = resultBundle.get(key);
                        if (obj instanceof String) {

                            // Reply to the initial form fetch started in
                            // getRegistrationDetailsFromServer.
                            if (resultBundle.containsKey("mode") && (resultBundle.getString("mode") + "").equalsIgnoreCase("getRegType")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = resultBundle.getString("result");
                                getReregistrationForm(result);
                            }

                            if (resultBundle.containsKey("mode") && (resultBundle.getString("mode") + "").equalsIgnoreCase("ProgramDDL")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = resultBundle.getString("result");
                                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (myFragment instanceof ArticulationFragmentNew) {
                                    Fragment myFragment1 = ((ArticulationFragmentNew) myFragment).getFragment();
                                    if (myFragment1 instanceof ArticulationRegistrationRequestFragment) {
                                        ((ArticulationRegistrationRequestFragment) myFragment1).setArticulationProgramValues(result);
                                    }
                                }
                            }

                            if (resultBundle.containsKey("mode") && (resultBundle.getString("mode") + "").equalsIgnoreCase("jobcategory")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = resultBundle.getString("result");
                                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (myFragment instanceof ArticulationFragmentNew) {
                                    ((ArticulationFragmentNew) myFragment).setJobCategoryValues(result);

                                    Fragment myFragment1 = ((ArticulationFragmentNew) myFragment).getFragment();
                                    if (myFragment1 instanceof ArticulationRegistrationRequestFragment) {
                                        ((ArticulationRegistrationRequestFragment) myFragment1).setJobCategoryValues(result);
                                    }
                                }
                            }

                            if (resultBundle.containsKey("mode") && (resultBundle.getString("mode") + "").equalsIgnoreCase("getregcountry")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = resultBundle.getString("result");
                                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (myFragment instanceof ArticulationFragmentNew) {
                                    ((ArticulationFragmentNew) myFragment).setRegCountryValues(result);

                                    Fragment myFragment1 = ((ArticulationFragmentNew) myFragment).getFragment();
                                    if (myFragment1 instanceof ArticulationRegistrationRequestFragment) {
                                        ((ArticulationRegistrationRequestFragment) myFragment1).setRegCountryValues(result);
                                    }
                                }
                            }

                            if (resultBundle.containsKey("mode") && (resultBundle.getString("mode") + "").equalsIgnoreCase("ProgramChange")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = resultBundle.getString("result");
                                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (myFragment instanceof ArticulationFragmentNew) {
                                    Fragment myFragment1 = ((ArticulationFragmentNew) myFragment).getFragment();
                                    if (myFragment1 instanceof ArticulationRegistrationRequestFragment) {
                                        ((ArticulationRegistrationRequestFragment) myFragment1).setProgramChangeValues(result);
                                    }
                                }
                            }

                            if (resultBundle.containsKey("mode") && (resultBundle.getString("mode") + "").equalsIgnoreCase("getCitiesProvince")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = resultBundle.getString("result");
                                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (myFragment instanceof ReturningRegistrationFragment) {
                                    ((ReturningRegistrationFragment) myFragment).setRetRegistrationCities(result);
                                }

                                if (myFragment instanceof ArticulationFragmentNew) {
                                    Fragment myFragment1 = ((ArticulationFragmentNew) myFragment).getFragment();
                                    if (myFragment1 instanceof ArticulationRegistrationRequestFragment) {
                                        ((ArticulationRegistrationRequestFragment) myFragment1).setArticulationCities(result);
                                    }

                                    if (myFragment1 instanceof ArticulationContactDetailsFragment) {
                                        ((ArticulationContactDetailsFragment) myFragment1).setArticulationCities(result);
                                    }

                                    if (myFragment1 instanceof ArticulationEmploymentInfoFragment) {
                                        ((ArticulationEmploymentInfoFragment) myFragment1).setArticulationCities(result);
                                    }
                                }
                            }

                            // Module lists for a new intake go to whichever re-registration
                            // fragment is showing.
                            if (resultBundle.containsKey("mode") && (resultBundle.getString("mode") + "").equalsIgnoreCase("PreferedIntakeChange")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = resultBundle.getString("result");
                                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (myFragment instanceof ReRegistrationFragment) {
                                    ((ReRegistrationFragment) myFragment).setReregistrationModules(result);
                                }

                                if (myFragment instanceof SemWiseReRegistrationFragment) {
                                    ((SemWiseReRegistrationFragment) myFragment).setReregistrationModules(result);
                                }
                            }

                            if (resultBundle.containsKey("mode") && (resultBundle.getString("mode") + "").equalsIgnoreCase("GetProgramandIntakeModules")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = resultBundle.getString("result");

                                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (myFragment instanceof ReturningRegistrationFragment) {
                                    ((ReturningRegistrationFragment) myFragment).setReregistrationModules(result);
                                }
                            }

                            // The OTP reply is recognised by a capitalised Mode key. The whole
                            // bundle is passed on because confirmDialog reads the code, the
                            // validation id and the phone number from it.
                            if (resultBundle.containsKey("Mode") && (resultBundle.getString("Mode") + "").equalsIgnoreCase("authotp")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                confirmDialog(context, resultBundle);

                            }

                            // Save replies. The request id is read from ReRegDetails,
                            // ArticulatData or RetuningDetails, and the last entry found wins. A
                            // first save therefore turns reRegistrationServerId from empty into
                            // the new id.
                            if (resultBundle.containsKey("mode") &&
                                    ((resultBundle.getString("mode") + "")
                                            .equalsIgnoreCase("ReRegSave")
                                            || (resultBundle.getString("mode") + "")
                                            .equalsIgnoreCase("ReturningSave")
                                            || (resultBundle.getString("mode") + "")
                                            .equalsIgnoreCase("ArtSave")
                                            || (resultBundle.getString("mode") + "")
                                            .equalsIgnoreCase("contactdetailssaveupdate")
                                            || (resultBundle.getString("mode") + "")
                                            .equalsIgnoreCase("qualificationsaveorupdate")
                                            || (resultBundle.getString("mode") + "")
                                            .equalsIgnoreCase("employeesaveorupdate"))) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = resultBundle.getString("result");
                                JSONObject jsonObject = new JSONObject(result);
                                String[] keys = {"ReRegDetails", "ArticulatData", "RetuningDetails"};
                                String[] keys1 = {"RegistrationRequestId"};
                                for (int i = 0; i < keys.length; i++) {
                                    if (JsonObjectParser.isContainsKey(jsonObject, keys[i])) {
                                        if (context != null) {
                                            JSONArray jsonArray = jsonObject.optJSONArray(keys[i]);
                                            for (int j = 0; j < jsonArray.length(); j++) {
                                                JSONObject jsonObjectTemp = jsonArray.getJSONObject(j);
                                                if (JsonObjectParser.isContainsKey(jsonObjectTemp, keys1[0])) {
                                                    reRegistrationServerId = JsonObjectParser.
                                                            getString(keys1[0], jsonObjectTemp);
                                                }
                                            }
                                        }
                                    }
                                }

                                // Upload any attachments that were picked before the request had a server id
                                if (reRegistrationServerId != null &&
                                        reRegistrationServerId.trim().length() > 0) {
                                    // Entries with server id -1 were confirmed before the request
                                    // existed, and they go up now with the current newRequestType.
                                    // Entries already on the server, with id 1, are skipped.
                                    for (int i = 0; i < mediaMap.size(); i++) {
                                        SpecialRequestMediaModel mediaModel = mediaMap.valueAt(i);
                                        if (mediaModel.getDocumentServerId() < 0) {
                                            uploadMedia(mediaModel, newRequestType);
                                        }
                                    }
                                }
                                // The message depends on mode. ReRegSave and ReturningSave get the
                                // registration thank-you dialog, and ArtSave gets its own message.
                                // The contact, qualification and employment saves get
                                // successDialog(false).
                                if (!(resultBundle.getString("mode") + "")
                                        .equalsIgnoreCase("ReRegSave") &&
                                        !(resultBundle.getString("mode") + "")
                                                .equalsIgnoreCase("ReturningSave")) {

                                    if ((resultBundle.getString("mode") + "")
                                            .equalsIgnoreCase("ArtSave")) {
                                        articulationSuccessDialog();
                                    } else {
                                        if ((resultBundle.getString("mode") + "")
                                                .equalsIgnoreCase("contactdetailssaveupdate") ||
                                                (resultBundle.getString("mode") + "")
                                                        .equalsIgnoreCase("qualificationsaveorupdate") ||
                                                (resultBundle.getString("mode") + "")
                                                        .equalsIgnoreCase("employeesaveorupdate")) {

                                            successDialog(false);
                                        } else {
                                            successDialog(true);
                                        }
                                    }
                                } else {
                                    registrationSuccessDialog();
                                }

                                // After a save, the visible articulation page gets
                                // setSaveVisibility. The qualification and employment pages also
                                // get their lists parsed from this reply into the fields before
                                // updateUIDetails runs.
                                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if (myFragment instanceof ArticulationFragmentNew) {
                                    Fragment myFragment1 = ((ArticulationFragmentNew) myFragment).getFragment();
                                    if (myFragment1 instanceof ArticulationRegistrationRequestFragment) {
                                        ((ArticulationRegistrationRequestFragment) myFragment1).setSaveVisibility();
                                    }

                                    if (myFragment1 instanceof ArticulationContactDetailsFragment) {
                                        ((ArticulationContactDetailsFragment) myFragment1).setSaveVisibility();
                                    }

                                    if (myFragment1 instanceof ArticulationQualificationFragment) {
                                        ((ArticulationQualificationFragment) myFragment1).setSaveVisibility();
                                        studentQualificationsListResponse = JsonObjectParser.fetchStudentQualificationsListResponse(result);
                                        ((ArticulationQualificationFragment) myFragment1).updateUIDetails();
                                    }

                                    if (myFragment1 instanceof ArticulationEmploymentInfoFragment) {
                                        ((ArticulationEmploymentInfoFragment) myFragment1).setSaveVisibility();
                                        studentEmploymentsListResponse = JsonObjectParser.fetchStudentEmploymentsListResponse(result);
                                        ((ArticulationEmploymentInfoFragment) myFragment1).updateUIDetails();
                                    }
                                }


                                isSendRegData = false;
                                isSendAttachment = false;
                            }


                            // Upload replies. The mediaMap key is rebuilt from the returned file
                            // name by removing the prefix uploadMedia used, the extension and the
                            // trailing _digits timestamp. For example,
                            // ReReg_12345_678_OtherUpload_Exam_42_1699.pdf becomes
                            // OtherUpload_Exam_42, because only the final digit run is removed.
                            // The matching entry is then marked as on the server.
                            if (resultBundle.containsKey("mode")) {
                                String modeName = resultBundle.getString("mode") + "";
                                if (modeName.equalsIgnoreCase("ReRegSaveSupdocs") ||
                                        modeName.equalsIgnoreCase("OtherUpload")) {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    MainApplication.showShortToast(context, "Document Uploaded..");

                                    String serverUrl = resultBundle.getString("serverUrl");
                                    String fileName = resultBundle.getString("fileName");
                                    String extension = ".png";
                                    if (fileName.contains(".")) {
                                        extension = fileName.substring(fileName.lastIndexOf("."));
                                    }

                                    // OtherUpload only shows a toast; supporting documents also
                                    // get a dialog.
                                    if (modeName.equalsIgnoreCase("OtherUpload")) {
                                        MainApplication.showShortToast(context, "File Submitted successfully.");
                                    } else {
                                        articulationSuccessMediaDialog();
                                    }

                                    MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                                    String registrationNumber = mancosaUserDetails.getRegistrationNumber();
                                    String docType = fileName.replace(registrationType + "_" + registrationNumber + "_" +
                                            reRegistrationServerId + "_", "").replace(extension, "").replaceAll("_\\d+$", "");

                                    SpecialRequestMediaModel mediaModel = getMedia(docType);
                                    if (mediaModel != null) {
                                        mediaModel.setDocumentServerId(1);
                                    }
                                    isSendRegData = false;
                                    isSendAttachment = false;
                                }
                            }
                        }
                        // Closes the spinner after any success reply, including modes not handled
                        // above.
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                    } else if (key.equals("error")) {
                        // Errors show a toast from getErrorMessage; flags and pending media are
                        // left as they were.
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                        final Object obj = resultBundle.get(key);
                        String errorMessage = getErrorMessage(resultBundle, key);
                        MainApplication.showShortToast(context, errorMessage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows Data Submitted successfully and passes isFinish and an isUpdate result intent on to
     * Utils.showDialogWithOkButton.
     */
    private void successDialog(boolean isFinish) {

        try {
            Intent intent = new Intent();
            intent.putExtra("isUpdate", true);
            Utils.showDialogWithOkButton(this, "Data Submitted successfully.", isFinish, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation after a supporting document upload; false is passed, as for the articulation
     * section saves.
     */
    private void articulationSuccessMediaDialog() {

        try {
            Intent intent = new Intent();
            intent.putExtra("isUpdate", true);
            Utils.showDialogWithOkButton(this, "File Submitted successfully.", false, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation after an ArtSave reply.
     */
    private void articulationSuccessDialog() {

        try {
            Intent intent = new Intent();
            intent.putExtra("isUpdate", true);
            Utils.showDialogWithOkButton(this, "Articulation registration request saved successfully.", false, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown after ReRegSave and ReturningSave replies, passing true as successDialog(true) would.
     */
    private void registrationSuccessDialog() {

        try {
            Intent intent = new Intent();
            intent.putExtra("isUpdate", true);
            Utils.showDialogWithOkButton(this,
                    "Thank You for the Response.\n\n" +
                            "Your online application was successful, a Registration Consultant will be in contact with you shortly. A system generated pro-forma invoice has been sent to your email address.", true, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses CNError's own message when the value is one, otherwise toString. A missing value throws
     * inside the try, and an empty string is returned.
     */
    public String getErrorMessage(Bundle resultBundle, String key) {
        String error = "";
        try {
            final Object obj = resultBundle.get(key);
            error = obj instanceof CNError ? ((CNError) obj).getMessage(context) : obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error;
    }

    /**
     * Volley request that delivers the raw response body as bytes; downloadMedia uses it to save
     * files. Caching is off, so each download goes to the network, and the response headers are
     * kept in responseHeaders.
     */
    public static class InputStreamVolleyRequest extends Request<byte[]> {
        private final Response.Listener<byte[]> mListener;
        private Map<String, String> mParams;
        public Map<String, String> responseHeaders;

        public InputStreamVolleyRequest(int method, String mUrl,
                                        Response.Listener<byte[]> listener, Response.ErrorListener errorListener, HashMap<String, String> params) {
            super(method, mUrl, errorListener);
            setShouldCache(false);
            mListener = listener;
            mParams = params;
        }

        /**
         * Form parameters for the request body; downloadMedia passes null.
         */
        @Override
        protected Map<String, String> getParams()
                throws AuthFailureError {
            return mParams;
        }

        @Override
        protected void deliverResponse(byte[] response) {
            mListener.onResponse(response);
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            responseHeaders = response.headers;
            // Cache metadata is still parsed from the headers even though caching is turned off
            // for this request.
            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.re_registration, menu);
            // Edit starts hidden; checkAndUpdateSendBackToExit shows it for editable existing
            // requests.
            editDataMenu = menu.findItem(R.id.action_edit);
            editDataMenu.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up sets RESULT_OK before finishing. Edit switches the visible re-registration or
        // returning fragment into its update view. Every item is reported as handled.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                try {
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.action_edit:
                try {
                    setRegistrationUpdateView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * True when reRegistrationServerId holds a positive number. Non-digits become spaces before
     * parsing, so 678 gives true and 0 gives false. abc trims to an empty string whose parse
     * throws, giving false, and 12a3 also gives false because 12 3 is not a number.
     */
    public boolean isCompletedPreRegistration() {

        try {
            if (reRegistrationServerId != null && !reRegistrationServerId.trim().equalsIgnoreCase("null")
                    && reRegistrationServerId.trim().length() > 0 && Integer.parseInt(
                    reRegistrationServerId.replaceAll("[^\\d]", " ").trim()) > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Articulation fragments get no update view here.
     */
    public void setRegistrationUpdateView() {
        try {
            Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
            if (myFragment instanceof ReRegistrationFragment) {
                ((ReRegistrationFragment) myFragment).setRegistrationUpdateView();
            }

            if (myFragment instanceof SemWiseReRegistrationFragment) {
                ((SemWiseReRegistrationFragment) myFragment).setRegistrationUpdateView();
            }

            if (myFragment instanceof ReturningRegistrationFragment) {
                ((ReturningRegistrationFragment) myFragment).setRegistrationUpdateView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Refreshes the document list of the visible fragment; for articulation, only when its inner
     * page is the upload documents page.
     */
    public void updateSupportingDocsView() {

        try {
            Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
            if (myFragment instanceof ReRegistrationFragment) {
                ((ReRegistrationFragment) myFragment).updateSupportingDocsView();
            }

            if (myFragment instanceof SemWiseReRegistrationFragment) {
                ((SemWiseReRegistrationFragment) myFragment).updateSupportingDocsView();
            }

            if (myFragment instanceof ReturningRegistrationFragment) {
                ((ReturningRegistrationFragment) myFragment).updateSupportingDocsView();
            }

            if (myFragment instanceof ArticulationFragmentNew) {
                Fragment myFragment1 = ((ArticulationFragmentNew) myFragment).getFragment();
                if (myFragment1 instanceof ArticulationUploadDocumentsFragment) {
                    ((ArticulationUploadDocumentsFragment) myFragment1).updateSupportingDocsView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a media entry whose display name always equals docType. Callers pass docServerId -1
     * for new local files and 1 for files already on the server.
     */
    public SpecialRequestMediaModel getMedia(int docServerId, String docType, String docTypeId,
                                             String localPath, String serverPath,
                                             String scriptType, String moduleId, String docDescription) {

        SpecialRequestMediaModel mediaModel = new SpecialRequestMediaModel();
        mediaModel.setDocumentServerId(docServerId);
        mediaModel.setDocumentType(docType);
        mediaModel.setDocumentTypeId(docTypeId);
        mediaModel.setDocumentDisplayName(docType);
        mediaModel.setLocalMediaPath(localPath);
        mediaModel.setServerMediaPath(serverPath);
        mediaModel.setTypeOfScript(scriptType);
        mediaModel.setModuleId(moduleId);
        mediaModel.setDocDescription(docDescription);
        return mediaModel;
    }

    /**
     * Looks up an entry by document type key; returns null when absent.
     */
    public SpecialRequestMediaModel getMedia(String docType) {

        if (mediaMap.containsKey(docType)) {
            return mediaMap.get(docType);
        }
        return null;
    }


    /**
     * Returns the live map, not a copy, so callers see later changes and their own changes reach
     * this activity.
     */
    public SimpleArrayMap<String, SpecialRequestMediaModel> getMedia() {

        return mediaMap;
    }

}
