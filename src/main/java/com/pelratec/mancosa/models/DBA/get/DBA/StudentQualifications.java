/*
 * Holds one qualification entry for a student as read from JSON by Gson, with each field bound to
 * a key through @SerializedName. Its getters and setters store and return values without checks.
 * All fields are Strings, so years, ids and flag-like values are kept as text, and any comparison
 * or parsing falls to callers. Keys absent from the JSON leave their fields null.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentQualifications {
/**
 * The field names begin with a lowercase n while the accessors use NQFLevelId. Gson binds by field
 * and annotation, not by accessor names, so this difference does not affect parsing.
 */
@SerializedName("NQFLevelId")
@Expose
private String nQFLevelId;
@SerializedName("NQFLevelName")
@Expose
private String nQFLevelName;
@SerializedName("StudentQualificationId")
@Expose
private String studentQualificationId;
/**
 * StudentId links this entry to a student by value only. Nothing here checks it against any other
 * record.
 */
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
 * Duration, FromYear and ToYear are independent text fields. Nothing here derives one from the
 * others or checks that FromYear comes before ToYear.
 */
@SerializedName("Duration")
@Expose
private String duration;
@SerializedName("ToYear")
@Expose
private String toYear;
/**
 * The key strings here, including their exact spelling and capital letters, must match the JSON
 * character for character. Gson silently leaves a field null when its key does not match.
 */
@SerializedName("YearCompleated")
@Expose
private String yearCompleated;
/**
 * Flags such as these are Strings, so a JSON true, a number or a string is stored in its text
 * form. Testing one needs an explicit string comparison rather than a boolean check.
 */
@SerializedName("IsHIghestQualification")
@Expose
private String isHIghestQualification;
@SerializedName("IsQualificationCertificateReceived")
@Expose
private String isQualificationCertificateReceived;
@SerializedName("IsCourseCompleted")
@Expose
private String isCourseCompleted;
@SerializedName("FilePath")
@Expose
private String filePath;
@SerializedName("UploadDocumentOriginalName")
@Expose
private String uploadDocumentOriginalName;
@SerializedName("FromYear")
@Expose
private String fromYear;
/**
 * UpdatedOn is kept as the raw text sent, with no date parsing, so its format is whatever the JSON
 * carries.
 */
@SerializedName("UpdatedOn")
@Expose
private String updatedOn;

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

public String getUpdatedOn() {
return updatedOn;
}

public void setUpdatedOn(String updatedOn) {
this.updatedOn = updatedOn;
}

}
