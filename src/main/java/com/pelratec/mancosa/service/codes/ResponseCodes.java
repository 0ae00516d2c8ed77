/*
 * Maps status codes to enum constants. Each constant holds a localized message resource. Codes are
 * strings, and several are alphanumeric, such as "SM100" or "CNE101". A static map built when the
 * class initializes gives fromStatus a hash lookup instead of a scan over values().
 */
package com.pelratec.mancosa.service.codes;

import android.content.Context;

import com.pelratec.mancosa.R;

import java.util.HashMap;
import java.util.Map;

public enum ResponseCodes {
    UNKNOWN_ERROR("-1", R.string.error_unknown),
    SUCCESS("0", R.string.success),
    GENERIC_FAILURE("1", R.string.error_generic),
    INVALID_URL("9", R.string.error_invalid_Url),
    INVALID_INPUT("5", R.string.error_invalid_input_generic),
    RESPONSE_MISMATCH("4", R.string.error_response_mismatch),
    IOEXCEPTION("2", R.string.error_io_generic),
    CLIENT_APPLICATION_MUST_BE_UPGRADED("99999", R.string.error_upgrade_required),
    INVALID_CREDENTIALS("SM100", R.string.error_invalid_credentials),
    INVALID_USERNAME("20202", R.string.error_invalid_username),
    INVALID_PASSWORD("20203", R.string.error_invalid_password),
    USER_ACCOUNT_NOT_FOUND("10002", R.string.error_account_not_found),
    WRONG_PASSWORD("100WP", R.string.wrong_password),
    CHECK_NETWORK("CNE100", R.string.check_internet_connection),
    TIMEOUT_NETWORK("CNE101", R.string.timeout_internet_connection),
    USER_DEVICE_NOT_REGISTER("150", R.string.user_device_not_register),
    USER_ACCOUNT_INACTIVE("150IU", R.string.error_account_inactive),
    EMAIL_VERIFICATION_FAILED("150EF", R.string.error_email_verification_failed);

    private static final Map<String, ResponseCodes> map;

    static {
        map = new HashMap<>();
        // Runs after every constant exists. If two constants shared a code, the later one would
        // replace the earlier one in the map.
        for (ResponseCodes v : values())
            map.put(v.getCode() + "", v);
    }

    /**
     * The lookup is exact and case-sensitive, and an unknown or null code falls back to
     * UNKNOWN_ERROR. For example, "SM100" gives INVALID_CREDENTIALS, while "sm100" gives
     * UNKNOWN_ERROR.
     */
    public static ResponseCodes fromStatus(String code) {
        ResponseCodes c = map.get(code);
        if (c == null)
            return ResponseCodes.UNKNOWN_ERROR;
        return c;
    }

    private String code;
    private int messageResId;

    ResponseCodes(String code, int messageResId) {
        this.code = code;
        this.messageResId = messageResId;
    }

    public String getCode() {
        return code;
    }

    /**
     * A Context is needed to resolve the string resource in the current locale.
     */
    public String getSystemMessage(Context context) {
        return context.getString(messageResId);
    }
}
