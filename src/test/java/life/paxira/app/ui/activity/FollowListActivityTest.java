/*
 * Tests the follower and following lists opened from profile 1, with the second seed rider signed
 * in. The helper clicks one of the profile's count containers and returns the list activity it
 * starts. The followers test pages through 43 followers by scrolling, then follows and unfollows
 * the first row's rider, checking the server each time. The following test checks the title and
 * the single followed rider.
 */
package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.app.ui.adapter.viewholders.UserViewHolders;
import life.paxira.server.BackendServer;


@RunWith(RobolectricTestRunner.class)
public class FollowListActivityTest {
    private BackendServer server;

    @Before
    public void signInAsBob() throws Exception {
        server = Backend.server();
        Backend.signIn("bob@example.com");
    }

    /** Alice's list as her profile's follower (or following) count opens it. */
    static FollowListActivity openFromAlicesProfile(int container) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("userId", 1L);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        Backend.click(profile.findViewById(container));
        return Backend.started(profile, FollowListActivity.class);
    }

    @Test
    public void followersPageAndAFollowFromARowChangesTheServer() throws Exception {
        FollowListActivity list = openFromAlicesProfile(R.id.container_followers);
        RecyclerView rows = list.recyclerView;
        assertEquals("Followers", list.getSupportActionBar().getTitle().toString());
        // Rows load in pages of 20.
        Backend.waitFor("first page", () -> rows.getAdapter().getItemCount() == 20);

        // Scrolling to the last loaded row requests the next page, so 43 followers load as 20,
        // then 40, then the last 3 for 43.
        rows.scrollToPosition(19);
        Backend.waitFor("second page", () -> rows.getAdapter().getItemCount() == 40);
        rows.scrollToPosition(39);
        Backend.waitFor("third page", () -> rows.getAdapter().getItemCount() == 43);

        rows.scrollToPosition(0);
        // After scrolling back, row 0's holder may not be bound yet, so the test waits for it
        // before casting.
        Backend.waitFor("first row", () -> rows.findViewHolderForAdapterPosition(0) != null);
        UserViewHolders.UserVH sven = (UserViewHolders.UserVH) rows.findViewHolderForAdapterPosition(0);
        assertEquals("sven", sven.username.getText().toString());
        Backend.click(sven.btnFollow);
        Backend.waitFor("follow", () -> server.isFollowing("bob@example.com", "sven@example.com"));
        // The button's selected state mirrors the follow that the server now records.
        assertTrue(sven.btnFollow.isSelected());
        Backend.click(sven.btnFollow);
        Backend.waitFor("unfollow", () -> !server.isFollowing("bob@example.com", "sven@example.com"));
    }

    @Test
    public void followingListsTheRidersFollowed() throws Exception {
        FollowListActivity list = openFromAlicesProfile(R.id.container_following);
        assertEquals("Following", list.getSupportActionBar().getTitle().toString());
        // A count of 1 can be reached before row 0 is bound as a user row, so the test waits for
        // both.
        Backend.waitFor("rows", () -> list.recyclerView.getAdapter().getItemCount() == 1
                && list.recyclerView.findViewHolderForAdapterPosition(0) instanceof UserViewHolders.UserVH);
        UserViewHolders.UserVH bob = (UserViewHolders.UserVH) list.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("bob", bob.username.getText().toString());
    }
}
