/*
 * Holds one program record that Gson reads from or writes to JSON, mapping four capitalised keys
 * onto string fields. Each getter returns its field and each setter replaces it without checks, so
 * any value, including null, passes straight through.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Program {

    /**
     * Gson matches this key exactly and case-sensitively. If the key is absent, the field stays
     * null, and a JSON number here is kept as its text.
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
