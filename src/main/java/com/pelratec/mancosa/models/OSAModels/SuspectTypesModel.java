/*
 * Holds one suspect-type lookup entry: an id, a code, a display name, an active flag and audit
 * stamps. Every field is a String that stays null until set, and no setter validates or converts
 * its value.
 */
package com.pelratec.mancosa.models.OSAModels;

public class SuspectTypesModel {

    /**
     * suspectTypeId, suspectTypeCode and suspectTypeName are independent; setting one never fills
     * or checks the others, so a caller that changes a code must update the name itself if they
     * should match.
     */
    private String suspectTypeId;
    private String suspectTypeCode;
    private String suspectTypeName;
    /**
     * Text rather than a boolean: null, empty and any other value are stored unchanged, so readers
     * must compare against the exact value the source uses.
     */
    private String isActive;
    /**
     * The audit fields are plain strings; no date format or ordering between createdOn and
     * updatedOn is enforced here.
     */
    private String createdBy;
    private String createdOn;
    private String updatedBy;
    private String updatedOn;

    public String getSuspectTypeId() {
        return suspectTypeId;
    }

    public void setSuspectTypeId(String suspectTypeId) {
        this.suspectTypeId = suspectTypeId;
    }

    public String getSuspectTypeCode() {
        return suspectTypeCode;
    }

    public void setSuspectTypeCode(String suspectTypeCode) {
        this.suspectTypeCode = suspectTypeCode;
    }

    public String getSuspectTypeName() {
        return suspectTypeName;
    }

    public void setSuspectTypeName(String suspectTypeName) {
        this.suspectTypeName = suspectTypeName;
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
