/*
 * One country row of the RegCountryResponse list, holding id, name and two-letter code as strings
 * that Gson fills from the matching JSON keys; the class offers getters only.
 */
package com.pelratec.mancosa.models.Profile.get.Country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Regcountry {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("CountryCodeISO2")
    @Expose
    private String countryCodeISO2;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountryCodeISO2() {
        return countryCodeISO2;
    }
}
