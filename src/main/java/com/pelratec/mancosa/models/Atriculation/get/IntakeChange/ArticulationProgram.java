/*
 * Holds one program entry read from JSON by Gson, with each JSON key bound to a field through its
 * serialized name and read or written through plain getters and setters. Every value, identifiers
 * included, is kept as a String, and a key missing from the JSON leaves its field null.
 */
package com.pelratec.mancosa.models.Atriculation.get.IntakeChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticulationProgram {

    /**
     * Gson matches keys case-sensitively, so the capitalised name in the annotation, not the field
     * name, must equal the key in the payload.
     */
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("Program")
    @Expose
    private String program;
    @SerializedName("ProgramCategoryId")
    @Expose
    private String programCategoryId;
    @SerializedName("ProgramSubCategoryId")
    @Expose
    private String programSubCategoryId;
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getProgramCategoryId() {
        return programCategoryId;
    }

    public void setProgramCategoryId(String programCategoryId) {
        this.programCategoryId = programCategoryId;
    }

    public String getProgramSubCategoryId() {
        return programSubCategoryId;
    }

    public void setProgramSubCategoryId(String programSubCategoryId) {
        this.programSubCategoryId = programSubCategoryId;
    }

    public String getLearningModeId() {
        return learningModeId;
    }

    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

}
