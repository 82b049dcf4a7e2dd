// Stand-in for Google Play services' sign-in (a sign-in service, not rebuilt here). No Google
// account exists on this host: every sign-in fails unless a test's own call to
// chooseAccountForNextSignIn gives the account that the next sign-in returns.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private GoogleSignInAccount chosen;

    /** For tests only: the account that the user picks in the next sign-in. */
    public void chooseAccountForNextSignIn(GoogleSignInAccount account) {
        chosen = account;
    }

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        // Extras are not read: any non-null intent yields the chosen account, used once.
        GoogleSignInAccount account = data == null ? null : chosen;
        chosen = null;
        return new GoogleSignInResult(account);
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(0));
    }

    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return new PendingResult<>(new Status(0));
    }
}
