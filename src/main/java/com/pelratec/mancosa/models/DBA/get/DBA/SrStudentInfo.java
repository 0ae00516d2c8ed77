/*
 * Carries a student's personal, demographic and work profile as twenty-four Gson-mapped string
 * fields, covering names, identity document, disability, origin, qualification, employment and
 * dates. Every value is text, including ids, counts and dates, so Gson accepts JSON strings,
 * numbers or booleans here and hands them over unparsed. Missing keys leave fields null, and each
 * accessor only stores or returns its field.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SrStudentInfo {

    @SerializedName("Surname")
    @Expose
    private String surname;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("CallingName")
    @Expose
    private String callingName;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("PrefixId")
    @Expose
    private String prefixId;
    /**
     * This key starts lowercase and spells "Id", while the next key spells "ID". Gson matches keys
     * case-sensitively, so each spelling must match the JSON exactly.
     */
    @SerializedName("stIdNumberTypeId")
    @Expose
    private String stIdNumberTypeId;
    /**
     * As a String the identity number keeps leading zeros that a numeric type would drop.
     */
    @SerializedName("stIDNumber")
    @Expose
    private String stIDNumber;
    /**
     * Stored as free text; no fixed set of values is enforced.
     */
    @SerializedName("RuralOrUrban")
    @Expose
    private String ruralOrUrban;
    @SerializedName("DisabilityLevelId")
    @Expose
    private String disabilityLevelId;
    @SerializedName("DisabilityRatingId")
    @Expose
    private String disabilityRatingId;
    @SerializedName("BloodGroupId")
    @Expose
    private String bloodGroupId;
    /**
     * The field starts with a lowercase s before the capitalised key, which yields the accessor
     * names getSTCountryId and setSTCountryId. Renaming the field changes nothing in the JSON as
     * long as the annotation stays.
     */
    @SerializedName("STCountryId")
    @Expose
    private String sTCountryId;
    @SerializedName("NationalityId")
    @Expose
    private String nationalityId;
    /**
     * The key is spelled Citezenship, and Gson maps only that exact spelling. A JSON key spelled
     * any other way leaves the field null.
     */
    @SerializedName("Citezenship")
    @Expose
    private String citezenship;
    @SerializedName("HighestQualificationId")
    @Expose
    private String highestQualificationId;
    @SerializedName("OccupationId")
    @Expose
    private String occupationId;
    @SerializedName("EmploymentSectorId")
    @Expose
    private String employmentSectorId;
    @SerializedName("JobCategoryId")
    @Expose
    private String jobCategoryId;
    /**
     * Years are kept as text, so a JSON number 5 arrives as "5" and a value like "5+" is accepted
     * too. Callers parse it themselves.
     */
    @SerializedName("YearsOfWorkExperience")
    @Expose
    private String yearsOfWorkExperience;
    /**
     * Also text: Gson turns a JSON boolean into "true" or "false" and a number into its digits.
     */
    @SerializedName("ManagerialExperience")
    @Expose
    private String managerialExperience;
    @SerializedName("RaceId")
    @Expose
    private String raceId;
    /**
     * EmploymentSectorId1 maps to its own field, separate from EmploymentSectorId above. The two
     * are filled independently and may differ.
     */
    @SerializedName("EmploymentSectorId1")
    @Expose
    private String employmentSectorId1;
    /**
     * Dates stay as raw strings in whatever format the JSON uses. Nothing here parses them, so
     * comparing or sorting needs conversion first.
     */
    @SerializedName("JobCommencementDate")
    @Expose
    private String jobCommencementDate;
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;

    public String getSurname() {
        return surname;
    }

    /**
     * Setters replace the field without trimming or checks, so an empty string and null stay
     * distinct. By default Gson writes the empty string and drops the null.
     */
    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getCallingName() {
        return callingName;
    }

    public void setCallingName(String callingName) {
        this.callingName = callingName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPrefixId() {
        return prefixId;
    }

    public void setPrefixId(String prefixId) {
        this.prefixId = prefixId;
    }

    public String getStIdNumberTypeId() {
        return stIdNumberTypeId;
    }

    public void setStIdNumberTypeId(String stIdNumberTypeId) {
        this.stIdNumberTypeId = stIdNumberTypeId;
    }

    public String getStIDNumber() {
        return stIDNumber;
    }

    public void setStIDNumber(String stIDNumber) {
        this.stIDNumber = stIDNumber;
    }

    public String getRuralOrUrban() {
        return ruralOrUrban;
    }

    public void setRuralOrUrban(String ruralOrUrban) {
        this.ruralOrUrban = ruralOrUrban;
    }

    public String getDisabilityLevelId() {
        return disabilityLevelId;
    }

    public void setDisabilityLevelId(String disabilityLevelId) {
        this.disabilityLevelId = disabilityLevelId;
    }

    public String getDisabilityRatingId() {
        return disabilityRatingId;
    }

    public void setDisabilityRatingId(String disabilityRatingId) {
        this.disabilityRatingId = disabilityRatingId;
    }

    public String getBloodGroupId() {
        return bloodGroupId;
    }

    public void setBloodGroupId(String bloodGroupId) {
        this.bloodGroupId = bloodGroupId;
    }

    public String getSTCountryId() {
        return sTCountryId;
    }

    public void setSTCountryId(String sTCountryId) {
        this.sTCountryId = sTCountryId;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public String getCitezenship() {
        return citezenship;
    }

    public void setCitezenship(String citezenship) {
        this.citezenship = citezenship;
    }

    public String getHighestQualificationId() {
        return highestQualificationId;
    }

    public void setHighestQualificationId(String highestQualificationId) {
        this.highestQualificationId = highestQualificationId;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getEmploymentSectorId() {
        return employmentSectorId;
    }

    public void setEmploymentSectorId(String employmentSectorId) {
        this.employmentSectorId = employmentSectorId;
    }

    public String getJobCategoryId() {
        return jobCategoryId;
    }

    public void setJobCategoryId(String jobCategoryId) {
        this.jobCategoryId = jobCategoryId;
    }

    public String getYearsOfWorkExperience() {
        return yearsOfWorkExperience;
    }

    public void setYearsOfWorkExperience(String yearsOfWorkExperience) {
        this.yearsOfWorkExperience = yearsOfWorkExperience;
    }

    public String getManagerialExperience() {
        return managerialExperience;
    }

    public void setManagerialExperience(String managerialExperience) {
        this.managerialExperience = managerialExperience;
    }

    public String getRaceId() {
        return raceId;
    }

    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }

    public String getEmploymentSectorId1() {
        return employmentSectorId1;
    }

    public void setEmploymentSectorId1(String employmentSectorId1) {
        this.employmentSectorId1 = employmentSectorId1;
    }

    public String getJobCommencementDate() {
        return jobCommencementDate;
    }

    public void setJobCommencementDate(String jobCommencementDate) {
        this.jobCommencementDate = jobCommencementDate;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

}
