/*
 * Groups the body of the aegrotat save request: a Datanames string, one HeaderDetails object and a
 * list of AegrotatModules, written by Jackson in that order. It sits under the MainEntity key of
 * AegrotatSaveRequest and nests the other two request classes. The resulting JSON has
 * HeaderDetails and AegrotatModulesList inside MainEntity.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.post.AegrotatSaveRequest;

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
@JsonPropertyOrder({"Datanames", "HeaderDetails", "AegrotatModulesList"})
public class MainEntity {

    @JsonProperty("Datanames")
    private String datanames;
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    // Starts as null, so with NON_NULL an unset list is left out of the JSON entirely, while an
    // empty list passed to the setter is written as [].
    @JsonProperty("AegrotatModulesList")
    private List<AegrotatModules> aegrotatModulesList = null;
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

    @JsonProperty("AegrotatModulesList")
    public List<AegrotatModules> getAegrotatModulesList() {
        return aegrotatModulesList;
    }

    // Stores the caller's list itself, so changes made to that list after this call still show up
    // in the serialized output.
    @JsonProperty("AegrotatModulesList")
    public void setAegrotatModulesList(List<AegrotatModules> aegrotatModulesList) {
        this.aegrotatModulesList = aegrotatModulesList;
    }

    // Returns the live map, so entries added through it are written next to the named properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
