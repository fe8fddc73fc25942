// Stands in for the Grow To Share backend server (which can't be had): the app's /api/<name>/ endpoints on an
// in-memory store seeded from seed.json, stored images under /files/, and the OpenWeatherMap call (WeatherStandIn).
package com.lannozo.growtoshare.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class ReplacementServer {
    interface Api {
        JsonObject call(JsonObject in);
    }

    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("login", "socialmedia", "userprofile", "forgetpassword"));
    final Map<String, Api> apis = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> pictures = new HashSet<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HttpServer http;
    private final String seed;
    JsonObject db;
    private int seq;

    private ReplacementServer(int port) throws IOException {
        InputStream in = ReplacementServer.class.getResourceAsStream("/seed.json");
        seed = new String(read(in != null ? in : new FileInputStream("stubs/server/seed.json")), StandardCharsets.UTF_8);
        reset();
        new AccountApi(this);
        new ProduceApi(this);
        new ChatApi(this);
        new ForumApi(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized void reset() {
        db = new JsonParser().parse(seed).getAsJsonObject();
        files.clear();
        pictures.clear();
        collect(db);
        seq = 100;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private void collect(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> collect(x.getValue()));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(this::collect);
        else if (e.isJsonPrimitive() && e.getAsString().endsWith(".png")) pictures.add(e.getAsString());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] image = null;
        JsonObject r;
        try {
            if (path.equals("/data/2.5/weather")) r = WeatherStandIn.answer(ex.getRequestURI().getRawQuery());
            else if (path.startsWith("/files/"))
                r = (image = file(path.substring(7))) != null ? null : obj("status", false, "message", "File not found.", "code", 404);
            else r = api(path, ex.getRequestHeaders().getFirst("Authorization"), new String(read(ex.getRequestBody()), StandardCharsets.UTF_8));
        } catch (JsonParseException e) {
            r = obj("status", false, "message", "Invalid JSON body.", "code", 400);
        } catch (RuntimeException e) {
            r = obj("status", false, "message", "Server error: " + e, "code", 500);
        }
        int code = r == null ? 200 : r.has("code") ? r.remove("code").getAsInt() : r.has("cod") ? r.get("cod").getAsInt() : 200;
        byte[] out = image != null ? image : r.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", image != null ? "image/" + ext(image).replace("jpg", "jpeg") : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private synchronized JsonObject api(String path, String key, String body) {
        String[] p = path.split("/");
        Api api = p.length > 2 && p[1].equals("api") ? apis.get(p[2]) : null;
        if (api == null) return obj("status", false, "message", "Unknown endpoint.", "code", 404);
        if (!OPEN.contains(p[2]) && rows("users").noneMatch(u -> !s(u, "api_key").isEmpty() && s(u, "api_key").equals(key)))
            return obj("status", false, "message", "Invalid api key.", "code", 401);
        JsonElement parsed = body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body);
        if (!parsed.isJsonObject()) throw new JsonParseException("The body is no JSON object.");
        JsonObject in = parsed.getAsJsonObject();
        if (p.length > 3) in.addProperty("id", p[3]);
        return api.call(in);
    }

    private synchronized byte[] file(String path) throws IOException {
        if (files.containsKey(path)) return files.get(path);
        if (!pictures.contains(path) && !(path.startsWith("veggilist/") && pictures.contains(path.substring(10)))) return null;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(path.hashCode() & 0x7f7f7f | 0x404040));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.fillOval(16, 16, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // Decodes a base64 image, keeps it under base + "." + its type, returns that path (null when it is no image).
    String save(String base64, String base) {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
        String ext = ext(data);
        if (ext == null) return null;
        files.put(base + "." + ext, data);
        return base + "." + ext;
    }

    private static String ext(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "png";
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 12 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B') return "webp";
        return null;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    // ---- JSON helpers
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return num(s(o, k));
    }

    static int num(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String k, double fallback) {
        try {
            return Double.parseDouble(s(o, k).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int j = 0; j < kv.length; j += 2) {
            Object v = kv[j + 1];
            o.add((String) kv[j], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static JsonArray list(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonArray array(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonObject ok(String message, Object result) {
        return obj("status", true, "message", message, "result", result);
    }

    static JsonObject fail(String message) {
        return obj("status", false, "message", message, "result", "");
    }

    static double round(double v, int places) {
        double f = Math.pow(10, places);
        return Math.round(v * f) / f;
    }

    // ---- store helpers
    static Stream<JsonObject> each(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    Stream<JsonObject> rows(String coll) {
        return each(list(db, coll));
    }

    JsonObject one(String coll, String key, int id) {
        return rows(coll).filter(o -> i(o, key) == id).findFirst().orElse(null);
    }

    JsonObject user(int uid) {
        return one("users", "uid", uid);
    }

    JsonObject withUser(int uid, Function<JsonObject, JsonObject> then) {
        JsonObject u = user(uid);
        return u == null ? fail("User not found.") : then.apply(u);
    }

    JsonObject upload(int fid, int uid) {
        JsonObject up = one("uploads", "fid", fid);
        return up != null && i(up, "uid") == uid ? up : null;
    }

    String name(int uid) {
        return s(user(uid), "fullname");
    }

    String image(int uid) {
        return s(user(uid), "image");
    }

    int next() {
        return ++seq;
    }

    String time(JsonObject o) {
        return new SimpleDateFormat("d MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date(o.get("created").getAsLong()));
    }

    List<JsonObject> newest(Stream<JsonObject> items) {
        List<JsonObject> l = items.collect(Collectors.toList());
        Collections.reverse(l);
        l.sort(Comparator.comparingLong(o -> -o.get("created").getAsLong()));
        return l;
    }

    JsonObject paged(List<JsonObject> items, int page, String empty, Function<JsonObject, JsonElement> row) {
        if (items.isEmpty() && page == 0) return fail(empty);
        JsonArray data = array(items.stream().skip(page * 10L).limit(10).map(row));
        return ok("Page " + (page + 1) + " of " + Math.max(1, (items.size() + 9) / 10) + ".", obj("pages", Math.max(0, (items.size() - 1) / 10), "data", data));
    }

    void notify(int uid, int fuid, String type, String text) {
        list(db, "notifications").add(obj("id", next(), "uid", uid, "fuid", fuid, "type", type, "text", text,
                "created", System.currentTimeMillis(), "read", false));
    }

    boolean fav(int from, int to) {
        JsonObject u = user(from);
        return u != null && list(u, "favourites").contains(new JsonPrimitive(to));
    }

    // A sub-category with its category: {cid, name, cat, cat_name}; null when unknown.
    JsonObject subcat(int cid) {
        return rows("categories").flatMap(c -> each(list(c, "sub")).filter(x -> i(x, "cid") == cid)
                .map(x -> obj("cid", cid, "name", s(x, "name"), "cat", i(c, "cid"), "cat_name", s(c, "name")))).findFirst().orElse(null);
    }

    String title(int subcat) {
        return s(subcat(subcat), "name");
    }

    List<String> titles(int uid) {
        return rows("produce").filter(p -> i(p, "uid") == uid && i(p, "status") == 1).map(p -> title(i(p, "subcat")))
                .distinct().collect(Collectors.toList());
    }

    String produces(int uid) {
        return String.join(", ", titles(uid));
    }

    int points(int uid) {
        long comments = rows("forum").flatMap(p -> each(list(p, "comments"))).filter(c -> i(c, "uid") == uid).count();
        return (int) (10 * count("produce", uid) + 5 * count("forum", uid) + 20 * count("transactions", uid) + 2 * comments);
    }

    private long count(String coll, int uid) {
        return rows(coll).filter(o -> i(o, "uid") == uid).count();
    }

    double rating(int uid) {
        return round(rows("feedback").filter(f -> i(f, "to") == uid).mapToDouble(f -> d(f, "rating", 0)).average().orElse(0), 1);
    }
}
