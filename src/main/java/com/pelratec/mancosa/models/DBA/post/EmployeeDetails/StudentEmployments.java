/*
 * One employment record inside StudentEmploymentsList, holding sixteen text values about the
 * organisation, the period, and the employer's contact and address details. Jackson creates it
 * with the default constructor and calls the setter for each matching key. Any key that matches
 * none of the sixteen is put into additionalProperties and written back after them. Every value,
 * including the dates, the ID fields and IsCurrentEmployer, is stored as a String with no parsing
 * or validation, so its format is whatever the sender supplies.
 */
package com.pelratec.mancosa.models.DBA.post.EmployeeDetails;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are dropped from the output, so a record with only Organization set serialises as a
 * single-key object plus any extra keys.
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

    // Kept as text even though it names an ID; a JSON number sent here is coerced to its string
    // form by Jackson's default String handling, so 42 becomes "42".
    @JsonProperty("StudentEmploymentId")
    private String studentEmploymentId;
    @JsonProperty("EmploymentSectorId")
    private String employmentSectorId;
    @JsonProperty("Organization")
    private String organization;
    @JsonProperty("JobCategoryId")
    private String jobCategoryId;
    // FromDate and ToDate are plain strings, so no ordering between them is enforced and any date
    // format passes through unchanged.
    @JsonProperty("FromDate")
    private String fromDate;
    @JsonProperty("ToDate")
    private String toDate;
    @JsonProperty("EmployerCell")
    private String employerCell;
    // This key is all lower case, unlike its neighbours. Jackson matches names case-sensitively by
    // default, so input spelled EmployerEmail would not bind here and would land in
    // additionalProperties instead.
    @JsonProperty("employeremail")
    private String employeremail;
    @JsonProperty("EmployerBuildingNumber")
    private String employerBuildingNumber;
    @JsonProperty("EmployerBuildingName")
    private String employerBuildingName;
    @JsonProperty("EmployerStreetName")
    private String employerStreetName;
    // The country, province and city values are held as separate ID strings, with nothing here
    // checking that they belong together.
    @JsonProperty("EmployerCountryID")
    private String employerCountryID;
    @JsonProperty("EmployerProvinceID")
    private String employerProvinceID;
    @JsonProperty("EmployerCityID")
    private String employerCityID;
    @JsonProperty("EmployerPostalCode")
    private String employerPostalCode;
    // Also a string rather than a boolean, so values such as "true", "1" or "Y" are all kept as
    // given and callers must compare the text themselves.
    @JsonProperty("IsCurrentEmployer")
    private String isCurrentEmployer;
    // Ignored as a property so the map is not nested under its own key; the any-getter flattens
    // its entries into the record.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("StudentEmploymentId")
    public String getStudentEmploymentId() {
        return studentEmploymentId;
    }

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

    @JsonProperty("IsCurrentEmployer")
    public void setIsCurrentEmployer(String isCurrentEmployer) {
        this.isCurrentEmployer = isCurrentEmployer;
    }

    // Returns the live map, so entries added through it are written out on the next serialisation.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called by Jackson for each unknown key. A repeated key replaces the earlier value, and
    // because the map is a HashMap the extra keys are written back in no fixed order.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
