/*
 * Part of the stand-in for the college's server (see StubServer): one request, with the signed-in
 * student, the request's values, and helpers that read and write the store and build the reply.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Call {
    final StubServer server;
    final String method, mode;
    final JsonObject security, main;
    final JsonObject student;
    /** The signed-in student's StudentId; rows of a student carry it in "_student". */
    final String sid;
    final JsonObject failure;
    JsonObject reply = StubServer.header(StubServer.SUCCESS, "Success");
    String uploadPath, uploadName;

    Call(StubServer server, String method, String mode, JsonObject security, JsonObject main, Object studentOrFailure) {
        this.server = server;
        this.method = method;
        this.mode = mode;
        this.security = security;
        this.main = main;
        if (studentOrFailure instanceof JsonObject && ((JsonObject) studentOrFailure).has("Header")) {
            failure = (JsonObject) studentOrFailure;
            student = null;
            sid = "";
        } else {
            failure = null;
            student = (JsonObject) studentOrFailure;
            sid = StubServer.str(student, "StudentId");
        }
    }

    /** A request value: first occurrence of the key anywhere in MainEntity, "" if absent. */
    String p(String key) {
        return StubServer.find(main, key);
    }

    /** First non-empty request value among the keys. */
    String p(String... keys) {
        for (String k : keys)
            if (!p(k).isEmpty())
                return p(k);
        return "";
    }

    /** A field of the signed-in student's record. */
    String s(String key) {
        return StubServer.str(student, key);
    }

    /** The request's object or array under key (anywhere), or null. */
    JsonElement part(String key) {
        return part(main, key);
    }

    private static JsonElement part(JsonElement e, String key) {
        if (e == null)
            return null;
        if (e.isJsonObject()) {
            if (e.getAsJsonObject().has(key))
                return e.getAsJsonObject().get(key);
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement x = part(en.getValue(), key);
                if (x != null)
                    return x;
            }
        } else if (e.isJsonArray()) {
            for (JsonElement y : e.getAsJsonArray()) {
                JsonElement x = part(y, key);
                if (x != null)
                    return x;
            }
        }
        return null;
    }

    /** The request's rows under key: an array of objects, or one object as a single row. */
    List<JsonObject> partRows(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = part(key);
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("["))
            e = com.google.gson.JsonParser.parseString(e.getAsString());
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray())
                if (x.isJsonObject())
                    out.add(x.getAsJsonObject().deepCopy());
        } else if (e != null && e.isJsonObject()) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /** Every primitive value of MainEntity (nested objects flattened, first occurrence wins). */
    JsonObject flat() {
        JsonObject out = new JsonObject();
        flat(main, out);
        return out;
    }

    private static void flat(JsonElement e, JsonObject out) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (en.getValue().isJsonPrimitive()) {
                    if (!out.has(en.getKey()))
                        out.add(en.getKey(), en.getValue());
                } else if (en.getValue().isJsonObject()) {
                    flat(en.getValue(), out);
                }
            }
        }
    }

    // ----------------------------------------------------------------------- store

    /**
     * Rows of a table visible to this student (shared rows, without "_student", and the student's
     * own), as copies without the store's "_" fields. Each key names a request value the rows must
     * match when the request gives it and the row has that field.
     */
    List<JsonObject> rows(String table, String... matchKeys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : server.table(table)) {
            String owner = StubServer.str(row, "_student");
            if (!owner.isEmpty() && !owner.equals(sid))
                continue;
            boolean ok = true;
            for (String k : matchKeys) {
                String want = p(k);
                if (!want.isEmpty() && row.has(k) && !StubServer.str(row, k).equalsIgnoreCase(want))
                    ok = false;
            }
            if (ok)
                out.add(clean(row));
        }
        return out;
    }

    /** The stored rows themselves (not copies) of this student, for updates. */
    List<JsonObject> own(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : server.table(table))
            if (sid.equals(StubServer.str(row, "_student")))
                out.add(row);
        return out;
    }

    /** The stored row of this student (or shared) whose field equals value, or null. */
    JsonObject row(String table, String field, String value) {
        for (JsonObject row : server.table(table)) {
            String owner = StubServer.str(row, "_student");
            if ((owner.isEmpty() || owner.equals(sid)) && StubServer.str(row, field).equalsIgnoreCase(value))
                return row;
        }
        return null;
    }

    /** Stores a row for this student and returns it (the stored object). */
    JsonObject insert(String table, JsonObject row) {
        row.addProperty("_student", sid);
        server.table(table).add(row);
        return row;
    }

    /** Replaces this student's rows of a table by the given ones. */
    void replace(String table, List<JsonObject> rows) {
        server.table(table).removeAll(own(table));
        for (JsonObject r : rows)
            insert(table, r);
    }

    String id() {
        return server.nextId();
    }

    static JsonObject clean(JsonObject row) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> en : row.entrySet())
            if (!en.getKey().startsWith("_"))
                c.add(en.getKey(), en.getValue().deepCopy());
        return c;
    }

    /** A copy of the row with only the named fields (in that order), "" for missing ones. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys)
            c.addProperty(k, StubServer.str(row, k));
        return c;
    }

    // ----------------------------------------------------------------------- reply

    Call put(String key, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows)
            a.add(r);
        reply.add(key, a);
        return this;
    }

    Call put(String key, JsonObject... rows) {
        return put(key, Arrays.asList(rows));
    }

    /** Puts a value as it is (an object, not a list). */
    Call set(String key, JsonElement value) {
        reply.add(key, value);
        return this;
    }

    /** Puts a table's visible rows under the same key (or under a key the table also serves). */
    Call table(String key, String... matchKeys) {
        String table = SERVES.containsKey(key) ? SERVES.get(key) : key;
        return put(key, rows(table, matchKeys));
    }

    /** Reply keys served by a table of another name. */
    static final Map<String, String> SERVES = new java.util.HashMap<>();

    static {
        for (String k : new String[]{"RegCountry", "RegCountryDDL", "Countrys"})
            SERVES.put(k, "Countries");
        SERVES.put("regcities", "Cities");
        SERVES.put("Citys", "Cities");
        SERVES.put("regprovinces", "Provinces");
    }

    JsonObject head() {
        return reply.getAsJsonArray("Header").get(0).getAsJsonObject();
    }

    /** Turns the reply into a failure with this message. */
    void fail(String comments) {
        reply = StubServer.header(StubServer.FAILURE, comments);
    }
}
