/*
 * Maps one JSON object of module data to Java fields with Gson, binding each field to a
 * capitalised JSON key; the class has no logic beyond plain getters, setters and chainable
 * with-methods. Gson fills the fields directly by reflection, so the accessors serve only
 * application code. Nothing checks or converts values, and any key absent from the JSON leaves its
 * field null. Flags and several codes are kept as text, identifiers and numbers as Long, and two
 * fields as untyped Object.
 */
package com.pelratec.mancosa.models.ManageExemptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the public no-argument one; Gson can create an
 * instance with it before setting fields, which leaves every unmatched field null.
 */
public class PreviousExemptedModule {

    @SerializedName("AssessmentIntake")
    @Expose
    private String assessmentIntake;
    @SerializedName("ClearedProgram")
    @Expose
    private String clearedProgram;
    @SerializedName("CompletedModule")
    @Expose
    private String completedModule;
    /**
     * Kept as a String rather than a boolean, so callers must compare text. Gson's String handling
     * also stores a JSON boolean or number in its text form, so true arrives as "true", and null
     * means the key was absent or null.
     */
    @SerializedName("IsExempted")
    @Expose
    private String isExempted;
    /**
     * Independent of the IsExemptionGranted1 field below: the two JSON keys are read into separate
     * fields, and nothing here keeps them in step.
     */
    @SerializedName("IsExemptionGranted")
    @Expose
    private String isExemptionGranted;
    /**
     * A Long wrapper rather than long, so a missing or null value stays null; unboxing it into a
     * long without a null check throws NullPointerException.
     */
    @SerializedName("ModuleId")
    @Expose
    private Long moduleId;
    @SerializedName("ModuleName")
    @Expose
    private String moduleName;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token. A string gives String,
     * a number gives Double (2 becomes 2.0), an object a map, an array a list, and null stays
     * null.
     */
    @SerializedName("ProgramModuleYear")
    @Expose
    private Object programModuleYear;
    @SerializedName("ModuleType")
    @Expose
    private String moduleType;
    @SerializedName("IsCourseCompleted")
    @Expose
    private String isCourseCompleted;
    @SerializedName("ClearedFromInstitution")
    @Expose
    private String clearedFromInstitution;
    @SerializedName("NqfLevel")
    @Expose
    private String nqfLevel;
    @SerializedName("YearModuleCleared")
    @Expose
    private Long yearModuleCleared;
    /**
     * Read through Gson's Long handling, so a fractional value such as 72.5 in the JSON makes
     * parsing fail rather than being rounded; the Java name mirrors the JSON key, which must keep
     * this exact spelling to be matched.
     */
    @SerializedName("MarksAchived")
    @Expose
    private Long marksAchived;
    @SerializedName("IsExemptionGranted1")
    @Expose
    private String isExemptionGranted1;
    @SerializedName("UploadDocumentCurrentName")
    @Expose
    private String uploadDocumentCurrentName;
    @SerializedName("UploadDocumentOriginalName")
    @Expose
    private String uploadDocumentOriginalName;
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    /**
     * The three identifiers below are Long wrappers like ModuleId, so each one is null when the
     * JSON omits it.
     */
    @SerializedName("IntakeId")
    @Expose
    private Long intakeId;
    @SerializedName("IntakeProgramId")
    @Expose
    private Long intakeProgramId;
    @SerializedName("ProgramId")
    @Expose
    private Long programId;
    /**
     * Untyped like ProgramModuleYear, so it follows the same token-to-type rule.
     */
    @SerializedName("ProgramModuleSemester")
    @Expose
    private Object programModuleSemester;

    /**
     * Accessors return the stored reference as is, with no defaulting, so any getter in this class
     * can return null.
     */
    public String getIsExemptionGranted() {
        return isExemptionGranted;
    }

    public void setIsExemptionGranted(String isExemptionGranted) {
        this.isExemptionGranted = isExemptionGranted;
    }

    /**
     * Each with-method assigns the same field as its setter and returns this same instance rather
     * than a copy, so calls can be chained while building one object.
     */
    public PreviousExemptedModule withIsExemptionGranted(String isExemptionGranted) {
        this.isExemptionGranted = isExemptionGranted;
        return this;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public PreviousExemptedModule withModuleId(Long moduleId) {
        this.moduleId = moduleId;
        return this;
    }

    public String getIsExempted() {
        return isExempted;
    }

    public void setIsExempted(String isExempted) {
        this.isExempted = isExempted;
    }

    public PreviousExemptedModule withIsExempted(String isExempted) {
        this.isExempted = isExempted;
        return this;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public PreviousExemptedModule withModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public String getAssessmentIntake() {
        return assessmentIntake;
    }

    public void setAssessmentIntake(String assessmentIntake) {
        this.assessmentIntake = assessmentIntake;
    }

    public PreviousExemptedModule withAssessmentIntake(String assessmentIntake) {
        this.assessmentIntake = assessmentIntake;
        return this;
    }

    public String getClearedProgram() {
        return clearedProgram;
    }

    public void setClearedProgram(String clearedProgram) {
        this.clearedProgram = clearedProgram;
    }

    public PreviousExemptedModule withClearedProgram(String clearedProgram) {
        this.clearedProgram = clearedProgram;
        return this;
    }

    public String getCompletedModule() {
        return completedModule;
    }

    public void setCompletedModule(String completedModule) {
        this.completedModule = completedModule;
    }

    public PreviousExemptedModule withCompletedModule(String completedModule) {
        this.completedModule = completedModule;
        return this;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public PreviousExemptedModule withModuleType(String moduleType) {
        this.moduleType = moduleType;
        return this;
    }

    public String getIsCourseCompleted() {
        return isCourseCompleted;
    }

    public void setIsCourseCompleted(String isCourseCompleted) {
        this.isCourseCompleted = isCourseCompleted;
    }

    public PreviousExemptedModule withIsCourseCompleted(String isCourseCompleted) {
        this.isCourseCompleted = isCourseCompleted;
        return this;
    }

    public String getClearedFromInstitution() {
        return clearedFromInstitution;
    }

    public void setClearedFromInstitution(String clearedFromInstitution) {
        this.clearedFromInstitution = clearedFromInstitution;
    }

    public PreviousExemptedModule withClearedFromInstitution(String clearedFromInstitution) {
        this.clearedFromInstitution = clearedFromInstitution;
        return this;
    }

    public String getNqfLevel() {
        return nqfLevel;
    }

    public void setNqfLevel(String nqfLevel) {
        this.nqfLevel = nqfLevel;
    }

    public PreviousExemptedModule withNqfLevel(String nqfLevel) {
        this.nqfLevel = nqfLevel;
        return this;
    }

    public Long getYearModuleCleared() {
        return yearModuleCleared;
    }

    public void setYearModuleCleared(Long yearModuleCleared) {
        this.yearModuleCleared = yearModuleCleared;
    }

    public PreviousExemptedModule withYearModuleCleared(Long yearModuleCleared) {
        this.yearModuleCleared = yearModuleCleared;
        return this;
    }

    public Long getMarksAchived() {
        return marksAchived;
    }

    public void setMarksAchived(Long marksAchived) {
        this.marksAchived = marksAchived;
    }

    public PreviousExemptedModule withMarksAchived(Long marksAchived) {
        this.marksAchived = marksAchived;
        return this;
    }

    public String getIsExemptionGranted1() {
        return isExemptionGranted1;
    }

    public void setIsExemptionGranted1(String isExemptionGranted1) {
        this.isExemptionGranted1 = isExemptionGranted1;
    }

    public PreviousExemptedModule withIsExemptionGranted1(String isExemptionGranted1) {
        this.isExemptionGranted1 = isExemptionGranted1;
        return this;
    }

    public String getUploadDocumentCurrentName() {
        return uploadDocumentCurrentName;
    }

    public void setUploadDocumentCurrentName(String uploadDocumentCurrentName) {
        this.uploadDocumentCurrentName = uploadDocumentCurrentName;
    }

    public PreviousExemptedModule withUploadDocumentCurrentName(String uploadDocumentCurrentName) {
        this.uploadDocumentCurrentName = uploadDocumentCurrentName;
        return this;
    }

    public String getUploadDocumentOriginalName() {
        return uploadDocumentOriginalName;
    }

    public void setUploadDocumentOriginalName(String uploadDocumentOriginalName) {
        this.uploadDocumentOriginalName = uploadDocumentOriginalName;
    }

    public PreviousExemptedModule withUploadDocumentOriginalName(String uploadDocumentOriginalName) {
        this.uploadDocumentOriginalName = uploadDocumentOriginalName;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public PreviousExemptedModule withFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public Long getIntakeId() {
        return intakeId;
    }

    public void setIntakeId(Long intakeId) {
        this.intakeId = intakeId;
    }

    public PreviousExemptedModule withIntakeId(Long intakeId) {
        this.intakeId = intakeId;
        return this;
    }

    public Long getIntakeProgramId() {
        return intakeProgramId;
    }

    public void setIntakeProgramId(Long intakeProgramId) {
        this.intakeProgramId = intakeProgramId;
    }

    public PreviousExemptedModule withIntakeProgramId(Long intakeProgramId) {
        this.intakeProgramId = intakeProgramId;
        return this;
    }

    public Long getProgramId() {
        return programId;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    public PreviousExemptedModule withProgramId(Long programId) {
        this.programId = programId;
        return this;
    }

    /**
     * Callers must test the runtime type before casting, since it depends on what the JSON held.
     */
    public Object getProgramModuleYear() {
        return programModuleYear;
    }

    public void setProgramModuleYear(Object programModuleYear) {
        this.programModuleYear = programModuleYear;
    }

    public PreviousExemptedModule withProgramModuleYear(Object programModuleYear) {
        this.programModuleYear = programModuleYear;
        return this;
    }

    public Object getProgramModuleSemester() {
        return programModuleSemester;
    }

    public void setProgramModuleSemester(Object programModuleSemester) {
        this.programModuleSemester = programModuleSemester;
    }

    public PreviousExemptedModule withProgramModuleSemester(Object programModuleSemester) {
        this.programModuleSemester = programModuleSemester;
        return this;
    }

}
