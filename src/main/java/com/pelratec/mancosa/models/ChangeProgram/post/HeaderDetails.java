/*
 * Jackson model for the header section of a program-change post. It carries the change mode, the
 * change type, the new learning mode, teaching method, intake and year, registration choices, the
 * reason and one-time-PIN data. Every value is a String written under a fixed JSON key, and
 * @JsonPropertyOrder makes the serialised order match the listed sequence. Null fields are left
 * out of the output, and unknown keys are kept in a side map and written back.
 */
package com.pelratec.mancosa.models.ChangeProgram.post;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL drops only null values. An empty string is still written, so a blank field and an unset
 * field produce different JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Mode",
        "ChangeRequestTypeId",
        "NewLearningModeId",
        "NewMethodofTeachingId",
        "New_ProgramStructureIntakeId",
        "New_IntakeProgramId",
        "New_YearOfProgram",
        "IsCurrentRegistrationNumberFor_NewProgram",
        "New_RegistrationOption",
        "ReasonToChange",
        "OTPId",
        "IsOTPValidate"
})
public class HeaderDetails {

    // Each @JsonProperty name on a field must match the one on its getter and setter. If they
    // differ, Jackson sees two property names for one value.
    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("ChangeRequestTypeId")
    private String changeRequestTypeId;
    @JsonProperty("NewLearningModeId")
    private String newLearningModeId;
    @JsonProperty("NewMethodofTeachingId")
    private String newMethodofTeachingId;
    // The Java name drops the underscore, but the JSON key keeps "New_". Renaming the field leaves
    // the wire format unchanged, while editing the annotation string changes it.
    @JsonProperty("New_ProgramStructureIntakeId")
    private String newProgramStructureIntakeId;
    @JsonProperty("New_IntakeProgramId")
    private String newIntakeProgramId;
    @JsonProperty("New_YearOfProgram")
    private String newYearOfProgram;
    // The flag is sent as text, so the receiving service sets which string values it accepts.
    @JsonProperty("IsCurrentRegistrationNumberFor_NewProgram")
    private String isCurrentRegistrationNumberForNewProgram;
    @JsonProperty("New_RegistrationOption")
    private String newRegistrationOption;
    @JsonProperty("ReasonToChange")
    private String reasonToChange;
    // The odd lower-case "o" prefix does not matter on the wire, because the annotation fixes the
    // key as "OTPId".
    @JsonProperty("OTPId")
    private String oTPId;
    @JsonProperty("IsOTPValidate")
    private String isOTPValidate;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Mode")
    public String getMode() {
        return mode;
    }

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    @JsonProperty("ChangeRequestTypeId")
    public String getChangeRequestTypeId() {
        return changeRequestTypeId;
    }

    @JsonProperty("ChangeRequestTypeId")
    public void setChangeRequestTypeId(String changeRequestTypeId) {
        this.changeRequestTypeId = changeRequestTypeId;
    }

    @JsonProperty("NewLearningModeId")
    public String getNewLearningModeId() {
        return newLearningModeId;
    }

    @JsonProperty("NewLearningModeId")
    public void setNewLearningModeId(String newLearningModeId) {
        this.newLearningModeId = newLearningModeId;
    }

    @JsonProperty("NewMethodofTeachingId")
    public String getNewMethodofTeachingId() {
        return newMethodofTeachingId;
    }

    @JsonProperty("NewMethodofTeachingId")
    public void setNewMethodofTeachingId(String newMethodofTeachingId) {
        this.newMethodofTeachingId = newMethodofTeachingId;
    }

    @JsonProperty("New_ProgramStructureIntakeId")
    public String getNewProgramStructureIntakeId() {
        return newProgramStructureIntakeId;
    }

    @JsonProperty("New_ProgramStructureIntakeId")
    public void setNewProgramStructureIntakeId(String newProgramStructureIntakeId) {
        this.newProgramStructureIntakeId = newProgramStructureIntakeId;
    }

    @JsonProperty("New_IntakeProgramId")
    public String getNewIntakeProgramId() {
        return newIntakeProgramId;
    }

    @JsonProperty("New_IntakeProgramId")
    public void setNewIntakeProgramId(String newIntakeProgramId) {
        this.newIntakeProgramId = newIntakeProgramId;
    }

    @JsonProperty("New_YearOfProgram")
    public String getNewYearOfProgram() {
        return newYearOfProgram;
    }

    @JsonProperty("New_YearOfProgram")
    public void setNewYearOfProgram(String newYearOfProgram) {
        this.newYearOfProgram = newYearOfProgram;
    }

    @JsonProperty("IsCurrentRegistrationNumberFor_NewProgram")
    public String getIsCurrentRegistrationNumberForNewProgram() {
        return isCurrentRegistrationNumberForNewProgram;
    }

    @JsonProperty("IsCurrentRegistrationNumberFor_NewProgram")
    public void setIsCurrentRegistrationNumberForNewProgram(String isCurrentRegistrationNumberForNewProgram) {
        this.isCurrentRegistrationNumberForNewProgram = isCurrentRegistrationNumberForNewProgram;
    }

    @JsonProperty("New_RegistrationOption")
    public String getNewRegistrationOption() {
        return newRegistrationOption;
    }

    @JsonProperty("New_RegistrationOption")
    public void setNewRegistrationOption(String newRegistrationOption) {
        this.newRegistrationOption = newRegistrationOption;
    }

    @JsonProperty("ReasonToChange")
    public String getReasonToChange() {
        return reasonToChange;
    }

    @JsonProperty("ReasonToChange")
    public void setReasonToChange(String reasonToChange) {
        this.reasonToChange = reasonToChange;
    }

    // Without this annotation, Jackson would derive a different property name from "getOTPId" by
    // its bean-naming rules, so removing it would change the key.
    @JsonProperty("OTPId")
    public String getOTPId() {
        return oTPId;
    }

    @JsonProperty("OTPId")
    public void setOTPId(String oTPId) {
        this.oTPId = oTPId;
    }

    // The validation state is a String, not a boolean, so "true" and "True" are different values
    // to anything that compares them.
    @JsonProperty("IsOTPValidate")
    public String getIsOTPValidate() {
        return isOTPValidate;
    }

    @JsonProperty("IsOTPValidate")
    public void setIsOTPValidate(String isOTPValidate) {
        this.isOTPValidate = isOTPValidate;
    }

    // Returns the live map, so entries added here come out beside the named header fields.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Any header key not listed above lands here on read. A duplicate key keeps only its last
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
