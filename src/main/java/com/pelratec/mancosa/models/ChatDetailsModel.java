/*
 * Holds one chat message record as text fields, with recordStatus the only int, and lets it cross
 * Android component boundaries as a Parcelable. Values come in through the setters or the Parcel
 * constructor and go out through the getters or writeToParcel. writeToParcel and the Parcel
 * constructor must walk the fields in the same order, because a Parcel keeps no names, only
 * positions. compareTo orders two records newest first. It uses the numeric chatMessageId when
 * both ids parse above zero and the createdOn time otherwise. No setter validates or converts its
 * value.
 */
package com.pelratec.mancosa.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.ui.utility.DateUtils;

public class ChatDetailsModel implements Parcelable {
    private String localMessageId;
    /**
     * Stored as text. compareTo reads it as an int, passing -1 as the fallback to convertToint,
     * and uses it for ordering only when both compared values are above zero.
     */
    private String chatMessageId;
    private String fromUserId;
    private String toUserId;
    private String messaeSourceFrom;
    private String studentId;
    private String misUserId;
    private String examinationScheduleID;
    private String messageContentType;
    private String reportType;
    private String message;
    private String serverFileUrl;
    private String fileType;
    private String fromUserDevicePlatForm;
    /**
     * This field and the other flag and status fields are kept as strings. Nothing in this class
     * parses or checks them, so callers decide what their values mean.
     */
    private String isMessageDeleteFromUser;
    private String fromUserDeleteMessageOn;
    private String toUserDevicePlatForm;
    private String toUserMessageStatus;
    private String isMessageDeleteToUser;
    private String toUserDeleteMessageOn;
    /**
     * compareTo parses this with the pattern "yyyy-MM-dd HH:mm:ss" whenever the ids of a compared
     * pair cannot decide the order, so values stored here should follow that layout.
     */
    private String createdOn;
    private String viewedOn;
    private String updatedOn;
    private String token;
    private String subToken;
    private String chatGroupId;
    private String fileOriginalName;
    /**
     * This is the only numeric field. It is written with writeInt and read with readInt in the
     * 28th slot of the parcel, between fileOriginalName and lastUpdatedTime.
     */
    private int recordStatus;
    private String lastUpdatedTime;
    private String rowNumber;
    private String localFilePath;
    private String isSharedFile;
    private String registrationNumber;
    private String departmentId;
    private String departmentName;

    /**
     * Leaves every String field null and recordStatus at 0, so callers must fill the record
     * through the setters.
     */
    public ChatDetailsModel() {
    }

    public String getLocalMessageId() {
        return localMessageId;
    }

    public void setLocalMessageId(String localMessageId) {
        this.localMessageId = localMessageId;
    }

    public String getChatMessageId() {
        return chatMessageId;
    }

    public void setChatMessageId(String chatMessageId) {
        this.chatMessageId = chatMessageId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getMessaeSourceFrom() {
        return messaeSourceFrom;
    }

    public void setMessaeSourceFrom(String messaeSourceFrom) {
        this.messaeSourceFrom = messaeSourceFrom;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getMisUserId() {
        return misUserId;
    }

    public void setMisUserId(String misUserId) {
        this.misUserId = misUserId;
    }

    public String getExaminationScheduleID() {
        return examinationScheduleID;
    }

    public void setExaminationScheduleID(String examinationScheduleID) {
        this.examinationScheduleID = examinationScheduleID;
    }

    public String getMessageContentType() {
        return messageContentType;
    }

    public void setMessageContentType(String messageContentType) {
        this.messageContentType = messageContentType;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getServerFileUrl() {
        return serverFileUrl;
    }

    public void setServerFileUrl(String serverFileUrl) {
        this.serverFileUrl = serverFileUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFromUserDevicePlatForm() {
        return fromUserDevicePlatForm;
    }

    public void setFromUserDevicePlatForm(String fromUserDevicePlatForm) {
        this.fromUserDevicePlatForm = fromUserDevicePlatForm;
    }

    public String getIsMessageDeleteFromUser() {
        return isMessageDeleteFromUser;
    }

    public void setIsMessageDeleteFromUser(String isMessageDeleteFromUser) {
        this.isMessageDeleteFromUser = isMessageDeleteFromUser;
    }

    public String getFromUserDeleteMessageOn() {
        return fromUserDeleteMessageOn;
    }

    public void setFromUserDeleteMessageOn(String fromUserDeleteMessageOn) {
        this.fromUserDeleteMessageOn = fromUserDeleteMessageOn;
    }

    public String getToUserDevicePlatForm() {
        return toUserDevicePlatForm;
    }

    public void setToUserDevicePlatForm(String toUserDevicePlatForm) {
        this.toUserDevicePlatForm = toUserDevicePlatForm;
    }

    public String getToUserMessageStatus() {
        return toUserMessageStatus;
    }

    public void setToUserMessageStatus(String toUserMessageStatus) {
        this.toUserMessageStatus = toUserMessageStatus;
    }

    public String getIsMessageDeleteToUser() {
        return isMessageDeleteToUser;
    }

    public void setIsMessageDeleteToUser(String isMessageDeleteToUser) {
        this.isMessageDeleteToUser = isMessageDeleteToUser;
    }

    public String getToUserDeleteMessageOn() {
        return toUserDeleteMessageOn;
    }

    public void setToUserDeleteMessageOn(String toUserDeleteMessageOn) {
        this.toUserDeleteMessageOn = toUserDeleteMessageOn;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getViewedOn() {
        return viewedOn;
    }

    public void setViewedOn(String viewedOn) {
        this.viewedOn = viewedOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSubToken() {
        return subToken;
    }

    public void setSubToken(String subToken) {
        this.subToken = subToken;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getFileOriginalName() {
        return fileOriginalName;
    }

    public void setFileOriginalName(String fileOriginalName) {
        this.fileOriginalName = fileOriginalName;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public String getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(String rowNumber) {
        this.rowNumber = rowNumber;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getIsSharedFile() {
        return isSharedFile;
    }

    public void setIsSharedFile(String isSharedFile) {
        this.isSharedFile = isSharedFile;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Sorts newest first: both comparisons pass the other record's value first, so the record with
     * the larger id, or the later createdOn, gets a negative result and comes earlier. Example:
     * ids "12" and "7" give Integer.compare(7, 12) = -1, so the record with id 12 sorts before the
     * one with id 7.
     */
    public int compareTo(ChatDetailsModel compairChat) {
        int myId = NumberUtil.convertToint(this.chatMessageId, -1);
        int compairId = NumberUtil.convertToint(compairChat.getChatMessageId(), -1);

        // Ids decide the order only if both are above zero. If either side is 0 or below,
        // including -1 from the fallback, the pair is compared by createdOn, even when the other
        // side has a usable id.
        if (myId > 0 && compairId > 0) {
            return Integer.compare(compairId, myId);
        } else {
            // Both timestamps are parsed with the same pattern. What getTimeStamp returns for a
            // null or differently formatted createdOn is up to DateUtils, and Long.compare orders
            // whatever values come back.
            long myTime = DateUtils.getTimeStamp(this.getCreatedOn(), "yyyy-MM-dd HH:mm:ss");
            long compairTime = DateUtils.getTimeStamp(compairChat.getCreatedOn(), "yyyy-MM-dd HH:mm:ss");

            // The arguments are reversed again. If this record was created at 10:05 and the other
            // at 10:00, Long.compare(10:00, 10:05) is negative, so this record comes first.
            return Long.compare(compairTime, myTime);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and one int, with no file descriptors to
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localMessageId);
        dest.writeString(this.chatMessageId);
        dest.writeString(this.fromUserId);
        dest.writeString(this.toUserId);
        dest.writeString(this.messaeSourceFrom);
        dest.writeString(this.studentId);
        dest.writeString(this.misUserId);
        dest.writeString(this.examinationScheduleID);
        dest.writeString(this.messageContentType);
        dest.writeString(this.reportType);
        dest.writeString(this.message);
        dest.writeString(this.serverFileUrl);
        dest.writeString(this.fileType);
        dest.writeString(this.fromUserDevicePlatForm);
        dest.writeString(this.isMessageDeleteFromUser);
        dest.writeString(this.fromUserDeleteMessageOn);
        dest.writeString(this.toUserDevicePlatForm);
        dest.writeString(this.toUserMessageStatus);
        dest.writeString(this.isMessageDeleteToUser);
        dest.writeString(this.toUserDeleteMessageOn);
        dest.writeString(this.createdOn);
        dest.writeString(this.viewedOn);
        dest.writeString(this.updatedOn);
        dest.writeString(this.token);
        dest.writeString(this.subToken);
        dest.writeString(this.chatGroupId);
        dest.writeString(this.fileOriginalName);
        dest.writeInt(this.recordStatus);
        dest.writeString(this.lastUpdatedTime);
        dest.writeString(this.rowNumber);
        dest.writeString(this.localFilePath);
        dest.writeString(this.isSharedFile);
        dest.writeString(this.registrationNumber);
        dest.writeString(this.departmentId);
        dest.writeString(this.departmentName);
    }

    /**
     * Rebuilds a record by reading values in exactly the order writeToParcel wrote them. The
     * constructor is protected, so code in other packages gets instances from a Parcel through
     * CREATOR.
     */
    protected ChatDetailsModel(Parcel in) {
        this.localMessageId = in.readString();
        this.chatMessageId = in.readString();
        this.fromUserId = in.readString();
        this.toUserId = in.readString();
        this.messaeSourceFrom = in.readString();
        this.studentId = in.readString();
        this.misUserId = in.readString();
        this.examinationScheduleID = in.readString();
        this.messageContentType = in.readString();
        this.reportType = in.readString();
        this.message = in.readString();
        this.serverFileUrl = in.readString();
        this.fileType = in.readString();
        this.fromUserDevicePlatForm = in.readString();
        this.isMessageDeleteFromUser = in.readString();
        this.fromUserDeleteMessageOn = in.readString();
        this.toUserDevicePlatForm = in.readString();
        this.toUserMessageStatus = in.readString();
        this.isMessageDeleteToUser = in.readString();
        this.toUserDeleteMessageOn = in.readString();
        this.createdOn = in.readString();
        this.viewedOn = in.readString();
        this.updatedOn = in.readString();
        this.token = in.readString();
        this.subToken = in.readString();
        this.chatGroupId = in.readString();
        this.fileOriginalName = in.readString();
        this.recordStatus = in.readInt();
        this.lastUpdatedTime = in.readString();
        this.rowNumber = in.readString();
        this.localFilePath = in.readString();
        this.isSharedFile = in.readString();
        this.registrationNumber = in.readString();
        this.departmentId = in.readString();
        this.departmentName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild a ChatDetailsModel when it unparcels
     * one. newArray only allocates an array of the given size with null entries.
     */
    public static final Parcelable.Creator<ChatDetailsModel> CREATOR = new Parcelable.Creator<ChatDetailsModel>() {
        @Override
        public ChatDetailsModel createFromParcel(Parcel source) {
            return new ChatDetailsModel(source);
        }

        @Override
        public ChatDetailsModel[] newArray(int size) {
            return new ChatDetailsModel[size];
        }
    };
}
