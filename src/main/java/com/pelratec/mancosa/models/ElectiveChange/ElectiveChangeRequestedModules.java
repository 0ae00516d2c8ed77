/*
 * Gson data holder for one requested elective change: five string fields, each bound by
 * @SerializedName to a JSON key, with plain getters and setters and no logic or validation.
 */
package com.pelratec.mancosa.models.ElectiveChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElectiveChangeRequestedModules {
    @SerializedName("RegistrationChangeId")
    @Expose
    private String registrationChangeId;
    /**
     * The key is "ModuleId"; Gson matches keys case-sensitively, so JSON carrying "ModuleID" (the
     * key ElectiveModule uses) leaves this field null.
     */
    @SerializedName("ModuleId")
    @Expose
    private String moduleId;
    /**
     * The underscore in the JSON key cannot match the Java field name, so this annotation is what
     * binds the two.
     */
    @SerializedName("New_AssessmentIntakeId")
    @Expose
    private String newAssessmentIntakeId;
    @SerializedName("AddorDeActivateElectiveModule")
    @Expose
    private String addorDeActivateElectiveModule;
    @SerializedName("ReasonToChange")
    @Expose
    private String reasonToChange;

    public String getRegistrationChangeId() {
        return registrationChangeId;
    }

    public void setRegistrationChangeId(String registrationChangeId) {
        this.registrationChangeId = registrationChangeId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getNewAssessmentIntakeId() {
        return newAssessmentIntakeId;
    }

    public void setNewAssessmentIntakeId(String newAssessmentIntakeId) {
        this.newAssessmentIntakeId = newAssessmentIntakeId;
    }

    public String getAddorDeActivateElectiveModule() {
        return addorDeActivateElectiveModule;
    }

    public void setAddorDeActivateElectiveModule(String addorDeActivateElectiveModule) {
        this.addorDeActivateElectiveModule = addorDeActivateElectiveModule;
    }

    public String getReasonToChange() {
        return reasonToChange;
    }

    public void setReasonToChange(String reasonToChange) {
        this.reasonToChange = reasonToChange;
    }
}
