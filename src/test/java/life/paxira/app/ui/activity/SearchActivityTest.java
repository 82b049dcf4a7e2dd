/*
 * Exercises the rider search screen while signed in as bob against the backend fixture. A search
 * is opened in one of two ways: from the follow list's search menu item through openSearch, or
 * from a launch intent that carries SearchManager.QUERY. The tests wait on the result adapter's
 * count, then act on the rows: following and unfollowing on the server, opening a profile, the
 * no-results view and the scrim.
 */
package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
public class SearchActivityTest {
    private BackendServer server;

    @Before
    public void signInAsBob() throws Exception {
        server = Backend.server();
        Backend.signIn("bob@example.com");
    }

    /** The search as the follow list's menu item opens it. */
    private SearchActivity openSearch() throws Exception {
        // Reuses FollowListActivityTest's helper to open alice's followers, so the search receives
        // exactly the intent that menu item builds.
        FollowListActivity list = FollowListActivityTest.openFromAlicesProfile(R.id.container_followers);
        shadowOf(list).clickMenuItem(R.id.action_search);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void aQueryInTheLaunchIntentSearchesAtOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra(SearchManager.QUERY, "sven");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // setQuery is never called here, so the two results can only come from the query extra in
        // the launch intent.
        Backend.waitFor("results", () -> search.resultsRecycler.getAdapter().getItemCount() == 2);
    }

    @Test
    public void findsRidersByPartOfANameAndFollowsFromARow() throws Exception {
        SearchActivity search = openSearch();
        // Upper-case SVEN still matches two riders, so matching ignores case and accepts part of a
        // name; submit=true sends the query at once.
        search.searchView.setQuery("SVEN", true);
        RecyclerView rows = search.resultsRecycler;
        // The row's view holder must also be laid out, not only counted, before it can be cast and
        // clicked.
        Backend.waitFor("results", () -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);

        UserViewHolders.UserVH svenja = (UserViewHolders.UserVH) rows.findViewHolderForAdapterPosition(1);
        assertEquals("svenja", svenja.username.getText().toString());
        Backend.click(svenja.btnFollow);
        // Each tap on the same button toggles the state: the first must make bob follow svenja on
        // the server and the second must undo it, and waiting in between keeps the two requests in
        // order.
        Backend.waitFor("follow", () -> server.isFollowing("bob@example.com", "svenja@example.com"));
        Backend.click(svenja.btnFollow);
        Backend.waitFor("unfollow", () -> !server.isFollowing("bob@example.com", "svenja@example.com"));

        Backend.click(svenja.itemView);
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // svenja's seed id, passed to the profile as the userId extra.
        assertEquals(4L, profile.getLongExtra("userId", 0));
    }

    @Test
    public void noMatchShowsTheNoResultsViewAndTappingItClears() throws Exception {
        SearchActivity search = openSearch();
        search.searchView.setQuery("zzz", true);
        // The no-results view is inflated from a ViewStub, so the stub id disappearing from the
        // tree marks that it has been shown; the inflated view is then the container's last child.
        Backend.waitFor("no results", () -> search.findViewById(R.id.stub_no_search_results) == null);

        TextView noResults = (TextView) search.resultsContainer.getChildAt(search.resultsContainer.getChildCount() - 1);
        assertEquals(View.VISIBLE, noResults.getVisibility());
        assertEquals("No rider matches \u201czzz\u201d", noResults.getText().toString());
        // Tapping the message must empty the query and hide the view again.
        Backend.click(noResults);
        assertEquals("", search.searchView.getQuery().toString());
        assertEquals(View.GONE, noResults.getVisibility());
    }

    @Test
    public void theScrimDismisses() throws Exception {
        SearchActivity search = openSearch();
        // Pins the literal id to R.id.scrim so the click below hits the same view; if the resource
        // ids are renumbered, this assertion fails first.
        assertEquals(2131886302, R.id.scrim);

        Backend.click(search.findViewById(2131886302));
        // Dismissal need not happen within the click, so the test polls isFinishing.
        Backend.waitFor("finish", search::isFinishing);
    }
}
