/*
 * Public entry points that queue HTTP work. Each method takes the application context and gets an
 * Intent from generateIntentAndRegisterReceiver, giving it an action and a CallbackHandler wrapper
 * around the caller's callback. It then adds the request values as extras and starts the service.
 * The actions match those accepted by HttpHandler (login, common details) and by MediaHttpHandler
 * (upload, download from URL). None of the methods returns a result; the caller hears back only
 * through the wrapped callback.
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;
import android.content.Intent;

import com.pelratec.mancosa.service.callbacks.AuthenticationCallback;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.callbacks.FileUploadServiceCallback;

/**
 * Starts the network service for http user requests and registers their callbacks.
 */
public class UserManager extends BaseManager {

    public void authenticate(final Context context, final String loginId, final String pin, String url, final AuthenticationCallback callback) {

        // The application context is used both for registration and for startService, so the work
        // is not tied to the lifetime of an activity that was passed in.
        final Context appContext = context.getApplicationContext();
        // ACTION_LOGIN has the same value as ACTION_AUTH_COMMAND, so HttpHandler's auth case
        // handles this Intent.
        Intent intent = generateIntentAndRegisterReceiver(appContext, NetworkConstants.ACTION_LOGIN,
                "",
                new CallbackHandler.AuthenticationHandler(callback));

        // Only login passes the server URL explicitly, and the pin travels under the password key.
        intent.putExtra(NetworkConstants.EXTRA_URL, url);
        intent.putExtra(NetworkConstants.EXTRA_USER_ID, loginId);
        intent.putExtra(NetworkConstants.EXTRA_PASSWORD, pin);
        intent.putExtra(NetworkConstants.EXTRA_VALIDATE, true);

        // startService comes last, so every extra is on the Intent when the service receives it.
        appContext.startService(intent);
    }

    public void getCommonDetails(Context context, final String userId, final String password,
                                 final String jsonDataString, final String methodName,
                                 CommonServiceCallback callback) {
        final Context appContext = context.getApplicationContext();
        // Only this request passes a real method name. HttpHandler reads a "MethodName" extra and
        // forwards it to CommonWebService.
        Intent intent = generateIntentAndRegisterReceiver(appContext,
                NetworkConstants.ACTION_COMMON_DETAILS_COMMAND,
                methodName,
                new CallbackHandler.CommonDetailsHandler(callback));

        intent.putExtra(NetworkConstants.EXTRA_USER_ID, userId);
        intent.putExtra(NetworkConstants.EXTRA_PASSWORD, password);
        // The session id is sent as an empty string in every request from this class.
        intent.putExtra(NetworkConstants.EXTRA_SESSION_ID, "");
        intent.putExtra(NetworkConstants.EXTRA_JSON_DATA_STRING, jsonDataString);
        intent.putExtra(NetworkConstants.EXTRA_VALIDATE, true);

        appContext.startService(intent);
    }

    public void uploadAttachment(Context context, final String userId, final String password,
                                 final String fileName, final String fileType,
                                 final String fileUri, final String requestBody, final String mediaUploadUrl,
                                 boolean log, FileUploadServiceCallback callback) {
        final Context appContext = context.getApplicationContext();
        // The upload uses the UploadAttachmentHttpHandler wrapper for its
        // FileUploadServiceCallback and gives no method name.
        Intent intent = generateIntentAndRegisterReceiver(appContext,
                NetworkConstants.ACTION_UPLOAD_ATTACHMENT_HTTP,
                "",
                new CallbackHandler.UploadAttachmentHttpHandler(callback));
        intent.putExtra(NetworkConstants.EXTRA_USER_ID, userId);
        intent.putExtra(NetworkConstants.EXTRA_PASSWORD, password);
        intent.putExtra(NetworkConstants.EXTRA_SESSION_ID, "");

        // fileUri is the local file to send, and mediaUploadUrl goes under
        // EXTRA_SERVER_ATTACHMENT_URI as the server address. The log flag travels as a boolean
        // extra.
        intent.putExtra(NetworkConstants.EXTRA_ATTACHMENT_URI, fileUri);
        intent.putExtra(NetworkConstants.EXTRA_ATTACHMENT_NAME, fileName);
        intent.putExtra(NetworkConstants.EXTRA_ATTACHMENT_TYPE, fileType);
        intent.putExtra(NetworkConstants.EXTRA_JSON_DATA_STRING, requestBody);
        intent.putExtra(NetworkConstants.EXTRA_LOG, log);
        intent.putExtra(NetworkConstants.EXTRA_SERVER_ATTACHMENT_URI, mediaUploadUrl);

        appContext.startService(intent);
    }

    public void downloadMedia(Context context, final String userId, final String password,
                              final String downloadUrl,
                              final String downloadPath, FileUploadServiceCallback callback) {
        final Context appContext = context.getApplicationContext();
        // Uses the from-URL action, which MediaHttpHandler routes to downloadAttachmentFromUrl. It
        // reuses the upload wrapper because both report through a FileUploadServiceCallback.
        Intent intent = generateIntentAndRegisterReceiver(appContext,
                NetworkConstants.ACTION_DOWNLOAD_ATTACHMENT_FROM_URL_HTTP,
                "",
                new CallbackHandler.UploadAttachmentHttpHandler(callback));
        intent.putExtra(NetworkConstants.EXTRA_USER_ID, userId);
        intent.putExtra(NetworkConstants.EXTRA_PASSWORD, password);
        intent.putExtra(NetworkConstants.EXTRA_SESSION_ID, "");
        // The source URL and destination path travel under their own keys. Unlike login and common
        // details, media requests set no EXTRA_VALIDATE flag.
        intent.putExtra(NetworkConstants.EXTRA_ATTACHMENT_DOWNLOAD_URL, downloadUrl);
        intent.putExtra(NetworkConstants.EXTRA_ATTACHMENT_DOWNLOAD_PATH, downloadPath);

        appContext.startService(intent);
    }

}
