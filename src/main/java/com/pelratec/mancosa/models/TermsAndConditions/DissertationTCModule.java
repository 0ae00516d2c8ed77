/*
 * Wraps the single DissertationTCModules string that Gson reads from each element of the
 * terms-and-conditions response's DissertationTCModules array; it stays null when the element
 * lacks that key.
 */
package com.pelratec.mancosa.models.TermsAndConditions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DissertationTCModule {

    @SerializedName("DissertationTCModules")
    @Expose
    private String dissertationTCModules;

    public String getDissertationTCModules() {
        return dissertationTCModules;
    }

    public void setDissertationTCModules(String dissertationTCModules) {
        this.dissertationTCModules = dissertationTCModules;
    }

}
