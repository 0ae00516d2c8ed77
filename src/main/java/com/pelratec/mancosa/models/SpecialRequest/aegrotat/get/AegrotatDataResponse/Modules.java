/*
 * Represents one module row of the ModulesList array in AegrotatDataResponse. IsCheckedModule is
 * the only Boolean field in this class; every other field, including the other flags, is a String
 * kept as sent. The accessors only read and replace fields.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modules {

    /**
     * AegrotatModuleId and ModuleId are separate strings, and nothing here relates one to the
     * other.
     */
    @SerializedName("AegrotatModuleId")
    @Expose
    private String aegrotatModuleId;
    @SerializedName("ModuleName")
    @Expose
    private String moduleName;
    @SerializedName("ModuleId")
    @Expose
    private String moduleId;
    /**
     * Binding needs the key spelled exactly "YearOfPrograme". This differs from the
     * "YearOfProgram" key that AegrotatDatum binds.
     */
    @SerializedName("YearOfPrograme")
    @Expose
    private String yearOfPrograme;
    @SerializedName("Semester")
    @Expose
    private String semester;
    /**
     * This is a boxed Boolean, so an absent key gives null rather than false, and unboxing it in a
     * condition then throws NullPointerException. Gson also accepts a JSON string here: "true", in
     * any case, becomes true and any other text becomes false.
     */
    @SerializedName("IsCheckedModule")
    @Expose
    private Boolean isCheckedModule;
    /**
     * Unlike IsCheckedModule, these flags are Strings, so any text the server sends arrives
     * unchanged and callers decide what counts as set.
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
     * The exam date is kept as the server's unparsed text.
     */
    @SerializedName("ExamDate")
    @Expose
    private String examDate;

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

    public Boolean getIsCheckedModule() {
        return isCheckedModule;
    }

    /**
     * Stores the reference as given, null included, so a later unboxing of it fails.
     */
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

}
