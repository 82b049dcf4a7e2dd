// Stand-in for Google Play services (not served here): the account a sign-in returns.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String displayName;
    private final String email;
    private final String idToken;
    private final String serverAuthCode;

    /**
     * Public here, unlike Play services, whose GoogleSignInAccount has no public constructor.
     */
    public GoogleSignInAccount(String displayName, String email, String idToken, String serverAuthCode) {
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
