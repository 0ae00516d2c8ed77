/*
 * Describes one employment record of a student as a Gson-bound object. It holds the employer's
 * identity, the employment period, the employer's contact details, the address as ids plus display
 * names, and the employment flags. The types are mixed: the record id, sector, job category,
 * country, province and city are Integer, while dates, flags, names and contact details are
 * String. Every accessor only returns or replaces its field.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentEmployments {
    /**
     * These are Integer wrappers rather than int, so an absent or null JSON value stays null
     * instead of becoming 0, and unboxing such a value into an int throws NullPointerException.
     * Gson also accepts a numeric string such as "7" here, but a non-numeric string makes the
     * whole parse fail with JsonSyntaxException.
     */
    @SerializedName("StudentEmploymentId")
    @Expose
    private Integer studentEmploymentId;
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
     * FromDate and ToDate are kept as raw text. Nothing here parses them or checks that FromDate
     * comes before ToDate.
     */
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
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
     * The address location is held twice: as the Integer ids here and as the CountryName,
     * ProvinceName and CityName strings below. The class does not keep them in step, so setting
     * one does not update the other.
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
     * IsCurrentEmployer and IsEmployed are Strings. A JSON boolean becomes "true" or "false", and
     * serializing writes a quoted string, so callers must test them with a string comparison.
     */
    @SerializedName("IsCurrentEmployer")
    @Expose
    private String isCurrentEmployer;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("ProvinceName")
    @Expose
    private String provinceName;
    @SerializedName("IsEmployed")
    @Expose
    private String isEmployed;

    /**
     * getSectorName and setSectorName appear before the sectorName field they use. Java resolves
     * fields across the whole class, so this order compiles, and Gson still binds SectorName as
     * usual.
     */
    public String getSectorName() {
        return sectorName;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    /**
     * SectorName carries the sector's text alongside EmploymentSectorId, and nothing ties the two
     * together.
     */
    @SerializedName("SectorName")
    @Expose
    private String sectorName;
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

    public String getIsEmployed() {
        return isEmployed;
    }

    public void setIsEmployed(String isEmployed) {
        this.isEmployed = isEmployed;
    }

}
