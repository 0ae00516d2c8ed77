/*
 * Builds JSON request bodies and works out a device identifier for them. getUserCredentials
 * combines the user name and password with "MB" plus getDeviceID, the platform and the build
 * version. getMainEntity wraps the Firebase device id. Both turn any failure into a CNException
 * carrying GENERIC_FAILURE.
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pelratec.mancosa.service.codes.ResponseCodes;
import com.pelratec.mancosa.ui.application.MainApplication;

import org.json.JSONObject;

public class UserCredentialManager {
    private static UserCredentialManager instance;

    /**
     * Method to fetch the instance of the UserCredentialManager class
     *
     * @return instance - {@link UserCredentialManager}
     */
    public static UserCredentialManager getInstance() {
        // Created on first use without locking; the object has no fields.
        if (instance == null) {
            instance = new UserCredentialManager();
        }
        return instance;
    }

    /**
     * Instantiates a newly created instance of the UserCredentialManager class.
     */
    private UserCredentialManager() {

    }

    /**
     * Returns the user credentials request full string.
     *
     * @param userName - student identifier
     * @param password - student password
     * @param _clientBuildVersion - client build version
     * @return full credentials string - JSON request body
     * @throws CNException if the request body cannot be built
     */
    public String getUserCredentials(String userName, String password, String _clientBuildVersion) throws CNException {
        try {
            JSONObject requestObject = new JSONObject();
            requestObject.put("UserName", userName);
            requestObject.put("Password", password);
            // An id of abc gives "MBabc", and a null id gives "MBnull" through string
            // concatenation.
            requestObject.put("DeviceId", "MB" + getDeviceID());
            requestObject.put("PlatForm", "android");
            // Concatenation turns a null version into the text "null", so the key stays present. A
            // null UserName or Password instead removes that key, because JSONObject.put with a
            // null value removes the mapping.
            requestObject.put("ClientBuildVersion", "" + _clientBuildVersion);
            return requestObject.toString();
        } catch (Exception e) {
            throw new CNException(ResponseCodes.GENERIC_FAILURE);
        }
    }


    public String getMainEntity(String firebaseDeviceId) throws CNException {
        try {
            JSONObject requestObject = new JSONObject();
            // Null and empty ids both produce "FirebaseDeviceId":"", so the key is present in
            // every result.
            if (firebaseDeviceId == null || firebaseDeviceId.length() <= 0) {
                requestObject.put(NetworkConstants.EXTRA_FIREBASE_ID, "");
            } else {
                requestObject.put(NetworkConstants.EXTRA_FIREBASE_ID, firebaseDeviceId);
            }
            return requestObject.toString();
        } catch (Exception e) {
            throw new CNException(ResponseCodes.GENERIC_FAILURE);
        }
    }

    public static String getDeviceID() {
        String device = "";
        try {
            TelephonyManager manager = (TelephonyManager) MainApplication.app
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Tried first, and on a device with a phone radio this value is returned even when it
            // is null. When the phone type is NONE, it is replaced by ANDROID_ID, or by hardware
            // plus device name if that is null.
            device = manager.getDeviceId();
            if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                device = Settings.Secure.getString(
                        MainApplication.app.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                if (device == null) {
                    device = Build.HARDWARE + Build.DEVICE;
                }
            }
        } catch (Exception e) {
            // Reached when the telephony lookup throws, for example a SecurityException without
            // the phone-state permission, and follows the same fallback as a device with no radio.
            device = Settings.Secure.getString(MainApplication.app
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
            if (device == null) {
                device = Build.HARDWARE + Build.DEVICE;
            }
        }

        return device;
    }

}
