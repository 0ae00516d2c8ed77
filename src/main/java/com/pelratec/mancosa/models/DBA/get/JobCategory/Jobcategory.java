/*
 * Gson fills the two fields from DataId and DataName; both stay null when the key is missing, and
 * numbers arrive as their text.
 */
package com.pelratec.mancosa.models.DBA.get.JobCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One job category of the "JobCategoryDDL" list.
 */
public class Jobcategory {

    @SerializedName("DataId")
    @Expose
    private String dataId;
    @SerializedName("DataName")
    @Expose
    private String dataName;

    public String getDataId() {
        return dataId;
    }

    public String getDataName() {
        return dataName;
    }

}
