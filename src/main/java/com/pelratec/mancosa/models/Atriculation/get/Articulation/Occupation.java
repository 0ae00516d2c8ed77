/*
 * Holds one lookup entry from JSON: an id, a common data code and a display name, all as strings.
 * Gson fills the fields by key and leaves missing ones null. Nothing ties the code to the name;
 * each setter stores its argument alone.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Occupation {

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
