/*
 * Holds one recorded location for an exam authorisation: ids linking it to a student registration,
 * a registration number, an authorisation record and a suspect type, plus the coordinates,
 * approval and active flags, and audit stamps. Every field is a String that stays null until set.
 * Nothing here parses the coordinates or checks that the linked ids exist or agree, so consistency
 * is left to the code that fills the record.
 */
package com.pelratec.mancosa.models.OSAModels;

public class TranExamAuthGeoLocationModel {

    private String geoLocationId;
    /**
     * studentRegistrationId and registrationNumber are separate values; neither setter fills the
     * other.
     */
    private String studentRegistrationId;
    private String registrationNumber;
    /**
     * authorisationInfoId and suspectTypeId are stored as given; nothing here checks them against
     * any authorisation or suspect-type record.
     */
    private String authorisationInfoId;
    private String suspectTypeId;
    /**
     * lattittude and longittude are strings, so no numeric range is enforced; callers must parse
     * them before doing any distance or bounds work.
     */
    private String lattittude;
    private String longittude;
    /**
     * isApproved and isActive are independent text flags: any string or null is accepted, and
     * setting one leaves the other unchanged.
     */
    private String isApproved;
    private String isActive;
    /**
     * The audit stamps are plain strings with no date format or ordering check.
     */
    private String createdBy;
    private String createdOn;
    private String updatedBy;
    private String updatedOn;

    public String getGeoLocationId() {
        return geoLocationId;
    }

    public void setGeoLocationId(String geoLocationId) {
        this.geoLocationId = geoLocationId;
    }

    public String getStudentRegistrationId() {
        return studentRegistrationId;
    }

    public void setStudentRegistrationId(String studentRegistrationId) {
        this.studentRegistrationId = studentRegistrationId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getAuthorisationInfoId() {
        return authorisationInfoId;
    }

    public void setAuthorisationInfoId(String authorisationInfoId) {
        this.authorisationInfoId = authorisationInfoId;
    }

    public String getSuspectTypeId() {
        return suspectTypeId;
    }

    public void setSuspectTypeId(String suspectTypeId) {
        this.suspectTypeId = suspectTypeId;
    }

    public String getLattittude() {
        return lattittude;
    }

    public void setLattittude(String lattittude) {
        this.lattittude = lattittude;
    }

    public String getLongittude() {
        return longittude;
    }

    public void setLongittude(String longittude) {
        this.longittude = longittude;
    }

    public String getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
