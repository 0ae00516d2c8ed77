/*
 * Holds five string values for one feedback item, filled and read only through setters and
 * getters, with no checks or conversion and every field null until set.
 */
package com.pelratec.mancosa.models;

public class FeedbackModel {
    private String frpId;
    private String frpCode;
    private String frp;
    private String frpRatingType;
    /**
     * Kept as an opaque string; any structure inside it is up to the callers that set and read it.
     */
    private String data;

    public String getFrpId() {
        return frpId;
    }

    public void setFrpId(String frpId) {
        this.frpId = frpId;
    }

    public String getFrpCode() {
        return frpCode;
    }

    public void setFrpCode(String frpCode) {
        this.frpCode = frpCode;
    }

    public String getFrp() {
        return frp;
    }

    public void setFrp(String frp) {
        this.frp = frp;
    }

    public String getFrpRatingType() {
        return frpRatingType;
    }

    public void setFrpRatingType(String frpRatingType) {
        this.frpRatingType = frpRatingType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
