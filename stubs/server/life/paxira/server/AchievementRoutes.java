// Stand-in for the app's backend: the achievements and duel endpoints of BackendServer, used by tests and the start command.
package life.paxira.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * A rider's achievements, with progress computed from their stored rides, and duels between riders, stored by the
 * calls. The achievements are defined in the seed; a rider's xp and pax are the rewards of the achievements they
 * earned, less the pax they bet on the duels they started.
 */
class AchievementRoutes {

    /** An achievement as the seed defines it: {@code kind} "ride_count" (rides) or "distance" (km) up to max_val. */
    static class Achievement {
        int id;
        String name_key, desc_key, default_name, default_desc, kind;
        double max_val;
        Map<String, Object> reward;
    }

    private final BackendServer server;

    AchievementRoutes(BackendServer server) {
        this.server = server;
        server.route("GET", BackendServer.API + "/user/achievements/{userId}", this::achievements);
        server.route("GET", "/achievements/{id}.png", this::icon);
        server.route("GET", BackendServer.API + "/duel/starterKit/{opponentId}", this::starterKit);
        server.route("POST", BackendServer.API + "/duel", this::createDuel);
    }

    // ---- achievements ----

    private Object achievements(BackendServer.Req r) {
        server.authUser(r);
        BackendServer.User u = rider(r.pathLong("userId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Achievement a : server.achievements) list.add(achievement(a, u));
        return list;
    }

    /** The achievement for this rider: the rides are summed in time order, and the one that reaches max_val dates it. */
    private Map<String, Object> achievement(Achievement a, BackendServer.User u) {
        double value = 0;
        long wonDate = 0;
        for (BackendServer.Ride ride : server.ridesOf(u.id, 0, Long.MAX_VALUE)) {
            value += "distance".equals(a.kind) ? ride.statistics.distance / 1000 : 1;
            if (value >= a.max_val) {
                wonDate = ride.timestamp;
                break;
            }
        }
        double current = Math.min(value, a.max_val);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("name_key", a.name_key);
        m.put("desc_key", a.desc_key);
        m.put("icon", server.url() + "/achievements/" + a.id + ".png");
        m.put("max_val", a.max_val);
        m.put("current_val", current);
        m.put("default_name", a.default_name);
        m.put("won_date", wonDate);
        m.put("default_desc", a.default_desc);
        m.put("progress", (int) Math.floor(current * 100 / a.max_val));
        m.put("reward", a.reward);
        return m;
    }

    /** A plain placeholder icon, the same for every achievement: one orange disc on white. */
    private Object icon(BackendServer.Req r) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 96);
        g.setColor(new Color(0xD84315));
        g.fillOval(8, 8, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The sum of one reward ("xp" or "pax") over the achievements this rider has earned. */
    long earned(BackendServer.User u, String reward) {
        long sum = 0;
        for (Achievement a : server.achievements)
            if (((Number) achievement(a, u).get("progress")).intValue() == 100) sum += ((Number) a.reward.get(reward)).longValue();
        return sum;
    }

    long pax(BackendServer.User u) {
        long pax = earned(u, "pax");
        for (BackendServer.Duel d : server.duels) if (d.challenger == u.id) pax -= d.bet;
        return pax;
    }

    /** One level per 100 xp, from level 1. */
    long level(BackendServer.User u) {
        return 1 + earned(u, "xp") / 100;
    }

    // ---- duels ----

    private Object starterKit(BackendServer.Req r) {
        BackendServer.User u = server.authUser(r);
        BackendServer.User opponent = rider(r.pathLong("opponentId"));
        Map<String, Object> kit = new LinkedHashMap<>();
        kit.put("user", rider(u));
        kit.put("opponent", rider(opponent));
        kit.put("user_stats", stats(u));
        kit.put("opponentStats", stats(opponent));
        return kit;
    }

    private Object createDuel(BackendServer.Req r) {
        BackendServer.User u = server.authUser(r);
        BackendServer.User opponent = rider(r.number("opponent_id"));
        if (opponent.id == u.id) throw new BackendServer.ApiError(400, "You cannot duel yourself", "opponent_id");
        BackendServer.Duel d = new BackendServer.Duel();
        d.challenger = u.id;
        d.opponent = opponent.id;
        d.goal = (int) r.number("goal");
        d.duration = r.number("duration");
        d.bet = (int) r.number("bet");
        if (d.bet > pax(u)) throw new BackendServer.ApiError(400, "You do not have enough pax for this bet", "bet");
        d.created = System.currentTimeMillis();
        server.duels.add(d);
        return true;
    }

    /** A rider's finished duels: survived = not lost (won, or nobody rode the distance in time); win rate in %. */
    private Map<String, Object> stats(BackendServer.User u) {
        int finished = 0, won = 0, lost = 0;
        for (BackendServer.Duel d : server.duels) {
            if (d.challenger != u.id && d.opponent != u.id) continue;
            long end = d.created + d.duration * 1000;
            long mine = reachedAt(u.id, d, end), theirs = reachedAt(d.challenger == u.id ? d.opponent : d.challenger, d, end);
            if (mine == Long.MAX_VALUE && theirs == Long.MAX_VALUE && end > System.currentTimeMillis()) continue; // running
            finished++;
            if (mine < theirs) won++;
            else if (theirs < mine) lost++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("survived", finished - lost);
        m.put("win_rate", finished == 0 ? 0 : won * 100 / finished);
        return m;
    }

    /** When this rider's rides since the duel's start reached its goal before its end, else Long.MAX_VALUE. */
    private long reachedAt(long userId, BackendServer.Duel d, long end) {
        double km = 0;
        for (BackendServer.Ride ride : server.ridesOf(userId, d.created, end)) {
            km += ride.statistics.distance / 1000;
            if (km >= d.goal) return ride.timestamp;
        }
        return Long.MAX_VALUE;
    }

    // ---- helpers ----

    private BackendServer.User rider(long id) {
        for (BackendServer.User u : server.users) if (u.id == id) return u;
        throw new BackendServer.ApiError(404, "No such rider");
    }

    /** The UserModel JSON of a rider (gender is a boolean there). */
    private Map<String, Object> rider(BackendServer.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("username", u.username);
        m.put("avatar", u.avatar);
        m.put("bio", u.bio);
        m.put("gender", u.gender == 1);
        m.put("level", level(u));
        m.put("pax", pax(u));
        m.put("xp", earned(u, "xp"));
        return m;
    }
}
