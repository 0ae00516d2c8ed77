/*
 * Holds a student's personal, demographic and employment profile as one flat object for Gson. All
 * twenty-four fields are Strings bound to JSON keys, and each accessor only returns or replaces
 * its field. Reference data such as prefix, race, nationality, disability and occupation is
 * carried as ids, and this class holds no matching names. Dates and counts are kept as text
 * exactly as received, so any parsing, validation or arithmetic is left to the caller.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SrStudentInfo {
    @SerializedName("PrefixId")
    @Expose
    private String prefixId;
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
    /**
     * DateOfBirth is a raw String with no format check. The payload value is kept verbatim and
     * written back the same way.
     */
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    /**
     * These two keys are camelCase ("stIdNumberTypeId" and "stIDNumber") and capitalise "Id"
     * differently. Gson matches keys case-sensitively, so a JSON key in any other casing leaves
     * the field null.
     */
    @SerializedName("stIdNumberTypeId")
    @Expose
    private String stIdNumberTypeId;
    @SerializedName("stIDNumber")
    @Expose
    private String stIDNumber;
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
    @SerializedName("STCountryId")
    @Expose
    private String sTCountryId;
    @SerializedName("NationalityId")
    @Expose
    private String nationalityId;
    /**
     * The key Citezenship is bound exactly as spelt. Changing the spelling in the annotation would
     * stop payloads that use this key from filling the field.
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
     * Experience values are text, so a JSON number such as 5 is read as "5". Summing or comparing
     * years requires parsing first.
     */
    @SerializedName("YearsOfWorkExperience")
    @Expose
    private String yearsOfWorkExperience;
    @SerializedName("ManagerialExperience")
    @Expose
    private String managerialExperience;
    @SerializedName("RaceId")
    @Expose
    private String raceId;
    /**
     * EmploymentSectorId1 is a separate JSON key from EmploymentSectorId. The two fields are
     * independent, and nothing copies or compares one to the other.
     */
    @SerializedName("EmploymentSectorId1")
    @Expose
    private String employmentSectorId1;
    /**
     * JobCommencementDate is stored unparsed, in the same way as DateOfBirth.
     */
    @SerializedName("JobCommencementDate")
    @Expose
    private String jobCommencementDate;

    /**
     * The accessors follow a different order from the fields. Order has no effect on Gson binding,
     * which works on the fields through their annotations.
     */
    public String getSurname() {
        return surname;
    }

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
