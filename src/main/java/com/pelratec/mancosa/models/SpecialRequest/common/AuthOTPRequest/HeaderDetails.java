/*
 * Jackson writes the private fields as "Mode" and then "NewRequestType" through their
 * @JsonProperty annotations, even though the class has only setters. NON_NULL drops an unset
 * field, so calling only setMode yields an object with just the "Mode" key.
 */
package com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Mode",
    "NewRequestType"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("NewRequestType")
    private String newRequestType;

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    @JsonProperty("NewRequestType")
    public void setNewRequestType(String newRequestType) {
        this.newRequestType = newRequestType;
    }
}
