/*
 * Gson target for one venue change reason in the ceremony reply, mapping the "Reason" key to a
 * string that callers can also overwrite.
 */
package com.pelratec.mancosa.models.RSVPModels.Ceremony.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VenuChangeReason {

    @SerializedName("Reason")
    @Expose
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
