// Stand-in for the Mapbox Android map SDK (a renderer, not rebuilt here): keeps what it is given.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** A marker drawn as a view; a flat one lies on the map and turns with it. */
public class MarkerView extends Marker {
    private final boolean flat;

    MarkerView(LatLng position, Icon icon, boolean flat) {
        super(position, icon);
        this.flat = flat;
    }
}
