/*
 * Shows a just-recorded ride loaded from the ride cache as duration, distance and average speed,
 * with its simplified route drawn on a Mapbox map. onCreate binds the views and creates the map,
 * then populateSummary fills the text and requests the map asynchronously. drawRoute builds the
 * route on a worker thread and hands it to the UI thread, which also stores map centre and zoom on
 * the shared ride model. Uploading puts the user's message into that model, saves it to the cache,
 * starts the upload service and returns to the main screen; backing out asks before discarding.
 */
package life.paxira.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityPostModel;
import life.paxira.app.data.models.LocPoint;
import life.paxira.app.service.ActivityUploadService;

import unnamed.ActivityCache;
import unnamed.BaseActivity;
import unnamed.TransitionHelper;
import unnamed.TimeFormatter;
import unnamed.ToolbarHelper;
import unnamed.UnitFormatter;
import unnamed.AnalyticsLogger;
import unnamed.MapboxHelper;

public class RecordSummaryActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Pixel padding kept between the route bounds and the map edge when the camera moves.
     */
    @BindDimen(R.dimen.spacing_map_bounds)
    int mapPadding;
    @BindView(R.id.txt_duration)
    TextView txtDuration;
    @BindView(R.id.txt_distance)
    TextView txtDistance;
    @BindView(R.id.txt_avg_speed)
    TextView txtAvgSpeed;
    @BindView(R.id.edt_user_message)
    EditText edtUserMessage;
    @BindView(R.id.mapView)
    MapView mMapView;

    /**
     * Ride model read from the cache in populateSummary. The map callback later sets its centre
     * and zoom, and startUploading sets its message.
     */
    private ActivityPostModel activity;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set on the window before super.onCreate and setContentView, as window transitions must
        // be requested before content is added.
        TransitionHelper.setupSlideTransition(getWindow(), Gravity.BOTTOM);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_summary);
        ButterKnife.bind(this);

        // The style is applied before the MapView's own onCreate, which must come first of its
        // lifecycle calls. The overrides at the end of the class forward the remaining callbacks.
        MapboxHelper.getInstance(this).setStyle(mMapView);
        mMapView.onCreate(savedInstanceState);

        populateSummary();
    }

    private void populateSummary() {
        ToolbarHelper.setupToolbar(this, toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_window_close_24dp);

        // Every later step uses this model, so the summary shows whatever ride was last saved to
        // the cache.
        activity = ActivityCache.loadRideCache(context);
        txtDuration.setText(TimeFormatter.formatDuration(activity.duration));
        txtDistance.setText(UnitFormatter.getInstance(this).formatDistanceSpanned(activity.distance));
        txtAvgSpeed.setText(UnitFormatter.getInstance(this).formatSpeed(activity.avgSpeed));

        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final MapboxMap mapboxMap) {
                MapboxHelper.getInstance(context).enableGestures(mapboxMap);
                drawRoute(mapboxMap);
            }
        });
    }

    /**
     * Builds the route off the main thread, then saves the map centre and zoom with the ride and
     * adds the route, the camera move and the start and stop markers back on the UI thread.
     */
    private void drawRoute(final MapboxMap mapboxMap) {
        Thread drawThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The shared route style gains one point per simplified location, in list order.
                final PolylineOptions polyline = MapboxHelper.getInstance(context).createRoutePolyline();

                for (LocPoint p : activity.simplifiedLocationList)
                    polyline.add(new LatLng(p.lat, p.lon));

                final LatLngBounds bounds = MapboxHelper.getInstance(context).getBounds(polyline);
                // Two updates on the same bounds: the padded one moves the visible map, while the
                // unpadded one gives the tighter zoom stored with the ride.
                final CameraUpdate location = CameraUpdateFactory.newLatLngBounds(bounds, mapPadding);
                final CameraUpdate ignorePaddingPosition = CameraUpdateFactory.newLatLngBounds(bounds, 0);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Written here, on the thread that uploads the ride, so an upload has both
                        // or neither.
                        activity.mapCenterLat = bounds.getCenter().getLatitude();
                        activity.mapCenterLon = bounds.getCenter().getLongitude();

                        // Resolved against the live map from the unpadded bounds. For a zoom of
                        // 14.0 the stored value becomes 16.3; for 20.5 the sum 22.8 exceeds 22, so
                        // 22 is stored.
                        activity.zoomLevel = ignorePaddingPosition.getCameraPosition(mapboxMap).zoom;

                        // Add some zoom breathing space to the map
                        activity.zoomLevel = activity.zoomLevel + 2.3 > 22 ?
                                22 : activity.zoomLevel + 2.3;

                        mapboxMap.addPolyline(polyline);
                        // Half-second camera animation with no completion callback.
                        mapboxMap.animateCamera(location, 500, null);

                        Icon startIcon = MapboxHelper.getInstance(context).createStartIcon();
                        // The start marker uses the first route point and the stop marker the
                        // last, so a one-point route puts both on the same spot.
                        mapboxMap.addMarker(new MarkerOptions()
                                .position(polyline.getPoints().get(0))
                                .icon(startIcon));

                        Icon stopIcon = MapboxHelper.getInstance(context).createStopIcon();
                        mapboxMap.addMarker(new MarkerOptions()
                                .position(polyline.getPoints().get(polyline.getPoints().size() - 1))
                                .icon(stopIcon));
                    }
                });


            }
        });
        drawThread.start();

    }

    @OnClick(R.id.fab_upload)
    public void startUploading() {
        // The trimmed note, which may be empty, and the summary flag are set on the model before
        // it is saved.
        activity.userMessage = edtUserMessage.getText().toString().trim();
        activity.isPostSummary = true;

        // Saved before the service starts, so the cache already holds the message and flag when
        // the upload begins.
        ActivityCache.saveRideCache(context, activity);

        startService(new Intent(this, ActivityUploadService.class));
        launchMain();

        AnalyticsLogger.logEvent(
                "interaction",
                "button_click",
                "activity_upload");
    }

    @Override
    public void onBackPressed() {

        // Back does not call super. Only the positive button leaves, through launchMain; the
        // negative one just closes the dialog and keeps the summary open.
        new MaterialDialog.Builder(this)
                .content(R.string.discard_activity)
                .negativeText(R.string.no)
                .positiveText(R.string.yes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();

                        launchMain();

                        AnalyticsLogger.logEvent(
                                "interaction",
                                "button_click",
                                "activity_discard");
                    }
                })
                .build()
                .show();
    }

    /**
     * Opens the main screen with the splash skipped. NEW_TASK with CLEAR_TASK drops this summary
     * and everything below it, so back cannot return here.
     */
    private void launchMain() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("skip_splash", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent, TransitionHelper.makeSceneTransitionOptions(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
