/*
 * Gson fills four string fields from one city entry. Nothing sets them after parsing, and an
 * absent key leaves its getter returning null.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of the reply's "regcities" list, with the ids of its province and country.
 */
public class Regcity {

    @SerializedName("CityId")
    @Expose
    private String cityId;
    @SerializedName("Cityname")
    @Expose
    private String cityname;
    /**
     * The province id is kept as the reply's string, so matching it to Regprovince.getProvinceId()
     * compares strings with equals, not numbers.
     */
    @SerializedName("ProvinceId")
    @Expose
    private String provinceId;
    @SerializedName("CountryId")
    @Expose
    private String countryId;

    public String getCityId() {
        return cityId;
    }

    public String getCityname() {
        return cityname;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCountryId() {
        return countryId;
    }

}
