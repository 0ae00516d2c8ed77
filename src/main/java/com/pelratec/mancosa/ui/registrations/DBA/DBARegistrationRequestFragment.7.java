package com.pelratec.mancosa.ui.registrations.DBA;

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
import com.pelratec.mancosa.models.DBA.get.DBA.DBAData;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Phonetype;
import com.pelratec.mancosa.models.DBA.get.DBA.Preferreddayofmonth;
import com.pelratec.mancosa.models.DBA.get.DBA.Regexaminationcenter;
import com.pelratec.mancosa.models.DBA.get.DBA.Registudentcounciler;
import com.pelratec.mancosa.models.DBA.get.DBA.Regworkshopcenter;
import com.pelratec.mancosa.models.DBA.get.DBA.StudentInfo;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragment that fills the DBA registration request form from moduleResponse. Every bind and get
 * method reads rootView and moduleResponse, so both must be set before any of them runs. Each
 * method catches its own exceptions, so one failed section does not stop the others.
 */
public class DBARegistrationRequestFragment extends Fragment {
    private View rootView;
    private Context context;
    private DBARegistrationActivity activity;
    private DBAModuleGetResponse moduleResponse;

    /**
     * Builds the preferred-day dropdown from the option names. It then preselects the saved choice
     * by matching the stored id against each option id, ignoring case. Only the first match is
     * shown.
     */
    private void bindPreferredDayOfMonth() {
        try {
            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);
            if (moduleResponse.getPreferreddayofmonth() != null) {
                List<Preferreddayofmonth> preferreddayofmonth = moduleResponse.getPreferreddayofmonth();
                ArrayList<GeneralListItemModel> deliveryTypeList = new ArrayList<>();
                for (int i = 0; i < preferreddayofmonth.size(); i++) {
                    // The item id is the list position, not the server id. For that reason
                    // getSelectedPreferredDayOfMonth matches the chosen option back by its display
                    // name.
                    deliveryTypeList.add(new GeneralListItemModel(i, preferreddayofmonth.get(i).getName()));
                }
                setDropdownOnClickListener("Preferred Day of Payment ", tvPreferredDayOfPaymentDD, deliveryTypeList, true, false);
            }
            if (moduleResponse.getDbaData() != null && moduleResponse.getPreferreddayofmonth() != null) {
                // Concatenating with "" turns the stored value into text, whatever its type, so it
                // can be compared with the string ids below.
                String preferredDayofPayment = moduleResponse.getDbaData().get(0).getPreferredDayofPayment() + "";
                if (preferredDayofPayment.length() > 0) {
                    for (Preferreddayofmonth preferredddayOfMonth: moduleResponse.getPreferreddayofmonth()) {
                        if (preferredddayOfMonth.getId().equalsIgnoreCase(preferredDayofPayment)) {
                            tvPreferredDayOfPaymentDD.setText(preferredddayOfMonth.getName());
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
     * Maps the text shown in the dropdown back to its option by name, ignoring case. If two
     * options share a name, the earlier one wins. Returns null when nothing matches, when the
     * option list is null, or when lookup throws.
     */
    private Preferreddayofmonth getSelectedPreferredDayOfMonth() {
        try {
            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);
            if (moduleResponse.getPreferreddayofmonth() != null) {
                List<Preferreddayofmonth> preferreddayofmonth = moduleResponse.getPreferreddayofmonth();
                for (int i = 0; i < preferreddayofmonth.size(); i++) {
                    if (tvPreferredDayOfPaymentDD.getText().toString().equalsIgnoreCase(preferreddayofmonth.get(i).getName())) {
                        return preferreddayofmonth.get(i);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * The enrollment contract date starts as today. The picker caps it with a maximum date. The
     * saved value replaces it only after pre-registration is complete.
     */
    private void bindDateOfEnrollmentContract() {
        try {
            final EditText etDateOfEnrollmentContract = rootView.findViewById(R.id.etDateOfEnrollmentContract);

            //set default date
            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String date = format.format(new Date());
            etDateOfEnrollmentContract.setText("" + date);

            Utils.etTextChangeListenerAegrotat(etDateOfEnrollmentContract);
            etDateOfEnrollmentContract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.showDatePickerDialogWithMaxDate(context, etDateOfEnrollmentContract);
                }
            });

            // Saved server values are applied only when the activity reports pre-registration
            // complete. Otherwise the defaults above stay in place.
            if (activity.isCompletedPreRegistration()) {

                if (moduleResponse.getDbaData() != null) {
                    String enrollmentDate = moduleResponse.getDbaData().get(0).getDateofEnrollmentContract() + "";
                    if (!Utils.isaNull(enrollmentDate) && enrollmentDate.length() > 0) {
                        // The time part is stripped before parsing with "yyyy-MM-dd". For example,
                        // "yyyy-MM-ddT00:00:00" becomes "yyyy-MM-dd 00:00:00" and then
                        // "yyyy-MM-dd" followed by spaces.
                        enrollmentDate = DateUtils.getLabelDate(enrollmentDate.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true);
                        etDateOfEnrollmentContract.setText(enrollmentDate);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds the debit order fields. Each text field gets the same touch-focus and text-change
     * helpers. The date defaults to today and is overwritten by saved data only after
     * pre-registration is complete.
     */
    private void bindDebitOrderDetails() {
        try {
            final EditText etDebitOrderBankName = rootView.findViewById(R.id.etDebitOrderBankName);
            final EditText etDebitOrderBranchCode = rootView.findViewById(R.id.etDebitOrderBranchCode);
            final EditText etDebitOrderBranchName = rootView.findViewById(R.id.etDebitOrderBranchName);
            final EditText etDebitOrderAccountNumber = rootView.findViewById(R.id.etDebitOrderAccountNumber);
            final EditText etDateOfDebitOrder = rootView.findViewById(R.id.etDateOfDebitOrder);

            Utils.editTextOnTouchFocusable(context, etDebitOrderBankName);
            Utils.etTextChangeListenerNew(etDebitOrderBankName);

            Utils.editTextOnTouchFocusable(context, etDebitOrderBranchCode);
            Utils.etTextChangeListenerNew(etDebitOrderBranchCode);

            Utils.editTextOnTouchFocusable(context, etDebitOrderBranchName);
            Utils.etTextChangeListenerNew(etDebitOrderBranchName);

            Utils.editTextOnTouchFocusable(context, etDebitOrderAccountNumber);
            Utils.etTextChangeListenerNew(etDebitOrderAccountNumber);

            //set default date
            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String date = format.format(new Date());
            etDateOfDebitOrder.setText("" + date);
            Utils.etTextChangeListenerAegrotat(etDateOfDebitOrder);

            // Unlike the enrollment contract date, this picker is opened without a maximum date.
            etDateOfDebitOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.showDatePickerDialog(context, etDateOfDebitOrder);
                }
            });

            if (activity.isCompletedPreRegistration()) {

                // The size check keeps get(0) from throwing when the server sends an empty list.
                if (moduleResponse.getDbaData() != null && moduleResponse.getDbaData().size() > 0) {
                    DBAData dba = moduleResponse.getDbaData().get(0);
                    String bankName = dba.getBankName();
                    String bankbranchname = dba.getBranchName();
                    String bankbranchcode = dba.getBranchCode();
                    String accountno = dba.getBankAccountNumber();
                    String debitOrderDate = dba.getDebitOrderDate() ;

                    // Each saved value is written only when present, so a missing value leaves the
                    // field empty or on its default.
                    if (!Utils.isaNull(bankName)) {
                        etDebitOrderBankName.setText(bankName);
                    }
                    if (!Utils.isaNull(bankbranchname)) {
                        etDebitOrderBranchCode.setText(bankbranchname);
                    }
                    if (!Utils.isaNull(bankbranchcode)) {
                        etDebitOrderBranchName.setText(bankbranchcode);
                    }
                    if (!Utils.isaNull(accountno)) {
                        etDebitOrderAccountNumber.setText(accountno);
                    }
                    if (!Utils.isaNull(debitOrderDate)) {
                        // Uses the same time stripping as the enrollment contract date before
                        // parsing with "yyyy-MM-dd".
                        debitOrderDate = DateUtils.getLabelDate(debitOrderDate.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true);
                        etDateOfDebitOrder.setText(debitOrderDate);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Order matters only for readability. Each binder catches its own exceptions, so a failure in
     * the exam centre does not block the workshop or the radio buttons.
     */
    private void bindOtherDetails() {
        bindExamCenter();
        bindWorkShop();
        bindOtherData();
    }

    /**
     * Same pattern as the preferred day: list positions serve as dropdown ids, and the stored exam
     * centre id preselects the matching name.
     */
    private void bindExamCenter() {
        try {
            MaterialTextView tvExamCentreDD = rootView.findViewById(R.id.tvExamCentreDD);
            if (moduleResponse.getRegexaminationcenter() != null) {
                List<Regexaminationcenter> examCenters = moduleResponse.getRegexaminationcenter();
                ArrayList<GeneralListItemModel> deliveryTypeList = new ArrayList<>();
                for (int i = 0; i < examCenters.size(); i++) {
                    deliveryTypeList.add(new GeneralListItemModel(i, examCenters.get(i).getName()));
                }
                setDropdownOnClickListener("Exam Center", tvExamCentreDD, deliveryTypeList, true, false);
            }
            if (moduleResponse.getDbaData() != null && moduleResponse.getRegexaminationcenter() != null) {
                String examCentreId = moduleResponse.getDbaData().get(0).getNewExamCentreId() + "";
                if (examCentreId.length() > 0) {
                    for (Regexaminationcenter regExamCentre: moduleResponse.getRegexaminationcenter()) {
                        if (regExamCentre.getId().equalsIgnoreCase(examCentreId)) {
                            tvExamCentreDD.setText(regExamCentre.getName());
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
     * Resolves the selected exam centre by its displayed name, ignoring case. Returns null if
     * nothing matches.
     */
    private Regexaminationcenter getExamCenter() {
        try {
            MaterialTextView tvExamCentreDD = rootView.findViewById(R.id.tvExamCentreDD);
            if (moduleResponse.getRegexaminationcenter() != null) {
                List<Regexaminationcenter> regexaminationcenter = moduleResponse.getRegexaminationcenter();
                for (int i = 0; i < regexaminationcenter.size(); i++) {
                    if (tvExamCentreDD.getText().toString().equalsIgnoreCase(regexaminationcenter.get(i).getName())) {
                        return regexaminationcenter.get(i);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Same pattern as the exam centre, keyed on the stored workshop id.
     */
    private void bindWorkShop() {
        try {
            MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);
            if (moduleResponse.getRegworkshopcenter() != null) {
                List<Regworkshopcenter> regworkshopcenter = moduleResponse.getRegworkshopcenter();
                ArrayList<GeneralListItemModel> workShops = new ArrayList<>();
                for (int i = 0; i < regworkshopcenter.size(); i++) {
                    workShops.add(new GeneralListItemModel(i, regworkshopcenter.get(i).getName()));
                }
                setDropdownOnClickListener("Work Shop", tvWorkShopDD, workShops, true, false);
            }
            if (moduleResponse.getDbaData() != null && moduleResponse.getRegworkshopcenter() != null) {
                String workShopId = moduleResponse.getDbaData().get(0).getNewWorkshopId() + "";
                if (workShopId.length() > 0) {
                    for (Regworkshopcenter workShop: moduleResponse.getRegworkshopcenter()) {
                        if (workShop.getId().equalsIgnoreCase(workShopId)) {
                            tvWorkShopDD.setText(workShop.getName());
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
     * Resolves the selected workshop by its displayed name, ignoring case. Returns null if nothing
     * matches.
     */
    private Regworkshopcenter getWorkShop() {
        try {
            MaterialTextView tvWorkShopDD = rootView.findViewById(R.id.tvWorkShopDD);
            if (moduleResponse.getRegworkshopcenter() != null) {
                List<Regworkshopcenter> regworkshopcenter = moduleResponse.getRegworkshopcenter();
                for (int i = 0; i < regworkshopcenter.size(); i++) {
                    if (tvWorkShopDD.getText().toString().equalsIgnoreCase(regworkshopcenter.get(i).getName())) {
                        return regworkshopcenter.get(i);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Fills the counselor dropdown. No saved counselor is preselected here.
     */
    private void bindStudentCounselor() {
        try {
            MaterialTextView tvStudentCounselorDD = rootView.findViewById(R.id.tvStudentCounselorDD);
            if (moduleResponse.getRegistudentcounciler() != null) {
                List<Registudentcounciler> studentCounselorList = moduleResponse.getRegistudentcounciler();
                ArrayList<GeneralListItemModel> deliveryTypeList = new ArrayList<>();
                for (int i = 0; i < studentCounselorList.size(); i++) {
                    deliveryTypeList.add(new GeneralListItemModel(i, studentCounselorList.get(i).getName()));
                }
                setDropdownOnClickListener("Student Counselor", tvStudentCounselorDD, deliveryTypeList, true, false);
            }
            if (moduleResponse.getDbaData() != null) {
                moduleResponse.getRegistudentcounciler();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves the selected counselor by its displayed name, ignoring case. Returns null if
     * nothing matches.
     */
    private Registudentcounciler getStudentCounselor() {
        try {
            MaterialTextView tvStudentCounselorDD = rootView.findViewById(R.id.tvStudentCounselorDD);
            if (moduleResponse.getRegistudentcounciler() != null) {
                List<Registudentcounciler> studentCounselorList = moduleResponse.getRegistudentcounciler();
                for (int i = 0; i < studentCounselorList.size(); i++) {
                    if (tvStudentCounselorDD.getText().toString().equalsIgnoreCase(studentCounselorList.get(i).getName())) {
                        return studentCounselorList.get(i);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the yes/no radio pairs from saved data.
     */
    private void bindOtherData() {

        try {

            RadioButton rbAvailabilityToStudyGroupsYes = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsYes);
            RadioButton rbAvailabilityToStudyGroupsNo = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsNo);

            if (moduleResponse.getDbaData() != null && moduleResponse.getDbaData() != null) {
                DBAData model = moduleResponse.getDbaData().get(0);
                String answer = model.getAvailableToStudyGroups() + "";
                // Only "Yes" or "Y", ignoring case, checks Yes. Any other value checks No,
                // including a null, which becomes the text "null". Both buttons are set
                // explicitly, so the result does not depend on a RadioGroup clearing the other
                // one.
                if (answer.equalsIgnoreCase("Yes") || answer.equalsIgnoreCase("Y")) {
                    rbAvailabilityToStudyGroupsYes.setChecked(true);
                    rbAvailabilityToStudyGroupsNo.setChecked(false);
                } else {
                    rbAvailabilityToStudyGroupsYes.setChecked(false);
                    rbAvailabilityToStudyGroupsNo.setChecked(true);
                }
            }

            RadioButton rbInternetAccessNo = rootView.findViewById(R.id.rbInternetAccessNo);
            RadioButton rbInternetAccessYes = rootView.findViewById(R.id.rbInternetAccessYes);

            if (moduleResponse.getDbaData() != null && moduleResponse.getDbaData() != null) {
                DBAData model = moduleResponse.getDbaData().get(0);
                String answer = model.getInternetAccess() + "";
                // Same yes/no rule as the study-groups answer.
                if (answer.equalsIgnoreCase("Yes") || answer.equalsIgnoreCase("Y")) {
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

    /**
     * Each tap appends a new discount row that carries a remove icon.
     */
    private void bindAddDiscount() {
        try {
            final LinearLayout linearAddDiscount = rootView.findViewById(R.id.linearAddDiscount);

            MaterialTextView tvAddDiscount = rootView.findViewById(R.id.tvAddDiscount);
            tvAddDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addDiscountView(linearAddDiscount, true, null);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inflates one discount row, fills its read-only context from student info and DBA data, wires
     * its input fields, and appends it to linearLayout.
     */
    private void addDiscountView(final LinearLayout linearLayout, boolean deleteAction, Phonetype phonetype) {
        try {


            // Inflating with a null parent means the layout_ attributes on the row's root are not
            // applied until addView.
            final View discountRow = getLayoutInflater().inflate(R.layout.dba_discount_details, null);
            // Tags the row under R.id.viewType so discount rows can be told apart from other
            // children by tag.
            discountRow.setTag(R.id.viewType, "ADD_DISCOUNT_VIEW");
            TextView tvAddDiscountRowNumber = discountRow.findViewById(R.id.tvAddDiscountRowNumber);
            ImageView imageViewRemoveAddDiscountRow = discountRow.findViewById(R.id.imageViewRemoveAddDiscountRow);


            MaterialTextView tvCurrentIntakeDiscount = discountRow.findViewById(R.id.tvCurrentIntakeDiscount);
            MaterialTextView tvLearningModeDiscount = discountRow.findViewById(R.id.tvLearningModeDiscount);
            MaterialTextView tvMethodOfTeachingDiscount = discountRow.findViewById(R.id.tvMethodOfTeachingDiscount);
            MaterialTextView tvCampusDiscount = discountRow.findViewById(R.id.tvCampusDiscount);
            MaterialTextView tvProgramCategoryDiscount = discountRow.findViewById(R.id.tvProgramCategoryDiscount);
            MaterialTextView tvProgramDiscount = discountRow.findViewById(R.id.tvProgramDiscount);
            MaterialTextView tvYearOfProgrammeDiscount = discountRow.findViewById(R.id.tvYearOfProgrammeDiscount);
            MaterialTextView tvStructureIntakeDiscount = discountRow.findViewById(R.id.tvStructureIntakeDiscount);
            MaterialTextView tvStudentTypeDiscount = discountRow.findViewById(R.id.tvStudentTypeDiscount);
            MaterialTextView tvStudentStatusDiscount = discountRow.findViewById(R.id.tvStudentStatusDiscount);
            MaterialTextView tvBursaryApplicationTypeDiscount = discountRow.findViewById(R.id.tvBursaryApplicationTypeDiscount);
            MaterialTextView tvBursaryPercentageDiscount = discountRow.findViewById(R.id.tvBursaryPercentageDiscount);
            MaterialTextView tvFeeDiscount = discountRow.findViewById(R.id.tvFeeDiscount);




            // The context fields are filled only when student info has at least one entry.
            // Otherwise they keep the layout's defaults.
            if (moduleResponse != null
                    && moduleResponse.getStudentInfo() != null
                    && moduleResponse.getStudentInfo().size() > 0) {

                StudentInfo info = moduleResponse.getStudentInfo().get(0);
                DBAData data = moduleResponse.getDbaData().get(0);

                // Concatenating with "" turns each value into text. A null shows as "null".
                String currentIntake = info.getIntake() + "";
                String learningMode = info.getLearningMode() + "";
                String methodOfTeaching = info.getMethodOfTeaching() + "";
                String campus = info.getCampusName() + "";
                String programCategory = info.getProgramCategory() + "";
                String yearOfProgramme = info.getYearOfProgram() + "";
                String structureIntake = info.getStructureIntake() + "";
                String studentType = info.getStudentType() + "";
                String studentStatus = info.getProcessStatus() + "";

                tvCurrentIntakeDiscount.setText(currentIntake);
                tvLearningModeDiscount.setText(learningMode + "");
                tvMethodOfTeachingDiscount.setText(methodOfTeaching + "");
                tvCampusDiscount.setText(campus + "");
                tvYearOfProgrammeDiscount.setText(yearOfProgramme + "");
                tvProgramCategoryDiscount.setText(programCategory + "");
                tvStructureIntakeDiscount.setText(structureIntake + "");
                tvStudentTypeDiscount.setText(studentType + "");
                tvStudentStatusDiscount.setText(studentStatus + "");
                tvProgramDiscount.setText(info.getProgramName());
                tvBursaryApplicationTypeDiscount.setText(data.getIsBursaryApplication());
                tvBursaryPercentageDiscount.setText(data.getBursaryPercentage());
                tvFeeDiscount.setText(data.getCourseFee());
            }




            MaterialTextView tvRequestTypeDDDiscount = discountRow.findViewById(R.id.tvRequestTypeDDDiscount);
            EditText tvRequestedAmountDiscount = discountRow.findViewById(R.id.tvRequestedAmountDiscount);
            EditText tvReasonDiscount = discountRow.findViewById(R.id.tvReasonDiscount);


            Utils.editTextOnTouchFocusable(context, tvRequestedAmountDiscount);
            Utils.etTextChangeListenerNew(tvRequestedAmountDiscount);

            Utils.editTextOnTouchFocusable(context, tvReasonDiscount);
            Utils.etTextChangeListenerNew(tvReasonDiscount);

            bindDiscountRequestType(tvRequestTypeDDDiscount);

            // Counted before this row is added, so with 2 children already present the label reads
            // "Row 3". The count includes every child of the layout. Removing a row does not
            // renumber the others, so labels can skip numbers.
            int index = linearLayout.getChildCount() + 1;
            tvAddDiscountRowNumber.setText("Row " + index);

            // Hidden by default. Only rows created with deleteAction get a visible icon, and it
            // removes exactly this row.
            imageViewRemoveAddDiscountRow.setVisibility(View.GONE);
            if (deleteAction) {
                imageViewRemoveAddDiscountRow.setVisibility(View.VISIBLE);
                imageViewRemoveAddDiscountRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearLayout.removeView(discountRow);
                    }
                });
            }

            // Added last, after all listeners are set, so the row number above does not count the
            // row itself.
            linearLayout.addView(discountRow);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
