/*
 * Tests MainActivity's pulse and discover feed pages against the backend fixture, on a tall 360 by
 * 900 dp screen so several rows are laid out at once. open signs in, builds MainActivity and
 * returns the requested page after Backend.feed has run on it; the helpers then read rows by
 * adapter position. call changes server state directly over HTTP, as another client would, and
 * each test that uses it undoes the change in a finally block so later tests see the seed data.
 * Scrolling past the loaded rows requests further pages, and the tests treat the adapter's
 * showLoading flag turning off as the end of a request.
 */
package life.paxira.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.app.data.models.ActivityListModel;
import life.paxira.app.ui.activity.MainActivity;
import life.paxira.app.ui.activity.ProfileActivity;
import life.paxira.app.ui.activity.SummaryActivity;
import life.paxira.app.ui.widget.CheckableImageButton;
import life.paxira.server.BackendServer;

import unnamed.ActivityFeedAdapter;
import unnamed.Preferences;
import unnamed.ServerAddress;

/** The feed pages of the main screen: pulse (rides of riders one follows) and discover (the others). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class FeedFragmentTest {
    /**
     * Set by open, which every test calls first; call builds its URL from this server.
     */
    private BackendServer server;
    /**
     * Built by open; the tests read the intents it started and its tab layout.
     */
    private MainActivity main;

    /** Signs in as a seed rider (1 alice, who follows bob; 2 bob) and opens the main screen's feed page. */
    private FeedFragment open(String email, int title) throws Exception {
        server = Backend.server();
        Backend.signIn(email);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedFragment feed = (FeedFragment) Backend.page(main, title);
        Backend.feed(feed);
        return feed;
    }

    private static ActivityFeedAdapter adapter(FeedFragment feed) {
        return (ActivityFeedAdapter) feed.recyclerView.getAdapter();
    }

    private static View row(FeedFragment feed, int position, int id) {
        return feed.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(FeedFragment feed, int position, int id) {
        return ((TextView) row(feed, position, id)).getText().toString();
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of idling the main looper with 10 ms real sleeps, about 200 ms in all,
        // give answers from network threads time to post back and run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A call of another client of the server, e.g. the same rider on another device. */
    private void call(String method, String path, String token) throws Exception {
        // Requests go under the server's /dev/v6 path and are authenticated by the Token header;
        // any status other than 200 fails the test.
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/dev/v6" + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Token", token);
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    @Test
    public void pulseShowsFollowedRidersRidesAndPagesOn() throws Exception {
        FeedFragment pulse = open("alice@example.com", R.string.title_pulse);

        // A page is ten rides, so bob's rides fill the first page exactly.
        assertEquals(10, adapter(pulse).getDataCount()); // bob's rides, a page of them
        assertEquals("bob", text(pulse, 0, R.id.txtUsername));
        // rowOf turns a ride id into its adapter position; ride 2 has one like.
        int ride2 = Backend.rowOf(pulse.recyclerView, 2);
        assertEquals("Rainy commute along the river", text(pulse, ride2, R.id.txtUserMessage));
        assertEquals("1", text(pulse, ride2, R.id.lbl_like_count));

        // A 3000 px scroll reaches the end of the first page and triggers the next request; more
        // than 10 items with showLoading off means that page arrived.
        pulse.recyclerView.scrollBy(0, 3000);
        Backend.waitFor("second page", () -> adapter(pulse).getDataCount() > 10 && !adapter(pulse).showLoading);

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select(); // reselected: back to the top
        Backend.waitFor("top", () -> ((LinearLayoutManager) pulse.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0);
    }

    @Test
    public void rowOpensTheRideAndItsAvatarTheRider() throws Exception {
        FeedFragment pulse = open("alice@example.com", R.string.title_pulse);

        int ride2 = Backend.rowOf(pulse.recyclerView, 2);
        Backend.click(pulse.recyclerView.findViewHolderForAdapterPosition(ride2).itemView);
        Intent summary = shadowOf(main).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The ride travels as a Parceler-wrapped ActivityListModel under the "activity" extra.
        assertEquals(2, ((ActivityListModel) Parcels.unwrap(summary.getParcelableExtra("activity"))).activityId);

        Backend.click(row(pulse, ride2, R.id.avatar));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2L, profile.getLongExtra("userId", 0));
        assertEquals("bob", profile.getStringExtra("username"));
        // isFollowed is true because alice follows bob.
        assertTrue(profile.getBooleanExtra("isFollowed", false));
    }

    @Test
    public void discoverShowsRidesOfRidersNotFollowed() throws Exception {
        FeedFragment discover = open("bob@example.com", R.string.title_discover);

        // alice's rides, newest first (seed rides 14, 3 and 1, and any recorded since), none of bob's own
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < adapter(discover).getDataCount(); i++) ids.add(adapter(discover).getItemId(i));
        // Only the relative order of the three seed rides is asserted, so extra rides in between
        // do not break the test.
        assertTrue(ids.indexOf(14L) >= 0 && ids.indexOf(14L) < ids.indexOf(3L) && ids.indexOf(3L) < ids.indexOf(1L));
        // Ride 2 is bob's own, so discover leaves it out.
        assertFalse(ids.contains(2L));
        assertEquals("alice", text(discover, 0, R.id.txtUsername));
    }

    @Test
    public void emptyFeedShowsItsStateAndPullToRefreshReloads() throws Exception {
        FeedFragment pulse = open("bob@example.com", R.string.title_pulse); // bob follows nobody
        View empty = pulse.getView().findViewById(R.id.empty_state_container);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The empty state's button shows the refresh label.
        assertEquals(main.getString(R.string.refresh), ((TextView) empty.findViewById(R.id.btn_content)).getText().toString());

        // bob follows alice (id 1) from outside the app, so only a reload can bring in her rides.
        call("POST", "/user/follow/1", "token-bob");
        try {
            // Reads the SwipeRefreshLayout's private mListener by reflection and calls onRefresh
            // directly, in place of a pull gesture.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pulse.swipeRefresh)).onRefresh();
            Backend.waitFor("alice's rides", () -> adapter(pulse).getDataCount() > 0);
            assertEquals(View.GONE, empty.getVisibility());
        } finally {
            // Unfollows again even if an assertion fails, so other tests still see bob following
            // nobody.
            call("DELETE", "/user/follow/1", "token-bob");
        }
    }

    @Test
    public void likeAndUnlikeChangeTheServerAndTheRow() throws Exception {
        FeedFragment pulse = open("alice@example.com", R.string.title_pulse);
        int ride2 = Backend.rowOf(pulse.recyclerView, 2);
        CheckableImageButton like = (CheckableImageButton) row(pulse, ride2, R.id.btn_like); // liked by alice
        assertTrue(like.isChecked());

        Backend.click(like);
        // The count changes at once, before the server has answered.
        assertEquals("0", text(pulse, ride2, R.id.lbl_like_count));
        Backend.waitFor("unlike", () -> !server.isLiking("alice@example.com", 2));
        settle(); // the answer reaches the row
        assertFalse(like.isChecked());

        Backend.click(like);
        assertEquals("1", text(pulse, ride2, R.id.lbl_like_count));
        Backend.waitFor("like", () -> server.isLiking("alice@example.com", 2));
        assertTrue(like.isChecked());
    }

    @Test
    public void aRefusedOrFailedPageIsAskedForAgainOnTheNextScroll() throws Exception {
        FeedFragment pulse = open("alice@example.com", R.string.title_pulse);
        Preferences prefs = Preferences.getInstance(main);
        String token = prefs.getString("user_token");
        prefs.putUserToken("expired"); // the server refuses the next page
        pulse.recyclerView.scrollBy(0, 3000);
        // showLoading turning off means the refused request has ended.
        Backend.waitFor("refused page", () -> !adapter(pulse).showLoading);
        // The real token is put back, so the next failure can only come from the connection.
        prefs.putUserToken(token);
        System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:1"); // then the connection fails
        // A short extra scroll asks for the same page again, showing that a refused page was not
        // marked as loaded.
        pulse.recyclerView.scrollBy(0, 100);
        Backend.waitFor("failed page", () -> !adapter(pulse).showLoading);
        // Backend.server() runs again before the last scroll, after which the page is expected to
        // arrive.
        Backend.server();
        pulse.recyclerView.scrollBy(0, 100);
        // Only now does the count pass 10, so neither failed attempt kept the second page from
        // being asked for again.
        Backend.waitFor("second page", () -> adapter(pulse).getDataCount() > 10);
    }

    /** Taps the ride's like button after another device made the same change ("POST" a like, "DELETE" it), so the server refuses it. */
    private void tapRefused(FeedFragment pulse, long ride, String elsewhere, String count, boolean liked) throws Exception {
        int row = Backend.rowOf(pulse.recyclerView, ride);
        CheckableImageButton like = (CheckableImageButton) row(pulse, row, R.id.btn_like);
        call(elsewhere, "/timeline/like/" + ride, "token-alice");
        try {
            Backend.click(like);
            settle();
            // After the refusal, the row must show the count and checked state it had before the
            // tap.
            assertEquals(count, text(pulse, row, R.id.lbl_like_count));
            assertEquals(liked, like.isChecked());
        } finally {
            // Reverses the outside change with the opposite method, so the ride ends with its seed
            // like state.
            call(elsewhere.equals("POST") ? "DELETE" : "POST", "/timeline/like/" + ride, "token-alice");
        }
    }

    @Test
    public void failedLikeOrUnlikeTurnsBack() throws Exception {
        FeedFragment pulse = open("alice@example.com", R.string.title_pulse);
        // For example, ride 13 starts unchecked at 0; another client likes it, the tap sends a
        // second like, the server refuses it, and the row must return to 0 and unchecked.
        tapRefused(pulse, 13, "POST", "0", false); // not liked by alice: a second like is refused
        tapRefused(pulse, 2, "DELETE", "1", true); // liked by alice: a second unlike is refused
    }
}
