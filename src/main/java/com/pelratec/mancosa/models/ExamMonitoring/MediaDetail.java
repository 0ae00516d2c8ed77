/*
 * Holds one media entry for Jackson: each declared JSON key binds to a field through matching
 * @JsonProperty names on the field, getter and setter, and any key not declared is collected into
 * an ordered map. On output, null fields are skipped and declared keys come out in the listed
 * order rather than field order. The collected extras follow at the same level, so a read followed
 * by a write keeps keys this class does not model.
 */
package com.pelratec.mancosa.models.ExamMonitoring;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * NON_NULL drops any unset field from the output, so a MediaDetail with only RegistrationNumber
 * set writes that single declared key plus any extras.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "RegistrationNumber",
        "ContentType",
        "Token",
        "DocumentName",
        "DocumentOriginalName",
        "Mode",
        "DocumentDescription",
        "CurrentIntake",
        "AssessmentIntake",
        "ProgrammeId",
        "ModuleId",
        "Year",
        "semester",
        "ExamScheduleId",
        "ExaminationTypeId",
        "ExaminationDate",
        "Lattittude",
        "Longittude"
})
public class MediaDetail {

    // Key names are matched exactly, case included, so input must spell them as given here.
    @JsonProperty("AssessmentIntake")
    private String assessmentIntake;
    @JsonProperty("ContentType")
    private String contentType;
    @JsonProperty("CurrentIntake")
    private String currentIntake;
    @JsonProperty("DocumentDescription")
    private String documentDescription;
    @JsonProperty("DocumentName")
    private String documentName;
    @JsonProperty("DocumentOriginalName")
    private String documentOriginalName;
    @JsonProperty("ExamScheduleId")
    private String examScheduleId;
    @JsonProperty("ExaminationDate")
    private String examinationDate;
    @JsonProperty("ExaminationTypeId")
    private String examinationTypeId;
    // Kept as text with no parsing or range check, so a value given as the string "12.5" is stored
    // unchanged.
    @JsonProperty("Lattittude")
    private String lattittude;
    @JsonProperty("Longittude")
    private String longittude;
    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("ModuleId")
    private String moduleId;
    @JsonProperty("ProgrammeId")
    private String programmeId;
    @JsonProperty("RegistrationNumber")
    private String registrationNumber;
    // Unlike the other keys this one is lowercase, so an input key "Semester" does not bind here
    // and instead ends up in additionalProperties.
    @JsonProperty("semester")
    private Integer semester;
    @JsonProperty("Token")
    private String token;
    // Integer rather than int, so an absent key leaves null and NON_NULL then omits it from output
    // instead of writing 0.
    @JsonProperty("Year")
    private Integer year;
    // Filled only by setAdditionalProperty during reading; the field is ignored so the map is not
    // written as a nested object named additionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

    // Getter and setter carry the same key as the field so Jackson treats them as one property
    // rather than two.
    @JsonProperty("RegistrationNumber")
    public String getRegistrationNumber() {
        return registrationNumber;
    }

    @JsonProperty("RegistrationNumber")
    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    @JsonProperty("ContentType")
    public String getContentType() {
        return contentType;
    }

    @JsonProperty("ContentType")
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @JsonProperty("Token")
    public String getToken() {
        return token;
    }

    @JsonProperty("Token")
    public void setToken(String token) {
        this.token = token;
    }

    @JsonProperty("DocumentName")
    public String getDocumentName() {
        return documentName;
    }

    @JsonProperty("DocumentName")
    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    @JsonProperty("DocumentOriginalName")
    public String getDocumentOriginalName() {
        return documentOriginalName;
    }

    @JsonProperty("DocumentOriginalName")
    public void setDocumentOriginalName(String documentOriginalName) {
        this.documentOriginalName = documentOriginalName;
    }

    @JsonProperty("Mode")
    public String getMode() {
        return mode;
    }

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    @JsonProperty("DocumentDescription")
    public String getDocumentDescription() {
        return documentDescription;
    }

    @JsonProperty("DocumentDescription")
    public void setDocumentDescription(String documentDescription) {
        this.documentDescription = documentDescription;
    }

    @JsonProperty("CurrentIntake")
    public String getCurrentIntake() {
        return currentIntake;
    }

    @JsonProperty("CurrentIntake")
    public void setCurrentIntake(String currentIntake) {
        this.currentIntake = currentIntake;
    }

    @JsonProperty("AssessmentIntake")
    public String getAssessmentIntake() {
        return assessmentIntake;
    }

    @JsonProperty("AssessmentIntake")
    public void setAssessmentIntake(String assessmentIntake) {
        this.assessmentIntake = assessmentIntake;
    }

    @JsonProperty("ProgrammeId")
    public String getProgrammeId() {
        return programmeId;
    }

    @JsonProperty("ProgrammeId")
    public void setProgrammeId(String programmeId) {
        this.programmeId = programmeId;
    }

    @JsonProperty("ModuleId")
    public String getModuleId() {
        return moduleId;
    }

    @JsonProperty("ModuleId")
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    @JsonProperty("Year")
    public Integer getYear() {
        return year;
    }

    @JsonProperty("Year")
    public void setYear(Integer year) {
        this.year = year;
    }

    // Keep this lowercase key in step with the field and setter annotations and with the property
    // order list.
    @JsonProperty("semester")
    public Integer getSemester() {
        return semester;
    }

    @JsonProperty("semester")
    public void setSemester(Integer semester) {
        this.semester = semester;
    }

    @JsonProperty("ExamScheduleId")
    public String getExamScheduleId() {
        return examScheduleId;
    }

    @JsonProperty("ExamScheduleId")
    public void setExamScheduleId(String examScheduleId) {
        this.examScheduleId = examScheduleId;
    }

    @JsonProperty("ExaminationTypeId")
    public String getExaminationTypeId() {
        return examinationTypeId;
    }

    @JsonProperty("ExaminationTypeId")
    public void setExaminationTypeId(String examinationTypeId) {
        this.examinationTypeId = examinationTypeId;
    }

    @JsonProperty("ExaminationDate")
    public String getExaminationDate() {
        return examinationDate;
    }

    @JsonProperty("ExaminationDate")
    public void setExaminationDate(String examinationDate) {
        this.examinationDate = examinationDate;
    }

    @JsonProperty("Lattittude")
    public String getLattittude() {
        return lattittude;
    }

    @JsonProperty("Lattittude")
    public void setLattittude(String lattittude) {
        this.lattittude = lattittude;
    }

    @JsonProperty("Longittude")
    public String getLongittude() {
        return longittude;
    }

    @JsonProperty("Longittude")
    public void setLongittude(String longittude) {
        this.longittude = longittude;
    }

    // Returns the live map, not a copy, so changes by a caller show up in the next serialization;
    // Jackson writes each entry as a top-level key after the declared ones.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for every input key with no declared property; a repeated key overwrites
    // the earlier value while keeping its first position in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
