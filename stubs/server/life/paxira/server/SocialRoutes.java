// Stand-in for the app's backend (routes of BackendServer): feeds, likes, comments, follows and rider profiles.
package life.paxira.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import life.paxira.server.BackendServer.ApiError;
import life.paxira.server.BackendServer.Comment;
import life.paxira.server.BackendServer.Follow;
import life.paxira.server.BackendServer.Like;
import life.paxira.server.BackendServer.Req;
import life.paxira.server.BackendServer.User;

/**
 * Answers from BackendServer's users, follows, likes and comments. Lists are paged by a cursor: the id of the
 * last row the app holds (0 or -1 for the first page), and the rows after it.
 */
final class SocialRoutes {
    private final BackendServer s;
    private long nextCommentId;

    SocialRoutes(BackendServer server) {
        s = server;
        for (Comment c : s.comments) nextCommentId = Math.max(nextCommentId, c.id);
        String api = BackendServer.API;
        s.route("GET", api + "/timeline/likes/{feedItemId}/{lastItemId}/{itemCount}", this::likers);
        s.route("GET", api + "/timeline/comments/{feedItemId}/{lastItemId}/{itemCount}", this::comments);
        s.route("POST", api + "/timeline/comment/{feedItemId}", this::postComment);
        s.route("DELETE", api + "/timeline/comment/{commentId}", this::deleteComment);
        s.route("GET", api + "/user/{userId}", this::profile);
        s.route("POST", api + "/user/follow/{userId}", this::follow);
        s.route("DELETE", api + "/user/follow/{userId}", this::unfollow);
    }

    // ---- likes and comments ----

    /** The riders who liked the ride, newest like first; the cursor is a liker's user id. */
    private Object likers(Req r) {
        User me = s.authUser(r);
        long ride = r.pathLong("feedItemId");
        List<Like> likes = new ArrayList<>();
        for (Like l : s.likes) if (l.rideId == ride) likes.add(0, l);
        List<Object> page = new ArrayList<>();
        for (Like l : page(likes, r, l -> l.userId)) page.add(userJson(s.byId(l.userId), me));
        return page;
    }

    /** The comments before the cursor (a comment id), oldest first, as the sheet stacks them from the bottom. */
    private Object comments(Req r) {
        User me = s.authUser(r);
        long ride = r.pathLong("feedItemId");
        List<Comment> newestFirst = new ArrayList<>();
        for (Comment c : s.comments) if (c.rideId == ride) newestFirst.add(0, c);
        List<Object> page = new ArrayList<>();
        for (Comment c : page(newestFirst, r, c -> c.id)) page.add(0, commentJson(c, me));
        return page;
    }

    private Object postComment(Req r) {
        User me = s.authUser(r);
        Comment c = new Comment();
        c.rideId = r.pathLong("feedItemId");
        c.body = r.required("body").trim();
        if (c.body.isEmpty()) throw new ApiError(400, "missing_fields", "body");
        c.userId = me.id;
        c.createDate = System.currentTimeMillis();
        c.id = ++nextCommentId;
        s.comments.add(c);
        NotificationRoutes.aboutRide(s, "comment", c.rideId, me.id, c.body);
        return true;
    }

    /** Only the comment's author deletes it. */
    private Object deleteComment(Req r) {
        User me = s.authUser(r);
        long id = r.pathLong("commentId");
        for (Comment c : s.comments) {
            if (c.id != id) continue;
            if (c.userId != me.id) throw new ApiError(403, "not_allowed");
            s.comments.remove(c);
            return true;
        }
        throw new ApiError(404, "not_found");
    }

    // ---- riders ----

    private Object profile(Req r) {
        User me = s.authUser(r);
        User u = s.byId(r.pathLong("userId"));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", u.id);
        p.put("username", u.username);
        p.put("avatar", u.avatar);
        p.put("bio", u.bio);
        p.put("location", u.location);
        p.put("gender", u.gender);
        p.put("birthday", u.birthday);
        p.put("isFollowed", following(me.id, u.id));
        int followers = 0, followed = 0;
        for (Follow f : s.follows) {
            if (f.followed == u.id) followers++;
            if (f.follower == u.id) followed++;
        }
        p.put("followerCount", followers);
        p.put("followedCount", followed);
        return p;
    }

    private Object follow(Req r) {
        User me = s.authUser(r);
        User u = s.byId(r.pathLong("userId"));
        if (u.id == me.id) throw new ApiError(400, "follow_self");
        if (following(me.id, u.id)) throw new ApiError(400, "already_following");
        Follow f = new Follow();
        f.follower = me.id;
        f.followed = u.id;
        s.follows.add(f);
        NotificationRoutes.add(s, u.id, "follow", me.id, me.id, null);
        return true;
    }

    private Object unfollow(Req r) {
        User me = s.authUser(r);
        User u = s.byId(r.pathLong("userId"));
        for (Follow f : s.follows) {
            if (f.follower == me.id && f.followed == u.id) {
                s.follows.remove(f);
                return true;
            }
        }
        throw new ApiError(400, "not_following");
    }

    // ---- shapes and helpers ----

    boolean following(long follower, long followed) {
        for (Follow f : s.follows) if (f.follower == follower && f.followed == followed) return true;
        return false;
    }

    /** A UserModel: gender is a boolean there. */
    private Map<String, Object> userJson(User u, User me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("username", u.username);
        m.put("avatar", u.avatar);
        m.put("bio", u.bio);
        m.put("location", u.location);
        m.put("gender", u.gender != 0);
        m.put("isFollowed", following(me.id, u.id));
        return m;
    }

    /** A UserCommentModel: the author, with the comment under "comment". */
    private Map<String, Object> commentJson(Comment c, User me) {
        Map<String, Object> m = userJson(s.byId(c.userId), me);
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", c.id);
        comment.put("body", c.body);
        comment.put("create_date", c.createDate);
        comment.put("update_date", c.createDate);
        comment.put("feed_item_id", c.rideId);
        comment.put("user_id", c.userId);
        m.put("comment", comment);
        return m;
    }

    interface Id<T> {
        long of(T row);
    }

    /** The itemCount rows after the row whose id is the lastItemId cursor (from the top when it is 0 or less). */
    static <T> List<T> page(List<T> rows, Req r, Id<T> id) {
        long cursor = r.pathLong("lastItemId");
        int count = (int) r.pathLong("itemCount"), from = 0;
        if (cursor > 0) {
            from = rows.size();
            for (int i = 0; i < rows.size(); i++) if (id.of(rows.get(i)) == cursor) from = i + 1;
        }
        return from >= rows.size() ? Collections.<T>emptyList() : rows.subList(from, Math.min(rows.size(), from + count));
    }
}
