/*
 * Models one entry of MainEntity's UDTT_RegEmails list: four strings written as "Type",
 * "EmailTypeId", "Email" and "IsPreferredEmail", plus any extra keys. Null fields are omitted on
 * output. As with the other types in this package, unknown keys are captured on read and written
 * out again on write.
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
    "Type",
    "EmailTypeId",
    "Email",
    "IsPreferredEmail"
})
public class UDTTRegEmail {

    @JsonProperty("Type")
    private String type;
    @JsonProperty("EmailTypeId")
    private String emailTypeId;
    // The address is stored and sent exactly as set, since nothing here checks its format or trims
    // it.
    @JsonProperty("Email")
    private String email;
    // A String, not a boolean, so the preference marker is passed through as text. Nothing here
    // limits how many entries in the list carry it.
    @JsonProperty("IsPreferredEmail")
    private String isPreferredEmail;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Type")
    public String getType() {
        return type;
    }

    @JsonProperty("Type")
    public void setType(String type) {
        this.type = type;
    }

    public UDTTRegEmail withType(String type) {
        this.type = type;
        return this;
    }

    @JsonProperty("EmailTypeId")
    public String getEmailTypeId() {
        return emailTypeId;
    }

    @JsonProperty("EmailTypeId")
    public void setEmailTypeId(String emailTypeId) {
        this.emailTypeId = emailTypeId;
    }

    public UDTTRegEmail withEmailTypeId(String emailTypeId) {
        this.emailTypeId = emailTypeId;
        return this;
    }

    @JsonProperty("Email")
    public String getEmail() {
        return email;
    }

    @JsonProperty("Email")
    public void setEmail(String email) {
        this.email = email;
    }

    public UDTTRegEmail withEmail(String email) {
        this.email = email;
        return this;
    }

    @JsonProperty("IsPreferredEmail")
    public String getIsPreferredEmail() {
        return isPreferredEmail;
    }

    // Jackson uses this setter for the "IsPreferredEmail" key. A JSON boolean such as true is
    // coerced into the string "true" only if Jackson's default coercion allows it.
    @JsonProperty("IsPreferredEmail")
    public void setIsPreferredEmail(String isPreferredEmail) {
        this.isPreferredEmail = isPreferredEmail;
    }

    public UDTTRegEmail withIsPreferredEmail(String isPreferredEmail) {
        this.isPreferredEmail = isPreferredEmail;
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

    // Puts into the same live map that the any-getter returns and hands back this instance, so
    // extra keys can be chained in while building an entry.
    public UDTTRegEmail withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
