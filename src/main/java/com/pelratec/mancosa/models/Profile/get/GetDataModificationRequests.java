/*
 * Gson target for the data modification reply: four top-level arrays become lists of student
 * details, prefixes, genders and id types. Each list field starts as null and stays null when its
 * key is absent, so callers must check before iterating.
 */
package com.pelratec.mancosa.models.Profile.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDataModificationRequests {

    @SerializedName("StudentInformation")
    @Expose
    private List<StudentInformation> studentInformation = null;
    @SerializedName("Prefix")
    @Expose
    private List<Prefix> prefix = null;
    @SerializedName("Gender")
    @Expose
    private List<Gender> gender = null;
    @SerializedName("IdTypes")
    @Expose
    private List<IdType> idTypes = null;

    public List<StudentInformation> getStudentInformation() {
        return studentInformation;
    }

    public List<Prefix> getPrefix() {
        return prefix;
    }

    public List<Gender> getGender() {
        return gender;
    }

    public List<IdType> getIdTypes() {
        return idTypes;
    }
}
