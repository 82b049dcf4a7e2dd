// Stand-in for Google Play services (not served here): why a connection failed.
package com.google.android.gms.common;

public final class ConnectionResult {
}
