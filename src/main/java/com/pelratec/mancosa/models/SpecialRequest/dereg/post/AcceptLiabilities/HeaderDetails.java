/*
 * Header block of the accept-liabilities payload, nested under MainEntity, carrying four string
 * fields that Jackson reads and writes under the exact keys in the order annotation. Null fields
 * are left out of the serialized JSON, so if a caller never calls a setter, its key is not sent at
 * all rather than sent as null. Keys outside the four known names land in the
 * additional-properties map and are written back after the listed keys.
 */
package com.pelratec.mancosa.models.SpecialRequest.dereg.post.AcceptLiabilities;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Mode",
        "DeRegistrationId",
        "AcceptLiability",
        "AcknowledgeLiability"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("DeRegistrationId")
    private String deRegistrationId;
    // Kept as raw text with no parsing or validation, so which values are accepted is decided
    // wherever the payload is consumed, not here.
    @JsonProperty("AcceptLiability")
    private String acceptLiability;
    @JsonProperty("AcknowledgeLiability")
    private String acknowledgeLiability;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

    @JsonProperty("Mode")
    public String getMode() {
        return mode;
    }

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    @JsonProperty("DeRegistrationId")
    public String getDeRegistrationId() {
        return deRegistrationId;
    }

    @JsonProperty("DeRegistrationId")
    public void setDeRegistrationId(String deRegistrationId) {
        this.deRegistrationId = deRegistrationId;
    }

    @JsonProperty("AcceptLiability")
    public String getAcceptLiability() {
        return acceptLiability;
    }

    @JsonProperty("AcceptLiability")
    public void setAcceptLiability(String acceptLiability) {
        this.acceptLiability = acceptLiability;
    }

    @JsonProperty("AcknowledgeLiability")
    public String getAcknowledgeLiability() {
        return acknowledgeLiability;
    }

    @JsonProperty("AcknowledgeLiability")
    public void setAcknowledgeLiability(String acknowledgeLiability) {
        this.acknowledgeLiability = acknowledgeLiability;
    }

    // Returns the live map, so entries a caller adds to it are serialized as well.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
