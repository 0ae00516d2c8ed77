/*
 * Holds one de-registration record read from a response with Gson. Each field binds to the
 * capitalised JSON key given in its SerializedName, so the Java field name can change while the
 * annotation string cannot. Every field is a String, so ids, the request date and the liability
 * flags arrive as raw text with no parsing or validation here. Unlike the request classes, there
 * is no catch-all map, and keys with no matching field are not kept.
 */
package com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeRegDatum {

    @SerializedName("DeRegistrationId")
    @Expose
    private String deRegistrationId;
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    /**
     * Kept as text; no date format is assumed or checked, so callers that compare or display dates
     * parse it themselves.
     */
    @SerializedName("DateOfRequest")
    @Expose
    private String dateOfRequest;
    /**
     * The two liability fields are free strings, not booleans; any value the payload sends is
     * stored unchanged.
     */
    @SerializedName("AcceptLiability")
    @Expose
    private String acceptLiability;
    @SerializedName("AcknowledgeLiability")
    @Expose
    private String acknowledgeLiability;
    @SerializedName("DisplayMessage")
    @Expose
    private String displayMessage;

    @SerializedName("ReasonForRequest")
    @Expose
    private String reasonForRequest;

    public String getReasonForRequest() {
        return reasonForRequest;
    }

    public void setReasonForRequest(String reasonForRequest) {
        this.reasonForRequest = reasonForRequest;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getDeRegistrationId() {
        return deRegistrationId;
    }

    public void setDeRegistrationId(String deRegistrationId) {
        this.deRegistrationId = deRegistrationId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getDateOfRequest() {
        return dateOfRequest;
    }

    public void setDateOfRequest(String dateOfRequest) {
        this.dateOfRequest = dateOfRequest;
    }

    public String getAcceptLiability() {
        return acceptLiability;
    }

    public void setAcceptLiability(String acceptLiability) {
        this.acceptLiability = acceptLiability;
    }

    public String getAcknowledgeLiability() {
        return acknowledgeLiability;
    }

    public void setAcknowledgeLiability(String acknowledgeLiability) {
        this.acknowledgeLiability = acknowledgeLiability;
    }

}
