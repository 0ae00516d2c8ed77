/*
 * Drives a semester-wise re-registration form inside MainRegistrationActivity. onCreate parses the
 * JSON passed to newInstance into moduleResponse, which supplies the student summary, the dropdown
 * lists and any saved request. Changing the preferred intake clears the module rows and asks the
 * host activity for modules; setReregistrationModules then parses the module JSON into
 * preferedIntakeChangeResponse and inflates one editable row per module. saveData checks the
 * header dropdowns, each checked row and both consent boxes, then builds a
 * HeaderDetails/MainEntity payload and hands its JSON to the activity. When the activity reports a
 * completed pre-registration, the form is prefilled and locked, and the activity-facing protected
 * methods switch it into update, documents and pro-forma views.
 */
package com.pelratec.mancosa.ui.registrations;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.pelratec.mancosa.models.ReRegistration.get.MethodOfTeachingDDL;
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
import com.pelratec.mancosa.ui.specialRequests.Deferral.DeferralActivity;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SemWiseReRegistrationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@SuppressLint("NonConstantResourceId")
public class SemWiseReRegistrationFragment extends Fragment {

    /**
     * Joins the YEAR/SEMESTER prefixes to their numbers. saveData splits the labels on a single
     * space to get the number back, so labels must keep exactly this separator.
     */
    public static final String SPACE_STRING = " ";

    /**
     * Bundle key that newInstance writes the raw JSON under; onCreate reads it once and then
     * clears the arguments.
     */
    private static final String ARG_JSON_DATA = "json_data";
    /**
     * Sent to the activity on every preferred-intake change. It stays "0" until
     * setRegistrationData copies the saved request id for a completed pre-registration.
     */
    private String registrationRequestId = "0";

    /**
     * Label prefixes shared by the module rows and the dropdown lists, so a row value such as
     * "Year 2" can match a list entry character for character.
     */
    public static final String YEAR = "Year";
    public static final String SEMESTER = "Semester";
    private View rootView;
    private Context context;
    /**
     * Host activity, cast in onCreateView. Fetching modules, media lookup, uploads, terms text and
     * submission are all delegated to it.
     */
    private MainRegistrationActivity activity;
    private ScrollView scrollView;
    /**
     * Parsed once in onCreate and read by nearly every method. Only its first StudentInfo and
     * first RegData entries are ever used.
     */
    private ReRegistrationGetResponse moduleResponse;
    /**
     * Replaced on each setReregistrationModules call. It supplies the module rows, the
     * assessment-intake choices, and the ids saveData sends but the rows do not show.
     */
    private PreferedIntakeChangeResponse preferedIntakeChangeResponse;
    /**
     * The dropdown field most recently clicked. The picker result callback writes the chosen text
     * into it, so only that field receives the result.
     */
    MaterialTextView materialTextView1 = null;
    /**
     * Both consent boxes must be checked before saveData submits; setRegistrationData pre-checks
     * them for a completed pre-registration.
     */
    CheckBox cbAcknowledge;
    CheckBox cbAcceptTerms;
    /**
     * linearModules holds the inflated module rows, each tagged TAG_SELECTED_MODULE.
     * linearReregistrationModules is the surrounding section, whose visibility is switched
     * together with it.
     */
    private LinearLayout linearModules,linearReregistrationModules;
    private LinearLayout layoutSubmit;
    /**
     * Its tag, "SAVE_DATA" or "UPDATE_DATA", is read by setReregistrationModules to decide whether
     * saved rows can be clicked.
     */
    private MaterialTextView tvSave;
    /**
     * Last module JSON given to setReregistrationModules. It is kept so setRegistrationUpdateView
     * can rebuild the rows after switching the tag to UPDATE_DATA.
     */
    private String modulesJsonObject;

    /**
     * Fragments are recreated through a public no-argument constructor, so data must come in
     * through the newInstance arguments rather than constructor parameters.
     */
    public SemWiseReRegistrationFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                String jsonData = getArguments().getString(ARG_JSON_DATA);
                // All later binding reads from this object, so every UI method depends on this
                // parse having succeeded.
                moduleResponse = JsonObjectParser.fetchReRegistrationGetResponse(jsonData);
                // Clears the bundle once parsed, so the raw JSON string is not kept in the
                // fragment's arguments.
                getArguments().clear();
            } catch (Exception e) {
                // A parse failure is only logged and leaves moduleResponse null. The binding
                // methods that dereference it then throw inside their own try blocks and leave
                // their sections unbound.
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_semwise_reregistration, container, false);
        // setUI must run before setRegistrationData, because it looks up tvSave, layoutSubmit, the
        // module containers and the consent boxes that setRegistrationData uses.
        try {
            context = getActivity();
            activity = (MainRegistrationActivity) getActivity();
            setUI();
            setRegistrationData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The root view is returned even when binding fails, so the screen still appears with
        // whatever was bound before the exception.
        return rootView;
    }

    /**
     * Stores the JSON as an argument so it can be read in onCreate.
     */
    public static SemWiseReRegistrationFragment newInstance(String jsonData) {
        SemWiseReRegistrationFragment fragment = new SemWiseReRegistrationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_JSON_DATA, jsonData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For a completed pre-registration, the tag must change to UPDATE_DATA before the rows are
     * rebuilt, so that setReregistrationModules makes them clickable when the student may edit.
     * layoutSubmit is shown after the rebuild because setReregistrationModules hides it in
     * completed mode.
     */
    protected void setRegistrationUpdateView() {
        if (activity != null && activity.isCompletedPreRegistration()) {
            tvSave.setText("Update Data");
            tvSave.setTag("UPDATE_DATA");
            setReregistrationModules(modulesJsonObject);

            layoutSubmit.setVisibility(View.VISIBLE);
            LinearLayout layoutProforma = rootView.findViewById(R.id.layoutProforma);
            layoutProforma.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the student summary, the intake, payment and document controls, and the save button.
     * Each lookup runs against rootView, which onCreateView has just inflated.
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

            // The summary is filled only when at least one StudentInfo exists, and only the first
            // one is shown.
            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {

                try {
                    StudentInfo obj = moduleResponse.getStudentInfo().get(0);
                    // getStdDetails returns "" on failure. Prefixing with "" keeps the text
                    // non-null, so the "null" and length checks below decide between the value and
                    // a dash.
                    String studentDetails = "" + getStdDetails(obj);
                    // A missing email becomes empty and is shown as a dash. A present email keeps
                    // a trailing space.
                    String mailId = obj.getEmail() != null ? obj.getEmail() + SPACE_STRING : "";

                    // The "" prefix turns a null getter result into the text "null". These fields
                    // are then shown whenever the text is non-empty.
                    String cell = "" + obj.getPhoneNumber();
                    String currentIntake = "" + obj.getIntake();
                    String learningMode = "" + obj.getLearningMode();
                    String methodOfTeaching = "" + obj.getMethodOfTeaching();
                    String campusName = "" + obj.getCampusName();
                    String studentStatus = "" + obj.getProcessStatus();
                    // Unlike the fields above, this trims the value. A null year becomes empty and
                    // is shown as a dash.
                    String yearOfProgram = obj.getYearOfProgram() != null ? obj.getYearOfProgram().trim() : "";
                    // 0 means no module cap. In that case the notice below stays hidden and the
                    // checkbox listener never limits selection.
                    int allowedReRegModules = getAllowedModulesOnSemWiseReReg();

                    tvRegistrationNumber.setText("-");
                    if (!studentDetails.equalsIgnoreCase("null") && studentDetails.length() > 0) {
                        tvRegistrationNumber.setText(studentDetails);
                    }
                    tvEmail.setText("-");
                    if (!mailId.equalsIgnoreCase("null") && mailId.length() > 0) {
                        tvEmail.setText(mailId);
                    }
                    tvCell.setText("-");
                    if (cell != null && cell.length() > 0) {
                        tvCell.setText(cell);
                    }
                    tvCurrentIntake.setText("-");
                    if (currentIntake != null && currentIntake.length() > 0) {
                        tvCurrentIntake.setText(currentIntake);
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
                    if (studentStatus != null && studentStatus.length() > 0) {
                        tvStudentStatus.setText(studentStatus);
                    }

                    // A limit only appears when positive. For example, a backlog value of "2"
                    // shows "You can't select more than 2 module(s) during this re-registration."
                    if (allowedReRegModules>0){
                        tvNoOfSelectedModules.setText("You can't select more than "+allowedReRegModules+" module(s) during this re-registration.");
                        tvNoOfSelectedModules.setVisibility(View.VISIBLE);
                    }

                    // Counselor comments appear only for a completed pre-registration where
                    // editing is allowed ("Y", any case). The text is replaced only when the
                    // comment passes Utils.isNull, so otherwise the layout's default text remains.
                    if (activity.isCompletedPreRegistration() && "Y".equalsIgnoreCase(obj.getAllowEditTheRequestByStudent())) {
                        llCounselorComments.setVisibility(View.VISIBLE);
                        if (!Utils.isNull(obj.getRecruiterCommentsOnRequest())) {
                            tvCounselorComments.setText(obj.getRecruiterCommentsOnRequest());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The module containers must be found here, before bindPreferredIntakes adds a watcher
            // that clears linearModules.
            linearReregistrationModules = rootView.findViewById(R.id.linearReregistrationModules);
            linearModules = rootView.findViewById(R.id.linearModules);

            // Binding the intake can set its text, which fires the watcher and asks the activity
            // for modules right away. That is why the containers above must already be assigned.
            bindPreferredIntakes();
            bindPaymentOptions();
            bindDocumentDetails();
            cbAcknowledge = rootView.findViewById(R.id.cbAcknowledge);
            cbAcceptTerms = rootView.findViewById(R.id.cbAcceptTerms);

            tvSave = rootView.findViewById(R.id.tvSave);
            layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
            // Submit stays hidden until setRegistrationData or setReregistrationModules decides
            // the form can be submitted.
            layoutSubmit.setVisibility(View.GONE);
            // The default tag makes rows of a completed pre-registration non-clickable until
            // setRegistrationUpdateView switches it to UPDATE_DATA.
            tvSave.setTag("SAVE_DATA");
            tvSave.setOnClickListener(v -> {
                try {
                    // Disabling first and re-enabling two seconds later blocks repeated taps from
                    // sending several submissions. The re-enable runs even when saveData returns
                    // early or throws.
                    tvSave.setEnabled(false);
                    saveData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postDelayEnableView(tvSave);
            });

            MaterialTextView tvAcceptTerms = rootView.findViewById(R.id.tvAcceptTerms);
            // Terms text for the "Re-Registration" key is filled in by the activity.
            activity.setTermsAndConditions("Re-Registration", tvAcceptTerms);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "REGNO - Name" plus a newline and the programme name. The name is lower-cased and
     * only its first letter is raised, so "JOHN SMITH" becomes "John smith". A missing or blank
     * registration number leaves the text starting with " - ".
     */
    private String getStdDetails(StudentInfo studentInfo) {
        try {
            String fullName = "";
            if (studentInfo.getFullName() != null && studentInfo.getFullName().trim().length() > 0) {
                String tempFullName = "" + studentInfo.getFullName().trim().toLowerCase();
                // replaceFirst swaps only the first occurrence of the leading letter, which is the
                // first character itself. So "anna" becomes "Anna", not "AnnA".
                fullName = tempFullName.replaceFirst(Character.toString(tempFullName.charAt(0)), Character.toString(Character.toUpperCase(tempFullName.charAt(0))));
            }

            String registrationNo = "";
            if (studentInfo.getRegistrationNumber() != null && studentInfo.getRegistrationNumber().trim().length() > 0) {
                registrationNo = "" + studentInfo.getRegistrationNumber();
            }

            // The programme name is concatenated as is, so a null name shows as "null". Any
            // exception returns "", which setUI shows as a dash.
            String value = "" + registrationNo + " - " + fullName + "\n" + studentInfo.getProgramName();
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only acts when the view is disabled. new Handler() binds to the calling thread's looper,
     * here the main thread from the click, so the re-enable runs on the UI thread after 2000 ms.
     */
    private void postDelayEnableView(View view) {
        if (!view.isEnabled()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    view.setEnabled(true);
                }
            }, 2000);
        }
    }

    /**
     * Wires the preferred-intake picker, fetches modules whenever its text changes, and preselects
     * and locks the intake the server names as next. Item ids are list indexes; the list is
     * unsorted and non-searchable, so fewer than 15 intakes open an in-place menu.
     */
    private void bindPreferredIntakes() {
        try {
            MaterialTextView tvPreferredNewIntake = rootView.findViewById(R.id.tvPreferredNewIntake);

            if (moduleResponse.getPreferredNewIntake() != null) {
                List<PreferredNewIntake> preferredNewIntakes = moduleResponse.getPreferredNewIntake();
                ArrayList<GeneralListItemModel> intakeList = new ArrayList<>();
                for (int i = 0; i < preferredNewIntakes.size(); i++) {
                    intakeList.add(new GeneralListItemModel(i, preferredNewIntakes.get(i).getIntake()));
                }
                setDropdownOnClickListener("PreferredNewIntake", tvPreferredNewIntake, intakeList, false, false);
            }

            // Any text change fires this watcher: a picker choice, the preset below, or
            // setRegistrationData's prefill. Because it is added before those setText calls,
            // presetting the intake also starts a module fetch.
            tvPreferredNewIntake.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Clears the rows of the previous intake straight away, so they are never
                        // shown or saved against the new one while the fetch is pending.
                        linearModules.removeAllViews();
                        PreferredNewIntake preferredNewIntake = getPreferredNewIntake();
                        String intakeId = "";
                        // Text that matches no intake sends an empty intake id to the activity.
                        if (preferredNewIntake != null) {
                            intakeId = preferredNewIntake.getIntakeId();
                        }
                        // The first fetch, from the preset below, runs before setRegistrationData
                        // and so sends registrationRequestId "0". The prefill in
                        // setRegistrationData fires again with the saved id.
                        activity.getReRegistrationModules(intakeId, registrationRequestId,moduleResponse.getStudentInfo().get(0).getRegistrationId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // When the server names a next intake, it is selected and disabled, so the student
            // cannot choose another. An empty id leaves the choice open.
            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                StudentInfo studentInfoObj = moduleResponse.getStudentInfo().get(0);
                String nextIntakeId = studentInfoObj.getNextIntakeId();

                if (nextIntakeId.length() > 0) {
                    for (PreferredNewIntake intake : moduleResponse.getPreferredNewIntake()) {
                        // Intake ids are compared case-insensitively, and the first match wins.
                        if (intake.getIntakeId().equalsIgnoreCase(nextIntakeId)) {
                            tvPreferredNewIntake.setText(intake.getIntake());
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
     * Reverse lookup from the displayed text back to the intake object, case-insensitive, with the
     * first match winning. Returns null when nothing is selected or the text matches no intake, so
     * intake names need to be unique.
     */
    private PreferredNewIntake getPreferredNewIntake() {
        try {
            MaterialTextView tvPreferredNewIntake = rootView.findViewById(R.id.tvPreferredNewIntake);
            String selectedIntake = tvPreferredNewIntake.getText().toString();

            if (moduleResponse.getPreferredNewIntake() != null) {
                List<PreferredNewIntake> preferredNewIntakes = moduleResponse.getPreferredNewIntake();

                for (int i = 0; i < preferredNewIntakes.size(); i++) {
                    if (selectedIntake.equalsIgnoreCase(preferredNewIntakes.get(i).getIntake())) {
                        return preferredNewIntakes.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Payment plans use their list index as item id and are passed with the sort flag set. No
     * preselection happens here; setRegistrationData fills the saved plan later.
     */
    private void bindPaymentOptions() {
        try {
            MaterialTextView tvPaymentPlan = rootView.findViewById(R.id.tvPaymentPlan);
            if (moduleResponse.getPaymentplanDDL() != null) {
                List<PaymentplanDDL> paymentplanDDLS = moduleResponse.getPaymentplanDDL();
                ArrayList<GeneralListItemModel> paymentList = new ArrayList<>();
                for (int i = 0; i < paymentplanDDLS.size(); i++) {
                    paymentList.add(new GeneralListItemModel(i, paymentplanDDLS.get(i).getPaymentPlan()));
                }
                setDropdownOnClickListener("PaymentPlan", tvPaymentPlan, paymentList, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the displayed plan name back to its PaymentplanDDL, case-insensitive, first match.
     * Returns null for an empty or unknown selection.
     */
    private PaymentplanDDL getPaymentOptions() {
        try {
            MaterialTextView tvPaymentPlan = rootView.findViewById(R.id.tvPaymentPlan);
            String paymentPlanSelected = tvPaymentPlan.getText().toString();

            if (moduleResponse.getPaymentplanDDL() != null) {
                List<PaymentplanDDL> paymentplanDDLS = moduleResponse.getPaymentplanDDL();

                for (int i = 0; i < paymentplanDDLS.size(); i++) {
                    if (paymentPlanSelected.equalsIgnoreCase(paymentplanDDLS.get(i).getPaymentPlan())) {
                        return paymentplanDDLS.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Checks the payment plan first, then the intake. Both failing fields get the error
     * background, but the toast names only the first. For example, if both are empty: toast
     * "Please select Payment Option..", both fields marked, and the scroll goes to the payment
     * plan.
     */
    private boolean isValidData() {
        boolean isValid = true;
        String message = "";
        ArrayList<View> focusViewList = new ArrayList<>();

        MaterialTextView tvPaymentPlan = rootView.findViewById(R.id.tvPaymentPlan);
        MaterialTextView tvPreferredNewIntake = rootView.findViewById(R.id.tvPreferredNewIntake);

        try {
            if (!isValidSpinnerData(tvPaymentPlan)) {
                isValid = false;
                message = "Please select Payment Option..";
                focusViewList.add(tvPaymentPlan);
            }
            if (!isValidSpinnerData(tvPreferredNewIntake)) {
                if (isValid) {
                    message = "Please select Preferred New Intake..";
                }
                focusViewList.add(tvPreferredNewIntake);
                isValid = false;
            }
            if (!isValid) {
                MainApplication.showShortToast(context, message);
                //Focus on View
                if (focusViewList.size() > 0) {
                    Utils.focusOnView(scrollView, focusViewList.get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Rebuilds the module rows from the module JSON. Rows are editable for a new registration; for
     * a completed one they are prefilled from the saved modules and locked unless editing is
     * allowed.
     */
    protected void setReregistrationModules(String jsonString) {
        modulesJsonObject = jsonString;
        linearModules.removeAllViews();
        // Submit is hidden first and shown again only for a new registration. In completed mode it
        // stays hidden unless the caller shows it afterwards, as setRegistrationUpdateView does.
        layoutSubmit.setVisibility(View.GONE);
        if (!activity.isCompletedPreRegistration()) {
            layoutSubmit.setVisibility(View.VISIBLE);
            linearModules.setVisibility(View.VISIBLE);
            linearReregistrationModules.setVisibility(View.VISIBLE);
        }
        preferedIntakeChangeResponse = JsonObjectParser.fetchPreferedIntakeChangeResponse(jsonString);

        // With no modules the sections keep the visibility set above but hold no rows, and
        // saveData will then ask for at least one module.
        if (preferedIntakeChangeResponse.getModulelist() == null || preferedIntakeChangeResponse.getModulelist().size() <= 0) {
            return;
        }

        List<com.pelratec.mancosa.models.ReRegistration.get.Module> modules = preferedIntakeChangeResponse.getModulelist();
        if (modules != null && modules.size() > 0) {
            linearReregistrationModules.setVisibility(View.VISIBLE);
            linearModules.setVisibility(View.VISIBLE);
            if (!activity.isCompletedPreRegistration()){
                layoutSubmit.setVisibility(View.VISIBLE);
            }
            // Read once and captured by every row's checkbox listener below.
            int allowedReRegModules = getAllowedModulesOnSemWiseReReg();
            for (int i = 0; i < modules.size(); i++) {
                try {
                    View view = getLayoutInflater().inflate(R.layout.activity_semwise_reregistration_modules, null);
                    // The tag lets the counting loop and saveData tell module rows apart from any
                    // other child of linearModules.
                    view.setTag("TAG_SELECTED_MODULE");

                    MaterialTextView tvYear = view.findViewById(R.id.tvYear);
                    MaterialTextView tvSemester = view.findViewById(R.id.tvSemester);
                    MaterialTextView tvModule = view.findViewById(R.id.tvModule);
                    MaterialTextView tvAssessmentIntake = view.findViewById(R.id.tvAssessmentIntake);
                    CheckBox cbReregSelectedModule = view.findViewById(R.id.cbReregSelectedModule);

                    // Both flags are then overridden. A new registration gets unchecked, clickable
                    // rows; a completed one depends on the saved modules and the edit flag.
                    boolean isChecked = true;
                    boolean isEnabled = true;

                    com.pelratec.mancosa.models.ReRegistration.get.Module moduleObj = modules.get(i);
                    String moduleId = moduleObj.getModuleid();
                    String moduleName = moduleObj.getModulename();
                    String assessmentIntakename = "";
                    String year = moduleObj.getYearofprogram();
                    String semester = moduleObj.getSemester();
                    String assessIntake = moduleObj.getAssessmentIntakeId();
                    String yearValue = YEAR + SPACE_STRING + moduleObj.getYearofprogram();
                    String semesterValue = SEMESTER + SPACE_STRING + moduleObj.getSemester();
                    String methodTeachingId = moduleObj.getMethodOfTeachingId();
                    String newInakeId = moduleObj.getNewIntakeId();

                    try {
                        if (activity.isCompletedPreRegistration()) {
                            try {
                                String allowEditTheRequestByStudent = moduleResponse.getStudentInfo().get(0).getAllowEditTheRequestByStudent();
                                // Rows are clickable only when the student may edit ("y", any
                                // case) and tvSave already carries UPDATE_DATA. On the first build
                                // the tag is still SAVE_DATA, so saved rows stay locked.
                                if (!Utils.isaNull(allowEditTheRequestByStudent) && tvSave.getTag().equals("UPDATE_DATA")&& allowEditTheRequestByStudent.equalsIgnoreCase("y")) {
                                    isEnabled = true;
                                } else {
                                    isEnabled = false;
                                }
                            } catch (Exception e) {
                                // If the edit flag cannot be read, the row is locked.
                                isEnabled = false;
                                e.printStackTrace();
                            }

                            // Values already saved for this module take precedence; unsaved modules stay unchecked
                            try {
                                com.pelratec.mancosa.models.ReRegistration.get.Module savedModule = null;
                                // Matches the saved module by id, case-insensitive. If ids repeat,
                                // the last match wins because the loop does not break.
                                for (com.pelratec.mancosa.models.ReRegistration.get.Module modulePost : moduleResponse.getModulelist()) {
                                    if (modulePost.getModuleid().equalsIgnoreCase(moduleId)) {
                                        savedModule = modulePost;
                                    }
                                }
                                if (savedModule != null) {
                                    year = savedModule.getYearofprogram();
                                    semester = savedModule.getSemester();
                                    assessIntake = savedModule.getAssessmentIntakeId();
                                    yearValue = YEAR + SPACE_STRING + savedModule.getYearofprogram();
                                    semesterValue = SEMESTER + SPACE_STRING + savedModule.getSemester();
                                    methodTeachingId = savedModule.getMethodOfTeachingId();
                                    // The assessment-intake preselection below uses the saved
                                    // assessment intake id.
                                    newInakeId = savedModule.getAssessmentIntakeId();
                                } else {
                                    isChecked = false;
                                }
                            } catch (Exception e) {
                                // A failure while looking up saved modules, such as a missing
                                // saved list, leaves the row unchecked.
                                isChecked = false;
                                e.printStackTrace();
                            }
                        } else {
                            isChecked = false;
                        }
                    } catch (Exception e) {
                        isChecked = false;
                        e.printStackTrace();
                    }

                    // The module id is stored on the name view; saveData reads it back to join the
                    // row with the fetched module data.
                    tvModule.setTag(R.id.moduleId, moduleId);
                    tvModule.setText(moduleName);

                    // The read-only intake label comes from moduleResponse's preferred-intake
                    // list, with the last id match winning. It stays empty when nothing matches,
                    // and a null assessIntake throws here, so the row-level catch drops that row.
                    if (moduleResponse.getPreferredNewIntake() != null) {
                        List<PreferredNewIntake> preferredNewIntakes = moduleResponse.getPreferredNewIntake();
                        for (int j = 0; j < preferredNewIntakes.size(); j++) {
                            if (assessIntake.equalsIgnoreCase(preferredNewIntakes.get(j).getIntakeId())) {
                                assessmentIntakename = preferredNewIntakes.get(j).getIntake();
                            }
                        }
                    }

                    tvYear.setText(year);
                    tvSemester.setText(semester);
                    tvAssessmentIntake.setText(assessmentIntakename);

                    // The saved state is set before the listener is attached, so prefilling never
                    // triggers the limit check.
                    cbReregSelectedModule.setChecked(isChecked);
                    // setClickable(false) blocks taps but still lets code call setChecked.
                    cbReregSelectedModule.setClickable(isEnabled);
                    // On each check, counts the checked boxes in all tagged rows, including this
                    // one. For example, with a limit of 2 and two boxes already checked, checking
                    // a third counts 3 > 2, unchecks it and shows "2 module(s) only allowed..".
                    // The uncheck re-enters with isChecked false and does nothing.
                    cbReregSelectedModule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked && allowedReRegModules >0){
                                int noOfChecked = 0;
                                for (int i = 0; i < linearModules.getChildCount(); i++) {
                                    View module = linearModules.getChildAt(i);
                                    if (("" + module.getTag()).equals("TAG_SELECTED_MODULE")) {
                                        CheckBox cb = module.findViewById(R.id.cbReregSelectedModule);
                                        if (cb.isChecked()){
                                             noOfChecked++;
                                        }
                                    }
                                }
                                if (noOfChecked>allowedReRegModules){
                                    cbReregSelectedModule.setChecked(false);
                                    MainApplication.showShortToast(context, allowedReRegModules+" module(s) only allowed..");
                                }

                            }
                        }
                    });
                    // bindYears attaches a watcher before setting the year, so its setText already
                    // rebinds the semesters. The explicit bindSemesters call still binds the
                    // semester field when there is no year list and bindYears therefore does
                    // nothing.
                    bindYears(view, yearValue, semesterValue);
                    bindSemesters(view, semesterValue);
                    // Must follow the parse above, because the assessment-intake choices come from
                    // preferedIntakeChangeResponse rather than moduleResponse.
                    bindAssessmentIntake(view, newInakeId);
                    bindMethodOfTeaching(view, methodTeachingId);

                    // A row is added only if every step above succeeded; any exception inside the
                    // loop drops just that row.
                    linearModules.addView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the semester-one backlog field of the first StudentInfo as the module cap, passing 0
     * as the fallback. A missing response or failure also gives 0, which means no cap.
     */
    private int getAllowedModulesOnSemWiseReReg(){
         int noOfAllowedModulesOnReReg = 0;
        try {
            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                StudentInfo info = moduleResponse.getStudentInfo().get(0);
                 noOfAllowedModulesOnReReg = NumberUtil.convertToint(info.getSemesterOneBacklogs(),0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noOfAllowedModulesOnReReg;
    }

    /**
     * Fills the row's year picker with "Year N" labels, each year trimmed. The watcher is added
     * before the preset, so setting the year re-filters the semesters. The year is always
     * disabled, and a disabled view does not deliver clicks, so it cannot be changed.
     */
    private void bindYears(View view, String year, String semester) {
        try {
            MaterialTextView tvNewYear = view.findViewById(R.id.tvNewYear);

            if (moduleResponse.getYearDDL() != null) {
                List<YearDDL> yearDDLList = moduleResponse.getYearDDL();
                ArrayList<GeneralListItemModel> yearList = new ArrayList<>();
                for (int i = 0; i < yearDDLList.size(); i++) {
                    String yearValue = YEAR + SPACE_STRING + yearDDLList.get(i).getCurrentYearOfProgram().trim();
                    yearList.add(new GeneralListItemModel(i, yearValue));
                }
                setDropdownOnClickListener("NewYear", tvNewYear, yearList, true, false);

                tvNewYear.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Passes the row's original semester label, so each rebind also tries to
                        // preselect it again.
                        bindSemesters(view, semester);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                tvNewYear.setText(year);
                setEnabled(tvNewYear, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists only semesters whose "Year N" label equals the row's year text, or all semesters when
     * the year is empty. For example, year "Year 2" with entries (1,1), (2,1), (2,2) gives
     * "Semester 1" and "Semester 2". Calling it again replaces the click listener, so repeated
     * rebinding is harmless.
     */
    private void bindSemesters(View view, String semester) {
        try {
            MaterialTextView tvNewYear = view.findViewById(R.id.tvNewYear);
            MaterialTextView tvNewSemester = view.findViewById(R.id.tvNewSemester);
            if (moduleResponse.getSemesterDDL() != null) {
                String selectedYear = tvNewYear.getText().toString();
                List<SemesterDDL> semesterDDLList = moduleResponse.getSemesterDDL();
                ArrayList<GeneralListItemModel> semesterList = new ArrayList<>();
                for (int i = 0; i < semesterDDLList.size(); i++) {
                    String semesterValue = SEMESTER + SPACE_STRING + semesterDDLList.get(i).getSemester().trim();
                    String yearValue = YEAR + SPACE_STRING + semesterDDLList.get(i).getCurrentYearOfProgram().trim();
                    // An empty year text means no year is known, so the filter is skipped and
                    // every semester is offered.
                    if (selectedYear.equals("")) {
                        semesterList.add(new GeneralListItemModel(i, semesterValue));
                    } else if (yearValue.equals(selectedYear)) {
                        semesterList.add(new GeneralListItemModel(i, semesterValue));
                    }
                }
                setDropdownOnClickListener("NewSemister", tvNewSemester, semesterList, true, false);
                // Preselects and locks the semester when its label matches any semester entry,
                // case-insensitive and across all years. Otherwise the field stays open for the
                // student to pick.
                for (SemesterDDL obj : moduleResponse.getSemesterDDL()) {
                    String semesterValue = SEMESTER + SPACE_STRING + obj.getSemester();
                    if (semesterValue.equalsIgnoreCase(semester)) {
                        tvNewSemester.setText(semester);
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
     * Disabled fields are dimmed to 70% opacity, and enabling restores full opacity. Disabling
     * also stops the dropdown click listener from firing.
     */
    private void setEnabled(MaterialTextView view, boolean isEnable) {
        view.setEnabled(isEnable);
        view.setAlpha(1.0f);
        if (!isEnable) {
            view.setAlpha(0.7f);
        }
    }

    /**
     * Thin wrapper over JSONObject.has.
     */
    public static boolean isContainsKey(JSONObject json, String key) {
        return json.has(key);
    }

    /**
     * Text equal to "null" in any case comes back as "", and anything else is trimmed.
     * JSONObject.getString throws JSONException when the key is absent.
     */
    public static String getString(String key, JSONObject json) throws JSONException {
        return !(json.getString(key).equalsIgnoreCase("null")) ? ("" + json.getString(key)).trim() : "";
    }

    /**
     * Offers the fetched assessment intakes unsorted. When the given id matches one of them, that
     * intake is shown and locked; otherwise the field stays open.
     */
    private void bindAssessmentIntake(View view, String intakeId) {
        try {
            MaterialTextView tvNewAssessmentIntake = view.findViewById(R.id.tvNewAssessmentIntake);

            if (preferedIntakeChangeResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> assessmentIntakeList = preferedIntakeChangeResponse.getAssessmentIntake();
                ArrayList<GeneralListItemModel> intakeList = new ArrayList<>();
                for (int i = 0; i < assessmentIntakeList.size(); i++) {
                    intakeList.add(new GeneralListItemModel(i, assessmentIntakeList.get(i).getIntake()));
                }
                setDropdownOnClickListener("NewAssessmentIntake", tvNewAssessmentIntake, intakeList, false, false);

                for (AssessmentIntake obj : preferedIntakeChangeResponse.getAssessmentIntake()) {
                    if (obj.getIntakeId().equalsIgnoreCase(intakeId)) {
                        tvNewAssessmentIntake.setText(obj.getIntake());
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
     * Maps the row's displayed assessment intake back to its object, case-insensitive, first
     * match. Returns null for empty or unknown text.
     */
    private AssessmentIntake getNewAssessmentIntake(View view) {
        try {
            MaterialTextView tvNewAssessmentIntake = view.findViewById(R.id.tvNewAssessmentIntake);
            String newAssessmentIntake = tvNewAssessmentIntake.getText().toString();

            if (preferedIntakeChangeResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> assessmentIntakeList = preferedIntakeChangeResponse.getAssessmentIntake();

                for (int i = 0; i < assessmentIntakeList.size(); i++) {
                    if (newAssessmentIntake.equalsIgnoreCase(assessmentIntakeList.get(i).getIntake())) {
                        return assessmentIntakeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The row layout reuses the id tvMethodOfTeaching, but this lookup runs on the row view and so
     * finds the row's field, not the summary field. The matched method is preselected but left
     * enabled, so it can still be changed.
     */
    private void bindMethodOfTeaching(View view, String methodId) {
        try {
            MaterialTextView tvMethodOfTeaching = view.findViewById(R.id.tvMethodOfTeaching);

            if (moduleResponse.getMethodOfTeachingDDL() != null) {
                List<MethodOfTeachingDDL> methodOfTeachingDDLList = moduleResponse.getMethodOfTeachingDDL();
                ArrayList<GeneralListItemModel> methodOfTeachingList = new ArrayList<>();
                for (int i = 0; i < methodOfTeachingDDLList.size(); i++) {
                    methodOfTeachingList.add(new GeneralListItemModel(i, methodOfTeachingDDLList.get(i).getMethodOfTeaching()));
                }
                setDropdownOnClickListener("MethodOfTeaching", tvMethodOfTeaching, methodOfTeachingList, true, false);

                for (MethodOfTeachingDDL obj : moduleResponse.getMethodOfTeachingDDL()) {
                    if (obj.getMethodOfTeachingId().equalsIgnoreCase(methodId)) {
                        tvMethodOfTeaching.setText(obj.getMethodOfTeaching());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the row's displayed method of teaching back to its entry, case-insensitive, first
     * match. Returns null when nothing matches.
     */
    private MethodOfTeachingDDL getMethodOfTeaching(View view) {
        try {
            MaterialTextView tvMethodOfTeaching = view.findViewById(R.id.tvMethodOfTeaching);
            String methodOfTeaching = tvMethodOfTeaching.getText().toString();

            if (moduleResponse.getMethodOfTeachingDDL() != null) {
                List<MethodOfTeachingDDL> methodOfTeachingDDLList = moduleResponse.getMethodOfTeachingDDL();

                for (int i = 0; i < methodOfTeachingDDLList.size(); i++) {
                    if (methodOfTeaching.equalsIgnoreCase(methodOfTeachingDDLList.get(i).getMethodOfTeaching())) {
                        return methodOfTeachingDDLList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets up the document-type spinner with a placeholder at position 0, and the image that
     * starts an upload. Picking a type that already has a file in the activity's media shows a
     * notice dialog.
     */
    private void bindDocumentDetails() {
        try {
            AppCompatSpinner spDocumentType = rootView.findViewById(R.id.spDocumentType);
            ImageView ivImageDocument = rootView.findViewById(R.id.ivImageDocument);
            ArrayList<String> documentList = new ArrayList<>();
            // The placeholder matches no document type, so the listeners below treat it as
            // "nothing selected".
            documentList.add("Select Document Type");

            if (moduleResponse.getDocumentDDL() != null) {
                for (int i = 0; i < moduleResponse.getDocumentDDL().size(); i++) {
                    documentList.add(moduleResponse.getDocumentDDL().get(i).getUploadDocumentType());
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, documentList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spDocumentType.setAdapter(arrayAdapter);

                // A Spinner reports its initial selection once an adapter is set. That first call
                // is for the placeholder, which finds no id and returns early.
                spDocumentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        try {
                            String selectedDocument = adapterView.getItemAtPosition(i).toString();
                            String documentTypeId = "";
                            // The last document type whose name matches case-insensitively
                            // supplies the id.
                            for (int j = 0; j < moduleResponse.getDocumentDDL().size(); j++) {
                                if (moduleResponse.getDocumentDDL().get(j).getUploadDocumentType().equalsIgnoreCase(selectedDocument)) {
                                    documentTypeId = moduleResponse.getDocumentDDL().get(j).getUploadDocumentTypeId();
                                }
                            }
                            if (documentTypeId.trim().length() < 1) {
                                return;
                            }
                            SimpleArrayMap<String, SpecialRequestMediaModel> filesMap = activity.getMedia();
                            // Every media entry with the same type id opens its own dialog.
                            for (int j = 0; j < filesMap.size(); j++) {
                                SpecialRequestMediaModel item = filesMap.valueAt(j);
                                if (item.getDocumentTypeId().equalsIgnoreCase(documentTypeId)) {
                                    final Dialog dialog = new Dialog(context);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                    Rect displayRectangle = new Rect();
                                    Window window = getActivity().getWindow();
                                    window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

                                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View view1 = layoutInflater.inflate(R.layout.pre_registration_document_conformation, null);
                                    // Sets the dialog to 85% of the visible window width, for
                                    // example 918 px for a 1080 px frame.
                                    view1.setMinimumWidth((int) (displayRectangle.width() * 0.85f));

                                    dialog.setContentView(view1);
                                    // The dialog cannot be dismissed by back or an outside tap, so
                                    // one of the two buttons must be used.
                                    dialog.setCancelable(false);

                                    try {
                                        if (dialog.getWindow() != null) {
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    ImageView imgStudent = dialog.findViewById(R.id.imgStudent);
                                    imgStudent.setVisibility(View.GONE);

                                    MaterialTextView tvUploadDocument = dialog.findViewById(R.id.tvUploadDocument);
                                    tvUploadDocument.setText(R.string.document_already_existed);

                                    MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
                                    MaterialButton btnSend = dialog.findViewById(R.id.btnSend);

                                    btnSend.setText("OK");

                                    btnCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Cancel also resets the spinner to the placeholder,
                                            // which fires the listener again and returns early. OK
                                            // leaves the type selected.
                                            spDocumentType.setSelection(0);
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

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }

            // Resolves the spinner's text to a document type id. The placeholder or an unknown
            // type shows a toast; otherwise the activity picks and uploads the file under the
            // "SemReReg" key.
            ivImageDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String documentTypeId = "";
                        String selectedDocument = spDocumentType.getSelectedItem().toString();

                        for (int i = 0; i < moduleResponse.getDocumentDDL().size(); i++) {
                            if (moduleResponse.getDocumentDDL().get(i).getUploadDocumentType().equalsIgnoreCase(selectedDocument)) {
                                documentTypeId = moduleResponse.getDocumentDDL().get(i).getUploadDocumentTypeId();
                            }
                        }
                        if (documentTypeId.trim().length() < 1) {
                            MainApplication.showShortToast(context, "Please select document type..");
                            return;
                        }
                        activity.selectAndUploadAttachment(ivImageDocument, selectedDocument, documentTypeId, "SemReReg");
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
     * Builds and submits the re-registration request. The order is: header ids, header validation,
     * then per-row validation and collection, the at-least-one-module check, the consent checks,
     * and finally the payload.
     */
    private void saveData() {
        String strRegistrationRequestId = "0";
        String registrationNumber = "";
        String registrationId = "";

        try {
            // The saved request id is used only when present and not "null" or empty; otherwise
            // "0" is sent. An empty RegData list throws on get(0) and is caught, which also leaves
            // "0".
            if (moduleResponse.getRegDataList() != null) {
                if (moduleResponse.getRegDataList().get(0).getRegistrationRequestId() != null &&
                        !moduleResponse.getRegDataList().get(0).getRegistrationRequestId().equalsIgnoreCase("null") &&
                        !moduleResponse.getRegDataList().get(0).getRegistrationRequestId().equals("")) {
                    strRegistrationRequestId = "" + moduleResponse.getRegDataList().get(0).getRegistrationRequestId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ArrayList<ReRegistrationRequestModule> reRegistrationRequestModuleList = new ArrayList<>();
            // The "" prefix turns a null value into the text "null" in the payload.
            registrationNumber = "" + moduleResponse.getStudentInfo().get(0).getRegistrationNumber();
            registrationId = "" + moduleResponse.getStudentInfo().get(0).getRegistrationId();

            // Ids are resolved from the displayed texts before validation. A selection with no
            // match leaves an empty id.
            PaymentplanDDL paymentplanDDLObj = getPaymentOptions();
            String paymentPlanId = "";
            if (paymentplanDDLObj != null) {
                paymentPlanId = paymentplanDDLObj.getPaymentPlanId();
            }

            PreferredNewIntake preferredNewIntakeObj = getPreferredNewIntake();
            String preferredNewIntakeId = "";
            if (preferredNewIntakeObj != null) {
                preferredNewIntakeId = preferredNewIntakeObj.getIntakeId();
            }

            // Header failures stop here, so the rows are not validated or marked until the header
            // is filled.
            if (!isValidData()) {
                return;
            }

            boolean isValid = true;
            String message = "";
            ArrayList<View> focusViewList = new ArrayList<>();

            // Only checked rows are validated and sent; unchecked rows are skipped entirely.
            for (int i = 0; i < linearModules.getChildCount(); i++) {
                View module = linearModules.getChildAt(i);
                if (("" + module.getTag()).equals("TAG_SELECTED_MODULE")) {
                    MaterialTextView tvModule = module.findViewById(R.id.tvModule);
                    MaterialTextView tvComment = module.findViewById(R.id.tvComment);
                    CheckBox cbReregSelectedModule = module.findViewById(R.id.cbReregSelectedModule);
                    MaterialTextView tvNewYear = module.findViewById(R.id.tvNewYear);
                    MaterialTextView tvNewSemester = module.findViewById(R.id.tvNewSemester);
                    MaterialTextView tvNewAssessmentIntake = module.findViewById(R.id.tvNewAssessmentIntake);
                    MaterialTextView tvMethodOfTeaching = module.findViewById(R.id.tvMethodOfTeaching);

                    if (!cbReregSelectedModule.isChecked()) {
                        continue;
                    }

                    String strModuleId = "" + tvModule.getTag(R.id.moduleId);
                    String strIntakeProgramId = "";
                    String strLearningModeId = "";
                    String strModuleType = "";
                    String strCurrentIntakeId = "";
                    String strModuleName = "";

                    // Ids the row does not show come from the fetched module with the same id. The
                    // current intake prefers getCurrentIntakeId1 and falls back to
                    // getCurrentIntakeId when Utils.isaNull rejects the first.
                    for (int j = 0; j < preferedIntakeChangeResponse.getModulelist().size(); j++) {
                        com.pelratec.mancosa.models.ReRegistration.get.Module moduleModel = preferedIntakeChangeResponse.getModulelist().get(j);
                        if (moduleModel.getModuleid().equalsIgnoreCase(strModuleId)) {
                            strCurrentIntakeId = moduleModel.getCurrentIntakeId1();
                            if (Utils.isaNull(strCurrentIntakeId)) {
                                strCurrentIntakeId = moduleModel.getCurrentIntakeId();
                            }
                            strIntakeProgramId = moduleModel.getIntakeProgramId();
                            strLearningModeId = moduleModel.getLearningModeId();
                            strModuleType = moduleModel.getModuleType();
                            strModuleName = moduleModel.getModulename();
                            break;
                        }
                    }

                    AssessmentIntake assessmentIntakeObj = getNewAssessmentIntake(module);
                    String strNewAssessmentIntakeId = null;
                    if (assessmentIntakeObj != null) {
                        strNewAssessmentIntakeId = assessmentIntakeObj.getIntakeId();
                    }

                    // Keeps the token after the first space, so "Year 2" gives "2". A label
                    // without a space gives "".
                    String strYearOfProgram = tvNewYear.getText().toString();
                    String strTempYearOfProgram = "";
                    if (strYearOfProgram.length() > 0) {
                        String arr[] = strYearOfProgram.split(" ");
                        if (arr.length > 1) {
                            strTempYearOfProgram = arr[1];
                        }
                    }

                    String strSemester = tvNewSemester.getText().toString();
                    String strTempSemester = "";
                    // The same split applies to the semester, so "Semester 1" gives "1".
                    if (strSemester.length() > 0) {
                        String arr[] = strSemester.split(" ");
                        if (arr.length > 1) {
                            strTempSemester = arr[1];
                        }
                    }

                    MethodOfTeachingDDL methodTeachingObj = getMethodOfTeaching(module);
                    String methodOfTeaching = "";
                    if (methodTeachingObj != null) {
                        methodOfTeaching = methodTeachingObj.getMethodOfTeachingId();
                    }

                    // Collects the names of this row's missing fields; each failing field also
                    // gets the error background.
                    ArrayList<String> messageList = new ArrayList<>();
                    if (!isValidSpinnerData(tvNewYear)) {
                        isValid = false;
                        focusViewList.add(tvNewYear);
                        messageList.add("New Year");
                    }
                    if (!isValidSpinnerData(tvNewSemester)) {
                        isValid = false;
                        focusViewList.add(tvNewSemester);
                        messageList.add("New Semester");
                    }
                    if (!isValidSpinnerData(tvNewAssessmentIntake)) {
                        isValid = false;
                        focusViewList.add(tvNewAssessmentIntake);
                        messageList.add("New Assessment Intake");
                    }
                    if (!isValidSpinnerData(tvMethodOfTeaching)) {
                        isValid = false;
                        focusViewList.add(tvMethodOfTeaching);
                        messageList.add("Method Of Teaching");
                    }

                    // The comment line is reset on every save, so a row that now passes loses its
                    // old message.
                    tvComment.setText("");
                    tvComment.setVisibility(View.GONE);
                    if (messageList.size() > 0) {
                        tvComment.setVisibility(View.VISIBLE);
                        message = "*Please select";
                        // Joins the names with commas and " and" before the last. For example,
                        // three missing fields give "*Please select New Year, New Semester and New
                        // Assessment Intake", and a single one gives "*Please select New Year".
                        for (int j = 0; j < messageList.size(); j++) {
                            if (j > 0 && j == messageList.size() - 1) {
                                message = message + " and";
                            } else if (j > 0) {
                                message = message + ",";
                            }
                            message = message + " " + messageList.get(j);
                        }
                        tvComment.setText(message);
                        // Only the first failing module raises a toast: no earlier row has added
                        // a view to focus. Every failing row still shows its own inline message.
                        if (focusViewList.size() == messageList.size()) {
                            MainApplication.showShortToast(context, strModuleName + "\n\n" + message);
                        }
                        isValid = false;
                    }

                    // A request module is built even for a failing row, but the whole list is
                    // discarded when any row failed.
                    ReRegistrationRequestModule reRegistrationRequestModule = new ReRegistrationRequestModule();
                    reRegistrationRequestModule.setYearOfProgram("" + strTempYearOfProgram);
                    reRegistrationRequestModule.setSemester("" + strTempSemester);
                    reRegistrationRequestModule.setModuleId("" + strModuleId);
                    reRegistrationRequestModule.setCurrentIntakeId("" + strCurrentIntakeId);
                    reRegistrationRequestModule.setNewIntakeId("" + strNewAssessmentIntakeId);
                    reRegistrationRequestModule.setIntakeProgramId("" + strIntakeProgramId);
                    reRegistrationRequestModule.setLearningModeId("" + strLearningModeId);
                    reRegistrationRequestModule.setMethodOfTeachingId("" + methodOfTeaching);
                    reRegistrationRequestModule.setModuleType("" + strModuleType);

                    reRegistrationRequestModuleList.add(reRegistrationRequestModule);
                }
            }

            // Any row failure scrolls to the first failing field in row order and returns before
            // the module-count and consent checks.
            if (!isValid) {
                try {
                    if (focusViewList.size() > 0) {
                        Utils.focusOnView(scrollView, focusViewList.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            if (reRegistrationRequestModuleList.size() < 1) {
                MainApplication.showShortToast(context, "Please select at least one module..");
                return;
            }

            // isValid is always true here, so an unchecked acknowledgement sets the message. If
            // both boxes are unchecked, the acknowledgement message wins and the focus goes to it
            // first.
            if (!cbAcknowledge.isChecked()) {
                if (isValid) {
                    message = "Please Accept Acknowledge.";
                }
                focusViewList.add(cbAcknowledge);
                isValid = false;
            }
            if (!cbAcceptTerms.isChecked()) {
                if (isValid) {
                    message = "Please Accept Terms and Conditions.";
                }
                focusViewList.add(cbAcceptTerms);
                isValid = false;
            }

            if (!isValid) {
                try {
                    MainApplication.showShortToast(context, message);
                    if (focusViewList.size() > 0) {
                        Utils.focusOnView(scrollView, focusViewList.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            HeaderDetails headerDetails = new HeaderDetails();
            headerDetails.setRegistrationRequestId(strRegistrationRequestId);
            // The mode is always "ReRegSave", and OTP is sent empty.
            headerDetails.setMode("ReRegSave");
            headerDetails.setRegistrationNumber("" + registrationNumber);
            headerDetails.setPaymentPlanId("" + paymentPlanId);
            headerDetails.setPreferredIntakeId("" + preferredNewIntakeId);
            headerDetails.setRegistrationId("" + registrationId);
            headerDetails.setOtpid("");

            MainEntity mainEntity = new MainEntity();
            // The data-name string lists the two sections in the same order they are set on the
            // entity below.
            mainEntity.setDatanames("HeaderDetails,ReRegistrationRequestModules");
            mainEntity.setHeaderDetails(headerDetails);
            mainEntity.setReRegistrationRequestModules(reRegistrationRequestModuleList);

            // Serializing and sending are delegated; the fragment does not wait for or handle a
            // response here.
            String jsonString = JsonObjectBuilder.getReRegistrationData(mainEntity);
            activity.sendRegistrationData(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the document list from the activity's media. Entries are skipped when
     * getSpannableString finds no usable path, or when the type is the PROFORMA constant or starts
     * with "pro-forma" or "proforma" (case-insensitive). The spinner is then reset to its
     * placeholder.
     */
    protected void updateSupportingDocsView() {
        LinearLayout linearDocuments = rootView.findViewById(R.id.linearDocuments);
        AppCompatSpinner spDocumentType = rootView.findViewById(R.id.spDocumentType);
        linearDocuments.removeAllViews();

        SimpleArrayMap<String, SpecialRequestMediaModel> filesMap = activity.getMedia();
        for (int j = 0; j < filesMap.size(); j++) {
            SpecialRequestMediaModel model = filesMap.valueAt(j);
            SpannableString spannableString = getSpannableString(model, model.getDocumentType());
            if (spannableString != null && !model.getDocumentType().equalsIgnoreCase(DeferralActivity.PROFORMA) &&
                    !model.getDocumentType().toLowerCase().startsWith("pro-forma") &&
                    !model.getDocumentType().toLowerCase().startsWith("proforma")) {
                LayoutInflater layoutInflater = getLayoutInflater();
                View view = layoutInflater.inflate(R.layout.file_picker_list_item, null);
                ImageView filePickerImage = view.findViewById(R.id.file_picker_image);
                TextView filePickerText = view.findViewById(R.id.file_picker_text);
                TextView tvDocDescription = view.findViewById(R.id.doc_description);

                // A description is shown only when it is non-null, non-empty and not the text
                // "null".
                if (model.getDocDescription() != null && !model.getDocDescription().equals("") && !model.getDocDescription().equalsIgnoreCase("null")) {
                    tvDocDescription.setVisibility(View.VISIBLE);
                    tvDocDescription.setText(model.getDocDescription());
                }
                // The tag lets other code find a list entry by its document type id.
                filePickerText.setTag(model.getDocumentTypeId());
                filePickerText.setText(spannableString);
                // Tapping prefers the local file and opens it; otherwise it downloads from the
                // server path. It does nothing when neither path passes Utils.isaNull.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String localMediaPath = model.getLocalMediaPath();
                            String serverMediaPath = model.getServerMediaPath();
                            if (!Utils.isaNull(localMediaPath)) {
                                activity.viewMedia(localMediaPath, model.getDocumentType());
                            } else if (!Utils.isaNull(serverMediaPath)) {
                                activity.downloadMedia(serverMediaPath, model.getDocumentType(), model.getDocumentTypeId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                linearDocuments.addView(view);
            }
        }
        try {
            // Resetting to the placeholder fires the spinner listener, which returns early, so no
            // duplicate-file dialog appears.
            spDocumentType.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Labels a document as its type plus the file's extension, falling back to the server path
     * when the local one is null, empty or "null". For example, "ID Copy" with "/files/scan.pdf"
     * gives "ID Copy.pdf". With "/a.b/scan", the last dot comes before the last slash, so the
     * label is "ID Copy.png". Returns null when neither path is usable.
     */
    private SpannableString getSpannableString(SpecialRequestMediaModel model, String documentType) {
        String mediaPath = null;
        if (model != null) {
            mediaPath = model.getLocalMediaPath();
        }
        if (mediaPath == null || mediaPath.equalsIgnoreCase("") || mediaPath.equalsIgnoreCase("null")) {
            if (model != null) {
                mediaPath = model.getServerMediaPath();
            }
        }
        SpannableString spannableString = null;
        if (mediaPath != null && !mediaPath.equalsIgnoreCase("") && !mediaPath.equalsIgnoreCase("null")) {
            String type = ".png";
            if (mediaPath.lastIndexOf(".") > mediaPath.lastIndexOf("/")) {
                type = mediaPath.substring((mediaPath.lastIndexOf(".")));
            }
            spannableString = new SpannableString(documentType + type);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
            // The label is underlined, bold and blue across its whole length.
            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Only for a completed pre-registration: a pro-forma with a server path makes the section a
     * link that views or downloads it. Otherwise the section shows a notice with the first RegData
     * request date in the "dd-MMM-yyyy" pattern.
     */
    protected void setUpdateProformaView() {
        SpecialRequestMediaModel proformaModel = null;
        if (activity != null && activity.isCompletedPreRegistration()) {
            proformaModel = activity.getMedia(MainRegistrationActivity.PROFORMA);
            final SpecialRequestMediaModel serverModel = proformaModel;
            String docFile = null;
            if (serverModel != null)
                docFile = serverModel.getServerMediaPath();
            // Availability is decided by the server path alone; the click handler still prefers a
            // local copy when one exists.
            if (!Utils.isaNull(docFile)) {
                LinearLayout layoutProforma = rootView.findViewById(R.id.layoutProforma);
                layoutProforma.setVisibility(View.VISIBLE);
                layoutProforma.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String localMediaPath = serverModel.getLocalMediaPath();
                            String serverMediaPath = serverModel.getServerMediaPath();
                            if (!Utils.isaNull(localMediaPath)) {
                                activity.viewMedia(localMediaPath, serverModel.getDocumentType());
                            } else if (!Utils.isaNull(serverMediaPath)) {
                                activity.downloadMedia(serverMediaPath, serverModel.getDocumentType(), serverModel.getDocumentTypeId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                try {
                    String pattern = "dd-MMM-yyyy";
                    LinearLayout layoutProforma = rootView.findViewById(R.id.layoutProforma);
                    MaterialTextView tvProforma = rootView.findViewById(R.id.tvProforma);
                    layoutProforma.setVisibility(View.VISIBLE);
                    // A missing RegData entry or date throws here; the catch leaves the section
                    // visible with its default text.
                    String strDateOfRequest = DateUtils.getLabelDate(moduleResponse.getRegDataList().get(0).getDateOfRequest(), true, pattern, true);
                    tvProforma.setText("Dear Student, your online application received on " + strDateOfRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For a completed pre-registration, hides submit, stores the saved request id, and fills the
     * saved payment plan and intake by id, leaving the text empty when no id matches. It then
     * shows the documents and pro-forma and pre-checks both consent boxes. Otherwise it shows
     * submit and the module sections.
     */
    private void setRegistrationData() {
        try {
            MaterialTextView tvPaymentPlan = rootView.findViewById(R.id.tvPaymentPlan);
            MaterialTextView tvPreferredNewIntake = rootView.findViewById(R.id.tvPreferredNewIntake);

            if (activity.isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.GONE);

                if (moduleResponse.getRegDataList() != null && moduleResponse.getRegDataList().size() > 0) {
                    RegData obj = moduleResponse.getRegDataList().get(0);
                    // Assigned before the intake text is set below, so the module fetch triggered
                    // by that setText carries the saved request id.
                    registrationRequestId = obj.getRegistrationRequestId();

                    if (moduleResponse.getPaymentplanDDL() != null) {
                        List<PaymentplanDDL> paymentplanDDLS = moduleResponse.getPaymentplanDDL();
                        String planValue = "";
                        for (int i = 0; i < paymentplanDDLS.size(); i++) {
                            if (paymentplanDDLS.get(i).getPaymentPlanId().equalsIgnoreCase(obj.getNewPaymentPlanId())) {
                                planValue = paymentplanDDLS.get(i).getPaymentPlan();
                            }
                        }
                        tvPaymentPlan.setText(planValue);
                    }
                    if (moduleResponse.getPreferredNewIntake() != null) {
                        List<PreferredNewIntake> preferredNewIntakeList = moduleResponse.getPreferredNewIntake();
                        String intakeValue = "";
                        for (int i = 0; i < preferredNewIntakeList.size(); i++) {
                            if (preferredNewIntakeList.get(i).getIntakeId().equalsIgnoreCase(obj.getNewIntakeId())) {
                                intakeValue = preferredNewIntakeList.get(i).getIntake();
                            }
                        }
                        // Setting the text fires the intake watcher, which clears the rows and
                        // requests the modules for this intake.
                        tvPreferredNewIntake.setText(intakeValue);
                    }
                }
                updateSupportingDocsView();
                setUpdateProformaView();
                cbAcknowledge.setChecked(true);
                cbAcceptTerms.setChecked(true);
            }
            if (!activity.isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.VISIBLE);
                linearModules.setVisibility(View.VISIBLE);
                linearReregistrationModules.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty value or "Select" (trimmed, any case) fails and gets the error background. The
     * background is not cleared here; the picker result callback restores it when a value is
     * chosen.
     */
    private boolean isValidSpinnerData(MaterialTextView materialTextView) {

        try {
            String selectedValue = materialTextView.getText().toString().trim();
            if (selectedValue.equalsIgnoreCase("Select") || selectedValue.length() < 1) {
                materialTextView.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Checks MaterialTextView before EditText, so either kind fails when its trimmed text is
     * empty. Any other view type passes.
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

    /**
     * Registered as a field initializer, so it is registered before the fragment starts. Only a
     * RESULT_OK with a "GeneralModel" parcelable updates the last clicked field.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @SuppressLint("ResourceType")
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            if (result.getData() != null) {
                                GeneralListItemModel obj = (GeneralListItemModel) result.getData().getParcelableExtra("GeneralModel");
                                if (obj != null) {
                                    if (materialTextView1 != null) {
                                        // setText fires any watcher on the field, so a result for
                                        // the intake or a year field also refetches modules or
                                        // re-filters semesters.
                                        materialTextView1.setText(obj.getListItemText());
                                        // Only a non-empty choice clears the error background and
                                        // the compound drawables; an empty one leaves the field
                                        // marked.
                                        if (materialTextView1.getText().toString().length() != 0) {
                                            materialTextView1.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                            materialTextView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                                                    0);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
    );

    /**
     * Makes a field open a picker. Lists under 15 items that are not searchable use an in-place
     * menu; longer lists open GeneralListActivity. Over 30 items are handed over through
     * MainApplication.setHugeData, while 15 to 30 go in the intent with the shared data cleared.
     * For example, 20 items travel as an intent extra and 40 through the application.
     */
    private void setDropdownOnClickListener(String title, MaterialTextView scFilter,
                                            ArrayList<GeneralListItemModel> list, boolean isSortData, boolean isSearchable) {
        scFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records the clicked field so the result callback knows which view to fill.
                    materialTextView1 = (MaterialTextView) v;
                    if (list.size() < 15 && !isSearchable) {
                        UiUtility.selectGeneralListMenuItem(context, materialTextView1, list);
                    } else {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            if (list.size() > 30) {
                                MainApplication mainApplication = (MainApplication) getActivity().getApplication();
                                mainApplication.setHugeData(list);
                            } else {
                                MainApplication mainApplication = (MainApplication) getActivity().getApplication();
                                mainApplication.setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", list);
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
}
