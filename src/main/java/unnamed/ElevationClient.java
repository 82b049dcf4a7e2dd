/*
 * Sends elevation profile requests to an external service over its own Retrofit and OkHttp setup,
 * apart from RetrofitClient. getInstance keeps one client, but each requestElevation call builds a
 * fresh Retrofit and OkHttpClient. It then enqueues the call from a short-lived thread, with fixed
 * query options and an API key read from string resources.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import life.paxira.app.R;
import life.paxira.app.data.models.ElevationPostModel;
import life.paxira.app.data.models.MQElevationModel;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ElevationClient
{
    private static ElevationClient instance;
    private Context context;

    /**
     * Only the first Context is kept; later calls return the same client and ignore their
     * argument.
     */
    public static ElevationClient getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new ElevationClient(context);
        }

        return instance;
    }

    public ElevationClient(Context context)
    {
        this.context = context;
    }

    private ElevationApi createApi()
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://open.mapquestapi.com")
                .addConverterFactory(GsonConverterFactory.create())
                .client(createHttpClient())
                .build();

        return retrofit.create(ElevationApi.class);
    }

    private OkHttpClient createHttpClient()
    {
        HttpLoggingInterceptor requestInterceptor = new HttpLoggingInterceptor();

        // Connects within 20 seconds and allows 60 seconds each for writes and reads. The logging
        // interceptor stays at its default level, which logs nothing, and ServerAddress runs after
        // it.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(requestInterceptor)
                .addInterceptor(new ServerAddress())
                .build();
    }

    public void requestElevation(final ElevationPostModel postModel, final Callback<MQElevationModel> callback)
    {
        final ElevationApi api = createApi();

        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Asks for raw shape output in metres with filtering on, and declares the posted
                // points as raw JSON.
                Call<MQElevationModel> call = api.getElevationProfile(context.getString(R.string.api_key_mapquest),
                        "raw",
                        "m",
                        true,
                        "raw",
                        "json",
                        postModel);

                // The new thread only builds and enqueues the call; Retrofit runs the request and
                // delivers the result to the callback.
                call.enqueue(callback);
            }
        });

        thread.start();
    }
}
