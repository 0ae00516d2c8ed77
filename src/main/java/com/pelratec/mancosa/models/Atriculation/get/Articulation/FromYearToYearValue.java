/*
 * Holds the single JSON value under FromYearToYearValues as a raw string. The text is not split or
 * parsed here, and an absent key leaves it null.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FromYearToYearValue {

    @SerializedName("FromYearToYearValues")
    @Expose
    private String fromYearToYearValues;

    public String getFromYearToYearValues() {
        return fromYearToYearValues;
    }

    public void setFromYearToYearValues(String fromYearToYearValues) {
        this.fromYearToYearValues = fromYearToYearValues;
    }

}
