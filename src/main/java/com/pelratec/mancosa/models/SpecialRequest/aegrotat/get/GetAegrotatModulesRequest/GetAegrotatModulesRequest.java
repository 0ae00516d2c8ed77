/*
 * Uses the same two-key envelope as the final-exam-type change request. Because there are no
 * imports for these types, SecurityEntity and MainEntity resolve to this package's own classes, so
 * the nested header here accepts the wider five-field set. Unknown top-level keys go to the extras
 * map, and null parts are omitted when the body is written back.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesRequest;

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
public class GetAegrotatModulesRequest {
    @JsonProperty("SecurityEntity")
    private SecurityEntity securityEntity;
    // Resolves to this package's MainEntity, not the identically named class in the
    // final-exam-type package, so the two request types cannot share instances.
    @JsonProperty("MainEntity")
    private MainEntity mainEntity;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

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
        return additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key already held in the map is overwritten, so only the last value read for it
        // survives.
        this.additionalProperties.put(name, value);
    }

}
