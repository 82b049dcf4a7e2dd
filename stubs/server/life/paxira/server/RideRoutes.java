// Stand-in for the app's backend: the ride store's routes (a ride, its map preview) and marking a notification read.
package life.paxira.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

/** Rides and notifications live in BackendServer; these handlers answer from them. */
final class RideRoutes {
    private final BackendServer server;

    private RideRoutes(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        RideRoutes routes = new RideRoutes(server);
        for (BackendServer.Ride ride : server.rides) encodeTrack(ride);
        server.route("GET", BackendServer.API + "/activity/{id}", routes::activity);
        server.route("GET", "/maps/{id}.jpg", routes::mapPreview);
        server.route("POST", BackendServer.API + "/user/readNotification/{id}", routes::readNotification);
    }

    /** The seed's track rows as LocationEncoder writes them: "lat,lon,time;..." and "value,time;...", gzip, base64. */
    private static void encodeTrack(BackendServer.Ride ride) {
        if (ride.track == null) return;
        StringBuilder location = new StringBuilder(), elevation = new StringBuilder(), speed = new StringBuilder();
        for (double[] row : ride.track) {
            long time = (long) row[2];
            location.append(row[0]).append(",").append(row[1]).append(",").append(time).append(";");
            elevation.append(row[3]).append(",").append(time).append(";");
            speed.append(row[4]).append(",").append(time).append(";");
        }
        ride.location = compress(location);
        ride.elevation = compress(elevation);
        ride.speed = compress(speed);
        ride.track = null;
    }

    private static String compress(StringBuilder records) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(records.substring(0, records.length() - 1).getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A user as UserModel reads it ("userBasic", feed rows). */
    static Map<String, Object> userBasic(BackendServer.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("username", u.username);
        m.put("avatar", u.avatar);
        m.put("bio", u.bio);
        m.put("gender", u.gender != 0);
        return m;
    }

    /** The ride as ActivityModel reads it. */
    Map<String, Object> activityModel(BackendServer.Ride ride) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", ride.id);
        m.put("feedItemId", ride.id);
        m.put("userBasic", userBasic(server.byId(ride.userId)));
        m.put("mapUrl", server.url() + "/maps/" + ride.id + ".jpg");
        m.put("location", ride.location);
        m.put("elevation", ride.elevation);
        m.put("speed", ride.speed);
        m.put("message", ride.message);
        m.put("creationDate", ride.timestamp);
        m.put("activity", ride.statistics);
        return m;
    }

    private Object activity(BackendServer.Req r) {
        server.authUser(r);
        return activityModel(server.ride(r.pathLong("id")));
    }

    /** A plain placeholder for the route's map: one solid colour, no map drawn. */
    private Object mapPreview(BackendServer.Req r) throws IOException {
        server.ride(r.pathLong("id"));
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x37474F));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private Object readNotification(BackendServer.Req r) {
        BackendServer.User user = server.authUser(r);
        for (BackendServer.Notification n : server.notifications) {
            if (n.id.equals(r.path("id")) && n.userId == user.id) {
                n.read = true;
                return true;
            }
        }
        throw new BackendServer.ApiError(404, "not_found");
    }
}
