package com.pelratec.mancosa.ui.registrations;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.FeePayment;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Idtype;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PRCAddress;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PRCCell;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PRCEmail;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PaymentPlan;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PreferredDayofMonth;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegPaymentMethod;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Relationshipddl;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RetRegModuleGetResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.ReturningDatum;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Registration step for returning students. Every dropdown keeps only display text, and each
 * getSelected method maps that text back to a server item by case-insensitive name, so item names
 * must be unique within each list.
 */
public class ReturningRegistrationFragment extends Fragment {

    private MainRegistrationActivity activity;
    private Context context;

    private RetRegModuleGetResponse moduleResponse;

    private View rootView;

    /**
     * Starts false. While false, setConditionToPaymentOfFee never shows the guardian layout,
     * whatever fee option is chosen.
     */
    private boolean isEnableFeePaymentGuardianLayout = false;

    /**
     * Starts false. While false, bindPreferredDayOfMonth hides the preferred-day dropdown and
     * neither fills nor prefills it.
     */
    private boolean isEnablePreferredDayOfPayment = false;

    /**
     *  Bind Payment Of Fee
     */
    private void bindPaymentOfFee() {
        // Any exception, including an empty returning-data list at get(0), lands in the catch
        // below and skips every later step, setConditionToPaymentOfFee included.
        try {
            MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);

            if(moduleResponse.getFeePayment() != null){
                List<FeePayment> feePaymentArrayList = moduleResponse.getFeePayment();
                ArrayList<GeneralListItemModel> spinnerArrayList = new ArrayList<>();
                // The item id is the index in getFeePayment(), not the position in the dropdown.
                // For codes [Cash, CompanyBursary, Card] the items are (0, Cash) and (2, Card), so
                // ids skip the hidden entry.
                for (int i = 0; i < feePaymentArrayList.size(); i++) {


                    //Hide Company Bursary from Payment of fee from dropdown list
                    if(!feePaymentArrayList.get(i).getFeePaymentCode().equalsIgnoreCase("CompanyBursary"))
                        spinnerArrayList.add(new GeneralListItemModel(i, feePaymentArrayList.get(i).getFeePaymentName()));

                }
                // Wired only when the server sends a fee list, so the dropdown gets no listener
                // here when it is null.
                setDropdownOnClickListener("Payment of Fee", tvPaymentOfFeeDD, spinnerArrayList, true, false);
            }

            //Refers to guardian layout
            LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);

            //Refers bursary company and percentage layout
            LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);
            LinearLayout linearBursaryPercentage = rootView.findViewById(R.id.linearBursaryPercentage);

            //Hide the guardian and bursary layouts by default
            linearGuardianDetails.setVisibility(View.GONE);
            linearBursaryCompany.setVisibility(View.GONE);
            linearBursaryPercentage.setVisibility(View.GONE);

            //Binds the saved data into the fields
            if(moduleResponse.getReturningData() != null && moduleResponse.getFeePayment() != null){

                //Get id for Responsibility of cover Course fees
                String payResponsibilityOfCourseFeesId = ((ReturningDatum) moduleResponse.getReturningData().get(0)).getPayResponsibilityOfCourseFeesId()+"";
                // String concatenation turns a null id into the text "null", so this check only
                // skips an empty id. A "null" id then matches nothing and leaves the text
                // unchanged.
                if(payResponsibilityOfCourseFeesId.length() > 0) {
                    for(FeePayment feePayment : moduleResponse.getFeePayment()){
                        // Saved ids are compared as text, ignoring case, and the first match wins.
                        if(feePayment.getFeePaymentId().equalsIgnoreCase(payResponsibilityOfCourseFeesId)) {
                            tvPaymentOfFeeDD.setText(feePayment.getFeePaymentName());

                            break;
                        }
                    }
                }
            }

            //Auto populate from pre-registration
            if(activity.isCompletedPreRegistration()){
                //Binds the saved data into the fields
                if(moduleResponse.getReturningData() != null && moduleResponse.getFeePayment() != null){

                    //Get id for Responsibility of cover Course fees
                    String payResponsibilityOfCourseFeesId = ((ReturningDatum) moduleResponse.getReturningData().get(0)).getPayResponsibilityOfCourseFeesId()+"";
                    // Same lookup as above. When pre-registration is completed, it sets the text
                    // again from the same saved id.
                    if(payResponsibilityOfCourseFeesId.length() > 0) {
                        for(FeePayment feePayment : moduleResponse.getFeePayment()){
                            if(feePayment.getFeePaymentId().equalsIgnoreCase(payResponsibilityOfCourseFeesId)) {
                                tvPaymentOfFeeDD.setText(feePayment.getFeePaymentName());

                                break;
                            }
                        }
                    }
                }
            }

            // Must run after the saved text is bound, because it reads the dropdown text to decide
            // which layouts to show and whether to force the bursary option.
            setConditionToPaymentOfFee();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set condition to Payment of Fee
     * Company -> Bursary details
     * Guardian -> Layout details
     */
    private void setConditionToPaymentOfFee(){
        // Re-runnable. It resets the layouts and the dropdown state first, then derives them all
        // from the current text and the bursary switch.
        MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);

        LinearLayout linearGuardianDetails = rootView.findViewById(R.id.linearGuardianDetails);

        LinearLayout linearBursaryCompany = rootView.findViewById(R.id.linearBursaryCompany);
        LinearLayout linearBursaryPercentage = rootView.findViewById(R.id.linearBursaryPercentage);

        SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);


        // Trimmed here, but getSelectedPaymentOfFee compares the untrimmed text.
        String valPaymentOfFee = tvPaymentOfFeeDD.getText().toString().trim();

        // Reset first so that a previous choice's layout does not stay visible after the choice
        // changes.
        linearGuardianDetails.setVisibility(View.GONE);
        linearBursaryCompany.setVisibility(View.GONE);
        linearBursaryPercentage.setVisibility(View.GONE);

        // Restores the dropdown in case an earlier run locked it for the bursary switch.
        tvPaymentOfFeeDD.setClickable(true);
        tvPaymentOfFeeDD.setAlpha(1f);

        List<FeePayment> feePaymentList = moduleResponse.getFeePayment();
        // This loop must finish before the visibility loop below, because it may replace
        // valPaymentOfFee. With the switch on, the text becomes the CompanyBursary name and the
        // dropdown is locked at 0.4 alpha. With it off, the text is cleared only if it still shows
        // that name.
        for(FeePayment feePayment : feePaymentList){
            if(feePayment.getFeePaymentCode().equalsIgnoreCase("CompanyBursary")) {
                if(switchBursaryRegistration.isChecked()){
                    //Auto change to company bursary
                    valPaymentOfFee = feePayment.getFeePaymentName();
                    tvPaymentOfFeeDD.setText(valPaymentOfFee);
                    tvPaymentOfFeeDD.setClickable(false);
                    tvPaymentOfFeeDD.setAlpha(0.4f);
                }else{
                    if(feePayment.getFeePaymentCode().equalsIgnoreCase("CompanyBursary") && valPaymentOfFee.equalsIgnoreCase(feePayment.getFeePaymentName())){
                        valPaymentOfFee = "";
                        tvPaymentOfFeeDD.setText("");
                        tvPaymentOfFeeDD.setClickable(true);
                    }
                }

            }
        }

        // An option counts as its section when its code matches or its name contains the keyword,
        // ignoring case. Either test alone is enough, but the name must equal the current text.
        for(FeePayment feePayment : feePaymentList){
            if(isEnableFeePaymentGuardianLayout) {
                if (feePayment.getFeePaymentName().equalsIgnoreCase(valPaymentOfFee)) {
                    // Guardian section: code "GuardPar", or a name containing "guardian", "parent"
                    // or "surety".
                    if (feePayment.getFeePaymentCode().equalsIgnoreCase("GuardPar")
                            || valPaymentOfFee.toLowerCase().contains("guardian")
                            || valPaymentOfFee.toLowerCase().contains("parent")
                            || valPaymentOfFee.toLowerCase().contains("surety")) {
                        linearGuardianDetails.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (feePayment.getFeePaymentName().equalsIgnoreCase(valPaymentOfFee)) {
                // Bursary section: code "CompanyBursary" or a name containing "bursary". The
                // company and percentage rows are always shown together.
                if (feePayment.getFeePaymentCode().equalsIgnoreCase("CompanyBursary")
                        || valPaymentOfFee.toLowerCase().contains("bursary")) {
                    linearBursaryCompany.setVisibility(View.VISIBLE);
                    linearBursaryPercentage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Gets the selected Payment Of Fee based on the selected item
     * @return FeePayment
     */
    public FeePayment getSelectedPaymentOfFee(){
        // Returns null when the fee list is null, or when the text is empty or matches no name. No
        // catch here, so a missing view or a null name throws to the caller.
        MaterialTextView tvPaymentOfFeeDD = rootView.findViewById(R.id.tvPaymentOfFeeDD);

        String selText = tvPaymentOfFeeDD.getText().toString();
        List<FeePayment> feePaymentList = moduleResponse.getFeePayment();
        if(feePaymentList != null){
            for(FeePayment feePayment : feePaymentList){
                if(feePayment.getFeePaymentName().equalsIgnoreCase(selText)){
                    return feePayment;
                }
            }
        }

        return null;
    }

    /**
     * Bind payment method
     */
    private void bindPaymentMethod() {
        try {
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);

            //Debit order layout
            LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);

            //Hide the Debit Order layout by default
            linearDebitOrderDetails.setVisibility(View.GONE);

            List<RegPaymentMethod> regPaymentMethodList = moduleResponse.getRegPaymentMethod();
            if (regPaymentMethodList != null) {
                ArrayList<GeneralListItemModel> spinnerArrayList = new ArrayList<>();
                for (int i = 0; i < regPaymentMethodList.size(); i++) {
                    spinnerArrayList.add(new GeneralListItemModel(i, regPaymentMethodList.get(i).getPaymentMethod()));
                }
                setDropdownOnClickListener("Payment Method", tvPaymentMethodDD, spinnerArrayList, true, false);
            }

            //Binds the saved data into the fields
            if (moduleResponse.getReturningData() != null && moduleResponse.getRegPaymentMethod() != null) {

                //Get id for newPaymentMethodId
                String newPaymentMethodId = ((ReturningDatum) moduleResponse.getReturningData().get(0)).getNewPaymentMethodId() + "";
                // A null id arrives as the text "null" after concatenation and passes this check,
                // then matches no method.
                if (newPaymentMethodId.length() > 0) {
                    for (RegPaymentMethod regPaymentMethod : moduleResponse.getRegPaymentMethod()) {
                        if (regPaymentMethod.getPaymentMethodID().equalsIgnoreCase(newPaymentMethodId)) {
                            tvPaymentMethodDD.setText(regPaymentMethod.getPaymentMethod());

                            break;
                        }
                    }
                }

                //Set conditions
                setConditionToPaymentMethod(false);
            }

            //Auto populate from pre-registration
            if (activity.isCompletedPreRegistration()) {
                //Binds the saved data into the fields
                if (moduleResponse.getReturningData() != null && moduleResponse.getRegPaymentMethod() != null) {

                    //Get id for newPaymentMethodId
                    String newPaymentMethodId = ((ReturningDatum) moduleResponse.getReturningData().get(0)).getNewPaymentMethodId() + "";
                    if (newPaymentMethodId.length() > 0) {
                        for (RegPaymentMethod regPaymentMethod : moduleResponse.getRegPaymentMethod()) {
                            if (regPaymentMethod.getPaymentMethodID().equalsIgnoreCase(newPaymentMethodId)) {
                                tvPaymentMethodDD.setText(regPaymentMethod.getPaymentMethod());

                                break;
                            }
                        }
                    }

                    //Set conditions
                    setConditionToPaymentMethod(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set condition to payment method: Debit Order
     */
    private void setConditionToPaymentMethod(boolean isFieldRequired) {
        // The isFieldRequired parameter is not read here. The loop has no null check of its own,
        // and callers here reach it only after checking getRegPaymentMethod().
        LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);

        MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
        String valPaymentMethodDD = tvPaymentMethodDD.getText().toString().trim();

        linearDebitOrderDetails.setVisibility(View.GONE);
        for (RegPaymentMethod regPaymentMethod : moduleResponse.getRegPaymentMethod()) {
            if(regPaymentMethod.getPaymentMethod().equalsIgnoreCase(valPaymentMethodDD)) {
                // Debit order is recognised by code "DO" or by the name containing "debit order",
                // ignoring case. The name must also equal the trimmed text.
                if (regPaymentMethod.getPaymentMethodCode().equalsIgnoreCase("DO")
                        || valPaymentMethodDD.toLowerCase().contains("debit order")) {
                    linearDebitOrderDetails.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * get Selected Payment Method
     * @return Selected Payment Method based on the selected item
     */
    private RegPaymentMethod getSelectedPaymentMethod(){
        try {
            MaterialTextView tvPaymentMethodDD = rootView.findViewById(R.id.tvPaymentMethodDD);
            if(moduleResponse.getRegPaymentMethod() != null) {
                String selText = tvPaymentMethodDD.getText().toString();
                List<RegPaymentMethod> regPaymentMethodList = moduleResponse.getRegPaymentMethod();
                // Matches the untrimmed text against names, ignoring case; the first match wins.
                // Returns null on no match or on any exception.
                for(int i = 0; i < regPaymentMethodList.size(); i++) {
                    if(regPaymentMethodList.get(i).getPaymentMethod().equalsIgnoreCase(selText)) {
                        return regPaymentMethodList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Bind payment plan
     */
    private void bindPaymentPlanData() {
        try {
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);

            if (moduleResponse.getPaymentPlan() != null) {
                List<PaymentPlan> paymentPlanList = moduleResponse.getPaymentPlan();
                ArrayList<GeneralListItemModel> spinnerArrayList = new ArrayList<>();
                for (int i = 0; i < paymentPlanList.size(); i++) {
                    spinnerArrayList.add(new GeneralListItemModel(i, paymentPlanList.get(i).getPaymentPlan()));
                }
                setDropdownOnClickListener("Payment Plan", tvPaymentPlanDD, spinnerArrayList, true, false);
            }

            //Binds the saved data into the fields
            if (moduleResponse.getReturningData() != null && moduleResponse.getPaymentPlan() != null) {

                //Get id for newPaymentPlanId
                String newPaymentPlanId = ((ReturningDatum) moduleResponse.getReturningData().get(0)).getNewPaymentPlanId() + "";
                // The id is compared as text, ignoring case. A "null" id from concatenation
                // matches nothing.
                if (newPaymentPlanId.length() > 0) {
                    for (PaymentPlan paymentPlan : moduleResponse.getPaymentPlan()) {
                        if (paymentPlan.getPaymentPlanId().equalsIgnoreCase(newPaymentPlanId)) {
                            tvPaymentPlanDD.setText(paymentPlan.getPaymentPlan());

                            break;
                        }
                    }
                }
            }

            //Auto populate from pre-registration
            if (activity.isCompletedPreRegistration()) {
                //Binds the saved data into the fields
                if (moduleResponse.getReturningData() != null && moduleResponse.getPaymentPlan() != null) {

                    //Get id for newPaymentPlanId
                    String newPaymentPlanId = ((ReturningDatum) moduleResponse.getReturningData().get(0)).getNewPaymentPlanId() + "";
                    if (newPaymentPlanId.length() > 0) {
                        for (PaymentPlan paymentPlan : moduleResponse.getPaymentPlan()) {
                            if (paymentPlan.getPaymentPlanId().equalsIgnoreCase(newPaymentPlanId)) {
                                tvPaymentPlanDD.setText(paymentPlan.getPaymentPlan());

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

    /**
     * Gets the selected payment plan based on the selected item
     * @return PaymentPlan
     */
    private PaymentPlan getSelectedPaymentPlanData(){
        try {
            MaterialTextView tvPaymentPlanDD = rootView.findViewById(R.id.tvPaymentPlanDD);

            if(moduleResponse.getPaymentPlan() != null){
                List<PaymentPlan> paymentPlanList = moduleResponse.getPaymentPlan();
                for(int i = 0; i < paymentPlanList.size(); i++){
                    // Matches the text against plan names, ignoring case; the first match wins.
                    // Returns null when nothing matches.
                    if(tvPaymentPlanDD.getText().toString().equalsIgnoreCase(paymentPlanList.get(i).getPaymentPlan())){
                        return paymentPlanList.get(i);
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return null;
    }


    /**
     * Binds the preferred-day dropdown only when isEnablePreferredDayOfPayment is set. Unlike the
     * payment fields, the saved value is prefilled only after a completed pre-registration.
     */
    private void bindPreferredDayOfMonth(){
        try {
            LinearLayout layoutPreferredDayOfPaymentDD = rootView.findViewById(R.id.layoutPreferredDayOfPaymentDD);

            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);


            // Hidden first so the layout stays hidden whenever the flag is false.
            layoutPreferredDayOfPaymentDD.setVisibility(View.GONE);
            if(isEnablePreferredDayOfPayment) {
                layoutPreferredDayOfPaymentDD.setVisibility(View.VISIBLE);

                if (moduleResponse.getPreferredDayofMonth() != null) {
                    List<PreferredDayofMonth> preferredDayofMonthList = moduleResponse.getPreferredDayofMonth();
                    ArrayList<GeneralListItemModel> spinnerArrayList = new ArrayList<>();
                    for (int i = 0; i < preferredDayofMonthList.size(); i++) {
                        spinnerArrayList.add(new GeneralListItemModel(i, preferredDayofMonthList.get(i).getCommonData()));
                    }
                    setDropdownOnClickListener("Preferred Day of Payment ", tvPreferredDayOfPaymentDD, spinnerArrayList, true, false);
                }

                //Auto populate from pre-registration
                if (activity.isCompletedPreRegistration()) {
                    //Binds the saved data into the fields
                    if (moduleResponse.getReturningData() != null && moduleResponse.getPreferredDayofMonth() != null) {

                        //Get id for preferred day of payment
                        String preferredDayofPaymentId = ((ReturningDatum) moduleResponse.getReturningData().get(0)).getPreferredDayofPayment() + "";
                        if (preferredDayofPaymentId.length() > 0) {
                            for (PreferredDayofMonth preferredDayofMonth : moduleResponse.getPreferredDayofMonth()) {
                                if (preferredDayofMonth.getCommonDataId().equalsIgnoreCase(preferredDayofPaymentId)) {
                                    tvPreferredDayOfPaymentDD.setText(preferredDayofMonth.getCommonData());

                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PreferredDayofMonth getSelectedPreferredDayOfMonth() {
        try{
            MaterialTextView tvPreferredDayOfPaymentDD = rootView.findViewById(R.id.tvPreferredDayOfPaymentDD);

            if(moduleResponse.getPreferredDayofMonth() != null){
                List<PreferredDayofMonth> preferredDayofMonthList = moduleResponse.getPreferredDayofMonth();
                for(int i = 0; i < preferredDayofMonthList.size(); i++){
                    // Matches the text against getCommonData() names, ignoring case; the first
                    // match wins. Returns null when nothing matches.
                    if(tvPreferredDayOfPaymentDD.getText().toString().equalsIgnoreCase(preferredDayofMonthList.get(i).getCommonData())){
                        return preferredDayofMonthList.get(i);
                    }
                }
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Bind guardian details
     */
    private void bindGuardianOrParentDetails() {
        // Wires the guardian fields. The id-type and relationship dropdowns bind before any rows
        // are added, and the add icons append one row per tap.
        EditText etSurname = rootView.findViewById(R.id.etSurname);
        EditText etFirstName = rootView.findViewById(R.id.etFirstName);
        MaterialTextView tvIdNumberTypeDD = rootView.findViewById(R.id.tvIdNumberTypeDD);
        EditText etIdNumber = rootView.findViewById(R.id.etIdNumber);

        MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);

        LinearLayout linearContactNumber = rootView.findViewById(R.id.linearContactNumber);
        LinearLayout linearContactEmail = rootView.findViewById(R.id.linearContactEmail);
        LinearLayout linearGuardianOrParentAddress = rootView.findViewById(R.id.linearParentAddress);

        ImageView imageViewAddContactRow = rootView.findViewById(R.id.imageViewAddContactRow);
        ImageView imageViewAddEmailRow = rootView.findViewById(R.id.imageViewAddEmailRow);
        ImageView imageViewAddAddressRow = rootView.findViewById(R.id.imageViewAddAddressRow);

        Utils.editTextOnTouchFocusable(context, etSurname);
        Utils.etTextChangeListenerNew(etSurname);

        Utils.editTextOnTouchFocusable(context, etFirstName);
        Utils.etTextChangeListenerNew(etFirstName);

        Utils.editTextOnTouchFocusable(context, etIdNumber);
        Utils.etTextChangeListenerNew(etIdNumber);

        //Bind id number type
        bindIdNumberType(tvIdNumberTypeDD);

        bindRelationshipWithStudent(tvRelationshipWithStudentDD);

        imageViewAddContactRow.setOnClickListener(v -> {
            addContactNumberView(linearContactNumber, true, null);
        });

        imageViewAddEmailRow.setOnClickListener(v -> {
            addContactEmailView(linearContactEmail, true, null);
        });

        imageViewAddAddressRow.setOnClickListener(v -> {
            addContactAddressView(linearGuardianOrParentAddress, true, null);
        });

        // A fresh registration gets one empty row of each kind. After a completed
        // pre-registration, rows come only from saved lists, so an empty or null list leaves that
        // section with no rows.
        if (!activity.isCompletedPreRegistration()) {
            addContactNumberView(linearContactNumber, false, null);
            addContactEmailView(linearContactEmail, false, null);
            addContactAddressView(linearGuardianOrParentAddress, true, null);
        }

        //Binds the saved data into the fields
        if (activity.isCompletedPreRegistration()) {
            if (moduleResponse.getReturningData() != null) {
                // Guarded by a size check, unlike the get(0) calls in the other bind methods.
                if (moduleResponse.getReturningData().size() > 0) {
                    ReturningDatum returningDatum = (ReturningDatum) moduleResponse.getReturningData().get(0);

                    String prcFirstName = returningDatum.getPrcFirstName();
                    String prcSurname = returningDatum.getPrcSurname();
                    String prcIdNumber = returningDatum.getPrcIdNumber();

                    // A saved value overwrites the input only when isaNull reports false for it.
                    // Otherwise the field keeps whatever it already holds.
                    if (!isaNull(prcFirstName)) {
                        etFirstName.setText(prcFirstName);
                    }

                    if (!isaNull(prcSurname)) {
                        etSurname.setText(prcSurname);
                    }

                    if (!isaNull(prcIdNumber)) {
                        etIdNumber.setText(prcIdNumber);
                    }
                }
            }

            if (moduleResponse.getpRCCellList() != null) {
                if (moduleResponse.getpRCCellList().size() > 0) {
                    // One row per saved cell entry, in list order.
                    for (PRCCell prcCell : moduleResponse.getpRCCellList()) {
                        addContactNumberView(linearContactNumber, false, prcCell);
                    }
                }
            }

            if (moduleResponse.getpRCEmailList() != null) {
                if (moduleResponse.getpRCEmailList().size() > 0) {
                    for (PRCEmail prcEmail : moduleResponse.getpRCEmailList()) {
                        addContactEmailView(linearContactEmail, false, prcEmail);
                    }
                }
            }

            if (moduleResponse.getpRCAddressList() != null) {
                if (moduleResponse.getpRCAddressList().size() > 0) {
                    for (PRCAddress prcAddress : moduleResponse.getpRCAddressList()) {
                        addContactAddressView(linearGuardianOrParentAddress, true, prcAddress);
                    }
                }
            }
        }
    }

    /**
     * Bind Relationship With Student Dropdown
     * @param tvRelationshipWithStudentDD dropdown view to bind
     */
    private void bindRelationshipWithStudent(MaterialTextView tvRelationshipWithStudentDD) {
        try {
            // The dropdown is wired only when the relationship list is non-null. The saved value
            // is prefilled only after a completed pre-registration.
            if (moduleResponse.getRelationshipddl() != null) {
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                ArrayList<GeneralListItemModel> spinnerArrayList = new ArrayList<>();
                for (int i = 0; i < relationshipddlList.size(); i++) {
                    spinnerArrayList.add(new GeneralListItemModel(i, relationshipddlList.get(i).getRelationShipName()));
                }
                setDropdownOnClickListener("Relationship With Student", tvRelationshipWithStudentDD, spinnerArrayList, true, false);
            }

            //Auto populate from pre-registration
            if (activity.isCompletedPreRegistration()) {
                //Binds the saved data into the fields
                if (moduleResponse.getReturningData() != null && moduleResponse.getRelationshipddl() != null) {

                    //Get id for relationship with student
                    String prcRelationshipId = ((ReturningDatum) moduleResponse.getReturningData().get(0)).getPRCRelationshipId() + "";
                    // A "null" id from concatenation passes this check and matches no
                    // relationship.
                    if (prcRelationshipId.length() > 0) {
                        for (Relationshipddl relationshipddl : moduleResponse.getRelationshipddl()) {
                            if (relationshipddl.getRelationShipId().equalsIgnoreCase(prcRelationshipId)) {
                                tvRelationshipWithStudentDD.setText(relationshipddl.getRelationShipName());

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

    /**
     * Gets the selected relationship with student
     * @return Relationshipddl
     */
    private Relationshipddl getValRelationshipWithStudent() {
        try {
            MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);

            if (moduleResponse.getRelationshipddl() != null) {
                String strVal = tvRelationshipWithStudentDD.getText().toString();
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                for (int i = 0; i < relationshipddlList.size(); i++) {
                    // Matches the text against relationship names, ignoring case; the first match
                    // wins. Returns null when nothing matches or on any exception.
                    if (strVal.equalsIgnoreCase(relationshipddlList.get(i).getRelationShipName())) {
                        return relationshipddlList.get(i);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Bind Id Number Type dropdown
     * @param tvIdNumberTypeDD dropdown view to bind
     */
    private void bindIdNumberType(MaterialTextView tvIdNumberTypeDD) {
        try {
            // The dropdown is wired only when the id-type list is non-null. The saved type is
            // prefilled only after a completed pre-registration.
            if (moduleResponse.getIdtype() != null) {
                List<Idtype> idTypeList = moduleResponse.getIdtype();
                ArrayList<GeneralListItemModel> spinnerArrayList = new ArrayList<>();
                for (int i = 0; i < idTypeList.size(); i++) {
                    spinnerArrayList.add(new GeneralListItemModel(i, idTypeList.get(i).getIdNumberTypeName()));
                }
                setDropdownOnClickListener("Id Number Type", tvIdNumberTypeDD, spinnerArrayList, true, false);
            }

            //Auto populate from pre-registration
            if (activity.isCompletedPreRegistration()) {
                //Binds the saved data into the fields
                if (moduleResponse.getReturningData() != null && moduleResponse.getIdtype() != null) {

                    //Get id for id number type
                    String prcIdNumberTypeId = ((ReturningDatum) moduleResponse.getReturningData().get(0)).getPrcIdNumberTypeId() + "";
                    // A "null" id from concatenation passes this check and matches no id type.
                    if (prcIdNumberTypeId.length() > 0) {
                        for (Idtype idType : moduleResponse.getIdtype()) {
                            if (idType.getIdNumberTypeId().equalsIgnoreCase(prcIdNumberTypeId)) {
                                tvIdNumberTypeDD.setText(idType.getIdNumberTypeName());

                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
