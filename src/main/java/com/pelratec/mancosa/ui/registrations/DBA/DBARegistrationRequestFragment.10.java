package com.pelratec.mancosa.ui.registrations.DBA;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.DBA.get.DBA.Regipaymentmethod;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;

public class DBARegistrationRequestFragment extends Fragment {

    /**
     * rootView must hold the inflated layout before any validation runs, since every field lookup
     * goes through it.
     */
    private Context context;
    private View rootView;
    private EditText etRISurname;
    private EditText etRIFirstName;
    private EditText etRICallingName;
    private EditText etRIIDPassportNumber;

    /**
     * Validates the whole registration form, not only the drop-downs. Checks run in screen order,
     * and every failing view is appended to viewList, so viewList.get(0) is the first failing
     * field and the one scrolled to. Only the first failure sets errorMessage, because it also
     * clears isValidData and every later branch then skips the message. Example: if Campus and
     * Surname are both empty, the message is "Please Select Campus", viewList is [tvCampusDD,
     * etRISurname] and focus goes to Campus.
     */
    private boolean isValidSpinnerData() {
        boolean isValidData = true;
        try {
            String errorMessage = "";
            // The ScrollView used to bring the first failing view on screen.
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            final MaterialTextView tvLearningModeDD = rootView.findViewById(R.id.tvLearningModeDD);
            final MaterialTextView tvRegistrationToTuitionDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);
            final MaterialTextView tvMethodofTeachingDD = rootView.findViewById(R.id.tvMethodofTeachingDD);
            final MaterialTextView tvNewIntakeDD = rootView.findViewById(R.id.tvNewIntakeDD);
            final MaterialTextView tvProgrammeStructureIntakeDD = rootView.findViewById(R.id.tvProgrammeStructureIntakeDD);
            final MaterialTextView tvProgrammeCategoryDD = rootView.findViewById(R.id.tvProgrammeCategoryDD);
            final MaterialTextView tvProgrammeTypeDD = rootView.findViewById(R.id.tvProgrammeTypeDD);
            final MaterialTextView tvYearOfProgrammeDD = rootView.findViewById(R.id.tvYearOfProgrammeDD);
            final MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            final MaterialTextView tvStudentTypeDD = rootView.findViewById(R.id.tvStudentTypeDD);
            final MaterialTextView tvTitleDD = rootView.findViewById(R.id.tvTitleDD);
            final MaterialTextView tvRegionDD = rootView.findViewById(R.id.tvRegionDD);
            final MaterialTextView tvIDTypeDD = rootView.findViewById(R.id.tvIDTypeDD);
            final MaterialTextView tvGenderDD = rootView.findViewById(R.id.tvGenderDD);
            final MaterialTextView tvCountryDDRequestInfo = rootView.findViewById(R.id.tvCountryDDRequestInfo);
            final MaterialTextView tvNationalityDD = rootView.findViewById(R.id.tvNationalityDD);
            final MaterialTextView tvRaceDD = rootView.findViewById(R.id.tvRaceDD);
            final MaterialTextView tvHighestQualificationDD = rootView.findViewById(R.id.tvHighestQualificationDD);
            final MaterialTextView tvOccupationDD = rootView.findViewById(R.id.tvOccupationDD);


            // Shared with the helper validators below, which append to the same list. Its order
            // decides which view receives focus.
            ArrayList<View> viewList = new ArrayList<>();

            if (!isValidSpinnerData(tvLearningModeDD)) {
                isValidData = false;
                errorMessage = "Please Select Learning Mode";
                viewList.add(tvLearningModeDD);
            }

            // From here on, a failure keeps the earlier message and only adds its view. The flag
            // is cleared after the message check, so the first failure wins.
            if (!isValidSpinnerData(tvRegistrationToTuitionDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Registration To Tuition";
                }
                viewList.add(tvRegistrationToTuitionDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvMethodofTeachingDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Method of Teaching";
                }
                viewList.add(tvMethodofTeachingDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvNewIntakeDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Student New Intake";
                }
                viewList.add(tvNewIntakeDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvProgrammeStructureIntakeDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Programme Structure Intake";
                }
                viewList.add(tvProgrammeStructureIntakeDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvProgrammeCategoryDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Programme Category";
                }
                viewList.add(tvProgrammeCategoryDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvProgrammeTypeDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Programme";
                }
                viewList.add(tvProgrammeTypeDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvYearOfProgrammeDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Year of Programme";
                }
                viewList.add(tvYearOfProgrammeDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvCampusDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Campus";
                }
                viewList.add(tvCampusDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvStudentTypeDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Student Type";
                }
                viewList.add(tvStudentTypeDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvTitleDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Title";
                }
                viewList.add(tvTitleDD);
                isValidData = false;
            }

            // Text inputs sit between the drop-downs to follow screen order. Moving a check
            // changes which message and focus win.
            if (!isValidEditTextData(etRISurname)) {
                if (isValidData) {
                    errorMessage = "Please Select Surname";
                }
                viewList.add(etRISurname);
                isValidData = false;
            }

            if (!isValidEditTextData(etRIFirstName)) {
                if (isValidData) {
                    errorMessage = "Please Select First Name";
                }
                viewList.add(etRIFirstName);
                isValidData = false;
            }

            if (!isValidEditTextData(etRICallingName)) {
                if (isValidData) {
                    errorMessage = "Please Select Calling Name";
                }
                viewList.add(etRICallingName);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvRegionDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Region";
                }
                viewList.add(tvRegionDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvIDTypeDD)) {
                if (isValidData) {
                    errorMessage = "Please Select IDType";
                }
                viewList.add(tvIDTypeDD);
                isValidData = false;
            }

            if (!isValidEditTextData(etRIIDPassportNumber)) {
                if (isValidData) {
                    errorMessage = "Please Select ID/Passport Number";
                }
                viewList.add(etRIIDPassportNumber);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvGenderDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Gender";
                }
                viewList.add(tvGenderDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvCountryDDRequestInfo)) {
                if (isValidData) {
                    errorMessage = "Please Select Country";
                }
                viewList.add(tvCountryDDRequestInfo);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvNationalityDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Nationality";
                }
                viewList.add(tvNationalityDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvRaceDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Race";
                }
                viewList.add(tvRaceDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvHighestQualificationDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Highest Qualification";
                }
                viewList.add(tvHighestQualificationDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvOccupationDD)) {
                if (isValidData) {
                    errorMessage = "Please Select Occupation";
                }
                viewList.add(tvOccupationDD);
                isValidData = false;
            }


            // The flag and message are passed as they stand, so the helper picks a message only
            // when nothing above failed. Java passes the String reference by value, so a message
            // chosen inside the helper does not come back here. Only the boolean result and the
            // views added to viewList do.
            if (!validateExcemptionModules(isValidData, viewList, errorMessage)) {
                isValidData = false;
            }

            // This runs even when earlier checks failed, so every missing field is collected in
            // one pass.
            if (!validatePaymentAndSuretyDetails(isValidData, viewList, errorMessage)) {
                isValidData = false;
            }

            // The helpers above may already have shown a toast and scrolled. This toast uses the
            // message picked in this method.
            if (!isValidData) {
                MainApplication.showShortToast(context, errorMessage);
                if (viewList.size() > 0) {
                    Utils.focusOnView(scrollView, viewList.get(0));
                }
            }
        } catch (Exception ex) {
            // Any exception is printed and swallowed. The flag is returned as it stood when the
            // exception was thrown, so checks after that point do not count.
            ex.printStackTrace();
        }
        return isValidData;
    }

    /**
     * Checks each module exemption row in linearAddModuleExemptionRequest. isValidData and
     * errorMessage are the caller's current state, and a message is chosen here only if the flag
     * arrives true. Returns false if any row failed or if the flag arrived false, since the
     * incoming false is carried through.
     */
    private boolean validateExcemptionModules(boolean isValidData, ArrayList<View> viewList, String errorMessage) {
        try {
            String receivedErrorMessage = errorMessage;
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearExemptionModule = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            // check Excemption Data If Added
            for (int i = 0; i < linearExemptionModule.getChildCount(); i++) {
                View exemptionView = linearExemptionModule.getChildAt(i);
                // Only children tagged MODULE_EXEMPTION_REQUEST, in any case, are checked.
                // Concatenating with "" turns a missing tag into the text "null", so untagged
                // children are skipped without a NullPointerException.
                if (("" + exemptionView.getTag(R.id.viewType)).equalsIgnoreCase("MODULE_EXEMPTION_REQUEST")) {
                    // Lookups are scoped to the row, so each row's own fields are checked even
                    // though all rows share the same ids.
                    final MaterialTextView tvModuleInProgrammeApplyingDD = exemptionView.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    final MaterialTextView tvModuleNQFLevelDD = exemptionView.findViewById(R.id.tvModuleNQFLevelDD);
                    final MaterialTextView tvCourseCompletedDD = exemptionView.findViewById(R.id.tvCourseCompletedDD);
                    final LinearLayout llCourseCompletedExemptionView = exemptionView.findViewById(R.id.llCourseCompleted);
                    final MaterialTextView tvYearCompletedDD = exemptionView.findViewById(R.id.tvYearCompletedDD);

                    final EditText etInstitution = exemptionView.findViewById(R.id.etInstitution);
                    final EditText etProgramme = exemptionView.findViewById(R.id.etProgramme);
                    final EditText etModule = exemptionView.findViewById(R.id.etModule);
                    final EditText etPercentageMarksObtained = exemptionView.findViewById(R.id.etPercentageMarksObtained);

                    if (!isValidSpinnerData(tvModuleInProgrammeApplyingDD)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Module in programme Applying";
                        }
                        viewList.add(tvModuleInProgrammeApplyingDD);
                        isValidData = false;
                    }

                    if (!isValidEditTextData(etInstitution)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Institution";
                        }
                        viewList.add(etInstitution);
                        isValidData = false;
                    }

                    if (!isValidEditTextData(etProgramme)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Programme";
                        }
                        viewList.add(etProgramme);
                        isValidData = false;
                    }

                    if (!isValidEditTextData(etModule)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Module";
                        }
                        viewList.add(etModule);
                        isValidData = false;
                    }

                    if (!isValidSpinnerData(tvModuleNQFLevelDD)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Module NQF Level";
                        }
                        viewList.add(tvModuleNQFLevelDD);
                        isValidData = false;
                    }

                    if (!isValidEditTextData(etPercentageMarksObtained)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Percentage Marks Obtained";
                        }
                        viewList.add(etPercentageMarksObtained);
                        isValidData = false;
                    }

                    if (!isValidSpinnerData(tvCourseCompletedDD)) {
                        if (isValidData) {
                            receivedErrorMessage = "Please Select Course Completed";
                        }
                        viewList.add(tvCourseCompletedDD);
                        isValidData = false;
                    }

                    // Year completed is required only while the course-completed section of this
                    // row is visible. A hidden section is not checked.
                    if (llCourseCompletedExemptionView.getVisibility() == View.VISIBLE) {
                        if (!isValidSpinnerData(tvYearCompletedDD)) {
                            if (isValidData) {
                                receivedErrorMessage = "Please Select Year Completed";
                            }
                            viewList.add(tvYearCompletedDD);
                            isValidData = false;
                        }
                    }


                }
            }


            // A toast is shown whenever the flag is false, including when only the caller's checks
            // failed. In that case the message is the one passed in.
            if (!isValidData) {
                MainApplication.showShortToast(context, receivedErrorMessage);
                if (viewList.size() > 0) {
                    Utils.focusOnView(scrollView, viewList.get(0));
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValidData;
    }

    /**
     * Checks the payment, surety, bursary, exam centre, workshop and study preference fields.
     * Conditional sections are checked only when their trigger value is selected and their layout
     * is visible. A hidden section never blocks the result.
     */
    private boolean validatePaymentAndSuretyDetails(boolean isValidData, ArrayList<View> viewList, String errorMessage) {
        try {
            String receivedErrorMessage = errorMessage;
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            final MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);
            final MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            final MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);
            final MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);

            final MaterialTextView tvExamCentreDD = rootView.findViewById(R.id.tvExamCentreDD);
            final MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);

            final RadioButton rbAvailabilityToStudyGroupsYes = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsYes);
            final RadioButton rbAvailabilityToStudyGroupsNo = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsNo);

            final RadioButton rbInternetAccessNo = rootView.findViewById(R.id.rbInternetAccessNo);
            final RadioButton rbInternetAccessYes = rootView.findViewById(R.id.rbInternetAccessYes);

            //       region Bursary Details
            final MaterialTextView tvBursaryCompanyDD = rootView.findViewById(R.id.tvBursaryCompany);
            final MaterialTextView tvBursaryPercentageDD = rootView.findViewById(R.id.tvBursaryPercentage);
            final LinearLayout linearBursaryCompanyLayout = rootView.findViewById(R.id.linearBursaryCompany);
            //endregion

            //       region Guardian Parent / Person Details
            final EditText etSurname = rootView.findViewById(R.id.etSurname);
            final EditText etFirstName = rootView.findViewById(R.id.etFirstName);
            final MaterialTextView tvIdNumberTypeDD = rootView.findViewById(R.id.tvIdNumberTypeDD);
            final EditText etIdNumber = rootView.findViewById(R.id.etIdNumber);
            final MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);
            final LinearLayout linearGuardianDetailsLayout = rootView.findViewById(R.id.linearGuardianDetails);

            //endregion


            //       region Debit Order Details
            final EditText etDebitOrderBankName = rootView.findViewById(R.id.etDebitOrderBankName);
            final EditText etDebitOrderBranchCode = rootView.findViewById(R.id.etDebitOrderBranchCode);
            final EditText etDebitOrderBranchName = rootView.findViewById(R.id.etDebitOrderBranchName);
            final EditText etDebitOrderAccountNumber = rootView.findViewById(R.id.etDebitOrderAccountNumber);
            final EditText etDebitOrderDate = rootView.findViewById(R.id.etDateOfDebitOrder);
            final LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);
            //endregion

            if (!isValidSpinnerData(tvPaymentOfFeeDD)) {
                // Fixed fields come first, then the debit order, guardian and bursary sections,
                // then exam and study options. This order decides focus among failures found here,
                // after any views already in the list.
                if (isValidData) {
                    receivedErrorMessage = "Please Select Payment of Fee";
                }
                viewList.add(tvPaymentOfFeeDD);
                isValidData = false;
            }
            if (!isValidSpinnerData(tvPaymentMethodDD)) {
                if (isValidData) {
                    receivedErrorMessage = "Please Select Payment Method";
                }
                viewList.add(tvPaymentMethodDD);
                isValidData = false;

            }

            if (!isValidSpinnerData(tvPaymentPlanDD)) {
                if (isValidData) {
                    receivedErrorMessage = "Please Select Payment Plan";
                }
                viewList.add(tvPaymentPlanDD);
                isValidData = false;
            }

            if (!isValidSpinnerData(tvPreferredDayOfPaymentDD)) {
                if (isValidData) {
                    receivedErrorMessage = "Please Select Preferred Day of Payment";
                }
                viewList.add(tvPreferredDayOfPaymentDD);
                isValidData = false;
            }

            // This repeated check guards getSelectedPaymentMethod, so a method is only asked for
            // once one has been selected.
            if (isValidSpinnerData(tvPaymentMethodDD)) {
                Regipaymentmethod selectedPaymentMethod = getSelectedPaymentMethod();

                // Debit order is recognised by the code "DO" or by a name containing "debit
                // order". Lowercasing the name makes that match case-insensitive.
                boolean isDebitCard = selectedPaymentMethod.getCode().equalsIgnoreCase("DO") || selectedPaymentMethod.getName().toLowerCase().contains("debit order");

                // Bank details are required only when debit order is the selected method and its
                // section is shown.
                if (isDebitCard && linearDebitOrderDetails.getVisibility() == View.VISIBLE) {
                    if (!isValidEditTextData(etDebitOrderBankName)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter BankName";
                            }
                            viewList.add(etDebitOrderBankName);
                            isValidData = false;
                        }
                    }

                    if (!isValidEditTextData(etDebitOrderBranchCode)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Branch Code";
                            }
                            viewList.add(etDebitOrderBranchCode);
                            isValidData = false;
                        }
                    }


                    if (!isValidEditTextData(etDebitOrderBranchName)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Branch Name";
                            }
                            viewList.add(etDebitOrderBranchName);
                            isValidData = false;
                        }
                    }

                    if (!isValidEditTextData(etDebitOrderAccountNumber)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Account Number";
                            }
                            viewList.add(etDebitOrderAccountNumber);
                            isValidData = false;
                        }
                    }

                    if (!isValidEditTextData(etDebitOrderDate)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Select Debit Order Date";
                            }
                            viewList.add(etDebitOrderDate);
                            isValidData = false;
                        }
                    }
                }

            }



            //region Guard/Parent Details
            if (isValidSpinnerData(tvPaymentOfFeeDD)) {
                // The type is derived from the drop-down's displayed text. The guardian and
                // bursary branches compare it, ignoring case, with "GuardPar" and "Bursary". Only
                // one of them can match, so at most one of these sections is checked.
                String paymentOfFee = getSelectedPaymentOfFeeType(tvPaymentOfFeeDD.getText().toString());

                if (paymentOfFee.equalsIgnoreCase("GuardPar") && linearGuardianDetailsLayout.getVisibility() == View.VISIBLE) {
                    if (!isValidEditTextData(etSurname)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Guardian or Parent / Surety Person Surname";
                            }
                            viewList.add(etSurname);
                            isValidData = false;
                        }
                    }

                    if (!isValidEditTextData(etFirstName)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Guardian or Parent / Surety Person First Name";
                            }
                            viewList.add(etFirstName);
                            isValidData = false;
                        }
                    }


                    if (!isValidSpinnerData(tvIdNumberTypeDD)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Select Guardian or Parent / Surety Person Id Number Type";
                            }
                            viewList.add(tvIdNumberTypeDD);
                            isValidData = false;
                        }
                    }

                    if (!isValidEditTextData(etIdNumber)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Guardian or Parent / Surety Person Id Number";
                            }
                            viewList.add(etIdNumber);
                            isValidData = false;
                        }
                    }
                    if (!isValidSpinnerData(tvRelationshipWithStudentDD)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Enter Guardian or Parent / Surety Person Relationship With Student";
                            }
                            viewList.add(tvRelationshipWithStudentDD);
                            isValidData = false;
                        }
                    }

                    // The guardian sub-validators get the flag, list and message as they stand
                    // here. Each may show its own toast and focus, and only their boolean result
                    // comes back.
                    if (!validateGuardianContacts(isValidData, viewList, receivedErrorMessage)) {
                        isValidData = false;
                    }

                    if (!validateGuardianEmails(isValidData, viewList, receivedErrorMessage)) {
                        isValidData = false;
                    }

                    if (!validateGuardianAddress(isValidData, viewList, receivedErrorMessage)) {
                        isValidData = false;
                    }

                }

                if (paymentOfFee.equalsIgnoreCase("Bursary") && linearBursaryCompanyLayout.getVisibility() == View.VISIBLE) {
                    if (!isValidSpinnerData(tvBursaryCompanyDD)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Select Bursary Company";
                            }
                            viewList.add(tvBursaryCompanyDD);
                            isValidData = false;
                        }
                    }

                    if (!isValidSpinnerData(tvBursaryPercentageDD)) {
                        {
                            if (isValidData) {
                                receivedErrorMessage = "Please Select Bursary Percentage";
                            }
                            viewList.add(tvBursaryPercentageDD);
                            isValidData = false;
                        }
                    }
                }
            }
            //endregion

            if (!isValidSpinnerData(tvExamCentreDD)) {
                {
                    if (isValidData) {
                        receivedErrorMessage = "Please Select Exam Center";
                    }
                    viewList.add(tvExamCentreDD);
                    isValidData = false;
                }
            }

            if (!isValidSpinnerData(tvWorkShopDD)) {
                {
                    if (isValidData) {
                        receivedErrorMessage = "Please Select Work Shop";
                    }
                    viewList.add(tvWorkShopDD);
                    isValidData = false;
                }
            }

            // Either radio button being checked satisfies the question. With neither checked, the
            // No button is the focus target.
            if (!rbAvailabilityToStudyGroupsYes.isChecked() && !rbAvailabilityToStudyGroupsNo.isChecked()) {
                {
                    if (isValidData) {
                        receivedErrorMessage = "Please Select Availability To Study Groups";
                    }
                    viewList.add(rbAvailabilityToStudyGroupsNo);
                    isValidData = false;
                }
            }

            // Same rule as study groups, but here the Yes button is the focus target.
            if (!rbInternetAccessYes.isChecked() && !rbInternetAccessNo.isChecked()) {
                {
                    if (isValidData) {
                        receivedErrorMessage = "Please Select Internet Access Available";
                    }
                    viewList.add(rbInternetAccessYes);
                    isValidData = false;
                }
            }

            // This is gated on the shared list rather than the flag. The toast therefore also
            // appears when only views added by earlier methods failed.
            if (viewList.size() > 0) {
                MainApplication.showShortToast(context, receivedErrorMessage);
                Utils.focusOnView(scrollView, viewList.get(0));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValidData;
    }

    /**
     * Every child of linearParentAddress is treated as an address row and must contain the ids
     * looked up below. Each row needs an address type, house number, country, province and city.
     */
    private boolean validateGuardianAddress(boolean isValidData, ArrayList<View> viewList, String errorMessage) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearParentAddress = rootView.findViewById(R.id.linearParentAddress);
            for (int i = 0; i < linearParentAddress.getChildCount(); i++) {
                View addressView = linearParentAddress.getChildAt(i);
                final MaterialTextView tvAddressTypeTypeDD = addressView.findViewById(R.id.tvAddressTypeTypeDD);
                final EditText etHouseNumber = addressView.findViewById(R.id.etHouseNumber);
                final EditText etBuildingName = addressView.findViewById(R.id.etBuldingName);
                final EditText etStreetName = addressView.findViewById(R.id.etStreetName);
                final EditText etSuburbArea = addressView.findViewById(R.id.etSuburbArea);
                final MaterialTextView tvCountry = addressView.findViewById(R.id.tvCountry);
                final MaterialTextView tvProvince = addressView.findViewById(R.id.tvProvince);
                final MaterialTextView tvCity = addressView.findViewById(R.id.tvCity);
                final EditText etPostalCode = addressView.findViewById(R.id.etPostalCode);

                if (!isValidSpinnerData(tvAddressTypeTypeDD)) {
                    if (isValidData) {
                        errorMessage = "Please Select Address Type";
                    }
                    viewList.add(tvAddressTypeTypeDD);
                    isValidData = false;
                }

                if (!isValidEditTextData(etHouseNumber)) {
                    if (isValidData) {
                        errorMessage = "Please Select House Number";
                    }
                    viewList.add(etHouseNumber);
                    isValidData = false;
                }

                if (!isValidSpinnerData(tvCountry)) {
                    if (isValidData) {
                        errorMessage = "Please Select Country.";
                    }
                    viewList.add(tvCountry);
                    isValidData = false;
                }

                if (!isValidSpinnerData(tvProvince)) {
                    if (isValidData) {
                        errorMessage = "Please Select Provience";
                    }
                    viewList.add(tvProvince);
                    isValidData = false;
                }

                if (!isValidSpinnerData(tvCity)) {
                    if (isValidData) {
                        errorMessage = "Please Select City";
                    }
                    viewList.add(tvCity);
                    isValidData = false;
                }
            }

            // A failure handed in from the caller also ends here, showing the incoming message and
            // returning false.
            if (!isValidData) {
                MainApplication.showShortToast(context, errorMessage);
                if (viewList.size() > 0) {
                    Utils.focusOnView(scrollView, viewList.get(0));
                }
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValidData;
    }

    /**
     * Every child of linearContactEmail is treated as an email row. Each row needs an email type
     * and an email address.
     */
    private boolean validateGuardianEmails(boolean isValidData, ArrayList<View> viewList, String errorMessage) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearContactEmail = rootView.findViewById(R.id.linearContactEmail);
            for (int i = 0; i < linearContactEmail.getChildCount(); i++) {
                View emailView = linearContactEmail.getChildAt(i);
                final MaterialTextView tvEmailTypeDD = emailView.findViewById(R.id.tvEmailTypeDD);
                final EditText etEmail = emailView.findViewById(R.id.etEmail);

                if (!isValidSpinnerData(tvEmailTypeDD)) {
                    if (isValidData) {
                        errorMessage = "Please Select Email Type";
                    }
                    viewList.add(tvEmailTypeDD);
                    isValidData = false;
                }

                if (!isValidEditTextData(etEmail)) {
                    if (isValidData) {
                        errorMessage = "Please Select Email.";
                    }
                    viewList.add(etEmail);
                    isValidData = false;
                }
            }

            if (!isValidData) {
                MainApplication.showShortToast(context, errorMessage);
                if (viewList.size() > 0) {
                    Utils.focusOnView(scrollView, viewList.get(0));
                }
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValidData;
    }

}
