/*
 * Holds one student's registration and exam-authorisation details as plain text: registration ids,
 * intake and programme ids, year, contact details, exam centre and venue country, an authorising
 * consultant, identity details and audit stamps. Every field is a String that stays null until its
 * setter runs. No setter validates or converts its input, and the class keeps no link between
 * related fields, so keeping pairs such as a code and its name in agreement is up to whoever fills
 * the object.
 */
package com.pelratec.mancosa.models.OSAModels;

public class ExamAuthStudentsInfoModel {

    /**
     * registrationID and registrationNumber are two separate values; setting one never fills the
     * other.
     */
    private String registrationID;
    private String registrationNumber;
    private String intake;
    /**
     * intakeProgrammeId sits beside intake and programmeId as a third independent string; nothing
     * here combines the latter two to produce it.
     */
    private String intakeProgrammeId;
    private String programmeId;
    /**
     * A String, so callers comparing years must parse it themselves; it is null when never set.
     */
    private String yearOfProgramme;
    private String cellNumber;
    /**
     * isCellNumberUpdated is not touched by setCellNumber, so code that changes cellNumber must
     * also set this flag if it should change.
     */
    private String isCellNumberUpdated;
    private String examCentreId;
    /**
     * Text, not a boolean: any value, including null, is stored as given.
     */
    private String isAuthorised;
    private String createdBy;
    private String createdOn;
    private String updatedBy;
    private String updatedOn;
    /**
     * program is free text held apart from programmeId; the two are not checked against each
     * other.
     */
    private String program;
    private String email;
    /**
     * examVenueCountryCode and examVenueCountry are set independently, so a code and a country
     * name can disagree unless the caller sets both together.
     */
    private String examVenueCountryCode;
    private String examVenueCountry;
    /**
     * Stored as given; nothing here links it to examCentreId or any other field.
     */
    private String examAuthConsultantId;
    /**
     * idNumber, surname, firstName and dob are stored as given; none is trimmed, checked for
     * length or matched to the registration fields above.
     */
    private String idNumber;
    private String surname;
    private String firstName;
    /**
     * dob is plain text with no date format enforced.
     */
    private String dob;

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getIntake() {
        return intake;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public String getIntakeProgrammeId() {
        return intakeProgrammeId;
    }

    public void setIntakeProgrammeId(String intakeProgrammeId) {
        this.intakeProgrammeId = intakeProgrammeId;
    }

    public String getProgrammeId() {
        return programmeId;
    }

    public void setProgrammeId(String programmeId) {
        this.programmeId = programmeId;
    }

    public String getYearOfProgramme() {
        return yearOfProgramme;
    }

    public void setYearOfProgramme(String yearOfProgramme) {
        this.yearOfProgramme = yearOfProgramme;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    public String getIsCellNumberUpdated() {
        return isCellNumberUpdated;
    }

    public void setIsCellNumberUpdated(String isCellNumberUpdated) {
        this.isCellNumberUpdated = isCellNumberUpdated;
    }

    public String getExamCentreId() {
        return examCentreId;
    }

    public void setExamCentreId(String examCentreId) {
        this.examCentreId = examCentreId;
    }

    public String getIsAuthorised() {
        return isAuthorised;
    }

    public void setIsAuthorised(String isAuthorised) {
        this.isAuthorised = isAuthorised;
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

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExamVenueCountryCode() {
        return examVenueCountryCode;
    }

    public void setExamVenueCountryCode(String examVenueCountryCode) {
        this.examVenueCountryCode = examVenueCountryCode;
    }

    public String getExamVenueCountry() {
        return examVenueCountry;
    }

    public void setExamVenueCountry(String examVenueCountry) {
        this.examVenueCountry = examVenueCountry;
    }

    public String getExamAuthConsultantId() {
        return examAuthConsultantId;
    }

    public void setExamAuthConsultantId(String examAuthConsultantId) {
        this.examAuthConsultantId = examAuthConsultantId;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
