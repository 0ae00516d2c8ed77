/*
 * Mutable holder for one seat of a graduation venue: its list id, date id, row and number,
 * assignment flag, registration number and audit fields as Strings. Alongside these it keeps
 * seatSelected, a boolean local to the object that is toggled through setSeatSelected.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class SeatsAllocationModel {

    private String venueSeatListId;
    private String graduationDateId;
    private String rowName;
    private String seatNumber;
    /**
     * Kept as the text sent, not a boolean, so callers must compare against the exact text form.
     */
    private String isAssignedtoStudent;
    /**
     * Null until set; nothing here ties it to the assignment flag above.
     */
    private String registrationNumber;
    private String selectedBy;
    private String selectedOn;
    private String isActive;
    /**
     * Starts false, as every Java boolean field does; unlike the String fields it can never be
     * null.
     */
    private boolean seatSelected;

    public String getVenueSeatListId() {
        return venueSeatListId;
    }

    public void setVenueSeatListId(String venueSeatListId) {
        this.venueSeatListId = venueSeatListId;
    }

    public void setGraduationDateId(String graduationDateId) {
        this.graduationDateId = graduationDateId;
    }

    public String getRowName() {
        return rowName;
    }

    public void setRowName(String rowName) {
        this.rowName = rowName;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getIsAssignedtoStudent() {
        return isAssignedtoStudent;
    }

    public void setIsAssignedtoStudent(String isAssignedtoStudent) {
        this.isAssignedtoStudent = isAssignedtoStudent;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setSelectedBy(String selectedBy) {
        this.selectedBy = selectedBy;
    }

    public void setSelectedOn(String selectedOn) {
        this.selectedOn = selectedOn;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public boolean isSeatSelected() {
        return seatSelected;
    }

    public void setSeatSelected(boolean seatSelected) {
        this.seatSelected = seatSelected;
    }
}
