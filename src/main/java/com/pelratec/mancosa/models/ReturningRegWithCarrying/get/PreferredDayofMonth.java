/*
 * Carries one Gson-mapped entry of display text, code and id; each field is tied to its JSON key
 * by @SerializedName, and @Expose only counts when Gson is built to exclude unannotated fields.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PreferredDayofMonth {

    /**
     * Gson fills these fields by reflection rather than through the setters, and a key absent from
     * the JSON leaves its field null.
     */
    @SerializedName("CommonData")
    @Expose
    private String commonData;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    @SerializedName("CommonDataId")
    @Expose
    private String commonDataId;

    public String getCommonDataId() {
        return commonDataId;
    }

    public void setCommonDataId(String commonDataId) {
        this.commonDataId = commonDataId;
    }

    public String getCommonData() {
        return commonData;
    }

    public void setCommonData(String commonData) {
        this.commonData = commonData;
    }

    public String getCommonDataCode() {
        return commonDataCode;
    }

    public void setCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
    }

}
