/*
 * Wraps a single year value that Gson reads from the exact key named on the field. An absent key
 * leaves the value null.
 */
package com.pelratec.mancosa.models.DBA.get.ProgramChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YearOfProgram {
    @SerializedName("YearOfProgam")
    @Expose
    private String yearOfProgram;

    public String getYearOfProgram() {
        return yearOfProgram;
    }

    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }
}
