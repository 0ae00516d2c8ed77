/*
 * Gson data holder for one phone entry of a registration: ids, country, StdCode, number, type, a
 * preferred flag and an existing-check result. Ten fields are strings, and registrationPhoneId is
 * an Integer. That one key must therefore hold a whole number or Gson fails on the object, while a
 * missing key leaves it null. Getters and setters store and return values as given, and the number
 * and StdCode stay separate strings that are never joined here.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PRCCell {

    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    @SerializedName("PhoneTypeId")
    @Expose
    private String phoneTypeId;
    @SerializedName("StdCode")
    @Expose
    private String stdCode;
    /**
     * Both the country id and its name are stored, but nothing keeps them in step, so setting one
     * leaves the other unchanged.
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
     * A text flag rather than a Boolean: a JSON true is stored as "true" and a missing key as
     * null, so treat null separately from a false value.
     */
    @SerializedName("IsPreferredPhone")
    @Expose
    private String isPreferredPhone;
    @SerializedName("PhoneType")
    @Expose
    private String phoneType;
    @SerializedName("ExistingCheckResult")
    @Expose
    private String existingCheckResult;
    /**
     * Integer, so an absent id stays null rather than 0. Unboxing it to an int while it is null
     * throws NullPointerException.
     */
    @SerializedName("RegistrationPhoneId")
    @Expose
    private Integer registrationPhoneId;

    public Integer getRegistrationPhoneId() {
        return registrationPhoneId;
    }

    public void setRegistrationPhoneId(Integer registrationPhoneId) {
        this.registrationPhoneId = registrationPhoneId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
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
