/*
 * Represents one phone number of a student as Gson-mapped strings, splitting it into dialling
 * code, country and the number itself. The type and the country each arrive as both an id and a
 * readable name. A further field carries the text result of an existence check. The accessors
 * store and return values unchanged.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationPhones {

    @SerializedName("RegistrationPhoneId")
    @Expose
    private String registrationPhoneId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    @SerializedName("PhoneTypeId")
    @Expose
    private String phoneTypeId;
    /**
     * The dialling code is kept apart from PhoneNumber. As a String it keeps any leading zero or
     * plus sign that a numeric field would drop.
     */
    @SerializedName("StdCode")
    @Expose
    private String stdCode;
    @SerializedName("CountryId")
    @Expose
    private String countryId;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    /**
     * Held as a String so leading zeros and separators survive the round trip through JSON.
     */
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Gson reads a JSON boolean here as the text "true" or "false" and writes the field back as a
     * quoted string.
     */
    @SerializedName("IsPreferredPhone")
    @Expose
    private String isPreferredPhone;
    @SerializedName("PhoneType")
    @Expose
    private String phoneType;
    /**
     * Only text fits here. If the JSON sends an object or an array under this key, Gson fails to
     * read the whole record.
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

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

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

    public String getExistingCheckResult() {
        return existingCheckResult;
    }

    public void setExistingCheckResult(String existingCheckResult) {
        this.existingCheckResult = existingCheckResult;
    }

}
