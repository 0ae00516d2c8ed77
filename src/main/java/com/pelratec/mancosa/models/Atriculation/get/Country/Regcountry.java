package com.pelratec.mancosa.models.Atriculation.get.Country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country of the "RegCountryDDL" list. CountryCodeISO2 is sent with a phone number as its
 * country code.
 */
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
