package com.pelratec.mancosa.ui.registrations.DBA;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.DBA.get.DBA.Bursarycompany;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAData;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Feepayment;
import com.pelratec.mancosa.models.DBA.get.DBA.FromYearToYearValue;
import com.pelratec.mancosa.models.DBA.get.DBA.Regipaymentmethod;
import com.pelratec.mancosa.models.DBA.get.DBA.Reglearningmode;
import com.pelratec.mancosa.models.DBA.get.DBA.Regpaymentplansr;
import com.pelratec.mancosa.models.DBA.get.DBA.Returnnqflevel;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.RegistrationRequestsExemption;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.UiUtility;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DBARegistrationRequestFragment extends Fragment {
    private View rootView;
    private Context context;
    private DBARegistrationActivity activity;
    private DBAModuleGetResponse moduleResponse;
    private ProgramChangeResponse programChangeResponse;
    MaterialTextView materialTextView1 = null;

    //Add Modules in Exemption Request Card
    public boolean isAlreadyExistsModule(String moduleName, int position) {
        try {
            LinearLayout llAddModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            for (int i = 0; i < llAddModuleExemptionRequest.getChildCount(); i++) {
                if (position != i + 1) {
                    View view = llAddModuleExemptionRequest.getChildAt(i);
                    MaterialTextView tvModuleInProgrammeApplyingDD = view.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    if (moduleName.equalsIgnoreCase(tvModuleInProgrammeApplyingDD.getText().toString()))
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also false when the lookup throws, for example if the layout is not inflated yet.
        return false;
    }

    /**
     * Finds the exemption entry by its shown module name, without regard to case. Returns the
     * first match, or null when nothing matches or no exemption list is loaded.
     */
    private RegistrationRequestsExemption getModuleInProgrammeApplying(MaterialTextView tvModuleInProgrammeApplyingDD) {
        try {
            String moduleName = tvModuleInProgrammeApplyingDD.getText().toString();
            if (programChangeResponse != null && programChangeResponse.getExemptionsDDL() != null) {
                List<RegistrationRequestsExemption> exemptionsList = programChangeResponse.getExemptionsDDL();
                for (int i = 0; i < exemptionsList.size(); i++) {
                    if (moduleName.equalsIgnoreCase(exemptionsList.get(i).getModuleName())) {
                        return exemptionsList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindModuleNQFLevel(MaterialTextView tvModuleNQFLevelDD) {
        try {
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> nqfLevelList = moduleResponse.getReturnnqflevel();
                ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
                for (int i = 0; i < nqfLevelList.size(); i++) {
                    // Item ids are list positions, not data ids. getModuleNQFLevel maps the choice
                    // back by name.
                    itemList.add(new GeneralListItemModel(i, nqfLevelList.get(i).getDataName()));
                }
                setDropdownOnClickListener("Module NQF Level", tvModuleNQFLevelDD, itemList, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the shown level name back to its entry, without regard to case. Returns null when
     * nothing matches.
     */
    private Returnnqflevel getModuleNQFLevel(MaterialTextView tvModuleNQFLevelDD) {
        try {
            String moduleLevel = tvModuleNQFLevelDD.getText().toString();
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> nqflevelList = moduleResponse.getReturnnqflevel();
                for (int i = 0; i < nqflevelList.size(); i++) {
                    if (moduleLevel.equalsIgnoreCase(nqflevelList.get(i).getDataName())) {
                        return nqflevelList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindCourseCompleted(MaterialTextView tvCourseCompletedDD, LinearLayout linearCourseCompletedDetail) {
        try {
            ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
            itemList.add(new GeneralListItemModel(1, "Yes"));
            itemList.add(new GeneralListItemModel(2, "No"));
            setDropdownOnClickListener("Course Completed", tvCourseCompletedDD, itemList, true, false);

            // Each change to the answer re-checks it. "Yes" shows the detail block and binds its
            // year list again, and any other text hides it.
            tvCourseCompletedDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (tvCourseCompletedDD.getText().toString().equalsIgnoreCase("Yes")) {
                            linearCourseCompletedDetail.setVisibility(View.VISIBLE);
                            bindDataOfCourseCompleted(linearCourseCompletedDetail);
                        } else {
                            linearCourseCompletedDetail.setVisibility(View.GONE);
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
     * Returns the first letter in upper case, "Yes" as "Y" and "No" as "N". Empty text throws
     * inside substring and gives "".
     */
    private String getCourseCompleted(MaterialTextView tvCourseCompletedDD) {
        try {
            return (tvCourseCompletedDD.getText().toString().substring(0, 1).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void bindDataOfCourseCompleted(LinearLayout linearCourseCompletedDetail) {
        try {
            MaterialTextView tvYearCompletedDD = linearCourseCompletedDetail.findViewById(R.id.tvYearCompletedDD);
            bindCourseCompletedYear(tvYearCompletedDD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindCourseCompletedYear(MaterialTextView tvYearCompletedDD) {
        try {
            if (moduleResponse.getFromYearToYearValues() != null) {
                List<FromYearToYearValue> fromYearToYearValues = moduleResponse.getFromYearToYearValues();
                ArrayList<GeneralListItemModel> yearList = new ArrayList<>();
                if (fromYearToYearValues != null && fromYearToYearValues.size() > 0) {
                    // The first entry's value is read as the number of years to offer. A
                    // non-numeric value throws, and then no click listener is set.
                    int totalItem = Integer.parseInt(fromYearToYearValues.get(0).getFromYearToYearValues());
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    // Years count back from the current year. With a count of 3 and current year Y
                    // the list is Y, Y-1, Y-2. A count of 0 gives an empty list.
                    for (int i = 0; i < totalItem; i++) {
                        yearList.add(new GeneralListItemModel(i, "" + (currentYear - i)));
                    }
                    // Replaces any click listener set by an earlier call, so the list is rebuilt
                    // each time "Yes" is chosen.
                    tvYearCompletedDD.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Keeps the clicked view in the field so the chosen year goes to
                                // that view.
                                materialTextView1 = ((MaterialTextView) view);
                                UiUtility.selectGeneralListMenuItem(context, materialTextView1, yearList);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shown year text as is, and "" only if reading it throws.
     */
    private String getCourseCompletedYear(MaterialTextView tvYearCompletedDD) {
        try {
            return tvYearCompletedDD.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The order matters. The fee list reads the bursary switch, and the payment plan list reads
     * the learning mode selected when this runs.
     */
    private void bindPaymentDetails() {
        bindPaymentOfFee();
        bindPaymentMethod();
        bindPaymentPlanData();
        bindPreferredDayOfMonth();
        bindDateOfEnrollmentContract();
    }

    private void bindBursaryCompanyDetails() {
        try {
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryCompany);
            if (moduleResponse.getBursarycompany() != null) {
                List<Bursarycompany> companyList = moduleResponse.getBursarycompany();
                ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
                for (int i = 0; i < companyList.size(); i++) {
                    itemList.add(new GeneralListItemModel(i, companyList.get(i).getDataName()));
                }
                setDropdownOnClickListener("Bursary Company", tvBursaryCompany, itemList, true, true);
            }
            //Below set data for Pre register  user
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getDbaData().size() > 0) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);
                if (moduleResponse.getBursarycompany() != null) {
                    String bursaryCompanyId = dbaData.getContactPersonfromBursaryDeptId();
                    for (Bursarycompany company : moduleResponse.getBursarycompany()) {
                        if (company.getDataId().equalsIgnoreCase(bursaryCompanyId)) {
                            tvBursaryCompany.setText(company.getDataName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the shown company name back to its entry, without regard to case. Returns null if
     * nothing matches.
     */
    private Bursarycompany getSelectedBursaryCompanyDetails() {
        try {
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryCompany);
            if (moduleResponse.getBursarycompany() != null) {
                String bursaryName = tvBursaryCompany.getText().toString();
                List<Bursarycompany> companyList = moduleResponse.getBursarycompany();
                for (int i = 0; i < companyList.size(); i++) {
                    if (bursaryName.equalsIgnoreCase(companyList.get(i).getDataName())) {
                        return companyList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindBursaryPercentageDetails() {
        try {
            MaterialTextView tvBursaryPercentage = rootView.findViewById(R.id.tvBursaryPercentage);
            ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
            // Offers 0 to 100 inclusive, 101 entries, and each id equals its percentage.
            for (int i = 0; i <= 100; i++) {
                itemList.add(new GeneralListItemModel(i, i + ""));
            }
            setDropdownOnClickListener("Bursary Percentage", tvBursaryPercentage, itemList, true, false);

            //Below set data for Pre register  user
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getDbaData().size() > 0) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);
                // Shows the saved percentage as stored, whether or not it is one of the offered
                // values.
                tvBursaryPercentage.setText(dbaData.getBursaryPercentage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shown percentage text, which is "" when nothing has been chosen.
     */
    private String getSelectedBursaryPercentageDetails() {
        try {
            MaterialTextView tvBursaryPercentage = rootView.findViewById(R.id.tvBursaryPercentage);
            return tvBursaryPercentage.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void bindPaymentOfFee() {
        try {
            MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);
            SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
            if (moduleResponse.getFeepayment() != null) {
                List<Feepayment> feepaymentList = moduleResponse.getFeepayment();
                ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
                for (int i = 0; i < feepaymentList.size(); i++) {
                    // Codes containing "Bursary" (case-sensitive) are listed only while the
                    // bursary switch is on, and all other codes only while it is off. The two
                    // lists never overlap, so this must run again whenever the switch changes.
                    if (feepaymentList.get(i).getCode().contains("Bursary")) {
                        if (switchBursaryRegistration.isChecked())
                            itemList.add(new GeneralListItemModel(i, feepaymentList.get(i).getName()));
                    } else {
                        if (!switchBursaryRegistration.isChecked())
                            itemList.add(new GeneralListItemModel(i, feepaymentList.get(i).getName()));
                    }
                }
                setDropdownOnClickListener("Payment of Fee", tvPaymentOfFeeDD, itemList, true, false);
                // Clears any earlier choice, since it may belong to the set that the switch has
                // just filtered out.
                tvPaymentOfFeeDD.setText("");
            }
            LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);
            LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);
            linearGuardianDetails.setVisibility(View.GONE);
            linearBursaryCompany.setVisibility(View.GONE);
            // This watcher is attached before the saved value is filled in below, so the
            // pre-filled setText also opens the guardian or bursary section.
            tvPaymentOfFeeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String name = tvPaymentOfFeeDD.getText().toString().trim();
                        // Guardian details are hidden first and shown again only if the chosen
                        // name matches, so switching away from a guardian option hides them.
                        linearGuardianDetails.setVisibility(View.GONE);
                        for (Feepayment feepayment : moduleResponse.getFeepayment()) {
                            if (feepayment.getName().equalsIgnoreCase(name)) {
                                // Guardian details show for code "GuardPar" or a name containing
                                // guardian, parent or surety, matched without regard to case.
                                if (feepayment.getCode().equalsIgnoreCase("GuardPar") ||
                                        name.toLowerCase().contains("guardian") ||
                                        name.toLowerCase().contains("parent") ||
                                        name.toLowerCase().contains("surety")) {
                                    linearGuardianDetails.setVisibility(View.VISIBLE);
                                }
                            }
                            if (feepayment.getName().equalsIgnoreCase(name)) {
                                // The bursary company section shows for code "Bursary" or a name
                                // containing "bursary".
                                if (feepayment.getCode().equalsIgnoreCase("Bursary")
                                        || name.toLowerCase().contains("bursary")) {
                                    linearBursaryCompany.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //Below set data for Pre Register User
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getFeepayment() != null) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);
                String payResponsibilityOfCourseFeesId = "" + dbaData.getPayResponsibilityOfCourseFeesId();
                if (payResponsibilityOfCourseFeesId.length() > 0) {
                    for (Feepayment feepayment : moduleResponse.getFeepayment()) {
                        if (feepayment.getId().equalsIgnoreCase(payResponsibilityOfCourseFeesId)) {
                            tvPaymentOfFeeDD.setText(feepayment.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the shown name back to its fee entry, without regard to case. The text is not trimmed
     * here, unlike in the watcher. Returns null when nothing matches.
     */
    public Feepayment getSelectedPaymentOfFee() {
        try {
            MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);
            String name = tvPaymentOfFeeDD.getText().toString();
            List<Feepayment> feepaymentList = moduleResponse.getFeepayment();
            if (feepaymentList != null) {
                for (Feepayment feepayment : feepaymentList) {
                    if (feepayment.getName().equalsIgnoreCase(name)) {
                        return feepayment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private void bindPaymentMethod() {
        try {
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            List<Regipaymentmethod> paymentMethodList = moduleResponse.getRegipaymentmethod();
            if (paymentMethodList != null) {
                ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
                for (int i = 0; i < paymentMethodList.size(); i++) {
                    itemList.add(new GeneralListItemModel(i, paymentMethodList.get(i).getName()));
                }
                setDropdownOnClickListener("Payment Method", tvPaymentMethodDD, itemList, true, false);
            }
            LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);
            linearDebitOrderDetails.setVisibility(View.GONE);
            // This watcher is attached before the saved method is filled in below, so a pre-filled
            // debit order also shows the debit order details.
            tvPaymentMethodDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String name = tvPaymentMethodDD.getText().toString().trim();
                        linearDebitOrderDetails.setVisibility(View.GONE);
                        for (Regipaymentmethod regipaymentmethod : moduleResponse.getRegipaymentmethod()) {
                            if (regipaymentmethod.getName().equalsIgnoreCase(name)) {
                                if (regipaymentmethod.getCode().equalsIgnoreCase("DO") ||
                                        name.toLowerCase().contains("debit order")) {
                                    linearDebitOrderDetails.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //Pre-fill the saved payment method
            if (moduleResponse.getDbaData() != null && moduleResponse.getRegipaymentmethod() != null) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);
                String newPaymentMethodId = "" + dbaData.getNewPaymentMethodId();
                if (newPaymentMethodId.length() > 0) {
                    for (Regipaymentmethod regipaymentmethod : moduleResponse.getRegipaymentmethod()) {
                        if (regipaymentmethod.getId().equalsIgnoreCase(newPaymentMethodId)) {
                            tvPaymentMethodDD.setText(regipaymentmethod.getName());
                            break;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the shown method name back to its entry. Returns null when the list is missing or no
     * name matches.
     */
    private Regipaymentmethod getSelectedPaymentMethod() {
        try {
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            if (moduleResponse.getRegipaymentmethod() != null) {
                String paymentMethodName = tvPaymentMethodDD.getText().toString();
                List<Regipaymentmethod> paymentMethodList = moduleResponse.getRegipaymentmethod();
                for (int i = 0; i < paymentMethodList.size(); i++) {
                    if (paymentMethodList.get(i).getName().equalsIgnoreCase(paymentMethodName)) {
                        return paymentMethodList.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindPaymentPlanData() {
        try {
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);
            // With no learning mode selected the id is "", and every plan is offered.
            Reglearningmode selectedLearningModeData = getSelectedLearningMode();
            String learningModeId = selectedLearningModeData != null ? selectedLearningModeData.getId() : "";
            if (moduleResponse.getRegpaymentplansr() != null) {
                List<Regpaymentplansr> planList = moduleResponse.getRegpaymentplansr();
                ArrayList<GeneralListItemModel> itemList = new ArrayList<>();
                for (int i = 0; i < planList.size(); i++) {
                    if (learningModeId.equals("")) {
                        itemList.add(new GeneralListItemModel(i, planList.get(i).getName()));
                    } else {
                        // Otherwise only plans whose parentID equals the learning mode id are
                        // kept. This match is case-sensitive.
                        if (planList.get(i).getParentID().equals(learningModeId)) {
                            itemList.add(new GeneralListItemModel(i, planList.get(i).getName()));
                        }
                    }
                }
                setDropdownOnClickListener("Payment Plan", tvPaymentPlanDD, itemList, true, false);
            }
            //Pre-fill the saved payment plan
            if (moduleResponse.getDbaData() != null && moduleResponse.getRegpaymentplansr() != null) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);
                String newPaymentPlanId = "" + dbaData.getNewPaymentPlanId();
                if (newPaymentPlanId.length() > 0) {
                    for (Regpaymentplansr regpaymentplansr : moduleResponse.getRegpaymentplansr()) {
                        if (regpaymentplansr.getId().equalsIgnoreCase(newPaymentPlanId)) {
                            tvPaymentPlanDD.setText(regpaymentplansr.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the shown plan name against all plans, not just the filtered ones, so a name used
     * under two learning modes returns the first.
     */
    private Regpaymentplansr getSelectedPaymentPlanData() {
        try {
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);
            if (moduleResponse.getRegpaymentplansr() != null) {
                List<Regpaymentplansr> planList = moduleResponse.getRegpaymentplansr();
                for (int i = 0; i < planList.size(); i++) {
                    if (tvPaymentPlanDD.getText().toString().equalsIgnoreCase(planList.get(i).getName())) {
                        return planList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
