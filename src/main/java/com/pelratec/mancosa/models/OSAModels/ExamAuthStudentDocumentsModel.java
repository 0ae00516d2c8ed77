/*
 * Holds one student document record as plain text: ids tying it to a student update and a student
 * number, the stored and original file names, content type, a server path and a local path,
 * approval flags, audit stamps and free text. Every field is a String with no initial value, so
 * each stays null until its setter runs. No setter checks, trims or converts its input, and no
 * field is derived from another. Callers fill and read the record through its getter and setter
 * pairs, and the class keeps no rule across fields.
 */
package com.pelratec.mancosa.models.OSAModels;

public class ExamAuthStudentDocumentsModel {

    /**
     * Held apart from studentDocumentID and never derived from it, so code that needs both ids
     * must set both.
     */
    private String localMessageId;
    private String studentDocumentID;
    private String studentUpdateID;
    private String studentNumber;
    private String documentTypeID;
    private String documentName;
    /**
     * documentOriginalName is independent of documentName; setting one leaves the other as it was,
     * so both must be filled when both are read.
     */
    private String documentOriginalName;
    private String documentContentType;
    /**
     * serverFilePath and localFilePath are independent: changing one leaves the other untouched,
     * so code that moves or re-uploads the file must update each path itself.
     */
    private String serverFilePath;
    private String localFilePath;
    /**
     * Stored and returned exactly as given; nothing in this class reads or checks it.
     */
    private String token;
    /**
     * isApproved and isAutoApproved are text, not booleans, so any string or null is accepted.
     * Readers must compare against the exact value the data source writes rather than test a flag,
     * and the two fields are not kept in step with each other.
     */
    private String isApproved;
    private String createdBy;
    /**
     * createdOn and updatedOn are plain strings: no date format is enforced and no order between
     * them is checked.
     */
    private String createdOn;
    private String updatedBy;
    private String updatedOn;
    private String isAutoApproved;
    private String documentDescription;
    /**
     * comments and documentDescription are separate free-text fields; neither setter touches the
     * other.
     */
    private String comments;

    public String getLocalMessageId() {
        return localMessageId;
    }

    public void setLocalMessageId(String localMessageId) {
        this.localMessageId = localMessageId;
    }

    public String getStudentDocumentID() {
        return studentDocumentID;
    }

    public void setStudentDocumentID(String studentDocumentID) {
        this.studentDocumentID = studentDocumentID;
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

    public String getDocumentTypeID() {
        return documentTypeID;
    }

    public void setDocumentTypeID(String documentTypeID) {
        this.documentTypeID = documentTypeID;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentOriginalName() {
        return documentOriginalName;
    }

    public void setDocumentOriginalName(String documentOriginalName) {
        this.documentOriginalName = documentOriginalName;
    }

    public String getDocumentContentType() {
        return documentContentType;
    }

    public void setDocumentContentType(String documentContentType) {
        this.documentContentType = documentContentType;
    }

    public String getServerFilePath() {
        return serverFilePath;
    }

    public void setServerFilePath(String serverFilePath) {
        this.serverFilePath = serverFilePath;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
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

    public String getIsAutoApproved() {
        return isAutoApproved;
    }

    public void setIsAutoApproved(String isAutoApproved) {
        this.isAutoApproved = isAutoApproved;
    }

    public String getDocumentDescription() {
        return documentDescription;
    }

    public void setDocumentDescription(String documentDescription) {
        this.documentDescription = documentDescription;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
