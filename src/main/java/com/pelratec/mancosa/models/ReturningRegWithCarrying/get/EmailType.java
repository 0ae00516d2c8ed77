/*
 * Holds one email type entry that Gson fills from the CommonDataId, CommonDataCode and CommonData
 * keys, the same layout CitizenShip reads. All three are Strings, so numeric ids come through as
 * text, and absent keys leave their fields null.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailType {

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
