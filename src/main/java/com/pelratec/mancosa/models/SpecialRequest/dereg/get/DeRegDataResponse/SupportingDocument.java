/*
 * Holds one uploaded supporting document linked to a student: its record id, student id, document
 * type id and name, original and current file names, file path and description. Gson binds each
 * field to the exact key in its SerializedName, and every value stays an unparsed string. The
 * UploadDocumentTypeId and UploadDocumentType keys match those in DocumentTypeddl, so a document
 * can be paired with its type entry by comparing those strings. Nothing here builds, checks or
 * opens the file; the class only carries the values.
 */
package com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportingDocument {

    @SerializedName("RegistrationDocumentId")
    @Expose
    private String registrationDocumentId;
    /**
     * A string id; no relation to other ids is enforced by this class.
     */
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("UploadDocumentTypeId")
    @Expose
    private String uploadDocumentTypeId;
    @SerializedName("UploadDocumentType")
    @Expose
    private String uploadDocumentType;
    /**
     * The original and current names are stored independently; this class does not derive one from
     * the other.
     */
    @SerializedName("UploadDocumentOriginalName")
    @Expose
    private String uploadDocumentOriginalName;
    @SerializedName("UploadDocumentCurrentName")
    @Expose
    private String uploadDocumentCurrentName;
    /**
     * Stored exactly as received; it is not resolved, normalised or checked against the current
     * name.
     */
    @SerializedName("FilePath")
    @Expose
    private String filePath;

    /**
     * May be absent from the payload, in which case Gson leaves it null.
     */
    @SerializedName("UploadDocumentDesc")
    @Expose
    private String uploadDocumentDesc;

    public String getRegistrationDocumentId() {
        return registrationDocumentId;
    }

    public void setRegistrationDocumentId(String registrationDocumentId) {
        this.registrationDocumentId = registrationDocumentId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUploadDocumentDesc() {
        return uploadDocumentDesc;
    }

    public void setUploadDocumentDesc(String uploadDocumentDesc) {
        this.uploadDocumentDesc = uploadDocumentDesc;
    }


}
