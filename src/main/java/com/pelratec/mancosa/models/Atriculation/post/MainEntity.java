/*
 * Jackson model for the main body of a post, holding a name string, one header-details object and
 * four lists of exemption, phone, email and address records. Because of NON_NULL, a list left at
 * its null start value is omitted from the output rather than written as null, while an empty list
 * is still written. Properties are written in the order listed, and unknown keys read from JSON
 * are kept in the additional-properties map and written back as ordinary top-level properties.
 */
package com.pelratec.mancosa.models.Atriculation.post;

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
    "RegistrationRequestsExemptionsList",
    "RegPhonesList",
    "RegEmailsList",
    "RegAddressesList"
})
public class MainEntity {

    @JsonProperty("Datanames")
    private String datanames;
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    // Starts as null, so a caller that wants to add entries must first set a list; calling add on
    // the getter's result before that throws NullPointerException.
    @JsonProperty("RegistrationRequestsExemptionsList")
    private List<RegistrationRequestsExemptions> registrationRequestsExemptionsList = null;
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

    @JsonProperty("HeaderDetails")
    public HeaderDetails getHeaderDetails() {
        return headerDetails;
    }

    @JsonProperty("HeaderDetails")
    public void setHeaderDetails(HeaderDetails headerDetails) {
        this.headerDetails = headerDetails;
    }

    @JsonProperty("RegistrationRequestsExemptionsList")
    public List<RegistrationRequestsExemptions> getRegistrationRequestsExemptionsList() {
        return registrationRequestsExemptionsList;
    }

    @JsonProperty("RegistrationRequestsExemptionsList")
    public void setRegistrationRequestsExemptionsList(List<RegistrationRequestsExemptions> registrationRequestsExemptionsList) {
        this.registrationRequestsExemptionsList = registrationRequestsExemptionsList;
    }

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

    // Returns the backing map itself rather than a copy, so entries a caller puts or removes
    // change what Jackson writes for this object.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each JSON property with no matching field; a repeated name replaces
    // the earlier value, since HashMap keeps one entry per key.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
