/*
 * Header block of the save de-registration request, with six string fields including the reason,
 * the request date and an OTPID value. Jackson binds each field to the exact key in the order
 * annotation and writes the fields in that order, skipping any that are null. Unknown keys are
 * captured in the additional-properties map through the any-setter and written back at the same
 * level by the any-getter.
 */
package com.pelratec.mancosa.models.SpecialRequest.dereg.post.SaveDeRegRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Because of NON_NULL, a fresh instance with only Mode set serializes to a single Mode key plus
 * any extra properties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Mode",
        "DeRegistrationId",
        "RegistrationNumber",
        "ReasonForRequest",
        "DateOfRequest",
        "OTPID"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("DeRegistrationId")
    private String deRegistrationId;
    @JsonProperty("RegistrationNumber")
    private String registrationNumber;
    @JsonProperty("ReasonForRequest")
    private String reasonForRequest;
    // A plain string: no date type or format is enforced, so the text set here is exactly what
    // gets sent.
    @JsonProperty("DateOfRequest")
    private String dateOfRequest;
    @JsonProperty("OTPID")
    private String otpid;
    // A HashMap, unlike the accept-liabilities classes, so extra keys are written back out in no
    // guaranteed order.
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

    @JsonProperty("DeRegistrationId")
    public String getDeRegistrationId() {
        return deRegistrationId;
    }

    @JsonProperty("DeRegistrationId")
    public void setDeRegistrationId(String deRegistrationId) {
        this.deRegistrationId = deRegistrationId;
    }

    @JsonProperty("RegistrationNumber")
    public String getRegistrationNumber() {
        return registrationNumber;
    }

    @JsonProperty("RegistrationNumber")
    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    @JsonProperty("ReasonForRequest")
    public String getReasonForRequest() {
        return reasonForRequest;
    }

    @JsonProperty("ReasonForRequest")
    public void setReasonForRequest(String reasonForRequest) {
        this.reasonForRequest = reasonForRequest;
    }

    @JsonProperty("DateOfRequest")
    public String getDateOfRequest() {
        return dateOfRequest;
    }

    @JsonProperty("DateOfRequest")
    public void setDateOfRequest(String dateOfRequest) {
        this.dateOfRequest = dateOfRequest;
    }

    @JsonProperty("OTPID")
    public String getOtpid() {
        return otpid;
    }

    @JsonProperty("OTPID")
    public void setOtpid(String otpid) {
        this.otpid = otpid;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unmatched key, and a repeated key keeps only its last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
