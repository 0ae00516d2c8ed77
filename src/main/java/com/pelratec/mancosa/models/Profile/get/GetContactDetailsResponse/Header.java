/*
 * Holds the status block of the contact-details response: free-text Comments, a Status string and
 * a numeric UTCTimeStamp, each bound by Gson to its JSON key.
 */
package com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Header {

    @SerializedName("Comments")
    @Expose
    private String comments;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * A boxed Long, so it stays null when the key is absent, and unboxing it to a long would then
     * throw.
     */
    @SerializedName("UTCTimeStamp")
    @Expose
    private Long uTCTimeStamp;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Header withComments(String comments) {
        this.comments = comments;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Header withStatus(String status) {
        this.status = status;
        return this;
    }

    public Long getUTCTimeStamp() {
        return uTCTimeStamp;
    }

    public void setUTCTimeStamp(Long uTCTimeStamp) {
        this.uTCTimeStamp = uTCTimeStamp;
    }

    /**
     * Sets the value and returns this same header for chaining.
     */
    public Header withUTCTimeStamp(Long uTCTimeStamp) {
        this.uTCTimeStamp = uTCTimeStamp;
        return this;
    }

}
