/*
 * Top-level terms-and-conditions response for Gson, holding four arrays: headers, term entries,
 * URL entries and dissertation module entries. Each array maps to a list of its element type. The
 * class adds no logic beyond getters and setters that return and replace those lists.
 */
package com.pelratec.mancosa.models.TermsAndConditions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TermsAndConditionsResponse {

    /**
     * Each list starts null and stays null when its key is absent, while an empty JSON array gives
     * an empty list, so callers must check for null before iterating.
     */
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("TermsAndConditions")
    @Expose
    private List<TermsAndCondition> termsAndConditions = null;
    @SerializedName("TermsAndConditionsURL")
    @Expose
    private List<TermsAndConditionsURL> termsAndConditionsURL = null;
    @SerializedName("DissertationTCModules")
    @Expose
    private List<DissertationTCModule> dissertationTCModules = null;

    public List<Header> getHeader() {
        return header;
    }

    public void setHeader(List<Header> header) {
        this.header = header;
    }

    public List<TermsAndCondition> getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(List<TermsAndCondition> termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public List<TermsAndConditionsURL> getTermsAndConditionsURL() {
        return termsAndConditionsURL;
    }

    public void setTermsAndConditionsURL(List<TermsAndConditionsURL> termsAndConditionsURL) {
        this.termsAndConditionsURL = termsAndConditionsURL;
    }

    public List<DissertationTCModule> getDissertationTCModules() {
        return dissertationTCModules;
    }

    public void setDissertationTCModules(List<DissertationTCModule> dissertationTCModules) {
        this.dissertationTCModules = dissertationTCModules;
    }

}
