/*
 * Holds one intake record that Gson maps to and from JSON, binding four capitalised JSON keys onto
 * private String fields that are reached through plain getters and setters.
 */
package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeProgramIntake {

    @SerializedName("IntakeId")
    @Expose
    private String intakeId;

    @SerializedName("IntakeCode")
    @Expose
    private String intakeCode;

    @SerializedName("Intake")
    @Expose
    private String intake;

    /**
     * The key "IntimeRegistrationCutOffDate" must match the JSON exactly, because Gson compares
     * keys case-sensitively. The date stays as unparsed text, so a caller that orders or compares
     * dates has to parse it first.
     */
    @SerializedName("IntimeRegistrationCutOffDate")
    @Expose
    private String intimeRegistrationCutOffDate;

    public String getIntakeId() {
        return intakeId;
    }

    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
    }

    public String getIntakeCode() {
        return intakeCode;
    }

    public void setIntakeCode(String intakeCode) {
        this.intakeCode = intakeCode;
    }

    public String getIntake() {
        return intake;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public String getIntimeRegistrationCutOffDate() {
        return intimeRegistrationCutOffDate;
    }

    public void setIntimeRegistrationCutOffDate(String intimeRegistrationCutOffDate) {
        this.intimeRegistrationCutOffDate = intimeRegistrationCutOffDate;
    }
}
