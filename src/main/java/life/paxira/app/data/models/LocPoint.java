package life.paxira.app.data.models;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * One recorded GPS fix: latitude and longitude in degrees and the time of the fix.
 */
@Parcel
public class LocPoint implements Serializable {
    /**
     * The parcel wrapper reads and writes these public fields directly, so renaming or retyping
     * one breaks it.
     */
    public double lat;
    public double lon;
    public long time;

    /**
     * The no-arg constructor is required by the parcel wrapper, which builds the instance first
     * and then sets the fields.
     */
    public LocPoint() {
    }

    public LocPoint(double lat, double lon, long time) {
        this.lat = lat;
        this.lon = lon;
        this.time = time;
    }

    public LatLng getLatLng() {
        return new LatLng(lat, lon);
    }
}
