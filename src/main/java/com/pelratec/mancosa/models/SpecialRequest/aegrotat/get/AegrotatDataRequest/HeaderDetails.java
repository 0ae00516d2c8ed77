/*
 * Maps the header object nested under MainEntity, with a Mode string and an AegrotatRequestId
 * string, each left out of the output when null. Header keys that are not recognized are kept in a
 * map by the any-setter and written again at the same level by the any-getter.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataRequest;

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
    "Mode",
    "AegrotatRequestId"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("AegrotatRequestId")
    private String aegrotatRequestId;
    // Excluded as a property of its own so that its entries are flattened into the header object
    // instead of appearing under an additionalProperties key.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Mode")
    public String getMode() {
        return mode;
    }

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    @JsonProperty("AegrotatRequestId")
    public String getAegrotatRequestId() {
        return aegrotatRequestId;
    }

    @JsonProperty("AegrotatRequestId")
    public void setAegrotatRequestId(String aegrotatRequestId) {
        this.aegrotatRequestId = aegrotatRequestId;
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
