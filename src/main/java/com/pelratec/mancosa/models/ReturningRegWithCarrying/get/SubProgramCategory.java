/*
 * Holds one program sub-category read by Gson: its own id and text plus a ProgramCategoryId, all
 * as Strings matched to exact JSON keys.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProgramCategory {
    /**
     * Gson binds by field and annotation, not by accessor, so declaring the fields above the
     * getters and setters, in any order, does not change parsing; a missing key leaves its field
     * null.
     */
    @SerializedName("ProgramCategoryId")
    @Expose
    private String programCategoryId;
    @SerializedName("ProgramSubCategory")
    @Expose
    private String programSubCategory;
    @SerializedName("ProgramSubCategoryId")
    @Expose
    private String programSubCategoryId;

    public String getProgramSubCategoryId() {
        return programSubCategoryId;
    }

    public void setProgramSubCategoryId(String programSubCategoryId) {
        this.programSubCategoryId = programSubCategoryId;
    }

    public String getProgramSubCategory() {
        return programSubCategory;
    }

    public void setProgramSubCategory(String programSubCategory) {
        this.programSubCategory = programSubCategory;
    }

    public String getProgramCategoryId() {
        return programCategoryId;
    }

    public void setProgramCategoryId(String programCategoryId) {
        this.programCategoryId = programCategoryId;
    }
}
