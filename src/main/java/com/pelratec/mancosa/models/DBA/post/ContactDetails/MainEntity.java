/*
 * Body under MainEntity: a Datanames string, one HeaderDetails object, and three lists of phone,
 * email and address entries, all typed from this package. Jackson builds the nested objects and
 * lists from the matching keys through the setters. On output it writes the keys in the order
 * listed below, then appends any extra keys collected from input in additionalProperties.
 */
package com.pelratec.mancosa.models.DBA.post.ContactDetails;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Because of NON_NULL, a list still at its initial null is omitted entirely, while an empty list
 * that was set is written as [].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Datanames",
    "HeaderDetails",
    "RegPhonesList",
    "RegEmailsList",
    "RegAddressesList"
})
public class MainEntity {

    // Kept as a raw string; nothing here parses or checks its contents.
    @JsonProperty("Datanames")
    private String datanames;
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;

    // The lists start as null rather than empty, so callers must check for null before iterating
    // when the input lacked the key.
    @JsonProperty("RegPhonesList")
    private List<RegPhones> regPhonesList=null;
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

    @JsonProperty("HeaderDetails")
    public HeaderDetails getHeaderDetails() {
        return headerDetails;
    }

    @JsonProperty("HeaderDetails")
    public void setHeaderDetails(HeaderDetails headerDetails) {
        this.headerDetails = headerDetails;
    }

    // Returns the held list itself, so adding to it changes what will be serialised.
    @JsonProperty("RegPhonesList")
    public List<RegPhones> getRegPhonesList() {
        return regPhonesList;
    }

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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
