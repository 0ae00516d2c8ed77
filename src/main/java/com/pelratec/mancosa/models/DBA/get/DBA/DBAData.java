/*
 * Holds one record of a JSON payload as plain private fields, which Gson fills by reflection from
 * the JSON key named in each field's @SerializedName annotation, and writes back under that same
 * key when it serializes. Every field except studentId is a String, so each value is kept as the
 * text Gson reads from its token, and only studentId is parsed as a number. A key missing from the
 * JSON leaves its field null. Gson builds the object through the implicit no-argument constructor
 * and sets fields directly without calling the setters, so no call order is needed and any
 * validation or conversion must happen in the code that reads these objects.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DBAData {

    /**
     * The only numeric field, read by Gson's integer handling. A JSON 42 gives 42, and a quoted
     * "42" is also accepted. A value such as 4.5, "abc" or 3000000000, which lies outside the int
     * range, throws JsonSyntaxException and fails the whole parse, not just this field. A JSON
     * null or a missing key leaves the boxed value null.
     */
    @SerializedName("StudentId")
    @Expose
    private Integer studentId;
    /**
     * Declared near the top, although its accessors sit near the end of the class. It maps to its
     * own key, separate from ReasonForRequest, ReasonForRequest1 and ReasonForRequest2. Nothing
     * here copies a value from one of these fields to another.
     */
    @SerializedName("ReasonForApplication")
    @Expose
    private String reasonForApplication;
    /**
     * Kept as raw text with no date parsing, so its format is whatever the payload carries.
     * Comparing two such strings orders them by date only if that format puts the year first with
     * fixed widths.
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
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("Surname")
    @Expose
    private String surname;
    /**
     * Stored on its own key, independent of firstName and surname. Calling setFirstName or
     * setSurname does not rebuild it, so the three can disagree when an object is edited in
     * memory.
     */
    @SerializedName("FullName")
    @Expose
    private String fullName;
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
    /**
     * A String under a key distinct from the Integer studentId, so the two fields are filled
     * separately and may hold different values. A JSON number here keeps its literal text, so 42
     * becomes "42" rather than failing.
     */
    @SerializedName("StudentId1")
    @Expose
    private String studentId1;
    @SerializedName("ProgramCategoryId")
    @Expose
    private String programCategoryId;
    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;
    /**
     * A separate key from DateOfRequest. Gson fills each field only from the exact key in its
     * annotation and never falls back from one key to the other.
     */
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
     * The fields whose keys start with "New_" are plain strings like the rest. Nothing in this
     * class relates them to their counterparts without the prefix, such as IntakeId or
     * CurrentIntakeId.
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
    @SerializedName("New_ExamCentreId")
    @Expose
    private String newExamCentreId;
    @SerializedName("New_WorkshopId")
    @Expose
    private String newWorkshopId;
    /**
     * Although named like a flag, this field is a String. A JSON boolean true is read as the text
     * "true" and a JSON 1 as "1", so code must compare strings rather than test a boolean, and
     * must also expect either form.
     */
    @SerializedName("IsProofOfPayment")
    @Expose
    private String isProofOfPayment;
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
    @SerializedName("PrcFirstName")
    @Expose
    private String prcFirstName;
    @SerializedName("PrcSurname")
    @Expose
    private String prcSurname;
    /**
     * The key "STDCode_Cell" comes only from the annotation. The field name starting with a
     * lower-case s followed by capitals is what produces the accessor names getSTDCodeCell and
     * setSTDCodeCell.
     */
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
    @SerializedName("New_MethodOfTeachingId")
    @Expose
    private String newMethodOfTeachingId;
    @SerializedName("VerifierComments")
    @Expose
    private String verifierComments;
    /**
     * The same pattern as the STDCode fields: the wire key is "PRC_RelationshipId", while the
     * accessors are getPRCRelationshipId and setPRCRelationshipId.
     */
    @SerializedName("PRC_RelationshipId")
    @Expose
    private String pRCRelationshipId;
    @SerializedName("PrcIdNumberTypeId")
    @Expose
    private String prcIdNumberTypeId;
    @SerializedName("PrcIdNumber")
    @Expose
    private String prcIdNumber;
    @SerializedName("DebitOrderDate")
    @Expose
    private String debitOrderDate;
    @SerializedName("StreetName")
    @Expose
    private String streetName;
    /**
     * Kept as text, so deserializing can neither round the value nor fail on it. A JSON 12.50
     * stays "12.50". Any code that calculates with it must parse it itself and handle
     * NumberFormatException or null.
     */
    @SerializedName("RequestedPercentage")
    @Expose
    private String requestedPercentage;
    /**
     * Kept as text like requestedPercentage, so the amount reaches callers unparsed. A JSON null
     * or a missing key leaves it null rather than zero.
     */
    @SerializedName("RequestedAmount")
    @Expose
    private String requestedAmount;
    /**
     * Maps only the key "IsDiscountRequestRaised". The key "IsDiscountRequestRaised1" fills a
     * different field, so the two values are read and written independently.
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
    @SerializedName("New_MethodOfTeachingId1")
    @Expose
    private String newMethodOfTeachingId1;
    @SerializedName("ProgramCategoryId1")
    @Expose
    private String programCategoryId1;
    @SerializedName("IsDiscountRequestRaised1")
    @Expose
    private String isDiscountRequestRaised1;
    @SerializedName("PreferredDayofPayment")
    @Expose
    private String preferredDayofPayment;
    @SerializedName("DateReceivedPPorGL")
    @Expose
    private String dateReceivedPPorGL;
    @SerializedName("DiscountApproved")
    @Expose
    private String discountApproved;
    @SerializedName("CampusName")
    @Expose
    private String campusName;
    /**
     * Gson matches keys by exact spelling and case, so this field is filled only when the payload
     * uses the key "StrctureIntake" exactly as written in the annotation.
     */
    @SerializedName("StrctureIntake")
    @Expose
    private String strctureIntake;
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
    @SerializedName("BursaryPercentage")
    @Expose
    private String bursaryPercentage;
    @SerializedName("IsNDPApplication")
    @Expose
    private String isNDPApplication;
    @SerializedName("IsBursaryApplication")
    @Expose
    private String isBursaryApplication;
    @SerializedName("ReasonForRequest")
    @Expose
    private String reasonForRequest;
    @SerializedName("RegionId")
    @Expose
    private String regionId;
    @SerializedName("IsSelectionComitteeApproved")
    @Expose
    private String isSelectionComitteeApproved;
    /**
     * A textual fee, like the requested amount. Parse it before doing arithmetic, because string
     * concatenation or comparison would not give numeric results.
     */
    @SerializedName("CourseFee")
    @Expose
    private String courseFee;
    /**
     * Filled only from the exact key "Citezenship". A payload key spelled any other way is ignored
     * and the field stays null.
     */
    @SerializedName("Citezenship")
    @Expose
    private String citezenship;
    @SerializedName("IsLateRegistered")
    @Expose
    private String isLateRegistered;
    /**
     * The last field declared, although its accessors appear first in the class. Gson does not
     * depend on the order of fields or accessors.
     */
    @SerializedName("IsRPLRegistration")
    @Expose
    private String isRPLRegistration;

    /**
     * Returns the raw text as stored, or null when the key was absent, so callers must check for
     * null before calling string methods on the result.
     */
    public String getIsRPLRegistration() {
        return isRPLRegistration;
    }

    public void setIsRPLRegistration(String isRPLRegistration) {
        this.isRPLRegistration = isRPLRegistration;
    }

    /**
     * Returns the boxed value. Assigning it to an int when the payload omitted StudentId
     * auto-unboxes null and throws NullPointerException.
     */
    public Integer getStudentId() {
        return studentId;
    }

    /**
     * Accepts null. A default Gson instance leaves null fields out when serializing, so after
     * setStudentId(null) the "StudentId" key disappears from the output.
     */
    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    /**
     * Reads the field mapped to "ReasonForRequest", which is declared near the end of the class.
     * It is not the value returned by getReasonForApplication or by the numbered variants.
     */
    public String getReasonForRequest() {
        return reasonForRequest;
    }

    public void setReasonForRequest(String reasonForRequest) {
        this.reasonForRequest = reasonForRequest;
    }

    public String getDateOfRequest() {
        return dateOfRequest;
    }

    /**
     * Gson never calls this setter while parsing, so adding checks or reformatting here affects
     * only objects edited in code, not parsed ones.
     */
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
     * Returns the stored full name as received. It is not built from getFirstName and getSurname,
     * so it can differ from them.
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

    /**
     * Returns the String counterpart of getStudentId. For a payload with StudentId 42 and
     * StudentId1 "42", the first returns an Integer and this returns a String, so the two are not
     * equal through equals.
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
     * A null-tolerant test is "true".equals(getIsProofOfPayment()), which gives false for null
     * instead of throwing. Whether the payload uses "true", "1" or another marker is not fixed by
     * this class.
     */
    public String getIsProofOfPayment() {
        return isProofOfPayment;
    }

    /**
     * Stores whatever text is given, without normalizing it, so a later comparison sees exactly
     * this value, including its case and any spaces.
     */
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

    /**
     * The bank and payer-contact accessors below return the stored String itself. Because Java
     * strings are immutable, a caller cannot change the field through the returned value, only by
     * calling the matching setter.
     */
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

    /**
     * Returns the account number as text, so leading zeros in a value such as "0012345" are kept,
     * which would not happen if it were parsed as a number.
     */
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
     * The accessor name comes from the field sTDCodeCell. The serialized key remains
     * "STDCode_Cell" whatever these methods are named.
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

    /**
     * No formatting is applied, so the dialing code and the number stay in separate fields, and
     * any joining of the two is left to the caller.
     */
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

    /**
     * Paired with getNewMethodOfTeachingId1 further down. Each reads its own key, so setting one
     * leaves the other unchanged.
     */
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

    /**
     * Returns the percentage as unparsed text. For "12.50", Double.parseDouble yields 12.5, but
     * null or blank text throws and must be handled by the caller.
     */
    public String getRequestedPercentage() {
        return requestedPercentage;
    }

    public void setRequestedPercentage(String requestedPercentage) {
        this.requestedPercentage = requestedPercentage;
    }

    public String getRequestedAmount() {
        return requestedAmount;
    }

    /**
     * Replaces only the stored text. No related field, such as requestedPercentage or courseFee,
     * is recalculated.
     */
    public void setRequestedAmount(String requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    /**
     * Returns the value from the "IsDiscountRequestRaised" key. Compare
     * getIsDiscountRequestRaised1, which reads a separate key and may disagree.
     */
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

    /**
     * Reads "New_MethodOfTeachingId1", distinct from getNewMethodOfTeachingId, which reads
     * "New_MethodOfTeachingId".
     */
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

    /**
     * Reads the second discount-request key. Both flags are strings, so testing them requires the
     * same string comparison as isProofOfPayment.
     */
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

    /**
     * Accessor names follow the field strctureIntake as written, and the getter returns only what
     * arrived under that exact key.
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
     * Returns text, like the requested percentage. A numeric check such as a 0 to 100 range must
     * parse the value first, because no range is enforced here.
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

    /**
     * Stores the flag text as given. Setting it does not change isBursaryApplication, since the
     * two application flags are independent fields.
     */
    public void setIsNDPApplication(String isNDPApplication) {
        this.isNDPApplication = isNDPApplication;
    }

    public String getIsBursaryApplication() {
        return isBursaryApplication;
    }

    public void setIsBursaryApplication(String isBursaryApplication) {
        this.isBursaryApplication = isBursaryApplication;
    }

    /**
     * Returns the field declared near the top of the class under the key "ReasonForApplication",
     * separate from every ReasonForRequest field.
     */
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
     * Returns the fee as text. Comparing two fees as strings orders them by characters, so "900"
     * sorts after "1000", and they must be parsed for a numeric order.
     */
    public String getCourseFee() {
        return courseFee;
    }

    public void setCourseFee(String courseFee) {
        this.courseFee = courseFee;
    }

    public String getCitezenship() {
        return citezenship;
    }

    /**
     * Stores the value in the field that serializes under "Citezenship", so output from this
     * object uses that key exactly.
     */
    public void setCitezenship(String citezenship) {
        this.citezenship = citezenship;
    }

    public String getIsLateRegistered() {
        return isLateRegistered;
    }

    /**
     * The last accessor. Like every setter here, it only assigns the field, so passing null makes
     * a default Gson instance leave the "IsLateRegistered" key out of serialized output.
     */
    public void setIsLateRegistered(String isLateRegistered) {
        this.isLateRegistered = isLateRegistered;
    }
}
