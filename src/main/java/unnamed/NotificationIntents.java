package unnamed;

import android.content.Context;
import android.content.Intent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Recognises intents opened from a notification by the "is_from_notification" extra. For those, it
 * asks NotificationRequests to mark the notification named by the "notification_id" extra as read.
 * The request runs asynchronously through Retrofit callbacks.
 */
public class NotificationIntents {
    /**
     * Handles notification Intent if flag "is_from_notification" true
     *
     * @return true if {@param intent} came from notification
     */
    public static boolean handleNotificationIntent(Context context, Intent intent) {
        // A missing extra counts as false, so ordinary launches send no request.
        boolean isNotification = intent.getBooleanExtra("is_from_notification", false);
        if (isNotification) {
            markNotificationSeen(context, intent.getStringExtra("notification_id"));
        }
        return isNotification;
    }

    public static void markNotificationSeen(Context context, String id) {
        NotificationRequests.getInstance(context).readNotification(id, new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }
}
