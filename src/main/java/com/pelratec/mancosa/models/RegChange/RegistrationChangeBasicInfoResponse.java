package com.pelratec.mancosa.models.RegChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the "BasicInfoandRequestTypes" request: the student's current registration and the
 * request types. A list stays null when its key is absent.
 */
public class RegistrationChangeBasicInfoResponse {

    @SerializedName("StudentInfo")
    @Expose
    private List<StudentInfo> studentInfo = null;
    @SerializedName("RequestTypes")
    @Expose
    private List<RequestType> requestTypes = null;

    public List<StudentInfo> getStudentInfo() {
        return studentInfo;
    }

    public List<RequestType> getRequestTypes() {
        return requestTypes;
    }

}
