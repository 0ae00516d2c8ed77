/*
 * Holds one module record that Gson reads from or writes to JSON, with each field bound to a fixed
 * key by @SerializedName and marked with @Expose for when Gson is set to require that annotation.
 * Gson fills the fields directly, so the getters and setters serve the rest of the program, and
 * none of them checks or converts a value. The record pairs a program module's id and name with
 * details of a module cleared elsewhere: institution, program, level, year and mark. It also keeps
 * the stored names and paths of an uploaded document and of a transcript or certificate. A key
 * missing from the JSON leaves its field null.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExampModule {
    /**
     * The four Integer fields (this one, ClearedModuleNQFLevel, YearModuleCleared and
     * MarksObtainedInModule) accept a JSON number or a numeric string such as "3". A fraction like
     * 3.5, non-numeric text, an empty string or a value outside int range makes Gson throw rather
     * than store null.
     */
    @SerializedName("ProgramModuleId")
    @Expose
    private Integer programModuleId;
    @SerializedName("ClearedFromInstitution")
    @Expose
    private String clearedFromInstitution;
    @SerializedName("ProgramModuleName")
    @Expose
    private String programModuleName;
    @SerializedName("ClearedProgram")
    @Expose
    private String clearedProgram;
    @SerializedName("ClearedModule")
    @Expose
    private String clearedModule;
    /**
     * This level is an Integer while NQFLevel below is a String, so comparing them needs a
     * conversion first; for example, Integer 7 must be turned into "7", or "7" parsed to 7, before
     * they match.
     */
    @SerializedName("ClearedModuleNQFLevel")
    @Expose
    private Integer clearedModuleNQFLevel;
    /**
     * Holds the transcript or certificate path; the original and current names of that file are in
     * the last two fields, and setting one of the three leaves the other two unchanged.
     */
    @SerializedName("TrascriptCertificateFilePath")
    @Expose
    private String trascriptCertificateFilePath;
    @SerializedName("YearModuleCleared")
    @Expose
    private Integer yearModuleCleared;
    @SerializedName("MarksObtainedInModule")
    @Expose
    private Integer marksObtainedInModule;
    /**
     * Holds the text exactly as sent: a JSON true arrives as "true", and nothing here maps it to a
     * boolean.
     */
    @SerializedName("IsCourseCompleted")
    @Expose
    private String isCourseCompleted;
    @SerializedName("NQFLevel")
    @Expose
    private String nQFLevel;
    /**
     * The uploaded document's original name, current name and FilePath are three independent
     * fields, so a caller that changes one must update the others itself.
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
    @SerializedName("TrascriptCertificateOriginalName")
    @Expose
    private String trascriptCertificateOriginalName;
    /**
     * When Gson writes this object, fields that are null are left out of the output unless the
     * Gson instance is built with serializeNulls.
     */
    @SerializedName("TrascriptCertificateCurrentName")
    @Expose
    private String trascriptCertificateCurrentName;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ExampModule() {
    }

    /**
     * Each accessor returns or replaces its field as is, and null is allowed. A caller reading an
     * Integer getter such as getMarksObtainedInModule must check for null before unboxing it to
     * int.
     */
    public String getProgramModuleName() {
        return programModuleName;
    }

    public void setProgramModuleName(String programModuleName) {
        this.programModuleName = programModuleName;
    }

    public Integer getProgramModuleId() {
        return programModuleId;
    }

    public void setProgramModuleId(Integer programModuleId) {
        this.programModuleId = programModuleId;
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

    public Integer getClearedModuleNQFLevel() {
        return clearedModuleNQFLevel;
    }

    public void setClearedModuleNQFLevel(Integer clearedModuleNQFLevel) {
        this.clearedModuleNQFLevel = clearedModuleNQFLevel;
    }

    public Integer getYearModuleCleared() {
        return yearModuleCleared;
    }

    public void setYearModuleCleared(Integer yearModuleCleared) {
        this.yearModuleCleared = yearModuleCleared;
    }

    public Integer getMarksObtainedInModule() {
        return marksObtainedInModule;
    }

    public void setMarksObtainedInModule(Integer marksObtainedInModule) {
        this.marksObtainedInModule = marksObtainedInModule;
    }

    public String getIsCourseCompleted() {
        return isCourseCompleted;
    }

    public void setIsCourseCompleted(String isCourseCompleted) {
        this.isCourseCompleted = isCourseCompleted;
    }

    /**
     * Returns the String held under key NQFLevel; Gson matches on the field nQFLevel and its
     * annotation, not on this method's name.
     */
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

}
