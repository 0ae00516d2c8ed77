/*
 * Describes one module row in a change request. It pairs a module of the program (year, semester,
 * name, id) with where that module was cleared before, the marks and level earned, the uploaded
 * supporting and transcript files, and the exemption and authorisation outcome. Gson fills the
 * private String fields from the JSON keys named in each @SerializedName, and plain accessors read
 * or overwrite one field at a time. Every value, including marks, years and flag-like fields, is
 * kept as text, so callers do any parsing, and no field is checked or kept consistent with another
 * here.
 */
package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeRequestedModules {

    /**
     * Year and Semester are strings. Gson's string adapter also accepts a JSON number here, so 2
     * arrives as "2". Sorting these values sorts text, which puts "10" before "9".
     */
    @SerializedName("Year")
    @Expose
    private String year;

    @SerializedName("Semester")
    @Expose
    private String semester;

    @SerializedName("ProgramModuleName")
    @Expose
    private String programModuleName;

    @SerializedName("ModuleId")
    @Expose
    private String moduleId;

    /**
     * The Cleared* fields, together with YearModuleCleared and MarksObtainedInModule, describe
     * prior study. Nothing here requires them to be all set or all empty, so a caller checking
     * completeness must test each one for null.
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

    @SerializedName("ClearedModuleNQFLevel")
    @Expose
    private String clearedModuleNQFLevel;

    @SerializedName("YearModuleCleared")
    @Expose
    private String yearModuleCleared;

    /**
     * Marks stay as text, so a value such as "75.5" must be parsed by the caller, for example with
     * Double.parseDouble. That call throws NumberFormatException on an empty or non-numeric
     * string.
     */
    @SerializedName("MarksObtainedInModule")
    @Expose
    private String marksObtainedInModule;

    @SerializedName("IsCourseCompleted")
    @Expose
    private String isCourseCompleted;

    /**
     * The field is named nQFLevel, but its accessors are getNQFLevel and setNQFLevel. Gson reads
     * and writes the field directly through the "NQFLevel" key, so the accessor names do not
     * affect the mapping.
     */
    @SerializedName("NQFLevel")
    @Expose
    private String nQFLevel;

    /**
     * Original name, current name and file path form one set for the upload document, mirrored by
     * the three Trascript* fields for the transcript certificate. Each field is set independently,
     * so a caller joining a path and a name must handle either one being null.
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
     * These JSON keys keep the "Trascript" spelling, and Gson needs an exact match. Changing that
     * spelling in the annotation would leave these fields null.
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
     * The last four fields hold the outcome as free text with no fixed set of values, so any new
     * value in the reply passes through unchanged.
     */
    @SerializedName("ExemptionAction")
    @Expose
    private String exemptionAction;

    @SerializedName("AuthorisationOption")
    @Expose
    private String authorisationOption;

    @SerializedName("AuthorisationReason")
    @Expose
    private String authorisationReason;

    @SerializedName("AuthorisationType")
    @Expose
    private String authorisationType;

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

    public String getProgramModuleName() {
        return programModuleName;
    }

    public void setProgramModuleName(String programModuleName) {
        this.programModuleName = programModuleName;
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

    public String getAuthorisationOption() {
        return authorisationOption;
    }

    public void setAuthorisationOption(String authorisationOption) {
        this.authorisationOption = authorisationOption;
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
}
