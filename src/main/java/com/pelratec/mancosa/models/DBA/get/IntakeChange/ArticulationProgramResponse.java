package com.pelratec.mancosa.models.DBA.get.IntakeChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the "ProgramDDL" request: the programmes to choose from. The list stays null when its
 * key is absent.
 */
public class ArticulationProgramResponse {

    @SerializedName("ProgramDDL")
    @Expose
    private List<ArticulationProgram> programDDL = null;

    public List<ArticulationProgram> getProgramDDL() {
        return programDDL;
    }

}
