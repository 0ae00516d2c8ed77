/*
 * Holds the header part of a read-status request as a Jackson-bound bean with three named
 * properties plus a catch-all map. When serialised, null properties are left out and the rest are
 * written in the order Mode, MessageId, MessageReadStatus. Any extra key met while reading JSON
 * lands in the map and is written back out beside the named ones.
 */
package com.pelratec.mancosa.models.Notifications.post.PostMessageReadStatusRequest;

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
    "Mode",
    "MessageId",
    "MessageReadStatus"
})
public class HeaderDetails {

    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("MessageId")
    private String messageId;
    @JsonProperty("MessageReadStatus")
    private Integer messageReadStatus;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Mode")
    public String getMode() {
        return mode;
    }

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    @JsonProperty("MessageId")
    public String getMessageId() {
        return messageId;
    }

    @JsonProperty("MessageId")
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @JsonProperty("MessageReadStatus")
    public Integer getMessageReadStatus() {
        return messageReadStatus;
    }

    @JsonProperty("MessageReadStatus")
    public void setMessageReadStatus(Integer messageReadStatus) {
        this.messageReadStatus = messageReadStatus;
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
