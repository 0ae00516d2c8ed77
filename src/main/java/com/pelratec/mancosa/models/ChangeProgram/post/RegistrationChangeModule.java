/*
 * Jackson model for one module line in a program-change post. It carries the module id, the new
 * assessment intake, an add-or-deactivate elective value and a reason, all as Strings, with null
 * fields omitted on output. Keys not listed are kept in a side map, so they survive a
 * read-then-write round trip.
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
 * The order covers only ModuleId and New_AssessmentIntakeId. Jackson writes those two first, and
 * the elective and reason keys come after them in its default order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ModuleId",
        "New_AssessmentIntakeId"
})
public class RegistrationChangeModule {

    @JsonProperty("ModuleId")
    private String moduleId;
    @JsonProperty("New_AssessmentIntakeId")
    private String newAssessmentIntakeId;
    // Mapped by its field annotation although it is missing from @JsonPropertyOrder. It is still
    // read and written, and only its position in the output is left unfixed.
    @JsonProperty("AddorDeActivateElectiveModule")
    private String addorDeActivateElectiveModule;
    // Shares its JSON key with the header's ReasonToChange, but belongs to this one module entry,
    // so each module can carry its own reason.
    @JsonProperty("ReasonToChange")
    private String reasonToChange;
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

    @JsonProperty("New_AssessmentIntakeId")
    public String getNewAssessmentIntakeId() {
        return newAssessmentIntakeId;
    }

    @JsonProperty("New_AssessmentIntakeId")
    public void setNewAssessmentIntakeId(String newAssessmentIntakeId) {
        this.newAssessmentIntakeId = newAssessmentIntakeId;
    }

    @JsonProperty("AddorDeActivateElectiveModule")
    public String getAddorDeActivateElectiveModule() {
        return addorDeActivateElectiveModule;
    }

    @JsonProperty("AddorDeActivateElectiveModule")
    public void setAddorDeActivateElectiveModule(String addorDeActivateElectiveModule) {
        this.addorDeActivateElectiveModule = addorDeActivateElectiveModule;
    }

    @JsonProperty("ReasonToChange")
    public String getReasonToChange() {
        return reasonToChange;
    }

    @JsonProperty("ReasonToChange")
    public void setReasonToChange(String reasonToChange) {
        this.reasonToChange = reasonToChange;
    }

    // Returns the live map, so entries added here are written as extra keys in this module's JSON
    // object.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Receives each JSON key this class does not map. A later duplicate key replaces the earlier
    // value in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
