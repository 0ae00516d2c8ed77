/*
 * The class is a mutable holder of eighteen String properties describing one exam question and a
 * student's answer to it. All eighteen have setters, but only six have getters: examQuestionId,
 * randomQusetionID, title, question, answer and createdOn. No value is parsed, so ids, flags and
 * times stay text.
 */
package com.pelratec.mancosa.models;

public class StudentQuestionsModel {

    /**
     * All fields start null, since the class relies on the implicit no-arg constructor.
     */
    private String examQuestionId;
    private String randomQusetionID;
    private String title;
    private String question;
    private String intake;
    private String programmeID;
    private String moduleID;
    private String yearOfProgram;
    private String semester;
    private String examDate;
    private String studentNumber;
    private String answer;
    /**
     * This flag is held as a String, so "true", "1" and "Y" are distinct values, and nothing here
     * maps them to a boolean.
     */
    private String isCorrect;
    /**
     * This time, like the created and updated fields, is stored exactly as given; no format is
     * checked or parsed.
     */
    private String answeredTime;
    private String createdBy;
    private String createdOn;
    private String updatedBy;
    private String updatedOn;

    public String getExamQuestionId() {
        return examQuestionId;
    }

    public void setExamQuestionId(String examQuestionId) {
        this.examQuestionId = examQuestionId;
    }

    public String getRandomQusetionID() {
        return randomQusetionID;
    }

    public void setRandomQusetionID(String randomQusetionID) {
        this.randomQusetionID = randomQusetionID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public void setProgrammeID(String programmeID) {
        this.programmeID = programmeID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    /**
     * The answer is returned exactly as set, and an answer that was never set returns null, not an
     * empty string.
     */
    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setAnsweredTime(String answeredTime) {
        this.answeredTime = answeredTime;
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

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Like every setter here, this overwrites the previous value without checks.
     */
    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
