/*
 * Handles attachment traffic on a Looper thread. Each Message holds an Intent whose action selects
 * an upload, a download by method name or a download from a URL, each on a new
 * AttachmentWebService. respondsToAction names the three accepted actions, handleMessage unwraps
 * the Intent, and onHandleIntent passes the context and the Intent's extras on.
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

final class MediaHttpHandler extends BaseMessagingHandler {

    public MediaHttpHandler(Looper looper, Context context) {
        super(looper, context);
    }

    @Override
    protected boolean respondsToAction(final String action) {
        switch (action) {
            case NetworkConstants.ACTION_UPLOAD_ATTACHMENT_HTTP:
            case NetworkConstants.ACTION_DOWNLOAD_ATTACHMENT_HTTP:
            case NetworkConstants.ACTION_DOWNLOAD_ATTACHMENT_FROM_URL_HTTP:
                return true;
        }
        return false;
    }

    @Override
    public void handleMessage(final Message message) {
        // The Message's obj is cast to Intent; a null obj is ignored by onHandleIntent.
        onHandleIntent((Intent) message.obj);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        final String action = intent.getAction();
        String methodName = "";
        // Defaults to "" and is used only by the plain download case.
        if (intent.hasExtra("MethodName")) {
            methodName = intent.getStringExtra("MethodName");
        }

        switch (action) {
            case NetworkConstants.ACTION_UPLOAD_ATTACHMENT_HTTP:
                // A variable declared in the first case is in scope for the whole switch, so the
                // later cases assign it again before use instead of redeclaring it.
                AttachmentWebService attachmentWebService = new AttachmentWebService();
                attachmentWebService.uploadAttachment(context, intent.getExtras());
                break;

            case NetworkConstants.ACTION_DOWNLOAD_ATTACHMENT_HTTP:
                attachmentWebService = new AttachmentWebService();
                attachmentWebService.downloadAttachment(context, intent.getExtras(), methodName);
                break;

            case NetworkConstants.ACTION_DOWNLOAD_ATTACHMENT_FROM_URL_HTTP:
                attachmentWebService = new AttachmentWebService();
                attachmentWebService.downloadAttachmentFromUrl(context, intent.getExtras());
                break;
        }

    }

}
