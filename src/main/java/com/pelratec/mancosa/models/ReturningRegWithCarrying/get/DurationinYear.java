/*
 * Wraps the single DurationinYears value of a JSON object as text, so callers must parse it before
 * doing any arithmetic with it.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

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
