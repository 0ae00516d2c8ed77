/*
 * Models the inner MainEntity object of the online-payments request, holding Mode and
 * PaymentDetailId as plain strings with no checks on their content. Unknown keys from input are
 * kept in a side map and written back as extra top-level keys, the same scheme the enclosing
 * request uses.
 */
package com.pelratec.mancosa.models.Payments.GetOnlinePaymentsRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are dropped, so leaving Mode unset omits its key entirely.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Mode",
        "PaymentDetailId"
})
public class MainEntity {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("PaymentDetailId")
    private String paymentDetailId;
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

    @JsonProperty("PaymentDetailId")
    public String getPaymentDetailId() {
        return paymentDetailId;
    }

    @JsonProperty("PaymentDetailId")
    public void setPaymentDetailId(String paymentDetailId) {
        this.paymentDetailId = paymentDetailId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A duplicate key replaces the earlier value, as HashMap.put does.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
