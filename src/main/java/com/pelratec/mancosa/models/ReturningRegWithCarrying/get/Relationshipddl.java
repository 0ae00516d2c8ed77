/*
 * Holds one id-and-name pair read from JSON through the RelationShipId and RelationShipName keys.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Relationshipddl {

    /**
     * The key spelling RelationShip, with a capital S, must match the JSON exactly, since Gson
     * compares names case-sensitively.
     */
    @SerializedName("RelationShipId")
    @Expose
    private String relationShipId;
    @SerializedName("RelationShipName")
    @Expose
    private String relationShipName;

    public String getRelationShipId() {
        return relationShipId;
    }

    public void setRelationShipId(String relationShipId) {
        this.relationShipId = relationShipId;
    }

    public String getRelationShipName() {
        return relationShipName;
    }

    public void setRelationShipName(String relationShipName) {
        this.relationShipName = relationShipName;
    }

}
