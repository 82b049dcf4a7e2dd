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
import life.paxira.server.BackendServer.Ride;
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
        for (int i = 3; i <= 25; i++) { // riders 3-25 comment on bob's ride 15, three pages of its comments
            Comment c = new Comment();
            c.id = 100 + i;
            c.rideId = 15;
            c.userId = i;
            c.createDate = System.currentTimeMillis();
            c.body = "Comment " + (i - 2);
            s.comments.add(c);
        }
        for (Comment c : s.comments) nextCommentId = Math.max(nextCommentId, c.id);
        String api = BackendServer.API;
        s.route("GET", api + "/timeline/pulse/{lastItemId}/{itemCount}", this::pulse);
        s.route("GET", api + "/timeline/discover/{lastItemId}/{itemCount}", this::discover);
        s.route("GET", api + "/user/feed/{userId}/{lastItemId}/{itemCount}", this::userFeed);
        s.route("POST", api + "/timeline/like/{feedItemId}", this::like);
        s.route("DELETE", api + "/timeline/like/{feedItemId}", this::unlike);
        s.route("GET", api + "/timeline/likes/{feedItemId}/{lastItemId}/{itemCount}", this::likers);
        s.route("GET", api + "/timeline/comments/{feedItemId}/{lastItemId}/{itemCount}", this::comments);
        s.route("POST", api + "/timeline/comment/{feedItemId}", this::postComment);
        s.route("DELETE", api + "/timeline/comment/{commentId}", this::deleteComment);
        s.route("GET", api + "/user/{userId}", this::profile);
        s.route("POST", api + "/user/follow/{userId}", this::follow);
        s.route("DELETE", api + "/user/follow/{userId}", this::unfollow);
    }

    // ---- feeds: a ride is a feed item with the same id ----

    /** Rides of the riders the caller follows. */
    private Object pulse(Req r) {
        User me = s.authUser(r);
        List<Ride> rides = new ArrayList<>();
        for (Ride ride : s.rides) if (s.following(me.id, ride.userId)) rides.add(ride);
        return feed(rides, r, me);
    }

    /** Rides of the riders the caller does not follow. */
    private Object discover(Req r) {
        User me = s.authUser(r);
        List<Ride> rides = new ArrayList<>();
        for (Ride ride : s.rides) if (ride.userId != me.id && !s.following(me.id, ride.userId)) rides.add(ride);
        return feed(rides, r, me);
    }

    private Object userFeed(Req r) {
        User me = s.authUser(r);
        User u = s.byId(r.pathLong("userId"));
        return feed(s.ridesOf(u.id, 0, Long.MAX_VALUE), r, me);
    }

    /** Newest first, a page after the cursor, each as a feed entry {objectTypeId: 4, data: the row}. */
    private List<Object> feed(List<Ride> rides, Req r, User me) {
        rides.sort((a, b) -> a.timestamp != b.timestamp ? Long.compare(b.timestamp, a.timestamp) : Long.compare(b.id, a.id));
        List<Object> page = new ArrayList<>();
        for (Ride ride : page(rides, r, ride -> ride.id)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", ride.id);
            item.put("actionTypeId", 1);
            item.put("objectTypeId", 4);
            item.put("objectId", ride.id);
            item.put("subjectTypeId", 1);
            item.put("subjectId", ride.userId);
            item.put("creationDate", String.valueOf(ride.timestamp));
            item.put("data", row(ride, me));
            page.add(item);
        }
        return page;
    }

    /** The ride as ActivityListModel reads it. */
    private Map<String, Object> row(Ride ride, User me) {
        User rider = s.byId(ride.userId);
        int likeCount = 0, commentCount = 0;
        boolean liked = false, commented = false;
        for (Like l : s.likes) {
            if (l.rideId != ride.id) continue;
            likeCount++;
            liked |= l.userId == me.id;
        }
        for (Comment c : s.comments) {
            if (c.rideId != ride.id) continue;
            commentCount++;
            commented |= c.userId == me.id;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", ride.id);
        m.put("creationDate", ride.timestamp);
        m.put("objectId", ride.id);
        m.put("subjectId", rider.id);
        m.put("username", rider.username);
        m.put("avatar", rider.avatar);
        m.put("location", rider.location);
        m.put("message", ride.message);
        m.put("distance", ride.statistics.distance);
        m.put("duration", ride.statistics.duration);
        m.put("avgSpeed", ride.statistics.avgSpeed);
        m.put("mapUrl", s.url() + "/maps/" + ride.id + ".jpg");
        m.put("likeCount", likeCount);
        m.put("commentCount", commentCount);
        m.put("isLiked", liked);
        m.put("hasComment", commented);
        m.put("isFollowed", s.following(me.id, rider.id));
        return m;
    }

    // ---- likes and comments ----

    /** A second like of the same ride is an error. */
    private Object like(Req r) {
        User me = s.authUser(r);
        Ride ride = s.ride(r.pathLong("feedItemId"));
        for (Like l : s.likes) if (l.rideId == ride.id && l.userId == me.id) throw new ApiError(400, "already_liked");
        Like like = new Like();
        like.userId = me.id;
        like.rideId = ride.id;
        s.likes.add(like);
        NotificationRoutes.add(s, ride.userId, "like", ride.id, me.id, null);
        return true;
    }

    private Object unlike(Req r) {
        User me = s.authUser(r);
        Ride ride = s.ride(r.pathLong("feedItemId"));
        for (Like l : s.likes) {
            if (l.rideId == ride.id && l.userId == me.id) {
                s.likes.remove(l);
                return true;
            }
        }
        throw new ApiError(400, "not_liked");
    }

    /** The riders who liked the ride, newest like first; the cursor is a liker's user id. */
    private Object likers(Req r) {
        User me = s.authUser(r);
        long ride = s.ride(r.pathLong("feedItemId")).id;
        List<Like> likes = new ArrayList<>();
        for (Like l : s.likes) if (l.rideId == ride) likes.add(0, l);
        List<Object> page = new ArrayList<>();
        for (Like l : page(likes, r, l -> l.userId)) page.add(PeopleRoutes.row(s, s.byId(l.userId), me));
        return page;
    }

    /** The comments before the cursor (a comment id), oldest first, as the sheet stacks them from the bottom. */
    private Object comments(Req r) {
        User me = s.authUser(r);
        long ride = s.ride(r.pathLong("feedItemId")).id;
        List<Comment> newestFirst = new ArrayList<>();
        for (Comment c : s.comments) if (c.rideId == ride) newestFirst.add(0, c);
        List<Object> page = new ArrayList<>();
        for (Comment c : page(newestFirst, r, c -> c.id)) page.add(0, commentJson(c, me));
        return page;
    }

    private Object postComment(Req r) {
        User me = s.authUser(r);
        Ride ride = s.ride(r.pathLong("feedItemId"));
        Comment c = new Comment();
        c.rideId = ride.id;
        c.body = r.required("body").trim();
        if (c.body.isEmpty()) throw new ApiError(400, "missing_fields", "body");
        c.userId = me.id;
        c.createDate = System.currentTimeMillis();
        c.id = ++nextCommentId;
        s.comments.add(c);
        NotificationRoutes.add(s, ride.userId, "comment", ride.id, me.id, c.body);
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
        p.put("isFollowed", s.following(me.id, u.id));
        int followers = 0, followed = 0;
        for (Follow f : s.follows) {
            if (f.followed == u.id) followers++;
            if (f.follower == u.id) followed++;
        }
        p.put("followerCount", followers);
        p.put("followedCount", followed);
        Map<String, Object> general = GarageRoutes.stats(u.id, s.ridesOf(u.id, 0, Long.MAX_VALUE));
        p.put("totalActivityCount", general.get("activity_count"));
        p.put("totalActivityDistance", general.get("total_distance"));
        p.put("totalActivityDuration", general.get("total_time"));
        p.put("avgActivitySpeed", general.get("avg_speed"));
        p.put("pax", s.achievementRoutes.pax(u));
        p.put("xp", s.achievementRoutes.earned(u, "xp"));
        return p;
    }

    private Object follow(Req r) {
        User me = s.authUser(r);
        User u = s.byId(r.pathLong("userId"));
        if (u.id == me.id) throw new ApiError(400, "follow_self");
        if (s.following(me.id, u.id)) throw new ApiError(400, "already_following");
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

    /** A UserCommentModel: the author, with the comment under "comment". */
    private Map<String, Object> commentJson(Comment c, User me) {
        Map<String, Object> m = PeopleRoutes.row(s, s.byId(c.userId), me);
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
