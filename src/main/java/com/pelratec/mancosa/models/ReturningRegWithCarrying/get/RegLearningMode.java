/*
 * Maps one JSON object with an id, a code and a name into String fields through @SerializedName,
 * read and written by plain accessors.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RegLearningMode {

    /**
     * RegMethodofTeaching carries the same LearningModeId key, so its entries can be paired with
     * this one by comparing the strings with equals.
     */
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;
    @SerializedName("LearningModeCode")
    @Expose
    private String learningModeCode;
    @SerializedName("LearningMode")
    @Expose
    private String learningMode;

    public String getLearningModeId() {
        return learningModeId;
    }

    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

    public String getLearningModeCode() {
        return learningModeCode;
    }

    public void setLearningModeCode(String learningModeCode) {
        this.learningModeCode = learningModeCode;
    }

    public String getLearningMode() {
        return learningMode;
    }

    public void setLearningMode(String learningMode) {
        this.learningMode = learningMode;
    }

}
