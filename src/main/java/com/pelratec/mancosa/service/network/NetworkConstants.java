/*
 * Holds the strings that tie callers, service handlers and web services together: Intent action
 * names, extra keys, header and content-type values and HTTP verbs, plus a connect timeout and an
 * upload size limit. Actions and extras are matched by exact string equality, so sender and
 * receiver must use the same constant for a value to be found.
 */
package com.pelratec.mancosa.service.network;

final class NetworkConstants {

    /*SERVICE ACTION COMMANDS - http*/
    protected static final String ACTION_AUTH_COMMAND = "login";
    /**
     * The preceding ACTION_AUTH_COMMAND and the later ACTION_LOGIN share the value "login", so an
     * Intent built with either one is matched by HttpHandler's auth case.
     */
    protected static final String ACTION_COMMON_DETAILS_COMMAND = "get_common_details_command";
    /**
     * The upload action and the two download actions are the ones MediaHttpHandler accepts; login
     * and common details go to HttpHandler.
     */
    protected static final String ACTION_UPLOAD_ATTACHMENT_HTTP = "upload_attachment_command";
    protected static final String ACTION_DOWNLOAD_ATTACHMENT_HTTP = "download_attachment_command";
    protected static final String ACTION_DOWNLOAD_ATTACHMENT_FROM_URL_HTTP = "download_attachment_from_url_command";


    protected static final String ACTION_GET_DEPARTMENTS_DETAILS_COMMAND = "get_departments_details_command";
    protected static final String ACTION_GET_NOTIFICATIONS_DETAILS_COMMAND = "get_notifications_details_command";
    protected static final String ACTION_GET_FAQUERIES_DETAILS_COMMAND = "get_faqueries_details_command";
    protected static final String ACTION_GET_STUDENT_PROFILE_DETAILS_COMMAND = "get_student_profile_details_command";

    protected static final String ACTION_CHANGE_PASSWORD_COMMAND = "change_password_command";
    protected static final String ACTION_LOG_QUERY_COMMAND = "log_query_command";

    /*LOGIN ACTION COMMANDS*/
    protected static final String ACTION_LOGIN = "login";

    /*COMMON METHOD PARAMETER EXTRAS - http*/
    protected static final String EXTRA_URL = "server_url";
    protected static final String EXTRA_ERROR = "error";
    protected static final String EXTRA_FIREBASE_ID = "FirebaseDeviceId";
    protected static final String EXTRA_INTENT_IDENTIFIER = "intent_identifier";
    protected static final String EXTRA_VALIDATE = "authenticate";
    protected static final String EXTRA_PASSWORD = "password";
    protected static final String EXTRA_USER_ID = "userId";
    protected static final String EXTRA_SESSION_ID = "userSessionId";
    protected static final String EXTRA_APPLICATION_IDENTIFIER = "application_identifier";
    /**
     * UserManager stores both the common-details JSON and the upload request body under this key.
     */
    protected static final String EXTRA_JSON_DATA_STRING = "jsonDataString";

    /*SUBPAGE REQUEST PARAMETER EXTRAS - http*/
    protected static final String EXTRA_LAST_UPDATE_TIME = "lastUpdateTime";


    /*UPLOAD METHOD PARAMETER EXTRAS - http*/
    protected static final String EXTRA_ATTACHMENT_URI = "upload_attachment_uri";
    protected static final String EXTRA_ATTACHMENT_NAME = "upload_attachment_name";
    protected static final String EXTRA_ATTACHMENT_TYPE = "upload_attachment_type";
    protected static final String EXTRA_LOG = "call_log";
    /**
     * Key for the server upload address, kept apart from EXTRA_ATTACHMENT_URI, which holds the
     * local file's URI string.
     */
    protected static final String EXTRA_SERVER_ATTACHMENT_URI = "server_upload_uri";
    /**
     * Source URL and destination path extras, set by UserManager.downloadMedia for the
     * download-from-URL action.
     */
    protected static final String EXTRA_ATTACHMENT_DOWNLOAD_URL = "attachment_download_url";
    protected static final String EXTRA_ATTACHMENT_DOWNLOAD_PATH = "attachment_download_path";

    /**
     * 30 * 1000 = 30,000 milliseconds when passed to setConnectTimeout, as downloadFile does.
     */
    protected static final int CONNECTION_TIMEOUT = 30 * 1000;

    /*SERVER REQUEST PARAMETER EXTRAS -- http*/
    protected static final String EXTRA_METHOD_TYPE = "Method-Type";
    /**
     * Equals the standard header name, the same name setHeader uses for its default.
     */
    protected static final String EXTRA_CONTENT_TYPE = "Content-Type";

    /**
     * Form encoding is the Content-Type that setHeader applies before any caller headers.
     */
    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";
    public static final String CONTENT_TYPE_JSON = "application/json";
    public static final String CONTENT_TYPE_XML = "application/xml";
    public static final String CONTENT_TYPE_PLAIN = "text/plain";

    /*REQUEST METHOD TYPES - http*/
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String PUT = "PUT";
    public static final String HEAD = "HEAD";
    public static final String DELETE = "DELETE";
    public static final String OPTIONS = "OPTIONS";


    /*UPLOAD METHODS - http*/
    protected static final long MAXIMUM_ATTACHMENT_UPLOAD_SIZE = 15 * 1000 * 1000L;
}
