/*
 * Wraps the activity endpoints of ActivityApi: each method builds a Retrofit call and enqueues it,
 * so results arrive asynchronously through the caller's Callback. Fetching and message edits go
 * through one shared repository whose service is created once. Posting is static and creates a new
 * service on every call. Before sending the scalar stats, posting turns the location, elevation
 * and speed lists into strings.
 */
package unnamed;

import android.content.Context;

import life.paxira.app.data.models.ActivityModel;
import life.paxira.app.data.models.ActivityPostModel;
import life.paxira.app.data.models.BasicResponseModel;

import retrofit2.Call;
import retrofit2.Callback;

public class ActivityRepository {

    private static ActivityRepository instance;
    private ActivityApi service;

    /**
     * Lazily creates the single instance; the context from the first call is the one kept, and
     * later contexts are ignored.
     */
    public static ActivityRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityRepository(context);
        }
        return instance;
    }

    private ActivityRepository(Context context) {
        this.service = RetrofitClient.getInstance(context).createService(ActivityApi.class);
    }

    public void fetchActivity(long activityId, Callback<ActivityModel> callback) {
        Call<ActivityModel> activityCall = service.getActivity(activityId);
        activityCall.enqueue(callback);
    }

    public void updateMessage(long activityId, String message, Callback<Boolean> callback) {
        Call<Boolean> responseCall = service.editActivityMessage(activityId, message);
        responseCall.enqueue(callback);
    }

    /**
     * Needs no repository instance; each call builds a fresh ActivityApi through RetrofitClient.
     */
    public static void postActivity(Context context, ActivityPostModel activityPostModel, Callback<BasicResponseModel> callback) {
        ActivityApi activityApi = RetrofitClient.getInstance(context).createService(ActivityApi.class);

        String encodedRoute = LocationEncoder.encodeLocPoints(activityPostModel.simplifiedLocationList);
        // The route uses the location-point encoding, while elevation and speed share the
        // time-value encoding.
        String encodedAltitude = LocationEncoder.encodeTimeValues(activityPostModel.elevationList);
        String encodedSpeed = LocationEncoder.encodeTimeValues(activityPostModel.speedList);

        activityApi.postActivity(activityPostModel.userMessage, activityPostModel.duration, activityPostModel.avgSpeed, activityPostModel.avgPace,
                activityPostModel.distance, activityPostModel.co2Saved, activityPostModel.calorieBurned, activityPostModel.ascent, activityPostModel.descent,
                activityPostModel.avgSlope, activityPostModel.temperature, activityPostModel.windSpeed, activityPostModel.tireCycle, activityPostModel.mapCenterLat, activityPostModel.mapCenterLon,
                activityPostModel.zoomLevel, encodedRoute, encodedAltitude, encodedSpeed).enqueue(callback);
    }
}
