// Part of the server stand-in that replaces the app's backend for the tests and the start command.
package com.fentebex.employment.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The server's state: tables of JSON records by name, as seed.json holds them, plus the sessions
 * and the stored files (the seed's "files" table, then uploads). Field names are those the app's
 * model classes read. Counts, percentages and degrees are not stored: the routes compute them.
 */
public class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int uploads;

    public static Store load(String seedFile) {
        Store store = new Store();
        try {
            String text = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
            JsonObject seed = new JsonParser().parse(text).getAsJsonObject();
            for (String name : seed.keySet()) {
                if (!seed.get(name).isJsonArray()) continue; // "_comment"
                List<JsonObject> rows = store.table(name);
                for (JsonElement e : seed.getAsJsonArray(name)) {
                    rows.add(e.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + seedFile + " (run from the project root)", e);
        }
        for (JsonObject f : store.table("files")) {
            String text = str(f, "text");
            store.files.put(str(f, "path"), text != null ? text.getBytes(StandardCharsets.UTF_8)
                    : Base64.getDecoder().decode(str(f, "base64")));
        }
        return store;
    }

    /** The table's live list (created empty if the seed has none). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject find(String table, int id) {
        return first(table, r -> num(r, "id") == id);
    }

    public JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject r : table(table)) {
            if (test.test(r)) return r;
        }
        return null;
    }

    public List<JsonObject> filter(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) {
            if (test.test(r)) out.add(r);
        }
        return out;
    }

    public int nextId(String table) {
        int max = 0;
        for (JsonObject r : table(table)) {
            max = Math.max(max, num(r, "id"));
        }
        return max + 1;
    }

    /** Adds the record, giving it the next id unless it has one; returns it. */
    public JsonObject insert(String table, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", nextId(table));
        }
        table(table).add(record);
        return record;
    }

    public boolean delete(String table, int id) {
        return table(table).removeIf(r -> num(r, "id") == id);
    }

    /** A copy of a record that holds school/college/major/class ids, with their names added. */
    public JsonObject withNames(JsonObject record) {
        JsonObject out = record.deepCopy();
        String[][] joins = {{"school_id", "schools", "school_name"}, {"college_id", "colleges", "college_name"},
                {"major_id", "majors", "major_name"}, {"class_id", "classes", "class_name"}};
        for (String[] j : joins) {
            JsonObject target = find(j[1], num(record, j[0]));
            if (target != null) out.addProperty(j[2], str(target, j[2]));
        }
        return out;
    }

    /** Starts a session; routes keep what they need in its record. */
    public String newSession() {
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sessions.put(id, new JsonObject());
        return id;
    }

    public JsonObject session(String id) {
        return id == null ? null : sessions.get(id);
    }

    /** Stores an uploaded file and returns the path it is served at. */
    public String saveUpload(String dir, Request.Upload upload) {
        String name = upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/upload/" + dir + "/" + (++uploads) + "_" + name;
        files.put(path, upload.bytes);
        return path;
    }

    public void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public byte[] file(String path) {
        return files.get(path);
    }

    // ---- small helpers for the routes ----

    /** The field as an int (0 when missing, null or not a number). */
    public static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** The field as a string (null when missing or null). */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** True for null or white space only. */
    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Orders records by the text of a date key, newest first (the seed's dates sort as text). */
    public static Comparator<JsonObject> newestFirst(String dateKey) {
        return Comparator.comparing((JsonObject r) -> String.valueOf(str(r, dateKey))).reversed();
    }

    /** A record from key/value pairs: obj("sum", 3, "name", "x"). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v));
        }
        return o;
    }

    /**
     * One page of a list, in the paged form the app reads (pageNumber, pageSize, totalPage,
     * totalRow, firstPage, lastPage, list). Pages count from 1; rows 0 or less means 10.
     */
    public static JsonObject page(List<JsonObject> list, int page, int rows) {
        int size = rows > 0 ? rows : 10;
        int number = Math.max(page, 1);
        int totalPage = (list.size() + size - 1) / size;
        List<JsonObject> part = new ArrayList<>();
        for (int i = (number - 1) * size; i < Math.min(list.size(), number * size); i++) {
            part.add(list.get(i));
        }
        return obj("pageNumber", number, "pageSize", size, "totalPage", totalPage, "totalRow", list.size(),
                "firstPage", number == 1, "lastPage", number >= totalPage, "list", StubServer.GSON.toJsonTree(part));
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Today as "yyyy-MM-dd" (the seed's date form, which sorts as text). */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
