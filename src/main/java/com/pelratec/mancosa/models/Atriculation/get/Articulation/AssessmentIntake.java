/*
 * Gson fills both private fields by reflection from the JSON keys, and with no setters the values
 * stay as read.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One assessment intake of the reply's "AssessmentIntake" list.
 */
public class AssessmentIntake {

    @SerializedName("IntakeId")
    @Expose
    private String intakeId;
    @SerializedName("Intake")
    @Expose
    private String intake;

    /**
     * Returns null when the reply had no "IntakeId" key.
     */
    public String getIntakeId() {
        return intakeId;
    }

    public String getIntake() {
        return intake;
    }

}
