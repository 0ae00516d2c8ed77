/*
 * Gson-mapped record of a student's registration state: eighteen string fields read from and
 * written to JSON under the capitalised keys given by SerializedName. Gson reads and writes the
 * fields directly by reflection, so the plain getters and setters serve application code and take
 * no part in the JSON mapping. Unlike the Jackson models there is no catch-all map: keys not
 * listed are dropped on parsing, and keys missing from the input leave their fields null.
 */
package com.pelratec.mancosa.models.RegChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no explicit constructor, so Gson creates instances through the implicit no-argument one
 * before setting fields.
 */
public class StudentInfo {

    /**
     * Expose matters only to a Gson built with excludeFieldsWithoutExposeAnnotation; every field
     * here carries it, so such a Gson still maps all eighteen.
     */
    @Expose @SerializedName("RegistrationNumber") private String registrationNumber;
    @Expose @SerializedName("Intake") private String intake;
    /**
     * The date is kept as raw text; no parsing or format check is done, so whatever string the
     * source sends is stored unchanged.
     */
    @Expose @SerializedName("RegistrationDate") private String registrationDate;
    @Expose @SerializedName("LastRegistrationType") private String lastRegistrationType;
    @Expose @SerializedName("LearningMode") private String learningMode;
    @Expose @SerializedName("MethodOfTeaching") private String methodOfTeaching;
    @Expose @SerializedName("Surname") private String surname;
    @Expose @SerializedName("FirstName") private String firstName;
    @Expose @SerializedName("IntakeProgramDisplayName") private String intakeProgramDisplayName;
    @Expose @SerializedName("YearOfProgram") private String yearOfProgram;
    @Expose @SerializedName("StudentStatus") private String studentStatus;
    @Expose @SerializedName("LearningModeId") private String learningModeId;
    @Expose @SerializedName("MethodOfTeachingId") private String methodOfTeachingId;
    /**
     * The key here is "CurrentIntakeId" with no underscore, unlike "Current_IntakeId" in
     * ReRegistrationRequestModule, so JSON of one shape does not fill the other's intake field and
     * values must be copied across through the accessors.
     */
    @Expose @SerializedName("CurrentIntakeId") private String currentIntakeId;
    @Expose @SerializedName("IntakeProgramId") private String intakeProgramId;
    /**
     * Held as a String, not a boolean, so any text the source sends is stored unchanged.
     */
    @Expose @SerializedName("ExistingCheck") private String existingCheck;
    @Expose @SerializedName("RegistrationChangeType") private String registrationChangeType;
    /**
     * With Gson's default settings a null field such as this one is left out when serializing,
     * unless serializeNulls is enabled.
     */
    @Expose @SerializedName("ProcessStatusCode") private String processStatusCode;

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getIntake() {
        return intake;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getLastRegistrationType() {
        return lastRegistrationType;
    }

    public void setLastRegistrationType(String lastRegistrationType) {
        this.lastRegistrationType = lastRegistrationType;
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

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getIntakeProgramDisplayName() {
        return intakeProgramDisplayName;
    }

    public void setIntakeProgramDisplayName(String intakeProgramDisplayName) {
        this.intakeProgramDisplayName = intakeProgramDisplayName;
    }

    public String getYearOfProgram() {
        return yearOfProgram;
    }

    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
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

    public String getCurrentIntakeId() {
        return currentIntakeId;
    }

    public void setCurrentIntakeId(String currentIntakeId) {
        this.currentIntakeId = currentIntakeId;
    }

    public String getIntakeProgramId() {
        return intakeProgramId;
    }

    public void setIntakeProgramId(String intakeProgramId) {
        this.intakeProgramId = intakeProgramId;
    }

    public String getExistingCheck() {
        return existingCheck;
    }

    public void setExistingCheck(String existingCheck) {
        this.existingCheck = existingCheck;
    }

    public String getRegistrationChangeType() {
        return registrationChangeType;
    }

    public void setRegistrationChangeType(String registrationChangeType) {
        this.registrationChangeType = registrationChangeType;
    }

    public String getProcessStatusCode() {
        return processStatusCode;
    }

    public void setProcessStatusCode(String processStatusCode) {
        this.processStatusCode = processStatusCode;
    }

}
