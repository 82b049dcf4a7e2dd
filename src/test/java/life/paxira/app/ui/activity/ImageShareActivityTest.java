/*
 * Tests the ride-image sharing screen reached from the share button of ride 1's summary. Native
 * graphics mode lets bitmaps be drawn, compressed and decoded for real. Sharing asks for the
 * storage permission; the tests answer the request by hand and check either the chooser intent,
 * the saved picture and the analytics log, or that a denial starts and saves nothing. The
 * background test picks a red JPEG, passes it through the crop step and polls the share view's
 * centre pixel until it turns red.
 */
package life.paxira.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import life.paxira.app.Backend;
import life.paxira.app.R;

import unnamed.UnitFormatter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageShareActivityTest {
    @Before
    public void loggedInAsAlice() throws Exception {
        Backend.signIn("alice@example.com");
    }

    /** As the app opens it: the share button of a ride's summary. */
    private ImageShareActivity openFromSummary() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class).putExtra("activity_id", 1L);
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
        View share = summary.findViewById(R.id.btnShare);
        // The share button is enabled only once the ride has loaded.
        Backend.waitFor("the ride", share::isEnabled);
        Backend.click(share);
        return Backend.started(summary, ImageShareActivity.class);
    }

    private static File[] savedImages() {
        File[] files = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles returns null when the pictures directory is missing, which counts as no saved
        // images.
        return files == null ? new File[0] : files;
    }

    @Test
    public void shareSavesTheComposedImageAndOpensTheChooser() throws Exception {
        ImageShareActivity activity = openFromSummary();
        // The distance label must equal the unit formatter's output for the ride's distance value.
        assertEquals(UnitFormatter.getInstance(activity).formatDistance(5555.5), activity.txtDistance.getText().toString());

        Backend.click(activity.btnShare); // asks for the storage permission, then shares once it is granted
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The grant is made at application level before the result is delivered, so a permission
        // check made during the callback also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing the recorded starts means the chooser found next was started by the grant
        // alone.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // Exactly one activity is started: the chooser.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The shared image's URI sits in the stream extra of the intent wrapped inside the
        // chooser.
        Uri stream = ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        File[] saved = savedImages();
        // One file saved, named like the shared URI's last segment, with the share view's full
        // width and height.
        assertEquals(1, saved.length);
        assertEquals(saved[0].getName(), stream.getLastPathSegment());
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(activity.shareView.getWidth(), image.getWidth());
        assertEquals(activity.shareView.getHeight(), image.getHeight());

        // Returning from the chooser logs a "shared" analytics event.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("shared ")));
    }

    @Test
    public void pickedAndCroppedImageBecomesTheBackground() throws Exception {
        ImageShareActivity activity = openFromSummary();
        File picked = new File(activity.getCacheDir(), "red.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A plain 64 x 48 red image, written as a JPEG, stands as the picked photo.
            Bitmap red = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // The first background row opens an image picker for a result.
        Backend.click(activity.recyclerView.getChildAt(0));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // After a pick, the activity starts the crop screen for a result with UCrop's request
        // code.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop is answered with the same output URI the activity asked for.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        Backend.waitFor("a red background", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lets Glide's cross-fade end
            int color = centerColor(activity.shareImageView);
            // JPEG is lossy and the colour is sampled after drawing, so thresholds are used
            // instead of an exact pixel match.
            return Color.red(color) > 200 && Color.green(color) < 80 && Color.blue(color) < 80;
        });
        // The background list ends with three items.
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void deniedPermissionSharesNothing() throws Exception {
        ImageShareActivity activity = openFromSummary();

        Backend.click(activity.btnShare);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // After a denial no activity is started and no image is saved.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, savedImages().length);
    }

    /**
     * Bitmap.createBitmap throws on a zero width or height, so the view must already be laid out.
     */
    private static int centerColor(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
