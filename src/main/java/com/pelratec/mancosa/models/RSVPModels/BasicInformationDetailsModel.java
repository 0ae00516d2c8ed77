/*
 * Plain holder for nine text values describing a student's graduation event, such as name, date,
 * time, venue and guest admission. Its getters and setters pass values through unchanged, without
 * checks. No constructor is declared, so a new instance starts with every field null.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class BasicInformationDetailsModel {

    private String column1;
    private String studentName;
    private String graduationDescription;
    /**
     * Date and times are kept as raw strings, so any parsing, formatting or comparison is left to
     * the code that reads them.
     */
    private String graduationDate;
    private String graduationTime;
    private String graduationRegistrationStartTime;
    /**
     * The field and its accessors use the spelling graudation, so any code or mapping that finds
     * this value by name must use that exact spelling.
     */
    private String graudationVenue;
    private String guestAdmission;
    /**
     * The field starts with lower-case rSVP while its accessors are getRSVPLink and setRSVPLink.
     * Tools that match on field names see rSVPLink, while tools that match on accessors see
     * RSVPLink.
     */
    private String rSVPLink;

    public String getColumn1() {
        return column1;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getGraduationDescription() {
        return graduationDescription;
    }

    public void setGraduationDescription(String graduationDescription) {
        this.graduationDescription = graduationDescription;
    }

    public String getGraduationDate() {
        return graduationDate;
    }

    public void setGraduationDate(String graduationDate) {
        this.graduationDate = graduationDate;
    }

    public String getGraduationTime() {
        return graduationTime;
    }

    public void setGraduationTime(String graduationTime) {
        this.graduationTime = graduationTime;
    }

    public String getGraduationRegistrationStartTime() {
        return graduationRegistrationStartTime;
    }

    public void setGraduationRegistrationStartTime(String graduationRegistrationStartTime) {
        this.graduationRegistrationStartTime = graduationRegistrationStartTime;
    }

    public String getGraudationVenue() {
        return graudationVenue;
    }

    public void setGraudationVenue(String graudationVenue) {
        this.graudationVenue = graudationVenue;
    }

    public String getGuestAdmission() {
        return guestAdmission;
    }

    public void setGuestAdmission(String guestAdmission) {
        this.guestAdmission = guestAdmission;
    }

    public String getRSVPLink() {
        return rSVPLink;
    }

    public void setRSVPLink(String rSVPLink) {
        this.rSVPLink = rSVPLink;
    }

}
