/*
 * Gson model for one document type offered in the program-change flow, read from JSON with keys
 * fixed by @SerializedName. It holds the type's numeric id, its name, a mandatory flag and a
 * common-data code, each exposed through a plain getter and setter.
 */
package com.pelratec.mancosa.models.ChangeProgram;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgramChangeDocumentTypeddl {

    /**
     * A boxed Integer, so a missing or null key leaves this null. Unboxing it to an int without a
     * check would throw.
     */
    @SerializedName("UploadDocumentTypeId")
    @Expose
    private Integer uploadDocumentTypeId;
    @SerializedName("UploadDocumentType")
    @Expose
    private String uploadDocumentType;
    /**
     * The mandatory flag is text, not a boolean, so callers decide which string values count as
     * required.
     */
    @SerializedName("IsMandatory")
    @Expose
    private String isMandatory;
    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;

    public Integer getUploadDocumentTypeId() {
        return uploadDocumentTypeId;
    }

    public void setUploadDocumentTypeId(Integer uploadDocumentTypeId) {
        this.uploadDocumentTypeId = uploadDocumentTypeId;
    }

    public String getUploadDocumentType() {
        return uploadDocumentType;
    }

    public void setUploadDocumentType(String uploadDocumentType) {
        this.uploadDocumentType = uploadDocumentType;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getCommonDataCode() {
        return commonDataCode;
    }

    public void setCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
    }

}
