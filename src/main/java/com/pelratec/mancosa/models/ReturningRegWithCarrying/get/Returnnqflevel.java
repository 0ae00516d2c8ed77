/*
 * Holds one JSON object of four text values, which Gson fills field by field from the keys named
 * in @SerializedName.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Returnnqflevel {

    /**
     * Gson's String handling also accepts JSON numbers and booleans, so "DataId": 12 is stored as
     * the text "12".
     */
    @SerializedName("DataId")
    @Expose
    private String dataId;
    @SerializedName("CommonDataCategoryId")
    @Expose
    private String commonDataCategoryId;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    @SerializedName("DataName")
    @Expose
    private String dataName;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getCommonDataCategoryId() {
        return commonDataCategoryId;
    }

    public void setCommonDataCategoryId(String commonDataCategoryId) {
        this.commonDataCategoryId = commonDataCategoryId;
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
