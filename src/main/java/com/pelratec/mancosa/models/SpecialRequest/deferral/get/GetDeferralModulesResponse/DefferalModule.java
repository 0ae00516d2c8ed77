/*
 * Gson-mapped record for one entry of the response's "DefferalModules" array, carrying program,
 * year, registration, semester and module identifiers plus intake ids, a deferred module id, a
 * module type, a disable flag and an existing-check result. Every field, including those that look
 * numeric or boolean, is held as a String and filled from the JSON key named in its
 * @SerializedName. Gson matches those keys exactly and case-sensitively, and the keys here mix
 * cases, for example "ProgramId" beside "yearofprogram". A key that is absent or spelled
 * differently leaves its field null. The getters and setters only store and return values, with no
 * conversion.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralModulesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefferalModule {

    /**
     * Capitalised key; "programid" in a response would not bind here.
     */
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    /**
     * All-lowercase key, unlike ProgramId, so the casing must match the JSON as written.
     */
    @SerializedName("yearofprogram")
    @Expose
    private String yearofprogram;
    @SerializedName("registrationnumber")
    @Expose
    private String registrationnumber;
    @SerializedName("semester")
    @Expose
    private String semester;
    /**
     * Lowercase "moduleid", which differs from the "DefModuleid" key below; both are separate
     * fields.
     */
    @SerializedName("moduleid")
    @Expose
    private String moduleid;
    @SerializedName("modulename")
    @Expose
    private String modulename;
    @SerializedName("modulecode")
    @Expose
    private String modulecode;
    @SerializedName("AssessmentIntakeId")
    @Expose
    private String assessmentIntakeId;
    @SerializedName("IntakeProgramId")
    @Expose
    private String intakeProgramId;
    /**
     * The JSON key contains an underscore, "New_IntakeId", while the Java field drops it.
     */
    @SerializedName("New_IntakeId")
    @Expose
    private String newIntakeId;
    /**
     * Bound to "DefModuleid" with this exact casing, separate from moduleid.
     */
    @SerializedName("DefModuleid")
    @Expose
    private String defModuleid;
    @SerializedName("ModuleType")
    @Expose
    private String moduleType;
    /**
     * Held as text rather than boolean, so callers compare the string, and a missing key gives
     * null rather than false.
     */
    @SerializedName("IsModuleDisable")
    @Expose
    private String isModuleDisable;
    /**
     * Raw text from the response, kept without interpretation.
     */
    @SerializedName("ExistingCheckResult")
    @Expose
    private String existingCheckResult;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getYearofprogram() {
        return yearofprogram;
    }

    public void setYearofprogram(String yearofprogram) {
        this.yearofprogram = yearofprogram;
    }

    public String getRegistrationnumber() {
        return registrationnumber;
    }

    public void setRegistrationnumber(String registrationnumber) {
        this.registrationnumber = registrationnumber;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getModuleid() {
        return moduleid;
    }

    public void setModuleid(String moduleid) {
        this.moduleid = moduleid;
    }

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public String getModulecode() {
        return modulecode;
    }

    public void setModulecode(String modulecode) {
        this.modulecode = modulecode;
    }

    public String getAssessmentIntakeId() {
        return assessmentIntakeId;
    }

    public void setAssessmentIntakeId(String assessmentIntakeId) {
        this.assessmentIntakeId = assessmentIntakeId;
    }

    public String getIntakeProgramId() {
        return intakeProgramId;
    }

    public void setIntakeProgramId(String intakeProgramId) {
        this.intakeProgramId = intakeProgramId;
    }

    public String getNewIntakeId() {
        return newIntakeId;
    }

    public void setNewIntakeId(String newIntakeId) {
        this.newIntakeId = newIntakeId;
    }

    public String getDefModuleid() {
        return defModuleid;
    }

    public void setDefModuleid(String defModuleid) {
        this.defModuleid = defModuleid;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getIsModuleDisable() {
        return isModuleDisable;
    }

    public void setIsModuleDisable(String isModuleDisable) {
        this.isModuleDisable = isModuleDisable;
    }

    public String getExistingCheckResult() {
        return existingCheckResult;
    }

    public void setExistingCheckResult(String existingCheckResult) {
        this.existingCheckResult = existingCheckResult;
    }
}
