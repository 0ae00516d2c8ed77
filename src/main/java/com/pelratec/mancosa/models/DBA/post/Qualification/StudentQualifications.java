/*
 * Maps one qualification record between JSON and Java with Jackson, binding each key by an
 * explicit @JsonProperty on the field, getter and setter, and holding every value as a String. On
 * output the keys follow the property-order list rather than the field declaration order, and
 * nulls are dropped. Any key not named here is kept in a map and written back at the top level.
 */
package com.pelratec.mancosa.models.DBA.post.Qualification;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Output order comes from this list: for example StudentQualificationId is written first even
 * though Duration is the first field declared.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "StudentQualificationId",
        "NQFLevelId",
        "NameOfSchoolOrInstitutionOrUniversity",
        "QualificationId",
        "FromYear",
        "ToYear",
        "YearCompleated",
        "IsHIghestQualification",
        "IsQualificationCertificateReceived",
        "IsCourseCompleted",
        "Duration"
})
public class StudentQualifications {

    @JsonProperty("Duration")
    private String duration;
    // Years are held as text; with Jackson's default coercion a JSON number such as 2015 arrives
    // as the string 2015, and any ordering between FromYear and ToYear is left to callers.
    @JsonProperty("FromYear")
    private String fromYear;
    // The Is* values are also Strings, so a JSON true is stored as the text true with no boolean
    // parsing or defaulting here; an absent key leaves null.
    @JsonProperty("IsCourseCompleted")
    private String isCourseCompleted;
    // Keys such as IsHIghestQualification and YearCompleated are matched exactly, case included,
    // so the annotation value must stay as written for the JSON to bind; only the Java names can
    // change freely.
    @JsonProperty("IsHIghestQualification")
    private String isHIghestQualification;
    @JsonProperty("IsQualificationCertificateReceived")
    private String isQualificationCertificateReceived;
    // Without the explicit name Jackson would derive nqflevelId from getNQFLevelId by lowercasing
    // the leading capitals, so the annotation is what keeps the key NQFLevelId.
    @JsonProperty("NQFLevelId")
    private String nQFLevelId;
    @JsonProperty("NameOfSchoolOrInstitutionOrUniversity")
    private String nameOfSchoolOrInstitutionOrUniversity;
    @JsonProperty("QualificationId")
    private String qualificationId;
    @JsonProperty("StudentQualificationId")
    private String studentQualificationId;
    @JsonProperty("ToYear")
    private String toYear;
    @JsonProperty("YearCompleated")
    private String yearCompleated;
    // Catches any key outside the eleven named ones via the any-setter; a repeated key keeps only
    // its last value because put replaces the earlier entry.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("NQFLevelId")
    public String getNQFLevelId() {
        return nQFLevelId;
    }

    @JsonProperty("NQFLevelId")
    public void setNQFLevelId(String nQFLevelId) {
        this.nQFLevelId = nQFLevelId;
    }

    @JsonProperty("NameOfSchoolOrInstitutionOrUniversity")
    public String getNameOfSchoolOrInstitutionOrUniversity() {
        return nameOfSchoolOrInstitutionOrUniversity;
    }

    @JsonProperty("NameOfSchoolOrInstitutionOrUniversity")
    public void setNameOfSchoolOrInstitutionOrUniversity(String nameOfSchoolOrInstitutionOrUniversity) {
        this.nameOfSchoolOrInstitutionOrUniversity = nameOfSchoolOrInstitutionOrUniversity;
    }

    @JsonProperty("QualificationId")
    public String getQualificationId() {
        return qualificationId;
    }

    @JsonProperty("QualificationId")
    public void setQualificationId(String qualificationId) {
        this.qualificationId = qualificationId;
    }

    @JsonProperty("FromYear")
    public String getFromYear() {
        return fromYear;
    }

    @JsonProperty("FromYear")
    public void setFromYear(String fromYear) {
        this.fromYear = fromYear;
    }

    @JsonProperty("ToYear")
    public String getToYear() {
        return toYear;
    }

    @JsonProperty("ToYear")
    public void setToYear(String toYear) {
        this.toYear = toYear;
    }

    @JsonProperty("YearCompleated")
    public String getYearCompleated() {
        return yearCompleated;
    }

    @JsonProperty("YearCompleated")
    public void setYearCompleated(String yearCompleated) {
        this.yearCompleated = yearCompleated;
    }

    @JsonProperty("IsHIghestQualification")
    public String getIsHIghestQualification() {
        return isHIghestQualification;
    }

    @JsonProperty("IsHIghestQualification")
    public void setIsHIghestQualification(String isHIghestQualification) {
        this.isHIghestQualification = isHIghestQualification;
    }

    @JsonProperty("IsQualificationCertificateReceived")
    public String getIsQualificationCertificateReceived() {
        return isQualificationCertificateReceived;
    }

    @JsonProperty("IsQualificationCertificateReceived")
    public void setIsQualificationCertificateReceived(String isQualificationCertificateReceived) {
        this.isQualificationCertificateReceived = isQualificationCertificateReceived;
    }

    @JsonProperty("IsCourseCompleted")
    public String getIsCourseCompleted() {
        return isCourseCompleted;
    }

    @JsonProperty("IsCourseCompleted")
    public void setIsCourseCompleted(String isCourseCompleted) {
        this.isCourseCompleted = isCourseCompleted;
    }

    @JsonProperty("Duration")
    public String getDuration() {
        return duration;
    }

    @JsonProperty("Duration")
    public void setDuration(String duration) {
        this.duration = duration;
    }

    @JsonProperty("StudentQualificationId")
    public String getStudentQualificationId() {
        return studentQualificationId;
    }

    @JsonProperty("StudentQualificationId")
    public void setStudentQualificationId(String studentQualificationId) {
        this.studentQualificationId = studentQualificationId;
    }


    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Hands back the map itself rather than a copy, so entries a caller adds are serialized as
        // extra top-level keys.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
