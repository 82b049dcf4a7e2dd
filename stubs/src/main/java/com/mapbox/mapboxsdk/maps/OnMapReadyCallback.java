// Stand-in for the Mapbox Android map SDK (a renderer, not rebuilt here).
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
