/*
 * The class is a mutable holder of nine String properties for one student, each with a plain
 * getter and setter. Nothing validates, trims or converts the values, and the class carries no
 * JSON annotations.
 */
package com.pelratec.mancosa.models;

public class StudentDetailsModel {

    /**
     * Every field starts null because only the implicit no-arg constructor exists, so each getter
     * returns null until its setter runs.
     */
    private String registrationNumber;
    private String firstName;
    private String surname;
    private String gender;
    private String email;
    private String cell;
    private String profilePic;
    /**
     * The year is held as text, so "2" and "02" count as different values under equals.
     */
    private String yearOfProgram;
    private String program;

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getYearOfProgram() {
        return yearOfProgram;
    }

    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }

    public String getProgram() {
        return program;
    }

    /**
     * Setters overwrite the stored value without checks, and passing null clears it.
     */
    public void setProgram(String program) {
        this.program = program;
    }
}
