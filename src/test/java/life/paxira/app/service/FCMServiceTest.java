/*
 * Sends push messages through the messaging service and checks the notification it posts and the
 * screen its tap opens. Setup writes a 64-pixel PNG into the cache directory for use as the
 * sender's avatar path. push clears earlier notifications, builds the messaging intent from
 * key/value pairs, starts the service and waits up to ten seconds for exactly one notification.
 * tap fires that notification's content intent and reads the activity the application was asked to
 * start. The cases cover a ride like, a new follower, and a message with a notification part plus
 * an Instabug key.
 */
package life.paxira.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import life.paxira.app.Backend;
import life.paxira.app.ui.activity.MainActivity;
import life.paxira.app.ui.activity.ProfileActivity;
import life.paxira.app.ui.activity.SummaryActivity;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationManager manager;
    private String avatar;

    @Before
    public void senderHasAnAvatar() throws Exception {
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        File file = new File(app.getCacheDir(), "bob.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        avatar = file.getPath();
    }

    /** A push as Firebase delivers it: the messaging service is created and started with the message; then what it posts. */
    private Notification push(String... extras) throws InterruptedException {
        // Clearing first makes a count of one mean this push's notification, not one left from an
        // earlier push in the same test.
        manager.cancelAll();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Arguments are read as key, value pairs, so callers must pass an even count.
        for (int i = 0; i < extras.length; i += 2) message.putExtra(extras[i], extras[i + 1]);
        Robolectric.buildService(FCMService.class, message).create().startCommand(0, 1);
        // The notification may be posted after startCommand returns, so the main looper is idled
        // until it appears.
        Backend.waitFor("a notification", () -> shadowOf(manager).size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** Taps the notification; the screen it opens. */
    private Intent tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aLikeOpensItsRidesSummaryAndASecondLikeItsOwn() throws Exception {
        Notification first = push("action", "activity_like", "activity_id", "1", "notification_id", "n1", "username", "bob"); // no avatar
        // The id arrives as a string extra and is read back as a long on the saved intent, so the
        // service converts it.
        assertEquals(1L, shadowOf(first.contentIntent).getSavedIntent().getLongExtra("activity_id", 0));
        // With no avatar extra, no large icon is set.
        assertNull(first.getLargeIcon());
        Notification second = push("action", "activity_like", "activity_id", "3", "notification_id", "n7", "username", "bob", "avatar", avatar);

        assertEquals("bob liked your ride", second.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(second.getLargeIcon());
        Intent opened = tap(second);
        assertEquals(SummaryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3L, opened.getLongExtra("activity_id", 0));
        // The opened screen is told that it came from a notification and which one, by its id.
        assertTrue(opened.getBooleanExtra("is_from_notification", false));
        assertEquals("n7", opened.getStringExtra("notification_id"));
    }

    @Test
    public void aFollowerOpensTheirProfile() throws Exception {
        // This notification is cancelled by the next push, so the tap below proves the profile id
        // comes from the later message.
        push("action", "new_follower", "id", "3", "notification_id", "n2", "username", "sven", "avatar", avatar); // not tapped
        Notification follower = push("action", "new_follower", "id", "2", "notification_id", "n3", "username", "bob", "avatar", avatar);

        assertEquals("bob follows you now", follower.extras.getString(Notification.EXTRA_TITLE));
        Intent opened = tap(follower);
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        // The follower's id travels to the profile screen under the userId key.
        assertEquals(2L, opened.getLongExtra("userId", 0));
        assertEquals("n3", opened.getStringExtra("notification_id"));
    }

    @Test
    public void aNotificationPartIsShownAsItIsAndInstabugsPushGoesToInstabug() throws Exception {
        Notification shown = push("gcm.notification.title", "Paxira", "gcm.notification.body", "New season", "instabug", "reply");

        assertEquals("New season", shown.extras.getString(Notification.EXTRA_TEXT));
        // A push carrying a notification part opens the main screen when tapped.
        assertEquals(MainActivity.class.getName(), tap(shown).getComponent().getClassName());
        // The Instabug key makes the service write one log entry under the Instabug tag, which is
        // how the hand-off is observed here.
        assertEquals(1, ShadowLog.getLogsForTag("Instabug").size());
    }
}
