/*
 * Models a header block of five string values (a mode, a contact-person id, a reason, an OTP id
 * and an OTP-validation flag), mapped by Jackson to the keys listed in @JsonPropertyOrder. It is
 * reached through the HeaderDetails property of MainEntity. When written out, null fields are left
 * out and the rest appear in the listed order, along with any extra keys kept in
 * additionalProperties. When read, unknown keys are collected into that map instead of being
 * dropped.
 */
package com.pelratec.mancosa.models.Bursary.post;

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
        "ContactPersonfromBursaryDeptId",
        "ReasonForRequest",
        "OTPId",
        "IsOTPValidate"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("ContactPersonfromBursaryDeptId")
    private String contactPersonfromBursaryDeptId;
    @JsonProperty("ReasonForRequest")
    private String reasonForRequest;
    // Jackson's default naming would not turn the field oTPId or the getter getOTPId into the key
    // "OTPId", so the @JsonProperty annotations on the field and both accessors fix the name.
    @JsonProperty("OTPId")
    private String oTPId;
    // IsOTPValidate is a string flag, not a boolean, so Jackson writes it quoted and readers must
    // compare its text.
    @JsonProperty("IsOTPValidate")
    private String isOTPValidate;
    // Catch-all for unknown keys, filled by setAdditionalProperty; @JsonIgnore keeps the map
    // itself from appearing as a property named additionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @return
     * The mode
     */
    @JsonProperty("Mode")
    public String getMode() {
        return mode;
    }

    /**
     *
     * @param mode
     * The Mode
     */
    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     *
     * @return
     * The contactPersonfromBursaryDeptId
     */
    @JsonProperty("ContactPersonfromBursaryDeptId")
    public String getContactPersonfromBursaryDeptId() {
        return contactPersonfromBursaryDeptId;
    }

    /**
     *
     * @param contactPersonfromBursaryDeptId
     * The ContactPersonfromBursaryDeptId
     */
    @JsonProperty("ContactPersonfromBursaryDeptId")
    public void setContactPersonfromBursaryDeptId(String contactPersonfromBursaryDeptId) {
        this.contactPersonfromBursaryDeptId = contactPersonfromBursaryDeptId;
    }

    /**
     *
     * @return
     * The reasonForRequest
     */
    @JsonProperty("ReasonForRequest")
    public String getReasonForRequest() {
        return reasonForRequest;
    }

    /**
     *
     * @param reasonForRequest
     * The ReasonForRequest
     */
    @JsonProperty("ReasonForRequest")
    public void setReasonForRequest(String reasonForRequest) {
        this.reasonForRequest = reasonForRequest;
    }

    /**
     *
     * @return
     * The oTPId
     */
    @JsonProperty("OTPId")
    public String getOTPId() {
        return oTPId;
    }

    /**
     *
     * @param oTPId
     * The OTPId
     */
    @JsonProperty("OTPId")
    public void setOTPId(String oTPId) {
        this.oTPId = oTPId;
    }

    /**
     *
     * @return
     * The isOTPValidate
     */
    @JsonProperty("IsOTPValidate")
    public String getIsOTPValidate() {
        return isOTPValidate;
    }

    /**
     *
     * @param isOTPValidate
     * The IsOTPValidate
     */
    @JsonProperty("IsOTPValidate")
    public void setIsOTPValidate(String isOTPValidate) {
        this.isOTPValidate = isOTPValidate;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so a caller can add entries that are then serialized as extra
        // header keys.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key replaces the earlier value, since HashMap.put overwrites.
        this.additionalProperties.put(name, value);
    }

}
