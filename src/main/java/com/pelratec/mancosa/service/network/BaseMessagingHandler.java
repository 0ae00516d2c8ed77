/*
 * Base for the service's worker handlers. Each runs on its own looper, receives the command Intent
 * as the message object and hands it to onHandleIntent, while the service uses respondsToAction to
 * pick one handler per command.
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

abstract class BaseMessagingHandler extends Handler
{
    protected Context context;
    
    protected BaseMessagingHandler(final Looper looper, final Context context)
    {
        super(looper);
        this.context = context;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        // Expects msg.obj to hold the Intent, as CNMessagingService sets it.
        onHandleIntent((Intent)msg.obj);
    }
    
    protected abstract boolean respondsToAction(String action);
    protected abstract void onHandleIntent(final Intent command);

    /**
     * Called from the service's onDestroy; quitting the looper ends its thread and drops pending
     * messages.
     */
    protected void cleanup(){
    	context = null;
    	this.getLooper().quit();
    }
}
