/*
 * Holds one exam-authorisation request as plain text: the student and registration, intake,
 * programme and module ids and names, the exam type, date and times, coordinates, the device
 * platform and id, authorisation type and status, who authorised it and when, a schedule id,
 * contact details and audit stamps. Every field is a String that stays null until set, and no
 * setter validates, trims or converts its input. Related fields are stored independently, so
 * keeping ids and names, dates and times, or the two intakes in agreement is up to whoever fills
 * the object.
 */
package com.pelratec.mancosa.models.OSAModels;

public class TranExamAuthStudentInfoModel {

    /**
     * The record's own id; nothing in this class generates or checks it.
     */
    private String authorisationInfoId;
    private String registrationNumber;
    /**
     * assessmentIntake and moodleIntake are separate fields; setting one never fills the other.
     */
    private String assessmentIntake;
    private String programmeId;
    /**
     * moduleId and moduleName, like programmeId and programmeName, are set independently and are
     * not checked against each other.
     */
    private String moduleId;
    /**
     * Stored as given; this class does not look the exam type up or check it against
     * authorisationTypeId.
     */
    private String examinationTypeId;
    /**
     * examinationDate and exDate are two independent strings; nothing here derives one from the
     * other or keeps them equal.
     */
    private String examinationDate;
    /**
     * examinationStartTime and examinationEndTime are plain text, so no format is enforced and an
     * end earlier than the start is accepted.
     */
    private String examinationStartTime;
    private String examinationEndTime;
    /**
     * lattittude and longittude are strings with no range check; callers must parse them before
     * any numeric use.
     */
    private String lattittude;
    private String longittude;
    /**
     * studentDevicePlatform and studentDeviceId are stored as given, with no check on their format
     * or on each other.
     */
    private String studentDevicePlatform;
    private String studentDeviceId;
    private String authorisationTypeId;
    /**
     * Text, not an enum: any value or null is accepted, so readers must match the exact status
     * strings the source uses.
     */
    private String authorisationStatus;
    /**
     * authorisedBy and authorisedOn are kept apart from the created and updated audit pairs;
     * setting one pair leaves the others untouched.
     */
    private String authorisedBy;
    private String authorisedOn;
    private String createdBy;
    private String createdOn;
    private String updatedBy;
    private String updatedOn;
    private String programmeName;
    private String moduleName;
    private String exDate;
    /**
     * Stored as given; nothing here ties it to examinationDate or the start and end times.
     */
    private String examScheduleId;
    /**
     * cellNumber and email are stored unchecked; no format validation happens here.
     */
    private String cellNumber;
    private String email;
    private String moodleIntake;

    public String getAuthorisationInfoId() {
        return authorisationInfoId;
    }

    public void setAuthorisationInfoId(String authorisationInfoId) {
        this.authorisationInfoId = authorisationInfoId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getAssessmentIntake() {
        return assessmentIntake;
    }

    public void setAssessmentIntake(String assessmentIntake) {
        this.assessmentIntake = assessmentIntake;
    }

    public String getProgrammeId() {
        return programmeId;
    }

    public void setProgrammeId(String programmeId) {
        this.programmeId = programmeId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getExaminationTypeId() {
        return examinationTypeId;
    }

    public void setExaminationTypeId(String examinationTypeId) {
        this.examinationTypeId = examinationTypeId;
    }

    public String getExaminationDate() {
        return examinationDate;
    }

    public void setExaminationDate(String examinationDate) {
        this.examinationDate = examinationDate;
    }

    public String getExaminationStartTime() {
        return examinationStartTime;
    }

    public void setExaminationStartTime(String examinationStartTime) {
        this.examinationStartTime = examinationStartTime;
    }

    public String getExaminationEndTime() {
        return examinationEndTime;
    }

    public void setExaminationEndTime(String examinationEndTime) {
        this.examinationEndTime = examinationEndTime;
    }

    public String getLattittude() {
        return lattittude;
    }

    public void setLattittude(String lattittude) {
        this.lattittude = lattittude;
    }

    public String getLongittude() {
        return longittude;
    }

    public void setLongittude(String longittude) {
        this.longittude = longittude;
    }

    public String getStudentDevicePlatform() {
        return studentDevicePlatform;
    }

    public void setStudentDevicePlatform(String studentDevicePlatform) {
        this.studentDevicePlatform = studentDevicePlatform;
    }

    public String getStudentDeviceId() {
        return studentDeviceId;
    }

    public void setStudentDeviceId(String studentDeviceId) {
        this.studentDeviceId = studentDeviceId;
    }

    public String getAuthorisationTypeId() {
        return authorisationTypeId;
    }

    public void setAuthorisationTypeId(String authorisationTypeId) {
        this.authorisationTypeId = authorisationTypeId;
    }

    public String getAuthorisationStatus() {
        return authorisationStatus;
    }

    public void setAuthorisationStatus(String authorisationStatus) {
        this.authorisationStatus = authorisationStatus;
    }

    public String getAuthorisedBy() {
        return authorisedBy;
    }

    public void setAuthorisedBy(String authorisedBy) {
        this.authorisedBy = authorisedBy;
    }

    public String getAuthorisedOn() {
        return authorisedOn;
    }

    public void setAuthorisedOn(String authorisedOn) {
        this.authorisedOn = authorisedOn;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getProgrammeName() {
        return programmeName;
    }

    public void setProgrammeName(String programmeName) {
        this.programmeName = programmeName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getExDate() {
        return exDate;
    }

    public void setExDate(String exDate) {
        this.exDate = exDate;
    }

    public String getExamScheduleId() {
        return examScheduleId;
    }

    public void setExamScheduleId(String examScheduleId) {
        this.examScheduleId = examScheduleId;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMoodleIntake() {
        return moodleIntake;
    }

    public void setMoodleIntake(String moodleIntake) {
        this.moodleIntake = moodleIntake;
    }
}
