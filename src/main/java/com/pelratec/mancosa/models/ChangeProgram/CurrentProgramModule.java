/*
 * Describes one module of the student's current program as Gson reads it from JSON. It carries
 * identity fields (ModuleID, year, semester, name), a module type, an assessment intake and two
 * flag strings. The accessors only get or set single fields, and no value is checked or converted.
 */
package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentProgramModule {

    /**
     * The JSON key here is "ModuleID" with a capital D, whereas ChangeRequestedModules uses
     * "ModuleId". Gson matches keys case-sensitively, so the two annotations are not
     * interchangeable.
     */
    @SerializedName("ModuleID")
    @Expose
    private String moduleID;

    @SerializedName("Year")
    @Expose
    private String year;

    @SerializedName("Semester")
    @Expose
    private String semester;

    @SerializedName("ModuleName")
    @Expose
    private String moduleName;

    /**
     * HasAcademicActivity and IsExempted are strings, not booleans. A JSON true arrives as "true"
     * through Gson's string adapter, so callers compare text, and a null means the key was absent.
     */
    @SerializedName("HasAcademicActivity")
    @Expose
    private String hasAcademicActivity;

    @SerializedName("ModuleType")
    @Expose
    private String moduleType;

    @SerializedName("AssessmentIntake")
    @Expose
    private String assessmentIntake;

    @SerializedName("IsExempted")
    @Expose
    private String isExempted;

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

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getHasAcademicActivity() {
        return hasAcademicActivity;
    }

    public void setHasAcademicActivity(String hasAcademicActivity) {
        this.hasAcademicActivity = hasAcademicActivity;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getAssessmentIntake() {
        return assessmentIntake;
    }

    public void setAssessmentIntake(String assessmentIntake) {
        this.assessmentIntake = assessmentIntake;
    }

    public String getIsExempted() {
        return isExempted;
    }

    public void setIsExempted(String isExempted) {
        this.isExempted = isExempted;
    }
}
