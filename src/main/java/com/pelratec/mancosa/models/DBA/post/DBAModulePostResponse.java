/*
 * Binds the reply to a module post using Jackson, with the two known properties mapped to nested
 * entity types. Any other top-level property is caught in a map and written back out unchanged.
 * Null properties are left out when serialised, and the output lists SecurityEntity before
 * MainEntity whatever the field order.
 */
package com.pelratec.mancosa.models.DBA.post;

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
public class DBAModulePostResponse {

    @JsonProperty("MainEntity")
    private MainEntity mainEntity;
    @JsonProperty("SecurityEntity")
    private SecurityEntity securityEntity;
    // The map is marked ignored so it is not emitted under its own name. The any-getter instead
    // flattens its entries into the parent object, and the any-setter fills it with unrecognised
    // keys on reading.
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
