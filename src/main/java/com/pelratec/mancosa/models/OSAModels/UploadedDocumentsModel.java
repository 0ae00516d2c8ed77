/*
 * Mutable bean for one uploaded-document record: identifiers, file details, device details, review
 * outcome, audit fields and two local values. Each of its twenty-four fields is a String with a
 * getter and setter that store and return the value unchanged, so no parsing, validation or
 * defaulting happens here and an unset field reads as null. It declares the same fields and
 * accessors as TranExamAuthUploadedDocumentsModel but neither class extends or converts to the
 * other, so values move between them only by copying field by field.
 */
package com.pelratec.mancosa.models.OSAModels;

/**
 * equals and hashCode are not overridden, so two instances holding the same values are different
 * objects for sets, maps and comparisons.
 */
public class UploadedDocumentsModel {
    /**
     * Identifier fields are held as text; a numeric id has to be turned into a String before it is
     * set, and lookups compare string content.
     */
    private String documentId;
    private String registrationNumber;
    private String authorisationInfoId;
    private String studentRegistrationId;
    private String suspectTypeId;

    /**
     * File description fields; saveInSharedLocation is a String flag, so null or any text is
     * stored as given.
     */
    private String documentName;
    private String documentOriginalName;
    private String documentFilePath;
    private String documentContentType;
    private String saveInSharedLocation;

    /**
     * Stored and returned unchanged; no method here uses it.
     */
    private String token;

    private String studentDevicePlatform;
    private String studentDeviceId;

    /**
     * Review fields; isApproved holds text rather than a boolean, so it reads back exactly as it
     * was set.
     */
    private String comparedDocumentId;
    private String comment;
    private String isApproved;

    /**
     * Audit fields; createdOn and updatedOn are plain strings and no date format is checked here.
     */
    private String isActive;
    private String createdBy;
    private String createdOn;
    private String updatedBy;
    private String updatedOn;

    /**
     * localFilePath and localMessageId are kept next to the server-side fields and are treated
     * exactly like them.
     */
    private String localFilePath;
    private String localMessageId;

    /**
     * Stored separately from authorisationInfoId; the class does nothing to keep the two in
     * agreement.
     */
    private String authorisationTypeId;

    public String getLocalMessageId() {
        return localMessageId;
    }

    public void setLocalMessageId(String localMessageId) {
        this.localMessageId = localMessageId;
    }

    public String getDocumentId() {
        return documentId;
    }

    /**
     * Direct assignment: null clears the id and an empty string is accepted.
     */
    public void setDocumentId(String documentId) {
        this.documentId = documentId;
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

    public String getDocumentFilePath() {
        return documentFilePath;
    }

    public void setDocumentFilePath(String documentFilePath) {
        this.documentFilePath = documentFilePath;
    }

    public String getDocumentContentType() {
        return documentContentType;
    }

    public void setDocumentContentType(String documentContentType) {
        this.documentContentType = documentContentType;
    }

    public String getSaveInSharedLocation() {
        return saveInSharedLocation;
    }

    public void setSaveInSharedLocation(String saveInSharedLocation) {
        this.saveInSharedLocation = saveInSharedLocation;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStudentDevicePlatform() {
        return studentDevicePlatform;
    }

    public void setStudentDevicePlatform(String studentDevicePlatform) {
        this.studentDevicePlatform = studentDevicePlatform;
    }

    public String getStudentDeviceId() {
        return studentDeviceId;
    }

    public void setStudentDeviceId(String studentDeviceId) {
        this.studentDeviceId = studentDeviceId;
    }

    public String getComparedDocumentId() {
        return comparedDocumentId;
    }

    public void setComparedDocumentId(String comparedDocumentId) {
        this.comparedDocumentId = comparedDocumentId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getAuthorisationTypeId() {
        return authorisationTypeId;
    }

    /**
     * Like the other setters it replaces the earlier value outright, so the most recent call
     * decides what the getter returns.
     */
    public void setAuthorisationTypeId(String authorisationTypeId) {
        this.authorisationTypeId = authorisationTypeId;
    }
}
