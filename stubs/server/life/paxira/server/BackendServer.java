// Stand-in for the app's backend (and later Dark Sky / MapQuest), used by tests and the start command.
package life.paxira.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory backend on 127.0.0.1 and a free port. State is loaded from stubs/server/seed.json (relative to the
 * working directory) and changed by the calls. Routes are "METHOD path" with {name} placeholders; add new ones
 * in the constructor. Handlers return an object that is sent as JSON (200), or a byte[] sent as image/jpeg,
 * or throw {@link ApiError}.
 */
public class BackendServer {

    /** A stored user; the fields below token are server-side only. */
    public static class User {
        public long id;
        public String username, email, password, bio, avatar;
        public long birthday;
        public int gender, unit;
        public String token;
        public String fcmId;
        public boolean googleLinked;
        public String resetToken; // set when a password reset was requested
        public String location;
    }

    /** follower follows followed. */
    static class Follow {
        long follower, followed;
    }

    /** userId likes the ride (feed item) rideId. */
    static class Like {
        long userId, rideId;
    }

    /** A comment on the ride (feed item) rideId; createDate in ms. */
    static class Comment {
        long id, rideId, userId, createDate;
        String body;
    }

    /**
     * A stored ride. location, elevation and speed are the LocationEncoder strings as posted (the seed's
     * track rows are encoded so at load); statistics carry ActivityModel.Statistics' names. Its feed item id
     * is its id.
     */
    public static class Ride {
        public long id, userId, timestamp;
        public String message;
        public Statistics statistics = new Statistics();
        public double mapCenterLat, mapCenterLon, mapZoomLvl;
        public String location, elevation, speed;
        double[][] track; // seed only, encoded at load then dropped: [lat, lon, seconds, elevation, speed] rows
        Long minutesAgo; // seed only: the ride's time is set from it at load (GarageRoutes)
    }

    /** A ride's figures, with the app's names; temperature and windSpeed are the weather at the ride. */
    public static class Statistics {
        public double calorieBurned, windSpeed, temperature, co2Saved, tireCycle, avgPace;
        public long duration;
        public double distance, ascent, descent, avgSlope, avgSpeed;
    }

    /** A notification for userId about objectId (a ride, or the actor for a follow), sent by actorId. */
    public static class Notification {
        public String id, type, comment;
        public long userId, objectId, actorId, date;
        public boolean read;
    }

    /** A stored duel: the first to ride {@code goal} km within {@code duration} s of {@code created} (ms) wins the bet. */
    public static class Duel {
        public long challenger, opponent, duration, created;
        public int goal, bet;
    }

    /** The seed file's shape. */
    static class Seed {
        List<User> users = new ArrayList<>();
        List<AchievementRoutes.Achievement> achievements = new ArrayList<>();
        List<Duel> duels = new ArrayList<>();
        List<Follow> follows = new ArrayList<>();
        List<Like> likes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Ride> rides = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
    }

    /** An answer with an HTTP error code and the API's error body {code, message, fields}. */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final List<String> fields;

        ApiError(int code, String message, String... fields) {
            super(message);
            this.code = code;
            this.fields = Arrays.asList(fields);
        }

        Map<String, Object> body() {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("code", code);
            b.put("message", getMessage());
            b.put("fields", fields);
            return b;
        }
    }

    /** One request: path placeholders, query + form fields, headers, raw body. */
    public static class Req {
        final HttpExchange ex;
        final Matcher path;
        final Map<String, String> params;
        final String body;

        Req(HttpExchange ex, Matcher path, String body) {
            this.ex = ex;
            this.path = path;
            this.body = body;
            this.params = parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) params.putAll(parseForm(body));
        }

        String path(String name) { return path.group(name); }

        /** A numeric path placeholder; anything else is 404 not_found. */
        long pathLong(String name) {
            try {
                return Long.parseLong(path.group(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "not_found");
            }
        }

        String param(String name) { return params.get(name); }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** A field that must be present and non-empty, else 400 missing_fields. */
        String required(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new ApiError(400, "missing_fields", name);
            return v;
        }

        long number(String name) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? 0 : Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "invalid_fields", name);
            }
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    static final String SEED = "stubs/server/seed.json";
    static final String API = "/dev/v6";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    final List<User> users;
    final List<AchievementRoutes.Achievement> achievements;
    final AchievementRoutes achievementRoutes; // a rider's pax and xp, for the profile
    final List<Duel> duels;
    final List<Follow> follows;
    final List<Like> likes;
    final List<Comment> comments;
    final List<Ride> rides;
    final List<Notification> notifications;
    private final Map<Long, byte[]> avatars = new HashMap<>();
    private final HttpServer http;
    private long nextUserId;

    private BackendServer(Seed seed) throws IOException {
        users = seed.users;
        achievements = seed.achievements;
        duels = seed.duels;
        for (User u : users) nextUserId = Math.max(nextUserId, u.id);
        follows = seed.follows;
        likes = seed.likes;
        comments = seed.comments;
        rides = seed.rides;
        notifications = seed.notifications;

        route("POST", API + "/user/register", this::register);
        route("POST", API + "/user/login", this::login);
        route("POST", API + "/user/requestPasswordReset", this::requestPasswordReset);
        route("POST", API + "/user/notificationId", this::notificationId);
        route("GET", "/avatars/{id}.jpg", this::avatarFile);
        GarageRoutes.register(this);
        achievementRoutes = new AchievementRoutes(this);
        new SocialRoutes(this);
        new NotificationRoutes(this);
        RideRoutes.register(this);
        new PeopleRoutes(this);
        new DarkSkyRoutes(this);
        new MapQuestRoutes(this);
        new RecordRoutes(this);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Loads the seed and starts listening. */
    public static BackendServer start() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
        return new BackendServer(new Gson().fromJson(json, Seed.class));
    }

    /** e.g. "http://127.0.0.1:PORT", without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A copy of the stored user with this email (case-insensitive), or null; for tests to check effects. */
    public synchronized User user(String email) {
        User u = byEmail(email);
        return u == null ? null : gson.fromJson(gson.toJson(u), User.class);
    }

    /** The stored avatar bytes of the user with this email, or null. */
    public synchronized byte[] avatarBytes(String email) {
        User u = byEmail(email);
        return u == null ? null : avatars.get(u.id);
    }

    /** Copies of the stored duels, oldest first; for tests to check effects. */
    public synchronized List<Duel> duels() {
        List<Duel> copy = new ArrayList<>();
        for (Duel d : duels) copy.add(gson.fromJson(gson.toJson(d), Duel.class));
        return copy;
    }

    /** Copies of the stored rides of the user with this email, oldest first; for tests to check effects. */
    public synchronized List<Ride> ridesOf(String email) {
        List<Ride> list = new ArrayList<>();
        for (Ride ride : rides) if (ride.userId == byEmail(email).id) list.add(gson.fromJson(gson.toJson(ride), Ride.class));
        return list;
    }

    /** Whether the user with the first email follows the one with the second; for tests to check effects. */
    public synchronized boolean isFollowing(String follower, String followed) {
        return following(byEmail(follower).id, byEmail(followed).id);
    }

    /** Whether the user with this email likes the ride. */
    public synchronized boolean isLiking(String email, long rideId) {
        for (Like l : likes) if (l.userId == byEmail(email).id && l.rideId == rideId) return true;
        return false;
    }

    /** The bodies of the ride's comments, oldest first. */
    public synchronized List<String> commentBodies(long rideId) {
        List<String> bodies = new ArrayList<>();
        for (Comment c : comments) if (c.rideId == rideId) bodies.add(c.body);
        return bodies;
    }

    // ---- routing ----

    /**
     * Adds a route; {name} in the path matches one segment, read with Req.path(name). A trailing / is optional.
     * Routes without placeholders are tried first, so "user/weeklyStats" is not taken for "user/{userId}".
     */
    void route(String method, String path, Handler handler) {
        String regex = Pattern.quote(path).replaceAll("\\{(\\w+)}", "\\\\E(?<$1>[^/]+?)\\\\Q");
        routes.add(path.contains("{") ? routes.size() : 0, new Route(method, Pattern.compile(regex + "/?"), handler));
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String body = read(ex.getRequestBody());
            Object answer = null;
            boolean found = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(ex.getRequestURI().getPath());
                if (route.method.equals(ex.getRequestMethod()) && m.matches()) {
                    answer = route.handler.handle(new Req(ex, m, body));
                    found = true;
                    break;
                }
            }
            if (!found) throw new ApiError(404, "not_found");
            if (answer instanceof byte[]) send(ex, 200, "image/jpeg", (byte[]) answer);
            else send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (ApiError e) {
            send(ex, e.code, "application/json; charset=utf-8", gson.toJson(e.body()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            ApiError err = new ApiError(500, "server_error");
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(err.body()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String s) {
        try {
            return decodeForm(s);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static Map<String, String> decodeForm(String s) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    // ---- shared state helpers ----

    /** Page index (from 0) of count rows; past the end it is empty. */
    static <T> List<T> page(List<T> rows, long index, long count) {
        int from = (int) Math.min(rows.size(), index * count);
        return rows.subList(from, (int) Math.min(rows.size(), from + count));
    }

    /** The user with this id, else 404 not_found. */
    User byId(long id) {
        for (User u : users) if (u.id == id) return u;
        throw new ApiError(404, "not_found");
    }

    boolean following(long follower, long followed) {
        for (Follow f : follows) if (f.follower == follower && f.followed == followed) return true;
        return false;
    }

    /** The stored rides of this rider from {@code from} (inclusive) to {@code to} (exclusive), oldest first. */
    List<Ride> ridesOf(long userId, long from, long to) {
        List<Ride> list = new ArrayList<>();
        for (Ride ride : rides) if (ride.userId == userId && ride.timestamp >= from && ride.timestamp < to) list.add(ride);
        list.sort((a, b) -> Long.compare(a.timestamp, b.timestamp));
        return list;
    }

    /** The ride with this id, else 404 not_found. */
    Ride ride(long id) {
        for (Ride ride : rides) if (ride.id == id) return ride;
        throw new ApiError(404, "not_found");
    }

    private User byEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** A copy of the stored notification with this id, or null; for tests to check effects. */
    public synchronized Notification notification(String id) {
        for (Notification n : notifications) if (n.id.equals(id)) return gson.fromJson(gson.toJson(n), Notification.class);
        return null;
    }

    private User byUsername(String username) {
        for (User u : users) if (u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    /** The user whose token is in the request's Token header, else 401 token_invalid. Used by every signed-in call. */
    User authUser(Req r) {
        String token = r.header("Token");
        if (token != null && !token.isEmpty()) for (User u : users) if (token.equals(u.token)) return u;
        throw new ApiError(401, "token_invalid");
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The body of register and login: {"data": user, "absent_since": 0}. */
    private static Map<String, Object> account(User u) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", u.id);
        data.put("username", u.username);
        data.put("bio", u.bio);
        data.put("avatar", u.avatar);
        data.put("birthday", u.birthday);
        data.put("gender", u.gender);
        data.put("unit", u.unit);
        data.put("email", u.email);
        data.put("token", u.token);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        body.put("absent_since", 0);
        return body;
    }

    // ---- account endpoints ----

    private Object register(Req r) {
        boolean google = r.param("google_token") != null;
        if (google) {
            r.required("google_token");
            User existing = byEmail(r.required("email"));
            if (existing != null) {
                existing.googleLinked = true;
                return account(existing);
            }
        }
        String username = r.required("username"), email = r.required("email");
        String password = google ? (r.param("password") == null ? "" : r.param("password")) : r.required("password");
        List<String> taken = new ArrayList<>();
        if (byUsername(username) != null) taken.add("username_exist");
        if (byEmail(email) != null) taken.add("email_exist");
        if (!taken.isEmpty()) throw new ApiError(400, "register_failed", taken.toArray(new String[0]));

        User u = new User();
        u.username = username;
        u.email = email;
        u.password = password;
        u.bio = "";
        u.avatar = "";
        u.birthday = r.number("birthday");
        u.gender = (int) r.number("gender");
        u.unit = (int) r.number("unit");
        u.token = newToken();
        u.googleLinked = google;
        String avatar = r.param("avatar");
        byte[] jpeg = null;
        if (avatar != null && !avatar.isEmpty()) {
            try { // the app may send MIME (line-wrapped) or URL-safe base64
                jpeg = Base64.getMimeDecoder().decode(avatar.replace('-', '+').replace('_', '/'));
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "invalid_fields", "avatar");
            }
        }
        u.id = ++nextUserId;
        if (jpeg != null) {
            avatars.put(u.id, jpeg);
            u.avatar = url() + "/avatars/" + u.id + ".jpg";
        }
        users.add(u);
        return account(u);
    }

    private Object login(Req r) {
        String email = r.required("email"), password = r.required("password");
        User u = byEmail(email);
        if (u == null || !u.password.equals(password)) throw new ApiError(401, "email_pass_wrong");
        return account(u);
    }

    private Object requestPasswordReset(Req r) {
        User u = byEmail(r.required("email"));
        if (u == null) return false;
        u.resetToken = newToken();
        return true;
    }

    private Object notificationId(Req r) {
        User u = authUser(r);
        u.fcmId = r.required("fcm_id");
        return true;
    }

    private Object avatarFile(Req r) {
        byte[] bytes = avatars.get(r.pathLong("id"));
        if (bytes == null) throw new ApiError(404, "not_found");
        return bytes;
    }
}
