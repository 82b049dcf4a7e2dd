package life.paxira.app.data.models;

import java.util.List;

import org.parceler.Parcel;

import unnamed.JsonField;

/**
 * Model for an elevation profile response. Parceler-annotated, so its public fields are written
 * and read by MQElevationModel$$Parcelable.
 */
@Parcel
public class MQElevationModel {
    @JsonField(name = "elevationProfile")
    public List<ElevationPoint> elevationProfile;

    @Parcel
    public static class ElevationPoint {
        @JsonField(name = "distance")
        public double distance;

        @JsonField(name = "height")
        public double height;
    }
}
