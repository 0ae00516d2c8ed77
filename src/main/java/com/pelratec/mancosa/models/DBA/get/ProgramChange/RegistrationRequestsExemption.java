/*
 * Holds one module row of a program-change reply, which Gson deserialises from the key in each
 * @SerializedName. Every value is kept as a String, including the Is-prefixed flags, year,
 * semester and group number, so any comparison or arithmetic on them needs parsing by the caller.
 * Year and semester appear under three sets of keys (plain, Old and New). The accessors do no
 * checking or conversion and simply read or replace each field.
 */
package com.pelratec.mancosa.models.DBA.get.ProgramChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationRequestsExemption {

    @SerializedName("IntakeModuleType")
    @Expose
    private String intakeModuleType;
    /**
     * The Java field name is capitalised, but binding uses the annotation, so the JSON key stays
     * ModulesFromElective whatever the field is called.
     */
    @SerializedName("ModulesFromElective")
    @Expose
    private String ModulesFromElective;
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
     * Year and Semester arrive as text, and comparing them as strings works character by
     * character, so "10" sorts before "9" unless they are parsed first.
     */
    @SerializedName("Year")
    @Expose
    private String year;

    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("ModuleType")
    @Expose
    private String moduleType;
    /**
     * NewYear/NewSemester and OldYear/OldSemester are separate keys from Year/Semester. Gson fills
     * each one only from its own key, so none of them is derived from another here.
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
     * The flag-style fields from here on are Strings, not booleans. Gson stores a JSON string as
     * it is, converts a JSON number or boolean to its text form, and leaves the field null when
     * the key is absent, so test for null before comparing.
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
     * The key is matched exactly as written, spelling included, and renaming the Java field or its
     * getter does not change it.
     */
    @SerializedName("IsModuleExamptable")
    @Expose
    private String isModuleExamptable;
    /**
     * The group number is kept as text, so numeric grouping needs parsing, and the caller must
     * handle a non-numeric or missing value.
     */
    @SerializedName("ModuleGroupNumber")
    @Expose
    private String moduleGroupNumber;
    @SerializedName("DurationName")
    @Expose
    private String durationName;
    @SerializedName("IsLateRegistered")
    @Expose
    private String isLateRegistered;
    /**
     * This is the last mapped key. Gson skips any JSON key that no annotation names instead of
     * storing it.
     */
    @SerializedName("EnforceModuleDepenInReg")
    @Expose
    private String enforceModuleDepenInReg;

    /**
     * Each accessor is a plain field read or write with no validation, trimming or defaulting, so
     * a null passed to a setter stays null.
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
        return ModulesFromElective;
    }

    public void setModulesFromElective(String modulesFromElective) {
        ModulesFromElective = modulesFromElective;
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
    public String getIsModuleExamptable() {
        return isModuleExamptable;
    }

    public void setIsModuleExamptable(String isModuleExamptable) {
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
