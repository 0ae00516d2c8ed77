/*
 * This class uses the same two keys as RegExaminationCenter, "VenueID" and "Venue", but is a
 * separate type, so each list parses into its own class. Absent keys leave the getters returning
 * null.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One workshop centre of the reply's "RegWorkshopCenter" list.
 */
public class RegWorkshopCenter {

    @SerializedName("VenueID")
    @Expose
    private String venueID;
    @SerializedName("Venue")
    @Expose
    private String venue;

    public String getVenueID() {
        return venueID;
    }

    public String getVenue() {
        return venue;
    }

}
