/*
 * Wraps the single NewRequestType value that Gson reads from JSON; the field stays null if the
 * payload lacks that exact key.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDetail {

    @SerializedName("NewRequestType")
    @Expose
    private String newRequestType;

    public String getNewRequestType() {
        return newRequestType;
    }

    public void setNewRequestType(String newRequestType) {
        this.newRequestType = newRequestType;
    }

}
