package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.app.data.models.ActivityListModel;
import life.paxira.server.BackendServer;

import unnamed.UnitFormatter;

@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {
    private BackendServer server;

    @Before
    public void loggedInAsAlice() throws Exception {
        server = Backend.server();
        Backend.signIn("alice@example.com");
    }

    /** Opens the screen as a device shows it: laid out before the ride's answer can arrive (the server is held meanwhile). */
    private SummaryActivity open(Intent intent) {
        synchronized (server) {
            return Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
        }
    }

    private static String text(SummaryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int points(SummaryActivity activity, int chartId) {
        return ((LineChart) activity.findViewById(chartId)).getData().getDataSets().get(0).getEntryCount();
    }

    /** As a notification opens it: the ride's id, and the notification is marked read. */
    @Test
    public void seedRideFillsAllThreeTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class)
                .putExtra("activity_id", 1L).putExtra("is_from_notification", true).putExtra("notification_id", "n1");
        SummaryActivity activity = open(intent);

        Backend.waitFor("the ride", () -> activity.findViewById(R.id.btnShare).isEnabled());
        assertEquals("alice", text(activity, R.id.txtUsername));
        assertEquals("Lake loop before work", text(activity, R.id.txtUserMessage));
        UnitFormatter units = UnitFormatter.getInstance(activity);
        assertEquals(units.formatDistanceSpanned(5555.5).toString(), text(activity, R.id.txt_distance));
        RecyclerView stats = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals(12, stats.getAdapter().getItemCount());
        assertEquals(units.formatSpeed(19.05).toString(), text(activity, R.id.txtAvgSpeed));
        assertEquals(units.formatElevation(39.0).toString(), text(activity, R.id.txtElevationGain));
        assertEquals(36, points(activity, R.id.chart_speed));
        assertEquals(36, points(activity, R.id.chart_elevation));
        assertTrue(server.notification("n1").read);
    }

    /** As a feed row opens it: the list model is shown while the ride loads (the server is held meanwhile). */
    @Test
    public void listModelIsShownBeforeTheLoad() throws Exception {
        ActivityListModel row = new ActivityListModel();
        row.activityId = 3;
        row.username = "alice";
        row.message = "From the feed";
        row.distance = 4566.5;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class)
                .putExtra("activity", Parcels.wrap(row));
        SummaryActivity activity;
        synchronized (server) {
            activity = Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
            assertEquals("From the feed", text(activity, R.id.txtUserMessage));
            assertEquals(UnitFormatter.getInstance(activity).formatDistanceSpanned(4566.5).toString(), text(activity, R.id.txt_distance));
            assertFalse(activity.findViewById(R.id.btnShare).isEnabled());
        }
        Backend.waitFor("the ride", () -> text(activity, R.id.txtUserMessage).equals("Short spin to the hills"));
    }

    @Test
    public void unknownRideShowsTheServerError() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class).putExtra("activity_id", 99L);
        SummaryActivity activity = open(intent);

        String error = activity.getString(R.string.error_server_side);
        Backend.waitFor("the error", () -> {
            TextView snackbar = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
            return snackbar != null && error.equals(snackbar.getText().toString());
        });
        assertFalse(activity.findViewById(R.id.btnShare).isEnabled());
    }
}
