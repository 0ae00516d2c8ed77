/*
 * Holds one bursary company entry that Gson reads from JSON, pairing the BursaryInstitutionId and
 * CompanyName keys with private fields that are reached only through the getters and setters.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BursaryCompany {

    /**
     * Kept as a String, so a numeric id in the JSON arrives as its text rather than as a number,
     * and a missing key leaves null.
     */
    @SerializedName("BursaryInstitutionId")
    @Expose
    private String bursaryInstitutionId;
    @SerializedName("CompanyName")
    @Expose
    private String companyName;

    public String getBursaryInstitutionId() {
        return bursaryInstitutionId;
    }

    public void setBursaryInstitutionId(String bursaryInstitutionId) {
        this.bursaryInstitutionId = bursaryInstitutionId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

}
