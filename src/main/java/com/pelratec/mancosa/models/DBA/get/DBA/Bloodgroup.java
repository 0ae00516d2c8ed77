package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the reply's "bloodgroups" list. Values are kept as the JSON text; a missing key leaves
 * its field null.
 */
public class Bloodgroup {

    @SerializedName("DataId")
    @Expose
    private String dataId;
    @SerializedName("DataName")
    @Expose
    private String dataName;

    public String getDataId() {
        return dataId;
    }

    public String getDataName() {
        return dataName;
    }

}
