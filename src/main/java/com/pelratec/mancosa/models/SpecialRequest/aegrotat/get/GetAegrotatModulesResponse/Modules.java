/*
 * Holds one module row of the aegrotat modules response, filled by Gson from JSON whose keys are
 * fixed by each @SerializedName, so a Java field can be renamed without changing the key it reads.
 * Every value except the two Boolean flags is kept as text, and nothing here parses or checks any
 * of them. The accessors only read and write the fields. isCheckedModule is reachable through two
 * getter and setter pairs, which share that one field.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modules {

    /**
     * The quoted key must match the incoming JSON exactly, including case; when a key is absent or
     * spelled differently, Gson leaves the field null.
     */
    @SerializedName("AegrotatRequestId")
    @Expose
    private String aegrotatRequestId;
    @SerializedName("AegrotatModuleId")
    @Expose
    private String aegrotatModuleId;
    @SerializedName("YearOfPrograme")
    @Expose
    private String yearOfPrograme;
    @SerializedName("Semester")
    @Expose
    private String semester;
    @SerializedName("ModuleName")
    @Expose
    private String moduleName;
    @SerializedName("ModuleId")
    @Expose
    private String moduleId;
    /**
     * Held as Boolean rather than boolean, so a missing key leaves null instead of false; a caller
     * that unboxes it must handle null first.
     */
    @SerializedName("IsCheckedModule")
    @Expose
    private Boolean isCheckedModule;
    /**
     * Unlike IsCheckedModule and IsModuledisabled, this flag and the other Is... flags are kept as
     * String, so a caller tests them by comparing text rather than by boolean logic.
     */
    @SerializedName("IsAuthorised")
    @Expose
    private String isAuthorised;
    @SerializedName("AuthorisedBy")
    @Expose
    private String authorisedBy;
    @SerializedName("AuthorisedOn")
    @Expose
    private String authorisedOn;
    @SerializedName("IsSubmimimumMet")
    @Expose
    private String isSubmimimumMet;
    @SerializedName("IsAegroApplied")
    @Expose
    private String isAegroApplied;
    /**
     * Kept as the raw string from the response; no date parsing or format check happens here.
     */
    @SerializedName("ExamDate")
    @Expose
    private String examDate;
    /**
     * Boolean, so this is null when the response carries no IsModuledisabled key.
     */
    @SerializedName("IsModuledisabled")
    @Expose
    private Boolean isModuledisabled;
    @SerializedName("Istooltip")
    @Expose
    private String istooltip;
    @SerializedName("Color")
    @Expose
    private String color;
    @SerializedName("IsExam")
    @Expose
    private String isExam;
    @SerializedName("ModuleComments")
    @Expose
    private String moduleComments;

    public String getAegrotatRequestId() {
        return aegrotatRequestId;
    }

    public void setAegrotatRequestId(String aegrotatRequestId) {
        this.aegrotatRequestId = aegrotatRequestId;
    }

    public String getAegrotatModuleId() {
        return aegrotatModuleId;
    }

    public void setAegrotatModuleId(String aegrotatModuleId) {
        this.aegrotatModuleId = aegrotatModuleId;
    }

    public String getYearOfPrograme() {
        return yearOfPrograme;
    }

    public void setYearOfPrograme(String yearOfPrograme) {
        this.yearOfPrograme = yearOfPrograme;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * getIsCheckedModule and getCheckedModule further down return the same field, and both setters
     * write it, so a value set through one pair is seen through the other.
     */
    public Boolean getIsCheckedModule() {
        return isCheckedModule;
    }

    public void setIsCheckedModule(Boolean isCheckedModule) {
        this.isCheckedModule = isCheckedModule;
    }

    public String getIsAuthorised() {
        return isAuthorised;
    }

    public void setIsAuthorised(String isAuthorised) {
        this.isAuthorised = isAuthorised;
    }

    public String getAuthorisedBy() {
        return authorisedBy;
    }

    public void setAuthorisedBy(String authorisedBy) {
        this.authorisedBy = authorisedBy;
    }

    public String getAuthorisedOn() {
        return authorisedOn;
    }

    public void setAuthorisedOn(String authorisedOn) {
        this.authorisedOn = authorisedOn;
    }

    public String getIsSubmimimumMet() {
        return isSubmimimumMet;
    }

    public void setIsSubmimimumMet(String isSubmimimumMet) {
        this.isSubmimimumMet = isSubmimimumMet;
    }

    public String getIsAegroApplied() {
        return isAegroApplied;
    }

    public void setIsAegroApplied(String isAegroApplied) {
        this.isAegroApplied = isAegroApplied;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public Boolean getCheckedModule() {
        return isCheckedModule;
    }

    public void setCheckedModule(Boolean checkedModule) {
        isCheckedModule = checkedModule;
    }

    /**
     * This is the only accessor pair for isModuledisabled; it returns null when the flag was
     * absent from the response.
     */
    public Boolean getModuledisabled() {
        return isModuledisabled;
    }

    public void setModuledisabled(Boolean moduledisabled) {
        isModuledisabled = moduledisabled;
    }

    public String getIstooltip() {
        return istooltip;
    }

    public void setIstooltip(String istooltip) {
        this.istooltip = istooltip;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIsExam() {
        return isExam;
    }

    public void setIsExam(String isExam) {
        this.isExam = isExam;
    }

    public String getModuleComments() {
        return moduleComments;
    }

    public void setModuleComments(String moduleComments) {
        this.moduleComments = moduleComments;
    }
}
