/*
 * Top-level employment-details JSON body holding a SecurityEntity object and a MainEntity object
 * from the same package. They are written in that order, and whichever is null is skipped.
 * Unrecognized top-level keys are kept in a side map, so reading and re-writing the JSON keeps
 * them.
 */
package com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails;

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
public class EmployeeModulePostResponse {

    // Bound to the capitalized key SecurityEntity exactly; a lowercase securityEntity key would go
    // to additionalProperties instead.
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

    @JsonProperty("MainEntity")
    public MainEntity getMainEntity() {
        return mainEntity;
    }

    @JsonProperty("MainEntity")
    public void setMainEntity(MainEntity mainEntity) {
        this.mainEntity = mainEntity;
    }

    // Each map entry is written as its own top-level key beside SecurityEntity and MainEntity.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
