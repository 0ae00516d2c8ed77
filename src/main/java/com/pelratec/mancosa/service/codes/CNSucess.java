/*
 * Parcelable wrapper around one result string, such as a raw JSON response or the marker
 * "success", so results can be placed in a Bundle. Parceling writes and reads only that string,
 * which may be null.
 */
package com.pelratec.mancosa.service.codes;

import android.os.Parcel;
import android.os.Parcelable;

public final class CNSucess implements Parcelable {

    private String result;

    public CNSucess(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(result);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public CNSucess createFromParcel(Parcel in) {
            return new CNSucess(in);
        }

        public CNSucess[] newArray(int size) {
            return new CNSucess[size];
        }
    };

    public CNSucess(Parcel in) {
        result = in.readString();
    }
}
