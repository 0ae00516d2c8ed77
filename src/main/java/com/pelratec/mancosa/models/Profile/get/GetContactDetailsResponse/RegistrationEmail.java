/*
 * Holds one registered email record from the contact-details response: its own id, the owning
 * student's id, a Type value, an email type id and name, the address itself and a preferred flag.
 * All seven values are Gson-bound strings, each with a plain setter and a chaining with method.
 */
package com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationEmail {

    @SerializedName("RegistrationEmailId")
    @Expose
    private String registrationEmailId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    /**
     * Type, EmailTypeId and EmailType are three separate keys; this class keeps them independent
     * and checks no agreement between them.
     */
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("EmailTypeId")
    @Expose
    private String emailTypeId;
    @SerializedName("EmailType")
    @Expose
    private String emailType;
    /**
     * The address is stored as received; no format check happens here.
     */
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * A string, not a boolean, so the raw text is kept. A JSON true or false is read as the text
     * true or false, and any test against it must compare strings.
     */
    @SerializedName("IsPreferredEmail")
    @Expose
    private String isPreferredEmail;

    public String getRegistrationEmailId() {
        return registrationEmailId;
    }

    public void setRegistrationEmailId(String registrationEmailId) {
        this.registrationEmailId = registrationEmailId;
    }

    public RegistrationEmail withRegistrationEmailId(String registrationEmailId) {
        this.registrationEmailId = registrationEmailId;
        return this;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public RegistrationEmail withStudentId(String studentId) {
        this.studentId = studentId;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RegistrationEmail withType(String type) {
        this.type = type;
        return this;
    }

    public String getEmailTypeId() {
        return emailTypeId;
    }

    public void setEmailTypeId(String emailTypeId) {
        this.emailTypeId = emailTypeId;
    }

    public RegistrationEmail withEmailTypeId(String emailTypeId) {
        this.emailTypeId = emailTypeId;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public RegistrationEmail withEmail(String email) {
        this.email = email;
        return this;
    }

    public String getIsPreferredEmail() {
        return isPreferredEmail;
    }

    public void setIsPreferredEmail(String isPreferredEmail) {
        this.isPreferredEmail = isPreferredEmail;
    }

    public RegistrationEmail withIsPreferredEmail(String isPreferredEmail) {
        this.isPreferredEmail = isPreferredEmail;
        return this;
    }

    public String getEmailType() {
        return emailType;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    /**
     * Sets the type name and returns this record, so it can end a chain of with calls.
     */
    public RegistrationEmail withEmailType(String emailType) {
        this.emailType = emailType;
        return this;
    }

}
