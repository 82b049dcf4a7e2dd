package unnamed;

import android.content.Context;

import java.util.List;

import life.paxira.app.data.models.AchievementModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Static wrapper around the achievements endpoint; the call runs asynchronously and its result
 * arrives only through the supplied callback.
 */
public class AchievementService
{
    /**
     * Retrofit description of the endpoint, an absolute URL like UserApi's.
     */
    public interface Endpoints
    {
        @GET("https://api.cycling-app.example/dev/v6/user/achievements/{userId}")
        Call<List<AchievementModel>> getAchievements(@Path("userId") long userId);
    }

    /**
     * The Call is not returned, so it cannot be added to BaseActivity's disposables or cancelled.
     */
    public static void fetchAchievements(Context context, long userId, Callback<List<AchievementModel>> callback)
    {
        // A service is built through RetrofitClient on every fetch.
        Endpoints api = RetrofitClient.getInstance(context).createService(Endpoints.class);
        Call<List<AchievementModel>> call = api.getAchievements(userId);
        call.enqueue(callback);
    }
}
