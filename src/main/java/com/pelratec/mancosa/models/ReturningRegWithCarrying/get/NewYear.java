package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One year of programme of the reply's "NewYear" list.
 */
public class NewYear {

    @SerializedName("Year")
    @Expose
    private String year;

    public String getYear() {
        return year;
    }

}
