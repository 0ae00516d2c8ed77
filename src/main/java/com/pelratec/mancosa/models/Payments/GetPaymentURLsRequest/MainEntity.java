/*
 * Jackson request body with the keys Mode, Id, Amount and Email. Values go in only through the
 * setters, and the annotated private fields are written out under the same names.
 */
package com.pelratec.mancosa.models.Payments.GetPaymentURLsRequest;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL drops any field that was never set, and the order list fixes key order, so setting only
 * mode and id writes {"Mode":...,"Id":...}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Mode",
    "Id",
    "Amount",
    "Email"
})
public class MainEntity {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("Id")
    private String id;
    @JsonProperty("Amount")
    private String amount;
    @JsonProperty("Email")
    private String email;

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    @JsonProperty("Id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("Amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("Email")
    public void setEmail(String email) {
        this.email = email;
    }
}
