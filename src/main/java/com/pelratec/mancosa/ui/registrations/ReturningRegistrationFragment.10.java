package com.pelratec.mancosa.ui.registrations;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.fragment.app.Fragment;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegPaymentMethod;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RetRegModuleGetResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;

public class ReturningRegistrationFragment extends Fragment {

    private MainRegistrationActivity activity;
    private RetRegModuleGetResponse moduleResponse;
    private Context context;
private ReturningRegCitiesModuleResponse citiesModuleResponse;

    CheckBox cbAcknowledge, cbAcceptTerms;
    private View rootView;
    private boolean isEnablePreferredDayOfPayment;
    private boolean isEnableFeePaymentGuardianLayout;

    // Only the message of the first failing field is shown; every failing field is highlighted.
    private boolean validatePaymentAndSuretyDetails() {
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
        // The debit-order checks run only once a payment method is chosen; a missing method was
        // already reported above, so nothing is looked up for an empty or "Select" choice.
        if (isValidSpinnerData(tvPaymentMethodDD)) {

            RegPaymentMethod selPaymentMethod = getSelectedPaymentMethod();
            // A method counts as a debit order if its code is "DO" in any case, or its name
            // contains "debit order" in any case. For example, a method named "Monthly Debit
            // Order" matches even with a different code.
            boolean isPaymentMethodDebitOrder =
                    selPaymentMethod.getPaymentMethodCode().equalsIgnoreCase("DO") ||
                            selPaymentMethod.getPaymentMethod().toLowerCase().contains("debit order") ? true : false;
            if (isPaymentMethodDebitOrder) {
                // Bank fields are required only while the debit order section is shown, so a
                // hidden section never blocks validation.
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


        // Checks that depend on the fee payer run only when a payment-of-fee option is chosen.
        if (isValidSpinnerData(tvPaymentOfFeeDD)) {
            String selectedPaymentOfFeeType=getSelectedPaymentOfFeeType(tvPaymentOfFeeDD.getText().toString());
            // Guardian or surety details are required only when three things hold: the guardian
            // layout is enabled, the fee type is "GuardPar", and the guardian section is visible.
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
            // Each bursary field is required only while its own row is visible, so either one can
            // be checked without the other.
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

        // Exam centre and workshop are always required. They are checked last, so their messages
        // appear only when every earlier field passed.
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

        // The toast text and the scroll target both come from the first failure, because the
        // message is set only while validationSuccess is still true. That failure is also the
        // first entry in errViewList.
        if (errViewList.size() > 0) {
            MainApplication.showShortToast(context, validationError);
            Utils.focusOnView(scrollView, errViewList.get(0));
        }

        return validationSuccess;
    }

    /**
     * Failures are added to the caller's errViewList and combined with the isValidData passed in.
     * If that is already false, no message from this method replaces the passed validationError,
     * and focus goes to the caller's first failed view.
     */
    private boolean validateExcemptionModules(boolean isValidData, ArrayList<View> errViewList, String validationError) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearAddModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            // Only children tagged as module exemption requests are checked. Any other child in
            // this container is ignored.
            for (int j = 0; j < linearAddModuleExemptionRequest.getChildCount(); j++) {
                View viewModule = linearAddModuleExemptionRequest.getChildAt(j);
                // The tag is joined with "" before comparing, so a missing tag becomes "null" and
                // is skipped instead of throwing.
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

                    // Year completed is required only while its row is visible.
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

            // The toast and scroll happen only when some check failed, whether here or before the
            // call.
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
     * A choice is invalid if it is blank after trimming or still shows the "Select" placeholder in
     * any case. An invalid view is given the spinner error background as a side effect.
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
     * Only MaterialTextView and EditText are checked. Any other view always counts as valid. Text
     * that is only whitespace counts as empty and gets the error background.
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
     * After pre-registration is complete, the submit area is hidden and both agreement boxes are
     * ticked. Otherwise the submit area is shown.
     */
    private void setRegistrationData() {
        try {
            if (activity.isCompletedPreRegistration()) {
                LinearLayout layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
                layoutSubmit.setVisibility(View.GONE);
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
     * For a completed pre-registration, this shows the submit area again as an update button and
     * hides the proforma section. It does nothing while the fragment has no activity.
     */
    protected void setRegistrationUpdateView() {
        if (activity != null && activity.isCompletedPreRegistration()) {
            LinearLayout layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
            layoutSubmit.setVisibility(View.VISIBLE);
            MaterialTextView tvSave = rootView.findViewById(R.id.tvSave);
            tvSave.setText("Update Data");
            // The tag marks the button as being in update mode rather than first submission.
            tvSave.setTag("UPDATE_DATA");

            LinearLayout layoutProforma = rootView.findViewById(R.id.layoutProforma);
            layoutProforma.setVisibility(View.GONE);

        }
    }

    /**
     * Only the module list and the exemption dropdown list are replaced; every other field of
     * moduleResponse is kept. The three sections are rebound after both lists are set. If parsing
     * throws, the earlier lists stay and nothing is rebound.
     */
    protected void setReregistrationModules(String responceData) {
        try {
            RetRegModuleGetResponse retRegModuleGetResponse = JsonObjectParser.fetchReturningRegWC(responceData);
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
 * This replaces the stored cities response as a whole with whatever the parser returns for this
 * data.
 */
public void setRetRegistrationCities( String responseData){
        this.citiesModuleResponse= JsonObjectParser.fetchReturningRegCities(responseData);
}

}
