/*
 * Maps one program entry from JSON through Gson, binding four PascalCase keys to String fields
 * whose accessors neither validate nor convert.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Program {
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("Program")
    @Expose
    private String program;
    /**
     * The category id and the sub-category id are stored as text. A JSON number like 5 arrives as
     * "5", so matching them against another record's id must compare strings, not numbers.
     */
    @SerializedName("ProgramCategoryId")
    @Expose
    private String programCategoryId;
    @SerializedName("ProgramSubCategoryId")
    @Expose
    private String programSubCategoryId;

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

}
