/*
 * Wraps the single JSON key NewRequestType as a raw string. No value is checked, and a missing key
 * leaves the field null.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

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
