/*
 * The class is a mutable holder of four String properties for one user, each with a plain getter
 * and setter. Values are stored exactly as set, with no validation.
 */
package com.pelratec.mancosa.models;

public class UserProfileModel {

    /**
     * Every field starts null, since the class has only the implicit no-arg constructor.
     */
    private String userName;
    private String password;
    private String status;
    private String studentId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
