/*
 * Holds one entry with the same three JSON keys as PreferredDayofMonth (CommonData,
 * CommonDataCode, CommonDataId), so the same JSON shape parses into either class.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RegAddressType {

    @SerializedName("CommonData")
    @Expose
    private String commonData;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    /**
     * The id stays a String exactly as received; a missing key leaves it null rather than empty.
     */
    @SerializedName("CommonDataId")
    @Expose
    private String commonDataId;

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
