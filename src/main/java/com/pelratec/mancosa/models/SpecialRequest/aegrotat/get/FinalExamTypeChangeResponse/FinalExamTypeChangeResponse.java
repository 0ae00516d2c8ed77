/*
 * Gson fills the list from the lower-case "supplyexamtype" key. When that key is absent the field
 * keeps its null initializer, so getSupplyexamtype() needs a null check before iterating.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.FinalExamTypeChangeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FinalExamTypeChangeResponse {

    @SerializedName("supplyexamtype")
    @Expose
    private List<Supplyexamtype> supplyexamtype = null;

    public List<Supplyexamtype> getSupplyexamtype() {
        return supplyexamtype;
    }
}
