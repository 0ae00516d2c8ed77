/*
 * Holds one phone-type entry from the contact-details response as three strings that Gson binds to
 * CommonDataId, CommonDataCode and CommonData. It matches the email and address type entries field
 * for field.
 */
package com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneType {

    /**
     * Fields absent from the JSON stay null; Gson does not substitute empty strings.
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

    public PhoneType withCommonDataId(String commonDataId) {
        this.commonDataId = commonDataId;
        return this;
    }

    public String getCommonDataCode() {
        return commonDataCode;
    }

    public void setCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
    }

    /**
     * Chaining setter that assigns the code and returns this, so it can follow other with calls in
     * one expression.
     */
    public PhoneType withCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
        return this;
    }

    public String getCommonData() {
        return commonData;
    }

    public void setCommonData(String commonData) {
        this.commonData = commonData;
    }

    public PhoneType withCommonData(String commonData) {
        this.commonData = commonData;
        return this;
    }

}
