/*
 * Jackson model for the main section of a program-change post. It carries a Datanames string, one
 * HeaderDetails object and a list of RegistrationChangeModule entries, serialised in that order
 * with null members omitted. Nested objects go through the same Jackson rules, so their own
 * ordering, null filtering and extra-key maps apply inside this one.
 */
package com.pelratec.mancosa.models.ChangeProgram.post;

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
        "RegistrationChangeModules"
})
public class MainEntity {

    // A plain string passed through unchanged. Nothing here splits or checks its contents.
    @JsonProperty("Datanames")
    private String datanames;
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    // Starts as null, so the key is left out unless a list is set. An empty list is still written
    // as [] because NON_NULL does not filter empties.
    @JsonProperty("RegistrationChangeModules")
    private List<RegistrationChangeModule> registrationChangeModules = null;
    // Holds unrecognised keys found at this level on read and writes them back beside Datanames
    // and the other fields.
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

    @JsonProperty("RegistrationChangeModules")
    public List<RegistrationChangeModule> getRegistrationChangeModules() {
        return registrationChangeModules;
    }

    // Stores the caller's list reference, so later changes to that list show up when this object
    // is serialised.
    @JsonProperty("RegistrationChangeModules")
    public void setRegistrationChangeModules(List<RegistrationChangeModule> registrationChangeModules) {
        this.registrationChangeModules = registrationChangeModules;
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
