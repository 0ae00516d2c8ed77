/*
 * Gson target for the PaymentStatus array; the list stays null when that key is absent, and the
 * getter returns the field itself.
 */
package com.pelratec.mancosa.models.Payments.PaymentStatusResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentStatusResponse {

    @SerializedName("PaymentStatus")
    @Expose
    private List<Paymentstatus> paymentStatus = null;

    public List<Paymentstatus> getPaymentStatus() {
        return paymentStatus;
    }
}
