/*
 * Body under MainEntity for employment data: a Datanames string, a HeaderDetails object and a list
 * of StudentEmployments records. Jackson fills each from its key through the setters. Keys it does
 * not recognise are stored in additionalProperties and emitted again after the three known ones.
 */
package com.pelratec.mancosa.models.DBA.post.EmployeeDetails;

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
    "StudentEmploymentsList"
})
public class MainEntity {

    @JsonProperty("Datanames")
    private String datanames;
    // HeaderDetails here resolves to this package's class, not the contact-details one, since it
    // is not imported.
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    // Starts as null so an unset list is left out of the output by NON_NULL. An input without
    // StudentEmploymentsList also leaves it null rather than empty, so check for null before
    // looping.
    @JsonProperty("StudentEmploymentsList")
    private List<StudentEmployments> studentEmploymentsList = null;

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

    @JsonProperty("HeaderDetails")
    public HeaderDetails getHeaderDetails() {
        return headerDetails;
    }

    @JsonProperty("HeaderDetails")
    public void setHeaderDetails(HeaderDetails headerDetails) {
        this.headerDetails = headerDetails;
    }

    @JsonProperty("StudentEmploymentsList")
    public List<StudentEmployments> getStudentEmploymentsList() {
        return studentEmploymentsList;
    }

    @JsonProperty("StudentEmploymentsList")
    public void setStudentEmploymentsList(List<StudentEmployments> studentEmploymentsList) {
        this.studentEmploymentsList = studentEmploymentsList;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
