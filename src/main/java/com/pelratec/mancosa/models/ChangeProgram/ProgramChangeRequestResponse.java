/*
 * Gson container for the response that backs a program-change request. It groups four lists taken
 * from the JSON keys Header, CurrentProgramModules, NewProgramModules and Intakes, and exposes
 * each through a plain getter and setter.
 */
package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramChangeRequestResponse {
    /**
     * Each list starts as null, and Gson leaves it null when its key is absent, so callers must
     * null-check before iterating.
     */
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("CurrentProgramModules")
    @Expose
    private List<CurrentProgramModule> currentProgramModules = null;
    @SerializedName("NewProgramModules")
    @Expose
    private List<NewProgramModule> newProgramModules = null;
    @SerializedName("Intakes")
    @Expose
    private List<ChangeProgramIntake> intakes = null;
    public List<Header> getHeader() {
        return header;
    }

    public void setHeader(List<Header> header) {
        this.header = header;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are seen by anyone else
     * holding this response.
     */
    public List<CurrentProgramModule> getCurrentProgramModules() {
        return currentProgramModules;
    }

    public void setCurrentProgramModules(List<CurrentProgramModule> currentProgramModules) {
        this.currentProgramModules = currentProgramModules;
    }

    public List<NewProgramModule> getNewProgramModules() {
        return newProgramModules;
    }

    public void setNewProgramModules(List<NewProgramModule> newProgramModules) {
        this.newProgramModules = newProgramModules;
    }

    public List<ChangeProgramIntake> getIntakes() {
        return intakes;
    }

    public void setIntakes(List<ChangeProgramIntake> intakes) {
        this.intakes = intakes;
    }
}
