/*
 * Models one entry of the "YearDDL" list, holding only the "CurrentYearOfProgram" text that
 * SemesterDDL also carries alongside a semester.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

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
