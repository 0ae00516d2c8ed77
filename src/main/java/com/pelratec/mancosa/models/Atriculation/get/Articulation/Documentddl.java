/*
 * Carries one upload document entry from a JSON object: Gson fills the four private strings from
 * the UploadDocument keys, matched exactly, and the accessors only read or replace them. A key
 * absent from the object leaves its field null, and nothing ties the four values to each other.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Documentddl {

    /**
     * All four values are kept as strings, so a numeric id or code sent as a JSON number is stored
     * as its literal text, for example 7 as "7".
     */
    @SerializedName("UploadDocumentFolder")
    @Expose
    private String uploadDocumentFolder;
    @SerializedName("UploadDocumentType")
    @Expose
    private String uploadDocumentType;
    @SerializedName("UploadDocumentTypeCode")
    @Expose
    private String uploadDocumentTypeCode;
    @SerializedName("UploadDocumentTypeId")
    @Expose
    private String uploadDocumentTypeId;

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
