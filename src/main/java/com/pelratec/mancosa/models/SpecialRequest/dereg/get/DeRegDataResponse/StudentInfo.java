/*
 * Holds the student's programme and intake details returned with a de-registration request. These
 * include programme code, name and ids, the current intake and its id, learning mode, teaching
 * method, campus, year of programme, recruiter comments, an edit-permission flag, a count and a
 * display message. Gson binds each field to the exact key in its SerializedName. The Java names
 * can be renamed freely, but a changed annotation string stops that value from binding, and the
 * field stays null. Every value is a String. That includes the flag and the count, so numeric or
 * yes/no meanings have to be parsed by whoever reads them. Accessors are plain reads and writes
 * with no checks.
 */
package com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentInfo {
    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("ProgramName")
    @Expose
    private String programName;
    /**
     * IntakeProgramID and ProgramID are separate keys and both are kept; neither is derived from
     * the other here.
     */
    @SerializedName("IntakeProgramID")
    @Expose
    private String intakeProgramID;
    @SerializedName("ProgramID")
    @Expose
    private String programID;
    /**
     * The key spelling CurrentInatake is bound literally; correcting it in the annotation alone
     * would stop this field from filling.
     */
    @SerializedName("CurrentInatake")
    @Expose
    private String currentInatake;
    @SerializedName("IntakeCode")
    @Expose
    private String intakeCode;
    @SerializedName("LearningMode")
    @Expose
    private String learningMode;
    @SerializedName("MethodOfTeaching")
    @Expose
    private String methodOfTeaching;
    @SerializedName("CampusName")
    @Expose
    private String campusName;
    @SerializedName("RecruiterCommentsOnRequest")
    @Expose
    private String recruiterCommentsOnRequest;
    /**
     * Arrives as a string rather than a boolean, so any text the payload sends is accepted and
     * stored.
     */
    @SerializedName("AllowEditTheRequestByStudent")
    @Expose
    private String allowEditTheRequestByStudent;

    /**
     * A count held as text; arithmetic on it needs an explicit conversion that can fail on
     * non-numeric input.
     */
    @SerializedName("CountByStudent")
    @Expose
    private String countByStudent;
    @SerializedName("DisplayMessage")
    @Expose
    private String displayMessage;

    /**
     * An all-lower-case key, unlike the rest; Gson's key matching is case-sensitive, so this
     * spelling must match the payload.
     */
    @SerializedName("yearofprogram")
    @Expose
    private String yearofprogram;

    /**
     * The id paired with CurrentInatake, using the same spelling, and likewise bound literally.
     */
    @SerializedName("CurrentInatakeId")
    @Expose
    private String currentInatakeId;

    public String getCurrentInatakeId() {
        return currentInatakeId;
    }

    public void setCurrentInatakeId(String currentInatakeId) {
        this.currentInatakeId = currentInatakeId;
    }

    public String getYearofprogram() {
        return yearofprogram;
    }

    public void setYearofprogram(String yearofprogram) {
        this.yearofprogram = yearofprogram;
    }

    public String getAllowEditTheRequestByStudent() {
        return allowEditTheRequestByStudent;
    }

    public void setAllowEditTheRequestByStudent(String allowEditTheRequestByStudent) {
        this.allowEditTheRequestByStudent = allowEditTheRequestByStudent;
    }

    public String getCountByStudent() {
        return countByStudent;
    }

    public void setCountByStudent(String countByStudent) {
        this.countByStudent = countByStudent;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getIntakeProgramID() {
        return intakeProgramID;
    }

    public void setIntakeProgramID(String intakeProgramID) {
        this.intakeProgramID = intakeProgramID;
    }

    public String getProgramID() {
        return programID;
    }

    public void setProgramID(String programID) {
        this.programID = programID;
    }

    public String getCurrentInatake() {
        return currentInatake;
    }

    public void setCurrentInatake(String currentInatake) {
        this.currentInatake = currentInatake;
    }

    public String getIntakeCode() {
        return intakeCode;
    }

    public void setIntakeCode(String intakeCode) {
        this.intakeCode = intakeCode;
    }

    public String getLearningMode() {
        return learningMode;
    }

    public void setLearningMode(String learningMode) {
        this.learningMode = learningMode;
    }

    public String getMethodOfTeaching() {
        return methodOfTeaching;
    }

    public void setMethodOfTeaching(String methodOfTeaching) {
        this.methodOfTeaching = methodOfTeaching;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getRecruiterCommentsOnRequest() {
        return recruiterCommentsOnRequest;
    }

    public void setRecruiterCommentsOnRequest(String recruiterCommentsOnRequest) {
        this.recruiterCommentsOnRequest = recruiterCommentsOnRequest;
    }
}
