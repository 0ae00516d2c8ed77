/*
 * Gson maps each intake entry's "IntakeId" and "Intake" keys to strings, giving an id and its
 * text, which the getters read. Absent keys yield null.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntakeDDl {

    @SerializedName("IntakeId")
    @Expose
    private String intakeId;
    @SerializedName("Intake")
    @Expose
    private String intake;

    public String getIntakeId() {
        return intakeId;
    }

    public String getIntake() {
        return intake;
    }
}
