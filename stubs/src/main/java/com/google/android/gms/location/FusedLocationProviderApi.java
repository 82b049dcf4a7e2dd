// Stand-in for Google Play services location (not served here): the fused provider hands each request on to
// android.location.LocationManager's GPS provider, so fixes arrive as the device (or Robolectric's
// ShadowLocationManager) reports them, on the main looper, while the client is connected.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> requests = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /**
     * No check that the client is connected, unlike Play services, which throws
     * IllegalStateException; priority and fastest interval are ignored.
     */
    public void requestLocationUpdates(final GoogleApiClient client, final LocationRequest request,
                                       final LocationListener listener) {
        removeLocationUpdates(client, listener);
        android.location.LocationListener platform = new android.location.LocationListener() {
            private int delivered;

            @Override
            public void onLocationChanged(Location location) {
                if (!client.isConnected()) return;
                if (++delivered >= request.getNumUpdates()) removeLocationUpdates(client, listener);
                listener.onLocationChanged(location);
            }
        };
        requests.put(listener, platform);
        manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0, platform,
                Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platform = requests.remove(listener);
        if (platform != null) manager(client).removeUpdates(platform);
    }

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
