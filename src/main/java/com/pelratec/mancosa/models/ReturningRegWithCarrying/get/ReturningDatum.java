/*
 * Holds one record of a returning-registration request as Gson reads it from a JSON object, with
 * one private field per JSON key and a plain getter and setter for each field. Gson fills the
 * fields directly by reflection, matching each @SerializedName string exactly, so the Java field
 * and accessor names play no part in the JSON mapping. Every value is kept as text except the
 * course fee, which is a Float, and nothing here parses, validates or derives one field from
 * another. No call order is required: any key absent from the JSON, or sent as null, simply leaves
 * its field null.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so every field starts null
 * and only the keys present in the JSON overwrite it. Adding an explicit constructor with
 * parameters and no no-argument one would change how Gson creates the object.
 */
public class ReturningDatum  {

    /**
     * StudentId and StudentId1 are separate JSON keys filled independently. Nothing in this class
     * keeps them equal, so code that needs one student id must pick the key it reads.
     */
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    /**
     * ReasonForRequest, ReasonForRequest1 and ReasonForRequest2 map to three distinct keys and are
     * never merged. An empty or null value in one says nothing about the other two.
     */
    @SerializedName("ReasonForRequest")
    @Expose
    private String reasonForRequest;
    /**
     * Dates arrive as raw text and are stored unparsed, so any format the server sends is accepted
     * here. Code that compares or orders dates must parse them first, and must handle null when
     * the key is absent.
     */
    @SerializedName("DateOfRequest")
    @Expose
    private String dateOfRequest;
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("LearningMode")
    @Expose
    private String learningMode;
    @SerializedName("MethodOfTeaching")
    @Expose
    private String methodOfTeaching;
    /**
     * FirstName, Surname and FullName are independent keys. FullName is not computed from the
     * other two, so setting FirstName later leaves FullName unchanged.
     */
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("Surname")
    @Expose
    private String surname;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    /**
     * The status is free text, so checks against it must use equals with the exact spelling and
     * case the server sends. Also guard for null, because a missing key leaves the field null
     * rather than empty.
     */
    @SerializedName("ProcessStatus")
    @Expose
    private String processStatus;
    @SerializedName("Intake")
    @Expose
    private String intake;
    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("Program")
    @Expose
    private String program;
    @SerializedName("YearOfProgram")
    @Expose
    private String yearOfProgram;
    @SerializedName("StudentId1")
    @Expose
    private String studentId1;
    @SerializedName("ProgramCategoryId")
    @Expose
    private String programCategoryId;
    /**
     * Identifiers are kept as strings, so compare them with equals rather than ==. A JSON number
     * sent for a String field is stored as its text, so 42 becomes "42".
     */
    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;
    @SerializedName("DateOfRequest1")
    @Expose
    private String dateOfRequest1;
    @SerializedName("ReasonForRequest1")
    @Expose
    private String reasonForRequest1;
    @SerializedName("RegistrationRequestId")
    @Expose
    private String registrationRequestId;
    @SerializedName("CurrentIntakeId")
    @Expose
    private String currentIntakeId;
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;
    @SerializedName("MethodOfTeaching1")
    @Expose
    private String methodOfTeaching1;
    /**
     * Keys with the New_ prefix contain an underscore while the fields are camel case. The mapping
     * rests only on the annotation string, so a field can be renamed safely, but the annotation
     * value must stay exactly as it is.
     */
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
    /**
     * The key StrctureIntake is matched character for character by Gson. Editing its spelling in
     * the annotation would stop this field from being filled, with no error, and it would stay
     * null.
     */
    @SerializedName("StrctureIntake")
    @Expose
    private String strctureIntake;
    @SerializedName("New_ExamCentreId")
    @Expose
    private String newExamCentreId;
    @SerializedName("New_WorkshopId")
    @Expose
    private String newWorkshopId;
    /**
     * Flag-like fields are Strings, not booleans. If the server sends JSON true, Gson stores
     * "true", and if it sends "1", the text stays "1", so callers must test for whatever text the
     * server actually uses.
     */
    @SerializedName("IsProofOfPayment")
    @Expose
    private String isProofOfPayment;
    /**
     * The RecruitementConsultant keys are matched exactly as written in the annotations. The
     * consultant id and its allotment date are separate strings with no link enforced between
     * them.
     */
    @SerializedName("RecruitementConsultantId")
    @Expose
    private String recruitementConsultantId;
    @SerializedName("RecruitementConsultantAllotedOn")
    @Expose
    private String recruitementConsultantAllotedOn;
    @SerializedName("PayResponsibilityOfCourseFeesId")
    @Expose
    private String payResponsibilityOfCourseFeesId;
    @SerializedName("ReasonForRequest2")
    @Expose
    private String reasonForRequest2;
    @SerializedName("New_PaymentPlanId")
    @Expose
    private String newPaymentPlanId;
    @SerializedName("New_PaymentMethodId")
    @Expose
    private String newPaymentMethodId;
    /**
     * Bank details are held as text, which keeps leading zeros such as in "0123" that a numeric
     * type would drop. No format or length check is applied here.
     */
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("BranchCode")
    @Expose
    private String branchCode;
    @SerializedName("BankAccountNumber")
    @Expose
    private String bankAccountNumber;
    /**
     * The Prc-prefixed fields form one group of contact details, names and identity values for a
     * single person record. Each is filled on its own, so any of them can be null while the others
     * are set.
     */
    @SerializedName("PrcFirstName")
    @Expose
    private String prcFirstName;
    @SerializedName("PrcSurname")
    @Expose
    private String prcSurname;

    /**
     * The JSON key STDCode_Cell maps to field sTDCodeCell, whose accessor is getSTDCodeCell. Gson
     * reads the field directly, so the accessor's spelling does not affect the mapping. The code
     * and the number, PrcCell, are kept apart and never joined here.
     */
    @SerializedName("STDCode_Cell")
    @Expose
    private String sTDCodeCell;
    @SerializedName("PrcCell")
    @Expose
    private String prcCell;
    /**
     * Work and home phones follow the same split as the cell number: a code field and a number
     * field per phone. A caller that needs a full number must concatenate the two itself.
     */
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
    /**
     * Each address part is stored as its own string with no formatting or joining. A caller that
     * builds a one-line address must skip null or empty parts itself.
     */
    @SerializedName("HouseOrBuildingOrFlatNumber")
    @Expose
    private String houseOrBuildingOrFlatNumber;
    @SerializedName("BuildingName")
    @Expose
    private String buildingName;
    @SerializedName("SuburbanOrArea")
    @Expose
    private String suburbanOrArea;
    /**
     * Only ids are held for country, province and city. Nothing here checks that the city belongs
     * to the province or the province to the country.
     */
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
    @SerializedName("New_MethodOfTeachingId")
    @Expose
    private String newMethodOfTeachingId;
    /**
     * Free-text comments are stored as received. When serialized, Gson by default omits a null
     * field but writes an empty string as "", so null and "" produce different JSON.
     */
    @SerializedName("VerifierComments")
    @Expose
    private String verifierComments;
    @SerializedName("PRC_RelationshipId")
    @Expose
    private String pRCRelationshipId;
    @SerializedName("PrcIdNumberTypeId")
    @Expose
    private String prcIdNumberTypeId;
    @SerializedName("PrcIdNumber")
    @Expose
    private String prcIdNumber;
    /**
     * Held as text like the other dates; no day or month range is checked.
     */
    @SerializedName("DebitOrderDate")
    @Expose
    private String debitOrderDate;
    @SerializedName("StreetName")
    @Expose
    private String streetName;
    /**
     * RequestedPercentage and RequestedAmount are text, so arithmetic needs parsing first.
     * Float.parseFloat("12.5") gives 12.5, while a null value throws NullPointerException and an
     * empty string throws NumberFormatException.
     */
    @SerializedName("RequestedPercentage")
    @Expose
    private String requestedPercentage;
    @SerializedName("RequestedAmount")
    @Expose
    private String requestedAmount;
    /**
     * IsDiscountRequestRaised and IsDiscountRequestRaised1 are separate keys that can disagree.
     * This class does not reconcile them.
     */
    @SerializedName("IsDiscountRequestRaised")
    @Expose
    private String isDiscountRequestRaised;
    @SerializedName("RegisteredToTuition")
    @Expose
    private String registeredToTuition;
    @SerializedName("PaymentDocumentId")
    @Expose
    private String paymentDocumentId;
    @SerializedName("PaymentDocumentReceivedOn")
    @Expose
    private String paymentDocumentReceivedOn;
    @SerializedName("ContactPersonfromBursaryDeptId")
    @Expose
    private String contactPersonfromBursaryDeptId;
    @SerializedName("ProgramSubCategoryId")
    @Expose
    private String programSubCategoryId;
    @SerializedName("New_LearningModeId")
    @Expose
    private String newLearningModeId;
    /**
     * New_MethodOfTeachingId and New_MethodOfTeachingId1 are distinct keys, each with its own
     * field. A value in one does not fill the other.
     */
    @SerializedName("New_MethodOfTeachingId1")
    @Expose
    private String newMethodOfTeachingId1;
    @SerializedName("ProgramCategoryId1")
    @Expose
    private String programCategoryId1;
    @SerializedName("IsDiscountRequestRaised1")
    @Expose
    private String isDiscountRequestRaised1;
    /**
     * Stored as text even if it holds a day number, so any range check such as 1 to 31 is left to
     * the caller.
     */
    @SerializedName("PreferredDayofPayment")
    @Expose
    private String preferredDayofPayment;
    @SerializedName("DateReceivedPPorGL")
    @Expose
    private String dateReceivedPPorGL;
    @SerializedName("DiscountApproved")
    @Expose
    private String discountApproved;
    /**
     * CampusName is a display value alongside the New_CampusId id. The two are filled
     * independently and never cross-checked.
     */
    @SerializedName("CampusName")
    @Expose
    private String campusName;

    @SerializedName("StudentType")
    @Expose
    private String studentType;
    @SerializedName("ProgramCategory")
    @Expose
    private String programCategory;
    @SerializedName("AvailableToStudyGroups")
    @Expose
    private String availableToStudyGroups;
    @SerializedName("InternetAccess")
    @Expose
    private String internetAccess;
    @SerializedName("DateofEnrollmentContract")
    @Expose
    private String dateofEnrollmentContract;
    /**
     * Text, not a number: parse it before any calculation, and treat null and empty input as in
     * the RequestedPercentage note.
     */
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
    @SerializedName("RegionId")
    @Expose
    private String regionId;
    /**
     * The key IsSelectionComitteeApproved must stay exactly as written for Gson to match it.
     */
    @SerializedName("IsSelectionComitteeApproved")
    @Expose
    private String isSelectionComitteeApproved;
    /**
     * The only numeric field. It is a boxed Float, so JSON null or a missing key leaves it null,
     * and unboxing it into a float then throws NullPointerException. Float keeps about seven
     * significant digits: JSON 1234567.89 is stored as 1234567.875.
     */
    @SerializedName("CourseFee")
    @Expose
    private Float courseFee;
    /**
     * The key Citezenship is matched exactly as written in the annotation; changing it would leave
     * this field null with no error.
     */
    @SerializedName("Citezenship")
    @Expose
    private String citezenship;
    @SerializedName("IsLateRegistered")
    @Expose
    private String isLateRegistered;
    @SerializedName("ProformaInvoice")
    @Expose
    private String proformaInvoice;
    /**
     * Declared last although its accessors come first. Gson maps fields, not methods, so method
     * order has no effect on reading or writing JSON.
     */
    @SerializedName("IsRPLRegistration")
    @Expose
    private String isRPLRegistration;

    /**
     * Returns the stored text as it is, which may be null if the key was absent; no default is
     * substituted.
     */
    public String getIsRPLRegistration() {
        return isRPLRegistration;
    }

    /**
     * Stores the given reference unchanged, with no null check or trimming. The same holds for
     * every setter in this class.
     */
    public void setIsRPLRegistration(String isRPLRegistration) {
        this.isRPLRegistration = isRPLRegistration;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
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

    /**
     * Returns only the FullName key's value; it is not built from getFirstName and getSurname.
     */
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
     * Reads sTDCodeCell. The accessor name does not affect the STDCode_Cell JSON key.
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

    /**
     * Reads pRCRelationshipId, which Gson fills from the PRC_RelationshipId key.
     */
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

    /**
     * May return null, so check before unboxing, for example before float fee = getCourseFee().
     */
    public Float getCourseFee() {
        return courseFee;
    }

    /**
     * Accepts null, which clears the fee. When serialized with default Gson settings, a null fee
     * is left out of the JSON rather than written as null.
     */
    public void setCourseFee(Float courseFee) {
        this.courseFee = courseFee;
    }

    public String getCitezenship() {
        return citezenship;
    }

    public void setCitezenship(String citezenship) {
        this.citezenship = citezenship;
    }

    public String getIsLateRegistered() {
        return isLateRegistered;
    }

    public void setIsLateRegistered(String isLateRegistered) {
        this.isLateRegistered = isLateRegistered;
    }

    public String getProformaInvoice() {
        return proformaInvoice;
    }

    /**
     * Last setter. Like the others, it only assigns the field and triggers no other update in this
     * object.
     */
    public void setProformaInvoice(String proformaInvoice) {
        this.proformaInvoice = proformaInvoice;
    }

}
