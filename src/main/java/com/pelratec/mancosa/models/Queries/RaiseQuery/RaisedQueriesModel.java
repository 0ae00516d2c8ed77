/*
 * Holds one raised query as twelve text fields and lets Android pass it between components.
 * writeToParcel flattens it into a Parcel, and CREATOR rebuilds it through the Parcel constructor.
 * The write list and the read list must follow the same order, because together they are the only
 * record of the layout. Getters and setters just store and return values, with no checks or
 * conversion.
 */
package com.pelratec.mancosa.models.Queries.RaiseQuery;

import android.os.Parcel;
import android.os.Parcelable;

public class RaisedQueriesModel implements Parcelable {

    private String logaQueryId;
    private String departmentId;
    private String department;
    private String subject;
    /**
     * Public, unlike most fields, so code can assign it directly and skip the setter. Whatever it
     * holds at write time still travels as the fifth string in the Parcel.
     */
    public String queryComments;
    private String status;
    private String queryStatus;
    private String criteria;
    /**
     * Also public, and written as the ninth string in the Parcel layout.
     */
    public String comments;
    private String repliedBy;
    private String repliedOn;
    private String raisedDate;

    public RaisedQueriesModel() {
    }

    /**
     * The Parcel stores no field names, so strings come back purely by position. This order must
     * match writeToParcel exactly: swapping two reads, for example, would silently put the subject
     * into department. A null written by writeString is read back as null.
     */
    protected RaisedQueriesModel(Parcel in) {
        logaQueryId = in.readString();
        departmentId = in.readString();
        department = in.readString();
        subject = in.readString();
        queryComments = in.readString();
        status = in.readString();
        queryStatus = in.readString();
        criteria = in.readString();
        comments = in.readString();
        repliedBy = in.readString();
        repliedOn = in.readString();
        raisedDate = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels, so renaming it
     * or hiding it breaks rebuilding.
     */
    public static final Creator<RaisedQueriesModel> CREATOR = new Creator<RaisedQueriesModel>() {
        @Override
        public RaisedQueriesModel createFromParcel(Parcel in) {
            return new RaisedQueriesModel(in);
        }

        @Override
        public RaisedQueriesModel[] newArray(int size) {
            return new RaisedQueriesModel[size];
        }
    };

    public String getLogaQueryId() {
        return logaQueryId;
    }

    public void setLogaQueryId(String logaQueryId) {
        this.logaQueryId = logaQueryId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }


    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getQueryComments() {
        return queryComments;
    }

    public void setQueryComments(String queryComments) {
        this.queryComments = queryComments;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQueryStatus() {
        return queryStatus;
    }

    public void setQueryStatus(String queryStatus) {
        this.queryStatus = queryStatus;
    }

    public String getCriteria() {
        return criteria;
    }

    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getRepliedBy() {
        return repliedBy;
    }

    public void setRepliedBy(String repliedBy) {
        this.repliedBy = repliedBy;
    }

    public String getRepliedOn() {
        return repliedOn;
    }

    public void setRepliedOn(String repliedOn) {
        this.repliedOn = repliedOn;
    }


    public String getRaisedDate() {
        return raisedDate;
    }

    public void setRaisedDate(String raisedDate) {
        this.raisedDate = raisedDate;
    }


    @Override
    public int describeContents() {
        // Zero says the parceled content holds no file descriptors, which fits because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(logaQueryId);
        parcel.writeString(departmentId);
        parcel.writeString(department);
        parcel.writeString(subject);
        parcel.writeString(queryComments);
        parcel.writeString(status);
        parcel.writeString(queryStatus);
        parcel.writeString(criteria);
        parcel.writeString(comments);
        parcel.writeString(repliedBy);
        parcel.writeString(repliedOn);
        parcel.writeString(raisedDate);
    }
}
