/*
 * The calls must come in a fixed order. The constructor sets every header before it opens the
 * output stream, and after that the connection accepts no more headers. addFormField and
 * addFilePart then each write a part at once, in call order, and finish must come last. Text goes
 * through the writer while file bytes go straight to the stream beneath it, so text is flushed
 * before raw bytes follow.
 */
package com.pelratec.mancosa.service.network;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * A multipart/form-data POST over HttpURLConnection. The constructor opens the connection and
 * sends the given headers; form fields and files are streamed as they are added, and finish()
 * closes the body and returns the reply's lines.
 */
public class CNHttpWebServiceMultipartExecutor {

    private static final String LINE_FEED = "\r\n";
    private final String boundary;
    private final String charset;
    private final HttpURLConnection httpConn;
    private final OutputStream outputStream;
    private final PrintWriter writer;

    public CNHttpWebServiceMultipartExecutor(String requestURL, String charset, Hashtable<String, String> headers) throws IOException {
        this.charset = charset;
        // The boundary is unique per millisecond: at 12345 ms it is "----CNBoundary12345", and
        // each part opens with "--" followed by it.
        boundary = "----CNBoundary" + System.currentTimeMillis();

        httpConn = (HttpURLConnection) new URL(requestURL.replaceAll("\\s+", "")).openConnection();
        httpConn.setConnectTimeout(NetworkConstants.CONNECTION_TIMEOUT);
        httpConn.setReadTimeout(30000);
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        // Streams the body instead of holding a whole file in memory.
        httpConn.setChunkedStreamingMode(8192);
        // Caller headers are set first, so a "Content-Type" among them is replaced by the
        // multipart one set next.
        if (headers != null) {
            for (String name : headers.keySet()) {
                httpConn.setRequestProperty(name, headers.get(name));
            }
        }
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // This call opens the connection, and request properties can no longer change after this
        // point.
        outputStream = httpConn.getOutputStream();
        // Auto-flush acts only on println, printf and format, not on append, which is why the
        // methods below call flush explicitly.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    public void addFormField(String name, String value) {
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_FEED);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE_FEED);
        writer.append(LINE_FEED);
        // A null value is sent as an empty part rather than as the text "null".
        writer.append(value == null ? "" : value).append(LINE_FEED);
        writer.flush();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
                .append("\"; filename=\"").append(fileName).append("\"").append(LINE_FEED);
        writer.append("Content-Type: application/octet-stream").append(LINE_FEED);
        writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
        writer.append(LINE_FEED);
        // This pushes the part headers out of the writer's buffer before raw bytes go to the
        // stream beneath. Without it, the file data would land ahead of its headers.
        writer.flush();

        try (InputStream inputStream = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        }
        // A CR LF ends the file data so that the next boundary starts on its own line.
        writer.append(LINE_FEED);
        writer.flush();
    }

    /**
     * Throws IOException when the server answers with a status other than 200.
     */
    public List<String> finish() throws IOException {
        List<String> response = new ArrayList<>();
        writer.append("--").append(boundary).append("--").append(LINE_FEED);
        // Closing the writer also closes the output stream, which ends the chunked body so the
        // server can reply.
        writer.close();

        try {
            int status = httpConn.getResponseCode();
            // Only status 200 passes; a 201, for example, also raises the IOException.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned status " + status);
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
            }
        } finally {
            // This runs whether the status check and the read succeed or throw.
            httpConn.disconnect();
        }
        return response;
    }
}
