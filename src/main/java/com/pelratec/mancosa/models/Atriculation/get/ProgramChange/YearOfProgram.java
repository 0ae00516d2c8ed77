/*
 * Wraps one year-of-program value from Gson-parsed JSON as text; the annotated key, not the field
 * name, decides which JSON entry fills it.
 */
package com.pelratec.mancosa.models.Atriculation.get.ProgramChange;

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
