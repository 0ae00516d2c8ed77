/*
 * Serves as the root object Jackson maps a two-part JSON response onto. The SecurityEntity and
 * MainEntity keys fill the two typed fields, and any other top-level key lands in
 * additionalProperties through the any-setter. On output, null fields are skipped, the two named
 * keys follow the @JsonPropertyOrder sequence, and the any-getter writes the extra map entries
 * back as top-level keys.
 */
package com.pelratec.mancosa.models.Bursary.post;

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
public class BursaryPostResponseData {

    @JsonProperty("SecurityEntity")
    private SecurityEntity securityEntity;
    @JsonProperty("MainEntity")
    private MainEntity mainEntity;
    // Starts as an empty HashMap so the any-setter never meets null; it keeps no key order, and a
    // repeated key overwrites the earlier value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @return
     * The securityEntity
     */
    @JsonProperty("SecurityEntity")
    public SecurityEntity getSecurityEntity() {
        return securityEntity;
    }

    /**
     *
     * @param securityEntity
     * The SecurityEntity
     */
    @JsonProperty("SecurityEntity")
    public void setSecurityEntity(SecurityEntity securityEntity) {
        this.securityEntity = securityEntity;
    }

    /**
     *
     * @return
     * The mainEntity
     */
    @JsonProperty("MainEntity")
    public MainEntity getMainEntity() {
        return mainEntity;
    }

    /**
     *
     * @param mainEntity
     * The MainEntity
     */
    @JsonProperty("MainEntity")
    public void setMainEntity(MainEntity mainEntity) {
        this.mainEntity = mainEntity;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the map itself, not a copy, so a caller's changes alter what Jackson later
        // writes.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
