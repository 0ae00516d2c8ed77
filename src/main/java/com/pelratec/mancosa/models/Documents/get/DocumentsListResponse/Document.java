/*
 * Describes one entry of a document list response, bound with Gson rather than Jackson, with each
 * exposed field matched to its JSON key by @SerializedName. All values are Strings except
 * UploadDocumentTypeId. One field, documentLocalPath, carries no Gson annotations and holds only a
 * value the app sets itself. Unlike the Jackson models there is no catch-all map, so JSON keys not
 * named here are dropped when read.
 */
package com.pelratec.mancosa.models.Documents.get.DocumentsListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document {


    @SerializedName("FilePath")
    @Expose
    private String filePath;

    @SerializedName("Intake")
    @Expose
    private String intake;

    /**
     * Kept as the raw text from the JSON with no conversion to a boolean, so callers compare the
     * string themselves, and null means the key was absent or null.
     */
    @SerializedName("IsPasswordProtected")
    @Expose
    private String isPasswordProtected;

    @SerializedName("PassKey")
    @Expose
    private String passKey;

    @SerializedName("Program")
    @Expose
    private String program;
    @SerializedName("RegistrationDocumentId")
    @Expose
    private String registrationDocumentId;
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("UploadDocumentCurrentName")
    @Expose
    private String uploadDocumentCurrentName;
    @SerializedName("UploadDocumentDesc")
    @Expose
    private String uploadDocumentDesc;
    @SerializedName("UploadDocumentOriginalName")
    @Expose
    private String uploadDocumentOriginalName;
    @SerializedName("UploadDocumentType")
    @Expose
    private String uploadDocumentType;


    /**
     * Boxed Integer, so an absent or null key leaves null instead of 0; a value Gson cannot read
     * as a number, such as non-numeric text, makes parsing fail with a syntax exception rather
     * than being skipped.
     */
    @SerializedName("UploadDocumentTypeId")
    @Expose
    private Integer uploadDocumentTypeId;


    @SerializedName("YearOfProgram")
    @Expose
    private String yearOfProgram;


    private String documentLocalPath;


    public String getRegistrationDocumentId() {
        return registrationDocumentId;
    }

    public void setRegistrationDocumentId(String registrationDocumentId) {
        this.registrationDocumentId = registrationDocumentId;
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

    public String getIntake() {
        return intake;
    }

    public void setIntake(String intake) {
        this.intake = intake;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getYearOfProgram() {
        return yearOfProgram;
    }

    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getDocumentLocalPath() {
        return documentLocalPath;
    }

    public void setDocumentLocalPath(String documentLocalPath) {
        this.documentLocalPath = documentLocalPath;
    }

    public String getPassKey() {
        return passKey;
    }

    public void setPassKey(String passKey) {
        this.passKey = passKey;
    }

    public String getIsPasswordProtected() {
        return isPasswordProtected;
    }

    public void setIsPasswordProtected(String isPasswordProtected) {
        this.isPasswordProtected = isPasswordProtected;
    }
}
