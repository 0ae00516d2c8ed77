/*
 * Flat set of six text values sent under the HeaderDetails key. Each is mapped to a JSON key that
 * differs from its Java name, such as Kin_Firstname for kinFirstname. Jackson fills it through the
 * setters after the default constructor, and unmatched keys go to additionalProperties and are
 * emitted again after the six known keys. No value is checked or converted, so IDs arrive and
 * leave as strings exactly as given.
 */
package com.pelratec.mancosa.models.DBA.post.ContactDetails;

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
    "Mode",
    "StudentId",
    "RegistrationId",
    "Kin_Firstname",
    "Kin_Surname",
    "Kin_RelationshipId"
})
public class HeaderDetails {

    // Each JSON key is repeated on the field, the getter and the setter, so a rename must change
    // all three alike or Jackson may treat them as separate properties.
    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("StudentId")
    private String studentId;
    @JsonProperty("RegistrationId")
    private String registrationId;
    @JsonProperty("Kin_Firstname")
    private String kinFirstname;
    @JsonProperty("Kin_Surname")
    private String kinSurname;
    @JsonProperty("Kin_RelationshipId")
    private String kinRelationshipId;
    // Ignored as a property itself so the map is not written as a nested additionalProperties
    // object; the any-getter flattens its entries instead.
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

    @JsonProperty("StudentId")
    public String getStudentId() {
        return studentId;
    }

    @JsonProperty("StudentId")
    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    @JsonProperty("RegistrationId")
    public String getRegistrationId() {
        return registrationId;
    }

    @JsonProperty("RegistrationId")
    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    @JsonProperty("Kin_Firstname")
    public String getKinFirstname() {
        return kinFirstname;
    }

    @JsonProperty("Kin_Firstname")
    public void setKinFirstname(String kinFirstname) {
        this.kinFirstname = kinFirstname;
    }

    @JsonProperty("Kin_Surname")
    public String getKinSurname() {
        return kinSurname;
    }

    @JsonProperty("Kin_Surname")
    public void setKinSurname(String kinSurname) {
        this.kinSurname = kinSurname;
    }

    @JsonProperty("Kin_RelationshipId")
    public String getKinRelationshipId() {
        return kinRelationshipId;
    }

    @JsonProperty("Kin_RelationshipId")
    public void setKinRelationshipId(String kinRelationshipId) {
        this.kinRelationshipId = kinRelationshipId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A key seen twice overwrites the earlier value, as HashMap.put does.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
