/*
 * Describes one intake by id, code, display text and a registration cut-off, each read by Gson
 * from its own JSON key into a String. The accessors only copy values in and out.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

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
     * The cut-off is stored as raw text with no date parsing, so comparing it with a date requires
     * the caller to parse it in whatever format the JSON uses. A missing key leaves it null, and
     * that case must be handled before parsing.
     */
    @SerializedName("IntimeRegistrationCutOffDate")
    @Expose
    private String intimeRegistrationCutOffDate;

    /**
     * No args constructor for use in serialization
     * 
     */
    public NewStudentIntake() {
    }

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
