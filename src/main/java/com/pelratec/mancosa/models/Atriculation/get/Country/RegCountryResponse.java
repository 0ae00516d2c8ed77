package com.pelratec.mancosa.models.Atriculation.get.Country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the "getregcountry" request. The list stays null when its key is absent.
 */
public class RegCountryResponse {

    @SerializedName("RegCountryDDL")
    @Expose
    private List<Regcountry> regCountryDDL = null;

    public List<Regcountry> getRegCountryDDL() {
        return regCountryDDL;
    }

}
