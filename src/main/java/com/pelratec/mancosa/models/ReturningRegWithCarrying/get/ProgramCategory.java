/*
 * Maps one JSON object with an id, a code and a name, each bound by @SerializedName; RegProgram
 * carries the same ProgramCategoryId key, so the two can be matched by that string.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProgramCategory {

    /**
     * The id is kept as a String, so matching it against RegProgram's value needs equals, not ==;
     * a missing key leaves it null.
     */
    @SerializedName("ProgramCategoryId")
    @Expose
    private String programCategoryId;
    @SerializedName("ProgramCategoryCode")
    @Expose
    private String programCategoryCode;
    @SerializedName("ProgramCategory")
    @Expose
    private String programCategory;

    public String getProgramCategoryId() {
        return programCategoryId;
    }

    public void setProgramCategoryId(String programCategoryId) {
        this.programCategoryId = programCategoryId;
    }

    public String getProgramCategoryCode() {
        return programCategoryCode;
    }

    public void setProgramCategoryCode(String programCategoryCode) {
        this.programCategoryCode = programCategoryCode;
    }

    public String getProgramCategory() {
        return programCategory;
    }

    public void setProgramCategory(String programCategory) {
        this.programCategory = programCategory;
    }

}
