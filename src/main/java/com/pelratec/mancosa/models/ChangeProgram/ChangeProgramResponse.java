/*
 * Gathers every list that a change-program reply carries into one Gson-mapped object. Each field
 * binds a JSON array under its @SerializedName key to a List of element objects, and each pair of
 * accessors reads or replaces that list reference. Elective change rows use an element type from
 * the ElectiveChange package, while every other list uses a type from this package. Nothing is
 * validated or derived here, so callers read whichever lists the reply filled.
 */
package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelratec.mancosa.models.ElectiveChange.ElectiveChangeRequestedModules;

import java.util.List;

public class ChangeProgramResponse {

    /**
     * A key that is absent from the JSON, or sent as null, leaves its list null, so callers must
     * null-check before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("ChangeRequestedModulesList")
    @Expose
    private List<ChangeRequestedModules> changeRequestedModulesList;

    @SerializedName("ElectiveChangeRequestedModulesList")
    @Expose
    private List<ElectiveChangeRequestedModules> electiveChangeRequestedModulesList;

    /**
     * The explicit null initialiser on this list and the next four matches the default the other
     * fields get implicitly, so every list field starts out null.
     */
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;

    /**
     * The key is spelled "MethoofTeaching" exactly as written. Renaming the Java field does not
     * affect parsing, but changing the annotation string breaks the mapping.
     */
    @SerializedName("MethoofTeaching")
    @Expose
    private List<MethoofTeaching> methoofTeaching = null;

    @SerializedName("Learningmode")
    @Expose
    private List<Learningmode> learningmode = null;

    @SerializedName("Intakes")
    @Expose
    private List<Intake> intakes = null;

    @SerializedName("IntakePrograms")
    @Expose
    private List<IntakeProgram> intakePrograms = null;

    @SerializedName("PreviousRequests")
    @Expose
    private List<PreviousRequest> previousRequests = null;

    @SerializedName("ProgramChangeDocumentTypeddl")
    @Expose
    private List<ProgramChangeDocumentTypeddl> programChangeDocumentTypeddl;

    @SerializedName("LiabilitiesList")
    @Expose
    private List<Liabilities> liabilitiesList;

    @SerializedName("Message")
    @Expose
    private List<Message> message;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this response.
     */
    public List<ChangeRequestedModules> getChangeRequestedModulesList() {
        return changeRequestedModulesList;
    }

    public void setChangeRequestedModulesList(List<ChangeRequestedModules> changeRequestedModulesList) {
        this.changeRequestedModulesList = changeRequestedModulesList;
    }

    public List<ElectiveChangeRequestedModules> getElectiveChangeRequestedModulesList() {
        return electiveChangeRequestedModulesList;
    }

    public void setElectiveChangeRequestedModulesList(List<ElectiveChangeRequestedModules> electiveChangeRequestedModulesList) {
        this.electiveChangeRequestedModulesList = electiveChangeRequestedModulesList;
    }

    public List<Header> getHeader() {
        return header;
    }

    public void setHeader(List<Header> header) {
        this.header = header;
    }

    public List<MethoofTeaching> getMethoofTeaching() {
        return methoofTeaching;
    }

    public void setMethoofTeaching(List<MethoofTeaching> methoofTeaching) {
        this.methoofTeaching = methoofTeaching;
    }

    public List<Learningmode> getLearningmode() {
        return learningmode;
    }

    public void setLearningmode(List<Learningmode> learningmode) {
        this.learningmode = learningmode;
    }

    public List<Intake> getIntakes() {
        return intakes;
    }

    public void setIntakes(List<Intake> intakes) {
        this.intakes = intakes;
    }

    public List<IntakeProgram> getIntakePrograms() {
        return intakePrograms;
    }

    public void setIntakePrograms(List<IntakeProgram> intakePrograms) {
        this.intakePrograms = intakePrograms;
    }

    public List<PreviousRequest> getPreviousRequests() {
        return previousRequests;
    }

    public void setPreviousRequests(List<PreviousRequest> previousRequests) {
        this.previousRequests = previousRequests;
    }

    public List<ProgramChangeDocumentTypeddl> getProgramChangeDocumentTypeddl() {
        return programChangeDocumentTypeddl;
    }

    public void setProgramChangeDocumentTypeddl(List<ProgramChangeDocumentTypeddl> programChangeDocumentTypeddl) {
        this.programChangeDocumentTypeddl = programChangeDocumentTypeddl;
    }

    public List<Liabilities> getLiabilitiesList() {
        return liabilitiesList;
    }

    public void setLiabilitiesList(List<Liabilities> liabilitiesList) {
        this.liabilitiesList = liabilitiesList;
    }

    /**
     * Message is a list, so a reply may hold several message entries or none at all.
     */
    public List<Message> getMessage() {
        return message;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }
}
