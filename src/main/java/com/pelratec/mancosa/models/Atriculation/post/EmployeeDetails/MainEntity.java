/*
 * Body of the employment payload: a Datanames string, one HeaderDetails object and a list of
 * StudentEmployments records, serialized in that order with nulls left out. Jackson populates it
 * through the setters and routes any other key to the additional-properties map.
 */
package com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails;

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
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    // Null until set. An absent StudentEmploymentsList key leaves it null, so it is omitted when
    // written and callers iterating it must check for null. An explicitly empty JSON array gives
    // an empty list.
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

    // Keeps the given list reference, so the caller and this object share the same list.
    @JsonProperty("StudentEmploymentsList")
    public void setStudentEmploymentsList(List<StudentEmployments> studentEmploymentsList) {
        this.studentEmploymentsList = studentEmploymentsList;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // For a duplicated key, the last value written wins.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
