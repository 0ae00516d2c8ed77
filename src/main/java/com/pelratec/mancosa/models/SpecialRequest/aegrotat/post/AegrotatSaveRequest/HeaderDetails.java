/*
 * Carries the header of an aegrotat save request: thirteen text values, each written under the
 * JSON key named in its @JsonProperty and in the order the @JsonPropertyOrder list gives. Every
 * value is a String, so Jackson copies each one as it is, with no formatting or validation.
 * Whatever the caller sets, such as the request date, is sent exactly as set. Null values are
 * dropped from the output, and keys outside this list are captured in the side map on reading and
 * written back on writing.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.post.AegrotatSaveRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The order list must use the same key strings as the annotations below; Jackson ignores a listed
 * name that matches no property, and writes any unlisted property after the listed ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"Mode", "AegrotatRequestId", "RegistrationNumber", "DateOfRequest", "ProgramId", "IntakeId", "YearOfProgram", "Semester", "FinalExaminationTypeId", "SuppExaminationTypeId", "ReasonForApplication", "Comments", "OTPID"})
public class HeaderDetails {

    // Each key is repeated on the field, the getter and the setter; keep all three identical when
    // renaming so they stay bound to a single JSON key.
    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("AegrotatRequestId")
    private String aegrotatRequestId;
    @JsonProperty("RegistrationNumber")
    private String registrationNumber;
    // Kept as a String, so no date conversion happens; the text set here is exactly the text sent.
    @JsonProperty("DateOfRequest")
    private String dateOfRequest;
    @JsonProperty("ProgramId")
    private String programId;
    @JsonProperty("IntakeId")
    private String intakeId;
    // The key here is YearOfProgram, which is spelled differently from the YearOfPrograme key in
    // AegrotatModules; changing either spelling changes the key that is sent.
    @JsonProperty("YearOfProgram")
    private String yearOfProgram;
    @JsonProperty("Semester")
    private String semester;
    @JsonProperty("FinalExaminationTypeId")
    private String finalExaminationTypeId;
    @JsonProperty("SuppExaminationTypeId")
    private String suppExaminationTypeId;
    @JsonProperty("ReasonForApplication")
    private String reasonForApplication;
    @JsonProperty("Comments")
    private String comments;
    // The explicit key is needed because Jackson would otherwise derive the name otpid from
    // getOtpid, and the case would no longer match OTPID.
    @JsonProperty("OTPID")
    private String otpid;
    // Excluded as a normal property; the any-setter and any-getter below use it to keep JSON keys
    // that none of the thirteen fields claims.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Mode")
    public String getMode() {
        return mode;
    }

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    @JsonProperty("AegrotatRequestId")
    public String getAegrotatRequestId() {
        return aegrotatRequestId;
    }

    @JsonProperty("AegrotatRequestId")
    public void setAegrotatRequestId(String aegrotatRequestId) {
        this.aegrotatRequestId = aegrotatRequestId;
    }

    @JsonProperty("RegistrationNumber")
    public String getRegistrationNumber() {
        return registrationNumber;
    }

    @JsonProperty("RegistrationNumber")
    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    @JsonProperty("DateOfRequest")
    public String getDateOfRequest() {
        return dateOfRequest;
    }

    @JsonProperty("DateOfRequest")
    public void setDateOfRequest(String dateOfRequest) {
        this.dateOfRequest = dateOfRequest;
    }

    @JsonProperty("ProgramId")
    public String getProgramId() {
        return programId;
    }

    @JsonProperty("ProgramId")
    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @JsonProperty("IntakeId")
    public String getIntakeId() {
        return intakeId;
    }

    @JsonProperty("IntakeId")
    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
    }

    @JsonProperty("YearOfProgram")
    public String getYearOfProgram() {
        return yearOfProgram;
    }

    @JsonProperty("YearOfProgram")
    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }

    @JsonProperty("Semester")
    public String getSemester() {
        return semester;
    }

    @JsonProperty("Semester")
    public void setSemester(String semester) {
        this.semester = semester;
    }

    @JsonProperty("FinalExaminationTypeId")
    public String getFinalExaminationTypeId() {
        return finalExaminationTypeId;
    }

    @JsonProperty("FinalExaminationTypeId")
    public void setFinalExaminationTypeId(String finalExaminationTypeId) {
        this.finalExaminationTypeId = finalExaminationTypeId;
    }

    @JsonProperty("SuppExaminationTypeId")
    public String getSuppExaminationTypeId() {
        return suppExaminationTypeId;
    }

    @JsonProperty("SuppExaminationTypeId")
    public void setSuppExaminationTypeId(String suppExaminationTypeId) {
        this.suppExaminationTypeId = suppExaminationTypeId;
    }

    @JsonProperty("ReasonForApplication")
    public String getReasonForApplication() {
        return reasonForApplication;
    }

    @JsonProperty("ReasonForApplication")
    public void setReasonForApplication(String reasonForApplication) {
        this.reasonForApplication = reasonForApplication;
    }

    @JsonProperty("Comments")
    public String getComments() {
        return comments;
    }

    @JsonProperty("Comments")
    public void setComments(String comments) {
        this.comments = comments;
    }

    @JsonProperty("OTPID")
    public String getOtpid() {
        return otpid;
    }

    @JsonProperty("OTPID")
    public void setOtpid(String otpid) {
        this.otpid = otpid;
    }

    // Returns the live map rather than a copy, so a caller's additions are written out at the top
    // level of the header.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
