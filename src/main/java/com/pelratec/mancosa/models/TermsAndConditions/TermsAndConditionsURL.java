/*
 * Wraps the TermsAndConditionsURL string from each element of the response's TermsAndConditionsURL
 * array, as read by Gson; a missing key leaves it null.
 */
package com.pelratec.mancosa.models.TermsAndConditions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsAndConditionsURL {

    @SerializedName("TermsAndConditionsURL")
    @Expose
    private String termsAndConditionsURL;

    public String getTermsAndConditionsURL() {
        return termsAndConditionsURL;
    }

    public void setTermsAndConditionsURL(String termsAndConditionsURL) {
        this.termsAndConditionsURL = termsAndConditionsURL;
    }

}
