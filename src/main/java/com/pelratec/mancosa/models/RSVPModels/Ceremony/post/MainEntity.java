/*
 * Jackson model for the MainEntity object of the request body, holding a Datanames string and the
 * nested HeaderDetails. A full body therefore has the shape
 * {"SecurityEntity":…,"MainEntity":{"Datanames":…,"HeaderDetails":{…}}}. Null members are omitted,
 * and unknown keys are kept in additionalProperties, as in the root and HeaderDetails classes.
 */
package com.pelratec.mancosa.models.RSVPModels.Ceremony.post;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Datanames",
        "HeaderDetails"
})
public class MainEntity {

    @JsonProperty("Datanames")
    private String datanames;
    // If headerDetails is never set, NON_NULL drops the HeaderDetails key, and MainEntity carries
    // Datanames alone.
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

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
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
