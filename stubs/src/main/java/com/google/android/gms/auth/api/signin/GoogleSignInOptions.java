// Stand-in for Google Play services (not served here): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

public final class GoogleSignInOptions {
    /**
     * DEFAULT_SIGN_IN is built from an empty Builder here, so it asks for no email, profile or
     * scopes, while the Play services default requests the user's ID and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new Builder());

    final boolean email;
    final boolean profile;
    final String idTokenClientId;
    final String serverClientId;
    final List<Scope> scopes;

    private GoogleSignInOptions(Builder builder) {
        email = builder.email;
        profile = builder.profile;
        idTokenClientId = builder.idTokenClientId;
        serverClientId = builder.serverClientId;
        scopes = builder.scopes;
    }

    public static final class Builder {
        private boolean email;
        private boolean profile;
        private String idTokenClientId;
        private String serverClientId;
        private final List<Scope> scopes = new ArrayList<>();

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            email = options.email;
            profile = options.profile;
            idTokenClientId = options.idTokenClientId;
            serverClientId = options.serverClientId;
            scopes.addAll(options.scopes);
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestIdToken(String clientId) {
            idTokenClientId = clientId;
            return this;
        }

        public Builder requestServerAuthCode(String clientId) {
            serverClientId = clientId;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            for (Scope s : more) scopes.add(s);
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
