/*
 * Models the main body of the request for Jackson: a text Datanames value, a nested HeaderDetails
 * object and a list of RegistrationChangesExemption items, written in that order, with unknown
 * keys kept in a side map. Serialization descends into the nested header and into each list item,
 * so their own annotations decide how those parts are written.
 */
package com.pelratec.mancosa.models.ManageExemptions.post.ManageExemptionRequest;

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
        "RegistrationChangesExemptions"
})
public class MainEntity {

    @JsonProperty("Datanames")
    private String datanames;
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    // Starts null rather than empty; NON_NULL omits the key until a list is set, while an empty
    // list is still written as [].
    @JsonProperty("RegistrationChangesExemptions")
    private List<RegistrationChangesExemption> registrationChangesExemptions = null;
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

    @JsonProperty("RegistrationChangesExemptions")
    public List<RegistrationChangesExemption> getRegistrationChangesExemptions() {
        return registrationChangesExemptions;
    }

    // Stores the caller's list itself, so later changes to that list alter what is serialized.
    @JsonProperty("RegistrationChangesExemptions")
    public void setRegistrationChangesExemptions(List<RegistrationChangesExemption> registrationChangesExemptions) {
        this.registrationChangesExemptions = registrationChangesExemptions;
    }

    public MainEntity withRegistrationChangesExemptions(List<RegistrationChangesExemption> registrationChangesExemptions) {
        this.registrationChangesExemptions = registrationChangesExemptions;
        return this;
    }

    // Live map: keys put here are written as extra top-level properties of this object, and
    // unknown keys read from JSON land here.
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
