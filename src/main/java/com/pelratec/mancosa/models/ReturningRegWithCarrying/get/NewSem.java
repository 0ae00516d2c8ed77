package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One semester of the reply's "NewSem" list.
 */
public class NewSem {

    @SerializedName("Semester")
    @Expose
    private String semester;

    public String getSemester() {
        return semester;
    }

}
