/*
 * A form for raising a new helpdesk ticket, or for editing one passed in under the extra
 * "SubmitTicketDetailsModel". onCreate finds the views and fills name, student number, mobile and
 * email from the stored student details, locking those fields. It loads the departments into a
 * spinner behind a "Select" placeholder. If a model extra is present, it relabels the button
 * "Update" and copies the model's non-empty fields into the form. The button runs validationCheck,
 * then calls setDone or setUpdate depending on the button's label. Webservice replies arrive in
 * update, which on success returns RESULT_OK with a status and the model to the list screen, and
 * that screen then reloads.
 */
package com.pelratec.mancosa.ui.queries.raiseQueryFreshdesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.DepartmentsDataStore;
import com.pelratec.mancosa.models.DepartmentsModel;
import com.pelratec.mancosa.models.Queries.FreshDeskRaiseQuery.FreshDeskRaisedTicketDetailsModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * OnItemSelectedListener serves the department spinner, and Observer receives webservice replies
 * in update.
 */
public class FreshDeskSubmitTicketActivity extends MainActivityMancosa implements AdapterView.OnItemSelectedListener, Observer {
    private EditText etFullName, etStudentNumber, etMobileNumber, etEmailId, etModule, etDescription;
    private AppCompatSpinner spDepartment, spCategory;
    private Button btnLogin;
    private Context context;
    /**
     * Closed at the start of update, whatever kind of notification arrives.
     */
    ProgressBarHandler mProgressBarHandler = null;

    /**
     * Any non-zero saveFlag makes validationCheck return true and makes setUpdate and setDone
     * return at once. validationCheck sets validationFlag to 1 each time it runs.
     */
    int validationFlag, saveFlag;
    StudentDetailsModel studentDetailsModel;
    /**
     * Position 0 holds the placeholder "Select", followed by each department name in the order the
     * store returns them.
     */
    private ArrayList<String> departmentsData;
    private long localMessageId;
    LinearLayout linearCategory;
    /**
     * Null when a new ticket is being raised. In edit mode it is taken from the launching intent;
     * setUpdate writes the form values into it, and update sends it back as the result.
     */
    FreshDeskRaisedTicketDetailsModel submitTicketDetailsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fresh_desk_submit_ticket);
        try {
            context = this;
            try {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("Submit a ticket");
                setUI();
            } catch (Exception e) {
                e.printStackTrace();
            }

            setUI();
            bindDepartments();
            // The presence of this extra is what switches the form into edit mode.
            if(getIntent().hasExtra("SubmitTicketDetailsModel")) {
                submitTicketDetailsModel = getIntent().getParcelableExtra("SubmitTicketDetailsModel");
                if(submitTicketDetailsModel!=null){
                    // The click handler chooses setUpdate over setDone based on this label, so the
                    // label and the mode must stay in step.
                    btnLogin.setText("Update"); //Update detail
                    localMessageId = submitTicketDetailsModel.getLocalMessageId();

                    // Values that are "" or the literal text "null" are skipped, so the student
                    // details filled in by setUI stay in place. If a getter returns null, it
                    // throws here, and the outer catch stops the copying of the remaining fields.
                    if(!submitTicketDetailsModel.getStudentFullName().equals("") && !submitTicketDetailsModel.getStudentFullName().equals("null")){
                        etFullName.setText(submitTicketDetailsModel.getStudentFullName());
                    }
                    if(!submitTicketDetailsModel.getStudentNumber().equals("") &&  !submitTicketDetailsModel.getStudentNumber().equals("null")){
                        etStudentNumber.setText(submitTicketDetailsModel.getStudentNumber());
                    }
                    if(!submitTicketDetailsModel.getMobileNumber().equals("") && !submitTicketDetailsModel.getMobileNumber().equals("null")){
                        etMobileNumber.setText(submitTicketDetailsModel.getMobileNumber());
                    }

                    if(!submitTicketDetailsModel.getEmail().equals("") && !submitTicketDetailsModel.getEmail().equals("null")){
                        etEmailId.setText(submitTicketDetailsModel.getEmail());
                    }
                    if(!submitTicketDetailsModel.getSubject().equals("") && !submitTicketDetailsModel.getSubject().equals("null")){
                        etModule.setText(submitTicketDetailsModel.getSubject());
                    }
                    if (!submitTicketDetailsModel.getDescription().equals("") && !submitTicketDetailsModel.getDescription().equals("null")) {
                        etDescription.setText(submitTicketDetailsModel.getDescription());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUI() {
        try {
            etFullName = (EditText) findViewById(R.id.etFullName);
            etStudentNumber = (EditText) findViewById(R.id.etStudentNumber);
            etMobileNumber = (EditText) findViewById(R.id.etMobileNumber);
            etEmailId = (EditText) findViewById(R.id.etEmailId);
            etModule = (EditText) findViewById(R.id.etModule);
            spDepartment = (AppCompatSpinner) findViewById(R.id.spDepartment);
            spCategory = (AppCompatSpinner) findViewById(R.id.spCategory);
            etDescription = (EditText) findViewById(R.id.etDescription);
            btnLogin = (Button) findViewById(R.id.btnLogin);
            linearCategory = (LinearLayout) findViewById(R.id.linearCategory);

            //Students details
            studentDetailsModel = UiUtility.getStudentDetails(this);
            if (studentDetailsModel != null) {
                String fullName = studentDetailsModel.getFirstName() + " " + studentDetailsModel.getSurname();
                String studNum = studentDetailsModel.getRegistrationNumber();
                String mobileNo = studentDetailsModel.getCell();
                String emailId = studentDetailsModel.getEmail();

                etFullName.setText(fullName);
                etStudentNumber.setText(studNum);
                etMobileNumber.setText(mobileNo);
                etEmailId.setText(emailId);

                etFullName.setEnabled(false);
                etStudentNumber.setEnabled(false);
                etMobileNumber.setEnabled(false);
                etEmailId.setEnabled(false);
            }

            Utils.editTextOnTouchFocusable(this,etFullName);
            Utils.etTextChangeListenerNew(etFullName);
            Utils.editTextOnTouchFocusable(this,etStudentNumber);
            Utils.etTextChangeListenerNew(etStudentNumber);
            Utils.editTextOnTouchFocusable(this, etMobileNumber);
            Utils.etTextChangeListenerNew(etMobileNumber);
            Utils.editTextOnTouchFocusable(this,etEmailId);
            Utils.etTextChangeListenerNew(etEmailId);
            Utils.editTextOnTouchFocusable(this,etModule);
            Utils.etTextChangeListenerNew(etModule);
            // Using IME_ACTION_DONE with a raw TYPE_CLASS_TEXT input type makes the keyboard offer
            // Done instead of a newline key.
            etDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
            etDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);

            spDepartment.setOnItemSelectedListener(this);

            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (validationCheck()) {
                            // The label is compared ignoring case, and any label other than
                            // "Submit", such as "Update" in edit mode, leads to setUpdate.
                            if (btnLogin.getText().toString().equalsIgnoreCase("Submit")) {
                                setDone();
                            } else {
                                setUpdate();
                            }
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
     * For example, if the store returns two departments, the spinner gets three entries, with
     * "Select" first. validationCheck treats that first entry as no choice.
     */
    private void bindDepartments() {
        try{
            departmentsData = new ArrayList<>();

            ArrayList<DepartmentsModel> departmentsList =  new DepartmentsDataStore().getData(context);
            departmentsData.add("Select");
            for(int i=0; i<departmentsList.size(); i++){
                departmentsData.add(departmentsList.get(i).getDepartment());
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, departmentsData);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spDepartment.setAdapter(dataAdapter);
        }catch (Exception e){ e.printStackTrace(); }
    }

    /*validation check methods*/
    public synchronized boolean validationCheck() {
        // result starts as true, and every failing check sets it to false, so all empty fields get
        // an error at once. Focus goes only to the first failing field, because each requestFocus
        // is guarded by a result that is still true. For example, if mobile and module are both
        // empty, both show errors but only mobile receives focus.
        boolean result = true;
        validationFlag = 1;
        try {
            // A non-zero saveFlag returns true without checking anything.
            if (saveFlag != 0) //force stoped event
                return result;

            String studFullName = etFullName.getText().toString();
            String studNumber = etStudentNumber.getText().toString();
            String module = etModule.getText().toString();
            String emailId = etEmailId.getText().toString();
            String mobileNo = etMobileNumber.getText().toString();
            String selectedDepartment = spDepartment.getSelectedItem().toString();
            String description = etDescription.getText().toString();

            /*1.  Basic Required Field validations*/
            if (TextUtils.isEmpty(studFullName)) {
                etFullName.setError(getString(R.string.error_field_required));
                etFullName.requestFocus();
                result = false;
            }
            if (TextUtils.isEmpty(studNumber)) {
                etStudentNumber.setError(getString(R.string.error_field_required));
                if (result) {
                    etStudentNumber.requestFocus();
                }
                result = false;
            }
            if (TextUtils.isEmpty(mobileNo)) {
                etMobileNumber.setError(getString(R.string.error_field_required));
                if (result) {
                    etMobileNumber.requestFocus();
                }
                result = false;
            }
            if (TextUtils.isEmpty(emailId)) {
                etEmailId.setError(getString(R.string.error_field_required));
                if (result) {
                    etEmailId.requestFocus();
                }
                result = false;
            }
            if (TextUtils.isEmpty(module)) {
                etModule.setError(getString(R.string.error_field_required));
                if (result) {
                    etModule.requestFocus();
                }
                result = false;
            }
            // The selection is compared with the text at position 0, which is the "Select"
            // placeholder. This check requests no focus but still sets result to false, so if the
            // description is also empty it gets an error without getting focus.
            if (TextUtils.equals(spDepartment.getItemAtPosition(0).toString(), selectedDepartment)) {
                ((TextView) spDepartment.getSelectedView()).setError(getString(R.string.error_field_required));
                result = false;
            }
            if (TextUtils.isEmpty(description)) {
                etDescription.setError(getString(R.string.error_field_required));
                if (result) {
                    etDescription.requestFocus();
                }
                result = false;
            }
        } catch (Exception e) {
            // The exception is printed, and whatever result holds at that point is returned.
            e.printStackTrace();
        }
        return result;
    }

    /*Copies the form values into the existing ticket model*/
    public synchronized void setUpdate() {
        try {
            if (saveFlag != 0) //force stoped event
                return;
            /*Fill this value*/
            String studFullName = etFullName.getText().toString();
            String studNumber = etStudentNumber.getText().toString();
            String module = etModule.getText().toString();
            String emailId = etEmailId.getText().toString();
            String mobileNo = etMobileNumber.getText().toString();
            String selectedDepartment = spDepartment.getSelectedItem().toString();
            String description = etDescription.getText().toString();


            //Update the model
            submitTicketDetailsModel.setId(submitTicketDetailsModel.getId());
            submitTicketDetailsModel.setStudentFullName(studFullName);
            submitTicketDetailsModel.setStudentNumber(studNumber);
            submitTicketDetailsModel.setSubject(module);
            submitTicketDetailsModel.setEmail(emailId);
            submitTicketDetailsModel.setMobileNumber(mobileNo);
            submitTicketDetailsModel.setDepartment(selectedDepartment);
            submitTicketDetailsModel.setDescription(description + "");
            submitTicketDetailsModel.setRequesterId(submitTicketDetailsModel.getRequesterId());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*Reads the form values for a new ticket*/
    public synchronized void setDone() {
        try {
            if (saveFlag != 0) //force stoped event
                return;
            String deviceId = Utils.getTokenID();

            String studFullName = etFullName.getText().toString();
            String studNumber = etStudentNumber.getText().toString();
            String module = etModule.getText().toString();
            String emailId = etEmailId.getText().toString();
            String mobileNo = etMobileNumber.getText().toString();
            String selectedDepartment = spDepartment.getSelectedItem().toString();
            String description = etDescription.getText().toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void update(Observable observable, Object o) {
        try {
            // Closed before the type check, so the dialog closes even for a notification that is
            // not an Intent.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            if (o == null || !(o instanceof Intent)) {
                return;
            }
            Bundle dataBundle = ((Intent) o).getExtras();
            if (dataBundle == null)
                return;
            Set<String> keys = dataBundle.keySet();
            for (String key : keys) {
                if (key.equals("success")) {
                    Object result = dataBundle.get(key);
                    if (result instanceof String) {
                        try {
                            /*Navigate event*/
                            Intent intent = getIntent();
                            Bundle b = new Bundle();
                            b.putString("status", "done");
                            b.putParcelable("SubmitTicketDetailsModel", submitTicketDetailsModel);
                            intent.putExtras(b);
                            // RESULT_OK with UPDATE_RAISED_TICKETS makes the list screen reload. The
                            // status "done" and the model go back on the launching intent.
                            setResult(RESULT_OK, intent);
                            Utils.showDialogWithOkButton(this, result.toString(), true, intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (key.equals("error")) {
                    String message = getErrorMessage(dataBundle, key);
                    // The error path calls no setResult, so the list screen receives whatever
                    // result code was set before.
                    Utils.showDialogWithOkButton(this, message, true, getIntent());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Works the same way as the list screen's helper: a CNError is resolved with this activity,
     * any other value uses toString, and a null value gives "".
     */
    private String getErrorMessage(Bundle dataBundle, String key) {
        String message = "";
        try {
            Object errObj = dataBundle.get(key);
            if (errObj instanceof CNError) {
                message = ((CNError) errObj).getMessage(this);
            } else {
                message = errObj.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The ID check restricts this handling to the department spinner, which is the only
        // spinner given this listener.
        if (parent.getId() == R.id.spDepartment) {
            try {
                changeSpinnerBackground(spDepartment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The background changes once a real department is chosen, with the comparison ignoring case.
     * Choosing "Select" again does not restore the earlier background.
     */
    private void changeSpinnerBackground(AppCompatSpinner spinner) {
        try {
            String selectedValue = spinner.getSelectedItem().toString();
            if (!selectedValue.equalsIgnoreCase("Select")) {
                spinner.setBackgroundResource(R.drawable.spinner_background);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Setting RESULT_OK before finishing makes the list screen reload even when no ticket was
        // sent. The method returns true for every item, so the superclass never handles any menu
        // item.
        if (item.getItemId() == android.R.id.home) {
            try {
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

}
