/*
 * Jackson model for one module line in a change request's RegistrationChangeModules list, holding
 * the module id, the new assessment intake id, the add-or-deactivate value and the reason, all as
 * strings. Its four keys match the names used by ElectiveChangeRequestedModules and
 * ElectiveModule, except RegistrationChangeId, a key that HeaderDetails declares.
 */
package com.pelratec.mancosa.models.ElectiveChange.post.PostElectiveModuleChangeRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys are written in the listed order, and null fields are omitted, so a line with only ModuleId
 * set serializes as {"ModuleId":"..."}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ModuleId",
        "New_AssessmentIntakeId",
        "AddorDeActivateElectiveModule",
        "ReasonToChange"
})
public class RegistrationChangeModule {

    @JsonProperty("ModuleId")
    private String moduleId;
    @JsonProperty("New_AssessmentIntakeId")
    private String newAssessmentIntakeId;
    // The value is passed through as given; nothing here restricts it to particular codes, so the
    // caller decides what text the server receives.
    @JsonProperty("AddorDeActivateElectiveModule")
    private String addorDeActivateElectiveModule;
    @JsonProperty("ReasonToChange")
    private String reasonToChange;
    // This map holds keys for which Jackson finds no property, so they survive a read-then-write
    // round trip.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("ModuleId")
    public String getModuleId() {
        return moduleId;
    }

    @JsonProperty("ModuleId")
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    // These setters chain: new RegistrationChangeModule().withModuleId(a).withReasonToChange(r)
    // sets two fields on one object and leaves the other two null, so those two are left out of
    // the JSON.
    public RegistrationChangeModule withModuleId(String moduleId) {
        this.moduleId = moduleId;
        return this;
    }

    @JsonProperty("New_AssessmentIntakeId")
    public String getNewAssessmentIntakeId() {
        return newAssessmentIntakeId;
    }

    @JsonProperty("New_AssessmentIntakeId")
    public void setNewAssessmentIntakeId(String newAssessmentIntakeId) {
        this.newAssessmentIntakeId = newAssessmentIntakeId;
    }

    public RegistrationChangeModule withNewAssessmentIntakeId(String newAssessmentIntakeId) {
        this.newAssessmentIntakeId = newAssessmentIntakeId;
        return this;
    }

    @JsonProperty("AddorDeActivateElectiveModule")
    public String getAddorDeActivateElectiveModule() {
        return addorDeActivateElectiveModule;
    }

    @JsonProperty("AddorDeActivateElectiveModule")
    public void setAddorDeActivateElectiveModule(String addorDeActivateElectiveModule) {
        this.addorDeActivateElectiveModule = addorDeActivateElectiveModule;
    }

    public RegistrationChangeModule withAddorDeActivateElectiveModule(String addorDeActivateElectiveModule) {
        this.addorDeActivateElectiveModule = addorDeActivateElectiveModule;
        return this;
    }

    @JsonProperty("ReasonToChange")
    public String getReasonToChange() {
        return reasonToChange;
    }

    @JsonProperty("ReasonToChange")
    public void setReasonToChange(String reasonToChange) {
        this.reasonToChange = reasonToChange;
    }

    public RegistrationChangeModule withReasonToChange(String reasonToChange) {
        this.reasonToChange = reasonToChange;
        return this;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson invokes this once per unknown key during deserialization; the last value for a
    // duplicated key wins.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public RegistrationChangeModule withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
