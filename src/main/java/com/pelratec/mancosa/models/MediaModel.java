/*
 * Holds one media record as strings plus three int fields: sendStatus, numberOfTries and
 * recordStatus. It implements java.io.Serializable and no field is transient, so Java object
 * serialization writes all fields whole. The class only stores values through getters and setters
 * and does no checks.
 */
package com.pelratec.mancosa.models;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Changing fields or
 * non-private members changes that value, and objects serialized before the change no longer
 * deserialize.
 */
public class MediaModel implements java.io.Serializable {
    /**
     * localMessageId and serverMessageId are separate strings. The class neither copies one into
     * the other nor checks that they match.
     */
    private String localMessageId;
    private String serverMessageId;
    private String registrationNumber;
    private String documentTypeId;
    private String contentType;
    private String token;
    private String subToken;
    private String mediaName;
    /**
     * Stored as text rather than a number, so any arithmetic on the size needs parsing by the
     * caller.
     */
    private String mediaSize;
    private String documentOriginalName;
    private String mediaPath;
    private String mode;
    private String studentSessionId;
    private String isSharedFile;
    private String localFilePath;
    private String fileServerUrl;
    /**
     * Both time values are plain strings with no format enforced here.
     */
    private String entryTime;
    private String reportDate;
    /**
     * The three int fields start at 0 on a new instance, while every String field starts null.
     * Nothing here bounds or increments them.
     */
    private int sendStatus;
    private int numberOfTries;
    private String failedReason;
    private int recordStatus;

    public String getLocalMessageId() {
        return localMessageId;
    }

    public void setLocalMessageId(String localMessageId) {
        this.localMessageId = localMessageId;
    }

    public String getServerMessageId() {
        return serverMessageId;
    }

    public void setServerMessageId(String serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(String documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSubToken() {
        return subToken;
    }

    public void setSubToken(String subToken) {
        this.subToken = subToken;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaSize() {
        return mediaSize;
    }

    public void setMediaSize(String mediaSize) {
        this.mediaSize = mediaSize;
    }

    public String getDocumentOriginalName() {
        return documentOriginalName;
    }

    public void setDocumentOriginalName(String documentOriginalName) {
        this.documentOriginalName = documentOriginalName;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getStudentSessionId() {
        return studentSessionId;
    }

    public void setStudentSessionId(String studentSessionId) {
        this.studentSessionId = studentSessionId;
    }

    public String getIsSharedFile() {
        return isSharedFile;
    }

    public void setIsSharedFile(String isSharedFile) {
        this.isSharedFile = isSharedFile;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getFileServerUrl() {
        return fileServerUrl;
    }

    public void setFileServerUrl(String fileServerUrl) {
        this.fileServerUrl = fileServerUrl;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getNumberOfTries() {
        return numberOfTries;
    }

    /**
     * Replaces the count outright. To record another try, a caller must read the value, add one
     * and set it back, e.g. a getNumberOfTries() of 2 becomes setNumberOfTries(3).
     */
    public void setNumberOfTries(int numberOfTries) {
        this.numberOfTries = numberOfTries;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }
}
