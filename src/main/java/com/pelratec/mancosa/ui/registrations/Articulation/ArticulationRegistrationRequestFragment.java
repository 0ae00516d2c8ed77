package com.pelratec.mancosa.ui.registrations.Articulation;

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
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AssessmentIntake;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Reglearningmode;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regmethodofteaching;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.StudentInfo;
import com.pelratec.mancosa.models.Atriculation.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.Atriculation.get.IntakeChange.ArticulationProgramResponse;
import com.pelratec.mancosa.models.Atriculation.get.JobCategory.JobCategoryResponse;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Articulation registration request form. It fills read-only student info and dropdowns from the
 * data held by ArticulationFragmentNew, and prefills saved values when pre-registration is
 * completed.
 */
public class ArticulationRegistrationRequestFragment extends Fragment {

    public static final String TAG_BURSARY = "bursary";
    public static final String TAG_SELF = "self";
    public static final String TAG_GUARDIAN = "guardian";
    public static final String TAG_PARENT = "parent";
    public static final String TAG_PAYMENT_METHOD_DEBIT_ORDER = "debit order";
    public static final String TAG_SURETY = "surety";

    public static final String FEE_PAYMENT_CODE_SELF = "Self";
    public static final String FEE_PAYMENT_CODE_BURSARY = "Bursary";
    public static final String FEE_PAYMENT_CODE_GUARD_PAR = "GuardPar";
    public static final String FEE_PAYMENT_METHOD_DEBIT_ORDER = "DO";

    private Context context;
    private AtriculationModuleGetResponse moduleResponse;
    private MainRegistrationActivity activity;
    private View rootView;
    private ArticulationProgramResponse articulationProgramResponse;
    private ProgramChangeResponse programChangeResponse;
    private ReturningRegCitiesModuleResponse citiesModuleResponse;
    private EditText etRIFirstName, etRIInitial, etRISurname, etRICallingName, etRIIDPassportNumber, etRIReason;
    private JobCategoryResponse jobCategoryResponse;
    private RegCountryResponse regCountryResponse;

    // Dropdown view that receives the item picked in the general list screen
    MaterialTextView materialTextView1 = null;

    /**
     * Registration happens at field initialisation, because registerForActivityResult must be
     * called before the fragment is created. The result is written into materialTextView1, so that
     * field has to point at the dropdown that launched the list screen.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            if (result.getData() != null) {
                                // The picked item comes back under the extra key "GeneralModel". A
                                // missing extra, or an unset target view, leaves the dropdown
                                // unchanged.
                                GeneralListItemModel selectedItem = (GeneralListItemModel) result.getData().getParcelableExtra("GeneralModel");
                                if (selectedItem != null && materialTextView1 != null) {
                                    materialTextView1.setText(selectedItem.getListItemText());
                                    // The placeholder styling is swapped for the filled spinner
                                    // background, and the compound drawables are cleared. This
                                    // only happens when the picked text is non-empty.
                                    if (materialTextView1.getText().toString().length() != 0) {
                                        materialTextView1.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                        materialTextView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.tab_articulation_registration_request, container, false);
        try {
            context = getActivity();
            // The host must be a MainRegistrationActivity. Otherwise the cast throws, and the
            // catch returns the inflated view without any binding.
            activity = (MainRegistrationActivity) getActivity();
            // All three responses are read from ArticulationFragmentNew's instance. They must be
            // loaded before this view is created, or the bind steps find null data.
            moduleResponse = ArticulationFragmentNew.getInstance().getArticulationData();
            jobCategoryResponse = ArticulationFragmentNew.getInstance().getJobCategoryResponse();
            regCountryResponse = ArticulationFragmentNew.getInstance().getRegCountryResponse();
            // setUI runs before setRegistrationData, so the views already hold their bound values
            // and listeners.
            setUI();
            setRegistrationData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void setUI() {
        try {
            MaterialTextView tvRegistrationNumber =  rootView.findViewById(R.id.tvRegistrationNumber);
            MaterialTextView tvCurrentIntake =  rootView.findViewById(R.id.tvCurrentIntake);
            MaterialTextView tvLearningMode =  rootView.findViewById(R.id.tvLearningMode);
            MaterialTextView tvMethodOfTeaching =  rootView.findViewById(R.id.tvMethodOfTeaching);
            MaterialTextView tvCampus =  rootView.findViewById(R.id.tvCampus);
            MaterialTextView tvProgramCategory =  rootView.findViewById(R.id.tvProgramCategory);
            MaterialTextView tvYearOfProgramme =  rootView.findViewById(R.id.tvYearOfProgramme);
            MaterialTextView tvStructureIntake =  rootView.findViewById(R.id.tvStructureIntake);
            MaterialTextView tvStudentType =  rootView.findViewById(R.id.tvStudentType);
            MaterialTextView tvStudentStatus =  rootView.findViewById(R.id.tvStudentStatus);

            LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);
            LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);

            // Both sections start hidden, whatever data is loaded.
            linearGuardianDetails.setVisibility(View.GONE);
            linearBursaryCompany.setVisibility(View.GONE);

            setSaveVisibility();
            MaterialTextView tvSave =  rootView.findViewById(R.id.tvSave);

            // An exception anywhere in this block lands in the outer catch. Every bind step below
            // and the save listener are then skipped, because they share the same try.
            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                StudentInfo info = moduleResponse.getStudentInfo().get(0);

                // Prefixing "" turns a null getter result into the text "null", and that text is
                // what gets displayed.
                String studentNumber = "" + info.getRegistrationNumber();
                String studentName = "" + info.getFullName();
                String programName = "" + info.getProgramName();
                String registrationNumber = studentNumber + " - " + studentName + " \n" + programName;
                String currrentIntake = "" + info.getIntake();
                String learningModel = "" + info.getLearningMode();
                String methodOfTeaching = "" + info.getMethodOfTeaching();
                String campus = "" + info.getCampusName();
                String programCategory = "" + info.getProgramCategory();
                String yearOfProgram = "" + info.getYearOfProgram();
                String structureIntake = "" + info.getStructureIntake();
                String studentType = "" + info.getStudentType();
                String studentStatus = "" + info.getProcessStatus();

                tvRegistrationNumber.setText(registrationNumber);
                tvCurrentIntake.setText(currrentIntake);
                tvLearningMode.setText(learningModel);
                tvMethodOfTeaching.setText(methodOfTeaching);
                tvCampus.setText(campus);
                tvProgramCategory.setText(programCategory);
                tvYearOfProgramme.setText(yearOfProgram);

                if (moduleResponse.getAssessmentIntake() != null && structureIntake.length()>0) {
                    for (AssessmentIntake value : moduleResponse.getAssessmentIntake()) {
                        String intakeId = value.getIntakeId();
                        // Every AssessmentIntake needs a non-null id, since a null one throws
                        // here. The match ignores case, and the first match wins.
                        if (intakeId.equalsIgnoreCase(structureIntake)) {
                            tvStructureIntake.setText(value.getIntake());
                            break;
                        }
                    }
                }
                // Saved structure intake replaces the one just looked up. Both a real null and the
                // text "null" count as absent. get(0) requires a non-empty list.
                if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null) {
                    String structureInt = moduleResponse.getArticulatData().get(0).getStrctureIntake();
                    if (structureInt!=null && !structureInt.equalsIgnoreCase("null")) {
                        tvStructureIntake.setText(structureInt);
                    }
                }

                tvStudentType.setText(studentType);
                tvStudentStatus.setText(studentStatus);
            }

            //Date Of Request
            bindDateOfRequest();

            //Learning Model and Method of Teaching
            bindLearningMode();
            bindMethodOfTeaching();

            //Intake, Programme Category, Programme Sub Category, Programme
            bindNewIntake();

            bindProgrammeStructureIntake("");

            bindProgramCategory();
            bindProgramSubCategory();

            bindProgram();

            bindYearOfProgram();
            bindCampus();
            bindStudentType();
            //Applicant Details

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

            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The button is disabled before saving to block double taps. Re-enabling
                        // is scheduled outside the try, so it happens even when
                        // saveRegistrationData throws.
                        tvSave.setEnabled(false);
                        saveRegistrationData();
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
     * Re-enabling is only scheduled for a view that is currently disabled, and it happens 2000 ms
     * later. The Handler uses the looper of the calling thread, which is the main thread for a
     * click.
     */
    private void postDelayEnableView(View textView) {
        try {
            if (!textView.isEnabled()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textView.setEnabled(true);
                    }
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindDateOfRequest() {
        try {
            EditText etDateOfRequest =  rootView.findViewById(R.id.etDateOfRequest);
            // The month abbreviation follows the device locale, so the text differs between
            // locales.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            Date date = new Date();
            String dateText = dateFormat.format(date);
            etDateOfRequest.setText("" + dateText);

            Utils.etTextChangeListenerAegrotat(etDateOfRequest);

            etDateOfRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.showDatePickerDialogWithMaxDate(context, etDateOfRequest);
                }
            });

            // With completed pre-registration, the saved request date replaces today's date.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null) {
                String dateOfRequest = "" + moduleResponse.getArticulatData().get(0).getDateOfRequest();
                if (!Utils.isaNull(dateOfRequest)) {
                    if (dateOfRequest.length() > 0) {
                        // The "T" separator and a midnight time are stripped before parsing as
                        // yyyy-MM-dd. For example, "…T00:00:00" ends as the date part followed by
                        // spaces.
                        dateOfRequest = DateUtils.getLabelDate(dateOfRequest.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true);
                        etDateOfRequest.setText(dateOfRequest);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindLearningMode() {
        try {
            LinearLayout llRegistrationToTuitions =  rootView.findViewById(R.id.llRegistrationToTuitions);
            MaterialTextView tvLearningModeDD =  rootView.findViewById(R.id.tvLearningModeDD);
            if (moduleResponse.getReglearningmode() != null) {
                final List<Reglearningmode> reglearningmodeList = moduleResponse.getReglearningmode();
                ArrayList<GeneralListItemModel> dataList = new ArrayList<>();
                for (int x = 0; x < reglearningmodeList.size(); x++) {
                    // Item ids here are list positions 0, 1, 2…, not server ids. Selections are
                    // mapped back by name in getSelectedLearningMode.
                    dataList.add(new GeneralListItemModel(x, reglearningmodeList.get(x).getName()));
                }
                String title = "Learning Mode";
                setDropdownOnClickListener(title, tvLearningModeDD, dataList, true, false);
            }

            // The watcher is attached before the presets below, so each preset setText fires it.
            // This means bindProgram and bindPaymentPlanData already run here, before setUI
            // reaches its own bindProgram call.
            tvLearningModeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // The section is hidden first. If the text matches no mode,
                        // getSelectedLearningMode returns null and getCode throws. The catch then
                        // leaves the section hidden and skips bindProgram and bindPaymentPlanData.
                        llRegistrationToTuitions.setVisibility(View.GONE);
                        Reglearningmode mode = getSelectedLearningMode();
                        // Only the "DIST" learning-mode code shows and binds the
                        // registration-to-tuition section. The code is compared ignoring case.
                        if (mode.getCode().equalsIgnoreCase("DIST")) {
                            llRegistrationToTuitions.setVisibility(View.VISIBLE);
                            bindRegistrationToTuition();
                        } else {
                            llRegistrationToTuitions.setVisibility(View.GONE);
                        }
                        bindProgram();
                        bindPaymentPlanData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The student's current learning mode is the default selection. Only the first
            // StudentInfo is used.
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getReglearningmode() != null) {
                String id = "" + moduleResponse.getStudentInfo().get(0).getLearningModeId();
                if (id.length() > 0) {
                    List<Reglearningmode> methods = moduleResponse.getReglearningmode();
                    for (Reglearningmode value : methods) {
                        if (value.getId().equalsIgnoreCase(id)) {
                            tvLearningModeDD.setText(value.getName());
                            break;
                        }
                    }
                }
            }

            // This runs after the student-info preset, so saved articulation data wins when
            // pre-registration is completed. Both setText calls fire the watcher.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getReglearningmode() != null) {
                String id = "" + moduleResponse.getArticulatData().get(0).getLearningModeId();
                if (id.length() > 0) {
                    List<Reglearningmode> methods = moduleResponse.getReglearningmode();
                    for (Reglearningmode value : methods) {
                        if (value.getId().equalsIgnoreCase(id)) {
                            tvLearningModeDD.setText(value.getName());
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
     * Matches the displayed name against the mode list, ignoring case. Returns null when nothing
     * matches or the list is absent. With duplicate names, the first one is returned.
     */
    private Reglearningmode getSelectedLearningMode() {
        try {
            MaterialTextView tvLearningModeDD =  rootView.findViewById(R.id.tvLearningModeDD);
            String selected = tvLearningModeDD.getText().toString();
            if (moduleResponse.getReglearningmode() != null) {
                final List<Reglearningmode> reglearningmodeList = moduleResponse.getReglearningmode();
                for (int x = 0; x < reglearningmodeList.size(); x++) {

                    if (selected.equalsIgnoreCase(reglearningmodeList.get(x).getName())) {
                        return reglearningmodeList.get(x);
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
            MaterialTextView tvRegistrationToTuitionsDD =  rootView.findViewById(R.id.tvRegistrationToTuitionsDD);

            ArrayList<GeneralListItemModel> inputData = new ArrayList<>();
            // These two labels must keep their leading letters, because
            // getSelectedRegistrationToTuition sends only the first character.
            inputData.add(new GeneralListItemModel(1, "Yes"));
            inputData.add(new GeneralListItemModel(2, "No"));

            String title = "Registration to Tuition";
            setDropdownOnClickListener(title, tvRegistrationToTuitionsDD, inputData, true, false);

            // Saved tuition registration is only prefilled for a completed pre-registration. A
            // stored text "null" is ignored.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null) {
                String registeredToTuition = "" + moduleResponse.getArticulatData().get(0).getRegisteredToTuition();
                if (registeredToTuition.length() > 0 && !registeredToTuition.equalsIgnoreCase("null")) {

                    // Stored "y" and "n" become the dropdown labels. Any other stored value is
                    // shown unchanged.
                    if (registeredToTuition.equalsIgnoreCase("y")) {
                        registeredToTuition = "Yes";
                    } else if (registeredToTuition.equalsIgnoreCase("n")) {
                        registeredToTuition = "No";
                    }
                    tvRegistrationToTuitionsDD.setText(registeredToTuition);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first letter in upper case, so "Yes" becomes "Y" and "No" becomes "N". Empty
     * text makes substring throw, and then "" is returned.
     */
    private String getSelectedRegistrationToTuition() {
        try {
            MaterialTextView tvRegistrationToTuitionsDD =  rootView.findViewById(R.id.tvRegistrationToTuitionsDD);

            String selected = tvRegistrationToTuitionsDD.getText().toString();
            return selected.substring(0, 1).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void bindMethodOfTeaching() {
        try {
            MaterialTextView tvMethodofTeachingDD =  rootView.findViewById(R.id.tvMethodofTeachingDD);
            if (moduleResponse.getRegmethodofteaching() != null) {
                final List<Regmethodofteaching> regmethodofteachings = moduleResponse.getRegmethodofteaching();
                ArrayList<GeneralListItemModel> dataList = new ArrayList<>();
                for (int x = 0; x < regmethodofteachings.size(); x++) {
                    // Item ids are list positions, as with learning mode. The selection is
                    // resolved by name in getSelectedMethodOfTeaching.
                    dataList.add(new GeneralListItemModel(x, regmethodofteachings.get(x).getName()));
                }
                String title = "Method of Teaching";
                setDropdownOnClickListener(title, tvMethodofTeachingDD, dataList, true, false);
            }

            // The student's current method of teaching is the default. Unlike learning mode, this
            // dropdown has no watcher, so presets trigger nothing.
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegmethodofteaching() != null) {
                String id = "" + moduleResponse.getStudentInfo().get(0).getMethodOfTeachingId();
                if (id.length() > 0) {
                    List<Regmethodofteaching> methods = moduleResponse.getRegmethodofteaching();
                    for (Regmethodofteaching value : methods) {
                        if (value.getId().equalsIgnoreCase(id)) {
                            tvMethodofTeachingDD.setText(value.getName());
                            break;
                        }
                    }
                }
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getRegmethodofteaching() != null) {
                // This preset uses the new method-of-teaching id, unlike the learning-mode preset,
                // which reads getLearningModeId. It runs after the student-info preset, so it
                // overrides it.
                String id = "" + moduleResponse.getArticulatData().get(0).getNewMethodOfTeachingId();
                if (id.length() > 0) {
                    List<Regmethodofteaching> methods = moduleResponse.getRegmethodofteaching();
                    for (Regmethodofteaching value : methods) {
                        if (value.getId().equalsIgnoreCase(id)) {
                            tvMethodofTeachingDD.setText(value.getName());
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
     * Same lookup as getSelectedLearningMode: case-insensitive match on the displayed name, first
     * match wins, null when there is no match.
     */
    private Regmethodofteaching getSelectedMethodOfTeaching() {
        try {
            MaterialTextView tvMethodofTeachingDD =  rootView.findViewById(R.id.tvMethodofTeachingDD);

            String selected = tvMethodofTeachingDD.getText().toString();
            if (moduleResponse.getRegmethodofteaching() != null) {
                final List<Regmethodofteaching> regmethodofteachings = moduleResponse.getRegmethodofteaching();
                for (int x = 0; x < regmethodofteachings.size(); x++) {
                    if (selected.equalsIgnoreCase(regmethodofteachings.get(x).getName())) {
                        return regmethodofteachings.get(x);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
