/*
 * Builds the command Intents that start CNMessagingService. When a callback is given, it also
 * registers a CNBroadcastReceiver with the local broadcast manager, keyed by a fresh identifier,
 * so the reply broadcast for that command reaches only that callback. The identifier and
 * application identifier extras placed here are the values that CNBroadcastReceiver and the
 * service later compare.
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelratec.mancosa.R;

abstract class BaseManager {
	/**
	 * Counter shared by all instances; combined with the current time it keeps identifiers
	 * distinct even within one millisecond.
	 */
	private static int intentCounter;

	/**
	 * Synchronized so two threads cannot take the same counter value; e.g. at time T the first two
	 * calls give "intent-T-1" and "intent-T-2".
	 */
	private static synchronized String constructIdentifier() {
		return ("intent-" + System.currentTimeMillis() + '-' + ++intentCounter);
	}

	Intent generateIntentAndRegisterReceiver(final Context context,
			final String action, final String methodName,
			final CallbackHandler callback) {
		final Intent command = new Intent(context, CNMessagingService.class);
		command.setAction(action);

		final String identifier = constructIdentifier();
		command.putExtra("intent_identifier", identifier);
		// An empty method name adds no "MethodName" extra; a null one throws here.
		if (!methodName.equals("")) {
			command.putExtra("MethodName", methodName);
		}
		command.putExtra("application_identifier",
				context.getString(R.string.authenticator_identifier));

		// The filter matches on action only; the receiver itself filters by identifier.
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(action);
		if (null != callback) {
			CNBroadcastReceiver receiver = new CNBroadcastReceiver(callback,
					identifier);
			LocalBroadcastManager.getInstance(context).registerReceiver(
					receiver, intentFilter);
		}

		return command;
	}

	/**
	 * No identifier, application identifier or receiver is attached, so the caller must add the
	 * application identifier extra if the service is to dispatch the command.
	 */
	Intent generateIntentNoIdentifierOrReceiver(final Context context,
			final String action) {
		final Intent command = new Intent(context, CNMessagingService.class);
		command.setAction(action);
		return command;
	}
}
