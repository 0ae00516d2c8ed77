/*
 * Holds one email-type entry from the contact-details response as three strings bound by Gson to
 * the keys CommonDataId, CommonDataCode and CommonData. It has the same layout as the phone and
 * address type entries.
 */
package com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailType {

    /**
     * A key missing from the JSON leaves the field null.
     */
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

    /**
     * Mutates and returns this same object rather than a copy, so chained with calls all build up
     * one instance.
     */
    public EmailType withCommonDataId(String commonDataId) {
        this.commonDataId = commonDataId;
        return this;
    }

    public String getCommonDataCode() {
        return commonDataCode;
    }

    public void setCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
    }

    public EmailType withCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
        return this;
    }

    public String getCommonData() {
        return commonData;
    }

    public void setCommonData(String commonData) {
        this.commonData = commonData;
    }

    public EmailType withCommonData(String commonData) {
        this.commonData = commonData;
        return this;
    }

}
