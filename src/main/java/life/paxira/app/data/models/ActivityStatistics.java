/*
 * Plain holder of an activity's totals and averages, one long duration and eleven doubles,
 * parcelled through ActivityStatistics$$Parcelable; it has no SerializedName keys.
 */
package life.paxira.app.data.models;

import org.parceler.Parcel;

@Parcel
public class ActivityStatistics {
    public long duration;
    public double descent;
    public double avgSlope;
    public double ascent;
    public double distance;
    public double calorieBurned;
    public double co2Saved;
    public double temperature;
    public double tireCycle;
    public double avgPace;
    public double windSpeed;
    public double avgSpeed;
}
