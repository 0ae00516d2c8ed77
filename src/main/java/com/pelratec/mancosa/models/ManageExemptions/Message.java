package com.pelratec.mancosa.models.ManageExemptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the reply's "Message" list: a notice the screen shows to the student when it is not
 * blank.
 */
public class Message {

    @SerializedName("Message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

}
