/*
 * Models one entry of the "StudentInfo" list: a flat record of program, intake, mode, status,
 * backlog, flag and contact values for one student. Every field is a String bound to one exact
 * JSON key, so Gson turns a numeric or boolean JSON value into its text; for example, 2 becomes
 * "2" and true becomes "true". Keys absent from the reply leave their field null. The accessors
 * only read and write fields, with no checks or conversion, so parsing and comparison are left to
 * callers.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentInfo {

    /**
     * Stored as text even when the reply sends a JSON number. Numeric use needs Integer.parseInt,
     * which throws on null or non-digit text.
     */
    @SerializedName("CountByStudent")
    @Expose
    private String countByStudent;
    @SerializedName("DisplayMessage")
    @Expose
    private String displayMessage;
    /**
     * Held as a String rather than a boolean: a JSON true arrives as "true" and a missing key
     * gives null. A comparison written as "true".equals(value) tolerates null, whereas
     * value.equals(...) would throw.
     */
    @SerializedName("AllowEditTheRequestByStudent")
    @Expose
    private String allowEditTheRequestByStudent;
    /**
     * The program's code, name and id come under three separate keys and are not checked against
     * each other.
     */
    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("ProgramName")
    @Expose
    private String programName;
    @SerializedName("YearOfProgram")
    @Expose
    private String yearOfProgram;
    @SerializedName("ProcessStatus")
    @Expose
    private String processStatus;
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    /**
     * This is one of three intake ids here, along with "NextIntakeId" and "IntakeId". Each binds
     * to its own key, and the class does not relate them.
     */
    @SerializedName("CurrentIntakeId")
    @Expose
    private String currentIntakeId;
    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;
    /**
     * The same JSON key also appears on RegData. The two values are read independently, and
     * nothing here ties them together.
     */
    @SerializedName("RegistrationRequestId")
    @Expose
    private String registrationRequestId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    /**
     * The id and display text of the learning mode arrive as two keys; setting one does not update
     * the other. The same holds for the method-of-teaching pair below.
     */
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;
    @SerializedName("LearningMode")
    @Expose
    private String learningMode;
    @SerializedName("MethodOfTeachingId")
    @Expose
    private String methodOfTeachingId;
    @SerializedName("MethodOfTeaching")
    @Expose
    private String methodOfTeaching;
    @SerializedName("CampusName")
    @Expose
    private String campusName;
    /**
     * Free text, passed through exactly as received.
     */
    @SerializedName("VerifierComments")
    @Expose
    private String verifierComments;
    @SerializedName("FeeStatus")
    @Expose
    private String feeStatus;
    /**
     * Both backlog-selection settings are text, not booleans, so reading them needs a string
     * comparison that allows for null.
     */
    @SerializedName("AutoSelectAllBacklogModules")
    @Expose
    private String autoSelectAllBacklogModules;
    @SerializedName("AllBacklogModulesMustBeSelected")
    @Expose
    private String allBacklogModulesMustBeSelected;
    /**
     * Age is text; arithmetic needs parsing first, and a null or non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    @SerializedName("Age")
    @Expose
    private String age;
    /**
     * Kept as the raw text of the reply; no list or count is parsed out of it. The same applies to
     * "YearOneBacklogs".
     */
    @SerializedName("SemesterOneBacklogs")
    @Expose
    private String semesterOneBacklogs;

    @SerializedName("ProgramCategory")
    @Expose
    private String programCategory;
    @SerializedName("StructureIntake")
    @Expose
    private String structureIntake;
    @SerializedName("StudentType")
    @Expose
    private String studentType;
    /**
     * The three "Is..." flags are Strings, so JSON true becomes "true" and a missing key gives
     * null. Put the constant on the left when comparing them.
     */
    @SerializedName("IsNDPApplication")
    @Expose
    private String isNDPApplication;
    @SerializedName("IsRPLRegistration")
    @Expose
    private String isRPLRegistration;
    @SerializedName("IsBursaryRegistration")
    @Expose
    private String isBursaryRegistration;
    @SerializedName("ProgramSubCategory")
    @Expose
    private String programSubCategory;
    @SerializedName("NextIntakeId")
    @Expose
    private String nextIntakeId;

    @SerializedName("YearOneBacklogs")
    @Expose
    private String yearOneBacklogs;
    @SerializedName("RecruiterCommentsOnRequest")
    @Expose
    private String recruiterCommentsOnRequest;

    /**
     * Contact values are stored as given; the phone number and email are not format-checked.
     */
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * The date stays in the reply's own text format and is never parsed here.
     */
    @SerializedName("CurrentRegistrationDate")
    @Expose
    private String currentRegistrationDate;
    @SerializedName("IntakeId")
    @Expose
    private String intakeId;

    @SerializedName("Intake")
    @Expose
    private String intake;
    /**
     * This is a separate key from "RegistrationId" and "RegistrationRequestId", and the three are
     * not linked by this class.
     */
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;



    /**
     * The accessors from here on follow no particular field order. Each returns or replaces one
     * field directly, passing null through unchanged.
     */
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

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getYearOfProgram() {
        return yearOfProgram;
    }

    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getCurrentIntakeId() {
        return currentIntakeId;
    }

    public void setCurrentIntakeId(String currentIntakeId) {
        this.currentIntakeId = currentIntakeId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getRegistrationRequestId() {
        return registrationRequestId;
    }

    public void setRegistrationRequestId(String registrationRequestId) {
        this.registrationRequestId = registrationRequestId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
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

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getVerifierComments() {
        return verifierComments;
    }

    public void setVerifierComments(String verifierComments) {
        this.verifierComments = verifierComments;
    }

    public String getFeeStatus() {
        return feeStatus;
    }

    public void setFeeStatus(String feeStatus) {
        this.feeStatus = feeStatus;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }


    public String getAllowEditTheRequestByStudent() {
        return allowEditTheRequestByStudent;
    }

    public void setAllowEditTheRequestByStudent(String allowEditTheRequestByStudent) {
        this.allowEditTheRequestByStudent = allowEditTheRequestByStudent;
    }

    public String getCountByStudent() {
        return countByStudent;
    }

    public void setCountByStudent(String countByStudent) {
        this.countByStudent = countByStudent;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    /**
     * Returns the raw text; a caller wanting a number must parse it and handle null.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSemesterOneBacklogs() {
        return semesterOneBacklogs;
    }

    public void setSemesterOneBacklogs(String semesterOneBacklogs) {
        this.semesterOneBacklogs = semesterOneBacklogs;
    }

    public String getAllBacklogModulesMustBeSelected() {
        return allBacklogModulesMustBeSelected;
    }

    public void setAllBacklogModulesMustBeSelected(String allBacklogModulesMustBeSelected) {
        this.allBacklogModulesMustBeSelected = allBacklogModulesMustBeSelected;
    }

    public String getAutoSelectAllBacklogModules() {
        return autoSelectAllBacklogModules;
    }

    public void setAutoSelectAllBacklogModules(String autoSelectAllBacklogModules) {
        this.autoSelectAllBacklogModules = autoSelectAllBacklogModules;
    }

    public String getProgramCategory() {
        return programCategory;
    }

    public void setProgramCategory(String programCategory) {
        this.programCategory = programCategory;
    }

    public String getStructureIntake() {
        return structureIntake;
    }

    public void setStructureIntake(String structureIntake) {
        this.structureIntake = structureIntake;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public String getIsNDPApplication() {
        return isNDPApplication;
    }

    public void setIsNDPApplication(String isNDPApplication) {
        this.isNDPApplication = isNDPApplication;
    }

    public String getIsRPLRegistration() {
        return isRPLRegistration;
    }

    public void setIsRPLRegistration(String isRPLRegistration) {
        this.isRPLRegistration = isRPLRegistration;
    }

    public String getIsBursaryRegistration() {
        return isBursaryRegistration;
    }

    public void setIsBursaryRegistration(String isBursaryRegistration) {
        this.isBursaryRegistration = isBursaryRegistration;
    }

    public String getProgramSubCategory() {
        return programSubCategory;
    }

    public void setProgramSubCategory(String programSubCategory) {
        this.programSubCategory = programSubCategory;
    }

    /**
     * Returns the stored text without comparing it to "CurrentIntakeId" or "IntakeId".
     */
    public String getNextIntakeId() {
        return nextIntakeId;
    }

    public void setNextIntakeId(String nextIntakeId) {
        this.nextIntakeId = nextIntakeId;
    }

    public String getYearOneBacklogs() {
        return yearOneBacklogs;
    }

    public void setYearOneBacklogs(String yearOneBacklogs) {
        this.yearOneBacklogs = yearOneBacklogs;
    }

    public String getRecruiterCommentsOnRequest() {
        return recruiterCommentsOnRequest;
    }

    public void setRecruiterCommentsOnRequest(String recruiterCommentsOnRequest) {
        this.recruiterCommentsOnRequest = recruiterCommentsOnRequest;
    }

}
