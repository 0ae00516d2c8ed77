/*
 * Gson data holder for one email entry, with all seven fields as strings: student id, common data
 * code, type id, type name, the address, a preferred flag and an entry id. Each field is filled
 * from the JSON key in its @SerializedName, missing keys stay null, and the address is stored
 * without any format check.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PRCEmail {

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
     * Stored as text, so Gson keeps a JSON true as "true". A missing key gives null, which callers
     * must tell apart from a false value.
     */
    @SerializedName("IsPreferredEmail")
    @Expose
    private String isPreferredEmail;
    @SerializedName("EmailType")
    @Expose
    private String emailType;
    /**
     * Unlike registrationPhoneId in PRCCell, this id is a String, so a numeric value like 7
     * arrives as "7" and never causes a parse failure.
     */
    @SerializedName("RegistrationEmailId")
    @Expose
    private String registrationEmailId;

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
