/*
 * One push notification row, filled by Gson from a reply or built by hand through setters. Every
 * value is a String kept as given; the two flags have boolean setters that write "1" or "0", while
 * their getters return the stored text. No date, id or flag is parsed here, so any comparison on
 * them is a text comparison.
 */
package com.pelratec.mancosa.models.Notifications.get.GetNotificationsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ReadStatus and IsPushNoficationInitiated are kept as the text "1" or "0": NotificationsMapper
 * stores "" + the getter's value, counts unread rows with ReadStatus = '1' and reads both columns
 * back as booleans, and NotificationsAdapter bolds a row whose status equals "1".
 */
public class Notification {

    @SerializedName("PushNotificationId")
    @Expose
    private String pushNotificationId;
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("ProgrammeId")
    @Expose
    private String programId;
    @SerializedName("ModuleId")
    @Expose
    private String moduleId;
    /**
     * Category and subcategory ids are kept as text, like the ids in MessageCategoriesResponse, so
     * matching them is a string comparison.
     */
    @SerializedName("MessageCategoryId")
    @Expose
    private String messageCategoryId;
    @SerializedName("MessageSubCategoryId")
    @Expose
    private String messageSubCategoryId;
    @SerializedName("ShortMessage")
    @Expose
    private String shortMessage;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Each file value is null when its key is missing; nothing here checks that name, type and URL
     * are set together.
     */
    @SerializedName("FileName")
    @Expose
    private String fileName;
    @SerializedName("FileType")
    @Expose
    private String fileType;
    @SerializedName("FileUrl")
    @Expose
    private String fileUrl;
    /**
     * PostedOn, ExpiredOn and SentOn are date text as sent and never parsed, so string ordering
     * matches date ordering only if their format sorts that way.
     */
    @SerializedName("PostedOn")
    @Expose
    private String postedOn;
    @SerializedName("ExpiredOn")
    @Expose
    private String expiredOn;
    @SerializedName("SentOn")
    @Expose
    private String sentOn;
    /**
     * Holds text: from JSON it is whatever the reply sent, while the boolean setter below limits
     * it to "1" or "0".
     */
    @SerializedName("IsPushNoficationInitiated")
    @Expose
    private String isPushNoficationInitiated;
    /**
     * There is no String setter for ReadStatus, so the only ways in are Gson and
     * setReadStatus(boolean).
     */
    @SerializedName("ReadStatus")
    @Expose
    private String readStatus;
    /**
     * IsActive has a plain String setter, unlike the two flags, so no "1"/"0" conversion applies
     * to it.
     */
    @SerializedName("IsActive")
    @Expose
    private String isActive;
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("UpdatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("UpdatedOn")
    @Expose
    private String updatedOn;

    public String getPushNotificationId() {
        return pushNotificationId;
    }

    public void setPushNotificationId(String pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getMessageCategoryId() {
        return messageCategoryId;
    }

    public void setMessageCategoryId(String messageCategoryId) {
        this.messageCategoryId = messageCategoryId;
    }

    public String getMessageSubCategoryId() {
        return messageSubCategoryId;
    }

    public void setMessageSubCategoryId(String messageSubCategoryId) {
        this.messageSubCategoryId = messageSubCategoryId;
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public void setShortMessage(String shortMessage) {
        this.shortMessage = shortMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }

    public String getExpiredOn() {
        return expiredOn;
    }

    public void setExpiredOn(String expiredOn) {
        this.expiredOn = expiredOn;
    }

    public String getSentOn() {
        return sentOn;
    }

    public void setSentOn(String sentOn) {
        this.sentOn = sentOn;
    }

    /**
     * Returns the stored text, not a boolean: "1" or "0" after the boolean setter, or the reply's
     * raw value after parsing.
     */
    public String getIsPushNoficationInitiated() {
        return isPushNoficationInitiated;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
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

    /**
     * Maps true to "1" and false to "0"; for example, after setIsPushNoficationInitiated(true) the
     * getter returns "1". This boolean overload is the only setter, so code holding text must
     * convert it first.
     */
    public void setIsPushNoficationInitiated(boolean isPushNoficationInitiated) {
        this.isPushNoficationInitiated = isPushNoficationInitiated ? "1" : "0";
    }

    /**
     * For example, setReadStatus(false) stores "0", so a later getReadStatus() returns "0".
     */
    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus ? "1" : "0";
    }
}
