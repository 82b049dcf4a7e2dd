/*
 * Builds a weather forecast request for a coordinate and sends it asynchronously through Retrofit,
 * handing the response to the caller's callback. One process-wide instance keeps the Context from
 * the first getInstance call and uses it for preferences and the Retrofit client. Units come from
 * forceSi or the stored temperature_unit preference, the language from the default locale, and a
 * CURRENT request leaves out the hourly, daily and minutely blocks.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;
import java.util.Map;

import life.paxira.app.data.models.weather_models.Request;
import life.paxira.app.data.models.weather_models.WeatherResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class WeatherFetcher {

    private static WeatherFetcher instance;
    public Context context;

    public static WeatherFetcher getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherFetcher(context);
        }
        return instance;
    }

    private WeatherFetcher(Context context) {
        this.context = context;
    }

    public interface WeatherService {
        /**
         * The Request object fills the path segment, and its query parameters are passed
         * separately as a map.
         */
        @GET("/forecast/YOUR_API_KEY/{request}/")
        Call<WeatherResponse> getForecast(@Path("request") Request request,
                                          @QueryMap Map<String, String> options);
    }

    public enum ForecastType {
        CURRENT, DETAILED
    }


    /**
     * Whether forecasts not forced to SI are asked in US units (wind in mph, not m/s): a stored
     * temperature_unit other than 0.
     */
    public boolean asksUsUnits() {
        return Preferences.getInstance(context).getInt("temperature_unit") != 0;
    }

    public void requestWeather(double lat, double lng, ForecastType forecastType,
                               boolean forceSi,
                               Callback<WeatherResponse> callback) {
        Request request = new Request();
        request.setLat(String.valueOf(lat));
        request.setLng(String.valueOf(lng));
        if (forceSi) {
            request.setUnits(Request.Units.SI);
        } else {
            request.setUnits(asksUsUnits() ? Request.Units.US : Request.Units.SI);
        }
        // Only the language code of the default locale is sent, for example "en" for English
        // locales.
        request.setLanguage(Locale.getDefault().getLanguage());

        // DETAILED adds no exclusions, so the whole forecast is requested.
        if (forecastType == ForecastType.CURRENT) {
            request.addExcludeBlock(Request.Block.HOURLY);
            request.addExcludeBlock(Request.Block.DAILY);
            request.addExcludeBlock(Request.Block.MINUTELY);
        }

        // enqueue returns at once; the callback receives the response or the failure later.
        RetrofitClient.getInstance(context)
                .createDarkSkyService(WeatherService.class)
                .getForecast(request, request.getQueryParams())
                .enqueue(callback);
    }


}
