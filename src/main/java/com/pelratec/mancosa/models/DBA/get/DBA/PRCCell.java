/*
 * Holds one phone record of a registration as exchanged through Gson. It contains the record's own
 * id, the registration id, the phone type by id and by name, a dialling code, the country by id
 * and by name, the number, a preferred marker, an existence-check result and a common data code.
 * The accessors only store and return values, so no rule linking these fields is enforced here.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PRCCell {
    /**
     * Only this id is an Integer. Gson accepts a numeric string for it, but text like "abc" or an
     * empty string makes parsing fail. The getter returns null when the key is absent, so unboxing
     * needs a null check.
     */
    @SerializedName("RegistrationPhoneId")
    @Expose
    private Integer registrationPhoneId;
    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;
    @SerializedName("PhoneTypeId")
    @Expose
    private String phoneTypeId;
    /**
     * The dialling code is held as text, which keeps leading zeros: "011" stays "011" where an
     * Integer would hold 11.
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
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * The preferred flag and the check result are stored as received, so callers decide which text
     * counts as set.
     */
    @SerializedName("IsPreferredPhone")
    @Expose
    private String isPreferredPhone;
    /**
     * PhoneTypeId and PhoneType, like CountryId and CountryName, are set independently, so
     * changing an id through its setter leaves the matching name as it was.
     */
    @SerializedName("PhoneType")
    @Expose
    private String phoneType;
    @SerializedName("ExistingCheckResult")
    @Expose
    private String existingCheckResult;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;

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
