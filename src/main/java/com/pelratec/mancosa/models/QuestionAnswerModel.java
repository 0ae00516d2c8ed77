/*
 * Mutable holder for one student's answer to a question: ids, the answer text, a correctness flag,
 * the answer time and audit fields. Every value is a String with a public getter and setter, and
 * no method checks or converts anything, so flags and times stay in whatever text form the caller
 * stores. Fields start as null until set.
 */
package com.pelratec.mancosa.models;

public class QuestionAnswerModel {

    private String studentQuestionID;
    private String randomQusetionID;
    private String studentNumber;
    private String answer;
    /**
     * A String, not a boolean, so any text may be stored; comparing it needs the exact form that
     * the caller used when setting it.
     */
    private String isCorrect;
    /**
     * Time is stored as text, so ordering or arithmetic on it needs parsing by the caller.
     */
    private String answerdeTime;
    private String isActive;
    /**
     * Audit fields are filled only when a caller sets them; nothing here stamps them
     * automatically.
     */
    private String createdBy;
    private String createdOn;
    private String updatedBy;
    private String updatedOn;

    public String getStudentQuestionID() {
        return studentQuestionID;
    }

    public void setStudentQuestionID(String studentQuestionID) {
        this.studentQuestionID = studentQuestionID;
    }

    public String getRandomQusetionID() {
        return randomQusetionID;
    }

    public void setRandomQusetionID(String randomQusetionID) {
        this.randomQusetionID = randomQusetionID;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getAnswerdeTime() {
        return answerdeTime;
    }

    public void setAnswerdeTime(String answerdeTime) {
        this.answerdeTime = answerdeTime;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
