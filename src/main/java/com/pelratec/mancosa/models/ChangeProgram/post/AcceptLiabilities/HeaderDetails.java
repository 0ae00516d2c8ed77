/*
 * Holds four string values that Jackson writes in the order Mode, RegistrationChangeId,
 * AcceptLiability, AcknowledgeLiability, nested under MainEntity's HeaderDetails key. No field is
 * parsed or checked, so whatever text is set is sent as is.
 */
package com.pelratec.mancosa.models.ChangeProgram.post.AcceptLiabilities;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * With NON_NULL, a field that was never set is omitted entirely, while an empty string is still
 * written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Mode",
        "RegistrationChangeId",
        "AcceptLiability",
        "AcknowledgeLiability"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("RegistrationChangeId")
    private String registrationChangeId;
    @JsonProperty("AcceptLiability")
    private String acceptLiability;
    @JsonProperty("AcknowledgeLiability")
    private String acknowledgeLiability;
    // Extra keys land here in the order they were read, and @JsonIgnore keeps the map from being
    // serialized as its own property.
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

    @JsonProperty("RegistrationChangeId")
    public String getRegistrationChangeId() {
        return registrationChangeId;
    }

    @JsonProperty("RegistrationChangeId")
    public void setRegistrationChangeId(String registrationChangeId) {
        this.registrationChangeId = registrationChangeId;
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

    // Returns the live map, so entries a caller adds are flattened into the JSON next to the four
    // named fields.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated key overwrites the earlier value, so the last one read wins.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
