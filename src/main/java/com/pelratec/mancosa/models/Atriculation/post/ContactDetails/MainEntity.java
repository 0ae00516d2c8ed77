/*
 * Body of the contact-details payload: a Datanames string, one HeaderDetails object and three
 * lists of phone, email and address entries, written in that order with null members omitted.
 * Deserialization fills the fields through the setters. Keys outside these five are collected by
 * the any-setter and written out again by the any-getter.
 */
package com.pelratec.mancosa.models.Atriculation.post.ContactDetails;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Datanames",
        "HeaderDetails",
        "RegPhonesList",
        "RegEmailsList",
        "RegAddressesList"
})
public class MainEntity {

    @JsonProperty("Datanames")
    private String datanames;
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    // The lists start as null rather than empty. Under NON_NULL an unset list is dropped from the
    // JSON entirely, while a list set to an empty one is written as [].
    @JsonProperty("RegPhonesList")
    private List<RegPhones> regPhonesList = null;
    @JsonProperty("RegEmailsList")
    private List<RegEmails> regEmailsList = null;
    @JsonProperty("RegAddressesList")
    private List<RegAddresses> regAddressesList = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Datanames")
    public String getDatanames() {
        return datanames;
    }

    @JsonProperty("Datanames")
    public void setDatanames(String datanames) {
        this.datanames = datanames;
    }

    // Null when the incoming JSON has no HeaderDetails key or sets it to null, so callers need a
    // null check before reading header fields.
    @JsonProperty("HeaderDetails")
    public HeaderDetails getHeaderDetails() {
        return headerDetails;
    }

    @JsonProperty("HeaderDetails")
    public void setHeaderDetails(HeaderDetails headerDetails) {
        this.headerDetails = headerDetails;
    }

    @JsonProperty("RegPhonesList")
    public List<RegPhones> getRegPhonesList() {
        return regPhonesList;
    }

    // Stores the caller's list reference as given, so later changes to that list show up in this
    // object.
    @JsonProperty("RegPhonesList")
    public void setRegPhonesList(List<RegPhones> regPhonesList) {
        this.regPhonesList = regPhonesList;
    }

    @JsonProperty("RegEmailsList")
    public List<RegEmails> getRegEmailsList() {
        return regEmailsList;
    }

    @JsonProperty("RegEmailsList")
    public void setRegEmailsList(List<RegEmails> regEmailsList) {
        this.regEmailsList = regEmailsList;
    }

    @JsonProperty("RegAddressesList")
    public List<RegAddresses> getRegAddressesList() {
        return regAddressesList;
    }

    @JsonProperty("RegAddressesList")
    public void setRegAddressesList(List<RegAddresses> regAddressesList) {
        this.regAddressesList = regAddressesList;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key replaces the value stored for it earlier.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
