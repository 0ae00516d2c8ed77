/*
 * Mirrors the four upload-document-type fields of DocumentDDL in a plain mutable holder with no
 * Gson annotations, so values read into a DocumentDDL must be copied across one setter at a time.
 * Every field is a string that stays null until set, and no setter checks format or emptiness.
 */
package com.pelratec.mancosa.models.ReRegistration;

public class ReregDocumentsModel {
    private String uploadDocumentTypeId, uploadDocumentTypeCode, uploadDocumentType, uploadDocumentFolder;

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
