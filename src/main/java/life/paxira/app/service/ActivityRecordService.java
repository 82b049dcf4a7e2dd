/*
 * Records a ride in the background. Fused location fixes are requested every second, and while the
 * state is 5 each fix extends the route, distance, speed and pace in one shared
 * ActivityRecordingModel. A Chronometer base measures the duration. A self-reposting handler task
 * pushes that duration to the bound listener and to the notification, and a Timer saves the ride
 * to ActivityCache. Clients bind through LocalBinder and drive the ride with setRecordingState,
 * pause, discard and getCurrentActivity. When the last client unbinds, a foreground notification
 * takes over, and its actions come back as broadcasts carrying a per-instance token.
 * onStartCommand must run before any bind, because binding reads recordingModel.
 */
package life.paxira.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.widget.Chronometer;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityPostModel;
import life.paxira.app.data.models.ActivityRecordingModel;
import life.paxira.app.data.models.LocPoint;
import life.paxira.app.data.models.SpeedModel;
import life.paxira.app.ui.activity.RecordActivity;

import unnamed.ActivityCache;
import unnamed.ActivityRecordingListener;
import unnamed.GeoMath;
import unnamed.LocationPermission;
import unnamed.MapboxHelper;
import unnamed.PolylineSimplifier;
import unnamed.TimeFormatter;

public class ActivityRecordService extends Service {

  private IBinder binder = new LocalBinder();
  private LatLng currentLatLng;
  /**
   * Lat/lng of the last accepted fix, handed to mapData as the start of the newest route segment.
   */
  private LatLng previousLatLng;
  /**
   * previousLocation is the fix two callbacks back and currentLocation the one just before the
   * incoming fix; both advance on every callback, accepted or not.
   */
  private Location previousLocation, currentLocation;
  private ActivityRecordingListener recordingListener;
  private Handler handler;
  private Runnable durationUpdater;

  private ActivityRecordingModel recordingModel;

  private Chronometer chronometer;
  /**
   * Chronometer base minus now at the last pause, so a negative number of milliseconds that
   * resuming adds back to now.
   */
  private long pausedElapsed;

  private double currentSpeedMps, elapsedHours;
  private double elapsedSeconds;
  private long elapsedSecondsLong;

  private Context context;


  private GoogleApiClient googleApiClient;
  private Timer autoSaveTimer;
  private ActivityPostModel postModel;
  private NotificationManager notificationManager;
  private NotificationCompat.Builder notificationBuilder;
  /**
   * Holds the last foregrounded argument given to updateNotification, and gates notification
   * refreshes from the duration loop and from setRecordingState.
   */
  private boolean isForeground = false;
  private LocationListener locationCallback;
  /**
   * Differs for each service instance; every action intent carries it, and actionReceiver drops
   * broadcasts whose token does not match.
   */
  private final String actionToken = UUID.randomUUID().toString();

  private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (!actionToken.equals(intent.getStringExtra("extra_action_token"))) {
        return;
      }
      switch (intent.getAction()) {
        case "action_pause":
          setRecordingState(6);
          saveRecording();
          break;
        case "action_resume":
          setRecordingState(5);
          break;
        case "action_stop":
          // Closes the notification shade so RecordActivity can be seen; extra_record_status tells
          // the activity that finishing was requested.
          context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
          setRecordingState(8);
          Intent recordIntent = new Intent(context, RecordActivity.class);
          recordIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          recordIntent.addCategory(Intent.CATEGORY_LAUNCHER);
          recordIntent.putExtra("extra_record_status", 8);
          startActivity(recordIntent);
          break;
      }
    }
  };

  @Override public void onCreate() {
    super.onCreate();
    context = this;
    // Connects only if location permission is already granted; otherwise this instance receives no
    // fixes.
    connectLocationClient();
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    context = this;
    // Runs once per service instance; later start commands only return START_STICKY.
    if (recordingModel == null && context != null) {
      recordingModel = new ActivityRecordingModel();

      postModel = new ActivityPostModel();
      recordingModel.mapData.polyOptions = MapboxHelper.getInstance(context).createRoutePolyline();

      chronometer = new Chronometer(context);
      handler = new Handler();

      durationUpdater = new Runnable() {
        @Override public void run() {
          if (recordingModel.state == 5
              && recordingListener != null) {
            // Elapsed time since the base: a base of 10 000 and a now of 70 000 give 60 000 ms.
            recordingModel.duration = SystemClock.elapsedRealtime() - chronometer.getBase();
            recordingListener.onActivityRecorded(recordingModel);
            if (notificationBuilder != null
                && notificationManager != null
                && isForeground) {
              notificationBuilder.setContentText(getString(R.string.duration)
                  + ": "
                  + TimeFormatter.formatDuration(recordingModel.duration));
              notificationManager.notify(112, notificationBuilder.build());
            }
          }
          // Reposts itself every time, so the loop keeps ticking through pauses until onDestroy
          // removes it.
          handler.postDelayed(this, 1000);
        }
      };

      autoSaveTimer = new Timer();

      TimerTask task = new TimerTask() {
        @Override public void run() {
          handler.post(new Runnable() {
            @Override public void run() {
              if (recordingModel.state == 5) {
                saveRecording();
              }
            }
          });
        }
      };
      // Fires immediately and then every 120 s on the Timer's own thread. It saves only while
      // recording, on the main thread, where the fixes are added to the lists it writes.
      autoSaveTimer.schedule(task, 0, 120 * 1000);
    }
    return START_STICKY;
  }

  public void saveRecording() {
    // Copies the totals and the list references, so postModel shares recordingModel's live lists
    // rather than a snapshot.
    postModel.duration = recordingModel.duration;
    postModel.avgPace = recordingModel.avgPace;
    postModel.distance = recordingModel.distance;
    postModel.avgSpeed = recordingModel.avgSpeed;
    postModel.locationList = recordingModel.locationList;
    postModel.speedList = recordingModel.speedList;
    ActivityCache.saveRideCache(context, postModel);
  }

  /**
   * With more than one point, returns the shared postModel, filled from the current ride, with a
   * simplified route and recomputed distance. Otherwise returns a new empty model and saves
   * nothing.
   */
  public ActivityPostModel buildPostModel() {
    ActivityPostModel postModel;
    if (recordingModel.locationList.size() > 1) {
      saveRecording();
      postModel = this.postModel;
      // Thins the route with PolylineSimplifier, then sums the distance again over the thinner
      // path.
      this.postModel.simplifiedLocationList =
          PolylineSimplifier.simplify(this.postModel.locationList);
      double newDistance = 0;
      final int locationLength = this.postModel.simplifiedLocationList.size();

      // Adds each leg between neighbouring points, so n points give n - 1 legs; the bound i + 1 <
      // size keeps get(i + 1) in range.
      for (int i = 0; i + 1 < locationLength; i++) {
        newDistance += GeoMath.distanceMeters(
            this.postModel.simplifiedLocationList.get(i).getLatLng(),
            this.postModel.simplifiedLocationList.get(i + 1).getLatLng());
      }
      this.postModel.distance = newDistance;

      // Uses the same pace and speed formulas as onLocationChanged, taken over recordingModel's
      // fix-by-fix distance and duration.
      this.postModel.avgPace = recordingModel.duration / recordingModel.distance / 60;
      this.elapsedHours = (recordingModel.duration / 3600000f) % 24;
      this.postModel.avgSpeed = recordingModel.distance / 1000 / elapsedHours;
      this.postModel.co2Saved = this.postModel.distance / 1200;
      this.postModel.tireCycle = this.postModel.distance / 2.1d;

      ActivityCache.saveRideCache(context, this.postModel);
    } else {
      // This is a fresh model rather than the shared one, so the cache is left untouched.
      postModel = new ActivityPostModel();
    }
    return postModel;
  }

  /**
   * Accepts a fix only when its accuracy is under 20 m, the state is 5 and two earlier fixes
   * exist, so the first two fixes after start only seed previousLocation and currentLocation.
   */
  private void onLocationChanged(Location location) {
    if (isAccurate(location)
        && recordingModel.state == 5
        && previousLocation != null) {
      currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
      recordingModel.mapData.latLng = currentLatLng;
      recordingModel.mapData.previousLatLng = previousLatLng;
      if (currentLocation != null && previousLocation != null) {
        // The bearing runs from the fix two back to the new one.
        recordingModel.mapData.mapBearing = previousLocation.bearingTo(location);
      } else {
        recordingModel.mapData.mapBearing = location.getBearing();
      }
      // In fractional seconds. Fixes 1 s apart and 5 m apart give 5 m/s, stored as 18 km/h.
      elapsedSeconds =
          TimeUnit.NANOSECONDS.toMillis(location.getElapsedRealtimeNanos()
              - previousLocation.getElapsedRealtimeNanos()) / 1000d;
      currentSpeedMps = previousLocation.distanceTo(location) / elapsedSeconds;
      recordingModel.currentSpeed = currentSpeedMps * 3.6;
      // Distance adds only the step from the fix just before, which may be a rejected or
      // paused-time fix, because those still advance currentLocation.
      recordingModel.distance += currentLocation.distanceTo(location);
      // Pace comes out in minutes per km and speed in km/h. For example, 1 800 000 ms over 10 000
      // m gives 1 800 000 / 10 000 / 60 = 3 min/km, and 0.5 h gives 10 / 0.5 = 20 km/h. With zero
      // distance or duration, the double division yields Infinity or NaN instead of throwing.
      recordingModel.avgPace = recordingModel.duration / recordingModel.distance / 60;
      elapsedHours = (recordingModel.duration / 3600000f) % 24;
      recordingModel.avgSpeed = recordingModel.distance / 1000 / elapsedHours;

      // Points carry whole seconds of ride time, truncated, so 65 400 ms becomes 65.
      elapsedSecondsLong = recordingModel.duration / 1000;
      recordingModel.locationList.add(new LocPoint(location.getLatitude(), location.getLongitude(),
          elapsedSecondsLong));
      recordingModel.speedList
          .add(new SpeedModel(recordingModel.currentSpeed, elapsedSecondsLong));
      recordingModel.mapData.polyOptions.add(recordingModel.mapData.latLng);
    }
    // Runs for every fix, so these fields always hold the last fixes received.
    previousLocation = currentLocation;
    currentLocation = location;
    previousLatLng = currentLatLng;
  }

  private boolean isAccurate(Location location) {
    // Accuracy is a radius in metres, and a fix of exactly 20 is rejected.
    return location.getAccuracy() < 20;
  }

  /**
   * Replaces the model and the clock but keeps postModel and the stored fixes, so the next
   * accepted fix is measured from the last fix received.
   */
  public void startNewRecording() {
    recordingModel = new ActivityRecordingModel();
    recordingModel.mapData.polyOptions = MapboxHelper.getInstance(this).createRoutePolyline();
    chronometer = new Chronometer(context);
  }

  private void connectLocationClient() {
    // The null check keeps a repeated call from building a second client.
    if (LocationPermission.getInstance(context).hasLocationPermission() && googleApiClient == null) {
      googleApiClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
        @Override public void onConnected(Bundle bundle) {
          if (LocationPermission.getInstance(context).hasLocationPermission()) {
            LocationRequest request = new LocationRequest();
            request.setInterval(1000L);
            request.setFastestInterval(1000L);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationCallback = new LocationListener() {
              @Override public void onLocationChanged(Location loc) {
                ActivityRecordService.this.onLocationChanged(loc);
              }
            };
            // The listener is kept in a field so onUnbind can remove this same instance.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, request, locationCallback);
          }
        }

        @Override public void onConnectionSuspended(int i) {

        }
      }).addApi(LocationServices.API).build();
      googleApiClient.connect();
    }
  }

  @Override public boolean onUnbind(Intent intent) {
    super.onUnbind(intent);
    // The last client is gone. Unless the ride is finished (9), it continues in the foreground
    // with a notification; once finished, the service stops and drops its location updates.
    if (recordingModel.state != 9) {
      updateNotification(true, recordingModel.state);
    } else {
      stopSelf();
      if (googleApiClient != null) {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationCallback);
      }
    }
    return true;
  }

  @Override public IBinder onBind(Intent intent) {
    // A bound client shows the ride itself, so the foreground notification is removed.
    updateNotification(false, recordingModel.state);
    return binder;
  }

  @Override public void onRebind(Intent intent) {
    super.onRebind(intent);
    updateNotification(false, recordingModel.state);
  }

  public class LocalBinder extends Binder {
    public ActivityRecordService getService() {
      return ActivityRecordService.this;
    }
  }

  public void setRecordingListener(ActivityRecordingListener listener) {
    this.recordingListener = listener;
  }

  // States: 5 recording, 6 paused, 8 finish requested, 9 finished
  public void setRecordingState(int state) {
    if (state == 5
        && (recordingModel.state == 6
        || recordingModel.state == 8)) {
      // Change state from PAUSED or FINISH requested to RECORDING
      chronometer.setBase(SystemClock.elapsedRealtime() + pausedElapsed);
      recordingModel.duration =
          Math.abs(SystemClock.elapsedRealtime() - chronometer.getBase());
      // Calls the listener without a null check, so a listener must be set before resuming.
      recordingListener.onActivityRecorded(recordingModel);
      chronometer.start();
    } else if (recordingModel.state != 5
        && state == 5) {
      // Start RECORDING from any other state
      chronometer.setBase(SystemClock.elapsedRealtime());
      chronometer.start();
      // The resume branch does not post the loop again, since it keeps running while paused.
      handler.postDelayed(durationUpdater, 1000);
    } else if ((state == 6
        || state == 8) && recordingModel.state == 5) {
      // Change state from RECORDING to PAUSED or FINISH requested
      pausedElapsed = chronometer.getBase() - SystemClock.elapsedRealtime();
      recordingModel.duration = Math.abs(pausedElapsed);
      chronometer.stop();
    }
    // Every requested state is stored, even one that no branch handles, such as 6 while already
    // paused.
    recordingModel.state = state;
    // While bound, the client shows the state itself, so the notification is rebuilt only when it
    // is up.
    if (isForeground) {
      updateNotification(true, recordingModel.state);
    }
  }

  public int getRecordingState() {
    return recordingModel.state;
  }

  /** Pauses as the notification's pause action does, so the cache holds the paused ride. */
  public void pause() {
    setRecordingState(6);
    saveRecording();
  }

  /** Drops the ride: a new empty recording, finished, so the next unbind stops the service. */
  public void discard() {
    startNewRecording();
    setRecordingState(9);
  }

  public ActivityPostModel getCurrentActivity() {
    return buildPostModel();
  }

  private Intent createActionIntent(String action) {
    // setPackage limits delivery to this app, and the token lets actionReceiver match the intent
    // to this instance.
    Intent intent = new Intent(action);
    intent.setPackage(getPackageName());
    intent.putExtra("extra_action_token", actionToken);
    return intent;
  }

  private void updateNotification(boolean foregrounded, int state) {
    isForeground = foregrounded;
    if (foregrounded && state != 9) {
      if (notificationManager == null) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      }
      Intent openRecordIntent = new Intent(ActivityRecordService.this, RecordActivity.class);
      openRecordIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      openRecordIntent.addCategory(Intent.CATEGORY_LAUNCHER);
      PendingIntent pendingIntent =
          PendingIntent.getActivity(ActivityRecordService.this, 0, openRecordIntent, 0);
      notificationBuilder =
          new NotificationCompat.Builder(ActivityRecordService.this).setPriority(Notification.PRIORITY_HIGH)
              .setSmallIcon(R.drawable.ic_notification)
              .setOngoing(false)
              .setContentIntent(pendingIntent);

      // Lists only the actions this notification offers, so actionReceiver hears nothing else.
      IntentFilter filter = new IntentFilter();
      NotificationCompat.Action action;
      Notification notification;
      // State 6 offers resume and finish, 5 offers pause and 8 offers resume; any other state gets
      // no action and no title.
      switch (state) {
        case 6:
          action =
              new NotificationCompat.Action.Builder(R.drawable.ic_record_24dp, getString(R.string.action_resume),
                  PendingIntent.getBroadcast(ActivityRecordService.this, 0,
                      createActionIntent("action_resume"), PendingIntent.FLAG_UPDATE_CURRENT)).build();

          filter.addAction("action_resume");
          NotificationCompat.Action finishAction =
              new NotificationCompat.Action.Builder(R.drawable.ic_stop_36dp, getString(R.string.action_finish),
                  PendingIntent.getBroadcast(ActivityRecordService.this, 0,
                      createActionIntent("action_stop"), PendingIntent.FLAG_UPDATE_CURRENT)).build();

          filter.addAction("action_stop");
          notificationBuilder.addAction(action);
          notificationBuilder.addAction(finishAction);
          notificationBuilder.setContentTitle(getString(R.string.notification_activity_paused));
          break;

        case 5:
          action = new NotificationCompat.Action.Builder(R.drawable.ic_pause_24dp, getString(R.string.action_pause),
              PendingIntent.getBroadcast(ActivityRecordService.this, 0,
                  createActionIntent("action_pause"), PendingIntent.FLAG_UPDATE_CURRENT)).build();
          filter.addAction("action_pause");
          notificationBuilder.addAction(action);
          notificationBuilder.setContentTitle(getString(R.string.notification_recording_activity));
          break;

        case 8:
          action =
              new NotificationCompat.Action.Builder(R.drawable.ic_record_24dp, getString(R.string.action_resume),
                  PendingIntent.getBroadcast(ActivityRecordService.this, 0,
                      createActionIntent("action_resume"), PendingIntent.FLAG_UPDATE_CURRENT)).build();

          filter.addAction("action_resume");
          notificationBuilder.addAction(action);
          notificationBuilder.setContentTitle(getString(R.string.notif_title_stopped));
          break;

        default:
          break;
      }
      notificationBuilder.setContentText(getString(R.string.duration)
          + ": "
          + TimeFormatter.formatDuration(recordingModel.duration));
      notification = notificationBuilder.build();
      registerReceiver(actionReceiver, filter);
      // Id 112 is the same one the duration loop refreshes through notify.
      startForeground(112, notification);
    } else if (notificationManager != null) {
      stopForeground(true);
      notificationManager.cancel(112);
    }
  }

  @Override public void onDestroy() {
    // Ends the autosave timer's thread and the duration loop, which would otherwise keep running.
    autoSaveTimer.cancel();
    handler.removeCallbacks(durationUpdater);
    // unregisterReceiver throws if the receiver was never registered, for example when the service
    // never went to the foreground, and the exception is ignored here.
    if (actionReceiver != null) {
      try {
        unregisterReceiver(actionReceiver);
        actionReceiver = null;
      } catch (Exception e) {
      }
    }
    super.onDestroy();
  }
}
