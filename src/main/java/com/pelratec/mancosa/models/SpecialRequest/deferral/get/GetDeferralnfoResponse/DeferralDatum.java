/*
 * Represents one deferral entry from a Gson-parsed response as thirty-eight String fields, each
 * with a plain getter and setter. Gson matches each JSON key to the field whose @SerializedName
 * carries it, ignores keys that are not listed, and leaves listed keys that are absent as null.
 * The entry holds request details, student contact text, program and intake identifiers, and
 * deferral scope and status values. Nothing in the class checks or relates these values, so
 * whatever the service sends is kept exactly as text.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeferralDatum {

    /**
     * Every field here is a String, so identifiers, counts and flags all arrive as text: a JSON
     * number 42 is stored as "42", and callers must parse it before doing arithmetic.
     */
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("Program")
    @Expose
    private String program;
    @SerializedName("ReasonForRequest")
    @Expose
    private String reasonForRequest;
    /**
     * Stored as sent. Comparing or sorting these values as strings matches time order only for
     * formats such as year-month-day; "9/1" sorts after "10/1" as text.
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
     * Holds a flag as text, so callers compare strings: a JSON true is stored as "true" and a JSON
     * 1 as "1", and these two are not equal to each other.
     */
    @SerializedName("IsRequestApproved")
    @Expose
    private String isRequestApproved;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("Surname")
    @Expose
    private String surname;
    /**
     * Filled from its own key, independently of FirstName and Surname; nothing here builds it from
     * them, so all three can disagree if the response does.
     */
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("ProcessStatus")
    @Expose
    private String processStatus;
    /**
     * IntakeId, CurrentIntakeId and New_IntakeId are three separate keys; no code links them, so
     * each reflects only its own key.
     */
    @SerializedName("IntakeId")
    @Expose
    private String intakeId;
    @SerializedName("Intake")
    @Expose
    private String intake;
    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("YearOfProgram")
    @Expose
    private String yearOfProgram;
    @SerializedName("DeferralId")
    @Expose
    private String deferralId;
    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;
    @SerializedName("CurrentIntakeId")
    @Expose
    private String currentIntakeId;
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    /**
     * Keys ending in 1 (YearOfProgram1, StudentId1, CampusName1, DateOfRequest1,
     * ReasonForRequest1) are distinct JSON keys from their unsuffixed twins and are bound to
     * separate fields, so setting one never changes the other.
     */
    @SerializedName("YearOfProgram1")
    @Expose
    private String yearOfProgram1;
    @SerializedName("CurrentRegistrationDate")
    @Expose
    private String currentRegistrationDate;
    @SerializedName("StudentId1")
    @Expose
    private String studentId1;
    /**
     * No rule here ties this value to DeferralYear or DeferralSemester; any combination of the
     * three may be set or null.
     */
    @SerializedName("DeferralForYearOrSemOrModules")
    @Expose
    private String deferralForYearOrSemOrModules;
    @SerializedName("UpdatedOn")
    @Expose
    private String updatedOn;
    @SerializedName("DeferralYear")
    @Expose
    private String deferralYear;
    @SerializedName("DeferralSemester")
    @Expose
    private String deferralSemester;
    @SerializedName("IsDeferralExceptional")
    @Expose
    private String isDeferralExceptional;
    @SerializedName("New_IntakeId")
    @Expose
    private String newIntakeId;
    @SerializedName("CampusName")
    @Expose
    private String campusName;
    /**
     * The annotation value must match the service's key spelling character for character; changing
     * the spelling would leave this field null.
     */
    @SerializedName("RecruitementConsultantId")
    @Expose
    private String recruitementConsultantId;
    /**
     * Phone and email are unvalidated text and may be empty, null or in any format the service
     * chooses.
     */
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("CampusName1")
    @Expose
    private String campusName1;
    /**
     * Whatever string the service returns for the payment proof is kept as is; no decoding or
     * validation happens in this class.
     */
    @SerializedName("UploadedProofOfPayment")
    @Expose
    private String uploadedProofOfPayment;
    @SerializedName("VerifierComments")
    @Expose
    private String verifierComments;
    @SerializedName("DateOfRequest1")
    @Expose
    private String dateOfRequest1;
    @SerializedName("ReasonForRequest1")
    @Expose
    private String reasonForRequest1;

    /**
     * Getters and setters are simple pass-throughs. Gson bypasses them and sets fields directly,
     * so logic added to them would not run during parsing.
     */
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

    public String getIsRequestApproved() {
        return isRequestApproved;
    }

    public void setIsRequestApproved(String isRequestApproved) {
        this.isRequestApproved = isRequestApproved;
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

    public String getIntakeId() {
        return intakeId;
    }

    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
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

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getCurrentRegistrationDate() {
        return currentRegistrationDate;
    }

    public void setCurrentRegistrationDate(String currentRegistrationDate) {
        this.currentRegistrationDate = currentRegistrationDate;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getYearOfProgram1() {
        return yearOfProgram1;
    }

    public void setYearOfProgram1(String yearOfProgram1) {
        this.yearOfProgram1 = yearOfProgram1;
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

    public String getDeferralId() {
        return deferralId;
    }

    public void setDeferralId(String deferralId) {
        this.deferralId = deferralId;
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

    public String getDeferralForYearOrSemOrModules() {
        return deferralForYearOrSemOrModules;
    }

    public void setDeferralForYearOrSemOrModules(String deferralForYearOrSemOrModules) {
        this.deferralForYearOrSemOrModules = deferralForYearOrSemOrModules;
    }

    public String getDeferralYear() {
        return deferralYear;
    }

    public void setDeferralYear(String deferralYear) {
        this.deferralYear = deferralYear;
    }

    public String getDeferralSemester() {
        return deferralSemester;
    }

    public void setDeferralSemester(String deferralSemester) {
        this.deferralSemester = deferralSemester;
    }

    public String getIsDeferralExceptional() {
        return isDeferralExceptional;
    }

    public void setIsDeferralExceptional(String isDeferralExceptional) {
        this.isDeferralExceptional = isDeferralExceptional;
    }

    public String getNewIntakeId() {
        return newIntakeId;
    }

    public void setNewIntakeId(String newIntakeId) {
        this.newIntakeId = newIntakeId;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getRecruitementConsultantId() {
        return recruitementConsultantId;
    }

    public void setRecruitementConsultantId(String recruitementConsultantId) {
        this.recruitementConsultantId = recruitementConsultantId;
    }

    public String getCampusName1() {
        return campusName1;
    }

    public void setCampusName1(String campusName1) {
        this.campusName1 = campusName1;
    }

    public String getVerifierComments() {
        return verifierComments;
    }

    public void setVerifierComments(String verifierComments) {
        this.verifierComments = verifierComments;
    }

    public String getUploadedProofOfPayment() {
        return uploadedProofOfPayment;
    }

    public void setUploadedProofOfPayment(String uploadedProofOfPayment) {
        this.uploadedProofOfPayment = uploadedProofOfPayment;
    }

}
