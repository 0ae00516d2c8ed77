/*
 * Holds one question record: an id, the question text, its type, an active flag, a last-update
 * stamp and a numeric record status. The String fields stay null until set, while recordStatus is
 * an int and so reads 0 on a new instance.
 */
package com.pelratec.mancosa.models.OSAModels;

public class RandomQuestionsModel {

    /**
     * The accessors follow this field's spelling, so callers must use getRandomQusetionID and
     * setRandomQusetionID exactly as written.
     */
    private String randomQusetionID;
    private String question;
    private String questionType;
    /**
     * isActive and lastUpdateTime are text, so any value is accepted and no format is checked.
     */
    private String isActive;
    private String lastUpdateTime;
    /**
     * The only primitive field here: it can never be null and starts at 0 until setRecordStatus
     * runs, so an unset status reads as 0.
     */
    private int recordStatus;

    public String getRandomQusetionID() {
        return randomQusetionID;
    }

    public void setRandomQusetionID(String randomQusetionID) {
        this.randomQusetionID = randomQusetionID;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }
}
