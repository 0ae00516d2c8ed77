/*
 * Holds the identifiers of one re-registration request as mutable strings: the request id, its
 * request date, the chosen new intake and payment plan ids, and a proforma invoice value. Each
 * field starts as null and changes only through its setter. Nothing is validated, parsed or
 * checked against the other fields, so callers must supply consistent values.
 */
package com.pelratec.mancosa.models.ReRegistration;

public class ReRegDataModel {
    private String proformaInvoice, registrationRequestId,dateOfRequest,newIntakeId,newPaymentPlanId;

    public String getRegistrationRequestId() {
        return registrationRequestId;
    }

    public void setRegistrationRequestId(String registrationRequestId) {
        this.registrationRequestId = registrationRequestId;
    }

    public String getDateOfRequest() {
        return dateOfRequest;
    }

    public void setDateOfRequest(String dateOfRequest) {
        this.dateOfRequest = dateOfRequest;
    }

    public String getNewIntakeId() {
        return newIntakeId;
    }

    public void setNewIntakeId(String newIntakeId) {
        this.newIntakeId = newIntakeId;
    }

    public String getNewPaymentPlanId() {
        return newPaymentPlanId;
    }

    public void setNewPaymentPlanId(String newPaymentPlanId) {
        this.newPaymentPlanId = newPaymentPlanId;
    }

    public String getProformaInvoice() {
        return proformaInvoice;
    }

    public void setProformaInvoice(String proformaInvoice) {
        this.proformaInvoice = proformaInvoice;
    }
}
