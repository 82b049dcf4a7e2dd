/*
 * Robolectric tests of MainActivity's garage page, run against the local BackendServer with alice
 * signed in before each test. Every geocoder lookup answers with one Zurich address. A test opens
 * the page, feeds it a GPS fix or a permission, GPS or network state, waits for the cards to fill,
 * clicks them and checks the intents they start, then often builds the detail activity from that
 * intent. Expected figures come from the server's own rides or from the forecast carried in the
 * intent, so nothing depends on fixed seed numbers.
 */
package life.paxira.app.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.app.data.models.weather_models.DataPoint;
import life.paxira.app.data.models.weather_models.WeatherResponse;
import life.paxira.app.ui.activity.LeaderMonthlyDetailActivity;
import life.paxira.app.ui.activity.MainActivity;
import life.paxira.app.ui.activity.ProfileActivity;
import life.paxira.app.ui.activity.RecordActivity;
import life.paxira.app.ui.activity.WeatherDetailActivity;
import life.paxira.app.ui.activity.WeeklyStatsDetailActivity;
import life.paxira.server.BackendServer;

import unnamed.LocationEncoder;
import unnamed.Preferences;
import unnamed.UnitFormatter;

/** The home dashboard as MainActivity's first page, signed in as alice, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GarageFragmentTest.ZurichGeocoder.class)
public class GarageFragmentTest {
    /**
     * Shared by all tests; queried for users and rides to work out the values the screens should
     * show.
     */
    private BackendServer server;
    private Application app;

    /** The platform geocoder's answer for any place: an address in Zurich. */
    @Implements(Geocoder.class)
    public static class ZurichGeocoder {
        /**
         * Ignores the coordinates and maxResults and always returns this single address, so the
         * card's place name and the location reported to the server are fixed whatever fix is
         * simulated.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setAdminArea("Zurich");
            address.setSubAdminArea("Bezirk Zurich");
            address.setCountryName("Switzerland");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each one starts signed in as alice.
        server = Backend.server();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("alice@example.com");
    }

    private GarageFragment open() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the work it posted before the page is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The cast only holds while the page titled title_garage is a GarageFragment.
        return (GarageFragment) Backend.page(main, R.string.title_garage);
    }

    private static String text(View root, int id) {
        // Fails with a ClassCastException if the view is not a TextView, and with a
        // NullPointerException if the id is not under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dashboard once its weather card shows the forecast for a fix in Zurich. */
    private GarageFragment weatherShown() throws Exception {
        GarageFragment garage = open();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(47.37);
        fix.setLongitude(8.54);
        // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix
        // carries current timestamps.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Delivers the fix through the shadowed LocationManager to whatever listeners the page
        // registered.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        View card = garage.getView();
        // Polls until both the temperature and the place name are non-empty, since the forecast
        // and the geocoding finish asynchronously.
        Backend.waitFor("weather and area", () -> !text(card, R.id.txt_weather_degree).isEmpty() && !text(card, R.id.txtLocation).isEmpty());
        return garage;
    }

    /** Metric with Fahrenheit (the forecast in US units, its wind in mph), then imperial with Celsius (wind in m/s). */
    @Test
    public void weatherCardShowsTheForecastForTheFixAndItsDetail() throws Exception {
        // Granted before the page opens, so the card can ask for a fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the distance unit left at its default, 1 selects Fahrenheit, which the test doc
        // ties to a forecast in US units.
        Preferences.getInstance(app).putInt("temperature_unit", 1);
        GarageFragment garage = weatherShown();
        View card = garage.getView();

        Backend.click(card.findViewById(R.id.card_weather));
        Intent intent = shadowOf(garage.getActivity()).getNextStartedActivity();
        WeatherResponse weather = Parcels.unwrap(intent.getParcelableExtra("weather_data"));
        // The latitude matches the fix, showing that the forecast was fetched for the simulated
        // position.
        assertEquals(47.37, weather.latitude, 1e-9); // the server's forecast for the fix
        DataPoint hour = weather.hourly.data.get(0);
        // The cast truncates rather than rounds: 71.8 shows as "71°".
        assertEquals((int) weather.currently.temperature + "°", text(card, R.id.txt_weather_degree));
        assertEquals("Feels like " + (int) hour.apparentTemperature + "°", text(card, R.id.txtFeelsLike));
        // The probability arrives as a string: "0.35" becomes 35 and shows as "35%".
        assertEquals(Math.round(Double.parseDouble(hour.precipProbability) * 100) + "%", text(card, R.id.txtPrecipChance));
        // Hourly wind is in mph here and is converted to km/h, then truncated: 10 mph gives 16.09,
        // shown as "16 km/h".
        assertEquals((int) (Double.parseDouble(hour.windSpeed) * 1.609344) + " km/h", text(card, R.id.txtWindSpeed));
        assertEquals("Bezirk Zurich", text(card, R.id.txtLocation));
        assertEquals("Bezirk Zurich", intent.getStringExtra("location"));
        // The server stores admin area and upper-cased country from the shadow address; the upload
        // is asynchronous, hence the wait.
        Backend.waitFor("reported location", () -> "Zurich, SWITZERLAND".equals(server.user("alice@example.com").location));

        // Built from the same intent the card started, so the detail screen gets exactly the
        // parcelled forecast.
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        ViewGroup daily = (ViewGroup) detail.findViewById(R.id.daily_container);
        // The daily rows are added asynchronously; the test expects 8 of them.
        Backend.waitFor("daily rows", () -> daily.getChildCount() == 8);
        View screen = detail.getWindow().getDecorView();
        assertEquals("Bezirk Zurich", ((CollapsingToolbarLayout) detail.findViewById(R.id.toolbar_layout)).getTitle().toString());
        assertEquals(48, ((RecyclerView) detail.findViewById(R.id.recycler_hourly_weather)).getAdapter().getItemCount());
        // Forecast times are in seconds and are multiplied by 1000 for Date.
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date(weather.daily.data.get(0).time * 1000)), text(daily.getChildAt(0), R.id.day_name));
        // sunsetTime is a string of seconds and is parsed before conversion.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(weather.daily.data.get(0).sunsetTime) * 1000)), text(screen, R.id.txt_sunset)); // 24-hour clock
        // The detail screen formats the current wind through UnitFormatter after the same mph to
        // km/h step the card uses.
        assertEquals(UnitFormatter.getInstance(app).formatSpeed(Double.parseDouble(weather.currently.windSpeed) * 1.609344).toString(), text(screen, R.id.txt_windspeed));
        assertEquals(Math.round(Double.parseDouble(weather.currently.precipProbability) * 100) + "%", text(screen, R.id.txt_prob));

        // Switches to imperial distances with Celsius, which the test doc says yields an SI
        // forecast with wind in m/s.
        Preferences.getInstance(app).putInt("unit", 1);
        Preferences.getInstance(app).putInt("temperature_unit", 0);
        // Opens a fresh MainActivity, so the new preferences are read from the start.
        GarageFragment imperial = weatherShown();
        Backend.click(imperial.getView().findViewById(R.id.card_weather));
        WeatherResponse si = Parcels.unwrap(shadowOf(imperial.getActivity()).getNextStartedActivity().getParcelableExtra("weather_data"));
        // m/s to km/h to mph, truncated: 5 m/s gives 18 km/h, 11.18 mph, shown as "11 mph".
        assertEquals((int) (Double.parseDouble(si.hourly.data.get(0).windSpeed) * 3.6 / 1.609344) + " mph", text(imperial.getView(), R.id.txtWindSpeed));
    }

    @Test
    public void withoutThePermissionTheWeatherCardOffersSettingsAndTheRecordCardAsks() {
        // No permission is granted in this test.
        GarageFragment garage = open();
        Backend.click(garage.getView().findViewById(R.id.card_weather));
        View snackbar = garage.getActivity().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(app.getString(R.string.empty_state_no_location_weather_content), ((TextView) snackbar).getText().toString());
        // The snackbar's action is expected to open the system location-source settings.
        Backend.click(garage.getActivity().findViewById(android.support.design.R.id.snackbar_action));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(garage.getActivity()).getNextStartedActivity().getAction());

        // Without the permission, the record card shows a dialog rather than starting an activity.
        Backend.click(garage.getView().findViewById(R.id.cardRecord));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.empty_state_location_permission_title), text(dialog.getCustomView(), R.id.state_title));
    }

    @Test
    public void weeklyCardAndItsDetailShowThisWeeksRides() throws Exception {
        // Rides are counted from local Monday midnight, inclusive.
        List<BackendServer.Ride> week = ridesSince("alice@example.com", weekStart());
        double distance = 0;
        for (BackendServer.Ride ride : week) distance += ride.statistics.distance;
        GarageFragment garage = open();
        View card = garage.getView();
        Backend.waitFor("weekly stats", () -> !text(card, R.id.txtWeeklyDistance).isEmpty());
        UnitFormatter units = UnitFormatter.getInstance(app);
        assertEquals(units.formatDistance(distance), text(card, R.id.txtWeeklyDistance));
        LineChart chart = (LineChart) card.findViewById(R.id.chartWeekly);
        // One entry per weekday, and the first has x = 1.
        assertEquals(7, chart.getData().getDataSets().get(0).getEntryCount());
        assertEquals(1, chart.getData().getDataSets().get(0).getEntryForIndex(0).getX(), 0);

        Backend.click(card.findViewById(R.id.cardWeeklyStats));
        WeeklyStatsDetailActivity detail = Backend.started(garage.getActivity(), WeeklyStatsDetailActivity.class);
        RecyclerView stats = (RecyclerView) detail.findViewById(R.id.recyclerView);
        // The first stats row holds the number of rides this week.
        assertEquals(String.valueOf(week.size()), text(stats.getChildAt(0), R.id.value));
        assertEquals(units.formatDistanceSpanned(distance).toString(), text(detail.getWindow().getDecorView(), R.id.txtWeeklyDistance));
        LineChart detailChart = (LineChart) detail.findViewById(R.id.chartWeekly);
        assertEquals(1, detailChart.getData().getDataSets().get(0).getEntryForIndex(0).getX(), 0); // Monday, as on the card
        MapboxMap map = Backend.map((MapView) detail.findViewById(R.id.mapView));
        // One polyline per ride this week, drawn asynchronously once the map is ready.
        Backend.waitFor("routes", () -> map.getPolylines().size() == week.size());
        // The first polyline has as many points as the first ride's encoded route decodes to.
        assertEquals(LocationEncoder.decodeLocPoints(week.get(0).location).size(), map.getPolylines().get(0).getPoints().size());
    }

    @Test
    public void leaderBoardCardAndItsDetailRankRidersByThisMonthsDistance() throws Exception {
        // Each rider's distance since the start of the month, summed from the server.
        double alice = 0, bob = 0;
        for (BackendServer.Ride ride : ridesSince("alice@example.com", Backend.monthStart())) alice += ride.statistics.distance;
        for (BackendServer.Ride ride : ridesSince("bob@example.com", Backend.monthStart())) bob += ride.statistics.distance;
        GarageFragment garage = open();
        View card = garage.getView();
        RecyclerView rows = (RecyclerView) card.findViewById(R.id.recyclerLeaderBoard);
        Backend.waitFor("leader board", () -> rows.getChildCount() == 2);
        UnitFormatter units = UnitFormatter.getInstance(app);
        // first is always bob's row and second alice's; bob sits at the top when he leads or ties,
        // otherwise alice does.
        View first = rows.getChildAt(bob >= alice ? 0 : 1), second = rows.getChildAt(bob >= alice ? 1 : 0);
        assertEquals("bob", text(first, R.id.txtUsername));
        assertEquals(units.formatDistance(bob), text(first, R.id.value));
        assertEquals("alice", text(second, R.id.txtUsername));
        assertEquals(units.formatDistance(alice), text(second, R.id.value));
        // The rank and outride line are checked only when bob leads; the outride text carries the
        // formatted gap, e.g. 12 km against 9 km gives the formatted 3 km.
        if (bob >= alice) {
            assertEquals("1st", text(first, R.id.rankIndex));
            assertEquals(app.getString(R.string.outride_info, units.formatDistance(bob - alice), "bob"), text(card, R.id.txtOutride));
        }

        // Clicking bob's row is expected to open ProfileActivity with his id, 2.
        Backend.click(first);
        Intent profile = shadowOf(garage.getActivity()).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2, profile.getLongExtra("userId", 0));

        Backend.click(card.findViewById(R.id.cardLeaderBoard));
        // The detail screen lists the whole board again, with the same ordering rule.
        LeaderMonthlyDetailActivity detail = Backend.started(garage.getActivity(), LeaderMonthlyDetailActivity.class);
        RecyclerView board = (RecyclerView) detail.findViewById(R.id.recyclerView);
        Backend.waitFor("whole board", () -> board.getChildCount() == 2);
        assertEquals("bob", text(board.getChildAt(bob >= alice ? 0 : 1), R.id.txtUsername));
    }

    @Test
    public void recordCardOpensRecordingOrWithGpsOffTheGpsDialog() {
        // With the permission granted and GPS not disabled yet, the first click should go straight
        // to recording.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GarageFragment garage = open();
        Backend.click(garage.getView().findViewById(R.id.cardRecord));
        assertEquals(RecordActivity.class.getName(), shadowOf(garage.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // Turning the GPS provider off makes the same card show the no-location dialog instead.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Backend.click(garage.getView().findViewById(R.id.cardRecord));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.empty_state_no_location_title), text(dialog.getCustomView(), R.id.state_title));
        // Only the first click started an activity, and that intent was already consumed above.
        assertEquals(null, shadowOf(garage.getActivity()).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkTheOfflineBannerShows() {
        // A null active network makes the page treat the device as offline as soon as it opens.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GarageFragment garage = open();
        assertEquals(app.getString(R.string.empty_state_no_internet_title), text(garage.getView(), R.id.state_title));
    }

    private List<BackendServer.Ride> ridesSince(String email, long start) {
        List<BackendServer.Ride> list = new ArrayList<>();
        // The lower bound is inclusive, and the server's order is kept.
        for (BackendServer.Ride ride : server.ridesOf(email)) if (ride.timestamp >= start) list.add(ride);
        return list;
    }

    /** Local midnight of this week's Monday, as the server counts weeks. */
    private static long weekStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (day + 5) % 7 is the number of days
        // since Monday: Wednesday 4 gives 2 and Sunday 1 gives 6. Calendar.add rolls back across
        // month and year ends.
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return c.getTimeInMillis();
    }
}
