// Stand-in for the Dark Sky forecast API (a forecast service can't be had here):
// GET /forecast/{key}/{lat},{lng}/?units=si|us&lang=..&exclude=currently,minutely,hourly,daily,alerts,flags
// The weather is computed from the coordinates and the time: a temperature from latitude, season and the local
// solar hour, wind, clouds, rain and pressure from fixed functions of place and time, sunrise and sunset from
// the sun's declination. Blocks: currently, hourly (48 hours), daily (8 days); excluded ones are left out.
// Units: us (the default) gives °F and mph, si gives °C and m/s. Summaries are in English whatever lang asks.
package life.paxira.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DarkSkyRoutes {
    private static final long HOUR = 3600, DAY = 24 * HOUR;

    DarkSkyRoutes(BackendServer server) {
        // The key is never checked here, unlike Dark Sky, which refuses a request without a valid
        // key.
        server.route("GET", "/forecast/{key}/{lat},{lng}", this::forecast);
    }

    private Object forecast(BackendServer.Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.path("lat"));
            lng = Double.parseDouble(r.path("lng"));
        } catch (NumberFormatException e) {
            // The error body here carries message and fields, while Dark Sky puts this text under
            // error.
            throw new BackendServer.ApiError(400, "The given location is invalid.");
        }
        boolean us = !"si".equals(r.param("units"));
        List<String> exclude = Arrays.asList(String.valueOf(r.param("exclude")).split(","));
        long now = System.currentTimeMillis() / 1000;
        int offset = (int) Math.round(lng / 15);

        Map<String, Object> body = new LinkedHashMap<>();
        body.put("latitude", lat);
        body.put("longitude", lng);
        // The zone here is a whole-hour Etc/GMT offset taken from longitude alone, with no
        // daylight saving. Dark Sky gives the place's IANA zone name and its current offset.
        body.put("timezone", offset == 0 ? "Etc/GMT" : "Etc/GMT" + (offset > 0 ? "-" : "+") + Math.abs(offset));
        body.put("offset", offset);
        if (!exclude.contains("currently")) body.put("currently", point(lat, lng, now, us));
        if (!exclude.contains("hourly")) {
            List<Object> hours = new ArrayList<>();
            for (int i = 0; i < 48; i++) hours.add(point(lat, lng, now - now % HOUR + i * HOUR, us));
            body.put("hourly", block(hours));
        }
        if (!exclude.contains("daily")) {
            List<Object> days = new ArrayList<>();
            long midnight = now - (now + offset * HOUR) % DAY;
            for (int i = 0; i < 8; i++) days.add(day(lat, lng, midnight + i * DAY, us));
            body.put("daily", block(days));
        }
        return body;
    }

    private static Map<String, Object> block(List<Object> points) {
        @SuppressWarnings("unchecked")
        Map<String, Object> first = (Map<String, Object>) points.get(0);
        Map<String, Object> block = new LinkedHashMap<>();
        block.put("summary", first.get("summary"));
        block.put("icon", first.get("icon"));
        block.put("data", points);
        return block;
    }

    /** The conditions at one instant (unix seconds). */
    private static Map<String, Object> point(double lat, double lng, long time, boolean us) {
        double celsius = temperature(lat, lng, time), wind = wind(lat, lng, time), cloud = cloud(lat, lng, time);
        double rain = Math.max(0, cloud - 0.6) * 2.5;
        long[] sun = sun(lat, lng, time);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("time", time);
        String icon = icon(celsius, wind, cloud, rain, time > sun[0] && time < sun[1]);
        p.put("summary", summary(icon));
        p.put("icon", icon);
        p.put("precipProbability", round(rain, 2));
        if (rain > 0) p.put("precipType", celsius < 0 ? "snow" : "rain");
        p.put("temperature", temp(celsius, us));
        p.put("apparentTemperature", temp(celsius - 0.5 * wind, us));
        p.put("humidity", round(0.4 + 0.5 * cloud, 2));
        p.put("pressure", round(1013 + 12 * Math.sin(Math.toRadians(lat * 3 + lng) + time / (4.0 * DAY)), 1));
        p.put("windSpeed", round(us ? wind * 2.23694 : wind, 2));
        p.put("cloudCover", round(cloud, 2));
        return p;
    }

    /** One day from local midnight: its sun times, its lowest and highest temperature. */
    private static Map<String, Object> day(double lat, double lng, long midnight, boolean us) {
        Map<String, Object> d = point(lat, lng, midnight + 14 * HOUR, us);
        d.put("time", midnight);
        long[] sun = sun(lat, lng, midnight + 12 * HOUR);
        d.put("sunriseTime", sun[0]);
        d.put("sunsetTime", sun[1]);
        long coldest = midnight, warmest = midnight;
        for (long t = midnight; t < midnight + DAY; t += HOUR) {
            if (temperature(lat, lng, t) < temperature(lat, lng, coldest)) coldest = t;
            if (temperature(lat, lng, t) > temperature(lat, lng, warmest)) warmest = t;
        }
        d.put("temperatureMin", temp(temperature(lat, lng, coldest), us));
        d.put("temperatureMinTime", coldest);
        d.put("temperatureMax", temp(temperature(lat, lng, warmest), us));
        d.put("temperatureMaxTime", warmest);
        return d;
    }

    /** °C: warmer toward the equator, a season peaking in July (January in the south), a day peaking at 15:00 solar. */
    private static double temperature(double lat, double lng, long time) {
        double dayOfYear = (time % (365.25 * DAY)) / DAY;
        double season = Math.cos(2 * Math.PI * (dayOfYear - 196) / 365.25) * Math.signum(lat);
        double solarHour = ((time % DAY) / (double) HOUR + lng / 15 + 24) % 24;
        return 30 - 0.38 * Math.abs(lat) + 0.17 * Math.abs(lat) * season + 5 * Math.cos(2 * Math.PI * (solarHour - 15) / 24);
    }

    /** m/s, between 1 and 7, drifting over a day and a half. */
    private static double wind(double lat, double lng, long time) {
        return 4 + 3 * Math.sin(Math.toRadians(lat * 7 + lng * 3) + 2 * Math.PI * time / (36.0 * HOUR));
    }

    /** Cloud cover 0..1, drifting over three days. */
    private static double cloud(double lat, double lng, long time) {
        return 0.5 + 0.5 * Math.sin(Math.toRadians(lat * 5 - lng * 4) + 2 * Math.PI * time / (3.0 * DAY));
    }

    /** Sunrise and sunset (unix seconds) of the day holding this instant; polar day/night gives 00:00-24:00 / noon-noon. */
    private static long[] sun(double lat, double lng, long time) {
        double dayOfYear = (time % (365.25 * DAY)) / DAY;
        double declination = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (dayOfYear + 10) / 365.25));
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(declination);
        double halfDayHours = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15;
        long noon = time - time % DAY + (long) ((12 - lng / 15) * HOUR);
        return new long[]{noon - (long) (halfDayHours * HOUR), noon + (long) (halfDayHours * HOUR)};
    }

    private static String icon(double celsius, double wind, double cloud, double rain, boolean day) {
        if (rain > 0.5) return celsius < 0 ? "snow" : "rain";
        if (wind > 6.5) return "wind";
        if (cloud > 0.75) return "cloudy";
        if (cloud > 0.35) return day ? "partly-cloudy-day" : "partly-cloudy-night";
        return day ? "clear-day" : "clear-night";
    }

    private static String summary(String icon) {
        switch (icon) {
            case "snow": return "Snow";
            case "rain": return "Rain";
            case "wind": return "Breezy";
            case "cloudy": return "Overcast";
            case "partly-cloudy-day": case "partly-cloudy-night": return "Partly Cloudy";
            default: return "Clear";
        }
    }

    private static double temp(double celsius, boolean us) {
        return round(us ? celsius * 9 / 5 + 32 : celsius, 2);
    }

    private static double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }
}
