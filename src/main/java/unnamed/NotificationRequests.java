/*
 * Provides instance methods over NotificationApi that build the service from RetrofitClient with
 * the stored Context on every call, enqueue the request and hand the result to the caller's
 * Callback. getInstance must run before any request, because the static Context it sets is what
 * each method passes on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import life.paxira.app.data.models.NotificationResponseModel;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Singleton whose Context is static and replaced on every getInstance call, so each request uses
 * the application Context of the latest Context given, and keeps no screen.
 */
public class NotificationRequests
{
    private static Context context;
    private static NotificationRequests instance;

    public static NotificationRequests getInstance(Context c)
    {
        if (instance == null)
            instance = new NotificationRequests(c);

        context = c.getApplicationContext();

        return instance;
    }

    private NotificationRequests(Context context)
    {

    }

    /**
     * Building the service per call means each request picks up whatever RetrofitClient returns
     * for the current Context.
     */
    public void registerFcmToken(String fcmId, Callback<Boolean> callback)
    {
        NotificationApi api = RetrofitClient.getInstance(context).createService(NotificationApi.class);
        Call<Boolean> call = api.registerFcmToken(fcmId);
        call.enqueue(callback);
    }

    public void readNotification(String notificationId, Callback<Boolean> callback)
    {
        NotificationApi api = RetrofitClient.getInstance(context).createService(NotificationApi.class);
        Call<Boolean> call = api.readNotification(notificationId);
        call.enqueue(callback);
    }

    /**
     * pageIndex goes straight into the path; the page size is set by NotificationApi.
     */
    public void getNotifications(int pageIndex, Callback<List<NotificationResponseModel>> callback)
    {
        NotificationApi api = RetrofitClient.getInstance(context).createService(NotificationApi.class);
        Call<List<NotificationResponseModel>> call = api.getNotifications(pageIndex);
        call.enqueue(callback);
    }
}
