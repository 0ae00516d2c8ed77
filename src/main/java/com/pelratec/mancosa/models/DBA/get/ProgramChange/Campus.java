/*
 * Gson fills campusId and campusName from CampusId and CampusName; a missing key leaves null and a
 * JSON number arrives as its text.
 */
package com.pelratec.mancosa.models.DBA.get.ProgramChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One campus of the "CampusList".
 */
public class Campus {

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
