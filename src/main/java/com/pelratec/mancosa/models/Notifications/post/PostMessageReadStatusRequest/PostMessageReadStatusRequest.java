/*
 * Top-level body of the read-status request, pairing a SecurityEntity with a MainEntity that in
 * turn carries the HeaderDetails. Jackson serialises it with null members left out and any extra
 * keys from the catch-all map appended.
 */
package com.pelratec.mancosa.models.Notifications.post.PostMessageReadStatusRequest;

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
public class PostMessageReadStatusRequest {

    // Declared before securityEntity, but the class-level JsonPropertyOrder still writes
    // SecurityEntity first and MainEntity second.
    @JsonProperty("MainEntity")
    private MainEntity mainEntity;

    @JsonProperty("SecurityEntity")
    private SecurityEntity securityEntity;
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
        // Returns the map itself rather than a copy, so entries a caller adds to it show up in the
        // next serialisation.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
