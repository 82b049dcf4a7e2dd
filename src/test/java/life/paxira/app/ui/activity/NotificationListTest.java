package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.server.BackendServer;

import unnamed.NotificationAdapter;

@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {
    private BackendServer server;

    @Before
    public void loggedInAsAlice() throws Exception {
        server = Backend.server();
        Backend.signIn("alice@example.com");
    }

    /** The row whose title and content read so, once the page has loaded. */
    private static RecyclerView.ViewHolder row(RecyclerView list, String title, String content) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            TextView titleView = (TextView) holder.itemView.findViewById(R.id.title);
            TextView contentView = (TextView) holder.itemView.findViewById(R.id.content);
            if (titleView != null && titleView.getText().toString().equals(title)
                    && contentView.getText().toString().equals(content)) return holder;
        }
        return null;
    }

    @Test
    public void theListShowsTheServersNotificationsAndATapMarksOneRead() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) Backend.page(main, R.string.notifications).getView();

        Backend.waitFor("the notifications", () -> !((NotificationAdapter) list.getAdapter()).showLoading
                && row(list, "bob", "Nice loop!") != null);
        assertTrue(row(list, "bob liked your ride", "") != null);

        Backend.click(row(list, "bob", "Nice loop!").itemView);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra("activity_id", 0));
        synchronized (server) { // laid out before the ride's answer can arrive, as on a device (see SummaryActivityTest)
            Robolectric.buildActivity(SummaryActivity.class, opened).setup();
        }
        Backend.waitFor("n2 read", () -> server.notification("n2").read);

        Backend.click(row(list, "bob liked your ride", "").itemView);
        list.getAdapter().notifyDataSetChanged(); // both tapped rows stay read when bound again
        Backend.waitFor("rebound rows", () -> !list.isLayoutRequested());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) row(list, "bob", "Nice loop!").itemView.getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) row(list, "bob liked your ride", "").itemView.getBackground()).getColor());
    }
}
