/*
 * Top-level Jackson wrapper for the qualification post reply, pairing a SecurityEntity with the
 * MainEntity body. Each part is bound by its exact key. Any other top-level key is collected into
 * additionalProperties when reading and written back alongside the two parts on output.
 */
package com.pelratec.mancosa.models.Atriculation.post.Qualification;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Output order is SecurityEntity then MainEntity, as this list gives it, even though the fields
 * below are declared the other way round; null members are left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "SecurityEntity",
    "MainEntity"
})
public class QualificationPostResponse {

    @JsonProperty("MainEntity")
    private MainEntity mainEntity;
    @JsonProperty("SecurityEntity")
    private SecurityEntity securityEntity;
    // Extra keys are stored here through setAdditionalProperty, and a repeated key overwrites its
    // earlier value.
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
