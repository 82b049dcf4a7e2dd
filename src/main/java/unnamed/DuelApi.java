package unnamed;

import android.content.Context;

import life.paxira.app.data.models.DuelCreateModel;
import life.paxira.app.data.models.DuelStarterKitModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Static wrappers around the duel endpoints. Each returns its enqueued Call, so the screen can
 * cancel it when it is destroyed.
 */
public class DuelApi
{
    /**
     * Retrofit description of the endpoints, absolute URLs like UserApi's.
     */
    public interface Endpoints
    {
        @GET("https://api.cycling-app.example/dev/v6/duel/starterKit/{opponentId}")
        Call<DuelStarterKitModel> getStarterKit(@Path("opponentId") long opponentId);

        /**
         * duration is in seconds, goal in kilometres, bet in pax.
         */
        @POST("https://api.cycling-app.example/dev/v6/duel")
        @FormUrlEncoded
        Call<Boolean> createDuel(@Field("opponent_id") long opponentId,
                                 @Field("goal") int goal,
                                 @Field("duration") long duration,
                                 @Field("bet") int bet);
    }

    /**
     * Returns the Call already enqueued: add it to disposables, and never enqueue or execute it
     * again, since Retrofit runs a Call only once.
     */
    public static Call<DuelStarterKitModel> getStarterKit(Context context, long opponentId, Callback<DuelStarterKitModel> callback)
    {
        // A service is built through RetrofitClient on every request.
        Endpoints api = RetrofitClient.getInstance(context).createService(Endpoints.class);
        Call<DuelStarterKitModel> call = api.getStarterKit(opponentId);
        call.enqueue(callback);
        return call;
    }

    public static Call<Boolean> createDuel(Context context, DuelCreateModel model, Callback<Boolean> callback)
    {
        Endpoints api = RetrofitClient.getInstance(context).createService(Endpoints.class);
        // The fields follow the endpoint's order (opponent, goal, duration, bet), in the units its
        // comment gives.
        Call<Boolean> call = api.createDuel(model.opponentId, model.goal, model.duration, model.bet);
        call.enqueue(callback);
        return call;
    }
}
