/*
 * Wraps a single String read from the JSON key "NewRequestType". It is null when the key is
 * absent, and the accessors only read or replace it.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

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
