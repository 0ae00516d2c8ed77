/*
 * Gson model for one intake record, with the JSON keys given by @SerializedName. All four values,
 * the cutoff date included, stay as raw strings with no parsing.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssessmentIntake {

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
     * The date is not parsed, so its format is whatever the JSON supplies.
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
