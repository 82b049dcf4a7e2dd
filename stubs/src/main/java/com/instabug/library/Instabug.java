// Stand-in for Instabug (a bug-report service, not rebuilt here): keeps the push token it is given,
// and logs the feedback prompt and the pushes it is handed instead of showing its own screens.
package com.instabug.library;

import android.util.Log;

import java.util.Map;

public final class Instabug {
    private static final String TAG = "Instabug";
    private static String pushToken;

    public static void setPushNotificationRegistrationToken(String token) {
        pushToken = token;
    }

    /** Opens the feedback prompt: here, a line in the log. */
    public static void invoke() {
        Log.i(TAG, "invoke: feedback prompt");
    }

    /** Instabug's own pushes carry its "instabug" key; the app's pushes do not. */
    public static boolean isInstabugNotification(Map<String, String> data) {
        return data.containsKey("instabug");
    }

    public static void showNotification(Map<String, String> data) {
        Log.i(TAG, "showNotification: " + data);
    }
}
