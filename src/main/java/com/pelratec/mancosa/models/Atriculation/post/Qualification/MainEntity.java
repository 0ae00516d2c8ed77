/*
 * Jackson model of the qualification post response body: a "Datanames" string, a HeaderDetails
 * object and a list of StudentQualifications, plus a map for any other keys. When reading, Jackson
 * fills the three named keys through their setters and sends every other key to
 * setAdditionalProperty. When writing, the getters emit the named keys in the declared order and
 * leave out nulls, and getAdditionalProperties adds the extra keys back as siblings, so unknown
 * fields survive a round trip.
 */
package com.pelratec.mancosa.models.Atriculation.post.Qualification;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Properties whose value is null are left out of the JSON, so an unset header produces no key at
 * all rather than a null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Datanames",
    "HeaderDetails",
    "StudentQualificationslist"
})
public class MainEntity {

    @JsonProperty("Datanames")
    private String datanames;
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    // Starts null, so under NON_NULL the key is missing from output until a list is set; an empty
    // list is still written.
    @JsonProperty("StudentQualificationslist")
    private List<StudentQualifications> studentQualificationslist = null;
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

    @JsonProperty("StudentQualificationslist")
    public List<StudentQualifications> getStudentQualificationslist() {
        return studentQualificationslist;
    }

    @JsonProperty("StudentQualificationslist")
    public void setStudentQualificationslist(List<StudentQualifications> studentQualificationslist) {
        this.studentQualificationslist = studentQualificationslist;
    }

    // Returns the live map rather than a copy, so a caller's edits change what the next
    // serialisation emits.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A key that arrives twice keeps its last value, because HashMap.put replaces the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
