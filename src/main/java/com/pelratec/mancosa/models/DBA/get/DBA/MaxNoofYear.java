/*
 * Holds one String that Gson reads from the key MaxNoofYear; a JSON number such as 4 is stored as
 * the text "4".
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaxNoofYear {
    @SerializedName("MaxNoofYear")
    @Expose
    private String maxNoofYear;

    public String getMaxNoofYear() {
        return maxNoofYear;
    }

    public void setMaxNoofYear(String maxNoofYear) {
        this.maxNoofYear = maxNoofYear;
    }

}
