package life.paxira.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import life.paxira.server.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;

import unnamed.ActivityFeedAdapter;
import unnamed.AddressResolver;
import unnamed.FragmentTitlePagerAdapter;
import unnamed.LocationPermission;
import unnamed.LocationProvider;
import unnamed.NetworkStatus;
import unnamed.Preferences;

import unnamed.ServerAddress;
import unnamed.UnitFormatter;

/** Test helper: the local backend, started once, and a bounded wait for answers on the main looper. */
public final class Backend {
    /**
     * One server is shared by every test in the JVM and is never stopped here.
     */
    private static BackendServer server;

    /**
     * synchronized makes concurrent first calls start a single server.
     */
    public static synchronized BackendServer server() throws Exception {
        if (server == null) {
            server = BackendServer.start();
        }
        // The property is set on every call, not only the first, so a test that pointed it at a
        // stopped server is pointed back at the live one.
        System.setProperty(ServerAddress.PROPERTY, server.url());
        return server;
    }

    /** Leaves the app signed in as this seed user, with the preferences a login stores for the screens. */
    public static void signIn(String email) throws Exception {
        // The reset comes first, so the singletons and Preferences are built with this test's
        // context.
        newProcess();
        BackendServer.User user = server().user(email);
        Preferences prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
        // Preferences are cleared first so keys left by an earlier test do not carry over.
        prefs.clear();
        prefs.putBoolean("has_logged_in", true).putLong("user_id", user.id).putString("username", user.username)
                .putUserToken(user.token);
    }

    /**
     * As in a new process: these singletons keep the first context they get, whose system services are an
     * earlier test's in Robolectric. The support library's snackbar queue is reset too: a snackbar still showing at
     * the end of a test would hold back the next test's snackbars until it is collected.
     */
    private static void newProcess() throws ReflectiveOperationException {
        for (Class<?> singleton : new Class<?>[]{LocationProvider.class, LocationPermission.class, NetworkStatus.class,
                AddressResolver.class, UnitFormatter.class}) {
            // Each class must declare a static field named exactly instance, or this throws
            // NoSuchFieldException.
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            // The target is null because the field is static.
            instance.set(null, null);
        }
        // This is looked up by name, so a rename inside the support library fails here with a
        // reflection error.
        Field snackbars = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("sSnackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /** Clicks like a user: the click, then the main looper runs what it posted (butterknife re-enables clicks there). */
    public static void click(View view) {
        view.performClick();
        // idle runs the tasks due now; tasks posted with a delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the given one started last, opened with that intent as the system does. */
    public static <T extends Activity> T started(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so a second call gets the one started before
        // it. The class comes from the caller, not from the intent.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The main screen's page with this title, swiped to as a user does. */
    public static Fragment page(Activity main, int title) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        FragmentTitlePagerAdapter pages = (FragmentTitlePagerAdapter) pager.getAdapter();
        int page = 0;
        while (!main.getString(title).equals(pages.getPageTitle(page))) page++;
        pager.setCurrentItem(page);
        return pages.getItem(page);
    }

    /** The rows of a feed page (pulse, discover) once its first page has loaded and is on screen. */
    public static RecyclerView feed(Fragment page) throws InterruptedException {
        RecyclerView rows = (RecyclerView) page.getView().findViewById(R.id.recyclerView);
        ActivityFeedAdapter adapter = (ActivityFeedAdapter) rows.getAdapter();
        // The condition is loading done and either an empty feed or row 0 bound to a view, i.e.
        // laid out on screen.
        waitFor("first page", () -> !adapter.showLoading
                && (adapter.getDataCount() == 0 || rows.findViewHolderForAdapterPosition(0) != null));
        return rows;
    }

    /** The position of this ride's row in a loaded feed, scrolled into view. */
    public static int rowOf(RecyclerView feed, long rideId) throws InterruptedException {
        int position = 0;
        while (feed.getAdapter().getItemId(position) != rideId) position++;
        feed.scrollToPosition(position);
        final int row = position;
        // scrollToPosition only takes effect at the next layout, so the row's view holder is
        // waited for.
        waitFor("row", () -> feed.findViewHolderForAdapterPosition(row) != null);
        return row;
    }

    /** Local midnight of this month's first day, where the server starts a month's rides. */
    public static long monthStart() {
        // This uses the default time zone. E.g. day 17 at 14:05 becomes day 1 at 00:00:00.000 of
        // the same month.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The map a map view draws on, once it is ready. */
    public static MapboxMap map(MapView view) {
        final MapboxMap[] map = new MapboxMap[1];
        // The callback fills the array, and the idle runs it if it was posted. The result is null
        // if the map is still not ready after that idle.
        view.getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    public interface Condition {
        boolean holds();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, Condition condition) throws InterruptedException {
        // The deadline is wall-clock time. The looper's clock is not advanced, so tasks posted
        // with a delay never run in this loop.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) return;
            // The condition is checked once more after the deadline passes before this fails.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // The sleep gives background threads such as network calls real time to post their
            // results.
            Thread.sleep(10);
        }
    }
}
