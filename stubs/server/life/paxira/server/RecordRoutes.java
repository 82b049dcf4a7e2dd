// Stand-in for the app's backend: a recorded ride posted by ActivityUploadService (POST dev/v6/activity) goes
// into the ride store that GET dev/v6/activity/{id} and the feeds answer from.
package life.paxira.server;

import java.util.Collections;

final class RecordRoutes {
    private final BackendServer server;

    RecordRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", BackendServer.API + "/activity", this::postActivity);
    }

    /** Form fields as ActivityApi.postActivity sends them; any missing one is 400 missing_fields. */
    private Object postActivity(BackendServer.Req r) {
        BackendServer.User user = server.authUser(r);
        BackendServer.Ride ride = new BackendServer.Ride();
        BackendServer.Statistics s = ride.statistics;
        s.duration = (long) number(r, "duration");
        s.avgSpeed = number(r, "avg_speed");
        s.avgPace = number(r, "avg_pace");
        s.distance = number(r, "distance");
        s.co2Saved = number(r, "co2_saved");
        s.calorieBurned = number(r, "calorie_burned");
        s.ascent = number(r, "ascent");
        s.descent = number(r, "descent");
        s.avgSlope = number(r, "avg_slope");
        s.temperature = number(r, "temperature");
        s.windSpeed = number(r, "wind_speed");
        s.tireCycle = number(r, "tire_cycle");
        ride.mapCenterLat = number(r, "map_center_lat");
        ride.mapCenterLon = number(r, "map_center_lon");
        ride.mapZoomLvl = number(r, "map_zoom_lvl");
        ride.message = present(r, "message");
        ride.location = present(r, "location_list");
        ride.elevation = present(r, "elevation_list");
        ride.speed = present(r, "speed_list");
        ride.userId = user.id;
        ride.timestamp = System.currentTimeMillis();
        long last = 0;
        for (BackendServer.Ride other : server.rides) last = Math.max(last, other.id);
        ride.id = last + 1;
        server.rides.add(ride);
        return Collections.singletonMap("status", true);
    }

    /** A field that must be sent; it may be empty (a ride without a message). */
    private static String present(BackendServer.Req r, String name) {
        String value = r.param(name);
        if (value == null) throw new BackendServer.ApiError(400, "missing_fields", name);
        return value;
    }

    private static double number(BackendServer.Req r, String name) {
        try {
            return Double.parseDouble(r.required(name));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(400, "invalid_fields", name);
        }
    }
}
