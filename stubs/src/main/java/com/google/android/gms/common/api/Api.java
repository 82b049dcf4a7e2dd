// Stand-in for Google Play services (not served here): one service a GoogleApiClient adds, known by its type.
package com.google.android.gms.common.api;

public final class Api<O> {
}
