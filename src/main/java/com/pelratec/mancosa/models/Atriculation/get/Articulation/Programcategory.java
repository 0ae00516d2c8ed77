/*
 * Holds one program category bound by Gson. Two of its keys are lowercase ("id" and "name") while
 * ProgramCategoryCode is PascalCase. Gson matches keys case-sensitively, so a payload that sends
 * "Id" or "Name" leaves those fields null.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Programcategory {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ProgramCategoryCode")
    @Expose
    private String programCategoryCode;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProgramCategoryCode() {
        return programCategoryCode;
    }

    public void setProgramCategoryCode(String programCategoryCode) {
        this.programCategoryCode = programCategoryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
