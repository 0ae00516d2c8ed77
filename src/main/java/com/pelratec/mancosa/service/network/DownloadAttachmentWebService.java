/*
 * Downloads an HTTP response body straight into a file and reports the outcome as an int: 0 when
 * the whole body was copied after a 200 reply, -1 for any other status or any exception.
 * downloadFile makes a plain request to a URL. sendPostRequest turns a Hashtable into
 * NameValuePair headers, sendPost turns the JSON string into bytes, and sendRequest posts them and
 * streams the reply through the same 4096-byte copy loop. Each call opens and releases its own
 * connection and streams, so only the singleton instance is shared between calls, and both paths
 * block until the copy ends.
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

class DownloadAttachmentWebService {

    Context context;

    private static final int BUFFER_SIZE = 4096;
    private final String REQUEST_METHOD_POST = "POST";
    /**
     * Lazily created single instance; it keeps the context from the first getInstance call.
     */
    private static DownloadAttachmentWebService instance;

    private DownloadAttachmentWebService(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on first use without locking; the context passed on that first call is
     * kept, and contexts passed on later calls are ignored.
     */
    public static DownloadAttachmentWebService getInstance(Context context) {
        if (instance == null)
            try {
                instance = new DownloadAttachmentWebService(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return instance;
    }

    /***
     * Please call this method from background task
     *
     * @param downloadURL - download link
     * @param saveFilePath- file path to be saved
     * @return - 0 means success and -1 means no response
     */
    int downloadFile(final String downloadURL,
                     final String saveFilePath) {
        // Stays -1 unless the copy loop finishes, so both the early return for a non-200 status
        // and the catch path hand back -1.
        int responseCode = -1;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        HttpURLConnection httpConn = null;
        try {
            // opens an HTTP connection to the URL
            URL url = new URL(downloadURL);
            httpConn = (HttpURLConnection) url.openConnection();
            // Each blocking read may wait 30,000 ms; the connect timeout comes from
            // NetworkConstants.CONNECTION_TIMEOUT, which is also 30,000 ms.
            httpConn.setReadTimeout(30 * 1000);
            httpConn.setConnectTimeout(NetworkConstants.CONNECTION_TIMEOUT);

            // Check server response
            if (httpConn.getResponseCode() != HttpURLConnection.HTTP_OK)
                return responseCode;

            inputStream = httpConn.getInputStream();
            // The file at saveFilePath is created or truncated only after a 200 reply, so a failed
            // status leaves an existing file untouched.
            outputStream = new FileOutputStream(saveFilePath);

            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead = -1;
            // reads bytes from the input stream and stores them into the
            // buffer array of bytes, until this method detects the end of the
            // stream, in which case it returns -1.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                // writes the contents of the specified byte array (buffer) to the File output stream.
                outputStream.write(buffer, 0, bytesRead);
            }
            // The finally block runs before this 0 reaches the caller; close failures there are
            // only printed and do not change the result.
            return 0;
        } catch (Exception error) {
            // A bad URL, a timeout or a disk error during the copy is printed and falls through to
            // return -1, and a partly written file may remain.
            error.printStackTrace();
        } finally {
            // Each resource is closed inside its own try, so one failing close does not skip the
            // others.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (httpConn != null) {
                try {
                    httpConn.disconnect();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return responseCode;
    }

    /**
     * The table entries end up as request headers through setHeader, jsonDataString becomes the
     * POST body, and savePath receives the reply.
     */
    int sendPostRequest(final String uri, final Hashtable<String, String> para, final String jsonDataString,
                        final String savePath) {
        String url;
        // Removes every run of whitespace, not just the ends: "a b\nc" becomes "abc".
        url = uri.replaceAll("\\s+", "");
        // Creating an empty array of parameters
        ArrayList<NameValuePair> requestParameters = new ArrayList<NameValuePair>();
        // converting the Hashtables(Collection) to an array of {@link NameValuePair}
        if (para != null && para.size() > 0) {
            // Hashtable keys come out in no defined order, so the headers built from them are set
            // in arbitrary order. Hashtable holds no null keys or values, so every pair has both.
            Enumeration<String> enums = para.keys();
            while (enums.hasMoreElements()) {
                String key = enums.nextElement();
                String value = para.get(key);
                NameValuePair postParameter = new NameValuePair(key, value);
                requestParameters.add(postParameter);
            }
        }
        // Sending post request to download file
        return sendPost(url, requestParameters, jsonDataString, savePath);
    }

    private int sendPost(final String uri,
                         final ArrayList<NameValuePair> headerParameters,
                         String requestEntity,
                         String savePath) {
        int responseCode = -1;
        try {
            // A null body becomes "", which gives a zero-length array, so sendRequest opens no
            // output stream and sends no body.
            if (requestEntity == null)
                requestEntity = "";
            // getBytes uses the platform default charset. Any exception thrown by sendRequest,
            // including one raised while closing a stream in its finally block, is caught here and
            // reported as -1.
            responseCode = sendRequest(uri, requestEntity.getBytes(), REQUEST_METHOD_POST, headerParameters, savePath);
        } catch (Exception error) {
            error.printStackTrace();
        }
        return responseCode;
    }

    private int sendRequest(String url, byte[] requestEntity, String method,
                            ArrayList<NameValuePair> requestHeader, String savePath) throws Exception {

        int responseCode = -1;
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        OutputStream dataOutStream = null;
        HttpURLConnection connection = null;
        try {
            // opens an HTTP connection to the URL
            URL realUrl = new URL(url);
            connection = (HttpURLConnection) realUrl.openConnection();
            // setHeader runs first, so a caller header named Content-Type replaces its form
            // default. The Accept-Encoding value set below overrides any caller value of that
            // name.
            setHeader(connection, requestHeader);

            connection.setReadTimeout(40 * 1000);
            connection.setConnectTimeout(40 * 1000);

            // Asks the server for the entity without a content coding, so the bytes copied to the
            // file are the body as sent.
            connection.setRequestProperty("Accept-Encoding", "identity");

            // For POST, both input and output are enabled so a body can be written; any other
            // method only has its verb set. sendPost passes only POST.
            if (method.equals(REQUEST_METHOD_POST)) {
                connection.setRequestMethod(method);
                connection.setDoInput(true);
                connection.setDoOutput(true);
            } else {
                connection.setRequestMethod(method);
            }

            // Content-Length is the byte count, so a 12-character ASCII JSON string gives "12".
            // The body must be written before getResponseCode, because asking for the status sends
            // the request.
            if ((requestEntity != null) && (requestEntity.length > 0)) {
                connection.setRequestProperty("Content-Length", Integer.toString(requestEntity.length));
                dataOutStream = connection.getOutputStream();
                dataOutStream.write(requestEntity);
                dataOutStream.flush();
            }

            // Check server response
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return responseCode;

            int contentLength = connection.getContentLength();
            inputStream = connection.getInputStream();
            // As in downloadFile, the target file is only opened after a 200 reply.
            outputStream = new FileOutputStream(savePath);

            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead = -1;
            // reads bytes from the input stream and storing to buffer array of bytes, until this method detects the end of the
            // stream, in which case it returns -1.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                // writes the contents of the specified byte array (buffer) to the File output stream.
                outputStream.write(buffer, 0, bytesRead);
            }
            // Set only after the loop reaches end of stream, so a read or write failure during the
            // copy leaves -1.
            responseCode = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The outer try/finally makes disconnect run even if a close throws. Such a throw
            // skips the remaining closes and propagates out of sendRequest.
            try {
                if (dataOutStream != null)
                    dataOutStream.close();
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } finally {
                if (connection != null)
                    connection.disconnect();
            }
        }
        return responseCode;
    }

    /**
     * Always sets the form Content-Type first, then sets each pair in list order with
     * setRequestProperty, which replaces an earlier value of the same name. Any exception, for
     * example from a null name, is printed and leaves the remaining pairs unset.
     */
    private void setHeader(HttpURLConnection connection, ArrayList<NameValuePair> requestHeader) {
        if (connection == null)
            return;
        try {
            String contentType = NetworkConstants.CONTENT_TYPE_FORM;
            connection.setRequestProperty("Content-Type", contentType);

            if (requestHeader != null && requestHeader.size() > 0) {
                for (int i = 0; i < requestHeader.size(); i++) {
                    NameValuePair nameValuePair = requestHeader.get(i);
                    connection.setRequestProperty(nameValuePair.getName(), nameValuePair.getValue().toString());
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

}
