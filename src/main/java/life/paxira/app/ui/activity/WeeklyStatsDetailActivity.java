/*
 * Shows one week of a user's riding statistics: a list of totals and averages, a line chart of
 * distance per day, and the week's routes drawn on a Mapbox map. The stats and daily figures come
 * from a Parceler-wrapped model in the intent and are shown at once, from onCreate through
 * setupViews. The routes are requested from the server in loadRoutes. The route response and the
 * map's ready callback can arrive in either order, so the map and pendingRoutes fields hold
 * whichever comes first, and whichever arrives second calls drawRoutes. drawRoutes decodes the
 * routes on a background thread and moves the camera on the UI thread.
 */
package life.paxira.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import life.paxira.app.R;
import life.paxira.app.data.models.LocPoint;
import life.paxira.app.data.models.UserProfileStatsModel;
import life.paxira.app.data.models.UserStatsModel;
import life.paxira.app.data.models.UserWeeklyStatsModel;
import life.paxira.app.ui.adapter.UserStatsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.parceler.Parcels;
import unnamed.BaseActivity;
import unnamed.ErrorHandler;
import unnamed.LocationEncoder;
import unnamed.MapboxHelper;
import unnamed.StatusBarHelper;
import unnamed.ToolbarHelper;
import unnamed.TransitionHelper;
import unnamed.UnitFormatter;
import unnamed.UserRequests;
import unnamed.WeeklyChartHelper;

public class WeeklyStatsDetailActivity extends BaseActivity {

    /**
     * Padding in pixels kept around the routes when the camera fits their bounds.
     */
    @BindDimen(R.dimen.spacing_map_bounds)
    int mapPadding;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.chartWeekly)
    LineChart chart;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.txtWeeklyDistance)
    TextView txtWeeklyDistance;
    @BindView(R.id.txtWeeklyDuration)
    TextView txtWeeklyDuration;

    /**
     * Assigned in onCreate before any callback is registered, so the network and map callbacks can
     * use it.
     */
    private Context context;
    /**
     * Null until onMapReady; loadRoutes checks it to decide whether to draw at once or store the
     * routes.
     */
    private MapboxMap map;
    /**
     * Routes that arrived before the map was ready; onMapReady draws them if this is set.
     */
    private List<String> pendingRoutes;
    private UnitFormatter unitFormatter;
    /**
     * Unit setting read in setupViews; 0 picks the metric distance label on the chart, and any
     * other value picks the imperial one.
     */
    private int unitSystem;

    /**
     * Prints chart point values as whole numbers, e.g. 12.6 as "13".
     */
    ValueFormatter valueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return String.format(Locale.getDefault(), "%.0f", value);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TransitionHelper.disableActivityTransition(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_stats_detail);
        ButterKnife.bind(this);
        StatusBarHelper.setupStatusBar(this);
        context = this;
        MapboxHelper.getInstance(this).setStyle(mMapView);
        // The MapView gets its onCreate before setupViews asks for the map asynchronously.
        mMapView.onCreate(savedInstanceState);
        setupViews();
        // Routes are requested only after the map callback is registered, so either callback may
        // come first.
        loadRoutes();
        startPostponedEnterTransition();
    }

    private void loadRoutes() {
        // A successful response is either drawn at once or parked in pendingRoutes; an
        // unsuccessful response draws nothing and reports nothing.
        UserRequests.getInstance(context).getWeeklyRoutes(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful()) {
                    if (map != null) {
                        drawRoutes(map, response.body());
                    } else {
                        pendingRoutes = response.body();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                // Request failures go to the shared error handler, with the chart as the view the
                // error is shown against.
                ErrorHandler.getInstance(context).handleError(chart, t);
            }
        });
    }

    @SuppressWarnings("ResourceType")
    private void setupViews() {
        ToolbarHelper.setupToolbar(this, toolbar);
        TransitionHelper.fadeIn(mMapView);
        // map is assigned before pendingRoutes is checked, so a route response that arrives later
        // is drawn directly instead of being stored.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                MapboxHelper.getInstance(context).styleMapUi(mapboxMap);
                map = mapboxMap;
                if (pendingRoutes != null) {
                    drawRoutes(mapboxMap, pendingRoutes);
                }
            }
        });

        // Expects a Parceler-wrapped UserWeeklyStatsModel under "weekly_stats"; its stats feed the
        // list and its daily figures feed the chart.
        Parcelable p = getIntent().getParcelableExtra("weekly_stats");
        UserWeeklyStatsModel data = Parcels.unwrap(p);
        // Read before showChart, which takes the unit in the chart label from it.
        unitSystem = UnitFormatter.getInstance(context).getUnit();
        showGeneralStats(data.stats);
        showChart(data);
    }


    private void showGeneralStats(UserProfileStatsModel.WeeklyStats stats) {
        // unitFormatter must be set before addStatItems, which uses it for the formatted values.
        unitFormatter = UnitFormatter.getInstance(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that its size does not depend on the adapter
        // contents; nested scrolling is off so the list does not pass its scrolls to its parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        List<UserStatsModel> statsModels = new ArrayList<>();
        UserStatsAdapter adapter = new UserStatsAdapter(this);
        addStatItems(statsModels, stats);
        adapter.addStats(statsModels);
        recyclerView.setAdapter(adapter);
    }

    @SuppressWarnings("ResourceType")
    private void showChart(UserWeeklyStatsModel data) {
        List<Entry> entries = new ArrayList<>();
        // The counter is pre-incremented, so the first day gets x = 1 (Monday), as on the card.
        int counter = 0;
        for (UserWeeklyStatsModel.DayStatistic ds : data.dayStatisticList) {
            // Each day's totalDistance becomes the y value as a float; seven days give x values 1
            // to 7.
            entries.add(new Entry(++counter, (float) ds.totalDistance));
        }

        // The helper builds the chart data, and the casts below assume it has set LineData with at
        // least one data set. Values are then drawn above the points in the secondary text colour
        // at size 16. The first data set is labelled with the distance string, a space and the
        // metric or imperial unit, and all values go through valueFormatter.
        WeeklyChartHelper.setupWeeklyChart(this, chart, entries, false);

        ((LineData) chart.getData()).setDrawValues(true);
        ((LineData) chart.getData()).setValueTextColor(ContextCompat.getColor(context, R.color.secondaryTextColor));
        ((LineData) chart.getData()).setValueTextSize(16f);

        ((ILineDataSet) ((LineData) chart.getData()).getDataSets().get(0)).setLabel(
                getString(R.string.distance) + " " + (unitSystem == 0 ? getString(R.string.unit_distance_metric) : getString(R.string.unit_distance_imperial))
        );
        ((LineData) chart.getData()).setValueFormatter(valueFormatter);
        // The headline totals come from the week's stats, the same source as the list.
        txtWeeklyDistance.setText(UnitFormatter.getInstance(this).formatDistanceSpanned(data.stats.distance));
        txtWeeklyDuration.setText(UnitFormatter.getInstance(this).formatDuration(data.stats.duration));
    }

    /**
     * An empty list draws nothing and leaves the camera where it is.
     */
    private void drawRoutes(final MapboxMap map, final List<String> routes) {
        if (!routes.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //Secondary polyline for each route, plus one polyline holding all points
                    //to determine the camera bounds.
                    PolylineOptions finalPolyline = MapboxHelper.getInstance(context).createRoutePolyline();

                    // Each encoded route becomes its own secondary polyline, and every point also
                    // goes into finalPolyline, which is not added to the map here and only feeds
                    // getBounds.
                    for (String route : routes) {
                        List<LocPoint> points = LocationEncoder.decodeLocPoints(route);
                        PolylineOptions secondaryLine = MapboxHelper.getInstance(context).createSecondaryPolyline();
                        for (LocPoint l : points) {
                            LatLng latLng = new LatLng(l.lat, l.lon);
                            secondaryLine.add(latLng);
                            finalPolyline.add(latLng);
                        }
                        map.addPolyline(secondaryLine);
                    }

                    // The bounds span every point of every route, with mapPadding pixels around
                    // them.
                    final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(
                            MapboxHelper.getInstance(WeeklyStatsDetailActivity.this.context).getBounds(finalPolyline),
                            mapPadding
                    );

                    // The camera animation is posted back to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            map.animateCamera(cu);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Adds thirteen rows in a fixed order and passes them to the adapter as one list. The caller
     * passes WeeklyStats, so that type must extend GeneralStats for this signature to accept it.
     */
    private void addStatItems(List<UserStatsModel> items, UserProfileStatsModel.GeneralStats stats) {
        // The session count is shown as a plain integer.
        items.add(new UserStatsModel(R.drawable.ic_clipboard_24dp, getString(R.string.sessions),
                String.valueOf(stats.activityCount), false));

        items.add(new UserStatsModel(
                R.drawable.ic_timer_24dp, getString(R.string.duration),
                unitFormatter.formatDuration(stats.duration), false
        ));

        items.add(new UserStatsModel(
                R.drawable.ic_distance_24dp,
                getString(R.string.distance),
                unitFormatter.formatDistanceSpanned(stats.distance),
                false
        ));

        items.add(new UserStatsModel(
                R.drawable.ic_pace_24dp,
                getString(R.string.stats_avg_pace),
                unitFormatter.formatPaceSpanned(stats.avgPace),
                false
        ));

        items.add(new UserStatsModel(
                R.drawable.ic_speedometer_24dp,
                getString(R.string.stats_avg_speed),
                unitFormatter.formatSpeed(stats.avgSpeed),
                false
        ));

        items.add(new UserStatsModel(
                R.drawable.ic_ascent_24dp,
                getString(R.string.stats_ascend),
                unitFormatter.formatElevation(stats.ascent),
                false
        ));

        items.add(new UserStatsModel(
                R.drawable.ic_descend_24dp,
                getString(R.string.stats_descend),
                unitFormatter.formatElevation(stats.descent),
                false
        ));

        items.add(new UserStatsModel(
                R.drawable.ic_percentage_24dp,
                getString(R.string.stats_avg_slope),
                unitFormatter.formatPercent(stats.avgSlope),
                false
        ));

        items.add(new UserStatsModel(
                R.drawable.ic_calories_24dp,
                getString(R.string.stats_calories),
                unitFormatter.formatCalories(stats.calories),
                false
        ));

        // Wind speed uses the same formatSpeed as average speed.
        items.add(new UserStatsModel(
                R.drawable.ic_wind_24dp,
                getString(R.string.stats_wind_speed),
                unitFormatter.formatSpeed(stats.avgWindSpeed),
                false
        ));

        items.add(new UserStatsModel(
                R.drawable.ic_thermometer_24dp,
                getString(R.string.stats_temp),
                unitFormatter.formatTemperature(stats.avgTemperature),
                false
        ));

        items.add(new UserStatsModel(
                R.drawable.ic_pine_tree_24dp,
                getString(R.string.stats_saved_co2),
                unitFormatter.formatGrams(stats.totalCo2),
                false
        ));

        // The tire cycle is cast to int, dropping the fraction, so 3.9 shows as "3".
        items.add(new UserStatsModel(
                R.drawable.ic_bikewheel,
                getString(R.string.stats_tire_cycle),
                String.valueOf((int) stats.avgTireCycle),
                false
        ));
    }
}
