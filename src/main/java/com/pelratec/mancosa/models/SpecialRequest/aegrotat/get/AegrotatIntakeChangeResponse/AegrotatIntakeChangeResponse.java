/*
 * Gson mapping of a response object made of three lists under the keys Header, finalexamtype and
 * supplyexamtype; the keys differ in case and must match the JSON exactly.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatIntakeChangeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AegrotatIntakeChangeResponse {

    /**
     * Each list stays null when its key is missing from the JSON, so callers must check for null
     * before iterating.
     */
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("finalexamtype")
    @Expose
    private List<Finalexamtype> finalexamtype = null;
    @SerializedName("supplyexamtype")
    @Expose
    private List<Supplyexamtype> supplyexamtype = null;

    public List<Header> getHeader() {
        return header;
    }

    public void setHeader(List<Header> header) {
        this.header = header;
    }

    public List<Finalexamtype> getFinalexamtype() {
        return finalexamtype;
    }

    public void setFinalexamtype(List<Finalexamtype> finalexamtype) {
        this.finalexamtype = finalexamtype;
    }

    public List<Supplyexamtype> getSupplyexamtype() {
        return supplyexamtype;
    }

    public void setSupplyexamtype(List<Supplyexamtype> supplyexamtype) {
        this.supplyexamtype = supplyexamtype;
    }

}
