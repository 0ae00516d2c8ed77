package com.pelratec.mancosa.ui.registrations;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.EmailType;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.FeePayment;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Module;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewSem;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewStudentIntake;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewYear;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PhoneType;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegCountry;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegLearningMode;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RetRegModuleGetResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RegEmails;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RegPhones;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RetRegModules;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Returning-student registration screen. These methods read module, contact and fee rows from the
 * inflated layout and validate them before posting.
 */
public class ReturningRegistrationFragment extends Fragment {

    private Context context;
    CheckBox cbAcceptTerms;
    CheckBox cbAcknowledge;

    /**
     * Source of the module list and fee payments. Lookups that guard against null return empty
     * results until it is set.
     */
    private RetRegModuleGetResponse moduleResponse;
    private View rootView;

    // region PR DETAILS POST
    public List<RegEmails> getPrEmailDetails() {
        List<RegEmails> prEmails = new ArrayList<>();
        LinearLayout linearContactEmail = rootView.findViewById(R.id.linearContactEmail);
        for (int i = 0; i < linearContactEmail.getChildCount(); i++) {
            View child = linearContactEmail.getChildAt(i);
            // Prefixing "" turns a missing tag into the text "null", so untagged children are
            // skipped without a null check.
            if (("" + child.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_EMAIL_VIEW")) {
                MaterialTextView tvEmailType = child.findViewById(R.id.tvEmailTypeDD);
                EditText etEmail = child.findViewById(R.id.etEmail);

                String email = etEmail.getText().toString();
                EmailType send_email_view_item = getEmailType(tvEmailType);
                String EmailTypeId = send_email_view_item != null ? send_email_view_item.getCommonDataId() : "";

                RegEmails prEmail = new RegEmails();
                prEmail.setType("PRC");
                prEmail.setEmailTypeId(EmailTypeId);
                prEmail.setEmail(email);
                prEmail.setIsPreferredEmail("");

                prEmails.add(prEmail);
            }
        }
        return prEmails;
    }

    /**
     * Builds one phone entry per tagged contact row. With no country selected, both country ID and
     * STD code are sent empty.
     */
    public List<RegPhones> getPrPhoneDetails() {
        List<RegPhones> prPhones = new ArrayList<>();
        LinearLayout linearContactNumber = rootView.findViewById(R.id.linearContactNumber);
        for (int i = 0; i < linearContactNumber.getChildCount(); i++) {
            View child = linearContactNumber.getChildAt(i);
            if (("" + child.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_NUMBER_VIEW")) {

                MaterialTextView tvCountryDD = child.findViewById(R.id.tvCountryDD);
                MaterialTextView tvContactTypeDD = child.findViewById(R.id.tvContactTypeDD);
                EditText etContact = child.findViewById(R.id.etContact);

                String phoneNo = etContact.getText().toString();

                RegCountry countryData = getSelectedContactCountry(tvCountryDD);
                String countryId = "", STDCode = "";
                if (countryData != null) {
                    countryId = countryData.getCountryId();
                    STDCode = countryData.getSTDCode();
                }

                PhoneType selectedItem = getSelectedContactType(tvContactTypeDD);
                String phoneTypeId = selectedItem != null ? selectedItem.getCommonDataId() : "";

                RegPhones prPhone = new RegPhones();
                prPhone.setType("PRC");
                prPhone.setPhoneTypeId(phoneTypeId);
                prPhone.setStdCode(STDCode);
                prPhone.setCountryId(countryId);
                prPhone.setPhoneNumber(phoneNo);
                prPhone.setIsPreferredPhone("");

                prPhones.add(prPhone);
            }
        }
        return prPhones;
    }

    /**
     * Collects one entry per ticked module across all group rows. Learning mode and method of
     * teaching are applied to every entry unchanged.
     */
    public List<RetRegModules> getSelectedNewModules(LinearLayout linearNewModules, String learningModeId, String methodOfTeachingId){

        List<RetRegModules> retregModules =new ArrayList<>();

        for (int i = 0; i < linearNewModules.getChildCount(); i++) {
            View child = linearNewModules.getChildAt(i);
            if(("" + child.getTag(R.id.viewType)).equalsIgnoreCase("MODULE_MAIN_VIEW")){

                MaterialTextView tvAssessmentIntakeDD = child.findViewById(R.id.tvAssessmentIntake);
                MaterialTextView tvNewYearDD = child.findViewById(R.id.tvNewYear);
                MaterialTextView tvNewSemDD = child.findViewById(R.id.tvNewSem);

                LinearLayout linearModuleGroupItem = child.findViewById(R.id.linearModuleGroupItem);
                for (int j = 0; j < linearModuleGroupItem.getChildCount(); j++) {
                    View moduleView = linearModuleGroupItem.getChildAt(j);
                    if(("" + moduleView.getTag(R.id.viewType)).equalsIgnoreCase("MODULE_VIEW")){
                        // The ID comes from the row's tag. A row without one yields "null", which
                        // getModule will not match, leaving type and flags empty.
                        String moduleId = moduleView.getTag(R.id.moduleId)+"";
                        CheckBox cbModule = moduleView.findViewById(R.id.cbRetRegSelectedModule);

                        if(cbModule.isChecked()){
                            String moduleType ="", isExempted ="", isCarryingModule ="", isSelectedAsElective ="";
                            Module module = getModule(moduleId);
                            if (module != null) {
                                moduleType = module.getModuleType();
                                isExempted = module.getIsExempted();
                                isSelectedAsElective = module.getIsSelectedAsElective();
                                isCarryingModule = module.getIsCarryingModule();
                            }

                            // Intake, year and semester are read from the group row, so every
                            // ticked module in a group shares the same three values.
                            NewStudentIntake itemAssessmentIntake = getSelectedModuleAssessmentIntakeData(tvAssessmentIntakeDD);
                            String newIntakeId = itemAssessmentIntake != null ? itemAssessmentIntake.getIntakeId() : "";

                            NewYear itemNewYear = getSelectedModuleNewYearData(tvNewYearDD);
                            String yearOfProgram = itemNewYear != null ? itemNewYear.getYear() : "";

                            NewSem itemNewSem = getSelectedModuleNewSemData(tvNewSemDD);
                            String semester = itemNewSem != null ? itemNewSem.getSemester() : "";

                            RetRegModules retRegModule = new RetRegModules();
                            retRegModule.setYearOfProgram(yearOfProgram);
                            retRegModule.setSemester(semester);
                            retRegModule.setModuleId(moduleId);
                            retRegModule.setNewIntakeId(newIntakeId);
                            retRegModule.setModuleType(moduleType);
                            retRegModule.setIsExempted(isExempted);
                            retRegModule.setIsSelectedAsElective(isSelectedAsElective);
                            retRegModule.setIsCarryingModule(isCarryingModule);
                            retRegModule.setLearningModeId(learningModeId);
                            retRegModule.setMethodOfTeachingId(methodOfTeachingId);
                            // Modules built here are always sent as not late-registered.
                            retRegModule.setIsLateRegistered("N");

                            retregModules.add(retRegModule);
                        }
                    }
                }

            }
        }

        return retregModules;
    }

    /**
     * Matching is case-insensitive and the first match wins. A module whose own ID is null throws
     * inside the loop; the exception is caught and null is returned without checking later
     * modules.
     */
    public Module getModuleDetails(String moduleId){
        try{
            if(moduleResponse!= null && moduleResponse.getModuleList()!= null){
                for (int i = 0; i < moduleResponse.getModuleList().size(); i++) {
                    Module module = moduleResponse.getModuleList().get(i);
                    if(module.getModuleID().equalsIgnoreCase(moduleId))
                        return module;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Groups carrying modules by group number, keeping response order within each group. Returns
     * an empty map when no response or module list is loaded.
     */
    public SimpleArrayMap<String, ArrayList<Module>> getCarryingModuleGroupMap(){
        SimpleArrayMap<String, ArrayList<Module>> carryingModuleGroupMap = new SimpleArrayMap<>();
        if(moduleResponse!= null && moduleResponse.getModuleList()!= null){

            for (int i = 0; i < moduleResponse.getModuleList().size(); i++) {
                Module intakeModule = moduleResponse.getModuleList().get(i);

                if(isCarryingModule(intakeModule)){
                    ArrayList<Module> modulesList;

                    if(!carryingModuleGroupMap.containsKey(intakeModule.getModuleGroupNumber())){
                        modulesList = new ArrayList<>();
                        carryingModuleGroupMap.put(intakeModule.getModuleGroupNumber(), modulesList);
                    }else{
                        modulesList = carryingModuleGroupMap.get(intakeModule.getModuleGroupNumber());
                    }

                    modulesList.add(intakeModule);
                }

            }

        }
        return carryingModuleGroupMap;
    }

    /**
     * Holds every module that isCarryingModule rejects, including those whose flag is null or any
     * other value, grouped the same way.
     */
    public SimpleArrayMap<String, ArrayList<Module>> getNewYearModuleGroupMap(){
        SimpleArrayMap<String, ArrayList<Module>> carryingModuleGroupMap = new SimpleArrayMap<>();
        if(moduleResponse!= null && moduleResponse.getModuleList()!= null){

            for (int i = 0; i < moduleResponse.getModuleList().size(); i++) {
                Module intakeModule = moduleResponse.getModuleList().get(i);

                if(!isCarryingModule(intakeModule)){
                    ArrayList<Module> modulesList;

                    if(!carryingModuleGroupMap.containsKey(intakeModule.getModuleGroupNumber())){
                        modulesList = new ArrayList<>();
                        carryingModuleGroupMap.put(intakeModule.getModuleGroupNumber(), modulesList);
                    }else{
                        modulesList = carryingModuleGroupMap.get(intakeModule.getModuleGroupNumber());
                    }

                    modulesList.add(intakeModule);
                }

            }

        }
        return carryingModuleGroupMap;
    }

    /**
     * Accepts "y" or "yes" in any case; null counts as not carrying.
     */
    public boolean isCarryingModule(Module module){
        return module.getIsCarryingModule()!= null && (module.getIsCarryingModule().equalsIgnoreCase("y") || module.getIsCarryingModule().equalsIgnoreCase("yes"));
    }

    /**
     * Same search as getModuleDetails with the comparison reversed. A module with a null ID simply
     * does not match, while a null moduleId ends in the caught exception and a null result.
     */
    public Module getModule(String moduleId){
        try{
            if(moduleResponse!= null && moduleResponse.getModuleList()!= null){
                for (int i = 0; i < moduleResponse.getModuleList().size(); i++) {
                    Module module = moduleResponse.getModuleList().get(i);
                    if(moduleId.equalsIgnoreCase(module.getModuleID()))
                        return module;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Later checks overwrite earlier ones, so the priority is Self, then CompanyBursary, then
     * GuardPar; a name such as "Self or Parent" yields "Self". Every fee payment whose name
     * matches is examined and the last one decides. With no match the result is "". moduleResponse
     * and its fee payment list must be non-null here, as neither is checked.
     */
    private String getSelectedPaymentOfFeeType(String feePaymentName) {
        String feeType ="";
        for (FeePayment feePayment : moduleResponse.getFeePayment()) {
            if(feePayment.getFeePaymentName().equalsIgnoreCase(feePaymentName)){
                if(feePayment.getFeePaymentCode().equalsIgnoreCase("GuardPar") ||  feePaymentName.toLowerCase().contains("guardian") || feePaymentName.toLowerCase().contains("parent") || feePaymentName.toLowerCase().contains("surety")){
                    feeType = "GuardPar";
                }
                if(feePayment.getFeePaymentCode().equalsIgnoreCase("CompanyBursary") ||  feePaymentName.toLowerCase().contains("bursary")){
                    feeType = "CompanyBursary";
                }
                if(feePayment.getFeePaymentCode().equalsIgnoreCase("Self") ||  feePaymentName.toLowerCase().contains("self")){
                    feeType = "Self";
                }
            }
        }
        return feeType;
    }

    // endregion

    // region validations

    private boolean isValidSpinnerData() {
        boolean isValid = true;
        try{
            String errorMsg = "";
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            MaterialTextView tvLearningModeDD = rootView.findViewById(R.id.tvLearningModeDD);
            MaterialTextView tvMethodofTeachingDD = rootView.findViewById(R.id.tvMethodofTeachingDD);
            MaterialTextView tvRegistrationToTuitionsDD = rootView.findViewById(R.id.tvRegistrationToTuitionsDD);
            MaterialTextView tvNewStudentIntakeDD = rootView.findViewById(R.id.tvNewStudentIntakeDD);
            MaterialTextView tvProgramDD = rootView.findViewById(R.id.tvProgramDD);
            MaterialTextView tvYearOfProgramDD = rootView.findViewById(R.id.tvYearofProgramDD);
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            MaterialTextView tvCitizenshipDD = rootView.findViewById(R.id.tvCitizenshipDD);

            ArrayList<View> invalidViews = new ArrayList<>();

            if (!isValidSpinnerData(tvLearningModeDD)) {
                errorMsg = "Please Select Learning Mode";
                invalidViews.add(tvLearningModeDD);
                isValid = false;
            }
            RegLearningMode selectedLearningMode = getSelectedLearningMode();
            // Registration To Tuition is required only when the selected learning mode's code is
            // DIST. With no mode selected it is not checked.
            if (selectedLearningMode!= null && selectedLearningMode.getLearningModeCode().equalsIgnoreCase("DIST")) {
                if (!isValidSpinnerData(tvRegistrationToTuitionsDD)) {
                    // The ternary keeps the message of the first failed dropdown while still
                    // collecting every failed view, so the toast and the scroll target both point
                    // at the first problem in check order.
                    errorMsg = isValid ? "Please Select Registration To Tuition" : errorMsg;
                    invalidViews.add(tvRegistrationToTuitionsDD);
                    isValid = false;
                }
            }
            if (!isValidSpinnerData(tvMethodofTeachingDD)) {
                errorMsg = isValid ? "Please Select Method of Teaching" : errorMsg;
                invalidViews.add(tvMethodofTeachingDD);
                isValid = false;
            }
            if (!isValidSpinnerData(tvNewStudentIntakeDD)) {
                errorMsg = isValid ? "Please Select New Student Intake" : errorMsg;
                invalidViews.add(tvNewStudentIntakeDD);
                isValid = false;
            }
            if (!isValidSpinnerData(tvProgramDD)) {
                errorMsg = isValid ? "Please Select ProgramCategory" : errorMsg;
                invalidViews.add(tvProgramDD);
                isValid = false;
            }
            if (!isValidSpinnerData(tvYearOfProgramDD)) {
                errorMsg = isValid ? "Please Select Year of Program" : errorMsg;
                invalidViews.add(tvYearOfProgramDD);
                isValid = false;
            }
            if (!isValidSpinnerData(tvCampusDD)) {
                invalidViews.add(tvCampusDD);
                errorMsg = isValid ? "Please Select Campus" : errorMsg;
                invalidViews.add(tvCampusDD);
                isValid = false;
            }
            if (!isValidSpinnerData(tvCitizenshipDD)) {
                errorMsg = isValid ? "Please Select Citizenship" : errorMsg;
                invalidViews.add(tvCitizenshipDD);
                isValid = false;
            }

            if(!isValid){
                MainApplication.showShortToast(context, errorMsg);
                if(invalidViews.size()>0)
                    Utils.focusOnView(scrollView, invalidViews.get(0));// Scroll to the first invalid view
                return false;
            }

            // Module groups are validated only after every top-level dropdown passes, and each
            // call shows its own toast, so returning straight away keeps one message on screen at
            // a time.
            if(!validModulesData(rootView.findViewById(R.id.linearCarryingModules), getCarryingModuleGroupMap())){
                return false;
            }

            if(!validModulesData(rootView.findViewById(R.id.linearModules), getNewYearModuleGroupMap())){
                return false;
            }

            if(!validatePaymentAndSuretyDetails()){
                return false;
            }

            // isValid is always true on reaching this call, because any earlier failure has
            // already returned.
            if(!validateExcemptionModules(isValid, invalidViews, errorMsg)){
                isValid = false;
            }

            if(!cbAcknowledge.isChecked()){
                errorMsg = isValid ? "Please Accept Acknowledge." : errorMsg;
                invalidViews.add(cbAcknowledge);
                isValid = false;
            }
            if(!cbAcceptTerms.isChecked()){
                errorMsg = isValid ? "Please Accept Terms and Conditions." : errorMsg;
                invalidViews.add(cbAcceptTerms);
                isValid = false;
            }

            if(!isValid){
                MainApplication.showShortToast(context, errorMsg);
                if(invalidViews.size()>0)
                    Utils.focusOnView(scrollView, invalidViews.get(0));// Scroll to the first invalid view
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Checks every group row in the given container: its intake, year and semester dropdowns, then
     * the count of ticked modules. Returns false if any row fails, after one toast and a scroll to
     * the first invalid view.
     */
    private boolean validModulesData(LinearLayout linearNewModules, SimpleArrayMap<String, ArrayList<Module>> moduleGroupMap) {
        ArrayList<View> invalidViews  = new ArrayList<>();
        ScrollView scrollView = rootView.findViewById(R.id.scrollView);
        String errorMsg = "";
        boolean isValid = true;

        for (int i = 0; i < linearNewModules.getChildCount(); i++) {
            View child = linearNewModules.getChildAt(i);
            if(("" + child.getTag(R.id.viewType)).equalsIgnoreCase("MODULE_MAIN_VIEW")){

                // Each group row is tagged with its group number. That key must be in the map with
                // at least one module, since the first module supplies the name and the elective
                // rules for the whole row.
                Module moduleGroupFirstItem = moduleGroupMap.get(child.getTag(R.id.moduleGroupId)+"").get(0);

                MaterialTextView tvAssessmentIntakeDD = child.findViewById(R.id.tvAssessmentIntake);
                MaterialTextView tvNewYearDD = child.findViewById(R.id.tvNewYear);
                MaterialTextView tvNewSemDD = child.findViewById(R.id.tvNewSem);

                if (!isValidSpinnerData(tvAssessmentIntakeDD)) {
                    errorMsg = isValid ? "Please Select " + moduleGroupFirstItem.getModuleName() + " Assessment Intake" : errorMsg;
                    invalidViews.add(tvAssessmentIntakeDD);
                    isValid = false;
                }
                if (!isValidSpinnerData(tvNewYearDD)) {
                    errorMsg = isValid ? "Please Select " + moduleGroupFirstItem.getModuleName() + " New Year" : errorMsg;
                    invalidViews.add(tvNewYearDD);
                    isValid = false;
                }
                if (!isValidSpinnerData(tvNewSemDD)) {
                    errorMsg = isValid ? "Please Select " + moduleGroupFirstItem.getModuleName() + " New Sem" : errorMsg;
                    invalidViews.add(tvNewSemDD);
                    isValid = false;
                }

                LinearLayout linearModuleGroupItem = child.findViewById(R.id.linearModuleGroupItem);

                int selectedModuleCount = 0;
                StringBuilder modeulSelectionErrorMsg = new StringBuilder();
                for (int j = 0; j < linearModuleGroupItem.getChildCount(); j++) {
                    View moduleView = linearModuleGroupItem.getChildAt(j);
                    if(("" + moduleView.getTag(R.id.viewType)).equalsIgnoreCase("MODULE_VIEW")){

                        String moduleId = child.getTag(R.id.moduleId)+"";

                        CheckBox cbModule = moduleView.findViewById(R.id.cbRetRegSelectedModule);
                        MaterialTextView tvModule = moduleView.findViewById(R.id.tvModule);

                        if(cbModule.isChecked())
                            selectedModuleCount++;

                        // Module names are joined one per line for the selection message.
                        if(j>0) modeulSelectionErrorMsg.append("\n");
                        modeulSelectionErrorMsg.append(tvModule.getText().toString());

                    }
                }

                if((moduleGroupFirstItem.getIntakeModuleType()+"").equalsIgnoreCase("elective")){
                    int electiveCount = NumberUtil.convertToint(moduleGroupFirstItem.getModulesFromElective(), 0);
                    // A zero or negative elective count still requires one module. For example,
                    // "2" needs two ticks and "0" needs one.
                    electiveCount = electiveCount<1?1:electiveCount; // At least one elective module must be selected

                    // Unlike the dropdown checks, this message replaces any earlier one. With
                    // several short groups, the toast names the last of them while the scroll goes
                    // to the first invalid view.
                    if(selectedModuleCount < electiveCount){
                        // With electiveCount 2 and modules "A" and "B" this reads "Please select
                        // any 2 Elective \nA\nB\nmodule(s)".
                        errorMsg = "Please select any " + electiveCount + " Elective" + " \n" + modeulSelectionErrorMsg.toString() + "\nmodule(s)";
                        invalidViews.add(linearModuleGroupItem);
                        isValid = false;
                    }
                }else{
                    // Non-elective groups need at least one ticked module.
                    if(selectedModuleCount < 1){
                        errorMsg = "Please select " + modeulSelectionErrorMsg.toString() + "module";
                        invalidViews.add(linearModuleGroupItem);
                        isValid = false;
                    }
                }
            }
        }

        if(invalidViews.size()>0){
            MainApplication.showShortToast(context, errorMsg);
            Utils.focusOnView(scrollView, invalidViews.get(0));// Scroll to the first invalid view
        }
        return isValid;
    }

    // endregion

}
