/*
 * Holds one email record of a student: its id, the student id, the email type by id and by name,
 * the address, a preferred marker and a common data code. Gson reads and writes each of these
 * under its JSON key as a String. The accessors only store and return values.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PRCEmail {
    /**
     * Unlike the phone record's Integer id, this id is a String, so a JSON number such as 12
     * becomes "12" and non-numeric text is kept rather than rejected.
     */
    @SerializedName("RegistrationEmailId")
    @Expose
    private String registrationEmailId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("EmailTypeId")
    @Expose
    private String emailTypeId;
    /**
     * The address is stored exactly as received, with no format check or trimming here.
     */
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("IsPreferredEmail")
    @Expose
    private String isPreferredEmail;
    /**
     * EmailTypeId and EmailType are set independently, so changing one leaves the other unchanged.
     */
    @SerializedName("EmailType")
    @Expose
    private String emailType;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;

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
