/*
 * Holds one student's registration record as read from JSON by Gson, with each private field bound
 * to a JSON key through @SerializedName and reached only through plain getters and setters. Gson
 * fills the fields directly by reflection, so the setters are not needed for parsing, and no
 * accessor checks or converts anything. Every field except registrationId is a String, so ids,
 * dates, counts and flags arrive as text and any parsing is left to callers. A key missing from
 * the JSON leaves its field null.
 */
package com.pelratec.mancosa.models.DBA.get.DBA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentInfo {
@SerializedName("RegistrationNumber")
@Expose
private String registrationNumber;
@SerializedName("LearningMode")
@Expose
private String learningMode;
@SerializedName("MethodOfTeaching")
@Expose
private String methodOfTeaching;
@SerializedName("FullName")
@Expose
private String fullName;
@SerializedName("PhoneNumber")
@Expose
private String phoneNumber;
@SerializedName("Email")
@Expose
private String email;
@SerializedName("CurrentRegistrationDate")
@Expose
private String currentRegistrationDate;
/**
 * IntakeId, Intake and CurrentIntakeId are separate keys, each filled on its own. Nothing here
 * ties them together or keeps them consistent.
 */
@SerializedName("IntakeId")
@Expose
private String intakeId;
@SerializedName("Intake")
@Expose
private String intake;
@SerializedName("ProgramCode")
@Expose
private String programCode;
@SerializedName("YearOfProgram")
@Expose
private String yearOfProgram;
@SerializedName("ProcessStatus")
@Expose
private String processStatus;
@SerializedName("ProgramId")
@Expose
private String programId;
@SerializedName("CurrentIntakeId")
@Expose
private String currentIntakeId;
/**
 * This is the only non-String field. Gson reads a JSON number here, and also a numeric string such
 * as "42", but text such as "abc" makes parsing throw. A JSON null or an absent key leaves it
 * null, so unboxing the getter's result into an int can throw.
 */
@SerializedName("RegistrationId")
@Expose
private Integer registrationId;
@SerializedName("RegistrationRequestId")
@Expose
private String registrationRequestId;
@SerializedName("StudentId")
@Expose
private String studentId;
@SerializedName("LearningModeId")
@Expose
private String learningModeId;
@SerializedName("MethodOfTeachingId")
@Expose
private String methodOfTeachingId;
@SerializedName("CampusName")
@Expose
private String campusName;
@SerializedName("VerifierComments")
@Expose
private String verifierComments;

@SerializedName("FeeStatus")
@Expose
private String feeStatus;

@SerializedName("ProgramName")
@Expose
private String programName;

/**
 * This field is a String rather than a boolean, so Gson stores a JSON string, number or boolean
 * here as its text. The caller has to decide how to interpret it.
 */
@SerializedName("AllowEditTheRequestByStudent")
@Expose
private String allowEditTheRequestByStudent;
@SerializedName("CountByStudent")
@Expose
private String countByStudent;
@SerializedName("DisplayMessage")
@Expose
private String displayMessage;
/**
 * Age is text like the other numeric-looking values. A JSON number such as 23 is stored as "23",
 * so arithmetic needs an explicit parse.
 */
@SerializedName("Age")
@Expose
private String age;
/**
 * These two keys start with a lowercase letter, unlike the rest. They must match the JSON exactly
 * because Gson does not fold case.
 */
@SerializedName("structureIntake")
@Expose
private String structureIntake;
@SerializedName("studentType")
@Expose
private String studentType;
@SerializedName("ProgramCategory")
@Expose
private String programCategory;
@SerializedName("ProgramCategoryId")
@Expose
private String programCategoryId;

@SerializedName("OldIntakeProgramId")
@Expose
private String oldIntakeProgramId;

/**
 * Getters return the stored reference unchanged, possibly null, and setters accept null. No getter
 * in this class can be relied on to return a non-null value.
 */
public String getRegistrationNumber() {
return registrationNumber;
}

public void setRegistrationNumber(String registrationNumber) {
this.registrationNumber = registrationNumber;
}

public String getLearningMode() {
return learningMode;
}

public void setLearningMode(String learningMode) {
this.learningMode = learningMode;
}

public String getMethodOfTeaching() {
return methodOfTeaching;
}

public void setMethodOfTeaching(String methodOfTeaching) {
this.methodOfTeaching = methodOfTeaching;
}

public String getFullName() {
return fullName;
}

public void setFullName(String fullName) {
this.fullName = fullName;
}

public String getPhoneNumber() {
return phoneNumber;
}

public void setPhoneNumber(String phoneNumber) {
this.phoneNumber = phoneNumber;
}

public String getEmail() {
return email;
}

public void setEmail(String email) {
this.email = email;
}

public String getCurrentRegistrationDate() {
return currentRegistrationDate;
}

public void setCurrentRegistrationDate(String currentRegistrationDate) {
this.currentRegistrationDate = currentRegistrationDate;
}

public String getIntakeId() {
return intakeId;
}

public void setIntakeId(String intakeId) {
this.intakeId = intakeId;
}

public String getIntake() {
return intake;
}

public void setIntake(String intake) {
this.intake = intake;
}

public String getProgramCode() {
return programCode;
}

public void setProgramCode(String programCode) {
this.programCode = programCode;
}

public String getYearOfProgram() {
return yearOfProgram;
}

public void setYearOfProgram(String yearOfProgram) {
this.yearOfProgram = yearOfProgram;
}

public String getProcessStatus() {
return processStatus;
}

public void setProcessStatus(String processStatus) {
this.processStatus = processStatus;
}

public String getProgramId() {
return programId;
}

public void setProgramId(String programId) {
this.programId = programId;
}

public String getCurrentIntakeId() {
return currentIntakeId;
}

public void setCurrentIntakeId(String currentIntakeId) {
this.currentIntakeId = currentIntakeId;
}

public Integer getRegistrationId() {
return registrationId;
}

public void setRegistrationId(Integer registrationId) {
this.registrationId = registrationId;
}

public String getRegistrationRequestId() {
return registrationRequestId;
}

public void setRegistrationRequestId(String registrationRequestId) {
this.registrationRequestId = registrationRequestId;
}

public String getStudentId() {
return studentId;
}

public void setStudentId(String studentId) {
this.studentId = studentId;
}

public String getLearningModeId() {
return learningModeId;
}

public void setLearningModeId(String learningModeId) {
this.learningModeId = learningModeId;
}

public String getMethodOfTeachingId() {
return methodOfTeachingId;
}

public void setMethodOfTeachingId(String methodOfTeachingId) {
this.methodOfTeachingId = methodOfTeachingId;
}

public String getCampusName() {
return campusName;
}

public void setCampusName(String campusName) {
this.campusName = campusName;
}

public String getVerifierComments() {
return verifierComments;
}

public void setVerifierComments(String verifierComments) {
this.verifierComments = verifierComments;
}

public String getFeeStatus() {
return feeStatus;
}

public void setFeeStatus(String feeStatus) {
this.feeStatus = feeStatus;
}

public String getProgramName() {
return programName;
}

public void setProgramName(String programName) {
this.programName = programName;
}

public String getAllowEditTheRequestByStudent() {
return allowEditTheRequestByStudent;
}

public void setAllowEditTheRequestByStudent(String allowEditTheRequestByStudent) {
this.allowEditTheRequestByStudent = allowEditTheRequestByStudent;
}

public String getCountByStudent() {
return countByStudent;
}

public void setCountByStudent(String countByStudent) {
this.countByStudent = countByStudent;
}

public String getDisplayMessage() {
return displayMessage;
}

public void setDisplayMessage(String displayMessage) {
this.displayMessage = displayMessage;
}

public String getAge() {
return age;
}

public void setAge(String age) {
this.age = age;
}

public String getStructureIntake() {
return structureIntake;
}

public void setStructureIntake(String structureIntake) {
this.structureIntake = structureIntake;
}

public String getStudentType() {
return studentType;
}

public void setStudentType(String studentType) {
this.studentType = studentType;
}

public String getProgramCategory() {
return programCategory;
}

public void setProgramCategory(String programCategory) {
this.programCategory = programCategory;
}

public String getProgramCategoryId() {
return programCategoryId;
}

public void setProgramCategoryId(String programCategoryId) {
this.programCategoryId = programCategoryId;
}

public String getOldIntakeProgramId() {
return oldIntakeProgramId;
}

/**
 * Setters only change this in-memory object. If it is serialized again with Gson, each value goes
 * out under the same annotated key.
 */
public void setOldIntakeProgramId(String oldIntakeProgramId) {
this.oldIntakeProgramId = oldIntakeProgramId;
}
}
