/*
 * Top-level Jackson model for a post response, pairing a security part and a main part. Null parts
 * are left out when written, the two named properties are written in the listed order, and any
 * other JSON property is kept in a side map and written back out, so unknown keys survive a read
 * followed by a write.
 */
package com.pelratec.mancosa.models.Atriculation.post;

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
public class AtriculationModulePostResponse {

    @JsonProperty("SecurityEntity")
    private SecurityEntity securityEntity;
    @JsonProperty("MainEntity")
    private MainEntity mainEntity;
    // Ignored as a property so the map is not written under its own name; its entries are instead
    // emitted flat, alongside the named properties, by the any-getter below.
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
