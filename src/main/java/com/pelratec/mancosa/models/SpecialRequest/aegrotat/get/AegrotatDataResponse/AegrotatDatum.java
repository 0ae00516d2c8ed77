/*
 * Carries one aegrotat request record from the AegrotatData array of AegrotatDataResponse. Every
 * value is held as a String, including the ids and the application date, and Gson keeps a JSON
 * number as its literal text: 42 arrives as "42" and 1.0 as "1.0". The getters and setters only
 * read and replace fields, so any conversion or validation falls to callers.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor, so any field whose key is
 * missing from the entry stays null.
 */
public class AegrotatDatum {

    /**
     * SupportingDocument carries the same AegrotatRequestId key, so documents can be tied back to
     * this record by comparing the two strings with equals.
     */
    @SerializedName("AegrotatRequestId")
    @Expose
    private String aegrotatRequestId;
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("Intake")
    @Expose
    private String intake;
    @SerializedName("Program")
    @Expose
    private String program;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("YearOfProgram")
    @Expose
    private String yearOfProgram;
    @SerializedName("Semester")
    @Expose
    private String semester;
    /**
     * Program and Intake hold display text, while ProgramId and IntakeId hold separate id strings.
     * Nothing here keeps each pair consistent.
     */
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("IntakeId")
    @Expose
    private String intakeId;
    /**
     * The date stays as the server's text. Comparing or sorting it needs parsing by the caller,
     * because string order matches date order only for fixed-width, year-first formats.
     */
    @SerializedName("DateOfApplication")
    @Expose
    private String dateOfApplication;
    /**
     * Both exam type ids are plain strings with no link to the Finalexamtype and Supplyexamtype
     * lists of AegrotatDataResponse, so any lookup into those lists is done by callers.
     */
    @SerializedName("FinalExaminationTypeId")
    @Expose
    private String finalExaminationTypeId;
    @SerializedName("SuppExaminationTypeId")
    @Expose
    private String suppExaminationTypeId;
    @SerializedName("ReasonForApplication")
    @Expose
    private String reasonForApplication;
    @SerializedName("Comments")
    @Expose
    private String comments;
    /**
     * Binding works only while the annotation keeps the key spelled "CurrentInatake". StudentInfo
     * binds the same key.
     */
    @SerializedName("CurrentInatake")
    @Expose
    private String currentInatake;

    public String getAegrotatRequestId() {
        return aegrotatRequestId;
    }

    public void setAegrotatRequestId(String aegrotatRequestId) {
        this.aegrotatRequestId = aegrotatRequestId;
    }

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

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getYearOfProgram() {
        return yearOfProgram;
    }

    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getIntakeId() {
        return intakeId;
    }

    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
    }

    public String getDateOfApplication() {
        return dateOfApplication;
    }

    public void setDateOfApplication(String dateOfApplication) {
        this.dateOfApplication = dateOfApplication;
    }

    public String getFinalExaminationTypeId() {
        return finalExaminationTypeId;
    }

    public void setFinalExaminationTypeId(String finalExaminationTypeId) {
        this.finalExaminationTypeId = finalExaminationTypeId;
    }

    public String getSuppExaminationTypeId() {
        return suppExaminationTypeId;
    }

    public void setSuppExaminationTypeId(String suppExaminationTypeId) {
        this.suppExaminationTypeId = suppExaminationTypeId;
    }

    public String getReasonForApplication() {
        return reasonForApplication;
    }

    public void setReasonForApplication(String reasonForApplication) {
        this.reasonForApplication = reasonForApplication;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Returns null when the payload omitted the key or sent it as null.
     */
    public String getCurrentInatake() {
        return currentInatake;
    }

    public void setCurrentInatake(String currentInatake) {
        this.currentInatake = currentInatake;
    }

}
