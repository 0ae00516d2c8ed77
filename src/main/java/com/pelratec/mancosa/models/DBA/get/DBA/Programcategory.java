/*
 * Carries one program category entry as three Gson-mapped strings, an id, a code and a name, each
 * read from or written to its own JSON key.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Programcategory {

    /**
     * This key is lowercase, unlike ProgramCategoryCode, and Gson only fills the field when the
     * JSON uses exactly this spelling.
     */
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
