/*
 * Checks and requests the fine location permission. The shared instance keeps the context from its
 * first creation and uses it for the check. A request instead uses the context passed with each
 * call, which must be an Activity.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class LocationPermission {
    private static LocationPermission instance;
    private Context context;

    public static LocationPermission getInstance(Context context) {
        if (null == instance) {
            instance = new LocationPermission(context);
        }

        return instance;
    }

    private LocationPermission(Context context) {
        this.context = context;
    }

    public boolean hasLocationPermission() {
        int res = ContextCompat.checkSelfPermission(context , Manifest.permission.ACCESS_FINE_LOCATION);
        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false without asking when a rationale is due, and true once the request is sent. The
     * user's answer arrives later in the activity's onRequestPermissionsResult, tagged with
     * requestCode.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean requestLocationPermission(Context context, int requestCode) {
        // a rationale should be shown first, so no request is made
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Log.i("PermissionLocation", "should show rationale");
            return false;
        }

        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                requestCode);

        Log.i("PermissionLocation", "request has been made");
        return true;
    }
}
