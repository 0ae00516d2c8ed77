/*
 * Holds one payment plan entry parsed from JSON by Gson, each value filled from the key in its
 * @SerializedName and left null when that key is missing. NoOfInstallments and PayableInMonths are
 * kept as strings, so arithmetic needs parsing: Integer.parseInt("12") gives 12, while a null or
 * non-numeric value throws NumberFormatException.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentplanDDL {

    @SerializedName("PaymentPlanId")
    @Expose
    private String paymentPlanId;
    @SerializedName("PaymentPlan")
    @Expose
    private String paymentPlan;
    @SerializedName("NoOfInstallments")
    @Expose
    private String noOfInstallments;
    @SerializedName("PayableInMonths")
    @Expose
    private String payableInMonths;

    public String getPaymentPlanId() {
        return paymentPlanId;
    }

    public void setPaymentPlanId(String paymentPlanId) {
        this.paymentPlanId = paymentPlanId;
    }

    public String getPaymentPlan() {
        return paymentPlan;
    }

    public void setPaymentPlan(String paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    public String getNoOfInstallments() {
        return noOfInstallments;
    }

    public void setNoOfInstallments(String noOfInstallments) {
        this.noOfInstallments = noOfInstallments;
    }

    public String getPayableInMonths() {
        return payableInMonths;
    }

    public void setPayableInMonths(String payableInMonths) {
        this.payableInMonths = payableInMonths;
    }

}
