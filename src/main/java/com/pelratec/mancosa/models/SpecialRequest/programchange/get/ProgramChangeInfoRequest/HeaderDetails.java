/*
 * Jackson serializes only the annotated private "Mode" field, which has no getter. A null mode is
 * left out, so an unset instance becomes {}.
 */
package com.pelratec.mancosa.models.SpecialRequest.programchange.get.ProgramChangeInfoRequest;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Mode"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }
}
