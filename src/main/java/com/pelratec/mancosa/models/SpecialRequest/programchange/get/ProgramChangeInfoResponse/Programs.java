/*
 * One selectable program from the program-change info response, read by Gson as an id and a
 * display name.
 */
package com.pelratec.mancosa.models.SpecialRequest.programchange.get.ProgramChangeInfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Programs {

    /**
     * Boxed Integer, so a missing key leaves null and unboxing it to int would throw; a
     * non-integer value fails the parse.
     */
    @SerializedName("IntakeProgramId")
    @Expose
    private Integer intakeProgramId;
    @SerializedName("Program")
    @Expose
    private String program;

    public Integer getIntakeProgramId() {
        return intakeProgramId;
    }

    public void setIntakeProgramId(Integer intakeProgramId) {
        this.intakeProgramId = intakeProgramId;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

}
