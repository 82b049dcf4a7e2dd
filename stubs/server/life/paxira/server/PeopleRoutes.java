// Stand-in for the app's backend (routes of BackendServer): followers and followings, search, stats, the own profile's update.
package life.paxira.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import life.paxira.server.BackendServer.ApiError;
import life.paxira.server.BackendServer.Follow;
import life.paxira.server.BackendServer.Req;
import life.paxira.server.BackendServer.Ride;
import life.paxira.server.BackendServer.Statistics;
import life.paxira.server.BackendServer.User;

/** Answers from BackendServer's users, follows and rides. */
final class PeopleRoutes {
    static final int PAGE = 20;
    private final BackendServer s;

    PeopleRoutes(BackendServer server) {
        s = server;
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
            if (followers && f.followed == id) rows.add(row(s.userById(f.follower), me));
            if (!followers && f.follower == id) rows.add(row(s.userById(f.followed), me));
        }
        int from = (int) Math.min(rows.size(), r.pathLong("pageIndex") * PAGE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE));
    }

    /** The riders whose name holds the query, in any case. */
    private Object search(Req r) {
        User me = s.authUser(r);
        String query = r.path("query").toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (User u : s.users) if (u.username.toLowerCase(Locale.ROOT).contains(query)) found.add(row(u, me));
        return found;
    }

    /** A UserModel row with the caller's follow state. */
    private Map<String, Object> row(User u, User me) {
        Map<String, Object> m = RideRoutes.userBasic(u);
        m.put("location", u.location);
        boolean followed = false;
        for (Follow f : s.follows) followed |= f.follower == me.id && f.followed == u.id;
        m.put("isFollowed", followed);
        return m;
    }

    /** UserProfileStatsModel: the rider's figures over this calendar month and over all time. */
    private Object stats(Req r) {
        s.authUser(r);
        User u = s.byId(r.pathLong("userId"));
        Calendar month = Calendar.getInstance();
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("monthly", figures(u.id, month.getTimeInMillis()));
        body.put("general", figures(u.id, 0));
        return body;
    }

    /** GeneralStats of the rider's rides since the time (ms): sums, averages per ride, and the longest ride. */
    Map<String, Object> figures(long userId, long since) {
        int count = 0;
        long time = 0, longestTime = 0;
        double distance = 0, ascent = 0, descent = 0, maxAscent = 0, longest = 0;
        double calories = 0, co2 = 0, slope = 0, wind = 0, temperature = 0, tire = 0;
        for (Ride ride : s.rides) {
            if (ride.userId != userId || ride.timestamp < since) continue;
            Statistics st = ride.statistics;
            count++;
            time += st.duration;
            longestTime = Math.max(longestTime, st.duration);
            distance += st.distance;
            longest = Math.max(longest, st.distance);
            ascent += st.ascent;
            maxAscent = Math.max(maxAscent, st.ascent);
            descent += st.descent;
            calories += st.calorieBurned;
            co2 += st.co2Saved;
            slope += st.avgSlope;
            wind += st.windSpeed;
            temperature += st.temperature;
            tire += st.tireCycle;
        }
        int rides = Math.max(count, 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", userId);
        m.put("activity_count", count);
        m.put("total_distance", distance);
        m.put("total_time", time);
        m.put("avg_speed", time == 0 ? 0 : distance / 1000 / (time / 3600000.0)); // km/h
        m.put("avg_pace", distance == 0 ? 0 : (time / 60000.0) / (distance / 1000)); // min/km
        m.put("avg_slope", slope / rides);
        m.put("total_ascent", ascent);
        m.put("total_descent", descent);
        m.put("max_ascent", maxAscent);
        m.put("longest_ride_distance", longest);
        m.put("longest_ride_time", longestTime);
        m.put("avg_wind_speed", wind / rides);
        m.put("avg_tire_cycle", tire / rides);
        m.put("total_calories", calories);
        m.put("avg_temperature", temperature / rides);
        m.put("total_co2", co2);
        return m;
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
