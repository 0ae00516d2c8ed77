package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment plan. ParentID is the id of the learning mode it is offered for; the screen lists the
 * plans whose ParentID matches the chosen mode.
 */
public class Regpaymentplansr {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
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
