/*
 * Carries one module's place in an intake program as Gson exchanges it in JSON: its ids and name,
 * its year and semester, an old and a new year and semester, and fields named as Is... questions
 * about exemption, electives, dissertation, carrying, selection and late registration, plus a
 * dependency-enforcement setting. Every field is a String, so Gson turns a JSON number or boolean
 * into its text: 5 becomes "5" and true becomes "true". Callers must therefore parse or compare
 * strings themselves. The accessors only read and write fields, with no checks, and a field whose
 * key is absent stays null.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExampModulePerIntakeProgram {
    /**
     * Both ids are text, so "007" and "7" remain distinct values and any numeric comparison needs
     * parsing first.
     */
    @SerializedName("IntakeProgramId")
    @Expose
    private String intakeProgramId;
    @SerializedName("ModuleID")
    @Expose
    private String moduleID;
    /**
     * Semester and Year give one placement, and NewYear/NewSemester and OldYear/OldSemester below
     * hold two more pairs; nothing in this class keeps the three pairs consistent with one
     * another.
     */
    @SerializedName("Semester")
    @Expose
    private String semester;
    @SerializedName("Year")
    @Expose
    private String year;
    @SerializedName("IntakeModuleType")
    @Expose
    private String intakeModuleType;
    /**
     * The Is... fields hold whatever text the JSON carried. A JSON null leaves the field null,
     * which a caller testing for an empty string will not catch.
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
    @SerializedName("NewYear")
    @Expose
    private String newYear;
    @SerializedName("NewSemester")
    @Expose
    private String newSemester;
    @SerializedName("OldSemester")
    @Expose
    private String oldSemester;
    @SerializedName("OldYear")
    @Expose
    private String oldYear;
    @SerializedName("AssessmentIntake")
    @Expose
    private String assessmentIntake;
    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("ModuleType")
    @Expose
    private String moduleType;
    @SerializedName("ModuleGroupNumber")
    @Expose
    private String moduleGroupNumber;
    @SerializedName("IsModuleExamptable")
    @Expose
    private String isModuleExamptable;
    @SerializedName("ModulesFromElective")
    @Expose
    private String modulesFromElective;
    @SerializedName("DurationName")
    @Expose
    private String durationName;
    @SerializedName("IsLateRegistered")
    @Expose
    private String isLateRegistered;
    /**
     * Gson matches the key EnforceModuleDepenInReg exactly, case included, so a key cased
     * differently in the JSON leaves this field null.
     */
    @SerializedName("EnforceModuleDepenInReg")
    @Expose
    private String enforceModuleDepenInReg;
    /**
     * When this object is serialized, null fields are omitted from the JSON unless the Gson
     * instance is built with serializeNulls.
     */
    @SerializedName("ModuleName")
    @Expose
    private String moduleName;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ExampModulePerIntakeProgram() {
    }

    /**
     * The accessors are not in field order; each pair reads or replaces a single field, and every
     * setter accepts null.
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

    /**
     * The new and old pairs are read and written independently, so setting NewYear changes neither
     * OldYear nor Year.
     */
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

    /**
     * Returns the stored text unchanged, so a check such as "is exempted" depends on the caller
     * comparing it to the exact value the JSON uses.
     */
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
