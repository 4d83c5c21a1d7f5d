// Stand-in for the app's REST backend, which cannot be had here: a small working server on loopback
// (JDK HttpServer + Gson). It keeps an in-memory store seeded from the files in stubs/data/ and answers in the
// shape the app parses: {"code": ..., "msg": ..., "data": ...} (code "0" success, "1" failure with its
// message, "2000" token expired, "1001" forced logout).
package com.zaltaza.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    public interface Handler {
        Object handle(Req req) throws Fail;
    }

    /** A reply with a code other than success. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path, its query and form parameters, and uploaded files. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(String path) {
            this.path = path;
        }

        public String get(String name) {
            return params.get(name);
        }

        public int getInt(String name, int def) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public final JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Req> requests = new ArrayList<>();
    private volatile long lastRequest;
    private final HttpServer http;
    private final Gson gson = new Gson();

    public StubServer(int port) throws IOException {
        db = new JsonObject();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(System.getProperty("stubs.data", "stubs/data")), "*.json")) {
            for (Path file : files) {
                JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                    db.add(e.getKey(), e.getValue());
                }
            }
        }
        StartEndpoints.register(this);
        ClockEndpoints.register(this);
        ApplicationEndpoints.register(this);
        ResourceEndpoints.register(this);
        HomeworkEndpoints.register(this);
        SocialEndpoints.register(this);
        MessageEndpoints.register(this);
        MineEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private static StubServer shared;

    /** One server for the whole run; the app's base URL setting (wisdom.baseUrl) points at it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("wisdom.baseUrl", shared.url());
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves path with handler; answers the handler it served with before. */
    public Handler route(String path, Handler handler) {
        return routes.put(path.startsWith("/") ? path.substring(1) : path, handler);
    }

    /** Paths called so far, in order. */
    public synchronized List<String> calls() {
        List<String> paths = new ArrayList<>();
        for (Req req : requests) {
            paths.add(req.path);
        }
        return paths;
    }

    /** Requests received so far, in order. */
    public synchronized List<Req> requests() {
        return new ArrayList<>(requests);
    }

    /** When the last request came in (System.currentTimeMillis()). */
    public long lastRequest() {
        return lastRequest;
    }

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    public JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public synchronized String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** Makes every token issued so far expire. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** The user the request's token (param "sign" or "token") belongs to; an unknown token has expired. */
    public synchronized JsonObject user(Req req) throws Fail {
        String token = req.get("sign") != null ? req.get("sign") : req.get("token");
        String userId = token == null ? null : tokens.get(token);
        if (userId == null) {
            throw new Fail("2000", "token过期");
        }
        return find("users", "userId", userId);
    }

    /** The value under key as text, "" when it is missing or null. */
    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return size <= 0 ? all : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Req req = new Req(path);
        parse(ex.getRequestURI().getRawQuery(), req);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            parse(new String(body, StandardCharsets.UTF_8), req);
        }
        synchronized (this) {
            requests.add(req);
        }
        lastRequest = System.currentTimeMillis();
        JsonObject reply = new JsonObject();
        Handler handler = routes.get(path);
        try {
            if (handler == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            Object data;
            synchronized (this) {
                data = handler.handle(req);
            }
            reply.addProperty("code", "0");
            reply.addProperty("msg", "成功");
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        if (reply.has("data") && reply.get("data").isJsonPrimitive() && path.startsWith("files/")) {
            out = java.util.Base64.getDecoder().decode(reply.get("data").getAsString());
        }
        ex.getResponseHeaders().set("Content-Type", path.startsWith("files/") ? "application/octet-stream" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Req req) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                req.params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
                req.params.put(k, v);
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                req.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                req.params.put(name + ".filename", head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                req.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server on the given port (0 = any free port) and prints its address. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
