/*
 * Models the top-level JSON reply for a deferral-info lookup as twelve list-valued properties,
 * each bound by Gson to the key named in its @SerializedName. No field depends on another and no
 * call order is needed: Gson or a caller fills the lists, and readers get them back through the
 * getters. Every list starts null, so a key missing from the JSON, or sent as null, leaves null
 * rather than an empty list.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDefferalInfoResponse {
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("Message")
    @Expose

    private List<Message> message = null;
    @SerializedName("StudentInfo")
    @Expose
    private List<StudentInfo> studentInfo = null;
    @SerializedName("PreferredNewIntake")
    @Expose
    private List<PreferredNewIntake> preferredNewIntake = null;
    @SerializedName("YearDDL")
    @Expose
    private List<YearDDL> yearDDL = null;
    @SerializedName("SemesterDDL")
    @Expose
    private List<SemesterDDL> semesterDDL = null;
    @SerializedName("DeferralData")
    @Expose
    private List<DeferralDatum> deferralData = null;
    @SerializedName("AssessmentIntake")
    @Expose
    private List<AssessmentIntake> assessmentIntake = null;
    /**
     * Gson matches this key exactly and case-sensitively, so the string must stay as the server
     * sends it; the Java field name can be renamed freely.
     */
    @SerializedName("DefferalModules")
    @Expose
    private List<DefferalModule> defferalModules = null;
    @SerializedName("DocumentTypeDDL")
    @Expose
    private List<DocumentTypeDDL> documentTypeDDL = null;
    @SerializedName("SupportingDocumentList")
    @Expose
    private List<SupportingDocument> supportingDocumentList = null;

    /**
     * The field name differs from the JSON key, and only the annotation string decides which key
     * fills it; the accessor names follow the field.
     */
    @SerializedName("DeferralSemYear")
    @Expose
    private List<DeferralSemYear> deferralSemYearList = null;

    /**
     * Each getter returns the stored list itself, not a copy, so adding or removing items changes
     * this response. Check for null before indexing: an absent key gives null, while an empty JSON
     * array gives a list of size 0.
     */
    public List<Header> getHeader() {
        return header;
    }

    /**
     * Each setter replaces the whole list reference, and passing null makes the matching getter
     * return null.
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

    public List<PreferredNewIntake> getPreferredNewIntake() {
        return preferredNewIntake;
    }

    public void setPreferredNewIntake(List<PreferredNewIntake> preferredNewIntake) {
        this.preferredNewIntake = preferredNewIntake;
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

    public List<DeferralDatum> getDeferralData() {
        return deferralData;
    }

    public void setDeferralData(List<DeferralDatum> deferralData) {
        this.deferralData = deferralData;
    }

    public List<AssessmentIntake> getAssessmentIntake() {
        return assessmentIntake;
    }

    public void setAssessmentIntake(List<AssessmentIntake> assessmentIntake) {
        this.assessmentIntake = assessmentIntake;
    }

    public List<DefferalModule> getDefferalModules() {
        return defferalModules;
    }

    public void setDefferalModules(List<DefferalModule> defferalModules) {
        this.defferalModules = defferalModules;
    }

    public List<DocumentTypeDDL> getDocumentTypeDDL() {
        return documentTypeDDL;
    }

    public void setDocumentTypeDDL(List<DocumentTypeDDL> documentTypeDDL) {
        this.documentTypeDDL = documentTypeDDL;
    }

    public List<SupportingDocument> getSupportingDocumentList() {
        return supportingDocumentList;
    }

    public void setSupportingDocumentList(List<SupportingDocument> supportingDocumentList) {
        this.supportingDocumentList = supportingDocumentList;
    }

    public List<DeferralSemYear> getDeferralSemYearList() {
        return deferralSemYearList;
    }

    public void setDeferralSemYearList(List<DeferralSemYear> deferralSemYearList) {
        this.deferralSemYearList = deferralSemYearList;
    }
}
