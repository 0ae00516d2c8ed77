/*
 * Adapts a reply Intent to the caller's typed callback. onFinished looks for an "error"
 * parcelable: if present it calls onError, otherwise onSuccess with the extras, and each nested
 * subclass reads the CNSucess stored under "userId" or passes the error on to its own callback
 * interface. The return value tells CNBroadcastReceiver whether to stay registered, driven by the
 * one-shot keepAlive flag.
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelratec.mancosa.service.callbacks.AuthenticationCallback;
import com.pelratec.mancosa.service.callbacks.BaseCallback;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.callbacks.FileUploadServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;

abstract class CallbackHandler
{
    /**
     * Used here only to decide whether results are delivered; subclasses keep their own typed
     * reference to the same object.
     */
    private BaseCallback callback;

    /**
     * A subclass sets this to keep the receiver for one more reply; onFinished clears it after
     * each delivery.
     */
    protected boolean keepAlive;
    
    public CallbackHandler(final BaseCallback callback)
    {
        this.callback = callback;
    }

    abstract void onSuccess(final Context context, final Bundle extras);
    abstract void onError(final CNError error, final Bundle extras);
    
    final boolean onFinished(final Context context, final Intent command)
    {
        // With no callback, the false result makes the receiver unregister.
        if (null == this.callback)
        {
            return false;
        }
        CNError error = command.getParcelableExtra("error");
        if (null != error)
        {
            this.onError(error, command.getExtras());
        }
        else
        {
            this.onSuccess(context, command.getExtras());
        }
        // E.g. if keepAlive is true, this reply returns true, but the next one returns false
        // unless the flag is set again.
        boolean tmp = keepAlive;
        keepAlive = false;
        return tmp;
    }
    
    static class AuthenticationHandler extends CallbackHandler
    {
        AuthenticationCallback callback;

        public AuthenticationHandler(AuthenticationCallback callback)
        {
            super(callback);
            this.callback = callback;
        }

        @Override
        void onSuccess(final Context context, final Bundle extras)
        {
            // CommonWebService stores the successful response under "userId"; the value is null if
            // that extra is absent.
            CNSucess sucess = extras.getParcelable("userId");
            callback.onAuthenticationSuccess(sucess);
        }

        @Override
        void onError(final CNError error, final Bundle extras)
        {
            callback.onAuthenticationError(error);
        }
    }
    
    /**
     * Routes the results of common service calls to CommonServiceCallback.
     */
    static class CommonDetailsHandler extends CallbackHandler
    {
        CommonServiceCallback callback;

        public CommonDetailsHandler(CommonServiceCallback callback)
        {
            super(callback);
            this.callback = callback;
        }

        @Override
        void onSuccess(final Context context, final Bundle extras)
        {
            CNSucess sucess = extras.getParcelable("userId");
            callback.onCommonServiceSuccess(sucess);
        }

        @Override
        void onError(final CNError error, final Bundle extras)
        {
            callback.onCommonServiceError(error);
        }
    }
    
    /**
     * Routes upload results to FileUploadServiceCallback, reading the result under the same
     * "userId" key.
     */
    static class UploadAttachmentHttpHandler extends CallbackHandler
    {
    	FileUploadServiceCallback callback;

        public UploadAttachmentHttpHandler(FileUploadServiceCallback callback)
        {
            super(callback);
            this.callback = callback;
        }

        @Override
        void onSuccess(final Context context, final Bundle extras)
        {
            CNSucess sucess = extras.getParcelable("userId");
            callback.onFileUploadServiceSuccess(sucess);
        }

        @Override
        void onError(final CNError error, final Bundle extras)
        {
            callback.onFileUploadServiceError(error);
        }
    }
}
