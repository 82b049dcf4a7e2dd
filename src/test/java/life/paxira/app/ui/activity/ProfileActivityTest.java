package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.server.BackendServer;

import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private BackendServer server;

    @Before
    public void signInAsAlice() throws Exception {
        server = Backend.server();
        Preferences prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.clear();
        prefs.putBoolean("has_logged_in", true).putLong("user_id", 1).putString("username", "alice").putUserToken("token-alice");
    }

    /** As a feed row opens it. */
    private ProfileActivity openBob() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("userId", 2L).putExtra("username", "bob").putExtra("userAvatar", "").putExtra("isFollowed", true);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        Backend.waitFor("profile", () -> profile.followerCount.getText().length() > 0);
        return profile;
    }

    @Test
    public void showsTheRidersHeader() throws Exception {
        ProfileActivity profile = openBob();

        assertEquals("bob", profile.username.getText().toString());
        assertEquals("London, GB", profile.location.getText().toString());
        assertEquals("Commutes by bike", profile.bio.getText().toString());
        assertEquals("1", profile.followerCount.getText().toString());
        assertEquals("0", profile.followingCount.getText().toString());
        assertEquals(profile.getString(R.string.unfollow), profile.btnFollow.getText().toString());
    }

    @Test
    public void unfollowAndFollowChangeTheServer() throws Exception {
        ProfileActivity profile = openBob();

        Backend.click(profile.btnFollow);
        assertEquals("0", profile.followerCount.getText().toString());
        Backend.waitFor("unfollow", () -> !server.isFollowing("alice@example.com", "bob@example.com"));

        Backend.click(profile.btnFollow);
        assertEquals("1", profile.followerCount.getText().toString());
        Backend.waitFor("follow", () -> server.isFollowing("alice@example.com", "bob@example.com"));
        assertEquals(profile.getString(R.string.unfollow), profile.btnFollow.getText().toString());
    }

    @Test
    public void ownProfileHasNoFollowButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("userId", 1L);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();

        assertEquals(View.GONE, profile.btnFollow.getVisibility());
        assertFalse(profile.isFinishing());
        assertTrue(profile.findViewById(R.id.feed_container) != null);
    }
}
