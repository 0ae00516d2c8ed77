/*
 * Mutable holder for a student's name details together with the graduation venue, date and session
 * chosen for them, every value a String. Only the prefix id, first name and surname have getters;
 * the title, registration number and graduation fields can only be set. Nothing links prefixId to
 * title, so a caller setting one must set the other itself to keep them in step.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class StudentPersonalDetailsModel {

    private String prefixId;
    private String title;
    private String firstName;
    private String surname;
    private String registrationNumber;
    private String venueId;
    private String graduationDateId;
    /**
     * The date is stored apart from graduationDateId; nothing here checks that the two describe
     * the same date.
     */
    private String graduationDate;
    private String sessionStartTime;
    private String graduationSessionId;

    public String getPrefixId() {
        return prefixId;
    }

    public void setPrefixId(String prefixId) {
        this.prefixId = prefixId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public void setGraduationDateId(String graduationDateId) {
        this.graduationDateId = graduationDateId;
    }

    public void setGraduationDate(String graduationDate) {
        this.graduationDate = graduationDate;
    }

    public void setSessionStartTime(String sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public void setGraduationSessionId(String graduationSessionId) {
        this.graduationSessionId = graduationSessionId;
    }
}
