/*
 * Mutable holder for a chosen seat with the same String fields as SeatsAllocationModel but without
 * the selection boolean. Only the seat list id, row and seat number have getters; the date id,
 * assignment flag, registration number and audit fields are set but not read through this class.
 * No value is checked, so null or empty text is stored as given.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class SelectedSeatsInfoModel {

    private String venueSeatListId;
    private String graduationDateId;
    private String rowName;
    /**
     * Seat number is a String, so "12" and "012" compare as different values.
     */
    private String seatNumber;
    private String isAssignedtoStudent;
    private String registrationNumber;
    private String selectedBy;
    private String selectedOn;
    private String isActive;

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

    public void setIsAssignedtoStudent(String isAssignedtoStudent) {
        this.isAssignedtoStudent = isAssignedtoStudent;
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
}
