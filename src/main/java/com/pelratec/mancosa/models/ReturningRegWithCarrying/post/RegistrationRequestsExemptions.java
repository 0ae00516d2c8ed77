/*
 * Jackson-bound exemption record for the registration post: each private String field is exposed
 * through a getter and setter annotated with the same key, and @JsonPropertyOrder fixes the write
 * sequence. Keys the class does not declare are not dropped on read; the any-setter collects them
 * into additionalProperties and the any-getter writes them back out on serialization, so unknown
 * data survives a read-then-write round trip. No setter checks its input, so values pass through
 * exactly as set.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.post;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL omits unset named fields, so a record with no transcript fields sends none of those
 * keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "IntakeId",
        "ProgramId",
        "ProgramModuleId",
        "ProgramModuleYear",
        "ProgramModuleSemester",
        "ClearedFromInstitution",
        "ClearedProgram",
        "ClearedModule",
        "ClearedModuleNQFLevel",
        "MarksObtainedInModule",
        "IsCourseCompleted",
        "YearModuleCleared",
        "UploadDocumentOriginalName",
        "UploadDocumentCurrentName",
        "FilePath",
        "TrascriptCertificateOriginalName",
        "TrascriptCertificateCurrentName",
        "TrascriptCertificateFilePath"
})
public class RegistrationRequestsExemptions {

    // The key appears on both the field and its accessors; when renaming a key, change all three
    // annotations together so Jackson still treats them as one property.
    @JsonProperty("IntakeId")
    private String intakeId;
    @JsonProperty("ProgramId")
    private String programId;
    @JsonProperty("ProgramModuleId")
    private String programModuleId;
    // Year and semester are Strings, so values such as "2" and "1" are sent as JSON strings, with
    // no range check.
    @JsonProperty("ProgramModuleYear")
    private String programModuleYear;
    @JsonProperty("ProgramModuleSemester")
    private String programModuleSemester;
    @JsonProperty("ClearedFromInstitution")
    private String clearedFromInstitution;
    @JsonProperty("ClearedProgram")
    private String clearedProgram;
    @JsonProperty("ClearedModule")
    private String clearedModule;
    // ClearedModuleNQFLevel and MarksObtainedInModule are text too; a mark of 75 is held and
    // written as "75", so any numeric comparison must parse it first.
    @JsonProperty("ClearedModuleNQFLevel")
    private String clearedModuleNQFLevel;
    @JsonProperty("MarksObtainedInModule")
    private String marksObtainedInModule;
    // IsCourseCompleted is a String flag, passed through as set.
    @JsonProperty("IsCourseCompleted")
    private String isCourseCompleted;
    @JsonProperty("YearModuleCleared")
    private String yearModuleCleared;
    // The upload document's original name, current name and FilePath form one group; the class
    // does not check that they are set together.
    @JsonProperty("UploadDocumentOriginalName")
    private String uploadDocumentOriginalName;
    @JsonProperty("UploadDocumentCurrentName")
    private String uploadDocumentCurrentName;
    @JsonProperty("FilePath")
    private String filePath;
    // The transcript group mirrors the upload group with its own three keys, and those keys keep
    // the Trascript spelling, which is exactly what appears in the JSON.
    @JsonProperty("TrascriptCertificateOriginalName")
    private String trascriptCertificateOriginalName;
    @JsonProperty("TrascriptCertificateCurrentName")
    private String trascriptCertificateCurrentName;
    @JsonProperty("TrascriptCertificateFilePath")
    private String trascriptCertificateFilePath;
    // @JsonIgnore keeps the map itself from becoming a property named additionalProperties; its
    // contents reach JSON only through the any-getter and any-setter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Getters and setters carry the same @JsonProperty as the field, so Jackson reads and writes
    // through them under that key.
    @JsonProperty("IntakeId")
    public String getIntakeId() {
        return intakeId;
    }

    @JsonProperty("IntakeId")
    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
    }

    @JsonProperty("ProgramId")
    public String getProgramId() {
        return programId;
    }

    @JsonProperty("ProgramId")
    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @JsonProperty("ProgramModuleId")
    public String getProgramModuleId() {
        return programModuleId;
    }

    @JsonProperty("ProgramModuleId")
    public void setProgramModuleId(String programModuleId) {
        this.programModuleId = programModuleId;
    }

    @JsonProperty("ProgramModuleYear")
    public String getProgramModuleYear() {
        return programModuleYear;
    }

    @JsonProperty("ProgramModuleYear")
    public void setProgramModuleYear(String programModuleYear) {
        this.programModuleYear = programModuleYear;
    }

    @JsonProperty("ProgramModuleSemester")
    public String getProgramModuleSemester() {
        return programModuleSemester;
    }

    @JsonProperty("ProgramModuleSemester")
    public void setProgramModuleSemester(String programModuleSemester) {
        this.programModuleSemester = programModuleSemester;
    }

    @JsonProperty("ClearedFromInstitution")
    public String getClearedFromInstitution() {
        return clearedFromInstitution;
    }

    @JsonProperty("ClearedFromInstitution")
    public void setClearedFromInstitution(String clearedFromInstitution) {
        this.clearedFromInstitution = clearedFromInstitution;
    }

    @JsonProperty("ClearedProgram")
    public String getClearedProgram() {
        return clearedProgram;
    }

    @JsonProperty("ClearedProgram")
    public void setClearedProgram(String clearedProgram) {
        this.clearedProgram = clearedProgram;
    }

    @JsonProperty("ClearedModule")
    public String getClearedModule() {
        return clearedModule;
    }

    @JsonProperty("ClearedModule")
    public void setClearedModule(String clearedModule) {
        this.clearedModule = clearedModule;
    }

    @JsonProperty("ClearedModuleNQFLevel")
    public String getClearedModuleNQFLevel() {
        return clearedModuleNQFLevel;
    }

    @JsonProperty("ClearedModuleNQFLevel")
    public void setClearedModuleNQFLevel(String clearedModuleNQFLevel) {
        this.clearedModuleNQFLevel = clearedModuleNQFLevel;
    }

    @JsonProperty("MarksObtainedInModule")
    public String getMarksObtainedInModule() {
        return marksObtainedInModule;
    }

    @JsonProperty("MarksObtainedInModule")
    public void setMarksObtainedInModule(String marksObtainedInModule) {
        this.marksObtainedInModule = marksObtainedInModule;
    }

    @JsonProperty("IsCourseCompleted")
    public String getIsCourseCompleted() {
        return isCourseCompleted;
    }

    @JsonProperty("IsCourseCompleted")
    public void setIsCourseCompleted(String isCourseCompleted) {
        this.isCourseCompleted = isCourseCompleted;
    }

    @JsonProperty("YearModuleCleared")
    public String getYearModuleCleared() {
        return yearModuleCleared;
    }

    @JsonProperty("YearModuleCleared")
    public void setYearModuleCleared(String yearModuleCleared) {
        this.yearModuleCleared = yearModuleCleared;
    }

    @JsonProperty("UploadDocumentOriginalName")
    public String getUploadDocumentOriginalName() {
        return uploadDocumentOriginalName;
    }

    @JsonProperty("UploadDocumentOriginalName")
    public void setUploadDocumentOriginalName(String uploadDocumentOriginalName) {
        this.uploadDocumentOriginalName = uploadDocumentOriginalName;
    }

    @JsonProperty("UploadDocumentCurrentName")
    public String getUploadDocumentCurrentName() {
        return uploadDocumentCurrentName;
    }

    @JsonProperty("UploadDocumentCurrentName")
    public void setUploadDocumentCurrentName(String uploadDocumentCurrentName) {
        this.uploadDocumentCurrentName = uploadDocumentCurrentName;
    }

    @JsonProperty("FilePath")
    public String getFilePath() {
        return filePath;
    }

    @JsonProperty("FilePath")
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @JsonProperty("TrascriptCertificateOriginalName")
    public String getTrascriptCertificateOriginalName() {
        return trascriptCertificateOriginalName;
    }

    @JsonProperty("TrascriptCertificateOriginalName")
    public void setTrascriptCertificateOriginalName(String trascriptCertificateOriginalName) {
        this.trascriptCertificateOriginalName = trascriptCertificateOriginalName;
    }

    @JsonProperty("TrascriptCertificateCurrentName")
    public String getTrascriptCertificateCurrentName() {
        return trascriptCertificateCurrentName;
    }

    @JsonProperty("TrascriptCertificateCurrentName")
    public void setTrascriptCertificateCurrentName(String trascriptCertificateCurrentName) {
        this.trascriptCertificateCurrentName = trascriptCertificateCurrentName;
    }

    @JsonProperty("TrascriptCertificateFilePath")
    public String getTrascriptCertificateFilePath() {
        return trascriptCertificateFilePath;
    }

    // Like every setter here, it stores the value without checks; passing null removes the key
    // from output under NON_NULL.
    @JsonProperty("TrascriptCertificateFilePath")
    public void setTrascriptCertificateFilePath(String trascriptCertificateFilePath) {
        this.trascriptCertificateFilePath = trascriptCertificateFilePath;
    }

    // Returns the live map, not a copy, so a caller that adds or removes entries changes what the
    // next serialization writes, each entry as a top-level key beside the named fields.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each incoming key with no matching property; HashMap.put replaces any
    // earlier value for the same name, so a key that arrives twice keeps only its second value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
