/*
 * Models one exemption entry in a manage-exemption request as a mutable Jackson bean whose Java
 * fields map to PascalCase JSON keys. Jackson fills it through the annotated setters when reading
 * and reads it back through the annotated getters when writing. Calling code can instead build it
 * with chained with* calls. Any JSON key not declared here is kept in a shared extra-properties
 * map, so reading and then writing the same JSON carries unknown keys through.
 */
package com.pelratec.mancosa.models.ManageExemptions.post.ManageExemptionRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * When writing JSON, fields that are null are left out entirely, but an empty string is still
 * written. The remaining keys come out in the listed order, and any extra properties follow after
 * them.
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
        "TrascriptCertificateFilePath",
        "ExemptionAction"
})
public class RegistrationChangesExemption {

    // The literal in each annotation is the wire name, so renaming a Java field leaves the JSON
    // key unchanged. The same literal also sits on the getter and setter of that field, and all
    // three must be changed together.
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
    @JsonProperty("ClearedModuleNQFLevel")
    private String clearedModuleNQFLevel;
    // Marks are held as text, and nothing in this class parses them or checks their range.
    @JsonProperty("MarksObtainedInModule")
    private String marksObtainedInModule;
    // The completion flag is a String rather than a boolean, so a null stays distinct from false.
    // Whatever text the caller or the JSON supplies is passed through unchanged.
    @JsonProperty("IsCourseCompleted")
    private String isCourseCompleted;
    @JsonProperty("YearModuleCleared")
    private String yearModuleCleared;
    // The uploaded document is described by two names plus a path. The first name is given under
    // UploadDocumentOriginalName, the second under UploadDocumentCurrentName, and the path under
    // the bare FilePath key. Nothing here keeps the three consistent with each other.
    @JsonProperty("UploadDocumentOriginalName")
    private String uploadDocumentOriginalName;
    @JsonProperty("UploadDocumentCurrentName")
    private String uploadDocumentCurrentName;
    @JsonProperty("FilePath")
    private String filePath;
    // The transcript certificate has its own name, name and path trio. These JSON keys are spelled
    // exactly as in the annotations, so a payload using any other spelling lands in the
    // extra-properties map instead.
    @JsonProperty("TrascriptCertificateOriginalName")
    private String trascriptCertificateOriginalName;
    @JsonProperty("TrascriptCertificateCurrentName")
    private String trascriptCertificateCurrentName;
    @JsonProperty("TrascriptCertificateFilePath")
    private String trascriptCertificateFilePath;
    // The action is free text, and this class puts no limit on which values are accepted.
    @JsonProperty("ExemptionAction")
    private String exemptionAction;
    // Holds every JSON key without a matching declared property. It is marked ignored so Jackson
    // does not also write it as a nested "additionalProperties" object. It starts empty and is
    // never null, so the put calls below need no null check.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Each property has an annotated getter for serialization and an annotated void setter for
    // deserialization. The with* variant is left unannotated, so Jackson does not treat it as a
    // property accessor.
    @JsonProperty("IntakeId")
    public String getIntakeId() {
        return intakeId;
    }

    @JsonProperty("IntakeId")
    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
    }

    // Sets the field and returns this same instance, so calls can be chained. For example, new
    // RegistrationChangesExemption().withIntakeId("5").withProgramId("7") yields one object with
    // both fields set.
    public RegistrationChangesExemption withIntakeId(String intakeId) {
        this.intakeId = intakeId;
        return this;
    }

    @JsonProperty("ProgramId")
    public String getProgramId() {
        return programId;
    }

    @JsonProperty("ProgramId")
    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public RegistrationChangesExemption withProgramId(String programId) {
        this.programId = programId;
        return this;
    }

    @JsonProperty("ProgramModuleId")
    public String getProgramModuleId() {
        return programModuleId;
    }

    @JsonProperty("ProgramModuleId")
    public void setProgramModuleId(String programModuleId) {
        this.programModuleId = programModuleId;
    }

    public RegistrationChangesExemption withProgramModuleId(String programModuleId) {
        this.programModuleId = programModuleId;
        return this;
    }

    @JsonProperty("ProgramModuleYear")
    public String getProgramModuleYear() {
        return programModuleYear;
    }

    @JsonProperty("ProgramModuleYear")
    public void setProgramModuleYear(String programModuleYear) {
        this.programModuleYear = programModuleYear;
    }

    public RegistrationChangesExemption withProgramModuleYear(String programModuleYear) {
        this.programModuleYear = programModuleYear;
        return this;
    }

    @JsonProperty("ProgramModuleSemester")
    public String getProgramModuleSemester() {
        return programModuleSemester;
    }

    @JsonProperty("ProgramModuleSemester")
    public void setProgramModuleSemester(String programModuleSemester) {
        this.programModuleSemester = programModuleSemester;
    }

    public RegistrationChangesExemption withProgramModuleSemester(String programModuleSemester) {
        this.programModuleSemester = programModuleSemester;
        return this;
    }

    @JsonProperty("ClearedFromInstitution")
    public String getClearedFromInstitution() {
        return clearedFromInstitution;
    }

    @JsonProperty("ClearedFromInstitution")
    public void setClearedFromInstitution(String clearedFromInstitution) {
        this.clearedFromInstitution = clearedFromInstitution;
    }

    public RegistrationChangesExemption withClearedFromInstitution(String clearedFromInstitution) {
        this.clearedFromInstitution = clearedFromInstitution;
        return this;
    }

    @JsonProperty("ClearedProgram")
    public String getClearedProgram() {
        return clearedProgram;
    }

    @JsonProperty("ClearedProgram")
    public void setClearedProgram(String clearedProgram) {
        this.clearedProgram = clearedProgram;
    }

    public RegistrationChangesExemption withClearedProgram(String clearedProgram) {
        this.clearedProgram = clearedProgram;
        return this;
    }

    @JsonProperty("ClearedModule")
    public String getClearedModule() {
        return clearedModule;
    }

    @JsonProperty("ClearedModule")
    public void setClearedModule(String clearedModule) {
        this.clearedModule = clearedModule;
    }

    public RegistrationChangesExemption withClearedModule(String clearedModule) {
        this.clearedModule = clearedModule;
        return this;
    }

    @JsonProperty("ClearedModuleNQFLevel")
    public String getClearedModuleNQFLevel() {
        return clearedModuleNQFLevel;
    }

    @JsonProperty("ClearedModuleNQFLevel")
    public void setClearedModuleNQFLevel(String clearedModuleNQFLevel) {
        this.clearedModuleNQFLevel = clearedModuleNQFLevel;
    }

    public RegistrationChangesExemption withClearedModuleNQFLevel(String clearedModuleNQFLevel) {
        this.clearedModuleNQFLevel = clearedModuleNQFLevel;
        return this;
    }

    @JsonProperty("MarksObtainedInModule")
    public String getMarksObtainedInModule() {
        return marksObtainedInModule;
    }

    @JsonProperty("MarksObtainedInModule")
    public void setMarksObtainedInModule(String marksObtainedInModule) {
        this.marksObtainedInModule = marksObtainedInModule;
    }

    public RegistrationChangesExemption withMarksObtainedInModule(String marksObtainedInModule) {
        this.marksObtainedInModule = marksObtainedInModule;
        return this;
    }

    @JsonProperty("IsCourseCompleted")
    public String getIsCourseCompleted() {
        return isCourseCompleted;
    }

    @JsonProperty("IsCourseCompleted")
    public void setIsCourseCompleted(String isCourseCompleted) {
        this.isCourseCompleted = isCourseCompleted;
    }

    public RegistrationChangesExemption withIsCourseCompleted(String isCourseCompleted) {
        this.isCourseCompleted = isCourseCompleted;
        return this;
    }

    @JsonProperty("YearModuleCleared")
    public String getYearModuleCleared() {
        return yearModuleCleared;
    }

    @JsonProperty("YearModuleCleared")
    public void setYearModuleCleared(String yearModuleCleared) {
        this.yearModuleCleared = yearModuleCleared;
    }

    public RegistrationChangesExemption withYearModuleCleared(String yearModuleCleared) {
        this.yearModuleCleared = yearModuleCleared;
        return this;
    }

    @JsonProperty("UploadDocumentOriginalName")
    public String getUploadDocumentOriginalName() {
        return uploadDocumentOriginalName;
    }

    @JsonProperty("UploadDocumentOriginalName")
    public void setUploadDocumentOriginalName(String uploadDocumentOriginalName) {
        this.uploadDocumentOriginalName = uploadDocumentOriginalName;
    }

    public RegistrationChangesExemption withUploadDocumentOriginalName(String uploadDocumentOriginalName) {
        this.uploadDocumentOriginalName = uploadDocumentOriginalName;
        return this;
    }

    @JsonProperty("UploadDocumentCurrentName")
    public String getUploadDocumentCurrentName() {
        return uploadDocumentCurrentName;
    }

    @JsonProperty("UploadDocumentCurrentName")
    public void setUploadDocumentCurrentName(String uploadDocumentCurrentName) {
        this.uploadDocumentCurrentName = uploadDocumentCurrentName;
    }

    public RegistrationChangesExemption withUploadDocumentCurrentName(String uploadDocumentCurrentName) {
        this.uploadDocumentCurrentName = uploadDocumentCurrentName;
        return this;
    }

    @JsonProperty("FilePath")
    public String getFilePath() {
        return filePath;
    }

    @JsonProperty("FilePath")
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public RegistrationChangesExemption withFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    @JsonProperty("TrascriptCertificateOriginalName")
    public String getTrascriptCertificateOriginalName() {
        return trascriptCertificateOriginalName;
    }

    @JsonProperty("TrascriptCertificateOriginalName")
    public void setTrascriptCertificateOriginalName(String trascriptCertificateOriginalName) {
        this.trascriptCertificateOriginalName = trascriptCertificateOriginalName;
    }

    public RegistrationChangesExemption withTrascriptCertificateOriginalName(String trascriptCertificateOriginalName) {
        this.trascriptCertificateOriginalName = trascriptCertificateOriginalName;
        return this;
    }

    @JsonProperty("TrascriptCertificateCurrentName")
    public String getTrascriptCertificateCurrentName() {
        return trascriptCertificateCurrentName;
    }

    @JsonProperty("TrascriptCertificateCurrentName")
    public void setTrascriptCertificateCurrentName(String trascriptCertificateCurrentName) {
        this.trascriptCertificateCurrentName = trascriptCertificateCurrentName;
    }

    public RegistrationChangesExemption withTrascriptCertificateCurrentName(String trascriptCertificateCurrentName) {
        this.trascriptCertificateCurrentName = trascriptCertificateCurrentName;
        return this;
    }

    @JsonProperty("TrascriptCertificateFilePath")
    public String getTrascriptCertificateFilePath() {
        return trascriptCertificateFilePath;
    }

    @JsonProperty("TrascriptCertificateFilePath")
    public void setTrascriptCertificateFilePath(String trascriptCertificateFilePath) {
        this.trascriptCertificateFilePath = trascriptCertificateFilePath;
    }

    public RegistrationChangesExemption withTrascriptCertificateFilePath(String trascriptCertificateFilePath) {
        this.trascriptCertificateFilePath = trascriptCertificateFilePath;
        return this;
    }

    @JsonProperty("ExemptionAction")
    public String getExemptionAction() {
        return exemptionAction;
    }

    @JsonProperty("ExemptionAction")
    public void setExemptionAction(String exemptionAction) {
        this.exemptionAction = exemptionAction;
    }

    public RegistrationChangesExemption withExemptionAction(String exemptionAction) {
        this.exemptionAction = exemptionAction;
        return this;
    }

    // Returns the live map itself, not a copy, so changes made by a caller show up in the next
    // serialization. When writing, Jackson flattens its entries into top-level keys beside the
    // declared properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each unrecognised key during deserialization. If a key appears
    // twice, the later value replaces the earlier one, because HashMap.put overwrites it.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // This is the chaining form of the extra-property setter, and it has the same
    // overwrite-on-duplicate behaviour.
    public RegistrationChangesExemption withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
