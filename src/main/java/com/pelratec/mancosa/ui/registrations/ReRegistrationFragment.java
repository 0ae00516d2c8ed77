/*
 * Runs a re-registration form inside a Fragment. It parses a student response passed in as JSON
 * arguments and shows the student's details. The student then picks a payment plan, preferred
 * intake, supporting documents and, for each module, year, semester, assessment intake and
 * teaching method. saveData validates these choices and hands the result to the hosting
 * MainRegistrationActivity. Changing the preferred intake asks the activity for that intake's
 * modules, and setReregistrationModules, a protected entry point taking module JSON, renders one
 * row per module. Dropdowns are text views that open an inline menu or GeneralListActivity, and
 * the chosen text is written into whichever view was tapped last.
 */
package com.pelratec.mancosa.ui.registrations;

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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReRegistration.get.AssessmentIntake;
import com.pelratec.mancosa.models.ReRegistration.get.DocumentDDL;
import com.pelratec.mancosa.models.ReRegistration.get.MethodOfTeachingDDL;
import com.pelratec.mancosa.models.ReRegistration.get.Module;
import com.pelratec.mancosa.models.ReRegistration.get.PaymentplanDDL;
import com.pelratec.mancosa.models.ReRegistration.get.PreferedIntakeChangeResponse;
import com.pelratec.mancosa.models.ReRegistration.get.PreferredNewIntake;
import com.pelratec.mancosa.models.ReRegistration.get.ReRegistrationGetResponse;
import com.pelratec.mancosa.models.ReRegistration.get.RegData;
import com.pelratec.mancosa.models.ReRegistration.get.SemesterDDL;
import com.pelratec.mancosa.models.ReRegistration.get.StudentInfo;
import com.pelratec.mancosa.models.ReRegistration.get.YearDDL;
import com.pelratec.mancosa.models.ReRegistration.post.HeaderDetails;
import com.pelratec.mancosa.models.ReRegistration.post.MainEntity;
import com.pelratec.mancosa.models.ReRegistration.post.ReRegistrationRequestModule;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by MainRegistrationActivity: onCreateView casts the host, and module loading,
 * media handling and submission all go through that activity.
 */
public class ReRegistrationFragment extends Fragment  {


    /**
     * Prefixes put in front of year and semester values in the dropdowns. saveData splits on
     * SPACE_STRING to strip them again, so the prefix and the value must stay separated by a
     * single space.
     */
    public static final String SEMESTER = "Semester";
    public static final String YEAR = "Year";

    private static final String ARG_JSON_DATA = "json_data";
    /**
     * Last module JSON passed to setReregistrationModules, kept so setRegistrationUpdateView can
     * rebuild the rows without another request.
     */
    private String modulesJsonObject;

    /**
     * Request id sent with module lookups from the preferred-intake watcher. It is "0" until
     * setRegistrationData copies the saved request's id in completed mode. saveData derives its
     * own copy separately.
     */
    private String registrationRequestId = "0";
    public static final String SPACE_STRING = " ";

    private Context context;
    private MainRegistrationActivity activity;
    private View rootView;
    private LinearLayout linearReregistrationModules;

    private LinearLayout linearModules;
    private ScrollView scrollView;

    /**
     * The dropdown view tapped most recently. The activity result callback writes the chosen text
     * into it, so it must be set before the list screen is launched.
     */
    MaterialTextView selectedDropdownView = null;
    CheckBox cbAcknowledge;
    CheckBox cbAcceptTerms;
    private LinearLayout layoutSubmit;
    private MaterialTextView tvSave;

    /**
     * Registered as a field initializer so the registration happens while the fragment is being
     * created, which the Activity Result API requires before the fragment starts.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {

                        // There are no request codes
                        try {
                            if (result.getData() != null) {
                                GeneralListItemModel selectedGeneralListItem = result.getData().getParcelableExtra("GeneralModel");

                                if (selectedGeneralListItem != null && selectedDropdownView != null) {
                                    // Setting the text fires any TextWatcher on the view. A pick
                                    // on the preferred intake therefore reloads the modules, and a
                                    // pick on a row's year rebuilds that row's semester list.
                                    selectedDropdownView.setText(selectedGeneralListItem.getListItemText());
                                    // A non-empty pick replaces the red error background that
                                    // isValidSpinnerData may have applied, and removes the
                                    // compound drawables.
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
    private ReRegistrationGetResponse moduleResponse;
    private PreferedIntakeChangeResponse preferedIntakeChangeResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments moduleResponse stays null; setUI checks for that before reading
        // student info.
        if (getArguments() != null) {
            try {
                // The parsed response is the source for every dropdown and for the student
                // details. If parsing throws, moduleResponse stays null.
                moduleResponse = JsonObjectParser.fetchReRegistrationGetResponse(getArguments().getString(ARG_JSON_DATA));
                // After clearing, the JSON is no longer held in the arguments; the parsed object
                // in moduleResponse is the only copy.
                getArguments().clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_reregistration, container, false);

        try {
            context = getActivity();
            // If the host is not a MainRegistrationActivity this cast throws; the exception is
            // printed and the inflated view is returned without its bindings.
            activity = (MainRegistrationActivity)getActivity();

            // setUI must run first, because it looks up layoutSubmit, the checkboxes and the
            // module containers that setRegistrationData then shows, hides or checks.
            setUI();

            setRegistrationData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Factory to use instead of the constructor: the raw response JSON travels in the arguments
     * bundle and is parsed in onCreate.
     */
    public static ReRegistrationFragment newInstance(String jsonData) {
        ReRegistrationFragment fragment = new ReRegistrationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_JSON_DATA, jsonData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switches the form into edit mode after pre-registration is complete. The UPDATE_DATA tag
     * must be set before the rows are rebuilt, because setReregistrationModules reads it to decide
     * whether the module checkboxes are clickable.
     */
    protected void setRegistrationUpdateView() {

        if(activity != null && activity.isCompletedPreRegistration()) {
            tvSave.setText("Update Data");
            tvSave.setTag("UPDATE_DATA");
            setReregistrationModules(modulesJsonObject);
            layoutSubmit.setVisibility(View.VISIBLE);
            LinearLayout layoutProforma = rootView.findViewById(R.id.layoutProforma);
            // The proforma block that setUpdateProformaView may have shown is hidden while the
            // form is editable.
            layoutProforma.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the read-only student summary from the first StudentInfo entry, then the header
     * dropdowns, the document picker, the consent checkboxes and the save button. Each summary
     * field falls back to "-" when its value is empty.
     */
    private void setUI() {
        try {
            scrollView = rootView.findViewById(R.id.scrollView);
            MaterialTextView tvRegistrationNumber = rootView.findViewById(R.id.tvRegistrationNumber);
            MaterialTextView tvCurrentIntake = rootView.findViewById(R.id.tvCurrentIntake);
            MaterialTextView tvLearningMode = rootView.findViewById(R.id.tvLearningMode);
            MaterialTextView tvMethodOfTeaching = rootView.findViewById(R.id.tvMethodOfTeaching);
            MaterialTextView tvCampus = rootView.findViewById(R.id.tvCampus);
            MaterialTextView tvYearOfProgramme = rootView.findViewById(R.id.tvYearOfProgramme);
            MaterialTextView tvCell = rootView.findViewById(R.id.tvCell);
            MaterialTextView tvEmail = rootView.findViewById(R.id.tvEmail);
            MaterialTextView tvStudentStatus = rootView.findViewById(R.id.tvStudentStatus);
            MaterialTextView tvNoOfSelectedModules = rootView.findViewById(R.id.tvNoOfSelectedModules);

            LinearLayout llCounselorComments = rootView.findViewById(R.id.llCounselorComments);
            MaterialTextView tvCounselorComments = rootView.findViewById(R.id.tvCounselorComments);

            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                try {
                    StudentInfo studentInfo = moduleResponse.getStudentInfo().get(0);

                    String fullname = "";
                    // getStdDetails yields "<registration number> - <name>\n<program name>", so
                    // the registration-number field shows all three pieces on two lines.
                    fullname += getStdDetails(studentInfo);
                    // Prefixing with "" turns a null getter result into the text "null", which is
                    // why the name and email checks below compare against that text.
                    String email = "" + studentInfo.getEmail();
                    String phone = "" + studentInfo.getPhoneNumber();
                    String intake = "" + studentInfo.getIntake();
                    String learningMode = "" + studentInfo.getLearningMode();
                    String methodOfTeaching = "" + studentInfo.getMethodOfTeaching();
                    String campusName = "" + studentInfo.getCampusName();
                    String processStatus = "" + studentInfo.getProcessStatus();
                    // Only the year is trimmed, and a null year becomes an empty string so it
                    // falls back to "-".
                    String yearOfProgram = studentInfo.getYearOfProgram() != null ? studentInfo.getYearOfProgram().trim() : "";

                    // Zero means no cap: the notice below and the checkbox limit in
                    // setReregistrationModules apply only when the backlog count is positive.
                    int allowedModules = getAllowedModulesOnReReg();

                    tvRegistrationNumber.setText("-");

                    if (!(fullname).equalsIgnoreCase("null") && fullname.length() > 0) {
                        tvRegistrationNumber.setText(fullname);
                    }

                    tvEmail.setText("-");
                    if (!(email).equalsIgnoreCase("null") && email.length() > 0) {
                        tvEmail.setText(email);
                    }
                    tvCell.setText("-");
                    if (phone != null && phone.length() > 0) {
                        tvCell.setText(phone);
                    }
                    tvCurrentIntake.setText("-");
                    if (intake != null && intake.length() > 0) {
                        tvCurrentIntake.setText(intake);
                    }
                    tvLearningMode.setText("-");
                    if (learningMode != null && learningMode.length() > 0) {
                        tvLearningMode.setText(learningMode);
                    }
                    tvMethodOfTeaching.setText("-");
                    if (methodOfTeaching != null && methodOfTeaching.length() > 0) {
                        tvMethodOfTeaching.setText(methodOfTeaching);
                    }

                    tvYearOfProgramme.setText("-");
                    if (yearOfProgram != null && yearOfProgram.length() > 0) {
                        tvYearOfProgramme.setText(yearOfProgram);
                    }
                    tvCampus.setText("-");
                    if (campusName != null && campusName.length() > 0) {
                        tvCampus.setText(campusName);
                    }
                    tvStudentStatus.setText("-");
                    if (processStatus != null && processStatus.length() > 0) {
                        tvStudentStatus.setText(processStatus);
                    }
                    if (allowedModules > 0) {
                        // Example: a backlog value of "2" gives "You can't select more than 2
                        // module(s) during this re-registration."
                        String info = "You can't select more than " + allowedModules + " module(s) during this re-registration.";
                        tvNoOfSelectedModules.setText(info);
                        tvNoOfSelectedModules.setVisibility(View.VISIBLE);
                    }

                    // Counselor comments appear only for a completed pre-registration whose
                    // allow-edit flag is "Y" in any case. The comment text is set only when
                    // Utils.isNull reports it as present.
                    if (activity.isCompletedPreRegistration()) {
                        if ("Y".equalsIgnoreCase(studentInfo.getAllowEditTheRequestByStudent())) {
                            llCounselorComments.setVisibility(View.VISIBLE);
                            if(!Utils.isNull(studentInfo.getRecruiterCommentsOnRequest())) {
                                tvCounselorComments.setText(studentInfo.getRecruiterCommentsOnRequest());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            linearReregistrationModules = rootView.findViewById(R.id.linearReregistrationModules);
            linearModules = rootView.findViewById(R.id.linearModules);

            // Runs after linearModules is looked up, since preselecting a preferred intake
            // immediately fires a watcher that clears linearModules.
            bindPreferredIntakes();
            bindPaymentOptions();

            bindDocumentDetails();

            cbAcknowledge = rootView.findViewById(R.id.cbAcknowledge);
            cbAcceptTerms = rootView.findViewById(R.id.cbAcceptTerms);


            tvSave = rootView.findViewById(R.id.tvSave);
            layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
            // Submit starts hidden; setRegistrationData and setReregistrationModules decide when
            // to show it.
            layoutSubmit.setVisibility(View.GONE);
            // SAVE_DATA marks new-submission mode; setRegistrationUpdateView swaps it for
            // UPDATE_DATA.
            tvSave.setTag("SAVE_DATA");
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The button is disabled before saving and re-enabled two seconds later. A
                        // second tap within that window is ignored, even when saveData returned
                        // early with a validation message.
                        tvSave.setEnabled(false);
                        saveData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postDelayEnableView(tvSave);
                }
            });

            MaterialTextView tvAcceptTerms = rootView.findViewById(R.id.tvAcceptTerms);
            activity.setTermsAndConditions("Re-Registration", tvAcceptTerms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the two-line header text. The name is lower-cased and then its first letter
     * upper-cased: "ABC DEF" becomes "abc def", then "Abc def". A missing name or number leaves
     * that part empty, for example " - Abc def".
     */
    private String getStdDetails(StudentInfo studentInfo) {

        String details = "";

        try {
            String fullname = "";
            if(studentInfo.getFullName() != null && studentInfo.getFullName().trim().length() > 0) {
                fullname = studentInfo.getFullName().trim().toLowerCase();
                // replaceFirst swaps the first occurrence of the first character, which for an
                // ordinary letter is the character at index 0 itself, so only the leading letter
                // changes.
                fullname = fullname.replaceFirst(Character.toString(fullname.charAt(0)), Character.toString(Character.toUpperCase(fullname.charAt(0))));
            }

            String regNumber = "";
            if(studentInfo.getRegistrationNumber() != null && studentInfo.getRegistrationNumber().trim().length() > 0) {
                regNumber = studentInfo.getRegistrationNumber();
            }
            details += regNumber + " - " + fullname + "\n";
            details += studentInfo.getProgramName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * Re-enables the view after 2000 ms; nothing is scheduled if the view is already enabled. new
     * Handler() binds to the calling thread's looper, here the main thread of a click.
     */
    private void postDelayEnableView(final View view) {
        if(!view.isEnabled()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    view.setEnabled(true);
                }
            }, 2000);
        }
    }

    /**
     * Fills the preferred-intake dropdown, watches it for changes and preselects the student's
     * next intake. The watcher is attached before the preselection, so setting the text there
     * already triggers the first module request.
     */
    private void bindPreferredIntakes() {

        try {
            MaterialTextView tvPreferredNewIntake = rootView.findViewById(R.id.tvPreferredNewIntake);

            if (moduleResponse.getPreferredNewIntake() != null) {
                List<PreferredNewIntake> preferredNewIntakeList = moduleResponse.getPreferredNewIntake();
                ArrayList<GeneralListItemModel> preferredNewIntakeArray = new ArrayList<>();
                for (int i = 0; i < preferredNewIntakeList.size(); i++) {
                    // Item ids are list positions, not intake ids; getPreferredNewIntake maps a
                    // selection back by its display text.
                    preferredNewIntakeArray.add(new GeneralListItemModel(i, preferredNewIntakeList.get(i).getIntake()));
                }
                setDropdownOnClickListener("PreferredNewIntake", tvPreferredNewIntake, preferredNewIntakeArray, false, false);
            }

            tvPreferredNewIntake.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    try {
                        linearModules.removeAllViews();
                        PreferredNewIntake intake = getPreferredNewIntake();
                        String preferredIntakeId = "";
                        if (intake != null) {
                            preferredIntakeId = intake.getIntakeId();
                        }
                        // Passes the field registrationRequestId. In completed mode,
                        // setRegistrationData must therefore store the saved id before it sets
                        // this view's text.
                        activity.getReRegistrationModules(preferredIntakeId,registrationRequestId,moduleResponse.getStudentInfo().get(0).getRegistrationId());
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

            if(moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                StudentInfo studentInfo = moduleResponse.getStudentInfo().get(0);
                String intakeId = studentInfo.getNextIntakeId();

                // When the next intake id matches an entry, the dropdown is filled and locked.
                // Setting the text fires the watcher above and loads that intake's modules.
                if (intakeId.length() > 0) {
                    for (PreferredNewIntake preferredNewIntake : moduleResponse.getPreferredNewIntake()) {
                        if (preferredNewIntake.getIntakeId().equalsIgnoreCase(intakeId)) {
                            tvPreferredNewIntake.setText(preferredNewIntake.getIntake());
                            setEnabled(tvPreferredNewIntake, false);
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
     * Maps the displayed intake text back to its model with a case-insensitive match. The first
     * match wins, and null means nothing matches, for example an empty field.
     */
    private PreferredNewIntake getPreferredNewIntake() {
        try {
            MaterialTextView tvPreferredNewIntake = rootView.findViewById(R.id.tvPreferredNewIntake);
            String selectedIntake = tvPreferredNewIntake.getText().toString();
            if (moduleResponse.getPreferredNewIntake() != null) {
                List<PreferredNewIntake> preferredNewIntakeList = moduleResponse.getPreferredNewIntake();
                for (int i = 0; i < preferredNewIntakeList.size(); i++) {
                    if (selectedIntake.equalsIgnoreCase(preferredNewIntakeList.get(i).getIntake())) {
                        PreferredNewIntake model = preferredNewIntakeList.get(i);

                        return model;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes isSortData true to the list screen. No plan is preselected here; setRegistrationData
     * does that in completed mode.
     */
    private void bindPaymentOptions() {
        try {

            MaterialTextView tvPaymentPlan = rootView.findViewById(R.id.tvPaymentPlan);
            if (moduleResponse.getPaymentplanDDL() != null) {
                List<PaymentplanDDL> paymentPlans = moduleResponse.getPaymentplanDDL();
                ArrayList<GeneralListItemModel> paymentPlanArray = new ArrayList<>();
                for (int i = 0; i < paymentPlans.size(); i++) {
                    paymentPlanArray.add(new GeneralListItemModel(i, paymentPlans.get(i).getPaymentPlan()));
                }
                setDropdownOnClickListener("PaymentPlan", tvPaymentPlan, paymentPlanArray, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same text-to-model lookup as getPreferredNewIntake, for the payment plan.
     */
    private PaymentplanDDL getPaymentOptions() {
        try {
            MaterialTextView tvPaymentPlan = rootView.findViewById(R.id.tvPaymentPlan);
            String selectedPaymentOption = tvPaymentPlan.getText().toString();
            if (moduleResponse.getPaymentplanDDL() != null) {
                List<PaymentplanDDL> paymentPlans = moduleResponse.getPaymentplanDDL();
                for (int i = 0; i < paymentPlans.size(); i++) {
                    if (selectedPaymentOption.equalsIgnoreCase(paymentPlans.get(i).getPaymentPlan())) {
                        PaymentplanDDL model = paymentPlans.get(i);
                        return model;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Checks the two header dropdowns and shows one toast. The payment message wins, and the
     * intake message is used only when the payment plan is valid. Both invalid fields get the
     * error background, and the scroll view moves to the first one added.
     */
    private boolean isValidData() {

        ArrayList<View> arrayListToFocus = new ArrayList<>();

        MaterialTextView tvPaymentPlan = rootView.findViewById(R.id.tvPaymentPlan);
        MaterialTextView tvPreferredNewIntake = rootView.findViewById(R.id.tvPreferredNewIntake);

        boolean isTrue = true;
        String msg = "";

        try {
            if (isValidSpinnerData(tvPaymentPlan) == false) {
                msg = "Please select Payment Option..";
                arrayListToFocus.add(tvPaymentPlan);
                isTrue = false;
            }
            if (isValidSpinnerData(tvPreferredNewIntake) == false) {
                if (isTrue) {
                    msg = "Please select Preferred New Intake..";
                }
                arrayListToFocus.add(tvPreferredNewIntake);
                isTrue = false;
            }

            if (!isTrue) {
                MainApplication.showShortToast(context, msg);
                if (arrayListToFocus.size() > 0) {
                    Utils.focusOnView(scrollView, arrayListToFocus.get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTrue;
    }


    /**
     * Renders one row per module from an intake's module JSON and caches that JSON for
     * re-rendering. In new-request mode every row starts unchecked and clickable. In completed
     * mode a row is checked only when a saved module has the same id, and it is clickable only in
     * UPDATE_DATA mode with the allow-edit flag set.
     */
    protected void setReregistrationModules(String jsonData) {
        modulesJsonObject = jsonData;
        // Rows from the previous intake are removed first, so the cap check and saveData see only
        // the current intake's modules.
        linearModules.removeAllViews();

        layoutSubmit.setVisibility(View.GONE);

        // Outside completed mode, the submit area and the module sections are shown even when the
        // list turns out to be empty.
        if(!activity.isCompletedPreRegistration()){
            layoutSubmit.setVisibility(View.VISIBLE);
            linearModules.setVisibility(View.VISIBLE);
            linearReregistrationModules.setVisibility(View.VISIBLE);
        }

        // Stored in a field because bindAssessmentIntake, getNewAssessmentIntake and saveData read
        // this response's assessment intakes and module metadata.
        preferedIntakeChangeResponse = JsonObjectParser.fetchPreferedIntakeChangeResponse(jsonData);

        if (preferedIntakeChangeResponse.getModulelist() != null && preferedIntakeChangeResponse.getModulelist().size() > 0) {
            List<Module> modulelist = preferedIntakeChangeResponse.getModulelist();
            if (modulelist != null && modulelist.size() > 0) {
                linearReregistrationModules.setVisibility(View.VISIBLE);
                linearModules.setVisibility(View.VISIBLE);

                if(!activity.isCompletedPreRegistration()) {
                    layoutSubmit.setVisibility(View.VISIBLE);
                }
                // Captured once and used by every row's checkbox listener; zero disables the cap.
                int allowedModules = getAllowedModulesOnReReg();

                for (int i = 0; i < modulelist.size(); i++) {
                    try {
                        View view = getLayoutInflater().inflate(R.layout.activity_reregistration_modules, null);
                        // The tag marks module rows so that the cap check and saveData can find
                        // them among linearModules' children.
                        view.setTag("TAG_SELECTED_MODULE");

                        final MaterialTextView tvYear = view.findViewById(R.id.tvYear);
                        final MaterialTextView tvSemester = view.findViewById(R.id.tvSemester);
                        final MaterialTextView tvModule = view.findViewById(R.id.tvModule);
                        final MaterialTextView tvAssessmentIntake = view.findViewById(R.id.tvAssessmentIntake);
                        final CheckBox cbReregSelectedModule = view.findViewById(R.id.cbReregSelectedModule);

                        // Defaults for a new request; the completed-mode branch below overrides
                        // them.
                        boolean isSelected = true;
                        boolean isEnabled = true;

                        Module module = modulelist.get(i);
                        final String module_id = module.getModuleid();
                        final String moduleName = module.getModulename();

                        String currentYear = module.getYearofprogram();
                        String currentSemester = module.getSemester();
                        String currentIntakeId = module.getAssessmentIntakeId();

                        // "Year " plus the value matches the entries bindYears builds from
                        // YearDDL; for example, year "2" gives "Year 2".
                        String currentYearDetails = "Year " + module.getYearofprogram();
                        String currentSemesterDetails = "Semester " + module.getSemester();
                        String currentMethodTeachingId = module.getMethodOfTeachingId();
                        String newIntakeId = module.getNewIntakeId();

                        try {
                            if (activity.isCompletedPreRegistration()) {

                                boolean isEnabledFlag = false;

                                try {
                                    String allowEdit = moduleResponse.getStudentInfo().get(0).getAllowEditTheRequestByStudent();
                                    if (!Utils.isaNull(allowEdit)) {
                                        // Editing is allowed only after setRegistrationUpdateView
                                        // has set the UPDATE_DATA tag and the allow-edit flag is
                                        // "y" in any case. Any failure here leaves the checkbox
                                        // unclickable.
                                        if (tvSave.getTag().equals("UPDATE_DATA") && allowEdit.equalsIgnoreCase("y")) {
                                            isEnabledFlag = true;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                isEnabled = isEnabledFlag;

                                // the last saved entry of this module supplies the preselected values
                                Module savedModule = null;
                                for (Module moduleDetails : moduleResponse.getModulelist()) {
                                    if (moduleDetails.getModuleid().equalsIgnoreCase(module_id)) {
                                        savedModule = moduleDetails;
                                    }
                                }

                                if (savedModule != null) {
                                    currentYear = savedModule.getYearofprogram();
                                    currentSemester = savedModule.getSemester();
                                    currentIntakeId = savedModule.getAssessmentIntakeId();

                                    currentYearDetails = YEAR + SPACE_STRING + savedModule.getYearofprogram();
                                    currentSemesterDetails = SEMESTER + SPACE_STRING + savedModule.getSemester();
                                    currentMethodTeachingId = savedModule.getMethodOfTeachingId();
                                    // For saved modules, the assessment-intake preselection uses
                                    // the saved assessment intake id instead of the module's new
                                    // intake id.
                                    newIntakeId = savedModule.getAssessmentIntakeId();
                                } else {
                                    isSelected = false;
                                }
                            } else {
                                // Not completed: nothing is preselected, so the student ticks each
                                // module.
                                isSelected = false;
                            }
                        } catch (Exception e) {
                            isSelected = false;
                            e.printStackTrace();
                        }


                        // The module id is kept on the view tag so saveData can recover it without
                        // the Module object.
                        tvModule.setTag(R.id.moduleId, module_id);
                        tvModule.setText(moduleName);

                        String assessmentIntake = "";
                        // Shows the current assessment intake by looking its id up among the
                        // preferred intakes. If several match, the last one wins; with no match
                        // the field stays empty.
                        if (moduleResponse.getPreferredNewIntake() != null) {
                            List<PreferredNewIntake> preferredNewIntakeList = moduleResponse.getPreferredNewIntake();
                            for (int intakePos = 0; intakePos < preferredNewIntakeList.size(); intakePos++) {
                                if (currentIntakeId.equalsIgnoreCase(preferredNewIntakeList.get(intakePos).getIntakeId())) {
                                    assessmentIntake = preferredNewIntakeList.get(intakePos).getIntake();
                                }
                            }
                        }

                        tvYear.setText(currentYear);
                        tvSemester.setText(currentSemester);

                        tvAssessmentIntake.setText(assessmentIntake);

                        // The initial state is set before the listener is attached, so preselected
                        // rows do not go through the cap check.
                        cbReregSelectedModule.setChecked(isSelected);
                        // setClickable(false) blocks only taps; the programmatic setChecked in the
                        // listener still changes the state.
                        cbReregSelectedModule.setClickable(isEnabled);

                        cbReregSelectedModule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Counts the checked rows, including this one. Example: with a cap
                                // of 2 and two rows already ticked, ticking a third gives a count
                                // of 3, so it is unticked and a toast is shown. Unticking
                                // re-enters this listener with isChecked false, which does
                                // nothing.
                                if (isChecked && allowedModules > 0) {
                                    int allowedCount = 0;
                                    for (int index = 0; index < linearModules.getChildCount(); ++index) {
                                        View nextChild = linearModules.getChildAt(index);
                                        if (("" + nextChild.getTag()).equals("TAG_SELECTED_MODULE")) {
                                            CheckBox cbReregSelectedModule = nextChild.findViewById(R.id.cbReregSelectedModule);
                                            if (cbReregSelectedModule.isChecked()) {
                                                allowedCount++;
                                            }
                                        }
                                    }
                                    if (allowedCount > allowedModules) {
                                        cbReregSelectedModule.setChecked(false);
                                        MainApplication.showShortToast(context, allowedModules + " module(s) only allowed..");
                                    }
                                }
                            }
                        });


                        // bindYears sets the year text, whose watcher calls bindSemesters.
                        // bindSemesters is then also called directly, so the semester list is
                        // still built when YearDDL is absent and no watcher was added.
                        bindYears(view, currentYearDetails, currentSemesterDetails);

                        bindSemesters(view, currentSemesterDetails);

                        // Assessment intakes come from the per-intake response, while years,
                        // semesters and teaching methods come from the initial response.
                        bindAssessmentIntake(view, newIntakeId);

                        bindMethodOfTeaching(view, currentMethodTeachingId);


                        linearModules.addView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Reads the module cap from the first student's year-one backlog value via NumberUtil, with 0
     * as the fallback. The result is also 0 when no student info exists.
     */
    private int getAllowedModulesOnReReg() {
        int allowedModules = 0;
        try {
            if(moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                allowedModules = NumberUtil.convertToint(moduleResponse.getStudentInfo().get(0).getYearOneBacklogs(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allowedModules;
    }

    /**
     * Fills a row's year dropdown from YearDDL and installs a watcher that rebuilds the semester
     * list when the year changes. It then sets the given year and locks the field. The text is set
     * even when it is not one of the listed years.
     */
    private void bindYears(View view, String currentYear, String selectedNewSem) {

        try {
            MaterialTextView tvNewYear = view.findViewById(R.id.tvNewYear);

            if (moduleResponse.getYearDDL() != null) {
                List<YearDDL> yearDDLList = moduleResponse.getYearDDL();
                ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();
                for (int i = 0; i < yearDDLList.size(); i++) {
                    String year = YEAR + SPACE_STRING + yearDDLList.get(i).getCurrentYearOfProgram().trim();
                    arrayList.add(new GeneralListItemModel(i, year));
                }

                setDropdownOnClickListener("NewYear", tvNewYear, arrayList, true, false);

                tvNewYear.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // selectedNewSem is the value this row was built with, so any later year
                        // change still tries to preselect that original semester.
                        bindSemesters(view, selectedNewSem);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                tvNewYear.setText(currentYear);
                // The year field is locked whenever YearDDL is present, so its dropdown cannot be
                // opened.
                setEnabled(tvNewYear, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the semester list for the row's displayed year. Example: with year text "Year 2" and
     * entries (semester 1, year 2) and (semester 1, year 1), only the first adds "Semester 1". An
     * empty year text lists every semester.
     */
    private void bindSemesters(View view, String selectedNewSem) {

        try {
            MaterialTextView tvNewYear = view.findViewById(R.id.tvNewYear);
            MaterialTextView tvNewSemester = view.findViewById(R.id.tvNewSemester);

            // Without SemesterDDL, the row's semester field gets no click handler.
            if (moduleResponse.getSemesterDDL() != null) {

                String selectedItem = tvNewYear.getText().toString();

                List<SemesterDDL> semesterDDLList = moduleResponse.getSemesterDDL();
                ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();
                for (int i = 0; i < semesterDDLList.size(); i++) {
                    String semester = SEMESTER + SPACE_STRING + semesterDDLList.get(i).getSemester().trim();
                    String year = YEAR + SPACE_STRING + semesterDDLList.get(i).getCurrentYearOfProgram().trim();

                    if(selectedItem.equals("")) {
                        arrayList.add(new GeneralListItemModel(i, semester));
                    }
                    else {
                        if(year.equals(selectedItem)) {
                            arrayList.add(new GeneralListItemModel(i, semester));
                        }
                    }
                }

                setDropdownOnClickListener("NewSemister", tvNewSemester, arrayList, true, false);

                // If selectedNewSem names a semester from SemesterDDL (case-insensitive,
                // untrimmed), that semester is set and the field is locked. Otherwise the field
                // keeps its text and stays clickable.
                for (SemesterDDL semesterDDL : moduleResponse.getSemesterDDL()) {
                    String semester = SEMESTER + SPACE_STRING + semesterDDL.getSemester();
                    if (semester.equalsIgnoreCase(selectedNewSem)) {
                        tvNewSemester.setText(selectedNewSem);
                        setEnabled(tvNewSemester, false);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disabled views are dimmed to 70% opacity rather than hidden; enabling restores full opacity.
     */
    private void setEnabled(MaterialTextView view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(1);
        if (!enabled) {
            view.setAlpha(0.7f);
        }
    }

    /**
     * True whenever the key exists, including keys whose value is JSON null.
     */
    public static boolean isContainsKey(JSONObject jsonObject, String key) {
        return jsonObject.has(key);
    }
    /**
     * Returns the trimmed value, or an empty string when the stored value reads "null" in any
     * case. org.json's getString throws JSONException when the key is absent, and this method
     * passes that to its caller.
     */
    public static String getString(String key, JSONObject jsonObject) throws JSONException {
        String value = "";
        if (!jsonObject.getString(key).equalsIgnoreCase("null")) {
            value += jsonObject.getString(key);
            value = value.trim();
        }
        return value;
    }

    /**
     * Fills a row's assessment-intake dropdown from the current per-intake response, unsorted.
     * When the given id matches an entry, that intake's name is set and the field is locked; with
     * no match, nothing is preselected.
     */
    private void bindAssessmentIntake(View view, String assessmentIntake) {
        try {

            MaterialTextView tvNewAssessmentIntake = view.findViewById(R.id.tvNewAssessmentIntake);
            if (preferedIntakeChangeResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> assessmentIntakeList = preferedIntakeChangeResponse.getAssessmentIntake();
                ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();
                for (int i = 0; i < assessmentIntakeList.size(); i++) {
                    arrayList.add(new GeneralListItemModel(i, assessmentIntakeList.get(i).getIntake()));
                }
                setDropdownOnClickListener("NewAssessmentIntake", tvNewAssessmentIntake, arrayList, false, false);

                for (AssessmentIntake assessmentIntakeDetails : preferedIntakeChangeResponse.getAssessmentIntake()) {
                    String intakeId = assessmentIntakeDetails.getIntakeId();
                    if (intakeId.equalsIgnoreCase(assessmentIntake)) {
                        tvNewAssessmentIntake.setText(assessmentIntakeDetails.getIntake());
                        setEnabled(tvNewAssessmentIntake, false);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads back the row's chosen assessment intake by display text. It returns null when the text
     * matches no entry, and saveData's concatenation then sends newIntakeId as the text "null".
     */
    private AssessmentIntake getNewAssessmentIntake(View view) {
        try {
            MaterialTextView tvNewAssessmentIntake = view.findViewById(R.id.tvNewAssessmentIntake);

            String selectedIntake = tvNewAssessmentIntake.getText().toString();
            if (preferedIntakeChangeResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> assessmentIntakeList = preferedIntakeChangeResponse.getAssessmentIntake();
                for (int i = 0; i < assessmentIntakeList.size(); i++) {
                    if (selectedIntake.equalsIgnoreCase(assessmentIntakeList.get(i).getIntake())) {
                        AssessmentIntake model = assessmentIntakeList.get(i);

                        return model;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Preselects the teaching method by id but leaves the field editable, while the row's other
     * fields are locked once their preselection matches.
     */
    private void bindMethodOfTeaching(View view, String methodOfTeaching) {
        try {

            MaterialTextView tvMethodOfTeaching = view.findViewById(R.id.tvMethodOfTeaching);
            if (moduleResponse.getMethodOfTeachingDDL() != null) {
                List<MethodOfTeachingDDL> methodOfTeachingDDLList = moduleResponse.getMethodOfTeachingDDL();
                ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();
                for (int i = 0; i < methodOfTeachingDDLList.size(); i++) {
                    arrayList.add(new GeneralListItemModel(i, methodOfTeachingDDLList.get(i).getMethodOfTeaching()));
                }
                setDropdownOnClickListener("MethodOfTeaching", tvMethodOfTeaching, arrayList, true, false);

                for (MethodOfTeachingDDL methodOfTeachingDDL : moduleResponse.getMethodOfTeachingDDL()) {
                    if (methodOfTeachingDDL.getMethodOfTeachingId().equalsIgnoreCase(methodOfTeaching)) {
                        tvMethodOfTeaching.setText(methodOfTeachingDDL.getMethodOfTeaching());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the row's displayed method text back to its model; the first case-insensitive match
     * wins.
     */
    private MethodOfTeachingDDL getMethodOfTeaching(View view) {
        try {
            MaterialTextView tvMethodOfTeaching = view.findViewById(R.id.tvMethodOfTeaching);
            String selectedPaymentOption = tvMethodOfTeaching.getText().toString();
            if (moduleResponse.getMethodOfTeachingDDL() != null) {
                List<MethodOfTeachingDDL> methodOfTeachingList = moduleResponse.getMethodOfTeachingDDL();
                for (int i = 0; i < methodOfTeachingList.size(); i++) {
                    if (selectedPaymentOption.equalsIgnoreCase(methodOfTeachingList.get(i).getMethodOfTeaching())) {
                        MethodOfTeachingDDL model = methodOfTeachingList.get(i);

                        return model;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets up the document-type spinner and the upload button. Choosing a type that already has
     * media in the activity shows a notice dialog; Cancel resets the spinner to the placeholder,
     * and OK keeps the choice.
     */
    private void bindDocumentDetails() {

        try {
            AppCompatSpinner spDocumentType = rootView.findViewById(R.id.spDocumentType);
            ImageView ivImageDocument = rootView.findViewById(R.id.ivImageDocument);

            // The placeholder is added first, so position 0 holds it and DocumentDDL entries
            // follow in order.
            ArrayList<String> documentTypeDropDown = new ArrayList<>();
            documentTypeDropDown.add("Select Document Type");
            if (moduleResponse.getDocumentDDL() != null) {
                for (int i = 0; i < moduleResponse.getDocumentDDL().size(); i++) {
                    documentTypeDropDown.add(moduleResponse.getDocumentDDL().get(i).getUploadDocumentType());
                }
                ArrayAdapter<String> arrayAdapter0 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, documentTypeDropDown);
                arrayAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spDocumentType.setAdapter(arrayAdapter0);
                spDocumentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        try {
                            // The placeholder matches no DocumentDDL entry, so its id stays empty
                            // and the handler returns before checking the media.
                            String selectedDocumentName = adapterView.getItemAtPosition(i).toString();
                            String documentTypeId = "";
                            for (int j = 0; j < moduleResponse.getDocumentDDL().size(); j++) {
                                if (moduleResponse.getDocumentDDL().get(j).getUploadDocumentType().equalsIgnoreCase(selectedDocumentName)) {
                                    documentTypeId = moduleResponse.getDocumentDDL().get(j).getUploadDocumentTypeId();
                                }
                            }
                            if (documentTypeId.trim().length() < 1) {
                                return;
                            }
                            // The activity's media map holds the documents already attached; each
                            // entry with this type id opens the notice.
                            SimpleArrayMap<String, SpecialRequestMediaModel> allDocuments = activity.getMedia();
                            for (int k = 0; k < allDocuments.size(); k++) {
                                SpecialRequestMediaModel doc = allDocuments.valueAt(k);
                                if (doc.getDocumentTypeId().equalsIgnoreCase(documentTypeId)) {
                                    final Dialog alertDialog = new Dialog(context);

                                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                    Rect displayRectangle = new Rect();
                                    Window window = getActivity().getWindow();
                                    window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

                                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View viewDialog = inflater.inflate(R.layout.pre_registration_document_conformation, null);
                                    // The dialog is 85% as wide as the visible window frame, for
                                    // example 918 px on a 1080 px frame.
                                    viewDialog.setMinimumWidth((int) (displayRectangle.width() * 0.85f));

                                    alertDialog.setContentView(viewDialog);
                                    // Not cancelable, so it closes only through one of its two
                                    // buttons.
                                    alertDialog.setCancelable(false);
                                    try {
                                        if (alertDialog.getWindow() != null)
                                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The shared confirmation layout is reused: its student image
                                    // is hidden and its text replaced with the already-uploaded
                                    // notice.
                                    ImageView imgStudent = (ImageView) alertDialog.findViewById(R.id.imgStudent);
                                    imgStudent.setVisibility(View.GONE);

                                    MaterialTextView tvUploadDocument = (MaterialTextView) alertDialog.findViewById(R.id.tvUploadDocument);
                                    tvUploadDocument.setText(R.string.document_already_existed);

                                    MaterialButton btnCancel = alertDialog.findViewById(R.id.btnCancel);
                                    MaterialButton btnSend = alertDialog.findViewById(R.id.btnSend);

                                    btnSend.setText("OK");
                                    btnCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            spDocumentType.setSelection(0);
                                            alertDialog.dismiss();
                                        }
                                    });
                                    btnSend.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alertDialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }

            ivImageDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String documentTypeId = "";
                        // Looks up the id for the spinner's current text. The placeholder has no
                        // id, so the user is asked to choose a type first.
                        String selectedDocumentName = spDocumentType.getSelectedItem().toString();
                        for (int j = 0; j < moduleResponse.getDocumentDDL().size(); j++) {
                            if (moduleResponse.getDocumentDDL().get(j).getUploadDocumentType().equalsIgnoreCase(selectedDocumentName)) {
                                documentTypeId = moduleResponse.getDocumentDDL().get(j).getUploadDocumentTypeId();
                            }
                        }
                        if (documentTypeId.trim().length() < 1) {
                            MainApplication.showShortToast(context, "Please select document type..");
                            return;
                        }
                        // The activity performs the pick and upload, tagged "ReReg", and also
                        // receives the image view.
                        activity.selectAndUploadAttachment(ivImageDocument, selectedDocumentName, documentTypeId, "ReReg");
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
     * Collects the header choices and every ticked module row into a MainEntity and sends it as
     * JSON through the activity. Validation runs in stages: header dropdowns, per-row dropdowns,
     * at least one ticked module, then both consent checkboxes. Any failure shows a message and
     * returns without sending.
     */
    private void saveData() {

        // This local id comes from the first RegData entry and shadows the field of the same name.
        String registrationRequestId = "0";
        try {
            // Covers null, the text "null" and empty. An empty list makes get(0) throw, which is
            // caught and leaves "0".
            if (moduleResponse.getRegDataList() != null && moduleResponse.getRegDataList().get(0).getRegistrationRequestId() != null && !moduleResponse.getRegDataList().get(0).getRegistrationRequestId().equalsIgnoreCase("null") && !moduleResponse.getRegDataList().get(0).getRegistrationRequestId().equals("")) {
                registrationRequestId = moduleResponse.getRegDataList().get(0).getRegistrationRequestId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ArrayList<ReRegistrationRequestModule> arrayList = new ArrayList<>();

            String registrationNumber = "" + moduleResponse.getStudentInfo().get(0).getRegistrationNumber();
            String registrationId = "" + moduleResponse.getStudentInfo().get(0).getRegistrationId();

            // Plan and intake ids are resolved by display text before validation; an unmatched
            // text leaves them empty.
            String paymentPlanId = "";
            PaymentplanDDL paymentPlan = getPaymentOptions();
            if (paymentPlan != null) {
                paymentPlanId = paymentPlan.getPaymentPlanId();
            }

            String intakeId = "";
            PreferredNewIntake preferredNewIntake = getPreferredNewIntake();
            if (preferredNewIntake != null) {
                intakeId = preferredNewIntake.getIntakeId();
            }

            if (!isValidData()) {
                return;
            }

            boolean isValid = true;
            ArrayList<View> arrayListToFocus = new ArrayList<>();

            // isValid and arrayListToFocus accumulate across rows, so the focus target is the
            // first missing field of the first incomplete row.
            for (int i = 0; i < linearModules.getChildCount(); ++i) {
                View nextChild = linearModules.getChildAt(i);
                if (("" + nextChild.getTag()).equals("TAG_SELECTED_MODULE")) {
                    MaterialTextView tvModule = nextChild.findViewById(R.id.tvModule);
                    MaterialTextView tvComment = nextChild.findViewById(R.id.tvComment);
                    CheckBox cbReregSelectedModule = nextChild.findViewById(R.id.cbReregSelectedModule);
                    MaterialTextView tvNewYear = nextChild.findViewById(R.id.tvNewYear);
                    MaterialTextView tvNewSemester = nextChild.findViewById(R.id.tvNewSemester);
                    MaterialTextView tvNewAssessmentIntake = nextChild.findViewById(R.id.tvNewAssessmentIntake);
                    MaterialTextView tvMethodOfTeaching = nextChild.findViewById(R.id.tvMethodOfTeaching);

                    if (cbReregSelectedModule.isChecked()) {

                        // The id that setReregistrationModules stored on tvModule's tag.
                        String moduleId = "" + tvModule.getTag(R.id.moduleId);

                        String currentIntakeId = "";
                        String moduleType = "";
                        String currentIntakeProgramId = "";
                        String newIntakeId = null;
                        String learningModeId = "";
                        String moduleName = "";
                        String newDropdownSelection = "";
                        String newSecondDropdownSelection = "";

                        // Intake, program, learning mode and module type come from the first
                        // module with this id in the per-intake response. currentIntakeId1 is
                        // preferred, and currentIntakeId is used when Utils.isaNull reports it
                        // missing.
                        for (int j = 0; j < preferedIntakeChangeResponse.getModulelist().size(); j++) {
                            Module prefferedIntakeModule;
                            prefferedIntakeModule = preferedIntakeChangeResponse.getModulelist().get(j);
                            if (prefferedIntakeModule.getModuleid().equalsIgnoreCase(moduleId)) {

                                currentIntakeId = prefferedIntakeModule.getCurrentIntakeId1();
                                if (Utils.isaNull(currentIntakeId)) {
                                    currentIntakeId = prefferedIntakeModule.getCurrentIntakeId();
                                }
                                currentIntakeProgramId = prefferedIntakeModule.getIntakeProgramId();
                                learningModeId = prefferedIntakeModule.getLearningModeId();
                                moduleType = prefferedIntakeModule.getModuleType();
                                moduleName = prefferedIntakeModule.getModulename();
                                break;
                            }
                        }

                        tvNewAssessmentIntake.getText().toString();
                        newDropdownSelection = tvNewYear.getText().toString();
                        newSecondDropdownSelection = tvNewSemester.getText().toString();
                        tvMethodOfTeaching.getText().toString();

                        ArrayList<String> arrayListMissingText = new ArrayList<>();

                        if (isValidSpinnerData(tvNewYear) == false) {
                            isValid = false;
                            arrayListToFocus.add(tvNewYear);
                            arrayListMissingText.add("New Year");
                        }

                        if (isValidSpinnerData(tvNewSemester) == false) {
                            isValid = false;
                            arrayListToFocus.add(tvNewSemester);
                            arrayListMissingText.add("New Semester");
                        }

                        if (isValidSpinnerData(tvNewAssessmentIntake) == false) {
                            isValid = false;
                            arrayListToFocus.add(tvNewAssessmentIntake);
                            arrayListMissingText.add("New Assessment Intake");
                        }

                        if (isValidSpinnerData(tvMethodOfTeaching) == false) {
                            isValid = false;
                            arrayListToFocus.add(tvMethodOfTeaching);
                            arrayListMissingText.add("Method Of Teaching");
                        }

                        // The inline comment is cleared for every ticked row, so a corrected row
                        // loses its old message.
                        tvComment.setText("");
                        tvComment.setVisibility(View.GONE);

                        if (arrayListMissingText.size() > 0) {

                            tvComment.setVisibility(View.VISIBLE);
                            try {
                                // Builds an English list. Missing New Year, New Semester and
                                // Method Of Teaching give "*Please select New Year, New Semester
                                // and Method Of Teaching"; a single missing item gives "*Please
                                // select New Year".
                                String comment = "*Please select";
                                for (int k = 0; k < arrayListMissingText.size(); k++) {
                                    if (k > 0) {
                                        if (k == arrayListMissingText.size() - 1) {
                                            comment += " and";
                                        } else {
                                            comment += ",";
                                        }
                                    }
                                    comment += (" " + arrayListMissingText.get(k));
                                }
                                tvComment.setText(comment);

                                // The toast appears only for the first incomplete row, because
                                // focus entries accumulate across rows. Example: row one missing
                                // two fields gives 2 == 2 and a toast; row two then missing one
                                // gives 3 != 1 and no toast.
                                if (arrayListToFocus.size() == arrayListMissingText.size()) {
                                    MainApplication.showShortToast(context, moduleName + "\n\n" + comment);
                                }
                            } catch (Exception er) {
                                er.printStackTrace();
                            }
                        }
                        // Rows are still built when invalid; the isValid check after the consent
                        // boxes is what stops the send.
                        AssessmentIntake newAssessmentIntake = getNewAssessmentIntake(nextChild);
                        if (newAssessmentIntake != null) {
                            newIntakeId = newAssessmentIntake.getIntakeId();
                        }

                        // Strips the display prefix: "Year 2" splits on the space into "Year" and
                        // "2" and keeps "2". Text without a space becomes empty.
                        if(newDropdownSelection.length() > 0) {
                            String[] arrYear = newDropdownSelection.split(SPACE_STRING);
                            if (arrYear.length > 1) {
                                newDropdownSelection = arrYear[1];
                            } else {
                                newDropdownSelection = "";
                            }
                        }

                        if(newSecondDropdownSelection.length() > 0) {
                            String[] arrSemester = newSecondDropdownSelection.split(SPACE_STRING);
                            if (arrSemester.length > 1) {
                                newSecondDropdownSelection = arrSemester[1];
                            } else {
                                newSecondDropdownSelection = "";
                            }
                        }

                        String newMethodOfTeachingId = "";
                        MethodOfTeachingDDL methodOfTeachingDDL = getMethodOfTeaching(nextChild);
                        if (methodOfTeachingDDL != null) {
                            newMethodOfTeachingId = methodOfTeachingDDL.getMethodOfTeachingId();
                        }

                        // Each entry takes new year, semester, assessment intake and teaching
                        // method from the row. Current intake, program, learning mode and type
                        // come from the per-intake response.
                        ReRegistrationRequestModule module = new ReRegistrationRequestModule();
                        module.setYearOfProgram("" + newDropdownSelection);
                        module.setSemester("" + newSecondDropdownSelection);
                        module.setModuleId("" + moduleId);
                        module.setCurrentIntakeId("" + currentIntakeId);
                        module.setNewIntakeId("" + newIntakeId);
                        module.setIntakeProgramId("" + currentIntakeProgramId);
                        module.setLearningModeId("" + learningModeId);
                        module.setMethodOfTeachingId("" + newMethodOfTeachingId);
                        module.setModuleType("" + moduleType);

                        arrayList.add(module);
                    }
                }
            }
            // Checked before the consent boxes, so with no ticked module only this message appears
            // and nothing is focused.
            if (arrayList.size() < 1) {
                MainApplication.showShortToast(context, "Please select at least one module..");
                return;
            }
            String msg = "";
            // A consent message is set only when the module rows were valid. Otherwise msg stays
            // empty, no toast appears, and focus still goes to the first incomplete row field.
            if (!cbAcknowledge.isChecked()) {
                if (isValid) {
                    msg = "Please Accept Acknowledge.";
                }
                arrayListToFocus.add(cbAcknowledge);
                isValid = false;
            }

            if (!cbAcceptTerms.isChecked()) {
                if (isValid) {
                    msg = "Please Accept Terms and Conditions.";
                }

                arrayListToFocus.add(cbAcceptTerms);
                isValid = false;
            }

            if (!isValid) {
                try {
                    if (msg.length() > 0) MainApplication.showShortToast(context, msg);
                    if (arrayListToFocus.size() > 0) {
                        Utils.focusOnView(scrollView, arrayListToFocus.get(0));
                    }
                } catch (Exception er) {
                    er.printStackTrace();
                }
                return;
            }

            // Header fields are prefixed with "" so nulls reach the builder as text. The OTP id is
            // sent empty, and the mode is fixed to ReRegSave.
            HeaderDetails headerDetails = new HeaderDetails();
            headerDetails.setRegistrationRequestId("" + registrationRequestId);
            headerDetails.setMode("ReRegSave");
            headerDetails.setRegistrationNumber("" + registrationNumber);
            headerDetails.setPaymentPlanId("" + paymentPlanId);
            headerDetails.setPreferredIntakeId("" + intakeId);
            headerDetails.setRegistrationId("" + registrationId);
            headerDetails.setOtpid("");
            MainEntity entity = new MainEntity();
            // Names the two sections this entity carries.
            entity.setDatanames("HeaderDetails,ReRegistrationRequestModules");
            entity.setHeaderDetails(headerDetails);
            entity.setReRegistrationRequestModules(arrayList);

            String data = JsonObjectBuilder.getReRegistrationData(entity);

            // Sending is handed to the activity with the JSON produced by JsonObjectBuilder.
            activity.sendRegistrationData(data);
        }

        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the supporting-document list from the activity's media map, one row per item with a
     * usable path, skipping proforma documents. At the end it resets the document spinner to its
     * placeholder.
     */
    protected void updateSupportingDocsView() {

        LinearLayout linearDocuments = rootView.findViewById(R.id.linearDocuments);
        AppCompatSpinner spDocumentType = rootView.findViewById(R.id.spDocumentType);

        linearDocuments.removeAllViews();

        final SimpleArrayMap<String, SpecialRequestMediaModel> selectedMedia = activity.getMedia();
        for (int i = 0; i < selectedMedia.size(); ++i) {

            final SpecialRequestMediaModel model = selectedMedia.valueAt(i);
            SpannableString ss = getSpannableString(model, model.getDocumentType());
            // Items with neither a local nor a server path produce no label and are left out.
            if (ss == null) {
                continue;
            }
            // Proforma documents are matched by the activity constant, or by a name starting with
            // "pro-forma" or "proforma" in any case; setUpdateProformaView shows them separately.
            if (model.getDocumentType().equalsIgnoreCase(MainRegistrationActivity.PROFORMA) || model.getDocumentType().toLowerCase().startsWith("pro-forma") || model.getDocumentType().toLowerCase().startsWith("proforma")) {
                continue;
            }

            View view = getLayoutInflater().inflate(R.layout.file_picker_list_item, null);

            ImageView imageView = (ImageView) view.findViewById(R.id.file_picker_image);

            TextView textView = (TextView) view.findViewById(R.id.file_picker_text);

            TextView tv = view.findViewById(R.id.doc_description);
            // The description line is shown only for a non-empty value other than "null";
            // otherwise it keeps the visibility set in the layout.
            if(model.getDocDescription() != null && !model.getDocDescription().equals("") && !model.getDocDescription().equalsIgnoreCase("null")) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(model.getDocDescription());
            }
            // The text view carries the document type id as its tag.
            textView.setTag(model.getDocumentTypeId());
            textView.setText(ss);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // A local copy is opened directly; otherwise the server copy is
                        // downloaded. With neither path, nothing happens.
                        String localMediaPath = model.getLocalMediaPath();
                        String serverMediaPath = model.getServerMediaPath();
                        if(!Utils.isaNull(localMediaPath)) {
                            activity.viewMedia(localMediaPath, model.getDocumentType());
                        }
                        else if(!Utils.isaNull(serverMediaPath)) {
                            activity.downloadMedia(serverMediaPath, model.getDocumentType(), model.getDocumentTypeId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            linearDocuments.addView(view);
        }

        try {
            // After this reset, choosing the same type again counts as a new selection and runs
            // the duplicate-document check.
            spDocumentType.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the label "<docName><extension>" in bold, underlined blue, or returns null when the
     * model has no usable path.
     */
    private SpannableString getSpannableString(SpecialRequestMediaModel model, String docName) {

        String filePath = null;
        if(model != null) {
            filePath = model.getLocalMediaPath();
        }
        // Local path first; the server path is used only when Utils.isaNull reports the local one
        // missing.
        if(Utils.isaNull(filePath)) {
            if (model != null) {
                filePath = model.getServerMediaPath();
            }
        }

        if(!Utils.isaNull(filePath)) {

            String extension = ".png";
            // The extension is taken only when the last dot comes after the last slash.
            // "/docs/id.pdf" gives ".pdf", while "/v1.2/file" has its dot inside a folder name and
            // falls back to ".png".
            if(filePath.lastIndexOf(".") > filePath.lastIndexOf("/")) {
                extension = filePath.substring(filePath.lastIndexOf("."));
            }

            SpannableString ss = new SpannableString(docName + extension);
            ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length(), 0);
            ss.setSpan(new ForegroundColorSpan(Color.BLUE), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return ss;
        }

        return null;
    }

    /**
     * In completed mode, shows the proforma block. With a server path, tapping it opens or
     * downloads the proforma; without one, it shows a received-on notice built from the first
     * RegData's request date.
     */
    protected void setUpdateProformaView(){

        if(activity != null && activity.isCompletedPreRegistration()) {

            final SpecialRequestMediaModel serverModel = activity.getMedia(MainRegistrationActivity.PROFORMA);
            String filePath = serverModel != null ? serverModel.getServerMediaPath() : null;

            if(!Utils.isaNull(filePath)) {
                final LinearLayout layoutProforma = rootView.findViewById(R.id.layoutProforma);
                layoutProforma.setVisibility(View.VISIBLE);

                layoutProforma.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String localMediaPath = serverModel.getLocalMediaPath();
                            String serverMediaPath = serverModel.getServerMediaPath();
                            if(!Utils.isaNull(localMediaPath)) {
                                activity.viewMedia(localMediaPath, serverModel.getDocumentType());
                            }
                            else if(!Utils.isaNull(serverMediaPath)) {
                                activity.downloadMedia(serverMediaPath, serverModel.getDocumentType(), serverModel.getDocumentTypeId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else {
                try {
                    LinearLayout layoutProforma = rootView.findViewById(R.id.layoutProforma);
                    MaterialTextView tvProforma = rootView.findViewById(R.id.tvProforma);
                    layoutProforma.setVisibility(View.VISIBLE);

                    String text = "Dear Student, your online application received on ";
                    // DateUtils formats the date with the pattern dd-MMM-yyyy. A missing RegData
                    // entry throws and is caught, leaving the block visible with its layout text.
                    text += DateUtils.getLabelDate(moduleResponse.getRegDataList().get(0).getDateOfRequest(), true, "dd-MMM-yyyy", true);
                    tvProforma.setText(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills the header from the saved request in completed mode, then sets which sections are
     * visible. Ids map back to display names by scanning the option lists; the last match wins,
     * and no match gives an empty field.
     */
    private void setRegistrationData() {

        try {
            MaterialTextView tvPaymentPlan = rootView.findViewById(R.id.tvPaymentPlan);
            MaterialTextView tvPreferredNewIntake = rootView.findViewById(R.id.tvPreferredNewIntake);

            if (activity.isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.GONE);

                if (moduleResponse.getRegDataList() != null && moduleResponse.getRegDataList().size() > 0) {


                    RegData regData = moduleResponse.getRegDataList().get(0);

                    // Stored before the intake text is set below, because that text change
                    // triggers the module request that sends this id.
                    registrationRequestId = regData.getRegistrationRequestId();
                    if (moduleResponse.getPaymentplanDDL() != null) {
                        String planName = "";
                        List<PaymentplanDDL> paymentPlans = moduleResponse.getPaymentplanDDL();
                        for (int i = 0; i < paymentPlans.size(); i++) {
                            PaymentplanDDL model = paymentPlans.get(i);
                            if(model.getPaymentPlanId().equalsIgnoreCase(regData.getNewPaymentPlanId())) {
                                planName = model.getPaymentPlan();
                            }
                        }
                        // Setting the payment text triggers nothing; in this class only the
                        // preferred-intake view has a watcher.
                        tvPaymentPlan.setText(planName);
                    }

                    if (moduleResponse.getPreferredNewIntake() != null) {
                        String planName = "";
                        List<PreferredNewIntake> preferredNewIntakeList = moduleResponse.getPreferredNewIntake();
                        for (int i = 0; i < preferredNewIntakeList.size(); i++) {
                            PreferredNewIntake model = preferredNewIntakeList.get(i);
                            if(model.getIntakeId().equalsIgnoreCase(regData.getNewIntakeId())) {
                                planName = model.getIntake();
                            }
                        }
                        tvPreferredNewIntake.setText(planName);
                    }
                }

                updateSupportingDocsView();

                setUpdateProformaView();

                // Both consents are pre-ticked for a request that was already submitted.
                cbAcknowledge.setChecked(true);
                cbAcceptTerms.setChecked(true);
            }
            // Runs after the completed-mode branch. Outside completed mode, the submit area and
            // both module containers become visible.
            if(!activity.isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.VISIBLE);
                linearModules.setVisibility(View.VISIBLE);
                linearReregistrationModules.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A dropdown is invalid when its trimmed text is empty or "Select" in any case. Invalid views
     * get the error background, which the list-screen result callback replaces once a choice
     * arrives.
     */
    private boolean isValidSpinnerData(MaterialTextView dropDown) {
        try {
            String selectedItem = dropDown.getText().toString().trim();
            if (selectedItem.equalsIgnoreCase("Select") || selectedItem.length() < 1) {
                dropDown.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Turns a text view into a dropdown. Fewer than 15 items open an inline menu through
     * UiUtility; otherwise GeneralListActivity opens with the title and sort flag. Every call in
     * this class passes isListForm false, so the list size alone picks the path.
     */
    private void setDropdownOnClickListener(final String heading,
                                            final MaterialTextView view, final ArrayList<GeneralListItemModel> list, final boolean isSortData, final boolean isListForm) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Remembers the tapped view so the result callback knows which field to fill.
                    selectedDropdownView = (MaterialTextView)view;
                    if (list.size() < 15 && !isListForm) {
                        UiUtility.selectGeneralListMenuItem(context, selectedDropdownView, list);
                    } else {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            // Lists over 30 items go through the application object instead of
                            // intent extras, and smaller lists clear it first. Example: 20 items
                            // travel as extras, while 40 go through setHugeData.
                            if (list.size() > 30) {
                                ((MainApplication) getActivity().getApplication()).setHugeData(list);
                            } else {
                                ((MainApplication) getActivity().getApplication()).setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", list);
                            }
                            intent.putExtra("Title", heading);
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

}
