/*
 * Holds the parsed body of the aegrotat data fetch. Gson binds each top-level JSON key named in a
 * @SerializedName to a list field and builds one element object for each array entry. The lists
 * are independent of one another: nothing here links a module, a document or a request record to
 * the others, so callers join them by comparing their id strings. Each accessor reads or replaces
 * its field directly, with no copying or checks.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A JSON key that is absent or sent as null leaves its list null, while an empty array gives an
 * empty list, so callers must handle both before iterating.
 */
public class AegrotatDataResponse {

    /**
     * Key matching is exact and case-sensitive, so the annotation text must match the server's
     * key. The Java field name can be renamed freely without affecting binding.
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
    @SerializedName("AegrotatData")
    @Expose
    private List<AegrotatDatum> aegrotatData = null;
    @SerializedName("ModulesList")
    @Expose
    private List<Modules> modulesList = null;
    @SerializedName("IntakeDDl")
    @Expose
    private List<IntakeDDl> intakeDDl = null;
    @SerializedName("DocumentTypeddl")
    @Expose
    private List<DocumentTypeddl> documentTypeddl = null;
    /**
     * These two keys are all lowercase, unlike the others, so a payload that sends "FinalExamType"
     * would not bind and the field would stay null.
     */
    @SerializedName("finalexamtype")
    @Expose
    private List<Finalexamtype> finalexamtype = null;
    @SerializedName("supplyexamtype")
    @Expose
    private List<Supplyexamtype> supplyexamtype = null;
    @SerializedName("SupportingDocumentlist")
    @Expose
    private List<SupportingDocument> supportingDocumentlist = null;

    /**
     * Returns the stored list itself, so changes made through it also show in this object.
     */
    public List<Header> getHeader() {
        return header;
    }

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

    public List<AegrotatDatum> getAegrotatData() {
        return aegrotatData;
    }

    public void setAegrotatData(List<AegrotatDatum> aegrotatData) {
        this.aegrotatData = aegrotatData;
    }

    public List<Modules> getModulesList() {
        return modulesList;
    }

    public void setModulesList(List<Modules> modulesList) {
        this.modulesList = modulesList;
    }

    public List<IntakeDDl> getIntakeDDl() {
        return intakeDDl;
    }

    public void setIntakeDDl(List<IntakeDDl> intakeDDl) {
        this.intakeDDl = intakeDDl;
    }

    public List<DocumentTypeddl> getDocumentTypeddl() {
        return documentTypeddl;
    }

    public void setDocumentTypeddl(List<DocumentTypeddl> documentTypeddl) {
        this.documentTypeddl = documentTypeddl;
    }

    public List<Finalexamtype> getFinalexamtype() {
        return finalexamtype;
    }

    public void setFinalexamtype(List<Finalexamtype> finalexamtype) {
        this.finalexamtype = finalexamtype;
    }

    public List<Supplyexamtype> getSupplyexamtype() {
        return supplyexamtype;
    }

    public void setSupplyexamtype(List<Supplyexamtype> supplyexamtype) {
        this.supplyexamtype = supplyexamtype;
    }

    /**
     * Each entry shares the UploadDocumentTypeId key with DocumentTypeddl entries and the
     * AegrotatRequestId key with AegrotatDatum, which are the strings callers can join on.
     */
    public List<SupportingDocument> getSupportingDocumentlist() {
        return supportingDocumentlist;
    }

    public void setSupportingDocumentlist(List<SupportingDocument> supportingDocumentlist) {
        this.supportingDocumentlist = supportingDocumentlist;
    }

}
