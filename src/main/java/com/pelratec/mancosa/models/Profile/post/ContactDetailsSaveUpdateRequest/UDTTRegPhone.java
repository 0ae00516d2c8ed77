/*
 * Describes one phone entry as a Jackson-mapped object whose six text properties are written under
 * fixed capitalised JSON keys in a fixed order. Any JSON keys the class does not declare are kept
 * in a side map and written back out beside the declared ones. Callers can fill it with plain
 * setters or with chained with* calls, which change the same fields.
 */
package com.pelratec.mancosa.models.Profile.post.ContactDetailsSaveUpdateRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops each property that is still null from the output, so an unset field is absent
 * from the JSON rather than written as null. The order list fixes the key order of the declared
 * properties in the written JSON.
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
public class UDTTRegPhone {

    @JsonProperty("Type")
    private String type;
    @JsonProperty("PhoneTypeId")
    private String phoneTypeId;
    @JsonProperty("StdCode")
    private String stdCode;
    @JsonProperty("CountryId")
    private String countryId;
    @JsonProperty("PhoneNumber")
    private String phoneNumber;
    // Held as text, not a boolean, so whatever string is set is written as a JSON string
    // unchanged.
    @JsonProperty("IsPreferredPhone")
    private String isPreferredPhone;
    // JsonIgnore stops the map from appearing as its own nested key; its entries still reach the
    // JSON through the any-getter and any-setter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * No args constructor for use in serialization
     *
     */
    public UDTTRegPhone() {
    }

    @JsonProperty("Type")
    public String getType() {
        return type;
    }

    @JsonProperty("Type")
    public void setType(String type) {
        this.type = type;
    }

    // Each with* method sets the field and returns this same instance, so calls chain on one
    // object and no copy is made.
    public UDTTRegPhone withType(String type) {
        this.type = type;
        return this;
    }

    @JsonProperty("PhoneTypeId")
    public String getPhoneTypeId() {
        return phoneTypeId;
    }

    @JsonProperty("PhoneTypeId")
    public void setPhoneTypeId(String phoneTypeId) {
        this.phoneTypeId = phoneTypeId;
    }

    public UDTTRegPhone withPhoneTypeId(String phoneTypeId) {
        this.phoneTypeId = phoneTypeId;
        return this;
    }

    @JsonProperty("StdCode")
    public String getStdCode() {
        return stdCode;
    }

    @JsonProperty("StdCode")
    public void setStdCode(String stdCode) {
        this.stdCode = stdCode;
    }

    public UDTTRegPhone withStdCode(String stdCode) {
        this.stdCode = stdCode;
        return this;
    }

    @JsonProperty("CountryId")
    public String getCountryId() {
        return countryId;
    }

    @JsonProperty("CountryId")
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public UDTTRegPhone withCountryId(String countryId) {
        this.countryId = countryId;
        return this;
    }

    @JsonProperty("PhoneNumber")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @JsonProperty("PhoneNumber")
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public UDTTRegPhone withPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    @JsonProperty("IsPreferredPhone")
    public String getIsPreferredPhone() {
        return isPreferredPhone;
    }

    @JsonProperty("IsPreferredPhone")
    public void setIsPreferredPhone(String isPreferredPhone) {
        this.isPreferredPhone = isPreferredPhone;
    }

    public UDTTRegPhone withIsPreferredPhone(String isPreferredPhone) {
        this.isPreferredPhone = isPreferredPhone;
        return this;
    }

    // Returns the field itself, so entries a caller adds to the returned map are also written out
    // when this object is serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each key that matches no declared property; a repeated key replaces
    // the earlier value because the map is keyed by name.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Same store as the any-setter, returning this so extra keys can be chained onto the builder
    // calls.
    public UDTTRegPhone withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
