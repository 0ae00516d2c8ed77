/*
 * Holds one module row of a re-registration response as Gson reads it from JSON. It covers the
 * module itself, its program and year, the registration number, and several intake, learning mode
 * and teaching method ids. Every field is a string, so numeric or quoted JSON values both land
 * here as text, and no field can fail to parse as a number; callers that need arithmetic must
 * parse the values themselves. Module1 maps most of the same keys but holds many of them as
 * Integer and lacks Marks and RegistrationRequestModuleId, so the two are not interchangeable.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Module {

    /**
     * Keys are matched case-sensitively, and this payload mixes lower-case keys such as moduleid
     * with capitalised ones such as Marks, so each annotation must copy the server's spelling
     * exactly. For example, {"moduleid":101} yields getModuleid() returning "101", while a key
     * ModuleId would leave the field null.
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
    @SerializedName("semester")
    @Expose
    private String semester;
    /**
     * Marks is also text: a response value 65 arrives as "65", and a missing key leaves null, so
     * callers that parse it must handle both null and non-numeric input.
     */
    @SerializedName("Marks")
    @Expose
    private String marks;
    @SerializedName("yearofprogram")
    @Expose
    private String yearofprogram;
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    /**
     * Because it is stored as text, a quoted value such as "00123" keeps its leading zeros.
     */
    @SerializedName("registrationnumber")
    @Expose
    private String registrationnumber;
    @SerializedName("ModuleType")
    @Expose
    private String moduleType;
    @SerializedName("CurrentAssessmentIntake")
    @Expose
    private String currentAssessmentIntake;
    /**
     * CurrentIntakeId1 and CurrentIntakeId are separate keys that Gson fills independently;
     * neither is derived from the other here.
     */
    @SerializedName("CurrentIntakeId1")
    @Expose
    private String currentIntakeId1;
    @SerializedName("AssessmentIntakeId")
    @Expose
    private String assessmentIntakeId;
    @SerializedName("IntakeProgramId")
    @Expose
    private String intakeProgramId;
    @SerializedName("CurrentIntakeId")
    @Expose
    private String currentIntakeId;
    /**
     * The underscore in New_IntakeId is part of the key, so the field name newIntakeId matches
     * only through this annotation.
     */
    @SerializedName("New_IntakeId")
    @Expose
    private String newIntakeId;
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;
    @SerializedName("MethodOfTeachingId")
    @Expose
    private String methodOfTeachingId;
    /**
     * This field exists only in this class, not in Module1, so data parsed as Module1 has no way
     * to carry this id.
     */
    @SerializedName("RegistrationRequestModuleId")
    @Expose
    private String registrationRequestModuleId;

    public String getRegistrationRequestModuleId() {
        return registrationRequestModuleId;
    }

    public void setRegistrationRequestModuleId(String registrationRequestModuleId) {
        this.registrationRequestModuleId = registrationRequestModuleId;
    }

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

    public String getNewIntakeId() {
        return newIntakeId;
    }

    public void setNewIntakeId(String newIntakeId) {
        this.newIntakeId = newIntakeId;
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

    public String getCurrentIntakeId() {
        return currentIntakeId;
    }

    public void setCurrentIntakeId(String currentIntakeId) {
        this.currentIntakeId = currentIntakeId;
    }

    public String getLearningModeId() {
        return learningModeId;
    }

    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

    public String getMethodOfTeachingId() {
        return methodOfTeachingId;
    }

    public void setMethodOfTeachingId(String methodOfTeachingId) {
        this.methodOfTeachingId = methodOfTeachingId;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getCurrentAssessmentIntake() {
        return currentAssessmentIntake;
    }

    public void setCurrentAssessmentIntake(String currentAssessmentIntake) {
        this.currentAssessmentIntake = currentAssessmentIntake;
    }

    public String getCurrentIntakeId1() {
        return currentIntakeId1;
    }

    public void setCurrentIntakeId1(String currentIntakeId1) {
        this.currentIntakeId1 = currentIntakeId1;
    }

}
