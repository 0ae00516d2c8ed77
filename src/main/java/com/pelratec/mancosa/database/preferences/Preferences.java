/*
 * Keeps one process-wide SharedPreferences-backed store and, the first time it is created while
 * empty, fills it from the AndroidMail.Main preferences file.
 */
package com.pelratec.mancosa.database.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

	private static final String LOG_TAG = "preferances";
	private static Preferences preferences;
	private Storage mStorage;
	
	public static synchronized Preferences getPreferences(Context context) {
		// Only the application context is kept, so the singleton never holds an Activity.
		Context appContext = context.getApplicationContext();
		
		if (preferences == null) {
			preferences = new Preferences(appContext);
		}

		return preferences;
	}

	private Preferences(Context context) {
		mStorage = Storage.getStorage(context);

		// The copy runs only while storage is empty, so values already saved are kept on later
		// launches.
		if (mStorage.size() == 0L) {
			Editor editor = mStorage.edit();
			editor.copy(context.getSharedPreferences("AndroidMail.Main",
					Context.MODE_PRIVATE));
			editor.commit();
		}
	}

	public SharedPreferences getPreferences() {
		return mStorage;
	}
}
