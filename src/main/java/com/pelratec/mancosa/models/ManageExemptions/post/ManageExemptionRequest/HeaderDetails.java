/*
 * Models a JSON header object for Jackson: four text fields are written under fixed keys in a
 * fixed order, and a map keeps any other keys so they survive a read-then-write round trip. Null
 * fields are left out of the output, so an unset field produces no key at all.
 */
package com.pelratec.mancosa.models.ManageExemptions.post.ManageExemptionRequest;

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
        "ChangeRequestTypeId",
        "OTPId",
        "IsOTPValidate"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("ChangeRequestTypeId")
    private String changeRequestTypeId;
    // The explicit key keeps the JSON name OTPId; working from the getter name getOTPId alone,
    // Jackson's default naming would derive a different, lowercase key.
    @JsonProperty("OTPId")
    private String oTPId;
    @JsonProperty("IsOTPValidate")
    private String isOTPValidate;
    // @JsonIgnore keeps the map itself from appearing as a property; its entries are instead read
    // and written through the any-setter and any-getter below.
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

    public HeaderDetails withMode(String mode) {
        this.mode = mode;
        return this;
    }

    @JsonProperty("ChangeRequestTypeId")
    public String getChangeRequestTypeId() {
        return changeRequestTypeId;
    }

    @JsonProperty("ChangeRequestTypeId")
    public void setChangeRequestTypeId(String changeRequestTypeId) {
        this.changeRequestTypeId = changeRequestTypeId;
    }

    public HeaderDetails withChangeRequestTypeId(String changeRequestTypeId) {
        this.changeRequestTypeId = changeRequestTypeId;
        return this;
    }

    @JsonProperty("OTPId")
    public String getOTPId() {
        return oTPId;
    }

    @JsonProperty("OTPId")
    public void setOTPId(String oTPId) {
        this.oTPId = oTPId;
    }

    public HeaderDetails withOTPId(String oTPId) {
        this.oTPId = oTPId;
        return this;
    }

    @JsonProperty("IsOTPValidate")
    public String getIsOTPValidate() {
        return isOTPValidate;
    }

    @JsonProperty("IsOTPValidate")
    public void setIsOTPValidate(String isOTPValidate) {
        this.isOTPValidate = isOTPValidate;
    }

    public HeaderDetails withIsOTPValidate(String isOTPValidate) {
        this.isOTPValidate = isOTPValidate;
        return this;
    }

    // Returns the live map, not a copy, so changes made through it show up in the next
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each JSON key not bound to a field; a repeated key replaces the
    // earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public HeaderDetails withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
