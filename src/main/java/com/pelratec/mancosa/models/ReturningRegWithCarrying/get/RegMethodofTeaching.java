/*
 * Maps one JSON object of five String values, including a LearningModeId that also appears on
 * RegLearningMode, so an entry here can be paired with one of those by equal id strings.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RegMethodofTeaching {

    @SerializedName("MethodOfTeachingId")
    @Expose
    private String methodOfTeachingId;
    /**
     * This reference value is copied from the JSON as is; nothing here checks that a
     * RegLearningMode with this id exists.
     */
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
     * PrefixChar is a String, not a char, so it may hold more or fewer than one character, or null
     * when the key is absent.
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
