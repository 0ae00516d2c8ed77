/*
 * Holds the final authorisation outcome for one student update as plain text: the ids linking it
 * to the update and the student, the decision, comments, the rejected documents, who decided and
 * when, and audit stamps. Every field is a String that stays null until set, and no setter
 * validates, trims or converts its value.
 */
package com.pelratec.mancosa.models.OSAModels;

public class ExamAuthStudentFinalAuthModel {

    /**
     * infoAuthID is this record's own id, separate from studentUpdateID; nothing here derives one
     * from the other.
     */
    private String infoAuthID;
    private String studentUpdateID;
    private String studentNumber;
    /**
     * Text rather than a boolean, so null, empty and any other value are all accepted and returned
     * unchanged; readers must match the exact value the source uses.
     */
    private String isAuthorised;
    private String comments;
    /**
     * A single String, not a list, so any joining or splitting of several document entries is left
     * to the code that fills and reads it.
     */
    private String rejectedDocuments;
    /**
     * authorizedBy and authorizedOn form their own pair beside createdBy/createdOn and
     * updatedBy/updatedOn; setting one pair leaves the others untouched.
     */
    private String authorizedBy;
    private String authorizedOn;
    private String createdBy;
    private String createdOn;
    private String updatedBy;
    private String updatedOn;

    public String getInfoAuthID() {
        return infoAuthID;
    }

    public void setInfoAuthID(String infoAuthID) {
        this.infoAuthID = infoAuthID;
    }

    public String getStudentUpdateID() {
        return studentUpdateID;
    }

    public void setStudentUpdateID(String studentUpdateID) {
        this.studentUpdateID = studentUpdateID;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getIsAuthorised() {
        return isAuthorised;
    }

    public void setIsAuthorised(String isAuthorised) {
        this.isAuthorised = isAuthorised;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getRejectedDocuments() {
        return rejectedDocuments;
    }

    public void setRejectedDocuments(String rejectedDocuments) {
        this.rejectedDocuments = rejectedDocuments;
    }

    public String getAuthorizedBy() {
        return authorizedBy;
    }

    public void setAuthorizedBy(String authorizedBy) {
        this.authorizedBy = authorizedBy;
    }

    public String getAuthorizedOn() {
        return authorizedOn;
    }

    public void setAuthorizedOn(String authorizedOn) {
        this.authorizedOn = authorizedOn;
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
