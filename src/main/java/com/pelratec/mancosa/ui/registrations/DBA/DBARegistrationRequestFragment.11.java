package com.pelratec.mancosa.ui.registrations.DBA;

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
import com.pelratec.mancosa.models.DBA.get.Country.Regcountry;
import com.pelratec.mancosa.models.DBA.get.DBA.AssessmentIntake;
import com.pelratec.mancosa.models.DBA.get.DBA.Bloodgroup;
import com.pelratec.mancosa.models.DBA.get.DBA.Bursarycompany;
import com.pelratec.mancosa.models.DBA.get.DBA.Citizenship;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Disabilityrating;
import com.pelratec.mancosa.models.DBA.get.DBA.Disabilitystatus;
import com.pelratec.mancosa.models.DBA.get.DBA.Feepayment;
import com.pelratec.mancosa.models.DBA.get.DBA.Gender;
import com.pelratec.mancosa.models.DBA.get.DBA.Idtype;
import com.pelratec.mancosa.models.DBA.get.DBA.Instituteregion;
import com.pelratec.mancosa.models.DBA.get.DBA.Occupation;
import com.pelratec.mancosa.models.DBA.get.DBA.Preferreddayofmonth;
import com.pelratec.mancosa.models.DBA.get.DBA.Regexaminationcenter;
import com.pelratec.mancosa.models.DBA.get.DBA.Reghighestqualification;
import com.pelratec.mancosa.models.DBA.get.DBA.Regipaymentmethod;
import com.pelratec.mancosa.models.DBA.get.DBA.Reglearningmode;
import com.pelratec.mancosa.models.DBA.get.DBA.Regmethodofteaching;
import com.pelratec.mancosa.models.DBA.get.DBA.Regnationality;
import com.pelratec.mancosa.models.DBA.get.DBA.Regpaymentplansr;
import com.pelratec.mancosa.models.DBA.get.DBA.Regrace;
import com.pelratec.mancosa.models.DBA.get.DBA.Regstudenttype;
import com.pelratec.mancosa.models.DBA.get.DBA.Regworkshopcenter;
import com.pelratec.mancosa.models.DBA.get.DBA.Relationshipddl;
import com.pelratec.mancosa.models.DBA.get.DBA.Title;
import com.pelratec.mancosa.models.DBA.get.IntakeChange.ArticulationProgram;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.Campus;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.YearOfProgram;
import com.pelratec.mancosa.models.DBA.post.HeaderDetails;
import com.pelratec.mancosa.models.DBA.post.MainEntity;
import com.pelratec.mancosa.models.DBA.post.RegAddresses;
import com.pelratec.mancosa.models.DBA.post.RegEmails;
import com.pelratec.mancosa.models.DBA.post.RegPhones;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;
import java.util.List;

public class DBARegistrationRequestFragment extends Fragment {
    private View rootView;
    private Context context;
    private DBARegistrationActivity activity;
    private DBAModuleGetResponse moduleResponse;
    // Registration information views
    private EditText etRIReason, etRIIDPassportNumber, etRICallingName, etRIFirstName, etRISurname, etRIInitial;

    /**
     * isValAbove carries in the result of earlier checks, so the first failure message wins. A
     * message is set only while isValAbove is still true. If it arrives false, the caller's
     * errorMessage is shown unless no row fails. Reassigning errorMessage here never reaches the
     * caller.
     */
    private boolean validateGuardianContacts( boolean isValAbove, ArrayList< View > errorViewList,String errorMessage){
        try {
            ScrollView scrollView = rootView.findViewById( R.id.scrollView );
            LinearLayout mainLinearLayout = rootView.findViewById( R.id.linearContactNumber );

            // Every contact row is checked with no early exit, so all invalid views go into
            // errorViewList. Only the first one gets focus.
            for (int i = 0; i < mainLinearLayout.getChildCount(); i++) {
                View linearChildview  = mainLinearLayout.getChildAt(i);
                MaterialTextView tvCountry = linearChildview.findViewById(R.id.tvCountryDD);
                MaterialTextView tvContactType = linearChildview.findViewById(R.id.tvContactTypeDD);
                EditText etContact = linearChildview.findViewById(R.id.etContact);
                if(!isValidSpinnerData(tvCountry)) {
                    if ( isValAbove )
                        errorMessage = "Please Select Country";
                    isValAbove = false;
                    errorViewList.add(tvCountry);
                }
                if(!isValidSpinnerData(tvContactType)) {
                    if ( isValAbove )
                        errorMessage = "Please Select Contact Type";
                    isValAbove = false;
                    errorViewList.add(tvContactType);
                }
                if(!isValidEditTextData(etContact)) {
                    if ( isValAbove )
                        errorMessage = "Please enter Contact";
                    isValAbove = false;
                    errorViewList.add(etContact);
                }
            }

            if( !isValAbove ) {
                MainApplication.showShortToast(context,errorMessage);
                if ( errorViewList.size() > 0 )
                    Utils.focusOnView(scrollView, errorViewList.get( 0 ) );
            }
        } catch (Exception e) {
            // Any exception leaves isValAbove as it was at that moment. A half-checked form can
            // still report valid.
            e.printStackTrace();
        }
        return isValAbove;
    }

    /**
     * Maps the fee payer name to "Self", "Bursary" or "GuardPar", matching the name
     * case-insensitively. The checks run in that order and a later match overwrites an earlier
     * one. For example, a name "Self or parent" gives "Self", not "GuardPar". Returns "" when no
     * entry matches or on an exception.
     */
    private String getSelectedPaymentOfFeeType(String feePaymentWho) {
        String feePaymentType = "";// Self , Bursary , GuardPar
        try {
            // The loop does not stop on a match, so if names repeat, the last matching entry
            // decides.
            for (Feepayment payment : moduleResponse.getFeepayment()) {
                if (payment.getName().equalsIgnoreCase(feePaymentWho)) {
                    if (payment.getCode().equalsIgnoreCase("GuardPar") || feePaymentWho.toLowerCase().contains("guardian") || feePaymentWho.toLowerCase().contains("parent") || feePaymentWho.toLowerCase().contains("surety"))
                        feePaymentType = "GuardPar";

                    if (payment.getCode().equalsIgnoreCase("Bursary") || feePaymentWho.toLowerCase().contains("bursary"))
                        feePaymentType = "Bursary";

                    if (payment.getCode().equalsIgnoreCase("Self") || feePaymentWho.toLowerCase().contains("self"))
                        feePaymentType = "Self";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return feePaymentType;
    }


    /**
     * Builds the request and hands the JSON to the activity only when isValidSpinnerData() passes.
     * Any exception is swallowed, and then nothing is sent.
     */
    public void saveRegistrationData() {
        try {
            if ( isValidSpinnerData() ) {
                EditText etDateOfMultipleRegistration = rootView.findViewById( R.id.etDateOfRequest );
                EditText etSurname = rootView.findViewById( R.id.etSurname );
                EditText etFirstname = rootView.findViewById( R.id.etFirstName );
                MaterialTextView tvIdTypePassport = rootView.findViewById( R.id.tvIdNumberTypeDD );
                EditText etIdPassportNumber = rootView.findViewById( R.id.etIdNumber );
                EditText etJobCommencementDate = rootView.findViewById( R.id.etJobCommencementDate );
                SwitchCompat isBursaryRegistration = rootView.findViewById( R.id.switchBursaryRegistration );
                SwitchCompat isRPLRegistration = rootView.findViewById( R.id.switchRPLRegistration );
                SwitchCompat isNDPRegistration = rootView.findViewById( R.id.switchNDPApplication );

                EditText etDebitOrderBankName = rootView.findViewById( R.id.etDebitOrderBankName );
                EditText etDebitOrderBranchCode = rootView.findViewById( R.id.etDebitOrderBranchCode );
                EditText etDebitOrderBranchName = rootView.findViewById( R.id.etDebitOrderBranchName );
                EditText etDebitOrderACNumber = rootView.findViewById( R.id.etDebitOrderAccountNumber );
                EditText etDebitOrderDate = rootView.findViewById( R.id.etDateOfDebitOrder );
                LinearLayout debitOrderDetailsLayout = rootView.findViewById( R.id.linearDebitOrderDetails );

                RadioButton rbYesBtnAvailableGroupStudy = rootView.findViewById( R.id.rbAvailabilityToStudyGroupsYes );
                RadioButton rbNoBtnAvailableGroupStudy = rootView.findViewById( R.id.rbAvailabilityToStudyGroupsNo );
                RadioButton rbNoBtnInternetAccess = rootView.findViewById( R.id.rbInternetAccessNo );
                RadioButton rbYesBtnInternetAccess = rootView.findViewById( R.id.rbInternetAccessYes );

                //----------------- Header Details--------------------------------------
                String isBursaryApplication = "N";
                // Each switch becomes "Y" or "N". The initial "N" is always overwritten, so only
                // isChecked() decides.
                if (isBursaryRegistration.isChecked()) {
                    isBursaryApplication = "Y";
                } else {
                    isBursaryApplication = "N";
                }

                String isRplRegistration = "N";
                if (isRPLRegistration.isChecked()) {
                    isRplRegistration = "Y";
                } else {
                    isRplRegistration = "N";
                }

                String isNdpRegistration = "N";
                if (isNDPRegistration.isChecked()) {
                    isNdpRegistration = "Y";
                } else {
                    isNdpRegistration = "N";
                }

                // "0" when no student info is available
                String registrationId = "0";
                // Only the first student info entry supplies the registration id.
                if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0)
                    registrationId = String.valueOf(moduleResponse.getStudentInfo().get(0).getRegistrationId());

                String isInternetAccess = "N";
                // Only the Yes button is consulted. If neither radio is checked, the value is "N",
                // the same as No.
                if ( rbYesBtnInternetAccess.isChecked() )
                    isInternetAccess = "Y";
                else
                    isInternetAccess = "N";

                String isAvailableToStudyGroups = "N";
                // As with internet access, an unanswered group-study question is sent as "N".
                if ( rbYesBtnAvailableGroupStudy.isChecked() )
                    isAvailableToStudyGroups = "Y";
                else
                    isAvailableToStudyGroups = "N";

                String reasonForRequest = etRIReason.getText().toString().trim();
                Instituteregion selectedRegion = getRegion();
                // A dropdown with no selection is sent as "". The same pattern applies to every id
                // read below.
                String regionId = selectedRegion != null ? selectedRegion.getId() : "";

                //------------Registration Information----------------------
                String riSurname = etRISurname.getText().toString().trim();
                String riFirstname = etRIFirstName.getText().toString().trim();
                String riCallingName = etRICallingName.getText().toString().trim();
                Gender selectedGender = getGender();
                String gender = selectedGender != null ? selectedGender.getId() : "";
                Title selectedPreFix = getTitle();
                String prefixId = selectedPreFix != null ? selectedPreFix.getDataId() : "";
                Idtype selectedIdNumberType = getIdType();
                String idNumberTypeId = selectedIdNumberType != null ? selectedIdNumberType.getDataId() : "";
                // Unlike the other text fields, the ID or passport number is sent untrimmed.
                String idPassportNumber = etRIIDPassportNumber.getText().toString();
                String isRural = getRuralUrban().trim();
                Disabilitystatus selectedDisabilityStatus = getDisabilityStatus();
                String disabilityLevelId = selectedDisabilityStatus != null ? selectedDisabilityStatus.getId() : "";
                Disabilityrating selectedDisabilityRate = getDisabilityRating();
                String disabilityRateId = selectedDisabilityRate != null ? selectedDisabilityRate.getId() : "";
                Bloodgroup selectedBloodGroup = getBloodgroup();
                String bloodGroupId = selectedBloodGroup != null ? selectedBloodGroup.getDataId() : "";

                // Address
                Regcountry selectedCountryDD = getCountry();
                String countryOfResidenceId = selectedCountryDD != null ? selectedCountryDD.getId() : "";
                Regnationality selectedNationality = getNationality();
                String nationalityId = selectedNationality != null ? selectedNationality.getId() : "";


                Reghighestqualification selectedHighestQualification = getHighestQualification();
                String highestQualificationId = selectedHighestQualification != null ? selectedHighestQualification.getDataId() : "";
                Occupation selectedOccupation = getOccupation();
                String occupationId = selectedOccupation != null ? selectedOccupation.getDataId() : "";
                String jobCommencementDate = etJobCommencementDate.getText().toString().trim();
                String yearsOfWorkExperience = getYearsOfWorkExperience().trim();
                String yearsOfManagerialExperience = getYearsOfManagericalExperience().trim();
                String initials = etRIInitial.getText().toString().trim();
                Regrace selectedRace = getRace();
                String raceId = selectedRace != null ? selectedRace.getId() : "";

                // The date is sent as the text in the field, with no parsing or format check.
                String dateOfRequest = etDateOfMultipleRegistration.getText().toString().trim();

                String learningModeId = "";
                Reglearningmode selectedLearningMode = getSelectedLearningMode();
                if ( selectedLearningMode != null )
                    learningModeId = selectedLearningMode.getId();

                String methodOfTeachingId = "";
                Regmethodofteaching selectedMethodOfTeaching = getSelectedMethodOfTeaching();
                if ( selectedMethodOfTeaching != null )
                    methodOfTeachingId = selectedMethodOfTeaching.getId();

                String registeredToTuition = getSelectedRegistrationToTuition();

                String yearOfProgram = "";
                YearOfProgram selectedYearOfProgram = getYearOfProgram();
                if ( selectedYearOfProgram != null )
                    yearOfProgram = selectedYearOfProgram.getYearOfProgram();

                String intakeId = "";
                AssessmentIntake selectedintakeId = getAssessmentIntake();
                if ( selectedintakeId != null )
                    intakeId = selectedintakeId.getIntakeId();


                String programId = "";
                ArticulationProgram selectedProgramId = getProgram();
                if ( selectedProgramId != null )
                    programId = selectedProgramId.getProgramId();
                //-----------------------    Financial details ----------------------------------
                String feePaymentToEnId = "";
                String bankName = "";
                String branchName = "";
                String branchCode = "";
                String bankAccountNumber = "";
                String dateOfDebitOrder = "";
                String contactPersonfromBursaryDept = "";
                String bursaryPercentage = "";
                String preferredPaymentDateId = "";

                List<RegPhones> guardianPhoneDetails = new ArrayList<RegPhones>();
                List<RegEmails> guardianEmailDetails = new ArrayList<RegEmails>();
                List<RegAddresses> guardianAddressDetails = new ArrayList<RegAddresses>();


                String prcFirstName = "";
                String prcSurname = "";
                String prcIdNumberTypeId = "";
                String prcIdNumber = "";
                String prcRelationshipId = "";


                Feepayment selectedPaymentOfFee = getSelectedPaymentOfFee();
                // The three lists are padded with one empty entry only when a fee payer is
                // selected. With no selection they stay empty and are sent empty, and the fee
                // payer id stays "".
                if ( selectedPaymentOfFee != null ) {
                    String feePaymentWho = selectedPaymentOfFee.getName().toLowerCase();
                    feePaymentToEnId = selectedPaymentOfFee.getId();

                    // This guardian test must match the GuardPar test in
                    // getSelectedPaymentOfFeeType. It checks the code, or a lowercase name
                    // containing "guardian", "parent" or "surety". If the two drift apart, the
                    // type shown and the details sent will disagree.
                    if ( !selectedPaymentOfFee.getCode().equalsIgnoreCase("GuardPar") &&
                            !feePaymentWho.contains("guardian") && !feePaymentWho.contains("parent") &&
                            !feePaymentWho.contains("surety") ) {
                        // No Guardian Details Add here...
                    } else {
                        // The guardian fields are read from etSurname, etFirstName and etIdNumber.
                        // These are separate views from the etRI student fields. They are sent
                        // untrimmed.
                        prcSurname = etSurname.getText().toString();
                        prcFirstName = etFirstname.getText().toString();

                        prcIdNumber = etIdPassportNumber.getText().toString();
                        prcIdNumberTypeId = "";
                        // Reusing selectedIdNumberType is only harmless because idNumberTypeId was
                        // already read from it above. Moving this block earlier would send the
                        // guardian's ID type as the student's.
                        selectedIdNumberType = getPrcIdNumberType(tvIdTypePassport);
                        if ( selectedIdNumberType != null )
                            prcIdNumberTypeId = selectedIdNumberType.getDataId();


                        prcRelationshipId = "";
                        Relationshipddl selectedRelationship = getValRelationshipWithStudent();
                        if ( selectedRelationship != null )
                            prcRelationshipId = selectedRelationship.getDataId();

                        // Guardian's Personal Details
                        List<RegPhones> tempGuardianPhoneDetails = getPrPhoneDetails();
                        if (tempGuardianPhoneDetails != null && tempGuardianPhoneDetails.size() > 0)
                            guardianPhoneDetails.addAll(tempGuardianPhoneDetails);

                        List<RegEmails> tempGuardianEmailDetails = getPrEmailDetails();
                        if (tempGuardianEmailDetails != null && tempGuardianEmailDetails.size() > 0)
                            guardianEmailDetails.addAll(tempGuardianEmailDetails);

                        List<RegAddresses> tempGuardianAddressDetails = gerPrAddressDetails();
                        if (tempGuardianAddressDetails != null && tempGuardianAddressDetails.size() > 0)
                            guardianAddressDetails.addAll(tempGuardianAddressDetails);
                    }

                    // if a list is empty then add empty details
                    if (guardianPhoneDetails.size() < 1)
                        guardianPhoneDetails.add(getEmptyPrPhoneDetails());

                    if (guardianEmailDetails.size() < 1)
                        guardianEmailDetails.add(getEmptyPrEmailDetails());

                    if (guardianAddressDetails.size() < 1)
                        guardianAddressDetails.add(getEmptyPrcAddressDetails());

                    // The bursary check is independent of the guardian check, so a name can pass
                    // both. The percentage is read only when a bursary company is selected;
                    // otherwise both stay "".
                    if ( selectedPaymentOfFee.getCode().equalsIgnoreCase( "Bursary" ) || feePaymentWho.contains( "bursary" ) ) {
                        Bursarycompany selectedBursaryCompanyDetails = getSelectedBursaryCompanyDetails();
                        if ( selectedBursaryCompanyDetails != null ) {
                            contactPersonfromBursaryDept = selectedBursaryCompanyDetails.getDataId();
                            bursaryPercentage = getSelectedBursaryPercentageDetails();
                        }
                    }
                }


                Regipaymentmethod selectedPaymentMethod = getSelectedPaymentMethod();
                if ( selectedPaymentMethod != null ) {
                    // preferredPaymentDateId holds the payment method id and is sent as
                    // NewPaymentMethodId.
                    preferredPaymentDateId = selectedPaymentMethod.getId();
                    // Debit order is detected by the code "DO" or by a name containing "debit
                    // order". The bank fields are read only while the debit order layout is
                    // visible, so a hidden layout sends them as "".
                    if( selectedPaymentMethod.getCode().equalsIgnoreCase("DO") || selectedPaymentMethod.getName().toLowerCase().contains( "debit order" ) ) {
                        if ( debitOrderDetailsLayout.getVisibility() == View.VISIBLE ) {
                            // Appending to "" turns the Editable into a String. The field text is
                            // sent as typed, without trimming.
                            bankName += "" + etDebitOrderBankName.getText(); // Bank Name
                            branchCode += "" + etDebitOrderBranchCode.getText(); // Branch Code
                            branchName += "" + etDebitOrderBranchName.getText(); // Branch Name
                            bankAccountNumber += "" + etDebitOrderACNumber.getText(); // Account Number
                            dateOfDebitOrder += "" + etDebitOrderDate.getText(); // Enrollment Contract Acceptance Date
                        }
                    }
                }

                String paymentPlanId = "";
                Regpaymentplansr selectedPaymentPlan = getSelectedPaymentPlanData();
                if ( selectedPaymentPlan != null )
                    paymentPlanId = selectedPaymentPlan.getId();

                String preferredDayOfMonthId = "";
                Preferreddayofmonth selectedPreferredDayOfMonth = getSelectedPreferredDayOfMonth();
                if ( selectedPreferredDayOfMonth != null )
                    preferredDayOfMonthId = selectedPreferredDayOfMonth.getId();

                String newExamCentreId = "";
                Regexaminationcenter selectedExamCenter = getExamCenter();
                if ( selectedExamCenter != null )
                    newExamCentreId = selectedExamCenter.getId();

                String campusId = "";
                Campus selectedCampus = getCampus();
                if ( selectedCampus != null )
                    campusId = selectedCampus.getCampusId();

                String studentTypeId = "";
                Regstudenttype selectedStudentType = getStudentType();
                if ( selectedStudentType != null )
                    studentTypeId = selectedStudentType.getId();

                String cityzenship = "";
                Citizenship selectedCitezenship = getCitizenShip();
                if ( selectedCitezenship != null )
                    cityzenship = selectedCitezenship.getDataId();

                String workshopId = "";
                Regworkshopcenter selectedWorkShop = getWorkShop();
                if ( selectedWorkShop != null )
                    workshopId = selectedWorkShop.getId();


                HeaderDetails headerDetails = new HeaderDetails();
                // The request id is always "0" and the mode always "DBASave" for this save.
                headerDetails.setRegistrationRequestId( "0" );
                headerDetails.setMode( "DBASave" );
                headerDetails.setRegistrationId( registrationId );
                headerDetails.setIsRPLApplication( isRplRegistration );
                // Registration Details..
                headerDetails.setDateOfRequest( dateOfRequest );
                headerDetails.setNewIntakeId( intakeId );
                headerDetails.setNewIntakeProgramId( programId );
                // intakeId fills both NewIntakeId and NewProgramStructureIntakeId.
                headerDetails.setNewProgramStructureIntakeId( intakeId );
                headerDetails.setNewYearOfProgram( yearOfProgram );
                headerDetails.setLearningModeId( learningModeId );
                headerDetails.setMethodOfTeachingId( methodOfTeachingId );
                headerDetails.setNewCampusId( campusId );
                headerDetails.setNewStudentTypeId( studentTypeId );
                headerDetails.setNewExamCentreId( newExamCentreId );
                headerDetails.setNewWorkshopId( workshopId );

                // Financial Details..
                headerDetails.setPayResponsibilityOfCourseFeesId( feePaymentToEnId );
                headerDetails.setNewPaymentPlanId( paymentPlanId );
                headerDetails.setNewPaymentMethodId( preferredPaymentDateId );

                headerDetails.setBankName( bankName );
                headerDetails.setBranchName( branchName );
                headerDetails.setBranchCode( branchCode );
                headerDetails.setBankAccountNumber( bankAccountNumber );

                // Guardian Details.. If applicable
                headerDetails.setPrcFirstName( prcFirstName );// if Guardian
                headerDetails.setPrcSurname( prcSurname );// if Guardian

                // The guardian phone and email fields in the header are always "". Guardian
                // contacts travel in RegPhonesList and RegEmailsList instead.
                headerDetails.setSTDCodeCell( "" );
                headerDetails.setPrcCell( "" );
                headerDetails.setSTDCodeWorkphone( "" );
                headerDetails.setPrcWorkPhone( "" );
                headerDetails.setSTDCodeHomephone( "" );
                headerDetails.setPrcHomePhone( "" );
                headerDetails.setPrcEmail( "" );

                // Guardian Address Details..
                headerDetails.setHouseOrBuildingOrFlatNumber( "" );
                headerDetails.setBuildingName( "" );
                headerDetails.setSuburbanOrArea( "" );
                headerDetails.setCountryId( "" );
                headerDetails.setProvinceId( "" );
                headerDetails.setCityId( "" );
                headerDetails.setPostalCode( "" );
                headerDetails.setUserId( "" );
                headerDetails.setPRCRelationshipId( prcRelationshipId );
                headerDetails.setPrcIdNumberTypeId( prcIdNumberTypeId );// if Guardian
                headerDetails.setPrcIdNumber( prcIdNumber );// if Guardian
                // Financial Details...
                headerDetails.setDebitOrderDate( dateOfDebitOrder );
                headerDetails.setStreetName( "" );
                headerDetails.setRegisteredToTuition( registeredToTuition );
                headerDetails.setPreferredDayofPayentId( preferredDayOfMonthId );
                headerDetails.setContactPersonfromBursaryDeptId( contactPersonfromBursaryDept );

                headerDetails.setAvailableToStudyGroups( isAvailableToStudyGroups );
                headerDetails.setInternetAccess( isInternetAccess );

                // The same date goes to both DebitOrderDate and DateofEnrollmentContract, so both
                // are "" unless debit order details were read.
                headerDetails.setDateofEnrollmentContract( dateOfDebitOrder );
                headerDetails.setBursaryPercentage( bursaryPercentage );

                headerDetails.setIsNDPApplication( isNdpRegistration );
                headerDetails.setIsBursaryApplication( isBursaryApplication );
                headerDetails.setReasonForApplication( reasonForRequest );
                headerDetails.setRegionId( regionId );
                headerDetails.setSurname( riSurname );
                headerDetails.setFirstName( riFirstname );
                headerDetails.setCallingName( riCallingName );
                headerDetails.setGender( gender );
                headerDetails.setPrefixId( prefixId );
                headerDetails.setIdNumberTypeId( idNumberTypeId );
                headerDetails.setStIDNumber( idPassportNumber );
                headerDetails.setRuralOrUrban( isRural );
                headerDetails.setDisabilityLevelId( disabilityLevelId );
                headerDetails.setDisabilityRatingId( disabilityRateId );
                headerDetails.setBloodGroupId( bloodGroupId );
                headerDetails.setSTCountryId( countryOfResidenceId );
                headerDetails.setNationalityId( nationalityId );
                headerDetails.setCitezenship( cityzenship );
                headerDetails.setHighestQualificationId( highestQualificationId );
                headerDetails.setOccupationId( occupationId );
                headerDetails.setJobCommencementDate( jobCommencementDate );
                headerDetails.setYearsOfWorkExperience( yearsOfWorkExperience );
                headerDetails.setManagerialExperience( yearsOfManagerialExperience );
                headerDetails.setInitials( initials );
                headerDetails.setRaceId( raceId );


                MainEntity mainEntity = new MainEntity();
                // The section names go out as one comma-separated string exactly as written. A
                // change here changes what the receiver is told to expect.
                mainEntity.setDatanames( "HeaderDetails,DBADetails,RegPhonesList,RegEmailsList,RegAddressesList,KinPersonalProfileList" );
                mainEntity.setHeaderDetails( headerDetails );
                mainEntity.setRegPhonesList( guardianPhoneDetails );
                mainEntity.setRegEmailsList( guardianEmailDetails );
                mainEntity.setRegAddressesList( guardianAddressDetails );

                // The payload is built from mainEntity as set above. Lists padded with an empty
                // entry go out with that blank entry, not as empty arrays.
                String jsonValue = JsonObjectBuilder.getDBAData1( mainEntity );
                activity.sendRegistrationData( jsonValue );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Every field is "", so a list holding this entry has one blank placeholder instead of being
     * empty.
     */
    public RegAddresses getEmptyPrcAddressDetails() {

        RegAddresses tempAddressDetails = new RegAddresses();
        tempAddressDetails.setType( "" );
        tempAddressDetails.setAddressTypeId( "" );
        tempAddressDetails.setHouseOrBuildingOrFlatNumber( "" );
        tempAddressDetails.setBuildingName( "" );
        tempAddressDetails.setSuburbanOrArea( "" );
        tempAddressDetails.setCountryId( "" );
        tempAddressDetails.setProvinceId( "" );
        tempAddressDetails.setCityId( "" );
        tempAddressDetails.setPostalCode( "" );
        tempAddressDetails.setIsPreferredContactAddress( "" );
        tempAddressDetails.setStreetName( "" );

        return tempAddressDetails;
    }

}
