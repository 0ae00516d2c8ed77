package com.pelratec.mancosa.models.Notifications.get.GetNotificationsRequest;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Builds the body of a notification list request: a mode string plus type, page number and page
 * size, written by Jackson in that order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Mode",
    "Type",
    "PageNumber",
    "PageSize"
})
public class MainEntity {

    @JsonProperty("Mode")
    private String mode;
    // The three int fields are primitives, so NON_NULL can never drop them; any one left unset is
    // written as 0 rather than omitted.
    @JsonProperty("Type")
    private int type;
    @JsonProperty("PageNumber")
    private int pageNumber;
    @JsonProperty("PageSize")
    private int pageSize;

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    @JsonProperty("Type")
    public void setType(int type) {
        this.type = type;
    }

    @JsonProperty("PageNumber")
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @JsonProperty("PageSize")
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
