/*
 * Carries one set of feedback request values for a registration number as plain strings, read and
 * written only through getters and setters. The class declares no constructor, so a new instance
 * has every field null until it is set.
 */
package com.pelratec.mancosa.models;

public class FeedbackInfoModel {
    private String fbrId;
    /**
     * Like the other flag-style fields here, this is a String that the class never converts or
     * checks. Callers decide which values count as set.
     */
    private String forceOnFeedback;
    private String registrationNumber;
    private String requestSummary;
    private String isFeedbackReceived;
    private String fbIsActive;
    private String isRequestOpen;

    public String getFbrId() {
        return fbrId;
    }

    public void setFbrId(String fbrId) {
        this.fbrId = fbrId;
    }

    public String getForceOnFeedback() {
        return forceOnFeedback;
    }

    public void setForceOnFeedback(String forceOnFeedback) {
        this.forceOnFeedback = forceOnFeedback;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getRequestSummary() {
        return requestSummary;
    }

    public void setRequestSummary(String requestSummary) {
        this.requestSummary = requestSummary;
    }

    public String getIsFeedbackReceived() {
        return isFeedbackReceived;
    }

    public void setIsFeedbackReceived(String isFeedbackReceived) {
        this.isFeedbackReceived = isFeedbackReceived;
    }

    public String getFbIsActive() {
        return fbIsActive;
    }

    public void setFbIsActive(String fbIsActive) {
        this.fbIsActive = fbIsActive;
    }

    public String getIsRequestOpen() {
        return isRequestOpen;
    }

    public void setIsRequestOpen(String isRequestOpen) {
        this.isRequestOpen = isRequestOpen;
    }
}
