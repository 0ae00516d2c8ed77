/*
 * Carries the student and programme details sent as elements of the StudentInfo array: eighteen
 * string properties, each bound by Gson to the exact key in its annotation. Getters and setters
 * store and return values unchanged, with nothing derived or validated. A key missing from the
 * JSON leaves its field null.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentInfo {
    @SerializedName("IntakeCode")
    @Expose
    private String intakeCode;
    @SerializedName("CampusName")
    @Expose
    private String campusName;
    @SerializedName("AssessmentIntakeCode")
    @Expose
    private String assessmentIntakeCode;
    @SerializedName("Semester")
    @Expose
    private String semester;
    @SerializedName("WorkStatus")
    @Expose
    private String workStatus;
    @SerializedName("RecruiterCommentsOnRequest")
    @Expose
    private String recruiterCommentsOnRequest;
    @SerializedName("MethodOfTeaching")
    @Expose
    private String methodOfTeaching;
    @SerializedName("LearningMode")
    @Expose
    private String learningMode;
    @SerializedName("IntakeProgramID")
    @Expose
    private String intakeProgramID;
    @SerializedName("ProgramID")
    @Expose
    private String programID;
    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("ProgramName")
    @Expose
    private String programName;
    /**
     * Counts arrive as strings: Gson converts a JSON number like 2 into "2". Arithmetic needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    @SerializedName("CountByStudent")
    @Expose
    private String countByStudent;
    /**
     * Shown text is stored as received; nothing here trims it or substitutes a default when it is
     * null.
     */
    @SerializedName("DisplayMessage")
    @Expose
    private String displayMessage;
    /**
     * This value is held as text, not a boolean, so a JSON true arrives as "true"; comparisons
     * must use the string form and handle null when the key is absent.
     */
    @SerializedName("AllowEditTheRequestByStudent")
    @Expose
    private String allowEditTheRequestByStudent;
    /**
     * Unlike its neighbours, this key is all lower case. Gson matches keys case-sensitively, so
     * the string must stay exactly "yearofprogram" for this field to be filled.
     */
    @SerializedName("yearofprogram")
    @Expose
    private String yearofprogram;

    /**
     * The annotation string, not the field name, decides which JSON key fills this field; changing
     * the spelling here would leave it null for replies that use the current key.
     */
    @SerializedName("CurrentInatake")
    @Expose
    private String currentInatake;
    /**
     * The capitalised field name has no effect on JSON binding, which uses the annotation; it only
     * lets the setter below assign without this.
     */
    @SerializedName("CurrentIntakeId")
    @Expose
    private String CurrentIntakeId;

    public String getCurrentInatake() {
        return currentInatake;
    }

    public void setCurrentInatake(String currentInatake) {
        this.currentInatake = currentInatake;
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
    public String getCurrentIntakeId() {
        return CurrentIntakeId;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment already targets
     * the field and needs no this qualifier.
     */
    public void setCurrentIntakeId(String currentIntakeId) {
        CurrentIntakeId = currentIntakeId;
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

    public String getAssessmentIntakeCode() {
        return assessmentIntakeCode;
    }

    public void setAssessmentIntakeCode(String assessmentIntakeCode) {
        this.assessmentIntakeCode = assessmentIntakeCode;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getRecruiterCommentsOnRequest() {
        return recruiterCommentsOnRequest;
    }

    public void setRecruiterCommentsOnRequest(String recruiterCommentsOnRequest) {
        this.recruiterCommentsOnRequest = recruiterCommentsOnRequest;
    }


}
