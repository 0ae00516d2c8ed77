/*
 * One gender option of the data modification reply's "Gender" list; Gson fills the id and the name
 * as strings from the "GenderId" and "GenderName" keys.
 */
package com.pelratec.mancosa.models.Profile.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gender {

    @SerializedName("GenderId")
    @Expose
    private String genderId;
    @SerializedName("GenderName")
    @Expose
    private String genderName;

    public String getGenderId() {
        return genderId;
    }

    public String getGenderName() {
        return genderName;
    }
}
