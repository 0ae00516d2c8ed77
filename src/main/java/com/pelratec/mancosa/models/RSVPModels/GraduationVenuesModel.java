/*
 * Holds one venue as four text values: an ID, a type ID, a code and a display name. Plain getters
 * and setters store and return them unchanged.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class GraduationVenuesModel {



    /**
     * Uses a capital D in venueID, unlike the venueId fields in the other RSVP models, so copying
     * values between them by name will not match.
     */
    private String venueID;
    private String venueTypeID;
    private String venueCode;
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
