/*
 * Gson target for the GetPaymentURLs array; the list stays null when that key is absent, and the
 * getter returns the field itself.
 */
package com.pelratec.mancosa.models.Payments.GetPaymentURLsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPaymentURLsResponse {

    @SerializedName("GetPaymentURLs")
    @Expose
    private List<GetPaymentURL> getPaymentURLs = null;

    public List<GetPaymentURL> getGetPaymentURLs() {
        return getPaymentURLs;
    }
}
