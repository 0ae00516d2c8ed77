/*
 * Builds and submits an articulation registration request form. onCreateView takes the lookup data
 * from ArticulationFragmentNew. setUI then shows a read-only summary of the current registration,
 * and each bind method fills one field and preselects a value. That value is the applicant's
 * current one, or the saved request in ArticulatData[0] when the activity reports
 * isCompletedPreRegistration(). Dropdowns hold display text only: a click records the target view
 * in materialTextView1, and the get methods map the text back to an entry by case-insensitive
 * name. TextWatchers chain the dependent lists, and the public set methods store data supplied by
 * the activity and rebind. Saving validates every section, gathers ids into HeaderDetails and four
 * lists, and hands the built JSON to the activity.
 */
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
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Dnpsubprogramcategory;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Programcategory;
import com.pelratec.mancosa.models.Atriculation.get.IntakeChange.ArticulationProgram;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.YearOfProgram;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Gender;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Idtype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Instituteregion;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regnationality;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regstudenttype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Title;
import com.pelratec.mancosa.models.Atriculation.get.Country.Regcountry;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.Campus;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Bloodgroup;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Citizenship;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Disabilityrating;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Disabilitystatus;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Occupation;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Reghighestqualification;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regrace;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Sector;
import com.pelratec.mancosa.models.Atriculation.get.JobCategory.Jobcategory;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.ArticulatDatum;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.ExampModule;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.MaxNoofYear;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.RegistrationRequestsExemption;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.application.MainApplication;
import java.io.File;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Bursarycompany;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Feepayment;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.FromYearToYearValue;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regipaymentmethod;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regpaymentplansr;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Returnnqflevel;
import java.util.Calendar;
import java.util.Iterator;
import android.widget.RadioButton;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Phonetype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Preferreddayofmonth;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regexaminationcenter;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Registudentcounciler;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regworkshopcenter;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.PRCAddress;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.PRCCell;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.PRCEmail;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Relationshipddl;
import android.os.TransactionTooLargeException;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Emailtype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regaddresstype;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regcity;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regprovince;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import android.widget.ScrollView;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.Atriculation.post.HeaderDetails;
import com.pelratec.mancosa.models.Atriculation.post.MainEntity;
import com.pelratec.mancosa.models.Atriculation.post.RegAddresses;
import com.pelratec.mancosa.models.Atriculation.post.RegEmails;
import com.pelratec.mancosa.models.Atriculation.post.RegPhones;
import com.pelratec.mancosa.models.Atriculation.post.RegistrationRequestsExemptions;

public class ArticulationRegistrationRequestFragment extends Fragment {

    /**
     * Lower-case words naming the kinds of fee payer and payment method. The visibility,
     * validation and save logic below looks for the same words inside a lower-cased display name.
     * For example, a payer named "Parent or Guardian" lower-cases to text that contains both
     * "parent" and "guardian", so either word selects the guardian path.
     */
    public static final String TAG_BURSARY = "bursary";
    public static final String TAG_SELF = "self";
    public static final String TAG_GUARDIAN = "guardian";
    public static final String TAG_PARENT = "parent";
    public static final String TAG_PAYMENT_METHOD_DEBIT_ORDER = "debit order";
    public static final String TAG_SURETY = "surety";

    /**
     * Codes carried by Feepayment and Regipaymentmethod entries. The payment watchers, validators
     * and save step compare getCode() against these values with equalsIgnoreCase. When the code
     * differs, they fall back to looking for the matching word in the display name.
     */
    public static final String FEE_PAYMENT_CODE_SELF = "Self";
    public static final String FEE_PAYMENT_CODE_BURSARY = "Bursary";
    public static final String FEE_PAYMENT_CODE_GUARD_PAR = "GuardPar";
    public static final String FEE_PAYMENT_METHOD_DEBIT_ORDER = "DO";

    /**
     * The host activity, used as the Context for dialogs, date pickers, toasts, the inline menu
     * and the list screen intent. It is set in onCreateView, so nothing that needs it works before
     * the view exists.
     */
    private Context context;
    /**
     * Lookup lists and saved values for the whole form, taken once from ArticulationFragmentNew.
     * Nearly every bind and get method reads it without a null check and relies on its own
     * try/catch when it is absent. The first StudentInfo, SrStudentInfo and ArticulatData entries
     * are the only ones read.
     */
    private AtriculationModuleGetResponse moduleResponse;
    /**
     * The same host, cast to MainRegistrationActivity. It answers isCompletedPreRegistration(),
     * which switches the binders to restoring the saved request. It also receives the requests for
     * programmes, programme-change values, cities, file uploads and the final submission.
     */
    private MainRegistrationActivity activity;
    /**
     * The inflated form. Every findViewById in this class searches under it, so a method that runs
     * before onCreateView has set it throws and ends in its own catch block.
     */
    private View rootView;
    /**
     * Programme list stored by setArticulationProgramValues. Until it is set, bindProgram gives
     * the programme dropdown no click listener and getProgram returns null, so no programme id can
     * be sent.
     */
    private ArticulationProgramResponse articulationProgramResponse;
    /**
     * Year-of-programme, campus and exemption-module lists stored by setProgramChangeValues. The
     * matching dropdowns, and the module dropdown in each exemption row, stay without a list while
     * it is null.
     */
    private ProgramChangeResponse programChangeResponse;
    /**
     * Province and city lists stored by setArticulationCities. The province and city pickers read
     * it on every click, so they open nothing until it has been set.
     */
    private ReturningRegCitiesModuleResponse citiesModuleResponse;
    /**
     * Applicant text fields kept as members because the validator and saveRegistrationData read
     * them after binding. They are assigned by bindStudentDetails, bindIDOrPassportNumber and
     * bindReasonForApplying.
     */
    private EditText etRIFirstName, etRIInitial, etRISurname, etRICallingName, etRIIDPassportNumber, etRIReason;
    /**
     * Job category list, taken from ArticulationFragmentNew at start and replaced by
     * setJobCategoryValues.
     */
    private JobCategoryResponse jobCategoryResponse;
    /**
     * Country list shared by the applicant country, every phone row and every address row.
     * setRegCountryValues replaces it and rebinds all of them.
     */
    private RegCountryResponse regCountryResponse;

    // Dropdown view that receives the item picked in the general list screen
    MaterialTextView materialTextView1 = null;
    /**
     * The watcher that each rebind attached to the sub-category dropdown. Keeping the instance
     * lets the next bindProgramSubCategory detach exactly that one before adding a new one. It is
     * null until the first rebind.
     */
    private TextWatcher subCategoryWatcher;
    /**
     * The watcher that each bindProgram run attached to the programme dropdown, kept so the next
     * run can detach it. It is null before the first run.
     */
    private TextWatcher programmeWatcher;

    /**
     * registerForActivityResult must run before the fragment reaches the created state, and a
     * field initializer meets that. The list screen opened by openGeneralList returns here, and
     * the picked item is written into whichever dropdown materialTextView1 recorded last.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled or failed pick leaves the dropdown text unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            if (result.getData() != null) {
                                // The list screen returns the picked item under the "GeneralModel"
                                // extra. Only its display text is used here, not its id, so all
                                // later lookups go by name.
                                GeneralListItemModel selectedItem = (GeneralListItemModel) result.getData().getParcelableExtra("GeneralModel");
                                if (selectedItem != null && materialTextView1 != null) {
                                    // Setting the text runs the TextWatchers on that dropdown. A
                                    // pick here can therefore start a cascade, such as a filtered
                                    // programme list, a programme-change request or a duplicate
                                    // check.
                                    materialTextView1.setText(selectedItem.getListItemText());
                                    // Once a value is shown, the normal spinner background
                                    // replaces the error background that isValidSpinnerData sets,
                                    // and the compound drawables are removed. This is the only
                                    // place a picked value clears that error state.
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
            // context and activity are the same object, kept once as a Context and once as the
            // concrete activity type.
            context = getActivity();
            // The cast throws when the host is another activity. The catch below then returns the
            // inflated layout with nothing bound.
            activity = (MainRegistrationActivity) getActivity();
            // The three responses are read once from ArticulationFragmentNew, so they must be
            // loaded there before this view is created. A missing one makes the binders that read
            // it fail inside their own catch blocks.
            moduleResponse = ArticulationFragmentNew.getInstance().getArticulationData();
            jobCategoryResponse = ArticulationFragmentNew.getInstance().getJobCategoryResponse();
            regCountryResponse = ArticulationFragmentNew.getInstance().getRegCountryResponse();
            // Everything is bound before the view is returned, so all listeners and preselected
            // values exist before the user can touch the form.
            setUI();
            setRegistrationData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view is returned even when binding stopped part way.
        return rootView;
    }

    /**
     * Shows the current registration as read-only text and then binds every section in page order.
     * The order matters: learning mode, category and sub-category are bound before bindProgram,
     * which filters by them. The bursary switch is bound before the payment details, because
     * restoring it already rebuilds the payment-of-fee list.
     */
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

            // Both sections start hidden, and the payment-of-fee watcher reveals the one that fits
            // the chosen payer.
            LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);
            LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);

            linearGuardianDetails.setVisibility(View.GONE);
            linearBursaryCompany.setVisibility(View.GONE);

            // When pre-registration is completed, the submit layout is hidden, so the save
            // listener below cannot be reached.
            setSaveVisibility();
            MaterialTextView tvSave =  rootView.findViewById(R.id.tvSave);

            // The summary needs at least one StudentInfo entry and uses only the first one.
            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                StudentInfo info = moduleResponse.getStudentInfo().get(0);

                // Concatenating with "" turns a null value into the text "null". For this reason,
                // later checks in this class compare against "null" as well as testing the length.
                String studentNumber = "" + info.getRegistrationNumber();
                String studentName = "" + info.getFullName();
                String programName = "" + info.getProgramName();
                // For number A1, name B and programme C the summary reads "A1 - B", then a line
                // break, then "C".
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

                // StudentInfo holds the structure intake as an intake id. The loop shows the
                // matching intake name, and if no id matches, the field keeps its layout text.
                if (moduleResponse.getAssessmentIntake() != null && structureIntake.length()>0) {
                    for (AssessmentIntake value : moduleResponse.getAssessmentIntake()) {
                        String intakeId = value.getIntakeId();
                        if (intakeId.equalsIgnoreCase(structureIntake)) {
                            tvStructureIntake.setText(value.getIntake());
                            break;
                        }
                    }
                }
                // When pre-registration is completed, the saved structure intake text replaces the
                // looked-up name unless it is null or the text "null".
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

            // An empty argument means no new intake has been chosen yet, so only the StudentInfo
            // value and the saved value are applied.
            bindProgrammeStructureIntake("");

            // The category is bound before the sub-category so the sub-category list can be
            // filtered by it. Both are bound before bindProgram, which filters programmes by
            // learning mode, category and sub-category.
            bindProgramCategory();
            bindProgramSubCategory();

            bindProgram();

            // Year and campus depend on programChangeResponse, which is normally still null at
            // this point, so these calls bind nothing. setProgramChangeValues binds them again
            // when it stores values.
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

            // The bursary switch listener is attached here. Restoring a saved bursary flag
            // therefore rebuilds the payment-of-fee list before bindPaymentDetails binds it once
            // more.
            bindRPLAndBursaryDetails();
            bindAddModuleExemptionRequest();
            bindPaymentDetails();
            bindDebitOrderDetails();
            bindBursaryCompanyDetails();
            bindBursaryPercentageDetails();
            bindGuardianOrParentDetails();
            bindOtherDetails();

            // The button is disabled while the save runs and re-enabled two seconds later by
            // postDelayEnableView. Repeated taps inside that window therefore cannot start a
            // second submission.
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        tvSave.setEnabled(false);
                        saveRegistrationData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This runs even when saving threw, because the exception is caught just
                    // above, so the button is re-enabled after every attempt.
                    postDelayEnableView(tvSave);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules the re-enable only when the view is currently disabled. new Handler() binds to the
     * calling thread's Looper, which is the main thread for a click, so the Runnable runs on the
     * UI thread after 2000 ms.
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

    /**
     * Defaults the field to today's date in the dd-MMM-yyyy pattern with the device locale. The
     * field's click opens the DateUtils picker, and when pre-registration is completed the saved
     * date replaces the default.
     */
    private void bindDateOfRequest() {
        try {
            EditText etDateOfRequest =  rootView.findViewById(R.id.etDateOfRequest);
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

            // The saved value comes in the form yyyy-MM-ddT00:00:00. Replacing "T" with a space
            // and then "00:00:00" with a space leaves yyyy-MM-dd followed by two spaces. That text
            // is passed to DateUtils.getLabelDate with the yyyy-MM-dd pattern. Only a midnight
            // time is removed this way.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null) {
                String dateOfRequest = "" + moduleResponse.getArticulatData().get(0).getDateOfRequest();
                if (!Utils.isaNull(dateOfRequest)) {
                    if (dateOfRequest.length() > 0) {
                        dateOfRequest = DateUtils.getLabelDate(dateOfRequest.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true);
                        etDateOfRequest.setText(dateOfRequest);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the learning modes by name and preselects the student's current mode, or the saved one
     * when pre-registration is completed. Item ids are only list positions. The choice is kept as
     * the shown text and turned back into an entry by getSelectedLearningMode.
     */
    private void bindLearningMode() {
        try {
            LinearLayout llRegistrationToTuitions =  rootView.findViewById(R.id.llRegistrationToTuitions);
            MaterialTextView tvLearningModeDD =  rootView.findViewById(R.id.tvLearningModeDD);
            if (moduleResponse.getReglearningmode() != null) {
                final List<Reglearningmode> reglearningmodeList = moduleResponse.getReglearningmode();
                ArrayList<GeneralListItemModel> dataList = new ArrayList<>();
                for (int x = 0; x < reglearningmodeList.size(); x++) {
                    dataList.add(new GeneralListItemModel(x, reglearningmodeList.get(x).getName()));
                }
                String title = "Learning Mode";
                setDropdownOnClickListener(title, tvLearningModeDD, dataList, true, false);
            }

            // The watcher is added before the preselection below, so setting the current mode also
            // runs it. That shows the tuition question for the "DIST" mode and filters the
            // programme and payment-plan lists by the new mode.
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
                        // Hidden first, so a change away from "DIST" also removes the question.
                        llRegistrationToTuitions.setVisibility(View.GONE);
                        // When the text matches no mode, the lookup returns null, the call on it
                        // throws, and the catch ends the handler before the rebinds run.
                        Reglearningmode mode = getSelectedLearningMode();
                        if (mode.getCode().equalsIgnoreCase("DIST")) {
                            llRegistrationToTuitions.setVisibility(View.VISIBLE);
                            // Rebinds the Yes/No list. When pre-registration is completed, it also
                            // restores the saved answer each time the section opens.
                            bindRegistrationToTuition();
                        } else {
                            llRegistrationToTuitions.setVisibility(View.GONE);
                        }
                        // Both lists depend on the mode id. bindProgram keeps programmes of this
                        // mode, and bindPaymentPlanData keeps plans whose parent id equals it.
                        bindProgram();
                        bindPaymentPlanData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Preselects by id from the current registration. The block after this one then
            // overrides it with the saved request when pre-registration is completed.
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

            // The learning mode saved with the articulation request takes precedence over the
            // current one, and setting it runs the watcher again.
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
     * Turns the shown text back into an entry by case-insensitive name, and the first match wins.
     * It returns null when nothing matches, when the list is absent, or on an error.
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

    /**
     * Two fixed answers with ids 1 and 2. This binder runs again every time the "DIST" mode is
     * chosen and replaces the click listener each time.
     */
    private void bindRegistrationToTuition() {
        try {
            MaterialTextView tvRegistrationToTuitionsDD =  rootView.findViewById(R.id.tvRegistrationToTuitionsDD);

            ArrayList<GeneralListItemModel> inputData = new ArrayList<>();
            inputData.add(new GeneralListItemModel(1, "Yes"));
            inputData.add(new GeneralListItemModel(2, "No"));

            String title = "Registration to Tuition";
            setDropdownOnClickListener(title, tvRegistrationToTuitionsDD, inputData, true, false);

            // A saved "y" or "n" is shown as "Yes" or "No". Any other saved value except "null" is
            // shown unchanged.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null) {
                String registeredToTuition = "" + moduleResponse.getArticulatData().get(0).getRegisteredToTuition();
                if (registeredToTuition.length() > 0 && !registeredToTuition.equalsIgnoreCase("null")) {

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
     * Gives the answer as a one-letter code for the request.
     */
    private String getSelectedRegistrationToTuition() {
        try {
            MaterialTextView tvRegistrationToTuitionsDD =  rootView.findViewById(R.id.tvRegistrationToTuitionsDD);

            String selected = tvRegistrationToTuitionsDD.getText().toString();
            // "Yes" gives "Y" and "No" gives "N". With an empty field, substring throws and the
            // catch returns an empty string, which is what a hidden or unanswered question sends.
            return selected.substring(0, 1).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Follows the learning-mode pattern without a watcher. It lists methods by name and preselects
     * the current method by id. When pre-registration is completed, it preselects the saved new
     * method of teaching instead.
     */
    private void bindMethodOfTeaching() {
        try {
            MaterialTextView tvMethodofTeachingDD =  rootView.findViewById(R.id.tvMethodofTeachingDD);
            if (moduleResponse.getRegmethodofteaching() != null) {
                final List<Regmethodofteaching> regmethodofteachings = moduleResponse.getRegmethodofteaching();
                ArrayList<GeneralListItemModel> dataList = new ArrayList<>();
                for (int x = 0; x < regmethodofteachings.size(); x++) {
                    dataList.add(new GeneralListItemModel(x, regmethodofteachings.get(x).getName()));
                }
                String title = "Method of Teaching";
                setDropdownOnClickListener(title, tvMethodofTeachingDD, dataList, true, false);
            }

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

            // The saved request stores the new method under getNewMethodOfTeachingId and is
            // matched against entry ids.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getRegmethodofteaching() != null) {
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
     * Case-insensitive name lookup of the shown method. Its id is sent as the method of teaching,
     * and null means nothing matched.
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

    /**
     * Lists every assessment intake by name in server order. Choosing one locks the programme
     * structure intake to the same intake and asks the activity for the programmes of that intake.
     */
    private void bindNewIntake() {
        try {
            final MaterialTextView materialTextView = rootView.findViewById(R.id.tvNewIntakeDD);
            if (moduleResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> intakes = moduleResponse.getAssessmentIntake();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < intakes.size(); i++) {
                    items.add(new GeneralListItemModel(i, intakes.get(i).getIntake()));
                }
                // Sorting is off, so the intakes keep their server order. With fewer than 15
                // intakes the inline menu opens instead of the list screen.
                setDropdownOnClickListener("New Intake", materialTextView, items, false, false);

                // The watcher is attached before the preselection below, so the preset intake also
                // triggers a structure-intake update and a programme request.
                materialTextView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // Passing the chosen name makes bindProgrammeStructureIntake show that
                            // intake and disable its field.
                            bindProgrammeStructureIntake(materialTextView.getText().toString());
                            AssessmentIntake intake = getAssessmentIntake();
                            // An unmatched intake sends an empty id to the activity.
                            String intakeId = intake != null ? intake.getIntakeId() : "";
                            // The old intake programme id comes from StudentInfo[0]. A missing
                            // value, or the text "null", is sent as an empty string.
                            String oldIntakeProgramId = moduleResponse.getStudentInfo() != null
                                    && moduleResponse.getStudentInfo().get(0).getOldIntakeProgramId() != null
                                    && !moduleResponse.getStudentInfo().get(0).getOldIntakeProgramId().equalsIgnoreCase("null")
                                    ? moduleResponse.getStudentInfo().get(0).getOldIntakeProgramId() : "";
                            // The activity is asked for the programme list. bindProgram can only
                            // offer programmes after setArticulationProgramValues has stored a
                            // response.
                            activity.getProgramDDLValues(oldIntakeProgramId, intakeId);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
            // Preselects the current intake by matching StudentInfo's intake id against each
            // intake's id.
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getAssessmentIntake() != null) {
                String intakeId = moduleResponse.getStudentInfo().get(0).getIntakeId() + "";
                if (intakeId.length() > 0) {
                    for (AssessmentIntake intake : moduleResponse.getAssessmentIntake()) {
                        if (intake.getIntakeId().equalsIgnoreCase(intakeId)) {
                            materialTextView.setText(intake.getIntake());
                            break;
                        }
                    }
                }
            }
            // When pre-registration is completed, the saved intake text is shown as it is rather
            // than looked up. The field is then disabled so the saved intake stays fixed.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getAssessmentIntake() != null) {
                String intakeId = moduleResponse.getArticulatData().get(0).getIntake() + "";
                if (intakeId.length() > 0) {
                    materialTextView.setText(intakeId);
                    // Disabling here stops the user from changing the intake, but setting the text
                    // above has already run the watcher once.
                    materialTextView.setEnabled(false);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup of the shown intake name. Its intake id is sent both as the new
     * intake and as the programme structure intake.
     */
    private AssessmentIntake getAssessmentIntake() {
        try {
            String intake = ((MaterialTextView) rootView.findViewById(R.id.tvNewIntakeDD)).getText().toString();
            if (moduleResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> intakes = moduleResponse.getAssessmentIntake();
                for (int i = 0; i < intakes.size(); i++) {
                    if (intake.equalsIgnoreCase(intakes.get(i).getIntake())) {
                        return intakes.get(i);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Binds the structure-intake list and then applies up to three values in order, each
     * overriding the one before. These are the student's structure intake id, the saved text when
     * pre-registration is completed, and finally the selectedIntake name. Every applied value
     * disables the field, so it can only be picked while none applies.
     */
    private void bindProgrammeStructureIntake(String selectedIntake) {
        try {
            final MaterialTextView materialTextView = rootView.findViewById(R.id.tvProgrammeStructureIntakeDD);
            if (moduleResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> intakes = moduleResponse.getAssessmentIntake();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < intakes.size(); i++) {
                    items.add(new GeneralListItemModel(i, intakes.get(i).getIntake()));
                }
                setDropdownOnClickListener("Program Structure Intake", materialTextView, items, false, false);
            }
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getAssessmentIntake() != null) {
                // A null structure intake becomes the text "null", which matches no intake id
                // unless an id is literally that text.
                String structureIntakeId = moduleResponse.getStudentInfo().get(0).getStructureIntake() + "";
                if (structureIntakeId.length() > 0) {
                    for (AssessmentIntake intake : moduleResponse.getAssessmentIntake()) {
                        if (intake.getIntakeId().equalsIgnoreCase(structureIntakeId)) {
                            materialTextView.setText(intake.getIntake());
                            materialTextView.setEnabled(false);
                            break;
                        }
                    }
                }
            }
            // The saved text is shown as it is and locks the field.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getAssessmentIntake() != null) {
                String structureIntake = moduleResponse.getArticulatData().get(0).getStrctureIntake() + "";
                if (structureIntake.length() > 0) {
                    materialTextView.setText(structureIntake);
                    materialTextView.setEnabled(false);
                }
            }
            // The new-intake watcher calls this with the chosen name, and the matching intake is
            // shown and locked. An empty or "null" argument skips this step, which is the case for
            // the call from setUI.
            if (selectedIntake != null && !selectedIntake.equals("") && !selectedIntake.equalsIgnoreCase("null")) {
                for (AssessmentIntake intake : moduleResponse.getAssessmentIntake()) {
                    if (intake.getIntake().equalsIgnoreCase(selectedIntake)) {
                        materialTextView.setText(intake.getIntake());
                        materialTextView.setEnabled(false);
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Lists programme categories by name. A change clears the sub-category and programme, then
     * rebuilds both lists for the new category.
     */
    private void bindProgramCategory() {
        try {
            final MaterialTextView materialTextView = rootView.findViewById(R.id.tvProgrammeCategoryDD);
            if (moduleResponse.getProgramcategory() != null) {
                List<Programcategory> programCategories = moduleResponse.getProgramcategory();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < programCategories.size(); i++) {
                    items.add(new GeneralListItemModel(i, programCategories.get(i).getName()));
                }
                setDropdownOnClickListener("Programme Category", materialTextView, items, true, false);
            }
            materialTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    MaterialTextView subCategory = rootView.findViewById(R.id.tvProgrammeSubCategoryDD);
                    MaterialTextView type = rootView.findViewById(R.id.tvProgrammeTypeDD);
                    // Clearing the sub-category runs its current watcher, which rebinds
                    // programmes. Clearing the programme runs the programme watcher, which empties
                    // year and campus and asks the activity for programme-change values with an
                    // empty id.
                    subCategory.setText("");
                    type.setText("");
                    // The lists are rebuilt after the clearing, so the sub-category list matches
                    // the new category and its watcher is replaced before any further change.
                    bindProgramSubCategory();
                    bindProgram();
                }
            });
            // When pre-registration is completed, the saved category is preselected by id. Setting
            // it runs the watcher above, so the sub-category and programme are cleared and then
            // restored by their own binders.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getProgramcategory() != null) {
                String programCategoryId = moduleResponse.getArticulatData().get(0).getProgramCategoryId() + "";
                if (programCategoryId.length() > 0) {
                    for (Programcategory programCategory : moduleResponse.getProgramcategory()) {
                        if (programCategory.getId().equalsIgnoreCase(programCategoryId)) {
                            materialTextView.setText(programCategory.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Case-insensitive name lookup of the shown category. Its id filters sub-categories and
     * programmes, and null means none is chosen.
     */
    private Programcategory getProgramCategory() {
        try {
            String programCategory = ((MaterialTextView) rootView.findViewById(R.id.tvProgrammeCategoryDD)).getText().toString();
            if (moduleResponse.getProgramcategory() != null) {
                List<Programcategory> programCategories = moduleResponse.getProgramcategory();
                for (int i = 0; i < programCategories.size(); i++) {
                    if (programCategory.equalsIgnoreCase(programCategories.get(i).getName())) {
                        return programCategories.get(i);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the sub-categories of the chosen category. An entry is kept when its DataId equals the
     * category id exactly, and with no category chosen every sub-category is listed. Item ids stay
     * positions in the full list, so a filtered list can have gaps.
     */
    private void bindProgramSubCategory() {
        try {
            final MaterialTextView materialTextView = rootView.findViewById(R.id.tvProgrammeSubCategoryDD);
            Programcategory category = getProgramCategory();
            String categoryId = category != null ? category.getId() : "";
            if (moduleResponse.getDnpsubprogramcategory() != null) {
                List<Dnpsubprogramcategory> programSubCategories = moduleResponse.getDnpsubprogramcategory();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < programSubCategories.size(); i++) {
                    // An empty category id turns the filter off.
                    if (categoryId.equals("")) {
                        items.add(new GeneralListItemModel(i, programSubCategories.get(i).getName()));
                    } else if (programSubCategories.get(i).getDataId().equals(categoryId)) {
                        items.add(new GeneralListItemModel(i, programSubCategories.get(i).getName()));
                    }
                }
                setDropdownOnClickListener("Programme Sub Category", materialTextView, items, true, false);
            }
            // This method runs on every category change. The watcher of the previous run is
            // removed first, so one sub-category change calls bindProgram once.
            if (subCategoryWatcher != null) {
                materialTextView.removeTextChangedListener(subCategoryWatcher);
            }
            subCategoryWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    bindProgram();
                }
            };
            materialTextView.addTextChangedListener(subCategoryWatcher);
            // When pre-registration is completed, the saved sub-category is preselected by id.
            // This runs the new watcher, which rebinds the programme list.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getDnpsubprogramcategory() != null) {
                String programSubCategoryId = moduleResponse.getArticulatData().get(0).getProgramSubCategoryId() + "";
                if (programSubCategoryId.length() > 0) {
                    for (Dnpsubprogramcategory subProgramCategory : moduleResponse.getDnpsubprogramcategory()) {
                        if (subProgramCategory.getId().equalsIgnoreCase(programSubCategoryId)) {
                            materialTextView.setText(subProgramCategory.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup of the shown sub-category. Its id filters the programme list.
     */
    private Dnpsubprogramcategory getProgramSubCategory() {
        try {
            String programSubCategory = ((MaterialTextView) rootView.findViewById(R.id.tvProgrammeSubCategoryDD)).getText().toString();
            if (moduleResponse.getDnpsubprogramcategory() != null) {
                List<Dnpsubprogramcategory> programSubCategories = moduleResponse.getDnpsubprogramcategory();
                for (int i = 0; i < programSubCategories.size(); i++) {
                    if (programSubCategory.equalsIgnoreCase(programSubCategories.get(i).getName())) {
                        return programSubCategories.get(i);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds the programme list from the latest programme response, keeping only programmes that
     * agree with every chosen filter. Each programme is added and then removed again if its
     * learning mode, category or sub-category id differs from a filter that is set. Example: with
     * mode "2", no category and sub-category "7", a programme with mode "2" and sub-category "7"
     * stays, while one with mode "3" is removed.
     */
    private void bindProgram() {
        try {
            final MaterialTextView materialTextView = rootView.findViewById(R.id.tvProgrammeTypeDD);
            Reglearningmode learningModel = getSelectedLearningMode();
            Programcategory programCategory = getProgramCategory();
            Dnpsubprogramcategory subProgramCategory = getProgramSubCategory();
            // An empty id means that filter is not set and lets every programme through. The
            // comparisons are exact and case-sensitive.
            String learningModeId = learningModel != null ? learningModel.getId() : "";
            String programCategoryId = programCategory != null ? programCategory.getId() : "";
            String programSubCategoryId = subProgramCategory != null ? subProgramCategory.getId() : "";
            if (articulationProgramResponse != null && articulationProgramResponse.getProgramDDL() != null) {
                List<ArticulationProgram> programs = articulationProgramResponse.getProgramDDL();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < programs.size(); i++) {
                    // Item ids are positions in the full programme list, so a filtered list can
                    // read 0, 2, 5 and so on.
                    items.add(new GeneralListItemModel(i, programs.get(i).getProgram()));
                    if (learningModeId.equals("") || programs.get(i).getLearningModeId().equals(learningModeId)) {
                        if (programCategoryId.equals("") || programs.get(i).getProgramCategoryId().equals(programCategoryId)) {
                            if (programSubCategoryId.equals("") || programs.get(i).getProgramSubCategoryId().equals(programSubCategoryId)) {
                            } else {
                                items.remove(items.size() - 1);
                            }
                        } else {
                            items.remove(items.size() - 1);
                        }
                    } else {
                        items.remove(items.size() - 1);
                    }
                }
                setDropdownOnClickListener("Programme", materialTextView, items, true, false);
            }
            // bindProgram runs after every category or sub-category change. The watcher of the
            // previous run is removed first, so one programme change requests the
            // programme-change values once.
            if (programmeWatcher != null) {
                materialTextView.removeTextChangedListener(programmeWatcher);
            }
            programmeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        MaterialTextView tvYearOfToProgram = rootView.findViewById(R.id.tvYearOfProgrammeDD);
                        MaterialTextView campus = rootView.findViewById(R.id.tvCampusDD);
                        // A new programme makes the shown year and campus stale, so both are
                        // cleared before the activity is asked for this programme's values.
                        // setProgramChangeValues rebinds year, campus and exemption modules when
                        // it stores new values.
                        tvYearOfToProgram.setText("");
                        campus.setText("");
                        // An unmatched or empty programme sends an empty programme id.
                        ArticulationProgram program = getProgram();
                        String programId = program != null ? program.getProgramId() : "";
                        activity.getProgramChangeValues(programId);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            };
            materialTextView.addTextChangedListener(programmeWatcher);
            // When pre-registration is completed, the saved programme is preselected by id once
            // the programme response exists. The new watcher then clears year and campus and
            // requests their values.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && articulationProgramResponse != null && articulationProgramResponse.getProgramDDL() != null) {
                String programId = moduleResponse.getArticulatData().get(0).getProgramId() + "";
                if (programId.length() > 0) {
                    for (ArticulationProgram program : articulationProgramResponse.getProgramDDL()) {
                        if (program.getProgramId().equalsIgnoreCase(programId)) {
                            materialTextView.setText(program.getProgram());
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup of the shown programme. Its programme id is sent on save and with
     * the programme-change request.
     */
    private ArticulationProgram getProgram() {
        try {
            String program = ((MaterialTextView) rootView.findViewById(R.id.tvProgrammeTypeDD)).getText().toString();
            if (articulationProgramResponse != null && articulationProgramResponse.getProgramDDL() != null) {
                List<ArticulationProgram> programs = articulationProgramResponse.getProgramDDL();
                for (int i = 0; i < programs.size(); i++) {
                    if (program.equalsIgnoreCase(programs.get(i).getProgram())) {
                        return programs.get(i);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Binds the years of the chosen programme from the programme-change response. It then
     * preselects the student's current year and, when pre-registration is completed, the saved
     * year, comparing the year text case-insensitively.
     */
    private void bindYearOfProgram() {

        try {
            final MaterialTextView materialTextView = rootView.findViewById(R.id.tvYearOfProgrammeDD);

            if (programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                List<YearOfProgram> programs = programChangeResponse.getYearOfProgramDDL();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < programs.size(); i++) {
                    items.add(new GeneralListItemModel(i, programs.get(i).getYearOfProgram()));
                }
                setDropdownOnClickListener("Year of Programme", materialTextView, items, true, false);
            }

            // The student's current year is only shown if it appears in the new programme's year
            // list.
            if (moduleResponse.getStudentInfo() != null && programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                String yearOfProgram = moduleResponse.getStudentInfo().get(0).getYearOfProgram() + "";
                if (yearOfProgram.length() > 0) {
                    for (YearOfProgram program : programChangeResponse.getYearOfProgramDDL()) {
                        if (program.getYearOfProgram().equalsIgnoreCase(yearOfProgram)) {
                            materialTextView.setText(program.getYearOfProgram());

                            // A preselected value gets the normal background and loses the
                            // dropdown drawables, just as a value picked through the result
                            // launcher does.
                            materialTextView.setBackgroundResource(R.drawable.edit_text_spinner_background);

                            materialTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            break;
                        }
                    }
                }
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                String yearOfProgram = moduleResponse.getArticulatData().get(0).getYearOfProgram() + "";
                if (yearOfProgram.length() > 0) {
                    for (YearOfProgram program : programChangeResponse.getYearOfProgramDDL()) {
                        if (program.getYearOfProgram().equalsIgnoreCase(yearOfProgram)) {
                            materialTextView.setText(program.getYearOfProgram());

                            materialTextView.setBackgroundResource(R.drawable.edit_text_spinner_background);

                            materialTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private YearOfProgram getYearOfProgram() {
        try {
            String yearOfProgram = ((MaterialTextView) rootView.findViewById(R.id.tvYearOfProgrammeDD)).getText().toString();
            if (programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                List<YearOfProgram> program = programChangeResponse.getYearOfProgramDDL();
                for (int i = 0; i < program.size(); i++) {
                    if (yearOfProgram.equalsIgnoreCase(program.get(i).getYearOfProgram())) {
                        return program.get(i);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Campuses come from the programme-change response. The current campus and the saved campus
     * are matched by campus name, not by id.
     */
    private void bindCampus() {
        try {
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            if (programChangeResponse != null && programChangeResponse.getCampusDDL() != null) {
                List<Campus> campusList = programChangeResponse.getCampusDDL();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < campusList.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, campusList.get(i).getCampusName()));
                }
                setDropdownOnClickListener("Campus", tvCampusDD, itemModels, true, false);
            }
            // Preselecting the current campus also resets the background, as for the year.
            if (moduleResponse.getStudentInfo() != null && programChangeResponse != null && programChangeResponse.getCampusDDL() != null) {
                String campusTxt = "" + moduleResponse.getStudentInfo().get(0).getCampusName();
                if (campusTxt.length() > 0) {
                    for (Campus campus : programChangeResponse.getCampusDDL()) {
                        if (campus.getCampusName().equalsIgnoreCase(campusTxt)) {
                            tvCampusDD.setText(campus.getCampusName());
                            tvCampusDD.setBackgroundResource(R.drawable.edit_text_spinner_background);
                            tvCampusDD.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            break;
                        }
                    }
                }
            }

            // When pre-registration is completed, the saved campus replaces the current one. This
            // step leaves the background as it is.
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null) {
                    if (programChangeResponse != null && programChangeResponse.getCampusDDL() != null) {
                        String campusTxt = "" + moduleResponse.getArticulatData().get(0).getCampusName();
                        if (campusTxt.length() > 0) {
                            for (Campus campus : programChangeResponse.getCampusDDL()) {
                                if (campus.getCampusName().equalsIgnoreCase(campusTxt)) {
                                    tvCampusDD.setText(campus.getCampusName());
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
     * The id sent on save is getCampusId of the entry whose name matches the shown text. It is
     * null when nothing matches.
     */
    private Campus getCampus() {
        try {
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            String campus = tvCampusDD.getText().toString();
            if (programChangeResponse != null && programChangeResponse.getCampusDDL() != null) {
                List<Campus> campusList = programChangeResponse.getCampusDDL();
                for (int i = 0; i < campusList.size(); i++) {
                    if (campus.equalsIgnoreCase(campusList.get(i).getCampusName())) {
                        return campusList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists student types by name.
     */
    private void bindStudentType() {
        try {
            MaterialTextView tvStudentTypeDD = rootView.findViewById(R.id.tvStudentTypeDD);
            if (moduleResponse.getRegstudenttype() != null) {
                List<Regstudenttype> regstudenttype = moduleResponse.getRegstudenttype();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < regstudenttype.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, regstudenttype.get(i).getName()));
                }
                setDropdownOnClickListener("Student Type", tvStudentTypeDD, itemModels, true, false);
            }

            // The current registration's type value is compared with each type's id.
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegstudenttype() != null) {
                String studentTypeName = "" + moduleResponse.getStudentInfo().get(0).getStudentType();
                if (studentTypeName.length() > 0) {
                    for (Regstudenttype studentType : moduleResponse.getRegstudenttype()) {
                        if (studentType.getId().equalsIgnoreCase(studentTypeName)) {
                            tvStudentTypeDD.setText(studentType.getName());
                            break;
                        }
                    }
                }
            }

            // The saved type is compared with each type's name, because the saved request stores
            // the name.
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null && moduleResponse.getRegstudenttype() != null) {
                    String studentTypeName = "" + moduleResponse.getArticulatData().get(0).getStudentType();
                    if (studentTypeName.length() > 0) {
                        for (Regstudenttype studentType : moduleResponse.getRegstudenttype()) {
                            if (studentType.getName().equalsIgnoreCase(studentTypeName)) {
                                tvStudentTypeDD.setText(studentType.getName());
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

    /**
     * Case-insensitive name lookup. Its id is sent as the new student type.
     */
    private Regstudenttype getStudentType() {
        try {
            MaterialTextView tvStudentTypeDD = rootView.findViewById(R.id.tvStudentTypeDD);
            String studentType = tvStudentTypeDD.getText().toString();
            if (moduleResponse.getRegstudenttype() != null) {
                List<Regstudenttype> regstudenttypeList = moduleResponse.getRegstudenttype();
                for (int i = 0; i < regstudenttypeList.size(); i++) {
                    if (studentType.equalsIgnoreCase(regstudenttypeList.get(i).getName())) {
                        return regstudenttypeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists titles by DataName and preselects the applicant's prefix id from SrStudentInfo[0]. No
     * separate saved title is applied.
     */
    private void bindTitle() {
        try {
            MaterialTextView tvTitleDD = rootView.findViewById(R.id.tvTitleDD);
            if (moduleResponse.getTitle() != null) {
                List<Title> titles = moduleResponse.getTitle();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < titles.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, titles.get(i).getDataName()));
                }
                setDropdownOnClickListener("Title", tvTitleDD, itemModels, true, false);
            }
            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getTitle() != null) {
                String prefixId = "" + moduleResponse.getSrStudentInfo().get(0).getPrefixId();
                if (prefixId.length() > 0) {
                    for (Title title : moduleResponse.getTitle()) {
                        if (title.getDataId().equalsIgnoreCase(prefixId)) {
                            tvTitleDD.setText(title.getDataName());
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
     * Case-insensitive lookup of the shown title. Its DataId is sent as the prefix id.
     */
    private Title getTitle() {
        try {
            MaterialTextView tvTitleDD = rootView.findViewById(R.id.tvTitleDD);
            String titleMT = tvTitleDD.getText().toString();
            if (moduleResponse.getTitle() != null) {
                List<Title> titlesList = moduleResponse.getTitle();
                for (int i = 0; i < titlesList.size(); i++) {
                    if (titleMT.equalsIgnoreCase(titlesList.get(i).getDataName())) {
                        return titlesList.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills surname, first name and calling name from SrStudentInfo[0], skipping null and "null"
     * values. The initials are derived from the first name.
     */
    private void bindStudentDetails() {
        try {
            etRISurname = (EditText) rootView.findViewById(R.id.tvSurname);
            etRIFirstName = (EditText) rootView.findViewById(R.id.tvFirstName);
            etRIInitial = (EditText) rootView.findViewById(R.id.tvInitial);
            etRICallingName = (EditText) rootView.findViewById(R.id.tvCallingName);

            // Each editable field gets the same pair of Utils helpers, and every free-text field
            // in this form is set up this way.
            Utils.editTextOnTouchFocusable(context, etRISurname);
            Utils.etTextChangeListenerNew(etRISurname);
            Utils.editTextOnTouchFocusable(context, etRIFirstName);
            Utils.etTextChangeListenerNew(etRIFirstName);
            Utils.editTextOnTouchFocusable(context, etRICallingName);
            Utils.etTextChangeListenerNew(etRICallingName);

            if (moduleResponse.getSrStudentInfo() != null) {
                String surname = moduleResponse.getSrStudentInfo().get(0).getSurname();
                if (surname != null && !surname.equalsIgnoreCase("null")) {
                    etRISurname.setText(surname);
                }
                String firstName = moduleResponse.getSrStudentInfo().get(0).getFirstName();
                if (firstName != null && !firstName.equalsIgnoreCase("null")) {
                    etRIFirstName.setText(firstName);
                    // The initials are rebuilt from the prefilled first name right away.
                    setInitial(etRIFirstName, etRIInitial);
                }

                // The initials are rebuilt whenever the first-name field gains or loses focus, so
                // an edited name updates them. This listener is only set when SrStudentInfo
                // exists.
                etRIFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        setInitial(etRIFirstName, etRIInitial);
                    }
                });

                String callingName = moduleResponse.getSrStudentInfo().get(0).getCallingName();
                if (callingName != null && !callingName.equalsIgnoreCase("null")) {
                    etRICallingName.setText(callingName);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds the initials from the first letter of each word and locks the initials field.
    private void setInitial(EditText et, EditText etNewInitial) {
        try {
            StringBuilder ab = new StringBuilder();
            String str = et.getText().toString();
            // Splitting on a single space leaves empty strings where spaces repeat, and those are
            // skipped. Example: "ab  cd" splits into "ab", "", "cd" and gives "A C " with a
            // trailing space, which saveRegistrationData trims.
            String[] words = str.split(" ");
            for (int i = 0; i < words.length; i++) {
                if (words[i].isEmpty()) {
                    continue;
                }
                ab.append(words[i].substring(0, 1).toUpperCase()).append(" ");
            }
            etNewInitial.setText(ab);
            // Disabled because the initials are always derived from the first name.
            etNewInitial.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists institute regions by name. A region is preselected only when pre-registration is
     * completed, from the saved region id.
     */
    private void bindRegion() {
        try {
            MaterialTextView tvRegionDD = rootView.findViewById(R.id.tvRegionDD);
            if (moduleResponse.getInstituteregions() != null) {
                List<Instituteregion> instituteregionList = moduleResponse.getInstituteregions();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < instituteregionList.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, instituteregionList.get(i).getName()));
                }
                setDropdownOnClickListener("Region", tvRegionDD, itemModels, true, false);
            }
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null && moduleResponse.getInstituteregions() != null) {
                    String regionId = "" + moduleResponse.getArticulatData().get(0).getRegionId();
                    if (regionId.length() > 0) {
                        for (Instituteregion instituteregion : moduleResponse.getInstituteregions()) {
                            if (instituteregion.getId().equalsIgnoreCase(regionId)) {
                                tvRegionDD.setText(instituteregion.getName());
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

    /**
     * Case-insensitive name lookup. Empty text returns null, and then an empty region id is sent.
     */
    private Instituteregion getRegion() {
        try {
            MaterialTextView tvRegionDD = rootView.findViewById(R.id.tvRegionDD);
            String region = tvRegionDD.getText().toString();
            if (moduleResponse.getInstituteregions() != null) {
                List<Instituteregion> instituteregionList = moduleResponse.getInstituteregions();
                for (int i = 0; i < instituteregionList.size(); i++) {
                    if (region.equalsIgnoreCase(instituteregionList.get(i).getName())) {
                        return instituteregionList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists ID types by DataName and preselects SrStudentInfo's ID number type by DataId.
     */
    private void bindIDType() {
        try {
            MaterialTextView tvIDTypeDD = rootView.findViewById(R.id.tvIDTypeDD);
            if (moduleResponse.getIdtype() != null) {
                List<Idtype> idtypeList = moduleResponse.getIdtype();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < idtypeList.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, idtypeList.get(i).getDataName()));
                }
                setDropdownOnClickListener("Id Type", tvIDTypeDD, itemModels, true, false);
            }
            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getIdtype() != null) {
                String idTypeId = "" + moduleResponse.getSrStudentInfo().get(0).getStIdNumberTypeId();
                if (idTypeId.length() > 0) {
                    for (Idtype idType : moduleResponse.getIdtype()) {
                        if (idType.getDataId().equalsIgnoreCase(idTypeId)) {
                            tvIDTypeDD.setText(idType.getDataName());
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
     * Case-insensitive lookup of the applicant's ID type. Its DataId is sent as the ID number
     * type.
     */
    private Idtype getIdType() {
        try {
            MaterialTextView tvIDTypeDD = rootView.findViewById(R.id.tvIDTypeDD);
            String idType = tvIDTypeDD.getText().toString();
            if (moduleResponse.getIdtype() != null) {
                List<Idtype> idtypeList = moduleResponse.getIdtype();
                for (int i = 0; i < idtypeList.size(); i++) {
                    if (idType.equalsIgnoreCase(idtypeList.get(i).getDataName())) {
                        return idtypeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefills the ID or passport number from SrStudentInfo[0] unless it is null or "null". The
     * number is sent untrimmed on save.
     */
    private void bindIDOrPassportNumber() {
        try {
            etRIIDPassportNumber = rootView.findViewById(R.id.tvIDPassportNumber);
            Utils.editTextOnTouchFocusable(context, etRIIDPassportNumber);
            Utils.etTextChangeListenerNew(etRIIDPassportNumber);
            if (moduleResponse.getSrStudentInfo() != null) {
                String idPassportNo = moduleResponse.getSrStudentInfo().get(0).getStIDNumber();
                if (idPassportNo != null && !idPassportNo.equalsIgnoreCase("null")) {
                    etRIIDPassportNumber.setText(idPassportNo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists genders by name. SrStudentInfo's gender value holds a gender id, which is matched
     * against getId.
     */
    private void bindGender() {
        try {
            MaterialTextView tvGenderDD = rootView.findViewById(R.id.tvGenderDD);
            if (moduleResponse.getGender() != null) {
                List<Gender> genderList = moduleResponse.getGender();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < genderList.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, genderList.get(i).getName()));
                }
                setDropdownOnClickListener("Gender", tvGenderDD, itemModels, true, false);
            }
            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getGender() != null) {
                String genderId = "" + moduleResponse.getSrStudentInfo().get(0).getGender();
                if (genderId.length() > 0) {
                    for (Gender gender : moduleResponse.getGender()) {
                        if (gender.getId().equalsIgnoreCase(genderId)) {
                            tvGenderDD.setText(gender.getName());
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
     * Case-insensitive lookup. Its id is sent as the gender.
     */
    private Gender getGender() {
        try {
            MaterialTextView tvGenderDD = rootView.findViewById(R.id.tvGenderDD);
            String gender = tvGenderDD.getText().toString();
            if (moduleResponse.getGender() != null) {
                List<Gender> genderList = moduleResponse.getGender();
                for (int i = 0; i < genderList.size(); i++) {
                    if (gender.equalsIgnoreCase(genderList.get(i).getName())) {
                        return genderList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Binds the applicant's country and preselects it from SrStudentInfo's country id.
     * setRegCountryValues calls this again when new countries are stored.
     */
    private void bindCountry() {
        try {
            MaterialTextView tvCountryDDRequestInfo = rootView.findViewById(R.id.tvCountryDDRequestInfo);
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> regcountryList = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < regcountryList.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, regcountryList.get(i).getName()));
                }
                // isLongForm is true, so the full list screen always opens, whatever the list
                // length.
                setDropdownOnClickListener("Country", tvCountryDDRequestInfo, itemModels, true, true);
            }

            if (moduleResponse.getSrStudentInfo() != null && regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                String countryId = "" + moduleResponse.getSrStudentInfo().get(0).getSTCountryId();
                if (countryId.length() > 0) {
                    for (Regcountry regcountry : regCountryResponse.getRegCountryDDL()) {
                        if (regcountry.getId().equalsIgnoreCase(countryId)) {
                            tvCountryDDRequestInfo.setText(regcountry.getName());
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
     * Case-insensitive name lookup in the country list. Its id is sent as the applicant's country.
     */
    private Regcountry getCountry() {
        try {
            MaterialTextView tvCountryDDStudentDetail = rootView.findViewById(R.id.tvCountryDDRequestInfo);
            String country = tvCountryDDStudentDetail.getText().toString();
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> regcountryList = regCountryResponse.getRegCountryDDL();
                for (int i = 0; i < regcountryList.size(); i++) {
                    if (country.equalsIgnoreCase(regcountryList.get(i).getName())) {
                        return regcountryList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists nationalities by name and preselects SrStudentInfo's nationality id.
     */
    private void bindNationality() {
        try {
            MaterialTextView tvNationalityDD = rootView.findViewById(R.id.tvNationalityDD);
            if (moduleResponse.getRegnationality() != null) {
                List<Regnationality> regnationalityList = moduleResponse.getRegnationality();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < regnationalityList.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, regnationalityList.get(i).getName()));
                }
                setDropdownOnClickListener("Nationality", tvNationalityDD, itemModels, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getRegnationality() != null) {
                String nationalityId = "" + moduleResponse.getSrStudentInfo().get(0).getNationalityId();
                if (nationalityId.length() > 0) {
                    for (Regnationality regnationality : moduleResponse.getRegnationality()) {
                        if (regnationality.getId().equalsIgnoreCase(nationalityId)) {
                            tvNationalityDD.setText(regnationality.getName());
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
     * Case-insensitive lookup. Its id is sent as the nationality.
     */
    private Regnationality getNationality() {
        try {
            MaterialTextView tvNationalityDDStudentDetail = rootView.findViewById(R.id.tvNationalityDD);
            String nationality = tvNationalityDDStudentDetail.getText().toString();
            if (moduleResponse.getRegnationality() != null) {
                List<Regnationality> regnationalityList = moduleResponse.getRegnationality();
                for (int i = 0; i < regnationalityList.size(); i++) {
                    if (nationality.equalsIgnoreCase(regnationalityList.get(i).getName())) {
                        return regnationalityList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists citizenship entries by DataName and preselects SrStudentInfo's citizenship id by
     * DataId.
     */
    private void bindCitizenShip(){
        try
        {
            final MaterialTextView tvCitizenshipDD = rootView.findViewById(R.id.tvCitizenshipDD);
            if(moduleResponse.getCitizenship()!=null)
            {
                List<Citizenship> citizenship=moduleResponse.getCitizenship();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<citizenship.size();i++)
                {
                    GeneralListItemModel generalListItemModel=new GeneralListItemModel(i,citizenship.get(i).getDataName());
                    generalList.add(generalListItemModel);
                }
                setDropdownOnClickListener("CitizenShip",tvCitizenshipDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getCitizenship()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getCitezenship();
                    if(id.length()>0)
                    {
                        for (Citizenship dd:moduleResponse.getCitizenship())
                        {
                            if(dd.getDataId().equalsIgnoreCase(id))
                            {
                                tvCitizenshipDD.setText(dd.getDataName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its DataId is sent as the citizenship.
     */
    private Citizenship getCitizenShip(){
        try
        {
            MaterialTextView tvCitizenshipDD = rootView.findViewById(R.id.tvCitizenshipDD);
            String s=tvCitizenshipDD.getText().toString();
            if(moduleResponse.getCitizenship()!=null) {
                List<Citizenship> generalList = moduleResponse.getCitizenship();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getDataName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Lists races by name and preselects SrStudentInfo's race id.
     */
    private void bindRace(){
        try
        {
            final MaterialTextView tvRaceDD = rootView.findViewById(R.id.tvRaceDD);
            if(moduleResponse.getRegrace()!=null)
            {
                List<Regrace> regrace=moduleResponse.getRegrace();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<regrace.size();i++)
                {
                    GeneralListItemModel generalListItemModel=new GeneralListItemModel(i,regrace.get(i).getName());
                    generalList.add(generalListItemModel);
                }
                setDropdownOnClickListener("Race",tvRaceDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getRegrace()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getRaceId();
                    if(id.length()>0)
                    {
                        for (Regrace dd:moduleResponse.getRegrace())
                        {
                            if(dd.getId().equalsIgnoreCase(id))
                            {
                                tvRaceDD.setText(dd.getName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its id is sent as the race.
     */
    private Regrace getRace(){
        try
        {
            MaterialTextView tvRaceDD = rootView.findViewById(R.id.tvRaceDD);
            String s=tvRaceDD.getText().toString();
            if(moduleResponse.getRegrace()!=null) {
                List<Regrace> generalList = moduleResponse.getRegrace();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Two fixed choices with ids 1 and 2. The stored value is a one-letter code.
     */
    private void bindRuralUrban(){
        try
        {
            final MaterialTextView tvRuralOrUrbanDD = rootView.findViewById(R.id.tvRuralOrUrbanDD);
            ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
            GeneralListItemModel g1=new GeneralListItemModel(1,"Rural");
            GeneralListItemModel g2=new GeneralListItemModel(2,"Urban");
            generalList.add(g1);
            generalList.add(g2);
            setDropdownOnClickListener("Rural or Urban",tvRuralOrUrbanDD,generalList,true,false);
            if(moduleResponse.getSrStudentInfo()!=null)
            {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getRuralOrUrban();
                    if(id.length()>0)
                    {
                        // "r" shows "Rural" and "u" shows "Urban". Any other value except null or
                        // "null" is shown as it is.
                        if(!id.equalsIgnoreCase("null")) {
                            if (id.equalsIgnoreCase("r"))
                                tvRuralOrUrbanDD.setText("Rural");
                            else if (id.equalsIgnoreCase("u"))
                                tvRuralOrUrbanDD.setText("Urban");
                            else
                                tvRuralOrUrbanDD.setText(id);

                        }
                    }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    // Returns the selected value as its one-letter code ("R" or "U").
    private String getRuralUrban(){
        try
        {
            MaterialTextView tvRuralOrUrbanDD = rootView.findViewById(R.id.tvRuralOrUrbanDD);
            String s=tvRuralOrUrbanDD.getText().toString();
            // Example: "Urban" gives "U". With nothing chosen, substring throws and the catch
            // returns an empty string.
            s=s.substring(0,1).toUpperCase();
            return s;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Lists disability levels by name and preselects SrStudentInfo's disability level id against
     * each entry's id.
     */
    private void bindDisablityLevel(){
        try
        {
            final MaterialTextView tvDisabilityLevelDD = rootView.findViewById(R.id.tvDisabilityLevelDD);
            if(moduleResponse.getDisabilitystatus()!=null)
            {
                List<Disabilitystatus> modules=moduleResponse.getDisabilitystatus();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<modules.size();i++)
                {
                    GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getName());
                    generalList.add(g1);
                }
                setDropdownOnClickListener("Disablity Level",tvDisabilityLevelDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getDisabilitystatus()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getDisabilityLevelId();
                    if(id.length()>0)
                    {
                        for (Disabilitystatus dd:moduleResponse.getDisabilitystatus())
                        {
                            if(dd.getId().equalsIgnoreCase(id))
                            {
                                tvDisabilityLevelDD.setText(dd.getName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its id is sent as the disability level.
     */
    private Disabilitystatus getDisabilityStatus(){
        try
        {
            MaterialTextView tvDisabilityLevelDD = rootView.findViewById(R.id.tvDisabilityLevelDD);
            String s=tvDisabilityLevelDD.getText().toString();
            if(moduleResponse.getDisabilitystatus()!=null) {
                List<Disabilitystatus> generalList = moduleResponse.getDisabilitystatus();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Lists disability ratings by name and preselects SrStudentInfo's rating id.
     */
    private void bindDisablityRating(){
        try
        {

            final MaterialTextView tvDisabilityRatingDD = rootView.findViewById(R.id.tvDisabilityRatingDD);
            if(moduleResponse.getDisabilityratings()!=null)
            {
                List<Disabilityrating> modules=moduleResponse.getDisabilityratings();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<modules.size();i++)
                {
                    GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getName());
                    generalList.add(g1);
                }
                setDropdownOnClickListener("Disablity Rating",tvDisabilityRatingDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getDisabilityratings()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getDisabilityRatingId();
                    if(id.length()>0){
                    for (Disabilityrating dd:moduleResponse.getDisabilityratings())
                    {
                        if(dd.getId().equalsIgnoreCase(id))
                        {
                            tvDisabilityRatingDD.setText(dd.getName());
                            break;
                        }
                    }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its id is sent as the disability rating.
     */
    private Disabilityrating getDisabilityRating(){
        try
        {
            MaterialTextView tvDisabilityRatingDD = rootView.findViewById(R.id.tvDisabilityRatingDD);
            String s=tvDisabilityRatingDD.getText().toString();
            if(moduleResponse.getDisabilityratings()!=null) {
                List<Disabilityrating> generalList = moduleResponse.getDisabilityratings();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Lists blood groups by DataName and preselects SrStudentInfo's blood group id by DataId.
     */
    private void bindBloodGroup(){
        try
        {

            final MaterialTextView tvBloodGroupDD = rootView.findViewById(R.id.tvBloodGroupDD);
            if(moduleResponse.getBloodgroups()!=null)
            {
                List<Bloodgroup> modules=moduleResponse.getBloodgroups();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<modules.size();i++)
                {
                    GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getDataName());
                    generalList.add(g1);
                }
                setDropdownOnClickListener("Blood Group",tvBloodGroupDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getBloodgroups()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getBloodGroupId();
                    if(id.length()>0)
                    {
                        for (Bloodgroup dd:moduleResponse.getBloodgroups())
                        {
                            if(dd.getDataId().equalsIgnoreCase(id))
                            {
                                tvBloodGroupDD.setText(dd.getDataName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its DataId is sent as the blood group.
     */
    private Bloodgroup getBloodgroup(){
        try
        {
            MaterialTextView tvBloodGroupDD = rootView.findViewById(R.id.tvBloodGroupDD);
            String s=tvBloodGroupDD.getText().toString();
            if(moduleResponse.getBloodgroups()!=null) {
                List<Bloodgroup> generalList = moduleResponse.getBloodgroups();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getDataName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Lists qualifications by DataName and preselects SrStudentInfo's highest qualification id by
     * DataId.
     */
    private void bindHighestQualification(){
        try
        {
            final MaterialTextView tvHighestQualificationDD = rootView.findViewById(R.id.tvHighestQualificationDD);
            if(moduleResponse.getReghighestqualification()!=null)
            {
                List<Reghighestqualification> modules=moduleResponse.getReghighestqualification();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<modules.size();i++)
                {
                    GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getDataName());
                    generalList.add(g1);
                }
                setDropdownOnClickListener("Highest Qualification",tvHighestQualificationDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getReghighestqualification()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getHighestQualificationId();
                    if(id.length()>0)
                    {
                        for (Reghighestqualification dd:moduleResponse.getReghighestqualification())
                        {
                            if(dd.getDataId().equalsIgnoreCase(id))
                            {
                                tvHighestQualificationDD.setText(dd.getDataName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its DataId is sent as the highest qualification.
     */
    private Reghighestqualification getHighestQualification(){
        try
        {
            MaterialTextView tvHighestQualificationDD = rootView.findViewById(R.id.tvHighestQualificationDD);
            String s=tvHighestQualificationDD.getText().toString();
            if(moduleResponse.getReghighestqualification()!=null) {
                List<Reghighestqualification> generalList = moduleResponse.getReghighestqualification();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getDataName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Lists occupations by DataName and preselects SrStudentInfo's occupation id by DataId.
     */
    private void bindOccupation(){
        try
        {
            final MaterialTextView tvOccupationDD = rootView.findViewById(R.id.tvOccupationDD);
            if(moduleResponse.getOccupation()!=null)
            {
                List<Occupation> modules=moduleResponse.getOccupation();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<modules.size();i++)
                {
                    GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getDataName());
                    generalList.add(g1);
                }
                setDropdownOnClickListener("Occupation",tvOccupationDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getOccupation()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getOccupationId();
                    if(id.length()>0)
                    {
                        for (Occupation dd:moduleResponse.getOccupation())
                        {
                            if(dd.getDataId().equalsIgnoreCase(id))
                            {
                                tvOccupationDD.setText(dd.getDataName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its DataId is sent as the occupation.
     */
    private Occupation getOccupation(){
        try
        {
            MaterialTextView tvOccupationDD = rootView.findViewById(R.id.tvOccupationDD);
            String s=tvOccupationDD.getText().toString();
            if(moduleResponse.getOccupation()!=null) {
                List<Occupation> generalList = moduleResponse.getOccupation();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getDataName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Lists employment sectors by DataName and preselects SrStudentInfo's sector id by DataId.
     */
    private void bindEmploymentSector(){
        try
        {

            final MaterialTextView tvEmploymentSectorDD = rootView.findViewById(R.id.tvEmploymentSectorDD);
            if(moduleResponse.getSector()!=null)
            {
                List<Sector> modules=moduleResponse.getSector();
                ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                for (int i=0;i<modules.size();i++)
                {
                    GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getDataName());
                    generalList.add(g1);
                }
                setDropdownOnClickListener("Employment Sector",tvEmploymentSectorDD,generalList,true,false);
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(moduleResponse.getSector()!=null)
                {
                    String id=""+moduleResponse.getSrStudentInfo().get(0).getEmploymentSectorId();
                    if(id.length()>0)
                    {
                        for (Sector dd:moduleResponse.getSector())
                        {
                            if(dd.getDataId().equalsIgnoreCase(id))
                            {
                                tvEmploymentSectorDD.setText(dd.getDataName());
                                break;
                            }
                        }
                    }

                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup of the shown sector by DataName. It returns null when nothing
     * matches.
     */
    private Sector getEmploymentSector(){
        try
        {
            MaterialTextView tvEmploymentSectorDD = rootView.findViewById(R.id.tvEmploymentSectorDD);
            String s=tvEmploymentSectorDD.getText().toString();
            if(moduleResponse.getSector()!=null) {
                List<Sector> generalList = moduleResponse.getSector();
                for (int j = 0; j < generalList.size(); j++) {
                    if(s.equalsIgnoreCase(generalList.get(j).getDataName()))
                    {
                        return generalList.get(j);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Defaults the field to today's date and opens the DateUtils picker on click.
     */
    private void bindJobCommencementDate(){
        try
        {
            final EditText etJobCommencementDate = rootView.findViewById(R.id.etJobCommencementDate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String todayDate = sdf.format(new Date());
            etJobCommencementDate.setText(todayDate+"");
            Utils.etTextChangeListenerAegrotat(etJobCommencementDate);
            etJobCommencementDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateUtils.showDatePickerDialogWithMaxDate(context,etJobCommencementDate);
                }
            });
            if(moduleResponse.getSrStudentInfo()!=null)
            {
                // SrStudentInfo's job commencement date replaces the default whenever it is
                // present, whether or not pre-registration is completed.
                String date = ""+moduleResponse.getSrStudentInfo().get(0).getJobCommencementDate();
                if(!Utils.isaNull(date))
                {
                    if(date.length()>0)
                    {
                        // As for the request date, "T" and a midnight "00:00:00" become spaces
                        // before the text goes to DateUtils.getLabelDate with the yyyy-MM-dd
                        // pattern.
                        date=date.replace("T"," ");
                        date=date.replace("00:00:00"," ");
                        etJobCommencementDate.setText(DateUtils.getLabelDate(date,false,"yyyy-MM-dd",true));
                    }
                }

            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Job categories come from jobCategoryResponse, which setJobCategoryValues can replace. The
     * full list screen always opens, and SrStudentInfo's job category id is preselected by DataId.
     */
    private void bindJobCategory(){
        try
        {
            final MaterialTextView tvJobCategoryDD = rootView.findViewById(R.id.tvJobCategoryDD);
            if(jobCategoryResponse!=null)
            {
                if(jobCategoryResponse.getJobCategoryDDL()!=null)
                {
                    List<Jobcategory> modules=jobCategoryResponse.getJobCategoryDDL();
                    ArrayList<GeneralListItemModel> generalList=new ArrayList<>();
                    for (int i=0;i<modules.size();i++)
                    {
                        GeneralListItemModel g1=new GeneralListItemModel(i,modules.get(i).getDataName());
                        generalList.add(g1);
                    }
                    setDropdownOnClickListener("Job Category",tvJobCategoryDD,generalList,true,true);
                }
            }

            if(moduleResponse.getSrStudentInfo()!=null)
            {
                if(jobCategoryResponse!=null)
                {
                    if(jobCategoryResponse.getJobCategoryDDL()!=null)
                    {
                        String id=""+moduleResponse.getSrStudentInfo().get(0).getJobCategoryId();
                        if(id.length()>0)
                        {
                            for (Jobcategory dd:jobCategoryResponse.getJobCategoryDDL())
                            {
                                if(dd.getDataId().equalsIgnoreCase(id))
                                {
                                    tvJobCategoryDD.setText(dd.getDataName());
                                    break;
                                }
                            }
                        }
                    }
                }

            }


        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup of the shown job category. It returns null while the response is
     * absent.
     */
    private Jobcategory getJobCategory(){
        try
        {
            MaterialTextView tvJobCategoryDD = rootView.findViewById(R.id.tvJobCategoryDD);
            String s=tvJobCategoryDD.getText().toString();
            if(jobCategoryResponse!=null) {
                if(jobCategoryResponse.getJobCategoryDDL()!=null) {
                    List<Jobcategory> generalList = jobCategoryResponse.getJobCategoryDDL();
                    for (int j = 0; j < generalList.size(); j++) {
                        if(s.equalsIgnoreCase(generalList.get(j).getDataName()))
                        {
                            return generalList.get(j);
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the work-experience choices from the first MaxNoofYear entry and attaches a watcher
     * that compares the choice with managerial experience.
     */
    private void bindYearsOfWorkExperience() {
        try {

            MaterialTextView tvYearsOfWorkExperience = rootView.findViewById(R.id.tvYearsOfWorkExperienceDD);
            if (moduleResponse.getMaxNoofYear() != null) {

                List<MaxNoofYear> maxNoofYears = moduleResponse.getMaxNoofYear();
                ArrayList<GeneralListItemModel> yearList = new ArrayList<>();
                if (maxNoofYears != null && maxNoofYears.size() > 0) {
                    // A value that does not parse as an integer throws. The outer catch then skips
                    // the click listener, the watcher and the prefill.
                    int year = Integer.parseInt(maxNoofYears.get(0).getMaxNoofYear());

                   /* Less than Year
                    1 Year
                    2 Years
                    3 Years
                    4 Years
                    5 Years*/
                    for (int i = 0; i < year + 1; i++) {
                        // With a maximum of 5 the loop makes six items: "Less Than Year", "1
                        // Year", and then "2 Years" up to "5 Years". Each item's id equals its
                        // year count.
                        if (i == 0) {
                            yearList.add(new GeneralListItemModel(i, "Less Than Year"));
                        } else if (i == 1) {
                            yearList.add(new GeneralListItemModel(i, i + " Year"));
                        } else {
                            yearList.add(new GeneralListItemModel(i, i + " Years"));

                        }
                    }
                }

                // This list goes straight to UiUtility.selectGeneralListMenuItem whatever its
                // length, instead of through setDropdownOnClickListener. materialTextView1 is
                // still recorded on the click.
                tvYearsOfWorkExperience.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            materialTextView1 = (MaterialTextView) v;
                            UiUtility.selectGeneralListMenuItem(context, materialTextView1, yearList);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // This watcher runs on every change, including the clearing done by
            // checkExperienceCondition itself, which returns early on empty text.
            tvYearsOfWorkExperience.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkExperienceCondition();
                }
            });

            // === bind data when review ===
            if (moduleResponse.getSrStudentInfo() != null) {
                // SrStudentInfo stores a number of years. 0 shows "Less Than Year", 1 shows "1
                // Year" and larger values show "n Years". A null value becomes "null", parseInt
                // throws, and the catch leaves the field empty.
                String yearOfWorkExperience = "" + moduleResponse.getSrStudentInfo().get(0).getYearsOfWorkExperience();

                if (yearOfWorkExperience.length() > 0) {

                    int year = Integer.parseInt(yearOfWorkExperience);
                    if (year == 0) {
                        tvYearsOfWorkExperience.setText("Less Than Year");

                    } else if (year == 1) {
                        tvYearsOfWorkExperience.setText(year + " Year");

                    } else {
                        tvYearsOfWorkExperience.setText(year + " Years");

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns the shown text back into a year count: "Less Than Year" gives "0" and "3 Years" gives
     * "3". Empty text splits into one empty string, so "" is returned.
     */
    private String getYearsOfWorkExperience() {

        try {

            MaterialTextView tvYearsOfWorkExperienceDD = rootView.findViewById(R.id.tvYearsOfWorkExperienceDD);
            String yearOfWorkExperience = tvYearsOfWorkExperienceDD.getText().toString();
            if (yearOfWorkExperience.equalsIgnoreCase("Less Than Year")) {
                return "0";
            }
            String[] years = yearOfWorkExperience.split(" ");

            return years[0];

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Makes sure managerial experience is not longer than work experience. On a conflict it shows
     * a dialog and clears both fields, so the user picks both again.
     */
    private void checkExperienceCondition() {

        try {

            MaterialTextView tvYearsOfWorkExperience = rootView.findViewById(R.id.tvYearsOfWorkExperienceDD);
            MaterialTextView tvYearsOfManagerialExperienceDD = rootView.findViewById(R.id.tvYearsOfManagerialExperienceDD);

            String YearsOfWorkExperience = tvYearsOfWorkExperience.getText().toString();
            String YearsOfManagerialExperience = tvYearsOfManagerialExperienceDD.getText().toString();

            // Nothing is checked until both fields are chosen, and "No Experience" is accepted
            // against anything.
            if (YearsOfWorkExperience.equals("") || YearsOfManagerialExperience.equals("") || YearsOfManagerialExperience.equals("No Experience")) {
                return;
            }

            // With less than a year of work experience, only "Less Than Year" is accepted for
            // managerial experience. Any whole number of years is rejected.
            if (YearsOfWorkExperience.equalsIgnoreCase("less than year")) {

                if (!YearsOfManagerialExperience.equalsIgnoreCase("less than year")) {
                    // === ManagericalExperience always less than WorkExperience. ===
                    Utils.showDialogWithOkButton(
                            activity,
                            "ManagericalExperience always less than WorkExperience.",
                            false,
                            null);
                    tvYearsOfWorkExperience.setText("");
                    tvYearsOfManagerialExperienceDD.setText("");
                    return;
                }
                return;
            }

            // Non-digits become spaces and are then trimmed, so "12 Years" gives "12".
            YearsOfWorkExperience = YearsOfWorkExperience.replaceAll("[^\\d]", " ");
            YearsOfWorkExperience = YearsOfWorkExperience.trim();

            // Managerial "Less Than Year" has no digits, so it becomes an empty string and
            // parseInt throws. The catch then ends the check, so that choice is accepted against
            // any number of work years.
            YearsOfManagerialExperience = YearsOfManagerialExperience.replaceAll("[^\\d]", " ");
            YearsOfManagerialExperience = YearsOfManagerialExperience.trim();

            int workYear = Integer.parseInt(YearsOfWorkExperience);
            int managerialYear = Integer.parseInt(YearsOfManagerialExperience);
            // Example: work "3 Years" and managerial "5 Years" parse to 3 and 5. Since 5 is
            // greater than 3, both are cleared. Equal values pass.
            if (managerialYear > workYear) {
                // === ManagericalExperience always less than WorkExperience. ===
                Utils.showDialogWithOkButton(activity, "ManagericalExperience always less than WorkExperience.", false, null);
                tvYearsOfWorkExperience.setText("");
                tvYearsOfManagerialExperienceDD.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the managerial-experience choices, which have two more leading items than work
     * experience.
     */
    private void bindYearsOfManagericalExperience() {

        try {

            MaterialTextView tvYearsOfManagerialExperienceDD = rootView.findViewById(R.id.tvYearsOfManagerialExperienceDD);
            if (moduleResponse.getMaxNoofYear() != null) {

                List<MaxNoofYear> maxNoofYears = moduleResponse.getMaxNoofYear();
                ArrayList<GeneralListItemModel> yearList = new ArrayList<>();
                if (maxNoofYears != null && maxNoofYears.size() > 0) {
                    int year = Integer.parseInt(maxNoofYears.get(0).getMaxNoofYear());

                    /*
                    No Experience
                    Less than Year
                    1 Year
                    2 Years
                    3 Years*/

                    for (int i = 0; i < year + 2; i++) {
                        // With a maximum of 3 the loop makes "No Experience" (id 0), "Less Than
                        // Year" (id 1), "1 Year" (id 2), "2 Years" and "3 Years". The year shown
                        // is the id minus one.
                        if (i == 0) {
                            yearList.add(new GeneralListItemModel(i, "No Experience"));
                        } else if (i == 1) {
                            yearList.add(new GeneralListItemModel(i, "Less Than Year"));
                        } else if (i == 2) {
                            yearList.add(new GeneralListItemModel(i, (i - 1) + " Year"));
                        } else {
                            yearList.add(new GeneralListItemModel(i, (i - 1) + " Years"));
                        }
                    }
                }

                tvYearsOfManagerialExperienceDD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            materialTextView1 = (MaterialTextView) v;
                            UiUtility.selectGeneralListMenuItem(context, materialTextView1, yearList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            tvYearsOfManagerialExperienceDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkExperienceCondition();
                }
            });

            // The saved count is shown as for work experience. A saved 0 shows "Less Than Year",
            // never "No Experience".
            if (moduleResponse.getSrStudentInfo() != null) {
                String managerialExperience = "" + moduleResponse.getSrStudentInfo().get(0).getManagerialExperience();
                if (managerialExperience.length() > 0) {

                    int year = Integer.parseInt(managerialExperience);
                    if (year == 0) {
                        tvYearsOfManagerialExperienceDD.setText("Less Than Year");

                    } else if (year == 1) {
                        tvYearsOfManagerialExperienceDD.setText(year + " Year");

                    } else {
                        tvYearsOfManagerialExperienceDD.setText(year + " Years");

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both "Less Than Year" and "No Experience" are sent as "0". Otherwise the leading number is
     * returned, and empty text returns "".
     */
    private String getYearsOfManagericalExperience() {

        try {

            MaterialTextView tvYearsOfManagerialExperienceDD = rootView.findViewById(R.id.tvYearsOfManagerialExperienceDD);
            String YearsOfManagerialExperience = tvYearsOfManagerialExperienceDD.getText().toString();
            if (YearsOfManagerialExperience.equalsIgnoreCase("Less Than Year")
                    || YearsOfManagerialExperience.equalsIgnoreCase("No Experience")) {
                return "0";
            }
            String[] years = YearsOfManagerialExperience.split(" ");

            return years[0];

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The reason is prefilled only when pre-registration is completed, from the saved articulation
     * request, skipping null and "null".
     */
    private void bindReasonForApplying() {

        try {

            etRIReason = rootView.findViewById(R.id.tvReason);

            Utils.editTextOnTouchFocusable(context, etRIReason);
            Utils.etTextChangeListenerNew(etRIReason);

            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null) {
                ArticulatDatum data = moduleResponse.getArticulatData().get(0);
                String reasonForApplication = data.getReasonForApplication();
                if (reasonForApplication != null && !reasonForApplication.equalsIgnoreCase("null")) {
                    etRIReason.setText(reasonForApplication);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the three application switches. Only the bursary switch has a listener: toggling it
     * rebuilds the payment-of-fee list, which offers bursary payers only while the switch is on.
     */
    private void bindRPLAndBursaryDetails() {

        try {

            SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
            SwitchCompat switchRPLRegistration = rootView.findViewById(R.id.switchRPLRegistration);
            SwitchCompat switchNDPApplication = rootView.findViewById(R.id.switchNDPApplication);
            switchBursaryRegistration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    bindPaymentOfFee();

                }
            });

            // === bind data when review ===
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null) {
                // A saved flag of "y" or "yes", in any case, turns a switch on, and any other
                // value leaves it off. The listener is attached first, so restoring the bursary
                // flag also rebuilds the payment list.
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);
                String RPLRegistration = articulatDatum.getIsRPLRegistration() + "";
                String NDPApplication = articulatDatum.getIsNDPApplication() + "";
                String BursaryRegistration = articulatDatum.getIsBursaryApplication() + "";

                if (RPLRegistration.equalsIgnoreCase("y") || RPLRegistration.equalsIgnoreCase("yes")) {
                    switchRPLRegistration.setChecked(true);
                }
                if (NDPApplication.equalsIgnoreCase("y") || NDPApplication.equalsIgnoreCase("yes")) {
                    switchNDPApplication.setChecked(true);
                }

                if (BursaryRegistration.equalsIgnoreCase("y") || BursaryRegistration.equalsIgnoreCase("yes")) {
                    switchBursaryRegistration.setChecked(true);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one exemption row per saved module, whether or not pre-registration is completed. The
     * add icon then appends empty rows, and every row gets a delete icon.
     */
    private void bindAddModuleExemptionRequest() {

        try {

            LinearLayout linearAddModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            ImageView imageViewAddModuleExemptionRequestRowStudent = rootView.findViewById(R.id.imageViewAddModuleExemptionRequestRowStudent);

            if (moduleResponse.getExampModuleList() != null && moduleResponse.getExampModuleList().size() > 0) {

                for (ExampModule exemption : moduleResponse.getExampModuleList()) {
                    addModuleExemptionRequest(linearAddModuleExemptionRequest, true, exemption);
                }

            }

            // Each tap appends an empty row at the end, numbered from the current child count.
            imageViewAddModuleExemptionRequestRowStudent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addModuleExemptionRequest(linearAddModuleExemptionRequest, true, null);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one module exemption row. It holds the module and level dropdowns, the
     * course-completed question with its year section, the text fields, and the certificate view
     * and upload buttons.
     */
    private void addModuleExemptionRequest(LinearLayout linearAddModuleExemptionRequest, boolean isShowDeleteImage, ExampModule exemption) {

        try {

            LayoutInflater inflater = getLayoutInflater();
            // Inflated without a parent. The row is attached with addView further down, once its
            // listeners are set.
            View moduleExemptionRequestView = inflater.inflate(R.layout.articulation_module_exemption_request, null);
            // The tag lets the validator and getExemptionsDetails pick only these children of the
            // layout.
            moduleExemptionRequestView.setTag(R.id.viewType, "MODULE_EXEMPTION_REQUEST");

            TextView tvModuleRowNumber = moduleExemptionRequestView.findViewById(R.id.tvModuleRowNumber);
            ImageView imageViewRemoveModuleRow = moduleExemptionRequestView.findViewById(R.id.imageViewRemoveModuleRow);

            // == Init ModuleInProgrammeApplying ==
            MaterialTextView tvModuleInProgrammeApplyingDD = moduleExemptionRequestView.findViewById(R.id.tvModuleInProgrammeApplyingDD);

            // === Exemption Module Request Row ===
            MaterialTextView tvModuleNQFLevelDD = moduleExemptionRequestView.findViewById(R.id.tvModuleNQFLevelDD);

            MaterialTextView tvCourseCompletedDD = moduleExemptionRequestView.findViewById(R.id.tvCourseCompletedDD);
            LinearLayout llCourseCompleted = moduleExemptionRequestView.findViewById(R.id.llCourseCompleted);

            MaterialTextView tvYearCompletedDD = moduleExemptionRequestView.findViewById(R.id.tvYearCompletedDD);
            EditText etInstitution = moduleExemptionRequestView.findViewById(R.id.etInstitution);
            EditText etProgramme = moduleExemptionRequestView.findViewById(R.id.etProgramme);
            EditText etModule = moduleExemptionRequestView.findViewById(R.id.etModule);

            EditText etPercentageMarksObtained = moduleExemptionRequestView.findViewById(R.id.etPercentageMarksObtained);

            MaterialTextView tvCompletionCertificate = moduleExemptionRequestView.findViewById(R.id.tvCompletionCertificate);
            MaterialTextView tvTranscriptCertificate = moduleExemptionRequestView.findViewById(R.id.tvTranscriptCertificate);

            ImageView ivCompletionCertificate = moduleExemptionRequestView.findViewById(R.id.ivCompletionCertificate);
            ImageView ivTranscriptCertificate = moduleExemptionRequestView.findViewById(R.id.ivTranscriptCertificate);

            // === == Exemption Module Request Row Listeners == ===
            Utils.editTextOnTouchFocusable(context, etInstitution);
            Utils.etTextChangeListenerNew(etInstitution);

            Utils.editTextOnTouchFocusable(context, etProgramme);
            Utils.etTextChangeListenerNew(etProgramme);

            Utils.editTextOnTouchFocusable(context, etModule);
            Utils.etTextChangeListenerNew(etModule);

            Utils.editTextOnTouchFocusable(context, etPercentageMarksObtained);
            // The marks field gets the percentage helper instead of the generic text listener.
            Utils.etTextChangeListenerModulePercentage(activity, etPercentageMarksObtained);

            // Counted before the addView below, so with two rows already present this row is "Row
            // 3". Removing a row does not renumber the others; the duplicate check looks up the
            // row's current position.
            int rowNumber = linearAddModuleExemptionRequest.getChildCount() + 1;
            // The same number is passed to the module binder as the fallback position for the
            // duplicate check.
            tvModuleRowNumber.setText("Row " + rowNumber);
            imageViewRemoveModuleRow.setVisibility(View.GONE);

            // The year section stays hidden until the course-completed answer becomes "Yes".
            llCourseCompleted.setVisibility(View.GONE);

            // === bind ModuleInProgrammeApplying ===
            bindModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD, rowNumber);

            // === bind MaterialTextView ===
            bindModuleNQFLevel(tvModuleNQFLevelDD);
            // The course-completed watcher shows or hides llCourseCompleted and binds the year
            // list when it opens.
            bindCourseCompleted(tvCourseCompletedDD, llCourseCompleted);

            // Every caller in this class passes true, so each row can be deleted.
            if (isShowDeleteImage) {
                imageViewRemoveModuleRow.setVisibility(View.VISIBLE);
                imageViewRemoveModuleRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearAddModuleExemptionRequest.removeView(moduleExemptionRequestView);
                    }
                });

            }

            // The row is attached before the saved values are written. The module's duplicate
            // watcher, if bound, therefore finds this row in the layout and skips it by position.
            linearAddModuleExemptionRequest.addView(moduleExemptionRequestView);

            if (exemption != null) {

                // Saved values are written as they arrive. A value joined with "" shows a null as
                // the text "null".
                etInstitution.setText(exemption.getClearedFromInstitution());
                etProgramme.setText(exemption.getClearedProgram());
                etModule.setText(exemption.getClearedModule());
                etPercentageMarksObtained.setText(exemption.getMarksObtainedInModule() + "");
                tvModuleInProgrammeApplyingDD.setText(exemption.getProgramModuleName());
                tvModuleNQFLevelDD.setText(exemption.getNQFLevel());

                // Setting "Yes" fires the course-completed watcher, which opens the year section
                // and binds its list before the saved year is written below. Any saved value other
                // than "y" shows "No".
                if (exemption.getIsCourseCompleted().equalsIgnoreCase("y")) {
                    tvCourseCompletedDD.setText("Yes");
                } else {
                    tvCourseCompletedDD.setText("No");
                }

                tvYearCompletedDD.setText(exemption.getYearModuleCleared() + "");

                String uploadDocumentOriginalName = exemption.getUploadDocumentOriginalName();
                String trascriptCertificateOriginalName = exemption.getTrascriptCertificateOriginalName();

                // A certificate name is shown only when present and not the text "null". Otherwise
                // the label keeps its layout visibility.
                if (uploadDocumentOriginalName != null && !uploadDocumentOriginalName.equals("") && !uploadDocumentOriginalName.equalsIgnoreCase("null")) {
                    tvCompletionCertificate.setVisibility(View.VISIBLE);
                    tvCompletionCertificate.setText(exemption.getUploadDocumentOriginalName());
                }

                if (trascriptCertificateOriginalName != null && !trascriptCertificateOriginalName.equals("") && !trascriptCertificateOriginalName.equalsIgnoreCase("null")) {
                    tvTranscriptCertificate.setVisibility(View.VISIBLE);
                    tvTranscriptCertificate.setText(exemption.getTrascriptCertificateOriginalName());
                }

            }

            // For a saved row, the server file is opened through showOtherMediaFile with its path
            // and file name. For a new row, the label text is used as a file name inside app
            // storage.
            tvCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        if (exemption != null) {
                            activity.showOtherMediaFile(exemption.getFilePath(), exemption.getUploadDocumentOriginalName());
                        } else {
                            String fileName = tvCompletionCertificate.getText().toString();
                            String ext = ContentType.getContentType(fileName);
                            File tempDirectory = activity.getFilesDir();
                            File directoryPicture1;
                            // Image types are looked for in the "SMISPics" folder under
                            // getFilesDir, and other types directly in getFilesDir.
                            if (ContentType.isImageType(ext)) {
                                directoryPicture1 = new File(context.getFilesDir() + File.separator + "SMISPics");
                            } else {
                                directoryPicture1 = tempDirectory;
                            }
                            File filePicture1 = new File(directoryPicture1, fileName);
                            String path = "";
                            if (filePicture1.exists()) {
                                path = filePicture1.getPath();
                            }
                            // A file that does not exist passes an empty path to viewMedia.
                            activity.viewMedia(path, "Complete Certificate");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Works like the completion certificate, using the transcript path and name of a saved
            // row.
            tvTranscriptCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (exemption != null) {
                            activity.showOtherMediaFile(exemption.getTrascriptCertificateFilePath(), exemption.getTrascriptCertificateOriginalName());

                        } else {
                            String fileName = tvTranscriptCertificate.getText().toString();
                            String ext = ContentType.getContentType(fileName);
                            File tempDirectory = activity.getFilesDir();
                            File directoryPicture1;
                            if (ContentType.isImageType(ext)) {
                                directoryPicture1 = new File(context.getFilesDir() + File.separator + "SMISPics");
                            } else {
                                directoryPicture1 = tempDirectory;
                            }
                            File filePicture1 = new File(directoryPicture1, fileName);
                            String path = "";
                            if (filePicture1.exists()) {
                                path = filePicture1.getPath();
                            }

                            activity.viewMedia(path, "Transcript Certificate");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // An upload needs a chosen module, because its module id is sent with the document.
            // Without one, a toast asks the user to pick a module.
            ivCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        RegistrationRequestsExemption moduleInfo = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                        if (moduleInfo != null) {
                            sendOtherDocumentData(ivCompletionCertificate, tvCompletionCertificate, "Completion", moduleInfo.getModuleID());
                        } else {
                            MainApplication.showShortToast(context, "Please select Module..");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Works like the completion upload with type "Transcript". When no module matches,
            // nothing happens and no toast is shown.
            ivTranscriptCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        RegistrationRequestsExemption moduleInfo = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                        if (moduleInfo != null) {
                            sendOtherDocumentData(ivTranscriptCertificate, tvTranscriptCertificate, "Transcript", moduleInfo.getModuleID());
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
     * Passes the row's icon, label, document type and module id to
     * activity.selectAndUploadOtherAttachment.
     */
    private void sendOtherDocumentData(ImageView imageView, MaterialTextView tvCertificate, String documentType, String moduleID) {
        try {

            activity.selectAndUploadOtherAttachment(imageView, tvCertificate, documentType, moduleID);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the modules of the chosen programme from programChangeResponse and rejects a module
     * that another row already uses. Nothing is bound while that response is null.
     * bindModulePrograms calls this again for every row when new values are stored.
     */
    private void bindModuleInProgrammeApplying(MaterialTextView tvModuleInProgrammeApplyingDD, int rowNumber) {
        try {

            if (programChangeResponse != null && programChangeResponse.getExemptionsDDL() != null) {

                List<RegistrationRequestsExemption> exemptionsDDL = programChangeResponse.getExemptionsDDL();

                ArrayList<GeneralListItemModel> moduleNQFLevelList = new ArrayList<>();

                for (int i = 0; i < exemptionsDDL.size(); i++) {
                    moduleNQFLevelList.add(new GeneralListItemModel(i, exemptionsDDL.get(i).getModuleName()));
                }

                setDropdownOnClickListener("Module In Programme Applying", tvModuleInProgrammeApplyingDD, moduleNQFLevelList, true, false);
                tvModuleInProgrammeApplyingDD.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        try {

                            String moduleName = tvModuleInProgrammeApplyingDD.getText().toString();
                            // Empty text, including the clearing done below, needs no check.
                            // equalsIgnoreCase(null) is always false, so only the empty test has
                            // an effect.
                            if (moduleName == null || (moduleName != null && moduleName.equalsIgnoreCase(null)) || (moduleName != null && moduleName.equals(""))) {
                                return;
                            }

                            // getCurrentRowNumber gives this row's position now and falls back to
                            // the number it was built with. Example: a row built as "Row 3" that
                            // is second after a deletion is checked as position 2.
                            boolean isExist = isAlreadyExistsModule(moduleName, getCurrentRowNumber(rootView.findViewById(R.id.linearAddModuleExemptionRequest), tvModuleInProgrammeApplyingDD, rowNumber));
                            if (isExist) {
                                // === Module already existed. ===
                                Utils.showDialogWithOkButton(activity, "Module already existed.", false, null);
                                // Clearing runs this watcher again with empty text, which returns
                                // at once.
                                tvModuleInProgrammeApplyingDD.setText("");
                                return;
                            }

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
     * Returns true when a row other than position selectedIndex, counted from 1, already shows
     * moduleName, ignoring case. Example: with three rows where row 3 shows "M1", row 2 choosing
     * "m1" returns true, and row 3 choosing it again skips itself.
     */
    public boolean isAlreadyExistsModule(String moduleName, int selectedIndex) {
        try {
            LinearLayout linearModule = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            for (int i = 0; i < linearModule.getChildCount(); i++) {
                if (selectedIndex != i + 1) {
                    View moduleView = linearModule.getChildAt(i);
                    MaterialTextView tvModuleName = moduleView.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    if (moduleName.equalsIgnoreCase(tvModuleName.getText().toString())) {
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
     * Turns the row's shown module name back into its RegistrationRequestsExemption entry. Its
     * getModuleID is what the save and the uploads send.
     */
    private RegistrationRequestsExemption getModuleInProgrammeApplying(MaterialTextView tvModuleName) {
        try {
            String moduleName = tvModuleName.getText().toString();
            if (programChangeResponse != null && programChangeResponse.getExemptionsDDL() != null) {
                List<RegistrationRequestsExemption> list = programChangeResponse.getExemptionsDDL();
                for (int i = 0; i < list.size(); i++) {
                    if (moduleName.equalsIgnoreCase(list.get(i).getModuleName())) {
                        return list.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists NQF levels by DataName for one row. No value is preselected here; saved rows get their
     * level text from addModuleExemptionRequest.
     */
    private void bindModuleNQFLevel(MaterialTextView tvModuleNQFLevelPlanSr) {
        try {
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> list = moduleResponse.getReturnnqflevel();
                ArrayList<GeneralListItemModel> dataList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    dataList.add(new GeneralListItemModel(i, list.get(i).getDataName()));
                }
                setDropdownOnClickListener("Module NQF Level", tvModuleNQFLevelPlanSr, dataList, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its DataId is sent as the cleared module's level.
     */
    private Returnnqflevel getModuleNQFLevel(MaterialTextView tvModuleNQFLevelPlanSr) {
        try {
            String moduleLevel = tvModuleNQFLevelPlanSr.getText().toString();
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> list = moduleResponse.getReturnnqflevel();
                for (int i = 0; i < list.size(); i++) {
                    if (moduleLevel.equalsIgnoreCase(list.get(i).getDataName())) {
                        return list.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Binds the fixed Yes/No answer for one row. "Yes" opens the year section and binds its list,
     * and any other text, including empty, hides it.
     */
    private void bindCourseCompleted(MaterialTextView tvCourseCompleted, LinearLayout llCourseCompleted) {
        try {
            ArrayList<GeneralListItemModel> dataList = new ArrayList<>();
            dataList.add(new GeneralListItemModel(1, "Yes"));
            dataList.add(new GeneralListItemModel(2, "No"));
            setDropdownOnClickListener("Course Completed", tvCourseCompleted, dataList, true, false);
            tvCourseCompleted.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String selectedValue = tvCourseCompleted.getText().toString();
                        if (selectedValue.equalsIgnoreCase("Yes")) {
                            llCourseCompleted.setVisibility(View.VISIBLE);
                            bindDataOfCourseCompleted(llCourseCompleted);
                        } else {
                            llCourseCompleted.setVisibility(View.GONE);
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
     * "Yes" gives "Y" and "No" gives "N". Empty text makes substring throw and returns "".
     */
    private String getCourseCompleted(MaterialTextView tvCourseCompleted) {
        try {
            return tvCourseCompleted.getText().toString().substring(0, 1).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The year view is looked up inside this row's own section, so each row binds its own year
     * list.
     */
    private void bindDataOfCourseCompleted(LinearLayout llCourseCompleted) {
        try {
            MaterialTextView tvYearCompletedDD = llCourseCompleted.findViewById(R.id.tvYearCompletedDD);
            bindCourseCompletedYear(tvYearCompletedDD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the last N years, newest first, where N is parsed from the first FromYearToYearValue
     * entry. With N = 3 the items are the current year, one year back and two years back, with ids
     * 0, 1 and 2. The list always goes to the inline menu.
     */
    private void bindCourseCompletedYear(MaterialTextView tvYearCompletedDD) {
        try {
            if (moduleResponse.getFromYearToYearValues() != null) {
                List<FromYearToYearValue> fromYearToYearValues = moduleResponse.getFromYearToYearValues();
                ArrayList<GeneralListItemModel> generalList = new ArrayList<>();
                if (fromYearToYearValues != null && fromYearToYearValues.size() > 0) {
                    // A value that does not parse throws, and the catch leaves the year field
                    // without a click listener.
                    int years = Integer.parseInt(fromYearToYearValues.get(0).getFromYearToYearValues());
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    for (int year = 0; year < years; year++) {
                        int yearValue = currentYear - year;
                        generalList.add(new GeneralListItemModel(year, "" + yearValue));
                    }
                    tvYearCompletedDD.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                materialTextView1 = (MaterialTextView) v;
                                UiUtility.selectGeneralListMenuItem(context, materialTextView1, generalList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The year is sent as the shown text, since each item's label is the year itself.
     */
    private String getCourseCompletedYear(MaterialTextView tvYearCompletedDD) {
        try {
            return tvYearCompletedDD.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The payment sections are bound in page order. bindPaymentPlanData reads the learning mode
     * chosen earlier, so it must run after bindLearningMode.
     */
    private void bindPaymentDetails() {
        bindPaymentOfFee();
        bindPaymentMethod();
        bindPaymentPlanData();
        bindPreferredDayOfMonth();
        bindDateOfEnrollmentContract();

    }

    /**
     * Lists bursary companies, always in the full list screen. When pre-registration is completed,
     * the saved getContactPersonfromBursaryDeptId is matched against company DataIds.
     */
    private void bindBursaryCompanyDetails() {
        try {
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryCompany);
            if (moduleResponse.getBursarycompany() != null) {
                List<Bursarycompany> bursarycompanyList = moduleResponse.getBursarycompany();
                ArrayList<GeneralListItemModel> data = new ArrayList<>();
                for (int i = 0; i < bursarycompanyList.size(); i++) {
                    data.add(new GeneralListItemModel(i, bursarycompanyList.get(i).getDataName()));
                }
                setDropdownOnClickListener("Bursary Company", tvBursaryCompany, data, true, true);
            }
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getArticulatData().size() > 0) {
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);
                if (moduleResponse.getBursarycompany() != null) {
                    String bursaryID = articulatDatum.getContactPersonfromBursaryDeptId();
                    for (Bursarycompany bursarycompany : moduleResponse.getBursarycompany()) {
                        if (bursarycompany.getDataId().equalsIgnoreCase(bursaryID)) {
                            tvBursaryCompany.setText(bursarycompany.getDataName());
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
     * Case-insensitive name lookup. Its DataId is sent as the bursary contact person id.
     */
    private Bursarycompany getSelectedBursaryCompanyDetails() {
        try {
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryCompany);
            if (moduleResponse.getBursarycompany() != null) {
                String name = tvBursaryCompany.getText().toString();
                List<Bursarycompany> list = moduleResponse.getBursarycompany();
                for (int i = 0; i < list.size(); i++) {
                    if (name.equalsIgnoreCase(list.get(i).getDataName())) {
                        return list.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the percentages 0 to 100, which is 101 items. Because that is 15 or more, the
     * dropdown opens the full list screen, and because it is over 30, the list goes through
     * setHugeData rather than the intent. When pre-registration is completed, the saved text is
     * set directly.
     */
    private void bindBursaryPercentageDetails() {
        try {
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryPercentage);
            ArrayList<GeneralListItemModel> data = new ArrayList<>();
            for (int i = 0; i <= 100; i++) {
                data.add(new GeneralListItemModel(i, "" + i));
            }
            setDropdownOnClickListener("Bursary Percentage", tvBursaryCompany, data, true, false);
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getArticulatData().size() > 0) {
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);
                tvBursaryCompany.setText(articulatDatum.getBursaryPercentage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent as the shown text, such as "40", or "" when nothing is chosen.
     */
    private String getSelectedBursaryPercentageDetails() {
        try {
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryPercentage);
            return tvBursaryCompany.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Rebuilds the payment-of-fee list to match the bursary switch. When the switch is on, only
     * entries whose code contains "Bursary" are listed; when it is off, only the others.
     */
    private void bindPaymentOfFee() {
        try {
            MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);
            SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
            if (moduleResponse.getFeepayment() != null) {
                List<Feepayment> feepaymentList = moduleResponse.getFeepayment();
                ArrayList<GeneralListItemModel> data = new ArrayList<>();
                for (int i = 0; i < feepaymentList.size(); i++) {
                    // contains is case-sensitive, so a code written "bursary" in lower case counts
                    // as a non-bursary entry.
                    if (feepaymentList.get(i).getCode().contains("Bursary")) {
                        if (switchBursaryRegistration.isChecked()) {
                            data.add(new GeneralListItemModel(i, feepaymentList.get(i).getName()));
                        }
                    } else {
                        if (!switchBursaryRegistration.isChecked()) {
                            data.add(new GeneralListItemModel(i, feepaymentList.get(i).getName()));
                        }
                    }
                }
                setDropdownOnClickListener("Payment of Fee", tvPaymentOfFeeDD, data, true, false);
                // The choice is cleared because it may not be in the new list. Clearing fires the
                // watchers already on this view, which keep both sections hidden.
                tvPaymentOfFeeDD.setText("");
            }
            // Both sections are hidden again on every rebuild, and only a new choice can reveal
            // one.
            LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);
            LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);
            linearGuardianDetails.setVisibility(View.GONE);
            linearBursaryCompany.setVisibility(View.GONE);
            // Each call adds one more watcher to this view. All of them apply the same rule to the
            // same two sections.
            tvPaymentOfFeeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String title = tvPaymentOfFeeDD.getText().toString().trim();
                        // The guardian section opens when the chosen name matches an entry whose
                        // code is "GuardPar" or whose name contains guardian, parent or surety.
                        // The bursary section opens when the code is "Bursary" or the name
                        // contains bursary. This handler never hides the bursary section; only a
                        // rebuild does.
                        linearGuardianDetails.setVisibility(View.GONE);
                        for (Feepayment item : moduleResponse.getFeepayment()) {
                            if (item.getName().equalsIgnoreCase(title) &&
                                    (item.getCode().equalsIgnoreCase("GuardPar") ||
                                            (title.toLowerCase().contains("guardian") ||
                                                    title.toLowerCase().contains("parent") ||
                                                    title.toLowerCase().contains("surety")))) {
                                linearGuardianDetails.setVisibility(View.VISIBLE);
                            }

                            if (item.getName().equalsIgnoreCase(title) &&
                                    (item.getCode().equalsIgnoreCase("Bursary") ||
                                                    (title.toLowerCase().contains("bursary")))) {
                                linearBursaryCompany.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // When pre-registration is completed, the saved payer is restored by id. This runs the
            // watcher, which opens that payer's section.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getFeepayment() != null) {
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);
                String id = articulatDatum.getPayResponsibilityOfCourseFeesId() + "";
                if (id.length() > 0) {
                    for (Feepayment feepayment : moduleResponse.getFeepayment()) {
                        if (feepayment.getId().equalsIgnoreCase(id)) {
                            tvPaymentOfFeeDD.setText(feepayment.getName());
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
     * Case-insensitive name lookup of the chosen payer. saveRegistrationData reads its id and
     * code.
     */
    public Feepayment getSelectedPaymentOfFee() {
        try {
            MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);
            String title = tvPaymentOfFeeDD.getText().toString();
            List<Feepayment> feepaymentList = moduleResponse.getFeepayment();
            if (feepaymentList != null) {
                for (Feepayment item : feepaymentList) {
                    if (item.getName().equalsIgnoreCase(title)) {
                        return item;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists payment methods and shows the debit-order section for a matching choice.
     */
    private void bindPaymentMethod() {
        try {
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            List<Regipaymentmethod> regipaymentmethodList = moduleResponse.getRegipaymentmethod();
            if (regipaymentmethodList != null) {
                ArrayList<GeneralListItemModel> data = new ArrayList<>();
                for (int i = 0; i < regipaymentmethodList.size(); i++) {
                    data.add(new GeneralListItemModel(i, regipaymentmethodList.get(i).getName()));
                }
                setDropdownOnClickListener("Payment Method", tvPaymentMethodDD, data, true, false);
            }
            LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);
            linearDebitOrderDetails.setVisibility(View.GONE);
            tvPaymentMethodDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String title = tvPaymentMethodDD.getText().toString().trim();
                        // The section opens for a method whose code is "DO" or whose name contains
                        // "debit order", and closes for anything else.
                        linearDebitOrderDetails.setVisibility(View.GONE);
                        for (Regipaymentmethod item : moduleResponse.getRegipaymentmethod()) {
                            if (item.getName().equalsIgnoreCase(title) &&
                                    (item.getCode().equalsIgnoreCase("DO") ||
                                            (title.toLowerCase().contains("debit order")))) {
                                linearDebitOrderDetails.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The saved method is restored whenever saved request data exists, without the
            // isCompletedPreRegistration() check that most other binders use.
            if (moduleResponse.getArticulatData() != null && moduleResponse.getRegipaymentmethod() != null) {
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);
                String id = articulatDatum.getNewPaymentMethodId() + "";
                if (id.length() > 0) {
                    for (Regipaymentmethod regipaymentmethod : moduleResponse.getRegipaymentmethod()) {
                        if (regipaymentmethod.getId().equalsIgnoreCase(id)) {
                            tvPaymentMethodDD.setText(regipaymentmethod.getName());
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
     * Case-insensitive name lookup. Its id is sent as the new payment method, and its code decides
     * whether bank details are read.
     */
    private Regipaymentmethod getSelectedPaymentMethod() {
        try {
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            if (moduleResponse.getRegipaymentmethod() != null) {
                String name = tvPaymentMethodDD.getText().toString();
                List<Regipaymentmethod> list = moduleResponse.getRegipaymentmethod();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getName().equalsIgnoreCase(name)) {
                        return list.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the payment plans of the chosen learning mode. A plan is kept when its ParentID equals
     * the mode id exactly, and with no mode chosen every plan is listed. The learning-mode watcher
     * calls this again.
     */
    private void bindPaymentPlanData() {
        try {
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);
            Reglearningmode reglearningmode = getSelectedLearningMode();
            String learningModeId = "";
            if (reglearningmode != null) {
                learningModeId = reglearningmode.getId();
            }
            if (moduleResponse.getRegpaymentplansr() != null) {
                List<Regpaymentplansr> paymentplansrList = moduleResponse.getRegpaymentplansr();
                ArrayList<GeneralListItemModel> data = new ArrayList<>();
                for (int i = 0; i < paymentplansrList.size(); i++) {
                    if (learningModeId.equals("")) {
                        data.add(new GeneralListItemModel(i, paymentplansrList.get(i).getName()));
                    } else if (paymentplansrList.get(i).getParentID().equals(learningModeId)) {
                        data.add(new GeneralListItemModel(i, paymentplansrList.get(i).getName()));
                    }
                }
                setDropdownOnClickListener("Payment Plan", tvPaymentPlanDD, data, true, false);
            }
            // The saved plan is restored by id whenever saved data exists. It is looked up in the
            // full plan list, so it can be shown even when it belongs to another mode.
            if (moduleResponse.getArticulatData() != null && moduleResponse.getRegpaymentplansr() != null) {
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);
                String id = articulatDatum.getNewPaymentPlanId() + "";
                if (id.length() > 0) {
                    for (Regpaymentplansr regpaymentplansr : moduleResponse.getRegpaymentplansr()) {
                        if (regpaymentplansr.getId().equalsIgnoreCase(id)) {
                            tvPaymentPlanDD.setText(regpaymentplansr.getName());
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
     * Case-insensitive lookup over all plans. Its id is sent as the new payment plan.
     */
    private Regpaymentplansr getSelectedPaymentPlanData() {
        try {
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);
            if (moduleResponse.getRegpaymentplansr() != null) {
                List<Regpaymentplansr> regpaymentplansrList = moduleResponse.getRegpaymentplansr();
                for (int i = 0; i < regpaymentplansrList.size(); i++) {
                    if (tvPaymentPlanDD.getText().toString().equalsIgnoreCase(regpaymentplansrList.get(i).getName())) {
                        return regpaymentplansrList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the preferred payment days by name.
     */
    private void bindPreferredDayOfMonth() {
        try {
            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);
            if (moduleResponse.getPreferreddayofmonth() != null) {
                List<Preferreddayofmonth> preferredDayofPayments = moduleResponse.getPreferreddayofmonth();
                ArrayList<GeneralListItemModel> modelArray = new ArrayList<>();
                for (int i = 0; i < preferredDayofPayments.size(); i++) {
                    modelArray.add(new GeneralListItemModel(i, preferredDayofPayments.get(i).getName()));
                }

                setDropdownOnClickListener("Preferred Day of Payment ", tvPreferredDayOfPaymentDD, modelArray, true, false);
            }

            // The saved preferred day id is restored whenever saved data exists.
            if (moduleResponse.getArticulatData() != null && moduleResponse.getPreferreddayofmonth() != null) {
                String preferredDayofPayment = "" + moduleResponse.getArticulatData().get(0).getPreferredDayofPayment();

                if (preferredDayofPayment.length() > 0) {
                    for (Preferreddayofmonth preferredDayofPayment1 : moduleResponse.getPreferreddayofmonth()) {
                        if (preferredDayofPayment1.getId().equalsIgnoreCase(preferredDayofPayment)) {
                            tvPreferredDayOfPaymentDD.setText(preferredDayofPayment1.getName());
                            break;
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its id is sent as the preferred day of payment.
     */
    private Preferreddayofmonth getSelectedPreferredDayOfMonth() {
        try {
            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);
            if (moduleResponse.getPreferreddayofmonth() != null) {
                List<Preferreddayofmonth> preferredDayofPayments = moduleResponse.getPreferreddayofmonth();
                for (int i = 0; i < preferredDayofPayments.size(); i++) {

                    if (tvPreferredDayOfPaymentDD.getText().toString().equalsIgnoreCase(preferredDayofPayments.get(i).getName()))
                        return preferredDayofPayments.get(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Defaults the enrolment contract date to today, with the DateUtils max-date picker on click.
     */
    private void bindDateOfEnrollmentContract() {
        try {
            EditText etDateOfEnrollmentContract = rootView.findViewById(R.id.etDateOfEnrollmentContract);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy",Locale.getDefault());
            etDateOfEnrollmentContract.setText(""+dateFormat.format(new Date()));
            Utils.etTextChangeListenerAegrotat(etDateOfEnrollmentContract);

            etDateOfEnrollmentContract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateUtils.showDatePickerDialogWithMaxDate(context, etDateOfEnrollmentContract);
                }
            });

            // When pre-registration is completed, the saved date replaces the default after the
            // same "T" and midnight trimming used for the other dates.
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null) {
                    String dateOfEnrollmentContract = "" + moduleResponse.getArticulatData().get(0).getDateofEnrollmentContract();
                    if (!Utils.isaNull(dateOfEnrollmentContract) && dateOfEnrollmentContract.length() > 0)
                        etDateOfEnrollmentContract.setText(DateUtils.getLabelDate(dateOfEnrollmentContract.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds the bank fields and the debit-order date, which defaults to today.
     */
    private void bindDebitOrderDetails() {
        try {
            EditText etDebitOrderBankName = rootView.findViewById(R.id.etDebitOrderBankName);
            EditText etDebitOrderBranchCode = rootView.findViewById(R.id.etDebitOrderBranchCode);
            EditText etDebitOrderBranchName = rootView.findViewById(R.id.etDebitOrderBranchName);
            EditText etDebitOrderAccountNumber = rootView.findViewById(R.id.etDebitOrderAccountNumber);
            EditText etDateOfDebitOrder = rootView.findViewById(R.id.etDateOfDebitOrder);

            Utils.editTextOnTouchFocusable(context, etDebitOrderBankName);
            Utils.etTextChangeListenerNew(etDebitOrderBankName);

            Utils.editTextOnTouchFocusable(context, etDebitOrderBranchCode);
            Utils.etTextChangeListenerNew(etDebitOrderBranchCode);

            Utils.editTextOnTouchFocusable(context, etDebitOrderBranchName);
            Utils.etTextChangeListenerNew(etDebitOrderBranchName);

            Utils.editTextOnTouchFocusable(context, etDebitOrderAccountNumber);
            Utils.etTextChangeListenerNew(etDebitOrderAccountNumber);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy",Locale.getDefault());
            etDateOfDebitOrder.setText(""+dateFormat.format(new Date()));
            Utils.etTextChangeListenerAegrotat(etDateOfDebitOrder);

            etDateOfDebitOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This field uses DateUtils.showDatePickerDialog rather than the max-date
                    // picker used by the other date fields.
                    DateUtils.showDatePickerDialog(context, etDateOfDebitOrder);
                }
            });

            // When pre-registration is completed, each saved bank value that Utils.isaNull does
            // not reject is filled in.
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null && moduleResponse.getArticulatData().size() > 0) {

                    ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);

                    String debitOrderBankName = articulatDatum.getBankName();
                    String debitOrderBranchName = articulatDatum.getBranchName();
                    String debitOrderBranchCode = articulatDatum.getBranchCode();
                    String debitOrderAccountNumber = articulatDatum.getBankAccountNumber();
                    String dateOfDebitOrder = articulatDatum.getDebitOrderDate();

                    if (!Utils.isaNull(debitOrderBankName))
                        etDebitOrderBankName.setText(debitOrderBankName);

                    if (!Utils.isaNull(debitOrderBranchName))
                        etDebitOrderBranchName.setText(debitOrderBranchName);

                    if (!Utils.isaNull(debitOrderBranchCode))
                        etDebitOrderBranchCode.setText(debitOrderBranchCode);

                    if (!Utils.isaNull(debitOrderAccountNumber))
                        etDebitOrderAccountNumber.setText(debitOrderAccountNumber);

                    if (!Utils.isaNull(dateOfDebitOrder))
                        etDateOfDebitOrder.setText(DateUtils.getLabelDate(dateOfDebitOrder.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds the exam centre, the workshop and the two yes/no radio groups.
     */
    private void bindOtherDetails() {
        bindExamCenter();
        bindWorkShop();
        bindOtherData();
    }

    /**
     * Lists exam centres by name. The saved new exam centre id is restored whenever saved data
     * exists.
     */
    private void bindExamCenter() {
        try {
            MaterialTextView tvExamCentreDD = rootView.findViewById(R.id.tvExamCentreDD);

            if (moduleResponse.getRegexaminationcenter() != null) {
                List<Regexaminationcenter> examCenterList = moduleResponse.getRegexaminationcenter();
                ArrayList<GeneralListItemModel> modelArray = new ArrayList<>();
                for (int i = 0; i < examCenterList.size(); i++) {
                    modelArray.add(new GeneralListItemModel(i, examCenterList.get(i).getName()));
                }

                setDropdownOnClickListener("Exam Center", tvExamCentreDD, modelArray, true, false);
            }

            if (moduleResponse.getArticulatData() != null && moduleResponse.getRegexaminationcenter() != null) {
                String newExamCentreID = "" + moduleResponse.getArticulatData().get(0).getNewExamCentreId();

                if (newExamCentreID.length() > 0) {
                    for (Regexaminationcenter examCenter : moduleResponse.getRegexaminationcenter()) {
                        if (examCenter.getId().equalsIgnoreCase(newExamCentreID)) {
                            tvExamCentreDD.setText(examCenter.getName());
                            break;
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its id is sent as the new exam centre.
     */
    private Regexaminationcenter getExamCenter() {
        try {
            MaterialTextView tvExamCentreDD = rootView.findViewById(R.id.tvExamCentreDD);

            if (moduleResponse.getRegexaminationcenter() != null) {
                List<Regexaminationcenter> examCenterList = moduleResponse.getRegexaminationcenter();
                for (int i = 0; i < examCenterList.size(); i++) {
                    if (tvExamCentreDD.getText().toString().equalsIgnoreCase(examCenterList.get(i).getName()))
                        return examCenterList.get(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Lists workshop centres by name. The saved new workshop id is restored whenever saved data
     * exists.
     */
    private void bindWorkShop() {
        try {
            MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);

            if (moduleResponse.getRegworkshopcenter() != null) {
                List<Regworkshopcenter> workshopCenters = moduleResponse.getRegworkshopcenter();
                ArrayList<GeneralListItemModel> modelArray = new ArrayList<>();
                for (int i = 0; i < workshopCenters.size(); i++) {
                    modelArray.add(new GeneralListItemModel(i, workshopCenters.get(i).getName()));
                }

                setDropdownOnClickListener("Work Shop", tvWorkShopDD, modelArray, true, false);
            }

            if (moduleResponse.getArticulatData() != null && moduleResponse.getRegworkshopcenter() != null) {
                String newWorkShopID = "" + moduleResponse.getArticulatData().get(0).getNewWorkshopId();

                if (newWorkShopID.length() > 0) {
                    for (Regworkshopcenter regworkshopcenter : moduleResponse.getRegworkshopcenter()) {
                        if (regworkshopcenter.getId().equalsIgnoreCase(newWorkShopID)) {
                            tvWorkShopDD.setText(regworkshopcenter.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its id is sent as the new workshop.
     */
    private Regworkshopcenter getWorkShop() {
        try {
            MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);

            if (moduleResponse.getRegworkshopcenter() != null) {
                List<Regworkshopcenter> workshopCenters = moduleResponse.getRegworkshopcenter();
                for (int i = 0; i < workshopCenters.size(); i++) {
                    if (tvWorkShopDD.getText().toString().equalsIgnoreCase(workshopCenters.get(i).getName()))
                        return workshopCenters.get(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the student counsellor dropdown from Registudentcounciler names. No value is
     * preselected.
     */
    private void bindStudentCounselor() {
        try {
            MaterialTextView tvStudentCounselorDD = rootView.findViewById(R.id.tvStudentCounselorDD);

            if (moduleResponse.getRegistudentcounciler() != null) {
                List<Registudentcounciler> studentCounselorList = moduleResponse.getRegistudentcounciler();
                ArrayList<GeneralListItemModel> modelArray = new ArrayList<>();
                for (int i = 0; i < studentCounselorList.size(); i++) {
                    modelArray.add(new GeneralListItemModel(i, studentCounselorList.get(i).getName()));
                }

                setDropdownOnClickListener("Student Counselor", tvStudentCounselorDD, modelArray, true, false);
            }

            if (moduleResponse.getArticulatData() != null) {
                moduleResponse.getRegistudentcounciler();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup of the shown counsellor. It returns null when nothing matches.
     */
    private Registudentcounciler getStudentCounselor() {
        try {
            MaterialTextView tvStudentCounselorDD = rootView.findViewById(R.id.tvStudentCounselorDD);

            if (moduleResponse.getRegistudentcounciler() != null) {
                List<Registudentcounciler> studentCounselorList = moduleResponse.getRegistudentcounciler();
                for (int i = 0; i < studentCounselorList.size(); i++) {
                    if (tvStudentCounselorDD.getText().toString().equalsIgnoreCase(studentCounselorList.get(i).getName()))
                        return studentCounselorList.get(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Restores the two yes/no answers from saved data. "Yes" or "Y" checks Yes, and anything else,
     * including a missing value, checks No. Without saved data neither button is checked, and the
     * validator asks for a choice.
     */
    private void bindOtherData() {
        try {
            RadioButton rbAvailabilityToStudyGroupsYes = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsYes);
            RadioButton rbAvailabilityToStudyGroupsNo = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsNo);
            if (moduleResponse.getArticulatData() != null && moduleResponse.getArticulatData() != null) {
                String availableToStudyGroups = "" + moduleResponse.getArticulatData().get(0).getAvailableToStudyGroups();
                if (availableToStudyGroups.equalsIgnoreCase("Yes") || availableToStudyGroups.equalsIgnoreCase("Y")) {
                    rbAvailabilityToStudyGroupsYes.setChecked(true);
                    rbAvailabilityToStudyGroupsNo.setChecked(false);
                } else {
                    rbAvailabilityToStudyGroupsYes.setChecked(false);
                    rbAvailabilityToStudyGroupsNo.setChecked(true);
                }
            }

            RadioButton rbInternetAccessNo = rootView.findViewById(R.id.rbInternetAccessNo);
            RadioButton rbInternetAccessYes = rootView.findViewById(R.id.rbInternetAccessYes);
            if (moduleResponse.getArticulatData() != null && moduleResponse.getArticulatData() != null) {
                String internetAccess = "" + moduleResponse.getArticulatData().get(0).getInternetAccess();
                if (internetAccess.equalsIgnoreCase("Yes") || internetAccess.equalsIgnoreCase("Y")) {
                    rbInternetAccessYes.setChecked(true);
                    rbInternetAccessNo.setChecked(false);
                } else {
                    rbInternetAccessYes.setChecked(false);
                    rbInternetAccessNo.setChecked(true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wires the add-discount button to append a removable discount row.
     */
    private void bindAddDiscount() {
        try {
            LinearLayout linearAddDiscount = rootView.findViewById(R.id.linearAddDiscount);
            MaterialTextView tvAddDiscount = rootView.findViewById(R.id.tvAddDiscount);
            tvAddDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addDiscountView(linearAddDiscount, true, null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds one discount row tagged "ADD_DISCOUNT_VIEW". It shows the current registration from
     * StudentInfo[0] and the bursary flag, bursary percentage and course fee from
     * ArticulatData[0], plus request type, amount and reason fields.
     */
    private void addDiscountView(LinearLayout linearLayout, boolean isRemove, Phonetype phonetype) {
        try {
            View view = getLayoutInflater().inflate(R.layout.articulation_discount_details, null);
            view.setTag(R.id.viewType, "ADD_DISCOUNT_VIEW");

            TextView tvAddDiscountRowNumber = view.findViewById(R.id.tvAddDiscountRowNumber);
            ImageView imageViewRemoveAddDiscountRow = view.findViewById(R.id.imageViewRemoveAddDiscountRow);


            MaterialTextView tvCurrentIntakeDiscount = view.findViewById(R.id.tvCurrentIntakeDiscount);
            MaterialTextView tvLearningModeDiscount = view.findViewById(R.id.tvLearningModeDiscount);
            MaterialTextView tvMethodOfTeachingDiscount = view.findViewById(R.id.tvMethodOfTeachingDiscount);
            MaterialTextView tvCampusDiscount = view.findViewById(R.id.tvCampusDiscount);
            MaterialTextView tvProgramCategoryDiscount = view.findViewById(R.id.tvProgramCategoryDiscount);
            MaterialTextView tvProgramDiscount = view.findViewById(R.id.tvProgramDiscount);
            MaterialTextView tvYearOfProgrammeDiscount = view.findViewById(R.id.tvYearOfProgrammeDiscount);
            MaterialTextView tvStructureIntakeDiscount = view.findViewById(R.id.tvStructureIntakeDiscount);
            MaterialTextView tvStudentTypeDiscount = view.findViewById(R.id.tvStudentTypeDiscount);
            MaterialTextView tvStudentStatusDiscount = view.findViewById(R.id.tvStudentStatusDiscount);
            MaterialTextView tvBursaryApplicationTypeDiscount = view.findViewById(R.id.tvBursaryApplicationTypeDiscount);
            MaterialTextView tvBursaryPercentageDiscount = view.findViewById(R.id.tvBursaryPercentageDiscount);
            MaterialTextView tvFeeDiscount = view.findViewById(R.id.tvFeeDiscount);

            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {

                StudentInfo studentInfo = moduleResponse.getStudentInfo().get(0);
                // The saved request is read whenever StudentInfo exists, so both responses are
                // needed to fill the summary.
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);

                String intake = "" + studentInfo.getIntake();
                String learningMode = "" + studentInfo.getLearningMode();
                String methodOfTeaching = "" + studentInfo.getMethodOfTeaching();
                String campusName = "" + studentInfo.getCampusName();
                String ProgramCategory = "" + studentInfo.getProgramCategory();
                String yearOfProgram = "" + studentInfo.getYearOfProgram();
                String structureIntake = "" + studentInfo.getStructureIntake();
                String studentType = "" + studentInfo.getStudentType();
                String studentStatus = "" + studentInfo.getProcessStatus();

                tvCurrentIntakeDiscount.setText(intake);
                tvLearningModeDiscount.setText(learningMode);
                tvMethodOfTeachingDiscount.setText(methodOfTeaching);
                tvCampusDiscount.setText(campusName);
                tvYearOfProgrammeDiscount.setText(yearOfProgram);
                tvProgramCategoryDiscount.setText(ProgramCategory);
                tvStructureIntakeDiscount.setText(structureIntake);
                tvStudentTypeDiscount.setText(studentType);
                tvStudentStatusDiscount.setText(studentStatus);
                tvProgramDiscount.setText(studentInfo.getProgramName());
                tvBursaryApplicationTypeDiscount.setText(articulatDatum.getIsBursaryApplication());
                tvBursaryPercentageDiscount.setText(articulatDatum.getBursaryPercentage());
                tvFeeDiscount.setText(articulatDatum.getCourseFee());
            }

            // Only these three fields are editable in a discount row; everything above them is
            // read-only text.
            MaterialTextView tvRequestTypeDDDiscount = view.findViewById(R.id.tvRequestTypeDDDiscount);
            EditText tvRequestedAmountDiscount = view.findViewById(R.id.tvRequestedAmountDiscount);
            EditText tvReasonDiscount = view.findViewById(R.id.tvReasonDiscount);

            Utils.editTextOnTouchFocusable(context, tvRequestedAmountDiscount);
            Utils.etTextChangeListenerNew(tvRequestedAmountDiscount);

            Utils.editTextOnTouchFocusable(context, tvReasonDiscount);
            Utils.etTextChangeListenerNew(tvReasonDiscount);

            bindDiscountRequestType(tvRequestTypeDDDiscount);

            // Numbered before the row is added, so with two rows present this one shows "Row 3".
            tvAddDiscountRowNumber.setText("Row " + (linearLayout.getChildCount() + 1));

            imageViewRemoveAddDiscountRow.setVisibility(View.GONE);

            if (isRemove) {
                imageViewRemoveAddDiscountRow.setVisibility(View.VISIBLE);
                imageViewRemoveAddDiscountRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        // removes the whole discount row, not the clicked icon
                        linearLayout.removeView(view);

                    }
                });
            }

            linearLayout.addView(view);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds the guardian, parent or surety section. It covers the name and ID fields, the ID type
     * and relationship dropdowns, and the phone, email and address row lists with their add
     * buttons.
     */
    private void bindGuardianOrParentDetails(){
        try {
            EditText etSurname, etFirstName, etIdNumber;
            MaterialTextView tvIdNumberTypeDD, tvRelationshipWithStudentDD;
            LinearLayout linearContactNumberGuardian, linearContactEmailGuardian, linearParentAddressGuardian;
            ImageView imageViewAddContactRow, imageViewAddEmailRow, imageViewAddAddressRow;

            etSurname = rootView.findViewById(R.id.etSurname);
            etFirstName = rootView.findViewById(R.id.etFirstName);
            tvIdNumberTypeDD = rootView.findViewById(R.id.tvIdNumberTypeDD);
            etIdNumber = rootView.findViewById(R.id.etIdNumber);
            tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);

            linearContactNumberGuardian = rootView.findViewById(R.id.linearContactNumber);
            linearContactEmailGuardian = rootView.findViewById(R.id.linearContactEmail);
            linearParentAddressGuardian = rootView.findViewById(R.id.linearParentAddress);

            imageViewAddContactRow = rootView.findViewById(R.id.imageViewAddContactRow);
            imageViewAddEmailRow = rootView.findViewById(R.id.imageViewAddEmailRow);
            imageViewAddAddressRow = rootView.findViewById(R.id.imageViewAddAddressRow);

            Utils.editTextOnTouchFocusable(context, etSurname);
            Utils.etTextChangeListenerNew(etSurname);

            Utils.editTextOnTouchFocusable(context, etFirstName);
            Utils.etTextChangeListenerNew(etFirstName);

            Utils.editTextOnTouchFocusable(context, etIdNumber);
            Utils.etTextChangeListenerNew(etIdNumber);

            bindIdNumberTypeGuardian(tvIdNumberTypeDD);
            bindRelationshipWithStudent(tvRelationshipWithStudentDD);

            imageViewAddContactRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addContactNumberView(linearContactNumberGuardian, true, null);
                }
            });

            imageViewAddEmailRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addContactEmailView(linearContactEmailGuardian, true, null);
                }
            });

            imageViewAddAddressRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addContactAddressView(linearParentAddressGuardian, true, null);
                }
            });
            // When pre-registration is not completed, one starting row of each kind is added. The
            // first phone and email rows cannot be deleted, but the first address row can.
            if(!activity.isCompletedPreRegistration()){
                addContactNumberView(linearContactNumberGuardian, false, null);
                addContactEmailView(linearContactEmailGuardian, false, null);
                addContactAddressView(linearParentAddressGuardian, true, null);
            }
            // When pre-registration is completed, the saved names and ID number are restored. The
            // rows are rebuilt from the saved lists instead of adding starting rows.
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null && moduleResponse.getArticulatData().size() > 0) {
                    ArticulatDatum data = moduleResponse.getArticulatData().get(0);
                    String prcFirstName = data.getPrcFirstName();
                    String prcSurname = data.getPrcSurname();
                    String prcIdNumber = data.getPrcIdNumber();
                    if (!Utils.isaNull(prcFirstName)) {
                        etFirstName.setText(prcFirstName);
                    }
                    if (!Utils.isaNull(prcSurname)) {
                        etSurname.setText(prcSurname);
                    }
                    if (!Utils.isaNull(prcIdNumber)) {
                        etIdNumber.setText(prcIdNumber);
                    }
                }
                // One row is added per saved phone, email and address. As with the starting rows,
                // phone and email rows cannot be deleted and address rows can.
                if (moduleResponse.getPRCCellList() != null && moduleResponse.getPRCCellList().size() > 0) {
                    for (PRCCell cell : moduleResponse.getPRCCellList()) {
                        addContactNumberView(linearContactNumberGuardian, false, cell);
                    }
                }
                if (moduleResponse.getPRCEmailList() != null && moduleResponse.getPRCEmailList().size() > 0) {
                    for (PRCEmail cell : moduleResponse.getPRCEmailList()) {
                        addContactEmailView(linearContactEmailGuardian, false, cell);
                    }
                }
                if (moduleResponse.getPRCAddressList() != null && moduleResponse.getPRCAddressList().size() > 0) {
                    for (PRCAddress cell : moduleResponse.getPRCAddressList()) {
                        addContactAddressView(linearParentAddressGuardian, true, cell);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive name lookup of the guardian relationship. It returns null when nothing
     * matches.
     */
    private Relationshipddl getValRelationshipWithStudentGuardian(){
        try {
            MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);
            if(moduleResponse.getRelationshipddl()!=null){
                String strRelationshipName = tvRelationshipWithStudentDD.getText().toString();
                List<Relationshipddl> surburbDDList = moduleResponse.getRelationshipddl();
                for(int i = 0; i<surburbDDList.size(); i++){
                    if(strRelationshipName.equalsIgnoreCase(surburbDDList.get(i).getDataname())){
                        return surburbDDList.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists ID types for the guardian. When pre-registration is completed, the saved PRC ID number
     * type is restored by DataId.
     */
    private void bindIdNumberTypeGuardian(MaterialTextView tvIdNumberTypeDD){
        try {
            if(moduleResponse.getIdtype()!=null){
                List<Idtype> idtypes = moduleResponse.getIdtype();
                ArrayList<GeneralListItemModel> list = new ArrayList<>();
                for (int i = 0; i < idtypes.size(); i++) {
                    list.add(new GeneralListItemModel(i, idtypes.get(i).getDataName()));
                }
                setDropdownOnClickListener("Id Number Type", tvIdNumberTypeDD, list, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null && moduleResponse.getIdtype()!=null) {
                    ArticulatDatum data = moduleResponse.getArticulatData().get(0);
                    String strPrcIdNumberTypeId = "" + data.getPrcIdNumberTypeId();
                    if(strPrcIdNumberTypeId.length()>0){
                        for(Idtype idtype : moduleResponse.getIdtype()){
                            if(idtype.getDataId().equalsIgnoreCase(strPrcIdNumberTypeId)){
                                tvIdNumberTypeDD.setText(idtype.getDataName());
                                break;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup of the guardian's ID type in the shown dropdown.
     */
    private Idtype getPrcIdNumberTypeGuardian(MaterialTextView tvIdNumberTypeDD){
        try {
            if(moduleResponse.getIdtype()!=null){
                String strPrcIdNumberTypeId = tvIdNumberTypeDD.getText().toString();
                List<Idtype> idtypes = moduleResponse.getIdtype();
                for(int i = 0; i<idtypes.size(); i++){
                    if(strPrcIdNumberTypeId.equalsIgnoreCase(idtypes.get(i).getDataName())){
                        return idtypes.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists relationships by Dataname. When pre-registration is completed, the saved PRC
     * relationship id is restored by DataId.
     */
    private void bindRelationshipWithStudent(MaterialTextView tvDD){
        try {
            if(moduleResponse.getRelationshipddl()!=null){
                List<Relationshipddl> objDDL = moduleResponse.getRelationshipddl();
                ArrayList<GeneralListItemModel> list = new ArrayList<>();
                for (int i = 0; i < objDDL.size(); i++) {
                    list.add(new GeneralListItemModel(i, objDDL.get(i).getDataname()));
                }
                setDropdownOnClickListener("Relationship With Student", tvDD, list, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null && moduleResponse.getRelationshipddl()!=null) {
                    ArticulatDatum data = moduleResponse.getArticulatData().get(0);
                    String strPrcRelationshipId = "" + data.getPRCRelationshipId();
                    if(strPrcRelationshipId.length()>0){
                        for(Relationshipddl obj : moduleResponse.getRelationshipddl()){
                            if(obj.getDataId().equalsIgnoreCase(strPrcRelationshipId)){
                                tvDD.setText(obj.getDataname());
                                break;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Looks up the relationship whose name matches the text of tvRelationshipDDKin. It returns
     * null when nothing matches or on an error.
     */
    private Relationshipddl getKinValRelationshipWithStudent(){
        try {
            MaterialTextView tvRelationshipDDKin = rootView.findViewById(R.id.tvRelationshipDDKin);
            if(moduleResponse.getRelationshipddl()!=null){
                String strRelationshipName = tvRelationshipDDKin.getText().toString();
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                for(int i = 0; i<relationshipddlList.size(); i++){
                    if(strRelationshipName.equalsIgnoreCase(relationshipddlList.get(i).getDataname())){
                        return relationshipddlList.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one phone row with country, contact type and number, tagged "CONTACT_NUMBER_VIEW" for
     * getPrPhoneDetails and setRegCountryValues.
     */
    private void addContactNumberView(LinearLayout layout, boolean isRemovable, PRCCell cell) {
        try {
            View v = getLayoutInflater().inflate(R.layout.articulation_contact_details_view, null);
            v.setTag(R.id.viewType, "CONTACT_NUMBER_VIEW");

            TextView tvContactRowNumber = v.findViewById(R.id.tvContactRowNumber);
            ImageView imageViewRemoveContactRow = v.findViewById(R.id.imageViewRemoveContactRow);
            MaterialTextView tvCountryDD = v.findViewById(R.id.tvCountryDD);
            MaterialTextView tvContactTypeDD = v.findViewById(R.id.tvContactTypeDD);

            EditText etContact = v.findViewById(R.id.etContact);

            Utils.editTextOnTouchFocusable(context, etContact);
            Utils.etTextChangeListenerNew(etContact);
            // The dropdowns are bound and their saved values restored before the duplicate watcher
            // is attached, so restoring a saved type is not checked.
            bindContactCountry(tvCountryDD, cell);
            bindContactType(tvContactTypeDD, cell);

            // The row number is fixed when the row is built and is never renumbered. For example,
            // with two rows already present the new row shows "Row 3". The duplicate check skips
            // the row at its current position.
            int rowNumber = layout.getChildCount() + 1;
            tvContactRowNumber.setText("Row " + rowNumber);
            imageViewRemoveContactRow.setVisibility(View.GONE);
            if (isRemovable) {
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layout.removeView(v);
                    }
                });
            }
            // The row is added before the watcher exists, so the duplicate check always finds this
            // row and can skip it.
            layout.addView(v);

            tvContactTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String strContactType = tvContactTypeDD.getText().toString();
                        // Empty text, such as after the clearing below, is not checked.
                        if(strContactType!=null && !strContactType.equalsIgnoreCase(null) && !strContactType.equals("")){
                            // Two phone rows may not share a contact type. The row is found by its
                            // current position, with the build-time number as a fallback.
                            boolean isAlreadyExists = isAlreadyExistsPhone(strContactType, getCurrentRowNumber(layout, tvContactTypeDD, rowNumber));
                            if(isAlreadyExists){
                                Utils.showDialogWithOkButton(activity, "Phone Type already existed.", false, null);
                                tvContactTypeDD.setText("");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // When pre-registration is completed, the saved number is restored unless
            // Utils.isaNull rejects it.
            if (activity.isCompletedPreRegistration()) {
                if (cell != null) {
                    String strContactNumber = cell.getPhoneNumber();
                    if (!Utils.isaNull(strContactNumber)) {
                        etContact.setText(strContactNumber);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the phone rows and returns true when a row other than position rowNumber, counted from
     * 1, shows strPhoneType, ignoring case. Example: with rows showing "Cell" and "Home", row 2
     * picking "cell" finds row 1 and returns true.
     */
    public boolean isAlreadyExistsPhone(String strPhoneType, int rowNumber){
        try {
            LinearLayout linearContactNumber = rootView.findViewById(R.id.linearContactNumber);
            for(int i = 0; i<linearContactNumber.getChildCount(); i++){
                int j = i+1;
                if (rowNumber == j) continue;
                MaterialTextView tvPhoneTypeDD = linearContactNumber.getChildAt(i).findViewById(R.id.tvContactTypeDD);
                if(strPhoneType.equalsIgnoreCase(tvPhoneTypeDD.getText().toString())){
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs the same check over the email rows, comparing email types.
     */
    public boolean isAlreadyExistsEmail(String strPhoneType, int rowNumber){
        try {
            LinearLayout linearContactEmail = rootView.findViewById(R.id.linearContactEmail);
            for(int i = 0; i<linearContactEmail.getChildCount(); i++){
                int j = i+1;
                if (rowNumber == j) continue;
                MaterialTextView tvEmailTypeDD = linearContactEmail.getChildAt(i).findViewById(R.id.tvEmailTypeDD);
                if(strPhoneType.equalsIgnoreCase(tvEmailTypeDD.getText().toString())){
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs the same check over the address rows, comparing address types.
     */
    public boolean isAlreadyExistsAddress(String strAddressType, int rowNumber){
        try {
            LinearLayout linearContactEmail = rootView.findViewById(R.id.linearParentAddress);
            for(int i = 0; i<linearContactEmail.getChildCount(); i++){
                int j = i+1;
                if (rowNumber == j) continue;
                MaterialTextView tvAddressTypeTypeDD = linearContactEmail.getChildAt(i).findViewById(R.id.tvAddressTypeTypeDD);
                if(strAddressType.equalsIgnoreCase(tvAddressTypeTypeDD.getText().toString())){
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Lists phone types. When pre-registration is completed, the row's saved phone type id is
     * matched against DataIds, and a null id throws on length so the catch leaves the field empty.
     */
    private void bindContactType(MaterialTextView tvDD, PRCCell cell){
        try {
            if(moduleResponse.getPhonetypes()!=null){
                List<Phonetype> educationtypelist = moduleResponse.getPhonetypes();
                ArrayList<GeneralListItemModel> list = new ArrayList<>();
                for (int i = 0; i < educationtypelist.size(); i++) {
                    list.add(new GeneralListItemModel(i, educationtypelist.get(i).getDataName()));
                }
                setDropdownOnClickListener("Contact Type", tvDD, list, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getPhonetypes()!=null && cell != null) {
                    String phoneTypeId = cell.getPhoneTypeId();
                    if(phoneTypeId.length()>0){
                        for(Phonetype obj : moduleResponse.getPhonetypes()){
                            if(obj.getDataId().equalsIgnoreCase(phoneTypeId)){
                                tvDD.setText(obj.getDataName());
                                break;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its DataId is sent as the phone type.
     */
    private Phonetype getSelectedContactType(MaterialTextView tvDD){
        try {
            if(moduleResponse.getPhonetypes()!=null){
                String selectedItem = tvDD.getText().toString();
                List<Phonetype> resp = moduleResponse.getPhonetypes();
                for(int i = 0; i<resp.size(); i++){
                    if(resp.get(i).getDataName().equalsIgnoreCase(selectedItem)){
                        return resp.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Binds the country of a phone row, always in the full list screen. When pre-registration is
     * completed, the row's saved country id is shown. setRegCountryValues calls this again for
     * every phone row.
     */
    private void bindContactCountry(MaterialTextView tvDD, PRCCell cell){
        try {
            if(regCountryResponse!=null && regCountryResponse.getRegCountryDDL()!=null){
                List<Regcountry> objDDL = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> list = new ArrayList<>();
                for (int i = 0; i < objDDL.size(); i++) {
                    list.add(new GeneralListItemModel(i, objDDL.get(i).getName()));
                }
                setDropdownOnClickListener("Country", tvDD, list, true, true);
            }

            if (activity.isCompletedPreRegistration()) {
                if (regCountryResponse!=null && regCountryResponse.getRegCountryDDL()!=null && cell != null) {
                    String phoneTypeId = cell.getCountryId();
                    if(phoneTypeId.length()>0){
                        for(Regcountry obj : regCountryResponse.getRegCountryDDL()){
                            if(obj.getId().equalsIgnoreCase(phoneTypeId)){
                                tvDD.setText(obj.getName());
                                break;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive lookup. Its id and ISO2 code are sent for the phone row.
     */
    private Regcountry getSelectedContactCountry(MaterialTextView tvDD){
        try {
            if(regCountryResponse!=null && regCountryResponse.getRegCountryDDL()!=null){
                String selectedItem = tvDD.getText().toString();
                List<Regcountry> resp = regCountryResponse.getRegCountryDDL();
                for(int i = 0; i<resp.size(); i++){
                    if(resp.get(i).getName().equalsIgnoreCase(selectedItem)){
                        return resp.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one email row tagged "CONTACT_EMAIL_VIEW", in the same order as the phone row: the
     * type is bound and restored, the row is added, and then the duplicate watcher is attached.
     */
    private void addContactEmailView(LinearLayout layout, boolean isRemovable, PRCEmail contactEmail) {
        try {
            View v = getLayoutInflater().inflate(R.layout.articulation_email_details_view, null);
            v.setTag(R.id.viewType, "CONTACT_EMAIL_VIEW");

            TextView tvContactRowNumber = v.findViewById(R.id.tvContactRowNumber);
            ImageView imageViewRemoveContactRow = v.findViewById(R.id.imageViewRemoveContactRow);
            MaterialTextView tvEmailTypeDD = v.findViewById(R.id.tvEmailTypeDD);
            EditText etEmail = v.findViewById(R.id.etEmail);

            Utils.editTextOnTouchFocusable(context, etEmail);
            Utils.etTextChangeListenerNew(etEmail);

            bindEmailType(tvEmailTypeDD, contactEmail);

            // Numbered from the current child count, so the first row reads "Row 1".
            int rowNumber = layout.getChildCount() + 1;
            tvContactRowNumber.setText("Row " + rowNumber);
            imageViewRemoveContactRow.setVisibility(View.GONE);
            if (isRemovable) {
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layout.removeView(v);
                    }
                });
            }
            layout.addView(v);

            // Two email rows may not share an email type, and a repeated type is cleared after a
            // dialog.
            tvEmailTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String strContactType = tvEmailTypeDD.getText().toString();
                        if(strContactType!=null && !strContactType.equalsIgnoreCase(null) && !strContactType.equals("")){
                            boolean isAlreadyExists = isAlreadyExistsEmail(strContactType, getCurrentRowNumber(layout, tvEmailTypeDD, rowNumber));
                            if(isAlreadyExists){
                                Utils.showDialogWithOkButton(activity, "Email Type already existed.", false, null);
                                tvEmailTypeDD.setText("");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            if (activity.isCompletedPreRegistration()) {
                if (contactEmail != null) {
                    String strContactEmail = contactEmail.getEmail();
                    if (!Utils.isaNull(strContactEmail)) {
                        etEmail.setText(strContactEmail);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists email types. When pre-registration is completed, the saved email type id is matched by
     * DataId.
     */
    private void bindEmailType(MaterialTextView tvEmailTypeId, PRCEmail prcEmail) {
        try {
            if (moduleResponse.getEmailtypes() != null) {
                List<Emailtype> emailtypes = moduleResponse.getEmailtypes();
                ArrayList<GeneralListItemModel> submitList = new ArrayList<>();
                for (int i = 0; i < emailtypes.size(); i++) {
                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, emailtypes.get(i).getDataName());
                    submitList.add(generalListItemModel);
                }
                setDropdownOnClickListener("Email Type", tvEmailTypeId, submitList, true, false);
            }
            if (activity.isCompletedPreRegistration() && moduleResponse.getEmailtypes() != null) {
                if (prcEmail != null) {
                    String emailType = prcEmail.getEmailTypeId();
                    if (emailType.length() > 0) {
                        List<Emailtype> emailtypes = moduleResponse.getEmailtypes();
                        for (Emailtype emailtype : emailtypes) {
                            if (emailtype.getDataId().equalsIgnoreCase(emailType)) {
                                tvEmailTypeId.setText(emailtype.getDataName());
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

    /**
     * Case-insensitive lookup. Its DataId is sent as the email type.
     */
    private Emailtype getEmailType(MaterialTextView tvEmailTypeId) {
        try {
            if (moduleResponse.getEmailtypes() != null) {
                String selectedName = tvEmailTypeId.getText().toString();
                List<Emailtype> emailtypes = moduleResponse.getEmailtypes();
                for (int i = 0; i < emailtypes.size(); i++) {
                    if (emailtypes.get(i).getDataName().equalsIgnoreCase(selectedName)) {
                        return emailtypes.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //region Articulation Contact Address
    private void addContactAddressView(final LinearLayout linearLayoutAddressContact, final boolean allowdelete, PRCAddress prcAddress) {
        try {
            // Builds one address row tagged "CONTACT_ADDRESS_VIEW", with address type, house,
            // building, street, suburb, country, province, city and postal code.
            final View inflateView = getLayoutInflater().inflate(R.layout.articulation_address_details_view, null);
            inflateView.setTag(R.id.viewType, "CONTACT_ADDRESS_VIEW");
            final TextView tvRowNumber = inflateView.findViewById(R.id.tvContactRowNumber);
            final ImageView imageView = inflateView.findViewById(R.id.imageViewRemoveContactRow);
            final MaterialTextView tvAddressType = inflateView.findViewById(R.id.tvAddressTypeTypeDD);
            final EditText etHouseOrFlatNumber = inflateView.findViewById(R.id.etHouseNumber);
            final EditText etBuildingName = inflateView.findViewById(R.id.etBuldingName);
            final EditText etStreetName = inflateView.findViewById(R.id.etStreetName);
            final EditText etSuburbOrArea = inflateView.findViewById(R.id.etSuburbArea);
            final MaterialTextView tvCountry = inflateView.findViewById(R.id.tvCountry);
            final MaterialTextView tvProvince = inflateView.findViewById(R.id.tvProvince);
            final MaterialTextView tvCity = inflateView.findViewById(R.id.tvCity);
            final EditText etPostalCode = inflateView.findViewById(R.id.etPostalCode);

            // The address type is bound and restored before the duplicate watcher exists, so a
            // saved type is not checked.
            bindAddressType(tvAddressType, prcAddress);
            Utils.editTextOnTouchFocusable(context, etHouseOrFlatNumber);
            Utils.etTextChangeListenerNew(etHouseOrFlatNumber);
            Utils.editTextOnTouchFocusable(context, etBuildingName);
            Utils.etTextChangeListenerNew(etBuildingName);
            Utils.editTextOnTouchFocusable(context, etStreetName);
            Utils.etTextChangeListenerNew(etStreetName);
            Utils.editTextOnTouchFocusable(context, etSuburbOrArea);
            Utils.etTextChangeListenerNew(etSuburbOrArea);
            // Country is bound before province and city because its watcher clears them and
            // requests the cities of the new country.
            bindCountry(tvCountry, tvProvince, tvCity, prcAddress);
            bindProvince(tvProvince, tvCountry);
            bindCity(tvCity, tvProvince);
            Utils.editTextOnTouchFocusable(context, etPostalCode);
            Utils.etTextChangeListenerNew(etPostalCode);

            // The number is taken before this row is added, so the first row reads "Row 1". It
            // stays fixed once built: removing a row leaves the other rows' labels unchanged.
            final int rowNumber = linearLayoutAddressContact.getChildCount() + 1;
            tvRowNumber.setText("Row " + rowNumber);
            imageView.setVisibility(View.GONE);
            if (allowdelete) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The removed row's view is dropped, but the other rows' labels stay as
                        // they were.
                        linearLayoutAddressContact.removeView(inflateView);
                    }
                });
            }

            // The row joins the layout before the duplicate watcher is attached, so that check can
            // find it.
            linearLayoutAddressContact.addView(inflateView);
            final MaterialTextView tvAddressTypeTypeDD = tvAddressType;
            // Reject an address type that another row already uses
            tvAddressTypeTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // The check runs in onTextChanged. Clearing the text inside it runs the watcher
                // again with empty text, which returns without checking.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String addressTypes = tvAddressTypeTypeDD.getText().toString();
                        if (addressTypes != null && !addressTypes.equalsIgnoreCase(null) && !addressTypes.equals("")) {
                            if (isAlreadyExistsAddress(addressTypes, getCurrentRowNumber(linearLayoutAddressContact, tvAddressTypeTypeDD, rowNumber))) {
                                Utils.showDialogWithOkButton(activity, "Address Type already existed.", false, null);
                                tvAddressTypeTypeDD.setText("");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // When pre-registration is completed, each text field gets its saved value unless
            // Utils.isaNull rejects it. Country, province and city are restored by bindCountry.
            if (activity.isCompletedPreRegistration() && prcAddress != null) {
                String houseOrFlatNumber = prcAddress.getHouseOrBuildingOrFlatNumber();
                String lastBuildingOrStreetName = prcAddress.getBuildingName();
                String streetName = prcAddress.getStreetName();
                String suburbOrArea = prcAddress.getSuburbanOrArea();
                String postalCode = prcAddress.getPostalCode();
                prcAddress.getIsPreferredContactAddress();
                if (!Utils.isaNull(houseOrFlatNumber))
                    etHouseOrFlatNumber.setText(houseOrFlatNumber);
                if (!Utils.isaNull(lastBuildingOrStreetName))
                    etBuildingName.setText(lastBuildingOrStreetName);
                if (!Utils.isaNull(streetName))
                    etStreetName.setText(streetName);
                if (!Utils.isaNull(suburbOrArea))
                    etSuburbOrArea.setText(suburbOrArea);
                if (!Utils.isaNull(postalCode))
                    etPostalCode.setText(postalCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a row's country list and, when pre-registration is completed, shows the saved country,
     * province and city names. The watcher is attached first, so showing the saved country clears
     * province and city and requests cities. The saved province and city are written afterwards
     * and stay.
     */
    private void bindCountry(final MaterialTextView tvCountry, final MaterialTextView tvProvince, final MaterialTextView tvCity, PRCAddress prcAddress) {
        try {
            if (regCountryResponse != null) {
                if (regCountryResponse.getRegCountryDDL() != null) {
                    List<Regcountry> regCountryList = regCountryResponse.getRegCountryDDL();
                    ArrayList<GeneralListItemModel> submitList = new ArrayList<>();
                    for (int i = 0; i < regCountryList.size(); i++) {
                        GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, regCountryList.get(i).getName());
                        submitList.add(generalListItemModel);
                    }
                    setDropdownOnClickListener("Country", tvCountry, submitList, true, true);
                    tvCountry.addTextChangedListener(new TextWatcher() {

                        String beforeText = "";

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            beforeText = s.toString();
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            try {
                                // A country change makes the shown province and city stale, so
                                // both are cleared and the activity is asked for the cities of the
                                // new country id. The pickers read citiesModuleResponse, which
                                // setArticulationCities replaces.
                                String countryId = getCountryId(tvCountry);
                                tvCity.setText("");
                                tvProvince.setText("");
                                activity.getRetRegistrationCities(countryId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
            // Only the names are restored. The ids are looked up from the names again when saving.
            if (activity.isCompletedPreRegistration() && prcAddress != null) {
                prcAddress.getCountryId();
                String countryName = prcAddress.getCountryName();
                prcAddress.getProvinceId();
                String provinceName = prcAddress.getProvinceName();
                prcAddress.getCityId();
                String cityName = prcAddress.getCityName();
                if (regCountryResponse != null) {
                    if (!Utils.isaNull(countryName))
                        tvCountry.setText(countryName);
                    if (!Utils.isaNull(provinceName))
                        tvProvince.setText(provinceName);
                    if (!Utils.isaNull(cityName))
                        tvCity.setText(cityName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the id of the country whose name matches the shown text, ignoring case. The loop has
     * no break, so the last match wins, and no match gives "".
     */
    public String getCountryId(MaterialTextView tvCountry) {
        String countryId = "";
        try {
            if (regCountryResponse != null) {
                if (regCountryResponse.getRegCountryDDL() != null) {
                    for (int i = 0; i < regCountryResponse.getRegCountryDDL().size(); i++) {
                        String name = regCountryResponse.getRegCountryDDL().get(i).getName();
                        if (tvCountry.getText().toString().equalsIgnoreCase(name)) {
                            countryId = regCountryResponse.getRegCountryDDL().get(i).getId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryId;
    }

    /**
     * Opens the provinces of the chosen country. Provinces are filtered by country id, renumbered
     * from 0, and always opened sorted in the full list screen.
     */
    private void bindProvince(final MaterialTextView tvProvince, final MaterialTextView tvCountry) {
        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tvCountry.getText().toString().length() < 1 || tvCountry.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Country..");
                        return;
                    }
                    // materialTextView1 is set before the list opens, so the result lands in this
                    // row's province field.
                    materialTextView1 = tvProvince;
                    String countryId = getCountryId(tvCountry);
                    if (citiesModuleResponse != null) {
                        if (citiesModuleResponse.getRegprovinces() != null) {
                            ArrayList<GeneralListItemModel> submitlist = new ArrayList<>();
                            int i = 0;
                            for (Regprovince provinces : citiesModuleResponse.getRegprovinces()) {
                                if (provinces.getCountryId().equalsIgnoreCase(countryId)) {
                                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, provinces.getProvinceName());
                                    submitlist.add(generalListItemModel);
                                    i++;
                                }
                            }
                            openGeneralList("Province", submitlist, true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up the province id by name across all provinces, not only those of the chosen country.
     * The last match wins, and no match gives "".
     */
    public String getProvinceId(MaterialTextView tvProvince) {
        String provinceId = "";
        try {
            if (citiesModuleResponse != null) {
                if (citiesModuleResponse.getRegprovinces() != null) {
                    for (int i = 0; i < citiesModuleResponse.getRegprovinces().size(); i++) {
                        String name = citiesModuleResponse.getRegprovinces().get(i).getProvinceName();
                        if (tvProvince.getText().toString().equalsIgnoreCase(name)) {
                            provinceId = citiesModuleResponse.getRegprovinces().get(i).getProvinceId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceId;
    }

    /**
     * Works like the province picker one level down. A province must be chosen and not "select",
     * and cities are filtered by province id.
     */
    private void bindCity(final MaterialTextView tvCity, final MaterialTextView tvProvince) {
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tvProvince.getText().toString().length() < 1 || tvProvince.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Province..");
                        return;
                    }
                    materialTextView1 = tvCity;
                    String provinceId = getProvinceId(tvProvince);
                    if (citiesModuleResponse != null) {
                        if (citiesModuleResponse.getRegcities() != null) {
                            ArrayList<GeneralListItemModel> submitlist = new ArrayList<>();
                            int i = 0;
                            for (Regcity regcities : citiesModuleResponse.getRegcities()) {
                                if (regcities.getProvinceId().equalsIgnoreCase(provinceId)) {
                                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, regcities.getCityname());
                                    submitlist.add(generalListItemModel);
                                    i++;
                                }
                            }
                            openGeneralList("Select City", submitlist, true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up the city id by name across all cities. The last match wins, and no match gives "".
     */
    public String getCityId(MaterialTextView tvCity) {
        String cityId = "";
        try {
            if (citiesModuleResponse != null) {
                if (citiesModuleResponse.getRegcities() != null) {
                    for (int i = 0; i < citiesModuleResponse.getRegcities().size(); i++) {
                        String name = citiesModuleResponse.getRegcities().get(i).getCityname();
                        if (tvCity.getText().toString().equalsIgnoreCase(name)) {
                            cityId = citiesModuleResponse.getRegcities().get(i).getCityId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityId;
    }

    /**
     * Lists address types. When pre-registration is completed, the saved address type id is
     * matched without a break, so the last matching entry is shown.
     */
    private void bindAddressType(MaterialTextView tvAddressTypeTypeDD, PRCAddress prcAddress) {
        try {
            if (moduleResponse.getRegaddresstypes() != null) {
                List<Regaddresstype> regaddresstypes = moduleResponse.getRegaddresstypes();
                ArrayList<GeneralListItemModel> submitList = new ArrayList<>();
                for (int i = 0; i < regaddresstypes.size(); i++) {
                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, regaddresstypes.get(i).getDataName());
                    submitList.add(generalListItemModel);
                }
                setDropdownOnClickListener("Address Type", tvAddressTypeTypeDD, submitList, true, false);
            }
            if (activity.isCompletedPreRegistration() && prcAddress != null) {
                String addressType = prcAddress.getAddressTypeId();
                if (moduleResponse.getRegaddresstypes() != null) {
                    List<Regaddresstype> regaddresstypes = moduleResponse.getRegaddresstypes();
                    for (int i = 0; i < regaddresstypes.size(); i++) {
                        if (regaddresstypes.get(i).getDataId().equalsIgnoreCase(addressType)) {
                            tvAddressTypeTypeDD.setText(regaddresstypes.get(i).getDataName());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Case-insensitive lookup. Its DataId is sent as the address type.
     */
    private Regaddresstype getSelectedAddressType(MaterialTextView tvAddressTypeTypeDD) {
        try {
            if (moduleResponse.getRegaddresstypes() != null) {
                String selectedName = tvAddressTypeTypeDD.getText().toString();
                List<Regaddresstype> regaddresstypes = moduleResponse.getRegaddresstypes();
                for (int i = 0; i < regaddresstypes.size(); i++) {
                    if (selectedName.equalsIgnoreCase(regaddresstypes.get(i).getDataName())) {
                        return regaddresstypes.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //endregion

    private void bindDiscountRequestType(MaterialTextView tvRequestType) {
        try {
            // Two fixed request types with ids 1 and 2. The list is short enough for the inline
            // menu.
            ArrayList<GeneralListItemModel> submitList = new ArrayList<>();
            GeneralListItemModel generalListItemModelPer = new GeneralListItemModel(1, "By Percentage");
            submitList.add(generalListItemModelPer);
            GeneralListItemModel generalListItemModelAmt = new GeneralListItemModel(2, "By Amount");
            submitList.add(generalListItemModelAmt);
            setDropdownOnClickListener("Discount Request Type", tvRequestType, submitList, true, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * findViewById returns the first view with this id under rootView. With several discount rows,
     * this reads the first one found.
     */
    private String getDiscountRequestType() {
        try {
            MaterialTextView tvRequestType = rootView.findViewById(R.id.tvRequestTypeDDDiscount);
            return tvRequestType.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Opens GeneralListActivity with a title and a sort flag and waits for the pick through
     * generalListActivityResultLauncher. The caller must set materialTextView1 first, because that
     * is where the result is written.
     */
    private void openGeneralList(String title, ArrayList<GeneralListItemModel> list, boolean isSortingList) {
        Intent generalListIntent = new Intent(context, GeneralListActivity.class);
        // Large lists are handed over through the application object instead of intent extras
        if (list.size() > 30) {
            ((MainApplication) getActivity().getApplication()).setHugeData(list);
        } else {
            ((MainApplication) getActivity().getApplication()).setHugeData(null);
            // Intent extras travel in a Binder transaction with a limited size. At 30 items or
            // fewer the list goes in the intent, and setHugeData(null) just above empties the
            // shared holder so only one of the two carries a list.
            generalListIntent.putParcelableArrayListExtra("GeneralModelList", list);
        }
        // The list screen gets the title and whether to sort.
        generalListIntent.putExtra("Title", title);
        generalListIntent.putExtra("isSortData", isSortingList);
        generalListActivityResultLauncher.launch(generalListIntent);
    }

    /**
     * Returns the position, counted from 1, of the child that holds this exact field view. If no
     * child holds it, for example before the row is added, the fallback is returned.
     */
    private int getCurrentRowNumber(ViewGroup layout, View field, int fallback) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            // The identity test matters because every row contains views with the same id.
            if (layout.getChildAt(i).findViewById(field.getId()) == field) {
                return i + 1;
            }
        }
        return fallback;
    }

    /**
     * Gives a dropdown its click behaviour, replacing any earlier listener. On click the view is
     * recorded in materialTextView1.
     */
    private void setDropdownOnClickListener(String title, MaterialTextView dropdownView, final ArrayList<GeneralListItemModel> list, boolean isSortingList, boolean isLongForm) throws TransactionTooLargeException {
        dropdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    materialTextView1 = (MaterialTextView) v;
                    // Lists under 15 items open the inline menu unless isLongForm is set, and all
                    // others open the full list screen. Example: 14 learning modes use the menu,
                    // 15 use the screen, and countries always use the screen.
                    if (list.size() < 15 && !isLongForm) {
                        UiUtility.selectGeneralListMenuItem(context, materialTextView1, list);
                    } else {
                        try {
                            openGeneralList(title, list, isSortingList);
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
     * Stores the parsed province and city lists. Nothing is rebound, because the pickers read
     * these lists on each click.
     */
    public void setArticulationCities(String cities) {
        citiesModuleResponse = JsonObjectParser.fetchReturningRegCities(cities);
    }

    /**
     * Stores the parsed programme list and rebinds the programme dropdown with the current
     * filters. When pre-registration is completed, that also restores the saved programme.
     */
    public void setArticulationProgramValues(String response) {
        articulationProgramResponse = JsonObjectParser.fetchArticulationPrograms(response);
        bindProgram();
    }

    /**
     * Stores the parsed year, campus and exemption lists and rebinds all three, including the
     * module dropdown of every exemption row.
     */
    public void setProgramChangeValues(String result) {
        programChangeResponse = JsonObjectParser.fetchProgramChangeResponse(result);
        bindYearOfProgram();
        bindCampus();
        bindModulePrograms();

    }

    /**
     * Gives every existing exemption row the module list of the newly stored programme.
     */
    public void bindModulePrograms() {
        try {
            LinearLayout linearAddModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            int childCount = linearAddModuleExemptionRequest.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = linearAddModuleExemptionRequest.getChildAt(i);
                MaterialTextView tvModuleProgrammeApplyingTo = view.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                // i + 1 is the row's current position, passed as the fallback row number.
                bindModuleInProgrammeApplying(tvModuleProgrammeApplyingTo, i + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks a dropdown as invalid when its trimmed text is empty or "Select", and sets the error
     * background. A valid value leaves the background as it is, and a new pick resets it. If
     * reading the view throws, the field counts as valid.
     */
    private boolean isValidSpinnerData(MaterialTextView materialTextView) {
        try {
            String data = materialTextView.getText().toString().trim();
            if (data.equalsIgnoreCase("Select") || data.length() < 1) {
                materialTextView.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Checks text for a MaterialTextView or an EditText: empty trimmed text sets error_style and
     * returns false. Any other view type, or null, fails both instanceof tests and counts as
     * valid.
     */
    private boolean isValidEditTextData(View tv) {


        try {
            if ((tv instanceof MaterialTextView) && ((MaterialTextView) tv).getText().toString().trim().length() < 1) {
                tv.setBackgroundResource(R.drawable.error_style);
                return false;
            } else if ((tv instanceof EditText) && ((EditText) tv).getText().toString().trim().length() < 1) {
                tv.setBackgroundResource(R.drawable.error_style);
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }

    /**
     * Runs every check in page order and collects each failing view, so all of them are marked at
     * once. errMessage holds the first failure's message; the toast shows it and the scroll view
     * moves to the first failing view.
     */
    private boolean isValidSpinnerData() {
        boolean isFormValid = true;



        try {

            ScrollView mainScrollView = rootView.findViewById(R.id.scrollView);
            MaterialTextView  tvLearningModeDD =  rootView.findViewById(R.id.tvLearningModeDD);
            MaterialTextView tvRegistrationToTuitionsDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);
            MaterialTextView tvMethodofTeachingDD = rootView.findViewById(R.id.tvMethodofTeachingDD);
            MaterialTextView tvNewIntakeDD = rootView.findViewById(R.id.tvNewIntakeDD);
            MaterialTextView tvProgrammeStructureIntakeDD = rootView.findViewById(R.id.tvProgrammeStructureIntakeDD);
            MaterialTextView tvProgrammeCategoryDD = rootView.findViewById(R.id.tvProgrammeCategoryDD);
            MaterialTextView tvProgrammeTypeDD = rootView.findViewById(R.id.tvProgrammeTypeDD);
            MaterialTextView tvYearOfProgrammeDD = rootView.findViewById(R.id.tvYearOfProgrammeDD);
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            MaterialTextView tvStudentTypeDD = rootView.findViewById(R.id.tvStudentTypeDD);
            MaterialTextView tvTitleDD = rootView.findViewById(R.id.tvTitleDD);
            MaterialTextView tvRegionDD = rootView.findViewById(R.id.tvRegionDD);
            MaterialTextView tvIDTypeDD = rootView.findViewById(R.id.tvIDTypeDD);
            MaterialTextView tvGenderDD = rootView.findViewById(R.id.tvGenderDD);
            MaterialTextView tvCountryDDRequestInfo =  rootView.findViewById(R.id.tvCountryDDRequestInfo);
            MaterialTextView tvNationalityDD = rootView.findViewById(R.id.tvNationalityDD);
            MaterialTextView tvRaceDD = rootView.findViewById(R.id.tvRaceDD);
            MaterialTextView tvHighestQualificationDD = rootView.findViewById(R.id.tvHighestQualificationDD);
            MaterialTextView tvOccupationDD = rootView.findViewById(R.id.tvOccupationDD);

            ArrayList<View> lstEditText = new ArrayList<>();



            String errMessage = "";


            if (!isValidSpinnerData(tvLearningModeDD)) {
                errMessage = "Please Select Learning Mode";
                isFormValid = false;
                lstEditText.add(tvLearningModeDD);
            }

            // Tuition is required only while its question is visible, which is for the "DIST"
            // learning mode.
            if (rootView.findViewById(R.id.llRegistrationToTuitions).getVisibility() == View.VISIBLE && !isValidSpinnerData(tvRegistrationToTuitionsDD)) {
                // The ternary keeps the first message: once isFormValid is false, later failures
                // leave errMessage unchanged.
                errMessage = isFormValid ? "Please Select Registration To Tuition" : errMessage;
                isFormValid = false;
                lstEditText.add(tvRegistrationToTuitionsDD);
            }

            if (!isValidSpinnerData(tvMethodofTeachingDD)) {
                errMessage = isFormValid ? "Please Select Method of Teaching" : errMessage;
                isFormValid = false;
                lstEditText.add(tvMethodofTeachingDD);
            }

            if (!isValidSpinnerData(tvNewIntakeDD)) {
                errMessage = isFormValid ? "Please Select Student New Intake" : errMessage;
                isFormValid = false;
                lstEditText.add(tvNewIntakeDD);
            }

            if (!isValidSpinnerData(tvProgrammeStructureIntakeDD)) {
                errMessage = isFormValid ? "Please Select Programme Structure Intake" : errMessage;
                isFormValid = false;
                lstEditText.add(tvProgrammeStructureIntakeDD);
            }

            if (!isValidSpinnerData(tvProgrammeCategoryDD)) {
                errMessage = isFormValid ? "Please Select Programme Category" : errMessage;
                isFormValid = false;
                lstEditText.add(tvProgrammeCategoryDD);
            }

            if (!isValidSpinnerData(tvProgrammeTypeDD)) {
                errMessage = isFormValid ? "Please Select Programme" : errMessage;
                isFormValid = false;
                lstEditText.add(tvProgrammeTypeDD);
            }

            if (!isValidSpinnerData(tvYearOfProgrammeDD)) {
                errMessage = isFormValid ? "Please Select Year of Programme" : errMessage;
                isFormValid = false;
                lstEditText.add(tvYearOfProgrammeDD);
            }

            if (!isValidSpinnerData(tvCampusDD)) {
                errMessage = isFormValid ? "Please Select Campus" : errMessage;
                isFormValid = false;
                lstEditText.add(tvCampusDD);
            }

            if (!isValidSpinnerData(tvStudentTypeDD)) {
                errMessage = isFormValid ? "Please Select Student Type" : errMessage;
                isFormValid = false;
                lstEditText.add(tvStudentTypeDD);
            }

            if (!isValidSpinnerData(tvTitleDD)) {
                errMessage = isFormValid ? "Please Select Title" : errMessage;
                isFormValid = false;
                lstEditText.add(tvTitleDD);
            }

            // Text fields use isValidEditTextData, which sets error_style rather than the spinner
            // error background.
            if (!isValidEditTextData(etRISurname)) {
                errMessage = isFormValid ? "Please Select Surname" : errMessage;
                isFormValid = false;
                lstEditText.add(etRISurname);
            }

            if (!isValidEditTextData(etRIFirstName)) {
                errMessage = isFormValid ? "Please Select First Name" : errMessage;
                isFormValid = false;
                lstEditText.add(etRIFirstName);
            }

            if (!isValidEditTextData(etRICallingName)) {
                errMessage = isFormValid ? "Please Select Calling Name" : errMessage;
                isFormValid = false;
                lstEditText.add(etRICallingName);
            }

            if (!isValidSpinnerData(tvRegionDD)) {
                errMessage = isFormValid ? "Please Select Region" : errMessage;
                isFormValid = false;
                lstEditText.add(tvRegionDD);
            }

            if (!isValidSpinnerData(tvIDTypeDD)) {
                errMessage = isFormValid ? "Please Select IDType" : errMessage;
                isFormValid = false;
                lstEditText.add(tvIDTypeDD);
            }

            if (!isValidEditTextData(etRIIDPassportNumber)) {
                errMessage = isFormValid ? "Please Select ID/Passport Number" : errMessage;
                isFormValid = false;
                lstEditText.add(etRIIDPassportNumber);
            }



            if (!isValidSpinnerData(tvGenderDD)) {
                errMessage = isFormValid ? "Please Select Gender" : errMessage;
                isFormValid = false;
                lstEditText.add(tvGenderDD);
            }

            if (!isValidSpinnerData(tvCountryDDRequestInfo)) {
                errMessage = isFormValid ? "Please Select Country" : errMessage;
                isFormValid = false;
                lstEditText.add(tvCountryDDRequestInfo);
            }

            if (!isValidSpinnerData(tvNationalityDD)) {
                errMessage = isFormValid ? "Please Select Nationality" : errMessage;
                isFormValid = false;
                lstEditText.add(tvNationalityDD);
            }

            if (!isValidSpinnerData(tvRaceDD)) {
                errMessage = isFormValid ? "Please Select Race" : errMessage;
                isFormValid = false;
                lstEditText.add(tvRaceDD);
            }

            if (!isValidSpinnerData(tvHighestQualificationDD)) {
                errMessage = isFormValid ? "Please Select Highest Qualification" : errMessage;
                isFormValid = false;
                lstEditText.add(tvHighestQualificationDD);
            }

            if (!isValidSpinnerData(tvOccupationDD)) {
                errMessage = isFormValid ? "Please Select Occupation" : errMessage;
                isFormValid = false;
                lstEditText.add(tvOccupationDD);
            }



            //region Validate Exemption Modules and Payment and Surety Details:
            isFormValid = validateExcemptionModules(isFormValid, lstEditText, errMessage) ? isFormValid : false;
            // Each helper shares the failing-view list but gets its own copy of errMessage, since
            // Java passes the String reference by value. A helper shows its own toast and focus,
            // and its result can only lower isFormValid.
            isFormValid = validatePaymentAndSuretyDetails(isFormValid, lstEditText, errMessage) ? isFormValid : false;
            //endregion Validate Exemption Modules and Payment and Surety Details:

            if (!isFormValid) {

                // Earlier helpers may already have shown a toast, and this one shows the first
                // message from the main checks.
                if (errMessage.length() > 0) {
                    MainApplication.showShortToast(context, errMessage);
                }
                if (lstEditText.size() > 0) {
                    Utils.focusOnView(mainScrollView, lstEditText.get(0));
                }
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return isFormValid;
    }

    /**
     * Checks every row tagged "MODULE_EXEMPTION_REQUEST": module, institution, programme, module
     * name, NQF level, marks and course completed, plus the year when that section is open. With
     * no rows, it passes.
     */
    private boolean validateExcemptionModules(boolean isFormValid, ArrayList<View> lstEditText, String errMessage) {
        try {

            ScrollView mainScrollView = rootView.findViewById(R.id.scrollView);

            LinearLayout linearAddModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            for (int i = 0; i < linearAddModuleExemptionRequest.getChildCount(); i++) {
                View view = linearAddModuleExemptionRequest.getChildAt(i);


                // Only exemption rows are checked, picked out by their tag.
                String viewType = view.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("MODULE_EXEMPTION_REQUEST")) {

                    MaterialTextView tvModuleInProgrammeApplyingDD = view.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    MaterialTextView tvModuleNQFLevelDD = view.findViewById(R.id.tvModuleNQFLevelDD);
                    MaterialTextView tvCourseCompletedDD = view.findViewById(R.id.tvCourseCompletedDD);
                    LinearLayout llCourseCompleted = view.findViewById(R.id.llCourseCompleted);
                    MaterialTextView tvYearCompletedDD = view.findViewById(R.id.tvYearCompletedDD);

                    EditText etInstitution = view.findViewById(R.id.etInstitution);
                    EditText etProgramme = view.findViewById(R.id.etProgramme);
                    EditText etModule = view.findViewById(R.id.etModule);
                    EditText etPercentageMarksObtained = view.findViewById(R.id.etPercentageMarksObtained);


                    if (!isValidSpinnerData(tvModuleInProgrammeApplyingDD)) {
                        errMessage = isFormValid ? "Please Select Module in programme Applying" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvModuleInProgrammeApplyingDD);
                    }

                    if (!isValidEditTextData(etInstitution)) {
                        errMessage = isFormValid ? "Please Select Institution" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etInstitution);
                    }

                    if (!isValidEditTextData(etProgramme)) {
                        errMessage = isFormValid ? "Please Select Programme" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etProgramme);
                    }

                    if (!isValidEditTextData(etModule)) {
                        errMessage = isFormValid ? "Please Select Module" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etModule);
                    }

                    if (!isValidSpinnerData(tvModuleNQFLevelDD)) {
                        errMessage = isFormValid ? "Please Select Module NQF Level" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvModuleNQFLevelDD);
                    }

                    if (!isValidEditTextData(etPercentageMarksObtained)) {
                        errMessage = isFormValid ? "Please Select Percentage Marks Obtained" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etPercentageMarksObtained);
                    }


                    if (!isValidSpinnerData(tvCourseCompletedDD)) {
                        errMessage = isFormValid ? "Please Select Course Completed" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvCourseCompletedDD);
                    }
                    // The year is required only when "Yes" has opened the year section.
                    if (llCourseCompleted.getVisibility() == View.VISIBLE) {
                        if (!isValidSpinnerData(tvYearCompletedDD)) {
                            errMessage = isFormValid ? "Please Select Year Completed" : errMessage;
                            isFormValid = false;
                            lstEditText.add(tvYearCompletedDD);
                        }
                    }
                }
            }

            // The toast and focus are shown here, and false is then returned to the caller.
            if (!isFormValid) {

                if (errMessage.length() > 0) {
                    MainApplication.showShortToast(context, errMessage);
                }
                if (lstEditText.size() > 0) {
                    Utils.focusOnView(mainScrollView, lstEditText.get(0));
                }
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isFormValid;
    }

    /**
     * Checks the payment choices and the debit-order, guardian and bursary details those choices
     * open. It then checks the exam centre, the workshop and the two radio pairs.
     */
    private boolean validatePaymentAndSuretyDetails(boolean isFormValid, ArrayList<View> lstEditText, String errMessage) {
        try {
            ScrollView mainScrollView = rootView.findViewById(R.id.scrollView);


            MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);
            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);
            MaterialTextView tvExamCentreDD = rootView.findViewById(R.id.tvExamCentreDD);
            MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);
            RadioButton rbAvailabilityToStudyGroupsYes = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsYes);
            RadioButton rbAvailabilityToStudyGroupsNo = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsNo);
            RadioButton rbInternetAccessNo = rootView.findViewById(R.id.rbInternetAccessNo);
            RadioButton rbInternetAccessYes = rootView.findViewById(R.id.rbInternetAccessYes);
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryCompany);
            MaterialTextView tvBursaryPercentage = rootView.findViewById(R.id.tvBursaryPercentage);
            LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);


            EditText etSurname = rootView.findViewById(R.id.etSurname);
            EditText etFirstName = rootView.findViewById(R.id.etFirstName);
            MaterialTextView tvIdNumberTypeDD = rootView.findViewById(R.id.tvIdNumberTypeDD);
            EditText etIdNumber = rootView.findViewById(R.id.etIdNumber);
            MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);
            LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);


            EditText etDebitOrderBankName = rootView.findViewById(R.id.etDebitOrderBankName);
            EditText etDebitOrderBranchCode = rootView.findViewById(R.id.etDebitOrderBranchCode);
            EditText etDebitOrderBranchName = rootView.findViewById(R.id.etDebitOrderBranchName);
            EditText etDebitOrderAccountNumber = rootView.findViewById(R.id.etDebitOrderAccountNumber);
            EditText etDateOfDebitOrder = rootView.findViewById(R.id.etDateOfDebitOrder);
            LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);


            // The four payment dropdowns are always required.
            if (!isValidSpinnerData(tvPaymentOfFeeDD)) {
                errMessage = isFormValid ? "Please Select Payment of Fee" : errMessage;
                isFormValid = false;
                lstEditText.add(tvPaymentOfFeeDD);
            }

            if (!isValidSpinnerData(tvPaymentMethodDD)) {
                errMessage = isFormValid ? "Please Select Payment Method" : errMessage;
                isFormValid = false;
                lstEditText.add(tvPaymentMethodDD);
            }

            if (!isValidSpinnerData(tvPaymentPlanDD)) {
                errMessage = isFormValid ? "Please Select Payment Plan" : errMessage;
                isFormValid = false;
                lstEditText.add(tvPaymentPlanDD);
            }

            if (!isValidSpinnerData(tvPreferredDayOfPaymentDD)) {
                errMessage = isFormValid ? "Please Select Preferred Day of Payment" : errMessage;
                isFormValid = false;
                lstEditText.add(tvPreferredDayOfPaymentDD);
            }

            // Bank details are required only when a debit-order method is chosen and its section
            // is showing.
            if (isValidSpinnerData(tvPaymentMethodDD)) {


                Regipaymentmethod regipaymentmethod = getSelectedPaymentMethod();
                // Uses the same debit-order rule as the payment-method watcher: code "DO" or a
                // name containing "debit order".
                boolean isDo = regipaymentmethod.getCode().equalsIgnoreCase("DO") || regipaymentmethod.getName().toLowerCase().contains("debit order") ? true : false;


                if (isDo && linearDebitOrderDetails.getVisibility() == View.VISIBLE) {

                    if (!isValidEditTextData(etDebitOrderBankName)) {
                        errMessage = isFormValid ? "Please Enter BankName" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etDebitOrderBankName);
                    }

                    if (!isValidEditTextData(etDebitOrderBranchCode)) {
                        errMessage = isFormValid ? "Please Enter Branch Code" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etDebitOrderBranchCode);
                    }

                    if (!isValidEditTextData(etDebitOrderBranchName)) {
                        errMessage = isFormValid ? "Please Enter Branch Name" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etDebitOrderBranchName);
                    }

                    if (!isValidEditTextData(etDebitOrderAccountNumber)) {
                        errMessage = isFormValid ? "Please Enter Account Number" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etDebitOrderAccountNumber);
                    }

                    if (!isValidEditTextData(etDateOfDebitOrder)) {
                        errMessage = isFormValid ? "Please Select Debit Order Date" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etDateOfDebitOrder);
                    }

                }
            }


            // getSelectedPaymentOfFeeType maps the chosen payer to "GuardPar", "Bursary" or
            // "Self". Guardian details are checked only for "GuardPar" and bursary details only
            // for "Bursary", each only while its section is visible.
            if (isValidSpinnerData(tvPaymentOfFeeDD)) {
                String selectedPaymentOfFeeType = getSelectedPaymentOfFeeType(tvPaymentOfFeeDD.getText().toString());
                //Guardian:
                if (selectedPaymentOfFeeType.equalsIgnoreCase("GuardPar") && linearGuardianDetails.getVisibility() == View.VISIBLE) {

                    if (!isValidEditTextData(etSurname)) {
                        errMessage = isFormValid ? "Please Enter Guardian or Parent / Surety Person Surname" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etSurname);
                    }

                    if (!isValidEditTextData(etFirstName)) {
                        errMessage = isFormValid ? "Please Enter Guardian or Parent / Surety Person First Name" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etFirstName);
                    }

                    if (!isValidSpinnerData(tvIdNumberTypeDD)) {
                        errMessage = isFormValid ? "Please Select Guardian or Parent / Surety Person Id Number Type" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvIdNumberTypeDD);
                    }

                    if (!isValidEditTextData(etIdNumber)) {
                        errMessage = isFormValid ? "Please Enter Guardian or Parent / Surety Person Id Number" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etIdNumber);
                    }

                    if (!isValidSpinnerData(tvRelationshipWithStudentDD)) {
                        errMessage = isFormValid ? "Please Enter Guardian or Parent / Surety Person Relationship With Student" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvRelationshipWithStudentDD);
                    }

                    //Validate Contacts, Email, Address:
                    isFormValid = validateGuardianContacts(isFormValid, lstEditText, errMessage) ? isFormValid : false;
                    // Phones, emails and addresses are each checked across all their rows, and
                    // each helper can lower isFormValid.
                    isFormValid = validateGuardianEmails(isFormValid, lstEditText, errMessage) ? isFormValid : false;
                    isFormValid = validateGuardianAddress(isFormValid, lstEditText, errMessage) ? isFormValid : false;


                }


                //Bursary:
                if (selectedPaymentOfFeeType.equalsIgnoreCase("Bursary") && linearBursaryCompany.getVisibility() == View.VISIBLE) {
                    // A bursary payer needs both a company and a percentage.
                    if (!isValidSpinnerData(tvBursaryCompany)) {
                        errMessage = isFormValid ? "Please Select Bursary Company" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvBursaryCompany);
                    }

                    if (!isValidSpinnerData(tvBursaryPercentage)) {
                        errMessage = isFormValid ? "Please Select Bursary Percentage" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvBursaryPercentage);
                    }


                }


            }


            if (!isValidSpinnerData(tvExamCentreDD)) {
                errMessage = isFormValid ? "Please Select Exam Center" : errMessage;
                isFormValid = false;
                lstEditText.add(tvExamCentreDD);
            }

            if (!isValidSpinnerData(tvWorkShopDD)) {
                errMessage = isFormValid ? "Please Select Work Shop" : errMessage;
                isFormValid = false;
                lstEditText.add(tvWorkShopDD);
            }

            // At least one button of each pair must be checked. bindOtherData checks one only when
            // saved data exists.
            if (!((rbAvailabilityToStudyGroupsYes.isChecked()) || (rbAvailabilityToStudyGroupsNo.isChecked()))) {
                errMessage = isFormValid ? "Please Select Availability To Study Groups" : errMessage;
                isFormValid = false;
                lstEditText.add(rbAvailabilityToStudyGroupsNo);
            }

            if (!((rbInternetAccessYes.isChecked()) || (rbInternetAccessNo.isChecked()))) {
                errMessage = isFormValid ? "Please Select Internet Access Available" : errMessage;
                isFormValid = false;
                lstEditText.add(rbInternetAccessYes);
            }


            // Here the toast depends on the failing-view list, which also holds views added by
            // earlier checks.
            if (lstEditText.size() > 0) {

                if (errMessage.length() > 0) {
                    MainApplication.showShortToast(context, errMessage);
                }
                Utils.focusOnView(mainScrollView, lstEditText.get(0));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isFormValid;
    }

    /**
     * Requires type, house number, country, province and city in every address row. Building,
     * street, suburb and postal code may stay empty.
     */
    private boolean validateGuardianAddress(boolean isFormValid, ArrayList<View> lstEditText, String errMessage) {

        try {
            ScrollView mainScrollView = rootView.findViewById(R.id.scrollView);

            LinearLayout linearParentAddress = rootView.findViewById(R.id.linearParentAddress);
            for (int i = 0; i < linearParentAddress.getChildCount(); i++) {
                View view = linearParentAddress.getChildAt(i);

                MaterialTextView tvAddressTypeTypeDD = view.findViewById(R.id.tvAddressTypeTypeDD);
                EditText etHouseNumber = view.findViewById(R.id.etHouseNumber);
                EditText etBuldingName = view.findViewById(R.id.etBuldingName);
                EditText etStreetName = view.findViewById(R.id.etStreetName);
                EditText etSuburbArea = view.findViewById(R.id.etSuburbArea);
                MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                MaterialTextView tvCity = view.findViewById(R.id.tvCity);
                EditText etPostalCode = view.findViewById(R.id.etPostalCode);


                if (!isValidSpinnerData(tvAddressTypeTypeDD)) {
                    errMessage = isFormValid ? "Please Select Address Type" : errMessage;
                    isFormValid = false;
                    lstEditText.add(tvAddressTypeTypeDD);
                }

                if (!isValidEditTextData(etHouseNumber)) {
                    errMessage = isFormValid ? "Please Select House Number" : errMessage;
                    isFormValid = false;
                    lstEditText.add(etHouseNumber);
                }

                if (!isValidSpinnerData(tvCountry)) {
                    errMessage = isFormValid ? "Please Select Country." : errMessage;
                    isFormValid = false;
                    lstEditText.add(tvCountry);
                }

                if (!isValidSpinnerData(tvProvince)) {
                    errMessage = isFormValid ? "Please Select Provience" : errMessage;
                    isFormValid = false;
                    lstEditText.add(tvProvince);
                }

                if (!isValidSpinnerData(tvCity)) {
                    errMessage = isFormValid ? "Please Select City" : errMessage;
                    isFormValid = false;
                    lstEditText.add(tvCity);
                }


            }

            if (!isFormValid) {

                if (errMessage.length() > 0) {
                    MainApplication.showShortToast(context, errMessage);
                }
                if (lstEditText.size() > 0) {
                    Utils.focusOnView(mainScrollView, lstEditText.get(0));
                }
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isFormValid;
    }

    /**
     * Requires a type and an address in every email row.
     */
    private boolean validateGuardianEmails(boolean isFormValid, ArrayList<View> lstEditText, String errMessage) {

        try {
            ScrollView mainScrollView = rootView.findViewById(R.id.scrollView);


            LinearLayout linearContactEmail = rootView.findViewById(R.id.linearContactEmail);
            for (int i = 0; i < linearContactEmail.getChildCount(); i++) {
                View view = linearContactEmail.getChildAt(i);

                MaterialTextView tvEmailTypeDD = view.findViewById(R.id.tvEmailTypeDD);
                EditText etEmail = view.findViewById(R.id.etEmail);

                if (!isValidSpinnerData(tvEmailTypeDD)) {
                    errMessage = isFormValid ? "Please Select Email Type" : errMessage;
                    isFormValid = false;
                    lstEditText.add(tvEmailTypeDD);
                }

                if (!isValidEditTextData(etEmail)) {
                    errMessage = isFormValid ? "Please Select Email." : errMessage;
                    isFormValid = false;
                    lstEditText.add(etEmail);
                }


            }
            if (!isFormValid) {

                if (errMessage.length() > 0) {
                    MainApplication.showShortToast(context, errMessage);
                }
                if (lstEditText.size() > 0) {
                    Utils.focusOnView(mainScrollView, lstEditText.get(0));
                }
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return isFormValid;
    }

    /**
     * Requires country, contact type and number in every phone row, keeping the first failure's
     * message.
     */
    private boolean validateGuardianContacts(boolean isAllValid, ArrayList<View> focusViews, String message) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearContactNumber = rootView.findViewById(R.id.linearContactNumber);
            for (int i = 0; i < linearContactNumber.getChildCount(); i++) {
                View linearView = linearContactNumber.getChildAt(i);
                MaterialTextView applicationsDropDown = linearView.findViewById(R.id.tvCountryDD);
                MaterialTextView contactTypeDD = linearView.findViewById(R.id.tvContactTypeDD);
                EditText contact = linearView.findViewById(R.id.etContact);

                if (!isValidSpinnerData(applicationsDropDown)) {
                    if (isAllValid) message = "Please Select Country";
                    isAllValid = false;
                    focusViews.add(applicationsDropDown);
                }
                if (!isValidSpinnerData(contactTypeDD)) {
                    if (isAllValid) message = "Please Select Contact Type";
                    isAllValid = false;
                    focusViews.add(contactTypeDD);
                }
                if (!isValidEditTextData(contact)) {
                    if (isAllValid) message = "Please enter Contact";
                    isAllValid = false;
                    focusViews.add(contact);
                }
            }
            if (!isAllValid) {
                if (message.length() > 0) {
                    MainApplication.showShortToast(context, message);
                }

                if (focusViews.size() > 0) {
                    Utils.focusOnView(scrollView, focusViews.get(0));
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAllValid;
    }

    /**
     * Maps a payer name to "GuardPar", "Bursary" or "Self" using its code or words in the name.
     * The three tests run in that order and a later match overwrites an earlier one, so "Parent or
     * Self" ends as "Self". No match returns an empty string.
     */
    private String getSelectedPaymentOfFeeType(String feeType) {
        String paymentOfFee = "";
        try {
            for (Feepayment feepaymentObj : moduleResponse.getFeepayment()) {
                if (feepaymentObj.getName().equalsIgnoreCase(feeType)) {

                    // Maps the matching fee payment to "GuardPar", "Bursary" or "Self"
                    if (feepaymentObj.getCode().equalsIgnoreCase("GuardPar") || feeType.toLowerCase().contains("guardian") || feeType.toLowerCase().contains("parent") || feeType.toLowerCase().contains("surety")) {
                        paymentOfFee = "GuardPar";
                    }
                    if (feepaymentObj.getCode().equalsIgnoreCase("Bursary") || feeType.toLowerCase().contains("bursary")) {
                        paymentOfFee = "Bursary";
                    }
                    if (feepaymentObj.getCode().equalsIgnoreCase("Self") || feeType.toLowerCase().contains("self")) {
                        paymentOfFee = "Self";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paymentOfFee;
    }

    /**
     * Reads every field into HeaderDetails and four lists, serialises them with JsonObjectBuilder
     * and passes the JSON to the activity. Dropdown values are sent as ids found by name lookup,
     * and an unmatched dropdown sends an empty string.
     */
    public void saveRegistrationData() {
        try {
            // Nothing is built or sent when validation fails, and any exception below also ends
            // the save without sending.
            if (isValidSpinnerData()) {
                EditText etDateOfRequest = rootView.findViewById(R.id.etDateOfRequest);
                EditText etSurname = rootView.findViewById(R.id.etSurname);
                EditText etFirstName = rootView.findViewById(R.id.etFirstName);
                MaterialTextView tvIdNumberTypeDD = rootView.findViewById(R.id.tvIdNumberTypeDD);
                EditText etIdNumber = rootView.findViewById(R.id.etIdNumber);
                EditText etJobCommencementDate = rootView.findViewById(R.id.etJobCommencementDate);
                SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
                SwitchCompat switchRPLRegistration = rootView.findViewById(R.id.switchRPLRegistration);
                SwitchCompat switchNDPApplication = rootView.findViewById(R.id.switchNDPApplication);
                EditText etDebitOrderBankName = rootView.findViewById(R.id.etDebitOrderBankName);
                EditText etDebitOrderBranchCode = rootView.findViewById(R.id.etDebitOrderBranchCode);
                EditText etDebitOrderBranchName = rootView.findViewById(R.id.etDebitOrderBranchName);
                EditText etDebitOrderAccountNumber = rootView.findViewById(R.id.etDebitOrderAccountNumber);
                EditText etDateOfDebitOrder = rootView.findViewById(R.id.etDateOfDebitOrder);
                LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);
                RadioButton rbAvailabilityToStudyGroupsYes = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsYes);
                RadioButton rbAvailabilityToStudyGroupsNo = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsNo);
                RadioButton rbInternetAccessNo = rootView.findViewById(R.id.rbInternetAccessNo);
                RadioButton rbInternetAccessYes = rootView.findViewById(R.id.rbInternetAccessYes);

                // Switch and radio states are sent as "Y" or "N".
                String isBursaryApplication = switchBursaryRegistration.isChecked() ? "Y" : "N";
                String isRPLApplication = switchRPLRegistration.isChecked() ? "Y" : "N";
                String isNDPApplication = switchNDPApplication.isChecked() ? "Y" : "N";
                // The current registration id comes from StudentInfo[0], or is "0" when there is
                // none.
                String strRegistrationId = moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0 ?
                        String.valueOf(moduleResponse.getStudentInfo().get(0).getRegistrationId()) : "0";

                String strInternetAccess = rbInternetAccessYes.isChecked() ? "Y" : "N";
                String strAvailableToStudyGroups = rbAvailabilityToStudyGroupsYes.isChecked() ? "Y" : "N";
                // These members are assigned by the bind methods. If one was never assigned, this
                // call throws and the catch stops the save.
                String strReasonForApplication = etRIReason.getText().toString().trim();

                Instituteregion objRegion = getRegion();
                String strRegionId = objRegion != null ? objRegion.getId() : "";

                String strSurname = etRISurname.getText().toString().trim();
                String strFirstName = etRIFirstName.getText().toString().trim();
                String strCallingName = etRICallingName.getText().toString().trim();
                Gender objGender = getGender();
                String strGender = objGender != null ? objGender.getId() : "";
                Title objTitle = getTitle();
                String strTitleId = objTitle != null ? objTitle.getDataId() : "";
                Idtype objIdType = getIdType();
                String strIDNumberTypeId = objIdType != null ? objIdType.getDataId() : "";
                String strIDNumber = etRIIDPassportNumber.getText().toString();
                // One-letter code: "R", "U", or "" when nothing is chosen.
                String strRuralUrban = getRuralUrban().trim();
                Disabilitystatus objDisabilitystatus = getDisabilityStatus();
                String strDisabilityStatusId = objDisabilitystatus != null ? objDisabilitystatus.getId() : "";
                Disabilityrating objDisabilityrating = getDisabilityRating();
                String strDisabilityRatingId = objDisabilityrating != null ? objDisabilityrating.getId() : "";
                Bloodgroup objBloodgroup = getBloodgroup();
                String strBloodGroupId = objBloodgroup != null ? objBloodgroup.getDataId() : "";
                Regcountry objRegcountry = getCountry();
                String strCountryId = objRegcountry != null ? objRegcountry.getId() : "";
                Regnationality objRegnationality = getNationality();
                String strNationalityId = objRegnationality != null ? objRegnationality.getId() : "";
                Reghighestqualification objHighestQualification = getHighestQualification();
                String strHighestQualificationId = objHighestQualification != null ? objHighestQualification.getDataId() : "";
                Occupation objOccupation = getOccupation();
                String strOccupationId = objOccupation != null ? objOccupation.getDataId() : "";
                String strJobCommencementDate = etJobCommencementDate.getText().toString().trim();
                // Year counts are sent as text, with "Less Than Year" and "No Experience" sent as
                // "0".
                String strYearsOfWorkExperience = getYearsOfWorkExperience().trim();
                String strManagerialExperience = getYearsOfManagericalExperience().trim();
                String strInitials = etRIInitial.getText().toString().trim();
                Regrace objRace = getRace();
                String strRaceId = objRace != null ? objRace.getId() : "";

                List<RegistrationRequestsExemptions> registrationRequestsExemptionsList = new ArrayList<>();
                List<RegPhones> prcPhonesList = new ArrayList<>();
                List<RegEmails> prcEmailsList = new ArrayList<>();
                List<RegAddresses> prcAddressesList = new ArrayList<>();

                String dateOfRequest = etDateOfRequest.getText().toString().trim();
                Reglearningmode objLearningMode = getSelectedLearningMode();
                String learningModeId = objLearningMode != null ? objLearningMode.getId() : "";
                Regmethodofteaching objMethodOfTeaching = getSelectedMethodOfTeaching();
                String methodOfTeachingId = objMethodOfTeaching != null ? objMethodOfTeaching.getId() : "";
                // "Y", "N", or "" when the tuition question was hidden or left unanswered.
                String registeredToTuition = getSelectedRegistrationToTuition();
                YearOfProgram objYearOfProgram = getYearOfProgram();
                String newYearOfProgram = objYearOfProgram != null ? objYearOfProgram.getYearOfProgram() : "";
                AssessmentIntake objIntake = getAssessmentIntake();
                String newIntakeId = objIntake != null ? objIntake.getIntakeId() : "";
                ArticulationProgram objProgram = getProgram();
                String newProgramId = objProgram != null ? objProgram.getProgramId() : "";

                // All exemption rows are collected, whatever payer is chosen.
                List<RegistrationRequestsExemptions> listExemptions = getExemptionsDetails();
                if (listExemptions != null && listExemptions.size() > 0) {
                    registrationRequestsExemptionsList.addAll(listExemptions);
                }

                String payResponsibilityOfCourseFeesId = "";
                String strPRCFirstName = "", strPRCSurname = "", strRelationshipId = "", strIdNumberTypeId = "", strIdNumber = "", strBursaryPercentage = "";
                String bursaryContactPersonId = "";
                // Guardian details are collected only for a guardian, parent or surety payer. For
                // any other payer their fields stay empty strings.
                Feepayment objFeepayment = getSelectedPaymentOfFee();
                if (objFeepayment != null) {
                    String strSelectedPaymentOfFeeType = objFeepayment.getName().toLowerCase();
                    payResponsibilityOfCourseFeesId = objFeepayment.getId();
                    if (objFeepayment.getCode().equalsIgnoreCase("GuardPar") || strSelectedPaymentOfFeeType.contains("guardian") || strSelectedPaymentOfFeeType.contains("parent") || strSelectedPaymentOfFeeType.contains("surety")) {
                        strPRCSurname = etSurname.getText().toString();
                        strPRCFirstName = etFirstName.getText().toString();
                        strIdNumber = etIdNumber.getText().toString();
                        Idtype objPrcIdtype = getPrcIdNumberType(tvIdNumberTypeDD);
                        strIdNumberTypeId = objPrcIdtype != null ? objPrcIdtype.getDataId() : "";
                        Relationshipddl objRelation = getValRelationshipWithStudent();
                        strRelationshipId = objRelation != null ? objRelation.getDataId() : "";

                        List<RegPhones> listPrcPhones = getPrPhoneDetails();
                        if (listPrcPhones != null && listPrcPhones.size() > 0) {
                            prcPhonesList.addAll(listPrcPhones);
                        }
                        List<RegEmails> listPrcEmails = getPrEmailDetails();
                        if (listPrcEmails != null && listPrcEmails.size() > 0) {
                            prcEmailsList.addAll(listPrcEmails);
                        }
                        List<RegAddresses> listAddresses = gerPrAddressDetails();
                        if (listAddresses != null && listAddresses.size() > 0) {
                            prcAddressesList.addAll(listAddresses);
                        }
                    }

                    // Empty lists are sent with a single empty entry
                    if (prcPhonesList.size() < 1) {
                        // These placeholders are added only inside the payer branch. If no payer
                        // matches the shown text, each list is sent as collected, which can be
                        // empty.
                        RegPhones objItem = getEmptyPrPhoneDetails();
                        prcPhonesList.add(objItem);
                    }
                    if (prcEmailsList.size() < 1) {
                        RegEmails objItem = getEmptyPrEmailDetails();
                        prcEmailsList.add(objItem);
                    }
                    if (prcAddressesList.size() < 1) {
                        RegAddresses objItem = getEmptyPrcAddressDetails();
                        prcAddressesList.add(objItem);
                    }
                    if (registrationRequestsExemptionsList.size() < 1) {
                        RegistrationRequestsExemptions objExemption = getEmptyRegistrationRequestExemptions();
                        registrationRequestsExemptionsList.add(objExemption);
                    }

                    // The bursary company and percentage are sent only for a bursary payer with a
                    // company chosen.
                    if (objFeepayment.getCode().equalsIgnoreCase("Bursary") || strSelectedPaymentOfFeeType.contains("bursary")) {
                        Bursarycompany objBursaryContactPerson = getSelectedBursaryCompanyDetails();
                        if (objBursaryContactPerson != null) {
                            bursaryContactPersonId = objBursaryContactPerson.getDataId();

                            strBursaryPercentage = getSelectedBursaryPercentageDetails();
                        }
                    }
                }

                String strBankName = "", strBankCode = "", strBankBranchName = "", strBankAccountNumber = "", strPaymentMethodId = "", strDebitOrderDate = "";
                Regipaymentmethod objPaymentmethod = getSelectedPaymentMethod();
                if (objPaymentmethod != null) {
                    strPaymentMethodId = objPaymentmethod.getId();
                    if (objPaymentmethod.getCode().equalsIgnoreCase("DO") || objPaymentmethod.getName().toLowerCase().contains("debit order")) {

                        // Bank details are read only while the debit-order section is visible.
                        // Otherwise they are sent as empty strings.
                        if (linearDebitOrderDetails.getVisibility() == View.VISIBLE) {
                            strBankName = "" + etDebitOrderBankName.getText();
                            strBankCode = "" + etDebitOrderBranchCode.getText();
                            strBankBranchName = "" + etDebitOrderBranchName.getText();
                            strBankAccountNumber = "" + etDebitOrderAccountNumber.getText();
                            strDebitOrderDate = "" + etDateOfDebitOrder.getText();
                        }
                    }
                }
                String strPaymentPlanDataId = "";
                Regpaymentplansr objRegpaymentplansr = getSelectedPaymentPlanData();
                if (objRegpaymentplansr != null) {
                    strPaymentPlanDataId = objRegpaymentplansr.getId();
                }
                String strPrefferedDayId = "";
                Preferreddayofmonth objPreferreddayofmonth = getSelectedPreferredDayOfMonth();
                if (objPreferreddayofmonth != null) {
                    strPrefferedDayId = objPreferreddayofmonth.getId();
                }

                Regexaminationcenter objExamCentre = getExamCenter();
                String newExamCentreId = objExamCentre != null ? objExamCentre.getId() : "";
                Campus objCampus = getCampus();
                String newCampusId = objCampus != null ? objCampus.getCampusId() : "";
                Regstudenttype objStudentType = getStudentType();
                String newStudentTypeId = objStudentType != null ? objStudentType.getId() : "";
                Citizenship objCitizenShip = getCitizenShip();
                String strCitezenshipId = objCitizenShip != null ? objCitizenShip.getDataId() : "";
                Regworkshopcenter objWorkShop = getWorkShop();
                String newWorkshopId = objWorkShop != null ? objWorkShop.getId() : "";

                HeaderDetails objHeader = new HeaderDetails();
                // A new request always has request id "0" and mode "ArtSave".
                objHeader.setRegistrationRequestId("0");
                objHeader.setMode("ArtSave");
                objHeader.setRegistrationId(strRegistrationId);
                objHeader.setIsRPLApplication(isRPLApplication);
                objHeader.setDateOfRequest(dateOfRequest);
                objHeader.setNewIntakeId(newIntakeId);
                objHeader.setNewIntakeProgramId(newProgramId);
                // The structure intake id sent equals the new intake id. This matches the
                // new-intake watcher, which sets the structure intake to the same intake.
                objHeader.setNewProgramStructureIntakeId(newIntakeId);
                objHeader.setNewYearOfProgram(newYearOfProgram);
                objHeader.setLearningModeId(learningModeId);
                objHeader.setMethodOfTeachingId(methodOfTeachingId);
                objHeader.setNewCampusId(newCampusId);
                objHeader.setNewStudentTypeId(newStudentTypeId);
                objHeader.setNewExamCentreId(newExamCentreId);
                objHeader.setNewWorkshopId(newWorkshopId);
                objHeader.setPayResponsibilityOfCourseFeesId(payResponsibilityOfCourseFeesId);
                objHeader.setNewPaymentPlanId(strPaymentPlanDataId);
                objHeader.setNewPaymentMethodId(strPaymentMethodId);
                objHeader.setBankName(strBankName);
                objHeader.setBranchName(strBankBranchName);
                objHeader.setBranchCode(strBankCode);
                objHeader.setBankAccountNumber(strBankAccountNumber);
                objHeader.setPrcFirstName(strPRCFirstName);
                objHeader.setPrcSurname(strPRCSurname);
                // The header's own contact and address fields are sent empty, and guardian
                // contacts travel in the phone, email and address lists.
                objHeader.setSTDCodeCell("");
                objHeader.setPrcCell("");
                objHeader.setSTDCodeWorkphone("");
                objHeader.setPrcWorkPhone("");
                objHeader.setSTDCodeHomephone("");
                objHeader.setPrcHomePhone("");
                objHeader.setPrcEmail("");
                objHeader.setHouseOrBuildingOrFlatNumber("");
                objHeader.setBuildingName("");
                objHeader.setSuburbanOrArea("");
                objHeader.setCountryId("");
                objHeader.setProvinceId("");
                objHeader.setCityId("");
                objHeader.setPostalCode("");
                objHeader.setUserId("");
                objHeader.setPRCRelationshipId(strRelationshipId);
                objHeader.setPrcIdNumberTypeId(strIdNumberTypeId);
                objHeader.setPrcIdNumber(strIdNumber);
                objHeader.setDebitOrderDate(strDebitOrderDate);
                objHeader.setStreetName("");

                objHeader.setRegisteredToTuition(registeredToTuition);
                objHeader.setPreferredDayofPayentId(strPrefferedDayId);
                objHeader.setContactPersonfromBursaryDeptId(bursaryContactPersonId);
                objHeader.setAvailableToStudyGroups(strAvailableToStudyGroups);
                objHeader.setInternetAccess(strInternetAccess);
                // The enrolment contract date is taken from its own field.
                objHeader.setDateofEnrollmentContract(((EditText) rootView.findViewById(R.id.etDateOfEnrollmentContract)).getText().toString().trim());
                objHeader.setBursaryPercentage(strBursaryPercentage);

                objHeader.setIsNDPApplication(isNDPApplication);
                objHeader.setIsBursaryApplication(isBursaryApplication);
                objHeader.setReasonForApplication(strReasonForApplication);
                objHeader.setRegionId(strRegionId);
                objHeader.setSurname(strSurname);
                objHeader.setFirstName(strFirstName);
                objHeader.setCallingName(strCallingName);
                objHeader.setGender(strGender);
                objHeader.setPrefixId(strTitleId);
                objHeader.setIdNumberTypeId(strIDNumberTypeId);
                objHeader.setStIDNumber(strIDNumber);
                objHeader.setRuralOrUrban(strRuralUrban);
                objHeader.setDisabilityLevelId(strDisabilityStatusId);
                objHeader.setDisabilityRatingId(strDisabilityRatingId);
                objHeader.setBloodGroupId(strBloodGroupId);
                objHeader.setSTCountryId(strCountryId);
                objHeader.setNationalityId(strNationalityId);
                objHeader.setCitezenship(strCitezenshipId);
                objHeader.setHighestQualificationId(strHighestQualificationId);
                objHeader.setOccupationId(strOccupationId);
                objHeader.setJobCommencementDate(strJobCommencementDate);
                objHeader.setYearsOfWorkExperience(strYearsOfWorkExperience);
                objHeader.setManagerialExperience(strManagerialExperience);
                objHeader.setInitials(strInitials);
                objHeader.setRaceId(strRaceId);

                MainEntity objMainEntity = new MainEntity();
                // Names the five parts of the payload in the order they are set below.
                objMainEntity.setDatanames("HeaderDetails,RegistrationRequestsExemptionsList,RegPhonesList,RegEmailsList,RegAddressesList");
                objMainEntity.setHeaderDetails(objHeader);
                objMainEntity.setRegistrationRequestsExemptionsList(registrationRequestsExemptionsList);
                objMainEntity.setRegPhonesList(prcPhonesList);
                objMainEntity.setRegEmailsList(prcEmailsList);
                objMainEntity.setRegAddressesList(prcAddressesList);
                // JsonObjectBuilder turns the entity into the JSON string the activity receives.
                String strFinalObject = JsonObjectBuilder.getArticulationRegistrationData(objMainEntity);
                // The activity handles the submission, and the save button is re-enabled by its
                // own timer whatever happens there.
                activity.sendRegistrationData(strFinalObject);
            }
        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * A placeholder exemption with every field empty, added when no exemption row exists.
     */
    public RegistrationRequestsExemptions getEmptyRegistrationRequestExemptions() {
        RegistrationRequestsExemptions registrationRequestsExemptions = new RegistrationRequestsExemptions();
        registrationRequestsExemptions.setIntakeId("");
        registrationRequestsExemptions.setProgramId("");
        registrationRequestsExemptions.setProgramModuleId("");
        registrationRequestsExemptions.setProgramModuleYear("");
        registrationRequestsExemptions.setProgramModuleSemester("");
        registrationRequestsExemptions.setClearedFromInstitution("");
        registrationRequestsExemptions.setClearedProgram("");
        registrationRequestsExemptions.setClearedModule("");
        registrationRequestsExemptions.setClearedModuleNQFLevel("");
        registrationRequestsExemptions.setMarksObtainedInModule("");
        registrationRequestsExemptions.setIsCourseCompleted("");
        registrationRequestsExemptions.setYearModuleCleared("");
        registrationRequestsExemptions.setUploadDocumentOriginalName("");
        registrationRequestsExemptions.setUploadDocumentCurrentName("");
        registrationRequestsExemptions.setFilePath("");
        registrationRequestsExemptions.setTrascriptCertificateOriginalName("");
        registrationRequestsExemptions.setTrascriptCertificateCurrentName("");
        registrationRequestsExemptions.setTrascriptCertificateFilePath("");
        return registrationRequestsExemptions;
    }

    /**
     * A placeholder address with every field empty, added when no guardian address is collected.
     */
    public RegAddresses getEmptyPrcAddressDetails() {
        RegAddresses addresses = new RegAddresses();
        addresses.setType("");
        addresses.setAddressTypeId("");
        addresses.setHouseOrBuildingOrFlatNumber("");
        addresses.setBuildingName("");
        addresses.setSuburbanOrArea("");
        addresses.setCountryId("");
        addresses.setProvinceId("");
        addresses.setCityId("");
        addresses.setPostalCode("");
        addresses.setIsPreferredContactAddress("");
        addresses.setStreetName("");
        return addresses;
    }

    /**
     * A placeholder email with every field empty, added when no guardian email is collected.
     */
    public RegEmails getEmptyPrEmailDetails() {
        RegEmails prEmails = new RegEmails();
        prEmails.setType("");
        prEmails.setEmailTypeId("");
        prEmails.setEmail("");
        prEmails.setIsPreferredEmail("");
        return prEmails;
    }

    /**
     * A placeholder phone with every field empty, added when no guardian phone is collected.
     */
    public RegPhones getEmptyPrPhoneDetails() {
        RegPhones phones = new RegPhones();
        phones.setType("");
        phones.setPhoneTypeId("");
        phones.setStdCode("");
        phones.setCountryId("");
        phones.setPhoneNumber("");
        phones.setIsPreferredPhone("");
        return phones;
    }

    /**
     * Builds one RegAddresses of type "PRC" per address row. Country, province and city ids are
     * looked up from the shown names, and an unmatched name gives an empty id.
     */
    public List<RegAddresses> gerPrAddressDetails() {
        List<RegAddresses> regAddresses = new ArrayList<>();
        try {
            LinearLayout linearParent = rootView.findViewById(R.id.linearParentAddress);
            for (int i = 0; i < linearParent.getChildCount(); i++) {
                View view = linearParent.getChildAt(i);
                if ((view.getTag(R.id.viewType) + "").equalsIgnoreCase("CONTACT_ADDRESS_VIEW")) {

                    MaterialTextView tvAddressTypeTypeDD = view.findViewById(R.id.tvAddressTypeTypeDD);

                    EditText etHouseNumber = view.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = view.findViewById(R.id.etBuldingName);
                    EditText etStreetName = view.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = view.findViewById(R.id.etSuburbArea);
                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);
                    EditText etPostalCode = view.findViewById(R.id.etPostalCode);

                    String strHouseNumber = etHouseNumber.getText().toString();
                    String strBuldingName = etBuldingName.getText().toString();
                    String strStreetName = etStreetName.getText().toString();
                    String strSuburbArea = etSuburbArea.getText().toString();
                    String countryId = getCountryId(tvCountry);
                    String provinceId = getProvinceId(tvProvince);
                    String cityId = getCityId(tvCity);
                    String strPostalCode = etPostalCode.getText().toString();

                    Regaddresstype addressTypeType = getSelectedAddressType(tvAddressTypeTypeDD);

                    String addressTypeID = "";
                    if (addressTypeType != null)
                        addressTypeID = addressTypeType.getDataId();
                    RegAddresses prAddresses = new RegAddresses();
                    prAddresses.setType("PRC");
                    prAddresses.setAddressTypeId(addressTypeID);
                    prAddresses.setHouseOrBuildingOrFlatNumber(strHouseNumber);
                    prAddresses.setBuildingName(strBuldingName);
                    prAddresses.setSuburbanOrArea(strSuburbArea);
                    prAddresses.setCountryId(countryId + "");
                    prAddresses.setProvinceId(provinceId + "");
                    prAddresses.setCityId(cityId + "");
                    prAddresses.setPostalCode(strPostalCode);
                    prAddresses.setIsPreferredContactAddress("");
                    prAddresses.setStreetName(strStreetName);

                    regAddresses.add(prAddresses);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return regAddresses;
    }

    /**
     * Builds one RegEmails of type "PRC" per email row, with the email type id found by name and
     * the typed address sent untrimmed.
     */
    public List<RegEmails> getPrEmailDetails() {
        List<RegEmails> prEmailsLists = new ArrayList<>();
        try {
            LinearLayout linearParent = rootView.findViewById(R.id.linearContactEmail);
            for (int i = 0; i < linearParent.getChildCount(); i++) {
                View view = linearParent.getChildAt(i);
                if ((view.getTag(R.id.viewType) + "").equalsIgnoreCase("CONTACT_EMAIL_VIEW")) {

                    MaterialTextView tvEmailTypeDD = view.findViewById(R.id.tvEmailTypeDD);
                    String strEmail = ((EditText) view.findViewById(R.id.etEmail)).getText().toString();
                    Emailtype emailType = getEmailType(tvEmailTypeDD);
                    String emailTypeID = "";
                    if (emailType != null)
                        emailTypeID = emailType.getDataId();
                    RegEmails prEmails = new RegEmails();
                    prEmails.setType("PRC");
                    prEmails.setEmailTypeId(emailTypeID);
                    prEmails.setEmail(strEmail);
                    prEmails.setIsPreferredEmail("");

                    prEmailsLists.add(prEmails);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return prEmailsLists;
    }

    /**
     * Builds one RegPhones of type "PRC" per phone row. The number is sent untrimmed, and the
     * preferred flag is sent empty.
     */
    public List<RegPhones> getPrPhoneDetails() {
        List<RegPhones> regPhones = new ArrayList<>();
        try {
            LinearLayout linearParent = rootView.findViewById(R.id.linearContactNumber);
            for (int i = 0; i < linearParent.getChildCount(); i++) {
                View view = linearParent.getChildAt(i);
                if ((view.getTag(R.id.viewType) + "").equalsIgnoreCase("CONTACT_NUMBER_VIEW")) {
                    MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = view.findViewById(R.id.tvContactTypeDD);
                    String strNumber = ((EditText) view.findViewById(R.id.etContact)).getText().toString();
                    String countryID = "";
                    String countryCode = "";
                    Regcountry regcountry = getSelectedContactCountry(tvCountryDD);
                    if (regcountry != null) {
                        // The STD code sent is the chosen country's ISO2 code. With no country
                        // chosen, both it and the country id are empty.
                        countryID = regcountry.getId();
                        countryCode = regcountry.getCountryCodeISO2();
                    }

                    Phonetype phonetype = getSelectedContactType(tvContactTypeDD);

                    String dataId = "";
                    if (phonetype != null)
                        dataId = phonetype.getDataId();

                    RegPhones phones = new RegPhones();
                    phones.setType("PRC");
                    phones.setPhoneTypeId(dataId);
                    phones.setStdCode(countryCode);
                    phones.setCountryId(countryID);
                    phones.setPhoneNumber(strNumber);
                    phones.setIsPreferredPhone("");

                    regPhones.add(phones);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return regPhones;
    }

    /**
     * Builds one exemption per row. Only the module, NQF level, completion answer, year and typed
     * fields come from the row.
     */
    public List<RegistrationRequestsExemptions> getExemptionsDetails() {
        List<RegistrationRequestsExemptions> registrationRequestsExemptions = new ArrayList<>();
        try {
            LinearLayout linearParent = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            for (int i = 0; i < linearParent.getChildCount(); i++) {
                View view = linearParent.getChildAt(i);
                if ((view.getTag(R.id.viewType) + "").equalsIgnoreCase("MODULE_EXEMPTION_REQUEST")) {
                    TextView tvModuleRowNumber = view.findViewById(R.id.tvModuleRowNumber);
                    ImageView imageViewRemove = view.findViewById(R.id.imageViewRemoveModuleRow);

                    MaterialTextView tvModuleInProgrammeApplying = view.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    MaterialTextView tvModuleNQFLevel = view.findViewById(R.id.tvModuleNQFLevelDD);
                    MaterialTextView tvCourseCompletedDD = view.findViewById(R.id.tvCourseCompletedDD);
                    LinearLayout llCourseCompleted = view.findViewById(R.id.llCourseCompleted);
                    MaterialTextView tvYearCompletedDD = view.findViewById(R.id.tvYearCompletedDD);

                    EditText etInstitution = view.findViewById(R.id.etInstitution);
                    EditText etProgramme = view.findViewById(R.id.etProgramme);
                    EditText etModule = view.findViewById(R.id.etModule);
                    EditText etPercentageMarksObtained = view.findViewById(R.id.etPercentageMarksObtained);

                    String strInstitution = etInstitution.getText().toString();
                    String strProgramme = etProgramme.getText().toString();
                    String strModule = etModule.getText().toString();
                    String strPercentageMarksObtained = etPercentageMarksObtained.getText().toString();

                    RegistrationRequestsExemption moduleSelected = getModuleInProgrammeApplying(tvModuleInProgrammeApplying);
                    String moduleID = "";
                    if (moduleSelected != null)
                        moduleID = moduleSelected.getModuleID();

                    Returnnqflevel moduleNQFLevelType = getModuleNQFLevel(tvModuleNQFLevel);
                    String moduleNQFLevelID = "";
                    if (moduleNQFLevelType != null)
                        moduleNQFLevelID = moduleNQFLevelType.getDataId();
                    String courseCompleted = getCourseCompleted(tvCourseCompletedDD);
                    String courseCompletedYear = getCourseCompletedYear(tvYearCompletedDD);

                    RegistrationRequestsExemptions addModuleRequest = new RegistrationRequestsExemptions();
                    // Intake, programme, year and semester are sent as "0", and the file fields
                    // are sent empty.
                    addModuleRequest.setIntakeId("0");
                    addModuleRequest.setProgramId("0");
                    addModuleRequest.setProgramModuleId(moduleID);
                    addModuleRequest.setProgramModuleYear("0");
                    addModuleRequest.setProgramModuleSemester("0");
                    addModuleRequest.setClearedFromInstitution(strInstitution);
                    addModuleRequest.setClearedProgram(strProgramme);
                    addModuleRequest.setClearedModule(strModule);
                    addModuleRequest.setClearedModuleNQFLevel(moduleNQFLevelID);
                    addModuleRequest.setMarksObtainedInModule(strPercentageMarksObtained);
                    addModuleRequest.setIsCourseCompleted(courseCompleted);
                    addModuleRequest.setYearModuleCleared(courseCompletedYear);
                    addModuleRequest.setUploadDocumentOriginalName("");
                    addModuleRequest.setUploadDocumentCurrentName("");
                    addModuleRequest.setFilePath("");
                    addModuleRequest.setTrascriptCertificateOriginalName("");
                    addModuleRequest.setTrascriptCertificateCurrentName("");
                    addModuleRequest.setTrascriptCertificateFilePath("");

                    registrationRequestsExemptions.add(addModuleRequest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return registrationRequestsExemptions;
    }

    /**
     * The same ID-type lookup as getPrcIdNumberTypeGuardian, stopping at the first match.
     */
    private Idtype getPrcIdNumberType(MaterialTextView textView) {
        Idtype idtype = null;
        try {
            if (moduleResponse.getIdtype() != null) {
                String strIdType = textView.getText().toString();
                List<Idtype> idtypesList = moduleResponse.getIdtype();
                for (int j = 0; j < idtypesList.size(); j++) {
                    if (strIdType.equalsIgnoreCase(idtypesList.get(j).getDataName())) {
                        idtype = idtypesList.get(j);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idtype;
    }

    /**
     * Case-insensitive lookup of the guardian relationship. Its DataId is sent as the PRC
     * relationship id.
     */
    private Relationshipddl getValRelationshipWithStudent() {
        Relationshipddl relationshipddl = null;
        try {
            MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);
            if (moduleResponse.getRelationshipddl() != null) {

                String strField = tvRelationshipWithStudentDD.getText().toString();
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                for (int j = 0; j < relationshipddlList.size(); j++) {
                    if (strField.equalsIgnoreCase(relationshipddlList.get(j).getDataname())) {
                        relationshipddl = relationshipddlList.get(j);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return relationshipddl;
    }

    /**
     * Stores the parsed job categories and rebinds the job category dropdown, including the
     * SrStudentInfo preselection.
     */
    public void setJobCategoryValues(String jsonStr) {
        jobCategoryResponse = JsonObjectParser.fetchJobCategoryResponse(jsonStr);
        bindJobCategory();
    }

    /**
     * Stores the parsed countries and rebinds the applicant country, then the country of every
     * phone and address row.
     */
    public void setRegCountryValues(String jsonStr) {
        try {
            regCountryResponse = JsonObjectParser.fetchRegCountryResponse(jsonStr);
            bindCountry();

            LinearLayout linearNumber = rootView.findViewById(R.id.linearContactNumber);
            for (int i = 0; i < linearNumber.getChildCount(); i++) {
                View view = linearNumber.getChildAt(i);
                if ((view.getTag(R.id.viewType) + "").equalsIgnoreCase("CONTACT_NUMBER_VIEW")) {

                    MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
                    // Row i is paired with saved entry i by position, so a row shows the saved
                    // country of the entry at the same index.
                    if (moduleResponse.getPRCCellList() != null && moduleResponse.getPRCCellList().size() > 0 && moduleResponse.getPRCCellList().get(i) != null) {
                        bindContactCountry(tvCountryDD, moduleResponse.getPRCCellList().get(i));
                    } else {
                        bindContactCountry(tvCountryDD, null);
                    }
                }
            }

            // The address loop passes the saved entry at each index to bindCountry, which shows
            // the saved country, province and city again.
            LinearLayout linearAddEmail = rootView.findViewById(R.id.linearParentAddress);
            for (int i = 0; i < linearAddEmail.getChildCount(); i++) {
                View view = linearAddEmail.getChildAt(i);
                if ((view.getTag(R.id.viewType) + "").equalsIgnoreCase("CONTACT_ADDRESS_VIEW")) {

                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);

                    if (moduleResponse.getPRCAddressList() != null && moduleResponse.getPRCAddressList().size() > 0 && moduleResponse.getPRCAddressList().get(i) != null) {
                        bindCountry(tvCountry, tvProvince, tvCity, moduleResponse.getPRCAddressList().get(i));
                    } else {
                        bindCountry(tvCountry, tvProvince, tvCity, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the submit layout when pre-registration is completed. Otherwise the layout keeps its
     * own visibility.
     */
    public void setSaveVisibility() {
        try {
            LinearLayout linearSubmit = rootView.findViewById(R.id.layoutSubmit);
            if (activity.isCompletedPreRegistration()) {
                linearSubmit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRegistrationData() {
    }
}
