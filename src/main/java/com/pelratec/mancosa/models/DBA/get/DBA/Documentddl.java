/*
 * Maps one entry of the documentddl array to four separate strings, each bound by @SerializedName
 * to its own key. The getters and setters return and store the values unchanged.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Documentddl {
    @SerializedName("UploadDocumentFolder")
    @Expose
    private String uploadDocumentFolder;
    @SerializedName("UploadDocumentType")
    @Expose
    private String uploadDocumentType;
    @SerializedName("UploadDocumentTypeCode")
    @Expose
    private String uploadDocumentTypeCode;
    /**
     * The id is held as a String. If the payload sends it as a JSON number, Gson's string adapter
     * reads it as text, so callers compare ids as strings.
     */
    @SerializedName("UploadDocumentTypeId")
    @Expose
    private String uploadDocumentTypeId;

    /**
     * The accessors are declared in the reverse order of the fields. Gson uses the field
     * annotations only, so this order has no effect on parsing.
     */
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
