package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment method of the reply's "RegPaymentMethod" list. The code "DO" marks a debit order.
 */
public class RegPaymentMethod {

    @SerializedName("PaymentMethodID")
    @Expose
    private String paymentMethodID;
    @SerializedName("PaymentMethodCode")
    @Expose
    private String paymentMethodCode;
    @SerializedName("PaymentMethod")
    @Expose
    private String paymentMethod;

    public String getPaymentMethodID() {
        return paymentMethodID;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

}
