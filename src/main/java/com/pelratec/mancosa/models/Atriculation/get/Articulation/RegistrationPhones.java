/*
 * Represents one phone row of a student exchanged through Gson. Eleven JSON keys are each bound to
 * a String field, and the accessors store or return values unchanged. A number is held in separate
 * StdCode, CountryId and PhoneNumber parts, and this class never joins them into one string. Where
 * a field sits in the class does not affect binding, because Gson matches on the @SerializedName
 * key, not on position.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationPhones {
    @SerializedName("RegistrationPhoneId")
    @Expose
    private String registrationPhoneId;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("PhoneTypeId")
    @Expose
    private String phoneTypeId;
    /**
     * StdCode and PhoneNumber stay exactly as sent, including any leading zeros, because no
     * numeric conversion happens on a String field.
     */
    @SerializedName("StdCode")
    @Expose
    private String stdCode;
    @SerializedName("CountryId")
    @Expose
    private String countryId;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * IsPreferredPhone is held as text. A JSON boolean arrives as "true" or "false", so checks on
     * it must compare strings.
     */
    @SerializedName("IsPreferredPhone")
    @Expose
    private String isPreferredPhone;

    @SerializedName("PhoneType")
    @Expose
    private String phoneType;
    /**
     * ExistingCheckResult is filled only by Gson or by its setter, and this class attaches no
     * meaning to its value.
     */
    @SerializedName("ExistingCheckResult")
    @Expose
    private String existingCheckResult;

    public String getRegistrationPhoneId() {
        return registrationPhoneId;
    }

    public void setRegistrationPhoneId(String registrationPhoneId) {
        this.registrationPhoneId = registrationPhoneId;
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

    public String getPhoneTypeId() {
        return phoneTypeId;
    }

    public void setPhoneTypeId(String phoneTypeId) {
        this.phoneTypeId = phoneTypeId;
    }

    public String getStdCode() {
        return stdCode;
    }

    public void setStdCode(String stdCode) {
        this.stdCode = stdCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * CountryName sits between accessors but binds like any other field. It carries a name next to
     * CountryId, and nothing keeps the two consistent.
     */
    @SerializedName("CountryName")
    @Expose
    private String countryName;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIsPreferredPhone() {
        return isPreferredPhone;
    }

    public void setIsPreferredPhone(String isPreferredPhone) {
        this.isPreferredPhone = isPreferredPhone;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getExistingCheckResult() {
        return existingCheckResult;
    }

    public void setExistingCheckResult(String existingCheckResult) {
        this.existingCheckResult = existingCheckResult;
    }

}
