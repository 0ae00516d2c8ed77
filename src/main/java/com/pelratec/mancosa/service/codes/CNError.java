/*
 * Parcelable error value that pairs a ResponseCodes entry with an optional message, so it can
 * travel inside a broadcast Bundle. writeToParcel writes the code and then the message, and the
 * Parcel constructor reads them back in that order.
 */
package com.pelratec.mancosa.service.codes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public final class CNError implements Parcelable {
    private ResponseCodes code = ResponseCodes.UNKNOWN_ERROR;
    private String message;

    public CNError(ResponseCodes code) {
        this.code = code;
    }

    public CNError(ResponseCodes code, String message) {
        this.code = code;
        this.message = message;
    }

    public ResponseCodes getErrorCode() {
        return code;
    }

    /**
     * A non-empty custom message wins. Otherwise the localized resource text for the code is
     * returned, so new CNError(INVALID_URL) yields the error_invalid_Url string.
     */
    public String getMessage(Context context) {
        if (message != null && message.length() > 0)
            return message;
        return code.getSystemMessage(context);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The enum is written as a Serializable, which stores the constant by name.
        out.writeSerializable(code);
        out.writeString(message);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public CNError createFromParcel(Parcel in) {
            return new CNError(in);
        }

        public CNError[] newArray(int size) {
            return new CNError[size];
        }
    };

    public CNError(Parcel in) {
        code = (ResponseCodes) in.readSerializable();
        message = in.readString();
    }


}
