/*
 * Gson mapping of one pair of strings, IsRequestApproved and ApprovedStatus, read from the entries
 * of AegrotatListResponse's AegrotatRequestStatusList.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AegrotatRequestStatus {

    /**
     * Uses the same JSON key and String type as Aegrotat's isRequestApproved field.
     */
    @SerializedName("IsRequestApproved")
    @Expose
    private String isRequestApproved;
    @SerializedName("ApprovedStatus")
    @Expose
    private String approvedStatus;

    public String getIsRequestApproved() {
        return isRequestApproved;
    }

    public void setIsRequestApproved(String isRequestApproved) {
        this.isRequestApproved = isRequestApproved;
    }

    public String getApprovedStatus() {
        return approvedStatus;
    }

    public void setApprovedStatus(String approvedStatus) {
        this.approvedStatus = approvedStatus;
    }

}
