package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A qualification. ParentID is the id of the entry it belongs under; the screen lists the entries
 * whose ParentID matches the chosen level.
 */
public class Reghighestqualification {

    @SerializedName("DataId")
    @Expose
    private String dataId;
    @SerializedName("DataName")
    @Expose
    private String dataName;
    @SerializedName("ParentID")
    @Expose
    private String parentID;

    public String getDataId() {
        return dataId;
    }

    public String getDataName() {
        return dataName;
    }

    public String getParentID() {
        return parentID;
    }

}
