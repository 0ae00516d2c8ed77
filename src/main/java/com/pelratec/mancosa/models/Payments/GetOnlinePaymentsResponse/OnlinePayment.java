/*
 * Holds one online payment entry read by Gson; each field is filled only from the JSON key named
 * in its @SerializedName, and has no setter. @Expose matters only when the Gson instance is built
 * to exclude unannotated fields.
 */
package com.pelratec.mancosa.models.Payments.GetOnlinePaymentsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlinePayment {

    @SerializedName("PaymentDetailId")
    @Expose
    private String paymentDetailId;
    @SerializedName("Program")
    @Expose
    private String program;
    @SerializedName("PaymentDescription")
    @Expose
    private String paymentDescription;
    @SerializedName("PaymentType")
    @Expose
    private String paymentType;
    /**
     * The amount stays text exactly as sent; nothing here parses it as a number or currency, so
     * callers must parse it before any arithmetic.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("StatusName")
    @Expose
    private String statusName;
    /**
     * transactionStatusCode and statusName arrive as two separate keys and are not checked against
     * each other.
     */
    @SerializedName("TransactionStatusCode")
    @Expose
    private String transactionStatusCode;

    public String getPaymentDetailId() {
        return paymentDetailId;
    }

    public String getProgram() {
        return program;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTransactionStatusCode() {
        return transactionStatusCode;
    }
}
