/*
 * Holds one student's registration record as Gson reads it from JSON and writes it back, with one
 * private String field per JSON key and a plain getter and setter for each. Gson fills the fields
 * by reflection using the @SerializedName keys, so the getters and setters play no part in
 * parsing; they only give other code access after the object is built. No field is checked or
 * derived from another, and any key absent from the JSON leaves its field null.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so Gson's string reading turns a JSON number such as 34 into the text
 * "34" and a JSON true into "true"; callers that need numbers, dates or flags must convert the
 * text and handle null themselves.
 */
public class StudentInfo {

    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or validation; the same
     * holds for every setter in this class.
     */
    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    /**
     * StudentId, RegistrationId and RegistrationNumber are three separate keys kept in separate
     * fields; nothing here ties them together, so updating one leaves the others unchanged.
     */
    @SerializedName("StudentId")
    @Expose
    private String studentId;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    @SerializedName("FullName")
    @Expose
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @SerializedName("Email")
    @Expose
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Age is kept as text; a JSON value 21 arrives as "21", and code doing arithmetic must parse
     * it and handle null or non-numeric text.
     */
    @SerializedName("Age")
    @Expose
    private String age;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * The date is stored exactly as the JSON sends it, with no parsing, so its format is whatever
     * the source used and comparing two of these values compares text.
     */
    @SerializedName("CurrentRegistrationDate")
    @Expose
    private String currentRegistrationDate;

    public String getCurrentRegistrationDate() {
        return currentRegistrationDate;
    }

    public void setCurrentRegistrationDate(String currentRegistrationDate) {
        this.currentRegistrationDate = currentRegistrationDate;
    }

    /**
     * The Current* and New* intake and year fields come from distinct keys and are filled
     * independently; a response lacking the New* keys leaves those three null while the Current*
     * ones are still set.
     */
    @SerializedName("CurrentIntakeId")
    @Expose
    private String currentIntakeId;

    public String getCurrentIntakeId() {
        return currentIntakeId;
    }

    public void setCurrentIntakeId(String currentIntakeId) {
        this.currentIntakeId = currentIntakeId;
    }

    @SerializedName("CurrentIntakeName")
    @Expose
    private String currentIntakeName;

    public String getCurrentIntakeName() {
        return currentIntakeName;
    }

    public void setCurrentIntakeName(String currentIntakeName) {
        this.currentIntakeName = currentIntakeName;
    }

    @SerializedName("CurrentYear")
    @Expose
    private String currentYear;

    public String getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(String currentYear) {
        this.currentYear = currentYear;
    }

    @SerializedName("NewIntakeId")
    @Expose
    private String newIntakeId;

    public String getNewIntakeId() {
        return newIntakeId;
    }

    public void setNewIntakeId(String newIntakeId) {
        this.newIntakeId = newIntakeId;
    }

    @SerializedName("NewIntakeName")
    @Expose
    private String newIntakeName;

    public String getNewIntakeName() {
        return newIntakeName;
    }

    public void setNewIntakeName(String newIntakeName) {
        this.newIntakeName = newIntakeName;
    }

    @SerializedName("NewYear")
    @Expose
    private String newYear;

    public String getNewYear() {
        return newYear;
    }

    public void setNewYear(String newYear) {
        this.newYear = newYear;
    }

    /**
     * Several values arrive as a pair of display text and id, such as LearningMode and
     * LearningModeId; the two fields are not linked, so code that changes one before sending the
     * object must set the other too.
     */
    @SerializedName("LearningMode")
    @Expose
    private String learningMode;

    public String getLearningMode() {
        return learningMode;
    }

    public void setLearningMode(String learningMode) {
        this.learningMode = learningMode;
    }

    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;

    public String getLearningModeId() {
        return learningModeId;
    }

    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

    @SerializedName("MethodOfTeaching")
    @Expose
    private String methodOfTeaching;

    public String getMethodOfTeaching() {
        return methodOfTeaching;
    }

    public void setMethodOfTeaching(String methodOfTeaching) {
        this.methodOfTeaching = methodOfTeaching;
    }

    @SerializedName("MethodOfTeachingId")
    @Expose
    private String methodOfTeachingId;

    public String getMethodOfTeachingId() {
        return methodOfTeachingId;
    }

    public void setMethodOfTeachingId(String methodOfTeachingId) {
        this.methodOfTeachingId = methodOfTeachingId;
    }

    @SerializedName("ProgramCategory")
    @Expose
    private String programCategory;

    public String getProgramCategory() {
        return programCategory;
    }

    public void setProgramCategory(String programCategory) {
        this.programCategory = programCategory;
    }

    @SerializedName("ProgramCategoryId")
    @Expose
    private String programCategoryId;

    public String getProgramCategoryId() {
        return programCategoryId;
    }

    public void setProgramCategoryId(String programCategoryId) {
        this.programCategoryId = programCategoryId;
    }

    @SerializedName("ProgramSubCategory")
    @Expose
    private String programSubCategory;

    public String getProgramSubCategory() {
        return programSubCategory;
    }

    public void setProgramSubCategory(String programSubCategory) {
        this.programSubCategory = programSubCategory;
    }

    @SerializedName("ProgramSubCategoryId")
    @Expose
    private String programSubCategoryId;


    public String getProgramSubCategoryId() {
        return programSubCategoryId;
    }

    public void setProgramSubCategoryId(String programSubCategoryId) {
        this.programSubCategoryId = programSubCategoryId;
    }

    @SerializedName("ProgramId")
    @Expose
    private String programId;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @SerializedName("ProgramCode")
    @Expose
    private String programCode;

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    @SerializedName("ProgramName")
    @Expose
    private String programName;

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    /**
     * ProcessStatus here holds only the status text; the Studentstatus class in this package
     * carries the same key alongside an id and a code, but this class has no fields for those.
     */
    @SerializedName("ProcessStatus")
    @Expose
    private String processStatus;

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    @SerializedName("RegistrationRequestId")
    @Expose
    private String registrationRequestId;

    public String getRegistrationRequestId() {
        return registrationRequestId;
    }

    public void setRegistrationRequestId(String registrationRequestId) {
        this.registrationRequestId = registrationRequestId;
    }

    @SerializedName("CampusName")
    @Expose
    private String campusName;

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    /**
     * Free-text comment fields are stored unchanged, so any escaping or length limit is up to the
     * code that shows or sends them.
     */
    @SerializedName("VerifierComments")
    @Expose
    private String verifierComments;

    public String getVerifierComments() {
        return verifierComments;
    }

    public void setVerifierComments(String verifierComments) {
        this.verifierComments = verifierComments;
    }

    @SerializedName("FeeStatus")
    @Expose
    private String feeStatus;

    public String getFeeStatus() {
        return feeStatus;
    }

    public void setFeeStatus(String feeStatus) {
        this.feeStatus = feeStatus;
    }

    /**
     * Flag-like keys such as this one are Strings, so a JSON boolean true is read as "true" and a
     * missing key gives null; tests on them must compare text and allow for null.
     */
    @SerializedName("AllowEditTheRequestByStudent")
    @Expose
    private String allowEditTheRequestByStudent;

    public String getAllowEditTheRequestByStudent() {
        return allowEditTheRequestByStudent;
    }

    public void setAllowEditTheRequestByStudent(String allowEditTheRequestByStudent) {
        this.allowEditTheRequestByStudent = allowEditTheRequestByStudent;
    }

    @SerializedName("DisplayMessage")
    @Expose
    private String displayMessage;

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    @SerializedName("StudentType")
    @Expose
    private String studentType;

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    @SerializedName("StudentTypeId")
    @Expose
    private String studentTypeId;

    public String getStudentTypeId() {
        return studentTypeId;
    }

    public void setStudentTypeId(String studentTypeId) {
        this.studentTypeId = studentTypeId;
    }

    /**
     * The key is matched letter for letter as written, so the spelling in this annotation and the
     * next one must stay in step with the JSON for the fields to be filled.
     */
    @SerializedName("CitezenshipId")
    @Expose
    private String citezenshipId;

    public String getCitezenshipId() {
        return citezenshipId;
    }

    public void setCitezenshipId(String citezenshipId) {
        this.citezenshipId = citezenshipId;
    }

    @SerializedName("Citezenship")
    @Expose
    private String citezenship;

    public String getCitezenship() {
        return citezenship;
    }

    public void setCitezenship(String citezenship) {
        this.citezenship = citezenship;
    }

    /**
     * The same exact-match rule applies here: any other spelling in the annotation would stop Gson
     * from reading this value.
     */
    @SerializedName("IsProgramChangeble")
    @Expose
    private String isProgramChangeble;

    public String getIsProgramChangeble() {
        return isProgramChangeble;
    }

    public void setIsProgramChangeble(String isProgramChangeble) {
        this.isProgramChangeble = isProgramChangeble;
    }

    @SerializedName("IsNDPApplication")
    @Expose
    private String isNDPApplication;

    public String getIsNDPApplication() {
        return isNDPApplication;
    }

    public void setIsNDPApplication(String isNDPApplication) {
        this.isNDPApplication = isNDPApplication;
    }

    @SerializedName("IsRPLRegistration")
    @Expose
    private String isRPLRegistration;

    public String getIsRPLRegistration() {
        return isRPLRegistration;
    }

    public void setIsRPLRegistration(String isRPLRegistration) {
        this.isRPLRegistration = isRPLRegistration;
    }

    @SerializedName("IsBursaryRegistration")
    @Expose
    private String isBursaryRegistration;

    public String getIsBursaryRegistration() {
        return isBursaryRegistration;
    }

    public void setIsBursaryRegistration(String isBursaryRegistration) {
        this.isBursaryRegistration = isBursaryRegistration;
    }

    @SerializedName("IntakeProgramId")
    @Expose
    private String intakeProgramId;

    public String getIntakeProgramId() {
        return intakeProgramId;
    }

    public void setIntakeProgramId(String intakeProgramId) {
        this.intakeProgramId = intakeProgramId;
    }

    /**
     * This key has a prefix and an underscore that the Java field name drops; Gson matches on the
     * annotation, not the field name, so renaming the field is harmless but changing the
     * annotation is not.
     */
    @SerializedName("New_ProgramStructureIntakeId")
    @Expose
    private String newProgramStructureIntakeId;

    public String getNewProgramStructureIntakeId() {
        return newProgramStructureIntakeId;
    }

    public void setNewProgramStructureIntakeId(String newProgramStructureIntakeId) {
        this.newProgramStructureIntakeId = newProgramStructureIntakeId;
    }

    @SerializedName("NextIntakeId")
    @Expose
    private String nextIntakeId;

    public String getNextIntakeId() {
        return nextIntakeId;
    }

    public void setNextIntakeId(String nextIntakeId) {
        this.nextIntakeId = nextIntakeId;
    }

    /**
     * When Gson writes this object with default settings, fields left null are omitted from the
     * output rather than written as JSON null.
     */
    @SerializedName("RegisteredToTuition")
    @Expose
    private String registeredToTuition;

    public String getRegisteredToTuition() {
        return registeredToTuition;
    }

    public void setRegisteredToTuition(String registeredToTuition) {
        this.registeredToTuition = registeredToTuition;
    }

    /**
     * ExamCentreId and WorkshopId are ids only; this class holds no matching name fields for them.
     */
    @SerializedName("ExamCentreId")
    @Expose
    private String examCentreId;

    public String getExamCentreId() {
        return examCentreId;
    }

    public void setExamCentreId(String examCentreId) {
        this.examCentreId = examCentreId;
    }

    @SerializedName("WorkshopId")
    @Expose
    private String workshopId;

    public String getWorkshopId() {
        return workshopId;
    }

    public void setWorkshopId(String workshopId) {
        this.workshopId = workshopId;
    }

    @SerializedName("RecruiterCommentsOnRequest")
    @Expose
    private String recruiterCommentsOnRequest;

    public String getRecruiterCommentsOnRequest() {
        return recruiterCommentsOnRequest;
    }

    public void setRecruiterCommentsOnRequest(String recruiterCommentsOnRequest) {
        this.recruiterCommentsOnRequest = recruiterCommentsOnRequest;
    }

    /**
     * Gson reads this field from either "IsExemptionallow" or "IsExemptionAllow"; if both keys
     * appear in one object, the one read later overwrites the first. On output Gson writes the
     * first name, "IsExemptionallow", so a round trip can change the key's spelling.
     */
    @SerializedName(value = "IsExemptionallow", alternate = {"IsExemptionAllow"})
    @Expose
    private String isExemptionAllow;

    public String getIsExemptionAllow() {
        return isExemptionAllow;
    }

    public void setIsExemptionAllow(String isExemptionAllow) {
        this.isExemptionAllow = isExemptionAllow;
    }
}
