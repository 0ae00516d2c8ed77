/*
 * Gson data holder for a cities lookup reply: the "Header", "regcities" and "regprovinces" JSON
 * arrays each map to one list, and the getters and setters only read or replace those lists.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Header;

import java.util.List;

@SuppressWarnings("unused")
public class ReturningRegCitiesModuleResponse {

    /**
     * Each list starts as null, so a reply that omits its key leaves the matching getter returning
     * null rather than an empty list.
     */
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("regcities")
    @Expose
    private List<Regcity> regcities = null;
    @SerializedName("regprovinces")
    @Expose
    private List<Regprovince> regprovinces = null;

    public List<Header> getHeader() {
        return header;
    }

    public void setHeader(List<Header> header) {
        this.header = header;
    }

    public List<Regcity> getRegcities() {
        return regcities;
    }

    public void setRegcities(List<Regcity> regcities) {
        this.regcities = regcities;
    }

    public List<Regprovince> getRegprovinces() {
        return regprovinces;
    }

    public void setRegprovinces(List<Regprovince> regprovinces) {
        this.regprovinces = regprovinces;
    }
}
