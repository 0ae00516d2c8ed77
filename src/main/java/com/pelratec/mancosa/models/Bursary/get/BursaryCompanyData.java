package com.pelratec.mancosa.models.Bursary.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the "bursarycompany" request. The list stays null when its key is absent.
 */
public class BursaryCompanyData {

    @SerializedName("bursarycompanieslist")
    @Expose
    private List<Bursarycompanies> bursarycompanieslist = null;

    public List<Bursarycompanies> getBursarycompanieslist() {
        return bursarycompanieslist;
    }

}
