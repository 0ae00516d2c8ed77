/*
 * Describes one payment plan by id, code, plan text, description, number of installments and
 * months payable, each mapped by Gson from its JSON key into a String. Nothing is derived here;
 * the accessors only store and return values.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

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
     * The field shares the class's name but holds just the String under the key PaymentPlan; its
     * accessors are getPaymentPlan and setPaymentPlan.
     */
    @SerializedName("PaymentPlan")
    @Expose
    private String paymentPlan;
    @SerializedName("PaymentPlanDescription")
    @Expose
    private String paymentPlanDescription;
    /**
     * The installment count and the months are text, so any calculation must parse them first. For
     * example, dividing a total by "12" installments needs Integer.parseInt("12"), which throws
     * NumberFormatException on null or non-numeric text.
     */
    @SerializedName("NoOfInstallments")
    @Expose
    private String noOfInstallments;
    @SerializedName("PayableInMonths")
    @Expose
    private String payableInMonths;

    /**
     * No args constructor for use in serialization
     * 
     */
    public PaymentPlan() {
    }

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
