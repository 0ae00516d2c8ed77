/*
 * Holds the top-level JSON reply of the re-registration fetch as Gson reads it. Each field is a
 * list bound to one exact, case-sensitive JSON key. Gson fills the fields by reflection rather
 * than through the setters, and any key missing from the reply leaves its list null. The getters
 * and setters hand the same list reference in and out, so callers must null-check each list before
 * use and should know that edits to a returned list change this object.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReRegistrationGetResponse {

    /**
     * The explicit null is the same as the field default. A reply without "Header" therefore makes
     * getHeader return null, not an empty list.
     */
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("Message")
    @Expose
    private List<Message> message = null;
    @SerializedName("StudentInfo")
    @Expose
    private List<StudentInfo> studentInfo = null;
    @SerializedName("RegDataList")
    @Expose
    private List<RegData> regDataList = null;
    @SerializedName("PreferredNewIntake")
    @Expose
    private List<PreferredNewIntake> preferredNewIntake = null;
    /**
     * This key is all lower case, unlike most keys here. Matching is exact, so a reply sending
     * "ModuleList" would leave this null without any error, because Gson ignores keys it cannot
     * bind.
     */
    @SerializedName("modulelist")
    @Expose
    private List<Module> modulelist = null;
    @SerializedName("AssessmentIntake")
    @Expose
    private List<AssessmentIntake> assessmentIntake = null;
    /**
     * This key also starts in lower case. Changing either spelling here or in the reply silently
     * stops the list from binding.
     */
    @SerializedName("paymentplanDDL")
    @Expose
    private List<PaymentplanDDL> paymentplanDDL = null;
    @SerializedName("YearDDL")
    @Expose
    private List<YearDDL> yearDDL = null;
    @SerializedName("SemesterDDL")
    @Expose
    private List<SemesterDDL> semesterDDL = null;
    @SerializedName("LearningModeDDL")
    @Expose
    private List<LearningModeDDL> learningModeDDL = null;
    @SerializedName("MethodOfTeachingDDL")
    @Expose
    private List<MethodOfTeachingDDL> methodOfTeachingDDL = null;
    @SerializedName("DocumentDDL")
    @Expose
    private List<DocumentDDL> documentDDL = null;
    /**
     * Elements have no typed model, so Gson builds generic values: objects become maps, arrays
     * become lists and numbers become Double. For example, {"Id": 7} becomes a map whose "Id"
     * entry is 7.0, and callers must check each element's runtime type before casting.
     */
    @SerializedName("SupportingDocumentList")
    @Expose
    private List<Object> supportingDocumentList = null;

    @SerializedName("MainDetails")
    @Expose
    private List<MainDetail> mainDetails = null;

    /**
     * Returns the stored reference itself, so changes made to the returned list show up in this
     * response and for anyone else holding it.
     */
    public List<Header> getHeader() {
        return header;
    }

    /**
     * Stores the caller's list without copying it, so later edits the caller makes to that list
     * are visible through getHeader.
     */
    public void setHeader(List<Header> header) {
        this.header = header;
    }

    public List<Message> getMessage() {
        return message;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }

    public List<StudentInfo> getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(List<StudentInfo> studentInfo) {
        this.studentInfo = studentInfo;
    }

    public List<RegData> getRegDataList() {
        return regDataList;
    }

    public void setRegDataList(List<RegData> regDataList) {
        this.regDataList = regDataList;
    }

    public List<PreferredNewIntake> getPreferredNewIntake() {
        return preferredNewIntake;
    }

    public void setPreferredNewIntake(List<PreferredNewIntake> preferredNewIntake) {
        this.preferredNewIntake = preferredNewIntake;
    }

    public List<Module> getModulelist() {
        return modulelist;
    }

    public void setModulelist(List<Module> modulelist) {
        this.modulelist = modulelist;
    }

    public List<AssessmentIntake> getAssessmentIntake() {
        return assessmentIntake;
    }

    public void setAssessmentIntake(List<AssessmentIntake> assessmentIntake) {
        this.assessmentIntake = assessmentIntake;
    }

    public List<PaymentplanDDL> getPaymentplanDDL() {
        return paymentplanDDL;
    }

    public void setPaymentplanDDL(List<PaymentplanDDL> paymentplanDDL) {
        this.paymentplanDDL = paymentplanDDL;
    }

    public List<YearDDL> getYearDDL() {
        return yearDDL;
    }

    public void setYearDDL(List<YearDDL> yearDDL) {
        this.yearDDL = yearDDL;
    }

    public List<SemesterDDL> getSemesterDDL() {
        return semesterDDL;
    }

    public void setSemesterDDL(List<SemesterDDL> semesterDDL) {
        this.semesterDDL = semesterDDL;
    }

    public List<LearningModeDDL> getLearningModeDDL() {
        return learningModeDDL;
    }

    public void setLearningModeDDL(List<LearningModeDDL> learningModeDDL) {
        this.learningModeDDL = learningModeDDL;
    }

    public List<MethodOfTeachingDDL> getMethodOfTeachingDDL() {
        return methodOfTeachingDDL;
    }

    public void setMethodOfTeachingDDL(List<MethodOfTeachingDDL> methodOfTeachingDDL) {
        this.methodOfTeachingDDL = methodOfTeachingDDL;
    }

    public List<DocumentDDL> getDocumentDDL() {
        return documentDDL;
    }

    public void setDocumentDDL(List<DocumentDDL> documentDDL) {
        this.documentDDL = documentDDL;
    }

    /**
     * Does no conversion; elements come back as the generic maps, lists, strings, Double or
     * Boolean values Gson built.
     */
    public List<Object> getSupportingDocumentList() {
        return supportingDocumentList;
    }

    public void setSupportingDocumentList(List<Object> supportingDocumentList) {
        this.supportingDocumentList = supportingDocumentList;
    }


    public List<MainDetail> getMainDetails() {
        return mainDetails;
    }

    public void setMainDetails(List<MainDetail> mainDetails) {
        this.mainDetails = mainDetails;
    }

}
