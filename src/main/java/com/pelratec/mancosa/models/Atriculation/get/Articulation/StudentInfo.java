/*
 * Holds one student's registration record as plain fields that Gson fills from JSON or writes to
 * it, each field bound to one exact JSON key by @SerializedName. Nothing here validates or
 * converts values. Every field except registrationId is a String, so numbers, dates and flags are
 * kept as text and any parsing is left to the caller. The class declares no constructor, so Gson
 * builds it through the implicit no-argument one and then sets the fields by reflection without
 * calling the setters. Keys missing from the JSON leave their fields null.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentInfo {

    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("LearningMode")
    @Expose
    private String learningMode;
    @SerializedName("MethodOfTeaching")
    @Expose
    private String methodOfTeaching;
    /**
     * This is the only non-String field. Gson reads a JSON number, or a numeric string such as
     * "42", into the Integer, and reads JSON null as null. A non-numeric value makes parsing of
     * the whole object fail with a JsonSyntaxException.
     */
    @SerializedName("RegistrationId")
    @Expose
    private Integer registrationId;

    /**
     * The age is stored as text. Gson's String adapter turns a JSON number 25 into "25", so any
     * numeric comparison needs Integer.parseInt first, and that call throws on null or non-numeric
     * text.
     */
    @SerializedName("Age")
    @Expose
    private String age;
    @SerializedName("DisplayMessage")
    @Expose
    private String displayMessage;
    @SerializedName("RegistrationRequestId")
    @Expose
    private String registrationRequestId;
    /**
     * The date is kept exactly as the sender wrote it, and no format is enforced. Ordering or date
     * arithmetic needs parsing with whatever format the sender uses.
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
    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("YearOfProgram")
    @Expose
    private String yearOfProgram;
    @SerializedName("ProcessStatus")
    @Expose
    private String processStatus;
    @SerializedName("CurrentIntakeId")
    @Expose
    private String currentIntakeId;
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;
    @SerializedName("MethodOfTeachingId")
    @Expose
    private String methodOfTeachingId;
    @SerializedName("CampusName")
    @Expose
    private String campusName;
    @SerializedName("VerifierComments")
    @Expose
    private String verifierComments;
    @SerializedName("FeeStatus")
    @Expose
    private String feeStatus;
    @SerializedName("ProgramName")
    @Expose
    private String programName;
    /**
     * This flag is stored as text, not as a boolean. A JSON true becomes the string "true", so
     * checks must compare strings.
     */
    @SerializedName("AllowEditTheRequestByStudent")
    @Expose
    private String allowEditTheRequestByStudent;
    /**
     * The count is held as text: a JSON number 3 arrives as "3". Arithmetic needs an explicit
     * parse, which fails on null or non-numeric text.
     */
    @SerializedName("CountByStudent")
    @Expose
    private String countByStudent;

    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;

    /**
     * This key and "studentType" begin in lowercase, unlike the other keys. Because Gson matches
     * keys exactly, a payload that sent "StructureIntake" would leave this field null.
     */
    @SerializedName("structureIntake")
    @Expose
    private String structureIntake;

    @SerializedName("ProgramCategory")
    @Expose
    private String programCategory;
    @SerializedName("ProgramCategoryId")
    @Expose
    private String programCategoryId;

    @SerializedName("studentType")
    @Expose
    private String studentType;

    @SerializedName("OldIntakeProgramId")
    @Expose
    private String oldIntakeProgramId;

    /**
     * Each getter returns the stored reference unchanged, and each setter overwrites it without
     * any checks. Null is accepted, and fields do not depend on one another.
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

    /**
     * This returns null, not 0, when the key was absent or held JSON null. Unboxing the result
     * straight into an int would then throw a NullPointerException.
     */
    public Integer getRegistrationId() {
        return registrationId;
    }

    /**
     * Setting this leaves registrationRequestId and registrationNumber untouched. The identifiers
     * are independent fields, and nothing here keeps them consistent.
     */
    public void setRegistrationId(Integer registrationId) {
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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



    public String getProgramCategory() {
        return programCategory;
    }

    public void setProgramCategory(String programCategory) {
        this.programCategory = programCategory;
    }

    /**
     * The category id is stored beside programCategory, but neither setter updates the other. A
     * caller that changes one must set the matching value itself.
     */
    public String getProgramCategoryId() {
        return programCategoryId;
    }

    public void setProgramCategoryId(String programCategoryId) {
        this.programCategoryId = programCategoryId;
    }

    /**
     * This holds whatever "OldIntakeProgramId" carried, separate from programId and intakeId.
     * Updating those fields does not change this one.
     */
    public String getOldIntakeProgramId() {
        return oldIntakeProgramId;
    }

    public void setOldIntakeProgramId(String oldIntakeProgramId) {
        this.oldIntakeProgramId = oldIntakeProgramId;
    }
}
