/*
 * Holds the one "Mode" value sent with a news request; only a setter exists, and while mode is
 * null Jackson omits the key from the body.
 */
package com.pelratec.mancosa.models.News.get.NewsAnnouncementNoticesRequest;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Mode"
})
public class MainEntity {

    @JsonProperty("Mode")
    private String mode;

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }
}
