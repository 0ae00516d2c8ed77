/*
 * Holds the details of one raised ticket, mostly as plain strings plus five boolean flags and a
 * local numeric id, and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens every field into the Parcel in one fixed sequence, and the protected Parcel constructor
 * reads them back in that same sequence; CREATOR is how the framework reaches that constructor.
 * Most fields are public and also have getters and setters, so direct field access and the
 * accessors read and write the same storage. No method validates or converts a value; strings are
 * carried as given.
 */
package com.pelratec.mancosa.models.Queries.FreshDeskRaiseQuery;

import android.os.Parcel;
import android.os.Parcelable;

public class FreshDeskRaisedTicketDetailsModel implements Parcelable {
    /**
     * Written first and read first in the Parcel, so it must stay at the head of both
     * writeToParcel and the Parcel constructor.
     */
    public long localMessageId;

    /**
     * These six are private, so outside code reaches them only through their accessors, yet they
     * are still written to and read from the Parcel like the public fields.
     */
    private boolean hasAnException;
    private String exceptionMessage;
    private boolean isTicketExists;
    /**
     * The three *Json fields are plain strings; nothing here parses or checks their contents.
     */
    private String ccEmailsJson;
    private String fwdEmailsJson;
    private String replyCcEmailsJson;

    public String id;
    public String priority;
    public String subject;
    public String type;
    public String dueBy;
    public String frDueBy;
    public boolean isEscalated;
    public boolean isFrEscalated;
    public String description;
    public String createdAt;
    public String updatedAt;
    public String tags;
    public String ticketRefNo;
    public String queryId;
    public boolean isSpam;
    public String email;
    public String ticketID;
    public String studentNumber;



    public long getLocalMessageId() {
        return localMessageId;
    }

    public void setLocalMessageId(long localMessageId) {
        this.localMessageId = localMessageId;
    }

    /**
     * Getter name follows the bean pattern of "is" plus the field name, giving the doubled "isHas"
     * form.
     */
    public boolean isHasAnException() {
        return hasAnException;
    }

    public void setHasAnException(boolean hasAnException) {
        this.hasAnException = hasAnException;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    /**
     * The getter has the same name as the field; the setter below assigns the field without this
     * because its parameter has a different name.
     */
    public boolean isTicketExists() {
        return isTicketExists;
    }

    public void setTicketExists(boolean ticketExists) {
        isTicketExists = ticketExists;
    }

    public String getCcEmailsJson() {
        return ccEmailsJson;
    }

    public void setCcEmailsJson(String ccEmailsJson) {
        this.ccEmailsJson = ccEmailsJson;
    }

    public String getFwdEmailsJson() {
        return fwdEmailsJson;
    }

    public void setFwdEmailsJson(String fwdEmailsJson) {
        this.fwdEmailsJson = fwdEmailsJson;
    }

    public String getReplyCcEmailsJson() {
        return replyCcEmailsJson;
    }

    public void setReplyCcEmailsJson(String replyCcEmailsJson) {
        this.replyCcEmailsJson = replyCcEmailsJson;
    }

    public boolean isFrEscalated() {
        return isFrEscalated;
    }

    public void setFrEscalated(boolean frEscalated) {
        isFrEscalated = frEscalated;
    }

    public boolean isSpam() {
        return isSpam;
    }

    public void setSpam(boolean spam) {
        isSpam = spam;
    }

    /**
     * Several getters here return fields declared further down; Java allows a field to be used
     * before its declaration inside method bodies.
     */
    public String getEmailConfigId() {
        return emailConfigId;
    }

    public void setEmailConfigId(String emailConfigId) {
        this.emailConfigId = emailConfigId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public void setRequesterId(String requesterId) {
        this.requesterId = requesterId;
    }

    public String getResponderId() {
        return responderId;
    }

    public void setResponderId(String responderId) {
        this.responderId = responderId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAssociationType() {
        return associationType;
    }

    public void setAssociationType(String associationType) {
        this.associationType = associationType;
    }

    public String getToEmails() {
        return toEmails;
    }

    public void setToEmails(String toEmails) {
        this.toEmails = toEmails;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDueBy() {
        return dueBy;
    }

    public void setDueBy(String dueBy) {
        this.dueBy = dueBy;
    }

    public String getFrDueBy() {
        return frDueBy;
    }

    public void setFrDueBy(String frDueBy) {
        this.frDueBy = frDueBy;
    }

    public boolean isEscalated() {
        return isEscalated;
    }

    public void setEscalated(boolean escalated) {
        isEscalated = escalated;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getCustomFieldsJson() {
        return customFieldsJson;
    }

    public void setCustomFieldsJson(String customFieldsJson) {
        this.customFieldsJson = customFieldsJson;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getQueryCategory() {
        return queryCategory;
    }

    public void setQueryCategory(String queryCategory) {
        this.queryCategory = queryCategory;
    }

    public String getStudentFullName() {
        return studentFullName;
    }

    public void setStudentFullName(String studentFullName) {
        this.studentFullName = studentFullName;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getSource1() {
        return source1;
    }

    public void setSource1(String source1) {
        this.source1 = source1;
    }

    public String getTicketID() {
        return ticketID;
    }

    public void setTicketID(String ticketID) {
        this.ticketID = ticketID;
    }

    public String getTicketRefNo() {
        return ticketRefNo;
    }

    public void setTicketRefNo(String ticketRefNo) {
        this.ticketRefNo = ticketRefNo;
    }

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    /**
     * These fields are declared after the accessors but are parceled in the same way; their place
     * in writeToParcel, not here, decides where each sits in the Parcel.
     */
    public String status;
    public String source;
    public String emailConfigId;
    public String groupId;
    public String responderId;
    public String requesterId;
    public String companyId;
    public String associationType;
    public String toEmails;
    public String productId;
    public String descriptionText;
    public String customFieldsJson;
    public String attachments;
    public String queryCategory;
    public String studentFullName;
    public String department;
    public String mobileNumber;
    public String source1;


    /**
     * Returns 0, meaning the Parcel built by writeToParcel holds no file descriptors or other
     * special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes is the Parcel format: the Parcel constructor must read the same types
     * in the same order. For example, inserting a new string after id here but reading it at the
     * end would make hasAnException read the first byte of that string's data and shift every
     * later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A long first, so the reader must start with readLong.
        dest.writeLong(this.localMessageId);
        dest.writeString(this.id);
        // Booleans go out as a single byte, 1 for true and 0 for false, since each needs its own
        // read call matched below.
        dest.writeByte(this.hasAnException ? (byte) 1 : (byte) 0);
        dest.writeString(this.exceptionMessage);
        dest.writeByte(this.isTicketExists ? (byte) 1 : (byte) 0);
        dest.writeString(this.ccEmailsJson);
        dest.writeString(this.fwdEmailsJson);
        dest.writeString(this.replyCcEmailsJson);
        dest.writeByte(this.isFrEscalated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSpam ? (byte) 1 : (byte) 0);
        dest.writeString(this.emailConfigId);
        dest.writeString(this.groupId);
        dest.writeString(this.priority);
        dest.writeString(this.requesterId);
        dest.writeString(this.responderId);
        dest.writeString(this.companyId);
        dest.writeString(this.status);
        dest.writeString(this.source);
        dest.writeString(this.subject);
        dest.writeString(this.associationType);
        dest.writeString(this.toEmails);
        dest.writeString(this.productId);
        dest.writeString(this.email);
        dest.writeString(this.type);
        dest.writeString(this.dueBy);
        dest.writeString(this.frDueBy);
        // This flag sits between the due-date strings and description, not with the other four
        // flags, and the reader mirrors that position.
        dest.writeByte(this.isEscalated ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.descriptionText);
        dest.writeString(this.customFieldsJson);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.tags);
        dest.writeString(this.attachments);
        dest.writeString(this.queryCategory);
        dest.writeString(this.studentFullName);
        dest.writeString(this.studentNumber);
        dest.writeString(this.department);
        dest.writeString(this.mobileNumber);
        // Parcel.writeString accepts null and readString returns null for it, so unset strings
        // survive the round trip as null.
        dest.writeString(this.source1);
        dest.writeString(this.ticketID);
        dest.writeString(this.ticketRefNo);
        dest.writeString(this.queryId);
    }

    /**
     * Leaves every field at its Java default: null strings, false flags and 0 for localMessageId.
     */
    public FreshDeskRaisedTicketDetailsModel() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; the
     * two methods must be edited together.
     */
    protected FreshDeskRaisedTicketDetailsModel(Parcel in) {
        this.localMessageId = in.readLong();
        this.id = in.readString();
        // Any nonzero byte reads as true, so a written 1 comes back true and a written 0 comes
        // back false.
        this.hasAnException = in.readByte() != 0;
        this.exceptionMessage = in.readString();
        this.isTicketExists = in.readByte() != 0;
        this.ccEmailsJson = in.readString();
        this.fwdEmailsJson = in.readString();
        this.replyCcEmailsJson = in.readString();
        this.isFrEscalated = in.readByte() != 0;
        this.isSpam = in.readByte() != 0;
        this.emailConfigId = in.readString();
        this.groupId = in.readString();
        this.priority = in.readString();
        this.requesterId = in.readString();
        this.responderId = in.readString();
        this.companyId = in.readString();
        this.status = in.readString();
        this.source = in.readString();
        this.subject = in.readString();
        this.associationType = in.readString();
        this.toEmails = in.readString();
        this.productId = in.readString();
        this.email = in.readString();
        this.type = in.readString();
        this.dueBy = in.readString();
        this.frDueBy = in.readString();
        this.isEscalated = in.readByte() != 0;
        this.description = in.readString();
        this.descriptionText = in.readString();
        this.customFieldsJson = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.tags = in.readString();
        this.attachments = in.readString();
        this.queryCategory = in.readString();
        this.studentFullName = in.readString();
        this.studentNumber = in.readString();
        this.department = in.readString();
        this.mobileNumber = in.readString();
        this.source1 = in.readString();
        this.ticketID = in.readString();
        this.ticketRefNo = in.readString();
        this.queryId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild objects from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<FreshDeskRaisedTicketDetailsModel> CREATOR = new Creator<FreshDeskRaisedTicketDetailsModel>() {
        @Override
        public FreshDeskRaisedTicketDetailsModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which does all field reads.
            return new FreshDeskRaisedTicketDetailsModel(source);
        }

        @Override
        public FreshDeskRaisedTicketDetailsModel[] newArray(int size) {
            // Returns an array of the given size with every slot null; the framework fills it.
            return new FreshDeskRaisedTicketDetailsModel[size];
        }
    };
}
