/*
 * Backend stand-in: one answer {"code":..,"message":..,"content":..}. A handler throws it for a failure
 * (e.g. code 99 = needs login) or returns Reply.ok(message, content) for a success with its own message.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class Reply extends RuntimeException {
    public final int code;
    public final JsonElement content;

    public Reply(int code, String message) {
        this(code, message, null);
    }

    public Reply(int code, String message, Object content) {
        super(message, null, false, false);
        this.code = code;
        this.content = content == null ? null : content instanceof JsonElement ? (JsonElement) content : new Gson().toJsonTree(content);
    }

    public static Reply ok(String message, Object content) {
        return new Reply(200, message, content);
    }
}
