/*
 * Pairs an Integer id with a text value as bound by Gson under the keys CommonDataId and
 * CommonData.
 */
package com.pelratec.mancosa.models.ManageExemptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NQFLevel {

    /**
     * Integer, not int, so a missing id reads as null rather than 0.
     */
    @SerializedName("CommonDataId")
    @Expose
    private Integer commonDataId;
    @SerializedName("CommonData")
    @Expose
    private String commonData;

    public Integer getCommonDataId() {
        return commonDataId;
    }

    public void setCommonDataId(Integer commonDataId) {
        this.commonDataId = commonDataId;
    }

    public String getCommonData() {
        return commonData;
    }

    public void setCommonData(String commonData) {
        this.commonData = commonData;
    }
}
