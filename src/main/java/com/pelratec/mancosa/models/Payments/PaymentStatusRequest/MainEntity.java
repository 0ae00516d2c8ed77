/*
 * Jackson request body with the keys Mode and Reference. Values go in through the setters, and the
 * annotated fields are written under those names in that order.
 */
package com.pelratec.mancosa.models.Payments.PaymentStatusRequest;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL omits a field that was never set, so a body built with only setMode carries no
 * Reference key at all.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Mode",
    "Reference"
})
public class MainEntity {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("Reference")
    private String reference;

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    @JsonProperty("Reference")
    public void setReference(String reference) {
        this.reference = reference;
    }
}
