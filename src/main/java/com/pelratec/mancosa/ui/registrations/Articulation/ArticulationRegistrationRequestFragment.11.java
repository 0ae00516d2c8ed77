package com.pelratec.mancosa.ui.registrations.Articulation;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AssessmentIntake;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Bloodgroup;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Bursarycompany;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Citizenship;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Disabilityrating;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Disabilitystatus;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Feepayment;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Gender;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Idtype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Instituteregion;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Occupation;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Preferreddayofmonth;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regexaminationcenter;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Reghighestqualification;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regipaymentmethod;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Reglearningmode;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regmethodofteaching;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regnationality;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regpaymentplansr;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regrace;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regstudenttype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regworkshopcenter;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Relationshipddl;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Title;
import com.pelratec.mancosa.models.Atriculation.get.Country.Regcountry;
import com.pelratec.mancosa.models.Atriculation.get.IntakeChange.ArticulationProgram;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.Campus;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.YearOfProgram;
import com.pelratec.mancosa.models.Atriculation.post.HeaderDetails;
import com.pelratec.mancosa.models.Atriculation.post.MainEntity;
import com.pelratec.mancosa.models.Atriculation.post.RegAddresses;
import com.pelratec.mancosa.models.Atriculation.post.RegEmails;
import com.pelratec.mancosa.models.Atriculation.post.RegPhones;
import com.pelratec.mancosa.models.Atriculation.post.RegistrationRequestsExemptions;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment behind the articulation registration request form. It reads the form's fields and
 * selections and hands the assembled request to the host activity as one JSON string.
 */
public class ArticulationRegistrationRequestFragment extends Fragment {

    private View rootView;
    private Context context;
    private MainRegistrationActivity activity;
    private AtriculationModuleGetResponse moduleResponse;
    private EditText etRIInitial, etRICallingName, etRIIDPassportNumber, etRISurname, etRIFirstName, etRIReason;

    /**
     * Checks every guardian contact row for a country, a contact type and a number. Only the first
     * problem becomes the toast, but every invalid view is collected so the scroll goes to the
     * earliest one. If the caller passes isAllValid as false, the caller's message is kept and no
     * row message replaces it.
     */
    private boolean validateGuardianContacts(boolean isAllValid, ArrayList<View> focusViews, String message) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearContactNumber = rootView.findViewById(R.id.linearContactNumber);
            // Each child of linearContactNumber is one contact row built from the same layout. The
            // lookups below are scoped to that row, not to rootView.
            for (int i = 0; i < linearContactNumber.getChildCount(); i++) {
                View linearView = linearContactNumber.getChildAt(i);
                MaterialTextView applicationsDropDown = linearView.findViewById(R.id.tvCountryDD);
                MaterialTextView contactTypeDD = linearView.findViewById(R.id.tvContactTypeDD);
                EditText contact = linearView.findViewById(R.id.etContact);

                // The message is set only while isAllValid is still true, so later failures in
                // this or later rows never overwrite it.
                if (!isValidSpinnerData(applicationsDropDown)) {
                    if (isAllValid) message = "Please Select Country";
                    isAllValid = false;
                    focusViews.add(applicationsDropDown);
                }
                if (!isValidSpinnerData(contactTypeDD)) {
                    if (isAllValid) message = "Please Select Contact Type";
                    isAllValid = false;
                    focusViews.add(contactTypeDD);
                }
                if (!isValidEditTextData(contact)) {
                    if (isAllValid) message = "Please enter Contact";
                    isAllValid = false;
                    focusViews.add(contact);
                }
            }
            // The toast and the scroll happen only on failure. A valid form returns true with no
            // feedback.
            if (!isAllValid) {
                MainApplication.showShortToast(context, message);

                // focusViews follows the order rows and fields were checked. Index 0 is the first
                // invalid field from the top, or a view the caller added earlier.
                if (focusViews.size() > 0) {
                    Utils.focusOnView(scrollView, focusViews.get(0));
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAllValid;
    }

    /**
     * Maps a fee payment name to one of "GuardPar", "Bursary" or "Self", or returns "" when no
     * entry matches or the lookup throws.
     */
    private String getSelectedPaymentOfFeeType(String feeType) {
        String paymentOfFee = "";
        try {
            // A match is on the display name, ignoring case. If several entries share the name,
            // the last one decides the result.
            for (Feepayment feepaymentObj : moduleResponse.getFeepayment()) {
                if (feepaymentObj.getName().equalsIgnoreCase(feeType)) {

                    // Maps the matching fee payment to "GuardPar", "Bursary" or "Self"
                    if (feepaymentObj.getCode().equalsIgnoreCase("GuardPar") || feeType.toLowerCase().contains("guardian") || feeType.toLowerCase().contains("parent") || feeType.toLowerCase().contains("surety")) {
                        paymentOfFee = "GuardPar";
                    }
                    if (feepaymentObj.getCode().equalsIgnoreCase("Bursary") || feeType.toLowerCase().contains("bursary")) {
                        paymentOfFee = "Bursary";
                    }
                    // The three checks are not exclusive, and later ones win. For example, a name
                    // like "Self funded bursary" matches both the bursary and self tests, and
                    // returns "Self".
                    if (feepaymentObj.getCode().equalsIgnoreCase("Self") || feeType.toLowerCase().contains("self")) {
                        paymentOfFee = "Self";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paymentOfFee;
    }

    /**
     * Builds the HeaderDetails and the four lists, serialises them, and passes the result to the
     * activity. Nothing is sent when isValidSpinnerData() fails or any step throws. An exception
     * is only printed.
     */
    public void saveRegistrationData() {
        try {
            if (isValidSpinnerData()) {
                EditText etDateOfRequest = rootView.findViewById(R.id.etDateOfRequest);
                EditText etSurname = rootView.findViewById(R.id.etSurname);
                EditText etFirstName = rootView.findViewById(R.id.etFirstName);
                MaterialTextView tvIdNumberTypeDD = rootView.findViewById(R.id.tvIdNumberTypeDD);
                EditText etIdNumber = rootView.findViewById(R.id.etIdNumber);
                EditText etJobCommencementDate = rootView.findViewById(R.id.etJobCommencementDate);
                SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
                SwitchCompat switchRPLRegistration = rootView.findViewById(R.id.switchRPLRegistration);
                SwitchCompat switchNDPApplication = rootView.findViewById(R.id.switchNDPApplication);
                EditText etDebitOrderBankName = rootView.findViewById(R.id.etDebitOrderBankName);
                EditText etDebitOrderBranchCode = rootView.findViewById(R.id.etDebitOrderBranchCode);
                EditText etDebitOrderBranchName = rootView.findViewById(R.id.etDebitOrderBranchName);
                EditText etDebitOrderAccountNumber = rootView.findViewById(R.id.etDebitOrderAccountNumber);
                EditText etDateOfDebitOrder = rootView.findViewById(R.id.etDateOfDebitOrder);
                LinearLayout linearDebitOrderDetails = rootView.findViewById(R.id.linearDebitOrderDetails);
                RadioButton rbAvailabilityToStudyGroupsYes = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsYes);
                RadioButton rbAvailabilityToStudyGroupsNo = rootView.findViewById(R.id.rbAvailabilityToStudyGroupsNo);
                RadioButton rbInternetAccessNo = rootView.findViewById(R.id.rbInternetAccessNo);
                RadioButton rbInternetAccessYes = rootView.findViewById(R.id.rbInternetAccessYes);

                // Switches and radio buttons are sent as "Y" or "N". An unchecked pair, neither
                // Yes nor No, is sent as "N".
                String isBursaryApplication = switchBursaryRegistration.isChecked() ? "Y" : "N";
                String isRPLApplication = switchRPLRegistration.isChecked() ? "Y" : "N";
                String isNDPApplication = switchNDPApplication.isChecked() ? "Y" : "N";
                // Uses the first student info entry only. With no response or an empty list, the
                // request goes out with registration id "0".
                String strRegistrationId = moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0 ?
                        String.valueOf(moduleResponse.getStudentInfo().get(0).getRegistrationId()) : "0";

                String strInternetAccess = rbInternetAccessYes.isChecked() ? "Y" : "N";
                String strAvailableToStudyGroups = rbAvailabilityToStudyGroupsYes.isChecked() ? "Y" : "N";
                String strReasonForApplication = etRIReason.getText().toString().trim();

                Instituteregion objRegion = getRegion();
                String strRegionId = objRegion != null ? objRegion.getId() : "";

                String strSurname = etRISurname.getText().toString().trim();
                String strFirstName = etRIFirstName.getText().toString().trim();
                String strCallingName = etRICallingName.getText().toString().trim();
                Gender objGender = getGender();
                String strGender = objGender != null ? objGender.getId() : "";
                Title objTitle = getTitle();
                String strTitleId = objTitle != null ? objTitle.getDataId() : "";
                Idtype objIdType = getIdType();
                String strIDNumberTypeId = objIdType != null ? objIdType.getDataId() : "";
                String strIDNumber = etRIIDPassportNumber.getText().toString();
                // A selector that returns null makes its id field "". The server therefore
                // receives empty strings rather than missing keys for unselected lists.
                String strRuralUrban = getRuralUrban().trim();
                Disabilitystatus objDisabilitystatus = getDisabilityStatus();
                String strDisabilityStatusId = objDisabilitystatus != null ? objDisabilitystatus.getId() : "";
                Disabilityrating objDisabilityrating = getDisabilityRating();
                String strDisabilityRatingId = objDisabilityrating != null ? objDisabilityrating.getId() : "";
                Bloodgroup objBloodgroup = getBloodgroup();
                String strBloodGroupId = objBloodgroup != null ? objBloodgroup.getDataId() : "";
                Regcountry objRegcountry = getCountry();
                String strCountryId = objRegcountry != null ? objRegcountry.getId() : "";
                Regnationality objRegnationality = getNationality();
                String strNationalityId = objRegnationality != null ? objRegnationality.getId() : "";
                Reghighestqualification objHighestQualification = getHighestQualification();
                String strHighestQualificationId = objHighestQualification != null ? objHighestQualification.getDataId() : "";
                Occupation objOccupation = getOccupation();
                String strOccupationId = objOccupation != null ? objOccupation.getDataId() : "";
                String strJobCommencementDate = etJobCommencementDate.getText().toString().trim();
                String strYearsOfWorkExperience = getYearsOfWorkExperience().trim();
                String strManagerialExperience = getYearsOfManagericalExperience().trim();
                String strInitials = etRIInitial.getText().toString().trim();
                Regrace objRace = getRace();
                String strRaceId = objRace != null ? objRace.getId() : "";

                // These four lists end up as the four list sections named in setDatanames below.
                List<RegistrationRequestsExemptions> registrationRequestsExemptionsList = new ArrayList<>();
                List<RegPhones> prcPhonesList = new ArrayList<>();
                List<RegEmails> prcEmailsList = new ArrayList<>();
                List<RegAddresses> prcAddressesList = new ArrayList<>();

                String dateOfRequest = etDateOfRequest.getText().toString().trim();
                Reglearningmode objLearningMode = getSelectedLearningMode();
                String learningModeId = objLearningMode != null ? objLearningMode.getId() : "";
                Regmethodofteaching objMethodOfTeaching = getSelectedMethodOfTeaching();
                String methodOfTeachingId = objMethodOfTeaching != null ? objMethodOfTeaching.getId() : "";
                String registeredToTuition = getSelectedRegistrationToTuition();
                YearOfProgram objYearOfProgram = getYearOfProgram();
                String newYearOfProgram = objYearOfProgram != null ? objYearOfProgram.getYearOfProgram() : "";
                AssessmentIntake objIntake = getAssessmentIntake();
                String newIntakeId = objIntake != null ? objIntake.getIntakeId() : "";
                ArticulationProgram objProgram = getProgram();
                String newProgramId = objProgram != null ? objProgram.getProgramId() : "";

                // Exemptions are copied in only when present. The null and empty checks keep
                // addAll off a null list.
                List<RegistrationRequestsExemptions> listExemptions = getExemptionsDetails();
                if (listExemptions != null && listExemptions.size() > 0) {
                    registrationRequestsExemptionsList.addAll(listExemptions);
                }

                // All guardian and bursary fields start as "". They are filled only when the
                // matching fee payer type is selected.
                String payResponsibilityOfCourseFeesId = "";
                String strPRCFirstName = "", strPRCSurname = "", strRelationshipId = "", strIdNumberTypeId = "", strIdNumber = "", strBursaryPercentage = "";
                String bursaryContactPersonId = "";
                Feepayment objFeepayment = getSelectedPaymentOfFee();
                // Everything from here to the bursary block depends on a fee payment being
                // selected. With none, the fee id stays "" and the lists are not padded.
                if (objFeepayment != null) {
                    String strSelectedPaymentOfFeeType = objFeepayment.getName().toLowerCase();
                    payResponsibilityOfCourseFeesId = objFeepayment.getId();
                    // Uses the same guardian, parent and surety test as
                    // getSelectedPaymentOfFeeType. It matches the code "GuardPar" or words in the
                    // lower-cased name. Keep both in step.
                    if (objFeepayment.getCode().equalsIgnoreCase("GuardPar") || strSelectedPaymentOfFeeType.contains("guardian") || strSelectedPaymentOfFeeType.contains("parent") || strSelectedPaymentOfFeeType.contains("surety")) {
                        strPRCSurname = etSurname.getText().toString();
                        strPRCFirstName = etFirstName.getText().toString();
                        strIdNumber = etIdNumber.getText().toString();
                        Idtype objPrcIdtype = getPrcIdNumberType(tvIdNumberTypeDD);
                        strIdNumberTypeId = objPrcIdtype != null ? objPrcIdtype.getDataId() : "";
                        Relationshipddl objRelation = getValRelationshipWithStudent();
                        strRelationshipId = objRelation != null ? objRelation.getDataId() : "";

                        List<RegPhones> listPrcPhones = getPrPhoneDetails();
                        if (listPrcPhones != null && listPrcPhones.size() > 0) {
                            prcPhonesList.addAll(listPrcPhones);
                        }
                        List<RegEmails> listPrcEmails = getPrEmailDetails();
                        if (listPrcEmails != null && listPrcEmails.size() > 0) {
                            prcEmailsList.addAll(listPrcEmails);
                        }
                        List<RegAddresses> listAddresses = gerPrAddressDetails();
                        if (listAddresses != null && listAddresses.size() > 0) {
                            prcAddressesList.addAll(listAddresses);
                        }
                    }

                    // Empty lists are sent with a single empty entry
                    if (prcPhonesList.size() < 1) {
                        RegPhones objItem = getEmptyPrPhoneDetails();
                        prcPhonesList.add(objItem);
                    }
                    if (prcEmailsList.size() < 1) {
                        RegEmails objItem = getEmptyPrEmailDetails();
                        prcEmailsList.add(objItem);
                    }
                    if (prcAddressesList.size() < 1) {
                        RegAddresses objItem = getEmptyPrcAddressDetails();
                        prcAddressesList.add(objItem);
                    }
                    // Exemptions get the same single empty entry. Like the contact lists, this
                    // padding only runs when a fee payment is selected, so with none all four
                    // lists are sent empty.
                    if (registrationRequestsExemptionsList.size() < 1) {
                        RegistrationRequestsExemptions objExemption = getEmptyRegistrationRequestExemptions();
                        registrationRequestsExemptionsList.add(objExemption);
                    }

                    // This is not an else of the guardian test. A name matching both sets of words
                    // fills guardian details and bursary details.
                    if (objFeepayment.getCode().equalsIgnoreCase("Bursary") || strSelectedPaymentOfFeeType.contains("bursary")) {
                        Bursarycompany objBursaryContactPerson = getSelectedBursaryCompanyDetails();
                        // The bursary percentage is read only when a contact person is selected.
                        // Otherwise both stay "".
                        if (objBursaryContactPerson != null) {
                            bursaryContactPersonId = objBursaryContactPerson.getDataId();

                            strBursaryPercentage = getSelectedBursaryPercentageDetails();
                        }
                    }
                }

                String strBankName = "", strBankCode = "", strBankBranchName = "", strBankAccountNumber = "", strPaymentMethodId = "", strDebitOrderDate = "";
                Regipaymentmethod objPaymentmethod = getSelectedPaymentMethod();
                if (objPaymentmethod != null) {
                    strPaymentMethodId = objPaymentmethod.getId();
                    // A debit order is recognised by the code "DO" or by "debit order" in the
                    // name.
                    if (objPaymentmethod.getCode().equalsIgnoreCase("DO") || objPaymentmethod.getName().toLowerCase().contains("debit order")) {

                        // Bank details are taken only while the debit order section is shown. A
                        // hidden section sends all bank fields as "", even if text was typed
                        // earlier.
                        if (linearDebitOrderDetails.getVisibility() == View.VISIBLE) {
                            strBankName = "" + etDebitOrderBankName.getText();
                            strBankCode = "" + etDebitOrderBranchCode.getText();
                            strBankBranchName = "" + etDebitOrderBranchName.getText();
                            strBankAccountNumber = "" + etDebitOrderAccountNumber.getText();
                            strDebitOrderDate = "" + etDateOfDebitOrder.getText();
                        }
                    }
                }
                String strPaymentPlanDataId = "";
                Regpaymentplansr objRegpaymentplansr = getSelectedPaymentPlanData();
                if (objRegpaymentplansr != null) {
                    strPaymentPlanDataId = objRegpaymentplansr.getId();
                }
                String strPrefferedDayId = "";
                Preferreddayofmonth objPreferreddayofmonth = getSelectedPreferredDayOfMonth();
                if (objPreferreddayofmonth != null) {
                    strPrefferedDayId = objPreferreddayofmonth.getId();
                }

                Regexaminationcenter objExamCentre = getExamCenter();
                String newExamCentreId = objExamCentre != null ? objExamCentre.getId() : "";
                Campus objCampus = getCampus();
                String newCampusId = objCampus != null ? objCampus.getCampusId() : "";
                Regstudenttype objStudentType = getStudentType();
                String newStudentTypeId = objStudentType != null ? objStudentType.getId() : "";
                Citizenship objCitizenShip = getCitizenShip();
                String strCitezenshipId = objCitizenShip != null ? objCitizenShip.getDataId() : "";
                Regworkshopcenter objWorkShop = getWorkShop();
                String newWorkshopId = objWorkShop != null ? objWorkShop.getId() : "";

                HeaderDetails objHeader = new HeaderDetails();
                // Request id "0" with mode "ArtSave" is what this screen always sends for a save.
                objHeader.setRegistrationRequestId("0");
                objHeader.setMode("ArtSave");
                objHeader.setRegistrationId(strRegistrationId);
                objHeader.setIsRPLApplication(isRPLApplication);
                objHeader.setDateOfRequest(dateOfRequest);
                objHeader.setNewIntakeId(newIntakeId);
                objHeader.setNewIntakeProgramId(newProgramId);
                // The same intake id fills both NewIntakeId and NewProgramStructureIntakeId.
                objHeader.setNewProgramStructureIntakeId(newIntakeId);
                objHeader.setNewYearOfProgram(newYearOfProgram);
                objHeader.setLearningModeId(learningModeId);
                objHeader.setMethodOfTeachingId(methodOfTeachingId);
                objHeader.setNewCampusId(newCampusId);
                objHeader.setNewStudentTypeId(newStudentTypeId);
                objHeader.setNewExamCentreId(newExamCentreId);
                objHeader.setNewWorkshopId(newWorkshopId);
                objHeader.setPayResponsibilityOfCourseFeesId(payResponsibilityOfCourseFeesId);
                objHeader.setNewPaymentPlanId(strPaymentPlanDataId);
                objHeader.setNewPaymentMethodId(strPaymentMethodId);
                objHeader.setBankName(strBankName);
                objHeader.setBranchName(strBankBranchName);
                objHeader.setBranchCode(strBankCode);
                objHeader.setBankAccountNumber(strBankAccountNumber);
                objHeader.setPrcFirstName(strPRCFirstName);
                objHeader.setPrcSurname(strPRCSurname);
                // The header's guardian phone, email and address fields are always blank. The
                // guardian's phones, emails and addresses travel in the three lists instead.
                objHeader.setSTDCodeCell("");
                objHeader.setPrcCell("");
                objHeader.setSTDCodeWorkphone("");
                objHeader.setPrcWorkPhone("");
                objHeader.setSTDCodeHomephone("");
                objHeader.setPrcHomePhone("");
                objHeader.setPrcEmail("");
                objHeader.setHouseOrBuildingOrFlatNumber("");
                objHeader.setBuildingName("");
                objHeader.setSuburbanOrArea("");
                objHeader.setCountryId("");
                objHeader.setProvinceId("");
                objHeader.setCityId("");
                objHeader.setPostalCode("");
                objHeader.setUserId("");
                objHeader.setPRCRelationshipId(strRelationshipId);
                objHeader.setPrcIdNumberTypeId(strIdNumberTypeId);
                objHeader.setPrcIdNumber(strIdNumber);
                objHeader.setDebitOrderDate(strDebitOrderDate);
                objHeader.setStreetName("");

                objHeader.setRegisteredToTuition(registeredToTuition);
                objHeader.setPreferredDayofPayentId(strPrefferedDayId);
                objHeader.setContactPersonfromBursaryDeptId(bursaryContactPersonId);
                objHeader.setAvailableToStudyGroups(strAvailableToStudyGroups);
                objHeader.setInternetAccess(strInternetAccess);
                // The debit order date doubles as the enrolment contract date. Both are "" unless
                // the debit order section was visible.
                objHeader.setDateofEnrollmentContract(strDebitOrderDate);
                objHeader.setBursaryPercentage(strBursaryPercentage);

                objHeader.setIsNDPApplication(isNDPApplication);
                objHeader.setIsBursaryApplication(isBursaryApplication);
                objHeader.setReasonForApplication(strReasonForApplication);
                objHeader.setRegionId(strRegionId);
                objHeader.setSurname(strSurname);
                objHeader.setFirstName(strFirstName);
                objHeader.setCallingName(strCallingName);
                objHeader.setGender(strGender);
                objHeader.setPrefixId(strTitleId);
                objHeader.setIdNumberTypeId(strIDNumberTypeId);
                objHeader.setStIDNumber(strIDNumber);
                objHeader.setRuralOrUrban(strRuralUrban);
                objHeader.setDisabilityLevelId(strDisabilityStatusId);
                objHeader.setDisabilityRatingId(strDisabilityRatingId);
                objHeader.setBloodGroupId(strBloodGroupId);
                objHeader.setSTCountryId(strCountryId);
                objHeader.setNationalityId(strNationalityId);
                objHeader.setCitezenship(strCitezenshipId);
                objHeader.setHighestQualificationId(strHighestQualificationId);
                objHeader.setOccupationId(strOccupationId);
                objHeader.setJobCommencementDate(strJobCommencementDate);
                objHeader.setYearsOfWorkExperience(strYearsOfWorkExperience);
                objHeader.setManagerialExperience(strManagerialExperience);
                objHeader.setInitials(strInitials);
                objHeader.setRaceId(strRaceId);

                MainEntity objMainEntity = new MainEntity();
                // This comma-separated list names the sections set just below. Keep the names in
                // step when a section is added or removed.
                objMainEntity.setDatanames("HeaderDetails,RegistrationRequestsExemptionsList,RegPhonesList,RegEmailsList,RegAddressesList");
                objMainEntity.setHeaderDetails(objHeader);
                objMainEntity.setRegistrationRequestsExemptionsList(registrationRequestsExemptionsList);
                objMainEntity.setRegPhonesList(prcPhonesList);
                objMainEntity.setRegEmailsList(prcEmailsList);
                objMainEntity.setRegAddressesList(prcAddressesList);
                String strFinalObject = JsonObjectBuilder.getArticulationData1(objMainEntity);
                // The activity receives the finished JSON string. This fragment does not send it
                // itself.
                activity.sendRegistrationData(strFinalObject);
            }
        }catch (Exception e){e.printStackTrace();}

    }
}
