package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.server.BackendServer;

import unnamed.UnitFormatter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ProfileStatsActivityTest {
    private BackendServer server;

    @Before
    public void signInAsAlice() throws Exception {
        server = Backend.server();
        Backend.signIn("alice@example.com");
    }

    /** Bob's stats as his profile's stats button opens them: records in one ride, this month and all time. */
    @Test
    public void showsFiguresComputedFromTheRidersRides() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("userId", 2L);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        Backend.click(profile.findViewById(R.id.btnStats));
        ProfileStatsActivity stats = Backend.started(profile, ProfileStatsActivity.class);
        Backend.waitFor("stats", () -> stats.recyclerView.getChildCount() == 31);

        List<String> rows = new ArrayList<>();
        RecyclerView list = stats.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            ViewGroup row = child instanceof ViewGroup ? (ViewGroup) child : null;
            rows.add(row == null ? ((TextView) child).getText().toString()
                    : ((TextView) row.getChildAt(0)).getText() + ": " + ((TextView) row.getChildAt(1)).getText());
        }
        long monthStart = Backend.monthStart(), longestTime = 0, time = 0;
        int thisMonth = 0;
        double longest = 0, distance = 0;
        List<BackendServer.Ride> rides = server.ridesOf("bob@example.com");
        for (BackendServer.Ride ride : rides) {
            if (ride.timestamp >= monthStart) thisMonth++;
            longestTime = Math.max(longestTime, ride.statistics.duration);
            longest = Math.max(longest, ride.statistics.distance);
            time += ride.statistics.duration;
            distance += ride.statistics.distance;
        }
        UnitFormatter units = UnitFormatter.getInstance(stats);
        assertEquals("Records in one ride", rows.get(0));
        assertEquals("Longest duration: " + units.formatDuration(longestTime), rows.get(1));
        assertEquals("Longest distance: " + units.formatDistanceSpanned(longest), rows.get(2));
        assertEquals("This month", rows.get(3));
        assertEquals("Rides: " + thisMonth, rows.get(4));
        assertEquals("All time", rows.get(17));
        assertEquals("Rides: " + rides.size(), rows.get(18));
        assertEquals("Duration: " + units.formatDuration(time), rows.get(19));
        assertEquals("Distance: " + units.formatDistanceSpanned(distance), rows.get(20));
        assertEquals("Average speed: " + units.formatSpeed(distance / 1000 / (time / 3600000.0)), rows.get(22));
    }
}
