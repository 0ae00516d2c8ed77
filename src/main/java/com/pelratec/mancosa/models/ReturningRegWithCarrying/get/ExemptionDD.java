/*
 * Represents one module row as Gson fills it from JSON, carrying the module's identity, its
 * intake, year and semester placement, and String flags for exemption, elective choice, carrying,
 * selection and late registration. Fields are public and are also reachable through getters and
 * setters that only read or assign, so both routes see the same state. Typed fields hold what the
 * JSON gives. The many Object fields take whatever shape Gson finds, so a caller must check the
 * runtime type before casting.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExemptionDD {


    /**
     * Flag kept as raw JSON text; a JSON boolean true arrives as "true", so tests must compare
     * strings rather than cast.
     */
    @SerializedName("EnforceModuleDepenInReg")
    @Expose
    public String enforceModuleDepenInReg;
    /**
     * Integer, so a JSON value that is not a whole number makes Gson fail the whole read; an
     * absent key leaves null, which throws if unboxed into an int.
     */
    @SerializedName("ModuleID")
    @Expose
    public Integer moduleID;
    @SerializedName("ModuleName")
    @Expose
    public String moduleName;
    /**
     * Declared as Object, so Gson picks the value's type at read time: a JSON string stays a
     * String, true becomes a Boolean, an object becomes a map and an array becomes a list.
     */
    @SerializedName("AssessmentIntake")
    @Expose
    public Object assessmentIntake;
    @SerializedName("Semester")
    @Expose
    public Object semester;
    /**
     * With default Gson settings a number in an Object field becomes a Double, so a Year of 2021
     * reads back as 2021.0 and its toString gives "2021.0", not "2021".
     */
    @SerializedName("Year")
    @Expose
    public Object year;
    @SerializedName("IntakeProgramId")
    @Expose
    public Object intakeProgramId;
    @SerializedName("IntakeModuleType")
    @Expose
    public Object intakeModuleType;
    /**
     * Renaming the Java field leaves deserialization unchanged, but the SerializedName string must
     * keep matching the JSON key exactly, spelling included.
     */
    @SerializedName("IsModuleExamptable")
    @Expose
    public Object isModuleExamptable;
    @SerializedName("ModuleType")
    @Expose
    public Object moduleType;
    /**
     * NewSemester and NewYear sit beside OldSemester and OldYear as separate untyped fields;
     * nothing here links the pairs or keeps them consistent.
     */
    @SerializedName("NewSemester")
    @Expose
    public Object newSemester;
    @SerializedName("ProgramCode")
    @Expose
    public Object programCode;
    @SerializedName("ModulesFromElective")
    @Expose
    public Object modulesFromElective;
    @SerializedName("NewYear")
    @Expose
    public Object newYear;
    @SerializedName("ModuleGroupNumber")
    @Expose
    public Object moduleGroupNumber;
    @SerializedName("OldSemester")
    @Expose
    public Object oldSemester;
    @SerializedName("OldYear")
    @Expose
    public Object oldYear;
    @SerializedName("IsDissertationModule")
    @Expose
    public Object isDissertationModule;
    /**
     * The String flags from here down are not parsed, so null, an empty string and any other text
     * are all possible, and only the caller decides what counts as set.
     */
    @SerializedName("IsExempted")
    @Expose
    public String isExempted;
    @SerializedName("IsSelectedAsElective")
    @Expose
    public String isSelectedAsElective;
    @SerializedName("IsCarryingModule")
    @Expose
    public String isCarryingModule;
    @SerializedName("IsModuleSelect")
    @Expose
    public String isModuleSelect;
    @SerializedName("IsLateRegistered")
    @Expose
    public String isLateRegistered;
    /**
     * Text label read straight from DurationName; nothing in this class relates it to
     * DurationinYear.
     */
    @SerializedName("DurationName")
    @Expose
    public String durationName;

    /**
     * The getters and setters below only read or assign the matching public field, with no checks,
     * so assigning the field directly has the same effect.
     */
    public Integer getModuleID() {
        return moduleID;
    }

    public void setModuleID(Integer moduleID) {
        this.moduleID = moduleID;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Object getSemester() {
        return semester;
    }

    public void setSemester(Object semester) {
        this.semester = semester;
    }

    public Object getYear() {
        return year;
    }

    public void setYear(Object year) {
        this.year = year;
    }

    public Object getIntakeModuleType() {
        return intakeModuleType;
    }

    public void setIntakeModuleType(Object intakeModuleType) {
        this.intakeModuleType = intakeModuleType;
    }

    public Object getModulesFromElective() {
        return modulesFromElective;
    }

    public void setModulesFromElective(Object modulesFromElective) {
        this.modulesFromElective = modulesFromElective;
    }

    public Object getProgramCode() {
        return programCode;
    }

    public void setProgramCode(Object programCode) {
        this.programCode = programCode;
    }

    public Object getModuleType() {
        return moduleType;
    }

    public void setModuleType(Object moduleType) {
        this.moduleType = moduleType;
    }

    public Object getNewYear() {
        return newYear;
    }

    public void setNewYear(Object newYear) {
        this.newYear = newYear;
    }

    public Object getNewSemester() {
        return newSemester;
    }

    public void setNewSemester(Object newSemester) {
        this.newSemester = newSemester;
    }

    public Object getAssessmentIntake() {
        return assessmentIntake;
    }

    public void setAssessmentIntake(Object assessmentIntake) {
        this.assessmentIntake = assessmentIntake;
    }

    public Object getIntakeProgramId() {
        return intakeProgramId;
    }

    public void setIntakeProgramId(Object intakeProgramId) {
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

    public Object getIsDissertationModule() {
        return isDissertationModule;
    }

    public void setIsDissertationModule(Object isDissertationModule) {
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

    public Object getOldSemester() {
        return oldSemester;
    }

    public void setOldSemester(Object oldSemester) {
        this.oldSemester = oldSemester;
    }

    public Object getOldYear() {
        return oldYear;
    }

    public void setOldYear(Object oldYear) {
        this.oldYear = oldYear;
    }

    public Object getIsModuleExamptable() {
        return isModuleExamptable;
    }

    public void setIsModuleExamptable(Object isModuleExamptable) {
        this.isModuleExamptable = isModuleExamptable;
    }

    public Object getModuleGroupNumber() {
        return moduleGroupNumber;
    }

    public void setModuleGroupNumber(Object moduleGroupNumber) {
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
