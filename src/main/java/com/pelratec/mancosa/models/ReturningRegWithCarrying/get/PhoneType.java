/*
 * Holds one lookup entry from JSON as an id, a code and a text value under the keys
 * "CommonDataId", "CommonDataCode" and "CommonData".
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneType {

    @SerializedName("CommonDataId")
    @Expose
    private String commonDataId;
    /**
     * PRCCell and PRCEmail also carry a "CommonDataCode" key, but nothing in these classes links
     * or compares the values.
     */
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
