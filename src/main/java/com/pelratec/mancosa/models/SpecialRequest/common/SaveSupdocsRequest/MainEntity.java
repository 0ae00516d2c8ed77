/*
 * Jackson writes the MediaDetail list as a JSON array under "MediaDetails". NON_NULL removes the
 * key only when the list is null; an empty list is still sent as [].
 */
package com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "MediaDetails"
})
public class MainEntity {

    @JsonProperty("MediaDetails")
    private List<MediaDetail> mediaDetails;

    @JsonProperty("MediaDetails")
    public void setMediaDetails(List<MediaDetail> mediaDetails) {
        this.mediaDetails = mediaDetails;
    }
}
