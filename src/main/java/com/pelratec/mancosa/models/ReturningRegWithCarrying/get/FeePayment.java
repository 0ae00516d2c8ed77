/*
 * Holds one fee payment option that Gson reads from the FeePaymentId, FeePaymentCode and
 * FeePaymentName keys into private String fields, reached only through plain getters and setters.
 * Numeric ids in the JSON arrive as their text, and a missing key leaves its field null.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeePayment {
    @SerializedName("FeePaymentId")
    @Expose
    private String feePaymentId;
    @SerializedName("FeePaymentCode")
    @Expose
    private String feePaymentCode;
    @SerializedName("FeePaymentName")
    @Expose
    private String feePaymentName;

    public String getFeePaymentId() {
        return feePaymentId;
    }

    public void setFeePaymentId(String feePaymentId) {
        this.feePaymentId = feePaymentId;
    }

    public String getFeePaymentCode() {
        return feePaymentCode;
    }

    public void setFeePaymentCode(String feePaymentCode) {
        this.feePaymentCode = feePaymentCode;
    }

    public String getFeePaymentName() {
        return feePaymentName;
    }

    public void setFeePaymentName(String feePaymentName) {
        this.feePaymentName = feePaymentName;
    }

}
