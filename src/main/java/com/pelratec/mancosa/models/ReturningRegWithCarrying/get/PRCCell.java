/*
 * Represents one phone entry from JSON. Type, number, code, country and registration link fields
 * are all stored as Strings under their exact keys. The accessors are declared in a different
 * order from the fields, which does not affect parsing because Gson binds by key. The
 * "CommonDataCode" key also appears in PhoneType and PRCEmail, but nothing in these classes links
 * the values.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PRCCell {

    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    @SerializedName("PhoneTypeId")
    @Expose
    private String phoneTypeId;
    /**
     * PhoneNumber is text, so leading zeros and a plus sign survive as sent: "0123" stays "0123"
     * rather than becoming 123.
     */
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * "IsPreferredPhone" is a String, not a boolean. Callers compare the text themselves and must
     * allow for null.
     */
    @SerializedName("IsPreferredPhone")
    @Expose
    private String isPreferredPhone;
    @SerializedName("PhoneType")
    @Expose
    private String phoneType;
    /**
     * RegistrationId and RegistrationPhoneId are separate keys, and neither is filled from the
     * other.
     */
    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;
    @SerializedName("RegistrationPhoneId")
    @Expose
    private String registrationPhoneId;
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
     * "ExistingCheckResult" holds whatever text the JSON carries; this class runs no check of its
     * own.
     */
    @SerializedName("ExistingCheckResult")
    @Expose
    private String existingCheckResult;

    /**
     * The setters accept null and empty strings without checks.
     */
    public String getRegistrationPhoneId() {
        return registrationPhoneId;
    }

    public void setRegistrationPhoneId(String registrationPhoneId) {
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
