/*
 * Holds one module record read from JSON with Gson. Each field is a String bound by
 * @SerializedName to a response key, and the getters and setters only read and assign those
 * fields, with no checks or conversion. Keys missing from the JSON leave their field null, so
 * callers must null-check before use. Flags such as IsCoreModule, IsExempted and IsModuleCleared
 * stay as text, so callers compare strings rather than booleans. Gson fills instances through the
 * implicit no-argument constructor, and no member depends on another or on call order.
 */
package com.pelratec.mancosa.models.Bursary.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit one leaves every field null until Gson or a setter
 * assigns it.
 */
public class Module {

    /**
     * The key is lowercase "intakeid", unlike the capitalised keys around it; Gson matches names
     * exactly, so a response sending "IntakeId" would leave this field null.
     */
    @SerializedName("intakeid")
    @Expose
    private String intakeid;
    @SerializedName("IntakeProgramId")
    @Expose
    private String intakeProgramId;
    @SerializedName("ModuleID")
    @Expose
    private String moduleID;
    /**
     * Year, Semester and YearOfProgram are kept as strings even when numeric; Gson's String
     * handling accepts a JSON number here and stores its text, so 2 becomes "2", and sorting or
     * arithmetic needs parsing first.
     */
    @SerializedName("Year")
    @Expose
    private String year;
    @SerializedName("ModuleName")
    @Expose
    private String moduleName;
    @SerializedName("ModuleType")
    @Expose
    private String moduleType;
    @SerializedName("Semester")
    @Expose
    private String semester;
    @SerializedName("SemesterName")
    @Expose
    private String semesterName;
    /**
     * Held as text, not boolean, so a JSON true arrives as "true" through Gson's String handling,
     * and tests on it must compare strings.
     */
    @SerializedName("IsCoreModule")
    @Expose
    private String isCoreModule;
    @SerializedName("ProgramName")
    @Expose
    private String programName;
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("DurationCode")
    @Expose
    private String durationCode;
    @SerializedName("YearOfProgram")
    @Expose
    private String yearOfProgram;
    @SerializedName("IsModuleCleared")
    @Expose
    private String isModuleCleared;
    @SerializedName("IsExempted")
    @Expose
    private String isExempted;
    /**
     * The serialized name must keep this exact spelling, because it is the literal key Gson looks
     * up in the JSON.
     */
    @SerializedName("ModuleIsLateRegistation")
    @Expose
    private String moduleIsLateRegistation;
    @SerializedName("IntakeModuleType")
    @Expose
    private String intakeModuleType;
    @SerializedName("Isselect")
    @Expose
    private String isselect;
    /**
     * ModuleGroupNumber and ModulesFromGroup are stored independently; nothing here links them or
     * checks one against the other.
     */
    @SerializedName("ModuleGroupNumber")
    @Expose
    private String moduleGroupNumber;
    @SerializedName("ModulesFromGroup")
    @Expose
    private String modulesFromGroup;
    /**
     * The accessors below are plain field reads and writes with no validation, so passing null to
     * a setter clears the stored value.
     */
    public String getProgramName() {
        return programName;
    }
    public void setProgramName(String programName) {
        this.programName = programName;
    }
    public String getIsModuleCleared() {
        return isModuleCleared;
    }
    public void setIsModuleCleared(String isModuleCleared) {
        this.isModuleCleared = isModuleCleared;
    }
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
    public String getIsCoreModule() {
        return isCoreModule;
    }
    public void setIsCoreModule(String isCoreModule) {
        this.isCoreModule = isCoreModule;
    }
    public String getIntakeModuleType() {
        return intakeModuleType;
    }
    public void setIntakeModuleType(String intakeModuleType) {
        this.intakeModuleType = intakeModuleType;
    }
    public String getIntakeid() {
        return intakeid;
    }
    public void setIntakeid(String intakeid) {
        this.intakeid = intakeid;
    }

    public String getIsExempted() {
        return isExempted;
    }

    public void setIsExempted(String isExempted) {
        this.isExempted = isExempted;
    }

    public String getModuleIsLateRegistation() {
        return moduleIsLateRegistation;
    }

    public void setModuleIsLateRegistation(String moduleIsLateRegistation) {
        this.moduleIsLateRegistation = moduleIsLateRegistation;
    }

    public String getYearOfProgram() {
        return yearOfProgram;
    }

    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }

    public String getIntakeProgramId() {
        return intakeProgramId;
    }

    public void setIntakeProgramId(String intakeProgramId) {
        this.intakeProgramId = intakeProgramId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getIsselect() {
        return isselect;
    }

    public void setIsselect(String isselect) {
        this.isselect = isselect;
    }

    public String getDurationCode() {
        return durationCode;
    }

    public void setDurationCode(String durationCode) {
        this.durationCode = durationCode;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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

}
