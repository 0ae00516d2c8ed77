/*
 * Holds one upload document type entry as Gson reads it from JSON, the same four values that
 * ReregDocumentsModel keeps without annotations. Every value, the id included, is kept as a
 * string, so comparing ids is string equality: "7" and "07" are different.
 */
package com.pelratec.mancosa.models.ReRegistration.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentDDL {

    @SerializedName("UploadDocumentTypeId")
    @Expose
    private String uploadDocumentTypeId;
    @SerializedName("UploadDocumentTypeCode")
    @Expose
    private String uploadDocumentTypeCode;
    @SerializedName("UploadDocumentType")
    @Expose
    private String uploadDocumentType;
    @SerializedName("UploadDocumentFolder")
    @Expose
    private String uploadDocumentFolder;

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

    public String getUploadDocumentFolder() {
        return uploadDocumentFolder;
    }

    public void setUploadDocumentFolder(String uploadDocumentFolder) {
        this.uploadDocumentFolder = uploadDocumentFolder;
    }

}
