/*
 * Shows the signed-in student's exam results, grouped by programme, with one expandable card per
 * module. setUI fills the header from locally stored profile and student data, wires the chat
 * button, and calls getExamResultsFromServer. That method registers this activity as an Observer
 * before it starts the request. The inherited machinery then calls update(), which parses the
 * "MarksView" reply and hands it to bindProgramsData. bindProgramsData fills the programme
 * spinner, and each spinner selection re-renders the module cards through bindModulesData.
 */
package com.pelratec.mancosa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.SimpleArrayMap;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.DepartmentsDataStore;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.DepartmentsModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.chat.ChattingActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamResultsActivity extends MainActivityMancosa implements Observer {

    /**
     * Holds the activity itself, so the anonymous listeners below can pass it to data stores and
     * intents.
     */
    private Context context;
    private MaterialTextView tvRegistrationNumber;
    private LinearLayout linearResults, linearExamResultsDynamic, linearModulesMainLayout;
    private AppCompatSpinner spProgramName;
    /**
     * Stays null until a request starts, so the offline and failure paths can pass null to
     * closeProgress.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    private FloatingActionButton floatingActionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);

        try {

            // Assigned before setUI runs, because setUI and the data stores it calls read this
            // field.
            context = this;

            try {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("Results");

                setUI();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds the views, then shows "registration - First Last" with the programme on a second line,
     * wires the chat button and finally starts the network load. The load comes last so that every
     * view field is set before results can arrive.
     */
    private void setUI() {
        try {

            tvRegistrationNumber = (MaterialTextView) findViewById(R.id.tvRegistrationNumber);

            linearResults = (LinearLayout) findViewById(R.id.linearResults);
            linearExamResultsDynamic = (LinearLayout) findViewById(R.id.linearExamResultsDynamic);
            linearModulesMainLayout = (LinearLayout) findViewById(R.id.linearModulesMainLayout);

            spProgramName = (AppCompatSpinner) findViewById(R.id.spProgramName);

            // A missing profile or student record leaves the header text as the layout defines it.
            UserProfileModel profileModel = new UserProfileDataStore().getProfileData(context);
            if (profileModel != null) {
                StudentDetailsModel model = new StudentDetailsDataStore().getData(context, profileModel.getUserName());

                if (model != null) {
                    // Lower-cases the name, then upper-cases its first character, e.g. "  JOHN "
                    // becomes "john" and then "John". An empty name skips this, because charAt(0)
                    // would throw.
                    String firstName = model.getFirstName().trim().toLowerCase();
                    firstName = firstName.isEmpty() ? firstName : firstName.replaceFirst(Character.toString(firstName.charAt(0)), Character.toString(Character.toUpperCase(firstName.charAt(0))));

                    String surName = model.getSurname().trim().toLowerCase();
                    surName = surName.isEmpty() ? surName : surName.replaceFirst(Character.toString(surName.charAt(0)), Character.toString(Character.toUpperCase(surName.charAt(0))));

                    // Goes through setText, so blank parts of the combined string are trimmed
                    // away.
                    setText(tvRegistrationNumber, model.getRegistrationNumber().trim() + " - " + firstName + " " + surName + "\n" + model.getProgram());
                }
            }

            floatingActionButton = findViewById(R.id.floatingActionButton);
            // Opens a chat with the department whose code is "ASS" and identifies the student by
            // registration number.
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // If no department has this code, the chat still opens, only without a
                        // toDepartmentId extra.
                        DepartmentsModel departmentsModel = new DepartmentsDataStore().getDataByCode(context, "ASS");

                        String studentId = "";
                        UserProfileModel profileModel = new UserProfileDataStore().getProfileData(context);
                        if (profileModel != null) {
                            StudentDetailsModel model = new StudentDetailsDataStore().getData(context, profileModel.getUserName());
                            studentId = model.getRegistrationNumber().trim();
                        }

                        // Nothing happens when there is no profile or the registration number
                        // trims to empty.
                        if (studentId != null && studentId.length() > 0) {
                            Intent i = new Intent(context, ChattingActivity.class);
                            i.putExtra("studentId", studentId);

                            i.putExtra("misUserId", "0");

                            if (departmentsModel != null) {
                                i.putExtra("toDepartmentId", departmentsModel.getDepartmentId());
                            }
                            startActivity(i);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Called last in setUI, after the header and listeners are ready.
            getExamResultsFromServer();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns the "MarksView" array into a programme spinner. An empty or missing array shows
     * linearResults instead of the dynamic section. Any JSON error aborts silently through the
     * catch.
     */
    private void bindProgramsData(JSONObject objects) {
        try {

            JSONArray jsonArray = objects.optJSONArray("MarksView");

            // Keyed by ProgramId. The first row seen for each programme represents it in the
            // spinner and as the key into programModuleValues.
            final SimpleArrayMap<String, JSONObject> programValues = new SimpleArrayMap<>();
            if (jsonArray != null && jsonArray.length() > 0) {

                linearResults.setVisibility(View.GONE);
                linearExamResultsDynamic.setVisibility(View.VISIBLE);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    if (jsonObject != null && jsonObject.length() > 0) {
                        if (JsonObjectParser.isContainsKey(jsonObject, "ProgramId")) {

                            // Keeps only the first row per ProgramId. Later rows of the same
                            // programme are gathered in the second pass below.
                            if (!programValues.containsKey(jsonObject.getString("ProgramId"))) {
                                programValues.put(jsonObject.getString("ProgramId"), jsonObject);
                            }

                        }
                    }
                }

                // Display the list of programs
                final List<String> list = new ArrayList<>();
                // Spinner position i matches programValues.keyAt(i), and the selection listener
                // relies on that same index.
                for (int i = 0; i < programValues.size(); i++) {
                    JSONObject jsonObject = programValues.get(programValues.keyAt(i));

                    list.add(jsonObject.getString("Program"));
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list);
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

                spProgramName.setAdapter(adapter);

                UserProfileModel profileModel = new UserProfileDataStore().getProfileData(context);
                if (profileModel != null) {
                    StudentDetailsModel model = new StudentDetailsDataStore().getData(context, profileModel.getUserName());

                    // Preselects the programme stored on the student record, matched against the
                    // spinner's displayed names.
                    if (model != null && !Utils.isaNull(model.getProgram())) {
                        Utils.selectSpinnerItemByValue(spProgramName, model.getProgram());
                    }
                }

                // Maps each programme's representative row to all rows sharing its ProgramId. For
                // example, rows with ProgramId 7, 7, 9 give {row0 → [row0, row1], row2 → [row2]}.
                // The lookups use the same JSONObject instances stored here.
                final HashMap<JSONObject, ArrayList<JSONObject>> programModuleValues = new HashMap<>();
                for (int i = 0; i < programValues.size(); i++) {

                    ArrayList<JSONObject> jsonObjectList = new ArrayList<>();

                    for (int m = 0; m < jsonArray.length(); m++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(m);

                        if (jsonObject != null && jsonObject.length() > 0) {
                            if (JsonObjectParser.isContainsKey(jsonObject, "ProgramId")) {

                                // The comparison ignores case here, while programValues itself was
                                // keyed case-sensitively.
                                if (programValues.keyAt(i).equalsIgnoreCase(jsonObject.getString("ProgramId"))) {
                                    jsonObjectList.add(jsonObject);
                                }
                            }
                        }
                    }

                    programModuleValues.put(programValues.get(programValues.keyAt(i)), jsonObjectList);
                }

                // Android spinners report their selection once laid out, so the preselected
                // programme's modules render without a tap.
                spProgramName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {

                        // Looks up the representative row at this position, then that row's module
                        // list.
                        if (programModuleValues != null && programModuleValues.size() > 0) {
                            // Display the list of modules associated to the program
                            ArrayList<JSONObject> values = programModuleValues.get(programValues.get(programValues.keyAt(position)));
                            bindModulesData(values);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

            } else {
                linearResults.setVisibility(View.VISIBLE);
                linearExamResultsDynamic.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the module cards from scratch for one programme's rows. Each card has a header and
     * a collapsible detail list of every remaining JSON field.
     */
    private void bindModulesData(ArrayList<JSONObject> arrayList) {
        try {

            if (linearModulesMainLayout != null) {
                if (linearModulesMainLayout.getChildCount() > 0) {
                    // Clearing first stops cards from a previously selected programme from piling
                    // up.
                    linearModulesMainLayout.removeAllViews();
                }
            }

            // The header and comment fields are left out of the generic detail list. Keys are
            // compared with spaces removed and case ignored, so "Final Result" matches
            // "FinalResult".
            String excludedKeys[] = new String[]{"RegistrationNumber", "Intake", "Program", "ModuleId", "ModuleName", "YearOfProgram", "Semester", "FinalMark", "FinalResult", "FinalResultComments", "Comments"};

            for (int i = 0; i < arrayList.size(); i++) {
                JSONObject jsonObject = arrayList.get(i);

                if (jsonObject != null && jsonObject.length() > 0) {

                    View viewModulesList = getLayoutInflater().inflate(R.layout.marks_view_modules_list_item, null);

                    MaterialTextView tvModuleName = (MaterialTextView) viewModulesList.findViewById(R.id.tvModuleName);
                    MaterialTextView tvPass = (MaterialTextView) viewModulesList.findViewById(R.id.tvPass);
                    MaterialTextView tvIntake = (MaterialTextView) viewModulesList.findViewById(R.id.tvIntake);
                    MaterialTextView tvFinalMarks = (MaterialTextView) viewModulesList.findViewById(R.id.tvFinalMarks);

                    LinearLayout linearShowHideView = (LinearLayout) viewModulesList.findViewById(R.id.linearShowHideView);
                    final LinearLayout linearDynamicDataLayout = (LinearLayout) viewModulesList.findViewById(R.id.linearDynamicDataLayout);
                    LinearLayout linearDynamicView = (LinearLayout) viewModulesList.findViewById(R.id.linearDynamicView);

                    final ImageView imgCompress = (ImageView) viewModulesList.findViewById(R.id.imgCompress);
                    final ImageView imgCollapse = (ImageView) viewModulesList.findViewById(R.id.imgCollapse);

                    // getString throws if a row lacks any of these four keys. The outer catch then
                    // ends the loop, and later modules are not added.
                    setText(tvModuleName, jsonObject.getString("ModuleName"));
                    setText(tvPass, jsonObject.getString("Final Result"));
                    setText(tvIntake, jsonObject.getString("Intake"));
                    setText(tvFinalMarks, jsonObject.getString("FinalMark"));

                    // Tapping the header toggles this card's detail area through showOrHideLayout.
                    linearShowHideView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showOrHideLayout(linearDynamicDataLayout, imgCollapse, imgCompress);
                        }
                    });

                    // Every other field becomes a label/value row, labelled with the raw JSON key.
                    for (int l = 0; l < jsonObject.length(); l++) {
                        String key = jsonObject.names().getString(l);
                        String value = jsonObject.getString(key);

                        /*
                         * Skip the JSON keys that are already shown elsewhere
                         * */
                        boolean isSkip = false;
                        for (int e = 0; e < excludedKeys.length; e++) {
                            if (key.replace(" ", "").equalsIgnoreCase(excludedKeys[e])) {
                                isSkip = true;
                                break;
                            }
                        }

                        if (!isSkip) {
                            View viewModuleList = getLayoutInflater().inflate(R.layout.marks_view_list_item, null);
                            MaterialTextView tvLabel = (MaterialTextView) viewModuleList.findViewById(R.id.tvLabel);
                            MaterialTextView tvData = (MaterialTextView) viewModuleList.findViewById(R.id.tvData);

                            setText(tvLabel, key);
                            setText(tvData, value);

                            linearDynamicView.addView(viewModuleList);
                        }
                    }

                    // Display comments field
                    if (jsonObject.has("Comments")) {
                        // Comments use their own layout and are appended after the generic rows.
                        View viewComments = getLayoutInflater().inflate(R.layout.marks_view_list_comments_item, null);

                        MaterialTextView tvDataComments = (MaterialTextView) viewComments.findViewById(R.id.tvData);
                        setText(tvDataComments, jsonObject.getString("Comments"));

                        linearDynamicView.addView(viewComments);
                    }

                    // The card is attached only after its detail rows are built.
                    linearModulesMainLayout.addView(viewModulesList);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Set the text with string values
     *
     * @param materialTextView
     * @param text
     */
    public void setText(MaterialTextView materialTextView, String text) {
        // Shows " - " for null, blank or a literal "null" of any case. JSON nulls read through
        // getString come back as the text "null", so the last check catches them.
        try {
            if (materialTextView != null) {
                if (text != null && text.trim().length() > 0 && !text.trim().equalsIgnoreCase("null")) {
                    materialTextView.setText(text.trim());
                } else {
                    materialTextView.setText(" - ");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Switches the detail area between shown and gone. imgCollapse is visible while the area is
     * hidden, and imgCompress while it is shown.
     */
    private void showOrHideLayout(final LinearLayout linearLayout, final ImageView imgCollapse, final ImageView imgCompress) {

        if (linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
            imgCollapse.setVisibility(View.VISIBLE);
            imgCompress.setVisibility(View.GONE);

        } else {
            linearLayout.setVisibility(View.VISIBLE);
            imgCollapse.setVisibility(View.GONE);
            imgCompress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action-bar Up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Get the Exam Results from the server
     */
    private void getExamResultsFromServer() {
        // When offline, shows a toast and sends no request, so the results section stays as the
        // layout left it.
        try {

            if (MainApplication.isInternetOn()) {
                UserProfileModel profileModel = new UserProfileDataStore().getProfileData(this);

                mProgressBarHandler = ProgressBarHandler.show(context);
                // Registered before the request goes out, so the reply reaches update().
                addObserver(ExamResultsActivity.this);

                // A null profile throws here. The catch then closes the progress bar that was just
                // shown.
                getExamResultsData(this, profileModel.getUserName());
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);

                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }

        } catch (Exception ex) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            ex.printStackTrace();
        }
    }

    /**
     * Handles replies delivered as Intents. Only a "success" whose mode is "MarksView" and whose
     * result is non-blank gets parsed and bound. Each "error" closes the progress bar and shows a
     * toast.
     */
    @Override
    public void update(Observable observable, Object data) {
        try {
            if (data instanceof Intent) {
                Bundle extras = ((Intent) data).getExtras();

                if (extras == null)
                    return;

                Set<String> keys = extras.keySet();
                for (String key : keys) {

                    if (key.equals("success")) {
                        if (extras.get(key) instanceof String) {

                            // The "" + prefix turns a missing or null mode into "null" rather than
                            // throwing.
                            if (extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("MarksView")) {

                                ProgressBarHandler.closeProgress(mProgressBarHandler);

                                String result = extras.getString("result");
                                if (result != null && result.trim().length() > 0) {

                                    // A malformed result throws here and is swallowed by the outer
                                    // catch, leaving the screen unbound.
                                    JSONObject jsonObjectSuccess = new JSONObject(result);
                                    bindProgramsData(jsonObjectSuccess);
                                }
                            }
                        }
                    } else if (key.equals("error")) {
                        ProgressBarHandler.closeProgress(mProgressBarHandler);

                        Object errorObject = extras.get(key);
                        String errorMessage = getErrorMessage(extras, key);

                        MainApplication.showShortToast(context, errorMessage);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * To get details message from Bundle for given key
     *
     * @param extras
     * @param key
     * @return {string}
     */
    public String getErrorMessage(Bundle extras, String key) {
        // Returns "" when no message can be built, for example when the key maps to null.
        String errorMessage = "";
        try {

            Object errorObject = extras.get(key);
            // CNError supplies a message resolved with the current context. Any other object falls
            // back to its toString.
            if (errorObject instanceof CNError) {
                CNError cnError = (CNError) errorObject;
                errorMessage = cnError.getMessage(context);
            } else {
                errorMessage = errorObject.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return errorMessage;
    }
}
