/*
 * Wraps a JSON object whose MediaDetails array Jackson binds to a list of MediaDetail, while every
 * other top-level key is kept in an ordered map so it survives a read followed by a write.
 */
package com.pelratec.mancosa.models.ExamMonitoring;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A null list is left out of the output entirely.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "MediaDetails"
})
public class MainEntity {

    @JsonProperty("MediaDetails")
    private List<MediaDetail> mediaDetails = null;
    // Unknown keys land here in arrival order; the field is ignored so it is not written as its
    // own nested object.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

    @JsonProperty("MediaDetails")
    public List<MediaDetail> getMediaDetails() {
        return mediaDetails;
    }

    @JsonProperty("MediaDetails")
    public void setMediaDetails(List<MediaDetail> mediaDetails) {
        this.mediaDetails = mediaDetails;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
