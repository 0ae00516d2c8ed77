/*
 * Jackson request bean for one phone entry, with the same six keys and order as
 * ContactDetails.RegPhones but as a separate type that cannot stand in for it. Callers set the
 * strings, and Jackson writes them in @JsonPropertyOrder's order and skips the null ones.
 */
package com.pelratec.mancosa.models.Atriculation.post;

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

    // Fields start null, so setting only PhoneNumber and then CountryId writes CountryId first and
    // PhoneNumber second, since the listed order wins over the order of the calls.
    @JsonProperty("Type")
    private String type;
    @JsonProperty("PhoneTypeId")
    private String phoneTypeId;
    // The dialling code and the number stay apart; no setter merges, trims or validates them.
    @JsonProperty("StdCode")
    private String stdCode;
    @JsonProperty("CountryId")
    private String countryId;
    @JsonProperty("PhoneNumber")
    private String phoneNumber;
    // Held as text, so the flag goes out as a quoted string such as "1", not as true or false.
    @JsonProperty("IsPreferredPhone")
    private String isPreferredPhone;

    @JsonProperty("Type")
    public String getType() {
        return type;
    }

    @JsonProperty("Type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("PhoneTypeId")
    public String getPhoneTypeId() {
        return phoneTypeId;
    }

    @JsonProperty("PhoneTypeId")
    public void setPhoneTypeId(String phoneTypeId) {
        this.phoneTypeId = phoneTypeId;
    }

    @JsonProperty("StdCode")
    public String getStdCode() {
        return stdCode;
    }

    @JsonProperty("StdCode")
    public void setStdCode(String stdCode) {
        this.stdCode = stdCode;
    }

    @JsonProperty("CountryId")
    public String getCountryId() {
        return countryId;
    }

    @JsonProperty("CountryId")
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    @JsonProperty("PhoneNumber")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    // A later call overwrites the number, and passing null removes the key again.
    @JsonProperty("PhoneNumber")
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @JsonProperty("IsPreferredPhone")
    public String getIsPreferredPhone() {
        return isPreferredPhone;
    }

    @JsonProperty("IsPreferredPhone")
    public void setIsPreferredPhone(String isPreferredPhone) {
        this.isPreferredPhone = isPreferredPhone;
    }

}
