/*
 * Describes one uploaded supporting document as read from JSON by Gson. It pairs server-side names
 * and paths with a localMediaPath that no annotated key covers. Accessors only store and return
 * values, and absent keys leave fields null.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportingDocument {
@SerializedName("DocumentName")
@Expose
private String documentName;
/**
 * The original and current names are separate keys, so a document can carry both. Neither is
 * derived from the other here.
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
@SerializedName("UploadDocumentTypeId")
@Expose
private String uploadDocumentTypeId;
@SerializedName("UploadDocumentCurrentName")
@Expose
private String uploadDocumentCurrentName;
@SerializedName("UpdatedOn")
@Expose
private String updatedOn;
private String localMediaPath;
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
