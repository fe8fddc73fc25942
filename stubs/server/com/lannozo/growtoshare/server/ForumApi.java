package com.lannozo.growtoshare.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

import static com.lannozo.growtoshare.server.ReplacementServer.array;
import static com.lannozo.growtoshare.server.ReplacementServer.each;
import static com.lannozo.growtoshare.server.ReplacementServer.fail;
import static com.lannozo.growtoshare.server.ReplacementServer.i;
import static com.lannozo.growtoshare.server.ReplacementServer.list;
import static com.lannozo.growtoshare.server.ReplacementServer.obj;
import static com.lannozo.growtoshare.server.ReplacementServer.ok;
import static com.lannozo.growtoshare.server.ReplacementServer.s;

// Forum feeds, posts, likes and comments.
final class ForumApi {
    private final ReplacementServer s;

    ForumApi(ReplacementServer s) {
        this.s = s;
        s.apis.put("getforumlistall", in -> feed(in, p -> true));
        s.apis.put("getforumlistfavoutite", in -> feed(in, p -> s.fav(i(in, "uid"), i(p, "uid"))));
        s.apis.put("getforumlistme", in -> feed(in, p -> i(p, "uid") == i(in, "uid")));
        s.apis.put("addforum", in -> s.withUser(i(in, "uid"), u -> {
            JsonObject p = obj("id", s.next(), "uid", i(u, "uid"), "created", System.currentTimeMillis(), "image", "", "fid", 0);
            JsonObject r = edit(in, p);
            if (r == null) list(s.db, "forum").add(p);
            return r != null ? r : ok("Your post has been shared.", datum(p, i(u, "uid")));
        }));
        s.apis.put("forumedit", in -> own(in, p -> {
            JsonObject r = edit(in, p);
            return r != null ? r : ok("Your post has been updated.", datum(p, i(in, "uid")));
        }));
        s.apis.put("forumdelete", in -> own(in, p -> {
            list(s.db, "forum").remove(p);
            return ok("Your post has been deleted.", "");
        }));
        s.apis.put("forumlike", in -> post(in, (p, uid) -> {
            JsonArray likes = list(p, "likes");
            JsonPrimitive me = new JsonPrimitive(uid);
            boolean like = s(in, "like").equals("1");
            if (like && !likes.contains(me)) {
                likes.add(me);
                if (i(p, "uid") != uid)
                    s.notify(i(p, "uid"), uid, "forum_like", s.name(uid) + " liked your post \"" + s(p, "title") + "\".");
            } else if (!like) likes.remove(me);
            return ok(like ? "You liked this post." : "You unliked this post.", obj("count", likes.size(), "liked", like));
        }));
        s.apis.put("forumcomment", in -> post(in, (p, uid) -> {
            if (s(in, "comment").trim().isEmpty()) return fail("Please write a comment.");
            list(p, "comments").add(obj("uid", uid, "text", s(in, "comment").trim(), "created", System.currentTimeMillis()));
            if (i(p, "uid") != uid)
                s.notify(i(p, "uid"), uid, "forum_comment", s.name(uid) + " commented on your post \"" + s(p, "title") + "\".");
            return ok("Your comment has been added.", obj("count", list(p, "comments").size(), "comment_list", comments(p)));
        }));
    }

    private JsonObject feed(JsonObject in, Predicate<JsonObject> which) {
        return s.withUser(i(in, "uid"), u -> s.paged(s.newest(s.rows("forum").filter(which)), i(in, "pageno"),
                "No feed avilable.", p -> datum(p, i(u, "uid"))));
    }

    private JsonObject post(JsonObject in, BiFunction<JsonObject, Integer, JsonObject> then) {
        JsonObject p = s.one("forum", "id", i(in, "fid"));
        return p == null ? fail("This post was not found.") : s.withUser(i(in, "uid"), u -> then.apply(p, i(u, "uid")));
    }

    private JsonObject own(JsonObject in, Function<JsonObject, JsonObject> then) {
        JsonObject p = s.one("forum", "id", i(in, "forum_id"));
        if (p == null) return fail("This post was not found.");
        return i(p, "uid") != i(in, "uid") ? fail("You can only change your own posts.") : then.apply(p);
    }

    // Applies cat/title/body/fid to the post; returns the failure answer, or null when done.
    private JsonObject edit(JsonObject in, JsonObject p) {
        if (s(in, "cat").trim().isEmpty() || s(in, "title").trim().isEmpty() || s(in, "body").trim().isEmpty())
            return fail("Please fill all the fields.");
        p.addProperty("category", s(in, "cat").trim());
        p.addProperty("title", s(in, "title").trim());
        p.addProperty("body", s(in, "body").trim());
        JsonObject up = s.upload(i(in, "fid"), i(p, "uid"));
        if (up != null) {
            p.addProperty("image", s(up, "path"));
            p.addProperty("fid", i(up, "fid"));
        }
        return null;
    }

    private JsonObject datum(JsonObject p, int viewer) {
        JsonArray likes = list(p, "likes");
        JsonObject image = i(p, "fid") > 0 ? obj("fid", i(p, "fid"), "path", s(p, "image")) : obj("path", s(p, "image"));
        return obj("id", i(p, "id"), "uid", i(p, "uid"), "fullname", s.name(i(p, "uid")), "user_image", s.image(i(p, "uid")),
                "created", s.time(p), "category", s(p, "category"), "title", s(p, "title"), "body", s(p, "body"), "image", image,
                "like_count", likes.size(), "liked", likes.contains(new JsonPrimitive(viewer)),
                "comment_count", list(p, "comments").size(), "comments", comments(p));
    }

    private JsonArray comments(JsonObject p) {
        return array(each(list(p, "comments")).map(c -> obj("user", obj("fullname", s.name(i(c, "uid")), "image", s.image(i(c, "uid"))),
                "created", s.time(c), "text", s(c, "text"))));
    }
}
