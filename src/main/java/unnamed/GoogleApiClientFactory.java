package unnamed;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

import life.paxira.app.R;

public class GoogleApiClientFactory {

    public static GoogleApiClient buildGoogleApiClient(ActivityContext context) {
        // The same string resource is passed to both builder calls that take a client id.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.d)
                .b()
                .a(context.getString(R.string.client_id_gplus_login))
                .b(context.getString(R.string.client_id_gplus_login))
                .a(new Scope(Scopes.PLUS_LOGIN))
                .c()
                .b()
                .build();
        // enableAutoManage ties the client to the activity's lifecycle; connection failures and
        // callbacks are ignored.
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
