/*
 * Receives the reply broadcast for one command and forwards it to its CallbackHandler. It ignores
 * broadcasts whose application identifier or intent identifier differ from the ones it was built
 * with, and unregisters itself once the handler reports that it needs no more replies.
 */
package com.pelratec.mancosa.service.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelratec.mancosa.R;

class CNBroadcastReceiver extends BroadcastReceiver {

	private CallbackHandler handler;
	private String identifier;

	public CNBroadcastReceiver(CallbackHandler handler, String identifier) {
		this.handler = handler;
		this.identifier = identifier;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!context.getString(R.string.authenticator_identifier).equals(
				intent.getStringExtra("application_identifier"))) {
			return;
		}
		String msgId = intent.getStringExtra("intent_identifier");
		if (msgId == null || !msgId.equals(identifier))
			return;
		// The handler was already released, so a late matching broadcast only unregisters the
		// receiver.
		if (null == this.handler) {
			LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
			return;
		}
		// A true result means the callback asked to stay alive for another reply, so the
		// registration is kept.
		if (this.handler.onFinished(context.getApplicationContext(), intent))
			return;
		this.handler = null;
		LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
	}
}
