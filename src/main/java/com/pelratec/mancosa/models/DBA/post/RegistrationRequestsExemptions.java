/*
 * Describes one exemption request row sent in a module post. It carries intake, program and module
 * identifiers, details of a module cleared elsewhere (institution, program, module, level, marks,
 * year, completion), and the names and paths of two uploaded documents. Jackson binds each field
 * to the capitalised key in its @JsonProperty, writes keys in the @JsonPropertyOrder sequence and
 * skips nulls. All values are Strings that the setters never check, and unknown keys are kept
 * through the additional-properties map.
 */
package com.pelratec.mancosa.models.DBA.post;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * This order affects only the sequence of keys written out; reading accepts keys in any order. A
 * property added later but left off this list is written after the listed ones.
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

    // The same key appears on the field and on both accessors. Changing a JSON name means changing
    // all three so that Jackson still treats them as one property.
    @JsonProperty("IntakeId")
    private String intakeId;
    @JsonProperty("ProgramId")
    private String programId;
    @JsonProperty("ProgramModuleId")
    private String programModuleId;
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
    // The NQF level, like the marks and year below, is sent as text. A numeric value must be
    // turned into a String before the setter is called, and a null drops the key from the output.
    @JsonProperty("ClearedModuleNQFLevel")
    private String clearedModuleNQFLevel;
    @JsonProperty("MarksObtainedInModule")
    private String marksObtainedInModule;
    // The completion flag is a String, so the receiver gets whatever text is set here as a JSON
    // string, not as a JSON boolean.
    @JsonProperty("IsCourseCompleted")
    private String isCourseCompleted;
    @JsonProperty("YearModuleCleared")
    private String yearModuleCleared;
    // The uploaded document's original name, current name and path are three independent Strings.
    // Nothing here builds one from another, so the caller must set each one the receiver needs.
    @JsonProperty("UploadDocumentOriginalName")
    private String uploadDocumentOriginalName;
    @JsonProperty("UploadDocumentCurrentName")
    private String uploadDocumentCurrentName;
    @JsonProperty("FilePath")
    private String filePath;
    // The transcript certificate keys are matched exactly as written, spelling included, both when
    // reading and when writing.
    @JsonProperty("TrascriptCertificateOriginalName")
    private String trascriptCertificateOriginalName;
    @JsonProperty("TrascriptCertificateCurrentName")
    private String trascriptCertificateCurrentName;
    @JsonProperty("TrascriptCertificateFilePath")
    private String trascriptCertificateFilePath;
    // This map holds any key not declared above. The any-setter fills it when reading, and the
    // any-getter flattens it back into the object when writing, so extra keys survive a round
    // trip.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The getters and setters only read and assign fields. An empty string is kept and serialised
    // as "", unlike null, which NON_NULL leaves out of the output.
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

    @JsonProperty("TrascriptCertificateFilePath")
    public void setTrascriptCertificateFilePath(String trascriptCertificateFilePath) {
        this.trascriptCertificateFilePath = trascriptCertificateFilePath;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A later value for the same unknown key replaces the earlier one. A null value is still
    // stored, because HashMap accepts null values.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
