/*
 * Holds one entry of the YearDDL array: a single string that Gson reads from the
 * CurrentYearOfProgram key, stored and returned unchanged, and null when that key is missing.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YearDDL {
    @SerializedName("CurrentYearOfProgram")
    @Expose
    private String currentYearOfProgram;

    public String getCurrentYearOfProgram() {
        return currentYearOfProgram;
    }

    public void setCurrentYearOfProgram(String currentYearOfProgram) {
        this.currentYearOfProgram = currentYearOfProgram;
    }
}
