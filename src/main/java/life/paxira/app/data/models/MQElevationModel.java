/*
 * Elevation profile mapped from JSON by Gson: an ordered list of points, each a distance and a
 * height. Both classes are marked for Parceler so the wrapper classes can copy them.
 */
package life.paxira.app.data.models;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class MQElevationModel {
    @SerializedName("elevationProfile")
    public List<ElevationPoint> elevationProfile;

    @Parcel
    public static class ElevationPoint {
        @SerializedName("distance")
        public double distance;

        @SerializedName("height")
        public double height;
    }
}
