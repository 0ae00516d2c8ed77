/*
 * Gson data holder for one module record in a JSON response, mapping each PascalCase key to a
 * field through @SerializedName. Gson fills the fields by reflection, so keys absent from the JSON
 * leave their fields null, and the getters return those nulls unchanged. Four fields are Integer
 * and the other twelve are String, so an Integer key must hold something Gson can read as an int
 * or the whole object fails to parse. Every field carries @Expose, so a Gson set to require that
 * annotation still reads all of them. No field is checked or derived from another, and each setter
 * stores its argument alone.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExampModule {

    @SerializedName("ProgramModuleName")
    @Expose
    private String programModuleName;
    /**
     * Integer rather than int, so a missing key stays null instead of becoming 0. A value Gson
     * cannot read as an int, such as "abc", raises a JsonSyntaxException for the whole object.
     */
    @SerializedName("ProgramModuleId")
    @Expose
    private Integer programModuleId;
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
     * This level is an Integer, but NQFLevel further down is a String, so the two level fields are
     * read differently and a caller comparing them must convert one side first.
     */
    @SerializedName("ClearedModuleNQFLevel")
    @Expose
    private Integer clearedModuleNQFLevel;
    /**
     * The year and the mark are also Integer, so a mark of 75 arrives as a number and an absent
     * key leaves null. Unboxing either into an int without a null check throws
     * NullPointerException.
     */
    @SerializedName("YearModuleCleared")
    @Expose
    private Integer yearModuleCleared;
    @SerializedName("MarksObtainedInModule")
    @Expose
    private Integer marksObtainedInModule;
    /**
     * Kept as a String, not a Boolean, so whatever text the JSON holds passes through unchanged
     * and callers must compare the string themselves.
     */
    @SerializedName("IsCourseCompleted")
    @Expose
    private String isCourseCompleted;
    @SerializedName("NQFLevel")
    @Expose
    private String nQFLevel;
    /**
     * Two groups of three strings follow, each holding an original name, a current name and a path
     * for a document. They are independent fields, and nothing here keeps a group consistent when
     * one of them is set.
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
    @SerializedName("TrascriptCertificateCurrentName")
    @Expose
    private String trascriptCertificateCurrentName;
    @SerializedName("TrascriptCertificateFilePath")
    @Expose
    private String trascriptCertificateFilePath;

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
     * The getter and setter use the name NQFLevel while the field is nQFLevel. Gson ignores these
     * methods and maps the key through the field annotation, so renaming them does not change
     * parsing.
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
