/*
 * Serves one screen in two modes chosen in onCreate. With a "RaisedQueriesModel" extra it shows
 * that ticket read-only with its status and any comment, and without it the screen is a blank form
 * for a new ticket. The department spinner is filled from DepartmentsDataStore behind a "Select"
 * placeholder, and isValidData blocks submission while that placeholder is chosen. A valid submit
 * looks up the department id by name, builds a LogaQuery JSON envelope and sends it with the
 * stored credentials. The reply arrives in update, which shows a dialog with the success text or
 * the error message, and the up button finishes with RESULT_OK so the list screen refreshes.
 */
package com.pelratec.mancosa.ui.queries.raiseQuery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.DepartmentsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.DepartmentsModel;
import com.pelratec.mancosa.models.Queries.RaiseQuery.RaisedQueriesModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubmitTicketActivity extends MainActivityMancosa implements AdapterView.OnItemSelectedListener, Observer {
    private Context context;
    private AppCompatSpinner spDepartment;
    private EditText etSubject, etQueryComments, etComments;
    private LinearLayout linearStatus, linearComment,linearDescription;
    private ScrollView scrollView;
    private MaterialButton btnSubmit;
    private MaterialTextView  tvStatus;

    /**
     * Spinner entries: index 0 is the "Select" placeholder, followed by one name per stored
     * department.
     */
    private ArrayList<String>departmentsData;
    /**
     * Set only when the screen is opened from a list row, so null means new-ticket mode.
     */
    private RaisedQueriesModel raisedQueriesModel;
    /**
     * Progress dialog shown while a submit is in flight; update closes it and resets it to null.
     */
    ProgressBarHandler mProgressBarHandler = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise_a_query);
        try {
            context = this;
            try {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                Intent intent = getIntent();
                // The presence of the extra, not its content, picks the mode. The model must be
                // read before setUI, which binds it.
                if (intent.hasExtra("RaisedQueriesModel")) {
                    raisedQueriesModel = intent.getParcelableExtra("RaisedQueriesModel");
                    getSupportActionBar().setTitle("View ticket");
                } else {
                    getSupportActionBar().setTitle("Submit a ticket");
                }
                setUI();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            setUI();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the views, hides the status and comment rows and fills the departments before
     * applying the model. That order matters because selecting the ticket's department needs the
     * spinner adapter in place.
     */
    private void setUI() {
        try {
            scrollView              = findViewById(R.id.scrollView);
            spDepartment            = findViewById(R.id.spDepartment);
            etSubject               = findViewById(R.id.etSubject);
            etQueryComments         = findViewById(R.id.etQueryComments);
            btnSubmit               = findViewById(R.id.btnSubmit);

            linearDescription       = findViewById(R.id.linearDescription);
            linearStatus            = findViewById(R.id.linearStatus);
            linearComment           = findViewById(R.id.linearComment);

            linearStatus.setVisibility(View.GONE);
            linearComment.setVisibility(View.GONE);

            tvStatus                = findViewById(R.id.tvStatus);
            etComments              = findViewById(R.id.etComments);

            // This activity receives spinner selections so it can clear the error background set
            // by isValidData.
            spDepartment.setOnItemSelectedListener(this);

            Utils.editTextOnTouchFocusable(context,etSubject);
            Utils.etTextChangeListenerNew(etSubject);
            Utils.editTextOnTouchFocusable(context,etQueryComments);
            Utils.etTextChangeListenerNew(etQueryComments);

            bindDepartments();
            bindSubmitTicketData(raisedQueriesModel);

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if(!isValidData())
                            return;
                        sendRaisedQueryData();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Switches the form into read-only view mode, and a null model leaves the editable form as it
     * is. Typing is blocked by removing the key listeners and the spinner is made non-clickable.
     * The description row and submit button are hidden and the status row is shown.
     */
    private void bindSubmitTicketData(RaisedQueriesModel raisedQueriesModel){
        if(raisedQueriesModel != null){
            try{
                Utils.selectSpinnerItemByValue(spDepartment,raisedQueriesModel.getDepartment());
                setText(etSubject,raisedQueriesModel.getSubject());
                setText(etQueryComments,raisedQueriesModel.getQueryComments());
                linearDescription.setVisibility(View.GONE);
                etSubject.setKeyListener(null);
                etQueryComments.setKeyListener(null);
                spDepartment.setClickable(false);
                linearStatus.setVisibility(View.VISIBLE);
                setText(tvStatus,raisedQueriesModel.getQueryStatus());

                // The comment row appears only for real text. For example, "  null " trims to
                // "null" and stays hidden, as do null and blank values.
                String comment = raisedQueriesModel.getComments() != null ? raisedQueriesModel.getComments().trim() : null;
                if(comment != null && !comment.equalsIgnoreCase("") && !comment.equalsIgnoreCase("null")){
                    etComments.setText(comment);
                    linearComment.setVisibility(View.VISIBLE);
                }
                btnSubmit.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes trimmed text and treats null, blank and the literal text "null" in any case as empty,
     * so a missing server value shows as an empty field rather than the word null.
     */
    public void setText(EditText editText,String value){
        if(editText != null){
            try{
                if(value != null && value.trim().length() > 0 && !value.trim().equalsIgnoreCase("null"))
                    editText.setText(value.trim());
                else
                    editText.setText("");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Applies the same rule as the EditText overload, for the status text view.
     */
    public void setText(MaterialTextView textView, String value){
        if(textView != null){
            try{
                if(value != null && value.trim().length() > 0 && !value.trim().equalsIgnoreCase("null"))
                    textView.setText(value.trim());
                else
                    textView.setText("");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the selected department name and both text fields, then resolves the department id
     * through DepartmentsDataStore using that name.
     */
    private void sendRaisedQueryData(){
        try {
            String  department          = spDepartment.getSelectedItem().toString().trim();
            String  subject             = etSubject.getText().toString().trim();
            String  queryComments       = etQueryComments.getText().toString().trim();

            DepartmentsDataStore departmentsDataStore = new DepartmentsDataStore();
            DepartmentsModel departmentsModel = departmentsDataStore.getDataByName(context,department);
            
            RaisedQueriesModel raisedQueriesModel = new RaisedQueriesModel();

            // The query id comes from Utils.getTokenID, and the "" + concatenation turns each
            // value into a String. The comment field starts empty for a new ticket.
            raisedQueriesModel.setLogaQueryId(""+ Utils.getTokenID());
            raisedQueriesModel.setDepartmentId(""+departmentsModel.getDepartmentId());
            raisedQueriesModel.setSubject(""+subject);
            raisedQueriesModel.setQueryComments(""+queryComments);
            raisedQueriesModel.setComments("");

            sendDataToServer(raisedQueriesModel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends only when online, registering this activity as observer before the request so update
     * can receive the reply. When offline, a toast is shown and no progress dialog is opened.
     */
    private void sendDataToServer(RaisedQueriesModel raisedQueriesModel){
        try{
            if(MainApplication.isInternetOn()){
                addObserver(this);
                JSONObject jsonObject = JsonObjectBuilder.getCommonData("LogaQuery");
                JSONObject queryData = JsonObjectBuilder.getLogaQueryData(raisedQueriesModel);

                JSONArray queryJsonData = new JSONArray();
                queryJsonData.put(queryData);

                // Request envelope: "Datanames" lists the sections present, and "HeaderDetails"
                // carries the common header built for the "LogaQuery" call. "LogaQuery" holds a
                // one-element array with this ticket.
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("Datanames", "HeaderDetails,LogaQuery");
                jsonObject1.put("HeaderDetails", jsonObject);
                jsonObject1.put("LogaQuery", queryJsonData);

                UserProfileDataStore profileDataStore = new UserProfileDataStore();
                UserProfileModel    profileData = profileDataStore.getProfileData(this);
                // A missing profile or credential throws here and is caught by the outer handler,
                // so neither the progress dialog nor the request follows.
                String Username = profileData.getUserName().toString().trim();
                String Password = profileData.getPassword().toString().trim();
                mProgressBarHandler = ProgressBarHandler.show(this);

                try{
                    WebserviceHandler.getInstance(this).sendNewQueryDetails(Username,Password,jsonObject1.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            else{
                Toast.makeText(this,"Network Connection Not Available.",Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * For example, with three stored departments the spinner holds four entries: "Select" followed
     * by the three names in store order.
     */
    private void bindDepartments() {
        try {
            departmentsData = new ArrayList<>();
            DepartmentsDataStore departmentsDataStore = new DepartmentsDataStore();
            ArrayList<DepartmentsModel> departmentsModels = departmentsDataStore.getData(context);
            departmentsData.add("Select");
            for (int i = 0;i < departmentsModels.size(); i++) {
                departmentsData.add(departmentsModels.get(i).getDepartment());
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, departmentsData);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spDepartment.setAdapter(arrayAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the department is checked, not the subject or comment text. When the placeholder is
     * chosen, the spinner gets the error background and the scroll view is moved to it. An
     * exception inside leaves isValid true.
     */
    private boolean isValidData() {
        boolean isValid = true;
        try
        {
            String  department  = spDepartment.getSelectedItem().toString().trim();

            // Collects failing views in order so the first one gets focus, and here it can hold at
            // most the spinner.
            ArrayList<View> errorView = new ArrayList();
            if (department.equalsIgnoreCase("Select")) {
                isValid = false;
                spDepartment.setBackgroundResource(R.drawable.spinner_error_background);
                errorView.add(spDepartment);
            }

            if (errorView.size() > 0) {
                Utils.focusOnView(scrollView, errorView.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Matched by view id, so only the department spinner reacts. Picking any entry other than
        // "Select" restores the normal background, while choosing the placeholder keeps whatever
        // background the spinner already had.
        int viewID = adapterView.getId();
        switch (viewID){
            case R.id.spDepartment:
                try{
                    changeSpinnerBackground(spDepartment);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void changeSpinnerBackground(final AppCompatSpinner appCompatSpinner) {
        try {
            if (!appCompatSpinner.getSelectedItem().toString().equalsIgnoreCase("Select"))
                appCompatSpinner.setBackgroundResource(R.drawable.spinner_background);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home: {
                    // The up button reports RESULT_OK, which the list screen's onActivityResult
                    // takes as a cue to fetch again. Every item is reported as handled because
                    // true is returned.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void update(Observable obj, Object data) {
        try {
            // Closed and dropped for any notification, before the payload is even checked.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            mProgressBarHandler = null;

            if (data == null || !(data instanceof Intent))
                return;

            Intent intent = (Intent) data;

            Bundle bundle = intent.getExtras();
            if (bundle == null)
                return;

            // Only replies tagged with CallType "LogaQuery" are shown, and all others are ignored
            // here.
            if (bundle.containsKey("CallType")) {
                String calltype = bundle.getString("CallType");
                if (calltype != null) {
                    if (calltype.equalsIgnoreCase("LogaQuery")) {

                        // The two keys are checked independently, so a bundle carrying both calls
                        // the dialog helper twice. The activity's own intent is passed along, with
                        // true for success and false for error.
                        if (bundle.containsKey("success")) {
                            Object value = bundle.get("success");
                            Intent i = getIntent();
                            Utils.showDialogWithOkButton(SubmitTicketActivity.this,value.toString(),true,i);
                        }

                        if (bundle.containsKey("error")) {
                            String errmsg = getErrorMessage(bundle, "error");
                            Utils.showDialogWithOkButton(SubmitTicketActivity.this,errmsg,false,getIntent());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same conversion as the list screen: a CNError resolves its message with this
     * activity, and other values use toString. A null value yields the empty string after the
     * exception is caught.
     */
    private String getErrorMessage(Bundle bundle, String key) {
        String err_msg = "";
        try {
            Object value = bundle.get(key);
            if (value instanceof CNError) {
                err_msg = ((CNError) value).getMessage(this);
            } else
                err_msg = value.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return err_msg;
    }
}
