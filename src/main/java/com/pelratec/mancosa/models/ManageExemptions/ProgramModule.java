/*
 * Gson fills four string fields from ModuleId, ModuleName, Year and Semester. With no setters,
 * values come only from parsing, and a missing key leaves its field null.
 */
package com.pelratec.mancosa.models.ManageExemptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A module of the programme applied for ("ProgramModules"), which an exemption can be asked for.
 */
public class ProgramModule {

    @SerializedName("ModuleId")
    @Expose
    private String moduleId;
    @SerializedName("ModuleName")
    @Expose
    private String moduleName;
    /**
     * Year and Semester are strings as sent, not numbers.
     */
    @SerializedName("Year")
    @Expose
    private String year;
    @SerializedName("Semester")
    @Expose
    private String semester;

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getYear() {
        return year;
    }

    public String getSemester() {
        return semester;
    }

}
