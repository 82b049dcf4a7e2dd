// Stand-in for Google Play services (not served here): an OAuth scope.
package com.google.android.gms.common.api;

public final class Scope {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
