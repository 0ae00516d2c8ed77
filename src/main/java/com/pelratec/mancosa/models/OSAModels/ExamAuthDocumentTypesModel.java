/*
 * Plain holder for one document type row: id, code, name, a mandatory flag, an active flag and
 * four audit values, all strings with a getter and setter each. Without equals or hashCode, two
 * instances with the same id are still different objects to collections.
 */
package com.pelratec.mancosa.models.OSAModels;

public class ExamAuthDocumentTypesModel {

    private String documentTypeId;
    private String documentCode;
    private String documentName;
    /**
     * isMandatory and isActive are strings, not booleans; whatever text the setter receives is
     * stored, and null means not set.
     */
    private String isMandatory;
    private String isActive;
    /**
     * Created and updated values are kept exactly as given, with no date parsing.
     */
    private String createdBy;
    private String createdOn;
    private String updatedBy;
    private String updatedOn;

    public String getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(String documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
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
