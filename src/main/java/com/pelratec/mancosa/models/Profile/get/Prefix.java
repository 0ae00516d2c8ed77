/*
 * Holds one prefix entry as three strings that Gson binds to CommonDataId, CommonDataCode and
 * CommonData. It has the same layout as IdType, with only plain getters and setters.
 */
package com.pelratec.mancosa.models.Profile.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prefix {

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
