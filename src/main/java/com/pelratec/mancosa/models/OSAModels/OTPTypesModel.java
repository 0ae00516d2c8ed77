/*
 * Plain bean describing one OTP event type: its id, code, event text, validity and active flag,
 * all held as strings with no logic beyond getters and setters.
 */
package com.pelratec.mancosa.models.OSAModels;

public class OTPTypesModel {

    private String otpEventId;
    private String otpEventCode;
    private String otpEvent;
    /**
     * Minutes are stored as text, so a caller that needs a number must parse it and handle null or
     * non-numeric values.
     */
    private String otpValidityInMinutes;
    private String isActive;

    public String getOtpEventId() {
        return otpEventId;
    }

    public void setOtpEventId(String otpEventId) {
        this.otpEventId = otpEventId;
    }

    public String getOtpEventCode() {
        return otpEventCode;
    }

    public void setOtpEventCode(String otpEventCode) {
        this.otpEventCode = otpEventCode;
    }

    public String getOtpEvent() {
        return otpEvent;
    }

    public void setOtpEvent(String otpEvent) {
        this.otpEvent = otpEvent;
    }

    public String getOtpValidityInMinutes() {
        return otpValidityInMinutes;
    }

    public void setOtpValidityInMinutes(String otpValidityInMinutes) {
        this.otpValidityInMinutes = otpValidityInMinutes;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
