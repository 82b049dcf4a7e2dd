/*
 * Drives the achievements screen through the app's own navigation against the test backend. Each
 * test signs in the first seed rider, opens profile 1, taps its achievements menu item and waits
 * until the grid holds four rows. The grid test reads each row's title and earn date, then rebinds
 * one row's view to another position. The detail test opens one earned and one unearned
 * achievement and checks the detail's visibility, reward and progress values against numbers
 * recomputed from the server's rides.
 */
package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.server.BackendServer;

import unnamed.NumberFormatUtil;
import unnamed.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class AchievementsListActivityTest {
    private BackendServer server;

    @Before
    public void signedInAsAlice() throws Exception {
        // Keeps the backend server so tests can recompute expected values from its data.
        server = Backend.server();
        Backend.signIn("alice@example.com");
    }

    /** Alice's achievements as her profile's menu opens them, once the server's answer is shown. */
    private AchievementsListActivity openAchievements() throws Exception {
        // The extra selects profile 1, and setup() runs the activity through create, start and
        // resume, so its options menu exists before it is clicked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("userId", 1L);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        shadowOf(profile).clickMenuItem(R.id.action_achievements);
        AchievementsListActivity list = Backend.started(profile, AchievementsListActivity.class);
        // The grid fills asynchronously, so reading children before all four rows are laid out
        // would find none or only some of them.
        Backend.waitFor("achievements", () -> list.recyclerView.getChildCount() == 4);
        return list;
    }

    /**
     * Casts without a check, so an id that is missing from the row, or that names something other
     * than a TextView, throws and fails the test.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The achievement detail that a tap on this row opens, with its details revealed. */
    private static AchievementDetailActivity openDetail(AchievementsListActivity list, int row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the grid ignores taps within a second
        Backend.click(list.recyclerView.getChildAt(row).findViewById(R.id.containerAchievement));
        AchievementDetailActivity detail = Backend.started(list, AchievementDetailActivity.class);
        // Idles another two seconds so the visibility assertions see the detail's settled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return detail;
    }

    @Test
    public void gridShowsEarnedAchievementsWithTheirDateAndOthersWithout() throws Exception {
        RecyclerView grid = openAchievements().recyclerView;

        // alice's first ride (5.6 km) earned "First ride", her second (4.6 km) "10 km"
        assertEquals("First ride", text(grid.getChildAt(0), R.id.txtAch));
        assertEquals(TimeFormatter.formatDate(1714810000000L), text(grid.getChildAt(0), R.id.txtEarnDate));
        assertEquals("10 km", text(grid.getChildAt(1), R.id.txtAch));
        assertEquals(TimeFormatter.formatDate(1714990000000L), text(grid.getChildAt(1), R.id.txtEarnDate));
        assertEquals("10 rides", text(grid.getChildAt(2), R.id.txtAch));
        // An unearned achievement shows an empty date string rather than a hidden view.
        assertEquals("", text(grid.getChildAt(2), R.id.txtEarnDate));
        assertEquals("1000 km", text(grid.getChildAt(3), R.id.txtAch));
        assertEquals("", text(grid.getChildAt(3), R.id.txtEarnDate));

        // the first row's view, recycled for "10 rides", shows no earn date
        grid.getAdapter().onBindViewHolder(grid.findViewHolderForAdapterPosition(0), 2);
        assertEquals("", text(grid.getChildAt(0), R.id.txtEarnDate));
    }

    @Test
    public void detailShowsTheEarnDateOrTheProgress() throws Exception {
        AchievementsListActivity list = openAchievements();

        AchievementDetailActivity earned = openDetail(list, 1); // 10 km
        assertEquals("Earned on " + TimeFormatter.formatDate(1714990000000L), earned.txtEarnDate.getText().toString());
        assertEquals(View.VISIBLE, earned.txtEarnDate.getVisibility());
        assertEquals(View.INVISIBLE, earned.progressAch.getVisibility());
        assertEquals("+100 XP", earned.txtXpReward.getText().toString());
        assertEquals("+30 pax", earned.txtPaxReward.getText().toString());
        Backend.click(earned.findViewById(R.id.frame));
        // Tapping the frame closes the detail.
        assertTrue(earned.isFinishing());

        AchievementDetailActivity unearned = openDetail(list, 3); // 1000 km
        // The expected progress is rebuilt from the server's rides, and km/10 is the percentage of
        // the 1000 km goal; for example 10.2 km gives (int) (10.2 / 10) = 1, so the bar is at 1
        // and the label reads "1% done".
        double km = 0;
        for (BackendServer.Ride ride : server.ridesOf("alice@example.com")) km += ride.statistics.distance / 1000;
        assertEquals(View.INVISIBLE, unearned.txtEarnDate.getVisibility());
        assertEquals(View.VISIBLE, unearned.progressAch.getVisibility());
        assertEquals((int) (km / 10), unearned.progressAch.getProgress());
        assertEquals((int) (km / 10) + "% done", unearned.txtProgress.getText().toString());
        // The detail line is the formatted distance ridden over the goal.
        assertEquals(NumberFormatUtil.format(km) + "/1,000", unearned.txtProgressDetail.getText().toString());
        unearned.onBackPressed();
        assertTrue(unearned.isFinishing());
    }
}
