/*
 * Carries one exam module's schedule, programme, module, timing and contact details as sixteen
 * String fields, and lets them pass between Android components through Parcelable. writeToParcel
 * writes the fields in one fixed order and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so a parcelled instance comes back with every field equal.
 * Instances can also be built empty with the no-arg constructor and filled through the setters.
 */
package com.pelratec.mancosa.models.OSAModels;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamModuleInfoModel implements Parcelable {
    private String examScheduleId;
    private String registrationNumber;
    private String assessmentIntake;
    private String programmeId;
    private String programmeName;
    private String moduleId;
    private String moduleName;
    private String examinationTypeId;
    /**
     * Dates and times are held as text with no parsing here, so their format is whatever the
     * setter was given.
     */
    private String examinationDate;
    private String examinationStartTime;
    private String examinationEndTime;
    private String exDate;
    private String cellNumber;
    private String email;
    /**
     * A String rather than a boolean, so it can hold null or any text; nothing in this class
     * interprets it.
     */
    private String isAuthorised;
    private String moodleIntake;

    public String getExamScheduleId() {
        return examScheduleId;
    }

    public void setExamScheduleId(String examScheduleId) {
        this.examScheduleId = examScheduleId;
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

    public String getProgrammeName() {
        return programmeName;
    }

    public void setProgrammeName(String programmeName) {
        this.programmeName = programmeName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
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

    public String getExDate() {
        return exDate;
    }

    public void setExDate(String exDate) {
        this.exDate = exDate;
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

    public String getIsAuthorised() {
        return isAuthorised;
    }

    public void setIsAuthorised(String isAuthorised) {
        this.isAuthorised = isAuthorised;
    }

    public String getMoodleIntake() {
        return moodleIntake;
    }

    public void setMoodleIntake(String moodleIntake) {
        this.moodleIntake = moodleIntake;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Parcel values carry no names,
     * so each readString takes the next value by position; the sixteen reads must stay in exactly
     * the write order or values shift into the wrong fields. A null written by writeString reads
     * back as null.
     */
    protected ExamModuleInfoModel(Parcel in) {
        examScheduleId = in.readString();
        registrationNumber = in.readString();
        assessmentIntake = in.readString();
        programmeId = in.readString();
        programmeName = in.readString();
        moduleId = in.readString();
        moduleName = in.readString();
        examinationTypeId = in.readString();
        examinationDate = in.readString();
        examinationStartTime = in.readString();
        examinationEndTime = in.readString();
        exDate = in.readString();
        cellNumber = in.readString();
        email = in.readString();
        isAuthorised = in.readString();
        moodleIntake = in.readString();
    }


    /**
     * Android looks up this static field by name to unparcel the class, so it has to stay public
     * static final and named CREATOR.
     */
    public static final Creator<ExamModuleInfoModel> CREATOR = new Creator<ExamModuleInfoModel>() {
        @Override
        public ExamModuleInfoModel createFromParcel(Parcel in) {
            return new ExamModuleInfoModel(in);
        }

        @Override
        public ExamModuleInfoModel[] newArray(int size) {
            return new ExamModuleInfoModel[size];
        }
    };

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default constructor;
     * without it, new ExamModuleInfoModel() would not compile.
     */
    public ExamModuleInfoModel(){}


    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a string in declaration order and ignores flags. A new field must be
     * added here and in the Parcel constructor at the same position; for example, appending it
     * after moodleIntake in both places keeps the first sixteen values aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(examScheduleId);
        dest.writeString(registrationNumber);
        dest.writeString(assessmentIntake);
        dest.writeString(programmeId);
        dest.writeString(programmeName);
        dest.writeString(moduleId);
        dest.writeString(moduleName);
        dest.writeString(examinationTypeId);
        dest.writeString(examinationDate);
        dest.writeString(examinationStartTime);
        dest.writeString(examinationEndTime);
        dest.writeString(exDate);
        dest.writeString(cellNumber);
        dest.writeString(email);
        dest.writeString(isAuthorised);
        dest.writeString(moodleIntake);
    }

}
