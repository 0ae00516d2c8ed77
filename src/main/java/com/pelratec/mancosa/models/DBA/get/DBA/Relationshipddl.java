package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the reply's "relationshipddl" list. Values are kept as the JSON text; a missing key
 * leaves its field null.
 */
public class Relationshipddl {

    @SerializedName("DataId")
    @Expose
    private String dataId;
    @SerializedName("Dataname")
    @Expose
    private String dataname;

    public String getDataId() {
        return dataId;
    }

    public String getDataname() {
        return dataname;
    }

}
