/*
 * Gets a single device location fix through the Google Play services fused location API and hands
 * it to a caller's callback. One process-wide instance keeps the GoogleApiClient and the latest
 * callback; requestLocation stores the callback and connects the client, building it on first use.
 * When the connection completes and location permission is held, a request for one update is sent,
 * with its priority chosen by whether GPS or only a network is available. The listener then passes
 * the fix to the stored callback and disconnects. Without permission, the client is disconnected
 * and the callback is not called.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class LocationProvider {

    /**
     * Created by the first getInstance call and kept for the life of the process. The Context from
     * that first call is the one used by every later request.
     */
    private static LocationProvider instance;
    private GoogleApiClient apiClient;


    private AddressCallback<Location> callback;
    /*Location listener for the api connection*/
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Delivers the fix to whichever callback was stored most recently, then disconnects so
            // the next requestLocation connects afresh.
            callback.onResult(location);
            apiClient.disconnect();
        }
    };
    private Context context;

    private LocationProvider(Context context) {
        this.context = context;
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static LocationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new LocationProvider(context);
        }
        return instance;
    }

    /**
     * Replaces any earlier callback. The client is built only once; later calls just call connect() on
     * the existing client.
     */
    public void requestLocation(AddressCallback<Location> callback) {
        this.callback = callback;

        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnectionSuspended(int i) {
                        }

                        @Override
                        public void onConnected(Bundle bundle) {
                            // The request is sent only inside onConnected, because the fused
                            // location API needs a connected client.
                            if (LocationPermission.getInstance(context).hasLocationPermission()) {
                                final boolean permissionNotGranted = false;
                                if (permissionNotGranted) {
                                    LocationProvider.this.callback.onResult(null);
                                } else {
                                    LocationRequest locationRequest = new LocationRequest();

                                    // With intervals of one second and setNumUpdates(1), the
                                    // request ends after the first fix arrives.
                                    locationRequest.setInterval(1000L);
                                    locationRequest.setFastestInterval(1000L);
                                    locationRequest.setNumUpdates(1);
                                    // GPS gets high accuracy and a network alone gets balanced
                                    // power; with neither, the priority set by LocationRequest's
                                    // constructor is kept.
                                    if (NetworkStatus.getInstance(context).isGpsEnabled()) {
                                        locationRequest.setPriority(
                                                LocationRequest.PRIORITY_HIGH_ACCURACY);//use
                                        // gps to update locations
                                    } else if (NetworkStatus.getInstance(context)
                                            .isNetworkConnected()) {
                                        locationRequest.setPriority(
                                                LocationRequest
                                                        .PRIORITY_BALANCED_POWER_ACCURACY);//use
                                        // network
                                    }

                                    LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest,
                                                                   locationListener);
                                }
                            } else {
                                // Without permission, the client is disconnected and the stored
                                // callback is never called.
                                apiClient.disconnect();
                            }
                        }
                    })
                    .addApi(LocationServices.API)
                    .build();
            apiClient.connect();
        } else {
            apiClient.connect();
        }
    }
}
