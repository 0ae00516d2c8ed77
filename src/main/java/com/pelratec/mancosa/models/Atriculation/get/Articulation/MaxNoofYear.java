/*
 * Holds the JSON value under MaxNoofYear as a String, so a number like 5 arrives as "5" and must
 * be parsed before any arithmetic.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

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
