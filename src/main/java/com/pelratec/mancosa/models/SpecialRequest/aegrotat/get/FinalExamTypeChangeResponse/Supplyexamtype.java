/*
 * Gson maps "ExamTypeId" and "ExamType" of each supply exam type entry into strings that only the
 * getters read. Missing keys stay null.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.FinalExamTypeChangeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Supplyexamtype {

    @SerializedName("ExamTypeId")
    @Expose
    private String examTypeId;
    @SerializedName("ExamType")
    @Expose
    private String examType;

    public String getExamTypeId() {
        return examTypeId;
    }

    public String getExamType() {
        return examType;
    }
}
