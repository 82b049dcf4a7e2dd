// Stand-in for Instabug (a bug-report service, not rebuilt here): keeps the push token it is given.
package com.instabug.library;

public final class Instabug {
    private static String pushToken;

    public static void setPushNotificationRegistrationToken(String token) {
        pushToken = token;
    }
}
