/*
 * Maps one intake entry from a Gson-parsed response onto seven String fields, each filled from the
 * JSON key named in its @SerializedName. Gson reads and writes the fields directly, so the getters
 * and setters play no part in parsing. Keys not listed here are ignored, and listed keys missing
 * from the response leave their fields null.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse;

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
    @SerializedName("IntakeMonth")
    @Expose
    private String intakeMonth;
    @SerializedName("IntakeYear")
    @Expose
    private String intakeYear;
    @SerializedName("CurrentIntake")
    @Expose
    private String currentIntake;
    /**
     * Kept as raw text with no date parsing, so any format the service sends passes through
     * unchanged, including an empty string.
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

    public String getIntakeMonth() {
        return intakeMonth;
    }

    public void setIntakeMonth(String intakeMonth) {
        this.intakeMonth = intakeMonth;
    }

    public String getIntakeYear() {
        return intakeYear;
    }

    public void setIntakeYear(String intakeYear) {
        this.intakeYear = intakeYear;
    }

    public String getCurrentIntake() {
        return currentIntake;
    }

    public void setCurrentIntake(String currentIntake) {
        this.currentIntake = currentIntake;
    }

    public String getIntimeRegistrationCutOffDate() {
        return intimeRegistrationCutOffDate;
    }

    public void setIntimeRegistrationCutOffDate(String intimeRegistrationCutOffDate) {
        this.intimeRegistrationCutOffDate = intimeRegistrationCutOffDate;
    }

}
