/*
 * Shows the special request types a student can open, each row leading to its own request screen.
 * onCreate first loads the saved profile and student details, then starts the server request for
 * which requests are enabled, then finds the views and wires their clicks. getUserData has to run
 * before setUI because setUI reads studentDetails. The reply comes back through the Observer
 * method update as Intent extras, and a success with mode GetSpecialRequestAccess goes to
 * bindSpecialRequestData, which hides every row and shows only those whose flag reads y. Each row
 * opens its screen only while MainApplication reports internet, and the floating button starts a
 * chat with a department.
 */
package com.pelratec.mancosa.ui.specialRequests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.DepartmentsDataStore;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.DepartmentsModel;
import com.pelratec.mancosa.models.SpecialRequest.SpecialRequestModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.chat.ChattingActivity;
import com.pelratec.mancosa.ui.registrations.DBA.DBARegistrationActivity;
import com.pelratec.mancosa.ui.specialRequests.Aegrotat.AegrotatListActivity;
import com.pelratec.mancosa.ui.specialRequests.Deferral.DeferralActivity;
import com.pelratec.mancosa.ui.specialRequests.Deregistration.DeregistrationActivity;
import com.pelratec.mancosa.ui.specialRequests.RegistrationChangeRequests.ElectiveChangeActivity;
import com.pelratec.mancosa.ui.specialRequests.RegistrationChangeRequests.ManageExemptionsActivity;
import com.pelratec.mancosa.ui.specialRequests.RegistrationChangeRequests.ProgramChangeActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class SpecialRequestActivity extends MainActivityMancosa implements Observer{
    /**
     * Set to this activity in onCreate before any other step, and used by the data stores, the
     * progress dialog and every click listener.
     */
    private Context context;
    /**
     * Filled only by getUserData. It stays null when no profile with a user name is stored, and
     * setUI then leaves the labels as they are.
     */
    private StudentDetailsModel studentDetails;
    /**
     * Kept only when the stored profile has a user name; it is used just as the key for the
     * student details lookup.
     */
    private UserProfileModel userProfileModel = null;

    private LinearLayout linearAegrotat, linearDeferral, linearDeRegistration, linearChangeProgramRegistration,
            linearDBA,linearChangeElectiveModules, linearManageExemptionsModules, linearBursaryRequest;

    private MaterialTextView tvProgramNameAegrotat, tvRegistrationNumber, tvDeRegistrationProgramName,
            tvProgramNameDeferral, tvChangeRegistrationRequest, tvChangeProgramProgramName, tvDBAName, tvChangeElectiveModules;
    private MaterialTextView tvManageExemptionsModules, tvBursaryRequest;
    /**
     * Created when the server request starts. It is closed when a success or error reply arrives,
     * or when starting the request throws.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    private FloatingActionButton floatingActionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_requests);
        try {
            // context must be set before getUserData and getSpecialRequestsFromServer, since both
            // pass it on to data stores or the progress dialog.
            context = this;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Special Request");
            // studentDetails is filled here and read by setUI below. bindSpecialRequestData also
            // depends on the row fields that setUI looks up.
            getUserData();
            getSpecialRequestsFromServer();
            setUI();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUI() {
        try {

            tvRegistrationNumber        = findViewById(R.id.tvRegistrationNumber);

            linearAegrotat           = findViewById(R.id.linearAegrotat);
            tvProgramNameAegrotat    = findViewById(R.id.tvProgramName);

            linearDeferral            = findViewById(R.id.linearDeferral);
            tvProgramNameDeferral     = findViewById(R.id.tvProgrammeName);

            linearDeRegistration            = findViewById(R.id.linearDeRegistration);
            tvDeRegistrationProgramName     = findViewById(R.id.tvDeRegistrationProgrammeName);

            linearChangeProgramRegistration        = findViewById(R.id.linearChangeProgramRegistration);
            tvChangeProgramProgramName             = findViewById(R.id.tvChangeProgramProgrammeName);

            linearBursaryRequest        = findViewById(R.id.linearBursaryRequest);
            tvBursaryRequest            = findViewById(R.id.tvBursaryRequest);

            tvChangeRegistrationRequest = findViewById(R.id.tvChangeRegistrationRequest);
            // The change-registration heading and the DBA row start hidden, and only
            // bindSpecialRequestData can show them. The other rows are not hidden here.
            tvChangeRegistrationRequest.setVisibility(View.GONE);

            linearDBA = findViewById(R.id.linearDBA);
            tvDBAName = findViewById(R.id.tvDBAName);
            linearDBA.setVisibility(View.GONE);

            linearChangeElectiveModules = findViewById(R.id.linearChangeElectiveModules);
            tvChangeElectiveModules     = findViewById(R.id.tvChangeElectiveModules);

            tvManageExemptionsModules     = findViewById(R.id.tvManageExemptionsModules);
            linearManageExemptionsModules = findViewById(R.id.linearManageExemptionsModules);

            floatingActionButton = (FloatingActionButton) findViewById(R.id.floatingActionButton);
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        DepartmentsDataStore departmentsDataStore = new DepartmentsDataStore();
                        // The department with code D0007 is looked up on each click. If none is
                        // stored, the chat still opens, but without toDepartmentId.
                        DepartmentsModel registerModel = departmentsDataStore.getDataByCode(context, "D0007");

                        String mStudentId = "";

                        UserProfileDataStore profileDataStore    = new UserProfileDataStore();
                        // This local hides the field of the same name, so each click reads the
                        // stored profile again rather than using the one checked by getUserData.
                        UserProfileModel userProfileModel = profileDataStore.getProfileData(context);

                        if (userProfileModel != null) {
                            StudentDetailsDataStore detailsDataStore = new StudentDetailsDataStore();
                            // The trimmed registration number becomes the chat's student id. With
                            // no stored profile it stays empty and no chat starts; a failed
                            // details lookup throws into the catch below, so nothing opens either.
                            mStudentId  = detailsDataStore.getData(context, userProfileModel.getUserName()).
                                    getRegistrationNumber().trim();
                        }

                        if (mStudentId != null && mStudentId.length() > 0) {
                            Intent intent = new Intent(context, ChattingActivity.class);
                            intent.putExtra("studentId", mStudentId);
                            // misUserId is always sent as the string "0" from this button.
                            intent.putExtra("misUserId", "0");
                            if (registerModel != null){
                                intent.putExtra("toDepartmentId", registerModel.getDepartmentId());
                            }
                            startActivity(intent);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            String programName;

            if (studentDetails != null && !Utils.isNull(studentDetails.getProgram())){
                // With no studentDetails the labels are skipped and the click listeners below are
                // still set. The labels are filled only when a program is present; otherwise they
                // keep their layout text.
                programName = studentDetails.getRegistrationNumber()+" - "
                        +studentDetails.getFirstName()+" "+studentDetails.getSurname()+"\n"+studentDetails.getProgram();
                tvRegistrationNumber.setText(programName);

                tvProgramNameAegrotat.setText(studentDetails.getProgram());
                tvProgramNameDeferral.setText(studentDetails.getProgram());
                tvDeRegistrationProgramName.setText(studentDetails.getProgram());
                tvChangeProgramProgramName.setText(studentDetails.getProgram());
                tvDBAName.setText(studentDetails.getProgram());
                tvChangeElectiveModules.setText(studentDetails.getProgram());
                tvManageExemptionsModules.setText(studentDetails.getProgram());
                tvBursaryRequest.setText(studentDetails.getProgram());
            }

            // Every row listener repeats this pattern: check MainApplication.isInternetOn at click
            // time, then open the row's activity or show the no-connection toast. The rows differ
            // only in their target activity.
            linearChangeElectiveModules.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (MainApplication.isInternetOn()){
                            Intent intent = new Intent(context, ElectiveChangeActivity.class);
                            SpecialRequestActivity.this.startActivity(intent);

                        } else {
                            MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            linearAegrotat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (MainApplication.isInternetOn()) {
                            Intent intent = new Intent(context, AegrotatListActivity.class);
                            SpecialRequestActivity.this.startActivity(intent);
                        } else {
                            MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            linearDeferral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (MainApplication.isInternetOn()) {
                            Intent intent = new Intent(context, DeferralActivity.class);
                            SpecialRequestActivity.this.startActivity(intent);
                        } else {
                            MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            linearDeRegistration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (MainApplication.isInternetOn()) {
                            Intent intent = new Intent(context, DeregistrationActivity.class);
                            SpecialRequestActivity.this.startActivity(intent);
                        } else {
                            MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            linearChangeProgramRegistration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (MainApplication.isInternetOn()) {
                            Intent intent = new Intent(context, ProgramChangeActivity.class);
                            SpecialRequestActivity.this.startActivity(intent);
                        } else {
                            MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // This row can only be tapped after bindSpecialRequestData makes it visible, because
            // setUI hides it.
            linearDBA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (MainApplication.isInternetOn()) {
                            Intent intent = new Intent(context, DBARegistrationActivity.class);
                            SpecialRequestActivity.this.startActivity(intent);
                        } else {
                            MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            linearManageExemptionsModules.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (MainApplication.isInternetOn()){
                            Intent intent = new Intent(context, ManageExemptionsActivity.class);
                            SpecialRequestActivity.this.startActivity(intent);

                        } else {
                            MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            linearBursaryRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (MainApplication.isInternetOn()){
                            // BursaryRequestActivity sits in this activity's own package, which is
                            // why it has no import.
                            Intent intent = new Intent(context, BursaryRequestActivity.class);
                            SpecialRequestActivity.this.startActivity(intent);

                        } else {
                            MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindSpecialRequestData(String result){
        try {
            ArrayList<SpecialRequestModel> specialRequestDetails  = null;
            // Every row and the change-registration heading are hidden before the flags are read,
            // so only a y flag turns a row on. With a null or empty list, all of them stay hidden.
            specialRequestDetails = JsonObjectParser.fetchSpecialRequestDetails(result);

            //set initial data
            linearAegrotat.setVisibility(View.GONE);
            linearDeferral.setVisibility(View.GONE);
            linearDeRegistration.setVisibility(View.GONE);
            linearDBA.setVisibility(View.GONE);
            linearChangeProgramRegistration.setVisibility(View.GONE);
            linearChangeElectiveModules.setVisibility(View.GONE);
            linearManageExemptionsModules.setVisibility(View.GONE);
            linearBursaryRequest.setVisibility(View.GONE);
            tvChangeRegistrationRequest.setVisibility(View.GONE);

            // Only the first parsed entry is read, and any further entries are ignored.
            if (specialRequestDetails != null && specialRequestDetails.size() > 0){
                SpecialRequestModel requestModel = specialRequestDetails.get(0);

                // Each row is shown independently from its own flag. Any flag other than y leaves
                // the row hidden from the reset above.
                if (isEnableRequest(requestModel.getEnableAegrotat())){
                    linearAegrotat.setVisibility(View.VISIBLE);
                }

                if (isEnableRequest(requestModel.getEnableDeferral())){
                    linearDeferral.setVisibility(View.VISIBLE);
                }

                if (isEnableRequest(requestModel.getEnableDeregistration())){
                    linearDeRegistration.setVisibility(View.VISIBLE);
                }

                if (isEnableRequest(requestModel.getEnableDBA())){
                    linearDBA.setVisibility(View.VISIBLE);
                }

                if (isEnableRequest(requestModel.getEnableBursary())) {
                    linearBursaryRequest.setVisibility(View.VISIBLE);
                }

                if (isEnableRequest(requestModel.getEnableChangeProgram())){
                    linearChangeProgramRegistration.setVisibility(View.VISIBLE);
                }

                if (isEnableRequest(requestModel.getEnableChangeElective())){
                    linearChangeElectiveModules.setVisibility(View.VISIBLE);
                }

                if (isEnableRequest(requestModel.getEnableManageExemptions())){
                    linearManageExemptionsModules.setVisibility(View.VISIBLE);
                }

                // The heading groups the three change rows, so it shows when any of change
                // program, change elective or manage exemptions is enabled. It stays hidden when
                // none of them is.
                if ((isEnableRequest(requestModel.getEnableChangeProgram())) || (isEnableRequest(requestModel.getEnableChangeElective())) ||
                        (isEnableRequest(requestModel.getEnableManageExemptions()))){

                    tvChangeRegistrationRequest.setVisibility(View.VISIBLE);

                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True only for y in either case, ignoring surrounding spaces: " Y" gives true, while null,
     * "", "yes" and "n" give false.
     */
    private boolean isEnableRequest(String reqTYpe){

        if (reqTYpe == null || !reqTYpe.trim().equalsIgnoreCase("y") ){
            return false;
        }
        return true;
    }

    private void getUserData(){
        try {
            UserProfileDataStore profileDataStore    = new UserProfileDataStore();
            UserProfileModel userProfileModelTemp    = profileDataStore.getProfileData(context);

            // A profile whose user name Utils.isaNull reports as null is dropped, which leaves
            // userProfileModel null and skips the student details lookup.
            if (userProfileModelTemp != null && !Utils.isaNull(userProfileModelTemp.getUserName())) {
                userProfileModel = userProfileModelTemp;
            }

            if (userProfileModel != null){
                StudentDetailsDataStore detailsDataStore = new StudentDetailsDataStore();
                // The user name is the key into the student details store.
                studentDetails  = detailsDataStore.getData(context, userProfileModel.getUserName());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up navigation reports RESULT_OK before finishing. Any other item is also reported as
        // handled, since true is returned for all items.
        if (menuItem.getItemId() == android.R.id.home) {
            try {
                setResult(RESULT_OK);
                finish();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return true;
    }

    // Get updated data from the server
    private void getSpecialRequestsFromServer() {
        // Offline, no request is made and the rows keep their layout visibility. The progress
        // handle is still null at that point, and a toast explains the missing connection.
        try{
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore profileDataStore    = new UserProfileDataStore();
                profileDataStore.getProfileData(this);
                mProgressBarHandler = ProgressBarHandler.show(context);
                // The activity registers itself as observer before starting the request, so that a
                // reply delivered to observers reaches update.
                this.addObserver(this);
                getSpecialRequestsData(this);
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Only an Intent argument with extras is handled. A success entry counts only when its value
     * is a String and mode equals GetSpecialRequestAccess ignoring case; then the progress closes
     * and the result string is bound. An error entry closes the progress and shows its message.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (arg instanceof Intent) {
                Bundle mbundle = ((Intent) arg).getExtras();
                if (mbundle == null)
                    return;
                // When both success and error are present, both are handled, in the bundle's key
                // order.
                for (String key : mbundle.keySet()) {
                    if (key.equals("success")) {
                        if (!(mbundle.get(key) instanceof String))
                            continue;

                        // The "" prefix turns a null mode into the text "null", so the comparison
                        // does not throw and simply fails.
                        if (mbundle.containsKey("mode") && ("" + mbundle.getString("mode")).equalsIgnoreCase("GetSpecialRequestAccess")) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            bindSpecialRequestData(mbundle.getString("result"));
                        }

                    } else if (key.equals("error")) {
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                        String errorMessage = "";

                        errorMessage = getErrorMessage(mbundle, key);
                        MainApplication.showShortToast(context, errorMessage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A CNError value gives its message for this context, and any other value uses toString. A
     * null value throws inside the try, so the empty string is returned.
     */
    public String getErrorMessage(Bundle mbundle, String key) {
        String errorMessage = "";
        try {
            Object err = mbundle.get(key);
            if (err instanceof CNError) {
                errorMessage = ((CNError) err).getMessage(context);
            } else {
                errorMessage = err.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMessage;
    }

}
