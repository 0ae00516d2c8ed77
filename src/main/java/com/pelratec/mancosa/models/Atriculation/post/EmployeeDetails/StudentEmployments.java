/*
 * One employment record held as sixteen string fields covering the employer, the job, the period
 * and the employer's address. It is serialized in the listed order with null fields dropped.
 * Jackson creates it with the implicit no-argument constructor and fills each field through its
 * annotated setter. Keys it does not recognize are kept in additionalProperties and written back
 * as top-level keys, so a record can be read and sent on without losing them.
 */
package com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * With NON_NULL, a record with only Organization and FromDate set serializes to just those two
 * keys, in list order, rather than sixteen.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "StudentEmploymentId",
        "EmploymentSectorId",
        "Organization",
        "JobCategoryId",
        "FromDate",
        "ToDate",
        "EmployerCell",
        "employeremail",
        "EmployerBuildingNumber",
        "EmployerBuildingName",
        "EmployerStreetName",
        "EmployerCountryID",
        "EmployerProvinceID",
        "EmployerCityID",
        "EmployerPostalCode",
        "IsCurrentEmployer"
})
public class StudentEmployments {

    // Ids are held as text; this class does no numeric parsing or range check on them.
    @JsonProperty("StudentEmploymentId")
    private String studentEmploymentId;
    @JsonProperty("EmploymentSectorId")
    private String employmentSectorId;
    @JsonProperty("Organization")
    private String organization;
    @JsonProperty("JobCategoryId")
    private String jobCategoryId;
    // FromDate and ToDate are plain strings with no format parsing and no ordering check, so a
    // ToDate earlier than FromDate is stored as given.
    @JsonProperty("FromDate")
    private String fromDate;
    @JsonProperty("ToDate")
    private String toDate;
    @JsonProperty("EmployerCell")
    private String employerCell;
    // This key is all lowercase, unlike its neighbours, and matching is case-sensitive. An
    // incoming EmployerEmail key is therefore not bound here and ends up in additionalProperties.
    @JsonProperty("employeremail")
    private String employeremail;
    @JsonProperty("EmployerBuildingNumber")
    private String employerBuildingNumber;
    @JsonProperty("EmployerBuildingName")
    private String employerBuildingName;
    @JsonProperty("EmployerStreetName")
    private String employerStreetName;
    // The three location ids end in uppercase ID, so JSON keys such as EmployerCountryId would not
    // match these properties.
    @JsonProperty("EmployerCountryID")
    private String employerCountryID;
    @JsonProperty("EmployerProvinceID")
    private String employerProvinceID;
    @JsonProperty("EmployerCityID")
    private String employerCityID;
    // Kept as text, which preserves leading zeros in a postal code sent as a JSON string.
    @JsonProperty("EmployerPostalCode")
    private String employerPostalCode;
    // Held as a string rather than a boolean, so the value the JSON carries is stored and written
    // back as text, unchanged.
    @JsonProperty("IsCurrentEmployer")
    private String isCurrentEmployer;
    // Excluded from regular serialization; its content is emitted only through
    // getAdditionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("StudentEmploymentId")
    public String getStudentEmploymentId() {
        return studentEmploymentId;
    }

    // Setters only assign the field, so passing null clears the value and drops its key from the
    // next serialization.
    @JsonProperty("StudentEmploymentId")
    public void setStudentEmploymentId(String studentEmploymentId) {
        this.studentEmploymentId = studentEmploymentId;
    }

    @JsonProperty("EmploymentSectorId")
    public String getEmploymentSectorId() {
        return employmentSectorId;
    }

    @JsonProperty("EmploymentSectorId")
    public void setEmploymentSectorId(String employmentSectorId) {
        this.employmentSectorId = employmentSectorId;
    }

    @JsonProperty("Organization")
    public String getOrganization() {
        return organization;
    }

    @JsonProperty("Organization")
    public void setOrganization(String organization) {
        this.organization = organization;
    }

    @JsonProperty("JobCategoryId")
    public String getJobCategoryId() {
        return jobCategoryId;
    }

    @JsonProperty("JobCategoryId")
    public void setJobCategoryId(String jobCategoryId) {
        this.jobCategoryId = jobCategoryId;
    }

    @JsonProperty("FromDate")
    public String getFromDate() {
        return fromDate;
    }

    @JsonProperty("FromDate")
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    @JsonProperty("ToDate")
    public String getToDate() {
        return toDate;
    }

    @JsonProperty("ToDate")
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    @JsonProperty("EmployerCell")
    public String getEmployerCell() {
        return employerCell;
    }

    @JsonProperty("EmployerCell")
    public void setEmployerCell(String employerCell) {
        this.employerCell = employerCell;
    }

    @JsonProperty("employeremail")
    public String getEmployeremail() {
        return employeremail;
    }

    @JsonProperty("employeremail")
    public void setEmployeremail(String employeremail) {
        this.employeremail = employeremail;
    }

    @JsonProperty("EmployerBuildingNumber")
    public String getEmployerBuildingNumber() {
        return employerBuildingNumber;
    }

    @JsonProperty("EmployerBuildingNumber")
    public void setEmployerBuildingNumber(String employerBuildingNumber) {
        this.employerBuildingNumber = employerBuildingNumber;
    }

    @JsonProperty("EmployerBuildingName")
    public String getEmployerBuildingName() {
        return employerBuildingName;
    }

    @JsonProperty("EmployerBuildingName")
    public void setEmployerBuildingName(String employerBuildingName) {
        this.employerBuildingName = employerBuildingName;
    }

    @JsonProperty("EmployerStreetName")
    public String getEmployerStreetName() {
        return employerStreetName;
    }

    @JsonProperty("EmployerStreetName")
    public void setEmployerStreetName(String employerStreetName) {
        this.employerStreetName = employerStreetName;
    }

    @JsonProperty("EmployerCountryID")
    public String getEmployerCountryID() {
        return employerCountryID;
    }

    @JsonProperty("EmployerCountryID")
    public void setEmployerCountryID(String employerCountryID) {
        this.employerCountryID = employerCountryID;
    }

    @JsonProperty("EmployerProvinceID")
    public String getEmployerProvinceID() {
        return employerProvinceID;
    }

    @JsonProperty("EmployerProvinceID")
    public void setEmployerProvinceID(String employerProvinceID) {
        this.employerProvinceID = employerProvinceID;
    }

    @JsonProperty("EmployerCityID")
    public String getEmployerCityID() {
        return employerCityID;
    }

    @JsonProperty("EmployerCityID")
    public void setEmployerCityID(String employerCityID) {
        this.employerCityID = employerCityID;
    }

    @JsonProperty("EmployerPostalCode")
    public String getEmployerPostalCode() {
        return employerPostalCode;
    }

    @JsonProperty("EmployerPostalCode")
    public void setEmployerPostalCode(String employerPostalCode) {
        this.employerPostalCode = employerPostalCode;
    }

    @JsonProperty("IsCurrentEmployer")
    public String getIsCurrentEmployer() {
        return isCurrentEmployer;
    }

    // Stores the string as given; it is not converted to a boolean.
    @JsonProperty("IsCurrentEmployer")
    public void setIsCurrentEmployer(String isCurrentEmployer) {
        this.isCurrentEmployer = isCurrentEmployer;
    }

    // Hands out the backing map itself, so entries a caller adds are serialized as extra top-level
    // keys of this record.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Receives each unmatched key during deserialization; a key seen twice keeps its last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
