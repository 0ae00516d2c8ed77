/*
 * Describes one document as Gson-mapped String fields plus one local path. Each annotated field is
 * bound to an exact JSON key, while the local path carries no annotations and is normally filled
 * only through its setter.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportingDocument {

    private String localMediaPath;

    @SerializedName("UploadDocumentTypeId")
    @Expose
    private String uploadDocumentTypeId;
    @SerializedName("UploadDocumentCurrentName")
    @Expose
    private String uploadDocumentCurrentName;
    /**
     * The original name and the current name are separate strings. Setting one never updates the
     * other.
     */
    @SerializedName("UploadDocumentOriginalName")
    @Expose
    private String uploadDocumentOriginalName;
    @SerializedName("UploadDocumentDesc")
    @Expose
    private String uploadDocumentDesc;
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    @SerializedName("DocumentName")
    @Expose
    private String documentName;
    @SerializedName("UpdatedOn")
    @Expose
    private String updatedOn;

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getUploadDocumentOriginalName() {
        return uploadDocumentOriginalName;
    }

    public void setUploadDocumentOriginalName(String uploadDocumentOriginalName) {
        this.uploadDocumentOriginalName = uploadDocumentOriginalName;
    }

    public String getUploadDocumentDesc() {
        return uploadDocumentDesc;
    }

    public void setUploadDocumentDesc(String uploadDocumentDesc) {
        this.uploadDocumentDesc = uploadDocumentDesc;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUploadDocumentTypeId() {
        return uploadDocumentTypeId;
    }

    public void setUploadDocumentTypeId(String uploadDocumentTypeId) {
        this.uploadDocumentTypeId = uploadDocumentTypeId;
    }


    public String getUploadDocumentCurrentName() {
        return uploadDocumentCurrentName;
    }

    public void setUploadDocumentCurrentName(String uploadDocumentCurrentName) {
        this.uploadDocumentCurrentName = uploadDocumentCurrentName;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getLocalMediaPath() {
        return localMediaPath;
    }

    public void setLocalMediaPath(String localMediaPath) {
        this.localMediaPath = localMediaPath;
    }
}
