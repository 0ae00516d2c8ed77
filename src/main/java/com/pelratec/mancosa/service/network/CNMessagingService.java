/*
 * Android Service that runs network commands off the main thread. onCreate starts two
 * HandlerThreads, one for HttpHandler and one for MediaHttpHandler. Each started command whose
 * application identifier matches is posted to the first handler that claims its action, and
 * onDestroy quits both loopers. Binding is not supported.
 */
package com.pelratec.mancosa.service.network;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.pelratec.mancosa.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CNMessagingService extends Service {
	/**
	 * Order matters, because dispatch picks the first handler whose respondsToAction accepts the
	 * action.
	 */
	private List<BaseMessagingHandler> handlers;
	private String mName;
	

    /**
     * The system instantiates the service through this no-argument constructor; the class name
     * becomes the prefix of the thread names.
     */
    public CNMessagingService() {
        this(CNMessagingService.class.getName());
    }

    public CNMessagingService(final String name) {
        mName = name;
    }

	@Override
	public void onCreate() {
        handlers = new ArrayList<BaseMessagingHandler>();
        // The threads get the "http" and "http_media" suffixes, e.g. "IntentService[<class
        // name>http]".
        HandlerThread thread = new HandlerThread("IntentService[" + mName
				+ "http]");
        thread.start();
        // getLooper blocks until the thread has prepared its looper, so the handler is never built
        // on a null looper.
        Looper serviceHandlerLooper = thread.getLooper();
        BaseMessagingHandler handler = new HttpHandler(serviceHandlerLooper,
				getApplicationContext());
        handlers.add(handler);
        thread = new HandlerThread("IntentService[" + mName + "http_media]");
        thread.start();
        serviceHandlerLooper = thread.getLooper();
        handler = new MediaHttpHandler(serviceHandlerLooper,
				getApplicationContext());
        handlers.add(handler);
	}
    
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
        // A null intent or action dispatches nothing.
        if (null != intent && null != intent.getAction()) {
	        String action = intent.getAction();
	        // Commands without the matching application identifier extra are dropped.
	        if (!getString(R.string.authenticator_identifier).equals(
					intent.getStringExtra("application_identifier"))) {
	        	return START_NOT_STICKY;
	        }
	        Iterator<BaseMessagingHandler> handlerI = handlers.iterator();
	        BaseMessagingHandler handler;
	     // match it to the first handler that responds to the action
	    	while (handlerI.hasNext()) {
	    		handler = handlerI.next();
	        	if (!handler.respondsToAction(action)) {
	        		continue;
	        	}
	        	final Message msg = handler.obtainMessage();
				// startId travels in arg1 alongside the Intent in obj.
				msg.arg1 = startId;
				msg.obj = intent;
				handler.sendMessage(msg);
				break;
	    	}
    	}
        // Not sticky: after the process is killed, the service is not recreated unless new
        // commands arrive.
        return START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// handlers is null if onCreate never ran.
		if (null != handlers){
			for (BaseMessagingHandler handler : handlers){
				handler.cleanup();
			}
		}
	}
}
