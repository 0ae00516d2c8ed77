/*
 * Performs one JSON web-service call for a command and broadcasts the outcome. The package-level
 * commonServiceDetails reads the credentials, session id, JSON payload and call-log flag from the
 * bundle, builds a body with a SecurityEntity from UserCredentialManager and an optional
 * MainEntity, posts it to the base URL plus method name, and checks the reply's Status. On success
 * the raw response is stored as a CNSucess under "userId"; otherwise a CNError goes under "error".
 * In both cases the bundle is broadcast for the given operation, and the outcome fields are not
 * reset at the start of a call.
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CommonWebService
{
    /**
     * Set on each call; the private methods use it for strings, URLs and package info.
     */
    private Context context;
    private Bundle bundle;
    /**
     * A non-null error makes the broadcast carry an "error" extra, which CallbackHandler routes to
     * onError.
     */
    private CNError error = null;
    private CNSucess user = null;
 

    void commonServiceDetails(final Context context,
                                 final Bundle bundle,
                                 final String methodName,
                                 final String operation)
    {
        this.context = context;
        this.bundle = bundle;
        String userId = this.bundle.getString("userId");
        String password = this.bundle.getString("password");
        String userSessionId = this.bundle.getString("userSessionId");
        String jsonDataString = this.bundle.getString("jsonDataString");
        boolean call_log_event = this.bundle.getBoolean("call_log");
        // Both userId and password must be non-empty; otherwise an invalid-input error is
        // broadcast and no request is made.
        if (null != userId && userId.length() != 0 &&
                null != password && password.length() != 0)
        {
            String userDetails = this.commonServiceDetails(userId, password, userSessionId, jsonDataString, methodName,call_log_event);
            // A null result means the private call has already set error.
            if (null != userDetails)
            {
                this.user = new CNSucess(userDetails);
                bundle.putParcelable("userId", user);
            }
        }
        else
        {
            this.error = new CNError(ResponseCodes.INVALID_INPUT,
                                     context.getString(R.string.error_invalid_input_generic));
        }
        // Both branches broadcast; the error branch first adds the "error" extra.
        if (null != this.error)
        {
            bundle.putParcelable("error", this.error);
            NetworkManager.sendBroadcast(operation, bundle, context);
        }
        else
        {
            NetworkManager.sendBroadcast(operation, bundle, context);
        }
    }

 

    private String commonServiceDetails(String userId, String password, String userSessionId,
			String jsonDataString, String methodName,boolean call_log_event) {
		try {
			// The URL is the base URL, a slash and methodName, e.g. base "B" and method name "Login" give
			// "B/Login".
			String serviceUrl = NetworkUrls.getInstance(context).getUrl() + "/" + methodName;
			Hashtable<String, String> headerParams = getHeaderParms();// Header
			String postData = getPostDataString(userId, password, jsonDataString); // Body
			// An empty body means the JSON could not be built, which is reported as invalid input.
			if (postData.length() == 0) {
				error = new CNError(ResponseCodes.INVALID_INPUT,
						context.getString(R.string.error_invalid_input_generic));
				return null;
			}
			CNHttpWebServiceExecutor webExecute = new CNHttpWebServiceExecutor();
			String response = webExecute.sendPostRequest(serviceUrl,
					headerParams, postData);
			// Network failures arrive as the executor's JSON status and end as a non-success
			// Status. A null result takes the no-response branch, while "" or "error_auth_fail"
			// fail JSON parsing and give the invalid-response error.
			if (response != null) {
				String responseText = response;
				// ErrorCode => Status Error => Comments
				responseText = responseText.replace("\"Error\":",
						"\"Comments\":");
				responseText = responseText.replace("\"ErrorCode\":",
						"\"Status\":");
				// E.g. {"ErrorCode":"X","Error":"m"} is parsed as {"Status":"X","Comments":"m"}.
				JSONObject jsonObject = new JSONObject(responseText);
				// When the reply wraps its status in a "Header" array, only the first element is
				// checked.
				if (JsonObjectParser.isContainsKey(jsonObject, "Header")) {
					JSONArray jsonArray = jsonObject.getJSONArray("Header");
					jsonObject = jsonArray.getJSONObject(0);
				}

				// get throws JSONException when Status is missing, so a missing Status ends in the
				// invalid-response error through the catch.
				if (jsonObject.get("Status") != null) {
					String value = jsonObject.get("Status").toString();
					if (value != null
							&& value.equalsIgnoreCase(ResponseCodes.SUCCESS
									.getCode())) {
						return response.toString();
					} else {
						// Any other status is mapped through ResponseCodes.fromStatus, with
						// Comments as the detail, or empty if it is absent.
						error = new CNError(ResponseCodes.fromStatus(value),
								jsonObject.optString("Comments"));
					}
				} else {
					error = new CNError(ResponseCodes.GENERIC_FAILURE,
							context.getString(R.string.error_invalid_response));
				}
			} else {
				error = new CNError(ResponseCodes.GENERIC_FAILURE,
						context.getString(R.string.error_no_response));
			}

		} catch (JSONException e) {
			error = new CNError(ResponseCodes.GENERIC_FAILURE,
					context.getString(R.string.error_invalid_response));
			e.printStackTrace();
		} catch (NumberFormatException e) {
			error = new CNError(ResponseCodes.GENERIC_FAILURE,
					context.getString(R.string.error_invalid_response));
			e.printStackTrace();
		} catch (CNException e) {
			error = new CNError(ResponseCodes.INVALID_INPUT,
					context.getString(R.string.error_invalid_input_generic));
			e.printStackTrace();
		}
		return null;
	}

    /**
     * Builds a body with SecurityEntity holding the credential JSON from UserCredentialManager,
     * which receives the version string, and MainEntity when jsonDataString is non-blank; e.g.
     * payload {"a":1} gives {"SecurityEntity":{...},"MainEntity":{"a":1}}.
     */
    private String getPostDataString(String userId, String password, String jsonDataString) throws CNException {

        String credential = "";
        String version = "";
        //Pass version no and API url hint
        try {
            // If the version cannot be read, it stays empty and the request continues.
            version = version + getVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserCredentialManager profile = UserCredentialManager.getInstance();
        credential = profile.getUserCredentials(userId, password, version);
        
        try {
            
            JSONObject jsonObject = new JSONObject();
            // Credential text or a payload that is not valid JSON yields "", which the caller
            // reports as invalid input.
            JSONObject securityObject = new JSONObject(credential);
            jsonObject.put("SecurityEntity", securityObject);

            if (jsonDataString != null && !jsonDataString.trim().equals("")) {
                JSONObject mainObject = new JSONObject(jsonDataString);
                jsonObject.put("MainEntity", mainObject);
            }
            return jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Returns "ANDROID.<versionName>.<versionCode> <url hint>", e.g. name 2.1 and code 15 give
     * "ANDROID.2.1.15 " followed by the hint; it is "" if the package info cannot be read.
     */
    public String getVersion() {
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version += "ANDROID." + pInfo.versionName + "." + pInfo.versionCode + " " + NetworkUrls.getInstance(context).getUrlHint();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }



    /**
     * Same layout as getPostDataString, but SecurityEntity holds UserName and Email instead of
     * credentials.
     */
    private String getPostDataForgotPasswordString(String userName ,String email, String jsonDataString) throws CNException {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject stageObject = new JSONObject();
            stageObject.put("UserName",userName);
            stageObject.put("Email",email);

            // Copies stageObject by reparsing its text.
            JSONObject securityObject = new JSONObject(stageObject.toString());
            jsonObject.put("SecurityEntity", securityObject);

            if (jsonDataString != null && !jsonDataString.trim().equals("")) {
                JSONObject mainObject = new JSONObject(jsonDataString);
                jsonObject.put("MainEntity", mainObject);
            }
            return jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    private Hashtable<String, String> getHeaderParms() throws CNException {
	    Hashtable<String, String> headerParams = new Hashtable<String, String>();
	    // Replaces the executor's form-encoded default, because header pairs are set after it
	    // under the same name.
	    headerParams.put("Content-Type","application/json");
	    return headerParams;
    }
}
