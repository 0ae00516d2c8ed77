/*
 * Carries five header values: Mode, IntakeId and FinalExamTypeId, plus SuppExaminationTypeId and
 * AegrotatRequestId. All five are kept as the Strings sent, without validation. Because nulls are
 * omitted, a header with only Mode and IntakeId set serializes to just those two keys, in that
 * order, followed by any extras. Unknown input keys are kept in the extras map rather than
 * rejected.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesRequest;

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
        "FinalExamTypeId",
        "SuppExaminationTypeId",
        "AegrotatRequestId"
})
public class HeaderDetails {
    // No fixed set of values is enforced; any string, including an empty one, is stored as given.
    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("IntakeId")
    private String intakeId;
    @JsonProperty("FinalExamTypeId")
    private String finalExamTypeId;
    // A field that the three-field header in the final-exam-type package lacks. Sending it to that
    // class would put it in that class's extras map instead of a typed field.
    @JsonProperty("SuppExaminationTypeId")
    private String suppExaminationTypeId;
    // Left null unless the caller or the input supplies it, and it is then dropped from the output
    // entirely, with no null written.
    @JsonProperty("AegrotatRequestId")
    private String aegrotatRequestId;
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

    @JsonProperty("SuppExaminationTypeId")
    public String getSuppExaminationTypeId() {
        return suppExaminationTypeId;
    }

    @JsonProperty("SuppExaminationTypeId")
    public void setSuppExaminationTypeId(String suppExaminationTypeId) {
        this.suppExaminationTypeId = suppExaminationTypeId;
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
        // Hands out the live backing map, so changes made through it affect what is written out.
        return additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
