/*
 * Holds one program offered under an intake, as Gson maps it from JSON: its id, name and duration,
 * the intake and learning-mode ids it belongs to, its registration options and its category id.
 * The fields are private Strings set through plain accessors. The class holds only the intake's id
 * string, not a reference to an Intake object.
 */
package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntakeProgram {

    @SerializedName("IntakeProgramId")
    @Expose
    private String intakeProgramId;
    @SerializedName("Program")
    @Expose
    private String program;
    /**
     * The duration is text, so turning "3" into a number needs Integer.parseInt. That call throws
     * NumberFormatException on null or on non-integer text such as "3.5".
     */
    @SerializedName("DurationInYears")
    @Expose
    private String durationInYears;
    @SerializedName("IntakeId")
    @Expose
    private String intakeId;
    /**
     * RegistrationOptions is a single string, not a list, so any splitting into separate options
     * is left to the caller.
     */
    @SerializedName("RegistrationOptions")
    @Expose
    private String registrationOptions;
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;
    @SerializedName("ProgramCategoryId")
    @Expose
    private String programCategoryId;

    public String getIntakeProgramId() {
        return intakeProgramId;
    }

    public void setIntakeProgramId(String intakeProgramId) {
        this.intakeProgramId = intakeProgramId;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getDurationInYears() {
        return durationInYears;
    }

    public void setDurationInYears(String durationInYears) {
        this.durationInYears = durationInYears;
    }

    public String getIntakeId() {
        return intakeId;
    }

    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
    }

    public String getRegistrationOptions() {
        return registrationOptions;
    }

    public void setRegistrationOptions(String registrationOptions) {
        this.registrationOptions = registrationOptions;
    }

    public String getLearningModeId() {
        return learningModeId;
    }

    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

    public String getProgramCategoryId() {
        return programCategoryId;
    }

    public void setProgramCategoryId(String programCategoryId) {
        this.programCategoryId = programCategoryId;
    }

}
