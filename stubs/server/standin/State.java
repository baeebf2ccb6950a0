/*
 * Backend stand-in: the whole backend state in memory, as Gson tables (db.get("goods") is a JsonArray of rows,
 * db.get("home") a single object), seeded from standin-seed.json. Ids are strings; times are seconds.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class State {
    static final String SEED = "standin-seed.json";
    public final JsonObject db;
    public final long started = now();
    public final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    State(JsonObject db) {
        this.db = db;
    }

    /** A fresh state from the seed on the class path (test resources), else from stubs/data/ under the working directory. */
    public static State load() {
        InputStream in = State.class.getClassLoader().getResourceAsStream(SEED);
        try {
            if (in == null) in = new FileInputStream("stubs/data/" + SEED);
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new State(new JsonParser().parse(reader).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A row's field as a string, "" when absent or null. */
    public static String str(JsonObject row, String key) {
        JsonElement v = row == null ? null : row.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A copy of the given fields of a row (absent ones left out). */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) if (row.has(key)) out.add(key, row.get(key).deepCopy());
        return out;
    }

    /** The table's rows (an empty table is made on first use). */
    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** A single-object entry of the seed, such as "home", "kefu" or "app_version". */
    public JsonObject obj(String name) {
        return db.getAsJsonObject(name);
    }

    /** Synchronized as the handlers are, so a test can read while the server thread writes. */
    public synchronized List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : table(table)) if (value.equals(str(row.getAsJsonObject(), key))) out.add(row.getAsJsonObject());
        return out;
    }

    public JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public String nextId(String table, String key) {
        long max = 0;
        for (JsonElement row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(row.getAsJsonObject(), key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** Appends the row with a new id under key and returns it. */
    public JsonObject add(String table, String key, JsonObject row) {
        row.addProperty(key, nextId(table, key));
        table(table).add(row);
        return row;
    }

    public JsonObject userBySession(String sessionId) {
        JsonObject session = sessionId.isEmpty() ? null : find("sessions", "session_id", sessionId);
        return session == null ? null : find("users", "user_id", str(session, "user_id"));
    }

    /** Opens a session for the user and returns its session_id. */
    public String login(JsonObject user, String clientKey) {
        JsonObject session = new JsonObject();
        session.addProperty("session_id", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("user_id", str(user, "user_id"));
        session.addProperty("client_key", clientKey);
        session.addProperty("add_time", now());
        table("sessions").add(session);
        return str(session, "session_id");
    }

    public void logout(String sessionId) {
        table("sessions").remove(find("sessions", "session_id", sessionId));
    }

    /** "Sends" a 6-digit SMS code: kept in table "sms" ({mobile, code, purpose, time}) and printed, as no SMS can go out. */
    public String sendSms(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("code", code);
        sms.addProperty("purpose", purpose);
        sms.addProperty("time", now());
        table("sms").add(sms);
        System.out.println("[stand-in] SMS " + purpose + " to " + mobile + ": " + code);
        return code;
    }

    /** The last SMS code sent to the mobile, or null. */
    public String lastSms(String mobile) {
        List<JsonObject> sent = where("sms", "mobile", mobile);
        return sent.isEmpty() ? null : str(sent.get(sent.size() - 1), "code");
    }

    /** Keeps an uploaded file and returns its relative path, which the server then answers with the file. */
    public String saveFile(Req.Upload upload) {
        String name = upload.filename == null ? "" : upload.filename;
        String path = "uploads/" + (files.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
        files.put(path, upload.data);
        return path;
    }
}
