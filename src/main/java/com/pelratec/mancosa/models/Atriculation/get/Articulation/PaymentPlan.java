/*
 * Carries one payment-plan record between JSON and Java through Gson. Each private field is bound
 * by @SerializedName to a PascalCase JSON key, and each getter/setter pair only reads or replaces
 * that field, with no checks or conversion. Gson fills the fields by reflection and matches keys
 * case-sensitively, so a key that is missing from the payload, or that arrives in a different
 * casing, leaves its field null.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentPlan {
    @SerializedName("PaymentPlanId")
    @Expose
    private String paymentPlanId;
    @SerializedName("PaymentPlanCode")
    @Expose
    private String paymentPlanCode;
    @SerializedName("PaymentPlan")
    @Expose
    private String paymentPlan;
    @SerializedName("PaymentPlanDescription")
    @Expose
    private String paymentPlanDescription;
    /**
     * The instalment count and the month count are both held as String. Gson therefore turns a
     * JSON number such as 12 into "12", so callers must parse the value before any arithmetic.
     * Writing the object back out emits a quoted JSON string, not a number.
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
