/*
 * Middle level of the request body: AcceptLiabilities holds it under MainEntity, and it in turn
 * carries a Datanames string and the HeaderDetails object. Jackson writes Datanames first, skips
 * null fields, and keeps undeclared keys through the any-getter and any-setter pair.
 */
package com.pelratec.mancosa.models.ChangeProgram.post.AcceptLiabilities;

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
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    // The map keeps insertion order, so unknown keys are written back in the order they were read.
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

    // The returned map is the instance's own, not a copy, so changes to it show up in the next
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
