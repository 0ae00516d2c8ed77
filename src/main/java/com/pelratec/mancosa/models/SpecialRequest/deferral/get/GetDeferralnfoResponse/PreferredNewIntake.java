/*
 * Holds one element of the PreferredNewIntake array: seven string properties, each filled by Gson
 * from its named key, with getters and setters that store and return the values unchanged.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreferredNewIntake {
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
    /**
     * Kept as a String: Gson turns a JSON number such as 5 into "5". Callers must parse it
     * themselves, and Integer.parseInt throws on null or non-digit text.
     */
    @SerializedName("IntakeYear")
    @Expose
    private String intakeYear;
    /**
     * Because the type is String, a JSON true arrives as "true"; compare it as text, not as a
     * boolean, and allow for null when the key is absent.
     */
    @SerializedName("CurrentIntake")
    @Expose
    private String currentIntake;
    /**
     * Stored verbatim as text with no date parsing, so any format conversion or comparison is left
     * to the caller.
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
