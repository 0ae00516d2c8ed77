/*
 * Gson model for one element of the GraduationDetails array: a student's graduation record with
 * identifiers, name parts, the venue id, a submission flag and a message. Every field, even the
 * identifiers and the flag, is declared String, so Gson reads a JSON number or boolean under these
 * keys as its text. Any key absent from the JSON leaves its field null.
 */
package com.pelratec.mancosa.models.RSVPModels.Ceremony.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraduationDetail {

    /**
     * StudentGraduationId, VenueId, PrefixId, Surname and FirstName use the same JSON keys as the
     * request-side HeaderDetails, so values read here can be copied into a submission without
     * renaming.
     */
    @SerializedName("StudentGraduationId")
    @Expose
    private String studentGraduationId;
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("PrefixId")
    @Expose
    private String prefixId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("Surname")
    @Expose
    private String surname;
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("VenueId")
    @Expose
    private String venueId;
    /**
     * Held as a String, not a boolean, so any test of it is a string comparison, and a missing key
     * gives null, which that test must handle before calling equals on the value.
     */
    @SerializedName("IsGraduationCeremonySubmitted")
    @Expose
    private String isGraduationCeremonySubmitted;
    @SerializedName("ExistingErrorMessage")
    @Expose
    private String existingErrorMessage;

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getPrefixId() {
        return prefixId;
    }

    public void setPrefixId(String prefixId) {
        this.prefixId = prefixId;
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

    public String getStudentGraduationId() {
        return studentGraduationId;
    }

    public void setStudentGraduationId(String studentGraduationId) {
        this.studentGraduationId = studentGraduationId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getIsGraduationCeremonySubmitted() {
        return isGraduationCeremonySubmitted;
    }

    public void setIsGraduationCeremonySubmitted(String isGraduationCeremonySubmitted) {
        this.isGraduationCeremonySubmitted = isGraduationCeremonySubmitted;
    }

    public String getExistingErrorMessage() {
        return existingErrorMessage;
    }

    public void setExistingErrorMessage(String existingErrorMessage) {
        this.existingErrorMessage = existingErrorMessage;
    }
}
