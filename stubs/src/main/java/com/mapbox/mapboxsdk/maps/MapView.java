// Stand-in for the Mapbox Android map SDK (a renderer, not rebuilt here): a plain view holding one MapboxMap,
// handed to its callbacks on the main looper once the view is created. It draws no map.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final MapboxMap map = new MapboxMap(this);
    private final Handler main = new Handler(Looper.getMainLooper());
    private String styleUrl;
    private boolean created, destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyleUrl(String url) {
        styleUrl = url;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // Dropped for good if onCreate hasn't run yet; the SDK keeps it until ready.
                if (created && !destroyed) callback.onMapReady(map);
            }
        });
    }

    /** Lifecycle calls the SDK needs to start and stop rendering; there is no rendering here. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
    }
}
