/*
 * Runs on a Looper thread and turns each queued Message carrying an Intent into a login or
 * common-details web call, chosen by the Intent's action. respondsToAction lists the two accepted
 * actions. handleMessage unwraps message.obj, and onHandleIntent builds a new web service object
 * for each message and passes it the context and extras.
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

final class HttpHandler extends BaseMessagingHandler {

    public HttpHandler(Looper looper, Context context) {
        super(looper, context);
    }

    @Override
    protected boolean respondsToAction(String action) {
        switch (action) {
            case NetworkConstants.ACTION_AUTH_COMMAND:
            case NetworkConstants.ACTION_COMMON_DETAILS_COMMAND:
                return true;
        }
        return false;
    }

    @Override
    public void handleMessage(Message message) {
        // message.obj must be an Intent, or null, which onHandleIntent ignores; any other object
        // fails the cast.
        onHandleIntent((Intent) message.obj);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        String methodName = "";
        // Defaults to "" when the extra is absent and is passed only to the common-details call.
        if (intent.hasExtra("MethodName")) {
            methodName = intent.getStringExtra("MethodName");
        }

        // Actions other than the two cases fall out of the switch and are dropped without any
        // reply.
        switch (action) {
            case NetworkConstants.ACTION_AUTH_COMMAND:
                AuthenticationWebService authenticationWebService;
                authenticationWebService = new AuthenticationWebService();
                authenticationWebService.login(context, intent.getExtras());
                break;

            case NetworkConstants.ACTION_COMMON_DETAILS_COMMAND:
                CommonWebService commonWebService;
                commonWebService = new CommonWebService();
                commonWebService.commonServiceDetails(context, intent.getExtras(),
                        methodName, action);
                break;
        }

    }
}
