/*
 * Carries one payment plan option from JSON: id, code, name, description, number of installments
 * and months payable. Each is a String under its exact key.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentPlan {

    @SerializedName("PaymentPlanId")
    @Expose
    private String paymentPlanId;
    @SerializedName("PaymentPlanCode")
    @Expose
    private String paymentPlanCode;
    /**
     * The key "PaymentPlan" shares the class name but maps to a single String, so getPaymentPlan
     * returns that text, not a PaymentPlan object.
     */
    @SerializedName("PaymentPlan")
    @Expose
    private String paymentPlan;
    @SerializedName("PaymentPlanDescription")
    @Expose
    private String paymentPlanDescription;
    /**
     * NoOfInstallments and PayableInMonths are text, so a value such as "12" must be parsed before
     * any arithmetic. The caller must handle null or non-numeric text, and nothing here relates
     * the two values.
     */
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

    public String getPaymentPlanCode() {
        return paymentPlanCode;
    }

    public void setPaymentPlanCode(String paymentPlanCode) {
        this.paymentPlanCode = paymentPlanCode;
    }

    public String getPaymentPlan() {
        return paymentPlan;
    }

    public void setPaymentPlan(String paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    public String getPaymentPlanDescription() {
        return paymentPlanDescription;
    }

    public void setPaymentPlanDescription(String paymentPlanDescription) {
        this.paymentPlanDescription = paymentPlanDescription;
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
