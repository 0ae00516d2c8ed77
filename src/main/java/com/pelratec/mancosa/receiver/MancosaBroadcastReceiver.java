/*
 * Lets code react to one local broadcast action. An instance registers itself with the app-wide
 * LocalBroadcastManager, so only broadcasts sent inside this process reach it. onReceive sends
 * that action to the overridable onCaseRequestsUpdated hook. The same instance that was registered
 * must be passed back to unregister.
 */
package com.pelratec.mancosa.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MancosaBroadcastReceiver extends BroadcastReceiver {
    public MancosaBroadcastReceiver() {
        super();
    }

    /**
     * Registers with the in-process LocalBroadcastManager for the single action
     * "com.pelratec.mancosa.CUSTOM_INTENT". Registration failures are logged, not thrown.
     */
    public final void registerReceiver(Context context) {
        try {
            IntentFilter filters = new IntentFilter();
            filters.addAction("com.pelratec.mancosa.CUSTOM_INTENT");
            // The application context is used, so the registration does not depend on the caller's
            // Activity or Service context.
            LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(this, filters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Removes this instance from the same app-wide manager; unregistering an instance that was
     * never registered is caught and printed.
     */
    public final void unregisterReceiver(Context context) {
        try {
            LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // A null intent or a missing action is ignored; actions other than the custom one fall
            // through the switch and do nothing.
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case "com.pelratec.mancosa.CUSTOM_INTENT": {
                        onCaseRequestsUpdated(context,intent);
                        break;
                    }
                }
            }
        } catch (Exception e){e.printStackTrace();}
    }

    /**
     * Does nothing here; it is the only non-final callback, and subclasses override it to react.
     * Exceptions it throws are caught and printed by onReceive.
     */
    public void onCaseRequestsUpdated(Context context, Intent intent) {}
}
