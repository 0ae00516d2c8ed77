/*
 * Holds one message's id, registration number, title, body and forceMsgToRead value, all as
 * strings that are set and read through accessors with no checks.
 */
package com.pelratec.mancosa.models;

public class MessageInfoModel {
    private String messageId;
    private String registrationNumber;
    private String messageTitle;
    /**
     * The body lives in the capitalized field Message. getMessage and setMessage read and write
     * it, and setMessage needs no "this." because its parameter name differs in case.
     */
    private String Message;
    private String forceMsgToRead;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getForceMsgToRead() {
        return forceMsgToRead;
    }

    public void setForceMsgToRead(String forceMsgToRead) {
        this.forceMsgToRead = forceMsgToRead;
    }
}
