package com.pelratec.mancosa.ui.registrations.Articulation;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.ArticulatDatum;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Bursarycompany;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Feepayment;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.FromYearToYearValue;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regipaymentmethod;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Reglearningmode;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regpaymentplansr;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Returnnqflevel;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.RegistrationRequestsExemption;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment for the articulation registration request form. It fills dropdowns from moduleResponse
 * and reads each choice back by matching the shown text, ignoring case, against the same list.
 * Lookups return null or "" when nothing matches or an exception is caught.
 */
public class ArticulationRegistrationRequestFragment extends Fragment {

    private Context context;
    private View rootView;
    private AtriculationModuleGetResponse moduleResponse;
    private ProgramChangeResponse programChangeResponse;
    private MainRegistrationActivity activity;
    MaterialTextView materialTextView1 = null;
    public boolean isAlreadyExistsModule(String moduleName, int selectedIndex) {
        try {
            LinearLayout linearModule = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            for (int i = 0; i < linearModule.getChildCount(); i++) {
                // selectedIndex is 1-based against 0-based child positions, so the row being
                // edited is skipped. For example, selectedIndex 2 skips child 1. With 0 or an
                // out-of-range index, every row is checked.
                if (selectedIndex != i + 1) {
                    View moduleView = linearModule.getChildAt(i);
                    MaterialTextView tvModuleName = moduleView.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    // Names are compared ignoring case, so "Math" and "MATH" count as duplicates.
                    // Any exception, such as a row without the name view, ends in false.
                    if (moduleName.equalsIgnoreCase(tvModuleName.getText().toString())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private RegistrationRequestsExemption getModuleInProgrammeApplying(MaterialTextView tvModuleName) {
        try {
            String moduleName = tvModuleName.getText().toString();
            // With no response or no exemption list, the result is null.
            if (programChangeResponse != null && programChangeResponse.getExemptionsDDL() != null) {
                List<RegistrationRequestsExemption> list = programChangeResponse.getExemptionsDDL();
                for (int i = 0; i < list.size(); i++) {
                    if (moduleName.equalsIgnoreCase(list.get(i).getModuleName())) {
                        return list.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindModuleNQFLevel(MaterialTextView tvModuleNQFLevelPlanSr) {
        try {
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> list = moduleResponse.getReturnnqflevel();
                ArrayList<GeneralListItemModel> dataList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Item ids are positions in returnnqflevel, and the display text is each
                    // entry's data name.
                    dataList.add(new GeneralListItemModel(i, list.get(i).getDataName()));
                }
                setDropdownOnClickListener("Module NQF Level", tvModuleNQFLevelPlanSr, dataList, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Returnnqflevel getModuleNQFLevel(MaterialTextView tvModuleNQFLevelPlanSr) {
        try {
            String moduleLevel = tvModuleNQFLevelPlanSr.getText().toString();
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> list = moduleResponse.getReturnnqflevel();
                for (int i = 0; i < list.size(); i++) {
                    if (moduleLevel.equalsIgnoreCase(list.get(i).getDataName())) {
                        return list.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindCourseCompleted(MaterialTextView tvCourseCompleted, LinearLayout llCourseCompleted) {
        try {
            ArrayList<GeneralListItemModel> dataList = new ArrayList<>();
            // Fixed choices with ids 1 and 2. getCourseCompleted reduces them to "Y" or "N".
            dataList.add(new GeneralListItemModel(1, "Yes"));
            dataList.add(new GeneralListItemModel(2, "No"));
            setDropdownOnClickListener("Course Completed", tvCourseCompleted, dataList, true, false);
            tvCourseCompleted.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String selectedValue = tvCourseCompleted.getText().toString();
                        // "Yes" shows the section and rebuilds the year list on every change. Any
                        // other text, including empty, hides it.
                        if (selectedValue.equalsIgnoreCase("Yes")) {
                            llCourseCompleted.setVisibility(View.VISIBLE);
                            bindDataOfCourseCompleted(llCourseCompleted);
                        } else {
                            llCourseCompleted.setVisibility(View.GONE);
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

    private String getCourseCompleted(MaterialTextView tvCourseCompleted) {
        try {
            // Only the first letter is kept, upper-cased: "Yes" gives "Y" and "No" gives "N".
            // Empty text throws StringIndexOutOfBoundsException, which is caught and gives "".
            return tvCourseCompleted.getText().toString().substring(0, 1).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void bindDataOfCourseCompleted(LinearLayout llCourseCompleted) {
        try {
            MaterialTextView tvYearCompletedDD = llCourseCompleted.findViewById(R.id.tvYearCompletedDD);
            bindCourseCompletedYear(tvYearCompletedDD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindCourseCompletedYear(MaterialTextView tvYearCompletedDD) {
        try {
            if (moduleResponse.getFromYearToYearValues() != null) {
                List<FromYearToYearValue> fromYearToYearValues = moduleResponse.getFromYearToYearValues();
                ArrayList<GeneralListItemModel> generalList = new ArrayList<>();
                if (fromYearToYearValues != null && fromYearToYearValues.size() > 0) {
                    // The first entry holds a count of years, not a year. Non-numeric text throws
                    // NumberFormatException, which is caught, and then no click listener is set.
                    int years = Integer.parseInt(fromYearToYearValues.get(0).getFromYearToYearValues());
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    // A count of 3 lists the current year, the year before and the one before
                    // that, newest first. A count of 0 or less gives an empty list.
                    for (int year = 0; year < years; year++) {
                        int yearValue = currentYear - year;
                        // Item ids are offsets back from the current year (0, 1, 2), not the year
                        // values.
                        generalList.add(new GeneralListItemModel(year, "" + yearValue));
                    }
                    tvYearCompletedDD.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Keeps the last clicked year view in the field.
                                materialTextView1 = (MaterialTextView) v;
                                UiUtility.selectGeneralListMenuItem(context, materialTextView1, generalList);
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

    private String getCourseCompletedYear(MaterialTextView tvYearCompletedDD) {
        try {
            return tvYearCompletedDD.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * bindPaymentOfFee, bindPaymentMethod and bindPaymentPlanData each catch their own exceptions,
     * so a failure in one does not skip the calls after it.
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
                List<Bursarycompany> bursarycompanyList = moduleResponse.getBursarycompany();
                ArrayList<GeneralListItemModel> data = new ArrayList<>();
                for (int i = 0; i < bursarycompanyList.size(); i++) {
                    data.add(new GeneralListItemModel(i, bursarycompanyList.get(i).getDataName()));
                }
                setDropdownOnClickListener("Bursary Company", tvBursaryCompany, data, true, true);
            }
            // Prefill happens only after pre-registration is complete, and always uses the first
            // record of articulatData.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getArticulatData().size() > 0) {
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);
                if (moduleResponse.getBursarycompany() != null) {
                    String bursaryID = articulatDatum.getContactPersonfromBursaryDeptId();
                    for (Bursarycompany bursarycompany : moduleResponse.getBursarycompany()) {
                        // Ids are compared as strings ignoring case. The first match wins. With no
                        // match, the field keeps its current text.
                        if (bursarycompany.getDataId().equalsIgnoreCase(bursaryID)) {
                            tvBursaryCompany.setText(bursarycompany.getDataName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bursarycompany getSelectedBursaryCompanyDetails() {
        try {
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryCompany);
            if (moduleResponse.getBursarycompany() != null) {
                String name = tvBursaryCompany.getText().toString();
                List<Bursarycompany> list = moduleResponse.getBursarycompany();
                for (int i = 0; i < list.size(); i++) {
                    if (name.equalsIgnoreCase(list.get(i).getDataName())) {
                        return list.get(i);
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
            // Despite the variable name, this is the percentage view.
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryPercentage);
            ArrayList<GeneralListItemModel> data = new ArrayList<>();
            // The bound is inclusive, giving 101 entries from 0 to 100. Each item's id equals its
            // value.
            for (int i = 0; i <= 100; i++) {
                data.add(new GeneralListItemModel(i, "" + i));
            }
            setDropdownOnClickListener("Bursary Percentage", tvBursaryCompany, data, true, false);
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getArticulatData().size() > 0) {
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);
                tvBursaryCompany.setText(articulatDatum.getBursaryPercentage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getSelectedBursaryPercentageDetails() {
        try {
            MaterialTextView tvBursaryCompany = rootView.findViewById(R.id.tvBursaryPercentage);
            return tvBursaryCompany.getText().toString();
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
                ArrayList<GeneralListItemModel> data = new ArrayList<>();
                for (int i = 0; i < feepaymentList.size(); i++) {
                    // The switch splits the list. When checked, only entries whose code contains
                    // "Bursary" (case-sensitive) are offered. When unchecked, only the other
                    // entries are. Ids keep the original list index, so they can have gaps.
                    if (feepaymentList.get(i).getCode().contains("Bursary")) {
                        if (switchBursaryRegistration.isChecked()) {
                            data.add(new GeneralListItemModel(i, feepaymentList.get(i).getName()));
                        }
                    } else {
                        if (!switchBursaryRegistration.isChecked()) {
                            data.add(new GeneralListItemModel(i, feepaymentList.get(i).getName()));
                        }
                    }
                }
                setDropdownOnClickListener("Payment of Fee", tvPaymentOfFeeDD, data, true, false);
                // Clears any earlier choice that may not be in the rebuilt list. On the first call
                // this runs before the watcher below is attached, so it changes no visibility.
                tvPaymentOfFeeDD.setText("");
            }
            LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);
            LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);
            // Both sections start hidden. Only a matching selection in the watcher below shows
            // them.
            linearGuardianDetails.setVisibility(View.GONE);
            linearBursaryCompany.setVisibility(View.GONE);
            tvPaymentOfFeeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String title = tvPaymentOfFeeDD.getText().toString().trim();
                        // Hidden on every change first, so choosing a non-guardian option after a
                        // guardian one hides the section again.
                        linearGuardianDetails.setVisibility(View.GONE);
                        for (Feepayment item : moduleResponse.getFeepayment()) {
                            // The guardian section shows when an entry's name equals the selection
                            // and either its code is "GuardPar" or the selected text mentions
                            // guardian, parent or surety.
                            if (item.getName().equalsIgnoreCase(title) &&
                                    (item.getCode().equalsIgnoreCase("GuardPar") ||
                                            (title.toLowerCase().contains("guardian") ||
                                                    title.toLowerCase().contains("parent") ||
                                                    title.toLowerCase().contains("surety")))) {
                                linearGuardianDetails.setVisibility(View.VISIBLE);
                            }

                            // The bursary section shows when the matched entry's code is "Bursary"
                            // or the selected text contains "bursary".
                            if (item.getName().equalsIgnoreCase(title) &&
                                    (item.getCode().equalsIgnoreCase("Bursary") ||
                                                    (title.toLowerCase().contains("bursary")))) {
                                linearBursaryCompany.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // This runs after the watcher is attached, so the prefilled text also drives the
            // guardian and bursary visibility.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getFeepayment() != null) {
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);
                // The id is turned into a string so it can be compared with the entries' string
                // ids.
                String id = articulatDatum.getPayResponsibilityOfCourseFeesId() + "";
                if (id.length() > 0) {
                    for (Feepayment feepayment : moduleResponse.getFeepayment()) {
                        if (feepayment.getId().equalsIgnoreCase(id)) {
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

    public Feepayment getSelectedPaymentOfFee() {
        try {
            MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);
            String title = tvPaymentOfFeeDD.getText().toString();
            List<Feepayment> feepaymentList = moduleResponse.getFeepayment();
            if (feepaymentList != null) {
                for (Feepayment item : feepaymentList) {
                    // The first entry whose name equals the shown text, ignoring case, is
                    // returned. The text is not trimmed here, unlike in the watcher.
                    if (item.getName().equalsIgnoreCase(title)) {
                        return item;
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
            List<Regipaymentmethod> regipaymentmethodList = moduleResponse.getRegipaymentmethod();
            if (regipaymentmethodList != null) {
                ArrayList<GeneralListItemModel> data = new ArrayList<>();
                for (int i = 0; i < regipaymentmethodList.size(); i++) {
                    data.add(new GeneralListItemModel(i, regipaymentmethodList.get(i).getName()));
                }
                setDropdownOnClickListener("Payment Method", tvPaymentMethodDD, data, true, false);
            }
            LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);
            linearDebitOrderDetails.setVisibility(View.GONE);
            // Attached before the prefill below, so a saved debit-order method reveals the debit
            // order details.
            tvPaymentMethodDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String title = tvPaymentMethodDD.getText().toString().trim();
                        // Hidden on each change first, so switching away from debit order hides
                        // the details.
                        linearDebitOrderDetails.setVisibility(View.GONE);
                        for (Regipaymentmethod item : moduleResponse.getRegipaymentmethod()) {
                            // Either the code "DO" or the words "debit order" in the selected name
                            // reveal the details.
                            if (item.getName().equalsIgnoreCase(title) &&
                                    (item.getCode().equalsIgnoreCase("DO") ||
                                            (title.toLowerCase().contains("debit order")))) {
                                linearDebitOrderDetails.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Unlike the fee and bursary fields, this prefill does not check whether
            // pre-registration is complete.
            if (moduleResponse.getArticulatData() != null && moduleResponse.getRegipaymentmethod() != null) {
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);
                String id = articulatDatum.getNewPaymentMethodId() + "";
                if (id.length() > 0) {
                    for (Regipaymentmethod regipaymentmethod : moduleResponse.getRegipaymentmethod()) {
                        if (regipaymentmethod.getId().equalsIgnoreCase(id)) {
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

    private Regipaymentmethod getSelectedPaymentMethod() {
        try {
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            if (moduleResponse.getRegipaymentmethod() != null) {
                String name = tvPaymentMethodDD.getText().toString();
                List<Regipaymentmethod> list = moduleResponse.getRegipaymentmethod();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getName().equalsIgnoreCase(name)) {
                        return list.get(i);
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
            // The plan list depends on the learning mode selected at the time this runs.
            Reglearningmode reglearningmode = getSelectedLearningMode();
            String learningModeId = "";
            if (reglearningmode != null) {
                learningModeId = reglearningmode.getId();
            }
            if (moduleResponse.getRegpaymentplansr() != null) {
                List<Regpaymentplansr> paymentplansrList = moduleResponse.getRegpaymentplansr();
                ArrayList<GeneralListItemModel> data = new ArrayList<>();
                for (int i = 0; i < paymentplansrList.size(); i++) {
                    // With no learning mode selected, every plan is offered. Otherwise only plans
                    // whose parent ID exactly equals the mode id are offered (case-sensitive).
                    if (learningModeId.equals("")) {
                        // Ids keep the index in the full list, so filtered lists can have gaps.
                        data.add(new GeneralListItemModel(i, paymentplansrList.get(i).getName()));
                    } else if (paymentplansrList.get(i).getParentID().equals(learningModeId)) {
                        data.add(new GeneralListItemModel(i, paymentplansrList.get(i).getName()));
                    }
                }
                setDropdownOnClickListener("Payment Plan", tvPaymentPlanDD, data, true, false);
            }
            // The saved plan is matched against the full list, so it can be shown even when the
            // learning-mode filter left it out of the dropdown.
            if (moduleResponse.getArticulatData() != null && moduleResponse.getRegpaymentplansr() != null) {
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);
                String id = articulatDatum.getNewPaymentPlanId() + "";
                if (id.length() > 0) {
                    for (Regpaymentplansr regpaymentplansr : moduleResponse.getRegpaymentplansr()) {
                        if (regpaymentplansr.getId().equalsIgnoreCase(id)) {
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

    private Regpaymentplansr getSelectedPaymentPlanData() {
        try {
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);
            if (moduleResponse.getRegpaymentplansr() != null) {
                List<Regpaymentplansr> regpaymentplansrList = moduleResponse.getRegpaymentplansr();
                for (int i = 0; i < regpaymentplansrList.size(); i++) {
                    // Matched by display name, ignoring case. If two plans share a name, the first
                    // one is returned.
                    if (tvPaymentPlanDD.getText().toString().equalsIgnoreCase(regpaymentplansrList.get(i).getName())) {
                        return regpaymentplansrList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
