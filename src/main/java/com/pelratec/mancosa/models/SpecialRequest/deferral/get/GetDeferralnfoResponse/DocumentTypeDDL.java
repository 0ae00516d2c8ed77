/*
 * Holds one upload document type from a Gson-parsed response, an id, code, label and folder, each
 * copied verbatim from its @SerializedName key into a String field.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentTypeDDL {

    /**
     * An absent key leaves its field null, so callers that read the id or code should allow for
     * null as well as empty text.
     */
    @SerializedName("UploadDocumentTypeId")
    @Expose
    private String uploadDocumentTypeId;
    @SerializedName("UploadDocumentTypeCode")
    @Expose
    private String uploadDocumentTypeCode;
    @SerializedName("UploadDocumentType")
    @Expose
    private String uploadDocumentType;
    /**
     * The folder value is stored exactly as received; any path joining or separator handling has
     * to happen in the code that uses it.
     */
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
