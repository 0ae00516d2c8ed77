/*
 * Jackson model for one exemption request row sent in a post: it names the intake, program and
 * target module with its year and semester, records a module cleared elsewhere with its level,
 * marks, completion and year, and carries file names and paths for an upload and for a transcript
 * or certificate. Every value is a String stored as given; nulls are dropped when written, output
 * follows the declared property order, and unknown keys pass through the additional-properties
 * map.
 */
package com.pelratec.mancosa.models.Atriculation.post;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The order list should name the same keys as the JsonProperty annotations; a listed name with no
 * matching property is skipped, and properties not listed are written after the listed ones.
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

    // Jackson matches keys case-sensitively by default, so input must use these exact capitalised
    // names; a differently cased key lands in the additional-properties map instead of here.
    @JsonProperty("IntakeId")
    private String intakeId;
    @JsonProperty("ProgramId")
    private String programId;
    @JsonProperty("ProgramModuleId")
    private String programModuleId;
    // Year and semester are text, so they are sent exactly as set: "2" is written as the JSON
    // string "2", not as a number.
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
    // The level is a String, so whatever text the caller sets is sent unchecked; no range is
    // enforced here.
    @JsonProperty("ClearedModuleNQFLevel")
    private String clearedModuleNQFLevel;
    // Marks are kept as text, so a value like "75.5" is written as a JSON string and is not
    // checked as a number anywhere in this class.
    @JsonProperty("MarksObtainedInModule")
    private String marksObtainedInModule;
    // Like the other flag-style fields, this is a String with no fixed set of values here; a null
    // leaves the key out of the output entirely.
    @JsonProperty("IsCourseCompleted")
    private String isCourseCompleted;
    @JsonProperty("YearModuleCleared")
    private String yearModuleCleared;
    // Original and current names are held separately from the FilePath below; the class neither
    // joins a name to the path nor checks that they agree.
    @JsonProperty("UploadDocumentOriginalName")
    private String uploadDocumentOriginalName;
    @JsonProperty("UploadDocumentCurrentName")
    private String uploadDocumentCurrentName;
    @JsonProperty("FilePath")
    private String filePath;
    // The transcript or certificate has its own original-name, current-name and path trio,
    // independent of the upload trio above; setting one group never fills the other.
    @JsonProperty("TrascriptCertificateOriginalName")
    private String trascriptCertificateOriginalName;
    @JsonProperty("TrascriptCertificateCurrentName")
    private String trascriptCertificateCurrentName;
    @JsonProperty("TrascriptCertificateFilePath")
    private String trascriptCertificateFilePath;
    // Excluded from direct output so that the map's entries, not the map as one object, reach the
    // JSON through the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("IntakeId")
    public String getIntakeId() {
        return intakeId;
    }

    // Setters store the argument as is; setting null later removes the key from the next
    // serialisation because of the NON_NULL rule.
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

    // Returns the live map, so an entry a caller puts here is written as an extra top-level key in
    // this row's JSON.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unrecognised property while reading; values keep whatever type
    // Jackson built, such as a String, number, List or Map, and a repeated name keeps only the
    // last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
