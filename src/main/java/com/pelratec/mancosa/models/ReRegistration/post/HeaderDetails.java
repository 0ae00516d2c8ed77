/*
 * Jackson data holder for the header block of a re-registration post: seven string values bound by
 * exact JSON key, plus a catch-all map for any other keys. On reading, each known key goes through
 * its annotated setter and every unrecognised key is passed to setAdditionalProperty. On writing,
 * the known keys come out in the listed order with null ones skipped, and the map's entries are
 * written back as sibling keys, so unknown data survives a read-then-write.
 */
package com.pelratec.mancosa.models.ReRegistration.post;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Only null is skipped on output; an empty string is still written, for example "Mode": "".
 * JsonPropertyOrder fixes the key order whatever the field order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Mode",
    "RegistrationRequestId",
    "RegistrationNumber",
    "PaymentPlanId",
    "PreferredIntakeId",
    "RegistrationId",
    "OTPID"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("RegistrationRequestId")
    private String registrationRequestId;
    @JsonProperty("RegistrationNumber")
    private String registrationNumber;
    @JsonProperty("PaymentPlanId")
    private String paymentPlanId;
    @JsonProperty("PreferredIntakeId")
    private String preferredIntakeId;
    @JsonProperty("RegistrationId")
    private String registrationId;
    // The key is matched exactly as "OTPID"; a payload sending "OtpId" would not bind here and
    // would land in additionalProperties instead.
    @JsonProperty("OTPID")
    private String otpid;
    // JsonIgnore stops the map being written as its own "additionalProperties" key; its content
    // reaches JSON only through the any-getter below.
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

    @JsonProperty("RegistrationRequestId")
    public String getRegistrationRequestId() {
        return registrationRequestId;
    }

    @JsonProperty("RegistrationRequestId")
    public void setRegistrationRequestId(String registrationRequestId) {
        this.registrationRequestId = registrationRequestId;
    }

    @JsonProperty("RegistrationNumber")
    public String getRegistrationNumber() {
        return registrationNumber;
    }

    @JsonProperty("RegistrationNumber")
    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    @JsonProperty("PaymentPlanId")
    public String getPaymentPlanId() {
        return paymentPlanId;
    }

    @JsonProperty("PaymentPlanId")
    public void setPaymentPlanId(String paymentPlanId) {
        this.paymentPlanId = paymentPlanId;
    }

    @JsonProperty("PreferredIntakeId")
    public String getPreferredIntakeId() {
        return preferredIntakeId;
    }

    @JsonProperty("PreferredIntakeId")
    public void setPreferredIntakeId(String preferredIntakeId) {
        this.preferredIntakeId = preferredIntakeId;
    }

    @JsonProperty("RegistrationId")
    public String getRegistrationId() {
        return registrationId;
    }

    @JsonProperty("RegistrationId")
    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    @JsonProperty("OTPID")
    public String getOtpid() {
        return otpid;
    }

    @JsonProperty("OTPID")
    public void setOtpid(String otpid) {
        this.otpid = otpid;
    }

    // Returns the live map, not a copy, so entries a caller adds here are written on the next
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // HashMap.put replaces an earlier value under the same name, so a repeated unknown key keeps
    // only its last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
