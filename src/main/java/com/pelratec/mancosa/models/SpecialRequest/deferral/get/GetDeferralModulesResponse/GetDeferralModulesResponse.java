/*
 * Gson-mapped root of the deferral modules response, holding four lists read from the JSON arrays
 * "Header", "Message", "AssessmentIntake" and "DefferalModules". Gson builds each element from the
 * matching record class and puts the result here through field binding. Each list starts as null,
 * so a key missing from the response reaches callers as null rather than an empty list.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralModulesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDeferralModulesResponse {

    /**
     * Null until set; if the response lacks this key, getHeader returns null, so callers must
     * check before iterating.
     */
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("Message")
    @Expose
    private List<Message> message = null;
    @SerializedName("AssessmentIntake")
    @Expose
    private List<AssessmentIntake> assessmentIntake = null;
    /**
     * The key is spelled "DefferalModules"; only a JSON array under exactly this name fills the
     * list, otherwise it stays null.
     */
    @SerializedName("DefferalModules")
    @Expose
    private List<DefferalModule> defferalModules = null;

    public List<Header> getHeader() {
        return header;
    }

    public void setHeader(List<Header> header) {
        this.header = header;
    }

    public List<Message> getMessage() {
        return message;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }

    /**
     * Returns the list Gson built or the one last set, not a copy, so changes to it are visible
     * through this object.
     */
    public List<AssessmentIntake> getAssessmentIntake() {
        return assessmentIntake;
    }

    public void setAssessmentIntake(List<AssessmentIntake> assessmentIntake) {
        this.assessmentIntake = assessmentIntake;
    }

    public List<DefferalModule> getDefferalModules() {
        return defferalModules;
    }

    public void setDefferalModules(List<DefferalModule> defferalModules) {
        this.defferalModules = defferalModules;
    }

}
