/*
 * Gson holder for one learning mode: Id and Name are read as strings, stay null when absent, and
 * have no setters.
 */
package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One learning mode of the reply's "Learningmode" list.
 */
public class Learningmode {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
