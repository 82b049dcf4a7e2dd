// Stand-in for Firebase Cloud Messaging (a push service, not rebuilt here): one push as Firebase
// delivers it. Its "gcm.notification.title"/"gcm.notification.body" extras are the notification
// part; the other extras, but Firebase's own "gcm."/"google." keys, are the data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (!key.startsWith("gcm.") && !key.startsWith("google.") && value != null) data.put(key, value.toString());
        }
        String title = extras.getString("gcm.notification.title"), body = extras.getString("gcm.notification.body");
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title, body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
