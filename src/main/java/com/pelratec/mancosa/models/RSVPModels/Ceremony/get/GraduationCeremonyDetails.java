/*
 * Gson model for a response body with four top-level JSON arrays. Each array maps to one list
 * field through the exact key in its @SerializedName, so every key, including VenuChangeReason,
 * must match the server's spelling exactly. The @Expose marks only take effect when the Gson
 * instance excludes fields without them. Every list starts as null, so a key missing from the JSON
 * leaves its getter returning null, not an empty list.
 */
package com.pelratec.mancosa.models.RSVPModels.Ceremony.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GraduationCeremonyDetails {

    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("GraduationDetails")
    @Expose
    private List<GraduationDetail> graduationDetails = null;
    @SerializedName("VenueDetails")
    @Expose
    private List<VenueDetail> venueDetails = null;
    @SerializedName("VenuChangeReason")
    @Expose
    private List<VenuChangeReason> venuChangeReason = null;

    public List<Header> getHeader() {
        return header;
    }

    public void setHeader(List<Header> header) {
        this.header = header;
    }

    public List<GraduationDetail> getGraduationDetails() {
        return graduationDetails;
    }

    public void setGraduationDetails(List<GraduationDetail> graduationDetails) {
        this.graduationDetails = graduationDetails;
    }

    public List<VenueDetail> getVenueDetails() {
        return venueDetails;
    }

    public void setVenueDetails(List<VenueDetail> venueDetails) {
        this.venueDetails = venueDetails;
    }

    public List<VenuChangeReason> getVenuChangeReason() {
        return venuChangeReason;
    }

    public void setVenuChangeReason(List<VenuChangeReason> venuChangeReason) {
        this.venuChangeReason = venuChangeReason;
    }

}
