/*
 * Jackson writes one media entry with up to five string keys, in the order Id, NewRequestType,
 * DocumentTypeId, UploadDocumentFolder, UploadDocumentDesc. The class is write-only: each private
 * field has a setter but no getter. The @JsonProperty annotation on each field is what lets
 * Jackson read it for output. NON_NULL omits any key left unset, so an entry given only an Id and
 * a DocumentTypeId is written with just those two keys.
 */
package com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Id",
    "NewRequestType",
    "DocumentTypeId",
    "UploadDocumentFolder",
    "UploadDocumentDesc"
})
public class MediaDetail {

    @JsonProperty("Id")
    private String id;
    @JsonProperty("NewRequestType")
    private String newRequestType;
    @JsonProperty("DocumentTypeId")
    private String documentTypeId;
    @JsonProperty("UploadDocumentFolder")
    private String uploadDocumentFolder;
    @JsonProperty("UploadDocumentDesc")
    private String uploadDocumentDesc;

    @JsonProperty("Id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("NewRequestType")
    public void setNewRequestType(String newRequestType) {
        this.newRequestType = newRequestType;
    }

    @JsonProperty("DocumentTypeId")
    public void setDocumentTypeId(String documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    @JsonProperty("UploadDocumentFolder")
    public void setUploadDocumentFolder(String uploadDocumentFolder) {
        this.uploadDocumentFolder = uploadDocumentFolder;
    }

    @JsonProperty("UploadDocumentDesc")
    public void setUploadDocumentDesc(String uploadDocumentDesc) {
        this.uploadDocumentDesc = uploadDocumentDesc;
    }
}
