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
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.app.data.models.ActivityListModel;
import life.paxira.server.BackendServer;

import unnamed.CommentFeedAdapter;
import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class SocialSheetTest {
    private BackendServer server;

    @Before
    public void signInAsAlice() throws Exception {
        server = Backend.server();
        Preferences prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.clear();
        prefs.putBoolean("has_logged_in", true).putLong("user_id", 1).putString("username", "alice").putUserToken("token-alice");
    }

    /** As a feed row opens it (SocialSheet.start): the sheet type and the row. */
    private SocialSheet open(int type, long rideId, int likes, int comments) {
        ActivityListModel row = new ActivityListModel();
        row.feedItemId = rideId;
        row.likeCount = likes;
        row.commentCount = comments;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialSheet.class)
                .putExtra("sheet_type", type).putExtra("activity", Parcels.wrap(row));
        return Robolectric.buildActivity(SocialSheet.class, intent).setup().get();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static int comments(SocialSheet sheet) {
        return ((CommentFeedAdapter) sheet.recyclerView.getAdapter()).getDataCount();
    }

    private static TextView text(RecyclerView list, int row, int id) {
        return (TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void likesListShowsTheLikersAndOpensTheirProfiles() throws Exception {
        SocialSheet sheet = open(3, 2, 1, 1);
        Backend.waitFor("likers", () -> sheet.recyclerView.getAdapter().getItemCount() == 1
                && sheet.recyclerView.findViewHolderForAdapterPosition(0) != null);

        assertEquals("1 like", sheet.sheetTitle.getText().toString());
        assertEquals("alice", text(sheet.recyclerView, 0, R.id.txtUsername).getText().toString());
        Backend.click(sheet.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent profile = shadowOf(sheet).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1L, profile.getLongExtra("userId", 0));
    }

    @Test
    public void postedThenDeletedCommentLeavesTheServerAsBefore() throws Exception {
        SocialSheet sheet = open(5, 1, 1, 1);
        Backend.waitFor("comments", () -> comments(sheet) == 1);
        sheet.edtComment.setText("Great ride");
        Backend.click(sheet.postComment);

        assertEquals("2 comments", sheet.sheetTitle.getText().toString());
        Backend.waitFor("posted", () -> server.commentBodies(1).contains("Great ride"));

        // opened again, the sheet has the comment's id from the server; only its author may remove it
        SocialSheet again = open(4, 1, 1, 2);
        Backend.waitFor("comments", () -> comments(again) == 2
                && again.recyclerView.findViewHolderForAdapterPosition(1) != null);
        settle();
        assertEquals("Great ride", text(again.recyclerView, 1, R.id.txt_comment).getText().toString());
        assertEquals(View.GONE, again.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.btnRemoveComment).getVisibility());
        Backend.click(again.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnRemoveComment));
        assertEquals("1 comment", again.sheetTitle.getText().toString());
        settle(); // the delete is sent when the undo snackbar goes

        Backend.waitFor("deleted", () -> server.commentBodies(1).equals(Arrays.asList("Nice loop!")));
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        SocialSheet sheet = open(5, 2, 1, 1);
        Backend.waitFor("comments", () -> comments(sheet) == 1);
        sheet.edtComment.setText("   ");
        Backend.click(sheet.postComment);
        settle();

        assertEquals(1, comments(sheet));
        assertEquals("1 comment", sheet.sheetTitle.getText().toString());
        assertEquals(Arrays.asList("Stay dry!"), server.commentBodies(2));
    }

    @Test
    public void closeButtonOrDraggingDownDismissesTheSheet() throws Exception {
        SocialSheet closed = open(3, 2, 1, 1);
        settle();
        Backend.click(closed.close);
        settle();
        assertTrue(closed.isFinishing());

        SocialSheet dragged = open(3, 2, 1, 1);
        settle();
        View sheet = dragged.bottomSheet.getChildAt(0);
        float x = sheet.getWidth() / 2f, y = sheet.getTop() + 20;
        long t = SystemClock.uptimeMillis();
        dragged.bottomSheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int dy = 20; dy <= 200; dy += 20) {
            dragged.bottomSheet.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        dragged.bottomSheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 200, 0));
        settle();
        assertTrue(dragged.isFinishing());
    }
}
