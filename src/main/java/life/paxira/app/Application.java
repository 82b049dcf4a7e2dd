package life.paxira.app;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's process; holds the analytics tracker that AnalyticsLogger sends its events to.
 */
public class Application extends android.app.Application {
    private static FirebaseAnalytics tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once in onCreate. Until then getInstance returns null to any caller.
        tracker = FirebaseAnalytics.getInstance(this);
    }

    public static FirebaseAnalytics getInstance() {
        return tracker;
    }
}
