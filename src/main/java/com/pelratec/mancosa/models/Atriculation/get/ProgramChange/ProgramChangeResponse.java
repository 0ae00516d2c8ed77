/*
 * Carries a Gson-parsed response that groups four lists: header records, years of a program,
 * exemption rows and campuses. Each list starts as null and stays null when its key is absent from
 * the JSON, so callers must check for null before iterating.
 */
package com.pelratec.mancosa.models.Atriculation.get.ProgramChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Header;

import java.util.List;

public class ProgramChangeResponse {

    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    /**
     * The list binds only to the key spelled exactly as given in the annotation; the Java field
     * name and its getter play no part in matching.
     */
    @SerializedName("YearOfProgarmList")
    @Expose
    private List<YearOfProgram> YearOfProgramDDL = null;
    @SerializedName("RegistrationRequestsExemptionsList")
    @Expose
    private List<RegistrationRequestsExemption> exemptionsDDL = null;
    @SerializedName("CampusList")
    @Expose
    private List<Campus> campusDDL = null;

    public List<Header> getHeader() {
        return header;
    }

    public void setHeader(List<Header> header) {
        this.header = header;
    }

    public List<YearOfProgram> getYearOfProgramDDL() {
        return YearOfProgramDDL;
    }

    public void setYearOfProgramDDL(List<YearOfProgram> yearOfProgramDDL) {
        this.YearOfProgramDDL = yearOfProgramDDL;
    }

    public List<RegistrationRequestsExemption> getExemptionsDDL() {
        return exemptionsDDL;
    }

    public void setExemptionsDDL(List<RegistrationRequestsExemption> exemptionsDDL) {
        this.exemptionsDDL = exemptionsDDL;
    }

    public List<Campus> getCampusDDL() {
        return campusDDL;
    }

    public void setCampusDDL(List<Campus> campusDDL) {
        this.campusDDL = campusDDL;
    }

}
