/*
 * Holds one context and makes Mapbox map pieces from it: the map style, gesture and compass
 * switches, logo and attribution placement, the bounds of a polyline, start and stop marker icons,
 * and two route line styles. getInstance keeps a single shared helper. styleMapUi converts its dp
 * margins to pixels through UnitFormatter.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.List;

import life.paxira.app.R;

public class MapboxHelper {

    /**
     * Created by the first call to getInstance. That first context is kept, and later calls return
     * the same helper and ignore their argument.
     */
    private static MapboxHelper instance;
    private Context context;

    public static MapboxHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MapboxHelper(context);
        }
        return instance;
    }

    private MapboxHelper(Context context) {
        this.context = context;
    }

    public void setStyle(MapView mapView) {
        mapView.setStyleUrl("mapbox://styles/mapbox/dark-v9");
    }

    /**
     * Leaves the map unable to pan, zoom, rotate or tilt, and hides the compass.
     */
    public void disableGestures(MapboxMap mapboxMap) {
        //noinspection ResourceType
        mapboxMap.getUiSettings().setAllGesturesEnabled(false);
        mapboxMap.getUiSettings().setCompassEnabled(false);
    }

    /**
     * Turns only gestures back on. A compass hidden by disableGestures or styleMapUi stays hidden.
     */
    public void enableGestures(MapboxMap mapboxMap) {
        //noinspection ResourceType
        mapboxMap.getUiSettings().setAllGesturesEnabled(true);
    }

    /**
     * Turns gestures and the compass off the same way disableGestures does. It also tints the
     * attribution white and moves the logo and the attribution to the top-right corner.
     */
    public void styleMapUi(MapboxMap map) {
        map.getUiSettings().setAttributionTintColor(ContextCompat.getColor(context, R.color.icon_color_white));
        map.getUiSettings().setAttributionGravity(Gravity.TOP | Gravity.RIGHT);
        map.getUiSettings().setAllGesturesEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        // Margins are left, top, right and bottom in dp, converted to pixels. The logo sits 42dp
        // from the top and 56dp from the right, and the attribution 32dp and 16dp.
        map.getUiSettings().setLogoMargins(
                UnitFormatter.getInstance(context).dpToPx(16), UnitFormatter.getInstance(context).dpToPx(42),
                UnitFormatter.getInstance(context).dpToPx(56), UnitFormatter.getInstance(context).dpToPx(0)
        );
        map.getUiSettings().setLogoGravity(Gravity.TOP | Gravity.RIGHT);
        map.getUiSettings().setAttributionMargins(
                UnitFormatter.getInstance(context).dpToPx(16), UnitFormatter.getInstance(context).dpToPx(32),
                UnitFormatter.getInstance(context).dpToPx(16), UnitFormatter.getInstance(context).dpToPx(0));
        map.invalidate();
    }

    /**
     * Widens the bounds to take in each point of the polyline, in order.
     */
    public LatLngBounds getBounds(PolylineOptions polyLine) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        List<LatLng> list = polyLine.getPoints();
        for (int i = 0; i < list.size(); i++) {
            boundsBuilder.include(list.get(i));
        }
        return boundsBuilder.build();
    }

    public Icon createStartIcon() {
        return IconFactory.getInstance(context).fromDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_marker_start_24dp));
    }

    public Icon createStopIcon() {
        return IconFactory.getInstance(context).fromDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_marker_stop_24dp));
    }

    /**
     * Both route styles use the dark accent color. The main line is width 5, and the secondary
     * line below is width 3.
     */
    public PolylineOptions createRoutePolyline() {
        return new PolylineOptions()
                .width(5)
                .color(ContextCompat.getColor(context, R.color.colorAccentDark));
    }

    public PolylineOptions createSecondaryPolyline() {
        return new PolylineOptions()
                .width(3)
                .color(ContextCompat.getColor(context, R.color.colorAccentDark));
    }
}
