/*
 * Jackson writes one phone entry as a JSON object keyed Type, PhoneTypeId, StdCode, CountryId,
 * PhoneNumber and IsPreferredPhone, in that order. Each public field shares its name with a getter
 * and a setter, so Jackson treats them as one property. The field and its setter write the same
 * value.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.post;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Phone entry of the post. Values are strings as set; a null one is left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Type",
        "PhoneTypeId",
        "StdCode",
        "CountryId",
        "PhoneNumber",
        "IsPreferredPhone"
})
public class RegPhones {

    @JsonProperty("Type")
    public String type;
    @JsonProperty("PhoneTypeId")
    public String phoneTypeId;
    // StdCode and PhoneNumber are separate keys, and nothing here joins or reformats them, so a
    // number is sent exactly as the two strings were set.
    @JsonProperty("StdCode")
    public String stdCode;
    @JsonProperty("CountryId")
    public String countryId;
    @JsonProperty("PhoneNumber")
    public String phoneNumber;
    // This is sent as a JSON string, not a boolean: setting "true" writes
    // "IsPreferredPhone":"true".
    @JsonProperty("IsPreferredPhone")
    public String isPreferredPhone;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

}
