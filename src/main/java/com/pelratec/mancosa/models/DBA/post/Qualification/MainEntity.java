/*
 * Holds the body of a qualification post payload for Jackson: a text field, a HeaderDetails object
 * and a list of StudentQualifications. They are written in the fixed order given by the
 * property-order annotation, and null members are left out. JSON keys that match none of the three
 * names are caught by the any-setter into a map. The any-getter writes them back out as top-level
 * keys, so an unknown key survives a read-then-write round trip.
 */
package com.pelratec.mancosa.models.DBA.post.Qualification;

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
        "StudentQualificationslist"
})
public class MainEntity {

    @JsonProperty("Datanames")
    private String datanames;
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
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

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
