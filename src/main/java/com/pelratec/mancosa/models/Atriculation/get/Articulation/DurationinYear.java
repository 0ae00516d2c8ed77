/*
 * Holds the one JSON value found under the key DurationinYears as a raw string, with no parsing; a
 * missing key leaves it null.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DurationinYear {

    @SerializedName("DurationinYears")
    @Expose
    private String durationinYears;

    public String getDurationinYears() {
        return durationinYears;
    }

    public void setDurationinYears(String durationinYears) {
        this.durationinYears = durationinYears;
    }
}
