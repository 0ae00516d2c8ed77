/*
 * Mirrors the final-exam-type MainEntity, but its nested HeaderDetails is this package's
 * five-field version. "Datanames" is written before "HeaderDetails", and either key is dropped
 * when null. Unrecognised keys at this level are collected in the extras map and written back
 * alongside the two known keys.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Datanames",
        "HeaderDetails"
})
public class MainEntity {
    @JsonProperty("Datanames")
    private String datanames;
    // Built by Jackson only when the input has this key; otherwise the field stays null until set.
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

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

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Stores the key as given, so a later call with the same name replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

}
