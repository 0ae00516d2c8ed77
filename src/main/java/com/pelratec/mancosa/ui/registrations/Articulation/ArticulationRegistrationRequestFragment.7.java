package com.pelratec.mancosa.ui.registrations.Articulation;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.ArticulatDatum;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Phonetype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Preferreddayofmonth;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regexaminationcenter;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Registudentcounciler;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regworkshopcenter;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.StudentInfo;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragment that fills the articulation registration form from moduleResponse. Every bind and get
 * method reads rootView and moduleResponse, so both must be set before any of them runs. Each
 * method catches and prints its own exceptions, so one failing section leaves the others
 * untouched.
 */
public class ArticulationRegistrationRequestFragment extends Fragment {

    private Context context;
    private View rootView;

    private MainRegistrationActivity activity;
    private AtriculationModuleGetResponse moduleResponse;

    
    /**
     * Fills the preferred payment day dropdown, then preselects the value stored in the first
     * ArticulatDatum.
     */
    private void bindPreferredDayOfMonth() {
        try {
            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);
            if (moduleResponse.getPreferreddayofmonth() != null) {
                List<Preferreddayofmonth> preferredDayofPayments = moduleResponse.getPreferreddayofmonth();
                ArrayList<GeneralListItemModel> modelArray = new ArrayList<>();
                for (int i = 0; i < preferredDayofPayments.size(); i++) {
                    // The item id is the list position i, not the server id.
                    // getSelectedPreferredDayOfMonth maps the choice back by display name instead.
                    modelArray.add(new GeneralListItemModel(i, preferredDayofPayments.get(i).getName()));
                }

                setDropdownOnClickListener("Preferred Day of Payment ", tvPreferredDayOfPaymentDD, modelArray, true, false);
            }

            if (moduleResponse.getArticulatData() != null && moduleResponse.getPreferreddayofmonth() != null) {
                // String concatenation turns a null id into the text "null", so the length check
                // passes and the loop simply finds no match. An empty articulat list makes get(0)
                // throw, which leaves the dropdown wired but with nothing preselected.
                String preferredDayofPayment = "" + moduleResponse.getArticulatData().get(0).getPreferredDayofPayment();

                if (preferredDayofPayment.length() > 0) {
                    for (Preferreddayofmonth preferredDayofPayment1 : moduleResponse.getPreferreddayofmonth()) {
                        // A null getId() on an entry throws here, and the catch below ends the
                        // search.
                        if (preferredDayofPayment1.getId().equalsIgnoreCase(preferredDayofPayment)) {
                            tvPreferredDayOfPaymentDD.setText(preferredDayofPayment1.getName());
                            break;
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The selection is recovered by comparing the shown text with each name, ignoring case. With
     * duplicate names the first entry wins. Returns null when nothing matches, when the list is
     * null, or on any exception.
     */
    private Preferreddayofmonth getSelectedPreferredDayOfMonth() {
        try {
            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);
            if (moduleResponse.getPreferreddayofmonth() != null) {
                List<Preferreddayofmonth> preferredDayofPayments = moduleResponse.getPreferreddayofmonth();
                for (int i = 0; i < preferredDayofPayments.size(); i++) {

                    if (tvPreferredDayOfPaymentDD.getText().toString().equalsIgnoreCase(preferredDayofPayments.get(i).getName()))
                        return preferredDayofPayments.get(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private void bindDateOfEnrollmentContract() {
        try {
            EditText etDateOfEnrollmentContract = rootView.findViewById(R.id.etDateOfEnrollmentContract);
            // Pattern gives a two-digit day, a month abbreviation in the device locale and a
            // four-digit year, so the month text varies by locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy",Locale.getDefault());
            // Defaults to today. This is replaced below only when pre-registration is complete and
            // stored data exists.
            etDateOfEnrollmentContract.setText(""+dateFormat.format(new Date()));
            Utils.etTextChangeListenerAegrotat(etDateOfEnrollmentContract);

            etDateOfEnrollmentContract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the max-date picker variant, unlike the debit order date, which uses
                    // the plain picker.
                    DateUtils.showDatePickerDialogWithMaxDate(context, etDateOfEnrollmentContract);
                }
            });

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null) {
                    String dateOfEnrollmentContract = "" + moduleResponse.getArticulatData().get(0).getDateofEnrollmentContract();
                    // The stored value is expected as "yyyy-MM-ddT00:00:00". Replacing "T" and the
                    // midnight time leaves "yyyy-MM-dd" plus trailing spaces, which is then read
                    // with the "yyyy-MM-dd" pattern. A time other than midnight is not stripped;
                    // only its "T" is replaced.
                    if (!Utils.isaNull(dateOfEnrollmentContract) && dateOfEnrollmentContract.length() > 0)
                        etDateOfEnrollmentContract.setText(DateUtils.getLabelDate(dateOfEnrollmentContract.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void bindDebitOrderDetails() {
        try {
            EditText etDebitOrderBankName = rootView.findViewById(R.id.etDebitOrderBankName);
            EditText etDebitOrderBranchCode = rootView.findViewById(R.id.etDebitOrderBranchCode);
            EditText etDebitOrderBranchName = rootView.findViewById(R.id.etDebitOrderBranchName);
            EditText etDebitOrderAccountNumber = rootView.findViewById(R.id.etDebitOrderAccountNumber);
            EditText etDateOfDebitOrder = rootView.findViewById(R.id.etDateOfDebitOrder);

            Utils.editTextOnTouchFocusable(context, etDebitOrderBankName);
            Utils.etTextChangeListenerNew(etDebitOrderBankName);

            Utils.editTextOnTouchFocusable(context, etDebitOrderBranchCode);
            Utils.etTextChangeListenerNew(etDebitOrderBranchCode);

            Utils.editTextOnTouchFocusable(context, etDebitOrderBranchName);
            Utils.etTextChangeListenerNew(etDebitOrderBranchName);

            Utils.editTextOnTouchFocusable(context, etDebitOrderAccountNumber);
            Utils.etTextChangeListenerNew(etDebitOrderAccountNumber);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy",Locale.getDefault());
            // Debit order date also defaults to today until stored data overrides it.
            etDateOfDebitOrder.setText(""+dateFormat.format(new Date()));
            Utils.etTextChangeListenerAegrotat(etDateOfDebitOrder);

            etDateOfDebitOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateUtils.showDatePickerDialog(context, etDateOfDebitOrder);
                }
            });

            if (activity.isCompletedPreRegistration()) {
                // Unlike the other sections, this one checks for an empty list before calling
                // get(0).
                if (moduleResponse.getArticulatData() != null && moduleResponse.getArticulatData().size() > 0) {

                    ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);

                    String debitOrderBankName = articulatDatum.getBankName();
                    String debitOrderBranchName = articulatDatum.getBranchName();
                    String debitOrderBranchCode = articulatDatum.getBranchCode();
                    String debitOrderAccountNumber = articulatDatum.getBankAccountNumber();
                    String dateOfDebitOrder = articulatDatum.getDebitOrderDate();

                    if (!Utils.isaNull(debitOrderBankName))
                        etDebitOrderBankName.setText(debitOrderBankName);

                    if (!Utils.isaNull(debitOrderBranchName))
                        etDebitOrderBranchCode.setText(debitOrderBranchName);

                    if (!Utils.isaNull(debitOrderBranchCode))
                        etDebitOrderBranchName.setText(debitOrderBranchCode);

                    if (!Utils.isaNull(debitOrderAccountNumber))
                        etDebitOrderAccountNumber.setText(debitOrderAccountNumber);

                    if (!Utils.isaNull(dateOfDebitOrder))
                        etDateOfDebitOrder.setText(DateUtils.getLabelDate(dateOfDebitOrder.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call catches its own exceptions, so a failure in the exam centre section does not stop
     * the workshop or radio button binding.
     */
    private void bindOtherDetails() {
        bindExamCenter();
        bindWorkShop();
        bindOtherData();
    }

    /**
     * Same pattern as the payment day dropdown: index-based items, then preselection by matching
     * the stored exam centre id.
     */
    private void bindExamCenter() {
        try {
            MaterialTextView tvExamCentreDD = rootView.findViewById(R.id.tvExamCentreDD);

            if (moduleResponse.getRegexaminationcenter() != null) {
                List<Regexaminationcenter> examCenterList = moduleResponse.getRegexaminationcenter();
                ArrayList<GeneralListItemModel> modelArray = new ArrayList<>();
                for (int i = 0; i < examCenterList.size(); i++) {
                    modelArray.add(new GeneralListItemModel(i, examCenterList.get(i).getName()));
                }

                setDropdownOnClickListener("Exam Center", tvExamCentreDD, modelArray, true, false);
            }

            if (moduleResponse.getArticulatData() != null && moduleResponse.getRegexaminationcenter() != null) {
                // A null id becomes "null" here as well, so nothing is preselected rather than an
                // exception being thrown.
                String newExamCentreID = "" + moduleResponse.getArticulatData().get(0).getNewExamCentreId();

                if (newExamCentreID.length() > 0) {
                    for (Regexaminationcenter examCenter : moduleResponse.getRegexaminationcenter()) {
                        if (examCenter.getId().equalsIgnoreCase(newExamCentreID)) {
                            tvExamCentreDD.setText(examCenter.getName());
                            break;
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the centre whose name equals the shown text, ignoring case, or null.
     */
    private Regexaminationcenter getExamCenter() {
        try {
            MaterialTextView tvExamCentreDD = rootView.findViewById(R.id.tvExamCentreDD);

            if (moduleResponse.getRegexaminationcenter() != null) {
                List<Regexaminationcenter> examCenterList = moduleResponse.getRegexaminationcenter();
                for (int i = 0; i < examCenterList.size(); i++) {
                    if (tvExamCentreDD.getText().toString().equalsIgnoreCase(examCenterList.get(i).getName()))
                        return examCenterList.get(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private void bindWorkShop() {
        try {
            MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);

            if (moduleResponse.getRegworkshopcenter() != null) {
                List<Regworkshopcenter> workshopCenters = moduleResponse.getRegworkshopcenter();
                ArrayList<GeneralListItemModel> modelArray = new ArrayList<>();
                for (int i = 0; i < workshopCenters.size(); i++) {
                    modelArray.add(new GeneralListItemModel(i, workshopCenters.get(i).getName()));
                }

                setDropdownOnClickListener("Work Shop", tvWorkShopDD, modelArray, true, false);
            }

            if (moduleResponse.getArticulatData() != null && moduleResponse.getRegworkshopcenter() != null) {
                // Same null-to-"null" conversion as the exam centre id.
                String newWorkShopID = "" + moduleResponse.getArticulatData().get(0).getNewWorkshopId();

                if (newWorkShopID.length() > 0) {
                    for (Regworkshopcenter regworkshopcenter : moduleResponse.getRegworkshopcenter()) {
                        if (regworkshopcenter.getId().equalsIgnoreCase(newWorkShopID)) {
                            tvWorkShopDD.setText(regworkshopcenter.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lookup by displayed name, as in getExamCenter. Null means no match.
     */
    private Regworkshopcenter getWorkShop() {
        try {
            MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);

            if (moduleResponse.getRegworkshopcenter() != null) {
                List<Regworkshopcenter> workshopCenters = moduleResponse.getRegworkshopcenter();
                for (int i = 0; i < workshopCenters.size(); i++) {
                    if (tvWorkShopDD.getText().toString().equalsIgnoreCase(workshopCenters.get(i).getName()))
                        return workshopCenters.get(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private void bindStudentCounselor() {
        try {
            MaterialTextView tvStudentCounselorDD = rootView.findViewById(R.id.tvStudentCounselorDD);

            if (moduleResponse.getRegistudentcounciler() != null) {
                List<Registudentcounciler> studentCounselorList = moduleResponse.getRegistudentcounciler();
                ArrayList<GeneralListItemModel> modelArray = new ArrayList<>();
                for (int i = 0; i < studentCounselorList.size(); i++) {
                    modelArray.add(new GeneralListItemModel(i, studentCounselorList.get(i).getName()));
                }

                setDropdownOnClickListener("Student Counselor", tvStudentCounselorDD, modelArray, true, false);
            }

            if (moduleResponse.getArticulatData() != null) {
                moduleResponse.getRegistudentcounciler();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lookup by displayed name. Null means no match, no list or an exception.
     */
    private Registudentcounciler getStudentCounselor() {
        try {
            MaterialTextView tvStudentCounselorDD = rootView.findViewById(R.id.tvStudentCounselorDD);

            if (moduleResponse.getRegistudentcounciler() != null) {
                List<Registudentcounciler> studentCounselorList = moduleResponse.getRegistudentcounciler();
                for (int i = 0; i < studentCounselorList.size(); i++) {
                    if (tvStudentCounselorDD.getText().toString().equalsIgnoreCase(studentCounselorList.get(i).getName()))
                        return studentCounselorList.get(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private void bindOtherData() {
        try {
            RadioButton rbAvailabilityToStudyGroupsYes = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsYes);
            RadioButton rbAvailabilityToStudyGroupsNo = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsNo);
            if (moduleResponse.getArticulatData() != null && moduleResponse.getArticulatData() != null) {
                String availableToStudyGroups = "" + moduleResponse.getArticulatData().get(0).getAvailableToStudyGroups();
                // Only "Yes" or "Y" (any case) selects Yes. Any other value, including a missing
                // one rendered as "null", selects No. Both buttons are set explicitly so the pair
                // never shows two checks or none.
                if (availableToStudyGroups.equalsIgnoreCase("Yes") || availableToStudyGroups.equalsIgnoreCase("Y")) {
                    rbAvailabilityToStudyGroupsYes.setChecked(true);
                    rbAvailabilityToStudyGroupsNo.setChecked(false);
                } else {
                    rbAvailabilityToStudyGroupsYes.setChecked(false);
                    rbAvailabilityToStudyGroupsNo.setChecked(true);
                }
            }

            RadioButton rbInternetAccessNo = rootView.findViewById(R.id.rbInternetAccessNo);
            RadioButton rbInternetAccessYes = rootView.findViewById(R.id.rbInternetAccessYes);
            if (moduleResponse.getArticulatData() != null && moduleResponse.getArticulatData() != null) {
                String internetAccess = "" + moduleResponse.getArticulatData().get(0).getInternetAccess();
                // Same Yes/Y rule as study group availability.
                if (internetAccess.equalsIgnoreCase("Yes") || internetAccess.equalsIgnoreCase("Y")) {
                    rbInternetAccessYes.setChecked(true);
                    rbInternetAccessNo.setChecked(false);
                } else {
                    rbInternetAccessYes.setChecked(false);
                    rbInternetAccessNo.setChecked(true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void bindAddDiscount() {
        try {
            LinearLayout linearAddDiscount = rootView.findViewById(R.id.linearAddDiscount);
            MaterialTextView tvAddDiscount = rootView.findViewById(R.id.tvAddDiscount);
            // Every click appends a new row that can be removed.
            tvAddDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addDiscountView(linearAddDiscount, true, null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Builds one discount row, prefilled from the first StudentInfo and ArticulatDatum, and
     * appends it to linearLayout. Any exception before addView is caught below, so in that case no
     * row is added at all.
     */
    private void addDiscountView(LinearLayout linearLayout, boolean isRemove, Phonetype phonetype) {
        try {
            View view = getLayoutInflater().inflate(R.layout.articulation_discount_details, null);
            // The tag marks this child as a discount row under the viewType key.
            view.setTag(R.id.viewType, "ADD_DISCOUNT_VIEW");

            TextView tvAddDiscountRowNumber = view.findViewById(R.id.tvAddDiscountRowNumber);
            ImageView imageViewRemoveAddDiscountRow = view.findViewById(R.id.imageViewRemoveAddDiscountRow);


            MaterialTextView tvCurrentIntakeDiscount = view.findViewById(R.id.tvCurrentIntakeDiscount);
            MaterialTextView tvLearningModeDiscount = view.findViewById(R.id.tvLearningModeDiscount);
            MaterialTextView tvMethodOfTeachingDiscount = view.findViewById(R.id.tvMethodOfTeachingDiscount);
            MaterialTextView tvCampusDiscount = view.findViewById(R.id.tvCampusDiscount);
            MaterialTextView tvProgramCategoryDiscount = view.findViewById(R.id.tvProgramCategoryDiscount);
            MaterialTextView tvProgramDiscount = view.findViewById(R.id.tvProgramDiscount);
            MaterialTextView tvYearOfProgrammeDiscount = view.findViewById(R.id.tvYearOfProgrammeDiscount);
            MaterialTextView tvStructureIntakeDiscount = view.findViewById(R.id.tvStructureIntakeDiscount);
            MaterialTextView tvStudentTypeDiscount = view.findViewById(R.id.tvStudentTypeDiscount);
            MaterialTextView tvStudentStatusDiscount = view.findViewById(R.id.tvStudentStatusDiscount);
            MaterialTextView tvBursaryApplicationTypeDiscount = view.findViewById(R.id.tvBursaryApplicationTypeDiscount);
            MaterialTextView tvBursaryPercentageDiscount = view.findViewById(R.id.tvBursaryPercentageDiscount);
            MaterialTextView tvFeeDiscount = view.findViewById(R.id.tvFeeDiscount);

            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {

                StudentInfo studentInfo = moduleResponse.getStudentInfo().get(0);
                // Only StudentInfo is checked for emptiness. A null or empty articulat list throws
                // here, and the row is then not added.
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);

                String intake = "" + studentInfo.getIntake();
                String learningMode = "" + studentInfo.getLearningMode();
                String methodOfTeaching = "" + studentInfo.getMethodOfTeaching();
                String campusName = "" + studentInfo.getCampusName();
                String ProgramCategory = "" + studentInfo.getProgramCategory();
                String yearOfProgram = "" + studentInfo.getYearOfProgram();
                String structureIntake = "" + studentInfo.getStructureIntake();
                String studentType = "" + studentInfo.getStudentType();
                String studentStatus = "" + studentInfo.getProcessStatus();

                tvCurrentIntakeDiscount.setText(intake);
                tvLearningModeDiscount.setText(learningMode);
                tvMethodOfTeachingDiscount.setText(methodOfTeaching);
                tvCampusDiscount.setText(campusName);
                tvYearOfProgrammeDiscount.setText(yearOfProgram);
                tvProgramCategoryDiscount.setText(ProgramCategory);
                tvStructureIntakeDiscount.setText(structureIntake);
                tvStudentTypeDiscount.setText(studentType);
                tvStudentStatusDiscount.setText(studentStatus);
                tvProgramDiscount.setText(studentInfo.getProgramName());
                tvBursaryApplicationTypeDiscount.setText(articulatDatum.getIsBursaryApplication());
                tvBursaryPercentageDiscount.setText(articulatDatum.getBursaryPercentage());
                tvFeeDiscount.setText(articulatDatum.getCourseFee());
            }

            // These three fields are the only user inputs on the row; everything above is
            // display-only prefill.
            MaterialTextView tvRequestTypeDDDiscount = view.findViewById(R.id.tvRequestTypeDDDiscount);
            EditText tvRequestedAmountDiscount = view.findViewById(R.id.tvRequestedAmountDiscount);
            EditText tvReasonDiscount = view.findViewById(R.id.tvReasonDiscount);

            Utils.editTextOnTouchFocusable(context, tvRequestedAmountDiscount);
            Utils.etTextChangeListenerNew(tvRequestedAmountDiscount);

            Utils.editTextOnTouchFocusable(context, tvReasonDiscount);
            Utils.etTextChangeListenerNew(tvReasonDiscount);

            bindDiscountRequestType(tvRequestTypeDDDiscount);

            // Numbering uses the child count before this row is added. For example, two existing
            // children give "Row 3". Numbers are not recomputed after a removal, so removing Row 1
            // of two and adding again yields a second "Row 2".
            tvAddDiscountRowNumber.setText("Row " + (linearLayout.getChildCount() + 1));

            // Hidden by default and shown only when isRemove is true.
            imageViewRemoveAddDiscountRow.setVisibility(View.GONE);

            if (isRemove) {
                imageViewRemoveAddDiscountRow.setVisibility(View.VISIBLE);
                imageViewRemoveAddDiscountRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        // removes the whole discount row, not the clicked icon
                        linearLayout.removeView(view);

                    }
                });
            }

            // Added last, so a row appears only after all of its fields and listeners were set
            // without error.
            linearLayout.addView(view);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

   
}
