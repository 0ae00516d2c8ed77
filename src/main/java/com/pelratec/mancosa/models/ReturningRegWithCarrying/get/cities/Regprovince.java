/*
 * Gson reads a province's id, name and country id into private string fields that only getters
 * expose. Absent keys give null.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One province of the reply's "regprovinces" list, with the id of its country.
 */
public class Regprovince {

    @SerializedName("ProvinceId")
    @Expose
    private String provinceId;
    @SerializedName("ProvinceName")
    @Expose
    private String provinceName;
    /**
     * The country id is kept as text, so linking a province to a country compares strings, where
     * "7" and "07" differ.
     */
    @SerializedName("CountryId")
    @Expose
    private String countryId;

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCountryId() {
        return countryId;
    }

}
