package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import life.paxira.app.ui.activity.ImageShareActivity;

/**
 * Runs ImageShareActivity's share only with the storage permission: asks for it when missing, shares
 * when it is granted, and tells the activity when it was denied for good.
 */
public class StoragePermissions {

    /**
     * This is matched in onRequestPermissionsResult, so it must differ from the activity's other
     * request codes.
     */
    private static final int REQUEST_SHARE = 4;
    private static final String[] PERMISSION_SHARE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void shareWithPermissionCheck(ImageShareActivity target) {
        if (ContextCompat.checkSelfPermission(target, PERMISSION_SHARE[0]) == PackageManager.PERMISSION_GRANTED) {
            target.share();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHARE, REQUEST_SHARE);
        }
    }

    public static void onRequestPermissionsResult(ImageShareActivity target, int requestCode, int[] grantResults) {
        // Results for other requests are left to whoever asked for them.
        if (requestCode != REQUEST_SHARE) return;
        // An empty result means the request was interrupted, and it is handled like a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.share();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(target, PERMISSION_SHARE[0])) {
            target.onNeverAskAgain();
        }
    }
}
