/*
 * Stand-in for the college's student-information server, for tests and runs of the app (the real
 * server can't be had). A small HTTP server on loopback (the JDK's com.sun.net.httpserver) that
 * answers POST <base>/SISINTAPI/api/<Method> for the methods and Modes the app sends, from one
 * store of students and their records seeded from stubs/server/seed.json. It checks the
 * SecurityEntity's user name and password, stores what the app posts (so the next read returns
 * it), keeps uploaded files and serves them at the media base <base>/SISDocuments/, and answers a
 * payment gateway page at <base>/pay/<reference>.
 *
 * Tests: StubServer server = StubServer.start(0); ... server.baseUrl(); server.rows("Queries");
 * server.stop(). Alone: java -cp <gson jar>:<classes> stubserver.StubServer [port] [seed.json]
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public final class StubServer {

    static final String API = "/SISINTAPI/api/";
    static final String MEDIA = "/SISDocuments/";
    static final String PAY = "/pay/";
    /** Status codes of the app's ResponseCodes. */
    static final String SUCCESS = "0", FAILURE = "1", WRONG_PASSWORD = "100WP", NO_ACCOUNT = "10002";

    private final HttpServer http;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    private StubServer(int port, String seedText) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        JsonObject seed = JsonParser.parseString(dates(seedText).replace("{{media}}", mediaBaseUrl())).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : seed.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray())
                rows.add(row.getAsJsonObject());
            tables.put(table.getKey(), rows);
        }
        if (seed.has("files"))
            for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet())
                files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts on the loopback port (0 = a free one) with the seed data beside this source tree. */
    public static StubServer start(int port) throws IOException {
        return start(port, seedFile());
    }

    public static StubServer start(int port, File seed) throws IOException {
        return new StubServer(port, new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Seed values may be relative to the day the server starts (exam windows, intakes):
     * {{date+N}} is today plus N days (yyyy-MM-dd), {{time+N}} the time now plus N hours (HH:mm,
     * kept within today: 00:00 or 23:59 when it would pass midnight), both in the default time zone
     * the app also uses; {{media}} is this server's media base.
     */
    static String dates(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{\\{(date|time)([+-]\\d+)?}}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
            boolean date = m.group(1).equals("date");
            int day = c.get(java.util.Calendar.DAY_OF_YEAR);
            c.add(date ? java.util.Calendar.DAY_OF_MONTH : java.util.Calendar.HOUR_OF_DAY, n);
            String value = new SimpleDateFormat(date ? "yyyy-MM-dd" : "HH:mm").format(c.getTime());
            if (!date && c.get(java.util.Calendar.DAY_OF_YEAR) != day)
                value = n < 0 ? "00:00" : "23:59";
            m.appendReplacement(out, value);
        }
        m.appendTail(out);
        return out.toString();
    }

    static File seedFile() {
        String property = System.getProperty("stubserver.seed");
        if (property != null)
            return new File(property);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/seed.json");
            if (f.isFile())
                return f;
        }
        throw new IllegalStateException("stubs/server/seed.json not found");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The media base the login reply gives in FilesToBeReceivedURL. */
    public String mediaBaseUrl() {
        return baseUrl() + MEDIA.substring(0, MEDIA.length() - 1);
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    // ---------------------------------------------------------------- store accessors for tests

    /** Copies of every row of a table (all students). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table))
            out.add(row.deepCopy());
        return out;
    }

    /** Copies of the rows of a table that belong to the student with this user name. */
    public synchronized List<JsonObject> rows(String table, String userName) {
        String id = str(student(userName), "StudentId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table))
            if (id.equals(str(row, "_student")))
                out.add(row.deepCopy());
        return out;
    }

    public synchronized JsonObject student(String userName) {
        for (JsonObject s : table("Students"))
            if (str(s, "UserName").equalsIgnoreCase(userName) || str(s, "Email").equalsIgnoreCase(userName))
                return s.deepCopy();
        return null;
    }

    /**
     * Stores a row for the student with this user name, as the college's staff would through their
     * own system (e.g. a department's chat reply); putFile stores a file it names.
     */
    public synchronized JsonObject add(String table, String userName, JsonObject row) {
        row.addProperty("_student", str(student(userName), "StudentId"));
        table(table).add(row);
        return row;
    }

    /** Bytes stored under a media path (relative to the media base), or null. */
    public synchronized byte[] file(String path) {
        return files.get(normalize(path));
    }

    // ------------------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith(MEDIA)) {
                byte[] bytes = file(URLDecoder.decode(path.substring(MEDIA.length()), "UTF-8"));
                send(ex, bytes == null ? 404 : 200, contentType(path), bytes == null ? "not found".getBytes() : bytes);
            } else if (path.startsWith(PAY)) {
                send(ex, 200, "text/html", payPage(path.substring(PAY.length()), ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(API) && "POST".equals(ex.getRequestMethod())) {
                String method = path.substring(API.length());
                byte[] body = readAll(ex.getRequestBody());
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                JsonObject reply = type.startsWith("multipart/")
                        ? upload(method, ex.getRequestHeaders().getFirst("X-USER-CREDS"), type, body)
                        : call(method, new String(body, StandardCharsets.UTF_8));
                send(ex, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json", header(FAILURE, "Server error: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".html")) return "text/html";
        return p.endsWith(".txt") ? "text/plain" : "application/octet-stream";
    }

    // ------------------------------------------------------------------------------ calls

    /** A JSON call: {"SecurityEntity":{UserName,Password,..},"MainEntity":{..}}. */
    synchronized JsonObject call(String method, String body) {
        JsonObject request = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject security = request.has("SecurityEntity") ? request.getAsJsonObject("SecurityEntity") : new JsonObject();
        JsonObject main = request.has("MainEntity") ? request.getAsJsonObject("MainEntity") : new JsonObject();
        if (method.equals("CommunicationLogin"))
            return Modes.login(new Call(this, method, "login", security, main, check(security, true)));
        String mode = find(main, "Mode");
        if (mode.isEmpty() && main.has("Address"))
            mode = "RSVPPostData"; // the RSVP post names its sections (Datanames HeaderDetails,Address)
        Call c = new Call(this, method, mode, security, main, check(security, !"ForgotPassword".equalsIgnoreCase(mode)));
        if (c.failure != null)
            return c.failure;
        Modes.Handler h = Modes.handler(method, mode);
        if (h == null)
            return header(FAILURE, "No such request: " + method + " / " + mode);
        h.reply(c);
        return c.reply;
    }

    /** Returns the signed-in student, or null with the failure reply kept by the Call. */
    private Object check(JsonObject security, boolean passwordNeeded) {
        JsonObject s = null;
        for (JsonObject row : table("Students"))
            if (str(row, "UserName").equalsIgnoreCase(str(security, "UserName")) || (!str(row, "Email").isEmpty() && str(row, "Email").equalsIgnoreCase(str(security, "UserName"))))
                s = row;
        if (s == null)
            return header(NO_ACCOUNT, "No student account for user name " + str(security, "UserName") + ".");
        if (passwordNeeded && !str(s, "Password").equals(str(security, "Password")))
            return header(WRONG_PASSWORD, "Wrong password.");
        return s;
    }

    /** A multipart upload: part file_url holds the file, X-USER-CREDS the usual request. */
    synchronized JsonObject upload(String method, String creds, String type, byte[] body) {
        JsonObject request = creds == null || creds.isEmpty() ? new JsonObject() : JsonParser.parseString(creds).getAsJsonObject();
        JsonObject security = request.has("SecurityEntity") ? request.getAsJsonObject("SecurityEntity") : new JsonObject();
        JsonObject main = request.has("MainEntity") ? request.getAsJsonObject("MainEntity") : new JsonObject();
        Call c = new Call(this, method, find(main, "Mode"), security, main, check(security, true));
        if (c.failure != null)
            return c.failure;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        Map<String, String> fields = new LinkedHashMap<>();
        byte[] data = multipart(body, boundary, fields);
        if (data == null)
            return header(FAILURE, "No file in part file_url.");
        String name = fields.get("file_name") != null && !fields.get("file_name").isEmpty() ? fields.get("file_name") : fields.get("file_url.filename");
        c.uploadName = name == null || name.isEmpty() ? "file" : name;
        c.uploadPath = "Uploads/" + c.sid + "/" + nextId() + "_" + c.uploadName.replaceAll("[^A-Za-z0-9._-]", "_");
        Modes.uploaded(c);
        if (SUCCESS.equals(str(c.head(), "Status"))) {
            files.put(c.uploadPath, data);
            c.insert("Files", obj("FilePath", c.uploadPath, "FileName", c.uploadName, "Method", method, "Mode", c.mode, "Size", "" + data.length, "CreatedOn", now()));
        }
        return c.reply;
    }

    /** Splits a multipart body; returns the bytes of part file_url, puts other parts in fields. */
    static byte[] multipart(byte[] body, String boundary, Map<String, String> fields) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
                continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n"))
                content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            if (name == null)
                continue;
            if (name.equals("file_url")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
                fields.put("file_url.filename", attr(head, "filename"));
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** The page the app's payment WebView opens; "pay" settles the payment and goes to ResponseUrl. */
    synchronized String payPage(String reference, String query) {
        boolean done = reference.endsWith("/done");
        reference = done ? reference.substring(0, reference.length() - 5) : reference;
        JsonObject payment = null;
        for (JsonObject p : table("PaymentRequests"))
            if (str(p, "Reference").equals(reference))
                payment = p;
        if (payment == null)
            return "<html><body>Unknown payment reference.</body></html>";
        if (done)
            return "<html><body>Payment " + str(payment, "Status") + ". You can return to the app.</body></html>";
        if (query != null && query.contains("result=")) {
            boolean paid = query.contains("result=paid");
            payment.addProperty("Status", paid ? "Successful" : "Cancelled");
            payment.addProperty("UpdatedOn", now());
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + str(payment, "ResponseUrl") + "\"></head><body>Payment " + str(payment, "Status") + ".</body></html>";
        }
        return "<html><body><h3>College payment gateway (stand-in)</h3><p>Reference " + reference + ", amount " + str(payment, "Amount")
                + "</p><a id=\"pay\" href=\"" + PAY + reference + "?result=paid\">Pay</a> <a id=\"cancel\" href=\"" + PAY + reference
                + "?result=cancelled\">Cancel</a></body></html>";
    }

    // ------------------------------------------------------------------------------ helpers

    synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null)
            tables.put(name, rows = new ArrayList<>());
        return rows;
    }

    synchronized String nextId() {
        return "" + (++nextId);
    }

    synchronized String otp() {
        return String.format("%06d", random.nextInt(1000000));
    }

    public synchronized void putFile(String path, byte[] data) {
        files.put(normalize(path), data);
    }

    static String normalize(String path) {
        String p = path.replace('\\', '/').replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p.substring(1) : p;
    }

    /** A one-page PDF with the given lines (documents the server makes, e.g. a pro-forma invoice). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 760 Td 16 TL");
        for (String l : lines)
            text.append(" (").append(l.replaceAll("[()\\\\]", "")).append(") '");
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static JsonObject header(String status, String comments) {
        JsonObject h = obj("Status", status, "Comments", comments);
        JsonArray a = new JsonArray();
        a.add(h);
        JsonObject reply = new JsonObject();
        reply.add("Header", a);
        return reply;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    /** Object from key/value pairs; values are strings or JsonElements. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : kv[i + 1] == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(kv[i + 1])));
        return o;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull())
            return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** First value under key anywhere in the tree (objects and arrays, depth first), or "". */
    static String find(JsonElement e, String key) {
        if (e == null)
            return "";
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).isJsonPrimitive())
                return o.get(key).getAsString();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                String v = find(en.getValue(), key);
                if (!v.isEmpty())
                    return v;
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                String v = find(x, key);
                if (!v.isEmpty())
                    return v;
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            // Some builders send nested JSON as text; look inside it too.
            String s = e.getAsString().trim();
            if (s.startsWith("{") && s.contains("\"" + key + "\""))
                try {
                    return find(JsonParser.parseString(s), key);
                } catch (RuntimeException ignored) {
                }
        }
        return "";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println("Stand-in server at " + server.baseUrl() + " (API " + server.baseUrl() + API + ", media " + server.mediaBaseUrl() + ")");
    }
}
