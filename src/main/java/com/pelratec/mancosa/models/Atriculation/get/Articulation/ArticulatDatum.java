/*
 * Maps one JSON object onto a flat Java record through Gson annotations, and exposes every field
 * through a plain getter and setter. Gson fills the fields by reflection, matching each
 * @SerializedName key, so parsing never goes through the setters; the accessors serve the rest of
 * the app afterwards. Every value except StudentId is held as text, so dates, amounts, ids and
 * yes/no flags arrive unparsed, and callers must convert them. Several JSON keys differ only by a
 * trailing 1 or 2, and each of these is a separate field. No state is shared between instances,
 * and no call order is required.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson can use to create instances. Every
 * field therefore starts as null, and any key absent from the JSON leaves its field null rather
 * than empty. Callers should null-check each getter before calling methods on the result.
 */
public class ArticulatDatum {

    @SerializedName("CampusName")
    @Expose
    private String campusName;
    /**
     * The key string is spelled exactly as it appears in the payload, and the field and accessors
     * follow that spelling. Correcting the spelling in the annotation would stop the value from
     * being read, so the payload key and this string must change together.
     */
    @SerializedName("StrctureIntake")
    @Expose
    private String strctureIntake;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("Surname")
    @Expose
    private String surname;
    @SerializedName("StreetName")
    @Expose
    private String streetName;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("Program")
    @Expose
    private String program;
    @SerializedName("Intake")
    @Expose
    private String intake;
    @SerializedName("YearOfProgram")
    @Expose
    private String yearOfProgram;
    @SerializedName("StudentType")
    @Expose
    private String studentType;
    /**
     * Gson's String adapter accepts a JSON boolean and stores it as the text "true" or "false",
     * and it stores a JSON number as its text. A flag like this is therefore compared as a string,
     * for example "true".equals(getIsProofOfPayment()), which also returns false when the value is
     * null.
     */
    @SerializedName("IsProofOfPayment")
    @Expose
    private String isProofOfPayment;
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("IsDiscountRequestRaised")
    @Expose
    private String isDiscountRequestRaised;
    @SerializedName("RegisteredToTuition")
    @Expose
    private String registeredToTuition;
    /**
     * Dates are kept as the raw text the server sent, and nothing here parses or checks them. Any
     * formatting or comparison needs a parser chosen for the payload's actual format, and that
     * parser must handle a null value when the key is absent.
     */
    @SerializedName("DateOfRequest")
    @Expose
    private String dateOfRequest;
    @SerializedName("PaymentDocumentId")
    @Expose
    private String paymentDocumentId;
    @SerializedName("PaymentDocumentReceivedOn")
    @Expose
    private String paymentDocumentReceivedOn;
    @SerializedName("VerifierComments")
    @Expose
    private String verifierComments;
    @SerializedName("ProcessStatus")
    @Expose
    private String processStatus;
    @SerializedName("ReasonForRequest")
    @Expose
    private String reasonForRequest;
    /**
     * The key contains an underscore, which the field name drops. The accessors are
     * getPRCRelationshipId and setPRCRelationshipId, formed by upper-casing the first letter of
     * pRCRelationshipId. Renaming the field changes the accessor names but not the JSON mapping.
     */
    @SerializedName("PRC_RelationshipId")
    @Expose
    private String pRCRelationshipId;
    @SerializedName("PrcFirstName")
    @Expose
    private String prcFirstName;
    @SerializedName("PrcSurname")
    @Expose
    private String prcSurname;
    @SerializedName("PrcIdNumberTypeId")
    @Expose
    private String prcIdNumberTypeId;
    @SerializedName("PrcIdNumber")
    @Expose
    private String prcIdNumber;
    @SerializedName("DebitOrderDate")
    @Expose
    private String debitOrderDate;
    @SerializedName("STDCode_Cell")
    @Expose
    private String sTDCodeCell;
    @SerializedName("PrcCell")
    @Expose
    private String prcCell;
    @SerializedName("STDCode_Workphone")
    @Expose
    private String sTDCodeWorkphone;
    @SerializedName("PrcWorkPhone")
    @Expose
    private String prcWorkPhone;
    @SerializedName("STDCode_Homephone")
    @Expose
    private String sTDCodeHomephone;
    @SerializedName("PrcHomePhone")
    @Expose
    private String prcHomePhone;
    @SerializedName("PrcEmail")
    @Expose
    private String prcEmail;
    @SerializedName("HouseOrBuildingOrFlatNumber")
    @Expose
    private String houseOrBuildingOrFlatNumber;
    @SerializedName("BuildingName")
    @Expose
    private String buildingName;
    @SerializedName("SuburbanOrArea")
    @Expose
    private String suburbanOrArea;
    @SerializedName("CountryId")
    @Expose
    private String countryId;
    @SerializedName("ProvinceId")
    @Expose
    private String provinceId;
    @SerializedName("CityId")
    @Expose
    private String cityId;
    @SerializedName("PostalCode")
    @Expose
    private String postalCode;
    @SerializedName("ReasonForRequest1")
    @Expose
    private String reasonForRequest1;
    @SerializedName("RequestedPercentage")
    @Expose
    private String requestedPercentage;
    @SerializedName("RequestedAmount")
    @Expose
    private String requestedAmount;
    @SerializedName("DiscountApproved")
    @Expose
    private String discountApproved;
    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;
    /**
     * This is the only field that is not a String. Gson reads the JSON value as an int, so a value
     * it cannot read as an int, such as a fractional number, makes fromJson fail with a
     * JsonSyntaxException. If the key is missing the field stays null, and auto-unboxing it into
     * an int throws NullPointerException.
     */
    @SerializedName("StudentId")
    @Expose
    private Integer studentId;
    @SerializedName("ReasonForRequest2")
    @Expose
    private String reasonForRequest2;
    @SerializedName("DateOfRequest1")
    @Expose
    private String dateOfRequest1;
    @SerializedName("RegistrationRequestId")
    @Expose
    private String registrationRequestId;
    @SerializedName("ContactPersonfromBursaryDeptId")
    @Expose
    private String contactPersonfromBursaryDeptId;
    @SerializedName("StudentId1")
    @Expose
    private String studentId1;
    @SerializedName("ProgramCategoryId")
    @Expose
    private String programCategoryId;
    @SerializedName("ProgramCategory")
    @Expose
    private String programCategory;
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("New_IntakeId")
    @Expose
    private String newIntakeId;
    @SerializedName("New_IntakeProgramId")
    @Expose
    private String newIntakeProgramId;
    @SerializedName("New_ProgramStructureIntakeId")
    @Expose
    private String newProgramStructureIntakeId;
    @SerializedName("New_YearOfProgram")
    @Expose
    private String newYearOfProgram;
    @SerializedName("New_ProgramRegistrationDate")
    @Expose
    private String newProgramRegistrationDate;
    @SerializedName("New_ProgramRegistrationIntakeId")
    @Expose
    private String newProgramRegistrationIntakeId;
    @SerializedName("New_CampusId")
    @Expose
    private String newCampusId;
    @SerializedName("New_StudentTypeId")
    @Expose
    private String newStudentTypeId;
    @SerializedName("New_ExamCentreId")
    @Expose
    private String newExamCentreId;
    @SerializedName("New_WorkshopId")
    @Expose
    private String newWorkshopId;
    @SerializedName("CurrentIntakeId")
    @Expose
    private String currentIntakeId;
    @SerializedName("RecruitementConsultantAllotedOn")
    @Expose
    private String recruitementConsultantAllotedOn;
    @SerializedName("RecruitementConsultantId")
    @Expose
    private String recruitementConsultantId;
    @SerializedName("ProgramSubCategoryId")
    @Expose
    private String programSubCategoryId;
    @SerializedName("ProgramCategoryId1")
    @Expose
    private String programCategoryId1;
    @SerializedName("Citezenship")
    @Expose
    private String citezenship;
    /**
     * The fee is text, so it keeps whatever formatting the server used. It must be parsed before
     * any calculation; for example, new BigDecimal("1500.00") keeps both decimal places. That
     * constructor throws on null or non-numeric input.
     */
    @SerializedName("CourseFee")
    @Expose
    private String courseFee;
    @SerializedName("LearningMode")
    @Expose
    private String learningMode;
    @SerializedName("MethodOfTeaching")
    @Expose
    private String methodOfTeaching;
    @SerializedName("PayResponsibilityOfCourseFeesId")
    @Expose
    private String payResponsibilityOfCourseFeesId;
    @SerializedName("New_PaymentPlanId")
    @Expose
    private String newPaymentPlanId;
    @SerializedName("New_PaymentMethodId")
    @Expose
    private String newPaymentMethodId;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("BranchCode")
    @Expose
    private String branchCode;
    /**
     * The account number is kept as text. If the server sends it as a quoted string, leading zeros
     * and long digit runs survive unchanged, because they never pass through a numeric type.
     */
    @SerializedName("BankAccountNumber")
    @Expose
    private String bankAccountNumber;
    /**
     * The preferred payment day is text, like every field other than StudentId. A caller needing a
     * day number must parse it and guard against null and non-numeric values.
     */
    @SerializedName("PreferredDayofPayment")
    @Expose
    private String preferredDayofPayment;
    @SerializedName("New_MethodOfTeachingId")
    @Expose
    private String newMethodOfTeachingId;
    @SerializedName("New_LearningModeId")
    @Expose
    private String newLearningModeId;
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;
    @SerializedName("MethodOfTeaching1")
    @Expose
    private String methodOfTeaching1;
    @SerializedName("New_MethodOfTeachingId1")
    @Expose
    private String newMethodOfTeachingId1;
    @SerializedName("DateReceivedPPorGL")
    @Expose
    private String dateReceivedPPorGL;
    @SerializedName("IsDiscountRequestRaised1")
    @Expose
    private String isDiscountRequestRaised1;
    @SerializedName("IsRPLRegistration")
    @Expose
    private String isRPLRegistration;
    @SerializedName("DateofEnrollmentContract")
    @Expose
    private String dateofEnrollmentContract;
    @SerializedName("BursaryPercentage")
    @Expose
    private String bursaryPercentage;
    @SerializedName("IsNDPApplication")
    @Expose
    private String isNDPApplication;
    @SerializedName("IsBursaryApplication")
    @Expose
    private String isBursaryApplication;
    @SerializedName("ReasonForApplication")
    @Expose
    private String reasonForApplication;
    @SerializedName("AvailableToStudyGroups")
    @Expose
    private String availableToStudyGroups;
    @SerializedName("InternetAccess")
    @Expose
    private String internetAccess;
    @SerializedName("RegionId")
    @Expose
    private String regionId;
    @SerializedName("IsSelectionComitteeApproved")
    @Expose
    private String isSelectionComitteeApproved;
    @SerializedName("IsLateRegistered")
    @Expose
    private String isLateRegistered;

    /**
     * Accessors read and write the field directly, with no validation, conversion or copying, and
     * Gson's reflective parsing bypasses them. When an instance is written back with a default
     * Gson, null fields are omitted from the output. A setter called with null therefore makes
     * that key disappear from the serialized JSON.
     */
    public String getIsRPLRegistration() {
        return isRPLRegistration;
    }

    public void setIsRPLRegistration(String isRPLRegistration) {
        this.isRPLRegistration = isRPLRegistration;
    }

    /**
     * Returns the boxed Integer, which is null when StudentId was missing from the payload.
     * Compare it with equals rather than ==, because == on Integer compares references and is not
     * reliable for values outside the small cached range.
     */
    public Integer getStudentId() {
        return studentId;
    }

    /**
     * Accepts null, which clears the id. A later toJson call with default settings then leaves the
     * StudentId key out entirely.
     */
    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public String getReasonForRequest() {
        return reasonForRequest;
    }

    public void setReasonForRequest(String reasonForRequest) {
        this.reasonForRequest = reasonForRequest;
    }

    public String getDateOfRequest() {
        return dateOfRequest;
    }

    public void setDateOfRequest(String dateOfRequest) {
        this.dateOfRequest = dateOfRequest;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }


    public String getLearningMode() {
        return learningMode;
    }

    public void setLearningMode(String learningMode) {
        this.learningMode = learningMode;
    }

    public String getMethodOfTeaching() {
        return methodOfTeaching;
    }

    public void setMethodOfTeaching(String methodOfTeaching) {
        this.methodOfTeaching = methodOfTeaching;
    }


    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getIntake() {
        return intake;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getYearOfProgram() {
        return yearOfProgram;
    }

    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }

    /**
     * Returns the text id from the StudentId1 key, not a conversion of getStudentId. If code needs
     * both ids to match, it must compare them itself.
     */
    public String getStudentId1() {
        return studentId1;
    }

    public void setStudentId1(String studentId1) {
        this.studentId1 = studentId1;
    }

    public String getProgramCategoryId() {
        return programCategoryId;
    }

    public void setProgramCategoryId(String programCategoryId) {
        this.programCategoryId = programCategoryId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getDateOfRequest1() {
        return dateOfRequest1;
    }

    public void setDateOfRequest1(String dateOfRequest1) {
        this.dateOfRequest1 = dateOfRequest1;
    }

    public String getReasonForRequest1() {
        return reasonForRequest1;
    }

    public void setReasonForRequest1(String reasonForRequest1) {
        this.reasonForRequest1 = reasonForRequest1;
    }

    public String getRegistrationRequestId() {
        return registrationRequestId;
    }

    public void setRegistrationRequestId(String registrationRequestId) {
        this.registrationRequestId = registrationRequestId;
    }

    public String getCurrentIntakeId() {
        return currentIntakeId;
    }

    public void setCurrentIntakeId(String currentIntakeId) {
        this.currentIntakeId = currentIntakeId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getLearningModeId() {
        return learningModeId;
    }

    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

    public String getMethodOfTeaching1() {
        return methodOfTeaching1;
    }

    public void setMethodOfTeaching1(String methodOfTeaching1) {
        this.methodOfTeaching1 = methodOfTeaching1;
    }

    public String getNewIntakeId() {
        return newIntakeId;
    }

    public void setNewIntakeId(String newIntakeId) {
        this.newIntakeId = newIntakeId;
    }

    public String getNewIntakeProgramId() {
        return newIntakeProgramId;
    }

    public void setNewIntakeProgramId(String newIntakeProgramId) {
        this.newIntakeProgramId = newIntakeProgramId;
    }

    public String getNewProgramStructureIntakeId() {
        return newProgramStructureIntakeId;
    }

    public void setNewProgramStructureIntakeId(String newProgramStructureIntakeId) {
        this.newProgramStructureIntakeId = newProgramStructureIntakeId;
    }

    public String getNewYearOfProgram() {
        return newYearOfProgram;
    }

    public void setNewYearOfProgram(String newYearOfProgram) {
        this.newYearOfProgram = newYearOfProgram;
    }

    public String getNewProgramRegistrationDate() {
        return newProgramRegistrationDate;
    }

    public void setNewProgramRegistrationDate(String newProgramRegistrationDate) {
        this.newProgramRegistrationDate = newProgramRegistrationDate;
    }

    public String getNewProgramRegistrationIntakeId() {
        return newProgramRegistrationIntakeId;
    }

    public void setNewProgramRegistrationIntakeId(String newProgramRegistrationIntakeId) {
        this.newProgramRegistrationIntakeId = newProgramRegistrationIntakeId;
    }

    public String getNewCampusId() {
        return newCampusId;
    }

    public void setNewCampusId(String newCampusId) {
        this.newCampusId = newCampusId;
    }

    public String getNewStudentTypeId() {
        return newStudentTypeId;
    }

    public void setNewStudentTypeId(String newStudentTypeId) {
        this.newStudentTypeId = newStudentTypeId;
    }

    public String getNewExamCentreId() {
        return newExamCentreId;
    }

    public void setNewExamCentreId(String newExamCentreId) {
        this.newExamCentreId = newExamCentreId;
    }

    public String getNewWorkshopId() {
        return newWorkshopId;
    }

    public void setNewWorkshopId(String newWorkshopId) {
        this.newWorkshopId = newWorkshopId;
    }


    /**
     * Returns the flag text as parsed. A JSON boolean true arrives here as "true", so string
     * comparison, not Boolean casting, is how to test it.
     */
    public String getIsProofOfPayment() {
        return isProofOfPayment;
    }

    public void setIsProofOfPayment(String isProofOfPayment) {
        this.isProofOfPayment = isProofOfPayment;
    }

    public String getRecruitementConsultantId() {
        return recruitementConsultantId;
    }

    public void setRecruitementConsultantId(String recruitementConsultantId) {
        this.recruitementConsultantId = recruitementConsultantId;
    }

    public String getRecruitementConsultantAllotedOn() {
        return recruitementConsultantAllotedOn;
    }

    public void setRecruitementConsultantAllotedOn(String recruitementConsultantAllotedOn) {
        this.recruitementConsultantAllotedOn = recruitementConsultantAllotedOn;
    }

    public String getPayResponsibilityOfCourseFeesId() {
        return payResponsibilityOfCourseFeesId;
    }

    public void setPayResponsibilityOfCourseFeesId(String payResponsibilityOfCourseFeesId) {
        this.payResponsibilityOfCourseFeesId = payResponsibilityOfCourseFeesId;
    }


    public String getReasonForRequest2() {
        return reasonForRequest2;
    }

    public void setReasonForRequest2(String reasonForRequest2) {
        this.reasonForRequest2 = reasonForRequest2;
    }

    public String getNewPaymentPlanId() {
        return newPaymentPlanId;
    }

    public void setNewPaymentPlanId(String newPaymentPlanId) {
        this.newPaymentPlanId = newPaymentPlanId;
    }

    public String getNewPaymentMethodId() {
        return newPaymentMethodId;
    }

    public void setNewPaymentMethodId(String newPaymentMethodId) {
        this.newPaymentMethodId = newPaymentMethodId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getPrcFirstName() {
        return prcFirstName;
    }

    public void setPrcFirstName(String prcFirstName) {
        this.prcFirstName = prcFirstName;
    }

    public String getPrcSurname() {
        return prcSurname;
    }

    public void setPrcSurname(String prcSurname) {
        this.prcSurname = prcSurname;
    }

    /**
     * The accessor name comes from upper-casing the first letter of sTDCodeCell, giving
     * getSTDCodeCell. Tools that derive property names from getters may see it under a different
     * name from the field.
     */
    public String getSTDCodeCell() {
        return sTDCodeCell;
    }

    public void setSTDCodeCell(String sTDCodeCell) {
        this.sTDCodeCell = sTDCodeCell;
    }

    public String getPrcCell() {
        return prcCell;
    }

    public void setPrcCell(String prcCell) {
        this.prcCell = prcCell;
    }

    public String getSTDCodeWorkphone() {
        return sTDCodeWorkphone;
    }

    public void setSTDCodeWorkphone(String sTDCodeWorkphone) {
        this.sTDCodeWorkphone = sTDCodeWorkphone;
    }

    public String getPrcWorkPhone() {
        return prcWorkPhone;
    }

    public void setPrcWorkPhone(String prcWorkPhone) {
        this.prcWorkPhone = prcWorkPhone;
    }

    public String getSTDCodeHomephone() {
        return sTDCodeHomephone;
    }

    public void setSTDCodeHomephone(String sTDCodeHomephone) {
        this.sTDCodeHomephone = sTDCodeHomephone;
    }

    public String getPrcHomePhone() {
        return prcHomePhone;
    }

    public void setPrcHomePhone(String prcHomePhone) {
        this.prcHomePhone = prcHomePhone;
    }

    public String getPrcEmail() {
        return prcEmail;
    }

    public void setPrcEmail(String prcEmail) {
        this.prcEmail = prcEmail;
    }

    public String getHouseOrBuildingOrFlatNumber() {
        return houseOrBuildingOrFlatNumber;
    }

    public void setHouseOrBuildingOrFlatNumber(String houseOrBuildingOrFlatNumber) {
        this.houseOrBuildingOrFlatNumber = houseOrBuildingOrFlatNumber;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getSuburbanOrArea() {
        return suburbanOrArea;
    }

    public void setSuburbanOrArea(String suburbanOrArea) {
        this.suburbanOrArea = suburbanOrArea;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getNewMethodOfTeachingId() {
        return newMethodOfTeachingId;
    }

    public void setNewMethodOfTeachingId(String newMethodOfTeachingId) {
        this.newMethodOfTeachingId = newMethodOfTeachingId;
    }

    public String getVerifierComments() {
        return verifierComments;
    }

    public void setVerifierComments(String verifierComments) {
        this.verifierComments = verifierComments;
    }

    public String getPRCRelationshipId() {
        return pRCRelationshipId;
    }

    public void setPRCRelationshipId(String pRCRelationshipId) {
        this.pRCRelationshipId = pRCRelationshipId;
    }

    public String getPrcIdNumberTypeId() {
        return prcIdNumberTypeId;
    }

    public void setPrcIdNumberTypeId(String prcIdNumberTypeId) {
        this.prcIdNumberTypeId = prcIdNumberTypeId;
    }

    public String getPrcIdNumber() {
        return prcIdNumber;
    }

    public void setPrcIdNumber(String prcIdNumber) {
        this.prcIdNumber = prcIdNumber;
    }

    public String getDebitOrderDate() {
        return debitOrderDate;
    }

    public void setDebitOrderDate(String debitOrderDate) {
        this.debitOrderDate = debitOrderDate;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getRequestedPercentage() {
        return requestedPercentage;
    }

    public void setRequestedPercentage(String requestedPercentage) {
        this.requestedPercentage = requestedPercentage;
    }

    public String getRequestedAmount() {
        return requestedAmount;
    }

    public void setRequestedAmount(String requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    public String getIsDiscountRequestRaised() {
        return isDiscountRequestRaised;
    }

    public void setIsDiscountRequestRaised(String isDiscountRequestRaised) {
        this.isDiscountRequestRaised = isDiscountRequestRaised;
    }

    public String getRegisteredToTuition() {
        return registeredToTuition;
    }

    public void setRegisteredToTuition(String registeredToTuition) {
        this.registeredToTuition = registeredToTuition;
    }

    public String getPaymentDocumentId() {
        return paymentDocumentId;
    }

    public void setPaymentDocumentId(String paymentDocumentId) {
        this.paymentDocumentId = paymentDocumentId;
    }

    public String getPaymentDocumentReceivedOn() {
        return paymentDocumentReceivedOn;
    }

    public void setPaymentDocumentReceivedOn(String paymentDocumentReceivedOn) {
        this.paymentDocumentReceivedOn = paymentDocumentReceivedOn;
    }

    public String getContactPersonfromBursaryDeptId() {
        return contactPersonfromBursaryDeptId;
    }

    public void setContactPersonfromBursaryDeptId(String contactPersonfromBursaryDeptId) {
        this.contactPersonfromBursaryDeptId = contactPersonfromBursaryDeptId;
    }

    public String getProgramSubCategoryId() {
        return programSubCategoryId;
    }

    public void setProgramSubCategoryId(String programSubCategoryId) {
        this.programSubCategoryId = programSubCategoryId;
    }

    public String getNewLearningModeId() {
        return newLearningModeId;
    }

    public void setNewLearningModeId(String newLearningModeId) {
        this.newLearningModeId = newLearningModeId;
    }

    public String getNewMethodOfTeachingId1() {
        return newMethodOfTeachingId1;
    }

    public void setNewMethodOfTeachingId1(String newMethodOfTeachingId1) {
        this.newMethodOfTeachingId1 = newMethodOfTeachingId1;
    }

    public String getProgramCategoryId1() {
        return programCategoryId1;
    }

    public void setProgramCategoryId1(String programCategoryId1) {
        this.programCategoryId1 = programCategoryId1;
    }

    public String getIsDiscountRequestRaised1() {
        return isDiscountRequestRaised1;
    }

    public void setIsDiscountRequestRaised1(String isDiscountRequestRaised1) {
        this.isDiscountRequestRaised1 = isDiscountRequestRaised1;
    }

    public String getPreferredDayofPayment() {
        return preferredDayofPayment;
    }

    public void setPreferredDayofPayment(String preferredDayofPayment) {
        this.preferredDayofPayment = preferredDayofPayment;
    }

    /**
     * Returns the received date exactly as sent, with no parsing. A null result means the
     * DateReceivedPPorGL key was absent or null in the JSON.
     */
    public String getDateReceivedPPorGL() {
        return dateReceivedPPorGL;
    }

    public void setDateReceivedPPorGL(String dateReceivedPPorGL) {
        this.dateReceivedPPorGL = dateReceivedPPorGL;
    }

    public String getDiscountApproved() {
        return discountApproved;
    }

    public void setDiscountApproved(String discountApproved) {
        this.discountApproved = discountApproved;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    /**
     * The getter keeps the key's spelling so that it lines up with the field. Renaming the getter
     * alone does not affect parsing, but any caller using the current name must be updated.
     */
    public String getStrctureIntake() {
        return strctureIntake;
    }

    public void setStrctureIntake(String strctureIntake) {
        this.strctureIntake = strctureIntake;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public String getProgramCategory() {
        return programCategory;
    }

    public void setProgramCategory(String programCategory) {
        this.programCategory = programCategory;
    }

    public String getAvailableToStudyGroups() {
        return availableToStudyGroups;
    }

    public void setAvailableToStudyGroups(String availableToStudyGroups) {
        this.availableToStudyGroups = availableToStudyGroups;
    }

    public String getInternetAccess() {
        return internetAccess;
    }

    public void setInternetAccess(String internetAccess) {
        this.internetAccess = internetAccess;
    }


    public String getDateofEnrollmentContract() {
        return dateofEnrollmentContract;
    }

    public void setDateofEnrollmentContract(String dateofEnrollmentContract) {
        this.dateofEnrollmentContract = dateofEnrollmentContract;
    }

    /**
     * Returns the bursary percentage as text. A caller doing arithmetic parses it first; for
     * example, "25" gives 25, which applied to a fee of 1000 yields 250.
     */
    public String getBursaryPercentage() {
        return bursaryPercentage;
    }

    public void setBursaryPercentage(String bursaryPercentage) {
        this.bursaryPercentage = bursaryPercentage;
    }

    public String getIsNDPApplication() {
        return isNDPApplication;
    }

    public void setIsNDPApplication(String isNDPApplication) {
        this.isNDPApplication = isNDPApplication;
    }

    public String getIsBursaryApplication() {
        return isBursaryApplication;
    }

    public void setIsBursaryApplication(String isBursaryApplication) {
        this.isBursaryApplication = isBursaryApplication;
    }

    public String getReasonForApplication() {
        return reasonForApplication;
    }

    public void setReasonForApplication(String reasonForApplication) {
        this.reasonForApplication = reasonForApplication;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getIsSelectionComitteeApproved() {
        return isSelectionComitteeApproved;
    }

    public void setIsSelectionComitteeApproved(String isSelectionComitteeApproved) {
        this.isSelectionComitteeApproved = isSelectionComitteeApproved;
    }

    public String getCourseFee() {
        return courseFee;
    }

    public void setCourseFee(String courseFee) {
        this.courseFee = courseFee;
    }

    /**
     * The getter mirrors the field spelling of the Citezenship key. Code that reflects over
     * getters, rather than Gson, will see this spelling as the property name.
     */
    public String getCitezenship() {
        return citezenship;
    }

    public void setCitezenship(String citezenship) {
        this.citezenship = citezenship;
    }

    /**
     * Returns the late-registration flag as text, or null when the key was absent. Like the other
     * flags, it is tested by string comparison.
     */
    public String getIsLateRegistered() {
        return isLateRegistered;
    }

    public void setIsLateRegistered(String isLateRegistered) {
        this.isLateRegistered = isLateRegistered;
    }

}
