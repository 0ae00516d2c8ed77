/*
 * Maps one module entry, a flat JSON object of eleven keys, to and from Java through Jackson.
 * Every value, including the Is-prefixed flags and the Id fields, is held as a String, so any
 * parsing to numbers or booleans happens outside this class. Null fields are dropped when writing,
 * so an entry built with only a few setters serializes to just those keys.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.post;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * This list, not the field declaration order below, decides key order on output: YearOfProgram is
 * written first even though isCarryingModule is declared first.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "YearOfProgram",
    "Semester",
    "ModuleId",
    "New_IntakeId",
    "ModuleType",
    "IsExempted",
    "IsSelectedAsElective",
    "IsCarryingModule",
    "LearningModeId",
    "MethodOfTeachingId",
    "IsLateRegistered"
})
public class RetRegModules {

    @JsonProperty("IsCarryingModule")
    public String isCarryingModule;
    @JsonProperty("IsExempted")
    public String isExempted;
    @JsonProperty("IsLateRegistered")
    public String isLateRegistered;
    @JsonProperty("IsSelectedAsElective")
    public String isSelectedAsElective;
    @JsonProperty("LearningModeId")
    public String learningModeId;
    @JsonProperty("MethodOfTeachingId")
    public String methodOfTeachingId;
    @JsonProperty("ModuleId")
    public String moduleId;
    @JsonProperty("ModuleType")
    public String moduleType;
    // The JSON key has an underscore, New_IntakeId, while the Java name is newIntakeId, and the
    // annotation is what links the two, so renaming the field alone does not change the key.
    @JsonProperty("New_IntakeId")
    public String newIntakeId;
    @JsonProperty("Semester")
    public String semester;
    @JsonProperty("YearOfProgram")
    public String yearOfProgram;

    public String getYearOfProgram() {
        return yearOfProgram;
    }

    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getNewIntakeId() {
        return newIntakeId;
    }

    public void setNewIntakeId(String newIntakeId) {
        this.newIntakeId = newIntakeId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    // The getter uses the get prefix, as getIsExempted rather than isExempted, because the type is
    // String, and bean rules only accept the is prefix on boolean accessors.
    public String getIsExempted() {
        return isExempted;
    }

    public void setIsExempted(String isExempted) {
        this.isExempted = isExempted;
    }

    public String getIsSelectedAsElective() {
        return isSelectedAsElective;
    }

    public void setIsSelectedAsElective(String isSelectedAsElective) {
        this.isSelectedAsElective = isSelectedAsElective;
    }

    public String getIsCarryingModule() {
        return isCarryingModule;
    }

    public void setIsCarryingModule(String isCarryingModule) {
        this.isCarryingModule = isCarryingModule;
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

    public String getIsLateRegistered() {
        return isLateRegistered;
    }

    public void setIsLateRegistered(String isLateRegistered) {
        this.isLateRegistered = isLateRegistered;
    }

}
