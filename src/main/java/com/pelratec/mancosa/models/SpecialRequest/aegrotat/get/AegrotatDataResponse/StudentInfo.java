/*
 * Holds the student and programme context from the StudentInfo array of AegrotatDataResponse.
 * Every field is a String, including the count and the edit permission, so any numeric or boolean
 * meaning is left to callers. Gson fills the fields by key, so the order of fields and getters has
 * no bearing on parsing.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * AegrotatDataResponse wraps this class in a list, so an empty array yields no StudentInfo at all.
 * Check the list size before reading index 0.
 */
public class StudentInfo {

    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("ProgramName")
    @Expose
    private String programName;
    @SerializedName("IntakeProgramID")
    @Expose
    private String intakeProgramID;
    @SerializedName("ProgramID")
    @Expose
    private String programID;
    /**
     * CurrentInatake and CurrentInatakeId are bound separately, so the name and its id match only
     * if the server sends both consistently.
     */
    @SerializedName("CurrentInatake")
    @Expose
    private String currentInatake;

    /**
     * Binding needs the key spelled exactly "CurrentInatakeId", like the "CurrentInatake" key
     * above it.
     */
    @SerializedName("CurrentInatakeId")
    @Expose
    private String currentInatakeId;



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
     * The count is text. To use it as a number, parse it, so "2" becomes 2 through
     * Integer.parseInt, which throws NumberFormatException on null, empty or non-numeric text.
     */
    @SerializedName("CountByStudent")
    @Expose
    private String countByStudent;
    /**
     * The permission is kept as text. Boolean.parseBoolean treats only "true", in any case, as
     * true, so a value such as "1" would read as false.
     */
    @SerializedName("AllowEditTheRequestByStudent")
    @Expose
    private String allowEditTheRequestByStudent;

    /**
     * Stored verbatim, with no trimming or formatting.
     */
    @SerializedName("DisplayMessage")
    @Expose
    private String displayMessage;

    /**
     * The key is all lowercase, so a payload sending "YearOfProgram" would not bind here and the
     * field would stay null.
     */
    @SerializedName("yearofprogram")
    @Expose
    private String yearofprogram;




    /**
     * The getters start with the fields declared last, which does not matter because Gson binds by
     * key, not by accessor.
     */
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

    /**
     * Returns null when the key was absent or sent as JSON null.
     */
    public String getRecruiterCommentsOnRequest() {
        return recruiterCommentsOnRequest;
    }

    public void setRecruiterCommentsOnRequest(String recruiterCommentsOnRequest) {
        this.recruiterCommentsOnRequest = recruiterCommentsOnRequest;
    }

}
