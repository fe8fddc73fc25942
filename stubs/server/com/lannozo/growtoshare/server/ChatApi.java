package com.lannozo.growtoshare.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static com.lannozo.growtoshare.server.ReplacementServer.array;
import static com.lannozo.growtoshare.server.ReplacementServer.d;
import static com.lannozo.growtoshare.server.ReplacementServer.each;
import static com.lannozo.growtoshare.server.ReplacementServer.fail;
import static com.lannozo.growtoshare.server.ReplacementServer.i;
import static com.lannozo.growtoshare.server.ReplacementServer.list;
import static com.lannozo.growtoshare.server.ReplacementServer.obj;
import static com.lannozo.growtoshare.server.ReplacementServer.ok;
import static com.lannozo.growtoshare.server.ReplacementServer.round;
import static com.lannozo.growtoshare.server.ReplacementServer.s;

// Chat, transactions, feedback and notifications.
final class ChatApi {
    private static final List<String> TYPES = Arrays.asList("text", "phoneno", "datetime", "address");
    private final ReplacementServer s;

    ChatApi(ReplacementServer s) {
        this.s = s;
        s.apis.put("sendmessages", in -> pair(in, "recipient", (me, to) -> send(in, me, to)));
        s.apis.put("getmessages", in -> pair(in, "recipient", this::conversation));
        s.apis.put("getmessageslist", this::conversations);
        s.apis.put("endtransaction", in -> pair(in, "recipient", this::endTransaction));
        s.apis.put("growerfeedback", in -> pair(in, "touid", (me, other) -> {
            double rate = d(in, "int_rate", -1);
            if (rate < 0 || rate > 5) return fail("Please give a rating between 0 and 5.");
            rate(me, other, rate, obj("comment", s(in, "comment")));
            done(me, other, "grower");
            return ok("Thank you for your feedback.", "");
        }));
        s.apis.put("closefeedback", in -> pair(in, "recipient", (me, other) ->
                done(me, other, "grower") ? ok("Feedback closed.", "") : fail("There is no feedback to give for this member.")));
        s.apis.put("getfeedbackinfo", in -> s.withUser(i(in, "id"), u -> {
            JsonArray r = array(pending(i(u, "uid"), "recipient").map(p -> obj("user", obj("uid", i(p, "touid"),
                    "fullname", s.name(i(p, "touid")), "image", s.image(i(p, "touid")), "liked", s.fav(i(u, "uid"), i(p, "touid"))),
                    "produces", array(each(list(p, "produces")).map(t -> obj("title", s(t, "title")))))));
            return r.size() == 0 ? fail("No Growers Available") : ok("Growers to rate.", r);
        }));
        s.apis.put("updatefeedback", in -> pair(in, "touid", (me, other) -> {
            double quality = d(in, "quality_check", -1), sell = d(in, "sell_check", -1);
            if (pending(me, "recipient").noneMatch(p -> i(p, "touid") == other)) return fail("No Growers Available");
            if (quality < 0 || quality > 5 || sell < 0 || sell > 5) return fail("Please give ratings between 0 and 5.");
            rate(me, other, round((quality + sell) / 2, 1), obj("comment", s(in, "comment"), "quality", quality, "sell", sell));
            done(me, other, "recipient");
            return ok("Feedback updated successfully.", "");
        }));
        s.apis.put("transactionlist", in -> s.withUser(i(in, "id"), u -> {
            JsonArray r = array(s.newest(s.rows("transactions").filter(t -> i(t, "uid") == i(u, "uid")))
                    .stream().map(t -> obj("message", s(t, "message"), "datetime", s.time(t))));
            return r.size() == 0 ? fail("You have no transactions yet.") : ok("Your transactions.", r);
        }));
        s.apis.put("getnotification", in -> s.withUser(i(in, "uid"), u ->
                s.paged(s.newest(s.rows("notifications").filter(n -> i(n, "uid") == i(u, "uid"))), i(in, "pageno"),
                        "No notifications avilable.", n -> {
                            n.addProperty("read", true);
                            return obj("text", s(n, "text"), "created", s.time(n), "type", s(n, "type"), "fuid", i(n, "fuid"));
                        })));
    }

    private JsonObject pair(JsonObject in, String otherKey, BiFunction<Integer, Integer, JsonObject> then) {
        int me = i(in, "uid"), other = i(in, otherKey);
        if (s.user(me) == null || s.user(other) == null) return fail("User not found.");
        return me == other ? fail("This needs another member.") : then.apply(me, other);
    }

    private List<JsonObject> between(int a, int b) {
        return s.rows("messages").filter(m -> i(m, "from") == a && i(m, "to") == b || i(m, "from") == b && i(m, "to") == a)
                .collect(Collectors.toList());
    }

    private JsonObject send(JsonObject in, int me, int to) {
        String text = s(in, "text"), type = s(in, "type").isEmpty() ? "text" : s(in, "type"), image = "";
        if (!TYPES.contains(type)) return fail("Unknown message type.");
        int id = s.next();
        if (!s(in, "base64").isEmpty() && (image = s.save(s(in, "base64"), "chat/" + id)) == null)
            return fail("The image could not be read.");
        if (text.trim().isEmpty() && image.isEmpty()) return fail("Please add some text.");
        list(s.db, "messages").add(obj("id", id, "from", me, "to", to, "text", text, "type", type, "image", image,
                "created", System.currentTimeMillis(), "read", false));
        s.notify(to, me, "message", s.name(me) + " sent you a message.");
        return ok("Message sent.", "");
    }

    private JsonObject conversation(int me, int other) {
        List<JsonObject> messages = between(me, other);
        boolean mine = !s.titles(me).isEmpty(), theirs = !s.titles(other).isEmpty();
        int grower = mine != theirs ? (mine ? me : other) : messages.isEmpty() ? other : i(messages.get(0), "to");
        JsonArray list = array(messages.stream().map(m -> {
            if (i(m, "to") == me) m.addProperty("read", true);
            return obj("sender_id", i(m, "from"), "text", s(m, "text"), "time", s.time(m), "type", s(m, "type"),
                    "image", s(m, "image"), "sender_image", s.image(i(m, "from")));
        }));
        return ok("Conversation with " + s.name(other) + ".", obj("grower", grower, "recipient", obj("uid", other,
                "fullname", s.name(other), "points", s.points(other), "rating", s.rating(other), "produces", s.produces(other),
                "image", obj("url", s.image(other)), "liked", s.fav(me, other)), "messages", list));
    }

    private JsonObject conversations(JsonObject in) {
        return s.withUser(i(in, "id"), u -> {
            int me = i(u, "uid");
            Map<Integer, JsonObject> last = new LinkedHashMap<>();
            s.rows("messages").filter(m -> i(m, "from") == me || i(m, "to") == me)
                    .forEach(m -> last.put(i(m, "from") == me ? i(m, "to") : i(m, "from"), m));
            JsonArray r = array(last.entrySet().stream().sorted(Comparator.comparingInt(e -> -i(e.getValue(), "id"))).map(e -> {
                JsonObject m = e.getValue();
                return obj("uid", e.getKey(), "fullname", s.name(e.getKey()), "message", s(m, "text").isEmpty() ? "Photo" : s(m, "text"),
                        "datetime", s.time(m), "image", s.image(e.getKey()), "count", between(me, e.getKey()).stream()
                                .filter(x -> i(x, "to") == me && !x.get("read").getAsBoolean()).count());
            }));
            return r.size() == 0 ? fail("You have no conversations yet.") : ok("Your conversations.", r);
        });
    }

    private JsonObject endTransaction(int grower, int recipient) {
        if (between(grower, recipient).isEmpty()) return fail("Start a conversation before ending a transaction.");
        List<String> titles = s.titles(grower);
        String what = titles.isEmpty() ? "produce" : String.join(", ", titles);
        long now = System.currentTimeMillis();
        list(s.db, "transactions").add(obj("id", s.next(), "uid", grower, "with", recipient, "created", now,
                "message", "You shared " + what + " with " + s.name(recipient) + "."));
        list(s.db, "transactions").add(obj("id", s.next(), "uid", recipient, "with", grower, "created", now,
                "message", "You received " + what + " from " + s.name(grower) + "."));
        if (pending(recipient, "recipient").noneMatch(p -> i(p, "touid") == grower))
            list(s.db, "pending").add(obj("uid", recipient, "touid", grower, "role", "recipient",
                    "produces", array(titles.stream().map(t -> obj("title", t)))));
        if (pending(grower, "grower").noneMatch(p -> i(p, "touid") == recipient))
            list(s.db, "pending").add(obj("uid", grower, "touid", recipient, "role", "grower"));
        s.notify(recipient, grower, "feedback_recipient", "Please rate " + s.name(grower) + " for the " + what + " you received.");
        s.notify(grower, recipient, "feedback_sender", "Please give your feedback about " + s.name(recipient) + ".");
        return ok("Transaction with " + s.name(recipient) + " ended successfully.", "");
    }

    private Stream<JsonObject> pending(int uid, String role) {
        return s.rows("pending").filter(p -> i(p, "uid") == uid && s(p, "role").equals(role));
    }

    private boolean done(int uid, int touid, String role) {
        return list(s.db, "pending").remove(pending(uid, role).filter(p -> i(p, "touid") == touid).findFirst().orElse(null));
    }

    private void rate(int from, int to, double rating, JsonObject extra) {
        JsonObject f = obj("from", from, "to", to, "rating", rating, "created", System.currentTimeMillis());
        extra.entrySet().forEach(e -> f.add(e.getKey(), e.getValue()));
        list(s.db, "feedback").add(f);
    }
}
