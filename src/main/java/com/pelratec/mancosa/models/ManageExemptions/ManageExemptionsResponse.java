/*
 * Top-level shape of a manage-exemptions reply as bound by Gson: seven JSON arrays, each mapped by
 * key to a list of an element type from the same package. Gson fills the fields directly, so an
 * array missing from the input leaves its field null rather than empty, and callers reading any
 * getter must check for null before iterating.
 */
package com.pelratec.mancosa.models.ManageExemptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManageExemptionsResponse {

    /**
     * The explicit null matches the default; Gson replaces it only when the key is present, and a
     * JSON null also leaves null.
     */
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("PreviousExemptedModules")
    @Expose
    private List<PreviousExemptedModule> previousExemptedModules = null;
    @SerializedName("ProgramModules")
    @Expose
    private List<ProgramModule> programModules = null;
    /**
     * Here NQFLevel is a list of objects of that class, while ExemptedModule carries its level as
     * plain text under the same key name.
     */
    @SerializedName("NQFLevel")
    @Expose
    private List<NQFLevel> nQFLevel = null;
    @SerializedName("YearsList")
    @Expose
    private List<YearsList> yearsList = null;
    @SerializedName("ExemptedList")
    @Expose
    private List<ExemptedModule> exemptedList = null;
    @SerializedName("Message")
    @Expose
    private List<Message> message = null;

    public List<Header> getHeader() {
        return header;
    }

    public void setHeader(List<Header> header) {
        this.header = header;
    }

    public List<PreviousExemptedModule> getPreviousExemptedModules() {
        return previousExemptedModules;
    }

    public void setPreviousExemptedModules(List<PreviousExemptedModule> previousExemptedModules) {
        this.previousExemptedModules = previousExemptedModules;
    }

    public List<ProgramModule> getProgramModules() {
        return programModules;
    }

    public void setProgramModules(List<ProgramModule> programModules) {
        this.programModules = programModules;
    }

    public List<ExemptedModule> getExemptedList() {
        return exemptedList;
    }

    public void setExemptedList(List<ExemptedModule> exemptedList) {
        this.exemptedList = exemptedList;
    }

    public List<NQFLevel> getNQFLevel() {
        return nQFLevel;
    }

    public void setNQFLevel(List<NQFLevel> nQFLevel) {
        this.nQFLevel = nQFLevel;
    }

    public List<YearsList> getYearsList() {
        return yearsList;
    }

    public void setYearsList(List<YearsList> yearsList) {
        this.yearsList = yearsList;
    }

    public List<Message> getMessage() {
        return message;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }
}
