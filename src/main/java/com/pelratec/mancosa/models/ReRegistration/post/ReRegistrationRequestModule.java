/*
 * One module line of a re-registration post: nine string fields plus a map for unlisted keys.
 * Jackson binds each field by its exact JSON key through the annotated accessors, writes the
 * fields back in the listed order while skipping nulls, and emits the collected extra keys
 * alongside them.
 */
package com.pelratec.mancosa.models.ReRegistration.post;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "YearOfProgram",
    "Semester",
    "ModuleId",
    "Current_IntakeId",
    "New_IntakeId",
    "IntakeProgramId",
    "LearningModeId",
    "MethodOfTeachingId",
    "ModuleType"
})
public class ReRegistrationRequestModule {

    // Values are held as String, so no numeric check or parsing happens here; a YearOfProgram of
    // "abc" is accepted as readily as "2".
    @JsonProperty("YearOfProgram")
    private String yearOfProgram;
    @JsonProperty("Semester")
    private String semester;
    @JsonProperty("ModuleId")
    private String moduleId;
    // The JSON key carries an underscore, "Current_IntakeId", while the field is currentIntakeId;
    // a payload using "CurrentIntakeId" would not bind here and would end up in
    // additionalProperties.
    @JsonProperty("Current_IntakeId")
    private String currentIntakeId;
    // Uses the same underscore form as the current intake key; the current and new values are
    // separate fields, and nothing here checks that they differ or that either one is set.
    @JsonProperty("New_IntakeId")
    private String newIntakeId;
    @JsonProperty("IntakeProgramId")
    private String intakeProgramId;
    @JsonProperty("LearningModeId")
    private String learningModeId;
    @JsonProperty("MethodOfTeachingId")
    private String methodOfTeachingId;
    @JsonProperty("ModuleType")
    private String moduleType;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("YearOfProgram")
    public String getYearOfProgram() {
        return yearOfProgram;
    }

    @JsonProperty("YearOfProgram")
    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }

    @JsonProperty("Semester")
    public String getSemester() {
        return semester;
    }

    @JsonProperty("Semester")
    public void setSemester(String semester) {
        this.semester = semester;
    }

    @JsonProperty("ModuleId")
    public String getModuleId() {
        return moduleId;
    }

    @JsonProperty("ModuleId")
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    // The getter and setter repeat the underscored key so that reading and writing use the same
    // JSON name.
    @JsonProperty("Current_IntakeId")
    public String getCurrentIntakeId() {
        return currentIntakeId;
    }

    @JsonProperty("Current_IntakeId")
    public void setCurrentIntakeId(String currentIntakeId) {
        this.currentIntakeId = currentIntakeId;
    }

    @JsonProperty("New_IntakeId")
    public String getNewIntakeId() {
        return newIntakeId;
    }

    @JsonProperty("New_IntakeId")
    public void setNewIntakeId(String newIntakeId) {
        this.newIntakeId = newIntakeId;
    }

    @JsonProperty("IntakeProgramId")
    public String getIntakeProgramId() {
        return intakeProgramId;
    }

    @JsonProperty("IntakeProgramId")
    public void setIntakeProgramId(String intakeProgramId) {
        this.intakeProgramId = intakeProgramId;
    }

    @JsonProperty("LearningModeId")
    public String getLearningModeId() {
        return learningModeId;
    }

    @JsonProperty("LearningModeId")
    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

    @JsonProperty("MethodOfTeachingId")
    public String getMethodOfTeachingId() {
        return methodOfTeachingId;
    }

    @JsonProperty("MethodOfTeachingId")
    public void setMethodOfTeachingId(String methodOfTeachingId) {
        this.methodOfTeachingId = methodOfTeachingId;
    }

    @JsonProperty("ModuleType")
    public String getModuleType() {
        return moduleType;
    }

    @JsonProperty("ModuleType")
    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    // Keys collected by the any-setter on reading are written back out from this map, so a module
    // line with extra keys keeps them on the next write.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
