/*
 * Models the main body of a Jackson-bound module post: a Datanames string, a HeaderDetails object,
 * and four lists of exemption, phone, email and address records, each tied to a capitalised JSON
 * key. The any-setter collects unknown keys and the any-getter re-emits them, so a read-then-write
 * round trip keeps them. Because of NON_NULL, a list left null is omitted from the output rather
 * than written as null, but an empty list is still written as [].
 */
package com.pelratec.mancosa.models.DBA.post;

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
    // These lists start as null, not as empty lists. A getter on an object built without the key
    // therefore returns null, and callers must check before iterating.
    @JsonProperty("RegistrationRequestsExemptionsList")
    private List<RegistrationRequestsExemptions> registrationRequestsExemptionsList = null;
    @JsonProperty("RegPhonesList")
    private List<RegPhones> regPhonesList = null;
    @JsonProperty("RegEmailsList")
    private List<RegEmails> regEmailsList = null;
    @JsonProperty("RegAddressesList")
    private List<RegAddresses> regAddressesList = null;
    // This map starts empty and is shared by the any-getter and the any-setter. The getter returns
    // this same map, so changes made through it appear in the next serialisation.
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

    // The setter stores the caller's list reference without copying it, so later changes to that
    // list also change what this entity serialises.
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

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key overwrites the earlier value, because the HashMap keeps one entry per
    // name.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
