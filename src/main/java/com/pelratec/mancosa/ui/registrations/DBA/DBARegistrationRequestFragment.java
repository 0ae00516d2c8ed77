/*
 * Builds and runs a long registration-request form. It inflates the layout, fills dozens of
 * dropdowns and text fields from lookup lists and from saved data, validates them, and posts the
 * result as JSON through the host activity. Four responses are read from DBAFragmentNew when the
 * view is created; the activity pushes in the others later through the public set…Values methods,
 * and each of those parses JSON and rebinds the dropdowns it affects. Every dropdown is a
 * MaterialTextView whose click handler opens a popup or GeneralListActivity, and the shared field
 * materialTextView1 records which view was clicked so the pick can be written back into it. Text
 * watchers on those views then cascade the change, for example new intake to programme list to
 * year, campus and exemption modules. Selected text is mapped back to lookup objects by name, and
 * saveRegistrationData sends nothing until the chain of validators passes.
 */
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
import com.pelratec.mancosa.models.DBA.get.DBA.Dnpsubprogramcategory;
import com.pelratec.mancosa.models.DBA.get.DBA.Programcategory;
import com.pelratec.mancosa.models.DBA.get.IntakeChange.ArticulationProgram;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.YearOfProgram;
import java.util.Iterator;
import com.pelratec.mancosa.models.DBA.get.Country.Regcountry;
import com.pelratec.mancosa.models.DBA.get.DBA.Gender;
import com.pelratec.mancosa.models.DBA.get.DBA.Idtype;
import com.pelratec.mancosa.models.DBA.get.DBA.Instituteregion;
import com.pelratec.mancosa.models.DBA.get.DBA.Regnationality;
import com.pelratec.mancosa.models.DBA.get.DBA.Regstudenttype;
import com.pelratec.mancosa.models.DBA.get.DBA.Title;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.Campus;
import com.pelratec.mancosa.models.DBA.get.DBA.Bloodgroup;
import com.pelratec.mancosa.models.DBA.get.DBA.Citizenship;
import com.pelratec.mancosa.models.DBA.get.DBA.Disabilityrating;
import com.pelratec.mancosa.models.DBA.get.DBA.Disabilitystatus;
import com.pelratec.mancosa.models.DBA.get.DBA.Occupation;
import com.pelratec.mancosa.models.DBA.get.DBA.Reghighestqualification;
import com.pelratec.mancosa.models.DBA.get.DBA.Regrace;
import com.pelratec.mancosa.models.DBA.get.DBA.Sector;
import com.pelratec.mancosa.models.DBA.get.DBA.SrStudentInfo;
import com.pelratec.mancosa.models.DBA.get.JobCategory.Jobcategory;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.models.DBA.get.DBA.ExampModule;
import com.pelratec.mancosa.models.DBA.get.DBA.MaxNoofYear;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.RegistrationRequestsExemption;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.application.MainApplication;
import java.io.File;
import com.pelratec.mancosa.models.DBA.get.DBA.Bursarycompany;
import com.pelratec.mancosa.models.DBA.get.DBA.Feepayment;
import com.pelratec.mancosa.models.DBA.get.DBA.FromYearToYearValue;
import com.pelratec.mancosa.models.DBA.get.DBA.Regipaymentmethod;
import com.pelratec.mancosa.models.DBA.get.DBA.Regpaymentplansr;
import com.pelratec.mancosa.models.DBA.get.DBA.Returnnqflevel;
import java.util.Calendar;
import android.widget.RadioButton;
import com.pelratec.mancosa.models.DBA.get.DBA.Phonetype;
import com.pelratec.mancosa.models.DBA.get.DBA.Preferreddayofmonth;
import com.pelratec.mancosa.models.DBA.get.DBA.Regexaminationcenter;
import com.pelratec.mancosa.models.DBA.get.DBA.Registudentcounciler;
import com.pelratec.mancosa.models.DBA.get.DBA.Regworkshopcenter;
import com.pelratec.mancosa.models.DBA.get.DBA.PRCAddress;
import com.pelratec.mancosa.models.DBA.get.DBA.PRCCell;
import com.pelratec.mancosa.models.DBA.get.DBA.PRCEmail;
import com.pelratec.mancosa.models.DBA.get.DBA.Relationshipddl;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.DBA.get.DBA.Emailtype;
import com.pelratec.mancosa.models.DBA.get.DBA.Regaddresstype;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regcity;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regprovince;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import android.widget.ScrollView;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.DBA.post.HeaderDetails;
import com.pelratec.mancosa.models.DBA.post.MainEntity;
import com.pelratec.mancosa.models.DBA.post.RegAddresses;
import com.pelratec.mancosa.models.DBA.post.RegEmails;
import com.pelratec.mancosa.models.DBA.post.RegPhones;

/**
 * The host must be DBARegistrationActivity: onCreateView casts getActivity() to it. The binders
 * then ask it for the pre-registration flag, fetch further lookup data through it, hand it media
 * to show and files to upload, and finally pass it the JSON to send.
 */
public class DBARegistrationRequestFragment extends Fragment {

    /**
     * The inflated form layout. Every bind, get and validate method looks its views up on it, so
     * they only work after onCreateView has assigned it. Before that, each one fails inside its
     * own try and only logs the error.
     */
    private View rootView;
    /**
     * The host activity, used as the Context for date pickers, popups, toasts and for launching
     * GeneralListActivity.
     */
    private Context context;
    /**
     * The same object as context, typed so its registration methods can be called. In most
     * binders, isCompletedPreRegistration() on it decides whether the saved DBA record overrides
     * the default or current value.
     */
    private DBARegistrationActivity activity;

    /**
     * The main lookup and saved-data payload, taken from DBAFragmentNew in onCreateView. Its
     * StudentInfo, SrStudentInfo and DBAData lists are only ever read at index 0. DBAData holds
     * the values stored by an earlier pre-registration.
     */
    private DBAModuleGetResponse moduleResponse;
    /**
     * Year-of-programme, campus and exemption-module lists for the chosen programme. It stays null
     * until setProgramChangeValues parses the activity's answer, so those dropdowns have no
     * choices before a programme is picked.
     */
    private ProgramChangeResponse programChangeResponse;
    /**
     * Province and city lists for the address rows. Only setArticulationCities assigns it;
     * bindProvince and bindCity read it each time their field is tapped.
     */
    private ReturningRegCitiesModuleResponse citiesModuleResponse;
    /**
     * Programme list for the chosen intake. Only setArticulationProgramValues assigns it;
     * bindProgram filters it and getProgram looks up the chosen entry in it.
     */
    private ArticulationProgramResponse articulationProgramResponse;
    /**
     * Job category list. It is first taken from DBAFragmentNew and later replaced, with a rebind,
     * by setJobCategoryValues.
     */
    private JobCategoryResponse jobCategoryResponse;
    /**
     * Country list shared by three places: the personal-details country, every contact-number row
     * and every address row. It is first taken from DBAFragmentNew; setRegCountryValues replaces
     * it and rebinds all three.
     */
    private RegCountryResponse regCountryResponse;

    /**
     * Student registration inputs, kept as fields because validation and saving read them.
     * bindStudentDetails, bindIDOrPassportNumber and bindReasonForApplying assign them, so setUI
     * must have run before either validation or saving.
     */
    private EditText etRIInitial, etRICallingName, etRIFirstName, etRISurname, etRIIDPassportNumber, etRIReason;


    // Dropdown view that receives the item picked in the general list screen
    MaterialTextView materialTextView1 = null;
    /**
     * The watcher currently attached to the programme sub-category dropdown.
     * bindProgramSubCategory runs many times, so it removes this watcher before adding a new one.
     * Without the removal, each rebind would add another watcher and one change would rebuild the
     * programme list several times.
     */
    private TextWatcher subCategoryWatcher;
    /**
     * Same role for the programme dropdown. bindProgram swaps the previous watcher out, so one
     * programme change clears year and campus and sends one programme-change request, not one per
     * earlier rebind.
     */
    private TextWatcher programmeWatcher;
    /**
     * Receives the item picked in GeneralListActivity and writes it into materialTextView1. It is
     * registered in a field initialiser because AndroidX requires registerForActivityResult to be
     * called before the fragment is created; registering later, for example inside a click
     * handler, throws.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any other result code, such as a cancelled pick or a back press, leaves the
                    // field as it was.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            if (result.getData() != null) {
                                // The picked item comes back as a Parcelable under the key
                                // GeneralModel; its list text becomes the field's value.
                                GeneralListItemModel generalListItemModel = (GeneralListItemModel) result.getData().getParcelableExtra("GeneralModel");
                                if (generalListItemModel != null) {
                                    if (materialTextView1 != null) {
                                        // Setting the text fires the watchers on that view, and
                                        // this is how a pick cascades. For example, a new
                                        // programme clears year and campus and requests their new
                                        // lists.
                                        materialTextView1.setText(generalListItemModel.getListItemText());

                                        if (materialTextView1.getText().toString().length() != 0) {
                                            // A non-empty pick restores the normal spinner
                                            // background and drops the compound drawables. This
                                            // undoes the error background that validation may have
                                            // put on the field.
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

    /**
     * Lower-case words for the parties that can pay fees, and for the debit-order method. The fee
     * and payment-method watchers below look for the same words as literals inside names.
     */
    public static final String TAG_SELF = "self";
    public static final String TAG_BURSARY = "bursary";
    public static final String TAG_GUARDIAN = "guardian";
    public static final String TAG_PARENT = "parent";
    public static final String TAG_SURETY = "surety";
    public static final String TAG_PAYMENT_METHOD_DEBIT_ORDER = "debit order";
    /**
     * Fee-payment codes. Self, Bursary and GuardPar are the codes that bindPaymentOfFee and
     * getSelectedPaymentOfFeeType compare against, and DO is the debit-order payment-method code.
     */
    public static final String FEE_PAYMENT_CODE_SELF = "Self";
    public static final String FEE_PAYMENT_CODE_BURSARY = "Bursary";
    public static final String FEE_PAYMENT_CODE_GUARD_PAR = "GuardPar";
    public static final String FEE_PAYMENT_METHOD_DEBIT_ORDER = "DO";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This method keeps no state of its own; all setup waits for onCreateView, because every
        // binder needs the inflated view.
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.tab_articulation_registration_request, container, false);
        try {
            context = getActivity();
            activity = (DBARegistrationActivity) getActivity();
            // Only these three responses exist at creation time. The programme, programme-change
            // and city responses stay null until the activity passes them in through the public
            // setters.
            moduleResponse = DBAFragmentNew.getInstance().getDBAModuleGetResponse();
            jobCategoryResponse = DBAFragmentNew.getInstance().getJobCategoryResponse();;
            regCountryResponse = DBAFragmentNew.getInstance().getRegCountryResponse();;
            // setUI binds every section and wires the save button; setRegistrationData is called
            // after it.
            setUI();
            setRegistrationData();
        } catch (Exception e) {
            // A failure is only logged, and the possibly partly bound view is still returned, so
            // the screen shows instead of crashing.
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Fills the read-only summary of the student's current registration, calls each section's
     * binder in form order, and then wires the save button. The binder order matters wherever one
     * binder reads another's view, as noted at the calls below.
     */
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
            // Both payer panels start hidden; the payment-of-fee watcher shows the one that fits
            // the chosen payer.
            linearGuardianDetails.setVisibility(View.GONE);
            linearBursaryCompany.setVisibility(View.GONE);

            // Hides the submit area once pre-registration is completed, so a finished request
            // cannot be saved again from this screen.
            setSaveVisibility();
            MaterialTextView tvSave = rootView.findViewById(R.id.tvSave);

            if(moduleResponse != null){
                if(moduleResponse.getStudentInfo() != null){
                    if(moduleResponse.getStudentInfo().size() > 0){
                        // Only the first student record is shown; an empty list skips the whole
                        // summary.
                        StudentInfo studentInfo = moduleResponse.getStudentInfo().get(0);
                        // Concatenating with an empty string turns a null field into the text null
                        // instead of throwing, so a label can read null when the server leaves a
                        // value out.
                        String studentNumber = "" + studentInfo.getRegistrationNumber();
                        String studentName = "" + studentInfo.getFullName();
                        String programName = "" + studentInfo.getProgramName();
                        // The label reads number, " - ", full name, then the programme on a second line.
                        String registrationNumber = studentNumber + " - " + studentName + " " + "\n" + programName;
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

                        // The summary stores the structure intake as an id. This loop shows the
                        // name of the intake whose id matches it, ignoring case, and leaves the
                        // label unset when no intake matches.
                        if(moduleResponse.getAssessmentIntake() != null) {
                            if (structureIntake.length() > 0) {
                                for (AssessmentIntake assessmentIntake : moduleResponse.getAssessmentIntake()) {
                                    String intakeId = assessmentIntake.getIntakeId();
                                    if (intakeId.equalsIgnoreCase(structureIntake)) {
                                        String intake = assessmentIntake.getIntake();
                                        tvStructureIntake.setText(intake);
                                        break;
                                    }
                                }
                            }
                        }

                        // After completed pre-registration, the DBA record's structure-intake text
                        // replaces the label, unless it is null or the literal text null.
                        if(activity.isCompletedPreRegistration()){
                            if(moduleResponse.getDbaData() != null) {
                                List<DBAData> dbaData = moduleResponse.getDbaData();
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

            // Binders run in form order. Several of them read other dropdowns' current text, so
            // learning mode, intake and category are bound before the programme list that filters
            // on them.
            bindDateOfRequest();
            bindLearningMode();
            bindMethodOfTeaching();
            // Prefilling the new intake fires its watcher. The watcher rebinds the structure
            // intake and asks the activity for the programmes offered for that intake.
            bindNewIntake();


            // An empty argument applies only the stored structure intakes; the new-intake watcher
            // calls it again with the chosen intake name.
            bindProgrammeStructureIntake("");
            bindProgramCategory();
            bindProgramSubCategory();
            // No programme list exists yet, so at this point bindProgram only installs its
            // watcher. The list and the saved programme are applied when
            // setArticulationProgramValues calls it again.
            bindProgram();
            // Year of programme and campus likewise wait for programChangeResponse, which only
            // setProgramChangeValues supplies.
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

            // The RPL, bursary and NDP switches are bound before the payment section, because the
            // payment-of-fee list is filtered on the bursary switch's state.
            bindRPLAndBursaryDetails();
            bindAddModuleExemptionRequest();

            bindPaymentDetails();
            bindDebitOrderDetails();
            bindBursaryCompanyDetails();
            bindBursaryPercentageDetails();
            bindGuardianOrParentDetails();
            bindOtherDetails();

            // Saving validates the whole form first; see saveRegistrationData.
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Disabling the button first stops a double tap from sending the request
                        // twice. postDelayEnableView re-enables it two seconds later, whether or
                        // not saving succeeded.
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
     * Re-enables a view 2000 ms after it was disabled. A view that is already enabled is left
     * alone, and nothing is scheduled for it.
     */
    private void postDelayEnableView(View view) {
        try {
            if (!view.isEnabled()) {
                // A Handler built without a Looper uses the calling thread's Looper. Here that is
                // the main thread running the click, so setEnabled runs on the UI thread.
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

    /**
     * Shows today's date by default and opens a date picker with a maximum date on tap. After
     * completed pre-registration, the saved request date replaces the default.
     */
    private void bindDateOfRequest() {
        try {
            EditText etDateOfRequest = rootView.findViewById(R.id.etDateOfRequest);

            // The dd-MMM-yyyy pattern formats with the device locale, so the month abbreviation
            // follows the phone's language.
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
                    // A missing saved date becomes the text null here and is passed to
                    // Utils.isaNull before it is used.
                    String dataOfRequest = "" + dbaData.get(0).getDateOfRequest();
                    if(!Utils.isaNull(dataOfRequest)) {
                        if (dataOfRequest.length() > 0) {
                            // The saved value joins date and time with a T. Replacing the T, and a
                            // midnight time, with spaces leaves the date in front before it goes
                            // to DateUtils.getLabelDate with the yyyy-MM-dd pattern.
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

    /**
     * Lists the learning modes and preselects the student's current mode, which a saved DBA choice
     * can override. On every change it shows or hides the registration-to-tuition row and rebuilds
     * the lists that depend on the mode.
     */
    private void bindLearningMode() {
        try {
            LinearLayout llRegistrationToTuitions = rootView.findViewById(R.id.llRegistrationToTuitions);
            MaterialTextView tvLearningModeDD = rootView.findViewById(R.id.tvLearningModeDD);

            if (moduleResponse.getReglearningmode() != null) {
                List<Reglearningmode> reglearningmodeList = moduleResponse.getReglearningmode();
                ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();

                for (int i = 0; i < reglearningmodeList.size(); i++) {
                    generalListItemModels.add(new GeneralListItemModel(i, reglearningmodeList.get(i).getName()));
                }

                // The list is sorted. Fewer than 15 modes open in a popup, 15 or more open the
                // list screen (see setDropdownOnClickListener).
                setDropdownOnClickListener("Learning Mode", tvLearningModeDD, generalListItemModels, true, false);
            }

            // This watcher is added even when the mode list is missing, so the tuition row still
            // follows whatever text the field receives.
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

                        // Only the mode whose code is DIST, ignoring case, shows the
                        // registration-to-tuition question. When the text matches no mode the
                        // lookup returns null, this call throws, and the catch skips both rebinds
                        // below.
                        if(getSelectedLearningMode().getCode().equalsIgnoreCase("DIST")) {
                            llRegistrationToTuitions.setVisibility(View.VISIBLE);
                            bindRegistrationToTuition();
                        }else{
                            llRegistrationToTuitions.setVisibility(View.GONE);
                        }

                        // The programme list and the payment plans are both filtered by the
                        // selected mode, so both are rebuilt on every change.
                        bindProgram();
                        bindPaymentPlanData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Preselects the student's current mode by id. The DBA block after it runs later, so
            // after completed pre-registration the saved choice wins.
            if(moduleResponse.getStudentInfo() != null){
                if(moduleResponse.getReglearningmode() != null){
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
     * Maps the dropdown's text back to a mode by case-insensitive name, and the first match wins.
     * It returns null when nothing matches, when the list is missing, or on any error.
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

    /**
     * Offers a fixed Yes/No choice. It runs again each time the mode becomes DIST, which replaces
     * the click listener with an identical one and reapplies the saved answer.
     */
    private void bindRegistrationToTuition() {
        try {
            MaterialTextView tvRegistrationToTuitionsDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);

            ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
            generalListItemModels.add(new GeneralListItemModel(1, "Yes"));
            generalListItemModels.add(new GeneralListItemModel(2, "No"));

            setDropdownOnClickListener("Registration to Tuition", tvRegistrationToTuitionsDD, generalListItemModels, true, false);

            if(activity.isCompletedPreRegistration()){
                if(moduleResponse.getDbaData() != null) {
                    List<DBAData> dbaData = moduleResponse.getDbaData();
                    String registeredToTuition = "" + dbaData.get(0).getRegisteredToTuition();
                    // Saved values y and n, in any case, become Yes and No; any other value that
                    // is not null is shown as it stands.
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
     * Returns the first letter upper-cased, so Yes gives Y and No gives N. Empty text makes
     * substring throw, and the catch returns an empty string.
     */
    private String getSelectedRegistrationToTuition() {
        try {
            MaterialTextView tvRegistrationToTuitionsDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);
            String selectedRegistrationToTuitionText = tvRegistrationToTuitionsDD.getText().toString();

            return selectedRegistrationToTuitionText.substring(0, 1).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same pattern as learning mode: first the student's current method, by id. After completed
     * pre-registration, the DBA record's new method id overrides it.
     */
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
                        // The saved choice comes from the NewMethodOfTeachingId field, not from
                        // the field that the student summary uses.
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
     * Maps the dropdown's text back to a method of teaching by case-insensitive name; returns null
     * when nothing matches.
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

    /**
     * Lists the assessment intakes and prefills the student's intake or the saved DBA intake. On
     * every change it rebinds the structure intake and requests the programmes offered for the
     * chosen intake.
     */
    private void bindNewIntake() {
        try {
            MaterialTextView ddNewIntake = rootView.findViewById(R.id.tvNewIntakeDD);
            if (moduleResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> list = moduleResponse.getAssessmentIntake();
                final ArrayList<GeneralListItemModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    modelArrayList.add(new GeneralListItemModel(i, list.get(i).getIntake()));
                }
                // isSortData is false, so the intakes stay in the order the server sent them.
                setDropdownOnClickListener("New Intake", ddNewIntake, modelArrayList, false, false);
                ddNewIntake.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // The chosen intake's name is passed on, so the structure intake
                            // follows the new intake.
                            bindProgrammeStructureIntake(ddNewIntake.getText().toString());
                            AssessmentIntake intakeYear = getAssessmentIntake();
                            String assessmentIntakeId = "";
                            if (intakeYear != null) {
                                assessmentIntakeId = intakeYear.getIntakeId();
                            }
                            // The old intake programme id is sent as an empty string when there is
                            // no student list, or when the id is null or the text null.
                            String oldIntakeProgramId = (moduleResponse.getStudentInfo() != null
                                    && moduleResponse.getStudentInfo().get(0).getOldIntakeProgramId() != null
                                    && !moduleResponse.getStudentInfo().get(0).getOldIntakeProgramId().equalsIgnoreCase("null")) ? moduleResponse.getStudentInfo().get(0).getOldIntakeProgramId() : "";
                            // The activity fetches the programme list; its answer comes back
                            // through setArticulationProgramValues, which rebuilds the programme
                            // dropdown.
                            activity.getProgramDDLValues(oldIntakeProgramId, assessmentIntakeId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Setting pre-registration value from DB
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getAssessmentIntake() != null) {
                StudentInfo item = moduleResponse.getStudentInfo().get(0);
                // Adding an empty string turns a null id into the text null, which matches no
                // intake id unless an id is literally null.
                String newIntakeId = item.getIntakeId() + "";
                if (newIntakeId.length() > 0) {
                    for (AssessmentIntake intake : moduleResponse.getAssessmentIntake()) {
                        if (intake.getIntakeId().equalsIgnoreCase(newIntakeId)) {
                            ddNewIntake.setText(intake.getIntake());
                            break;
                        }
                    }
                }
            }


            // Setting value from DB
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getAssessmentIntake() != null) {
                DBAData item = moduleResponse.getDbaData().get(0);
                String newIntake = item.getIntake() + "";
                if (newIntake.length() > 0) {
                    // The saved intake is shown as stored text, not looked up by id, and the field
                    // is locked. Setting it still fires the watcher above, so the programmes for
                    // the saved intake are requested.
                    ddNewIntake.setText(newIntake);
                    ddNewIntake.setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the new-intake text back to an intake by case-insensitive name; returns null when
     * nothing matches.
     */
    private AssessmentIntake getAssessmentIntake() {
        try {
            MaterialTextView ddNewIntake = rootView.findViewById(R.id.tvNewIntakeDD);
            String value = ddNewIntake.getText().toString();
            if (moduleResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> list = moduleResponse.getAssessmentIntake();
                for (int i = 0; i < list.size(); i++) {
                    if (value.equalsIgnoreCase(list.get(i).getIntake())) {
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
     * Sets the programme structure intake from up to three sources, applied in turn so each later
     * one overwrites the earlier: the student's structure intake id, the saved DBA text after
     * completed pre-registration, and finally the intake passed in. Whichever source applies also
     * locks the field.
     */
    private void bindProgrammeStructureIntake(String newIntake) {
        try {
            MaterialTextView ddProgrammeStructureIntake = rootView.findViewById(R.id.tvProgrammeStructureIntakeDD);
            if (moduleResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> list = moduleResponse.getAssessmentIntake();
                final ArrayList<GeneralListItemModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    modelArrayList.add(new GeneralListItemModel(i, list.get(i).getIntake()));
                }
                // The intakes stay in server order here too.
                setDropdownOnClickListener("Program Structure Intake", ddProgrammeStructureIntake, modelArrayList, false, false);
            }

            // Setting pre-registration value from DB
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getAssessmentIntake() != null) {
                StudentInfo item = moduleResponse.getStudentInfo().get(0);
                String structureIntake = item.getStructureIntake() + "";
                if (structureIntake.length() > 0) {
                    for (AssessmentIntake intake : moduleResponse.getAssessmentIntake()) {
                        if (intake.getIntakeId().equalsIgnoreCase(structureIntake)) {
                            ddProgrammeStructureIntake.setText(intake.getIntake());
                            // Once it is filled from the record the field is disabled, so the user
                            // cannot pick another structure intake.
                            ddProgrammeStructureIntake.setEnabled(false);
                            break;
                        }
                    }
                }
            }

            // Setting value from DB
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getAssessmentIntake() != null) {
                DBAData item = moduleResponse.getDbaData().get(0);
                String strcturIntake = item.getStrctureIntake() + "";
                if (strcturIntake.length() > 0) {
                    ddProgrammeStructureIntake.setText(strcturIntake);
                    ddProgrammeStructureIntake.setEnabled(false);
                }
            }

            // Setting Programme Structure Intake from the selected new intake
            if (newIntake != null && !newIntake.equals("") && !newIntake.equalsIgnoreCase("null")) {
                for (AssessmentIntake intake : moduleResponse.getAssessmentIntake()) {
                    if (intake.getIntake().equalsIgnoreCase(newIntake)) {
                        ddProgrammeStructureIntake.setText(intake.getIntake());
                        ddProgrammeStructureIntake.setEnabled(false);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the programme categories and prefills the saved one. On change, it clears sub-category
     * and programme and then rebuilds both lists for the new category.
     */
    private void bindProgramCategory() {
        try {
            MaterialTextView ddProgrammeCategory = rootView.findViewById(R.id.tvProgrammeCategoryDD);
            if (moduleResponse.getProgramcategory() != null) {
                List<Programcategory> list = moduleResponse.getProgramcategory();
                final ArrayList<GeneralListItemModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    modelArrayList.add(new GeneralListItemModel(i, list.get(i).getName()));
                }
                setDropdownOnClickListener("Programme Category", ddProgrammeCategory, modelArrayList, true, false);
            }

            ddProgrammeCategory.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    MaterialTextView ddProgrammeSubCategory = rootView.findViewById(R.id.tvProgrammeSubCategoryDD);
                    MaterialTextView ddProgrammeType = rootView.findViewById(R.id.tvProgrammeTypeDD);
                    // Clearing the sub-category fires its watcher, which rebuilds the programme
                    // list. Clearing the programme fires the programme watcher, which empties year
                    // and campus and requests programme-change data for an empty id.
                    ddProgrammeSubCategory.setText("");
                    ddProgrammeType.setText("");
                    // Rebinding narrows the sub-category choices to the new category, then the
                    // programme list is filtered again.
                    bindProgramSubCategory();
                    bindProgram();
                }
            });

            // Setting value from DB
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getProgramcategory() != null) {
                DBAData item = moduleResponse.getDbaData().get(0);
                String programmeCategoryId = item.getProgramCategoryId() + "";
                if (programmeCategoryId.length() > 0) {
                    for (Programcategory item1 : moduleResponse.getProgramcategory()) {
                        if (item1.getId().equalsIgnoreCase(programmeCategoryId)) {
                            ddProgrammeCategory.setText(item1.getName());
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
     * Maps the category text back to a category by case-insensitive name; returns null when
     * nothing matches.
     */
    private Programcategory getProgramCategory() {
        try {
            MaterialTextView ddProgrammeCategory = rootView.findViewById(R.id.tvProgrammeCategoryDD);
            String value = ddProgrammeCategory.getText().toString();
            if (moduleResponse.getProgramcategory() != null) {
                List<Programcategory> list = moduleResponse.getProgramcategory();
                for (int i = 0; i < list.size(); i++) {
                    if (value.equalsIgnoreCase(list.get(i).getName())) {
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
     * Builds the sub-category list for the selected category. With no category selected, every
     * sub-category is listed; otherwise only those whose DataId equals the category's id, compared
     * case-sensitively.
     */
    private void bindProgramSubCategory() {
        try {
            MaterialTextView ddProgrammeSubCategory = rootView.findViewById(R.id.tvProgrammeSubCategoryDD);
            Programcategory programcategory = getProgramCategory();
            String programCategoryId = (programcategory != null) ? programcategory.getId() : "";

            if (moduleResponse.getDnpsubprogramcategory() != null) {
                List<Dnpsubprogramcategory> list = moduleResponse.getDnpsubprogramcategory();
                final ArrayList<GeneralListItemModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (programCategoryId.equals("")) {
                        modelArrayList.add(new GeneralListItemModel(i, list.get(i).getName()));
                    } else {
                        // For example, with category id 4 a sub-category with DataId 4 is listed
                        // and one with DataId 5 is left out.
                        if (list.get(i).getDataId().equals(programCategoryId)) {
                            modelArrayList.add(new GeneralListItemModel(i, list.get(i).getName()));
                        }
                    }
                }
                setDropdownOnClickListener("Programme Sub Category", ddProgrammeSubCategory, modelArrayList, true, false);
            }

            if (subCategoryWatcher != null) {
                ddProgrammeSubCategory.removeTextChangedListener(subCategoryWatcher);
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
                    // Any sub-category change, clearing included, rebuilds the programme list with
                    // the new filter.
                    bindProgram();
                }
            };
            ddProgrammeSubCategory.addTextChangedListener(subCategoryWatcher);

            // Setting value from DB
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getDnpsubprogramcategory() != null) {
                DBAData item = moduleResponse.getDbaData().get(0);
                String programSubCategoryId = item.getProgramSubCategoryId() + "";
                if (programSubCategoryId.length() > 0) {
                    for (Dnpsubprogramcategory item1 : moduleResponse.getDnpsubprogramcategory()) {
                        if (item1.getId().equalsIgnoreCase(programSubCategoryId)) {
                            ddProgrammeSubCategory.setText(item1.getName());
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
     * Maps the sub-category text back to an entry by case-insensitive name; returns null when
     * nothing matches.
     */
    private Dnpsubprogramcategory getProgramSubCategory() {
        try {
            MaterialTextView ddProgrammeSubCategory = rootView.findViewById(R.id.tvProgrammeSubCategoryDD);
            String value = ddProgrammeSubCategory.getText().toString();
            if (moduleResponse.getDnpsubprogramcategory() != null) {
                List<Dnpsubprogramcategory> list = moduleResponse.getDnpsubprogramcategory();
                for (int i = 0; i < list.size(); i++) {
                    if (value.equalsIgnoreCase(list.get(i).getName())) {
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
     * Rebuilds the programme dropdown from articulationProgramResponse, keeping only programmes
     * that match each selected filter: learning mode, category and sub-category. A filter with no
     * selection lets every programme through on that criterion.
     */
    private void bindProgram() {
        try {
            MaterialTextView ddProgramme = rootView.findViewById(R.id.tvProgrammeTypeDD);
            Reglearningmode reglearningmode = getSelectedLearningMode();
            Programcategory programcategory = getProgramCategory();
            Dnpsubprogramcategory dnpsubprogramcategory = getProgramSubCategory();

            String learningModeId = (reglearningmode != null) ? reglearningmode.getId() : "";
            String programCategoryId = (programcategory != null) ? programcategory.getId() : "";
            String programSubCategoryId = (dnpsubprogramcategory != null) ? dnpsubprogramcategory.getId() : "";

            if (articulationProgramResponse != null && articulationProgramResponse.getProgramDDL() != null) {
                List<ArticulationProgram> list = articulationProgramResponse.getProgramDDL();
                final ArrayList<GeneralListItemModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    modelArrayList.add(new GeneralListItemModel(i, list.get(i).getProgram()));
                    // Drop the entry again if it fails any of the selected filters
                    if (!learningModeId.equals("") && !list.get(i).getLearningModeId().equals(learningModeId)) {
                        // For example, with learning mode id 2 selected, a programme whose
                        // learning mode id is 3 is removed here. These ids are compared with
                        // case-sensitive equals, unlike the name lookups elsewhere.
                        modelArrayList.remove(modelArrayList.size() - 1);
                    } else if (!programCategoryId.equals("") && !list.get(i).getProgramCategoryId().equals(programCategoryId)) {
                        modelArrayList.remove(modelArrayList.size() - 1);
                    } else if (!programSubCategoryId.equals("") && !list.get(i).getProgramSubCategoryId().equals(programSubCategoryId)) {
                        modelArrayList.remove(modelArrayList.size() - 1);
                    }
                }
                // Programmes are sorted, and the list uses the popup or the list screen depending
                // on its length.
                setDropdownOnClickListener("Programme", ddProgramme, modelArrayList, true, false);
            }

            if (programmeWatcher != null) {
                ddProgramme.removeTextChangedListener(programmeWatcher);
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
                        MaterialTextView ddYearOfProgramme = rootView.findViewById(R.id.tvYearOfProgrammeDD);
                        MaterialTextView ddCampus = rootView.findViewById(R.id.tvCampusDD);
                        // A new programme makes the year and campus chosen for the previous
                        // programme meaningless, so both are emptied.
                        ddYearOfProgramme.setText("");
                        ddCampus.setText("");
                        ArticulationProgram articulationProgram = getProgram();
                        String programId = "";
                        if (articulationProgram != null) {
                            programId = articulationProgram.getProgramId();
                        }
                        // An empty id is sent when the text matches no programme. The activity's
                        // answer returns through setProgramChangeValues, which rebinds year,
                        // campus and the exemption modules.
                        activity.getProgramChangeValues(programId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            ddProgramme.addTextChangedListener(programmeWatcher);

            // Setting value from DB
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null
                    && articulationProgramResponse != null && articulationProgramResponse.getProgramDDL() != null) {
                DBAData item = moduleResponse.getDbaData().get(0);
                String programId = item.getProgramId() + "";
                if (programId.length() > 0) {
                    for (ArticulationProgram item1 : articulationProgramResponse.getProgramDDL()) {
                        if (item1.getProgramId().equalsIgnoreCase(programId)) {
                            ddProgramme.setText(item1.getProgram());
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
     * Maps the programme text back to a programme by case-insensitive name; returns null when
     * nothing matches or no list has arrived yet.
     */
    private ArticulationProgram getProgram() {
        try {
            MaterialTextView ddProgramme = rootView.findViewById(R.id.tvProgrammeTypeDD);
            String value = ddProgramme.getText().toString();
            if (articulationProgramResponse != null && articulationProgramResponse.getProgramDDL() != null) {
                List<ArticulationProgram> list = articulationProgramResponse.getProgramDDL();
                for (int i = 0; i < list.size(); i++) {
                    if (value.equalsIgnoreCase(list.get(i).getProgram())) {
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
     * Lists the years for the chosen programme. It preselects the student's current year and then
     * any saved year; both are matched by year text, not by id.
     */
    private void bindYearOfProgram() {
        try {
            MaterialTextView ddYearOfProgramme = rootView.findViewById(R.id.tvYearOfProgrammeDD);
            if (programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                List<YearOfProgram> list = programChangeResponse.getYearOfProgramDDL();
                final ArrayList<GeneralListItemModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    modelArrayList.add(new GeneralListItemModel(i, list.get(i).getYearOfProgram()));
                }
                setDropdownOnClickListener("Year of Programme", ddYearOfProgramme, modelArrayList, true, false);
            }

            // Setting pre-registration value from DB
            if (moduleResponse.getStudentInfo() != null
                    && programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                StudentInfo item = moduleResponse.getStudentInfo().get(0);
                String yearOfProgram = item.getYearOfProgram() + "";
                if (yearOfProgram.length() > 0) {
                    for (YearOfProgram item1 : programChangeResponse.getYearOfProgramDDL()) {
                        if (item1.getYearOfProgram().equalsIgnoreCase(yearOfProgram)) {
                            ddYearOfProgramme.setText(item1.getYearOfProgram());
                            // Applies the normal background and removes compound drawables, as the
                            // picker result handler does, so a prefilled value never keeps an
                            // error look.
                            ddYearOfProgramme.setBackgroundResource(R.drawable.edit_text_spinner_background);
                            ddYearOfProgramme.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            break;
                        }
                    }
                }
            }

            // Setting value from DB
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null
                    && programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                DBAData item = moduleResponse.getDbaData().get(0);
                String yearOfProgram = item.getYearOfProgram() + "";
                if (yearOfProgram.length() > 0) {
                    for (YearOfProgram item1 : programChangeResponse.getYearOfProgramDDL()) {
                        if (item1.getYearOfProgram().equalsIgnoreCase(yearOfProgram)) {
                            ddYearOfProgramme.setText(item1.getYearOfProgram());
                            ddYearOfProgramme.setBackgroundResource(R.drawable.edit_text_spinner_background);
                            ddYearOfProgramme.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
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
     * Maps the year text back to a year entry by case-insensitive match; returns null when nothing
     * matches.
     */
    private YearOfProgram getYearOfProgram() {
        try {
            MaterialTextView ddYearOfProgramme = rootView.findViewById(R.id.tvYearOfProgrammeDD);
            String value = ddYearOfProgramme.getText().toString();
            if (programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                List<YearOfProgram> list = programChangeResponse.getYearOfProgramDDL();
                for (int i = 0; i < list.size(); i++) {
                    if (value.equalsIgnoreCase(list.get(i).getYearOfProgram())) {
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
     * Lists the campuses for the chosen programme, then prefills the student's campus and, after
     * completed pre-registration, the saved campus.
     */
    private void bindCampus() {
        try {
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            if (programChangeResponse != null) {
                if (programChangeResponse.getCampusDDL() != null) {
                    List<Campus> campuses = programChangeResponse.getCampusDDL();
                    ArrayList<GeneralListItemModel> items = new ArrayList<>();
                    for (int i = 0; i < campuses.size(); i++)
                        items.add(new GeneralListItemModel(i, campuses.get(i).getCampusName()));

                    setDropdownOnClickListener("Campus", tvCampusDD, items, true, false);
                }
            }

            if (moduleResponse.getStudentInfo() != null && programChangeResponse != null) {
                if (programChangeResponse.getCampusDDL() != null) {
                    // Campuses are matched by name, ignoring case, because both records hold a
                    // campus name rather than an id.
                    String campusName = "" + moduleResponse.getStudentInfo().get(0).getCampusName();
                    if (campusName.length() > 0) {
                        List<Campus> campuses = programChangeResponse.getCampusDDL();
                        for (Campus campus : campuses) {
                            if (campus.getCampusName().equalsIgnoreCase(campusName)) {
                                tvCampusDD.setText(campus.getCampusName());
                                tvCampusDD.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                tvCampusDD.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                break;
                            }
                        }
                    }
                }
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null) {
                if (programChangeResponse != null) {
                    if (programChangeResponse.getCampusDDL() != null) {
                        String campusName = "" + moduleResponse.getDbaData().get(0).getCampusName();
                        if (campusName.length() > 0) {
                            List<Campus> campuses = programChangeResponse.getCampusDDL();
                            for (Campus campus : campuses) {
                                if (campus.getCampusName().equalsIgnoreCase(campusName)) {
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
     * Maps the campus text back to a campus by name. When nothing matches it returns null, and
     * saving then sends an empty campus id.
     */
    private Campus getCampus() {
        try {
            String campusName = ((MaterialTextView) rootView.findViewById(R.id.tvCampusDD)).getText().toString();
            if (programChangeResponse != null) {
                if (programChangeResponse.getCampusDDL() != null) {
                    List<Campus> campuses = programChangeResponse.getCampusDDL();
                    for (int i = 0; i < campuses.size(); i++)
                        if (campusName.equalsIgnoreCase(campuses.get(i).getCampusName()))
                            return campuses.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the student types and prefills the current and the saved type.
     */
    private void bindStudentType() {
        try {
            MaterialTextView tvStudentTypeDD = rootView.findViewById(R.id.tvStudentTypeDD);

            if (moduleResponse.getRegstudenttype() != null) {
                List<Regstudenttype> regstudenttypes = moduleResponse.getRegstudenttype();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < regstudenttypes.size(); i++)
                    items.add(new GeneralListItemModel(i, regstudenttypes.get(i).getName()));

                setDropdownOnClickListener("Student Type", tvStudentTypeDD, items, true, false);
            }

            if (moduleResponse.getStudentInfo() != null) {
                if (moduleResponse.getRegstudenttype() != null) {
                    // The student record's type value is compared with each type's id.
                    String studentTypeId = "" + moduleResponse.getStudentInfo().get(0).getStudentType();
                    if (studentTypeId.length() > 0) {
                        List<Regstudenttype> regstudenttypes = moduleResponse.getRegstudenttype();
                        for (Regstudenttype regstudenttype : regstudenttypes) {
                            if (regstudenttype.getId().equalsIgnoreCase(studentTypeId)) {
                                tvStudentTypeDD.setText(regstudenttype.getName());
                                break;
                            }
                        }
                    }
                }
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null) {
                if (moduleResponse.getRegstudenttype() != null) {
                    // The saved DBA value is compared with each type's name rather than its id.
                    String studentTypeId = "" + moduleResponse.getDbaData().get(0).getStudentType();
                    if (studentTypeId.length() > 0) {
                        List<Regstudenttype> regstudenttypes = moduleResponse.getRegstudenttype();
                        for (Regstudenttype regstudenttype : regstudenttypes) {
                            if (regstudenttype.getName().equalsIgnoreCase(studentTypeId)) {
                                tvStudentTypeDD.setText(regstudenttype.getName());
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
     * Maps the student-type text back to a type by case-insensitive name; returns null when
     * nothing matches.
     */
    private Regstudenttype getStudentType() {
        try {
            String studentTypeId = ((MaterialTextView) rootView.findViewById(R.id.tvStudentTypeDD)).getText().toString();
            if (moduleResponse.getRegstudenttype() != null) {
                List<Regstudenttype> regstudenttypes = moduleResponse.getRegstudenttype();
                for (int i = 0; i < regstudenttypes.size(); i++)
                    if (studentTypeId.equalsIgnoreCase(regstudenttypes.get(i).getName()))
                        return regstudenttypes.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the titles and prefills the one whose DataId equals the SR student record's prefix id.
     */
    private void bindTitle() {
        try {
            MaterialTextView tvTitleDD = rootView.findViewById(R.id.tvTitleDD);

            if (moduleResponse.getTitle() != null) {
                List<Title> titles = moduleResponse.getTitle();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < titles.size(); i++)
                    items.add(new GeneralListItemModel(i, titles.get(i).getDataName()));

                setDropdownOnClickListener("Title", tvTitleDD, items, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null) {
                if (moduleResponse.getTitle() != null) {
                    String prefixId = "" + moduleResponse.getSrStudentInfo().get(0).getPrefixId();
                    if (prefixId.length() > 0) {
                        List<Title> titles = moduleResponse.getTitle();
                        for (Title title : titles) {
                            if (title.getDataId().equalsIgnoreCase(prefixId)) {
                                tvTitleDD.setText(title.getDataName());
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
     * Maps the title text back to a title by case-insensitive DataName; saving sends its DataId.
     */
    private Title getTitle() {
        try {
            String dataName = ((MaterialTextView) rootView.findViewById(R.id.tvTitleDD)).getText().toString();
            if (moduleResponse.getTitle() != null) {
                List<Title> titles = moduleResponse.getTitle();
                for (int i = 0; i < titles.size(); i++)
                    if (dataName.equalsIgnoreCase(titles.get(i).getDataName()))
                        return titles.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hooks up the surname, first name and calling name inputs, and prefills them from the SR
     * student record unless a value is null or the text null. The initials are derived from the
     * first name.
     */
    private void bindStudentDetails() {
        try {
            etRISurname = rootView.findViewById(R.id.tvSurname);
            etRIFirstName = rootView.findViewById(R.id.tvFirstName);
            etRIInitial = rootView.findViewById(R.id.tvInitial);
            etRICallingName = rootView.findViewById(R.id.tvCallingName);

            Utils.editTextOnTouchFocusable(context, etRISurname);
            Utils.etTextChangeListenerNew(etRISurname);

            Utils.editTextOnTouchFocusable(context, etRIFirstName);
            Utils.etTextChangeListenerNew(etRIFirstName);

            Utils.editTextOnTouchFocusable(context, etRICallingName);
            Utils.etTextChangeListenerNew(etRICallingName);


            if (moduleResponse.getSrStudentInfo() != null) {
                String surname = moduleResponse.getSrStudentInfo().get(0).getSurname();
                if (surname != null) {
                    if (!surname.equalsIgnoreCase("null"))
                        etRISurname.setText(surname);
                }

                String firstName = moduleResponse.getSrStudentInfo().get(0).getFirstName();
                if (firstName != null) {
                    if (!firstName.equalsIgnoreCase("null")) {
                        etRIFirstName.setText(firstName);
                        // Initials are derived right after prefilling, so they match the stored
                        // first name from the start.
                        setInitial(etRIFirstName, etRIInitial);
                    }
                }

                // Recomputes the initials whenever the first name gains or loses focus, so edits
                // show up once the user leaves the field. This listener is only wired when an SR
                // student record exists.
                etRIFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        setInitial(etRIFirstName, etRIInitial);
                    }
                });

                String callingName = moduleResponse.getSrStudentInfo().get(0).getCallingName();
                if (callingName != null)
                    if (!callingName.equalsIgnoreCase("null"))
                        etRICallingName.setText(callingName);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds initials from the words of the text: the first character of each word, upper-cased
     * and followed by a space. For example, "anna marie" gives "A M ", and an empty name gives an
     * empty string. The target field is disabled, so initials are derived, never typed.
     */
    private void setInitial(EditText editText, EditText etRIInitial) {
        try {
            StringBuilder initial = new StringBuilder();
            String[] initials = editText.getText().toString().split(" ");
            for (int i = 0; i < initials.length; i++) {
                // repeated, leading or trailing spaces give empty parts
                if (initials[i].isEmpty())
                    continue;
                initial.append(initials[i].substring(0, 1).toUpperCase() + " ");
            }
            etRIInitial.setText(initial);
            etRIInitial.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the institute regions; only the saved DBA region id, after completed pre-registration,
     * prefills the field.
     */
    private void bindRegion() {
        try {
            MaterialTextView tvRegionDD = rootView.findViewById(R.id.tvRegionDD);

            if (moduleResponse.getInstituteregions() != null) {
                List<Instituteregion> instituteregions = moduleResponse.getInstituteregions();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < instituteregions.size(); i++)
                    items.add(new GeneralListItemModel(i, instituteregions.get(i).getName()));

                setDropdownOnClickListener("Region", tvRegionDD, items, true, false);
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null) {
                if (moduleResponse.getInstituteregions() != null) {
                    String regionId = "" + moduleResponse.getDbaData().get(0).getRegionId();
                    if (regionId.length() > 0) {
                        List<Instituteregion> instituteregions = moduleResponse.getInstituteregions();
                        for (Instituteregion instituteregion : instituteregions) {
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
     * Maps the region text back to a region by case-insensitive name; saving sends its id, or an
     * empty string when nothing matches.
     */
    private Instituteregion getRegion() {
        try {
            String name = ((MaterialTextView) rootView.findViewById(R.id.tvRegionDD)).getText().toString();
            if (moduleResponse.getInstituteregions() != null) {
                List<Instituteregion> instituteregions = moduleResponse.getInstituteregions();
                for (int i = 0; i < instituteregions.size(); i++)
                    if (name.equalsIgnoreCase(instituteregions.get(i).getName()))
                        return instituteregions.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the ID types and prefills the one whose DataId equals the SR student record's
     * ID-number type id.
     */
    private void bindIDType() {
        try {
            MaterialTextView tvIDTypeDD = rootView.findViewById(R.id.tvIDTypeDD);

            if (moduleResponse.getIdtype() != null) {
                List<Idtype> idtypes = moduleResponse.getIdtype();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < idtypes.size(); i++)
                    items.add(new GeneralListItemModel(i, idtypes.get(i).getDataName()));

                setDropdownOnClickListener("Id Type", tvIDTypeDD, items, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null) {
                if (moduleResponse.getIdtype() != null) {
                    String stIdNumberTypeId = "" + moduleResponse.getSrStudentInfo().get(0).getStIdNumberTypeId();
                    if (stIdNumberTypeId.length() > 0) {
                        List<Idtype> idtypes = moduleResponse.getIdtype();
                        for (Idtype idtype : idtypes) {
                            if (idtype.getDataId().equalsIgnoreCase(stIdNumberTypeId)) {
                                tvIDTypeDD.setText(idtype.getDataName());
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
     * Maps the ID-type text back to a type by case-insensitive DataName; saving sends its DataId.
     */
    private Idtype getIdType() {
        try {
            String name = ((MaterialTextView) rootView.findViewById(R.id.tvIDTypeDD)).getText().toString();
            if (moduleResponse.getIdtype() != null) {
                List<Idtype> idtypes = moduleResponse.getIdtype();
                for (int i = 0; i < idtypes.size(); i++)
                    if (name.equalsIgnoreCase(idtypes.get(i).getDataName()))
                        return idtypes.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hooks up the student's ID or passport number and prefills it from the SR student record
     * unless it is null or the text null.
     */
    private void bindIDOrPassportNumber() {
        try {
            etRIIDPassportNumber = rootView.findViewById(R.id.tvIDPassportNumber);

            Utils.editTextOnTouchFocusable(context, etRIIDPassportNumber);
            Utils.etTextChangeListenerNew(etRIIDPassportNumber);

            if (moduleResponse.getSrStudentInfo() != null) {
                String stIDNumber = moduleResponse.getSrStudentInfo().get(0).getStIDNumber();
                if (stIDNumber != null) {
                    if (!stIDNumber.equalsIgnoreCase("null"))
                        etRIIDPassportNumber.setText(stIDNumber);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the genders and prefills the one whose id equals the SR student record's gender value.
     */
    private void bindGender() {
        try {
            MaterialTextView tvGenderDD = rootView.findViewById(R.id.tvGenderDD);

            if (moduleResponse.getGender() != null) {
                List<Gender> genders = moduleResponse.getGender();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < genders.size(); i++)
                    items.add(new GeneralListItemModel(i, genders.get(i).getName()));

                setDropdownOnClickListener("Gender", tvGenderDD, items, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null) {
                if (moduleResponse.getGender() != null) {
                    String gender = "" + moduleResponse.getSrStudentInfo().get(0).getGender();
                    if (gender.length() > 0) {
                        List<Gender> genders = moduleResponse.getGender();
                        for (Gender g : genders) {
                            if (g.getId().equalsIgnoreCase(gender)) {
                                tvGenderDD.setText(g.getName());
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
     * Maps the gender text back to a gender by case-insensitive name; saving sends its id.
     */
    private Gender getGender() {
        try {
            String name = ((MaterialTextView) rootView.findViewById(R.id.tvGenderDD)).getText().toString();
            if (moduleResponse.getGender() != null) {
                List<Gender> genders = moduleResponse.getGender();
                for (int i = 0; i < genders.size(); i++)
                    if (name.equalsIgnoreCase(genders.get(i).getName()))
                        return genders.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Binds the personal-details country. setRegCountryValues calls it again when a new country
     * list arrives.
     */
    private void bindCountry() {
        try {
            MaterialTextView tvCountryDDRequestInfo = rootView.findViewById(R.id.tvCountryDDRequestInfo);

            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> countries = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < countries.size(); i++)
                    items.add(new GeneralListItemModel(i, countries.get(i).getName()));

                // isListForm is true, so the country list always opens the list screen, never the
                // popup, whatever its length.
                setDropdownOnClickListener("Country", tvCountryDDRequestInfo, items, true, true);

            }

            if (moduleResponse.getSrStudentInfo() != null) {
                if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                    String countryId = "" + moduleResponse.getSrStudentInfo().get(0).getSTCountryId();
                    if (countryId.length() > 0) {
                        List<Regcountry> countries = regCountryResponse.getRegCountryDDL();
                        for (Regcountry regcountry : countries) {
                            if (regcountry.getId().equalsIgnoreCase(countryId)) {
                                tvCountryDDRequestInfo.setText(regcountry.getName());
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
     * Maps the country text back to a country by case-insensitive name; saving sends its id as the
     * country of residence.
     */
    private Regcountry getCountry() {
        try {
            String name = ((MaterialTextView) rootView.findViewById(R.id.tvCountryDDRequestInfo)).getText().toString();
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> regcountries = regCountryResponse.getRegCountryDDL();
                for (int i = 0; i < regcountries.size(); i++)
                    if (name.equalsIgnoreCase(regcountries.get(i).getName()))
                        return regcountries.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the nationalities and prefills the one whose id equals the SR student record's
     * nationality id.
     */
    private void bindNationality() {
        try {
            MaterialTextView tvNationalityDD = rootView.findViewById(R.id.tvNationalityDD);

            if (moduleResponse.getRegnationality() != null) {
                List<Regnationality> nationalities = moduleResponse.getRegnationality();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < nationalities.size(); i++)
                    items.add(new GeneralListItemModel(i, nationalities.get(i).getName()));

                setDropdownOnClickListener("Nationality", tvNationalityDD, items, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null) {
                if (moduleResponse.getRegnationality() != null) {
                    String nationalityId = "" + moduleResponse.getSrStudentInfo().get(0).getNationalityId();
                    if (nationalityId.length() > 0) {
                        List<Regnationality> nationalities = moduleResponse.getRegnationality();
                        for (Regnationality nationality : nationalities) {
                            if (nationality.getId().equalsIgnoreCase(nationalityId)) {
                                tvNationalityDD.setText(nationality.getName());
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
     * Maps the nationality text back to an entry by case-insensitive name; returns null when
     * nothing matches.
     */
    private Regnationality getNationality() {
        try {
            String name = ((MaterialTextView) rootView.findViewById(R.id.tvNationalityDD)).getText().toString();
            if (moduleResponse.getRegnationality() != null) {
                List<Regnationality> regnationalities = moduleResponse.getRegnationality();
                for (int i = 0; i < regnationalities.size(); i++)
                    if (name.equalsIgnoreCase(regnationalities.get(i).getName()))
                        return regnationalities.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the citizenship values by DataName and prefills the one whose DataId equals the
     * record's citizenship value, read through getCitezenship.
     */
    private void bindCitizenShip() {
        try {
            MaterialTextView tvCitizenshipDD = rootView.findViewById(R.id.tvCitizenshipDD);
            if (moduleResponse.getCitizenship() != null) {
                List<Citizenship> citizenshipsLst = moduleResponse.getCitizenship();
                ArrayList<GeneralListItemModel> citizenshipsDDL = new ArrayList<>();
                for (int i = 0; i < citizenshipsLst.size(); i++) {
                    citizenshipsDDL.add(new GeneralListItemModel(i, citizenshipsLst.get(i).getDataName()));
                }
                setDropdownOnClickListener("CitizenShip", tvCitizenshipDD, citizenshipsDDL, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getCitizenship() != null) {
                String citizenshipId = "" + moduleResponse.getSrStudentInfo().get(0).getCitezenship();
                if (citizenshipId.length() > 0) {
                    for (Citizenship dd : moduleResponse.getCitizenship()) {
                        if (dd.getDataId().equalsIgnoreCase(citizenshipId)) {
                            tvCitizenshipDD.setText(dd.getDataName());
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
     * Maps the citizenship text back to an entry by case-insensitive DataName; saving sends its
     * DataId.
     */
    private Citizenship getCitizenShip() {
        try {
            String selectedDatName = ((MaterialTextView) rootView.findViewById(R.id.tvCitizenshipDD)).getText().toString();
            if (moduleResponse.getCitizenship() != null) {
                List<Citizenship> citizenshipsLst = moduleResponse.getCitizenship();
                for (int i = 0; i < citizenshipsLst.size(); i++) {
                    if (selectedDatName.equalsIgnoreCase(citizenshipsLst.get(i).getDataName())) {
                        return citizenshipsLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the races and prefills the one whose id equals the SR student record's race id.
     */
    private void bindRace() {
        try {
            MaterialTextView tvRaceDD = rootView.findViewById(R.id.tvRaceDD);
            if (moduleResponse.getRegrace() != null) {
                List<Regrace> raceLst = moduleResponse.getRegrace();
                ArrayList<GeneralListItemModel> raceDDL = new ArrayList<>();
                for (int i = 0; i < raceLst.size(); i++) {
                    raceDDL.add(new GeneralListItemModel(i, raceLst.get(i).getName()));
                }
                setDropdownOnClickListener("Race", tvRaceDD, raceDDL, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getRegrace() != null) {
                String raceId = "" + moduleResponse.getSrStudentInfo().get(0).getRaceId();
                if (raceId.length() > 0) {
                    for (Regrace dd : moduleResponse.getRegrace()) {
                        if (dd.getId().equalsIgnoreCase(raceId)) {
                            tvRaceDD.setText(dd.getName());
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
     * Maps the race text back to an entry by case-insensitive name; saving sends its id.
     */
    private Regrace getRace() {
        try {
            String selectedRace = ((MaterialTextView) rootView.findViewById(R.id.tvRaceDD)).getText().toString();
            if (moduleResponse.getRegrace() != null) {
                List<Regrace> raceLst = moduleResponse.getRegrace();
                for (int i = 0; i < raceLst.size(); i++) {
                    if (selectedRace.equalsIgnoreCase(raceLst.get(i).getName())) {
                        return raceLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Offers a fixed Rural/Urban choice and prefills it from the SR student record.
     */
    private void bindRuralUrban() {
        try {
            MaterialTextView tvRuralOrUrbanDD = rootView.findViewById(R.id.tvRuralOrUrbanDD);
            ArrayList<GeneralListItemModel> ruralURbanDD = new ArrayList<>();
            ruralURbanDD.add(new GeneralListItemModel(1, "Rural"));
            ruralURbanDD.add(new GeneralListItemModel(2, "Urban"));
            setDropdownOnClickListener("Rural or Urban", tvRuralOrUrbanDD, ruralURbanDD, true, false);

            if (moduleResponse.getSrStudentInfo() != null) {
                String ruralUrban = "" + moduleResponse.getSrStudentInfo().get(0).getRuralOrUrban();
                if (ruralUrban.length() > 0 && !ruralUrban.equalsIgnoreCase("null")) {
                    // The saved codes r and u, in any case, become Rural and Urban; any other
                    // value that is not null is shown unchanged.
                    if (ruralUrban.equalsIgnoreCase("r")) {
                        tvRuralOrUrbanDD.setText("Rural");
                    } else if (ruralUrban.equalsIgnoreCase("u")) {
                        tvRuralOrUrbanDD.setText("Urban");
                    } else {
                        tvRuralOrUrbanDD.setText(ruralUrban);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first letter upper-cased, so Rural gives R and Urban gives U. Empty text makes
     * substring throw, and the catch returns an empty string.
     */
    private String getRuralUrban() {
        try {
            String selectedRural = ((MaterialTextView) rootView.findViewById(R.id.tvRuralOrUrbanDD)).getText().toString();
            return selectedRural.substring(0, 1).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Lists the disability statuses and prefills the one whose id equals the record's disability
     * level id.
     */
    private void bindDisablityLevel() {
        try {
            MaterialTextView tvDisabilityLevelDD = rootView.findViewById(R.id.tvDisabilityLevelDD);
            if (moduleResponse.getDisabilitystatus() != null) {
                List<Disabilitystatus> disabilityStatusLst = moduleResponse.getDisabilitystatus();
                ArrayList<GeneralListItemModel> disablityLevelDDL = new ArrayList<>();
                for (int i = 0; i < disabilityStatusLst.size(); i++) {
                    disablityLevelDDL.add(new GeneralListItemModel(i, disabilityStatusLst.get(i).getName()));
                }
                setDropdownOnClickListener("Disablity Level", tvDisabilityLevelDD, disablityLevelDDL, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getDisabilitystatus() != null) {
                String disabilityStatusId = "" + moduleResponse.getSrStudentInfo().get(0).getDisabilityLevelId();
                if (disabilityStatusId.length() > 0) {
                    for (Disabilitystatus dd : moduleResponse.getDisabilitystatus()) {
                        if (dd.getId().equalsIgnoreCase(disabilityStatusId)) {
                            tvDisabilityLevelDD.setText(dd.getName());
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
     * Maps the disability-level text back to a status by case-insensitive name; saving sends its
     * id.
     */
    private Disabilitystatus getDisabilityStatus() {
        try {
            String selectedName = ((MaterialTextView) rootView.findViewById(R.id.tvDisabilityLevelDD)).getText().toString();
            if (moduleResponse.getDisabilitystatus() != null) {
                List<Disabilitystatus> disabilitystatusLst = moduleResponse.getDisabilitystatus();
                for (int i = 0; i < disabilitystatusLst.size(); i++) {
                    if (selectedName.equalsIgnoreCase(disabilitystatusLst.get(i).getName())) {
                        return disabilitystatusLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the disability ratings and prefills the one whose id equals the record's disability
     * rating id.
     */
    private void bindDisablityRating() {
        try {
            MaterialTextView tvDisabilityRatingDD = rootView.findViewById(R.id.tvDisabilityRatingDD);
            if (moduleResponse.getDisabilityratings() != null) {
                List<Disabilityrating> disabilityRatingLst = moduleResponse.getDisabilityratings();
                ArrayList<GeneralListItemModel> listDD = new ArrayList<>();
                for (int i = 0; i < disabilityRatingLst.size(); i++) {
                    listDD.add(new GeneralListItemModel(i, disabilityRatingLst.get(i).getName()));
                }
                setDropdownOnClickListener("Disablity Rating", tvDisabilityRatingDD, listDD, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getDisabilityratings() != null) {
                String disabilityId = "" + moduleResponse.getSrStudentInfo().get(0).getDisabilityRatingId();
                if (disabilityId.length() > 0) {
                    for (Disabilityrating dd : moduleResponse.getDisabilityratings()) {
                        if (dd.getId().equalsIgnoreCase(disabilityId)) {
                            tvDisabilityRatingDD.setText(dd.getName());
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
     * Maps the disability-rating text back to an entry by case-insensitive name; saving sends its
     * id.
     */
    private Disabilityrating getDisabilityRating() {
        try {
            String selectedDisablRating = ((MaterialTextView) rootView.findViewById(R.id.tvDisabilityRatingDD)).getText().toString();
            if (moduleResponse.getDisabilityratings() != null) {
                List<Disabilityrating> disablityRatingLst = moduleResponse.getDisabilityratings();
                for (int i = 0; i < disablityRatingLst.size(); i++) {
                    if (selectedDisablRating.equalsIgnoreCase(disablityRatingLst.get(i).getName())) {
                        return disablityRatingLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the blood groups by DataName and prefills the one whose DataId equals the record's
     * blood group id.
     */
    private void bindBloodGroup() {
        try {
            MaterialTextView tvBloodGroupDD = rootView.findViewById(R.id.tvBloodGroupDD);
            if (moduleResponse.getBloodgroups() != null) {
                List<Bloodgroup> bloodGroupLst = moduleResponse.getBloodgroups();
                ArrayList<GeneralListItemModel> listDD = new ArrayList<>();
                for (int i = 0; i < bloodGroupLst.size(); i++) {
                    listDD.add(new GeneralListItemModel(i, bloodGroupLst.get(i).getDataName()));
                }
                setDropdownOnClickListener("Blood Group", tvBloodGroupDD, listDD, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getBloodgroups() != null) {
                String bloodGroupId = "" + moduleResponse.getSrStudentInfo().get(0).getBloodGroupId();
                if (bloodGroupId.length() > 0) {
                    for (Bloodgroup dd : moduleResponse.getBloodgroups()) {
                        if (dd.getDataId().equalsIgnoreCase(bloodGroupId)) {
                            tvBloodGroupDD.setText(dd.getDataName());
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
     * Maps the blood-group text back to an entry by case-insensitive DataName; saving sends its
     * DataId.
     */
    private Bloodgroup getBloodgroup() {
        try {
            String selectedBloodGroup = ((MaterialTextView) rootView.findViewById(R.id.tvBloodGroupDD)).getText().toString();
            if (moduleResponse.getBloodgroups() != null) {
                List<Bloodgroup> bloodGroupLst = moduleResponse.getBloodgroups();
                for (int i = 0; i < bloodGroupLst.size(); i++) {
                    if (selectedBloodGroup.equalsIgnoreCase(bloodGroupLst.get(i).getDataName())) {
                        return bloodGroupLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the qualifications by DataName and prefills the one whose DataId equals the record's
     * highest qualification id.
     */
    private void bindHighestQualification() {
        try {
            MaterialTextView tvHighestQualificationDD = rootView.findViewById(R.id.tvHighestQualificationDD);
            if (moduleResponse.getReghighestqualification() != null) {
                List<Reghighestqualification> highestQualificationLst = moduleResponse.getReghighestqualification();
                ArrayList<GeneralListItemModel> dllLst = new ArrayList<>();
                for (int i = 0; i < highestQualificationLst.size(); i++) {
                    dllLst.add(new GeneralListItemModel(i, highestQualificationLst.get(i).getDataName()));
                }
                setDropdownOnClickListener("Highest Qualification", tvHighestQualificationDD, dllLst, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getReghighestqualification() != null) {
                String id = "" + moduleResponse.getSrStudentInfo().get(0).getHighestQualificationId();
                if (id.length() > 0) {
                    for (Reghighestqualification dd : moduleResponse.getReghighestqualification()) {
                        if (dd.getDataId().equalsIgnoreCase(id)) {
                            tvHighestQualificationDD.setText(dd.getDataName());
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
     * Maps the qualification text back to an entry by case-insensitive DataName; saving sends its
     * DataId.
     */
    private Reghighestqualification getHighestQualification() {
        try {
            String selectedHighestQualification = ((MaterialTextView) rootView.findViewById(R.id.tvHighestQualificationDD)).getText().toString();
            if (moduleResponse.getReghighestqualification() != null) {
                List<Reghighestqualification> bloodGroupLst = moduleResponse.getReghighestqualification();
                for (int i = 0; i < bloodGroupLst.size(); i++) {
                    if (selectedHighestQualification.equalsIgnoreCase(bloodGroupLst.get(i).getDataName())) {
                        return bloodGroupLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the occupations by DataName and prefills the one whose DataId equals the record's
     * occupation id.
     */
    private void bindOccupation() {
        try {
            MaterialTextView tvOccupationDD = rootView.findViewById(R.id.tvOccupationDD);
            if (moduleResponse.getOccupation() != null) {
                List<Occupation> occupationLst = moduleResponse.getOccupation();
                ArrayList<GeneralListItemModel> dllLst = new ArrayList<>();
                for (int i = 0; i < occupationLst.size(); i++) {
                    dllLst.add(new GeneralListItemModel(i, occupationLst.get(i).getDataName()));
                }
                setDropdownOnClickListener("Occupation", tvOccupationDD, dllLst, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getOccupation() != null) {
                String id = "" + moduleResponse.getSrStudentInfo().get(0).getOccupationId();
                if (id.length() > 0) {
                    for (Occupation dd : moduleResponse.getOccupation()) {
                        if (dd.getDataId().equalsIgnoreCase(id)) {
                            tvOccupationDD.setText(dd.getDataName());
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
     * Maps the occupation text back to an entry by case-insensitive DataName; saving sends its
     * DataId.
     */
    private Occupation getOccupation() {
        try {
            String SelectedOccupation = ((MaterialTextView) rootView.findViewById(R.id.tvOccupationDD)).getText().toString();
            if (moduleResponse.getOccupation() != null) {
                List<Occupation> occupationLst = moduleResponse.getOccupation();
                for (int i = 0; i < occupationLst.size(); i++) {
                    if (SelectedOccupation.equalsIgnoreCase(occupationLst.get(i).getDataName())) {
                        return occupationLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the employment sectors by DataName and prefills the one whose DataId equals the
     * record's employment sector id.
     */
    private void bindEmploymentSector() {
        try {
            MaterialTextView tvEmploymentSectorDD = rootView.findViewById(R.id.tvEmploymentSectorDD);
            if (moduleResponse.getSector() != null) {
                List<Sector> employmentSectorLst = moduleResponse.getSector();
                ArrayList<GeneralListItemModel> dllLst = new ArrayList<>();
                for (int i = 0; i < employmentSectorLst.size(); i++) {
                    dllLst.add(new GeneralListItemModel(i, employmentSectorLst.get(i).getDataName()));
                }
                setDropdownOnClickListener("Employment Sector", tvEmploymentSectorDD, dllLst, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getSector() != null) {
                String id = "" + moduleResponse.getSrStudentInfo().get(0).getEmploymentSectorId();
                if (id.length() > 0) {
                    for (Sector dd : moduleResponse.getSector()) {
                        if (dd.getDataId().equalsIgnoreCase(id)) {
                            tvEmploymentSectorDD.setText(dd.getDataName());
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
     * Maps the employment-sector text back to an entry by case-insensitive DataName; returns null
     * when nothing matches.
     */
    private Sector getEmploymentSector() {
        try {
            String SelectedSector = ((MaterialTextView) rootView.findViewById(R.id.tvEmploymentSectorDD)).getText().toString();
            if (moduleResponse.getSector() != null) {
                List<Sector> employmentSectorLst = moduleResponse.getSector();
                for (int i = 0; i < employmentSectorLst.size(); i++) {
                    if (SelectedSector.equalsIgnoreCase(employmentSectorLst.get(i).getDataName())) {
                        return employmentSectorLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows today's date by default, with a date picker that has a maximum date. Unlike the
     * request date, the saved job date is applied whenever an SR student record exists, without
     * checking pre-registration.
     */
    private void bindJobCommencementDate() {
        try {

            final EditText etJobCommencementDate = rootView.findViewById(R.id.etJobCommencementDate);
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            Date date = new Date();
            etJobCommencementDate.setText("" + formatter.format(date));
            Utils.etTextChangeListenerAegrotat(etJobCommencementDate);

            etJobCommencementDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.showDatePickerDialogWithMaxDate(context, etJobCommencementDate);
                }
            });

            if (moduleResponse.getSrStudentInfo() != null) {
                String dateOfJoining = "" + moduleResponse.getSrStudentInfo().get(0).getJobCommencementDate();
                if (!Utils.isaNull(dateOfJoining) && dateOfJoining.length() > 0) {

                    // Strips the T separator and a midnight time so the date text alone reaches
                    // DateUtils.getLabelDate.
                    dateOfJoining = dateOfJoining.replace("T", " ").replace("00:00:00", " ");

                    //Change Date Format
                    String changedFormat = DateUtils.getLabelDate(dateOfJoining, false, "yyyy-MM-dd", true);
                    etJobCommencementDate.setText(changedFormat);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the job categories and prefills the one whose DataId equals the record's job category
     * id. setJobCategoryValues calls it again with a new list.
     */
    private void bindJobCategory() {
        try {
            MaterialTextView tvJobCategoryDD = rootView.findViewById(R.id.tvJobCategoryDD);
            if (jobCategoryResponse != null && jobCategoryResponse.getJobCategoryDDL() != null) {
                List<Jobcategory> dataLst = jobCategoryResponse.getJobCategoryDDL();
                ArrayList<GeneralListItemModel> dllLst = new ArrayList<>();
                for (int i = 0; i < dataLst.size(); i++) {
                    dllLst.add(new GeneralListItemModel(i, dataLst.get(i).getDataName()));
                }
                // isListForm is true, so job categories always open in the list screen.
                setDropdownOnClickListener("Job Category", tvJobCategoryDD, dllLst, true, true);
            }

            if (moduleResponse.getSrStudentInfo() != null && jobCategoryResponse != null && jobCategoryResponse.getJobCategoryDDL() != null) {
                String id = "" + moduleResponse.getSrStudentInfo().get(0).getJobCategoryId();
                if (id.length() > 0) {
                    for (Jobcategory dd : jobCategoryResponse.getJobCategoryDDL()) {
                        if (dd.getDataId().equalsIgnoreCase(id)) {
                            tvJobCategoryDD.setText(dd.getDataName());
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
     * Maps the job-category text back to an entry by case-insensitive DataName; returns null when
     * nothing matches.
     */
    private Jobcategory getJobCategory() {
        try {
            String SelectedValue = ((MaterialTextView) rootView.findViewById(R.id.tvJobCategoryDD)).getText().toString();
            if (jobCategoryResponse != null && jobCategoryResponse.getJobCategoryDDL() != null) {
                List<Jobcategory> dataLst = jobCategoryResponse.getJobCategoryDDL();
                for (int i = 0; i < dataLst.size(); i++) {
                    if (SelectedValue.equalsIgnoreCase(dataLst.get(i).getDataName())) {
                        return dataLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Offers years of work experience from under a year up to a maximum sent by the server, and
     * prefills the stored count. Every change checks it against the managerial experience.
     */
    private void bindYearsOfWorkExperience() {
        try {
            MaterialTextView tvYearsOfWorkExperienceDD = rootView.findViewById(R.id.tvYearsOfWorkExperienceDD);

            if (moduleResponse.getMaxNoofYear() != null) {
                List<MaxNoofYear> listMaxNoofYear = moduleResponse.getMaxNoofYear();

                ArrayList<GeneralListItemModel> maxNoofYear = new ArrayList<>();
                if (listMaxNoofYear != null && listMaxNoofYear.size() > 0) {
                    // The maximum comes, as text, from the first MaxNoofYear entry and must parse
                    // as an integer. If it does not, the bind stops in the catch and the field
                    // gets no click handler.
                    int maxNoofYears = Integer.parseInt(listMaxNoofYear.get(0).getMaxNoofYear());
                    // One entry per value from 0 to the maximum. For example, with a maximum of 3
                    // the choices are Less Than Year, 1 Year, 2 Years and 3 Years.
                    for (int i = 0; i < maxNoofYears + 1; i = i + 1) {
                        if (i == 0) {
                            maxNoofYear.add(new GeneralListItemModel(i, "Less Than Year"));
                        } else if (i == 1) {
                            maxNoofYear.add(new GeneralListItemModel(i, i + " Year"));
                        } else {
                            maxNoofYear.add(new GeneralListItemModel(i, i + " Years"));
                        }
                    }
                }

                // Opens the popup menu directly, whatever the list length, instead of going
                // through setDropdownOnClickListener, so this list never uses the list screen.
                tvYearsOfWorkExperienceDD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            materialTextView1 = (MaterialTextView) v;
                            UiUtility.selectGeneralListMenuItem(context, materialTextView1, maxNoofYear);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Any change re-checks that managerial experience does not exceed work experience.
            tvYearsOfWorkExperienceDD.addTextChangedListener(new TextWatcher() {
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

            if (moduleResponse.getSrStudentInfo() != null) {
                SrStudentInfo srStudentInfo = moduleResponse.getSrStudentInfo().get(0);

                String yearsOfWorkExperience = srStudentInfo.getYearsOfWorkExperience();
                if (yearsOfWorkExperience != null && yearsOfWorkExperience.length() > 0) {
                    // The stored count is shown in the list's own wording: 0 as Less Than Year, 1
                    // as 1 Year, and larger numbers as n Years.
                    int yearsOfWorkExperienceInt = Integer.parseInt(yearsOfWorkExperience);

                    if (yearsOfWorkExperienceInt == 0) {
                        tvYearsOfWorkExperienceDD.setText("Less Than Year");
                    } else if (yearsOfWorkExperienceInt == 1) {
                        tvYearsOfWorkExperienceDD.setText(yearsOfWorkExperienceInt + " Year");
                    } else {
                        tvYearsOfWorkExperienceDD.setText(yearsOfWorkExperienceInt + " Years");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the label back to a number as text: Less Than Year gives 0 and 5 Years gives 5.
     * Empty text gives an empty string, because splitting it yields a single empty part.
     */
    private String getYearsOfWorkExperience() {
        try {
            MaterialTextView tvYearsOfWorkExperienceDD = rootView.findViewById(R.id.tvYearsOfWorkExperienceDD);

            String yearsOfWorkExperience = tvYearsOfWorkExperienceDD.getText().toString();
            if (yearsOfWorkExperience.equalsIgnoreCase("Less Than Year")) {
                return "0";
            } else {
                return yearsOfWorkExperience.split(" ")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Clears both experience fields, with a message, when managerial experience is greater than
     * work experience. Nothing is checked while either field is empty or while managerial is No
     * Experience.
     */
    private void checkExperienceCondition() {
        try {
            MaterialTextView tvYearsOfWorkExperienceDD = rootView.findViewById(R.id.tvYearsOfWorkExperienceDD);
            MaterialTextView tvYearsOfManagerialExperienceDD = rootView.findViewById(R.id.tvYearsOfManagerialExperienceDD);

            String workExperience = tvYearsOfWorkExperienceDD.getText().toString();
            String managericalExperience = tvYearsOfManagerialExperienceDD.getText().toString();

            if (!workExperience.equals("") && !managericalExperience.equals("") && !managericalExperience.equals("No Experience")) {

                // Work experience under a year allows only managerial experience under a year. For
                // example, work Less Than Year with managerial 1 Year triggers the reset.
                if (workExperience.equalsIgnoreCase("less than year")) {
                    if (!managericalExperience.equalsIgnoreCase("less than year")) {
                        Utils.showDialogWithOkButton(activity, "ManagericalExperience always less than WorkExperience.", false, null);
                        tvYearsOfWorkExperienceDD.setText("");
                        tvYearsOfManagerialExperienceDD.setText("");
                    }
                } else {
                    // Non-digits become spaces and are trimmed, so 12 Years gives 12. Managerial
                    // Less Than Year holds no digits, so parsing it throws and the catch ends the
                    // check with no message; it never exceeds a work count of one or more anyway.
                    int workExp = Integer.parseInt(workExperience.replaceAll("[^\\d]", " ").trim());
                    int maxExp = Integer.parseInt(managericalExperience.replaceAll("[^\\d]", " ").trim());
                    // For example, work 2 Years with managerial 3 Years gives 3 > 2, so both
                    // fields are cleared. Clearing them fires the watchers again, which then stop
                    // at the empty check.
                    if (maxExp > workExp) {
                        Utils.showDialogWithOkButton(activity, "ManagericalExperience always less than WorkExperience.", false, null);
                        tvYearsOfWorkExperienceDD.setText("");
                        tvYearsOfManagerialExperienceDD.setText("");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers years of managerial experience, including No Experience, prefills the stored count,
     * and re-checks it against work experience on every change.
     */
    private void bindYearsOfManagericalExperience() {
        try {
            MaterialTextView tvYearsOfManagerialExperienceDD = rootView.findViewById(R.id.tvYearsOfManagerialExperienceDD);

            if (moduleResponse.getMaxNoofYear() != null) {
                List<MaxNoofYear> listMaxNoofYear = moduleResponse.getMaxNoofYear();

                ArrayList<GeneralListItemModel> maxNoofYear = new ArrayList<>();
                if (listMaxNoofYear != null && listMaxNoofYear.size() > 0) {
                    int maxNoofYears = Integer.parseInt(listMaxNoofYear.get(0).getMaxNoofYear());
                    // This list has one entry more than the work list and its labels are shifted
                    // by one from the loop index. With a maximum of 3 it reads No Experience, Less
                    // Than Year, 1 Year, 2 Years and 3 Years.
                    for (int i = 0; i <= maxNoofYears + 1; i = i + 1) {
                        if (i == 0) {
                            maxNoofYear.add(new GeneralListItemModel(i, "No Experience"));
                        } else if (i == 1) {
                            maxNoofYear.add(new GeneralListItemModel(i, "Less Than Year"));
                        } else if (i == 2) {
                            maxNoofYear.add(new GeneralListItemModel(i, (i - 1) + " Year"));
                        } else {
                            maxNoofYear.add(new GeneralListItemModel(i, (i - 1) + " Years"));
                        }
                    }
                }

                tvYearsOfManagerialExperienceDD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            materialTextView1 = (MaterialTextView) v;
                            UiUtility.selectGeneralListMenuItem(context, materialTextView1, maxNoofYear);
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

            if (moduleResponse.getSrStudentInfo() != null) {
                SrStudentInfo srStudentInfo = moduleResponse.getSrStudentInfo().get(0);

                String yearsOfManageralExperience = "" + srStudentInfo.getManagerialExperience();
                if (yearsOfManageralExperience.length() > 0) {
                    // A stored 0 is shown as Less Than Year, not as No Experience. Both choices
                    // save as 0, so both come back as Less Than Year.
                    int yearsOfManageralExperienceInt = Integer.parseInt(yearsOfManageralExperience);

                    if (yearsOfManageralExperienceInt == 0) {
                        tvYearsOfManagerialExperienceDD.setText("Less Than Year");
                    } else if (yearsOfManageralExperienceInt == 1) {
                        tvYearsOfManagerialExperienceDD.setText(yearsOfManageralExperienceInt + " Year");
                    } else {
                        tvYearsOfManagerialExperienceDD.setText(yearsOfManageralExperienceInt + " Years");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both No Experience and Less Than Year are sent as 0, and n Year or n Years as n.
     */
    private String getYearsOfManagericalExperience() {
        try {
            MaterialTextView tvYearsOfManagerialExperienceDD = rootView.findViewById(R.id.tvYearsOfManagerialExperienceDD);

            String yearsOfManagerialExperience = tvYearsOfManagerialExperienceDD.getText().toString();
            if (yearsOfManagerialExperience.equalsIgnoreCase("Less Than Year") || yearsOfManagerialExperience.equalsIgnoreCase("No Experience")) {
                return "0";
            } else {
                return yearsOfManagerialExperience.split(" ")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Hooks up the reason-for-applying text and, after completed pre-registration, prefills it
     * from the DBA record unless it is null or the text null.
     */
    private void bindReasonForApplying() {
        try {
            etRIReason = (EditText) rootView.findViewById(R.id.tvReason);
            Utils.editTextOnTouchFocusable(context, etRIReason);
            Utils.etTextChangeListenerNew(etRIReason);

            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);

                String reasonForApplication = dbaData.getReasonForApplication();
                if (reasonForApplication != null && !reasonForApplication.equalsIgnoreCase("null")) {
                    etRIReason.setText(reasonForApplication);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRPLAndBursaryDetails() {
        try {
            SwitchCompat swBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
            SwitchCompat swRPLRegistration = rootView.findViewById(R.id.switchRPLRegistration);
            SwitchCompat switchNDPApplication = rootView.findViewById(R.id.switchNDPApplication);

            // The bursary switch's listener is set before the saved values are applied, so
            // switching it on during the prefill also rebuilds the payment-of-fee list to the
            // bursary payers.
            swBursaryRegistration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    bindPaymentOfFee();
                }
            });

            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);

                String rplRegistration = "" + dbaData.getIsRPLRegistration();
                String riApplication = "" + dbaData.getIsNDPApplication();
                String BursaryRegistration = "" + dbaData.getIsBursaryApplication();

                // A saved Y or YES, in any case, turns a switch on; anything else leaves it off.
                if (rplRegistration.equalsIgnoreCase("Y") || rplRegistration.equalsIgnoreCase("YES")) {
                    swRPLRegistration.setChecked(true);
                }
                if (riApplication.equalsIgnoreCase("Y") || riApplication.equalsIgnoreCase("YES")) {
                    switchNDPApplication.setChecked(true);
                }
                if (BursaryRegistration.equalsIgnoreCase("Y") || BursaryRegistration.equalsIgnoreCase("YES")) {
                    swBursaryRegistration.setChecked(true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the saved exemption requests as rows, and lets the add icon append blank rows.
     */
    private void bindAddModuleExemptionRequest() {
        try {
            LinearLayout linearAddModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            ImageView imageViewAddModuleExemptionRequestRowStudent = rootView.findViewById(R.id.imageViewAddModuleExemptionRequestRowStudent);

            if (moduleResponse.getExampModuleList() != null && moduleResponse.getExampModuleList().size() > 0) {
                for (ExampModule model : moduleResponse.getExampModuleList()) {
                    // Saved exemption rows are rebuilt, each with a remove button, in the order
                    // the server lists them.
                    addModuleExemptionRequest(linearAddModuleExemptionRequest, true, model);
                }
            }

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
     * Appends one module-exemption row and wires its dropdowns, its duplicate-module check, its
     * certificate view and upload actions, and an optional remove button. A saved model prefills
     * the row and also decides where the certificate labels open their files.
     */
    private void addModuleExemptionRequest(final LinearLayout linearAddModuleExemptionRequest, boolean addRemoveButton, final ExampModule model) {
        try {
            // Inflated with no parent, so the XML root's layout attributes are ignored and addView
            // gives the row default LinearLayout parameters.
            final View rowView = getLayoutInflater().inflate(R.layout.dba_module_exemption_request, null);
            // The tag marks the row type; validateExcemptionModules only checks children that
            // carry it.
            rowView.setTag(R.id.viewType, "MODULE_EXEMPTION_REQUEST");

            final TextView tvModuleRowNumber = rowView.findViewById(R.id.tvModuleRowNumber);
            final ImageView imageViewRemoveModuleRow = rowView.findViewById(R.id.imageViewRemoveModuleRow);
            final MaterialTextView tvModuleInProgrammeApplyingDD = rowView.findViewById(R.id.tvModuleInProgrammeApplyingDD);
            final MaterialTextView tvModuleNQFLevelDD = rowView.findViewById(R.id.tvModuleNQFLevelDD);
            final MaterialTextView tvCourseCompletedDD = rowView.findViewById(R.id.tvCourseCompletedDD);
            final LinearLayout llCourseCompleted = rowView.findViewById(R.id.llCourseCompleted);
            final MaterialTextView tvYearCompletedDD = rowView.findViewById(R.id.tvYearCompletedDD);
            final EditText etInstitution = rowView.findViewById(R.id.etInstitution);
            final EditText etProgramme = rowView.findViewById(R.id.etProgramme);
            final EditText etModule = rowView.findViewById(R.id.etModule);
            final EditText etPercentageMarksObtained = rowView.findViewById(R.id.etPercentageMarksObtained);

            final MaterialTextView tvCompletionCertificate = rowView.findViewById(R.id.tvCompletionCertificate);
            final MaterialTextView tvTranscriptCertificate = rowView.findViewById(R.id.tvTranscriptCertificate);

            final ImageView ivCompletionCertificate = rowView.findViewById(R.id.ivCompletionCertificate);
            final ImageView ivTranscriptCertificate = rowView.findViewById(R.id.ivTranscriptCertificate);

            Utils.editTextOnTouchFocusable(context, etInstitution);
            Utils.etTextChangeListenerNew(etInstitution);
            Utils.editTextOnTouchFocusable(context, etProgramme);
            Utils.etTextChangeListenerNew(etProgramme);
            Utils.editTextOnTouchFocusable(context, etModule);
            Utils.etTextChangeListenerNew(etModule);
            Utils.editTextOnTouchFocusable(context, etPercentageMarksObtained);
            Utils.etTextChangeListenerModulePercentage(activity, etPercentageMarksObtained);

            // Counted before the row is added, so with two rows present this one becomes Row 3.
            // Removing a row later does not renumber the others; the duplicate check finds the
            // real position through getCurrentRowNumber.
            int rowNumber = linearAddModuleExemptionRequest.getChildCount() + 1;

            tvModuleRowNumber.setText("Row " + rowNumber);
            imageViewRemoveModuleRow.setVisibility(View.GONE);
            // The year-completed part stays hidden until Course Completed is Yes.
            llCourseCompleted.setVisibility(View.GONE);

            bindModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD, rowNumber);
            bindModuleNQFLevel(tvModuleNQFLevelDD);
            bindCourseCompleted(tvCourseCompletedDD, llCourseCompleted);

            if (addRemoveButton) {
                imageViewRemoveModuleRow.setVisibility(View.VISIBLE);
                imageViewRemoveModuleRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearAddModuleExemptionRequest.removeView(rowView);
                    }
                });
            }

            // The row joins the form before the prefill below, so the text changes the prefill
            // makes already run with the row in place.
            linearAddModuleExemptionRequest.addView(rowView);

            if (model != null) {
                etInstitution.setText(model.getClearedFromInstitution());
                etProgramme.setText(model.getClearedProgram());
                etModule.setText(model.getClearedModule());
                // The marks are shown as text, so a missing value shows as null.
                etPercentageMarksObtained.setText("" + model.getMarksObtainedInModule());

                tvModuleInProgrammeApplyingDD.setText(model.getProgramModuleName());
                tvModuleNQFLevelDD.setText(model.getNQFLevel());
                // Setting Yes fires the course-completed watcher, which shows and binds the year
                // list before the year text below is set.
                if (model.getIsCourseCompleted().equalsIgnoreCase("y")) {
                    tvCourseCompletedDD.setText("Yes");
                } else {
                    tvCourseCompletedDD.setText("No");
                }
                tvYearCompletedDD.setText("" + model.getYearModuleCleared());

                String uploadDocumentOriginalName = model.getUploadDocumentOriginalName();
                String trascriptCertificateOriginalName = model.getTrascriptCertificateOriginalName();

                // A file name is shown only when it is present and not the text null; otherwise
                // the label keeps its layout visibility.
                if (uploadDocumentOriginalName != null && !uploadDocumentOriginalName.equals("") && !uploadDocumentOriginalName.equalsIgnoreCase("null")) {
                    tvCompletionCertificate.setVisibility(View.VISIBLE);
                    tvCompletionCertificate.setText(model.getUploadDocumentOriginalName());
                }

                if (trascriptCertificateOriginalName != null && !trascriptCertificateOriginalName.equals("") && !trascriptCertificateOriginalName.equalsIgnoreCase("null")) {
                    tvTranscriptCertificate.setVisibility(View.VISIBLE);
                    tvTranscriptCertificate.setText(model.getTrascriptCertificateOriginalName());
                }
            }

            // For a saved row, the stored path and original name are handed to the activity. For a
            // new row, the label's text is used as a file name in the app's files directory, or in
            // its SMISPics subfolder when ContentType classes it as an image.
            tvCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (model != null) {
                            activity.showOtherMediaFile(model.getFilePath(), model.getUploadDocumentOriginalName());
                        } else {
                            String fileName = tvCompletionCertificate.getText().toString();
                            String ext = ContentType.getContentType(fileName);

                            String folderPath = "";
                            File folder = activity.getFilesDir();
                            if (ContentType.isImageType(ext)) {
                                folder = new File(context.getFilesDir() + "" + File.separator + "SMISPics");
                            }

                            File f = new File(folder, fileName);
                            if (f.exists()) {
                                folderPath = f.getPath();
                            }

                            // viewMedia receives an empty path when that file does not exist.
                            activity.viewMedia(folderPath, "Complete Certificate");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            tvTranscriptCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (model != null) {
                            activity.showOtherMediaFile(model.getTrascriptCertificateFilePath(), model.getTrascriptCertificateOriginalName());
                        } else {
                            String fileName = tvTranscriptCertificate.getText().toString();
                            String ext = ContentType.getContentType(fileName);

                            String folderPath = "";
                            File folder = activity.getFilesDir();
                            if (ContentType.isImageType(ext)) {
                                folder = new File(context.getFilesDir() + "" + File.separator + "SMISPics");
                            }

                            File f = new File(folder, fileName);
                            if (f.exists()) {
                                folderPath = f.getPath();
                            }

                            activity.viewMedia(folderPath, "Transcript Certificate");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Uploading needs a module: its ModuleID is passed so the activity can attach the file
            // to that module. With no module chosen, the user is asked to select one.
            ivCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        RegistrationRequestsExemption moduleInProgrammeApplying = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                        if (moduleInProgrammeApplying != null) {
                            sendOtherDocumentData(ivCompletionCertificate, tvCompletionCertificate, "Completion", moduleInProgrammeApplying.getModuleID());
                        } else {
                            MainApplication.showShortToast(context, "Please select Module..");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The transcript upload works the same way but shows no message when no module is
            // chosen.
            ivTranscriptCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        RegistrationRequestsExemption moduleInProgrammeApplying = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                        if (moduleInProgrammeApplying != null) {
                            sendOtherDocumentData(ivTranscriptCertificate, tvTranscriptCertificate, "Transcript", moduleInProgrammeApplying.getModuleID());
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
     * A pass-through: the activity picks and uploads the file and updates the given icon and
     * label.
     */
    private void sendOtherDocumentData(ImageView imageView, MaterialTextView materialTextView, String uploadType, String slectedCategoryID) {
        try {

            activity.selectAndUploadOtherAttachment(imageView, materialTextView, uploadType, slectedCategoryID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills one row's module dropdown from the exemption list of the chosen programme, and rejects
     * a module already chosen in another row. It does nothing until programChangeResponse has
     * arrived; bindModulePrograms then calls it for every row.
     */
    private void bindModuleInProgrammeApplying(final MaterialTextView tvModuleInProgrammeApplyingDD, final int modulerowNumber) {
        try {
            if (programChangeResponse != null && programChangeResponse.getExemptionsDDL() != null) {
                List<RegistrationRequestsExemption> listModuleInProgrammeApplying = programChangeResponse.getExemptionsDDL();

                ArrayList<GeneralListItemModel> modules = new ArrayList<>();
                for (int i = 0; i < listModuleInProgrammeApplying.size(); i++) {
                    modules.add(new GeneralListItemModel(i, listModuleInProgrammeApplying.get(i).getModuleName()));
                }

                setDropdownOnClickListener("Module In Programme Applying", tvModuleInProgrammeApplyingDD, modules, true, false);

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
                            String txtModule = tvModuleInProgrammeApplyingDD.getText().toString();

                            if (txtModule != null && !txtModule.equalsIgnoreCase(null) && !txtModule.equals("")) {
                                // The row's current position is found through the view itself, so
                                // rows removed above it do not skew the comparison. A duplicate
                                // shows a message and clears the field.
                                if (isAlreadyExistsModule(txtModule, getCurrentRowNumber(R.id.linearAddModuleExemptionRequest, R.id.tvModuleInProgrammeApplyingDD, tvModuleInProgrammeApplyingDD))) {
                                    Utils.showDialogWithOkButton(activity, "Module already existed.", false, null);
                                    tvModuleInProgrammeApplyingDD.setText("");
                                }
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

    //Add Modules in Exemption Request Card
    public boolean isAlreadyExistsModule(String moduleName, int position) {
        try {
            LinearLayout llAddModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            for (int i = 0; i < llAddModuleExemptionRequest.getChildCount(); i++) {
                // Skips the row at position, which is 1-based, so a module only conflicts with
                // other rows; names are compared ignoring case.
                if (position != i + 1) {
                    View view = llAddModuleExemptionRequest.getChildAt(i);
                    MaterialTextView tvModuleInProgrammeApplyingDD = view.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    if (moduleName.equalsIgnoreCase(tvModuleInProgrammeApplyingDD.getText().toString()))
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps the module text back to an exemption entry by case-insensitive module name; returns
     * null before the programme data has arrived.
     */
    private RegistrationRequestsExemption getModuleInProgrammeApplying(MaterialTextView tvModuleInProgrammeApplyingDD) {
        try {
            String moduleName = tvModuleInProgrammeApplyingDD.getText().toString();
            if (programChangeResponse != null && programChangeResponse.getExemptionsDDL() != null) {
                List<RegistrationRequestsExemption> exemptionsList = programChangeResponse.getExemptionsDDL();
                for (int i = 0; i < exemptionsList.size(); i++) {
                    if (moduleName.equalsIgnoreCase(exemptionsList.get(i).getModuleName())) {
                        return exemptionsList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the NQF levels for one row's level dropdown.
     */
    private void bindModuleNQFLevel(MaterialTextView tvModuleNQFLevelDD) {
        try {
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> nqfLevelList = moduleResponse.getReturnnqflevel();
                ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
                for (int i = 0; i < nqfLevelList.size(); i++) {
                    itemList.add(new GeneralListItemModel(i, nqfLevelList.get(i).getDataName()));
                }
                setDropdownOnClickListener("Module NQF Level", tvModuleNQFLevelDD, itemList, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps one row's NQF-level text back to an entry by case-insensitive DataName; returns null
     * when nothing matches.
     */
    private Returnnqflevel getModuleNQFLevel(MaterialTextView tvModuleNQFLevelDD) {
        try {
            String moduleLevel = tvModuleNQFLevelDD.getText().toString();
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> nqflevelList = moduleResponse.getReturnnqflevel();
                for (int i = 0; i < nqflevelList.size(); i++) {
                    if (moduleLevel.equalsIgnoreCase(nqflevelList.get(i).getDataName())) {
                        return nqflevelList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Offers a fixed Yes/No for course completed and shows the year detail only for Yes.
     */
    private void bindCourseCompleted(MaterialTextView tvCourseCompletedDD, LinearLayout linearCourseCompletedDetail) {
        try {
            ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
            itemList.add(new GeneralListItemModel(1, "Yes"));
            itemList.add(new GeneralListItemModel(2, "No"));
            setDropdownOnClickListener("Course Completed", tvCourseCompletedDD, itemList, true, false);

            tvCourseCompletedDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Only Yes, ignoring case, shows the year detail; any other text,
                        // including empty, hides it.
                        if (tvCourseCompletedDD.getText().toString().equalsIgnoreCase("Yes")) {
                            linearCourseCompletedDetail.setVisibility(View.VISIBLE);
                            // The year list is rebuilt from the current year each time the answer
                            // becomes Yes.
                            bindDataOfCourseCompleted(linearCourseCompletedDetail);
                        } else {
                            linearCourseCompletedDetail.setVisibility(View.GONE);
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
     * Returns Y or N from the first letter of the row's answer, or an empty string when it is
     * empty.
     */
    private String getCourseCompleted(MaterialTextView tvCourseCompletedDD) {
        try {
            return (tvCourseCompletedDD.getText().toString().substring(0, 1).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Finds the year field inside the given detail layout, so each row binds its own year field.
     */
    private void bindDataOfCourseCompleted(LinearLayout linearCourseCompletedDetail) {
        try {
            MaterialTextView tvYearCompletedDD = linearCourseCompletedDetail.findViewById(R.id.tvYearCompletedDD);
            bindCourseCompletedYear(tvYearCompletedDD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindCourseCompletedYear(MaterialTextView tvYearCompletedDD) {
        try {
            if (moduleResponse.getFromYearToYearValues() != null) {
                List<FromYearToYearValue> fromYearToYearValues = moduleResponse.getFromYearToYearValues();
                ArrayList<GeneralListItemModel> yearList = new ArrayList<>();
                if (fromYearToYearValues != null && fromYearToYearValues.size() > 0) {
                    // The first FromYearToYearValue entry gives how many years to offer, counting
                    // back from the current year. With 3 in current year C, the choices are C, C-1
                    // and C-2. A value that does not parse stops here and leaves no click handler.
                    int totalItem = Integer.parseInt(fromYearToYearValues.get(0).getFromYearToYearValues());
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    for (int i = 0; i < totalItem; i++) {
                        yearList.add(new GeneralListItemModel(i, "" + (currentYear - i)));
                    }
                    // Opens through the popup directly, whatever the list length.
                    tvYearCompletedDD.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                materialTextView1 = ((MaterialTextView) view);
                                UiUtility.selectGeneralListMenuItem(context, materialTextView1, yearList);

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
     * Returns the row's year text as shown, or an empty string on error.
     */
    private String getCourseCompletedYear(MaterialTextView tvYearCompletedDD) {
        try {
            return tvYearCompletedDD.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Binds the payment section in a fixed order. The plan list reads the learning mode that setUI
     * has already bound.
     */
    private void bindPaymentDetails() {
        bindPaymentOfFee();
        bindPaymentMethod();
        bindPaymentPlanData();
        bindPreferredDayOfMonth();
        bindDateOfEnrollmentContract();
    }

    /**
     * Lists the bursary companies and, after completed pre-registration, prefills the company
     * whose DataId equals the saved bursary contact id.
     */
    private void bindBursaryCompanyDetails() {
        try {
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryCompany);
            if (moduleResponse.getBursarycompany() != null) {
                List<Bursarycompany> companyList = moduleResponse.getBursarycompany();
                ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
                for (int i = 0; i < companyList.size(); i++) {
                    itemList.add(new GeneralListItemModel(i, companyList.get(i).getDataName()));
                }
                // isListForm is true, so companies always open in the list screen.
                setDropdownOnClickListener("Bursary Company", tvBursaryCompany, itemList, true, true);
            }
            //Below set data for Pre register  user
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getDbaData().size() > 0) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);
                if (moduleResponse.getBursarycompany() != null) {
                    String bursaryCompanyId = dbaData.getContactPersonfromBursaryDeptId();
                    for (Bursarycompany company : moduleResponse.getBursarycompany()) {
                        if (company.getDataId().equalsIgnoreCase(bursaryCompanyId)) {
                            tvBursaryCompany.setText(company.getDataName());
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
     * Maps the company text back to a company by case-insensitive DataName; saving sends its
     * DataId.
     */
    private Bursarycompany getSelectedBursaryCompanyDetails() {
        try {
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryCompany);
            if (moduleResponse.getBursarycompany() != null) {
                String bursaryName = tvBursaryCompany.getText().toString();
                List<Bursarycompany> companyList = moduleResponse.getBursarycompany();
                for (int i = 0; i < companyList.size(); i++) {
                    if (bursaryName.equalsIgnoreCase(companyList.get(i).getDataName())) {
                        return companyList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindBursaryPercentageDetails() {
        try {
            MaterialTextView tvBursaryPercentage = rootView.findViewById(R.id.tvBursaryPercentage);
            ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
            // Offers 0 to 100 as text, 101 items. That is over 30, so the list reaches the list
            // screen through MainApplication.setHugeData instead of the intent.
            for (int i = 0; i <= 100; i++) {
                itemList.add(new GeneralListItemModel(i, i + ""));
            }
            setDropdownOnClickListener("Bursary Percentage", tvBursaryPercentage, itemList, true, false);

            //Below set data for Pre register  user
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getDbaData().size() > 0) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);
                // The saved percentage text is shown as it is, without checking it against the
                // list.
                tvBursaryPercentage.setText(dbaData.getBursaryPercentage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the percentage exactly as shown, which saving sends as text.
     */
    private String getSelectedBursaryPercentageDetails() {
        try {
            MaterialTextView tvBursaryPercentage = rootView.findViewById(R.id.tvBursaryPercentage);
            return tvBursaryPercentage.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Rebuilds the payment-of-fee list to match the bursary switch, clears the current choice, and
     * shows the guardian or bursary panel that fits the chosen payer. The bursary switch calls it
     * again on every toggle.
     */
    private void bindPaymentOfFee() {
        try {
            MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);
            SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
            if (moduleResponse.getFeepayment() != null) {
                List<Feepayment> feepaymentList = moduleResponse.getFeepayment();
                ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
                for (int i = 0; i < feepaymentList.size(); i++) {
                    // Payers whose code contains Bursary are offered only while the bursary switch
                    // is on, and all others only while it is off, so toggling the switch swaps the
                    // two sets.
                    if (feepaymentList.get(i).getCode().contains("Bursary")) {
                        if (switchBursaryRegistration.isChecked())
                            itemList.add(new GeneralListItemModel(i, feepaymentList.get(i).getName()));
                    } else {
                        if (!switchBursaryRegistration.isChecked())
                            itemList.add(new GeneralListItemModel(i, feepaymentList.get(i).getName()));
                    }
                }
                setDropdownOnClickListener("Payment of Fee", tvPaymentOfFeeDD, itemList, true, false);
                // The previous choice is cleared because it may not belong to the new set;
                // clearing it also fires any watcher already on the field.
                tvPaymentOfFeeDD.setText("");
            }
            LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);
            LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);
            // Both panels are hidden until a payer that needs one is chosen.
            linearGuardianDetails.setVisibility(View.GONE);
            linearBursaryCompany.setVisibility(View.GONE);
            tvPaymentOfFeeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String name = tvPaymentOfFeeDD.getText().toString().trim();
                        // The guardian panel starts hidden on each change and is shown again only
                        // for a matching payer.
                        linearGuardianDetails.setVisibility(View.GONE);
                        for (Feepayment feepayment : moduleResponse.getFeepayment()) {
                            if (feepayment.getName().equalsIgnoreCase(name)) {
                                // The guardian panel appears when the code is GuardPar or the name
                                // contains guardian, parent or surety. For example, a payer named
                                // Parent shows it even under another code.
                                if (feepayment.getCode().equalsIgnoreCase("GuardPar") ||
                                        name.toLowerCase().contains("guardian") ||
                                        name.toLowerCase().contains("parent") ||
                                        name.toLowerCase().contains("surety")) {
                                    linearGuardianDetails.setVisibility(View.VISIBLE);
                                }
                            }
                            if (feepayment.getName().equalsIgnoreCase(name)) {
                                // The bursary panel appears when the code is Bursary or the name
                                // contains bursary.
                                if (feepayment.getCode().equalsIgnoreCase("Bursary")
                                        || name.toLowerCase().contains("bursary")) {
                                    linearBursaryCompany.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //Below set data for Pre Register User
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getFeepayment() != null) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);
                // Setting the saved payer fires the watcher above, so the matching panel opens
                // with it.
                String payResponsibilityOfCourseFeesId = "" + dbaData.getPayResponsibilityOfCourseFeesId();
                if (payResponsibilityOfCourseFeesId.length() > 0) {
                    for (Feepayment feepayment : moduleResponse.getFeepayment()) {
                        if (feepayment.getId().equalsIgnoreCase(payResponsibilityOfCourseFeesId)) {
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
     * Maps the payer text back to a fee-payment entry by case-insensitive name; returns null when
     * nothing matches.
     */
    public Feepayment getSelectedPaymentOfFee() {
        try {
            MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);
            String name = tvPaymentOfFeeDD.getText().toString();
            List<Feepayment> feepaymentList = moduleResponse.getFeepayment();
            if (feepaymentList != null) {
                for (Feepayment feepayment : feepaymentList) {
                    if (feepayment.getName().equalsIgnoreCase(name)) {
                        return feepayment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the payment methods, shows the debit-order panel only for a debit order, and prefills
     * the saved method.
     */
    private void bindPaymentMethod() {
        try {
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            List<Regipaymentmethod> paymentMethodList = moduleResponse.getRegipaymentmethod();
            if (paymentMethodList != null) {
                ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
                for (int i = 0; i < paymentMethodList.size(); i++) {
                    itemList.add(new GeneralListItemModel(i, paymentMethodList.get(i).getName()));
                }
                setDropdownOnClickListener("Payment Method", tvPaymentMethodDD, itemList, true, false);
            }
            LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);
            // The debit-order panel stays hidden until a debit order is chosen.
            linearDebitOrderDetails.setVisibility(View.GONE);
            tvPaymentMethodDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String name = tvPaymentMethodDD.getText().toString().trim();
                        linearDebitOrderDetails.setVisibility(View.GONE);
                        for (Regipaymentmethod regipaymentmethod : moduleResponse.getRegipaymentmethod()) {
                            if (regipaymentmethod.getName().equalsIgnoreCase(name)) {
                                // A debit order is recognised by the code DO or by a name
                                // containing debit order, the same test that validation and saving
                                // use.
                                if (regipaymentmethod.getCode().equalsIgnoreCase("DO") ||
                                        name.toLowerCase().contains("debit order")) {
                                    linearDebitOrderDetails.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //Pre-fill the saved payment method
            if (moduleResponse.getDbaData() != null && moduleResponse.getRegipaymentmethod() != null) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);
                String newPaymentMethodId = "" + dbaData.getNewPaymentMethodId();
                if (newPaymentMethodId.length() > 0) {
                    for (Regipaymentmethod regipaymentmethod : moduleResponse.getRegipaymentmethod()) {
                        if (regipaymentmethod.getId().equalsIgnoreCase(newPaymentMethodId)) {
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
     * Maps the method text back to a payment method by case-insensitive name; returns null when
     * nothing matches.
     */
    private Regipaymentmethod getSelectedPaymentMethod() {
        try {
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            if (moduleResponse.getRegipaymentmethod() != null) {
                String paymentMethodName = tvPaymentMethodDD.getText().toString();
                List<Regipaymentmethod> paymentMethodList = moduleResponse.getRegipaymentmethod();
                for (int i = 0; i < paymentMethodList.size(); i++) {
                    if (paymentMethodList.get(i).getName().equalsIgnoreCase(paymentMethodName)) {
                        return paymentMethodList.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the payment-plan list for the selected learning mode and prefills the saved plan. The
     * learning-mode watcher calls it again on every change.
     */
    private void bindPaymentPlanData() {
        try {
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);
            Reglearningmode selectedLearningModeData = getSelectedLearningMode();
            String learningModeId = selectedLearningModeData != null ? selectedLearningModeData.getId() : "";
            if (moduleResponse.getRegpaymentplansr() != null) {
                List<Regpaymentplansr> planList = moduleResponse.getRegpaymentplansr();
                ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
                for (int i = 0; i < planList.size(); i++) {
                    if (learningModeId.equals("")) {
                        itemList.add(new GeneralListItemModel(i, planList.get(i).getName()));
                    } else {
                        // A plan is listed when its ParentID equals the selected learning mode's
                        // id, compared case-sensitively; with no mode selected, every plan is
                        // listed.
                        if (planList.get(i).getParentID().equals(learningModeId)) {
                            itemList.add(new GeneralListItemModel(i, planList.get(i).getName()));
                        }
                    }
                }
                setDropdownOnClickListener("Payment Plan", tvPaymentPlanDD, itemList, true, false);
            }
            //Pre-fill the saved payment plan
            if (moduleResponse.getDbaData() != null && moduleResponse.getRegpaymentplansr() != null) {
                // Applied whenever a DBA record exists, without checking pre-registration.
                DBAData dbaData = moduleResponse.getDbaData().get(0);
                String newPaymentPlanId = "" + dbaData.getNewPaymentPlanId();
                if (newPaymentPlanId.length() > 0) {
                    for (Regpaymentplansr regpaymentplansr : moduleResponse.getRegpaymentplansr()) {
                        if (regpaymentplansr.getId().equalsIgnoreCase(newPaymentPlanId)) {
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
     * Maps the plan text back to a plan by case-insensitive name; saving sends its id.
     */
    private Regpaymentplansr getSelectedPaymentPlanData() {
        try {
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);
            if (moduleResponse.getRegpaymentplansr() != null) {
                List<Regpaymentplansr> planList = moduleResponse.getRegpaymentplansr();
                for (int i = 0; i < planList.size(); i++) {
                    if (tvPaymentPlanDD.getText().toString().equalsIgnoreCase(planList.get(i).getName())) {
                        return planList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the preferred payment days and prefills the saved day whenever a DBA record exists.
     */
    private void bindPreferredDayOfMonth() {
        try {
            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);
            if (moduleResponse.getPreferreddayofmonth() != null) {
                List<Preferreddayofmonth> preferreddayofmonth = moduleResponse.getPreferreddayofmonth();
                ArrayList<GeneralListItemModel> deliveryTypeList = new ArrayList<>();
                for (int i = 0; i < preferreddayofmonth.size(); i++) {
                    deliveryTypeList.add(new GeneralListItemModel(i, preferreddayofmonth.get(i).getName()));
                }
                setDropdownOnClickListener("Preferred Day of Payment ", tvPreferredDayOfPaymentDD, deliveryTypeList, true, false);
            }
            if (moduleResponse.getDbaData() != null && moduleResponse.getPreferreddayofmonth() != null) {
                String preferredDayofPayment = moduleResponse.getDbaData().get(0).getPreferredDayofPayment() + "";
                if (preferredDayofPayment.length() > 0) {
                    for (Preferreddayofmonth preferredddayOfMonth: moduleResponse.getPreferreddayofmonth()) {
                        if (preferredddayOfMonth.getId().equalsIgnoreCase(preferredDayofPayment)) {
                            tvPreferredDayOfPaymentDD.setText(preferredddayOfMonth.getName());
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
     * Maps the day text back to an entry by case-insensitive name; saving sends its id.
     */
    private Preferreddayofmonth getSelectedPreferredDayOfMonth() {
        try {
            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);
            if (moduleResponse.getPreferreddayofmonth() != null) {
                List<Preferreddayofmonth> preferreddayofmonth = moduleResponse.getPreferreddayofmonth();
                for (int i = 0; i < preferreddayofmonth.size(); i++) {
                    if (tvPreferredDayOfPaymentDD.getText().toString().equalsIgnoreCase(preferreddayofmonth.get(i).getName())) {
                        return preferreddayofmonth.get(i);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Shows today's date with a date picker that has a maximum date. After completed
     * pre-registration, the saved enrolment contract date replaces it; saving reads this field
     * directly.
     */
    private void bindDateOfEnrollmentContract() {
        try {
            final EditText etDateOfEnrollmentContract = rootView.findViewById(R.id.etDateOfEnrollmentContract);

            //set default date
            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String date = format.format(new Date());
            etDateOfEnrollmentContract.setText("" + date);

            Utils.etTextChangeListenerAegrotat(etDateOfEnrollmentContract);
            etDateOfEnrollmentContract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.showDatePickerDialogWithMaxDate(context, etDateOfEnrollmentContract);
                }
            });

            if (activity.isCompletedPreRegistration()) {

                if (moduleResponse.getDbaData() != null) {
                    String enrollmentDate = moduleResponse.getDbaData().get(0).getDateofEnrollmentContract() + "";
                    if (!Utils.isaNull(enrollmentDate) && enrollmentDate.length() > 0) {
                        enrollmentDate = DateUtils.getLabelDate(enrollmentDate.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true);
                        etDateOfEnrollmentContract.setText(enrollmentDate);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hooks up the bank, branch and account inputs and the debit-order date, and prefills them
     * from the DBA record after completed pre-registration.
     */
    private void bindDebitOrderDetails() {
        try {
            final EditText etDebitOrderBankName = rootView.findViewById(R.id.etDebitOrderBankName);
            final EditText etDebitOrderBranchCode = rootView.findViewById(R.id.etDebitOrderBranchCode);
            final EditText etDebitOrderBranchName = rootView.findViewById(R.id.etDebitOrderBranchName);
            final EditText etDebitOrderAccountNumber = rootView.findViewById(R.id.etDebitOrderAccountNumber);
            final EditText etDateOfDebitOrder = rootView.findViewById(R.id.etDateOfDebitOrder);

            Utils.editTextOnTouchFocusable(context, etDebitOrderBankName);
            Utils.etTextChangeListenerNew(etDebitOrderBankName);

            Utils.editTextOnTouchFocusable(context, etDebitOrderBranchCode);
            Utils.etTextChangeListenerNew(etDebitOrderBranchCode);

            Utils.editTextOnTouchFocusable(context, etDebitOrderBranchName);
            Utils.etTextChangeListenerNew(etDebitOrderBranchName);

            Utils.editTextOnTouchFocusable(context, etDebitOrderAccountNumber);
            Utils.etTextChangeListenerNew(etDebitOrderAccountNumber);

            //set default date
            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String date = format.format(new Date());
            etDateOfDebitOrder.setText("" + date);
            Utils.etTextChangeListenerAegrotat(etDateOfDebitOrder);

            etDateOfDebitOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other date fields, this picker opens without a maximum date.
                    DateUtils.showDatePickerDialog(context, etDateOfDebitOrder);
                }
            });

            if (activity.isCompletedPreRegistration()) {

                if (moduleResponse.getDbaData() != null && moduleResponse.getDbaData().size() > 0) {
                    DBAData dba = moduleResponse.getDbaData().get(0);
                    String bankName = dba.getBankName();
                    String bankbranchname = dba.getBranchName();
                    String bankbranchcode = dba.getBranchCode();
                    String accountno = dba.getBankAccountNumber();
                    String debitOrderDate = dba.getDebitOrderDate() ;

                    if (!Utils.isaNull(bankName)) {
                        etDebitOrderBankName.setText(bankName);
                    }
                    if (!Utils.isaNull(bankbranchname)) {
                        etDebitOrderBranchName.setText(bankbranchname);
                    }
                    if (!Utils.isaNull(bankbranchcode)) {
                        etDebitOrderBranchCode.setText(bankbranchcode);
                    }
                    if (!Utils.isaNull(accountno)) {
                        etDebitOrderAccountNumber.setText(accountno);
                    }
                    if (!Utils.isaNull(debitOrderDate)) {
                        // The saved date loses its T separator and midnight time before
                        // DateUtils.getLabelDate formats it.
                        debitOrderDate = DateUtils.getLabelDate(debitOrderDate.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true);
                        etDateOfDebitOrder.setText(debitOrderDate);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds the exam centre, the workshop and the two yes/no radio pairs.
     */
    private void bindOtherDetails() {
        bindExamCenter();
        bindWorkShop();
        bindOtherData();
    }

    /**
     * Lists the exam centres and prefills the saved centre whenever a DBA record exists.
     */
    private void bindExamCenter() {
        try {
            MaterialTextView tvExamCentreDD = rootView.findViewById(R.id.tvExamCentreDD);
            if (moduleResponse.getRegexaminationcenter() != null) {
                List<Regexaminationcenter> examCenters = moduleResponse.getRegexaminationcenter();
                ArrayList<GeneralListItemModel> deliveryTypeList = new ArrayList<>();
                for (int i = 0; i < examCenters.size(); i++) {
                    deliveryTypeList.add(new GeneralListItemModel(i, examCenters.get(i).getName()));
                }
                setDropdownOnClickListener("Exam Center", tvExamCentreDD, deliveryTypeList, true, false);
            }
            if (moduleResponse.getDbaData() != null && moduleResponse.getRegexaminationcenter() != null) {
                String examCentreId = moduleResponse.getDbaData().get(0).getNewExamCentreId() + "";
                if (examCentreId.length() > 0) {
                    for (Regexaminationcenter regExamCentre: moduleResponse.getRegexaminationcenter()) {
                        if (regExamCentre.getId().equalsIgnoreCase(examCentreId)) {
                            tvExamCentreDD.setText(regExamCentre.getName());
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
     * Maps the exam-centre text back to an entry by case-insensitive name; saving sends its id.
     */
    private Regexaminationcenter getExamCenter() {
        try {
            MaterialTextView tvExamCentreDD = rootView.findViewById(R.id.tvExamCentreDD);
            if (moduleResponse.getRegexaminationcenter() != null) {
                List<Regexaminationcenter> regexaminationcenter = moduleResponse.getRegexaminationcenter();
                for (int i = 0; i < regexaminationcenter.size(); i++) {
                    if (tvExamCentreDD.getText().toString().equalsIgnoreCase(regexaminationcenter.get(i).getName())) {
                        return regexaminationcenter.get(i);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Lists the workshop centres and prefills the saved one whenever a DBA record exists.
     */
    private void bindWorkShop() {
        try {
            MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);
            if (moduleResponse.getRegworkshopcenter() != null) {
                List<Regworkshopcenter> regworkshopcenter = moduleResponse.getRegworkshopcenter();
                ArrayList<GeneralListItemModel> workShops = new ArrayList<>();
                for (int i = 0; i < regworkshopcenter.size(); i++) {
                    workShops.add(new GeneralListItemModel(i, regworkshopcenter.get(i).getName()));
                }
                setDropdownOnClickListener("Work Shop", tvWorkShopDD, workShops, true, false);
            }
            if (moduleResponse.getDbaData() != null && moduleResponse.getRegworkshopcenter() != null) {
                String workShopId = moduleResponse.getDbaData().get(0).getNewWorkshopId() + "";
                if (workShopId.length() > 0) {
                    for (Regworkshopcenter workShop: moduleResponse.getRegworkshopcenter()) {
                        if (workShop.getId().equalsIgnoreCase(workShopId)) {
                            tvWorkShopDD.setText(workShop.getName());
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
     * Maps the workshop text back to an entry by case-insensitive name; saving sends its id.
     */
    private Regworkshopcenter getWorkShop() {
        try {
            MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);
            if (moduleResponse.getRegworkshopcenter() != null) {
                List<Regworkshopcenter> regworkshopcenter = moduleResponse.getRegworkshopcenter();
                for (int i = 0; i < regworkshopcenter.size(); i++) {
                    if (tvWorkShopDD.getText().toString().equalsIgnoreCase(regworkshopcenter.get(i).getName())) {
                        return regworkshopcenter.get(i);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Binds the student counsellor list from the lookup data; no saved choice is applied to it.
     */
    private void bindStudentCounselor() {
        try {
            MaterialTextView tvStudentCounselorDD = rootView.findViewById(R.id.tvStudentCounselorDD);
            if (moduleResponse.getRegistudentcounciler() != null) {
                List<Registudentcounciler> studentCounselorList = moduleResponse.getRegistudentcounciler();
                ArrayList<GeneralListItemModel> deliveryTypeList = new ArrayList<>();
                for (int i = 0; i < studentCounselorList.size(); i++) {
                    deliveryTypeList.add(new GeneralListItemModel(i, studentCounselorList.get(i).getName()));
                }
                setDropdownOnClickListener("Student Counselor", tvStudentCounselorDD, deliveryTypeList, true, false);
            }
            if (moduleResponse.getDbaData() != null) {
                moduleResponse.getRegistudentcounciler();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps the counsellor text back to an entry by case-insensitive name; returns null when
     * nothing matches.
     */
    private Registudentcounciler getStudentCounselor() {
        try {
            MaterialTextView tvStudentCounselorDD = rootView.findViewById(R.id.tvStudentCounselorDD);
            if (moduleResponse.getRegistudentcounciler() != null) {
                List<Registudentcounciler> studentCounselorList = moduleResponse.getRegistudentcounciler();
                for (int i = 0; i < studentCounselorList.size(); i++) {
                    if (tvStudentCounselorDD.getText().toString().equalsIgnoreCase(studentCounselorList.get(i).getName())) {
                        return studentCounselorList.get(i);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the study-groups and internet-access radio pairs from the DBA record.
     */
    private void bindOtherData() {

        try {

            RadioButton rbAvailabilityToStudyGroupsYes = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsYes);
            RadioButton rbAvailabilityToStudyGroupsNo = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsNo);

            if (moduleResponse.getDbaData() != null && moduleResponse.getDbaData() != null) {
                DBAData model = moduleResponse.getDbaData().get(0);
                String answer = model.getAvailableToStudyGroups() + "";
                // When a DBA record exists, exactly one button of each pair is checked: Yes or Y
                // checks the yes button, and any other value, including a missing one read as
                // null, checks no.
                if (answer.equalsIgnoreCase("Yes") || answer.equalsIgnoreCase("Y")) {
                    rbAvailabilityToStudyGroupsYes.setChecked(true);
                    rbAvailabilityToStudyGroupsNo.setChecked(false);
                } else {
                    rbAvailabilityToStudyGroupsYes.setChecked(false);
                    rbAvailabilityToStudyGroupsNo.setChecked(true);
                }
            }

            RadioButton rbInternetAccessNo = rootView.findViewById(R.id.rbInternetAccessNo);
            RadioButton rbInternetAccessYes = rootView.findViewById(R.id.rbInternetAccessYes);

            if (moduleResponse.getDbaData() != null && moduleResponse.getDbaData() != null) {
                DBAData model = moduleResponse.getDbaData().get(0);
                String answer = model.getInternetAccess() + "";
                if (answer.equalsIgnoreCase("Yes") || answer.equalsIgnoreCase("Y")) {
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
     * Wires the add-discount button so each tap appends a removable discount row.
     */
    private void bindAddDiscount() {
        try {
            final LinearLayout linearAddDiscount = rootView.findViewById(R.id.linearAddDiscount);

            MaterialTextView tvAddDiscount = rootView.findViewById(R.id.tvAddDiscount);
            tvAddDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addDiscountView(linearAddDiscount, true, null);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends a discount row that repeats the current registration as read-only text and adds
     * inputs for the request type, amount and reason, with an optional remove button.
     */
    private void addDiscountView(final LinearLayout linearLayout, boolean deleteAction, Phonetype phonetype) {
        try {


            final View discountRow = getLayoutInflater().inflate(R.layout.dba_discount_details, null);
            discountRow.setTag(R.id.viewType, "ADD_DISCOUNT_VIEW");
            TextView tvAddDiscountRowNumber = discountRow.findViewById(R.id.tvAddDiscountRowNumber);
            ImageView imageViewRemoveAddDiscountRow = discountRow.findViewById(R.id.imageViewRemoveAddDiscountRow);


            MaterialTextView tvCurrentIntakeDiscount = discountRow.findViewById(R.id.tvCurrentIntakeDiscount);
            MaterialTextView tvLearningModeDiscount = discountRow.findViewById(R.id.tvLearningModeDiscount);
            MaterialTextView tvMethodOfTeachingDiscount = discountRow.findViewById(R.id.tvMethodOfTeachingDiscount);
            MaterialTextView tvCampusDiscount = discountRow.findViewById(R.id.tvCampusDiscount);
            MaterialTextView tvProgramCategoryDiscount = discountRow.findViewById(R.id.tvProgramCategoryDiscount);
            MaterialTextView tvProgramDiscount = discountRow.findViewById(R.id.tvProgramDiscount);
            MaterialTextView tvYearOfProgrammeDiscount = discountRow.findViewById(R.id.tvYearOfProgrammeDiscount);
            MaterialTextView tvStructureIntakeDiscount = discountRow.findViewById(R.id.tvStructureIntakeDiscount);
            MaterialTextView tvStudentTypeDiscount = discountRow.findViewById(R.id.tvStudentTypeDiscount);
            MaterialTextView tvStudentStatusDiscount = discountRow.findViewById(R.id.tvStudentStatusDiscount);
            MaterialTextView tvBursaryApplicationTypeDiscount = discountRow.findViewById(R.id.tvBursaryApplicationTypeDiscount);
            MaterialTextView tvBursaryPercentageDiscount = discountRow.findViewById(R.id.tvBursaryPercentageDiscount);
            MaterialTextView tvFeeDiscount = discountRow.findViewById(R.id.tvFeeDiscount);




            // The summary values come from the first student record and the first DBA record,
            // using the same null-to-text conversion as the header.
            if (moduleResponse != null
                    && moduleResponse.getStudentInfo() != null
                    && moduleResponse.getStudentInfo().size() > 0) {

                StudentInfo info = moduleResponse.getStudentInfo().get(0);
                DBAData data = moduleResponse.getDbaData().get(0);

                String currentIntake = info.getIntake() + "";
                String learningMode = info.getLearningMode() + "";
                String methodOfTeaching = info.getMethodOfTeaching() + "";
                String campus = info.getCampusName() + "";
                String programCategory = info.getProgramCategory() + "";
                String yearOfProgramme = info.getYearOfProgram() + "";
                String structureIntake = info.getStructureIntake() + "";
                String studentType = info.getStudentType() + "";
                String studentStatus = info.getProcessStatus() + "";

                tvCurrentIntakeDiscount.setText(currentIntake);
                tvLearningModeDiscount.setText(learningMode + "");
                tvMethodOfTeachingDiscount.setText(methodOfTeaching + "");
                tvCampusDiscount.setText(campus + "");
                tvYearOfProgrammeDiscount.setText(yearOfProgramme + "");
                tvProgramCategoryDiscount.setText(programCategory + "");
                tvStructureIntakeDiscount.setText(structureIntake + "");
                tvStudentTypeDiscount.setText(studentType + "");
                tvStudentStatusDiscount.setText(studentStatus + "");
                tvProgramDiscount.setText(info.getProgramName());
                tvBursaryApplicationTypeDiscount.setText(data.getIsBursaryApplication());
                tvBursaryPercentageDiscount.setText(data.getBursaryPercentage());
                tvFeeDiscount.setText(data.getCourseFee());
            }




            MaterialTextView tvRequestTypeDDDiscount = discountRow.findViewById(R.id.tvRequestTypeDDDiscount);
            EditText tvRequestedAmountDiscount = discountRow.findViewById(R.id.tvRequestedAmountDiscount);
            EditText tvReasonDiscount = discountRow.findViewById(R.id.tvReasonDiscount);


            Utils.editTextOnTouchFocusable(context, tvRequestedAmountDiscount);
            Utils.etTextChangeListenerNew(tvRequestedAmountDiscount);

            Utils.editTextOnTouchFocusable(context, tvReasonDiscount);
            Utils.etTextChangeListenerNew(tvReasonDiscount);

            bindDiscountRequestType(tvRequestTypeDDDiscount);

            // Counted before the row is added, so the label is 1-based.
            int index = linearLayout.getChildCount() + 1;
            tvAddDiscountRowNumber.setText("Row " + index);

            imageViewRemoveAddDiscountRow.setVisibility(View.GONE);
            if (deleteAction) {
                imageViewRemoveAddDiscountRow.setVisibility(View.VISIBLE);
                imageViewRemoveAddDiscountRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearLayout.removeView(discountRow);
                    }
                });
            }

            linearLayout.addView(discountRow);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hooks up the guardian, parent or surety person's details and the add buttons for phone,
     * email and address rows, then adds either blank rows or the saved rows.
     */
    private void bindGuardianOrParentDetails() {
        try {
            EditText et_Surname = rootView.findViewById(R.id.etSurname);
            EditText et_FirstName = rootView.findViewById(R.id.etFirstName);
            MaterialTextView tv_Dropdwn_IDNumberType = rootView.findViewById(R.id.tvIdNumberTypeDD);
            EditText et_IdNumber = rootView.findViewById(R.id.etIdNumber);
            MaterialTextView tv_Dropdwn_RelationshipWithStudent = rootView.findViewById(R.id.tvRelationshipWithStudentDD);

            LinearLayout linear_ContactNumber = rootView.findViewById(R.id.linearContactNumber);
            LinearLayout linear_ContactEmail = rootView.findViewById(R.id.linearContactEmail);
            LinearLayout linear_parentAddress = rootView.findViewById(R.id.linearParentAddress);

            ImageView iv_AddContactRow = rootView.findViewById(R.id.imageViewAddContactRow);
            ImageView iv_AddEmailRow = rootView.findViewById(R.id.imageViewAddEmailRow);
            ImageView iv_AddAddressRow = rootView.findViewById(R.id.imageViewAddAddressRow);

            Utils.editTextOnTouchFocusable(context, et_Surname);
            Utils.etTextChangeListenerNew(et_Surname);

            Utils.editTextOnTouchFocusable(context, et_FirstName);
            Utils.etTextChangeListenerNew(et_FirstName);

            Utils.editTextOnTouchFocusable(context, et_IdNumber);
            Utils.etTextChangeListenerNew(et_IdNumber);

            bindIdNumberTypeGuardian(tv_Dropdwn_IDNumberType);
            bindRelationshipWithStudent(tv_Dropdwn_RelationshipWithStudent);


            //Contact Number
            iv_AddContactRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addContactNumberView(linear_ContactNumber, true, null);
                }
            });

            //Email
            iv_AddEmailRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addContactEmailView(linear_ContactEmail, true, null);
                }
            });

            //Address
            iv_AddAddressRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addContactAddressView(linear_parentAddress, true, null);
                }
            });

            // Without completed pre-registration, one blank row of each kind is added. The phone
            // and email rows get no remove button, so one of each always remains; the address row
            // can be removed.
            if (!activity.isCompletedPreRegistration()) {
                //Add contact number rows
                addContactNumberView(linear_ContactNumber, false, null);

                //Add contact email rows
                addContactEmailView(linear_ContactEmail, false, null);

                //Add address rows
                addContactAddressView(linear_parentAddress, true, null);
            }

            // After completed pre-registration, the saved person details are loaded, plus one row
            // per saved phone, email and address.
            if (activity.isCompletedPreRegistration()) {
                //Load guardian or parent details
                if (moduleResponse.getDbaData() != null && moduleResponse.getDbaData().size() > 0) {
                    DBAData dbaData = moduleResponse.getDbaData().get(0);
                    String PRCFirstName = dbaData.getPrcFirstName();
                    String PRCSurname = dbaData.getPrcSurname();
                    String prcIDNumber = dbaData.getPrcIdNumber();

                    if (!Utils.isaNull(PRCFirstName))
                        et_FirstName.setText(PRCFirstName);

                    if (!Utils.isaNull(PRCSurname))
                        et_Surname.setText(PRCSurname);

                    if (!Utils.isaNull(prcIDNumber))
                        et_IdNumber.setText(prcIDNumber);
                }

                //Load contact number details
                if (moduleResponse.getPRCCellList() != null && moduleResponse.getPRCCellList().size() > 0) {
                    for (PRCCell cell : moduleResponse.getPRCCellList()) {
                        addContactNumberView(linear_ContactNumber, false, cell);
                    }
                }

                //Load contact email details
                if (moduleResponse.getPRCEmailList() != null && moduleResponse.getPRCEmailList().size() > 0) {
                    for (PRCEmail email : moduleResponse.getPRCEmailList()) {
                        addContactEmailView(linear_ContactEmail, false, email);
                    }
                }

                //Load contact address details
                if (moduleResponse.getPRCAddressList() != null && moduleResponse.getPRCAddressList().size() > 0) {
                    for (PRCAddress address : moduleResponse.getPRCAddressList()) {
                        addContactAddressView(linear_parentAddress, true, address);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the relationship text back to an entry by case-insensitive Dataname; returns null when
     * nothing matches.
     */
    private Relationshipddl getValRelationshipWithStudentGuardian() {
        try {
            MaterialTextView tv_Dropdwn_RelationshipWithStudent = rootView.findViewById(R.id.tvRelationshipWithStudentDD);
            if (moduleResponse.getRelationshipddl() != null) {
                String prcRelationshipWithStudent = tv_Dropdwn_RelationshipWithStudent.getText().toString();
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                for (int j = 0; j < relationshipddlList.size(); j++) {
                    if (prcRelationshipWithStudent.equalsIgnoreCase(relationshipddlList.get(j).getDataname())) {
                        return relationshipddlList.get(j);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the ID types for the guardian and, after completed pre-registration, prefills the one
     * whose DataId equals the saved guardian ID-type id.
     */
    private void bindIdNumberTypeGuardian(MaterialTextView tv_Dropdwn_IDNumberType) {
        try {

            //Load Id Number Type DropDown
            if (moduleResponse.getIdtype() != null) {
                List<Idtype> idtypeList = moduleResponse.getIdtype();
                ArrayList<GeneralListItemModel> idNumberDBAList = new ArrayList<>();

                for (int i = 0; i < idtypeList.size(); i++) {
                    GeneralListItemModel grade = new GeneralListItemModel(i, idtypeList.get(i).getDataName());
                    idNumberDBAList.add(grade);
                }
                //Set Dropdown on click listener
                setDropdownOnClickListener("Id Number Type", tv_Dropdwn_IDNumberType, idNumberDBAList, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getDbaData() != null && moduleResponse.getIdtype() != null) {
                    DBAData dbaData = moduleResponse.getDbaData().get(0);
                    String PRCIDNumberTypeId = "" + dbaData.getPrcIdNumberTypeId();

                    if (PRCIDNumberTypeId.length() > 0) {
                        for (Idtype actualIdtype : moduleResponse.getIdtype()) {
                            if (actualIdtype.getDataId().equalsIgnoreCase(PRCIDNumberTypeId)) {
                                tv_Dropdwn_IDNumberType.setText(actualIdtype.getDataName());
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
     * Maps the given guardian ID-type text back to a type by case-insensitive DataName; returns
     * null when nothing matches.
     */
    private Idtype getPrcIdNumberTypeGuardian(MaterialTextView tv_Dropdwn_IDNumberType) {
        try {
            if (moduleResponse.getIdtype() != null) {
                String prc_idNumberType = tv_Dropdwn_IDNumberType.getText().toString();
                List<Idtype> idTypeList = moduleResponse.getIdtype();
                for (int j = 0; j < idTypeList.size(); j++) {
                    if (prc_idNumberType.equalsIgnoreCase(idTypeList.get(j).getDataName())) {
                        return idTypeList.get(j);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the relationships and, after completed pre-registration, prefills the one whose DataId
     * equals the saved guardian relationship id.
     */
    private void bindRelationshipWithStudent(MaterialTextView tv_Dropdwn_RelationshipWithStudent) {
        try {
            //Load Relationship With Student DropDown
            if (moduleResponse.getRelationshipddl() != null) {
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                ArrayList<GeneralListItemModel> relationshipDBAList = new ArrayList<>();

                for (int i = 0; i < relationshipddlList.size(); i++) {
                    GeneralListItemModel grade = new GeneralListItemModel(i, relationshipddlList.get(i).getDataname());
                    relationshipDBAList.add(grade);
                }
                //Set Dropdown on click listener
                setDropdownOnClickListener("Relationship With Student", tv_Dropdwn_RelationshipWithStudent, relationshipDBAList, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getDbaData() != null && moduleResponse.getRelationshipddl() != null) {
                    DBAData dbaData = moduleResponse.getDbaData().get(0);
                    String PRCRelationshipId = "" + dbaData.getPRCRelationshipId();

                    if (PRCRelationshipId.length() > 0) {
                        for (Relationshipddl actualRelationshipddl : moduleResponse.getRelationshipddl()) {
                            if (actualRelationshipddl.getDataId().equalsIgnoreCase(PRCRelationshipId)) {
                                tv_Dropdwn_RelationshipWithStudent.setText(actualRelationshipddl.getDataname());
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
     * Same lookup as the guardian relationship, but it reads the next-of-kin relationship field
     * tvRelationshipDDKin.
     */
    private Relationshipddl getKinValRelationshipWithStudent() {
        try {
            MaterialTextView tv_Dropdwn_RelationshipWithStudentKIN = rootView.findViewById(R.id.tvRelationshipDDKin);
            if (moduleResponse.getRelationshipddl() != null) {
                String prcRelationshipWithStudentKIN = tv_Dropdwn_RelationshipWithStudentKIN.getText().toString();
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                for (int j = 0; j < relationshipddlList.size(); j++) {
                    if (prcRelationshipWithStudentKIN.equalsIgnoreCase(relationshipddlList.get(j).getDataname())) {
                        return relationshipddlList.get(j);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends one guardian phone row with country, type and number, an optional remove button, and
     * a check that rejects a phone type already used in another row.
     */
    private void addContactNumberView(LinearLayout linearLayout, boolean visibilityForRemove, PRCCell prc_cell) {
        try {
            View view = getLayoutInflater().inflate(R.layout.dba_contact_details_view, null);
            view.setTag(R.id.viewType, "CONTACT_NUMBER_VIEW");

            TextView tvContactRowNumber = view.findViewById(R.id.tvContactRowNumber);
            ImageView ivRemoveContactRow = view.findViewById(R.id.imageViewRemoveContactRow);
            MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
            MaterialTextView tvContactTypeDD = view.findViewById(R.id.tvContactTypeDD);
            EditText etContact = view.findViewById(R.id.etContact);

            Utils.editTextOnTouchFocusable(context, etContact);
            Utils.etTextChangeListenerNew(etContact);

            // Country and type are bound before the duplicate watcher below exists, so a type
            // prefilled inside bindContactType is not checked against the other rows.
            bindContactCountry(tvCountryDD, prc_cell);
            bindContactType(tvContactTypeDD, prc_cell);

            // Counted before the row is added, so the label is 1-based.
            final int rowNumber = linearLayout.getChildCount() + 1;
            String rowNumberStr = "Row " + rowNumber;
            tvContactRowNumber.setText(rowNumberStr);


            ivRemoveContactRow.setVisibility(View.GONE);
            if (visibilityForRemove) {
                ivRemoveContactRow.setVisibility(View.VISIBLE);
                ivRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing a row does not renumber the other rows' labels.
                        linearLayout.removeView(view);
                    }
                });
            }

            linearLayout.addView(view);

            tvContactTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String contractTypeStr = tvContactTypeDD.getText().toString();
                        // Empty text is ignored, so clearing the field after a duplicate does not
                        // trigger the check again.
                        if (contractTypeStr != null && !contractTypeStr.equalsIgnoreCase(null) && !contractTypeStr.equals("") && isAlreadyExistsPhone(contractTypeStr, getCurrentRowNumber(R.id.linearContactNumber, R.id.tvContactTypeDD, tvContactTypeDD))) {
                            Utils.showDialogWithOkButton(activity, "Phone Type already existed.", false, null);
                            tvContactTypeDD.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (activity.isCompletedPreRegistration() && prc_cell != null) {
                String phoneNumber = prc_cell.getPhoneNumber();
                if (!Utils.isaNull(phoneNumber))
                    etContact.setText(phoneNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * rowNumber is 1-based; the row at that position is skipped, so a type never conflicts with
     * itself. Names are compared ignoring case.
     */
    public boolean isAlreadyExistsPhone(String currentPhoneTypeName, int rowNumber) {
        try {
            LinearLayout linear_ContactNumber = rootView.findViewById(R.id.linearContactNumber);
            for (int i = 0; i < linear_ContactNumber.getChildCount(); i++) {
                if (rowNumber != (i + 1)) {
                    View contactCell = linear_ContactNumber.getChildAt(i);
                    MaterialTextView tvContactTypeDD = contactCell.findViewById(R.id.tvContactTypeDD);
                    String phoneTypeName = tvContactTypeDD.getText().toString();
                    if (currentPhoneTypeName.equalsIgnoreCase(phoneTypeName)) {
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
     * Same rule for email types: the row at the 1-based rowNumber is skipped, and the rest are
     * compared ignoring case.
     */
    public boolean isAlreadyExistsEmail(String emailType, int rowNumber) {
        try {
            LinearLayout linear_ContactEmail = rootView.findViewById(R.id.linearContactEmail);
            for (int i = 0; i < linear_ContactEmail.getChildCount(); i++) {
                if (rowNumber != (i + 1)) {
                    View emailCell = linear_ContactEmail.getChildAt(i);
                    MaterialTextView tvEmailTypeDD = emailCell.findViewById(R.id.tvEmailTypeDD);
                    String emailTypeName = tvEmailTypeDD.getText().toString();
                    if (emailType.equalsIgnoreCase(emailTypeName)) {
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
     * Same rule for address types across the address rows.
     */
    public boolean isAlreadyExistsAddress(String addressType, int rowNumber) {
        try {
            LinearLayout linear_ParentAddress = rootView.findViewById(R.id.linearParentAddress);
            for (int i = 0; i < linear_ParentAddress.getChildCount(); i++) {
                if (rowNumber != (i + 1)) {
                    View parentCell = linear_ParentAddress.getChildAt(i);
                    MaterialTextView tvAddressTypeTypeDD = parentCell.findViewById(R.id.tvAddressTypeTypeDD);
                    String addressTypeName = tvAddressTypeTypeDD.getText().toString();
                    if (addressType.equalsIgnoreCase(addressTypeName)) {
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
     * Returns the 1-based current position of the row whose fieldId view is field, or 0 when
     * that row is not in the layout.
     */
    private int getCurrentRowNumber(int layoutId, int fieldId, View field) {
        LinearLayout layout = rootView.findViewById(layoutId);
        for (int i = 0; i < layout.getChildCount(); i++) {
            // The row is matched by view identity, not by text, so its position stays correct
            // after rows above it are removed.
            if (layout.getChildAt(i).findViewById(fieldId) == field) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Lists the phone types for one row and, after completed pre-registration, shows the type
     * whose DataId equals the saved cell's type id.
     */
    private void bindContactType(MaterialTextView tvContactTypeDD, PRCCell prc_cell) {
        try {
            //Load Contact Type DropDown
            if (moduleResponse.getPhonetypes() != null) {
                List<Phonetype> phonetypeList = moduleResponse.getPhonetypes();
                ArrayList<GeneralListItemModel> contactTypeList = new ArrayList<>();

                for (int i = 0; i < phonetypeList.size(); i++) {
                    GeneralListItemModel cell = new GeneralListItemModel(i, phonetypeList.get(i).getDataName());
                    contactTypeList.add(cell);
                }
                //Set Dropdown on click listener
                setDropdownOnClickListener("Contact Type", tvContactTypeDD, contactTypeList, true, false);
            }

            //Load Contact Type Details
            if (activity.isCompletedPreRegistration() && moduleResponse.getPhonetypes() != null && prc_cell != null) {
                String cellPhoneTypeId = prc_cell.getPhoneTypeId();

                if (cellPhoneTypeId.length() > 0) {
                    for (Phonetype actualPhonetype : moduleResponse.getPhonetypes()) {
                        if (actualPhonetype.getDataId().equalsIgnoreCase(cellPhoneTypeId)) {
                            tvContactTypeDD.setText(actualPhonetype.getDataName());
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
     * Maps one row's phone-type text back to a type by case-insensitive DataName; saving sends its
     * DataId.
     */
    private Phonetype getSelectedContactType(MaterialTextView tvContactTypeDD) {
        try {
            if (moduleResponse.getPhonetypes() != null) {
                String phoneTypeName = tvContactTypeDD.getText().toString();
                List<Phonetype> phonetypeList = moduleResponse.getPhonetypes();
                for (int j = 0; j < phonetypeList.size(); j++) {
                    Phonetype phonetype = phonetypeList.get(j);
                    if (phonetype.getDataName().equalsIgnoreCase(phoneTypeName)) {
                        return phonetype;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the countries for one phone row, always through the list screen, and prefills the
     * saved cell's country after completed pre-registration.
     */
    private void bindContactCountry(MaterialTextView tvCountryDD, PRCCell prc_cell) {
        try {
            //Load Country DropDown
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> regCountryList = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> regCountryList_native = new ArrayList<>();

                for (int i = 0; i < regCountryList.size(); i++) {
                    GeneralListItemModel cell = new GeneralListItemModel(i, regCountryList.get(i).getName());
                    regCountryList_native.add(cell);
                }
                //Set Dropdown on click listener
                setDropdownOnClickListener("Country", tvCountryDD, regCountryList_native, true, true);
            }

            //Load Contact Country Details
            if (activity.isCompletedPreRegistration()
                    && regCountryResponse != null
                    && regCountryResponse.getRegCountryDDL() != null
                    && prc_cell != null) {
                String countryId = prc_cell.getCountryId();

                if (countryId.length() > 0) {
                    for (Regcountry actualRegCountry : regCountryResponse.getRegCountryDDL()) {
                        if (actualRegCountry.getId().equalsIgnoreCase(countryId)) {
                            tvCountryDD.setText(actualRegCountry.getName());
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
     * Maps one row's country text back to a country by case-insensitive name; saving uses its id
     * and ISO2 code.
     */
    private Regcountry getSelectedContactCountry(MaterialTextView tvCountryDD) {
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                String countryName = tvCountryDD.getText().toString();
                List<Regcountry> regCountryList = regCountryResponse.getRegCountryDDL();
                for (int i = 0; i < regCountryList.size(); i++) {
                    Regcountry regcountry = regCountryList.get(i);
                    if (regcountry.getName().equalsIgnoreCase(countryName)) {
                        return regcountry;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /******************
     * Contact email
     *****************/
    private void addContactEmailView(LinearLayout linearLayout, boolean visibilityForRemove, PRCEmail prc_email) {
        try {
            // Appends one guardian email row with type and address, an optional remove button, and
            // a check that rejects an email type already used in another row.
            View view = getLayoutInflater().inflate(R.layout.dba_email_details_view, null);
            view.setTag(R.id.viewType, "CONTACT_EMAIL_VIEW");

            TextView tvContactRowNumber = view.findViewById(R.id.tvContactRowNumber);
            ImageView ivRemoveContactRow = view.findViewById(R.id.imageViewRemoveContactRow);
            MaterialTextView tvEmailTypeDD = view.findViewById(R.id.tvEmailTypeDD);
            EditText etEmail = view.findViewById(R.id.etEmail);

            Utils.editTextOnTouchFocusable(context, etEmail);
            Utils.etTextChangeListenerNew(etEmail);

            // The type is bound before the duplicate watcher below is added, so a prefilled type
            // is not checked.
            bindEmailType(tvEmailTypeDD, prc_email);

            final int rowNumber = linearLayout.getChildCount() + 1;
            String rowNumberStr = "Row " + rowNumber;
            tvContactRowNumber.setText(rowNumberStr);


            ivRemoveContactRow.setVisibility(View.GONE);
            if (visibilityForRemove) {
                ivRemoveContactRow.setVisibility(View.VISIBLE);
                ivRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearLayout.removeView(view);
                    }
                });
            }

            linearLayout.addView(view);

            tvEmailTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String contractTypeStr = tvEmailTypeDD.getText().toString();
                        if (contractTypeStr != null && !contractTypeStr.equalsIgnoreCase(null) && !contractTypeStr.equals("") && isAlreadyExistsEmail(contractTypeStr, getCurrentRowNumber(R.id.linearContactEmail, R.id.tvEmailTypeDD, tvEmailTypeDD))) {
                            Utils.showDialogWithOkButton(activity, "Email Type already existed.", false, null);
                            tvEmailTypeDD.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (activity.isCompletedPreRegistration() && prc_email != null) {
                String emailAddress = prc_email.getEmail();
                if (!Utils.isaNull(emailAddress))
                    etEmail.setText(emailAddress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the email types for one row and, after completed pre-registration, shows the type
     * whose DataId equals the saved email's type id.
     */
    private void bindEmailType(MaterialTextView tvEmailTypeDD, PRCEmail prcEmail) {
        try {
            if (moduleResponse.getEmailtypes() != null) {
                List<Emailtype> dataDTOS = moduleResponse.getEmailtypes();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < dataDTOS.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, dataDTOS.get(i).getDataName()));
                }
                setDropdownOnClickListener("Email Type", tvEmailTypeDD, itemModels, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getEmailtypes() != null && prcEmail != null) {
                    String emailId = prcEmail.getEmailTypeId();

                    if (emailId.length() > 0) {
                        List<Emailtype> dataDTOS = moduleResponse.getEmailtypes();
                        for (Emailtype ddItem : dataDTOS) {

                            if (ddItem.getDataId().equalsIgnoreCase(emailId)) {
                                tvEmailTypeDD.setText(ddItem.getDataName());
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
     * Maps one row's email-type text back to a type by case-insensitive DataName; saving sends its
     * DataId.
     */
    private Emailtype getEmailType(MaterialTextView tvEmailTypeDD) {
        try {
            if (moduleResponse.getEmailtypes() != null) {
                String emailType = tvEmailTypeDD.getText().toString();
                List<Emailtype> dataDTOS = moduleResponse.getEmailtypes();
                for (int i = 0; i < dataDTOS.size(); i++) {
                    if (dataDTOS.get(i).getDataName().equalsIgnoreCase(emailType)) {
                        return dataDTOS.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void addContactAddressView(LinearLayout linearLayoutAddRowHolder, boolean removable, PRCAddress prcAddress) {
        try {
            // Appends one guardian address row with type, street fields, cascading country,
            // province and city pickers, and an optional remove button. Saved values are prefilled
            // after completed pre-registration.
            View inflatedView = getLayoutInflater().inflate(R.layout.dba_address_details_view, null);
            inflatedView.setTag(R.id.viewType, "CONTACT_ADDRESS_VIEW");
            TextView tvRowNumber = inflatedView.findViewById(R.id.tvContactRowNumber);
            ImageView imageViewRemoveRow = inflatedView.findViewById(R.id.imageViewRemoveContactRow);

            MaterialTextView tvAddressTypeTypeDD = inflatedView.findViewById(R.id.tvAddressTypeTypeDD);
            EditText etHouseNumber = inflatedView.findViewById(R.id.etHouseNumber);
            EditText etBuildingName = inflatedView.findViewById(R.id.etBuldingName);
            EditText etStreetName = inflatedView.findViewById(R.id.etStreetName);
            EditText etSuburbArea = inflatedView.findViewById(R.id.etSuburbArea);
            MaterialTextView tvCountry = inflatedView.findViewById(R.id.tvCountry);
            MaterialTextView tvProvince = inflatedView.findViewById(R.id.tvProvince);
            MaterialTextView tvCity = inflatedView.findViewById(R.id.tvCity);
            EditText etPostCode = inflatedView.findViewById(R.id.etPostalCode);

            // The type is bound before the duplicate watcher below exists, so a prefilled type is
            // not checked.
            bindAddressType(tvAddressTypeTypeDD, prcAddress);

            Utils.editTextOnTouchFocusable(context, etHouseNumber);
            Utils.etTextChangeListenerNew(etHouseNumber);

            Utils.editTextOnTouchFocusable(context, etBuildingName);
            Utils.etTextChangeListenerNew(etBuildingName);

            Utils.editTextOnTouchFocusable(context, etStreetName);
            Utils.etTextChangeListenerNew(etStreetName);

            Utils.editTextOnTouchFocusable(context, etSuburbArea);
            Utils.etTextChangeListenerNew(etSuburbArea);

            // Country comes first, then province and city, because the province and city pickers
            // read the field above them each time they are tapped.
            bindCountry(tvCountry, tvProvince, tvCity,prcAddress);
            bindProvince(tvProvince, tvCountry);
            bindCity(tvCity, tvProvince);

            Utils.editTextOnTouchFocusable(context, etPostCode);
            Utils.etTextChangeListenerNew(etPostCode);

            // Counted before this row is added, so the label is 1-based: with 2 rows already
            // present this row is "Row 3". Removing a row does not relabel the rows after it.
            int childCount = linearLayoutAddRowHolder.getChildCount() + 1;
            tvRowNumber.setText("Row " + childCount);

            imageViewRemoveRow.setVisibility(View.GONE);
            if (removable) {
                imageViewRemoveRow.setVisibility(View.VISIBLE);
                imageViewRemoveRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearLayoutAddRowHolder.removeView(inflatedView);
                    }
                });
            }

            linearLayoutAddRowHolder.addView(inflatedView);

            // This check runs in onTextChanged rather than afterTextChanged. Clearing the field
            // from inside it is seen again as empty text, and the check stops there.
            tvAddressTypeTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        String addressType = tvAddressTypeTypeDD.getText().toString();
                        if (addressType != null && !addressType.equalsIgnoreCase(null) && !addressType.equals("")) {
                            boolean alreadyExist = isAlreadyExistsAddress(addressType, getCurrentRowNumber(R.id.linearParentAddress, R.id.tvAddressTypeTypeDD, tvAddressTypeTypeDD));
                            if (alreadyExist) {
                                Utils.showDialogWithOkButton(activity, "Address Type already existed.", false, null);
                                tvAddressTypeTypeDD.setText("");
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            if (activity.isCompletedPreRegistration()) {
                if (prcAddress != null) {
                    String houseNumber = prcAddress.getHouseOrBuildingOrFlatNumber();
                    String buildingName = prcAddress.getBuildingName();
                    String streetName = prcAddress.getStreetName();
                    String suburbArea = prcAddress.getSuburbanOrArea();
                    String postCode = prcAddress.getPostalCode();
                    prcAddress.getIsPreferredContactAddress();

                    if (!Utils.isaNull(houseNumber)) {
                        etHouseNumber.setText(houseNumber);
                    }

                    if (!Utils.isaNull(buildingName)) {
                        etBuildingName.setText(buildingName);
                    }

                    if (!Utils.isaNull(streetName)) {
                        etStreetName.setText(streetName);
                    }

                    if (!Utils.isaNull(suburbArea)) {
                        etSuburbArea.setText(suburbArea);
                    }

                    if (!Utils.isaNull(postCode)) {
                        etPostCode.setText(postCode);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds one address row's country list and its watcher, then prefills country, province and
     * city names from a saved address.
     */
    private void bindCountry(MaterialTextView tvCountry, MaterialTextView tvProvince, MaterialTextView tvCity, PRCAddress prcAddress) {
        try {

            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> dataDTOS = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < dataDTOS.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, dataDTOS.get(i).getName()));
                }
                setDropdownOnClickListener("Country", tvCountry, itemModels, true, true);

                tvCountry.addTextChangedListener(new TextWatcher() {
                    String beforeText = "";
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        beforeText = charSequence.toString();

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        try {
                            // A new country makes province and city invalid, so both are cleared
                            // and the activity is asked for the new country's cities, which come
                            // back through setArticulationCities.
                            String countryId = getCountryId(tvCountry);
                            tvCity.setText("");
                            tvProvince.setText("");
                           activity.getRetRegistrationCities(countryId);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }

            if (activity.isCompletedPreRegistration()) {
                if (prcAddress != null) {
                    prcAddress.getCountryId();
                    String countryName = prcAddress.getCountryName();
                    prcAddress.getProvinceId();
                    String provinceName = prcAddress.getProvinceName();
                    prcAddress.getCityId();
                    String cityName = prcAddress.getCityName();
                    if(regCountryResponse !=null){
                        if (!Utils.isaNull(countryName)) {
                            // Country is set first because its watcher clears province and city;
                            // they are filled only after it.
                            tvCountry.setText(countryName);

                        }

                        if (!Utils.isaNull(provinceName)) {
                            tvProvince.setText(provinceName);

                        }

                        if (!Utils.isaNull(cityName)) {
                            tvCity.setText(cityName);

                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Scans the whole list, so when names repeat, the last match's id wins; no match gives an
     * empty string.
     */
    public String getCountryId(MaterialTextView tvCountry) {
        String countryId = "";
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                for (int i = 0; i < regCountryResponse.getRegCountryDDL().size(); i++) {
                    String name = regCountryResponse.getRegCountryDDL().get(i).getName();
                    if (tvCountry.getText().toString().equalsIgnoreCase(name)) {
                        countryId = regCountryResponse.getRegCountryDDL().get(i).getId();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return countryId;
    }

    /**
     * Makes the province field build its list on each tap, using only the provinces of the country
     * currently selected in the same row.
     */
    private void bindProvince(MaterialTextView tvProvince,MaterialTextView tvCountry) {
        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // An empty country, or the placeholder Select, blocks the picker with a
                    // message.
                    if(tvCountry.getText().toString().length()<1||tvCountry.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Country..");
                        return;
                    }
                    materialTextView1 = tvProvince;

                    String countryId=getCountryId(tvCountry);

                    // Nothing opens until the city response has arrived.
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null) {
                        int i = 0;
                        ArrayList<GeneralListItemModel> generalModelList = new ArrayList<>();
                        // Only provinces whose country id equals the selected country's id are
                        // listed, numbered from 0 in that order.
                        for(Regprovince model : citiesModuleResponse.getRegprovinces()) {
                            if(model.getCountryId().equalsIgnoreCase(countryId)){
                                generalModelList.add(new GeneralListItemModel(i, model.getProvinceName()));
                                i++;
                            }
                        }
                        // setDropdownOnClickListener replaces this listener with one for the
                        // filtered list, and performClick opens it at once. Putting this listener
                        // back makes the next tap rebuild the list for whatever country is
                        // selected then.
                        setDropdownOnClickListener("Province", tvProvince, generalModelList, true, true);
                        tvProvince.performClick();
                        tvProvince.setOnClickListener(this);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Same last-match-wins name lookup as getCountryId, over the provinces; no match gives an
     * empty string.
     */
    public String getProvinceId(MaterialTextView tvProvince) {
        String provinceId="";
        try {
            if(citiesModuleResponse!=null&&citiesModuleResponse.getRegprovinces()!=null){
                for (int i=0;i<citiesModuleResponse.getRegprovinces().size();i++){
                    String name=citiesModuleResponse.getRegprovinces().get(i).getProvinceName();
                    if(tvProvince.getText().toString().equalsIgnoreCase(name)){
                        provinceId=citiesModuleResponse.getRegprovinces().get(i).getProvinceId();
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return provinceId;
    }

    /**
     * Makes the city field build its list on each tap from the province selected in the same row,
     * using the same swap, click and restore pattern as bindProvince.
     */
    private void bindCity(MaterialTextView tvCity, MaterialTextView tvProvince) {
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if(tvProvince.getText().toString().length()<1||tvProvince.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Province..");
                        return;
                    }
                    materialTextView1 = tvCity;
                    String provinceId=getProvinceId(tvProvince);

                    if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null) {
                        int i = 0;
                        ArrayList<GeneralListItemModel> generalModelList = new ArrayList<>();
                        for(Regcity model : citiesModuleResponse.getRegcities()) {
                            if(model.getProvinceId().equalsIgnoreCase(provinceId)){
                                generalModelList.add(new GeneralListItemModel(i, model.getCityname()));
                                i++;
                            }
                        }
                        setDropdownOnClickListener("Select City", tvCity, generalModelList, true, true);
                        tvCity.performClick();
                        tvCity.setOnClickListener(this);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Same last-match-wins name lookup over the cities; no match gives an empty string.
     */
    public String getCityId(MaterialTextView tvCity) {
        String cityId="";
        try {
            if(citiesModuleResponse!=null&&citiesModuleResponse.getRegcities()!=null){
                for (int i=0;i<citiesModuleResponse.getRegcities().size();i++){
                    String name=citiesModuleResponse.getRegcities().get(i).getCityname();
                    if(tvCity.getText().toString().equalsIgnoreCase(name)){
                        cityId=citiesModuleResponse.getRegcities().get(i).getCityId();
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return cityId;
    }

    /**
     * Lists the address types for one row and shows the saved type after completed
     * pre-registration.
     */
    private void bindAddressType(MaterialTextView tvAddressTypeTypeDD, PRCAddress prcAddress) {
        try {
            if (moduleResponse.getRegaddresstypes() != null) {
                List<Regaddresstype> dataDTOS = moduleResponse.getRegaddresstypes();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < dataDTOS.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, dataDTOS.get(i).getDataName()));
                }
                setDropdownOnClickListener("Address Type", tvAddressTypeTypeDD, itemModels, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (prcAddress != null) {
                    String addressId = prcAddress.getAddressTypeId();
                    if (moduleResponse.getRegaddresstypes() != null) {
                        List<Regaddresstype> dataDTOS = moduleResponse.getRegaddresstypes();
                        for (int i = 0; i < dataDTOS.size(); i++) {
                            // There is no break, so if several types share the saved id, the last
                            // one is shown.
                            if (dataDTOS.get(i).getDataId().equalsIgnoreCase(addressId)) {
                                tvAddressTypeTypeDD.setText(dataDTOS.get(i).getDataName());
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
     * Maps one row's address-type text back to a type by case-insensitive DataName; saving sends
     * its DataId.
     */
    private Regaddresstype getSelectedAddressType(MaterialTextView tvAddressTypeTypeDD) {
        try {
            if (moduleResponse.getRegaddresstypes() != null) {
                String selectedAddress = tvAddressTypeTypeDD.getText().toString();
                List<Regaddresstype> regaddresstypes = moduleResponse.getRegaddresstypes();
                for (int i = 0; i < regaddresstypes.size(); i++) {
                    if (selectedAddress.equalsIgnoreCase(regaddresstypes.get(i).getDataName())) {
                        return regaddresstypes.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Offers a fixed choice between a percentage and an amount discount.
     */
    private void bindDiscountRequestType(MaterialTextView tvRequestTypeDDDiscount){
        try{
            ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
            itemModels.add(new GeneralListItemModel(1, "By Percentage"));
            itemModels.add(new GeneralListItemModel(2, "By Amount"));
            setDropdownOnClickListener("Discount Request Type", tvRequestTypeDDDiscount, itemModels, true, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the first request-type field found under the root view and returns its text as shown.
     */
    private String getDiscountRequestType(){
        try{
            MaterialTextView tvRequestTypeDDDiscount = rootView.findViewById(R.id.tvRequestTypeDDDiscount);
            String selectedValue = tvRequestTypeDDDiscount.getText().toString();
            return selectedValue;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Makes a dropdown field open its choices when tapped: a popup menu for short lists, otherwise
     * GeneralListActivity, whose result the launcher writes back. isSortData is passed on to the
     * list screen; isListForm forces the list screen for any length.
     */
    private void setDropdownOnClickListener(String title, MaterialTextView targetTextView, ArrayList<GeneralListItemModel> generalModelList, boolean isSortData, boolean isListForm) {

        targetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Recorded before either picker opens, so the picked item is written into this
                    // field.
                    materialTextView1 = (MaterialTextView) view;
                    // Under 15 items, unless isListForm is set, the popup menu is used: 14 items
                    // give a popup, while 15 or more open GeneralListActivity.
                    if (generalModelList.size() < 15&&!isListForm) {
                        UiUtility.selectGeneralListMenuItem(context, materialTextView1, generalModelList);
                    } else {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            // More than 30 items are handed over through
                            // MainApplication.setHugeData instead of as an intent extra. For 30 or
                            // fewer, the shared slot is reset to null and the list goes in the
                            // extra.
                            if (generalModelList.size() > 30) {
                                MainApplication mainApplication = (MainApplication) getActivity().getApplication();
                                mainApplication.setHugeData(generalModelList);
                            } else {
                                MainApplication mainApplication = (MainApplication) getActivity().getApplication();
                                mainApplication.setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", generalModelList);
                            }
                            intent.putExtra("Title", title);
                            intent.putExtra("isSortData", isSortData);
                            // The pick comes back to generalListActivityResultLauncher.
                            generalListActivityResultLauncher.launch(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the parsed provinces and cities. Nothing is rebound, because both lists are built
     * each time their field is tapped.
     */
    public void setArticulationCities(String jsonString) {
        citiesModuleResponse = JsonObjectParser.fetchReturningRegCities(jsonString);
    }

    /**
     * Parses the programme list for the chosen intake and rebuilds the programme dropdown, which
     * also applies a saved programme.
     */
    public void setArticulationProgramValues(String jsonString) {
        articulationProgramResponse = JsonObjectParser.fetchDBAPrograms(jsonString);
        bindProgram();
    }

    /**
     * Parses the year, campus and exemption data for the chosen programme and rebinds those
     * dropdowns, including the module dropdown of each exemption row already in the form.
     */
    public void setProgramChangeValues(String jsonString) {
        programChangeResponse = JsonObjectParser.fetchDBAProgramChangeResponse(jsonString);
        bindYearOfProgram();
        bindCampus();
        bindModulePrograms();
    }

    /**
     * Rebinds the module dropdown of every exemption row, in layout order.
     */
    public void bindModulePrograms() {
        try {
            LinearLayout linearAddRowHolderModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            for (int i = 0; i < linearAddRowHolderModuleExemptionRequest.getChildCount(); i++) {
                View child = linearAddRowHolderModuleExemptionRequest.getChildAt(i);
                bindModuleInProgrammeApplying(child.findViewById(R.id.tvModuleInProgrammeApplyingDD), i + 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empty text, or the placeholder Select, ignoring case and surrounding spaces, fails and gets
     * the spinner error background. Any exception counts as valid.
     */
    private boolean isValidSpinnerData(MaterialTextView textview) {
        try {
            String value = textview.getText().toString().trim();
            if (value.equalsIgnoreCase("Select") || value.length() < 1) {
                textview.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Checks only for emptiness after trimming. A MaterialTextView or EditText that fails gets the
     * error_style background; any other view type passes.
     */
    private boolean isValidEditTextData(View view) {
        try {
            if (view instanceof MaterialTextView) {
                String value = ((MaterialTextView) view).getText().toString().trim();
                if (value.length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            } else if (view instanceof EditText) {
                String value = ((EditText) view).getText().toString().trim();
                if (value.length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Validates the whole form in one pass: required dropdowns and student fields first, then the
     * exemption rows, then payment, guardian, bursary and other details. Every failing field is
     * marked, and the user is told about the first failure and scrolled to it.
     */
    private boolean isValidSpinnerData() {
        boolean isValidData = true;
        try {
            String errorMessage = "";
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            final MaterialTextView tvLearningModeDD = rootView.findViewById(R.id.tvLearningModeDD);
            final MaterialTextView tvRegistrationToTuitionDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);
            final MaterialTextView tvMethodofTeachingDD = rootView.findViewById(R.id.tvMethodofTeachingDD);
            final MaterialTextView tvNewIntakeDD = rootView.findViewById(R.id.tvNewIntakeDD);
            final MaterialTextView tvProgrammeStructureIntakeDD = rootView.findViewById(R.id.tvProgrammeStructureIntakeDD);
            final MaterialTextView tvProgrammeCategoryDD = rootView.findViewById(R.id.tvProgrammeCategoryDD);
            final MaterialTextView tvProgrammeTypeDD = rootView.findViewById(R.id.tvProgrammeTypeDD);
            final MaterialTextView tvYearOfProgrammeDD = rootView.findViewById(R.id.tvYearOfProgrammeDD);
            final MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            final MaterialTextView tvStudentTypeDD = rootView.findViewById(R.id.tvStudentTypeDD);
            final MaterialTextView tvTitleDD = rootView.findViewById(R.id.tvTitleDD);
            final MaterialTextView tvRegionDD = rootView.findViewById(R.id.tvRegionDD);
            final MaterialTextView tvIDTypeDD = rootView.findViewById(R.id.tvIDTypeDD);
            final MaterialTextView tvGenderDD = rootView.findViewById(R.id.tvGenderDD);
            final MaterialTextView tvCountryDDRequestInfo = rootView.findViewById(R.id.tvCountryDDRequestInfo);
            final MaterialTextView tvNationalityDD = rootView.findViewById(R.id.tvNationalityDD);
            final MaterialTextView tvRaceDD = rootView.findViewById(R.id.tvRaceDD);
            final MaterialTextView tvHighestQualificationDD = rootView.findViewById(R.id.tvHighestQualificationDD);
            final MaterialTextView tvOccupationDD = rootView.findViewById(R.id.tvOccupationDD);


            ArrayList<View> viewList = new ArrayList<>();

            // Each check marks and collects every failing field, but the message is chosen only
            // for the first failure, since isValidData is still true only then.
            if (!isValidSpinnerData(tvLearningModeDD)) {
                isValidData = false;
                errorMessage = "Please Select Learning Mode";
                viewList.add(tvLearningModeDD);
            }

            // Registration to tuition is required only while its row is visible, that is, for the
            // DIST learning mode.
            if (rootView.findViewById(R.id.llRegistrationToTuitions).getVisibility() == View.VISIBLE && !isValidSpinnerData(tvRegistrationToTuitionDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Registration To Tuition";
                }
                viewList.add(tvRegistrationToTuitionDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvMethodofTeachingDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Method of Teaching";
                }
                viewList.add(tvMethodofTeachingDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvNewIntakeDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Student New Intake";
                }
                viewList.add(tvNewIntakeDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvProgrammeStructureIntakeDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Programme Structure Intake";
                }
                viewList.add(tvProgrammeStructureIntakeDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvProgrammeCategoryDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Programme Category";
                }
                viewList.add(tvProgrammeCategoryDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvProgrammeTypeDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Programme";
                }
                viewList.add(tvProgrammeTypeDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvYearOfProgrammeDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Year of Programme";
                }
                viewList.add(tvYearOfProgrammeDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvCampusDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Campus";
                }
                viewList.add(tvCampusDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvStudentTypeDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Student Type";
                }
                viewList.add(tvStudentTypeDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvTitleDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Title";
                }
                viewList.add(tvTitleDD);
                isValidData = false;
            }

            if (!isValidEditTextData(etRISurname)) {
                if (isValidData) {
                    errorMessage = "Please Select Surname";
                }
                viewList.add(etRISurname);
                isValidData = false;
            }

            if (!isValidEditTextData(etRIFirstName)) {
                if (isValidData) {
                    errorMessage = "Please Select First Name";
                }
                viewList.add(etRIFirstName);
                isValidData = false;
            }

            if (!isValidEditTextData(etRICallingName)) {
                if (isValidData) {
                    errorMessage = "Please Select Calling Name";
                }
                viewList.add(etRICallingName);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvRegionDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Region";
                }
                viewList.add(tvRegionDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvIDTypeDD)) {
                if (isValidData) {
                    errorMessage = "Please Select IDType";
                }
                viewList.add(tvIDTypeDD);
                isValidData = false;
            }

            if (!isValidEditTextData(etRIIDPassportNumber)) {
                if (isValidData) {
                    errorMessage = "Please Select ID/Passport Number";
                }
                viewList.add(etRIIDPassportNumber);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvGenderDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Gender";
                }
                viewList.add(tvGenderDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvCountryDDRequestInfo)) {
                if (isValidData) {
                    errorMessage = "Please Select Country";
                }
                viewList.add(tvCountryDDRequestInfo);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvNationalityDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Nationality";
                }
                viewList.add(tvNationalityDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvRaceDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Race";
                }
                viewList.add(tvRaceDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvHighestQualificationDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Highest Qualification";
                }
                viewList.add(tvHighestQualificationDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvOccupationDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Occupation";
                }
                viewList.add(tvOccupationDD);
                isValidData = false;
            }


            // The helpers get the current state by value. They add their failing views to the same
            // list, but a message they pick stays inside them.
            if (!validateExcemptionModules(isValidData, viewList, errorMessage)) {
                isValidData = false;
            }

            // Runs even when earlier checks failed, so every failing field in the form is marked
            // in one pass.
            if (!validatePaymentAndSuretyDetails(isValidData, viewList, errorMessage)) {
                isValidData = false;
            }

            // The helpers above may already have shown a toast and scrolled. This toast uses the
            // message picked in this method, and is skipped when none was picked here.
            if (!isValidData) {
                if (!errorMessage.isEmpty()) {
                    MainApplication.showShortToast(context, errorMessage);
                }
                if (viewList.size() > 0) {
                    Utils.focusOnView(scrollView, viewList.get(0));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValidData;
    }

    /**
     * Checks every exemption row tagged MODULE_EXEMPTION_REQUEST. When an earlier check already
     * failed, isValidData comes in false and no new message is picked, so the message received is
     * shown along with the first collected view.
     */
    private boolean validateExcemptionModules(boolean isValidData, ArrayList<View> viewList, String errorMessage) {
        try {
            String receivedErrorMessage = errorMessage;
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearExemptionModule = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            // check Excemption Data If Added
            for (int i = 0; i < linearExemptionModule.getChildCount(); i++) {
                View exemptionView = linearExemptionModule.getChildAt(i);
                if (("" + exemptionView.getTag(R.id.viewType)).equalsIgnoreCase("MODULE_EXEMPTION_REQUEST")) {
                    final MaterialTextView tvModuleInProgrammeApplyingDD = exemptionView.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    final MaterialTextView tvModuleNQFLevelDD = exemptionView.findViewById(R.id.tvModuleNQFLevelDD);
                    final MaterialTextView tvCourseCompletedDD = exemptionView.findViewById(R.id.tvCourseCompletedDD);
                    final LinearLayout llCourseCompletedExemptionView = exemptionView.findViewById(R.id.llCourseCompleted);
                    final MaterialTextView tvYearCompletedDD = exemptionView.findViewById(R.id.tvYearCompletedDD);

                    final EditText etInstitution = exemptionView.findViewById(R.id.etInstitution);
                    final EditText etProgramme = exemptionView.findViewById(R.id.etProgramme);
                    final EditText etModule = exemptionView.findViewById(R.id.etModule);
                    final EditText etPercentageMarksObtained = exemptionView.findViewById(R.id.etPercentageMarksObtained);

                    if (!isValidSpinnerData(tvModuleInProgrammeApplyingDD)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Module in programme Applying";
                        }
                        viewList.add(tvModuleInProgrammeApplyingDD);
                        isValidData = false;
                    }

                    if (!isValidEditTextData(etInstitution)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Institution";
                        }
                        viewList.add(etInstitution);
                        isValidData = false;
                    }

                    if (!isValidEditTextData(etProgramme)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Programme";
                        }
                        viewList.add(etProgramme);
                        isValidData = false;
                    }

                    if (!isValidEditTextData(etModule)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Module";
                        }
                        viewList.add(etModule);
                        isValidData = false;
                    }

                    if (!isValidSpinnerData(tvModuleNQFLevelDD)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Module NQF Level";
                        }
                        viewList.add(tvModuleNQFLevelDD);
                        isValidData = false;
                    }

                    if (!isValidEditTextData(etPercentageMarksObtained)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Percentage Marks Obtained";
                        }
                        viewList.add(etPercentageMarksObtained);
                        isValidData = false;
                    }

                    if (!isValidSpinnerData(tvCourseCompletedDD)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Course Completed";
                        }
                        viewList.add(tvCourseCompletedDD);
                        isValidData = false;
                    }

                    // The year completed is required only while its detail is visible, that is,
                    // when Course Completed is Yes.
                    if (llCourseCompletedExemptionView.getVisibility() == View.VISIBLE) {
                        if (!isValidSpinnerData(tvYearCompletedDD)) {
                            if (isValidData) {
                                receivedErrorMessage = "Please Select Year Completed";
                            }
                            viewList.add(tvYearCompletedDD);
                            isValidData = false;
                        }
                    }


                }
            }


            if (!isValidData) {
                if (!receivedErrorMessage.isEmpty()) {
                    MainApplication.showShortToast(context, receivedErrorMessage);
                }
                if (viewList.size() > 0) {
                    Utils.focusOnView(scrollView, viewList.get(0));
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValidData;
    }

    /**
     * Validates the payment section, then the guardian or bursary details that the chosen payer
     * needs, then exam centre, workshop and the two radio pairs.
     */
    private boolean validatePaymentAndSuretyDetails(boolean isValidData, ArrayList<View> viewList, String errorMessage) {
        try {
            String receivedErrorMessage = errorMessage;
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            final MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);
            final MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            final MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);
            final MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);

            final MaterialTextView tvExamCentreDD = rootView.findViewById(R.id.tvExamCentreDD);
            final MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);

            final RadioButton rbAvailabilityToStudyGroupsYes = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsYes);
            final RadioButton rbAvailabilityToStudyGroupsNo = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsNo);

            final RadioButton rbInternetAccessNo = rootView.findViewById(R.id.rbInternetAccessNo);
            final RadioButton rbInternetAccessYes = rootView.findViewById(R.id.rbInternetAccessYes);

            //       region Bursary Details
            final MaterialTextView tvBursaryCompanyDD = rootView.findViewById(R.id.tvBursaryCompany);
            final MaterialTextView tvBursaryPercentageDD = rootView.findViewById(R.id.tvBursaryPercentage);
            final LinearLayout linearBursaryCompanyLayout = rootView.findViewById(R.id.linearBursaryCompany);
            //endregion

            //       region Guardian Parent / Person Details
            final EditText etSurname = rootView.findViewById(R.id.etSurname);
            final EditText etFirstName = rootView.findViewById(R.id.etFirstName);
            final MaterialTextView tvIdNumberTypeDD = rootView.findViewById(R.id.tvIdNumberTypeDD);
            final EditText etIdNumber = rootView.findViewById(R.id.etIdNumber);
            final MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);
            final LinearLayout linearGuardianDetailsLayout = rootView.findViewById(R.id.linearGuardianDetails);

            //endregion


            //       region Debit Order Details
            final EditText etDebitOrderBankName = rootView.findViewById(R.id.etDebitOrderBankName);
            final EditText etDebitOrderBranchCode = rootView.findViewById(R.id.etDebitOrderBranchCode);
            final EditText etDebitOrderBranchName = rootView.findViewById(R.id.etDebitOrderBranchName);
            final EditText etDebitOrderAccountNumber = rootView.findViewById(R.id.etDebitOrderAccountNumber);
            final EditText etDebitOrderDate = rootView.findViewById(R.id.etDateOfDebitOrder);
            final LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);
            //endregion

            if (!isValidSpinnerData(tvPaymentOfFeeDD)) {
                if (isValidData) {
                    receivedErrorMessage = "Please Select Payment of Fee";
                }
                viewList.add(tvPaymentOfFeeDD);
                isValidData = false;
            }
            if (!isValidSpinnerData(tvPaymentMethodDD)) {
                if (isValidData) {
                    receivedErrorMessage = "Please Select Payment Method";
                }
                viewList.add(tvPaymentMethodDD);
                isValidData = false;

            }

            if (!isValidSpinnerData(tvPaymentPlanDD)) {
                if (isValidData) {
                    receivedErrorMessage = "Please Select Payment Plan";
                }
                viewList.add(tvPaymentPlanDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvPreferredDayOfPaymentDD)) {
                if (isValidData) {
                    receivedErrorMessage = "Please Select Preferred Day of Payment";
                }
                viewList.add(tvPreferredDayOfPaymentDD);
                isValidData = false;
            }

            // Debit-order fields are checked only when a payment method is chosen, it is a debit
            // order by code DO or by name, and its panel is visible.
            if (isValidSpinnerData(tvPaymentMethodDD)) {
                Regipaymentmethod selectedPaymentMethod = getSelectedPaymentMethod();

                boolean isDebitOrder = selectedPaymentMethod.getCode().equalsIgnoreCase("DO") || selectedPaymentMethod.getName().toLowerCase().contains("debit order");

                if (isDebitOrder && linearDebitOrderDetails.getVisibility() == View.VISIBLE) {
                    if (!isValidEditTextData(etDebitOrderBankName)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter BankName";
                            }
                            viewList.add(etDebitOrderBankName);
                            isValidData = false;
                        }
                    }

                    if (!isValidEditTextData(etDebitOrderBranchCode)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Branch Code";
                            }
                            viewList.add(etDebitOrderBranchCode);
                            isValidData = false;
                        }
                    }


                    if (!isValidEditTextData(etDebitOrderBranchName)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Branch Name";
                            }
                            viewList.add(etDebitOrderBranchName);
                            isValidData = false;
                        }
                    }

                    if (!isValidEditTextData(etDebitOrderAccountNumber)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Account Number";
                            }
                            viewList.add(etDebitOrderAccountNumber);
                            isValidData = false;
                        }
                    }

                    if (!isValidEditTextData(etDebitOrderDate)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Select Debit Order Date";
                            }
                            viewList.add(etDebitOrderDate);
                            isValidData = false;
                        }
                    }
                }

            }



            //region Guard/Parent Details
            if (isValidSpinnerData(tvPaymentOfFeeDD)) {
                // The payer's type decides the extra checks: GuardPar requires the guardian
                // details and contact rows, and Bursary requires company and percentage.
                String paymentOfFee = getSelectedPaymentOfFeeType(tvPaymentOfFeeDD.getText().toString());

                if (paymentOfFee.equalsIgnoreCase("GuardPar") && linearGuardianDetailsLayout.getVisibility() == View.VISIBLE) {
                    if (!isValidEditTextData(etSurname)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Guardian or Parent / Surety Person Surname";
                            }
                            viewList.add(etSurname);
                            isValidData = false;
                        }
                    }

                    if (!isValidEditTextData(etFirstName)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Guardian or Parent / Surety Person First Name";
                            }
                            viewList.add(etFirstName);
                            isValidData = false;
                        }
                    }


                    if (!isValidSpinnerData(tvIdNumberTypeDD)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Select Guardian or Parent / Surety Person Id Number Type";
                            }
                            viewList.add(tvIdNumberTypeDD);
                            isValidData = false;
                        }
                    }

                    if (!isValidEditTextData(etIdNumber)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Guardian or Parent / Surety Person Id Number";
                            }
                            viewList.add(etIdNumber);
                            isValidData = false;
                        }
                    }
                    if (!isValidSpinnerData(tvRelationshipWithStudentDD)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Guardian or Parent / Surety Person Relationship With Student";
                            }
                            viewList.add(tvRelationshipWithStudentDD);
                            isValidData = false;
                        }
                    }

                    // The guardian helpers receive the message chosen so far, so each one may show
                    // it in its own toast.
                    if (!validateGuardianContacts(isValidData, viewList, receivedErrorMessage)) {
                        isValidData = false;
                    }

                    if (!validateGuardianEmails(isValidData, viewList, receivedErrorMessage)) {
                        isValidData = false;
                    }

                    if (!validateGuardianAddress(isValidData, viewList, receivedErrorMessage)) {
                        isValidData = false;
                    }

                }

                if (paymentOfFee.equalsIgnoreCase("Bursary") && linearBursaryCompanyLayout.getVisibility() == View.VISIBLE) {
                    if (!isValidSpinnerData(tvBursaryCompanyDD)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Select Bursary Company";
                            }
                            viewList.add(tvBursaryCompanyDD);
                            isValidData = false;
                        }
                    }

                    if (!isValidSpinnerData(tvBursaryPercentageDD)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Select Bursary Percentage";
                            }
                            viewList.add(tvBursaryPercentageDD);
                            isValidData = false;
                        }
                    }
                }
            }
            //endregion

            if (!isValidSpinnerData(tvExamCentreDD)) {
                {
                    if (isValidData) {
                        receivedErrorMessage = "Please Select Exam Center";
                    }
                    viewList.add(tvExamCentreDD);
                    isValidData = false;
                }
            }

            if (!isValidSpinnerData(tvWorkShopDD)) {
                {
                    if (isValidData) {
                        receivedErrorMessage = "Please Select Work Shop";
                    }
                    viewList.add(tvWorkShopDD);
                    isValidData = false;
                }
            }

            // Each radio pair needs one choice. The No button of the study-groups pair and the Yes
            // button of the internet pair are the views that get the scroll focus.
            if (!rbAvailabilityToStudyGroupsYes.isChecked() && !rbAvailabilityToStudyGroupsNo.isChecked()) {
                {
                    if (isValidData) {
                        receivedErrorMessage = "Please Select Availability To Study Groups";
                    }
                    viewList.add(rbAvailabilityToStudyGroupsNo);
                    isValidData = false;
                }
            }

            if (!rbInternetAccessYes.isChecked() && !rbInternetAccessNo.isChecked()) {
                {
                    if (isValidData) {
                        receivedErrorMessage = "Please Select Internet Access Available";
                    }
                    viewList.add(rbInternetAccessYes);
                    isValidData = false;
                }
            }

            // Shows a toast whenever any view has been collected, including views added by earlier
            // validators.
            if (viewList.size() > 0) {
                if (!receivedErrorMessage.isEmpty()) {
                    MainApplication.showShortToast(context, receivedErrorMessage);
                }
                Utils.focusOnView(scrollView, viewList.get(0));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValidData;
    }

    /**
     * Every address row needs type, house number, country, province and city; building, street,
     * suburb and postal code are optional.
     */
    private boolean validateGuardianAddress(boolean isValidData, ArrayList<View> viewList, String errorMessage) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearParentAddress = rootView.findViewById(R.id.linearParentAddress);
            for (int i = 0; i < linearParentAddress.getChildCount(); i++) {
                View addressView = linearParentAddress.getChildAt(i);
                final MaterialTextView tvAddressTypeTypeDD = addressView.findViewById(R.id.tvAddressTypeTypeDD);
                final EditText etHouseNumber = addressView.findViewById(R.id.etHouseNumber);
                final EditText etBuildingName = addressView.findViewById(R.id.etBuldingName);
                final EditText etStreetName = addressView.findViewById(R.id.etStreetName);
                final EditText etSuburbArea = addressView.findViewById(R.id.etSuburbArea);
                final MaterialTextView tvCountry = addressView.findViewById(R.id.tvCountry);
                final MaterialTextView tvProvince = addressView.findViewById(R.id.tvProvince);
                final MaterialTextView tvCity = addressView.findViewById(R.id.tvCity);
                final EditText etPostalCode = addressView.findViewById(R.id.etPostalCode);

                if (!isValidSpinnerData(tvAddressTypeTypeDD)) {
                    if (isValidData) {
                        errorMessage = "Please Select Address Type";
                    }
                    viewList.add(tvAddressTypeTypeDD);
                    isValidData = false;
                }

                if (!isValidEditTextData(etHouseNumber)) {
                    if (isValidData) {
                        errorMessage = "Please Select House Number";
                    }
                    viewList.add(etHouseNumber);
                    isValidData = false;
                }

                if (!isValidSpinnerData(tvCountry)) {
                    if (isValidData) {
                        errorMessage = "Please Select Country.";
                    }
                    viewList.add(tvCountry);
                    isValidData = false;
                }

                if (!isValidSpinnerData(tvProvince)) {
                    if (isValidData) {
                        errorMessage = "Please Select Provience";
                    }
                    viewList.add(tvProvince);
                    isValidData = false;
                }

                if (!isValidSpinnerData(tvCity)) {
                    if (isValidData) {
                        errorMessage = "Please Select City";
                    }
                    viewList.add(tvCity);
                    isValidData = false;
                }
            }

            if (!isValidData) {
                if (!errorMessage.isEmpty()) {
                    MainApplication.showShortToast(context, errorMessage);
                }
                if (viewList.size() > 0) {
                    Utils.focusOnView(scrollView, viewList.get(0));
                }
                // Returns false as soon as any row fails, after the toast and scroll.
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValidData;
    }

    /**
     * Every email row needs both an email type and an address.
     */
    private boolean validateGuardianEmails(boolean isValidData, ArrayList<View> viewList, String errorMessage) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearContactEmail = rootView.findViewById(R.id.linearContactEmail);
            for (int i = 0; i < linearContactEmail.getChildCount(); i++) {
                View emailView = linearContactEmail.getChildAt(i);
                final MaterialTextView tvEmailTypeDD = emailView.findViewById(R.id.tvEmailTypeDD);
                final EditText etEmail = emailView.findViewById(R.id.etEmail);

                if (!isValidSpinnerData(tvEmailTypeDD)) {
                    if (isValidData) {
                        errorMessage = "Please Select Email Type";
                    }
                    viewList.add(tvEmailTypeDD);
                    isValidData = false;
                }

                if (!isValidEditTextData(etEmail)) {
                    if (isValidData) {
                        errorMessage = "Please Select Email.";
                    }
                    viewList.add(etEmail);
                    isValidData = false;
                }
            }

            if (!isValidData) {
                if (!errorMessage.isEmpty()) {
                    MainApplication.showShortToast(context, errorMessage);
                }
                if (viewList.size() > 0) {
                    Utils.focusOnView(scrollView, viewList.get(0));
                }
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValidData;
    }

    /**
     * Every phone row needs a country, a type and a number.
     */
    private boolean validateGuardianContacts( boolean isValAbove, ArrayList< View > errorViewList,String errorMessage){
        try {
            ScrollView scrollView = rootView.findViewById( R.id.scrollView );
            LinearLayout mainLinearLayout = rootView.findViewById( R.id.linearContactNumber );

            for (int i = 0; i < mainLinearLayout.getChildCount(); i++) {
                View linearChildview  = mainLinearLayout.getChildAt(i);
                MaterialTextView tvCountry = linearChildview.findViewById(R.id.tvCountryDD);
                MaterialTextView tvContactType = linearChildview.findViewById(R.id.tvContactTypeDD);
                EditText etContact = linearChildview.findViewById(R.id.etContact);
                if(!isValidSpinnerData(tvCountry)) {
                    if ( isValAbove )
                        errorMessage = "Please Select Country";
                    isValAbove = false;
                    errorViewList.add(tvCountry);
                }
                if(!isValidSpinnerData(tvContactType)) {
                    if ( isValAbove )
                        errorMessage = "Please Select Contact Type";
                    isValAbove = false;
                    errorViewList.add(tvContactType);
                }
                if(!isValidEditTextData(etContact)) {
                    if ( isValAbove )
                        errorMessage = "Please enter Contact";
                    isValAbove = false;
                    errorViewList.add(etContact);
                }
            }

            if( !isValAbove ) {
                if(!errorMessage.isEmpty()){
                    MainApplication.showShortToast(context,errorMessage);
                }
                if ( errorViewList.size() > 0 )
                    Utils.focusOnView(scrollView, errorViewList.get( 0 ) );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValAbove;
    }

    /**
     * Maps the chosen payer's name to Self, Bursary or GuardPar, by code or by words in the name.
     * The checks run in that order and later matches overwrite earlier ones, so a name containing
     * both parent and self ends as Self. No match gives an empty string.
     */
    private String getSelectedPaymentOfFeeType(String feePaymentWho) {
        String feePaymentType = "";// Self , Bursary , GuardPar
        try {
            for (Feepayment payment : moduleResponse.getFeepayment()) {
                if (payment.getName().equalsIgnoreCase(feePaymentWho)) {
                    if (payment.getCode().equalsIgnoreCase("GuardPar") || feePaymentWho.toLowerCase().contains("guardian") || feePaymentWho.toLowerCase().contains("parent") || feePaymentWho.toLowerCase().contains("surety"))
                        feePaymentType = "GuardPar";

                    if (payment.getCode().equalsIgnoreCase("Bursary") || feePaymentWho.toLowerCase().contains("bursary"))
                        feePaymentType = "Bursary";

                    if (payment.getCode().equalsIgnoreCase("Self") || feePaymentWho.toLowerCase().contains("self"))
                        feePaymentType = "Self";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return feePaymentType;
    }

    /**
     * Runs the full validation, then reads every field, maps the dropdown texts to ids, and builds
     * HeaderDetails and a MainEntity with the guardian phone, email and address lists. The entity
     * is converted to JSON and handed to the activity; nothing is sent when validation fails.
     */
    public void saveRegistrationData() {
        try {
            if ( isValidSpinnerData() ) {
                // etSurname, etFirstName and etIdNumber here are the guardian's fields, separate
                // from the student's etRI fields.
                EditText etDateOfRequest = rootView.findViewById( R.id.etDateOfRequest );
                EditText etSurname = rootView.findViewById( R.id.etSurname );
                EditText etFirstname = rootView.findViewById( R.id.etFirstName );
                MaterialTextView tvIdTypePassport = rootView.findViewById( R.id.tvIdNumberTypeDD );
                EditText etIdPassportNumber = rootView.findViewById( R.id.etIdNumber );
                EditText etJobCommencementDate = rootView.findViewById( R.id.etJobCommencementDate );
                SwitchCompat switchBursaryRegistration = rootView.findViewById( R.id.switchBursaryRegistration );
                SwitchCompat switchRPLRegistration = rootView.findViewById( R.id.switchRPLRegistration );
                SwitchCompat switchNDPApplication = rootView.findViewById( R.id.switchNDPApplication );

                EditText etDebitOrderBankName = rootView.findViewById( R.id.etDebitOrderBankName );
                EditText etDebitOrderBranchCode = rootView.findViewById( R.id.etDebitOrderBranchCode );
                EditText etDebitOrderBranchName = rootView.findViewById( R.id.etDebitOrderBranchName );
                EditText etDebitOrderACNumber = rootView.findViewById( R.id.etDebitOrderAccountNumber );
                EditText etDebitOrderDate = rootView.findViewById( R.id.etDateOfDebitOrder );
                LinearLayout debitOrderDetailsLayout = rootView.findViewById( R.id.linearDebitOrderDetails );

                RadioButton rbYesBtnAvailableGroupStudy = rootView.findViewById( R.id.rbAvailabilityToStudyGroupsYes );
                RadioButton rbNoBtnAvailableGroupStudy = rootView.findViewById( R.id.rbAvailabilityToStudyGroupsNo );
                RadioButton rbNoBtnInternetAccess = rootView.findViewById( R.id.rbInternetAccessNo );
                RadioButton rbYesBtnInternetAccess = rootView.findViewById( R.id.rbInternetAccessYes );

                //----------------- Header Details--------------------------------------
                String isBursaryApplication = "N";
                // Every yes/no flag is sent as Y or N.
                if (switchBursaryRegistration.isChecked()) {
                    isBursaryApplication = "Y";
                } else {
                    isBursaryApplication = "N";
                }

                String isRplRegistration = "N";
                if (switchRPLRegistration.isChecked()) {
                    isRplRegistration = "Y";
                } else {
                    isRplRegistration = "N";
                }

                String isNdpRegistration = "N";
                if (switchNDPApplication.isChecked()) {
                    isNdpRegistration = "Y";
                } else {
                    isNdpRegistration = "N";
                }

                // "0" when no student info is available
                String registrationId = "0";
                if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0)
                    registrationId = String.valueOf(moduleResponse.getStudentInfo().get(0).getRegistrationId());

                String isInternetAccess = "N";
                if ( rbYesBtnInternetAccess.isChecked() )
                    isInternetAccess = "Y";
                else
                    isInternetAccess = "N";

                String isAvailableToStudyGroups = "N";
                if ( rbYesBtnAvailableGroupStudy.isChecked() )
                    isAvailableToStudyGroups = "Y";
                else
                    isAvailableToStudyGroups = "N";

                // The etRI fields are read directly, so the setUI binders that assign them must
                // have run.
                String reasonForRequest = etRIReason.getText().toString().trim();
                Instituteregion selectedRegion = getRegion();
                String regionId = selectedRegion != null ? selectedRegion.getId() : "";

                //------------Registration Information----------------------
                String riSurname = etRISurname.getText().toString().trim();
                String riFirstname = etRIFirstName.getText().toString().trim();
                String riCallingName = etRICallingName.getText().toString().trim();
                Gender selectedGender = getGender();
                String gender = selectedGender != null ? selectedGender.getId() : "";
                Title selectedPreFix = getTitle();
                String prefixId = selectedPreFix != null ? selectedPreFix.getDataId() : "";
                Idtype selectedIdNumberType = getIdType();
                String idNumberTypeId = selectedIdNumberType != null ? selectedIdNumberType.getDataId() : "";
                // The ID number is sent untrimmed, unlike the names.
                String idPassportNumber = etRIIDPassportNumber.getText().toString();
                String isRural = getRuralUrban().trim();
                Disabilitystatus selectedDisabilityStatus = getDisabilityStatus();
                String disabilityLevelId = selectedDisabilityStatus != null ? selectedDisabilityStatus.getId() : "";
                Disabilityrating selectedDisabilityRate = getDisabilityRating();
                String disabilityRateId = selectedDisabilityRate != null ? selectedDisabilityRate.getId() : "";
                Bloodgroup selectedBloodGroup = getBloodgroup();
                String bloodGroupId = selectedBloodGroup != null ? selectedBloodGroup.getDataId() : "";

                // Address
                Regcountry selectedCountryDD = getCountry();
                String countryOfResidenceId = selectedCountryDD != null ? selectedCountryDD.getId() : "";
                Regnationality selectedNationality = getNationality();
                String nationalityId = selectedNationality != null ? selectedNationality.getId() : "";


                Reghighestqualification selectedHighestQualification = getHighestQualification();
                String highestQualificationId = selectedHighestQualification != null ? selectedHighestQualification.getDataId() : "";
                Occupation selectedOccupation = getOccupation();
                String occupationId = selectedOccupation != null ? selectedOccupation.getDataId() : "";
                String jobCommencementDate = etJobCommencementDate.getText().toString().trim();
                String yearsOfWorkExperience = getYearsOfWorkExperience().trim();
                String yearsOfManagerialExperience = getYearsOfManagericalExperience().trim();
                String initials = etRIInitial.getText().toString().trim();
                Regrace selectedRace = getRace();
                String raceId = selectedRace != null ? selectedRace.getId() : "";

                String dateOfRequest = etDateOfRequest.getText().toString().trim();

                String learningModeId = "";
                Reglearningmode selectedLearningMode = getSelectedLearningMode();
                if ( selectedLearningMode != null )
                    learningModeId = selectedLearningMode.getId();

                String methodOfTeachingId = "";
                Regmethodofteaching selectedMethodOfTeaching = getSelectedMethodOfTeaching();
                if ( selectedMethodOfTeaching != null )
                    methodOfTeachingId = selectedMethodOfTeaching.getId();

                // Y or N from the tuition answer, or an empty string when that field is empty.
                String registeredToTuition = getSelectedRegistrationToTuition();

                String yearOfProgram = "";
                YearOfProgram selectedYearOfProgram = getYearOfProgram();
                if ( selectedYearOfProgram != null )
                    yearOfProgram = selectedYearOfProgram.getYearOfProgram();

                String intakeId = "";
                AssessmentIntake selectedintakeId = getAssessmentIntake();
                if ( selectedintakeId != null )
                    intakeId = selectedintakeId.getIntakeId();


                String programId = "";
                ArticulationProgram selectedProgramId = getProgram();
                if ( selectedProgramId != null )
                    programId = selectedProgramId.getProgramId();
                //-----------------------    Financial details ----------------------------------
                String feePaymentToEnId = "";
                String bankName = "";
                String branchName = "";
                String branchCode = "";
                String bankAccountNumber = "";
                String dateOfDebitOrder = "";
                String contactPersonfromBursaryDept = "";
                String bursaryPercentage = "";
                String paymentMethodId = "";

                List<RegPhones> guardianPhoneDetails = new ArrayList<RegPhones>();
                List<RegEmails> guardianEmailDetails = new ArrayList<RegEmails>();
                List<RegAddresses> guardianAddressDetails = new ArrayList<RegAddresses>();


                String prcFirstName = "";
                String prcSurname = "";
                String prcIdNumberTypeId = "";
                String prcIdNumber = "";
                String prcRelationshipId = "";


                // The fee payer decides which guardian and bursary values are sent. With no payer
                // selected, all of them stay empty and the three lists stay empty.
                Feepayment selectedPaymentOfFee = getSelectedPaymentOfFee();
                if ( selectedPaymentOfFee != null ) {
                    String feePaymentWho = selectedPaymentOfFee.getName().toLowerCase();
                    feePaymentToEnId = selectedPaymentOfFee.getId();

                    // Guardian data is collected only for a GuardPar payer or one whose name
                    // contains guardian, parent or surety; the empty branch leaves the guardian
                    // values empty.
                    if ( !selectedPaymentOfFee.getCode().equalsIgnoreCase("GuardPar") &&
                            !feePaymentWho.contains("guardian") && !feePaymentWho.contains("parent") &&
                            !feePaymentWho.contains("surety") ) {
                        // No Guardian Details Add here...
                    } else {
                        prcSurname = etSurname.getText().toString();
                        prcFirstName = etFirstname.getText().toString();

                        prcIdNumber = etIdPassportNumber.getText().toString();
                        prcIdNumberTypeId = "";
                        selectedIdNumberType = getPrcIdNumberType(tvIdTypePassport);
                        if ( selectedIdNumberType != null )
                            prcIdNumberTypeId = selectedIdNumberType.getDataId();


                        prcRelationshipId = "";
                        Relationshipddl selectedRelationship = getValRelationshipWithStudent();
                        if ( selectedRelationship != null )
                            prcRelationshipId = selectedRelationship.getDataId();

                        // Guardian's Personal Details
                        List<RegPhones> tempGuardianPhoneDetails = getPrPhoneDetails();
                        if (tempGuardianPhoneDetails != null && tempGuardianPhoneDetails.size() > 0)
                            guardianPhoneDetails.addAll(tempGuardianPhoneDetails);

                        List<RegEmails> tempGuardianEmailDetails = getPrEmailDetails();
                        if (tempGuardianEmailDetails != null && tempGuardianEmailDetails.size() > 0)
                            guardianEmailDetails.addAll(tempGuardianEmailDetails);

                        List<RegAddresses> tempGuardianAddressDetails = gerPrAddressDetails();
                        if (tempGuardianAddressDetails != null && tempGuardianAddressDetails.size() > 0)
                            guardianAddressDetails.addAll(tempGuardianAddressDetails);
                    }

                    // if a list is empty then add empty details
                    if (guardianPhoneDetails.size() < 1)
                        guardianPhoneDetails.add(getEmptyPrPhoneDetails());

                    // Each list therefore holds at least one entry once a payer is selected; a
                    // placeholder carries empty strings in every field.
                    if (guardianEmailDetails.size() < 1)
                        guardianEmailDetails.add(getEmptyPrEmailDetails());

                    if (guardianAddressDetails.size() < 1)
                        guardianAddressDetails.add(getEmptyPrcAddressDetails());

                    // Company and percentage are read only for a bursary payer, and only when a
                    // company is chosen.
                    if ( selectedPaymentOfFee.getCode().equalsIgnoreCase( "Bursary" ) || feePaymentWho.contains( "bursary" ) ) {
                        Bursarycompany selectedBursaryCompanyDetails = getSelectedBursaryCompanyDetails();
                        if ( selectedBursaryCompanyDetails != null ) {
                            contactPersonfromBursaryDept = selectedBursaryCompanyDetails.getDataId();
                            bursaryPercentage = getSelectedBursaryPercentageDetails();
                        }
                    }
                }


                Regipaymentmethod selectedPaymentMethod = getSelectedPaymentMethod();
                if ( selectedPaymentMethod != null ) {
                    paymentMethodId = selectedPaymentMethod.getId();
                    // Bank details are sent only for a debit order whose panel is visible;
                    // otherwise they go as empty strings.
                    if( selectedPaymentMethod.getCode().equalsIgnoreCase("DO") || selectedPaymentMethod.getName().toLowerCase().contains( "debit order" ) ) {
                        if ( debitOrderDetailsLayout.getVisibility() == View.VISIBLE ) {
                            // Concatenating the Editable onto an empty string copies its current
                            // text.
                            bankName += "" + etDebitOrderBankName.getText(); // Bank Name
                            branchCode += "" + etDebitOrderBranchCode.getText(); // Branch Code
                            branchName += "" + etDebitOrderBranchName.getText(); // Branch Name
                            bankAccountNumber += "" + etDebitOrderACNumber.getText(); // Account Number
                            dateOfDebitOrder += "" + etDebitOrderDate.getText(); // Enrollment Contract Acceptance Date
                        }
                    }
                }

                String paymentPlanId = "";
                Regpaymentplansr selectedPaymentPlan = getSelectedPaymentPlanData();
                if ( selectedPaymentPlan != null )
                    paymentPlanId = selectedPaymentPlan.getId();

                String preferredDayOfMonthId = "";
                Preferreddayofmonth selectedPreferredDayOfMonth = getSelectedPreferredDayOfMonth();
                if ( selectedPreferredDayOfMonth != null )
                    preferredDayOfMonthId = selectedPreferredDayOfMonth.getId();

                String newExamCentreId = "";
                Regexaminationcenter selectedExamCenter = getExamCenter();
                if ( selectedExamCenter != null )
                    newExamCentreId = selectedExamCenter.getId();

                String campusId = "";
                Campus selectedCampus = getCampus();
                if ( selectedCampus != null )
                    campusId = selectedCampus.getCampusId();

                String studentTypeId = "";
                Regstudenttype selectedStudentType = getStudentType();
                if ( selectedStudentType != null )
                    studentTypeId = selectedStudentType.getId();

                String cityzenship = "";
                Citizenship selectedCitezenship = getCitizenShip();
                if ( selectedCitezenship != null )
                    cityzenship = selectedCitezenship.getDataId();

                String workshopId = "";
                Regworkshopcenter selectedWorkShop = getWorkShop();
                if ( selectedWorkShop != null )
                    workshopId = selectedWorkShop.getId();


                // RegistrationRequestId 0 and mode DBASave are the same for every save from this
                // screen.
                HeaderDetails headerDetails = new HeaderDetails();
                headerDetails.setRegistrationRequestId( "0" );
                headerDetails.setMode( "DBASave" );
                headerDetails.setRegistrationId( registrationId );
                headerDetails.setIsRPLApplication( isRplRegistration );
                // Registration Details..
                headerDetails.setDateOfRequest( dateOfRequest );
                headerDetails.setNewIntakeId( intakeId );
                headerDetails.setNewIntakeProgramId( programId );
                headerDetails.setNewProgramStructureIntakeId( intakeId );
                headerDetails.setNewYearOfProgram( yearOfProgram );
                headerDetails.setLearningModeId( learningModeId );
                headerDetails.setMethodOfTeachingId( methodOfTeachingId );
                headerDetails.setNewCampusId( campusId );
                headerDetails.setNewStudentTypeId( studentTypeId );
                headerDetails.setNewExamCentreId( newExamCentreId );
                headerDetails.setNewWorkshopId( workshopId );

                // Financial Details..
                headerDetails.setPayResponsibilityOfCourseFeesId( feePaymentToEnId );
                headerDetails.setNewPaymentPlanId( paymentPlanId );
                headerDetails.setNewPaymentMethodId( paymentMethodId );

                headerDetails.setBankName( bankName );
                headerDetails.setBranchName( branchName );
                headerDetails.setBranchCode( branchCode );
                headerDetails.setBankAccountNumber( bankAccountNumber );

                // Guardian Details.. If applicable
                headerDetails.setPrcFirstName( prcFirstName );// if Guardian
                headerDetails.setPrcSurname( prcSurname );// if Guardian

                // The single-value guardian phone, email and address fields are sent empty; the
                // guardian's contacts travel in MainEntity's list fields instead.
                headerDetails.setSTDCodeCell( "" );
                headerDetails.setPrcCell( "" );
                headerDetails.setSTDCodeWorkphone( "" );
                headerDetails.setPrcWorkPhone( "" );
                headerDetails.setSTDCodeHomephone( "" );
                headerDetails.setPrcHomePhone( "" );
                headerDetails.setPrcEmail( "" );

                // Guardian Address Details..
                headerDetails.setHouseOrBuildingOrFlatNumber( "" );
                headerDetails.setBuildingName( "" );
                headerDetails.setSuburbanOrArea( "" );
                headerDetails.setCountryId( "" );
                headerDetails.setProvinceId( "" );
                headerDetails.setCityId( "" );
                headerDetails.setPostalCode( "" );
                headerDetails.setUserId( "" );
                headerDetails.setPRCRelationshipId( prcRelationshipId );
                headerDetails.setPrcIdNumberTypeId( prcIdNumberTypeId );// if Guardian
                headerDetails.setPrcIdNumber( prcIdNumber );// if Guardian
                // Financial Details...
                headerDetails.setDebitOrderDate( dateOfDebitOrder );
                headerDetails.setStreetName( "" );
                headerDetails.setRegisteredToTuition( registeredToTuition );
                headerDetails.setPreferredDayofPayentId( preferredDayOfMonthId );
                headerDetails.setContactPersonfromBursaryDeptId( contactPersonfromBursaryDept );

                headerDetails.setAvailableToStudyGroups( isAvailableToStudyGroups );
                headerDetails.setInternetAccess( isInternetAccess );

                // The enrollment contract date is read from its own field.
                headerDetails.setDateofEnrollmentContract( ((EditText) rootView.findViewById( R.id.etDateOfEnrollmentContract )).getText().toString().trim() );
                headerDetails.setBursaryPercentage( bursaryPercentage );

                headerDetails.setIsNDPApplication( isNdpRegistration );
                headerDetails.setIsBursaryApplication( isBursaryApplication );
                headerDetails.setReasonForApplication( reasonForRequest );
                headerDetails.setRegionId( regionId );
                headerDetails.setSurname( riSurname );
                headerDetails.setFirstName( riFirstname );
                headerDetails.setCallingName( riCallingName );
                headerDetails.setGender( gender );
                headerDetails.setPrefixId( prefixId );
                headerDetails.setIdNumberTypeId( idNumberTypeId );
                headerDetails.setStIDNumber( idPassportNumber );
                headerDetails.setRuralOrUrban( isRural );
                headerDetails.setDisabilityLevelId( disabilityLevelId );
                headerDetails.setDisabilityRatingId( disabilityRateId );
                headerDetails.setBloodGroupId( bloodGroupId );
                headerDetails.setSTCountryId( countryOfResidenceId );
                headerDetails.setNationalityId( nationalityId );
                headerDetails.setCitezenship( cityzenship );
                headerDetails.setHighestQualificationId( highestQualificationId );
                headerDetails.setOccupationId( occupationId );
                headerDetails.setJobCommencementDate( jobCommencementDate );
                headerDetails.setYearsOfWorkExperience( yearsOfWorkExperience );
                headerDetails.setManagerialExperience( yearsOfManagerialExperience );
                headerDetails.setInitials( initials );
                headerDetails.setRaceId( raceId );


                MainEntity mainEntity = new MainEntity();
                // Datanames names the payload's sections as one comma-separated string.
                mainEntity.setDatanames( "HeaderDetails,DBADetails,RegPhonesList,RegEmailsList,RegAddressesList,KinPersonalProfileList" );
                mainEntity.setHeaderDetails( headerDetails );
                mainEntity.setRegPhonesList( guardianPhoneDetails );
                mainEntity.setRegEmailsList( guardianEmailDetails );
                mainEntity.setRegAddressesList( guardianAddressDetails );

                // JsonObjectBuilder serialises the entity, and the activity sends the resulting
                // JSON.
                String jsonValue = JsonObjectBuilder.getDBARegistrationData( mainEntity );
                activity.sendRegistrationData( jsonValue );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * A placeholder address with every field empty, added when no guardian address row was
     * collected.
     */
    public RegAddresses getEmptyPrcAddressDetails() {

        RegAddresses tempAddressDetails = new RegAddresses();
        tempAddressDetails.setType( "" );
        tempAddressDetails.setAddressTypeId( "" );
        tempAddressDetails.setHouseOrBuildingOrFlatNumber( "" );
        tempAddressDetails.setBuildingName( "" );
        tempAddressDetails.setSuburbanOrArea( "" );
        tempAddressDetails.setCountryId( "" );
        tempAddressDetails.setProvinceId( "" );
        tempAddressDetails.setCityId( "" );
        tempAddressDetails.setPostalCode( "" );
        tempAddressDetails.setIsPreferredContactAddress( "" );
        tempAddressDetails.setStreetName( "" );

        return tempAddressDetails;
    }

    /**
     * A placeholder email with every field empty, added when no guardian email row was collected.
     */
    public RegEmails getEmptyPrEmailDetails() {
        RegEmails regEmail = new RegEmails();
        regEmail.setType("");
        regEmail.setEmailTypeId("");
        regEmail.setEmail("");
        regEmail.setIsPreferredEmail("");
        return regEmail;
    }

    private void setRegistrationData() {
    }

    /**
     * A placeholder phone with every field empty, added when no guardian phone row was collected.
     */
    public RegPhones getEmptyPrPhoneDetails() {
        RegPhones regEmail = new RegPhones();
        regEmail.setType("");
        regEmail.setPhoneTypeId("");
        regEmail.setStdCode("");
        regEmail.setCountryId("");
        regEmail.setPhoneNumber("");
        regEmail.setIsPreferredPhone("");
        return regEmail;
    }

    /**
     * Reads every address row tagged CONTACT_ADDRESS_VIEW into a PRC address. Country, province
     * and city ids come from matching the shown names, and a name that matches nothing gives an
     * empty id.
     */
    public List<RegAddresses> gerPrAddressDetails() {

        List<RegAddresses> list = new ArrayList<>();
        try {
            LinearLayout linearParentAddress = rootView.findViewById(R.id.linearParentAddress);
            for (int index = 0; index < linearParentAddress.getChildCount(); index++) {

                View view = linearParentAddress.getChildAt(index);
                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW")) {

                    MaterialTextView tvAddressType = view.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = view.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = view.findViewById(R.id.etBuldingName);
                    EditText etStreetName = view.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = view.findViewById(R.id.etSuburbArea);
                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);

                    EditText etPostalCode = view.findViewById(R.id.etPostalCode);


                    String houseNumber = etHouseNumber.getText().toString();
                    String buildingName = etBuldingName.getText().toString();
                    String streetName = etStreetName.getText().toString();
                    String suburb = etSuburbArea.getText().toString();
                    String countryId = "" + getCountryId(tvCountry);
                    String provinceId = "" + getProvinceId(tvProvince);
                    String cityId = "" + getCityId(tvCity);
                    String postalCode = etPostalCode.getText().toString();
                    Regaddresstype addressObj = getSelectedAddressType(tvAddressType);
                    String addressType = "";
                    if (addressObj != null)
                        addressType = addressObj.getDataId();

                    RegAddresses item = new RegAddresses();
                    item.setType("PRC");
                    item.setAddressTypeId(addressType);
                    item.setHouseOrBuildingOrFlatNumber(houseNumber);
                    item.setBuildingName(buildingName);
                    item.setSuburbanOrArea(suburb);
                    item.setCountryId(countryId);
                    item.setProvinceId(provinceId);
                    item.setCityId(cityId);
                    item.setPostalCode(postalCode);
                    item.setIsPreferredContactAddress("");
                    item.setStreetName(streetName);


                    list.add(item);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads every email row tagged CONTACT_EMAIL_VIEW into a PRC email, with the type's DataId, or
     * an empty string when the type text matches nothing.
     */
    public List<RegEmails> getPrEmailDetails() {
        List<RegEmails> list = new ArrayList<>();
        try {


            LinearLayout linearContactEmail = rootView.findViewById(R.id.linearContactEmail);
            for (int index = 0; index < linearContactEmail.getChildCount(); index++) {

                View view = linearContactEmail.getChildAt(index);
                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW")) {

                    MaterialTextView tvEmailType = view.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = view.findViewById(R.id.etEmail);
                    String email = etEmail.getText().toString();
                    String emailType = "";
                    Emailtype emailTypeObj = getEmailType(tvEmailType);

                    if (emailTypeObj != null)
                        emailType = emailTypeObj.getDataId();

                    RegEmails item = new RegEmails();
                    item.setType("PRC");
                    item.setEmailTypeId(emailType);
                    item.setEmail(email);
                    item.setIsPreferredEmail("");

                    list.add(item);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads every phone row tagged CONTACT_NUMBER_VIEW into a PRC phone, with the country's id and
     * the phone type's DataId.
     */
    public List<RegPhones> getPrPhoneDetails() {
        List<RegPhones> list = new ArrayList<>();
        try {

            LinearLayout linearContactNumber = rootView.findViewById(R.id.linearContactNumber);
            for (int index = 0; index < linearContactNumber.getChildCount(); index++) {

                View view = linearContactNumber.getChildAt(index);
                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW")) {

                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactType = view.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = view.findViewById(R.id.etContact);
                    String contactNumber = etContact.getText().toString();
                    Regcountry regcountry = getSelectedContactCountry(tvCountry);
                    String countryId = "", countryCodeISO2 = "";
                    if (regcountry != null) {
                        countryId = regcountry.getId();
                        countryCodeISO2 = regcountry.getCountryCodeISO2();
                    }

                    String contactTypeId = "";
                    Phonetype phonetypeObj = getSelectedContactType(tvContactType);
                    if (phonetypeObj != null)
                        contactTypeId = phonetypeObj.getDataId();

                    RegPhones item = new RegPhones();
                    item.setType("PRC");
                    item.setPhoneTypeId(contactTypeId);
                    // StdCode receives the selected country's CountryCodeISO2 value, or an empty
                    // string when no country matches.
                    item.setStdCode(countryCodeISO2);
                    item.setCountryId(countryId);
                    item.setPhoneNumber(contactNumber);
                    item.setIsPreferredPhone("");

                    list.add(item);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Maps the guardian ID-type text back to a type by case-insensitive DataName; saving sends its
     * DataId.
     */
    private Idtype getPrcIdNumberType(MaterialTextView tvIdDocumentTypeDD) {

        try {
            if (moduleResponse.getIdtype() != null) {
                String selectedValue = tvIdDocumentTypeDD.getText().toString();
                List<Idtype> idtype = moduleResponse.getIdtype();
                for (int i = 0; i < idtype.size(); i++) {
                    if (selectedValue.equalsIgnoreCase(idtype.get(i).getDataName())) {
                        return idtype.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Maps the guardian relationship text back to an entry by case-insensitive Dataname; saving
     * sends its DataId.
     */
    private Relationshipddl getValRelationshipWithStudent() {

        try {
            MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);
            if (moduleResponse.getRelationshipddl() != null) {
                String selectedValue = tvRelationshipWithStudentDD.getText().toString();
                List<Relationshipddl> relationshipddl = moduleResponse.getRelationshipddl();
                for (int i = 0; i < relationshipddl.size(); i++) {
                    if (selectedValue.equalsIgnoreCase(relationshipddl.get(i).getDataname())) {
                        return relationshipddl.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Stores the parsed job categories and rebinds their dropdown.
     */
    public void setJobCategoryValues(String json) {
        this.jobCategoryResponse = JsonObjectParser.fetchDBAJobCategoryResponse(json);
        bindJobCategory();
    }

    /**
     * Stores the new country list and rebinds every place that uses it: the personal-details
     * country, each phone row and each address row. The saved cell or address at the same index as
     * a row prefills that row.
     */
    public void setRegCountryValues(String json) {
        try {
            this.regCountryResponse = JsonObjectParser.fetchDBARegCountryResponse(json);
            bindCountry();
            LinearLayout linearContactNumber = rootView.findViewById(R.id.linearContactNumber);
            for (int index = 0; index < linearContactNumber.getChildCount(); index++) {
                View view = linearContactNumber.getChildAt(index);
                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW")) {
                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountryDD);
                    if (moduleResponse.getPRCCellList() != null && moduleResponse.getPRCCellList().size() > 0 && moduleResponse.getPRCCellList().get(index) != null) {
                        PRCCell item = moduleResponse.getPRCCellList().get(index);
                        bindContactCountry(tvCountry, item);
                    } else {
                        bindContactCountry(tvCountry, null);
                    }
                }
            }

            LinearLayout linearParentAddress = rootView.findViewById(R.id.linearParentAddress);
            for (int index = 0; index < linearParentAddress.getChildCount(); index++) {
                View view = linearParentAddress.getChildAt(index);
                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW")) {
                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);
                    if (moduleResponse.getPRCAddressList() != null && moduleResponse.getPRCAddressList().size() > 0 && moduleResponse.getPRCAddressList().get(index) != null) {
                        PRCAddress item = moduleResponse.getPRCAddressList().get(index);
                        bindCountry(tvCountry, tvProvince, tvCity, item);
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
     * Hides the submit area once pre-registration is completed; otherwise it keeps its layout
     * visibility.
     */
    public void setSaveVisibility() {
        try {
            LinearLayout layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
            if (activity.isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
