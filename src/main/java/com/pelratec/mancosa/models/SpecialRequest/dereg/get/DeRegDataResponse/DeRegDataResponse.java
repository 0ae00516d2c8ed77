/*
 * Gson fills six lists from the reply, each under the key given in its @SerializedName. A key
 * missing from the reply leaves its list null, while a key holding an empty array gives an empty
 * list, so callers must handle both cases. Each getter returns the field itself, so a caller that
 * changes a list changes it for every later caller.
 */
package com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeRegDataResponse {

    @SerializedName("Message")
    @Expose
    private List<Message> message = null;
    @SerializedName("StudentInfo")
    @Expose
    private List<StudentInfo> studentInfo = null;
    @SerializedName("DeRegData")
    @Expose
    private List<DeRegDatum> deRegData = null;
    @SerializedName("DocumentTypeddl")
    @Expose
    private List<DocumentTypeddl> documentTypeddl = null;
    @SerializedName("SupportingDocumentlist")
    @Expose
    private List<SupportingDocument> supportingDocumentlist = null;
    @SerializedName("LiabilitiesList")
    @Expose
    private List<Liabilities> liabilitiesList = null;

    public List<Message> getMessage() {
        return message;
    }

    public List<StudentInfo> getStudentInfo() {
        return studentInfo;
    }

    public List<DeRegDatum> getDeRegData() {
        return deRegData;
    }

    public List<DocumentTypeddl> getDocumentTypeddl() {
        return documentTypeddl;
    }

    public List<SupportingDocument> getSupportingDocumentlist() {
        return supportingDocumentlist;
    }

    public List<Liabilities> getLiabilitiesList() {
        return liabilitiesList;
    }
}
