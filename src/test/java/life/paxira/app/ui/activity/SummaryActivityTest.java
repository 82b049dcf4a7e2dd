/*
 * Checks the ride summary screen against the backend fixture. One test opens it the way a row of
 * bob's discover feed does and waits until the share button is enabled, which marks that the ride
 * has loaded. It then compares the header texts, the stats list and both line charts with values
 * formatted by the app's UnitFormatter, both before and after a rotation driven through the
 * ActivityController. The other test launches the screen with an unknown id and expects the server
 * error snackbar.
 */
package life.paxira.app.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import life.paxira.app.Backend;
import life.paxira.app.R;

import unnamed.UnitFormatter;

@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {
    @Before
    public void loggedInAsAlice() throws Exception {
        // This is the default sign-in; the feed test signs in again as bob so that alice's ride
        // appears in his discover page.
        Backend.signIn("alice@example.com");
    }

    private static String text(SummaryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int points(SummaryActivity activity, int chartId) {
        // Entry count of the first data set of the line chart with the given id.
        return ((LineChart) activity.findViewById(chartId)).getData().getDataSets().get(0).getEntryCount();
    }

    /** As a feed row opens it (bob's discover page, alice's ride 1), the ride fills all three tabs under the summary's title. */
    @Test
    public void feedRowOpensTheRideInAllThreeTabs() throws Exception {
        Backend.signIn("bob@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = Backend.feed(Backend.page(main, R.string.title_discover));
        Backend.click(feed.findViewHolderForAdapterPosition(Backend.rowOf(feed, 1)).itemView);
        // Builds the summary from the very intent that the row click started, so it receives
        // exactly the extras the feed passes.
        ActivityController<SummaryActivity> controller =
                Robolectric.buildActivity(SummaryActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SummaryActivity activity = controller.get();

        // The share button is enabled only after a successful load, as the error test also
        // asserts, so it serves as the readiness signal here and after rotation.
        Backend.waitFor("the ride", () -> activity.findViewById(R.id.btnShare).isEnabled());
        assertEquals("Ride summary", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("alice", text(activity, R.id.txtUsername));
        assertEquals("Lake loop before work", text(activity, R.id.txtUserMessage));
        UnitFormatter units = UnitFormatter.getInstance(activity);
        // Expected strings come from the same formatter, so these checks hold whichever unit
        // preferences select; 5555.5 is the ride's distance value.
        assertEquals(units.formatDistanceSpanned(5555.5).toString(), text(activity, R.id.txt_distance));
        RecyclerView stats = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // There are twelve stat rows; row 8 is the wind row and must be scrolled into view before
        // its holder exists.
        assertEquals(12, stats.getAdapter().getItemCount());
        stats.scrollToPosition(8);
        Backend.waitFor("the wind row", () -> stats.findViewHolderForAdapterPosition(8) != null);
        // 3.2 multiplied by 3.6 gives 11.52, the value passed to formatSpeed.
        assertEquals(units.formatSpeed(3.2 * 3.6).toString(), // the ride's wind is m/s, shown in km/h
                ((TextView) stats.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.value)).getText().toString());
        assertEquals(units.formatSpeed(19.05).toString(), text(activity, R.id.txtAvgSpeed));
        assertEquals(units.formatElevation(39.0).toString(), text(activity, R.id.txtElevationGain));
        // Both charts hold the same 36 entries.
        assertEquals(36, points(activity, R.id.chart_speed));
        assertEquals(36, points(activity, R.id.chart_elevation));

        // Adding the land qualifier and calling configurationChange recreates the activity, and
        // controller.get then returns the new instance, which must rebuild the charts and stats
        // with the same values.
        RuntimeEnvironment.setQualifiers("+land"); // the phone turns
        controller.configurationChange();
        shadowOf(getMainLooper()).idle();
        SummaryActivity turned = controller.get();
        assertEquals(36, points(turned, R.id.chart_speed));
        assertEquals(36, points(turned, R.id.chart_elevation));
        assertEquals(units.formatSpeed(19.05).toString(), text(turned, R.id.txtAvgSpeed));
        assertTrue(turned.findViewById(R.id.btnShare).isEnabled());
    }

    @Test
    public void unknownRideShowsTheServerError() throws Exception {
        // 99 is an id that the seed data has no ride for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class).putExtra("activity_id", 99L);
        SummaryActivity activity = Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();

        String error = activity.getString(R.string.error_server_side);
        Backend.waitFor("the error", () -> {
            TextView snackbar = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
            return snackbar != null && error.equals(snackbar.getText().toString());
        });
        // The share button stays disabled when the load fails.
        assertFalse(activity.findViewById(R.id.btnShare).isEnabled());
    }
}
