// Stand-in for Google Play services location (not served here): what a caller asks of the fused provider.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000;
    private long fastestInterval = 600000;
    private int numUpdates = Integer.MAX_VALUE;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        // Takes zero or less unchecked, where Play services throws IllegalArgumentException.
        this.numUpdates = numUpdates;
        return this;
    }

    /** Kept only: the fused provider here always reads the GPS provider. */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** Fixes come at this interval; other apps' requests could bring them faster, down to the fastest one. */
    long getInterval() {
        return interval;
    }

    int getNumUpdates() {
        return numUpdates;
    }
}
