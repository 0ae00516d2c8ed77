/*
 * Performs the login request from Bundle arguments and broadcasts the outcome under the "login"
 * action through NetworkManager. login(Context, Bundle) validates the credentials, and the private
 * login picks the default or a caller-supplied server URL. It posts a JSON body of SecurityEntity
 * credentials, carrying an app version string, and a MainEntity built from the Firebase device id,
 * then checks the first Header entry's Status. Success puts the raw response in a CNSucess under
 * "userId". Failures set the error field, which is copied under "error".
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AuthenticationWebService {
    private CNError error = null;
    private CNSucess user = null;
    private Context context;
    private Bundle bundle;

    /**
     * The context is stored first, because the private helpers and getVersion read the field
     * rather than a parameter.
     */
    void login(Context context, Bundle bundles) {
        this.context = context;
        this.bundle = bundles;
        String serverUrl = bundle.getString("server_url");
        String userId = this.bundle.getString("userId");
        String password = this.bundle.getString("password");
        String FirebaseDeviceId = this.bundle.getString("FirebaseDeviceId");
        // An empty or null user id or password gives INVALID_INPUT with no network call.
        if (userId != null && userId.length() != 0 && password != null && password.length() != 0) {
            String result = login(userId, password, serverUrl,FirebaseDeviceId);
            if (result != null) {
                user = new CNSucess(result);
                bundles.putParcelable("userId", user);
            }
        } else {
            error = new CNError(ResponseCodes.INVALID_INPUT, context.getString(R.string.error_invalid_input_generic));
        }
        // Both branches broadcast "login"; the error is added to the Bundle only when one was set.
        if (error != null) {
            bundles.putParcelable("error", error);
            NetworkManager.sendBroadcast("login", bundles, context);
        } else {
            NetworkManager.sendBroadcast("login", bundles, context);
        }
    }

    private String login(String userId, String password,String serverUrl, String FirebaseDeviceId) {
        try {
            String url;
            boolean isUrlDynamic = false;
            // An empty server_url uses the configured default. Any other value builds the URL from
            // the supplied server and marks the URL as dynamic.
            if (TextUtils.isEmpty(serverUrl)) {
                url = NetworkUrls.getInstance(context).getUrl();
            } else {
                isUrlDynamic = true;
                url = NetworkUrls.getInstance(context).getUrl(serverUrl);
            }

            String requestUrl = url + "/CommunicationLogin";
            String postDataString = getPostDataString(userId, password, null,FirebaseDeviceId);
            Hashtable<String, String> headerParms = getHeaderParms();
            Log.d("url",""+requestUrl);
            String response = new CNHttpWebServiceExecutor().sendPostRequest(requestUrl, headerParms, postDataString);
            if (response != null) {
                String str = NetworkManager.replaceExtraCharsFromResponse(response.toString());
                // The "error_auth_fail" reply is read as a bad server address only for a supplied
                // URL. With the default URL, the same text fails JSON parsing and is reported as
                // GENERIC_FAILURE.
                if (str.equals("error_auth_fail") && isUrlDynamic) {
                    error = new CNError(ResponseCodes.INVALID_URL, context.getString(R.string.error_invalid_Url));
                } else {
                    JSONObject jObj = new JSONObject(str);
                    // The login reply must contain a "Header" array; its first element holds
                    // Status and Comments.
                    JSONArray jsonArray = jObj.getJSONArray("Header");
                    JSONObject jObject = jsonArray.getJSONObject(0);

                    if (jObject.get("Status") != null) {
                        String statCode = jObject.get("Status").toString();
                        if (statCode != null && statCode.equalsIgnoreCase(ResponseCodes.SUCCESS.getCode())) {
                            return str;
                        } else {
                            // Non-zero statuses map through fromStatus, so "SM100" gives
                            // INVALID_CREDENTIALS, and an unlisted code gives UNKNOWN_ERROR.
                            error = new CNError(ResponseCodes.fromStatus(statCode), jObject.optString("Comments"));
                        }
                    } else {
                        error = new CNError(ResponseCodes.GENERIC_FAILURE, context.getString(R.string.error_invalid_response));
                    }
                }
            } else {
                error = new CNError(ResponseCodes.GENERIC_FAILURE, context.getString(R.string.error_no_response));
            }
        } catch (JSONException | NumberFormatException e) {
            error = new CNError(ResponseCodes.GENERIC_FAILURE, context.getString(R.string.error_invalid_response));
            e.printStackTrace();
        } catch (Exception e) {
            error = new CNError(ResponseCodes.INVALID_INPUT, context.getString(R.string.error_invalid_input_generic));
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Combines the credentials and device entity into one JSON body. On a JSON failure it returns
     * an empty string, which is still posted, instead of throwing.
     */
    private String getPostDataString(String userId, String password, String hashedPw,String FirebaseDeviceId) throws CNException {
        String version = "";
        try {
            // getVersion catches its own errors, so a failure leaves the version empty and login
            // continues.
            version += getVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String userData = UserCredentialManager.getInstance().getUserCredentials(userId, password, version);
        String mainEntity = UserCredentialManager.getInstance().getMainEntity(FirebaseDeviceId);

        try {
            JSONObject postData = new JSONObject();
            JSONObject paramData = new JSONObject(userData);
            postData.put("SecurityEntity", paramData);
            postData.put("MainEntity", new JSONObject(mainEntity));

            return postData.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * Produces "ANDROID.<versionName>.<versionCode> <urlHint>"; for example, versionName "2.1" and
     * versionCode 14 give "ANDROID.2.1.14 " followed by the hint. It returns "" if the package
     * lookup fails.
     */
    public String getVersion() {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            versionName = "ANDROID." + pInfo.versionName + "." + pInfo.versionCode + " " + NetworkUrls.getInstance(context).getUrlHint();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    private Hashtable<String, String> getHeaderParms() throws CNException {
        Hashtable<String, String> headerParms = new Hashtable<String, String>();
        headerParms.put("Content-Type", "application/json");
        return headerParms;
    }
}
