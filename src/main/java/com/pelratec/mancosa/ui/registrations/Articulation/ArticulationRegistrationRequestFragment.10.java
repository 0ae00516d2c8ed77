package com.pelratec.mancosa.ui.registrations.Articulation;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regipaymentmethod;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;

/**
 * Validates the articulation registration request form: every required field is checked, failing
 * fields get an error background, and one toast plus a scroll to the first failing field are
 * shown.
 */
public class ArticulationRegistrationRequestFragment extends Fragment {

    //region "Variable Declaration":
    private Context context;
    private View rootView;
    private EditText etRISurname , etRIFirstName ,etRICallingName ,etRIIDPassportNumber;

    //endregion "Variable Declaration":
    private boolean isValidEditTextData(View tv) {


        // Only a MaterialTextView or EditText whose text is blank after trimming fails. Any other
        // view type, or a null view from a failed lookup, fails both instanceof tests and counts
        // as valid.
        try {
            // MaterialTextView is tested first and is an AppCompatTextView, not an EditText, so
            // the two branches never overlap.
            if ((tv instanceof MaterialTextView) && ((MaterialTextView) tv).getText().toString().trim().length() < 1) {
                // The error background is only ever set here. A field that passes keeps whatever
                // background it already had.
                tv.setBackgroundResource(R.drawable.error_style);
                return false;
            } else if ((tv instanceof EditText) && ((EditText) tv).getText().toString().trim().length() < 1) {
                tv.setBackgroundResource(R.drawable.error_style);
                return false;
            }
        } catch (Exception ex) {
            // A failure while reading the text is logged and the field is treated as valid.
            ex.printStackTrace();
        }

        return true;
    }
    /**
     * Checks the whole form in a fixed order. That order decides which message is shown and which
     * field gets focus, because both come from the first failure found.
     */
    private boolean isValidSpinnerData() {
        boolean isFormValid = true;



        try {

            // Every view below is looked up from rootView, so this must run after the layout has
            // been inflated into rootView.
            ScrollView mainScrollView = rootView.findViewById(R.id.scrollView);
            MaterialTextView  tvLearningModeDD =  rootView.findViewById(R.id.tvLearningModeDD);
            MaterialTextView tvRegistrationToTuitionsDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);
            MaterialTextView tvMethodofTeachingDD = rootView.findViewById(R.id.tvMethodofTeachingDD);
            MaterialTextView tvNewIntakeDD = rootView.findViewById(R.id.tvNewIntakeDD);
            MaterialTextView tvProgrammeStructureIntakeDD = rootView.findViewById(R.id.tvProgrammeStructureIntakeDD);
            MaterialTextView tvProgrammeCategoryDD = rootView.findViewById(R.id.tvProgrammeCategoryDD);
            MaterialTextView tvProgrammeTypeDD = rootView.findViewById(R.id.tvProgrammeTypeDD);
            MaterialTextView tvYearOfProgrammeDD = rootView.findViewById(R.id.tvYearOfProgrammeDD);
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            MaterialTextView tvStudentTypeDD = rootView.findViewById(R.id.tvStudentTypeDD);
            MaterialTextView tvTitleDD = rootView.findViewById(R.id.tvTitleDD);
            MaterialTextView tvRegionDD = rootView.findViewById(R.id.tvRegionDD);
            MaterialTextView tvIDTypeDD = rootView.findViewById(R.id.tvIDTypeDD);
            MaterialTextView tvGenderDD = rootView.findViewById(R.id.tvGenderDD);
            MaterialTextView tvCountryDDRequestInfo =  rootView.findViewById(R.id.tvCountryDDRequestInfo);
            MaterialTextView tvNationalityDD = rootView.findViewById(R.id.tvNationalityDD);
            MaterialTextView tvRaceDD = rootView.findViewById(R.id.tvRaceDD);
            MaterialTextView tvHighestQualificationDD = rootView.findViewById(R.id.tvHighestQualificationDD);
            MaterialTextView tvOccupationDD = rootView.findViewById(R.id.tvOccupationDD);

            // Collects every failing view in check order. Only element 0 is used, as the scroll
            // target, so moving a check changes where the user is taken.
            ArrayList<View> lstEditText = new ArrayList<>();



            // Ends up holding the message of the first failure only. For example, if both Learning
            // Mode and Campus are empty, the toast reads "Please Select Learning Mode".
            String errMessage = "";


            // The single-argument overload is used for the dropdown-style text views.
            if (!isValidSpinnerData(tvLearningModeDD)) {
                // Set without the ternary because isFormValid is still true at this point, so this
                // is always the first failure.
                errMessage = "Please Select Learning Mode";
                isFormValid = false;
                lstEditText.add(tvLearningModeDD);
            }

            if (!isValidSpinnerData(tvRegistrationToTuitionsDD)) {
                // The ternary reads isFormValid before it is cleared on the next line. Swapping
                // these two lines would let later failures overwrite the first message.
                errMessage = isFormValid ? "Please Select Registration To Tuition" : errMessage;
                isFormValid = false;
                lstEditText.add(tvRegistrationToTuitionsDD);
            }

            if (!isValidSpinnerData(tvMethodofTeachingDD)) {
                errMessage = isFormValid ? "Please Select Method of Teaching" : errMessage;
                isFormValid = false;
                lstEditText.add(tvMethodofTeachingDD);
            }

            if (!isValidSpinnerData(tvNewIntakeDD)) {
                errMessage = isFormValid ? "Please Select Student New Intake" : errMessage;
                isFormValid = false;
                lstEditText.add(tvNewIntakeDD);
            }

            if (!isValidSpinnerData(tvProgrammeStructureIntakeDD)) {
                errMessage = isFormValid ? "Please Select Programme Structure Intake" : errMessage;
                isFormValid = false;
                lstEditText.add(tvProgrammeStructureIntakeDD);
            }

            if (!isValidSpinnerData(tvProgrammeCategoryDD)) {
                errMessage = isFormValid ? "Please Select Programme Category" : errMessage;
                isFormValid = false;
                lstEditText.add(tvProgrammeCategoryDD);
            }

            if (!isValidSpinnerData(tvProgrammeTypeDD)) {
                errMessage = isFormValid ? "Please Select Programme" : errMessage;
                isFormValid = false;
                lstEditText.add(tvProgrammeTypeDD);
            }

            if (!isValidSpinnerData(tvYearOfProgrammeDD)) {
                errMessage = isFormValid ? "Please Select Year of Programme" : errMessage;
                isFormValid = false;
                lstEditText.add(tvYearOfProgrammeDD);
            }

            if (!isValidSpinnerData(tvCampusDD)) {
                errMessage = isFormValid ? "Please Select Campus" : errMessage;
                isFormValid = false;
                lstEditText.add(tvCampusDD);
            }

            if (!isValidSpinnerData(tvStudentTypeDD)) {
                errMessage = isFormValid ? "Please Select Student Type" : errMessage;
                isFormValid = false;
                lstEditText.add(tvStudentTypeDD);
            }

            if (!isValidSpinnerData(tvTitleDD)) {
                errMessage = isFormValid ? "Please Select Title" : errMessage;
                isFormValid = false;
                lstEditText.add(tvTitleDD);
            }

            // Plain text fields are mixed in between the dropdowns and share the same flag,
            // message and focus list.
            if (!isValidEditTextData(etRISurname)) {
                errMessage = isFormValid ? "Please Select Surname" : errMessage;
                isFormValid = false;
                lstEditText.add(etRISurname);
            }

            if (!isValidEditTextData(etRIFirstName)) {
                errMessage = isFormValid ? "Please Select First Name" : errMessage;
                isFormValid = false;
                lstEditText.add(etRIFirstName);
            }

            if (!isValidEditTextData(etRICallingName)) {
                errMessage = isFormValid ? "Please Select Calling Name" : errMessage;
                isFormValid = false;
                lstEditText.add(etRICallingName);
            }

            if (!isValidSpinnerData(tvRegionDD)) {
                errMessage = isFormValid ? "Please Select Region" : errMessage;
                isFormValid = false;
                lstEditText.add(tvRegionDD);
            }

            if (!isValidSpinnerData(tvIDTypeDD)) {
                errMessage = isFormValid ? "Please Select IDType" : errMessage;
                isFormValid = false;
                lstEditText.add(tvIDTypeDD);
            }

            if (!isValidEditTextData(etRIIDPassportNumber)) {
                errMessage = isFormValid ? "Please Select ID/Passport Number" : errMessage;
                isFormValid = false;
                lstEditText.add(etRIIDPassportNumber);
            }



            if (!isValidSpinnerData(tvGenderDD)) {
                errMessage = isFormValid ? "Please Select Gender" : errMessage;
                isFormValid = false;
                lstEditText.add(tvGenderDD);
            }

            if (!isValidSpinnerData(tvCountryDDRequestInfo)) {
                errMessage = isFormValid ? "Please Select Country" : errMessage;
                isFormValid = false;
                lstEditText.add(tvCountryDDRequestInfo);
            }

            if (!isValidSpinnerData(tvNationalityDD)) {
                errMessage = isFormValid ? "Please Select Nationality" : errMessage;
                isFormValid = false;
                lstEditText.add(tvNationalityDD);
            }

            if (!isValidSpinnerData(tvRaceDD)) {
                errMessage = isFormValid ? "Please Select Race" : errMessage;
                isFormValid = false;
                lstEditText.add(tvRaceDD);
            }

            if (!isValidSpinnerData(tvHighestQualificationDD)) {
                errMessage = isFormValid ? "Please Select Highest Qualification" : errMessage;
                isFormValid = false;
                lstEditText.add(tvHighestQualificationDD);
            }

            if (!isValidSpinnerData(tvOccupationDD)) {
                errMessage = isFormValid ? "Please Select Occupation" : errMessage;
                isFormValid = false;
                lstEditText.add(tvOccupationDD);
            }



            //region Validate Exemption Modules and Payment and Surety Details:
            isFormValid = validateExcemptionModules(isFormValid, lstEditText, errMessage) ? isFormValid : false;
            // The helpers take the current flag, the shared list and the message, and they append
            // to the same list. Each returns false whenever its final flag is false, including a
            // false passed in. The ternary therefore only ever keeps the flag true or turns it
            // false, never back to true.
            isFormValid = validatePaymentAndSuretyDetails(isFormValid, lstEditText, errMessage) ? isFormValid : false;
            //endregion Validate Exemption Modules and Payment and Surety Details:

            if (!isFormValid) {

                // Shows the message chosen in this method. The helpers above may already have
                // shown their own toasts.
                MainApplication.showShortToast(context, errMessage);
                // Guarded because a failing flag is expected to come with at least one listed
                // view, but focusing on get(0) of an empty list would throw.
                if (lstEditText.size() > 0) {
                    Utils.focusOnView(mainScrollView, lstEditText.get(0));
                }
                return false;
            }

        } catch (Exception ex) {
            // Exceptions are only logged. The method then returns the flag as it stood, which is
            // still true if nothing had failed before the exception.
            ex.printStackTrace();
        }

        return isFormValid;
    }


    /**
     * Checks each module exemption row added under linearAddModuleExemptionRequest. With no rows,
     * the result depends only on the incoming flag.
     */
    private boolean validateExcemptionModules(boolean isFormValid, ArrayList<View> lstEditText, String errMessage) {
        try {

            ScrollView mainScrollView = rootView.findViewById(R.id.scrollView);

            LinearLayout linearAddModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            // Child views are looked up inside each row, so the same ids can repeat across rows
            // without clashing.
            for (int i = 0; i < linearAddModuleExemptionRequest.getChildCount(); i++) {
                View view = linearAddModuleExemptionRequest.getChildAt(i);


                // Appending "" turns a missing tag into the text "null". The comparison therefore
                // never throws, and untagged children are skipped.
                String viewType = view.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("MODULE_EXEMPTION_REQUEST")) {

                    MaterialTextView tvModuleInProgrammeApplyingDD = view.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    MaterialTextView tvModuleNQFLevelDD = view.findViewById(R.id.tvModuleNQFLevelDD);
                    MaterialTextView tvCourseCompletedDD = view.findViewById(R.id.tvCourseCompletedDD);
                    LinearLayout llCourseCompleted = view.findViewById(R.id.llCourseCompleted);
                    MaterialTextView tvYearCompletedDD = view.findViewById(R.id.tvYearCompletedDD);

                    EditText etInstitution = view.findViewById(R.id.etInstitution);
                    EditText etProgramme = view.findViewById(R.id.etProgramme);
                    EditText etModule = view.findViewById(R.id.etModule);
                    EditText etPercentageMarksObtained = view.findViewById(R.id.etPercentageMarksObtained);


                    if (!isValidSpinnerData(tvModuleInProgrammeApplyingDD)) {
                        errMessage = isFormValid ? "Please Select Module in programme Applying" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvModuleInProgrammeApplyingDD);
                    }

                    if (!isValidEditTextData(etInstitution)) {
                        errMessage = isFormValid ? "Please Select Institution" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etInstitution);
                    }

                    if (!isValidEditTextData(etProgramme)) {
                        errMessage = isFormValid ? "Please Select Programme" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etProgramme);
                    }

                    if (!isValidEditTextData(etModule)) {
                        errMessage = isFormValid ? "Please Select Module" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etModule);
                    }

                    if (!isValidSpinnerData(tvModuleNQFLevelDD)) {
                        errMessage = isFormValid ? "Please Select Module NQF Level" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvModuleNQFLevelDD);
                    }

                    if (!isValidEditTextData(etPercentageMarksObtained)) {
                        errMessage = isFormValid ? "Please Select Percentage Marks Obtained" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etPercentageMarksObtained);
                    }


                    if (!isValidSpinnerData(tvCourseCompletedDD)) {
                        errMessage = isFormValid ? "Please Select Course Completed" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvCourseCompletedDD);
                    }
                    // Year Completed is only required while its row is visible, which ties this
                    // check to whatever toggles llCourseCompleted.
                    if (llCourseCompleted.getVisibility() == View.VISIBLE) {
                        if (!isValidSpinnerData(tvYearCompletedDD)) {
                            errMessage = isFormValid ? "Please Select Year Completed" : errMessage;
                            isFormValid = false;
                            lstEditText.add(tvYearCompletedDD);
                        }
                    }
                }
            }

            // Also true when the caller passed in a false flag, so a toast and focus are shown
            // here for earlier failures too.
            if (!isFormValid) {

                MainApplication.showShortToast(context, errMessage);
                if (lstEditText.size() > 0) {
                    Utils.focusOnView(mainScrollView, lstEditText.get(0));
                }
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isFormValid;
    }

    /**
     * Checks the payment, surety, debit order, bursary and study-preference fields. The debit
     * order, guardian and bursary sections are only checked when both the chosen option and the
     * section's visibility call for them.
     */
    private boolean validatePaymentAndSuretyDetails(boolean isFormValid, ArrayList<View> lstEditText, String errMessage) {
        try {
            ScrollView mainScrollView = rootView.findViewById(R.id.scrollView);


            MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);
            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);
            MaterialTextView tvExamCentreDD = rootView.findViewById(R.id.tvExamCentreDD);
            MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);
            RadioButton rbAvailabilityToStudyGroupsYes = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsYes);
            RadioButton rbAvailabilityToStudyGroupsNo = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsNo);
            RadioButton rbInternetAccessNo = rootView.findViewById(R.id.rbInternetAccessNo);
            RadioButton rbInternetAccessYes = rootView.findViewById(R.id.rbInternetAccessYes);
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryCompany);
            MaterialTextView tvBursaryPercentage = rootView.findViewById(R.id.tvBursaryPercentage);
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
                errMessage = isFormValid ? "Please Select Payment of Fee" : errMessage;
                isFormValid = false;
                lstEditText.add(tvPaymentOfFeeDD);
            }

            if (!isValidSpinnerData(tvPaymentMethodDD)) {
                errMessage = isFormValid ? "Please Select Payment Method" : errMessage;
                isFormValid = false;
                lstEditText.add(tvPaymentMethodDD);
            }

            if (!isValidSpinnerData(tvPaymentPlanDD)) {
                errMessage = isFormValid ? "Please Select Payment Plan" : errMessage;
                isFormValid = false;
                lstEditText.add(tvPaymentPlanDD);
            }

            if (!isValidSpinnerData(tvPreferredDayOfPaymentDD)) {
                errMessage = isFormValid ? "Please Select Preferred Day of Payment" : errMessage;
                isFormValid = false;
                lstEditText.add(tvPreferredDayOfPaymentDD);
            }

            // Debit order details are only examined once a payment method is selected, so an empty
            // method is reported once, by the check above.
            if (isValidSpinnerData(tvPaymentMethodDD)) {


                Regipaymentmethod regipaymentmethod = getSelectedPaymentMethod();
                // A method counts as debit order if its code is "DO" in any case, or if its name
                // contains "debit order" in any case.
                boolean isDo = regipaymentmethod.getCode().equalsIgnoreCase("DO") || regipaymentmethod.getName().toLowerCase().contains("debit order") ? true : false;


                // Both conditions must hold. A debit order choice whose details section is hidden
                // skips these fields.
                if (isDo && linearDebitOrderDetails.getVisibility() == View.VISIBLE) {

                    if (!isValidEditTextData(etDebitOrderBankName)) {
                        errMessage = isFormValid ? "Please Enter BankName" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etDebitOrderBankName);
                    }

                    if (!isValidEditTextData(etDebitOrderBranchCode)) {
                        errMessage = isFormValid ? "Please Enter Branch Code" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etDebitOrderBranchCode);
                    }

                    if (!isValidEditTextData(etDebitOrderBranchName)) {
                        errMessage = isFormValid ? "Please Enter Branch Name" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etDebitOrderBranchName);
                    }

                    if (!isValidEditTextData(etDebitOrderAccountNumber)) {
                        errMessage = isFormValid ? "Please Enter Account Number" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etDebitOrderAccountNumber);
                    }

                    if (!isValidEditTextData(etDateOfDebitOrder)) {
                        errMessage = isFormValid ? "Please Select Debit Order Date" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etDateOfDebitOrder);
                    }

                }
            }


            // The selected text is mapped to a type code. Only "GuardPar" and "Bursary" lead to
            // extra checks, both compared without regard to case.
            if (isValidSpinnerData(tvPaymentOfFeeDD)) {
                String selectedPaymentOfFeeType = getSelectedPaymentOfFeeType(tvPaymentOfFeeDD.getText().toString());
                //Guardian:
                if (selectedPaymentOfFeeType.equalsIgnoreCase("GuardPar") && linearGuardianDetails.getVisibility() == View.VISIBLE) {

                    if (!isValidEditTextData(etSurname)) {
                        errMessage = isFormValid ? "Please Enter Guardian or Parent / Surety Person Surname" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etSurname);
                    }

                    if (!isValidEditTextData(etFirstName)) {
                        errMessage = isFormValid ? "Please Enter Guardian or Parent / Surety Person First Name" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etFirstName);
                    }

                    if (!isValidSpinnerData(tvIdNumberTypeDD)) {
                        errMessage = isFormValid ? "Please Select Guardian or Parent / Surety Person Id Number Type" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvIdNumberTypeDD);
                    }

                    if (!isValidEditTextData(etIdNumber)) {
                        errMessage = isFormValid ? "Please Enter Guardian or Parent / Surety Person Id Number" : errMessage;
                        isFormValid = false;
                        lstEditText.add(etIdNumber);
                    }

                    if (!isValidSpinnerData(tvRelationshipWithStudentDD)) {
                        errMessage = isFormValid ? "Please Enter Guardian or Parent / Surety Person Relationship With Student" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvRelationshipWithStudentDD);
                    }

                    //Validate Contacts, Email, Address:
                    isFormValid = validateGuardianContacts(isFormValid, lstEditText, errMessage) ? isFormValid : false;
                    // Each of these helpers may show its own toast and focus when the flag it ends
                    // with is false.
                    isFormValid = validateGuardianEmails(isFormValid, lstEditText, errMessage) ? isFormValid : false;
                    isFormValid = validateGuardianAddress(isFormValid, lstEditText, errMessage) ? isFormValid : false;


                }


                //Bursary:
                if (selectedPaymentOfFeeType.equalsIgnoreCase("Bursary") && linearBursaryCompany.getVisibility() == View.VISIBLE) {
                    if (!isValidSpinnerData(tvBursaryCompany)) {
                        errMessage = isFormValid ? "Please Select Bursary Company" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvBursaryCompany);
                    }

                    if (!isValidSpinnerData(tvBursaryPercentage)) {
                        errMessage = isFormValid ? "Please Select Bursary Percentage" : errMessage;
                        isFormValid = false;
                        lstEditText.add(tvBursaryPercentage);
                    }


                }


            }


            if (!isValidSpinnerData(tvExamCentreDD)) {
                errMessage = isFormValid ? "Please Select Exam Center" : errMessage;
                isFormValid = false;
                lstEditText.add(tvExamCentreDD);
            }

            if (!isValidSpinnerData(tvWorkShopDD)) {
                errMessage = isFormValid ? "Please Select Work Shop" : errMessage;
                isFormValid = false;
                lstEditText.add(tvWorkShopDD);
            }

            // The pair passes if either button is checked. The No button is used as the focus
            // target for this pair.
            if (!((rbAvailabilityToStudyGroupsYes.isChecked()) || (rbAvailabilityToStudyGroupsNo.isChecked()))) {
                errMessage = isFormValid ? "Please Select Availability To Study Groups" : errMessage;
                isFormValid = false;
                lstEditText.add(rbAvailabilityToStudyGroupsNo);
            }

            // Here the Yes button is the focus target.
            if (!((rbInternetAccessYes.isChecked()) || (rbInternetAccessNo.isChecked()))) {
                errMessage = isFormValid ? "Please Select Internet Access Available" : errMessage;
                isFormValid = false;
                lstEditText.add(rbInternetAccessYes);
            }


            // Decided by the list size rather than the flag. Any view added earlier to the shared
            // list, even by the caller, triggers the toast and focus here. This method does not
            // return early.
            if (lstEditText.size() > 0) {

                MainApplication.showShortToast(context, errMessage);
                Utils.focusOnView(mainScrollView, lstEditText.get(0));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isFormValid;
    }
    /**
     * Treats every child of linearParentAddress as an address row. Only address type, house
     * number, country, province and city are required.
     */
    private boolean validateGuardianAddress(boolean isFormValid, ArrayList<View> lstEditText, String errMessage) {

        try {
            ScrollView mainScrollView = rootView.findViewById(R.id.scrollView);

            LinearLayout linearParentAddress = rootView.findViewById(R.id.linearParentAddress);
            // With no address rows, nothing is checked and the incoming flag decides the result.
            for (int i = 0; i < linearParentAddress.getChildCount(); i++) {
                View view = linearParentAddress.getChildAt(i);

                MaterialTextView tvAddressTypeTypeDD = view.findViewById(R.id.tvAddressTypeTypeDD);
                EditText etHouseNumber = view.findViewById(R.id.etHouseNumber);
                EditText etBuldingName = view.findViewById(R.id.etBuldingName);
                EditText etStreetName = view.findViewById(R.id.etStreetName);
                EditText etSuburbArea = view.findViewById(R.id.etSuburbArea);
                MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                MaterialTextView tvCity = view.findViewById(R.id.tvCity);
                EditText etPostalCode = view.findViewById(R.id.etPostalCode);


                if (!isValidSpinnerData(tvAddressTypeTypeDD)) {
                    errMessage = isFormValid ? "Please Select Address Type" : errMessage;
                    isFormValid = false;
                    lstEditText.add(tvAddressTypeTypeDD);
                }

                if (!isValidEditTextData(etHouseNumber)) {
                    errMessage = isFormValid ? "Please Select House Number" : errMessage;
                    isFormValid = false;
                    lstEditText.add(etHouseNumber);
                }

                if (!isValidSpinnerData(tvCountry)) {
                    errMessage = isFormValid ? "Please Select Country." : errMessage;
                    isFormValid = false;
                    lstEditText.add(tvCountry);
                }

                if (!isValidSpinnerData(tvProvince)) {
                    errMessage = isFormValid ? "Please Select Provience" : errMessage;
                    isFormValid = false;
                    lstEditText.add(tvProvince);
                }

                if (!isValidSpinnerData(tvCity)) {
                    errMessage = isFormValid ? "Please Select City" : errMessage;
                    isFormValid = false;
                    lstEditText.add(tvCity);
                }


            }

            if (!isFormValid) {

                MainApplication.showShortToast(context, errMessage);
                if (lstEditText.size() > 0) {
                    Utils.focusOnView(mainScrollView, lstEditText.get(0));
                }
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isFormValid;
    }
    /**
     * Treats every child of linearContactEmail as an email row. Both the type and a non-blank
     * email are required.
     */
    private boolean validateGuardianEmails(boolean isFormValid, ArrayList<View> lstEditText, String errMessage) {

        try {
            ScrollView mainScrollView = rootView.findViewById(R.id.scrollView);


            LinearLayout linearContactEmail = rootView.findViewById(R.id.linearContactEmail);
            for (int i = 0; i < linearContactEmail.getChildCount(); i++) {
                View view = linearContactEmail.getChildAt(i);

                MaterialTextView tvEmailTypeDD = view.findViewById(R.id.tvEmailTypeDD);
                EditText etEmail = view.findViewById(R.id.etEmail);

                if (!isValidSpinnerData(tvEmailTypeDD)) {
                    errMessage = isFormValid ? "Please Select Email Type" : errMessage;
                    isFormValid = false;
                    lstEditText.add(tvEmailTypeDD);
                }

                if (!isValidEditTextData(etEmail)) {
                    errMessage = isFormValid ? "Please Select Email." : errMessage;
                    isFormValid = false;
                    lstEditText.add(etEmail);
                }


            }
            // Like the other helpers, a false flag passed in also produces a toast and focus here,
            // and the result is false.
            if (!isFormValid) {

                MainApplication.showShortToast(context, errMessage);
                if (lstEditText.size() > 0) {
                    Utils.focusOnView(mainScrollView, lstEditText.get(0));
                }
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return isFormValid;
    }

}
