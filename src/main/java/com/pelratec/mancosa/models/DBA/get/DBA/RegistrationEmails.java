/*
 * Represents one email address linked to a student, as Gson reads it from or writes it to JSON
 * under seven capitalised keys. It keeps both the email type id and the type's display name, and
 * it holds every value as a string, including the ids and the preferred flag.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationEmails {

    @SerializedName("RegistrationEmailId")
    @Expose
    private String registrationEmailId;
    /**
     * The student id is kept as text, so a numeric JSON id is taken as its digits without
     * conversion errors.
     */
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    @SerializedName("EmailTypeId")
    @Expose
    private String emailTypeId;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * This flag is a String, not a boolean. Gson turns a JSON true or false into the text "true"
     * or "false" and writes it back quoted, so callers compare text.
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
