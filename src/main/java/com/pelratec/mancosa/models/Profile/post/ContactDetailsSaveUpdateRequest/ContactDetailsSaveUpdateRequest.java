/*
 * Models the top-level JSON body as a "SecurityEntity" object followed by a "MainEntity" object,
 * each mapped to its own nested type through Jackson annotations. Null members are dropped when
 * writing, so a request built without a SecurityEntity is written with only MainEntity. Keys not
 * declared here are kept in a map on read and written back out, so an unknown field survives a
 * read-then-write round trip.
 */
package com.pelratec.mancosa.models.Profile.post.ContactDetailsSaveUpdateRequest;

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
public class ContactDetailsSaveUpdateRequest {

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

    // Sets the field on this same instance and returns it, so calls chain as new
    // ContactDetailsSaveUpdateRequest().withSecurityEntity(s).withMainEntity(m). It builds no
    // copy.
    public ContactDetailsSaveUpdateRequest withSecurityEntity(SecurityEntity securityEntity) {
        this.securityEntity = securityEntity;
        return this;
    }

    @JsonProperty("MainEntity")
    public MainEntity getMainEntity() {
        return mainEntity;
    }

    @JsonProperty("MainEntity")
    public void setMainEntity(MainEntity mainEntity) {
        this.mainEntity = mainEntity;
    }

    public ContactDetailsSaveUpdateRequest withMainEntity(MainEntity mainEntity) {
        this.mainEntity = mainEntity;
        return this;
    }

    // Returns the live map rather than a copy, so entries a caller adds here are written out as
    // extra top-level keys next to SecurityEntity and MainEntity.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public ContactDetailsSaveUpdateRequest withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
