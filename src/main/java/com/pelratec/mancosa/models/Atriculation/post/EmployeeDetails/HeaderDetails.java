package com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Header of the post: only the Mode the server dispatches on is set by the screen.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Mode"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;

    @JsonProperty("Mode")
    public String getMode() {
        return mode;
    }

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

}
