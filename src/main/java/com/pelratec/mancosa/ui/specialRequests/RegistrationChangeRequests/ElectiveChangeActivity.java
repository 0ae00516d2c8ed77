/*
 * Drives a screen where a student views a pending elective-change request or builds a new one,
 * then sends it after a one-time-code check. Every server reply comes back through update, which
 * dispatches on a mode value. Basic student info and request types load first, then previous
 * change requests, and then, only when the change panel is visible, the elective module list.
 * Elective rows are inflated views tagged with module and group ids. Validation, the code step and
 * the final post all read the student's choices back from those views. Parsed replies are kept in
 * fields, so each later step depends on the earlier replies already being stored.
 */
package com.pelratec.mancosa.ui.specialRequests.RegistrationChangeRequests;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.ChangeProgram.ChangeProgramResponse;
import com.pelratec.mancosa.models.ChangeProgram.PreviousRequest;
import com.pelratec.mancosa.models.ElectiveChange.ElectiveChangeRequestedModules;
import com.pelratec.mancosa.models.ElectiveChange.ElectiveChangeResponse;
import com.pelratec.mancosa.models.ElectiveChange.ElectiveModule;
import com.pelratec.mancosa.models.ElectiveChange.Intake;
import com.pelratec.mancosa.models.ElectiveChange.post.PostElectiveModuleChangeRequest.HeaderDetails;
import com.pelratec.mancosa.models.ElectiveChange.post.PostElectiveModuleChangeRequest.MainEntity;
import com.pelratec.mancosa.models.ElectiveChange.post.PostElectiveModuleChangeRequest.RegistrationChangeModule;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.RegChange.RegistrationChangeBasicInfoResponse;
import com.pelratec.mancosa.models.RegChange.StudentInfo;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.osa.updateModule.PinEntryEditText;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

/**
 * Registers itself as an Observer before each server call, so network results arrive in update on
 * this instance rather than through return values.
 */
public class ElectiveChangeActivity extends MainActivityMancosa implements Observer {

    /**
     * Holds this activity so anonymous listeners and toasts can reach a Context without referring
     * to the outer class.
     */
    private Context context;
    /**
     * Parsed basic-info reply; setUI reads its first student entry and saveData scans its request
     * types for the EM type id.
     */
    private RegistrationChangeBasicInfoResponse regChangeBasicInfo;
    private MaterialTextView tvSelectedElectives;
    private MaterialTextView tvCounselorComments;
    private MaterialTextView tvRegistrationNumber, tvRegistrationIntake, tvRegistrationDate,tvLastRegistrationType,
            tvLearningMode,tvMethodOfTeaching,tvSurname,tvFirstName,tvYearOfProgramme,tvStudentStatus,tvSave,
            tvRequestRaisedOn,tvChangeRequestProgram,tvOldProgram,tvQueCurrentStatus,tvRequestType;
    private LinearLayout linearElectiveChange, layoutOldProgram , layoutRequestNewProgram,llWaitingRequest,llChangeRequest,llCounselorComments;
    private CheckBox cbAcknowledge,cbAcceptTerms;
    /**
     * Edit item of the options menu; kept hidden until allowSendElectiveChangeRequest finds a
     * pending EM request.
     */
    private MenuItem editDataMenu;
    /**
     * Toggles the edit item between opening the change panel on the first press and restoring the
     * waiting view on the second.
     */
    boolean isClickEditMenu = false;
    /**
     * One module per distinct group number, the first met in electiveInfoList; it drives the group
     * label and the per-group checks in validModulesData.
     */
    private ArrayList<ElectiveModule> infoList;
    /**
     * Parsed previous-request reply; it decides which panel shows and supplies the values that
     * prefill rows from a pending request.
     */
    private ChangeProgramResponse regChangeProgramResponse;
    /**
     * Full elective module list from the latest reply; rows are matched back to it by module id.
     */
    private List<ElectiveModule> electiveInfoList;
    private ProgressBarHandler mProgressBarHandler = null;
    /**
     * Dropdown field last tapped; the list-activity result callback writes the chosen text into
     * this view, so it must be set before the list opens.
     */
    MaterialTextView selectedDropdownView = null;
    /**
     * Assessment intakes from the elective reply; an intake's display name is mapped to its id
     * when the request is saved.
     */
    private List<Intake> intakes;
    private ElectiveChangeResponse electiveChangeResponse;

    /**
     * Receives the item picked in GeneralListActivity and writes it into whichever dropdown opened
     * the list.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled list or a result without the GeneralModel extra leaves the field
                    // unchanged.
                    if (result.getResultCode() == RESULT_OK) {
                        try {
                            // There are no request codes
                            Intent data = result.getData();
                            if (data != null) {
                                GeneralListItemModel generalListItemModel = data.getParcelableExtra("GeneralModel");
                                if (generalListItemModel != null) {
                                    if (selectedDropdownView != null) {
                                        selectedDropdownView.setText(generalListItemModel.getListItemText());
                                        // A non-empty choice restores the normal spinner
                                        // background, which clears the error background set by
                                        // isValidSpinnerData, and removes any compound drawable.
                                        if (selectedDropdownView.getText().toString().length() != 0) {
                                            selectedDropdownView.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                            selectedDropdownView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        }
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
     * Sets up the layout and title, then starts the chain of server calls that fills the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_elective);
        try {
            context = this;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Elective Change Request");
            // Starts with basic info; the rest of the chain is started from update once that reply
            // arrives.
            getRegistrationChangeDetailsFromServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the menu with its edit item hidden; only a pending EM request makes it visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.re_registration, menu);
            editDataMenu = menu.findItem(R.id.action_edit);
            editDataMenu.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Home finishes with RESULT_OK. The edit item toggles between editing and viewing a pending
     * request.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.action_edit:

                // First press swaps to the change panel, relabels Save as Update, and loads the
                // elective rows so the pending request can be amended.
                if (!isClickEditMenu) {
                    isClickEditMenu = true;
                    llChangeRequest.setVisibility(View.VISIBLE);
                    llWaitingRequest.setVisibility(View.GONE);
                    tvSave.setText("Update");
                    tvSave.setEnabled(true);
                    bindChangeRequestData();
                } else {
                    isClickEditMenu = false;
                    allowSendElectiveChangeRequest();
                }
                break;
        }
        return true;
    }

    /**
     * Requests basic registration info; with no connection it only shows a toast, and nothing
     * further in the chain runs.
     */
    private void getRegistrationChangeDetailsFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore userDataStore = new UserProfileDataStore();
                // The profile returned here is not used; credentials are read again where a
                // request is sent.
                userDataStore.getProfileData(this);
                mProgressBarHandler = ProgressBarHandler.show(context);
                // Registers for the reply before the call is made, so a fast reply is not missed
                // by update.
                this.addObserver(this);
                // The reply is expected in update under mode BasicInfoandRequestTypes.
                getRegistrationChangeData(this);
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, this.getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the basic-info fetch, for the previous change requests; update handles the
     * reply under mode getdropdownpreviousrequestinfo.
     */
    private void getDropDownPreviousRequestData() {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore userDataStore = new UserProfileDataStore();
                userDataStore.getProfileData(this);
                mProgressBarHandler = ProgressBarHandler.show(context);
                this.addObserver(this);
                // Calls the overload that takes a Context; it is not declared in this class.
                getDropDownPreviousRequestData(this);
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, this.getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Fetches the elective modules; update handles the reply under mode ElactiveChangeRequest and
     * passes it to getElectiveDetailsForm.
     */
    private void getElectiveDetailsFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore userDataStore = new UserProfileDataStore();
                userDataStore.getProfileData(this);
                mProgressBarHandler = ProgressBarHandler.show(context);
                this.addObserver(this);
                getElectiveChangeData(this);
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, this.getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Only stores the parsed basic info; update calls this before fetching previous requests, so
     * setUI and saveData find it filled.
     */
    private void getReregistrationForm(String result) {
        try {
            regChangeBasicInfo = JsonObjectParser.fetchRegistrationChangeBasicInfoRequest(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs setUI before allowSendElectiveChangeRequest because setUI binds the panels and Save
     * view that the second method toggles.
     */
    private void getChangeRequestInfo(String result) {
        try {
            regChangeProgramResponse = JsonObjectParser.fetchPreviousRequestInfoData(result);
            setUI();
            allowSendElectiveChangeRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the waiting panel when a previous request of type EM, PRG or ME is still pending;
     * otherwise it leaves the panels as they are and goes on to load the electives.
     */
    private void allowSendElectiveChangeRequest() {
        try {
            if (regChangeProgramResponse != null && regChangeProgramResponse.getPreviousRequests() != null && regChangeProgramResponse.getPreviousRequests().size() > 0) {
                for (PreviousRequest previousRequest : regChangeProgramResponse.getPreviousRequests()) {
                    if (previousRequest.getRegistrationChangeTypeCode() != null) {
                        boolean allow = false;
                        String type = previousRequest.getRegistrationChangeTypeCode();
                        // Types other than EM, PRG and ME never block a new request here.
                        if (type.equalsIgnoreCase("EM") || type.equalsIgnoreCase("PRG") || type.equalsIgnoreCase("ME")) {
                            allow = true;
                        }
                        if (allow) {
                            // Pending means either spelling of the waiting status or an approval
                            // flag of pending, compared without regard to case.
                            if (previousRequest.getStatus().equalsIgnoreCase("Waiting For Authorization")
                                    || previousRequest.getStatus().equalsIgnoreCase("Waiting For Authorisation")
                                    || (previousRequest.getIsRequestApproved() != null && previousRequest.getIsRequestApproved().equalsIgnoreCase("pending"))) {
                                llChangeRequest.setVisibility(View.GONE);
                                llWaitingRequest.setVisibility(View.VISIBLE);
                                bindWaitingRequestData(previousRequest);
                                tvSave.setText(previousRequest.getStatus());
                                tvSave.setEnabled(false);
                                // Only a pending EM request can be edited; a pending PRG or ME
                                // request shows the waiting panel without the edit item.
                                if (type.equalsIgnoreCase("EM")) {
                                    editDataMenu.setVisible(true);
                                }
                                // Stops at the first pending match, so the waiting panel shows
                                // that request only.
                                break;
                            }
                        }
                    }
                }
            }
            // Runs in every case; bindChangeRequestData only fetches electives when the change
            // panel is visible, so a shown waiting panel stops the chain here.
            bindChangeRequestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the change-panel views and fetches the elective modules, but only while the change
     * panel is visible.
     */
    private void bindChangeRequestData() {
        try {
            // Skipping the fetch while the waiting panel is shown avoids building rows that cannot
            // be seen or saved.
            if (llChangeRequest.getVisibility() == View.VISIBLE) {
                tvSelectedElectives = findViewById(R.id.tvSelectedElectives);
                linearElectiveChange = findViewById(R.id.linearElectiveChange);
                cbAcknowledge = findViewById(R.id.cbAcknowledge);
                cbAcceptTerms = findViewById(R.id.cbAcceptTerms);
                getElectiveDetailsFromServer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the waiting panel from a pending request; each text is set only when its value passes
     * Utils.isNull, so views keep their layout defaults otherwise.
     */
    private void bindWaitingRequestData(PreviousRequest previousRequest) {
        try {
            tvRequestType = findViewById(R.id.tvRequestType);
            tvRequestRaisedOn = findViewById(R.id.tvRequestRaisedOn);
            tvChangeRequestProgram = findViewById(R.id.tvChangeRequestProgram);
            tvOldProgram = findViewById(R.id.tvOldProgram);
            tvQueCurrentStatus = findViewById(R.id.tvQueCurrentStatus);
            layoutOldProgram = findViewById(R.id.layoutOldProgram);
            layoutRequestNewProgram = findViewById(R.id.layoutRequestNewProgram);
            llCounselorComments = findViewById(R.id.llCounselorComments);
            tvCounselorComments = findViewById(R.id.tvCounselorComments);

            if (!Utils.isNull(previousRequest.getRequestType())) {
                tvRequestType.setText(previousRequest.getRequestType());
            }
            if (!Utils.isNull(previousRequest.getRequestRaisedOn())) {
                tvRequestRaisedOn.setText(previousRequest.getRequestRaisedOn());
            }

            if (!Utils.isNull(previousRequest.getQueCurrentStatus())) {
                tvQueCurrentStatus.setText(previousRequest.getQueCurrentStatus());
            }

            try {
                // Counselor comments stay hidden unless the request is EM and has recruiter
                // comments.
                llCounselorComments.setVisibility(View.GONE);
                if (previousRequest.getRegistrationChangeTypeCode() != null) {
                    if (previousRequest.getRegistrationChangeTypeCode().equalsIgnoreCase("EM")) {
                        if (!Utils.isNull(previousRequest.getRecruiterCommentsOnRequest())) {
                            llCounselorComments.setVisibility(View.VISIBLE);
                            tvCounselorComments.setText(previousRequest.getRecruiterCommentsOnRequest());
                        }
                    }
                }
            } catch (Exception e) {
            }

            // The old and new programme rows apply only to PRG requests; every other type hides
            // both layouts.
            if (!Utils.isNull(previousRequest.getRegistrationChangeTypeCode()) && previousRequest.getRegistrationChangeTypeCode().equalsIgnoreCase("PRG")) {
                if (!Utils.isNull(previousRequest.getOldProgram())) {
                    tvOldProgram.setText(previousRequest.getOldProgram());
                }
                if (!Utils.isNull(previousRequest.getChangeRequestProgram())) {
                    tvChangeRequestProgram.setText(previousRequest.getChangeRequestProgram());
                }
            }else{
                layoutRequestNewProgram.setVisibility(View.GONE);
                layoutOldProgram.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row per elective module from the reply, prefills each row from server flags and
     * any pending EM request, caps checks per group, and writes the group summary label.
     */
    private void getElectiveDetailsForm(String result) {
        try {
            electiveChangeResponse = JsonObjectParser.fetchElectiveChangeRequest(result);
            try {
                // A server message is shown first in an info dialog that receives an intent
                // carrying isUpdate true; building the rows still continues.
                if (electiveChangeResponse != null && electiveChangeResponse.getMessage() != null && electiveChangeResponse.getMessage().size() > 0) {
                    String message = electiveChangeResponse.getMessage().get(0).getMessage();
                    if (!Utils.isaNull(message)) {
                        Intent intent = new Intent();
                        intent.putExtra("isUpdate", true);
                        Utils.showDialogWithOkButton(this, "Info\n\n " + message, true, intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fields are replaced before the empty check, so an empty list clears infoList but
            // returns before old rows are removed or the label is updated.
            electiveInfoList = electiveChangeResponse.getElectiveModules();
            infoList = new ArrayList<>();
            intakes = electiveChangeResponse.getIntakes();
            if (electiveInfoList.size() <= 0) {
                return;
            }
            // Clears earlier rows so an edit-menu reload does not duplicate them.
            linearElectiveChange.removeAllViews();
            for (int i = 0; i < electiveInfoList.size(); i++) {
                try {
                    View view = getLayoutInflater().inflate(R.layout.activity_change_elective_modules, null);
                    // These tags link each view to its module and group; validation, group
                    // counting and saveData look rows up through them.
                    view.setTag(R.id.viewType, "TAG_SELECTED_MODULE");
                    view.setTag(R.id.moduleId, electiveInfoList.get(i).getModuleID());
                    view.setTag(R.id.moduleGroupId, electiveInfoList.get(i).getModuleGroupNumber());

                    MaterialTextView tvModule = view.findViewById(R.id.tvModule);
                    MaterialTextView tvYear = view.findViewById(R.id.tvYear);
                    MaterialTextView tvSemester = view.findViewById(R.id.tvSemester);
                    MaterialTextView tvAssessmentIntake = view.findViewById(R.id.tvAssessmentIntake);
                    MaterialTextView tvModuleType = view.findViewById(R.id.tvModuleType);
                    MaterialTextView tvModuleGroup = view.findViewById(R.id.tvModuleGroup);
                    MaterialTextView tvIsModuleCleared = view.findViewById(R.id.tvIsModuleCleared);
                    MaterialTextView tvModulesFromElective = view.findViewById(R.id.tvModulesFromElective);
                    MaterialTextView tvIsRegistered = view.findViewById(R.id.tvIsRegistered);
                    EditText etReason = view.findViewById(R.id.etReason);
                    CheckBox cbElectiveModule = view.findViewById(R.id.cbElectiveModule);

                    ElectiveModule electiveModule = electiveInfoList.get(i);
                    // Adds the module to infoList only if its group number is new (compared
                    // case-insensitively). For groups A, A, B, infoList keeps the first A module
                    // and the B module.
                    boolean isAddedGroup = false;
                    if (infoList != null && infoList.size() > 0) {
                        for (int k = 0; k < infoList.size(); k++) {
                            if (electiveModule.getModuleGroupNumber().equalsIgnoreCase(infoList.get(k).getModuleGroupNumber())) {
                                isAddedGroup = true;
                            }
                        }
                    }
                    if (!isAddedGroup) {
                        infoList.add(electiveModule);
                    }
                    tvModule.setText(electiveInfoList.get(i).getModuleName());
                    tvYear.setText(electiveInfoList.get(i).getYear());
                    tvSemester.setText(electiveInfoList.get(i).getSemesterName());
                    tvModuleType.setText(electiveInfoList.get(i).getIntakeModuleType());
                    tvModuleGroup.setText(electiveInfoList.get(i).getModuleGroupNumber());
                    tvIsModuleCleared.setText(electiveInfoList.get(i).getIsModuleCleared());
                    tvModulesFromElective.setText(electiveInfoList.get(i).getModulesFromGroup());
                    tvIsRegistered.setText(electiveInfoList.get(i).getIsRegistered());
                    // Server flag first: only a value equal to true, ignoring case, checks the
                    // box, because Boolean.parseBoolean treats every other string as false.
                    try {
                        if(electiveInfoList.get(i).getAddorDeActivateElectiveModule() !=null){
                            cbElectiveModule.setChecked(Boolean.parseBoolean(electiveInfoList.get(i).getAddorDeActivateElectiveModule()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //if Previous Request Not Null
                    try {
                        // A pending EM request overrides the server flag. Its value y or true
                        // checks the box, any other non-null value unchecks it, and its reason
                        // fills the field unless it is the literal text null.
                        ElectiveChangeRequestedModules existModuleData = getPreviousRequestModuleDetails(electiveInfoList.get(i).getModuleID());
                        if (existModuleData != null) {
                            if (existModuleData.getAddorDeActivateElectiveModule() != null) {
                                cbElectiveModule.setChecked(false);
                                if (existModuleData.getAddorDeActivateElectiveModule().equalsIgnoreCase("y") ||
                                        existModuleData.getAddorDeActivateElectiveModule().equalsIgnoreCase("true")) {
                                    cbElectiveModule.setChecked(true);
                                }
                            }

                            if (existModuleData.getReasonToChange() != null && !existModuleData.getReasonToChange().equalsIgnoreCase("null")) {
                                etReason.setText(existModuleData.getReasonToChange());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Each row gets its own intake dropdown; the displayed intake is the one
                        // whose id matches the module's new assessment intake id.
                        if (intakes != null && intakes.size() > 0) {
                            bindAssessmentIntakes(tvAssessmentIntake);
                            for (int y = 0; y < intakes.size(); y++) {
                                if (intakes.get(y).getIntakeId().equalsIgnoreCase(electiveInfoList.get(i).getNewAssessmentIntakeId())) {
                                    tvAssessmentIntake.setText(intakes.get(y).getIntake());
                                    // Modules already registered keep their intake locked and
                                    // dimmed.
                                    if ("true".equalsIgnoreCase(electiveInfoList.get(i).getIsRegistered())) {
                                        setEnabled(tvAssessmentIntake, false);
                                    }
                                }
                            }
                        }
                        // The limit listener is attached after the initial checks, so prefilled
                        // states are not counted against the group cap when the row is built.
                        setConditionToElective(electiveInfoList.get(i), linearElectiveChange, cbElectiveModule);
                        linearElectiveChange.addView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Builds the label from infoList, with ", " between groups and nothing after the last.
            // Groups A needing 2 and B needing 1 give "You can select 2 Modules from Group A, 1
            // Modules from Group B".
            StringBuilder allGroupBuilder = new StringBuilder();
            if (infoList != null && infoList.size() > 0) {
                for (int j = 0; j < infoList.size(); j++) {
                    if (j == infoList.size() - 1) {
                        allGroupBuilder.append(infoList.get(j).getModulesFromGroup()).append(" Modules from Group ").append(infoList.get(j).getModuleGroupNumber());
                    } else {
                        allGroupBuilder.append(infoList.get(j).getModulesFromGroup()).append(" Modules from Group ").append(infoList.get(j).getModuleGroupNumber()).append(", ");
                    }
                }
            }
            String labelGroupText = "You can select " + allGroupBuilder.toString();
            tvSelectedElectives.setText("" + labelGroupText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the module entry of the pending EM request that matches this module id, or null when
     * there is no pending EM request or no match.
     */
    private ElectiveChangeRequestedModules getPreviousRequestModuleDetails(String moduleId) {
        try {
            if (regChangeProgramResponse != null) {
                PreviousRequest previousRequest = getPreviousRequest();
                if (previousRequest != null) {
                    List<ElectiveChangeRequestedModules> previousRequestedModules = regChangeProgramResponse.getElectiveChangeRequestedModulesList();
                    if (previousRequestedModules != null && previousRequestedModules.size() > 0) {
                        for (ElectiveChangeRequestedModules requestedModule : previousRequestedModules) {
                            String requestId = previousRequest.getRegistrationChangeId();
                            // Both the module id and the registration change id must match, so
                            // entries from other requests are ignored.
                            if (moduleId.equalsIgnoreCase(requestedModule.getModuleId()) && (requestedModule.getRegistrationChangeId().equalsIgnoreCase(requestId))) {
                                return requestedModule;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike allowSendElectiveChangeRequest, this accepts only EM requests, so row prefill and the
     * saved change id come from a pending elective change alone.
     */
    private PreviousRequest getPreviousRequest() {
        if (regChangeProgramResponse != null && regChangeProgramResponse.getPreviousRequests() != null && regChangeProgramResponse.getPreviousRequests().size() > 0) {
            for (PreviousRequest previousRequest : regChangeProgramResponse.getPreviousRequests()) {
                if (previousRequest.getRegistrationChangeTypeCode() != null) {
                    if (previousRequest.getRegistrationChangeTypeCode().equalsIgnoreCase("EM")) {
                        if (previousRequest.getStatus().equalsIgnoreCase("Waiting For Authorization")
                                || previousRequest.getStatus().equalsIgnoreCase("Waiting For Authorisation")
                                || (previousRequest.getIsRequestApproved() != null && previousRequest.getIsRequestApproved().equalsIgnoreCase("pending"))) {
                            return previousRequest;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Enables or disables the view and dims it to 0.7 alpha when disabled, otherwise full alpha.
     */
    private void setEnabled(MaterialTextView textView, boolean isEnabled) {
        textView.setEnabled(isEnabled);
        float alpha = 1.0f;
        textView.setAlpha(alpha);
        if (!isEnabled) {
            alpha = 0.7f;
        }
        textView.setAlpha(alpha);
    }

    /**
     * Caps how many boxes can be checked in one group, using the module's modulesFromGroup as the
     * limit; a limit of 0 or an unparsable value passes 0 as the default and turns the cap off.
     */
    private void setConditionToElective(ElectiveModule electiveModule, LinearLayout linearModuleGroupItem, CheckBox cbRetRegSelectedModule) {
        int allowedModulesCount = NumberUtil.convertToint(electiveModule.getModulesFromGroup(), 0);
        cbRetRegSelectedModule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    // Only checking is limited; unchecking, including the uncheck done below,
                    // passes straight through.
                    if (isChecked && allowedModulesCount > 0) {
                        // The count already includes the box just checked, because the listener
                        // fires after the state changes.
                        int groupModuleCount = getSelectedGroupModuleCount(electiveModule, linearModuleGroupItem);
                        if (groupModuleCount > 0) {
                            // With a limit of 2, checking a third box gives 3 > 2, so it is
                            // unchecked and "2 Elective Modules Only Allowed From Group X" is
                            // shown; the singular text is used only when the limit is 1.
                            if (groupModuleCount > allowedModulesCount) {
                                cbRetRegSelectedModule.setChecked(false);
                                String msg = allowedModulesCount + " Elective Module Only Allowed From Group " + electiveModule.getModuleGroupNumber();
                                if (allowedModulesCount > 1) {
                                    msg = allowedModulesCount + " Elective Modules Only Allowed From Group " + electiveModule.getModuleGroupNumber();
                                }
                                MainApplication.showToast(context, msg);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Counts checked boxes among rows whose group tag matches this module's group, ignoring case.
     */
    public int getSelectedGroupModuleCount(ElectiveModule electiveModule, LinearLayout linearMain) {
        int count = 0;
        try {
            for (int i = 0; i < linearMain.getChildCount(); i++) {
                View view = linearMain.getChildAt(i);
                // String concatenation turns a missing tag into the text null, so untagged
                // children never match a real group.
                String moduleGroupId = "" + view.getTag(R.id.moduleGroupId);
                if (moduleGroupId.equalsIgnoreCase(electiveModule.getModuleGroupNumber())) {
                    CheckBox cbElectiveModule = view.findViewById(R.id.cbElectiveModule);
                    if (cbElectiveModule.isChecked()) {
                        count++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Binds the shared header views and panels and fills the student details, then wires Save; it
     * must run before allowSendElectiveChangeRequest, which uses llChangeRequest, llWaitingRequest
     * and tvSave.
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

            // Only the first student entry is shown. Each value is concatenated with "", so a null
            // field appears as the text null.
            if (regChangeBasicInfo.getStudentInfo() != null && regChangeBasicInfo.getStudentInfo().size() > 0) {
                String registrationNumber, registrationIntake, registrationDate,lastRegistrationType,learningMode,teachingMethod,
                        surname,firstName,yearOfProgram,studentStatus;

                StudentInfo studentInfo = regChangeBasicInfo.getStudentInfo().get(0);
                registrationNumber = "" + studentInfo.getRegistrationNumber();
                String fName = "" + studentInfo.getFirstName();
                String sName = "" + studentInfo.getSurname();
                String name = fName + " " + sName;
                String programDisplayName = "" + studentInfo.getIntakeProgramDisplayName();
                // The header reads registration number, " - ", first name and surname, then the
                // programme display name on a new line.
                String programFormateName = registrationNumber + " - " + name + " " + "\n" + programDisplayName;

                registrationIntake = "" + studentInfo.getIntake();
                registrationDate = "" + studentInfo.getRegistrationDate();
                lastRegistrationType = "" + studentInfo.getLastRegistrationType();
                learningMode = "" + studentInfo.getLearningMode();
                teachingMethod = "" + studentInfo.getMethodOfTeaching();
                surname = "" + studentInfo.getSurname();
                firstName = "" + studentInfo.getFirstName();
                yearOfProgram = "" + studentInfo.getYearOfProgram();
                studentStatus = "" + studentInfo.getStudentStatus();

                tvRegistrationNumber.setText("" + programFormateName);
                tvRegistrationIntake.setText("" + registrationIntake);
                tvRegistrationDate.setText("" + registrationDate);
                tvLastRegistrationType.setText("" + lastRegistrationType);
                tvLearningMode.setText("" + learningMode);
                tvMethodOfTeaching.setText("" + teachingMethod);
                tvSurname.setText("" + surname);
                tvFirstName.setText("" + firstName);
                tvYearOfProgramme.setText("" + yearOfProgram);
                tvStudentStatus.setText("" + studentStatus);
            }

            // Save validates the rows and then asks for a one-time code; the post itself happens
            // only after the code is confirmed in confirmDialog.
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Disabling at once blocks repeat taps; postDelayEnableView re-enables the
                        // button after two seconds whether or not validation passed.
                        tvSave.setEnabled(false);
                        if (validModulesData()) {
                            otpAuthentication();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postDelayEnableView(tvSave);
                }
            });

            setTermsAndConditions("ChangeElective", (MaterialTextView) findViewById(R.id.tvAcceptTerms));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the intake names into list items indexed by position and attaches them as this field's
     * dropdown.
     */
    private void bindAssessmentIntakes(MaterialTextView tvAssessmentIntake) {
        try {
            ArrayList<GeneralListItemModel> generalListItemModelArrayList = new ArrayList<>();
            for (int i = 0; i < intakes.size(); i++) {
                String item = intakes.get(i).getIntake();
                GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, item);
                generalListItemModelArrayList.add(generalListItemModel);
            }
            // With isList false, lists under 15 items open as an inline menu and larger ones in
            // the list activity.
            setDropdownOnClickListener("Intakes", tvAssessmentIntake, generalListItemModelArrayList, false, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks every group and the two agreement boxes. It keeps the first error message, marks
     * every failing view, and focuses the first marked view.
     */
    private boolean validModulesData() {
        ArrayList<View> errorViewList = new ArrayList<>();
        ScrollView scrollView = findViewById(R.id.scrollView);
        String errorMsg = "";
        boolean isValidData = true;
        try {
            if (infoList != null && infoList.size() > 0) {
                // Each group in infoList must end up with exactly its limit checked; limit 2 with
                // 1 checked fails the "at least" rule, and 3 checked fails the "only" rule.
                for (int i = 0; i < infoList.size(); i++) {
                    String moduleGroup = infoList.get(i).getModuleGroupNumber();
                    String modulesFromGroup = infoList.get(i).getModulesFromGroup();
                    int limitModules = 0;
                    // An empty or null group limit counts as 0; a non-numeric one throws, and the
                    // catch makes the whole check fail.
                    if (modulesFromGroup != null && !modulesFromGroup.equals("") && !modulesFromGroup.equalsIgnoreCase("null")) {
                        limitModules = Integer.parseInt(modulesFromGroup);
                    }
                    int selectedModuleCount = 0;

                    for (int k = 0; k < linearElectiveChange.getChildCount(); k++) {
                        View view = linearElectiveChange.getChildAt(k);
                        String viewType = "" + view.getTag(R.id.viewType);
                        if (viewType.equalsIgnoreCase("TAG_SELECTED_MODULE")) {
                            ElectiveModule selectedModule = null;
                            String moduleId = "" + view.getTag(R.id.moduleId);
                            for (int y = 0; y < electiveInfoList.size(); y++) {
                                if (electiveInfoList.get(y).getModuleID().equalsIgnoreCase(moduleId)) {
                                    selectedModule = electiveInfoList.get(y);
                                }
                            }
                            MaterialTextView tvModuleGroup = view.findViewById(R.id.tvModuleGroup);
                            MaterialTextView tvAssessmentIntake = view.findViewById(R.id.tvAssessmentIntake);
                            CheckBox cbElectiveModule = view.findViewById(R.id.cbElectiveModule);
                            EditText etReason = view.findViewById(R.id.etReason);

                            // A row counts for the group when its shown group text matches and its
                            // module has the same modulesFromGroup value as the group's entry.
                            if (tvModuleGroup.getText().toString().equalsIgnoreCase(moduleGroup) && ("" + selectedModule.getModulesFromGroup()).equalsIgnoreCase("" + modulesFromGroup)) {
                                if (cbElectiveModule.isChecked()) {
                                    selectedModuleCount++;
                                    // The over-limit message replaces any earlier one, and break
                                    // stops scanning rows for this group only.
                                    if (selectedModuleCount > limitModules) {
                                        errorViewList.add(tvSelectedElectives);
                                        errorMsg = "Please Select Only " + limitModules + " Modules From Group " + moduleGroup;
                                        isValidData = false;
                                        break;
                                    }

                                    // Checked rows need an intake chosen and a non-empty reason;
                                    // unchecked rows are not checked at all.
                                    if (!isValidSpinnerData(tvAssessmentIntake)) {
                                        if (isValidData) {
                                            errorMsg = "Please Select Assessment Intake of " + selectedModule.getModuleName();
                                        }
                                        errorViewList.add(tvAssessmentIntake);
                                        isValidData = false;
                                    }


                                    if (Utils.isaNull("" + etReason.getText())) {
                                        if (isValidData) {
                                            errorMsg = "Please Enter Reason of " + selectedModule.getModuleName();
                                        }
                                        errorViewList.add(etReason);
                                        isValidData = false;
                                    }
                                }

                            }
                        }
                    }

                    // Runs even after an over-limit break, but selectedModuleCount is then above
                    // the limit, so only one of the two group errors applies.
                    if (selectedModuleCount < limitModules) {
                        errorViewList.add(tvSelectedElectives);
                        if (isValidData) {
                            errorMsg = "Please Select atleast " + limitModules + " Modules From Group " + moduleGroup;
                        }
                        isValidData = false;
                    }

                }
            }

            // The acknowledge and terms boxes are checked after the groups, so their messages
            // appear only when every group passed.
            if (!cbAcknowledge.isChecked()) {
                errorViewList.add(cbAcknowledge);
                if (isValidData) {
                    errorMsg = "Please Accept Acknowledge.";
                }
                isValidData = false;
            }

            if (!cbAcceptTerms.isChecked()) {
                errorViewList.add(cbAcceptTerms);
                if (isValidData) {
                    errorMsg = "Please Accept Terms and Conditions.";
                }
                isValidData = false;
            }

            // Errors are reported only here, with one toast and one focus move, however many views
            // failed.
            if (errorViewList.size() > 0) {
                MainApplication.showShortToast(context, errorMsg);
                Utils.focusOnView(scrollView, errorViewList.get(0));
            }
        } catch (Exception e) {
            // Any exception, such as an unparsable limit, fails validation so Save never goes
            // ahead on partial checks.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
            isValidData = false;
        }
        return isValidData;
    }

    /**
     * Asks the server to send a one-time code; update opens confirmDialog when the reply arrives
     * under the key Mode equal to authotp.
     */
    private void otpAuthentication() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                this.addObserver(this);
                // Sends the body
                // {"Datanames":"HeaderDetails","HeaderDetails":{"Mode":"authotp","NewRequestType":"ReReg"}}.
                JSONObject headerDetails = new JSONObject();
                headerDetails.put("Mode", "authotp");
                headerDetails.put("NewRequestType", "ReReg");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Datanames", "HeaderDetails");
                jsonObject.put("HeaderDetails", headerDetails);
                UserProfileModel user = new UserProfileDataStore().getProfileData(this);
                // The request goes out only when a stored profile has a non-blank user name.
                if (user != null && user.getUserName() != null && user.getUserName().trim().length() > 0) {
                    String userName = user.getUserName();
                    String passwordActual = user.getPassword();
                    WebserviceHandler webserviceHandler;
                    webserviceHandler = WebserviceHandler.getInstance(this);
                    // The stored user name and password go with the request; the last argument
                    // names the mode that the reply is expected to carry.
                    webserviceHandler.sendReregModulesData(userName, passwordActual, jsonObject + "", "authotp");
                }
            } else {
                MainApplication.showShortToast(context, this.getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable dialog for the code and posts the request once the typed code equals
     * the OTP value from the reply.
     */
    private void confirmDialog(Context context, Bundle extras) {
        try {
            String mobileNumber = extras.getString("MobileNumber");
            String email = extras.getString("Email");
            String otp = extras.getString("OTP");
            // The validation id is passed on to saveData so the post can refer to the code that
            // was checked.
            String otpValidationID = extras.getString("OTPValidationID");

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.otp_dialog, null);

            MaterialTextView tvMailInfo = dialogView.findViewById(R.id.tv_mail_info);
            PinEntryEditText txtPinEntry = dialogView.findViewById(R.id.txt_pin_entry);
            MaterialTextView tv_no = dialogView.findViewById(R.id.tv_no);
            MaterialTextView tv_yes = dialogView.findViewById(R.id.tv_yes);

            // The prompt shows the mobile number in the form returned by UiUtility.getSecurePhone.
            tvMailInfo.setText("Please type the verification code sent to \n" + UiUtility.getSecurePhone(mobileNumber));

            alertDialogBuilder.setView(dialogView);
            // The dialog cannot be dismissed by touching outside or pressing back; only the No
            // view or a correct code closes it.
            alertDialogBuilder.setCancelable(false);
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            try {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // show it
            alertDialog.show();

            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The comparison is local and exact against the OTP in the reply; a null
                        // OTP can never match.
                        if (otp != null && txtPinEntry.getText().toString().equals(otp)) {
                            saveData(otpValidationID);
                            alertDialog.dismiss();
                        } else if (otp != null && txtPinEntry.getText().toString().length() == otp.length()) {
                            Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            txtPinEntry.setText(null);
                        } else {
                            Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            txtPinEntry.setText(null);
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
     * Builds the change request from the rows and posts it with the OTP id; update shows the reply
     * under mode PostElectiveModuleChange.
     */
    private void saveData(String otpValidationId) {
        try {
            // Uses the id of the request type whose code is EM, the last one if several match; it
            // stays empty when there is none.
            String typeId = "";
            if (regChangeBasicInfo.getRequestTypes() != null && regChangeBasicInfo.getRequestTypes().size() > 0) {
                for (int i = 0; i < regChangeBasicInfo.getRequestTypes().size(); i++) {
                    if (regChangeBasicInfo.getRequestTypes().get(i).getCode().equalsIgnoreCase("EM")) {
                        typeId = "" + regChangeBasicInfo.getRequestTypes().get(i).getId();
                    }
                }
            }

            // A change id of 0 asks for a new request; a positive id from a pending EM request
            // updates that request instead.
            String registrationChangeId = "0";
            try {
                if (regChangeProgramResponse != null) {
                    PreviousRequest previousRequest = getPreviousRequest();
                    if (previousRequest != null) {
                        // An id of "57" is sent as 57, while "0" or text that gives 0 keeps "0".
                        int changeId = NumberUtil.convertToint(previousRequest.getRegistrationChangeId(), 0);
                        if (changeId > 0) {
                            registrationChangeId = String.valueOf(changeId);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            HeaderDetails headerDetails = new HeaderDetails();
            headerDetails.setMode("PostElectiveModuleChange");
            headerDetails.setRegistrationChangeId(registrationChangeId);
            headerDetails.setChangeRequestTypeId(typeId);
            headerDetails.setOTPId(otpValidationId);
            headerDetails.setIsOTPValidate("Y");

            // Each row is matched back to its module by the moduleId tag so the original server
            // flag can be compared with the current check.
            ArrayList<RegistrationChangeModule> registrationChangeModules = new ArrayList<>();
            for (int i = 0; i < linearElectiveChange.getChildCount(); i++) {
                View view = linearElectiveChange.getChildAt(i);
                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("TAG_SELECTED_MODULE")) {
                    String intakeId = "";
                    String moduleId = "" + view.getTag(R.id.moduleId);
                    ElectiveModule selectedModule = null;
                    for (int y = 0; y < electiveInfoList.size(); y++) {
                        if (electiveInfoList.get(y).getModuleID().equalsIgnoreCase(moduleId)) {
                            selectedModule = electiveInfoList.get(y);
                        }
                    }

                    MaterialTextView tvAssessmentIntake = view.findViewById(R.id.tvAssessmentIntake);
                    EditText etReason = view.findViewById(R.id.etReason);
                    CheckBox cbElectiveModule = view.findViewById(R.id.cbElectiveModule);
                    MaterialTextView tvModule = view.findViewById(R.id.tvModule);


                    // The intake id is found by the shown intake name, the last match winning; a
                    // row still showing "Select" matches nothing and is sent with an empty id.
                    if (intakes.size() > 0) {
                        for (int k = 0; k < intakes.size(); k++) {
                            if (intakes.get(k).getIntake().equalsIgnoreCase(tvAssessmentIntake.getText().toString())) {
                                intakeId = intakes.get(k).getIntakeId();
                            }
                        }
                    }
                    RegistrationChangeModule registrationChangeModule = new RegistrationChangeModule();
                    registrationChangeModule.setModuleId(moduleId);
                    registrationChangeModule.setNewAssessmentIntakeId(intakeId);
                    // Checked rows are always sent as Y with their reason, whether they were added
                    // before or not.
                    if (cbElectiveModule.isChecked()) {
                        registrationChangeModule.setAddorDeActivateElectiveModule("Y");
                        registrationChangeModule.setReasonToChange(etReason.getText().toString());
                        registrationChangeModules.add(registrationChangeModule);
                    } else {
                        // An unchecked row whose server flag was true is sent as N, which drops
                        // the module.
                        if(selectedModule!= null && selectedModule.getAddorDeActivateElectiveModule() != null && Boolean.parseBoolean(selectedModule.getAddorDeActivateElectiveModule())){
                            registrationChangeModule.setAddorDeActivateElectiveModule("N");
                            registrationChangeModule.setReasonToChange(etReason.getText().toString());
                            registrationChangeModules.add(registrationChangeModule);
                        } else if(selectedModule!=null){
                            ElectiveChangeRequestedModules previousModuleDetails = getPreviousRequestModuleDetails(selectedModule.getModuleID());
                            if(previousModuleDetails!=null){
                                if(previousModuleDetails.getAddorDeActivateElectiveModule().equalsIgnoreCase("y") ||
                                        previousModuleDetails.getAddorDeActivateElectiveModule().equalsIgnoreCase("true")){
                                    registrationChangeModule.setAddorDeActivateElectiveModule("N");
                                    registrationChangeModule.setReasonToChange(etReason.getText().toString());
                                    registrationChangeModules.add(registrationChangeModule);
                                }
                            }
                        }
                    }
                }
            }

            // Datanames lists both parts so the server reads the header and the module list.
            MainEntity mainEntity = new MainEntity();
            mainEntity.setDatanames("HeaderDetails,RegistrationChangeModules");
            mainEntity.setHeaderDetails(headerDetails);
            mainEntity.setRegistrationChangeModules(registrationChangeModules);
            String jsonData = JsonObjectBuilder.getElectiveModuleChangeData(mainEntity);
            mProgressBarHandler = ProgressBarHandler.show(context);
            this.addObserver(this);
            UserProfileModel user = new UserProfileDataStore().getProfileData(this);
            if (user != null && user.getUserName() != null && user.getUserName().trim().length() > 0) {
                String userName = user.getUserName();
                String passwordActual = user.getPassword();
                WebserviceHandler webserviceHandler;
                webserviceHandler = WebserviceHandler.getInstance(this);
                // As with the code request, the post is sent only when a stored user name is
                // present.
                webserviceHandler.postRegistrationChangeData(userName, passwordActual, jsonData, "PostElectiveModuleChange");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats an empty value or the placeholder Select, ignoring case, as no choice and gives the
     * view the error background.
     */
    private boolean isValidSpinnerData(MaterialTextView textView) {
        String text = textView.getText().toString().trim();
        if (text.equalsIgnoreCase("Select") || text.length() < 1) {
            textView.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
            return false;
        }
        return true;
    }


    /**
     * Observer callback for every server reply. It expects an Intent whose extras hold success or
     * error and a mode key naming the request, and it continues the load chain or the save flow
     * from there.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (arg instanceof Intent) {
                Bundle extras = ((Intent) arg).getExtras();
                // A reply without extras is ignored, and any progress dialog stays open.
                if (extras == null) {
                    return;
                }
                // Progress is closed before dispatch, so each branch can safely close it again or
                // show a new one.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                for (final String key : extras.keySet()) {
                    // Keys are looped one by one; a success value is handled only when it is a
                    // String.
                    if (key.equals("success")) {
                        final Object value = extras.get(key);
                        if (value instanceof String) {
                            // After basic info is stored, the previous requests are fetched; this
                            // order lets setUI use the basic info later.
                            if (extras.containsKey("mode") && (("" + extras.getString("mode")).equalsIgnoreCase("BasicInfoandRequestTypes"))) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                getReregistrationForm(extras.getString("result"));
                                getDropDownPreviousRequestData();
                            }
                            // The mode is matched exactly as the server spells it; any other
                            // spelling would skip building the rows.
                            if (extras.containsKey("mode") && (("" + extras.getString("mode")).equalsIgnoreCase("ElactiveChangeRequest"))) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                getElectiveDetailsForm(extras.getString("result"));
                            }
                            // This reply leads to setUI and the panel choice, which may in turn
                            // start the elective fetch.
                            if (extras.containsKey("mode") && (("" + extras.getString("mode")).equalsIgnoreCase("getdropdownpreviousrequestinfo"))) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                getChangeRequestInfo(extras.getString("result"));
                            }

                            // The code reply uses an upper-case Mode key, unlike the other
                            // replies.
                            if (extras.containsKey("Mode") && (("" + extras.getString("Mode")).equalsIgnoreCase("authotp"))) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                confirmDialog(context, extras);
                            }

                            // The server's reply text is shown in a dialog that is given this
                            // activity's own intent.
                            if (extras.containsKey("mode") && (("" + extras.getString("mode")).equalsIgnoreCase("PostElectiveModuleChange"))) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                Intent intent = getIntent();
                                Utils.showDialogWithOkButton(this, value.toString(), true, intent);
                            }
                        }
                    } else if (key.equals("error")) {
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                        final Object value = extras.get(key);
                        String result = getErrorMessage(extras, key);
                        MainApplication.showShortToast(context, result);
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A CNError gives its context-aware message, and any other value its toString; a missing value
     * ends in the catch and returns an empty string.
     */
    public String getErrorMessage(Bundle extras, String key) {
        String error = "";
        try {
            Object value = extras.get(key);
            if (value instanceof CNError) {
                error = ((CNError) value).getMessage(context);
            } else {
                error = value.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error;
    }

    /**
     * Makes the field open a list of choices: an inline menu for short lists, otherwise
     * GeneralListActivity, whose result returns through generalListActivityResultLauncher.
     */
    private void setDropdownOnClickListener(String title, MaterialTextView textView, ArrayList<GeneralListItemModel> arrayList, boolean isSortData, boolean isList) {

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Stored so the launcher callback knows which field to fill.
                    selectedDropdownView = (MaterialTextView) view;
                    // Fewer than 15 items and isList false use the inline menu; 15 or more, or
                    // isList true, open the list activity.
                    if (arrayList.size() < 15 && !isList) {
                        UiUtility.selectGeneralListMenuItem(context, selectedDropdownView, arrayList);
                    } else {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            // More than 30 items go through the application object rather than the
                            // intent; smaller lists clear that holder and travel as an intent
                            // extra. For example, 20 intakes go in the extra and 40 go through the
                            // holder.
                            if (arrayList.size() > 30) {
                                ((MainApplication) ElectiveChangeActivity.this.getApplication()).setHugeData(arrayList);
                            } else {
                                ((MainApplication) ElectiveChangeActivity.this.getApplication()).setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", arrayList);
                            }
                            intent.putExtra("Title", title);
                            intent.putExtra("isSortData", isSortData);
                            generalListActivityResultLauncher.launch(intent);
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
     * Re-enables a view two seconds later, and only if it is disabled now; an enabled view is left
     * as it is.
     */
    private void postDelayEnableView(final View textView) {
        boolean isEnable = textView.isEnabled();
        if (isEnable == false) {
            // A Handler made on the main thread runs the re-enable there, which is required for
            // changing the view.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textView.setEnabled(true);
                }
            }, 2000);
        }
    }


}
