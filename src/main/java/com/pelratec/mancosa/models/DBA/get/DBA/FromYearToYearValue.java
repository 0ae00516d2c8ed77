/*
 * Wraps a single String bound to the JSON key FromYearToYearValues for Gson; it is kept as
 * received and is null when the key is absent.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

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
