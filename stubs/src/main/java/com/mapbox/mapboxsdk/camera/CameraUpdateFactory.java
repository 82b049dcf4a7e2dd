// Stand-in for the Mapbox Android map SDK (a renderer, not rebuilt here): camera moves. A bounds move is
// resolved with the map's Web Mercator projection (512 dp world at zoom 0) and its size in dp.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class CameraUpdateFactory {
    private static final double MAX_ZOOM = 20;

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                return position;
            }
        };
    }

    /** The largest zoom that shows the bounds within the map less the padding (pixels) on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                float density = mapboxMap.getDensity();
                double widthDp = Math.max(1, (mapboxMap.getWidth() - 2 * padding) / density);
                double heightDp = Math.max(1, (mapboxMap.getHeight() - 2 * padding) / density);
                double spanX = (bounds.getLonEast() - bounds.getLonWest()) / 360;
                double spanY = (mercatorY(bounds.getLatNorth()) - mercatorY(bounds.getLatSouth())) / (2 * Math.PI);
                double zoom = Math.min(log2(widthDp / 512 / spanX), log2(heightDp / 512 / spanY));
                zoom = Math.max(0, Math.min(MAX_ZOOM, zoom));
                return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
            }
        };
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
