/*
 * Gson model for one element of the VenueDetails array, holding a venue's identifier, type
 * identifier, code and Venue value, all as strings. Its identifier key is VenueID with a capital
 * ID, unlike the VenueId key in GraduationDetail. Each @SerializedName must match its own key
 * exactly, or the field stays null.
 */
package com.pelratec.mancosa.models.RSVPModels.Ceremony.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VenueDetail {

    @SerializedName("VenueID")
    @Expose
    private String venueID;
    @SerializedName("VenueTypeID")
    @Expose
    private String venueTypeID;
    @SerializedName("VenueCode")
    @Expose
    private String venueCode;
    @SerializedName("Venue")
    @Expose
    private String venue;

    public String getVenueID() {
        return venueID;
    }

    public void setVenueID(String venueID) {
        this.venueID = venueID;
    }

    public String getVenueTypeID() {
        return venueTypeID;
    }

    public void setVenueTypeID(String venueTypeID) {
        this.venueTypeID = venueTypeID;
    }

    public String getVenueCode() {
        return venueCode;
    }

    public void setVenueCode(String venueCode) {
        this.venueCode = venueCode;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

}
