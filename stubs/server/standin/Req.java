/* Backend stand-in: one call of /app/app.php: op, act, the form or multipart fields (with client_key, session_id) and uploaded files. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class Req {
    public static class Upload {
        public final String filename, type;
        public final byte[] data;

        Upload(String filename, String type, byte[] data) {
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    public final State state;
    public final String op, act;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();

    Req(State state, String op, String act) {
        this.state = state;
        this.op = op;
        this.act = act;
    }

    /** The field's value, "" when absent. */
    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** The field's value; a Reply code 400 when it is absent or empty. */
    public String need(String key) {
        String v = str(key);
        if (v.isEmpty()) throw new Reply(400, "缺少参数" + key);
        return v;
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dec(String key, double def) {
        try {
            return Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The user logged in with this call's session_id, or null. */
    public JsonObject user() {
        return state.userBySession(str("session_id"));
    }

    /** The logged-in user; a Reply code 99 (the app opens login) without one. */
    public JsonObject needUser() {
        JsonObject user = user();
        if (user == null) throw new Reply(99, "请先登录");
        return user;
    }

    /** Page "page" (from 1) of rows, size per page, as {"list":[...],"total_pages":n}. */
    public JsonObject page(JsonArray rows, int size) {
        int page = Math.max(1, num("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total_pages", (rows.size() + size - 1) / size);
        return out;
    }
}
