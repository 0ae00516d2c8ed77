/*
 * Holds one next-of-kin record from the contact-details response: the kin's first name, surname
 * and relationship id, plus student and registration identifiers, all as Gson-bound strings. Each
 * field has a plain setter and a with method that returns this for chaining.
 */
package com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KINDetail {

    /**
     * The JSON keys use a Kin_ prefix with an underscore, which the field names drop. The
     * annotation is what binds them, so the key text here must match the response exactly.
     */
    @SerializedName("Kin_Firstname")
    @Expose
    private String kinFirstname;
    @SerializedName("Kin_Surname")
    @Expose
    private String kinSurname;
    /**
     * Stored as the raw string from the JSON; this class does no lookup or validation on it.
     */
    @SerializedName("Kin_RelationshipId")
    @Expose
    private String kinRelationshipId;
    /**
     * Identifiers are kept as strings, so a value sent as a JSON number is read as its text rather
     * than rejected.
     */
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    /**
     * Assigns the field and returns this same object, not a copy, so a chain of with calls fills
     * one record.
     */
    public KINDetail withStudentId(String studentId) {
        this.studentId = studentId;
        return this;
    }

    public String getKinFirstname() {
        return kinFirstname;
    }

    public void setKinFirstname(String kinFirstname) {
        this.kinFirstname = kinFirstname;
    }

    public KINDetail withKinFirstname(String kinFirstname) {
        this.kinFirstname = kinFirstname;
        return this;
    }

    public String getKinSurname() {
        return kinSurname;
    }

    public void setKinSurname(String kinSurname) {
        this.kinSurname = kinSurname;
    }

    public KINDetail withKinSurname(String kinSurname) {
        this.kinSurname = kinSurname;
        return this;
    }

    public String getKinRelationshipId() {
        return kinRelationshipId;
    }

    public void setKinRelationshipId(String kinRelationshipId) {
        this.kinRelationshipId = kinRelationshipId;
    }

    public KINDetail withKinRelationshipId(String kinRelationshipId) {
        this.kinRelationshipId = kinRelationshipId;
        return this;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public KINDetail withRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
        return this;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public KINDetail withRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        return this;
    }

}
