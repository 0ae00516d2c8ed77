/*
 * Plain holder for one row of seats at a venue, with no serialization annotations. Every value,
 * including the seat count, is a String, so noOfSeats must be parsed before arithmetic, for
 * example "12" with Integer.parseInt.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class VenueWiseSeatsModel {
  private String venueSeatId;
    private String venueId;
    private String rowName;
    private String noOfSeats;


    public String getVenueSeatId() {
        return venueSeatId;
    }

    /**
     * The assignment works without this. only because the parameter is spelled venuSeatId.
     * Renaming the parameter to venueSeatId would make the line assign the parameter to itself and
     * leave the field null.
     */
    public void setVenueSeatId(String venuSeatId) {
        venueSeatId = venuSeatId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getRowName() {
        return rowName;
    }

    public void setRowName(String rowName) {
        this.rowName = rowName;
    }

    public String getNoOfSeats() {
        return noOfSeats;
    }

    public void setNoOfSeats(String noOfSeats) {
        this.noOfSeats = noOfSeats;
    }
}
