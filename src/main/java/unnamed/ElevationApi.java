/*
 * Declares one endpoint that posts an ElevationPostModel as the request body and gets back an
 * elevation profile. The options travel as query parameters, and ElevationClient supplies their
 * values, the base URL and the Gson converter that serializes the body.
 */
package unnamed;

import life.paxira.app.data.models.ElevationPostModel;
import life.paxira.app.data.models.MQElevationModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ElevationApi
{
    @POST("elevation/v1/profile")
    Call<MQElevationModel> getElevationProfile(@Query("key") String apiKey,
                                               @Query("shapeFormat") String shapeFormat,
                                               @Query("unit") String unit,
                                               @Query("useFilter") boolean useFilter,
                                               @Query("inShapeFormat") String inShapeFormat,
                                               @Query("inFormat") String inFormat,
                                               @Body ElevationPostModel elevationPostModel);
}
