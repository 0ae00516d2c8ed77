/*
 * Models one entry of the "SemesterDDL" list, pairing a program year with a semester as plain
 * strings. It reads the same "CurrentYearOfProgram" key as YearDDL and adds only "Semester".
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SemesterDDL {

    @SerializedName("CurrentYearOfProgram")
    @Expose
    private String currentYearOfProgram;
    @SerializedName("Semester")
    @Expose
    private String semester;

    public String getCurrentYearOfProgram() {
        return currentYearOfProgram;
    }

    public void setCurrentYearOfProgram(String currentYearOfProgram) {
        this.currentYearOfProgram = currentYearOfProgram;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

}
