/*
 * Sends HTTP GET or POST requests with HttpURLConnection and returns the response body as a
 * string. The public entry points turn header maps into NameValuePair lists and delegate to
 * sendRequest, which applies headers and timeouts, writes any body, reads the whole reply and maps
 * some network failures to a small JSON status object. Failures inside the request are returned
 * rather than thrown, as a JSON status, "error_auth_fail", an empty string or null.
 */
package com.pelratec.mancosa.service.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONObject;

public class CNHttpWebServiceExecutor {
	public final String REQUEST_METHOD_POST = "POST";
	public final String REQUEST_METHOD_GET = "GET";

	public String sendPostRequest(String serviceUrl,
			Hashtable<String, String> headerParms, String postData) {
		serviceUrl = serviceUrl.replaceAll("\\s+", "");
		ArrayList<NameValuePair> nvp = new ArrayList<NameValuePair>();
		// A null or empty map gives an empty list, so only the default Content-Type header is
		// sent.
		if (headerParms != null && headerParms.size() > 0) {
			for (String name : headerParms.keySet()) {
				nvp.add(new NameValuePair(name, headerParms.get(name)));
			}
		}
		return sendPost(serviceUrl, nvp, postData);
	}

	public String sendGetRequest(String serviceUrl,
			ArrayList<NameValuePair> nameValuePairs) {
		try {
			// GET sends no body; the pairs become request headers, not query parameters.
			return sendRequest(serviceUrl, null, REQUEST_METHOD_GET,
					nameValuePairs);
		} catch (Exception e) { 
			e.printStackTrace();
		}
		return "";
	}

	public String sendPost(String serviceUrl,
			ArrayList<NameValuePair> headerNameValuePairs, String postData) {
		try {
			// A null body is sent as empty, which sendRequest treats as no body at all.
			if (null == postData) {
				postData = "";
			}
			// getBytes uses the platform default charset.
			return sendRequest(serviceUrl, postData.getBytes(),
					REQUEST_METHOD_POST, headerNameValuePairs);
		} catch (Exception e) { 
			e.printStackTrace();
			return "";
		}

	}

	private String sendRequest(String urlString, byte[] data,
			String requestMethod, ArrayList<NameValuePair> nameValuePairs)
			throws Exception {
		InputStream responseStream = null;
		URL url;
		OutputStream os = null;
		String result = null;
		HttpURLConnection con = null;
		try {
			url = new URL(urlString);
			con = (HttpURLConnection) url.openConnection();
			setHeader(con, nameValuePairs);
			// The read timeout is fixed at 30 seconds; the connect timeout comes from
			// NetworkConstants.
			con.setReadTimeout(30000);
			con.setConnectTimeout(NetworkConstants.CONNECTION_TIMEOUT);

			// POST enables both input and output so a body can be written; GET only sets the
			// method.
			if (requestMethod.equals(REQUEST_METHOD_POST)) {
				con.setRequestMethod(requestMethod);
				con.setDoInput(true);
				con.setDoOutput(true);
			} else {
				con.setRequestMethod(requestMethod);
			}
			if (data != null && data.length > 0) {
				// Content-Length must be set before getOutputStream, because request properties
				// cannot change once the connection is open.
				con.setRequestProperty("Content-Length", "" + data.length);
				os = con.getOutputStream();
				os.write(data);
				os.flush();
			}
			// Error statuses of 400 and above make getInputStream throw an IOException, which
			// falls to the last catch branch and leaves result null.
			responseStream = con.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buff = new byte[4096];
			int out = 0;
			// Copies 4096-byte chunks until read signals the end of the stream.
			while ((out = responseStream.read(buff)) > 0) {
				bos.write(buff, 0, out);
			}
			// The bytes are decoded with the platform default charset.
			result = new String(bos.toByteArray());
			bos.close();
		} catch (Exception e) {
			// Network failures are reported as a JSON status; other errors leave the result as is
			if (e instanceof ConnectException) {
				// A refused connection returns a JSON object with Status "CNE100" and this message
				// under Comments, which callers parse like a server reply.
				result = getErrorDetails("CNE100",
						"Please check your network connection..");
			} else if (e instanceof SocketTimeoutException) {
				result = getErrorDetails("CNE101",
						"Network connection timed out. Please check your connection...");
			} else if (e instanceof UnknownHostException) {
				// An unresolved host returns this plain marker instead of JSON.
				result = "error_auth_fail";
			} else {
				e.printStackTrace();
			}
		} finally {
			// Streams and the connection are released on every path; a failure while closing is
			// swallowed so it cannot replace the result.
			try {
				if (os != null) {
					os.close();
				}
				if (responseStream != null) {
					responseStream.close();
				}
				if (con != null) {
					con.disconnect();
				}
			} catch (Exception e2) {
				// closing failures are ignored
			}
		}
		return result;
	}

	/**
	 * If put fails, the plain "error_auth_fail" marker is returned instead of JSON.
	 */
	private String getErrorDetails(String code, String description) {

		JSONObject jsonErrorObject = new JSONObject();
		try {
			jsonErrorObject.put("Status", code);
			jsonErrorObject.put("Comments", description);
		} catch (Exception e) { 
			return "error_auth_fail";
		}
		return jsonErrorObject.toString();

	}

	public void setHeader(HttpURLConnection con,
			ArrayList<NameValuePair> nameValuePairs) {
		try {
			if (con != null) {
				// This is the default content type; a pair with the same name set afterwards
				// replaces it, as CommonWebService's JSON header does.
				con.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				if (nameValuePairs != null) {
					for (int i = 0; i < nameValuePairs.size(); i++) {
						NameValuePair nameValuePair = nameValuePairs.get(i);
						con.setRequestProperty(nameValuePair.getName(),
								nameValuePair.getValue().toString());
					}
				}
			}

		} catch (Exception e) { 
			e.printStackTrace();
		}

	}

	/**
	 * Joins the pairs as name=value separated by "&", e.g. (a,1),(b,2) gives "a=1&b=2"; names and
	 * values are not URL-encoded.
	 */
	public String getRequestDataString(ArrayList<NameValuePair> nameValuePairs) {
		StringBuilder result = new StringBuilder();
		boolean first = true;
		if (nameValuePairs != null) {
			try {

				for (int i = 0; i < nameValuePairs.size(); i++) {
					NameValuePair nameValuePair = nameValuePairs.get(i);
					String name = nameValuePair.getName();
					String value = nameValuePair.getValue();
					if (first) {
						first = false;
					} else {
						result.append("&");
					}
					result.append(name);
					result.append("=");
					result.append(value.toString());
				}
			} catch (Exception e) { 
				e.printStackTrace();
			}
		}
		return result.toString();
	}
}
