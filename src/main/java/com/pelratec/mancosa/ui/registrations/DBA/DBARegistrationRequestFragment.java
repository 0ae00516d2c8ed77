package com.pelratec.mancosa.ui.registrations.DBA;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.DBA.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.AssessmentIntake;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAData;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Reglearningmode;
import com.pelratec.mancosa.models.DBA.get.DBA.Regmethodofteaching;
import com.pelratec.mancosa.models.DBA.get.DBA.StudentInfo;
import com.pelratec.mancosa.models.DBA.get.IntakeChange.ArticulationProgramResponse;
import com.pelratec.mancosa.models.DBA.get.JobCategory.JobCategoryResponse;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows the student's current registration from the DBA module response and fills the request
 * dropdowns. When pre-registration is completed, it presets those dropdowns from the saved DBA
 * data.
 */
public class DBARegistrationRequestFragment extends Fragment {

    private View rootView;
    private Context context;
    private DBARegistrationActivity activity;

    private DBAModuleGetResponse moduleResponse;
    private ProgramChangeResponse programChangeResponse;
    private ReturningRegCitiesModuleResponse citiesModuleResponse;
    private ArticulationProgramResponse articulationProgramResponse;
    private JobCategoryResponse jobCategoryResponse;
    private RegCountryResponse regCountryResponse;

    private EditText etRIInitial, etRICallingName, etRIFirstName, etRISurname, etRIIDPassportNumber, etRIReason;


    // Dropdown view that receives the item picked in the general list screen
    MaterialTextView materialTextView1 = null;
    /**
     * This must stay a field initializer. AndroidX only allows registerForActivityResult before
     * the fragment is created; a later call, such as from a click handler, throws.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            if (result.getData() != null) {
                                // The extra key must match the one the list screen puts its result
                                // under, or the item reads as null and nothing changes.
                                GeneralListItemModel generalListItemModel = (GeneralListItemModel) result.getData().getParcelableExtra("GeneralModel");
                                if (generalListItemModel != null) {
                                    if (materialTextView1 != null) {
                                        materialTextView1.setText(generalListItemModel.getListItemText());

                                        // The dropdown style is reset and its icons cleared only
                                        // when the text is non-empty. An empty pick keeps the
                                        // previous look.
                                        if (materialTextView1.getText().toString().length() != 0) {
                                            materialTextView1.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                            materialTextView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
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

    public static final String TAG_SELF = "self";
    public static final String TAG_BURSARY = "bursary";
    public static final String TAG_GUARDIAN = "guardian";
    public static final String TAG_PARENT = "parent";
    public static final String TAG_SURETY = "surety";
    public static final String TAG_PAYMENT_METHOD_DEBIT_ORDER = "debit order";
    public static final String FEE_PAYMENT_CODE_SELF = "Self";
    public static final String FEE_PAYMENT_CODE_BURSARY = "Bursary";
    public static final String FEE_PAYMENT_CODE_GUARD_PAR = "GuardPar";
    public static final String FEE_PAYMENT_METHOD_DEBIT_ORDER = "DO";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab_articulation_registration_request, container, false);
        try {
            context = getActivity();
            // This cast requires the host to be a DBARegistrationActivity. Any other host throws
            // here; the catch then skips setUI and setRegistrationData, and the inflated layout is
            // returned unfilled.
            activity = (DBARegistrationActivity) getActivity();
            moduleResponse = DBAFragmentNew.getInstance().getDBAModuleGetResponse();
            jobCategoryResponse = DBAFragmentNew.getInstance().getJobCategoryResponse();;
            regCountryResponse = DBAFragmentNew.getInstance().getRegCountryResponse();;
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
            MaterialTextView tvStructureIntake = rootView.findViewById(R.id.tvStructureIntake);
            MaterialTextView tvStudentType = rootView.findViewById(R.id.tvStudentType);
            MaterialTextView tvStudentStatus = rootView.findViewById(R.id.tvStudentStatus);

            LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);
            LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);
            // The guardian and bursary sections start hidden on every view creation.
            linearGuardianDetails.setVisibility(View.GONE);
            linearBursaryCompany.setVisibility(View.GONE);

            setSaveVisibility();
            MaterialTextView tvSave = rootView.findViewById(R.id.tvSave);

            if(moduleResponse != null){
                if(moduleResponse.getStudentInfo() != null){
                    if(moduleResponse.getStudentInfo().size() > 0){
                        StudentInfo studentInfo = moduleResponse.getStudentInfo().get(0);
                        // Concatenating with "" turns a null field into the text "null", so these
                        // labels show "null" rather than blank. For the same reason the length
                        // checks below pass for missing values: "" + null has length 4, and only
                        // an empty string is skipped.
                        String regStatus = "" + studentInfo.getRegistrationNumber();
                        String studentName = "" + studentInfo.getFullName();
                        String programName = "" + studentInfo.getProgramName();
                        // regStatus holds the registration number. The label reads number, " - ",
                        // full name, then the programme on a second line.
                        String registrationNumber = regStatus + " - " + studentName + " " + "\n" + programName;
                        String currentIntake = "" + studentInfo.getIntake();
                        String learningMode = "" + studentInfo.getLearningMode();
                        String methodOfTeaching = "" + studentInfo.getMethodOfTeaching();
                        String campus = "" + studentInfo.getCampusName();
                        String programCategory = "" + studentInfo.getProgramCategory();
                        String programYear = "" + studentInfo.getYearOfProgram();
                        String structureIntake = "" + studentInfo.getStructureIntake();
                        String studentType = "" + studentInfo.getStudentType();
                        String studentStatus = "" + studentInfo.getProcessStatus();
                        tvRegistrationNumber.setText(registrationNumber);
                        tvCurrentIntake.setText(currentIntake);
                        tvLearningMode.setText(learningMode);
                        tvMethodOfTeaching.setText(methodOfTeaching);
                        tvCampus.setText(campus);
                        tvProgramCategory.setText(programCategory);
                        tvYearOfProgramme.setText(programYear);

                        if(moduleResponse.getAssessmentIntake() != null) {
                            if (structureIntake.length() > 0) {
                                for (AssessmentIntake assessmentIntake : moduleResponse.getAssessmentIntake()) {
                                    String intakeId = assessmentIntake.getIntakeId();
                                    // The match on intake id ignores case and stops at the first
                                    // hit. If no id matches, the structure intake label keeps its
                                    // layout text.
                                    if (intakeId.equalsIgnoreCase(structureIntake)) {
                                        String intake = assessmentIntake.getIntake();
                                        tvStructureIntake.setText(intake);
                                        break;
                                    }
                                }
                            }
                        }

                        // After pre-registration is completed, the saved structure intake replaces
                        // the one found in the assessment list above. It is skipped when the value
                        // is null or the literal text "null".
                        if(activity.isCompletedPreRegistration()){
                            if(moduleResponse.getDbaData() != null) {
                                List<DBAData> dbaData = moduleResponse.getDbaData();
                                // Only index 0 of the DBA data is read. An empty list throws here
                                // and ends setUI.
                                String structureIntakeData = dbaData.get(0).getStrctureIntake();
                                if(structureIntakeData != null){
                                    if(!structureIntakeData.equalsIgnoreCase("null")){
                                        tvStructureIntake.setText(structureIntakeData);
                                    }
                                }
                            }
                        }

                        tvStudentType.setText(studentType);
                        tvStudentStatus.setText(studentStatus);
                    }
                }
            }

            // Every bind below runs inside this one try. The first exception ends setUI, so the
            // later binds and the save listener are never set. Keep the order: bindLearningMode
            // triggers bindProgram from its watcher.
            bindDateOfRequest();
            bindLearningMode();
            bindMethodOfTeaching();
            bindNewIntake();


            bindProgrammeStructureIntake("");
            bindProgramCategory();
            bindProgramSubCategory();
            bindProgram();
            bindYearOfProgram();

            bindCampus();
            bindStudentType();
            bindTitle();
            bindStudentDetails();

            bindRegion();
            bindIDType();
            bindIDOrPassportNumber();
            bindGender();
            bindCountry();
            bindNationality();
            bindCitizenShip();
            bindRace();
            bindRuralUrban();
            bindDisablityLevel();
            bindDisablityRating();
            bindBloodGroup();
            bindHighestQualification();

            bindOccupation();
            bindEmploymentSector();
            bindJobCommencementDate();
            bindJobCategory();
            bindYearsOfWorkExperience();
            bindYearsOfManagericalExperience();
            bindReasonForApplying();

            bindRPLAndBursaryDetails();
            bindAddModuleExemptionRequest();

            bindPaymentDetails();
            bindDebitOrderDetails();
            bindBursaryCompanyDetails();
            bindBursaryPercentageDetails();
            bindGuardianOrParentDetails();
            bindOtherDetails();

            MaterialTextView finalTvSave = tvSave;
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Disabled before saving and re-enabled about two seconds later. This call
                        // sits outside the try, so the button comes back even if the save throws.
                        finalTvSave.setEnabled(false);
                        saveRegistrationData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postDelayEnableView(finalTvSave);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A delayed enable is scheduled only when the view is still disabled. The Handler posts on the
     * looper of the calling thread, which is the main thread for a click.
     */
    private void postDelayEnableView(View view) {
        try {
            if (!view.isEnabled()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindDateOfRequest() {
        try {
            EditText etDateOfRequest = rootView.findViewById(R.id.etDateOfRequest);

            // Today's date as a two-digit day, an abbreviated month name in the device language,
            // and a four-digit year.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            Date currentTime = new Date();
            String currentDate = "" + sdf.format(currentTime);
            etDateOfRequest.setText(currentDate);
            Utils.etTextChangeListenerAegrotat(etDateOfRequest);

            etDateOfRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.showDatePickerDialogWithMaxDate(context, etDateOfRequest);
                }
            });

            if(activity.isCompletedPreRegistration()){
                if(moduleResponse.getDbaData() != null) {
                    List<DBAData> dbaData = moduleResponse.getDbaData();
                    // After pre-registration is completed, the saved request date replaces today's
                    // date set above.
                    String dataOfRequest = "" + dbaData.get(0).getDateOfRequest();
                    if(!Utils.isaNull(dataOfRequest)) {
                        if (dataOfRequest.length() > 0) {
                            // Every "T" becomes a space and a midnight time is blanked out, which
                            // leaves the date part for parsing with "yyyy-MM-dd".
                            dataOfRequest = dataOfRequest.replace("T", " ").replace("00:00:00", " ");
                            dataOfRequest = DateUtils.getLabelDate(dataOfRequest, false, "yyyy-MM-dd", true);
                            etDateOfRequest.setText(dataOfRequest);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindLearningMode() {
        try {
            LinearLayout llRegistrationToTuitions = rootView.findViewById(R.id.llRegistrationToTuitions);
            MaterialTextView tvLearningModeDD = rootView.findViewById(R.id.tvLearningModeDD);

            if (moduleResponse.getReglearningmode() != null) {
                List<Reglearningmode> reglearningmodeList = moduleResponse.getReglearningmode();
                ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();

                // Each item id is its list index. The choice is read back later by name, not by
                // this id.
                for (int i = 0; i < reglearningmodeList.size(); i++) {
                    generalListItemModels.add(new GeneralListItemModel(i, reglearningmodeList.get(i).getName()));
                }

                setDropdownOnClickListener("Learning Mode", tvLearningModeDD, generalListItemModels, true, false);
            }

            // The watcher is added before the preset text is written below, so each setText
            // further down already fires it. That runs bindRegistrationToTuition, bindProgram and
            // bindPaymentPlanData before setUI reaches its own bindProgram call.
            tvLearningModeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        llRegistrationToTuitions.setVisibility(View.GONE);

                        // If the dropdown text matches no mode, the lookup returns null and this
                        // call throws. The row stays hidden from the line above, and bindProgram
                        // and bindPaymentPlanData are not run for that change.
                        if(getSelectedLearningMode().getCode().equalsIgnoreCase("DIST")) {
                            llRegistrationToTuitions.setVisibility(View.VISIBLE);
                            bindRegistrationToTuition();
                        }else{
                            llRegistrationToTuitions.setVisibility(View.GONE);
                        }

                        bindProgram();
                        bindPaymentPlanData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if(moduleResponse.getStudentInfo() != null){
                if(moduleResponse.getReglearningmode() != null){
                    // This reads index 0 without a size check. An empty student list throws, and
                    // the catch then also skips the saved-data override below.
                    StudentInfo studentInfo = moduleResponse.getStudentInfo().get(0);
                    String learningModeId = "" + studentInfo.getLearningModeId();
                    if(learningModeId.length() > 0){
                        for (Reglearningmode reglearningmode : moduleResponse.getReglearningmode()) {
                            String id = reglearningmode.getId();
                            if (id.equalsIgnoreCase(learningModeId)) {
                                String name = reglearningmode.getName();
                                tvLearningModeDD.setText(name);
                                break;
                            }
                        }
                    }
                }
            }

            // The saved learning mode wins over the student's current one because it is written
            // last. Each write fires the watcher again.
            if(activity.isCompletedPreRegistration()){
                if(moduleResponse.getDbaData() != null) {
                    if (moduleResponse.getReglearningmode() != null) {
                        List<DBAData> dbaData = moduleResponse.getDbaData();
                        String learningModeId = "" + dbaData.get(0).getLearningModeId();
                        if (learningModeId.length() > 0) {
                            for (Reglearningmode reglearningmode : moduleResponse.getReglearningmode()) {
                                String id = reglearningmode.getId();
                                if (id.equalsIgnoreCase(learningModeId)) {
                                    String name = reglearningmode.getName();
                                    tvLearningModeDD.setText(name);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The choice is found by display name, ignoring case, and the first match wins. Returns null
     * when nothing matches, when the list is null, or when lookup throws.
     */
    private Reglearningmode getSelectedLearningMode() {
        try {
            MaterialTextView tvLearningModeDD = rootView.findViewById(R.id.tvLearningModeDD);
            String selectedLearningModeText = tvLearningModeDD.getText().toString();

            if (moduleResponse.getReglearningmode() != null) {
                List<Reglearningmode> reglearningmodeList = moduleResponse.getReglearningmode();
                for (int i = 0; i < reglearningmodeList.size(); i++) {
                    String reglearningmodeListName = reglearningmodeList.get(i).getName();
                    if (selectedLearningModeText.equalsIgnoreCase(reglearningmodeListName)) {
                        return reglearningmodeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindRegistrationToTuition() {
        try {
            MaterialTextView tvRegistrationToTuitionsDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);

            ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
            // The ids are fixed at 1 and 2. The choice is read back from its text, not its id.
            generalListItemModels.add(new GeneralListItemModel(1, "Yes"));
            generalListItemModels.add(new GeneralListItemModel(2, "No"));

            setDropdownOnClickListener("Registration to Tuition", tvRegistrationToTuitionsDD, generalListItemModels, true, false);

            if(activity.isCompletedPreRegistration()){
                if(moduleResponse.getDbaData() != null) {
                    List<DBAData> dbaData = moduleResponse.getDbaData();
                    // Stored "y" and "n" map to the Yes and No choices, and any other stored value
                    // is shown as it is. A missing value arrives here as the text "null" and is
                    // skipped.
                    String registeredToTuition = "" + dbaData.get(0).getRegisteredToTuition();
                    if(registeredToTuition.length() > 0 && !registeredToTuition.equalsIgnoreCase("null")){
                        if(registeredToTuition.equalsIgnoreCase("y")){
                            tvRegistrationToTuitionsDD.setText("Yes");
                        }else if(registeredToTuition.equalsIgnoreCase("n")){
                            tvRegistrationToTuitionsDD.setText("No");
                        }else{
                            tvRegistrationToTuitionsDD.setText(registeredToTuition);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first letter of the shown choice, upper-cased: "Yes" gives "Y" and "No" gives
     * "N". Empty text makes substring throw, and the method then returns "". Any other preset text
     * from the saved data yields its own first letter.
     */
    private String getSelectedRegistrationToTuition() {
        try {
            MaterialTextView tvRegistrationToTuitionsDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);
            String selectedRegistrationToTuitionText = tvRegistrationToTuitionsDD.getText().toString();

            int start = 0;
            int end = 1;
            String strMiddle = selectedRegistrationToTuitionText.substring(start, end);
            String strMiddleUpperCase = strMiddle.toUpperCase();

            return strMiddleUpperCase;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void bindMethodOfTeaching() {
        try {
            MaterialTextView tvMethodofTeachingDD = rootView.findViewById(R.id.tvMethodofTeachingDD);

            if (moduleResponse.getRegmethodofteaching() != null) {
                List<Regmethodofteaching> regmethodofteachingList = moduleResponse.getRegmethodofteaching();
                ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();

                for (int i = 0; i < regmethodofteachingList.size(); i++) {
                    generalListItemModels.add(new GeneralListItemModel(i, regmethodofteachingList.get(i).getName()));
                }

                setDropdownOnClickListener("Method of Teaching", tvMethodofTeachingDD, generalListItemModels, true, false);
            }

            if(moduleResponse.getStudentInfo() != null){
                if(moduleResponse.getRegmethodofteaching() != null){
                    StudentInfo studentInfo = moduleResponse.getStudentInfo().get(0);
                    String methodOfTeachingId = "" + studentInfo.getMethodOfTeachingId();
                    if(methodOfTeachingId.length() > 0){
                        for (Regmethodofteaching regmethodofteaching : moduleResponse.getRegmethodofteaching()) {
                            String id = regmethodofteaching.getId();
                            if (id.equalsIgnoreCase(methodOfTeachingId)) {
                                String name = regmethodofteaching.getName();
                                tvMethodofTeachingDD.setText(name);
                                break;
                            }
                        }
                    }
                }
            }

            if(activity.isCompletedPreRegistration()){
                if(moduleResponse.getDbaData() != null) {
                    if (moduleResponse.getRegmethodofteaching() != null) {
                        List<DBAData> dbaData = moduleResponse.getDbaData();
                        // The saved new method of teaching id replaces the student's current
                        // method chosen above.
                        String newMethodOfTeachingId = "" + dbaData.get(0).getNewMethodOfTeachingId();
                        if (newMethodOfTeachingId.length() > 0) {
                            for (Regmethodofteaching regmethodofteaching : moduleResponse.getRegmethodofteaching()) {
                                String id = regmethodofteaching.getId();
                                if (id.equalsIgnoreCase(newMethodOfTeachingId)) {
                                    String name = regmethodofteaching.getName();
                                    tvMethodofTeachingDD.setText(name);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The choice is found by display name, ignoring case, and the first match wins. Returns null
     * when nothing matches or the list is null.
     */
    private Regmethodofteaching getSelectedMethodOfTeaching() {
        try {
            MaterialTextView tvMethodofTeachingDD = rootView.findViewById(R.id.tvMethodofTeachingDD);
            String selectedMethodOfTeachingText = tvMethodofTeachingDD.getText().toString();

            if (moduleResponse.getRegmethodofteaching() != null) {
                List<Regmethodofteaching> regmethodofteachingList = moduleResponse.getRegmethodofteaching();
                for (int i = 0; i < regmethodofteachingList.size(); i++) {
                    String regmethodofteachingListName = regmethodofteachingList.get(i).getName();
                    if (selectedMethodOfTeachingText.equalsIgnoreCase(regmethodofteachingListName)) {
                        return regmethodofteachingList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
