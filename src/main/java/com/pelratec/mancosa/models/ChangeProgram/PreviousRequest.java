/*
 * Holds one earlier program-change request as Gson reads it from a JSON response, with each field
 * bound to its exact capitalised server key by @SerializedName. Every value is a String, so flags,
 * codes and timestamps arrive exactly as sent and nothing here parses or checks them. Fields have
 * plain getters and setters. Nine of them also have "with" methods that set the value and return
 * this, so a caller can fill an instance in one chained expression.
 */
package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviousRequest {
    @SerializedName("IsRequestSignedByStudent")
    @Expose
    private String isRequestSignedByStudent;
    /**
     * This yes/no value is kept as text, so callers must compare strings. A missing key leaves it
     * null rather than false.
     */
    @SerializedName("IsRequestApproved")
    @Expose
    private String isRequestApproved;
    @SerializedName("ChangeRequestProgram")
    @Expose
    private String changeRequestProgram;
    @SerializedName("OldProgram")
    @Expose
    private String oldProgram;
    /**
     * No date conversion happens here. Any formatting or ordering by this value has to parse the
     * raw string first.
     */
    @SerializedName("RequestRaisedOn")
    @Expose
    private String requestRaisedOn;
    @SerializedName("RegistrationChangeTypeCode")
    @Expose
    private String registrationChangeTypeCode;
    @SerializedName("RequestType")
    @Expose
    private String requestType;
    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * Gson binds this field by reflection, so a blank line between the annotations and the
     * declaration does not matter.
     */
    @SerializedName("QueCurrentStatus")
    @Expose

    private String queCurrentStatus;

    @SerializedName("AcceptLiability")
    @Expose
    private String acceptLiability;

    public String getAcceptLiability() {
        return acceptLiability;
    }

    public void setAcceptLiability(String acceptLiability) {
        this.acceptLiability = acceptLiability;
    }

    public String getAcknowledgeLiability() {
        return acknowledgeLiability;
    }

    public void setAcknowledgeLiability(String acknowledgeLiability) {
        this.acknowledgeLiability = acknowledgeLiability;
    }

    /**
     * Declared after its accessors. Gson finds fields by reflection, so where a field sits in the
     * class does not affect binding.
     */
    @SerializedName("AcknowledgeLiability")
    @Expose

    private String acknowledgeLiability;



    public String getRegistrationChangeId() {
        return registrationChangeId;
    }

    public void setRegistrationChangeId(String registrationChangeId) {
        this.registrationChangeId = registrationChangeId;
    }

    /**
     * Kept as a String, so an identifier that looks numeric is neither parsed nor range-checked
     * here.
     */
    @SerializedName("RegistrationChangeId")
    @Expose

    private String registrationChangeId;

    public String getRecruiterCommentsOnRequest() {
        return recruiterCommentsOnRequest;
    }

    public void setRecruiterCommentsOnRequest(String recruiterCommentsOnRequest) {
        this.recruiterCommentsOnRequest = recruiterCommentsOnRequest;
    }

    /**
     * Has a getter and setter but no "with" method, unlike requestType and the fields after it.
     */
    @SerializedName("RecruiterCommentsOnRequest")
    @Expose

    private String recruiterCommentsOnRequest;




    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Assigns the field and returns this instance rather than a copy, so a chain such as
     * withRequestType(a).withStatus(b) mutates one object.
     */
    public PreviousRequest withRequestType(String requestType) {
        this.requestType = requestType;
        return this;
    }

    public String getRegistrationChangeTypeCode() {
        return registrationChangeTypeCode;
    }

    public void setRegistrationChangeTypeCode(String registrationChangeTypeCode) {
        this.registrationChangeTypeCode = registrationChangeTypeCode;
    }

    public PreviousRequest withRegistrationChangeTypeCode(String registrationChangeTypeCode) {
        this.registrationChangeTypeCode = registrationChangeTypeCode;
        return this;
    }

    public String getRequestRaisedOn() {
        return requestRaisedOn;
    }

    public void setRequestRaisedOn(String requestRaisedOn) {
        this.requestRaisedOn = requestRaisedOn;
    }

    public PreviousRequest withRequestRaisedOn(String requestRaisedOn) {
        this.requestRaisedOn = requestRaisedOn;
        return this;
    }

    public String getOldProgram() {
        return oldProgram;
    }

    public void setOldProgram(String oldProgram) {
        this.oldProgram = oldProgram;
    }

    public PreviousRequest withOldProgram(String oldProgram) {
        this.oldProgram = oldProgram;
        return this;
    }

    public String getChangeRequestProgram() {
        return changeRequestProgram;
    }

    public void setChangeRequestProgram(String changeRequestProgram) {
        this.changeRequestProgram = changeRequestProgram;
    }

    public PreviousRequest withChangeRequestProgram(String changeRequestProgram) {
        this.changeRequestProgram = changeRequestProgram;
        return this;
    }

    public String getIsRequestApproved() {
        return isRequestApproved;
    }

    public void setIsRequestApproved(String isRequestApproved) {
        this.isRequestApproved = isRequestApproved;
    }

    public PreviousRequest withIsRequestApproved(String isRequestApproved) {
        this.isRequestApproved = isRequestApproved;
        return this;
    }

    /**
     * Returns the raw string as deserialised, or null when the key was absent from the JSON.
     */
    public String getIsRequestSignedByStudent() {
        return isRequestSignedByStudent;
    }

    public void setIsRequestSignedByStudent(String isRequestSignedByStudent) {
        this.isRequestSignedByStudent = isRequestSignedByStudent;
    }

    public PreviousRequest withIsRequestSignedByStudent(String isRequestSignedByStudent) {
        this.isRequestSignedByStudent = isRequestSignedByStudent;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PreviousRequest withStatus(String status) {
        this.status = status;
        return this;
    }

    public String getQueCurrentStatus() {
        return queCurrentStatus;
    }

    public void setQueCurrentStatus(String queCurrentStatus) {
        this.queCurrentStatus = queCurrentStatus;
    }

    /**
     * Like every other "with" method here, this mutates the receiver, so any other reference to
     * the same object sees the change.
     */
    public PreviousRequest withQueCurrentStatus(String queCurrentStatus) {
        this.queCurrentStatus = queCurrentStatus;
        return this;
    }
}
