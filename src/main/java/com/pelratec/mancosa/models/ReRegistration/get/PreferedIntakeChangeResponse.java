package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the "PreferedIntakeChange" request: the modules and assessment intakes for the chosen
 * intake. A list stays null when its key is absent.
 */
public class PreferedIntakeChangeResponse {

    @SerializedName("modulelist")
    @Expose
    private List<Module> modulelist = null;
    @SerializedName("AssessmentIntake")
    @Expose
    private List<AssessmentIntake> assessmentIntake = null;

    public List<Module> getModulelist() {
        return modulelist;
    }

    public List<AssessmentIntake> getAssessmentIntake() {
        return assessmentIntake;
    }

}
