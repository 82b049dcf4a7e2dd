// Stand-in for the app's backend (routes of BackendServer): the caller's notifications, and their making.
package life.paxira.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import life.paxira.server.BackendServer.Notification;
import life.paxira.server.BackendServer.Req;
import life.paxira.server.BackendServer.User;

/** Notifications live in BackendServer; likes, comments and follows add them through {@link #add}. */
final class NotificationRoutes {
    private final BackendServer s;

    NotificationRoutes(BackendServer server) {
        s = server;
        s.route("GET", BackendServer.API + "/user/notification/{page}/{count}", this::notifications);
    }

    /** Tells userId that actorId liked ("like") or commented on ("comment") the ride objectId, or followed them ("follow"). */
    static void add(BackendServer s, long userId, String type, long objectId, long actorId, String comment) {
        if (userId == actorId) return;
        Notification n = new Notification();
        n.id = "n" + (s.notifications.size() + 1);
        n.userId = userId;
        n.type = type;
        n.objectId = objectId;
        n.actorId = actorId;
        n.comment = comment;
        n.date = System.currentTimeMillis();
        s.notifications.add(n);
    }

    /** Page {page} (from 0) of {count} of the caller's notifications, newest first, as NotificationResponseModels. */
    private Object notifications(Req r) {
        User me = s.authUser(r);
        List<Notification> mine = new ArrayList<>();
        for (Notification n : s.notifications) if (n.userId == me.id) mine.add(n);
        mine.sort((a, b) -> Long.compare(b.date, a.date));
        List<Object> answer = new ArrayList<>();
        for (Notification n : BackendServer.page(mine, r.pathLong("page"), r.pathLong("count"))) answer.add(json(n));
        return answer;
    }

    private Map<String, Object> json(Notification n) {
        User actor = s.byId(n.actorId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("notification_id", n.id);
        data.put("id", actor.id);
        data.put("username", actor.username);
        data.put("avatar", actor.avatar);
        data.put("location", actor.location);
        if (!n.type.equals("follow")) data.put("activity_id", n.objectId);
        if (n.comment != null) data.put("comment", n.comment);
        data.put("creation_date", n.date);
        data.put("read", n.read);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("action", n.type.equals("like") ? "activity_like" : n.type.equals("comment") ? "activity_comment" : "new_follower");
        m.put("data", data);
        return m;
    }
}
