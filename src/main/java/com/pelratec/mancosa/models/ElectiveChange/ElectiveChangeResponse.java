package com.pelratec.mancosa.models.ElectiveChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelratec.mancosa.models.ChangeProgram.Message;

import java.util.List;

/**
 * Reply to the "ElactiveChangeRequest" request: an optional notice, the elective modules and the
 * intakes. A list stays null when its key is absent. The notice rows have the same shape as those
 * of the programme change reply, so they share its Message class.
 */
public class ElectiveChangeResponse {

    @SerializedName("Message")
    @Expose
    private List<Message> message = null;
    @SerializedName("ElectiveModules")
    @Expose
    private List<ElectiveModule> electiveModules = null;
    @SerializedName("Intakes")
    @Expose
    private List<Intake> intakes = null;

    public List<Message> getMessage() {
        return message;
    }

    public List<ElectiveModule> getElectiveModules() {
        return electiveModules;
    }

    public List<Intake> getIntakes() {
        return intakes;
    }

}
