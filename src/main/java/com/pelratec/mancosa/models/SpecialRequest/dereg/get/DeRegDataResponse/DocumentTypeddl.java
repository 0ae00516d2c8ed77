/*
 * Holds one entry of a document-type list: an id, a code, a display name and a folder, each bound
 * by Gson to the key in its SerializedName and kept as an unparsed string. It shares the
 * UploadDocumentTypeId and UploadDocumentType keys with SupportingDocument, so entries of the two
 * can be matched on those values.
 */
package com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentTypeddl {
    /**
     * The id is a string even when it holds digits, so matching against other ids is a string
     * comparison.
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
     * Stored as sent; nothing here joins it with a file name or checks that it exists.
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
