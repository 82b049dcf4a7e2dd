package life.paxira.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import life.paxira.server.BackendServer;

import org.robolectric.RuntimeEnvironment;

import unnamed.Preferences;

import unnamed.ServerAddress;

/** Test helper: the local backend, started once, and a bounded wait for answers on the main looper. */
public final class Backend {
    private static BackendServer server;

    public static synchronized BackendServer server() throws Exception {
        if (server == null) {
            server = BackendServer.start();
        }
        System.setProperty(ServerAddress.PROPERTY, server.url());
        return server;
    }

    /** Leaves the app signed in as this seed user, with the preferences a login stores for the screens. */
    public static void signIn(String email) throws Exception {
        BackendServer.User user = server().user(email);
        Preferences prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.clear();
        prefs.putBoolean("has_logged_in", true).putLong("user_id", user.id).putString("username", user.username)
                .putUserToken(user.token);
    }

    /** Clicks like a user: the click, then the main looper runs what it posted (butterknife re-enables clicks there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public interface Condition {
        boolean holds();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(10);
        }
    }
}
