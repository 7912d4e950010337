// Part of the server stand-in that replaces the app's backend for the tests and the start command.
package com.fentebex.employment.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as the routes read it: the fields of the query string and of a form or multipart
 * body, the uploaded files, and the session named by the first non-empty "Cookie: JSESSIONID=".
 */
public class Request {

    /** A file part of a multipart body. */
    public static class Upload {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    /** The server's current state. */
    public final Store store;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Upload> files = new ArrayList<>();
    private final HttpExchange ex;
    private String sessionId;

    Request(HttpExchange ex, String path, Store store) throws IOException {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.store = store;
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String multipart = null;
        for (String type : headers("Content-Type")) {
            if (type.toLowerCase().startsWith("multipart/")) {
                multipart = type;
            }
        }
        if (multipart != null) {
            parseMultipart(body, attr(multipart, "boundary"));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        // The app's interceptor may send a second, empty JSESSIONID: the first non-empty one counts
        // (the first the server knows, if any).
        for (String cookie : headers("Cookie")) {
            for (String pair : cookie.split(";")) {
                String p = pair.trim();
                String id = p.startsWith("JSESSIONID=") ? p.substring("JSESSIONID=".length()) : "";
                if (!id.isEmpty() && (sessionId == null || store.session(sessionId) == null && store.session(id) != null)) {
                    sessionId = id;
                }
            }
        }
    }

    /** The field's first value, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int def) {
        String v = params.get(name);
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int intParam(String name) {
        return intParam(name, 0);
    }

    public Map<String, String> params() {
        return params;
    }

    public Upload file(String name) {
        for (Upload u : files) {
            if (u.name.equals(name)) return u;
        }
        return null;
    }

    public List<Upload> files() {
        return files;
    }

    public String sessionId() {
        return sessionId;
    }

    /** The session's record (the routes keep what they need in it), or null. */
    public JsonObject session() {
        return store.session(sessionId);
    }

    /** The account that logged in with this session, or null. */
    public JsonObject account() {
        JsonObject s = session();
        return s == null ? null : store.find("accounts", Store.num(s, "account_id"));
    }

    public List<String> headers(String name) {
        List<String> values = ex.getRequestHeaders().get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!key.isEmpty()) params.putIfAbsent(key, value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseMultipart(byte[] body, String boundary) {
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (name != null && filename != null) {
                files.add(new Upload(name, filename, type.find() ? type.group(1).trim() : null, content));
            } else if (name != null) {
                params.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    /** An attribute of a header value, e.g. name="x" or boundary=y. */
    private static String attr(String header, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=(\"([^\"]*)\"|[^;\\s]+)").matcher(header);
        return m.find() ? (m.group(2) != null ? m.group(2) : m.group(1)) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
