/*
 * Holds one citizenship entry that Gson fills from an object with the CommonDataId, CommonDataCode
 * and CommonData keys. EmailType reads the same three keys, but the two classes share no
 * supertype, so code written for one cannot take the other. All three values are Strings, so
 * numeric ids arrive as text.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CitizenShip {
    @SerializedName("CommonDataId")
    @Expose
    private String commonDataId;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    @SerializedName("CommonData")
    @Expose
    private String commonData;

    public String getCommonDataId() {
        return commonDataId;
    }

    public void setCommonDataId(String commonDataId) {
        this.commonDataId = commonDataId;
    }

    public String getCommonDataCode() {
        return commonDataCode;
    }

    public void setCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
    }

    public String getCommonData() {
        return commonData;
    }

    public void setCommonData(String commonData) {
        this.commonData = commonData;
    }
}
