/*
 * Carries one common-data entry parsed by Gson. It uses the DataId, CommonDataCode and DataName
 * keys that Qualificationlevel also uses, adds CommonDataCategoryId, and stores every value as a
 * String with pass-through accessors.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Returnnqflevel {
    /**
     * CommonDataCategoryId is the one key this shape adds. A payload without it leaves the field
     * null, so code that reads it must handle null.
     */
    @SerializedName("CommonDataCategoryId")
    @Expose
    private String commonDataCategoryId;
    @SerializedName("DataId")
    @Expose
    private String dataId;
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
