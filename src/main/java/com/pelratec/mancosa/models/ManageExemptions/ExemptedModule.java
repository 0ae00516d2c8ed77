/*
 * Describes one module entry in an exemptions payload, read and written by Gson directly through
 * its fields, so the getters and setters serve only Java callers. Each field carries its JSON key
 * in @SerializedName and is marked @Expose, so it is included whether or not the Gson instance
 * filters on that annotation. Every value, including year, marks and the Is fields, is held as a
 * String with no parsing or checking, and a key missing from the input leaves its field null.
 */
package com.pelratec.mancosa.models.ManageExemptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the Jackson models, keys not listed here are dropped by Gson on reading and are not
 * written back.
 */
public class ExemptedModule {

    /**
     * Keys must match exactly, case included; a JSON key such as "clearedModule" would not bind
     * and the field stays null.
     */
    @SerializedName("ClearedFromInstitution")
    @Expose
    private String clearedFromInstitution;
    @SerializedName("ClearedProgram")
    @Expose
    private String clearedProgram;
    @SerializedName("ClearedModule")
    @Expose
    private String clearedModule;
    /**
     * Kept as text so whatever level label the source sends is stored unchanged; it is not linked
     * to the NQFLevel class of this package.
     */
    @SerializedName("ClearedModuleNQFLevel")
    @Expose
    private String clearedModuleNQFLevel;
    @SerializedName("YearModuleCleared")
    @Expose
    private String yearModuleCleared;
    /**
     * Gson's String reader accepts a JSON number here and stores its text, so a mark sent as 75 is
     * held as "75"; comparing marks needs explicit parsing.
     */
    @SerializedName("MarksObtainedInModule")
    @Expose
    private String marksObtainedInModule;
    /**
     * As a String, a JSON true arrives as "true", so callers test it with a string comparison
     * rather than as a boolean.
     */
    @SerializedName("IsCourseCompleted")
    @Expose
    private String isCourseCompleted;
    /**
     * The field name starts with a lowercase n while its accessors are getNQFLevel and
     * setNQFLevel; the JSON key comes from the annotation, not from either name.
     */
    @SerializedName("NQFLevel")
    @Expose
    private String nQFLevel;
    /**
     * Original name, current name and path for the uploaded document are separate values, and
     * nothing here keeps them consistent.
     */
    @SerializedName("UploadDocumentOriginalName")
    @Expose
    private String uploadDocumentOriginalName;
    @SerializedName("UploadDocumentCurrentName")
    @Expose
    private String uploadDocumentCurrentName;
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    /**
     * Keys are spelled Trascript, and input must use that exact spelling to bind these three
     * fields.
     */
    @SerializedName("TrascriptCertificateOriginalName")
    @Expose
    private String trascriptCertificateOriginalName;
    @SerializedName("TrascriptCertificateCurrentName")
    @Expose
    private String trascriptCertificateCurrentName;
    @SerializedName("TrascriptCertificateFilePath")
    @Expose
    private String trascriptCertificateFilePath;
    /**
     * Action, status and authorisation values are free text here; no set of allowed values is
     * enforced.
     */
    @SerializedName("ExemptionAction")
    @Expose
    private String exemptionAction;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("AuthorisationReason")
    @Expose
    private String authorisationReason;
    @SerializedName("AuthorisationType")
    @Expose
    private String authorisationType;
    @SerializedName("IsExempted")
    @Expose
    private String isExempted;
    @SerializedName("IsExemptionGranted")
    @Expose
    private String isExemptionGranted;
    /**
     * Year and Semester are strings here, whereas the exam monitoring model holds them as Integer,
     * so values cannot be copied between the two without conversion.
     */
    @SerializedName("Year")
    @Expose
    private String year;
    @SerializedName("Semester")
    @Expose
    private String semester;
    @SerializedName("ModuleId")
    @Expose
    private String moduleId;
    @SerializedName("ModuleName")
    @Expose
    private String moduleName;

    /**
     * The first four accessor pairs match the last four fields; accessor order has no effect on
     * Gson, which reads and writes the fields themselves.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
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

    public String getClearedFromInstitution() {
        return clearedFromInstitution;
    }

    public void setClearedFromInstitution(String clearedFromInstitution) {
        this.clearedFromInstitution = clearedFromInstitution;
    }

    public String getClearedProgram() {
        return clearedProgram;
    }

    public void setClearedProgram(String clearedProgram) {
        this.clearedProgram = clearedProgram;
    }

    public String getClearedModule() {
        return clearedModule;
    }

    public void setClearedModule(String clearedModule) {
        this.clearedModule = clearedModule;
    }

    public String getClearedModuleNQFLevel() {
        return clearedModuleNQFLevel;
    }

    public void setClearedModuleNQFLevel(String clearedModuleNQFLevel) {
        this.clearedModuleNQFLevel = clearedModuleNQFLevel;
    }

    public String getYearModuleCleared() {
        return yearModuleCleared;
    }

    public void setYearModuleCleared(String yearModuleCleared) {
        this.yearModuleCleared = yearModuleCleared;
    }

    public String getMarksObtainedInModule() {
        return marksObtainedInModule;
    }

    public void setMarksObtainedInModule(String marksObtainedInModule) {
        this.marksObtainedInModule = marksObtainedInModule;
    }

    public String getIsCourseCompleted() {
        return isCourseCompleted;
    }

    public void setIsCourseCompleted(String isCourseCompleted) {
        this.isCourseCompleted = isCourseCompleted;
    }

    public String getNQFLevel() {
        return nQFLevel;
    }

    public void setNQFLevel(String nQFLevel) {
        this.nQFLevel = nQFLevel;
    }

    public String getUploadDocumentOriginalName() {
        return uploadDocumentOriginalName;
    }

    public void setUploadDocumentOriginalName(String uploadDocumentOriginalName) {
        this.uploadDocumentOriginalName = uploadDocumentOriginalName;
    }

    public String getUploadDocumentCurrentName() {
        return uploadDocumentCurrentName;
    }

    public void setUploadDocumentCurrentName(String uploadDocumentCurrentName) {
        this.uploadDocumentCurrentName = uploadDocumentCurrentName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTrascriptCertificateOriginalName() {
        return trascriptCertificateOriginalName;
    }

    public void setTrascriptCertificateOriginalName(String trascriptCertificateOriginalName) {
        this.trascriptCertificateOriginalName = trascriptCertificateOriginalName;
    }

    public String getTrascriptCertificateCurrentName() {
        return trascriptCertificateCurrentName;
    }

    public void setTrascriptCertificateCurrentName(String trascriptCertificateCurrentName) {
        this.trascriptCertificateCurrentName = trascriptCertificateCurrentName;
    }

    public String getTrascriptCertificateFilePath() {
        return trascriptCertificateFilePath;
    }

    public void setTrascriptCertificateFilePath(String trascriptCertificateFilePath) {
        this.trascriptCertificateFilePath = trascriptCertificateFilePath;
    }

    public String getExemptionAction() {
        return exemptionAction;
    }

    public void setExemptionAction(String exemptionAction) {
        this.exemptionAction = exemptionAction;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuthorisationReason() {
        return authorisationReason;
    }

    public void setAuthorisationReason(String authorisationReason) {
        this.authorisationReason = authorisationReason;
    }

    public String getAuthorisationType() {
        return authorisationType;
    }

    public void setAuthorisationType(String authorisationType) {
        this.authorisationType = authorisationType;
    }

    public String getIsExempted() {
        return isExempted;
    }

    public void setIsExempted(String isExempted) {
        this.isExempted = isExempted;
    }

    public String getIsExemptionGranted() {
        return isExemptionGranted;
    }

    public void setIsExemptionGranted(String isExemptionGranted) {
        this.isExemptionGranted = isExemptionGranted;
    }
}
