/*
 * Describes one module entry from JSON, binding each private field to its exact key through
 * @SerializedName with @Expose. Every field except one Boolean is a String, including flags and
 * year and semester numbers, so callers compare or parse the text themselves. Old and new year and
 * semester values sit side by side as separate fields, and nothing here derives one from another.
 * Missing keys leave fields null.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so instances start with all fields null until Gson or the setters
 * fill them.
 */
public class Module {

    @SerializedName("ModuleID")
    @Expose
    private String moduleID;
    @SerializedName("ModuleName")
    @Expose
    private String moduleName;
    @SerializedName("Semester")
    @Expose
    private String semester;
    /**
     * Year and Semester are text, so "2" stays "2". Comparing them as numbers needs parsing, with
     * a null check first.
     */
    @SerializedName("Year")
    @Expose
    private String year;
    @SerializedName("IntakeModuleType")
    @Expose
    private String intakeModuleType;
    @SerializedName("ModulesFromElective")
    @Expose
    private String modulesFromElective;
    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("ModuleType")
    @Expose
    private String moduleType;
    /**
     * NewYear and NewSemester, OldYear and OldSemester, and Year and Semester are six independent
     * keys. Setting one never updates another.
     */
    @SerializedName("NewYear")
    @Expose
    private String newYear;
    @SerializedName("NewSemester")
    @Expose
    private String newSemester;
    @SerializedName("AssessmentIntake")
    @Expose
    private String assessmentIntake;
    @SerializedName("IntakeProgramId")
    @Expose
    private String intakeProgramId;
    /**
     * These Is... flags are Strings, not booleans, and hold whatever text the JSON carries.
     * String.equals is case-sensitive, so a test such as equals("true") does not match "True" or
     * "1".
     */
    @SerializedName("IsExempted")
    @Expose
    private String isExempted;
    @SerializedName("IsSelectedAsElective")
    @Expose
    private String isSelectedAsElective;
    @SerializedName("IsDissertationModule")
    @Expose
    private String isDissertationModule;
    @SerializedName("IsCarryingModule")
    @Expose
    private String isCarryingModule;
    @SerializedName("IsModuleSelect")
    @Expose
    private String isModuleSelect;
    @SerializedName("OldSemester")
    @Expose
    private String oldSemester;
    @SerializedName("OldYear")
    @Expose
    private String oldYear;
    /**
     * This is the only Boolean field. Gson fills it from a JSON true or false and leaves it null
     * when the key is missing, so unboxing it straight into a boolean throws a
     * NullPointerException.
     */
    @SerializedName("IsModuleExamptable")
    @Expose
    private Boolean isModuleExamptable;
    @SerializedName("ModuleGroupNumber")
    @Expose
    private String moduleGroupNumber;
    @SerializedName("DurationName")
    @Expose
    private String durationName;
    /**
     * "IsLateRegistered" and "EnforceModuleDepenInReg" are String flags like the others above, so
     * callers must handle null and compare the text themselves.
     */
    @SerializedName("IsLateRegistered")
    @Expose
    private String isLateRegistered;
    @SerializedName("EnforceModuleDepenInReg")
    @Expose
    private String enforceModuleDepenInReg;


    /**
     * Each getter returns the stored reference unchanged, and each setter assigns without checks.
     */
    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getIntakeModuleType() {
        return intakeModuleType;
    }

    public void setIntakeModuleType(String intakeModuleType) {
        this.intakeModuleType = intakeModuleType;
    }

    public String getModulesFromElective() {
        return modulesFromElective;
    }

    public void setModulesFromElective(String modulesFromElective) {
        this.modulesFromElective = modulesFromElective;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getNewYear() {
        return newYear;
    }

    public void setNewYear(String newYear) {
        this.newYear = newYear;
    }

    public String getNewSemester() {
        return newSemester;
    }

    public void setNewSemester(String newSemester) {
        this.newSemester = newSemester;
    }

    public String getAssessmentIntake() {
        return assessmentIntake;
    }

    public void setAssessmentIntake(String assessmentIntake) {
        this.assessmentIntake = assessmentIntake;
    }

    public String getIntakeProgramId() {
        return intakeProgramId;
    }

    public void setIntakeProgramId(String intakeProgramId) {
        this.intakeProgramId = intakeProgramId;
    }

    public String getIsExempted() {
        return isExempted;
    }

    public void setIsExempted(String isExempted) {
        this.isExempted = isExempted;
    }

    public String getIsSelectedAsElective() {
        return isSelectedAsElective;
    }

    public void setIsSelectedAsElective(String isSelectedAsElective) {
        this.isSelectedAsElective = isSelectedAsElective;
    }

    public String getIsDissertationModule() {
        return isDissertationModule;
    }

    public void setIsDissertationModule(String isDissertationModule) {
        this.isDissertationModule = isDissertationModule;
    }

    public String getIsCarryingModule() {
        return isCarryingModule;
    }

    public void setIsCarryingModule(String isCarryingModule) {
        this.isCarryingModule = isCarryingModule;
    }

    public String getIsModuleSelect() {
        return isModuleSelect;
    }

    public void setIsModuleSelect(String isModuleSelect) {
        this.isModuleSelect = isModuleSelect;
    }

    public String getOldSemester() {
        return oldSemester;
    }

    public void setOldSemester(String oldSemester) {
        this.oldSemester = oldSemester;
    }

    public String getOldYear() {
        return oldYear;
    }

    public void setOldYear(String oldYear) {
        this.oldYear = oldYear;
    }

    /**
     * Returns the Boolean object itself, which can be null, rather than a primitive.
     */
    public Boolean getIsModuleExamptable() {
        return isModuleExamptable;
    }

    /**
     * Accepts null, which puts the field back to its unset state.
     */
    public void setIsModuleExamptable(Boolean isModuleExamptable) {
        this.isModuleExamptable = isModuleExamptable;
    }

    public String getModuleGroupNumber() {
        return moduleGroupNumber;
    }

    public void setModuleGroupNumber(String moduleGroupNumber) {
        this.moduleGroupNumber = moduleGroupNumber;
    }

    public String getDurationName() {
        return durationName;
    }

    public void setDurationName(String durationName) {
        this.durationName = durationName;
    }

    public String getIsLateRegistered() {
        return isLateRegistered;
    }

    public void setIsLateRegistered(String isLateRegistered) {
        this.isLateRegistered = isLateRegistered;
    }

    public String getEnforceModuleDepenInReg() {
        return enforceModuleDepenInReg;
    }

    public void setEnforceModuleDepenInReg(String enforceModuleDepenInReg) {
        this.enforceModuleDepenInReg = enforceModuleDepenInReg;
    }

}
