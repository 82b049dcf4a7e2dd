// Stand-in for the app's backend: the home dashboard's routes (this week's stats and routes, this month's leader
// board) and the location a rider reports, all computed from the stored rides and users.
package life.paxira.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Weeks start on Monday, months on the 1st, at local midnight of the server's time zone. */
final class GarageRoutes {
    private final BackendServer server;

    private GarageRoutes(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        GarageRoutes routes = new GarageRoutes(server);
        long now = System.currentTimeMillis();
        // Seed rides with minutesAgo happen that long before the start, but never before this week or month began.
        for (BackendServer.Ride ride : server.rides) {
            if (ride.minutesAgo != null) {
                ride.timestamp = Math.max(now - ride.minutesAgo * 60000, Math.max(weekStart(now), monthStart(now)));
            }
        }
        server.route("GET", BackendServer.API + "/user/weeklyStats", routes::weeklyStats);
        server.route("GET", BackendServer.API + "/user/weeklyRoutes", routes::weeklyRoutes);
        server.route("GET", BackendServer.API + "/user/monthlyLeaderBoardSummary", routes::leaderBoardSummary);
        server.route("GET", BackendServer.API + "/user/monthlyLeaderBoard/{page}/{count}", routes::leaderBoard);
        server.route("POST", BackendServer.API + "/user/location", routes::location);
    }

    private static long weekStart(long time) {
        Calendar c = midnight(time);
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return c.getTimeInMillis();
    }

    static long monthStart(long time) {
        Calendar c = midnight(time);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    private static Calendar midnight(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** The figures of some rides with UserProfileStatsModel.GeneralStats' names: sums, averages and records. */
    static Map<String, Object> stats(long userId, List<BackendServer.Ride> rides) {
        double distance = 0, ascent = 0, descent = 0, maxAscent = 0, longest = 0, calories = 0, co2 = 0;
        double slope = 0, wind = 0, tire = 0, temperature = 0;
        long duration = 0, longestTime = 0;
        for (BackendServer.Ride ride : rides) {
            BackendServer.Statistics s = ride.statistics;
            distance += s.distance;
            duration += s.duration;
            ascent += s.ascent;
            descent += s.descent;
            maxAscent = Math.max(maxAscent, s.ascent);
            longest = Math.max(longest, s.distance);
            longestTime = Math.max(longestTime, s.duration);
            calories += s.calorieBurned;
            co2 += s.co2Saved;
            slope += s.avgSlope;
            wind += s.windSpeed;
            tire += s.tireCycle;
            temperature += s.temperature;
        }
        int n = Math.max(1, rides.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", userId);
        m.put("total_distance", distance);
        m.put("total_time", duration);
        m.put("avg_speed", duration == 0 ? 0 : distance / 1000 / (duration / 3600000.0)); // km/h, as a ride's avgSpeed
        m.put("avg_slope", slope / n);
        m.put("total_ascent", ascent);
        m.put("total_descent", descent);
        m.put("max_ascent", maxAscent);
        m.put("longest_ride_distance", longest);
        m.put("longest_ride_time", longestTime);
        m.put("avg_wind_speed", wind / n);
        m.put("avg_tire_cycle", tire / n);
        m.put("activity_count", rides.size());
        m.put("total_calories", calories);
        m.put("avg_temperature", temperature / n);
        m.put("avg_pace", distance == 0 ? 0 : duration / 60000.0 / (distance / 1000)); // min/km, as a ride's avgPace
        m.put("total_co2", co2);
        return m;
    }

    /** UserWeeklyStatsModel: the week's figures and a distance for each day Monday to Sunday, in the rider's unit. */
    private Object weeklyStats(BackendServer.Req r) {
        BackendServer.User user = server.authUser(r);
        long start = weekStart(System.currentTimeMillis());
        List<BackendServer.Ride> rides = server.ridesOf(user.id, start, Long.MAX_VALUE);
        Map<String, Object> stats = stats(user.id, rides);
        stats.put("week_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(start));
        List<Object> daily = new ArrayList<>();
        Calendar day = midnight(start);
        for (int i = 0; i < 7; i++) {
            long from = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_MONTH, 1);
            double meters = 0;
            for (BackendServer.Ride ride : rides) {
                if (ride.timestamp >= from && ride.timestamp < day.getTimeInMillis()) meters += ride.statistics.distance;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("total_distance", user.unit == 1 ? meters / 1609.344 : meters / 1000);
            d.put("cdate", from);
            daily.add(d);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("stats", stats);
        body.put("daily", daily);
        return body;
    }

    /** The routes of the caller's rides this week, encoded as LocationEncoder writes them. */
    private Object weeklyRoutes(BackendServer.Req r) {
        BackendServer.User user = server.authUser(r);
        List<String> routes = new ArrayList<>();
        for (BackendServer.Ride ride : server.ridesOf(user.id, weekStart(System.currentTimeMillis()), Long.MAX_VALUE)) routes.add(ride.location);
        return routes;
    }

    /** LeaderBoardUserModel rows of everyone who rode this month, farthest first (ties by id), ranked from 1. */
    private List<Map<String, Object>> board() {
        long start = monthStart(System.currentTimeMillis());
        Map<Long, Double> distances = new LinkedHashMap<>();
        for (BackendServer.Ride ride : server.rides) {
            if (ride.timestamp >= start) distances.merge(ride.userId, ride.statistics.distance, Double::sum);
        }
        List<Long> ids = new ArrayList<>(distances.keySet());
        ids.sort((a, b) -> distances.get(a).equals(distances.get(b)) ? Long.compare(a, b) : Double.compare(distances.get(b), distances.get(a)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (long id : ids) {
            BackendServer.User u = server.byId(id);
            Map<String, Object> detail = RideRoutes.userBasic(u);
            detail.put("location", u.location);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("index", rows.size() + 1);
            row.put("id", id);
            row.put("detail", detail);
            row.put("total_distance", distances.get(id));
            rows.add(row);
        }
        return rows;
    }

    /** The top three, then the caller and the rider just above, when they are lower down. */
    private Object leaderBoardSummary(BackendServer.Req r) {
        BackendServer.User user = server.authUser(r);
        List<Map<String, Object>> rows = board();
        List<Map<String, Object>> summary = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            boolean mine = rows.get(i).get("id").equals(user.id);
            boolean aboveMine = i + 1 < rows.size() && rows.get(i + 1).get("id").equals(user.id);
            if (i < 3 || mine || aboveMine) summary.add(rows.get(i));
        }
        return summary;
    }

    /** LeaderBoardResponse: page (from 0) of count rows. */
    private Object leaderBoard(BackendServer.Req r) {
        server.authUser(r);
        long page = r.pathLong("page"), count = r.pathLong("count");
        if (count <= 0) throw new BackendServer.ApiError(400, "invalid_fields", "count");
        List<Map<String, Object>> rows = board();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("leaderboard", BackendServer.page(rows, page, count));
        body.put("max_user", rows.size());
        body.put("max_page", (rows.size() + count - 1) / count);
        return body;
    }

    /** Stores the area the app reports ("Area, COUNTRY"), shown on the rider's profile. */
    private Object location(BackendServer.Req r) {
        BackendServer.User user = server.authUser(r);
        user.location = r.required("location");
        return true;
    }
}
