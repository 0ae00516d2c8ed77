/*
 * Carries one student's profile from the program-change info response as read by Gson, with each
 * JSON key mapped to a field through its serialized name. Every field, including the id fields, is
 * a String, so numeric JSON values arrive as their text. Any key missing from the payload leaves
 * its field null. The getters and setters only read and assign, with no validation or conversion,
 * so callers check for null and parse ids themselves.
 */
package com.pelratec.mancosa.models.SpecialRequest.programchange.get.ProgramChangeInfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileInfo {

    /**
     * The Expose marks only matter when Gson is built to exclude unmarked fields; with a default
     * Gson instance every field here is bound anyway.
     */
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("Intake")
    @Expose
    private String intake;
    @SerializedName("RegistrationDate")
    @Expose
    private String registrationDate;
    @SerializedName("LastRegistrationType")
    @Expose
    private String lastRegistrationType;
    /**
     * Paired with LearningModeId below; the two are separate keys and nothing in this class keeps
     * them consistent with each other.
     */
    @SerializedName("LearningMode")
    @Expose
    private String learningMode;
    @SerializedName("MethodOfTeaching")
    @Expose
    private String methodOfTeaching;
    /**
     * Surname, FirstName and StudentName are three independent keys; no method combines them or
     * derives one from the others, so each holds exactly what the payload sent.
     */
    @SerializedName("Surname")
    @Expose
    private String surname;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("IntakeProgramDisplayName")
    @Expose
    private String intakeProgramDisplayName;
    /**
     * Kept as text, so a value such as "2" must be parsed before any arithmetic or numeric
     * comparison.
     */
    @SerializedName("YearOfProgram")
    @Expose
    private String yearOfProgram;
    @SerializedName("StudentName")
    @Expose
    private String studentName;
    @SerializedName("Cell")
    @Expose
    private String cell;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("StudentStatus")
    @Expose
    private String studentStatus;
    /**
     * Stored as a String even though it is an id; a JSON number such as 3 is read as "3".
     */
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;
    @SerializedName("MethodOfTeachingId")
    @Expose
    private String methodOfTeachingId;
    @SerializedName("CurrentIntakeId")
    @Expose
    private String currentIntakeId;
    /**
     * Unlike Programs.intakeProgramId, which is an Integer, this is a String, so matching a
     * profile to a program needs a conversion. For example, Integer.valueOf("15") is needed to
     * compare with 15, and that call throws on null or non-numeric text.
     */
    @SerializedName("IntakeProgramId")
    @Expose
    private String intakeProgramId;

    /**
     * Returns null when the response lacked RegistrationNumber; no default is supplied.
     */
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

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
