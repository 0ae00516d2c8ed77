/*
 * Wraps a single integer read from the AllowProgramChange key of a JSON object.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProgramChange {

    /**
     * This is a primitive int, so an absent key leaves 0, which looks the same as a sent 0.
     */
    @SerializedName("AllowProgramChange")
    @Expose
    private int allowProgramChange;

    public int getAllowProgramChange() {
        return allowProgramChange;
    }

    public void setAllowProgramChange(int allowProgramChange) {
        this.allowProgramChange = allowProgramChange;
    }

}
