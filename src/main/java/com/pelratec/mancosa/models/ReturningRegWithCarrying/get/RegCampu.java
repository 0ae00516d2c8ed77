/*
 * Gson fills both private fields from the keys "CampusId" and "CampusName". There are no setters,
 * so after parsing the values are read only through the two getters.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One campus of the reply's "RegCampus" list.
 */
public class RegCampu {

    @SerializedName("CampusId")
    @Expose
    private String campusId;
    @SerializedName("CampusName")
    @Expose
    private String campusName;

    public String getCampusId() {
        return campusId;
    }

    public String getCampusName() {
        return campusName;
    }

}
