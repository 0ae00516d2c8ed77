/*
 * Gson maps "VenueID" and "Venue" into private fields that only getters read. A key missing from
 * an entry leaves its field null, so callers can get a null id.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One examination centre of the reply's "RegExaminationCenter" list.
 */
public class RegExaminationCenter {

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
