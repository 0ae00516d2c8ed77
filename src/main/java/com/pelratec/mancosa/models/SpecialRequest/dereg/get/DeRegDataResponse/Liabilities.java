/*
 * Holds one fee or liability line from a response: its fee type and id, an amount, a description
 * and two acknowledgement flags. Gson binds each to the exact key in its SerializedName, and all
 * values stay strings. Callers who total or compare amounts must therefore convert them first.
 */
package com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Liabilities {
    @SerializedName("FeeType")
    @Expose
    private String feeType;
    @SerializedName("FeeTypeId")
    @Expose
    private String feeTypeId;
    /**
     * This key is lower camel case, unlike its neighbours; Gson matches key names
     * case-sensitively, so the annotation string must keep this exact spelling.
     */
    @SerializedName("liabilityValue")
    @Expose
    private String liabilityValue;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Same key names as in DeRegDatum, but held per fee line here; the two copies are independent
     * fields.
     */
    @SerializedName("AcceptLiability")
    @Expose
    private String acceptLiability;
    @SerializedName("AcknowledgeLiability")
    @Expose
    private String acknowledgeLiability;

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getFeeTypeId() {
        return feeTypeId;
    }

    public void setFeeTypeId(String feeTypeId) {
        this.feeTypeId = feeTypeId;
    }

    public String getLiabilityValue() {
        return liabilityValue;
    }

    public void setLiabilityValue(String liabilityValue) {
        this.liabilityValue = liabilityValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
