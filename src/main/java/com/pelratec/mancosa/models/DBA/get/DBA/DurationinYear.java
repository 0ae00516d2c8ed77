/*
 * Holds one element of the DurationinYears array: a single String read from the key of the same
 * name, with a plain getter and setter.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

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
