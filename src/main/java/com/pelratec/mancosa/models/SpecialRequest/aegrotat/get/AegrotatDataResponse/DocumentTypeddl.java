/*
 * Describes one document type offered for an aegrotat request, bound by Gson from the
 * DocumentTypeddl array. The flag fields IsMandatory and AllowMultipleDocuments are Strings, so
 * Gson stores the value as text: a JSON true becomes "true" and 1 becomes "1". Callers must
 * therefore compare text rather than test a boolean.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentTypeddl {

    /**
     * SupportingDocument also carries the UploadDocumentTypeId key, which lets an uploaded file be
     * matched to its type entry.
     */
    @SerializedName("UploadDocumentTypeId")
    @Expose
    private String uploadDocumentTypeId;
    @SerializedName("IsMandatory")
    @Expose
    private String isMandatory;
    @SerializedName("AllowMultipleDocuments")
    @Expose
    private String allowMultipleDocuments;
    @SerializedName("UploadDocumentTypeCode")
    @Expose
    private String uploadDocumentTypeCode;
    @SerializedName("UploadDocumentType")
    @Expose
    private String uploadDocumentType;
    /**
     * Kept as the raw text sent; nothing here checks or resolves the path.
     */
    @SerializedName("DocumentPath")
    @Expose
    private String documentPath;

    /**
     * Getter order differs from field order, which has no effect because Gson binds by key.
     */
    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getAllowMultipleDocuments() {
        return allowMultipleDocuments;
    }

    public void setAllowMultipleDocuments(String allowMultipleDocuments) {
        this.allowMultipleDocuments = allowMultipleDocuments;
    }

    public String getUploadDocumentTypeId() {
        return uploadDocumentTypeId;
    }

    public void setUploadDocumentTypeId(String uploadDocumentTypeId) {
        this.uploadDocumentTypeId = uploadDocumentTypeId;
    }

    public String getUploadDocumentTypeCode() {
        return uploadDocumentTypeCode;
    }

    public void setUploadDocumentTypeCode(String uploadDocumentTypeCode) {
        this.uploadDocumentTypeCode = uploadDocumentTypeCode;
    }

    public String getUploadDocumentType() {
        return uploadDocumentType;
    }

    public void setUploadDocumentType(String uploadDocumentType) {
        this.uploadDocumentType = uploadDocumentType;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }

}
