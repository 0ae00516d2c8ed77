/*
 * Holds one method of teaching entry read from JSON by Gson, with every value kept as a string and
 * left null when its key is missing. Each entry names its parent learning mode through
 * LearningModeId, the same key LearningModeDDL uses for its own id, so filtering by mode is a
 * string equality test on that field.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MethodOfTeachingDDL {

    @SerializedName("MethodOfTeachingId")
    @Expose
    private String methodOfTeachingId;
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;
    @SerializedName("MethodOfTeachingCode")
    @Expose
    private String methodOfTeachingCode;
    @SerializedName("MethodOfTeaching")
    @Expose
    private String methodOfTeaching;
    /**
     * The JSON key here is plain PrefixChar, unlike LearningModePrefixChar in LearningModeDDL, so
     * the two annotations cannot be swapped.
     */
    @SerializedName("PrefixChar")
    @Expose
    private String prefixChar;

    public String getMethodOfTeachingId() {
        return methodOfTeachingId;
    }

    public void setMethodOfTeachingId(String methodOfTeachingId) {
        this.methodOfTeachingId = methodOfTeachingId;
    }

    public String getLearningModeId() {
        return learningModeId;
    }

    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

    public String getMethodOfTeachingCode() {
        return methodOfTeachingCode;
    }

    public void setMethodOfTeachingCode(String methodOfTeachingCode) {
        this.methodOfTeachingCode = methodOfTeachingCode;
    }

    public String getMethodOfTeaching() {
        return methodOfTeaching;
    }

    public void setMethodOfTeaching(String methodOfTeaching) {
        this.methodOfTeaching = methodOfTeaching;
    }

    public String getPrefixChar() {
        return prefixChar;
    }

    public void setPrefixChar(String prefixChar) {
        this.prefixChar = prefixChar;
    }

}
