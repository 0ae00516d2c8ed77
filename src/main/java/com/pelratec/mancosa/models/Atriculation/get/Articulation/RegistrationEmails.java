/*
 * Represents one email row of a student, exchanged as JSON through Gson. Seven PascalCase keys map
 * to String fields, and each getter/setter pair only returns or replaces its field. Both the
 * EmailTypeId and the EmailType text are kept, so the two can disagree if only one of their
 * setters is called.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationEmails {
    @SerializedName("RegistrationEmailId")
    @Expose
    private String registrationEmailId;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    /**
     * StudentId is the link back to the owning student. Nothing in this class checks it against
     * any other object.
     */
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("EmailTypeId")
    @Expose
    private String emailTypeId;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * The preferred flag is a String, so a JSON boolean true becomes "true" and a number 1 becomes
     * "1". Code that tests it must compare text, and serializing the object writes a quoted
     * string.
     */
    @SerializedName("IsPreferredEmail")
    @Expose
    private String isPreferredEmail;
    @SerializedName("EmailType")
    @Expose
    private String emailType;

    public String getRegistrationEmailId() {
        return registrationEmailId;
    }

    public void setRegistrationEmailId(String registrationEmailId) {
        this.registrationEmailId = registrationEmailId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getCommonDataCode() {
        return commonDataCode;
    }

    public void setCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
    }

    public String getEmailTypeId() {
        return emailTypeId;
    }

    public void setEmailTypeId(String emailTypeId) {
        this.emailTypeId = emailTypeId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIsPreferredEmail() {
        return isPreferredEmail;
    }

    public void setIsPreferredEmail(String isPreferredEmail) {
        this.isPreferredEmail = isPreferredEmail;
    }

    public String getEmailType() {
        return emailType;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

}
