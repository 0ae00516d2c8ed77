/*
 * Runs a student's deferral request form: it parses the deferral info JSON passed in its
 * arguments, fills student details, and drives a chain of dropdowns from semester-or-year mode to
 * deferral period, then preferred intake, then the module list. Each dropdown change asks the
 * hosting DeferralActivity to fetch the next data set, and the activity calls back into
 * setDeferralPreferredIntake and setDeferralModules(String). Text watchers on the dropdown views
 * clear every downstream choice, so the cascade stays consistent. On save, validated fields and
 * the checked module rows become a HeaderDetails/RegistrationRequestModules entity that is
 * serialised and handed to the activity. When the activity reports an already completed request,
 * the form is pre-filled from the stored deferral data.
 */
package com.pelratec.mancosa.ui.specialRequests.Deferral;

import android.annotation.SuppressLint;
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralModulesResponse.AssessmentIntake;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralModulesResponse.DefferalModule;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralModulesResponse.GetDeferralModulesResponse;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.DeferralDatum;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.DeferralSemYear;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.DocumentTypeDDL;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.GetDefferalInfoResponse;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.PreferredNewIntake;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.SemesterDDL;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.StudentInfo;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.YearDDL;
import com.pelratec.mancosa.models.SpecialRequest.deferral.post.SaveDeffRequest.HeaderDetails;
import com.pelratec.mancosa.models.SpecialRequest.deferral.post.SaveDeffRequest.MainEntity;
import com.pelratec.mancosa.models.SpecialRequest.deferral.post.SaveDeffRequest.RegistrationRequestModule;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that must be hosted by DeferralActivity, because nearly every step casts getActivity()
 * or context to it. The parsed info response is the shared source for all dropdown lists and
 * lookups.
 */
public class DeferralFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the raw deferral info JSON for onCreate to parse.
     */
    private static final String ARG_JSON_DATA = "json_data";
    private String jsonObject;

    /**
     * Parsed deferral info shared by every method. It supplies student info, dropdown lists,
     * document types and any existing deferral record. setDeferralPreferredIntake replaces its
     * preferred intake list at runtime.
     */
    GetDefferalInfoResponse defferalInfoResponse;

    private View rootView;
    private Context context;
    private StudentDetailsModel studentDetails;

    private UserProfileModel userProfileModel = null;

    private MaterialTextView tvRegistrationNumber;
    private MaterialTextView tvCurrentIntake;
    private MaterialTextView tvLearningMode;
    private MaterialTextView tvMethodOfTeaching;
    private MaterialTextView tvCampus;
    private MaterialTextView tvYearOfProgramme;
    private MaterialTextView tvCell;
    private MaterialTextView tvEmail;
    private MaterialTextView tvDeferralSemYear;
    private MaterialTextView tvDeferralYearData;
    private EditText etDateOfApplication;
    private EditText etReason;
    private LinearLayout linearDeferralYear;
    private MaterialTextView tvDeferralYear;
    private MaterialTextView tvPreferredNewIntake;
    private CheckBox cbAcknowledge;
    private CheckBox cbAcceptTerms;


    private LinearLayout linearDeferralModules;

    private AppCompatSpinner spDocumentType;

    ImageView ivImageDocument;
    LinearLayout linearDocuments;

    //footer
    LinearLayout layoutSubmit;
    MaterialTextView tvSave;
    ScrollView scrollView;

    /**
     * Deferral id sent with the save request. It stays "0" unless setUI finds an existing deferral
     * record with a usable id.
     */
    private String reRegistrationServerId = "0";
    private boolean isClickable = true;

    /**
     * Key passed to the activity so it can load the terms text for this request type.
     */
    public static final String DEFERRAL = "Deferral";
    /**
     * Placeholder text that isValidSpinnerData treats the same as an empty selection.
     */
    public static final String SELECT = "Select";
    /**
     * Display values of the semester-or-year dropdown. The watchers, saveData and the module and
     * intake requests compare against them case-insensitively.
     */
    public static final String SEM = "Semester";
    public static final String YEAR = "Year";
    /**
     * Codes sent to the server: "S" or "Y" for the deferral mode, and "0" for whichever of year or
     * semester does not apply.
     */
    public static final String SEM_OR_YEAR_S = "S";
    public static final String SEM_OR_YEAR_Y = "Y";
    public static final String SEM_OR_YEAR_NULL_VAL = "0";

    /**
     * Last parsed module response. saveData reads its assessment intakes to turn each row's chosen
     * intake name back into an id.
     */
    GetDeferralModulesResponse getDeferralModules;

    /**
     * Intake options for the per-module new-intake dropdowns. They are set before the rows are
     * built, so bindIntakes sees the current list.
     */
    private List<AssessmentIntake> deferralModulesAssessmentIntakes;

    /**
     * Parses the JSON argument once. If parsing throws, the exception is only printed and
     * defferalInfoResponse stays null for the rest of the lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                jsonObject = getArguments().getString(ARG_JSON_DATA);
                defferalInfoResponse = JsonObjectParser.fetchGetDefferalInfoRequest(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Order matters here: getUserData must run before setUI, because setUI reads studentDetails.
     * setRegistrationData runs last, because it writes into views that setUI looks up and wires.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_deferral, container, false);

        try {
            this.context = getActivity();

            getUserData();

            setUI();
            setRegistrationData();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Finds every view and installs all listeners. The three dropdown watchers come from
     * bindSemYearData, and both the upload and save click handlers are set here. It also fills
     * student details from local storage and from the info response, and records any existing
     * deferral id. Any exception stops the remaining setup silently.
     */
    private void setUI() {
        try {
            scrollView = rootView.findViewById(R.id.scrollView);
            // Student Details
            tvRegistrationNumber = rootView.findViewById(R.id.tvRegistrationNumber);
            tvCurrentIntake = rootView.findViewById(R.id.tvCurrentIntake);
            tvLearningMode = rootView.findViewById(R.id.tvLearningMode);
            tvMethodOfTeaching = rootView.findViewById(R.id.tvMethodOfTeaching);
            tvCampus = rootView.findViewById(R.id.tvCampus);
            tvYearOfProgramme = rootView.findViewById(R.id.tvYearOfProgramme);
            tvCell = rootView.findViewById(R.id.tvCell);
            tvEmail = rootView.findViewById(R.id.tvEmail);
            etDateOfApplication = rootView.findViewById(R.id.etDateOfApplication);

            // Deferral Personal info
            linearDeferralYear = rootView.findViewById(R.id.linearDeferralYear);
            tvDeferralYear = rootView.findViewById(R.id.tvDeferralYear);
            tvPreferredNewIntake = rootView.findViewById(R.id.tvPreferredNewIntake);
            tvDeferralSemYear = rootView.findViewById(R.id.tvDeferralSemYear);
            tvDeferralYearData = rootView.findViewById(R.id.tvDeferralYearData);
            // The period row and the module list start hidden. The sem/year watcher reveals the
            // first, and setDeferralModules reveals the second once rows exist.
            linearDeferralYear.setVisibility(View.GONE);

            // Deferral Modules
            linearDeferralModules = rootView.findViewById(R.id.linearDeferralModules);
            linearDeferralModules.setVisibility(View.GONE);


            etReason = rootView.findViewById(R.id.etReason);
            Utils.editTextOnTouchFocusable(context, etReason);
            Utils.etTextChangeListenerAegrotat(etReason);

            bindPreferredIntakes();
            bindSemYearData();

            // footer
            tvSave = rootView.findViewById(R.id.tvSave);

            // footer
            layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
            layoutSubmit.setVisibility(View.VISIBLE);
            // Tag read by the save click handler. In completed mode only the "view_proforma" and
            // "update_data" tags trigger an action, compared case-insensitively.
            tvSave.setTag("SAVE_DATA");

            // Document Upload
            spDocumentType = rootView.findViewById(R.id.spDocumentType);
            ivImageDocument = rootView.findViewById(R.id.ivImageDocument);
            linearDocuments = rootView.findViewById(R.id.linearDocuments);

            cbAcknowledge = rootView.findViewById(R.id.cbAcknowledge);
            cbAcceptTerms = rootView.findViewById(R.id.cbAcceptTerms);

            LinearLayout llCounselorComments = rootView.findViewById(R.id.llCounselorComments);
            MaterialTextView tvCounselorComments = rootView.findViewById(R.id.tvCounselorComments);

            bindDocumentTypes(spDocumentType);


            // Maps the spinner's selected label back to its document type id by case-insensitive
            // name match; the last match wins. The placeholder entry has no id, so it yields an
            // empty id and a toast instead of an upload.
            ivImageDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String docType = spDocumentType.getSelectedItem().toString();
                        String docTypeId = "";
                        for (int i = 0; i < defferalInfoResponse.getDocumentTypeDDL().size(); i++) {
                            if (docType.equalsIgnoreCase(defferalInfoResponse.getDocumentTypeDDL().get(i).getUploadDocumentType())) {
                                docTypeId = defferalInfoResponse.getDocumentTypeDDL().get(i).getUploadDocumentTypeId();
                            }
                        }
                        if (docTypeId.trim().length() < 1) {
                            MainApplication.showShortToast(context, "Please select document type..");
                            return;
                        }
                        ((DeferralActivity) getActivity()).selectAndUploadAttachment(ivImageDocument, docType, docTypeId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Defaults the application date to today, formatted with the same "dd-MMM-yyyy"
            // pattern used for stored request dates.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String currentDate = dateFormat.format(new Date());
            etDateOfApplication.setText("" + currentDate);
            Utils.etTextChangeListenerAegrotat(etDateOfApplication);
            // The date field is shown disabled at 0.7 alpha. Android does not deliver clicks to a
            // disabled view, so the date picker listener below only fires if the field is enabled
            // again.
            setEnabled(etDateOfApplication, false);

            etDateOfApplication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.showDatePickerDialogWithMaxDate(context, etDateOfApplication);
                }
            });


            // Builds the header text "regNo - Name Surname" followed by the programme on a new
            // line. Each name is lowercased and its first character uppercased, so "SMITH" becomes
            // "Smith". Empty or null parts become empty strings.
            if (studentDetails != null) {
                try {
                    String studentName = "";
                    String studentSurname = "";
                    String reg_number = "";

                    if (studentDetails.getFirstName() != null && studentDetails.getFirstName().trim().length() > 0) {
                        String stuName = studentDetails.getFirstName().trim().toLowerCase();
                        studentName = stuName.replaceFirst(Character.toString(stuName.charAt(0)), Character.toString(Character.toUpperCase(stuName.charAt(0))));
                    }
                    if (studentDetails.getSurname() != null && studentDetails.getSurname().trim().length() > 0) {
                        String stuSurname = studentDetails.getSurname().trim().toLowerCase();
                        studentSurname = stuSurname.replaceFirst(Character.toString(stuSurname.charAt(0)), Character.toString(Character.toUpperCase(stuSurname.charAt(0))));
                    }
                    if (studentDetails.getRegistrationNumber() != null && studentDetails.getRegistrationNumber().trim().length() > 0) {
                        reg_number = "" + studentDetails.getRegistrationNumber();
                    }

                    tvRegistrationNumber.setText("" + reg_number + " - " + studentName + " " + studentSurname + "\n" + studentDetails.getProgram());

                    String email = studentDetails.getEmail() != null ? studentDetails.getEmail().toString().trim() : null;
                    if (email != null && email.length() >= 1) {
                        tvEmail.setText("" + email);
                    }
                    String cellNo = studentDetails.getCell().toString().trim();
                    if (cellNo != null && cellNo.length() >= 1) {
                        tvCell.setText("" + cellNo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only the first StudentInfo entry is used. Null-like values leave the current text
            // untouched.
            if (defferalInfoResponse.getStudentInfo() != null && !defferalInfoResponse.getStudentInfo().isEmpty()) {
                StudentInfo studentInfo = defferalInfoResponse.getStudentInfo().get(0);
                if (!Utils.isNull(studentInfo.getCurrentInatake())) {
                    tvCurrentIntake.setText(studentInfo.getCurrentInatake());
                }
                if (!Utils.isNull(studentInfo.getYearofprogram())) {
                    tvYearOfProgramme.setText(studentInfo.getYearofprogram());
                }
                if (!Utils.isNull(studentInfo.getLearningMode())) {
                    tvLearningMode.setText(studentInfo.getLearningMode());
                }
                if (!Utils.isNull(studentInfo.getMethodOfTeaching())) {
                    tvMethodOfTeaching.setText(studentInfo.getMethodOfTeaching());
                }
                if (!Utils.isNull(studentInfo.getCampusName())) {
                    tvCampus.setText(studentInfo.getCampusName());
                }
                // Counselor comments appear only for a completed request that the server marks as
                // editable by the student ("Y").
                if (((DeferralActivity) getActivity()).isCompletedPreRegistration() && "Y".equalsIgnoreCase(studentInfo.getAllowEditTheRequestByStudent())) {
                    llCounselorComments.setVisibility(View.VISIBLE);
                    if (!Utils.isNull(studentInfo.getRecruiterCommentsOnRequest())) {
                        tvCounselorComments.setText(studentInfo.getRecruiterCommentsOnRequest());
                    }
                }
            }

            // The save button disables itself first and is re-enabled two seconds later by
            // postDelayEnableView, which blocks repeated taps. In completed mode the tag chooses
            // the action: view the pro forma (local file first, else download it) or validate and
            // resubmit. In new mode it always validates and then saves.
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DeferralActivity deferralActivity = ((DeferralActivity) getActivity());
                        setEnabled(tvSave, false);
                        if (deferralActivity != null && deferralActivity.isCompletedPreRegistration()) {
                            String caseCheck = "" + tvSave.getTag();
                            if (caseCheck.equalsIgnoreCase("view_proforma")) {
                                String filePath = null;
                                SpecialRequestMediaModel specialRequestMediaModel = deferralActivity.getMedia(DeferralActivity.PROFORMA);
                                if (specialRequestMediaModel != null) {
                                    filePath = specialRequestMediaModel.getLocalMediaPath();
                                    String fileServerPath = specialRequestMediaModel.getServerMediaPath();

                                    if (filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")) {
                                        deferralActivity.viewMedia(filePath, DeferralActivity.PROFORMA);
                                    } else if (fileServerPath != null && !fileServerPath.equalsIgnoreCase("") && !fileServerPath.equalsIgnoreCase("null")) {
                                        deferralActivity.downloadMedia(fileServerPath, DeferralActivity.PROFORMA, "0");
                                    }
                                }
                            }

                            if (caseCheck.equalsIgnoreCase("update_data")) {
                                boolean isValid = isValidData1();
                                if (isValid) {
                                    saveData();
                                } else {
                                    postDelayEnableView(tvSave);
                                    return;
                                }
                            }
                        } else {
                            boolean isValid = isValidData1();
                            if (isValid) {
                                saveData();
                            } else {
                                postDelayEnableView(tvSave);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postDelayEnableView(tvSave);
                }
            });


            // An existing deferral record supplies the id for the save request, so a resubmission
            // targets that record instead of id "0".
            List<DeferralDatum> deferralData = defferalInfoResponse.getDeferralData();
            if (deferralData.size() > 0) {
                if (deferralData.get(0).getDeferralId() != null && !deferralData.get(0).getDeferralId().equalsIgnoreCase("null")) {
                    reRegistrationServerId = deferralData.get(0).getDeferralId();
                }
            }

            MaterialTextView tvAcceptTerms = rootView.findViewById(R.id.tvAcceptTerms);
            ((DeferralActivity) getActivity()).setTermsAndConditions(DEFERRAL, tvAcceptTerms);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the document type spinner with a placeholder followed by every non-null type name.
     * Choosing a type that already has an uploaded media entry opens a replace confirmation.
     * Cancel resets the spinner to the placeholder; OK only closes the dialog and keeps the
     * selection, so the next image tap uploads that type again.
     */
    private void bindDocumentTypes(Spinner spinner) {
        try {
            List<String> spinnerArray = new ArrayList<String>();
            spinnerArray.add("Select Document Type");
            for (int i = 0; i < defferalInfoResponse.getDocumentTypeDDL().size(); i++) {
                if (defferalInfoResponse.getDocumentTypeDDL().get(i).getUploadDocumentType() != null) {
                    spinnerArray.add(defferalInfoResponse.getDocumentTypeDDL().get(i).getUploadDocumentType());
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, spinnerArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                    try {
                        String newDocType = parent.getItemAtPosition(i).toString();

                        String docTypeId = "";
                        for (int m = 0; m < defferalInfoResponse.getDocumentTypeDDL().size(); m++) {
                            if (newDocType.equalsIgnoreCase(defferalInfoResponse.getDocumentTypeDDL().get(m).getUploadDocumentType())) {
                                docTypeId = defferalInfoResponse.getDocumentTypeDDL().get(m).getUploadDocumentTypeId();
                            }
                        }

                        // The placeholder, or a name with no matching id, ends here without
                        // checking for duplicates.
                        if (docTypeId.trim().length() < 1) {
                            return;
                        }

                        SimpleArrayMap<String, SpecialRequestMediaModel> uploadedMediaMap = ((DeferralActivity) getActivity()).getMedia();
                        for (int a = 0; a < uploadedMediaMap.size(); a++) {
                            String mapDocTypeId = uploadedMediaMap.valueAt(a).getDocumentTypeId();
                            if (mapDocTypeId.equalsIgnoreCase(docTypeId)) {
                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                Rect displayRectangle = new Rect();
                                Window window = getActivity().getWindow();
                                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View layout = inflater.inflate(R.layout.pre_registration_document_conformation, null);
                                // Sizes the dialog to 85% of the visible window width, for example
                                // 918 px on a 1080 px wide frame.
                                layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
                                dialog.setContentView(layout);

                                dialog.setCancelable(false);

                                try {
                                    if (dialog.getWindow() != null) {
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                ImageView imgStudent = dialog.findViewById(R.id.imgStudent);
                                imgStudent.setVisibility(View.GONE);

                                MaterialTextView tvLabelUploadDocument = dialog.findViewById(R.id.tvUploadDocument);
                                tvLabelUploadDocument.setText("Type of document already existed. Replace the Document?");

                                MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
                                MaterialButton btnSend = dialog.findViewById(R.id.btnSend);
                                btnSend.setText("OK");

                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        spinner.setSelection(0);
                                        dialog.dismiss();
                                    }
                                });

                                btnSend.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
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

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and sends the save payload. Header fields come from the first StudentInfo entry, the
     * form fields and the chosen preferred intake id. Each checked module row becomes a
     * RegistrationRequestModule. It stops without sending if a row has no valid new intake or if
     * no row is checked.
     */
    private void saveData() {
        try {
            ArrayList<RegistrationRequestModule> registrationRequestModuleArrayList = new ArrayList<>();

            String assessmentIntakeCode = "";
            if (!Utils.isNull(defferalInfoResponse.getStudentInfo().get(0).getAssessmentIntakeCode())) {
                assessmentIntakeCode = defferalInfoResponse.getStudentInfo().get(0).getAssessmentIntakeCode();
            }
            String semester = "";
            if (!Utils.isNull(defferalInfoResponse.getStudentInfo().get(0).getSemester())) {
                semester = defferalInfoResponse.getStudentInfo().get(0).getSemester();
            }
            String workStatus = "";
            if (!Utils.isNull(defferalInfoResponse.getStudentInfo().get(0).getWorkStatus())) {
                workStatus = defferalInfoResponse.getStudentInfo().get(0).getWorkStatus();
            }
            String intakeCode = "";
            if (!Utils.isNull(defferalInfoResponse.getStudentInfo().get(0).getIntakeCode())) {
                intakeCode = defferalInfoResponse.getStudentInfo().get(0).getIntakeCode();
            }

            // The period text has the form "Label N", as built by bindSemesters and bindYears, so
            // splitting on a space gives the number at index 1. For example, "Semester 2" gives
            // "2".
            String dateOfApplication = etDateOfApplication.getText().toString().trim();
            String reason = etReason.getText().toString().trim();
            String modeType = tvDeferralSemYear.getText().toString();
            String year = tvDeferralYearData.getText().toString();
            String[] yearSplit = year.split(" ");
            String preferredIntake = tvPreferredNewIntake.getText().toString();
            String preferredIntakeId = "";
            // Resolves the preferred intake name back to its id by case-insensitive match over the
            // current list. If no name matches, an empty id is sent.
            for (int i = 0; i < defferalInfoResponse.getPreferredNewIntake().size(); i++) {
                if (defferalInfoResponse.getPreferredNewIntake().get(i).getIntake().equalsIgnoreCase(preferredIntake)) {
                    preferredIntakeId = defferalInfoResponse.getPreferredNewIntake().get(i).getIntakeId();
                }
            }

            String DeferralForYearOrSem = "";
            String DeferralYear = "";
            String DeferralSem = "";


            // Exactly one of year or semester carries the number, and the other is "0". For
            // example, mode "Semester" with "Semester 2" gives S, year "0", semester "2".
            if (modeType.equalsIgnoreCase(SEM)) {
                DeferralForYearOrSem = SEM_OR_YEAR_S;
                DeferralYear = SEM_OR_YEAR_NULL_VAL;
                DeferralSem = yearSplit[1];
            }
            if (modeType.equalsIgnoreCase(YEAR)) {
                DeferralForYearOrSem = SEM_OR_YEAR_Y;
                DeferralYear = yearSplit[1];
                DeferralSem = SEM_OR_YEAR_NULL_VAL;
            }

            HeaderDetails headerDetails = new HeaderDetails();
            headerDetails.setMode("savedeff");
            headerDetails.setDeferralId("" + reRegistrationServerId);
            headerDetails.setRegistrationNumber("" + studentDetails.getRegistrationNumber());
            headerDetails.setDateOfRequest("" + dateOfApplication);
            headerDetails.setReasonForRequest("" + reason);
            headerDetails.setDeferralForYearOrSem("" + DeferralForYearOrSem);
            headerDetails.setDeferralYear("" + DeferralYear);
            headerDetails.setDeferralSemester("" + DeferralSem);
            headerDetails.setPreferredIntakeId("" + preferredIntakeId);
            headerDetails.setOtpid("");
            headerDetails.setAssessmentIntakeCode(assessmentIntakeCode);
            headerDetails.setSemester(semester);
            headerDetails.setWorkStatus(workStatus);
            headerDetails.setIntakeCode(intakeCode);

            // Only inflated module rows carry this tag, so any other child of the container is
            // ignored.
            for (int i = 0; i < linearDeferralModules.getChildCount(); i++) {
                View view = linearDeferralModules.getChildAt(i);
                String viewTag = "" + view.getTag();

                if (viewTag.equals("TAG_SELECTED_MODULE")) {
                    MaterialTextView tvYear = view.findViewById(R.id.tvYear);
                    MaterialTextView tvSemester = view.findViewById(R.id.tvSemester);
                    MaterialTextView tvModule = view.findViewById(R.id.tvModule);
                    MaterialTextView tvIntake = view.findViewById(R.id.tvIntake);
                    MaterialTextView tvNewIntakeIndex = view.findViewById(R.id.tvNewIntakeId);
                    MaterialTextView tvIntakeProgramIndex = view.findViewById(R.id.tvIntakeProgramId);
                    MaterialTextView tvModuleTypeIndex = view.findViewById(R.id.tvModuleType);
                    MaterialTextView tvComment = view.findViewById(R.id.tvComment);
                    MaterialTextView tvNewIntake = view.findViewById(R.id.tvNewIntake);
                    LinearLayout linearDeferralModule = view.findViewById(R.id.linearDeferralModule);
                    CheckBox cbDeferralSelectedModule = view.findViewById(R.id.cbDeferralSelectedModule);

                    if (cbDeferralSelectedModule.isChecked()) {
                        String selectedModule = "" + tvModule.getTag(R.id.moduleId);
                        String selectedNewIntake = tvNewIntake.getText().toString();
                        String newIntakeId = "";
                        // Looks the row's chosen intake name up among the assessment intakes to
                        // get its id. An empty result means no valid intake was chosen.
                        for (int j = 0; j < getDeferralModules.getAssessmentIntake().size(); j++) {
                            if (getDeferralModules.getAssessmentIntake().get(j).getIntake().equalsIgnoreCase(selectedNewIntake)) {
                                newIntakeId = getDeferralModules.getAssessmentIntake().get(j).getIntakeId();
                            }
                        }

                        // Resets the row's error styling before the check, so a row fixed since
                        // the last attempt no longer shows the warning.
                        linearDeferralModule.setBackground(ContextCompat.getDrawable(context, R.drawable.pre_registration_style));
                        tvComment.setText("");
                        tvComment.setVisibility(View.GONE);

                        // The first row without an intake is highlighted and the whole save is
                        // abandoned. Rows already collected are discarded.
                        if (newIntakeId.trim().length() < 1) {
                            MainApplication.showShortToast(context, tvModule.getText() + "\n\n" + "Please select intake.");
                            linearDeferralModule.setBackgroundColor(getResources().getColor(R.color.about_app_color));
                            tvComment.setText("New intake required (*)");
                            tvComment.setTextColor(getResources().getColor(R.color.red));
                            tvComment.setVisibility(View.VISIBLE);
                            tvComment.setPadding(0, 3, 5, 5);
                            return;
                        }

                        RegistrationRequestModule registrationRequestModule = new RegistrationRequestModule();
                        registrationRequestModule.setYearOfProgram("" + tvYear.getText());
                        registrationRequestModule.setSemester("" + tvSemester.getText());
                        registrationRequestModule.setModuleId(selectedModule);

                        // The current intake id is the same for every row, because it comes from
                        // the first StudentInfo entry.
                        String CurrentIntakeId = "";
                        if (defferalInfoResponse.getStudentInfo() != null) {
                            StudentInfo studentInfo = defferalInfoResponse.getStudentInfo().get(0);
                            if (studentInfo != null) {
                                CurrentIntakeId = "" + studentInfo.getCurrentIntakeId();
                            }
                        }

                        registrationRequestModule.setCurrentIntakeId("" + CurrentIntakeId);
                        registrationRequestModule.setNewIntakeId("" + newIntakeId);
                        registrationRequestModule.setIntakeProgramId("" + tvIntakeProgramIndex.getText());
                        registrationRequestModule.setModuleType("" + tvModuleTypeIndex.getText());
                        registrationRequestModuleArrayList.add(registrationRequestModule);
                    }
                }
            }

            if (registrationRequestModuleArrayList.size() < 1) {
                MainApplication.showShortToast(context, "Please select at least one module..");
                return;
            }

            MainEntity mainEntity = new MainEntity();
            // Lists the two data sections the payload contains, matching the header and module
            // list set just below.
            mainEntity.setDatanames("HeaderDetails,RegistrationRequestModules");
            mainEntity.setHeaderDetails(headerDetails);
            mainEntity.setRegistrationRequestModules(registrationRequestModuleArrayList);

            String deferralData = JsonObjectBuilder.getDeferralData(mainEntity);
            ((DeferralActivity) getActivity()).sendDeferralData(deferralData.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates only the dropdowns whose flags are true. The toast shows the first failing check's
     * message, and every failing view gets the error background. The scroll view moves to the
     * first failing view. The semester and year flags both check the same period view and differ
     * only in their message.
     */
    private boolean isValidData(boolean goodtoCheckPreferredIntake, boolean goodtoChecksemYear, boolean goodtoCheckSemester, boolean goodtoCheckYear) {
        boolean isValid = true;
        try {
            String message = "";
            List<View> viewList = new ArrayList<View>();

            if (goodtoCheckPreferredIntake) {
                if (!isValidSpinnerData(tvPreferredNewIntake)) {
                    message = "Please select Preferred New Intake..";
                    isValid = false;
                    viewList.add(tvPreferredNewIntake);
                }
            }

            if (goodtoChecksemYear) {
                if (!isValidSpinnerData(tvDeferralSemYear)) {
                    if (isValid) {
                        message = "Please select Deferral for Sem or Year..";
                    }
                    isValid = false;
                    viewList.add(tvDeferralSemYear);
                }
            }

            if (goodtoCheckSemester) {
                if (!isValidSpinnerData(tvDeferralYearData)) {
                    if (isValid) {
                        message = "Please select Deferral Semester..";

                    }
                    isValid = false;
                    viewList.add(tvDeferralYearData);
                }
            }

            if (goodtoCheckYear) {
                if (!isValidSpinnerData(tvDeferralYearData)) {
                    if (isValid) {
                        message = "Please select Deferral Year..";

                    }
                    isValid = false;
                    viewList.add(tvDeferralYearData);
                }
            }

            if (!isValid) {
                MainApplication.showShortToast(context, message);
                if (viewList.size() > 0) {
                    Utils.focusOnView(scrollView, viewList.get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Full validation before a save. It checks the date, the three dropdowns, the reason, at least
     * one uploaded document, and both checkboxes. Message and focus follow the first failure, in
     * that order. For example, with no reason entered and no upload, the reason message is shown
     * and the scroll goes to etReason.
     */
    private boolean isValidData1() {
        DeferralActivity deferralActivity = ((DeferralActivity) getActivity());
        boolean isValid = true;
        try {
            String message = "";
            List<View> viewList = new ArrayList<View>();

            if (!isValidEditTextData(etDateOfApplication)) {
                message = "Please select Date of Application..";
                isValid = false;
                viewList.add(etDateOfApplication);
            }

            if (!isValidSpinnerData(tvPreferredNewIntake)) {
                if (isValid) {
                    message = "Please select Preferred New Intake..";
                }
                isValid = false;
                viewList.add(tvPreferredNewIntake);
            }

            if (!isValidSpinnerData(tvDeferralSemYear)) {
                if (isValid) {
                    message = "Please select Deferral for Sem or Year..";
                }
                isValid = false;
                viewList.add(tvDeferralSemYear);
            }

            if (!isValidSpinnerData(tvDeferralYearData)) {
                if (isValid) {
                    message = "Please select Deferral Sem/ Year..";
                }
                isValid = false;
                viewList.add(tvDeferralYearData);
            }

            if (!isValidEditTextData(etReason)) {
                if (isValid) {
                    message = "Please enter reason..";
                }
                isValid = false;
                viewList.add(etReason);
            }

            if (deferralActivity.getMedia() == null || deferralActivity.getMedia().size() < 1) {
                if (isValid) {
                    message = "Please upload any one of the supporting document";
                }
                isValid = false;
                viewList.add(ivImageDocument);
            }

            if (!cbAcknowledge.isChecked()) {
                if (isValid) {
                    message = "Please Accept Acknowledge.";
                }
                isValid = false;
                viewList.add(cbAcknowledge);
            }

            if (!cbAcceptTerms.isChecked()) {
                if (isValid) {
                    message = "Please Accept Terms and Conditions.";
                }
                isValid = false;
                viewList.add(cbAcceptTerms);
            }

            if (!isValid) {
                MainApplication.showShortToast(context, message);
                if (viewList.size() > 0) {
                    Utils.focusOnView(scrollView, viewList.get(0));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isValid;
    }

    /**
     * Called by the activity with the raw module response. An empty response leaves the current
     * rows in place. Otherwise the old rows are cleared, and the assessment intakes are stored
     * before the rows are built, because each row's intake dropdown reads them.
     */
    protected void setDeferralModules(String response) {
        if (response != null && response.trim().length() > 0) {
            linearDeferralModules.removeAllViews();

            getDeferralModules = JsonObjectParser.fetchGetDeferralModules(response);

            List<DefferalModule> defferalModules = getDeferralModules.getDefferalModules();

            deferralModulesAssessmentIntakes = getDeferralModules.getAssessmentIntake();

            setDeferralModules(defferalModules);
        }
    }

    /**
     * Called by the activity with the preferred intake response. It replaces the info response's
     * intake list, or uses an empty list when the array is missing or empty, and then rebinds the
     * dropdown. A single returned intake is filled in directly, and the text watcher then requests
     * the modules.
     */
    protected void setDeferralPreferredIntake(String response) {
        try {
            if (response != null && response.trim().length() > 0) {
                JSONObject jsonObject = new JSONObject(response);
                if (JsonObjectParser.isContainsKey(jsonObject, "PreferredIntakeModeddl")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("PreferredIntakeModeddl");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        List<PreferredNewIntake> preferredNewIntakeList = JsonObjectParser.fetchDeferralPreferredIntake(jsonArray.toString());
                        Log.e("deferral", "" + preferredNewIntakeList.size());
                        defferalInfoResponse.setPreferredNewIntake(preferredNewIntakeList);
                        // The array was non-empty, so fewer than 2 means exactly one entry.
                        if (preferredNewIntakeList.size() < 2) {
                            if (preferredNewIntakeList.get(0).getIntake() != null) {
                                tvPreferredNewIntake.setText(preferredNewIntakeList.get(0).getIntake());
                            }
                        }
                    } else {
                        defferalInfoResponse.setPreferredNewIntake(new ArrayList<PreferredNewIntake>());
                    }
                    bindPreferredIntakes();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row per module. Every row starts checked, and the user cannot toggle it. Rows
     * marked disabled ("y") also grey out their checkbox and any preset intake. A non-null
     * existing-check message on the first module is shown in an OK dialog carrying an isUpdate
     * extra. An empty or null list hides the container.
     */
    private void setDeferralModules(List<DefferalModule> defferalModules) {
        if (defferalModules != null && defferalModules.size() > 0) {
            try {
                String existingCheckResult = defferalModules.get(0).getExistingCheckResult();
                if (!Utils.isaNull(existingCheckResult)) {
                    Intent intent = new Intent();
                    intent.putExtra("isUpdate", true);
                    String message = "Info\n\n " + existingCheckResult;
                    Utils.showDialogWithOkButton(getActivity(), message, true, intent);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            // In new mode, receiving modules makes the submit footer visible. In completed mode
            // the footer is controlled by setUpdateProformaView and setRegistrationUpdateView.
            if (!((DeferralActivity) getActivity()).isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < defferalModules.size(); i++) {
                linearDeferralModules.setVisibility(View.VISIBLE);

                try {
                    View deferralModulesView = getLayoutInflater().inflate(R.layout.activity_deferral_modules, null);
                    deferralModulesView.setTag("TAG_SELECTED_MODULE");

                    MaterialTextView tvYear = (MaterialTextView) deferralModulesView.findViewById(R.id.tvYear);
                    MaterialTextView tvSemester = (MaterialTextView) deferralModulesView.findViewById(R.id.tvSemester);
                    MaterialTextView tvModule = (MaterialTextView) deferralModulesView.findViewById(R.id.tvModule);
                    MaterialTextView tvIntake = (MaterialTextView) deferralModulesView.findViewById(R.id.tvIntake);
                    MaterialTextView tvNewIntakeIndex = (MaterialTextView) deferralModulesView.findViewById(R.id.tvNewIntakeId);
                    MaterialTextView tvIntakeProgramIndex = deferralModulesView.findViewById(R.id.tvIntakeProgramId);
                    MaterialTextView tvModuleTypeIndex = deferralModulesView.findViewById(R.id.tvModuleType);
                    MaterialTextView tvNewIntake = (MaterialTextView) deferralModulesView.findViewById(R.id.tvNewIntake);
                    CheckBox cbDeferralSelectedModule = deferralModulesView.findViewById(R.id.cbDeferralSelectedModule);

                    DefferalModule deferralModule = defferalModules.get(i);

                    tvYear.setText(deferralModule.getYearofprogram());
                    tvSemester.setText(deferralModule.getSemester());
                    // The module id is stored as a view tag keyed by R.id.moduleId, and saveData
                    // reads it back from the same key.
                    tvModule.setTag(R.id.moduleId, deferralModule.getModuleid());
                    tvModule.setText(deferralModule.getModulename());
                    tvIntake.setText(defferalInfoResponse.getStudentInfo().get(0).getCurrentInatake());
                    tvNewIntakeIndex.setText(deferralModule.getNewIntakeId());

                    tvIntakeProgramIndex.setText(deferralModule.getIntakeProgramId());
                    tvModuleTypeIndex.setText(deferralModule.getModuleType());

                    cbDeferralSelectedModule.setChecked(true);

                    if (deferralModule.getIsModuleDisable().equalsIgnoreCase("y")) {
                        cbDeferralSelectedModule.setEnabled(false);
                    }

                    cbDeferralSelectedModule.setClickable(false);

                    // Binds this row's intake dropdown before presetting its text.
                    bindIntakes(tvNewIntake);

                    // Presets the new intake by matching the module's intake id against the
                    // assessment intakes. Only a locked module's preset intake view is disabled.
                    for (int a = 0; a < deferralModulesAssessmentIntakes.size(); a++) {
                        if (deferralModulesAssessmentIntakes.get(a).getIntakeId().equalsIgnoreCase(deferralModule.getNewIntakeId())) {
                            tvNewIntake.setText(deferralModulesAssessmentIntakes.get(a).getIntake());
                            if (deferralModule.getIsModuleDisable().equalsIgnoreCase("y")) {
                                setEnabled(tvNewIntake, false);
                            }
                        }
                    }

                    linearDeferralModules.addView(deferralModulesView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            linearDeferralModules.setVisibility(View.GONE);
        }
    }

    /**
     * Disabled views are drawn at 0.7 alpha and enabled ones at full alpha. The dropdown watchers
     * use the disabled state as a one-shot flag: see bindSemYearData.
     */
    private void setEnabled(MaterialTextView view, boolean isEnable) {
        view.setEnabled(isEnable);
        view.setAlpha(1f);
        if (!isEnable) {
            view.setAlpha(0.7f);
        }
    }

    private void setEnabled(EditText view, boolean isEnable) {
        view.setEnabled(isEnable);
        view.setAlpha(1f);
        if (!isEnable) {
            view.setAlpha(0.7f);
        }
    }

    /**
     * Re-enables a disabled view after 2000 ms on the thread's looper; an enabled view is left
     * alone. The view must be a MaterialTextView, because the runnable casts to it.
     */
    private void postDelayEnableView(View textView) {
        if (!textView.isEnabled()) {
            // Create Handler instance
            Handler handler = new Handler();
            // Re-enable the view once the delay has passed
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    setEnabled((MaterialTextView) textView, true);
                }
            };
            // Execute the task after 2 seconds (2000 milliseconds) delay
            handler.postDelayed(runnable, 2000);
        }
    }

    /**
     * Same as the two-second version but with a caller-chosen delay, and any exception is
     * swallowed.
     */
    private void postDelayEnableView(View textView, long delayTime) {
        try {
            if (!textView.isEnabled()) {
                // Create Handler instance
                Handler handler = new Handler();
                // Re-enable the view once the delay has passed
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        setEnabled((MaterialTextView) textView, true);
                    }
                };
                // Execute the task after the given delay
                handler.postDelayed(runnable, delayTime);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Factory that stores the JSON in the arguments bundle, so onCreate can parse it again when
     * the fragment is recreated.
     */
    public static DeferralFragment newInstance(String jsonData) {
        DeferralFragment fragment = new DeferralFragment();
        Bundle args = new Bundle();
        args.putString(ARG_JSON_DATA, jsonData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switches the footer to an update action. The save handler matches the tag "UPDATE_DATA"
     * case-insensitively against "update_data".
     */
    protected void setRegistrationUpdateView() {
        DeferralActivity deferralActivity = ((DeferralActivity) getActivity());
        if (deferralActivity != null && deferralActivity.isCompletedPreRegistration()) {
            layoutSubmit.setVisibility(View.VISIBLE);
            tvSave.setText("Update Data");
            tvSave.setTag("UPDATE_DATA");
        }
    }

    /**
     * Thin wrapper over JSONObject.getString that throws JSONException if the field is missing.
     */
    public static String getString(String fieldName, JSONObject jsonObject)
            throws JSONException {
        return jsonObject.getString(fieldName);
    }

    /**
     * Loads the stored profile and keeps it only if it has a non-blank user name. That user name
     * then keys the lookup of studentDetails. If either step fails, the matching field stays null.
     */
    private void getUserData() {
        try {
            UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
            UserProfileModel userProfile = userProfileDataStore.getProfileData(context);
            if (userProfile != null && userProfile.getUserName() != null && userProfile.getUserName().trim().length() > 0) {
                this.userProfileModel = userProfile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.userProfileModel != null) {
                StudentDetailsDataStore studentDetailsDataStore = new StudentDetailsDataStore();
                this.studentDetails = studentDetailsDataStore.getData(context, this.userProfileModel.getUserName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the sem/year dropdown and installs the three cascade watchers. Picking a mode clears
     * the period, preferred intake and modules, then binds the matching period list. Picking a
     * period fetches preferred intakes. Picking an intake fetches modules. A watcher that finds
     * its view disabled only re-enables it and returns, so one programmatic setText on a disabled
     * view causes no cascade.
     */
    private void bindSemYearData() {
        try {
            if (defferalInfoResponse.getDeferralSemYearList() != null) {
                List<DeferralSemYear> deferralSemYearList = defferalInfoResponse.getDeferralSemYearList();
                ArrayList<GeneralListItemModel> deferralSemYearArray = new ArrayList<>();
                for (int i = 0; i < deferralSemYearList.size(); i++) {
                    GeneralListItemModel gList = new GeneralListItemModel(i, deferralSemYearList.get(i).getDeferralSemYear());
                    deferralSemYearArray.add(gList);
                }
                setDropdownOnClickListener("DeferralSemYear", tvDeferralSemYear, deferralSemYearArray, true, false);
            }

            tvDeferralSemYear.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String semYear = tvDeferralSemYear.getText().toString();

                        if (!tvDeferralSemYear.isEnabled()) {
                            setEnabled(tvDeferralSemYear, true);
                            return;
                        }

                        // Clearing the period and intake here also fires their watchers. Those
                        // react only to non-empty text, so clearing them triggers no request.
                        if (!isaNull(semYear)) {
                            linearDeferralModules.removeAllViews();
                            tvDeferralYearData.setText("");
                            tvPreferredNewIntake.setText("");

                            String selectedSemYear = tvDeferralSemYear.getText().toString();
                            if (selectedSemYear.equalsIgnoreCase(SEM)) {
                                linearDeferralYear.setVisibility(View.VISIBLE);
                                tvDeferralYear.setText("Deferral Semester");
                                bindSemesters();
                            }
                            if (selectedSemYear.equalsIgnoreCase(YEAR)) {
                                linearDeferralYear.setVisibility(View.VISIBLE);
                                tvDeferralYear.setText("Deferral Year");
                                bindYears();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            tvDeferralYearData.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!tvDeferralYearData.isEnabled()) {
                        setEnabled(tvDeferralYearData, true);
                        return;
                    }
                    // Clears the preferred intake before fetching a new list, so a stale intake
                    // cannot be matched against the new one.
                    tvPreferredNewIntake.setText("");
                    if (!isaNull(tvDeferralYearData.getText().toString())) {
                        getDeferralPreferredIntake();

                    }
                    linearDeferralModules.removeAllViews();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            tvPreferredNewIntake.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!isaNull(tvPreferredNewIntake.getText().toString())) {
                        getDeferralModules();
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
     * Requests the module list for the chosen mode, period number and preferred intake id, after
     * validating all three dropdowns. In the activity call, the period number goes in the third
     * argument for semester and in the second for year. The other slot gets "0".
     */
    private void getDeferralModules() {
        try {
            String deferralSemYear = tvDeferralSemYear.getText().toString();
            String deferralYear = "";

            String prefferedIntakeId = getPreferredIntakeId();

            if (!isaNull(tvDeferralYearData.getText().toString())) {
                // Takes the number from "Semester N" or "Year N". For example, "Year 3" gives "3".
                deferralYear = tvDeferralYearData.getText().toString().split(" ")[1];
            }

            boolean isPreferredIntake = true;
            if (isValidData(isPreferredIntake, true, deferralSemYear.equalsIgnoreCase(SEM), deferralSemYear.equalsIgnoreCase(YEAR))) {
                linearDeferralModules.removeAllViews();

                if (deferralSemYear.equalsIgnoreCase(SEM)) {
                    ((DeferralActivity) context).getDeferralModules(SEM_OR_YEAR_S, SEM_OR_YEAR_NULL_VAL, deferralYear, prefferedIntakeId);
                }
                if (deferralSemYear.equalsIgnoreCase(YEAR)) {
                    ((DeferralActivity) context).getDeferralModules(SEM_OR_YEAR_Y, deferralYear, SEM_OR_YEAR_NULL_VAL, prefferedIntakeId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as getDeferralModules but without an intake id. The preferred intake
     * check is turned off, because this call fetches that list.
     */
    private void getDeferralPreferredIntake() {
        try {
            String deferralSemYear = tvDeferralSemYear.getText().toString();
            String deferralYear = "";

            if (!isaNull(tvDeferralYearData.getText().toString())) {
                deferralYear = tvDeferralYearData.getText().toString().split(" ")[1];
            }

            boolean isPreferredIntake = false;
            if (isValidData(isPreferredIntake, true, deferralSemYear.equalsIgnoreCase(SEM), deferralSemYear.equalsIgnoreCase(YEAR))) {
                linearDeferralModules.removeAllViews();

                if (deferralSemYear.equalsIgnoreCase(SEM)) {
                    ((DeferralActivity) context).getDeferralPreferredIntake(SEM_OR_YEAR_S, SEM_OR_YEAR_NULL_VAL, deferralYear);
                }
                if (deferralSemYear.equalsIgnoreCase(YEAR)) {
                    ((DeferralActivity) context).getDeferralPreferredIntake(SEM_OR_YEAR_Y, deferralYear, SEM_OR_YEAR_NULL_VAL);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the id of the intake whose name matches the preferred intake text, ignoring case.
     * The last match wins, and the result is empty when nothing matches.
     */
    private String getPreferredIntakeId() {
        String prefferedIntakeId = "";
        String prefferedIntake = tvPreferredNewIntake.getText().toString();
        for (int i = 0; i < defferalInfoResponse.getPreferredNewIntake().size(); i++) {
            if (defferalInfoResponse.getPreferredNewIntake().get(i).getIntake().equalsIgnoreCase(prefferedIntake)) {
                prefferedIntakeId = defferalInfoResponse.getPreferredNewIntake().get(i).getIntakeId();
            }
        }
        return prefferedIntakeId;
    }

    /**
     * Labels each year as "Year " + value. The later split on a space depends on this prefix
     * containing no spaces.
     */
    private void bindYears() {
        try {
            if (defferalInfoResponse.getYearDDL() != null) {
                List<YearDDL> yearDDLList = defferalInfoResponse.getYearDDL();
                ArrayList<GeneralListItemModel> yearDDLArray = new ArrayList<>();
                for (int i = 0; i < yearDDLList.size(); i++) {
                    GeneralListItemModel gList = new GeneralListItemModel(i, "Year " + yearDDLList.get(i).getCurrentYearOfProgram());
                    yearDDLArray.add(gList);
                }
                setDropdownOnClickListener("DeferralYears", tvDeferralYearData, yearDDLArray, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Labels each semester as "Semester " + value. The list goes to the same period view as the
     * years, so the last bind decides which list it opens.
     */
    private void bindSemesters() {
        try {
            if (defferalInfoResponse.getSemesterDDL() != null) {
                List<SemesterDDL> semesterDDLList = defferalInfoResponse.getSemesterDDL();
                ArrayList<GeneralListItemModel> semesterDDLArray = new ArrayList<>();
                for (int i = 0; i < semesterDDLList.size(); i++) {
                    GeneralListItemModel gList = new GeneralListItemModel(i, "Semester " + semesterDDLList.get(i).getSemester());
                    semesterDDLArray.add(gList);
                }
                setDropdownOnClickListener("DeferralSems", tvDeferralYearData, semesterDDLArray, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebound after each preferred intake response, so the click listener uses the latest list.
     * This list is not sorted in the chooser.
     */
    private void bindPreferredIntakes() {
        try {
            if (defferalInfoResponse.getPreferredNewIntake() != null) {
                List<PreferredNewIntake> preferredNewIntakeList = defferalInfoResponse.getPreferredNewIntake();
                ArrayList<GeneralListItemModel> preferredNewIntakeArray = new ArrayList<>();
                for (int i = 0; i < preferredNewIntakeList.size(); i++) {
                    GeneralListItemModel gList = new GeneralListItemModel(i, preferredNewIntakeList.get(i).getIntake());
                    preferredNewIntakeArray.add(gList);
                }
                setDropdownOnClickListener("PreferredNewIntake", tvPreferredNewIntake, preferredNewIntakeArray, false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindIntakes(MaterialTextView intake) {
        try {
            List<AssessmentIntake> assessmentIntake = deferralModulesAssessmentIntakes;
            if (assessmentIntake != null) {
                ArrayList<GeneralListItemModel> preferredNewIntakeArray = new ArrayList<>();
                for (int i = 0; i < assessmentIntake.size(); i++) {
                    GeneralListItemModel gList = new GeneralListItemModel(i, assessmentIntake.get(i).getIntake());
                    preferredNewIntakeArray.add(gList);
                }
                setDropdownOnClickListener("AssessmentIntake", intake, preferredNewIntakeArray, false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats null, empty and the literal text "null" (any case) as missing. Whitespace counts as a
     * value.
     */
    public boolean isaNull(String value) {
        if (value == null || value.length() < 1 || value.equalsIgnoreCase("null")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pre-fills a completed request from the first DeferralDatum. It sets the date, mode and
     * period, then requests preferred intakes and sets the stored intake name, which in turn
     * requests the modules. The mode and period views are disabled just before their setText
     * calls, so the watchers swallow those changes instead of clearing fields. Both views are
     * re-enabled after 4000 ms if they are still disabled.
     */
    private void setRegistrationData() {
        try {
            if (((DeferralActivity) getActivity()).isCompletedPreRegistration()) {

                layoutSubmit.setVisibility(View.GONE);

                updateSupportingDocsView();
                setUpdateProformaView();

                DeferralDatum deferralData = defferalInfoResponse.getDeferralData().get(0);
                String dateOfRequest = DateUtils.getLabelDate(deferralData.getDateOfRequest(), false, "dd-MMM-yyyy", true);
                String prefferedIntakeId = deferralData.getNewIntakeId();
                String modeType = "";
                String deferralYearStr = deferralData.getYearOfProgram();
                String deferralSem = deferralData.getDeferralSemester();
                String deferralYear = "";
                String prefferedIntake = "";

                // Maps the stored intake id to its display name. If no id matches, an empty name
                // is set and no module request follows.
                for (int i = 0; i < defferalInfoResponse.getPreferredNewIntake().size(); i++) {
                    if (defferalInfoResponse.getPreferredNewIntake().get(i).getIntakeId().equalsIgnoreCase(prefferedIntakeId)) {
                        prefferedIntake = defferalInfoResponse.getPreferredNewIntake().get(i).getIntake();
                        break;
                    }
                }

                // Server codes "S" and "Y" map back to the display values. Any other code leaves
                // the mode empty, so no period is shown.
                if (deferralData.getDeferralForYearOrSemOrModules().equalsIgnoreCase(SEM_OR_YEAR_S)) {
                    modeType = SEM;
                }
                if (deferralData.getDeferralForYearOrSemOrModules().equalsIgnoreCase(SEM_OR_YEAR_Y)) {
                    modeType = YEAR;
                }
                setEnabled(tvDeferralSemYear, false);
                setEnabled(tvDeferralYearData, false);

                linearDeferralModules.removeAllViews();

                etDateOfApplication.setText(dateOfRequest);
                tvDeferralSemYear.setText(modeType);

                if (modeType.toLowerCase().contains(YEAR.toLowerCase())) {
                    linearDeferralYear.setVisibility(View.VISIBLE);
                    tvDeferralYear.setText("Deferral Year");

                    bindYears();
                    deferralYear = "Year " + deferralYearStr;
                    tvDeferralYearData.setText(deferralYear);
                }

                if (modeType.toLowerCase().contains(SEM.toLowerCase())) {
                    linearDeferralYear.setVisibility(View.VISIBLE);
                    tvDeferralYear.setText("Deferral Semester");
                    bindSemesters();
                    deferralYear = "Semester " + deferralSem;
                    tvDeferralYearData.setText(deferralYear);
                }


                // Sends the preferred intake request before setting the intake text, because the
                // text change itself triggers the module request.
                getDeferralPreferredIntake();
                tvPreferredNewIntake.setText(prefferedIntake);


                if (deferralData.getReasonForRequest() != null && !deferralData.getReasonForRequest().equalsIgnoreCase("null")) {
                    etReason.setText("" + deferralData.getReasonForRequest());
                }
                updateSupportingDocsView();
                setUpdateProformaView();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        postDelayEnableView(tvDeferralSemYear, 4000);
        postDelayEnableView(tvDeferralYearData, 4000);
    }

    /**
     * Rebuilds the list of uploaded supporting documents from the activity's media map. Pro forma
     * entries and entries without any path are skipped. Tapping an entry opens the local file if
     * present, otherwise downloads it from the server path. Resetting the spinner to the
     * placeholder afterwards also prevents the replace dialog from reappearing for the same type.
     */
    protected void updateSupportingDocsView() {
        linearDocuments.removeAllViews();
        SimpleArrayMap<String, SpecialRequestMediaModel> uploadedMedia = ((DeferralActivity) getActivity()).getMedia();
        for (int i = 0; i < uploadedMedia.size(); i++) {
            final SpecialRequestMediaModel model = uploadedMedia.valueAt(i);

            String uplodedDocumentType = model.getDocumentType();
            String docDescription = model.getDocDescription();
            String docTypeId = model.getDocumentTypeId();

            SpannableString spannableTitle = getSpannableString(model, uplodedDocumentType);
            if (spannableTitle != null) {
                if (!uplodedDocumentType.equalsIgnoreCase(DeferralActivity.PROFORMA)) {
                    View docSelectedView = getLayoutInflater().inflate(R.layout.file_picker_list_item, null);
                    ImageView imageView = (ImageView) docSelectedView.findViewById(R.id.file_picker_image);

                    TextView textView = (TextView) docSelectedView.findViewById(R.id.file_picker_text);
                    textView.setTag(docTypeId);
                    textView.setText(spannableTitle);

                    TextView docDescriptText = (TextView) docSelectedView.findViewById(R.id.doc_description);
                    if (docDescription != null && !docDescription.equals("") && !docDescription.equalsIgnoreCase("null")) {
                        docDescriptText.setVisibility(View.VISIBLE);
                        docDescriptText.setText(docDescription);
                    }

                    docSelectedView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                DeferralActivity deferralActivity = ((DeferralActivity) getActivity());

                                String localFilePath = model.getLocalMediaPath();
                                String serverFilePath = model.getServerMediaPath();

                                if (localFilePath != null && !localFilePath.equalsIgnoreCase("") && !localFilePath.equalsIgnoreCase("null")) {
                                    deferralActivity.viewMedia(localFilePath, model.getDocumentType());
                                } else if (serverFilePath != null && !serverFilePath.equalsIgnoreCase("") && !serverFilePath.equalsIgnoreCase("null")) {
                                    deferralActivity.downloadMedia(serverFilePath, model.getDocumentType(), model.getDocumentTypeId());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    linearDocuments.addView(docSelectedView);
                }
            }
        }


        try {
            spDocumentType.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an underlined, bold, blue title from the document type plus the file's extension. The
     * local path is used first and the server path as fallback. For example, type "ID" with path
     * "/docs/a.pdf" gives "ID.pdf", and a path with no dot gives "ID.png". It returns null when
     * neither path is usable.
     */
    private SpannableString getSpannableString(SpecialRequestMediaModel specialRequestMediaModel, String uplodedDocumentType) {
        SpannableString spannableString = null;

        String filePath = null;

        if (specialRequestMediaModel != null) {
            filePath = specialRequestMediaModel.getLocalMediaPath();
        }
        if (filePath == null || filePath.equalsIgnoreCase("") || filePath.equalsIgnoreCase("null")) {
            if (specialRequestMediaModel != null) {
                filePath = specialRequestMediaModel.getServerMediaPath();
            }
        }

        if (filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")) {
            String fileExtension = "";

            if (filePath.contains(".")) {
                int x = filePath.lastIndexOf(".");
                fileExtension = filePath.substring(x);
            } else {
                fileExtension = ".png";
            }
            spannableString = new SpannableString("" + uplodedDocumentType + fileExtension);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Shows the pro forma button only when a local pro forma file exists. A server-only path does
     * not switch the footer here.
     */
    protected void setUpdateProformaView() {
        DeferralActivity deferralActivity = ((DeferralActivity) getActivity());
        if (deferralActivity != null && deferralActivity.isCompletedPreRegistration()) {
            String filePath = null;
            SpecialRequestMediaModel specialRequestMediaModel = deferralActivity.getMedia(DeferralActivity.PROFORMA);
            if (specialRequestMediaModel != null) {
                filePath = specialRequestMediaModel.getLocalMediaPath();
            }
            if (filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")) {
                layoutSubmit.setVisibility(View.VISIBLE);
                tvSave.setText("VIEW PRO FORMA INVOICE");
                tvSave.setTag("VIEW_PROFORMA");
            }
        }
    }

    /**
     * Opens a chooser for a dropdown view. Lists under 15 items (unless isFromGetPIC) use a popup
     * menu; longer ones open GeneralListActivity. Lists over 30 are handed over through
     * MainApplication instead of the intent extra. For example, 20 items go as a parcelable extra,
     * and 40 go through setHugeData. The tapped view is remembered, so the result callback knows
     * which view to fill.
     */
    private void setDropdownOnClickListener(final String listTitle, final MaterialTextView selectedView, final ArrayList<GeneralListItemModel> generalList, final boolean isSortListData, final boolean isFromGetPIC) {
        selectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    selectedDropdownView = (MaterialTextView) v;
                    // Short lists open as a popup menu, longer ones in GeneralListActivity
                    if (generalList.size() < 15 && !isFromGetPIC) {
                        UiUtility.selectGeneralListMenuItem(context, selectedDropdownView, generalList);
                    } else {
                        try {
                            final Intent intent = new Intent(context, GeneralListActivity.class);
                            if (generalList.size() > 30) {
                                ((MainApplication) getActivity().getApplication()).setHugeData(generalList);
                            } else {
                                ((MainApplication) getActivity().getApplication()).setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", generalList);
                            }
                            intent.putExtra("Title", listTitle);
                            intent.putExtra("isSortData", isSortListData);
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
     * Registered as a field initializer, so registration happens during fragment construction,
     * before the fragment is started, as the Activity Result API requires. On RESULT_OK it writes
     * the chosen text into the remembered view, which fires that view's cascade watcher. A
     * non-empty choice also resets the background and removes the compound drawables.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            if (result.getData() != null) {
                                GeneralListItemModel data = result.getData().getParcelableExtra("GeneralModel");
                                if (data != null && selectedDropdownView != null) {
                                    selectedDropdownView.setText(data.getListItemText());
                                    if (selectedDropdownView.getText().toString().length() != 0) {
                                        selectedDropdownView.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                        selectedDropdownView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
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
     * View that opened the most recent chooser; it is read when the result returns.
     */
    MaterialTextView selectedDropdownView = null;

    /**
     * A dropdown is invalid when its trimmed text is empty or equals "Select", ignoring case. A
     * failure sets the error background. A passing check does not restore the normal background; a
     * later selection through GeneralListActivity does.
     */
    private boolean isValidSpinnerData(MaterialTextView view) {
        try {
            String selectedValue = view.getText().toString().trim();
            if (selectedValue.equalsIgnoreCase(SELECT)
                    || selectedValue.length() < 1) {
                view.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Fails on blank trimmed text and marks the view with the error style. A view that is neither
     * MaterialTextView nor EditText always passes.
     */
    private boolean isValidEditTextData(View view) {
        try {
            if (view instanceof MaterialTextView) {
                if (((MaterialTextView) view).getText().toString().trim().length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            } else if (view instanceof EditText) {
                if (((EditText) view).getText().toString().trim().length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
