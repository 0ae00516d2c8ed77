/*
 * Describes one uploaded file in the SupportingDocumentList array. Ids are Integer, names and path
 * are String, and the description is left as an untyped Object. Gson fills each field from its
 * annotated key, and the getters and setters pass values through unchanged.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportingDocument {
    /**
     * Boxed Integer rather than int, so a missing or null id stays null instead of 0, and unboxing
     * that null into an int throws NullPointerException. A fractional or out-of-range number makes
     * Gson fail the whole parse.
     */
    @SerializedName("RegistrationDocumentId")
    @Expose
    private Integer registrationDocumentId;
    @SerializedName("StudentId")
    @Expose
    private Integer studentId;
    @SerializedName("UploadDocumentTypeId")
    @Expose
    private Integer uploadDocumentTypeId;
    @SerializedName("UploadDocumentType")
    @Expose
    private String uploadDocumentType;
    /**
     * Both file names are kept as received, and nothing here relates either name to filePath, so
     * combining them into a full location is left to callers.
     */
    @SerializedName("UploadDocumentOriginalName")
    @Expose
    private String uploadDocumentOriginalName;
    @SerializedName("UploadDocumentCurrentName")
    @Expose
    private String uploadDocumentCurrentName;
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: text becomes String, a
     * number becomes Double, true or false becomes Boolean, an array becomes a List and an object
     * becomes a Map. Check the type before casting.
     */
    @SerializedName("UploadDocumentDesc")
    @Expose
    private Object uploadDocumentDesc;

    public Integer getRegistrationDocumentId() {
        return registrationDocumentId;
    }

    public void setRegistrationDocumentId(Integer registrationDocumentId) {
        this.registrationDocumentId = registrationDocumentId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Object getUploadDocumentDesc() {
        return uploadDocumentDesc;
    }

    public void setUploadDocumentDesc(Object uploadDocumentDesc) {
        this.uploadDocumentDesc = uploadDocumentDesc;
    }
}
