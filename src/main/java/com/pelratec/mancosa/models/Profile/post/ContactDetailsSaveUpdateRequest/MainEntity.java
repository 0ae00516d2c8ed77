/*
 * Models the main payload object: a "Datanames" string, a nested HeaderDetails object, and three
 * lists of UDTTRegPhone, UDTTRegEmail and UDTTRegAddress entries under the UDTT_Reg keys. Each
 * list element is written by its own type's mapping, so this class only decides which lists are
 * present. The lists start null and the class uses NON_NULL, so an unset list is omitted entirely,
 * while a list that is set but empty is written as []. Unknown keys go through the same
 * additional-properties map as the other types.
 */
package com.pelratec.mancosa.models.Profile.post.ContactDetailsSaveUpdateRequest;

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
    "UDTT_RegPhones",
    "UDTT_RegEmails",
    "UDTT_RegAddresses"
})
public class MainEntity {

    // A plain string that nothing here checks, so it is sent exactly as set.
    @JsonProperty("Datanames")
    private String datanames;
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    @JsonProperty("UDTT_RegPhones")
    private List<UDTTRegPhone> uDTTRegPhones = null;
    @JsonProperty("UDTT_RegEmails")
    private List<UDTTRegEmail> uDTTRegEmails = null;
    @JsonProperty("UDTT_RegAddresses")
    private List<UDTTRegAddress> uDTTRegAddresses = null;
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

    public MainEntity withDatanames(String datanames) {
        this.datanames = datanames;
        return this;
    }

    @JsonProperty("HeaderDetails")
    public HeaderDetails getHeaderDetails() {
        return headerDetails;
    }

    @JsonProperty("HeaderDetails")
    public void setHeaderDetails(HeaderDetails headerDetails) {
        this.headerDetails = headerDetails;
    }

    public MainEntity withHeaderDetails(HeaderDetails headerDetails) {
        this.headerDetails = headerDetails;
        return this;
    }

    // Returns the stored list, or null if none was set. Code that appends entries must first check
    // for null or assign a list.
    @JsonProperty("UDTT_RegPhones")
    public List<UDTTRegPhone> getUDTTRegPhones() {
        return uDTTRegPhones;
    }

    // Stores the caller's list reference itself, not a copy. Changes made to that list before
    // serialization therefore appear in the JSON.
    @JsonProperty("UDTT_RegPhones")
    public void setUDTTRegPhones(List<UDTTRegPhone> uDTTRegPhones) {
        this.uDTTRegPhones = uDTTRegPhones;
    }

    public MainEntity withUDTTRegPhones(List<UDTTRegPhone> uDTTRegPhones) {
        this.uDTTRegPhones = uDTTRegPhones;
        return this;
    }

    @JsonProperty("UDTT_RegEmails")
    public List<UDTTRegEmail> getUDTTRegEmails() {
        return uDTTRegEmails;
    }

    @JsonProperty("UDTT_RegEmails")
    public void setUDTTRegEmails(List<UDTTRegEmail> uDTTRegEmails) {
        this.uDTTRegEmails = uDTTRegEmails;
    }

    public MainEntity withUDTTRegEmails(List<UDTTRegEmail> uDTTRegEmails) {
        this.uDTTRegEmails = uDTTRegEmails;
        return this;
    }

    @JsonProperty("UDTT_RegAddresses")
    public List<UDTTRegAddress> getUDTTRegAddresses() {
        return uDTTRegAddresses;
    }

    @JsonProperty("UDTT_RegAddresses")
    public void setUDTTRegAddresses(List<UDTTRegAddress> uDTTRegAddresses) {
        this.uDTTRegAddresses = uDTTRegAddresses;
    }

    // Like the other with* methods, this mutates this instance and returns it, so a whole
    // MainEntity can be built in one chained expression.
    public MainEntity withUDTTRegAddresses(List<UDTTRegAddress> uDTTRegAddresses) {
        this.uDTTRegAddresses = uDTTRegAddresses;
        return this;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public MainEntity withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
