/*
 * Holds one qualification entry as Gson-mapped String fields, each tied to an exact JSON key by
 * @SerializedName. Years, durations and flags are all kept as text: Gson's String adapter turns
 * JSON numbers or booleans into their string form, and any parsing or comparison is left to the
 * caller. The entry shares the "StudentId" key with StudentInfo, so the two can be matched by that
 * text value, but nothing here checks the match. Missing keys leave fields null.
 */
package com.pelratec.mancosa.models.Atriculation.get.Articulation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentQualifications {

    @SerializedName("StudentQualificationId")
    @Expose
    private String studentQualificationId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("NameOfSchoolOrInstitutionOrUniversity")
    @Expose
    private String nameOfSchoolOrInstitutionOrUniversity;
    @SerializedName("QualificationId")
    @Expose
    private String qualificationId;
    @SerializedName("Qualification")
    @Expose
    private String qualification;
    @SerializedName("OtherQualification")
    @Expose
    private String otherQualification;
    /**
     * The duration, fromYear and toYear are independent strings. Nothing checks that fromYear
     * comes before toYear or that the duration equals their difference.
     */
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("ToYear")
    @Expose
    private String toYear;
    /**
     * Gson matches this key character for character. The annotation string must stay identical to
     * the key the JSON carries, or the field silently stays null.
     */
    @SerializedName("YearCompleated")
    @Expose
    private String yearCompleated;
    /**
     * The mixed capitals in this key are part of the exact match too. Changing their case in the
     * annotation would stop Gson from filling the field.
     */
    @SerializedName("IsHIghestQualification")
    @Expose
    private String isHIghestQualification;
    /**
     * This flag and the next are text rather than booleans. A JSON false arrives as "false", so
     * tests must compare strings.
     */
    @SerializedName("IsQualificationCertificateReceived")
    @Expose
    private String isQualificationCertificateReceived;
    @SerializedName("IsCourseCompleted")
    @Expose
    private String isCourseCompleted;
    /**
     * The stored path and the original file name are set separately. Clearing or replacing one
     * leaves the other as it was.
     */
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    @SerializedName("UploadDocumentOriginalName")
    @Expose
    private String uploadDocumentOriginalName;
    @SerializedName("FromYear")
    @Expose
    private String fromYear;
    @SerializedName("UpdatedOn")
    @Expose
    private String updatedOn;

    /**
     * The field name starts with a lowercase n, while its accessors are getNQFLevelId and
     * setNQFLevelId. Gson reads the field directly under the "NQFLevelId" key, so the accessor
     * names play no part in the mapping.
     */
    @SerializedName("NQFLevelId")
    @Expose
    private String nQFLevelId;
    @SerializedName("NQFLevelName")
    @Expose
    private String nQFLevelName;

    /**
     * The level id and level name form a pair that is never cross-checked. Setting the id does not
     * refresh the name.
     */
    public String getNQFLevelId() {
        return nQFLevelId;
    }

    public void setNQFLevelId(String nQFLevelId) {
        this.nQFLevelId = nQFLevelId;
    }

    public String getNQFLevelName() {
        return nQFLevelName;
    }

    public void setNQFLevelName(String nQFLevelName) {
        this.nQFLevelName = nQFLevelName;
    }

    public String getStudentQualificationId() {
        return studentQualificationId;
    }

    public void setStudentQualificationId(String studentQualificationId) {
        this.studentQualificationId = studentQualificationId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getNameOfSchoolOrInstitutionOrUniversity() {
        return nameOfSchoolOrInstitutionOrUniversity;
    }

    public void setNameOfSchoolOrInstitutionOrUniversity(String nameOfSchoolOrInstitutionOrUniversity) {
        this.nameOfSchoolOrInstitutionOrUniversity = nameOfSchoolOrInstitutionOrUniversity;
    }

    public String getQualificationId() {
        return qualificationId;
    }

    public void setQualificationId(String qualificationId) {
        this.qualificationId = qualificationId;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getOtherQualification() {
        return otherQualification;
    }

    public void setOtherQualification(String otherQualification) {
        this.otherQualification = otherQualification;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getToYear() {
        return toYear;
    }

    public void setToYear(String toYear) {
        this.toYear = toYear;
    }

    public String getYearCompleated() {
        return yearCompleated;
    }

    public void setYearCompleated(String yearCompleated) {
        this.yearCompleated = yearCompleated;
    }

    public String getIsHIghestQualification() {
        return isHIghestQualification;
    }

    public void setIsHIghestQualification(String isHIghestQualification) {
        this.isHIghestQualification = isHIghestQualification;
    }

    public String getIsQualificationCertificateReceived() {
        return isQualificationCertificateReceived;
    }

    public void setIsQualificationCertificateReceived(String isQualificationCertificateReceived) {
        this.isQualificationCertificateReceived = isQualificationCertificateReceived;
    }

    public String getIsCourseCompleted() {
        return isCourseCompleted;
    }

    public void setIsCourseCompleted(String isCourseCompleted) {
        this.isCourseCompleted = isCourseCompleted;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUploadDocumentOriginalName() {
        return uploadDocumentOriginalName;
    }

    public void setUploadDocumentOriginalName(String uploadDocumentOriginalName) {
        this.uploadDocumentOriginalName = uploadDocumentOriginalName;
    }

    public String getFromYear() {
        return fromYear;
    }

    public void setFromYear(String fromYear) {
        this.fromYear = fromYear;
    }

    /**
     * The update time is kept as raw text with no format enforced. Ordering entries by it needs
     * parsing in the sender's format.
     */
    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }


}
