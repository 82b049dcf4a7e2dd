/*
 * Sends analytics events to the FirebaseAnalytics instance from Application.getInstance(), each
 * with a one-entry Bundle. Every method sends nothing while BuildFlags.DEBUG is set.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import life.paxira.app.Application;

public class AnalyticsLogger {

    private static FirebaseAnalytics tracker = Application.getInstance();

    public static void logEvent(String event, String key, String value) {
        if(!BuildFlags.DEBUG) {
            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            tracker.logEvent(event, bundle);
        }
    }

    public static void logSignIn(String type) {
        if(!BuildFlags.DEBUG) {
            Bundle bundle = new Bundle();
            bundle.putString("sign_in_type", type);
            // The sign-in type is both the event name and the value stored under sign_in_type.
            tracker.logEvent(type, bundle);
        }
    }

    public static void logScreenView(String screen) {
        if(!BuildFlags.DEBUG) {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screen);
            tracker.logEvent("screen_open", bundle);
        }
    }
}
