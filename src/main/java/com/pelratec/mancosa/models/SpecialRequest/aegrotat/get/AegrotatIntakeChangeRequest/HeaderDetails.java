/*
 * Jackson mapping of a JSON object with two string fields, Mode and IntakeId, written in that
 * order and left out while null. Keys other than these two land in additionalProperties through
 * the any-setter and are written back out flat by the any-getter.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatIntakeChangeRequest;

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
    "IntakeId"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("IntakeId")
    private String intakeId;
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

    @JsonProperty("IntakeId")
    public String getIntakeId() {
        return intakeId;
    }

    @JsonProperty("IntakeId")
    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
    }

    // Returns the live map, not a copy, so entries a caller adds here are serialized as extra
    // keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated key replaces the earlier value in the HashMap.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
