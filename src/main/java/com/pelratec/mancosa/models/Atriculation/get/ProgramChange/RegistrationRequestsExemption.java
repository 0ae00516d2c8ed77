/*
 * Describes one module row of a program-change response as parsed by Gson: identity and name, year
 * and semester placements, several flag values and grouping details. Every field is a String with
 * no conversion or checks, so flags and numbers reach callers exactly as the JSON text gave them,
 * and any key absent from the JSON leaves its field null. Getters and setters only copy
 * references, and the class keeps no rule linking one field to another.
 */
package com.pelratec.mancosa.models.Atriculation.get.ProgramChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor and fills the fields
 * directly; the setters serve code that builds or edits rows by hand.
 */
public class RegistrationRequestsExemption {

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
     * Year and semester arrive as text, so comparing them as Strings orders them lexically: "10"
     * sorts before "2", and numeric order needs parsing first.
     */
    @SerializedName("Year")
    @Expose
    private String year;
    @SerializedName("ModuleType")
    @Expose
    private String moduleType;
    /**
     * Held apart from moduleType; the class stores each independently and never derives one from
     * the other.
     */
    @SerializedName("IntakeModuleType")
    @Expose
    private String intakeModuleType;
    /**
     * Gson finds this field through its annotated key, so the capitalised field name has no effect
     * on parsing; callers reach it through getModulesFromElective and setModulesFromElective.
     */
    @SerializedName("ModulesFromElective")
    @Expose
    private String ModulesFromElective;
    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    /**
     * The new and old year and semester values are separate fields with no link in this class, so
     * any rule relating a new placement to an old one has to be applied by the caller.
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
     * Flag values stay Strings rather than booleans, so a check must compare text, and a null from
     * a missing key throws NullPointerException if equals is called on the field rather than on a
     * constant.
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
    @SerializedName("OldYear")
    @Expose
    private String oldYear;
    @SerializedName("OldSemester")
    @Expose
    private String oldSemester;
    /**
     * Gson fills this only from the key spelled exactly as annotated; a payload using any other
     * spelling leaves it null.
     */
    @SerializedName("IsModuleExamptable")
    @Expose
    private String isModuleExamptable;
    /**
     * Kept as text, so two group numbers with the same value but different formatting, such as "1"
     * and "01", compare unequal.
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
     * Like the flags above, this is carried as a String and read as it came; nothing in this class
     * acts on it.
     */
    @SerializedName("EnforceModuleDepenInReg")
    @Expose
    private String enforceModuleDepenInReg;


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
        this.ModulesFromElective = modulesFromElective;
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

    /**
     * Stores the argument unchanged, with no trimming or validation, like every other setter here.
     */
    public void setIsModuleExamptable(String IsModuleExamptable) {
        this.isModuleExamptable = IsModuleExamptable;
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
