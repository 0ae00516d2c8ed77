/*
 * Gson model of one student's bursary request record, with one field per JSON key named in its
 * @SerializedName. Gson reads and writes the fields directly by reflection, so the getters and
 * setters below are for application code only and do not affect the JSON mapping; their order
 * differing from the field order makes no difference. A key missing from the payload leaves its
 * field null, and a key not listed here is skipped when reading. Every value is a String except
 * StudentId.
 */
package com.pelratec.mancosa.models.Bursary.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Busary {
    @SerializedName("ReasonForRequest")
    @Expose
    private String reasonForRequest;
    /**
     * "StudentId1" is a separate key from "StudentId" and is stored on its own as text; nothing
     * here keeps the two in step.
     */
    @SerializedName("StudentId1")
    @Expose
    private String studentId1;
    /**
     * Boxed Integer, so a missing key gives null rather than 0; a value that is not a whole number
     * in int range makes Gson fail the whole parse, not just this field.
     */
    @SerializedName("StudentId")
    @Expose
    private Integer studentId;
    /**
     * This date, UpdatedOn and CurrentRegistrationDate are kept as raw strings in whatever format
     * the payload uses; no parsing happens here.
     */
    @SerializedName("DateOfRequest")
    @Expose
    private String dateOfRequest;
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("Surname")
    @Expose
    private String surname;
    /**
     * FullName is its own key, not built from FirstName and Surname, so setting either part leaves
     * it unchanged.
     */
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("LearningMode")
    @Expose
    private String learningMode;
    @SerializedName("MethodOfTeaching")
    @Expose
    private String methodOfTeaching;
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
    @SerializedName("UpdatedOn")
    @Expose
    private String updatedOn;
    @SerializedName("ProcessStatus")
    @Expose
    private String processStatus;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("CurrentRegistrationDate")
    @Expose
    private String currentRegistrationDate;
    /**
     * These Id fields sit beside the display text in LearningMode, MethodOfTeaching and Intake,
     * but the class does not link them; updating one does not update its partner.
     */
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;
    @SerializedName("MethodOfTeachingId")
    @Expose
    private String methodOfTeachingId;
    @SerializedName("IntakeId")
    @Expose
    private String intakeId;
    /**
     * The edit-enable values are plain strings, so any flag check by callers is a string
     * comparison, not a boolean test.
     */
    @SerializedName("IsEditEnableComments")
    @Expose
    private String isEditEnableComments;
    @SerializedName("IsEditEnable")
    @Expose
    private String isEditEnable;
    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;
    /**
     * The keys ending in 1 (YearOfProgram1, PhoneNumber1, Email1, DateOfRequest1) are distinct
     * JSON keys with their own fields; they are neither copies of nor fallbacks for the keys
     * without the suffix.
     */
    @SerializedName("YearOfProgram1")
    @Expose
    private String yearOfProgram1;
    @SerializedName("PhoneNumber1")
    @Expose
    private String phoneNumber1;
    @SerializedName("Email1")
    @Expose
    private String email1;
    @SerializedName("DateOfRequest1")
    @Expose
    private String dateOfRequest1;
    @SerializedName("RequestStatus")
    @Expose
    private String requestStatus;
    @SerializedName("RecordStatus")
    @Expose
    private String recordStatus;
    /**
     * RegistrationRequestId is held apart from RegistrationId; each is filled only from its own
     * key.
     */
    @SerializedName("RegistrationRequestId")
    @Expose
    private String registrationRequestId;
    /**
     * CurrentIntakeId is a separate key from IntakeId and is held on its own.
     */
    @SerializedName("CurrentIntakeId")
    @Expose
    private String currentIntakeId;
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    /**
     * Stored exactly as received; the class does not interpret its value.
     */
    @SerializedName("ExistingCheckResult")
    @Expose
    private String existingCheckResult;
    @SerializedName("CampusName")
    @Expose
    private String campusName;
    @SerializedName("StudentRecruiter")
    @Expose
    private String studentRecruiter;
    @SerializedName("RecruitementConsultantId")
    @Expose
    private String recruitementConsultantId;
    /**
     * The fee is text, so callers must parse it before doing arithmetic, and a non-numeric value
     * is stored without complaint.
     */
    @SerializedName("FeeAmount")
    @Expose
    private String feeAmount;
    @SerializedName("ContactPersonfromBursaryDeptId")
    @Expose
    private String contactPersonfromBursaryDeptId;
    /**
     * Held as a single string, not as a Bursarycompanies object, so it carries no institution id.
     */
    @SerializedName("BursaryCompany")
    @Expose
    private String bursaryCompany;

    /**
     * Returns the boxed value, so unboxing it into an int throws NullPointerException when
     * StudentId was absent.
     */
    public Integer getStudentId() {
        return studentId;
    }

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
     * Returns the "StudentId1" text, which can differ from getStudentId because the two are filled
     * separately.
     */
    public String getStudentId1() {
        return studentId1;
    }

    public void setStudentId1(String studentId1) {
        this.studentId1 = studentId1;
    }
    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }
    public String getPhoneNumber() {
        return phoneNumber;
    }
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCurrentRegistrationDate() {
        return currentRegistrationDate;
    }

    public void setCurrentRegistrationDate(String currentRegistrationDate) {
        this.currentRegistrationDate = currentRegistrationDate;
    }

    public String getLearningModeId() {
        return learningModeId;
    }

    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

    public String getMethodOfTeachingId() {
        return methodOfTeachingId;
    }

    public void setMethodOfTeachingId(String methodOfTeachingId) {
        this.methodOfTeachingId = methodOfTeachingId;
    }

    public String getIntakeId() {
        return intakeId;
    }

    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
    }

    public String getIsEditEnableComments() {
        return isEditEnableComments;
    }

    public void setIsEditEnableComments(String isEditEnableComments) {
        this.isEditEnableComments = isEditEnableComments;
    }
    public String getIsEditEnable() {
        return isEditEnable;
    }

    public void setIsEditEnable(String isEditEnable) {
        this.isEditEnable = isEditEnable;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
    /**
     * Reads only the "YearOfProgram1" field; it does not fall back to getYearOfProgram when that
     * field is null.
     */
    public String getYearOfProgram1() {
        return yearOfProgram1;
    }

    public void setYearOfProgram1(String yearOfProgram1) {
        this.yearOfProgram1 = yearOfProgram1;
    }

    public String getPhoneNumber1() {
        return phoneNumber1;
    }

    public void setPhoneNumber1(String phoneNumber1) {
        this.phoneNumber1 = phoneNumber1;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public String getDateOfRequest1() {
        return dateOfRequest1;
    }

    public void setDateOfRequest1(String dateOfRequest1) {
        this.dateOfRequest1 = dateOfRequest1;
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

    public String getExistingCheckResult() {
        return existingCheckResult;
    }

    public void setExistingCheckResult(String existingCheckResult) {
        this.existingCheckResult = existingCheckResult;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getStudentRecruiter() {
        return studentRecruiter;
    }

    public void setStudentRecruiter(String studentRecruiter) {
        this.studentRecruiter = studentRecruiter;
    }

    public String getRecruitementConsultantId() {
        return recruitementConsultantId;
    }

    public void setRecruitementConsultantId(String recruitementConsultantId) {
        this.recruitementConsultantId = recruitementConsultantId;
    }

    /**
     * Returns the raw fee text; null means the key was absent from the payload.
     */
    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public String getContactPersonfromBursaryDeptId() {
        return contactPersonfromBursaryDeptId;
    }

    public void setContactPersonfromBursaryDeptId(String contactPersonfromBursaryDeptId) {
        this.contactPersonfromBursaryDeptId = contactPersonfromBursaryDeptId;
    }

    public String getBursaryCompany() {
        return bursaryCompany;
    }

    /**
     * Accepts any string, including null, and checks nothing against the bursary company entries.
     */
    public void setBursaryCompany(String bursaryCompany) {
        this.bursaryCompany = bursaryCompany;
    }

    /**
     * RequestStatus and RecordStatus are separate keys and, like ProcessStatus, come back exactly
     * as received.
     */
    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    /**
     * Only replaces the field; by default Gson leaves null fields out when writing, so setting
     * null removes the key from output.
     */
    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }
}
