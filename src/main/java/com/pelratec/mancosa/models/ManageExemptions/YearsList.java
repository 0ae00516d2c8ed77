package com.pelratec.mancosa.models.ManageExemptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The range of years offered for a completed course, both ends included. Boxed, so a missing key
 * stays null.
 */
public class YearsList {

    @SerializedName("FromYear")
    @Expose
    private Integer fromYear;
    @SerializedName("ToYear")
    @Expose
    private Integer toYear;

    public Integer getFromYear() {
        return fromYear;
    }

    public Integer getToYear() {
        return toYear;
    }

}
