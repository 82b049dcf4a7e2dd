// Stand-in for the app's backend (routes of BackendServer): followers and followings, search, stats, the own profile's update.
package life.paxira.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import life.paxira.server.BackendServer.ApiError;
import life.paxira.server.BackendServer.Follow;
import life.paxira.server.BackendServer.Req;
import life.paxira.server.BackendServer.User;

/** Answers from BackendServer's users, follows and rides. */
final class PeopleRoutes {
    static final int PAGE = 20;
    private final BackendServer s;

    PeopleRoutes(BackendServer server) {
        s = server;
        for (int i = 1; i <= 20; i++) { // riders 101-120, fan1 to fan20, follow alice too: her followers fill three pages
            User fan = new User();
            fan.id = 100 + i;
            fan.username = "fan" + i;
            fan.email = fan.username + "@example.com";
            fan.bio = fan.avatar = "";
            s.users.add(fan);
            Follow f = new Follow();
            f.follower = fan.id;
            f.followed = 1;
            s.follows.add(f);
        }
        String api = BackendServer.API;
        s.route("GET", api + "/user/followers/{userId}/{pageIndex}", r -> follows(r, true));
        s.route("GET", api + "/user/followings/{userId}/{pageIndex}", r -> follows(r, false));
        s.route("GET", api + "/search/{query}", this::search);
        s.route("GET", api + "/user/stats/{userId}", this::stats);
        s.route("PUT", api + "/user", this::updateProfile);
    }

    /** Page pageIndex (from 0) of the rider's followers, or of the riders they follow, in the order the follows were made. */
    private Object follows(Req r, boolean followers) {
        User me = s.authUser(r);
        long id = r.pathLong("userId");
        List<Object> rows = new ArrayList<>();
        for (Follow f : s.follows) {
            if (followers && f.followed == id) rows.add(row(s, s.byId(f.follower), me));
            if (!followers && f.follower == id) rows.add(row(s, s.byId(f.followed), me));
        }
        return BackendServer.page(rows, r.pathLong("pageIndex"), PAGE);
    }

    /** The riders whose name holds the query, in any case. */
    private Object search(Req r) {
        User me = s.authUser(r);
        String query = r.path("query").toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (User u : s.users) if (u.username.toLowerCase(Locale.ROOT).contains(query)) found.add(row(s, u, me));
        return found;
    }

    /** A UserModel row with the caller's follow state. */
    static Map<String, Object> row(BackendServer s, User u, User me) {
        Map<String, Object> m = RideRoutes.userBasic(u);
        m.put("location", u.location);
        m.put("isFollowed", s.following(me.id, u.id));
        return m;
    }

    /** UserProfileStatsModel: the rider's figures over this calendar month and over all time. */
    private Object stats(Req r) {
        s.authUser(r);
        User u = s.byId(r.pathLong("userId"));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("monthly", figures(u.id, GarageRoutes.monthStart(System.currentTimeMillis())));
        body.put("general", figures(u.id, 0));
        return body;
    }

    /** GeneralStats of the rider's rides since the time (ms), as the dashboard sums them. */
    private Map<String, Object> figures(long userId, long since) {
        return GarageRoutes.stats(userId, s.ridesOf(userId, since, Long.MAX_VALUE));
    }

    /** The signed-in rider's name, bio, email, unit, birthday and gender; a name another rider has is refused. */
    private Object updateProfile(Req r) {
        User me = s.authUser(r);
        String username = r.required("username").trim();
        for (User u : s.users) {
            if (u.id != me.id && u.username.equalsIgnoreCase(username)) throw new ApiError(400, "update_failed", "username_exist");
        }
        me.username = username;
        me.bio = r.param("bio") == null ? "" : r.param("bio");
        me.email = r.required("email");
        me.unit = (int) r.number("unit");
        me.birthday = r.number("birthday");
        me.gender = (int) r.number("gender");
        return true;
    }
}
