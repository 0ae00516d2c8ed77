/*
 * Flat JSON object of six string fields, written in the order Mode, StudentId, RegistrationId,
 * then the three Kin_ keys, with null fields left out. Jackson fills it through the no-argument
 * constructor and the setters. Any key other than these six lands in additionalProperties and is
 * written back out as a top-level key.
 */
package com.pelratec.mancosa.models.Atriculation.post.ContactDetails;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL means a header with only Mode and StudentId set is written as just those two keys, with
 * no null placeholders.
 */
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

    // JSON names are matched exactly, so a key spelled Kin_FirstName or kin_firstname is not bound
    // to a field here and goes to the extra map instead.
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
    // JsonIgnore keeps this out of normal serialization; its entries reach the output only through
    // the any-getter below.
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

    // Returns the live map, so any change a caller makes to it is what gets serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
