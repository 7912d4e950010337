// Part of the server stand-in that replaces the app's backend for the tests and the start command.
package com.fentebex.employment.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The HTTP core: one context on 127.0.0.1 that hands each path to the handler a route class
 * registered for it, and serves stored files (uploads, downloads) by their path. The state lives
 * in a {@link Store} loaded from stubs/server/seed.json; reset() loads it again.
 */
public class StubServer {

    /** Answers one path; the returned JSON is the response body (usually ok(..) or fail(..)). */
    public interface Handler {
        JsonElement handle(Request req) throws Exception;
    }

    public static final String SEED = "stubs/server/seed.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;
    private volatile Store store;
    /** Print each request on the console (the start command); tests stay quiet. */
    public boolean verbose;

    public StubServer() {
        // Each area registers its paths here, one line each.
        CommonRoutes.register(this);
        CompanyRoutes.register(this);
        ResumeRoutes.register(this);
        SchoolHomeRoutes.register(this);
        StudentHomeRoutes.register(this);
        SchoolApprovalRoutes.register(this);
        PracticeRoutes.register(this);
        StudentCenterRoutes.register(this);
        store = Store.load(SEED);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Throws away all changes: state, sessions and uploads come from the seed again. */
    public void reset() {
        store = Store.load(SEED);
    }

    public Store store() {
        return store;
    }

    /** code 0 and the data, as the app's result models read it. */
    public static JsonObject ok(Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "操作成功");
        body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return body;
    }

    /** code 0 with a message and no data (NoDataResult). */
    public static JsonObject done(String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", msg);
        return body;
    }

    public static JsonObject fail(String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 1);
        body.addProperty("msg", msg);
        return body;
    }

    /** For what the server writes on its console (e.g. an SMS code). */
    public static void log(String line) {
        System.out.println("[server] " + line);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        int status = 200;
        byte[] out;
        String type = "application/json; charset=UTF-8";
        try {
            Handler h = handlers.get(path);
            byte[] file = h == null ? store.file(path) : null;
            if (h != null) {
                out = GSON.toJson(h.handle(new Request(ex, path, store))).getBytes(StandardCharsets.UTF_8);
            } else if (file != null) {
                out = file;
                type = contentType(path);
            } else {
                status = 404;
                out = GSON.toJson(fail("没有这个接口: " + path)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        if (verbose) {
            log(ex.getRequestMethod() + " " + path + " -> " + status);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /** The start command's server: java ... StubServer [port], 8080 by default. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println(server.url());
    }
}
