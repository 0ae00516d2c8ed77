/*
 * Shows a student's bursary-request screen. On creation it asks the server for the student's
 * bursary form and for the list of bursary companies. Both answers come back asynchronously
 * through the Observer update callback, which dispatches on the bundle's mode to parse them into
 * bursaryData and bursaryCompanyData; each parse calls updateUI, so the screen is refreshed after
 * whichever response arrives last. Submitting is a chain: the save button validates the company
 * and reason and requests an OTP, update opens a PIN dialog with the returned code, and a matching
 * PIN runs saveData, which posts the request with the OTP id and has its reply shown in a dialog.
 * A dropdown tap stores the tapped view in dropdownTarget, so the list-screen result callback
 * knows which view to fill.
 */
package com.pelratec.mancosa.ui.specialRequests;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.Bursary.get.BursaryCompanyData;
import com.pelratec.mancosa.models.Bursary.get.BursaryResponseData;
import com.pelratec.mancosa.models.Bursary.get.Bursarycompanies;
import com.pelratec.mancosa.models.Bursary.get.Busary;
import com.pelratec.mancosa.models.Bursary.get.Message;
import com.pelratec.mancosa.models.Bursary.post.HeaderDetails;
import com.pelratec.mancosa.models.Bursary.post.MainEntity;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.osa.updateModule.PinEntryEditText;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.json.JSONObject;

/**
 * Implements Observer so that server replies reach update(); each of the four request methods
 * calls addObserver(this) before sending.
 */
public class BursaryRequestActivity extends MainActivityMancosa implements Observer {
    /**
     * Read-only fields filled from the first entry of the view list; tvIntake and tvProgrammeYear
     * repeat the values shown in tvCurrentIntake and tvYearOfProgramme, tvBursaryCompany acts as a
     * dropdown and tvSave is the submit button.
     */
    private MaterialTextView tvRegistrationNumber, tvCurrentIntake, tvRegistrationDate, tvYearOfProgramme,
            tvLearningMode, tvMethodOfTeaching, tvCampus, tvEmail, tvCell, tvIntake, tvProgrammeYear,tvBursaryCompany, tvSave;

    /**
     * Free-text reason; it must be non-blank to pass validation, it is trimmed before posting, and
     * it is prefilled from an already raised request.
     */
    private EditText etReason;
    /**
     * Company list last received; its positions match the ids given to the dropdown items, and
     * saveData searches it by name to find the id to post.
     */
    private List<Bursarycompanies> bursaryCompaniesList;
    /**
     * Whole parsed company response; getBursaryCompanyName reads its list directly instead of
     * bursaryCompaniesList.
     */
    private BursaryCompanyData bursaryCompanyData;
    /**
     * Id posted with the request; it is assigned only inside saveData, so when no company name
     * matches it keeps its previous value.
     */
    private String bursaryCompanyId;
    /**
     * Handle of the progress indicator most recently shown; each request stores a new one and
     * update closes it when a reply arrives.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    private Context context;
    private LinearLayout linearNewProgramModules, linearDocuments;
    /**
     * Parsed bursary form; null until the view-bursary reply is parsed, and updateUI does nothing
     * while it is null.
     */
    private BursaryResponseData bursaryData;
    /**
     * Label put on the save button when a waiting request exists.
     */
    public static final String BURSARY_REQUEST_ALREADY_RAISED = "Bursary request already raised.";

    /**
     * Views are bound before the two requests start, because the replies write into them; both
     * requests go out together and may complete in either order. Any exception here is only
     * printed, leaving the screen as far as it got.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bursary_request);
        try {
            context = this;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Bursary Request");

            setUI();
            getBursaryDetailsFromServer();
            getBursaryCompanyFromServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the view-bursary reply and stores it even when null, then shows the first server
     * message, if present, in an OK dialog whose intent carries isUpdate true. updateUI runs
     * afterwards either way; with null data it returns at once.
     */
    private void getBursaryForm(String result) {
        try {
            BursaryResponseData data = JsonObjectParser.fetchBursaryRequest(result);
            bursaryData = data;
            if (data != null) {
                try {
                    // Only the first message is shown; an absent or empty message list shows no
                    // dialog.
                    if (bursaryData.getMessage() != null && bursaryData.getMessage().size() > 0) {
                        Message message = bursaryData.getMessage().get(0);
                        String messageString = message.getMessage();
                        if (!Utils.isaNull(messageString)) {
                            Intent intent = new Intent();
                            intent.putExtra("isUpdate", true);
                            Utils.showDialogWithOkButton(this, "Info\n\n " + messageString, true, intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            updateUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the company list, wires the company dropdown to it and refreshes the screen; the
     * refresh lets updateUI fill in the company name of an already raised request, which needs
     * bursaryCompanyData.
     */
    private void getBursaryCompany(String result) {
        try {
            bursaryCompanyData = JsonObjectParser.fetchBursaryCompany(result);
            bindBursaryCompany();
            updateUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view once and must run before updateUI, which writes into these fields. The
     * closing updateUI call does nothing at this point unless bursaryData is already set.
     */
    private void setUI() {
        try {
            tvRegistrationNumber = findViewById(R.id.tvRegistrationNumber);
            tvCurrentIntake = findViewById(R.id.tvCurrentIntake);
            tvRegistrationDate = findViewById(R.id.tvRegistrationDate);
            tvYearOfProgramme = findViewById(R.id.tvYearOfProgramme);
            tvLearningMode = findViewById(R.id.tvLearningMode);
            tvMethodOfTeaching = findViewById(R.id.tvMethodOfTeaching);
            tvCampus = findViewById(R.id.tvCampus);
            tvEmail = findViewById(R.id.tvEmail);
            tvCell = findViewById(R.id.tvCell);
            tvIntake = findViewById(R.id.tvIntake);
            tvProgrammeYear = findViewById(R.id.tvProgrammeYear);
            tvBursaryCompany = findViewById(R.id.tvBursaryCompany);
            etReason = findViewById(R.id.etReason);
            tvSave = findViewById(R.id.tvSave);
            linearNewProgramModules = findViewById(R.id.linearNewProgramModules);
            linearDocuments = findViewById(R.id.linearDocuments);

            tvSave.setVisibility(View.VISIBLE);
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Disabling first and re-enabling two seconds later through
                        // postDelayEnableView keeps rapid taps from sending several OTP requests;
                        // the re-enable is scheduled even when validation fails.
                        tvSave.setEnabled(false);
                        if(validData()){
                            otpAuthentication();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postDelayEnableView(tvSave);
                }
            });
            updateUI();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the parsed form into the views: modules into the module container, student details
     * from the first view entry, and, when a waiting request exists, its company and reason with
     * the save button disabled and relabelled. It is called from setUI and after each reply, so it
     * must tolerate partial data; an exception stops the remaining steps and is only printed.
     */
    private void updateUI() {
        if (bursaryData == null) {
            return;
        }
        try {
            tvSave.setVisibility(View.VISIBLE);
            if (bursaryData.getModulelist() != null) {
                bindCurrentModules(bursaryData.getModulelist());
            }
            if (bursaryData.getViewlist() != null) {
                // Only the first view entry is used; an empty view list throws here and the catch
                // skips the rest of the update.
                com.pelratec.mancosa.models.Bursary.get.View viewModel = bursaryData.getViewlist().get(0);
                //Registration Number
                String registrationNumber = "" + viewModel.getRegistrationNumber();
                String studentName = "" + viewModel.getFullName();
                String program = "" + viewModel.getProgram();
                // Concatenating with an empty string turns a null getter result into the text null
                // instead of failing, so none of these strings is a null reference. The label is
                // number, dash and name on one line with the programme on the next.
                String regNumValue = registrationNumber + " - " + studentName + " \n" + program;

                // Intake
                String currentIntake = "" + viewModel.getIntake();

                // Registration Date
                String registrationDate = "" + viewModel.getCurrentRegistrationDate();
                // The raw value has its T separator replaced by a space and a 00:00:00 time part
                // replaced by a space, so a midnight timestamp leaves only the date plus trailing
                // spaces for DateUtils to format with the yyyy-MM-dd pattern.
                if (!Utils.isaNull(registrationDate) && registrationDate.length() > 0) {
                    registrationDate = registrationDate.replace("T", " ").replace("00:00:00", " ");
                    tvRegistrationDate.setText(DateUtils.getLabelDate(registrationDate, false, "yyyy-MM-dd", true));
                }

                // Year of study
                String studyYear = "" + viewModel.getYearOfProgram();

                //Email
                String email = "" + viewModel.getEmail();

                // Mobile Number
                String mobileNumber = "" + viewModel.getPhoneNumber();

                if (!Utils.isNull(regNumValue)) {
                    tvRegistrationNumber.setText(regNumValue);
                }
                if (!Utils.isNull(currentIntake)) {
                    tvCurrentIntake.setText(currentIntake);
                }
                if (!Utils.isNull(studyYear)) {
                    tvYearOfProgramme.setText(studyYear);
                }
                if (!Utils.isNull(viewModel.getLearningMode())) {
                    tvLearningMode.setText(viewModel.getLearningMode());
                }
                if (!Utils.isNull(viewModel.getMethodOfTeaching())) {
                    tvMethodOfTeaching.setText(viewModel.getMethodOfTeaching());
                }
                if (!Utils.isNull(viewModel.getCampusName())) {
                    tvCampus.setText(viewModel.getCampusName());
                }
                if (!Utils.isNull(email)) {
                    tvEmail.setText(email);
                }
                if (!Utils.isNull(mobileNumber)) {
                    tvCell.setText(mobileNumber);
                }
                if (!Utils.isNull(currentIntake)) {
                    tvIntake.setText(currentIntake);
                }
                if (!Utils.isNull(studyYear)) {
                    tvProgrammeYear.setText(studyYear);
                }
            }

            // A waiting request locks the form: the button is disabled and shows
            // BURSARY_REQUEST_ALREADY_RAISED, and the request's own company and reason are
            // displayed.
            Busary busaryObj = getRequestWaitingBursary();
            if (busaryObj != null) {
                tvSave.setText(BURSARY_REQUEST_ALREADY_RAISED);
                tvSave.setEnabled(false);
                // Needs bursaryCompanyData; if the company reply has not been parsed yet this
                // throws, the catch below ends this update, and the later updateUI call from
                // getBursaryCompany fills the name.
                String company = getBursaryCompanyName(busaryObj);
                tvBursaryCompany.setText(company);
                if (!Utils.isaNull(busaryObj.getReasonForRequest())) {
                    etReason.setText(busaryObj.getReasonForRequest().trim());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the request's contact-person id with each company's BursaryInstitutionId, ignoring
     * case, and returns the first match's company name. It returns an empty string when the
     * request has no id or nothing matches; example: id abc matches a company whose institution id
     * is ABC.
     */
    private String getBursaryCompanyName(Busary busaryObj) {
        String response = "";
        String contactPersonFromBursaryDeptId = busaryObj.getContactPersonfromBursaryDeptId();
        if (Utils.isaNull(contactPersonFromBursaryDeptId)) {
            return response;
        }
        if (bursaryCompanyData.getBursarycompanieslist() != null) {
            List<Bursarycompanies> bursarycompanieslist = bursaryCompanyData.getBursarycompanieslist();
            for (int i = 0; i < bursarycompanieslist.size(); i++) {
                Bursarycompanies bursarycompanies = bursarycompanieslist.get(i);
                if (bursarycompanies.getBursaryInstitutionId().equalsIgnoreCase(contactPersonFromBursaryDeptId)) {
                    response = bursarycompanies.getCompanyName();
                    return response;
                }
            }
        }
        return response;
    }

    /**
     * Scans every request and returns the last one whose status starts with Waiting
     * (case-sensitive) and that has a contact-person id, or null when the list is absent or none
     * qualifies. Example: with statuses Waiting, Approved, Waiting, the third request is returned.
     * A null status becomes the text null and does not match.
     */
    private Busary getRequestWaitingBursary() {
        Busary response = null;
        List<Busary> busarylist = bursaryData.getBusarylist();
        if (busarylist == null) {
            return response;
        }
        if (bursaryData.getBusarylist() != null) {
            for (int i = 0; i < bursaryData.getBusarylist().size(); i++) {
                String recordStatus = "" + bursaryData.getBusarylist().get(i).getRecordStatus();
                String contactPersonfromBursaryDeptId = bursaryData.getBusarylist().get(i).getContactPersonfromBursaryDeptId();
                if (recordStatus.startsWith("Waiting") && !Utils.isaNull(contactPersonfromBursaryDeptId)) {
                    // request already raised
                    response = bursaryData.getBusarylist().get(i);
                }
            }
        }
        return response;
    }

    /**
     * Rebuilds the module rows from scratch: existing rows are removed first so a repeated
     * updateUI does not duplicate them, then one inflated row per module is appended. A null or
     * empty list leaves the container empty.
     */
    private void bindCurrentModules(List<com.pelratec.mancosa.models.Bursary.get.Module> moduleList) {
        if (linearNewProgramModules != null && linearNewProgramModules.getChildCount() > 0) {
            linearNewProgramModules.removeAllViews();
        }

        if (moduleList == null || moduleList.size() <= 0) {
            return;
        }

        for (int i = 0; i < moduleList.size(); i++) {
            com.pelratec.mancosa.models.Bursary.get.Module moduleModel = moduleList.get(i);

            // Inflating with a null parent drops the row root's layout attributes; addView then
            // gives it the container's default layout parameters.
            View itemView = getLayoutInflater().inflate(R.layout.bursary_modules_list_item, null);
            MaterialTextView tvModule = itemView.findViewById(R.id.tvModule);
            MaterialTextView tvYear = itemView.findViewById(R.id.tvYear);
            MaterialTextView tvSemester = itemView.findViewById(R.id.tvSemester);
            MaterialTextView tvModuleType = itemView.findViewById(R.id.tvModuleType);

            if (!Utils.isNull(moduleModel.getModuleName())) {
                tvModule.setText(moduleModel.getModuleName());
            }
            if (!Utils.isNull(moduleModel.getYear())) {
                tvYear.setText(moduleModel.getYear());
            }
            if (!Utils.isNull(moduleModel.getSemester())) {
                tvSemester.setText(moduleModel.getSemester());
            }
            if (!Utils.isNull(moduleModel.getModuleType())) {
                tvModuleType.setText(moduleModel.getModuleType());
            }
            linearNewProgramModules.addView(itemView);
        }
    }

    /**
     * Turns the company list into dropdown items whose ids are their positions, so item i names
     * entry i of bursaryCompaniesList, and attaches them to tvBursaryCompany. isListForm is passed
     * as true, so a tap here opens the full list screen, not the inline menu.
     */
    private void bindBursaryCompany() {
        try {
            ArrayList<GeneralListItemModel> generalList = new ArrayList<>();

            // get data
            if (bursaryCompanyData.getBursarycompanieslist() != null) {
                bursaryCompaniesList = bursaryCompanyData.getBursarycompanieslist();
            }
            for (int i = 0; i < bursaryCompaniesList.size(); i++) {
                GeneralListItemModel itemModel = new GeneralListItemModel(i, bursaryCompaniesList.get(i).getCompanyName());
                generalList.add(itemModel);
            }
            setDropdownOnClickListener("Bursary Companies", tvBursaryCompany, generalList, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the company and the reason, styling each failing view as an error, and returns false
     * if either fails. Only one message is shown and the scroll view moves to the first failing
     * view; example: both empty shows Please Select Bursary Company and focuses the company
     * dropdown, while only the reason empty shows Please enter reason..
     */
    private boolean validData() {
        boolean isValid = true;
        try {
            String msg = "";
            ArrayList<View> listViews = new ArrayList<>();
            ScrollView scrollView = findViewById(R.id.scrollView);

            if (!isValidSpinnerData(tvBursaryCompany)) {
                msg = "Please Select Bursary Company";
                listViews.add(tvBursaryCompany);
                isValid = false;
            }

            if (!isValidEditTextData(etReason)) {
                // Keeps the company message when both checks fail.
                if (isValid) {
                    msg = "Please enter reason..";
                }
                listViews.add(etReason);
                isValid = false;
            }

            if (listViews.size() > 0) {
                MainApplication.showShortToast(context, msg);
                Utils.focusOnView(scrollView, listViews.get(0));
            }

        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Requests the student's form only when online; update routes a successful reply with mode
     * viewbursary to getBursaryForm. Offline, a toast is shown and no request is made.
     */
    private void getBursaryDetailsFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getBursaryData(this);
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
     * Same pattern for the company list, whose reply with mode bursarycompany goes to
     * getBursaryCompany. It runs right after the form request, so it replaces the progress handle
     * stored by that call.
     */
    private void getBursaryCompanyFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getBursaryCompanyData(this);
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
     * First step of submitting: asks for an OTP by sending {Datanames: HeaderDetails,
     * HeaderDetails: {Mode: authotp, NewRequestType: ReReg}} with the stored username and
     * password. The request is sent only when the saved profile has a non-blank username; update
     * sends the reply, keyed by Mode authotp, to confirmDialog.
     */
    private void otpAuthentication() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                JSONObject headerDetails = new JSONObject();
                headerDetails.put("Mode", "authotp");
                headerDetails.put("NewRequestType", "ReReg");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Datanames", "HeaderDetails");
                jsonObject.put("HeaderDetails", headerDetails);

                //get user details
                UserProfileModel userModel = new UserProfileDataStore().getProfileData(this);
                if (userModel != null && userModel.getUserName() != null && userModel.getUserName().trim().length() > 0) {
                    String username = userModel.getUserName();
                    String password = userModel.getPassword();
                    WebserviceHandler.getInstance(this).sendReregModulesData(username, password, "" + jsonObject, "authotp");
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable PIN dialog for the OTP carried in the bundle, with the phone number
     * passed through UiUtility.getSecurePhone. Yes with a PIN equal to the returned OTP (exact
     * string match) continues to saveData with the OTP validation id; any other PIN shows
     * Incorrect OTP and clears the field, and No just closes the dialog.
     */
    private void confirmDialog(Context context, Bundle bundle) {
        try {
            String mobileNumber = bundle.getString("MobileNumber");
            String email = bundle.getString("Email");
            String otp = bundle.getString("OTP");
            String otpValidationID = bundle.getString("OTPValidationID");
            AlertDialog.Builder d = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.otp_dialog, null);
            MaterialTextView tv_mail_info = dialogView.findViewById(R.id.tv_mail_info);
            PinEntryEditText txt_pin_entry = dialogView.findViewById(R.id.txt_pin_entry);
            MaterialTextView tv_no = dialogView.findViewById(R.id.tv_no);
            MaterialTextView tv_yes = dialogView.findViewById(R.id.tv_yes);
            String tvMessage = "Please type the verification code sent to " + "\n" + UiUtility.getSecurePhone(mobileNumber);
            tv_mail_info.setText(tvMessage);
            d.setView(dialogView);
            d.setCancelable(false);
            final AlertDialog alert = d.create();
            try {
                // A transparent window background lets the dialog layout's own background show; a
                // failure here is printed and the dialog still opens.
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            alert.show();
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // When Utils.isNull reports the OTP as missing, the save branch is not
                        // reached.
                        if (!Utils.isNull(otp) && txt_pin_entry.getText().toString().equals(otp)) {
                            // saveData runs before dismiss, so the dialog closes only after the
                            // save request has been started.
                            saveData(otpValidationID);
                            alert.dismiss();
                        } else {
                            if (!Utils.isNull(otp) && txt_pin_entry.getText().toString().length() == otp.length()) {
                                Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                                txt_pin_entry.setText(null);
                            } else {
                                Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                                txt_pin_entry.setText(null);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Second step of submitting: maps the displayed company name back to its id and builds a
     * savebursary HeaderDetails with that id, the trimmed reason, the OTP id and IsOTPValidate Y.
     * It then serialises it through JsonObjectBuilder and posts it with the stored credentials;
     * update shows the reply under mode savebursary.
     */
    private void saveData(String otpId) {
        try {
            String bursaryCompanyName = tvBursaryCompany.getText().toString();
            if (bursaryCompaniesList != null && bursaryCompaniesList.size() > 0) {
                for (int i = 0; i < bursaryCompaniesList.size(); i++) {
                    String companyName = bursaryCompaniesList.get(i).getCompanyName();
                    // Names are compared ignoring case and every entry is checked, so if two
                    // companies share a name the later one's id is used.
                    if (companyName.equalsIgnoreCase(bursaryCompanyName)) {
                        // The empty-string prefix turns a null institution id into the text null.
                        bursaryCompanyId = "" + bursaryCompaniesList.get(i).getBursaryInstitutionId();
                    }
                }
            }
            String reasonString = etReason.getText().toString().trim();
            HeaderDetails headerDetails = new HeaderDetails();
            headerDetails.setMode("savebursary");
            headerDetails.setContactPersonfromBursaryDeptId(bursaryCompanyId);
            headerDetails.setReasonForRequest(reasonString);
            headerDetails.setOTPId(otpId);
            headerDetails.setIsOTPValidate("Y");

            MainEntity mainEntity = new MainEntity();
            mainEntity.setDatanames("HeaderDetails");
            mainEntity.setHeaderDetails(headerDetails);

            String postData = JsonObjectBuilder.getBursaryChangeData(mainEntity);

            // server call
            mProgressBarHandler = ProgressBarHandler.show(context);
            addObserver(this);

            // get user details
            UserProfileModel userModel = new UserProfileDataStore().getProfileData(this);
            // As in otpAuthentication, nothing is posted without a saved non-blank username.
            if (userModel != null && userModel.getUserName() != null && userModel.getUserName().trim().length() > 0) {
                String username = userModel.getUserName();
                String password = userModel.getPassword();
                WebserviceHandler.getInstance(this).postBursaryChangeData(username, password, postData, "savebursary");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Observer callback for all four requests. It ignores anything other than an Intent with
     * extras, closes the progress indicator, then walks the bundle keys: a success with a String
     * value is dispatched by mode, and an error value is shown as a toast. The mode checks are
     * separate ifs, and the authotp check reads the key Mode while the others read mode.
     */
    @Override
    public void update(Observable arg0, Object arg1) {
        try {
            if (arg1 instanceof Intent) {
                Intent intent = (Intent) arg1;
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                // Closed before dispatch, so an error reply also removes the indicator.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                Set<String> keyset = bundle.keySet();
                Iterator<String> iterator = keyset.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();

                    // success only
                    if (key.equals("success")) {
                        Object msgObject = bundle.get(key);
                        if (msgObject instanceof String) {
                            // The mode is prefixed with an empty string so a missing value
                            // compares as the text null instead of throwing.
                            if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("viewbursary")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                getBursaryForm(bundle.getString("result"));
                            }
                            if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("bursarycompany")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                getBursaryCompany(bundle.getString("result"));
                            }
                            if (bundle.containsKey("Mode") && ("" + bundle.getString("Mode")).equalsIgnoreCase("authotp")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                confirmDialog(context, bundle);
                            }
                            if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("savebursary")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String message = msgObject.toString();
                                // The result dialog is given this activity's own launch intent.
                                Intent intentReg = getIntent();
                                Utils.showDialogWithOkButton(this, message, true, intentReg);
                            }
                        }
                    }
                    // in case of any error
                    else if (key.equals("error")) {
                        Object msgObject = bundle.get(key);
                        // getErrorMessage gives CNError's context-based message or the value's
                        // toString.
                        String errorMessage = getErrorMessage(bundle, key);
                        MainApplication.showShortToast(context, errorMessage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns CNError's message for the current context, or the value's toString otherwise; a
     * missing value makes toString throw, which is caught, leaving an empty string.
     */
    public String getErrorMessage(Bundle bundle, String key) {
        String errorMessage = "";
        try {
            Object msgObject = bundle.get(key);
            if (msgObject instanceof CNError) {
                errorMessage = ((CNError) msgObject).getMessage(context);
            } else {
                errorMessage = msgObject.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMessage;
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. On RESULT_OK it writes the picked item's text into
     * dropdownTarget; a cancelled result, no data, no GeneralModel extra or no target leaves the
     * view unchanged.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent intent;
                        try {
                            if (result.getData() == null) {
                                return;
                            }
                            intent = result.getData();
                            GeneralListItemModel generalListItemModel = intent.getParcelableExtra("GeneralModel");
                            if (generalListItemModel == null) {
                                return;
                            }
                            if (dropdownTarget == null) {
                                return;
                            }

                            String listText = generalListItemModel.getListItemText();
                            dropdownTarget.setText(listText);
                            // A non-empty choice restores the normal spinner background and
                            // removes the compound drawables, clearing the error look set by
                            // isValidSpinnerData.
                            if (dropdownTarget.getText().toString().length() != 0) {
                                dropdownTarget.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                dropdownTarget.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

    // Dropdown view that receives the item picked in the list screen
    MaterialTextView dropdownTarget = null;

    /**
     * Wires a view as a dropdown. On tap it records the view in dropdownTarget, then either shows
     * UiUtility's inline menu (fewer than 15 items and isListForm false) or opens
     * GeneralListActivity with the title and sort flag and waits for the pick through
     * generalListActivityResultLauncher.
     */
    private void setDropdownOnClickListener(final String title, final MaterialTextView txtviewSelectDropdown, final ArrayList<GeneralListItemModel> generalListItemModels, final boolean isSortData, final boolean isListForm) {
        txtviewSelectDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dropdownTarget = (MaterialTextView) v;
                    if (generalListItemModels.size() < 15 && isListForm == false) {
                        UiUtility.selectGeneralListMenuItem(context, dropdownTarget, generalListItemModels);
                    } else {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            // large lists are handed over through the application instead of the intent
                            if (generalListItemModels.size() > 30) {
                                ((MainApplication) getApplication()).setHugeData(generalListItemModels);
                            } else {
                                ((MainApplication) getApplication()).setHugeData(null);
                                // Example: 20 items travel as the GeneralModelList extra with the
                                // application slot set to null; 40 items go only through
                                // setHugeData and no list extra is added.
                                intent.putParcelableArrayListExtra("GeneralModelList", generalListItemModels);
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

    /**
     * Home finishes with RESULT_OK; every item, home or not, is reported as handled by returning
     * true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            try {
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Re-enables a view two seconds after it was disabled, using a Handler bound to the calling
     * thread's looper, which for a click is the main thread; a view that is already enabled gets
     * no callback.
     */
    private void postDelayEnableView(final View view) {
        if (!view.isEnabled()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    view.setEnabled(true);
                }
            }, 2000);
        }
    }

    /**
     * Valid only when the trimmed text is non-empty and is not Select in any letter case. A
     * failure sets the error background, while success leaves the background as it is, so the list
     * result callback is what resets it.
     */
    private boolean isValidSpinnerData(MaterialTextView spinner) {

        boolean isValidData = false;
        String text = spinner.getText().toString().trim();

        if (text.equalsIgnoreCase("Select") || text.length() < 1) {
            spinner.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
        } else {
            isValidData = true;
        }
        return isValidData;
    }

    // check whether it is a text view or an edit text and then validate it.
    private boolean isValidEditTextData(View editTextBox) {
        // A MaterialTextView fails only when blank and is not restyled when filled; an EditText
        // gets the error style when blank and the white style otherwise. Any other view type
        // passes unchecked.
        boolean isValidData = true;
        try {
            // empty text view
            if (editTextBox instanceof MaterialTextView && ((MaterialTextView) editTextBox).getText().toString().trim().length() < 1) {
                isValidData = false;
                editTextBox.setBackgroundResource(R.drawable.error_style);
            } else if (editTextBox instanceof EditText) {
                if (((EditText) editTextBox).getText().toString().trim().length() < 1) {
                    isValidData = false;
                    editTextBox.setBackgroundResource(R.drawable.error_style);
                } else {
                    editTextBox.setBackgroundResource(R.drawable.edit_text_style_white);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValidData;
    }

}
