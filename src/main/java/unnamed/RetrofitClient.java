/*
 * Builds Retrofit services for two base URLs, each backed by a freshly built OkHttp client. Every
 * call to either create method constructs a new Retrofit and stores it in a static field, which
 * getRetrofit exposes for error-body parsing.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static RetrofitClient instance;
    private Context context;
    private static Retrofit retrofit;

    /**
     * The first context given is kept for reading the token on every later build.
     */
    public static RetrofitClient getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitClient(context);
        }
        return instance;
    }

    private RetrofitClient(Context context) {
        this.context = context;
    }

    public <S> S createService(Class<S> serviceClass) {
        return buildPaxiraRetrofit().create(serviceClass);
    }

    public <S> S createDarkSkyService(Class<S> serviceClass) {
        return buildDarkSkyRetrofit().create(serviceClass);
    }


    private Retrofit buildPaxiraRetrofit() {
        // Overwrites the static retrofit, so getRetrofit returns whichever builder ran last, and
        // null before any service is created.
        retrofit = new Retrofit
                .Builder()
                .baseUrl("https://app.example/")
                .client(buildHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }

    private Retrofit buildDarkSkyRetrofit() {
        retrofit = new Retrofit
                .Builder()
                .baseUrl("https://api.darksky.net/forecast/")
                .client(buildHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }


    private OkHttpClient buildHttpClient() {
        // The token is read once per client build and captured by the interceptor, so a service
        // created before the token changes keeps sending the old value.
        final String token = Preferences.getInstance(context).getString("user_token");
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Connecting may take up to 20 seconds; reads and writes get 60 seconds each.
        client.connectTimeout(20L, TimeUnit.SECONDS);
        client.readTimeout(60L, TimeUnit.SECONDS);
        client.writeTimeout(60L, TimeUnit.SECONDS);
        client.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                // header() replaces any existing Token header; the method and body are carried
                // over unchanged.
                Request request = original.newBuilder().header("Token", token)
                        .method(original.method(), original.body())
                        .build();

                return chain.proceed(request);
            }
        });
        // Interceptors run in the order added, so the logger sees the request after the Token
        // header is set.
        client.addInterceptor(interceptor);
        client.addInterceptor(new ServerAddress());
        return client.build();
    }


    public static Retrofit getRetrofit() {
        return retrofit;
    }

}
