// Stand-in for the Mapbox Android map SDK (a renderer, not rebuilt here): a camera move, resolved against a map.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
