package com.pelratec.mancosa.ui.registrations;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.BursaryCompany;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.CitizenShip;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.FeePayment;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Idtype;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewStudentIntake;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewYear;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PaymentPlan;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PreferredDayofMonth;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegAddressType;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegCampu;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegExaminationCenter;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegLearningMode;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegMethodofTeaching;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegPaymentMethod;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegProgram;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegWorkshopCenter;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Relationshipddl;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RetRegModuleGetResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.HeaderDetails;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RegAddresses;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RegEmails;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RegPhones;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RegistrationRequestsExemptions;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RetRegModulePostResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RetRegModules;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;
import java.util.List;

public class ReturningRegistrationFragment extends Fragment {

    private View rootView;
    private MainRegistrationActivity activity;
    private RetRegModuleGetResponse moduleResponse;
    private boolean isEnableFeePaymentGuardianLayout;
    private boolean isEnablePreferredDayOfPayment;

    /**
     * Shows the proforma area only after pre-registration is complete. Without an uploaded
     * proforma it shows the request-date notice; with one, tapping the area opens the file.
     */
    protected void setUpdateProformaView(){
        if (activity != null && activity.isCompletedPreRegistration()) {
            final SpecialRequestMediaModel serverModel = activity.getMedia(MainRegistrationActivity.PROFORMA);
            // The ternary keeps a missing proforma record from being dereferenced; no record and a
            // record without a server path both take the message branch.
            if(Utils.isaNull( serverModel != null ? serverModel.getServerMediaPath() : null)) {
                try {
                    LinearLayout layoutProforma = rootView.findViewById(R.id.layoutProforma);
                    MaterialTextView tvProforma = rootView.findViewById(R.id.tvProforma);
                    layoutProforma.setVisibility(View.VISIBLE);
                    // Reading index 0 assumes at least one returning-data entry; an empty or null
                    // list throws here and the catch below leaves the layout visible with its
                    // previous text.
                    tvProforma.setText("Dear Student, your online application received on "+DateUtils.getLabelDate(moduleResponse
                            .getReturningData().get(0).getDateOfRequest(),true,"dd-MMM-yyyy",true));
                }catch (Exception e){e.printStackTrace();}
            }else {
                LinearLayout layoutProforma = rootView.findViewById(R.id.layoutProforma);
                layoutProforma.setVisibility(View.VISIBLE);
                layoutProforma.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            String localPath = serverModel.getLocalMediaPath();
                            String serverPath =serverModel.getServerMediaPath();
                            // A local copy is opened in preference to downloading; if both paths
                            // are blank the tap does nothing.
                            if(!Utils.isaNull(localPath))
                                activity.viewMedia(localPath,serverModel.getDocumentType());
                            else if(!Utils.isaNull(serverPath))
                                activity.downloadMedia(serverPath,serverModel.getDocumentType(),serverModel.getDocumentTypeId());
                        }catch (Exception e){e.printStackTrace();}
                    }
                });

            }

        }
    }

    /**
     * Builds the full returning-registration payload from the form and hands the JSON to the
     * activity. Nothing is sent unless the spinner selections validate.
     */
    public void saveRegistrationData(){

        if(isValidSpinnerData()) {
            EditText etDateOfRequest = rootView.findViewById(R.id.etDateOfRequest);
            EditText etSurname = rootView.findViewById(R.id.etSurname);
            EditText etFirstName = rootView.findViewById(R.id.etFirstName);
            MaterialTextView tvIdNumberTypDD = rootView.findViewById(R.id.tvIdNumberTypeDD);
            EditText etIdNumber = rootView.findViewById(R.id.etIdNumber);
            SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
            SwitchCompat switchRPLRegistration = rootView.findViewById(R.id.switchRPLRegistration);
            SwitchCompat switchNDPApplication = rootView.findViewById(R.id.switchNDPApplication);
            EditText etDebitOrderBankName = rootView.findViewById(R.id.etDebitOrderBankName);
            EditText etDebitOrderBranchCode = rootView.findViewById(R.id.etDebitOrderBranchCode);
            EditText etDebitOrderBranchName = rootView.findViewById(R.id.etDebitOrderBranchName);
            EditText etDebitOrderAccountNumber = rootView.findViewById(R.id.etDebitOrderAccountNumber);
            EditText etDateOfDebitOrder = rootView.findViewById(R.id.etDateOfDebitOrder);
            LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);

            LinearLayout linearModules = rootView.findViewById(R.id.linearModules);
            LinearLayout linearCarryingModules = rootView.findViewById(R.id.linearCarryingModules);

            // Index 0 is read whenever the list is non-null, so that list is expected to hold at
            // least one entry. A missing, empty or literal "null" id is sent as "0".
            String registrationRequestId = (moduleResponse.getReturningData() != null && (moduleResponse.getReturningData().get(0).getRegistrationRequestId() != null
                    && !moduleResponse.getReturningData().get(0).getRegistrationRequestId().equalsIgnoreCase("null") && !moduleResponse.getReturningData().get(0).getRegistrationRequestId().equals("")))
                    ? "" + moduleResponse.getReturningData().get(0).getRegistrationRequestId() : "0";
            // Switch states are sent as "Y" or "N".
            String isBursaryApplication = (switchBursaryRegistration.isChecked()) ? "Y" : "N";
            String isRPLApplication = (switchRPLRegistration.isChecked()) ? "Y" : "N";
            String isNDPApplication = (switchNDPApplication.isChecked()) ? "Y" : "N";
            List<RegistrationRequestsExemptions> registrationRequestsExemptions = new ArrayList<>();
            List<RetRegModules> retRegModulesList = new ArrayList<>();
            List<RegPhones> regPhonesList = new ArrayList<>();
            List<RegEmails> regEmailsList = new ArrayList<>();
            List<RegAddresses> regAddressesList = new ArrayList<>();



            String dateOfRequest = etDateOfRequest.getText().toString().trim();

            RegLearningMode learningMode = getSelectedLearningMode();
            String learningModeId = (learningMode != null) ? learningMode.getLearningModeId() : "";

            RegMethodofTeaching methodofTeaching = getSelectedMethodOfTeaching();
            String methodOfTeachingId = (methodofTeaching != null) ? methodofTeaching.getMethodOfTeachingId() : "";
            String registeredToTuition = getSelectedRegistrationToTuition();
            NewYear newYear = getSelectedYearOfProgram();
            String newYearOfProgram = (newYear != null) ? newYear.getYear() : "";
            NewStudentIntake studentIntake = getSelectedNewStudentIntakeDetails();
            String newIntakeId = (studentIntake != null) ? studentIntake.getIntakeId() : "";

            RegProgram regProgram = getSelectedProgram();
            String newIntakeProgramId = (regProgram != null) ? regProgram.getIntakeProgramId() : "";

            // Carried modules are added before newly chosen modules, so they come first in the
            // posted list. Both groups use the same learning mode and teaching method.
            List<RetRegModules> segregateModules = getSelectedNewModules(linearCarryingModules, learningModeId, methodOfTeachingId);
            if (segregateModules != null && segregateModules.size() > 0) {
                retRegModulesList.addAll(segregateModules);
            }
            List<RetRegModules> modulesList = getSelectedNewModules(linearModules, learningModeId, methodOfTeachingId);
            if (modulesList != null && modulesList.size() > 0) {
                retRegModulesList.addAll(modulesList);
            }
            List<RegistrationRequestsExemptions> requestsExemptionsList = getExemptionsDetails();
            if (requestsExemptionsList != null && requestsExemptionsList.size() > 0) {
                registrationRequestsExemptions.addAll(requestsExemptionsList);
            }

            //CitizenShip
            CitizenShip citizenShip = getCitizenshipData();
            String citizenshipId = (citizenShip != null) ? citizenShip.getCommonDataId() : "";


            RegCampu regCampu = getSelectedCampus();
            String campusId = (regCampu != null) ? regCampu.getCampusId() : "";
            RegExaminationCenter regExaminationCenter = getSelectedExamCenter();
            String examCentreId = (regExaminationCenter != null) ? regExaminationCenter.getVenueID() : "";
            RegWorkshopCenter regWorkshopCenter = getSelectedWorkShop();
            String newWorkshopId = (regWorkshopCenter != null) ? regWorkshopCenter.getVenueID() : "";

            //PrcDetails
            FeePayment feePayment = getSelectedPaymentOfFee();

            String feePaymentCode = "";
            String feePaymentName = "";
            String bursaryInstitutionId = "";
            String bursaryPercentage = "";
            String payResponsibilityOfCourseFeesId = "";
            String prcIdNumberTypeId = "";
            String prcSurname = "";
            String prcFirstName = "";
            String prcIdNumber = "";
            String pRCRelationshipId = "";
            // With no fee payment selected, every responsible-person and bursary field stays empty
            // and the phone, email and address lists are sent empty.
            if (feePayment != null) {
                feePaymentCode = feePayment.getFeePaymentCode();
                feePaymentName = feePayment.getFeePaymentName();
                String feePayment_nameTocheckIncludes = feePaymentName.toLowerCase();
                payResponsibilityOfCourseFeesId = feePayment.getFeePaymentId();

                // Responsible-person details are read only when the guardian layout flag is set
                // and the payment is a guardian type. Matching is by code, or by a
                // case-insensitive substring of the name, so "Parent/Guardian" or "Surety" both
                // qualify.
                if (isEnableFeePaymentGuardianLayout && (feePaymentCode.equalsIgnoreCase("GuardPar") || feePayment_nameTocheckIncludes.contains("guardian") || feePayment_nameTocheckIncludes.contains("parent")
                        || feePayment_nameTocheckIncludes.contains("surety"))){

                    // Unlike the request date, these values are sent untrimmed.
                    prcSurname = etSurname.getText().toString();
                    prcFirstName = etFirstName.getText().toString();
                    prcIdNumber = etIdNumber.getText().toString();
                    Idtype idtype = getPrcIdNumberType(tvIdNumberTypDD);
                    prcIdNumberTypeId = (idtype != null) ? idtype.getIdNumberTypeId() : "";

                    Relationshipddl relationshipddl = getValRelationshipWithStudent();
                    pRCRelationshipId = (relationshipddl != null) ? relationshipddl.getRelationShipId() : "";
                    //--Getting PRC Details
                    List<RegPhones> phonesLayoutList = getPrPhoneDetails();
                    if (phonesLayoutList != null && phonesLayoutList.size() > 0) {
                        regPhonesList.addAll(phonesLayoutList);
                    }

                    List<RegEmails> emailsLayoutList = getPrEmailDetails();
                    if (emailsLayoutList != null && emailsLayoutList.size() > 0) {
                        regEmailsList.addAll(emailsLayoutList);
                    }

                    List<RegAddresses> pcrAddressList = gerPrAddressDetails();
                    if (pcrAddressList != null && pcrAddressList.size() > 0) {
                        regAddressesList.addAll(pcrAddressList);
                    }
                }
                // These placeholders are added only when a fee payment is selected. Each of the
                // four lists then goes out with at least one all-empty row, and a real row makes
                // the placeholder unnecessary.
                if(regPhonesList.size()<1) regPhonesList.add(getEmptyPrPhoneDetails());
                if(regEmailsList.size()<1) regEmailsList.add(getEmptyPrEmailDetails());
                if(regAddressesList.size()<1) regAddressesList.add(getEmptyPrcAddressDetails());
                if(registrationRequestsExemptions.size()<1) registrationRequestsExemptions.add(getEmptyRegistrationRequestExemptions());


                // This test is independent of the guardian test, so one payment type can fill both
                // sets of fields. The percentage is read only when a bursary company is selected.
                if (feePaymentCode.equalsIgnoreCase("CompanyBursary") || feePayment_nameTocheckIncludes.contains("bursary")) {
                    BursaryCompany bursaryCompany = getSelectedBursaryCompanyDetails();
                    if (bursaryCompany != null) {
                        bursaryInstitutionId = bursaryCompany.getBursaryInstitutionId();
                        bursaryPercentage = getSelectedBursaryPercentage();
                    }
                }
            }

            RegPaymentMethod regPaymentMethod = getSelectedPaymentMethod();

            String paymentMethodID = "";
            String bankName = "";
            String branchCode = "";
            String branchName = "";
            String bankAccountNumber = "";
            String debitOrderDate = "";
            if (regPaymentMethod != null) {
                paymentMethodID = regPaymentMethod.getPaymentMethodID();
                String paymentMethodCode = regPaymentMethod.getPaymentMethodCode();
                // Bank details are taken only for a debit-order method whose details panel is
                // visible, so text left in a hidden panel is never sent.
                if ((paymentMethodCode.equalsIgnoreCase("DO") || regPaymentMethod.getPaymentMethod().toLowerCase().contains("debit order"))
                        && (linearDebitOrderDetails.getVisibility() == View.VISIBLE)) {

                    bankName = "" + etDebitOrderBankName.getText();
                    branchCode = "" + etDebitOrderBranchCode.getText();
                    branchName = "" + etDebitOrderBranchName.getText();
                    bankAccountNumber = "" + etDebitOrderAccountNumber.getText();
                    debitOrderDate = "" + etDateOfDebitOrder.getText();
                }
            }
            PaymentPlan paymentPlanData = getSelectedPaymentPlanData();
            String paymentPlanId = (paymentPlanData != null) ? paymentPlanData.getPaymentPlanId() : "";
            String preferredDayofPayentId = "";
            // The preferred day is sent only while that option is enabled; otherwise it is blank
            // even if something was chosen earlier.
            if (isEnablePreferredDayOfPayment) {
                PreferredDayofMonth preferredDayOfMonth = getSelectedPreferredDayOfMonth();
                preferredDayofPayentId = (preferredDayOfMonth != null) ? preferredDayOfMonth.getCommonDataId() : "";
            }

            HeaderDetails headerDetails = new HeaderDetails();
            // The mode tells the receiver this is a returning-student save.
            headerDetails.setMode("ReturningSave");
            headerDetails.setRegistrationRequestId(registrationRequestId);
            headerDetails.setDateOfRequest(dateOfRequest);
            headerDetails.setLearningModeId(learningModeId);
            headerDetails.setMethodOfTeachingId(methodOfTeachingId);
            headerDetails.setRegisteredToTuition(registeredToTuition);
            headerDetails.setNewYearOfProgram(newYearOfProgram);
            headerDetails.setNewIntakeId(newIntakeId);
            headerDetails.setNewIntakeProgramId(newIntakeProgramId);
            // Always sent blank, as are the late-registration flag and the discount flag fixed at
            // "N" below.
            headerDetails.setNewProgramStructureIntakeId("");
            headerDetails.setCitezenship(citizenshipId);
            headerDetails.setNewCampusId(campusId);
            headerDetails.setNewExamCentreId(examCentreId);
            headerDetails.setNewWorkshopId(newWorkshopId);
            headerDetails.setPayResponsibilityOfCourseFeesId(payResponsibilityOfCourseFeesId);
            headerDetails.setNewPaymentMethodId(paymentMethodID);
            headerDetails.setNewPaymentPlanId(paymentPlanId);
            headerDetails.setPreferredDayofPayentId(preferredDayofPayentId);
            headerDetails.setDebitOrderDate(debitOrderDate);
            headerDetails.setIsDiscountRaised("N");
            headerDetails.setIsNDPApplication(isNDPApplication);
            headerDetails.setIsBursaryApplication(isBursaryApplication);
            headerDetails.setIsRPLApplication(isRPLApplication);
            headerDetails.setBankName(bankName);
            headerDetails.setBranchName(branchName);
            headerDetails.setBranchCode(branchCode);
            headerDetails.setBankAccountNumber(bankAccountNumber);
            headerDetails.setPrcSurname(prcSurname);
            headerDetails.setPrcFirstName(prcFirstName);
            headerDetails.setPrcIdNumberTypeId(prcIdNumberTypeId);
            headerDetails.setPrcIdNumber(prcIdNumber);
            headerDetails.setBursaryPercentage(bursaryPercentage);
            headerDetails.setpRCRelationshipId(pRCRelationshipId);
            // The bursary institution id is sent in the contact-person field; it stays empty
            // unless a bursary company was picked.
            headerDetails.setContactPersonfromBursaryDeptId(bursaryInstitutionId);
            headerDetails.setIsLateRegistered("");

            RetRegModulePostResponse postData = new RetRegModulePostResponse();
            // This list names the sections in the order they are set below; keep it in step when a
            // section is added or removed.
            postData.setDatanames("HeaderDetails,RetRegModulesList,RegPhonesList,RegEmailsList,RegAddressesList,RegistrationRequestsExemptionsList");
            postData.setHeaderDetails(headerDetails);
            postData.setRetRegModulesList(retRegModulesList);
            postData.setRegPhonesList(regPhonesList);
            postData.setRegEmailsList(regEmailsList);
            postData.setRegAddressesList(regAddressesList);
            postData.setRegistrationRequestsExemptionsList(registrationRequestsExemptions);
            String jsonPostData = JsonObjectBuilder.getReturningRegData(postData);
            // Sending is left to the activity; this fragment does not wait for or handle the
            // reply.
            activity.sendRegistrationData(jsonPostData);
        }


    }




    /**
     * All-empty exemption row used when the student has no exemptions.
     */
    public RegistrationRequestsExemptions getEmptyRegistrationRequestExemptions() {
        RegistrationRequestsExemptions regAddress = new RegistrationRequestsExemptions();
        regAddress.setIntakeId("");
        regAddress.setProgramId("");
        regAddress.setProgramModuleId("");
        regAddress.setProgramModuleYear("");
        regAddress.setProgramModuleSemester("");
        regAddress.setClearedFromInstitution("");
        regAddress.setClearedProgram("");
        regAddress.setClearedModule("");
        regAddress.setClearedModuleNQFLevel("");
        regAddress.setMarksObtainedInModule("");
        regAddress.setIsCourseCompleted("");
        regAddress.setYearModuleCleared("");
        regAddress.setUploadDocumentOriginalName("");
        regAddress.setUploadDocumentCurrentName("");
        regAddress.setFilePath("");
        regAddress.setTrascriptCertificateOriginalName("");
        regAddress.setTrascriptCertificateCurrentName("");
        regAddress.setTrascriptCertificateFilePath("");
        return regAddress;
    }

    /**
     * All-empty address row sent when no responsible-person address is collected.
     */
    public RegAddresses getEmptyPrcAddressDetails() {
        RegAddresses regAddress = new RegAddresses();
        regAddress.setType("");
        regAddress.setAddressTypeId("");
        regAddress.setHouseOrBuildingOrFlatNumber("");
        regAddress.setBuildingName("");
        regAddress.setSuburbanOrArea("");
        regAddress.setCountryId("");
        regAddress.setProvinceId("");
        regAddress.setCityId("");
        regAddress.setPostalCode("");
        regAddress.setIsPreferredContactAddress("");
        regAddress.setStreetName("");
        return regAddress;
    }
    /**
     * All-empty email row sent when no responsible-person email is collected.
     */
    public RegEmails getEmptyPrEmailDetails() {
        RegEmails regPrEmail = new RegEmails();
        regPrEmail.setType("");
        regPrEmail.setEmailTypeId("");
        regPrEmail.setEmail("");
        regPrEmail.setIsPreferredEmail("");
        return regPrEmail;
    }

    /**
     * All-empty phone row sent when no responsible-person phone is collected.
     */
    public RegPhones getEmptyPrPhoneDetails() {
        RegPhones regPrPhone = new RegPhones();
        regPrPhone.setType("");
        regPrPhone.setPhoneTypeId("");
        regPrPhone.setStdCode("");
        regPrPhone.setCountryId("");
        regPrPhone.setPhoneNumber("");
        regPrPhone.setIsPreferredPhone("");
        return regPrPhone;
    }

    /**
     * Collects the responsible person's addresses from the address container, one row per child
     * view tagged as a contact address. Other children are skipped, and the result may be empty.
     */
    public List<RegAddresses> gerPrAddressDetails() {
        List<RegAddresses> regAddresses = new ArrayList<>();
        final LinearLayout linearParentAddress = rootView.findViewById(R.id.linearParentAddress);
        for (int i = 0; i < linearParentAddress.getChildCount(); i++) {
            View itemLayout = linearParentAddress.getChildAt(i);
            // A child with no tag becomes the text "null" and is skipped.
            String tag = "" + itemLayout.getTag(R.id.viewType);
            if (tag.equalsIgnoreCase("CONTACT_ADDRESS_VIEW")) {
                MaterialTextView tvAddressTypeTypeDD = itemLayout.findViewById(R.id.tvAddressTypeTypeDD);
                EditText houseBuildingNumber =itemLayout.findViewById(R.id.etHouseNumber);
                EditText buildingName =itemLayout.findViewById(R.id.etBuldingName);
                EditText streetName =itemLayout.findViewById(R.id.etStreetName);
                EditText suburbArea =itemLayout.findViewById(R.id.etSuburbArea);
                MaterialTextView tvCountry = itemLayout.findViewById(R.id.tvCountry);
                MaterialTextView tvProvince = itemLayout.findViewById(R.id.tvProvince);
                MaterialTextView tvCity = itemLayout.findViewById(R.id.tvCity);
                EditText etPostalCode =itemLayout.findViewById(R.id.etPostalCode);

                String houseNumber = houseBuildingNumber.getText().toString();
                String buildingNames = buildingName.getText().toString();
                String streetNames = streetName.getText().toString();
                String suburbAreas = suburbArea.getText().toString();
                // String concatenation turns a null id into the text "null", not an empty string.
                String countryId = ""+getCountryId(tvCountry);
                String provinceId = ""+getProvinceId(tvProvince);
                String cityId = ""+getCityId(tvCity);
                String postalCode = etPostalCode.getText().toString();
                RegAddressType regAddressType = getSelectedAddressType(tvAddressTypeTypeDD);
                String addressTypeId = (regAddressType != null) ? regAddressType.getCommonDataId() : "";
                RegAddresses address = new RegAddresses();
                // Every row collected here is marked "PRC", and the preferred-address flag is
                // always left blank.
                address.setType("PRC");
                address.setAddressTypeId(addressTypeId);
                address.setHouseOrBuildingOrFlatNumber(houseNumber);
                address.setBuildingName(buildingNames);
                address.setSuburbanOrArea(suburbAreas);
                address.setCountryId(countryId);
                address.setProvinceId(provinceId);
                address.setCityId(cityId);
                address.setPostalCode(postalCode);
                address.setIsPreferredContactAddress("");
                address.setStreetName(streetNames);
                regAddresses.add(address);
            }
        }
        return regAddresses;
    }


}
