// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The in-memory records: named collections, each a list of JSON objects.
 * Every method locks the store; a service that reads and then writes
 * (check-then-add) wraps its work in {@code synchronized (store) { ... }}.
 */
public final class Store {
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();

    /** Loads a seed file: one JSON object whose members are arrays of objects. */
    public static Store load(Path seedFile) throws IOException {
        Store store = new Store();
        store.reload(seedFile);
        return store;
    }

    /** Drops every record and loads the seed file again. */
    public synchronized void reload(Path seedFile) throws IOException {
        String json = Files.readString(seedFile, StandardCharsets.UTF_8);
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        collections.clear();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            List<JsonObject> list = all(e.getKey());
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                list.add(item.getAsJsonObject());
            }
        }
    }

    /** The live list of a collection (created empty if missing). Lock the store while iterating it. */
    public synchronized List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** The records whose field has this text value (a new list of the live records). */
    public synchronized List<JsonObject> find(String collection, String field, String value) {
        return find(collection, r -> text(r, field).equals(value));
    }

    /** The records that match (a new list of the live records). */
    public synchronized List<JsonObject> find(String collection, Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all(collection)) {
            if (match.test(r)) out.add(r);
        }
        return out;
    }

    /** The first record whose field has this text value, or null. */
    public synchronized JsonObject first(String collection, String field, String value) {
        return first(collection, r -> text(r, field).equals(value));
    }

    /** The first record that matches, or null. */
    public synchronized JsonObject first(String collection, Predicate<JsonObject> match) {
        for (JsonObject r : all(collection)) {
            if (match.test(r)) return r;
        }
        return null;
    }

    public synchronized void add(String collection, JsonObject record) {
        all(collection).add(record);
    }

    /** Removes this very record (by identity); false if it was not there. */
    public synchronized boolean remove(String collection, JsonObject record) {
        return all(collection).removeIf(r -> r == record);
    }

    /** Removes every record that matches; false if none did. */
    public synchronized boolean remove(String collection, Predicate<JsonObject> match) {
        return all(collection).removeIf(match);
    }

    /** A field as text: "" when missing or null, numbers and booleans as their text. */
    public static String text(JsonObject record, String field) {
        if (record == null) return "";
        JsonElement v = record.get(field);
        if (v == null || v.isJsonNull()) return "";
        if (v.isJsonPrimitive()) return v.getAsString();
        return v.toString();
    }

    /** A new object with just these fields of the record, as text ("" when missing). */
    public static JsonObject pick(JsonObject record, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.addProperty(f, text(record, f));
        return o;
    }
}
