/*
 * Describes one uploaded file of an aegrotat request, bound by Gson from the
 * SupportingDocumentlist array. AegrotatRequestId ties it to an AegrotatDatum and
 * UploadDocumentTypeId ties it to a DocumentTypeddl entry. Both links are plain strings that
 * callers must compare themselves. Every field is a String kept as sent, with no parsing of the
 * creation time or the flags.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so keys missing from an
 * entry leave their fields null.
 */
public class SupportingDocument {

    @SerializedName("AegrotatDocumentId")
    @Expose
    private String aegrotatDocumentId;
    @SerializedName("AegrotatRequestId")
    @Expose
    private String aegrotatRequestId;
    @SerializedName("UploadDocumentTypeId")
    @Expose
    private String uploadDocumentTypeId;
    @SerializedName("UploadDocumentType")
    @Expose
    private String uploadDocumentType;
    /**
     * The original and current names are kept side by side. Nothing here derives one from the
     * other or joins either name with FilePath.
     */
    @SerializedName("UploadDocumentOriginalName")
    @Expose
    private String uploadDocumentOriginalName;
    @SerializedName("UploadDocumentCurrentName")
    @Expose
    private String uploadDocumentCurrentName;
    @SerializedName("UploadDocumentDesc")
    @Expose
    private String uploadDocumentDesc;
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    /**
     * This flag is text, so a JSON true arrives as "true". Compare it with equals or
     * equalsIgnoreCase, because == compares references, not content.
     */
    @SerializedName("IsDocumentVerified")
    @Expose
    private String isDocumentVerified;
    /**
     * The timestamp is the server's text. Sorting by it as a string matches time order only for
     * fixed-width, year-first formats.
     */
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    /**
     * DocumentTypeddl carries the same key, but the two values are separate and can differ because
     * nothing here keeps them in step.
     */
    @SerializedName("IsMandatory")
    @Expose
    private String isMandatory;

    public String getAegrotatDocumentId() {
        return aegrotatDocumentId;
    }

    public void setAegrotatDocumentId(String aegrotatDocumentId) {
        this.aegrotatDocumentId = aegrotatDocumentId;
    }

    public String getAegrotatRequestId() {
        return aegrotatRequestId;
    }

    public void setAegrotatRequestId(String aegrotatRequestId) {
        this.aegrotatRequestId = aegrotatRequestId;
    }

    public String getUploadDocumentTypeId() {
        return uploadDocumentTypeId;
    }

    public void setUploadDocumentTypeId(String uploadDocumentTypeId) {
        this.uploadDocumentTypeId = uploadDocumentTypeId;
    }

    public String getUploadDocumentType() {
        return uploadDocumentType;
    }

    public void setUploadDocumentType(String uploadDocumentType) {
        this.uploadDocumentType = uploadDocumentType;
    }

    public String getUploadDocumentOriginalName() {
        return uploadDocumentOriginalName;
    }

    public void setUploadDocumentOriginalName(String uploadDocumentOriginalName) {
        this.uploadDocumentOriginalName = uploadDocumentOriginalName;
    }

    public String getUploadDocumentCurrentName() {
        return uploadDocumentCurrentName;
    }

    public void setUploadDocumentCurrentName(String uploadDocumentCurrentName) {
        this.uploadDocumentCurrentName = uploadDocumentCurrentName;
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

    public String getIsDocumentVerified() {
        return isDocumentVerified;
    }

    public void setIsDocumentVerified(String isDocumentVerified) {
        this.isDocumentVerified = isDocumentVerified;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

}
