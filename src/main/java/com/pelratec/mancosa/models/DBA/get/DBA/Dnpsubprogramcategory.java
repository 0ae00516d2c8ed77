package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sub-category of a programme category. id and name are its own; DataId holds the id of the
 * programme category it belongs to, which the screen filters on.
 */
public class Dnpsubprogramcategory {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("DataId")
    @Expose
    private String dataId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDataId() {
        return dataId;
    }

}
