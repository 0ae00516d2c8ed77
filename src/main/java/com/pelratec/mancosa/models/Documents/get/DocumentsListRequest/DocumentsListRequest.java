/*
 * Builds the request body for listing documents, pairing a SecurityEntity and a MainEntity from
 * this package as the two top-level JSON members. Jackson serializes them with SecurityEntity
 * first and omits any member that is null.
 */
package com.pelratec.mancosa.models.Documents.get.DocumentsListRequest;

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
public class DocumentsListRequest {

    @JsonProperty("MainEntity")
    private MainEntity mainEntity;
    @JsonProperty("SecurityEntity")
    private SecurityEntity securityEntity;
    // Not written as its own key; the any-getter merges its entries into the top level on output,
    // and unknown keys read from JSON land here, so callers can add extra top-level request keys
    // by putting them in this map.
    @JsonIgnore
    private Map<String , Object> additionalProperties = new HashMap<String , Object>();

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
    public void setAdditionalProperty(String name , Object value) {
        this.additionalProperties.put(name , value);
    }

}
