/*
 * Builds a registration form for an existing student. onCreate parses the JSON argument into
 * moduleResponse; onCreateView casts the host to MainRegistrationActivity and runs setUI, whose
 * bind methods fill dropdowns, switches and repeating rows from moduleResponse and, after a
 * completed pre-registration, from saved returning data. Most dropdowns are MaterialTextViews
 * whose text is the selection: materialTextView1 marks the one being picked,
 * setConditionSelectedDropdown reruns the rules that depend on it, and getSelected methods map
 * text back to models by case-insensitive name. Saving validates section by section, then passes
 * all sections to the activity as JSON; setReregistrationModules and setRetRegistrationCities
 * accept later module and city data.
 */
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
import android.widget.CompoundButton;
import androidx.appcompat.widget.SwitchCompat;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.CitizenShip;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewStudentIntake;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewYear;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegCampu;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegProgram;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.ReturningDatum;
import java.util.Calendar;
import androidx.collection.SimpleArrayMap;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.BursaryCompany;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewSem;
import com.pelratec.mancosa.ui.application.MainApplication;
import android.widget.ImageView;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.FeePayment;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Idtype;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PRCAddress;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PRCCell;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PRCEmail;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PaymentPlan;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PreferredDayofMonth;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegPaymentMethod;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Relationshipddl;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.EmailType;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PhoneType;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegAddressType;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegCountry;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regcity;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regprovince;
import java.util.Iterator;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.ExemptionDD;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.ExemptionData;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.FromYearToYearValue;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Returnnqflevel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RegistrationRequestsExemptions;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import java.io.File;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;
import androidx.appcompat.widget.AppCompatSpinner;
import com.google.android.material.button.MaterialButton;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegExaminationCenter;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegWorkshopCenter;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.HeaderDetails;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RegAddresses;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RegEmails;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RegPhones;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RetRegModulePostResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RetRegModules;
import android.widget.ScrollView;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module;

/**
 * Needs a MainRegistrationActivity host. onCreateView casts getActivity() to that type, and most
 * bind, save and click paths call into it, mostly to ask isCompletedPreRegistration(), which
 * decides whether saved returning data overrides the student's current values. With any other host
 * the cast throws. The catch in onCreateView prints the error, and the inflated layout comes back
 * with no data bound and no save listener.
 */
public class ReturningRegistrationFragment extends Fragment {


    /**
     * Bundle key under which newInstance stores the raw response string. onCreate reads it once
     * and then clears the arguments, so the key is present only until the first successful
     * onCreate.
     */
    private static final String ARG_JSON_DATA = "json_data";
    /**
     * The host, assigned in onCreateView and null before it. setUpdateProformaView and
     * setRegistrationUpdateView check it for null, while the bind and save paths use it directly.
     * It supplies isCompletedPreRegistration(), the media map, the upload and viewing actions, and
     * sendRegistrationData.
     */
    private MainRegistrationActivity activity;
    private Context context;
    /**
     * Parsed server data that every dropdown list, prefill and lookup reads. It is filled once in
     * onCreate. setReregistrationModules later swaps in a new module list and exemption dropdown
     * list but keeps every other list. If parsing failed it stays null, so code that reads it
     * without a check throws and the nearest catch prints the error.
     */
    private RetRegModuleGetResponse moduleResponse;
    //cities...
    private ReturningRegCitiesModuleResponse citiesModuleResponse;

    /**
     * Inflated in onCreateView and searched by id everywhere. Module, contact and exemption rows
     * are inflated separately and then added into containers inside it, so their views are also
     * found through this root.
     */
    private View rootView;
    /**
     * Values of the viewType tag on module group headers and module rows. bindModules writes the
     * same strings as literals, and getSelectedNewModules and validModulesData compare against
     * those literals. The constants and the literals must therefore keep equal text, or saving and
     * validation will not find the rows.
     */
    public static final String MODULE_VIEW = "MODULE_VIEW";
    public static final String MODULE_MAIN_VIEW = "MODULE_MAIN_VIEW";

    public static final String TAG_SELF = "self", TAG_SURETY = "surety", TAG_GUARDIAN = "guardian", TAG_PARENT = "parent", TAG_BURSARY = "bursary",
            TAG_PAYMENT_METHOD_DEBIT_ORDER = "debit order";
    /**
     * Fee-payment and payment-method codes. getSelectedPaymentOfFeeType,
     * setConditionToPaymentOfFee, saveRegistrationData and the validators compare
     * case-insensitively against the same values written as literals, and most of these checks
     * also accept a name containing a keyword. Changing a value here alone does not change those
     * comparisons.
     */
    public static final String FEE_PAYMENT_CODE_SELF = "Self", FEE_PAYMENT_CODE_BURSARY = "CompanyBursary", FEE_PAYMENT_METHOD_DEBIT_ORDER = "DO", FEE_PAYMENT_CODE_GUARD_PAR = "GuardPar";
    /**
     * Looked up near the end of setUI. setRegistrationData ticks both when pre-registration is
     * complete, and validation refuses to save until both are checked. If setUI throws before
     * reaching them they stay null, and setRegistrationData's catch then absorbs the failure.
     */
    CheckBox cbAcceptTerms, cbAcknowledge;


    /**
     * Code compared case-insensitively with the selected learning mode's code. A match shows
     * Registration to Tuition and can lock Method of Teaching. isValidSpinnerData compares the
     * same value as the literal "DIST", so both places must change together.
     */
    final String LEARNING_MODE_DISTANCE = "DIST";
    /**
     * The method-of-teaching code that bindMethodOfTeaching selects and locks when the learning
     * mode code matches LEARNING_MODE_DISTANCE and Registration to Tuition reads "No".
     */
    final String METHOD_OF_TEACHING_DISTANCE = "DIST";

    /**
     * bindModules uses the same values as literals. A module typed "compulsory" is ticked and
     * locked, and an "elective" group gets a per-group selection limit and a "Select any N" hint.
     */
    public static final String MODULE_TYPE_CODE_COMPULSORY = "compulsory", MODULE_TYPE_CODE_ELECTIVE = "elective";
    /**
     * bindProgram fills the Change Program dropdown only when the first AllowProgramChange entry
     * equals this value. Any other value, an empty list or a null list leaves the field with no
     * tap listener, so it only shows the current or saved program.
     */
    public static final int CHANGE_PROGRAM_Y = 1;
    /**
     * Gates the guardian or surety section in three places: setConditionToPaymentOfFee shows it,
     * saveRegistrationData collects its fields and contact rows, and
     * validatePaymentAndSuretyDetails requires them. With false the section stays hidden and the
     * guardian fields are posted as empty strings.
     */
    private boolean isEnableFeePaymentGuardianLayout = true;
    /**
     * Gates Preferred Day of Payment. With false, bindPreferredDayOfMonth only hides its layout,
     * validation skips it and the posted id is "". With true the dropdown is shown, is prefilled
     * after pre-registration and becomes required.
     */
    private boolean isEnablePreferredDayOfPayment = false;

    // Dropdown view waiting for a value picked in the general list screen
    MaterialTextView materialTextView1 = null;
    /**
     * Launches GeneralListActivity for long or list-form dropdowns. It is registered in the
     * constructor because AndroidX accepts registerForActivityResult only before the fragment is
     * created; registering later, for example in onCreateView, throws.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher;


    /**
     * The callback writes a picked item into whichever dropdown materialTextView1 names when the
     * result arrives, which is the one tapped most recently. Besides the text, it stores the
     * item's JSON "id" under the ObjectId tag when there is one, clears the error styling, and
     * runs setConditionSelectedDropdown. Dependent fields therefore update exactly as they do for
     * a popup pick.
     */
    public ReturningRegistrationFragment() {
        generalListActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only RESULT_OK is applied. Backing out of the list screen leaves the dropdown's
                // text, tag and dependent fields unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        if (result.getData() != null) {
                            GeneralListItemModel selectedItem = (GeneralListItemModel) result.getData().getParcelableExtra("GeneralModel");
                            // A result without the GeneralModel extra, or one that arrives when no
                            // dropdown has been tapped, is ignored instead of throwing.
                            if (selectedItem != null && materialTextView1 != null) {
                                materialTextView1.setText(selectedItem.getListItemText());
                                try {
                                    String jsonString = selectedItem.getJsonObject();
                                    // Only items built with a JSON object string, such as the
                                    // program items from bindProgram, can set a tag; plain items
                                    // carry no JSON and skip this block. For a program item the
                                    // stored id is its intake program id.
                                    if (jsonString != null && jsonString.startsWith("{")) {
                                        JSONObject object = new JSONObject(jsonString);
                                        if (JsonObjectParser.isContainsKey(object, "id")) {
                                            // The "" prefix turns a null id into the text "null",
                                            // which the next check rejects along with blank ids,
                                            // so a missing id does not replace a previous tag.
                                            String id = "" + JsonObjectParser.getString("id", object);
                                            if (!id.equalsIgnoreCase("null") && id.trim().length() > 0)
                                                materialTextView1.setTag(R.id.ObjectId, id);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A non-empty pick removes the error background that
                                // isValidSpinnerData may have set and clears the compound
                                // drawables. An empty pick keeps whatever styling the field
                                // already had.
                                if (materialTextView1.getText().toString().length() != 0) {
                                    materialTextView1.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                    materialTextView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                }
                                // Runs the same follow-up as selectGeneralListMenuItem, so the
                                // learning-mode, tuition, payment and program rules react the same
                                // way whether the list opened as a popup or as an activity.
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
        // Only stores the raw JSON; parsing waits for onCreate, so a fragment built here holds no
        // data until onCreate runs.
        ReturningRegistrationFragment fragment = new ReturningRegistrationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_JSON_DATA, jsonResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments moduleResponse stays null, and every later unchecked read of it throws
        // and is caught by the surrounding handler.
        if (getArguments() != null) {
            try {
                // A parse failure is caught here, so the fragment still inflates with empty fields
                // instead of crashing.
                moduleResponse = JsonObjectParser.fetchReturningRegWC(getArguments().getString(ARG_JSON_DATA));
                // Clearing after a successful parse drops the raw string from the arguments
                // bundle. An instance recreated from saved state gets the cleared bundle, so it
                // finds no json_data and its parse receives a null string.
                getArguments().clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates the layout, takes the host as both context and typed activity, and runs setUI then
     * setRegistrationData. The order matters because setRegistrationData ticks cbAcknowledge and
     * cbAcceptTerms, which setUI looks up. Any exception is printed, and the partly bound rootView
     * is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_returning_registration, container, false);
        try {
            context = getActivity();
            activity = (MainRegistrationActivity) getActivity();
            setUI();
            setRegistrationData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }


    /**
     * Fills the form once. It writes the read-only header from the first StudentInfo entry, runs
     * every bind method, and wires the save button and the terms text. Everything sits in one try
     * block, so a throw from any step without its own catch ends setUI at that step.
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
            MaterialTextView tvCell = rootView.findViewById(R.id.tvCell);
            MaterialTextView tvEmail = rootView.findViewById(R.id.tvEmail);
            MaterialTextView tvStudentType = rootView.findViewById(R.id.tvStudentType);
            MaterialTextView tvStudentStatus = rootView.findViewById(R.id.tvStudentStatus);
            LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);
            LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);
            // Both start hidden. setConditionToPaymentOfFee, reached through
            // bindRPLAndBursaryDetails and bindPaymentOfFee, later shows the one that matches the
            // chosen Payment of Fee.
            linearGuardianDetails.setVisibility(View.GONE);
            linearBursaryCompany.setVisibility(View.GONE);
            //Counsiolor comments...
            LinearLayout llCounselorComments = rootView.findViewById(R.id.llCounselorComments);
            MaterialTextView tvCounselorComments = rootView.findViewById(R.id.tvCounselorComments);
            MaterialTextView tvSaveButton = rootView.findViewById(R.id.tvSave);
            // The header is skipped when student info is missing or empty, leaving those views
            // with their layout text. The bind calls below still run.
            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                StudentInfo stdInfo = moduleResponse.getStudentInfo().get(0);
                // Each value is prefixed with "", so a null getter result shows as the text "null"
                // instead of throwing.
                String registrationNumber = "" + stdInfo.getRegistrationNumber();
                String fullname = "" + stdInfo.getFullName() + "";
                String progName = "" + stdInfo.getProgramName();
                // Joins the three values as "number - name \nprogram", which gives a two-line
                // label.
                String stdNumber = registrationNumber + " - " + fullname + " \n" + progName;
                String intake = "" + stdInfo.getCurrentIntakeName();
                String stdLearningMode = "" + stdInfo.getLearningMode();
                String methodOfTeaching = "" + stdInfo.getMethodOfTeaching();
                String campus = "" + stdInfo.getCampusName();
                String programCategory = "" + stdInfo.getProgramCategory();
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
                tvProgramCategory.setText(programCategory);
                // Adds the word only when it is missing. A current year of "2" shows "Year 2",
                // while "Year 2" or "2nd year" is shown unchanged because the check ignores case.
                if (!currentYear.toLowerCase().contains("year"))
                    tvYearOfProgramme.setText("Year " + currentYear);
                else tvYearOfProgramme.setText(currentYear);
                tvCell.setText(cellNumber);
                tvEmail.setText(email);
                tvStudentType.setText(stdType);
                tvStudentStatus.setText(processStatus);
                // Counselor comments appear only when pre-registration is complete and the student
                // may edit the request ("Y" in any case). The comment text is filled only when
                // Utils.isNull does not flag it.
                if (activity.isCompletedPreRegistration() && "Y".equalsIgnoreCase(stdInfo.getAllowEditTheRequestByStudent())) {
                    llCounselorComments.setVisibility(View.VISIBLE);
                    if (!Utils.isNull(stdInfo.getRecruiterCommentsOnRequest()))
                        tvCounselorComments.setText(stdInfo.getRecruiterCommentsOnRequest());
                }
            }
            // Order matters here. bindRegistrationToTuition and bindMethodOfTeaching run before
            // bindLearningMode has filled the mode, so they first build against no mode;
            // bindLearningMode then calls setConditionLearningMode(true) to rebuild both.
            // bindRPLAndBursaryDetails applies the bursary switch before Payment of Fee is filled,
            // and bindPaymentOfFee applies it again afterwards. Several bind methods have no try
            // block of their own, so an exception in one of them skips every later bind and the
            // save wiring below.
            bindDateOfRequest();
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

            // Looked up after the binds so that setRegistrationData, which onCreateView runs next,
            // can tick them.
            cbAcknowledge = rootView.findViewById(R.id.cbAcknowledge);
            cbAcceptTerms = rootView.findViewById(R.id.cbAcceptTerms);
            // A tap disables the button before saving to block repeated taps. postDelayEnableView
            // turns it back on two seconds later, whether validation failed, the save threw, or
            // the data was handed to the activity.
            tvSaveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        tvSaveButton.setEnabled(false);
                        saveRegistrationData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postDelayEnableView(tvSaveButton);
                }
            });

            MaterialTextView tvAcceptTerms = rootView.findViewById(R.id.tvAcceptTerms);
            // Passes the screen title and the terms view to the activity, which fills in the terms
            // text.
            activity.setTermsAndConditions("Returning Registration", tvAcceptTerms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Re-enables a view after 2000 ms. Nothing is scheduled when the view is already enabled. The
     * no-argument Handler uses the calling thread's Looper, which here is the main thread running
     * the click handler.
     */
    private void postDelayEnableView(final View view) {
        if (!view.isEnabled())
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setEnabled(true);
                }
            }, 2000);
    }

    /**
     * Shows today's date, formatted dd-MMM-yyyy in the device locale, and replaces it with the
     * saved request date when pre-registration is complete. The field is dimmed and disabled, so
     * it is display-only, and its text is what saveRegistrationData posts as the request date.
     */
    private void bindDateOfRequest() {
        try {
            final EditText etDateOfRequest = rootView.findViewById(R.id.etDateOfRequest);
            etDateOfRequest.setText("" + new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date()));

            etDateOfRequest.setAlpha(.6f);
            Utils.etTextChangeListenerAegrotat(etDateOfRequest);
            etDateOfRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker opens only if the field is enabled again, because disabled views
                    // do not receive clicks.
                    DateUtils.showDatePickerDialogWithMaxDate(context, etDateOfRequest);
                }
            });
            etDateOfRequest.setEnabled(false);

            // An empty returning-data list throws at get(0), and the catch leaves today's date in
            // place.
            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null) {
                String dateOfRequest = ""+moduleResponse.getReturningData().get(0).getDateOfRequest();
                if (!isaNull(dateOfRequest) && dateOfRequest.length() > 0) {
                    // Every "T" becomes a space and the midnight time becomes spaces, so a value
                    // shaped "yyyy-MM-ddT00:00:00" shows as the date followed by spaces. Any other
                    // time of day stays in the text.
                    String dor = dateOfRequest.replace("T", " ").replace("00:00:00", " ");
                    etDateOfRequest.setText(dor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the Learning Mode list from the server's modes. The student's current mode is
     * preselected by id, and after a completed pre-registration the saved new mode overrides it.
     * Whenever the mode list is available, setConditionLearningMode(true) rebuilds Registration to
     * Tuition and Method of Teaching for the shown mode and restores their saved values.
     */
    private void bindLearningMode() {
        try {
            MaterialTextView tvLearningModeDD = rootView.findViewById(R.id.tvLearningModeDD);
            if (moduleResponse.getRegLearningMode() != null) {
                List<RegLearningMode> lstLearningMode = moduleResponse.getRegLearningMode();
                ArrayList<GeneralListItemModel> listLearningMode = new ArrayList<>();
                // Item ids are list positions and are not read back; getSelectedLearningMode
                // matches by name.
                for (int i = 0; i < lstLearningMode.size(); i++) {
                    listLearningMode.add(new GeneralListItemModel(i, lstLearningMode.get(i).getLearningMode()));
                }
                setDropdownOnClickListener("Learning Mode", tvLearningModeDD, listLearningMode, true, false);
            }

            if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegLearningMode() != null) {
                // With no mode id the "" prefix yields "null", which still passes the length
                // check; the loop then finds no matching id and leaves the field as it was.
                String studentLearningModeId = "" + moduleResponse.getStudentInfo().get(0).getLearningModeId();
                if (studentLearningModeId.length() > 0) {
                    for (RegLearningMode lm : moduleResponse.getRegLearningMode()) {
                        if (lm.getLearningModeId().equalsIgnoreCase(studentLearningModeId)) {
                            tvLearningModeDD.setText(lm.getLearningMode());
                            break;
                        }
                    }
                }
                // Runs even when no id matched, so the two dependent fields are always rebuilt for
                // whatever the field now shows.
                setConditionLearningMode(true);
            }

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
                setConditionLearningMode(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With isPreFill true, the saved tuition and teaching values are restored during binding. A
     * user pick passes false, so both fields are cleared and rebuilt empty for the new mode, apart
     * from the automatic distance lock.
     */
    private void setConditionLearningMode(boolean isPreFill) {
        bindRegistrationToTuition(isPreFill);
        bindMethodOfTeaching(isPreFill);
    }

    /**
     * Resolves the Learning Mode text back to its model by case-insensitive name and returns the
     * first match. It returns null when the field is empty, holds a name not in the list, or the
     * list is missing. Other methods call this instead of storing the selection, so the field's
     * text is the only record of the choice.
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


    /**
     * Clears and hides the field, then shows it only when the selected mode's code is
     * LEARNING_MODE_DISTANCE; the Yes/No list is rebound on every call. With isPreFill, three
     * sources are applied in turn, each overriding the one before: student info, saved returning
     * data, and saved returning data again after a completed pre-registration. Values are
     * normalised ignoring case: "y" or "yes" become "Yes", "n" or "no" become "No", and other text
     * is shown unchanged.
     */
    private void bindRegistrationToTuition(boolean isPreFill) {
        try {
            MaterialTextView tvRegistrationToTuitionDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);
            LinearLayout llRegistrationToTuition = rootView.findViewById(R.id.linearRegistrationToTuitionsDD);

            tvRegistrationToTuitionDD.setText("");
            // Clearing first means a mode change does not keep the previous answer unless
            // isPreFill restores it.
            llRegistrationToTuition.setVisibility(View.GONE);

            RegLearningMode mode = getSelectedLearningMode();
            if (mode != null && mode.getLearningModeCode().equalsIgnoreCase(LEARNING_MODE_DISTANCE)) {
                llRegistrationToTuition.setVisibility(View.VISIBLE);
            }

            ArrayList<GeneralListItemModel> lstData = new ArrayList<>();
            // Ids 1 and 2 are only labels. Later code reads and compares the text "Yes" or "No".
            lstData.add(new GeneralListItemModel(1, "Yes"));
            lstData.add(new GeneralListItemModel(2, "No"));
            setDropdownOnClickListener("Registration to Tuition", tvRegistrationToTuitionDD, lstData, true, false);

            if (isPreFill) {
                try {
                    if (moduleResponse.getStudentInfo() != null) {
                        String registeredToTuition = "" + moduleResponse.getStudentInfo().get(0).getRegisteredToTuition();
                        // For example a stored "Y" is shown as "Yes". The text is set even while
                        // the row is hidden, but getSelectedRegistrationToTuition ignores it
                        // unless the mode is distance.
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

    /**
     * A tuition pick affects only Method of Teaching, which is rebuilt without saved values so
     * that the distance lock can apply.
     */
    private void setConditionRegistrationToTuition(boolean isPreFill) {
        bindMethodOfTeaching(isPreFill);
    }

    /**
     * Returns the tuition text only while the selected mode is distance, and null otherwise. A
     * value left in the hidden field is therefore neither required by validation nor used, and
     * saveRegistrationData passes null to the header in that case.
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


    /**
     * Clears the field, then lists only the methods whose learning mode id equals the selected
     * mode's id. With no mode selected the id is "", so only methods with an empty id would be
     * listed. Item ids are positions in the full list, so a filtered list has gaps. With
     * isPreFill, the student's current method and then the saved new method are restored by id.
     */
    private void bindMethodOfTeaching(boolean isPreFill) {
        try {
            MaterialTextView tvMethodOfTeachingDD = rootView.findViewById(R.id.tvMethodofTeachingDD);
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
                    if (learningModeId.equalsIgnoreCase(lstTeachingMethods.get(i).getLearningModeId()))
                        listTeachingMethods.add(new GeneralListItemModel(i, lstTeachingMethods.get(i).getMethodOfTeaching()));
                }
                setDropdownOnClickListener("Method of Teaching", tvMethodOfTeachingDD, listTeachingMethods, true, false);
                // The mode check is evaluated first. registrationToTuition is null unless the mode
                // is distance, and && stops before equalsIgnoreCase is called on null.
                if (selectedLearningModeCode.equalsIgnoreCase(LEARNING_MODE_DISTANCE) &&
                        registrationToTuition.equalsIgnoreCase("no")) {
                    for (int i = 0; i < lstTeachingMethods.size(); i++) {
                        // Distance mode with tuition "No" picks the distance method and removes
                        // its tap handler, so the user cannot change it. The next call to this
                        // method sets a listener again, and setOnClickListener makes the view
                        // clickable again, which lifts the lock when the mode or tuition changes.
                        if (lstTeachingMethods.get(i).getMethodOfTeachingCode().equalsIgnoreCase(METHOD_OF_TEACHING_DISTANCE)) {
                            tvMethodOfTeachingDD.setText(lstTeachingMethods.get(i).getMethodOfTeaching());
                            tvMethodOfTeachingDD.setClickable(false);
                            tvMethodOfTeachingDD.setOnClickListener(null);
                        }
                    }
                }
            }

            // These prefills run after the lock, so a saved method can replace the auto-picked
            // text while the field stays locked.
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

    /**
     * Lists intakes from the current calendar year onwards, keyed by list position and passed with
     * isSortData false. Three prefills follow in order. First comes the student's new intake, then
     * the student's next intake, which also locks the field. Last, after a completed
     * pre-registration, comes the saved new intake, which changes the text but leaves any lock in
     * place.
     */
    private void bindNewStudentIntakeDetails() {
        try {
            // Get the current year
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);

            MaterialTextView tvNewStudentIntakeDD = rootView.findViewById(R.id.tvNewStudentIntakeDD);
            if (moduleResponse.getNewStudentIntake() != null) {
                List<NewStudentIntake> menuItems = moduleResponse.getNewStudentIntake();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < menuItems.size(); i++) {
                    String mIntake = menuItems.get(i).getIntake();
                    boolean isAddIntake = true;

                    // Filter to include only intakes from the current year onwards
                    try {
                        // The year is taken from the last space-separated word, with -1 passed as
                        // the fallback. Only a positive year below the current one drops the
                        // intake. With current year Y, "July <Y-1>" is dropped, "July <Y>" is
                        // kept, and a name ending in a non-number is kept.
                        int year;
                        String[] intakeWords = mIntake.split(" ");
                        String yearText = intakeWords[intakeWords.length - 1];
                        year = NumberUtil.convertToint(yearText, -1);

                        if (year > 0 && year < currentYear)
                            isAddIntake = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (isAddIntake)
                        items.add(new GeneralListItemModel(i, mIntake));
                }
                setDropdownOnClickListener("New Student Intake", tvNewStudentIntakeDD, items, false, false);
            }

            //Student Info Bind
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getNewStudentIntake() != null) {
                // Matched by intake id, not name. A missing id becomes "null" and matches nothing.
                String selectedIntakeId = "" + moduleResponse.getStudentInfo().get(0).getNewIntakeId();
                if (selectedIntakeId.length() > 0) {
                    for (NewStudentIntake intake : moduleResponse.getNewStudentIntake()) {
                        if (intake.getIntakeId().equalsIgnoreCase(selectedIntakeId)) {
                            String intakeName = intake.getIntake();
                            tvNewStudentIntakeDD.setText(intakeName);
                            break;
                        }
                    }
                }
            }

            //Next Intake Bind
            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                // A next intake from the server wins over the new intake above and locks the
                // dropdown, so the student cannot pick another intake.
                String selectedIntakeId = moduleResponse.getStudentInfo().get(0).getNextIntakeId();
                if (selectedIntakeId != null && selectedIntakeId.length() > 0) {
                    for (NewStudentIntake intake : moduleResponse.getNewStudentIntake()) {
                        if (intake.getIntakeId().equalsIgnoreCase(selectedIntakeId)) {
                            String intakeName = intake.getIntake();
                            tvNewStudentIntakeDD.setText(intakeName);

                            // Locking through setEnabled also dims the field to 0.7 opacity.
                            setEnabled(tvNewStudentIntakeDD, false);
                            break;
                        }
                    }
                }
            }

            //Pre Reg Data Bind
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getReturningData() != null && moduleResponse.getNewStudentIntake() != null) {
                    String selectedIntakeId = "" + moduleResponse.getReturningData().get(0).getNewIntakeId();
                    if (selectedIntakeId.length() > 0) {
                        for (NewStudentIntake intake : moduleResponse.getNewStudentIntake()) {
                            if (intake.getIntakeId().equalsIgnoreCase(selectedIntakeId)) {
                                String intakeName = intake.getIntake();
                                tvNewStudentIntakeDD.setText(intakeName);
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
     * Enables or disables a dropdown and matches its opacity: full when enabled, 0.7 when
     * disabled. Resetting to 1.0 first lets a later call with true restore the normal look. A
     * disabled view receives no clicks, so its dropdown cannot open.
     */
    private void setEnabled(MaterialTextView view, boolean isEnabled) {
        view.setEnabled(isEnabled);

        view.setAlpha(1.0f);

        if (!isEnabled)
            view.setAlpha(0.7f);
    }

    /**
     * Maps the intake text back to its model by case-insensitive name; the first match wins, and
     * empty or unknown text gives null. setConditionToChangeProgram and saveRegistrationData use
     * its intake id.
     */
    private NewStudentIntake getSelectedNewStudentIntakeDetails() {
        try {
            MaterialTextView tvNewStudentIntakeDD = rootView.findViewById(R.id.tvNewStudentIntakeDD);
            String selectedValue = tvNewStudentIntakeDD.getText().toString();
            if (moduleResponse.getNewStudentIntake() != null) {
                List<NewStudentIntake> menuItems = moduleResponse.getNewStudentIntake();
                for (int i = 0; i < menuItems.size(); i++) {
                    String name = menuItems.get(i).getIntake();
                    if (selectedValue.equalsIgnoreCase(name))
                        return menuItems.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills Change Program only when program change is allowed. Each item carries a JSON string
     * holding the intake program id ("id"), the program code ("code") and the whole program as
     * JSON ("mainObject"); the launcher callback copies "id" into the ObjectId tag. The prefill is
     * either/or: after a completed pre-registration with lists present the saved new program is
     * shown, otherwise the student's current program. Both also set the tag, but lookups and the
     * save read the text through getSelectedProgram.
     */
    private void bindProgram() {
        try {
            MaterialTextView tvProgramDD = rootView.findViewById(R.id.tvProgramDD);

            if (moduleResponse.getAllowProgramChange() != null) {
                if (moduleResponse.getAllowProgramChange() != null && moduleResponse.getAllowProgramChange().size() > 0 && moduleResponse.getAllowProgramChange().get(0).getAllowProgramChange() == CHANGE_PROGRAM_Y) {
                    List<RegProgram> menuItems = moduleResponse.getRegProgram();
                    ArrayList<GeneralListItemModel> items = new ArrayList<>();
                    for (int i = 0; i < menuItems.size(); i++) {
                        JSONObject object = new JSONObject();
                        String jsonString = JsonObjectBuilder.getStringForJson(menuItems.get(i));
                        object.put("id", menuItems.get(i).getIntakeProgramId());
                        object.put("code", menuItems.get(i).getProgramCode());
                        object.put("mainObject", jsonString);

                        // Popup picks, used for lists under 15 items, set only the text, so the
                        // ObjectId tag keeps the prefilled id after such a pick; the list-screen
                        // path overwrites it.
                        items.add(new GeneralListItemModel(i, menuItems.get(i).getProgram(), object.toString()));
                    }
                    setDropdownOnClickListener("Change Program", tvProgramDD, items, true, false);
                }
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null && moduleResponse.getRegProgram() != null) {
                String selectedProgram = "" + moduleResponse.getReturningData().get(0).getNewIntakeProgramId();
                if (selectedProgram.length() > 0) {
                    for (RegProgram program : moduleResponse.getRegProgram()) {
                        String mCurrentProgram = program.getIntakeProgramId();
                        if (mCurrentProgram.equalsIgnoreCase(selectedProgram)) {
                            tvProgramDD.setText(program.getProgram());
                            tvProgramDD.setTag(R.id.ObjectId, selectedProgram);
                            break;
                        }
                    }
                }
            } else if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegProgram() != null) {
                String selectedProgram = "" + moduleResponse.getStudentInfo().get(0).getIntakeProgramId();
                if (selectedProgram.length() > 0) {
                    for (RegProgram program : moduleResponse.getRegProgram()) {
                        String mCurrentProgram = program.getIntakeProgramId();
                        if (mCurrentProgram.equalsIgnoreCase(selectedProgram)) {
                            tvProgramDD.setText(program.getProgram());
                            tvProgramDD.setTag(R.id.ObjectId, selectedProgram);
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
     * Runs after a program pick. It collects the selected year, intake id and program id and asks
     * the activity for the modules of that combination. The request is sent only when all three
     * pass isaNull, so with no year or intake chosen nothing is fetched. Picking a year or an
     * intake does not call this; only the program dropdown does, through
     * setConditionSelectedDropdown.
     */
    private void setConditionToChangeProgram() {
        String selectedYear = "";
        NewYear mNewYear = getSelectedYearOfProgram();
        if (mNewYear != null)
            selectedYear = mNewYear.getYear();

        String intakeId = "";
        NewStudentIntake mNewStudentIntake = getSelectedNewStudentIntakeDetails();
        if (mNewStudentIntake != null)
            intakeId = mNewStudentIntake.getIntakeId();

        String selectedProgramId = "";
        RegProgram mRegProgram = getSelectedProgram();
        if (mRegProgram != null)
            selectedProgramId = mRegProgram.getIntakeProgramId();

        if (!isaNull(selectedYear) && !isaNull(intakeId) && !isaNull(selectedProgramId))
            activity.getRetRegistrationModules(intakeId, selectedYear, selectedProgramId);
    }

    /**
     * Treats null, the empty string and the text "null" in any case as missing; whitespace such as
     * " " counts as present. Many prefills depend on this because "" + null produces "null".
     */
    public boolean isaNull(String parameter) {
        if (parameter == null || parameter.length() < 1 || parameter.equalsIgnoreCase("null")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resolves the program text to its model by case-insensitive name. The first match wins, and
     * empty or unknown text gives null.
     */
    private RegProgram getSelectedProgram() {
        try {
            MaterialTextView tvProgramDD = rootView.findViewById(R.id.tvProgramDD);
            if (moduleResponse.getRegProgram() != null) {
                List<RegProgram> menuItems = moduleResponse.getRegProgram();
                String selectedValue = tvProgramDD.getText().toString();
                for (int i = 0; i < menuItems.size(); i++) {
                    String name = menuItems.get(i).getProgram();
                    if (selectedValue.equalsIgnoreCase(name))
                        return menuItems.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists programme years, prefixing "Year " to values that lack the word, so "3" becomes "Year
     * 3". The prefills compare the raw server value, not the label, then show the label and
     * disable the field; after a completed pre-registration the saved year replaces the
     * student-info one. The disable calls setEnabled on the view directly, so unlike
     * setEnabled(MaterialTextView, boolean) the opacity does not change.
     */
    private void bindYearOfProgram() {
        try {
            MaterialTextView tvYearofProgramDD = rootView.findViewById(R.id.tvYearofProgramDD);
            if (moduleResponse.getNewYear() != null) {
                List<NewYear> menuItems = moduleResponse.getNewYear();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < menuItems.size(); i++) {
                    String year = menuItems.get(i).getYear();
                    if (!year.toLowerCase().contains("year"))
                        year = "Year " + year;
                    items.add(new GeneralListItemModel(i, year));
                }
                setDropdownOnClickListener("Year of Program", tvYearofProgramDD, items, true, false);
            }

            //Student Info Bind
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getNewYear() != null) {
                String selectedYearOfProgram = "" + moduleResponse.getStudentInfo().get(0).getNewYear();
                if (selectedYearOfProgram.length() > 0) {
                    for (NewYear yearOfProgram : moduleResponse.getNewYear()) {
                        String mCurrentProgram = yearOfProgram.getYear();
                        if (mCurrentProgram.equalsIgnoreCase(selectedYearOfProgram)) {
                            if (mCurrentProgram.toLowerCase().contains("year"))
                                tvYearofProgramDD.setText(mCurrentProgram);
                            else
                                tvYearofProgramDD.setText("Year " + mCurrentProgram);

                            tvYearofProgramDD.setEnabled(false);
                            break;
                        }
                    }
                }
            }

            //Pre Reg Data Bind
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getReturningData() != null && moduleResponse.getNewYear() != null) {
                    String selectedYearOfProgram = "" + moduleResponse.getReturningData().get(0).getNewYearOfProgram();
                    if (selectedYearOfProgram.length() > 0) {
                        for (NewYear yearOfProgram : moduleResponse.getNewYear()) {
                            String mCurrentProgram = yearOfProgram.getYear();
                            if (mCurrentProgram.equalsIgnoreCase(selectedYearOfProgram)) {
                                if (mCurrentProgram.toLowerCase().contains("year"))
                                    tvYearofProgramDD.setText(mCurrentProgram);
                                else
                                    tvYearofProgramDD.setText("Year " + mCurrentProgram);

                                tvYearofProgramDD.setEnabled(false);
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
     * Matches the year label back to a model by removing "year" and trimming on both sides before
     * comparing. The label "Year 3" becomes "3", a list value "3" stays "3", and they match. The
     * first match wins. The stripped label is reused on later loop turns, which is harmless
     * because it no longer contains "year".
     */
    private NewYear getSelectedYearOfProgram() {
        try {
            MaterialTextView tvYearofProgramDD = rootView.findViewById(R.id.tvYearofProgramDD);
            String selectedValue = tvYearofProgramDD.getText().toString();
            if (moduleResponse.getNewYear() != null) {
                List<NewYear> menuItems = moduleResponse.getNewYear();
                for (int i = 0; i < menuItems.size(); i++) {
                    String name = menuItems.get(i).getYear();

                    if (selectedValue.toLowerCase().contains("year"))
                        selectedValue = selectedValue.toLowerCase().replace("year", "").trim();

                    if (name.toLowerCase().contains("year"))
                        name = name.toLowerCase().replace("year", "").trim();

                    if (selectedValue.equalsIgnoreCase(name))
                        return menuItems.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists campuses by name. The student-info prefill matches on campus name, while the saved
     * pre-registration value matches on campus id; both show the campus name. The saved value runs
     * second and wins.
     */
    private void bindCampus() {
        try {
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            if (moduleResponse.getNewYear() != null) {
                List<RegCampu> menuItems = moduleResponse.getRegCampus();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < menuItems.size(); i++) {
                    items.add(new GeneralListItemModel(i, menuItems.get(i).getCampusName()));
                }
                setDropdownOnClickListener("Campus", tvCampusDD, items, true, false);
            }

            //Student Info Bind
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegCampus() != null) {
                String selectedCampus = "" + moduleResponse.getStudentInfo().get(0).getCampusName();
                if (selectedCampus.length() > 0) {
                    for (RegCampu mCampus : moduleResponse.getRegCampus()) {
                        String mCurrentCampus = mCampus.getCampusName();
                        if (mCurrentCampus.equalsIgnoreCase(selectedCampus)) {
                            tvCampusDD.setText(mCampus.getCampusName());
                            break;
                        }
                    }
                }
            }

            //Pre-Reg Data Bind
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getReturningData() != null && moduleResponse.getRegCampus() != null) {
                    String selectedCampus = "" + moduleResponse.getReturningData().get(0).getNewCampusId();
                    if (selectedCampus.length() > 0) {
                        for (RegCampu mCampus : moduleResponse.getRegCampus()) {
                            String mCurrentCampus = mCampus.getCampusId();
                            if (mCurrentCampus.equalsIgnoreCase(selectedCampus)) {
                                tvCampusDD.setText(mCampus.getCampusName());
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
     * Resolves the campus text to its model by case-insensitive name; saveRegistrationData posts
     * its campus id.
     */
    private RegCampu getSelectedCampus() {
        try {
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            String selectedValue = tvCampusDD.getText().toString();
            if (moduleResponse.getNewYear() != null) {
                List<RegCampu> menuItems = moduleResponse.getRegCampus();
                for (int i = 0; i < menuItems.size(); i++) {
                    String name = menuItems.get(i).getCampusName();
                    if (selectedValue.equalsIgnoreCase(name))
                        return menuItems.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists citizenship options by display text. Student info is matched through getCitezenshipId
     * and the saved pre-registration value through getCitezenship, both against each option's
     * common data id. The saved value runs second and wins.
     */
    private void bindCitizenshipData() {
        try {
            MaterialTextView tvCitizenshipDD = rootView.findViewById(R.id.tvCitizenshipDD);
            if (moduleResponse.getNewYear() != null) {
                List<CitizenShip> menuItems = moduleResponse.getCitizenShip();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < menuItems.size(); i++) {
                    items.add(new GeneralListItemModel(i, menuItems.get(i).getCommonData()));
                }
                setDropdownOnClickListener("Citizenship", tvCitizenshipDD, items, true, false);
            }

            //Student Info Bind
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getCitizenShip() != null) {
                String selectedCampus = "" + moduleResponse.getStudentInfo().get(0).getCitezenshipId();
                if (selectedCampus.length() > 0) {
                    for (CitizenShip mCitizenShip : moduleResponse.getCitizenShip()) {
                        String mCurrentCitizenSip = mCitizenShip.getCommonDataId();
                        if (mCurrentCitizenSip.equalsIgnoreCase(selectedCampus)) {
                            tvCitizenshipDD.setText(mCitizenShip.getCommonData());
                            break;
                        }
                    }
                }
            }

            //Pre-Reg Data Bind
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getReturningData() != null && moduleResponse.getCitizenShip() != null) {
                    String selectedCitizenship = "" + moduleResponse.getReturningData().get(0).getCitezenship();
                    if (selectedCitizenship.length() > 0) {
                        for (CitizenShip mCitizenship : moduleResponse.getCitizenShip()) {
                            String mCurrentCampus = mCitizenship.getCommonDataId();
                            if (mCurrentCampus.equalsIgnoreCase(selectedCitizenship)) {
                                tvCitizenshipDD.setText(mCitizenship.getCommonData());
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
     * Resolves the citizenship text to its option, first case-insensitive match; its common data
     * id is what gets posted.
     */
    private CitizenShip getCitizenshipData() {
        try {
            MaterialTextView tvCitizenshipDD = rootView.findViewById(R.id.tvCitizenshipDD);
            String selectedValue = tvCitizenshipDD.getText().toString();
            if (moduleResponse.getNewYear() != null) {
                List<CitizenShip> menuItems = moduleResponse.getCitizenShip();
                for (int i = 0; i < menuItems.size(); i++) {
                    String name = menuItems.get(i).getCommonData();
                    if (selectedValue.equalsIgnoreCase(name))
                        return menuItems.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets three switches from student info, then from saved returning data, then from saved
     * returning data again after a completed pre-registration. "y" or "yes" in any case turns a
     * switch on. Nothing here turns a switch off, so any source that says yes leaves it on. The
     * RPL and NDP layouts are hidden whatever the values.
     */
    private void bindRPLAndBursaryDetails() {
        try {
            SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
            SwitchCompat switchRPLRegistration = rootView.findViewById(R.id.switchRPLRegistration);
            SwitchCompat switchNDPApplication = rootView.findViewById(R.id.switchNDPApplication);

            LinearLayout linearRPLRegistration = rootView.findViewById(R.id.linearRPLRegistration);
            LinearLayout linearNDPApplication = rootView.findViewById(R.id.linearNDPApplication);
            linearRPLRegistration.setVisibility(View.GONE);
            linearNDPApplication.setVisibility(View.GONE);

            //Student Info Bind
            if (moduleResponse.getStudentInfo() != null) {
                if (moduleResponse.getStudentInfo().size() > 0) {
                    StudentInfo rplReg = moduleResponse.getStudentInfo().get(0);

                    String selectedRPLReg = "" + rplReg.getIsRPLRegistration();
                    String selectedNDPApp = "" + rplReg.getIsNDPApplication();
                    String selectedBursaryApp = "" + rplReg.getIsBursaryRegistration();
                    if (selectedRPLReg.equalsIgnoreCase("y") || selectedRPLReg.equalsIgnoreCase("yes"))
                        switchRPLRegistration.setChecked(true);

                    if (selectedNDPApp.equalsIgnoreCase("y") || selectedNDPApp.equalsIgnoreCase("yes"))
                        switchNDPApplication.setChecked(true);

                    // The bursary flag also accepts "1", unlike the other two switches.
                    if (selectedBursaryApp.equalsIgnoreCase("y") || selectedBursaryApp.equalsIgnoreCase("yes") || selectedBursaryApp.equalsIgnoreCase("1"))
                        switchBursaryRegistration.setChecked(true);
                }
            }

            //Returning Data Bind
            if (moduleResponse.getReturningData() != null) {
                if (moduleResponse.getReturningData().size() > 0) {
                    ReturningDatum rplReg = moduleResponse.getReturningData().get(0);

                    String selectedRPLReg = "" + rplReg.getIsRPLRegistration();
                    String selectedNDPApp = "" + rplReg.getIsNDPApplication();
                    String selectedBursaryApp = "" + rplReg.getIsBursaryApplication();
                    if (selectedRPLReg.equalsIgnoreCase("y") || selectedRPLReg.equalsIgnoreCase("yes"))
                        switchRPLRegistration.setChecked(true);

                    if (selectedNDPApp.equalsIgnoreCase("y") || selectedNDPApp.equalsIgnoreCase("yes"))
                        switchNDPApplication.setChecked(true);

                    if (selectedBursaryApp.equalsIgnoreCase("y") || selectedBursaryApp.equalsIgnoreCase("yes") || selectedBursaryApp.equalsIgnoreCase("1"))
                        switchBursaryRegistration.setChecked(true);
                }
            }

            //Pre Reg Bind
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getReturningData() != null) {
                    if (moduleResponse.getReturningData().size() > 0) {
                        ReturningDatum rplReg = moduleResponse.getReturningData().get(0);

                        String selectedRPLReg = "" + rplReg.getIsRPLRegistration();
                        String selectedNDPApp = "" + rplReg.getIsNDPApplication();
                        String selectedBursaryApp = "" + rplReg.getIsBursaryApplication();
                        if (selectedRPLReg.equalsIgnoreCase("y") || selectedRPLReg.equalsIgnoreCase("yes"))
                            switchRPLRegistration.setChecked(true);

                        if (selectedNDPApp.equalsIgnoreCase("y") || selectedNDPApp.equalsIgnoreCase("yes"))
                            switchNDPApplication.setChecked(true);

                        if (selectedBursaryApp.equalsIgnoreCase("y") || selectedBursaryApp.equalsIgnoreCase("yes") || selectedBursaryApp.equalsIgnoreCase("1"))
                            switchBursaryRegistration.setChecked(true);
                    }
                }
            }

            // Applies the bursary rule once before the listener exists. The setChecked calls above
            // fire no callback because the listener is attached only afterwards.
            setConditionToBursary();

            // Every later toggle reapplies the Payment of Fee rules. Switching on forces Company
            // Bursary and locks the field; switching off clears the field if it still shows
            // Company Bursary.
            switchBursaryRegistration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setConditionToBursary();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bursary switch has no rules of its own and acts only through Payment of Fee.
     */
    private void setConditionToBursary() {
        setConditionToPaymentOfFee();
    }

    /**
     * Resolves the Method of Teaching text to its model. The search covers the whole list, not
     * only the methods shown for the current mode, so when two modes share a method name the first
     * entry in list order is returned.
     */
    private RegMethodofTeaching getSelectedMethodOfTeaching() {
        try {
            MaterialTextView tvMethodofTeachingDD = rootView.findViewById(R.id.tvMethodofTeachingDD);
            String selectedValue = tvMethodofTeachingDD.getText().toString();
            if (moduleResponse.getRegMethodofTeaching() != null) {
                List<RegMethodofTeaching> menuItems = moduleResponse.getRegMethodofTeaching();
                for (int i = 0; i < menuItems.size(); i++) {
                    String name = menuItems.get(i).getMethodOfTeaching();
                    if (selectedValue.equalsIgnoreCase(name))
                        return menuItems.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds the carrying-module section. It clears the old rows, hides the whole section, and
     * shows it again only when at least one group of carrying modules exists. Clearing first lets
     * setReregistrationModules call this again without duplicating rows.
     */
    protected void bindCarryingModules() {
        SimpleArrayMap<String, ArrayList<com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module>> moduleGroup = getCarryingModuleGroupMap();

        LinearLayout linearRetRegCarryingModules = (LinearLayout) rootView.findViewById(R.id.linearRetRegCarryingModules);
        LinearLayout linearCarryingModules = (LinearLayout) rootView.findViewById(R.id.linearCarryingModules);
        linearCarryingModules.removeAllViews();
        linearRetRegCarryingModules.setVisibility(View.GONE);

        if (moduleGroup != null && moduleGroup.size() > 0) {
            linearRetRegCarryingModules.setVisibility(View.VISIBLE);
            bindModules(linearCarryingModules, moduleGroup);
        }
    }

    /**
     * Rebuilds the new-year module section from scratch. Unlike the carrying section it stays
     * visible, though empty, when there are no groups.
     */
    protected void bindNewYearModules() {
        SimpleArrayMap<String, ArrayList<com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module>> moduleGroup = getNewYearModuleGroupMap();

        LinearLayout linearModules = (LinearLayout) rootView.findViewById(R.id.linearModules);
        linearModules.removeAllViews();
        bindModules(linearModules, moduleGroup);
    }

    /**
     * Adds one card per module group: a header view tagged MODULE_MAIN_VIEW with the group key,
     * and inside it one row per module tagged MODULE_VIEW with the module id.
     * getSelectedNewModules and validModulesData walk exactly this tag structure, so the two must
     * stay in step. Group labels and the three per-group dropdowns (assessment intake, new year,
     * new semester) come from the group's first module. Empty groups are skipped.
     */
    private void bindModules(LinearLayout linearModules,
                             SimpleArrayMap<String, ArrayList<com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module>> moduleGroup) {
        if (moduleGroup != null && moduleGroup.size() > 0) {
            for (int i = 0; i < moduleGroup.size(); i++) {
                ArrayList<com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module> moduleList = moduleGroup.valueAt(i);
                if (moduleList.size() > 0) {
                    View view = getLayoutInflater().inflate(R.layout.returning_reg_module_list_item, null);
                    view.setTag(R.id.viewType, "MODULE_MAIN_VIEW");
                    view.setTag(R.id.moduleGroupId, moduleGroup.keyAt(i));

                    MaterialTextView tvModuleInfo = (MaterialTextView) view.findViewById(R.id.tvModuleInfo);
                    MaterialTextView tvYear = (MaterialTextView) view.findViewById(R.id.tvYear);
                    MaterialTextView tvSemester = (MaterialTextView) view.findViewById(R.id.tvSemester);
                    MaterialTextView tvModuleType = (MaterialTextView) view.findViewById(R.id.tvModuleType);
                    MaterialTextView tvAssessmentIntake = (MaterialTextView) view.findViewById(R.id.tvAssessmentIntake);
                    MaterialTextView tvNewYear = (MaterialTextView) view.findViewById(R.id.tvNewYear);
                    MaterialTextView tvNewSem = (MaterialTextView) view.findViewById(R.id.tvNewSem);

                    tvModuleInfo.setVisibility(View.GONE);

                    LinearLayout linearModuleGroupItem = (LinearLayout) view.findViewById(R.id.linearModuleGroupItem);
                    for (com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module moduleItem : moduleList) {
                        View viewModuleItem = getLayoutInflater().inflate(R.layout.returning_reg_module_group_item, null);
                        // The module id is also set on the module name view. getSelectedNewModules
                        // reads it from the row itself.
                        viewModuleItem.setTag(R.id.viewType, "MODULE_VIEW");
                        viewModuleItem.setTag(R.id.moduleId, moduleItem.getModuleID());

                        CheckBox cbRetRegSelectedModule = (CheckBox) viewModuleItem.findViewById(R.id.cbRetRegSelectedModule);
                        MaterialTextView tvModule = (MaterialTextView) viewModuleItem.findViewById(R.id.tvModule);
                        tvModule.setTag(R.id.moduleId, moduleItem.getModuleID());
                        tvModule.setText(moduleItem.getModuleName());
                        // Already selected or compulsory modules are checked and locked
                        if (("" + moduleItem.getIsModuleSelect()).equalsIgnoreCase("y") ||
                                ("" + moduleItem.getIntakeModuleType()).equalsIgnoreCase("compulsory")) {
                            // This runs before any elective listener is attached, so preselected
                            // electives are not counted against the limit here.
                            // setClickable(false) stops taps but not later setChecked calls.
                            cbRetRegSelectedModule.setChecked(true);
                            cbRetRegSelectedModule.setClickable(false);
                        }
                        // Each elective row gets its own listener, and all of them share the group
                        // container. The count is taken only when a box is ticked, by which time
                        // every row of the group is in place.
                        if (("" + moduleItem.getIntakeModuleType()).equalsIgnoreCase("elective")) {
                            setConditionToElective(moduleList, linearModuleGroupItem, cbRetRegSelectedModule);
                        }
                        linearModuleGroupItem.addView(viewModuleItem);
                    }

                    // The first module stands for the whole group: its type, elective count, year,
                    // semester and assessment intake decide the group's labels and dropdowns.
                    com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module moduleItemData = moduleList.get(0);
                    String moduleIntakeType = "" + moduleItemData.getIntakeModuleType();
                    if (moduleIntakeType.equalsIgnoreCase("elective")) {
                        tvModuleInfo.setVisibility(View.VISIBLE);
                        // For example "2" gives "Select any 2 elective modules" and "1" gives the
                        // singular text. A value that converts to 0 leaves the now-visible hint
                        // empty.
                        int modulesFromElective = NumberUtil.convertToint(moduleItemData.getModulesFromElective(), 0);
                        if (modulesFromElective > 0) {
                            String text = "Select any " + modulesFromElective + " elective module";
                            if (modulesFromElective > 1)
                                text = "Select any " + modulesFromElective + " elective modules";
                            tvModuleInfo.setText(text);
                        }
                    }

                    // These labels show the first module's raw values, without the "Year " and
                    // "Sem " prefixes that the dropdowns add.
                    tvYear.setText(moduleList.get(0).getNewYear());
                    tvSemester.setText(moduleList.get(0).getNewSemester());
                    tvModuleType.setText(moduleList.get(0).getIntakeModuleType());

                    // Each group gets its own three dropdowns, prefilled and locked when the first
                    // module already carries a value.
                    bindModuleAssessmentIntakeData(tvAssessmentIntake, moduleItemData.getAssessmentIntake());
                    bindModuleNewYearData(tvNewYear, moduleItemData.getNewYear());
                    bindModuleNewSemData(tvNewSem, moduleItemData.getNewSemester());
                    linearModules.addView(view);
                }
            }
        }
    }

    // Limits how many elective modules of a group can be checked at once
    private void setConditionToElective(ArrayList<com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module> moduleList, LinearLayout linearModuleGroupItem, CheckBox cbRetRegSelectedModule) {
        // On ticking, counts the ticked boxes in the group, including this one, and unticks it
        // with a toast when the count exceeds the allowed number. For example, with 2 allowed and
        // two ticked, a third tick counts 3, is reverted, and shows "2 elective modules only
        // allowed". The revert fires the listener again with isChecked false, which does nothing.
        // With an allowed count of 0 no listener is set, and only validModulesData checks the
        // group, requiring at least one tick.
        com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module moduleItemData = moduleList.get(0);
        final int allowedModulesCount = NumberUtil.convertToint(moduleItemData.getModulesFromElective(), 0);
        if (allowedModulesCount > 0) {
            cbRetRegSelectedModule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        if (isChecked) {
                            if (allowedModulesCount > 0) {
                                int selectedGroupModuleCount = getSelectedGroupModuleCount(linearModuleGroupItem);
                                if (selectedGroupModuleCount > allowedModulesCount) {
                                    cbRetRegSelectedModule.setChecked(false);
                                    String message = allowedModulesCount + " elective module only allowed";
                                    if (allowedModulesCount > 1)
                                        message = allowedModulesCount + " elective modules only allowed";
                                    MainApplication.showShortToast(context, message);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Counts ticked module checkboxes among the group container's children, each of which is
     * expected to hold one. If a child has none, findViewById returns null, the call throws, and
     * the count reached so far is returned.
     */
    public int getSelectedGroupModuleCount(LinearLayout linearModuleGroupItem) {
        int selectedGroupModuleCount = 0;
        try {
            for (int i = 0; i < linearModuleGroupItem.getChildCount(); i++) {
                View childAt = linearModuleGroupItem.getChildAt(i);
                CheckBox cbRetRegSelectedModuleItem = ((CheckBox) childAt.findViewById(R.id.cbRetRegSelectedModule));
                if (cbRetRegSelectedModuleItem.isChecked())
                    selectedGroupModuleCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedGroupModuleCount;
    }

    /**
     * Lists intakes for one module group. An intake whose last word is a positive year is kept
     * only when that year is at least the current one; intakes without such a year are always
     * kept, and continue prevents the second add for dated intakes. The module's value is matched
     * by intake id or by name, shown, and locks the field. A null module value throws at length()
     * after the list is bound, so the field stays open.
     */
    private void bindModuleAssessmentIntakeData(MaterialTextView tvAssessmentIntake, String assessmentIntakeFromCarrying) {
        try {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            if (moduleResponse.getNewStudentIntake() != null) {
                List<NewStudentIntake> newStudentIntake = moduleResponse.getNewStudentIntake();
                ArrayList<GeneralListItemModel> dropdownItems = new ArrayList<>();
                for (int i = 0; i < newStudentIntake.size(); i++) {
                    String currentIntake = newStudentIntake.get(i).getIntake();
                    String year = "";
                    try {
                        // Intakes ending in a past year are skipped
                        String[] split = currentIntake.split(" ");
                        year = split[split.length - 1];
                        int yr = NumberUtil.convertToint(year, -1);
                        if (yr > 0) {
                            if (yr >= currentYear)
                                dropdownItems.add(new GeneralListItemModel(i, currentIntake));
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dropdownItems.add(new GeneralListItemModel(i, newStudentIntake.get(i).getIntake()));
                }

                setDropdownOnClickListener("Assessment Intake", tvAssessmentIntake, dropdownItems, false, false);
            }

            if (moduleResponse.getNewStudentIntake() != null && assessmentIntakeFromCarrying.length() > 0) {
                List<NewStudentIntake> newStudentIntake = moduleResponse.getNewStudentIntake();
                for (NewStudentIntake item : newStudentIntake) {
                    if (item.getIntakeId().equalsIgnoreCase(assessmentIntakeFromCarrying) ||
                            item.getIntake().equalsIgnoreCase(assessmentIntakeFromCarrying)) {
                        tvAssessmentIntake.setText(item.getIntake());
                        setEnabled(tvAssessmentIntake, false);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the group's assessment intake text to its intake by name; getSelectedNewModules
     * posts its intake id.
     */
    private NewStudentIntake getSelectedModuleAssessmentIntakeData(MaterialTextView tvAssessmentIntake) {
        try {
            if (moduleResponse.getNewStudentIntake() != null) {
                String assessmentIntake = tvAssessmentIntake.getText().toString();
                List<NewStudentIntake> newStudentIntake = moduleResponse.getNewStudentIntake();
                for (int i = 0; i < newStudentIntake.size(); i++) {
                    if (assessmentIntake.equalsIgnoreCase(newStudentIntake.get(i).getIntake())) {
                        return newStudentIntake.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same labelling as the Year of Program list: values without "year" get the "Year "
     * prefix. The module's value is compared with the raw year, and a match shows the label and
     * locks the field.
     */
    private void bindModuleNewYearData(MaterialTextView tvNewYear, String newYearFromCarrying) {
        try {
            if (moduleResponse.getNewYear() != null) {
                List<NewYear> newYearlist = moduleResponse.getNewYear();
                ArrayList<GeneralListItemModel> dropdownItems = new ArrayList<>();
                for (int i = 0; i < newYearlist.size(); i++) {
                    String currentNewYear = newYearlist.get(i).getYear();
                    if (!currentNewYear.toLowerCase().contains("year"))
                        currentNewYear = "Year " + currentNewYear;
                    dropdownItems.add(new GeneralListItemModel(i, currentNewYear));
                }

                setDropdownOnClickListener("New Year", tvNewYear, dropdownItems, true, false);
            }

            if (moduleResponse.getNewYear() != null && newYearFromCarrying.length() > 0) {
                List<NewYear> newYearlist = moduleResponse.getNewYear();
                for (NewYear item : newYearlist) {
                    if (item.getYear().equalsIgnoreCase(newYearFromCarrying)) {
                        String year = item.getYear();
                        if (!year.toLowerCase().contains("year"))
                            year = "Year " + year;
                        tvNewYear.setText(year);
                        setEnabled(tvNewYear, false);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes "year" and trims on both sides before comparing, so "Year 2" matches a raw "2". The
     * posted year is the raw value.
     */
    private NewYear getSelectedModuleNewYearData(MaterialTextView tvNewYear) {
        try {
            if (moduleResponse.getNewYear() != null) {
                String newYear = tvNewYear.getText().toString();
                List<NewYear> newYearlist = moduleResponse.getNewYear();
                for (int i = 0; i < newYearlist.size(); i++) {
                    String currentNewYear = newYearlist.get(i).getYear();
                    if (newYear.toLowerCase().contains("year"))
                        newYear = newYear.toLowerCase().replace("year", "").trim();
                    if (currentNewYear.toLowerCase().contains("year"))
                        currentNewYear = currentNewYear.toLowerCase().replace("year", "").trim();
                    if (newYear.equalsIgnoreCase(currentNewYear)) {
                        return newYearlist.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefixes "Sem " to semesters that lack "sem", so "1" shows as "Sem 1" and "Semester 1" is
     * left as it is. The module's value is compared with the raw semester, and a match shows the
     * label and locks the field.
     */
    private void bindModuleNewSemData(MaterialTextView tvNewSem, String newSemFromCarrying) {
        try {
            if (moduleResponse.getNewSem() != null) {
                List<NewSem> newSemlist = moduleResponse.getNewSem();
                ArrayList<GeneralListItemModel> dropdownItems = new ArrayList<>();
                for (int i = 0; i < newSemlist.size(); i++) {
                    String currentNewYear = newSemlist.get(i).getSemester();
                    if (!currentNewYear.toLowerCase().contains("sem"))
                        currentNewYear = "Sem " + currentNewYear;
                    dropdownItems.add(new GeneralListItemModel(i, currentNewYear));
                }

                setDropdownOnClickListener("New Sem", tvNewSem, dropdownItems, true, false);
            }

            if (moduleResponse.getNewSem() != null && newSemFromCarrying.length() > 0) {
                List<NewSem> newSemlist = moduleResponse.getNewSem();
                for (NewSem item : newSemlist) {
                    if (item.getSemester().equalsIgnoreCase(newSemFromCarrying)) {
                        String sem = item.getSemester();
                        if (!sem.toLowerCase().contains("sem"))
                            sem = "Sem " + sem;
                        tvNewSem.setText(sem);
                        setEnabled(tvNewSem, false);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes "semester" before "sem" on both sides, so "Sem 1" becomes "1", "Semester 1" becomes
     * "1", and they match. In the other order "semester 1" would lose only "sem" and leave "ester
     * 1", which matches nothing.
     */
    private NewSem getSelectedModuleNewSemData(MaterialTextView tvNewSem) {
        try {
            if (moduleResponse.getNewSem() != null) {
                String newSem = tvNewSem.getText().toString();
                List<NewSem> newYearlist = moduleResponse.getNewSem();
                for (int i = 0; i < newYearlist.size(); i++) {
                    String currentNewYear = newYearlist.get(i).getSemester();
                    if (newSem.toLowerCase().contains("sem"))
                        newSem = newSem.toLowerCase().replace("semester", "").replace("sem", "").trim();
                    if (currentNewYear.toLowerCase().contains("sem"))
                        currentNewYear = currentNewYear.toLowerCase().replace("semester", "").replace("sem", "").trim();
                    if (currentNewYear.equalsIgnoreCase(newSem)) {
                        return newYearlist.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Payment of Fee runs first so its bursary and guardian visibility is in place before the
     * method, plan and preferred-day fields are bound. None of the other three reads the fee
     * field.
     */
    private void bindPaymentDetails() {
        bindPaymentOfFee();
        bindPaymentMethod();
        bindPaymentPlanData();
        bindPreferredDayOfMonth();
    }

    /**
     * Binds the debit order fields. Today's date is the default debit order date, with a picker.
     * After a completed pre-registration the saved bank, branch, account and date are filled
     * wherever isaNull does not flag them. setConditionToPaymentMethod shows or hides the whole
     * section; values stay in the fields while hidden but are posted only when the section is
     * visible.
     */
    private void bindDebitOrderDetails() {
        EditText etDebitOrderBankName = (EditText) rootView.findViewById(R.id.etDebitOrderBankName);
        EditText etDebitOrderBranchCode = (EditText) rootView.findViewById(R.id.etDebitOrderBranchCode);
        EditText etDebitOrderBranchName = (EditText) rootView.findViewById(R.id.etDebitOrderBranchName);
        EditText etDebitOrderAccountNumber = (EditText) rootView.findViewById(R.id.etDebitOrderAccountNumber);
        EditText etDateOfDebitOrder = (EditText) rootView.findViewById(R.id.etDateOfDebitOrder);

        Utils.editTextOnTouchFocusable(context, etDebitOrderBankName);
        Utils.etTextChangeListenerNew(etDebitOrderBankName);
        Utils.editTextOnTouchFocusable(context, etDebitOrderBranchCode);
        Utils.etTextChangeListenerNew(etDebitOrderBranchCode);
        Utils.editTextOnTouchFocusable(context, etDebitOrderBranchName);
        Utils.etTextChangeListenerNew(etDebitOrderBranchName);
        Utils.editTextOnTouchFocusable(context, etDebitOrderAccountNumber);
        Utils.etTextChangeListenerNew(etDebitOrderAccountNumber);

        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String todayDate = dateFormatter.format(new Date());
        etDateOfDebitOrder.setText("" + todayDate);
        Utils.etTextChangeListenerAegrotat(etDateOfDebitOrder);
        etDateOfDebitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the request date, this field stays enabled and uses the picker without a
                // maximum date.
                DateUtils.showDatePickerDialog(context, etDateOfDebitOrder);
            }
        });

        if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null) {
            if (moduleResponse.getReturningData() != null && moduleResponse.getReturningData().size() > 0) {
                ReturningDatum data = moduleResponse.getReturningData().get(0);
                String debitOrderBankName = data.getBankName();
                String debitOrderBranchName = data.getBranchName();
                String debitOrderBranchCode = data.getBranchCode();
                String debitOrderAccountNumber = data.getBankAccountNumber();
                String debitOrderDateOfDebitOrder = data.getDebitOrderDate();

                if (!isaNull(debitOrderBankName)) etDebitOrderBankName.setText(debitOrderBankName);
                if (!isaNull(debitOrderBranchName)) etDebitOrderBranchName.setText(debitOrderBranchName);
                if (!isaNull(debitOrderBranchCode)) etDebitOrderBranchCode.setText(debitOrderBranchCode);
                if (!isaNull(debitOrderAccountNumber)) etDebitOrderAccountNumber.setText(debitOrderAccountNumber);
                // Same rewrite as the request date: each "T" and the midnight time become spaces.
                if (!isaNull(debitOrderDateOfDebitOrder)) etDateOfDebitOrder.setText(debitOrderDateOfDebitOrder.replace("T", " ").replace("00:00:00", " "));
            }
        }
    }

    /**
     * Lists bursary companies, always through the list screen because isListForm is true. After a
     * completed pre-registration the saved getContactPersonfromBursaryDeptId value is matched
     * against each company's bursary institution id. saveRegistrationData writes the chosen
     * company's institution id back into that same header field, so the round trip uses one id.
     */
    private void bindBursaryCompanyDetails() {
        try {
            MaterialTextView tvBursaryCompany = (MaterialTextView) rootView.findViewById(R.id.tvBursaryCompany);
            if (moduleResponse.getBursaryCompany() != null) {
                List<BursaryCompany> bursaryCompany = moduleResponse.getBursaryCompany();
                ArrayList<GeneralListItemModel> dropdownItems = new ArrayList<>();
                for (int i = 0; i < bursaryCompany.size(); i++) {
                    dropdownItems.add(new GeneralListItemModel(i, bursaryCompany.get(i).getCompanyName()));
                }

                setDropdownOnClickListener("Bursary Company", tvBursaryCompany, dropdownItems, true, true);
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null) {
                if (moduleResponse.getReturningData() != null && moduleResponse.getReturningData().size() > 0) {
                    ReturningDatum data = moduleResponse.getReturningData().get(0);
                    String contactPersonId = "" + data.getContactPersonfromBursaryDeptId();
                    if (contactPersonId.length() > 0) {
                        List<BursaryCompany> bursaryCompany = moduleResponse.getBursaryCompany();
                        for (BursaryCompany item : bursaryCompany) {
                            if (item.getBursaryInstitutionId().equalsIgnoreCase(contactPersonId)) {
                                tvBursaryCompany.setText(item.getCompanyName());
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
     * Returns the chosen company only when the fee type resolves to CompanyBursary and the company
     * layout is visible. Otherwise, or for an unknown name, it returns null, and neither a company
     * nor a percentage is posted.
     */
    private BursaryCompany getSelectedBursaryCompanyDetails() {
        try {
            MaterialTextView tvPaymentOfFeeDD = (MaterialTextView) rootView.findViewById(R.id.tvPaymentOfFeeDD);
            String selPaymentOfFee = tvPaymentOfFeeDD.getText().toString();
            String paymentOfFee = getSelectedPaymentOfFeeType(selPaymentOfFee);

            LinearLayout linearBursaryCompany = (LinearLayout) rootView.findViewById(R.id.linearBursaryCompany);
            if (paymentOfFee.equalsIgnoreCase("CompanyBursary") && (linearBursaryCompany.getVisibility() == View.VISIBLE)) {
                MaterialTextView tvBursaryCompany = (MaterialTextView) rootView.findViewById(R.id.tvBursaryCompany);
                if (moduleResponse.getBursaryCompany() != null) {
                    String bursaryCompanyName = tvBursaryCompany.getText().toString();
                    List<BursaryCompany> bursaryCompany = moduleResponse.getBursaryCompany();
                    for (int i = 0; i < bursaryCompany.size(); i++) {
                        if (bursaryCompanyName.equalsIgnoreCase(bursaryCompany.get(i).getCompanyName())) {
                            return bursaryCompany.get(i);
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
     * Offers 1 to 100 as text items. With 100 items the list screen opens, and because that is
     * over 30 the list is passed through setHugeData instead of the intent. After a completed
     * pre-registration the saved percentage is shown as stored, unless it is blank or "null".
     */
    private void bindBursaryPercentage() {
        try {
            MaterialTextView tvBursaryPercentage = (MaterialTextView) rootView.findViewById(R.id.tvBursaryPercentage);
            tvBursaryPercentage.setText("");
            ArrayList<GeneralListItemModel> dropdownItems = new ArrayList<>();
            for (int i = 1; i <= 100; i++) {
                dropdownItems.add(new GeneralListItemModel(i, i + ""));
            }

            setDropdownOnClickListener("Bursary Percentage", tvBursaryPercentage, dropdownItems, true, false);

            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null) {
                if (moduleResponse.getReturningData() != null) {
                    ReturningDatum data = moduleResponse.getReturningData().get(0);
                    String bursaryPercentage = "" + data.getBursaryPercentage();
                    if (bursaryPercentage.length() > 0 && !bursaryPercentage.equalsIgnoreCase("null")) {
                        tvBursaryPercentage.setText(bursaryPercentage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the percentage text only for a bursary fee type with the percentage layout visible,
     * and "" otherwise.
     */
    private String getSelectedBursaryPercentage() {
        try {
            MaterialTextView tvPaymentOfFeeDD = (MaterialTextView) rootView.findViewById(R.id.tvPaymentOfFeeDD);
            String selPaymentOfFee = tvPaymentOfFeeDD.getText().toString();
            String paymentOfFee = getSelectedPaymentOfFeeType(selPaymentOfFee);

            LinearLayout linearBursaryPercentage = (LinearLayout) rootView.findViewById(R.id.linearBursaryPercentage);
            if (paymentOfFee.equalsIgnoreCase("CompanyBursary") && (linearBursaryPercentage.getVisibility() == View.VISIBLE)) {
                MaterialTextView tvBursaryPercentage = (MaterialTextView) rootView.findViewById(R.id.tvBursaryPercentage);
                return tvBursaryPercentage.getText().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     *  Bind Payment Of Fee
     */
    private void bindPaymentOfFee() {
        // Fills Payment of Fee, restores the saved choice by id (a second time after a completed
        // pre-registration), then applies the visibility rules. The Company Bursary option is left
        // out of the list, so it can be reached only through the bursary switch. Item ids stay
        // positions in the full list, so skipping it leaves a gap.
        try {
            MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);

            if(moduleResponse.getFeePayment() != null){
                List<FeePayment> feePaymentArrayList = moduleResponse.getFeePayment();
                ArrayList<GeneralListItemModel> spinnerArrayList = new ArrayList<>();
                for (int i = 0; i < feePaymentArrayList.size(); i++) {


                    //Hide Company Bursary from Payment of fee from dropdown list
                    if(!feePaymentArrayList.get(i).getFeePaymentCode().equalsIgnoreCase("CompanyBursary"))
                        spinnerArrayList.add(new GeneralListItemModel(i, feePaymentArrayList.get(i).getFeePaymentName()));

                }
                setDropdownOnClickListener("Payment of Fee", tvPaymentOfFeeDD, spinnerArrayList, true, false);
            }

            //Refers to guardian layout
            LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);

            //Refers bursary company and percentage layout
            LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);
            LinearLayout linearBursaryPercentage = rootView.findViewById(R.id.linearBursaryPercentage);

            //Hide the guardian and bursary layouts by default
            linearGuardianDetails.setVisibility(View.GONE);
            linearBursaryCompany.setVisibility(View.GONE);
            linearBursaryPercentage.setVisibility(View.GONE);

            //Binds the saved data into the fields
            if(moduleResponse.getReturningData() != null && moduleResponse.getFeePayment() != null){

                //Get id for Responsibility of cover Course fees
                String payResponsibilityOfCourseFeesId = moduleResponse.getReturningData().get(0).getPayResponsibilityOfCourseFeesId()+"";
                // The "" prefix turns a missing id into "null", which matches no option.
                if(payResponsibilityOfCourseFeesId.length() > 0) {
                    for(FeePayment feePayment : moduleResponse.getFeePayment()){
                        if(feePayment.getFeePaymentId().equalsIgnoreCase(payResponsibilityOfCourseFeesId)) {
                            tvPaymentOfFeeDD.setText(feePayment.getFeePaymentName());

                            break;
                        }
                    }
                }
            }

            //Auto populate from pre-registration
            if(activity.isCompletedPreRegistration()){
                //Binds the saved data into the fields
                if(moduleResponse.getReturningData() != null && moduleResponse.getFeePayment() != null){

                    //Get id for Responsibility of cover Course fees
                    String payResponsibilityOfCourseFeesId = moduleResponse.getReturningData().get(0).getPayResponsibilityOfCourseFeesId()+"";
                    if(payResponsibilityOfCourseFeesId.length() > 0) {
                        for(FeePayment feePayment : moduleResponse.getFeePayment()){
                            if(feePayment.getFeePaymentId().equalsIgnoreCase(payResponsibilityOfCourseFeesId)) {
                                tvPaymentOfFeeDD.setText(feePayment.getFeePaymentName());

                                break;
                            }
                        }
                    }
                }
            }

            // Applies guardian and bursary visibility for the restored value together with the
            // current bursary switch state.
            setConditionToPaymentOfFee();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set condition to Payment of Fee
     * Company -> Bursary details
     * Guardian -> Layout details
     */
    private void setConditionToPaymentOfFee(){
        // Hides the guardian and bursary layouts and unlocks the field, then makes two passes.
        // First, for the Company Bursary option: with the switch on, the field is forced to that
        // option and locked at 0.4 opacity; with it off, a field still showing that option is
        // cleared. Second, the option whose name equals the final text decides visibility. Code
        // GuardPar or a name containing guardian, parent or surety shows the guardian layout; code
        // CompanyBursary or a name containing bursary shows the company and percentage layouts.
        MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);

        LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);

        LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);
        LinearLayout linearBursaryPercentage = rootView.findViewById(R.id.linearBursaryPercentage);

        SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);


        String valPaymentOfFee = tvPaymentOfFeeDD.getText().toString().trim();

        linearGuardianDetails.setVisibility(View.GONE);
        linearBursaryCompany.setVisibility(View.GONE);
        linearBursaryPercentage.setVisibility(View.GONE);

        tvPaymentOfFeeDD.setClickable(true);
        tvPaymentOfFeeDD.setAlpha(1f);

        List<FeePayment> feePaymentList = moduleResponse.getFeePayment();
        for(FeePayment feePayment : feePaymentList){
            if(feePayment.getFeePaymentCode().equalsIgnoreCase("CompanyBursary")) {
                if(switchBursaryRegistration.isChecked()){
                    //Auto change to company bursary
                    valPaymentOfFee = feePayment.getFeePaymentName();
                    tvPaymentOfFeeDD.setText(valPaymentOfFee);
                    // Views that are not clickable ignore taps even with a listener set, so this
                    // locks the dropdown while the switch is on.
                    tvPaymentOfFeeDD.setClickable(false);
                    tvPaymentOfFeeDD.setAlpha(0.4f);
                }else{
                    if(feePayment.getFeePaymentCode().equalsIgnoreCase("CompanyBursary") && valPaymentOfFee.equalsIgnoreCase(feePayment.getFeePaymentName())){
                        valPaymentOfFee = "";
                        tvPaymentOfFeeDD.setText("");
                        tvPaymentOfFeeDD.setClickable(true);
                    }
                }

            }
        }

        for(FeePayment feePayment : feePaymentList){
            // Guardian visibility also needs isEnableFeePaymentGuardianLayout; the bursary
            // visibility below has no such flag.
            if(isEnableFeePaymentGuardianLayout) {
                if (feePayment.getFeePaymentName().equalsIgnoreCase(valPaymentOfFee)) {
                    if (feePayment.getFeePaymentCode().equalsIgnoreCase("GuardPar")
                            || valPaymentOfFee.toLowerCase().contains("guardian")
                            || valPaymentOfFee.toLowerCase().contains("parent")
                            || valPaymentOfFee.toLowerCase().contains("surety")) {
                        linearGuardianDetails.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (feePayment.getFeePaymentName().equalsIgnoreCase(valPaymentOfFee)) {
                if (feePayment.getFeePaymentCode().equalsIgnoreCase("CompanyBursary")
                        || valPaymentOfFee.toLowerCase().contains("bursary")) {
                    linearBursaryCompany.setVisibility(View.VISIBLE);
                    linearBursaryPercentage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Gets the selected Payment Of Fee based on the selected item
     * @return FeePayment
     */
    public FeePayment getSelectedPaymentOfFee(){
        // Resolves the Payment of Fee text to its option by name. It gives null when nothing
        // matches or the list is missing, and saveRegistrationData then posts no fee, guardian or
        // bursary values.
        MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);

        String selText = tvPaymentOfFeeDD.getText().toString();
        List<FeePayment> feePaymentList = moduleResponse.getFeePayment();
        if(feePaymentList != null){
            for(FeePayment feePayment : feePaymentList){
                if(feePayment.getFeePaymentName().equalsIgnoreCase(selText)){
                    return feePayment;
                }
            }
        }

        return null;
    }

    /**
     * Bind payment method
     */
    private void bindPaymentMethod() {
        // Hides the debit order layout and lists the payment methods. It restores the saved method
        // by id, a second time after a completed pre-registration, and calls
        // setConditionToPaymentMethod so the debit order layout matches the restored value.
        try {
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);

            //Debit order layout
            LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);

            //Hide the Debit Order layout by default
            linearDebitOrderDetails.setVisibility(View.GONE);

            List<RegPaymentMethod> regPaymentMethodList = moduleResponse.getRegPaymentMethod();
            if (regPaymentMethodList != null) {
                ArrayList<GeneralListItemModel> spinnerArrayList = new ArrayList<>();
                for (int i = 0; i < regPaymentMethodList.size(); i++) {
                    spinnerArrayList.add(new GeneralListItemModel(i, regPaymentMethodList.get(i).getPaymentMethod()));
                }
                setDropdownOnClickListener("Payment Method", tvPaymentMethodDD, spinnerArrayList, true, false);
            }

            //Binds the saved data into the fields
            if (moduleResponse.getReturningData() != null && moduleResponse.getRegPaymentMethod() != null) {

                //Get id for newPaymentMethodId
                String newPaymentMethodId = moduleResponse.getReturningData().get(0).getNewPaymentMethodId() + "";
                if (newPaymentMethodId.length() > 0) {
                    for (RegPaymentMethod regPaymentMethod : moduleResponse.getRegPaymentMethod()) {
                        if (regPaymentMethod.getPaymentMethodID().equalsIgnoreCase(newPaymentMethodId)) {
                            tvPaymentMethodDD.setText(regPaymentMethod.getPaymentMethod());

                            break;
                        }
                    }
                }

                //Set conditions
                setConditionToPaymentMethod(false);
            }

            //Auto populate from pre-registration
            if (activity.isCompletedPreRegistration()) {
                //Binds the saved data into the fields
                if (moduleResponse.getReturningData() != null && moduleResponse.getRegPaymentMethod() != null) {

                    //Get id for newPaymentMethodId
                    String newPaymentMethodId = moduleResponse.getReturningData().get(0).getNewPaymentMethodId() + "";
                    if (newPaymentMethodId.length() > 0) {
                        for (RegPaymentMethod regPaymentMethod : moduleResponse.getRegPaymentMethod()) {
                            if (regPaymentMethod.getPaymentMethodID().equalsIgnoreCase(newPaymentMethodId)) {
                                tvPaymentMethodDD.setText(regPaymentMethod.getPaymentMethod());

                                break;
                            }
                        }
                    }

                    //Set conditions
                    setConditionToPaymentMethod(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set condition to payment method: Debit Order
     */
    private void setConditionToPaymentMethod(boolean isFieldRequired) {
        // Shows the debit order layout only when the option whose name equals the field text has
        // code "DO" or a name containing "debit order". For example, an option named "Monthly
        // Debit Order" qualifies on its name alone.
        LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);

        MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
        String valPaymentMethodDD = tvPaymentMethodDD.getText().toString().trim();

        linearDebitOrderDetails.setVisibility(View.GONE);
        for (RegPaymentMethod regPaymentMethod : moduleResponse.getRegPaymentMethod()) {
            if(regPaymentMethod.getPaymentMethod().equalsIgnoreCase(valPaymentMethodDD)) {
                if (regPaymentMethod.getPaymentMethodCode().equalsIgnoreCase("DO")
                        || valPaymentMethodDD.toLowerCase().contains("debit order")) {
                    linearDebitOrderDetails.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * get Selected Payment Method
     * @return Selected Payment Method based on the selected item
     */
    private RegPaymentMethod getSelectedPaymentMethod(){
        // Resolves the payment method text to its option by name. It gives null when the text is
        // empty or unknown, or the list is missing.
        try {
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            if(moduleResponse.getRegPaymentMethod() != null) {
                String selText = tvPaymentMethodDD.getText().toString();
                List<RegPaymentMethod> regPaymentMethodList = moduleResponse.getRegPaymentMethod();
                for(int i = 0; i < regPaymentMethodList.size(); i++) {
                    if(regPaymentMethodList.get(i).getPaymentMethod().equalsIgnoreCase(selText)) {
                        return regPaymentMethodList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Bind payment plan
     */
    private void bindPaymentPlanData() {
        // Lists payment plans and restores the saved plan by id, a second time after a completed
        // pre-registration.
        try {
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);

            if (moduleResponse.getPaymentPlan() != null) {
                List<PaymentPlan> paymentPlanList = moduleResponse.getPaymentPlan();
                ArrayList<GeneralListItemModel> spinnerArrayList = new ArrayList<>();
                for (int i = 0; i < paymentPlanList.size(); i++) {
                    spinnerArrayList.add(new GeneralListItemModel(i, paymentPlanList.get(i).getPaymentPlan()));
                }
                setDropdownOnClickListener("Payment Plan", tvPaymentPlanDD, spinnerArrayList, true, false);
            }

            //Binds the saved data into the fields
            if (moduleResponse.getReturningData() != null && moduleResponse.getPaymentPlan() != null) {

                //Get id for newPaymentPlanId
                String newPaymentPlanId = moduleResponse.getReturningData().get(0).getNewPaymentPlanId() + "";
                if (newPaymentPlanId.length() > 0) {
                    for (PaymentPlan paymentPlan : moduleResponse.getPaymentPlan()) {
                        if (paymentPlan.getPaymentPlanId().equalsIgnoreCase(newPaymentPlanId)) {
                            tvPaymentPlanDD.setText(paymentPlan.getPaymentPlan());

                            break;
                        }
                    }
                }
            }

            //Auto populate from pre-registration
            if (activity.isCompletedPreRegistration()) {
                //Binds the saved data into the fields
                if (moduleResponse.getReturningData() != null && moduleResponse.getPaymentPlan() != null) {

                    //Get id for newPaymentPlanId
                    String newPaymentPlanId = moduleResponse.getReturningData().get(0).getNewPaymentPlanId() + "";
                    if (newPaymentPlanId.length() > 0) {
                        for (PaymentPlan paymentPlan : moduleResponse.getPaymentPlan()) {
                            if (paymentPlan.getPaymentPlanId().equalsIgnoreCase(newPaymentPlanId)) {
                                tvPaymentPlanDD.setText(paymentPlan.getPaymentPlan());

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
     * Gets the selected payment plan based on the selected item
     * @return PaymentPlan
     */
    private PaymentPlan getSelectedPaymentPlanData(){
        // Resolves the payment plan text to its plan by name; its id is what gets posted.
        try {
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);

            if(moduleResponse.getPaymentPlan() != null){
                List<PaymentPlan> paymentPlanList = moduleResponse.getPaymentPlan();
                for(int i = 0; i < paymentPlanList.size(); i++){
                    if(tvPaymentPlanDD.getText().toString().equalsIgnoreCase(paymentPlanList.get(i).getPaymentPlan())){
                        return paymentPlanList.get(i);
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * With isEnablePreferredDayOfPayment false, the layout is hidden and nothing else happens, so
     * the field has no tap listener. When enabled, it lists the days and restores the saved one by
     * id after a completed pre-registration.
     */
    private void bindPreferredDayOfMonth(){
        try {
            LinearLayout layoutPreferredDayOfPaymentDD = rootView.findViewById(R.id.layoutPreferredDayOfPaymentDD);

            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);


            layoutPreferredDayOfPaymentDD.setVisibility(View.GONE);
            if(isEnablePreferredDayOfPayment) {
                layoutPreferredDayOfPaymentDD.setVisibility(View.VISIBLE);

                if (moduleResponse.getPreferredDayofMonth() != null) {
                    List<PreferredDayofMonth> preferredDayofMonthList = moduleResponse.getPreferredDayofMonth();
                    ArrayList<GeneralListItemModel> spinnerArrayList = new ArrayList<>();
                    for (int i = 0; i < preferredDayofMonthList.size(); i++) {
                        spinnerArrayList.add(new GeneralListItemModel(i, preferredDayofMonthList.get(i).getCommonData()));
                    }
                    setDropdownOnClickListener("Preferred Day of Payment ", tvPreferredDayOfPaymentDD, spinnerArrayList, true, false);
                }

                //Auto populate from pre-registration
                if (activity.isCompletedPreRegistration()) {
                    //Binds the saved data into the fields
                    if (moduleResponse.getReturningData() != null && moduleResponse.getPreferredDayofMonth() != null) {

                        //Get id for preferred day of payment
                        String preferredDayofPaymentId = moduleResponse.getReturningData().get(0).getPreferredDayofPayment() + "";
                        if (preferredDayofPaymentId.length() > 0) {
                            for (PreferredDayofMonth preferredDayofMonth : moduleResponse.getPreferredDayofMonth()) {
                                if (preferredDayofMonth.getCommonDataId().equalsIgnoreCase(preferredDayofPaymentId)) {
                                    tvPreferredDayOfPaymentDD.setText(preferredDayofMonth.getCommonData());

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
     * Resolves the preferred day text to its entry by name. saveRegistrationData asks for it only
     * while the feature flag is on.
     */
    private PreferredDayofMonth getSelectedPreferredDayOfMonth() {
        try{
            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);

            if(moduleResponse.getPreferredDayofMonth() != null){
                List<PreferredDayofMonth> preferredDayofMonthList = moduleResponse.getPreferredDayofMonth();
                for(int i = 0; i < preferredDayofMonthList.size(); i++){
                    if(tvPreferredDayOfPaymentDD.getText().toString().equalsIgnoreCase(preferredDayofMonthList.get(i).getCommonData())){
                        return preferredDayofMonthList.get(i);
                    }
                }
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Bind guardian details
     */
    private void bindGuardianOrParentDetails() {
        // Sets up the guardian or surety section: name and id fields, id type and relationship
        // dropdowns, and three repeating lists (phones, emails, addresses) whose add buttons
        // append removable rows. Without a completed pre-registration it starts one phone row and
        // one email row without delete buttons, plus one address row with one. After a completed
        // pre-registration it fills the name and id fields and adds one row per saved phone, email
        // and address; a list with nothing saved starts empty until the user adds a row.
        EditText etSurname = rootView.findViewById(R.id.etSurname);
        EditText etFirstName = rootView.findViewById(R.id.etFirstName);
        MaterialTextView tvIdNumberTypeDD = rootView.findViewById(R.id.tvIdNumberTypeDD);
        EditText etIdNumber = rootView.findViewById(R.id.etIdNumber);

        MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);

        LinearLayout linearContactNumber = rootView.findViewById(R.id.linearContactNumber);
        LinearLayout linearContactEmail = rootView.findViewById(R.id.linearContactEmail);
        LinearLayout linearGuardianOrParentAddress = rootView.findViewById(R.id.linearParentAddress);

        ImageView imageViewAddContactRow = rootView.findViewById(R.id.imageViewAddContactRow);
        ImageView imageViewAddEmailRow = rootView.findViewById(R.id.imageViewAddEmailRow);
        ImageView imageViewAddAddressRow = rootView.findViewById(R.id.imageViewAddAddressRow);

        Utils.editTextOnTouchFocusable(context, etSurname);
        Utils.etTextChangeListenerNew(etSurname);

        Utils.editTextOnTouchFocusable(context, etFirstName);
        Utils.etTextChangeListenerNew(etFirstName);

        Utils.editTextOnTouchFocusable(context, etIdNumber);
        Utils.etTextChangeListenerNew(etIdNumber);

        //Bind id number type
        bindIdNumberType(tvIdNumberTypeDD);

        bindRelationshipWithStudent(tvRelationshipWithStudentDD);

        imageViewAddContactRow.setOnClickListener(v -> {
            addContactNumberView(linearContactNumber, true, null);
        });

        imageViewAddEmailRow.setOnClickListener(v -> {
            addContactEmailView(linearContactEmail, true, null);
        });

        imageViewAddAddressRow.setOnClickListener(v -> {
            addContactAddressView(linearGuardianOrParentAddress, true, null);
        });

        if (!activity.isCompletedPreRegistration()) {
            addContactNumberView(linearContactNumber, false, null);
            addContactEmailView(linearContactEmail, false, null);
            // The first address row gets a delete button, unlike the first phone and email rows,
            // so every address row can be removed.
            addContactAddressView(linearGuardianOrParentAddress, true, null);
        }

        //Binds the saved data into the fields
        if (activity.isCompletedPreRegistration()) {
            if (moduleResponse.getReturningData() != null) {
                if (moduleResponse.getReturningData().size() > 0) {
                    ReturningDatum returningDatum = moduleResponse.getReturningData().get(0);

                    String prcFirstName = returningDatum.getPrcFirstName();
                    String prcSurname = returningDatum.getPrcSurname();
                    String prcIdNumber = returningDatum.getPrcIdNumber();

                    if (!isaNull(prcFirstName)) {
                        etFirstName.setText(prcFirstName);
                    }

                    if (!isaNull(prcSurname)) {
                        etSurname.setText(prcSurname);
                    }

                    if (!isaNull(prcIdNumber)) {
                        etIdNumber.setText(prcIdNumber);
                    }
                }
            }

            if (moduleResponse.getpRCCellList() != null) {
                if (moduleResponse.getpRCCellList().size() > 0) {
                    for (PRCCell prcCell : moduleResponse.getpRCCellList()) {
                        addContactNumberView(linearContactNumber, false, prcCell);
                    }
                }
            }

            if (moduleResponse.getpRCEmailList() != null) {
                if (moduleResponse.getpRCEmailList().size() > 0) {
                    for (PRCEmail prcEmail : moduleResponse.getpRCEmailList()) {
                        addContactEmailView(linearContactEmail, false, prcEmail);
                    }
                }
            }

            if (moduleResponse.getpRCAddressList() != null) {
                if (moduleResponse.getpRCAddressList().size() > 0) {
                    for (PRCAddress prcAddress : moduleResponse.getpRCAddressList()) {
                        addContactAddressView(linearGuardianOrParentAddress, true, prcAddress);
                    }
                }
            }
        }
    }

    /**
     * Bind Relationship With Student Dropdown
     * @param tvRelationshipWithStudentDD dropdown view to bind
     */
    private void bindRelationshipWithStudent(MaterialTextView tvRelationshipWithStudentDD) {
        // Lists relationship names and, after a completed pre-registration, restores the saved
        // relationship by id.
        try {
            if (moduleResponse.getRelationshipddl() != null) {
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                ArrayList<GeneralListItemModel> spinnerArrayList = new ArrayList<>();
                for (int i = 0; i < relationshipddlList.size(); i++) {
                    spinnerArrayList.add(new GeneralListItemModel(i, relationshipddlList.get(i).getRelationShipName()));
                }
                setDropdownOnClickListener("Relationship With Student", tvRelationshipWithStudentDD, spinnerArrayList, true, false);
            }

            //Auto populate from pre-registration
            if (activity.isCompletedPreRegistration()) {
                //Binds the saved data into the fields
                if (moduleResponse.getReturningData() != null && moduleResponse.getRelationshipddl() != null) {

                    //Get id for relationship with student
                    String prcRelationshipId = moduleResponse.getReturningData().get(0).getPRCRelationshipId() + "";
                    if (prcRelationshipId.length() > 0) {
                        for (Relationshipddl relationshipddl : moduleResponse.getRelationshipddl()) {
                            if (relationshipddl.getRelationShipId().equalsIgnoreCase(prcRelationshipId)) {
                                tvRelationshipWithStudentDD.setText(relationshipddl.getRelationShipName());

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
     * Gets the selected relationship with student
     * @return Relationshipddl
     */
    private Relationshipddl getValRelationshipWithStudent() {
        // Resolves the relationship text to its entry by name. Its id is posted only for a
        // guardian fee type.
        try {
            MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);

            if (moduleResponse.getRelationshipddl() != null) {
                String strVal = tvRelationshipWithStudentDD.getText().toString();
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                for (int i = 0; i < relationshipddlList.size(); i++) {
                    if (strVal.equalsIgnoreCase(relationshipddlList.get(i).getRelationShipName())) {
                        return relationshipddlList.get(i);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Bind Id Number Type dropdown
     * @param tvIdNumberTypeDD dropdown view to bind
     */
    private void bindIdNumberType(MaterialTextView tvIdNumberTypeDD) {
        // Lists id number types and, after a completed pre-registration, restores the saved type
        // by id.
        try {
            if (moduleResponse.getIdtype() != null) {
                List<Idtype> idTypeList = moduleResponse.getIdtype();
                ArrayList<GeneralListItemModel> spinnerArrayList = new ArrayList<>();
                for (int i = 0; i < idTypeList.size(); i++) {
                    spinnerArrayList.add(new GeneralListItemModel(i, idTypeList.get(i).getIdNumberTypeName()));
                }
                setDropdownOnClickListener("Id Number Type", tvIdNumberTypeDD, spinnerArrayList, true, false);
            }

            //Auto populate from pre-registration
            if (activity.isCompletedPreRegistration()) {
                //Binds the saved data into the fields
                if (moduleResponse.getReturningData() != null && moduleResponse.getIdtype() != null) {

                    //Get id for id number type
                    String prcIdNumberTypeId = moduleResponse.getReturningData().get(0).getPrcIdNumberTypeId() + "";
                    if (prcIdNumberTypeId.length() > 0) {
                        for (Idtype idType : moduleResponse.getIdtype()) {
                            if (idType.getIdNumberTypeId().equalsIgnoreCase(prcIdNumberTypeId)) {
                                tvIdNumberTypeDD.setText(idType.getIdNumberTypeName());

                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves the id type text to its entry by name, or null when the text is empty or unknown.
     */
    private Idtype getPrcIdNumberType(MaterialTextView idNumberTypeTv) {
        try {
            if (moduleResponse.getIdtype() != null) {
                String idNumberType = idNumberTypeTv.getText().toString();
                List<Idtype> idtypeList = moduleResponse.getIdtype();
                for (int i = 0; i < idtypeList.size(); i++) {
                    if (idNumberType.equalsIgnoreCase(idtypeList.get(i).getIdNumberTypeName())) {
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
     * Inflates a phone row tagged CONTACT_NUMBER_VIEW with country and contact type dropdowns and
     * a number field. Its label is "Row " plus the container's child count plus one, set once, so
     * with two rows present the new one reads "Row 3". A saved entry prefills the dropdowns and,
     * after a completed pre-registration, the number. The delete button removes only this row, and
     * getPrPhoneDetails then no longer sees it.
     */
    private void addContactNumberView(LinearLayout llViews, boolean showDelete, PRCCell prcAddress) {

        View viewClient = getLayoutInflater().inflate(R.layout.ret_registration_contact_details, null);
        viewClient.setTag(R.id.viewType, "CONTACT_NUMBER_VIEW");
        TextView tvRow = viewClient.findViewById(R.id.tvContactRowNumber);
        ImageView ivRemove = viewClient.findViewById(R.id.imageViewRemoveContactRow);

        MaterialTextView tvCountry = viewClient.findViewById(R.id.tvCountryDD);
        MaterialTextView tvContactType = viewClient.findViewById(R.id.tvContactTypeDD);
        EditText etContact = viewClient.findViewById(R.id.etContact);

        Utils.editTextOnTouchFocusable(context, etContact);
        Utils.etTextChangeListenerNew(etContact);

        bindContactCountry(tvCountry, prcAddress);
        bindContactType(tvContactType, prcAddress);
        tvRow.setText("Row " + (llViews.getChildCount() + 1));

        ivRemove.setVisibility(View.GONE);
        if (showDelete) {
            ivRemove.setVisibility(View.VISIBLE);
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal does not update the labels of the other rows.
                    llViews.removeView(viewClient);
                }
            });
        }

        llViews.addView(viewClient);
        if (activity.isCompletedPreRegistration() && prcAddress != null) {
            String mobile = prcAddress.getPhoneNumber();
            if (!isaNull(mobile)) {
                etContact.setText(mobile);
            }
        }
    }

    /**
     * Lists phone types and, for a saved entry after a completed pre-registration, restores its
     * type by id. A null type id throws at length() after the list is bound, so the field is left
     * empty but still selectable.
     */
    private void bindContactType(MaterialTextView tvContactType, PRCCell prcAddress) {
        try {
            if (moduleResponse.getPhoneTypes() != null) {
                List<PhoneType> typeList = moduleResponse.getPhoneTypes();
                ArrayList<GeneralListItemModel> genericList = new ArrayList<>();
                for (int i = 0; i < typeList.size(); i++) {
                    genericList.add(new GeneralListItemModel(i, typeList.get(i).getCommonData()));
                }
                setDropdownOnClickListener("Contact Type", tvContactType, genericList, true, false);
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getPhoneTypes() != null && prcAddress != null) {
                String phonetype_Id = prcAddress.getPhoneTypeId();
                if (phonetype_Id.length() > 0) {
                    List<PhoneType> typeList = moduleResponse.getPhoneTypes();
                    for (PhoneType phoneType : typeList) {
                        if (phoneType.getCommonDataId().equalsIgnoreCase(phonetype_Id)) {
                            tvContactType.setText(phoneType.getCommonData());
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
     * Resolves the contact type text to its type by name; its common data id is what gets posted.
     */
    private PhoneType getSelectedContactType(MaterialTextView tvContactType) {
        try {
            if (moduleResponse.getPhoneTypes() != null) {
                String contactType = tvContactType.getText().toString();
                List<PhoneType> typeList = moduleResponse.getPhoneTypes();
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).getCommonData().equalsIgnoreCase(contactType)) {
                        return typeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists countries through the list screen (isListForm true) and, for a saved entry after a
     * completed pre-registration, restores the country by id.
     */
    private void bindContactCountry(MaterialTextView tvCountryName, PRCCell prcAddress) {
        try {
            if (moduleResponse.getRegCountry() != null) {

                List<RegCountry> countryList = moduleResponse.getRegCountry();
                ArrayList<GeneralListItemModel> genericList = new ArrayList<>();
                for (int i = 0; i < countryList.size(); i++) {
                    genericList.add(new GeneralListItemModel(i, countryList.get(i).getCountryName()));
                }
                setDropdownOnClickListener("Country", tvCountryName, genericList, true, true);
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getRegCountry() != null && prcAddress != null) {

                String existingCountryId = prcAddress.getCountryId();
                if (existingCountryId.length() > 0) {
                    List<RegCountry> countryList = moduleResponse.getRegCountry();
                    for (RegCountry country : countryList) {
                        if (country.getCountryId().equalsIgnoreCase(existingCountryId)) {
                            tvCountryName.setText(country.getCountryName());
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
     * Resolves the country text to its country by name. getPrPhoneDetails posts both its id and
     * its STD code from this one lookup.
     */
    private RegCountry getSelectedContactCountry(MaterialTextView tvCountry) {
        try {
            if (moduleResponse.getRegCountry() != null) {
                String countryName = tvCountry.getText().toString();
                List<RegCountry> countryList = moduleResponse.getRegCountry();
                for (int i = 0; i < countryList.size(); i++) {
                    if (countryList.get(i).getCountryName().equalsIgnoreCase(countryName)) {
                        return countryList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same pattern as addContactNumberView for an email row tagged CONTACT_EMAIL_VIEW:
     * a type dropdown, an address field, a fixed "Row N" label, an optional delete button, and a
     * prefill from a saved entry after a completed pre-registration.
     */
    private void addContactEmailView(LinearLayout llViews, boolean showDelete, PRCEmail prcAddress) {
        View viewClient = getLayoutInflater().inflate(R.layout.ret_registration_email_details, null);
        viewClient.setTag(R.id.viewType, "CONTACT_EMAIL_VIEW");
        TextView tvRow = viewClient.findViewById(R.id.tvContactRowNumber);
        ImageView ivRemove = viewClient.findViewById(R.id.imageViewRemoveContactRow);

        MaterialTextView tvEmailType = viewClient.findViewById(R.id.tvEmailTypeDD);
        EditText etEmail = viewClient.findViewById(R.id.etEmail);

        Utils.editTextOnTouchFocusable(context, etEmail);
        Utils.etTextChangeListenerNew(etEmail);

        bindEmailType(tvEmailType, prcAddress);

        tvRow.setText("Row " + (llViews.getChildCount() + 1));
        ivRemove.setVisibility(View.GONE);
        if (showDelete) {
            ivRemove.setVisibility(View.VISIBLE);
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llViews.removeView(viewClient);
                }
            });
        }
        llViews.addView(viewClient);
        if (activity.isCompletedPreRegistration() && prcAddress != null) {
            String email = prcAddress.getEmail();
            if (!isaNull(email)) {
                etEmail.setText(email);
            }
        }
    }

    /**
     * Lists email types and, after a completed pre-registration, restores a saved entry's type by
     * id.
     */
    private void bindEmailType(MaterialTextView tvEmailType, PRCEmail prcAddress) {
        try {
            if (moduleResponse.getEmailTypes() != null) {

                List<EmailType> typeList = moduleResponse.getEmailTypes();
                ArrayList<GeneralListItemModel> genericList = new ArrayList<>();
                for (int i = 0; i < typeList.size(); i++) {
                    genericList.add(new GeneralListItemModel(i, typeList.get(i).getCommonData()));
                }
                setDropdownOnClickListener("Email Type", tvEmailType, genericList, true, false);
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getEmailTypes() != null && prcAddress != null) {

                String emailtype_Id = prcAddress.getEmailTypeId();
                if (emailtype_Id.length() > 0) {
                    List<EmailType> typeList = moduleResponse.getEmailTypes();
                    for (EmailType emailType : typeList) {
                        if (emailType.getCommonDataId().equalsIgnoreCase(emailtype_Id)) {
                            tvEmailType.setText(emailType.getCommonData());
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
     * Resolves the email type text to its type by name; its common data id is what gets posted.
     */
    private EmailType getEmailType(MaterialTextView tvEmailType) {
        try {
            if (moduleResponse.getEmailTypes() != null) {
                String emailType = tvEmailType.getText().toString();
                List<EmailType> typeList = moduleResponse.getEmailTypes();
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).getCommonData().equalsIgnoreCase(emailType)) {
                        return typeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Inflates an address row tagged CONTACT_ADDRESS_VIEW with an address type dropdown, free-text
     * parts, and a chained country, province and city selection. bindCountry installs the country
     * list and its change watcher; bindProvince and bindCity replace the province and city tap
     * handlers with ones that filter by the parent's id. After a completed pre-registration a
     * saved entry fills the text fields wherever isaNull does not flag them.
     */
    private void addContactAddressView(LinearLayout llViews, boolean showDelete, PRCAddress prcAddress) {
        View viewClient = getLayoutInflater().inflate(R.layout.ret_registration_address_details, null);
        viewClient.setTag(R.id.viewType, "CONTACT_ADDRESS_VIEW");
        TextView tvRow = viewClient.findViewById(R.id.tvContactRowNumber);
        ImageView ivRemove = viewClient.findViewById(R.id.imageViewRemoveContactRow);

        MaterialTextView tvCountry, tvProvince, tvCity;
        MaterialTextView tvAdressType = viewClient.findViewById(R.id.tvAddressTypeTypeDD);
        EditText etHouseNumber = viewClient.findViewById(R.id.etHouseNumber);
        EditText etBuilding = viewClient.findViewById(R.id.etBuldingName);
        EditText etStreetName = viewClient.findViewById(R.id.etStreetName);
        EditText etSuburbArea = viewClient.findViewById(R.id.etSuburbArea);
        tvCountry = viewClient.findViewById(R.id.tvCountry);
        tvProvince = viewClient.findViewById(R.id.tvProvince);
        tvCity = viewClient.findViewById(R.id.tvCity);
        EditText etPostalCode = viewClient.findViewById(R.id.etPostalCode);

        bindAddressType(tvAdressType, prcAddress);

        Utils.editTextOnTouchFocusable(context, etHouseNumber);
        Utils.etTextChangeListenerNew(etHouseNumber);
        Utils.editTextOnTouchFocusable(context, etBuilding);
        Utils.etTextChangeListenerNew(etBuilding);
        Utils.editTextOnTouchFocusable(context, etStreetName);
        Utils.etTextChangeListenerNew(etStreetName);
        Utils.editTextOnTouchFocusable(context, etSuburbArea);
        Utils.etTextChangeListenerNew(etSuburbArea);

        // Country is bound first because its watcher clears province and city. During prefill
        // bindCountry sets the country before the province and city, so the saved names survive.
        bindCountry(tvCountry, tvProvince, tvCity, prcAddress);
        bindProvince(tvProvince, tvCountry);
        bindCity(tvCity, tvProvince);

        Utils.editTextOnTouchFocusable(context, etPostalCode);
        Utils.etTextChangeListenerNew(etPostalCode);

        tvRow.setText("Row " + (llViews.getChildCount() + 1));

        ivRemove.setVisibility(View.GONE);
        if (showDelete) {
            ivRemove.setVisibility(View.VISIBLE);
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llViews.removeView(viewClient);
                }
            });
        }

        llViews.addView(viewClient);

        if (activity.isCompletedPreRegistration() && prcAddress != null) {
            String houseNumber, building, streetName, suburbArea, postalCode;

            houseNumber = prcAddress.getHouseOrBuildingOrFlatNumber();
            building = prcAddress.getBuildingName();
            streetName = prcAddress.getStreetName();
            suburbArea = prcAddress.getSuburbanOrArea();
            postalCode = prcAddress.getPostalCode();
            prcAddress.getIsPreferredContactAddress();

            if (!isaNull(houseNumber)) {
                etHouseNumber.setText(houseNumber);
            }
            if (!isaNull(building)) {
                etBuilding.setText(building);
            }
            if (!isaNull(streetName)) {
                etStreetName.setText(streetName);
            }
            if (!isaNull(suburbArea)) {
                etSuburbArea.setText(suburbArea);
            }
            if (!isaNull(postalCode)) {
                etPostalCode.setText(postalCode);
            }
        }
    }

    /**
     * Lists countries through the list screen and attaches a watcher. Every change of the country
     * text resolves the country id, clears province and city, and asks the activity for that
     * country's cities, so a new country never keeps an old province or city. After a completed
     * pre-registration the saved country, province and city are shown by name, country first, so
     * the watcher's clearing happens before the province and city are filled.
     */
    private void bindCountry(MaterialTextView materialTextViewCountry, MaterialTextView materialTextViewProvince, MaterialTextView materialTextViewCity, PRCAddress prcAddress) {
        try {

            if (moduleResponse.getRegCountry() != null) {
                List<RegCountry> countryList = moduleResponse.getRegCountry();
                ArrayList<GeneralListItemModel> countryGenericList = new ArrayList<>();
                for (int i = 0; i < countryList.size(); i++) {
                    countryGenericList.add(new GeneralListItemModel(i, countryList.get(i).getCountryName()));
                }
                setDropdownOnClickListener("Country", materialTextViewCountry, countryGenericList, true, true);
                materialTextViewCountry.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // An unknown or empty name gives the id "", which is still passed to the
                        // activity.
                        String countryId = getCountryId(materialTextViewCountry);
                        materialTextViewCity.setText("");
                        materialTextViewProvince.setText("");
                        activity.getRetRegistrationCities(countryId);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            }

            if (activity.isCompletedPreRegistration() && prcAddress != null) {
                prcAddress.getCountryId();
                String countryName = prcAddress.getCountryName();

                prcAddress.getProvinceId();
                String provinceName = prcAddress.getProvinceName();

                prcAddress.getCityId();
                String cityName = prcAddress.getCityName();

                if (moduleResponse.getRegCountry() != null) {
                    if (!isaNull(countryName)) {
                        materialTextViewCountry.setText(countryName);
                    }
                    if (!isaNull(provinceName)) {
                        materialTextViewProvince.setText(provinceName);
                    }
                    if (!isaNull(cityName)) {
                        materialTextViewCity.setText(cityName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the id of the country whose name equals the field text, ignoring case. The loop does
     * not stop at a match, so with repeated names the last one wins; no match gives "".
     */
    public String getCountryId(MaterialTextView materialTextViewCountry) {
        String countryId = "";
        try {
            if (moduleResponse.getRegCountry() != null) {
                for (int i = 0; i < moduleResponse.getRegCountry().size(); i++) {
                    String countryName = moduleResponse.getRegCountry().get(i).getCountryName();
                    if (materialTextViewCountry.getText().toString().equalsIgnoreCase(countryName)) {
                        countryId = moduleResponse.getRegCountry().get(i).getCountryId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryId;
    }

    /**
     * Replaces the province tap handler. A tap is refused with a toast while the country is empty
     * or reads "select". Otherwise the shared province data is filtered by the country's id, with
     * matches numbered 0, 1, 2 instead of by source position, and the filtered list goes to
     * setDropdownOnClickListener as a list form.
     */
    private void bindProvince(MaterialTextView materialTextViewProvince, MaterialTextView materialTextViewCountry) {
        materialTextViewProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (materialTextViewCountry.getText().toString().length() < 1 || materialTextViewCountry.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Country..");
                        return;
                    }
                    // Set before the list is built, so a result from the list screen lands in this
                    // row's province field.
                    materialTextView1 = materialTextViewProvince;
                    String countryId = getCountryId(materialTextViewCountry);
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null) {
                        ArrayList<GeneralListItemModel> provinceGenricList = new ArrayList<>();
                        Iterator<Regprovince> provinceIterator = citiesModuleResponse.getRegprovinces().iterator();
                        int i = 0;
                        while (provinceIterator.hasNext()) {
                            Regprovince regprovince = provinceIterator.next();
                            if (regprovince.getCountryId().equalsIgnoreCase(countryId)) {
                                provinceGenricList.add(new GeneralListItemModel(i, regprovince.getProvinceName()));
                                i++;
                            }
                        }
                        // List-form mode sends even a short filtered list to the list screen
                        // instead of a popup.
                        setDropdownOnClickListener("Province", materialTextViewProvince, provinceGenricList, true, true);
                        // Opens the freshly filtered list now, then restores this tap handler so
                        // the next tap filters again.
                        materialTextViewProvince.callOnClick();
                        bindProvince(materialTextViewProvince, materialTextViewCountry);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the id of the province whose name equals the text, searching every stored province
     * whatever its country. The last match wins, and no match or no data gives "".
     */
    public String getProvinceId(MaterialTextView materialTextViewProvince) {
        String provinceId = "";
        try {
            if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null) {
                for (int i = 0; i < citiesModuleResponse.getRegprovinces().size(); i++) {
                    String provinceName = citiesModuleResponse.getRegprovinces().get(i).getProvinceName();
                    if (materialTextViewProvince.getText().toString().equalsIgnoreCase(provinceName)) {
                        provinceId = citiesModuleResponse.getRegprovinces().get(i).getProvinceId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceId;
    }

    /**
     * Does what bindProvince does, one level down. A tap needs a province, filters the stored
     * cities by the province id, and opens the filtered list under the title "Select City".
     */
    private void bindCity(MaterialTextView materialTextViewCity, MaterialTextView materialTextViewProvince) {
        materialTextViewCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (materialTextViewProvince.getText().toString().length() < 1 || materialTextViewProvince.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Province..");
                        return;
                    }
                    materialTextView1 = materialTextViewCity;
                    String provinceId = getProvinceId(materialTextViewProvince);
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null) {
                        ArrayList<GeneralListItemModel> cityGenericList = new ArrayList<>();
                        Iterator<Regcity> cityIterator = citiesModuleResponse.getRegcities().iterator();
                        int i = 0;
                        while (cityIterator.hasNext()) {
                            Regcity regcity = cityIterator.next();
                            if (regcity.getProvinceId().equalsIgnoreCase(provinceId)) {
                                cityGenericList.add(new GeneralListItemModel(i, regcity.getCityname()));
                                i++;
                            }
                        }
                        setDropdownOnClickListener("Select City", materialTextViewCity, cityGenericList, true, true);
                        // Opens the freshly filtered list now, then restores this tap handler so
                        // the next tap filters again.
                        materialTextViewCity.callOnClick();
                        bindCity(materialTextViewCity, materialTextViewProvince);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the id of the city whose name equals the text, searching every stored city. The last
     * match wins, and no match or no data gives "".
     */
    public String getCityId(MaterialTextView materialTextViewCity) {
        String cityId = "";
        try {
            if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null) {
                for (int i = 0; i < citiesModuleResponse.getRegcities().size(); i++) {
                    String cityName = citiesModuleResponse.getRegcities().get(i).getCityname();
                    if (materialTextViewCity.getText().toString().equalsIgnoreCase(cityName)) {
                        cityId = citiesModuleResponse.getRegcities().get(i).getCityId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityId;
    }

    /**
     * Lists address types and, after a completed pre-registration, restores a saved entry's type
     * by id. There is no break, so the last matching id wins.
     */
    private void bindAddressType(MaterialTextView tvAddressType, PRCAddress prcAddress) {
        try {
            if (moduleResponse.getRegAddressTypes() != null) {
                List<RegAddressType> addressTypes = moduleResponse.getRegAddressTypes();
                ArrayList<GeneralListItemModel> popupAddressList = new ArrayList<>();
                for (int i = 0; i < addressTypes.size(); i++) {
                    popupAddressList.add(new GeneralListItemModel(i, addressTypes.get(i).getCommonData()));
                }
                setDropdownOnClickListener("Address Type", tvAddressType, popupAddressList, true, false);
            }

            if (activity.isCompletedPreRegistration() && prcAddress != null) {

                String addressTypeId = prcAddress.getAddressTypeId();

                if (moduleResponse.getRegAddressTypes() != null) {
                    List<RegAddressType> addressTypes = moduleResponse.getRegAddressTypes();
                    for (int i = 0; i < addressTypes.size(); i++) {
                        if (addressTypes.get(i).getCommonDataId().equalsIgnoreCase(addressTypeId)) {
                            tvAddressType.setText(addressTypes.get(i).getCommonData());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the address type text to its type by name; its common data id is what gets posted.
     */
    private RegAddressType getSelectedAddressType(MaterialTextView tvAddressType) {
        try {
            if (moduleResponse.getRegAddressTypes() != null) {
                String addressType = tvAddressType.getText().toString();
                List<RegAddressType> regAddressTypeList = moduleResponse.getRegAddressTypes();
                for (int i = 0; i < regAddressTypeList.size(); i++) {
                    if (addressType.equalsIgnoreCase(regAddressTypeList.get(i).getCommonData())) {
                        return regAddressTypeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows the module exemption section when the student's isExemptionAllow is missing, blank,
     * "null" or "y" in any case, and otherwise hides its title, list and add row. Old rows are
     * removed first and rebuilt from the exemption data. A later call, such as the one from
     * setReregistrationModules, therefore replaces any rows the user added with the server's list.
     * Every rebuilt row has a delete button.
     */
    private void bindAddModuleExemptionRequest() {
        try {
            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                String isExemptionAllow = moduleResponse.getStudentInfo().get(0).getIsExemptionAllow();
                MaterialTextView tvTitleModuleExemptionRequest = (MaterialTextView) rootView.findViewById(R.id.tvTitleModuleExemptionRequest);
                LinearLayout linearAddModuleExemptionRequest = (LinearLayout) rootView.findViewById(R.id.linearAddModuleExemptionRequest);
                LinearLayout linearAddModuleExemptionRequestRowStudent = (LinearLayout) rootView.findViewById(R.id.linearAddModuleExemptionRequestRowStudent);
                ImageView imageViewAddModuleExemptionRequestRowStudent = (ImageView) rootView.findViewById(R.id.imageViewAddModuleExemptionRequestRowStudent);
                linearAddModuleExemptionRequest.removeAllViews();
                if (isaNull(isExemptionAllow) || isExemptionAllow.equalsIgnoreCase("y")) {
                    //show UI
                    //add all existing module list
                    if (moduleResponse.getExemptionDataList() != null && moduleResponse.getExemptionDataList().size() > 0) {
                        for (ExemptionData model : moduleResponse.getExemptionDataList()) {
                            addModuleExemptionRequest(linearAddModuleExemptionRequest, true, model);
                        }
                    }

                    //bind click event to add btn
                    imageViewAddModuleExemptionRequestRowStudent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Added rows start empty and also have a delete button, so the whole
                            // section can be emptied.
                            addModuleExemptionRequest(linearAddModuleExemptionRequest, true, null);
                        }
                    });
                } else {
                    //hide ui
                    linearAddModuleExemptionRequest.setVisibility(View.GONE);
                    linearAddModuleExemptionRequestRowStudent.setVisibility(View.GONE);
                    tvTitleModuleExemptionRequest.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one exemption row tagged MODULE_EXEMPTION_REQUEST, with dropdowns for the target
     * module, NQF level and course completion, text fields for the earlier study, and two
     * certificate links with upload icons. A saved model fills every field. Setting course
     * completed to "Yes" fires the watcher from bindCourseCompleted, which shows and binds the
     * year-completed part. Certificate names appear only when present and not equal to the server
     * media address stored in PrefManager.
     */
    private void addModuleExemptionRequest(LinearLayout linearLayoutParent, boolean isVisibleRemoveBtn, ExemptionData model) {
        try {
            View parentView = getLayoutInflater().inflate(R.layout.articulation_module_exemption_request, null);
            parentView.setTag(R.id.viewType, "MODULE_EXEMPTION_REQUEST");

            TextView tvModuleRowNumber = (TextView) parentView.findViewById(R.id.tvModuleRowNumber);
            ImageView imageViewRemoveModuleRow = (ImageView) parentView.findViewById(R.id.imageViewRemoveModuleRow);

            MaterialTextView tvModuleInProgrammeApplyingDD = (MaterialTextView) parentView.findViewById(R.id.tvModuleInProgrammeApplyingDD);
            MaterialTextView tvModuleNQFLevelDD = (MaterialTextView) parentView.findViewById(R.id.tvModuleNQFLevelDD);
            MaterialTextView tvCourseCompletedDD = (MaterialTextView) parentView.findViewById(R.id.tvCourseCompletedDD);
            LinearLayout llCourseCompleted = (LinearLayout) parentView.findViewById(R.id.llCourseCompleted);
            MaterialTextView tvYearCompletedDD = (MaterialTextView) parentView.findViewById(R.id.tvYearCompletedDD);

            EditText etInstitution = (EditText) parentView.findViewById(R.id.etInstitution);
            EditText etProgramme = (EditText) parentView.findViewById(R.id.etProgramme);
            EditText etModule = (EditText) parentView.findViewById(R.id.etModule);
            EditText etPercentageMarksObtained = (EditText) parentView.findViewById(R.id.etPercentageMarksObtained);

            MaterialTextView tvCompletionCertificate = (MaterialTextView) parentView.findViewById(R.id.tvCompletionCertificate);
            MaterialTextView tvTranscriptCertificate = (MaterialTextView) parentView.findViewById(R.id.tvTranscriptCertificate);

            ImageView ivCompletionCertificate = (ImageView) parentView.findViewById(R.id.ivCompletionCertificate);
            ImageView ivTranscriptCertificate = (ImageView) parentView.findViewById(R.id.ivTranscriptCertificate);

            Utils.editTextOnTouchFocusable(context, etInstitution);
            Utils.etTextChangeListenerNew(etInstitution);

            Utils.editTextOnTouchFocusable(context, etProgramme);
            Utils.etTextChangeListenerNew(etProgramme);

            Utils.editTextOnTouchFocusable(context, etModule);
            Utils.etTextChangeListenerNew(etModule);

            Utils.editTextOnTouchFocusable(context, etPercentageMarksObtained);
            Utils.etTextChangeListenerModulePercentage(activity, etPercentageMarksObtained);

            tvModuleRowNumber.setText("Row " + (linearLayoutParent.getChildCount() + 1));

            imageViewRemoveModuleRow.setVisibility(View.GONE);

            // The year-completed part starts hidden; only a "Yes" in Course Completed shows it.
            llCourseCompleted.setVisibility(View.GONE);

            // The number is the row's 1-based position when it is created. The watcher looks up
            // the row's current position before each check, and isAlreadyExistsModule skips the
            // child at that position, so a row never clashes with itself.
            bindModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD, (linearLayoutParent.getChildCount() + 1));
            bindModuleNQFLevel(tvModuleNQFLevelDD);
            bindCourseCompleted(tvCourseCompletedDD, llCourseCompleted);

            if (isVisibleRemoveBtn) {
                imageViewRemoveModuleRow.setVisibility(View.VISIBLE);
                imageViewRemoveModuleRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearLayoutParent.removeView(parentView);
                    }
                });
            }

            linearLayoutParent.addView(parentView);

            //for update purpose we need to set old values
            if (model != null) {
                etInstitution.setText(model.getClearedFromInstitution());
                etProgramme.setText(model.getClearedProgram());
                etModule.setText(model.getClearedModule());
                etPercentageMarksObtained.setText("" + model.getMarksObtainedInModule());

                tvModuleInProgrammeApplyingDD.setText(model.getProgramModuleName());
                tvModuleNQFLevelDD.setText(model.getnQFLevel());

                // A saved "y" in any case shows "Yes"; any other value shows "No".
                if (model.getIsCourseCompleted().equalsIgnoreCase("y")) {
                    tvCourseCompletedDD.setText("Yes");
                } else {
                    tvCourseCompletedDD.setText("No");
                }

                tvYearCompletedDD.setText("" + model.getYearModuleCleared());

                //set cert file name
                String uploadDocumentOriginalName = model.getUploadDocumentOriginalName();
                String trascriptCertificateOriginalName = model.getTrascriptCertificateOriginalName();

                String serverProMediaURI = "" + new PrefManager(context).getServerProMediaGetURI();

                // A name that equals the stored server media address is treated as no certificate,
                // and its link stays hidden.
                if (uploadDocumentOriginalName != null && !uploadDocumentOriginalName.equals("") && !uploadDocumentOriginalName.equalsIgnoreCase("null") && !model.getUploadDocumentOriginalName().equalsIgnoreCase(serverProMediaURI)) {
                    tvCompletionCertificate.setVisibility(View.VISIBLE);
                    tvCompletionCertificate.setText(model.getUploadDocumentOriginalName());
                }

                if (trascriptCertificateOriginalName != null && !trascriptCertificateOriginalName.equals("") && !trascriptCertificateOriginalName.equalsIgnoreCase("null") && !model.getTrascriptCertificateOriginalName().equalsIgnoreCase(serverProMediaURI)) {
                    tvTranscriptCertificate.setVisibility(View.VISIBLE);
                    tvTranscriptCertificate.setText(model.getTrascriptCertificateOriginalName());
                }
            }

            // For a saved row the server file is shown by path and name. For a new row the link
            // text is the local file name, looked up in the app's files directory, or in its
            // SMISPics subfolder when ContentType classes the name as an image. A missing file
            // passes "" to viewMedia.
            tvCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (model != null) {
                            activity.showOtherMediaFile(model.getFilePath(), model.getUploadDocumentOriginalName());
                        } else {
                            String uploadDocumentName = tvCompletionCertificate.getText().toString();
                            String contentType = ContentType.getContentType(uploadDocumentName);
                            File root = activity.getFilesDir();

                            File directoryFiles = root;
                            if (ContentType.isImageType(contentType)) {
                                directoryFiles = new File(context.getFilesDir() + File.separator + "SMISPics");
                            }

                            File newFile = new File(directoryFiles, uploadDocumentName);
                            String selectedPath = "";
                            if (newFile.exists()) {
                                selectedPath = newFile.getPath();
                            }
                            activity.viewMedia(selectedPath, "Complete Certificate");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Same lookup as the completion certificate, using the transcript name and title.
            tvTranscriptCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (model != null) {
                            activity.showOtherMediaFile(model.getTrascriptCertificateFilePath(), model.getTrascriptCertificateOriginalName());
                        } else {
                            String uploadDocumentName = tvTranscriptCertificate.getText().toString();
                            String contentType = ContentType.getContentType(uploadDocumentName);
                            File root = activity.getFilesDir();

                            File directoryFiles = root;
                            if (ContentType.isImageType(contentType)) {
                                directoryFiles = new File(context.getFilesDir() + File.separator + "SMISPics");
                            }

                            File newFile = new File(directoryFiles, uploadDocumentName);
                            String selectedPath = "";
                            if (newFile.exists()) {
                                selectedPath = newFile.getPath();
                            }
                            activity.viewMedia(selectedPath, "Transcript Certificate");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Upload needs a module chosen in the row, because the module id is sent with the
            // file. Without one, a toast asks for it.
            ivCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ExemptionDD moduleInProgrammeApplying = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                        if (moduleInProgrammeApplying != null) {
                            sendOtherDocumentData(ivCompletionCertificate, tvCompletionCertificate, "Completion", "" + moduleInProgrammeApplying.getModuleID());
                        } else {
                            MainApplication.showShortToast(context, "Please select Module..");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Works like the completion upload with type "Transcript", except that with no module
            // chosen the tap does nothing and shows no message.
            ivTranscriptCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ExemptionDD moduleInProgrammeApplying = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                        if (moduleInProgrammeApplying != null) {
                            sendOtherDocumentData(ivTranscriptCertificate, tvTranscriptCertificate, "Transcript", "" + moduleInProgrammeApplying.getModuleID());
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
     * Hands the icon, the name label, the file type ("Completion" or "Transcript") and the module
     * id to the activity, which picks and uploads the file.
     */
    private void sendOtherDocumentData(ImageView imageViewCompletionCertificate, MaterialTextView tvCompletionCertificate, String fileType, String id) {
        try {
            activity.selectAndUploadOtherAttachment(imageViewCompletionCertificate, tvCompletionCertificate, fileType, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the programme modules that can be exempted and adds a watcher that rejects a module
     * already chosen in another exemption row: the dialog "Module already existed." appears and
     * the field is cleared. Clearing fires the watcher again with empty text, which the empty
     * check skips, so it does not loop.
     */
    private void bindModuleInProgrammeApplying(MaterialTextView tvModuleInProgrammeApplyingDD, int rowNumber) {
        try {
            if (moduleResponse != null && moduleResponse.getExemptionDDlist() != null) {
                List<ExemptionDD> modules = moduleResponse.getExemptionDDlist();
                ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();
                for (int i = 0; i < modules.size(); i++) {
                    arrayList.add(new GeneralListItemModel(i, modules.get(i).getModuleName()));
                }

                setDropdownOnClickListener("Module In Programme Applying", tvModuleInProgrammeApplyingDD, arrayList, true, false);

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
                            String selectedModuleName = tvModuleInProgrammeApplyingDD.getText().toString();
                            if (selectedModuleName != null && !selectedModuleName.equalsIgnoreCase(null) && !selectedModuleName.equals("")) {
                                // The row's position is looked up at check time, so removing rows
                                // above it does not make the row compare against itself.
                                if (isAlreadyExistsModule(selectedModuleName, getExemptionRowNumber(tvModuleInProgrammeApplyingDD))) {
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

    /**
     * Returns true when any exemption row other than the given 1-based position already shows the
     * module name, ignoring case. For example, with rows A and B, row 2 choosing A finds A at
     * position 1 and returns true, while row 1 keeping A skips itself and compares only with B.
     */
    public boolean isAlreadyExistsModule(String selectedModuleName, int rowNumber) {
        try {
            LinearLayout linearAddModuleExemptionRequest = (LinearLayout) rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            for (int i = 0; i < linearAddModuleExemptionRequest.getChildCount(); i++) {
                if (rowNumber != (i + 1)) {
                    View currentView = linearAddModuleExemptionRequest.getChildAt(i);
                    MaterialTextView tvModuleInProgrammeApplyingDD = (MaterialTextView) currentView.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    String moduleName = tvModuleInProgrammeApplyingDD.getText().toString();
                    if (selectedModuleName.equalsIgnoreCase(moduleName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Returns the 1-based position that the row holding this view has now in the exemption list.
    private int getExemptionRowNumber(View view) {
        // Walks up from the view to the direct child of the exemption list. If the view is not
        // inside the list, indexOfChild gives -1 and the result is 0, which matches no row, so
        // every row is compared.
        LinearLayout linearAddModuleExemptionRequest = (LinearLayout) rootView.findViewById(R.id.linearAddModuleExemptionRequest);
        View row = view;
        while (row.getParent() instanceof View && row.getParent() != linearAddModuleExemptionRequest)
            row = (View) row.getParent();
        return linearAddModuleExemptionRequest.indexOfChild(row) + 1;
    }

    /**
     * Resolves the module text to its exemption entry by name. Its module id is posted and used
     * for certificate uploads.
     */
    private ExemptionDD getModuleInProgrammeApplying(MaterialTextView tvModuleInProgrammeApplyingDD) {
        try {
            String selectedModuleName = tvModuleInProgrammeApplyingDD.getText().toString();
            if (moduleResponse != null && moduleResponse.getExemptionDDlist() != null) {
                List<ExemptionDD> modules = moduleResponse.getExemptionDDlist();

                for (int i = 0; i < modules.size(); i++) {
                    if (selectedModuleName.equalsIgnoreCase(modules.get(i).getModuleName())) {
                        return modules.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists NQF levels by name. A saved row's level is set as text in addModuleExemptionRequest,
     * not here.
     */
    private void bindModuleNQFLevel(MaterialTextView tvModuleNQFLevelDD) {
        try {
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> levels = moduleResponse.getReturnnqflevel();
                ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();
                for (int i = 0; i < levels.size(); i++) {
                    arrayList.add(new GeneralListItemModel(i, levels.get(i).getDataName()));
                }
                setDropdownOnClickListener("Module NQF Level", tvModuleNQFLevelDD, arrayList, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the level text to its entry. Its data id is posted, or "" when nothing matches.
     */
    private Returnnqflevel getModuleNQFLevel(MaterialTextView tvModuleNQFLevelDD) {
        try {
            String selectedNQFLevel = tvModuleNQFLevelDD.getText().toString();
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> levels = moduleResponse.getReturnnqflevel();

                for (int i = 0; i < levels.size(); i++) {
                    if (selectedNQFLevel.equalsIgnoreCase(levels.get(i).getDataName())) {
                        return levels.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Offers Yes and No and watches the text. "Yes" in any case shows the year-completed part and
     * rebinds its year list; any other text, including empty, hides it. The year value is kept
     * while hidden.
     */
    private void bindCourseCompleted(MaterialTextView tvCourseCompletedDD, LinearLayout llCourseCompleted) {
        try {
            ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();

            //Y=Yes,N=No
            arrayList.add(new GeneralListItemModel(1, "Yes"));
            arrayList.add(new GeneralListItemModel(2, "No"));

            setDropdownOnClickListener("Course Completed", tvCourseCompletedDD, arrayList, true, false);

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
                        String courseCompleted = tvCourseCompletedDD.getText().toString();
                        if (courseCompleted.equalsIgnoreCase("Yes")) {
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
     * Posts only the first letter in upper case, so "Yes" gives "Y" and "No" gives "N". Empty text
     * makes substring throw, and the catch returns "".
     */
    private String getCourseCompleted(MaterialTextView tvCourseCompletedDD) {
        try {
            String courseCompleted = tvCourseCompletedDD.getText().toString();
            //Yes or No
            courseCompleted = courseCompleted.substring(0, 1).toUpperCase();
            return courseCompleted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Finds the year field inside the given part and binds its list. It is called each time Course
     * Completed becomes "Yes".
     */
    private void bindDataOfCourseCompleted(LinearLayout llCourseCompleted) {
        try {
            MaterialTextView tvYearCompletedDD = (MaterialTextView) llCourseCompleted.findViewById(R.id.tvYearCompletedDD);

            bindCourseCompletedYear(tvYearCompletedDD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the year list from the first configured count, going back from the current year: a
     * count of 3 gives the current year and the two years before it. This field always uses the
     * UiUtility popup, however long the list is. A non-numeric count throws in parseInt and leaves
     * the field without a listener.
     */
    private void bindCourseCompletedYear(MaterialTextView tvYearCompletedDD) {
        try {
            if (moduleResponse.getFromYearToYearValues() != null) {
                List<FromYearToYearValue> fromYearToYearValues = moduleResponse.getFromYearToYearValues();
                ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();

                if (fromYearToYearValues != null && fromYearToYearValues.size() > 0) {
                    int fromYearToYearValue = Integer.parseInt(fromYearToYearValues.get(0).getFromYearToYearValues());
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    for (int i = 0; i < fromYearToYearValue; i++) {
                        //years counting back from the current year
                        arrayList.add(new GeneralListItemModel(i, "" + (currentYear - i)));
                    }

                    tvYearCompletedDD.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                materialTextView1 = (MaterialTextView) v;
                                UiUtility.selectGeneralListMenuItem(context, materialTextView1, arrayList);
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
     * Returns the raw year text, whether or not the year part is visible.
     */
    private String getCourseCompletedYear(MaterialTextView tvYearCompletedDD) {
        try {
            String courseCompletedYear = tvYearCompletedDD.getText().toString();
            return courseCompletedYear;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds one exemption entry per row tagged MODULE_EXEMPTION_REQUEST, in row order. Module and
     * NQF level are posted as ids resolved from their texts ("" when unmatched), course completed
     * as "Y" or "N", and intake, program, year and semester as "0". The file name and path fields
     * are posted empty. Rows are read at save time, so deleted rows are not included.
     */
    public List<RegistrationRequestsExemptions> getExemptionsDetails() {
        List<RegistrationRequestsExemptions> registrationRequestsExemptions = new ArrayList<>();
        try {
            LinearLayout linearAddModuleExemptionRequest = (LinearLayout) rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            //loop all rows
            for (int i = 0; i < linearAddModuleExemptionRequest.getChildCount(); i++) {
                View currentView = linearAddModuleExemptionRequest.getChildAt(i);
                String viewType = "" + currentView.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("MODULE_EXEMPTION_REQUEST")) {
                    TextView tvModuleRowNumber = (TextView) currentView.findViewById(R.id.tvModuleRowNumber);
                    ImageView imageViewRemoveModuleRow = (ImageView) currentView.findViewById(R.id.imageViewRemoveModuleRow);

                    MaterialTextView tvModuleInProgrammeApplyingDD = (MaterialTextView) currentView.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    MaterialTextView tvModuleNQFLevelDD = (MaterialTextView) currentView.findViewById(R.id.tvModuleNQFLevelDD);
                    MaterialTextView tvCourseCompletedDD = (MaterialTextView) currentView.findViewById(R.id.tvCourseCompletedDD);
                    LinearLayout linearLayoutCourseCompleted = (LinearLayout) currentView.findViewById(R.id.llCourseCompleted);
                    MaterialTextView tvYearCompletedDD = (MaterialTextView) currentView.findViewById(R.id.tvYearCompletedDD);

                    EditText etInstitution = (EditText) currentView.findViewById(R.id.etInstitution);
                    EditText etProgramme = (EditText) currentView.findViewById(R.id.etProgramme);
                    EditText etModule = (EditText) currentView.findViewById(R.id.etModule);
                    EditText etPercentageMarksObtained = (EditText) currentView.findViewById(R.id.etPercentageMarksObtained);

                    String etInstitutionValue = etInstitution.getText().toString();
                    String etProgrammeValue = etProgramme.getText().toString();
                    String etModuleValue = etModule.getText().toString();
                    String etPercentageMarksObtainedValue = etPercentageMarksObtained.getText().toString();

                    ExemptionDD moduleInProgrammeApplying = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                    String programModuleId = "";
                    if (moduleInProgrammeApplying != null) {
                        programModuleId = "" + moduleInProgrammeApplying.getModuleID();
                    }

                    Returnnqflevel moduleNQFLevel = getModuleNQFLevel(tvModuleNQFLevelDD);
                    String moduleNQFLevelValue = "";
                    if (moduleNQFLevel != null) {
                        moduleNQFLevelValue = moduleNQFLevel.getDataId();
                    }

                    String courseCompleted = getCourseCompleted(tvCourseCompletedDD);
                    String courseCompletedYear = getCourseCompletedYear(tvYearCompletedDD);

                    RegistrationRequestsExemptions register = new RegistrationRequestsExemptions();
                    // Fixed at "0" here; only the target module id is taken from the row.
                    register.setIntakeId("0");
                    register.setProgramId("0");
                    register.setProgramModuleId(programModuleId);
                    register.setProgramModuleYear("0");
                    register.setProgramModuleSemester("0");
                    register.setClearedFromInstitution(etInstitutionValue);
                    register.setClearedProgram(etProgrammeValue);
                    register.setClearedModule(etModuleValue);
                    register.setClearedModuleNQFLevel(moduleNQFLevelValue);
                    register.setMarksObtainedInModule(etPercentageMarksObtainedValue);
                    register.setIsCourseCompleted(courseCompleted);
                    register.setYearModuleCleared(courseCompletedYear);
                    register.setUploadDocumentOriginalName("");
                    register.setUploadDocumentCurrentName("");
                    register.setFilePath("");
                    register.setTrascriptCertificateOriginalName("");
                    register.setTrascriptCertificateCurrentName("");
                    register.setTrascriptCertificateFilePath("");

                    registrationRequestsExemptions.add(register);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return registrationRequestsExemptions;
    }

    /**
     * Lists exam centres by venue and prefills in three steps, each overriding the one before: the
     * student's current centre (skipped when isaNull flags its id), the saved new centre, and the
     * saved new centre again after a completed pre-registration.
     */
    private void bindExamCenter() {
        try {
            MaterialTextView tvExamCenter = rootView.findViewById(R.id.tvExamCenterDD);
            if (moduleResponse.getRegExaminationCenter() != null) {
                List<RegExaminationCenter> examCenterList = moduleResponse.getRegExaminationCenter();
                ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
                for (int i = 0; i < examCenterList.size(); i++) {
                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, examCenterList.get(i).getVenue());
                    generalListItemModels.add(generalListItemModel);
                }
                setDropdownOnClickListener("Exam Center ", tvExamCenter, generalListItemModels, true, false);
            }
            try {
                if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegExaminationCenter() != null) {
                    String centerId = "" + moduleResponse.getStudentInfo().get(0).getExamCentreId();
                    if (!isaNull(centerId)) {
                        for (RegExaminationCenter examCenter : moduleResponse.getRegExaminationCenter()) {
                            if (examCenter.getVenueID().equalsIgnoreCase(centerId)) {
                                tvExamCenter.setText(examCenter.getVenue());
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //set user selected Exam Center
            if (moduleResponse.getReturningData() != null && moduleResponse.getRegExaminationCenter() != null) {
                String centerVenueId = "" + moduleResponse.getReturningData().get(0).getNewExamCentreId();
                if (centerVenueId.length() > 0) {
                    for (RegExaminationCenter examCenter : moduleResponse.getRegExaminationCenter()) {
                        if (examCenter.getVenueID().equalsIgnoreCase(centerVenueId)) {
                            tvExamCenter.setText(examCenter.getVenue());
                            break;
                        }
                    }
                }
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null && moduleResponse.getRegExaminationCenter() != null) {
                String centerVenueId = "" + moduleResponse.getReturningData().get(0).getNewExamCentreId();
                if (centerVenueId.length() > 0) {
                    for (RegExaminationCenter examCenter : moduleResponse.getRegExaminationCenter()) {
                        if (examCenter.getVenueID().equalsIgnoreCase(centerVenueId)) {
                            tvExamCenter.setText(examCenter.getVenue());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fetching the selected Exam Center
    private RegExaminationCenter getSelectedExamCenter() {
        // Resolves the centre text to its entry by venue name; its venue id is what gets posted.
        try {
            String selectedExamCenter = ((MaterialTextView) rootView.findViewById(R.id.tvExamCenterDD)).getText().toString();
            if (moduleResponse.getRegExaminationCenter() != null) {
                List<RegExaminationCenter> examCenterList = moduleResponse.getRegExaminationCenter();
                for (int i = 0; i < examCenterList.size(); i++) {
                    if (selectedExamCenter.equalsIgnoreCase(examCenterList.get(i).getVenue())) {
                        return examCenterList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same three-step prefill as bindExamCenter, for workshop venues.
     */
    private void bindWorkShop() {
        try {
            MaterialTextView tvWorkshop = rootView.findViewById(R.id.tvWorkShopDD);
            if (moduleResponse.getRegWorkshopCenter() != null) {
                List<RegWorkshopCenter> workShopList = moduleResponse.getRegWorkshopCenter();
                ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
                for (int i = 0; i < workShopList.size(); i++) {
                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, workShopList.get(i).getVenue());
                    generalListItemModels.add(generalListItemModel);
                }

                setDropdownOnClickListener("Work Shop", tvWorkshop, generalListItemModels, true, false);
            }
            try {
                if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegWorkshopCenter() != null) {
                    String centerId = "" + moduleResponse.getStudentInfo().get(0).getWorkshopId();
                    if (!isaNull(centerId)) {
                        for (RegWorkshopCenter workShop : moduleResponse.getRegWorkshopCenter()) {
                            if (workShop.getVenueID().equalsIgnoreCase(centerId)) {
                                tvWorkshop.setText(workShop.getVenue());
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //set user selected workshop center
            if (moduleResponse.getReturningData() != null && moduleResponse.getRegWorkshopCenter() != null) {
                String centerVenueId = "" + moduleResponse.getReturningData().get(0).getNewWorkshopId();
                if (centerVenueId.length() > 0) {
                    for (RegWorkshopCenter workShop : moduleResponse.getRegWorkshopCenter()) {
                        if (workShop.getVenueID().equalsIgnoreCase(centerVenueId)) {
                            tvWorkshop.setText(workShop.getVenue());
                            break;
                        }
                    }
                }
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null && moduleResponse.getRegWorkshopCenter() != null) {
                String centerVenueId = "" + moduleResponse.getReturningData().get(0).getNewWorkshopId();
                if (centerVenueId.length() > 0) {
                    for (RegWorkshopCenter workShop : moduleResponse.getRegWorkshopCenter()) {
                        if (workShop.getVenueID().equalsIgnoreCase(centerVenueId)) {
                            tvWorkshop.setText(workShop.getVenue());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fetching the selected WorkShop
    private RegWorkshopCenter getSelectedWorkShop() {
        // Resolves the workshop text to its entry by venue name; its venue id is what gets posted.
        try {
            String selectedWorkshopCenter = ((MaterialTextView) rootView.findViewById(R.id.tvWorkShopDD)).getText().toString();
            if (moduleResponse.getRegWorkshopCenter() != null) {
                List<RegWorkshopCenter> workshopCenterList = moduleResponse.getRegWorkshopCenter();
                for (int i = 0; i < workshopCenterList.size(); i++) {
                    if (selectedWorkshopCenter.equalsIgnoreCase(workshopCenterList.get(i).getVenue())) {
                        return workshopCenterList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Short lists open a popup menu, long lists or list forms open GeneralListActivity
    private void setDropdownOnClickListener(String Title, MaterialTextView materialTextView, ArrayList<GeneralListItemModel> listData, boolean isSortData, boolean isListForm) {
        // Lists of 15 or more items, and any list-form field, open GeneralListActivity; shorter
        // lists use a popup. For more than 30 items the list goes through
        // MainApplication.setHugeData instead of the intent; otherwise setHugeData is cleared and
        // the list travels as an extra. For example, the 100 bursary percentages use setHugeData,
        // a 20-item list goes in the intent, and 5 items show a popup unless isListForm is set.
        // The list is captured at bind time, so a change in the source data needs a rebind.
        materialTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Recorded before either path, so both the popup and the list screen's result
                    // know which field to fill.
                    materialTextView1 = (MaterialTextView) view;
                    if (listData.size() >= 15 || isListForm) {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            if (listData.size() > 30) {
                                ((MainApplication) getActivity().getApplication()).setHugeData(listData);
                            } else {
                                ((MainApplication) getActivity().getApplication()).setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", listData);
                            }
                            intent.putExtra("Title", Title);
                            intent.putExtra("isSortData", isSortData);
                            generalListActivityResultLauncher.launch(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        selectGeneralListMenuItem(context, materialTextView1, listData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a popup under the field with one entry per item, each entry's id being its position. A
     * pick sets the field text, restores the normal background when the text is non-empty, and
     * runs setConditionSelectedDropdown. It behaves like a pick from the list screen, except that
     * no ObjectId tag is set.
     */
    public void selectGeneralListMenuItem(Context context, MaterialTextView textView, ArrayList<GeneralListItemModel> menuItem) {
        try {
            ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.MyPopupMenu);
            final PopupMenu popupMenu = new PopupMenu(ctw, textView, Gravity.END);
            popupMenu.getMenuInflater().inflate(R.menu.list_menu, popupMenu.getMenu());
            UiUtility.setForceShowIcon(popupMenu);
            popupMenu.getMenu().clear();
            for (int i = 0; i < menuItem.size(); i++)
                popupMenu.getMenu().add(0, i, 0, menuItem.get(i).getListItemText());

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    textView.setText(item.getTitle().toString());
                    if (textView.getText().toString().length() != 0)
                        textView.setBackgroundResource(R.drawable.edit_text_spinner_background);

                    setConditionSelectedDropdown(textView);

                    return false;
                }
            });

            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs follow-up rules by view id after any pick. Learning mode and tuition rebuild the
     * dependent teaching fields without saved values, payment method and payment of fee update
     * their sections, and program requests new modules. Other dropdowns have no follow-up. For
     * example, with a distance mode selected, picking "No" for tuition rebuilds Method of Teaching
     * and locks it to the distance method.
     */
    private void setConditionSelectedDropdown(MaterialTextView textView) {

        if (textView != null) {
            int viewId = textView.getId();
            if (viewId == R.id.tvLearningModeDD) {
                setConditionLearningMode(false);
            }

            if (viewId == R.id.tvRegistrationToTuitionsDD) {
                setConditionRegistrationToTuition(false);
            }

            if (viewId == R.id.tvPaymentMethodDD) {
                setConditionToPaymentMethod(false);
            }

            if (viewId == R.id.tvPaymentOfFeeDD) {
                setConditionToPaymentOfFee();
            }

            if (viewId == R.id.tvProgramDD) {
                setConditionToChangeProgram();
            }
        }
    }

    /**
     * Fills the document-type spinner with "Select Document Type" at position 0 and the server's
     * types after it. Choosing a type whose id is already in the activity's media map shows a
     * notice: Cancel resets the spinner to position 0, and OK keeps the type. The add icon uploads
     * a file for the chosen type with the "MoveYear" tag. The final calls list the existing
     * documents and set up the proforma view.
     */
    private void bindDocumentDetails() {
        try {
            AppCompatSpinner spinnerDocumentType = rootView.findViewById(R.id.spDocumentType);
            ImageView imgAddDocument = rootView.findViewById(R.id.ivImageDocument);

            ArrayList<String> documentTypeList = new ArrayList<>();
            documentTypeList.add("Select Document Type");
            if (moduleResponse.getDocumentddl() != null) {
                for (int i = 0; i < moduleResponse.getDocumentddl().size(); i++) {
                    documentTypeList.add(moduleResponse.getDocumentddl().get(i).getUploadDocumentType());
                }

                ArrayAdapter<String> states = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, documentTypeList);
                states.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerDocumentType.setAdapter(states);

                spinnerDocumentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // Spinners also report their initial selection. The placeholder,
                            // selected at first and after every reset, matches no type, gets the
                            // id "" and returns before the duplicate check.
                            String selectedDocumentType = parent.getItemAtPosition(position).toString();
                            String documentTypeId = "";
                            for (int i = 0; i < moduleResponse.getDocumentddl().size(); i++) {
                                if (moduleResponse.getDocumentddl().get(i).getUploadDocumentType().equalsIgnoreCase(selectedDocumentType)) {
                                    documentTypeId = moduleResponse.getDocumentddl().get(i).getUploadDocumentTypeId();
                                }
                            }
                            if (documentTypeId.trim().length() < 1)
                                return;

                            //check if selected document type and uploaded document type are same...
                            SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = activity.getMedia();
                            for (int i = 0; i < mediaMap.size(); i++) {
                                SpecialRequestMediaModel model = mediaMap.valueAt(i);
                                String docTypeIdItem = model.getDocumentTypeId();

                                // Each media entry with this type id opens its own notice, so two
                                // such entries give two dialogs.
                                if (docTypeIdItem.equalsIgnoreCase(documentTypeId)) {
                                    Dialog dialog = new Dialog(context);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    Rect displayRectangle = new Rect();
                                    getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

                                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.pre_registration_document_conformation, null);
                                    // The dialog takes 85% of the visible window width, for
                                    // example 850 px on a 1000 px frame.
                                    layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
                                    dialog.setContentView(layout);
                                    dialog.setCancelable(false);
                                    try {
                                        if (dialog.getWindow() != null)
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    ((ImageView) dialog.findViewById(R.id.imgStudent)).setVisibility(View.GONE);
                                    ((MaterialTextView) dialog.findViewById(R.id.tvUploadDocument)).setText(R.string.document_already_existed);

                                    final MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
                                    final MaterialButton btnSend = dialog.findViewById(R.id.btnSend);
                                    btnSend.setText("OK");
                                    btnCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            spinnerDocumentType.setSelection(0);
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

                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
            }

            // A type must be chosen: the placeholder resolves to "" and shows a toast instead of
            // uploading.
            imgAddDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String documentTypeId = "";
                        String selectedDocumentType = spinnerDocumentType.getSelectedItem().toString();

                        for (int i = 0; i < moduleResponse.getDocumentddl().size(); i++) {
                            if (moduleResponse.getDocumentddl().get(i).getUploadDocumentType().equalsIgnoreCase(selectedDocumentType)) {
                                documentTypeId = moduleResponse.getDocumentddl().get(i).getUploadDocumentTypeId();
                            }
                        }
                        if (documentTypeId.trim().length() < 1) {
                            MainApplication.showShortToast(context, "Please select document type..");
                            return;
                        }
                        activity.selectAndUploadAttachment(imgAddDocument, selectedDocumentType, documentTypeId, "MoveYear");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            updateSupportingDocsView();
            setUpdateProformaView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the document list from the activity's media map, leaving out entries under
     * OtherUpload keys, entries with no local or server path, and proforma entries. Tapping an
     * item views the local copy if there is one, otherwise downloads the server copy. The media
     * address is prefixed when the path does not already contain it, so "docs/a.pdf" becomes that
     * address plus "/docs/a.pdf". The spinner returns to its placeholder at the end.
     */
    protected void updateSupportingDocsView() {
        LinearLayout linearLayout = rootView.findViewById(R.id.linearDocuments);
        AppCompatSpinner spinnerDocumentType = rootView.findViewById(R.id.spDocumentType);
        linearLayout.removeAllViews();

        SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = activity.getMedia();
        for (int i = 0; i < mediaMap.size(); i++) {
            String mediaKey = mediaMap.keyAt(i);
            // Keys starting with "OtherUpload" are skipped; later entries are still listed.
            if (mediaKey.startsWith("OtherUpload")) {
                continue;
            }
            final SpecialRequestMediaModel model = mediaMap.valueAt(i);
            SpannableString documentType = getSpannableString(model, model.getDocumentType());
            // getSpannableString returns null when the model has no path, so such entries are
            // skipped along with proforma types matched by name or prefix.
            if (documentType == null || model.getDocumentType().equalsIgnoreCase(MainRegistrationActivity.PROFORMA) || model.getDocumentType().toLowerCase().startsWith("pro-forma") || model.getDocumentType().toLowerCase().startsWith("proforma"))
                continue;

            @SuppressLint("InflateParams") View myView = getLayoutInflater().inflate(R.layout.file_picker_list_item, null);
            ImageView myImage = (ImageView) myView.findViewById(R.id.file_picker_image);
            TextView myText = (TextView) myView.findViewById(R.id.file_picker_text);
            TextView myDescText = (TextView) myView.findViewById(R.id.doc_description);
            if (model.getDocDescription() != null && !model.getDocDescription().equals("") && !model.getDocDescription().equalsIgnoreCase("null")) {
                myDescText.setVisibility(View.VISIBLE);
                myDescText.setText(model.getDocDescription());
            }

            myText.setTag(model.getDocumentTypeId());
            myText.setText(documentType);
            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String localMediaPath = model.getLocalMediaPath();
                        String serverMediaPath = model.getServerMediaPath();
                        if (localMediaPath != null && !localMediaPath.equalsIgnoreCase("") && !localMediaPath.equalsIgnoreCase("null")) {
                            activity.viewMedia(localMediaPath, model.getDocumentType());
                        } else if (serverMediaPath != null && !serverMediaPath.equalsIgnoreCase("") && !serverMediaPath.equalsIgnoreCase("null")) {
                            // The media address comes from NetworkUrls, and the contains check
                            // stops it from being added twice to a path that already holds it.
                            String mediaGetUrl = NetworkUrls.getInstance(context).getMediaGetUrl();
                            if (!serverMediaPath.contains(mediaGetUrl)) {
                                serverMediaPath = mediaGetUrl + "/" + serverMediaPath;
                            }
                            activity.downloadMedia(serverMediaPath, model.getDocumentType(), model.getDocumentTypeId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            linearLayout.addView(myView);
        }

        try {
            spinnerDocumentType.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the local path and falls back to the server path. If neither is present, or both are
     * blank or "null", it returns null. Otherwise it builds the document type plus the path's
     * extension, underlined, bold and blue.
     */
    private SpannableString getSpannableString(SpecialRequestMediaModel model, String documentType) {
        SpannableString spannableString = null;
        String filePath = "";
        if (model != null)
            filePath = model.getLocalMediaPath();
        if ((filePath == null || filePath.equalsIgnoreCase("") || filePath.equalsIgnoreCase("null")) && (model != null)) {
            filePath = model.getServerMediaPath();
        }
        if (filePath != null && !filePath.equalsIgnoreCase("") && !filePath.equalsIgnoreCase("null")) {
            String extension = ".png";
            // The extension runs from the last dot to the end of the path. For example,
            // "Transcript" with "up/file.pdf" gives "Transcript.pdf", and a file name with no dot
            // gets ".png".
            if (filePath.lastIndexOf(".") > filePath.lastIndexOf("/")) {
                extension = filePath.substring(filePath.lastIndexOf("."));
            }
            spannableString = new SpannableString(documentType + extension);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Runs only after a completed pre-registration. When the proforma media entry is missing or
     * has no server path, the proforma layout shows a message with the saved request date
     * formatted dd-MMM-yyyy. Otherwise the layout becomes a link that views the local copy if
     * present, or else downloads the server copy.
     */
    protected void setUpdateProformaView(){
        if (activity != null && activity.isCompletedPreRegistration()) {
            final SpecialRequestMediaModel serverModel = activity.getMedia(MainRegistrationActivity.PROFORMA);
            // A missing proforma entry is treated like one without a server path, so the message
            // branch runs.
            if(Utils.isaNull( serverModel != null ? serverModel.getServerMediaPath() : null)) {
                try {
                    LinearLayout layoutProforma = rootView.findViewById(R.id.layoutProforma);
                    MaterialTextView tvProforma = rootView.findViewById(R.id.tvProforma);
                    layoutProforma.setVisibility(View.VISIBLE);
                    tvProforma.setText("Dear Student, your online application received on "+DateUtils.getLabelDate(moduleResponse
                            .getReturningData().get(0).getDateOfRequest(),true,"dd-MMM-yyyy",true));
                }catch (Exception e){e.printStackTrace();}
            }else {
                LinearLayout layoutProforma = rootView.findViewById(R.id.layoutProforma);
                layoutProforma.setVisibility(View.VISIBLE);
                layoutProforma.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            String localPath = serverModel.getLocalMediaPath();
                            String serverPath =serverModel.getServerMediaPath();
                            if(!Utils.isaNull(localPath))
                                activity.viewMedia(localPath,serverModel.getDocumentType());
                            else if(!Utils.isaNull(serverPath))
                                activity.downloadMedia(serverPath,serverModel.getDocumentType(),serverModel.getDocumentTypeId());
                        }catch (Exception e){e.printStackTrace();}
                    }
                });

            }

        }
    }

    /**
     * Runs only after validation passes. It reads each section into ids resolved from the field
     * texts, posting "" for anything unmatched, and builds the header and five lists. These are
     * serialised with JsonObjectBuilder, and the JSON string is handed to
     * activity.sendRegistrationData.
     */
    public void saveRegistrationData(){

        if(isValidSpinnerData()) {
            EditText etDateOfRequest = rootView.findViewById(R.id.etDateOfRequest);
            EditText etSurname = rootView.findViewById(R.id.etSurname);
            EditText etFirstName = rootView.findViewById(R.id.etFirstName);
            MaterialTextView tvIdNumberTypDD = rootView.findViewById(R.id.tvIdNumberTypeDD);
            EditText etIdNumber = rootView.findViewById(R.id.etIdNumber);
            SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
            SwitchCompat switchRPLRegistration = rootView.findViewById(R.id.switchRPLRegistration);
            SwitchCompat switchNDPApplication = rootView.findViewById(R.id.switchNDPApplication);
            EditText etDebitOrderBankName = rootView.findViewById(R.id.etDebitOrderBankName);
            EditText etDebitOrderBranchCode = rootView.findViewById(R.id.etDebitOrderBranchCode);
            EditText etDebitOrderBranchName = rootView.findViewById(R.id.etDebitOrderBranchName);
            EditText etDebitOrderAccountNumber = rootView.findViewById(R.id.etDebitOrderAccountNumber);
            EditText etDateOfDebitOrder = rootView.findViewById(R.id.etDateOfDebitOrder);
            LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);

            LinearLayout linearModules = rootView.findViewById(R.id.linearModules);
            LinearLayout linearCarryingModules = rootView.findViewById(R.id.linearCarryingModules);

            // The saved registration request id is reused unless it is null, "null" or empty, in
            // which case "0" is sent.
            String registrationRequestId = (moduleResponse.getReturningData() != null && (moduleResponse.getReturningData().get(0).getRegistrationRequestId() != null
                    && !moduleResponse.getReturningData().get(0).getRegistrationRequestId().equalsIgnoreCase("null") && !moduleResponse.getReturningData().get(0).getRegistrationRequestId().equals("")))
                    ? "" + moduleResponse.getReturningData().get(0).getRegistrationRequestId() : "0";
            // Each switch is posted as "Y" when on and "N" when off.
            String isBursaryApplication = (switchBursaryRegistration.isChecked()) ? "Y" : "N";
            String isRPLApplication = (switchRPLRegistration.isChecked()) ? "Y" : "N";
            String isNDPApplication = (switchNDPApplication.isChecked()) ? "Y" : "N";
            List<RegistrationRequestsExemptions> registrationRequestsExemptions = new ArrayList<>();
            List<RetRegModules> retRegModulesList = new ArrayList<>();
            List<RegPhones> regPhonesList = new ArrayList<>();
            List<RegEmails> regEmailsList = new ArrayList<>();
            List<RegAddresses> regAddressesList = new ArrayList<>();



            // Posted as shown and trimmed, so a rewritten saved date loses the trailing spaces
            // left by the time removal.
            String dateOfRequest = etDateOfRequest.getText().toString().trim();

            RegLearningMode learningMode = getSelectedLearningMode();
            String learningModeId = (learningMode != null) ? learningMode.getLearningModeId() : "";

            RegMethodofTeaching methodofTeaching = getSelectedMethodOfTeaching();
            String methodOfTeachingId = (methodofTeaching != null) ? methodofTeaching.getMethodOfTeachingId() : "";
            // null for non-distance modes, as getSelectedRegistrationToTuition returns.
            String registeredToTuition = getSelectedRegistrationToTuition();
            NewYear newYear = getSelectedYearOfProgram();
            String newYearOfProgram = (newYear != null) ? newYear.getYear() : "";
            NewStudentIntake studentIntake = getSelectedNewStudentIntakeDetails();
            String newIntakeId = (studentIntake != null) ? studentIntake.getIntakeId() : "";

            RegProgram regProgram = getSelectedProgram();
            String newIntakeProgramId = (regProgram != null) ? regProgram.getIntakeProgramId() : "";

            // Carrying-module selections are added before new-year ones, so the posted list keeps
            // that order.
            List<RetRegModules> segregateModules = getSelectedNewModules(linearCarryingModules, learningModeId, methodOfTeachingId);
            if (segregateModules != null && segregateModules.size() > 0) {
                retRegModulesList.addAll(segregateModules);
            }
            List<RetRegModules> modulesList = getSelectedNewModules(linearModules, learningModeId, methodOfTeachingId);
            if (modulesList != null && modulesList.size() > 0) {
                retRegModulesList.addAll(modulesList);
            }
            List<RegistrationRequestsExemptions> requestsExemptionsList = getExemptionsDetails();
            if (requestsExemptionsList != null && requestsExemptionsList.size() > 0) {
                registrationRequestsExemptions.addAll(requestsExemptionsList);
            }

            //CitizenShip
            CitizenShip citizenShip = getCitizenshipData();
            String citizenshipId = (citizenShip != null) ? citizenShip.getCommonDataId() : "";


            RegCampu regCampu = getSelectedCampus();
            String campusId = (regCampu != null) ? regCampu.getCampusId() : "";
            RegExaminationCenter regExaminationCenter = getSelectedExamCenter();
            String examCentreId = (regExaminationCenter != null) ? regExaminationCenter.getVenueID() : "";
            RegWorkshopCenter regWorkshopCenter = getSelectedWorkShop();
            String newWorkshopId = (regWorkshopCenter != null) ? regWorkshopCenter.getVenueID() : "";

            //PrcDetails
            FeePayment feePayment = getSelectedPaymentOfFee();

            String feePaymentCode = "";
            String feePaymentName = "";
            String bursaryInstitutionId = "";
            String bursaryPercentage = "";
            String payResponsibilityOfCourseFeesId = "";
            String prcIdNumberTypeId = "";
            String prcSurname = "";
            String prcFirstName = "";
            String prcIdNumber = "";
            String pRCRelationshipId = "";
            if (feePayment != null) {
                feePaymentCode = feePayment.getFeePaymentCode();
                feePaymentName = feePayment.getFeePaymentName();
                String feePayment_nameTocheckIncludes = feePaymentName.toLowerCase();
                payResponsibilityOfCourseFeesId = feePayment.getFeePaymentId();

                // Guardian or surety details are collected only for a guardian-type fee with the
                // feature flag on. For any other fee the name, id and relationship stay "" and the
                // contact lists start empty.
                if (isEnableFeePaymentGuardianLayout && (feePaymentCode.equalsIgnoreCase("GuardPar") || feePayment_nameTocheckIncludes.contains("guardian") || feePayment_nameTocheckIncludes.contains("parent")
                        || feePayment_nameTocheckIncludes.contains("surety"))){

                    prcSurname = etSurname.getText().toString();
                    prcFirstName = etFirstName.getText().toString();
                    prcIdNumber = etIdNumber.getText().toString();
                    Idtype idtype = getPrcIdNumberType(tvIdNumberTypDD);
                    prcIdNumberTypeId = (idtype != null) ? idtype.getIdNumberTypeId() : "";

                    Relationshipddl relationshipddl = getValRelationshipWithStudent();
                    pRCRelationshipId = (relationshipddl != null) ? relationshipddl.getRelationShipId() : "";
                    //--Getting PRC Details
                    List<RegPhones> phonesLayoutList = getPrPhoneDetails();
                    if (phonesLayoutList != null && phonesLayoutList.size() > 0) {
                        regPhonesList.addAll(phonesLayoutList);
                    }

                    List<RegEmails> emailsLayoutList = getPrEmailDetails();
                    if (emailsLayoutList != null && emailsLayoutList.size() > 0) {
                        regEmailsList.addAll(emailsLayoutList);
                    }

                    List<RegAddresses> pcrAddressList = gerPrAddressDetails();
                    if (pcrAddressList != null && pcrAddressList.size() > 0) {
                        regAddressesList.addAll(pcrAddressList);
                    }
                }
                // Each empty list gets one blank entry, so every list is posted with at least one
                // element. This happens only when a Payment of Fee option matched; otherwise the
                // lists stay empty.
                if(regPhonesList.size()<1) regPhonesList.add(getEmptyPrPhoneDetails());
                if(regEmailsList.size()<1) regEmailsList.add(getEmptyPrEmailDetails());
                if(regAddressesList.size()<1) regAddressesList.add(getEmptyPrcAddressDetails());
                if(registrationRequestsExemptions.size()<1) registrationRequestsExemptions.add(getEmptyRegistrationRequestExemptions());


                // Bursary company and percentage are taken only for a bursary fee type, and only
                // when a company is found; without a company the percentage also stays "".
                if (feePaymentCode.equalsIgnoreCase("CompanyBursary") || feePayment_nameTocheckIncludes.contains("bursary")) {
                    BursaryCompany bursaryCompany = getSelectedBursaryCompanyDetails();
                    if (bursaryCompany != null) {
                        bursaryInstitutionId = bursaryCompany.getBursaryInstitutionId();
                        bursaryPercentage = getSelectedBursaryPercentage();
                    }
                }
            }

            RegPaymentMethod regPaymentMethod = getSelectedPaymentMethod();

            String paymentMethodID = "";
            String bankName = "";
            String branchCode = "";
            String branchName = "";
            String bankAccountNumber = "";
            String debitOrderDate = "";
            if (regPaymentMethod != null) {
                paymentMethodID = regPaymentMethod.getPaymentMethodID();
                String paymentMethodCode = regPaymentMethod.getPaymentMethodCode();
                // Bank details are read only for a debit order method whose section is visible;
                // otherwise every bank field and the debit order date stay "".
                if ((paymentMethodCode.equalsIgnoreCase("DO") || regPaymentMethod.getPaymentMethod().toLowerCase().contains("debit order"))
                        && (linearDebitOrderDetails.getVisibility() == View.VISIBLE)) {

                    bankName = "" + etDebitOrderBankName.getText();
                    branchCode = "" + etDebitOrderBranchCode.getText();
                    branchName = "" + etDebitOrderBranchName.getText();
                    bankAccountNumber = "" + etDebitOrderAccountNumber.getText();
                    debitOrderDate = "" + etDateOfDebitOrder.getText();
                }
            }
            PaymentPlan paymentPlanData = getSelectedPaymentPlanData();
            String paymentPlanId = (paymentPlanData != null) ? paymentPlanData.getPaymentPlanId() : "";
            String preferredDayofPayentId = "";
            if (isEnablePreferredDayOfPayment) {
                PreferredDayofMonth preferredDayOfMonth = getSelectedPreferredDayOfMonth();
                preferredDayofPayentId = (preferredDayOfMonth != null) ? preferredDayOfMonth.getCommonDataId() : "";
            }

            HeaderDetails headerDetails = new HeaderDetails();
            // Header values that do not come from the form: the mode "ReturningSave",
            // IsDiscountRaised "N", an empty NewProgramStructureIntakeId and an empty
            // IsLateRegistered.
            headerDetails.setMode("ReturningSave");
            headerDetails.setRegistrationRequestId(registrationRequestId);
            headerDetails.setDateOfRequest(dateOfRequest);
            headerDetails.setLearningModeId(learningModeId);
            headerDetails.setMethodOfTeachingId(methodOfTeachingId);
            headerDetails.setRegisteredToTuition(registeredToTuition);
            headerDetails.setNewYearOfProgram(newYearOfProgram);
            headerDetails.setNewIntakeId(newIntakeId);
            headerDetails.setNewIntakeProgramId(newIntakeProgramId);
            headerDetails.setNewProgramStructureIntakeId("");
            headerDetails.setCitezenship(citizenshipId);
            headerDetails.setNewCampusId(campusId);
            headerDetails.setNewExamCentreId(examCentreId);
            headerDetails.setNewWorkshopId(newWorkshopId);
            headerDetails.setPayResponsibilityOfCourseFeesId(payResponsibilityOfCourseFeesId);
            headerDetails.setNewPaymentMethodId(paymentMethodID);
            headerDetails.setNewPaymentPlanId(paymentPlanId);
            headerDetails.setPreferredDayofPayentId(preferredDayofPayentId);
            headerDetails.setDebitOrderDate(debitOrderDate);
            headerDetails.setIsDiscountRaised("N");
            headerDetails.setIsNDPApplication(isNDPApplication);
            headerDetails.setIsBursaryApplication(isBursaryApplication);
            headerDetails.setIsRPLApplication(isRPLApplication);
            headerDetails.setBankName(bankName);
            headerDetails.setBranchName(branchName);
            headerDetails.setBranchCode(branchCode);
            headerDetails.setBankAccountNumber(bankAccountNumber);
            headerDetails.setPrcSurname(prcSurname);
            headerDetails.setPrcFirstName(prcFirstName);
            headerDetails.setPrcIdNumberTypeId(prcIdNumberTypeId);
            headerDetails.setPrcIdNumber(prcIdNumber);
            headerDetails.setBursaryPercentage(bursaryPercentage);
            headerDetails.setpRCRelationshipId(pRCRelationshipId);
            headerDetails.setContactPersonfromBursaryDeptId(bursaryInstitutionId);
            headerDetails.setIsLateRegistered("");

            RetRegModulePostResponse postData = new RetRegModulePostResponse();
            // Names the six parts in the order they are set below: the header and five lists.
            postData.setDatanames("HeaderDetails,RetRegModulesList,RegPhonesList,RegEmailsList,RegAddressesList,RegistrationRequestsExemptionsList");
            postData.setHeaderDetails(headerDetails);
            postData.setRetRegModulesList(retRegModulesList);
            postData.setRegPhonesList(regPhonesList);
            postData.setRegEmailsList(regEmailsList);
            postData.setRegAddressesList(regAddressesList);
            postData.setRegistrationRequestsExemptionsList(registrationRequestsExemptions);
            // The whole request goes to the activity as one JSON string.
            String jsonPostData = JsonObjectBuilder.getReturningRegData(postData);
            activity.sendRegistrationData(jsonPostData);
        }


    }

    /**
     * Builds an exemption entry with every field "". It is the single placeholder posted when no
     * exemption rows exist.
     */
    public RegistrationRequestsExemptions getEmptyRegistrationRequestExemptions() {
        RegistrationRequestsExemptions regAddress = new RegistrationRequestsExemptions();
        regAddress.setIntakeId("");
        regAddress.setProgramId("");
        regAddress.setProgramModuleId("");
        regAddress.setProgramModuleYear("");
        regAddress.setProgramModuleSemester("");
        regAddress.setClearedFromInstitution("");
        regAddress.setClearedProgram("");
        regAddress.setClearedModule("");
        regAddress.setClearedModuleNQFLevel("");
        regAddress.setMarksObtainedInModule("");
        regAddress.setIsCourseCompleted("");
        regAddress.setYearModuleCleared("");
        regAddress.setUploadDocumentOriginalName("");
        regAddress.setUploadDocumentCurrentName("");
        regAddress.setFilePath("");
        regAddress.setTrascriptCertificateOriginalName("");
        regAddress.setTrascriptCertificateCurrentName("");
        regAddress.setTrascriptCertificateFilePath("");
        return regAddress;
    }

    /**
     * Placeholder address with every field "", posted when no guardian address rows were
     * collected.
     */
    public RegAddresses getEmptyPrcAddressDetails() {
        RegAddresses regAddress = new RegAddresses();
        regAddress.setType("");
        regAddress.setAddressTypeId("");
        regAddress.setHouseOrBuildingOrFlatNumber("");
        regAddress.setBuildingName("");
        regAddress.setSuburbanOrArea("");
        regAddress.setCountryId("");
        regAddress.setProvinceId("");
        regAddress.setCityId("");
        regAddress.setPostalCode("");
        regAddress.setIsPreferredContactAddress("");
        regAddress.setStreetName("");
        return regAddress;
    }

    /**
     * Placeholder email with every field "", posted when no guardian email rows were collected.
     */
    public RegEmails getEmptyPrEmailDetails() {
        RegEmails regPrEmail = new RegEmails();
        regPrEmail.setType("");
        regPrEmail.setEmailTypeId("");
        regPrEmail.setEmail("");
        regPrEmail.setIsPreferredEmail("");
        return regPrEmail;
    }

    /**
     * Placeholder phone with every field "", posted when no guardian phone rows were collected.
     */
    public RegPhones getEmptyPrPhoneDetails() {
        RegPhones regPrPhone = new RegPhones();
        regPrPhone.setType("");
        regPrPhone.setPhoneTypeId("");
        regPrPhone.setStdCode("");
        regPrPhone.setCountryId("");
        regPrPhone.setPhoneNumber("");
        regPrPhone.setIsPreferredPhone("");
        return regPrPhone;
    }

    /**
     * Reads every address row tagged CONTACT_ADDRESS_VIEW, in order. Country, province and city
     * are posted as ids resolved from their names through getCountryId, getProvinceId and
     * getCityId, so a name not found in the stored data posts "". Type is "PRC" and the preferred
     * flag is "".
     */
    public List<RegAddresses> gerPrAddressDetails() {
        List<RegAddresses> regAddresses = new ArrayList<>();
        final LinearLayout linearParentAddress = rootView.findViewById(R.id.linearParentAddress);
        for (int i = 0; i < linearParentAddress.getChildCount(); i++) {
            View itemLayout = linearParentAddress.getChildAt(i);
            String tag = "" + itemLayout.getTag(R.id.viewType);
            if (tag.equalsIgnoreCase("CONTACT_ADDRESS_VIEW")) {
                MaterialTextView tvAddressTypeTypeDD = itemLayout.findViewById(R.id.tvAddressTypeTypeDD);
                EditText houseBuildingNumber =itemLayout.findViewById(R.id.etHouseNumber);
                EditText buildingName =itemLayout.findViewById(R.id.etBuldingName);
                EditText streetName =itemLayout.findViewById(R.id.etStreetName);
                EditText suburbArea =itemLayout.findViewById(R.id.etSuburbArea);
                MaterialTextView tvCountry = itemLayout.findViewById(R.id.tvCountry);
                MaterialTextView tvProvince = itemLayout.findViewById(R.id.tvProvince);
                MaterialTextView tvCity = itemLayout.findViewById(R.id.tvCity);
                EditText etPostalCode =itemLayout.findViewById(R.id.etPostalCode);

                String houseNumber = houseBuildingNumber.getText().toString();
                String buildingNames = buildingName.getText().toString();
                String streetNames = streetName.getText().toString();
                String suburbAreas = suburbArea.getText().toString();
                String countryId = ""+getCountryId(tvCountry);
                String provinceId = ""+getProvinceId(tvProvince);
                String cityId = ""+getCityId(tvCity);
                String postalCode = etPostalCode.getText().toString();
                RegAddressType regAddressType = getSelectedAddressType(tvAddressTypeTypeDD);
                String addressTypeId = (regAddressType != null) ? regAddressType.getCommonDataId() : "";
                RegAddresses address = new RegAddresses();
                address.setType("PRC");
                address.setAddressTypeId(addressTypeId);
                address.setHouseOrBuildingOrFlatNumber(houseNumber);
                address.setBuildingName(buildingNames);
                address.setSuburbanOrArea(suburbAreas);
                address.setCountryId(countryId);
                address.setProvinceId(provinceId);
                address.setCityId(cityId);
                address.setPostalCode(postalCode);
                address.setIsPreferredContactAddress("");
                address.setStreetName(streetNames);
                regAddresses.add(address);
            }
        }
        return regAddresses;
    }

    // region PR DETAILS POST
    public List<RegEmails> getPrEmailDetails() {
        // Reads every email row tagged CONTACT_EMAIL_VIEW, in order, and posts the text and the
        // type id resolved from its name, with type "PRC".
        List<RegEmails> prEmails = new ArrayList<>();
        LinearLayout linearContactEmail = rootView.findViewById(R.id.linearContactEmail);
        for (int i = 0; i < linearContactEmail.getChildCount(); i++) {
            View child = linearContactEmail.getChildAt(i);
            if (("" + child.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_EMAIL_VIEW")) {
                MaterialTextView tvEmailType = child.findViewById(R.id.tvEmailTypeDD);
                EditText etEmail = child.findViewById(R.id.etEmail);

                String email = etEmail.getText().toString();
                EmailType send_email_view_item = getEmailType(tvEmailType);
                String EmailTypeId = send_email_view_item != null ? send_email_view_item.getCommonDataId() : "";

                RegEmails prEmail = new RegEmails();
                prEmail.setType("PRC");
                prEmail.setEmailTypeId(EmailTypeId);
                prEmail.setEmail(email);
                prEmail.setIsPreferredEmail("");

                prEmails.add(prEmail);
            }
        }
        return prEmails;
    }

    /**
     * Reads every phone row tagged CONTACT_NUMBER_VIEW, in order. One country lookup supplies both
     * the country id and the STD code, and both are "" when no country matches.
     */
    public List<RegPhones> getPrPhoneDetails() {
        List<RegPhones> prPhones = new ArrayList<>();
        LinearLayout linearContactNumber = rootView.findViewById(R.id.linearContactNumber);
        for (int i = 0; i < linearContactNumber.getChildCount(); i++) {
            View child = linearContactNumber.getChildAt(i);
            if (("" + child.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_NUMBER_VIEW")) {

                MaterialTextView tvCountryDD = child.findViewById(R.id.tvCountryDD);
                MaterialTextView tvContactTypeDD = child.findViewById(R.id.tvContactTypeDD);
                EditText etContact = child.findViewById(R.id.etContact);

                String phoneNo = etContact.getText().toString();

                RegCountry countryData = getSelectedContactCountry(tvCountryDD);
                String countryId = "", STDCode = "";
                if (countryData != null) {
                    countryId = countryData.getCountryId();
                    STDCode = countryData.getSTDCode();
                }

                PhoneType selectedItem = getSelectedContactType(tvContactTypeDD);
                String phoneTypeId = selectedItem != null ? selectedItem.getCommonDataId() : "";

                RegPhones prPhone = new RegPhones();
                prPhone.setType("PRC");
                prPhone.setPhoneTypeId(phoneTypeId);
                prPhone.setStdCode(STDCode);
                prPhone.setCountryId(countryId);
                prPhone.setPhoneNumber(phoneNo);
                prPhone.setIsPreferredPhone("");

                prPhones.add(prPhone);
            }
        }
        return prPhones;
    }

    /**
     * Walks the group cards tagged MODULE_MAIN_VIEW and, inside each, the module rows tagged
     * MODULE_VIEW, adding one entry per ticked row. All entries of a group share its assessment
     * intake id, year and semester, resolved from its three dropdowns, and every entry gets the
     * given learning mode and teaching method ids. Module type and the exempted, elective and
     * carrying flags come from the module list by id, or are "" when not found. For example, a
     * group with three rows, two of them ticked, adds two entries.
     */
    public List<RetRegModules> getSelectedNewModules(LinearLayout linearNewModules, String learningModeId, String methodOfTeachingId){

        List<RetRegModules> retregModules =new ArrayList<>();

        for (int i = 0; i < linearNewModules.getChildCount(); i++) {
            View child = linearNewModules.getChildAt(i);
            if(("" + child.getTag(R.id.viewType)).equalsIgnoreCase("MODULE_MAIN_VIEW")){

                MaterialTextView tvAssessmentIntakeDD = child.findViewById(R.id.tvAssessmentIntake);
                MaterialTextView tvNewYearDD = child.findViewById(R.id.tvNewYear);
                MaterialTextView tvNewSemDD = child.findViewById(R.id.tvNewSem);

                LinearLayout linearModuleGroupItem = child.findViewById(R.id.linearModuleGroupItem);
                for (int j = 0; j < linearModuleGroupItem.getChildCount(); j++) {
                    View moduleView = linearModuleGroupItem.getChildAt(j);
                    if(("" + moduleView.getTag(R.id.viewType)).equalsIgnoreCase("MODULE_VIEW")){
                        // The module id tag set in bindModules, as text. A missing tag becomes
                        // "null", which matches no module.
                        String moduleId = moduleView.getTag(R.id.moduleId)+"";
                        CheckBox cbModule = moduleView.findViewById(R.id.cbRetRegSelectedModule);

                        if(cbModule.isChecked()){
                            String moduleType ="", isExempted ="", isCarryingModule ="", isSelectedAsElective ="";
                            Module module = getModule(moduleId);
                            if (module != null) {
                                moduleType = module.getModuleType();
                                isExempted = module.getIsExempted();
                                isSelectedAsElective = module.getIsSelectedAsElective();
                                isCarryingModule = module.getIsCarryingModule();
                            }

                            NewStudentIntake itemAssessmentIntake = getSelectedModuleAssessmentIntakeData(tvAssessmentIntakeDD);
                            String newIntakeId = itemAssessmentIntake != null ? itemAssessmentIntake.getIntakeId() : "";

                            NewYear itemNewYear = getSelectedModuleNewYearData(tvNewYearDD);
                            String yearOfProgram = itemNewYear != null ? itemNewYear.getYear() : "";

                            NewSem itemNewSem = getSelectedModuleNewSemData(tvNewSemDD);
                            String semester = itemNewSem != null ? itemNewSem.getSemester() : "";

                            RetRegModules retRegModule = new RetRegModules();
                            retRegModule.setYearOfProgram(yearOfProgram);
                            retRegModule.setSemester(semester);
                            retRegModule.setModuleId(moduleId);
                            retRegModule.setNewIntakeId(newIntakeId);
                            retRegModule.setModuleType(moduleType);
                            retRegModule.setIsExempted(isExempted);
                            retRegModule.setIsSelectedAsElective(isSelectedAsElective);
                            retRegModule.setIsCarryingModule(isCarryingModule);
                            retRegModule.setLearningModeId(learningModeId);
                            retRegModule.setMethodOfTeachingId(methodOfTeachingId);
                            // Every module entry is posted with IsLateRegistered "N".
                            retRegModule.setIsLateRegistered("N");

                            retregModules.add(retRegModule);
                        }
                    }
                }

            }
        }

        return retregModules;
    }

    /**
     * Returns the first module whose id equals moduleId ignoring case, or null.
     */
    public Module getModuleDetails(String moduleId){
        try{
            if(moduleResponse!= null && moduleResponse.getModuleList()!= null){
                for (int i = 0; i < moduleResponse.getModuleList().size(); i++) {
                    Module module = moduleResponse.getModuleList().get(i);
                    if(module.getModuleID().equalsIgnoreCase(moduleId))
                        return module;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Groups the carrying modules by module group number, keeping list order inside each group.
     * SimpleArrayMap stores entries sorted by key hash rather than by insertion, so groups appear
     * in that order. Validation calls this again, and its keys match the group tags written by
     * bindModules as long as moduleResponse has not changed.
     */
    public SimpleArrayMap<String, ArrayList<Module>> getCarryingModuleGroupMap(){
        SimpleArrayMap<String, ArrayList<Module>> carryingModuleGroupMap = new SimpleArrayMap<>();
        if(moduleResponse!= null && moduleResponse.getModuleList()!= null){

            for (int i = 0; i < moduleResponse.getModuleList().size(); i++) {
                Module intakeModule = moduleResponse.getModuleList().get(i);

                if(isCarryingModule(intakeModule)){
                    ArrayList<Module> modulesList;

                    // The first module of a group creates its list, and later ones are appended to
                    // it.
                    if(!carryingModuleGroupMap.containsKey(intakeModule.getModuleGroupNumber())){
                        modulesList = new ArrayList<>();
                        carryingModuleGroupMap.put(intakeModule.getModuleGroupNumber(), modulesList);
                    }else{
                        modulesList = carryingModuleGroupMap.get(intakeModule.getModuleGroupNumber());
                    }

                    modulesList.add(intakeModule);
                }

            }

        }
        return carryingModuleGroupMap;
    }

    /**
     * The complement of getCarryingModuleGroupMap. Every module not flagged as carrying is grouped
     * the same way, so each module lands in exactly one of the two sections.
     */
    public SimpleArrayMap<String, ArrayList<Module>> getNewYearModuleGroupMap(){
        SimpleArrayMap<String, ArrayList<Module>> newYearModuleGroupMap = new SimpleArrayMap<>();
        if(moduleResponse!= null && moduleResponse.getModuleList()!= null){

            for (int i = 0; i < moduleResponse.getModuleList().size(); i++) {
                Module intakeModule = moduleResponse.getModuleList().get(i);

                if(!isCarryingModule(intakeModule)){
                    ArrayList<Module> modulesList;

                    if(!newYearModuleGroupMap.containsKey(intakeModule.getModuleGroupNumber())){
                        modulesList = new ArrayList<>();
                        newYearModuleGroupMap.put(intakeModule.getModuleGroupNumber(), modulesList);
                    }else{
                        modulesList = newYearModuleGroupMap.get(intakeModule.getModuleGroupNumber());
                    }

                    modulesList.add(intakeModule);
                }

            }

        }
        return newYearModuleGroupMap;
    }

    /**
     * "y" or "yes" in any case means carrying; null or any other value does not.
     */
    public boolean isCarryingModule(Module module){
        return module.getIsCarryingModule()!= null && (module.getIsCarryingModule().equalsIgnoreCase("y") || module.getIsCarryingModule().equalsIgnoreCase("yes"));
    }

    /**
     * Like getModuleDetails but compares from the given id. A null id throws inside the try and
     * gives null.
     */
    public Module getModule(String moduleId){
        try{
            if(moduleResponse!= null && moduleResponse.getModuleList()!= null){
                for (int i = 0; i < moduleResponse.getModuleList().size(); i++) {
                    Module module = moduleResponse.getModuleList().get(i);
                    if(moduleId.equalsIgnoreCase(module.getModuleID()))
                        return module;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Classifies a fee option as "GuardPar", "CompanyBursary", "Self" or "" by its code or a
     * keyword in its name. The checks run in that order and a later match overwrites an earlier
     * one. For example, a name "Self and Parent" first matches parent, then self, and returns
     * "Self". A name not in the list gives "".
     */
    private String getSelectedPaymentOfFeeType(String feePaymentName) {
        String feeType ="";
        for (FeePayment feePayment : moduleResponse.getFeePayment()) {
            if(feePayment.getFeePaymentName().equalsIgnoreCase(feePaymentName)){
                if(feePayment.getFeePaymentCode().equalsIgnoreCase("GuardPar") ||  feePaymentName.toLowerCase().contains("guardian") || feePaymentName.toLowerCase().contains("parent") || feePaymentName.toLowerCase().contains("surety")){
                    feeType = "GuardPar";
                }
                if(feePayment.getFeePaymentCode().equalsIgnoreCase("CompanyBursary") ||  feePaymentName.toLowerCase().contains("bursary")){
                    feeType = "CompanyBursary";
                }
                if(feePayment.getFeePaymentCode().equalsIgnoreCase("Self") ||  feePaymentName.toLowerCase().contains("self")){
                    feeType = "Self";
                }
            }
        }
        return feeType;
    }

    // endregion

    // region validations

    private boolean isValidSpinnerData() {
        // Checks the header dropdowns first, marking every empty one and toasting the message of
        // the first; if any failed it stops there. It then runs the carrying-module, new-year
        // module, payment and surety, and exemption checks, stopping at the first section that
        // fails; each shows its own message and scrolls to its first bad view. The two checkboxes
        // come last. Registration to Tuition is required only for the distance mode.
        boolean isValid = true;
        try{
            String errorMsg = "";
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            MaterialTextView tvLearningModeDD = rootView.findViewById(R.id.tvLearningModeDD);
            MaterialTextView tvMethodofTeachingDD = rootView.findViewById(R.id.tvMethodofTeachingDD);
            MaterialTextView tvRegistrationToTuitionsDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);
            MaterialTextView tvNewStudentIntakeDD = rootView.findViewById(R.id.tvNewStudentIntakeDD);
            MaterialTextView tvProgramDD = rootView.findViewById(R.id.tvProgramDD);
            MaterialTextView tvYearOfProgramDD = rootView.findViewById(R.id.tvYearofProgramDD);
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            MaterialTextView tvCitizenshipDD = rootView.findViewById(R.id.tvCitizenshipDD);

            ArrayList<View> invalidViews = new ArrayList<>();

            if (!isValidSpinnerData(tvLearningModeDD)) {
                errorMsg = "Please Select Learning Mode";
                invalidViews.add(tvLearningModeDD);
                isValid = false;
            }
            RegLearningMode selectedLearningMode = getSelectedLearningMode();
            // Uses the literal "DIST", the same value as LEARNING_MODE_DISTANCE.
            if (selectedLearningMode!= null && selectedLearningMode.getLearningModeCode().equalsIgnoreCase("DIST")) {
                if (!isValidSpinnerData(tvRegistrationToTuitionsDD)) {
                    errorMsg = isValid ? "Please Select Registration To Tuition" : errorMsg;
                    invalidViews.add(tvRegistrationToTuitionsDD);
                    isValid = false;
                }
            }
            if (!isValidSpinnerData(tvMethodofTeachingDD)) {
                errorMsg = isValid ? "Please Select Method of Teaching" : errorMsg;
                invalidViews.add(tvMethodofTeachingDD);
                isValid = false;
            }
            if (!isValidSpinnerData(tvNewStudentIntakeDD)) {
                errorMsg = isValid ? "Please Select New Student Intake" : errorMsg;
                invalidViews.add(tvNewStudentIntakeDD);
                isValid = false;
            }
            if (!isValidSpinnerData(tvProgramDD)) {
                errorMsg = isValid ? "Please Select ProgramCategory" : errorMsg;
                invalidViews.add(tvProgramDD);
                isValid = false;
            }
            if (!isValidSpinnerData(tvYearOfProgramDD)) {
                errorMsg = isValid ? "Please Select Year of Program" : errorMsg;
                invalidViews.add(tvYearOfProgramDD);
                isValid = false;
            }
            if (!isValidSpinnerData(tvCampusDD)) {
                invalidViews.add(tvCampusDD);
                errorMsg = isValid ? "Please Select Campus" : errorMsg;
                invalidViews.add(tvCampusDD);
                isValid = false;
            }
            if (!isValidSpinnerData(tvCitizenshipDD)) {
                errorMsg = isValid ? "Please Select Citizenship" : errorMsg;
                invalidViews.add(tvCitizenshipDD);
                isValid = false;
            }

            if(!isValid){
                MainApplication.showShortToast(context, errorMsg);
                if(invalidViews.size()>0)
                    Utils.focusOnView(scrollView, invalidViews.get(0));// Scroll to the first invalid view
                return false;
            }

            // Each group map is rebuilt from moduleResponse, so its keys match the group tags that
            // bindModules set.
            if(!validModulesData(rootView.findViewById(R.id.linearCarryingModules), getCarryingModuleGroupMap())){
                return false;
            }

            if(!validModulesData(rootView.findViewById(R.id.linearModules), getNewYearModuleGroupMap())){
                return false;
            }

            if(!validatePaymentAndSuretyDetails()){
                return false;
            }

            // At this point isValid is true, invalidViews is empty and errorMsg is "", so the
            // exemption check starts from a clean state.
            if(!validateExcemptionModules(isValid, invalidViews, errorMsg)){
                return false;
            }

            // The checkboxes follow the header's message rule: the first failure's text is shown,
            // and the view list decides the scroll.
            if(!cbAcknowledge.isChecked()){
                errorMsg = isValid ? "Please Accept Acknowledge." : errorMsg;
                invalidViews.add(cbAcknowledge);
                isValid = false;
            }
            if(!cbAcceptTerms.isChecked()){
                errorMsg = isValid ? "Please Accept Terms and Conditions." : errorMsg;
                invalidViews.add(cbAcceptTerms);
                isValid = false;
            }

            if(!isValid){
                MainApplication.showShortToast(context, errorMsg);
                if(invalidViews.size()>0)
                    Utils.focusOnView(scrollView, invalidViews.get(0));// Scroll to the first invalid view
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Checks each group card. Its assessment intake, new year and new semester must be chosen.
     * Elective groups need at least as many ticked rows as the elective count, and at least 1;
     * other groups need at least 1. Every failing dropdown and group is marked, the first bad view
     * gets the scroll, and the message lists the group's module names, such as "Please select any
     * 2 Elective" followed by the names and "module(s)". A count failure sets its message even
     * when one already exists, so the last failing group's count message is shown.
     */
    private boolean validModulesData(LinearLayout linearNewModules, SimpleArrayMap<String, ArrayList<Module>> moduleGroupMap) {
        ArrayList<View> invalidViews  = new ArrayList<>();
        ScrollView scrollView = rootView.findViewById(R.id.scrollView);
        String errorMsg = "";
        boolean isValid = true;

        for (int i = 0; i < linearNewModules.getChildCount(); i++) {
            View child = linearNewModules.getChildAt(i);
            if(("" + child.getTag(R.id.viewType)).equalsIgnoreCase("MODULE_MAIN_VIEW")){

                // The header tag holds the group key, so get(0) finds the group's first module as
                // long as moduleResponse has not changed since binding.
                Module moduleGroupFirstItem = moduleGroupMap.get(child.getTag(R.id.moduleGroupId)+"").get(0);

                MaterialTextView tvAssessmentIntakeDD = child.findViewById(R.id.tvAssessmentIntake);
                MaterialTextView tvNewYearDD = child.findViewById(R.id.tvNewYear);
                MaterialTextView tvNewSemDD = child.findViewById(R.id.tvNewSem);

                if (!isValidSpinnerData(tvAssessmentIntakeDD)) {
                    errorMsg = isValid ? "Please Select " + moduleGroupFirstItem.getModuleName() + " Assessment Intake" : errorMsg;
                    invalidViews.add(tvAssessmentIntakeDD);
                    isValid = false;
                }
                if (!isValidSpinnerData(tvNewYearDD)) {
                    errorMsg = isValid ? "Please Select " + moduleGroupFirstItem.getModuleName() + " New Year" : errorMsg;
                    invalidViews.add(tvNewYearDD);
                    isValid = false;
                }
                if (!isValidSpinnerData(tvNewSemDD)) {
                    errorMsg = isValid ? "Please Select " + moduleGroupFirstItem.getModuleName() + " New Sem" : errorMsg;
                    invalidViews.add(tvNewSemDD);
                    isValid = false;
                }

                LinearLayout linearModuleGroupItem = child.findViewById(R.id.linearModuleGroupItem);

                int selectedModuleCount = 0;
                StringBuilder modeulSelectionErrorMsg = new StringBuilder();
                for (int j = 0; j < linearModuleGroupItem.getChildCount(); j++) {
                    View moduleView = linearModuleGroupItem.getChildAt(j);
                    if(("" + moduleView.getTag(R.id.viewType)).equalsIgnoreCase("MODULE_VIEW")){

                        String moduleId = child.getTag(R.id.moduleId)+"";

                        CheckBox cbModule = moduleView.findViewById(R.id.cbRetRegSelectedModule);
                        MaterialTextView tvModule = moduleView.findViewById(R.id.tvModule);

                        if(cbModule.isChecked())
                            selectedModuleCount++;

                        // Names are joined one per line, with no newline before the first.
                        if(j>0) modeulSelectionErrorMsg.append("\n");
                        modeulSelectionErrorMsg.append(tvModule.getText().toString());

                    }
                }

                if((moduleGroupFirstItem.getIntakeModuleType()+"").equalsIgnoreCase("elective")){
                    int electiveCount = NumberUtil.convertToint(moduleGroupFirstItem.getModulesFromElective(), 0);
                    electiveCount = electiveCount<1?1:electiveCount; // At least one elective module must be selected

                    // For example, with an elective count of 2 and one tick, 1 < 2 fails; with a
                    // count of 0, the minimum of 1 applies.
                    if(selectedModuleCount < electiveCount){
                        errorMsg = "Please select any " + electiveCount + " Elective" + " \n" + modeulSelectionErrorMsg.toString() + "\nmodule(s)";
                        invalidViews.add(linearModuleGroupItem);
                        isValid = false;
                    }
                }else{
                    if(selectedModuleCount < 1){
                        errorMsg = "Please select " + modeulSelectionErrorMsg.toString() + "module";
                        invalidViews.add(linearModuleGroupItem);
                        isValid = false;
                    }
                }
            }
        }

        if(invalidViews.size()>0){
            MainApplication.showShortToast(context, errorMsg);
            Utils.focusOnView(scrollView, invalidViews.get(0));// Scroll to the first invalid view
        }
        return isValid;
    }

    // endregion

    // Only the message of the first failing field is shown; every failing field is highlighted.
    private boolean validatePaymentAndSuretyDetails() {
        // Checks Payment of Fee, method and plan, plus the preferred day when enabled. Bank fields
        // are checked only for a debit order method with its section visible, and guardian fields
        // only for a guardian fee type with the flag on and the section visible. Company and
        // percentage are checked only for a bursary fee type, each only while visible. Exam centre
        // and workshop are always required.
        boolean validationSuccess = true;
        String validationError = "";
        ArrayList<View> errViewList = new ArrayList<>();
        ScrollView scrollView = rootView.findViewById(R.id.scrollView);

        MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);
        MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
        MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);
        MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);
        MaterialTextView tvExamCenterDD = rootView.findViewById(R.id.tvExamCenterDD);
        MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);
        MaterialTextView tvBursaryPercentage = rootView.findViewById(R.id.tvBursaryPercentage);
        LinearLayout linearBursaryPercentage = rootView.findViewById(R.id.linearBursaryPercentage);
        MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryCompany);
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

        if (!isValidSpinnerData(tvPaymentOfFeeDD)) {
            validationError = "Please Select Payment of Fee";
            validationSuccess = false;
            errViewList.add(tvPaymentOfFeeDD);
        }
        if (!isValidSpinnerData(tvPaymentMethodDD)) {
            if (validationSuccess) {
                validationError = "Please Select Payment Method";
            }
            validationSuccess = false;
            errViewList.add(tvPaymentMethodDD);
        }
        if (!isValidSpinnerData(tvPaymentPlanDD)) {
            if (validationSuccess) {
                validationError = "Please Select Payment Plan";
            }
            validationSuccess = false;
            errViewList.add(tvPaymentPlanDD);
        }
        if (isEnablePreferredDayOfPayment && !isValidSpinnerData(tvPreferredDayOfPaymentDD)) {
            if (validationSuccess) {
                validationError = "Please Select Preferred Day of Payment";
            }
            validationSuccess = false;
            errViewList.add(tvPreferredDayOfPaymentDD);
        }
        // Runs only when a method is chosen; the method is resolved by name to decide whether it
        // is a debit order.
        if (isValidSpinnerData(tvPaymentMethodDD)) {

            RegPaymentMethod selPaymentMethod = getSelectedPaymentMethod();
            boolean isPaymentMethodDebitOrder =
                    selPaymentMethod.getPaymentMethodCode().equalsIgnoreCase("DO") ||
                            selPaymentMethod.getPaymentMethod().toLowerCase().contains("debit order") ? true : false;
            if (isPaymentMethodDebitOrder) {
                if (linearDebitOrderDetails.getVisibility() == View.VISIBLE) {
                    if (!isValidEditTextData(etDebitOrderBankName)) {
                        if (validationSuccess) {
                            validationError = "Please Enter BankName";
                        }
                        validationSuccess = false;
                        errViewList.add(etDebitOrderBankName);
                    }
                    if (!isValidEditTextData(etDebitOrderBranchCode)) {
                        if (validationSuccess) {
                            validationError = "Please Enter Branch Code";
                        }
                        validationSuccess = false;
                        errViewList.add(etDebitOrderBranchCode);
                    }
                    if (!isValidEditTextData(etDebitOrderBranchName)) {
                        if (validationSuccess) {
                            validationError = "Please Enter Branch Name";
                        }
                        validationSuccess = false;
                        errViewList.add(etDebitOrderBranchName);
                    }
                    if (!isValidEditTextData(etDebitOrderAccountNumber)) {
                        if (validationSuccess) {
                            validationError = "Please Enter Account Number";
                        }
                        validationSuccess = false;
                        errViewList.add(etDebitOrderAccountNumber);
                    }
                    if (!isValidEditTextData(etDateOfDebitOrder)) {
                        if (validationSuccess) {
                            validationError = "Please Select Debit Order Date";
                        }
                        validationSuccess = false;
                        errViewList.add(etDateOfDebitOrder);
                    }
                }
            }
        }


        // Fee-type rules apply only when a Payment of Fee value is present; the fee type is
        // derived from its name through getSelectedPaymentOfFeeType.
        if (isValidSpinnerData(tvPaymentOfFeeDD)) {
            String selectedPaymentOfFeeType=getSelectedPaymentOfFeeType(tvPaymentOfFeeDD.getText().toString());
            if (isEnableFeePaymentGuardianLayout &&
                    selectedPaymentOfFeeType.equalsIgnoreCase("GuardPar")) {
                if (linearGuardianDetails.getVisibility() == View.VISIBLE) {
                    if (!isValidEditTextData(etSurname)) {
                        if (validationSuccess) {
                            validationError = "Please Enter Guardian or Parent / Surety Person Surname";
                        }
                        validationSuccess = false;
                        errViewList.add(etSurname);
                    }
                    if (!isValidEditTextData(etFirstName)) {
                        if (validationSuccess) {
                            validationError = "Please Enter Guardian or Parent / Surety Person First Name";
                        }
                        validationSuccess = false;
                        errViewList.add(etFirstName);
                    }
                    if (!isValidSpinnerData(tvIdNumberTypeDD)) {
                        if (validationSuccess) {
                            validationError = "Please Select Guardian or Parent / Surety Person Id Number Type";
                        }
                        validationSuccess = false;
                        errViewList.add(tvIdNumberTypeDD);
                    }
                    if (!isValidEditTextData(etIdNumber)) {
                        if (validationSuccess) {
                            validationError = "Please Enter Guardian or Parent / Surety Person Id Number";
                        }
                        validationSuccess = false;
                        errViewList.add(etIdNumber);
                    }
                    if (!isValidSpinnerData(tvRelationshipWithStudentDD)) {
                        if (validationSuccess) {
                            validationError = "Please Enter Guardian or Parent / Surety Person Relationship With Student";
                        }
                        validationSuccess = false;
                        errViewList.add(tvRelationshipWithStudentDD);
                    }
                }
            }
            // Company and percentage are each required only while their own layout is visible.
            if (selectedPaymentOfFeeType.equalsIgnoreCase("CompanyBursary")) {
                if (linearBursaryCompany.getVisibility() == View.VISIBLE && !isValidSpinnerData(tvBursaryCompany)) {
                    if (validationSuccess) {
                        validationError = "Please Select Bursary Company";
                    }
                    validationSuccess = false;
                    errViewList.add(tvBursaryCompany);
                }
                if (linearBursaryPercentage.getVisibility() == View.VISIBLE && !isValidSpinnerData(tvBursaryPercentage)) {
                    if (validationSuccess) {
                        validationError = "Please Select Bursary Percentage";
                    }
                    validationSuccess = false;
                    errViewList.add(tvBursaryPercentage);
                }
            }
        }

        // Exam centre and workshop are checked whatever payment options are chosen.
        if (!isValidSpinnerData(tvExamCenterDD)) {
            if (validationSuccess) {
                validationError = "Please Select Exam Center";
            }
            validationSuccess = false;
            errViewList.add(tvExamCenterDD);
        }
        if (!isValidSpinnerData(tvWorkShopDD)) {
            if (validationSuccess) {
                validationError = "Please Select Work Shop";
            }
            validationSuccess = false;
            errViewList.add(tvWorkShopDD);
        }

        if (errViewList.size() > 0) {
            MainApplication.showShortToast(context, validationError);
            Utils.focusOnView(scrollView, errViewList.get(0));
        }

        return validationSuccess;
    }

    /**
     * Receives the header checks' state and continues from it. Every exemption row must have a
     * module, institution, programme, module text, NQF level, marks and course completed; the year
     * completed is required only while its part is visible. The first failure's message is shown,
     * and the first bad view gets the scroll.
     */
    private boolean validateExcemptionModules(boolean isValidData, ArrayList<View> errViewList, String validationError) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearAddModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            for (int j = 0; j < linearAddModuleExemptionRequest.getChildCount(); j++) {
                View viewModule = linearAddModuleExemptionRequest.getChildAt(j);
                if (("" + viewModule.getTag(R.id.viewType)).equalsIgnoreCase("MODULE_EXEMPTION_REQUEST")) {
                    MaterialTextView tvModuleInProgrammeApplyingDD = viewModule.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    MaterialTextView tvModuleNQFLevelDD = viewModule.findViewById(R.id.tvModuleNQFLevelDD);
                    MaterialTextView tvCourseCompletedDD = viewModule.findViewById(R.id.tvCourseCompletedDD);
                    LinearLayout llCourseCompleted = viewModule.findViewById(R.id.llCourseCompleted);
                    MaterialTextView tvYearCompletedDD = viewModule.findViewById(R.id.tvYearCompletedDD);

                    EditText etInstitution = viewModule.findViewById(R.id.etInstitution);
                    EditText etProgramme = viewModule.findViewById(R.id.etProgramme);
                    EditText etModule = viewModule.findViewById(R.id.etModule);
                    EditText etPercentageMarksObtained = viewModule.findViewById(R.id.etPercentageMarksObtained);

                    if (!isValidSpinnerData(tvModuleInProgrammeApplyingDD)) {
                        if (isValidData) {
                            validationError = "Please Select Module in programme Applying";
                        }
                        isValidData = false;
                        errViewList.add(tvModuleInProgrammeApplyingDD);
                    }

                    if (!isValidEditTextData(etInstitution)) {
                        if (isValidData) {
                            validationError = "Please Select Institution";
                        }
                        isValidData = false;
                        errViewList.add(etInstitution);
                    }

                    if (!isValidEditTextData(etProgramme)) {
                        if (isValidData) {
                            validationError = "Please Select Programme";
                        }
                        isValidData = false;
                        errViewList.add(etProgramme);
                    }

                    if (!isValidEditTextData(etModule)) {
                        if (isValidData) {
                            validationError = "Please Select Module";
                        }
                        isValidData = false;
                        errViewList.add(etModule);
                    }

                    if (!isValidSpinnerData(tvModuleNQFLevelDD)) {
                        if (isValidData) {
                            validationError = "Please Select Module NQF Level";
                        }
                        isValidData = false;
                        errViewList.add(tvModuleNQFLevelDD);
                    }

                    if (!isValidEditTextData(etPercentageMarksObtained)) {
                        if (isValidData) {
                            validationError = "Please Select Percentage Marks Obtained";
                        }
                        isValidData = false;
                        errViewList.add(etPercentageMarksObtained);
                    }

                    if (!isValidSpinnerData(tvCourseCompletedDD)) {
                        if (isValidData) {
                            validationError = "Please Select Course Completed";
                        }
                        isValidData = false;
                        errViewList.add(tvCourseCompletedDD);
                    }

                    // A hidden year part, where course completed is not "Yes", skips the year
                    // check even if the field is empty.
                    if (llCourseCompleted.getVisibility() == View.VISIBLE &&
                            !isValidSpinnerData(tvYearCompletedDD)) {
                        if (isValidData) {
                            validationError = "Please Select Year Completed";
                        }
                        isValidData = false;
                        errViewList.add(tvYearCompletedDD);
                    }

                }
            }

            if (!isValidData) {
                MainApplication.showShortToast(context, validationError);
                if (errViewList.size() > 0) {
                    Utils.focusOnView(scrollView, errViewList.get(0));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return isValidData;
    }

    /**
     * Marks a dropdown invalid when its trimmed text is empty or "Select" in any case; for
     * example, "  select " fails. An invalid field gets the error background. A valid field's
     * background is left unchanged; the pick handlers reset it.
     */
    private boolean isValidSpinnerData(MaterialTextView tv) {
        boolean isValidData = true;
        String selValue = tv.getText().toString().trim();
        if (selValue.equalsIgnoreCase("Select") || selValue.length() < 1) {
            tv.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
            isValidData = false;
        }
        return isValidData;
    }

    /**
     * Marks a view invalid when its trimmed text is empty and gives it the error_style background.
     * As with dropdowns, a valid view's background is not reset here.
     */
    private boolean isValidEditTextData(View view) {
        boolean isValidData = true;
        if (view instanceof MaterialTextView) {

            MaterialTextView tv = (MaterialTextView) view;
            if (tv.getText().toString().trim().length() < 1) {
                view.setBackgroundResource(R.drawable.error_style);
                isValidData = false;
            }
        }

        if (view instanceof EditText) {

            EditText et = (EditText) view;
            if (et.getText().toString().trim().length() < 1) {
                view.setBackgroundResource(R.drawable.error_style);
                isValidData = false;
            }
        }

        return isValidData;
    }

    /**
     * After a completed pre-registration the submit area is hidden and both checkboxes are ticked.
     * The form then shows saved data without a save button until setRegistrationUpdateView shows
     * it again, with the checkbox step already met. Otherwise the submit area is shown.
     */
    private void setRegistrationData() {
        try {
            if (activity.isCompletedPreRegistration()) {
                LinearLayout layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
                layoutSubmit.setVisibility(View.GONE);
                // Pre-ticking means an update saved from this screen passes the acknowledgement
                // and terms checks without further taps.
                cbAcknowledge.setChecked(true);
                cbAcceptTerms.setChecked(true);
            }

            if (!activity.isCompletedPreRegistration()) {
                LinearLayout layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
                layoutSubmit.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs only after a completed pre-registration. It shows the submit area again for an update,
     * relabels the button "Update Data", tags it UPDATE_DATA, and hides the proforma layout.
     */
    protected void setRegistrationUpdateView() {
        if (activity != null && activity.isCompletedPreRegistration()) {
            LinearLayout layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
            layoutSubmit.setVisibility(View.VISIBLE);
            MaterialTextView tvSave = rootView.findViewById(R.id.tvSave);
            tvSave.setText("Update Data");
            tvSave.setTag("UPDATE_DATA");

            LinearLayout layoutProforma = rootView.findViewById(R.id.layoutProforma);
            layoutProforma.setVisibility(View.GONE);

        }
    }

    /**
     * Parses a module response and copies only its module list and exemption dropdown list into
     * the current data, keeping all other lists and selections. It then rebuilds both module
     * sections and the exemption rows, so ticked modules, per-group choices and added exemption
     * rows start again from the new data.
     */
    protected void setReregistrationModules(String responceData) {
        try {
            RetRegModuleGetResponse retRegModuleGetResponse = JsonObjectParser.fetchReturningRegWC(responceData);
            // moduleResponse must already be set by onCreate; if it is null this line throws, and
            // the catch leaves the old sections as they were.
            moduleResponse.setModuleList(retRegModuleGetResponse.getModuleList());
            moduleResponse.setExemptionDDlist(retRegModuleGetResponse.getExemptionDDlist());
            bindCarryingModules();
            bindNewYearModules();
            bindAddModuleExemptionRequest();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

/**
 * Stores the province and city data shared by every address row. No field is refreshed here; the
 * next province or city tap filters the new data.
 */
public void setRetRegistrationCities( String responseData){
        this.citiesModuleResponse= JsonObjectParser.fetchReturningRegCities(responseData);
}
}
