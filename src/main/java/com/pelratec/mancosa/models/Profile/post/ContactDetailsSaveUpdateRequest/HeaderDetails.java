/*
 * Holds the header object nested under MainEntity's "HeaderDetails" key: four strings written as
 * "Mode", "Kin_Surname", "Kin_Firstname" and "Kin_RelationshipId", plus any extra keys. Jackson
 * reads and writes each value through the annotated getter and setter, while the with* methods
 * fill the same fields fluently in code. Fields left null are left out of the JSON. Keys it does
 * not recognize are collected into additionalProperties on read and written again on write.
 */
package com.pelratec.mancosa.models.Profile.post.ContactDetailsSaveUpdateRequest;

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
    "Kin_Surname",
    "Kin_Firstname",
    "Kin_RelationshipId"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("Kin_Surname")
    private String kinSurname;
    @JsonProperty("Kin_Firstname")
    private String kinFirstname;
    // Kept as a String, so a caller setting "3" sends the id as the JSON string "3" rather than
    // the number 3.
    @JsonProperty("Kin_RelationshipId")
    private String kinRelationshipId;
    // Starts as an empty map rather than null, so setAdditionalProperty can put into it without a
    // check. Being a HashMap, it gives the extra keys no fixed order on output.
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

    public HeaderDetails withMode(String mode) {
        this.mode = mode;
        return this;
    }

    @JsonProperty("Kin_Surname")
    public String getKinSurname() {
        return kinSurname;
    }

    @JsonProperty("Kin_Surname")
    public void setKinSurname(String kinSurname) {
        this.kinSurname = kinSurname;
    }

    public HeaderDetails withKinSurname(String kinSurname) {
        this.kinSurname = kinSurname;
        return this;
    }

    @JsonProperty("Kin_Firstname")
    public String getKinFirstname() {
        return kinFirstname;
    }

    @JsonProperty("Kin_Firstname")
    public void setKinFirstname(String kinFirstname) {
        this.kinFirstname = kinFirstname;
    }

    public HeaderDetails withKinFirstname(String kinFirstname) {
        this.kinFirstname = kinFirstname;
        return this;
    }

    @JsonProperty("Kin_RelationshipId")
    public String getKinRelationshipId() {
        return kinRelationshipId;
    }

    @JsonProperty("Kin_RelationshipId")
    public void setKinRelationshipId(String kinRelationshipId) {
        this.kinRelationshipId = kinRelationshipId;
    }

    public HeaderDetails withKinRelationshipId(String kinRelationshipId) {
        this.kinRelationshipId = kinRelationshipId;
        return this;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each JSON key that matches none of the four declared names. If a key
    // is repeated, the later value replaces the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public HeaderDetails withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
