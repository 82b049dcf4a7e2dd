/*
 * Sends the current Firebase messaging token to Instabug and, through NotificationRequests, to the
 * backend whenever Firebase refreshes it. registerToken is static so other code can push the token
 * too. The result is only logged.
 */
package life.paxira.app.service;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.instabug.library.Instabug;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.NotificationRequests;

public class FCMInstanceListener extends FirebaseInstanceIdService {

  @Override public void onTokenRefresh() {
    registerToken(this);
  }

  public static void registerToken(Context context) {
    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
    Instabug.setPushNotificationRegistrationToken(refreshedToken);
    NotificationRequests.getInstance(context)
        .registerFcmToken(refreshedToken, new retrofit2.Callback<Boolean>() {
          @Override public void onResponse(Call<Boolean> call, Response<Boolean> response) {
            // Any response, successful or not, logs its body, which may be null on an error
            // status.
            if (response != null) {
              Log.d("FCMInstanceListener", "token register: " + response.body());
            }
          }

          @Override public void onFailure(Call<Boolean> call, Throwable t) {
            Log.d("FCMInstanceListener", "token register: FAILED");
          }
        });
  }
}
