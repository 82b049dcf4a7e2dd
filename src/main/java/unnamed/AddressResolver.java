/*
 * Turns a device location into a postal address off the main thread and hands it back on the UI
 * thread of the activity last passed to getInstance. It can also turn an address into a "place,
 * COUNTRY" label and send it through UserRequests.updateLocation. One shared instance holds the
 * activity, and each getInstance call replaces it. reverseGeocode reads that field only when its
 * thread runs, so a later getInstance call sends a pending result to the newer activity.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressResolver {
    private static AddressResolver instance;
    private BaseActivity activity;

    /**
     * The latest caller's context is kept, so results go through the activity that asked, and it
     * must be a BaseActivity or the cast throws.
     */
    public static AddressResolver getInstance(Context context) {
        if (instance == null) {
            instance = new AddressResolver(context);
        }
        instance.activity = (BaseActivity) context;
        return instance;
    }

    private AddressResolver(Context context) {
        activity = (BaseActivity) context;
    }

    /**
     * Starts a new thread on each call; the callback gets the first match, or null when the lookup
     * finds nothing or throws an IOException.
     */
    public void reverseGeocode(final Location location, final AddressCallback<Address> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Geocoder geocoder;
                // The English locale makes the address fields come back in English whatever the
                // device language is.
                geocoder = new Geocoder(activity, Locale.ENGLISH);
                Address address = null;
                try {
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses.size() > 0) {
                        address = addresses.get(0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Copied into a final local because the inner Runnable can capture only final
                // variables.
                final Address finalAddress = address;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(finalAddress);
                    }
                });
            }
        }).start();
    }

    /**
     * Picks the broadest non-empty area: admin area, then sub-admin area, then locality, then
     * sub-locality, else "Somewhere". For example, empty admin areas, locality "Lyon" and country
     * "France" give "Lyon, FRANCE". The country name must be non-null, since it is upper-cased.
     */
    public void reportLocation(Address address) {
        String finalLocation = "Somewhere";

        if (!TextUtils.isEmpty(address.getAdminArea())) {
            finalLocation = address.getAdminArea();
        } else if (!TextUtils.isEmpty(address.getSubAdminArea())) {
            finalLocation = address.getSubAdminArea();
        } else if (!TextUtils.isEmpty(address.getLocality())) {
            finalLocation = address.getLocality();
        } else if (!TextUtils.isEmpty(address.getSubLocality())) {
            finalLocation = address.getSubLocality();
        }
        finalLocation = String.format(Locale.getDefault(), "%s, %s", finalLocation, address.getCountryName().toUpperCase(Locale.ENGLISH));
        UserRequests.getInstance(activity).updateLocation(finalLocation, new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response != null && response.isSuccessful()) {
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }
}
