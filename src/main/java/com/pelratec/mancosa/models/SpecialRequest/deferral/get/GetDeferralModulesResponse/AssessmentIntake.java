/*
 * Gson-mapped record for one entry of the response's "AssessmentIntake" array. Each JSON key is
 * bound to a field by @SerializedName, and every value, including month, year and cut-off date, is
 * held as a String. No parsing or date conversion happens here, so callers get the raw text as it
 * arrived.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralModulesResponse;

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
    /**
     * Kept as text; any flag meaning it carries must be worked out by callers comparing strings.
     */
    @SerializedName("CurrentIntake")
    @Expose
    private String currentIntake;
    /**
     * Gson matches key names exactly and case-sensitively, so a response key spelled differently
     * leaves this field null.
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
