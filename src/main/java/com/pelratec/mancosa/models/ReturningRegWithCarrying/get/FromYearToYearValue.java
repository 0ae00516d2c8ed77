/*
 * Wraps the single FromYearToYearValues key of a JSON object as one String; the text is stored
 * unparsed, so callers must split or convert it themselves.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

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
