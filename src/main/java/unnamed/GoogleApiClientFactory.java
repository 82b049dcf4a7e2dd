/*
 * Builds a GoogleApiClient for Google Sign-In, bound to the given activity. Its sign-in options
 * ask for the email, the profile, an ID token and a server auth code, the last two for the client
 * id in client_id_gplus_login, plus the Plus login scope.
 */
package unnamed;

import android.os.Bundle;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import life.paxira.app.R;

public class GoogleApiClientFactory {

    public static GoogleApiClient buildGoogleApiClient(AppCompatActivity context) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(context.getString(R.string.client_id_gplus_login))
                .requestServerAuthCode(context.getString(R.string.client_id_gplus_login))
                .requestScopes(new Scope(Scopes.PLUS_LOGIN))
                .requestProfile()
                .requestEmail()
                .build();
        // enableAutoManage connects the client in the activity's onStart and disconnects it in
        // onStop, so callers do not connect it themselves. An activity can auto-manage only one
        // client with the default id, so build one client per activity.
        return new GoogleApiClient.Builder(context)
                .enableAutoManage(context, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {

                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                })
                .build();
    }
}
