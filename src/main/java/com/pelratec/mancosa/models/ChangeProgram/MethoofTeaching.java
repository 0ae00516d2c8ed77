package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One method of teaching of the reply's "MethoofTeaching" list. ParentID is the id of the learning
 * mode it belongs to.
 */
public class MethoofTeaching {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ParentID")
    @Expose
    private String parentID;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentID() {
        return parentID;
    }

}
