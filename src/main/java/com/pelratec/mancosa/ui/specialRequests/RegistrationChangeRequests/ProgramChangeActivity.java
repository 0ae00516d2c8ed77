/*
 * Runs the screen where a student raises a program change request. It first loads basic
 * registration info, then the dropdown and previous-request data. It then shows either a pending
 * request's status or a cascading form (learning mode → method of teaching → intake → programme →
 * year → option). Once programme, option, year and intake are all chosen, it loads the current and
 * new modules. Submitting validates the form, asks the server for a one-time code, posts the
 * request, and then uploads the attached documents against the returned server id. Every server
 * reply reaches `update` through the Observer hook and is routed by its mode string. The selected
 * ids, `mediaMap` and `reRegistrationServerId` carry state from one step to the next.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.ChangeProgram.ChangeProgramIntake;
import com.pelratec.mancosa.models.ChangeProgram.ChangeProgramResponse;
import com.pelratec.mancosa.models.ChangeProgram.CurrentProgramModule;
import com.pelratec.mancosa.models.ChangeProgram.Intake;
import com.pelratec.mancosa.models.ChangeProgram.IntakeProgram;
import com.pelratec.mancosa.models.ChangeProgram.Learningmode;
import com.pelratec.mancosa.models.ChangeProgram.Liabilities;
import com.pelratec.mancosa.models.ChangeProgram.Message;
import com.pelratec.mancosa.models.ChangeProgram.MethoofTeaching;
import com.pelratec.mancosa.models.ChangeProgram.NewProgramModule;
import com.pelratec.mancosa.models.ChangeProgram.PreviousRequest;
import com.pelratec.mancosa.models.ChangeProgram.ProgramChangeDocumentTypeddl;
import com.pelratec.mancosa.models.ChangeProgram.ProgramChangeRequestResponse;
import com.pelratec.mancosa.models.ChangeProgram.post.HeaderDetails;
import com.pelratec.mancosa.models.ChangeProgram.post.MainEntity;
import com.pelratec.mancosa.models.ChangeProgram.post.RegistrationChangeModule;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.RegChange.RegistrationChangeBasicInfoResponse;
import com.pelratec.mancosa.models.RegChange.RequestType;
import com.pelratec.mancosa.models.RegChange.StudentInfo;
import com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MediaDetail;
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
import com.pelratec.mancosa.ui.specialRequests.Deferral.DeferralActivity;
import com.pelratec.mancosa.ui.specialRequests.Deregistration.DeregistrationActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements Observer so the webservice handler can hand replies back through `update` after each
 * call registers the activity with `addObserver(this)`.
 */
public class ProgramChangeActivity extends MainActivityMancosa implements Observer {
    /**
     * Tag value stored under `R.id.viewType` on each module row inside a group. Validation and
     * saving use it to tell module rows apart from other children of `linearModuleGroupItem`.
     */
    public static final String MODULE_VIEW = "MODULE_VIEW";
    /**
     * Tag value stored under `R.id.viewType` on each module-group card in `linearNewProgram`.
     * Group cards are found by this tag, and their `R.id.moduleGroupId` tag leads back to the
     * grouped module list.
     */
    public static final String MODULE_MAIN_VIEW = "MODULE_MAIN_VIEW";
    /**
     * Has the same text as the prefix that is stripped from registration option labels such as
     * "Option 2" before the number is sent.
     */
    public static final String OPTION = "Option";
    /**
     * Has the same text as the prefix that is stripped from year labels such as "Year 3" before
     * the number is sent.
     */
    public static final String YEAR = "Year";
    /**
     * The dropdown view that was tapped most recently. It is set in `setDropdownOnClickListener`
     * so the list-activity result and the popup know which field to fill. While it is null,
     * returned results are ignored.
     */
    MaterialTextView selectedDropdownView = null;
    /**
     * Receives the item picked in GeneralListActivity. It is registered as a field initializer so
     * that registration happens before the activity starts, as the result API requires.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                try {
                    // A cancelled pick, or one with no data, leaves the field and every cascaded
                    // selection unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            GeneralListItemModel generalListItemModel = data.getParcelableExtra("GeneralModel");
                            if (generalListItemModel != null && selectedDropdownView != null) {
                                selectedDropdownView.setText(generalListItemModel.getListItemText());
                                // Once the field holds text, the error background set by
                                // `isValidSpinnerData` is replaced by the normal one and the
                                // compound drawables are removed.
                                if (selectedDropdownView.getText().toString().length() != 0) {
                                    selectedDropdownView.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                    selectedDropdownView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                }
                                // Runs the cascade for the filled field. For example, a new
                                // learning mode clears and rebinds method of teaching, intakes and
                                // programmes.
                                setConditionSelectedDropdown(selectedDropdownView);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
    /**
     * Overwritten for every group card that `bindModules` inflates, so it ends up pointing at the
     * last group's intake view. Validation and saving look each card's intake view up locally
     * instead.
     */
    MaterialTextView tvAssessmentIntake;
    /**
     * Menu item that opens the list of earlier requests. It is null until `onCreateOptionsMenu`
     * runs, starts hidden, and is made visible once at least one "PRG" previous request is known.
     */
    private MenuItem listDataMenu;
    /**
     * Attached documents keyed by document type name, so attaching a second file of the same type
     * replaces the first. Validation, the document list and the post-submit upload loop all read
     * this one instance.
     */
    private final SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = new SimpleArrayMap<>();
    /**
     * New-programme modules from the most recent module fetch. It is replaced each time
     * `bindProgramChangeData` parses a reply.
     */
    List<NewProgramModule> newProgramModules;
    /**
     * Reply to the module fetch. Its intake list feeds each group's assessment intake dropdown and
     * is used to map the chosen intake text back to an id when saving.
     */
    private ProgramChangeRequestResponse programChangeResponse;
    /**
     * Student info and request types from the first call. `setUI`, `setInitialData`,
     * `bindIntakePrograms` and `saveData` all read the first student entry from it.
     */
    private RegistrationChangeBasicInfoResponse regChangeBasicInfo;
    /**
     * Dropdown lists, previous requests, document types and liabilities from the second call. It
     * stays null until that reply is parsed, so the form cannot be bound before then.
     */
    private ChangeProgramResponse regChangeProgramResponse = null;
    /**
     * Set to this activity in `onCreate`. It is used for toasts, dialogs and progress views
     * throughout.
     */
    private Context context = null;
    private MaterialTextView tvRegistrationNumber;
    private MaterialTextView tvRegistrationIntake;
    private MaterialTextView tvRegistrationDate;
    private MaterialTextView tvLastRegistrationType;
    private MaterialTextView tvLearningMode;
    private MaterialTextView tvMethodOfTeaching;
    private MaterialTextView tvSurname;
    private MaterialTextView tvFirstName;
    private MaterialTextView tvYearOfProgramme;
    private MaterialTextView tvStudentStatus;
    private MaterialTextView tvSave;
    private MaterialTextView tvNewLearningMode;
    private MaterialTextView tvNewMethodOfTeaching;
    private MaterialTextView tvNewProgrammeStructureIntake;
    private MaterialTextView tvNewProgramme;
    private MaterialTextView tvNewYearOfProgramme;
    private MaterialTextView tvNewRegistrationOption;
    private EditText etReason;
    private com.google.android.material.textview.MaterialTextView tvMandatoryDocDetails;
    private AppCompatSpinner spDocumentType;
    private ImageView ivImageDocument;
    private LinearLayout linearDocuments;
    /**
     * The progress indicator of the most recent call. Each call replaces it, and `update` or the
     * error paths close it.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    CheckBox cbAcknowledge;
    CheckBox cbAcceptTerms;
    private LinearLayout llWaitingRequest;
    private LinearLayout llChangeRequest;
    private LinearLayout layoutSubmit;
    private MaterialTextView tvRequestType;
    private MaterialTextView tvRequestRaisedOn;
    private MaterialTextView tvOldProgram;
    private MaterialTextView tvChangeRequestProgram;
    private MaterialTextView tvQueCurrentStatus;
    private LinearLayout layoutOldProgram;
    private LinearLayout layoutRequestNewProgram;
    /**
     * Reset to false after attachment selection and after the post and upload replies.
     */
    private boolean isSendRegData = false;
    private boolean isSendAttachment = false;
    /**
     * Decides in the upload dialog whether a newly attached file is uploaded at once or whether a
     * one-time code round is started first.
     */
    private boolean isAuthenticateOTP = false;
    /**
     * Type name and id of the document being attached. They are remembered between
     * `selectAndUploadAttachment` and the confirmation dialog opened by `addMediaFile`, since the
     * file picker reply carries no type.
     */
    private String attachmentType = "";
    private String attachmentTypeId = "";
    /**
     * Server id of the posted request. It is filled from the "Header"/"serverid" part of the
     * Postprogramchange reply, or from a waiting request's change id when liabilities exist. A
     * non-blank value makes `isCompletedPreRegistration` true, and the value goes into upload file
     * names and the liability post.
     */
    private String reRegistrationServerId = "";
    private MaterialButton tvLiabilities;
    /**
     * Volley queue for document downloads. It is created the first time `downloadMedia` runs and
     * torn down in `onDestroy`.
     */
    private RequestQueue mDownloadQueue;

    /**
     * Stops the download queue before the activity goes away so that queued downloads are no
     * longer dispatched to a finished screen.
     */
    @Override
    public void onDestroy() {
        if (mDownloadQueue != null) {
            mDownloadQueue.stop();
            // Clearing the field lets a later `downloadMedia` call build a fresh queue instead of
            // adding to a stopped one.
            mDownloadQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Sets the layout and starts the request chain. Every view lookup done later in response
     * callbacks depends on `setContentView` having run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_program);
        try {
            context = this;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Program Change Request");
            // First link of the load chain. Its reply, with mode BasicInfoandRequestTypes, is
            // handled in `update`, which then asks for the dropdown and previous-request data.
            getRegistrationChangeDetailsFromServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the basic info reply. If parsing fails, `regChangeBasicInfo` stays null and the later
     * `setUI` call fails inside its own catch, leaving the header empty.
     */
    private void getReregistrationForm(String responseStr) {
        try {
            regChangeBasicInfo = JsonObjectParser.fetchRegistrationChangeBasicInfoRequest(responseStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the dropdown and previous-request reply. `setUI` must run first because it looks up
     * `llChangeRequest`, `llWaitingRequest` and `tvSave`, which `allowSendProgramChangeRequest`
     * then shows, hides or changes.
     */
    private void getChangeRequestInfo(String responseStr) {
        try {
            regChangeProgramResponse = JsonObjectParser.fetchPreviousRequestInfoData(responseStr);
            setUI();
            allowSendProgramChangeRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses two separate try blocks so that a failure while showing the server message does not
     * stop the waiting-request check and the form binding.
     */
    private void allowSendProgramChangeRequest() {
        try {
            if (regChangeProgramResponse != null
                    && regChangeProgramResponse.getMessage() != null
                    && regChangeProgramResponse.getMessage().size() > 0) {
                // Only the first server message is shown. A non-empty message opens an info dialog
                // and hands it an intent carrying isUpdate=true.
                Message message = regChangeProgramResponse.getMessage().get(0);
                String messageStr = message.getMessage();
                if (Utils.isaNull(messageStr) == false) {
                    Intent intent = new Intent();
                    intent.putExtra("isUpdate", true);
                    Utils.showDialogWithOkButton(this, "Info\n\n " + messageStr, true, intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The earlier-requests menu item appears only when at least one request has type code
            // "PRG". `getCOPPreviousRequests` never returns null.
            List<PreviousRequest> previousRequests = getCOPPreviousRequests();
            if (previousRequests != null && previousRequests.size() > 0) {
                listDataMenu.setVisible(true);
            }
            if (regChangeProgramResponse != null
                    && regChangeProgramResponse.getPreviousRequests() != null
                    && regChangeProgramResponse.getPreviousRequests().size() > 0) {
                // Labelled loop so the first waiting request found stops the scan. Only type codes
                // "EM", "PRG" and "ME", compared case-insensitively, are considered.
                Loop:
                for (PreviousRequest previousRequest : regChangeProgramResponse.getPreviousRequests()) {
                    if (previousRequest.getRegistrationChangeTypeCode() != null) {
                        String type = previousRequest.getRegistrationChangeTypeCode();
                        boolean isEligiblePreviousRequest = type.equalsIgnoreCase("EM") || type.equalsIgnoreCase("PRG")
                                || type.equalsIgnoreCase("ME");
                        if (isEligiblePreviousRequest) {
                            // A request counts as waiting when its status reads "Waiting For
                            // Authorization" or "Waiting For Authorisation", ignoring case, or
                            // when its approval field reads "pending".
                            boolean isWaitingRequest = previousRequest.getStatus().equalsIgnoreCase("Waiting For Authorization")
                                    || previousRequest.getStatus().equalsIgnoreCase("Waiting For Authorisation")
                                    || (previousRequest.getIsRequestApproved() != null && previousRequest.getIsRequestApproved().equalsIgnoreCase("pending"));
                            if (isWaitingRequest) {
                                // Swaps the form for the waiting panel. The submit bar stays
                                // visible, but `tvSave` shows the request's status and is
                                // disabled, so no second request can be sent.
                                llChangeRequest.setVisibility(View.GONE);
                                llWaitingRequest.setVisibility(View.VISIBLE);
                                bindWaitingRequestData(previousRequest);
                                displayLiabilities(previousRequest);
                                layoutSubmit.setVisibility(View.VISIBLE);
                                tvSave.setText(previousRequest.getStatus());
                                tvSave.setEnabled(false);
                                break Loop;
                            }
                        }
                    }
                }
            }
            // Always called, but it does its work only while `llChangeRequest` is still visible,
            // so a waiting request leaves the form unbound.
            bindChangeRequestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns only the previous requests whose type code is "PRG", in reply order. The result is
     * an empty list, never null, when there are none or parsing failed.
     */
    public List<PreviousRequest> getCOPPreviousRequests() {
        List<PreviousRequest> previousRequestList = new ArrayList<>();
        try {
            if (regChangeProgramResponse != null
                    && regChangeProgramResponse.getPreviousRequests() != null
                    && regChangeProgramResponse.getPreviousRequests().size() > 0) {
                for (PreviousRequest previousRequest : regChangeProgramResponse.getPreviousRequests()) {
                    if (previousRequest.getRegistrationChangeTypeCode() != null) {
                        String type = previousRequest.getRegistrationChangeTypeCode();
                        boolean isEligiblePreviousRequest = type.equalsIgnoreCase("PRG");
                        if (isEligiblePreviousRequest) {
                            previousRequestList.add(previousRequest);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return previousRequestList;
    }

    /**
     * Looks up and wires the change form: the reason field, the mandatory document hint, the
     * document type spinner, the attach button and the checkboxes. It ends with the learning mode
     * dropdown and the preset values.
     */
    private void bindChangeRequestData() {
        try {
            if (llChangeRequest.getVisibility() == View.VISIBLE) {
                tvNewLearningMode = findViewById(R.id.tvNewLearningMode);
                tvNewMethodOfTeaching = findViewById(R.id.tvNewMethodOfTeaching);
                tvNewProgrammeStructureIntake = findViewById(R.id.tvNewProgrammeStructureIntake);
                tvNewProgramme = findViewById(R.id.tvNewProgramme);
                tvNewYearOfProgramme = findViewById(R.id.tvNewYearOfProgramme);
                tvNewRegistrationOption = findViewById(R.id.tvNewRegistrationOption);
                etReason = findViewById(R.id.etReason);
                spDocumentType = findViewById(R.id.spDocumentType);
                ivImageDocument = findViewById(R.id.ivImageDocument);
                linearDocuments = findViewById(R.id.linearDocuments);
                tvMandatoryDocDetails = findViewById(R.id.tvMandatoryDocDetails);

                Utils.editTextOnTouchFocusable(context, etReason);
                Utils.etTextChangeListenerNew(etReason);

                // Lists each mandatory type on its own line with a leading star, with no newline
                // after the last. For example, types A and B give "*A\n*B". The hint stays hidden
                // when no type is mandatory.
                List<ProgramChangeDocumentTypeddl> mandatoryDocs = getMandatoryDocuments();
                StringBuilder man = new StringBuilder();
                if (mandatoryDocs != null && mandatoryDocs.size() > 0) {
                    for (int i = 0; i < mandatoryDocs.size(); i++) {
                        ProgramChangeDocumentTypeddl doc = mandatoryDocs.get(i);
                        man.append("*").append(doc.getUploadDocumentType());
                        if ((mandatoryDocs.size() - 1) > i) {
                            man.append("\n");
                        }
                    }
                    tvMandatoryDocDetails.setText(man.toString());
                    tvMandatoryDocDetails.setVisibility(View.VISIBLE);
                }

                bindDocumentTypes(spDocumentType);

                // Maps the spinner's text back to a document type id by name, and the last match
                // wins. The placeholder "Select Document Type" matches nothing, so the id stays
                // empty and a toast asks for a type instead of opening the picker.
                ivImageDocument.setOnClickListener(v -> {
                    try {
                        String selectedSpinnerDocType = spDocumentType.getSelectedItem().toString();
                        String documentTypeId = "";
                        for (int i = 0; i < regChangeProgramResponse.getProgramChangeDocumentTypeddl().size(); i++) {
                            ProgramChangeDocumentTypeddl bean = regChangeProgramResponse.getProgramChangeDocumentTypeddl().get(i);
                            if (bean.getUploadDocumentType().equalsIgnoreCase(selectedSpinnerDocType)) {
                                documentTypeId = "" + regChangeProgramResponse.getProgramChangeDocumentTypeddl().get(i).getUploadDocumentTypeId();
                            }
                        }
                        if (documentTypeId.trim().length() < 1) {
                            MainApplication.showShortToast(context, "Please select document type..");
                            return;
                        }
                        selectAndUploadAttachment(ivImageDocument, selectedSpinnerDocType, documentTypeId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                // These checkboxes are looked up only here. `validData` reads them directly, so
                // submitting relies on this method having run for a visible form.
                cbAcknowledge = findViewById(R.id.cbAcknowledge);
                cbAcceptTerms = findViewById(R.id.cbAcceptTerms);

                // Wires the learning mode dropdown before `setInitialData` presets its value. The
                // preset then cascades into the lists below it.
                bindLearningMode();
                setInitialData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the document types whose mandatory flag is "y", ignoring case. Null flags are
     * skipped, and the method returns an empty list rather than null.
     */
    public List<ProgramChangeDocumentTypeddl> getMandatoryDocuments() {
        List<ProgramChangeDocumentTypeddl> mandatoryDocs = new ArrayList<>();
        try {
            if (regChangeProgramResponse != null
                    && regChangeProgramResponse.getProgramChangeDocumentTypeddl() != null
                    && regChangeProgramResponse.getProgramChangeDocumentTypeddl().size() > 0) {
                for (ProgramChangeDocumentTypeddl item : regChangeProgramResponse.getProgramChangeDocumentTypeddl()) {
                    if (item.getIsMandatory() != null && item.getIsMandatory().equalsIgnoreCase("y")) {
                        mandatoryDocs.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mandatoryDocs;
    }

    /**
     * Fills the waiting panel from one previous request. Old and new programme rows are filled
     * only for type "PRG"; for other types both rows are hidden.
     */
    private void bindWaitingRequestData(PreviousRequest previousRequest) {
        try {
            tvRequestType = findViewById(R.id.tvRequestType);
            tvRequestRaisedOn = findViewById(R.id.tvRequestRaisedOn);
            tvOldProgram = findViewById(R.id.tvOldProgram);
            tvChangeRequestProgram = findViewById(R.id.tvChangeRequestProgram);
            tvQueCurrentStatus = findViewById(R.id.tvQueCurrentStatus);
            layoutOldProgram = findViewById(R.id.layoutOldProgram);
            layoutRequestNewProgram = findViewById(R.id.layoutRequestNewProgram);
            tvLiabilities = findViewById(R.id.tvLiabilities);

            if (Utils.isNull(previousRequest.getRequestType()) == false) {
                tvRequestType.setText(previousRequest.getRequestType());
            }
            if (Utils.isNull(previousRequest.getRequestRaisedOn()) == false) {
                tvRequestRaisedOn.setText(previousRequest.getRequestRaisedOn());
            }
            if (Utils.isNull(previousRequest.getQueCurrentStatus()) == false) {
                tvQueCurrentStatus.setText(previousRequest.getQueCurrentStatus());
            }
            if (Utils.isNull(previousRequest.getRegistrationChangeTypeCode()) == false
                    && previousRequest.getRegistrationChangeTypeCode().equalsIgnoreCase("PRG")) {
                if (Utils.isNull(previousRequest.getOldProgram()) == false) {
                    tvOldProgram.setText(previousRequest.getOldProgram());
                }
                if (Utils.isNull(previousRequest.getChangeRequestProgram()) == false) {
                    tvChangeRequestProgram.setText(previousRequest.getChangeRequestProgram());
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
     * Binds the header views and the save button. The field lookups here must happen before
     * `allowSendProgramChangeRequest`, which changes the visibility of several of these views.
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
            layoutSubmit = findViewById(R.id.layoutSubmit);

            // Only the first student entry is shown. If there is none, the header fields keep
            // their layout defaults.
            if (regChangeBasicInfo.getStudentInfo() != null && regChangeBasicInfo.getStudentInfo().size() > 0) {
                StudentInfo bean = regChangeBasicInfo.getStudentInfo().get(0);
                String regNumber = "", regName = "", regIntakeName = "", regIntake = "", regDate = "",
                        regType = "", regLearningMode = "", regMethodOfTeaching = "", surName = "",
                        firstName = "", yearOfProgramme = "", studentStatus = "";
                // Each value is built with `+ ""`, which turns a null into the text "null". The
                // registration line joins number, full name and programme; for example "123",
                // "Ann", "Lee", "BCom" gives "123 - Ann Lee \nBCom".
                regNumber = bean.getRegistrationNumber() + "";
                regName = bean.getFirstName() + " " + bean.getSurname();
                regIntakeName = bean.getIntakeProgramDisplayName() + "";
                regNumber = regNumber + " - " + regName + " \n" + regIntakeName;
                regIntake = bean.getIntake() + "";
                regDate = bean.getRegistrationDate() + "";
                regType = bean.getLastRegistrationType() + "";
                regLearningMode = bean.getLearningMode() + "";
                regMethodOfTeaching = bean.getMethodOfTeaching() + "";
                surName = bean.getSurname() + "";
                firstName = bean.getFirstName() + "";
                yearOfProgramme = bean.getYearOfProgram() + "";
                studentStatus = bean.getStudentStatus() + "";

                if (Utils.isNull(regNumber) == false) {
                    tvRegistrationNumber.setText(regNumber);
                }
                if (Utils.isNull(regIntake) == false) {
                    tvRegistrationIntake.setText(regIntake);
                }
                if (Utils.isNull(regDate) == false) {
                    tvRegistrationDate.setText(regDate);
                }
                if (Utils.isNull(regType) == false) {
                    tvLastRegistrationType.setText(regType);
                }
                if (Utils.isNull(regLearningMode) == false) {
                    tvLearningMode.setText(regLearningMode);
                }
                if (Utils.isNull(regMethodOfTeaching) == false) {
                    tvMethodOfTeaching.setText(regMethodOfTeaching);
                }
                if (Utils.isNull(surName) == false) {
                    tvSurname.setText(surName);
                }
                if (Utils.isNull(firstName) == false) {
                    tvFirstName.setText(firstName);
                }
                if (Utils.isNull(yearOfProgramme) == false) {
                    tvYearOfProgramme.setText(yearOfProgramme);
                }
                if (Utils.isNull(studentStatus) == false) {
                    tvStudentStatus.setText(studentStatus);
                }
            }

            // Disables the button at once so a double tap cannot start two code requests.
            // `postDelayEnableView` re-enables it after two seconds whether or not validation
            // passed.
            tvSave.setOnClickListener(v -> {
                try {
                    tvSave.setEnabled(false);
                    if (validData()) {
                        otpAuthentication();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postDelayEnableView(tvSave);
            });

            setTermsAndConditions("ChangeProgram", (MaterialTextView) findViewById(R.id.tvAcceptTerms));//set terms and conditions
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presets the new-selection fields to the student's current learning mode, method of teaching,
     * intake and year by matching ids in the dropdown lists. Each match runs that field's
     * condition method, which clears and rebinds the fields below it. The order (mode, then
     * teaching, then intake) keeps a later preset from being wiped by an earlier cascade.
     */
    public void setInitialData() {
        try {
            if (llChangeRequest.getVisibility() == View.VISIBLE) {
                StudentInfo bean = regChangeBasicInfo.getStudentInfo().get(0);
                String learningModeId = bean.getLearningModeId();
                for (Learningmode item : regChangeProgramResponse.getLearningmode()) {
                    if (item.getId().equalsIgnoreCase(learningModeId)) {
                        tvNewLearningMode.setText(item.getName());
                        setConditionLearningMode(false);
                    }
                }

                String methodOfTeachingId = bean.getMethodOfTeachingId();
                for (MethoofTeaching item : regChangeProgramResponse.getMethoofTeaching()) {
                    if (item.getId().equalsIgnoreCase(methodOfTeachingId)) {
                        tvNewMethodOfTeaching.setText(item.getName());
                        setConditionMethodOfTeaching(false);
                    }
                }

                String intakeId = bean.getCurrentIntakeId();
                for (Intake item : regChangeProgramResponse.getIntakes()) {
                    if (item.getIntakeId().equalsIgnoreCase(intakeId)) {
                        tvNewProgrammeStructureIntake.setText(item.getIntake());
                        setConditionProgramStructureIntakes(false);
                    }
                }

                // The year preset is shown as "Year n" and the field is disabled.
                // `clearModuleView` skips clearing a disabled year field, so the preset survives
                // later cascades.
                if (Utils.isaNull(bean.getYearOfProgram()) == false) {
                    String yearOfProgram = "Year " + bean.getYearOfProgram();
                    tvNewYearOfProgramme.setText(yearOfProgram);
                    // Keep the current year of programme fixed
                    tvNewYearOfProgramme.setEnabled(false);
                    tvNewYearOfProgramme.setAlpha(0.7f);
                    // Copies "Year n" into `selectedYearOfProgram` as "n" and reads the option
                    // field, which is still empty here, so no module fetch starts yet.
                    setConditionNewYearOfProgramme(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks each required field in form order and marks the failing ones. Most checks keep the
     * first failure's message through the `if (isValid)` guard, while group module failures
     * overwrite the message. The first invalid view gets the scroll focus.
     */
    private boolean validData() {
        boolean isValid = true;
        ArrayList<View> invalidList = new ArrayList<>();
        ScrollView scrollView = findViewById(R.id.scrollView);
        String errorMsg = "";
        try {
            if (isValidSpinnerData(tvNewLearningMode) == false) {
                errorMsg = "Please Select New Learning Mode";
                invalidList.add(tvNewLearningMode);
                isValid = false;
            }
            if (isValidSpinnerData(tvNewMethodOfTeaching) == false) {
                if (isValid) errorMsg = "Please Select New Method Of Teaching";
                invalidList.add(tvNewMethodOfTeaching);
                isValid = false;
            }
            if (isValidSpinnerData(tvNewProgrammeStructureIntake) == false) {
                if (isValid) errorMsg = "Please Select New Programme Structure Intake";
                invalidList.add(tvNewProgrammeStructureIntake);
                isValid = false;
            }
            if (isValidSpinnerData(tvNewProgramme) == false) {
                if (isValid) errorMsg = "Please Select New Programme";
                invalidList.add(tvNewProgramme);
                isValid = false;
            }
            if (isValidSpinnerData(tvNewYearOfProgramme) == false) {
                if (isValid) errorMsg = "Please Select New Year Of Programme";
                invalidList.add(tvNewYearOfProgramme);
                isValid = false;
            }
            if (isValidSpinnerData(tvNewRegistrationOption) == false) {
                if (isValid) errorMsg = "Please Select New Registration Option";
                invalidList.add(tvNewRegistrationOption);
                isValid = false;
            }
            // Only a length of zero fails, so a reason made only of spaces passes this check.
            int reasonLength = etReason.getText().toString().length();
            if (reasonLength < 1) {
                if (isValid) errorMsg = "Please Select Reason";
                etReason.setBackgroundResource(R.drawable.error_style);
                invalidList.add(etReason);
                isValid = false;
            }
            //Module validation
            {
                // Maps each group card back to its module list through the card's `moduleGroupId`
                // tag. The first module in the list supplies the group's type and allowed count.
                SimpleArrayMap<String, ArrayList<NewProgramModule>> yearModuleGroupMap = getNewYearModuleGroupMap();
                LinearLayout linearNewProgramme = findViewById(R.id.linearNewProgram);
                if (linearNewProgramme.getChildCount() > 0) {
                    for (int i = 0; i < linearNewProgramme.getChildCount(); i++) {
                        View moduleMainView = linearNewProgramme.getChildAt(i);
                        String moduleMainView_viewTypeName = moduleMainView.getTag(R.id.viewType) + "";
                        if (moduleMainView_viewTypeName.equalsIgnoreCase(MODULE_MAIN_VIEW)) {//Module Main view
                            String moduleGroupId = moduleMainView.getTag(R.id.moduleGroupId) + "";
                            ArrayList<NewProgramModule> moduleGroupList = yearModuleGroupMap.get(moduleGroupId);
                            NewProgramModule newProgramModule = moduleGroupList.get(0);
                            //Assessment Intake
                            MaterialTextView tvAssessmentIntake = moduleMainView.findViewById(R.id.tvAssessmentIntake);
                            if (isValidSpinnerData(tvAssessmentIntake) == false) {
                                if (isValid) errorMsg = "Please Select Assessment Intake of " + newProgramModule.getNewModuleName();
                                invalidList.add(tvAssessmentIntake);
                                isValid = false;
                            }
                            LinearLayout linearModuleGroupItem = moduleMainView.findViewById(R.id.linearModuleGroupItem);
                            //Module Group section
                            //Module ListView
                            int selectedModulesCount = 0;
                            StringBuilder moduleNames = new StringBuilder();
                            for (int j = 0; j < linearModuleGroupItem.getChildCount(); j++) {
                                View moduleItem = linearModuleGroupItem.getChildAt(j);
                                String viewTypeName = moduleItem.getTag(R.id.viewType) + "";
                                if (viewTypeName.equalsIgnoreCase(MODULE_VIEW)) {
                                    String moduleId = moduleMainView.getTag(R.id.moduleId) + "";
                                    CheckBox cbRetRegSelectedModule = moduleItem.findViewById(R.id.cbRetRegSelectedModule);
                                    MaterialTextView tvModule = moduleItem.findViewById(R.id.tvModule);
                                    if (cbRetRegSelectedModule.isChecked()) {
                                        selectedModulesCount++;
                                    }
                                    if (j > 0) {
                                        moduleNames.append("\n");
                                    }
                                    moduleNames.append(tvModule.getText().toString());
                                }
                            }
                            //checking modules group module selected
                            String moduleType = newProgramModule.getModuleType() + "";                            //Module type
                            // Elective groups need at least modulesFromGroup checked, with a
                            // minimum of 1. A non-numeric or zero value converts to 0 and is
                            // raised to 1. For example, a value of "2" with one box checked gives
                            // "Please select any 2 Elective ... module(s)".
                            if (moduleType.equalsIgnoreCase("elective")) {
                                int allowedModules = NumberUtil.convertToint(newProgramModule.getModulesFromGroup(), 0);
                                if (allowedModules < 1) {
                                    allowedModules = 1;
                                }
                                if (selectedModulesCount < allowedModules) {
                                    errorMsg = "Please select any " + allowedModules + " Elective \n" + moduleNames + "\nmodule(s)";
                                    invalidList.add(linearModuleGroupItem);
                                    isValid = false;
                                }
                            } else {
                                // Other groups need at least one checked module. Compulsory
                                // modules are pre-checked and locked in `bindModules`, so their
                                // groups normally pass.
                                if (selectedModulesCount < 1) {
                                    errorMsg = "Please select " + moduleNames.toString() + "module";
                                    invalidList.add(linearModuleGroupItem);
                                    isValid = false;
                                }
                            }
                        }
                    }
                } else {
                    // No group cards means the module fetch has not completed, usually because
                    // programme, option, year or intake is still missing.
                    if (isValid) errorMsg = "Please Select Atleast one New Programme Module.";
                    invalidList.add(llChangeRequest);
                    isValid = false;
                }
            }
            //Mandatory Document validation code
            StringBuilder name = new StringBuilder();
            List<ProgramChangeDocumentTypeddl> mandatoryDocs = getMandatoryDocuments();
            if (mandatoryDocs != null && mandatoryDocs.size() > 0) {
                for (int i = 0; i < mandatoryDocs.size(); i++) {
                    ProgramChangeDocumentTypeddl mainDocsBean = mandatoryDocs.get(i);
                    boolean isMandatoryDocUploaded = false;
                    SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = getMedia();
                    for (int j = 0; j < mediaMap.size(); j++) {
                        SpecialRequestMediaModel media = mediaMap.valueAt(j);
                        if (mainDocsBean.getUploadDocumentType().equalsIgnoreCase(media.getDocumentType())) {
                            isMandatoryDocUploaded = true;
                        }
                    }
                    if (isMandatoryDocUploaded == false) {
                        if (name.toString().length() > 0) {
                            name.append(", ");
                        }
                        name.append(mainDocsBean.getUploadDocumentType());
                    }
                }
            }
            if (name.toString().length() > 0) {
                if (isValid) errorMsg = "Please upload all mandatory documents.\n " + name;
                invalidList.add(linearDocuments);
                isValid = false;
            }

            if (cbAcknowledge.isChecked() == false) {
                if (isValid) errorMsg = "Please Accept Acknowledge.";
                invalidList.add(cbAcknowledge);
                isValid = false;
            }
            if (cbAcceptTerms.isChecked() == false) {
                if (isValid) errorMsg = "Please Accept Terms and Conditions.";
                invalidList.add(cbAcceptTerms);
                isValid = false;
            }
            // Shows a single toast with the chosen message and scrolls to the first failing view;
            // every failing view has already been marked.
            if (invalidList.size() > 0) {
                MainApplication.showShortToast(context, errorMsg);
                Utils.focusOnView(scrollView, invalidList.get(0));
            }

        } catch (Exception e) {
            // An exception part-way through still returns whatever `isValid` held at that point.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Asks the server to send a one-time code. The payload is
     * {"Datanames":"HeaderDetails","HeaderDetails":{"Mode":"authotp","NewRequestType":"ReReg"}}.
     * The reply carries the key "Mode" with value authotp and is routed to `confirmDialog`.
     */
    private void otpAuthentication() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                JSONObject jObj;
                JSONObject payloadJObj = new JSONObject();

                jObj = new JSONObject();
                jObj.put("Mode", "authotp");
                jObj.put("NewRequestType", "ReReg");

                payloadJObj.put("Datanames", "HeaderDetails");
                payloadJObj.put("HeaderDetails", jObj);
                UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(this);
                // The request is sent only when the stored profile has a non-empty user name. The
                // stored user name and password go with it.
                if (userProfileModel != null && Utils.isaNull(userProfileModel.getUserName()) == false) {
                    String userName = userProfileModel.getUserName();
                    String password = userProfileModel.getPassword();
                    WebserviceHandler.getInstance(this).sendReregModulesData(userName, password, payloadJObj + "", "authotp");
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
     * Shows the code entry dialog using the mobile number, the expected code and the validation id
     * taken from the authotp reply. A typed code that matches the expected one triggers `saveData`
     * with the validation id. Any other input clears the field and shows "Incorrect OTP".
     */
    private void confirmDialog(Context con, Bundle bundle) {
        try {
            String mobileNumber = bundle.getString("MobileNumber");
            String email = bundle.getString("Email");
            final String OTP = bundle.getString("OTP");
            final String OTPValidationID = bundle.getString("OTPValidationID");

            final AlertDialog.Builder builder = new AlertDialog.Builder(con);
            final View dialogLayout = LayoutInflater.from(con).inflate(R.layout.otp_dialog, null);
            final MaterialTextView tv_mail_info = dialogLayout.findViewById(R.id.tv_mail_info);
            final PinEntryEditText txt_pin_entry = dialogLayout.findViewById(R.id.txt_pin_entry);
            final MaterialTextView tv_no = dialogLayout.findViewById(R.id.tv_no);
            final MaterialTextView tv_yes = dialogLayout.findViewById(R.id.tv_yes);

            // `UiUtility.getSecurePhone` formats the mobile number before it is placed in the
            // prompt.
            tv_mail_info.setText("Please type the verification code sent to \n" + UiUtility.getSecurePhone(mobileNumber));
            builder.setView(dialogLayout);
            // The dialog cannot be dismissed by back or an outside tap; only the "no" view or a
            // correct code closes it.
            builder.setCancelable(false);
            final AlertDialog alert = builder.create();
            try {
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            alert.show();

            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A match requires a non-empty expected code and exact string equality.
                        // Both mismatch branches behave the same whether or not the typed length
                        // equals the code length.
                        if (Utils.isNull(OTP) == false && txt_pin_entry.getText().toString().equals(OTP)) {
                            saveData(OTPValidationID);
                            alert.dismiss();
                        } else {
                            if (Utils.isNull(OTP) == false && txt_pin_entry.getText().toString().length() == OTP.length()) {
                                Toast.makeText(con, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                                txt_pin_entry.setText(null);
                            } else {
                                Toast.makeText(con, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                                txt_pin_entry.setText(null);
                            }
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
     * Builds and posts the program change request. The header carries the selected ids, the reason
     * and the code validation id. The module list holds every checked module with its group's
     * assessment intake id. The reply, with mode Postprogramchange, gives the server id that the
     * document uploads need.
     */
    private void saveData(String OTPValidationID) {
        try {
            // Request types
            String requestTypeId = "";
            // Finds the request type whose code is "PRG"; if several match, the last one wins. The
            // id stays empty when no type matches.
            if (regChangeBasicInfo.getRequestTypes() != null && regChangeBasicInfo.getRequestTypes().size() > 0) {
                for (int i = 0; i < regChangeBasicInfo.getRequestTypes().size(); i++) {
                    RequestType bean = regChangeBasicInfo.getRequestTypes().get(i);
                    if (bean.getCode().equalsIgnoreCase("PRG")) {
                        requestTypeId = bean.getId() + "";
                    }
                }
            }

            com.pelratec.mancosa.models.ChangeProgram.post.HeaderDetails headerDetails = new HeaderDetails();
            headerDetails.setMode("Postprogramchange");
            headerDetails.setChangeRequestTypeId(requestTypeId + "");
            // Each selected value is sent as text. `+ ""` turns a still-null selection into
            // "null". The registration option is sent in two fields.
            headerDetails.setNewLearningModeId(selectedLearningModeId + "");
            headerDetails.setNewMethodofTeachingId(selectedMethodOfTeachingId + "");
            headerDetails.setNewProgramStructureIntakeId(selectedIntakeId + "");
            headerDetails.setNewIntakeProgramId(selectedProgramId + "");
            headerDetails.setNewYearOfProgram(selectedYearOfProgram + "");
            headerDetails.setIsCurrentRegistrationNumberForNewProgram(selectedRegistrationOption + "");
            headerDetails.setNewRegistrationOption(selectedRegistrationOption + "");
            headerDetails.setReasonToChange(etReason.getText().toString());
            headerDetails.setOTPId(OTPValidationID);
            headerDetails.setIsOTPValidate("Y");

            List<RegistrationChangeModule> registrationChangeModules = new ArrayList<>();
            LinearLayout linearNewProgramme = findViewById(R.id.linearNewProgram);
            for (int i = 0; i < linearNewProgramme.getChildCount(); i++) {
                View moduleMainView = linearNewProgramme.getChildAt(i);
                String moduleMainView_viewTypeName = moduleMainView.getTag(R.id.viewType) + "";
                if (moduleMainView_viewTypeName.equalsIgnoreCase(MODULE_MAIN_VIEW)) {//Module Main view
                    // Maps the card's displayed intake name back to its id using the module
                    // reply's intake list. The first match is used, and the id stays empty when
                    // nothing matches.
                    MaterialTextView tvAssessmentIntake = moduleMainView.findViewById(R.id.tvAssessmentIntake);
                    String selectedAssessmentIntakeId = "";
                    if (this.programChangeResponse.getIntakes() != null && this.programChangeResponse.getIntakes().size() > 0) {
                        for (ChangeProgramIntake bean : programChangeResponse.getIntakes()) {
                            if (bean.getIntake().equalsIgnoreCase(tvAssessmentIntake.getText().toString())) {
                                selectedAssessmentIntakeId = bean.getIntakeId();
                                break;
                            }
                        }
                    }
                    LinearLayout linearModuleGroupItem = moduleMainView.findViewById(R.id.linearModuleGroupItem);
                    //Module ListView
                    for (int j = 0; j < linearModuleGroupItem.getChildCount(); j++) {
                        View moduleItem = linearModuleGroupItem.getChildAt(j);
                        String viewTypeName = moduleItem.getTag(R.id.viewType) + "";
                        if (viewTypeName.equalsIgnoreCase(MODULE_VIEW)) {
                            // The module id comes from the row's `R.id.moduleId` tag set in
                            // `bindModules`. Each checked row becomes one entry with the flag "y"
                            // and an empty reason.
                            String moduleId = moduleItem.getTag(R.id.moduleId) + "";
                            CheckBox cbRetRegSelectedModule = moduleItem.findViewById(R.id.cbRetRegSelectedModule);
                            if (cbRetRegSelectedModule.isChecked()) {
                                RegistrationChangeModule registrationChangeModule = new RegistrationChangeModule();
                                registrationChangeModule.setModuleId(moduleId);
                                registrationChangeModule.setNewAssessmentIntakeId(selectedAssessmentIntakeId);
                                registrationChangeModule.setAddorDeActivateElectiveModule("y");
                                registrationChangeModule.setReasonToChange("");

                                registrationChangeModules.add(registrationChangeModule);
                            }
                        }
                    }
                }
            }

            MainEntity mainObj = new MainEntity();
            // The Datanames value names the two sections that the builder serialises into the
            // posted JSON.
            mainObj.setDatanames("HeaderDetails,RegistrationChangeModules");
            mainObj.setHeaderDetails(headerDetails);
            mainObj.setRegistrationChangeModules(registrationChangeModules);

            String data = JsonObjectBuilder.getChangeProgramData(mainObj);
            mProgressBarHandler = ProgressBarHandler.show(context);
            addObserver(this);
            String userName;
            String password;
            UserProfileDataStore dataStore = new UserProfileDataStore();
            UserProfileModel userProfileModel = dataStore.getProfileData(this);
            if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                userName = userProfileModel.getUserName();
                password = userProfileModel.getPassword();

                WebserviceHandler.getInstance(this).postRegistrationChangeData(
                        userName, password, data,
                        "Postprogramchange");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the learning mode dropdown with every mode from the second reply. List item ids are
     * positions in that list, and the list is sorted when shown in GeneralListActivity.
     */
    private void bindLearningMode() {
        try {
            if (regChangeProgramResponse.getLearningmode() != null) {
                List<Learningmode> learningmodes = regChangeProgramResponse.getLearningmode();
                ArrayList<GeneralListItemModel> list = new ArrayList<>();
                for (int i = 0; i < learningmodes.size(); i++) {
                    list.add(new GeneralListItemModel(i, learningmodes.get(i).getName()));
                }
                setDropdownOnClickListener("Learning Mode", tvNewLearningMode, list, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Learning Mode CONDITION SELECT
     */
    private String selectedLearningModeId;

    /**
     * Clears every selection below learning mode, then looks the mode up by its display name. It
     * then binds the method of teaching and intake lists filtered by that mode's id. If no name
     * matches, those lists stay empty from the clear.
     */
    private void setConditionLearningMode(boolean isFirstTime) {
        try {
            clearModuleView(tvNewLearningMode);
            String selectedStr = tvNewLearningMode.getText().toString().trim();
            for (Learningmode item : regChangeProgramResponse.getLearningmode()) {
                if (item.getName().equalsIgnoreCase(selectedStr)) {
                    selectedLearningModeId = item.getId() + "";
                    bindMethodOfTeaching(selectedLearningModeId);
                    bindProgramStructureIntakes(item.getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers only the methods of teaching whose parentID equals the learning mode id. A null id,
     * as passed by `clearModuleView`, wires an empty list, so tapping the field opens an empty
     * menu.
     */
    private void bindMethodOfTeaching(String learningModeId) {
        try {
            if (regChangeProgramResponse.getMethoofTeaching() != null) {
                ArrayList<GeneralListItemModel> list = new ArrayList<>();
                if (learningModeId != null) {
                    List<MethoofTeaching> methoofTeachings = regChangeProgramResponse.getMethoofTeaching();
                    for (int i = 0; i < methoofTeachings.size(); i++) {
                        if (methoofTeachings.get(i).getParentID().equalsIgnoreCase(learningModeId)) {
                            list.add(new GeneralListItemModel(i, methoofTeachings.get(i).getName()));
                        }
                    }
                }
                setDropdownOnClickListener("Method of Teaching", tvNewMethodOfTeaching, list, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method of Teaching CONDITION SELECT
     */
    private String selectedMethodOfTeachingId;

    /**
     * Resets the id first so that a name with no match leaves it empty. If several names match,
     * the last one wins. No other field depends on this one, so nothing is cleared.
     */
    private void setConditionMethodOfTeaching(boolean isFirstTime) {
        try {
            selectedMethodOfTeachingId = "";
            String selectedStr = tvNewMethodOfTeaching.getText().toString().trim();
            for (MethoofTeaching item : regChangeProgramResponse.getMethoofTeaching()) {
                if (item.getName().equalsIgnoreCase(selectedStr)) {
                    selectedMethodOfTeachingId = item.getId() + "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers only the intakes whose learning mode id matches. A null id gives an empty list. The
     * list is passed unsorted, so any list view keeps reply order.
     */
    private void bindProgramStructureIntakes(String learningModeId) {
        try {
            if (regChangeProgramResponse.getMethoofTeaching() != null) {
                List<Intake> intakes = regChangeProgramResponse.getIntakes();
                ArrayList<GeneralListItemModel> list = new ArrayList<>();
                if (learningModeId != null) {
                    for (int i = 0; i < intakes.size(); i++) {
                        if (intakes.get(i).getLearningModeId().equalsIgnoreCase(learningModeId)) {
                            list.add(new GeneralListItemModel(i, intakes.get(i).getIntake()));
                        }
                    }
                }
                setDropdownOnClickListener("Intakes", tvNewProgrammeStructureIntake, list, false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Learning Mode Intake CONDITION SELECT
     */
    private String selectedIntakeId;

    /**
     * Clears programme, year and option, then finds the intake by its display text and binds the
     * matching programmes. The module fetch below runs only if programme, option, year and intake
     * ids are all non-empty at this point.
     */
    private void setConditionProgramStructureIntakes(boolean isFirstTime) {
        try {
            clearModuleView(tvNewProgrammeStructureIntake);
            String selectedStr = tvNewProgrammeStructureIntake.getText().toString().trim();
            for (Intake item : regChangeProgramResponse.getIntakes()) {
                if (item.getIntake().equalsIgnoreCase(selectedStr)) {
                    selectedIntakeId = item.getIntakeId();
                    bindIntakePrograms(selectedLearningModeId, selectedIntakeId);
                }
            }

            if (!Utils.isaNull(selectedProgramId) &&
                    !Utils.isaNull(selectedRegistrationOption) &&
                    !Utils.isaNull(selectedYearOfProgram) &&
                    !Utils.isaNull(selectedIntakeId)) {
                getProgramChangeModules(selectedProgramId, selectedRegistrationOption,
                        selectedYearOfProgram, selectedIntakeId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers the programmes for the chosen learning mode and intake. For a student past year 1,
     * only programmes that last at least the student's year are offered. For example, a year-3
     * student sees a 3- or 4-year programme but not a 2-year one. A year of 0 or 1, including an
     * unparsable one, shows every match.
     */
    private void bindIntakePrograms(String learningModeId, String intakeId) {
        try {
            if (regChangeProgramResponse.getMethoofTeaching() != null) {
                int studentYear = 0;
                if (regChangeBasicInfo.getStudentInfo() != null) {
                    StudentInfo info = regChangeBasicInfo.getStudentInfo().get(0);
                    studentYear = NumberUtil.convertToint(info.getYearOfProgram(), 0);
                }
                List<IntakeProgram> intakesPrograms = regChangeProgramResponse.getIntakePrograms();
                ArrayList<GeneralListItemModel> list = new ArrayList<>();
                if (learningModeId != null && intakeId != null) {
                    for (int i = 0; i < intakesPrograms.size(); i++) {
                        if (intakesPrograms.get(i).getLearningModeId().equalsIgnoreCase(learningModeId)) {
                            if (intakesPrograms.get(i).getIntakeId().equalsIgnoreCase(intakeId)) {
                                if (studentYear > 1) {
                                    IntakeProgram program = intakesPrograms.get(i);
                                    int durationInYears = NumberUtil.convertToint(program.getDurationInYears(), 0);
                                    if (durationInYears >= studentYear) {
                                        list.add(new GeneralListItemModel(i, intakesPrograms.get(i).getProgram()));
                                    }
                                } else {
                                    list.add(new GeneralListItemModel(i, intakesPrograms.get(i).getProgram()));
                                }
                            }
                        }
                    }
                }
                setDropdownOnClickListener("New Program", tvNewProgramme, list, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Learning Mode Program CONDITION SELECT
     */
    private String selectedProgramId;

    /**
     * A programme is matched by name and by the selected intake id, because the same name can
     * appear under several intakes. The match sets the programme id and builds the year and option
     * lists from that programme.
     */
    private void setConditionIntakePrograms(boolean isFirstTime) {
        try {
            clearModuleView(tvNewProgramme);
            String selectedStr = tvNewProgramme.getText().toString().trim();
            for (IntakeProgram item : regChangeProgramResponse.getIntakePrograms()) {
                if (item.getProgram().equalsIgnoreCase(selectedStr)) {
                    if (item.getIntakeId().equalsIgnoreCase(selectedIntakeId)) {
                        selectedProgramId = item.getIntakeProgramId();
                        bindNewYearOfProgramme(item);
                        bindNewRegOption(item);
                    }
                }
            }

            if (!Utils.isaNull(selectedProgramId) &&
                    !Utils.isaNull(selectedRegistrationOption) &&
                    !Utils.isaNull(selectedYearOfProgram) &&
                    !Utils.isaNull(selectedIntakeId)) {
                getProgramChangeModules(selectedProgramId, selectedRegistrationOption,
                        selectedYearOfProgram, selectedIntakeId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Learning New Student Year
     */
    private void bindNewYearOfProgramme(IntakeProgram item) {
        // Builds "Year 1" to "Year n" from the programme's durationInYears; for example, "3" gives
        // three entries. A null item gives an empty list. There is no try here, so a non-numeric
        // duration throws out to the caller's catch.
        ArrayList<GeneralListItemModel> list = new ArrayList<>();
        if (item != null) {
            String durationInYears = item.getDurationInYears();
            int years = Integer.parseInt(durationInYears);
            for (int i = 1; i <= years; i++) {
                list.add(new GeneralListItemModel(i, "Year " + i));
            }
        }
        setDropdownOnClickListener("New Year", tvNewYearOfProgramme, list, true, false);
    }

    /**
     * Learning New Student Year CONDITION SELECT
     */
    private String selectedYearOfProgram;

    /**
     * Reads both the year and option texts and strips their prefixes, so "Year 2" becomes "2" and
     * "Option 1" becomes "1". The module list is fetched once programme, option, year and intake
     * are all non-empty.
     */
    private void setConditionNewYearOfProgramme(boolean isFirstTime) {
        try {
            clearModuleView(tvNewYearOfProgramme);
            selectedYearOfProgram = tvNewYearOfProgramme.getText().toString();
            selectedYearOfProgram = selectedYearOfProgram.replace("Year", "").trim();
            selectedRegistrationOption = tvNewRegistrationOption.getText().toString();
            selectedRegistrationOption = selectedRegistrationOption.replace("Option", "").trim();
            if (!Utils.isaNull(selectedProgramId) &&
                    !Utils.isaNull(selectedRegistrationOption) &&
                    !Utils.isaNull(selectedYearOfProgram) &&
                    !Utils.isaNull(selectedIntakeId)) {
                getProgramChangeModules(selectedProgramId, selectedRegistrationOption,
                        selectedYearOfProgram, selectedIntakeId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Learning New Student Registration Option
     */
    private void bindNewRegOption(IntakeProgram item) {
        // Builds "Option 1" to "Option n" from the programme's registrationOptions. Zero or a
        // negative count gives an empty list, and a non-numeric value throws out to the caller's
        // catch.
        ArrayList<GeneralListItemModel> list = new ArrayList<>();
        if (item != null) {
            int regOptions = Integer.parseInt(item.getRegistrationOptions());
            if (regOptions > 0) {
                for (int i = 1; i <= regOptions; i++) {
                    list.add(new GeneralListItemModel(i, "Option " + i));
                }
            }
        }
        setDropdownOnClickListener("Options", tvNewRegistrationOption, list, true, false);
    }

    /**
     * Learning New Student Registration Option CONDITION SELECT
     */
    private String selectedRegistrationOption;

    /**
     * Same parsing as the year handler. Whichever of the two fields is filled last completes the
     * set and starts the module fetch.
     */
    private void setConditionNewRegOption(boolean isFirstTime) {
        try {
            clearModuleView(tvNewRegistrationOption);
            selectedYearOfProgram = tvNewYearOfProgramme.getText().toString();
            selectedYearOfProgram = selectedYearOfProgram.replace("Year", "").trim();
            selectedRegistrationOption = tvNewRegistrationOption.getText().toString();
            selectedRegistrationOption = selectedRegistrationOption.replace("Option", "").trim();
            if (!Utils.isaNull(selectedProgramId) &&
                    !Utils.isaNull(selectedRegistrationOption) &&
                    !Utils.isaNull(selectedYearOfProgram) &&
                    !Utils.isaNull(selectedIntakeId)) {
                getProgramChangeModules(selectedProgramId, selectedRegistrationOption,
                        selectedYearOfProgram, selectedIntakeId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears selections in hierarchy order. A learning mode change clears everything below it; an
     * intake change clears programme, year and option; a programme change clears year and option;
     * a year or option change clears only its own id. Dependent dropdowns are rebound empty. In
     * every case the module lists are emptied and their headings hidden, because they no longer
     * match the selection.
     */
    private void clearModuleView(MaterialTextView textView) {
        try {
            if (textView != null) {
                int id = textView.getId();
                if (id == R.id.tvNewLearningMode) {
                    tvNewMethodOfTeaching.setText("");
                    tvNewProgrammeStructureIntake.setText("");
                    tvNewProgramme.setText("");
                    // A disabled year field holds the student's fixed year from `setInitialData`,
                    // so its text is kept. `selectedYearOfProgram` is still reset and is re-read
                    // from the text when the year handler runs.
                    if (tvNewYearOfProgramme.isEnabled()) {
                        tvNewYearOfProgramme.setText("");
                    }
                    tvNewRegistrationOption.setText("");

                    selectedLearningModeId = "";
                    selectedMethodOfTeachingId = "";
                    selectedIntakeId = "";
                    selectedProgramId = "";
                    selectedYearOfProgram = "";
                    selectedRegistrationOption = "";

                    bindMethodOfTeaching(null);
                    bindProgramStructureIntakes(null);
                    bindIntakePrograms(null, null);
                    bindNewYearOfProgramme(null);
                    bindNewRegOption(null);
                }
                if (id == R.id.tvNewProgrammeStructureIntake) {
                    tvNewProgramme.setText("");
                    if (tvNewYearOfProgramme.isEnabled()) {
                        tvNewYearOfProgramme.setText("");
                    }
                    tvNewRegistrationOption.setText("");

                    selectedIntakeId = "";
                    selectedProgramId = "";
                    selectedYearOfProgram = "";
                    selectedRegistrationOption = "";

                    bindIntakePrograms(null, null);
                    bindNewYearOfProgramme(null);
                    bindNewRegOption(null);
                }
                if (id == R.id.tvNewProgramme) {
                    if (tvNewYearOfProgramme.isEnabled()) {
                        tvNewYearOfProgramme.setText("");
                    }
                    tvNewRegistrationOption.setText("");

                    selectedProgramId = "";
                    selectedYearOfProgram = "";
                    selectedRegistrationOption = "";

                    bindNewYearOfProgramme(null);
                    bindNewRegOption(null);
                }
                if (id == R.id.tvNewYearOfProgramme) {
                    selectedYearOfProgram = "";
                }
                if (id == R.id.tvNewRegistrationOption) {
                    selectedRegistrationOption = "";
                }
            }
            LinearLayout linearOldProgramme = findViewById(R.id.linearOldProgram);
            LinearLayout linearNewProgramme = findViewById(R.id.linearNewProgram);
            linearOldProgramme.removeAllViews();
            linearNewProgramme.removeAllViews();
            MaterialTextView oldHeading = findViewById(R.id.tvCurrentProgramModules);
            MaterialTextView newHeading = findViewById(R.id.tvNewProgramModules);
            oldHeading.setVisibility(View.GONE);
            newHeading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get program change modules
    public void getProgramChangeModules(String programId,
                                        String registrationOptions, String year, String intakeId) {
        // Requests the current and new modules for a full selection through the overload that
        // takes the activity. The reply, with mode
        // ProgramChangeRequestForRegistrationOptionNumberChange, goes to `bindProgramChangeData`.
        // Offline, a toast is shown and any open progress view is closed.
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore dataStore = new UserProfileDataStore();
                UserProfileModel profileModel = dataStore.getProfileData(this);
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getProgramChangeModules(this,
                        programId, registrationOptions, year, intakeId);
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
     * Parses the module reply, rebuilds the read-only current module list, and builds the
     * selectable new module cards grouped by module group. The submit bar appears only when there
     * is at least one new module.
     */
    private void bindProgramChangeData(String responseStr) {
        try {
            programChangeResponse = JsonObjectParser.fetchProgramChangeData(responseStr);
            List<CurrentProgramModule> oldModules = programChangeResponse.getCurrentProgramModules();
            newProgramModules = programChangeResponse.getNewProgramModules();

            if (oldModules != null && oldModules.size() > 0) {
                MaterialTextView oldHeading = findViewById(R.id.tvCurrentProgramModules);
                oldHeading.setVisibility(View.VISIBLE);
                LinearLayout linearOldProgramme = findViewById(R.id.linearOldProgram);
                linearOldProgramme.removeAllViews();
                bindCurrentModules(linearOldProgramme, oldModules);
            }

            if (newProgramModules != null && newProgramModules.size() > 0) {
                MaterialTextView newHeading = findViewById(R.id.tvNewProgramModules);
                newHeading.setVisibility(View.VISIBLE);
                SimpleArrayMap<String, ArrayList<NewProgramModule>> yearModuleMap = getNewYearModuleGroupMap();
                LinearLayout linearNewProgramme = findViewById(R.id.linearNewProgram);
                linearNewProgramme.removeAllViews();
                bindModules(linearNewProgramme, yearModuleMap);
                layoutSubmit.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bind current programme modules
     */
    private void bindCurrentModules(LinearLayout linearOldProgramme, List<CurrentProgramModule> oldModules) {
        // Adds one read-only row per current module. Exempted shows "Yes" only when the value's
        // text is "1", and academic activity shows "Yes" only for "Y", ignoring case; anything
        // else, including null, shows "No".
        if (oldModules != null && oldModules.size() > 0) {
            for (int i = 0; i < oldModules.size(); i++) {
                CurrentProgramModule bean = oldModules.get(i);
                View view = getLayoutInflater().inflate(R.layout.current_program_list_item, null);
                MaterialTextView tvModule = view.findViewById(R.id.tvModule);
                MaterialTextView tvYear = view.findViewById(R.id.tvYear);
                MaterialTextView tvSemester = view.findViewById(R.id.tvSemester);
                MaterialTextView tvModuleType = view.findViewById(R.id.tvModuleType);
                MaterialTextView tvAssessmentIntake = view.findViewById(R.id.tvAssessmentIntake);
                MaterialTextView tvIsExempted = view.findViewById(R.id.tvIsExempted);
                MaterialTextView tvHasAcademicActivity = view.findViewById(R.id.tvHasAcademicActivity);
                if (Utils.isNull(bean.getModuleName()) == false) {
                    tvModule.setText(bean.getModuleName());
                }
                if (Utils.isNull(bean.getYear()) == false) {
                    tvYear.setText(bean.getYear());
                }
                if (Utils.isNull(bean.getSemester()) == false) {
                    tvSemester.setText(bean.getSemester());
                }
                if (Utils.isNull(bean.getModuleType()) == false) {
                    tvModuleType.setText(bean.getModuleType());
                }
                if (Utils.isNull(bean.getAssessmentIntake()) == false) {
                    tvAssessmentIntake.setText(bean.getAssessmentIntake());
                }
                if (Utils.isNull(bean.getIsExempted() + "") == false && (bean.getIsExempted() + "").equals("1")) {
                    tvIsExempted.setText("Yes");
                } else {
                    tvIsExempted.setText("No");
                }
                if (Utils.isNull(bean.getHasAcademicActivity() + "") == false && (bean.getHasAcademicActivity() + "").equalsIgnoreCase("Y")) {
                    tvHasAcademicActivity.setText("Yes");
                } else {
                    tvHasAcademicActivity.setText("No");
                }
                linearOldProgramme.addView(view);
            }
        }
    }

    /**
     * Wires the group's assessment intake dropdown with every intake from the module reply,
     * unsorted. It then preselects the intake whose id or name equals the given value. When the
     * disable flag is "y", the preselected value is locked.
     */
    private void bindModuleAssessmentIntakeData(MaterialTextView tvAssessmentIntake,
                                                String newAssessmentIntakeId, String isDisEnable) {
        try {
            if (programChangeResponse.getIntakes() != null) {
                List<ChangeProgramIntake> list = programChangeResponse.getIntakes();
                ArrayList<GeneralListItemModel> rList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    rList.add(new GeneralListItemModel(i, list.get(i).getIntake()));
                }
                setDropdownOnClickListener("Assessment Intake", tvAssessmentIntake, rList, false, false);
            }

            // bind data
            if (programChangeResponse.getIntakes() != null && newAssessmentIntakeId.length() > 0) {
                List<ChangeProgramIntake> list = programChangeResponse.getIntakes();
                Loop:
                for (ChangeProgramIntake bean : list) {
                    if (bean.getIntakeId().equalsIgnoreCase(newAssessmentIntakeId) || bean.getIntake().equalsIgnoreCase(newAssessmentIntakeId)) {
                        tvAssessmentIntake.setText(bean.getIntake() + "");
                        if (isDisEnable.equalsIgnoreCase("y")) {
                            setEnabled(tvAssessmentIntake, false);
                        }
                        break Loop;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets alpha first so that re-enabling a field undoes the 0.7 dimming applied when it was
     * disabled.
     */
    private void setEnabled(MaterialTextView tv, boolean isEnabled) {
        tv.setEnabled(isEnabled);
        tv.setAlpha(1.0f);
        if (!isEnabled) {
            tv.setAlpha(0.7f);
        }
    }

    /**
     * Bind new programme modules grouped by module group
     */
    private void bindModules(LinearLayout linearNewProgramme, SimpleArrayMap<String, ArrayList<NewProgramModule>> map) {
        // Inflates one card per module group, tagged with MODULE_MAIN_VIEW and the group key, and
        // one row per module, tagged with MODULE_VIEW and the module id. `validData` and
        // `saveData` find cards, rows and module ids through these tags. Cards appear in the map's
        // iteration order.
        if (map != null && map.size() > 0) {
            MaterialTextView tvModuleInfo, tvYear, tvSemester, tvModuleType, tvElectiveGroup;
            for (int i = 0; i < map.size(); i++) {
                ArrayList<NewProgramModule> moduleList = map.valueAt(i);
                if (moduleList.size() > 0) {
                    View mainView = getLayoutInflater().inflate(
                            R.layout.change_program_list_item, null);
                    mainView.setTag(R.id.viewType, MODULE_MAIN_VIEW);
                    mainView.setTag(R.id.moduleGroupId, map.keyAt(i));
                    tvModuleInfo = mainView.findViewById(R.id.tvModuleInfo);
                    tvYear = mainView.findViewById(R.id.tvYear);
                    tvSemester = mainView.findViewById(R.id.tvSemester);
                    tvModuleType = mainView.findViewById(R.id.tvModuleType);
                    tvAssessmentIntake = mainView.findViewById(R.id.tvAssessmentIntake);
                    tvElectiveGroup = mainView.findViewById(R.id.tvElectiveGroup);

                    tvModuleInfo.setVisibility(View.GONE);

                    LinearLayout linearModuleGroupItem = mainView.findViewById(R.id.linearModuleGroupItem);
                    //Bind GroupModuleList - Module Items
                    for (NewProgramModule bean : moduleList) {
                        View chieldView = getLayoutInflater().inflate(R.layout.returning_reg_module_group_item, null);
                        chieldView.setTag(R.id.viewType, MODULE_VIEW);
                        chieldView.setTag(R.id.moduleId, bean.getModuleID());
                        CheckBox cbRetRegSelectedModule = chieldView.findViewById(R.id.cbRetRegSelectedModule);
                        MaterialTextView viewtvModule = chieldView.findViewById(R.id.tvModule);
                        viewtvModule.setTag(R.id.moduleId, bean.getModuleID());
                        if (Utils.isNull(bean.getNewModuleName()) == false) {
                            viewtvModule.setText(bean.getNewModuleName());
                        }
                        // Compulsory modules start checked and cannot be toggled, so they always
                        // go into the saved module list.
                        if ((bean.getModuleType() + "").equalsIgnoreCase("compulsory")) {
                            cbRetRegSelectedModule.setChecked(true);
                            cbRetRegSelectedModule.setClickable(false);
                        }
                        if ((bean.getModuleType() + "").equalsIgnoreCase("elective")) {
                            int allowedModulesCount = NumberUtil.convertToint(moduleList.get(0).getModulesFromGroup(), 0);
                            if (allowedModulesCount > 0) {
                                // Enforces the elective limit at the moment of checking. If a new
                                // check pushes the group's count above modulesFromGroup, the box
                                // is unchecked again and a toast is shown. For example, with a
                                // limit of 2, a third check gives a count of 3, which is undone.
                                // The undo fires this listener again with false, which does
                                // nothing.
                                cbRetRegSelectedModule.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                    try {
                                        if (isChecked) {
                                            int selectedModuleCount = getSelectedGroupModuleCount(linearModuleGroupItem);
                                            if (allowedModulesCount > 0 && selectedModuleCount > allowedModulesCount) {
                                                cbRetRegSelectedModule.setChecked(false);

                                                String msg = allowedModulesCount + " elective module only allowed";
                                                if (allowedModulesCount > 1) {
                                                    msg = allowedModulesCount + " elective modules only allowed";
                                                }
                                                MainApplication.showShortToast(context, msg);

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        }
                        linearModuleGroupItem.addView(chieldView);
                    }

                    // The hint above the group appears only for elective groups and is worded
                    // singular or plural. A limit of 0 leaves the hint view visible but with its
                    // layout text.
                    if ((moduleList.get(0).getModuleType() + "").equalsIgnoreCase("elective")) {
                        tvModuleInfo.setVisibility(View.VISIBLE);
                        int allowedModulesCount = NumberUtil.convertToint(moduleList.get(0).getModulesFromGroup(), 0);
                        if (allowedModulesCount > 0) {
                            String msg = "Select any " + allowedModulesCount + " elective module";
                            if (allowedModulesCount > 1) {
                                msg = "Select any " + allowedModulesCount + " elective modules";
                            }
                            tvModuleInfo.setText(msg + "");
                        }
                    }

                    if (Utils.isNull(moduleList.get(0).getYearName()) == false) {
                        tvYear.setText(moduleList.get(0).getYearName());
                    }
                    if (Utils.isNull(moduleList.get(0).getSemester()) == false) {
                        tvSemester.setText(moduleList.get(0).getSemester());
                    }
                    if (Utils.isNull(moduleList.get(0).getModuleType()) == false) {
                        tvModuleType.setText(moduleList.get(0).getModuleType());
                    }
                    if (Utils.isNull(moduleList.get(0).getModuleGroupNumber()) == false) {
                        tvElectiveGroup.setText(moduleList.get(0).getModuleGroupNumber());
                    }

                    // Uses the first module of the group for the preset intake id and the lock
                    // flag, so every row in a group shares one assessment intake.
                    bindModuleAssessmentIntakeData(tvAssessmentIntake, moduleList.get(0).getNewAssessmentIntakeId(), moduleList.get(0).getAsstIntakeIsDisEnable());//setdata
                    linearNewProgramme.addView(mainView);
                }
            }
        }
    }

    /**
     * Groups the new modules by module group number, keeping each group's modules in reply order.
     * It returns an empty map when no module reply is held. Validation, saving and binding all
     * derive groups from this map, so they agree on which list a card belongs to.
     */
    public SimpleArrayMap<String, ArrayList<NewProgramModule>> getNewYearModuleGroupMap() {
        SimpleArrayMap<String, ArrayList<NewProgramModule>> map = new SimpleArrayMap<>();
        if (programChangeResponse != null &&
                programChangeResponse.getNewProgramModules() != null) {
            ArrayList<NewProgramModule> list;
            for (int i = 0; i < programChangeResponse.getNewProgramModules().size(); i++) {
                NewProgramModule bean = programChangeResponse.getNewProgramModules().get(i);
                if (map.containsKey(bean.getModuleGroupNumber()) == false) {
                    list = new ArrayList<>();
                    map.put(bean.getModuleGroupNumber(), list);
                } else {
                    list = map.get(bean.getModuleGroupNumber());
                }
                list.add(bean);
            }
        }
        return map;
    }

    /**
     * Bind Document Type
     */
    private void bindDocumentTypes(Spinner spDocumentType) {
        // Fills the spinner with a placeholder at position 0 followed by every document type name.
        // Choosing a type that is already in `mediaMap`, matched by type id, opens a replace
        // prompt. Cancel resets the spinner to the placeholder; OK only closes the prompt, and the
        // next attachment of that type replaces the map entry.
        try {
            ArrayList<String> spinnerArray = new ArrayList<>();
            spinnerArray.add("Select Document Type");
            for (int i = 0; i < regChangeProgramResponse.getProgramChangeDocumentTypeddl().size(); i++) {
                spinnerArray.add(regChangeProgramResponse.getProgramChangeDocumentTypeddl().get(i).getUploadDocumentType());
            }
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<>(context,
                            android.R.layout.simple_spinner_item, spinnerArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spDocumentType.setAdapter(adapter);
            spDocumentType.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(android.widget.AdapterView<?> arg0, View arg1,
                                           int position, long id) {
                    try {
                        String selectedSpinnerDocType = arg0.getItemAtPosition(position).toString();
                        String documentTypeId = "";
                        for (int i = 0; i < regChangeProgramResponse.getProgramChangeDocumentTypeddl().size(); i++) {
                            ProgramChangeDocumentTypeddl bean = regChangeProgramResponse.getProgramChangeDocumentTypeddl().get(i);
                            if (bean.getUploadDocumentType().equalsIgnoreCase(selectedSpinnerDocType)) {
                                documentTypeId = "" + regChangeProgramResponse.getProgramChangeDocumentTypeddl().get(i).getUploadDocumentTypeId();
                            }
                        }
                        // The placeholder, and any name with no id, ends here. This includes the
                        // selection the spinner reports when the adapter is first set.
                        if (documentTypeId.trim().length() < 1) {
                            return;
                        }
                        SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = getMedia();
                        for (int i = 0; i < mediaMap.size(); i++) {
                            SpecialRequestMediaModel media = mediaMap.valueAt(i);
                            if (media.getDocumentTypeId().equalsIgnoreCase(documentTypeId)) {
                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                Rect displayRectangle = new Rect();
                                Window window = getWindow();
                                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                                LayoutInflater inflater = (LayoutInflater)
                                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View layout = inflater.inflate(R.layout.pre_registration_document_conformation,
                                        null);
                                // The dialog is at least 85% as wide as the visible window frame;
                                // for example, a 1080-pixel frame gives 918.
                                layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
                                dialog.setContentView(layout);
                                dialog.setCancelable(false);

                                try {
                                    if (null != dialog.getWindow()) {
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                final ImageView imgStudent = dialog.findViewById(R.id.imgStudent);
                                imgStudent.setVisibility(View.GONE);
                                final MaterialTextView tvUploadDocument = dialog.findViewById(R.id.tvUploadDocument);
                                tvUploadDocument.setText("Type of document already existed. Replace the Document?");

                                final MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
                                final MaterialButton btnSend = dialog.findViewById(R.id.btnSend);
                                btnSend.setText("OK");

                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        spDocumentType.setSelection(0);
                                        dialog.dismiss();
                                    }
                                });
                                btnSend.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(android.widget.AdapterView<?> arg0) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the checked boxes among all rows of one group card. Every child is expected to hold
     * the checkbox, since `bindModules` adds only module rows.
     */
    public int getSelectedGroupModuleCount(LinearLayout linearModuleGroupItem) {
        int count = 0;
        try {
            for (int i = 0; i < linearModuleGroupItem.getChildCount(); i++) {
                View item = linearModuleGroupItem.getChildAt(i);
                CheckBox cbRetRegSelectedModule = item.findViewById(R.id.cbRetRegSelectedModule);
                if (cbRetRegSelectedModule.isChecked()) {
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Dropdown onclick event
     */
    private void setDropdownOnClickListener(String title, MaterialTextView textView,
                                            ArrayList<GeneralListItemModel> list, boolean isSortData, boolean onlyListForm) {
        // Lists with fewer than 15 items open in a popup menu next to the field. Larger lists, or
        // `onlyListForm`, open GeneralListActivity. Lists over 30 items go through the application
        // object instead of intent extras, and smaller ones clear that slot and travel as extras.
        // For example, 12 items use a popup, 20 use extras, and 40 use the application object.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    selectedDropdownView = (MaterialTextView) v;
                    if (list.size() < 15 && !onlyListForm) {
                        selectGeneralListMenuItem(context, selectedDropdownView, list);
                    } else {
                        try {
                            Intent subIntent = new Intent(context, GeneralListActivity.class);
                            if (list.size() > 30) {
                                ((MainApplication) getApplication()).setHugeData(list);
                            } else {
                                ((MainApplication) getApplication()).setHugeData(null);
                                subIntent.putParcelableArrayListExtra("GeneralModelList", list);
                            }
                            subIntent.putExtra("Title", title);
                            subIntent.putExtra("isSortData", isSortData);
                            generalListActivityResultLauncher.launch(subIntent);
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
     * Inflates the shared menu only to set up icons, then clears it and adds one entry per item,
     * with the item's position as the menu id. Picking an entry writes its title into the field
     * and runs the same cascade as the list activity result.
     */
    public void selectGeneralListMenuItem(Context context, MaterialTextView textView, ArrayList<GeneralListItemModel> data) {
        try {
            ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.MyPopupMenu);
            PopupMenu popup = new PopupMenu(ctw, textView, Gravity.END);
            popup.getMenuInflater().inflate(R.menu.list_menu, popup.getMenu());
            UiUtility.setForceShowIcon(popup);
            popup.getMenu().clear();
            for (int i = 0; i < data.size(); i++) {
                popup.getMenu().add(Menu.NONE, i, Menu.NONE, data.get(i).getListItemText());
            }
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    textView.setText(item.getTitle().toString());
                    if (textView.getText().toString().length() != 0) {
                        textView.setBackgroundResource(R.drawable.edit_text_spinner_background);
                    }
                    setConditionSelectedDropdown(textView);
                    return false;
                }
            });
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a filled field to its cascade handler by view id. Fields with no handler here, such
     * as assessment intakes or the liability type, just keep the new text.
     */
    private void setConditionSelectedDropdown(MaterialTextView textView) {
        if (textView != null) {
            int id = textView.getId();
            if (id == R.id.tvNewLearningMode) {
                setConditionLearningMode(false);
            }
            if (id == R.id.tvNewMethodOfTeaching) {
                setConditionMethodOfTeaching(false);
            }
            if (id == R.id.tvNewProgrammeStructureIntake) {
                setConditionProgramStructureIntakes(false);
            }
            if (id == R.id.tvNewProgramme) {
                setConditionIntakePrograms(false);
            }
            if (id == R.id.tvNewYearOfProgramme) {
                setConditionNewYearOfProgramme(false);
            }
            if (id == R.id.tvNewRegistrationOption) {
                setConditionNewRegOption(false);
            }
        }
    }

    //Get registration change info from server
    private void getRegistrationChangeDetailsFromServer() {
        // Starts the load chain that `onCreate` relies on. The reply, with mode
        // BasicInfoandRequestTypes, arrives in `update`. Offline, only a toast is shown and
        // nothing further loads.
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore dataStore = new UserProfileDataStore();
                UserProfileModel profileModel = dataStore.getProfileData(this);
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getRegistrationChangeData(context);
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
     * Second link of the load chain, started from `update` once basic info is parsed. Its reply,
     * with mode getdropdownpreviousrequestinfo, goes to `getChangeRequestInfo`.
     */
    private void getDropDownPreviousRequestData() {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore dataStore = new UserProfileDataStore();
                UserProfileModel profileModel = dataStore.getProfileData(this);
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getDropDownPreviousRequestData(context);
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
     * Receives every server reply as an Intent and closes the progress view once its extras are
     * present. It then branches on a "success" or "error" key. Success is routed by the "mode"
     * extra, except the code reply, which uses "Mode". Errors show a toast via `getErrorMessage`.
     */
    @Override
    public void update(Observable observable, Object data) {
        try {
            if (data instanceof Intent) {
                Bundle notificationData = ((Intent) data).getExtras();
                if (notificationData == null) {
                    return;
                }
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                for (String key : notificationData.keySet()) {
                    if (key.equals("success")) {
                        Object value = notificationData.get(key);
                        if (value instanceof String && notificationData.containsKey("mode")
                                && (notificationData.getString("mode") + "").equalsIgnoreCase("BasicInfoandRequestTypes")) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            getReregistrationForm(notificationData
                                    .getString("result"));
                            getDropDownPreviousRequestData();
                        }
                        if (value instanceof String && notificationData.containsKey("mode")
                                && (notificationData.getString("mode") + "").equalsIgnoreCase("getdropdownpreviousrequestinfo")) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            getChangeRequestInfo(notificationData
                                    .getString("result"));
                        }
                        if (value instanceof String && notificationData.containsKey("mode")
                                && (notificationData.getString("mode") + "").equalsIgnoreCase("ProgramChangeRequestForRegistrationOptionNumberChange")) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            bindProgramChangeData(notificationData
                                    .getString("result"));
                        }
                        if (notificationData.containsKey("Mode") && (notificationData.getString("Mode") + "").equalsIgnoreCase("authotp")) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            confirmDialog(context, notificationData);
                        }
                        if (notificationData.containsKey("mode") && (notificationData.getString("mode") + "").equalsIgnoreCase("copacceptliabilities")) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            Utils.showDialogWithOkButton(this, "Data submitted successfully..", true, null);
                        }

                        // After a successful post, reads the "serverid" of the "Header" entries,
                        // with the last one winning. Each attachment still marked with server id
                        // -1, as set when it was attached, is then uploaded, and the server's
                        // message is shown with the current intent.
                        if (notificationData.containsKey("mode") && (notificationData.getString("mode") + "").equalsIgnoreCase("Postprogramchange")) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            String  notResult=notificationData.getString("result");
                            JSONObject obj = new JSONObject(notResult);
                            String key2 = "Header";
                            String key1 = "serverid";
                            if (JsonObjectParser.isContainsKey(obj, key2)) {//Header
                                if (context != null) {
                                    JSONArray jsonArray = obj.optJSONArray(key2);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        if (JsonObjectParser.isContainsKey(jsonObject, key1)) {//ServerId
                                            reRegistrationServerId = JsonObjectParser.getString(key1, jsonObject);
                                        }
                                    }
                                }
                            }
                            // When no server id comes back, no document is uploaded and the
                            // attachments stay only in `mediaMap`.
                            if (reRegistrationServerId != null && reRegistrationServerId.trim().length() > 0) {
                                for (int i = 0; i < mediaMap.size(); i++) {
                                    SpecialRequestMediaModel mediaModel = mediaMap.valueAt(i);
                                    if (mediaModel.getDocumentServerId() < 0) {
                                        uploadMedia(mediaModel);
                                    }
                                }
                            }
                            isSendRegData = false;
                            isSendAttachment = false;

                            Intent subIntent = getIntent();
                            Utils.showDialogWithOkButton(this, value.toString(), true, subIntent);
                        }

                        // Upload confirmation for one document. Several uploads started by the
                        // loop above each produce their own toast.
                        if (notificationData.containsKey("mode")
                                && (notificationData.getString("mode") + "")
                                .equalsIgnoreCase("saveProgChangeSupdocs")) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            MainApplication.showShortToast(context, "Document Uploaded..");
                            String serverMediaPath = notificationData.getString("serverUrl");
                            isSendRegData = false;
                            isSendAttachment = false;
                        }
                    }

                    else if (key.equals("error")) {
                        Object value = notificationData.get(key);
                        String errorMessage = getErrorMessage(notificationData, key);
                        MainApplication.showShortToast(context, errorMessage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A CNError is turned into text with the activity context; any other value uses its
     * `toString`. A missing value makes the call fail inside the try and returns an empty string.
     */
    public String getErrorMessage(Bundle bundle, String key) {
        String errorMsg = "";
        try {
            Object value = bundle.get(key);
            if (value instanceof CNError) {
                errorMsg = ((CNError) value).getMessage(context);
            } else {
                errorMsg = value.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMsg;
    }

    /**
     * The earlier-requests item starts hidden. `allowSendProgramChangeRequest` shows it once "PRG"
     * requests are known.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.me_menu_list, menu);
            listDataMenu = menu.findItem(R.id.action_list);
            listDataMenu.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Up navigation returns RESULT_OK to the caller before finishing. The list action opens the
     * earlier-requests dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            try {
                ProgramChangeActivity.this.setResult(Activity.RESULT_OK);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == R.id.action_list) {
            try {
                showPreviousCopList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Shows the "PRG" previous requests in a dialog that only the ok view can close.
     */
    private void showPreviousCopList() {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            final View dialogLayout = LayoutInflater.from(context).inflate(R.layout.exemptions_details_layout, null);
            final LinearLayout linearExemptionsDetails = dialogLayout.findViewById(R.id.linearExemptionsDetails);
            final TextView tv_ok = dialogLayout.findViewById(R.id.tv_ok);
            builder.setView(dialogLayout);
            builder.setCancelable(false);
            bindCopDetails(linearExemptionsDetails);
            final AlertDialog alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (alert.isShowing() == false) {
                alert.show();
            }
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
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
     * Adds one row per "PRG" previous request. The layout is emptied first, so reopening the
     * dialog does not duplicate rows. With no such requests, the dialog shows its layout as
     * inflated.
     */
    private void bindCopDetails(LinearLayout layout) {
        try {
            List<PreviousRequest> previousRequests = getCOPPreviousRequests();
            if (previousRequests != null && previousRequests.size() > 0) {
                layout.removeAllViews();
                MaterialTextView tvOldProgramme, tvChangeRequestProgramme, tvRequestType, tvRequestDate,
                        tvRequestApproved, tvStatus, tvComments;
                for (int i = 0; i < previousRequests.size(); i++) {
                    View view = getLayoutInflater().inflate(R.layout.cop_list_item, null);
                    tvOldProgramme = view.findViewById(R.id.tvOldProgramme);
                    tvChangeRequestProgramme = view.findViewById(R.id.tvChangeRequestProgramme);
                    tvRequestType = view.findViewById(R.id.tvRequestType);
                    tvRequestDate = view.findViewById(R.id.tvRequestDate);
                    tvRequestApproved = view.findViewById(R.id.tvRequestApproved);
                    tvStatus = view.findViewById(R.id.tvStatus);
                    tvComments = view.findViewById(R.id.tvComments);

                    PreviousRequest previousRequest = previousRequests.get(i);
                    if (Utils.isaNull(previousRequest.getOldProgram()) == false) {
                        tvOldProgramme.setText(previousRequest.getOldProgram());
                    }
                    if (Utils.isaNull(previousRequest.getChangeRequestProgram()) == false) {
                        tvChangeRequestProgramme.setText(previousRequest.getChangeRequestProgram());
                    }
                    if (Utils.isaNull(previousRequest.getRequestType()) == false) {
                        tvRequestType.setText(previousRequest.getRequestType());
                    }
                    if (Utils.isaNull(previousRequest.getRequestRaisedOn()) == false) {
                        tvRequestDate.setText(previousRequest.getRequestRaisedOn());
                    }
                    if (Utils.isaNull(previousRequest.getIsRequestApproved()) == false) {
                        tvRequestApproved.setText(previousRequest.getIsRequestApproved());
                    }
                    if (Utils.isaNull(previousRequest.getStatus() + "") == false) {
                        tvStatus.setText(previousRequest.getStatus() + "");
                    }
                    layout.addView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-enables a view after 2000 ms, but only if it is disabled at call time. The view is left
     * enabled when the `tvSave` handler disabled it and validation passed too.
     */
    private void postDelayEnableView(View tv) {
        if (tv.isEnabled() == false) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv.setEnabled(true);
                }
            }, 2000);
        }
    }

    /**
     * Treats blank text or the placeholder "Select", ignoring case, as invalid and shows the error
     * background. A valid field is not restyled here; the dropdown result paths do that.
     */
    private boolean isValidSpinnerData(MaterialTextView tv) {
        boolean isValid = true;
        String value = tv.getText().toString().trim();
        if (value.equalsIgnoreCase("Select") || value.length() < 1) {
            tv.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
            isValid = false;
        }
        return isValid;
    }

    /**
     * MaterialTextView is checked before EditText because the two types do not overlap. Any other
     * view type counts as valid.
     */
    private boolean isValidEditTextData(View v) {
        try {
            if (v instanceof MaterialTextView) {
                String value = ((MaterialTextView) v).getText().toString().trim();
                if (value.length() < 1) {
                    v.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            } else if (v instanceof EditText) {
                String value = ((EditText) v).getText().toString().trim();
                if (value.length() < 1) {
                    v.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Media/Documents fuctionlity
     */
    protected void selectAndUploadAttachment(View attachment, String attachmentType, String attachmentTypeId) {
        // Stores the type name and id that the later file callback needs, then offers gallery,
        // documents or camera next to the attach button.
        try {
            isSendRegData = false;
            isSendAttachment = false;
            this.attachmentType = attachmentType;
            this.attachmentTypeId = attachmentTypeId;
            invokePicturesMenu(attachment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each menu choice opens the matching picker. The chosen file comes back through
     * `addMediaFile`.
     */
    private void invokePicturesMenu(View view) {
        try {
            ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.MyPopupMenu);
            PopupMenu popup = new PopupMenu(ctw, view, Gravity.END);
            popup.getMenuInflater().inflate(R.menu.media_pictures_menu, popup.getMenu());
            Utils.setForceShowIcon(popup);

            popup.setOnMenuItemClickListener(item -> {
                int itemId = item.getItemId();
                if (itemId == R.id.attach_image) {
                    openGallery();
                } else if (itemId == R.id.documents) {
                    openDocuments();
                } else if (itemId == R.id.take_photo) {
                    openCamera();
                }
                return true;
            });
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The media type given by the picker is not used. The document type chosen before picking
     * applies instead.
     */
    @Override
    public void addMediaFile(String absolutePath, String mediaType) {
        addMediaFile(absolutePath);
    }

    /**
     * Opens the confirmation dialog only for a path that exists on disk.
     */
    private void addMediaFile(String absolutePath) {
        try {
            File file = new File(absolutePath);
            if (file.exists()) {
                showApprovedDialog(absolutePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a preview of the picked file with an optional description. Send stores it in
     * `mediaMap` under the current type with server id -1 and refreshes the list. If the request
     * is already posted, the file is uploaded now or a code round starts first; otherwise the
     * upload waits for the Postprogramchange reply.
     */
    private void showApprovedDialog(final String urlString) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.pre_registration_document_conformation,
                    null);
            layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
            dialog.setContentView(layout);
            dialog.setCancelable(false);

            try {
                if (null != dialog.getWindow()) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final ImageView imgStudent = dialog.findViewById(R.id.imgStudent);
            MaterialTextView tvUploadDocument = dialog.findViewById(R.id.tvUploadDocument);
            final TextInputLayout tiDocDescription = dialog.findViewById(R.id.tiDocDescription);
            tiDocDescription.setVisibility(View.VISIBLE);
            final TextInputEditText etDocDescription = dialog.findViewById(R.id.etDocDescription);

            tvUploadDocument.setText("Upload Supporting Doc(" + attachmentType + ")");

            try {
                // A failed preview load is ignored, so the dialog still opens without an image.
                MediaUtils.loadBitmap(imgStudent,
                        urlString, ContentType
                                .getContentType(urlString), 0L, null);
                imgStudent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        try {
                            if (urlString == null || urlString.equalsIgnoreCase("") || urlString.equalsIgnoreCase("null")) {
                                return;
                            }
                            viewMedia(urlString, attachmentType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {

            }

            final MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
            final MaterialButton btnSend = dialog.findViewById(R.id.btnSend);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        isSendAttachment = false;
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SpecialRequestMediaModel mediaModel = getMedia(-1, attachmentType, attachmentTypeId,
                                urlString, "", etDocDescription.getText().toString());
                        // Keyed by type name, so a second file of the same type replaces the
                        // first, both in the list and in the mandatory check.
                        mediaMap.put(attachmentType, mediaModel);
                        updateSupportingDocView();
                        boolean isCompletedRegistration = isCompletedPreRegistration();
                        if (isCompletedRegistration) {
                            isSendAttachment = true;
                            if (isAuthenticateOTP) {
                                uploadMedia(mediaModel);
                            } else {
                                otpAuthentication();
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
     * Downloads a stored document into app-private storage as documentType plus extension, records
     * the local path on the matching media entry, and opens it. The extension is taken only from a
     * dot after the last slash, otherwise ".png" is used. For example, "docs/id.pdf" gives ".pdf"
     * and "v2.0/file" gives ".png". Relative paths are prefixed with the media base URL.
     */
    protected void downloadMedia(String serverMediaPath, String documentType, String documentTypeId) {
        try {
            String docExtension = ".png";
            if (serverMediaPath.lastIndexOf(".") > serverMediaPath.lastIndexOf("/")) {
                int pos = serverMediaPath.lastIndexOf(".");
                docExtension = serverMediaPath.substring(pos);
            }
            String downloadMediaUrl = serverMediaPath;
            if (serverMediaPath.toLowerCase().startsWith("http") == false) {
                downloadMediaUrl = NetworkUrls.getInstance(context).getMediaGetUrl() + "/" + serverMediaPath;
            }
            final String docName = documentType + docExtension;
            DeferralActivity.InputStreamVolleyRequest request = new
                    DeferralActivity.InputStreamVolleyRequest(Request.Method.GET, downloadMediaUrl,
                    new Response.Listener<byte[]>() {
                        @Override
                        public void onResponse(byte[] response) {
                            if (response != null) {
                                FileOutputStream outputStream;
                                try {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    outputStream = openFileOutput(docName, Context.MODE_PRIVATE);
                                    try {
                                        outputStream.write(response);
                                    } finally {
                                        outputStream.close();
                                    }
                                    Toast.makeText(context, "Download complete.", Toast.LENGTH_LONG).show();
                                    File rootPath = getFilesDir();
                                    File file = new File(rootPath, docName);
                                    SpecialRequestMediaModel mediaModel = getMedia(documentType);
                                    if (mediaModel != null) {
                                        mediaModel.setLocalMediaPath(file.getPath());
                                    }
                                    viewMedia(file.getPath(), documentType);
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
            // Allows 50000 ms per attempt. Because `retry` rethrows, a failed attempt goes
            // straight to the error listener without another try.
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
            if (mDownloadQueue == null) {
                mDownloadQueue = Volley.newRequestQueue(context, new HurlStack());
            }
            mDownloadQueue.add(request);
            mProgressBarHandler = ProgressBarHandler.show(context);
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }

    /**
     * Builds the viewer title from the type, with a fixed title for the PROFORMA type.
     */
    private String getTitle(String documentType) {
        String title = "";
        try {
            title = "Supporting Doc(" + documentType + ")";
            if (documentType.equalsIgnoreCase(DeregistrationActivity.PROFORMA)) {
                title = "PRO FORMA INVOICE";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }

    /**
     * Opens a file by content type. Audio goes to the player as a one-item list, so playall is
     * false. Images and video go to the gallery, and PDFs go to the document loader. Anything else
     * opens in an app the user picks, through a FileProvider URI with read permission granted; the
     * MIME type comes from the extension and may be null.
     */
    public void viewMedia(String path, String docType) {
        try {
            String title = getTitle(docType);

            Intent subIntent;
            ArrayList<String> imageList = new ArrayList<>();
            ArrayList<MediaModel> audioList = new ArrayList<>();
            String contentType = ContentType.getContentType(path);
            if (ContentType.isAudioType(contentType)) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setLocalFilePath(path);
                audioList.add(mediaModel);
                subIntent = new Intent(context, AudioPlayerActivity.class);
                subIntent.putExtra("arrayList", audioList);
                //Play all True
                if (audioList.size() > 1) {
                    subIntent.putExtra("playall", true);
                } else {
                    subIntent.putExtra("playall", false);
                }
                subIntent.putExtra("songIndex", 0);
                subIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(subIntent);
            } else if (ContentType.isImageType(contentType)
                    || ContentType.isVideoType(contentType)) {
                imageList.add(path);
                subIntent = new Intent(context, ImageGalleryActivity.class);
                subIntent.putStringArrayListExtra("arrayList", imageList);
                subIntent.putExtra("path", path);
                subIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(subIntent);
            } else if (ContentType.isPdfType(contentType)) {
                Bundle b = new Bundle();
                b.putString("file_path", path);
                b.putString("title", title);
                subIntent = new Intent(context, DocumentsLoaderActivity.class);
                subIntent.putExtras(b);
                startActivity(subIntent);
            } else {
                // Get URI and MIME type of file
                File file = new File(path);
                String url = Uri.fromFile(file).toString();
                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                // Open file with user selected app
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(context, "com.pelratec.mancosa.provider", file);
                intent.setDataAndType(uri, mime);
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
     * Uploads one attached file against the posted request. Missing files are skipped without a
     * message. The file name is "progchange_" + registration number + "_" + server id + "_" + type
     * + "_" + current millis + extension; for example, "R1", "55", "ID", 1000 and ".pdf" give
     * "progchange_R1_55_ID_1000.pdf". The reply has mode saveProgChangeSupdocs.
     */
    private void uploadMedia(SpecialRequestMediaModel mediaModel) {
        try {
            if (MainApplication.isInternetOn()) {
                String imagePath = mediaModel.getLocalMediaPath();
                File file = new File(imagePath);
                if (file.exists() == false) {
                    return;
                }
                String docExtension = "";
                if (imagePath.contains(".")) {
                    int pos = imagePath.lastIndexOf(".");
                    docExtension = imagePath.substring(pos);
                }
                String fileName = "progchange_" + new MancosaUserDetails(context).getRegistrationNumber() + "_" + reRegistrationServerId;
                fileName = fileName + "_" + mediaModel.getDocumentType() + "_" + System.currentTimeMillis() + docExtension;
                MediaDetail mediaDetail = new MediaDetail();
                mediaDetail.setId(reRegistrationServerId);//ReregistrationId
                mediaDetail.setNewRequestType("progchange");
                mediaDetail.setDocumentTypeId(mediaModel.getDocumentTypeId());
                mediaDetail.setUploadDocumentFolder("SrStudentRegistration");
                mediaDetail.setUploadDocumentDesc(mediaModel.getDocDescription());


                List<MediaDetail> mediaDetails = new ArrayList<>();
                mediaDetails.add(mediaDetail);

                com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MainEntity supdocs = new com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MainEntity();
                supdocs.setMediaDetails(mediaDetails);
                String supDocsRequest = JsonObjectBuilder.getSupdocsRequest(supdocs);
                String contentType = ContentType.getContentType(imagePath);

                UserProfileModel userProfileModel = new MancosaUserDetails(context).getProfileData();
                String username = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                WebserviceHandler.getInstance(this)
                        .uploadSupportingDocument(username, password, fileName, contentType, imagePath, supDocsRequest.toString(),
                                "saveProgChangeSupdocs");
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the attached-document list from `mediaMap`, skipping entries with no path and the
     * PROFORMA entry. Tapping a row opens the local copy, or downloads the server copy when there
     * is none. The spinner is reset to the placeholder afterwards, so the replace prompt is not
     * triggered again.
     */
    protected void updateSupportingDocView() {
        try {
            linearDocuments.removeAllViews();
            SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = getMedia();
            for (int i = 0; i < mediaMap.size(); i++) {
                final SpecialRequestMediaModel mediaModel = mediaMap.valueAt(i);
                SpannableString content = getSpannableString(mediaModel, mediaModel.getDocumentType());
                if (content == null || mediaModel.getDocumentType().equalsIgnoreCase(DeregistrationActivity.PROFORMA))
                    continue;
                View chidView = getLayoutInflater().inflate(R.layout.file_picker_list_item, null);
                ImageView file_picker_image = chidView.findViewById(R.id.file_picker_image);
                TextView file_picker_text = chidView.findViewById(R.id.file_picker_text);
                TextView tvDescription = chidView.findViewById(R.id.doc_description);

                if (mediaModel.getDocDescription() != null && !mediaModel.getDocDescription().equals("") && !mediaModel.getDocDescription().equalsIgnoreCase("null")) {
                    tvDescription.setVisibility(View.VISIBLE);
                    tvDescription.setText(mediaModel.getDocDescription());
                }
                file_picker_text.setTag(mediaModel.getDocumentTypeId());
                file_picker_text.setText(content);
                chidView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String path = mediaModel.getLocalMediaPath();
                            String serverpath = mediaModel.getServerMediaPath();
                            if (path != null && !path.equalsIgnoreCase("") && !path.equalsIgnoreCase("null")) {
                                viewMedia(path, mediaModel.getDocumentType());
                            } else if (serverpath != null && !serverpath.equalsIgnoreCase("") && !serverpath.equalsIgnoreCase("null")) {
                                downloadMedia(serverpath, mediaModel.getDocumentType(), mediaModel.getDocumentTypeId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                linearDocuments.addView(chidView);
            }
            spDocumentType.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an underlined, bold, blue label of the type plus the file extension, taken from the
     * local path or else the server path. The extension defaults to ".png". It returns null when
     * neither path is usable, so the caller skips that entry.
     */
    private SpannableString getSpannableString(SpecialRequestMediaModel mediaModel, String documentType) {
        SpannableString content = null;
        try {
            String path = null;
            if (mediaModel != null)
                path = mediaModel.getLocalMediaPath();
            if ((path == null || path.equalsIgnoreCase("") || path.equalsIgnoreCase("null")) && mediaModel != null) {
                path = mediaModel.getServerMediaPath();
            }
            if (path == null || path.equalsIgnoreCase("") || path.equalsIgnoreCase("null")) {
                return null;
            }
            String docExtension = ".png";
            if (path.contains(".")) {
                int pos = path.lastIndexOf(".");
                docExtension = path.substring(pos);
            }
            String title = "";
            title = documentType + docExtension;
            content = new SpannableString(title);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            content.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, content.length(), 0);
            content.setSpan(new ForegroundColorSpan(Color.BLUE), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Relabels and retags the save button for viewing the PROFORMA document, but only once the
     * request is posted and a local copy of that document exists.
     */
    protected void setUpdateProformaView() {
        try {
            boolean isCompletedPreRegistration = isCompletedPreRegistration();
            if (isCompletedPreRegistration == true) {
                SpecialRequestMediaModel mediaModel = getMedia(DeregistrationActivity.PROFORMA);
                String path = null;
                if (mediaModel != null)
                    path = mediaModel.getLocalMediaPath();
                if (path == null || path.equalsIgnoreCase("") || path.equalsIgnoreCase("null")) {
                } else {
                    tvSave.setText("VIEW PRO FORMA INVOICE");
                    tvSave.setTag("VIEW_PROFORMA");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A request counts as posted when its server id is non-blank and is not the text "null".
     */
    protected boolean isCompletedPreRegistration() {
        try {
            if (reRegistrationServerId != null && reRegistrationServerId.trim().equalsIgnoreCase("null") == false && reRegistrationServerId.trim().length() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Packs one attachment's fields into a media model. The display name is the document type. A
     * server id of -1 marks a file that still needs uploading.
     */
    protected SpecialRequestMediaModel getMedia(int docId, String docType, String idType, String path, String serverPath, String docDescription) {
        SpecialRequestMediaModel mediaModels = new SpecialRequestMediaModel();
        try {
            mediaModels.setDocumentServerId(docId);
            mediaModels.setDocumentType(docType);
            mediaModels.setDocumentTypeId(idType);
            mediaModels.setDocumentDisplayName(docType);
            mediaModels.setLocalMediaPath(path);
            mediaModels.setServerMediaPath(serverPath);
            mediaModels.setDocDescription(docDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaModels;
    }

    /**
     * Looks an attachment up by document type name and returns null when none is stored.
     */
    public SpecialRequestMediaModel getMedia(String key) {
        return mediaMap.containsKey(key) ? mediaMap.get(key) : null;
    }

    /**
     * Returns the live map itself, so callers see and change the same attachments.
     */
    public SimpleArrayMap<String, SpecialRequestMediaModel> getMedia() {
        return mediaMap;
    }

    // Show liabilities of a waiting request
    private void displayLiabilities(PreviousRequest previousRequest) {
        // Shows the liabilities button only when liabilities were returned. In that case the
        // waiting request's change id becomes `reRegistrationServerId`, so the accept post is made
        // against that request.
        try {
            if (regChangeProgramResponse.getLiabilitiesList() != null && regChangeProgramResponse.getLiabilitiesList().size() > 0) {

                reRegistrationServerId = previousRequest.getRegistrationChangeId();
                tvLiabilities.setVisibility(View.VISIBLE);
                tvLiabilities.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setLiabilities(previousRequest);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the liabilities in a dialog. When the request has neither an accept nor an acknowledge
     * value yet, the dialog offers a Yes/No choice with submit and cancel. Otherwise it is
     * read-only and cancellable.
     */
    private void setLiabilities(PreviousRequest previousRequests) {
        try {
            if (regChangeProgramResponse.getLiabilitiesList() != null && regChangeProgramResponse.getLiabilitiesList().size() > 0) {

                List<Liabilities> list = regChangeProgramResponse.getLiabilitiesList();
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                final View dialogLayout = LayoutInflater.from(context).inflate(R.layout.liabilities_details_layout, null);
                final LinearLayout linearLiabilitiesDetails = dialogLayout.findViewById(R.id.linearLiabilitiesDetails);
                final LinearLayout linearSubmitValues = dialogLayout.findViewById(R.id.linearSubmitValues);
                final TextView tvCancel = dialogLayout.findViewById(R.id.tvCancel);
                final TextView tvSubmit = dialogLayout.findViewById(R.id.tvSubmit);
                final MaterialTextView tvType = dialogLayout.findViewById(R.id.tvType);
                final CheckBox cbAcknowledge = dialogLayout.findViewById(R.id.cbAcknowleadge);

                bindLiabilitiesDetails(list, linearLiabilitiesDetails);
                builder.setView(dialogLayout);
                builder.setCancelable(false);
                final AlertDialog alert = builder.create();
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (alert.isShowing() == false) {
                    alert.show();
                }
                String acceptLiability = previousRequests.getAcceptLiability();
                String acknowledgeLiability = previousRequests.getAcknowledgeLiability();
                if (Utils.isaNull(acceptLiability) && Utils.isaNull(acknowledgeLiability)) {
                    linearSubmitValues.setVisibility(View.VISIBLE);
                    bindType(tvType, cbAcknowledge);

                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Cancel sets RESULT_OK and closes the whole screen, not just the
                                // dialog.
                                ProgramChangeActivity.this.setResult(Activity.RESULT_OK);
                                finish();
                                alert.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                sendLiabilities(tvType, cbAcknowledge, alert);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    linearSubmitValues.setVisibility(View.GONE);
                    alert.setCancelable(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one labelled row per liability, showing fee type, value and description. The layout is
     * emptied first so repeated opening does not duplicate rows.
     */
    private void bindLiabilitiesDetails(List<Liabilities> list, LinearLayout linearLiabilitiesDetails) {
        try {
            linearLiabilitiesDetails.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.liabilities_list_item, null);
                MaterialTextView tvFeeType = view.findViewById(R.id.tvFeeType);
                MaterialTextView tvLiabilityValue = view.findViewById(R.id.tvLiabilityValue);
                MaterialTextView tvDescription = view.findViewById(R.id.tvDescription);

                Liabilities liabilities = list.get(i);
                if (Utils.isNull(liabilities.getFeeType()) == false) {
                    tvFeeType.setText("FeeType : "+liabilities.getFeeType());
                }
                if (Utils.isNull(liabilities.getLiabilityValue()) == false) {
                    tvLiabilityValue.setText("Liability Value : "+liabilities.getLiabilityValue());
                }
                if (Utils.isNull(liabilities.getDescription()) == false) {
                    tvDescription.setText("Description : "+liabilities.getDescription());
                }
                linearLiabilitiesDetails.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers Yes/No and keeps the acknowledge checkbox in step with the chosen text: "Yes" checks
     * it and anything else unchecks it. With two items the choice always opens in the popup menu.
     */
    private void bindType(MaterialTextView tvType, CheckBox cbAcknowledge) {
        try {
            ArrayList<GeneralListItemModel> list = new ArrayList<>();
            list.add(new GeneralListItemModel(1, "Yes"));
            list.add(new GeneralListItemModel(2, "No"));

            setDropdownOnClickListener("Type", tvType, list, true, false);

            tvType.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (tvType.getText().toString().equalsIgnoreCase("Yes")) {
                            cbAcknowledge.setChecked(true);
                        } else {
                            cbAcknowledge.setChecked(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the liability answer for `reRegistrationServerId` with mode copacceptliabilities, as
     * "Y" or "N" for both accept and acknowledge. Nothing is sent until a type is chosen. The
     * reply shows "Data submitted successfully..". The dialog closes only when the profile has a
     * user name.
     */
    private void sendLiabilities(MaterialTextView tvType, CheckBox cbAcknowledge, AlertDialog alert) {
        try {
            if (!isValidSpinnerData(tvType)) {
                tvType.setError("Please Select Type");
                MainApplication.showShortToast(context, "Please Select Type");
            } else {
                if (MainApplication.isInternetOn()) {
                    UserProfileDataStore dataStore = new UserProfileDataStore();
                    String userName;
                    String password;
                    UserProfileModel userProfileModel = dataStore.getProfileData(ProgramChangeActivity.this);
                    if (userProfileModel != null && userProfileModel.getUserName() != null
                            && userProfileModel.getUserName().trim().length() > 0) {
                        com.pelratec.mancosa.models.ChangeProgram.post.AcceptLiabilities.HeaderDetails headerDetails = new com.pelratec.mancosa.models.ChangeProgram.post.AcceptLiabilities.HeaderDetails();
                        headerDetails.setMode("copacceptliabilities");
                        headerDetails.setRegistrationChangeId(reRegistrationServerId);
                        headerDetails.setAcceptLiability(tvType.getText().toString().equalsIgnoreCase("yes") ? "Y" : "N");
                        headerDetails.setAcknowledgeLiability(cbAcknowledge.isChecked() ? "Y" : "N");

                        com.pelratec.mancosa.models.ChangeProgram.post.AcceptLiabilities.MainEntity mainEntity = new com.pelratec.mancosa.models.ChangeProgram.post.AcceptLiabilities.MainEntity();
                        mainEntity.setDatanames("HeaderDetails");
                        mainEntity.setHeaderDetails(headerDetails);

                        String data = JsonObjectBuilder.getCOPAcceptLiabilities(mainEntity);
                        mProgressBarHandler = ProgressBarHandler.show(context);
                        addObserver(ProgramChangeActivity.this);

                        userName = userProfileModel.getUserName();
                        password = userProfileModel.getPassword();
                        WebserviceHandler.getInstance(ProgramChangeActivity.this).sendDeferralModulesData(userName, password,
                                data + "", "copacceptliabilities");
                        alert.dismiss();
                    }
                } else {
                    MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
