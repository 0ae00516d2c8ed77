/*
 * Lets a student file a manage-exemptions registration change: it loads the student's basic
 * registration details, then earlier change requests, then the exemption form data, with each step
 * started from the previous step's handler in update(). Replies come back as Intents to the
 * Observer update method, which picks a handler by the bundle's mode value; all steps share the
 * single mProgressBarHandler field. The student adds rows of exemption details, and each row has
 * dropdowns and certificate uploads whose results land on the shared currentTextView. Saving
 * validates every row, requests an OTP, compares the typed code with the returned one, and only
 * then posts the rows as JSON. A toolbar item, shown only when the server lists earlier
 * exemptions, opens a dialog of those exemptions with their downloadable certificates.
 */
package com.pelratec.mancosa.ui.specialRequests.RegistrationChangeRequests;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.FileProvider;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.ChangeProgram.ChangeProgramResponse;
import com.pelratec.mancosa.models.ChangeProgram.PreviousRequest;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ManageExemptions.ExemptedModule;
import com.pelratec.mancosa.models.ManageExemptions.ManageExemptionsResponse;
import com.pelratec.mancosa.models.ManageExemptions.NQFLevel;
import com.pelratec.mancosa.models.ManageExemptions.ProgramModule;
import com.pelratec.mancosa.models.ManageExemptions.YearsList;
import com.pelratec.mancosa.models.ManageExemptions.post.ManageExemptionRequest.HeaderDetails;
import com.pelratec.mancosa.models.ManageExemptions.post.ManageExemptionRequest.MainEntity;
import com.pelratec.mancosa.models.ManageExemptions.post.ManageExemptionRequest.RegistrationChangesExemption;
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.RegChange.RegistrationChangeBasicInfoResponse;
import com.pelratec.mancosa.models.RegChange.StudentInfo;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.imageView.AudioPlayerActivity;
import com.pelratec.mancosa.ui.imageView.DocumentsLoaderActivity;
import com.pelratec.mancosa.ui.imageView.ImageGalleryActivity;
import com.pelratec.mancosa.ui.imageView.MediaUtils;
import com.pelratec.mancosa.ui.osa.updateModule.PinEntryEditText;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.specialRequests.Deferral.DeferralActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

/**
 * The activity is its own Observer: each request here is preceded by addObserver(this), and
 * update() is where its replies are handled. Several fields hold state between a user action and
 * its later reply (currentTextView, attachmentType, typeOfScript, moduleId), so they must be set
 * before the matching request is sent and must not be overwritten before the reply arrives.
 */
public class ManageExemptionsActivity extends MainActivityMancosa implements Observer {
    /**
     * Set to this in onCreate and used for toasts, progress dialogs and intents, so every helper
     * below assumes onCreate has already run.
     */
    private Context context;
    private boolean isSendRegData = false;
    /**
     * Parsed exemptions reply. It supplies the three dropdown lists below, and its exempted list
     * feeds both the approved-module check and the history dialog.
     */
    private ManageExemptionsResponse manageExemptionsResponse;
    /**
     * Parsed from the BasicInfoandRequestTypes reply. setUI reads its first StudentInfo and
     * saveData looks up the ME request type id in it, so both depend on that reply having been
     * parsed first.
     */
    private RegistrationChangeBasicInfoResponse regChangeBasicInfo;
    /**
     * These three lists are copied out of manageExemptionsResponse in bindManageExemptionsForm. A
     * row built before they are set cannot fill its module or NQF dropdowns, because the binding
     * loops read their size.
     */
    private List<NQFLevel> nqfLevel;
    private List<ProgramModule> programModules;
    private List<YearsList> yearsLists;

    private MaterialTextView tvRegistrationNumber;
    private MaterialTextView tvRegistrationDate;
    private MaterialTextView tvRegistrationIntake;
    private MaterialTextView tvLastRegistrationType;
    private MaterialTextView tvLearningMode;
    private MaterialTextView tvMethodOfTeaching;
    private MaterialTextView tvSurname;
    private MaterialTextView tvFirstName;
    private MaterialTextView tvYearOfProgramme;
    private MaterialTextView tvStudentStatus;

    /**
     * Found in setUI. allowSendElectiveChangeRequest hides llChangeRequest and shows
     * llWaitingRequest when a pending request exists, and bindChangeRequestData then reads that
     * visibility to decide whether rows may be added.
     */
    private LinearLayout llChangeRequest;
    private LinearLayout llWaitingRequest;
    private LinearLayout llManageExemptions;
    private MaterialTextView tvRequestType;
    private MaterialTextView tvRequestRaisedOn;
    private MaterialTextView tvOldProgram;
    private MaterialTextView tvChangeRequestProgram;
    private MaterialTextView tvQueCurrentStatus;
    private LinearLayout layoutOldProgram;
    private LinearLayout layoutRequestNewProgram;

    //Manage Exemptions
    private LinearLayout linearManageExemptionsModules;
    /**
     * The add-row icon. Its container, declared just above, is bound in bindChangeRequestData only
     * while the change-request layout is visible, and the row, validation and payload methods all
     * walk that container's children.
     */
    private ImageView imageManageExemptionsModules;

    /**
     * The submit control. When a pending request is found it shows that request's status and is
     * disabled; otherwise its click runs validation and then the OTP step.
     */
    private MaterialTextView tvSave;

    /**
     * Hidden when the menu is created and shown by bindManageExemptionsForm once the server
     * returns at least one exempted module.
     */
    private MenuItem listDataMenu;

    private boolean isSendAttachment = false;

    /**
     * Context for the attachment being picked. selectAndUploadOtherAttachment sets all three
     * before the picker opens, and the confirm dialog and upload read them later. For example,
     * typeOfScript "Completion" with moduleId "42" gives the attachmentType "Completion_42".
     */
    private String attachmentType = "";
    private String typeOfScript = "";
    private String moduleId = "";
    /**
     * Keyed by attachmentType, so a second upload for the same document kind and module replaces
     * the earlier entry instead of adding one.
     */
    private final SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = new SimpleArrayMap<>();
    /**
     * Holds only the most recently shown progress dialog. Each request overwrites it, and update()
     * closes it whenever a reply bundle arrives.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    /**
     * Created on the first certificate download and reused for the later ones; onDestroy stops it.
     */
    private RequestQueue mRequestQueue = null;

    /**
     * Stops the Volley queue if one was ever created, so queued downloads do not deliver responses
     * that touch views and files after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Sets the layout before any findViewById call, then starts the load chain. Every later UI
     * binding happens in reply handlers, so nothing on screen is filled until the first reply
     * arrives. Errors are printed rather than shown to the user.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_exemption);
        try {
            context = this;

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Manage Exemptions Request");
            getRegistrationChangeDetailsFromServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parsed from the getdropdownpreviousrequestinfo reply. allowSendElectiveChangeRequest scans
     * its previous requests to decide whether a new request may be filed.
     */
    private ChangeProgramResponse regChangeProgramResponse;

    /**
     * Second step of the load chain, called from the BasicInfoandRequestTypes handler. When
     * offline it closes any open progress dialog and shows a toast, and the chain stops there.
     */
    private void getDropDownPreviousRequestData() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getDropDownPreviousRequestData(this);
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
     * Only parses and stores the result. The caller in update() starts the next request right
     * after it returns.
     */
    private void getReregistrationForm(String data) {
        try {
            regChangeBasicInfo = JsonObjectParser.fetchRegistrationChangeBasicInfoRequest(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setUI must run before allowSendElectiveChangeRequest, because that method reads
     * llChangeRequest, llWaitingRequest and tvSave, which setUI looks up.
     */
    private void getChangeRequestInfo(String data) {
        try {
            regChangeProgramResponse = JsonObjectParser.fetchPreviousRequestInfoData(data);
            setUI();
            allowSendElectiveChangeRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the previous requests in order and stops at the first one whose type code is EM, PRG
     * or ME and that is still awaiting a decision. That request switches the screen into waiting
     * mode and freezes the submit control. The exemptions data is fetched whether or not such a
     * request exists, so the history list stays available in either mode.
     */
    private void allowSendElectiveChangeRequest() {
        try {
            if (regChangeProgramResponse != null && regChangeProgramResponse.getPreviousRequests() != null
                    && regChangeProgramResponse.getPreviousRequests().size() > 0) {
                for (PreviousRequest request : regChangeProgramResponse.getPreviousRequests()) {
                    if (request.getRegistrationChangeTypeCode() != null) {
                        String requestCode = request.getRegistrationChangeTypeCode();
                        boolean isAllowedProgramChangeRequest = (requestCode.equalsIgnoreCase("EM") || requestCode.equalsIgnoreCase("PRG")
                                || requestCode.equalsIgnoreCase("ME"));
                        // Both spellings of the waiting status are accepted, case-insensitively,
                        // and a request also counts as pending when its approval flag reads
                        // "pending", whatever its status text is.
                        if (isAllowedProgramChangeRequest && (request.getStatus().equalsIgnoreCase("Waiting For Authorization")
                                || request.getStatus().equalsIgnoreCase("Waiting For Authorisation")
                                || (request.getIsRequestApproved() != null
                                && request.getIsRequestApproved().equalsIgnoreCase("pending")))) {
                            llChangeRequest.setVisibility(View.GONE);
                            llWaitingRequest.setVisibility(View.VISIBLE);
                            bindWaitingRequestData(request);
                            tvSave.setText(request.getStatus());
                            tvSave.setEnabled(false);
                            break;
                        }
                    }
                }
            }
            // bindChangeRequestData runs right after the exemptions request is sent, not after its
            // reply. It only wires the add-row icon; rows built later still need the lists set by
            // bindManageExemptionsForm.
            getManageExemptionsFromServer();
            bindChangeRequestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row editing is enabled only when the change-request layout is still visible. In waiting mode
     * the container and add icon are never bound, so no rows can be added. Each tap on the icon
     * appends one deletable row.
     */
    private void bindChangeRequestData() {
        try {
            if (llChangeRequest.getVisibility() == View.VISIBLE) {
                linearManageExemptionsModules =findViewById(R.id.linearManageExemptionsModules);
                imageManageExemptionsModules =findViewById(R.id.imageManageExemptionsModules);
                imageManageExemptionsModules.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addManageExemptionsView(true,"MANAGE_EXEMPTIONS");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the waiting-request summary and copies each text field only when it is non-empty by
     * Utils.isNull.
     */
    private void bindWaitingRequestData(PreviousRequest request) {
        try {
            tvRequestType = findViewById(R.id.tvRequestType);
            tvRequestRaisedOn = findViewById(R.id.tvRequestRaisedOn);
            tvOldProgram = findViewById(R.id.tvOldProgram);
            tvChangeRequestProgram = findViewById(R.id.tvChangeRequestProgram);
            tvQueCurrentStatus = findViewById(R.id.tvQueCurrentStatus);
            layoutOldProgram = findViewById(R.id.layoutOldProgram);
            layoutRequestNewProgram = findViewById(R.id.layoutRequestNewProgram);

            if (!Utils.isNull(request.getRequestType())) {
                tvRequestType.setText(request.getRequestType());
            }
            if (!Utils.isNull(request.getRequestRaisedOn())) {
                tvRequestRaisedOn.setText(request.getRequestRaisedOn());
            }
            if (!Utils.isNull(request.getQueCurrentStatus())) {
                tvQueCurrentStatus.setText(request.getQueCurrentStatus());
            }
            // Old and requested programme are meaningful only for PRG requests. For any other code
            // both layouts are hidden instead of showing blank rows.
            if (!Utils.isNull(request.getRegistrationChangeTypeCode()) &&
                    request.getRegistrationChangeTypeCode().equalsIgnoreCase("PRG")) {
                if (!Utils.isNull(request.getOldProgram())) {
                    tvOldProgram.setText(request.getOldProgram());
                }
                if (!Utils.isNull(request.getChangeRequestProgram())) {
                    tvChangeRequestProgram.setText(request.getChangeRequestProgram());
                }
            } else {
                layoutRequestNewProgram.setVisibility(View.GONE);
                layoutOldProgram.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every header view and the submit control, fills them from the first StudentInfo
     * entry, and attaches the submit click. Views are looked up here, not in onCreate, so their
     * fields stay null until the previous-request reply has been handled.
     */
    private void setUI() {
        try {
            tvRegistrationNumber = findViewById(R.id.tvRegistrationNumber);
            tvRegistrationIntake = findViewById(R.id.tvRegistrationIntake);
            tvRegistrationDate = findViewById(R.id.tvRegistrationDate);
            tvLastRegistrationType = findViewById(R.id.tvLastRegistrationType);
            tvLearningMode = findViewById(R.id.tvLearningMode);
            tvMethodOfTeaching = findViewById(R.id.tvMethodOfTeaching);
            tvSurname = findViewById(R.id.tvSurname);
            tvFirstName = findViewById(R.id.tvFirstName);
            tvYearOfProgramme = findViewById(R.id.tvYearOfProgramme);
            tvStudentStatus = findViewById(R.id.tvStudentStatus);
            tvSave = findViewById(R.id.tvSave);
            llWaitingRequest = findViewById(R.id.llWaitingRequest);
            llChangeRequest = findViewById(R.id.llChangeRequest);
            llManageExemptions = findViewById(R.id.llManageExemptions);
            // Only the first StudentInfo entry is shown. When the list is missing or empty the
            // header views keep their layout text, but the submit listener below is still
            // attached.
            if (regChangeBasicInfo.getStudentInfo() != null && regChangeBasicInfo.getStudentInfo().size() > 0) {
                StudentInfo studentInfo = regChangeBasicInfo.getStudentInfo().get(0);
                // The "" + prefix turns a null field into the text "null" rather than throwing,
                // and that text is what the Utils.isNull checks below receive.
                String registrationNumber = "" + studentInfo.getRegistrationNumber();
                String firstName = studentInfo.getFirstName();
                String lastName = studentInfo.getSurname();
                String intakeProgramDisplayName = "" + studentInfo.getIntakeProgramDisplayName();
                // Combines the header into two lines. For example, registration number 123, first
                // name "Ann", surname "Lee" and programme "BCom" give "123 - Ann Lee \nBCom". The
                // first and last names are not prefixed, so a missing name appears as "null"
                // inside the string.
                String name = registrationNumber + " - " + firstName + " " + lastName + " \n"
                        + intakeProgramDisplayName;
                String regIntake = "" + studentInfo.getIntake();
                String registrationDate = "" + studentInfo.getRegistrationDate();
                String lastRegType = "" + studentInfo.getLastRegistrationType();
                String learningMode = "" + studentInfo.getLearningMode();
                String methodOfTeaching = "" + studentInfo.getMethodOfTeaching();
                String Surname = "" + studentInfo.getSurname();
                String FirstName = "" + studentInfo.getFirstName();
                String yearOfProram = "" + studentInfo.getYearOfProgram();
                String studentStatus = "" + studentInfo.getStudentStatus();

                if (!Utils.isNull(name)) {
                    tvRegistrationNumber.setText(name);
                }
                if (!Utils.isNull(regIntake)) {
                    tvRegistrationIntake.setText(regIntake);
                }
                if (!Utils.isNull(registrationDate)) {
                    tvRegistrationDate.setText(registrationDate);
                }
                if (!Utils.isNull(lastRegType)) {
                    tvLastRegistrationType.setText(lastRegType);
                }
                if (!Utils.isNull(learningMode)) {
                    tvLearningMode.setText(learningMode);
                }
                if (!Utils.isNull(methodOfTeaching)) {
                    tvMethodOfTeaching.setText(methodOfTeaching);
                }
                if (!Utils.isNull(Surname)) {
                    tvSurname.setText(Surname);
                }
                if (!Utils.isNull(FirstName)) {
                    tvFirstName.setText(FirstName);
                }
                if (!Utils.isNull(yearOfProram)) {
                    tvYearOfProgramme.setText(yearOfProram);
                }
                if (!Utils.isNull(studentStatus)) {
                    tvStudentStatus.setText(studentStatus);
                }
            }
            // The control is disabled for every tap and re-enabled two seconds later by
            // postDelayEnableView, whether validation passed or not. This limits repeated OTP
            // requests from quick taps.
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        tvSave.setEnabled(false);
                        if (isValidateExemptionsData()) {
                            otpAuthentication();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postDelayEnableView(tvSave);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the exemptions reply, shows any server message in an info dialog, copies out the
     * dropdown lists and reveals the history menu item. The menu item is read here, so
     * onCreateOptionsMenu must have run before this reply is handled.
     */
    private void bindManageExemptionsForm(String data) {
        try {
            manageExemptionsResponse = JsonObjectParser.fetchManageExemptionsChangeRequest(data);
            if (manageExemptionsResponse != null) {
                try {
                    if (manageExemptionsResponse.getMessage() != null && manageExemptionsResponse.getMessage().size() > 0) {
                        String msg = manageExemptionsResponse.getMessage().get(0).getMessage();
                        // Only the first server message is shown. The dialog receives an intent
                        // carrying isUpdate=true, which Utils.showDialogWithOkButton is given
                        // along with the flag true.
                        if (!Utils.isaNull(msg)) {
                            Intent intent = new Intent();
                            intent.putExtra("isUpdate", true);
                            Utils.showDialogWithOkButton(ManageExemptionsActivity.this, "Info\n\n "+msg, true, intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            programModules = manageExemptionsResponse.getProgramModules();
            nqfLevel = manageExemptionsResponse.getNQFLevel();
            yearsLists = manageExemptionsResponse.getYearsList();

            // The history item is revealed only when at least one exempted module exists; it is
            // never hidden again here.
            if (manageExemptionsResponse != null && manageExemptionsResponse.getExemptedList() != null
                    && manageExemptionsResponse.getExemptedList().size() > 0) {
                listDataMenu.setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one exemption row, wires its inputs, dropdowns, delete icon and certificate
     * controls, and appends it to the container. Rows are identified later only by their viewType
     * tag and by looking up view ids inside each row. Every certificate action first resolves the
     * selected module, because the module id becomes part of the upload key and of the server file
     * name.
     */
    private void addManageExemptionsView(boolean isAllowedDelete, String extra) {
        try {
            View manageExemptionsView = getLayoutInflater().inflate(R.layout.activity_manage_exemptions, null);
            // getExemptionDeatils and isValidateExemptionsData act only on children tagged
            // MANAGE_EXEMPTIONS and skip any other child.
            manageExemptionsView.setTag(R.id.viewType, extra);
            TextView tvManageExemption = manageExemptionsView.findViewById(R.id.tvManageExemption);
            ImageView imageViewManageExemption = manageExemptionsView.findViewById(R.id.imageViewManageExemption);
            MaterialTextView tvModuleInProgrammeApplying = manageExemptionsView.findViewById(R.id.tvModuleInProgrammeApplying);
            EditText etInstitutionName = manageExemptionsView.findViewById(R.id.etInstitutionName);
            EditText etCompletedProgramme = manageExemptionsView.findViewById(R.id.etCompletedProgramme);
            EditText etCompletedModuleName = manageExemptionsView.findViewById(R.id.etCompletedModuleName);
            MaterialTextView tvModuleNQFLevel = manageExemptionsView.findViewById(R.id.tvModuleNQFLevel);
            EditText etMarksObtained = manageExemptionsView.findViewById(R.id.etMarksObtained);
            MaterialTextView tvCourseCompleted = manageExemptionsView.findViewById(R.id.tvCourseCompleted);
            MaterialTextView tvYearCompleted = manageExemptionsView.findViewById(R.id.tvYearCompleted);
            MaterialTextView tvCompletionCertificate = manageExemptionsView.findViewById(R.id.tvCompletionCertificate);
            MaterialTextView tvTranscriptCertificate = manageExemptionsView.findViewById(R.id.tvTranscriptCertificate);
            ImageView ivCompletionCertificate = manageExemptionsView.findViewById(R.id.ivCompletionCertificate);
            ImageView ivTranscriptCertificate = manageExemptionsView.findViewById(R.id.ivTranscriptCertificate);
            LinearLayout linearCourseCompleted = manageExemptionsView.findViewById(R.id.linearCourseCompleted);

            // Each free-text field gets the shared focus and text-change helpers. The marks field
            // instead gets a percentage-specific watcher from Utils.
            Utils.editTextOnTouchFocusable(ManageExemptionsActivity.this, etInstitutionName);
            Utils.etTextChangeListenerNew(etInstitutionName);

            Utils.editTextOnTouchFocusable(ManageExemptionsActivity.this, etCompletedProgramme);
            Utils.etTextChangeListenerNew(etCompletedProgramme);
            Utils.editTextOnTouchFocusable(ManageExemptionsActivity.this, etCompletedModuleName);
            Utils.etTextChangeListenerNew(etCompletedModuleName);
            Utils.editTextOnTouchFocusable(ManageExemptionsActivity.this, etMarksObtained);
            Utils.etTextChangeListenerModulePercentage(ManageExemptionsActivity.this, etMarksObtained);
            // The row number is the child count plus one at creation time. With two rows present
            // the new row is labelled "Row 3", and the label is not renumbered when an earlier row
            // is deleted.
            int count = (linearManageExemptionsModules.getChildCount() + 1);
            bindProgramApplying(tvModuleInProgrammeApplying, count);
            bindModuleNQFLevel(tvModuleNQFLevel);
            bindIsCourseCompleted(tvCourseCompleted, linearCourseCompleted);
            tvManageExemption.setText("Row " + count);
            imageViewManageExemption.setVisibility(View.GONE);
            // The delete icon stays hidden unless the caller allows deletion. Deleting removes
            // only the view, and the row's data goes with it because nothing is stored outside the
            // views.
            if (isAllowedDelete) {
                imageViewManageExemption.setVisibility(View.VISIBLE);
                imageViewManageExemption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearManageExemptionsModules.removeView(manageExemptionsView);
                    }
                });
            }
            // Opens the uploaded file from the local path stored in the localUrl tag, which is set
            // only when the CertificateUpload reply arrives. Before that the tag is null, toString
            // throws, the catch prints it, and nothing opens.
            tvCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        viewMedia(tvCompletionCertificate.getTag(R.id.localUrl).toString(), "Complete Certificate");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            tvTranscriptCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        viewMedia(tvTranscriptCertificate.getTag(R.id.localUrl).toString(), "Transcript Certificate");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Uploading needs a module chosen first; otherwise a toast asks for one and no picker
            // opens. The label passed along becomes currentTextView, which the upload reply later
            // fills.
            ivCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ProgramModule programModule = getModuleInProgrammeApplying(tvModuleInProgrammeApplying);
                        if (programModule != null) {
                            sendOtherDocumentData(ivCompletionCertificate, tvCompletionCertificate, "Completion", programModule.getModuleId() + "");
                        } else {
                            MainApplication.showShortToast(context,"Please select Module..");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ivTranscriptCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ProgramModule programModule = getModuleInProgrammeApplying(tvModuleInProgrammeApplying);
                        if (programModule != null) {
                            sendOtherDocumentData(ivTranscriptCertificate, tvTranscriptCertificate, "Transcript", programModule.getModuleId() + "");
                        } else {
                            MainApplication.showShortToast(context,"Please select Module..");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The row is attached last, after all listeners are wired, so getRowPosition finds it
            // among the container's children as soon as any of its fields changes.
            linearManageExemptionsModules.addView(manageExemptionsView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether another row already names the same module, compared case-insensitively.
     * excludePosition is 1-based and skips the asking row itself. With rows "A", "B", "A", a check
     * for "A" that excludes position 3 still matches row 1 and returns true. It returns false when
     * nothing matches or the lookup throws.
     */
    public boolean isAlreadyExistsModule(String moduleName, int excludePosition) {
        try {
            LinearLayout linearManageExemptionsModules = findViewById(R.id.linearManageExemptionsModules);
            for (int i = 0; i < linearManageExemptionsModules.getChildCount(); i++) {
                if ((excludePosition != (i + 1))) {
                    View exemptionView = linearManageExemptionsModules.getChildAt(i);
                    MaterialTextView tvModule = exemptionView.findViewById(R.id.tvModuleInProgrammeApplying);
                    String newModuleName = tvModule.getText().toString();
                    if (moduleName.equalsIgnoreCase(newModuleName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when the server's exempted list holds this module name, case-insensitively, with status
     * "approved". Pending or rejected earlier requests for the same module do not block it.
     */
    public boolean isAlreadyApprovedModule(String moduleName, int excludePosition) {
        try {
            if (manageExemptionsResponse != null && manageExemptionsResponse.getExemptedList() != null
                    && manageExemptionsResponse.getExemptedList().size() > 0) {
                for (int i = 0; i < manageExemptionsResponse.getExemptedList().size(); i++) {
                    if (moduleName.equalsIgnoreCase(manageExemptionsResponse.getExemptedList().get(i).getModuleName()) &&
                            manageExemptionsResponse.getExemptedList().get(i).getStatus().equalsIgnoreCase("approved")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the 1-based index of the row that contains the given field, found by matching each
     * row's view with the same id against the field instance. For example, a field in the second
     * row returns 2. It returns -1 when the field is not in any row, and since no row has position
     * -1, no row is then excluded.
     */
    private int getRowPosition(View field) {
        for (int i = 0; i < linearManageExemptionsModules.getChildCount(); i++) {
            if (linearManageExemptionsModules.getChildAt(i).findViewById(field.getId()) == field) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Thin wrapper that keeps any exception from the picker setup inside this try block.
     */
    private void sendOtherDocumentData(ImageView imageView, MaterialTextView tvCompleteCertificate, String typeOfScript, String moduleId) {
        try {
            selectAndUploadOtherAttachment(imageView, tvCompleteCertificate, typeOfScript, moduleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the module dropdown from programModules, using each list index as the item id, and
     * re-checks every chosen module. excludePosition is fixed when the row is built; the duplicate
     * check instead looks up the row's position at the time of the change, so deleting an earlier
     * row does not leave the position stale.
     */
    private void bindProgramApplying(MaterialTextView tvModuleInProgrammeApplying, int excludePosition) {
        try {
            ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();
            for (int i = 0; i < programModules.size(); i++) {
                arrayList.add(new GeneralListItemModel(i, programModules.get(i).getModuleName()));
            }
            setDropdownOnClickListener("Programs", tvModuleInProgrammeApplying, arrayList, true, false);
            tvModuleInProgrammeApplying.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String moduleName = tvModuleInProgrammeApplying.getText().toString();
                        if (!Utils.isaNull(moduleName)) {

                            // A module already approved on the server, or already chosen in
                            // another row, is rejected with a dialog and the field is cleared.
                            // Both checks use the name read before the clearing.
                            if (isAlreadyApprovedModule(moduleName, excludePosition)) {
                                Utils.showDialogWithOkButton(ManageExemptionsActivity.this, "Module already Approved.",false, null);
                                tvModuleInProgrammeApplying.setText("");
                            }

                            if (isAlreadyExistsModule(moduleName, getRowPosition(tvModuleInProgrammeApplying))) {
                                Utils.showDialogWithOkButton(ManageExemptionsActivity.this, "Module already existed.",false, null);
                                tvModuleInProgrammeApplying.setText("");
                            }

                        }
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
     * The NQF dropdown items use list indexes as ids. getModuleNQFLevel later finds the real id by
     * matching the displayed text back against nqfLevel.
     */
    private void bindModuleNQFLevel(MaterialTextView tvModuleNQFLevel) {
        try {
            ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();
            for (int i = 0; i < nqfLevel.size(); i++) {
                arrayList.add(new GeneralListItemModel(i, nqfLevel.get(i).getCommonData()));
            }
            setDropdownOnClickListener("NQFLevel", tvModuleNQFLevel, arrayList, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers Yes (id 1) and No (id 2); with two items setDropdownOnClickListener always uses the
     * popup. The watcher shows the year and certificate section only for "Yes", and that
     * visibility decides whether validation requires a year and at least one certificate.
     */
    private void bindIsCourseCompleted(MaterialTextView tvCourseCompleted, LinearLayout linearCourseCompleted) {
        try {
            ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();
            arrayList.add(new GeneralListItemModel(1, "Yes"));
            arrayList.add(new GeneralListItemModel(2, "No"));
            setDropdownOnClickListener("Is Course Completed", tvCourseCompleted, arrayList, true, false);
            tvCourseCompleted.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Each change to "Yes" rebinds the year dropdown, which replaces the earlier
                    // click listener rather than stacking a new one. Any other text hides the
                    // section but keeps what was entered in it.
                    try {
                        if (tvCourseCompleted.getText().toString().equalsIgnoreCase("Yes")) {
                            linearCourseCompleted.setVisibility(View.VISIBLE);
                            bindDataOfCourseCompleted(linearCourseCompleted);
                        } else {
                            linearCourseCompleted.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the year field inside this row's completed-course section so each row binds its own
     * field.
     */
    private void bindDataOfCourseCompleted(LinearLayout linearCourseCompleted) {
        try {
            MaterialTextView tvYearCompleted = (MaterialTextView) linearCourseCompleted.findViewById(R.id.tvYearCompleted);
            bindCourseCompletedYear(tvYearCompleted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the year choices only from the first YearsList entry. When that list is empty or
     * missing, no click listener is set and the year field cannot be filled.
     */
    private void bindCourseCompletedYear(MaterialTextView tvYearCompleted) {
        try {
            if (yearsLists != null && yearsLists.size() > 0) {
                int fromYear = yearsLists.get(0).getFromYear();
                int toYear = yearsLists.get(0).getToYear();

                ArrayList<GeneralListItemModel> existedYears = new ArrayList<GeneralListItemModel>();
                // Years are listed newest first, and each year is its own item id. A range from
                // 2018 to 2021 gives 2021, 2020, 2019, 2018; if fromYear is larger than toYear the
                // list is empty.
                for (int i = toYear; i >= fromYear; i--) {
                    existedYears.add(new GeneralListItemModel(i, "" + i));
                }
                tvYearCompleted.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Sets the shared target before the popup opens, so the chosen year is
                            // written to this row's field.
                            currentTextView = (MaterialTextView) view;
                            UiUtility.selectGeneralListMenuItem(context, currentTextView, existedYears);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the displayed module name back to its ProgramModule by a case-insensitive name match,
     * taking the first match. Returns null when nothing is selected, the text matches no module,
     * or the list is not loaded yet.
     */
    private ProgramModule getModuleInProgrammeApplying(MaterialTextView tvModuleInProgrammeApplying) {
        try {
            String moduleName = tvModuleInProgrammeApplying.getText().toString();
            if (programModules != null && programModules.size() > 0) {
                for (int i = 0; i < programModules.size(); i++) {
                    if (moduleName.equalsIgnoreCase(programModules.get(i).getModuleName())) {
                        return programModules.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same reverse lookup for the NQF level, matching the displayed text against getCommonData.
     * Returns null when no level matches.
     */
    private NQFLevel getModuleNQFLevel(MaterialTextView tvModuleNQFLevel) {
        try {
            String nqfName = tvModuleNQFLevel.getText().toString();
            if (nqfLevel != null && nqfLevel.size() > 0) {
                for (int i = 0; i < nqfLevel.size(); i++) {
                    if (nqfName.equalsIgnoreCase(nqfLevel.get(i).getCommonData())) {
                        return nqfLevel.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reduces the choice to its upper-cased first letter: "Yes" gives "Y" and "No" gives "N".
     * Empty text makes substring throw, which is caught, and "" is returned.
     */
    private String getCourseCompleted(MaterialTextView tvCourseCompleted) {
        try {
            return tvCourseCompleted.getText().toString().substring(0, 1).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the displayed year as text; the value is not parsed, so it is whatever the year
     * field shows.
     */
    private String getCourseCompletedYear(MaterialTextView tvYearCompleted) {
        try {
            return tvYearCompleted.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * First step of the load chain. When offline, a toast is shown and no later step runs, so the
     * screen keeps its layout defaults.
     */
    private void getRegistrationChangeDetailsFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getRegistrationChangeData(this);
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
     * Third step, started from allowSendElectiveChangeRequest. Its reply is handled by
     * bindManageExemptionsForm.
     */
    private void getManageExemptionsFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getManageExemptionsData(this);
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
     * Asks the server to issue an OTP before any exemption data is posted. The reply, handled
     * under the Mode key, opens confirmDialog. Nothing is sent when the stored profile has no
     * non-blank user name.
     */
    private void otpAuthentication() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);

                String postRegJson;

                // The body is
                // {"Datanames":"HeaderDetails","HeaderDetails":{"Mode":"authotp","NewRequestType":"ReReg"}},
                // with the header object nested under the key named in Datanames.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Mode", "authotp");
                jsonObject.put("NewRequestType", "ReReg");

                JSONObject main_object = new JSONObject();
                main_object.put("Datanames", "HeaderDetails");
                main_object.put("HeaderDetails", jsonObject);

                postRegJson = "" + main_object;

                UserProfileModel userProfileData = new UserProfileDataStore().getProfileData(this);
                if (userProfileData != null && userProfileData.getUserName() != null && userProfileData.getUserName().trim().length() > 0) {
                    String userName = userProfileData.getUserName();
                    String password = userProfileData.getPassword();

                    WebserviceHandler.getInstance(this).sendReregModulesData(userName, password, postRegJson, "authotp");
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
     * Shows a non-cancelable PIN dialog that masks the phone number with UiUtility.getSecurePhone.
     * The typed code is compared with the OTP carried in the reply bundle. Only an exact match
     * calls saveData with the validation id and closes the dialog; "No" closes it without saving.
     * Failures while building the dialog are silently swallowed.
     */
    private void confirmDialog(Context ctx, final Bundle data) {
        try {
            final String phoneNumber = data.getString("MobileNumber");
            data.getString("Email");
            final String OTP = data.getString("OTP");
            final String OTPValidationID = data.getString("OTPValidationID");

            final AlertDialog.Builder mBuilder = new AlertDialog.Builder(ctx);
            final View mView = LayoutInflater.from(ctx).inflate(R.layout.otp_dialog, null);
            final MaterialTextView tvEmailInfo = mView.findViewById(R.id.tv_mail_info);
            PinEntryEditText mPin = mView.findViewById(R.id.txt_pin_entry);

            final MaterialTextView tvNo = mView.findViewById(R.id.tv_no);
            final MaterialTextView tvYes = mView.findViewById(R.id.tv_yes);

            String message = "Please type the verification code sent to \n" + UiUtility.getSecurePhone(phoneNumber);
            tvEmailInfo.setText(message);

            mBuilder.setView(mView);
            mBuilder.setCancelable(false);
            final AlertDialog dialog = mBuilder.create();
            try {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();

            tvNo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tvYes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // A null or empty OTP can never match, so every attempt then shows
                        // "Incorrect OTP". Each mismatch clears the PIN field for a fresh entry.
                        if (!Utils.isNull(OTP) && mPin.getText().toString().equals(OTP)) {
                            saveData(OTPValidationID);
                            dialog.dismiss();
                        } else if (!Utils.isNull(OTP) && mPin.getText().toString().length() == OTP.length()) {
                            Toast.makeText(ctx, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            mPin.setText(null);
                        } else {
                            Toast.makeText(ctx, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            mPin.setText(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Builds the PostManageExemption payload: a header with the ME request type id and the
     * validated OTP id, plus one entry per row. It is sent through postRegistrationChangeData, and
     * the reply is shown in a dialog by update().
     */
    public void saveData(String otpValidationId) {
        try {
            List<RegistrationChangesExemption> exemptionList;
            String requestTypeId = "";

            // The loop does not stop at the first match, so if several request types have code ME
            // the last one's id is used. With no match the id stays "".
            if (regChangeBasicInfo.getRequestTypes() != null && regChangeBasicInfo.getRequestTypes().size() > 0) {
                for (int i = 0; i < regChangeBasicInfo.getRequestTypes().size(); i++) {
                    if (regChangeBasicInfo.getRequestTypes().get(i).getCode().equalsIgnoreCase("ME")) {
                        requestTypeId = "" + regChangeBasicInfo.getRequestTypes().get(i).getId();
                    }
                }
            } else {
                requestTypeId = "";
            }
            HeaderDetails headerDetails = new HeaderDetails();
            headerDetails.setMode("PostManageExemption");
            headerDetails.setChangeRequestTypeId(requestTypeId);
            headerDetails.setOTPId(otpValidationId);
            headerDetails.setIsOTPValidate("Y");

            exemptionList = new ArrayList<>();
            List<RegistrationChangesExemption> list = getExemptionDeatils();
            if (list != null && list.size() > 0) {
                exemptionList.addAll(list);
            }
            // When there are no rows, a single all-empty exemption is sent so the exemptions list
            // in the payload is never empty.
            if (exemptionList.size() < 1) {
                exemptionList.add(getEmptyExemptions());
            }
            MainEntity mainEntity = new MainEntity();
            mainEntity.setDatanames("HeaderDetails,RegistrationChangesExemptions");
            mainEntity.setHeaderDetails(headerDetails);
            mainEntity.setRegistrationChangesExemptions(exemptionList);

            // Serialisation is left to JsonObjectBuilder. Datanames lists both sections,
            // HeaderDetails and RegistrationChangesExemptions, that the entity carries.
            String body = JsonObjectBuilder.getManageExemptionsData(mainEntity);

            mProgressBarHandler = ProgressBarHandler.show(context);
            addObserver(this);

            UserProfileModel userProfileData = new UserProfileDataStore().getProfileData(this);
            if (userProfileData != null && userProfileData.getUserName() != null && userProfileData.getUserName().trim().length() > 0) {
                String userName = userProfileData.getUserName();
                String password = userProfileData.getPassword();
                WebserviceHandler.getInstance(this).postRegistrationChangeData(userName, password, body, "PostManageExemption");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every field is set to "" rather than left null, so each key is present in the serialised
     * placeholder entry.
     */
    public RegistrationChangesExemption getEmptyExemptions() {
        RegistrationChangesExemption rce = new RegistrationChangesExemption();
        rce.setIntakeId("");
        rce.setProgramId("");
        rce.setProgramModuleId("");
        rce.setProgramModuleYear("");
        rce.setProgramModuleSemester("");
        rce.setClearedFromInstitution("");
        rce.setClearedProgram("");
        rce.setClearedModule("");
        rce.setClearedModuleNQFLevel("");
        rce.setMarksObtainedInModule("");
        rce.setIsCourseCompleted("");
        rce.setYearModuleCleared("");
        rce.setUploadDocumentOriginalName("");
        rce.setUploadDocumentCurrentName("");
        rce.setFilePath("");
        rce.setTrascriptCertificateOriginalName("");
        rce.setTrascriptCertificateCurrentName("");
        rce.setTrascriptCertificateFilePath("");
        rce.setExemptionAction("");
        return rce;
    }

    /**
     * Reads each tagged row back from its views into a RegistrationChangesExemption. Dropdown
     * texts are turned into ids by name lookups, and certificate paths come from the serverUrl
     * tags set after upload. Intake and programme ids are sent as "0". An exception stops the loop
     * but keeps the rows collected so far.
     */
    public List<RegistrationChangesExemption> getExemptionDeatils() {
        List<RegistrationChangesExemption> rce = new ArrayList<>();
        try {
            for (int i = 0; i < linearManageExemptionsModules.getChildCount(); i++) {
                View exemptionView = linearManageExemptionsModules.getChildAt(i);
                String viewType = "" + exemptionView.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("MANAGE_EXEMPTIONS")) {
                    MaterialTextView tvModuleInProgrammeApplying = exemptionView.findViewById(R.id.tvModuleInProgrammeApplying);
                    EditText etInstitutionName = exemptionView.findViewById(R.id.etInstitutionName);
                    EditText etCompletedProgramme = exemptionView.findViewById(R.id.etCompletedProgramme);
                    EditText etCompletedModuleName = exemptionView.findViewById(R.id.etCompletedModuleName);
                    MaterialTextView tvModuleNQFLevel = exemptionView.findViewById(R.id.tvModuleNQFLevel);
                    EditText etMarksObtained = exemptionView.findViewById(R.id.etMarksObtained);
                    MaterialTextView tvCourseCompleted = exemptionView.findViewById(R.id.tvCourseCompleted);
                    MaterialTextView tvYearCompleted = exemptionView.findViewById(R.id.tvYearCompleted);
                    LinearLayout linearCourseCompleted = exemptionView.findViewById(R.id.linearCourseCompleted);
                    MaterialTextView tvCompletionCertificate = exemptionView.findViewById(R.id.tvCompletionCertificate);
                    MaterialTextView tvTranscriptCertificate = exemptionView.findViewById(R.id.tvTranscriptCertificate);

                    String clearedFromInstitution = etInstitutionName.getText().toString();
                    String clearedProgram = etCompletedProgramme.getText().toString();
                    String clearedModule = etCompletedModuleName.getText().toString();
                    String marksObtainedInModule = etMarksObtained.getText().toString();
                    String moduleProgramId = "";
                    String programModuleYear = "";
                    String moduleSemester = "";
                    ProgramModule programModule = getModuleInProgrammeApplying(tvModuleInProgrammeApplying);
                    // An unmatched module gives an empty module id and "0" for year and semester;
                    // otherwise all three come from the matched ProgramModule.
                    if (programModule != null) {
                        moduleProgramId = programModule.getModuleId() + "";
                        programModuleYear = programModule.getYear();
                        moduleSemester = programModule.getSemester();
                    } else {
                        moduleProgramId = "";
                        programModuleYear = "0";
                        moduleSemester = "0";
                    }
                    String moduleNQFLevelId = "";
                    NQFLevel mNQFLevel = getModuleNQFLevel(tvModuleNQFLevel);
                    if (mNQFLevel != null) {
                        moduleNQFLevelId = mNQFLevel.getCommonDataId() + "";
                    } else {
                        moduleNQFLevelId = "";
                    }
                    // Course completion is sent as "Y" or "N", and the year as the displayed text.
                    // For a row set to "No" that text is whatever the hidden year field still
                    // holds.
                    String isCourseCompleted = getCourseCompleted(tvCourseCompleted);
                    String yearModuleClearedName = getCourseCompletedYear(tvYearCompleted);

                    RegistrationChangesExemption rcExemption = new RegistrationChangesExemption();
                    rcExemption.setIntakeId("0");
                    rcExemption.setProgramId("0");
                    rcExemption.setProgramModuleId(moduleProgramId);
                    rcExemption.setProgramModuleYear(programModuleYear);
                    rcExemption.setProgramModuleSemester(moduleSemester);
                    rcExemption.setClearedFromInstitution(clearedFromInstitution);
                    rcExemption.setClearedProgram(clearedProgram);
                    rcExemption.setClearedModule(clearedModule);
                    rcExemption.setClearedModuleNQFLevel(moduleNQFLevelId);
                    rcExemption.setMarksObtainedInModule(marksObtainedInModule);
                    rcExemption.setIsCourseCompleted(isCourseCompleted);
                    rcExemption.setYearModuleCleared(yearModuleClearedName);
                    // The label text, which is the uploaded file name, is sent as both the
                    // original and the current document name. The path is sent only once an upload
                    // reply has set the serverUrl tag.
                    rcExemption.setUploadDocumentOriginalName(tvCompletionCertificate.getText().toString());
                    rcExemption.setUploadDocumentCurrentName(tvCompletionCertificate.getText().toString());
                    rcExemption.setFilePath("");
                    if (tvCompletionCertificate.getTag(R.id.serverUrl) != null) {
                        rcExemption.setFilePath("" + tvCompletionCertificate.getTag(R.id.serverUrl));
                    }

                    rcExemption.setTrascriptCertificateOriginalName(tvTranscriptCertificate.getText().toString());
                    rcExemption.setTrascriptCertificateCurrentName(tvTranscriptCertificate.getText().toString());
                    rcExemption.setTrascriptCertificateFilePath("");
                    if (tvTranscriptCertificate.getTag(R.id.serverUrl) != null) {
                        rcExemption.setTrascriptCertificateFilePath("" + tvTranscriptCertificate.getTag(R.id.serverUrl));
                    }

                    rcExemption.setExemptionAction("");
                    rce.add(rcExemption);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rce;
    }

    /**
     * Checks every tagged row field by field and marks each failed view with an error background.
     * Only the first failure's message is kept in the toast. Any failure makes the result false,
     * which stops the OTP step. With no rows at all it asks for at least one exemption and focuses
     * the exemptions section.
     */
    private boolean isValidateExemptionsData() {
        boolean isValid = true;
        try {
            String toastMsg = "";
            List<View> views = new ArrayList<>();
            ScrollView scrollView = findViewById(R.id.scrollView);

            if (linearManageExemptionsModules.getChildCount() > 0) {
                for (int i = 0; i < linearManageExemptionsModules.getChildCount(); i++) {
                    View exemptionView = linearManageExemptionsModules.getChildAt(i);
                    String viewType = "" + exemptionView.getTag(R.id.viewType);

                    if (viewType.equalsIgnoreCase("MANAGE_EXEMPTIONS")) {
                        MaterialTextView tvModuleInProgrammeApplying = exemptionView.findViewById(R.id.tvModuleInProgrammeApplying);
                        EditText etInstitutionName = exemptionView.findViewById(R.id.etInstitutionName);
                        EditText etCompletedProgramme = exemptionView.findViewById(R.id.etCompletedProgramme);
                        EditText etCompletedModuleName = exemptionView.findViewById(R.id.etCompletedModuleName);
                        MaterialTextView tvModuleNQFLevel = exemptionView.findViewById(R.id.tvModuleNQFLevel);
                        EditText etMarksObtained = exemptionView.findViewById(R.id.etMarksObtained);
                        MaterialTextView tvCourseCompleted = exemptionView.findViewById(R.id.tvCourseCompleted);
                        MaterialTextView tvYearCompleted = exemptionView.findViewById(R.id.tvYearCompleted);
                        LinearLayout linearCourseCompleted = exemptionView.findViewById(R.id.linearCourseCompleted);
                        MaterialTextView tvCompletionCertificate = exemptionView.findViewById(R.id.tvCompletionCertificate);
                        MaterialTextView tvTranscriptCertificate = exemptionView.findViewById(R.id.tvTranscriptCertificate);

                        // The if (isValid) guard keeps the message of the first failure only: once
                        // isValid is false, later failures still add their views but leave the
                        // message unchanged.
                        if (!isValidSpinnerData(tvModuleInProgrammeApplying)) {
                            if (isValid) {
                                toastMsg = "Please Select Module in programme Applying";
                            }
                            views.add(tvModuleInProgrammeApplying);
                            isValid = false;
                        }
                        if (!isValidEditTextData(etInstitutionName)) {
                            if (isValid) {
                                toastMsg = "Please Select Institution Name";
                            }
                            views.add(etInstitutionName);
                            isValid = false;
                        }
                        if (!isValidEditTextData(etCompletedProgramme)) {
                            if (isValid) {
                                toastMsg = "Please Select Completed Programme";
                            }
                            views.add(etCompletedProgramme);
                            isValid = false;
                        }
                        if (!isValidEditTextData(etCompletedModuleName)) {
                            if (isValid) {
                                toastMsg = "Please Select Completed Module";
                            }
                            views.add(etCompletedModuleName);
                            isValid = false;
                        }
                        if (!isValidSpinnerData(tvModuleNQFLevel)) {
                            if (isValid) {
                                toastMsg = "Please Select Module NQF Level";
                            }
                            views.add(tvModuleNQFLevel);
                            isValid = false;
                        }
                        if (!isValidEditTextData(etMarksObtained)) {
                            if (isValid) {
                                toastMsg = "Please Select Percentage Marks Obtained";
                            }
                            views.add(etMarksObtained);
                            isValid = false;
                        }
                        if (!isValidSpinnerData(tvCourseCompleted)) {
                            if (isValid) {
                                toastMsg = "Please Select Course Completed";
                            }
                            views.add(tvCourseCompleted);
                            isValid = false;
                        }
                        // Year and certificates are required only while the completed-course
                        // section is visible, that is when "Yes" was chosen.
                        if (linearCourseCompleted.getVisibility() == View.VISIBLE) {
                            if (!isValidSpinnerData(tvYearCompleted)) {
                                if (isValid) {
                                    toastMsg = "Please Select Year Completed";
                                }
                                views.add(tvYearCompleted);
                                isValid = false;
                            }
                            // One uploaded certificate of either kind is enough. Only an upload
                            // reply sets serverUrl, so a picked file whose upload was cancelled
                            // does not count.
                            if (tvCompletionCertificate.getTag(R.id.serverUrl) == null &&
                                    tvTranscriptCertificate.getTag(R.id.serverUrl) == null) {
                                if (isValid) {
                                    toastMsg = "Please Select Completion Certificate / Transcript Certificate";
                                }
                                views.add(tvCompletionCertificate);
                                isValid = false;
                            }
                        }
                        // This check runs after each row, so once any field has failed, each later
                        // row repeats the toast with the first message and scrolls to the first
                        // failed view.
                        if (views.size() > 0) {
                            MainApplication.showShortToast(context, toastMsg);
                            Utils.focusOnView(scrollView, views.get(0));
                        }
                    }
                }
            } else {
                // views is always empty here, so adding the section view makes the check below
                // true and the toast is always shown in this branch.
                views.add(llManageExemptions);
                isValid = false;
                if (views.size() > 0) {
                    MainApplication.showShortToast(context, "Please Select Atleast one Exemption Module.");
                    isValid = false;
                    Utils.focusOnView(scrollView, views.get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * A dropdown counts as empty when its trimmed text is blank or equals "Select" in any case; "
     * select " fails, for example. The error background stays until a choice made through
     * GeneralListActivity resets it.
     */
    private boolean isValidSpinnerData(MaterialTextView tvTextView) {
        try {
            String description = tvTextView.getText().toString().trim();
            if (description.equalsIgnoreCase("Select") || description.length() < 1) {
                tvTextView.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Both type checks are needed because a MaterialTextView is a TextView, not an EditText.
     * Whitespace-only input fails either way.
     */
    private boolean isValidEditTextData(View editText) {
        try {
            if (editText instanceof MaterialTextView && ((MaterialTextView) editText).getText().toString().trim().length() < 1) {
                editText.setBackgroundResource(R.drawable.error_style);
                return false;
            }
            if (editText instanceof EditText && ((EditText) editText).getText().toString().trim().length() < 1) {
                editText.setBackgroundResource(R.drawable.error_style);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Handles every reply sent to this observer. Only bundles with a "success" String or an
     * "error" entry are acted on. Each success block checks its own mode independently, so one
     * bundle could trigger more than one block. The OTP reply is checked under the key "Mode"
     * while every other reply uses "mode".
     */
    @Override
    public void update(Observable observable, Object data) {
        try {
            if (data instanceof Intent) {
                Intent intent = (Intent) data;
                Bundle b = intent.getExtras();
                if (b == null)
                    return;

                // The progress dialog is closed for any bundle with extras, before looking at its
                // keys, so an error reply also clears the spinner.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                Object _object;
                for (String strKey : b.keySet()) {

                    if (strKey.equals("success")) {
                        _object = b.get(strKey);
                        if (_object instanceof String) {

                            // Parsing the basic info and then starting the previous-request fetch
                            // chains the first two load steps; the next step is started from
                            // getChangeRequestInfo.
                            if (b.containsKey("mode") && ("" + b.getString("mode")).equalsIgnoreCase("BasicInfoandRequestTypes")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                getReregistrationForm(b.getString("result"));
                                getDropDownPreviousRequestData();
                            }
                            if (b.containsKey("mode") && ("" + b.getString("mode")).equalsIgnoreCase("getdropdownpreviousrequestinfo")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                getChangeRequestInfo(b.getString("result"));
                            }
                            if (b.containsKey("mode") && ("" + b.getString("mode")).equalsIgnoreCase("ExemptionsChangeRequest")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                bindManageExemptionsForm(b.getString("result"));
                            }
                            // The OTP reply bundle is passed whole to confirmDialog, which reads
                            // the mobile number, OTP and validation id from it.
                            if (b.containsKey("Mode") && ("" + b.getString("Mode")).equalsIgnoreCase("authotp")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                confirmDialog(context, b);
                            }

                            // After a successful post, the server's text is shown in a dialog that
                            // receives this activity's own launch intent.
                            if (b.containsKey("mode") && ("" + b.getString("mode")).equalsIgnoreCase("PostManageExemption")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                Intent intent1 = getIntent();
                                Utils.showDialogWithOkButton(this, _object.toString(), true, intent1);
                            }
                            // The upload reply writes its server path, local path and file name
                            // onto currentTextView. That field must therefore still point at the
                            // certificate label chosen for this upload; opening a dropdown before
                            // the reply arrives would redirect the result to that dropdown.
                            if (b.containsKey("mode") && ("" + b.getString("mode")).equalsIgnoreCase("CertificateUpload")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                MainApplication.showShortToast(context, "CertificateUploaded");

                                currentTextView.setTag(R.id.serverUrl, b.getString("serverUrl"));
                                currentTextView.setTag(R.id.localUrl, b.getString("filePath"));
                                currentTextView.setText(b.getString("fileName"));
                            }
                        }
                    } else if (strKey.equals("error")) {
                        _object = b.get(strKey);

                        // Any error reply is shown as a short toast, whatever the request was.
                        String errorMsg = getErrorMessage(b, strKey);
                        MainApplication.showShortToast(context, errorMsg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the error's own message when it is a CNError, resolved with this context, and toString
     * for any other object. A missing value makes toString throw, and "" is returned.
     */
    public String getErrorMessage(Bundle b, String strKey) {
        String msg = "";
        try {
            Object _object = b.get(strKey);

            if (_object instanceof CNError) {

                CNError cnError = (CNError) _object;
                msg = cnError.getMessage(context);
            } else {
                msg = _object.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Shared target for dropdown picks, year picks and upload replies. Each of these sets it right
     * before showing its chooser, and their results are written to whichever view it holds when
     * the result arrives.
     */
    MaterialTextView currentTextView = null;
    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. It handles picks made in GeneralListActivity only; popup picks are
     * applied by UiUtility.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            if (result.getData() != null) {
                                GeneralListItemModel generalListItemModel = result.getData().getParcelableExtra("GeneralModel");
                                if (generalListItemModel != null && currentTextView != null) {
                                    currentTextView.setText(generalListItemModel.getListItemText());

                                    // A non-empty pick clears the error background and the
                                    // compound drawables that validation may have left on the
                                    // field.
                                    if (currentTextView.getText().toString().length() != 0) {
                                        currentTextView.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                        currentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

    /**
     * Chooses the picker by list size. Fewer than 15 items without a search bar use the inline
     * popup; larger lists open GeneralListActivity. Lists over 30 items are handed over through
     * the application object instead of the intent, and smaller ones travel as a parcelable extra
     * after the application's copy is cleared. For example, 20 modules go as an extra and 40 go
     * through the application.
     */
    private void setDropdownOnClickListener(final String title, MaterialTextView tvTextView, final ArrayList<GeneralListItemModel> arrGeneralModels,
                                              final boolean isSortDataNeeded, final boolean isShowSearchSortBar) {
        tvTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    currentTextView = (MaterialTextView) arg0;
                    // Every caller in this file passes false for the search bar, so list size
                    // alone decides between the popup and the full list activity.
                    if (arrGeneralModels.size() < 15 && !isShowSearchSortBar) {
                        UiUtility.selectGeneralListMenuItem(context, currentTextView, arrGeneralModels);
                    } else {
                        try {
                            Intent intentSubItemListActivity = new Intent(context, GeneralListActivity.class);

                            if (arrGeneralModels.size() > 30) {
                                ((MainApplication) getApplication()).setHugeData(arrGeneralModels);
                            } else {
                                ((MainApplication) getApplication()).setHugeData(null);
                                intentSubItemListActivity.putParcelableArrayListExtra("GeneralModelList", arrGeneralModels);
                            }
                            intentSubItemListActivity.putExtra("Title", title);
                            intentSubItemListActivity.putExtra("isSortData", isSortDataNeeded);
                            generalListActivityResultLauncher.launch(intentSubItemListActivity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The list item starts hidden. bindManageExemptionsForm shows it, which relies on this method
     * having already run when the exemptions reply is handled.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.me_menu_list, menu);
            listDataMenu = menu.findItem(R.id.action_list);
            listDataMenu.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Home returns RESULT_OK to the caller and finishes. The list item opens the exemption history
     * dialog. Every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_list:
                try {
                    showExemptionsList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case android.R.id.home:
                try {
                    setResult(Activity.RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
        return true;
    }

    /**
     * Rebuilds the history list from scratch with one inflated item per exempted module, and fills
     * each text only when it is non-empty by Utils.isaNull.
     */
    private void bindExemptionsDetails(LinearLayout linearExemptionsDetails) {
        try {
            if (manageExemptionsResponse != null && manageExemptionsResponse.getExemptedList() != null && manageExemptionsResponse.getExemptedList().size() > 0) {
                linearExemptionsDetails.removeAllViews();
                for (int i = 0; i < manageExemptionsResponse.getExemptedList().size(); i++) {
                    View exemptionsListView = getLayoutInflater().inflate(R.layout.me_list_item, null);
                    MaterialTextView tvModuleInProgrammeApplying = exemptionsListView.findViewById(R.id.tvModuleInProgrammeApplying);
                    MaterialTextView tvInstitutionName = exemptionsListView.findViewById(R.id.tvInstitutionName);
                    MaterialTextView tvCompletedProgramme = exemptionsListView.findViewById(R.id.tvCompletedProgramme);
                    MaterialTextView tvCompletedModuleName = exemptionsListView.findViewById(R.id.tvCompletedModuleName);
                    MaterialTextView tvModuleNQFLevel = exemptionsListView.findViewById(R.id.tvModuleNQFLevel);
                    MaterialTextView tvMarksObtained = exemptionsListView.findViewById(R.id.tvMarksObtained);
                    MaterialTextView tvCourseCompleted = exemptionsListView.findViewById(R.id.tvCourseCompleted);
                    MaterialTextView tvYearCompleted = exemptionsListView.findViewById(R.id.tvYearCompleted);
                    MaterialTextView tvStatus = exemptionsListView.findViewById(R.id.tvStatus);
                    MaterialTextView tvReason = exemptionsListView.findViewById(R.id.tvReason);
                    MaterialTextView tvAuthorisationType = exemptionsListView.findViewById(R.id.tvAuthorisationType);
                    LinearLayout linearCourseCompleted = exemptionsListView.findViewById(R.id.linearCourseCompleted);
                    final ExemptedModule emExemptedModule = manageExemptionsResponse.getExemptedList().get(i);
                    if (!Utils.isaNull(emExemptedModule.getStatus())) {
                        tvStatus.setText(emExemptedModule.getStatus());
                        // The status gets one color for "Approved", compared case-insensitively,
                        // and another for every other status.
                        if(emExemptedModule.getStatus().equalsIgnoreCase("Approved")){
                            tvStatus.setTextColor(Color.parseColor("#47d82f"));
                        }else{
                            tvStatus.setTextColor(Color.parseColor("#FF0000"));
                        }
                    }
                    if (!Utils.isaNull(emExemptedModule.getModuleName())) {
                        tvModuleInProgrammeApplying.setText(emExemptedModule.getModuleName());
                    }
                    if (!Utils.isaNull(emExemptedModule.getClearedFromInstitution())) {
                        tvInstitutionName.setText(emExemptedModule.getClearedFromInstitution());
                    }
                    if (!Utils.isaNull(emExemptedModule.getClearedProgram())) {
                        tvCompletedProgramme.setText(emExemptedModule.getClearedProgram());
                    }
                    if (!Utils.isaNull(emExemptedModule.getClearedModule())) {
                        tvCompletedModuleName.setText(emExemptedModule.getClearedModule());
                    }
                    if (!Utils.isaNull(emExemptedModule.getNQFLevel())) {
                        tvModuleNQFLevel.setText(emExemptedModule.getNQFLevel());
                    }
                    if (!Utils.isaNull(emExemptedModule.getMarksObtainedInModule() + "")) {
                        tvMarksObtained.setText(emExemptedModule.getMarksObtainedInModule() + "");
                    }
                    // Only a course-completed flag of "y", in any case, shows the year and
                    // certificate section; a missing or other value shows "No" and leaves it
                    // hidden.
                    if (!Utils.isaNull(emExemptedModule.getIsCourseCompleted())
                            && emExemptedModule.getIsCourseCompleted().equalsIgnoreCase("y")) {
                        tvCourseCompleted.setText("Yes");
                        linearCourseCompleted.setVisibility(View.VISIBLE);
                    } else {
                        tvCourseCompleted.setText("No");
                    }
                    if (linearCourseCompleted.getVisibility() == View.VISIBLE) {
                        if (!Utils.isaNull(emExemptedModule.getYearModuleCleared() + "")) {
                            tvYearCompleted.setText(emExemptedModule.getYearModuleCleared() + "");
                        }

                        ImageView ivCompletionCertificate = (ImageView) exemptionsListView.findViewById(R.id.ivCompletionCertificate);
                        ImageView ivTranscriptCertificate = (ImageView) exemptionsListView.findViewById(R.id.ivTranscriptCertificate);

                        // A certificate icon is hidden when its path is empty. Tapping a visible
                        // one opens the file through showOtherMediaFile, which may download it
                        // first.
                        if (Utils.isaNull(emExemptedModule.getFilePath())) {
                            ivCompletionCertificate.setVisibility(View.GONE);
                        }
                        if (Utils.isaNull(emExemptedModule.getTrascriptCertificateFilePath())) {
                            ivTranscriptCertificate.setVisibility(View.GONE);
                        }

                        ivCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showOtherMediaFile(emExemptedModule.getFilePath(), emExemptedModule.getUploadDocumentOriginalName());
                            }
                        });
                        ivTranscriptCertificate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showOtherMediaFile(emExemptedModule.getTrascriptCertificateFilePath(), emExemptedModule.getTrascriptCertificateOriginalName());
                            }
                        });
                    }
                    if (!Utils.isaNull(emExemptedModule.getAuthorisationReason())) {
                        tvReason.setText(emExemptedModule.getAuthorisationReason());
                    }
                    if (!Utils.isaNull(emExemptedModule.getAuthorisationType())) {
                        tvAuthorisationType.setText(emExemptedModule.getAuthorisationType());
                    }
                    linearExemptionsDetails.addView(exemptionsListView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the history in a non-cancelable dialog that only the OK control dismisses. The
     * transparent window background lets the layout's own shape show.
     */
    private void showExemptionsList() {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            final View sView = LayoutInflater.from(context).inflate(R.layout.exemptions_details_layout, null);
            LinearLayout linearExemptionsDetails = (LinearLayout) sView.findViewById(R.id.linearExemptionsDetails);
            final TextView tvOk = sView.findViewById(R.id.tv_ok);

            builder.setView(sView);
            builder.setCancelable(false);
            bindExemptionsDetails(linearExemptionsDetails);
            final AlertDialog alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!alert.isShowing()) {
                alert.show();
            }
            tvOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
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
     * Re-enables the view after 2000 ms on the thread's Handler, but only when it is disabled at
     * call time.
     */
    private void postDelayEnableView(final View textView) {
        if (!textView.isEnabled()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textView.setEnabled(true);
                }
            }, 2000);
        }
    }

    /*Add Attchment related code start*/
    private String getTitle(String typeOfScript) {
        // The pro-forma script type gets a fixed title; any other type is wrapped, so "Complete
        // Certificate" becomes "Supporting Doc(Complete Certificate)".
        String title = "";
        try {
            if (typeOfScript.equalsIgnoreCase(DeferralActivity.PROFORMA)) {
                title = "PRO FORMA INVOICE";
            } else {
                title = "Supporting Doc(" + typeOfScript + ")";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }

    /**
     * Opens a local file in a viewer chosen by its content type: audio in the in-app player,
     * images and videos in the gallery, PDFs in the document loader with a title, and anything
     * else through a system chooser. For any type other than PDF, the title is computed but not
     * passed on.
     */
    public void viewMedia(String url, String typeOfScript) {
        try {
            String title = getTitle(typeOfScript);
            ArrayList<MediaModel> arrayListMedia = new ArrayList<MediaModel>();
            ArrayList<String> arrayList = new ArrayList<String>();

            String contentType = ContentType.getContentType(url);

            if (ContentType.isAudioType(contentType)) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setLocalFilePath(url);
                arrayListMedia.add(mediaModel);

                Intent intent = new Intent(context,
                        AudioPlayerActivity.class);
                intent.putExtra("arrayList", arrayListMedia);
                // A single file is always passed, so "playall" is false and playback starts at
                // index 0.
                if (arrayListMedia.size() > 1) {
                    intent.putExtra("playall", true);
                } else {
                    intent.putExtra("playall", false);
                }
                intent.putExtra("songIndex", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (ContentType.isImageType(contentType) || ContentType.isVideoType(contentType)) {
                arrayList.add(url);

                Intent intent = new Intent(context,
                        ImageGalleryActivity.class);
                intent.putStringArrayListExtra("arrayList", arrayList);
                intent.putExtra("path", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (ContentType.isPdfType(contentType)) {
                Bundle data = new Bundle();
                data.putString("file_path", url);
                data.putString("title", title);

                Intent intent = new Intent(context,
                        DocumentsLoaderActivity.class);
                intent.putExtras(data);
                startActivity(intent);
            } else {
                // Other types are shared through the app's FileProvider as a content URI with read
                // permission granted, and the MIME type is guessed from the file extension. A file
                // the provider does not cover makes getUriForFile throw, and the outer catch ends
                // the call.
                File file = new File(url);
                Uri uri = Uri.fromFile(file);
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String type = mime.getMimeTypeFromExtension(extension);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                Uri finalUri = FileProvider.getUriForFile(context, "com.pelratec.mancosa.provider", file);
                intent.setDataAndType(finalUri, type);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(Intent.createChooser(intent, "Complete action using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records which label, document kind and module the next picked file belongs to, then shows
     * the picker menu. The picked file returns through addMediaFile.
     */
    protected void selectAndUploadOtherAttachment(View assignView, MaterialTextView tvCompleteCertificate, String typeOfScript, String moduleId) {
        try {
            currentTextView = tvCompleteCertificate;
            isSendRegData = false;
            isSendAttachment = false;
            attachmentType = typeOfScript + "_" + moduleId;
            this.typeOfScript = typeOfScript;
            this.moduleId = moduleId;

            invokePicturesMenu(assignView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Themed popup with gallery, camera and document choices, each handed to the matching opener.
     * Icons are forced visible by the Utils helper.
     */
    private void invokePicturesMenu(View v) {
        try {
            Context wrapper = new ContextThemeWrapper(context, R.style.MyPopupMenu);

            PopupMenu popupMenu = new PopupMenu(wrapper, v, Gravity.END);

            popupMenu.getMenuInflater().inflate(R.menu.media_pictures_menu, popupMenu.getMenu());
            Utils.setForceShowIcon(popupMenu);
            popupMenu.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                switch (id) {
                    case R.id.attach_image:
                        openGallery();
                        break;
                    case R.id.take_photo:
                        openCamera();
                        break;
                    case R.id.documents:
                        openDocuments();
                        break;
                }
                return true;
            });
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for a picked or captured file; the media type is ignored and every file goes
     * through the same confirmation path.
     */
    @Override
    public void addMediaFile(String path, String mediaType) {
        addMediaFile(path);
    }

    /**
     * Files that no longer exist at the given path are dropped without notice.
     */
    private void addMediaFile(String path) {
        try {
            if (new File(path).exists()) {
                showApprovedDialogForOtherFiles(path);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows the picked file's name on the target label at once, then asks the user to confirm the
     * upload. Cancel keeps that name on the label but sets no serverUrl tag, so validation still
     * treats the certificate as missing.
     */
    private void showApprovedDialogForOtherFiles(final String url) {
        try {
            if (currentTextView != null) {
                // The last path segment is the file name; "/a/b/scan.pdf" shows as "scan.pdf".
                String[] temp = url.split("/");
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView.setText(temp[temp.length - 1]);
            }

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            LayoutInflater layoutInflater = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View layout = layoutInflater.inflate(R.layout.pre_registration_document_conformation, null);
            // The dialog is at least 85% of the visible window width; a 1080 px wide frame gives
            // 918 px.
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


            final ImageView photo = (ImageView) dialog.findViewById(R.id.imgStudent);
            MaterialTextView tvUploadDocument = dialog.findViewById(R.id.tvUploadDocument);
            tvUploadDocument.setText("Upload " + typeOfScript);

            try {
                MediaUtils.loadBitmap(photo, url, ContentType.getContentType(url), 0L, null);

                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (!Utils.isaNull(url)) {
                                viewMedia(url, attachmentType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
            }
            final MaterialButton btnCancel = (MaterialButton) dialog.findViewById(R.id.btnCancel);
            final MaterialButton btnSend = (MaterialButton) dialog.findViewById(R.id.btnSend);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSendAttachment = false;
                    dialog.dismiss();
                }
            });
            // Send stores the media model under attachmentType and starts the upload, whose reply
            // lands on currentTextView.
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SpecialRequestMediaModel media = getMedia(-1, attachmentType, "", url, "", typeOfScript, moduleId);
                        mediaMap.put(attachmentType, media);
                        uploadMedia(media);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Uploads the local file under a unique server name, with an empty JSON object as extra data.
     * The reply comes back under mode CertificateUpload. Returns silently when offline handling
     * shows a toast or when the file is gone.
     */
    private void uploadMedia(SpecialRequestMediaModel mediaDetails) {
        try {
            if (MainApplication.isInternetOn()) {
                String mediaUrl = mediaDetails.getLocalMediaPath();
                File file = new File(mediaUrl);
                if (!file.exists()) {
                    return;
                }
                String extension = "";
                // The extension is taken from the last dot in the whole path. "/files/scan.pdf"
                // gives ".pdf", and a path without a dot gives no extension.
                if (mediaUrl.contains(".")) {
                    extension = mediaUrl.substring(mediaUrl.lastIndexOf("."));
                }
                // The name combines the registration number, the document key and the current time
                // in milliseconds, for example "ManageExcemptions_123_Completion_42_<millis>.pdf",
                // so repeated uploads do not clash.
                String newFileName = "ManageExcemptions_" + new MancosaUserDetails(context).getRegistrationNumber() + "_" + mediaDetails.getDocumentType() + "_" + System.currentTimeMillis() + extension;

                JSONObject extra = new JSONObject();
                String contentType = ContentType.getContentType(mediaUrl);

                UserProfileModel userProfileData = (new MancosaUserDetails(context).getProfileData());
                String userName = userProfileData.getUserName();
                String password = userProfileData.getPassword();
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                WebserviceHandler.getInstance(this).uploadManageExcemptionsProfileMedia(userName, password, newFileName,
                        contentType, mediaUrl, extra.toString(), "CertificateUpload", "UploadRegistrationDocs/Post");
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Builds a media record whose display name equals the document type; pass -1 and empty strings
     * for fields not yet known.
     */
    protected SpecialRequestMediaModel getMedia(int documentServerId, String documentType,
                                                String documentTypeId, String localMediaPath, String serverMediaPath, String typeOfScript, String moduleId) {
        SpecialRequestMediaModel studentAddDocumentMediaModel = new SpecialRequestMediaModel();
        studentAddDocumentMediaModel.setDocumentServerId(documentServerId);
        studentAddDocumentMediaModel.setDocumentType(documentType);
        studentAddDocumentMediaModel.setDocumentTypeId(documentTypeId);
        studentAddDocumentMediaModel.setDocumentDisplayName(documentType);
        studentAddDocumentMediaModel.setLocalMediaPath(localMediaPath);
        studentAddDocumentMediaModel.setServerMediaPath(serverMediaPath);

        studentAddDocumentMediaModel.setTypeOfScript(typeOfScript);
        studentAddDocumentMediaModel.setModuleId(moduleId);
        return studentAddDocumentMediaModel;
    }

    /**
     * Looks up a stored record by its attachment key, and returns null for a key never stored.
     */
    protected SpecialRequestMediaModel getMedia(String documentType) {
        if (mediaMap.containsKey(documentType)) {
            return mediaMap.get(documentType);
        } else {
            return null;
        }
    }

    /**
     * Returns the live map, not a copy, so callers see later changes.
     */
    protected SimpleArrayMap<String, SpecialRequestMediaModel> getMedia() {
        return mediaMap;
    }

    /**
     * Opens a history certificate, preferring a copy in the app's files directory named after the
     * document. If there is no such copy, it builds the full server URL and downloads the file.
     * For example, path "docs/a.pdf" with name "a.pdf" downloads base + "/docs/a.pdf" and saves it
     * as "a.pdf", so the next tap opens the saved copy.
     */
    public void showOtherMediaFile(String filePath, String typeOfScript) {
        try {
            File filesDir = getFilesDir();
            File mediaFile = new File(filesDir, typeOfScript);
            String localFilePath = "";
            if (mediaFile.exists()) {
                localFilePath = mediaFile.getPath();
            }
            // The path is compared with "null" as text as well, because values built with "" +
            // turn a null into that string.
            if (localFilePath == null || localFilePath.equalsIgnoreCase("") || localFilePath.equalsIgnoreCase("null")) {
                if (filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")) {
                    String url = NetworkUrls.getInstance(context).getMediaGetUrl();
                    if (!filePath.contains(url)) {
                        filePath = url + "/" + filePath;
                    }
                    String extension = ".png";
                    if (filePath.contains(".")) {
                        extension = filePath.substring(filePath.lastIndexOf("."));
                    }
                    // Removes an extension already in the name, so downloadMedia does not add a
                    // second one: "a.pdf" becomes "a" and is saved again as "a.pdf".
                    if (typeOfScript.endsWith(extension)) {
                        typeOfScript = typeOfScript.replace(extension, "");
                    }
                    downloadMedia(filePath, typeOfScript, "");
                }
            } else {
                viewMedia(localFilePath, typeOfScript);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads a file into private app storage, records its local path for a matching stored
     * record, and opens it. Requests go through the lazily created queue, and the progress dialog
     * is closed in both the success and the error callback.
     */
    protected void downloadMedia(String serverMediaPath, String documentType, String documentExtension) {
        try {
            String temp = ".png";
            // The extension is used only when the last dot comes after the last slash.
            // "host/v1.2/file" falls back to ".png", while "host/docs/a.pdf" gives ".pdf".
            if (serverMediaPath.lastIndexOf(".") > serverMediaPath.lastIndexOf("/")) {
                temp = serverMediaPath.substring(serverMediaPath.lastIndexOf("."));
            }

            // Relative paths get the media base URL prefixed; anything starting with "http", in
            // any case, is used as it is.
            if (!serverMediaPath.toLowerCase().startsWith("http")) {
                String downloadMediaUrl = NetworkUrls.getInstance(context).getMediaGetUrl();
                serverMediaPath = downloadMediaUrl + "/" + serverMediaPath;
            }

            final String docName = documentType + temp;

            MainRegistrationActivity.InputStreamVolleyRequest request = new MainRegistrationActivity.InputStreamVolleyRequest(com.android.volley.Request.Method.GET, serverMediaPath,
                    new Response.Listener<byte[]>() {
                        @Override
                        public void onResponse(byte[] response) {
                            if (response != null) {
                                try {
                                    // Create a file in the private 'files' directory of the app
                                    // using openFileOutput() and write the downloaded bytes to it

                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    // MODE_PRIVATE overwrites any earlier file with the same name,
                                    // so a second download of a document replaces the first.
                                    FileOutputStream fos = openFileOutput(docName, Context.MODE_PRIVATE);
                                    try {
                                        fos.write(response);
                                    } finally {
                                        fos.close();
                                    }

                                    Toast.makeText(context, "Download complete.", Toast.LENGTH_LONG).show();
                                    File filesDir = getFilesDir();
                                    File mediaFile = new File(filesDir, docName);
                                    // Lookup by documentType only finds records stored under that
                                    // exact key; otherwise the path is not recorded, but the file
                                    // still opens.
                                    SpecialRequestMediaModel model = getMedia(documentType);
                                    if (model != null) {
                                        model.setLocalMediaPath(mediaFile.getPath());
                                    }
                                    viewMedia(mediaFile.getPath(), documentType);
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
            // Sets a 50-second timeout, and retry rethrows the error, so the first timeout or
            // failure goes straight to the error listener with no further attempt.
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
                mRequestQueue = Volley.newRequestQueue(context, new HurlStack());
            }
            mRequestQueue.add(request);

            // The progress dialog is shown after the request is queued, and mProgressBarHandler
            // now refers to this dialog for the callbacks to close.
            mProgressBarHandler = ProgressBarHandler.show(context);
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }
    /*Add Attchment related code end*/
}
