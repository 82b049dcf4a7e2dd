/*
 * Robolectric tests of the signed-in rider's own profile page in MainActivity, against the local
 * BackendServer. openOwnProfile signs in a seed rider, mirrors their account fields into
 * preferences, builds MainActivity and waits until the follower count is shown. It also sets main,
 * which opened() then uses to click a view and return the intent that click started. Expected
 * figures are computed from the server's rides and users, so these tests run openOwnProfile before
 * any check.
 */
package life.paxira.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.app.ui.activity.FollowListActivity;
import life.paxira.app.ui.activity.MainActivity;
import life.paxira.app.ui.activity.ProfileActivity;
import life.paxira.app.ui.activity.ProfileStatsActivity;
import life.paxira.app.ui.adapter.viewholders.FeedViewHolders;
import life.paxira.server.BackendServer;

import unnamed.Preferences;
import unnamed.UnitFormatter;

@RunWith(RobolectricTestRunner.class)
public class ProfileOwnerFragmentTest {
    private BackendServer server;
    /**
     * Set only by openOwnProfile; opened() reads it, so it must not run before a profile is open.
     */
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = Backend.server();
    }

    /** MainActivity's profile page, as the rider signed in with this seed account swipes to it. */
    private ProfileOwnerFragment openOwnProfile(String name) throws Exception {
        BackendServer.User user = server.user(name + "@example.com");
        Backend.signIn(user.email);
        // Written before the activity is built, so the fragment sees the rider's unit, birthday
        // and gender from its first read.
        Preferences.getInstance(RuntimeEnvironment.getApplication()).putString("user_mail", user.email)
                .putInt("unit", user.unit).putLong("user_birthday", user.birthday).putInt("user_gender", user.gender);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileOwnerFragment profile = (ProfileOwnerFragment) Backend.page(main, R.string.title_profile);
        // followerCount is filled after the profile loads; both a null view and empty text mean
        // not ready yet.
        Backend.waitFor("profile", () -> profile.followerCount != null && profile.followerCount.length() > 0);
        return profile;
    }

    private Intent opened(View view) {
        Backend.click(view);
        // getNextStartedActivity consumes the intent, so consecutive calls see the clicks in
        // order.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsTheRidersFiguresAndLatestRides() throws Exception {
        ProfileOwnerFragment profile = openOwnProfile("bob");
        List<BackendServer.Ride> rides = server.ridesOf("bob@example.com");
        double distance = 0;
        // The newest ride is found by scanning timestamps rather than trusting list order; on a
        // tie the earlier entry is kept.
        BackendServer.Ride newest = rides.get(0);
        for (BackendServer.Ride ride : rides) {
            distance += ride.statistics.distance;
            if (ride.timestamp > newest.timestamp) newest = ride;
        }

        assertEquals("bob", profile.txtUsername.getText().toString());
        assertEquals("London, GB", profile.txtLocation.getText().toString());
        assertEquals("1", profile.followerCount.getText().toString());
        assertEquals("0", profile.followingCount.getText().toString());
        assertEquals(String.valueOf(rides.size()), profile.txtActivityCount.getText().toString());
        assertEquals(UnitFormatter.getInstance(main).formatDistanceSpanned(distance).toString(), profile.txtDistance.getText().toString());
        assertEquals("350", profile.txtExperience.getText().toString()); // first ride, 10 km, 10 rides
        // The feed on the profile page is expected to hold the rider's 3 latest rides.
        Backend.waitFor("latest rides", () -> profile.feedRecycler.getAdapter().getItemCount() == 3);
        FeedViewHolders.ActivityHolder first = (FeedViewHolders.ActivityHolder) profile.feedRecycler.findViewHolderForAdapterPosition(0);
        assertEquals(newest.message, first.userMessage.getText().toString());

        Intent followers = opened(main.findViewById(R.id.container_followers));
        assertEquals(FollowListActivity.class.getName(), followers.getComponent().getClassName());
        // The list kind goes as an int extra: 4 for followers here and 5 for following below, both
        // for bob's id, 2.
        assertEquals(4, followers.getIntExtra("type", 0));
        assertEquals(2L, followers.getLongExtra("userId", 0));
        assertEquals(5, opened(main.findViewById(R.id.container_following)).getIntExtra("type", 0));
        Intent stats = opened(main.findViewById(R.id.statsCard));
        assertEquals(ProfileStatsActivity.class.getName(), stats.getComponent().getClassName());
        assertEquals(2L, stats.getLongExtra("user_id", 0));
        Intent more = opened(profile.btnShowMore);
        assertEquals(ProfileActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(2L, more.getLongExtra("userId", 0));
    }

    @Test
    public void editingTheBioSavesItAndATakenOrEmptyNameShowsItsError() throws Exception {
        ProfileOwnerFragment profile = openOwnProfile("wim");
        // nanoTime makes the bio unique, so the wait cannot pass on a bio left by an earlier run
        // against the same server.
        String bio = "Rides to the harbour " + System.nanoTime();

        Backend.click(profile.fab);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_bio)).setText(bio);
        Backend.click(dialog.getActionButton(DialogAction.POSITIVE));
        // The bio must reach the server first and then the header; both steps are asynchronous.
        Backend.waitFor("saved", () -> bio.equals(server.user("wim@example.com").bio));
        Backend.waitFor("header", () -> bio.equals(profile.userBio.getText().toString()));
        assertFalse(dialog.isShowing());

        Backend.click(profile.fab);
        MaterialDialog again = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edt_username)).setText("alice");
        Backend.click(again.getActionButton(DialogAction.POSITIVE));
        TextInputLayout name = (TextInputLayout) again.findViewById(R.id.edt_container_username);
        Backend.waitFor("error", () -> name.getError() != null);
        assertEquals(main.getString(R.string.error_username_taken), name.getError().toString());
        ((EditText) again.findViewById(R.id.edt_username)).setText(" ");
        Backend.click(again.getActionButton(DialogAction.POSITIVE));
        String empty = main.getString(R.string.error_username_empty);
        // String.valueOf turns a missing error into "null", so the wait keeps polling instead of
        // throwing.
        Backend.waitFor("empty name error", () -> empty.equals(String.valueOf(name.getError())));
        // Neither rejected name reached the server.
        assertEquals("wim", server.user("wim@example.com").username);
    }
}
