/*
 * Integer request codes and shared-preference key strings kept in one interface, whose fields are
 * implicitly public, static and final.
 */
package com.pelratec.mancosa.constants;

public interface SPKeyConstants {
    /**
     * Request Codes
     */
    int REQUEST_CODE_RECORD_AUDIO = 211;
    int REQUEST_CODE_TAKE_VIDEO = 208;
    int REQUEST_CODE_CAMERA = 105;
    int REQUEST_CODE_GALLERY = 106;
    int REQUEST_CODE_ATTACH_AUDIO = 213;
    int REQUEST_CODE_ATTACH_VIDEO = 209;
    int REQUEST_CODE_SHARE = 214;
    int GPS_ENABLE_REQUEST = 200;
    int REQUEST_CODE_DEFAULT_CAMERA = 201;
    int MULTI_CHOICE_REQUEST = 2;
    int REQUEST_CODE_DOCUMENTS = 401;
    int REQUEST_CODE_CHAT = 501;

    int UPDATE_RAISED_TICKETS = 101;
    int UPDATE_SELECTED_SEATS_REQUEST = 102;
    int UPDATE_COURIER_ADDRESS_REQUEST = 103;
    int UPDATE_FORM_REQUEST = 104;
    int UPDATE_AEGROTAT_LIST = 111;
    int UPDATE_PAYMENT_LIST = 301;

    /**
     * Shared preference keys and values
     */
    String SP_KEY_SESSION_DETAILS = "session_details1";
    String SP_KEY_CLIENT_REF_URL = "client_ref_url1";
    String SP_KEY_IS_SUPPORT_TENSORFLOW = "support_tensorflow";
    String SP_KEY_TENSORFLOW_VALUE = "tensorflow_value";

    String SP_KEY_PRE_APPROVED_REG_ID = "PreApprovedRegistrationId";

    String SP_KEY_NEWS_FLIP_HINT = "newsFlipHint";
}
