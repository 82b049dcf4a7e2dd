/*
 * Manages the Google side of the user's session. saveUserSession stores the signed-in user's
 * profile and token in Preferences, logs the sign-in and registers the messaging token. It then
 * restarts MainActivity as a fresh task. signOutGoogle ends the Google sign-in through a
 * short-lived client of its own. revokeGoogleAccess revokes the app's grant on a client the caller
 * already holds and clears the linked flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

import life.paxira.app.data.models.RegisterationResponseModel;
import life.paxira.app.service.FCMInstanceListener;
import life.paxira.app.ui.activity.MainActivity;

public class GoogleSignInHelper {

    public static void saveUserSession(Activity activity, RegisterationResponseModel.User user, String provider) {
        Preferences.getInstance(activity)
                .putString("username", user.username)
                .putString("user_mail", user.email)
                .putLong("user_id", user.id)
                .putString("user_avatar", user.avatar)
                .putInt("unit", user.unit)
                .putInt("user_gender", user.gender)
                .putLong("user_birthday", user.birthday)
                .putBoolean("has_logged_in", true)
                .putUserToken(user.token);

        AnalyticsLogger.logSignIn(provider);
        FCMInstanceListener.registerToken(activity);

        Intent intent = new Intent(activity, MainActivity.class);
            // NEW_TASK combined with CLEAR_TASK removes every activity beneath MainActivity, so
            // pressing back there does not return to the sign-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Tells MainActivity that the splash step can be skipped after sign-in.
        intent.putExtra("skip_splash", true);
        activity.startActivity(intent, TransitionHelper.makeSceneTransitionOptions(activity));
        // Only this provider string marks the account as linked; other providers leave the flag as
        // it was.
        if(Objects.equals(provider, "registered_google_plus"))
            Preferences.getInstance(activity).putBoolean("user_linked_google_plus", true);
    }

    /**
     * Builds a one-off client, signs out once it connects and disconnects it after the sign-out;
     * the result is only logged in debug builds.
     */
    public static void signOutGoogle(Activity activity) {
        /** Google log out **/
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // A holder, as the callbacks are given to the client before it exists.
        final GoogleApiClient[] googleSignInClient = new GoogleApiClient[1];
        googleSignInClient[0] = new GoogleApiClient.Builder(activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        // The sign-out can only be issued once the client has connected, which is
                        // why it runs inside this callback.
                        Auth.GoogleSignInApi.signOut(googleSignInClient[0]).setResultCallback(new ResultCallback<Status>() {
                            @Override
                            public void onResult(Status status) {
                                if (BuildFlags.DEBUG)
                                    Log.d("Authentication", "GPlus signed out: " + status.toString());
                                googleSignInClient[0].disconnect();
                            }
                        });
                    }

                    // A suspended connection is ignored.
                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                })
                .build();
        googleSignInClient[0].connect();
    }

    /**
     * Needs a client the caller has already built. With null, nothing is revoked and the error is
     * logged only in debug builds.
     */
    public static void revokeGoogleAccess(AppCompatActivity activity, GoogleApiClient googleApiClient) {
        if (googleApiClient != null) {
            Auth.GoogleSignInApi.revokeAccess(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                }
            });
            // The flag is cleared right away, without waiting for the revoke result, whose
            // callback does nothing.
            Preferences.getInstance(activity).putBoolean("user_linked_google_plus", false);
        } else if (BuildFlags.DEBUG) Log.e("RevokeAccess", "null GoogleApiClient");
    }
}
