/*
 * Holds one module row read from JSON by Gson, using most of Module's keys. Ids, semester, year
 * and program are stored as Integer, while names, codes, registration number, module type,
 * CurrentAssessmentIntake and New_IntakeId stay strings. Gson's Integer handling accepts a JSON
 * number such as 3 or a quoted whole number such as "3", but a value like "abc" or 3.5 makes the
 * whole parse throw JsonSyntaxException, so one bad row fails the entire response. A missing or
 * null key leaves the field null, so unboxing any Integer getter result to int can throw
 * NullPointerException.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Module1 {

    /**
     * Unlike in Module, moduleid is an Integer here, so a caller comparing it with a Module id
     * must convert, for example String.valueOf(101) to get "101".
     */
    @SerializedName("moduleid")
    @Expose
    private Integer moduleid;
    @SerializedName("modulename")
    @Expose
    private String modulename;
    @SerializedName("modulecode")
    @Expose
    private String modulecode;
    /**
     * Semester and yearofprogram are numeric here, so sorting by them puts 2 before 10, whereas
     * the same values as strings in Module would sort "10" before "2".
     */
    @SerializedName("semester")
    @Expose
    private Integer semester;
    @SerializedName("yearofprogram")
    @Expose
    private Integer yearofprogram;
    @SerializedName("ProgramId")
    @Expose
    private Integer programId;
    @SerializedName("registrationnumber")
    @Expose
    private String registrationnumber;
    @SerializedName("ModuleType")
    @Expose
    private String moduleType;
    /**
     * CurrentAssessmentIntake is text, while AssessmentIntakeId beside it is numeric; they are
     * separate keys, and nothing here keeps them consistent.
     */
    @SerializedName("CurrentAssessmentIntake")
    @Expose
    private String currentAssessmentIntake;
    @SerializedName("CurrentIntakeId1")
    @Expose
    private Integer currentIntakeId1;
    @SerializedName("AssessmentIntakeId")
    @Expose
    private Integer assessmentIntakeId;
    @SerializedName("IntakeProgramId")
    @Expose
    private Integer intakeProgramId;
    @SerializedName("CurrentIntakeId")
    @Expose
    private Integer currentIntakeId;
    /**
     * New_IntakeId stays a String even though the other intake ids in this class are Integer, so a
     * numeric JSON value arrives as text: 45 becomes "45".
     */
    @SerializedName("New_IntakeId")
    @Expose
    private String newIntakeId;
    @SerializedName("LearningModeId")
    @Expose
    private Integer learningModeId;
    /**
     * This class has no Marks or RegistrationRequestModuleId field, so when those keys are present
     * Gson skips them rather than failing.
     */
    @SerializedName("MethodOfTeachingId")
    @Expose
    private Integer methodOfTeachingId;

    public Integer getProgramId() {
        return programId;
    }

    public void setProgramId(Integer programId) {
        this.programId = programId;
    }

    public Integer getYearofprogram() {
        return yearofprogram;
    }

    public void setYearofprogram(Integer yearofprogram) {
        this.yearofprogram = yearofprogram;
    }

    public String getRegistrationnumber() {
        return registrationnumber;
    }

    public void setRegistrationnumber(String registrationnumber) {
        this.registrationnumber = registrationnumber;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public Integer getSemester() {
        return semester;
    }

    public void setSemester(Integer semester) {
        this.semester = semester;
    }

    public Integer getModuleid() {
        return moduleid;
    }

    public void setModuleid(Integer moduleid) {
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

    public Integer getCurrentIntakeId() {
        return currentIntakeId;
    }

    public void setCurrentIntakeId(Integer currentIntakeId) {
        this.currentIntakeId = currentIntakeId;
    }

    public Integer getAssessmentIntakeId() {
        return assessmentIntakeId;
    }

    public void setAssessmentIntakeId(Integer assessmentIntakeId) {
        this.assessmentIntakeId = assessmentIntakeId;
    }

    public Integer getIntakeProgramId() {
        return intakeProgramId;
    }

    public void setIntakeProgramId(Integer intakeProgramId) {
        this.intakeProgramId = intakeProgramId;
    }

    public String getNewIntakeId() {
        return newIntakeId;
    }

    public void setNewIntakeId(String newIntakeId) {
        this.newIntakeId = newIntakeId;
    }

    public Integer getCurrentIntakeId1() {
        return currentIntakeId1;
    }

    public void setCurrentIntakeId1(Integer currentIntakeId1) {
        this.currentIntakeId1 = currentIntakeId1;
    }

    public Integer getLearningModeId() {
        return learningModeId;
    }

    public void setLearningModeId(Integer learningModeId) {
        this.learningModeId = learningModeId;
    }

    public Integer getMethodOfTeachingId() {
        return methodOfTeachingId;
    }

    public void setMethodOfTeachingId(Integer methodOfTeachingId) {
        this.methodOfTeachingId = methodOfTeachingId;
    }

    public String getCurrentAssessmentIntake() {
        return currentAssessmentIntake;
    }

    public void setCurrentAssessmentIntake(String currentAssessmentIntake) {
        this.currentAssessmentIntake = currentAssessmentIntake;
    }

}
