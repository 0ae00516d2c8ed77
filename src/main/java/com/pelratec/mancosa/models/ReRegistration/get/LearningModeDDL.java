/*
 * Holds one learning mode entry read from JSON by Gson, each field filled from the key in its
 * @SerializedName and left null when that key is absent. MethodOfTeachingDDL carries the same
 * LearningModeId key, so its entries can be related to one of these by comparing the id strings.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LearningModeDDL {

    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;
    @SerializedName("LearningModeCode")
    @Expose
    private String learningModeCode;
    @SerializedName("LearningMode")
    @Expose
    private String learningMode;
    @SerializedName("LearningModePrefixChar")
    @Expose
    private String learningModePrefixChar;
    /**
     * This value is kept as text, so "1042" needs Integer.parseInt before adding one, and a null
     * or non-numeric value makes that call throw NumberFormatException.
     */
    @SerializedName("LastRegistrationNumber")
    @Expose
    private String lastRegistrationNumber;
    /**
     * The JSON key has underscores and capitals that the field name drops. Renaming the field does
     * no harm, but changing the annotation value breaks the mapping.
     */
    @SerializedName("NLRD_Learner_Achievement_Type_Id")
    @Expose
    private String nLRDLearnerAchievementTypeId;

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

    public String getLearningModePrefixChar() {
        return learningModePrefixChar;
    }

    public void setLearningModePrefixChar(String learningModePrefixChar) {
        this.learningModePrefixChar = learningModePrefixChar;
    }

    public String getLastRegistrationNumber() {
        return lastRegistrationNumber;
    }

    public void setLastRegistrationNumber(String lastRegistrationNumber) {
        this.lastRegistrationNumber = lastRegistrationNumber;
    }

    public String getNLRDLearnerAchievementTypeId() {
        return nLRDLearnerAchievementTypeId;
    }

    public void setNLRDLearnerAchievementTypeId(String nLRDLearnerAchievementTypeId) {
        this.nLRDLearnerAchievementTypeId = nLRDLearnerAchievementTypeId;
    }

}
