/*
 * Reports whether GPS is switched on and whether any network is connected, through one lazily
 * created shared instance. getInstance keeps the context from its first call; contexts passed on
 * later calls are ignored.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus {

    private static NetworkStatus instance;
    private Context context;

    public NetworkStatus(Context context) {
        this.context = context;
    }

    public static NetworkStatus getInstance(Context context) {
        if (instance == null)
            instance = new NetworkStatus(context);
        return instance;
    }

    public boolean isGpsEnabled() {
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // With no active network, as in airplane mode, the result is false.
        return ni != null && ni.isConnected();
    }
}
