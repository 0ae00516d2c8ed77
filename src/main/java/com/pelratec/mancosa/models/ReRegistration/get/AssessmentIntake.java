/*
 * Receives one intake record from JSON through Gson, which fills each field from the key named in
 * its @SerializedName and leaves it null when that key is missing. The key set matches
 * PreferredNewIntake exactly, but the two are distinct types, so one cannot be passed where the
 * other is expected without copying.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssessmentIntake {

    /**
     * Key matching is case-sensitive, so a payload key "intakeId" would leave this field null.
     */
    @SerializedName("IntakeId")
    @Expose
    private String intakeId;
    @SerializedName("IntakeYear")
    @Expose
    private String intakeYear;
    @SerializedName("IntakeMonth")
    @Expose
    private String intakeMonth;
    @SerializedName("IntakeCode")
    @Expose
    private String intakeCode;
    @SerializedName("Intake")
    @Expose
    private String intake;

    public String getIntakeId() {
        return intakeId;
    }

    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
    }

    public String getIntakeYear() {
        return intakeYear;
    }

    public void setIntakeYear(String intakeYear) {
        this.intakeYear = intakeYear;
    }

    public String getIntakeMonth() {
        return intakeMonth;
    }

    public void setIntakeMonth(String intakeMonth) {
        this.intakeMonth = intakeMonth;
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

}
