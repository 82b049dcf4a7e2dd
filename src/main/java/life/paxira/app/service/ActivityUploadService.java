/*
 * Uploads finished rides kept in ActivityCache. Each start loads the pending set, adds the last
 * cached ride when it qualifies, and, if a network is available, fetches any missing elevation and
 * weather data. A ride with both flags set is posted and then removed from the set, which is
 * written back after each step so unfinished rides wait for a later start. busyCount tracks
 * requests in flight; when it reaches zero the service leaves the foreground and stops itself.
 * While isUploading is true, start commands do nothing.
 */
package life.paxira.app.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.crash.FirebaseCrash;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityPostModel;
import life.paxira.app.data.models.BasicResponseModel;
import life.paxira.app.data.models.ElevationPostModel;
import life.paxira.app.data.models.LocPoint;
import life.paxira.app.data.models.MQElevationModel;
import life.paxira.app.data.models.weather_models.WeatherResponse;
import life.paxira.app.ui.activity.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityCache;
import unnamed.ActivityRepository;
import unnamed.AddressCallback;
import unnamed.BuildFlags;
import unnamed.ElevationBuilder;
import unnamed.ElevationClient;
import unnamed.NetworkStatus;
import unnamed.Preferences;
import unnamed.WeatherFetcher;

public class ActivityUploadService extends Service {

  private boolean isUploading = false;
  private HashSet<ActivityPostModel> pendingActivities;
  private Context context;
  /**
   * setBusy(true) adds one when a request starts and setBusy(false) takes one away when it ends;
   * two fetches in flight give 2.
   */
  private int busyCount = 0;

  /**
   * Shared by every chunk of every ride for the life of the service, so ten error responses in
   * total end all elevation retries.
   */
  private int remainingElevationRetries = 10;

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    context = this;
    if (!isUploading) {
      if (pendingActivities == null) pendingActivities = new HashSet<>();
      uploadPendingActivities();
    }
    return START_STICKY;
  }

  private void uploadPendingActivities() {
    // Replaces the set with the cached one, and checkUnsentActivity may then add the last ride
    // before anything is sent.
    pendingActivities = loadPendingActivities();
    checkUnsentActivity();

    if (NetworkStatus.getInstance(context).isNetworkConnected()
        && pendingActivities.size() != 0) {
      showUploadNotification();
      isUploading = true;
      PendingActivityCallback callback = new PendingActivityCallback();
      for (ActivityPostModel pendingActivity : pendingActivities) {

        // Only the missing pieces are fetched, and elevation and weather for one ride can run at
        // the same time; each success reports through the same callback.
        if (!(pendingActivity.gotWeatherData && pendingActivity.gotElevationData)) {
          if (!pendingActivity.gotElevationData) {
            fetchElevation(pendingActivity, callback);
          }
          if (!pendingActivity.gotWeatherData) {
            fetchWeather(pendingActivity, callback);
          }
        } else {
          // A ride that is already complete goes straight to posting.
          callback.onResult(pendingActivity);
        }
      }
    } else if (!isUploading) {
      // With no network or nothing pending, the service stops at once unless an earlier upload is
      // still running.
      stopSelf();
    }
  }

  /**
   * Adds the last cached activity to the pending uploads when it was finished properly and its
   * summary was posted; if it was finished but the summary was not posted, flags it as unsent.
   */
  private void checkUnsentActivity() {
    ActivityPostModel lastActivity = ActivityCache.loadRideCache(context);
    if (lastActivity != null) {
      // A zero duration skips empty caches, such as the blank model written below.
      if (lastActivity.duration != 0) {
        if (lastActivity.isFinishedProperly && lastActivity.isPostSummary) {
          pendingActivities.add(lastActivity);
          savePendingActivities(pendingActivities);
          // Clearing the cache keeps the same ride from being queued again on the next start.
          ActivityCache.saveRideCache(this, new ActivityPostModel());
          Preferences.getInstance(context).putBoolean("has_unsend_activity", false);


        } else if (lastActivity.isFinishedProperly && !lastActivity.isPostSummary) {
          Preferences.getInstance(context).putBoolean("has_unsend_activity", true);
        }
      }
    }
  }

  private void fetchWeather(final ActivityPostModel model,
      final AddressCallback<ActivityPostModel> callback) {
    // Weather is taken at the middle point, so 9 points give index 4; the list needs at least one
    // point.
    LocPoint locPoint = model.locationList.get(model.locationList.size() / 2);
    setBusy(true);
    WeatherFetcher.getInstance(this)
        .requestWeather(locPoint.lat, locPoint.lon, WeatherFetcher.ForecastType.CURRENT, true,
            new Callback<WeatherResponse>() {
              @Override
              public void onResponse(Call<WeatherResponse> call, Response<WeatherResponse> response) {
                if (response.isSuccessful()) {
                  model.temperature = response.body().currently.temperature;
                  // windSpeed arrives as a string, and parseDouble throws if it is not numeric.
                  model.windSpeed = Double.parseDouble(response.body().currently.windSpeed);
                  model.gotWeatherData = true;
                  callback.onResult(model);
                }
                setBusy(false);
              }

              // Here and on an error status, gotWeatherData stays false, so the ride stays pending
              // for a later run.
              @Override public void onFailure(Call<WeatherResponse> call, Throwable t) {
                setBusy(false);
              }
            });
  }

  private void fetchElevation(final ActivityPostModel model,
      final AddressCallback<ActivityPostModel> callback) {
    setBusy(true);
    final List<ElevationPostModel> models = ElevationBuilder.buildElevationPosts(model.locationList);

    // Each entry is the ride index of the chunk's first point: the points of the chunks before it.
    // A chunk's list holds a lat and a lon a point, so lists of 200, 200 and 100 give 0, 100, 200.
    final List<Integer> rideListIndex = new ArrayList<>();
    int totalLocationSize = 0;
    for (int i = 0; i < models.size(); i++) {
      if (i == 0) {
        rideListIndex.add(0);
        totalLocationSize += models.get(0).locationList.size();
      } else {
        int previousNumber = models.get(i - 1).locationList.size();
        rideListIndex.add(rideListIndex.get(i - 1) + previousNumber / 2);
        totalLocationSize += models.get(i).locationList.size();
      }
    }
    // Sized to all the chunk entries, two per point, so the capacity is twice the point count; the
    // list itself still starts empty.
    model.elevationList = new ArrayList<>(totalLocationSize);
    // Each chunk is requested once the one before it is filled in, as fillElevation inserts at the
    // chunk's offset.
    requestElevationChunk(model, rideListIndex, models, 0, callback);
  }

  private void requestElevationChunk(final ActivityPostModel model,
      final List<Integer> rideListIndex, final List<ElevationPostModel> models, final int i,
      final AddressCallback<ActivityPostModel> callback) {
    ElevationClient.getInstance(context).requestElevation(models.get(i), new Callback<MQElevationModel>() {
      @Override
      public void onResponse(Call<MQElevationModel> call, Response<MQElevationModel> response) {
        if (response.isSuccessful()) {
          // Writes this chunk's elevations starting at its index in the ride.
          ElevationBuilder.fillElevation(rideListIndex.get(i), model, response.body().elevationProfile);
          // Only the last chunk's success sets the flag and releases the busy count taken in
          // fetchElevation.
          if (i + 1 == models.size()) {
            setBusy(false);
            model.gotElevationData = true;
            callback.onResult(model);
          } else {
            requestElevationChunk(model, rideListIndex, models, i + 1, callback);
          }
        } else {
          // An error status retries the same chunk while the shared budget lasts; once it is
          // spent, gotElevationData stays false and the ride remains pending.
          FirebaseCrash.log("Activity Upload Failed to obtain value");
          remainingElevationRetries--;
          if (remainingElevationRetries > 0) {
            requestElevationChunk(model, rideListIndex, models, i, callback);
          } else {
            setBusy(false);
          }
        }
      }

      // A transport failure is not retried, and the ride stays pending.
      @Override public void onFailure(Call<MQElevationModel> call, Throwable t) {
        if (BuildFlags.DEBUG) {
          t.printStackTrace();
        }
        FirebaseCrash.log("Activity Upload " + Arrays.toString(t.getStackTrace()));
        setBusy(false);
      }
    });
  }

  private void postActivity(final ActivityPostModel model) {
    if (model.gotElevationData && model.gotWeatherData) {
      setBusy(true);

      ActivityRepository.postActivity(context, model, new Callback<BasicResponseModel>() {
        @Override public void onResponse(Call<BasicResponseModel> call,
            Response<BasicResponseModel> response) {
          if (response.isSuccessful()) {
            // A successful post drops the ride and rewrites the cache; a failed one leaves the
            // ride for a later start.
            pendingActivities.remove(model);
            savePendingActivities(pendingActivities);
          } else {
            FirebaseCrash.log(response.raw().toString());
          }
          setBusy(false);
        }

        @Override public void onFailure(Call<BasicResponseModel> call, Throwable t) {
          setBusy(false);
          if (!BuildFlags.DEBUG) {
            FirebaseCrash.report(t);
          } else {
            t.printStackTrace();
          }
        }
      });
    } else {
      savePendingActivities(pendingActivities);
      setBusy(false);
    }
  }

  private void showUploadNotification() {
    Intent intent = new Intent(context, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setAction(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);

    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
    // Foreground notification id 11; tapping it opens MainActivity.
    startForeground(11,
        new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.notification_uploading_activity))
            .setContentText(getString(R.string.notification_uploading_activity_content))
            .setOngoing(false)
            .setContentIntent(pendingIntent)
            .build());
  }

  private void setBusy(boolean busy) {
    if (busy)
      busyCount += 1;
    else
      busyCount -= 1;
    // Checked after every change: going from 2 to 1 keeps the service running, and going from 1 to
    // 0 stops it.
    if (busyCount == 0) {
      isUploading = false;
      stopForeground(true);
      stopSelf();
    }
  }

  class PendingActivityCallback implements AddressCallback<ActivityPostModel> {
    public PendingActivityCallback() {
    }

    @Override public void onResult(ActivityPostModel model) {
      // Saves before posting, so fetched data survives even if the post fails.
      savePendingActivities(pendingActivities);
      if (model.gotElevationData && model.gotWeatherData) {
        postActivity(model);
      }
    }
  }

  private void savePendingActivities(HashSet<ActivityPostModel> activities) {
    ActivityCache.saveRecordedActivities(context, activities);
  }

  private HashSet<ActivityPostModel> loadPendingActivities() {
    return ActivityCache.loadRecordedActivities(this);
  }
}
