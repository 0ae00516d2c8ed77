/*
 * Gson data holder for one elective module row: identity, group, name, semester, year, intake type
 * and status flags, plus the same three change fields that the request models carry. Gson fills
 * the private fields by reflection, not through the setters, so code put in a setter does not run
 * while parsing. Any key absent from the JSON leaves its field null.
 */
package com.pelratec.mancosa.models.ElectiveChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElectiveModule {

    /**
     * The key is spelled "ModuleID", unlike "ModuleId" in the request classes; matching is
     * case-sensitive, so the two spellings are not interchangeable.
     */
    @SerializedName("ModuleID")
    @Expose
    private String moduleID;
    @SerializedName("ModuleGroupNumber")
    @Expose
    private String moduleGroupNumber;
    @SerializedName("ModulesFromGroup")
    @Expose
    private String modulesFromGroup;
    @SerializedName("ModuleName")
    @Expose
    private String moduleName;
    @SerializedName("SemesterName")
    @Expose
    private String semesterName;
    /**
     * Year is kept as text; a JSON number such as 2 is read by Gson's string adapter as "2", and
     * nothing here converts it to an int.
     */
    @SerializedName("Year")
    @Expose
    private String year;
    @SerializedName("IntakeModuleType")
    @Expose
    private String intakeModuleType;
    /**
     * The status flags are Strings, not booleans: a JSON true arrives as "true" and callers must
     * compare text, while a missing key gives null rather than false.
     */
    @SerializedName("IsRegistered")
    @Expose
    private String isRegistered;
    @SerializedName("IsModuleCleared")
    @Expose
    private String isModuleCleared;
    /**
     * These three fields use the same JSON keys as ElectiveChangeRequestedModules and
     * RegistrationChangeModule, so their values can be copied across field by field.
     */
    @SerializedName("AddorDeActivateElectiveModule")
    @Expose
    private String addorDeActivateElectiveModule;
    @SerializedName("ReasonToChange")
    @Expose
    private String reasonToChange;
    @SerializedName("New_AssessmentIntakeId")
    @Expose
    private String newAssessmentIntakeId;

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSemesterName() {
        return semesterName;
    }

    public void setSemesterName(String semesterName) {
        this.semesterName = semesterName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getIntakeModuleType() {
        return intakeModuleType;
    }

    public void setIntakeModuleType(String intakeModuleType) {
        this.intakeModuleType = intakeModuleType;
    }

    public String getModuleGroupNumber() {
        return moduleGroupNumber;
    }

    public void setModuleGroupNumber(String moduleGroupNumber) {
        this.moduleGroupNumber = moduleGroupNumber;
    }

    public String getModulesFromGroup() {
        return modulesFromGroup;
    }

    public void setModulesFromGroup(String modulesFromGroup) {
        this.modulesFromGroup = modulesFromGroup;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }

    public String getIsModuleCleared() {
        return isModuleCleared;
    }

    public void setIsModuleCleared(String isModuleCleared) {
        this.isModuleCleared = isModuleCleared;
    }

    public String getAddorDeActivateElectiveModule() {
        return addorDeActivateElectiveModule;
    }

    public void setAddorDeActivateElectiveModule(String addorDeActivateElectiveModule) {
        this.addorDeActivateElectiveModule = addorDeActivateElectiveModule;
    }

    public String getReasonToChange() {
        return reasonToChange;
    }

    public void setReasonToChange(String reasonToChange) {
        this.reasonToChange = reasonToChange;
    }

    public String getNewAssessmentIntakeId() {
        return newAssessmentIntakeId;
    }

    public void setNewAssessmentIntakeId(String newAssessmentIntakeId) {
        this.newAssessmentIntakeId = newAssessmentIntakeId;
    }
}
