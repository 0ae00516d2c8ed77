package com.pelratec.mancosa.models.DBA.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelratec.mancosa.models.DBA.get.DBA.StudentEmployments;

import java.util.List;

/**
 * Reply listing the student's saved employments, read back after they are saved. The list stays
 * null when its key is absent.
 */
public class StudentEmploymentsListResponse {

    @SerializedName("StudentEmploymentsList")
    @Expose
    private List<StudentEmployments> studentEmploymentsList = null;

    public List<StudentEmployments> getStudentEmploymentsList() {
        return studentEmploymentsList;
    }

}
