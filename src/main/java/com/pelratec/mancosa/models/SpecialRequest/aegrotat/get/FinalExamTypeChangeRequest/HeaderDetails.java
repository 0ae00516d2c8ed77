/*
 * Holds three header values, Mode, IntakeId and FinalExamTypeId, each stored as the String that
 * was sent, with no parsing or range checks. Jackson fills them by key and sends unrecognised keys
 * to the extras map. On output, unset (null) values are omitted and the three keys come first in
 * the listed order, ahead of any extras.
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
        "Mode",
        "IntakeId",
        "FinalExamTypeId"
})
public class HeaderDetails {
    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("IntakeId")
    private String intakeId;
    // Typed as String, so an id sent as a JSON number, such as 7, is read in as its text "7", and
    // it is written back out as a string.
    @JsonProperty("FinalExamTypeId")
    private String finalExamTypeId;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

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

    @JsonProperty("FinalExamTypeId")
    public String getFinalExamTypeId() {
        return finalExamTypeId;
    }

    @JsonProperty("FinalExamTypeId")
    public void setFinalExamTypeId(String finalExamTypeId) {
        this.finalExamTypeId = finalExamTypeId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so entries a caller adds here are written out
        // on the next serialization.
        return additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
