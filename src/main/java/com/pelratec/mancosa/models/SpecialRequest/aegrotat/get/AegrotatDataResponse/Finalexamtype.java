/*
 * Gson maps only the "ExamType" key and ignores any other keys in the same entry during parsing.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Finalexamtype {

    @SerializedName("ExamType")
    @Expose
    private String examType;

    public String getExamType() {
        return examType;
    }
}
