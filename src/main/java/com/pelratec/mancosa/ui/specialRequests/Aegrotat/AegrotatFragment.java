/*
 * Presents a student's aegrotat request form, built from JSON passed through newInstance, and
 * relies on the host AegrotatActivity for server calls, media and submission. Intake, final
 * examination type and supply examination type cascade: a picked value is written into a dropdown
 * view, whose text watcher clears the lower levels and asks the activity for the next list, which
 * a protected setter parses and binds, ending in checkbox rows of modules. For a completed
 * pre-registration the form is prefilled from the first stored request and locked, and the save
 * button's tag chooses between updating and viewing the pro forma invoice. Saving validates,
 * gathers the checked modules and sends the built JSON.
 */
package com.pelratec.mancosa.ui.specialRequests.Aegrotat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse.AegrotatDataResponse;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse.AegrotatDatum;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse.IntakeDDl;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse.StudentInfo;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatIntakeChangeResponse.AegrotatIntakeChangeResponse;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatIntakeChangeResponse.Finalexamtype;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.FinalExamTypeChangeResponse.FinalExamTypeChangeResponse;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.FinalExamTypeChangeResponse.Supplyexamtype;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesResponse.GetAegrotatModulesResponse;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesResponse.Modules;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.post.AegrotatSaveRequest.AegrotatModules;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.post.AegrotatSaveRequest.HeaderDetails;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.post.AegrotatSaveRequest.MainEntity;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AegrotatFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the raw JSON and onCreate reads it back.
     */
    private static final String ARG_JSON_DATA = "json_data";

    private View rootView;
    private AegrotatActivity activity;
    private Context context;
    private UserProfileModel userProfileModel = null;
    private StudentDetailsModel studentDetails;
    private AegrotatDataResponse aegrotatDataResponse;
    private ImageView ivImageDocument;
    private String proofOfPayment = "";
    private boolean isItemSelected = true;
    private LinearLayout linearDocuments;
    private MaterialTextView tvSave;
    private GetAegrotatModulesResponse getAegrotatModulesResponse;
    /**
     * Stays "0" for a new request and is replaced in onCreate by the id of the first stored
     * request when one exists. It filters module rows for an existing request, goes into the save
     * header, and decides whether an empty module list shows a warning.
     */
    private String aegrotatRequestId = "0";
    private AegrotatIntakeChangeResponse aegrotatIntakeChangeResponse;
    private ScrollView scrollView;
    private MaterialTextView tvRegistrationNumber, tvCurrentIntake, tvYearOfProgramme, tvLearningMode, tvMethodOfTeaching, tvCampus;
    private MaterialTextView tvCell, tvEmail;
    private EditText etDateOfApplication;
    private LinearLayout linearAegrotatModules;
    private LinearLayout linearExamType, linearSupplyExamType;
    /**
     * These three views hold the chosen display text; the selected records are found again by
     * matching that text against the parsed lists, so the text itself is the selection.
     */
    MaterialTextView tvIntake, tvExaminationType, tvSupplyExaminationType;
    private EditText etReason, etComments;
    private FinalExamTypeChangeResponse finalExamTypeChangeResponse;
    private AppCompatSpinner spDocumentType;

    private LinearLayout layoutSubmit;

    /**
     * Raw argument JSON kept as received; the parsed form lives in aegrotatDataResponse.
     */
    private String jsonObject;

    public AegrotatFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Parses the arguments before any view exists, because setUI and setRegistrationData both
        // read aegrotatDataResponse. If parsing throws, the exception is only printed and the
        // response stays null, so the later view setup fails inside its own try blocks.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                jsonObject =  getArguments().getString(ARG_JSON_DATA );
                aegrotatDataResponse = JsonObjectParser.fetchAegrotatDataRequest(jsonObject);
                List<AegrotatDatum> aegrotatData = aegrotatDataResponse.getAegrotatData();
                // Only a non-null first record with a usable request id switches the fragment to
                // that request; otherwise the id stays "0".
                if (aegrotatData != null && aegrotatData.size() > 0 && !Utils.isaNull(aegrotatData.get(0).getAegrotatRequestId()))
                    aegrotatRequestId = aegrotatData.get(0).getAegrotatRequestId();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_aegrotat, container, false);
        // Order matters: getUserData fills studentDetails, which setUI reads to show name, email
        // and cell, and setRegistrationData runs last because it overwrites fields and fires
        // watchers that setUI has just attached.
        try {
            context = getActivity();
            // The cast assumes the host is AegrotatActivity; any other host throws here, the
            // exception is printed and the bare inflated layout is returned.
            activity = (AegrotatActivity) getActivity();
            getUserData();
            setUI();
            setRegistrationData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void setUI() {
        try {
            scrollView = rootView.findViewById(R.id.scrollView);
            tvRegistrationNumber = rootView.findViewById(R.id.tvRegistrationNumber);
            tvCurrentIntake = rootView.findViewById(R.id.tvCurrentIntake);
            tvYearOfProgramme = rootView.findViewById(R.id.tvYearOfProgramme);
            tvLearningMode = rootView.findViewById(R.id.tvLearningMode);
            tvMethodOfTeaching = rootView.findViewById(R.id.tvMethodOfTeaching);
            tvCampus = rootView.findViewById(R.id.tvCampus);
            tvCell = rootView.findViewById(R.id.tvCell);
            tvEmail = rootView.findViewById(R.id.tvEmail);
            etDateOfApplication = rootView.findViewById(R.id.etDateOfApplication);
            tvIntake = rootView.findViewById(R.id.tvIntake);
            tvExaminationType = rootView.findViewById(R.id.tvExaminationType);
            tvSupplyExaminationType = rootView.findViewById(R.id.tvSupplyExaminationType);
            etReason = rootView.findViewById(R.id.etReason);
            etComments = rootView.findViewById(R.id.etComments);

            Utils.editTextOnTouchFocusable(context,etReason);
            Utils.etTextChangeListenerAegrotat(etReason);

            linearAegrotatModules = rootView.findViewById(R.id.linearAegrotatModules);
            linearExamType = rootView.findViewById(R.id.linearExamType);
            linearSupplyExamType = rootView.findViewById(R.id.linearSupplyExamType);
            // Both exam-type rows stay hidden until their lists arrive through setExamTypesData
            // and setSupplyExamTypesData.
            linearExamType.setVisibility(View.GONE);
            linearSupplyExamType.setVisibility(View.GONE);

            tvSave = rootView.findViewById(R.id.tvSave);
            layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
            layoutSubmit.setVisibility(View.VISIBLE);
            // The tag selects the save button's behaviour: "SAVE_DATA" at first, later UPDATE_DATA
            // or VIEW_PROFORMA for an existing request.
            tvSave.setTag("SAVE_DATA");

            spDocumentType = rootView.findViewById(R.id.spDocumentType);
            ivImageDocument = rootView.findViewById(R.id.ivImageDocument);
            linearDocuments = rootView.findViewById(R.id.linearDocuments);

            LinearLayout llCounselorComments = rootView.findViewById(R.id.llCounselorComments);
            MaterialTextView tvCounselorComments = rootView.findViewById(R.id.tvCounselorComments);


            // Intakes are bound before the watchers are attached, so the preselected intake
            // written in bindIntakes does not fire a watcher; bindIntakes calls setExamTypeDetails
            // itself for that reason.
            bindIntakes();
            bindDocumentTypes(spDocumentType);
            setTextChangedListener();

            // Tapping the image starts an upload only after the spinner's display name is mapped
            // back to a document type id.
            ivImageDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String documentTypeId = "";
                        String selectedDocument = spDocumentType.getSelectedItem().toString();
                        // The spinner holds names only, so the id comes from a case-insensitive
                        // name match against the parsed document types; if names repeat, the last
                        // match wins.
                        for (int i = 0; i < aegrotatDataResponse.getDocumentTypeddl().size(); i++) {
                            if (aegrotatDataResponse.getDocumentTypeddl().get(i).getUploadDocumentType().equalsIgnoreCase(selectedDocument)) {
                                documentTypeId = aegrotatDataResponse.getDocumentTypeddl().get(i).getUploadDocumentTypeId();
                            }
                        }
                        // The placeholder "Select Document Type" is not in the parsed list, so
                        // leaving the spinner on it yields an empty id and only a toast.
                        if (documentTypeId.trim().length() < 1) {
                            MainApplication.showShortToast(context, "Please select document type..");
                            return;
                        }

                        activity.selectAndUploadAttachment(ivImageDocument, selectedDocument, documentTypeId);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            // Today's date in the same "dd-MMM-yyyy" pattern that setRegistrationData uses for
            // stored requests.
            String currentDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
            if (!Utils.isNull(currentDate))
                etDateOfApplication.setText(currentDate);

            Utils.etTextChangeListenerAegrotat(etDateOfApplication);


            // The date field is shown dimmed and disabled via the local setEnabled overload.
            setEnabled(etDateOfApplication, false);
            etDateOfApplication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.showDatePickerDialogWithMaxDate(context,etDateOfApplication);
                }
            });


            if (studentDetails != null) {
                try {
                    // Each name part is trimmed, lowercased and gets its first character
                    // uppercased; for example "SMITH" becomes "smith" and then "Smith". A missing
                    // part stays empty.
                    String firstName = "";
                    if (!Utils.isaNull(studentDetails.getFirstName())) {
                        firstName = studentDetails.getFirstName().trim().toLowerCase();
                        firstName = firstName.replaceFirst(Character.toString(firstName.charAt(0)), Character.toString(Character.toUpperCase(firstName.charAt(0))));
                    }


                    String surName = "";
                    if (!Utils.isaNull(studentDetails.getSurname())) {
                        surName = studentDetails.getSurname().trim().toLowerCase();
                        surName = surName.replaceFirst(Character.toString(surName.charAt(0)), Character.toString(Character.toUpperCase(surName.charAt(0))));
                    }

                    String registrationNumber = !Utils.isNull(studentDetails.getRegistrationNumber()) ? studentDetails.getRegistrationNumber() : "";
                    // Builds a two-line header: registration number, a dash and the formatted
                    // name, then the programme on the next line.
                    tvRegistrationNumber.setText(registrationNumber + " - " + firstName + " " + surName + "\n" + studentDetails.getProgram());

                    // set Email
                    String email = studentDetails.getEmail() != null ? studentDetails.getEmail().toString().trim() : null;
                    if (!Utils.isNull(email))
                        tvEmail.setText(email);

                    // set Cell
                    String cell = studentDetails.getCell().toString().trim();
                    if (!Utils.isNull(cell))
                        tvCell.setText(cell);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Only the first StudentInfo entry is shown; an empty or missing list leaves these
            // fields as in the layout.
            if (aegrotatDataResponse.getStudentInfo() != null && !aegrotatDataResponse.getStudentInfo().isEmpty()) {
                StudentInfo studentInfo = aegrotatDataResponse.getStudentInfo().get(0);

                if (studentInfo != null) {
                    if (!Utils.isNull(studentInfo.getCurrentInatake()))
                        tvCurrentIntake.setText(studentInfo.getCurrentInatake());

                    if (!Utils.isNull(studentInfo.getYearofprogram()))
                        tvYearOfProgramme.setText(studentInfo.getYearofprogram());

                    if (!Utils.isNull(studentInfo.getLearningMode()))
                        tvLearningMode.setText(studentInfo.getLearningMode());

                    if (!Utils.isNull(studentInfo.getMethodOfTeaching()))
                        tvMethodOfTeaching.setText(studentInfo.getMethodOfTeaching());

                    if (!Utils.isNull(studentInfo.getCampusName()))
                        tvCampus.setText(studentInfo.getCampusName());



                    // The counsellor's comments block appears only for an existing request that
                    // the server marks as editable with "Y"; the comment text is filled only when
                    // present.
                    if(activity.isCompletedPreRegistration() && "Y".equalsIgnoreCase(studentInfo.getAllowEditTheRequestByStudent()) ) {
                        llCounselorComments.setVisibility(View.VISIBLE);

                        if(!Utils.isNull(studentInfo.getRecruiterCommentsOnRequest())) {
                            tvCounselorComments.setText(studentInfo.getRecruiterCommentsOnRequest());
                        }

                    }

                }
            }

            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The button is disabled for the duration of the tap and re-enabled two
                        // seconds later by postDelayEnableView on every path, which keeps repeated
                        // taps from sending twice.
                        setEnabled(tvSave, false);
                        if ((activity != null && activity.isCompletedPreRegistration())) {
                            // Concatenating with "" turns a missing tag into the text "null"
                            // instead of throwing.
                            String currentStatus = "" + tvSave.getTag();
                            // For an existing request the button either shows the pro forma
                            // invoice or updates the request; with the initial "SAVE_DATA" tag
                            // neither branch runs.
                            if (currentStatus.equalsIgnoreCase(VIEW_PROFORMA)) {
                                SpecialRequestMediaModel specialRequestMediaModel = activity.getMedia(AegrotatActivity.PROFORMA);

                                String localMediaPath = null, serverMediaPath = null;
                                if (specialRequestMediaModel != null) {
                                    localMediaPath = specialRequestMediaModel.getLocalMediaPath();
                                    serverMediaPath = specialRequestMediaModel.getServerMediaPath();
                                }

                                // A local copy is opened directly; otherwise the server copy is
                                // downloaded, with "0" passed as the document type id.
                                if (!Utils.isaNull(localMediaPath)) {
                                    activity.viewMedia(localMediaPath, AegrotatActivity.PROFORMA);
                                } else if (!Utils.isNull(serverMediaPath)) {
                                    activity.downloadMedia(serverMediaPath, AegrotatActivity.PROFORMA, "0");
                                }
                            }

                            // An update goes through the same validation and save path as a new
                            // request.
                            if (currentStatus.equalsIgnoreCase(UPDATE_DATA)) {
                                if (!isValidData()) {
                                    postDelayEnableView(tvSave);
                                    return;
                                }

                                saveData();
                            }
                        } else {
                            // A new request is always validated before saving; validation shows
                            // its own toast and focuses the first bad field.
                            if (!isValidData()) {
                                postDelayEnableView(tvSave);
                                return;
                            }

                            saveData();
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

    private void setTextChangedListener() {
        // Each watcher drives one step of the cascade: intake change reloads exam types, exam type
        // change reloads supply exam types, and a non-empty supply exam type loads the modules.
        tvIntake.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every text change, including text set by code, so programmatic
                // selections also reset the lower levels.
                setExamTypeDetails();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvExaminationType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setSupplyExamTypesData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvSupplyExaminationType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence suppCharSequence, int i, int i1, int i2) {
                // setSupplyExamTypesData clears this view's text; the empty check keeps that
                // clearing from requesting modules with no supply exam type.
                if(suppCharSequence!=null && !suppCharSequence.toString().trim().isEmpty())
                    setAegrotatModulesData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Clears the module rows, then asks the activity for modules matching the current three
     * selections; a selection that matches nothing is sent as an empty id.
     */
    public void setAegrotatModulesData() {
        try {
            clearModuleLayout();

            IntakeDDl intake = getSelectedIntake();
            String seletedIntakeId = intake != null ? intake.getIntakeId() : "";

            Finalexamtype examTypeDDl = getSelectedExamType();
            String seletedExamTypeId = examTypeDDl != null ? examTypeDDl.getExamTypeId() : "";

            Supplyexamtype supplyExamtypeDDl = getSelectedSupplyExamType();
            String seletedSupplyExamTypeId = supplyExamtypeDDl != null ? supplyExamtypeDDl.getExamTypeId() : "";

            activity.getAegrotatModulesData(seletedIntakeId, seletedExamTypeId,seletedSupplyExamTypeId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides both exam-type rows and clears modules before requesting exam types, so stale lower
     * selections are not shown while the new list is loading. The empty second argument means no
     * exam type is preselected.
     */
    public void setExamTypeDetails() {
        try {
            linearExamType.setVisibility(View.GONE);
            linearSupplyExamType.setVisibility(View.GONE);

            clearModuleLayout();

            IntakeDDl intake = getSelectedIntake();
            String seletedIntakeId = intake != null ? intake.getIntakeId() : "";
            activity.getExamTypesData(seletedIntakeId,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Blanks the supply exam type so the previous choice cannot survive an exam type change; its
     * watcher ignores the empty text.
     */
    public void setSupplyExamTypesData() {
        try {
            clearModuleLayout();
            linearSupplyExamType.setVisibility(View.GONE);
            tvSupplyExaminationType.setText("");

            IntakeDDl intake = getSelectedIntake();
            String seletedIntakeId = intake != null ? intake.getIntakeId() : "";

            Finalexamtype examTypeDDl = getSelectedExamType();
            String seletedExamTypeId = examTypeDDl != null ? examTypeDDl.getExamTypeId() : "";

            activity.getSupplyExamTypesData(seletedIntakeId, seletedExamTypeId,"");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the exam-type JSON, shows the exam-type row and binds its dropdown, preselecting
     * examTypeId when it is non-empty.
     */
    protected void setExamTypesData(String jsonString, String examTypeId) {
        try {
            aegrotatIntakeChangeResponse = JsonObjectParser.fetchAegrotatIntakeChangeRequest(jsonString);
            linearExamType.setVisibility(View.VISIBLE);
            bindExamTypes(examTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the supply exam-type JSON, binds its dropdown with an optional preselected id, then
     * shows the row.
     */
    protected void setSupplyExamTypesData(String jsonString, String supplyExamTypeId) {

        try {
            finalExamTypeChangeResponse = JsonObjectParser.fetchFinalExamTypeChangeRequest(jsonString);
            bindSupplyExamTypes(supplyExamTypeId);
            linearSupplyExamType.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the module list from the JSON: old rows are removed first so repeated calls never
     * stack rows.
     */
    protected void setAegrotatModules(String jsonString) {

        try {
            clearModuleLayout();

            getAegrotatModulesResponse = JsonObjectParser.fetchGetAegrotatModules(jsonString);
            // A non-empty list shows the section and, for a new request, brings back the submit
            // button that clearModuleLayout hid.
            if (getAegrotatModulesResponse != null && getAegrotatModulesResponse.getModulesList().size() > 0) {
                linearAegrotatModules.setVisibility(View.VISIBLE);

                if (!activity.isCompletedPreRegistration()) {
                    layoutSubmit.setVisibility(View.VISIBLE);
                    tvSave.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < getAegrotatModulesResponse.getModulesList().size(); i++) {
                    try {
                        Modules modules = getAegrotatModulesResponse.getModulesList().get(i);
                        // An existing request only lists the modules that belong to it
                        if(activity.isCompletedPreRegistration()) {
                            // For an existing request, rows without a request id or with a
                            // different one are skipped, so only that request's modules are
                            // listed.
                            if (Utils.isaNull(modules.getAegrotatRequestId()) ||
                                    !modules.getAegrotatRequestId().equalsIgnoreCase(aegrotatRequestId))
                                continue;
                        }

                        View childView = getLayoutInflater().inflate(R.layout.activity_aegrotat_modules, null);
                        // saveData looks only at children with this tag when collecting
                        // selections.
                        childView.setTag("TAG_SELECTED_MODULE");
                        MaterialTextView tvYear = childView.findViewById(R.id.tvYear);
                        MaterialTextView tvSemester = childView.findViewById(R.id.tvSemester);
                        MaterialTextView tvModule = childView.findViewById(R.id.tvModule);
                        MaterialTextView tvAlreadyApplied =childView.findViewById(R.id.tvAlreadyApplied);
                        CheckBox cbAegrotatSelectedModule = childView.findViewById(R.id.cbAegrotatSelectedModule);
                        LinearLayout layoutComment = childView.findViewById(R.id.layoutComment);
                        MaterialTextView tvComment = childView.findViewById(R.id.tvComment);

                        tvAlreadyApplied.setVisibility(View.GONE);
                        if (!Utils.isNull(modules.getYearOfPrograme()))
                            tvYear.setText(modules.getYearOfPrograme());
                        if (!Utils.isNull(modules.getSemester()))
                            tvSemester.setText(modules.getSemester());

                        // The module id travels on the view tag under R.id.moduleId, because
                        // saveData reads it back from the row rather than from the parsed list.
                        tvModule.setTag(R.id.moduleId, modules.getModuleId());
                        if (!Utils.isNull(modules.getModuleName()))
                            tvModule.setText(modules.getModuleName());


                        // A module counts as already applied when its flag is "Y" or it carries an
                        // aegrotat module id that is neither empty nor the text "null"; such rows
                        // lose their checkbox.
                        if(modules.getIsAegroApplied().equalsIgnoreCase("Y") ||
                                ((modules.getAegrotatModuleId()!=null && !modules.getAegrotatModuleId().equalsIgnoreCase("null")
                                        && modules.getAegrotatModuleId().trim().length()>0))) {

                            tvAlreadyApplied.setVisibility(View.VISIBLE);
                            tvAlreadyApplied.setText("Aegrotat applied");

                            cbAegrotatSelectedModule.setVisibility(View.GONE);

                            String isAuthorised = modules.getIsAuthorised();
                            String authorisedBy = modules.getAuthorisedBy();
                            String comment = modules.getModuleComments();

                            // Authorised "y" turns the label into an approval status; the checkbox
                            // stays hidden.
                            if (!Utils.isaNull(isAuthorised) &&  isAuthorised.equalsIgnoreCase("y")) {
                                    tvAlreadyApplied.setText("Status: Approved");
                            }

                            // A rejected module shows its status and reviewer comment on an
                            // existing request, but on a new request its checkbox returns and the
                            // label is hidden, so it can be applied for again.
                            if (!Utils.isaNull(isAuthorised) && isAuthorised.equalsIgnoreCase("n")) {

                                if (activity.isCompletedPreRegistration()) {
                                    tvAlreadyApplied.setText("Status: Rejected");

                                    if (!Utils.isaNull(comment)) {
                                        tvComment.setText(comment);
                                    }
                                    layoutComment.setVisibility(View.VISIBLE);
                                } else {
                                    cbAegrotatSelectedModule.setVisibility(View.VISIBLE);
                                    tvAlreadyApplied.setVisibility(View.GONE);
                                }
                            }

                        }

                        else {

                                // Not-applied modules can still be blocked: a subminimum flag of
                                // "N" takes priority over the disabled flag, and both hide the
                                // checkbox.
                                if (modules.getIsSubmimimumMet()!=null && modules.getIsSubmimimumMet().equalsIgnoreCase("N")) {
                                    tvAlreadyApplied.setVisibility(View.VISIBLE);
                                    tvAlreadyApplied.setText("Subminimum not met");
                                    cbAegrotatSelectedModule.setVisibility(View.GONE);
                                }
                                else if(modules.getModuledisabled()!=null && modules.getModuledisabled()){
                                    cbAegrotatSelectedModule.setVisibility(View.GONE);
                                    tvAlreadyApplied.setVisibility(View.VISIBLE);
                                    // A disabled module shows the server's tooltip text in place
                                    // of the checkbox.
                                    tvAlreadyApplied.setText(modules.getIstooltip().trim());
                                }
                        }
                        linearAegrotatModules.addView(childView);

                    } catch (Exception e) {
                        // A row whose data throws is dropped while the remaining rows are still
                        // built.
                        e.printStackTrace();
                    }
                }
            } else if (NumberUtil.convertToint(aegrotatRequestId, 0) == 0) {
                // The warning appears only for a new request (id converts to 0); an existing
                // request with no modules shows nothing.
                Intent intent = new Intent();
                intent.putExtra("isUpdate", true);
                Utils.showDialogWithOkButton(getActivity(), "Warning\n\n No modules are linked to the selected examination type.", false, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a new request it also hides the submit button, so it reappears only when a non-empty
     * module list arrives.
     */
    private void clearModuleLayout() {
        try {
            linearAegrotatModules.setVisibility(View.GONE);
            if (!activity.isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
            }
            linearAegrotatModules.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dropdown items use the list index as their id and the intake name as text, so selections are
     * matched back by name.
     */
    private void bindIntakes() {

        try {
            if (aegrotatDataResponse.getIntakeDDl() != null) {
                List<IntakeDDl> data = aegrotatDataResponse.getIntakeDDl();
                ArrayList<GeneralListItemModel> generalListItemModelArrayList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, data.get(i).getIntake());
                    generalListItemModelArrayList.add(generalListItemModel);
                }
                setDropdownOnClickListener("Intake", tvIntake, generalListItemModelArrayList, false,false);
            }

            if (aegrotatDataResponse.getStudentInfo() != null && aegrotatDataResponse.getIntakeDDl() != null) {
                // Reads the first StudentInfo entry; a list that is present but empty throws here
                // and is caught below, leaving the intake unselected.
                String currentIntakeId = aegrotatDataResponse.getStudentInfo().get(0).getCurrentInatakeId() + "";
                if (currentIntakeId.length() > 0) {
                    for (IntakeDDl dl : aegrotatDataResponse.getIntakeDDl()) {
                        // The student's current intake is preselected and locked, so a new request
                        // cannot target another intake.
                        if (dl.getIntakeId().equalsIgnoreCase(currentIntakeId)) {
                            tvIntake.setText(dl.getIntake());
                            // Called directly because the intake watcher is not attached yet when
                            // setUI runs this method.
                            setExamTypeDetails();
                            setEnabled(tvIntake, false);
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
     * Returns the first intake whose name equals the view's text ignoring case, or null when
     * nothing matches or the list is absent.
     */
    public IntakeDDl getSelectedIntake() {
        IntakeDDl dl = null;
        try {
            String selectedIntake = tvIntake.getText().toString();
            if (aegrotatDataResponse.getIntakeDDl() != null) {
                List<IntakeDDl> intakes = aegrotatDataResponse.getIntakeDDl();
                for (int i = 0; i < intakes.size(); i++) {
                    if (selectedIntake.equalsIgnoreCase(intakes.get(i).getIntake()))
                        return intakes.get(i);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dl;
    }

    /**
     * Exam types are bound with sorting enabled; for an existing request the stored exam type id
     * is preselected and locked.
     */
    private void bindExamTypes(String examTypeId) {
        try {
            if (aegrotatIntakeChangeResponse.getFinalexamtype() != null) {
                List<Finalexamtype> data = aegrotatIntakeChangeResponse.getFinalexamtype();
                ArrayList<GeneralListItemModel> generalListItemModelArrayList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, data.get(i).getExamType());
                    generalListItemModelArrayList.add(generalListItemModel);
                }
                setDropdownOnClickListener("ExaminationType", tvExaminationType, generalListItemModelArrayList, true,false);
            }

            if (!Utils.isaNull(examTypeId) && aegrotatIntakeChangeResponse.getFinalexamtype() != null) {
                for (Finalexamtype dl : aegrotatIntakeChangeResponse.getFinalexamtype()) {
                    if (dl.getExamTypeId().equalsIgnoreCase(examTypeId)) {
                        // Setting this text fires the exam-type watcher, which clears and reloads
                        // supply exam types with no preselected id.
                        tvExaminationType.setText(dl.getExamType());

                        setEnabled(tvExaminationType, false);
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the shown exam-type text against the last parsed list; returns null before any exam
     * types have been loaded or when nothing matches.
     */
    private Finalexamtype getSelectedExamType() {
        Finalexamtype dl = null;
        try {
            String selectedExamType = tvExaminationType.getText().toString();
            if (aegrotatIntakeChangeResponse.getFinalexamtype() != null) {
                List<Finalexamtype> types = aegrotatIntakeChangeResponse.getFinalexamtype();
                for (int i = 0; i < types.size(); i++) {
                    if (selectedExamType.equalsIgnoreCase(types.get(i).getExamType()))
                        return types.get(i);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dl;
    }

    /**
     * Same binding as bindExamTypes for the supply level, with an optional preselected id that
     * also locks the view.
     */
    private void bindSupplyExamTypes(String supplyExamTypetId) {
        try {
            if (finalExamTypeChangeResponse.getSupplyexamtype() != null) {
                List<Supplyexamtype> data = finalExamTypeChangeResponse.getSupplyexamtype();
                ArrayList<GeneralListItemModel> generalListItemModelArrayList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, data.get(i).getExamType());
                    generalListItemModelArrayList.add(generalListItemModel);
                }
                setDropdownOnClickListener("SupplyExaminationType", tvSupplyExaminationType, generalListItemModelArrayList, true,false);
            }

            if (!Utils.isaNull(supplyExamTypetId) && finalExamTypeChangeResponse.getSupplyexamtype() != null) {
                for (Supplyexamtype dl : finalExamTypeChangeResponse.getSupplyexamtype()) {
                    if (dl.getExamTypeId().equalsIgnoreCase(supplyExamTypetId)) {
                        // A non-empty text here fires the supply watcher, which loads modules for
                        // the three selections.
                        tvSupplyExaminationType.setText(dl.getExamType());

                        setEnabled(tvSupplyExaminationType, false);
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the supply list has not loaded or the text matches no entry; saveData then
     * sends an empty supply exam type id.
     */
    public Supplyexamtype getSelectedSupplyExamType() {
        Supplyexamtype dl = null;
        try {
            String selectedSupplyExamType = tvSupplyExaminationType.getText().toString();
            if (finalExamTypeChangeResponse.getSupplyexamtype() != null) {
                List<Supplyexamtype> types = finalExamTypeChangeResponse.getSupplyexamtype();
                for (int i = 0; i < types.size(); i++) {
                    if (selectedSupplyExamType.equalsIgnoreCase(types.get(i).getExamType()))
                        return types.get(i);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dl;
    }

    private void bindDocumentTypes(final Spinner spDocumentType) {
        try {
            List<String> list = new ArrayList<String>();
            // Position 0 is a placeholder that is not in the parsed list; index i in the parsed
            // list is position i + 1 in the spinner.
            list.add("Select Document Type");
            for (int i = 0; i < aegrotatDataResponse.getDocumentTypeddl().size(); i++) {
                list.add(aegrotatDataResponse.getDocumentTypeddl().get(i).getUploadDocumentType());
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spDocumentType.setAdapter(dataAdapter);
            // Choosing a type that is already attached asks whether to replace it; the upload
            // itself starts only from the image tap.
            spDocumentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        String seletedDocumentType = parent.getItemAtPosition(position).toString();


                        String documentTypeId = "";
                        for (int i = 0; i < aegrotatDataResponse.getDocumentTypeddl().size(); i++) {
                            if (aegrotatDataResponse.getDocumentTypeddl().get(i).getUploadDocumentType().equalsIgnoreCase(seletedDocumentType)) {
                                documentTypeId = aegrotatDataResponse.getDocumentTypeddl().get(i).getUploadDocumentTypeId();
                            }
                        }
                        // The placeholder maps to no id, so selecting it, including the spinner's
                        // initial selection, does nothing.
                        if (documentTypeId.trim().length() < 1)
                            return;

                        // If document type already existed
                        SimpleArrayMap<String, SpecialRequestMediaModel> mediaList = activity.getMedia();
                        // Compares by document type id across every attached media entry held by
                        // the activity.
                        for (int i = 0; i < mediaList.size(); i++) {
                            if (mediaList.valueAt(i).getDocumentTypeId().equalsIgnoreCase(documentTypeId)) {

                                final Dialog replaceDocumentDialog = new Dialog(context);
                                replaceDocumentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                Rect displayRectangle = new Rect();
                                Window window = getActivity().getWindow();
                                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                                LayoutInflater inflater =
                                        (LayoutInflater) getActivity().getSystemService(
                                                Context.LAYOUT_INFLATER_SERVICE);

                                View layout =
                                        inflater.inflate(R.layout.pre_registration_document_conformation, null);
                                // The dialog is widened to 85% of the visible window width; for a
                                // 1000-pixel-wide frame that is 850 pixels.
                                layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));

                                replaceDocumentDialog.setContentView(layout);

                                // Not cancelable, so the user must pick one of the two buttons.
                                replaceDocumentDialog.setCancelable(false);
                                try {
                                    if (replaceDocumentDialog.getWindow() != null)
                                        replaceDocumentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ImageView imgStudent = replaceDocumentDialog.findViewById(R.id.imgStudent);
                                imgStudent.setVisibility(View.GONE);
                                MaterialTextView tvMessage = replaceDocumentDialog.findViewById(R.id.tvUploadDocument);
                                tvMessage.setText("Type of document already existed. Replace the Document?");
                                MaterialButton btnCancel = replaceDocumentDialog.findViewById(R.id.btnCancel);

                                MaterialButton btnSend = replaceDocumentDialog.findViewById(R.id.btnSend);
                                btnSend.setText("OK");


                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancel resets the spinner to the placeholder, so the
                                        // next image tap shows a toast instead of replacing the
                                        // file.
                                        spDocumentType.setSelection(0);
                                        replaceDocumentDialog.dismiss();
                                    }
                                });

                                btnSend.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // OK only closes the dialog and keeps the selection, so
                                        // the next image tap uploads a replacement for that type.
                                        replaceDocumentDialog.dismiss();
                                    }
                                });


                                replaceDocumentDialog.show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks every field and flags each bad one, but keeps only the first failure's message; for
     * example, with date and intake both empty the toast asks for the date while both fields get
     * the error background.
     */
    private boolean isValidData() {
        boolean isValid = true;
        try {
            String message = "";

            ArrayList<View> focusableViews = new ArrayList<>();

            if (!isValidEditTextData(etDateOfApplication)) {
                message = "Please Select Date Of Application";
                isValid = false;


                focusableViews.add(etDateOfApplication);
            }

            if (!isValidSpinnerData(tvIntake)) {
                // The isValid check before each message keeps the earliest message; the list still
                // collects every failing view in form order.
                if (isValid)
                    message = "Please Select Intake";
                isValid = false;

                focusableViews.add(tvIntake);
            }

            // Exam-type rows count only when visible, because they stay hidden until their lists
            // have loaded.
            if (linearExamType.getVisibility() == View.VISIBLE) {
                if (!isValidSpinnerData(tvExaminationType)) {
                    if (isValid)
                        message = "Please Select Examination Type";
                    isValid = false;

                    focusableViews.add(tvExaminationType);
                }
            }

            if (linearSupplyExamType.getVisibility() == View.VISIBLE) {
                if (!isValidSpinnerData(tvSupplyExaminationType)) {
                    if (isValid)
                        message = "Please Select Supply Examination Type";
                    isValid = false;

                    focusableViews.add(tvSupplyExaminationType);
                }
            }


            if (!isValidEditTextData(etReason)) {
                if (isValid)
                    message = "Please Select reason";
                isValid = false;

                focusableViews.add(etReason);
            }



            // At least one attached media entry is required; any type satisfies this, including a
            // pro forma entry.
            if (activity.getMedia() == null || activity.getMedia().size() < 1) {
                if (isValid)
                    message = "Please upload any one of the supporting document";
                isValid = false;

                focusableViews.add(ivImageDocument);
            }



            if (!isValid) {
                MainApplication.showShortToast(context, message);

                if(focusableViews.size()>0) {
                    // Scrolls to the first failing view, which is also the one the message names.
                    Utils.focusOnView(scrollView, focusableViews.get(0));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isValid;
    }

    /**
     * Builds the request from the current form: header fields from the inputs and selections, plus
     * one entry per checked module row.
     */
    private void saveData() {
        try {
            ArrayList<AegrotatModules> aegrotatModules = new ArrayList<>();
            String dateOfApplication = etDateOfApplication.getText().toString().trim();
            String reason = etReason.getText().toString().trim();
            String comments = etComments.getText().toString().trim();
            IntakeDDl selectedIntake = getSelectedIntake();
            String intakeId = selectedIntake != null ? selectedIntake.getIntakeId() : "";

            Finalexamtype selectedExamType = getSelectedExamType();
            String examTypeId = selectedExamType != null ? selectedExamType.getExamTypeId() : "";

            Supplyexamtype selectedSuppExamType = getSelectedSupplyExamType();
            String supplyExamTypeId = selectedSuppExamType != null ? selectedSuppExamType.getExamTypeId() : "";

            HeaderDetails headerDetails = new HeaderDetails();
            headerDetails.setMode("AegrotatSave");
            // "0" is sent for a new request, otherwise the id of the request loaded in onCreate.
            headerDetails.setAegrotatRequestId(aegrotatRequestId + "");
            headerDetails.setRegistrationNumber(studentDetails.getRegistrationNumber() + "");
            headerDetails.setDateOfRequest(dateOfApplication + "");
            // Programme and year come from the first StudentInfo entry; if that list is missing,
            // the exception aborts the save before anything is sent.
            headerDetails.setProgramId(aegrotatDataResponse.getStudentInfo().get(0).getProgramID());
            headerDetails.setIntakeId(intakeId + "");
            headerDetails.setYearOfProgram(aegrotatDataResponse.getStudentInfo().get(0).getYearofprogram());
            // The semester is sent as the fixed value "0" in the header, while each module carries
            // its own semester.
            headerDetails.setSemester("0");
            headerDetails.setFinalExaminationTypeId(examTypeId + "");
            headerDetails.setSuppExaminationTypeId(supplyExamTypeId + "");
            headerDetails.setReasonForApplication(reason + "");
            headerDetails.setComments(comments + "");
            headerDetails.setOtpid("");


            for (int i = 0; i < linearAegrotatModules.getChildCount(); i++) {
                View childView = linearAegrotatModules.getChildAt(i);
                // Only rows tagged by setAegrotatModules are read; rows whose checkbox is hidden
                // still exist and are skipped only because they are unchecked.
                if (("" + childView.getTag()).equals("TAG_SELECTED_MODULE")) {
                    MaterialTextView tvYear = childView.findViewById(R.id.tvYear);
                    MaterialTextView tvSemester = childView.findViewById(R.id.tvSemester);
                    MaterialTextView tvModule = childView.findViewById(R.id.tvModule);


                    // Year and semester are taken from the row's displayed text, and the module id
                    // from the tag set when the row was built.
                    if (((CheckBox) childView.findViewById(R.id.cbAegrotatSelectedModule)).isChecked()) {
                        String moduleId = tvModule.getTag(R.id.moduleId) + "";
                        AegrotatModules modules = new AegrotatModules();
                        // Every module is sent with aegrotat module id "0", for an update as well
                        // as for a new request.
                        modules.setAegrotatModuleId("0");
                        modules.setYearOfPrograme(tvYear.getText() + "");
                        modules.setSemester(tvSemester.getText() + "");
                        modules.setModuleId(moduleId);

                        aegrotatModules.add(modules);
                    }
                }
            }

            // Returns without sending when nothing is checked; the click handler still re-enables
            // the button afterwards.
            if(aegrotatModules.size()<1){
                MainApplication.showShortToast(context,"Please select at least one module..");
                return;
            }


            MainEntity mainEntity = new MainEntity();
            // Names the two sections carried by the entity, in the order they are set below.
            mainEntity.setDatanames("HeaderDetails,AegrotatModulesList");
            mainEntity.setHeaderDetails(headerDetails);
            mainEntity.setAegrotatModulesList(aegrotatModules);

            String aegrotaData = JsonObjectBuilder.getAegrotaData(mainEntity);

            activity.sendAegrotatData(aegrotaData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-enables the view two seconds after a tap, but only if it is currently disabled. The cast
     * assumes a MaterialTextView, which holds for the save button, its only caller.
     */
    private void postDelayEnableView(final View textView) {
        try {
            if (!textView.isEnabled()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEnabled((MaterialTextView) textView, true);
                    }
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the JSON under ARG_JSON_DATA so that onCreate can parse it, also after the fragment
     * is recreated from its arguments.
     */
    public static AegrotatFragment newInstance(String param1) {
        AegrotatFragment fragment = new AegrotatFragment();
        try {
            Bundle args = new Bundle();
            args.putString(ARG_JSON_DATA, param1);
            fragment.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    /**
     * Switches the button into update mode for an existing request; later taps validate and save
     * instead of opening the invoice.
     */
    protected void setRegistrationUpdateView() {
        try {
            if (activity != null && activity.isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.VISIBLE);
                tvSave.setText("Update Data");
                tvSave.setTag(UPDATE_DATA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Thin wrapper over JSONObject.getString, which throws JSONException when the key is absent.
     */
    public static String getString(String key, JSONObject json) throws JSONException {
        return json.getString(key);
    }


    /**
     * Tag values compared ignoring case in the save click handler; "SAVE_DATA" is the initial tag
     * set in setUI.
     */
    private final static String UPDATE_DATA = "UPDATE_DATA";
    private final static String VIEW_PROFORMA = "VIEW_PROFORMA";

    /**
     * Loads the stored profile first, since its user name is the key for the student details
     * lookup.
     */
    private void getUserData() {
        //Get User Details
        try {
            // The profile is kept only when it has a user name; otherwise the field stays null and
            // no student details are loaded.
            UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
            if (userProfileModel != null && !Utils.isaNull(userProfileModel.getUserName())) {
                this.userProfileModel = userProfileModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Get Student Details
        try {
            // This reads the field, not the local variable of the block above, so it only sees a
            // profile that passed the user name check.
            if (userProfileModel != null)
                studentDetails = new StudentDetailsDataStore().getData(context, userProfileModel.getUserName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * For an existing request, fills the form from the first stored record, triggers loading of
     * all three lists with the stored ids and locks the inputs.
     */
    private void setRegistrationData() {
        try {

            if (activity.isCompletedPreRegistration()) {
                // The submit area is hidden first; setUpdateProformaView below, or a later
                // setRegistrationUpdateView, may show it again with a new role.
                layoutSubmit.setVisibility(View.GONE);


                // Assumes a stored record exists whenever the activity reports a completed
                // pre-registration; an empty list throws and skips the rest of this setup.
                AegrotatDatum aegrotatData = aegrotatDataResponse.getAegrotatData().get(0);
                // Reformats the stored date into the "dd-MMM-yyyy" pattern used for new requests.
                String dateOfApplication = DateUtils.getLabelDate(aegrotatData.getDateOfApplication(), false, "dd-MMM-yyyy", true);
                String reasonForApplication = aegrotatData.getReasonForApplication();
                String comments = aegrotatData.getComments();

                if(!Utils.isNull(dateOfApplication))
                    etDateOfApplication.setText(dateOfApplication);
                if(!Utils.isNull(reasonForApplication))
                    etReason.setText(reasonForApplication);
                if(!Utils.isNull(comments))
                    etComments.setText(comments);

                String seletedIntakeId = aegrotatData.getIntakeId() + "";
                String examTypeId = aegrotatData.getFinalExaminationTypeId() + "";
                String supplyExamTypeId = aegrotatData.getSuppExaminationTypeId() + "";

                if (seletedIntakeId != null && seletedIntakeId.trim().length() > 0) {
                    for (int i = 0; i < aegrotatDataResponse.getIntakeDDl().size(); i++) {
                        if (aegrotatDataResponse.getIntakeDDl().get(i).getIntakeId().equalsIgnoreCase(seletedIntakeId)) {
                            // The intake watcher is already attached, so this text change runs
                            // setExamTypeDetails, which requests exam types with no preselected
                            // id; the calls below then request each level with the stored ids.
                            tvIntake.setText(aegrotatDataResponse.getIntakeDDl().get(i).getIntake());
                        }
                    }
                }


                // All three levels are requested at once, each with the stored ids, rather than
                // waiting for each lower selection to be made.
                activity.getExamTypesData(seletedIntakeId, examTypeId);
                activity.getSupplyExamTypesData(seletedIntakeId, examTypeId, supplyExamTypeId);
                activity.getAegrotatModulesData(seletedIntakeId, examTypeId, supplyExamTypeId);

                // An existing request's date, reason and comments can no longer be edited; they
                // are dimmed as well.
                setEnabled(etDateOfApplication, false);
                setEnabled(etReason, false);
                setEnabled(etComments, false);


                // Lists the request's documents and, if a local pro forma is present, turns the
                // button into its viewer.
                updateSupportingDocsView();
                setUpdateProformaView();
            }
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Rebuilds the document list from the activity's media map each time, so repeated calls
     * replace rows instead of adding to them.
     */
    protected void updateSupportingDocsView() {
        try {
            linearDocuments.removeAllViews();

            SimpleArrayMap<String, SpecialRequestMediaModel> mediaArrayMap = activity.getMedia();
            for (int i = 0; i < mediaArrayMap.size(); i++) {
                final SpecialRequestMediaModel model = mediaArrayMap.valueAt(i);
                SpannableString fileName = getSpannableString(model, model.getDocumentType());
                // Entries without any path and the pro forma are left out, as the pro forma is
                // reached through the save button instead.
                if (fileName == null || (model.getDocumentType().equalsIgnoreCase(AegrotatActivity.PROFORMA)))
                    continue;

                View view = getLayoutInflater().inflate(R.layout.file_picker_list_item, null);
                ImageView imageView = view.findViewById(R.id.file_picker_image);

                TextView textView = view.findViewById(R.id.file_picker_text);
                // The row text carries the document type id as its tag.
                textView.setTag(model.getDocumentTypeId());
                textView.setText(fileName);
                TextView doc_description = view.findViewById(R.id.doc_description);

                // A description is shown only when it is non-empty and not the text "null".
                if (model.getDocDescription() != null && !model.getDocDescription().equals("") &&
                        !model.getDocDescription().equalsIgnoreCase("null")) {
                    doc_description.setVisibility(View.VISIBLE);
                    doc_description.setText(model.getDocDescription());
                }


                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            String localMediaPath = model.getLocalMediaPath();
                            String serverImageUrl = model.getServerMediaPath();
                            // Tapping a row opens the local file when one exists, otherwise
                            // downloads the server copy with its type and type id.
                            if (!Utils.isaNull(localMediaPath)) {
                                activity.viewMedia(localMediaPath, model.getDocumentType());
                            } else if (!Utils.isaNull(serverImageUrl)) {
                                activity.downloadMedia(serverImageUrl, model.getDocumentType(), model.getDocumentTypeId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                linearDocuments.addView(view);
            }
            // Resets the spinner to the placeholder after each rebuild, so a new upload needs a
            // fresh document type choice.
            spDocumentType.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a blue, bold, underlined label from the document type plus the file extension, or
     * returns null when the model has no local or server path.
     */
    private SpannableString getSpannableString(SpecialRequestMediaModel model, String type) {
        SpannableString spannableString = null;
        try {

            // The local path is preferred; the server path is the fallback.
            String filePath = model != null ? model.getLocalMediaPath() : null;
            if (Utils.isaNull(filePath) && model != null)
                filePath = model.getServerMediaPath();

            if (!Utils.isaNull(filePath)) {
                String ext = ".png";
                // The extension is everything from the last dot; a path ending in "scan.pdf" with
                // type "ID" gives "ID.pdf", and a path with no dot gives "ID.png".
                if (filePath.contains("."))
                    ext = filePath.substring(filePath.lastIndexOf("."));

                spannableString = new SpannableString(type + ext);
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Only a pro forma with a local path turns the button into the invoice viewer; its click
     * handler can still download a server copy if the local path is later gone.
     */
    protected void setUpdateProformaView() {
        try {
            if (activity != null && activity.isCompletedPreRegistration()) {
                SpecialRequestMediaModel specialRequestMediaModel = activity.getMedia(AegrotatActivity.PROFORMA);
                String proformaPath = specialRequestMediaModel != null ? specialRequestMediaModel.getLocalMediaPath() : null;

                if (!Utils.isaNull(proformaPath)) {
                    layoutSubmit.setVisibility(View.VISIBLE);
                    // The tag change makes the save click handler open the invoice rather than
                    // save.
                    tvSave.setText("VIEW PRO FORMA INVOICE");
                    tvSave.setTag(VIEW_PROFORMA);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Remembers which dropdown launched the picker, so the shared result callback knows where to
     * write the chosen text.
     */
    MaterialTextView selectedDropdownView = null;
    /**
     * Registered in a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires; one launcher serves every dropdown.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            if (result.getData() != null) {
                                GeneralListItemModel generalListItemModel = result.getData().getParcelableExtra("GeneralModel");
                                if (generalListItemModel != null) {

                                    if (selectedDropdownView != null) {
                                        // Writing the text fires that view's watcher, which moves
                                        // the cascade on to the next level.
                                        selectedDropdownView.setText(generalListItemModel.getListItemText());
                                        if (selectedDropdownView.getText().toString().length() != 0) {
                                            // A non-empty choice swaps in the normal spinner
                                            // background, removing any error background set by
                                            // validation, and clears the compound drawables.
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
     * Every caller here passes isListForm false, so the item count alone picks between a popup
     * menu and the list activity.
     */
    private void setDropdownOnClickListener(final String title, MaterialTextView materialTextView, final ArrayList<GeneralListItemModel> generalListItemModelArrayList, final boolean isSortData, final boolean isListForm) {
        materialTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    selectedDropdownView = (MaterialTextView) view;
                    // Fewer than 15 items use an in-place menu; for example 10 intakes show a
                    // popup, while 20 open GeneralListActivity.
                    if (generalListItemModelArrayList.size() < 15 && !isListForm)
                        UiUtility.selectGeneralListMenuItem(context, selectedDropdownView, generalListItemModelArrayList);
                    else {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);

                            // More than 30 items are handed over through the application object
                            // instead of the intent; otherwise any list held there is cleared and
                            // the items go in the intent extra.
                            if (generalListItemModelArrayList.size() > 30) {
                                ((MainApplication) (getActivity().getApplication())).setHugeData(generalListItemModelArrayList);
                            } else {
                                ((MainApplication) (getActivity().getApplication())).setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", generalListItemModelArrayList);
                            }

                            // The title and sorting flag go with the intent in both cases; the
                            // chosen item returns through generalListActivityResultLauncher.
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
     * Text treated as "nothing chosen" in dropdown views, compared ignoring case.
     */
    public static final String SELECT = "Select";

    /**
     * A dropdown is invalid when blank or showing "Select"; the error background it gets is
     * replaced once a value is picked through the list activity.
     */
    private boolean isValidSpinnerData(MaterialTextView selectedMaterialTextView) {
        boolean isValid = true;
        try {
            String selectedText = selectedMaterialTextView.getText().toString().trim();
            if (selectedText.equalsIgnoreCase(SELECT) || selectedText.length() < 1) {
                selectedMaterialTextView.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                isValid = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    private void setEnabled(MaterialTextView materialTextView, boolean isEnable) {
        materialTextView.setEnabled(isEnable);

        // Alpha is reset to full first, so re-enabling a view also undoes the dimming.
        materialTextView.setAlpha(1f);
        if (!isEnable)
            materialTextView.setAlpha(0.7f);
    }

    private void setEnabled(EditText editText, boolean isEnable) {
        editText.setEnabled(isEnable);

        editText.setAlpha(1f);
        if (!isEnable)
            editText.setAlpha(0.7f);
    }

    /**
     * Only text views and edit texts are checked; any other view type passes, which is why the
     * image view is validated separately through the media count.
     */
    private boolean isValidEditTextData(View view) {
        boolean isValid = true;
        try {
            if (view instanceof MaterialTextView && ((MaterialTextView) view).getText().toString().trim().length() < 1) {
                view.setBackgroundResource(R.drawable.error_style);
                isValid = false;
            } else if (view instanceof EditText && ((EditText) view).getText().toString().trim().length() < 1) {
                view.setBackgroundResource(R.drawable.error_style);
                isValid = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

}
