/*
 * Shows the live map during a recording and follows the user's position. The map arrives
 * asynchronously, and until it does, updateMap does nothing. After that, each update animates the
 * camera to the new point, replaces the user marker and extends the route line. The MapView's
 * lifecycle is driven by forwarding the fragment's own lifecycle callbacks to it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityRecordingModel;

public class RecordMapFragment extends ScreenTrackingFragment {

    private MapboxMap mapboxMap;
    private MapView mapView;
    protected MarkerViewOptions markerOptions;
    private Marker marker;
    private PolylineOptions polylineOptions;

    private Context context;
    private Icon userIcon;
    /**
     * False until the first marker exists; after that, updates go through updateMarker.
     */
    private boolean markerAdded = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the MapboxHelper calls in onCreateView and in the map-ready callback.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_mapbox, container, false);
        mapView = view.findViewById(R.id.mapView);
        // The style is set before mapView.onCreate runs.
        MapboxHelper.getInstance(context).setStyle(mapView);
        mapView.onCreate(savedInstanceState);
        initMap();
        return view;
    }

    private void initMap() {
        userIcon = IconFactory.getInstance(getActivity()).fromDrawable(
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_marker_user_24dp));
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap map) {
                mapboxMap = map;
                // Gestures are turned off, so only updateMap moves the camera.
                MapboxHelper.getInstance(context).disableGestures(mapboxMap);
            }
        });
    }

    public void updateMap(ActivityRecordingModel.MapData mapData) {
        // Updates that arrive before the map is ready are dropped, not queued.
        if (mapData == null || mapData.latLng == null || mapboxMap == null)
            return;

        // Uses street-level zoom 17 with a 30° tilt, rotated to the heading carried in mapData.
        // The camera reaches this position over 250 ms.
        CameraPosition position = new CameraPosition.Builder()
                .target(mapData.latLng)
                .zoom(17d)
                .bearing(mapData.mapBearing)
                .tilt(30d)
                .build();
        adjustCameraFor(position, 250);

        if (markerAdded)
            updateMarker(mapData);
        else if (mapData.latLng != null) {
            markerOptions = new MarkerViewOptions()
                    .icon(userIcon)
                    .position(mapData.latLng).flat(true);
            marker = mapboxMap.addMarker(markerOptions);
            markerAdded = true;
        }

        // The first update takes the polyline options from mapData as the whole route so far.
        // Later updates remove the drawn line, append the new point and draw the line again.
        if (polylineOptions == null)
            polylineOptions = mapData.polyOptions;
        else {
            mapboxMap.removePolyline(polylineOptions.getPolyline());
            polylineOptions.add(mapData.latLng);
        }

        mapboxMap.addPolyline(polylineOptions);
    }

    private void updateMarker(ActivityRecordingModel.MapData mapData) {
        // The marker is replaced rather than moved: the old one is removed and a new one with the
        // same icon is placed at the new position.
        mapboxMap.removeMarker(marker);
        markerOptions = new MarkerViewOptions()
                .icon(userIcon)
                .position(mapData.latLng).flat(true);
        marker = mapboxMap.addMarker(markerOptions);
    }

    private void adjustCameraFor(CameraPosition position, int durationMs) {
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(position);
            mapboxMap.animateCamera(update, durationMs, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
