/*
 * Models the top-level JSON body with two nested objects, SecurityEntity and MainEntity, which
 * Jackson binds through the annotated accessors. Keys the class does not declare are collected
 * into a map when reading and written back beside the declared ones, so a round trip keeps them.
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

/**
 * With NON_NULL, an entity that was never set is left out of the output rather than written as
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "SecurityEntity",
        "MainEntity"
})
public class AcceptLiabilities {

    @JsonProperty("SecurityEntity")
    private SecurityEntity securityEntity;
    @JsonProperty("MainEntity")
    private MainEntity mainEntity;
    // LinkedHashMap keeps unknown keys in the order they arrived, and @JsonIgnore stops the map
    // itself from appearing as a property.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

    @JsonProperty("SecurityEntity")
    public SecurityEntity getSecurityEntity() {
        return securityEntity;
    }

    @JsonProperty("SecurityEntity")
    public void setSecurityEntity(SecurityEntity securityEntity) {
        this.securityEntity = securityEntity;
    }

    @JsonProperty("MainEntity")
    public MainEntity getMainEntity() {
        return mainEntity;
    }

    @JsonProperty("MainEntity")
    public void setMainEntity(MainEntity mainEntity) {
        this.mainEntity = mainEntity;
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
