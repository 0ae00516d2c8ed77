package com.pelratec.mancosa.models.DBA.get.JobCategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the "jobcategory" request. The list stays null when its key is absent.
 */
public class JobCategoryResponse {

    @SerializedName("JobCategoryDDL")
    @Expose
    private List<Jobcategory> jobCategoryDDL = null;

    public List<Jobcategory> getJobCategoryDDL() {
        return jobCategoryDDL;
    }

}
