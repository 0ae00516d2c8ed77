/*
 * Gson reads each entry's "Semester" key as text. An absent key makes getSemester() return null.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SemesterDDL {

    @SerializedName("Semester")
    @Expose
    private String semester;

    public String getSemester() {
        return semester;
    }
}
