/*
 * Describes one selectable list entry: an int id, display text, a type string, a selection flag
 * and an extra string payload. It can travel between Android components as a Parcelable. toString
 * returns the text, so anything that turns the object into a string shows listItemText.
 * writeToParcel, the Parcel constructor and readFromParcel share one field order that all three
 * must keep: int, string, string, byte, string.
 */
package com.pelratec.mancosa.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GeneralListItemModel implements Parcelable {
    private int listItemId;
    private String listItemText;
    private String listItemType;
    private boolean isSelected;
    /**
     * Stored as a plain String and never parsed in this class.
     */
    private String jsonObject;

    public int getListItemId() {
        return listItemId;
    }

    public void setListItemId(int listItemId) {
        this.listItemId = listItemId;
    }

    public String getListItemText() {
        return listItemText;
    }

    public void setListItemText(String listItemText) {
        this.listItemText = listItemText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getListItemType() {
        return listItemType;
    }

    public void setListItemType(String listItemType) {
        this.listItemType = listItemType;
    }

    public String getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(String jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public String toString() {
        // Concatenating with "" turns a null listItemText into the text "null" instead of
        // returning null.
        return "" + listItemText;
    }

    public GeneralListItemModel() {
    }

    public GeneralListItemModel(int listItemId, String listItemText) {
        this.listItemId = listItemId;
        this.listItemText = listItemText;
    }

    public GeneralListItemModel(int listItemId, String listItemText, String jsonObject) {
        this.listItemId = listItemId;
        this.listItemText = listItemText;
        this.jsonObject = jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.listItemId);
        dest.writeString(this.listItemText);
        dest.writeString(this.listItemType);
        // The boolean is written as one byte, 1 for true and 0 for false. Both readers treat any
        // nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.jsonObject);
    }

    /**
     * Refills this existing instance in the same order writeToParcel used and overwrites every
     * field, whereas the Parcel constructor builds a new object.
     */
    public void readFromParcel(Parcel source) {
        this.listItemId = source.readInt();
        this.listItemText = source.readString();
        this.listItemType = source.readString();
        this.isSelected = source.readByte() != 0;
        this.jsonObject = source.readString();
    }

    protected GeneralListItemModel(Parcel in) {
        this.listItemId = in.readInt();
        this.listItemText = in.readString();
        this.listItemType = in.readString();
        this.isSelected = in.readByte() != 0;
        this.jsonObject = in.readString();
    }

    public static final Parcelable.Creator<GeneralListItemModel> CREATOR = new Parcelable.Creator<GeneralListItemModel>() {
        @Override
        public GeneralListItemModel createFromParcel(Parcel source) {
            return new GeneralListItemModel(source);
        }

        @Override
        public GeneralListItemModel[] newArray(int size) {
            return new GeneralListItemModel[size];
        }
    };
}
