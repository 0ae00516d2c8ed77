/*
 * Middle level of the re-registration post body: a Datanames string, one HeaderDetails object and
 * a list of ReRegistrationRequestModule entries, nested as a JSON object and an array. Jackson
 * fills these through the annotated setters and writes them in the listed order, skipping nulls,
 * with unknown keys kept in the additionalProperties map.
 */
package com.pelratec.mancosa.models.ReRegistration.post;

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
    "ReRegistrationRequestModules"
})
public class MainEntity {

    @JsonProperty("Datanames")
    private String datanames;
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    // Starts as null, so under NON_NULL the key is left out until a list is set; an empty list is
    // not null and would be written as [].
    @JsonProperty("ReRegistrationRequestModules")
    private List<ReRegistrationRequestModule> reRegistrationRequestModules = null;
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

    @JsonProperty("ReRegistrationRequestModules")
    public List<ReRegistrationRequestModule> getReRegistrationRequestModules() {
        return reRegistrationRequestModules;
    }

    // Stores the caller's list reference as given, so later changes to that list show up in this
    // object and in its output.
    @JsonProperty("ReRegistrationRequestModules")
    public void setReRegistrationRequestModules(List<ReRegistrationRequestModule> reRegistrationRequestModules) {
        this.reRegistrationRequestModules = reRegistrationRequestModules;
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
