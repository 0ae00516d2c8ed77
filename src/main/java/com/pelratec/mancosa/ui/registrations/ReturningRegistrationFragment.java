package com.pelratec.mancosa.ui.registrations;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegLearningMode;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegMethodofTeaching;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RetRegModuleGetResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.StudentInfo;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ReturningRegistrationFragment extends Fragment {


    private static final String ARG_JSON_DATA = "json_data";
    private MainRegistrationActivity activity;
    private Context context;
    private RetRegModuleGetResponse moduleResponse;
    //cities...
    private ReturningRegCitiesModuleResponse citiesModuleResponse;

    private View rootView;
    public static final String MODULE_VIEW = "MODULE_VIEW";
    public static final String MODULE_MAIN_VIEW = "MODULE_MAIN_VIEW";

    public static final String TAG_SELF = "self", TAG_SURETY = "surety", TAG_GUARDIAN = "guardian", TAG_PARENT = "parent", TAG_BURSARY = "bursary",
            TAG_PAYMENT_METHOD_DEBIT_ORDER = "debit order";
    public static final String FEE_PAYMENT_CODE_SELF = "Self", FEE_PAYMENT_CODE_BURSARY = "CompanyBursary", FEE_PAYMENT_METHOD_DEBIT_ORDER = "DO", FEE_PAYMENT_CODE_GUARD_PAR = "GuardPar";
    CheckBox cbAcceptTerms, cbAcknowledge;


    final String LEARNING_MODE_DISTANCE = "DIST";
    final String METHOD_OF_TEACHING_DISTANCE = "DIST";

    public static final String MODULE_TYPE_CODE_COMPULSORY = "compulsory", MODULE_TYPE_CODE_ELECTIVE = "elective";
    public static final int CHANGE_PROGRAM_Y = 1;
    private boolean isEnableFeePaymentGuardianLayout = false;
    private boolean isEnablePreferredDayOfPayment = false;

    // Dropdown view waiting for a value picked in the general list screen
    MaterialTextView materialTextView1 = null;
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher;


    public ReturningRegistrationFragment() {
        // AndroidX only accepts registerForActivityResult before the fragment reaches CREATED, so
        // the launcher is registered in the constructor rather than in onCreate or later.
        generalListActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        if (result.getData() != null) {
                            GeneralListItemModel selectedItem = (GeneralListItemModel) result.getData().getParcelableExtra("GeneralModel");
                            // The result is applied to whichever dropdown was stored in
                            // materialTextView1 before launch; if no dropdown was stored, the
                            // picked item is dropped.
                            if (selectedItem != null && materialTextView1 != null) {
                                materialTextView1.setText(selectedItem.getListItemText());
                                try {
                                    String jsonString = selectedItem.getJsonObject();
                                    // Only JSON object payloads are parsed; anything else leaves
                                    // the dropdown's previous ObjectId tag in place.
                                    if (jsonString != null && jsonString.startsWith("{")) {
                                        JSONObject object = new JSONObject(jsonString);
                                        if (JsonObjectParser.isContainsKey(object, "id")) {
                                            String id = "" + JsonObjectParser.getString("id", object);
                                            // Concatenating with "" turns a null id into the text
                                            // "null", so that text is rejected along with blank
                                            // ids.
                                            if (!id.equalsIgnoreCase("null") && id.trim().length() > 0)
                                                materialTextView1.setTag(R.id.ObjectId, id);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A non-empty choice restores the normal spinner background and
                                // removes every compound drawable.
                                if (materialTextView1.getText().toString().length() != 0) {
                                    materialTextView1.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                    materialTextView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                }
                                setConditionSelectedDropdown(materialTextView1);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static ReturningRegistrationFragment newInstance(String jsonResponse) {
        ReturningRegistrationFragment fragment = new ReturningRegistrationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_JSON_DATA, jsonResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                // The arguments are cleared after parsing, so a restored fragment gets an empty
                // bundle and does not hold the JSON a second time.
                moduleResponse = JsonObjectParser.fetchReturningRegWC(getArguments().getString(ARG_JSON_DATA));
                getArguments().clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_returning_registration, container, false);
        try {
            context = getActivity();
            // The host must be a MainRegistrationActivity; any other host throws here and skips
            // all UI setup, but the inflated view is still returned.
            activity = (MainRegistrationActivity) getActivity();
            setUI();
            setRegistrationData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }


    private void setUI() {
        try {
            MaterialTextView tvRegistrationNumber = rootView.findViewById(R.id.tvRegistrationNumber);
            MaterialTextView tvCurrentIntake = rootView.findViewById(R.id.tvCurrentIntake);
            MaterialTextView tvLearningMode = rootView.findViewById(R.id.tvLearningMode);
            MaterialTextView tvMethodOfTeaching = rootView.findViewById(R.id.tvMethodOfTeaching);
            MaterialTextView tvCampus = rootView.findViewById(R.id.tvCampus);
            MaterialTextView tvProgramCategory = rootView.findViewById(R.id.tvProgramCategory);
            MaterialTextView tvYearOfProgramme = rootView.findViewById(R.id.tvYearOfProgramme);
            MaterialTextView tvCell = rootView.findViewById(R.id.tvCell);
            MaterialTextView tvEmail = rootView.findViewById(R.id.tvEmail);
            MaterialTextView tvStudentType = rootView.findViewById(R.id.tvStudentType);
            MaterialTextView tvStudentStatus = rootView.findViewById(R.id.tvStudentStatus);
            LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);
            LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);
            linearGuardianDetails.setVisibility(View.GONE);
            linearBursaryCompany.setVisibility(View.GONE);
            //Counsiolor comments...
            LinearLayout llCounselorComments = rootView.findViewById(R.id.llCounselorComments);
            MaterialTextView tvCounselorComments = rootView.findViewById(R.id.tvCounselorComments);
            MaterialTextView tvSaveButton = rootView.findViewById(R.id.tvSave);
            // Only the first StudentInfo entry is shown. With no student info, the header fields
            // keep their layout defaults and only the dropdowns are bound.
            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                StudentInfo stdInfo = moduleResponse.getStudentInfo().get(0);
                // The "" + prefix turns a null getter result into the visible text "null" instead
                // of throwing.
                String campusNumber = "" + stdInfo.getRegistrationNumber();
                String fullname = "" + stdInfo.getFullName() + "";
                String progName = "" + stdInfo.getProgramName();
                String stdNumber = campusNumber + " - " + fullname + " \n" + progName;
                String intake = "" + stdInfo.getCurrentIntakeName();
                String stdLearningMode = "" + stdInfo.getLearningMode();
                String methodOfTeaching = "" + stdInfo.getMethodOfTeaching();
                String campus = "" + stdInfo.getCampusName();
                String fundingCode = "" + stdInfo.getProgramCategory();
                String currentYear = "" + stdInfo.getCurrentYear();
                String cellNumber = "" + stdInfo.getPhoneNumber();
                String email = "" + stdInfo.getEmail();
                String stdType = "" + stdInfo.getStudentType();
                String processStatus = "" + stdInfo.getProcessStatus();
                tvRegistrationNumber.setText(stdNumber);
                tvCurrentIntake.setText(intake);
                tvLearningMode.setText(stdLearningMode);
                tvMethodOfTeaching.setText(methodOfTeaching);
                tvCampus.setText(campus);
                tvProgramCategory.setText(fundingCode);
                // A bare year gets a prefix, so "2" shows as "Year 2", while a value that already
                // says "Year 2" is shown unchanged.
                if (!currentYear.toLowerCase().contains("year"))
                    tvYearOfProgramme.setText("Year " + currentYear);
                else tvYearOfProgramme.setText(currentYear);
                tvCell.setText(cellNumber);
                tvEmail.setText(email);
                tvStudentType.setText(stdType);
                tvStudentStatus.setText(processStatus);
                // Counselor comments appear only after pre-registration is completed and the
                // request is flagged "Y" for student editing.
                if (activity.isCompletedPreRegistration() && stdInfo.getAllowEditTheRequestByStudent().equalsIgnoreCase("Y")) {
                    llCounselorComments.setVisibility(View.VISIBLE);
                    if (!Utils.isNull(stdInfo.getRecruiterCommentsOnRequest()))
                        tvCounselorComments.setText(stdInfo.getRecruiterCommentsOnRequest());
                }
            }
            bindDateOfRequest();
            // These two run before the learning mode is chosen, so they start hidden or empty.
            // bindLearningMode rebuilds both through setConditionLearningMode once it has set its
            // text, so it must stay after them.
            bindRegistrationToTuition(true);
            bindMethodOfTeaching(true);
            bindLearningMode();
            bindNewStudentIntakeDetails();
            bindYearOfProgram();
            bindProgram();
            bindCampus();
            bindCitizenshipData();
            bindRPLAndBursaryDetails();
            bindCarryingModules();
            bindNewYearModules();
            bindPaymentDetails();
            bindDebitOrderDetails();
            bindBursaryCompanyDetails();
            bindBursaryPercentage();
            bindGuardianOrParentDetails();
            bindAddModuleExemptionRequest();
            bindExamCenter();
            bindWorkShop();
            bindDocumentDetails();

            cbAcknowledge = rootView.findViewById(R.id.cbAcknowledge);
            cbAcceptTerms = rootView.findViewById(R.id.cbAcceptTerms);
            tvSaveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The save button is disabled before saving so a second tap cannot start
                        // another save while this one runs.
                        tvSaveButton.setEnabled(false);
                        saveRegistrationData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Re-enabling is scheduled only if the button is still disabled after the save
                    // call returns.
                    postDelayEnableView(tvSaveButton);
                }
            });

            MaterialTextView tvAcceptTerms = rootView.findViewById(R.id.tvAcceptTerms);
            activity.setTermsAndConditions("Returning Registration", tvAcceptTerms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void postDelayEnableView(final View view) {
        if (!view.isEnabled())
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setEnabled(true);
                }
            }, 2000);
    }

    private void bindDateOfRequest() {
        try {
            final EditText etDateOfRequest = rootView.findViewById(R.id.etDateOfRequest);
            // The field defaults to today in day, short month name and four-digit year, using the
            // device locale.
            etDateOfRequest.setText("" + new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date()));

            etDateOfRequest.setAlpha(.6f);
            Utils.etTextChangeListenerAegrotat(etDateOfRequest);
            etDateOfRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateUtils.showDatePickerDialogWithMaxDate(context, etDateOfRequest);
                }
            });
            // The field is dimmed and disabled, so the request date is shown read-only.
            etDateOfRequest.setEnabled(false);

            // Only the first returning-data entry is read, and only after pre-registration has
            // been completed.
            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null) {
                String dateOfRequest = ""+moduleResponse.getReturningData().get(0).getDateOfRequest();
                if (!isaNull(dateOfRequest) && dateOfRequest.length() > 0) {
                    // The "T" date-time separator becomes a space and a midnight time is blanked,
                    // leaving the date with trailing spaces.
                    String dor = dateOfRequest.replace("T", " ").replace("00:00:00", " ");
                    etDateOfRequest.setText(dor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindLearningMode() {
        try {
            MaterialTextView tvLearningModeDD = rootView.findViewById(R.id.tvLearningModeDD);
            if (moduleResponse.getRegLearningMode() != null) {
                List<RegLearningMode> lstLearningMode = moduleResponse.getRegLearningMode();
                ArrayList<GeneralListItemModel> listLearningMode = new ArrayList<>();
                for (int i = 0; i < lstLearningMode.size(); i++) {
                    // Each item's id is its index in getRegLearningMode, not the learning mode id.
                    listLearningMode.add(new GeneralListItemModel(i, lstLearningMode.get(i).getLearningMode()));
                }
                setDropdownOnClickListener("Learning Mode", tvLearningModeDD, listLearningMode, true, false);
            }

            if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegLearningMode() != null) {
                // A null id becomes "null", which passes the length check and only matches an
                // option whose id is literally "null".
                String studentLearningModeId = "" + moduleResponse.getStudentInfo().get(0).getLearningModeId();
                if (studentLearningModeId.length() > 0) {
                    for (RegLearningMode lm : moduleResponse.getRegLearningMode()) {
                        if (lm.getLearningModeId().equalsIgnoreCase(studentLearningModeId)) {
                            tvLearningModeDD.setText(lm.getLearningMode());
                            break;
                        }
                    }
                }
                setConditionLearningMode(true);
            }

            // Runs after the student's current mode, so a completed pre-registration's new
            // learning mode overwrites the displayed choice.
            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null && moduleResponse.getRegLearningMode() != null) {
                String newLearningModeId = "" + moduleResponse.getReturningData().get(0).getNewLearningModeId();
                if (newLearningModeId.length() > 0) {
                    for (RegLearningMode lm : moduleResponse.getRegLearningMode()) {
                        if (lm.getLearningModeId().equalsIgnoreCase(newLearningModeId)) {
                            tvLearningModeDD.setText(lm.getLearningMode());
                            break;
                        }
                    }
                }
                // The dependent dropdowns are rebuilt again so they follow the overriding mode.
                setConditionLearningMode(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every learning mode change clears and rebuilds the tuition and teaching-method dropdowns, in
     * that order. The teaching method reads the tuition answer, so it must come second.
     */
    private void setConditionLearningMode(boolean isPreFill) {
        bindRegistrationToTuition(isPreFill);
        bindMethodOfTeaching(isPreFill);
    }

    /**
     * The match is by displayed text, ignoring case. Two modes with the same label resolve to the
     * first. Empty or unmatched text returns null.
     */
    private RegLearningMode getSelectedLearningMode() {
        try {
            MaterialTextView tvLearningModeDD = rootView.findViewById(R.id.tvLearningModeDD);
            String stringLearningMode = "" + tvLearningModeDD.getText().toString();
            if (moduleResponse.getRegLearningMode() != null) {
                List<RegLearningMode> lstLearningMode = moduleResponse.getRegLearningMode();
                for (int i = 0; i < lstLearningMode.size(); i++) {
                    if (stringLearningMode.equalsIgnoreCase(lstLearningMode.get(i).getLearningMode()))
                        return lstLearningMode.get(i);
                }

            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private void bindRegistrationToTuition(boolean isPreFill) {
        try {
            MaterialTextView tvRegistrationToTuitionDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);
            LinearLayout llRegistrationToTuition = rootView.findViewById(R.id.linearRegistrationToTuitionsDD);

            // The dropdown is cleared and hidden on every call so an answer given under an earlier
            // learning mode does not survive.
            tvRegistrationToTuitionDD.setText("");
            llRegistrationToTuition.setVisibility(View.GONE);

            RegLearningMode mode = getSelectedLearningMode();
            // The tuition question is shown only for the distance learning mode code.
            if (mode != null && mode.getLearningModeCode().equalsIgnoreCase(LEARNING_MODE_DISTANCE)) {
                llRegistrationToTuition.setVisibility(View.VISIBLE);
            }

            ArrayList<GeneralListItemModel> lstData = new ArrayList<>();
            // Ids 1 and 2 are fixed positions for Yes and No.
            lstData.add(new GeneralListItemModel(1, "Yes"));
            lstData.add(new GeneralListItemModel(2, "No"));
            setDropdownOnClickListener("Registration to Tuition", tvRegistrationToTuitionDD, lstData, true, false);

            // Three sources are applied in order, and each later one overwrites the earlier:
            // student info, returning data, then returning data again once pre-registration is
            // completed. Values y, yes, n and no in any case become Yes or No; other values are
            // shown as received.
            if (isPreFill) {
                try {
                    if (moduleResponse.getStudentInfo() != null) {
                        String registeredToTuition = "" + moduleResponse.getStudentInfo().get(0).getRegisteredToTuition();
                        if (!Utils.isaNull(registeredToTuition)) {
                            if (registeredToTuition.equalsIgnoreCase("y") || registeredToTuition.equalsIgnoreCase("yes"))
                                registeredToTuition = "Yes";
                            else if (registeredToTuition.equalsIgnoreCase("n") || registeredToTuition.equalsIgnoreCase("no"))
                                registeredToTuition = "No";
                            tvRegistrationToTuitionDD.setText(registeredToTuition);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (moduleResponse.getReturningData() != null) {
                        String registeredToTuition = "" + moduleResponse.getReturningData().get(0).getRegisteredToTuition();
                        if (!Utils.isaNull(registeredToTuition)) {
                            if (registeredToTuition.equalsIgnoreCase("y") || registeredToTuition.equalsIgnoreCase("yes"))
                                registeredToTuition = "Yes";
                            else if (registeredToTuition.equalsIgnoreCase("n") || registeredToTuition.equalsIgnoreCase("no"))
                                registeredToTuition = "No";
                            tvRegistrationToTuitionDD.setText(registeredToTuition);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null) {
                    String stringRegToTui = "" + moduleResponse.getReturningData().get(0).getRegisteredToTuition();
                    if (stringRegToTui.length() > 0 && !stringRegToTui.equalsIgnoreCase("null")) {
                        if (stringRegToTui.equalsIgnoreCase("y") || stringRegToTui.equalsIgnoreCase("yes"))
                            stringRegToTui = "Yes";
                        else if (stringRegToTui.equalsIgnoreCase("n") || stringRegToTui.equalsIgnoreCase("no"))
                            stringRegToTui = "No";
                        tvRegistrationToTuitionDD.setText(stringRegToTui);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setConditionRegistrationToTuition(boolean isPreFill) {
        bindMethodOfTeaching(isPreFill);
    }

    /**
     * Returns the tuition answer only when the distance mode is selected, otherwise null.
     */
    private String getSelectedRegistrationToTuition() {
        try {
            RegLearningMode mode = getSelectedLearningMode();
            if (mode != null && mode.getLearningModeCode().equalsIgnoreCase(LEARNING_MODE_DISTANCE)) {
                MaterialTextView tvRegistrationToTuitionDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);
                return tvRegistrationToTuitionDD.getText().toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private void bindMethodOfTeaching(boolean isPreFill) {
        try {
            MaterialTextView tvMethodOfTeachingDD = rootView.findViewById(R.id.tvMethodofTeachingDD);
            // The text is cleared first so a method chosen under another learning mode is not
            // kept.
            tvMethodOfTeachingDD.setText("");
            String learningModeId = "";
            String selectedLearningModeCode = "";
            String registrationToTuition = "";
            RegLearningMode mode = getSelectedLearningMode();
            registrationToTuition = getSelectedRegistrationToTuition();
            if (mode != null) {
                learningModeId = mode.getLearningModeId();
                selectedLearningModeCode = mode.getLearningModeCode();
            }
            ArrayList<GeneralListItemModel> listTeachingMethods = new ArrayList<>();
            if (moduleResponse.getRegMethodofTeaching() != null) {
                List<RegMethodofTeaching> lstTeachingMethods = moduleResponse.getRegMethodofTeaching();
                for (int i = 0; i < lstTeachingMethods.size(); i++) {
                    // Only methods tied to the selected mode are listed. With no mode, the id is
                    // "" and only methods with an empty mode id match. Item ids are indexes in the
                    // full method list, so the filtered list can skip numbers.
                    if (learningModeId.equalsIgnoreCase(lstTeachingMethods.get(i).getLearningModeId()))
                        listTeachingMethods.add(new GeneralListItemModel(i, lstTeachingMethods.get(i).getMethodOfTeaching()));
                }
                setDropdownOnClickListener("Method of Teaching", tvMethodOfTeachingDD, listTeachingMethods, true, false);
                // The && order matters: registrationToTuition is non-null only when the distance
                // code matched, so the equalsIgnoreCase call is reached only then.
                if (selectedLearningModeCode.equalsIgnoreCase(LEARNING_MODE_DISTANCE) &&
                        registrationToTuition.equalsIgnoreCase("no")) {
                    for (int i = 0; i < lstTeachingMethods.size(); i++) {
                        // Distance learning without tuition forces the distance teaching method
                        // and locks the dropdown by removing its listener. The loop does not
                        // break, so the last matching entry wins.
                        if (lstTeachingMethods.get(i).getMethodOfTeachingCode().equalsIgnoreCase(METHOD_OF_TEACHING_DISTANCE)) {
                            tvMethodOfTeachingDD.setText(lstTeachingMethods.get(i).getMethodOfTeaching());
                            tvMethodOfTeachingDD.setClickable(false);
                            tvMethodOfTeachingDD.setOnClickListener(null);
                        }
                    }
                }
            }

            // Prefill runs after the list and any forced choice, so a saved method id overwrites
            // the displayed text. A pre-registration's new method overwrites the student's current
            // one.
            if (isPreFill) {
                if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegMethodofTeaching() != null) {
                    String methodOfTeachingId = "" + moduleResponse.getStudentInfo().get(0).getMethodOfTeachingId();
                    if (methodOfTeachingId.length() > 0) {
                        for (RegMethodofTeaching mt : moduleResponse.getRegMethodofTeaching()) {
                            if (mt.getMethodOfTeachingId().equalsIgnoreCase(methodOfTeachingId)) {
                                tvMethodOfTeachingDD.setText(mt.getMethodOfTeaching());
                                break;
                            }
                        }
                    }
                }
                if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null && moduleResponse.getRegMethodofTeaching() != null) {
                    String methodOfTeachingId = "" + moduleResponse.getReturningData().get(0).getNewMethodOfTeachingId();
                    if (methodOfTeachingId.length() > 0) {
                        for (RegMethodofTeaching mt : moduleResponse.getRegMethodofTeaching()) {
                            if (mt.getMethodOfTeachingId().equalsIgnoreCase(methodOfTeachingId)) {
                                tvMethodOfTeachingDD.setText(mt.getMethodOfTeaching());
                                break;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
