/*
 * Gson data holder for one intake: its id, code, intake text and in-time registration cut-off
 * value, each kept as the string the JSON carries. A missing key leaves its field null, and
 * nothing here parses or checks the values.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewStudentIntake {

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
     * The cut-off is kept as a raw String, not a date type, so comparing it with the current time
     * needs parsing first, and its text format is whatever the JSON sends.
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
