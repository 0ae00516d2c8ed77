/*
 * Maps one intake option from JSON through Gson onto three String fields: an id, a display value
 * and a learning-mode id. Its accessors do no checking or conversion.
 */
package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Intake {

    @SerializedName("IntakeId")
    @Expose
    private String intakeId;

    @SerializedName("Intake")
    @Expose
    private String intake;

    /**
     * The learning-mode id stays as text, so matching it against another object's id needs equals
     * rather than ==.
     */
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;

    public String getIntakeId() {
        return intakeId;
    }

    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
    }

    public String getIntake() {
        return intake;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public String getLearningModeId() {
        return learningModeId;
    }

    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

}
