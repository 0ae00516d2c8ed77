/*
 * Gson target for the OnlinePayments array; the list stays null when that key is absent, and the
 * getter returns the field itself.
 */
package com.pelratec.mancosa.models.Payments.GetOnlinePaymentsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOnlinePaymentsResponse {

    @SerializedName("OnlinePayments")
    @Expose
    private List<OnlinePayment> onlinePayments = null;

    public List<OnlinePayment> getOnlinePayments() {
        return onlinePayments;
    }
}
