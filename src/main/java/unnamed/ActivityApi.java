/*
 * Declares the activity endpoints: posting a recorded ride with its summary numbers and three
 * serialized lists, fetching one activity by id, and editing an activity's message. Paths are
 * relative to the base URL of the Retrofit instance that creates the service.
 */
package unnamed;

import life.paxira.app.data.models.ActivityModel;
import life.paxira.app.data.models.BasicResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ActivityApi
{
    /**
     * Sends every metric as its own form field. The location, elevation and speed lists arrive
     * already encoded as Strings, so their format is set by the caller, not here. Doubles go out
     * in Java's string form, e.g. a distance of 12.5 as distance=12.5.
     */
    @FormUrlEncoded
    @POST("dev/v6/activity")
    Call<BasicResponseModel> postActivity(@Field("message") String message,
                                          @Field("duration") long duration,
                                          @Field("avg_speed") double avgSpeed,
                                          @Field("avg_pace") double avgPace,
                                          @Field("distance") double distance,
                                          @Field("co2_saved") double co2Saved,
                                          @Field("calorie_burned") double calorieBurned,
                                          @Field("ascent") double ascent,
                                          @Field("descent") double descent,
                                          @Field("avg_slope") double avgSlope,
                                          @Field("temperature") double temperature,
                                          @Field("wind_speed") double windSpeed,
                                          @Field("tire_cycle") double tireCycle,
                                          @Field("map_center_lat") double mapCenterLat,
                                          @Field("map_center_lon") double mapCenterLon,
                                          @Field("map_zoom_lvl") double mapZoomLvl,
                                          @Field("location_list") String locationList,
                                          @Field("elevation_list") String elevationList,
                                          @Field("speed_list") String speedList);

    /**
     * The id is placed in the path, e.g. 42 gives dev/v6/activity/42.
     */
    @GET("dev/v6/activity/{activityId}")
    Call<ActivityModel> getActivity(@Path("activityId") long activityId);

    /**
     * The activity id goes in the path and the new message text in the form body.
     */
    @POST("dev/v6/activity/edit/{activityId}")
    @FormUrlEncoded
    Call<Boolean> editActivityMessage(@Path("activityId") long activityId, @Field("message") String message);
}
