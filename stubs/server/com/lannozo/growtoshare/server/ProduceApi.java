package com.lannozo.growtoshare.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import static com.lannozo.growtoshare.server.ReplacementServer.array;
import static com.lannozo.growtoshare.server.ReplacementServer.d;
import static com.lannozo.growtoshare.server.ReplacementServer.fail;
import static com.lannozo.growtoshare.server.ReplacementServer.i;
import static com.lannozo.growtoshare.server.ReplacementServer.list;
import static com.lannozo.growtoshare.server.ReplacementServer.obj;
import static com.lannozo.growtoshare.server.ReplacementServer.ok;
import static com.lannozo.growtoshare.server.ReplacementServer.round;
import static com.lannozo.growtoshare.server.ReplacementServer.s;

// Home search, produce posts, categories, grow list and the seeded information lists.
final class ProduceApi {
    private final ReplacementServer s;

    ProduceApi(ReplacementServer s) {
        this.s = s;
        for (String name : new String[]{"servicelist", "ngo", "getactivities", "faq", "contactus", "aboutus"})
            s.apis.put(name, in -> {
                JsonElement r = s.db.get(name);
                return r.isJsonArray() && r.getAsJsonArray().size() == 0 ? fail("Nothing is available yet.") : ok("Details.", r);
            });
        s.apis.put("filter", in -> ok("Categories.", list(s.db, "categories")));
        s.apis.put("homesearch", this::search);
        s.apis.put("postproduce", in -> save(in, null));
        s.apis.put("editproduce", in -> own(in, p -> save(in, p)));
        s.apis.put("deleteproduce", in -> own(in, p -> {
            list(s.db, "produce").remove(p);
            return ok("Produce deleted successfully.", "");
        }));
        s.apis.put("getproduce", in -> s.withUser(i(in, "id"), u -> {
            JsonArray r = array(s.newest(s.rows("produce").filter(p -> i(p, "uid") == i(u, "uid"))).stream().map(this::item));
            return r.size() == 0 ? fail("You have not shared any produce yet.") : ok("Your produce.", r);
        }));
        s.apis.put("getveggilist", in -> s.withUser(i(in, "id"), u ->
                ok("Grow list.", obj("user_grow", grown(u), "list", list(s.db, "growcards")))));
        s.apis.put("growsave", in -> s.withUser(i(in, "uid"), u -> {
            JsonObject sub = s.subcat(i(in, "cid"));
            if (sub == null) return fail("Unknown vegetable.");
            JsonPrimitive cid = new JsonPrimitive(i(sub, "cid"));
            if (list(u, "grow").contains(cid)) return fail(s(sub, "name") + " is already in your grow list.");
            list(u, "grow").add(cid);
            return ok(s(sub, "name") + " was added to your grow list.", grown(u));
        }));
    }

    private JsonArray grown(JsonObject u) {
        JsonArray a = new JsonArray();
        list(u, "grow").forEach(c -> a.add(obj("name", s.title(c.getAsInt()), "cid", c.getAsInt())));
        return a;
    }

    private JsonObject search(JsonObject in) {
        int uid = i(in, "uid");
        double lat = d(in, "lat", Double.NaN), lon = d(in, "long", Double.NaN), max = d(in, "distance", 20);
        int tid = i(in, "tid");
        String term = s(in, "term").trim().toLowerCase();
        Map<Integer, JsonObject> growers = new LinkedHashMap<>();
        s.rows("produce").filter(p -> i(p, "status") == 1 && (tid == 0 || i(p, "subcat") == tid)
                && (s.title(i(p, "subcat")) + "\n" + s(p, "body")).toLowerCase().contains(term)).forEach(p -> {
            double km = km(lat, lon, d(p, "lat", 0), d(p, "long", 0));
            if (!(km <= max)) return;
            JsonObject g = growers.get(i(p, "uid"));
            if (g == null || km < d(g, "distance", 0)) {
                JsonArray produce = g == null ? new JsonArray() : g.getAsJsonArray("produce");
                g = obj("author", obj("uid", i(p, "uid"), "name", s.name(i(p, "uid")), "user_image", s.image(i(p, "uid"))),
                        "distance", round(km, 3), "latitude", d(p, "lat", 0), "longitude", d(p, "long", 0), "produce", produce);
                growers.put(i(p, "uid"), g);
            }
            JsonObject title = obj("title", s.title(i(p, "subcat")));
            if (!g.getAsJsonArray("produce").contains(title)) g.getAsJsonArray("produce").add(title);
        });
        JsonArray products = array(growers.values().stream().sorted(Comparator.comparingDouble(g -> d(g, "distance", 0))));
        JsonObject result = obj("products", products, "newalerts", obj(
                "message", s.rows("messages").filter(m -> i(m, "to") == uid && !m.get("read").getAsBoolean()).count(),
                "notification", s.rows("notifications").filter(n -> i(n, "uid") == uid && !n.get("read").getAsBoolean()).count()));
        if (products.size() == 0)
            return obj("status", false, "message", "No produce found within " + new DecimalFormat("0.#").format(max) + " km.", "result", result);
        return ok(products.size() + (products.size() == 1 ? " grower" : " growers") + " found near you.", result);
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private JsonObject own(JsonObject in, Function<JsonObject, JsonObject> then) {
        JsonObject p = s.one("produce", "pid", i(in, "pid"));
        if (p == null) return fail("This produce was not found.");
        return i(p, "uid") != i(in, "uid") ? fail("You can only change your own produce.") : then.apply(p);
    }

    private JsonObject save(JsonObject in, JsonObject post) {
        return s.withUser(i(in, "uid"), u -> {
            JsonObject sub = s.subcat(i(in, "subcat"));
            double lat = d(in, "lat", Double.NaN), lon = d(in, "long", Double.NaN);
            if (sub == null) return fail("Please choose the kind of produce.");
            if (Double.isNaN(lat) || Double.isNaN(lon)) return fail("Please choose the produce location.");
            if (s(in, "body").trim().isEmpty()) return fail("Please describe your produce.");
            JsonObject p = post;
            if (p == null) {
                p = obj("pid", s.next(), "uid", i(u, "uid"), "created", System.currentTimeMillis(), "image", "", "fid", 0);
                list(s.db, "produce").add(p);
            }
            p.addProperty("cat", i(sub, "cat"));
            p.addProperty("subcat", i(sub, "cid"));
            p.addProperty("body", s(in, "body").trim());
            p.addProperty("lat", lat);
            p.addProperty("long", lon);
            p.addProperty("status", s(in, "status").equals("1") ? 1 : 0);
            JsonObject up = s.upload(i(in, "fid"), i(u, "uid"));
            if (up != null) {
                p.addProperty("image", s(up, "path"));
                p.addProperty("fid", i(up, "fid"));
            }
            return ok(post == null ? "Produce added successfully." : "Produce edited successfully.", item(p));
        });
    }

    private JsonObject item(JsonObject p) {
        JsonObject sub = s.subcat(i(p, "subcat"));
        return obj("pid", i(p, "pid"), "title", s(sub, "name"), "user", obj("fullname", s.name(i(p, "uid")), "image", s.image(i(p, "uid"))),
                "created", s.time(p), "cat", s(sub, "cat_name"), "sub_cat", s(sub, "name"), "cat_id", i(sub, "cat"), "sub_cat_id", i(sub, "cid"),
                "body", s(p, "body"), "status", i(p, "status"), "image", obj("url", s(p, "image"), "fid", i(p, "fid")),
                "latitude", d(p, "lat", 0), "longitude", d(p, "long", 0));
    }
}
