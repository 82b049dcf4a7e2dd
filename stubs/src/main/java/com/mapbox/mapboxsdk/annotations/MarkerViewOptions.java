// Stand-in for the Mapbox Android map SDK (a renderer, not rebuilt here): keeps what it is given.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** What MapboxMap.addMarker builds a MarkerView from. */
public class MarkerViewOptions {
    private LatLng position;
    private Icon icon;
    private boolean flat;

    public MarkerViewOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerViewOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerViewOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerView getMarker() {
        return new MarkerView(position, icon, flat);
    }
}
