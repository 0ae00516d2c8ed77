/*
 * Plain holder for one authorisation type row: id, code, name, an active flag and created/updated
 * audit values, all strings with a getter and setter each. It has no JSON annotations and no
 * equals or hashCode, so instances compare by identity and are filled only by code that calls the
 * setters.
 */
package com.pelratec.mancosa.models.OSAModels;

public class AuthorisationTypesModel {

    private String authorisationTypeId;
    private String authorisationTypeCode;
    private String authorisationTypeName;
    /**
     * isActive is text, not a boolean, so any test of it is a string comparison, and null means it
     * was never set.
     */
    private String isActive;
    /**
     * The four audit values are stored unparsed, and dates stay as the text given.
     */
    private String createdBy;
    private String createdOn;
    private String updatedBy;
    private String updatedOn;

    public String getAuthorisationTypeId() {
        return authorisationTypeId;
    }

    public void setAuthorisationTypeId(String authorisationTypeId) {
        this.authorisationTypeId = authorisationTypeId;
    }

    public String getAuthorisationTypeCode() {
        return authorisationTypeCode;
    }

    public void setAuthorisationTypeCode(String authorisationTypeCode) {
        this.authorisationTypeCode = authorisationTypeCode;
    }

    public String getAuthorisationTypeName() {
        return authorisationTypeName;
    }

    public void setAuthorisationTypeName(String authorisationTypeName) {
        this.authorisationTypeName = authorisationTypeName;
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
