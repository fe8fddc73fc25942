package com.lannozo.growtoshare.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static com.lannozo.growtoshare.server.ReplacementServer.array;
import static com.lannozo.growtoshare.server.ReplacementServer.d;
import static com.lannozo.growtoshare.server.ReplacementServer.each;
import static com.lannozo.growtoshare.server.ReplacementServer.fail;
import static com.lannozo.growtoshare.server.ReplacementServer.i;
import static com.lannozo.growtoshare.server.ReplacementServer.list;
import static com.lannozo.growtoshare.server.ReplacementServer.num;
import static com.lannozo.growtoshare.server.ReplacementServer.obj;
import static com.lannozo.growtoshare.server.ReplacementServer.ok;
import static com.lannozo.growtoshare.server.ReplacementServer.s;

// Account, profile, favourites, questionnaire, community, addresses and leaderboard endpoints.
final class AccountApi {
    private static final String[] COMMUNITY = {"uid", "com_name", "address", "con_details", "con_point", "name", "phoneno", "email", "comments"};
    private final ReplacementServer s;

    AccountApi(ReplacementServer s) {
        this.s = s;
        s.apis.put("login", this::login);
        s.apis.put("socialmedia", this::socialMedia);
        s.apis.put("forgetpassword", this::forgetPassword);
        s.apis.put("userprofile", in -> s.withUser(i(in, "id"), u -> ok("Profile details.", profile(u))));
        s.apis.put("updateprofile", this::updateProfile);
        s.apis.put("changepassword", this::changePassword);
        s.apis.put("imageupload", this::imageUpload);
        s.apis.put("getques", this::questions);
        s.apis.put("updateanswer", this::updateAnswer);
        s.apis.put("othersprofile", this::othersProfile);
        s.apis.put("addfavourite", this::addFavourite);
        s.apis.put("favouritelist", this::favouriteList);
        s.apis.put("registercommunity", this::registerCommunity);
        s.apis.put("addlocation", in -> location(in, false));
        s.apis.put("updatelocation", in -> location(in, true));
        s.apis.put("leaderboard", this::leaderboard);
    }

    private JsonObject byEmail(String email) {
        return s.rows("users").filter(u -> !email.isEmpty() && email.trim().equalsIgnoreCase(s(u, "email"))).findFirst().orElse(null);
    }

    private JsonObject profile(JsonObject u) {
        int uid = i(u, "uid");
        long filled = Stream.of("fullname", "email", "phoneno", "address", "aboutme", "image").filter(k -> !s(u, k).isEmpty()).count()
                + (list(u, "locations").size() > 0 ? 1 : 0);
        return obj("uid", uid, "api_key", s(u, "api_key"), "fullname", s(u, "fullname"), "email", s(u, "email"),
                "phoneno", s(u, "phoneno"), "address", s(u, "address"), "aboutme", s(u, "aboutme"), "points", s.points(uid),
                "rating", s.rating(uid), "completion", Math.max(10, Math.round(filled * 10.0 / 7) * 10),
                "image", obj("url", s(u, "image"), "fid", i(u, "fid")), "location_details", list(u, "locations"));
    }

    private JsonObject login(JsonObject in) {
        JsonObject u = byEmail(s(in, "email"));
        if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(s(in, "password")))
            return fail("Invalid e-mail or password.");
        if (in.has("token")) u.addProperty("token", s(in, "token"));
        return ok("You are logged in successfully.", profile(u));
    }

    private JsonObject socialMedia(JsonObject in) {
        String oauth = s(in, "oauth_uid"), email = s(in, "email");
        if (oauth.isEmpty() && email.isEmpty()) return fail("The social account gave no id or e-mail.");
        JsonObject u = s.rows("users").filter(x -> !oauth.isEmpty() && oauth.equals(s(x, "oauth_uid"))).findFirst().orElse(byEmail(email));
        if (u == null) {
            u = obj("uid", s.next(), "fullname", s(in, "full_name"), "email", email, "password", "", "phoneno", s(in, "phoneno"),
                    "address", "", "aboutme", "", "image", s(in, "image"), "fid", 0, "api_key", UUID.randomUUID().toString());
            list(s.db, "users").add(u);
        }
        for (String k : new String[]{"oauth_uid", "oauth_provider", "token"}) if (in.has(k)) u.addProperty(k, s(in, k));
        if (in.has("friends")) u.add("friends", in.get("friends"));
        return ok("You are logged in successfully.", profile(u));
    }

    private JsonObject forgetPassword(JsonObject in) {
        String email = s(in, "email").trim();
        if (email.isEmpty()) return fail("Please enter your e-mail.");
        return byEmail(email) == null ? fail("No account is registered with " + email + ".")
                : ok("A link to reset your password has been sent to " + email + ".", "");
    }

    private JsonObject updateProfile(JsonObject in) {
        return s.withUser(i(in, "uid"), u -> {
            JsonObject other = byEmail(s(in, "email"));
            if (other != null && other != u) return fail("This e-mail is used by another account.");
            String[][] keys = {{"name", "fullname"}, {"email", "email"}, {"phone", "phoneno"}, {"aboutme", "aboutme"}, {"address", "address"}};
            for (String[] k : keys) if (in.has(k[0])) u.addProperty(k[1], s(in, k[0]).trim());
            JsonObject up = s.upload(i(in, "fid"), i(u, "uid"));
            if (up != null) {
                u.addProperty("image", s(up, "path"));
                u.addProperty("fid", i(up, "fid"));
            }
            return ok("Profile updated successfully.", profile(u));
        });
    }

    private JsonObject changePassword(JsonObject in) {
        return s.withUser(i(in, "uid"), u -> {
            if (!s(u, "password").equals(s(in, "oldpassword"))) return fail("Your old password is incorrect.");
            if (s(in, "newpassword").isEmpty()) return fail("Please enter a new password.");
            u.addProperty("password", s(in, "newpassword"));
            return ok("Password changed successfully.", "");
        });
    }

    private JsonObject imageUpload(JsonObject in) {
        return s.withUser(i(in, "uid"), u -> {
            int fid = s.next();
            String path = s.save(s(in, "base64"), "uploads/" + i(u, "uid") + "/" + fid);
            if (path == null) return fail("The image could not be read.");
            list(s.db, "uploads").add(obj("fid", fid, "uid", i(u, "uid"), "path", path));
            if (s(in, "type").equals("1")) {
                u.addProperty("image", path);
                u.addProperty("fid", fid);
            }
            return ok("Image uploaded successfully.", obj("fid", fid, "url", path));
        });
    }

    private JsonObject questions(JsonObject in) {
        return s.withUser(i(in, "id"), u -> {
            JsonArray q = list(s.db, "questions"), r = new JsonArray();
            JsonObject answers = u.has("answers") ? u.getAsJsonObject("answers") : new JsonObject();
            for (int n = 0; n < q.size(); n++) r.add(obj("question", q.get(n), "answer", s(answers, String.valueOf(n + 1))));
            return ok("Questions.", r);
        });
    }

    private JsonObject updateAnswer(JsonObject in) {
        return s.withUser(i(in, "uid"), u -> {
            JsonElement given = in.get("answers");
            if (given == null || !given.isJsonObject()) return fail("Please enter your answers.");
            if (!u.has("answers")) u.add("answers", new JsonObject());
            int saved = 0, n = list(s.db, "questions").size();
            for (Map.Entry<String, JsonElement> e : given.getAsJsonObject().entrySet()) {
                int q = num(e.getKey());
                if (q >= 1 && q <= n) {
                    u.getAsJsonObject("answers").addProperty(String.valueOf(q), s(given.getAsJsonObject(), e.getKey()));
                    saved++;
                }
            }
            return saved == 0 ? fail("Please enter your answers.") : ok("Your answers have been saved.", "");
        });
    }

    private JsonObject othersProfile(JsonObject in) {
        return s.withUser(i(in, "viewuid"), v -> {
            int vu = i(v, "uid");
            return ok("Profile details.", obj("uid", vu, "fullname", s(v, "fullname"), "points", s.points(vu), "rating", s.rating(vu),
                    "liked", s.fav(i(in, "uid"), vu), "image", obj("url", s(v, "image")), "produces", s.produces(vu)));
        });
    }

    private JsonObject addFavourite(JsonObject in) {
        int to = i(in, "touid");
        return s.withUser(i(in, "fromuid"), u -> {
            if (s.user(to) == null) return fail("User not found.");
            if (to == i(u, "uid")) return fail("You cannot add yourself to your favourites.");
            JsonArray f = list(u, "favourites");
            JsonPrimitive t = new JsonPrimitive(to);
            if (s(in, "type").equals("2")) {
                f.remove(t);
                return ok(s.name(to) + " was removed from your favourites.", "");
            }
            if (!s(in, "type").equals("1")) return fail("Unknown favourite action.");
            if (!f.contains(t)) f.add(t);
            return ok(s.name(to) + " was added to your favourites.", "");
        });
    }

    private JsonObject favouriteList(JsonObject in) {
        return s.withUser(i(in, "id"), u -> {
            JsonArray r = array(members(list(u, "favourites")).map(m -> obj("uid", i(m, "uid"), "fullname", s(m, "fullname"),
                    "points", s.points(i(m, "uid")), "ratings", s.rating(i(m, "uid")), "profilepic", s(m, "image"))));
            return r.size() == 0 ? fail("You have not added anyone to your favourites yet.") : ok("Your favourites.", r);
        });
    }

    private Stream<JsonObject> members(JsonArray uids) {
        return s.rows("users").filter(m -> uids.contains(new JsonPrimitive(i(m, "uid"))));
    }

    private JsonObject registerCommunity(JsonObject in) {
        return s.withUser(i(in, "uid"), u -> {
            if (Arrays.stream(COMMUNITY).anyMatch(k -> s(in, k).trim().isEmpty())) return fail("Fields cannot remain empty.");
            JsonObject c = obj("id", s.next());
            for (String k : COMMUNITY) c.addProperty(k, s(in, k).trim());
            list(s.db, "communities").add(c);
            return ok("Thank you, " + s(in, "com_name").trim() + " has been registered.", "");
        });
    }

    private JsonObject location(JsonObject in, boolean update) {
        return s.withUser(i(in, "uid"), u -> {
            double lat = d(in, "latitude", Double.NaN), lon = d(in, "longitude", Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lon)) return fail("Please choose a valid location.");
            JsonArray locations = list(u, "locations");
            JsonObject l = obj("id", s.next());
            if (update) {
                l = each(locations).filter(x -> i(x, "id") == i(in, "id")).findFirst().orElse(null);
                if (l == null) return fail("This address was not found.");
            } else locations.add(l);
            l.addProperty("type", s(in, "type").isEmpty() ? "Others" : s(in, "type"));
            l.addProperty("latitude", lat);
            l.addProperty("longitude", lon);
            l.addProperty("flatno", s(in, "flatno"));
            l.addProperty("name", s(in, "name"));
            return ok(update ? "Address updated successfully." : "Address saved successfully.", locations);
        });
    }

    private JsonObject leaderboard(JsonObject in) {
        return s.withUser(i(in, "id"), me -> {
            int uid = i(me, "uid");
            JsonArray favourites = list(me, "favourites");
            List<JsonObject> friends = s.rows("users").filter(m -> i(m, "uid") == uid && favourites.size() > 0
                    || favourites.contains(new JsonPrimitive(i(m, "uid")))).collect(Collectors.toList());
            return ok("Leaderboard.", obj("me", obj("fullname", s(me, "fullname"), "points", s.points(uid), "ratings", s.rating(uid),
                    "image", s(me, "image")), "friends", ranked(friends), "all", ranked(s.rows("users").collect(Collectors.toList()))));
        });
    }

    private JsonArray ranked(List<JsonObject> members) {
        AtomicInteger position = new AtomicInteger();
        return array(members.stream().sorted(Comparator.comparingInt((JsonObject m) -> -s.points(i(m, "uid"))).thenComparingInt(m -> i(m, "uid")))
                .map(m -> obj("uid", i(m, "uid"), "fullname", s(m, "fullname"), "points", s.points(i(m, "uid")),
                        "ratings", s.rating(i(m, "uid")), "position", position.incrementAndGet(), "image", s(m, "image"))));
    }
}
