/*
 * Describes one module of the target program in a change, as Gson reads it from JSON. It carries
 * identity and placement (program, year, semester, name, type, group number), the assessment
 * intake chosen for the module, and strings that flag which carry-over and intake options are
 * disabled. Every value is a private String reached through a plain getter and setter, and none of
 * the values are checked or related to each other here.
 */
package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewProgramModule {

    @SerializedName("ModuleID")
    @Expose
    private String moduleID;

    @SerializedName("ProgramName")
    @Expose
    private String programName;

    /**
     * The key is "YearName", not "Year" as in CurrentProgramModule, so the two types do not share
     * one JSON shape for the year.
     */
    @SerializedName("YearName")
    @Expose
    private String yearName;

    @SerializedName("Semester")
    @Expose
    private String semester;

    @SerializedName("NewModuleName")
    @Expose
    private String newModuleName;

    @SerializedName("ModuleType")
    @Expose
    private String moduleType;

    /**
     * ModuleGroupNumber and ModulesFromGroup are both text. Comparing group numbers numerically,
     * so that "10" follows "9", needs parsing first.
     */
    @SerializedName("ModuleGroupNumber")
    @Expose
    private String moduleGroupNumber;

    /**
     * The JSON key "New_AssessmentIntakeId" differs from the field name newAssessmentIntakeId.
     * Gson uses only the annotation string, so the underscore must stay in the annotation, while
     * the field itself can be renamed freely.
     */
    @SerializedName("New_AssessmentIntakeId")
    @Expose
    private String newAssessmentIntakeId;

    /**
     * The *IsDisable and *IsDisEnable fields hold the reply's flag text as is. A JSON true becomes
     * "true" through Gson's string adapter, and a missing key leaves null, which callers must
     * handle separately from "false".
     */
    @SerializedName("CarryOverExemptionsIsDisable")
    @Expose
    private String carryOverExemptionsIsDisable;

    @SerializedName("CarryOverAcademicActivityIsDisable")
    @Expose
    private String carryOverAcademicActivityIsDisable;

    @SerializedName("ModulesFromGroup")
    @Expose
    private String modulesFromGroup;

    @SerializedName("AsstIntakeIsDisEnable")
    @Expose
    private String asstIntakeIsDisEnable;

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getYearName() {
        return yearName;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getNewModuleName() {
        return newModuleName;
    }

    public void setNewModuleName(String newModuleName) {
        this.newModuleName = newModuleName;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleGroupNumber() {
        return moduleGroupNumber;
    }

    public void setModuleGroupNumber(String moduleGroupNumber) {
        this.moduleGroupNumber = moduleGroupNumber;
    }

    public String getNewAssessmentIntakeId() {
        return newAssessmentIntakeId;
    }

    public void setNewAssessmentIntakeId(String newAssessmentIntakeId) {
        this.newAssessmentIntakeId = newAssessmentIntakeId;
    }

    public String getCarryOverExemptionsIsDisable() {
        return carryOverExemptionsIsDisable;
    }

    public void setCarryOverExemptionsIsDisable(String carryOverExemptionsIsDisable) {
        this.carryOverExemptionsIsDisable = carryOverExemptionsIsDisable;
    }

    public String getCarryOverAcademicActivityIsDisable() {
        return carryOverAcademicActivityIsDisable;
    }

    public void setCarryOverAcademicActivityIsDisable(String carryOverAcademicActivityIsDisable) {
        this.carryOverAcademicActivityIsDisable = carryOverAcademicActivityIsDisable;
    }

    public String getModulesFromGroup() {
        return modulesFromGroup;
    }

    public void setModulesFromGroup(String modulesFromGroup) {
        this.modulesFromGroup = modulesFromGroup;
    }

    public String getAsstIntakeIsDisEnable() {
        return asstIntakeIsDisEnable;
    }

    public void setAsstIntakeIsDisEnable(String asstIntakeIsDisEnable) {
        this.asstIntakeIsDisEnable = asstIntakeIsDisEnable;
    }
}
