/*
 * Describes one employment record of a student for Gson. It mixes Integer ids for the record,
 * sector, job category and the employer's country, province and city with strings for flags,
 * dates, contact details and address. Display names for country, city, province and sector sit
 * beside their ids. The accessors, listed in a different order from the fields, store and return
 * values unchanged.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentEmployments {

    /**
     * Integer rather than int, so a missing or null key leaves null instead of 0. Gson also reads
     * a quoted whole number such as "12", but text that is not a whole number within int range
     * makes it throw JsonSyntaxException.
     */
    @SerializedName("StudentEmploymentId")
    @Expose
    private Integer studentEmploymentId;
    /**
     * The employment flag is a String, unlike the Integer ids. A JSON true becomes "true" and is
     * written back quoted.
     */
    @SerializedName("IsEmployed")
    @Expose
    private String isEmployed;
    /**
     * Read by the same rules as the record id: a JSON 3.0 becomes 3, but 3.5 fails the whole
     * parse.
     */
    @SerializedName("EmploymentSectorId")
    @Expose
    private Integer employmentSectorId;
    @SerializedName("Organization")
    @Expose
    private String organization;
    @SerializedName("JobCategoryId")
    @Expose
    private Integer jobCategoryId;
    /**
     * Start and end dates stay raw strings. Nothing here checks their format or that FromDate
     * comes before ToDate.
     */
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    /**
     * The employer phone is kept as text, so a leading zero and a plus sign survive.
     */
    @SerializedName("EmployerCell")
    @Expose
    private String employerCell;
    @SerializedName("EmployerEmail")
    @Expose
    private String employerEmail;
    @SerializedName("EmployerBuildingNumber")
    @Expose
    private String employerBuildingNumber;
    @SerializedName("EmployerBuildingName")
    @Expose
    private String employerBuildingName;
    @SerializedName("EmployerStreetName")
    @Expose
    private String employerStreetName;
    /**
     * An Integer like the other ids. A value above 2147483647 does not fit an int, and Gson
     * rejects it rather than wrapping.
     */
    @SerializedName("EmployerCountryID")
    @Expose
    private Integer employerCountryID;
    @SerializedName("EmployerProvinceID")
    @Expose
    private Integer employerProvinceID;
    @SerializedName("EmployerCityID")
    @Expose
    private Integer employerCityID;
    @SerializedName("EmployerPostalCode")
    @Expose
    private String employerPostalCode;
    /**
     * Held as text like IsEmployed. Gson reads a JSON boolean as "true" or "false", so callers
     * compare strings.
     */
    @SerializedName("IsCurrentEmployer")
    @Expose
    private String isCurrentEmployer;
    /**
     * This readable name travels alongside EmployerCountryID. Setting one does not update the
     * other, so changing only one lets the two disagree.
     */
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("ProvinceName")
    @Expose
    private String provinceName;
    /**
     * Sector label to go with EmploymentSectorId. Like the other names it is plain text, kept in
     * step only by whoever fills it.
     */
    @SerializedName("SectorName")
    @Expose
    private String sectorName;

    public String getIsEmployed() {
        return isEmployed;
    }

    public void setIsEmployed(String isEmployed) {
        this.isEmployed = isEmployed;
    }

    public String getSectorName() {
        return sectorName;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    /**
     * Returns the boxed id, which may be null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    public Integer getStudentEmploymentId() {
        return studentEmploymentId;
    }

    public void setStudentEmploymentId(Integer studentEmploymentId) {
        this.studentEmploymentId = studentEmploymentId;
    }

    public Integer getEmploymentSectorId() {
        return employmentSectorId;
    }

    public void setEmploymentSectorId(Integer employmentSectorId) {
        this.employmentSectorId = employmentSectorId;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public Integer getJobCategoryId() {
        return jobCategoryId;
    }

    public void setJobCategoryId(Integer jobCategoryId) {
        this.jobCategoryId = jobCategoryId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getEmployerCell() {
        return employerCell;
    }

    public void setEmployerCell(String employerCell) {
        this.employerCell = employerCell;
    }

    public String getEmployerEmail() {
        return employerEmail;
    }

    public void setEmployerEmail(String employerEmail) {
        this.employerEmail = employerEmail;
    }

    public String getEmployerBuildingNumber() {
        return employerBuildingNumber;
    }

    public void setEmployerBuildingNumber(String employerBuildingNumber) {
        this.employerBuildingNumber = employerBuildingNumber;
    }

    public String getEmployerBuildingName() {
        return employerBuildingName;
    }

    public void setEmployerBuildingName(String employerBuildingName) {
        this.employerBuildingName = employerBuildingName;
    }

    public String getEmployerStreetName() {
        return employerStreetName;
    }

    public void setEmployerStreetName(String employerStreetName) {
        this.employerStreetName = employerStreetName;
    }

    public Integer getEmployerCountryID() {
        return employerCountryID;
    }

    public void setEmployerCountryID(Integer employerCountryID) {
        this.employerCountryID = employerCountryID;
    }

    public Integer getEmployerProvinceID() {
        return employerProvinceID;
    }

    public void setEmployerProvinceID(Integer employerProvinceID) {
        this.employerProvinceID = employerProvinceID;
    }

    public Integer getEmployerCityID() {
        return employerCityID;
    }

    public void setEmployerCityID(Integer employerCityID) {
        this.employerCityID = employerCityID;
    }

    public String getEmployerPostalCode() {
        return employerPostalCode;
    }

    public void setEmployerPostalCode(String employerPostalCode) {
        this.employerPostalCode = employerPostalCode;
    }

    public String getIsCurrentEmployer() {
        return isCurrentEmployer;
    }

    public void setIsCurrentEmployer(String isCurrentEmployer) {
        this.isCurrentEmployer = isCurrentEmployer;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

}
