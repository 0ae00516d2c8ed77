package com.pelratec.mancosa.models.Atriculation.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.StudentQualifications;

import java.util.List;

/**
 * Reply listing the student's saved qualifications, read back after they are saved. The list stays
 * null when its key is absent.
 */
public class StudentQualificationsListResponse {

    @SerializedName("StudentQualificationsList")
    @Expose
    private List<StudentQualifications> studentQualificationsList = null;

    public List<StudentQualifications> getStudentQualificationsList() {
        return studentQualificationsList;
    }

}
