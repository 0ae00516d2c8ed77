/*
 * Maps the MainEntity object of the request: a Datanames string followed by a nested HeaderDetails
 * from the same package. Null members are skipped on output, and extra keys are collected into a
 * map and written back from it, in the same way as the other request classes.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataRequest;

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
    // Resolves to the HeaderDetails class in this package, which holds Mode and AegrotatRequestId.
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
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

    // Returns the live map rather than a copy, so entries a caller adds here are serialized
    // alongside Datanames and HeaderDetails.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
