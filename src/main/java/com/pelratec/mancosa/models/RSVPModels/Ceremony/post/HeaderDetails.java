/*
 * Jackson model for the HeaderDetails object nested inside MainEntity. It holds the student's
 * graduation id and venue, name parts, a reason, and two groups of upload fields: one for ID proof
 * and one for venue-change proof. Properties are written in the fixed @JsonPropertyOrder sequence,
 * and any property left null is omitted, so the body carries only the fields a caller has set.
 * Keys not declared here are kept in additionalProperties when reading and written back on output.
 */
package com.pelratec.mancosa.models.RSVPModels.Ceremony.post;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The order is fixed no matter which setters run first. For example, setting VenueId, then Mode,
 * then StudentGraduationId yields {"Mode":…,"StudentGraduationId":…,"VenueId":…}, and NON_NULL
 * drops the other twelve properties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Mode",
        "StudentGraduationId",
        "VenueId",
        "PrefixId",
        "Surname",
        "FirstName",
        "Reason",
        "UploadedIDProof",
        "UploadIDProofDocumentOriginalName",
        "UploadIDProofDocumentCurrentName",
        "UploadIDProofFilePath",
        "UploadedVenueChangeProof",
        "UploadVenueChangeDocumentOriginalName",
        "UploadVenueChangeDocumentCurrentName",
        "UploadVenueChangeFilePath"
})
public class HeaderDetails {

    // Any string is accepted here; this class neither restricts nor checks the value placed in it.
    @JsonProperty("Mode")
    private String mode;
    // Identifiers are strings, like the ids in the Gson read models, so copying them over needs no
    // number conversion.
    @JsonProperty("StudentGraduationId")
    private String studentGraduationId;
    @JsonProperty("VenueId")
    private String venueId;
    @JsonProperty("PrefixId")
    private String prefixId;
    @JsonProperty("Surname")
    private String surname;
    @JsonProperty("FirstName")
    private String firstName;
    // An empty string is still written as "", while null removes the Reason key entirely under
    // NON_NULL.
    @JsonProperty("Reason")
    private String reason;
    // First upload group, for ID proof: a String under UploadedIDProof, followed by the document's
    // original name, current name and file path. The four are independent fields, so nothing here
    // keeps them consistent with each other.
    @JsonProperty("UploadedIDProof")
    private String uploadedIDProof;
    @JsonProperty("UploadIDProofDocumentOriginalName")
    private String uploadIDProofDocumentOriginalName;
    @JsonProperty("UploadIDProofDocumentCurrentName")
    private String uploadIDProofDocumentCurrentName;
    @JsonProperty("UploadIDProofFilePath")
    private String uploadIDProofFilePath;
    // Second upload group, for venue-change proof, laid out the same way as the ID-proof group.
    // Keep these key names matching the entries in @JsonPropertyOrder, because that list refers to
    // the properties by these exact names.
    @JsonProperty("UploadedVenueChangeProof")
    private String uploadedVenueChangeProof;
    @JsonProperty("UploadVenueChangeDocumentOriginalName")
    private String uploadVenueChangeDocumentOriginalName;
    @JsonProperty("UploadVenueChangeDocumentCurrentName")
    private String uploadVenueChangeDocumentCurrentName;
    @JsonProperty("UploadVenueChangeFilePath")
    private String uploadVenueChangeFilePath;
    // Holds keys not declared above, in insertion order. @JsonIgnore stops the map from being
    // written as a property; it is reached only through the any-getter and any-setter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

    // The field, getter and setter each repeat the same JSON name. Change all three together so
    // Jackson still treats them as one property rather than two.
    @JsonProperty("Mode")
    public String getMode() {
        return mode;
    }

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    @JsonProperty("StudentGraduationId")
    public String getStudentGraduationId() {
        return studentGraduationId;
    }

    @JsonProperty("StudentGraduationId")
    public void setStudentGraduationId(String studentGraduationId) {
        this.studentGraduationId = studentGraduationId;
    }

    @JsonProperty("VenueId")
    public String getVenueId() {
        return venueId;
    }

    @JsonProperty("VenueId")
    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    @JsonProperty("PrefixId")
    public String getPrefixId() {
        return prefixId;
    }

    @JsonProperty("PrefixId")
    public void setPrefixId(String prefixId) {
        this.prefixId = prefixId;
    }

    @JsonProperty("Surname")
    public String getSurname() {
        return surname;
    }

    @JsonProperty("Surname")
    public void setSurname(String surname) {
        this.surname = surname;
    }

    @JsonProperty("FirstName")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("FirstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("Reason")
    public String getReason() {
        return reason;
    }

    @JsonProperty("Reason")
    public void setReason(String reason) {
        this.reason = reason;
    }

    @JsonProperty("UploadedIDProof")
    public String getUploadedIDProof() {
        return uploadedIDProof;
    }

    @JsonProperty("UploadedIDProof")
    public void setUploadedIDProof(String uploadedIDProof) {
        this.uploadedIDProof = uploadedIDProof;
    }

    @JsonProperty("UploadIDProofDocumentOriginalName")
    public String getUploadIDProofDocumentOriginalName() {
        return uploadIDProofDocumentOriginalName;
    }

    @JsonProperty("UploadIDProofDocumentOriginalName")
    public void setUploadIDProofDocumentOriginalName(String uploadIDProofDocumentOriginalName) {
        this.uploadIDProofDocumentOriginalName = uploadIDProofDocumentOriginalName;
    }

    @JsonProperty("UploadIDProofDocumentCurrentName")
    public String getUploadIDProofDocumentCurrentName() {
        return uploadIDProofDocumentCurrentName;
    }

    @JsonProperty("UploadIDProofDocumentCurrentName")
    public void setUploadIDProofDocumentCurrentName(String uploadIDProofDocumentCurrentName) {
        this.uploadIDProofDocumentCurrentName = uploadIDProofDocumentCurrentName;
    }

    @JsonProperty("UploadIDProofFilePath")
    public String getUploadIDProofFilePath() {
        return uploadIDProofFilePath;
    }

    @JsonProperty("UploadIDProofFilePath")
    public void setUploadIDProofFilePath(String uploadIDProofFilePath) {
        this.uploadIDProofFilePath = uploadIDProofFilePath;
    }

    @JsonProperty("UploadedVenueChangeProof")
    public String getUploadedVenueChangeProof() {
        return uploadedVenueChangeProof;
    }

    @JsonProperty("UploadedVenueChangeProof")
    public void setUploadedVenueChangeProof(String uploadedVenueChangeProof) {
        this.uploadedVenueChangeProof = uploadedVenueChangeProof;
    }

    @JsonProperty("UploadVenueChangeDocumentOriginalName")
    public String getUploadVenueChangeDocumentOriginalName() {
        return uploadVenueChangeDocumentOriginalName;
    }

    @JsonProperty("UploadVenueChangeDocumentOriginalName")
    public void setUploadVenueChangeDocumentOriginalName(String uploadVenueChangeDocumentOriginalName) {
        this.uploadVenueChangeDocumentOriginalName = uploadVenueChangeDocumentOriginalName;
    }

    @JsonProperty("UploadVenueChangeDocumentCurrentName")
    public String getUploadVenueChangeDocumentCurrentName() {
        return uploadVenueChangeDocumentCurrentName;
    }

    @JsonProperty("UploadVenueChangeDocumentCurrentName")
    public void setUploadVenueChangeDocumentCurrentName(String uploadVenueChangeDocumentCurrentName) {
        this.uploadVenueChangeDocumentCurrentName = uploadVenueChangeDocumentCurrentName;
    }

    @JsonProperty("UploadVenueChangeFilePath")
    public String getUploadVenueChangeFilePath() {
        return uploadVenueChangeFilePath;
    }

    @JsonProperty("UploadVenueChangeFilePath")
    public void setUploadVenueChangeFilePath(String uploadVenueChangeFilePath) {
        this.uploadVenueChangeFilePath = uploadVenueChangeFilePath;
    }

    // Returns the live map, not a copy, so entries added through it are written as extra keys on
    // the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each undeclared key while reading. Because it is a plain map put, a
    // repeated key overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
