/*
 * Models one entry of the "RegDataList" array, keeping every value as text. The two new-id fields
 * accept either key spelling on input, while the request id and date each bind to one exact key.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegData {

    @SerializedName("RegistrationRequestId")
    @Expose
    private String registrationRequestId;
    /**
     * Kept as text in whatever format the reply uses; nothing here parses it as a date.
     */
    @SerializedName("DateOfRequest")
    @Expose
    private String dateOfRequest;
    /**
     * Gson reads either "NewIntakeId" or "New_IntakeId". If an object holds both, the later one
     * wins, and serialising writes only "NewIntakeId".
     */
    @SerializedName(value="NewIntakeId", alternate = "New_IntakeId")
    @Expose
    private String newIntakeId;
    @SerializedName(value="NewPaymentPlanId", alternate = "New_PaymentPlanId")
    @Expose
    private String newPaymentPlanId;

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

}
