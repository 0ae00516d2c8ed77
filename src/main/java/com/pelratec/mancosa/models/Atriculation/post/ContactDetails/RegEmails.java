/*
 * Jackson request bean for one email entry: callers set its four strings, and Jackson writes Type,
 * EmailTypeId, Email and IsPreferredEmail in that order, omitting any that are null. Each key is
 * named the same on the field, getter and setter, so the three form one property.
 */
package com.pelratec.mancosa.models.Atriculation.post.ContactDetails;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Email entry of the post. Values are strings as set; a null one is left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Type",
        "EmailTypeId",
        "Email",
        "IsPreferredEmail"
})
public class RegEmails {

    @JsonProperty("Type")
    private String type;
    @JsonProperty("EmailTypeId")
    private String emailTypeId;
    @JsonProperty("Email")
    private String email;
    // Kept as a String, so the flag is sent quoted, for example "IsPreferredEmail":"1", and not as
    // a JSON boolean.
    @JsonProperty("IsPreferredEmail")
    private String isPreferredEmail;

    @JsonProperty("Type")
    public String getType() {
        return type;
    }

    @JsonProperty("Type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("EmailTypeId")
    public String getEmailTypeId() {
        return emailTypeId;
    }

    @JsonProperty("EmailTypeId")
    public void setEmailTypeId(String emailTypeId) {
        this.emailTypeId = emailTypeId;
    }

    @JsonProperty("Email")
    public String getEmail() {
        return email;
    }

    // The address is stored as given, with no format or trimming check, and an empty string is
    // still written.
    @JsonProperty("Email")
    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("IsPreferredEmail")
    public String getIsPreferredEmail() {
        return isPreferredEmail;
    }

    @JsonProperty("IsPreferredEmail")
    public void setIsPreferredEmail(String isPreferredEmail) {
        this.isPreferredEmail = isPreferredEmail;
    }

}
