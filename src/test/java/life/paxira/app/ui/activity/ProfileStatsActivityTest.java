package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import unnamed.Preferences;
import unnamed.UnitFormatter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ProfileStatsActivityTest {

    @Before
    public void signInAsAlice() throws Exception {
        Backend.server();
        Preferences prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.clear();
        prefs.putBoolean("has_logged_in", true).putLong("user_id", 1).putUserToken("token-alice");
    }

    /** Bob's stats as his profile's stats button opens them: records, this month (no rides) and all time (his 11 seed rides). */
    @Test
    public void showsFiguresComputedFromTheRidersRides() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("userId", 2L);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        Backend.click(profile.findViewById(R.id.btnStats));
        intent = shadowOf(profile).getNextStartedActivity();
        ProfileStatsActivity stats = Robolectric.buildActivity(ProfileStatsActivity.class, intent).setup().get();
        Backend.waitFor("stats", () -> stats.recyclerView.getChildCount() == 31);

        List<String> rows = new ArrayList<>();
        RecyclerView list = stats.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            ViewGroup child = list.getChildAt(i) instanceof ViewGroup ? (ViewGroup) list.getChildAt(i) : null;
            if (child == null) row.append(((TextView) list.getChildAt(i)).getText());
            else row.append(((TextView) child.getChildAt(0)).getText()).append(": ").append(((TextView) child.getChildAt(1)).getText());
            rows.add(row.toString());
        }
        UnitFormatter units = UnitFormatter.getInstance(stats);
        assertEquals("Records in one ride", rows.get(0));
        assertEquals("Longest duration: " + units.formatDuration(960000), rows.get(1));
        assertEquals("Longest distance: " + units.formatDistanceSpanned(5250), rows.get(2));
        assertEquals("This month", rows.get(3));
        assertEquals("Rides: 0", rows.get(4));
        assertEquals("All time", rows.get(17));
        assertEquals("Rides: 11", rows.get(18));
        assertEquals("Duration: " + units.formatDuration(8580000), rows.get(19));
        assertEquals("Distance: " + units.formatDistanceSpanned(44898.1), rows.get(20));
        assertEquals("Average speed: " + units.formatSpeed(44.8981 / (8580000 / 3600000.0)), rows.get(22));
        assertEquals("Ascent: " + units.formatElevation(116), rows.get(23));
    }
}
