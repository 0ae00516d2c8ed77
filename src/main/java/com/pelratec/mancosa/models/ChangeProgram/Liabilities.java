/*
 * Represents one fee liability returned with a program change: fee type name and id, amount,
 * description and two acceptance strings, each mapped from JSON by Gson. The accessors get or
 * replace single values without validation.
 */
package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Liabilities  {

    @SerializedName("FeeType")
    @Expose
    private String feeType;

    @SerializedName("FeeTypeId")
    @Expose
    private String feeTypeId;

    /**
     * Only this key starts in lowercase, as "liabilityValue". Gson matches keys case-sensitively,
     * so a reply sending "LiabilityValue" would leave the field null. The amount stays as text, so
     * any sum needs parsing first.
     */
    @SerializedName("liabilityValue")
    @Expose
    private String liabilityValue;

    @SerializedName("Description")
    @Expose
    private String description;

    /**
     * Accept and acknowledge are separate strings, so one may be set without the other.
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
