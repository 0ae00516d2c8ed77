/*
 * Jackson model for the header block of an elective change request. Each property has a getter and
 * setter annotated with its JSON key, plus a with* method that sets the same field and returns
 * this for chained building. Unknown keys seen while reading are kept in a side map and written
 * back out as top-level keys, so a read-then-write round trip keeps them.
 */
package com.pelratec.mancosa.models.ElectiveChange.post.PostElectiveModuleChangeRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops any property whose value is null from the output, so an unset OTPId sends no
 * "OTPId" key at all rather than "OTPId": null.
 */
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
    // This property is not listed in @JsonPropertyOrder, so when set it is written after Mode,
    // ChangeRequestTypeId, OTPId and IsOTPValidate.
    @JsonProperty("RegistrationChangeId")
    private String registrationChangeId;
    @JsonProperty("ChangeRequestTypeId")
    private String changeRequestTypeId;
    @JsonProperty("OTPId")
    private String oTPId;
    @JsonProperty("IsOTPValidate")
    private String isOTPValidate;
    // @JsonIgnore keeps the map itself out of the JSON; its entries still appear through the
    // any-getter below.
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

    @JsonProperty("RegistrationChangeId")
    public String getRegistrationChangeId() {
        return registrationChangeId;
    }

    @JsonProperty("RegistrationChangeId")
    public void setRegistrationChangeId(String registrationChangeId) {
        this.registrationChangeId = registrationChangeId;
    }

    public HeaderDetails withRegistrationChangeId(String registrationChangeId) {
        this.registrationChangeId = registrationChangeId;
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

    // This returns the live map, not a copy, so a caller adding entries changes what the next
    // serialization writes.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each JSON key that has no matching property; a repeated key
    // overwrites the earlier value because HashMap.put replaces it.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public HeaderDetails withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
