/*
 * Maps one JSON object of seven String values that tie a program to its intake and to category and
 * subcategory ids; Gson sets the fields by key through @SerializedName, and the accessors pass
 * them through unchanged.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RegProgram {

    /**
     * IntakeProgramId and IntakeId are separate keys; both are kept as received with no check that
     * they relate to each other.
     */
    @SerializedName("IntakeProgramId")
    @Expose
    private String intakeProgramId;
    @SerializedName("IntakeId")
    @Expose
    private String intakeId;
    /**
     * ProgramCode, Program and ProgramShortCode are three independent strings; setting one leaves
     * the others as they were.
     */
    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("Program")
    @Expose
    private String program;
    @SerializedName("ProgramShortCode")
    @Expose
    private String programShortCode;
    /**
     * This field uses the same ProgramCategoryId key as ProgramCategory, so a category can be
     * found by comparing these strings with equals.
     */
    @SerializedName("ProgramCategoryId")
    @Expose
    private String programCategoryId;
    /**
     * When this key is absent from the JSON, the field stays null, as any other field here does.
     */
    @SerializedName("ProgramSubCategoryId")
    @Expose
    private String programSubCategoryId;

    public String getIntakeProgramId() {
        return intakeProgramId;
    }

    public void setIntakeProgramId(String intakeProgramId) {
        this.intakeProgramId = intakeProgramId;
    }

    public String getIntakeId() {
        return intakeId;
    }

    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getProgramShortCode() {
        return programShortCode;
    }

    public void setProgramShortCode(String programShortCode) {
        this.programShortCode = programShortCode;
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
