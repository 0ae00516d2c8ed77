/*
 * Mutable holder for one graduation date at a venue with its session, registration and reporting
 * times, every value a String. The date and times are stored as given, with no parsing and no
 * check that a start comes before an end. The session end time can be set but has no getter, so it
 * is not readable through this class.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class GraduationDateAndSessionsModel {

    private String graduationDateId;
    /**
     * Links the date to a venue by id text; nothing here checks that the venue exists.
     */
    private String venueId;
    private String graduationDate;
    private String sessionStartTime;
    private String sessionEndTime;
    /**
     * Registration start and end are separate from the session times. Callers that compare them
     * must parse both, since as text "9:00" sorts after "10:00".
     */
    private String registrationStartTime;
    private String registrationEndTime;
    private String reportingTime;

    public String getGraduationDateId() {
        return graduationDateId;
    }

    public void setGraduationDateId(String graduationDateId) {
        this.graduationDateId = graduationDateId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getGraduationDate() {
        return graduationDate;
    }

    public void setGraduationDate(String graduationDate) {
        this.graduationDate = graduationDate;
    }

    public String getSessionStartTime() {
        return sessionStartTime;
    }

    public void setSessionStartTime(String sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public void setSessionEndTime(String sessionEndTime) {
        this.sessionEndTime = sessionEndTime;
    }

    public String getRegistrationStartTime() {
        return registrationStartTime;
    }

    public void setRegistrationStartTime(String registrationStartTime) {
        this.registrationStartTime = registrationStartTime;
    }

    public String getRegistrationEndTime() {
        return registrationEndTime;
    }

    public void setRegistrationEndTime(String registrationEndTime) {
        this.registrationEndTime = registrationEndTime;
    }

    public String getReportingTime() {
        return reportingTime;
    }

    public void setReportingTime(String reportingTime) {
        this.reportingTime = reportingTime;
    }
}
