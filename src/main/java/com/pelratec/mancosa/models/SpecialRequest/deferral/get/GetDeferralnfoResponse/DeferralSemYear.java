/*
 * Wraps the single DeferralSemYear string that Gson reads from the key of the same name; if that
 * key is absent, the field stays null.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeferralSemYear {

    @SerializedName("DeferralSemYear")
    @Expose
    private String deferralSemYear;

    public String getDeferralSemYear() {
        return deferralSemYear;
    }

    public void setDeferralSemYear(String deferralSemYear) {
        this.deferralSemYear = deferralSemYear;
    }

}
