/*
 * Wraps one String that Gson binds to the JSON key NewRequestType; there is no validation, and an
 * absent key leaves it null.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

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
