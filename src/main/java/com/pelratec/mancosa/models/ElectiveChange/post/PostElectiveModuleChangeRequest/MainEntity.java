/*
 * Jackson model for the body of an elective change request, joining a Datanames string, one
 * HeaderDetails and a list of RegistrationChangeModule entries. It is nested under
 * PostElectiveModuleChangeRequest and serialized with the key order Datanames, HeaderDetails,
 * RegistrationChangeModules. The with* methods set a field and return this, so a body can be built
 * in one chained expression.
 */
package com.pelratec.mancosa.models.ElectiveChange.post.PostElectiveModuleChangeRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Datanames",
        "HeaderDetails",
        "RegistrationChangeModules"
})
public class MainEntity {

    @JsonProperty("Datanames")
    private String datanames;
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    // The list starts null, and NON_NULL then omits the key entirely; an empty list is not null,
    // so setting one writes "RegistrationChangeModules": [] instead.
    @JsonProperty("RegistrationChangeModules")
    private List<RegistrationChangeModule> registrationChangeModules = null;
    // Unknown body keys read by Jackson land here and are written back beside Datanames and the
    // other declared keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Datanames")
    public String getDatanames() {
        return datanames;
    }

    @JsonProperty("Datanames")
    public void setDatanames(String datanames) {
        this.datanames = datanames;
    }

    public MainEntity withDatanames(String datanames) {
        this.datanames = datanames;
        return this;
    }

    @JsonProperty("HeaderDetails")
    public HeaderDetails getHeaderDetails() {
        return headerDetails;
    }

    // A null HeaderDetails is dropped from the output by NON_NULL rather than written as an empty
    // object.
    @JsonProperty("HeaderDetails")
    public void setHeaderDetails(HeaderDetails headerDetails) {
        this.headerDetails = headerDetails;
    }

    public MainEntity withHeaderDetails(HeaderDetails headerDetails) {
        this.headerDetails = headerDetails;
        return this;
    }

    @JsonProperty("RegistrationChangeModules")
    public List<RegistrationChangeModule> getRegistrationChangeModules() {
        return registrationChangeModules;
    }

    // The setter stores the caller's list reference without copying, so later additions to that
    // list change this entity's output too.
    @JsonProperty("RegistrationChangeModules")
    public void setRegistrationChangeModules(List<RegistrationChangeModule> registrationChangeModules) {
        this.registrationChangeModules = registrationChangeModules;
    }

    public MainEntity withRegistrationChangeModules(List<RegistrationChangeModule> registrationChangeModules) {
        this.registrationChangeModules = registrationChangeModules;
        return this;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public MainEntity withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
