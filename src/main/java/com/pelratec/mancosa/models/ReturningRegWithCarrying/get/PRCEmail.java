/*
 * Holds one email entry from JSON. It has ids tying it to a registration and a student, a type id
 * and name, the address and a preferred flag, all Strings bound to exact keys. The class only
 * stores these values: it neither validates the address nor checks how many entries are marked
 * preferred.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PRCEmail {

    @SerializedName("RegistrationEmailId")
    @Expose
    private String registrationEmailId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    @SerializedName("EmailTypeId")
    @Expose
    private String emailTypeId;
    /**
     * The address is stored exactly as received, including letter case and any surrounding spaces.
     */
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * "IsPreferredEmail" is text, not a boolean, and is null when the key is absent.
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
