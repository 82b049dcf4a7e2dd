/*
 * Declares the notification endpoints with absolute URLs, which Retrofit uses as given instead of
 * the base URL: registering an FCM token, marking one notification read, and fetching a page.
 */
package unnamed;

import java.util.List;

import life.paxira.app.data.models.NotificationResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NotificationApi
{
    @FormUrlEncoded
    @POST("https://api.cycling-app.example/dev/v6/user/notificationId")
    Call<Boolean> registerFcmToken(@Field("fcm_id") String fcmToken);

    @POST("https://api.cycling-app.example/dev/v6/user/readNotification/{notificationId}")
    Call<Boolean> readNotification(@Path("notificationId") String notificationId);

    /**
     * The page size is fixed at 20 in the path, so pageIndex 2 requests .../notification/2/20.
     */
    @GET("https://api.cycling-app.example/dev/v6/user/notification/{pageIndex}/20")
    Call<List<NotificationResponseModel>> getNotifications(@Path("pageIndex") int pageIndex);
}
