/*
 * Represents a two-part JSON request body whose "SecurityEntity" and "MainEntity" keys Jackson
 * maps onto the typed fields. Any other top-level key is stored in the extras map, so the read
 * does not fail. On output, null parts are left out, the two known keys come first in the listed
 * order, and the stored extras follow as sibling keys.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.FinalExamTypeChangeRequest;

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
public class FinalExamTypeChangeRequest {
    // The JSON key must keep this capitalisation, because Jackson matches names case-sensitively
    // by default; an input key "securityEntity" would land in the extras map instead.
    @JsonProperty("SecurityEntity")
    private SecurityEntity securityEntity;
    @JsonProperty("MainEntity")
    private MainEntity mainEntity;
    // Excluded as a key of its own; its entries are written flat through the any-getter.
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
        // A repeated unknown key overwrites the earlier value, because HashMap.put replaces.
        this.additionalProperties.put(name, value);
    }

}
