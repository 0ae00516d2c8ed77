/*
 * Gson copies the "Message" key into a private string. If the key is absent, the string stays null
 * and getMessage() returns null.
 */
package com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    @SerializedName("Message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
