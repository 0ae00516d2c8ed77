/*
 * Holds one payment URL entry read by Gson: a reference plus redirect and response URLs, each
 * taken from its named JSON key. None has a setter, and any absent key leaves its field null.
 */
package com.pelratec.mancosa.models.Payments.GetPaymentURLsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPaymentURL {

    @SerializedName("Reference")
    @Expose
    private String reference;
    @SerializedName("RedirectUrl")
    @Expose
    private String redirectUrl;
    @SerializedName("ResponseUrl")
    @Expose
    private String responseUrl;

    public String getReference() {
        return reference;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }
}
