/*
 * Holds one address-type entry from the contact-details response as three Gson-mapped strings
 * keyed CommonDataId, CommonDataCode and CommonData. Setters and the with methods write the same
 * fields; the with methods return this so calls can be chained on one instance.
 */
package com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressType {

    @SerializedName("CommonDataId")
    @Expose
    private String commonDataId;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;
    @SerializedName("CommonData")
    @Expose
    private String commonData;

    public String getCommonDataId() {
        return commonDataId;
    }

    public void setCommonDataId(String commonDataId) {
        this.commonDataId = commonDataId;
    }

    public AddressType withCommonDataId(String commonDataId) {
        this.commonDataId = commonDataId;
        return this;
    }

    public String getCommonDataCode() {
        return commonDataCode;
    }

    public void setCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
    }

    public AddressType withCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
        return this;
    }

    public String getCommonData() {
        return commonData;
    }

    public void setCommonData(String commonData) {
        this.commonData = commonData;
    }

    public AddressType withCommonData(String commonData) {
        this.commonData = commonData;
        return this;
    }

}
