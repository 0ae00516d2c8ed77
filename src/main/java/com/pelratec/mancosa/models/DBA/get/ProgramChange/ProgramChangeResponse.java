/*
 * Maps a program-change lookup reply in which Gson fills four lists from the keys named on the
 * fields. One list holds Header objects from another package, and the other three hold this
 * package's option types. The setters store the given list reference as it is, and a key missing
 * from the reply leaves its list null.
 */
package com.pelratec.mancosa.models.DBA.get.ProgramChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Header;

import java.util.List;

public class ProgramChangeResponse {
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    /**
     * Gson binds by this annotation alone, so this key must stay exactly as written to match the
     * payload, while the Java field name can be renamed freely.
     */
    @SerializedName("YearOfProgarmList")
    @Expose
    private List<YearOfProgram> YearOfProgramDDL = null;
    @SerializedName("RegistrationRequestsExemptionsList")
    @Expose
    private List<RegistrationRequestsExemption> exemptionsDDL;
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
        YearOfProgramDDL = yearOfProgramDDL;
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
