/*
 * Exercises the rider profile screen against the backend server. A test can open another rider's
 * profile from the avatar on the first pulse item and check its header fields, follower counts and
 * ride list. It can also toggle follow and wait for the server's follow relation to change, or
 * show a newly registered rider's own empty profile with a button to start recording. New riders
 * are created over HTTP by register() before signing in as them, and openBob returns only after
 * the header has loaded.
 */
package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.server.BackendServer;


@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    /**
     * Backend handle used to check follow relations and to build the registration URL.
     */
    private BackendServer server;

    @Before
    public void signInAsAlice() throws Exception {
        server = Backend.server();
        Backend.signIn("alice@example.com");
    }

    /** Opens bob's profile as the avatar on his newest ride in alice's pulse does. */
    private ProfileActivity openBob() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView pulse = Backend.feed(Backend.page(main, R.string.title_pulse));
        // The click goes to the avatar view inside the first feed item rather than to the item
        // itself.
        Backend.click(pulse.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.avatar));
        ProfileActivity profile = Backend.started(main, ProfileActivity.class);
        // The header is filled in once the server answers, so an empty follower count means the
        // profile has not loaded yet.
        Backend.waitFor("profile", () -> profile.followerCount.getText().length() > 0);
        return profile;
    }

    private static RecyclerView rides(ProfileActivity profile) {
        // The ride list is looked up inside feed_container, not across the whole activity.
        return (RecyclerView) profile.findViewById(R.id.feed_container).findViewById(R.id.recyclerView);
    }

    @Test
    public void showsTheRidersHeaderAndRides() throws Exception {
        ProfileActivity profile = openBob();

        assertEquals("bob", profile.username.getText().toString());
        assertEquals("London, GB", profile.location.getText().toString());
        assertEquals("Commutes by bike", profile.bio.getText().toString());
        assertEquals("1", profile.followerCount.getText().toString());
        assertEquals("0", profile.followingCount.getText().toString());
        // The button reads unfollow because the signed-in rider already follows this one, which is
        // also the single follower counted above.
        assertEquals(profile.getString(R.string.unfollow), profile.btnFollow.getText().toString());
        // Rides load separately from the header, so the first row is waited for before it is read.
        Backend.waitFor("rides", () -> rides(profile).findViewHolderForAdapterPosition(0) != null);
        assertEquals("bob", ((TextView) rides(profile).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.txtUsername)).getText().toString());
        // Ten items is one page; the adapter count does not include later pages.
        assertEquals(10, rides(profile).getAdapter().getItemCount()); // a page of his rides
    }

    @Test
    public void unfollowAndFollowChangeTheServer() throws Exception {
        ProfileActivity profile = openBob();

        Backend.click(profile.btnFollow);
        // The count drops at the click, before the server confirms, and the server's relation is
        // then polled until it changes.
        assertEquals("0", profile.followerCount.getText().toString());
        Backend.waitFor("unfollow", () -> !server.isFollowing("alice@example.com", "bob@example.com"));

        Backend.click(profile.btnFollow);
        // Following again raises the count back to 1 at once, and the button label returns to
        // unfollow.
        assertEquals("1", profile.followerCount.getText().toString());
        Backend.waitFor("follow", () -> server.isFollowing("alice@example.com", "bob@example.com"));
        assertEquals(profile.getString(R.string.unfollow), profile.btnFollow.getText().toString());
    }

    @Test
    public void ownProfileWithoutRidesOffersToStartOne() throws Exception {
        // The nanoTime suffix gives a username unused by earlier runs against the same server, so
        // registration does not clash with an existing account.
        String name = "dora" + System.nanoTime();
        JsonObject rider = register(name);
        Backend.signIn(name + "@example.com");
        // The id from the registration answer opens the profile directly, without going through
        // the feed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("userId", rider.get("id").getAsLong());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();

        // The follow button is hidden on the signed-in rider's own profile.
        assertEquals(View.GONE, profile.btnFollow.getVisibility());
        // The empty-state layout appears only after the empty ride list is known, so it is polled
        // for.
        Backend.waitFor("empty state", () -> profile.findViewById(R.id.empty_state_container) != null);
        TextView start = (TextView) profile.findViewById(R.id.btn_content);
        assertEquals(profile.getString(R.string.button_start_activity), start.getText().toString());
        Backend.click(start);
        // The start button on the empty state launches RecordActivity.
        assertEquals(RecordActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new rider, signed up through the server as the app does; the answer's "data". */
    private JsonObject register(String name) throws Exception {
        // The register path is appended to the server's base URL; the request is a form POST.
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "/dev/v6/user/register").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            // The at sign in the email is percent-encoded as %40 because the body is form-encoded;
            // every rider gets the same fixed password.
            out.write(("username=" + name + "&email=" + name + "%40example.com&password=secret1").getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test before the body is read.
        assertTrue(http.getResponseCode() == 200);
        // The JSON answer is parsed and its "data" object returned; the caller reads the new
        // rider's "id" from it.
        return new JsonParser().parse(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
    }
}
