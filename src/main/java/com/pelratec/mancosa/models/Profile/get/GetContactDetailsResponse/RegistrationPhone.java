/*
 * Holds one phone entry from the contact-details response, which Gson fills by matching each
 * field's @SerializedName key to a JSON key. Every field is a String with a getter, a setter and a
 * with-method. The with-methods assign the value and return the same instance, so several calls
 * can be chained on one object. Nothing here validates or converts values, and a key absent from
 * the JSON leaves its field null.
 */
package com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationPhone {

    @SerializedName("RegistrationPhoneId")
    @Expose
    private String registrationPhoneId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * PhoneTypeId, PhoneType and Type are separate keys filled independently, and nothing in this
     * class keeps them consistent with each other.
     */
    @SerializedName("PhoneTypeId")
    @Expose
    private String phoneTypeId;
    @SerializedName("StdCode")
    @Expose
    private String stdCode;
    /**
     * CountryId and CountryName likewise arrive as two independent strings.
     */
    @SerializedName("CountryId")
    @Expose
    private String countryId;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * IsPreferredPhone is kept as a String, not a boolean, so callers must compare its text rather
     * than test it as a flag.
     */
    @SerializedName("IsPreferredPhone")
    @Expose
    private String isPreferredPhone;
    @SerializedName("PhoneType")
    @Expose
    private String phoneType;

    public String getRegistrationPhoneId() {
        return registrationPhoneId;
    }

    public void setRegistrationPhoneId(String registrationPhoneId) {
        this.registrationPhoneId = registrationPhoneId;
    }

    /**
     * Writes the field and returns this rather than a copy, so a chain such as new
     * RegistrationPhone().withStudentId(a).withPhoneNumber(b) fills one object; every other
     * with-method here follows the same pattern.
     */
    public RegistrationPhone withRegistrationPhoneId(String registrationPhoneId) {
        this.registrationPhoneId = registrationPhoneId;
        return this;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public RegistrationPhone withStudentId(String studentId) {
        this.studentId = studentId;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RegistrationPhone withType(String type) {
        this.type = type;
        return this;
    }

    public String getPhoneTypeId() {
        return phoneTypeId;
    }

    public void setPhoneTypeId(String phoneTypeId) {
        this.phoneTypeId = phoneTypeId;
    }

    public RegistrationPhone withPhoneTypeId(String phoneTypeId) {
        this.phoneTypeId = phoneTypeId;
        return this;
    }

    public String getStdCode() {
        return stdCode;
    }

    public void setStdCode(String stdCode) {
        this.stdCode = stdCode;
    }

    public RegistrationPhone withStdCode(String stdCode) {
        this.stdCode = stdCode;
        return this;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public RegistrationPhone withCountryId(String countryId) {
        this.countryId = countryId;
        return this;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public RegistrationPhone withCountryName(String countryName) {
        this.countryName = countryName;
        return this;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public RegistrationPhone withPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getIsPreferredPhone() {
        return isPreferredPhone;
    }

    public void setIsPreferredPhone(String isPreferredPhone) {
        this.isPreferredPhone = isPreferredPhone;
    }

    public RegistrationPhone withIsPreferredPhone(String isPreferredPhone) {
        this.isPreferredPhone = isPreferredPhone;
        return this;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public RegistrationPhone withPhoneType(String phoneType) {
        this.phoneType = phoneType;
        return this;
    }

}
