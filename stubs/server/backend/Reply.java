// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** A service's answer: {"success":...,"message":...,"data":[...]}. */
public final class Reply {
    public final boolean success;
    public final String message;
    public final JsonArray data;

    private Reply(boolean success, String message, JsonArray data) {
        this.success = success;
        this.message = message;
        this.data = data == null ? new JsonArray() : data;
    }

    public static Reply ok(String message, JsonArray data) {
        return new Reply(true, message, data);
    }

    public static Reply ok(JsonArray data) {
        return new Reply(true, "成功", data);
    }

    /** Success with no data (data is []). */
    public static Reply ok(String message) {
        return new Reply(true, message, new JsonArray());
    }

    /** Failure: the message is shown to the user, data is []. */
    public static Reply fail(String message) {
        return new Reply(false, message, new JsonArray());
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }
}
