/*
 * Top-level JSON object of the request for Jackson: it wraps a SecurityEntity and a MainEntity,
 * written in that order, and Jackson serializes down through MainEntity into its header and list.
 * Unrecognised keys on input go to a side map and are written back out, and null parts are dropped
 * from the output.
 */
package com.pelratec.mancosa.models.ManageExemptions.post.ManageExemptionRequest;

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
        "SecurityEntity",
        "MainEntity"
})
public class ManageExemptionRequest {

    // If this is never set, NON_NULL omits the key entirely rather than sending it as null.
    @JsonProperty("SecurityEntity")
    private SecurityEntity securityEntity;
    @JsonProperty("MainEntity")
    private MainEntity mainEntity;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("SecurityEntity")
    public SecurityEntity getSecurityEntity() {
        return securityEntity;
    }

    @JsonProperty("SecurityEntity")
    public void setSecurityEntity(SecurityEntity securityEntity) {
        this.securityEntity = securityEntity;
    }

    public ManageExemptionRequest withSecurityEntity(SecurityEntity securityEntity) {
        this.securityEntity = securityEntity;
        return this;
    }

    @JsonProperty("MainEntity")
    public MainEntity getMainEntity() {
        return mainEntity;
    }

    @JsonProperty("MainEntity")
    public void setMainEntity(MainEntity mainEntity) {
        this.mainEntity = mainEntity;
    }

    public ManageExemptionRequest withMainEntity(MainEntity mainEntity) {
        this.mainEntity = mainEntity;
        return this;
    }

    // Returns the live map, so entries added by callers become additional root-level keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Uses put, so a second call with the same name replaces the earlier value.
    public ManageExemptionRequest withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
