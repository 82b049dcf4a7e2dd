/*
 * Wraps each AccountApi call in a static helper: it gets a service from RetrofitClient for the
 * given Context, fills the call from its arguments or a RegistrationModel, and enqueues it. Every
 * method returns at once, and the result or failure reaches the caller only through the Retrofit
 * Callback. Nothing is kept between calls.
 */
package unnamed;

import android.content.Context;

import life.paxira.app.data.models.RegisterationResponseModel;
import life.paxira.app.data.models.RegistrationModel;

import retrofit2.Call;
import retrofit2.Callback;

public class AccountRequests
{
    /**
     * Reads the model's fields directly, so a null model throws before any request is made; the
     * field values are passed on as they are, unchecked.
     */
    public static void register(Context context, RegistrationModel model, Callback<RegisterationResponseModel> callback)
    {
        AccountApi api = RetrofitClient.getInstance(context).createService(AccountApi.class);
        Call<RegisterationResponseModel> responseModelCall = api.register(model.username,
                model.email, model.password, model.avatar, model.unit, model.gender, model.birthday);
        responseModelCall.enqueue(callback);
    }

    /**
     * Passes gPlusIdToken as the google_token field; the model's avatar and unit are not sent by
     * this path.
     */
    public static void registerWithGoogle(Context context, RegistrationModel model, Callback<RegisterationResponseModel> callback)
    {
        AccountApi api = RetrofitClient.getInstance(context).createService(AccountApi.class);
        Call<RegisterationResponseModel> call = api.registerWithGoogle(model.username,
                model.email, model.password, model.gender, model.birthday, model.gPlusIdToken);
        call.enqueue(callback);
    }

    public static void login(Context context, String email, String password, Callback<RegisterationResponseModel> callback)
    {
        AccountApi api = RetrofitClient.getInstance(context).createService(AccountApi.class);
        Call<RegisterationResponseModel> call = api.login(email, password);

        call.enqueue(callback);
    }

    public static void linkGoogle(Context context, String token, Callback<Boolean> callback)
    {
        AccountApi api = RetrofitClient.getInstance(context).createService(AccountApi.class);
        Call<Boolean> call = api.linkGoogle(token);
        call.enqueue(callback);
    }

    public static void unlinkGoogle(Context context, Callback<Boolean> callback)
    {
        AccountApi api = RetrofitClient.getInstance(context).createService(AccountApi.class);
        Call<Boolean> call = api.unlinkGoogle();
        call.enqueue(callback);
    }
}
