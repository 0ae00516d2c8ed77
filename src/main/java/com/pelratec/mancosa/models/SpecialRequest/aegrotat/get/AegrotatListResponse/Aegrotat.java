/*
 * Gson mapping of one row of a list response, binding each JSON key named in @SerializedName to a
 * String field and exposing it through a plain getter and setter. Every value, counts, dates and
 * the approval flag included, is kept as raw text, so nothing is parsed or checked when the JSON
 * is read. A key missing from the JSON leaves its field null, and Gson by default skips JSON keys
 * that match no field.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Aegrotat {

    @SerializedName("AegrotatRequestId")
    @Expose
    private String aegrotatRequestId;
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    /**
     * Intake and IntakeId, like Program and ProgramId, are separate keys bound independently, and
     * nothing here keeps them consistent.
     */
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
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("IntakeId")
    @Expose
    private String intakeId;
    /**
     * Dates stay strings in whatever format the JSON sends, so comparing or sorting them as
     * strings orders by characters, not by time.
     */
    @SerializedName("DateOfApplication")
    @Expose
    private String dateOfApplication;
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
    @SerializedName("SupplyExam")
    @Expose
    private String supplyExam;
    @SerializedName("FinalExam")
    @Expose
    private String finalExam;
    /**
     * Approval is text, not a boolean, and shares its JSON key with
     * AegrotatRequestStatus.isRequestApproved.
     */
    @SerializedName("IsRequestApproved")
    @Expose
    private String isRequestApproved;
    @SerializedName("VerifierComments")
    @Expose
    private String verifierComments;
    @SerializedName("AuthorizedOn")
    @Expose
    private String authorizedOn;
    /**
     * The three module counts are strings; Integer.parseInt throws NumberFormatException for null,
     * empty or non-numeric text, and nothing here ties the approved and rejected counts to the
     * request count.
     */
    @SerializedName("ModulesRequestCount")
    @Expose
    private String modulesRequestCount;
    @SerializedName("ModulesApprovedCount")
    @Expose
    private String modulesApprovedCount;
    @SerializedName("ModulesRejectedCount")
    @Expose
    private String modulesRejectedCount;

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

    public String getSupplyExam() {
        return supplyExam;
    }

    public void setSupplyExam(String supplyExam) {
        this.supplyExam = supplyExam;
    }

    public String getFinalExam() {
        return finalExam;
    }

    public void setFinalExam(String finalExam) {
        this.finalExam = finalExam;
    }

    /**
     * Returns the raw approval text; a check written as a constant string's equals(...) avoids a
     * null pointer when the key was absent.
     */
    public String getIsRequestApproved() {
        return isRequestApproved;
    }

    public void setIsRequestApproved(String isRequestApproved) {
        this.isRequestApproved = isRequestApproved;
    }

    public String getVerifierComments() {
        return verifierComments;
    }

    public void setVerifierComments(String verifierComments) {
        this.verifierComments = verifierComments;
    }

    public String getAuthorizedOn() {
        return authorizedOn;
    }

    public void setAuthorizedOn(String authorizedOn) {
        this.authorizedOn = authorizedOn;
    }

    /**
     * Returns the count exactly as received, for example "3", so any arithmetic needs a parse
     * first.
     */
    public String getModulesRequestCount() {
        return modulesRequestCount;
    }

    public void setModulesRequestCount(String modulesRequestCount) {
        this.modulesRequestCount = modulesRequestCount;
    }

    public String getModulesApprovedCount() {
        return modulesApprovedCount;
    }

    public void setModulesApprovedCount(String modulesApprovedCount) {
        this.modulesApprovedCount = modulesApprovedCount;
    }

    /**
     * Like the other counts, this is null when the key was absent from the JSON.
     */
    public String getModulesRejectedCount() {
        return modulesRejectedCount;
    }

    public void setModulesRejectedCount(String modulesRejectedCount) {
        this.modulesRejectedCount = modulesRejectedCount;
    }

}
