/*
 * Tests the likes and comments sheet as it opens from a pulse row, with alice signed in. The open
 * helpers build MainActivity, find the ride's row and click either its like count or its comment
 * button, and that choice decides whether the sheet lists likers or comments. Two tests lock the
 * server object so they can inspect the sheet before its reply arrives. settle advances the main
 * looper clock by four seconds so that delayed UI work, such as the undo snackbar, can run out.
 */
package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.server.BackendServer;

import unnamed.CommentFeedAdapter;
import unnamed.Preferences;

/** The likes and comments sheet, opened from the row of bob's ride 2 in alice's pulse. */
@RunWith(RobolectricTestRunner.class)
public class SocialSheetTest {
    private BackendServer server;

    @Before
    public void signInAsAlice() throws Exception {
        server = Backend.server();
        Backend.signIn("alice@example.com");
    }

    /** Clicks the view on ride 2's row and opens the sheet it starts. */
    private SocialSheet open(int viewId) throws Exception {
        // Ride 2 is the default: bob's ride, with one like from alice and two comments.
        return open(2, viewId);
    }

    private SocialSheet open(long ride, int viewId) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Backend.feed returns the pulse page's RecyclerView, and rowOf maps a ride id to its
        // adapter position, which need not equal the id.
        RecyclerView pulse = Backend.feed(Backend.page(main, R.string.title_pulse));
        int row = Backend.rowOf(pulse, ride);
        Backend.click(pulse.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId));
        return Backend.started(main, SocialSheet.class);
    }

    private static void settle() {
        // Moves the paused main looper's clock forward by four seconds, running every runnable
        // posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static int comments(SocialSheet sheet) {
        // getDataCount counts comments only, unlike getItemCount, which also counts a loading
        // footer while one is shown.
        return ((CommentFeedAdapter) sheet.recyclerView.getAdapter()).getDataCount();
    }

    private static View row(SocialSheet sheet, int position, int id) {
        return sheet.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void likesListShowsTheLikersAndOpensTheirProfiles() throws Exception {
        SocialSheet sheet = open(R.id.lbl_like_count);
        // Waits for both the count and a bound holder, because a counted row may not be laid out
        // yet.
        Backend.waitFor("likers", () -> sheet.recyclerView.getAdapter().getItemCount() == 1
                && sheet.recyclerView.findViewHolderForAdapterPosition(0) != null);

        assertEquals("1 like", sheet.sheetTitle.getText().toString());
        assertEquals("alice", ((TextView) row(sheet, 0, R.id.txtUsername)).getText().toString());
        Backend.click(sheet.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent profile = shadowOf(sheet).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // alice's seed id, as the only liker.
        assertEquals(1L, profile.getLongExtra("userId", 0));
    }

    @Test
    public void postedThenDeletedCommentLeavesTheServerAsBefore() throws Exception {
        SocialSheet sheet = open(R.id.btn_comment);
        Backend.waitFor("comments", () -> comments(sheet) == 2);
        sheet.edtComment.setText("Great ride");
        synchronized (server) { // the answer, which reloads the list, waits meanwhile
            Backend.click(sheet.postComment);
            // The new comment is added locally at once: the count reaches 3 and the title updates
            // while the server's reply is still held back.
            assertEquals(3, comments(sheet));
            assertEquals("3 comments", sheet.sheetTitle.getText().toString());
        }
        // Once the lock is released, the post must appear among ride 2's comments on the server.
        Backend.waitFor("posted", () -> server.commentBodies(2).contains("Great ride"));

        // the sheet reloads its comments, so the new one has its id from the server; only its author may remove it
        Backend.waitFor("comment id", () -> sheet.recyclerView.getAdapter().getItemId(2) != 0
                && sheet.recyclerView.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Great ride", ((TextView) row(sheet, 2, R.id.txt_comment)).getText().toString());
        // Row 1 belongs to another rider, so its remove button is gone.
        assertEquals(View.GONE, row(sheet, 1, R.id.btnRemoveComment).getVisibility());
        View remove = row(sheet, 2, R.id.btnRemoveComment);
        Backend.click(remove);
        Backend.click(remove); // a quick second tap, before the row goes
        // Despite two taps, the title drops by only one, so the second tap did not remove another
        // comment.
        assertEquals("2 comments", sheet.sheetTitle.getText().toString());
        settle(); // the delete is sent when the undo snackbar goes

        // Exactly the two seed comments remain, so only one delete reached the server.
        Backend.waitFor("deleted", () -> server.commentBodies(2).equals(Arrays.asList("Stay dry!", "Dried off now")));
    }

    @Test
    public void scrollingUpLoadsOlderCommentsToTheFirst() throws Exception {
        // Ride 15 has 23 comments, and the sheet first loads the newest page of ten.
        SocialSheet sheet = open(15, R.id.btn_comment);
        Backend.waitFor("newest comments", () -> comments(sheet) >= 10);
        // Each poll scrolls up again so that older pages keep being requested until all 23 are in.
        Backend.waitFor("all 23 comments", () -> {
            sheet.recyclerView.scrollBy(0, -1000); // a drag up
            return comments(sheet) == 23;
        });
        Backend.waitFor("first comment", () -> sheet.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The oldest comment now sits at position 0, so older pages are inserted above the rows
        // already shown.
        assertEquals("Comment 1", ((TextView) row(sheet, 0, R.id.txt_comment)).getText().toString());
    }

    @Test
    public void whileOlderCommentsLoadEachRowKeepsItsComment() throws Exception {
        SocialSheet sheet = open(15, R.id.btn_comment);
        Backend.waitFor("newest comments", () -> comments(sheet) == 10); // Comment 14 to 23
        synchronized (server) { // the older page's answer waits meanwhile
            sheet.recyclerView.scrollBy(0, -1000);
            // Runs 100 ms of main-looper time so the scroll can add the loading footer while the
            // page answer is held back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(11, sheet.recyclerView.getAdapter().getItemCount()); // the footer
            for (int i = 0; i < sheet.recyclerView.getChildCount(); i++) {
                RecyclerView.ViewHolder row = sheet.recyclerView.getChildViewHolder(sheet.recyclerView.getChildAt(i));
                // Positions below 10 are the loaded comments, so position p must still show
                // Comment 14+p; for example, position 3 shows "Comment 17". Any row at 10 or above
                // is the footer and is skipped.
                if (row.getAdapterPosition() < 10) assertEquals("Comment " + (14 + row.getAdapterPosition()),
                        ((TextView) row.itemView.findViewById(R.id.txt_comment)).getText().toString());
            }
        }
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        SocialSheet sheet = open(R.id.btn_comment);
        Backend.waitFor("comments", () -> comments(sheet) == 2);
        // Only spaces: after settle there must be no new row, no title change and nothing new on
        // the server.
        sheet.edtComment.setText("   ");
        Backend.click(sheet.postComment);
        settle();

        assertEquals(2, comments(sheet));
        assertEquals("2 comments", sheet.sheetTitle.getText().toString());
        assertEquals(Arrays.asList("Stay dry!", "Dried off now"), server.commentBodies(2));
    }

    @Test
    public void aRefusedCommentShowsTheError() throws Exception {
        SocialSheet sheet = open(R.id.btn_comment);
        Backend.waitFor("comments", () -> comments(sheet) == 2);
        Preferences.getInstance(sheet).putUserToken("expired"); // the server no longer knows the session
        sheet.edtComment.setText("Great ride");
        Backend.click(sheet.postComment);

        // The refusal shows up as the generic server-side error in a snackbar, found by the
        // support library's snackbar text id.
        String error = sheet.getString(R.string.error_server_side);
        Backend.waitFor("error", () -> {
            TextView snackbar = (TextView) sheet.findViewById(android.support.design.R.id.snackbar_text);
            return snackbar != null && error.equals(snackbar.getText().toString());
        });
        // The refused comment never reaches ride 2's comments.
        assertEquals(Arrays.asList("Stay dry!", "Dried off now"), server.commentBodies(2));
    }

    @Test
    public void closeButtonOrDraggingDownDismissesTheSheet() throws Exception {
        SocialSheet closed = open(R.id.lbl_like_count);
        // Each open is followed by settle so the sheet has finished showing before it is closed.
        settle();
        Backend.click(closed.close);
        settle();
        assertTrue(closed.isFinishing());

        SocialSheet dragged = open(R.id.lbl_like_count);
        settle();
        View sheet = dragged.bottomSheet.getChildAt(0);
        // The drag starts midway across the sheet's first child, 20 px below its top edge.
        float x = sheet.getWidth() / 2f, y = sheet.getTop() + 20;
        long t = SystemClock.uptimeMillis();
        dragged.bottomSheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 20 px each, 20 ms apart, drag the sheet 200 px down before the finger lifts
        // at t+220.
        for (int dy = 20; dy <= 200; dy += 20) {
            dragged.bottomSheet.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        dragged.bottomSheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 200, 0));
        settle();
        assertTrue(dragged.isFinishing());
    }
}
