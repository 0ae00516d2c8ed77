/*
 * Holds one payment status entry read by Gson: a transaction id and date, a status code and name,
 * the payment method, detail and amount, each filled only from its named JSON key. None has a
 * setter, and any absent key leaves its field null.
 */
package com.pelratec.mancosa.models.Payments.PaymentStatusResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Paymentstatus {

    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    /**
     * The transaction date is kept as text; no date parsing happens here.
     */
    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;
    /**
     * The status code and statusName are separate keys and are never checked against each other.
     */
    @SerializedName("TransactionStatusCode")
    @Expose
    private String transactionStatusCode;
    @SerializedName("StatusName")
    @Expose
    private String statusName;
    @SerializedName("PaymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("PaymentDetail")
    @Expose
    private String paymentDetail;
    /**
     * Kept as the string sent, with no numeric parsing, so callers must convert it before
     * comparing or summing amounts.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionStatusCode() {
        return transactionStatusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentDetail() {
        return paymentDetail;
    }

    public String getAmount() {
        return amount;
    }
}
