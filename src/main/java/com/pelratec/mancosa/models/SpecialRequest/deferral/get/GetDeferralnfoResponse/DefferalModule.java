/*
 * Describes one module entry in a Gson-parsed deferral response as twelve String fields covering
 * program, year, registration, semester, module, intake and type identifiers. Gson fills the
 * fields directly from the keys named in @SerializedName, ignores unlisted keys and leaves missing
 * ones null; the accessors simply expose the stored values.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefferalModule {

    /**
     * Key casing is mixed: ProgramId, AssessmentIntakeId, IntakeProgramId, New_IntakeId,
     * DefModuleid and ModuleType are capitalised, while yearofprogram, registrationnumber,
     * semester and the three module keys are all lower case. Because Gson matching is
     * case-sensitive, a response sending YearOfProgram would leave yearofprogram null.
     */
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("yearofprogram")
    @Expose
    private String yearofprogram;
    @SerializedName("registrationnumber")
    @Expose
    private String registrationnumber;
    /**
     * Semester is stored as text, so "2" and "02" are different values to any caller comparing
     * them as strings.
     */
    @SerializedName("semester")
    @Expose
    private String semester;
    /**
     * moduleid and DefModuleid come from separate keys into separate fields, and neither is
     * derived from the other here.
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
     * The spelling matches the New_IntakeId key that the deferral entry class also reads, so one
     * key name serves both classes.
     */
    @SerializedName("New_IntakeId")
    @Expose
    private String newIntakeId;
    @SerializedName("DefModuleid")
    @Expose
    private String defModuleid;
    @SerializedName("ModuleType")
    @Expose
    private String moduleType;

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

}
