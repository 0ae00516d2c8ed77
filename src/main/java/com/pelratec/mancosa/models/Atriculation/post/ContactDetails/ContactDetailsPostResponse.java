/*
 * Top-level JSON body with two nested objects under the keys SecurityEntity and MainEntity.
 * Jackson builds it through the implicit no-argument constructor and the annotated setters, and
 * any other top-level keys go into a side map so they survive a read-then-write round trip.
 */
package com.pelratec.mancosa.models.Atriculation.post.ContactDetails;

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
public class ContactDetailsPostResponse {

    @JsonProperty("SecurityEntity")
    private SecurityEntity securityEntity;
    @JsonProperty("MainEntity")
    private MainEntity mainEntity;
    // Catch-all for keys with no declared property: for a body with MainEntity and Status keys,
    // mainEntity is set and Status is stored here with its value.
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

    // Called once per unknown key during deserialization; a repeated key overwrites the value
    // stored earlier.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
