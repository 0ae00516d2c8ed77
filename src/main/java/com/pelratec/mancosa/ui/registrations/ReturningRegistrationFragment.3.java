package com.pelratec.mancosa.ui.registrations;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.BursaryCompany;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewSem;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewStudentIntake;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewYear;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RetRegModuleGetResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.ReturningDatum;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Builds the returning-registration module lists and the payment, debit-order and bursary fields
 * from the RetRegModuleGetResponse held in moduleResponse.
 */
public class ReturningRegistrationFragment extends Fragment {

    private Context context;
    private View rootView;
    private MainRegistrationActivity activity;
    private RetRegModuleGetResponse moduleResponse;

    /**
     * Shows carried modules grouped by key; the whole section is visible only when at least one
     * group exists.
     */
    protected void bindCarryingModules() {
        SimpleArrayMap<String, ArrayList<com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module>> moduleGroup = getCarryingModuleGroupMap();

        LinearLayout linearRetRegCarryingModules = (LinearLayout) rootView.findViewById(R.id.linearRetRegCarryingModules);
        LinearLayout linearCarryingModules = (LinearLayout) rootView.findViewById(R.id.linearCarryingModules);
        // Old rows are removed and the section is hidden first, so repeated calls do not duplicate
        // rows. A group map that is null or empty leaves the section hidden.
        linearCarryingModules.removeAllViews();
        linearRetRegCarryingModules.setVisibility(View.GONE);

        if (moduleGroup != null && moduleGroup.size() > 0) {
            linearRetRegCarryingModules.setVisibility(View.VISIBLE);
            bindModules(linearCarryingModules, moduleGroup);
        }
    }

    protected void bindNewYearModules() {
        SimpleArrayMap<String, ArrayList<com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module>> moduleGroup = getNewYearModuleGroupMap();

        LinearLayout linearModules = (LinearLayout) rootView.findViewById(R.id.linearModules);
        // This section is cleared but never hidden, so with no groups it stays visible and empty.
        linearModules.removeAllViews();
        bindModules(linearModules, moduleGroup);
    }

    /**
     * Adds one header view per non-empty group, each holding a checkbox row per module. Selected
     * or compulsory modules are locked on, and electives are limited to the group's allowed count.
     */
    private void bindModules(LinearLayout linearModules,
                             SimpleArrayMap<String, ArrayList<com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module>> moduleGroup) {
        if (moduleGroup != null && moduleGroup.size() > 0) {
            for (int i = 0; i < moduleGroup.size(); i++) {
                ArrayList<com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module> moduleList = moduleGroup.valueAt(i);
                // Groups with an empty module list produce no header view at all.
                if (moduleList.size() > 0) {
                    View view = getLayoutInflater().inflate(R.layout.returning_reg_module_list_item, null);
                    // Tags carry the view role, group key and module id on the views themselves,
                    // so they can be identified from the view tree.
                    view.setTag(R.id.viewType, "MODULE_MAIN_VIEW");
                    view.setTag(R.id.moduleGroupId, moduleGroup.keyAt(i));

                    MaterialTextView tvModuleInfo = (MaterialTextView) view.findViewById(R.id.tvModuleInfo);
                    MaterialTextView tvYear = (MaterialTextView) view.findViewById(R.id.tvYear);
                    MaterialTextView tvSemester = (MaterialTextView) view.findViewById(R.id.tvSemester);
                    MaterialTextView tvModuleType = (MaterialTextView) view.findViewById(R.id.tvModuleType);
                    MaterialTextView tvAssessmentIntake = (MaterialTextView) view.findViewById(R.id.tvAssessmentIntake);
                    MaterialTextView tvNewYear = (MaterialTextView) view.findViewById(R.id.tvNewYear);
                    MaterialTextView tvNewSem = (MaterialTextView) view.findViewById(R.id.tvNewSem);

                    tvModuleInfo.setVisibility(View.GONE);

                    LinearLayout linearModuleGroupItem = (LinearLayout) view.findViewById(R.id.linearModuleGroupItem);
                    for (com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module moduleItem : moduleList) {
                        View viewModuleItem = getLayoutInflater().inflate(R.layout.returning_reg_module_group_item, null);
                        viewModuleItem.setTag(R.id.viewType, "MODULE_VIEW");
                        viewModuleItem.setTag(R.id.moduleId, moduleItem.getModuleID());

                        CheckBox cbRetRegSelectedModule = (CheckBox) viewModuleItem.findViewById(R.id.cbRetRegSelectedModule);
                        MaterialTextView tvModule = (MaterialTextView) viewModuleItem.findViewById(R.id.tvModule);
                        tvModule.setTag(R.id.moduleId, moduleItem.getModuleID());
                        tvModule.setText(moduleItem.getModuleName());
                        // Already selected or compulsory modules are checked and locked
                        if (("" + moduleItem.getIsModuleSelect()).equalsIgnoreCase("y") ||
                                ("" + moduleItem.getIntakeModuleType()).equalsIgnoreCase("compulsory")) {
                            cbRetRegSelectedModule.setChecked(true);
                            cbRetRegSelectedModule.setClickable(false);
                        }
                        if (("" + moduleItem.getIntakeModuleType()).equalsIgnoreCase("elective")) {
                            // The limit listener is attached to every elective box in the group,
                            // so each one enforces the group-wide maximum. A preselected elective
                            // still counts toward that maximum.
                            setConditionToElective(moduleList, linearModuleGroupItem, cbRetRegSelectedModule);
                        }
                        linearModuleGroupItem.addView(viewModuleItem);
                    }

                    // The first module stands for the whole group: its intake type, elective
                    // count, year, semester and assessment intake drive the group header. Modules
                    // in one group are therefore expected to share these values.
                    com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module moduleItemData = moduleList.get(0);
                    String moduleIntakeType = "" + moduleItemData.getIntakeModuleType();
                    if (moduleIntakeType.equalsIgnoreCase("elective")) {
                        tvModuleInfo.setVisibility(View.VISIBLE);
                        // The hint is shown only for a positive count. With 1 it reads "Select any
                        // 1 elective module"; with 3 it reads "Select any 3 elective modules".
                        int modulesFromElective = NumberUtil.convertToint(moduleItemData.getModulesFromElective(), 0);
                        if (modulesFromElective > 0) {
                            String text = "Select any " + modulesFromElective + " elective module";
                            if (modulesFromElective > 1)
                                text = "Select any " + modulesFromElective + " elective modules";
                            tvModuleInfo.setText(text);
                        }
                    }

                    tvYear.setText(moduleList.get(0).getNewYear());
                    tvSemester.setText(moduleList.get(0).getNewSemester());
                    tvModuleType.setText(moduleList.get(0).getIntakeModuleType());

                    bindModuleAssessmentIntakeData(tvAssessmentIntake, moduleItemData.getAssessmentIntake());
                    bindModuleNewYearData(tvNewYear, moduleItemData.getNewYear());
                    bindModuleNewSemData(tvNewSem, moduleItemData.getNewSemester());
                    linearModules.addView(view);
                }
            }
        }
    }

    // Limits how many elective modules of a group can be checked at once
    private void setConditionToElective(ArrayList<com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module> moduleList, LinearLayout linearModuleGroupItem, CheckBox cbRetRegSelectedModule) {
        com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module moduleItemData = moduleList.get(0);
        int temporaryVar = NumberUtil.convertToint(moduleItemData.getModulesFromElective(), 0);
        if (temporaryVar > 0) {
            final int allowedModulesCount = temporaryVar;
            cbRetRegSelectedModule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        if (isChecked) {
                            if (allowedModulesCount > 0) {
                                // The listener runs after the new state is applied, so the count
                                // already includes this box. With 2 allowed, checking a third
                                // gives 3, which is over the limit, so the box is unchecked again;
                                // that uncheck re-enters with isChecked false and is ignored.
                                int selectedGroupModuleCount = getSelectedGroupModuleCount(linearModuleGroupItem);
                                if (selectedGroupModuleCount > allowedModulesCount) {
                                    cbRetRegSelectedModule.setChecked(false);
                                    String message = allowedModulesCount + " elective module only allowed";
                                    if (allowedModulesCount > 1)
                                        message = allowedModulesCount + " elective modules only allowed";
                                    MainApplication.showShortToast(context, message);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Counts the checked boxes among the group's rows. Any exception is printed and the count
     * reached so far is returned.
     */
    public int getSelectedGroupModuleCount(LinearLayout linearModuleGroupItem) {
        int selectedGroupModuleCount = 0;
        try {
            for (int i = 0; i < linearModuleGroupItem.getChildCount(); i++) {
                View childAt = linearModuleGroupItem.getChildAt(i);
                CheckBox cbRetRegSelectedModuleItem = ((CheckBox) childAt.findViewById(R.id.cbRetRegSelectedModule));
                if (cbRetRegSelectedModuleItem.isChecked())
                    selectedGroupModuleCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedGroupModuleCount;
    }

    /**
     * Fills the assessment-intake dropdown and, when a carried intake is given, fixes the field to
     * the matching entry. Errors are printed and swallowed.
     */
    private void bindModuleAssessmentIntakeData(MaterialTextView tvAssessmentIntake, String assessmentIntakeFromCarrying) {
        try {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            if (moduleResponse.getNewStudentIntake() != null) {
                List<NewStudentIntake> newStudentIntake = moduleResponse.getNewStudentIntake();
                ArrayList<GeneralListItemModel> dropdownItems = new ArrayList<>();
                for (int i = 0; i < newStudentIntake.size(); i++) {
                    String currentIntake = newStudentIntake.get(i).getIntake();
                    String year = "";
                    try {
                        // Intakes ending in a past year are skipped
                        String[] split = currentIntake.split(" ");
                        year = split[split.length - 1];
                        int yr = NumberUtil.convertToint(year, -1);
                        if (yr > 0) {
                            if (yr >= currentYear)
                                dropdownItems.add(new GeneralListItemModel(i, currentIntake));
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dropdownItems.add(new GeneralListItemModel(i, newStudentIntake.get(i).getIntake()));
                }

                setDropdownOnClickListener("Assessment Intake", tvAssessmentIntake, dropdownItems, false, false);
            }

            // A carried intake matches either by id or by display name. On a match the field is
            // filled and disabled so the carried value cannot be changed; with no match it stays
            // editable.
            if (moduleResponse.getNewStudentIntake() != null && assessmentIntakeFromCarrying.length() > 0) {
                List<NewStudentIntake> newStudentIntake = moduleResponse.getNewStudentIntake();
                for (NewStudentIntake item : newStudentIntake) {
                    if (item.getIntakeId().equalsIgnoreCase(assessmentIntakeFromCarrying) ||
                            item.getIntake().equalsIgnoreCase(assessmentIntakeFromCarrying)) {
                        tvAssessmentIntake.setText(item.getIntake());
                        setEnabled(tvAssessmentIntake, false);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the intake whose display name equals the field text, ignoring case; returns null when
     * nothing matches or an error occurs.
     */
    private NewStudentIntake getSelectedModuleAssessmentIntakeData(MaterialTextView tvAssessmentIntake) {
        try {
            if (moduleResponse.getNewStudentIntake() != null) {
                String assessmentIntake = tvAssessmentIntake.getText().toString();
                List<NewStudentIntake> newStudentIntake = moduleResponse.getNewStudentIntake();
                for (int i = 0; i < newStudentIntake.size(); i++) {
                    if (assessmentIntake.equalsIgnoreCase(newStudentIntake.get(i).getIntake())) {
                        return newStudentIntake.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindModuleNewYearData(MaterialTextView tvNewYear, String newYearFromCarrying) {
        try {
            if (moduleResponse.getNewYear() != null) {
                List<NewYear> newYearlist = moduleResponse.getNewYear();
                ArrayList<GeneralListItemModel> dropdownItems = new ArrayList<>();
                for (int i = 0; i < newYearlist.size(); i++) {
                    String currentNewYear = newYearlist.get(i).getYear();
                    // Entries without "year" in any case get the prefix, e.g. "2" becomes "Year
                    // 2". Entries that already contain it are left as they are.
                    if (!currentNewYear.toLowerCase().contains("year"))
                        currentNewYear = "Year " + currentNewYear;
                    dropdownItems.add(new GeneralListItemModel(i, currentNewYear));
                }

                setDropdownOnClickListener("New Year", tvNewYear, dropdownItems, true, false);
            }

            if (moduleResponse.getNewYear() != null && newYearFromCarrying.length() > 0) {
                List<NewYear> newYearlist = moduleResponse.getNewYear();
                for (NewYear item : newYearlist) {
                    // The comparison uses the raw year from the response, but the text shown is
                    // normalised with the "Year " prefix, the same form used in the dropdown.
                    if (item.getYear().equalsIgnoreCase(newYearFromCarrying)) {
                        String year = item.getYear();
                        if (!year.toLowerCase().contains("year"))
                            year = "Year " + year;
                        tvNewYear.setText(year);
                        setEnabled(tvNewYear, false);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the year entry matching the field text after both sides are normalised; returns null
     * when nothing matches.
     */
    private NewYear getSelectedModuleNewYearData(MaterialTextView tvNewYear) {
        try {
            if (moduleResponse.getNewYear() != null) {
                String newYear = tvNewYear.getText().toString();
                List<NewYear> newYearlist = moduleResponse.getNewYear();
                for (int i = 0; i < newYearlist.size(); i++) {
                    String currentNewYear = newYearlist.get(i).getYear();
                    // Both sides drop the word "year" before comparing, so the displayed "Year 2"
                    // matches a source value of "2" or "Year 2".
                    if (newYear.toLowerCase().contains("year"))
                        newYear = newYear.toLowerCase().replace("year", "").trim();
                    if (currentNewYear.toLowerCase().contains("year"))
                        currentNewYear = currentNewYear.toLowerCase().replace("year", "").trim();
                    if (newYear.equalsIgnoreCase(currentNewYear)) {
                        return newYearlist.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindModuleNewSemData(MaterialTextView tvNewSem, String newSemFromCarrying) {
        try {
            if (moduleResponse.getNewSem() != null) {
                List<NewSem> newSemlist = moduleResponse.getNewSem();
                ArrayList<GeneralListItemModel> dropdownItems = new ArrayList<>();
                for (int i = 0; i < newSemlist.size(); i++) {
                    String currentNewYear = newSemlist.get(i).getSemester();
                    // Entries without "sem" in any case get the prefix, e.g. "1" becomes "Sem 1".
                    if (!currentNewYear.toLowerCase().contains("sem"))
                        currentNewYear = "Sem " + currentNewYear;
                    dropdownItems.add(new GeneralListItemModel(i, currentNewYear));
                }

                setDropdownOnClickListener("New Sem", tvNewSem, dropdownItems, true, false);
            }

            if (moduleResponse.getNewSem() != null && newSemFromCarrying.length() > 0) {
                List<NewSem> newSemlist = moduleResponse.getNewSem();
                for (NewSem item : newSemlist) {
                    // The comparison uses the raw semester value, while the text shown carries the
                    // "Sem " prefix, matching the dropdown entries.
                    if (item.getSemester().equalsIgnoreCase(newSemFromCarrying)) {
                        String sem = item.getSemester();
                        if (!sem.toLowerCase().contains("sem"))
                            sem = "Sem " + sem;
                        tvNewSem.setText(sem);
                        setEnabled(tvNewSem, false);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the semester entry matching the field text after both sides are normalised; returns
     * null when nothing matches.
     */
    private NewSem getSelectedModuleNewSemData(MaterialTextView tvNewSem) {
        try {
            if (moduleResponse.getNewSem() != null) {
                String newSem = tvNewSem.getText().toString();
                List<NewSem> newYearlist = moduleResponse.getNewSem();
                for (int i = 0; i < newYearlist.size(); i++) {
                    String currentNewYear = newYearlist.get(i).getSemester();
                    if (newSem.toLowerCase().contains("sem"))
                        newSem = newSem.toLowerCase().replace("semester", "").replace("sem", "").trim();
                    if (currentNewYear.toLowerCase().contains("sem"))
                        currentNewYear = currentNewYear.toLowerCase().replace("semester", "").replace("sem", "").trim();
                    if (currentNewYear.equalsIgnoreCase(newSem)) {
                        return newYearlist.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindPaymentDetails() {
        bindPaymentOfFee();
        bindPaymentMethod();
        bindPaymentPlanData();
        bindPreferredDayOfMonth();
    }

    private void bindDebitOrderDetails() {
        EditText etDebitOrderBankName = (EditText) rootView.findViewById(R.id.etDebitOrderBankName);
        EditText etDebitOrderBranchCode = (EditText) rootView.findViewById(R.id.etDebitOrderBranchCode);
        EditText etDebitOrderBranchName = (EditText) rootView.findViewById(R.id.etDebitOrderBranchName);
        EditText etDebitOrderAccountNumber = (EditText) rootView.findViewById(R.id.etDebitOrderAccountNumber);
        EditText etDateOfDebitOrder = (EditText) rootView.findViewById(R.id.etDateOfDebitOrder);

        Utils.editTextOnTouchFocusable(context, etDebitOrderBankName);
        Utils.etTextChangeListenerNew(etDebitOrderBankName);
        Utils.editTextOnTouchFocusable(context, etDebitOrderBranchCode);
        Utils.etTextChangeListenerNew(etDebitOrderBranchCode);
        Utils.editTextOnTouchFocusable(context, etDebitOrderBranchName);
        Utils.etTextChangeListenerNew(etDebitOrderBranchName);
        Utils.editTextOnTouchFocusable(context, etDebitOrderAccountNumber);
        Utils.etTextChangeListenerNew(etDebitOrderAccountNumber);

        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        // The date defaults to today in dd-MMM-yyyy. The month abbreviation follows the device
        // locale.
        String todayDate = dateFormatter.format(new Date());
        etDateOfDebitOrder.setText("" + todayDate);
        Utils.etTextChangeListenerAegrotat(etDateOfDebitOrder);
        etDateOfDebitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.showDatePickerDialog(context, etDateOfDebitOrder);
            }
        });

        // Saved debit-order values are restored only once pre-registration is completed, and only
        // from the first returning-data entry.
        if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null) {
            if (moduleResponse.getReturningData() != null && moduleResponse.getReturningData().size() > 0) {
                ReturningDatum data = (ReturningDatum) moduleResponse.getReturningData().get(0);
                String debitOrderBankName = data.getBankName();
                String debitOrderBranchName = data.getBranchName();
                String debitOrderBranchCode = data.getBranchCode();
                String debitOrderAccountNumber = data.getBankAccountNumber();
                String debitOrderDateOfDebitOrder = data.getDebitOrderDate();

                // Each field is overwritten only when isaNull rejects the saved value; otherwise
                // the empty or default text stays.
                if (!isaNull(debitOrderBankName)) etDebitOrderBankName.setText(debitOrderBankName);
                if (!isaNull(debitOrderBranchName)) etDebitOrderBranchName.setText(debitOrderBranchName);
                if (!isaNull(debitOrderBranchCode)) etDebitOrderBranchCode.setText(debitOrderBranchCode);
                if (!isaNull(debitOrderAccountNumber)) etDebitOrderAccountNumber.setText(debitOrderAccountNumber);
                // The "T" separator and a midnight time are replaced by spaces, so only the date
                // part remains visible, followed by spaces.
                if (!isaNull(debitOrderDateOfDebitOrder)) etDateOfDebitOrder.setText(debitOrderDateOfDebitOrder.replace("T", " ").replace("00:00:00", " "));
            }
        }
    }

    /**
     * Fills the bursary company dropdown and restores a saved company when pre-registration is
     * completed. Errors are printed and swallowed.
     */
    private void bindBursaryCompanyDetails() {
        try {
            MaterialTextView tvBursaryCompany = (MaterialTextView) rootView.findViewById(R.id.tvBursaryCompany);
            if (moduleResponse.getBursaryCompany() != null) {
                List<BursaryCompany> bursaryCompany = moduleResponse.getBursaryCompany();
                ArrayList<GeneralListItemModel> dropdownItems = new ArrayList<>();
                for (int i = 0; i < bursaryCompany.size(); i++) {
                    dropdownItems.add(new GeneralListItemModel(i, bursaryCompany.get(i).getCompanyName()));
                }

                setDropdownOnClickListener("Bursary Company", tvBursaryCompany, dropdownItems, true, true);
            }

            // The bursary company is matched by comparing its institution id to the saved
            // contact-person id.
            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null) {
                if (moduleResponse.getReturningData() != null && moduleResponse.getReturningData().size() > 0) {
                    ReturningDatum data = (ReturningDatum) moduleResponse.getReturningData().get(0);
                    String contactPersonId = "" + data.getContactPersonfromBursaryDeptId();
                    if (contactPersonId.length() > 0) {
                        List<BursaryCompany> bursaryCompany = moduleResponse.getBursaryCompany();
                        for (BursaryCompany item : bursaryCompany) {
                            if (item.getBursaryInstitutionId().equalsIgnoreCase(contactPersonId)) {
                                tvBursaryCompany.setText(item.getCompanyName());
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BursaryCompany getSelectedBursaryCompanyDetails() {
        try {
            MaterialTextView tvPaymentOfFeeDD = (MaterialTextView) rootView.findViewById(R.id.tvPaymentOfFeeDD);
            String selPaymentOfFee = tvPaymentOfFeeDD.getText().toString();
            String paymentOfFee = getSelectedPaymentOfFeeType(selPaymentOfFee);

            LinearLayout linearBursaryCompany = (LinearLayout) rootView.findViewById(R.id.linearBursaryCompany);
            // A company is returned only when the fee type is CompanyBursary and the company
            // section is visible; otherwise the result is null.
            if (paymentOfFee.equalsIgnoreCase("CompanyBursary") && (linearBursaryCompany.getVisibility() == View.VISIBLE)) {
                MaterialTextView tvBursaryCompany = (MaterialTextView) rootView.findViewById(R.id.tvBursaryCompany);
                if (moduleResponse.getBursaryCompany() != null) {
                    String bursaryCompanyName = tvBursaryCompany.getText().toString();
                    List<BursaryCompany> bursaryCompany = moduleResponse.getBursaryCompany();
                    for (int i = 0; i < bursaryCompany.size(); i++) {
                        if (bursaryCompanyName.equalsIgnoreCase(bursaryCompany.get(i).getCompanyName())) {
                            return bursaryCompany.get(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindBursaryPercentage() {
        try {
            MaterialTextView tvBursaryPercentage = (MaterialTextView) rootView.findViewById(R.id.tvBursaryPercentage);
            // The field is cleared first, so a previous value does not survive when no saved
            // percentage exists.
            tvBursaryPercentage.setText("");
            ArrayList<GeneralListItemModel> dropdownItems = new ArrayList<>();
            // The entries are 1 to 100 inclusive, and each id equals its value.
            for (int i = 1; i <= 100; i++) {
                dropdownItems.add(new GeneralListItemModel(i, i + ""));
            }

            setDropdownOnClickListener("Bursary Percentage", tvBursaryPercentage, dropdownItems, true, false);

            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null) {
                if (moduleResponse.getReturningData() != null) {
                    ReturningDatum data = (ReturningDatum) moduleResponse.getReturningData().get(0);
                    String bursaryPercentage = "" + data.getBursaryPercentage();
                    // The explicit "null" check is needed because "" + null produces the text
                    // "null", which is not empty.
                    if (bursaryPercentage.length() > 0 && !bursaryPercentage.equalsIgnoreCase("null")) {
                        tvBursaryPercentage.setText(bursaryPercentage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getSelectedBursaryPercentage() {
        try {
            MaterialTextView tvPaymentOfFeeDD = (MaterialTextView) rootView.findViewById(R.id.tvPaymentOfFeeDD);
            String selPaymentOfFee = tvPaymentOfFeeDD.getText().toString();
            String paymentOfFee = getSelectedPaymentOfFeeType(selPaymentOfFee);

            LinearLayout linearBursaryPercentage = (LinearLayout) rootView.findViewById(R.id.linearBursaryPercentage);
            // Returns the percentage text only for a visible CompanyBursary section, and an empty
            // string otherwise.
            if (paymentOfFee.equalsIgnoreCase("CompanyBursary") && (linearBursaryPercentage.getVisibility() == View.VISIBLE)) {
                MaterialTextView tvBursaryPercentage = (MaterialTextView) rootView.findViewById(R.id.tvBursaryPercentage);
                return tvBursaryPercentage.getText().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
