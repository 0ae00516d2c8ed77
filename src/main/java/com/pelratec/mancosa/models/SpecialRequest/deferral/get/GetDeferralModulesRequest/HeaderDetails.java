/*
 * Jackson-mapped header block of the deferral request, placed under MainEntity's "HeaderDetails"
 * key. It holds five string values: mode, deferral for year or semester, preferred intake id,
 * deferral year and deferral semester. Every value, including year and semester, is held as text,
 * so no number parsing or range check happens here. Null values are left out of the JSON, and
 * unknown keys are stored in a side map and written back out.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralModulesRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Output follows the key order listed below; with NON_NULL, a header that sets only Mode and
 * DeferralYear is written as {"Mode":..,"DeferralYear":..} in that order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Mode",
        "DeferralForYearOrSem",
        "PreferredIntakeId",
        "DeferralYear",
        "DeferralSemester"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("DeferralForYearOrSem")
    private String deferralForYearOrSem;
    @JsonProperty("PreferredIntakeId")
    private String preferredIntakeId;
    // Held as a String, so a value such as "2024" is sent quoted, exactly as set.
    @JsonProperty("DeferralYear")
    private String deferralYear;
    @JsonProperty("DeferralSemester")
    private String deferralSemester;
    // Holds keys that match none of the five declared properties; it is excluded from output under
    // its own name.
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

    @JsonProperty("DeferralForYearOrSem")
    public String getDeferralForYearOrSem() {
        return deferralForYearOrSem;
    }

    @JsonProperty("DeferralForYearOrSem")
    public void setDeferralForYearOrSem(String deferralForYearOrSem) {
        this.deferralForYearOrSem = deferralForYearOrSem;
    }

    @JsonProperty("PreferredIntakeId")
    public String getPreferredIntakeId() {
        return preferredIntakeId;
    }

    @JsonProperty("PreferredIntakeId")
    public void setPreferredIntakeId(String preferredIntakeId) {
        this.preferredIntakeId = preferredIntakeId;
    }

    @JsonProperty("DeferralYear")
    public String getDeferralYear() {
        return deferralYear;
    }

    @JsonProperty("DeferralYear")
    public void setDeferralYear(String deferralYear) {
        this.deferralYear = deferralYear;
    }

    @JsonProperty("DeferralSemester")
    public String getDeferralSemester() {
        return deferralSemester;
    }

    @JsonProperty("DeferralSemester")
    public void setDeferralSemester(String deferralSemester) {
        this.deferralSemester = deferralSemester;
    }

    // Returns the live map, whose entries are written after the five ordered keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Each unmatched key is stored here; a second occurrence of the same name overwrites the
    // first.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
