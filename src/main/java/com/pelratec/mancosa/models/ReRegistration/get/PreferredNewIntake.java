/*
 * Holds one intake option read from JSON by Gson, with the same five keys as AssessmentIntake but
 * as a separate type, so values move between the two only by copying through getters and setters.
 * Each field is a string that stays null when its key is absent, and IntakeYear and IntakeMonth
 * need parsing before any date arithmetic.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreferredNewIntake {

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
