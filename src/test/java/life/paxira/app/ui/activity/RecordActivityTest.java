/*
 * Drives the ride recording screen end to end under Robolectric. Simulated GPS fixes are fed one
 * simulated second apart while the tests press start, pause and stop, answer the finish dialogs,
 * open the summary and run the upload service. They then check the shown figures, the cached ride
 * and what the backend server received. Because Robolectric starts no service, open() builds the
 * record service and binds it to the app, and runStartedServices delivers the start commands the
 * app queued. Fixes move due north from one point, so metres turn into latitude and distances can
 * be checked exactly.
 */
package life.paxira.app.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CalorieCalculator.ActivityType.CYCLING;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import life.paxira.app.Backend;
import life.paxira.app.R;
import life.paxira.app.data.models.ActivityPostModel;
import life.paxira.app.data.models.ElevationModel;
import life.paxira.app.data.models.LocPoint;
import life.paxira.app.data.models.SpeedModel;
import life.paxira.app.service.ActivityRecordService;
import life.paxira.app.service.ActivityUploadService;
import life.paxira.server.BackendServer;
import life.paxira.server.MapQuestRoutes;

import unnamed.ActivityCache;
import unnamed.CalorieCalculator;
import unnamed.LocationEncoder;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    /**
     * METRES_PER_DEGREE turns metres north into degrees of latitude, so a fix 100 m north sits at
     * LAT + 100 / 111183.
     */
    private static final double LAT = 47.3769, LNG = 8.5417, METRES_PER_DEGREE = 111183;
    private BackendServer server;
    private Application app;
    /**
     * Built by open() and shared by every RecordActivity a test opens; runStartedServices sends
     * record-service start commands to this same instance.
     */
    private ActivityRecordService service;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("alice@example.com");
        // Fine location is granted so the app's permission check passes and it takes GPS fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void recordPauseResumeStopAndUpload() throws Exception {
        RecordActivity activity = open(new Intent(app, RecordActivity.class)).get(); // as GarageFragment opens it
        Backend.click(activity.btnStart);
        for (int m = 0; m <= 100; m += 10) fix(m); // the first two fixes only seed the history
        // Eleven fixes each followed by 1 s give 0:00:11, and the counted distance is 100 - 10 =
        // 90 m, shown as 0.090 km.
        assertEquals(0.090, shown(activity, R.id.txt_distance), 0.001);
        assertEquals("0:00:11", ((TextView) activity.findViewById(R.id.txt_duration)).getText().toString());
        // 9 m/s times 3.6 is 32.4 km/h.
        assertEquals(32.4, shown(activity, R.id.txt_avg_speed), 0.5); // 90 m in 10 s
        Backend.click(activity.btnSwitchFragment);
        // The switch button moves the pager to the map page at index 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        MapboxMap map = Backend.map((MapView) activity.findViewById(R.id.mapView));
        // The last fix, 100 m north, must be the route's end, the marker and the camera target.
        LatLng last = new LatLng(LAT + 100 / METRES_PER_DEGREE, LNG);
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertEquals(last, route.get(route.size() - 1));
        assertEquals(last, map.getMarkers().get(0).getPosition());
        assertEquals(last, map.getCameraPosition().target);
        Backend.click(activity.btnToggleScreen);
        // Toggling sets the keep-screen-on window flag.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        Backend.click(activity.btnPause);
        fix(500); // ignored while paused
        fix(510);
        Backend.click(activity.btnStart);
        fix(520);
        fix(530);
        // After resuming, the total grows by only 20 m to 110 m, so the jump from 100 m to 520 m
        // across the pause is not counted.
        assertEquals(0.110, shown(activity, R.id.txt_distance), 0.001);

        Backend.click(activity.btnPause);
        Backend.click(activity.btnStop);
        confirm(DialogAction.POSITIVE); // "finish?" over 15 m
        RecordSummaryActivity summary = summary(activity);
        // The cached distance is 530 - 20 = 510 m, while the screen showed 110 m.
        ActivityPostModel cached = ActivityCache.loadRideCache(app);
        assertEquals(510, cached.distance, 1); // over the simplified route: a straight line from the first kept fix
        summary.edtUserMessage.setText("Evening loop");
        Backend.click(summary.findViewById(R.id.fab_upload));
        // Tapping upload returns to MainActivity; the upload itself runs in the service started
        // below.
        assertEquals(MainActivity.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());

        // The count beforehand makes the new ride the one at index before.
        int before = server.ridesOf("alice@example.com").size();
        runStartedServices();
        // Both the server's ride count and the empty local queue are awaited, so the ride is known
        // to have left the device as well as arrived.
        Backend.waitFor("upload", () -> server.ridesOf("alice@example.com").size() == before + 1
                && ActivityCache.loadRecordedActivities(app).isEmpty());
        BackendServer.Ride ride = server.ridesOf("alice@example.com").get(before);
        assertEquals("Evening loop", ride.message);
        assertEquals(cached.distance, ride.statistics.distance, 0.001);
        assertEquals(cached.duration, ride.statistics.duration);
        assertTrue(ride.statistics.windSpeed >= 1 && ride.statistics.windSpeed <= 7); // m/s from the Dark Sky stand-in
        assertTrue(ride.statistics.temperature > -40 && ride.statistics.temperature < 50);
        assertTrue(ride.statistics.ascent + ride.statistics.descent > 0); // MapQuest stand-in heights
        List<ElevationModel> heights = LocationEncoder.decodeTimeValues(ride.elevation, ElevationModel.class);
        assertEquals((heights.get(heights.size() - 1).elevation - heights.get(0).elevation) / cached.distance * 100,
                ride.statistics.avgSlope, 1e-4); // from the first point to the last
        // the speed counts (more than at rest), and the 0.2 % slope adds a little, as a grade of 0.002
        assertTrue(ride.statistics.calorieBurned > CalorieCalculator.caloriesBurned(0, cached.duration, 0, 85, CYCLING));
        // The upper bound allows at most 10 % over the flat-ground figure at the average speed for
        // an 85 kg rider, so the slope's share stays small.
        assertTrue(ride.statistics.calorieBurned < 1.1 * CalorieCalculator.caloriesBurned(cached.avgSpeed, cached.duration, 0, 85, CYCLING));
        // The map centre lies midway between the first and last kept fixes: (20 + 530) / 2 = 275 m
        // north.
        assertEquals(LAT + 275 / METRES_PER_DEGREE, ride.mapCenterLat, 1e-5);
    }

    @Test
    public void turningThePhoneKeepsTheRideShowing() throws Exception {
        ActivityController<RecordActivity> controller = open(new Intent(app, RecordActivity.class));
        Backend.click(controller.get().btnStart);
        for (int m = 0; m <= 60; m += 10) fix(m);
        // The landscape qualifier is set before configurationChange, which recreates the activity
        // under the new configuration.
        RuntimeEnvironment.setQualifiers("+land"); // as a device reports the turn
        controller.configurationChange();
        // Thirteen fixes in all give 0:00:13 and 120 - 10 = 110 m, so the recreated screen keeps
        // the ride that was already running.
        for (int m = 70; m <= 120; m += 10) fix(m);
        RecordActivity shown = controller.get();
        assertEquals(0.110, shown(shown, R.id.txt_distance), 0.001);
        assertEquals("0:00:13", ((TextView) shown.findViewById(R.id.txt_duration)).getText().toString());
    }

    @Test
    public void speedsComeFromFractionalSeconds() throws Exception {
        RecordActivity activity = open(new Intent(app, RecordActivity.class)).get();
        Backend.click(activity.btnStart);
        // Five fixes 1.25 s apart give three speeds, over 0–20, 10–30 and 20–40 m; 20 m in 2.5 s
        // is 8 m/s, or 28.8 km/h, which needs the half second kept.
        for (int m = 0; m <= 40; m += 10) fix(m, 1250); // a speed spans two fixes: 20 m in 2.5 s
        Backend.click(activity.btnPause); // saves the ride
        List<SpeedModel> speeds = ActivityCache.loadRideCache(app).speedList;
        assertEquals(3, speeds.size());
        for (SpeedModel speed : speeds) assertEquals(28.8, speed.speed, 0.5);
    }

    @Test
    public void shortRideGetsTheTooShortDialogAndIsDiscarded() throws Exception {
        // Fixes at 0, 3, 6 and 9 m stay under the 15 m the finish dialog needs, so the too-short
        // dialog appears instead.
        RecordActivity activity = rideAndStop(9, 3);
        assertEquals(app.getString(R.string.emotion_oops), ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        confirm(DialogAction.NEGATIVE); // discard
        // After discarding, the service reports state 9, the cached ride has zero duration and the
        // screen is finishing.
        assertEquals(9, service.getRecordingState());
        assertEquals(0, ActivityCache.loadRideCache(app).duration);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void heightsWithoutTerrainDataAreLeftOut() throws Exception {
        // (60 - LAT) degrees times 111183 m gives the metres from the start to the 60th parallel.
        double edge = (60 - LAT) * METRES_PER_DEGREE; // north of 60° N the MapQuest stand-in has no data
        RecordActivity activity = open(new Intent(app, RecordActivity.class)).get();
        Backend.click(activity.btnStart);
        // Ten fixes climb from 45 m south of the edge to 45 m north, then nine come back from 35 m
        // north to 45 m south.
        for (int m = -45; m <= 45; m += 10) fix(edge + m);
        for (int m = 35; m >= -45; m -= 10) fix(edge + m);
        Backend.click(activity.btnPause);
        Backend.click(activity.btnStop);
        confirm(DialogAction.POSITIVE);
        List<LocPoint> points = ActivityCache.loadRideCache(app).locationList;
        BackendServer.Ride ride = upload(activity);
        List<ElevationModel> heights = LocationEncoder.decodeTimeValues(ride.elevation, ElevationModel.class);
        List<Long> south = new java.util.ArrayList<>();
        for (LocPoint p : points) if (p.lat < 60) south.add(p.time);
        // Once the two seeding fixes at -45 and -35 m are dropped, three kept points on the way up
        // and five on the way back lie south, eight in all.
        assertEquals(8, south.size());
        assertEquals(south.size(), heights.size());
        // Each height carries its own point's time, so leaving out the northern points keeps the
        // others matched to the right times.
        for (int i = 0; i < heights.size(); i++) assertEquals((long) south.get(i), heights.get(i).time);
        assertTrue(ride.statistics.ascent + ride.statistics.descent < 50); // a few metres, no -32768 in it
    }

    @Test
    public void notificationPauseAndStopActOnTheService() throws Exception {
        ActivityController<RecordActivity> controller = open(new Intent(app, RecordActivity.class));
        Backend.click(controller.get().btnStart);
        for (int m = 0; m <= 40; m += 10) fix(m);
        // The service's onUnbind is called directly, as the system does when the last bound client
        // leaves.
        controller.pause().stop(); // to the background: the last client unbinds
        service.onUnbind(new Intent(app, ActivityRecordService.class));

        // The service now runs in the foreground with notification id 112, and the text shows the
        // 5 s of five fixes.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(112, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(app.getString(R.string.notification_recording_activity), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.duration) + ": 0:00:05", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        shown.actions[0].actionIntent.send(); // pause
        shadowOf(getMainLooper()).idle();
        // After the pause action runs, the service reports state 6, and the cache holds the three
        // points kept from five fixes.
        assertEquals(6, service.getRecordingState());
        assertEquals(3, ActivityCache.loadRideCache(app).locationList.size()); // pausing saves the ride

        Notification paused = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.notification_activity_paused), paused.extras.getString(Notification.EXTRA_TITLE));
        // idleFor moves the clock on a minute while paused, to show that this time is left out of
        // the duration.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1)); // a minute's break
        paused.actions[1].actionIntent.send(); // finish
        shadowOf(getMainLooper()).idle();
        assertEquals(8, service.getRecordingState());
        String stopped = shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertEquals(app.getString(R.string.duration) + ": 0:00:05", stopped); // the break is not ride time
        Intent reopen = shadowOf(app).getNextStartedActivity();
        // The reopening intent carries status 8 under extra_record_status, which open() passes to
        // the new screen.
        assertEquals(8, reopen.getIntExtra("extra_record_status", 0));

        // open() reuses the same service, since the field is still set.
        RecordActivity again = open(reopen).get(); // goes on to the finish dialog
        confirm(DialogAction.POSITIVE);
        summary(again);
    }

    @Test
    public void aRideQueuedWithoutNetworkGoesUpWithTheNextRide() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Five fixes 10 m apart leave 40 - 20 = 20 m, over the 15 m limit, so the finish dialog
        // appears.
        RecordActivity first = rideAndStop(40, 10);
        confirm(DialogAction.POSITIVE);
        RecordSummaryActivity summary = summary(first);
        // A null active network makes the device look offline before upload is tapped.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Backend.click(summary.findViewById(R.id.fab_upload));

        int before = server.ridesOf("alice@example.com").size();
        // The upload service stops itself, and the ride stays in the local queue.
        assertTrue(shadowOf(runStartedServices()).isStoppedBySelf()); // nothing it can do offline
        shadowOf(getMainLooper()).idle();
        // The queue is copied into a list so it can be indexed.
        List<ActivityPostModel> queued = new java.util.ArrayList<>(ActivityCache.loadRecordedActivities(app));
        assertEquals(1, queued.size());
        assertEquals(20, queued.get(0).distance, 1);
        assertEquals(before, server.ridesOf("alice@example.com").size());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        service = null; // the finished ride's service has stopped; the next ride starts it anew
        RecordActivity next = rideAndStop(40, 10);
        confirm(DialogAction.POSITIVE);
        Backend.click(summary(next).findViewById(R.id.fab_upload));
        ActivityUploadService upload = runStartedServices();
        // Both rides must reach the server and the queue must empty, so the queued ride goes up in
        // the same run as the new one.
        Backend.waitFor("both rides", () -> server.ridesOf("alice@example.com").size() == before + 2
                && ActivityCache.loadRecordedActivities(app).isEmpty());
        assertTrue(shadowOf(upload).isStoppedBySelf()); // the run is over
    }

    @Test
    public void aLongRidesElevationChunksFillItsPointsInOrder() throws Exception {
        // Ten fixes from 0 to 999000 m; the two seeding fixes drop out, leaving eight points at
        // 222000 + 111000 p metres.
        RecordActivity activity = rideAndStop(999000, 111000); // 8 points 111 km apart: elevation asked in 3 parts
        confirm(DialogAction.POSITIVE);
        List<LocPoint> points = ActivityCache.loadRideCache(app).locationList;
        List<ElevationModel> heights = LocationEncoder.decodeTimeValues(upload(activity).elevation, ElevationModel.class);
        assertEquals(8, heights.size());
        // Each height must equal the rounded terrain height at its own point, in point order, so
        // the chunked answers come back in sequence.
        for (int p = 0; p < 8; p++) assertEquals(Math.round(MapQuestRoutes.height(LAT + (222000 + 111000 * p) / METRES_PER_DEGREE, LNG)), heights.get(p).elevation, 0);
        for (int p = 0; p < 8; p++) assertEquals(points.get(p).time, heights.get(p).time); // each at its own point's time
    }

    /** Taps upload on the summary of the ride this screen stopped, runs the upload and returns the ride the server got. */
    private BackendServer.Ride upload(RecordActivity stopped) throws Exception {
        Backend.click(summary(stopped).findViewById(R.id.fab_upload));
        // Counted after the tap but before the services run, so the uploaded ride is the one at
        // index before.
        int before = server.ridesOf("alice@example.com").size();
        runStartedServices();
        Backend.waitFor("upload", () -> server.ridesOf("alice@example.com").size() == before + 1);
        return server.ridesOf("alice@example.com").get(before);
    }

    /** Opens the record screen, rides north to these metres in these steps, pauses and taps stop. */
    private RecordActivity rideAndStop(int metres, int step) {
        RecordActivity activity = open(new Intent(app, RecordActivity.class)).get();
        Backend.click(activity.btnStart);
        for (int m = 0; m <= metres; m += step) fix(m);
        Backend.click(activity.btnPause);
        Backend.click(activity.btnStop);
        return activity;
    }

    /** Opens RecordActivity with the opener's intent. The system's side of the service it starts and binds
     *  (Robolectric creates no service) is done here: created, started and bound once, as on a device. */
    private ActivityController<RecordActivity> open(Intent intent) {
        // The service is built once per test, or again after the field is reset. Its binder is
        // registered for the service's component name, so the activity's bindService gets it.
        if (service == null) {
            // Flags 0 and start id 1 stand for the first start the system would deliver.
            service = Robolectric.buildService(ActivityRecordService.class).create().startCommand(0, 1).get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ActivityRecordService.class),
                    service.onBind(new Intent(app, ActivityRecordService.class)));
        }
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class, intent).setup();
        // Idling runs the posted work, such as the bind callback, before anything is checked.
        shadowOf(getMainLooper()).idle();
        // This also takes the record service's start intent off the queue, so runStartedServices
        // does not deliver it again.
        assertEquals(ActivityRecordService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        return controller;
    }

    /** A GPS fix this many metres north of the start, then a second (or millisAfter) passes. */
    private void fix(double metresNorth) {
        fix(metresNorth, 1000);
    }

    private void fix(double metresNorth, long millisAfter) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LAT + metresNorth / METRES_PER_DEGREE);
        location.setLongitude(LNG);
        location.setAccuracy(5);
        // Wall-clock time and elapsed realtime both come from the simulated clock, which idleFor
        // moves on, so consecutive fixes lie millisAfter apart.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millisAfter));
    }

    private static double shown(RecordActivity activity, int id) {
        // The text is parsed as a plain number; text that is not numeric throws.
        return Double.parseDouble(((TextView) activity.findViewById(id)).getText().toString());
    }

    private static void confirm(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        // Idling lets the click's handlers and any dialog they open finish before the next step.
        shadowOf(getMainLooper()).idle();
    }

    /** The summary RecordActivity opened, once its map shows the route with start and end markers. */
    private RecordSummaryActivity summary(RecordActivity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(RecordSummaryActivity.class.getName(), next.getComponent().getClassName());
        RecordSummaryActivity summary = Robolectric.buildActivity(RecordSummaryActivity.class, next).setup().get();
        MapboxMap map = Backend.map(summary.mMapView);
        // Start and end markers appear only after the map has drawn, so their count is polled.
        Backend.waitFor("route markers", () -> map.getMarkers().size() == 2);
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        // The first marker must be at the route's start and the second at its end.
        assertEquals(route.get(0), map.getMarkers().get(0).getPosition());
        assertEquals(route.get(route.size() - 1), map.getMarkers().get(1).getPosition());
        return summary;
    }

    /** Runs the start commands the app sent, as the system would: the record service is already up; returns the upload service. */
    private ActivityUploadService runStartedServices() {
        ActivityUploadService upload = null;
        // The loop drains every queued start. Record-service intents go to the existing instance
        // with start id 2 instead of building a new service.
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            if (start.getComponent().getClassName().equals(ActivityRecordService.class.getName())) {
                service.onStartCommand(start, 0, 2);
            } else {
                assertEquals(ActivityUploadService.class.getName(), start.getComponent().getClassName());
                // Each upload intent gets a new service that is created and started; the last one
                // built is returned.
                upload = Robolectric.buildService(ActivityUploadService.class, start).create().startCommand(0, 1).get();
            }
        }
        // The test fails if no upload start was queued.
        assertTrue(upload != null);
        return upload;
    }
}
