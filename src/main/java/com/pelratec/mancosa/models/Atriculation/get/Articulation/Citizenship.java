/*
 * Carries one code, id and name triple from a JSON object, with Gson filling the three private
 * strings from their capitalised keys; the accessors only read or replace them, and a missing key
 * leaves its field null.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Citizenship {
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    /**
     * Kept as a String, so a numeric id in the JSON is stored as its text, for example 12 becomes
     * "12".
     */
    @SerializedName("DataId")
    @Expose
    private String dataId;
    @SerializedName("DataName")
    @Expose
    private String dataName;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getCommonDataCode() {
        return commonDataCode;
    }

    public void setCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

}
