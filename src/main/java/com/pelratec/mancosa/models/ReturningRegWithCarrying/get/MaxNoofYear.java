/*
 * Holds the value of the JSON key "MaxNoofYear" as a String, so a count such as "4" must be parsed
 * by the caller. It is null when the key is missing.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaxNoofYear {

    @SerializedName("MaxNoofYear")
    @Expose
    private String maxNoofYear;

    public String getMaxNoofYear() {
        return maxNoofYear;
    }

    public void setMaxNoofYear(String maxNoofYear) {
        this.maxNoofYear = maxNoofYear;
    }

}
