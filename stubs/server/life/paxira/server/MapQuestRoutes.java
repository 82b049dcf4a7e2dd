// Stand-in for MapQuest's elevation profile service (terrain data can't be had here):
// POST /elevation/v1/profile?unit=m|f with the body {"latLngCollection":[lat,lng,lat,lng,...]}.
// For each posted point: its distance along the line from the first point (computed: km, or miles with unit=f)
// and a height from a fixed function of its coordinates (metres, or feet with unit=f), gentle hills with short
// rises on them. North of 60° N, where the terrain data ends, the height is MapQuest's no-data value -32768.
package life.paxira.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapQuestRoutes {
    MapQuestRoutes(BackendServer server) {
        server.route("POST", "/elevation/v1/profile", this::profile);
    }

    private Object profile(BackendServer.Req r) {
        JsonObject body = new Gson().fromJson(r.body, JsonObject.class);
        if (body == null || !body.has("latLngCollection")) throw new BackendServer.ApiError(400, "missing_fields", "latLngCollection");
        double[] coords = new Gson().fromJson(body.get("latLngCollection"), double[].class);
        boolean feet = "f".equals(r.param("unit"));
        List<Object> profile = new ArrayList<>();
        double distance = 0;
        for (int i = 0; i + 1 < coords.length; i += 2) {
            if (i > 0) distance += haversineKm(coords[i - 2], coords[i - 1], coords[i], coords[i + 1]);
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("distance", Math.round((feet ? distance / 1.609344 : distance) * 1000) / 1000.0);
            double height = height(coords[i], coords[i + 1]);
            point.put("height", coords[i] > 60 ? -32768 : Math.round(feet ? height * 3.28084 : height));
            profile.add(point);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("elevationProfile", profile);
        return answer;
    }

    public static double height(double lat, double lng) {
        return 250 + 120 * Math.sin(2 * Math.PI * lat / 0.37) * Math.cos(2 * Math.PI * lng / 0.53)
                + 25 * Math.sin(2 * Math.PI * (lat + lng) / 0.011);
    }

    private static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.009 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
