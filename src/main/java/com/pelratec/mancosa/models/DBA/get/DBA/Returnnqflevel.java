/*
 * Holds one level lookup entry as four Gson-mapped strings. It shares DataId, CommonDataCode and
 * DataName with the qualification level model and adds CommonDataCategoryId.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Returnnqflevel {

    @SerializedName("DataId")
    @Expose
    private String dataId;
    /**
     * If this key is missing from the JSON, the field stays null while the other three may still
     * be filled, so callers should not assume it is set.
     */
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
