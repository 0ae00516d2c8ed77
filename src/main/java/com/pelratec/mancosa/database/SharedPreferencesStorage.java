/*
 * Reads and writes a handful of app settings in the SharedPreferences returned by
 * Preferences.getPreferences(context): a client reference URL, session details, a news flip hint
 * flag and two TensorFlow-related strings. Access goes through one lazily created instance from
 * getInstance. Each getter returns a fixed default, an empty string or true for the hint flag,
 * both when the key is absent and when an exception is caught, so callers cannot tell a stored
 * default from a failure. String setters ignore null or empty input, so those values can be
 * overwritten but not cleared through this class. Writes use apply, which updates memory at once
 * and writes to disk in the background.
 */
package com.pelratec.mancosa.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.preferences.Preferences;

public class SharedPreferencesStorage {

    /**
     * Holds the single instance and is set on the first successful getInstance call.
     */
    private static SharedPreferencesStorage instance;

    /**
     * Creates the instance on first use. If construction throws, the stack trace is printed, null
     * is returned, and the next call tries again.
     */
    public static SharedPreferencesStorage getInstance() {
        if (instance == null) {
            try {
                instance = new SharedPreferencesStorage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public String getClientRefUrl(Context context) {
        try {
            // The key "client_ref_url1" is shared with setClientRefUrl, so renaming one without
            // the other makes the stored value unreachable.
            return Preferences.getPreferences(context).getPreferences().getString("client_ref_url1", "");
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return "";
    }

    public void setClientRefUrl(Context context, String clientRefUrl) {
        try {
            // TextUtils.isEmpty is true for null as well as "", so both leave the previous URL in
            // place.
            if (!TextUtils.isEmpty(clientRefUrl)) {
                SharedPreferences.Editor mEditor = Preferences.getPreferences(context).getPreferences().edit();
                mEditor.putString("client_ref_url1", clientRefUrl);
                mEditor.apply();
            }
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Defaults to true when nothing is stored, so the hint stays enabled until false is written
     * through setNewsFlipHintEnable.
     */
    public boolean getNewsFlipHintEnable(Context context) {
        try {
            return Preferences.getPreferences(context).getPreferences().getBoolean("newsFlipHint", true);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return true;
    }

    /**
     * Unlike the string setters, this one has no guard, so both true and false are written.
     */
    public void setNewsFlipHintEnable(Context context, boolean flipEnable) {
        try {
            SharedPreferences.Editor mEditor = Preferences.getPreferences(context).getPreferences().edit();
            mEditor.putBoolean("newsFlipHint", flipEnable);
            mEditor.apply();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public String getSessionDetails(Context context) {
        try {
            // Reads the key "session_details1", which only setSessionDetails writes in this class.
            return Preferences.getPreferences(context).getPreferences().getString("session_details1", "");
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return "";
    }

    public void setSessionDetails(Context context, String sessionDeatils) {
        try {
            // Null or empty details are ignored, so the earlier session details persist.
            if (!TextUtils.isEmpty(sessionDeatils)) {
                SharedPreferences.Editor mEditor = Preferences.getPreferences(context).getPreferences().edit();
                mEditor.putString("session_details1", sessionDeatils);
                mEditor.apply();
            }
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public String getTensorflowStatusDetails(Context context) {
        try {
            // Reads the key "support_tensorflow", a separate key from "tensorflow_value" below.
            return Preferences.getPreferences(context).getPreferences().getString("support_tensorflow", "");
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return "";
    }

    public void setTensorflowStatusDetails(Context context, String tensorflowStatus) {
        try {
            // Skips null or empty input, keeping any status stored earlier.
            if (!TextUtils.isEmpty(tensorflowStatus)) {
                SharedPreferences.Editor mEditor = Preferences.getPreferences(context).getPreferences().edit();
                mEditor.putString("support_tensorflow", tensorflowStatus);
                mEditor.apply();
            }
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }public String getTensorflowValue(Context context) {
        try {
            return Preferences.getPreferences(context).getPreferences().getString("tensorflow_value", "");
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return "";
    }

    public void setTensorflowValue(Context context, String tensorflowValue) {
        try {
            // A null or empty value is skipped, so an earlier value cannot be cleared here.
            if (!TextUtils.isEmpty(tensorflowValue)) {
                SharedPreferences.Editor mEditor = Preferences.getPreferences(context).getPreferences().edit();
                mEditor.putString("tensorflow_value", tensorflowValue);
                mEditor.apply();
            }
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
