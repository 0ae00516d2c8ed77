/*
 * Gson data holder that pairs a next-of-kin first name, surname and relationship id with the
 * registration number, registration id and student id of the record, all six as strings. Fields
 * are filled from the JSON keys named in @SerializedName, and missing keys stay null. Nothing
 * checks that the ids agree with one another, and each setter changes only its own field.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KinPersonalProfile {

    /**
     * The key contains an underscore, Kin_Firstname, so the annotation is what maps it; with
     * Gson's default naming and no annotation, Gson would look for the key kinFirstname instead.
     */
    @SerializedName("Kin_Firstname")
    @Expose
    private String kinFirstname;
    @SerializedName("Kin_Surname")
    @Expose
    private String kinSurname;
    @SerializedName("Kin_RelationshipId")
    @Expose
    private String kinRelationshipId;
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getKinFirstname() {
        return kinFirstname;
    }

    public void setKinFirstname(String kinFirstname) {
        this.kinFirstname = kinFirstname;
    }

    public String getKinSurname() {
        return kinSurname;
    }

    public void setKinSurname(String kinSurname) {
        this.kinSurname = kinSurname;
    }

    public String getKinRelationshipId() {
        return kinRelationshipId;
    }

    public void setKinRelationshipId(String kinRelationshipId) {
        this.kinRelationshipId = kinRelationshipId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

}
