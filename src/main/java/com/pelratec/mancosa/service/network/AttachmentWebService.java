/*
 * Runs attachment upload and download requests from Bundle arguments and reports each outcome by
 * local broadcast through NetworkManager. Each public entry point stores the Context and Bundle,
 * reads its keys, calls a private worker of the same name, then puts a CNSucess under "userId" on
 * success and any CNError from the error field under "error" before broadcasting its command name.
 * Uploads send a multipart POST with JSON credentials in an X-USER-CREDS header. Downloads go
 * through DownloadAttachmentWebService, either by a JSON POST to an endpoint or by fetching a URL.
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;
import android.os.Bundle;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.codes.ResponseCodes;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AttachmentWebService {
    /**
     * Set by whichever step fails; the public entry points copy it into the Bundle under "error"
     * just before broadcasting.
     */
    private CNError error = null;
    private CNSucess user = null;
    /**
     * Each public entry point stores this before any private helper runs, and downloadAttachment
     * and getPostDataString read this field instead of taking a parameter.
     */
    private Context context;
    private Bundle bundle;


    /**
     * Reads the file path, name, content type, endpoint and optional JSON body from the Bundle and
     * uploads the file. The result goes back in the same Bundle, broadcast as
     * "upload_attachment_command".
     */
    void uploadAttachment(Context context, Bundle bundles) {
        this.context = context;
        this.bundle = bundles;
        String userId = this.bundle.getString("userId");
        String password = this.bundle.getString("password");
        String uriPath = this.bundle.getString("upload_attachment_uri");
        String fileName = this.bundle.getString("upload_attachment_name");
        String contentType = this.bundle.getString("upload_attachment_type");
        String jsonBodyString = this.bundle.getString("jsonDataString");
        String fileUploadEndPoint = this.bundle.getString("server_upload_uri");

        // A missing file path gives INVALID_INPUT without any network call.
        if (uriPath != null) {
            String result = uploadAttachment(context, userId, password, fileName, contentType, uriPath, fileUploadEndPoint, jsonBodyString);
            // The CNSucess holding the raw response replaces the userId string under the same key.
            if (result != null)
                bundles.putParcelable("userId", user = new CNSucess(result));
        } else {
            error = new CNError(ResponseCodes.INVALID_INPUT, context.getString(R.string.error_invalid_input_generic));
        }

        if (error != null)
            bundles.putParcelable("error", error);
        // Broadcasts on both success and failure, so receivers check the "error" key to tell them
        // apart.
        NetworkManager.sendBroadcast("upload_attachment_command", bundles, context);

    }

    /**
     * apiRequestType is the endpoint path appended to the base URL, and "attachment_download_path"
     * is where the file is saved.
     */
    void downloadAttachment(Context context, Bundle bundles, String apiRequestType) {
        this.context = context;
        this.bundle = bundles;
        String userId = this.bundle.getString("userId");
        String password = this.bundle.getString("password");
        String jsonBodyString = this.bundle.getString("jsonDataString");
        String path = bundles.getString("attachment_download_path");

        // Only the save path is required here; a missing one gives INVALID_INPUT.
        if (path != null) {
            String result = downloadAttachment(userId, password, jsonBodyString, apiRequestType, path);
            if (result != null)
                bundles.putParcelable("userId", user = new CNSucess(result));
        } else {
            error = new CNError(ResponseCodes.INVALID_INPUT, context.getString(R.string.error_invalid_input_generic));
        }

        if (error != null)
            bundles.putParcelable("error", error);
        NetworkManager.sendBroadcast("download_attachment_command", bundles, context);
    }

    /**
     * Fetches an absolute or relative attachment URL into "attachment_download_path", broadcasting
     * "download_attachment_from_url_command".
     */
    void downloadAttachmentFromUrl(Context context, Bundle bundles) {
        this.context = context;
        this.bundle = bundles;
        String userId = this.bundle.getString("userId");
        String password = this.bundle.getString("password");
        this.bundle.getString("userSessionId");
        String attachmentUrl = this.bundle.getString("attachment_download_url");
        String savePath = this.bundle.getString("attachment_download_path");

        if (attachmentUrl != null) {
            String result = downloadAttachmentFromUrl(context, userId, password, attachmentUrl, savePath);
            if (result != null)
                bundles.putParcelable("userId", user = new CNSucess(result));
        } else {
            error = new CNError(ResponseCodes.INVALID_INPUT, context.getString(R.string.error_invalid_input_generic));
        }

        if (error != null)
            bundles.putParcelable("error", error);
        NetworkManager.sendBroadcast("download_attachment_from_url_command", bundles, context);
    }


    /**
     * Builds the media POST URL and credential headers, checks the file, sends it as multipart
     * form data, and returns the cleaned response only when its Status is "0". Otherwise it sets
     * error and returns null.
     */
    private String uploadAttachment(Context context, String userId, String password, String fileName, String contentType, String uriPath, String fileUploadEndPoint, String jsonBodyString) {
        try {

            // For example, endpoint "UploadFile" becomes the media post base URL plus
            // "/UploadFile".
            String requestUrl = NetworkUrls.getInstance(context).getMediaPostUrl() + "/" + fileUploadEndPoint;
            // Headers are built before the file checks, so invalid credential or body JSON is
            // reported first, as INVALID_INPUT.
            Hashtable<String, String> parms = getHeaderParms(userId, password, fileName, contentType, jsonBodyString);

            File file = new File(uriPath);
            // A path that does not exist fails as IOEXCEPTION before any size check or network
            // traffic.
            if (!file.exists()) {
                throw new CNException(ResponseCodes.IOEXCEPTION, context.getString(R.string.error_io_null_cursor));
            }
            // Attachments are limited to 15,000,000 bytes
            if (file.length() > NetworkConstants.MAXIMUM_ATTACHMENT_UPLOAD_SIZE) {
                throw new CNException(ResponseCodes.INVALID_INPUT, context.getString(R.string.error_attachment_too_large));
            }

            CNHttpWebServiceMultipartExecutor multipart = new CNHttpWebServiceMultipartExecutor(requestUrl, "utf-8", parms);
            multipart.addFormField("file_name", fileName);
            multipart.addFilePart("file_url", new File(uriPath));
            // finish() sends the request and returns the response body as a list of lines.
            List<String> response = multipart.finish();
            String responseString = "";

            // Lines are joined with no separator, which is enough for the JSON parse below.
            for (String line : response) {
                responseString += line;
            }

            if (responseString != null && responseString.length() > 0) {

                // NetworkManager strips extra characters from the response before parsing, and the
                // stripped string is what gets returned.
                String str = NetworkManager.replaceExtraCharsFromResponse(responseString);
                JSONObject jObj = new JSONObject(str);

                JSONObject jObject;
                // Two response shapes are accepted: a "Header" array, whose first element is read,
                // or a "Data" object. If neither exists, a JSONException is thrown.
                if (jObj.has("Header")) {
                    JSONArray jsonArray = jObj.getJSONArray("Header");
                    jObject = jsonArray.getJSONObject(0);
                } else {
                    jObject = jObj.getJSONObject("Data");
                }
                // org.json throws JSONException for a missing "Status" key, which ends in the
                // error_invalid_response branch.
                if (jObject.get("Status") != null) {
                    String statCode = jObject.get("Status").toString();
                    // Success means a Status equal to "0", compared without regard to case.
                    if (statCode.equalsIgnoreCase(ResponseCodes.SUCCESS.getCode())) {
                        return str;
                    } else {
                        // The server status maps through fromStatus. If "Comments" is absent,
                        // optString gives "" and CNError.getMessage falls back to the code's
                        // resource text; for example, status "150IU" shows the
                        // error_account_inactive string.
                        error = new CNError(ResponseCodes.fromStatus(statCode), jObject.optString("Comments"));
                    }
                } else {
                    error = new CNError(ResponseCodes.GENERIC_FAILURE, context.getString(R.string.error_invalid_response));
                }
            } else {
                error = new CNError(ResponseCodes.GENERIC_FAILURE, context.getString(R.string.error_no_response));
            }
        } catch (JSONException e) {
            error = new CNError(ResponseCodes.GENERIC_FAILURE, context.getString(R.string.error_invalid_response));
            e.printStackTrace();
        } catch (IOException e) {
            error = new CNError(ResponseCodes.GENERIC_FAILURE, context.getString(R.string.error_invalid_response));
            e.printStackTrace();
        } catch (CNException e) {
            error = e.getError();
        }
        return null;
    }

    /**
     * Packs the credential JSON and file metadata into request headers, with
     * "saveinsharedlocation" fixed to "Y".
     */
    private Hashtable<String, String> getHeaderParms(String userId, String password, String fileName, String contentType, String jsonBodyString) throws CNException {
        String postDataString = getUploadCredentialsHeader(userId, password, jsonBodyString);

        Hashtable<String, String> headerParms = new Hashtable<String, String>();
        headerParms.put("X-USER-CREDS", postDataString);
        headerParms.put("file_name", fileName);
        headerParms.put("content_type", contentType);
        headerParms.put("saveinsharedlocation", "Y");

        return headerParms;
    }

    /**
     * Normalizes the URL, delegates the download, and returns "success" only when the downloader
     * reports code "0"; any exception becomes GENERIC_FAILURE.
     */
    private String downloadAttachmentFromUrl(Context context, String userId, String password, String fileUrl, String savePath) {
        try {
            // Spaces become %20. A URL not starting with "http" in any case, including "https", is
            // treated as relative to the media GET base, so "docs/a b.pdf" becomes the media base
            // plus "/docs/a%20b.pdf".
            String url = fileUrl.replaceAll(" ", "%20");
            if (!url.toLowerCase().startsWith("http")) {
                url = NetworkUrls.getInstance(context).getMediaGetUrl() + "/" + url;
            }

            // Adding to "" turns a null result into "null", which fails the "0" comparison.
            String result = "" + DownloadAttachmentWebService.getInstance(context).downloadFile(url, savePath);
            if (("" + result).equalsIgnoreCase(ResponseCodes.SUCCESS.getCode())) {
                return "success";
            } else {
                error = new CNError(ResponseCodes.GENERIC_FAILURE, context.getString(R.string.error_no_response));
            }
        } catch (Exception e) {
            error = new CNError(ResponseCodes.GENERIC_FAILURE, context.getString(R.string.error_invalid_response));
            e.printStackTrace();
        }
        return null;
    }


    /**
     * POSTs the JSON credentials and optional document details to the endpoint and saves the reply
     * at savePath. It depends on this.context already being set by the public entry point.
     */
    private String downloadAttachment(String userId, String password, String jsonBodyString, String fileDownloadEndPoint, String savePath) {
        try {
            String requestUrl = NetworkUrls.getInstance(context).getUrl() + "/" + fileDownloadEndPoint;
            // Only a JSON Content-Type header is sent; unlike the upload, the credentials travel
            // in the body.
            Hashtable<String, String> headerParms = getHeaderParms();
            // A CNException here is caught by the general handler below and reported as
            // GENERIC_FAILURE, not as INVALID_INPUT.
            String postDataString = getPostDataString(userId, password, jsonBodyString);
            String result = "" + DownloadAttachmentWebService.getInstance(context).sendPostRequest(requestUrl, headerParms, postDataString, savePath);
            if (("" + result).equalsIgnoreCase(ResponseCodes.SUCCESS.getCode())) {
                return "success";
            } else {
                error = new CNError(ResponseCodes.GENERIC_FAILURE, context.getString(R.string.error_no_response));
            }
        } catch (Exception e) {
            error = new CNError(ResponseCodes.GENERIC_FAILURE, context.getString(R.string.error_invalid_response));
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Puts the credentials under "SecurityEntity" and a non-blank body under "DocumentDetails".
     * Throws INVALID_INPUT if either piece of JSON fails to parse.
     */
    private String getPostDataString(String userId, String password, String jsonBody) throws CNException {
        // The credential JSON comes from UserCredentialManager with an empty version string.
        String userData = UserCredentialManager.getInstance().getUserCredentials(userId, password, "");
        try {
            JSONObject postData = new JSONObject();
            JSONObject paramData = new JSONObject(userData);
            postData.put("SecurityEntity", paramData);
            // A null or whitespace-only body leaves "DocumentDetails" out, and the request carries
            // only the credentials.
            if (jsonBody != null && !jsonBody.trim().equals(""))
                postData.put("DocumentDetails", new JSONObject(jsonBody));
            return postData.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after a JSONException in either parse, which becomes INVALID_INPUT.
        throw new CNException(ResponseCodes.INVALID_INPUT, context.getString(R.string.error_invalid_input_generic));
    }

    /**
     * Builds the same credential JSON as getPostDataString, but places the optional body under
     * "MainEntity". The result is used as a header value, not a request body.
     */
    private String getUploadCredentialsHeader(String userId, String password, String jsonBody) throws CNException {

        String userData = UserCredentialManager.getInstance().getUserCredentials(userId, password, "");

        try {
            JSONObject postData = new JSONObject();
            JSONObject paramData = new JSONObject(userData);
            postData.put("SecurityEntity", paramData);
            if (jsonBody != null && !jsonBody.trim().equals(""))
                postData.put("MainEntity", new JSONObject(jsonBody));
            return postData.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        throw new CNException(ResponseCodes.INVALID_INPUT, context.getString(R.string.error_invalid_input_generic));
    }

    private Hashtable<String, String> getHeaderParms() throws CNException {

        Hashtable<String, String> headerParms = new Hashtable<String, String>();
        headerParms.put("Content-Type", "application/json");
        return headerParms;
    }

}
