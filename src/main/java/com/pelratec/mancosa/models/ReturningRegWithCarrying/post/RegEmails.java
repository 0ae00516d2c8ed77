/*
 * Jackson writes an instance as one JSON object with the keys Type, EmailTypeId, Email and
 * IsPreferredEmail, in that order. The fields are public and also have accessors. Jackson joins
 * each field with its getter and setter through the shared name, so every key is written once.
 * Assigning the field or calling the setter changes the same value.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.post;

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
    public String type;
    @JsonProperty("EmailTypeId")
    public String emailTypeId;
    @JsonProperty("Email")
    public String email;
    // The flag is held as text, so setting "1" sends "IsPreferredEmail":"1" rather than a number
    // or a boolean.
    @JsonProperty("IsPreferredEmail")
    public String isPreferredEmail;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEmailTypeId() {
        return emailTypeId;
    }

    public void setEmailTypeId(String emailTypeId) {
        this.emailTypeId = emailTypeId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIsPreferredEmail() {
        return isPreferredEmail;
    }

    public void setIsPreferredEmail(String isPreferredEmail) {
        this.isPreferredEmail = isPreferredEmail;
    }

}
