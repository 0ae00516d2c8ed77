/*
 * Gson target for a country dropdown reply: the "RegCountryDDL" array becomes a list of Regcountry
 * rows, and the list stays null when that key is absent.
 */
package com.pelratec.mancosa.models.Profile.get.Country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegCountryResponse {

    @SerializedName("RegCountryDDL")
    @Expose
    private List<Regcountry> regCountryDDL = null;

    public List<Regcountry> getRegCountryDDL() {
        return regCountryDDL;
    }
}
