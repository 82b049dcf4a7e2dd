/*
 * Checks the rider statistics screen that a profile's stats button opens. The first test
 * recomputes the expected figures from the server's rides for one rider and compares them with the
 * rendered rows. The second sets the imperial unit preference and checks how duration, pace and
 * temperature are formatted for a single ride. statsRows flattens the list into strings: a heading
 * as its text, a figure row as "label: value".
 */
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

import unnamed.Preferences;
import unnamed.UnitFormatter;

/**
 * The tall screen lets all 31 stats rows be laid out as children at once, which statsRows waits
 * for before reading them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ProfileStatsActivityTest {
    private BackendServer server;

    @Before
    public void signInAsAlice() throws Exception {
        server = Backend.server();
        Backend.signIn("alice@example.com");
    }

    /** The rows of a rider's stats as his profile's stats button opens them: records in one ride, this month and all time. */
    private List<String> statsRows(long userId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("userId", userId);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        Backend.click(profile.findViewById(R.id.btnStats));
        ProfileStatsActivity stats = Backend.started(profile, ProfileStatsActivity.class);
        // Exactly 31 children means the whole list is bound; any fewer means it is still loading
        // or not fully laid out.
        Backend.waitFor("stats", () -> stats.recyclerView.getChildCount() == 31);

        List<String> rows = new ArrayList<>();
        RecyclerView list = stats.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A figure row is a ViewGroup whose first two children are the label and the value
            // TextView; any other child is read as a heading TextView.
            ViewGroup row = child instanceof ViewGroup ? (ViewGroup) child : null;
            rows.add(row == null ? ((TextView) child).getText().toString()
                    : ((TextView) row.getChildAt(0)).getText() + ": " + ((TextView) row.getChildAt(1)).getText());
        }
        return rows;
    }

    @Test
    public void showsFiguresComputedFromTheRidersRides() throws Exception {
        List<String> rows = statsRows(2L);
        // A ride counts toward this month when its timestamp is at or after monthStart.
        long monthStart = Backend.monthStart(), longestTime = 0, time = 0;
        int thisMonth = 0;
        double longest = 0, distance = 0;
        List<BackendServer.Ride> rides = server.ridesOf("bob@example.com");
        for (BackendServer.Ride ride : rides) {
            if (ride.timestamp >= monthStart) thisMonth++;
            // The longest duration and the longest distance are taken separately, so they can come
            // from different rides.
            longestTime = Math.max(longestTime, ride.statistics.duration);
            longest = Math.max(longest, ride.statistics.distance);
            time += ride.statistics.duration;
            distance += ride.statistics.distance;
        }
        UnitFormatter units = UnitFormatter.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("Records in one ride", rows.get(0));
        assertEquals("Longest duration: " + units.formatDuration(longestTime), rows.get(1));
        assertEquals("Longest distance: " + units.formatDistanceSpanned(longest), rows.get(2));
        assertEquals("This month", rows.get(3));
        assertEquals("Rides: " + thisMonth, rows.get(4));
        assertEquals("All time", rows.get(17));
        assertEquals("Rides: " + rides.size(), rows.get(18));
        assertEquals("Duration: " + units.formatDuration(time), rows.get(19));
        assertEquals("Distance: " + units.formatDistanceSpanned(distance), rows.get(20));
        // Metres divided by 1000 give km, and milliseconds divided by 3600000.0 give hours, so
        // 30000 m over 3600000 ms is 30 km/h; the .0 keeps the long time from integer division.
        assertEquals("Average speed: " + units.formatSpeed(distance / 1000 / (time / 3600000.0)), rows.get(22));
    }

    /** yuki's one ride of 30 h at 3.75 min/km and 3.6 °C, for a rider with imperial distances and Celsius: hours, pace, degrees. */
    @Test
    public void figuresFollowTheFormattingRules() throws Exception {
        // The unit preference is written before the screen opens, so every row is formatted with
        // it.
        Preferences.getInstance(RuntimeEnvironment.getApplication()).putInt("unit", 1);
        List<String> rows = statsRows(25L);
        // Thirty hours are shown as hours, not rolled over into days.
        assertEquals("Duration: 30h 0m 0s", rows.get(19));
        // 3.75 min/km times 1.609344 km per mile is about 6.035 min per mile, shown as 6:02.
        assertEquals("Average pace: 6:02 min/mi", rows.get(21));
        assertEquals("Temperature: 3.60°", rows.get(28)); // the temperature setting, not the distance unit
    }
}
