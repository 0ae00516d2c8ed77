/*
 * Represents one exemption record as Gson reads it: the programme module it applies to, the
 * institution, programme and module it was cleared under, the year, level and mark, and the
 * original name, current name and path of two uploaded files, a document and a Trascript
 * certificate. Every field is public and also has a plain getter and setter, so both routes share
 * one state. Nothing here validates or relates the values, and a key absent from the JSON leaves
 * its field null.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExemptionData {


    /**
     * Kept as text, so a JSON boolean arrives as "true" or "false" and must be compared as a
     * string.
     */
    @SerializedName("IsExemptionGranted")
    @Expose
    public String isExemptionGranted;
    /**
     * Integer fields fail the whole Gson read if the JSON carries text that is not a whole number,
     * and stay null when the key is missing, which throws when unboxed to int.
     */
    @SerializedName("ProgramModuleId")
    @Expose
    public Integer programModuleId;
    @SerializedName("ClearedFromInstitution")
    @Expose
    public String clearedFromInstitution;
    @SerializedName("ClearedProgram")
    @Expose
    public String clearedProgram;
    @SerializedName("ClearedModule")
    @Expose
    public String clearedModule;
    /**
     * ClearedModuleNQFLevel is an Integer while the NQFLevel key below is a String, so comparing
     * the two needs a conversion first, for example parsing "7" before testing it against 7.
     */
    @SerializedName("ClearedModuleNQFLevel")
    @Expose
    public Integer clearedModuleNQFLevel;
    /**
     * Year as a whole number, for example 2019; nothing here checks it against any other date.
     */
    @SerializedName("YearModuleCleared")
    @Expose
    public Integer yearModuleCleared;
    @SerializedName("IsCourseCompleted")
    @Expose
    public String isCourseCompleted;
    @SerializedName("NQFLevel")
    @Expose
    public String nQFLevel;
    /**
     * The mark is stored exactly as sent; no range such as 0 to 100 is enforced here.
     */
    @SerializedName("MarksObtainedInModule")
    @Expose
    public Integer marksObtainedInModule;
    @SerializedName("ProgramModuleName")
    @Expose
    public String programModuleName;
    /**
     * Original name, current name and FilePath form one set for the uploaded document; the three
     * Trascript fields below form the matching set for the certificate, and each field in both
     * sets is assigned on its own.
     */
    @SerializedName("UploadDocumentOriginalName")
    @Expose
    public String uploadDocumentOriginalName;
    @SerializedName("UploadDocumentCurrentName")
    @Expose
    public String uploadDocumentCurrentName;
    @SerializedName("FilePath")
    @Expose
    public String filePath;
    @SerializedName("TrascriptCertificateOriginalName")
    @Expose
    public String trascriptCertificateOriginalName;
    @SerializedName("TrascriptCertificateCurrentName")
    @Expose
    public String trascriptCertificateCurrentName;
    @SerializedName("TrascriptCertificateFilePath")
    @Expose
    public String trascriptCertificateFilePath;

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
     * The accessor names keep the field's lowercase n, giving getnQFLevel and setnQFLevel.
     */
    public String getnQFLevel() {
        return nQFLevel;
    }

    public void setnQFLevel(String nQFLevel) {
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


    public String getIsExemptionGranted() {
        return isExemptionGranted;
    }

    public void setIsExemptionGranted(String isExemptionGranted) {
        this.isExemptionGranted = isExemptionGranted;
    }


}
