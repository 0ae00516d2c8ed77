/*
 * Gson data holder for one intake: its id, code, display text and registration cut-off date, all
 * as strings with plain accessors.
 */
package com.pelratec.mancosa.models.ElectiveChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Intake {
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
     * The cut-off date is raw text from the JSON; nothing here parses or checks its format, so any
     * date comparison must parse it first, and a missing key leaves it null.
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
