/*
 * Describes one upload document type as Gson reads it: an id, a code, a display value and a
 * folder, each kept as a String with a plain getter and setter. Nothing here checks or combines
 * the values. A key missing from the JSON leaves its field null, so callers must allow for null in
 * any of the four.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Documentddl {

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
     * Stored exactly as received; nothing here joins it to a path or checks its form.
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
